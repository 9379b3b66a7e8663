/*
 * Draws one Fighter2 actor from its SpriteAtlas onto a Canvas2, with one method per visual state,
 * and scales sprite width by actor.hp or actor.damage. setPosition does gameplay work as well as
 * placement. For spawnCount 19 it creates and moves an Attacker target and stops it when it
 * overlaps the owner's box. drawState19 then reads that target, the saved state and the countering
 * flag. Several draw methods also write actor.energy. Drawing calls belong between begin(), which
 * binds the sheet texture, and end().
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitSprite3 extends BaseRenderer
{
	Canvas2 canvas;
	Fighter lead;
	Fighter2 actor;
	Texture texture;
	TextureRegion frame;
	int state;

	public UnitSprite3(Canvas2 canvas, Fighter lead, Fighter2 actor)
	{
		this.canvas = canvas;
		this.lead = lead;
		this.actor = actor;
		this.sheet = actor.spriteAtlas;
		this.texture = sheet.sheetTexture;
		// The owner is whichever fighter the projectile is tested against. If the actor is the
		// lead's opponent, the owner is the lead's target; otherwise it is the lead's opponent.
		if (actor == lead.getOpponent())
		{
			this.owner = lead.getTarget();
		}
		else this.owner = lead.getOpponent();
		
		actor.downed = true;
		// While wallHit stays true, drawIntro and drawScaled show cursorRegion instead of the
		// throw animation.
		actor.wallHit = true;
	}
	
	@Override
	public void drawIdle(float x, float y)
	{
		frame = sheet.idleFrames.getFrame(actor.posX, actor);
		canvas.drawSprite(x, y, actor.damage * 128, 128, frame);
	}
	
	@Override
	public void drawState19(float x, float y)
	{
		// Mode 0 picks the walk frame from posX. When targetBody.a() holds, the frame is instead
		// fixed at index state, which setPosition copied from mode.
		if (actor.mode == 0)
		{
			frame = sheet.walkFrames.getFrame(actor.posX, actor);
			canvas.drawSprite(x, y, actor.hp * 192, 128, frame);
		}
		else if (actor.targetBody.a())
		{
			frame = sheet.walkFrames.getFrameAt(state);
			if (!actor.countering)
			{
				// Keeps pushing the target forward at Attacker.scale * hp / 5 until a hit sets
				// countering.
				actor.target.setSpeedX(Attacker.scale * actor.hp / 5f);
			}
			canvas.drawSprite(x, y, actor.hp * 192, 128, frame);
		}
		else
		{
			frame = sheet.walkFrames.getFrame(actor.posX, actor);
			if (actor.mode >= 0 && actor.mode <= 2)
			{
				canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
			}
			else if (actor.mode == 5)
			{
				canvas.drawSprite(x, y, actor.hp * 192, 128, frame);
			}
			else
			{
				canvas.drawSprite(x, y, actor.hp * 192, 128, frame);
			}
		}
		
		// draw the attached attacker at its own position
		if (actor.mode > 0 && actor.target != null)
		{
			switch (actor.target.direction)
			{
			case 1:
			case 2:
				x = actor.target.position.x;
				y = actor.target.position.y;
				canvas.drawSprite(x, y, actor.hp * 128, 128, sheet.pinnedRegion);
				break;
			case 3:
				x = actor.target.position.x;
				y = actor.target.position.y;
				canvas.drawSprite(x, y, actor.hp * 128, 128, sheet.stunFrames.getKeyFrame(actor.totalTime));
			}
		}
	}
	
	@Override
	public void drawBeamFront(float x, float y)
	{
		frame = GameAssets.teleportStand;
		canvas.drawSprite(x, y, actor.damage * 128, 128, frame);
	}
	
	@Override
	public void drawState21(float x, float y)
	{
		frame = sheet.portRegion;
		canvas.drawSprite(x, y, actor.damage * 128, 128, frame);
	}
	
	@Override
	public void drawBeam(float x, float y)
	{
		frame = GameAssets.teleportGround;
		canvas.drawSprite(x, y, actor.damage * 128, 128, frame);
	}
	
	@Override
	public void drawState20(float x, float y)
	{
		frame = sheet.deathFrames.getFrame(actor.posX, actor);
		if (actor.mode >= 2 && actor.mode <= 4)
		{
			canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
			// The skill frame index is mode - 2, so mode 2 shows frame 0. Its y offset is 100 -
			// mode*20, which gives +60 at mode 2 and +20 at mode 4. Modes 5 to 8 show frames 3 to
			// 6 at the base y.
			canvas.drawSprite(x + actor.hp * 90, y + 100 - actor.mode * 20, actor.hp * 128, 128, sheet.skillFrames.getFrameAt(actor.mode - 2));
		}
		else if (actor.mode >= 5 && actor.mode <= 8)
		{
			canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
			canvas.drawSprite(x + actor.hp * 90, y, actor.hp * 128, 128, sheet.skillFrames.getFrameAt(actor.mode - 2));
		}
		else
		{
			canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
		}
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		// The x and y arguments are unused; only spawnCount and mode decide what happens.
		if (actor.spawnCount == 19)
		{
			if (actor.mode == 0)
			{
				// Because * binds before <<, this is (hp*34)*4, so hp 1 spawns the target 136
				// units to the right and hp -1 spawns it 136 units to the left.
				actor.velocityX = actor.position.x + (actor.hp * 34 << 2);
				actor.velocityY = actor.position.y + 24;
				actor.velocityZ = 32;
				actor.gravity = 32;
				actor.maxJumpHeight = 25;
				
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator(actor.target.direction, 0, 1);
			}
			
			// Saved so that drawState19 can show the walk frame at this index.
			state = actor.mode;
			actor.targetBody.b(actor.target.direction);
			
			if (actor.mode > 0)
			{
				if (actor.targetBody.a())
				{
					if (!actor.countering)
					{
						actor.target.setSpeedX(Attacker.scale * actor.hp / 5f);
					}
				}
				else
				{
					// Mode 4 raises the target's direction to at least 1 and mode 5 raises it to
					// at least 2; direction then chooses the overlay in drawState19.
					switch (actor.mode)
					{
					case 4:
						if (actor.target.direction < 1)
						{
							actor.target.direction = 1;
						}
						break;
					case 5:
						if (actor.target.direction < 2)
						{
							actor.target.direction = 2;
						}
					}
				}
			}
			
			if (actor.mode > 0)
			{
				if (actor.target != null)
				{
					actor.target.updatePosition(lead.speed);
					// On the first overlap with the owner's box, countering is set, the target
					// stops, and skillTimer starts once. The isRunning check keeps a running timer
					// from being restarted on later frames.
					if (Collisions.rectIntersects(actor.target.box, owner.box))
					{
						actor.countering = true;
						actor.target.setSpeedX(0);
						if (!actor.skillTimer.isRunning())
						{
							actor.skillTimer.start();
						}
					}
				}
			}
		}
		else if (actor.spawnCount == 20)
		{
			// Energy is set to 3 on every call. The jump height of 160 is set only when mode is 0.
			actor.energy = 3;
			if (actor.mode == 0)
			{
				actor.maxJumpHeight = 160;
			}
		}
	}
	
	@Override
	public void drawState3(float x, float y)
	{
		frame = sheet.fallFrames.getFrame(actor.posX, actor);
		actor.energy = 1;
		canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
	}
	
	@Override
	public void drawState4(float x, float y)
	{
		frame = sheet.jumpFrames.getFrame(actor.posX, actor);
		actor.energy = 2;
		canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
	}
	
	@Override
	public void drawState5(float x, float y)
	{
		frame = sheet.hurtFrames.getFrame(actor.posX, actor);
		actor.energy = 1;
		canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
	}
	
	@Override
	public void drawState6(float x, float y)
	{
		frame = sheet.flyFrames.getFrame(actor.posX, actor);
		actor.energy = 6;
		if (actor.mode >= 5 && actor.mode <= 9)
		{
			// Modes 5 to 9 draw double width and shift right by hp*36, so the offset mirrors with
			// the sign of hp.
			canvas.drawSprite(x + actor.hp * 36, y, actor.hp * 256, 128, frame);
		}
		else if (actor.mode == 3 || actor.mode == 4)
		{
			canvas.drawSprite(x, y, actor.hp * 256, 128, frame);
		}
		else
		{
			canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
		}
	}
	
	@Override
	public void drawState7(float x, float y)
	{
		frame = sheet.swimFrames.getFrame(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode >= 3 && actor.mode <= 6)
		{
			canvas.drawSprite(x, y + 32, actor.hp * 192, 128, actor.hp * 90, frame);
		}
		else
		{
			canvas.drawSprite(x, y, actor.hp * 128, 128, frame);
		}
	}
	
	@Override
	public void begin() { canvas.beginBatch(texture); }
	
	@Override
	public void drawState8(float x, float y)
	{
		frame = sheet.climbFrames.getKeyFrame(actor.totalTime);
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void reload() { texture.dispose(); }
	
	@Override
	public void end() { canvas.endBatch(); }
	
	@Override
	public void drawGuard(float x, float y)
	{
		// The attack and cast frames are chosen from lead.speed rather than from posX or
		// totalTime.
		frame = sheet.attackFrames.e(lead.speed, actor);
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState10(float x, float y)
	{
		frame = sheet.castFrames.e(lead.speed, actor);
		canvas.drawSprite(x, y - 6, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState11(float x, float y)
	{
		frame = sheet.groundRegion;
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState12(float x, float y)
	{
		frame = sheet.frontRegion;
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState13(float x, float y)
	{
		frame = sheet.floorRegion;
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState14(float x, float y)
	{
		frame = sheet.groundRegion;
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState15(float x, float y)
	{
		frame = sheet.pitRegion;
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawState16(float x, float y)
	{
		frame = sheet.spikeRegion;
		// Spike, rope and bridge use damage rather than hp as the width factor, as do the idle,
		// beam and state-21 sprites.
		canvas.drawSprite(x, y, (actor.damage * 128), 128, frame);
	}
	
	@Override
	public void drawState17(float x, float y) 
	{
		frame = sheet.ropeRegion;
		canvas.drawSprite(x, y, (actor.damage * 128), 128, frame);
	}
	
	@Override
	public void drawState18(float x, float y)
	{
		frame = sheet.bridgeRegion;
		canvas.drawSprite(x, y - 12, (actor.damage * 128), 128, frame);
	}
	
	@Override
	public void drawIntro(float x, float y)
	{
		if (actor.wallHit)
		{
			frame = sheet.cursorRegion;
		}
		else
		{
			frame = sheet.throwFrames.getKeyFrame(actor.totalTime);
		}
		canvas.drawSprite(x, y, (actor.hp * 128), 128, frame);
	}
	
	@Override
	public void drawScaled(float x, float y, float w, float h)
	{
		if (actor.wallHit)
		{
			frame = sheet.cursorRegion;
		}
		else
		{
			frame = sheet.throwFrames.getKeyFrame(actor.totalTime);
		}
		canvas.drawSprite(x, y, (w * actor.hp), h, frame);
	}
	
	@Override
	public void drawWalkLeft(float x, float y)
	{
		frame = sheet.moveFrames.getKeyFrame(actor.totalTime);
		// A fixed width of -128 against +128 in drawWalkRight makes the caller's choice of method
		// set facing, independent of hp.
		canvas.drawSprite(x, y, -128, 128, frame);
	}
	
	@Override
	public void drawWalkRight(float x, float y)
	{
		frame = sheet.moveFrames.getKeyFrame(actor.totalTime);
		canvas.drawSprite(x, y, 128, 128, frame);
	}
	
	@Override
	public void reset() { }
	
	@Override
	public void drawPortrait(float x, float y, float hWidth)
	{
		// The portrait is 64 high and is drawn 4 units lower; the support portrait below uses the
		// same region at half size with no offset.
		canvas.drawSprite(x, y - 4, hWidth * 64, 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float hWidth)
	{
		canvas.drawSprite(x, y, hWidth * 32, 32, sheet.backgroundRegion);
	}
}
