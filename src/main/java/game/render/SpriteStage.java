/*
 * Supplies one character's sprites by cutting fixed pixel rectangles out of a single texture. The
 * constructor loads that texture once and keeps it in a field that the region getters read, so it
 * must run before any getter. Each getter builds new TextureRegion objects, and the animation
 * getters wrap them in a new Animation with a fixed first argument, so repeated calls return
 * distinct objects over the same pixels. Several getters return null or reuse another getter's
 * rectangle instead of having their own pixels.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SpriteStage extends AssetProvider
{
	/**
	 * The shared atlas behind every region built below; it is set only in the constructor and is
	 * also handed out as-is by getAtlas.
	 */
	Texture texture;
	public SpriteStage(GameActivity activity)
	{
		super(activity);
		// updater is inherited from AssetProvider; the activity is stored there after the
		// superclass constructor has already received the same activity.
		updater = activity;

		// 9728 = GL_NEAREST texture filtering
		texture = new Texture(activity, "seiya.png", 9728);
	}

	@Override
	public Animation getPortraitFrames()
	{
		// Four 64x64 cells taken left to right along the top row at x = 0, 64, 128 and 192, played
		// with 1F / 10, which is 0.1, as the Animation's first argument.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 0, 0, 64, 64),
			new TextureRegion(texture, 64, 0, 64, 64),
			new TextureRegion(texture, 128, 0, 64, 64),
			new TextureRegion(texture, 192, 0, 64, 64)
		};

		return new Animation(1F / 10, frames);
	}

	@Override
	public Animation getEffectFrames()
	{
		// Continues the top row where the portrait frames stop: eight cells from x = 256 to x =
		// 704 in 64-pixel steps.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 256, 0, 64, 64),
			new TextureRegion(texture, 320, 0, 64, 64),
			new TextureRegion(texture, 384, 0, 64, 64),
			new TextureRegion(texture, 448, 0, 64, 64),
			new TextureRegion(texture, 512, 0, 64, 64),
			new TextureRegion(texture, 576, 0, 64, 64),
			new TextureRegion(texture, 640, 0, 64, 64),
			new TextureRegion(texture, 704, 0, 64, 64),
		};

		return new Animation(1F / 10, frames);
	}

	@Override
	public TextureRegion getGlowImage()
	{
		return new TextureRegion(texture, 960, 192, 64, 64);
	}

	@Override
	public TextureRegion getIconImage()
	{
		// Shares getWideImage's cell at (224, 256), as getTallImage does, so changing that
		// rectangle changes all three images.
		return getWideImage();
	}

	@Override
	public TextureRegion getBackImage()
	{
		return new TextureRegion(texture, 416, 256, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage()
	{
		// Returns null, as getBadgeImage and getCursorImage do, so callers need a null check
		// before drawing any of these.
		return null;
	}

	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion(texture, 288, 256, 64, 64);
	}

	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion(texture, 224, 256, 64, 64);
	}

	@Override
	public TextureRegion getTallImage()
	{
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage()
	{
		return new TextureRegion(texture, 352, 256, 64, 64);
	}

	@Override
	public TextureRegion getMarkerImage()
	{
		// Uses the same rectangle at (0, 0) as the first portrait frame.
		return new TextureRegion(texture, 0, 0, 64, 64);
	}

	@Override
	public TextureRegion getBadgeImage()
	{
		return null;
	}

	@Override
	public TextureRegion getCursorImage()
	{
		return null;
	}

	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion(texture, 96, 256, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage()
	{
		return new TextureRegion(texture, 160, 256, 64, 64);
	}

	@Override
	public Texture getAtlas()
	{
		return texture;
	}

	@Override
	public Animation getIdleFrames()
	{
		// The last cell wraps from the end of the top row (x = 960) to the start of the second row
		// (x = 0, y = 64); 1F / 20 is 0.05, half the portrait value.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 768, 0, 64, 64),
			new TextureRegion(texture, 832, 0, 64, 64),
			new TextureRegion(texture, 896, 0, 64, 64),
			new TextureRegion(texture, 960, 0, 64, 64),
			new TextureRegion(texture, 0, 64, 64, 64),
		};

		return new Animation(1F / 20, frames);
	}

	@Override
	public Animation getWalkFrames()
	{
		// The 96-wide frames sit back to back, so 544 + 96 = 640 starts the next one. The first
		// pair is listed twice, and the cell at (352, 320) appears six times in a row, which holds
		// that image for six steps. The cells from x = 96 to 480 on this row are also used by
		// getSparkFrames.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 544, 320, 96, 64),
			new TextureRegion(texture, 640, 320, 96, 64),
			new TextureRegion(texture, 544, 320, 96, 64),
			new TextureRegion(texture, 640, 320, 96, 64),
			new TextureRegion(texture, 96, 320, 64, 64),
			new TextureRegion(texture, 160, 320, 64, 64),
			new TextureRegion(texture, 224, 320, 64, 64),
			new TextureRegion(texture, 288, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 416, 320, 64, 64),
			new TextureRegion(texture, 480, 320, 64, 64),
		};

		return new Animation(1F / 20, frames);
	}

	@Override
	public Animation getRunFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 736, 320, 96, 64),
			new TextureRegion(texture, 832, 320, 96, 64),
			new TextureRegion(texture, 928, 320, 96, 64),
		};

		// Three 96-wide cells at x = 736, 832 and 928, the last ending at 928 + 96 = 1024; the
		// value 0.07 is written directly rather than as a fraction.
		return new Animation(0.07F, frames);
	}

	@Override
	public Animation getJumpFrames()
	{
		// Widths change mid-sequence: two 64-wide cells, then five 96-wide cells from x = 192 to
		// 576, then 64-wide again. Each x is the previous x plus the previous width, for example
		// 576 + 96 = 672.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 64, 64, 64, 64),
			new TextureRegion(texture, 128, 64, 64, 64),
			new TextureRegion(texture, 192, 64, 96, 64),
			new TextureRegion(texture, 288, 64, 96, 64),
			new TextureRegion(texture, 384, 64, 96, 64),
			new TextureRegion(texture, 480, 64, 96, 64),
			new TextureRegion(texture, 576, 64, 96, 64),
			new TextureRegion(texture, 672, 64, 64, 64),
			new TextureRegion(texture, 736, 64, 64, 64)
		};

		return new Animation(1F / 25, frames);
	}

	@Override
	public Animation getFallFrames()
	{
		// The only getter using 128x128 cells; its band starts at y = 384, covers two 64-pixel
		// rows and ends at x = 640 + 128 = 768.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 0, 384, 128, 128),
			new TextureRegion(texture, 128, 384, 128, 128),
			new TextureRegion(texture, 256, 384, 128, 128),
			new TextureRegion(texture, 384, 384, 128, 128),
			new TextureRegion(texture, 512, 384, 128, 128),
			new TextureRegion(texture, 640, 384, 128, 128),
		};

		return new Animation(0.07F, frames);
	}

	@Override
	public Animation getLandFrames()
	{
		// Returns null, as getHurtFrames and getSwimFrames do, rather than an Animation.
		return null;
	}

	@Override
	public Animation getDashFrames()
	{
		// Picks up after the jump frames at x = 800 on row y = 64 and wraps after x = 928 to x = 0
		// on row y = 128.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 800, 64, 64, 64),
			new TextureRegion(texture, 864, 64, 64, 64),
			new TextureRegion(texture, 928, 64, 64, 64),
			new TextureRegion(texture, 0, 128, 64, 64),
			new TextureRegion(texture, 64, 128, 64, 64),
			new TextureRegion(texture, 128, 128, 64, 64),
			new TextureRegion(texture, 192, 128, 64, 64)
		};

		return new Animation(1F / 25, frames);
	}

	@Override
	public Animation getAttackFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 256, 128, 64, 64),
			new TextureRegion(texture, 320, 128, 64, 64),
			new TextureRegion(texture, 384, 128, 96, 64),
			new TextureRegion(texture, 480, 128, 96, 64),
			new TextureRegion(texture, 576, 128, 64, 64)
		};

		return new Animation(1F / 25, frames);
	}

	@Override
	public Animation getCrouchFrames()
	{
		// Fifteen 96x64 cells. The rows wrap after x = 928, since 928 + 96 = 1024, so the sequence
		// runs from (640, 128) through all ten cells of row y = 192 to (0, 256).
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 640, 128, 96, 64),
			new TextureRegion(texture, 736, 128, 96, 64),
			new TextureRegion(texture, 832, 128, 96, 64),
			new TextureRegion(texture, 928, 128, 96, 64),
			new TextureRegion(texture, 0, 192, 96, 64),
			new TextureRegion(texture, 96, 192, 96, 64),
			new TextureRegion(texture, 192, 192, 96, 64),
			new TextureRegion(texture, 288, 192, 96, 64),
			new TextureRegion(texture, 384, 192, 96, 64),
			new TextureRegion(texture, 480, 192, 96, 64),
			new TextureRegion(texture, 576, 192, 96, 64),
			new TextureRegion(texture, 672, 192, 96, 64),
			new TextureRegion(texture, 768, 192, 96, 64),
			new TextureRegion(texture, 864, 192, 96, 64),
			new TextureRegion(texture, 0, 256, 96, 64),
		};

		return new Animation(1F / 25, frames);
	}

	@Override
	public Animation getBlockFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 736, 256, 64, 64),
			new TextureRegion(texture, 800, 256, 64, 64)
		};

		return new Animation(0.07F, frames);
	}

	@Override
	public Animation getHurtFrames()
	{
		return null;
	}

	@Override
	public Animation getDeathFrames()
	{
		// Two rows of four cells, x = 768 to 960 at y = 384 and then the same x values at y = 448,
		// placed just right of the fall frames' band that ends at x = 768.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 768, 384, 64, 64),
			new TextureRegion(texture, 832, 384, 64, 64),
			new TextureRegion(texture, 896, 384, 64, 64),
			new TextureRegion(texture, 960, 384, 64, 64),
			new TextureRegion(texture, 768, 448, 64, 64),
			new TextureRegion(texture, 832, 448, 64, 64),
			new TextureRegion(texture, 896, 448, 64, 64),
			new TextureRegion(texture, 960, 448, 64, 64),
		};

		return new Animation(0.06F, frames);
	}

	@Override
	public Animation getSwimFrames()
	{
		return null;
	}

	@Override
	public Animation getSpecialFrames()
	{
		// A single-frame Animation, so its 1F / 10 value has only one image to step through.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 960, 256, 64, 64)
		};

		return new Animation(1F / 10, frames);
	}

	@Override
	public Animation getTrailFrames()
	{
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 480, 256, 64, 64),
			new TextureRegion(texture, 544, 256, 64, 64),
			new TextureRegion(texture, 608, 256, 64, 64),
			new TextureRegion(texture, 672, 256, 64, 64),
		};

		return new Animation(1F / 10, frames);
	}

	@Override
	public Animation getSparkFrames()
	{
		// Starts with two 96-wide cells that alternate twice, then reuses the same 64-wide cells
		// on row y = 320, from x = 96 to 480, that getWalkFrames uses.
		TextureRegion[] frames =
		{
			new TextureRegion(texture, 864, 256, 96, 64),
			new TextureRegion(texture, 0, 320, 96, 64),
			new TextureRegion(texture, 864, 256, 96, 64),
			new TextureRegion(texture, 0, 320, 96, 64),
			new TextureRegion(texture, 96, 320, 64, 64),
			new TextureRegion(texture, 160, 320, 64, 64),
			new TextureRegion(texture, 224, 320, 64, 64),
			new TextureRegion(texture, 288, 320, 64, 64),
			new TextureRegion(texture, 352, 320, 64, 64),
			new TextureRegion(texture, 416, 320, 64, 64),
			new TextureRegion(texture, 480, 320, 64, 64),
		};

		return new Animation(1F / 20, frames);
	}
}
