package game.render;

import base.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

/**
 * Same draw contract as HeroRenderer, but sizes come from the frame at twice its size. For
 * example, a 40x60 region with hp -1 draws -80 by 120.
 */
public class MonsterRenderer2 extends BaseRenderer
{
	public MonsterRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		
		game = fighter2.normalAnim;
		holder = game.holder;
		// opponent is the other of getOpponent() and getTarget(), based on which one this fighter2
		// is.
		if (fighter2 == fighter.getOpponent()) opponent = fighter.getTarget();
		else opponent = fighter.getOpponent();
		
		// Because downed is set here, drawIdle shows walkAnim frame 0 until something clears the
		// flag.
		fighter2.downed = true;
		fighter2.wallHit = true;
	}
	
	@Override
	public void drawPunch(float sx, float sy)
	{
		region = game.punchAnim.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 1;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawKick(float sx, float sy)
	{
		region = game.kickAnim.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 1;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawCrouchPunch(float sx, float sy)
	{
		region = game.crouchPunchAnim.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawCrouchKick(float sx, float sy)
	{
		region = game.crouchKickAnim.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawSweep(float sx, float sy)
	{
		region = game.sweepAnim.getStateFrame(fighter2.posX, fighter2);
		// The sweep sets energy 7 and is drawn 32 * hp further forward than the other moves.
		fighter2.energy = 7;
		canvas.draw(sx + fighter2.hp * 32, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void begin()
	{
		canvas.begin(holder);
	}

	@Override
	public void drawJump(float sx, float sy)
	{
		region = game.jumpAnim.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void dispose()
	{
		holder.dispose();
	}

	@Override
	public void end()
	{
		canvas.end();
	}

	@Override
	public void drawWalk(float sx, float sy)
	{
		region = game.walkAnim.getMoveFrame(fighter.speed, fighter2);
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawRun(float sx, float sy)
	{
		region = game.runAnim.getMoveFrame(fighter.speed, fighter2);
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawRise(float sx, float sy)
	{
		// Rise and fall both reuse the air pose.
		drawAir(sx, sy);
	}

	@Override
	public void drawCrouch(float sx, float sy)
	{
		region = game.crouchRegion;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawBlock(float sx, float sy)
	{
		region = game.blockRegion;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawAir(float sx, float sy)
	{
		region = game.airRegion;
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawFall(float sx, float sy)
	{
		drawAir(sx, sy);
	}

	@Override
	public void drawHurtLow(float sx, float sy)
	{
		region = game.lowHurtRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawHurt(float sx, float sy)
	{
		region = game.hurtRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawKnockdown(float sx, float sy)
	{
		region = game.knockdownRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawIdle(float sx, float sy)
	{
		if (fighter2.downed)
		{
			region = game.walkAnim.getFrame(0);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		else
		{
			region = game.idleAnim.getKeyFrame(fighter2.totalTime);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
	}

	@Override
	public void drawIdleScaled(float sx, float sy, float sx2, float sy2)
	{
		region = game.idleAnim.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, sx2 * fighter2.hp, sy2, region);
	}

	@Override
	public void drawWinFlipped(float sx, float sy)
	{
		region = game.winAnim.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, -(region.width * 2), region.height * 2, region);
	}

	@Override
	public void drawWin(float sx, float sy)
	{
		region = game.winAnim.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, region.width * 2, region.height * 2, region);
	}

	/**
	 * Intentionally empty, so the animation set chosen in the constructor stays for the renderer's
	 * lifetime.
	 */
	@Override
	public void swapAnimations()
	{}

	@Override
	public void drawLargeFill(float sx, float sy, float sx2)
	{
		// Unlike HeroRenderer, the fills get no vertical offset.
		canvas.draw(sx, sy, sx2 * 64, 64, game.fillRegion);
	}

	@Override
	public void drawSmallFill(float sx, float sy, float sx2)
	{
		canvas.draw(sx, sy, sx2 * 32, 32, game.fillRegion);
	}

	@Override
	public void drawKnockback(float sx, float sy)
	{
		region = game.knockbackAnim.getStateFrame(fighter2.posX, fighter2);
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawProjectile(float sx, float sy)
	{
		if (fighter2.mode == 0)
		{
			region = game.projectileCastAnim.getStateFrame(fighter2.posX, fighter2);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		else if (fighter2.targetBody.isActive())
		{
			region = game.projectileCastAnim.getFrame(savedMode);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		else
		{
			region = game.projectileCastAnim.getStateFrame(fighter2.posX, fighter2);
			canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
		}
		
		if (fighter2.mode > 0)
		{
			if (fighter2.target == null) return;
			if (fighter2.target.direction < 0) return;
			
			// The projectile keeps a fixed 128 size scaled by hp. Its frame follows totalTime, not
			// phase.
			canvas.draw(fighter2.target.position.x, fighter2.target.position.y, fighter2.hp * 128, 128f, game.projectileAnim.getKeyFrame(fighter2.totalTime));
		}
	}

	@Override
	public void drawTeleportStand(float sx, float sy)
	{
		region = GameAssets.teleportStand;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawLying(float sx, float sy)
	{
		region = game.lyingRegion;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawTeleportGround(float sx, float sy)
	{
		region = GameAssets.teleportGround;
		canvas.draw(sx, sy, fighter2.damage * region.width * 2, region.height * 2, region);
	}

	@Override
	public void drawSpecial(float sx, float sy)
	{
		region = game.specialAnim.getStateFrame(fighter2.posX, fighter2);
		// This draw also changes game state on every call: energy 14, and in mode 0 a height limit
		// of 96.
		fighter2.energy = 14;
		if (fighter2.mode == 0) fighter2.maxJumpHeight = 96;
		
		if (fighter2.mode >= 4 && fighter2.mode <= 7)
		{
			// While the fighter can neither move nor is grounded, modes 4..7 slide 2 * hp per call
			// and modes 8..13 slide 7 * hp. Position and hitbox move together so they stay
			// aligned.
			if (! fighter.canMove && ! fighter.grounded)
			{
				fighter2.position.x += fighter2.hp * 2;
				fighter2.hitbox.position.x += fighter2.hp * 2;
			}
		}
		else if (fighter2.mode >= 8 && fighter2.mode <= 13)
		{
			if (! fighter.canMove && ! fighter.grounded)
			{
				fighter2.position.x += fighter2.hp * 7;
				fighter2.hitbox.position.x += fighter2.hp * 7;
			}
			else fighter2.mode = 14;
		}
		canvas.draw(sx, sy, fighter2.hp * region.width * 2, region.height * 2, region);
	}

	@Override
	public void updateSpecial(float sx, float sy)
	{
		// There is no spawnCount 20 step here, so after spawn the height limit stays 20 unless
		// drawSpecial sets 96.
		if (fighter2.spawnCount == 19)
		{
			// First frame of the move: create the projectile in front of the fighter
			if (fighter2.mode == 0)
			{
				// The spawn point is 64 * hp ahead at the fighter's own y. For example, x 300 with
				// hp 1 spawns at x 364.
				fighter2.velocityX = fighter2.position.x + fighter2.hp * 64;
				fighter2.velocityY = fighter2.position.y;
				fighter2.velocityZ = 32;
				fighter2.gravity = 32;
				fighter2.maxJumpHeight = 20;
				
				fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
				fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
			}
			
			savedMode = fighter2.mode;
			// targetBody is updated before isActive is read below.
			fighter2.targetBody.update(fighter2.target.direction);
			
			if (fighter2.mode > 0)
			{
				if (fighter2.targetBody.isActive())
				{
					// Only direction 2 gets speed here, and the phase is never advanced.
					if (fighter2.target.direction == 2 && ! fighter2.countering) fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5f);
				}
				else
				{
					// While inactive, mode 4 raises direction to at least 2.
					if (fighter2.mode == 4 && fighter2.target.direction < 2) fighter2.target.direction = 2;
				}
			}
			
			if (fighter2.mode > 0)
			{
				if (fighter2.target != null)
				{
					fighter2.target.updatePosition(fighter.speed);
					
					if (Collisions.rectIntersects(fighter2.target.hitbox, opponent.hitbox))
					{
						if (fighter2.mode == 4)
						{
							// countering keeps the speed-setting branch above from restarting the
							// motion. skillTimer starts only once.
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
