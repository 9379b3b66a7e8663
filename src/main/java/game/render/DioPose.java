/*
 * Supplies one character's sprites by cutting fixed pixel rectangles out of a single atlas
 * texture, which the constructor loads once. Each getter builds new TextureRegion objects on every
 * call, and wraps sequences in an Animation along with a per-sequence first argument, so a caller
 * that reuses frames should keep the returned object rather than call the getter again. Several
 * getters return null instead of a region or animation, and callers must check for this before
 * drawing. Every region points into the inherited atlas field, so the constructor must complete
 * before any getter is used.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class DioPose extends AssetProvider {

	/**
	 * Sets the two inherited fields that the getters and the superclass use: the activity becomes
	 * the updater, and the atlas is loaded from the asset named dio.png.
	 */
	public DioPose(GameActivity activity) {
		super(activity);
		updater = activity;
		// 9728 = GL_NEAREST texture filtering
		atlas = new Texture(activity, "dio.png", 9728);
	}

	@Override
	public Animation getWalkFrames() {
		// The array has sixteen slots but holds only eight distinct cells. The 96x96 cells run
		// along the row at y=384 from x=128 to x=800 in steps of 96, and that run of eight is
		// written twice, so one pass plays the strip two times.
		TextureRegion[] frames = new TextureRegion[16];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 128f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 224f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 320f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 416f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 512f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 608f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 704f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 800f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 128f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 224f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 320f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 416f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 512f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 608f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 704f, 384f, 96f, 96f);
		frames[f++] = new TextureRegion(atlas, 800f, 384f, 96f, 96f);
		return new Animation(0.06f, frames);
	}

	@Override
	public Animation getRunFrames() {
		// The first and last frames use the wide 96x64 cell at (864,64), which is also the first
		// dash frame, so the cycle begins and ends on the same pose. The thirteen frames between
		// them are 64x64 cells that step by 64 along y=320 from x=320 to x=960, then wrap to x=0
		// and x=64 on the y=384 row.
		TextureRegion[] frames = new TextureRegion[15];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 864f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 320f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 384f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 448f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 512f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 576f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 640f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 704f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 768f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 832f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 896f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 960f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 0f, 384f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 64f, 384f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 864f, 64f, 96f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getSwimFrames() {
		// Returns null in place of an animation, so any caller that selects this state has to skip
		// it or fall back to another animation.
		return null;
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	@Override
	public Animation getFallFrames() {
		// Uses three cells of a 2x2 block: x=896 and x=960 on y=384, then x=896 on the row below
		// at y=448.
		TextureRegion[] frames = new TextureRegion[3];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 896f, 384f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 960f, 384f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 896f, 448f, 64f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Texture getAtlas() {
		// Returns the shared atlas instance itself, which is the same object that every region
		// built here points into.
		return atlas;
	}

	@Override
	public Animation getLandFrames() {
		return null;
	}

	@Override
	public Animation getIdleFrames() {
		// Uses four 64x64 cells on the top row, from x=704 to x=896.
		TextureRegion[] frames = new TextureRegion[4];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 704f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 768f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 832f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 896f, 0f, 64f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getJumpFrames() {
		// Uses nine 96x64 cells that fill the y=64 row from x=0 to x=768. The next cell on that
		// row, at x=864, belongs to run and dash and is not part of this sequence.
		TextureRegion[] frames = new TextureRegion[9];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 0f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 96f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 288f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 384f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 480f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 576f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 672f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 768f, 64f, 96f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getDashFrames() {
		TextureRegion[] frames = new TextureRegion[4];
		int f = 0;
		// Starts on the (864,64) cell that also opens and closes the run cycle, then continues on
		// the y=128 row from x=0 in steps of 96.
		frames[f++] = new TextureRegion(atlas, 864f, 64f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 0f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 96f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 128f, 96f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getAttackFrames() {
		TextureRegion[] frames = new TextureRegion[6];
		int f = 0;
		// Picks up the y=128 row where dash stops, at 192+96=288, and takes six 96x64 cells up to
		// x=768.
		frames[f++] = new TextureRegion(atlas, 288f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 384f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 480f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 576f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 672f, 128f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 768f, 128f, 96f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getCrouchFrames() {
		TextureRegion[] frames = new TextureRegion[6];
		int f = 0;
		// Takes two 64x64 cells that finish the y=128 row at x=864 and x=928, where 768+96=864 is
		// the end of the attack strip. It then wraps to x=0 on y=192 for four more cells.
		frames[f++] = new TextureRegion(atlas, 864f, 128f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 928f, 128f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 0f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 64f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 128f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 192f, 64f, 64f);
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getBlockFrames() {
		TextureRegion[] frames = new TextureRegion[3];
		int f = 0;
		// The 0.08 passed here is twice the 0.04 that most sequences in this class use.
		frames[f++] = new TextureRegion(atlas, 0f, 256f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 96f, 256f, 96f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 256f, 96f, 64f);
		return new Animation(0.08f, frames);
	}

	@Override
	public Animation getDeathFrames() {
		TextureRegion[] frames = new TextureRegion[7];
		int f = 0;
		// Uses seven cells along the top row, from x=0 to x=384. getMarkerImage reuses the first
		// of these cells.
		frames[f++] = new TextureRegion(atlas, 0f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 64f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 128f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 256f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 320f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 384f, 0f, 64f, 64f);
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getSpecialFrames() {
		TextureRegion[] frames = new TextureRegion[2];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 896f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 960f, 192f, 64f, 64f);
		return new Animation(0.12f, frames);
	}

	@Override
	public TextureRegion getIconImage() {
		// Returns null, so any code that draws an icon must handle a missing region.
		return null;
	}

	@Override
	public TextureRegion getStandImage() {
		// The stand, pose, wide, side, shadow and back images are single 64x64 cells on the y=192
		// row, at x=256, 320, 384, 448, 512 and 576. The side cell at 448 lies between wide and
		// shadow in the atlas.
		return new TextureRegion(atlas, 256f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 320f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 384f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getTallImage() {
		return null;
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 512f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 448f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 576f, 192f, 64f, 64f);
	}

	@Override
	public Animation getPortraitFrames() {
		TextureRegion[] frames = new TextureRegion[7];
		int f = 0;
		// Builds the same cells with the same 0.1 value as getDeathFrames, but as a separate
		// array, so editing one method leaves the other unchanged.
		frames[f++] = new TextureRegion(atlas, 0f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 64f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 128f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 256f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 320f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 384f, 0f, 64f, 64f);
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getEffectFrames() {
		TextureRegion[] frames = new TextureRegion[4];
		int f = 0;
		// Continues the top row where the death strip ends, using x=448 to x=640.
		frames[f++] = new TextureRegion(atlas, 448f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 512f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 576f, 0f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 640f, 0f, 64f, 64f);
		return new Animation(0.1f, frames);
	}

	@Override
	public TextureRegion getGlowImage() {
		// Takes the cell at (960,448), which lies directly right of the last fall frame.
		return new TextureRegion(atlas, 960f, 448f, 64f, 64f);
	}

	@Override
	public Animation getTrailFrames() {
		TextureRegion[] frames = new TextureRegion[4];
		int f = 0;
		// Finishes the y=192 row after the back image at x=576, using x=640 to x=832.
		frames[f++] = new TextureRegion(atlas, 640f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 704f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 768f, 192f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 832f, 192f, 64f, 64f);
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSparkFrames() {
		// Starts at (288,256), just past the block cells (192+96=288), and steps by 64 to x=928,
		// which gives eleven cells. It then wraps to y=320 for x=0 to x=256, five more cells,
		// ending just before the run cycle's x=320 cell on that row.
		TextureRegion[] frames = new TextureRegion[16];
		int f = 0;
		frames[f++] = new TextureRegion(atlas, 288f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 352f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 416f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 480f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 544f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 608f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 672f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 736f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 800f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 864f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 928f, 256f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 0f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 128f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 192f, 320f, 64f, 64f);
		frames[f++] = new TextureRegion(atlas, 256f, 320f, 64f, 64f);
		return new Animation(0.04f, frames);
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
		// Returns the same top-left cell as the first death and portrait frame, as a new region
		// object on each call.
		return new TextureRegion(atlas, 0f, 0f, 64f, 64f);
	}

}
