/*
 * Draws one Fighter2 actor on a Canvas2. In setPosition it also builds and steps a target object
 * for spawnCount 19 and 20. Each draw method takes a TextureRegion from the actor's sprite atlas
 * and draws it with its width scaled by actor.hp or actor.damage. Several draw methods also write
 * actor.energy and actor.maxJumpHeight as they draw. setPosition stores lastMode and creates
 * targetBody, and drawState19 and drawState20 read both, so setPosition must run with mode 0
 * before those draws reach a nonzero mode. All draw calls go between begin and end, which open and
 * close a batch on the atlas texture.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class ActorView2 
	extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 actor;
	Texture holder;
	TextureRegion region;
	/**
	 * Copy of actor.mode taken on each setPosition call for spawnCount 19 or 20. Once targetBody
	 * is ready, drawState19 and drawState20 use it as a fixed frame index.
	 */
	int lastMode;

	/**
	 * sheet and owner are inherited fields. owner is the other side of the fight: the fighter's
	 * target when this actor is the fighter's opponent, otherwise the opponent. setPosition tests
	 * the target's box against owner.box.
	 */
	public ActorView2(Canvas2 canvas, Fighter fighter, Fighter2 actor)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.actor = actor;
		this.sheet = actor.spriteAtlas;
		this.holder = sheet.sheetTexture;
		if(actor == fighter.getOpponent())
			this.owner = fighter.getTarget();
		else
			this.owner = fighter.getOpponent();
		// Building the view overwrites these flags. While wallHit stays true, drawIntro shows
		// stunFrames instead of attackFrames.
		actor.downed = true;
		actor.wallHit = true;
		actor.facingRight = false;
	}
	@Override
	public void drawIdle(float x, float y)
	{
		region = sheet.idleFrames.frameFor(actor.posX, actor);
		// A negative damage mirrors the sprite: damage -1 gives a width of -128.
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawState19(float x, float y)
	{
		// Mode 0 is the state before a target exists. The size comes from the frame itself: a
		// 40x60 frame with hp 1 draws 80 by 120.
		if(actor.mode == 0)
		{
			region = sheet.walkFrames.frameFor(actor.posX, actor);
			canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
		}
		else
		{
			// targetBody is only created in setPosition, while mode is 0. Any nonzero mode here
			// relies on that earlier call.
			if(actor.targetBody.isReady())
			{
				region = sheet.walkFrames.frameAtIndex(lastMode);
				canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
			}
			else
			{
				region = sheet.walkFrames.frameFor(actor.posX, actor);
				// Each case group makes the same draw call at (x, y), so mode does not change the
				// output in this branch.
				switch(actor.mode)
				{
					case 0:
					case 1:
					case 2:
					case 7:
					{
						canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
					}
					break;
					case 3:
					case 4:
					{
						canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
					}
					break;
					default:
					{
						canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
					}
				}
			}
		}
		// The overlay is drawn at the target's own position, not at (x, y). It only appears while
		// target.direction is 0 or above, and its frame follows totalTime.
		if(actor.mode > 0)
		{
			if(actor.target != null)
			{
				if(actor.target.direction >= 0)
				{
					canvas.draw(actor.target.position.x, actor.target.position.y, 192 * actor.hp, 192, sheet.healFrames.frameAt(actor.totalTime));
				}
			}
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
		// Mode 0 and modes 1 to 9 draw 32 units higher than mode 10 and above. A ready targetBody
		// also draws at y, frozen on frame lastMode.
		if(actor.mode == 0)
		{
			region = sheet.deathFrames.frameFor(actor.posX, actor);
			canvas.draw(x, y + 32, 2 * region.width * actor.hp, 2 * region.height, region);
		}
		else
		{
			if(actor.targetBody.isReady())
			{
				region = sheet.deathFrames.frameAtIndex(lastMode);
				canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
			}
			else
			{
				region = sheet.deathFrames.frameFor(actor.posX, actor);
				if(actor.mode <= 9)
				{
					canvas.draw(x, y + 32, 2 * region.width * actor.hp, 2 * region.height, region);
				}
				else if(actor.mode == 10)
				{
					canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
				}
				else
				{
					canvas.draw(x, y, 2 * region.width * actor.hp, 2 * region.height, region);
				}
			}
		}
		if(actor.mode > 0)
		{
			if(actor.target != null)
			{
				if(actor.target.direction >= 0)
				{
					// The shield overlay is 256 tall, where the heal overlay in drawState19 is
					// 192.
					canvas.draw(actor.target.position.x, actor.target.position.y, 192 * actor.hp, 256, sheet.shieldFrames.frameAt(actor.totalTime));
				}
			}
		}
	}
	@Override
	public void setPosition(float x, float y)
	{
		// spawnCount 6 only sets energy and calls updateSkill. Branches 19 and 20 follow the same
		// steps with different constants: velocityZ 120 or 140, gravity 32 or 64, maxJumpHeight 20
		// or 40. The trigger mode is 5 or 10.
		if(actor.spawnCount == 6)
		{
			actor.energy = 3;
			actor.updateSkill(4, 0.04f, 4);
		}
		else if(actor.spawnCount == 19)
		{
			if(actor.mode == 0)
			{
				// The velocity fields here hold the start point and the constructor arguments for
				// the target. The start x is 100 units ahead on the side hp points to: with
				// position.x 300 and hp -1 it is 200.
				actor.velocityX = actor.position.x + (100 * actor.hp);
				actor.velocityY = actor.position.y;
				actor.velocityZ = 120;
				actor.gravity = 32;
				actor.maxJumpHeight = 20;
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator(actor.target.direction, 0, 1);
			}
			// lastMode is stored on every update, in every mode, before the checks below, so the
			// draw methods always see this update's mode.
			lastMode = actor.mode;
			actor.targetBody.setMode(actor.target.direction);
			if(actor.mode > 0)
			{
				if(actor.targetBody.isReady())
				{
					// The push is only applied when targetBody is ready, direction is 2 and no
					// counter has happened. Its speed is the target class's static scale times hp
					// divided by 5, so its sign follows hp.
					if(actor.target.direction == 2 && (!actor.countering))
					{
						actor.target.setSpeedX(Attacker.scale * actor.hp / 5.0f);
					}
				}
				else
				{
					// While not yet ready, reaching mode 5 forces direction up to 2. A later ready
					// update then applies the push above.
					if(actor.mode == 5 && actor.target.direction < 2)
					{
						actor.target.direction = 2;
					}
				}
			}
			if(actor.mode > 0 && actor.target != null)
			{
				// While mode is above 0, the target advances by fighter.speed on each update. On
				// overlap with owner.box in mode 5, countering is set and speed is zeroed.
				// countering blocks any new push, and the isRunning check starts skillTimer only
				// once.
				actor.target.updatePosition(fighter.speed);
				if(Collisions.rectIntersects(actor.target.box, owner.box))
				{
					if(actor.mode == 5)
					{
						actor.countering = true;
						actor.target.setSpeedX(0);
						if(!actor.skillTimer.isRunning())
							actor.skillTimer.start();
					}
				}
			}
		}
		else if(actor.spawnCount == 20)
		{
			if(actor.mode == 0)
			{
				// Same steps as the spawnCount 19 branch, with larger constants and mode 10 as the
				// trigger.
				actor.velocityX = actor.position.x + (100 * actor.hp);
				actor.velocityY = actor.position.y;
				actor.velocityZ = 140;
				actor.gravity = 64;
				actor.maxJumpHeight = 40;
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator(actor.target.direction, 0, 1);
			}
			lastMode = actor.mode;
			actor.targetBody.setMode(actor.target.direction);
			if(actor.mode > 0)
			{
				if(actor.targetBody.isReady())
				{
					if(actor.target.direction == 2 && (!actor.countering))
					{
						actor.target.setSpeedX(Attacker.scale * actor.hp / 5.0f);
					}
				}
				else
				{
					if(actor.mode == 10 && actor.target.direction < 2)
					{
						actor.target.direction = 2;
					}
				}
			}
			if(actor.mode > 0 && actor.target != null)
			{
				actor.target.updatePosition(fighter.speed);
				if(Collisions.rectIntersects(actor.target.box, owner.box))
				{
					if(actor.mode == 10)
					{
						actor.countering = true;
						actor.target.setSpeedX(0);
						if(!actor.skillTimer.isRunning())
							actor.skillTimer.start();
					}
				}
			}
		}
	}
	@Override
	public void drawState3(float x, float y)
	{
		region = sheet.hurtFrames.frameFor(actor.posX, actor);
		// Writes energy 2 on each draw. Mode 0 also sets maxJumpHeight to 50; modes 2 and 3 draw
		// 1.5x wide.
		actor.energy = 2;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 50;
		}
		if((actor.mode == 2) || (actor.mode == 3))
		{
			canvas.draw(x, y, 192 * actor.hp, 128, region);
		}
		else
			canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState4(float x, float y)
	{
		region = sheet.fallFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 50;
		}
		if(actor.mode == 0)
		{
			//Draw rotated also
			canvas.drawRotated(x, y + 32, 192 *actor.hp, 128, 90 * actor.hp, region);
		}
		else if(actor.mode == 2)
		{
			//Draw 2x longer too
			canvas.draw(x, y, 256 * actor.hp, 128, region);
			// A selectionRegion layer goes over the stretched frame, shifted 20 units toward the
			// side hp points to and 16 units up.
			canvas.draw(x + (actor.hp * 20), y + 16, 256 * actor.hp, 128, sheet.selectionRegion);
		}
		else if ((actor.mode == 3) || (actor.mode == 5))
		{
			//Just draw 1.5x
			canvas.draw(x, y, 192 * actor.hp, 128, region);
		}
		//Draw normally
		else
			canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState5(float x, float y)
	{
		region = sheet.jumpFrames.frameFor(actor.posX, actor);
		// Writes energy 3, where drawState3 and drawState4 write 2.
		actor.energy = 3;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 50;
		}
		if(actor.mode == 2)
		{
			//Draw 2x longer
			canvas.draw(x, y, 256 * actor.hp, 128, region);
		}
		else if(actor.mode == 3)
		{
			//Draw 2x longer
			canvas.draw(x, y, 256 * actor.hp, 128, region);
			//Draw marker
			canvas.draw(x, y + 64, 256 * actor.hp, 128, sheet.cursorRegion);
		}
		//Draw normal
		else
			canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState6(float x, float y)
	{
		region = sheet.flyFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 50;
		}
		if(actor.mode == 3 || actor.mode == 4)
		{
			canvas.draw(x, y, 128 * actor.hp, 128, region);
			// skillFrames index is mode - 3: frame 0 for mode 3, frame 1 for mode 4.
			canvas.draw(x, y, 128 * actor.hp, 128, sheet.skillFrames.frameAtIndex(actor.mode - 3));
		}
		else if(actor.mode == 7)
		{
			canvas.draw(x, y, 128 * actor.hp, 128, region);
		}
		else
			canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void drawState7(float x, float y)
	{
		region = sheet.swimFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 50;
		}
		if(actor.mode == 0 || actor.mode == 1)
		{
			canvas.draw(x, y, 128 * actor.hp, 128, region);
		}
		else if(actor.mode == 4)
		{
			//Draw longer
			canvas.draw(x - (16 * actor.hp), y, 256 * actor.hp, 128, region);
		}
		//Draw normally
		else
			canvas.draw(x, y, 256 * actor.hp, 128, region);
	}
	@Override
	public void begin()
	{
		// Binds the atlas texture for the batch. The draw methods rely on being called between
		// begin and end.
		canvas.beginBatch(holder);
	}
	@Override
	public void drawState8(float x, float y) 
	{
		region = sheet.climbFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void reload()
	{
		// Disposes the texture that begin binds. The field keeps the same reference afterward.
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
		// The frame here follows fighter.speed, not elapsed time.
		region = sheet.moveFrames.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawState10(float x, float y) 
	{
		region = sheet.throwFrames.frameForSpeed(fighter.speed, actor);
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
		// spike, rope and bridge use damage for the width sign, where the other regions use hp.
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
		// wallHit is set to true in the constructor, so stunFrames shows until something clears
		// it.
		if(actor.wallHit)
		{
			region = sheet.stunFrames.frameAt(actor.totalTime);
		}
		else
			region = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawScaled(float x, float y, float xScale, float yScale) 
	{
		// Always uses attackFrames and ignores wallHit, unlike drawIntro.
		region = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, xScale * actor.hp, yScale, region);
	}
	@Override
	public void drawWalkLeft(float x, float y) 
	{
		region = sheet.castFrames.frameAt(actor.totalTime);
		// Fixed widths of -128 and 128 set the facing here; hp does not affect them.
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
		// The width grows with timeline: timeline 0.5 gives 32 by 64. drawSupportPortrait uses
		// half that scale.
		canvas.draw(x, y, timeline * 64, 64, sheet.backgroundRegion);
	}
	@Override
	public void drawSupportPortrait(float x, float y, float timeline) 
	{
		canvas.draw(x, y, timeline * 32, 32, sheet.backgroundRegion);
	}
}
