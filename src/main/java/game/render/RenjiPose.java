/*
 * Supplies one character's animations and still images for the AssetProvider contract, all cut
 * from a single texture loaded from renji.png. The constructor loads that texture into the
 * inherited atlas field. Every getter then wraps parts of it in fresh TextureRegion or Animation
 * objects on each call, so the getters depend on the constructor having run and share only that
 * one texture. Several getters return null instead of an asset, and callers must handle that.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class RenjiPose extends AssetProvider {

	/**
	 * Java requires the superclass constructor to run first; only then are the inherited updater
	 * and atlas fields assigned. GL_NEAREST selects nearest-texel filtering, which keeps hard
	 * pixel edges when frames are scaled.
	 */
	public RenjiPose(GameActivity game) {
		super(game);
		updater = game;
		atlas = new Texture(game, "renji.png", GL10.GL_NEAREST);
	}

	@Override
	public Animation getIdleFrames() {
		// Each call builds a new Animation from six regions, played in the listed order, and the
		// first argument applies to all of them. The third region has 128 where its neighbours
		// have 64, so regions in one animation need not match in size.
		return new Animation(0.05f,
				new TextureRegion(atlas, 768, 0, 64, 64),
				new TextureRegion(atlas, 832, 0, 64, 64),
				new TextureRegion(atlas, 896, 0, 128, 64),
				new TextureRegion(atlas, 0, 64, 96, 64),
				new TextureRegion(atlas, 96, 64, 64, 64),
				new TextureRegion(atlas, 160, 64, 64, 64));
	}

	@Override
	public Animation getWalkFrames() {
		// Fifteen regions, the longest list in the class. The region 0, 640, 192, 128 also ends
		// the fall animation, but each getter spells out its own numbers, so editing one does not
		// change the other.
		return new Animation(0.07f,
				new TextureRegion(atlas, 256, 384, 64, 64),
				new TextureRegion(atlas, 320, 384, 64, 64),
				new TextureRegion(atlas, 384, 384, 64, 64),
				new TextureRegion(atlas, 448, 384, 64, 64),
				new TextureRegion(atlas, 512, 384, 64, 64),
				new TextureRegion(atlas, 576, 384, 192, 128),
				new TextureRegion(atlas, 768, 384, 192, 128),
				new TextureRegion(atlas, 0, 512, 192, 128),
				new TextureRegion(atlas, 192, 512, 192, 128),
				new TextureRegion(atlas, 384, 512, 192, 128),
				new TextureRegion(atlas, 576, 512, 192, 128),
				new TextureRegion(atlas, 768, 512, 192, 128),
				new TextureRegion(atlas, 0, 640, 192, 128),
				new TextureRegion(atlas, 576, 640, 192, 128),
				new TextureRegion(atlas, 0, 448, 64, 64));
	}

	@Override
	public Animation getHurtFrames() {
		// Returns null rather than an Animation, so a caller asking for this state gets nothing to
		// draw and must check before use.
		return null;
	}

	@Override
	public Animation getRunFrames() {
		// Only two regions that sit side by side, 64 apart in the first number on the same 448
		// row.
		return new Animation(0.10f,
				new TextureRegion(atlas, 128, 448, 64, 64),
				new TextureRegion(atlas, 192, 448, 64, 64));
	}

	@Override
	public Animation getSwimFrames() {
		// Null as well, so the same check applies here.
		return null;
	}

	@Override
	public Animation getJumpFrames() {
		// Seven regions on the 64 row, stepping the first number from 224 up to 736 as sizes widen
		// and narrow.
		return new Animation(0.05f,
				new TextureRegion(atlas, 224, 64, 64, 64),
				new TextureRegion(atlas, 288, 64, 64, 64),
				new TextureRegion(atlas, 352, 64, 128, 64),
				new TextureRegion(atlas, 480, 64, 96, 64),
				new TextureRegion(atlas, 576, 64, 96, 64),
				new TextureRegion(atlas, 672, 64, 64, 64),
				new TextureRegion(atlas, 736, 64, 64, 64));
	}

	@Override
	public Animation getFallFrames() {
		// Three regions; the last repeats one already used by the walk animation.
		return new Animation(0.07f,
				new TextureRegion(atlas, 192, 640, 192, 128),
				new TextureRegion(atlas, 384, 640, 192, 128),
				new TextureRegion(atlas, 0, 640, 192, 128));
	}

	@Override
	public Animation getLandFrames() {
		// Null again, so callers need a fallback for this state too.
		return null;
	}

	@Override
	public Animation getCrouchFrames() {
		return new Animation(0.05f,
				new TextureRegion(atlas, 448, 192, 64, 64),
				new TextureRegion(atlas, 512, 192, 64, 64),
				new TextureRegion(atlas, 576, 192, 96, 64),
				new TextureRegion(atlas, 768, 192, 128, 64),
				new TextureRegion(atlas, 896, 192, 128, 64),
				new TextureRegion(atlas, 0, 256, 128, 64));
	}

	@Override
	public Animation getDashFrames() {
		return new Animation(0.05f,
				new TextureRegion(atlas, 800, 64, 96, 64),
				new TextureRegion(atlas, 896, 64, 128, 64),
				new TextureRegion(atlas, 0, 128, 96, 64),
				new TextureRegion(atlas, 96, 128, 96, 64),
				new TextureRegion(atlas, 192, 128, 64, 64),
				new TextureRegion(atlas, 256, 128, 64, 64),
				new TextureRegion(atlas, 320, 128, 64, 64));
	}

	@Override
	public Animation getBlockFrames() {
		// 0.2f is the largest first argument among the animations here, applied to just two
		// regions.
		return new Animation(0.2f,
				new TextureRegion(atlas, 64, 320, 64, 64),
				new TextureRegion(atlas, 128, 320, 64, 64));
	}

	@Override
	public Animation getSpecialFrames() {
		return new Animation(0.1f,
				new TextureRegion(atlas, 192, 320, 64, 64),
				new TextureRegion(atlas, 256, 320, 64, 64));
	}

	@Override
	public Animation getDeathFrames() {
		// Seven regions on one row at 768, stepping the first number by 64 from 0 to 384.
		return new Animation(0.08f,
				new TextureRegion(atlas, 0, 768, 64, 64),
				new TextureRegion(atlas, 64, 768, 64, 64),
				new TextureRegion(atlas, 128, 768, 64, 64),
				new TextureRegion(atlas, 192, 768, 64, 64),
				new TextureRegion(atlas, 256, 768, 64, 64),
				new TextureRegion(atlas, 320, 768, 64, 64),
				new TextureRegion(atlas, 384, 768, 64, 64));
	}

	@Override
	public Animation getTrailFrames() {
		return new Animation(0.12f,
				new TextureRegion(atlas, 832, 256, 64, 64),
				new TextureRegion(atlas, 896, 256, 64, 64),
				new TextureRegion(atlas, 960, 256, 64, 64),
				new TextureRegion(atlas, 0, 320, 64, 64));
	}

	@Override
	public Animation getAttackFrames() {
		// Eleven regions, running from the 128 row into the 192 row, where the crouch regions pick
		// up at 448.
		return new Animation(0.05f,
				new TextureRegion(atlas, 384, 128, 64, 64),
				new TextureRegion(atlas, 448, 128, 64, 64),
				new TextureRegion(atlas, 512, 128, 64, 64),
				new TextureRegion(atlas, 576, 128, 128, 64),
				new TextureRegion(atlas, 704, 128, 128, 64),
				new TextureRegion(atlas, 832, 128, 128, 64),
				new TextureRegion(atlas, 0, 192, 128, 64),
				new TextureRegion(atlas, 128, 192, 96, 64),
				new TextureRegion(atlas, 224, 192, 96, 64),
				new TextureRegion(atlas, 320, 192, 64, 64),
				new TextureRegion(atlas, 384, 192, 64, 64));
	}

	@Override
	public Animation getSparkFrames() {
		return new Animation(0.07f,
				new TextureRegion(atlas, 320, 320, 64, 64),
				new TextureRegion(atlas, 384, 320, 64, 64),
				new TextureRegion(atlas, 448, 320, 128, 64),
				new TextureRegion(atlas, 576, 320, 128, 64),
				new TextureRegion(atlas, 704, 320, 192, 64),
				new TextureRegion(atlas, 896, 320, 128, 64),
				new TextureRegion(atlas, 0, 384, 96, 64),
				new TextureRegion(atlas, 96, 384, 96, 64),
				new TextureRegion(atlas, 192, 384, 64, 64));
	}

	@Override
	public Animation getEffectFrames() {
		return new Animation(0.10f,
				new TextureRegion(atlas, 256, 0, 64, 64),
				new TextureRegion(atlas, 320, 0, 64, 64),
				new TextureRegion(atlas, 384, 0, 64, 64),
				new TextureRegion(atlas, 448, 0, 64, 64),
				new TextureRegion(atlas, 512, 0, 64, 64),
				new TextureRegion(atlas, 576, 0, 64, 64),
				new TextureRegion(atlas, 640, 0, 64, 64),
				new TextureRegion(atlas, 704, 0, 64, 64));
	}

	@Override
	public Animation getPortraitFrames() {
		// Four regions at the top-left corner of the atlas, each 64 apart.
		return new Animation(0.10f,
				new TextureRegion(atlas, 0, 0, 64, 64),
				new TextureRegion(atlas, 64, 0, 64, 64),
				new TextureRegion(atlas, 128, 0, 64, 64),
				new TextureRegion(atlas, 192, 0, 64, 64));
	}

	@Override
	public TextureRegion getWideImage() {
		// Still images are single TextureRegions, again created new on every call rather than
		// cached.
		return new TextureRegion(atlas, 576, 256, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		// Returns null, so there is no image of this kind for this character.
		return null;
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 512, 256, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage() {
		return new TextureRegion(atlas, 672, 192, 96, 64);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 640, 256, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 768, 256, 64, 64);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 704, 256, 64, 64);
	}

	@Override
	public TextureRegion getIconImage() {
		// Also null, so callers must not assume every still image is present.
		return null;
	}

	@Override
	public TextureRegion getBadgeImage() {
		return new TextureRegion(atlas, 64, 448, 64, 64);
	}

	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 320, 448, 64, 64);
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 448, 256, 64, 64);
	}

	@Override
	public TextureRegion getCursorImage() {
		// Uses the same four numbers as the first death frame, so both show the same part of the
		// atlas.
		return new TextureRegion(atlas, 0, 768, 64, 64);
	}

	@Override
	public TextureRegion getMarkerImage() {
		return new TextureRegion(atlas, 256, 448, 64, 64);
	}

	@Override
	public Texture getAtlas() {
		// Hands back the field itself, the one Texture that every region from the getters above
		// refers to.
		return atlas;
	}

}
