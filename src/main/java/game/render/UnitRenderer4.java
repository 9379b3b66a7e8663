/*
 * Draws one fighter unit from its sprite atlas and, in setPosition, drives the unit's spawned
 * Attacker for special skills. The constructor wires in the canvas, the level, the unit and the
 * atlas texture, and picks the other fighter as the owner the Attacker is tested against.
 * setPosition must run before drawState19 and drawState20, since it creates unit.target and
 * unit.targetBody and copies unit.mode into the mode field those draws use as a frame index. Each
 * draw goes between begin and end, which open and close a batch on the atlas texture.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitRenderer4 extends BaseRenderer {
	Canvas2 batch;
	Fighter level;
	Fighter2 unit;
	Texture effects;
	TextureRegion currentFrame;
	/**
	 * Copy of unit.mode taken on each setPosition call for spawn counts 19 and 20, read by
	 * drawState19 and drawState20 as a frame index.
	 */
	int mode;

	public UnitRenderer4(Canvas2 canvasIn, Fighter game, Fighter2 unitIn) {
		batch = canvasIn;
		level = game;
		unit = unitIn;
		sheet = unit.spriteAtlas;
		effects = unit.spriteAtlas.sheetTexture;
		// The owner is whichever side the unit is not: if the unit is the level's opponent the
		// owner is the level's target, otherwise the opponent.
		if (unit == level.getOpponent()) owner = level.getTarget();
		else owner = level.getOpponent();
	    
		// Setting wallHit here makes drawIntro show move frame 7 rather than the timed attack
		// frames.
		unit.downed = true;
		unit.wallHit = true;
	}
	
	@Override
	public void drawIdle(float x, float y) {
		currentFrame = sheet.idleFrames.frameAtPosition(unit.posX, unit);
		// Width is 128 times unit.damage here, while most other draws scale by unit.hp; damage 2
		// gives 256.
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);
	}
	
	//uses the stored mode frame once the target body is ready
	@Override
	public void drawState19(float x, float y) {
		// Mode 0 follows the unit's position; otherwise the stored mode picks a fixed frame once
		// targetBody is ready. With unit.mode above 0, targetBody must already exist from
		// setPosition.
		if(unit.mode == 0) {
			currentFrame = sheet.walkFrames.frameAtPosition(unit.posX, unit);
			batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);	
		} else if(unit.targetBody.isReady()) {
			currentFrame = sheet.walkFrames.frameAtIndex(mode);
			batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);	
		} else {
			currentFrame = sheet.walkFrames.frameAtPosition(unit.posX, unit);
			batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
		}
		//draw the attack effect at the attacker's position
		if(unit.mode > 0 && unit.target != null && 
		unit.target.direction >= 0)
		batch.draw(unit.target.position.x, unit.position.y, 128 * unit.hp, 128f, sheet.pinnedRegion);
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		currentFrame = GameAssets.teleportStand;
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);
	}
	
	@Override
	public void drawState21(float x, float y) {
		currentFrame = sheet.portRegion;
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);
	}
	
	@Override
	public void drawBeam(float x, float y) {
		currentFrame = GameAssets.teleportGround;
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);		
	}
	
	@Override
	public void drawState20(float x, float y) {
		if(unit.mode == 0) {
			currentFrame = sheet.deathFrames.frameAtPosition(unit.posX, unit);
			batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);	
		} else if(unit.targetBody.isReady()) {
			currentFrame = sheet.deathFrames.frameAtIndex(mode);
			// When ready, the frame is widened to 192 times hp and shifted right by 16 times hp;
			// hp 1 draws 192 wide at x + 16.
			batch.draw(x + 16 * unit.hp,y, 192 * unit.hp, 128f, currentFrame);	
		}
		//frame size and offset depend on the unit's mode
		else {
			currentFrame = sheet.deathFrames.frameAtPosition(unit.posX, unit);
			// Mode bands pick an offset: below 3 plain, 3 to 7 dropped 2 units, 8 to 11 plain, 12
			// to 14 wide and dropped 16, 15 wide with no drop, above that plain. For example hp 1
			// and mode 13 draws 192 wide at (x + 16, y - 16).
			if(unit.mode < 3) {
				batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
			} else if(unit.mode < 8) {
				batch.draw(x,y - 2f, 128 * unit.hp, 128f, currentFrame);
			} else if(unit.mode <= 11) {
				batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
			} else if(unit.mode <= 14) {
				batch.draw(x + 16 * unit.hp,y - 16f, 192 * unit.hp, 128f, currentFrame);
			} else if(unit.mode == 15) {
				batch.draw(x + 16 * unit.hp,y, 192 * unit.hp, 128f, currentFrame);
			} else {
				batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
			}
		}		
		//draw the attack effect at the attacker's position
		if(unit.mode > 0 && unit.target != null && 
		unit.target.direction >= 1)
		batch.draw(unit.target.position.x, unit.position.y, 192 * unit.hp, 192f, sheet.pinnedRegion);
	}

	@Override
	public void setPosition(float x, float y) {
		// The x and y arguments are unused; only spawn counts 19 and 20 do anything, and any other
		// count leaves the unit unchanged.
		if(unit.spawnCount == 19) {
			// Mode 0 spawns the Attacker 101 times hp ahead of the unit, so a unit at x 50 with hp
			// 1 spawns it at 151. Later modes rely on this earlier call having created target and
			// targetBody.
			if(unit.mode == 0) {
			//spawn the attacker
			unit.velocityX = unit.position.x + 101 * unit.hp;
			unit.velocityY = unit.position.y;
			unit.velocityZ = 32f;
			unit.gravity = 32f;
			unit.maxJumpHeight = 20f;
			unit.target = new Attacker(unit.velocityX, unit.velocityY, 
			unit.velocityZ, unit.gravity);
			unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			//track the unit's mode, the attacker moves along x once ready
			mode = unit.mode;
			unit.targetBody.setMode(unit.target.direction);
			if(unit.mode > 0) {
				if(unit.targetBody.isReady()) {
					// Once countering is set, the speed is not reapplied, so the zero speed set on
					// contact holds in later frames.
					if(!unit.countering)
					unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
				}
				//raise the attacker direction for this mode
				else if(unit.mode == 7 && unit.target.direction < 2) {
					unit.target.direction = 2;
				} 
			}
			//hit detection
			if(unit.mode > 0 && unit.target != null) {
				unit.target.updatePosition(level.speed);
				if(Collisions.rectIntersects(unit.target.box, owner.box)) {
					if(unit.mode == 7) {
						//freeze target, activate counter
						unit.countering = true;
						unit.target.setSpeedX(0);
						// The timer check keeps repeated overlaps from restarting a skill timer
						// that is already running.
						if(!unit.skillTimer.isRunning()) {
							unit.skillTimer.start();
						}						
					}
				}
			}
		} 
		else if(unit.spawnCount == 20) {
			if(unit.mode == 0) {
			//spawn the attacker
			unit.velocityX = unit.position.x + 101 * unit.hp;
			unit.velocityY = unit.position.y;
			// Same spawn as count 19 but with 92 for velocityZ and gravity instead of 32.
			unit.velocityZ = 92f;
			unit.gravity = 92f;
			unit.maxJumpHeight = 20f;
			unit.target = new Attacker(unit.velocityX, unit.velocityY, 
			unit.velocityZ, unit.gravity);
			unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			//track the unit's mode, the attacker moves along x once ready
			mode = unit.mode;
			unit.targetBody.setMode(unit.target.direction);
			if(unit.mode > 0) {
				if(unit.targetBody.isReady()) {
					if(!unit.countering)
					unit.target.setSpeedX(Attacker.scale * unit.hp / 2.5f);
				}
				//raise the attacker direction for this mode
				else if(unit.mode < 8 && unit.target.direction < 0) {
					unit.target.direction = 0;
				} else if(unit.mode == 15 && unit.target.direction < 2) {
					unit.target.direction = 2;
				}
			}
			//hit detection
			if(unit.mode > 0 && unit.target != null) {
				unit.target.updatePosition(level.speed);
				if(Collisions.rectIntersects(unit.target.box, owner.box)) {
					// Here mode 15, not 7, is the one that freezes the Attacker and starts the
					// counter on contact.
					if(unit.mode == 15) {
						//freeze target, activate counter
						unit.countering = true;
						unit.target.setSpeedX(0);
						if(!unit.skillTimer.isRunning()) {
							unit.skillTimer.start();
						}						
					}
				}
			}
		}
	}
	
	@Override
	public void drawState3(float x, float y) {
		currentFrame = sheet.hurtFrames.frameAtPosition(unit.posX, unit);
		// These draws also set unit.energy, 1 for hurt and jump and 4 for fall, fly and swim, so
		// drawing changes unit state.
		unit.energy = 1;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState4(float x, float y) {
		currentFrame = sheet.fallFrames.frameAtPosition(unit.posX, unit);
		unit.energy = 4;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState5(float x, float y) {
		currentFrame = sheet.jumpFrames.frameAtPosition(unit.posX, unit);
		unit.energy = 1;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState6(float x, float y) {
		currentFrame = sheet.flyFrames.frameAtPosition(unit.posX, unit);
		unit.energy = 4;
		// Fly and swim raise maxJumpHeight to 35, above the 20 set when an Attacker spawns.
		unit.maxJumpHeight = 35f;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState7(float x, float y) {
		currentFrame = sheet.swimFrames.frameAtPosition(unit.posX, unit);
		unit.energy = 4;
		unit.maxJumpHeight = 35f;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void begin() {
		// Opens the batch on the atlas texture; draws made outside begin and end are not batched
		// here.
		batch.beginBatch(effects);
	}
	
	@Override
	public void drawState8(float x, float y) {
		currentFrame = sheet.climbFrames.frameAtTime(unit.totalTime);
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void reload() {
		// Disposes the texture taken from unit.spriteAtlas, which is the same texture begin
		// batches on.
		effects.dispose();
	}
	
	@Override
	public void end() {
		batch.endBatch();
	}
	
	@Override
	public void drawGuard(float x, float y) {
		// Guard and throw frames are chosen from the level speed rather than the unit's position
		// or time.
		currentFrame = sheet.moveFrames.frameAtSpeed(level.speed, unit);
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState10(float x, float y) {
		currentFrame = sheet.throwFrames.frameAtSpeed(level.speed, unit);
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState11(float x, float y) {
		currentFrame = sheet.groundRegion;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState12(float x, float y) {
		currentFrame = sheet.wallRegion;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState13(float x, float y) {
		currentFrame = sheet.floorRegion;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
		
	}
	
	@Override
	public void drawState14(float x, float y) {
		currentFrame = sheet.groundRegion;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState15(float x, float y) {
		currentFrame = sheet.pitRegion;
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawState16(float x, float y) {
		currentFrame = sheet.spikeRegion;
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);
	}
	
	@Override
	public void drawState17(float x, float y) {
		currentFrame = sheet.ropeRegion;
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);
	}
	
	@Override
	public void drawState18(float x, float y) {
		currentFrame = sheet.bridgeRegion;
		batch.draw(x,y, 128 * unit.damage, 128f, currentFrame);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		if(unit.wallHit)
			currentFrame = sheet.moveFrames.frameAtIndex(7);
		else currentFrame = sheet.attackFrames.frameAtTime(unit.totalTime);
		batch.draw(x,y, 128 * unit.hp, 128f, currentFrame);
	}
	
	@Override
	public void drawScaled(float x, float y, float xd, float yb) {
		currentFrame = sheet.attackFrames.frameAtTime(unit.totalTime);
		// Only the width is multiplied by hp; yb is used as given.
		batch.draw(x,y, xd * unit.hp, yb, currentFrame);
	}
	
	@Override
	public void drawWalkLeft(float x, float y) {
		currentFrame = sheet.castFrames.frameAtTime(unit.totalTime);
		// Walk draws use fixed widths of -128 and 128, independent of hp.
		batch.draw(x,y, -128f, 128f, currentFrame);
	}
	
	@Override
	public void drawWalkRight(float x, float y) {
		currentFrame = sheet.castFrames.frameAtTime(unit.totalTime);
		batch.draw(x,y, 128f, 128f, currentFrame);
	}
	
	@Override
	public void reset() {}
	
	@Override
	public void drawPortrait(float x, float y, float energy) {
		// Portrait width grows with the energy argument, 64 per unit of energy, and is offset by 3
		// times hp; the support portrait uses 32 per unit with no offset.
		batch.draw(x + 3 * unit.hp,y, 64 * energy, 64f, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float energy) {
		batch.draw(x,y, 32 * energy, 32f, sheet.backgroundRegion);
	}
}
