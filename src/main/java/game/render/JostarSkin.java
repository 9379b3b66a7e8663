/*
 * Supplies the sprite frames and still images for one character skin, all cut from a single atlas
 * image that the constructor loads. Each animation getter builds a new Animation from a fixed list
 * of TextureRegion rectangles, given as x, y, width and height in atlas pixels. Each still getter
 * returns one such rectangle or reuses another getter. Several getters return null, so a caller
 * that draws the result has to handle null. The constructor must run first, because every getter
 * reads the atlas field it sets.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL11;

public class JostarSkin extends AssetProvider
{
	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------
	public JostarSkin(GameActivity activity)
	{
		// Java requires the super call first; updater and atlas are fields declared outside this
		// class, and they are set only after it returns.
		super(activity);
		updater = activity;
		// GL_NEAREST samples the single closest texel without blending, so scaled pixel-art edges
		// stay hard instead of blurring.
		atlas = new Texture(activity, "jostar.png", GL11.GL_NEAREST);
	}

	//--------------------------------------------------------------------------
	// Public Methods - Texture
	//--------------------------------------------------------------------------
	@Override
	public Texture getAtlas()
	{ return atlas; }

	//--------------------------------------------------------------------------
	// Public Methods - Animations
	//--------------------------------------------------------------------------
	@Override
	public Animation getPortraitFrames()
	{
		// Portrait uses the first four 64x64 cells of row 0, at x 0, 64, 128 and 192. The 0.12f
		// passed here is also used by block, death, special, effect and trail; every other
		// sequence passes 0.04f.
		return new Animation(0.12f, new TextureRegion[] {
			new TextureRegion(atlas, 0, 0, 64, 64),
			new TextureRegion(atlas, 64, 0, 64, 64),
			new TextureRegion(atlas, 128, 0, 64, 64),
			new TextureRegion(atlas, 192, 0, 64, 64)
		});
	}

	@Override
	public Animation getIdleFrames()
	{
		// Idle takes the last four 64-pixel cells of row 0: x runs from 768 to 960, so the last
		// frame ends at 1024.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 768, 0, 64, 64),
			new TextureRegion(atlas, 832, 0, 64, 64),
			new TextureRegion(atlas, 896, 0, 64, 64),
			new TextureRegion(atlas, 960, 0, 64, 64)
		});
	}
	
	@Override
	public Animation getWalkFrames()
	{
		// Walk uses 96x96 cells on row 352. Ten steps of 96, from x 0 to 864, end at x 960.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 0, 352, 96, 96),
			new TextureRegion(atlas, 96, 352, 96, 96),
			new TextureRegion(atlas, 192, 352, 96, 96),
			new TextureRegion(atlas, 288, 352, 96, 96),
			new TextureRegion(atlas, 384, 352, 96, 96),
			new TextureRegion(atlas, 480, 352, 96, 96),
			new TextureRegion(atlas, 576, 352, 96, 96),
			new TextureRegion(atlas, 672, 352, 96, 96),
			new TextureRegion(atlas, 768, 352, 96, 96),
			new TextureRegion(atlas, 864, 352, 96, 96),
		});		
	}

	/**
	 * Returns null, as do fall, swim, land and hurt; this skin defines no frames for these states.
	 */
	@Override
	public Animation getRunFrames()
	{ return null; }

	@Override
	public Animation getJumpFrames()
	{
		// Jump and dash share row 64. Jump takes x 0 to 192, dash continues from 256 to 448, and
		// attack starts at 512.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 0, 64, 64, 64),
			new TextureRegion(atlas, 64, 64, 64, 64),
			new TextureRegion(atlas, 128, 64, 64, 64),
			new TextureRegion(atlas, 192, 64, 64, 64)
		});
	}

	@Override
	public Animation getFallFrames()
	{ return null; }

	@Override
	public Animation getSwimFrames()
	{ return null; }

	@Override
	public Animation getDashFrames()
	{
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 256, 64, 64, 64),
			new TextureRegion(atlas, 320, 64, 64, 64),
			new TextureRegion(atlas, 384, 64, 64, 64),
			new TextureRegion(atlas, 448, 64, 64, 64)
		});
	}

	@Override
	public Animation getAttackFrames()
	{
		// Attack cells are 96 wide but only 64 tall, so the five frames span x 512 to 992.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 512, 64, 96, 64),
			new TextureRegion(atlas, 608, 64, 96, 64),
			new TextureRegion(atlas, 704, 64, 96, 64),
			new TextureRegion(atlas, 800, 64, 96, 64),
			new TextureRegion(atlas, 896, 64, 96, 64)
		});
	}

	@Override
	public Animation getCrouchFrames()
	{
		// Crouch uses five 96x96 cells on row 192, ending at x 480, which is where the block cells
		// begin.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 0, 192, 96, 96),
			new TextureRegion(atlas, 96, 192, 96, 96),
			new TextureRegion(atlas, 192, 192, 96, 96),
			new TextureRegion(atlas, 288, 192, 96, 96),
			new TextureRegion(atlas, 384, 192, 96, 96),
		});
	}

	@Override
	public Animation getLandFrames()
	{ return null; }
	
	@Override
	public Animation getBlockFrames()
	{
		// The first and last rectangles each appear twice, so the opening and closing block poses
		// each last two steps of this six-frame sequence.
		return new Animation(0.12f, new TextureRegion[] {
			new TextureRegion(atlas, 480, 192, 64, 96),
			new TextureRegion(atlas, 480, 192, 64, 96),
			new TextureRegion(atlas, 544, 192, 64, 96),
			new TextureRegion(atlas, 608, 192, 64, 96),
			new TextureRegion(atlas, 672, 192, 64, 96),
			new TextureRegion(atlas, 672, 192, 64, 96)
		});
	}

	@Override
	public Animation getHurtFrames()
	{ return null; }

	@Override
	public Animation getDeathFrames()
	{
		return new Animation(0.12f, new TextureRegion[] {
			new TextureRegion(atlas, 0, 448, 64, 64),
			new TextureRegion(atlas, 64, 448, 64, 64),
			new TextureRegion(atlas, 128, 448, 64, 64),
			new TextureRegion(atlas, 192, 448, 64, 64)
		});
	}

	@Override
	public Animation getSpecialFrames()
	{
		return new Animation(0.12f, new TextureRegion[] {
			new TextureRegion(atlas, 640, 128, 64, 64),
			new TextureRegion(atlas, 704, 128, 64, 64)
		});
	}

	@Override
	public Animation getEffectFrames()
	{
		return new Animation(0.12f, new TextureRegion[] {
			new TextureRegion(atlas, 256, 0, 64, 64),
			new TextureRegion(atlas, 320, 0, 64, 64),
			new TextureRegion(atlas, 384, 0, 64, 64),
			new TextureRegion(atlas, 448, 0, 64, 64),
			new TextureRegion(atlas, 512, 0, 64, 64),
			new TextureRegion(atlas, 576, 0, 64, 64),
			new TextureRegion(atlas, 640, 0, 64, 64),
			new TextureRegion(atlas, 704, 0, 64, 64)
		});
	}

	@Override
	public Animation getTrailFrames()
	{
		return new Animation(0.12f, new TextureRegion[] {
			new TextureRegion(atlas, 384, 128, 64, 64),
			new TextureRegion(atlas, 448, 128, 64, 64),
			new TextureRegion(atlas, 512, 128, 64, 64),
			new TextureRegion(atlas, 576, 128, 64, 64)
		});
	}

	@Override
	public Animation getSparkFrames()
	{
		// Spark uses nine 96x64 cells on row 288, from x 0 to 768, so the last one ends at 864.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 0, 288, 96, 64),
			new TextureRegion(atlas, 96, 288, 96, 64),
			new TextureRegion(atlas, 192, 288, 96, 64),
			new TextureRegion(atlas, 288, 288, 96, 64),
			new TextureRegion(atlas, 384, 288, 96, 64),
			new TextureRegion(atlas, 480, 288, 96, 64),
			new TextureRegion(atlas, 576, 288, 96, 64),
			new TextureRegion(atlas, 672, 288, 96, 64),
			new TextureRegion(atlas, 768, 288, 96, 64)
		});
	}

	//--------------------------------------------------------------------------
	// Public Methods - Stills
	//--------------------------------------------------------------------------
	@Override
	public TextureRegion getIconImage()
	{ return getWideImage(); }

	/**
	 * Same rectangle as the first portrait frame, but a separate object on each call.
	 */
	@Override
	public TextureRegion getMarkerImage()
	{ return new TextureRegion(atlas, 0, 0, 64, 64); }

	/**
	 * Returns null, as do front and cursor.
	 */
	@Override
	public TextureRegion getBadgeImage()
	{ return null; }

	@Override
	public TextureRegion getStandImage()
	{ return new TextureRegion(atlas, 0, 128, 64, 64); }

	@Override
	public TextureRegion getPoseImage()
	{ return new TextureRegion(atlas, 64, 128, 64, 64); }

	@Override
	public TextureRegion getWideImage()
	{ return new TextureRegion(atlas, 128, 128, 64, 64); }

	/**
	 * Returns the wide rectangle at (128, 128), as the icon getter does; each call still builds a
	 * new region.
	 */
	@Override
	public TextureRegion getTallImage()
	{ return getWideImage(); }

	@Override
	public TextureRegion getFrontImage()
	{ return null; }
	
	@Override
	public TextureRegion getSideImage()
	{ return new TextureRegion(atlas, 192, 128, 64, 64); }
	
	@Override
	public TextureRegion getBackImage()
	{ return new TextureRegion(atlas, 320, 128, 64, 64); }
	
	/**
	 * Row 128 holds the stills: stand at 0, pose 64, wide 128, side 192, shadow 256 and back 320.
	 * The trail frames (384 to 576) and special frames (640, 704) follow on the same row.
	 */
	@Override
	public TextureRegion getShadowImage()
	{ return new TextureRegion(atlas, 256, 128, 64, 64); }

	/**
	 * Glow sits on the death row, 448, at x 256, just after the fourth death frame at x 192.
	 */
	@Override
	public TextureRegion getGlowImage()
	{ return new TextureRegion(atlas, 256, 448, 64, 64); }

	@Override
	public TextureRegion getCursorImage()
	{ return null; }
}
