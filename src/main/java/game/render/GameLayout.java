/*
 * Supplies the sprite regions and animations for one character, all cut from a single texture
 * atlas that the constructor loads. Each getter builds fresh TextureRegion objects from pixel
 * rectangles and returns one region or wraps a sequence in an Animation with a timing value. Some
 * getters give literal pixel coordinates; others use a 15-by-7 grid over 960 by 448, which gives
 * 64-by-64 cells. Nothing is cached, so every call allocates new objects. Since atlas is assigned
 * only in the constructor, the getters rely on it having run first.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class GameLayout extends AssetProvider {
	
	/**
	 * Stores the activity as updater and loads the sheet with GL_NEAREST filtering, so scaled
	 * sprites keep hard pixel edges instead of being smoothed; the atlas field this assigns is not
	 * declared here, so it comes from AssetProvider.
	 */
	public GameLayout(GameActivity act) {
		super(act);
		updater = act;
		atlas = new Texture(act, "luffy_1.png", GLES20.GL_NEAREST);
	}
	

	@Override
	public Animation getWalkFrames() {
		// Twenty-two 128-by-64 frames read left to right; after the frame at x 864 the sequence
		// continues at x 0 on the next 64-pixel row, through rows 384, 448 and 512.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 96f, 384f, 128f, 64f), new TextureRegion(atlas, 224f, 384f, 128f, 64f), new TextureRegion(atlas, 352f, 384f, 128f, 64f), new TextureRegion(atlas, 480f, 384f, 128f, 64f), new TextureRegion(atlas, 608f, 384f, 128f, 64f),
			new TextureRegion(atlas, 736f, 384f, 128f, 64f), new TextureRegion(atlas, 864f, 384f, 128f, 64f), 
			new TextureRegion(atlas, 0f, 448f, 128f, 64f), new TextureRegion(atlas, 128f, 448f, 128f, 64f), new TextureRegion(atlas, 256f, 448f, 128f, 64f), new TextureRegion(atlas, 384f, 448f, 128f, 64f), new TextureRegion(atlas, 512f, 448f, 128f, 64f),
			new TextureRegion(atlas, 640f, 448f, 128f, 64f), new TextureRegion(atlas, 768f, 448f, 128f, 64f), new TextureRegion(atlas, 896f, 448f, 128f, 64f), 
			new TextureRegion(atlas, 0f, 512f, 128f, 64f), new TextureRegion(atlas, 128f, 512f, 128f, 64f), new TextureRegion(atlas, 256f, 512f, 128f, 64f), new TextureRegion(atlas, 384f, 512f, 128f, 64f), new TextureRegion(atlas, 512f, 512f, 128f, 64f),
			new TextureRegion(atlas, 640f, 512f, 128f, 64f), new TextureRegion(atlas, 768f, 512f, 128f, 64f), 
		});	
	}

	@Override
	public Animation getRunFrames() {
		// Four narrow 32-by-64 frames laid side by side at the end of row 576, from x 896 to 992.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 896f, 576f, 32f, 64f), new TextureRegion(atlas, 928f, 576f, 32f, 64f), new TextureRegion(atlas, 960f, 576f, 32f, 64f), new TextureRegion(atlas, 992f, 576f, 32f, 64f),
		});	
	}
	
	@Override
	public Animation getFallFrames() {
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 0f, 640f, 32f, 64f), new TextureRegion(atlas, 32f, 640f, 32f, 64f),
		});	
	}
	
	@Override
	public Animation getLandFrames() {
		// Both frames are 96 wide, so the second starts at 64 + 96 = 160.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 64f, 640f, 96f, 64f), new TextureRegion(atlas, 160f, 640f, 96f, 64f),
		});	
	}
	
	@Override
	public Animation getSwimFrames() {
		// The two regions are listed right one first, at x 352 then 256, so playback runs
		// backwards across the sheet.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 352f, 640f, 96f, 64f), new TextureRegion(atlas, 256f, 640f, 96f, 64f),
		});	
	}
	
	@Override
	public Animation getHurtFrames() {
		// Returns no animation, so callers receive null for this state.
		return null;
	}
	

	@Override
	public Texture getAtlas() {
		// Returns the same Texture instance that every region here points into.
		return atlas;
	}

	@Override
	public Animation getIdleFrames() {
		// Six 64-square frames that wrap from the end of row 0, at x 960, to the start of row 64.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 704f, 0f, 64f, 64f), new TextureRegion(atlas, 768f, 0f, 64f, 64f), new TextureRegion(atlas, 832f, 0f, 64f, 64f), new TextureRegion(atlas, 896f, 0f, 64f, 64f), new TextureRegion(atlas, 960f, 0f, 64f, 64f),
			new TextureRegion(atlas, 0f, 64f, 64f, 64f),
		});	
	}

	@Override
	public Animation getJumpFrames() {
		// Six 96-wide frames on row 64; the dash frames continue from x 640 on the same row.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 64f, 64f, 96f, 64f), new TextureRegion(atlas, 160f, 64f, 96f, 64f), new TextureRegion(atlas, 256f, 64f, 96f, 64f), new TextureRegion(atlas, 352f, 64f, 96f, 64f), new TextureRegion(atlas, 448f, 64f, 96f, 64f),
			new TextureRegion(atlas, 544f, 64f, 96f, 64f),
		});	
	}

	@Override
	public Animation getDashFrames() {
		// Row 64 fills up at x 928, since 928 + 96 = 1024, so the fifth frame moves to x 0 of row
		// 128.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 640f, 64f, 96f, 64f), new TextureRegion(atlas, 736f, 64f, 96f, 64f), new TextureRegion(atlas, 832f, 64f, 96f, 64f), new TextureRegion(atlas, 928f, 64f, 96f, 64f), new TextureRegion(atlas, 0f, 128f, 96f, 64f),
			new TextureRegion(atlas, 96f, 128f, 96f, 64f), new TextureRegion(atlas, 192f, 128f, 96f, 64f),
		});	
	}

	@Override
	public Animation getAttackFrames() {
		// Frames are 160 wide: after 768 the next would start at 928 and end past 1024, so the
		// sequence wraps to x 0 of row 192.
		return new Animation(0.04f, new TextureRegion[] {
			new TextureRegion(atlas, 288f, 128f, 160f, 64f), new TextureRegion(atlas, 448f, 128f, 160f, 64f), new TextureRegion(atlas, 608f, 128f, 160f, 64f), new TextureRegion(atlas, 768f, 128f, 160f, 64f), 
			new TextureRegion(atlas, 0f, 192f, 160f, 64f), new TextureRegion(atlas, 160f, 192f, 160f, 64f), new TextureRegion(atlas, 320f, 192f, 160f, 64f), new TextureRegion(atlas, 480f, 192f, 160f, 64f), new TextureRegion(atlas, 640f, 192f, 160f, 64f),
		});
	}
	
	@Override
	public Animation getCrouchFrames() {
		// Eight entries, but the last three repeat the regions at x 128, 256 and 384 on row 256,
		// so the middle of the motion plays twice.
		return new Animation(0.05f, new TextureRegion[] {
			new TextureRegion(atlas, 800f, 192f, 128f, 64f), new TextureRegion(atlas, 0f, 256f, 128f, 64f), new TextureRegion(atlas, 128f, 256f, 128f, 64f), new TextureRegion(atlas, 256f, 256f, 128f, 64f), new TextureRegion(atlas, 384f, 256f, 128f, 64f), new TextureRegion(atlas, 128f, 256f, 128f, 64f), new TextureRegion(atlas, 256f, 256f, 128f, 64f), new TextureRegion(atlas, 384f, 256f, 128f, 64f), 
		});
	}
	
	@Override
	public Animation getBlockFrames() {
		// Four 64-square frames on row 576, from x 256 to 448.
		return new Animation(0.06f, new TextureRegion[] {
			new TextureRegion(atlas, 256f, 576f, 64f, 64f), new TextureRegion(atlas, 320f, 576f, 64f, 64f), new TextureRegion(atlas, 384f, 576f, 64f, 64f), new TextureRegion(atlas, 448f, 576f, 64f, 64f), 
		});
	}
	
	@Override
	public Animation getDeathFrames() {
		// Six new frames from x 512 to 832 on row 576, then the same four regions the block
		// animation uses, from x 256 to 448.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 512f, 576f, 64f, 64f), new TextureRegion(atlas, 576f, 576f, 64f, 64f), new TextureRegion(atlas, 640f, 576f, 64f, 64f), new TextureRegion(atlas, 704f, 576f, 64f, 64f), new TextureRegion(atlas, 768f, 576f, 64f, 64f), new TextureRegion(atlas, 832f, 576f, 64f, 64f),
			new TextureRegion(atlas, 256f, 576f, 64f, 64f), new TextureRegion(atlas, 320f, 576f, 64f, 64f), new TextureRegion(atlas, 384f, 576f, 64f, 64f), new TextureRegion(atlas, 448f, 576f, 64f, 64f), 
		});
	}
	

	@Override
	public Animation getSpecialFrames() {
		// Four 64-square cells at the start of row 576, just left of the block frames.
		return new Animation(0.06f, new TextureRegion[] {
			new TextureRegion(atlas, 0f, 576f, 64f, 64f), new TextureRegion(atlas, 64f, 576f, 64f, 64f), new TextureRegion(atlas, 128f, 576f, 64f, 64f), new TextureRegion(atlas, 192f, 576f, 64f, 64f), 
		});
	}
	
	@Override
	public TextureRegion getIconImage() {
		// Returns the wide image, so icon, tall and wide all give equal but separate regions.
		return getWideImage();
	}

	@Override
	public TextureRegion getStandImage() {
		// Grid cell (8, 4): x = 8/15 × 960 ≈ 512, y = 4/7 × 448 = 256, and the size 960/15 by
		// 448/7 is 64 by 64.
		return new TextureRegion(atlas, (8/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, (9/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	@Override
	public TextureRegion getWideImage() {
		// Grid cell (10, 4), which is x 640, y 256; icon and tall images reuse it.
		return new TextureRegion(atlas, (10/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);  
	}

	@Override
	public TextureRegion getTallImage() {
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage() {
		// Grid cell (12, 4), about x 768, y 256.
		return new TextureRegion(atlas, (12/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	@Override
	public TextureRegion getSideImage() {
		// Grid cell (11, 4), about x 704, y 256, between the wide and shadow cells.
		return new TextureRegion(atlas, (11/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	@Override
	public TextureRegion getBackImage() {
		// Grid cell (13, 4), about x 832, y 256.
		return new TextureRegion(atlas, (13/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	@Override
	public Animation getPortraitFrames() {
		// The first four cells of grid row 0, at x 0, 64, 128 and 192.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, (0/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (1/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (2/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (3/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), 
		});
	}

	@Override
	public Animation getEffectFrames() {
		// Seven cells of grid row 0 that follow the portrait frames, from x 256 to 640.
		return new Animation(0.08f, new TextureRegion[] {
			new TextureRegion(atlas, (4/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (5/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (6/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (7/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (8/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (9/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (10/15f)*960f, (0/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), 
		});
	}

	@Override
	public TextureRegion getFrontImage() {
		// Returns null, as do the badge and cursor getters below.
		return null;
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
		// Row index 8 is beyond the grid's seven rows: 8/7 × 448 = 512, so with x about 896 the
		// region starts below the 448-pixel grid height.
		return new TextureRegion(atlas, (14/15f)*960f, (8/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	/**
	 * Same cell as the first trail frame, grid (14, 4), about x 896, y 256.
	 */
	@Override
	public TextureRegion getGlowImage() {
		// This region is one grid cell high, so it stays within its own row.
		return new TextureRegion(atlas, (14/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f);
	}

	@Override
	public Animation getTrailFrames() {
		// Column 15 gives x = 960, the last 64-pixel column; after it the trail wraps to column 0
		// of grid row 5 (y 320) and runs through column 6 (x 384).
		return new Animation(0.06f, new TextureRegion[] {
			new TextureRegion(atlas, (14/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (15/15f)*960f, (4/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (0/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (1/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (2/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (3/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (4/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (5/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), new TextureRegion(atlas, (6/15f)*960f, (5/7f)*448f, (1f/15f)*960f, (1f/7f)*448f), 
		});
	}

	@Override
	public Animation getSparkFrames() {
		// Seven 96-wide frames on row 320 from x 448 to 928; the seventh wraps to x 0 of row 384,
		// where walk frames start at x 96.
		return new Animation(0.1f, new TextureRegion[] {
			new TextureRegion(atlas, 448f, 320f, 96f, 64f), new TextureRegion(atlas, 544f, 320f, 96f, 64f), new TextureRegion(atlas, 640f, 320f, 96f, 64f), new TextureRegion(atlas, 736f, 320f, 96f, 64f), new TextureRegion(atlas, 832f, 320f, 96f, 64f), new TextureRegion(atlas, 928f, 320f, 96f, 64f), new TextureRegion(atlas, 0f, 384f, 96f, 64f), 
		});
	}
	
}
