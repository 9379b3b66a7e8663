/*
 * Draws one Fighter2 entity from its sprite atlas onto a Canvas2, and in setPosition drives the
 * projectile that its skill states launch. Each draw method picks a TextureRegion from the atlas
 * (by posX, by entity.totalTime or by fighter.speed), stores it in currentSprite and draws it at
 * the given point. Most draws are 128 high, with a width scaled by entity.hp or entity.damage.
 * setPosition creates entity.target and entity.targetBody when entity.mode is 0, moves the target
 * on each call and copies entity.mode into the mode field, which drawState19 and drawState20 read
 * for their frame. begin and end open and close a canvas batch on the atlas texture, and reload
 * disposes that texture.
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

/**
 * A class for drawing animation of game objects
 */
public class UnitDrawer extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 entity;
	/**
	 * Texture of the sprite sheet; begin opens each canvas batch with it and reload disposes it.
	 */
	Texture batch;
	/**
	 * Last region chosen by a draw method; each draw overwrites it.
	 */
	TextureRegion currentSprite;
	/**
	 * Copy of entity.mode taken in setPosition; once targetBody is ready, drawState19 and
	 * drawState20 use it as the walk frame index, so it holds whatever mode the last setPosition
	 * saw.
	 */
	int mode;


	/**
	 * sheet, owner, frameWidth and frameHeight are not declared in this class, so they are
	 * inherited from BaseRenderer; the constructor fills all four.
	 */
	public UnitDrawer(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.entity = entity;
		this.sheet = entity.spriteAtlas;
		this.batch = sheet.sheetTexture;
		// owner is the fighter on the other side from entity: fighter's target when entity is
		// fighter's opponent, otherwise fighter's opponent. setPosition tests the projectile
		// against owner.box.
		this.owner = (entity == fighter.getOpponent()) ?
				fighter.getTarget() :
				fighter.getOpponent();
		entity.airAttack = true;
		// The 192 frame size is used by drawGuard and by the overlay offsets; there 192 / 6 in int
		// math gives 32.
		this.frameWidth = 192;
		this.frameHeight = 192;
	}

	@Override
	public void drawIdle(float x, float y) {
		currentSprite = sheet.idleFrames.regionFor(entity.posX, entity);
		// Width is entity.damage times 128, so a damage of 1 draws 128 wide, while the height
		// stays 128.
		canvas.draw(x, y, entity.damage * 128,
				128f, currentSprite);
	}
	
	@Override
	public void drawState19(float x, float y) {
		// There are three cases. Mode 0 picks a walk frame from posX. Once targetBody is ready,
		// the frame index is the mode field copied in setPosition. Otherwise it draws the posX
		// frame plus overlays that depend on entity.mode.
		if (entity.mode == 0) {
			currentSprite = sheet.walkFrames.regionFor(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 128,
					128f, currentSprite);
		} else if (entity.targetBody.isReady()) {
			currentSprite = sheet.walkFrames.regionAt(mode);
			canvas.draw(x, y, entity.hp * 128,
					128f, currentSprite);
		} else {
			currentSprite = sheet.walkFrames.regionFor(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 128,
					128f, currentSprite);
			
			// The heal overlay covers modes 2 to 7, mapped to frames 0 to 5. It is drawn 32 * hp
			// left of x and 28 lower.
			if (entity.mode >= 2 && entity.mode < 8) {
				canvas.draw(
					x - frameWidth / 6 * entity.hp,
					y - 28f,
					entity.hp * 128,
					128f,
					sheet.healFrames.regionAt(entity.mode - 2));
			}
			
			// In mode 8 the selection region sits at the entity's far edge, x + width * hp.
			if (entity.mode == 8) {
				canvas.draw(
					x + entity.width * entity.hp,
					y - 20f,
					entity.hp * 128,
					128f,
					sheet.selectionRegion);
			}
		}

		// Skill effects need a non-null target, and its direction picks the effect. Directions 1
		// and 2 draw a stretched middle piece and then two end pieces. Direction 3 draws the buff
		// band and the shield frame only while the shield animation is unfinished.
		if (entity.mode > 0 && entity.target != null) {
			switch (entity.target.direction) {
			case 1:
			// Worked example for the middle piece: x 100, width 64, hp 1 and target x 300 give a
			// centre of (100 + 32 + 300) / 2 = 216 and a width of 100 + 64 - 300 = -136.
			case 2:
				// beam stretched between the entity and its projectile, then both ends
				canvas.draw(
					(float) (1.0f * (x + (entity.width / 2f) * entity.hp) + entity.target.position.x) / 2f,
					y - 20f,
					x + entity.width * entity.hp - entity.target.position.x,
					128f,
					sheet.skillFrames.regionAt(1));
				
				// Frame 0 goes at the entity's far edge and frame 2 at the target's x.
				canvas.draw(
					x + entity.width * entity.hp,
					y - 20f,
					entity.hp * 128,
					128f,
					sheet.skillFrames.regionAt(0));
				
				canvas.draw(
					entity.target.position.x,
					y - 20f,
					entity.hp * 128,
					128f,
					sheet.skillFrames.regionAt(2));
				
				break;
			case 3:
				// The buff band is drawn at shieldFrames.frameIndex, the index the shield
				// animation holds, so the two stay in step.
				if (sheet.shieldFrames.finished == false) {
					canvas.draw(
						(float) (1.0f * (x + (entity.width / 2f) * entity.hp) + entity.target.position.x) / 2f,
						y - 20f,
						x + entity.width * entity.hp - entity.target.position.x,
						128f,
						sheet.buffFrames.regionAt(sheet.shieldFrames.frameIndex));
					
					canvas.draw(
						x + entity.width * entity.hp,
						y - 20f,
						entity.hp * 128,
						128f,
						sheet.shieldFrames.advance(fighter.speed));
					break;
				}
			}
		}
	}

	@Override
	public void drawBeamFront(float x, float y) {
		// Uses a shared GameAssets region rather than the entity's atlas.
		currentSprite = GameAssets.teleportStand;
		canvas.draw(x, y, entity.damage * 128,
				128f, currentSprite);
	}

	@Override
	public void drawState21(float x, float y) {
		currentSprite = sheet.portRegion;
		canvas.draw(x, y, entity.damage * 128,
				128f, currentSprite);

	}

	@Override
	public void drawBeam(float x, float y) {
		currentSprite = GameAssets.teleportGround;
		canvas.draw(x, y, entity.damage * 128,
				128f, currentSprite);

	}

	@Override
	public void drawState20(float x, float y) {
		// Same three-way choice as drawState19, with these differences. The ready case adds the
		// death overlay for modes 2 to 10 (frames 0 to 8). The last case draws both the heal and
		// the death overlays. Mode 8 draws no selection region here.
		if (entity.mode == 0) {
			currentSprite = sheet.walkFrames.regionFor(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 128,
					128f, currentSprite);
		} else if (entity.targetBody.isReady()) {
			currentSprite = sheet.walkFrames.regionAt(mode);
			canvas.draw(x, y, entity.hp * 128,
					128f, currentSprite);
			if (entity.mode >= 2 && entity.mode <= 10)
				canvas.draw(
					x - frameWidth / 6 * entity.hp,
					y - 16f,
					entity.hp * 128,
					128f,
					sheet.deathFrames.regionAt(entity.mode - 2));
		} else {
			currentSprite = sheet.walkFrames.regionFor(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 128,
					128f, currentSprite);

			if (entity.mode >= 2 && entity.mode < 8)
				canvas.draw(
					x - frameWidth / 6 * entity.hp,
					y - 28f,
					entity.hp * 128,
					128f,
					sheet.healFrames.regionAt(entity.mode - 2));

			if (entity.mode >= 2 && entity.mode <= 10) {
				canvas.draw(
					x - frameWidth / 6 * entity.hp,
					y - 16f,
					entity.hp * 128,
					128f,
					sheet.deathFrames.regionAt(entity.mode - 2));
			}
		}

		// Skill effects are drawn exactly as in drawState19.
		if (entity.mode > 0 && entity.target != null) {
			switch (entity.target.direction) {
			case 1:
			case 2:
				canvas.draw(
					(float) (1.0f * (x + (entity.width / 2f) * entity.hp) + entity.target.position.x) / 2f,
					y - 20f,
					x + entity.width * entity.hp - entity.target.position.x,
					128f,
					sheet.skillFrames.regionAt(1));

				canvas.draw(
					x + entity.width * entity.hp,
					y - 20f,
					entity.hp * 128,
					128f,
					sheet.skillFrames.regionAt(0));
				
				canvas.draw(
					entity.target.position.x,
					y - 20f,
					entity.hp * 128,
					128f,
					sheet.skillFrames.regionAt(2));

				break;
			case 3:
				if (sheet.shieldFrames.finished == false) {
					canvas.draw(
						(float) (1.0f * (x + (entity.width / 2f) * entity.hp) + entity.target.position.x) / 2f,
						y - 20f,
						x + entity.width * entity.hp - entity.target.position.x,
						128f,
						sheet.buffFrames.regionAt(sheet.shieldFrames.frameIndex));

					canvas.draw(
						x + entity.width * entity.hp,
						y - 20f,
						entity.hp * 128,
						128f,
						sheet.shieldFrames.advance(fighter.speed));
					break;
				}
			}
		}

	}

	@Override
	public void setPosition(float x, float y) {
		// spawnCount 19 and 20 run the same projectile steps; any other value changes nothing.
		if (entity.spawnCount == 19) {
			if (entity.mode == 0) {
				// Mode 0 recreates the projectile 120 * hp from the entity's x and resets the
				// shield animation so direction 3 starts over. For example, x 100 and hp -1 gives
				// 100 - 120 = -20.
				entity.velocityX = entity.position.x + 120 * entity.hp;
				entity.velocityY = entity.position.y;
				entity.velocityZ = 128f;
				entity.gravity = 32f;
				entity.maxJumpHeight = 20.0f;
				entity.target = new Attacker(
					entity.velocityX,
					entity.velocityY,
					entity.velocityZ,
					entity.gravity);

				entity.targetBody = new Animator(entity.target.direction, 0, 1);
				sheet.shieldFrames.reset();
			}
	        mode = entity.mode;
	        // Reads target and targetBody, which the mode-0 step creates, so a call with mode
	        // above 0 relies on both already being set.
	        entity.targetBody.setMode(entity.target.direction);
	        
	        if (entity.mode > 0) {
				// When the body is ready and the direction is 2, speed is reset to Attacker.scale
				// * hp / 5 on each call unless countering. This lets the stop set by the collision
				// step hold.
				if (entity.targetBody.isReady()) {
		        	if (entity.target.direction == 2) {
		        		if (entity.countering == false) {
		        			entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
		        		}
		        	}
		        } else {
		        	// Before the body is ready, mode 9 raises a direction below 2 to 2.
		        	if (entity.mode == 9 && entity.target.direction < 2) {
		        		entity.target.direction = 2;
		        	}
		        }
	        }
	        
	        if (entity.mode > 0 && entity.target != null) {
				entity.target.updatePosition(fighter.speed);
				// the projectile stops once it reaches the opponent
				if (Collisions.rectIntersects(entity.target.box, owner.box)) {
					// Only mode 9 reacts to the overlap: countering is set, speed is zeroed and
					// skillTimer starts if it is not running, so later overlaps do not restart it.
					if (entity.mode == 9) {
						entity.countering = true;
						entity.target.setSpeedX(0f);
						if (entity.skillTimer.isRunning() == false) {
							entity.skillTimer.start();
							return;
						}
					}
				}
			}
	        
		} else if (entity.spawnCount == 20) {
			if (entity.mode == 0) {
				entity.velocityX = entity.position.x + 120 * entity.hp;
				entity.velocityY = entity.position.y;
				entity.velocityZ = 128f;
				entity.gravity = 32f;
				entity.maxJumpHeight = 20.0f;
				entity.target = new Attacker(
					entity.velocityX,
					entity.velocityY,
					entity.velocityZ,
					entity.gravity);

				entity.targetBody = new Animator(entity.target.direction, 0, 1);
				sheet.shieldFrames.reset();
			}
			mode = entity.mode;
			entity.targetBody.setMode(entity.target.direction);
	        
	        if (entity.mode > 0) {
				if (entity.targetBody.isReady()) {
		        	if (entity.target.direction == 2) {
		        		if (entity.countering == false) {
		        			entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
		        		}
		        	}
		        } else {
		        	if (entity.mode == 9 && entity.target.direction < 2) {
		        		entity.target.direction = 2;
		        	}
		        }
	        }
	        
	        if (entity.mode > 0 && entity.target != null) {
				entity.target.updatePosition(fighter.speed);
				if (Collisions.rectIntersects(entity.target.box, owner.box)) {
					if (entity.mode == 9) {
						entity.countering = true;
						entity.target.setSpeedX(0f);
						if (entity.skillTimer.isRunning() == false) {
							entity.skillTimer.start();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState3(float x, float y) {
		currentSprite = sheet.hurtFrames.regionFor(entity.posX, entity);
		// drawState3 to drawState7 also write entity.energy (2, 4, 4, 3, 2), so drawing changes
		// entity state.
		entity.energy = 2;
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);

	}

	@Override
	public void drawState4(float x, float y) {
		currentSprite = sheet.fallFrames.regionFor(entity.posX, entity);
		entity.energy = 4;
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);

	}

	@Override
	public void drawState5(float x, float y) {
		currentSprite = sheet.jumpFrames.regionFor(entity.posX, entity);
		entity.energy = 4;
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);

	}

	@Override
	public void drawState6(float x, float y) {
		currentSprite = sheet.flyFrames.regionFor(entity.posX, entity);
		if (entity.mode == 0) {
			// Mode 0 raises maxJumpHeight to 64, above the 20 that setPosition's mode-0 step sets.
			entity.maxJumpHeight = 64.0f;
		}
		entity.energy = 3;
		
		// The swim overlay covers modes 3 to 6 (frames 0 to 3). It is offset hp * 192 / 3 to the
		// right, which is 64 when hp is 1, and is drawn before the body sprite.
		if (entity.mode >= 3 && entity.mode <= 6) {
			canvas.draw(
				x + entity.hp * frameWidth / 3,
				y,
				entity.hp * 128,
				128f,
				sheet.swimFrames.regionAt(entity.mode - 3));
		}
		
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);
	}

	@Override
	public void drawState7(float x, float y) {
		currentSprite = sheet.stunFrames.regionFor(entity.posX, entity);
		entity.energy = 2;
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);
	}

	@Override
	public void begin() {
		// Opens a canvas batch on the sheet texture; end closes it.
		canvas.beginBatch(batch);
	}

	@Override
	public void drawState8(float x, float y) {
		// Climb frames are chosen by entity.totalTime instead of posX.
		currentSprite = sheet.climbFrames.regionAtTime(entity.totalTime);
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);
	}
	
	@Override
	public void reload() {
		// Disposes the same texture that begin passes to beginBatch.
		batch.dispose();
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float x, float y) {
		// The frame is picked by fighter.speed. It is drawn at the 192 frame size and raised 32,
		// unlike the 128 body draws.
		currentSprite = sheet.moveFrames.regionForSpeed(fighter.speed, entity);
		canvas.draw(x, y + 32,
				entity.hp * (frameWidth),
				frameHeight, currentSprite);
	}

	@Override
	public void drawState10(float x, float y) {
		currentSprite = sheet.throwFrames.regionForSpeed(fighter.speed, entity);
		canvas.draw(x, y, entity.hp * 128,
				128f, currentSprite);
	}
	
	@Override
	public void drawState11(float x, float y) {
	    // drawState11 and drawState14 both draw groundRegion.
	    currentSprite = sheet.groundRegion;
	    canvas.draw(x, y, entity.hp * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState12(float x, float y) {
	    currentSprite = sheet.wallRegion;
	    canvas.draw(x, y, entity.hp * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState13(float x, float y) {
	    currentSprite = sheet.floorRegion;
	    canvas.draw(x, y, entity.hp * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState14(float x, float y) {
	    currentSprite = sheet.groundRegion;
	    canvas.draw(x, y, entity.hp * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState15(float x, float y) {
	    currentSprite = sheet.pitRegion;
	    canvas.draw(x, y, entity.hp * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState16(float x, float y) {
	    currentSprite = sheet.spikeRegion;
	    // drawState16 to drawState18 scale width by entity.damage rather than entity.hp.
	    canvas.draw(x, y, entity.damage * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState17(float x, float y) {
	    currentSprite = sheet.ropeRegion;
	    canvas.draw(x, y, entity.damage * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawState18(float x, float y) {
	    currentSprite = sheet.bridgeRegion;
	    canvas.draw(x, y, entity.damage * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawIntro(float x, float y) {
		// drawIntro and drawScaled both pick attackFrames by totalTime; drawScaled takes its size
		// from the caller but still multiplies width by hp.
		currentSprite = sheet.attackFrames.regionAtTime(entity.totalTime);
	    canvas.draw(x, y, entity.hp * 128,
	    		128f, currentSprite);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		currentSprite = sheet.attackFrames.regionAtTime(entity.totalTime);
	    canvas.draw(x, y, width * entity.hp, height, currentSprite);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		currentSprite = sheet.castFrames.regionAtTime(entity.totalTime);
	    // Passes -128 where drawWalkRight passes 128; otherwise both draw the same cast frame.
	    canvas.draw(x, y, -128f, 128f, currentSprite);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		currentSprite = sheet.castFrames.regionAtTime(entity.totalTime);
	    canvas.draw(x, y, 128f, 128f, currentSprite);
	}
	
	/**
	 * Does nothing.
	 */
	@Override
	public void reset() {}
	
	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Portraits draw backgroundRegion with width scaled by scale and a fixed height: 64 here,
		// 32 for the support portrait.
		canvas.draw(x, y, 64 * scale, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float scale) {
		canvas.draw(x, y, 32 * scale, 32, sheet.backgroundRegion);
	}
}
