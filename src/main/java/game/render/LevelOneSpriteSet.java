/*
 * Supplies one character's sprite sheet to the asset layer: the constructor loads a single
 * texture, and every getter cuts Animations or TextureRegions out of that texture by pixel
 * rectangle. Getters build new objects on each call, while the texture itself is one shared
 * instance. Several getters return null, and some reuse another getter's region instead of
 * defining their own.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LevelOneSpriteSet extends AssetProvider {
	/**
	 * Loaded once in the constructor and read by every getter; getAtlas hands out this same
	 * instance rather than a new one.
	 */
	Texture texture;
	
	public LevelOneSpriteSet (GameActivity game) {
		// The same game object goes both to the superclass and to the inherited updater field.
		super(game);
		this.updater = game;
		// 9728 = GL_NEAREST filtering
		Texture t = new Texture(game, "madaraa.png", 9728);
		texture = t;
	}

	@Override
	public Animation getWalkFrames () {
		// Six 64x96 cells: four along the row at y 192 (x 768, 832, 896, 960), then two more
		// continuing at x 0 and 64 on the row at y 288. Passes 0.1f where most sequences here pass
		// 0.05f.
		return new Animation(0.1f, new TextureRegion(texture, 768f, 192f, 64f, 96f), new TextureRegion(texture, 832f, 192f, 64f, 96f), new TextureRegion(texture, 896f, 192f, 64f, 96f), new TextureRegion(texture, 960f, 192f, 64f, 96f), new TextureRegion(texture, 0f, 288f, 64f, 96f), new TextureRegion(texture, 64f, 288f, 64f, 96f));
	}

	@Override
	public Animation getRunFrames() {
		// Cell widths differ, so each x is the previous x plus the previous width: 128, +96 gives
		// 224, +96 gives 320, and the last cell is 128 wide, ending at 448, where getFallFrames
		// begins.
		return new Animation(0.05f, new TextureRegion(texture, 128f, 288f, 96f, 96f), new TextureRegion(texture, 224f, 288f, 96f, 96f), new TextureRegion(texture, 320f, 288f, 128f, 96f));
	}

	@Override
	public Texture getAtlas() {
		return texture;
	}

	@Override
	public Animation getFallFrames() {
		// Two 192x128 cells side by side from x 448; these are the only 128-high cells in this
		// set.
		return new Animation(0.05f, new TextureRegion(texture, 448f, 288f, 192f, 128f), new TextureRegion(texture, 640f, 288f, 192f, 128f));
	}

	@Override
	public Animation getIdleFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 288f, 0f, 64f, 96f), new TextureRegion(texture, 352f, 0f, 96f, 96f), new TextureRegion(texture, 448f, 0f, 96f, 96f), new TextureRegion(texture, 544f, 0f, 96f, 96f));
	}

	@Override
	public Animation getLandFrames() {
		// No landing sequence is defined, so callers receive null, as they do from swim, hurt,
		// icon, front, badge and cursor.
		return null;
	}

	@Override
	public Animation getSwimFrames() {
		return null;
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	@Override
	public Animation getJumpFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 640f, 0f, 64f, 96f), new TextureRegion(texture, 704f, 0f, 64f, 96f), new TextureRegion(texture, 768f, 0f, 64f, 96f));
	}

	@Override
	public Animation getDashFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 832f, 0f, 64f, 96f), new TextureRegion(texture, 896f, 0f, 64f, 96f), new TextureRegion(texture, 960f, 0f, 64f, 96f));
	}

	@Override
	public Animation getAttackFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 0f, 96f, 64f, 96f), new TextureRegion(texture, 64f, 96f, 64f, 96f), new TextureRegion(texture, 128f, 96f, 64f, 96f));
	}

	@Override
	public Animation getCrouchFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 192f, 96f, 64f, 96f), new TextureRegion(texture, 256f, 96f, 96f, 96f), new TextureRegion(texture, 352f, 96f, 96f, 96f));
	}

	@Override
	public Animation getBlockFrames() {
		return new Animation(0.1f, new TextureRegion(texture, 384f, 192f, 64f, 96f), new TextureRegion(texture, 448f, 192f, 64f, 96f), new TextureRegion(texture, 512f, 192f, 64f, 96f), new TextureRegion(texture, 576f, 192f, 64f, 96f));
	}

	@Override
	public Animation getDeathFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 0f, 384f, 64f, 96f), new TextureRegion(texture, 64f, 384f, 64f, 96f), new TextureRegion(texture, 128f, 384f, 64f, 96f), new TextureRegion(texture, 192f, 384f, 64f, 96f), new TextureRegion(texture, 256f, 384f, 64f, 96f), new TextureRegion(texture, 320f, 384f, 64f, 96f));
	}

	@Override
	public Animation getSpecialFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 96f, 192f, 96f, 96f), new TextureRegion(texture, 192f, 192f, 96f, 96f), new TextureRegion(texture, 288f, 192f, 96f, 96f));
	}

	@Override
	public TextureRegion getIconImage() {
		return null;
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(texture, 448f, 96f, 96f, 96f);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(texture, 544f, 96f, 96f, 96f);
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(texture, 640f, 96f, 96f, 96f);
	}

	@Override
	public TextureRegion getFrontImage() {
		return null;
	}

	@Override
	public TextureRegion getTallImage() {
		// Delegates to getWideImage, so tall and wide both give the 96x96 cell at x 640, y 96.
		return getWideImage();
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(texture, 736f, 96f, 96f, 96f);
	}

	@Override
	public TextureRegion getBackImage() {
		// Back and shadow both delegate to getSideImage, so all three give the cell at x 736, y
		// 96, each as a new region object.
		return getSideImage();
	}

	@Override
	public TextureRegion getShadowImage() {
		return getSideImage();
	}

	@Override
	public TextureRegion getBadgeImage() {
		return null;
	}

	@Override
	public Animation getPortraitFrames() {
		return new Animation(0.1f, new TextureRegion(texture, 0f, 0f, 64f, 96f), new TextureRegion(texture, 64f, 0f, 64f, 96f), new TextureRegion(texture, 128f, 0f, 64f, 96f));
	}

	@Override
	public Animation getEffectFrames() {
		// A single-cell animation, so every frame it yields is the 96x96 region at x 192, y 0.
		return new Animation(0.05f, new TextureRegion(texture, 192f, 0f, 96f, 96f));
	}

	@Override
	public TextureRegion getCursorImage() {
		return null;
	}

	@Override
	public TextureRegion getGlowImage() {
		// The only 64x64 region in this set; every other cell is at least 96 high.
		return new TextureRegion(texture, 832f, 288f, 64f, 64f);
	}

	@Override
	public Animation getTrailFrames() {
		return new Animation(0.05f, new TextureRegion(texture, 832f, 96f, 96f, 96f), new TextureRegion(texture, 928f, 96f, 96f, 96f), new TextureRegion(texture, 0f, 192f, 96f, 96f));
	}

	@Override
	public TextureRegion getMarkerImage() {
		return new TextureRegion(texture, 896f, 288f, 64f, 96f);
	}

	@Override
	public Animation getSparkFrames() {
		// The cell at x 640 is followed by the cell at x 704 five times, so the second image fills
		// five of the six slots.
		return new Animation(0.10f, new TextureRegion(texture, 640f, 192f, 64f, 96f), new TextureRegion(texture, 704f, 192f, 64f, 96f), new TextureRegion(texture, 704f, 192f, 64f, 96f), new TextureRegion(texture, 704f, 192f, 64f, 96f), new TextureRegion(texture, 704f, 192f, 64f, 96f), new TextureRegion(texture, 704f, 192f, 64f, 96f));
	}
}
