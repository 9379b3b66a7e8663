/*
 * Draws one fighting unit by picking a texture region from the unit's sprite sheet in each
 * renderer callback and handing it to the canvas, while several draw methods also write values
 * such as energy and maxJumpHeight back onto the unit. The constructor takes the sheet and its
 * texture from the unit and picks owner, the unit that the projectile can hit. begin and end wrap
 * draws in a batch bound to that texture. setPosition creates, moves and stops a projectile, an
 * Attacker with its Animator, and drawState20 draws it. Widths are scaled by hp or damage, the way
 * drawWalkLeft passes -128 where drawWalkRight passes 128.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class UnitView2 extends BaseRenderer{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture atlas;
	TextureRegion region;
	/**
	 * Copy of unit.mode taken in setPosition; drawState20 uses it as the death frame index once
	 * targetBody is ready.
	 */
	int moveState;

	
	public UnitView2(Canvas2 canvas, Fighter fighter, Fighter2 unit){
		this.canvas=canvas;
		this.fighter=fighter;
		this.unit=unit;
		
		sheet=unit.spriteAtlas;
		atlas=sheet.sheetTexture;
		// If this unit is the fighter's opponent, owner is the fighter's target; otherwise it is
		// the opponent.
		if(unit==fighter.getOpponent())owner=fighter.getTarget();
		else owner=fighter.getOpponent();
		
		unit.downed=true;
	}
	//===============================
	
	@Override
	public void drawIdle(float x, float y){
		region=sheet.idleFrames.frameFor(unit.posX,unit);
		// Width follows damage: damage 1 gives 128, damage -1 gives -128.
		canvas.drawRegion(x,y,unit.damage*128,128,region);
	}
	@Override
	public void drawState19(float x, float y){
		region=sheet.walkFrames.frameFor(unit.posX,unit);
		unit.energy=12;
		if(unit.mode==0)unit.maxJumpHeight=200;
		
		// Modes 0 to 7 show the skill frame indexed by mode, and higher modes show the walk frame.
		if(unit.mode<=7)
			canvas.drawRegion(x,y,unit.hp*128,128,sheet.skillFrames.frameAt(unit.mode));
		else if(unit.mode>7)
			canvas.drawRegion(x,y,unit.hp*128,128,region);
		// Above mode 11 a heal overlay is added hp*128 to the side, using frame mode-12, so mode
		// 12 shows heal frame 0.
		if(unit.mode>11)
			canvas.drawRegion(x+unit.hp*128,y+32,unit.hp*192,192,sheet.healFrames.frameAt(unit.mode-12));
	}
	//===============================
	
	@Override
	public void drawBeamFront(float x, float y){
		region=GameAssets.teleportStand;
		canvas.drawRegion(x,y,unit.damage*128,128,region);
	}
	@Override
	public void drawState21(float x, float y){
		region=sheet.portRegion;
		canvas.drawRegion(x,y,unit.damage*128,128,region);
	}
	@Override
	public void drawBeam(float x, float y){
		region=GameAssets.teleportGround;
		canvas.drawRegion(x,y,unit.damage*128,128,region);
	}
	@Override
	public void drawState20(float x, float y){
		// Mode 0 shows the position-based death frame; a ready animator shows the death frame
		// stored in moveState; otherwise the skill-or-region choice from drawState19 applies.
		if(unit.mode==0){
			region=sheet.deathFrames.frameFor(unit.posX,unit);
			canvas.drawRegion(x,y,unit.hp*128,128,region);
		}
		else if(unit.targetBody.isReady()){
			region=sheet.deathFrames.frameAt(moveState);
			canvas.drawRegion(x,y,unit.hp*128,128,region);
		}
		else{
			region=sheet.deathFrames.frameFor(unit.posX,unit);
			if(unit.mode<=7)
				canvas.drawRegion(x,y,unit.hp*128,128,sheet.skillFrames.frameAt(unit.mode));
			else if(unit.mode>7)
				canvas.drawRegion(x,y,unit.hp*128,128,region);
		}
		Attacker bullet;
		// The projectile is drawn at its own position only after its direction becomes 2, which
		// setPosition sets at mode 10.
		if(unit.mode>0 && (bullet=unit.target)!=null && bullet.direction==2){
			canvas.drawRegion(bullet.position.x,bullet.position.y, unit.hp*192, 64, sheet.shieldFrames.frameFor(unit.totalTime));
		}
	}
	@Override
	public void setPosition(float x, float y){
		// Nothing happens unless spawnCount is 20; mode 0 spawns the projectile hp*64 ahead of the
		// unit, e.g. 64 to the right for hp 1.
		if(unit.spawnCount==20){
			if(unit.mode==0){
				unit.velocityX=unit.position.x+unit.hp*64;  unit.velocityY=unit.position.y;
				unit.velocityZ=4*32;//vertical speed
				unit.gravity=32;    unit.maxJumpHeight=30;
				unit.target=new Attacker(unit.velocityX,unit.velocityY,unit.velocityZ,unit.gravity);
				// Later calls with mode above 0 rely on the target and targetBody created by an
				// earlier mode-0 call, since both are dereferenced below.
				unit.targetBody=new Animator(unit.target.direction,0,1);
			}
			moveState=unit.mode;
			unit.targetBody.setMode(unit.target.direction);
			
			if(unit.mode>0){
				if(unit.targetBody.isReady()){
					// Once countering is set on contact, the speed is no longer reapplied, so the
					// projectile stays stopped.
					if(!unit.countering)//flag stops effect on contact
						unit.target.setSpeedX(Attacker.scale*unit.hp/5f);
				}
				else if(unit.mode==10 && unit.target.direction<2)//change direction once
					unit.target.direction=2;
			}
			//update the shockwave effect
			if(unit.mode>0 && unit.target!=null){
				// Steps the projectile by fighter.speed; when its box meets the owner's box it is
				// halted.
				unit.target.updatePosition(fighter.speed);
				if(Collisions.rectIntersects(unit.target.box,owner.box)){
					unit.countering=true;//flag stops effect on contact
					unit.target.setSpeedX(0);
					// The isRunning check keeps repeated contact frames from restarting the timer.
					if(!unit.skillTimer.isRunning())
						unit.skillTimer.start();
				}
			}
		}
	}
	//===============================
	
	@Override
	public void drawState3(float x, float y){
		// Hurt and fall share one layout: 256 wide, 192 tall, shifted hp*32 sideways and 32 up,
		// with energy set to 2.
		region=sheet.hurtFrames.frameFor(unit.posX,unit);
		if(unit.mode==0)unit.maxJumpHeight=60;
		unit.energy=2;
		canvas.drawRegion(x+unit.hp*32,y+32,unit.hp*256,192,region);
	}
	@Override
	public void drawState4(float x, float y){
		region=sheet.fallFrames.frameFor(unit.posX,unit);
		if(unit.mode==0)unit.maxJumpHeight=60;
		unit.energy=2;
		canvas.drawRegion(x+unit.hp*32,y+32,unit.hp*256,192,region);
	}
	@Override
	public void drawState5(float x, float y){
		region=sheet.jumpFrames.frameFor(unit.posX,unit);
		unit.energy=7;//energy to charge
		if(unit.mode==0)unit.maxJumpHeight=40;//before "upwards"
		
		// Modes up to 5 show the stun frame indexed by mode; later modes here keep width 128,
		// while drawState6 and drawState7 use 256.
		if(unit.mode<=5)
			canvas.drawRegion(x,y,unit.hp*128,128,sheet.stunFrames.frameAt(unit.mode));
		else if(unit.mode>5)
			canvas.drawRegion(x,y+32,unit.hp*128,192,region);
	}
	@Override
	public void drawState6(float x, float y){
		region=sheet.flyFrames.frameFor(unit.posX,unit);
		unit.energy=7;//energy to charge
		if(unit.mode==0)unit.maxJumpHeight=60;//before "upwards"
		
		if(unit.mode<=5)
			canvas.drawRegion(x,y,unit.hp*128,128,sheet.stunFrames.frameAt(unit.mode));
		else if(unit.mode>5)
			canvas.drawRegion(x,y+32,unit.hp*256,192,region);
	}
	@Override
	public void drawState7(float x, float y){
		region=sheet.swimFrames.frameFor(unit.posX,unit);
		unit.energy=7;//energy to charge
		if(unit.mode==0)unit.maxJumpHeight=40;//before "upwards"
		
		if(unit.mode<=5)
			canvas.drawRegion(x,y,unit.hp*128,128,sheet.stunFrames.frameAt(unit.mode));
		else if(unit.mode>5)
			canvas.drawRegion(x,y+32,unit.hp*256,192,region);
	}
	//===============================
	
	@Override
	public void begin(){
		canvas.beginBatch(atlas);
	}
	@Override
	public void drawState8(float x, float y){
		// The climb frame depends only on totalTime, not on position.
		region=sheet.climbFrames.frameFor(unit.totalTime);
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void reload(){
		// Only disposes the atlas texture; no new texture is assigned here.
		atlas.dispose();
	}
	@Override
	public void end(){
		canvas.endBatch();
	}
	@Override
	public void reset(){};
	//===============================
	
	@Override
	public void drawGuard(float x, float y){
		// The frame is chosen from the fighter's speed rather than the unit's position.
		region=sheet.moveFrames.frameFor(fighter.speed,unit);
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState10(float x, float y){
		region=sheet.throwFrames.frameFor(unit.totalTime);
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState11(float x, float y){
		// Uses the same ground region as drawState14.
		region=sheet.groundRegion;
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState12(float x, float y){
		region=sheet.wallRegion;
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState13(float x, float y){
		region=sheet.floorRegion;
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState14(float x, float y){
		region=sheet.groundRegion;
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState15(float x, float y){
		region=sheet.pitRegion;
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawState16(float x, float y){
		region=sheet.spikeRegion;
		canvas.drawRegion(x,y,unit.damage*128,128,region);
	}
	//=========================================================================
	
	@Override
	public void drawState17(float x, float y){
		region=sheet.ropeRegion;
		canvas.drawRegion(x,y,unit.damage*128,128,region);
	}
	@Override
	public void drawState18(float x, float y){
		region=sheet.bridgeRegion;
		// The bridge is drawn 12 units lower than the given y.
		canvas.drawRegion(x,y-12,unit.damage*128,128,region);
	}
	//=========================================================================
	
	@Override
	public void drawIntro(float x, float y){
		region=sheet.attackFrames.frameFor(unit.totalTime);
		canvas.drawRegion(x,y,unit.hp*128,128,region);
	}
	@Override
	public void drawScaled(float x,float y,float w,float h){
		region=sheet.attackFrames.frameFor(unit.totalTime);
		// The caller's width is scaled by hp while the height is used as given.
		canvas.drawRegion(x,y,w*unit.hp,h,region);
	}
	//=========================================================================
	
	@Override
	public void drawWalkLeft(float x, float y){
		region=sheet.castFrames.frameFor(unit.totalTime);
		// Same cast frame as drawWalkRight, drawn with a negative width for the left-facing case.
		canvas.drawRegion(x,y,-128,128,region);
	}
	@Override
	public void drawWalkRight(float x, float y){
		region=sheet.castFrames.frameFor(unit.totalTime);
		canvas.drawRegion(x,y,128,128,region);
	}
	//=========================================================================
	
	@Override
	public void drawPortrait(float x, float y, float size){
		// Both portraits use the background region, 64 here and 32 for the support portrait, with
		// width scaled by size.
		canvas.drawRegion(x,y,size*64,64,sheet.backgroundRegion);
	}
	@Override
	public void drawSupportPortrait(float x, float y, float size){
		canvas.drawRegion(x,y,size*32,32,sheet.backgroundRegion);
	}
}
