/*
 * Supplies every sprite for one character from a single atlas texture, which the constructor loads
 * once and all getters cut up. Each getter builds fresh TextureRegion rectangles over that shared
 * atlas, either as a single image or as an ordered array wrapped in an Animation. Frames are 64
 * pixels tall and either 64 or 96 wide, laid out in 64-pixel rows. Several getters return null, so
 * callers must handle a missing image or animation.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Neither atlas nor updater is declared here, so both are fields inherited from AssetProvider, and
 * every getter reads the atlas the constructor set.
 */
public class MapLevel extends AssetProvider {

	public MapLevel(GameActivity updater) {
		super(updater);
		// The atlas must be assigned before any getter runs, because every region below is built
		// on it and would otherwise wrap a null texture.
		this.updater = updater;
		// 9728 = GL_NEAREST filtering
		atlas = new Texture(updater, "jotaro.png", 9728);
	}

	@Override
	public Animation getWalkFrames() {
		
		// Each getter call allocates new region objects, so the returned arrays are never shared
		// between calls. After two frames at y=320, the x=0..384 strip at y=384 repeats three
		// times and ends with x=480 and 576, giving 2+5*3+2 = 19 frames.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 768, 320, 96, 64),
				new TextureRegion(atlas, 864, 320, 96, 64),
				new TextureRegion(atlas, 0, 384, 96, 64),
				new TextureRegion(atlas, 96, 384, 96, 64),
				new TextureRegion(atlas, 192, 384, 96, 64),
				new TextureRegion(atlas, 288, 384, 96, 64),
				new TextureRegion(atlas, 384, 384, 96, 64),	
				new TextureRegion(atlas, 0, 384, 96, 64),
				new TextureRegion(atlas, 96, 384, 96, 64),
				new TextureRegion(atlas, 192, 384, 96, 64),
				new TextureRegion(atlas, 288, 384, 96, 64),
				new TextureRegion(atlas, 384, 384, 96, 64),	
				new TextureRegion(atlas, 0, 384, 96, 64),
				new TextureRegion(atlas, 96, 384, 96, 64),						
				new TextureRegion(atlas, 192, 384, 96, 64),
				new TextureRegion(atlas, 288, 384, 96, 64),
				new TextureRegion(atlas, 384, 384, 96, 64),
				new TextureRegion(atlas, 480, 384, 96, 64),
				new TextureRegion(atlas, 576, 384, 96, 64),
				};
		
		// Most sequences pass 0.05f as the first Animation argument. Block uses 0.2f, trail uses
		// 0.12f, and death, special, portrait and effect use 0.10f.
		return new Animation(0.05f, frames);
	}

	@Override
	public TextureRegion getFrontImage() {
		// There is no front image; null is returned instead of a region.
		return null;
	}

	@Override
	public TextureRegion getSideImage() {
		// The single images sit in the y=192 row at 64-pixel steps, with x from 480 to 800.
		return new TextureRegion(atlas, 672, 192, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 800, 192, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 544, 192, 64, 64);
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 480, 192, 64, 64);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 736, 192, 64, 64);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public TextureRegion getTallImage() {
		// Tall and icon images are not separate cells; both delegate to getWideImage and get the
		// same rectangle as a new object.
		return getWideImage();
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 608, 192, 64, 64);
	}

	@Override
	public TextureRegion getIconImage() {
		return getWideImage();
	}

	@Override
	public TextureRegion getMarkerImage() {
		// This rectangle is the same cell as the fourth fall frame, (256, 448).
		return new TextureRegion(atlas, 256, 448, 64, 64);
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
	public Animation getIdleFrames() {
		
		// When a row runs out, the sequence continues at x=0 of the next 64-pixel row. Here 896
		// and 960 at y=0 are followed by 0 and 64 at y=64.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 896, 0, 64, 64),
				new TextureRegion(atlas, 960, 0, 64, 64),
				new TextureRegion(atlas, 0, 64, 64, 64),
				new TextureRegion(atlas, 64, 64, 64, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getRunFrames() {
		
		// The sixth frame wraps from the y=384 row to (0, 448).
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 672, 384, 64, 64),
				new TextureRegion(atlas, 736, 384, 64, 64),
				new TextureRegion(atlas, 800, 384, 64, 64),
				new TextureRegion(atlas, 864, 384, 64, 64),
				new TextureRegion(atlas, 928, 384, 64, 64),
				new TextureRegion(atlas, 0, 448, 64, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getFallFrames() {
		
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 64, 448, 64, 64),
				new TextureRegion(atlas, 128, 448, 64, 64),
				new TextureRegion(atlas, 192, 448, 64, 64),
				new TextureRegion(atlas, 256, 448, 64, 64),
				new TextureRegion(atlas, 320, 448, 64, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getJumpFrames() {
		
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 128, 64, 64, 64),
				new TextureRegion(atlas, 192, 64, 64, 64),
				new TextureRegion(atlas, 256, 64, 64, 64),
				new TextureRegion(atlas, 320, 64, 64, 64),
				new TextureRegion(atlas, 384, 64, 64, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getDashFrames() {
		
		// Dash frames are 96 wide, so x steps by 96. 928+96 reaches 1024 at the row end, so the
		// last frame wraps to (0, 128).
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 448, 64, 96, 64),
				new TextureRegion(atlas, 544, 64, 96, 64),
				new TextureRegion(atlas, 640, 64, 96, 64),
				new TextureRegion(atlas, 736, 64, 96, 64),
				new TextureRegion(atlas, 832, 64, 96, 64),
				new TextureRegion(atlas, 928, 64, 96, 64),
				new TextureRegion(atlas, 0, 128, 96, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getLandFrames() {
		
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 384, 448, 64, 64),
				new TextureRegion(atlas, 448, 448, 64, 64),
				new TextureRegion(atlas, 512, 448, 64, 64),
				new TextureRegion(atlas, 576, 448, 64, 64),
				new TextureRegion(atlas, 640, 448, 64, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getAttackFrames() {
		
		// Attack continues the y=128 row right after the last dash frame, which ends at x=96.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 96, 128, 96, 64),
				new TextureRegion(atlas, 192, 128, 96, 64),
				new TextureRegion(atlas, 288, 128, 96, 64),
				new TextureRegion(atlas, 384, 128, 96, 64),
				new TextureRegion(atlas, 480, 128, 96, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getCrouchFrames() {
		
		// Crouch runs from x=576 at y=128 and wraps into the y=192 row at x=0. It ends at 384+96 =
		// 480, where the single 64-wide images begin.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 576, 128, 96, 64),
				new TextureRegion(atlas, 672, 128, 96, 64),
				new TextureRegion(atlas, 768, 128, 96, 64),
				new TextureRegion(atlas, 864, 128, 96, 64),
				new TextureRegion(atlas, 0, 192, 96, 64),
				new TextureRegion(atlas, 96, 192, 96, 64),
				new TextureRegion(atlas, 192, 192, 96, 64),
				new TextureRegion(atlas, 288, 192, 96, 64),
				new TextureRegion(atlas, 384, 192, 96, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getBlockFrames() {
		
		// Nine 64-wide cells from x=128 to 640 on the y=256 row.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 128, 256, 64, 64),
				new TextureRegion(atlas, 192, 256, 64, 64),
				new TextureRegion(atlas, 256, 256, 64, 64),
				new TextureRegion(atlas, 320, 256, 64, 64),
				new TextureRegion(atlas, 384, 256, 64, 64),
				new TextureRegion(atlas, 448, 256, 64, 64),
				new TextureRegion(atlas, 512, 256, 64, 64),
				new TextureRegion(atlas, 576, 256, 64, 64),
				new TextureRegion(atlas, 640, 256, 64, 64)};
		
		return new Animation(0.2f, frames);
	}

	@Override
	public Animation getHurtFrames() {
		// No hurt animation exists, so callers receive null.
		return null;
	}

	@Override
	public Animation getDeathFrames() {
		
		// Death fills the end of the y=448 row, from 704 to 960+64 = 1024.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 704, 448, 64, 64),
				new TextureRegion(atlas, 768, 448, 64, 64),
				new TextureRegion(atlas, 832, 448, 64, 64),
				new TextureRegion(atlas, 896, 448, 64, 64),
				new TextureRegion(atlas, 960, 448, 64, 64)};
		
		return new Animation(0.10f, frames);
	}

	@Override
	public Animation getSpecialFrames() {
		
		// Only two frames, at x=704 and 768 on the y=256 row, between the block frames and the
		// spark frames.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 704, 256, 64, 64),
				new TextureRegion(atlas, 768, 256, 64, 64)};
		
		return new Animation(0.10f, frames);
	}

	@Override
	public Animation getPortraitFrames() {
		
		// Portrait frames take the first six cells of row 0; effect frames continue from x=384 on
		// the same row.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 0, 0, 64, 64),
				new TextureRegion(atlas, 64, 0, 64, 64),
				new TextureRegion(atlas, 128, 0, 64, 64),
				new TextureRegion(atlas, 192, 0, 64, 64),
				new TextureRegion(atlas, 256, 0, 64, 64),
				new TextureRegion(atlas, 320, 0, 64, 64)};
		
		return new Animation(0.10f, frames);
	}

	@Override
	public Animation getEffectFrames() {
		
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 384, 0, 64, 64),
				new TextureRegion(atlas, 448, 0, 64, 64),
				new TextureRegion(atlas, 512, 0, 64, 64),
				new TextureRegion(atlas, 576, 0, 64, 64),
				new TextureRegion(atlas, 640, 0, 64, 64),
				new TextureRegion(atlas, 704, 0, 64, 64),
				new TextureRegion(atlas, 768, 0, 64, 64),
				new TextureRegion(atlas, 832, 0, 64, 64)};
		
		return new Animation(0.10f, frames);
	}
	
	@Override
	public TextureRegion getGlowImage() {
		// A single 64-wide cell at the end of the y=128 row, after the crouch and attack strips.
		return new TextureRegion(atlas, 960, 128, 64, 64);
	}

	@Override
	public Animation getTrailFrames() {
		
		// Trail wraps from the end of the y=192 row, x=864 and 928, to x=0 and 64 at y=256.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 864, 192, 64, 64),
				new TextureRegion(atlas, 928, 192, 64, 64),
				new TextureRegion(atlas, 0, 256, 64, 64),
				new TextureRegion(atlas, 64, 256, 64, 64)};
		
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSparkFrames() {
		
		// Spark frames are 96 wide. Two sit at y=256 (x=832 and 928), then eight fill y=320 from 0
		// to 672, for ten in all.
		TextureRegion[] frames = new TextureRegion[] {
				new TextureRegion(atlas, 832, 256, 96, 64),
				new TextureRegion(atlas, 928, 256, 96, 64),
				new TextureRegion(atlas, 0, 320, 96, 64),
				new TextureRegion(atlas, 96, 320, 96, 64),
				new TextureRegion(atlas, 192, 320, 96, 64),
				new TextureRegion(atlas, 288, 320, 96, 64),
				new TextureRegion(atlas, 384, 320, 96, 64),
				new TextureRegion(atlas, 480, 320, 96, 64),
				new TextureRegion(atlas, 576, 320, 96, 64),
				new TextureRegion(atlas, 672, 320, 96, 64)};
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getSwimFrames() {
		// No swim animation exists, so callers receive null.
		return null;
	}
}
