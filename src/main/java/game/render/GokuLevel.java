/*
 * Supplies one character's graphics from a single texture sheet by cutting fixed rectangles out of
 * it and returning them as single TextureRegions or as Animations with a per-frame value. The
 * constructor loads the sheet into the inherited atlas field, and every getter reads that field,
 * so construction has to finish before any getter runs. Nothing is cached: each call allocates new
 * region and animation objects, all of them sharing the one texture. The sheet is packed in rows
 * from left to right, so neighbouring getters pick up exactly where the previous one stops.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class GokuLevel extends AssetProvider {
	/**
	 * Both updater and atlas are inherited fields, since neither is declared here; atlas becomes
	 * the single texture that every region below points into.
	 */
	public GokuLevel(GameActivity app) {
		super(app);
		updater = app;
		atlas = new Texture(app, "goku_1.png", 9728);
	}
	@Override
	public Animation getWalkFrames() {
		// Regions are laid out as x, y, width, height, each x being the previous x plus its width.
		// The region at (768, 320) is repeated seven times in a row, so that pose fills seven
		// consecutive entries of the sequence. After x 960 the sequence wraps to x 0 on the row at
		// y 384.
		return new Animation(0.04F, (new TextureRegion[] { new TextureRegion(atlas, 576F, 320F, 64F, 64F), new TextureRegion(atlas, 640F, 320F, 64F, 64F), new TextureRegion(atlas, 704F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 768F, 320F, 64F, 64F), new TextureRegion(atlas, 832F, 320F, 64F, 64F), new TextureRegion(atlas, 896F, 320F, 64F, 64F), new TextureRegion(atlas, 960F, 320F, 64F, 64F), new TextureRegion(atlas, 0F, 384F, 64F, 64F), new TextureRegion(atlas, 64F, 384F, 64F, 64F), new TextureRegion(atlas, 128F, 384F, 64F, 64F), new TextureRegion(atlas, 192F, 384F, 64F, 64F), new TextureRegion(atlas, 256F, 384F, 64F, 64F), new TextureRegion(atlas, 320F, 384F, 64F, 64F), new TextureRegion(atlas, 384F, 384F, 64F, 64F), new TextureRegion(atlas, 448F, 384F, 64F, 64F) }));
	}
	@Override
	public Animation getRunFrames() {
		// Run continues the y 384 row right where walk stops: walk's last frame at 448 + 64 = 512.
		return new Animation(0.07F, (new TextureRegion[] { new TextureRegion(atlas, 512F, 384F, 64F, 64F), new TextureRegion(atlas, 576F, 384F, 64F, 64F) }));
	}
	@Override
	public Animation getFallFrames() {
		// Every frame is 64 by 64 except the last, which is 96 tall, so code that sizes the sprite
		// from a frame will see a taller final frame.
		return new Animation(0.07F, (new TextureRegion[] { new TextureRegion(atlas, 384F, 544F, 64F, 64F), new TextureRegion(atlas, 448F, 544F, 64F, 64F), new TextureRegion(atlas, 512F, 544F, 64F, 64F), new TextureRegion(atlas, 576F, 544F, 64F, 64F), new TextureRegion(atlas, 640F, 544F, 64F, 64F), new TextureRegion(atlas, 704F, 544F, 64F, 64F), new TextureRegion(atlas, 768F, 544F, 64F, 64F), new TextureRegion(atlas, 832F, 544F, 64F, 96F) }));
	}
	@Override
	public Animation getLandFrames() {
		// Land frames step 96 apart while being only 64 wide; the 32-pixel gaps between them hold
		// the swim frames.
		return new Animation(0.04F, (new TextureRegion[] { new TextureRegion(atlas, 0F, 640F, 64F, 64F), new TextureRegion(atlas, 96F, 640F, 64F, 64F), new TextureRegion(atlas, 192F, 640F, 64F, 64F) }));
	}
	@Override
	public Animation getSwimFrames() {
		// These 32-wide regions start exactly where each land frame ends (0 + 64 = 64, 96 + 64 =
		// 160, 192 + 64 = 256), interleaving the two animations on the y 640 row.
		return new Animation(0.04F, (new TextureRegion[] { new TextureRegion(atlas, 64F, 640F, 32F, 64F), new TextureRegion(atlas, 160F, 640F, 32F, 64F), new TextureRegion(atlas, 256F, 640F, 32F, 64F) }));
	}
	@Override
	public Animation getHurtFrames() {
		// No hurt animation exists, so any caller must handle a null result here.
		return null;
	}
	@Override
	public Texture getAtlas() {
		// Returns the texture created in the constructor, the same object every region refers to.
		return atlas;
	}
	@Override
	public Animation getIdleFrames() {
		// Frames 4 and 5 are 96 wide, so x advances 704 + 96 = 800 and 800 + 96 = 896 instead of
		// by 64.
		return new Animation(0.03F, (new TextureRegion[] { new TextureRegion(atlas, 512F, 0F, 64F, 64F), new TextureRegion(atlas, 576F, 0F, 64F, 64F), new TextureRegion(atlas, 640F, 0F, 64F, 64F), new TextureRegion(atlas, 704F, 0F, 96F, 64F), new TextureRegion(atlas, 800F, 0F, 96F, 64F), new TextureRegion(atlas, 896F, 0F, 64F, 64F) }));
	}
	@Override
	public Animation getJumpFrames() {
		// The last cell of row 0 (x 960) is followed by x 0 on the row below (y 64), because 960 +
		// 64 closes the row.
		return new Animation(0.03F, (new TextureRegion[] { new TextureRegion(atlas, 960F, 0F, 64F, 64F), new TextureRegion(atlas, 0F, 64F, 64F, 64F), new TextureRegion(atlas, 64F, 64F, 64F, 64F), new TextureRegion(atlas, 128F, 64F, 64F, 64F), new TextureRegion(atlas, 192F, 64F, 64F, 64F) }));
	}
	@Override
	public Animation getDashFrames() {
		// Starts where jump ends (192 + 64 = 256). The three 96-wide frames take x to 864, and the
		// attack frames begin at 864 + 64 = 928.
		return new Animation(0.03F, (new TextureRegion[] { new TextureRegion(atlas, 256F, 64F, 64F, 64F), new TextureRegion(atlas, 320F, 64F, 64F, 64F), new TextureRegion(atlas, 384F, 64F, 64F, 64F), new TextureRegion(atlas, 448F, 64F, 64F, 64F), new TextureRegion(atlas, 512F, 64F, 64F, 64F), new TextureRegion(atlas, 576F, 64F, 96F, 64F), new TextureRegion(atlas, 672F, 64F, 96F, 64F), new TextureRegion(atlas, 768F, 64F, 96F, 64F), new TextureRegion(atlas, 864F, 64F, 64F, 64F) }));
	}
	@Override
	public Animation getAttackFrames() {
		// Wraps after 928 to the y 128 row; the four 128-wide frames step 288, 416, 544, 672.
		return new Animation(0.03F, (new TextureRegion[] { new TextureRegion(atlas, 928F, 64F, 64F, 64F), new TextureRegion(atlas, 0F, 128F, 64F, 64F), new TextureRegion(atlas, 64F, 128F, 64F, 64F), new TextureRegion(atlas, 128F, 128F, 64F, 64F), new TextureRegion(atlas, 192F, 128F, 96F, 64F), new TextureRegion(atlas, 288F, 128F, 128F, 64F), new TextureRegion(atlas, 416F, 128F, 128F, 64F), new TextureRegion(atlas, 544F, 128F, 128F, 64F), new TextureRegion(atlas, 672F, 128F, 128F, 64F), new TextureRegion(atlas, 800F, 128F, 96F, 64F), new TextureRegion(atlas, 896F, 128F, 96F, 64F) }));
	}
	@Override
	public Animation getCrouchFrames() {
		// The one 128-wide frame at 384 pushes the next frame to 512, and the row ends at 576 + 64
		// = 640, where the icon image begins.
		return new Animation(0.03F, (new TextureRegion[] { new TextureRegion(atlas, 0F, 192F, 64F, 64F), new TextureRegion(atlas, 64F, 192F, 64F, 64F), new TextureRegion(atlas, 128F, 192F, 64F, 64F), new TextureRegion(atlas, 192F, 192F, 64F, 64F), new TextureRegion(atlas, 256F, 192F, 64F, 64F), new TextureRegion(atlas, 320F, 192F, 64F, 64F), new TextureRegion(atlas, 384F, 192F, 128F, 64F), new TextureRegion(atlas, 512F, 192F, 64F, 64F), new TextureRegion(atlas, 576F, 192F, 64F, 64F) }));
	}
	@Override
	public Animation getBlockFrames() {
		// Lies between the trail frames (ending at 288 + 64 = 352) and the special frames
		// (starting at 416 + 64 = 480) on the y 256 row.
		return new Animation(0.1F, (new TextureRegion[] { new TextureRegion(atlas, 352F, 256F, 64F, 64F), new TextureRegion(atlas, 416F, 256F, 64F, 64F) }));
	}
	@Override
	public Animation getDeathFrames() {
		// Fifteen entries of 128 by 96. Entries 10 to 13 repeat the regions at 640, 768, 896 (y
		// 448) and 0 (y 544), so those poses play twice before the sequence moves on to 128 and
		// 256 on the y 544 row.
		return new Animation(0.08F, (new TextureRegion[] { new TextureRegion(atlas, 0F, 448F, 128F, 96F), new TextureRegion(atlas, 128F, 448F, 128F, 96F), new TextureRegion(atlas, 256F, 448F, 128F, 96F), new TextureRegion(atlas, 384F, 448F, 128F, 96F), new TextureRegion(atlas, 512F, 448F, 128F, 96F), new TextureRegion(atlas, 640F, 448F, 128F, 96F), new TextureRegion(atlas, 768F, 448F, 128F, 96F), new TextureRegion(atlas, 896F, 448F, 128F, 96F), new TextureRegion(atlas, 0F, 544F, 128F, 96F), new TextureRegion(atlas, 640F, 448F, 128F, 96F), new TextureRegion(atlas, 768F, 448F, 128F, 96F), new TextureRegion(atlas, 896F, 448F, 128F, 96F), new TextureRegion(atlas, 0F, 544F, 128F, 96F), new TextureRegion(atlas, 128F, 544F, 128F, 96F), new TextureRegion(atlas, 256F, 544F, 128F, 96F) }));
	}
	@Override
	public Animation getSpecialFrames() {
		return new Animation(0.08F, (new TextureRegion[] { new TextureRegion(atlas, 480F, 256F, 64F, 64F), new TextureRegion(atlas, 544F, 256F, 64F, 64F) }));
	}
	@Override
	public TextureRegion getIconImage() {
		// Returns the same rectangle as getStandImage.
		return new TextureRegion(atlas, 640F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 640F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 704F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 768F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getTallImage() {
		// Returns the same rectangle as getSideImage, at (832, 192).
		return new TextureRegion(atlas, 832F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 896F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 832F, 192F, 64F, 64F);
	}
	@Override
	public TextureRegion getBackImage() {
		// The only 96-wide still image; the trail frames begin at its right edge, x 96.
		return new TextureRegion(atlas, 0F, 256F, 96F, 64F);
	}
	@Override
	public Animation getPortraitFrames() {
		return new Animation(0.1F, (new TextureRegion[] { new TextureRegion(atlas, 0F, 0F, 64F, 64F), new TextureRegion(atlas, 64F, 0F, 64F, 64F), new TextureRegion(atlas, 128F, 0F, 64F, 64F), new TextureRegion(atlas, 192F, 0F, 64F, 64F) }));
	}
	@Override
	public Animation getEffectFrames() {
		// Fills row 0 between the portrait frames (ending at 256) and the idle frames (starting at
		// 512).
		return new Animation(0.1F, (new TextureRegion[] { new TextureRegion(atlas, 256F, 0F, 64F, 64F), new TextureRegion(atlas, 320F, 0F, 64F, 64F), new TextureRegion(atlas, 384F, 0F, 64F, 64F), new TextureRegion(atlas, 448F, 0F, 64F, 64F) }));
	}
	@Override
	public TextureRegion getGlowImage() {
		return new TextureRegion(atlas, 896F, 384F, 64F, 64F);
	}
	@Override
	public Animation getTrailFrames() {
		return new Animation(0.12F, (new TextureRegion[] { new TextureRegion(atlas, 96F, 256F, 64F, 64F), new TextureRegion(atlas, 160F, 256F, 64F, 64F), new TextureRegion(atlas, 224F, 256F, 64F, 64F), new TextureRegion(atlas, 288F, 256F, 64F, 64F) }));
	}
	@Override
	public Animation getSparkFrames() {
		// Spans two rows: the 128-wide frame at 864 on y 256, then 0 to 512 on y 320. It ends at
		// 512 + 64 = 576, the x where the walk frames start.
		return new Animation(0.04F, (new TextureRegion[] { new TextureRegion(atlas, 608F, 256F, 64F, 64F), new TextureRegion(atlas, 672F, 256F, 64F, 64F), new TextureRegion(atlas, 736F, 256F, 64F, 64F), new TextureRegion(atlas, 800F, 256F, 64F, 64F), new TextureRegion(atlas, 864F, 256F, 128F, 64F), new TextureRegion(atlas, 0F, 320F, 128F, 64F), new TextureRegion(atlas, 128F, 320F, 128F, 64F), new TextureRegion(atlas, 256F, 320F, 128F, 64F), new TextureRegion(atlas, 384F, 320F, 64F, 64F), new TextureRegion(atlas, 448F, 320F, 64F, 64F), new TextureRegion(atlas, 512F, 320F, 64F, 64F) }));
	}
	@Override
	public TextureRegion getFrontImage() {
		return new TextureRegion(atlas, 640F, 384F, 64F, 64F);
	}
	@Override
	public TextureRegion getBadgeImage() {
		return new TextureRegion(atlas, 704F, 384F, 64F, 64F);
	}
	@Override
	public TextureRegion getCursorImage() {
		return new TextureRegion(atlas, 768F, 384F, 64F, 64F);
	}
	@Override
	public TextureRegion getMarkerImage() {
		// Together with the front, badge, cursor and glow images, these fill the y 384 row from
		// 640 to 960 in 64-pixel steps.
		return new TextureRegion(atlas, 832F, 384F, 64F, 64F);
	}
}
