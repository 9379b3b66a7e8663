/*
 * Supplies the sprite animations and still images for one character by cutting fixed rectangles
 * out of a single atlas texture loaded in the constructor. Every getter builds new TextureRegion
 * objects on each call. Animation getters wrap their frames in an Animation with a fixed float.
 * Nothing is cached, so a caller that wants to reuse frames must keep the returned object. All
 * regions share the one atlas field, which the constructor sets before any getter can run. The
 * four numbers after the atlas are x, y, width and height in atlas pixels, mostly on a 64-pixel
 * grid with some wider cells.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Fills in the AssetProvider getters with hard-coded rectangles. If the image file changes, every
 * rectangle below must be rechecked, because none of them are read from the texture itself.
 */
public class LevelLayout extends AssetProvider {

//	constructor

	public LevelLayout(GameActivity activity) {
		// The base constructor runs first with the activity. The same activity is then also stored
		// in updater, a field this class does not declare.
		super(activity);
		this.updater = activity;
		// 9728 = GL_NEAREST texture filter
		this.atlas = new Texture(activity, "naruto_4.png", 9728);
	}

//	frames and images

	@Override
	public Animation getWalkFrames() {
		// Each walk region is 64 by 64 on row 256, and x steps by the width, 64.
		TextureRegion region0 = new TextureRegion(atlas, 384, 256, 64, 64);
		TextureRegion region1 = new TextureRegion(atlas, 448, 256, 64, 64);
		TextureRegion region2 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region3 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region4 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region5 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region6 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region7 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region8 = new TextureRegion(atlas, 512, 256, 64, 64);
		TextureRegion region9 = new TextureRegion(atlas, 576, 256, 64, 64);
		TextureRegion region10 = new TextureRegion(atlas, 640, 256, 64, 64);
		TextureRegion region11 = new TextureRegion(atlas, 704, 256, 64, 64);
		TextureRegion region12 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region13 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region14 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region15 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region16 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region17 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region18 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region19 = new TextureRegion(atlas, 768, 256, 64, 64);
		TextureRegion region20 = new TextureRegion(atlas, 768, 256, 64, 64);

		// The 21 entries are the cells at x 384 and 448, then the cell at 512 seven times, then
		// 576, 640 and 704, then the cell at 768 nine times. The sequence therefore dwells on two
		// cells for most of its length.
		TextureRegion[] frames = new TextureRegion[] { region0, region1, region2, region3, region4, region5, region6, region7, region8, region9, region10, region11, region12, region13, region14, region15, region16, region17, region18, region19, region20 };

		// Each getter passes its own float, from 0.04 to 0.12, together with its frame array.
		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getRunFrames() {
		// These three cells end row 256 at x 832, 896 and 960. The sequence then continues at x 0
		// of row 320, so the seven run frames span two rows.
		TextureRegion start0 = new TextureRegion(atlas, 832, 256, 64, 64);
		TextureRegion start1 = new TextureRegion(atlas, 896, 256, 64, 64);
		TextureRegion start2 = new TextureRegion(atlas, 960, 256, 64, 64);

		TextureRegion run3 = new TextureRegion(atlas, 0, 320, 64, 64);
		TextureRegion run4 = new TextureRegion(atlas, 64, 320, 64, 64);
		TextureRegion run5 = new TextureRegion(atlas, 128, 320, 64, 64);
		TextureRegion run6 = new TextureRegion(atlas, 192, 320, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { start0, start1, start2, run3, run4, run5, run6 };

		Animation cycle = new Animation(0.12f, frames);

		return cycle;
	}

	@Override
	public Animation getFallFrames() {
		// Each fall frame is 128 wide, two grid columns, so the second starts at 256 + 128 = 384.
		TextureRegion rise0 = new TextureRegion(atlas, 256, 320, 128, 64);
		TextureRegion rise1 = new TextureRegion(atlas, 384, 320, 128, 64);

		TextureRegion[] frames = new TextureRegion[] { rise0, rise1 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getLandFrames() {
		// Landing cells are 96 wide, so x steps 512, 608, 704, 800.
		TextureRegion land0 = new TextureRegion(atlas, 512, 320, 96, 64);
		TextureRegion land1 = new TextureRegion(atlas, 608, 320, 96, 64);
		TextureRegion land2 = new TextureRegion(atlas, 704, 320, 96, 64);
		// The entries at index 3 and 4 reuse the cells at 608 and 704. The played order is 512,
		// 608, 704, 608, 704, 800.
		TextureRegion land3 = new TextureRegion(atlas, 608, 320, 96, 64);
		TextureRegion land4 = new TextureRegion(atlas, 704, 320, 96, 64);
		TextureRegion land5 = new TextureRegion(atlas, 800, 320, 96, 64);

		TextureRegion[] frames = new TextureRegion[] { land0, land1, land2, land3, land4, land5 };

		Animation cycle = new Animation(0.12f, frames);

		return cycle;
	}

	@Override
	public Animation getSwimFrames() {
		TextureRegion tread0 = new TextureRegion(atlas, 896, 320, 64, 64);
		TextureRegion tread1 = new TextureRegion(atlas, 960, 320, 64, 64);

		// The swirl cells are 96 by 96 on row 384, while the two tread cells before them are 64 by
		// 64. Frame size therefore changes partway through this one Animation.
		TextureRegion swirl0 = new TextureRegion(atlas, 0, 384, 96, 96);
		TextureRegion swirl1 = new TextureRegion(atlas, 96, 384, 96, 96);
		TextureRegion swirl2 = new TextureRegion(atlas, 192, 384, 96, 96);
		TextureRegion swirl3 = new TextureRegion(atlas, 288, 384, 96, 96);
		TextureRegion swirl4 = new TextureRegion(atlas, 384, 384, 96, 96);
		TextureRegion swirl5 = new TextureRegion(atlas, 480, 384, 96, 96);
		TextureRegion swirl6 = new TextureRegion(atlas, 576, 384, 96, 96);

		TextureRegion[] frames = new TextureRegion[] { tread0, tread1, swirl0, swirl1, swirl2, swirl3, swirl4, swirl5, swirl6 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getHurtFrames() {
		// Two 64-pixel cells on row 384, right after the last swirl cell, which ends at 576 + 96 =
		// 672.
		TextureRegion jolt0 = new TextureRegion(atlas, 672, 384, 64, 64);
		TextureRegion jolt1 = new TextureRegion(atlas, 736, 384, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { jolt0, jolt1 };

		Animation cycle = new Animation(0.10f, frames);

		return cycle;
	}

	@Override
	public Texture getAtlas() {
		// Returns the same Texture instance that every region here is cut from.
		return atlas;
	}

	@Override
	public Animation getIdleFrames() {
		// Four adjacent cells on row 0, from x 640 to 832.
		TextureRegion breathe0 = new TextureRegion(atlas, 640, 0, 64, 64);
		TextureRegion breathe1 = new TextureRegion(atlas, 704, 0, 64, 64);
		TextureRegion breathe2 = new TextureRegion(atlas, 768, 0, 64, 64);
		TextureRegion breathe3 = new TextureRegion(atlas, 832, 0, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { breathe0, breathe1, breathe2, breathe3 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getJumpFrames() {
		// The jump sequence runs past x 960 on row 0 and wraps to x 0 of row 64.
		TextureRegion launch0 = new TextureRegion(atlas, 896, 0, 64, 64);
		TextureRegion launch1 = new TextureRegion(atlas, 960, 0, 64, 64);
		TextureRegion launch2 = new TextureRegion(atlas, 0, 64, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { launch0, launch1, launch2 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getDashFrames() {
		// Dash cells are 96 wide, so x goes 64, 160, 256, 352, 448 and the last cell ends at 544.
		TextureRegion dash0 = new TextureRegion(atlas, 64, 64, 96, 64);
		TextureRegion dash1 = new TextureRegion(atlas, 160, 64, 96, 64);
		TextureRegion dash2 = new TextureRegion(atlas, 256, 64, 96, 64);
		TextureRegion dash3 = new TextureRegion(atlas, 352, 64, 96, 64);
		TextureRegion dash4 = new TextureRegion(atlas, 448, 64, 96, 64);

		TextureRegion[] frames = new TextureRegion[] { dash0, dash1, dash2, dash3, dash4 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getAttackFrames() {
		// Attack cells are 224 wide and start where the dash ends. Worked: 544 + 224 = 768 and 768
		// + 224 = 992, then the sequence moves to x 0 and 224 of row 128.
		TextureRegion tumble0 = new TextureRegion(atlas, 544, 64, 224, 64);
		TextureRegion tumble1 = new TextureRegion(atlas, 768, 64, 224, 64);
		TextureRegion tumble2 = new TextureRegion(atlas, 0, 128, 224, 64);
		TextureRegion tumble3 = new TextureRegion(atlas, 224, 128, 224, 64);

		TextureRegion[] frames = new TextureRegion[] { tumble0, tumble1, tumble2, tumble3 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getCrouchFrames() {
		// The played order is 448, 512, 576, 512, 576, 640, so the middle pair repeats before the
		// final cell.
		TextureRegion crouch0 = new TextureRegion(atlas, 448, 128, 64, 64);
		TextureRegion crouch1 = new TextureRegion(atlas, 512, 128, 64, 64);
		TextureRegion crouch2 = new TextureRegion(atlas, 576, 128, 64, 64);
		TextureRegion crouch3 = new TextureRegion(atlas, 512, 128, 64, 64);
		TextureRegion crouch4 = new TextureRegion(atlas, 576, 128, 64, 64);
		TextureRegion crouch5 = new TextureRegion(atlas, 640, 128, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { crouch0, crouch1, crouch2, crouch3, crouch4, crouch5 };

		Animation cycle = new Animation(0.04f, frames);

		return cycle;
	}

	@Override
	public Animation getBlockFrames() {
		TextureRegion block0 = new TextureRegion(atlas, 320, 192, 64, 64);
		TextureRegion block1 = new TextureRegion(atlas, 384, 192, 64, 64);
		TextureRegion block2 = new TextureRegion(atlas, 448, 192, 64, 64);
		TextureRegion block3 = new TextureRegion(atlas, 512, 192, 64, 64);
		// The same cell as the entry before it, so the last block pose appears in two consecutive
		// entries.
		TextureRegion block4 = new TextureRegion(atlas, 512, 192, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { block0, block1, block2, block3, block4 };

		Animation cycle = new Animation(0.10f, frames);

		return cycle;
	}

	@Override
	public Animation getDeathFrames() {
		// The first three cells are on row 384 and the fourth is on row 448.
		TextureRegion death0 = new TextureRegion(atlas, 800, 384, 64, 64);
		TextureRegion death1 = new TextureRegion(atlas, 864, 384, 64, 64);
		TextureRegion death2 = new TextureRegion(atlas, 928, 384, 64, 64);
		TextureRegion death3 = new TextureRegion(atlas, 672, 448, 64, 64);
		// The last two death frames are the same rectangles, (0,0) and (64,0), as the first two
		// portrait frames.
		TextureRegion death4 = new TextureRegion(atlas, 0, 0, 64, 64);
		TextureRegion death5 = new TextureRegion(atlas, 64, 0, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { death0, death1, death2, death3, death4, death5 };

		Animation cycle = new Animation(0.08f, frames);

		return cycle;
	}

	@Override
	public Animation getSpecialFrames() {
		// Two 64-pixel cells on row 192, between the trail cells and the block cells.
		TextureRegion spell0 = new TextureRegion(atlas, 192, 192, 64, 64);
		TextureRegion spell1 = new TextureRegion(atlas, 256, 192, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { spell0, spell1 };

		Animation cycle = new Animation(0.06f, frames);

		return cycle;
	}

	@Override
	public TextureRegion getIconImage() {
		// Delegates to getWideImage, so the icon, wide and tall images all show the cell at x 832
		// on row 128. Each call still returns a separate region object.
		return getWideImage();
	}

	@Override
	public TextureRegion getStandImage() {
		// The single still images sit on row 128 at x 704 (stand), 768 (pose), 832 (wide), 896
		// (side) and 960 (shadow), with the back image at x 0 of row 192.
		TextureRegion stand = new TextureRegion(atlas, 704, 128, 64, 64);

		return stand;
	}

	@Override
	public TextureRegion getPoseImage() {
		TextureRegion pose = new TextureRegion(atlas, 768, 128, 64, 64);

		return pose;
	}

	@Override
	public TextureRegion getWideImage() {
		TextureRegion wide = new TextureRegion(atlas, 832, 128, 64, 64);

		return wide;
	}

	@Override
	public TextureRegion getTallImage() {
		// Same delegation as getIconImage, so this returns the wide cell as well.
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage() {
		TextureRegion shadow = new TextureRegion(atlas, 960, 128, 64, 64);

		return shadow;
	}

	@Override
	public TextureRegion getSideImage() {
		TextureRegion side = new TextureRegion(atlas, 896, 128, 64, 64);

		return side;
	}

	@Override
	public TextureRegion getBackImage() {
		TextureRegion back = new TextureRegion(atlas, 0, 192, 64, 64);

		return back;
	}

	@Override
	public Animation getPortraitFrames() {
		// Four cells on row 0 from x 0 to 192. Death reuses the first two of them.
		TextureRegion face0 = new TextureRegion(atlas, 0, 0, 64, 64);
		TextureRegion face1 = new TextureRegion(atlas, 64, 0, 64, 64);
		TextureRegion face2 = new TextureRegion(atlas, 128, 0, 64, 64);
		TextureRegion face3 = new TextureRegion(atlas, 192, 0, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { face0, face1, face2, face3 };

		Animation cycle = new Animation(0.10f, frames);

		return cycle;
	}

	@Override
	public Animation getEffectFrames() {
		// Six cells continuing along row 0 from x 256 to 576. Portrait, effect and idle frames
		// together fill row 0 from x 0 up to 896.
		TextureRegion burst0 = new TextureRegion(atlas, 256, 0, 64, 64);
		TextureRegion burst1 = new TextureRegion(atlas, 320, 0, 64, 64);
		TextureRegion burst2 = new TextureRegion(atlas, 384, 0, 64, 64);
		TextureRegion burst3 = new TextureRegion(atlas, 448, 0, 64, 64);
		TextureRegion burst4 = new TextureRegion(atlas, 512, 0, 64, 64);
		TextureRegion burst5 = new TextureRegion(atlas, 576, 0, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { burst0, burst1, burst2, burst3, burst4, burst5 };

		Animation cycle = new Animation(0.08f, frames);

		return cycle;
	}

	@Override
	public TextureRegion getGlowImage() {
		// A single 64-pixel cell on row 448, right after the fourth death frame at x 672.
		TextureRegion glow = new TextureRegion(atlas, 736, 448, 64, 64);

		return glow;
	}

	@Override
	public Animation getTrailFrames() {
		// Two cells on row 192 at x 64 and 128, just after the back image at x 0.
		TextureRegion trail0 = new TextureRegion(atlas, 64, 192, 64, 64);
		TextureRegion trail1 = new TextureRegion(atlas, 128, 192, 64, 64);

		TextureRegion[] frames = new TextureRegion[] { trail0, trail1 };

		Animation cycle = new Animation(0.12f, frames);

		return cycle;
	}

	@Override
	public Animation getSparkFrames() {
		// Spark cells are 128 wide. x steps 576, 704, 832 on row 192, then wraps to 0, 128, 256 on
		// row 256.
		TextureRegion scale0 = new TextureRegion(atlas, 576, 192, 128, 64);
		TextureRegion scale1 = new TextureRegion(atlas, 704, 192, 128, 64);
		TextureRegion scale2 = new TextureRegion(atlas, 832, 192, 128, 64);
		TextureRegion scale3 = new TextureRegion(atlas, 0, 256, 128, 64);
		TextureRegion scale4 = new TextureRegion(atlas, 128, 256, 128, 64);
		// This entry and the next two share the cell at x 256 of row 256. The eight entries
		// therefore show five distinct cells, the last of them three times over.
		TextureRegion scale5 = new TextureRegion(atlas, 256, 256, 128, 64);
		TextureRegion scale6 = new TextureRegion(atlas, 256, 256, 128, 64);
		TextureRegion scale7 = new TextureRegion(atlas, 256, 256, 128, 64);

		TextureRegion[] frames = new TextureRegion[] { scale0, scale1, scale2, scale3, scale4, scale5, scale6, scale7 };

		Animation cycle = new Animation(0.08f, frames);

		return cycle;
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
	public TextureRegion getMarkerImage() {
		// Unlike the other regions, this one is 96 tall from (0,0). It covers the first portrait
		// cell and reaches into row 64, where the third jump frame starts.
		TextureRegion marker = new TextureRegion(atlas, 0, 0, 64, 96);

		return marker;
	}

}
