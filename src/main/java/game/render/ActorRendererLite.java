/*
 * Renders the same states more simply: most draws take a region from the actor's sheet and draw it
 * at twice its pixel size, with the width multiplied by actor.hp or actor.damage for facing. begin
 * and end bracket the draws in a batch on the sheet texture, and reload disposes it. Some draws
 * write actor fields: energy, maxJumpHeight, and in drawState8 even mode. setPosition drives the
 * spawnCount-20 projectile and stores lastMode, which drawState20 uses to hold its pose while the
 * target animator runs.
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

public class ActorRendererLite extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 actor;
	Texture atlas;
	TextureRegion region;
	int lastMode;

	public ActorRendererLite(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
			this.canvas = canvas;
			this.fighter = fighter;
			this.actor = fighter2;
			
			this.sheet = fighter2.spriteAtlas;
			this.atlas = sheet.sheetTexture;
			
			// owner is the other fighter: fighter.opponent when this actor is fighter.stand,
			// otherwise stand. setPosition tests the projectile against owner.box.
			owner = (fighter2 == fighter.stand) ? fighter.opponent:fighter.stand;
			// Each new renderer marks the actor downed and clears facingRight.
			actor.downed = true;
			actor.facingRight = false;
	}
	

	
	@Override
	public void drawState3(float posX, float posY)
	{
		region = sheet.hurtFrames.getFrame(actor.posX, actor);
		// Each moving state writes its own energy on every draw: hurt 1, fall 4, jump 4, fly 6,
		// swim 5, walk 6.
		actor.energy = 1;
		
		// The size follows the region, so a 64 by 48 region with hp -1 draws -128 wide and 96
		// high.
		canvas.draw(posX, posY, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawState4(float posX, float posY)
	{
		region = sheet.fallFrames.getFrame(actor.posX, actor);
		actor.energy = 4;
		
		canvas.draw(posX, posY, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawState5(float x, float y)
	{
		region = sheet.jumpFrames.getFrame(actor.posX, actor);
		actor.energy = 4;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawState6(float x, float y)
	{
		region = sheet.flyFrames.getFrame(actor.posX, actor);
		actor.energy = 6;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void drawState7(float x, float y)
	{
		region = sheet.swimFrames.getFrame(actor.posX, actor);
		actor.energy = 5;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}

	@Override
	public void begin()
	{
	    this.canvas.beginBatch(atlas);
	}
	
	@Override
	public void reload()
	{
	    this.atlas.dispose();
	}
	
	@Override
	public void end()
	{
		this.canvas.endBatch();
	}
	
	@Override
	public void drawGuard(float x, float y)
	{
		// Move frames advance by fighter.speed through update instead of being looked up by posX.
		region = sheet.moveFrames.update(fighter.speed, actor);
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawState10(float x, float y)
	{
		region = sheet.throwFrames.update(fighter.speed, actor);
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawState11(float x, float y)
	{
		// Landing start and end reuse drawState14, so all three phases show landRegion.
		drawState14(x,y);
	}
	
	@Override
	public void drawState12(float x, float y)
	{
		region = sheet.wallRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawState13(float x, float y)
	{
		region = sheet.floorRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawState14(float x, float y)
	{
		region = sheet.groundRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawState15(float x, float y)
	{
		drawState14(x, y);
	}
	
	@Override
	public void drawState16(float x, float y)
	{
		region = sheet.spikeRegion;
		
		// Terrain, idle and teleport states scale by actor.damage instead of actor.hp.
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawState17(float x, float y)
	{
		region = sheet.ropeRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawState18(float x, float y)
	{
		region = sheet.bridgeRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawIntro(float x, float y)
	{
		// The intro always plays attack frames keyed by totalTime.
		region = sheet.attackFrames.getKeyFrame(actor.totalTime);
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	}
	
	@Override
	public void drawScaled(float x, float y, float w, float h)
	{
		region = sheet.attackFrames.getKeyFrame(actor.totalTime);
		
		canvas.draw(x, y, w * actor.hp, h, region);
	}
	
	@Override
	public void drawWalkLeft(float x, float y)
	{
		region = sheet.castFrames.getKeyFrame(actor.totalTime);
		
		// Same frame as drawWalkRight, drawn with a negated width.
		canvas.draw(x, y, -(region.width * 2), region.height * 2, region);
	}
	
	@Override
	public void drawWalkRight(float x, float y)
	{
		region = sheet.castFrames.getKeyFrame(actor.totalTime);
		
		canvas.draw(x, y, region.width * 2, region.height * 2, region);
	}
	
	@Override
	public void reset()
	{
    
	}
	
	@Override
	public void drawPortrait(float x, float y, float w)
	{
		// Portraits ignore hp and region size: the caller's w scales a 64-high region, or 32-high
		// for the support portrait.
		canvas.draw(x, y, w * 64, 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float w)
	{
		canvas.draw(x, y, w * 32, 32, sheet.backgroundRegion);
	}
	
	@Override
	public void drawIdle(float x, float y)
	{
		region = sheet.idleFrames.getFrame(actor.posX, actor);
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawState19(float x, float y)
	{
		region = sheet.walkFrames.getFrame(actor.posX, actor);
		// Every walk draw also sets maxJumpHeight to 128.
		actor.energy = 6;
		actor.maxJumpHeight = 128;
		
		canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
		
		// From mode 6 on, a stunFrames overlay is drawn 128*hp ahead at 256 by 256 using frame
		// mode - 6, so mode 8 uses frame 2.
		if(actor.mode >= 6)
		{
			canvas.draw(x + 128 * actor.hp, y, 256 * actor.hp, 256, sheet.stunFrames.getFrameAt(actor.mode - 6));
		}
	}
	
	@Override
	public void drawBeamFront(float x, float y)
	{
		region = GameAssets.teleportStand;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawState21(float x, float y)
	{
		region = sheet.portRegion;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawBeam(float x, float y)
	{
		region = GameAssets.teleportGround;
		
		canvas.draw(x, y, region.width * 2 * actor.damage, region.height * 2, region);
	}
	
	@Override
	public void drawState20(float x, float y)
	{
		if(actor.mode == 0)
		{
			region = sheet.deathFrames.getFrame(actor.posX, actor);
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
		}
		else
		{
			if(actor.targetBody.isActive())
			{
			// While the target animator is active, the pose is held at the frame for lastMode,
			// recorded in setPosition.
			region = sheet.deathFrames.getFrameAt(lastMode);
			
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
			
			}
			else
			{
			region = sheet.deathFrames.getFrame(actor.posX, actor);
			
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
			}
		}
		
		// Skill frames are drawn over the projectile whenever mode is above 0 and direction is not
		// negative: 320 wide, starting 80*hp behind its x.
		if(actor.mode > 0 && actor.target != null && actor.target.direction >= 0)
		{
			canvas.draw(actor.target.position.x - (80 * actor.hp), actor.target.position.y, 320 * actor.hp, 192, sheet.skillFrames.getKeyFrame(actor.totalTime));
		}
	}

	@Override
	public void drawState8(float x, float y)
	{   
	    // Modes 0 and 1 animate the climb directly. Above 4 the mode is reset to 2 before the
	    // frame is fetched, so mode 5 is drawn and stored as mode 2.
	    if(actor.mode <= 1)
	    {
			region = sheet.climbFrames.update(fighter.speed, actor);
		
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	    }
	    else
	    {
	    	if(actor.mode > 4)
	    	actor.mode = 2;

	    	region = sheet.climbFrames.update(fighter.speed, actor);
		
			canvas.draw(x, y, region.width * 2 * actor.hp, region.height * 2, region);
	    }
	}

	@Override
	public void setPosition(float x, float y)
	{
		// Only spawnCount 20 is handled. The order is: spawn on mode 0, record lastMode, track
		// direction, set speed, then move and test collision. The target and targetBody used here
		// are the ones built on a mode-0 call.
		if(actor.spawnCount == 20)
		{
			// spawn the projectile in front of the actor on the first frame
			if(actor.mode == 0)
			{
			    // The projectile spawns 100*hp ahead at the actor's height with z 120, so x 300
			    // with hp -1 spawns at 200.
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
			
			// While the animator is active, speed hp*Attacker.scale/5 applies only when direction
			// is 2 and no counter has happened. When it is inactive, mode 9 raises a direction
			// below 2 to 2.
			if(actor.mode > 0)
			{
				if(actor.targetBody.isActive())
				{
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
			    actor.target.updatePosition(fighter.speed);
			
			    // On contact with owner in mode 9, countering latches and the projectile stops.
			    // The skill timer starts only if it is not already running.
			    if(Collisions.rectIntersects(actor.target.box, owner.box))
			    {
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
