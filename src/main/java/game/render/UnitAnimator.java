package game.render;

import game.Fighter;
import game.Fighter2;
import game.Sprites;
import graphics.Canvas2;
import graphics.TextureRegion;
import view.BaseRenderer;

/**
 * Draws one unit from its normal animation set, scaling frame widths by the unit's hp or damage
 * field, and writes some unit state while drawing.
 */
public class UnitAnimator extends BaseRenderer
{
	public UnitAnimator(Canvas2 canvas, Fighter gameSettings, Fighter2 unit)
	{
		this.canvas = canvas;
		this.fighter = gameSettings;
		this.unit = unit;
		// The asset set and atlas are fixed at construction.
		assets = unit.normalAnim ;
		atlas = assets.atlas;
		// the other fighter is whichever one this unit is not
		if(unit == gameSettings.getOpponent())
			other = gameSettings.getTarget();
		else 
			other = gameSettings.getOpponent();	
	}

	@Override
	public void drawIdle(float x, float y) {
		currentFrame = assets.idleAnim.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawAttack(float x, float y)
	{
		currentFrame = assets.attackAnim.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
		
		// Drawing this pose writes energy back to the unit, so skipping the draw also skips the
		// write.
		unit.energy = 2;
		
		//attack effects
		if(unit.mode == 2)
		{
			// The effect starts at x + hp*128, the right edge of the 128-wide body frame; with hp
			// = 1 it spans x+128 to x+256.
			TextureRegion effect = assets.attackEffects.getFrameAt(0);
			canvas.draw(x+unit.hp*128, y, unit.hp*128, 128, effect);
			
			// Only mode 2 changes the jump height; other modes draw no effect.
			unit.maxJumpHeight = 160;
		}
		else if(unit.mode == 3)
		{
			TextureRegion effect = assets.attackEffects.getFrameAt(1);
			canvas.draw(x+unit.hp*128, y, unit.hp*128, 128, effect);
		}
		else if(unit.mode == 4)
		{
			TextureRegion effect = assets.attackEffects.getFrameAt(2);
			// Modes 4 and 5 share effect frame 2 and its wider 160 base.
			canvas.draw(x+unit.hp*128, y, unit.hp*160, 128, effect);
		}
		else if(unit.mode == 5)
		{
			TextureRegion effect = assets.attackEffects.getFrameAt(2);
			canvas.draw(x+unit.hp*128, y, unit.hp*160, 128, effect);
		}
	}

	@Override
	public void drawBlock(float x, float y) {
		currentFrame = assets.blockFrame;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawDodge(float x, float y) {
		currentFrame = assets.dodgeFrame;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawSwing(float x, float y) {		
		currentFrame = assets.swingAnim.getKeyFrame(unit.posX, unit);
		// Mode 0 draws 96 wide; every other mode draws 128 wide.
		if(unit.mode == 0)
			canvas.draw(x, y, unit.hp*96, 128, currentFrame);
		else 
			canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawCrouch(float x, float y) {
		currentFrame = assets.crouchAnim.getKeyFrame(unit.posX, unit); 
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawCharge(float x, float y) {
		currentFrame = assets.chargeFrame;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawStun(float x, float y) {
		currentFrame = assets.blockFrame;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);//reuses the block frame
	}

	@Override
	public void drawRecover(float x, float y) {
		currentFrame = assets.recoverFrame;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawWalk(float x, float y) {
		currentFrame = assets.walkAnim.getKeyFrame(unit.posX, unit);
		
		unit.energy = 2;
		if(unit.mode == 0)
		{
			canvas.draw(x, y, unit.hp*96, 128, currentFrame);
		}
		else 
		{
			canvas.draw(x, y, unit.hp*128, 128, currentFrame);
		}
	}

	@Override
	public void drawRun(float x, float y) {
		currentFrame = assets.runAnim.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawHit(float x, float y) {
		// Hit and faint frames follow the fighter's speed, not the unit's own time.
		currentFrame = assets.hitAnim.getTimedFrame(fighter.speed, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawHurt(float x, float y) {
		currentFrame = assets.hurtFrame;
		canvas.draw(x, y, unit.damage*96, 128, currentFrame);
	}

	@Override
	public void drawFaint(float x, float y) {
		currentFrame = assets.faintAnim.getTimedFrame(fighter.speed, unit);
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawSpecial(float x, float y) {
		currentFrame = assets.specialAnim.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
		// Unlike attack and walk, this sets energy to 4.
		unit.energy = 4;
		//attack effects
		if(unit.mode >= 4)
		{
			TextureRegion effect = assets.specialEffect.getFrame(unit.totalTime);
			// With hp = 1 the effect spans x+192 to x+448 and is 192 tall, taller than the 128
			// body.
			canvas.draw(x+unit.hp*192, y, unit.hp*256, 192, effect); 
			unit.maxJumpHeight = 280;
		}
	}
	
	@Override
	public void drawVictory(float x, float y) {
		currentFrame = assets.victoryFrame;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawDefeat(float x, float y) {
		currentFrame = assets.defeatFrame;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawCast(float x, float y) {
		currentFrame = assets.castAnim.getTimedFrame(unit.totalTime, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawTaunt(float x, float y) {
		currentFrame = assets.tauntFrame;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawDefend(float x, float y) {
		// These frames come from the shared Sprites, not this unit's assets.
		currentFrame = Sprites.teleportGround;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawGuard(float x, float y) {
		currentFrame = Sprites.teleportStand;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawJump(float x, float y) {
		currentFrame = assets.jumpAnim.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}


	@Override
	public void reset() {
		atlas.bind();
	}

	@Override
	public void flush() {
		// Opens the canvas with this unit's atlas; finish closes it.
		canvas.begin(atlas);
	}

	@Override
	public void finish() {
		canvas.end();
	}
	
	@Override
	public void drawScaled(float x, float y, float scaleX, float scaleY) {
		currentFrame = assets.magicAnim.getFrame(unit.totalTime);
		// Only the width is multiplied by hp; the height is used as given.
		canvas.draw(x, y, scaleX*unit.hp, scaleY, currentFrame);
	}
	
	@Override
	public void drawBackward(float x, float y) {
		currentFrame = assets.moveAnim.getFrame(unit.totalTime);
		// These widths are fixed and ignore hp: -128 here, 128 for forward.
		canvas.draw(x, y, -128, 128, currentFrame);
	}
	
	@Override
	public void drawForward(float x, float y) {
		currentFrame = assets.moveAnim.getFrame(unit.totalTime);
		canvas.draw(x, y, 128, 128, currentFrame);
	}
	
	@Override
	public void drawMagic(float x, float y) {
		currentFrame = assets.magicAnim.getFrame(unit.totalTime);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void skipFrame(float x, float y) {
	}
	
	@Override
	public void drawShadow(float x, float y, float size)
	{
		canvas.draw(x, y, size*64, 64, assets.updater);
	}
	
	@Override
	public void drawShadowSmall(float x, float y, float size)
	{
		// Half the size of drawShadow: 32 tall instead of 64.
		canvas.draw(x, y, size*32, 32, assets.updater);
	}
	
	@Override
	public void clear() {
		
	}
}
