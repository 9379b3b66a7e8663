/*
 * Draws one fighter's sprite onto a Canvas2. Each state callback picks a frame from fighter2's
 * sprite atlas and draws it with a fixed height and a width scaled by fighter2.hp or
 * fighter2.damage. Several draw callbacks also write fields back into fighter2, such as energy and
 * maxJumpHeight. setPosition runs the movement logic for spawn counts 19 and 20: it creates a
 * target Attacker with its Animator, moves it, and halts it when it overlaps the owner. begin and
 * end open and close a canvas batch bound to the atlas texture.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import geometry.Vector2;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitRenderState extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	Texture background;
	TextureRegion currentFrame;
	/**
	 * Holds fighter2.mode as it was at the last setPosition call with spawnCount 20; drawState20
	 * uses it as the death frame index while targetBody is active.
	 */
	int prevMode;

	
	public UnitRenderState(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		
		// The atlas and its texture come from fighter2; reload disposes this same texture.
		this.sheet = fighter2.spriteAtlas;
		this.background = sheet.sheetTexture;
		
		// The owner is fighter's target when fighter2 is fighter's opponent, and fighter's
		// opponent otherwise; setPosition tests collisions against this owner's box.
		if (fighter2 == fighter.getOpponent()) {
			this.owner = fighter.getTarget();
		} else {
			this.owner = fighter.getOpponent();
		}
		
		fighter2.downed = true;
		// With wallHit set here, drawIntro shows move frame 0 until something clears the flag.
		fighter2.wallHit = true;
	}
	
	@Override
	public void drawIdle(float x, float y) {
		currentFrame = sheet.idleFrames.getFrame(fighter2.posX,fighter2);
		canvas.draw(x, y, fighter2.damage*128, 128, currentFrame);
	}
	
	@Override
	public void drawState19(float x, float y) {

		// In modes 3 to 5 the overlay uses stunFrames index mode-3 and is placed right after the
		// body at x + hp*192. For example, hp 1 and mode 4 draw the body 192 wide at y-4 and stun
		// frame 1 at x+192, 256 wide.
		currentFrame = sheet.walkFrames.getFrame(fighter2.posX, fighter2);
		
		// modes 3 to 5 draw an extra overlay frame in front of the fighter
		if (fighter2.mode >= 3 && fighter2.mode <= 5) {
			canvas.draw(x, y - 4, fighter2.hp*192, 128,currentFrame);
			
			canvas.draw(x + fighter2.hp*192, y, fighter2.hp*256, 128, sheet.stunFrames.getFrameAt(fighter2.mode - 3));
		}else
		if (fighter2.mode != 6) {
			canvas.draw(x, y, fighter2.hp*192, 128,currentFrame);
		}else{
			// elevate the image
			canvas.draw(x, y - 4, fighter2.hp*192, 128,currentFrame);
		}
		
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		currentFrame = GameAssets.teleportStand;
		
		canvas.draw(x, y, fighter2.damage*128, 128,currentFrame);
	}
	
	@Override
	public void drawState21(float x, float y) {
		currentFrame = sheet.portRegion;
		canvas.draw(x, y, fighter2.damage*128, 128,currentFrame);
	}
	
	@Override
	public void drawBeam(float x, float y) {
		currentFrame = GameAssets.teleportGround;
		canvas.draw(x, y, fighter2.damage*128, 128,currentFrame);
	}
	
	@Override
	public void drawState20(float x, float y) {
		// In mode 0 the frame follows posX. In later modes, prevMode freezes the frame while
		// targetBody runs.
		if (fighter2.mode == 0) {
			currentFrame = sheet.deathFrames.getFrame(fighter2.posX,fighter2);
			canvas.draw(x, y, fighter2.hp*192, 128,currentFrame);
		}else{
			
			if (fighter2.targetBody.isActive()) {
				currentFrame = sheet.deathFrames.getFrameAt(prevMode);
				canvas.draw(x, y, fighter2.hp*192, 128, currentFrame);
			}else{
				currentFrame = sheet.deathFrames.getFrame(fighter2.posX, fighter2);
				canvas.draw(x, y, fighter2.hp*192, 128, currentFrame);
			}
			
		}
		
		// draw target
		if (fighter2.mode > 0 
				&& fighter2.target != null
				&& fighter2.target.direction >= 1 
				) {
			
			canvas.draw(
					fighter2.target.position.x, 
					fighter2.target.position.y, 
					fighter2.hp*128, 
					128*1.5f, 
					sheet.selectionRegion
					);
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		
		// Spawn count 19 only sets energy to 3, and sets a jump height of 264 in mode 0.
		if (fighter2.spawnCount == 19) {
			if (fighter2.mode == 0) {
				fighter2.maxJumpHeight = 33*8;
			}
			fighter2.energy = 3;
		}else if (fighter2.spawnCount == 20) {
			// Only mode 0 builds target and targetBody, and the lines after this block dereference
			// both. A mode-0 call must therefore come first. The start x is offset by hp*100, so
			// position x 50 with hp 1 gives 150.
			if (fighter2.mode == 0) {
				Vector2 pos = fighter2.position;
				fighter2.velocityX = pos.x + fighter2.hp * 100;
				fighter2.velocityY = pos.y;
				fighter2.velocityZ = 128;
				fighter2.gravity = 64;
				fighter2.maxJumpHeight = 5*8;
			
				fighter2.target = new Attacker(
						fighter2.velocityX,
						fighter2.velocityY,
						fighter2.velocityZ,
						fighter2.gravity
						);
				fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
			}
						
			// Recorded before the animator update, so drawState20 sees the mode of this tick.
			prevMode = fighter2.mode;
			fighter2.targetBody.update(fighter2.target.direction);
			
			if (fighter2.mode > 0) {
				// While the animator runs, direction 2 drives the target at hp*Attacker.scale/5
				// unless countering. Once the animator stops in mode 4, a direction below 2 is
				// forced to 2.
				if (fighter2.targetBody.isActive()) {
					if (fighter2.target.direction == 2
							&& !fighter2.countering
							) {
						fighter2.target.setSpeedX(fighter2.hp*Attacker.scale/5f);
					}
				}else if (fighter2.mode == 4
						&& fighter2.target.direction < 2
						) {
					fighter2.target.direction = 2;
				}
				
			}
			
			if (fighter2.mode > 0 && fighter2.target != null) {

				// The target advances by the other fighter's speed, not fighter2's.
				fighter2.target.updatePosition(fighter.speed);
				if (
						Collisions.rectIntersects(
								fighter2.target.box, this.owner.box)
						) {
					// stop when collides with opponent
					if (fighter2.mode == 4) {
						fighter2.countering = true;
						fighter2.target.setSpeedX(0);
						
						if (!fighter2.skillTimer.isRunning()) {
							fighter2.skillTimer.start();
						}
					}
				}
			}
		}
	}	
	
	@Override
	public void drawState3(float x, float y) {
		currentFrame = sheet.hurtFrames.getFrame(fighter2.posX, fighter2);
		// Drawing writes energy back as a side effect, 2 here and 1 in drawState4.
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState4(float x, float y) {
		currentFrame = sheet.fallFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 1;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState5(float x, float y) {
		currentFrame = sheet.jumpFrames.getFrame(fighter2.posX, fighter2);
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 35;
		}
		fighter2.energy = 2;
		
		// Only the vertical offset depends on mode: mode 2 raises the sprite 20 and mode 3 raises
		// it 4.
		if (fighter2.mode == 2) {
			canvas.draw(x, y - 20, fighter2.hp*196, 128,currentFrame);
		}else if (fighter2.mode == 3) {
			canvas.draw(x, y - 4, fighter2.hp*196, 128,currentFrame);	
		}else {
			canvas.draw(x, y, fighter2.hp*196, 128,currentFrame);
		}
	}
	
	@Override
	public void drawState6(float x, float y) {
		currentFrame = sheet.flyFrames.getFrame(fighter2.posX, fighter2);
		
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 35;
		}
		fighter2.energy = 1;
		
		// The base offset is y-14. Mode 1 lifts it 6 more, and modes 2 and 3 draw rotated by hp*90
		// with a shifted anchor, so hp -1 gives -90.
		if (fighter2.mode == 1) {
			canvas.draw(x, y - 14 - 6, fighter2.hp*192, 128,currentFrame);
		}else if (fighter2.mode == 2) {
			canvas.drawRotated(x - fighter2.hp*12, y - 14 + 30, fighter2.hp*192, 128, fighter2.hp*90, currentFrame);
		}else if (fighter2.mode == 3) {
			canvas.drawRotated(x - fighter2.hp*14, y - 14 + 34, fighter2.hp*192, 128, fighter2.hp*90, currentFrame);
		}else {
			canvas.draw(x, y - 14, fighter2.hp*192, 128,currentFrame);
		}
	}

	@Override
	public void drawState7(float x, float y) {
		currentFrame = sheet.swimFrames.getFrame(fighter2.posX, fighter2);
		if (fighter2.mode == 0) fighter2.maxJumpHeight = 5*8;
		fighter2.energy = 1;
		canvas.draw(x, y - 6, fighter2.hp*192, 128,currentFrame);
	}
	
	@Override
	public void begin() {
		canvas.beginBatch(background);
	}
	
	@Override
	public void drawState8(float x, float y) {
		// Climbing loops on total time instead of posX.
		currentFrame = sheet.climbFrames.getLoopedFrame(fighter2.totalTime);
		
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void reload() {
		background.dispose();
	}
	
	@Override
	public void end() {
		canvas.endBatch();
	}
	
	@Override
	public void drawGuard(float x, float y) {
		// The frame is chosen from fighter.speed, the other fighter, with fighter2 passed along to
		// the lookup.
		currentFrame = sheet.moveFrames.getFrameForSpeed(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState10(float x, float y) {
		currentFrame = sheet.throwFrames.getFrameForSpeed(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState11(float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState12(float x, float y) {
		currentFrame = sheet.wallRegion;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState13(float x, float y) {
		currentFrame = sheet.floorRegion;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState14(float x, float y) {
		// TODO mutant
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState15(float x, float y) {
		currentFrame = sheet.pitRegion;
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawState16(float x, float y) {
		currentFrame = sheet.spikeRegion;
		// Spike, rope and bridge scale width by damage rather than hp; the bridge is 192 wide.
		canvas.draw(x, y, fighter2.damage*128, 128, currentFrame);
	}
	
	@Override
	public void drawState17(float x, float y) {
		currentFrame = sheet.ropeRegion;
		canvas.draw(x, y, fighter2.damage*128, 128, currentFrame);
	}
	
	@Override
	public void drawState18(float x, float y) {
		currentFrame = sheet.bridgeRegion;
		canvas.draw(x, y, fighter2.damage*192, 128, currentFrame);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		if (fighter2.wallHit) {
			currentFrame = sheet.moveFrames.getFrameAt(0);
		}else{
			currentFrame = sheet.attackFrames.getLoopedFrame(fighter2.totalTime);
		}
		canvas.draw(x, y, fighter2.hp*128, 128,currentFrame);
	}
	
	@Override
	public void drawScaled(float x, float y, float bodyWidth, float bodyHeight) {
		currentFrame = sheet.attackFrames.getLoopedFrame(fighter2.totalTime);
		// The caller supplies the body size, and only the width takes the hp factor.
		canvas.draw(x, y, bodyWidth*fighter2.hp, bodyHeight,currentFrame);
	}
	
	@Override
	public void drawWalkLeft(float x, float y) {
		currentFrame = sheet.castFrames.getLoopedFrame(fighter2.totalTime);
		// The left and right variants share the cast frames; the negative width of -128 here is
		// the only difference from the right variant.
		canvas.draw(x, y, -128, 128,currentFrame);
	}
	
	@Override
	public void drawWalkRight(float x, float y) {
		currentFrame = sheet.castFrames.getLoopedFrame(fighter2.totalTime);
		canvas.draw(x, y, 128, 128,currentFrame);
	}
	
	@Override
	public void drawPortrait(float x, float y, float scale) {
		// The portrait is 64 tall and raised 4, while the support portrait is 32 tall and
		// unshifted; both use the atlas background region.
		canvas.draw(x, y - 4, scale*64, 64,sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float scale) {
		canvas.draw(x, y, scale*32, 32,sheet.backgroundRegion);
	}

	@Override
	public void reset() {
	}
	
}
