package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import render.BaseRenderer;

public class ActorRendererLite extends BaseRenderer
{
	public ActorRendererLite(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
			this.canvas = canvas;
			this.fighter = fighter;
			this.actor = fighter2;
			
			this.assets = fighter2.normalAnim;
			this.atlas = assets.atlas;
			
			// Opponent is fighter.opponent when this actor is fighter.stand, otherwise
			// fighter.stand.
			opponent = (fighter2 == fighter.stand) ? fighter.opponent:fighter.stand;
			actor.downed = true;
			actor.facingRight = false;
	}
	

	
	@Override
	public void drawAttack(float posX, float posY)
	{
		region = assets.attackAnim.getFrame(actor.posX, actor);
		actor.energy = 1;
		
		// Sizes come from the region itself, doubled. A 64 by 64 region is drawn 128 by 128, with
		// the width signed by hp.
		canvas.draw(posX, posY, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawKick(float posX, float posY)
	{
		region = assets.kickAnim.getFrame(actor.posX, actor);
		actor.energy = 4;
		
		canvas.draw(posX, posY, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawJab(float x, float y)
	{
		region = assets.jabAnim.getFrame(actor.posX, actor);
		actor.energy = 4;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawCrouch(float x, float y)
	{
		region = assets.crouchAnim.getFrame(actor.posX, actor);
		actor.energy = 6;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawBlock(float x, float y)
	{
		region = assets.blockAnim.getFrame(actor.posX, actor);
		actor.energy = 5;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void begin()
	{
	    this.canvas.begin(atlas);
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
	public void drawJump(float x, float y)
	{
		region = assets.jumpAnim.update(fighter.speed, actor);
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawGrab(float x, float y)
	{
		region = assets.grabAnim.update(fighter.speed, actor);
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawLandStart(float x, float y)
	{
		// Landing start and end reuse drawLand, so all three phases show landRegion.
		drawLand(x,y);
	}
	
	@Override
	public void drawDash(float x, float y)
	{
		region = assets.dashRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawFall(float x, float y)
	{
		region = assets.fallRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawLand(float x, float y)
	{
		region = assets.landRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawLandEnd(float x, float y)
	{
		drawLand(x, y);
	}
	
	@Override
	public void drawSwim(float x, float y)
	{
		region = assets.swimRegion;
		
		// Swim, roll, hurt and the teleport frames scale width by actor.damage rather than
		// actor.hp.
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawRoll(float x, float y)
	{
		region = assets.rollRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawHurt(float x, float y)
	{
		region = assets.hurtRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawSkill(float x, float y)
	{
		region = assets.skillAnim.getKeyFrame(actor.totalTime);
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawSkillSized(float x, float y, float w, float h)
	{
		region = assets.skillAnim.getKeyFrame(actor.totalTime);
		
		canvas.draw(x, y, w * actor.hp, h, region);
	}
	
	@Override
	public void drawBlastLeft(float x, float y)
	{
		region = assets.blastAnim.getKeyFrame(actor.totalTime);
		
		// Same frame as drawBlastRight, drawn with a negated width.
		canvas.draw(x, y, -(region.width * 2), region.height * 2, region);
	}
	
	@Override
	public void drawBlastRight(float x, float y)
	{
		region = assets.blastAnim.getKeyFrame(actor.totalTime);
		
		canvas.draw(x, y, region.width * 2, region.height * 2, region);
	}
	
	@Override
	public void reset()
	{
    
	}
	
	@Override
	public void drawShadow(float x, float y, float w)
	{
		canvas.draw(x, y, w * 64, 64, assets.shadowRegion);
	}
	
	@Override
	public void drawSmallShadow(float x, float y, float w)
	{
		canvas.draw(x, y, w * 32, 32, assets.shadowRegion);
	}
	
	@Override
	public void drawHurtAnimation(float x, float y)
	{
		region = assets.hurtAnim.getFrame(actor.posX, actor);
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawHit(float x, float y)
	{
		region = assets.hitAnim.getFrame(actor.posX, actor);
		actor.energy = 6;
		actor.maxJumpHeight = 128;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
		
		// From mode 6 on, a projectile frame is drawn 128 units ahead. Mode 8 uses frame 2.
		if(actor.mode >= 6)
		{
			canvas.draw(x + 128 * actor.hp, y, 256 * actor.hp, 256, assets.projectileAnim.getFrameAt(actor.mode - 6));
		}
	}
	
	@Override
	public void drawTeleportStand(float x, float y)
	{
		region = GameAssets.teleportStand;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawTeleport(float x, float y)
	{
		region = assets.teleportRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawTeleportGround(float x, float y)
	{
		region = GameAssets.teleportGround;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawSpecial(float x, float y)
	{
		if(actor.mode == 0)
		{
			region = assets.moveAnim.getFrame(actor.posX, actor);
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
		}
		else
		{
			if(actor.targetBody.isActive())
			{
			// While the target animator is active, the pose is held at the frame for lastMode,
			// recorded in updateSpecial.
			region = assets.moveAnim.getFrameAt(lastMode);
			
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
			
			}
			else
			{
			region = assets.moveAnim.getFrame(actor.posX, actor);
			
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
			}
		}
		
		if(actor.mode > 0 && actor.target != null && actor.target.direction >= 0)
		{
			// The smash overlay is drawn after the body and is shifted back by 80 units scaled by
			// hp.
			canvas.draw(actor.target.position.x - (80 * actor.hp), actor.target.position.y, 320 * actor.hp, 192, assets.smashAnim.getKeyFrame(actor.totalTime));
		}
	}

	@Override
	public void drawThrow(float x, float y)
	{   
	    if(actor.mode <= 1)
	    {
			region = assets.throwAnim.update(fighter.speed, actor);
		
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	    }
	    else
	    {
	    	// Modes above 4 are reset to 2, so this branch cycles the throw through modes 2 to 4.
	    	// This also changes actor.mode.
	    	if(actor.mode > 4)
	    	actor.mode = 2;

	    	region = assets.throwAnim.update(fighter.speed, actor);
		
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	    }
	}

	@Override
	public void updateSpecial(float x, float y)
	{
		if(actor.spawnCount == 20)
		{
			// spawn the projectile in front of the actor on the first frame
			if(actor.mode == 0)
			{
			    // The velocity and gravity fields hold the spawn values passed to the Attacker.
			    // With position.x 100 and hp -1, the projectile starts at x 0.
			    actor.velocityX = actor.position.x + actor.hp * 100;
				actor.velocityY = actor.position.y;
				actor.velocityZ = 120;
                actor.gravity = 32;
                actor.maxJumpHeight = 20;
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator(actor.target.direction,0, 1);
			}
			lastMode = actor.mode;
			
			actor.targetBody.track(actor.target.direction);
			
			if(actor.mode > 0)
			{
				if(actor.targetBody.isActive())
				{
					// Speed is applied only while direction is 2 and no counter has happened.
					// After a counter, the zero speed set on contact is kept.
					if(actor.target.direction == 2)
					if(!actor.countering)
					actor.target.setSpeedX((actor.hp * Attacker.scale) / 5.0F);
				}
				else
				{
					if(actor.mode == 9 && actor.target.direction < 2)
		            actor.target.direction = 2;
				}
			}
			
			if(actor.mode > 0 && actor.target != null)
			{
			    // Here speed and direction are settled before the move, so they take effect on the
			    // same frame.
			    actor.target.updatePosition(fighter.speed);
			
			    if(Collisions.rectIntersects(actor.target.hitbox, opponent.hitbox))
			    {
				   // In this renderer mode 9 is the counter mode. The timer is started only if it
				   // is not already running.
				   if(actor.mode == 9)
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
}
