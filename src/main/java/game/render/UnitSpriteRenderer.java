/*
 * Draws one fighter (fighter2) from its sprite atlas. Each state method picks a region and draws
 * it through canvas. begin binds the atlas texture for batching and end closes the batch, so the
 * draw methods belong between those two calls. Most widths are multiplied by fighter2.hp or
 * fighter2.damage. Several draw methods also write fighter2's energy or maxJumpHeight, so drawing
 * changes the fighter's state.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import engine.BaseRenderer;
import graphics.Canvas2;

public class UnitSpriteRenderer extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	Texture holder;
	TextureRegion region;

	public UnitSpriteRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
    {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        // sheet and holder come from the same atlas. holder is the texture that begin binds and
        // reload disposes.
        sheet = fighter2.spriteAtlas;
        holder = fighter2.spriteAtlas.sheetTexture;
        // If fighter2 is fighter's opponent, owner becomes fighter's target. Otherwise owner
        // becomes fighter's opponent.
        if(fighter2 == fighter.getOpponent())
            owner = fighter.getTarget();
        else
            owner = fighter.getOpponent();
        // Constructing the renderer changes fighter2 by marking it downed and not facing right.
        fighter2.downed = true;
        fighter2.facingRight = false;
    }
	
	@Override
	public void drawIdle(float x, float y)
	{
		// region is shared scratch state. It holds whatever region the last draw method picked.
		region = sheet.idleFrames.getFrame(fighter2.posX, fighter2);
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawState19(float x, float y)
	{
		region = sheet.walkFrames.getFrame(fighter2.posX, fighter2);
		// Sets energy to 10. When mode is 0 it also caps maxJumpHeight at 200; drawState20 uses
		// 500 instead.
		fighter2.energy = 10;
        if(fighter2.mode == 0)
            fighter2.maxJumpHeight = 200;
        canvas.draw(x, y, 192 * fighter2.hp, 128, region);
        //attack fx
        if(fighter2.mode >= 8 && fighter2.mode <= 13)
        {
        	// Modes 8 to 13 map to stunFrames indices 0 to 5. For example, mode 10 draws index 2,
        	// offset by hp * 165 in x and 32 in y.
        	canvas.draw(x + fighter2.hp * 165, y + 32, 192 * fighter2.hp, 192, sheet.stunFrames.getFrameByIndex(fighter2.mode-8));
        }
	}

	@Override
	public void drawBeamFront(float x, float y)
	{
		region = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawState21(float x, float y)
	{
		region = sheet.portRegion;
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawBeam(float x, float y)
	{
		region = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawState20(float x, float y)
	{
		region = sheet.deathFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 10;
        if(fighter2.mode == 0)
            fighter2.maxJumpHeight = 500;
        
        // Modes up to 6 draw at 128 by 128. Higher modes draw a 576-by-256 image offset by hp *
        // 188 and 42. With hp 1, the offset is x + 188.
        if(fighter2.mode <= 6)
    		canvas.draw(x, y, 128 * fighter2.hp, 128, region);
        else
        {
        	canvas.draw(x +  fighter2.hp * 188, y + 42, fighter2.hp * 576, 256, region);
        }
	
	}

	@Override
	public void setPosition(float x, float y)
	{
		// The arguments are ignored, so the position comes only from the x and y passed to each
		// draw call.
		;
	}

	@Override
	public void drawState3(float x, float y)
	{
		region = sheet.hurtFrames.getFrame(fighter2.posX, fighter2);
		// States 3 to 7 each set energy to 2, unlike the 10 set by states 19 and 20.
		fighter2.energy = 2;
        canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawState4(float x, float y)
	{
		 region = sheet.fallFrames.getFrame(fighter2.posX, fighter2);
		 fighter2.energy = 2;
		 canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawState5(float x, float y)
	{
		region = sheet.jumpFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
        canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawState6(float x, float y)
	{
		region = sheet.flyFrames.getFrame(fighter2.posX, fighter2);
		 fighter2.energy = 2;
		 //highlight
		 if(fighter2.mode == 2)
            canvas.draw(x, y + 64, 192 * fighter2.hp, 128, sheet.pinnedRegion);
         // When mode is 2, pinnedRegion is drawn 64 units higher before this main region.
         canvas.draw(x, y, 192 * fighter2.hp, 128, region);
	}

	@Override
	public void drawState7(float x, float y)
	{
		region = sheet.swimFrames.getFrame(fighter2.posX, fighter2);
        fighter2.energy = 2;
        // The net y offset is +6. The rotation, 90 * hp, follows the same hp factor as the width.
        canvas.drawRotated(x, y - 26 + 32, 192 * fighter2.hp, 128, 90 * fighter2.hp, region);
	}
	@Override
	public void begin()
	{      
        canvas.beginBatch(holder);
	}
	
	@Override
	public void drawState8(float x, float y)
	{
		// This frame is picked by fighter2.totalTime rather than by posX.
		region = sheet.climbFrames.getFrameAtTime(fighter2.totalTime);
		canvas.draw(x, y, 128 * fighter2.hp, 128, region);
		
	}
	@Override
	public void reload()
	{
		// This disposes the texture taken from fighter2.spriteAtlas.sheetTexture, so any other
		// user of that atlas loses it too.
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
		// The frame timing comes from fighter.speed, not from fighter2.
		region = sheet.moveFrames.getTimedFrame(fighter.speed, fighter2);
		 canvas.draw(x + 64 * fighter2.hp, y + 16, 256 * fighter2.hp, 192, region);		
		
	}

	@Override
	public void drawState10(float x, float y)
	{
		region = sheet.throwFrames.getTimedFrame(fighter.speed, fighter2);
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);     
		
	}

	@Override
	public void drawState11(float x, float y)
	{
		// States 11 and 14 draw the same groundRegion.
		region = sheet.groundRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);		
	}

	@Override
	public void drawState12(float x, float y)
	{
		region = sheet.wallRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);           		
	}

	@Override
	public void drawState13(float x, float y)
	{
		region = sheet.floorRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);            
	}

	@Override
	public void drawState14(float x, float y)
	{
		region = sheet.groundRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);  
		
	}

	@Override
	public void drawState15(float x, float y)
	{
		region = sheet.pitRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, region);		
	}

	@Override
	public void drawState16(float x, float y)
	{
		region = sheet.spikeRegion;
        // States 16 to 18 scale the width by damage, not hp.
        canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawState17(float x, float y)
	{
		region = sheet.ropeRegion;
        canvas.draw(x, y, 128 * fighter2.damage, 128, region);
	}

	@Override
	public void drawState18(float x, float y)
	{
		region = sheet.bridgeRegion;
        canvas.draw(x, y, 128 * fighter2.damage, 128, region);     
	}

	@Override
	public void drawIntro(float x, float y)
	{
		region = sheet.attackFrames.getFrameAtTime(fighter2.totalTime);
		canvas.draw(x, y, 128 * fighter2.hp, 128, region);
	}

	@Override
	public void drawScaled(float x, float y, float sx, float sy)
	{
		region = sheet.attackFrames.getFrameAtTime(fighter2.totalTime);
		// The width is sx times hp. The height sy is used unscaled.
		canvas.draw(x, y, sx * fighter2.hp, sy, region);
	}

	@Override
	public void reset()
	{
	}

	@Override
	public void drawWalkLeft(float x, float y) 
	{
		 region = sheet.castFrames.getFrameAtTime(fighter2.totalTime);
		 // The fixed width of -128 ignores hp. drawWalkRight uses +128 for the same frames.
		 canvas.draw(x, y, -128, 128, region);
	}

	@Override
	public void drawWalkRight(float x, float y) 
	{
		region = sheet.castFrames.getFrameAtTime(fighter2.totalTime);
	    canvas.draw(x, y, 128, 128, region);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float sx) 
	{
		// Portraits ignore hp. sx scales only the width, and this one is 32 units against 64 in
		// drawPortrait.
		canvas.draw(x, y, 32 * sx, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawPortrait(float x, float y, float sx)
	{
		canvas.draw(x, y, 64 * sx, 64, sheet.backgroundRegion);
	}
}
