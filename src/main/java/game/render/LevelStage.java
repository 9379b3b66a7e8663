/*
 * Supplies the sprite animations and single images for one character, all cut from one texture
 * that the constructor loads once. Each animation getter builds a new Animation of new
 * TextureRegion rectangles on every call, so two calls give distinct objects over the same
 * texture. The rectangles tile the texture in a fixed order with no gaps: each starts where the
 * previous one ends on the x axis, and a run that would pass the row's end continues at x 0, one
 * frame height lower. Several getters return null for states that have no frames here.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("unused")
public class LevelStage extends AssetProvider {
	/**
	 * Shared by every region this class creates; getAtlas hands out this same instance.
	 */
	Texture m_atlas;
	GameActivity m_context;


	public LevelStage(final GameActivity context) {
		super(context);
		this.m_context = context;
		// Loaded during construction, so it exists before any getter runs; GL_NEAREST filtering
		// keeps hard pixel edges when sprites are scaled.
		m_atlas = new Texture(context, "seiya_1.png", GL10.GL_NEAREST);
	}


	@Override
	public Animation getIdleFrames() {

		// Widths differ here: 768 plus 64 gives 832, then 896, and the 96-wide frame at 896 ends
		// at 992, so the next frame wraps to x 0, y 64; getJumpFrames picks up at 96 plus 64,
		// which is 160.
		final Animation pAnimation = new Animation(0.05f,
				new TextureRegion(m_atlas, 768, 0, 64, 64),
				new TextureRegion(m_atlas, 832, 0, 64, 64),
				new TextureRegion(m_atlas, 896, 0, 96, 64),
				new TextureRegion(m_atlas, 0, 64, 96, 64),
				new TextureRegion(m_atlas, 96, 64, 64, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getWalkFrames() {

		// Walk frames are 160 by 96, the largest here; x steps 0, 160 and so on to 800, and since
		// 960 plus 160 would pass 1024, where the rows above end, the run wraps to y 608 and then
		// 704, 13 frames in all.
		final Animation pAnimation = new Animation(0.05f,
				new TextureRegion(m_atlas, 0, 512, 160, 96),
				new TextureRegion(m_atlas, 160, 512, 160, 96),
				new TextureRegion(m_atlas, 320, 512, 160, 96),
				new TextureRegion(m_atlas, 480, 512, 160, 96),
				new TextureRegion(m_atlas, 640, 512, 160, 96),
				new TextureRegion(m_atlas, 800, 512, 160, 96),
				new TextureRegion(m_atlas, 0, 608, 160, 96),
				new TextureRegion(m_atlas, 160, 608, 160, 96),
				new TextureRegion(m_atlas, 320, 608, 160, 96),
				new TextureRegion(m_atlas, 480, 608, 160, 96),
				new TextureRegion(m_atlas, 640, 608, 160, 96),
				new TextureRegion(m_atlas, 800, 608, 160, 96),
				new TextureRegion(m_atlas, 0, 704, 160, 96)
		);

		return pAnimation;
	}

	@Override
	public Animation getJumpFrames() {

		// Nine 96-wide frames from x 160 to 928 fill row 64 out to 1024; 0.04f is shared with the
		// dash, crouch and attack frames, against 0.05f to 0.1f elsewhere.
		final Animation pAnimation = new Animation(0.04f,
				new TextureRegion(m_atlas, 160, 64, 96, 64),
				new TextureRegion(m_atlas, 256, 64, 96, 64),
				new TextureRegion(m_atlas, 352, 64, 96, 64),
				new TextureRegion(m_atlas, 448, 64, 96, 64),
				new TextureRegion(m_atlas, 544, 64, 96, 64),
				new TextureRegion(m_atlas, 640, 64, 96, 64),
				new TextureRegion(m_atlas, 736, 64, 96, 64),
				new TextureRegion(m_atlas, 832, 64, 96, 64),
				new TextureRegion(m_atlas, 928, 64, 96, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getBlockFrames() {

		final Animation pAnimation = new Animation(0.07f,
				new TextureRegion(m_atlas, 800, 320, 96, 64),
				new TextureRegion(m_atlas, 896, 320, 96, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getSpecialFrames() {

		final Animation pAnimation = new Animation(0.1f,
				new TextureRegion(m_atlas, 480, 320, 64, 64),
				new TextureRegion(m_atlas, 544, 320, 64, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getDeathFrames() {

		// Ten frames across row 800, directly below the walk block, which ends at 704 plus 96.
		final Animation pAnimation = new Animation(0.06f,
				new TextureRegion(m_atlas, 0, 800, 96, 64),
				new TextureRegion(m_atlas, 96, 800, 96, 64),
				new TextureRegion(m_atlas, 192, 800, 96, 64),
				new TextureRegion(m_atlas, 288, 800, 96, 64),
				new TextureRegion(m_atlas, 384, 800, 96, 64),
				new TextureRegion(m_atlas, 480, 800, 96, 64),
				new TextureRegion(m_atlas, 576, 800, 96, 64),
				new TextureRegion(m_atlas, 672, 800, 96, 64),
				new TextureRegion(m_atlas, 768, 800, 96, 64),
				new TextureRegion(m_atlas, 864, 800, 96, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getPortraitFrames() {

		// Starts at the texture origin; getMarkerImage returns the same 0, 0, 64, 64 rectangle as
		// this first frame.
		final Animation pAnimation = new Animation(0.1f,
				new TextureRegion(m_atlas, 0, 0, 64, 64),
				new TextureRegion(m_atlas, 64, 0, 64, 64),
				new TextureRegion(m_atlas, 128, 0, 64, 64),
				new TextureRegion(m_atlas, 192, 0, 64, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getDashFrames() {

		final Animation pAnimation = new Animation(0.04f,
				new TextureRegion(m_atlas, 0, 128, 96, 64),
				new TextureRegion(m_atlas, 96, 128, 96, 64),
				new TextureRegion(m_atlas, 192, 128, 96, 64),
				new TextureRegion(m_atlas, 288, 128, 96, 64),
				new TextureRegion(m_atlas, 384, 128, 96, 64),
				new TextureRegion(m_atlas, 480, 128, 96, 64),
				new TextureRegion(m_atlas, 576, 128, 96, 64),
				new TextureRegion(m_atlas, 672, 128, 96, 64),
				new TextureRegion(m_atlas, 768, 128, 96, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getEffectFrames() {

		// Picks up at x 256, where the four portrait frames end, and stops at 768, where the idle
		// run begins.
		final Animation pAnimation = new Animation(0.1f,
				new TextureRegion(m_atlas, 256, 0, 64, 64),
				new TextureRegion(m_atlas, 320, 0, 64, 64),
				new TextureRegion(m_atlas, 384, 0, 64, 64),
				new TextureRegion(m_atlas, 448, 0, 64, 64),
				new TextureRegion(m_atlas, 512, 0, 64, 64),
				new TextureRegion(m_atlas, 576, 0, 64, 64),
				new TextureRegion(m_atlas, 640, 0, 64, 64),
				new TextureRegion(m_atlas, 704, 0, 64, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getCrouchFrames() {

		// Begins at 256, 192, right after the last attack frame, and wraps after 928 plus 96 to 0,
		// 256, giving 17 frames.
		final Animation pAnimation = new Animation(0.04f,
				new TextureRegion(m_atlas, 256, 192, 96, 64),
				new TextureRegion(m_atlas, 352, 192, 96, 64),
				new TextureRegion(m_atlas, 448, 192, 96, 64),
				new TextureRegion(m_atlas, 544, 192, 96, 64),
				new TextureRegion(m_atlas, 640, 192, 96, 64),
				new TextureRegion(m_atlas, 736, 192, 96, 64),
				new TextureRegion(m_atlas, 832, 192, 96, 64),
				new TextureRegion(m_atlas, 928, 192, 96, 64),
				new TextureRegion(m_atlas, 0, 256, 96, 64),
				new TextureRegion(m_atlas, 96, 256, 96, 64),
				new TextureRegion(m_atlas, 192, 256, 96, 64),
				new TextureRegion(m_atlas, 288, 256, 96, 64),
				new TextureRegion(m_atlas, 384, 256, 96, 64),
				new TextureRegion(m_atlas, 480, 256, 96, 64),
				new TextureRegion(m_atlas, 576, 256, 96, 64),
				new TextureRegion(m_atlas, 672, 256, 96, 64),
				new TextureRegion(m_atlas, 768, 256, 96, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getTrailFrames() {

		final Animation pAnimation = new Animation(0.1f,
				new TextureRegion(m_atlas, 96, 320, 96, 64),
				new TextureRegion(m_atlas, 192, 320, 96, 64),
				new TextureRegion(m_atlas, 288, 320, 96, 64),
				new TextureRegion(m_atlas, 384, 320, 96, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getSwimFrames() {
		// Returns null, as do getFallFrames, getHurtFrames, getLandFrames and getRunFrames, so a
		// caller must check the result before using it.
		return null;
	}

	@Override
	public Animation getFallFrames() {
		return null;
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	@Override
	public Animation getLandFrames() {
		return null;
	}

	@Override
	public Animation getRunFrames() {
		return null;
	}

	@Override
	public Animation getAttackFrames() {

		// Two 64-wide frames end row 128 at 992, then frames of 96, 96 and 64 on row 192 end at
		// 256, where crouch starts.
		final Animation pAnimation = new Animation(0.04f,
				new TextureRegion(m_atlas, 864, 128, 64, 64),
				new TextureRegion(m_atlas, 928, 128, 64, 64),
				new TextureRegion(m_atlas, 0, 192, 96, 64),
				new TextureRegion(m_atlas, 96, 192, 96, 64),
				new TextureRegion(m_atlas, 192, 192, 64, 64)
		);

		return pAnimation;
	}

	@Override
	public Animation getSparkFrames() {

		// Frames are 128 wide, so eight fill row 384 and the last three sit on row 448, ending at
		// x 384, where getFrontImage begins.
		final Animation pAnimation = new Animation(0.05f,
				new TextureRegion(m_atlas, 0, 384, 128, 64),
				new TextureRegion(m_atlas, 128, 384, 128, 64),
				new TextureRegion(m_atlas, 256, 384, 128, 64),
				new TextureRegion(m_atlas, 384, 384, 128, 64),
				new TextureRegion(m_atlas, 512, 384, 128, 64),
				new TextureRegion(m_atlas, 640, 384, 128, 64),
				new TextureRegion(m_atlas, 768, 384, 128, 64),
				new TextureRegion(m_atlas, 896, 384, 128, 64),
				new TextureRegion(m_atlas, 0, 448, 128, 64),
				new TextureRegion(m_atlas, 128, 448, 128, 64),
				new TextureRegion(m_atlas, 256, 448, 128, 64)
		);

		return pAnimation;
	}

	@Override
	public Texture getAtlas() {
		// Always the same Texture object, the one every returned region points into.
		return m_atlas;
	}

	@Override
	public TextureRegion getIconImage() {
		// Delegates to getWideImage, so the icon, tall and wide images show the same 736, 320
		// rectangle, each call as a new region.
		return getWideImage();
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
		return new TextureRegion(m_atlas, 0, 0, 64, 64);
	}

	@Override
	public TextureRegion getStandImage() {
		// Stand, pose and wide images sit side by side on row 320 at x 608, 672 and 736, between
		// the special frames and the block frames.
		return new TextureRegion(m_atlas, 608, 320, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(m_atlas, 672, 320, 64, 64);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(m_atlas, 736, 320, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		return getWideImage();
	}

	@Override
	public TextureRegion getFrontImage() {
		return new TextureRegion(m_atlas, 384, 448, 64, 64);
	}

	@Override
	public TextureRegion getBackImage() {
		// The only 96-wide single image; it opens row 320 before the trail frames at x 96.
		return new TextureRegion(m_atlas, 0, 320, 96, 64);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(m_atlas, 864, 256, 64, 64);
	}

	@Override
	public TextureRegion getShadowImage() {
		// Side and shadow images fill the end of row 256 after the crouch run, which stops at 864.
		return new TextureRegion(m_atlas, 928, 256, 64, 64);
	}

	@Override
	public TextureRegion getGlowImage() {
		// Follows getFrontImage on row 448, after the last spark frames.
		return new TextureRegion(m_atlas, 448, 448, 64, 64);
	}

}
