/*
 * Supplies the sprite frames and still images for one character, all cut from a single texture
 * that the constructor loads. Each animation getter builds new TextureRegion rectangles (x, y,
 * width, height in pixels) over that atlas and wraps them in a new Animation, with a timing value
 * of 0.04, 0.1 or 0.12 as the first argument. Still-image getters return one region each. A few
 * getters delegate to others instead of naming their own rectangle. Swim, hurt and cursor return
 * null, so callers must check for it.
 */
package game.render;

import javax.microedition.khronos.opengles.GL10;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class EdwardPose extends AssetProvider {
	
	/**
	 * Assigns the inherited updater and atlas fields. GL_NEAREST picks the nearest texel when
	 * scaling, which keeps pixel-art edges sharp instead of blurring them.
	 */
	public EdwardPose(GameActivity updater) {
		super(updater);
		this.updater = updater;
		atlas = new Texture(updater, "edward.png", GL10.GL_NEAREST);
	}
	
	@Override
	public Texture getAtlas() {
		return atlas;
	}
	
	@Override
	public Animation getIdleFrames() {
		// There are six 64x64 frames. The first four run along y=0 from x=768 to x=960, then the
		// sequence continues at the start of the next row (y=64, x=0 and 64).
		return new Animation(0.04f, new TextureRegion(atlas, 768, 0, 64, 64), new TextureRegion(atlas, 832, 0, 64, 64), 
				new TextureRegion(atlas, 896, 0, 64, 64), new TextureRegion(atlas, 960, 0, 64, 64), 
				new TextureRegion(atlas, 0, 64, 64, 64), new TextureRegion(atlas, 64, 64, 64, 64));
	}

	@Override
	public Animation getWalkFrames() {
		// There are thirteen frames. The region at (864,128) is listed seven times, so the final
		// pose fills more than half the cycle. getAttackFrames starts with the same seven regions.
		return new Animation(0.04f, new TextureRegion(atlas, 480, 128, 64, 64), new TextureRegion(atlas, 544, 128, 64, 64), 
				new TextureRegion(atlas, 608, 128, 64, 64), new TextureRegion(atlas, 672, 128, 64, 64), 
				new TextureRegion(atlas, 736, 128, 64, 64), new TextureRegion(atlas, 800, 128, 64, 64), 
				new TextureRegion(atlas, 864, 128, 64, 64), new TextureRegion(atlas, 864, 128, 64, 64),
				new TextureRegion(atlas, 864, 128, 64, 64), new TextureRegion(atlas, 864, 128, 64, 64),
				new TextureRegion(atlas, 864, 128, 64, 64), new TextureRegion(atlas, 864, 128, 64, 64),
				new TextureRegion(atlas, 864, 128, 64, 64));
	}

	@Override
	public Animation getRunFrames() {
		// These frames are 96x96, larger than the 64-pixel frames most other animations use. They
		// sit on the y=416 row just after the last spark frame.
		return new Animation(0.04f, new TextureRegion(atlas, 384, 416, 96, 96), 
				new TextureRegion(atlas, 480, 416, 96, 96), 
				new TextureRegion(atlas, 576, 416, 96, 96));
	}

	@Override
	public Animation getSwimFrames() {
		// No swim frames exist, so callers receive null rather than an empty animation.
		return null;
	}

	@Override
	public Animation getFallFrames() {
		return new Animation(0.04f, new TextureRegion(atlas, 448, 256, 64, 64), 
				new TextureRegion(atlas, 512, 256, 64, 64), 
				new TextureRegion(atlas, 576, 256, 64, 64));
	}

	@Override
	public Animation getLandFrames() {
		// The first four frames run along y=256. The last two step down the x=960 column, to y=320
		// and then y=384.
		return new Animation(0.04f, new TextureRegion(atlas, 768, 256, 64, 64), new TextureRegion(atlas, 832, 256, 64, 64), 
				new TextureRegion(atlas, 896, 256, 64, 64), new TextureRegion(atlas, 960, 256, 64, 64),
				new TextureRegion(atlas, 960, 320, 64, 64), new TextureRegion(atlas, 960, 384, 64, 64));
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	@Override
	public Animation getJumpFrames() {
		// These frames are 96 wide and 64 tall, stepping 96 pixels from x=128 to x=704 on the y=64
		// row.
		return new Animation(0.04f, new TextureRegion(atlas, 128, 64, 96, 64), new TextureRegion(atlas, 224, 64, 96, 64), 
				new TextureRegion(atlas, 320, 64, 96, 64), new TextureRegion(atlas, 416, 64, 96, 64), 
				new TextureRegion(atlas, 512, 64, 96, 64), new TextureRegion(atlas, 608, 64, 96, 64), 
				new TextureRegion(atlas, 704, 64, 96, 64));
	}

	@Override
	public Animation getDashFrames() {
		// The frames continue the 96-wide strip after the jump frames at x=800 and 896. They then
		// wrap to y=128 for x=0 through 384.
		return new Animation(0.04f, new TextureRegion(atlas, 800, 64, 96, 64), new TextureRegion(atlas, 896, 64, 96, 64), 
				new TextureRegion(atlas, 0, 128, 96, 64), new TextureRegion(atlas, 96, 128, 96, 64), 
				new TextureRegion(atlas, 192, 128, 96, 64),new TextureRegion(atlas, 288, 128, 96, 64), 
				new TextureRegion(atlas, 384, 128, 96, 64));
	}

	@Override
	public Animation getAttackFrames() {
		// This uses the same regions as getWalkFrames, but holds the last frame only three times,
		// giving nine frames in all.
		return new Animation(0.04f, new TextureRegion(atlas, 480, 128, 64, 64), new TextureRegion(atlas, 544, 128, 64, 64), 
				new TextureRegion(atlas, 608, 128, 64, 64), new TextureRegion(atlas, 672, 128, 64, 64), 
				new TextureRegion(atlas, 736, 128, 64, 64), new TextureRegion(atlas, 800, 128, 64, 64), 
				new TextureRegion(atlas, 864, 128, 64, 64), new TextureRegion(atlas, 864, 128, 64, 64),
				new TextureRegion(atlas, 864, 128, 64, 64));
	}

	@Override
	public Animation getCrouchFrames() {
		// The first frame is the (928,128) region. The remaining five wrap to the y=192 row.
		return new Animation(0.04f, new TextureRegion(atlas, 928, 128, 64, 64), new TextureRegion(atlas, 0, 192, 64, 64), 
				new TextureRegion(atlas, 64, 192, 64, 64), new TextureRegion(atlas, 128, 192, 64, 64), 
				new TextureRegion(atlas, 192, 192, 64, 64), new TextureRegion(atlas, 256, 192, 64, 64));
	}

	@Override
	public Animation getBlockFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 128, 256, 64, 64), new TextureRegion(atlas, 192, 256, 64, 64), 
				new TextureRegion(atlas, 256, 256, 64, 64), new TextureRegion(atlas, 320, 256, 64, 64));
	}

	@Override
	public Animation getDeathFrames() {
		// Death reuses the block frames. Each call builds a separate Animation instance.
		return getBlockFrames();
	}

	@Override
	public Animation getSpecialFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 960, 192, 64, 64), new TextureRegion(atlas, 0, 256, 64, 64), 
				new TextureRegion(atlas, 64, 256, 64, 64));
	}

	@Override
	public Animation getSparkFrames() {
		// There are fourteen 96x96 frames: ten across y=320 (x=0 to 864), then four on y=416 (x=0
		// to 288).
		return new Animation(0.04f, new TextureRegion(atlas, 0, 320, 96, 96), new TextureRegion(atlas, 96, 320, 96, 96), 
				new TextureRegion(atlas, 192, 320, 96, 96), new TextureRegion(atlas, 288, 320, 96, 96),
				new TextureRegion(atlas, 384, 320, 96, 96), new TextureRegion(atlas, 480, 320, 96, 96),
				new TextureRegion(atlas, 576, 320, 96, 96), new TextureRegion(atlas, 672, 320, 96, 96),
				new TextureRegion(atlas, 768, 320, 96, 96), new TextureRegion(atlas, 864, 320, 96, 96),
				new TextureRegion(atlas, 0, 416, 96, 96), new TextureRegion(atlas, 96, 416, 96, 96),
				new TextureRegion(atlas, 192, 416, 96, 96), new TextureRegion(atlas, 288, 416, 96, 96));
	}

	@Override
	public Animation getTrailFrames() {
		return new Animation(0.12f, new TextureRegion(atlas, 704, 192, 64, 64), new TextureRegion(atlas, 768, 192, 64, 64), 
				new TextureRegion(atlas, 832, 192, 64, 64), new TextureRegion(atlas, 896, 192, 64, 64));
	}

	@Override
	public Animation getEffectFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 256, 0, 64, 64), new TextureRegion(atlas, 320, 0, 64, 64), 
				new TextureRegion(atlas, 384, 0, 64, 64), new TextureRegion(atlas, 448, 0, 64, 64), 
				new TextureRegion(atlas, 512, 0, 64, 64), new TextureRegion(atlas, 576, 0, 64, 64), 
				new TextureRegion(atlas, 640, 0, 64, 64), new TextureRegion(atlas, 704, 0, 64, 64));
	}

	@Override
	public Animation getPortraitFrames() {
		return new Animation(0.1f, new TextureRegion(atlas, 0, 0, 64, 64), new TextureRegion(atlas, 64, 0, 64, 64), 
				new TextureRegion(atlas, 128, 0, 64, 64), new TextureRegion(atlas, 192, 0, 64, 64));
	}

	@Override
	public TextureRegion getMarkerImage() {
		// This is the same rectangle as the first portrait frame at (0,0).
		return new TextureRegion(atlas, 0, 0, 64, 64);
	}

	@Override
	public TextureRegion getCursorImage() {
		// No cursor image exists, so this returns null.
		return null;
	}

	@Override
	public TextureRegion getIconImage() {
		// Icon, wide and tall images all resolve to the (448,192) region. Changing getWideImage
		// therefore changes all three.
		return getWideImage();
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 384, 192, 64, 64);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 448, 192, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		return getWideImage();
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 512, 192, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage() {
		return new TextureRegion(atlas, 640, 256, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 640, 192, 64, 64);
	}

	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 384, 256, 64, 64);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 576, 192, 64, 64);
	}

	@Override
	public TextureRegion getBadgeImage() {
		return new TextureRegion(atlas, 704, 256, 64, 64);
	}

}
