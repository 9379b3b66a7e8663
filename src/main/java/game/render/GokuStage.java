/*
 * Supplies one character's sprites, cut from a single texture that the constructor loads into the
 * inherited atlas field. Each getter builds TextureRegion objects over fixed rectangles of that
 * texture, either returning one region or wrapping an ordered list in an Animation together with a
 * float. Nothing is cached: every call allocates new regions and animations, and they all share
 * the one atlas. getIconImage, getTallImage and getHurtFrames return null, so code that uses this
 * provider must check for null before drawing those slots.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class GokuStage extends AssetProvider
{
	/**
	 * Both fields set here are inherited from AssetProvider; the same activity is passed to super,
	 * kept as updater, and used to load the texture. Every getter reads atlas, so regions can only
	 * be cut after this constructor has run.
	 */
	public GokuStage(GameActivity activity)
	{
		super(activity);
		updater = activity;
		// GL_NEAREST is the OpenGL nearest-neighbour filter constant, so scaled pixels are not
		// blended with their neighbours.
		atlas = new Texture(activity, "goku_3.png", GL10.GL_NEAREST);
	}

	/**
	 * Returns null rather than a region, so a caller asking for this slot gets nothing to draw.
	 */
	@Override
	public TextureRegion getIconImage()
	{
		return null;
	}

	/**
	 * The single-image getters from here on each cut one 64 by 64 rectangle from row 128 or row
	 * 320, and a new region is built on every call.
	 */
	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion(atlas, 640, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage()
	{
		return new TextureRegion(atlas, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion(atlas, 768, 128, 64, 64);
	}

	/**
	 * Returns null like getIconImage, so this slot has no image.
	 */
	@Override
	public TextureRegion getTallImage()
	{
		return null;
	}

	@Override
	public TextureRegion getShadowImage()
	{
		return new TextureRegion(atlas, 896, 128, 64, 64);
	}

	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion(atlas, 832, 128, 64, 64);
	}

	@Override
	public TextureRegion getBackImage()
	{
		return new TextureRegion(atlas, 960, 128, 64, 64);
	}

	/**
	 * In every frame list in this class, each region's first number steps up by the third number
	 * of the region before it, for example 0, 64, 128, 192 here with a width of 64.
	 */
	@Override
	public Animation getPortraitFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 0, 0, 64, 64),
			new TextureRegion(atlas, 64, 0, 64, 64),
			new TextureRegion(atlas, 128, 0, 64, 64),
			new TextureRegion(atlas, 192, 0, 64, 64)
		};

		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getEffectFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 256, 0, 64, 64),
			new TextureRegion(atlas, 320, 0, 64, 64),
			new TextureRegion(atlas, 384, 0, 64, 64),
			new TextureRegion(atlas, 448, 0, 64, 64)
		};

		return new Animation(0.1f, frames);
	}

	@Override
	public TextureRegion getGlowImage()
	{
		return new TextureRegion(atlas, 704, 320, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage()
	{
		return new TextureRegion(atlas, 448, 320, 64, 64);
	}

	@Override
	public TextureRegion getBadgeImage()
	{
		return new TextureRegion(atlas, 512, 320, 64, 64);
	}

	@Override
	public TextureRegion getCursorImage()
	{
		return new TextureRegion(atlas, 576, 320, 64, 64);
	}

	@Override
	public TextureRegion getMarkerImage()
	{
		return new TextureRegion(atlas, 640, 320, 64, 64);
	}

	@Override
	public Animation getTrailFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 0, 192, 64, 64),
			new TextureRegion(atlas, 64, 192, 64, 64),
			new TextureRegion(atlas, 128, 192, 64, 64),
			new TextureRegion(atlas, 192, 192, 64, 64),
			new TextureRegion(atlas, 256, 192, 64, 64),
			new TextureRegion(atlas, 320, 192, 64, 64)
		};

		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSparkFrames()
	{
		// The row wraps here: after the 128-wide region at 896 the list moves to 0 on row 256.
		// Across every list in this class, the first number plus the third never passes 1024 (960
		// plus 64, 896 plus 128, 928 plus 96).
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 640, 192, 64, 64),
			new TextureRegion(atlas, 704, 192, 64, 64),
			new TextureRegion(atlas, 768, 192, 64, 64),
			new TextureRegion(atlas, 832, 192, 64, 64),
			new TextureRegion(atlas, 896, 192, 128, 64),
			new TextureRegion(atlas, 0, 256, 128, 64),
			new TextureRegion(atlas, 128, 256, 128, 64),
			new TextureRegion(atlas, 256, 256, 128, 64),
			new TextureRegion(atlas, 384, 256, 64, 64),
			new TextureRegion(atlas, 448, 256, 64, 64)
		};

		// The first Animation argument is 0.04f here, smaller than the 0.1f used for the
		// four-frame lists above.
		return new Animation(0.04f, frames);
	}

	/**
	 * Returns the shared texture itself, not a copy built here, so a caller holds the same object
	 * that every region refers to.
	 */
	@Override
	public Texture getAtlas()
	{
		return atlas;
	}

	@Override
	public Animation getIdleFrames()
	{
		// The two 96-wide regions shift the later offsets: 704 plus 96 gives 800, and 800 plus 96
		// gives 896, where 64-wide frames resume.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 512, 0, 64, 64),
			new TextureRegion(atlas, 576, 0, 64, 64),
			new TextureRegion(atlas, 640, 0, 64, 64),
			new TextureRegion(atlas, 704, 0, 96, 64),
			new TextureRegion(atlas, 800, 0, 96, 64),
			new TextureRegion(atlas, 896, 0, 64, 64),
			new TextureRegion(atlas, 960, 0, 64, 64)
		};

		return new Animation(0.030f, frames);
	}

	@Override
	public Animation getJumpFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 0, 64, 64, 64),
			new TextureRegion(atlas, 64, 64, 64, 64),
			new TextureRegion(atlas, 128, 64, 64, 64),
			new TextureRegion(atlas, 192, 64, 64, 64)
		};

		return new Animation(0.030f, frames);
	}

	@Override
	public Animation getDashFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 256, 64, 64, 64),
			new TextureRegion(atlas, 320, 64, 64, 64),
			new TextureRegion(atlas, 384, 64, 64, 64),
			new TextureRegion(atlas, 448, 64, 64, 64),
			new TextureRegion(atlas, 512, 64, 64, 64)
		};

		return new Animation(0.030f, frames);
	}

	@Override
	public Animation getWalkFrames()
	{
		// The regions at 704 and 768 on row 256 each appear twice, so the list has 15 entries but
		// only 13 different rectangles, and each repeated image fills two places in the sequence.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 512, 256, 64, 64),
			new TextureRegion(atlas, 576, 256, 64, 64),
			new TextureRegion(atlas, 640, 256, 64, 64),
			new TextureRegion(atlas, 704, 256, 64, 64),
			new TextureRegion(atlas, 704, 256, 64, 64),
			new TextureRegion(atlas, 768, 256, 64, 64),
			new TextureRegion(atlas, 768, 256, 64, 64),
			new TextureRegion(atlas, 832, 256, 64, 64),
			new TextureRegion(atlas, 896, 256, 64, 64),
			new TextureRegion(atlas, 960, 256, 64, 64),
			new TextureRegion(atlas, 0, 320, 64, 64),
			new TextureRegion(atlas, 64, 320, 64, 64),
			new TextureRegion(atlas, 128, 320, 64, 64),
			new TextureRegion(atlas, 192, 320, 64, 64),
			new TextureRegion(atlas, 256, 320, 64, 64)
		};

		return new Animation(0.060f, frames);
	}

	@Override
	public Animation getRunFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 320, 320, 64, 64),
			new TextureRegion(atlas, 384, 320, 64, 64)
		};

		return new Animation(0.060f, frames);
	}

	@Override
	public Animation getAttackFrames()
	{
		// The two 96-wide frames at 832 and 928 end at 1024, so the last frame wraps to the start
		// of row 128.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 576, 64, 64, 64),
			new TextureRegion(atlas, 640, 64, 64, 64),
			new TextureRegion(atlas, 704, 64, 64, 64),
			new TextureRegion(atlas, 768, 64, 64, 64),
			new TextureRegion(atlas, 832, 64, 96, 64),
			new TextureRegion(atlas, 928, 64, 96, 64),
			new TextureRegion(atlas, 0, 128, 64, 64)
		};

		return new Animation(0.030f, frames);
	}

	@Override
	public Animation getCrouchFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 64, 128, 64, 64),
			new TextureRegion(atlas, 128, 128, 64, 64),
			new TextureRegion(atlas, 192, 128, 64, 64),
			new TextureRegion(atlas, 256, 128, 64, 64),
			new TextureRegion(atlas, 320, 128, 64, 64),
			new TextureRegion(atlas, 384, 128, 64, 64),
			new TextureRegion(atlas, 448, 128, 64, 64),
			new TextureRegion(atlas, 512, 128, 64, 64),
			new TextureRegion(atlas, 576, 128, 64, 64)
		};

		return new Animation(0.030f, frames);
	}

	@Override
	public Animation getBlockFrames()
	{
		// These same four 96 by 96 regions on row 480 appear twice in a row inside getDeathFrames,
		// and both use 0.080f as the first Animation argument.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 352, 480, 96, 96),
			new TextureRegion(atlas, 448, 480, 96, 96),
			new TextureRegion(atlas, 544, 480, 96, 96),
			new TextureRegion(atlas, 640, 480, 96, 96)
		};

		return new Animation(0.080f, frames);
	}

	@Override
	public Animation getFallFrames()
	{
		// The last region starts at row 576 and is 96 tall, unlike the eight 64-tall regions on
		// row 608 before it.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 0, 608, 64, 64),
			new TextureRegion(atlas, 64, 608, 64, 64),
			new TextureRegion(atlas, 128, 608, 64, 64),
			new TextureRegion(atlas, 192, 608, 64, 64),
			new TextureRegion(atlas, 256, 608, 64, 64),
			new TextureRegion(atlas, 320, 608, 64, 64),
			new TextureRegion(atlas, 384, 608, 64, 64),
			new TextureRegion(atlas, 448, 608, 64, 64),
			new TextureRegion(atlas, 512, 576, 64, 96)
		};

		return new Animation(0.060f, frames);
	}

	@Override
	public Animation getLandFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 576, 576, 64, 64),
			new TextureRegion(atlas, 672, 576, 64, 64),
			new TextureRegion(atlas, 768, 576, 64, 64)
		};

		return new Animation(0.040f, frames);
	}

	/**
	 * Returns null, so there is no hurt animation to play.
	 */
	@Override
	public Animation getHurtFrames()
	{
		return null;
	}

	@Override
	public Animation getDeathFrames()
	{
		// The list grows from 64 to 96 to 128 square regions, then returns to 96; regions from 352
		// to 640 on row 480 repeat the block frames twice, and the closing three are 64 wide and
		// 96 tall.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 768, 320, 64, 64),
			new TextureRegion(atlas, 832, 320, 64, 64),
			new TextureRegion(atlas, 896, 320, 64, 64),
			new TextureRegion(atlas, 960, 320, 64, 64),
			new TextureRegion(atlas, 0, 384, 96, 96),
			new TextureRegion(atlas, 96, 384, 96, 96),
			new TextureRegion(atlas, 192, 384, 96, 96),
			new TextureRegion(atlas, 288, 384, 96, 96),
			new TextureRegion(atlas, 384, 384, 96, 96),
			new TextureRegion(atlas, 480, 384, 96, 96),
			new TextureRegion(atlas, 576, 384, 96, 96),
			new TextureRegion(atlas, 672, 384, 96, 96),
			new TextureRegion(atlas, 768, 384, 96, 96),
			new TextureRegion(atlas, 864, 384, 96, 96),
			new TextureRegion(atlas, 0, 480, 96, 96),
			new TextureRegion(atlas, 96, 480, 128, 128),
			new TextureRegion(atlas, 224, 480, 128, 128),
			new TextureRegion(atlas, 352, 480, 96, 96),
			new TextureRegion(atlas, 448, 480, 96, 96),
			new TextureRegion(atlas, 544, 480, 96, 96),
			new TextureRegion(atlas, 640, 480, 96, 96),
			new TextureRegion(atlas, 352, 480, 96, 96),
			new TextureRegion(atlas, 448, 480, 96, 96),
			new TextureRegion(atlas, 544, 480, 96, 96),
			new TextureRegion(atlas, 640, 480, 96, 96),
			new TextureRegion(atlas, 736, 480, 96, 96),
			new TextureRegion(atlas, 832, 480, 64, 96),
			new TextureRegion(atlas, 896, 480, 64, 96),
			new TextureRegion(atlas, 960, 480, 64, 96)
		};

		return new Animation(0.080f, frames);
	}

	@Override
	public Animation getSpecialFrames()
	{
		// Only two frames, with 0.200f as the first Animation argument, the largest value in this
		// class.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 512, 192, 64, 64),
			new TextureRegion(atlas, 576, 192, 64, 64)
		};

		return new Animation(0.200f, frames);
	}

	@Override
	public Animation getSwimFrames()
	{
		// These regions are 32 wide but start 96 apart (640, 736, 832), so they are the one list
		// whose offsets do not step by the region width.
		TextureRegion[] frames =
		{
			new TextureRegion(atlas, 640, 576, 32, 64),
			new TextureRegion(atlas, 736, 576, 32, 64),
			new TextureRegion(atlas, 832, 576, 32, 64)
		};

		return new Animation(0.040f, frames);
	}
}
