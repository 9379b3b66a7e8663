/*
 * Draws a monster fighter through a shared Canvas2, sizing most sprites at twice the region's own
 * width and height, with the width's sign taken from hp or damage for facing. begin and end wrap
 * the draw calls in a batch on the atlas texture. setPosition runs a projectile move: a
 * spawnCount-19 tick in mode 0 creates target and targetBody, and later ticks move them and test
 * them against owner's box. drawState19 reads that state and savedMode to draw the cast frame and
 * the projectile. drawState20 also moves fighter2 and its box and can change its mode, so it has
 * to run once per frame, like the other drawing calls.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class MonsterRenderer2 extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	Texture holder;
	TextureRegion region;
	/**
	 * Mode captured on each spawnCount-19 tick and used by drawState19 as a walkFrames index while
	 * targetBody is active.
	 */
	int savedMode;

	public MonsterRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		
		sheet = fighter2.spriteAtlas;
		holder = sheet.sheetTexture;
		// owner is the fighter that the projectile's box is tested against in setPosition.
		if (fighter2 == fighter.getOpponent()) owner = fighter.getTarget();
		else owner = fighter.getOpponent();
		
		// Because downed is set here, drawIntro shows walkAnim frame 0 until something clears the
		// flag.
		fighter2.downed = true;
		// Set at construction; nothing in this class clears it.
		fighter2.wallHit = true;
	}
	
	@Override
	public void drawState3(float sx, float sy)
	{
		region = sheet.hurtFrames.getStateFrame(fighter2.posX, fighter2);
		// Drawing also writes energy (1, 1, 2, 2, 7 for drawState3 to drawState7), so energy
		// follows the last of these states drawn.
		fighter2.energy = 1;
		// The size doubles the region and takes facing from hp; for example, a 40 by 50 region
		// with hp -1 draws -80 by 100.
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState4(float sx, float sy)
	{
		region = sheet.fallFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 1;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState5(float sx, float sy)
	{
		region = sheet.jumpFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState6(float sx, float sy)
	{
		region = sheet.flyFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState7(float sx, float sy)
	{
		region = sheet.swimFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 7;
		// The swim sprite is shifted 32 toward the facing side, so hp -1 moves it 32 left.
		canvas.draw(sx + fighter2.hp * 32, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void begin()
	{
		canvas.beginBatch(holder);
	}

	@Override
	public void drawState8(float sx, float sy)
	{
		region = sheet.climbFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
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
	public void drawGuard(float sx, float sy)
	{
		region = sheet.moveFrames.getMoveFrame(fighter.speed, fighter2);
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState10(float sx, float sy)
	{
		region = sheet.throwFrames.getMoveFrame(fighter.speed, fighter2);
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState11(float sx, float sy)
	{
		// The ground, pit and this state all draw groundRegion through drawState14.
		drawState14(sx, sy);
	}

	@Override
	public void drawState12(float sx, float sy)
	{
		region = sheet.wallRegion;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState13(float sx, float sy)
	{
		region = sheet.floorRegion;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState14(float sx, float sy)
	{
		region = sheet.groundRegion;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState15(float sx, float sy)
	{
		drawState14(sx, sy);
	}

	@Override
	public void drawState16(float sx, float sy)
	{
		region = sheet.spikeRegion;
		// drawState16 to drawState18, drawIdle, drawBeamFront, drawState21 and drawBeam take
		// facing from damage instead of hp.
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState17(float sx, float sy)
	{
		region = sheet.ropeRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState18(float sx, float sy)
	{
		region = sheet.bridgeRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawIntro(float sx, float sy)
	{
		if (fighter2.downed)
		{
			region = sheet.moveFrames.getFrame(0);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		else
		{
			// When downed is clear, the attack animation plays by totalTime.
			region = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
	}

	@Override
	public void drawScaled(float sx, float sy, float sx2, float sy2)
	{
		region = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, sx2 * fighter2.hp, sy2, region);
	}

	@Override
	public void drawWalkLeft(float sx, float sy)
	{
		region = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		// Always mirrored by negating the doubled width, whatever hp is.
		canvas.draw(sx, sy, -(region.width * 2), region.height * 2, region);
	}

	@Override
	public void drawWalkRight(float sx, float sy)
	{
		region = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, region.width * 2, region.height * 2, region);
	}

	/**
	 * Does nothing, so the atlas chosen at construction stays in use.
	 */
	@Override
	public void reset()
	{}

	@Override
	public void drawPortrait(float sx, float sy, float sx2)
	{
		// Unlike the hero renderer's portraits, these are drawn at sy with no vertical shift.
		canvas.draw(sx, sy, sx2 * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float sx, float sy, float sx2)
	{
		canvas.draw(sx, sy, sx2 * 32, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawIdle(float sx, float sy)
	{
		region = sheet.idleFrames.getStateFrame(fighter2.posX, fighter2);
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState19(float sx, float sy)
	{
		if (fighter2.mode == 0)
		{
			region = sheet.walkFrames.getStateFrame(fighter2.posX, fighter2);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		else if (fighter2.targetBody.isActive())
		{
			region = sheet.walkFrames.getFrame(savedMode);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		else
		{
			region = sheet.walkFrames.getStateFrame(fighter2.posX, fighter2);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		
		if (fighter2.mode > 0)
		{
			if (fighter2.target == null) return;
			if (fighter2.target.direction < 0) return;
			
			// The projectile animates stunFrames by totalTime at a fixed 128 size for any
			// direction of 0 or more, with no split by direction.
			canvas.draw(fighter2.target.position.x, fighter2.target.position.y, fighter2.hp * 128, 128f, sheet.stunFrames.getKeyFrame(fighter2.totalTime));
		}
	}

	@Override
	public void drawBeamFront(float sx, float sy)
	{
		region = GameAssets.teleportStand;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState21(float sx, float sy)
	{
		region = sheet.portRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawBeam(float sx, float sy)
	{
		region = GameAssets.teleportGround;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawState20(float sx, float sy)
	{
		region = sheet.deathFrames.getStateFrame(fighter2.posX, fighter2);
		// In mode 0 this sets maxJumpHeight to 96, replacing the 20 set at spawn.
		fighter2.energy = 14;
		if (fighter2.mode == 0) fighter2.maxJumpHeight = 96;
		
		if (fighter2.mode >= 4 && fighter2.mode <= 7)
		{
			// Modes 4 to 7 slide fighter2 2*hp per call while the other fighter can neither move
			// nor stand grounded. position and box move by the same amount so the hitbox stays
			// aligned.
			if (! fighter.canMove && ! fighter.grounded)
			{
				fighter2.position.x += fighter2.hp * 2;
				fighter2.box.position.x += fighter2.hp * 2;
			}
		}
		else if (fighter2.mode >= 8 && fighter2.mode <= 13)
		{
			// Modes 8 to 13 slide 7*hp per call (hp -1 moves 7 left). As soon as the other fighter
			// can move or is grounded, mode jumps to 14 and leaves the range.
			if (! fighter.canMove && ! fighter.grounded)
			{
				fighter2.position.x += fighter2.hp * 7;
				fighter2.box.position.x += fighter2.hp * 7;
			}
			else fighter2.mode = 14;
		}
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void setPosition(float sx, float sy)
	{
		// There is no spawnCount 20 step here, so after spawn the height limit stays 20 unless
		// drawState20 sets 96.
		if (fighter2.spawnCount == 19)
		{
			// First frame of the move: create the projectile in front of the fighter
			if (fighter2.mode == 0)
			{
				// Spawns 64 ahead in the facing direction at the fighter's own height; for
				// example, position.x 300 with hp 1 gives 364.
				fighter2.velocityX = fighter2.position.x + fighter2.hp * 64;
				fighter2.velocityY = fighter2.position.y;
				fighter2.velocityZ = 32;
				fighter2.gravity = 32;
				fighter2.maxJumpHeight = 20;
				
				fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
				fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
			}
			
			savedMode = fighter2.mode;
			// A mode-0 tick must have created target and targetBody first, since both are read
			// here on every tick.
			fighter2.targetBody.update(fighter2.target.direction);
			
			if (fighter2.mode > 0)
			{
				if (fighter2.targetBody.isActive())
				{
					// Only direction 2 gets the scale*hp/5 push here, and the phase is not
					// advanced.
					if (fighter2.target.direction == 2 && ! fighter2.countering) fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5f);
				}
				else
				{
					// After the animator stops, mode 4 raises any direction below 2 to 2.
					if (fighter2.mode == 4 && fighter2.target.direction < 2) fighter2.target.direction = 2;
				}
			}
			
			if (fighter2.mode > 0)
			{
				if (fighter2.target != null)
				{
					fighter2.target.updatePosition(fighter.speed);
					
					if (Collisions.rectIntersects(fighter2.target.box, owner.box))
					{
						// Only mode 4 counters on a hit: it sets countering, stops the projectile,
						// and starts skillTimer if it is idle.
						if (fighter2.mode == 4)
						{
							fighter2.countering = true;
							fighter2.target.setSpeedX(0f);
							if (! fighter2.skillTimer.isRunning()) fighter2.skillTimer.start();
						}
					}
				}
			}
		}
	}
}
