package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import game.core.BaseRenderer;
import graphics.Canvas2;

/**
 * Draws fighter2's sprites and effects on the shared canvas. Most draw methods keep the chosen
 * frame in region, and several also write to fighter2's state.
 */
public class UnitSpriteRenderer extends BaseRenderer
{
	public UnitSpriteRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
    {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        animSet = fighter2.normalAnim;
        holder = fighter2.normalAnim.holder;
        // When fighter2 is the other fighter's opponent, the target is that fighter's target.
        // Otherwise it is that fighter's opponent.
        if(fighter2 == fighter.getOpponent())
            target = fighter.getTarget();
        else
            target = fighter.getOpponent();
        // Building this renderer changes fighter2: it is marked downed and set to face left.
        fighter2.downed = true;
        fighter2.facingRight = false;
    }
	
	@Override
	public void drawStand(float x, float y)
	{
		region = animSet.stand.getFrame(fighter2.posX, fighter2);
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawAttack(float x, float y)
	{
		region = animSet.attack.getFrame(fighter2.posX, fighter2);
		// Attack and blast set energy to 10, while strike, guard, hit, trail and swirl set 2. Here
		// maxJumpHeight is written only while mode is 0.
		fighter2.energy = 10;
        if(fighter2.mode == 0)
            fighter2.maxJumpHeight = 200;
        canvas.draw(x, y, 192 * fighter2.hp, 128, region);
        //attack fx
        if(fighter2.mode >= 8 && fighter2.mode <= 13)
        {
        	// Modes 8 to 13 map to spark frames 0 to 5, so the sparks animation needs at least six
        	// frames.
        	canvas.draw(x + fighter2.hp * 165, y + 32, 192 * fighter2.hp, 192, animSet.sparks.getFrameByIndex(fighter2.mode-8));
        }
	}

	@Override
	public void drawTeleportStand(float x, float y)
	{
		region = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawPortrait(float x, float y)
	{
		region = animSet.portrait;
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawTeleportGround(float x, float y)
	{
		region = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawBlast(float x, float y)
	{
		region = animSet.blast.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 10;
        if(fighter2.mode == 0)
            fighter2.maxJumpHeight = 500;
        
        // Modes up to 6 draw the blast at 128 wide. Later modes draw it 576 x 256, shifted by 188
        // * hp on x and 42 on y.
        if(fighter2.mode <= 6)
    		canvas.draw(x, y, 128 * fighter2.hp, 128, region);
        else
        {
        	canvas.draw(x +  fighter2.hp * 188, y + 42, fighter2.hp * 576, 256, region);
        }
	
	}

	@Override
	public void drawNothing(float x, float y)
	{
		;
	}

	@Override
	public void drawStrike(float x, float y)
	{
		region = animSet.strike.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
        canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawGuard(float x, float y)
	{
		 region = animSet.guard.getFrame(fighter2.posX, fighter2);
		 fighter2.energy = 2;
		 canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawHit(float x, float y)
	{
		region = animSet.hit.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
        canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawTrail(float x, float y)
	{
		region = animSet.trail.getFrame(fighter2.posX, fighter2);
		 fighter2.energy = 2;
		 //highlight
		 if(fighter2.mode == 2)
            canvas.draw(x, y + 64, 192 * fighter2.hp, 128, animSet.highlight);
         canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawSwirl(float x, float y)
	{
		region = animSet.swirl.getFrame(fighter2.posX, fighter2);
        fighter2.energy = 2;
        canvas.drawRotated(x, y - 26 + 32, 192 * fighter2.hp, 128, 90 * fighter2.hp, region);
	}
	@Override
	public void begin()
	{      
        // Pairs with end(): begin hands holder to the canvas, and end calls holder.finish.
        canvas.begin(holder);
	}
	
	@Override
	public void drawEnergy(float x, float y)
	{
		region = animSet.energy.getFrameAtTime(fighter2.totalTime);
		canvas.draw(x, y, 128 * fighter2.hp, 128, region);
		
	}
	@Override
	public void end()
	{
		holder.finish();
	}
	 @Override
	 public void flush()
	 {
		canvas.flush();
	 }

	@Override
	public void drawAura(float x, float y)
	{
		// Aura and charge effects take their frame from the other fighter's speed, not from
		// fighter2's totalTime.
		region = animSet.aura.getTimedFrame(fighter.speed, fighter2);
		 canvas.draw(x + 64 * fighter2.hp, y + 16, 256 * fighter2.hp, 192, region);		
		
	}

	@Override
	public void drawCharge(float x, float y)
	{
		region = animSet.chargeFx.getTimedFrame(fighter.speed, fighter2);
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);     
		
	}

	@Override
	public void drawGroundHit(float x, float y)
	{
		region = animSet.groundHit;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);		
	}

	@Override
	public void drawDust(float x, float y)
	{
		region = animSet.dust;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);           		
	}

	@Override
	public void drawVfx(float x, float y)
	{
		region = animSet.vfx;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);            
	}

	@Override
	public void drawGroundHitAlt(float x, float y)
	{
		region = animSet.groundHit;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);  
		
	}

	@Override
	public void drawTransform(float x, float y)
	{
		region = animSet.transform;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);		
	}

	@Override
	public void drawLightningFx(float x, float y)
	{
		region = animSet.lightning;
        canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawShockwave(float x, float y)
	{
		region = animSet.shockwave;
        canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawStar(float x, float y)
	{
		region = animSet.star;
        canvas.draw(x, y, 128 * fighter2.damage, 128, region);     
	}

	@Override
	public void drawChargeAt(float x, float y)
	{
		region = animSet.charge.getFrameAtTime(fighter2.totalTime);
		canvas.draw(x, y, 128 * fighter2.hp, 128, region);
	}

	@Override
	public void drawChargeScaled(float x, float y, float sx, float sy)
	{
		region = animSet.charge.getFrameAtTime(fighter2.totalTime);
		canvas.draw(x, y, sx * fighter2.hp, sy, region);
	}

	@Override
	public void drawNone()
	{
	}

	@Override
	public void drawGuardMirror(float x, float y) 
	{
		 region = animSet.guardAnim.getFrameAtTime(fighter2.totalTime);
		 // Same frame as drawGuardFx. The only difference is the width of -128 instead of 128.
		 canvas.draw(x, y, -128, 128, region);
	}

	@Override
	public void drawGuardFx(float x, float y) 
	{
		region = animSet.guardAnim.getFrameAtTime(fighter2.totalTime);
	    canvas.draw(x, y, 128, 128, region);
	}

	@Override
	public void drawShadowSmall(float x, float y, float sx) 
	{
		canvas.draw(x, y, 32 * sx, 32, animSet.shadow);
	}

	@Override
	public void drawShadowScaled(float x, float y, float sx)
	{
		canvas.draw(x, y, 64 * sx, 64, animSet.shadow);
	}
}
