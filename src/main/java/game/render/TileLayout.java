/*
 * Supplies a character's frame sequences and still images, all cut from one atlas texture loaded
 * from gray.png in the constructor. Each getter builds new Animation or TextureRegion objects on
 * every call, and all of them refer to that one shared atlas. Animations pair a per-frame value
 * with an ordered list of atlas cells, and several getters return null instead. The constructor
 * must set the atlas first, since every region reads it.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class TileLayout extends AssetProvider {
	
	/**
	 * Sets updater and atlas, fields not declared in this class; every getter below cuts its
	 * regions from atlas, so it must be assigned here.
	 */
	public TileLayout(GameActivity game) {
		super(game);
		updater = game;
		// 9728 = GL_NEAREST filtering
		atlas = new Texture(game, "gray.png", 9728);
	}
	
	@Override
	public Animation getWalkFrames() {
		// Frames start at x 128 on row 256 and step by the 64-pixel cell width.
		return new Animation(0.08f,
			new TextureRegion(atlas, 128, 256, 64, 64),
			new TextureRegion(atlas, 192, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64)
		);
	}
	
	@Override
	public Animation getRunFrames() {
		// After the cell at x 960, 64 wide, the sequence continues at x 0 one row lower, at y 320;
		// 960 plus 64 is the furthest right edge used anywhere here.
		return new Animation(0.08f,
			new TextureRegion(atlas, 832, 256, 64, 64),
			new TextureRegion(atlas, 896, 256, 64, 64),
			new TextureRegion(atlas, 960, 256, 64, 64),
			new TextureRegion(atlas, 0, 320, 64, 64)
		);
	}
	
	@Override
	public Animation getFallFrames() {
		// Cells are 96 wide, so x steps by 96: 64, 160, 256 and on to 640, ending at 736.
		return new Animation(0.08f,
			new TextureRegion(atlas, 64, 320, 96, 64),
			new TextureRegion(atlas, 160, 320, 96, 64),
			new TextureRegion(atlas, 256, 320, 96, 64),
			new TextureRegion(atlas, 352, 320, 96, 64),
			new TextureRegion(atlas, 448, 320, 96, 64),
			new TextureRegion(atlas, 544, 320, 96, 64),
			new TextureRegion(atlas, 640, 320, 96, 64)
		);
	}
	
	@Override
	public Animation getLandFrames() {
		// Returns null, as the swim and hurt getters below do, so a caller gets no frames and must
		// check before use.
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
	public Texture getAtlas() {
		// Returns the atlas field itself, the same Texture every region here refers to.
		return atlas;
	}

    @Override
	public Animation getIdleFrames() {
		// Idle, jump and dash use 0.06f per frame, below the 0.08f of walk and run; idle continues
		// the top row after the effect cells.
		return new Animation(0.06f,
			new TextureRegion(atlas, 640, 0, 64, 64),
			new TextureRegion(atlas, 704, 0, 64, 64),
			new TextureRegion(atlas, 768, 0, 64, 64),
			new TextureRegion(atlas, 832, 0, 64, 64)
		);
	}

    @Override
	public Animation getJumpFrames() {
		// Wraps from x 960 on row 0 to x 0 on row 64 and stops just before the dash cells at x
		// 192.
		return new Animation(0.06f,
			new TextureRegion(atlas, 896, 0, 64, 64),
			new TextureRegion(atlas, 960, 0, 64, 64),
			new TextureRegion(atlas, 0, 64, 64, 64),
			new TextureRegion(atlas, 64, 64, 64, 64),
			new TextureRegion(atlas, 128, 64, 64, 64)
		);
	}
	
	@Override
	public Animation getDashFrames() {
		return new Animation(0.06f,
			new TextureRegion(atlas, 192, 64, 64, 64),
			new TextureRegion(atlas, 256, 64, 64, 64),
			new TextureRegion(atlas, 320, 64, 64, 64),
			new TextureRegion(atlas, 384, 64, 64, 64)
		);
	}
	
	@Override
	public Animation getAttackFrames() {
		// Width changes from 64 to 128 at x 640, so later cells step by 128 (640, 768, 896); the
		// row wraps after 896 plus 128, and the last cell is 64 wide again at x 512 on row 128.
		return new Animation(0.04f,
			new TextureRegion(atlas, 448, 64, 64, 64),
			new TextureRegion(atlas, 512, 64, 64, 64),
			new TextureRegion(atlas, 576, 64, 64, 64),
			new TextureRegion(atlas, 640, 64, 128, 64),
			new TextureRegion(atlas, 768, 64, 128, 64),
			new TextureRegion(atlas, 896, 64, 128, 64),
			new TextureRegion(atlas, 0, 128, 128, 64),
			new TextureRegion(atlas, 128, 128, 128, 64),
			new TextureRegion(atlas, 256, 128, 128, 64),
			new TextureRegion(atlas, 384, 128, 128, 64),
			new TextureRegion(atlas, 512, 128, 64, 64)
		);
	}

    @Override
	public Animation getCrouchFrames() {
		// Starts at x 576, where attack's last cell ends (512 plus 64), then widens to 96 at x
		// 768, giving 864 next, before wrapping to row 192.
		return new Animation(0.04f,
			new TextureRegion(atlas, 576, 128, 64, 64),
			new TextureRegion(atlas, 640, 128, 64, 64),
			new TextureRegion(atlas, 704, 128, 64, 64),
			new TextureRegion(atlas, 768, 128, 96, 64),
			new TextureRegion(atlas, 864, 128, 96, 64),
			new TextureRegion(atlas, 0, 192, 96, 64),
			new TextureRegion(atlas, 96, 192, 96, 64)
		);
	}
	
	@Override
	public Animation getBlockFrames() {
		// Two cells at 0.2f each, the largest per-frame value here, taken from the start of row
		// 256.
		return new Animation(0.2f,
			new TextureRegion(atlas, 0, 256, 64, 64),
			new TextureRegion(atlas, 64, 256, 64, 64)
		);
	}

    @Override
	public Animation getDeathFrames() {
		// Shares its first cell, x 864 on row 320, with getBadgeImage, then wraps to row 384 after
		// x 928.
		return new Animation(0.07f,
			new TextureRegion(atlas, 864, 320, 64, 64),
			new TextureRegion(atlas, 928, 320, 64, 64),
			new TextureRegion(atlas, 0, 384, 64, 64),
			new TextureRegion(atlas, 64, 384, 64, 64),
			new TextureRegion(atlas, 128, 384, 64, 64),
			new TextureRegion(atlas, 192, 384, 64, 64)
		);
	}
	
	@Override
	public Animation getPortraitFrames() {
		// Portrait and effect frames fill the top row from x 0 through 576, ahead of the idle
		// cells at 640.
		return new Animation(0.1f,
			new TextureRegion(atlas, 0, 0, 64, 64),
			new TextureRegion(atlas, 64, 0, 64, 64),
			new TextureRegion(atlas, 128, 0, 64, 64),
			new TextureRegion(atlas, 192, 0, 64, 64)
		);
	}
	
	@Override
	public Animation getEffectFrames() {
		return new Animation(0.1f,
			new TextureRegion(atlas, 256, 0, 64, 64),
			new TextureRegion(atlas, 320, 0, 64, 64),
			new TextureRegion(atlas, 384, 0, 64, 64),
			new TextureRegion(atlas, 448, 0, 64, 64),
			new TextureRegion(atlas, 512, 0, 64, 64),
			new TextureRegion(atlas, 576, 0, 64, 64)
		);
	}
	
	@Override
	public TextureRegion getGlowImage() {
		// Single cell sitting between the marker at 736 and the death frames at 864 on row 320.
		return new TextureRegion(atlas, 800, 320, 64, 64);
	}
	
	@Override
	public Animation getTrailFrames() {
		return new Animation(0.12f,
			new TextureRegion(atlas, 576, 192, 64, 64),
			new TextureRegion(atlas, 640, 192, 64, 64)
		);
	}
	
	@Override
	public Animation getSparkFrames() {
		return new Animation(0.08f,
			new TextureRegion(atlas, 128, 256, 64, 64),
			new TextureRegion(atlas, 192, 256, 64, 64),
			new TextureRegion(atlas, 256, 256, 64, 64),
			new TextureRegion(atlas, 320, 256, 96, 64),
			new TextureRegion(atlas, 416, 256, 96, 64),
			new TextureRegion(atlas, 512, 256, 96, 64),
			new TextureRegion(atlas, 608, 256, 96, 64),
			new TextureRegion(atlas, 704, 256, 64, 64)
		);
	}
	
	@Override
	public Animation getSpecialFrames() {
		return new Animation(0.08f,
			new TextureRegion(atlas, 704, 192, 64, 64),
			new TextureRegion(atlas, 768, 192, 64, 64),
			new TextureRegion(atlas, 832, 192, 64, 64),
			new TextureRegion(atlas, 896, 192, 64, 64),
			new TextureRegion(atlas, 960, 192, 64, 64)
		);
	}
	
	@Override
	public TextureRegion getIconImage() {
		// Null, like the tall and cursor images, so no region is available for this slot.
		return null;
	}
	
	@Override
	public TextureRegion getStandImage() {
		// The still images fill row 192 in 64-pixel steps from 192 to 512, between the crouch
		// frames and the trail frames at 576.
		return new TextureRegion(atlas, 192, 192, 64, 64);
	}
	
	@Override
	public TextureRegion getPoseImage() {
		return new TextureRegion(atlas, 256, 192, 64, 64);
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
	public TextureRegion getShadowImage() {
		return new TextureRegion(atlas, 448, 192, 64, 64);
	}
	
	@Override
	public TextureRegion getSideImage() {
		return new TextureRegion(atlas, 384, 192, 64, 64);
	}
	
	@Override
	public TextureRegion getBackImage() {
		return new TextureRegion(atlas, 512, 192, 64, 64);
	}
	
	@Override
	public TextureRegion getFrontImage() {
	    // Uses the cell at x 768 on row 256, just past the last spark frame (704 plus 64).
	    return new TextureRegion(atlas, 768, 256, 64, 64);
	}
	
	@Override
	public TextureRegion getBadgeImage() {
	    return new TextureRegion(atlas, 864, 320, 64, 64);
	}
	
	@Override
	public TextureRegion getCursorImage() {
	    return null;
	}
	
	@Override
	public TextureRegion getMarkerImage() {
		// Placed at x 736 on row 320, directly after the last fall cell (640 plus 96).
		return new TextureRegion(atlas, 736, 320, 64, 64);
	}
}
