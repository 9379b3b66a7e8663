package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;
import render.BaseRenderer;

public class ActorRenderer2 extends BaseRenderer
{
	/**
	 * Opponent is the other side of the fighter: its target when this actor is the fighter's
	 * opponent, otherwise the fighter's opponent.
	 */
	public ActorRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
			this.canvas = canvas;
			this.fighter = fighter;
			this.actor = fighter2;
			
			this.assets = fighter2.normalAnim;
			this.atlas = assets.atlas;
			
			if(fighter2 == fighter.getOpponent())
			{
				opponent = fighter.getTarget();
			}
			else
			{
				opponent = fighter.getOpponent();
			}
			
			// These flags are set every time a renderer is built. With wallHit true, drawSkill
			// shows wallHitRegion until something clears it.
			actor.downed = true;
			actor.wallHit = true;
			actor.facingRight = false;
	}
	
	@Override
	public void drawAttack(float posX, float posY)
	{
		// Draw calls also write actor.energy, so choosing a draw method changes actor state as
		// well as the picture.
		this.region = assets.attackAnim.getFrame(actor.posX, actor);
		actor.energy = 2;
		// Mode 0 shifts left by 4 units scaled by hp, so the wider frame stays lined up with the
		// body.
		if(actor.mode == 0)canvas.draw(posX - 4 * actor.hp, posY, 128 * actor.hp, 128, region);
		else if(actor.mode >= 1 && actor.mode <= 3)canvas.draw(posX, posY, 192 * actor.hp, 128, region);
		else canvas.draw(posX, posY, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawKick(float posX, float posY)
	{
		this.region = assets.kickAnim.getFrame(actor.posX, actor);
		actor.energy = 2;
		
		// Width and x offset are scaled by actor.hp, so the offset follows the same sign as the
		// width.
		if(actor.mode == 2)canvas.draw(posX + 32 * actor.hp, posY, 256 * actor.hp, 128, region);
		else if(actor.mode >= 3 && actor.mode <= 4)canvas.draw(posX, posY, 192 * actor.hp, 128, region);
		else if(actor.mode >= 5 && actor.mode <= 6)canvas.draw(posX + 16 * actor.hp, posY, 128 * actor.hp, 128, region);
		else canvas.draw(posX, posY, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawJab(float x, float y)
	{
		this.region = assets.jabAnim.getFrame(actor.posX, actor);
		actor.energy = 2;
		
		if(actor.mode >= 0 && actor.mode <= 3)canvas.draw(x, y, 192 * actor.hp, 128, region);
		else canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawCrouch(float x, float y)
	{
		this.region = assets.crouchAnim.getFrame(actor.posX, actor);
		actor.energy = 3;
		
		// Crouch modes 3 to 8 are drawn 6 units lower than the other crouch frames.
		if(actor.mode >= 3 && actor.mode <= 6)canvas.draw(x, y - 6, 256 * actor.hp, 128, region);
		else if(actor.mode >= 7 && actor.mode <= 8)canvas.draw(x, y - 6, 192 * actor.hp, 128, region);
		else canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawBlock(float x, float y)
	{
		this.region = assets.blockAnim.getFrame(actor.posX, actor);
		actor.energy = 2;
		
		if(actor.mode == 2){
		canvas.draw(x, y, 192 * actor.hp, 128, region);
		// The block effect is drawn after the body so it appears on top, raised 64 units.
		canvas.draw(x, y + 64, 192 * actor.hp, 128, assets.blockEffectRegion);
		}
		else if(actor.mode >= 3 && actor.mode <= 5)
			canvas.draw(x, y, 256 * actor.hp, 128, region);
		else
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void begin()
	{
		this.canvas.begin(atlas);
	}

	@Override
	public void drawDash(float x, float y)
	{
		this.region = assets.dashRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawLandStart(float x, float y)
	{
		this.region = assets.landRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawLand(float x, float y)
	{
		this.region = assets.landRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void dispose()
	{
		this.atlas.dispose();
	}

	@Override
	public void end()
	{
		this.canvas.end();
	}

	@Override
	public void reset()
	{
		
	}

	@Override
	public void drawJump(float x, float y)
	{
		this.region = assets.jumpAnim.update(fighter.speed, actor);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawGrab(float x, float y)
	{
		this.region = assets.grabAnim.update(fighter.speed, actor);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawFall(float x, float y)
	{
		this.region = assets.fallRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawLandEnd(float x, float y)
	{
		this.region = assets.landRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawSwim(float x, float y)
	{
		this.region = assets.rollRegion;
		// These states scale width by actor.damage rather than actor.hp.
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawHurt(float x, float y)
	{
		this.region = assets.hurtRegion;
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawRoll(float x, float y)
	{
		this.region = assets.rollRegion;
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawHurtAnimation(float x, float y)
	{
		this.region = assets.hurtAnim.getFrame(actor.posX, actor);
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawTeleportStand(float x, float y)
	{
		this.region = GameAssets.teleportStand;
		// Uses the negated damage factor, so these shared teleport frames face the other way from
		// drawTeleport.
		this.canvas.draw(x, y, 128 * -actor.damage, 128, region);
	}

	@Override
	public void drawTeleportGround(float x, float y)
	{
		this.region = GameAssets.teleportGround;
		this.canvas.draw(x, y, 128 * -actor.damage, 128, region);
	}

	@Override
	public void drawTeleport(float x, float y)
	{
		this.region = assets.teleportRegion;
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawBlastLeft(float x, float y)
	{
		this.region = assets.blastAnim.getKeyFrame(actor.totalTime);
		// Same frame as drawBlastRight, drawn with a negated width.
		this.canvas.draw(x, y, -128, 128, region);
	}

	@Override
	public void drawBlastRight(float x, float y)
	{
		this.region = assets.blastAnim.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, 128, 128, region);
	}

	@Override
	public void drawSkill(float x, float y)
	{
		if(actor.wallHit)
		region = assets.wallHitRegion;
		else 
		this.region = assets.skillAnim.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawSkillSized(float x, float y, float w, float h)
	{
		this.region = assets.skillAnim.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, w * actor.hp, h, region);
	}

	@Override
	public void drawHit(float x, float y)
	{
		this.region = assets.hitAnim.getFrame(actor.posX, actor);
		if(actor.mode >= 2 && actor.mode <= 3)
		canvas.draw(x + 64 * actor.hp, y, 256 * actor.hp, 128, region);
		else if(actor.mode == 4)
		canvas.draw(x + 136 * actor.hp, y, 384 * actor.hp, 128, region);
		else if(actor.mode == 5)
		canvas.draw(x + 32 * actor.hp, y, 256 * actor.hp, 128, region);
		else if(actor.mode == 6)
		canvas.drawRotated(x, y + 32, 192 * actor.hp, 128, actor.hp * 90, region);
		else if(actor.mode == 7)
		canvas.draw(x - 2 * actor.hp, y, 192 * actor.hp, 128, region);
		else
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawShadow(float x, float y, float w)
	{
		this.region = assets.shadowRegion;
		this.canvas.draw(x, y + 3, 64 * w, 64, region);
	}

	@Override
	public void drawSmallShadow(float x, float y, float w)
	{
		this.canvas.draw(x, y, 32 * w, 32, assets.shadowRegion);
	}

	@Override
	public void drawThrow(float x, float y)
	{
		this.region = assets.throwAnim.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawSpecial(float x, float y)
	{
		
		// The projectile and its trail are drawn only while the target's direction is 2, before
		// the body, so the body covers them.
		if(actor.mode > 0 && actor.target != null && actor.target.direction == 2)
		{
			final TextureRegion arm = assets.projectileAnim.getKeyFrame(actor.totalTime);
			
			// trail behind the projectile, then the projectile itself
			for(int i = 1; i < 6; i++)
            canvas.draw(actor.target.position.x - i * 48 * actor.hp, actor.target.position.y, 128 * actor.hp, 128, assets.trailRegion);
            canvas.draw(actor.target.position.x, actor.target.position.y, 128 * actor.hp, 128,arm);
		}
		
		if(actor.mode == 0)
		{
			this.region =assets.moveAnim.getFrame(actor.posX ,actor);
			canvas.draw(x, y, 128 * actor.hp, 128, region);
		}
		else if(actor.targetBody.isActive())
			{
			this.region = assets.smashAnim.getKeyFrame(actor.totalTime);
			canvas.draw(x, y, 384 * actor.hp, 256, region);
			}
			else
			{
				this.region = assets.moveAnim.getFrame(actor.posX,actor);
				if(actor.mode >= 5 && actor.mode <= 12)
				canvas.draw(x, y, 384 * actor.hp, 256, region);
				else if(actor.mode == 13)
				canvas.draw(x, y, 384 * actor.hp, 256, region);
				else
				canvas.draw(x, y, 128 * actor.hp, 128, region);
			}
	}

	@Override
	public void updateSpecial(float x, float y)
	{
		if(actor.spawnCount == 19)
		{
			// jump height depends on the distance to the opponent
			if((actor.position.x - opponent.position.x) >= -96 && ((actor.position.x - opponent.position.x) <= 96))
			{
				actor.energy = 3;
				actor.maxJumpHeight = 160;
			}
			else
			if((actor.position.x - opponent.position.x) >= -290 && (actor.position.x - opponent.position.x) <= 290)
			{
				actor.energy = 5;
				actor.maxJumpHeight = 290;
			}
			else
			{
				actor.energy = 2;
			}
		}
		else if(actor.spawnCount == 20)
		{
			// spawn the projectile in front of the actor on the first frame
			if(actor.mode == 0)
			{
				actor.velocityX = actor.position.x + 192 * actor.hp;
				actor.velocityY = actor.position.y - 32;
				actor.velocityZ = 64;
                actor.gravity = 32;
                actor.maxJumpHeight = 20;
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator(actor.target.direction,0, 1);
			}
			
			if(actor.mode > 0 && actor.target != null)
			{
				// The projectile is moved and tested against the opponent before its animator
				// tracks the new direction.
				actor.target.updatePosition(fighter.speed);
				
				if(Collisions.rectIntersects(actor.target.hitbox, opponent.hitbox))
				{
					// Only mode 11 counters. Overlap in other modes has no effect here.
					if(actor.mode == 11)
					{
						actor.countering = true;
					
					    actor.target.setSpeedX(0);
					
					// The check stops the timer being restarted on every frame the hitboxes keep
					// overlapping.
					if(!actor.skillTimer.isRunning())
					actor.skillTimer.start();
					}
				}
			}
			
			lastMode = actor.mode;
			if(actor.target != null)
				actor.targetBody.track(actor.target.direction);
			
			if(actor.mode > 0)
			{
				if(actor.targetBody.isActive())
				{
					// Once countering is set, speed is no longer reapplied, so the projectile
					// stays at the zero speed set on contact. Otherwise speed is a fifth of
					// Attacker.scale, signed by hp.
					if(!actor.countering)
					actor.target.setSpeedX((actor.hp * Attacker.scale) / 5.0F);
				}
				else if(actor.mode >= 5 && actor.mode <= 12)
				{
				    	if(actor.mode == 11 && actor.target.direction < 2)
				    	actor.target.direction = 2;
				}
			}
		}
	}
}
