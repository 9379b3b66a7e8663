/*
 * Supplies one character's sprites by cutting fixed rectangles out of a single atlas texture,
 * which the constructor loads into the inherited atlas field. Each getter builds new TextureRegion
 * objects on every call. A still image is returned as one region, and an animation wraps an
 * ordered array of regions in an Animation along with a float chosen per animation. All regions
 * come from that one atlas, and some getters return null or reuse another getter's rectangle
 * instead of cutting their own.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SonicSprites extends AssetProvider {

	/**
	 * The activity is passed to the superclass and also stored as the updater. The atlas is
	 * assigned only here, and every getter reads it when building regions.
	 */
	public SonicSprites(GameActivity activity) {
		super(activity);
		
		updater = activity;
		// 9728 = GL_NEAREST texture filtering
		atlas = new Texture(activity, "speedosonic.png", 9728);
	}
	
	@Override
	public Animation getIdleFrames() {
		
		// The region arguments read as x, y, width and height: x steps by the 64 width, and after
		// x 960 the list wraps to x 0 on the next 64-pixel row, so these six frames span two rows.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 768f, 0f, 64f, 64f),
				new TextureRegion(atlas, 832f, 0f, 64f, 64f),
				new TextureRegion(atlas, 896f, 0f, 64f, 64f),
				new TextureRegion(atlas, 960f, 0f, 64f, 64f),
				new TextureRegion(atlas, 0f, 64f, 64f, 64f),
				new TextureRegion(atlas, 64f, 64f, 64f, 64f)
		};
		
		return new Animation(0.06f, keyframes);
	}
	
	@Override
	public Animation getWalkFrames() {
		
		// The first two cells are listed twice, so this pair plays two times before the remaining
		// four cells: eight steps from six distinct 128 by 64 cells. As in the idle frames, the
		// sequence wraps from x 896 on row y 256 to x 0 on row y 320.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 896f, 256f, 128f, 64f),
				new TextureRegion(atlas, 0f, 320f, 128f, 64f),
				new TextureRegion(atlas, 896f, 256f, 128f, 64f),
				new TextureRegion(atlas, 0f, 320f, 128f, 64f),
				new TextureRegion(atlas, 128f, 320f, 128f, 64f),
				new TextureRegion(atlas, 256f, 320f, 128f, 64f),
				new TextureRegion(atlas, 384f, 320f, 128f, 64f),
				new TextureRegion(atlas, 512f, 320f, 128f, 64f)
		};
		
		return new Animation(0.06f, keyframes);
	}
	
	@Override
	public Animation getRunFrames() {
		
		// These 96 by 96 cells pair with 0.04f, the smallest float in the file, compared with
		// 0.06f for walking.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 0f, 384f, 96f, 96f),
				new TextureRegion(atlas, 96f, 384f, 96f, 96f),
				new TextureRegion(atlas, 192f, 384f, 96f, 96f),
				new TextureRegion(atlas, 288f, 384f, 96f, 96f)
		};
		
		return new Animation(0.04f, keyframes);
	}
	
	@Override
	public Animation getFallFrames() {
		
		// Fall cells are only 32 wide, so x advances by 32 from 384 to 480 within row y 384.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 384f, 384f, 32f, 64f),
				new TextureRegion(atlas, 416f, 384f, 32f, 64f),
				new TextureRegion(atlas, 448f, 384f, 32f, 64f),
				new TextureRegion(atlas, 480f, 384f, 32f, 64f)
		};
		
		return new Animation(0.05f, keyframes);
	}
	
	@Override
	public Animation getLandFrames() {
		
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 512f, 384f, 64f, 64f),
				new TextureRegion(atlas, 576f, 384f, 64f, 64f),
				new TextureRegion(atlas, 640f, 384f, 64f, 64f),
				new TextureRegion(atlas, 704f, 384f, 64f, 64f),
				new TextureRegion(atlas, 768f, 384f, 64f, 64f)
		};
		
		return new Animation(0.05f, keyframes);
	}
	
	@Override
	public Animation getJumpFrames() {
		
		// Six 128-wide cells run along row y 64 from x 128 to x 768.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 128f, 64f, 128f, 64f),
				new TextureRegion(atlas, 256f, 64f, 128f, 64f),
				new TextureRegion(atlas, 384f, 64f, 128f, 64f),
				new TextureRegion(atlas, 512f, 64f, 128f, 64f),
				new TextureRegion(atlas, 640f, 64f, 128f, 64f),
				new TextureRegion(atlas, 768f, 64f, 128f, 64f)
		};
		
		return new Animation(0.06f, keyframes);
	}
	
	@Override
	public Animation getSpecialFrames() {
		
		// Only two cells alternate here, with 0.12f, twice the walk value.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 192f, 256f, 64f, 64f),
				new TextureRegion(atlas, 256f, 256f, 64f, 64f)
		};
		
		return new Animation(0.12f, keyframes);
	}
	
	@Override
	public Animation getDeathFrames() {
		
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 768f, 320f, 64f, 64f),
				new TextureRegion(atlas, 832f, 320f, 64f, 64f),
				new TextureRegion(atlas, 896f, 320f, 64f, 64f),
				new TextureRegion(atlas, 960f, 320f, 64f, 64f)
		};
		
		return new Animation(0.1f, keyframes);
	}
	
	@Override
	public TextureRegion getStandImage() {
		
		// The single-region getters mostly read one 64-pixel row at y 192, from x 576 to x 896.
		return new TextureRegion(atlas, 576f, 192f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getMarkerImage() {
		
		return new TextureRegion(atlas, 704f, 320f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getIconImage() {
		
		// Callers get null here, and likewise from the front, badge, cursor, swim and hurt
		// getters.
		return null;
	}
	
	@Override
	public TextureRegion getPoseImage() {
		
		return new TextureRegion(atlas, 640f, 192f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getWideImage() {
		
		return new TextureRegion(atlas, 704f, 192f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getTallImage() {
		
		// Reuses the wide image, so both getters return the rectangle at x 704, y 192. Changing
		// getWideImage changes this one too.
		return getWideImage();
	}
	
	@Override
	public TextureRegion getFrontImage() {
		
		return null;
	}
	
	@Override
	public TextureRegion getBadgeImage() {
		
		return null;
	}
	
	@Override
	public TextureRegion getCursorImage() {
		
		return null;
	}
	
	@Override
	public TextureRegion getShadowImage() {
		
		return new TextureRegion(atlas, 832f, 192f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getSideImage() {
		
		return new TextureRegion(atlas, 768f, 192f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getBackImage() {
		
		return new TextureRegion(atlas, 896f, 192f, 64f, 64f);
	}
	
	@Override
	public Animation getPortraitFrames() {
		
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 0f, 0f, 64f, 64f),
				new TextureRegion(atlas, 64f, 0f, 64f, 64f),
				new TextureRegion(atlas, 128f, 0f, 64f, 64f),
				new TextureRegion(atlas, 192f, 0f, 64f, 64f)
		};
		
		return new Animation(0.1f, keyframes);
	}
	
	@Override
	public Animation getEffectFrames() {
		
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 256f, 0f, 64f, 64f),
				new TextureRegion(atlas, 320f, 0f, 64f, 64f),
				new TextureRegion(atlas, 384f, 0f, 64f, 64f),
				new TextureRegion(atlas, 448f, 0f, 64f, 64f),
				new TextureRegion(atlas, 512f, 0f, 64f, 64f),
				new TextureRegion(atlas, 576f, 0f, 64f, 64f),
				new TextureRegion(atlas, 640f, 0f, 64f, 64f),
				new TextureRegion(atlas, 704f, 0f, 64f, 64f)
		};
		
		return new Animation(0.1f, keyframes);
	}
	
	@Override
	public TextureRegion getGlowImage() {
		
		return new TextureRegion(atlas, 640f, 320f, 64f, 64f);
	}
	
	@Override
	public Animation getTrailFrames() {
		
		// The trail wraps from the last cell of row y 192 at x 960 to x 0 on row y 256.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 960f, 192f, 64f, 64f),
				new TextureRegion(atlas, 0f, 256f, 64f, 64f),
				new TextureRegion(atlas, 64f, 256f, 64f, 64f),
				new TextureRegion(atlas, 128f, 256f, 64f, 64f)
		};
		
		return new Animation(0.12f, keyframes);
	}
	
	@Override
	public Animation getSparkFrames() {
		
		// The cell at x 768 is listed four times in a row, so it holds for four steps of 0.05f
		// before the final cell at x 832. The ten entries cover seven distinct cells.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 448f, 256f, 64f, 64f),
				new TextureRegion(atlas, 512f, 256f, 64f, 64f),
				new TextureRegion(atlas, 576f, 256f, 64f, 64f),
				new TextureRegion(atlas, 640f, 256f, 64f, 64f),
				new TextureRegion(atlas, 704f, 256f, 64f, 64f),
				new TextureRegion(atlas, 768f, 256f, 64f, 64f),
				new TextureRegion(atlas, 768f, 256f, 64f, 64f),
				new TextureRegion(atlas, 768f, 256f, 64f, 64f),
				new TextureRegion(atlas, 768f, 256f, 64f, 64f),
				new TextureRegion(atlas, 832f, 256f, 64f, 64f)
		};
		
		return new Animation(0.05f, keyframes);
	}
	
	@Override
	public Animation getAttackFrames() {
		
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 512f, 128f, 64f, 64f),
				new TextureRegion(atlas, 576f, 128f, 64f, 64f),
				new TextureRegion(atlas, 640f, 128f, 64f, 64f),
				new TextureRegion(atlas, 704f, 128f, 64f, 64f),
				new TextureRegion(atlas, 768f, 128f, 64f, 64f),
				new TextureRegion(atlas, 832f, 128f, 64f, 64f)
		};
		
		return new Animation(0.06f, keyframes);
	}
	
	@Override
	public Animation getSwimFrames() {
		return null;
	}
	
	@Override
	public Animation getBlockFrames() {
		
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 320f, 256f, 64f, 64f),
				new TextureRegion(atlas, 384f, 256f, 64f, 64f)
		};
		
		return new Animation(0.12f, keyframes);
	}
	
	@Override
	public Animation getDashFrames() {
		
		// Dash wraps from x 896 on row y 64 to x 0 on row y 128, giving five 128-wide cells.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 896f, 64f, 128f, 64f),
				new TextureRegion(atlas, 0f, 128f, 128f, 64f),
				new TextureRegion(atlas, 128f, 128f, 128f, 64f),
				new TextureRegion(atlas, 256f, 128f, 128f, 64f),
				new TextureRegion(atlas, 384f, 128f, 128f, 64f)
		};
		
		return new Animation(0.06f, keyframes);
	}
	
	@Override
	public Animation getCrouchFrames() {
		
		// Crouch cells are 96 wide. The first one, at x 896, ends at 992, and the rest continue
		// from x 0 on row y 192 in steps of 96.
		TextureRegion[] keyframes = new TextureRegion[] {
				new TextureRegion(atlas, 896f, 128f, 96f, 64f),
				new TextureRegion(atlas, 0f, 192f, 96f, 64f),
				new TextureRegion(atlas, 96f, 192f, 96f, 64f),
				new TextureRegion(atlas, 192f, 192f, 96f, 64f),
				new TextureRegion(atlas, 288f, 192f, 96f, 64f),
				new TextureRegion(atlas, 384f, 192f, 96f, 64f),
				new TextureRegion(atlas, 480f, 192f, 96f, 64f)
		};
		
		return new Animation(0.06f, keyframes);
	}
	
	@Override
	public Animation getHurtFrames() {
		return null;
	}
	
	@Override
	public Texture getAtlas() {
		// Returns the same texture object every region was cut from, not a separate one.
		return atlas;
	}
	
}
