/*
 * Loads one texture atlas when constructed and serves animations and single frames cut from it by
 * fixed numeric rectangles. Every getter builds new TextureRegion objects, and a new Animation
 * where one is returned, on each call, so repeated calls never share frame objects. Six getters
 * return null, and callers must check for that before drawing. Animations use a per-frame value of
 * either .1f or .05f.
 */
package game.render;

import javax.microedition.khronos.opengles.GL10;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SasukeSprites extends AssetProvider
{
	/**
	 * The activity is handed to the superclass and also stored here; atlas and updater are not
	 * declared in this class, so they are inherited fields.
	 */
	public SasukeSprites(GameActivity updater)
	{
		super(updater);
		this.updater = updater;
		// Every getter reads atlas, so this assignment must finish before any of them is called; a
		// getter that ran earlier would build regions on a null texture.
		atlas = new Texture(updater, "sasuke_1.png", GL10.GL_NEAREST);
	}
	
	/**
	 * Thirteen regions that wrap across two rows: the first argument steps by 64 from 768 to 960
	 * with the second at 384, then restarts at 0 with the second at 480 and runs to 512.
	 */
	@Override
	public Animation getWalkFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 768, 384, 64, 96),
			new TextureRegion(atlas, 832, 384, 64, 96),
			new TextureRegion(atlas, 896, 384, 64, 96),
			new TextureRegion(atlas, 960, 384, 64, 96),
			new TextureRegion(atlas, 0, 480, 64, 96),
			new TextureRegion(atlas, 64, 480, 64, 96),
			new TextureRegion(atlas, 128, 480, 64, 96),
			new TextureRegion(atlas, 192, 480, 64, 96),
			new TextureRegion(atlas, 256, 480, 64, 96),
			new TextureRegion(atlas, 320, 480, 64, 96),
			new TextureRegion(atlas, 384, 480, 64, 96),
			new TextureRegion(atlas, 448, 480, 64, 96),
			new TextureRegion(atlas, 512, 480, 64, 96) };
		return new Animation(.1f, frames);
	}
	
	/**
	 * Continues the same row as the walk frames, picking up at 576 where the walk's last region
	 * (512 plus 64) ends.
	 */
	@Override
	public Animation getRunFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 576, 480, 64, 96),
			new TextureRegion(atlas, 640, 480, 64, 96),
			new TextureRegion(atlas, 704, 480, 64, 96),
			new TextureRegion(atlas, 768, 480, 64, 96) };
		return new Animation(.1f, frames);
	}
	
	/**
	 * Returns null, as do the land, swim, hurt, icon and cursor getters, so callers must handle a
	 * missing animation or image.
	 */
	@Override
	public Animation getFallFrames()
	{
		return null;
	}
	
	@Override
	public Animation getLandFrames()
	{
		return null;
	}
	
	@Override
	public Animation getSwimFrames()
	{
		return null;
	}
	
	@Override
	public Animation getHurtFrames()
	{
		return null;
	}
	
	/**
	 * Returns the same shared texture instance that every region in this class is cut from.
	 */
	@Override
	public Texture getAtlas()
	{
		return atlas;
	}
	
	/**
	 * Widths vary within a row, and each region starts where the previous one ends: the fourth
	 * starts at 832 with width 96, so the fifth starts at 928.
	 */
	@Override
	public Animation getIdleFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 640, 0, 64, 96),
			new TextureRegion(atlas, 704, 0, 64, 96),
			new TextureRegion(atlas, 768, 0, 64, 96),
			new TextureRegion(atlas, 832, 0, 96, 96),
			new TextureRegion(atlas, 928, 0, 64, 96),
			new TextureRegion(atlas, 0, 96, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	/**
	 * Widths 96 and 128 shift later starts: 256+96 gives 352, then 352+128 gives 480.
	 */
	@Override
	public Animation getJumpFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 64, 96, 64, 96),
			new TextureRegion(atlas, 128, 96, 64, 96),
			new TextureRegion(atlas, 192, 96, 64, 96),
			new TextureRegion(atlas, 256, 96, 96, 96),
			new TextureRegion(atlas, 352, 96, 128, 96),
			new TextureRegion(atlas, 480, 96, 96, 96),
			new TextureRegion(atlas, 576, 96, 96, 96),
			new TextureRegion(atlas, 672, 96, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	/**
	 * Wraps from 928 (width 96, ending at 1024) to 0 on the row at second argument 192.
	 */
	@Override
	public Animation getDashFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 736, 96, 64, 96),
			new TextureRegion(atlas, 800, 96, 64, 96),
			new TextureRegion(atlas, 864, 96, 64, 96),
			new TextureRegion(atlas, 928, 96, 96, 96),
			new TextureRegion(atlas, 0, 192, 96, 96),
			new TextureRegion(atlas, 96, 192, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	/**
	 * Skips from 384+96=480 to 576, leaving the rectangle that getFrontImage reads at 480 out of
	 * this animation.
	 */
	@Override
	public Animation getAttackFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 160, 192, 64, 96),
			new TextureRegion(atlas, 224, 192, 96, 96),
			new TextureRegion(atlas, 320, 192, 64, 96),
			new TextureRegion(atlas, 384, 192, 96, 96),
			new TextureRegion(atlas, 576, 192, 64, 96),
			new TextureRegion(atlas, 640, 192, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	/**
	 * Its first region is the same rectangle as the attack animation's first region (160, 192, 64,
	 * 96).
	 */
	@Override
	public Animation getCrouchFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 160, 192, 64, 96),
			new TextureRegion(atlas, 704, 192, 96, 96),
			new TextureRegion(atlas, 800, 192, 96, 96),
			new TextureRegion(atlas, 896, 192, 128, 96),
			new TextureRegion(atlas, 0, 288, 128, 96),
			new TextureRegion(atlas, 128, 288, 64, 96),
			new TextureRegion(atlas, 192, 288, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	@Override
	public Animation getBlockFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 928, 288, 64, 96),
			new TextureRegion(atlas, 0, 384, 64, 96),
			new TextureRegion(atlas, 64, 384, 64, 96),
			new TextureRegion(atlas, 128, 384, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	/**
	 * Nine evenly spaced 64-wide regions from 0 to 512, shown at the slower .1f per frame.
	 */
	@Override
	public Animation getDeathFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 0, 576, 64, 96),
			new TextureRegion(atlas, 64, 576, 64, 96),
			new TextureRegion(atlas, 128, 576, 64, 96),
			new TextureRegion(atlas, 192, 576, 64, 96),
			new TextureRegion(atlas, 256, 576, 64, 96),
			new TextureRegion(atlas, 320, 576, 64, 96),
			new TextureRegion(atlas, 384, 576, 64, 96),
			new TextureRegion(atlas, 448, 576, 64, 96),
			new TextureRegion(atlas, 512, 576, 64, 96) };
		return new Animation(.1f, frames);
	}
	
	/**
	 * Only two regions, so the animation alternates between just these frames.
	 */
	@Override
	public Animation getSpecialFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 192, 384, 64, 96),
			new TextureRegion(atlas, 256, 384, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	@Override
	public TextureRegion getIconImage()
	{
		return null;
	}
	
	/**
	 * The stand, pose, wide, side and shadow regions sit side by side at 256, 320, 384, 448 and
	 * 512 on one row.
	 */
	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion(atlas, 256, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getPoseImage()
	{
		return new TextureRegion(atlas, 320, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion(atlas, 384, 288, 64, 96);
	}
	
	/**
	 * Delegates to getWideImage, so the tall and wide images are the same rectangle.
	 */
	@Override
	public TextureRegion getTallImage()
	{
		return getWideImage();
	}
	
	@Override
	public TextureRegion getShadowImage()
	{
		return new TextureRegion(atlas, 512, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion(atlas, 448, 288, 64, 96);
	}
	
	/**
	 * The only region here with a 32 width, half the usual 64.
	 */
	@Override
	public TextureRegion getBackImage()
	{
		return new TextureRegion(atlas, 576, 288, 32, 96);
	}
	
	/**
	 * Sits at the very start of the atlas, ahead of the effect frames that continue the row at
	 * 256.
	 */
	@Override
	public Animation getPortraitFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 0, 0, 64, 96),
			new TextureRegion(atlas, 64, 0, 64, 96),
			new TextureRegion(atlas, 128, 0, 64, 96),
			new TextureRegion(atlas, 192, 0, 64, 96) };
		return new Animation(.1f, frames);
	}
	
	@Override
	public Animation getEffectFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 256, 0, 64, 96),
			new TextureRegion(atlas, 320, 0, 64, 96),
			new TextureRegion(atlas, 384, 0, 64, 96),
			new TextureRegion(atlas, 448, 0, 64, 96),
			new TextureRegion(atlas, 512, 0, 64, 96),
			new TextureRegion(atlas, 576, 0, 64, 96) };
		return new Animation(.1f, frames);
	}
	
	/**
	 * A 64 by 64 region, shorter than the usual 96.
	 */
	@Override
	public TextureRegion getGlowImage()
	{
		return new TextureRegion(atlas, 832, 480, 64, 64);
	}
	
	@Override
	public Animation getTrailFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 608, 288, 64, 96),
			new TextureRegion(atlas, 672, 288, 64, 96),
			new TextureRegion(atlas, 736, 288, 64, 96),
			new TextureRegion(atlas, 800, 288, 64, 96),
			new TextureRegion(atlas, 864, 288, 64, 96) };
		return new Animation(.05f, frames);
	}
	
	@Override
	public Animation getSparkFrames()
	{
		TextureRegion[] frames = 
			{ new TextureRegion(atlas, 320, 384, 64, 96),
			new TextureRegion(atlas, 384, 384, 64, 96),
			new TextureRegion(atlas, 448, 384, 64, 96),
			new TextureRegion(atlas, 512, 384, 64, 96),
			new TextureRegion(atlas, 576, 384, 64, 96),
			new TextureRegion(atlas, 640, 384, 64, 96),
			new TextureRegion(atlas, 704, 384, 64, 96) };
		return new Animation(.1f, frames);
	}
	
	/**
	 * A 96 by 64 region, with the two size arguments reversed compared to most regions.
	 */
	@Override
	public TextureRegion getFrontImage()
	{
		return new TextureRegion(atlas, 480, 192, 96, 64);
	}
	
	/**
	 * Reuses the rectangle of the first death frame (0, 576, 64, 96).
	 */
	@Override
	public TextureRegion getBadgeImage()
	{
		return new TextureRegion(atlas, 0, 576, 64, 96);
	}
	
	@Override
	public TextureRegion getCursorImage()
	{
		return null;
	}
	
	@Override
	public TextureRegion getMarkerImage()
	{
		// Starts at 896 on the 480 row, right after the glow region at 832 with its 64 width.
		return new TextureRegion(atlas, 896, 480, 64, 96);
	}
}
