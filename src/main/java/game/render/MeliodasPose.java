/*
 * Maps named poses of one character to rectangles cut from a single atlas texture, loaded once in
 * the constructor and read by the region getters through the inherited atlas field. Each animation
 * getter builds a fresh region array on every call and wraps it in an Animation with a float
 * value, while the single-image getters return one new region or delegate to getWideImage. Frames
 * of a sequence sit side by side on one row, each x equal to the previous x plus the previous
 * width. Several getters return null instead of a region or animation.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class MeliodasPose extends AssetProvider {
	/**
	 * Loads meliodas.png into the atlas field after the superclass constructor runs and keeps the
	 * context in updater; every region getter depends on this texture existing.
	 */
	public MeliodasPose(GameActivity context) {
		super(context);
		updater = context;
		// 9728 = GL_NEAREST filtering
		atlas = new Texture(context, "meliodas.png", 9728);
	}
	@Override
	public Animation getWalkFrames() {
		// Widths grow along the row: five 64-wide frames end at x=320, a 96-wide frame reaches
		// 416, then four 128-wide frames follow (416+128=544, and so on up to 800+128=928), all in
		// the 128-tall band starting at y=384.
		TextureRegion[] WalkFrames = new TextureRegion[10];
		WalkFrames[0] = new TextureRegion(atlas, 0, 384, 64, 128);
		WalkFrames[1] = new TextureRegion(atlas, 64, 384, 64, 128);
		WalkFrames[2] = new TextureRegion(atlas, 128, 384, 64, 128);
		WalkFrames[3] = new TextureRegion(atlas, 192, 384, 64, 128);
		WalkFrames[4] = new TextureRegion(atlas, 256, 384, 64, 128);
		WalkFrames[5] = new TextureRegion(atlas, 320, 384, 96, 128);
		WalkFrames[6] = new TextureRegion(atlas, 416, 384, 128, 128);
		WalkFrames[7] = new TextureRegion(atlas, 544, 384, 128, 128);
		WalkFrames[8] = new TextureRegion(atlas, 672, 384, 128, 128);
		WalkFrames[9] = new TextureRegion(atlas, 800, 384, 128, 128);
		return new Animation(0.06f, WalkFrames);
	}

	@Override
	public Animation getRunFrames() {
		// Returns null, as do the fall, land, swim and hurt getters, so callers get no animation
		// for these poses.
		return null;
	}

	@Override
	public Animation getFallFrames() {
		return null;
	}

	@Override
	public Animation getLandFrames() { return null; }

	@Override
	public Animation getSwimFrames() {
		return null;
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	@Override
	public Texture getAtlas() {
		// Returns the same texture instance built in the constructor, the one every region in this
		// class is cut from.
		return atlas;
	}

	@Override
	public Animation getIdleFrames() {
		TextureRegion[] standFrames = new TextureRegion[4];
		// The idle frames continue row y=0 right after the effect frames, which end at 704+64=768.
		standFrames[0] = new TextureRegion(atlas, 768, 0, 64, 64);
		standFrames[1] = new TextureRegion(atlas, 832, 0, 64, 64);
		standFrames[2] = new TextureRegion(atlas, 896, 0, 64, 64);
		standFrames[3] = new TextureRegion(atlas, 960, 0, 64, 64);
		return new Animation(0.04f, standFrames);
	}

	@Override
	public Animation getJumpFrames() {
		TextureRegion[] jumpFrames = new TextureRegion[5];
		jumpFrames[0] = new TextureRegion(atlas, 0, 64, 64, 64);
		jumpFrames[1] = new TextureRegion(atlas, 64, 64, 64, 64);
		jumpFrames[2] = new TextureRegion(atlas, 128, 64, 64, 64);
		jumpFrames[3] = new TextureRegion(atlas, 192, 64, 64, 64);
		jumpFrames[4] = new TextureRegion(atlas, 256, 64, 64, 64);
		return new Animation(0.04f, jumpFrames);
	}

	@Override
	public Animation getDashFrames() {
		TextureRegion[] dashFrames = new TextureRegion[5];
		// Continues row y=64 straight after the jump frames, which end at 256+64=320.
		dashFrames[0] = new TextureRegion(atlas, 320, 64, 64, 64);
		dashFrames[1] = new TextureRegion(atlas, 384, 64, 64, 64);
		dashFrames[2] = new TextureRegion(atlas, 448, 64, 64, 64);
		dashFrames[3] = new TextureRegion(atlas, 512, 64, 64, 64);
		dashFrames[4] = new TextureRegion(atlas, 576, 64, 64, 64);
		return new Animation(0.04f, dashFrames);
	}

	@Override
	public Animation getAttackFrames() {
		TextureRegion[] attackFrames = new TextureRegion[6];
		attackFrames[0] = new TextureRegion(atlas, 0, 128, 96, 96);
		attackFrames[1] = new TextureRegion(atlas, 96, 128, 96, 96);
		attackFrames[2] = new TextureRegion(atlas, 192, 128, 96, 96);
		attackFrames[3] = new TextureRegion(atlas, 288, 128, 96, 96);
		attackFrames[4] = new TextureRegion(atlas, 384, 128, 96, 96);
		attackFrames[5] = new TextureRegion(atlas, 480, 128, 96, 96);
		return new Animation(0.04f, attackFrames);
	}

	@Override
	public Animation getCrouchFrames() {
		TextureRegion[] crouchFrames = new TextureRegion[6];
		crouchFrames[0] = new TextureRegion(atlas, 576, 128, 96, 96);
		crouchFrames[1] = new TextureRegion(atlas, 672, 128, 96, 96);
		crouchFrames[2] = new TextureRegion(atlas, 768, 128, 96, 96);
		crouchFrames[3] = new TextureRegion(atlas, 864, 128, 96, 96);
		// Row y=128 stops after x=864, so the sequence wraps to x=0 on the next band at y=224,
		// which is 128 plus the 96-pixel frame height.
		crouchFrames[4] = new TextureRegion(atlas, 0, 224, 96, 96);
		crouchFrames[5] = new TextureRegion(atlas, 96, 224, 96, 96);
		return new Animation(0.04f, crouchFrames);
	}

	@Override
	public Animation getBlockFrames() {
		TextureRegion[] blockFrames = new TextureRegion[7];
		// Block frames follow the death frames on row y=320, which end at 192+64=256.
		blockFrames[0] = new TextureRegion(atlas, 256, 320, 64, 64);
		blockFrames[1] = new TextureRegion(atlas, 320, 320, 64, 64);
		blockFrames[2] = new TextureRegion(atlas, 384, 320, 64, 64);
		blockFrames[3] = new TextureRegion(atlas, 448, 320, 64, 64);
		blockFrames[4] = new TextureRegion(atlas, 512, 320, 64, 64);
		blockFrames[5] = new TextureRegion(atlas, 576, 320, 64, 64);
		blockFrames[6] = new TextureRegion(atlas, 640, 320, 64, 64);
		return new Animation(0.1f, blockFrames);
	}

	@Override
	public Animation getDeathFrames() {
		TextureRegion[] deathFrames = new TextureRegion[4];
		deathFrames[0] = new TextureRegion(atlas, 0, 320, 64, 64);
		deathFrames[1] = new TextureRegion(atlas, 64, 320, 64, 64);
		deathFrames[2] = new TextureRegion(atlas, 128, 320, 64, 64);
		deathFrames[3] = new TextureRegion(atlas, 192, 320, 64, 64);
		return new Animation(0.04f, deathFrames);
	}

	@Override
	public Animation getSpecialFrames() {
		TextureRegion[] specialFrames = new TextureRegion[4];
		specialFrames[0] = new TextureRegion(atlas, 704, 320, 64, 64);
		specialFrames[1] = new TextureRegion(atlas, 768, 320, 64, 64);
		specialFrames[2] = new TextureRegion(atlas, 832, 320, 64, 64);
		specialFrames[3] = new TextureRegion(atlas, 896, 320, 64, 64);
		return new Animation(0.04f, specialFrames);
	}

	@Override
	public TextureRegion getIconImage() {
		// Shares the wide image's rectangle, though each call still builds a new TextureRegion
		// through getWideImage.
		return getWideImage();
	}

	@Override
	public TextureRegion getStandImage() {
		// Single images fill row y=64 from x=640, after the dash frames end at 576+64=640; pose,
		// wide, side, shadow and back follow at 704, 768, 832, 896 and 960.
		return new TextureRegion(atlas, 640,64,64,64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 704,64,64,64);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 768,64,64,64);
	}

	@Override
	public TextureRegion getTallImage() {
		// Also delegates to getWideImage, so tall, icon and wide images all show the region at
		// (768,64).
		return getWideImage();
	}

	/**
	 * Returns null, unlike the side and back getters, so callers get no front region.
	 */
	@Override
	public TextureRegion getFrontImage() { return null; }

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 832,64,64,64);
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 960,64,64,64);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 896,64,64,64);
	}

	@Override
	public Animation getPortraitFrames() {
		TextureRegion[] portraitFrames = new TextureRegion[4];
		portraitFrames[0] = new TextureRegion(atlas, 0, 0, 64, 64);
		portraitFrames[1] = new TextureRegion(atlas, 64, 0, 64, 64);
		portraitFrames[2] = new TextureRegion(atlas, 128, 0, 64, 64);
		portraitFrames[3] = new TextureRegion(atlas, 192, 0, 64, 64);
		return new Animation(0.1f, portraitFrames);
	}

	@Override
	public Animation getEffectFrames() {
		TextureRegion[] effectFrames = new TextureRegion[8];
		effectFrames[0] = new TextureRegion(atlas, 256, 0, 64, 64);
		effectFrames[1] = new TextureRegion(atlas, 320, 0, 64, 64);
		effectFrames[2] = new TextureRegion(atlas, 384, 0, 64, 64);
		effectFrames[3] = new TextureRegion(atlas, 448, 0, 64, 64);
		effectFrames[4] = new TextureRegion(atlas, 512, 0, 64, 64);
		effectFrames[5] = new TextureRegion(atlas, 576, 0, 64, 64);
		effectFrames[6] = new TextureRegion(atlas, 640, 0, 64, 64);
		effectFrames[7] = new TextureRegion(atlas, 704, 0, 64, 64);
		return new Animation(0.1f, effectFrames);
	}

	@Override
	public TextureRegion getGlowImage() {
		// Sits at the end of row y=320, after the special frames end at 896+64=960.
		return new TextureRegion(atlas, 960,320,64,64);
	}

	@Override
	public Animation getTrailFrames() {
		TextureRegion[] trailFrames = new TextureRegion[4];
		// Trail frames start at x=192 on band y=224, right after the two wrapped crouch frames
		// (96+96=192), and stop at 448 where the spark frames begin.
		trailFrames[0] = new TextureRegion(atlas, 192, 224, 64, 64);
		trailFrames[1] = new TextureRegion(atlas, 256, 224, 64, 64);
		trailFrames[2] = new TextureRegion(atlas, 320, 224, 64, 64);
		trailFrames[3] = new TextureRegion(atlas, 384, 224, 64, 64);
		return new Animation(0.1f, trailFrames);
	}

	@Override
	public Animation getSparkFrames() {
		TextureRegion[] sparkFrames = new TextureRegion[14];
		// Frames 0 to 5 step 96 pixels across y=224 from 448 to 928; frames 6 to 13 alternate
		// between the last two positions, 832 and 928, repeating that pair four more times.
		sparkFrames[0] = new TextureRegion(atlas, 448, 224, 96, 64);
		sparkFrames[1] = new TextureRegion(atlas, 544, 224, 96, 64);
		sparkFrames[2] = new TextureRegion(atlas, 640, 224, 96, 64);
		sparkFrames[3] = new TextureRegion(atlas, 736, 224, 96, 64);
		sparkFrames[4] = new TextureRegion(atlas, 832, 224, 96, 64);
		sparkFrames[5] = new TextureRegion(atlas, 928, 224, 96, 64);
		sparkFrames[6] = new TextureRegion(atlas, 832, 224, 96, 64);
		sparkFrames[7] = new TextureRegion(atlas, 928, 224, 96, 64);
		sparkFrames[8] = new TextureRegion(atlas, 832, 224, 96, 64);
		sparkFrames[9] = new TextureRegion(atlas, 928, 224, 96, 64);
		sparkFrames[10] = new TextureRegion(atlas, 832, 224, 96, 64);
		sparkFrames[11] = new TextureRegion(atlas, 928, 224, 96, 64);
		sparkFrames[12] = new TextureRegion(atlas, 832, 224, 96, 64);
		sparkFrames[13] = new TextureRegion(atlas, 928, 224, 96, 64);
		return new Animation(0.04f, sparkFrames);
	}

	@Override
	public TextureRegion getBadgeImage() {
		return null;
	}

	@Override
	public TextureRegion getCursorImage() {
		return null;
	}

	@Override
	public TextureRegion getMarkerImage() {
		// Reuses the top-left 64x64 cell at (0,0), the same rectangle as the first portrait frame.
		return new TextureRegion(atlas, 0,0,64,64);
	}
}
