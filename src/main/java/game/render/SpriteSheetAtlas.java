/*
 * Turns fixed pixel rectangles of one sprite-sheet texture into the still regions and frame
 * animations that the overridden provider methods return. The constructor loads the sheet once
 * into the inherited atlas field. After that, every getter builds fresh TextureRegion objects over
 * that same texture, so nothing is cached and each call creates new regions and, where it applies,
 * a new Animation. An animation is a region array in playback order passed with a delay value, and
 * several getters point at the same cells, so moving a sprite on the sheet can mean editing more
 * than one method. Three getters return null, and callers must handle that.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Extends AssetProvider; the atlas and updater fields used below are inherited, not declared in
 * this class.
 */
public class SpriteSheetAtlas extends AssetProvider {
	
	/**
	 * The atlas must be set here, before any getter runs, because every region-building getter
	 * reads it.
	 */
	public SpriteSheetAtlas(GameActivity activity) {
		// super(activity) must be the first statement; afterwards both inherited fields are filled
		// from the same activity.
		super(activity);
		updater = activity;
		// 9728 = GL_NEAREST filtering
		atlas = new Texture(activity,"oga.png",9728);
		
	}

	@Override
	public Animation getIdleFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5;
		// Cells are 64x64 and addressed by their top-left pixel; x steps by 64 along a row, and
		// after x=960 the sequence continues at x=0 of the next row, so frame 5 at (0,64) follows
		// frame 4 at (960,0).
		tex1 = new TextureRegion(atlas,768,0,64,64);
		tex2 = new TextureRegion(atlas,832,0,64,64);
		tex3 = new TextureRegion(atlas,896,0,64,64);
		tex4 = new TextureRegion(atlas,960,0,64,64);
		tex5 = new TextureRegion(atlas,0,64,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getWalkFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8,tex9,tex10,
		tex11,tex12,tex13,tex14,tex15,tex16,tex17,tex18,tex19,tex20;
		// Frames 1 to 9 walk across row y=256 from x=448 to x=960 in 64-pixel steps.
		tex1 = new TextureRegion(atlas,448,256,64,64);
		tex2 = new TextureRegion(atlas,512,256,64,64);
		tex3 = new TextureRegion(atlas,576,256,64,64);
		tex4 = new TextureRegion(atlas,640,256,64,64);
		tex5 = new TextureRegion(atlas,704,256,64,64);
		tex6 = new TextureRegion(atlas,768,256,64,64);
		tex7 = new TextureRegion(atlas,832,256,64,64);
		tex8 = new TextureRegion(atlas,896,256,64,64);
		tex9 = new TextureRegion(atlas,960,256,64,64);
		// Entries 10 through 18 all point at the same cell (0,320), so that one image fills nine
		// consecutive slots of the sequence.
		tex10 = new TextureRegion(atlas,0,320,64,64);
		tex11 = new TextureRegion(atlas,0,320,64,64);
		tex12 = new TextureRegion(atlas,0,320,64,64);
		tex13 = new TextureRegion(atlas,0,320,64,64);
		tex14 = new TextureRegion(atlas,0,320,64,64);
		tex15 = new TextureRegion(atlas,0,320,64,64);
		tex16 = new TextureRegion(atlas,0,320,64,64);
		tex17 = new TextureRegion(atlas,0,320,64,64);
		tex18 = new TextureRegion(atlas,0,320,64,64);
		// The last two entries step back to (896,256) and (832,256), the same cells as frames 8
		// and 7.
		tex19 = new TextureRegion(atlas,896,256,64,64);
		tex20 = new TextureRegion(atlas,832,256,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7,tex8,tex9,tex10,
			tex11,tex12,tex13,tex14,tex15,
			tex16,tex17,tex18,tex19,tex20
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getRunFrames() {
		TextureRegion tex1,tex2,tex3,tex4;
		// Run regions are 160x160 rather than 64x64; the second starts at x=224 = 64+160, directly
		// right of the first, and the four entries alternate the two cells twice.
		tex1 = new TextureRegion(atlas,64,320,160,160);
		tex2 = new TextureRegion(atlas,224,320,160,160);
		tex3 = new TextureRegion(atlas,64,320,160,160);
		tex4 = new TextureRegion(atlas,224,320,160,160);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}
	

	@Override
	public TextureRegion getIconImage() {
		// Icon and tall images both delegate to getWideImage, so all three return a region over
		// the cell at (128,192).
		return getWideImage();
	}
	@Override
	public TextureRegion getStandImage() {
		// Row y=192 holds most still images: stand at x=0, pose 64, wide 128, side 192, shadow
		// 256, back 320.
		return new TextureRegion(atlas,0,192,64,64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas,64,192,64,64);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas,128,192,64,64);
	}
	@Override
	public TextureRegion getTallImage() {
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas,256,192,64,64);
	}


	@Override
	public Animation getPortraitFrames() {
		TextureRegion tex1,tex2,tex3,tex4;
		// Portrait frames take the first four cells of row 0 (x=0 to 192); the effect frames
		// continue the same row from x=256 to 704.
		tex1 = new TextureRegion(atlas,0,0,64,64);
		tex2 = new TextureRegion(atlas,64,0,64,64);
		tex3 = new TextureRegion(atlas,128,0,64,64);
		tex4 = new TextureRegion(atlas,192,0,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4
		};
		float delay=0.1f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getEffectFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8;
		tex1 = new TextureRegion(atlas,256,0,64,64);
		tex2 = new TextureRegion(atlas,320,0,64,64);
		tex3 = new TextureRegion(atlas,384,0,64,64);
		tex4 = new TextureRegion(atlas,448,0,64,64);
		tex5 = new TextureRegion(atlas,512,0,64,64);
		tex6 = new TextureRegion(atlas,576,0,64,64);
		tex7 = new TextureRegion(atlas,640,0,64,64);
		tex8 = new TextureRegion(atlas,704,0,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7,tex8
		};
		float delay=0.1f;
		return new Animation(delay, frames);
	}

	@Override
	public Texture getAtlas() {
		// Returns the texture held in the field itself, so every region handed out by this class
		// draws from it.
		return atlas;
	}

	@Override
	public Animation getJumpFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7;
		// Jump uses row y=64 from x=64 to 448; the cell at (0,64) is the last idle frame, and dash
		// continues the row from x=512 to 704.
		tex1 = new TextureRegion(atlas,64,64,64,64);
		tex2 = new TextureRegion(atlas,128,64,64,64);
		tex3 = new TextureRegion(atlas,192,64,64,64);
		tex4 = new TextureRegion(atlas,256,64,64,64);
		tex5 = new TextureRegion(atlas,320,64,64,64);
		tex6 = new TextureRegion(atlas,384,64,64,64);
		tex7 = new TextureRegion(atlas,448,64,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}
	@Override
	public Animation getFallFrames() {
		TextureRegion tex1,tex2;
		// Fall frames sit in row y=320 at x=448 and 512, right of the run regions, which span x=64
		// to 383 and y=320 to 479.
		tex1 = new TextureRegion(atlas,448,320,64,64);
		tex2 = new TextureRegion(atlas,512,320,64,64);
		TextureRegion[] frames = { 
			tex1,tex2
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getLandFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8;
		// Landing regions are 192x160; five fit across a row (5×192=960 pixels from x=0), so the
		// sixth frame moves down 160 pixels to y=640 and restarts at x=0.
		tex1 = new TextureRegion(atlas,0,480,192,160);
		tex2 = new TextureRegion(atlas,192,480,192,160);
		tex3 = new TextureRegion(atlas,384,480,192,160);
		tex4 = new TextureRegion(atlas,576,480,192,160);
		tex5 = new TextureRegion(atlas,768,480,192,160);
		tex6 = new TextureRegion(atlas,0,640,192,160);
		tex7 = new TextureRegion(atlas,192,640,192,160);
		tex8 = new TextureRegion(atlas,384,640,192,160);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7,tex8
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}
	@Override
	public Animation getDashFrames() {
		TextureRegion tex1,tex2,tex3,tex4;
		tex1 = new TextureRegion(atlas,512,64,64,64);
		tex2 = new TextureRegion(atlas,576,64,64,64);
		tex3 = new TextureRegion(atlas,640,64,64,64);
		tex4 = new TextureRegion(atlas,704,64,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getHurtFrames() {
		// Returns null instead of an Animation; callers must check before using the result.
		return null;
	}

	@Override
	public Animation getSwimFrames() {
		// Also null, like getHurtFrames.
		return null;
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas,192,192,64,64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas,320,192,64,64);
	}

	
	@Override
	public Animation getAttackFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8,
		tex9,tex10,tex11,tex12;
		// Attack continues after the idle cells: x=768 to 960 in row 64, then wraps to row 128
		// from x=0 to 448; crouch takes the rest of row 128 from x=512 to 960.
		tex1 = new TextureRegion(atlas,768,64,64,64);
		tex2 = new TextureRegion(atlas,832,64,64,64);
		tex3 = new TextureRegion(atlas,896,64,64,64);
		tex4 = new TextureRegion(atlas,960,64,64,64);
		tex5 = new TextureRegion(atlas,0,128,64,64);
		tex6 = new TextureRegion(atlas,64,128,64,64);
		tex7 = new TextureRegion(atlas,128,128,64,64);
		tex8 = new TextureRegion(atlas,192,128,64,64);
		tex9 = new TextureRegion(atlas,256,128,64,64);
		tex10 = new TextureRegion(atlas,320,128,64,64);
		tex11 = new TextureRegion(atlas,384,128,64,64);
		tex12 = new TextureRegion(atlas,448,128,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7,tex8,tex9,tex10,
			tex11,tex12
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getCrouchFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8;
		tex1 = new TextureRegion(atlas,512,128,64,64);
		tex2 = new TextureRegion(atlas,576,128,64,64);
		tex3 = new TextureRegion(atlas,640,128,64,64);
		tex4 = new TextureRegion(atlas,704,128,64,64);
		tex5 = new TextureRegion(atlas,768,128,64,64);
		tex6 = new TextureRegion(atlas,832,128,64,64);
		tex7 = new TextureRegion(atlas,896,128,64,64);
		tex8 = new TextureRegion(atlas,960,128,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7,tex8
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getSpecialFrames() {
		TextureRegion tex1,tex2;
		tex1 = new TextureRegion(atlas,576,192,64,64);
		tex2 = new TextureRegion(atlas,640,192,64,64);
		TextureRegion[] frames = { 
			tex1,tex2
		};
		float delay=0.1f;
		return new Animation(delay, frames);
	}
	@Override
	public Animation getDeathFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,
		tex7,tex8,tex9,tex10,tex11,tex12,
		tex13,tex14,tex15,tex16,tex17,tex18,
		tex19,tex20,tex21,tex22;
		// Death reads row 320 from x=704 to 960, then row 384 from x=384 to 896, then the four
		// cells at x=704 to 896 of row 192 twice, giving 5+9+8=22 entries.
		tex1 = new TextureRegion(atlas,704,320,64,64);
		tex2 = new TextureRegion(atlas,768,320,64,64);
		tex3 = new TextureRegion(atlas,832,320,64,64);
		tex4 = new TextureRegion(atlas,896,320,64,64);
		tex5 = new TextureRegion(atlas,960,320,64,64);
		tex6 = new TextureRegion(atlas,384,384,64,64);
		tex7 = new TextureRegion(atlas,448,384,64,64);
		tex8 = new TextureRegion(atlas,512,384,64,64);
		tex9 = new TextureRegion(atlas,576,384,64,64);
		tex10 = new TextureRegion(atlas,640,384,64,64);
		tex11 = new TextureRegion(atlas,704,384,64,64);
		tex12 = new TextureRegion(atlas,768,384,64,64);
		tex13 = new TextureRegion(atlas,832,384,64,64);
		tex14 = new TextureRegion(atlas,896,384,64,64);
		tex15 = new TextureRegion(atlas,704,192,64,64);
		tex16 = new TextureRegion(atlas,768,192,64,64);
		tex17 = new TextureRegion(atlas,832,192,64,64);
		tex18 = new TextureRegion(atlas,896,192,64,64);
		tex19 = new TextureRegion(atlas,704,192,64,64);
		tex20 = new TextureRegion(atlas,768,192,64,64);
		tex21 = new TextureRegion(atlas,832,192,64,64);
		tex22 = new TextureRegion(atlas,896,192,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,
			tex6,tex7,tex8,tex9,tex10,
			tex11,tex12,tex13,tex14,tex15,
			tex16,tex17,tex18,tex19,tex20,
			tex21,tex22
		};
		// This 0.05 differs from the 0.04 used by most motion animations and the 0.1 used by
		// portrait, effect, special and block.
		float delay=0.05f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getBlockFrames() {
		TextureRegion tex1,tex2,tex3,tex4;
		// These are the same cells as the last eight death entries; the coordinates are written
		// separately in both methods, so moving those sprites requires updating both.
		tex1 = new TextureRegion(atlas,704,192,64,64);
		tex2 = new TextureRegion(atlas,768,192,64,64);
		tex3 = new TextureRegion(atlas,832,192,64,64);
		tex4 = new TextureRegion(atlas,896,192,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4
		};
		float delay=0.1f;
		return new Animation(delay, frames);
	}

	@Override
	public TextureRegion getBadgeImage() {
		return new TextureRegion(atlas,576,320,64,64);
	}

	@Override
	public TextureRegion getMarkerImage() {
		// Same cell as the first portrait frame at (0,0).
		return new TextureRegion(atlas,0,0,64,64);
	}

	@Override
	public TextureRegion getCursorImage() {
		// Null again; a caller drawing this image needs a null check.
		return null;
	}

	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas,640,320,64,64);
	}

	@Override
	public Animation getTrailFrames() {
		TextureRegion tex1,tex2,tex3;
		// Trail uses row 192 from x=384 to 512, between the back image at 320 and the special
		// frames at 576 and 640.
		tex1 = new TextureRegion(atlas,384,192,64,64);
		tex2 = new TextureRegion(atlas,448,192,64,64);
		tex3 = new TextureRegion(atlas,512,192,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3
		};
		float delay=0.12f;
		return new Animation(delay, frames);
	}

	@Override
	public Animation getSparkFrames() {
		TextureRegion tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8,tex9,tex10,tex11,tex12;
		// Spark starts at the last cell of row 192 and wraps to row 256; entries 6 to 11 alternate
		// (256,256) and (320,256) three times before ending at (384,256), just left of where walk
		// begins at x=448.
		tex1 = new TextureRegion(atlas,960,192,64,64);
		tex2 = new TextureRegion(atlas,0,256,64,64);
		tex3 = new TextureRegion(atlas,64,256,64,64);
		tex4 = new TextureRegion(atlas,128,256,64,64);
		tex5 = new TextureRegion(atlas,192,256,64,64);
		tex6 = new TextureRegion(atlas,256,256,64,64);
		tex7 = new TextureRegion(atlas,320,256,64,64);
		tex8 = new TextureRegion(atlas,256,256,64,64);
		tex9 = new TextureRegion(atlas,320,256,64,64);
		tex10 = new TextureRegion(atlas,256,256,64,64);
		tex11 = new TextureRegion(atlas,320,256,64,64);
		tex12 = new TextureRegion(atlas,384,256,64,64);
		TextureRegion[] frames = { 
			tex1,tex2,tex3,tex4,tex5,tex6,tex7,tex8,tex9,
			tex10,tex11,tex12
		};
		float delay=0.04f;
		return new Animation(delay, frames);
	}

	@Override
	public TextureRegion getFrontImage() {
		// The front image at (384,320) starts exactly where the second run region ends
		// (224+160=384).
		return new TextureRegion(atlas,384,320,64,64);
	}

}
