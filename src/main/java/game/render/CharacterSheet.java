/*
 * Supplies one character's sprites by cutting fixed rectangles out of a single texture that the
 * constructor loads. Each getter builds new TextureRegion objects over that shared atlas, and the
 * animation getters pass a timing value and the frames array to Animation, so nothing is cached
 * and repeated calls create new objects. X offsets use 32- or 64-pixel steps and y uses 64-pixel
 * rows. Consecutive poses sit back to back and wrap to x 0 of the next row once a frame would pass
 * x 1024. Several getters return null, so callers must check before drawing.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class CharacterSheet extends AssetProvider
{
	
	public CharacterSheet ( GameActivity g )
	{
		super (g);
		updater = g;

		// Every region built by the getters points into this one texture, which getAtlas also
		// hands out.
		atlas = new Texture ( g, "feitan.png", 9728 );
	}
	
	@Override
	public Animation getWalkFrames()
	{
		// Runs across columns 7 to 15 of 64-pixel cells on row 4 (x 448 to 960, y 256), then wraps
		// to columns 0 and 1 of row 5. With the repeated 12/13 pairs the array holds 15 frames.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  7 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  8 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  9 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 10 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 11 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 12 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 13 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			
			// 2 Frames hold.
			new TextureRegion ( atlas, 12 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 13 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 12 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 13 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			
			// 2 Cycle.
			new TextureRegion ( atlas, 14 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 15 * 64.0f,  4 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  0 * 64.0f,  5 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  1 * 64.0f,  5 * 64.0f,  64.0f,  64.0f ),
		};
		
		// 2 * 0.04 gives 0.08, twice the value used by idle, jump, dash, attack and crouch.
		return new Animation ( 2 * 0.04f, frames );
	}
	
	@Override
	public Animation getRunFrames()
	{
		// The three 64-pixel frames end at x 320 on row 5, where the death frames begin. The three
		// 128 x 128 frames at y 384 cover x 0 to 384 over two rows, so the crouch frames start at
		// x 384.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  2 * 64.0f,  5 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  3 * 64.0f,  5 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  4 * 64.0f,  5 * 64.0f,  64.0f,  64.0f ),
			
			// 128 x 128.
			new TextureRegion ( atlas,  0 * 64.0f,  6 * 64.0f, 128.0f, 128.0f ),
			new TextureRegion ( atlas,  2 * 64.0f,  6 * 64.0f, 128.0f, 128.0f ),
			new TextureRegion ( atlas,  4 * 64.0f,  6 * 64.0f, 128.0f, 128.0f ),
		};
		
		return new Animation ( 2 * 0.04f, frames );
	}
	
	// 2x2 unit.
	@Override
	public Animation getFallFrames()
	{
		
		// X uses a 32-pixel step here: 25 * 32 = 800 and 27 * 32 = 864 on row 5 (y 320), starting
		// where the last death frame ends.
		TextureRegion [] frames = {
			new TextureRegion ( atlas, 25 * 32.0f,  5 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas, 27 * 32.0f,  5 * 64.0f,  64.0f,  64.0f ),
		};
		
		// 2 * 0.02 = 0.04 for only two frames.
		return new Animation ( 2 * 0.02f, frames );
	}
	
	@Override
	public Animation getLandFrames()
	{
		// Uses the same rectangles as the last two 128 x 128 run frames (x 128 and 256, y 384).
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  2 * 64.0f,  6 * 64.0f, 128.0f, 128.0f ),
			new TextureRegion ( atlas,  4 * 64.0f,  6 * 64.0f, 128.0f, 128.0f ),
		};
		
		return new Animation ( 2 * 0.04f, frames );
	}
	
	@Override
	public Animation getSwimFrames()
	{
		// There is no swim animation, so callers receive null.
		return null;
	}
	
	@Override
	public Texture getAtlas()
	{
		// Returns the texture object that all regions point into.
		return atlas;
	}
	
	@Override
	public Animation getIdleFrames()
	{
		
		// Frames are 96 wide and step by 3 * 32: x 640, 736, 832 and 928 on row 0. The last of
		// these ends at 1024, so the fifth frame wraps to x 0 of row 1.
		TextureRegion [] frames = {
			new TextureRegion ( atlas, 20 * 32.0f,  0 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 23 * 32.0f,  0 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 26 * 32.0f,  0 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 29 * 32.0f,  0 * 64.0f,  96.0f,  64.0f ),
			
			new TextureRegion ( atlas,  0 * 64.0f,  1 * 64.0f,  96.0f,  64.0f ),
		};
		
		return new Animation ( 1 * 0.04f, frames );
	}
	
	@Override
	public Animation getHurtFrames()
	{
		// Callers receive null.
		return null;
	}
	
	// 3x2 unit.
	@Override
	public Animation getJumpFrames()
	{
		// Starts at x 96 on row 1, just past the last idle frame (0 to 96), and advances 96 per
		// frame to 480.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  3 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  6 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  9 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 12 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 15 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
		};
		
		return new Animation ( 1 * 0.04f, frames );
	}
	
	/**
	 * Continues row 1 from x 576, where jump ends, up to 864. The next step, x 960, would end at
	 * 1056, past 1024, so the fifth frame wraps to x 0 of row 2.
	 */
	@Override
	public Animation getDashFrames()
	{
		// 96 x 64.
		TextureRegion [] frames = {
			new TextureRegion ( atlas, 18 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 21 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 24 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 27 * 32.0f,  1 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  0 * 64.0f,  2 * 64.0f,  96.0f,  64.0f ),
		};
		
		return new Animation ( 1 * 0.04f, frames );
	}
	
	// 4x2 unit.
	@Override
	public Animation getAttackFrames()
	{
		// These 128-wide frames step by 4 * 32 from x 96 on row 2, just after dash's wrapped
		// frame, up to 608. They end at 736, where getPoseImage begins.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  3 * 32.0f,  2 * 64.0f, 128.0f,  64.0f ),
			new TextureRegion ( atlas,  7 * 32.0f,  2 * 64.0f, 128.0f,  64.0f ),
			new TextureRegion ( atlas, 11 * 32.0f,  2 * 64.0f, 128.0f,  64.0f ),
			new TextureRegion ( atlas, 15 * 32.0f,  2 * 64.0f, 128.0f,  64.0f ),
			new TextureRegion ( atlas, 19 * 32.0f,  2 * 64.0f, 128.0f,  64.0f ),
		};
		
		return new Animation ( 1 * 0.04f, frames );
	}
		
	// 3x3 unit.
	@Override
	public Animation getCrouchFrames()
	{
		// These 96 x 96 frames step by 96 from x 384 to 864 at y 384, beside the 128 x 128 run
		// frames that fill x 0 to 384 of the same rows.
		TextureRegion [] frames = {
			new TextureRegion ( atlas, 12 * 32.0f,  6 * 64.0f,  96.0f,  96.0f ),
			new TextureRegion ( atlas, 15 * 32.0f,  6 * 64.0f,  96.0f,  96.0f ),
			new TextureRegion ( atlas, 18 * 32.0f,  6 * 64.0f,  96.0f,  96.0f ),
			new TextureRegion ( atlas, 21 * 32.0f,  6 * 64.0f,  96.0f,  96.0f ),
			new TextureRegion ( atlas, 24 * 32.0f,  6 * 64.0f,  96.0f,  96.0f ),
			new TextureRegion ( atlas, 27 * 32.0f,  6 * 64.0f,  96.0f,  96.0f ),
		};
		
		return new Animation ( 1 * 0.04f, frames );
	}
	
	@Override
	public Animation getBlockFrames()
	{
		// Columns 8 and 9 of row 3 (x 512 and 576) sit between the special and spark frames.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  8 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  9 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
		};
		
		return new Animation ( 0.1f, frames );
	}
	
	// 3x2 unit.
	@Override
	public Animation getDeathFrames()
	{
		// Five 96-wide frames run from x 320 to 704 on row 5 and end at 800, where the fall frames
		// begin.
		TextureRegion [] frames = {
			new TextureRegion ( atlas, 10 * 32.0f,  5 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 13 * 32.0f,  5 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 16 * 32.0f,  5 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 19 * 32.0f,  5 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 22 * 32.0f,  5 * 64.0f,  96.0f,  64.0f ),
		};
		
		return new Animation ( 0.1f, frames );
	}
	
	@Override
	public Animation getSpecialFrames()
	{
		// Columns 6 and 7 of row 3 (x 384 and 448) follow directly after the trail frames.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  6 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  7 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
		};
		
		return new Animation ( 0.1f, frames );
	}
	
	@Override
	public TextureRegion getIconImage()
	{
		// Returns the same rectangle as getWideImage, as a new object on each call.
		return getWideImage();
	}

	@Override
	public TextureRegion getPoseImage()
	{
		// The pose, stand, wide and side images step by 64 from x 736 to 928 on row 2, after the
		// last attack frame.
		return new TextureRegion ( atlas, 23 * 32.0f,  2 * 64.0f,  64.0f,  64.0f );
	}

	@Override
	public TextureRegion getStandImage()
	{
		return new TextureRegion ( atlas, 25 * 32.0f,  2 * 64.0f,  64.0f,  64.0f );
	}
	
	@Override
	public TextureRegion getWideImage()
	{
		return new TextureRegion ( atlas, 27 * 32.0f,  2 * 64.0f,  64.0f,  64.0f );
	}
	
	@Override
	public TextureRegion getTallImage()
	{
		// Shares its rectangle with getIconImage through getWideImage.
		return getWideImage();
	}
	
	@Override
	public TextureRegion getSideImage()
	{
		return new TextureRegion ( atlas, 29 * 32.0f,  2 * 64.0f,  64.0f,  64.0f );
	}
	
	@Override
	public TextureRegion getBackImage()
	{
		// No back image exists, so callers receive null.
		return null;
	}
	
	@Override
	public TextureRegion getFrontImage()
	{
		// No front image exists, so callers receive null.
		return null;
	}
	
	@Override
	public TextureRegion getShadowImage()
	{
		// Column 0 of row 3, just before the badge at x 64.
		return new TextureRegion ( atlas, 0, 3 * 64.0f,  64.0f,  64.0f );
	}
	
	@Override
	public TextureRegion getBadgeImage()
	{
		return new TextureRegion ( atlas,  1 * 64.0f,  3 * 64.0f,  64.0f,  64.0f );
	}
	
	@Override
	public TextureRegion getGlowImage()
	{
		// X 928 on row 5 starts where the second fall frame ends.
		return new TextureRegion ( atlas, 29 * 32.0f,  5 * 64.0f,  64.0f,  64.0f );
	}
	
	@Override
	public TextureRegion getCursorImage()
	{
		// No cursor image exists, so callers receive null.
		return null;
	}
	
	@Override
	public TextureRegion getMarkerImage()
	{
		// Covers the same rectangle as the first portrait frame at (0, 0).
		return new TextureRegion ( atlas, 0, 0, 64.0f,  64.0f );
	}
	
	// 4 frames.
	@Override
	public Animation getPortraitFrames()
	{
		// Columns 0 to 3 of row 0; the effect frames continue from column 4.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  0 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  1 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  2 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  3 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
		};
		
		return new Animation ( 0.1f, frames );
	}

	// 6 frames.
	@Override
	public Animation getEffectFrames()
	{
		// Columns 4 to 9 of row 0 end at x 640, where the idle frames begin.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  4 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  5 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  6 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  7 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  8 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  9 * 64.0f,  0 * 64.0f,  64.0f,  64.0f ),
		};
		
		return new Animation ( 0.1f, frames );
	}
	
	// 4 frames.
	@Override
	public Animation getTrailFrames()
	{
		// Columns 2 to 5 of row 3 (x 128 to 320) follow the shadow and badge images.
		TextureRegion [] frames = {
			new TextureRegion ( atlas,  2 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  3 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  4 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
			new TextureRegion ( atlas,  5 * 64.0f,  3 * 64.0f,  64.0f,  64.0f ),
		};
		
		return new Animation ( 0.1f, frames );
	}

	// 9 frames.
	@Override
	public Animation getSparkFrames()
	{
		// 96 x 64.
		TextureRegion [] frames = {
			new TextureRegion ( atlas, 20 * 32.0f,  3 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 23 * 32.0f,  3 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 26 * 32.0f,  3 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 29 * 32.0f,  3 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  0 * 32.0f,  4 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  3 * 32.0f,  4 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  6 * 32.0f,  4 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas,  9 * 32.0f,  4 * 64.0f,  96.0f,  64.0f ),
			new TextureRegion ( atlas, 12 * 32.0f,  4 * 64.0f,  64.0f,  64.0f ),
		};
		
		// Eight 96-wide frames start at x 640 on row 3 and wrap to row 4 after 928 + 96 = 1024.
		// The ninth frame is only 64 wide at x 384, ending at 448 where the walk frames start. 3 *
		// 0.02 gives 0.06.
		return new Animation ( 3 * 0.02f, frames );
	}

}
