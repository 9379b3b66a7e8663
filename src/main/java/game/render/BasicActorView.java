package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Draws one actor from its normal animation set. Widths are multiplied by actor.hp, or
 * actor.damage for effects, so a negative factor gives a negative width, the same way
 * drawLeftFacing passes -128 to face left.
 */
public class BasicActorView extends BaseRenderer
{
	public BasicActorView(Canvas2 canvas, Fighter fighter, Fighter2 actor)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.actor = actor;
		this.assets = actor.normalAnim;
		this.holder = assets.atlas;
		// Other is whichever of the two the actor is not. If the actor is the opponent, it is the
		// target; otherwise it is the opponent.
		if(actor == fighter.getOpponent())
			this.other = fighter.getTarget();
		else
			this.other = fighter.getOpponent();
		// Building the view overwrites these actor flags. With wallHit set, drawWallHit and
		// drawScaled show jumpAnim frame 0 until something clears it.
		actor.downed = true;
		actor.wallHit = true;
		actor.facingRight = false;
	}
	@Override
	public void drawIdle(float x, float y)
	{
		region = assets.sparkAnim.frameFor(actor.posX, actor);
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawAttack(float x, float y)
	{
		region = assets.frontAnim.frameFor(actor.posX, actor);
		// Draw methods also write actor state: energy here, and maxJumpHeight in mode 0. Calling
		// one only to draw still changes the next mode.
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
	public void drawTeleportStand(float x, float y)
	{
		region = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawTrail(float x, float y)
	{
		region = assets.trailImage;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawTeleportGround(float x, float y)
	{
		region = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawSpecial(float x, float y)
	{
		region = assets.badgeAnim.frameFor(actor.posX, actor);
		actor.energy = 4;
		if(actor.mode == 0)
		{
			actor.maxJumpHeight = 35;
		}
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void update(float x, float y)
	{
		// Only spawnCount 20 with mode 1 to 3 reacts here. Every other state leaves the actor
		// untouched.
		if(actor.spawnCount == 20)
		{
			if(actor.mode >= 1 && actor.mode <= 3)
			{
				if(!fighter.paused && !fighter.grounded)
				{
					// While the fighter is neither paused nor grounded, position and body move by
					// the same hp * 10 each call so they stay together. With hp = -1 that is 10
					// units left. Mode stays unchanged until this stops.
					actor.position.x += actor.hp * 10;
					actor.body.position.x += actor.hp * 10;
					return;
				}
				// Mode takes whatever energy the last draw method wrote, so the draw call made
				// before this update picks the next mode. For example, drawAttack writes 7, and
				// the next drawAttack then draws 192 wide.
				actor.mode = actor.energy;
			}
		}
	}
	@Override
	public void drawLightPunch(float x, float y)
	{
		region = assets.crouchAnim.frameFor(actor.posX, actor);
		actor.energy = 3;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawMediumPunch(float x, float y)
	{
		region = assets.blockAnim.frameFor(actor.posX, actor);
		actor.energy = 3;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawLightKick(float x, float y)
	{
		region = assets.deathAnim.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawMediumKick(float x, float y)
	{
		region = assets.specialAnim.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void drawHeavyKick(float x, float y)
	{
		region = assets.guardAnim.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 192 * actor.hp, 128, region);
	}
	@Override
	public void begin()
	{
		canvas.bind(holder);
	}
	@Override
	public void drawStand(float x, float y) 
	{
		// Stand is timed by totalTime, while move frames are chosen by frameFor from posX.
		region = assets.standAnim.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void release()
	{
		holder.release();
	}
	@Override
	public void flush()
	{
		canvas.flush();
	}
	@Override
	public void drawGuard(float x, float y) 
	{
		region = assets.jumpAnim.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawCrouch(float x, float y) 
	{
		region = assets.poseAnim.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawSide(float x, float y) 
	{
		region = assets.sideImage;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawTall(float x, float y) 
	{
		region = assets.shadowImage;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawShadow(float x, float y) 
	{
		region = assets.spriteImage;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawSideFlip(float x, float y) 
	{
		region = assets.sideImage;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawBack(float x, float y) 
	{
		region = assets.backImage;
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawEffect(float x, float y) 
	{
		region = assets.effectImage;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawPortrait(float x, float y) 
	{
		region = assets.portraitImage;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawGlow(float x, float y) 
	{
		region = assets.glowImage;
		canvas.draw(x, y, 128 * actor.damage, 128, region);
	}
	@Override
	public void drawWallHit(float x, float y) 
	{
		if(actor.wallHit)
		{
			region = assets.jumpAnim.frameAtIndex(0);
		}
		else
			region = assets.dashAnim.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, region);
	}
	@Override
	public void drawScaled(float x, float y, float xScale, float yScale) 
	{
		if(actor.wallHit)
		{
			region = assets.jumpAnim.frameAtIndex(0);
		}
		else
			region = assets.dashAnim.frameAt(actor.totalTime);
		// Only the x scale takes hp, so mirroring affects width alone.
		canvas.draw(x, y, xScale * actor.hp, yScale, region);
	}
	@Override
	public void drawLeftFacing(float x, float y) 
	{
		region = assets.attackAnim.frameAt(actor.totalTime);
		canvas.draw(x, y, -128, 128, region);
	}
	@Override
	public void drawRightFacing(float x, float y) 
	{
		region = assets.attackAnim.frameAt(actor.totalTime);
		canvas.draw(x, y, 128, 128, region);
	}
	@Override
	public void drawNothing()
	{
		
	}
	@Override
	public void drawBurstLarge(float x, float y, float timeline) 
	{
		// Width grows with timeline while height stays 64. Timeline 0.5 gives 32 by 64.
		canvas.draw(x, y, timeline * 64, 64, assets.burstImage);
	}
	@Override
	public void drawBurstSmall(float x, float y, float timeline) 
	{
		canvas.draw(x, y, timeline * 32, 32, assets.burstImage);
	}
}
