/*
 * Supplies one character's sprite graphics by cutting fixed pixel rectangles out of a single atlas
 * texture that the constructor loads once. Every animation getter builds a TextureRegion array,
 * fills it left to right along a row of equal-sized cells, and wraps it in a new Animation, while
 * the image getters return one region. The atlas field must be set before any getter runs, since
 * every region is built against it. Nothing is cached, so every call allocates new objects.
 * Several getters return null instead of graphics.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class KempachiSheet extends AssetProvider {

	/**
	 * The act argument is passed to the superclass and is also stored in the inherited updater
	 * field, so both refer to the same activity.
	 */
	public KempachiSheet(GameActivity act) {
		super(act);
		updater = act;
		
		// Loads the whole sheet once, passing OpenGL's nearest-neighbour constant GL_NEAREST.
		// Every getter below reads this atlas, so they all depend on the constructor having
		// finished.
		atlas = new Texture(act, "kempachi.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public Animation getIdleFrames() {
		// Three 64 by 64 cells on the top row, where each x advances by the cell width: 768, then
		// 832, then 896.
		TextureRegion[] frames = new TextureRegion[3];
		
		frames[0] = new TextureRegion(atlas, 768.0f, 0.0f, 64.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 832.0f, 0.0f, 64.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 896.0f, 0.0f, 64.0f, 64.0f);
		
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getWalkFrames() {
		// Twelve 160 by 160 cells arranged as two rows of six. The x values run 0 to 800 in steps
		// of 160.
		TextureRegion[] frames = new TextureRegion[12];
		
		frames[0] = new TextureRegion(atlas, 0.0f, 576.0f, 160.0f, 160.0f);
		frames[1] = new TextureRegion(atlas, 160.0f, 576.0f, 160.0f, 160.0f);
		frames[2] = new TextureRegion(atlas, 320.0f, 576.0f, 160.0f, 160.0f);
		frames[3] = new TextureRegion(atlas, 480.0f, 576.0f, 160.0f, 160.0f);
		frames[4] = new TextureRegion(atlas, 640.0f, 576.0f, 160.0f, 160.0f);
		frames[5] = new TextureRegion(atlas, 800.0f, 576.0f, 160.0f, 160.0f);
		// Wraps to the second row, whose y is 576 + 160 = 736, and restarts x at 0.
		frames[6] = new TextureRegion(atlas, 0.0f, 736.0f, 160.0f, 160.0f);
		frames[7] = new TextureRegion(atlas, 160.0f, 736.0f, 160.0f, 160.0f);
		frames[8] = new TextureRegion(atlas, 320.0f, 736.0f, 160.0f, 160.0f);
		frames[9] = new TextureRegion(atlas, 480.0f, 736.0f, 160.0f, 160.0f);
		frames[10] = new TextureRegion(atlas, 640.0f, 736.0f, 160.0f, 160.0f);
		frames[11] = new TextureRegion(atlas, 800.0f, 736.0f, 160.0f, 160.0f);
		
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getJumpFrames() {
		// Six 96-wide, 64-tall cells on the y = 64 row, covering x from 0 up to 576.
		TextureRegion[] frames = new TextureRegion[6];
		
		frames[0] = new TextureRegion(atlas, 0.0f, 64.0f, 96.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 96.0f, 64.0f, 96.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 192.0f, 64.0f, 96.0f, 64.0f);
		frames[3] = new TextureRegion(atlas, 288.0f, 64.0f, 96.0f, 64.0f);
		frames[4] = new TextureRegion(atlas, 384.0f, 64.0f, 96.0f, 64.0f);
		frames[5] = new TextureRegion(atlas, 480.0f, 64.0f, 96.0f, 64.0f);
		
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getDashFrames() {
		TextureRegion[] frames = new TextureRegion[6];
		
		// Six 96 by 96 cells on the y = 256 row. The attack frames continue on this row at x =
		// 576.
		frames[0] = new TextureRegion(atlas, 0.0f, 256.0f, 96.0f, 96.0f);
		frames[1] = new TextureRegion(atlas, 96.0f, 256.0f, 96.0f, 96.0f);
		frames[2] = new TextureRegion(atlas, 192.0f, 256.0f, 96.0f, 96.0f);
		frames[3] = new TextureRegion(atlas, 288.0f, 256.0f, 96.0f, 96.0f);
		frames[4] = new TextureRegion(atlas, 384.0f, 256.0f, 96.0f, 96.0f);
		frames[5] = new TextureRegion(atlas, 480.0f, 256.0f, 96.0f, 96.0f);
		
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getAttackFrames() {
		TextureRegion[] frames = new TextureRegion[6];
		
		// Starts where the dash frames stop, at x = 576, and fills the row with cells at 576, 672,
		// 768 and 864.
		frames[0] = new TextureRegion(atlas, 576.0f, 256.0f, 96.0f, 96.0f);
		frames[1] = new TextureRegion(atlas, 672.0f, 256.0f, 96.0f, 96.0f);
		frames[2] = new TextureRegion(atlas, 768.0f, 256.0f, 96.0f, 96.0f);
		frames[3] = new TextureRegion(atlas, 864.0f, 256.0f, 96.0f, 96.0f);
		// The last two cells wrap to the next row at y = 256 + 96 = 352.
		frames[4] = new TextureRegion(atlas, 0.0f, 352.0f, 96.0f, 96.0f);
		frames[5] = new TextureRegion(atlas, 96.0f, 352.0f, 96.0f, 96.0f);
		
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getCrouchFrames() {
		TextureRegion[] frames = new TextureRegion[6];
		
		// Six 128 by 128 cells on the y = 448 row, from x 0 to 640.
		frames[0] = new TextureRegion(atlas, 0.0f, 448.0f, 128.0f, 128.0f);
		frames[1] = new TextureRegion(atlas, 128.0f, 448.0f, 128.0f, 128.0f);
		frames[2] = new TextureRegion(atlas, 256.0f, 448.0f, 128.0f, 128.0f);
		frames[3] = new TextureRegion(atlas, 384.0f, 448.0f, 128.0f, 128.0f);
		frames[4] = new TextureRegion(atlas, 512.0f, 448.0f, 128.0f, 128.0f);
		frames[5] = new TextureRegion(atlas, 640.0f, 448.0f, 128.0f, 128.0f);
		
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getBlockFrames() {
		TextureRegion[] frames = new TextureRegion[4];
		
		// These four cells are the same rectangles that getPortraitFrames uses, and the first of
		// them is also the one getMarkerImage returns.
		frames[0] = new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 64.0f, 0.0f, 64.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 128.0f, 0.0f, 64.0f, 64.0f);
		frames[3] = new TextureRegion(atlas, 192.0f, 0.0f, 64.0f, 64.0f);
		
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getSpecialFrames() {
		TextureRegion[] frames = new TextureRegion[2];
		
		// Two 64 by 64 cells at x 256 and 320 on the y = 128 row. The spark frames begin on that
		// row at x = 384.
		frames[0] = new TextureRegion(atlas, 256.0f, 128.0f, 64.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 320.0f, 128.0f, 64.0f, 64.0f);
		
		return new Animation(0.1f, frames);
	}

	@Override
	public TextureRegion getStandImage() {
		
		return new TextureRegion(atlas, 640.0f, 64.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getPoseImage() {
		
		return new TextureRegion(atlas, 704.0f, 64.0f, 64.0f, 64.0f);
	}

	@Override
	public Animation getFallFrames() {
		
		// Returns null, so a caller asking for fall frames gets no animation and must check for
		// null before using the result.
		return null;
	}

	@Override
	public Animation getLandFrames() {
		
		return null;
	}

	@Override
	public Animation getHurtFrames() {
		
		return null;
	}

	@Override
	public Animation getRunFrames() {
		
		return null;
	}

	@Override
	public Animation getDeathFrames() {
		// Three 96-wide, 64-tall cells on the y = 192 row, from x 384 to 576. The spark cells on
		// that row end at x = 384.
		TextureRegion[] frames = new TextureRegion[3];
		
		frames[0] = new TextureRegion(atlas, 384.0f, 192.0f, 96.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 480.0f, 192.0f, 96.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 576.0f, 192.0f, 96.0f, 64.0f);
		
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getPortraitFrames() {
		TextureRegion[] frames = new TextureRegion[4];
		
		// Builds the same four rectangles as getBlockFrames, but as separate TextureRegion
		// objects.
		frames[0] = new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 64.0f, 0.0f, 64.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 128.0f, 0.0f, 64.0f, 64.0f);
		frames[3] = new TextureRegion(atlas, 192.0f, 0.0f, 64.0f, 64.0f);
		
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getEffectFrames() {
		TextureRegion[] frames = new TextureRegion[8];
		
		// Eight 64 by 64 cells on the top row, from x 256 to 704. They stop just before the idle
		// cells at 768.
		frames[0] = new TextureRegion(atlas, 256.0f, 0.0f, 64.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 320.0f, 0.0f, 64.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 384.0f, 0.0f, 64.0f, 64.0f);
		frames[3] = new TextureRegion(atlas, 448.0f, 0.0f, 64.0f, 64.0f);
		frames[4] = new TextureRegion(atlas, 512.0f, 0.0f, 64.0f, 64.0f);
		frames[5] = new TextureRegion(atlas, 576.0f, 0.0f, 64.0f, 64.0f);
		frames[6] = new TextureRegion(atlas, 640.0f, 0.0f, 64.0f, 64.0f);
		frames[7] = new TextureRegion(atlas, 704.0f, 0.0f, 64.0f, 64.0f);
		
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getTrailFrames() {
		TextureRegion[] frames = new TextureRegion[4];
		
		// Four 64 by 64 cells at the start of the y = 128 row, ahead of the special cells at 256.
		frames[0] = new TextureRegion(atlas, 0.0f, 128.0f, 64.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 64.0f, 128.0f, 64.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 128.0f, 128.0f, 64.0f, 64.0f);
		frames[3] = new TextureRegion(atlas, 192.0f, 128.0f, 64.0f, 64.0f);
		
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getSwimFrames() {
		
		return null;
	}

	@Override
	public Animation getSparkFrames() {
		// Fourteen 128-wide, 64-tall frames. The first five run along y = 128 from x 384 to 896.
		TextureRegion[] frames = new TextureRegion[14];
		
		frames[0] = new TextureRegion(atlas, 384.0f, 128.0f, 128.0f, 64.0f);
		frames[1] = new TextureRegion(atlas, 512.0f, 128.0f, 128.0f, 64.0f);
		frames[2] = new TextureRegion(atlas, 640.0f, 128.0f, 128.0f, 64.0f);
		frames[3] = new TextureRegion(atlas, 768.0f, 128.0f, 128.0f, 64.0f);
		frames[4] = new TextureRegion(atlas, 896.0f, 128.0f, 128.0f, 64.0f);
		frames[5] = new TextureRegion(atlas, 0.0f, 192.0f, 128.0f, 64.0f);
		frames[6] = new TextureRegion(atlas, 128.0f, 192.0f, 128.0f, 64.0f);
		// Frames 5 to 12 alternate between the cells at x 0 and x 128 on the y = 192 row, four
		// times over. This repeats one pair of cells rather than adding new ones.
		frames[7] = new TextureRegion(atlas, 0.0f, 192.0f, 128.0f, 64.0f);
		frames[8] = new TextureRegion(atlas, 128.0f, 192.0f, 128.0f, 64.0f);
		frames[9] = new TextureRegion(atlas, 0.0f, 192.0f, 128.0f, 64.0f);
		frames[10] = new TextureRegion(atlas, 128.0f, 192.0f, 128.0f, 64.0f);
		frames[11] = new TextureRegion(atlas, 0.0f, 192.0f, 128.0f, 64.0f);
		frames[12] = new TextureRegion(atlas, 128.0f, 192.0f, 128.0f, 64.0f);
		// The final frame moves on to the next cell, at x = 256.
		frames[13] = new TextureRegion(atlas, 256.0f, 192.0f, 128.0f, 64.0f);
		
		return new Animation(0.05f, frames);
	}

	@Override
	public TextureRegion getIconImage() {
		
		// Delegates to getWideImage, so the icon is the 64 by 64 cell at (768, 64).
		return getWideImage();
	}

	@Override
	public TextureRegion getFrontImage() {
		
		// Returns null, so callers need a null check before drawing a front image.
		return null;
	}

	@Override
	public TextureRegion getSideImage() {
			
		// The side, shadow and back cells sit on the y = 64 row at x 832, 896 and 960, after the
		// stand, pose and wide cells at 640, 704 and 768.
		return new TextureRegion(atlas, 832.0f, 64.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getBackImage() {
		
		return new TextureRegion(atlas, 960.0f, 64.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getTallImage() {
		
		// Also delegates to getWideImage, so the tall and icon getters return the same rectangle.
		return getWideImage();
	}

	@Override
	public TextureRegion getWideImage() {
		
		return new TextureRegion(atlas, 768.0f, 64.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getShadowImage() {
		
		return new TextureRegion(atlas, 896.0f, 64.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getGlowImage() {
	
		// Uses the last 64-wide cell of the top row, at x = 960, just after the third idle frame
		// at 896.
		return new TextureRegion(atlas, 960.0f, 0.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getMarkerImage() {
		
		// Same rectangle as the first block and portrait frame, at the atlas origin.
		return new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getBadgeImage() {
		
		// Returns null, so callers must handle a missing badge image.
		return null;
	}

	@Override
	public TextureRegion getCursorImage() {
		
		return null;
	}

}
