/*
 * Builds every animation and still image for one character sprite sheet as rectangles cut from a
 * single texture loaded in the constructor. Each getter makes fresh TextureRegion objects and, for
 * animations, wraps them in a new Animation, so nothing is cached between calls. The callers
 * decide which getter to use and when. Several getters return null instead of a region or
 * animation, and some images are taken from regions that other getters also use.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Implements the AssetProvider getters for one sheet. The atlas and updater fields are not
 * declared here, so they come from the superclass.
 */
public class Level12 extends AssetProvider {

	/**
	 * The superclass constructor runs first, then the engine is stored as updater and the texture
	 * is loaded. Every getter reads atlas, so this assignment must happen before any of them is
	 * called.
	 */
	public Level12(GameActivity engine) {
		super(engine);
		updater = engine;
		// 9728 = GL_NEAREST filtering
		atlas = new Texture(engine, "luffy_2.png", 9728);
	}

	/**
	 * Returns the single Texture made in the constructor, the one that every region in this class
	 * points into.
	 */
	@Override
	public Texture getAtlas() {
		return atlas;
	}

	/**
	 * The TextureRegion arguments after the atlas are x, y, width and height, as the steps show: x
	 * moves by the cell width. Here that is 0, 96, 192, 288, 384 across the row at y 96, so five
	 * 96 by 96 cells sit side by side.
	 */
	@Override
	public Animation getIdleFrames() {
		TextureRegion idle_1 = new TextureRegion(atlas, 0f, 96f, 96f, 96f);
		TextureRegion idle_2 = new TextureRegion(atlas, 96f, 96f, 96f, 96f);
		TextureRegion idle_3 = new TextureRegion(atlas, 192f, 96f, 96f, 96f);
		TextureRegion idle_4 = new TextureRegion(atlas, 288f, 96f, 96f, 96f);
		TextureRegion idle_5 = new TextureRegion(atlas, 384f, 96f, 96f, 96f);
		return new Animation(0.04f, idle_1, idle_2, idle_3, idle_4, idle_5);
	}

	/**
	 * Thirty frames built from only a few distinct cells. The cells at x 768 and 864 on row 768
	 * alternate, then row 864 repeats runs of cells. A cell listed twice in a row, as walk_11 and
	 * walk_12 are, fills two slots in the sequence.
	 */
	@Override
	public Animation getWalkFrames() {
		TextureRegion walk_1 = new TextureRegion(atlas, 576f, 768f, 96f, 96f);
		TextureRegion walk_2 = new TextureRegion(atlas, 672f, 768f, 96f, 96f);
		TextureRegion walk_3 = new TextureRegion(atlas, 768f, 768f, 96f, 96f);
		TextureRegion walk_4 = new TextureRegion(atlas, 864f, 768f, 96f, 96f);
		TextureRegion walk_5 = new TextureRegion(atlas, 768f, 768f, 96f, 96f);
		TextureRegion walk_6 = new TextureRegion(atlas, 864f, 768f, 96f, 96f);
		TextureRegion walk_7 = new TextureRegion(atlas, 768f, 768f, 96f, 96f);
		TextureRegion walk_8 = new TextureRegion(atlas, 864f, 768f, 96f, 96f);
		TextureRegion walk_9 = new TextureRegion(atlas, 768f, 768f, 96f, 96f);
		TextureRegion walk_10 = new TextureRegion(atlas, 864f, 768f, 96f, 96f);
		TextureRegion walk_11 = new TextureRegion(atlas, 0f, 864f, 96f, 96f);
		TextureRegion walk_12 = new TextureRegion(atlas, 0f, 864f, 96f, 96f);
		TextureRegion walk_13 = new TextureRegion(atlas, 96f, 864f, 96f, 96f);
		TextureRegion walk_14 = new TextureRegion(atlas, 96f, 864f, 96f, 96f);
		TextureRegion walk_15 = new TextureRegion(atlas, 192f, 864f, 96f, 96f);
		TextureRegion walk_16 = new TextureRegion(atlas, 288f, 864f, 96f, 96f);
		TextureRegion walk_17 = new TextureRegion(atlas, 384f, 864f, 96f, 96f);
		TextureRegion walk_18 = new TextureRegion(atlas, 480f, 864f, 96f, 96f);
		TextureRegion walk_19 = new TextureRegion(atlas, 576f, 864f, 96f, 96f);
		// From here the run of x 288, 384, 480, 576 on row 864 repeats, until walk_28 to walk_30
		// move on to 672, 768 and 864.
		TextureRegion walk_20 = new TextureRegion(atlas, 288f, 864f, 96f, 96f);
		TextureRegion walk_21 = new TextureRegion(atlas, 384f, 864f, 96f, 96f);
		TextureRegion walk_22 = new TextureRegion(atlas, 480f, 864f, 96f, 96f);
		TextureRegion walk_23 = new TextureRegion(atlas, 576f, 864f, 96f, 96f);
		TextureRegion walk_24 = new TextureRegion(atlas, 288f, 864f, 96f, 96f);
		TextureRegion walk_25 = new TextureRegion(atlas, 384f, 864f, 96f, 96f);
		TextureRegion walk_26 = new TextureRegion(atlas, 480f, 864f, 96f, 96f);
		TextureRegion walk_27 = new TextureRegion(atlas, 576f, 864f, 96f, 96f);
		TextureRegion walk_28 = new TextureRegion(atlas, 672f, 864f, 96f, 96f);
		TextureRegion walk_29 = new TextureRegion(atlas, 768f, 864f, 96f, 96f);
		TextureRegion walk_30 = new TextureRegion(atlas, 864f, 864f, 96f, 96f);
		return new Animation(0.04f, walk_1, walk_2, walk_3, walk_4, walk_5,
				walk_6, walk_7, walk_8, walk_9, walk_10, walk_11, walk_12,
				walk_13, walk_14, walk_15, walk_16, walk_17, walk_18, walk_19,
				walk_20, walk_21, walk_22, walk_23, walk_24, walk_25, walk_26,
				walk_27, walk_28, walk_29, walk_30);
	}

	/**
	 * Run frames are taller than idle frames, 96 by 128, on the row at y 640.
	 */
	@Override
	public Animation getRunFrames() {
		TextureRegion run_1 = new TextureRegion(atlas, 0f, 640f, 96f, 128f);
		TextureRegion run_2 = new TextureRegion(atlas, 96f, 640f, 96f, 128f);
		TextureRegion run_3 = new TextureRegion(atlas, 192f, 640f, 96f, 128f);
		TextureRegion run_4 = new TextureRegion(atlas, 288f, 640f, 96f, 128f);
		TextureRegion run_5 = new TextureRegion(atlas, 384f, 640f, 96f, 128f);
		return new Animation(0.04f, run_1, run_2, run_3, run_4, run_5);
	}

	/**
	 * Mixes frame sizes. Five frames are 64 by 128 at y 192, and four are 128 by 96 at y 96. Code
	 * that draws the frames cannot assume one fixed size for every frame.
	 */
	@Override
	public Animation getJumpFrames() {
		TextureRegion jump_1 = new TextureRegion(atlas, 0f, 192f, 64f, 128f);
		TextureRegion jump_2 = new TextureRegion(atlas, 64f, 192f, 64f, 128f);
		TextureRegion jump_3 = new TextureRegion(atlas, 128f, 192f, 64f, 128f);
		TextureRegion jump_4 = new TextureRegion(atlas, 192f, 192f, 64f, 128f);
		TextureRegion jump_5 = new TextureRegion(atlas, 256f, 192f, 64f, 128f);
		// These wider cells start at x 480 and step by 128, so the last one spans x 864 to 992.
		TextureRegion jump_6 = new TextureRegion(atlas, 480f, 96f, 128f, 96f);
		TextureRegion jump_7 = new TextureRegion(atlas, 608f, 96f, 128f, 96f);
		TextureRegion jump_8 = new TextureRegion(atlas, 736f, 96f, 128f, 96f);
		TextureRegion jump_9 = new TextureRegion(atlas, 864f, 96f, 128f, 96f);
		return new Animation(0.04f, jump_1, jump_2, jump_3, jump_4, jump_5,
				jump_6, jump_7, jump_8, jump_9);
	}

	/**
	 * Continues the y 640 row after the run frames: run ends at 384 + 96 = 480, where fall starts.
	 */
	@Override
	public Animation getFallFrames() {
		TextureRegion fall_1 = new TextureRegion(atlas, 480f, 640f, 96f, 128f);
		TextureRegion fall_2 = new TextureRegion(atlas, 576f, 640f, 96f, 128f);
		TextureRegion fall_3 = new TextureRegion(atlas, 672f, 640f, 96f, 128f);
		TextureRegion fall_4 = new TextureRegion(atlas, 768f, 640f, 96f, 128f);
		return new Animation(0.04f, fall_1, fall_2, fall_3, fall_4);
	}

	/**
	 * The first two cells sit side by side at y 192. The third drops one 64-pixel row to y 256
	 * under the first, and so wraps the strip onto the next row.
	 */
	@Override
	public Animation getLandFrames() {
		TextureRegion land_1 = new TextureRegion(atlas, 832f, 192f, 96f, 64f);
		TextureRegion land_2 = new TextureRegion(atlas, 928f, 192f, 96f, 64f);
		TextureRegion land_3 = new TextureRegion(atlas, 832f, 256f, 96f, 64f);
		return new Animation(0.04f, land_1, land_2, land_3);
	}

	/**
	 * Four 128 by 64 cells on the bottom row at y 960, from x 480 up to 864 + 128 = 992.
	 */
	@Override
	public Animation getSwimFrames() {
		TextureRegion swim_1 = new TextureRegion(atlas, 480f, 960f, 128f, 64f);
		TextureRegion swim_2 = new TextureRegion(atlas, 608f, 960f, 128f, 64f);
		TextureRegion swim_3 = new TextureRegion(atlas, 736f, 960f, 128f, 64f);
		TextureRegion swim_4 = new TextureRegion(atlas, 864f, 960f, 128f, 64f);
		return new Animation(0.04f, swim_1, swim_2, swim_3, swim_4);
	}

	/**
	 * Eight distinct cells at y 320 from x 0 to 672. The cell at 672 is then listed four more
	 * times, so the last pose fills five of the twelve slots.
	 */
	@Override
	public Animation getDashFrames() {
		TextureRegion dash_1 = new TextureRegion(atlas, 0f, 320f, 96f, 96f);
		TextureRegion dash_2 = new TextureRegion(atlas, 96f, 320f, 96f, 96f);
		TextureRegion dash_3 = new TextureRegion(atlas, 192f, 320f, 96f, 96f);
		TextureRegion dash_4 = new TextureRegion(atlas, 288f, 320f, 96f, 96f);
		TextureRegion dash_5 = new TextureRegion(atlas, 384f, 320f, 96f, 96f);
		TextureRegion dash_6 = new TextureRegion(atlas, 480f, 320f, 96f, 96f);
		TextureRegion dash_7 = new TextureRegion(atlas, 576f, 320f, 96f, 96f);
		TextureRegion dash_8 = new TextureRegion(atlas, 672f, 320f, 96f, 96f);
		TextureRegion dash_9 = new TextureRegion(atlas, 672f, 320f, 96f, 96f);
		TextureRegion dash_10 = new TextureRegion(atlas, 672f, 320f, 96f, 96f);
		TextureRegion dash_11 = new TextureRegion(atlas, 672f, 320f, 96f, 96f);
		TextureRegion dash_12 = new TextureRegion(atlas, 672f, 320f, 96f, 96f);
		return new Animation(0.04f, dash_1, dash_2, dash_3, dash_4, dash_5,
				dash_6, dash_7, dash_8, dash_9, dash_10, dash_11, dash_12);
	}

	/**
	 * Always returns null, so callers must check for null before they use the result.
	 */
	@Override
	public Animation getHurtFrames() {
		return null;
	}

	/**
	 * Four 128 by 128 cells at y 192 from x 320, then six 128 by 96 cells on the row at y 416. The
	 * animation changes frame height partway through.
	 */
	@Override
	public Animation getAttackFrames() {
		TextureRegion attack_1 = new TextureRegion(atlas, 320f, 192f, 128f, 128f);
		TextureRegion attack_2 = new TextureRegion(atlas, 448f, 192f, 128f, 128f);
		TextureRegion attack_3 = new TextureRegion(atlas, 576f, 192f, 128f, 128f);
		TextureRegion attack_4 = new TextureRegion(atlas, 704f, 192f, 128f, 128f);
		TextureRegion attack_5 = new TextureRegion(atlas, 0f, 416f, 128f, 96f);
		TextureRegion attack_6 = new TextureRegion(atlas, 128f, 416f, 128f, 96f);
		TextureRegion attack_7 = new TextureRegion(atlas, 256f, 416f, 128f, 96f);
		TextureRegion attack_8 = new TextureRegion(atlas, 384f, 416f, 128f, 96f);
		TextureRegion attack_9 = new TextureRegion(atlas, 512f, 416f, 128f, 96f);
		TextureRegion attack_10 = new TextureRegion(atlas, 640f, 416f, 128f, 96f);
		return new Animation(0.04f, attack_1, attack_2, attack_3, attack_4,
				attack_5, attack_6, attack_7, attack_8, attack_9, attack_10);
	}

	/**
	 * The first four cells are 128 wide, at x 0 to 384. The next four are 96 wide, at 512, 608,
	 * 704 and 800, so the x step changes from 128 to 96 at the fifth frame.
	 */
	@Override
	public Animation getCrouchFrames() {
		TextureRegion crouch_1 = new TextureRegion(atlas, 0f, 512f, 128f, 128f);
		TextureRegion crouch_2 = new TextureRegion(atlas, 128f, 512f, 128f, 128f);
		TextureRegion crouch_3 = new TextureRegion(atlas, 256f, 512f, 128f, 128f);
		TextureRegion crouch_4 = new TextureRegion(atlas, 384f, 512f, 128f, 128f);
		TextureRegion crouch_5 = new TextureRegion(atlas, 512f, 512f, 96f, 128f);
		TextureRegion crouch_6 = new TextureRegion(atlas, 608f, 512f, 96f, 128f);
		TextureRegion crouch_7 = new TextureRegion(atlas, 704f, 512f, 96f, 128f);
		TextureRegion crouch_8 = new TextureRegion(atlas, 800f, 512f, 96f, 128f);
		return new Animation(0.04f, crouch_1, crouch_2, crouch_3, crouch_4,
				crouch_5, crouch_6, crouch_7, crouch_8);
	}

	/**
	 * Four 128 by 96 cells at y 768 from x 0. The leading value 0.16f is four times the 0.04f used
	 * by most other animations here.
	 */
	@Override
	public Animation getBlockFrames() {
		TextureRegion block_1 = new TextureRegion(atlas, 0f, 768f, 128f, 96f);
		TextureRegion block_2 = new TextureRegion(atlas, 128f, 768f, 128f, 96f);
		TextureRegion block_3 = new TextureRegion(atlas, 256f, 768f, 128f, 96f);
		TextureRegion block_4 = new TextureRegion(atlas, 384f, 768f, 128f, 96f);
		return new Animation(0.16f, block_1, block_2, block_3, block_4);
	}

	/**
	 * Uses the same four cells as getBlockFrames but lists them twice, as eight frames with 0.10f
	 * as the leading value.
	 */
	@Override
	public Animation getDeathFrames() {
		TextureRegion death_1 = new TextureRegion(atlas, 0f, 768f, 128f, 96f);
		TextureRegion death_2 = new TextureRegion(atlas, 128f, 768f, 128f, 96f);
		TextureRegion death_3 = new TextureRegion(atlas, 256f, 768f, 128f, 96f);
		TextureRegion death_4 = new TextureRegion(atlas, 384f, 768f, 128f, 96f);
		TextureRegion death_5 = new TextureRegion(atlas, 0f, 768f, 128f, 96f);
		TextureRegion death_6 = new TextureRegion(atlas, 128f, 768f, 128f, 96f);
		TextureRegion death_7 = new TextureRegion(atlas, 256f, 768f, 128f, 96f);
		TextureRegion death_8 = new TextureRegion(atlas, 384f, 768f, 128f, 96f);
		return new Animation(0.10f, death_1, death_2, death_3, death_4, death_5,
				death_6, death_7, death_8);
	}

	/**
	 * A single-frame animation, cut from the 64-wide cell just after the block cells, at x 512 on
	 * row 768.
	 */
	@Override
	public Animation getSpecialFrames() {
		TextureRegion special_1 = new TextureRegion(atlas, 512f, 768f, 64f, 96f);
		return new Animation(0.04f, special_1);
	}

	/**
	 * Five 96 by 96 cells along the top row, y 0. getIconImage cuts the same area as portrait_1.
	 */
	@Override
	public Animation getPortraitFrames() {
		TextureRegion portrait_1 = new TextureRegion(atlas, 0f, 0f, 96f, 96f);
		TextureRegion portrait_2 = new TextureRegion(atlas, 96f, 0f, 96f, 96f);
		TextureRegion portrait_3 = new TextureRegion(atlas, 192f, 0f, 96f, 96f);
		TextureRegion portrait_4 = new TextureRegion(atlas, 288f, 0f, 96f, 96f);
		TextureRegion portrait_5 = new TextureRegion(atlas, 384f, 0f, 96f, 96f);
		return new Animation(0.1f, portrait_1, portrait_2, portrait_3,
				portrait_4, portrait_5);
	}

	/**
	 * Eight 64 by 96 cells on the top row, starting at x 480 where the portrait cells end (384 +
	 * 96) and stepping by 64 up to 928.
	 */
	@Override
	public Animation getEffectFrames() {
		TextureRegion magic_1 = new TextureRegion(atlas, 480f, 0f, 64f, 96f);
		TextureRegion magic_2 = new TextureRegion(atlas, 544f, 0f, 64f, 96f);
		TextureRegion magic_3 = new TextureRegion(atlas, 608f, 0f, 64f, 96f);
		TextureRegion magic_4 = new TextureRegion(atlas, 672f, 0f, 64f, 96f);
		TextureRegion magic_5 = new TextureRegion(atlas, 736f, 0f, 64f, 96f);
		TextureRegion magic_6 = new TextureRegion(atlas, 800f, 0f, 64f, 96f);
		TextureRegion magic_7 = new TextureRegion(atlas, 864f, 0f, 64f, 96f);
		TextureRegion magic_8 = new TextureRegion(atlas, 928f, 0f, 64f, 96f);
		return new Animation(0.06f, magic_1, magic_2, magic_3, magic_4,
				magic_5, magic_6, magic_7, magic_8);
	}

	/**
	 * Two cells of different widths, 96 then 64, at y 416. The second starts at 864 + 96 = 960 and
	 * ends at 1024.
	 */
	@Override
	public Animation getTrailFrames() {
		TextureRegion trail_1 = new TextureRegion(atlas, 864f, 416f, 96f, 96f);
		TextureRegion trail_2 = new TextureRegion(atlas, 960f, 416f, 64f, 96f);
		return new Animation(0.12f, trail_1, trail_2);
	}

	/**
	 * Five cells at y 960, x 0 to 384, played twice, then the first cell once more, for eleven
	 * frames in all.
	 */
	@Override
	public Animation getSparkFrames() {
		TextureRegion spark_1 = new TextureRegion(atlas, 0f, 960f, 96f, 64f);
		TextureRegion spark_2 = new TextureRegion(atlas, 96f, 960f, 96f, 64f);
		TextureRegion spark_3 = new TextureRegion(atlas, 192f, 960f, 96f, 64f);
		TextureRegion spark_4 = new TextureRegion(atlas, 288f, 960f, 96f, 64f);
		TextureRegion spark_5 = new TextureRegion(atlas, 384f, 960f, 96f, 64f);
		TextureRegion spark_6 = new TextureRegion(atlas, 0f, 960f, 96f, 64f);
		TextureRegion spark_7 = new TextureRegion(atlas, 96f, 960f, 96f, 64f);
		TextureRegion spark_8 = new TextureRegion(atlas, 192f, 960f, 96f, 64f);
		TextureRegion spark_9 = new TextureRegion(atlas, 288f, 960f, 96f, 64f);
		TextureRegion spark_10 = new TextureRegion(atlas, 384f, 960f, 96f, 64f);
		TextureRegion spark_11 = new TextureRegion(atlas, 0f, 960f, 96f, 64f);
		return new Animation(0.04f, spark_1, spark_2, spark_3, spark_4,
				spark_5, spark_6, spark_7, spark_8, spark_9, spark_10,
				spark_11);
	}

	/**
	 * Delegates to getWideImage, so it gets the same rectangle as a new TextureRegion on each
	 * call.
	 */
	@Override
	public TextureRegion getBadgeImage() {
		return getWideImage();
	}

	/**
	 * A 64 by 96 cell on the y 320 row, just past the last dash cell, which ends at 672 + 96 =
	 * 768.
	 */
	@Override
	public TextureRegion getStandImage() {
		TextureRegion stand = new TextureRegion(atlas, 768f, 320f, 64f, 96f);
		return stand;
	}

	@Override
	public TextureRegion getPoseImage() {
		TextureRegion pose = new TextureRegion(atlas, 832f, 320f, 96f, 96f);
		return pose;
	}

	/**
	 * The 96 by 96 cell at x 928, y 320. getBadgeImage and getTallImage both return it as well.
	 */
	@Override
	public TextureRegion getWideImage() {
		TextureRegion wide = new TextureRegion(atlas, 928f, 320f, 96f, 96f);
		return wide;
	}

	@Override
	public TextureRegion getTallImage() {
		return getWideImage();
	}

	/**
	 * Returns null. getShadowImage, getMarkerImage and getCursorImage do the same, so callers must
	 * handle a missing image.
	 */
	@Override
	public TextureRegion getSideImage() {
		return null;
	}

	/**
	 * A 64 by 64 cell at x 928, y 256, below the land_2 cell at 928, 192.
	 */
	@Override
	public TextureRegion getFrontImage() {
		TextureRegion front = new TextureRegion(atlas, 928f, 256f, 64f, 64f);
		return front;
	}

	/**
	 * A 96 by 96 cell on row 416, just before the trail cells, which start at 768 + 96 = 864.
	 */
	@Override
	public TextureRegion getBackImage() {
		TextureRegion back = new TextureRegion(atlas, 768f, 416f, 96f, 96f);
		return back;
	}

	/**
	 * A 64 by 64 cell at x 864 on row 640, after the last fall cell, which ends at 768 + 96 = 864.
	 */
	@Override
	public TextureRegion getGlowImage() {
		TextureRegion glow = new TextureRegion(atlas, 864f, 640f, 64f, 64f);
		return glow;
	}

	@Override
	public TextureRegion getShadowImage() {
		return null;
	}

	@Override
	public TextureRegion getMarkerImage() {
		return null;
	}

	@Override
	public TextureRegion getCursorImage() {
		return null;
	}

	/**
	 * Cuts the same 0, 0, 96, 96 rectangle as the first portrait frame.
	 */
	@Override
	public TextureRegion getIconImage() {
		TextureRegion badge = new TextureRegion(atlas, 0f, 0f, 96f, 96f);
		return badge;
	}
}
