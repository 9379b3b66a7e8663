/*
 * Supplies one character's sprite set by cutting fixed rectangles out of a single texture loaded
 * in the constructor and returning them either as single TextureRegion images or as Animation
 * sequences. Every getter reads only the atlas field, so the constructor must run before any of
 * them; each call builds new region and Animation objects and nothing is cached between calls.
 * Frames of a sequence sit left to right in the texture, and some strips continue on the next row.
 * Four getters return null instead of art, so callers must check for it.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class ButtonLayoutScreen extends AssetProvider {

	public ButtonLayoutScreen(GameActivity context) {
		super(context);
		
		// Stores the activity in the inherited updater field alongside the atlas; no other method
		// here reads it.
		updater = context;
		
		// Every region built below points into this one texture, so replacing the file means every
		// coordinate in this class must match the new layout.
		atlas = new Texture(context, "aizen.png", 9728);
	}
	
	@Override
	public Animation getWalkFrames() {
		// Four 64-wide cells along the row at the second argument 320, with the first argument
		// stepping by the width: 192, 256, 320, 384.
		TextureRegion draw0 = new TextureRegion(atlas, 192f, 320f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 256f, 320f, 64f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 320f, 320f, 64f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 384f, 320f, 64f, 64f);
		
		// The same four cells again, so the cycle plays twice before the tail below.
		TextureRegion draw4 = new TextureRegion(atlas, 192f, 320f, 64f, 64f);
		TextureRegion draw5 = new TextureRegion(atlas, 256f, 320f, 64f, 64f);
		TextureRegion draw6 = new TextureRegion(atlas, 320f, 320f, 64f, 64f);
		TextureRegion draw7 = new TextureRegion(atlas, 384f, 320f, 64f, 64f);
		
		// Ends on the last two cells, giving the order 192,256,320,384,192,256,320,384,320,384
		// across the ten entries.
		TextureRegion draw8 = new TextureRegion(atlas, 320f, 320f, 64f, 64f);
		TextureRegion draw9 = new TextureRegion(atlas, 384f, 320f, 64f, 64f);

		return new Animation(.06f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6, draw7, draw8, draw9});
	}
	
	@Override
	public Animation getRunFrames() {
		// Run cells are 128 by 96 and fill two rows: three at row 320 (576, 704, 832), then two
		// more at row 416, which is 320 plus the height 96.
		TextureRegion draw0 = new TextureRegion(atlas, 576f, 320f, 128f, 96f);
		TextureRegion draw1 = new TextureRegion(atlas, 704f, 320f, 128f, 96f);
		TextureRegion draw2 = new TextureRegion(atlas, 832f, 320f, 128f, 96f);
		TextureRegion draw3 = new TextureRegion(atlas, 576f, 416f, 128f, 96f);
		TextureRegion draw4 = new TextureRegion(atlas, 704f, 416f, 128f, 96f);

		return new Animation(.06f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4});
	}
	
	@Override
	public Animation getFallFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 0f, 480f, 96f, 224f);
		TextureRegion draw1 = new TextureRegion(atlas, 96f, 480f, 96f, 224f);
		TextureRegion draw2 = new TextureRegion(atlas, 192f, 480f, 96f, 224f);
		TextureRegion draw3 = new TextureRegion(atlas, 288f, 480f, 96f, 224f);
		TextureRegion draw4 = new TextureRegion(atlas, 384f, 480f, 96f, 224f);
		
		// Both extra entries reuse the first cell at 0, so the sequence returns to its opening
		// frame and shows it twice before ending.
		TextureRegion draw5 = new TextureRegion(atlas, 0f, 480f, 96f, 224f);
		TextureRegion draw6 = new TextureRegion(atlas, 0f, 480f, 96f, 224f);

		return new Animation(.06f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6});
	}
	
	/**
	 * Returns null; a caller that plays whatever this yields has to handle the missing animation.
	 */
	@Override
	public Animation getLandFrames() {
		return null;
	}
	
	@Override
	public Animation getSwimFrames() {
		return null;
	}
	
	@Override
	public Animation getHurtFrames() {
		return null;
	}
	
	@Override
	public Texture getAtlas() {
		return atlas;
	}
	
	/**
	 * The first two cells finish the top row after the portrait and effect strips (768, 864); the
	 * rest continue from 0 on row 64 in 96-wide steps.
	 */
	@Override
	public Animation getIdleFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 768f, 0f, 96f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 864f, 0f, 96f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 0f, 64f, 96f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 96f, 64f, 96f, 64f);
		TextureRegion draw4 = new TextureRegion(atlas, 192f, 64f, 96f, 64f);
		TextureRegion draw5 = new TextureRegion(atlas, 288f, 64f, 96f, 64f);
		TextureRegion draw6 = new TextureRegion(atlas, 384f, 64f, 96f, 64f);
		
		return new Animation(.03f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6});
	}
	
	@Override
	public Animation getJumpFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 480f, 64f, 128f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 608f, 64f, 128f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 736f, 64f, 128f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 864f, 64f, 128f, 64f);
		// The strip runs past the right end of row 64 (480 to 864) and continues from 0 on row
		// 128.
		TextureRegion draw4 = new TextureRegion(atlas, 0f, 128f, 128f, 64f);
		TextureRegion draw5 = new TextureRegion(atlas, 128f, 128f, 128f, 64f);
		TextureRegion draw6 = new TextureRegion(atlas, 256f, 128f, 128f, 64f);
		
		return new Animation(.03f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6});
	}
	
	@Override
	public Animation getDashFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 384f, 128f, 128f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 512f, 128f, 128f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 640f, 128f, 128f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 768f, 128f, 128f, 64f);
		TextureRegion draw4 = new TextureRegion(atlas, 896f, 128f, 128f, 64f);
		// The sixth frame wraps to row 192; the fifth cell before it ends at 896 plus 128, or
		// 1024, the right-most edge used anywhere in this class.
		TextureRegion draw5 = new TextureRegion(atlas, 0f, 192f, 128f, 64f);
		
		return new Animation(.03f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5});
	}
	
	@Override
	public Animation getAttackFrames() {
		// The first frame is a 64-wide cell on row 256, the same one that opens the trail strip;
		// the other four are 96-wide cells on row 192.
		TextureRegion draw0 = new TextureRegion(atlas, 480f, 256f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 128f, 192f, 96f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 224f, 192f, 96f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 320f, 192f, 96f, 64f);
		TextureRegion draw4 = new TextureRegion(atlas, 416f, 192f, 96f, 64f);
		
		return new Animation(.03f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4});
	}
	
	@Override
	public Animation getCrouchFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 512f, 192f, 96f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 608f, 192f, 96f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 704f, 192f, 96f, 64f);
		// Jumps from 704 to 896, leaving out the cell at 800 on row 192 that getFrontImage
		// returns, then wraps to 0 on row 256.
		TextureRegion draw3 = new TextureRegion(atlas, 896f, 192f, 96f, 64f);
		TextureRegion draw4 = new TextureRegion(atlas, 0f, 256f, 96f, 64f);
		
		return new Animation(.03f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4});
	}
		
	/**
	 * Two cells and the largest first Animation argument among the combat sequences here (.1
	 * against .03 and .06).
	 */
	@Override
	public Animation getBlockFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 608f, 256f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 672f, 256f, 64f, 64f);
		
		return new Animation(.1f, new graphics.TextureRegion[] {draw0, draw1});
	}

	/**
	 * Nine 64 by 96 cells on row 384; that row's height ends at 480, where the fall strip begins.
	 */
	@Override
	public Animation getDeathFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 0f, 384f, 64f, 96f);
		TextureRegion draw1 = new TextureRegion(atlas, 64f, 384f, 64f, 96f);
		TextureRegion draw2 = new TextureRegion(atlas, 128f, 384f, 64f, 96f);
		TextureRegion draw3 = new TextureRegion(atlas, 192f, 384f, 64f, 96f);
		TextureRegion draw4 = new TextureRegion(atlas, 256f, 384f, 64f, 96f);
		TextureRegion draw5 = new TextureRegion(atlas, 320f, 384f, 64f, 96f);
		TextureRegion draw6 = new TextureRegion(atlas, 384f, 384f, 64f, 96f);
		TextureRegion draw7 = new TextureRegion(atlas, 448f, 384f, 64f, 96f);
		TextureRegion draw8 = new TextureRegion(atlas, 512f, 384f, 64f, 96f);
		
		return new Animation(.06f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6, draw7, draw8});
	}
	
	/**
	 * Takes the two cells on row 256 after the block pair (608, 672), continuing the same strip.
	 */
	@Override
	public Animation getSpecialFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 736f, 256f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 800f, 256f, 64f, 64f);
		
		return new Animation(.08f, new graphics.TextureRegion[] {draw0, draw1});
	}
	
	/**
	 * Delegates to getWideImage, so the icon and the wide image are always the same region.
	 */
	@Override
	public TextureRegion getIconImage() {
		return getWideImage();
	}
	
	/**
	 * The single images fill row 256 in 64-wide steps from 96 (stand, pose, wide, tall, shadow,
	 * back), right after the 96-wide crouch cell at 0.
	 */
	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 96f, 256f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 160f, 256f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 224f, 256f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getTallImage() {
		return new TextureRegion(atlas, 288f, 256f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 352f, 256f, 64f, 64f);
	}
	
	/**
	 * Uses the same coordinates as getTallImage, so side and tall show the same cell.
	 */
	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 288f, 256f, 64f, 64f);
	}
	
	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 416f, 256f, 64f, 64f);
	}
	
	/**
	 * A 96 by 64 cell on row 192, sitting in the gap the crouch strip leaves.
	 */
	@Override
	public TextureRegion getFrontImage() {
		return new TextureRegion(atlas, 800f, 192f, 96f, 64f);
	}
	
	/**
	 * A 128 by 96 cell placed at 480 on row 512, just right of the last fall cell, which ends at
	 * 384 plus 96.
	 */
	@Override
	public TextureRegion getBadgeImage() {
		return new TextureRegion(atlas, 480f, 512f, 128f, 96f);
	}
	
	/**
	 * Returns null, unlike the other single-image getters.
	 */
	@Override
	public TextureRegion getCursorImage() {
		return null;
	}
	
	@Override
	public TextureRegion getMarkerImage() {
		return new TextureRegion(atlas, 512f, 320f, 64f, 64f);
	}
	
	/**
	 * Opens the top row: cells 0 to 192, then the effect strip continues from 256 and the idle
	 * strip from 768.
	 */
	@Override
	public Animation getPortraitFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 0f, 0f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 64f, 0f, 64f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 128f, 0f, 64f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 192f, 0f, 64f, 64f);
		
		return new Animation(.1f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3});
	}
	
	@Override
	public Animation getEffectFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 256f, 0f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 320f, 0f, 64f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 384f, 0f, 64f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 448f, 0f, 64f, 64f);
		TextureRegion draw4 = new TextureRegion(atlas, 512f, 0f, 64f, 64f);
		TextureRegion draw5 = new TextureRegion(atlas, 576f, 0f, 64f, 64f);
		TextureRegion draw6 = new TextureRegion(atlas, 640f, 0f, 64f, 64f);
		TextureRegion draw7 = new TextureRegion(atlas, 704f, 0f, 64f, 64f);
		
		return new Animation(.1f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6, draw7});
	}
	
	/**
	 * Fills the cell between the last walk cell (ending at 448) and the marker at 512 on row 320,
	 * before the run strip starts at 576.
	 */
	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 448f, 320f, 64f, 64f);
	}
	
	/**
	 * The first cell is the one getAttackFrames also opens with; the second is the next 64-wide
	 * cell to its right.
	 */
	@Override
	public Animation getTrailFrames() {
		TextureRegion draw0 = new TextureRegion(atlas, 480f, 256f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 544f, 256f, 64f, 64f);
		
		return new Animation(.12f, new graphics.TextureRegion[] {draw0, draw1});
	}

	@Override
	public Animation getSparkFrames() {
		// Starts at the right end of row 256 (864, 928) and wraps to row 320 at 0.
		TextureRegion draw0 = new TextureRegion(atlas, 864f, 256f, 64f, 64f);
		TextureRegion draw1 = new TextureRegion(atlas, 928f, 256f, 64f, 64f);
		TextureRegion draw2 = new TextureRegion(atlas, 0f, 320f, 64f, 64f);
		TextureRegion draw3 = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		// This and the next four entries repeat the cell at 64, so that frame is held for six of
		// the ten entries before the final cell at 128.
		TextureRegion draw4 = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		TextureRegion draw5 = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		TextureRegion draw6 = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		TextureRegion draw7 = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		TextureRegion draw8 = new TextureRegion(atlas, 64f, 320f, 64f, 64f);
		TextureRegion draw9 = new TextureRegion(atlas, 128f, 320f, 64f, 64f);
		
		return new Animation(.06f, new graphics.TextureRegion[] {draw0, draw1, draw2, draw3, draw4, draw5, draw6, draw7, draw8, draw9});
	}

}
