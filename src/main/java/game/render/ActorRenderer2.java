/*
 * Draws one fighter's sprites by picking a region from the actor's sheet for each animation state
 * and sizing it to the current mode, and drives that actor's special moves from setPosition. begin
 * opens a batch on the sheet texture and end closes it, so the draw calls belong between them;
 * reload disposes that texture. Most widths are multiplied by actor.hp or actor.damage, so a
 * negative factor mirrors the frame. Several draw methods also write actor.energy, and setPosition
 * builds and moves the projectile whose direction and animator drawState20 reads, so positioning
 * and drawing share state on the actor.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class ActorRenderer2 extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 actor;
	Texture atlas;
	TextureRegion region;
	/**
	 * Mode recorded on each spawnCount-20 call to setPosition.
	 */
	int lastMode;

	public ActorRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
			this.canvas = canvas;
			this.fighter = fighter;
			this.actor = fighter2;
			
			// The sheet comes from the actor, and atlas is its texture, the one begin batches on
			// and reload disposes.
			this.sheet = fighter2.spriteAtlas;
			this.atlas = sheet.sheetTexture;
			
			// owner becomes the fighter other than this actor: the target when the actor is the
			// opponent, otherwise the opponent; setPosition measures distance and collisions
			// against owner.
			if(fighter2 == fighter.getOpponent())
			{
				owner = fighter.getTarget();
			}
			else
			{
				owner = fighter.getOpponent();
			}
			
			// These flags are set every time a renderer is built. With wallHit true, drawIntro
			// shows wallHitRegion until something clears it.
			actor.downed = true;
			actor.wallHit = true;
			actor.facingRight = false;
	}
	
	@Override
	public void drawState3(float posX, float posY)
	{
		// Hurt frames are looked up by actor.posX. In mode 0 the sprite is nudged 4 units against
		// its facing, so hp 1 draws at posX - 4 and hp -1 at posX + 4, while modes 1 to 3 widen it
		// to 192.
		this.region = sheet.hurtFrames.getFrame(actor.posX, actor);
		// Every hurt draw sets energy to 2, overwriting whatever setPosition or another state left
		// there.
		actor.energy = 2;
		if(actor.mode == 0)canvas.draw(posX - 4 * actor.hp, posY, 128 * actor.hp, 128, region);
		else if(actor.mode >= 1 && actor.mode <= 3)canvas.draw(posX, posY, 192 * actor.hp, 128, region);
		else canvas.draw(posX, posY, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState4(float posX, float posY)
	{
		this.region = sheet.fallFrames.getFrame(actor.posX, actor);
		actor.energy = 2;
		
		// Mode 2 draws 256 wide and shifted 32*hp forward, modes 5 and 6 keep 128 width but shift
		// 16*hp, and any other mode draws a plain 128.
		if(actor.mode == 2)canvas.draw(posX + 32 * actor.hp, posY, 256 * actor.hp, 128, region);
		else if(actor.mode >= 3 && actor.mode <= 4)canvas.draw(posX, posY, 192 * actor.hp, 128, region);
		else if(actor.mode >= 5 && actor.mode <= 6)canvas.draw(posX + 16 * actor.hp, posY, 128 * actor.hp, 128, region);
		else canvas.draw(posX, posY, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState5(float x, float y)
	{
		this.region = sheet.jumpFrames.getFrame(actor.posX, actor);
		actor.energy = 2;
		
		if(actor.mode >= 0 && actor.mode <= 3)canvas.draw(x, y, 192 * actor.hp, 128, region);
		else canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState6(float x, float y)
	{
		this.region = sheet.flyFrames.getFrame(actor.posX, actor);
		actor.energy = 3;
		
		// Modes 3 to 8 draw wider frames 6 units lower on y: 256 for modes 3 to 6 and 192 for
		// modes 7 and 8.
		if(actor.mode >= 3 && actor.mode <= 6)canvas.draw(x, y - 6, 256 * actor.hp, 128, region);
		else if(actor.mode >= 7 && actor.mode <= 8)canvas.draw(x, y - 6, 192 * actor.hp, 128, region);
		else canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState7(float x, float y)
	{
		this.region = sheet.swimFrames.getFrame(actor.posX, actor);
		actor.energy = 2;
		
		// Mode 2 also draws the cursor region offset 64 on y at the same width as the swim frame.
		if(actor.mode == 2){
		canvas.draw(x, y, 192 * actor.hp, 128, region);
		canvas.draw(x, y + 64, 192 * actor.hp, 128, sheet.cursorRegion);
		}
		else if(actor.mode >= 3 && actor.mode <= 5)
			canvas.draw(x, y, 256 * actor.hp, 128, region);
		else
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void begin()
	{
		this.canvas.beginBatch(atlas);
	}

	@Override
	public void drawState12(float x, float y)
	{
		this.region = sheet.wallRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState11(float x, float y)
	{
		this.region = sheet.groundRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState14(float x, float y)
	{
		this.region = sheet.groundRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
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
	public void reset()
	{
		
	}

	@Override
	public void drawGuard(float x, float y)
	{
		// Move frames are advanced by fighter.speed through update rather than looked up by posX
		// as in the getFrame states.
		this.region = sheet.moveFrames.update(fighter.speed, actor);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState10(float x, float y)
	{
		this.region = sheet.throwFrames.update(fighter.speed, actor);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState13(float x, float y)
	{
		this.region = sheet.floorRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState15(float x, float y)
	{
		this.region = sheet.groundRegion;
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState16(float x, float y)
	{
		this.region = sheet.spikeRegion;
		// From here the terrain, idle and teleport states scale by actor.damage instead of
		// actor.hp.
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawState18(float x, float y)
	{
		this.region = sheet.bridgeRegion;
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawState17(float x, float y)
	{
		this.region = sheet.spikeRegion;
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawIdle(float x, float y)
	{
		this.region = sheet.idleFrames.getFrame(actor.posX, actor);
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawBeamFront(float x, float y)
	{
		this.region = GameAssets.teleportStand;
		// Uses the negated damage factor, so these shared teleport frames face the other way from
		// drawState21.
		this.canvas.draw(x, y, 128 * -actor.damage, 128, region);
	}

	@Override
	public void drawBeam(float x, float y)
	{
		this.region = GameAssets.teleportGround;
		this.canvas.draw(x, y, 128 * -actor.damage, 128, region);
	}

	@Override
	public void drawState21(float x, float y)
	{
		this.region = sheet.portRegion;
		this.canvas.draw(x, y, 128 * actor.damage, 128, region);
	}

	@Override
	public void drawWalkLeft(float x, float y)
	{
		this.region = sheet.castFrames.getKeyFrame(actor.totalTime);
		// Same frame as drawWalkRight, drawn with a negated width.
		this.canvas.draw(x, y, -128, 128, region);
	}

	@Override
	public void drawWalkRight(float x, float y)
	{
		this.region = sheet.castFrames.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, 128, 128, region);
	}

	@Override
	public void drawIntro(float x, float y)
	{
		if(actor.wallHit)
		region = sheet.pitRegion;
		else 
		this.region = sheet.attackFrames.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawScaled(float x, float y, float w, float h)
	{
		this.region = sheet.attackFrames.getKeyFrame(actor.totalTime);
		// The caller supplies the size and only the width takes the hp factor, so w 64 with hp -1
		// draws a 64-wide mirrored frame.
		this.canvas.draw(x, y, w * actor.hp, h, region);
	}

	@Override
	public void drawState19(float x, float y)
	{
		this.region = sheet.walkFrames.getFrame(actor.posX, actor);
		// Attack poses widen the sprite and push it forward by an hp-signed offset: modes 2 and 3
		// are 256 wide at +64, mode 4 is 384 wide at +136, mode 5 is 256 wide at +32, and mode 7
		// is 192 wide at -2. Mode 6 is drawn through drawRotated with angle hp*90 and y + 32.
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
	public void drawPortrait(float x, float y, float w)
	{
		this.region = sheet.backgroundRegion;
		// The portrait ignores the actor's factors: the caller's w scales a 64-high region, lifted
		// 3 units on y.
		this.canvas.draw(x, y + 3, 64 * w, 64, region);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float w)
	{
		this.canvas.draw(x, y, 32 * w, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawState8(float x, float y)
	{
		this.region = sheet.climbFrames.getKeyFrame(actor.totalTime);
		this.canvas.draw(x, y, 128 * actor.hp, 128, region);
	}

	@Override
	public void drawState20(float x, float y)
	{
		
		// The projectile is drawn only once setPosition has built a target and its direction is 2,
		// which setPosition forces in mode 11.
		if(actor.mode > 0 && actor.target != null && actor.target.direction == 2)
		{
			final TextureRegion arm = sheet.deathFrames.getKeyFrame(actor.totalTime);
			
			// trail behind the projectile, then the projectile itself
			for(int i = 1; i < 6; i++)
            canvas.draw(actor.target.position.x - i * 48 * actor.hp, actor.target.position.y, 128 * actor.hp, 128, sheet.pinnedRegion);
            // Only the first draw under the for header repeats, giving five pinned copies at 48,
            // 96, 144, 192 and 240 times hp behind the projectile; this draw runs once, placing
            // the death frame at the projectile itself.
            canvas.draw(actor.target.position.x, actor.target.position.y, 128 * actor.hp, 128,arm);
		}
		
		// Mode 0 shows the stun frame at 128 by 128. Later modes show skill frames at 384 by 256
		// while the target animator is active; otherwise they show the stun frame, enlarged only
		// for modes 5 to 13.
		if(actor.mode == 0)
		{
			this.region =sheet.stunFrames.getFrame(actor.posX ,actor);
			canvas.draw(x, y, 128 * actor.hp, 128, region);
		}
		else if(actor.targetBody.isActive())
			{
			this.region = sheet.skillFrames.getKeyFrame(actor.totalTime);
			canvas.draw(x, y, 384 * actor.hp, 256, region);
			}
			else
			{
				this.region = sheet.stunFrames.getFrame(actor.posX,actor);
				if(actor.mode >= 5 && actor.mode <= 12)
				canvas.draw(x, y, 384 * actor.hp, 256, region);
				else if(actor.mode == 13)
				canvas.draw(x, y, 384 * actor.hp, 256, region);
				else
				canvas.draw(x, y, 128 * actor.hp, 128, region);
			}
	}

	@Override
	public void setPosition(float x, float y)
	{
		// spawnCount picks the move to drive. For 19, dx is actor x minus owner x: within ±96 it
		// gives energy 3 and height 160, and within ±290 (dx -200, for example) it gives 5 and
		// 290. Farther away it only sets energy 2 and leaves maxJumpHeight as it was.
		if(actor.spawnCount == 19)
		{
			// jump height depends on the distance to the opponent
			if((actor.position.x - owner.position.x) >= -96 && ((actor.position.x - owner.position.x) <= 96))
			{
				actor.energy = 3;
				actor.maxJumpHeight = 160;
			}
			else
			if((actor.position.x - owner.position.x) >= -290 && (actor.position.x - owner.position.x) <= 290)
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
				// The projectile starts 192*hp ahead of the actor and 32 below it, so x 100 with
				// hp -1 spawns at -92. The velocity and gravity fields hold its spawn arguments,
				// and targetBody is built from its direction.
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
				actor.target.updatePosition(fighter.speed);
				
				// On contact with owner in mode 11, countering latches and the projectile stops.
				// The skill timer starts only if it is not already running, so repeated overlaps
				// do not restart it.
				if(Collisions.rectIntersects(actor.target.box, owner.box))
				{
					if(actor.mode == 11)
					{
						actor.countering = true;
					
					    actor.target.setSpeedX(0);
					
					if(!actor.skillTimer.isRunning())
					actor.skillTimer.start();
					}
				}
			}
			
			lastMode = actor.mode;
			if(actor.target != null)
				actor.targetBody.track(actor.target.direction);
			
			// While the animator is active and no counter has happened, speed is set on every call
			// to hp*Attacker.scale/5, signed by hp; once countering, the zero set on contact
			// stays. When the animator is inactive, mode 11 raises a direction below 2 to 2, which
			// lets drawState20 draw the trail.
			if(actor.mode > 0)
			{
				if(actor.targetBody.isActive())
				{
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
