/*
 * Supplies character sprites cut from one atlas texture, which the constructor loads once and
 * stores in the inherited atlas field. Most getters build fresh TextureRegion objects by pixel
 * rectangle (x, y, width, height) on that shared texture. For animated states they wrap those
 * regions in a new Animation together with a per-state float, and nothing is cached, so each call
 * allocates new objects. The rectangles tile the sheet in horizontal bands, and several states
 * continue a band where another ended. Eight getters return null, and the constructor must run
 * before any getter because they all read atlas.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Fills in the AssetProvider getters with fixed rectangles, so any change to the atlas image
 * layout means updating every coordinate below.
 */
public class ClassicTileMap extends AssetProvider
{
	public ClassicTileMap (GameActivity game)
	{
		super(game);
		// The game is kept in the inherited updater field before the atlas is built.
		updater = game;

		// The atlas is loaded only here, and every getter below slices this same Texture rather
		// than loading its own.
		atlas = new Texture(game, "yamamoto.png",
				9728);
	}

	/**
	 * Walk spans two bands and three frame widths: two 96-wide frames at y 608, then five 160-wide
	 * frames at x 192, 352, 512, 672 and 832 (ending at 992), then four 256-wide frames at y 704
	 * covering x 0 to 1024. That is eleven frames in all, paired with 0.05f rather than the 0.04f
	 * used by the other fast states.
	 */
	@Override
	public Animation getWalkFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 0f, 608f, 96f, 96f);
		TextureRegion r1 = new TextureRegion(t, 96f, 608f, 96f, 96f);
		TextureRegion r3 = new TextureRegion(t, 192f, 608f, 160f, 96f);
		TextureRegion r4 = new TextureRegion(t, 352f, 608f, 160f, 96f);
		TextureRegion r5 = new TextureRegion(t, 512f, 608f, 160f, 96f);
		TextureRegion r6 = new TextureRegion(t, 672f, 608f, 160f, 96f);
		TextureRegion r7 = new TextureRegion(t, 832f, 608f, 160f, 96f);
		TextureRegion r8 = new TextureRegion(t, 0f, 704f, 256f, 96f);
		TextureRegion r9 = new TextureRegion(t, 256f, 704f, 256f, 96f);
		TextureRegion r10 = new TextureRegion(t, 512f, 704f, 256f, 96f);
		TextureRegion r11 = new TextureRegion(t, 768f, 704f, 256f, 96f);

		TextureRegion[] regions = {
				r0, r1, r3,
				r4, r5,
				r6, r7, r8,
				r9, r10, r11
		};
		return new Animation(0.05f, regions);
	}

	/**
	 * Run, fall, land, swim and hurt all return null here, so any caller asking for them must
	 * handle a missing animation.
	 */
	@Override
	public Animation getRunFrames ()
	{
		return null;
	}

	@Override
	public Animation getFallFrames ()
	{
		return null;
	}

	@Override
	public Animation getLandFrames ()
	{
		return null;
	}

	@Override
	public Animation getSwimFrames ()
	{
		return null;
	}

	@Override
	public Animation getHurtFrames ()
	{
		return null;
	}

	/**
	 * Returns the Texture the constructor loaded, which every region this class hands out shares.
	 */
	@Override
	public Texture getAtlas ()
	{
		return atlas;
	}

	/**
	 * Idle starts at x 96 on band y 96 because x 0 to 96 of that band holds the last effect frame;
	 * its four 96-square frames step by 96 and end at x 480.
	 */
	@Override
	public Animation getIdleFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 96f, 96f, 96f, 96f);
		TextureRegion r1 = new TextureRegion(t, 192f, 96f, 96f, 96f);
		TextureRegion r2 = new TextureRegion(t, 288f, 96f, 96f, 96f);
		TextureRegion r3 = new TextureRegion(t, 384f, 96f, 96f, 96f);


		TextureRegion[] regions = {
				r0, r1, r2, r3,
		};
		return new Animation(0.04f, regions);
	}

	/**
	 * Jump picks up at x 480, exactly where idle ends (384 + 96), and runs five frames to x 960,
	 * where the 64-square glow image sits.
	 */
	@Override
	public Animation getJumpFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 480f, 96f, 96f, 96f);
		TextureRegion r1 = new TextureRegion(t, 576f, 96f, 96f, 96f);
		TextureRegion r2 = new TextureRegion(t, 672f, 96f, 96f, 96f);
		TextureRegion r3 = new TextureRegion(t, 768f, 96f, 96f, 96f);
		TextureRegion r4 = new TextureRegion(t, 864f, 96f, 96f, 96f);


		TextureRegion[] regions = {
				r0, r1, r2, r3, r4
		};
		return new Animation(0.04f, regions);
	}

	/**
	 * Dash reads seven 128 by 96 frames across band y 192, from x 0 to 896; the next slot of that
	 * band, x 896, serves as the first attack frame.
	 */
	@Override
	public Animation getDashFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 0f, 192f, 128f, 96f);
		TextureRegion r1 = new TextureRegion(t, 128f, 192f, 128f, 96f);
		TextureRegion r2 = new TextureRegion(t, 256f, 192f, 128f, 96f);
		TextureRegion r3 = new TextureRegion(t, 384f, 192f, 128f, 96f);
		TextureRegion r4 = new TextureRegion(t, 512f, 192f, 128f, 96f);
		TextureRegion r5 = new TextureRegion(t, 640f, 192f, 128f, 96f);
		TextureRegion r6 = new TextureRegion(t, 768f, 192f, 128f, 96f);


		TextureRegion[] regions = {
				r0, r1, r2, r3, r4, r5, r6
		};
		return new Animation(0.04f, regions);
	}

	/**
	 * Attack has twelve entries from eight distinct rectangles: the (896, 192) frame, three frames
	 * at y 288, then the x 128 and x 256 frames twice more as new regions, then x 384 to 768.
	 * Repeating that pair makes that stretch of the sequence last three times as long as a single
	 * pass.
	 */
	@Override
	public Animation getAttackFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 896f, 192f, 128f, 96f);
		TextureRegion r1 = new TextureRegion(t, 0f, 288f, 128f, 96f);
		TextureRegion r2 = new TextureRegion(t, 128f, 288f, 128f, 96f);
		TextureRegion r3 = new TextureRegion(t, 256f, 288f, 128f, 96f);

		TextureRegion portrait1 = new TextureRegion(t, 128f, 288f, 128f, 96f);
		TextureRegion portrait2 = new TextureRegion(t, 256f, 288f, 128f, 96f);

		TextureRegion portrait4 = new TextureRegion(t, 128f, 288f, 128f, 96f);
		TextureRegion portrait5 = new TextureRegion(t, 256f, 288f, 128f, 96f);

		TextureRegion r4 = new TextureRegion(t, 384f, 288f, 128f, 96f);
		TextureRegion r5 = new TextureRegion(t, 512f, 288f, 128f, 96f);
		TextureRegion r6 = new TextureRegion(t, 640f, 288f, 128f, 96f);
		TextureRegion r7 = new TextureRegion(t, 768f, 288f, 128f, 96f);

		TextureRegion[] regions = {
				r0, r1, r2, r3,
				portrait1, portrait2,
				portrait4, portrait5,
				r4,
				r5, r6, r7
		};
		return new Animation(0.04f, regions);
	}

	/**
	 * Crouch frames are 128 square, so its band spans y 384 to 512, where the row of still images
	 * begins.
	 */
	@Override
	public Animation getCrouchFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 0f, 384f, 128f, 128f);
		TextureRegion r1 = new TextureRegion(t, 128f, 384f, 128f, 128f);
		TextureRegion r2 = new TextureRegion(t, 256f, 384f, 128f, 128f);
		TextureRegion r3 = new TextureRegion(t, 384f, 384f, 128f, 128f);
		TextureRegion r4 = new TextureRegion(t, 512f, 384f, 128f, 128f);
		TextureRegion r5 = new TextureRegion(t, 640f, 384f, 128f, 128f);
		TextureRegion r6 = new TextureRegion(t, 768f, 384f, 128f, 128f);

		TextureRegion[] regions = { r0, r1, r2, r3, r4, r5, r6 };
		return new Animation(0.04f, regions);
	}

	/**
	 * Block, like special, is a one-frame Animation; its region at x 736 on band y 512 follows the
	 * three trail frames that end there (640 + 96).
	 */
	@Override
	public Animation getBlockFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 736f, 512f, 64f, 96f);

		TextureRegion[] regions = { r0 };
		return new Animation(0.1f, regions);
	}

	/**
	 * Death lists the four 64 by 96 frames at y 0, then the same four rectangles again as separate
	 * regions, giving eight entries that play the sequence twice.
	 */
	@Override
	public Animation getDeathFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 0f, 0f, 64f, 96f);
		TextureRegion r1 = new TextureRegion(t, 64f, 0f, 64f, 96f);
		TextureRegion r2 = new TextureRegion(t, 128f, 0f, 64f, 96f);
		TextureRegion r3 = new TextureRegion(t, 192f, 0f, 64f, 96f);

		TextureRegion portrait1 = new TextureRegion(t, 0f, 0f, 64f, 96f);
		TextureRegion portrait2 = new TextureRegion(t, 64f, 0f, 64f, 96f);
		TextureRegion portrait3 = new TextureRegion(t, 128f, 0f, 64f, 96f);
		TextureRegion portrait4 = new TextureRegion(t, 192f, 0f, 64f, 96f);

		TextureRegion[] regions = {
				r0, r1, r2, r3,
				portrait1, portrait2, portrait3,
				portrait4
		};
		return new Animation(0.1f, regions);
	}

	@Override
	public Animation getSpecialFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 800f, 512f, 64f, 96f);

		TextureRegion[] regions = { r0 };
		return new Animation(0.1f, regions);
	}

	/**
	 * Icon and tall both delegate to getWideImage, so three getters return the rectangle at (128,
	 * 512), each as a new region object.
	 */
	@Override
	public TextureRegion getIconImage ()
	{
		return getWideImage();
	}

	/**
	 * Band y 512 holds the still images side by side: stand at 0, pose at 64, wide at 128, side at
	 * 192 (96 wide), shadow at 288 and back at 352 (96 wide), followed by the trail, block and
	 * special frames.
	 */
	@Override
	public TextureRegion getStandImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 0f, 512f, 64f, 96f);
	}

	@Override
	public TextureRegion getPoseImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 64f, 512f, 64f, 96f);
	}

	@Override
	public TextureRegion getWideImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 128f, 512f, 64f, 96f);
	}

	@Override
	public TextureRegion getTallImage ()
	{
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 288f, 512f, 64f, 96f);
	}

	@Override
	public TextureRegion getSideImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 192f, 512f, 96f, 96f);
	}

	@Override
	public TextureRegion getBackImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 352f, 512f, 96f, 96f);
	}

	/**
	 * Portrait reuses and extends the death frames: x 0 to 192 at y 0, the same four again, x 256,
	 * 320 and 384, then 320 and 384 once more, and finally x 448. That makes fourteen entries,
	 * none reaching past x 512.
	 */
	@Override
	public Animation getPortraitFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 0f, 0f, 64f, 96f);
		TextureRegion r1 = new TextureRegion(t, 64f, 0f, 64f, 96f);
		TextureRegion r2 = new TextureRegion(t, 128f, 0f, 64f, 96f);
		TextureRegion r3 = new TextureRegion(t, 192f, 0f, 64f, 96f);

		TextureRegion portrait1 = new TextureRegion(t, 0f, 0f, 64f, 96f);
		TextureRegion portrait2 = new TextureRegion(t, 64f, 0f, 64f, 96f);
		TextureRegion portrait3 = new TextureRegion(t, 128f, 0f, 64f, 96f);
		TextureRegion portrait4 = new TextureRegion(t, 192f, 0f, 64f, 96f);

		TextureRegion r4 = new TextureRegion(t, 256f, 0f, 64f, 96f);
		TextureRegion r5 = new TextureRegion(t, 320f, 0f, 64f, 96f);
		TextureRegion r6 = new TextureRegion(t, 384f, 0f, 64f, 96f);

		TextureRegion portrait5 = new TextureRegion(t, 320f, 0f, 64f, 96f);
		TextureRegion portrait6 = new TextureRegion(t, 384f, 0f, 64f, 96f);

		TextureRegion r7 = new TextureRegion(t, 448f, 0f, 64f, 96f);

		TextureRegion[] regions = {
				r0, r1, r2, r3,
				portrait1, portrait2, portrait3,
				portrait4,
				r4, r5, r6,
				portrait5, portrait6,
				r7
		};
		return new Animation(0.1f, regions);
	}

	/**
	 * Effect continues band y 0 from x 512, right after the portrait frames, with five 96-square
	 * frames up to x 992. It then takes its sixth frame from the start of the next band, (0, 96).
	 */
	@Override
	public Animation getEffectFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 512f, 0f, 96f, 96f);
		TextureRegion r1 = new TextureRegion(t, 608f, 0f, 96f, 96f);
		TextureRegion r2 = new TextureRegion(t, 704f, 0f, 96f, 96f);
		TextureRegion r3 = new TextureRegion(t, 800f, 0f, 96f, 96f);
		TextureRegion r4 = new TextureRegion(t, 896f, 0f, 96f, 96f);
		TextureRegion r5 = new TextureRegion(t, 0f, 96f, 96f, 96f);

		TextureRegion[] regions = {
				r0, r1, r2, r3, r4, r5
		};
		return new Animation(0.1f, regions);
	}

	@Override
	public TextureRegion getGlowImage ()
	{
		Texture t = this.atlas;
		return new TextureRegion(t, 960f, 96f, 64f, 64f);
	}

	/**
	 * Trail uses three 96-square regions at x 448, 544 and 640 on band y 512, directly after the
	 * back image.
	 */
	@Override
	public Animation getTrailFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 448f, 512f, 96f, 96f);
		TextureRegion r1 = new TextureRegion(t, 544f, 512f, 96f, 96f);
		TextureRegion r2 = new TextureRegion(t, 640f, 512f, 96f, 96f);

		TextureRegion[] regions = {
				r0, r1, r2,
		};
		return new Animation(0.1f, regions);
	}

	/**
	 * Spark uses the bottom two bands: eight 128 by 96 frames at y 800, then five 128-square
	 * frames at y 896, thirteen in total. Because the bands differ in height, the frames after the
	 * eighth are 32 pixels taller.
	 */
	@Override
	public Animation getSparkFrames ()
	{
		Texture t = this.atlas;
		TextureRegion r0 = new TextureRegion(t, 0f, 800f, 128f, 96f);
		TextureRegion r1 = new TextureRegion(t, 128f, 800f, 128f, 96f);
		TextureRegion r2 = new TextureRegion(t, 256f, 800f, 128f, 96f);
		TextureRegion r3 = new TextureRegion(t, 384f, 800f, 128f, 96f);

		TextureRegion r4 = new TextureRegion(t, 512f, 800f, 128f, 96f);
		TextureRegion r5 = new TextureRegion(t, 640f, 800f, 128f, 96f);
		TextureRegion r6 = new TextureRegion(t, 768f, 800f, 128f, 96f);
		TextureRegion r7 = new TextureRegion(t, 896f, 800f, 128f, 96f);

		TextureRegion r8 = new TextureRegion(t, 0f, 896f, 128f, 128f);
		TextureRegion r9 = new TextureRegion(t, 128f, 896f, 128f, 128f);
		TextureRegion r10 = new TextureRegion(t, 256f, 896f, 128f, 128f);
		TextureRegion r11 = new TextureRegion(t, 384f, 896f, 128f, 128f);

		TextureRegion r12 = new TextureRegion(t, 512f, 896f, 128f, 128f);

		TextureRegion[] regions = {
				r0, r1, r2, r3,
				r4, r5, r6, r7,
				r8, r9, r10, r11,
				r12
		};
		return new Animation(0.04f, regions);
	}

	/**
	 * Front, badge and cursor images return null, like the unsupported animations above.
	 */
	@Override
	public TextureRegion getFrontImage () { return null; }
	@Override
	public TextureRegion getBadgeImage () { return null; }
	@Override
	public TextureRegion getCursorImage () { return null; }
	/**
	 * The marker is the top-left 64 square of the atlas, which overlaps the upper part of the
	 * first death and portrait frame at (0, 0, 64, 96).
	 */
	@Override
	public TextureRegion getMarkerImage () { return new TextureRegion(atlas, 0f, 0f, 64f, 64f); }
}
