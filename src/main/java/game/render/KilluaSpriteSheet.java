/*
 * Maps one character's animation states and still images onto fixed rectangles cut from a single
 * texture that the constructor loads. Every getter builds its TextureRegion objects from that
 * shared texture, so all of them rely on the constructor having run first. Animation getters wrap
 * an ordered region array together with a float that differs from set to set, and image getters
 * return a single region. Several getters return null, and two reuse getWideImage. Each call
 * creates new regions and a new Animation, so a caller that wants to reuse them must keep the
 * result itself.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class KilluaSpriteSheet extends AssetProvider
{
	/**
	 * This is the only source image for every region in the class, and only the constructor
	 * assigns it.
	 */
	Texture texture;
	public KilluaSpriteSheet(GameActivity context)
	{
		super(context);
		// The context goes to the superclass and is also stored in the inherited updater field.
		this.updater = context;
		// Every rectangle below assumes the layout of this one image, so swapping the file means
		// rechecking all the coordinates.
		texture = new Texture(context, "killua.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture getAtlas()
	{
		return texture;
	}

	@Override
	public Animation getIdleFrames()
	{
		// The first number steps by 64 from 768 to 960 and then restarts at 0 with the second
		// number at 64, so the sequence wraps onto the next band of cells. Band 0 is shared with
		// the portrait cells (0 to 192) and the effect cells (256 to 704).
		TextureRegion[] frames = {new TextureRegion(texture, 768, 0, 64, 64),
								  new TextureRegion(texture, 832, 0, 64, 64),
								  new TextureRegion(texture, 896, 0, 64, 64),
								  new TextureRegion(texture, 960, 0, 64, 64),
								  new TextureRegion(texture, 0, 64, 64, 64),
								  new TextureRegion(texture, 64, 64, 64, 64)};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getPortraitFrames()
	{
		TextureRegion[] frames = {new TextureRegion(texture, 0, 0, 64, 64),
								  new TextureRegion(texture, 64, 0, 64, 64),
								  new TextureRegion(texture, 128, 0, 64, 64),
								  new TextureRegion(texture, 192, 0, 64, 64)};
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getJumpFrames()
	{
		TextureRegion[] frames = {new TextureRegion(texture, 128, 64, 64, 64),
								  new TextureRegion(texture, 192, 64, 64, 64),
								  new TextureRegion(texture, 256, 64, 64, 64),
								  new TextureRegion(texture, 320, 64, 64, 64)};
		return new Animation(0.1f, frames);
	}

	@Override
	public Animation getRunFrames()
	{
		// No run frames are defined, so callers get null and must handle a missing animation.
		return null;
	}

	@Override
	public Animation getAttackFrames()
	{
		// The fifth and sixth regions are 96 wide, and each following first value moves on by that
		// width (0, 96, 192), which keeps wide cells from overlapping their neighbours.
		TextureRegion[] frames = {new TextureRegion(texture, 704, 64, 64, 64),
								  new TextureRegion(texture, 768, 64, 64, 64),
								  new TextureRegion(texture, 832, 64, 64, 64),
								  new TextureRegion(texture, 896, 64, 64, 64),
								  new TextureRegion(texture, 0, 128, 96, 64),
								  new TextureRegion(texture, 96, 128, 96, 64),
								  new TextureRegion(texture, 192, 128, 64, 64),
								  new TextureRegion(texture, 256, 128, 64, 64)};
		return new Animation(0.06f, frames);
	}

	@Override
	public Animation getBlockFrames()
	{
		TextureRegion[] frames = {new TextureRegion(texture, 768, 192, 64, 64),
								  new TextureRegion(texture, 832, 192, 64, 64)};
		return new Animation(0.2f, frames);
	}

	@Override
	public Animation getFallFrames()
	{
		// This returns null like the run getter, so no fall animation exists for this sheet.
		return null;
	}

	@Override
	public Animation getSpecialFrames()
	{
		// This is a one-region animation, so it shows a single still cell through the Animation
		// type.
		TextureRegion[] frames = {new TextureRegion(texture, 896, 192, 64, 64)};
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getLandFrames()
	{
		// No land frames are defined, so this returns null.
		return null;
	}

	@Override
	public Animation getDashFrames()
	{
		TextureRegion[] frames = {new TextureRegion(texture, 384, 64, 64, 64),
								  new TextureRegion(texture, 448, 64, 64, 64),
								  new TextureRegion(texture, 512, 64, 64, 64),
								  new TextureRegion(texture, 576, 64, 64, 64),
								  new TextureRegion(texture, 640, 64, 64, 64)};
		return new Animation(0.06f, frames);
	}

	@Override
	public Animation getWalkFrames()
	{
		// Regions nine to thirteen have a fourth value of 128 at a second value of 320, so they
		// reach down into the 384 band. They cover first values 576 to 895, while the cells used
		// in that band (0 to 319) stay to their left.
		TextureRegion[] frames = {new TextureRegion(texture, 64, 320, 64, 64),
								  new TextureRegion(texture, 128, 320, 64, 64),
								  new TextureRegion(texture, 192, 320, 64, 64),
								  new TextureRegion(texture, 256, 320, 64, 64),
								  new TextureRegion(texture, 320, 320, 64, 64),
								  new TextureRegion(texture, 384, 320, 64, 64),
								  new TextureRegion(texture, 448, 320, 64, 64),
								  new TextureRegion(texture, 512, 320, 64, 64),
								  new TextureRegion(texture, 576, 320, 64, 128),
								  new TextureRegion(texture, 640, 320, 64, 128),
								  new TextureRegion(texture, 704, 320, 64, 128),
								  new TextureRegion(texture, 768, 320, 64, 128),
								  new TextureRegion(texture, 832, 320, 64, 128),
								  new TextureRegion(texture, 896, 320, 64, 64),
								  new TextureRegion(texture, 960, 320, 64, 64),
								  new TextureRegion(texture, 0, 384, 64, 64),
								  new TextureRegion(texture, 64, 384, 64, 64),
								  new TextureRegion(texture, 128, 384, 64, 64)};
		return new Animation(0.07f, frames);
	}

	@Override
	public Animation getCrouchFrames()
	{
		// The fifth region is 192 wide at 640, and the next starts at 832 (640 + 192). The
		// trailing comma inside the braces is legal Java and adds no element, so the array holds
		// nine regions.
		TextureRegion[] frames = {new TextureRegion(texture, 320, 128, 64, 64),
								  new TextureRegion(texture, 384, 128, 64, 64),
								  new TextureRegion(texture, 448, 128, 96, 64),
								  new TextureRegion(texture, 544, 128, 96, 64),
								  new TextureRegion(texture, 640, 128, 192, 64),
								  new TextureRegion(texture, 832, 128, 96, 64),
								  new TextureRegion(texture, 928, 128, 64, 64),
								  new TextureRegion(texture, 0, 192, 64, 64),
								  new TextureRegion(texture, 64, 192, 64, 64),};
		return new Animation(0.05f, frames);
	}

	@Override
	public Animation getHurtFrames()
	{
		// No hurt frames are defined, so this returns null.
		return null;
	}

	@Override
	public Animation getDeathFrames()
	{
		TextureRegion[] frames = {new TextureRegion(texture, 0, 448, 64, 64),
								  new TextureRegion(texture, 64, 448, 64, 64),
								  new TextureRegion(texture, 128, 448, 64, 64),
								  new TextureRegion(texture, 192, 448, 64, 64),
								  new TextureRegion(texture, 256, 448, 64, 64)};
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSwimFrames()
	{
		// No swim frames are defined, so this returns null.
		return null;
	}

	@Override
	public TextureRegion getIconImage()
	{
		// The icon and getWideImage return the same cell (256, 192), but each call creates a
		// separate region object.
		return getWideImage();
	}

	@Override
	public TextureRegion getCursorImage()
	{
		// This returns null, so there is no cursor image for this sheet.
		return null;
	}

	@Override
	public TextureRegion getMarkerImage()
	{
		return new TextureRegion(texture, 192, 384, 64, 64);
	}

	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion(texture, 128, 192, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage()
	{
		return new TextureRegion(texture, 192, 192, 64, 64);
	}

	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion(texture, 256, 192, 64, 64);
	}

	@Override
	public TextureRegion getTallImage()
	{
		// The tall image also delegates to getWideImage, so icon, tall and wide all show one cell.
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage()
	{
		return new TextureRegion(texture, 384, 192, 64, 64);
	}

	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion(texture, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage()
	{
		// No front image exists here, and callers receive null.
		return null;
	}

	@Override
	public TextureRegion getBackImage()
	{
		return new TextureRegion(texture, 448, 192, 64, 64);
	}

	@Override
	public TextureRegion getBadgeImage()
	{
		// No badge image exists here, and callers receive null.
		return null;
	}

	@Override
	public Animation getEffectFrames()
	{
		// These cells fill band 0 between the portrait cells (ending at 192) and the idle cells
		// (starting at 768).
		TextureRegion[] frames = {new TextureRegion(texture, 256, 0, 64, 64),
								  new TextureRegion(texture, 320, 0, 64, 64),
								  new TextureRegion(texture, 384, 0, 64, 64),
								  new TextureRegion(texture, 448, 0, 64, 64),
								  new TextureRegion(texture, 512, 0, 64, 64),
								  new TextureRegion(texture, 576, 0, 64, 64),
								  new TextureRegion(texture, 640, 0, 64, 64),
								  new TextureRegion(texture, 704, 0, 64, 64)};
		return new Animation(0.1f, frames);
	}

	@Override
	public TextureRegion getGlowImage()
	{
		return new TextureRegion(texture, 256, 384, 64, 64);
	}

	@Override
	public Animation getTrailFrames()
	{
		TextureRegion[] frames = {new TextureRegion(texture, 512, 192, 64, 64),
								  new TextureRegion(texture, 576, 192, 64, 64),
								  new TextureRegion(texture, 640, 192, 64, 64),
								  new TextureRegion(texture, 704, 192, 64, 64)};
		return new Animation(0.12f, frames);
	}

	@Override
	public Animation getSparkFrames()
	{
		// The sequence starts at 960 in band 192 and wraps to 0 in band 256. It ends at (0, 320),
		// just before the walk animation's first region at (64, 320). The five 96-wide regions
		// advance the first value by 96 each (320 to 704).
		TextureRegion[] frames = {new TextureRegion(texture, 960, 192, 64, 64),
								  new TextureRegion(texture, 0, 256, 64, 64),
								  new TextureRegion(texture, 64, 256, 64, 64),
								  new TextureRegion(texture, 128, 256, 64, 64),
								  new TextureRegion(texture, 192, 256, 64, 64),
								  new TextureRegion(texture, 256, 256, 64, 64),
								  new TextureRegion(texture, 320, 256, 96, 64),
								  new TextureRegion(texture, 416, 256, 96, 64),
								  new TextureRegion(texture, 512, 256, 96, 64),
								  new TextureRegion(texture, 608, 256, 96, 64),
								  new TextureRegion(texture, 704, 256, 96, 64),
								  new TextureRegion(texture, 800, 256, 64, 64),
								  new TextureRegion(texture, 864, 256, 64, 64),
								  new TextureRegion(texture, 928, 256, 64, 64),
								  new TextureRegion(texture, 0, 320, 64, 64)};
		return new Animation(0.08f, frames);
	}
}
