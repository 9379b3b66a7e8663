package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Supplies every sprite for this character from the single rin.png atlas. Cells are cut by pixel
 * offset as x, y, width and height, so moving a cell in the image means updating the matching
 * numbers here. Each getter call builds new regions that all share this one texture.
 */
public class RinPose extends AssetProvider
{
	GameActivity game;
	public RinPose(GameActivity g)
	{
		super(g);
		this.game = g;
		// 9728 = GL_NEAREST filtering
		atlas = new Texture(g, "rin.png", 9728);
	}

	/**
	 * The first three cells appear twice, so the cycle plays 0, 96 and 192 again before going on
	 * to 288 through 480. The row at y 480 sits directly under the spark row (384 + 96).
	 */
	@Override
	public Animation getWalkFrames()
	{
		/*	rin.png offsets;
			
			x: 0, y: 480, z: 96, w: 96
			x: 96, y: 480, z: 96, w: 96
			x: 192, y: 480, z: 96, w: 96
			x: 0, y: 480, z: 96, w: 96
			x: 96, y: 480, z: 96, w: 96
			x: 192, y: 480, z: 96, w: 96
			x: 288, y: 480, z: 96, w: 96
			x: 384, y: 480, z: 96, w: 96
			x: 480, y: 480, z: 96, w: 96
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 480, 96, 96),
			new TextureRegion(atlas, 96, 480, 96, 96),
			new TextureRegion(atlas, 192, 480, 96, 96),
			new TextureRegion(atlas, 0, 480, 96, 96),
			new TextureRegion(atlas, 96, 480, 96, 96),
			new TextureRegion(atlas, 192, 480, 96, 96),
			new TextureRegion(atlas, 288, 480, 96, 96),
			new TextureRegion(atlas, 384, 480, 96, 96),
			new TextureRegion(atlas, 480, 480, 96, 96)
		};
		
		// Most animations here pass .04f. Block, portrait, effect and trail pass .12f, three times
		// the value.
		return new Animation(.04f, f);
	}

	@Override
	public Animation getRunFrames()
	{
		/*	rin.png offsets;
			
			x: 0, y: 704, z: 96, w: 96
			x: 96, y: 704, z: 96, w: 96
			x: 192, y: 704, z: 96, w: 96
			x: 288, y: 704, z: 96, w: 96
			x: 384, y: 704, z: 96, w: 96
			x: 480, y: 704, z: 96, w: 96
			x: 576, y: 704, z: 96, w: 96
			x: 672, y: 704, z: 96, w: 96
			x: 768, y: 704, z: 96, w: 96
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 704, 96, 96),
			new TextureRegion(atlas, 96, 704, 96, 96),
			new TextureRegion(atlas, 192, 704, 96, 96),
			new TextureRegion(atlas, 288, 704, 96, 96),
			new TextureRegion(atlas, 384, 704, 96, 96),
			new TextureRegion(atlas, 480, 704, 96, 96),
			new TextureRegion(atlas, 576, 704, 96, 96),
			new TextureRegion(atlas, 672, 704, 96, 96),
			new TextureRegion(atlas, 768, 704, 96, 96)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Fall cells are 128 by 128, larger than the 96-pixel walk and run cells. The row at y 576
	 * starts right below the walk row (480 + 96).
	 */
	@Override
	public Animation getFallFrames()
	{
		/*	rin.png offsets;
			
			x: 0, y: 576, z: 128, w: 128
			x: 128, y: 576, z: 128, w: 128
			x: 256, y: 576, z: 128, w: 128
			x: 384, y: 576, z: 128, w: 128
			x: 512, y: 576, z: 128, w: 128
			x: 640, y: 576, z: 128, w: 128
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 576, 128, 128),
			new TextureRegion(atlas, 128, 576, 128, 128),
			new TextureRegion(atlas, 256, 576, 128, 128),
			new TextureRegion(atlas, 384, 576, 128, 128),
			new TextureRegion(atlas, 512, 576, 128, 128),
			new TextureRegion(atlas, 640, 576, 128, 128)
		};

		return new Animation(.04f, f);
	}

	/**
	 * Reuses the last two fall cells (x 512 and 640 at y 576), so editing those cells changes both
	 * the fall and the land animations.
	 */
	@Override
	public Animation getLandFrames()
	{
		/*	rin.png offsets;
			
			x: 512, y: 576, z: 128, w: 128
			x: 640, y: 576, z: 128, w: 128
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 512, 576, 128, 128),
			new TextureRegion(atlas, 640, 576, 128, 128)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Always returns null, so callers must cope with no swim animation.
	 */
	@Override
	public Animation getSwimFrames()
	{
		return null;
	}

	/**
	 * Always returns null, so callers must cope with no hurt animation.
	 */
	@Override
	public Animation getHurtFrames()
	{
		return null;
	}

	@Override
	public Texture getAtlas()
	{
		return atlas;
	}

	@Override
	public Animation getIdleFrames()
	{
		/*	rin.png offsets;
			
			x: 704, y: 0, z: 64, w: 64
			x: 768, y: 0, z: 64, w: 64
			x: 832, y: 0, z: 64, w: 64
			x: 896, y: 0, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 704, 0, 64, 64),
			new TextureRegion(atlas, 768, 0, 64, 64),
			new TextureRegion(atlas, 832, 0, 64, 64),
			new TextureRegion(atlas, 896, 0, 64, 64)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * The first frame is the last cell of the top row (960 + 64 = 1024). The rest continue from x
	 * 0 on the row at y 64.
	 */
	@Override
	public Animation getJumpFrames()
	{
		/*	rin.png offsets;
			
			x: 960, y: 0, z: 64, w: 64
			x: 0, y: 64, z: 64, w: 64
			x: 64, y: 64, z: 64, w: 64
			x: 128, y: 64, z: 64, w: 64
			x: 192, y: 64, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 960, 0, 64, 64),
			new TextureRegion(atlas, 0, 64, 64, 64),
			new TextureRegion(atlas, 64, 64, 64, 64),
			new TextureRegion(atlas, 128, 64, 64, 64),
			new TextureRegion(atlas, 192, 64, 64, 64)
		};
		
		return new Animation(.04f, f);
	}

	@Override
	public Animation getDashFrames()
	{
		/*	rin.png offsets;
			
			x: 256, y: 64, z: 64, w: 64
			x: 320, y: 64, z: 64, w: 64
			x: 384, y: 64, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 256, 64, 64, 64),
			new TextureRegion(atlas, 320, 64, 64, 64),
			new TextureRegion(atlas, 384, 64, 64, 64)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Attack cells are 128 wide but only 96 tall. Seven of them end at x 896 (7 × 128), where the
	 * first crouch cell starts.
	 */
	@Override
	public Animation getAttackFrames()
	{
		/*	rin.png offsets;
			
			x: 0, y: 128, z: 128, w: 96
			x: 128, y: 128, z: 128, w: 96
			x: 256, y: 128, z: 128, w: 96
			x: 384, y: 128, z: 128, w: 96
			x: 512, y: 128, z: 128, w: 96
			x: 640, y: 128, z: 128, w: 96
			x: 768, y: 128, z: 128, w: 96
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 128, 128, 96),
			new TextureRegion(atlas, 128, 128, 128, 96),
			new TextureRegion(atlas, 256, 128, 128, 96),
			new TextureRegion(atlas, 384, 128, 128, 96),
			new TextureRegion(atlas, 512, 128, 128, 96),
			new TextureRegion(atlas, 640, 128, 128, 96),
			new TextureRegion(atlas, 768, 128, 128, 96)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Begins in the attack row at x 896, then wraps to y 224, which is the attack row's top plus
	 * its 96-pixel height.
	 */
	@Override
	public Animation getCrouchFrames()
	{
		/*	rin.png offsets;
			
			x: 896, y: 128, z: 96, w: 96
			x: 0, y: 224, z: 96, w: 96
			x: 96, y: 224, z: 96, w: 96
			x: 192, y: 224, z: 96, w: 96
			x: 288, y: 224, z: 96, w: 96
			x: 384, y: 224, z: 96, w: 96
			x: 480, y: 224, z: 96, w: 96
			x: 576, y: 224, z: 96, w: 96
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 896, 128, 96, 96),
			new TextureRegion(atlas, 0, 224, 96, 96),
			new TextureRegion(atlas, 96, 224, 96, 96),
			new TextureRegion(atlas, 192, 224, 96, 96),
			new TextureRegion(atlas, 288, 224, 96, 96),
			new TextureRegion(atlas, 384, 224, 96, 96),
			new TextureRegion(atlas, 480, 224, 96, 96),
			new TextureRegion(atlas, 576, 224, 96, 96)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Shares the row at y 320 with the trail frames, starting at x 256, where the fourth trail
	 * cell ends.
	 */
	@Override
	public Animation getBlockFrames()
	{
		/*	rin.png offsets;
			
			x: 256, y: 320, z: 64, w: 64
			x: 320, y: 320, z: 64, w: 64
			x: 384, y: 320, z: 64, w: 64
			x: 448, y: 320, z: 64, w: 64
			x: 512, y: 320, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 256, 320, 64, 64),
			new TextureRegion(atlas, 320, 320, 64, 64),
			new TextureRegion(atlas, 384, 320, 64, 64),
			new TextureRegion(atlas, 448, 320, 64, 64),
			new TextureRegion(atlas, 512, 320, 64, 64)
		};
		
		return new Animation(.12f, f);
	}

	@Override
	public Animation getDeathFrames()
	{
		/*	rin.png offsets;
			
			x: 0, y: 832, z: 64, w: 64
			x: 64, y: 832, z: 64, w: 64
			x: 128, y: 832, z: 64, w: 64
			x: 192, y: 832, z: 64, w: 64
			x: 256, y: 832, z: 64, w: 64
			x: 320, y: 832, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 832, 64, 64),
			new TextureRegion(atlas, 64, 832, 64, 64),
			new TextureRegion(atlas, 128, 832, 64, 64),
			new TextureRegion(atlas, 192, 832, 64, 64),
			new TextureRegion(atlas, 256, 832, 64, 64),
			new TextureRegion(atlas, 320, 832, 64, 64)
		};
		
		return new Animation(.04f, f);
	}

	@Override
	public Animation getSpecialFrames()
	{
		/*	rin.png offsets;
			
			x: 832, y: 64, z: 64, w: 64
			x: 896, y: 64, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 832, 64, 64, 64),
			new TextureRegion(atlas, 896, 64, 64, 64)
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Always returns null, so callers must cope with no front image.
	 */
	@Override
	public TextureRegion getFrontImage()
	{
		return null;
	}

	/**
	 * Icon and tall images both return the wide-image cell at 576, 64, so editing getWideImage
	 * changes all three.
	 */
	@Override
	public TextureRegion getIconImage()
	{
		return getWideImage();
	}

	/**
	 * Stand, pose, wide, side, shadow and back are single cells on the y 64 row after the dash
	 * frames, which end at x 448.
	 */
	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion(atlas, 448, 64, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage()
	{
		return new TextureRegion(atlas, 512, 64, 64, 64);
	}

	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion(atlas, 576, 64, 64, 64);
	}

	@Override
	public TextureRegion getTallImage()
	{
		return getWideImage();
	}

	@Override
	public TextureRegion getShadowImage()
	{
		return new TextureRegion(atlas, 704, 64, 64, 64);
	}

	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion(atlas, 640, 64, 64, 64);
	}

	@Override
	public TextureRegion getBackImage()
	{
		return new TextureRegion(atlas, 768, 64, 64, 64);
	}

	/**
	 * Same cell as the first portrait frame.
	 */
	@Override
	public TextureRegion getMarkerImage()
	{
		return new TextureRegion(atlas, 0, 0, 64, 64);
	}

	@Override
	public Animation getPortraitFrames()
	{
		/*	rin.png offsets;
			
			x: 0, y: 0, z: 64, w: 64
			x: 64, y: 0, z: 64, w: 64
			x: 128, y: 0, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 0, 64, 64),
			new TextureRegion(atlas, 64, 0, 64, 64),
			new TextureRegion(atlas, 128, 0, 64, 64)
		};
		
		return new Animation(.12f, f);
	}

	/**
	 * Spans x 192 to 704. The idle frames start at 704, right after the last effect cell.
	 */
	@Override
	public Animation getEffectFrames()
	{
		/*	rin.png offsets;
			
			x: 192, y: 0, z: 64, w: 64
			x: 256, y: 0, z: 64, w: 64
			x: 320, y: 0, z: 64, w: 64
			x: 384, y: 0, z: 64, w: 64
			x: 448, y: 0, z: 64, w: 64
			x: 512, y: 0, z: 64, w: 64
			x: 576, y: 0, z: 64, w: 64
			x: 640, y: 0, z: 64, w: 64
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 192, 0, 64, 64),
			new TextureRegion(atlas, 256, 0, 64, 64),
			new TextureRegion(atlas, 320, 0, 64, 64),
			new TextureRegion(atlas, 384, 0, 64, 64),
			new TextureRegion(atlas, 448, 0, 64, 64),
			new TextureRegion(atlas, 512, 0, 64, 64),
			new TextureRegion(atlas, 576, 0, 64, 64),
			new TextureRegion(atlas, 640, 0, 64, 64)
		};
		
		return new Animation(.12f, f);
	}

	/**
	 * Always returns null, so callers must cope with no badge image.
	 */
	@Override
	public TextureRegion getBadgeImage()
	{
		return null;
	}

	/**
	 * Sits on the death row at x 384, right after the sixth death cell (320 + 64).
	 */
	@Override
	public TextureRegion getGlowImage()
	{
		return new TextureRegion(atlas, 384, 832, 64, 64);
	}

	@Override
	public Animation getTrailFrames()
	{
		/*	rin.png offsets;

			x: 0, y: 320, z: 64, w: 64
			x: 64, y: 320, z: 64, w: 64
			x: 128, y: 320, z: 64, w: 64
			x: 192, y: 320, z: 64, w: 64		
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 320, 64, 64),
			new TextureRegion(atlas, 64, 320, 64, 64),
			new TextureRegion(atlas, 128, 320, 64, 64),
			new TextureRegion(atlas, 192, 320, 64, 64)	
		};
		
		return new Animation(.12f, f);
	}

	/**
	 * The cell at x 640 is listed six times, holding that pose for six frame durations before the
	 * final cell at 768. With .04f each, that hold totals 0.24.
	 */
	@Override
	public Animation getSparkFrames()
	{
		/*	rin.png offsets;

			x: 0, y: 384, z: 128, w: 96
			x: 128, y: 384, z: 128, w: 96
			x: 256, y: 384, z: 128, w: 96
			x: 384, y: 384, z: 128, w: 96
			x: 512, y: 384, z: 128, w: 96
			x: 640, y: 384, z: 128, w: 96
			x: 640, y: 384, z: 128, w: 96
			x: 640, y: 384, z: 128, w: 96
			x: 640, y: 384, z: 128, w: 96
			x: 640, y: 384, z: 128, w: 96
			x: 640, y: 384, z: 128, w: 96
			x: 768, y: 384, z: 128, w: 96
		*/
		
		TextureRegion[] f = new TextureRegion[]{
			new TextureRegion(atlas, 0, 384, 128, 96),
			new TextureRegion(atlas, 128, 384, 128, 96),
			new TextureRegion(atlas, 256, 384, 128, 96),
			new TextureRegion(atlas, 384, 384, 128, 96),
			new TextureRegion(atlas, 512, 384, 128, 96),
			new TextureRegion(atlas, 640, 384, 128, 96),
			new TextureRegion(atlas, 640, 384, 128, 96),
			new TextureRegion(atlas, 640, 384, 128, 96),
			new TextureRegion(atlas, 640, 384, 128, 96),
			new TextureRegion(atlas, 640, 384, 128, 96),
			new TextureRegion(atlas, 640, 384, 128, 96),
			new TextureRegion(atlas, 768, 384, 128, 96)	
		};
		
		return new Animation(.04f, f);
	}

	/**
	 * Always returns null, so callers must cope with no cursor image.
	 */
	@Override
	public TextureRegion getCursorImage()
	{
		return null;
	}
}
