/*
 * Maps named sprites and animations onto fixed pixel rectangles of a single sprite-sheet texture.
 * The constructor loads the texture once and keeps it in the atlas field. Every getter then reads
 * that field to cut one or more regions. Animation getters wrap an ordered frame array with a
 * float timing value, and image getters return a single region. Most rectangles sit on a 64-pixel
 * grid, so column c and row r start at (c*64, r*64).
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Each getter creates new TextureRegion and Animation objects on every call, so repeated calls
 * return separate but equal objects rather than a shared cached one.
 */
public class CharacterAtlas2 extends AssetProvider {

	/**
	 * All getters read atlas, so the texture must be loaded here before any of them runs.
	 */
	public CharacterAtlas2(GameActivity updater) {
		super(updater);
		this.updater = updater;
		// GL_NEAREST sampling keeps hard pixel edges when the 64-pixel cells are scaled, and
		// avoids the blur that linear filtering would add.
		this.atlas = new Texture(updater, "gohan.png", GLES20.GL_NEAREST);;
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public Animation getIdleFrames() {
		// Five consecutive cells on row 0 start at x = 2*320 = 640, so the frames cover x = 640,
		// 704, 768, 832 and 896.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 2 * 320, 0, 64, 64), 
				new TextureRegion(atlas, 2*320+64*1, 0, 64, 64),
				new TextureRegion(atlas, 2*320+64*2, 0, 64, 64), 
				new TextureRegion(atlas, 2*320+64*3, 0, 64, 64), 
				new TextureRegion(atlas, 2*320+64*4, 0, 64, 64)
		};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getWalkFrames() {

		// Column 10 of row 3 appears six times in a row, so that pose stays on screen for six
		// frame durations before the sequence moves through columns 11 to 15.
		final TextureRegion[] frames = new TextureRegion[] {
			new TextureRegion(atlas, 9 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 11 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 12 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 13 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 14 * 64, 3 * 64, 64, 64), 
			new TextureRegion(atlas, 15 * 64, 3 * 64, 64, 64) 
		};
		;
		// The same 0.05f timing as idle is used here, so the length of this sequence comes only
		// from its twelve entries.
		return new Animation(0.05f, frames);

	}

	@Override
	public Animation getJumpFrames() {
		// The sequence runs past the end of a row: it starts at column 15 of row 0 (x = 960) and
		// continues at column 0 of row 1, so the frames read left to right across a row break.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 15 * 64, 0 * 64, 64, 64), 
				new TextureRegion(atlas, 0 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 1 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 2 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 3 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 4 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 5 * 64, 1 * 64, 64, 64) 
		};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getRunFrames() {
		// These coordinates are literal pixels rather than grid products: y = 256 is row 4, and x
		// = 160 starts half a cell into that row.
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 160, 256, 64, 64),
				new TextureRegion(atlas, 224, 256, 64, 64), 
				new TextureRegion(atlas, 288, 256, 32, 64) 
		};
		// 0.1f is twice the 0.05f used by most sequences here, so each frame of this animation is
		// held twice as long.
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getFallFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 320, 256, 64, 64),
				new TextureRegion(atlas, 384, 256, 64, 64), 
				new TextureRegion(atlas, 448, 256, 64, 64), 
				new TextureRegion(atlas, 512, 256, 64, 64), 
				new TextureRegion(atlas, 576, 256, 64, 64), 
				new TextureRegion(atlas, 640, 256, 64, 64) 
		};
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getLandFrames() {
		// The frames start 96 pixels apart (704, 800, 896) but each is only 64 wide, so the 32
		// pixels between them are never sampled.
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 704, 256, 64, 64),
				new TextureRegion(atlas, 800, 256, 64, 64),
				new TextureRegion(atlas, 896, 256, 64, 64)
		};
		// 0.04f is smaller than the 0.05f used by most sequences, so these three frames advance
		// faster.
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getHurtFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 704, 320, 64, 64),
				new TextureRegion(atlas, 800, 320, 64, 64), 
				new TextureRegion(atlas, 896, 320, 64, 64) 
		};
		return new Animation(0.04f, frames);
	}


	@Override
	public Animation getDashFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 6 * 64, 1 * 64, 64, 64),
				new TextureRegion(atlas, 7 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 8 * 64, 1 * 64, 64, 64),
				new TextureRegion(atlas, 9 * 64, 1 * 64, 64, 64) 
		};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getAttackFrames() {
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 10 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 11 * 64, 1 * 64, 64, 64),
				new TextureRegion(atlas, 12 * 64, 1 * 64, 64, 64), 
				new TextureRegion(atlas, 13 * 64, 1 * 64, 64, 64),
				new TextureRegion(atlas, 14 * 64, 1 * 64, 64, 64)
		};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getCrouchFrames() {
		// Like the jump frames, this sequence wraps: it starts at x = 960 on row 1 and continues
		// from column 0 of row 2.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 960, 64, 64, 64), 
				new TextureRegion(atlas, 0 * 64, 2 * 64, 64, 64),
				new TextureRegion(atlas, 1 * 64, 2 * 64, 64, 64), 
				new TextureRegion(atlas, 2 * 64, 2 * 64, 64, 64), 
				new TextureRegion(atlas, 3 * 64, 2 * 64, 64, 64) 
		};
		return new Animation(0.035f, frames);
	}

	@Override
	public Animation getBlockFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 896, 128, 64, 64),
				new TextureRegion(atlas, 960, 128, 64, 64) 
		};
		return new Animation(0.2f, frames);
	}

	@Override
	public Animation getDeathFrames() {
		// These frames use a 96-pixel grid starting at y = 320. The seven cells span x = 0 to 672
		// (576 + 96), so changing the cell size also moves every later start.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 0, 320, 96, 96),
				new TextureRegion(atlas, 96, 320, 96, 96),
				new TextureRegion(atlas, 192, 320, 96, 96),
				new TextureRegion(atlas, 288, 320, 96, 96),
				new TextureRegion(atlas, 384, 320, 96, 96),
				new TextureRegion(atlas, 480, 320, 96, 96),
				new TextureRegion(atlas, 576, 320, 96, 96) 
				};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getSpecialFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 0 * 64, 3 * 64, 64, 64),
				new TextureRegion(atlas, 1 * 64, 3 * 64, 64, 64) 
		};
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getPortraitFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 0 * 64, 0 * 64, 64, 64),
				new TextureRegion(atlas, 1 * 64, 0 * 64, 64, 64), 
				new TextureRegion(atlas, 2 * 64, 0 * 64, 64, 64), 
				new TextureRegion(atlas, 3 * 64, 0 * 64, 64, 64), 
				new TextureRegion(atlas, 4 * 64, 0 * 64, 64, 64), 
				new TextureRegion(atlas, 5 * 64, 0 * 64, 64, 64) 
		};

		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getEffectFrames() {
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 6 * 64, 0 * 64, 64, 64),
				new TextureRegion(atlas, 7 * 64, 0 * 64, 64, 64),
				new TextureRegion(atlas, 8 * 64, 0 * 64, 64, 64),
				new TextureRegion(atlas, 9 * 64, 0 * 64, 64, 64) 
		};
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getTrailFrames() {
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 10 * 64, 2 * 64, 64, 64),
				new TextureRegion(atlas, 11 * 64, 2 * 64, 64, 64), 
				new TextureRegion(atlas, 12 * 64, 2 * 64, 64, 64), 
				new TextureRegion(atlas, 13 * 64, 2 * 64, 64, 64) 
		};
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSparkFrames() {
		// Column 3 of row 3 appears three times, so that pose is held for three frame durations
		// before the sequence continues to column 8.
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 2 * 64, 3 * 64, 64, 64), 
				new TextureRegion(atlas, 3 * 64, 3 * 64, 64, 64), 
				new TextureRegion(atlas, 3 * 64, 3 * 64, 64, 64), 
				new TextureRegion(atlas, 3 * 64, 3 * 64, 64, 64),
				new TextureRegion(atlas, 4 * 64, 3 * 64, 64, 64),
				new TextureRegion(atlas, 5 * 64, 3 * 64, 64, 64),
				new TextureRegion(atlas, 6 * 64, 3 * 64, 64, 64),
				new TextureRegion(atlas, 7 * 64, 3 * 64, 64, 64),
				new TextureRegion(atlas, 8 * 64, 3 * 64, 64, 64) 
		};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getSwimFrames() {
		// Each of these frames is 32 wide, with starts spaced 96 apart at y = 256.
		TextureRegion[] frames = new TextureRegion[] { 
				new TextureRegion(atlas, 768, 256, 32, 64),
				new TextureRegion(atlas, 864, 256, 32, 64), 
				new TextureRegion(atlas, 960, 256, 32, 64) 
		};
		return new Animation(0.04f, frames);
	}

	@Override
	public TextureRegion getBadgeImage() {
		// Image getters return one fixed region with no timing. This one is the second 64-pixel
		// cell of row 4.
		return new TextureRegion(atlas, 64, 256, 64, 64);
	}

	@Override
	public TextureRegion getWideImage() {
		// This rectangle at (384, 128) is also returned by getTallImage and getIconImage, so
		// moving it changes all three.
		return new TextureRegion(atlas, 384, 2*64, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		// Delegating means this getter always yields the same rectangle as getWideImage and cannot
		// be adjusted on its own.
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 512, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 448, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage() {
		return new TextureRegion(atlas, 0, 256, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 576, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getCursorImage() {
		return new TextureRegion(atlas, 128, 256, 32, 64);
	}

	@Override
	public TextureRegion getMarkerImage() {
		return new TextureRegion(atlas, 384, 256, 64, 64);
	}

	@Override
	public TextureRegion getGlowImage() {
		// The y offset 256 + 5 * 32 = 416 is counted in 32-pixel steps from row 4, so it does not
		// fall on the 64-pixel grid used elsewhere.
		return new TextureRegion(atlas, 0, 256 + 5 * 32, 64, 64);
	}

	@Override
	public TextureRegion getIconImage() {
		// Like getTallImage, this returns a new region with the same coordinates as getWideImage.
		return getWideImage();
	}

	@Override
	public TextureRegion getPoseImage() {
		// Poses on row 2 sit side by side: column 5 here and column 4 in getStandImage.
		return new TextureRegion(atlas, 5*64, 2*64, 64, 64);
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 4*64, 2*64, 64, 64);
	}

}
