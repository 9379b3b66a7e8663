/*
 * Supplies one character's sprite animations and still images, all cut from a single texture atlas
 * that the constructor loads. Each getter builds new Animation or TextureRegion objects on every
 * call from fixed pixel rectangles given as x, y, width and height. The four getters for hurt,
 * land, swim and fall return null. The tall and icon images delegate to the wide image, so those
 * three share one rectangle.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class MeruemPose extends AssetProvider {

	/**
	 * The atlas and updater fields are not declared in this class, so they are inherited from
	 * AssetProvider. The atlas must be set here because every getter below reads it.
	 */
	public MeruemPose(GameActivity out) {
		super(out);
		updater = out;
		atlas = new Texture(out, "meruem.png", 9728);
	}


	@Override
	public Texture getAtlas() {
		// Returns the same Texture on every call, unlike the region getters, which allocate new
		// objects each time.
		return atlas;
	}

	@Override
	public Animation getPortraitFrames() {
		// Four 64x64 frames along the top row, with x stepping by 64 from 0 to 192.
		return new Animation(0.10f,
		new TextureRegion(atlas, 0, 0, 64, 64),
		new TextureRegion(atlas, 64, 0, 64, 64),
		new TextureRegion(atlas, 128, 0, 64, 64),
		new TextureRegion(atlas, 192, 0, 64, 64)
		);
	}


	@Override
	public Animation getIdleFrames() {
		// Five 96-wide frames on row y=0 run from x=512 to 896 and end at 992. The sixth frame
		// wraps to a 64-wide cell at (0,64).
		return new Animation(0.04f,
		new TextureRegion(atlas, 512, 0, 96, 64),
		new TextureRegion(atlas, 608, 0, 96, 64),
		new TextureRegion(atlas, 704, 0, 96, 64),
		new TextureRegion(atlas, 800, 0, 96, 64),
		new TextureRegion(atlas, 896, 0, 96, 64),
		new TextureRegion(atlas, 0, 64, 64, 64)
        );
	}

	@Override
    public Animation getDashFrames() {
        return new Animation(0.04f,
        new TextureRegion(atlas, 512, 64, 64, 64),
		new TextureRegion(atlas, 576, 64, 64, 64),
		new TextureRegion(atlas, 640, 64, 64, 64),
		new TextureRegion(atlas, 704, 64, 64, 64)
        );
    }

	
    @Override
    public Animation getJumpFrames() {
        // Frames three and four are 96 wide, so x steps 192, 288, 384 instead of by 64.
        return new Animation(0.04f,
        new TextureRegion(atlas, 64, 64, 64, 64),
		new TextureRegion(atlas, 128, 64, 64, 64),
		new TextureRegion(atlas, 192, 64, 96, 64),
		new TextureRegion(atlas, 288, 64, 96, 64),
		new TextureRegion(atlas, 384, 64, 64, 64),
		new TextureRegion(atlas, 448, 64, 64, 64)
        );
    }

	@Override
	public Animation getWalkFrames() {
		// Twelve 64x96 frames at y=256. The rectangle at x=832 appears seven times in a row, so
		// the sequence holds on that image for its last seven frames.
		return new Animation(0.04f,
		new TextureRegion(atlas, 512, 256, 64, 96),
		new TextureRegion(atlas, 576, 256, 64, 96),
		new TextureRegion(atlas, 640, 256, 64, 96),
		new TextureRegion(atlas, 704, 256, 64, 96),
		new TextureRegion(atlas, 768, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96),
		new TextureRegion(atlas, 832, 256, 64, 96)
		);
	}

	@Override
	public Animation getRunFrames() {
		// Five frames on row y=192, from x=512 to 768.
		return new Animation(0.10f,
		new TextureRegion(atlas, 512, 192, 64, 64),
		new TextureRegion(atlas, 576, 192, 64, 64),
		new TextureRegion(atlas, 640, 192, 64, 64),
		new TextureRegion(atlas, 704, 192, 64, 64),
		new TextureRegion(atlas, 768, 192, 64, 64)
		);
	}

	@Override
    public Animation getAttackFrames() {
        // Sits on row y=64 directly right of the dash frames, which end at x=768.
        return new Animation(0.04f,
		new TextureRegion(atlas, 768, 64, 64, 64),
		new TextureRegion(atlas, 832, 64, 64, 64),
		new TextureRegion(atlas, 896, 64, 64, 64),
		new TextureRegion(atlas, 960, 64, 64, 64)
        );
    }

	@Override
    public Animation getSpecialFrames() {
        return new Animation(0.10f,
		new TextureRegion(atlas, 384, 192, 64, 64),
		new TextureRegion(atlas, 448, 192, 64, 64)
        );
    }

	@Override
	public Animation getHurtFrames() {
		// Returns null instead of an animation. The land, swim and fall getters do the same.
		return null;
	}
	
	@Override
	public Animation getLandFrames() {
		return null;
	}

	@Override
	public Animation getCrouchFrames() {
		// Eight frames at y=128. The 96-wide cells at 192, 288 and 384 push the last two 64-wide
		// frames to 480 and 544.
		return new Animation(0.04f,
		new TextureRegion(atlas, 0, 128, 64, 64),
		new TextureRegion(atlas, 64, 128, 64, 64),
		new TextureRegion(atlas, 128, 128, 64, 64),
		new TextureRegion(atlas, 192, 128, 96, 64),
		new TextureRegion(atlas, 288, 128, 96, 64),
		new TextureRegion(atlas, 384, 128, 96, 64),
		new TextureRegion(atlas, 480, 128, 64, 64),
		new TextureRegion(atlas, 544, 128, 64, 64)
        );
	}

	@Override
	public Animation getBlockFrames() {
		return new Animation(0.10f,
		new TextureRegion(atlas, 256, 192, 64, 64),
		new TextureRegion(atlas, 320, 192, 64, 64)
		);
	}

	@Override
	public Animation getDeathFrames() {
		// Death frames start at x=64 on row y=352, right after the glow image at x=0.
		return new Animation(0.10f,
		new TextureRegion(atlas, 64, 352, 64, 64),
		new TextureRegion(atlas, 128, 352, 64, 64),
		new TextureRegion(atlas, 192, 352, 64, 64),
		new TextureRegion(atlas, 256, 352, 64, 64)
		);
	}

	@Override
	public Animation getEffectFrames() {
		// Uses the gap on row y=0 between the portrait frames, which end at 256, and the idle
		// frames at 512.
		return new Animation(0.10f,
			new TextureRegion(atlas, 256, 0, 64, 64),
			new TextureRegion(atlas, 320, 0, 64, 64),
			new TextureRegion(atlas, 384, 0, 64, 64),
			new TextureRegion(atlas, 448, 0, 64, 64)
		);
	}

	@Override
	public Animation getSparkFrames() {
		// Eleven frames. The cell at x=256 repeats back to back, and the pair at 384 and 448 plays
		// twice, so the tail alternates between those two cells.
		return new Animation(0.04f,
			new TextureRegion(atlas, 0, 256, 64, 96),
			new TextureRegion(atlas, 64, 256, 64, 96),
			new TextureRegion(atlas, 128, 256, 64, 96),
			new TextureRegion(atlas, 192, 256, 64, 96),
			new TextureRegion(atlas, 256, 256, 64, 96),
			new TextureRegion(atlas, 256, 256, 64, 96),
			new TextureRegion(atlas, 320, 256, 64, 96),
			new TextureRegion(atlas, 384, 256, 64, 96),
			new TextureRegion(atlas, 448, 256, 64, 96),
			new TextureRegion(atlas, 384, 256, 64, 96),
			new TextureRegion(atlas, 448, 256, 64, 96)
		);
	}

	@Override
	public Animation getSwimFrames() {
		return null;
	}

	@Override
	public Animation getFallFrames() {
		return null;
	}

	@Override
	public Animation getTrailFrames() {
		// 0.12f is the largest first argument passed to any Animation in this class.
		return new Animation(0.12f,
			new TextureRegion(atlas, 0, 192, 64, 64),
			new TextureRegion(atlas, 64, 192, 64, 64),
			new TextureRegion(atlas, 128, 192, 64, 64),
			new TextureRegion(atlas, 192, 192, 64, 64)
		);
	}

	@Override
	public TextureRegion getStandImage() {
		// The still images on row y=128 follow the crouch frames, which end at x=608. They sit at
		// stand 608, pose 672, wide 736, side 800, shadow 864 and back 928. The back image is 96
		// wide and reaches 1024.
		return new TextureRegion(atlas, 608, 128, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		// Delegates to getWideImage, so it returns a new region at (736,128) on each call.
		return getWideImage();
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 736, 128, 64, 64);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 800, 128, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 928, 128, 96, 64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 672, 128, 64, 64);
	}

	@Override
	public TextureRegion getIconImage() {
		return getWideImage();
	}

	@Override
	public TextureRegion getFrontImage() {
		// The front, badge and cursor images sit on row y=192 at x 832, 896 and 960.
		return new TextureRegion(atlas, 832, 192, 64, 64);
	}

	@Override
	public TextureRegion getBadgeImage() {
		return new TextureRegion(atlas, 896, 192, 64, 64);
	}

	@Override
	public TextureRegion getCursorImage() {
		return new TextureRegion(atlas, 960, 192, 64, 64);
	}

	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 0, 352, 64, 64);
	}

	@Override
	public TextureRegion getMarkerImage() {
		// A 64x96 cell at (896,256), just past the last walk frame at x=832.
		return new TextureRegion(atlas, 896, 256, 64, 96);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 864, 128, 64, 64);
	}
}
