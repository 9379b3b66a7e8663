/*
 * Supplies one character's sprites by cutting fixed rectangles out of a single atlas texture that
 * the constructor loads. Each getter builds fresh TextureRegion objects from hard-coded
 * coordinates, and the animation getters wrap an ordered frame array in an Animation with its own
 * float timing value. Most frames are 64 by 64 cells on 64-pixel steps, while the fall, land and
 * death frames use wider cells. Several getters reuse the same rectangles, so editing one
 * coordinate can change more than one image.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * The Class StageTiles.
 */
public class StageTiles extends AssetProvider {
	/**
	 * Same activity reference that is passed to the superclass constructor.
	 */
	GameActivity activity;

	/**
	 * Instantiates a new stage tiles.
	 *
	 * @param activity_ the activity
	 */
	public StageTiles(GameActivity activity_) {
		// The superclass must be constructed first; atlas, which every getter reads, is not
		// declared here and is only assigned after this call.
		super(activity_);
		activity = activity_;
		// 9728 is GL_NEAREST filtering
		atlas = new Texture(activity_, "frieza_1.png", 9728);
	}

	@Override
	public TextureRegion getIconImage() {
		// Delegates to getWideImage, so the icon is the region at x 768, y 128; getTallImage does
		// the same.
		return getWideImage();

	}

	@Override
	public TextureRegion getMarkerImage() {
		// Each call allocates a new region object, as every getter here does, so repeated calls
		// never return the same instance.
		return new TextureRegion(atlas, 576f, 256f, 64f, 64f);
	}

	@Override
	public TextureRegion getCursorImage() {
		// Returns null instead of a region, so callers must check before drawing.
		return null;
	}

	@Override
	public Animation getPortraitFrames() {
		// Six cells along the top row, x from 0 to 320 in steps of 64 at y 0; the array order sets
		// the frame order.
		final TextureRegion[] frames = { new TextureRegion(atlas, 0f, 0f, 64f, 64f),
				new TextureRegion(atlas, 64f, 0f, 64f, 64f), new TextureRegion(atlas, 128f, 0f, 64f, 64f),
				new TextureRegion(atlas, 192f, 0f, 64f, 64f), new TextureRegion(atlas, 256f, 0f, 64f, 64f),
				new TextureRegion(atlas, 320f, 0f, 64f, 64f) };
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getIdleFrames() {
		// The sequence runs to x 960 on row y 0 and then wraps to x 0 and 64 on row y 64, so cells
		// are read left to right, row after row.
		final TextureRegion[] frames = { new TextureRegion(atlas, 640f, 0f, 64f, 64f),
				new TextureRegion(atlas, 704f, 0f, 64f, 64f), new TextureRegion(atlas, 768f, 0f, 64f, 64f),
				new TextureRegion(atlas, 832f, 0f, 64f, 64f), new TextureRegion(atlas, 896f, 0f, 64f, 64f),
				new TextureRegion(atlas, 960f, 0f, 64f, 64f), new TextureRegion(atlas, 0f, 64f, 64f, 64f),
				new TextureRegion(atlas, 64f, 64f, 64f, 64f) };
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getJumpFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 128f, 64f, 64f, 64f),
				new TextureRegion(atlas, 192f, 64f, 64f, 64f), new TextureRegion(atlas, 256f, 64f, 64f, 64f),
				new TextureRegion(atlas, 320f, 64f, 64f, 64f), new TextureRegion(atlas, 384f, 64f, 64f, 64f),
				new TextureRegion(atlas, 448f, 64f, 64f, 64f), new TextureRegion(atlas, 512f, 64f, 64f, 64f), };
		return new Animation(0.03f, frames);
	}

	@Override
	public Animation getDashFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 576f, 64f, 64f, 64f),
				new TextureRegion(atlas, 640f, 64f, 64f, 64f), new TextureRegion(atlas, 704f, 64f, 64f, 64f),
				new TextureRegion(atlas, 768f, 64f, 64f, 64f) };
		return new Animation(0.06f, frames);
	}

	@Override
	public Animation getCrouchFrames() {
		// Starts at x 256 on row y 128, right after the attack frames end at x 192 on that row.
		final TextureRegion[] frames = { new TextureRegion(atlas, 256f, 128f, 64f, 64f),
				new TextureRegion(atlas, 320f, 128f, 64f, 64f), new TextureRegion(atlas, 384f, 128f, 64f, 64f),
				new TextureRegion(atlas, 448f, 128f, 64f, 64f), new TextureRegion(atlas, 512f, 128f, 64f, 64f),
				new TextureRegion(atlas, 576f, 128f, 64f, 64f), };
		return new Animation(0.035f, frames);
	}

	@Override
	public Animation getWalkFrames() {
		// Same wrap as the idle frames: the first cell sits at x 960, y 192 and the rest continue
		// from x 0 on the y 256 row.
		final TextureRegion[] frames = { new TextureRegion(atlas, 960f, 192f, 64f, 64f),
				new TextureRegion(atlas, 0f, 256f, 64f, 64f), new TextureRegion(atlas, 64f, 256f, 64f, 64f),
				new TextureRegion(atlas, 128f, 256f, 64f, 64f), new TextureRegion(atlas, 192f, 256f, 64f, 64f) };
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getRunFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 256f, 256f, 64f, 64f),
				new TextureRegion(atlas, 320f, 256f, 64f, 64f), new TextureRegion(atlas, 384f, 256f, 64f, 64f),
				new TextureRegion(atlas, 448f, 256f, 64f, 64f), new TextureRegion(atlas, 512f, 256f, 64f, 64f) };
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getFallFrames() {
		// The first cell is 64 wide and the other five are 128 wide, so x advances by 128 after
		// the first 64: 64, 192, 320, 448, 576.
		final TextureRegion[] frames = { new TextureRegion(atlas, 0f, 320f, 64f, 64f),
				new TextureRegion(atlas, 64f, 320f, 128f, 64f), new TextureRegion(atlas, 192f, 320f, 128f, 64f),
				new TextureRegion(atlas, 320f, 320f, 128f, 64f), new TextureRegion(atlas, 448f, 320f, 128f, 64f),
				new TextureRegion(atlas, 576f, 320f, 128f, 64f) };
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getLandFrames() {
		// Reuses the last two fall cells, at x 448 and 576 on row y 320, rather than separate
		// rectangles.
		final TextureRegion[] frames = { new TextureRegion(atlas, 448f, 320f, 128f, 64f),
				new TextureRegion(atlas, 576f, 320f, 128f, 64f), };
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getSwimFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 704f, 256f, 64f, 64f),
				new TextureRegion(atlas, 768f, 256f, 64f, 64f), new TextureRegion(atlas, 832f, 256f, 64f, 64f),
				new TextureRegion(atlas, 896f, 256f, 64f, 64f) };
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getAttackFrames() {
		// Wraps from x 960 on row y 64 to x 0 on row y 128 and runs to x 192.
		final TextureRegion[] frames = { new TextureRegion(atlas, 832f, 64f, 64f, 64f),
				new TextureRegion(atlas, 896f, 64f, 64f, 64f), new TextureRegion(atlas, 960f, 64f, 64f, 64f),
				new TextureRegion(atlas, 0f, 128f, 64f, 64f), new TextureRegion(atlas, 64f, 128f, 64f, 64f),
				new TextureRegion(atlas, 128f, 128f, 64f, 64f), new TextureRegion(atlas, 192f, 128f, 64f, 64f), };
		return new Animation(0.03f, frames);
	}

	@Override
	public Animation getHurtFrames() {
		// Returns null, so callers must handle having no hurt animation.
		return null;
	}

	@Override
	public Animation getBlockFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 256f, 192f, 64f, 64f),
				new TextureRegion(atlas, 320f, 192f, 64f, 64f) };
		return new Animation(0.2f, frames);
	}

	@Override
	public Animation getSpecialFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 384f, 192f, 64f, 64f),
				new TextureRegion(atlas, 448f, 192f, 64f, 64f) };
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getDeathFrames() {
		// Twelve 128 by 96 cells: after the first six (x 0 to 640), entries seven to ten repeat x
		// 256 to 640, then x 768 and 896 finish the sequence, so the middle stretch plays twice.
		final TextureRegion[] frames = { new TextureRegion(atlas, 0f, 384f, 128f, 96f),
				new TextureRegion(atlas, 128f, 384f, 128f, 96f), new TextureRegion(atlas, 256f, 384f, 128f, 96f),
				new TextureRegion(atlas, 384f, 384f, 128f, 96f), new TextureRegion(atlas, 512f, 384f, 128f, 96f),
				new TextureRegion(atlas, 640f, 384f, 128f, 96f), new TextureRegion(atlas, 256f, 384f, 128f, 96f),
				new TextureRegion(atlas, 384f, 384f, 128f, 96f), new TextureRegion(atlas, 512f, 384f, 128f, 96f),
				new TextureRegion(atlas, 640f, 384f, 128f, 96f), new TextureRegion(atlas, 768f, 384f, 128f, 96f),
				new TextureRegion(atlas, 896f, 384f, 128f, 96f) };
		return new Animation(0.06f, frames);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 896f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 640f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 704f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 832f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getFrontImage() {
		// Same rectangle as the first swim frame, at x 704, y 256.
		return new TextureRegion(atlas, 704f, 256f, 64f, 64f);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 960f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getWideImage() {
		// Shared by getIconImage and getTallImage through delegation; moving this rectangle moves
		// all three.
		return new TextureRegion(atlas, 768f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getTallImage() {
		return getWideImage();
	}

	@Override
	public Animation getTrailFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 0f, 192f, 64f, 64f),
				new TextureRegion(atlas, 64f, 192f, 64f, 64f), new TextureRegion(atlas, 128f, 192f, 64f, 64f),
				new TextureRegion(atlas, 192f, 192f, 64f, 64f) };
		return new Animation(0.12f, frames);
	}

	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 640f, 256f, 64f, 64f);
	}

	@Override
	public Animation getEffectFrames() {
		// Uses the row y 0 cells from x 384 to 576, between the portrait cells and the first idle
		// cell at x 640.
		final TextureRegion[] frames = { new TextureRegion(atlas, 384f, 0f, 64f, 64f),
				new TextureRegion(atlas, 448f, 0f, 64f, 64f), new TextureRegion(atlas, 512f, 0f, 64f, 64f),
				new TextureRegion(atlas, 576f, 0f, 64f, 64f) };
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getSparkFrames() {
		final TextureRegion[] frames = { new TextureRegion(atlas, 576f, 192f, 64f, 64f),
				new TextureRegion(atlas, 640f, 192f, 64f, 64f), new TextureRegion(atlas, 704f, 192f, 64f, 64f),
				new TextureRegion(atlas, 768f, 192f, 64f, 64f), new TextureRegion(atlas, 832f, 192f, 64f, 64f),
				new TextureRegion(atlas, 896f, 192f, 64f, 64f) };
		return new Animation(0.1f, frames);
	}

	@Override
	public TextureRegion getBadgeImage() {
		// Unlike the square cells, a 128 by 32 strip at x 256, y 352.
		return new TextureRegion(atlas, 256f, 352f, 128f, 32f);
	}

	@Override
	public Texture getAtlas() {
		// Returns the same Texture instance that every region here is cut from.
		return atlas;
	}

}
