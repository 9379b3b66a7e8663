package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class FighterAction extends BaseRenderer
{
	Canvas2 renderer;
	Fighter match;
	Fighter2 actor;
	Texture soundSource;
	TextureRegion currentSprite;

	/**
	 * Sets up the drawing of one actor of a fighter and picks the other actor
	 * of that fighter as the target.
	 * @param renderer canvas the actions are drawn on
	 * @param owner fighter the actor belongs to
	 * @param actor the actor that is drawn
	 */
	public FighterAction(Canvas2 renderer, Fighter match, Fighter2 actor)
	{
		this.renderer 	= renderer;
		this.match 		= match;
		this.actor 		= actor;
		// state and soundSource are captured once here; advanceFrame replaces them only while a
		// combo is active.
		this.sheet 		= this.actor.spriteAtlas;
		this.soundSource= this.sheet.sheetTexture;
		
		// The owner's stand actor targets the opponent; every other actor of the owner targets the
		// stand.
		if (actor == match.stand)
			owner 		= match.opponent;
		else
			owner 		= match.stand;
		
		// Initialize air attack as true
		actor.airAttack = true;
	}

	/**
	 * Draws the idle animation.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawIdle(float xOffset, float yOffset)
	{
		// The frame is picked by actor.posX, not by time as in drawState8; the width follows
		// actor.damage, so damage 1 gives 100.
		currentSprite 	= sheet.idleFrames.getFrame(actor.posX, actor);
		float damageScaleX = actor.damage*100;
		renderer.draw(xOffset, yOffset-12, damageScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the climb animation.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState8(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.climbFrames.getRegion(actor.totalTime);
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the jump animation.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState5(float xOffset, float yOffset)
	{
		currentSprite = sheet.jumpFrames.getFrame(actor.posX, actor);
		// Each of these draw methods writes its own fixed energy value, so energy reflects
		// whichever of them ran last.
		actor.energy = 5;
	    if (actor.mode >= 3 && actor.mode <= 6)
	    {
		    actor.maxJumpHeight = 108f;
	    	// With hp 1 the sprite is 216 wide, twice the 108 of the other branch, and shifted 54
	    	// right. With hp -1 both width and shift change sign, which mirrors the sprite, as the
	    	// negative widths in drawBeam do.
	    	renderer.draw(xOffset+actor.hp*54, yOffset-8, actor.hp*216, 108, currentSprite);
	    }
	    else
	    {
	    	actor.maxJumpHeight = 15f;
	    	renderer.draw(xOffset, yOffset-8, actor.hp*108, 108, currentSprite);
	    }
	}
	
	/**
	 * Draws the fall animation.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState4(float xOffset, float yOffset)
	{
		currentSprite = sheet.fallFrames.getFrame(actor.posX, actor);
		actor.energy = 4;
		float damageScaleX = actor.hp*108;
	    renderer.draw(xOffset, yOffset-8, damageScaleX, 108, currentSprite);
	}
	
	/**
	 * Draws the fly animation.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState6(float xOffset, float yOffset)
	{
		currentSprite = sheet.flyFrames.getFrame(actor.posX, actor);
		actor.energy = 6;
	    // Modes 2 to 5 shift left by 54 per unit of hp, the opposite direction to the shift for
	    // modes 3 to 6 in drawState5.
	    if (actor.mode >= 2 && actor.mode <= 5)
	    	renderer.draw(xOffset-actor.hp*54, yOffset-8, actor.hp*216, 108, currentSprite);
	    else
	    	renderer.draw(xOffset, yOffset-8, actor.hp*108, 108, currentSprite);
	}
	
	/**
	 * Draws the port region facing the actor's direction.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState21(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.portRegion;
		float hpScaleX 		= actor.damage*128;
		renderer.draw(xOffset, yOffset, hpScaleX, 128, currentSprite);
	}
	
	/**
	 * Draws the heavy attack animation; size and offset depend on the current mode.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState20(float xOffset, float yOffset)
	{
		currentSprite = sheet.deathFrames.getFrame(actor.posX, actor);
		actor.energy = 14;
	    // maxJumpHeight is written only in mode 0; in every other mode it keeps whatever value was
	    // set earlier.
	    if (actor.mode == 0)
			actor.maxJumpHeight = 200f;
		// Branch order decides the mode mapping. Modes 5 and 13 must be tested before the range
		// checks, since 13 would otherwise land in the branch for modes up to 16, and mode 6 must
		// come before the branch for modes up to 8. Negative modes take the first branch, modes
		// above 17 the last.
		if (actor.mode <= 4)
			renderer.draw(xOffset, yOffset-12, actor.hp*100, 100, currentSprite);
		else if (actor.mode == 5 || actor.mode == 13)
			renderer.draw(xOffset, yOffset-12, actor.hp*200, 100, currentSprite);
		else if (actor.mode == 17)
			renderer.draw(xOffset+actor.hp*25, yOffset-12, actor.hp*200, 100, currentSprite);
		else if (actor.mode == 6)
			renderer.draw(xOffset, yOffset-6, actor.hp*200, 112, currentSprite);
		else if (actor.mode <= 8)
			renderer.draw(xOffset, yOffset, actor.hp*400, 124, currentSprite);
		else if (actor.mode <= 11)
			renderer.draw(xOffset-actor.hp*100, yOffset, actor.hp*400, 124, currentSprite);
		else if (actor.mode == 12)
			renderer.draw(xOffset-actor.hp*50, yOffset, actor.hp*400, 124, currentSprite);
		else if (actor.mode <= 16)
			renderer.draw(xOffset+actor.hp*100, yOffset, actor.hp*400, 124, currentSprite);
		else
			renderer.draw(xOffset, yOffset-14, actor.hp*100, 100, currentSprite);
	}
	
	/**
	 * Draws the background region at 32 pixels.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 * @param lifeTime horizontal scale of the region
	 */
	@Override
	public void drawSupportPortrait(float xOffset, float yOffset, float lifeTime)
	{
		// With lifeTime 0.5 the region is 16 wide and 32 tall; lifeTime 0 gives zero width.
		renderer.draw(xOffset, yOffset, lifeTime*32, 32, sheet.backgroundRegion);
	}
	
	/**
	 * Draws the background region at 64 pixels.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 * @param lifeTime horizontal scale of the region
	 */
	@Override
	public void drawPortrait(float xOffset, float yOffset, float lifeTime)
	{
		renderer.draw(xOffset, yOffset, lifeTime*64, 64, sheet.backgroundRegion);
	}
	
	/**
	 * Draws the walk animation; size and offset depend on the current mode.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState19(float xOffset, float yOffset)
	{
		currentSprite = sheet.walkFrames.getFrame(actor.posX, actor);
		actor.energy = 12;
		// Mode 11 matches no range test and falls to the last branch together with modes 14 and
		// up, which sets maxJumpHeight to 15.
		if (actor.mode <= 3)
		    renderer.draw(xOffset, yOffset-12, actor.hp*100, 100, currentSprite);
		else if (actor.mode >= 4 && actor.mode <= 10)
			renderer.draw(xOffset-actor.hp*25, yOffset-12, actor.hp*200, 100, currentSprite);
		else if (actor.mode >= 12 && actor.mode <= 13)
		{
			actor.maxJumpHeight = 50f;
		    renderer.draw(xOffset+actor.hp*25, yOffset-12, actor.hp*200, 100, currentSprite);
		}
		else
		{
			actor.maxJumpHeight = 15f;
			renderer.draw(xOffset, yOffset-14, actor.hp*100, 100, currentSprite);
		}
	}
	
	/**
	 * Draws the attack region at a given size.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 * @param jink the width of the drawn region
	 * @param sank the height of the drawn region
	 */
	@Override
	public void drawScaled(float xOffset, float yOffset, float jink, float sank)
	{
		currentSprite = sheet.attackFrames.getRegion(actor.totalTime);
		// Only the width follows hp; sank is used as the height unchanged. With jink 64 and hp -1
		// the width is -64.
		float damageScaleX = jink*(actor.hp);
	    renderer.draw(xOffset, yOffset, damageScaleX, sank, currentSprite);
	}
	
	/**
	 * Draws the swim animation; size and offset depend on the current mode.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState7(float xOffset, float yOffset)
	{
		currentSprite = sheet.swimFrames.getFrame(actor.posX, actor);
		actor.energy = 11;
	    // With hp 1, modes 3 to 5 draw 432 wide and shifted 108 left, while modes 1 and 2 draw 216
	    // wide and shifted 27 left.
	    if (actor.mode >= 1 && actor.mode <= 2)
	    	renderer.draw(xOffset-actor.hp*27, yOffset-8, actor.hp*216, 108, currentSprite);
	    else if (actor.mode >= 3 && actor.mode <= 5)
	    	renderer.draw(xOffset-actor.hp*108, yOffset-8, actor.hp*432, 108, currentSprite);
	    else if (actor.mode >= 6 && actor.mode <= 9)
	    	renderer.draw(xOffset-actor.hp*108, yOffset, actor.hp*432, 124, currentSprite);
	    else if (actor.mode >= 10 && actor.mode <= 11)
	    {
	    	actor.maxJumpHeight = 216f;
	    	renderer.draw(xOffset-actor.hp*54, yOffset-8, actor.hp*216, 108, currentSprite);
	    }
	    else if (actor.mode >= 12 && actor.mode <= 16)
	    	renderer.draw(xOffset+actor.hp*108, yOffset, actor.hp*432, 124, currentSprite);
	    else if (actor.mode == 17)
	    	renderer.draw(xOffset+actor.hp*54, yOffset-8, actor.hp*300, 108, currentSprite);
	    else
	    {
	    	// Reached by mode 0, negative modes and modes above 17; this branch also resets
	    	// maxJumpHeight to 15.
	    	actor.maxJumpHeight = 15f;
	    	renderer.draw(xOffset+actor.hp*27, yOffset-8, actor.hp*108, 108, currentSprite);
	    }
	}
	
	/**
	 * Moves the actor and its body forward during modes 2 to 5 of spawn count 5.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void setPosition(float xOffset, float yOffset)
	{
		// Only moves while the owner is neither paused nor grounded
		if (actor.spawnCount == 5 && (actor.mode >= 2 && actor.mode <= 5) && !match.paused && !match.grounded)
		{
			// Position and body are moved by the same amount so they stay in step. The step is 7
			// per call times hp: hp -1 moves 7 toward negative x, and hp 0 does not move at all.
			actor.position.x += actor.hp * 7;
			actor.box.position.x += actor.hp * 7;
		}
	}
	
	/**
	 * Draws the teleport ground region mirrored.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawBeam(float xOffset, float yOffset)
	{
	   	currentSprite 		= GameAssets.teleportGround;
		// The -128 factor mirrors the region. With damage 1 the width is -128; with damage -1 it
		// becomes +128 and the region is drawn unmirrored.
		float hpScaleX 		= actor.damage*-128;
		renderer.draw(xOffset, yOffset, hpScaleX, 128, currentSprite);
	}
	
	/**
	 * Draws the teleport stand region mirrored.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawBeamFront(float xOffset, float yOffset)
	{
		currentSprite 		= GameAssets.teleportStand;
		float hpScaleX 		= actor.damage*-128;
		renderer.draw(xOffset, yOffset, hpScaleX, 128, currentSprite);
	}
	
	/**
	 * Finishes drawing on the renderer.
	 */
	@Override
	public void end()
	{
		renderer.endBatch();
	}
	
	/**
	 * Draws the ground region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState11(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.groundRegion;
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the bridge region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState18(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.bridgeRegion;
		float damageScaleX 	= actor.damage*100;
		renderer.draw(xOffset, yOffset-12, damageScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the ground region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState14(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.groundRegion;
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the sweep animation; size and offset depend on the current mode.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState3(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.hurtFrames.getFrame(actor.posX, actor);
		actor.energy 		= 5;
		if (actor.mode >= 1 && actor.mode <= 4)
			renderer.draw(xOffset-actor.hp*25, yOffset-12, actor.hp*200, 100, currentSprite);
		else if (actor.mode >= 5 && actor.mode <= 8)
			renderer.draw(xOffset+actor.hp*25, yOffset, actor.hp*200, 124, currentSprite);
		else
			renderer.draw(xOffset, yOffset-14, actor.hp*100, 100, currentSprite);
	}
	
	/**
	 * Draws the attack region for the actor's total time.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawIntro(float xOffset, float yOffset)
	{
	   	currentSprite 		= sheet.attackFrames.getRegion(actor.totalTime);
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the move region picked by the owner's speed.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawGuard(float xOffset, float yOffset)
	{
		// The region is picked by the owner's speed, while the width still follows the actor's hp.
		currentSprite 		= sheet.moveFrames.getSpeedRegion(match.speed, actor);
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the floor region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState13(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.floorRegion;
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the ground region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState15(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.groundRegion;
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	
	/**
	 * Draws the throw region picked by the owner's speed.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState10(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.throwFrames.getSpeedRegion(match.speed, actor);
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the wall region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState12(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.wallRegion;
		float hpScaleX 		= actor.hp*100;
		renderer.draw(xOffset, yOffset-12, hpScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the rope region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState16(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.ropeRegion;
		float damageScaleX 	= actor.damage*100;
		renderer.draw(xOffset, yOffset-12, damageScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the rope region.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawState17(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.ropeRegion;
		float damageScaleX 	= actor.damage*100;
		renderer.draw(xOffset, yOffset-12, damageScaleX, 100, currentSprite);
	}
	
	/**
	 * Draws the cast region flipped horizontally.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawWalkLeft(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.castFrames.getRegion(actor.totalTime);
		// The width is fixed at -100 regardless of hp, so this always draws mirrored, and
		// drawWalkRight always draws unmirrored.
		renderer.draw(xOffset, yOffset-12, -100, 100, currentSprite);
	}
	
	/**
	 * Draws the cast region unflipped.
	 * @param xOffset the x position
	 * @param yOffset the y position
	 */
	@Override
	public void drawWalkRight(float xOffset, float yOffset)
	{
		currentSprite 		= sheet.castFrames.getRegion(actor.totalTime);
		renderer.draw(xOffset, yOffset-12, 100, 100, currentSprite);
	}
	
	/**
	 * Switches to the hit animation while a combo is active, otherwise keeps
	 * the normal animation as hit animation and moves on to the attack animation.
	 */
	@Override
	public void reset()
	{
		if (actor.comboActive)
		{
			// state and soundSource are switched together so that playSound and stopSound act on
			// the sheet of the animation now being drawn.
			this.sheet 			= actor.secondaryAtlas;
			this.soundSource	= sheet.sheetTexture;
			// After this, a later call without a combo copies normalAnim, which is now hitAnim,
			// back into hitAnim, so only normalAnim changes on that call.
			actor.spriteAtlas 	= actor.secondaryAtlas;
		}
		else
		{
			// Order matters here: hitAnim must copy normalAnim before normalAnim is overwritten,
			// or both would end up as attackAnim. this.state is not reassigned on this path, so
			// drawing keeps using the animation chosen earlier.
			actor.secondaryAtlas 		= actor.spriteAtlas;
			actor.spriteAtlas 	= actor.tertiaryAtlas;
		}
	}
	
	/**
	 * Hands the current source to the renderer.
	 */
	@Override
	public void begin()
	{
		renderer.beginBatch(soundSource);
	}
	
	/**
	 * Stops the current source.
	 */
	@Override
	public void reload()
	{
		soundSource.dispose();
	}
}
