/*
 * Draws one Fighter2 actor with a single frame per state. Most states draw 128 or 192 wide. The
 * state draw methods write a fixed actor.energy value, and setPosition copies it into actor.mode.
 * Draws and that update therefore depend on each other's order. All drawing goes between begin and
 * end, which batch the atlas texture.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

/**
 * Draws one actor from its normal animation set. Widths are multiplied by actor.hp, or
 * actor.damage for effects, so a negative factor gives a negative width, the same way
 * drawWalkLeft passes -128 to face left.
 */
public class BasicActorView extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 actor;
	Texture holder;
	TextureRegion region;

	public BasicActorView(Canvas2 canvas, Fighter fighter, Fighter2 actor)
	{
		// owner uses the same opponent/target choice as the other actor renderers.
		this.canvas = canvas;
		this.fighter = fighter;
		this.actor = actor;
		this.sheet = actor.spriteAtlas;
		this.holder = sheet.sheetTexture;
		if(actor == fighter.getOpponent())
			this.owner = fighter.getTarget();
		else
			this.owner = fighter.getOpponent();
		// Building the view overwrites these actor flags. With wallHit set, drawIntro and
		// drawScaled show jumpAnim frame 0 until something clears it.
		actor.downed = true;
		actor.wallHit = true;
		actor.facingRight = false;
	}
	@Override
	public void drawIdle(float x, float y)
	{
		region = sheet.idleFrames.frameFor(actor.posX, actor);
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawState19(float x, float y)
	{
		region = sheet.walkFrames.frameFor(actor.posX, actor);
		// Writes energy 7. Mode 0 sets maxJumpHeight to 35, and mode 7 draws 1.5x wide.
		actor.energy = 7;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 35;
		}
		if(actor.mode == 7)
		{
			canvas.draw(x, y, 192 * actor.hp, 128, region);
		}
		else
		{
			canvas.draw(x, y, 128 * actor.hp, 128, region);
		}
	}
	@Override
	public void drawBeamFront(float x, float y)
	{
		region = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawState21(float x, float y)
	{
		region = sheet.portRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawBeam(float x, float y)
	{
		region = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawState20(float x, float y)
	{
		region = sheet.deathFrames.frameFor(actor.posX, actor);
		// Writes energy 4 and always draws 192 wide, whatever the mode.
		actor.energy = 4;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 35;
		}
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void setPosition(float x, float y)
	{
		// Only spawnCount 20 in modes 1 to 3 does anything here; every other case leaves the actor
		// untouched.
		if(actor.spawnCount == 20)
		{
			if(actor.mode >= 1 && actor.mode <= 3)
			{
				if(!fighter.paused && !fighter.grounded)
				{
					// While the fighter is neither paused nor grounded, each call moves the actor
					// 10 units toward hp. With hp -1 both position.x and box.position.x drop by
					// 10, so the box stays aligned. Returning early keeps mode unchanged during
					// that movement.
					actor.position.x += actor.hp * 10;
					actor.box.position.x += actor.hp * 10;
					return;
				}
				// Mode takes whatever energy the last draw method wrote, so the draw call made
				// before this update picks the next mode. For example, drawState19 writes 7, and
				// the next drawState19 then draws 192 wide.
				actor.mode = actor.energy;
			}
		}
	}
	@Override
	public void drawState3(float x, float y)
	{
		region = sheet.hurtFrames.frameFor(actor.posX, actor);
		// Energy values written per state: hurt and fall 3, jump, fly and swim 2. setPosition may
		// copy one of these into mode.
		actor.energy = 3;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState4(float x, float y)
	{
		region = sheet.fallFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState5(float x, float y)
	{
		region = sheet.jumpFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState6(float x, float y)
	{
		region = sheet.flyFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void drawState7(float x, float y)
	{
		region = sheet.swimFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void begin()
	{
		canvas.beginBatch(holder);
	}
	@Override
	public void drawState8(float x, float y) 
	{
		region = sheet.climbFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void reload()
	{
		holder.dispose();
	}
	@Override
	public void end()
	{
		canvas.endBatch();
	}
	@Override
	public void drawGuard(float x, float y) 
	{
		region = sheet.moveFrames.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState10(float x, float y) 
	{
		// throwFrames follows totalTime here, not fighter.speed.
		region = sheet.throwFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState11(float x, float y) 
	{
		region = sheet.groundRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState12(float x, float y) 
	{
		region = sheet.wallRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState13(float x, float y) 
	{
		region = sheet.floorRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState14(float x, float y) 
	{
		region = sheet.groundRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState15(float x, float y) 
	{
		region = sheet.pitRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState16(float x, float y) 
	{
		region = sheet.spikeRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawState17(float x, float y) 
	{
		region = sheet.ropeRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawState18(float x, float y) 
	{
		region = sheet.bridgeRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawIntro(float x, float y) 
	{
		if(actor.wallHit)
		{
			// wallHit shows one fixed frame, frame 0 of moveFrames; otherwise attackFrames follows
			// totalTime.
			region = sheet.moveFrames.frameAtIndex(0);
		}
		else
			region = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawScaled(float x, float y, float xScale, float yScale) 
	{
		// Same frame choice as drawIntro. xScale is multiplied by hp, so its sign follows facing.
		if(actor.wallHit)
		{
			region = sheet.moveFrames.frameAtIndex(0);
		}
		else
			region = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, xScale * actor.hp, yScale, region);
	}
	@Override
	public void drawWalkLeft(float x, float y) 
	{
		region = sheet.castFrames.frameAt(actor.totalTime);
		// Fixed -128 and 128 widths set the facing; hp is not applied.
		canvas.draw(x, y, -128, 128, region);
	}
	@Override
	public void drawWalkRight(float x, float y) 
	{
		region = sheet.castFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128, 128, region);
	}
	@Override
	public void reset()
	{
		
	}
	@Override
	public void drawPortrait(float x, float y, float timeline) 
	{
		// Width is timeline * 64: timeline 2 gives 128 by 64. The support portrait uses 32.
		canvas.draw(x, y, timeline * 64, 64, sheet.backgroundRegion);
	}
	@Override
	public void drawSupportPortrait(float x, float y, float timeline) 
	{
		canvas.draw(x, y, timeline * 32, 32, sheet.backgroundRegion);
	}
}
