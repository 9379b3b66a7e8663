/*
 * Slices one sprite sheet into the frame animations and still images a character uses. The
 * constructor loads the sheet once into the inherited atlas field and stores the activity as
 * updater. After that, every getter only reads atlas and cuts rectangles given as x, y, width and
 * height in pixels. Each call builds new TextureRegion objects, and a new Animation for the
 * animation getters, so repeated calls return distinct objects. Several getters return null
 * instead of an animation or region.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class CharacterAtlas extends AssetProvider {

	public CharacterAtlas(GameActivity activity) {
		super(activity);

		updater =  activity;

		// 9728 = GL_NEAREST filtering
		atlas = new Texture(activity, "kaneki.png", 9728);

	}

	@Override
	public Animation getIdleFrames() {

		// Two 64x64 cells side by side on the top row, spanning x 640 to 767. The portrait cells
		// fill x 0 to 255 of the same row, and the effect cells fill x 256 to 639.
		TextureRegion[] idleFrames = {
				new TextureRegion(atlas, 640, 0, 64, 64),
				new TextureRegion(atlas, 704, 0, 64, 64),
		};

		return new Animation(0.06f, idleFrames);
	}

	@Override
	public Animation getCrouchFrames() {

		// Five 128x64 cells stepping by 128 on the row at y 416: x = 192, 320, 448, 576, 704, so
		// the last cell ends at 832. Cells at x 0, 64 and 128 of that row belong to the death
		// frames and the glow image.
		TextureRegion[] crouchFrames = {
				new TextureRegion(atlas, 192, 416, 128, 64),
				new TextureRegion(atlas, 320, 416, 128, 64),
				new TextureRegion(atlas, 448, 416, 128, 64),
				new TextureRegion(atlas, 576, 416, 128, 64),
				new TextureRegion(atlas, 704, 416, 128, 64),
		};

		return new Animation(0.06f, crouchFrames);
	}

	@Override
	public Animation getDeathFrames() {

		// The cell at x 64 is listed three times, so the four frames show the first cell once and
		// then the second cell for the remaining three. This array is also paired with 0.12f
		// instead of the 0.06f most animations here use.
		TextureRegion[] deathFrames = {
				new TextureRegion(atlas, 0, 416, 64, 64),
				new TextureRegion(atlas, 64, 416, 64, 64),
				new TextureRegion(atlas, 64, 416, 64, 64),
				new TextureRegion(atlas, 64, 416, 64, 64),
		};

		return new Animation(0.12f, deathFrames);
	}

	@Override
	public Animation getDashFrames() {

		// Continues the row the jump frames start. Jump takes x 0, 96 and 192, and dash takes x
		// 288, 384 and 480, all 96x128 at y 64, so together they tile x 0 to 575 without a gap.
		TextureRegion[] dashFrames = {
				new TextureRegion(atlas, 288, 64, 96, 128),
				new TextureRegion(atlas, 384, 64, 96, 128),
				new TextureRegion(atlas, 480, 64, 96, 128),
		};

		return new Animation(0.06f, dashFrames);
	}

	@Override
	public Animation getTrailFrames() {

		// This is the 64x64 row at y 192 that also holds the single images: stand 192, pose 256,
		// wide 320, side 384, shadow 448, back 512, then these trail cells at 576 to 704, block at
		// 768, and special at 832 and 896.
		TextureRegion[] trailFrames = {
				new TextureRegion(atlas, 576, 192, 64, 64),
				new TextureRegion(atlas, 640, 192, 64, 64),
				new TextureRegion(atlas, 704, 192, 64, 64),
		};

		return new Animation(0.12f, trailFrames);
	}

	@Override
	public Animation getJumpFrames() {

		TextureRegion[] jumpFrames = {
				new TextureRegion(atlas, 0, 64, 96, 128),
				new TextureRegion(atlas, 96, 64, 96, 128),
				new TextureRegion(atlas, 192, 64, 96, 128),
		};

		return new Animation(0.06f, jumpFrames);
	}

	@Override
	public Animation getFallFrames() {
		return null;
	}

	@Override
	public Animation getAttackFrames() {

		// Six 96x64 cells that wrap. Four lie on the row at y 128 from x 576 to 864, ending at
		// 960, and two more start from x 0 on the row at y 256.
		TextureRegion[] attackFrames = {
				new TextureRegion(atlas, 576, 128, 96, 64),
				new TextureRegion(atlas, 672, 128, 96, 64),
				new TextureRegion(atlas, 768, 128, 96, 64),
				new TextureRegion(atlas, 864, 128, 96, 64),
				new TextureRegion(atlas, 0, 256, 96, 64),
				new TextureRegion(atlas, 96, 256, 96, 64),
		};

		return new Animation(0.06f, attackFrames);
	}

	@Override
	public Animation getSparkFrames() {

		// Nine 128x64 cells over two rows: six at y 256 from x 192 to 832, then three at y 320
		// from x 640 to 896, the last ending at 1024. The walk frames fill x 0 to 639 of the y 320
		// row, which is why the second run starts at 640.
		TextureRegion[] sparkFrames = {
				new TextureRegion(atlas, 192, 256, 128, 64),
				new TextureRegion(atlas, 320, 256, 128, 64),
				new TextureRegion(atlas, 448, 256, 128, 64),
				new TextureRegion(atlas, 576, 256, 128, 64),
				new TextureRegion(atlas, 704, 256, 128, 64),
				new TextureRegion(atlas, 832, 256, 128, 64),
				new TextureRegion(atlas, 640, 320, 128, 64),
				new TextureRegion(atlas, 768, 320, 128, 64),
				new TextureRegion(atlas, 896, 320, 128, 64),
		};

		return new Animation(0.06f, sparkFrames);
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
	public Animation getWalkFrames() {

		// Four 160x96 cells at y 320, at x 0 to 480. Being 96 tall, they reach y 416, where the
		// crouch, death and glow row begins.
		TextureRegion[] walkFrames = {
				new TextureRegion(atlas, 0, 320, 160, 96),
				new TextureRegion(atlas, 160, 320, 160, 96),
				new TextureRegion(atlas, 320, 320, 160, 96),
				new TextureRegion(atlas, 480, 320, 160, 96),
		};

		return new Animation(0.06f, walkFrames);
	}

	@Override
	public Animation getSwimFrames() {
		return null;
	}

	@Override
	public Animation getBlockFrames() {

		// A single cell, at x 768 of the y 192 row.
		TextureRegion[] blockFrames = {
				new TextureRegion(atlas,768, 192, 64, 64),
		};
		return new Animation(0.1f, blockFrames);
	}

	@Override
	public Animation getHurtFrames() {
		return null;
	}

	@Override
	public Animation getSpecialFrames() {

		TextureRegion[] specialFrames = {
				new TextureRegion(atlas,832, 192, 64, 64),
				new TextureRegion(atlas,896, 192, 64, 64),
		};

		return new Animation(0.08f, specialFrames);
	}

	@Override
	public TextureRegion getCursorImage() {
		return null;
	}

	@Override
	public TextureRegion getGlowImage() {
		// Sits between the death cells at x 0 and 64 and the crouch cells that start at x 192 on
		// the y 416 row.
		return new TextureRegion(atlas, 128, 416, 64, 64);
	}

	@Override
	public TextureRegion getMarkerImage() {
		// Same rectangle as the first portrait frame.
		return new TextureRegion(atlas, 0, 0, 64, 64);
	}

	@Override
	public TextureRegion getBadgeImage() {
		return null;
	}

	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 512, 192, 64, 64);
	}

	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 384, 192, 64, 64);
	}

	@Override
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 448, 192, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage() {
		return null;
	}

	@Override
	public TextureRegion getWideImage() {
		return new TextureRegion(atlas, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion getTallImage() {
		return null;
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 256, 192, 64, 64);
	}

	@Override
	public TextureRegion getStandImage() {
		return new TextureRegion(atlas, 192, 192, 64, 64);
	}

	@Override
	public TextureRegion getIconImage() {
		return null;
	}

	@Override
	public Animation getEffectFrames() {

		TextureRegion[] effectFrames = {
				new TextureRegion(atlas, 256, 0, 64, 64),
				new TextureRegion(atlas, 320, 0, 64, 64),
				new TextureRegion(atlas, 384, 0, 64, 64),
				new TextureRegion(atlas, 448, 0, 64, 64),
				new TextureRegion(atlas, 512, 0, 64, 64),
				new TextureRegion(atlas, 576, 0, 64, 64),
		};

		return new Animation( 0.1f, effectFrames);
	}

	@Override
	public Animation getPortraitFrames() {

		TextureRegion[] portraitFrames = {
				new TextureRegion(atlas, 0, 0, 64, 64),
				new TextureRegion(atlas, 64, 0, 64, 64),
				new TextureRegion(atlas, 128, 0, 64, 64),
				new TextureRegion(atlas, 192, 0, 64, 64),
		};

		return new Animation( 0.1f, portraitFrames);
	}

	@Override
	public Texture getAtlas() {
		// Returns the texture loaded by the constructor, the same object every region here is cut
		// from.
		return atlas;
	}
}
