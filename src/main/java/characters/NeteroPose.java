/*
 * Supplies one character's sprites from a single sheet that the constructor loads. Every getter
 * cuts fixed pixel rectangles out of that shared texture and returns either one TextureRegion or
 * an array wrapped in an Animation, with a first argument that differs per state. Nothing is
 * cached, so each call builds fresh region objects and a fresh Animation over the same texture.
 * Most cells are 64 by 64 on bands at y 0, 64, 128, 192, 256 and 320. Run uses 96-wide cells, and
 * land, fall and swim use 192-square cells lower on the sheet; six getters return null instead.
 */
package characters;

import app.core.GameActivity;
import game.render.AssetProvider;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class NeteroPose extends AssetProvider{
	/**
	 * The only sheet this provider reads. getAtlas hands out this same instance, so every region
	 * built by the getters refers to it.
	 */
	Texture texture;
	
	/**
	 * Loads netero.png during construction, so the texture exists before any getter can run.
	 * updater, a field not declared here, is set to the same game object passed to the superclass.
	 */
	public NeteroPose(GameActivity game){
		super(game);
		this.updater = game;
		texture = new Texture(game, "netero.png", 9728);
	}

	@Override
	public Animation getWalkFrames(){
		// Thirteen regions from band y=320. The first entry at x=192 and the entry at x=256 are
		// each repeated, so each of those poses takes two time slots, twice as long as a single
		// entry. After them, the cells at 320, 384 and 448 play three times in a row.
		TextureRegion[] r = {
			new TextureRegion(texture, 192, 320, 64, 64),
			new TextureRegion(texture, 192, 320, 64, 64),
			new TextureRegion(texture, 256, 320, 64, 64),
			new TextureRegion(texture, 256, 320, 64, 64),
			new TextureRegion(texture, 320, 320, 64, 64),
			new TextureRegion(texture, 384, 320, 64, 64),
			new TextureRegion(texture, 448, 320, 64, 64),
			
			new TextureRegion(texture, 320, 320, 64, 64),
			new TextureRegion(texture, 384, 320, 64, 64),
			new TextureRegion(texture, 448, 320, 64, 64),

			new TextureRegion(texture, 320, 320, 64, 64),
			new TextureRegion(texture, 384, 320, 64, 64),
			new TextureRegion(texture, 448, 320, 64, 64),
		};	return new Animation(0.08f, r);
	}

	@Override
	public Animation getRunFrames(){
		// Run cells are 96 wide, so x steps from 768 to 864 and then wraps to the next 64-pixel
		// band at y=320, taking x=0 and x=96; 864+96 reaches 960 on the first band.
		TextureRegion[] r = {
			new TextureRegion(texture, 768, 256, 96, 64),
			new TextureRegion(texture, 864, 256, 96, 64),
			new TextureRegion(texture, 0, 320, 96, 64),
			new TextureRegion(texture, 96, 320, 96, 64),
		};	return new Animation(0.05f, r);
	}

	@Override
	public Animation getLandFrames(){
		// Land takes five 192-square cells across y=576, with x from 0 to 768 in steps of 192.
		TextureRegion[] r = {
			new TextureRegion(texture, 0, 576, 192, 192),
			new TextureRegion(texture, 192, 576, 192, 192),
			new TextureRegion(texture, 384, 576, 192, 192),
			new TextureRegion(texture, 576, 576, 192, 192),
			new TextureRegion(texture, 768, 576, 192, 192),
		};	return new Animation(0.05f, r);
	}

	@Override
	public Animation getFallFrames(){
		// Fall uses the same layout one cell-height higher, at y=384, and its first cell is reused
		// to open the swim sequence.
		TextureRegion[] r = {
			new TextureRegion(texture, 0, 384, 192, 192),
			new TextureRegion(texture, 192, 384, 192, 192),
			new TextureRegion(texture, 384, 384, 192, 192),
			new TextureRegion(texture, 576, 384, 192, 192),
			new TextureRegion(texture, 768, 384, 192, 192),
		};	return new Animation(0.05f, r);
	}

	@Override
	public Animation getSwimFrames(){
		// Nine regions: the first fall cell at (0,384), then the four y=768 cells played twice,
		// giving eight swim frames after one lead-in frame.
		TextureRegion[] r = {
			new TextureRegion(texture, 0, 384, 192, 192),
			new TextureRegion(texture, 0, 768, 192, 192),
			new TextureRegion(texture, 192, 768, 192, 192),
			new TextureRegion(texture, 384, 768, 192, 192),
			new TextureRegion(texture, 576, 768, 192, 192),
			new TextureRegion(texture, 0, 768, 192, 192),
			new TextureRegion(texture, 192, 768, 192, 192),
			new TextureRegion(texture, 384, 768, 192, 192),
			new TextureRegion(texture, 576, 768, 192, 192),
		};	return new Animation(0.05f, r);
	}

	@Override
	public Animation getHurtFrames(){
		// Returns null, so this provider has no hurt animation and the result cannot be used
		// without a null check.
		return null;
	}

	@Override
	public Texture getAtlas(){
		// Returns the field itself rather than a new texture, the same object every region from
		// this class is cut from.
		return texture;
	}

	@Override
	public Animation getIdleFrames(){
		// The last three 64-pixel cells of the top band, x 832 to 960; attack begins with these
		// same three.
		TextureRegion[] r = {
			new TextureRegion(texture, 832, 0, 64, 64),
			new TextureRegion(texture, 896, 0, 64, 64),
			new TextureRegion(texture, 960, 0, 64, 64),
		};	return new Animation(0.04f, r);
	}

	@Override
	public Animation getJumpFrames(){
		// Band y=64 from x=0 to 192; these four cells reappear as the tail of the attack
		// animation.
		TextureRegion[] r = {
			new TextureRegion(texture, 0, 64, 64, 64),
			new TextureRegion(texture, 64, 64, 64, 64),
			new TextureRegion(texture, 128, 64, 64, 64),
			new TextureRegion(texture, 192, 64, 64, 64),
		};
		return new Animation(0.04f, r);
	}
	
	@Override
	public Animation getDashFrames(){
		// Continues band y=64 from x=256, after jump's cells. x=320 appears twice, so that pose
		// lasts two slots.
		TextureRegion[] r = {
			new TextureRegion(texture, 256, 64, 64, 64),
			new TextureRegion(texture, 320, 64, 64, 64),
			new TextureRegion(texture, 320, 64, 64, 64),
			new TextureRegion(texture, 384, 64, 64, 64),
			new TextureRegion(texture, 448, 64, 64, 64),
			new TextureRegion(texture, 512, 64, 64, 64),
			new TextureRegion(texture, 576, 64, 64, 64),
		}; return new Animation(0.04f, r);
	}

	@Override
	public Animation getAttackFrames(){
		// Seven regions built as idle's three cells followed by jump's four, using the same 0.04
		// value as both of them.
		TextureRegion[] r = {
			new TextureRegion(texture, 832, 0, 64, 64),
			new TextureRegion(texture, 896, 0, 64, 64),
			new TextureRegion(texture, 960, 0, 64, 64),
			new TextureRegion(texture, 0, 64, 64, 64),
			new TextureRegion(texture, 64, 64, 64, 64),
			new TextureRegion(texture, 128, 64, 64, 64),
			new TextureRegion(texture, 192, 64, 64, 64),
		};	return new Animation(0.04f, r);
	}

	@Override
	public Animation getCrouchFrames(){
		// Twenty-two consecutive 64-pixel cells read left to right, wrapping across bands. They
		// run along y=128 from x=768 to 960, then all sixteen cells of y=192 from 0 to 960, then
		// the first two of y=256. This is the smallest value passed to Animation in this class,
		// 0.02.
		TextureRegion[] r = {
			new TextureRegion(texture, 768, 128, 64, 64),
			new TextureRegion(texture, 832, 128, 64, 64),
			new TextureRegion(texture, 896, 128, 64, 64),
			new TextureRegion(texture, 960, 128, 64, 64),
			new TextureRegion(texture, 0, 192, 64, 64),
			new TextureRegion(texture, 64, 192, 64, 64),
			new TextureRegion(texture, 128, 192, 64, 64),
			new TextureRegion(texture, 192, 192, 64, 64),
			new TextureRegion(texture, 256, 192, 64, 64),
			new TextureRegion(texture, 320, 192, 64, 64),
			new TextureRegion(texture, 384, 192, 64, 64),
			new TextureRegion(texture, 448, 192, 64, 64),
			new TextureRegion(texture, 512, 192, 64, 64),
			new TextureRegion(texture, 576, 192, 64, 64),
			new TextureRegion(texture, 640, 192, 64, 64),
			new TextureRegion(texture, 704, 192, 64, 64),
			new TextureRegion(texture, 768, 192, 64, 64),
			new TextureRegion(texture, 832, 192, 64, 64),
			new TextureRegion(texture, 896, 192, 64, 64),
			new TextureRegion(texture, 960, 192, 64, 64),
			new TextureRegion(texture, 0, 256, 64, 64),
			new TextureRegion(texture, 64, 256, 64, 64),
		}; return new Animation(0.02f, r);
	}

	@Override
	public Animation getBlockFrames(){
		// Thirteen cells from (640,64) to (896,64), then wrapping to y=128 from x=0 to 448. Death
		// uses the identical list with a larger value, 0.1 instead of 0.07.
		TextureRegion[] r = {
			new TextureRegion(texture, 640, 64, 64, 64),
			new TextureRegion(texture, 704, 64, 64, 64),
			new TextureRegion(texture, 768, 64, 64, 64),
			new TextureRegion(texture, 832, 64, 64, 64),
			new TextureRegion(texture, 896, 64, 64, 64),
			new TextureRegion(texture, 0, 128, 64, 64),
			new TextureRegion(texture, 64, 128, 64, 64),
			new TextureRegion(texture, 128, 128, 64, 64),
			new TextureRegion(texture, 192, 128, 64, 64),
			new TextureRegion(texture, 256, 128, 64, 64),
			new TextureRegion(texture, 320, 128, 64, 64),
			new TextureRegion(texture, 384, 128, 64, 64),
			new TextureRegion(texture, 448, 128, 64, 64),
		}; return new Animation(0.07f, r);
	}

	@Override
	public Animation getDeathFrames(){
		TextureRegion[] r = {
			new TextureRegion(texture, 640, 64, 64, 64),
			new TextureRegion(texture, 704, 64, 64, 64),
			new TextureRegion(texture, 768, 64, 64, 64),
			new TextureRegion(texture, 832, 64, 64, 64),
			new TextureRegion(texture, 896, 64, 64, 64),
			new TextureRegion(texture, 0, 128, 64, 64),
			new TextureRegion(texture, 64, 128, 64, 64),
			new TextureRegion(texture, 128, 128, 64, 64),
			new TextureRegion(texture, 192, 128, 64, 64),
			new TextureRegion(texture, 256, 128, 64, 64),
			new TextureRegion(texture, 320, 128, 64, 64),
			new TextureRegion(texture, 384, 128, 64, 64),
			new TextureRegion(texture, 448, 128, 64, 64),
		}; return new Animation(0.1f, r);
	}

	@Override
	public Animation getSpecialFrames(){
		// A single region, so the resulting animation holds only the cell at (704,256).
		TextureRegion[] r = {
			new TextureRegion(texture, 704, 256, 64, 64),
		}; return new Animation(0.05f, r);
	}

	@Override
	public TextureRegion getIconImage(){
		// Returns null, as do the tall, front, badge and cursor getters, so none of these images
		// is available from this provider.
		return null;
	}

	@Override
	public TextureRegion getStandImage(){
		// Stand, pose, wide, side, shadow and back are adjacent single cells on band y=256, at x
		// 128, 192, 256, 320, 384 and 448. Each call returns a new region object.
		return new TextureRegion(texture, 128, 256, 64, 64);
	}

	@Override
	public TextureRegion getPoseImage(){
		return new TextureRegion(texture, 192, 256, 64, 64);
	}

	@Override
	public TextureRegion getWideImage(){
		return new TextureRegion(texture, 256, 256, 64, 64);
	}

	@Override
	public TextureRegion getTallImage(){
		return null;
	}

	@Override
	public TextureRegion getShadowImage(){
		return new TextureRegion(texture, 384, 256, 64, 64);
	}

	@Override
	public TextureRegion getSideImage(){
		return new TextureRegion(texture, 320, 256, 64, 64);
	}

	@Override
	public TextureRegion getBackImage(){
		return new TextureRegion(texture, 448, 256, 64, 64);
	}

	@Override
	public TextureRegion getFrontImage(){
		return null;
	}

	@Override
	public TextureRegion getBadgeImage(){
		return null;
	}

	@Override
	public TextureRegion getCursorImage(){
		return null;
	}

	@Override
	public TextureRegion getMarkerImage(){
		// Marker and glow sit on band y=320 at x=576 and 512, just right of the walk cells, which
		// end at 448+64=512.
		return new TextureRegion(texture, 576, 320, 64, 64);
	}

	@Override
	public Animation getPortraitFrames(){
		// Portrait opens the top band with four cells from x=0 to 192. Effect continues from 256
		// to 768 and idle takes the rest, so band y=0 is covered from 0 to 1024 pixels.
		TextureRegion[] r = {
			new TextureRegion(texture, 0, 0, 64, 64),
			new TextureRegion(texture, 64, 0, 64, 64),
			new TextureRegion(texture, 128, 0, 64, 64),
			new TextureRegion(texture, 192, 0, 64, 64),
		}; return new Animation(0.1f, r);
	}

	@Override
	public Animation getEffectFrames(){
		// Nine cells stepping by 64 from x=256 to 768 on band y=0.
		TextureRegion[] r = {
			new TextureRegion(texture, 256, 0, 64, 64),
			new TextureRegion(texture, 320, 0, 64, 64),
			new TextureRegion(texture, 384, 0, 64, 64),
			new TextureRegion(texture, 448, 0, 64, 64),
			new TextureRegion(texture, 512, 0, 64, 64),
			new TextureRegion(texture, 576, 0, 64, 64),
			new TextureRegion(texture, 640, 0, 64, 64),
			new TextureRegion(texture, 704, 0, 64, 64),
			new TextureRegion(texture, 768, 0, 64, 64),
		}; return new Animation(0.1f, r);
	}

	@Override
	public TextureRegion getGlowImage(){
		return new TextureRegion(texture, 512, 320, 64, 64);
	}

	@Override
	public Animation getTrailFrames(){
		// Three cells on y=256 at x 512 to 640, between the back image at 448 and the special
		// frame at 704.
		TextureRegion[] r = {
			new TextureRegion(texture, 512, 256, 64, 64),
			new TextureRegion(texture, 576, 256, 64, 64),
			new TextureRegion(texture, 640, 256, 64, 64),
		}; return new Animation(0.05f, r);
	}

	@Override
	public Animation getSparkFrames(){
		// The thirteen block and death cells followed by four more on y=128, x 512 to 704, for
		// seventeen regions in all.
		TextureRegion[] r = {
			new TextureRegion(texture, 640, 64, 64, 64),
			new TextureRegion(texture, 704, 64, 64, 64),
			new TextureRegion(texture, 768, 64, 64, 64),
			new TextureRegion(texture, 832, 64, 64, 64),
			new TextureRegion(texture, 896, 64, 64, 64),
			new TextureRegion(texture, 0, 128, 64, 64),
			new TextureRegion(texture, 64, 128, 64, 64),
			new TextureRegion(texture, 128, 128, 64, 64),
			new TextureRegion(texture, 192, 128, 64, 64),
			new TextureRegion(texture, 256, 128, 64, 64),
			new TextureRegion(texture, 320, 128, 64, 64),
			new TextureRegion(texture, 384, 128, 64, 64),
			new TextureRegion(texture, 448, 128, 64, 64),
			new TextureRegion(texture, 512, 128, 64, 64),
			new TextureRegion(texture, 576, 128, 64, 64),
			new TextureRegion(texture, 640, 128, 64, 64),
			new TextureRegion(texture, 704, 128, 64, 64),
		}; return new Animation(0.04f, r);
	}
}
