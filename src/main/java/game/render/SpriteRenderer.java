/*
 * Draws one fighter's sprite for each animation state, choosing a TextureRegion from fighter2's
 * atlas and drawing it to a Canvas2 batch with a width scaled by fighter2.hp or fighter2.damage.
 * setPosition also runs two spawned moves, for spawnCount 19 and 20. In mode 0 it builds an
 * Attacker and Animator, then advances them on each call. On overlap with owner's box in the
 * move's last mode, it sets countering and starts skillTimer. drawState19 and drawState20 read the
 * target and targetBody that setPosition builds, so setPosition must have run in mode 0 first.
 * Draws belong between begin and end.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class SpriteRenderer extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	/**
	 * Atlas texture taken from sheet in the constructor; begin batches on it and reload disposes
	 * it.
	 */
	Texture graphics;
	/**
	 * Holds the last region picked by any draw method and is overwritten on every call.
	 */
	TextureRegion region;
	/**
	 * Copy of fighter2.mode taken in setPosition; drawState19 and drawState20 use it as the frame
	 * index while targetBody is active.
	 */
	int moveMode;

	public SpriteRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		// sheet comes from fighter2, so every region here is drawn from fighter2's atlas.
		this.sheet = fighter2.spriteAtlas;
		graphics = sheet.sheetTexture;
		// The target is whichever fighter this one is not
		if(fighter2 == fighter.getOpponent()) {
			// If fighter2 is fighter's opponent, owner becomes fighter's target, otherwise
			// fighter's opponent; setPosition tests the spawned box against owner.box.
			owner = fighter.getTarget();
		} else {
			owner = fighter.getOpponent();
		}
	}

	@Override
	public void drawIdle(float x, float y) {
		// Frame chosen by fighter2.posX; width uses damage rather than hp, as in the beam methods,
		// drawState21 and states 16 to 18.
		region = sheet.idleFrames.getFrame(fighter2.posX, fighter2);
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState19(float x, float y) {
		if (fighter2.mode == 0) {
			region = sheet.walkFrames.getFrame(fighter2.posX, fighter2);
			canvas.draw(x, y, fighter2.hp * 128, 128, region);
		} else {
			// While targetBody is active the frame is pinned to moveMode, the mode copied at the
			// last setPosition.
			if (fighter2.targetBody.isActive()) {
				region = sheet.walkFrames.getFrameAt(moveMode);
				canvas.draw(x, y, fighter2.hp * 128, 128, region);
			} else {
				region = sheet.walkFrames.getFrame(fighter2.posX, fighter2);
				// Effects drawn behind the body
				if (fighter2.mode >= 2) {
					// Ranges overlap, so effects stack: for mode 6 the selection region and
					// stunFrames index 4 are both drawn, and mode 7 draws only the selection
					// region.
					if(fighter2.mode >= 4 && fighter2.mode <= 9) {
						canvas.draw(x + fighter2.hp * 48, y + 24, fighter2.hp * 128, 128, sheet.selectionRegion);
					}
					// Modes 2 to 6 map to stunFrames indices 0 to 4, and modes 8 to 12 map to 0 to
					// 4 again below.
					if(fighter2.mode <= 6) {						
						canvas.draw(x + fighter2.hp * 48, y + 24, fighter2.hp * 128, 128, sheet.stunFrames.getFrameAt(fighter2.mode - 2));
					}
					if(fighter2.mode >= 8 && fighter2.mode <= 12) {
						canvas.draw(x + fighter2.hp * 48, y + 24, fighter2.hp * 128, 128, sheet.stunFrames.getFrameAt(fighter2.mode - 8));
					}
				}
				// Mode 12 draws the body 192 instead of 128 per hp unit wide.
				if (fighter2.mode != 12) {
					canvas.draw(x, y, fighter2.hp * 128, 128, region);
				} else {
					canvas.draw(x, y, fighter2.hp * 192, 128, region);
				}
				// Effects drawn over the body
				if (fighter2.mode >= 2) {
					if(fighter2.mode >= 4 && fighter2.mode <= 9) {
						// Front effects mirror the back ones with offsets of -48*hp and -24
						// instead of +48*hp and +24, and use cursorRegion in place of
						// selectionRegion.
						canvas.draw(x - fighter2.hp * 48, y - 24, fighter2.hp * 128, 128, sheet.cursorRegion);
					}
					if(fighter2.mode <= 6) {						
						canvas.draw(x - fighter2.hp * 48, y - 24, fighter2.hp * 128, 128, sheet.stunFrames.getFrameAt(fighter2.mode - 2));
					}
					if(fighter2.mode >= 8 && fighter2.mode <= 12) {
						canvas.draw(x - fighter2.hp * 48, y - 24, fighter2.hp * 128, 128, sheet.stunFrames.getFrameAt(fighter2.mode - 8));
					}
				}
			}
		}
		// The projectile sprite is drawn at the target's own position once its direction reaches
		// 1, keyed on totalTime rather than posX.
		if (fighter2.mode > 0) {
			if (fighter2.target != null) {
				if (fighter2.target.direction >= 1) {
					canvas.draw(fighter2.target.position.x, fighter2.target.position.y, fighter2.hp * 128, 128, sheet.skillFrames.getKeyFrame(fighter2.totalTime));
				}
			}
		}
	}

	@Override
	public void drawBeamFront(float x, float y) {
		region = GameAssets.teleportStand;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState21(float x, float y) {
		region = sheet.portRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawBeam(float x, float y) {
		region = GameAssets.teleportGround;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState20(float x, float y) {
		if (fighter2.mode == 0) {
			// Same layout as drawState19 but with deathFrames and a 192 width; healFrames covers
			// modes 14 to 20 as indices 0 to 6.
			region = sheet.deathFrames.getFrame(fighter2.posX, fighter2);
			canvas.draw(x, y, fighter2.hp * 192, 128, region);
		} else {
			if (fighter2.targetBody.isActive()) {
				region = sheet.deathFrames.getFrameAt(moveMode);
				canvas.draw(x, y, fighter2.hp * 192, 128, region);
			} else {
				region = sheet.deathFrames.getFrame(fighter2.posX, fighter2);
				canvas.draw(x, y, fighter2.hp * 192, 128, region);
				if(fighter2.mode >= 14 && fighter2.mode <= 20) {
					canvas.draw(x + fighter2.hp * 150, y - 12, fighter2.hp * 192, 128, sheet.healFrames.getFrameAt(fighter2.mode - 14));
				}
			}
		}
		if (fighter2.mode > 0) {
			if (fighter2.target != null) {
				if (fighter2.target.direction >= 1) {
					// The shield effect uses the target's x but this call's y minus 12.
					canvas.draw(fighter2.target.position.x, y - 12, fighter2.hp * 192, 128, sheet.shieldFrames.getKeyFrame(fighter2.totalTime));
				}
			}
		}
	}

	@Override
	public void setPosition(float x, float y) {
		// Only spawnCount 19 and 20 act; any other value leaves fighter2 unchanged.
		if (fighter2.spawnCount == 19) {
			// Create the projectile while the move is in its first state
			if (fighter2.mode == 0) {
				// The velocity, gravity and maxJumpHeight fields hold spawn values here: x, y +
				// 70, 100 and 30 go to the Attacker, and maxJumpHeight is set to 20 but not
				// passed.
				fighter2.velocityX = fighter2.position.x;
				fighter2.velocityY = fighter2.position.y + 70;
				fighter2.velocityZ = 100;
				fighter2.gravity = 30;
				fighter2.maxJumpHeight = 20;
				// Built on every call while mode is 0, so each such call replaces the previous
				// Attacker and Animator.
				fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
				fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
			}
			moveMode = fighter2.mode;
			// targetBody is fed the target's direction on each call; past mode 0 it must already
			// exist.
			fighter2.targetBody.update(fighter2.target.direction);
			if (fighter2.mode > 0) {
				if (fighter2.targetBody.isActive()) {
					if (fighter2.target.direction == 2 && !fighter2.countering) {
						// While active and in direction 2, the target moves at Attacker.scale * hp
						// / 5, unless countering has stopped it.
						fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5);
					}
				} else {
					// Direction only rises here: mode 4 lifts it to 0, mode 12 to 1 and mode 13 to
					// 2, and a higher value is kept.
					if (fighter2.mode == 4) {
						if (fighter2.target.direction < 0) {
							fighter2.target.direction = 0;
						}
					} else if (fighter2.mode == 12) {
						if (fighter2.target.direction < 1) {
							fighter2.target.direction = 1;
						}
						// Per call x moves by speed*64/0.04*hp and y drops by 75*speed/0.04; with
						// speed 0.04 and hp 1 that is +64 and -75.
						fighter2.target.position.x += fighter.speed * 64 / 0.04f * fighter2.hp;
						fighter2.target.position.y -= 75 * fighter.speed / 0.04f;
						// Subtracting half the width and height keeps the box centred on the moved
						// position.
						fighter2.target.box.position.setVector(fighter2.target.position).subtract(fighter2.target.box.width / 2, fighter2.target.box.height / 2);
					} else if (fighter2.mode == 13) {
						if (fighter2.target.direction < 2) {
							fighter2.target.direction = 2;
						}
					}
				}
			}
			if (fighter2.mode > 0) {
				if (fighter2.target != null) {
					fighter2.target.updatePosition(fighter.speed);
					// Only a hit in mode 13 counts: countering zeroes the speed and blocks the
					// speed set above, and skillTimer is started only if not already running.
					if (Collisions.rectIntersects(fighter2.target.box, owner.box)) {
						if (fighter2.mode == 13) {
							fighter2.countering = true;
							fighter2.target.setSpeedX(0);
							if (!fighter2.skillTimer.isRunning()) {
								fighter2.skillTimer.start();
							}
						}
					}
				}
			}
		} else if (fighter2.spawnCount == 20) {
			// Create the projectile while the move is in its first state
			if (fighter2.mode == 0) {
				// Spawns at x + 150*hp, so an hp of -1 places it at x - 150.
				fighter2.velocityX = fighter2.position.x + fighter2.hp * 150;
				fighter2.velocityY = fighter2.position.y;
				fighter2.velocityZ = 192;
				fighter2.gravity = 128;
				fighter2.maxJumpHeight = 192;
				fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
				fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
			}
			moveMode = fighter2.mode;
			fighter2.targetBody.update(fighter2.target.direction);
			if (fighter2.mode > 0) {
				if (fighter2.targetBody.isActive()) {
					if (fighter2.target.direction == 2 && !fighter2.countering) {
						fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5);
					}
				} else {
					// Here mode 18 lifts direction to 1 and mode 20 to 2, with no manual position
					// change.
					if(fighter2.mode == 18) {
						if (fighter2.target.direction < 1) {
							fighter2.target.direction = 1;
						}
					} else if(fighter2.mode == 20) {
						if (fighter2.target.direction < 2) {
							fighter2.target.direction = 2;
						}
					}
				}
			}
			if (fighter2.mode > 0) {
				if (fighter2.target != null) {
					fighter2.target.updatePosition(fighter.speed);
					if (Collisions.rectIntersects(fighter2.target.box, owner.box)) {
						// Mode 20 plays the part that mode 13 plays in the spawnCount 19 branch.
						if (fighter2.mode == 20) {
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
	}

	@Override
	public void drawState3(float x, float y) {
		region = sheet.hurtFrames.getFrame(fighter2.posX, fighter2);
		// The methods for states 3 to 7 also write energy (2, 2, 3, 4, 4), so drawing one changes
		// fighter2's state.
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState4(float x, float y) {
		region = sheet.fallFrames.getFrame(fighter2.posX, fighter2);
		if (fighter2.mode == 0) {
			// Set only in mode 0: 35 here, 25 in drawState7.
			fighter2.maxJumpHeight = 35;
		}
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState5(float x, float y) {
		region = sheet.jumpFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState6(float x, float y) {
		region = sheet.flyFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 4;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState7(float x, float y) {
		region = sheet.swimFrames.getFrame(fighter2.posX, fighter2);
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 25;
		}
		fighter2.energy = 4;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void begin() {
		// Starts a batch on the atlas texture; draw calls follow, then end.
		canvas.beginBatch(graphics);
	}

	@Override
	public void drawState8(float x, float y) {
		region = sheet.climbFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void reload() {
		graphics.dispose();
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float x, float y) {
		// moveFrames steps by fighter.speed instead of being indexed by posX or totalTime.
		region = sheet.moveFrames.step(fighter.speed, fighter2);
		// Modes 0 to 4 draw stunFrames at index mode beneath the body, at the same position.
		if (fighter2.mode <= 4) {
			canvas.draw(x, y, fighter2.hp * 128, 128, sheet.stunFrames.getFrameAt(fighter2.mode));
		}
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState10(float x, float y) {
		region = sheet.throwFrames.step(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState11(float x, float y) {
		// States 11 and 14 both draw groundRegion.
		region = sheet.groundRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState12(float x, float y) {
		region = sheet.wallRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState13(float x, float y) {
		region = sheet.floorRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState14(float x, float y) {
		region = sheet.groundRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState15(float x, float y) {
		region = sheet.pitRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState16(float x, float y) {
		region = sheet.spikeRegion;
		// States 16 to 18 scale by damage rather than hp.
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState17(float x, float y) {
		region = sheet.ropeRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState18(float x, float y) {
		region = sheet.bridgeRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawIntro(float x, float y) {
		region = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		region = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		// Width is hp times the given width; height is used unscaled.
		canvas.draw(x, y, fighter2.hp * width, height, region);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		region = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		// Fixed width of -128, against 128 in drawWalkRight, independent of hp.
		canvas.draw(x, y, -128, 128, region);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		region = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, 128, 128, region);
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawPortrait(float x, float y, float width) {
		// Shifted left by 6*hp and drawn width*64 wide and 64 tall; drawSupportPortrait uses 32
		// units and no shift.
		canvas.draw(x - fighter2.hp * 6, y, width * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float length) {
		canvas.draw(x, y, length * 32, 32, sheet.backgroundRegion);
	}
}
