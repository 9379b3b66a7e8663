/*
 * Supplies one character's sprites by cutting fixed pixel rectangles out of a single atlas texture
 * that the constructor loads once and every getter reads. Animated states return an Animation
 * built from an ordered TextureRegion array, and still images return one region. Several states
 * and images have no art and return null instead. Each call builds new regions and animations, so
 * callers that draw every frame may want to keep what they receive rather than ask again.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class JosukePose extends AssetProvider
{

	//Construct pose
	public JosukePose(GameActivity activity)
	{
		//Load texture atlas
		super(activity);
		// Neither updater nor atlas is declared in this class, so both are inherited. The atlas
		// has to be assigned here because every getter below reads it directly.
		this.updater = activity;
		//9728 = GL_NEAREST filtering
		atlas = new Texture(activity, "josuke.png", 9728);
	}

	@Override
	public Texture getAtlas()
	{
		return atlas;
	}
	
	@Override
	public Animation getIdleFrames()
	{
		// Each region is given as x, y, width and height in atlas pixels. The three idle frames
		// sit side by side on row y = 0 at x = 768, 832 and 896, stepping by the 64 px frame
		// width.
		TextureRegion[] frames = {
			new TextureRegion(atlas, 768f, 0f, 64f, 64f),
			new TextureRegion(atlas, 832f, 0f, 64f, 64f),
			new TextureRegion(atlas, 896f, 0f, 64f, 64f),
		};

		// Most animations here pass 0.04 as this first argument. Block, special, portrait, effect,
		// trail and spark pass 0.12 instead.
		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getRunFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 576f, 320f, 64f, 64f),
			new TextureRegion(atlas, 640f, 320f, 64f, 64f),
			new TextureRegion(atlas, 704f, 320f, 64f, 64f),
			new TextureRegion(atlas, 768f, 320f, 64f, 64f),
			new TextureRegion(atlas, 832f, 320f, 64f, 64f),
			new TextureRegion(atlas, 896f, 320f, 64f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getJumpFrames()
	{
		// This sequence wraps across rows. After x = 960 on row 0 it continues at x = 0 on the row
		// 64 px lower, so frame order follows reading order through the atlas.
		TextureRegion[] frames = {
			new TextureRegion(atlas, 960f, 0f, 64f, 64f),
			new TextureRegion(atlas, 0f, 64f, 64f, 64f),
			new TextureRegion(atlas, 64f, 64f, 64f, 64f),
			new TextureRegion(atlas, 128f, 64f, 64f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getFallFrames()
	{
		// This sequence wraps the same way, from x = 960 on row 320 to x = 0 on row 384.
		TextureRegion[] frames = {
			new TextureRegion(atlas, 960f, 320f, 64f, 64f),
			new TextureRegion(atlas, 0f, 384f, 64f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getLandFrames()
	{
		// There are no landing frames, so callers must handle a null result.
		return null;
	}

	@Override
	public Animation getHurtFrames()
	{
		// There are no hurt frames, so this also returns null.
		return null;
	}

	@Override
	public Animation getDashFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 192f, 64f, 64f, 64f),
			new TextureRegion(atlas, 256f, 64f, 64f, 64f),
			new TextureRegion(atlas, 320f, 64f, 64f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getAttackFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 384f, 64f, 64f, 64f),
			new TextureRegion(atlas, 448f, 64f, 64f, 64f),
			new TextureRegion(atlas, 512f, 64f, 64f, 64f),
			new TextureRegion(atlas, 576f, 64f, 64f, 64f),
			new TextureRegion(atlas, 640f, 64f, 64f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getCrouchFrames()
	{
		// Crouch frames are 96 px wide rather than 64, so x steps by 96. After x = 896 on row 64,
		// the sequence wraps to x = 0 on row 128.
		TextureRegion[] frames = {
			new TextureRegion(atlas, 704f, 64f, 96f, 64f),
			new TextureRegion(atlas, 800f, 64f, 96f, 64f),
			new TextureRegion(atlas, 896f, 64f, 96f, 64f),
			new TextureRegion(atlas, 0f, 128f, 96f, 64f),
			new TextureRegion(atlas, 96f, 128f, 96f, 64f),
			new TextureRegion(atlas, 192f, 128f, 96f, 64f),
			new TextureRegion(atlas, 288f, 128f, 96f, 64f),
			new TextureRegion(atlas, 384f, 128f, 96f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getSwimFrames()
	{
		return null;
	}

	@Override
	public Animation getWalkFrames()
	{
		// Walk frames are also 96 px wide. They wrap from x = 896 on row 256 to row 320 and end at
		// x = 480. That is where the run frames begin on the same row, at x = 576.
		TextureRegion[] frames = {
			new TextureRegion(atlas, 512f, 256f, 96f, 64f),
			new TextureRegion(atlas, 608f, 256f, 96f, 64f),
			new TextureRegion(atlas, 704f, 256f, 96f, 64f),
			new TextureRegion(atlas, 800f, 256f, 96f, 64f),
			new TextureRegion(atlas, 896f, 256f, 96f, 64f),
			new TextureRegion(atlas, 0f, 320f, 96f, 64f),
			new TextureRegion(atlas, 96f, 320f, 96f, 64f),
			new TextureRegion(atlas, 192f, 320f, 96f, 64f),
			new TextureRegion(atlas, 288f, 320f, 96f, 64f),
			new TextureRegion(atlas, 384f, 320f, 96f, 64f),
			new TextureRegion(atlas, 480f, 320f, 96f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getBlockFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 128f, 192f, 64f, 64f),
			new TextureRegion(atlas, 192f, 192f, 64f, 64f),
		};

		// Only two frames are used here, paired with the slower 0.12 argument.
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getDeathFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 64f, 384f, 64f, 64f),
			new TextureRegion(atlas, 128f, 384f, 64f, 64f),
			new TextureRegion(atlas, 192f, 384f, 64f, 64f),
			new TextureRegion(atlas, 256f, 384f, 64f, 64f),
		};

		return new Animation(0.04f, frames);
	}

	@Override
	public Animation getSpecialFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 256f, 192f, 64f, 64f),
			new TextureRegion(atlas, 320f, 192f, 64f, 64f),
		};

		return new Animation(0.12f, frames);
	}
	
	@Override
	public TextureRegion getIconImage()
	{
		// This delegates to getWideImage, as getTallImage does, so all three resolve to the region
		// at (608, 128). Each call still creates a separate TextureRegion.
		return getWideImage();
	}
	
	@Override
	public TextureRegion getFrontImage()
	{
		// There is no front image, so callers receive null. The badge and cursor getters behave
		// the same way.
		return null;
	}

	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion(atlas, 480f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getPoseImage()
	{
		return new TextureRegion(atlas, 544f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion(atlas, 608f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getTallImage()
	{
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage()
	{
		return new TextureRegion(atlas, 736f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion(atlas, 672f, 128f, 64f, 64f);
	}

	@Override
	public TextureRegion getBackImage()
	{
		return new TextureRegion(atlas, 800f, 128f, 64f, 64f);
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
	public TextureRegion getMarkerImage()
	{
		// This is the same (0, 0) rectangle as the first portrait frame.
		return new TextureRegion(atlas, 0f, 0f, 64f, 64f);
	}

	@Override
	public Animation getPortraitFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 0f, 0f, 64f, 64f),
			new TextureRegion(atlas, 64f, 0f, 64f, 64f),
			new TextureRegion(atlas, 128f, 0f, 64f, 64f),
			new TextureRegion(atlas, 192f, 0f, 64f, 64f),
		};

		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getEffectFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 256f, 0f, 64f, 64f),
			new TextureRegion(atlas, 320f, 0f, 64f, 64f),
			new TextureRegion(atlas, 384f, 0f, 64f, 64f),
			new TextureRegion(atlas, 448f, 0f, 64f, 64f),
			new TextureRegion(atlas, 512f, 0f, 64f, 64f),
			new TextureRegion(atlas, 576f, 0f, 64f, 64f),
			new TextureRegion(atlas, 640f, 0f, 64f, 64f),
			new TextureRegion(atlas, 704f, 0f, 64f, 64f),
		};

		return new Animation(0.12f, frames);
	}

	@Override
	public TextureRegion getGlowImage()
	{
		return new TextureRegion(atlas, 320f, 384f, 64f, 64f);
	}

	@Override
	public Animation getTrailFrames()
	{
		TextureRegion[] frames = {
			new TextureRegion(atlas, 864f, 128f, 64f, 64f),
			new TextureRegion(atlas, 928f, 128f, 64f, 64f),
			new TextureRegion(atlas, 0f, 192f, 64f, 64f),
			new TextureRegion(atlas, 64f, 192f, 64f, 64f),
		};

		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSparkFrames()
	{
		// Spark frames are 128 px wide. After x = 896 on row 192, the next frame starts at x = 0
		// on row 256.
		TextureRegion[] frames = {
			new TextureRegion(atlas, 384f, 192f, 128f, 64f),
			new TextureRegion(atlas, 512f, 192f, 128f, 64f),
			new TextureRegion(atlas, 640f, 192f, 128f, 64f),
			new TextureRegion(atlas, 768f, 192f, 128f, 64f),
			new TextureRegion(atlas, 896f, 192f, 128f, 64f),
			new TextureRegion(atlas, 0f, 256f, 128f, 64f),
			new TextureRegion(atlas, 128f, 256f, 128f, 64f),
			new TextureRegion(atlas, 256f, 256f, 128f, 64f),
			new TextureRegion(atlas, 384f, 256f, 128f, 64f),
		};

		return new Animation(0.12f, frames);
	}
}
