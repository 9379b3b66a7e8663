/*
 * Builds the regions and animations for one character from a single sprite-sheet texture, which
 * the constructor loads once and every getter shares. Each getter creates new TextureRegion and
 * Animation objects on every call by cutting pixel rectangles from that texture, so callers that
 * need stable instances should keep the result. Getters with no art on the sheet return null.
 * Frames sit in 64-pixel-tall rows packed left to right, so an animation can run off the end of
 * one row and continue at the start of the next.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Sprite sheet regions for a character, cut from erza.png.
 */
public class OverworldTiles extends AssetProvider {

	/**
	 * Stores the activity as the updater, then loads the sheet. Every getter reads atlas, so
	 * getters can only be used after this constructor has run.
	 */
	public OverworldTiles(GameActivity fa) {
		super(fa);
		this.updater = fa;
		// 9728 is GL_NEAREST filtering
		this.atlas = new Texture(fa, "erza.png", 9728);
	}
	
	@Override
	public Texture getAtlas() {
		return atlas;
	}
	
	/**
	 * Four frames packed edge to edge on the top row: 576+64=640, 640+128=768, 768+96=864, ending
	 * at 928, which is where the jump frames start.
	 */
	@Override
	public Animation getIdleFrames() {
		return new Animation(0.06f, new TextureRegion(atlas, 576, 0, 64, 64), new TextureRegion(atlas, 640, 0, 128, 64), new TextureRegion(atlas, 768, 0, 96, 64), new TextureRegion(atlas, 864, 0, 64, 64));
	}

	/**
	 * Returns null, so callers that ask for run, fall, land, swim or hurt frames must check for
	 * it.
	 */
	@Override
	public Animation getRunFrames() {
		return null;
	}

	/**
	 * Starts in the last 64 pixels of the top row (928 to 992), then wraps to x=0 on the 64 row
	 * for three 96-wide frames, ending at 288, where the dash frames begin.
	 */
	@Override
	public Animation getJumpFrames() {
		return new Animation(0.06f, new TextureRegion(atlas, 928, 0, 64, 64), new TextureRegion(atlas, 0, 64, 96, 64), new TextureRegion(atlas, 96, 64, 96, 64), new TextureRegion(atlas, 192, 64, 96, 64));
	}

	@Override
	public Animation getFallFrames() {
		return null;
	}

	@Override
	public Animation getLandFrames() {
		return null;
	}

	@Override
	public Animation getDashFrames() {
		return new Animation(0.06f, new TextureRegion(atlas, 288, 64, 64, 64), new TextureRegion(atlas, 352, 64, 96, 64), new TextureRegion(atlas, 448, 64, 96, 64), new TextureRegion(atlas, 544, 64, 64, 64));
	}

	@Override
	public Animation getSwimFrames() {
		return null;
	}

	/**
	 * Frames widen from 64 to 160 pixels. The third one ends at 800+160=960, so the fourth wraps
	 * to the start of the 128 row.
	 */
	@Override
	public Animation getAttackFrames() {
		return new Animation(0.06f, new TextureRegion(atlas, 608, 64, 64, 64), new TextureRegion(atlas, 672, 64, 128, 64), new TextureRegion(atlas, 800, 64, 160, 64), new TextureRegion(atlas, 0, 128, 160, 64));
	}

	@Override
	public Animation getCrouchFrames() {
		return new Animation(0.06f, new TextureRegion(atlas, 160, 128, 96, 64), new TextureRegion(atlas, 256, 128, 96, 64), new TextureRegion(atlas, 352, 128, 96, 64), new TextureRegion(atlas, 448, 128, 96, 64));
	}

	/**
	 * Takes 0.2f as its timing value, more than any other animation here.
	 */
	@Override
	public Animation getBlockFrames() {
		return new Animation(0.2f, new TextureRegion(atlas, 192, 192, 64, 64), new TextureRegion(atlas, 256, 192, 64, 64));
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	/**
	 * Ten 64-pixel frames fill the 384 row from 0 to 640. This is the lowest row used, so the
	 * sheet must be at least 448 pixels tall.
	 */
	@Override
	public Animation getDeathFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 0, 384, 64, 64), new TextureRegion(atlas, 64, 384, 64, 64), new TextureRegion(atlas, 128, 384, 64, 64), new TextureRegion(atlas, 192, 384, 64, 64), new TextureRegion(atlas, 256, 384, 64, 64), new TextureRegion(atlas, 320, 384, 64, 64), new TextureRegion(atlas, 384, 384, 64, 64), new TextureRegion(atlas, 448, 384, 64, 64), new TextureRegion(atlas, 512, 384, 64, 64), new TextureRegion(atlas, 576, 384, 64, 64));
	}

	@Override
	public Animation getSpecialFrames() {
		return new Animation(0.08f, new TextureRegion(atlas, 64, 192, 64, 64), new TextureRegion(atlas, 128, 192, 64, 64));
	}

	@Override
	public TextureRegion getIconImage() {
		return null;
	}

	/**
	 * The single poses share the 128 row after the crouch frames, with one 64-pixel cell each from
	 * 544 onward.
	 */
	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 544, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 608, 128, 64, 64);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 672, 128, 64, 64);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 736, 128, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 864, 128, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		return null;
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 800, 128, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage() {
		return null;
	}

	@Override
	public TextureRegion getMarkerImage() {
		return new TextureRegion(atlas, 896, 320, 64, 64);
	}

	@Override
	public Animation getPortraitFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 0, 0, 64, 64), new TextureRegion(atlas, 64, 0, 64, 64), new TextureRegion(atlas, 128, 0, 64, 64), new TextureRegion(atlas, 192, 0, 64, 64));
	}

	@Override
	public Animation getEffectFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 256, 0, 64, 64), new TextureRegion(atlas, 320, 0, 64, 64), new TextureRegion(atlas, 384, 0, 64, 64), new TextureRegion(atlas, 448, 0, 64, 64), new TextureRegion(atlas, 512, 0, 64, 64));
	}

	/**
	 * Ends at 960+64=1024, the rightmost edge any region reaches, so the sheet must be at least
	 * 1024 pixels wide.
	 */
	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 960, 320, 64, 64);
	}

	@Override
	public Animation getTrailFrames() {
		return new Animation(0.12f, new TextureRegion(atlas, 928, 128, 64, 64), new TextureRegion(atlas, 0, 192, 64, 64));
	}

	/**
	 * Thirteen frames of mixed width. Starting at 320 on the 192 row, they reach 928, wrap to x=0
	 * on the 256 row, and stop at 832, where the walk frames start.
	 */
	@Override
	public Animation getSparkFrames() {
		return new Animation(0.08f, new TextureRegion(atlas, 320, 192, 64, 64), new TextureRegion(atlas, 384, 192, 64, 64), new TextureRegion(atlas, 448, 192, 96, 64), new TextureRegion(atlas, 544, 192, 128, 64), new TextureRegion(atlas, 672, 192, 128, 64), new TextureRegion(atlas, 800, 192, 128, 64), new TextureRegion(atlas, 0, 256, 128, 64), new TextureRegion(atlas, 128, 256, 128, 64), new TextureRegion(atlas, 256, 256, 192, 64), new TextureRegion(atlas, 448, 256, 128, 64), new TextureRegion(atlas, 576, 256, 128, 64), new TextureRegion(atlas, 704, 256, 64, 64), new TextureRegion(atlas, 768, 256, 64, 64));
	}

	@Override
	public TextureRegion getCursorImage() {
		return null;
	}

	@Override
	public TextureRegion getBadgeImage() {
		return null;
	}

	/**
	 * Two 64-wide frames finish the 256 row at 960. The other ten lie on the 320 row and stop at
	 * 896, just before the marker cell.
	 */
	@Override
	public Animation getWalkFrames() {
		return new Animation(0.08f, new TextureRegion(atlas, 832, 256, 64, 64), new TextureRegion(atlas, 896, 256, 64, 64), new TextureRegion(atlas, 0, 320, 96, 64), new TextureRegion(atlas, 96, 320, 96, 64), new TextureRegion(atlas, 192, 320, 96, 64), new TextureRegion(atlas, 288, 320, 96, 64), new TextureRegion(atlas, 384, 320, 96, 64), new TextureRegion(atlas, 480, 320, 96, 64), new TextureRegion(atlas, 576, 320, 96, 64), new TextureRegion(atlas, 672, 320, 96, 64), new TextureRegion(atlas, 768, 320, 64, 64), new TextureRegion(atlas, 832, 320, 64, 64));
	}
}
