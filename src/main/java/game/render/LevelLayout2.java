/*
 * Supplies the animations and still images for one character, all cut from a single texture that
 * the constructor loads from saber.png. The constructor hands the activity to AssetProvider,
 * stores it in the inherited updater field and then loads the texture, and no getter reads any
 * field but texture. Each animation getter lists its regions in play order and wraps them in a new
 * Animation. Each single-image getter returns one region, another getter's result, or null where
 * this layout has no art for that slot.
 */
package game.render;

import android.opengl.GLES30;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LevelLayout2 extends AssetProvider {
	/**
	 * Assigned once in the constructor and read by every getter that builds a region; getAtlas
	 * returns this same reference to callers.
	 */
	Texture texture;

	public LevelLayout2(GameActivity activity) {
		super(activity);
		// updater is declared in AssetProvider; it gets the same activity that was passed to
		// super, before the texture is loaded.
		updater = activity;
		// Init Textures
		texture = new Texture(activity, "saber.png", GLES30.GL_NEAREST);
	}
	
	/**
	 * Every animation getter builds new regions and a new Animation on each call, so two calls
	 * never return the same object.
	 */
	@Override
	public Animation getIdleFrames() {
		// The last two numbers of every idle region are 96 and 64. The first pair steps by 96 and
		// then wraps, so 928,0 is followed by 0,64, because 928 plus 96 reaches 1024.
		TextureRegion[] idleFrames = { new TextureRegion(texture, 832, 0, 96, 64),
				new TextureRegion(texture, 928, 0, 96, 64), new TextureRegion(texture, 0, 64, 96, 64),
				new TextureRegion(texture, 96, 64, 96, 64), new TextureRegion(texture, 192, 64, 96, 64) };
		return new Animation(0.04f, idleFrames);
	}
	
	@Override
	public Animation getWalkFrames() {
		// Twenty 96 by 96 regions in two rows: ten from 0 to 864 at 448, then the same ten
		// positions at 544.
		TextureRegion[] walkFrames = { new TextureRegion(texture, 0, 448, 96, 96),
				new TextureRegion(texture, 96, 448, 96, 96), new TextureRegion(texture, 192, 448, 96, 96),
				new TextureRegion(texture, 288, 448, 96, 96), new TextureRegion(texture, 384, 448, 96, 96),
				new TextureRegion(texture, 480, 448, 96, 96), new TextureRegion(texture, 576, 448, 96, 96),
				new TextureRegion(texture, 672, 448, 96, 96), new TextureRegion(texture, 768, 448, 96, 96),
				new TextureRegion(texture, 864, 448, 96, 96), new TextureRegion(texture, 0, 544, 96, 96),
				new TextureRegion(texture, 96, 544, 96, 96), new TextureRegion(texture, 192, 544, 96, 96),
				new TextureRegion(texture, 288, 544, 96, 96), new TextureRegion(texture, 384, 544, 96, 96),
				new TextureRegion(texture, 480, 544, 96, 96), new TextureRegion(texture, 576, 544, 96, 96),
				new TextureRegion(texture, 672, 544, 96, 96), new TextureRegion(texture, 768, 544, 96, 96),
				new TextureRegion(texture, 864, 544, 96, 96) };
		// Walk and spark pass 0.06 to Animation, while idle, run, jump and most other states pass
		// 0.04.
		return new Animation(0.06f, walkFrames);
	}
	
	@Override
	public Animation getRunFrames() {
		TextureRegion[] runFrames = { new TextureRegion(texture, 0, 800, 96, 96),
				new TextureRegion(texture, 96, 800, 96, 96), new TextureRegion(texture, 192, 800, 96, 96) };
		return new Animation(0.04f, runFrames);
	}
	
	/**
	 * Returns null, as do fall, land, hurt, front, badge and cursor, so any caller must check for
	 * null before using the result.
	 */
	@Override
	public Animation getSwimFrames() { return null; }

	@Override
	public Animation getJumpFrames() {
		TextureRegion[] jumpFrames = { new TextureRegion(texture, 288, 64, 96, 64),
				new TextureRegion(texture, 384, 64, 96, 64), new TextureRegion(texture, 480, 64, 96, 64),
				new TextureRegion(texture, 576, 64, 96, 64), new TextureRegion(texture, 672, 64, 96, 64),
				new TextureRegion(texture, 768, 64, 96, 64) };
		return new Animation(0.04f, jumpFrames);
	}
	
	@Override
	public Animation getFallFrames() { return null; }

	@Override
	public Animation getLandFrames() { return null; }

	@Override
	public Animation getDashFrames() {
		// Dash regions are 64 wide. The regions at 864,64 and 928,64 end the row at 992, and the
		// sequence carries on at 0,128.
		TextureRegion[] dashFrames = { new TextureRegion(texture, 864, 64, 64, 64),
				new TextureRegion(texture, 928, 64, 64, 64), new TextureRegion(texture, 0, 128, 64, 64),
				new TextureRegion(texture, 64, 128, 64, 64), new TextureRegion(texture, 128, 128, 64, 64),
				new TextureRegion(texture, 192, 128, 64, 64), new TextureRegion(texture, 256, 128, 64, 64),
				new TextureRegion(texture, 320, 128, 64, 64) };
		return new Animation(0.04f, dashFrames);
	}
	
	@Override
	public Animation getAttackFrames() {
		// Widths are not uniform here: most frames are 96 wide, but the two at 768 and 896 are 128
		// wide, so the region after 896 starts at 0,192.
		TextureRegion[] attackFrames = { new TextureRegion(texture, 384, 128, 96, 64),
				new TextureRegion(texture, 480, 128, 96, 64), new TextureRegion(texture, 576, 128, 96, 64),
				new TextureRegion(texture, 672, 128, 96, 64), new TextureRegion(texture, 768, 128, 128, 64),
				new TextureRegion(texture, 896, 128, 128, 64), new TextureRegion(texture, 0, 192, 96, 64),
				new TextureRegion(texture, 96, 192, 96, 64) };
		return new Animation(0.04f, attackFrames);
	}
	
	@Override
	public Animation getHurtFrames() { return null; }

	@Override
	public Animation getCrouchFrames() {
		TextureRegion[] crouchFrames = { new TextureRegion(texture, 192, 192, 128, 64),
				new TextureRegion(texture, 320, 192, 128, 64), new TextureRegion(texture, 448, 192, 128, 64),
				new TextureRegion(texture, 576, 192, 128, 64), new TextureRegion(texture, 704, 192, 128, 64),
				new TextureRegion(texture, 832, 192, 128, 64), new TextureRegion(texture, 0, 256, 128, 64),
				new TextureRegion(texture, 128, 256, 128, 64), new TextureRegion(texture, 256, 256, 128, 64),
				new TextureRegion(texture, 384, 256, 128, 64) };
		return new Animation(0.04f, crouchFrames);
	}

	@Override
	public Animation getBlockFrames() {
		// A single-region array still goes through Animation, which keeps the return type the same
		// as the multi-frame getters.
		TextureRegion[] blockFrames = { new TextureRegion(texture, 128, 320, 64, 64) };
		return new Animation(0.04f, blockFrames);
	}
	
	@Override
	public Animation getDeathFrames() {
		TextureRegion[] deathFrames = { new TextureRegion(texture, 0, 640, 128, 64),
				new TextureRegion(texture, 128, 640, 128, 64), new TextureRegion(texture, 256, 640, 128, 64),
				new TextureRegion(texture, 384, 640, 128, 64), new TextureRegion(texture, 512, 640, 128, 64),
				new TextureRegion(texture, 640, 640, 128, 64), new TextureRegion(texture, 768, 640, 128, 64),
				new TextureRegion(texture, 896, 640, 128, 64), new TextureRegion(texture, 0, 704, 128, 64),
				new TextureRegion(texture, 128, 704, 128, 64), new TextureRegion(texture, 256, 704, 128, 64) };
		// Death, effect, trail and portrait pass 0.12, which is three times the 0.04 used by most
		// other states.
		return new Animation(0.12f, deathFrames);
	}

	@Override
	public Animation getSpecialFrames() {
		TextureRegion[] specialFrames = { new TextureRegion(texture, 192, 320, 64, 64) };
		return new Animation(0.04f, specialFrames);
	}
	
	@Override
	public Animation getEffectFrames() {
		TextureRegion[] effectFrames = { new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 64, 64),
				new TextureRegion(texture, 768, 0, 64, 64) };
		return new Animation(0.12f, effectFrames);
	}
	
	@Override
	public Animation getSparkFrames() {
		// Thirteen regions, each 128 wide: six at row 320 from 256 to 896, then seven at row 384
		// from 0 to 768.
		TextureRegion[] sparkFrames = { new TextureRegion(texture, 256, 320, 128, 64),
				new TextureRegion(texture, 384, 320, 128, 64), new TextureRegion(texture, 512, 320, 128, 64),
				new TextureRegion(texture, 640, 320, 128, 64), new TextureRegion(texture, 768, 320, 128, 64),
				new TextureRegion(texture, 896, 320, 128, 64), new TextureRegion(texture, 0, 384, 128, 64),
				new TextureRegion(texture, 128, 384, 128, 64), new TextureRegion(texture, 256, 384, 128, 64),
				new TextureRegion(texture, 384, 384, 128, 64), new TextureRegion(texture, 512, 384, 128, 64),
				new TextureRegion(texture, 640, 384, 128, 64), new TextureRegion(texture, 768, 384, 128, 64) };
		return new Animation(0.06f, sparkFrames);
	}
	
	@Override
	public Animation getTrailFrames() {
		// The region at 928,256 is followed by 0,320, which carries on after the still images at
		// 512 to 832 on row 256.
		TextureRegion[] trailFrames = { new TextureRegion(texture, 928, 256, 64, 64),
				new TextureRegion(texture, 0, 320, 64, 64), new TextureRegion(texture, 64, 320, 64, 64) };
		return new Animation(0.12f, trailFrames);
	}
	
	@Override
	public Animation getPortraitFrames() {
		// The first region, 0,0,64,64, is the same one that getMarkerImage returns.
		TextureRegion[] portraitFrames = { new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64), new TextureRegion(texture, 256, 0, 64, 64) };
		return new Animation(0.12f, portraitFrames);
	}
	
	/**
	 * Returns the shared texture reference itself, not a new Texture.
	 */
	@Override
	public Texture getAtlas() { return texture; }
	
	@Override
	public TextureRegion getFrontImage() { return null; }

	/**
	 * This region is 96 wide, unlike the 64-wide still images beside it on row 256.
	 */
	@Override
	public TextureRegion getBackImage() { return new TextureRegion(texture, 832, 256, 96, 64); }

	@Override
	public TextureRegion getSideImage() { return new TextureRegion(texture, 704, 256, 64, 64); }

	@Override
	public TextureRegion getShadowImage() { return new TextureRegion(texture, 768, 256, 64, 64); }
	
	/**
	 * Icon and tall both delegate to getWideImage, so changing the region at 640,256 changes all
	 * three results; each call still makes a new TextureRegion.
	 */
	@Override
	public TextureRegion getIconImage() { return getWideImage(); }

	@Override
	public TextureRegion getTallImage() { return getWideImage(); }
	
	@Override
	public TextureRegion getWideImage() { return new TextureRegion(texture, 640, 256, 64, 64); }

	@Override
	public TextureRegion getPoseImage() { return new TextureRegion(texture, 576, 256, 64, 64); }

	@Override
	public TextureRegion getStandImage() { return new TextureRegion(texture, 512, 256, 64, 64); }
	
	/**
	 * Taken from row 704, just after the last death region at 256,704, which ends at 384.
	 */
	@Override
	public TextureRegion getGlowImage() { return new TextureRegion(texture, 384, 704, 64, 64); }
	
	@Override
	public TextureRegion getBadgeImage() { return null; }

	@Override
	public TextureRegion getCursorImage() { return null; }

	/**
	 * Same region as the first portrait frame.
	 */
	@Override
	public TextureRegion getMarkerImage() { return new TextureRegion(texture, 0, 0, 64, 64); }

}
