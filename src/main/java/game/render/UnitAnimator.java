/*
 * Draws one fighter's animation frames and region sprites onto a shared canvas, with one method
 * per animation state. Each draw method picks a frame from the inherited sheet, either by the
 * unit's posX, by elapsed time or as a fixed region, and draws it 128 high with a width of hp or
 * damage times a base of 96, 128 or 160. begin must come before any draw call because it opens a
 * batch on the sheet's texture, and end closes it. Some draw methods also write energy or
 * maxJumpHeight back onto the unit, so drawing a state changes the unit's state.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class UnitAnimator extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture atlas;
	/**
	 * Holds the frame from the most recent state draw; the portrait methods draw without updating
	 * it.
	 */
	TextureRegion currentFrame;

	public UnitAnimator(Canvas2 canvas, Fighter gameSettings, Fighter2 unit)
	{
		this.canvas = canvas;
		this.fighter = gameSettings;
		this.unit = unit;
		sheet = unit.spriteAtlas ;
		// Caches the sheet texture so begin and reload work on the same texture.
		atlas = sheet.sheetTexture;
		// the other fighter is whichever one this unit is not
		if(unit == gameSettings.getOpponent())
			owner = gameSettings.getTarget();
		else 
			owner = gameSettings.getOpponent();	
	}

	@Override
	public void drawIdle(float x, float y) {
		// Key-framed states choose their frame from unit.posX, not from time.
		currentFrame = sheet.idleFrames.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawState19(float x, float y)
	{
		currentFrame = sheet.walkFrames.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
		
		// Drawing this state sets energy as a side effect, every frame it is drawn.
		unit.energy = 2;
		
		//attack effects
		if(unit.mode == 2)
		{
			TextureRegion effect = sheet.stunFrames.getFrameAt(0);
			canvas.draw(x+unit.hp*128, y, unit.hp*128, 128, effect);
			
			unit.maxJumpHeight = 160;
		}
		else if(unit.mode == 3)
		{
			TextureRegion effect = sheet.stunFrames.getFrameAt(1);
			canvas.draw(x+unit.hp*128, y, unit.hp*128, 128, effect);
		}
		else if(unit.mode == 4)
		{
			TextureRegion effect = sheet.stunFrames.getFrameAt(2);
			canvas.draw(x+unit.hp*128, y, unit.hp*160, 128, effect);
		}
		else if(unit.mode == 5)
		{
			TextureRegion effect = sheet.stunFrames.getFrameAt(2);
			canvas.draw(x+unit.hp*128, y, unit.hp*160, 128, effect);
		}
	}

	@Override
	public void drawState11(float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawState12(float x, float y) {
		currentFrame = sheet.wallRegion;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawState3(float x, float y) {		
		currentFrame = sheet.hurtFrames.getKeyFrame(unit.posX, unit);
		// Mode 0 uses the narrower 96 base width; every other mode uses 128.
		if(unit.mode == 0)
			canvas.draw(x, y, unit.hp*96, 128, currentFrame);
		else 
			canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawState4(float x, float y) {
		currentFrame = sheet.fallFrames.getKeyFrame(unit.posX, unit); 
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawState13(float x, float y) {
		currentFrame = sheet.floorRegion;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawState14(float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);//reuses the block frame
	}

	@Override
	public void drawState15(float x, float y) {
		currentFrame = sheet.pitRegion;
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawState5(float x, float y) {
		currentFrame = sheet.jumpFrames.getKeyFrame(unit.posX, unit);
		
		// Sets energy before drawing; the width choice below follows the same mode 0 rule as
		// drawState3.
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
	public void drawState6(float x, float y) {
		currentFrame = sheet.flyFrames.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawGuard(float x, float y) {
		// Picks the frame by the fighter's speed rather than by the unit's own position or time.
		currentFrame = sheet.moveFrames.getTimedFrame(fighter.speed, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawState16(float x, float y) {
		currentFrame = sheet.spikeRegion;
		canvas.draw(x, y, unit.damage*96, 128, currentFrame);
	}

	@Override
	public void drawState10(float x, float y) {
		currentFrame = sheet.throwFrames.getTimedFrame(fighter.speed, unit);
		canvas.draw(x, y, unit.hp*128, 128, currentFrame);
	}

	@Override
	public void drawState20(float x, float y) {
		currentFrame = sheet.deathFrames.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
		unit.energy = 4;
		//attack effects
		if(unit.mode >= 4)
		{
			TextureRegion effect = sheet.skillFrames.getFrame(unit.totalTime);
			canvas.draw(x+unit.hp*192, y, unit.hp*256, 192, effect); 
			unit.maxJumpHeight = 280;
		}
	}
	
	@Override
	public void drawState17(float x, float y) {
		currentFrame = sheet.ropeRegion;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawState18(float x, float y) {
		currentFrame = sheet.bridgeRegion;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawState8(float x, float y) {
		currentFrame = sheet.climbFrames.getTimedFrame(unit.totalTime, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void drawState21(float x, float y) {
		currentFrame = sheet.portRegion;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawBeam(float x, float y) {
		// Uses a shared GameAssets region instead of this unit's sheet, as drawBeamFront does.
		currentFrame = GameAssets.teleportGround;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawBeamFront(float x, float y) {
		currentFrame = GameAssets.teleportStand;
		canvas.draw(x, y, unit.damage*128, 128, currentFrame);
	}

	@Override
	public void drawState7(float x, float y) {
		currentFrame = sheet.swimFrames.getKeyFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}


	@Override
	public void reload() {
		// Disposes the atlas without replacing it, so drawing with it again needs a new texture.
		atlas.dispose();
	}

	@Override
	public void begin() {
		canvas.beginBatch(atlas);
	}

	@Override
	public void end() {
		canvas.endBatch();
	}
	
	@Override
	public void drawScaled(float x, float y, float scaleX, float scaleY) {
		currentFrame = sheet.attackFrames.getFrame(unit.totalTime);
		// Only the horizontal scale is multiplied by hp; scaleY is passed through unchanged.
		canvas.draw(x, y, scaleX*unit.hp, scaleY, currentFrame);
	}
	
	@Override
	public void drawWalkLeft(float x, float y) {
		currentFrame = sheet.castFrames.getFrame(unit.totalTime);
		// Passes a negative width; that sign is the only difference from drawWalkRight.
		canvas.draw(x, y, -128, 128, currentFrame);
	}
	
	@Override
	public void drawWalkRight(float x, float y) {
		currentFrame = sheet.castFrames.getFrame(unit.totalTime);
		canvas.draw(x, y, 128, 128, currentFrame);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		currentFrame = sheet.attackFrames.getFrame(unit.totalTime);
		canvas.draw(x, y, unit.hp*96, 128, currentFrame);
	}

	@Override
	public void setPosition(float x, float y) {
	}
	
	@Override
	public void drawPortrait(float x, float y, float size)
	{
		// Draws the sheet background at 64 units high, while the support portrait uses half that
		// size.
		canvas.draw(x, y, size*64, 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float size)
	{
		canvas.draw(x, y, size*32, 32, sheet.backgroundRegion);
	}
	
	@Override
	public void reset() {
		
	}
}
