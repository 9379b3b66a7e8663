/*
 * Draws one fighter unit's animation states onto a Canvas2, choosing frames from the sheet and
 * placing them relative to (cx, cy), and also writes gameplay fields such as energy and
 * maxJumpHeight back into the unit while drawing. The constructor takes the sheet and its texture
 * from the unit and sets owner to the other combatant in gameState. begin and end call beginBatch
 * and endBatch on the canvas around the draw calls. setPosition steps the unit by spawnCount and
 * mode; for spawnCount 19 and 20 it creates an Attacker projectile on mode 0, drives it on later
 * modes and checks its box against owner's box. drawState19 and drawState20 then draw from that
 * projectile's target, targetBody and the stored state value.
 */
package game.render;

import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class UnitStateRenderer extends BaseRenderer {
	/**
	 * Every draw goes to this canvas; begin and end open and close its batch.
	 */
	Canvas2 canvas;
	/**
	 * Shared match state: stand and opponent choose owner, speed advances animations and the
	 * projectile, and paused and grounded gate the x steps in setPosition.
	 */
	Fighter gameState;
	/**
	 * The drawn unit; methods read its mode, spawnCount and timing fields and write energy,
	 * maxJumpHeight and projectile fields back into it.
	 */
	Fighter2 unit;
	/**
	 * Texture taken from the sheet; begin binds it and reload disposes it.
	 */
	Texture effect;
	TextureRegion sprite;
	/**
	 * Written by setPosition as the current mode for spawnCount 19 and 20, then read by
	 * drawState19 and drawState20 through frameAt once targetBody has finished.
	 */
	int state;

	
	/**
	 * Creates a state renderer.
	 */
	public UnitStateRenderer(Canvas2 canvas, Fighter gameState, Fighter2 unit) {
		this.canvas = canvas;
		this.gameState = gameState;
		this.unit = unit;
		
		// sheet must be assigned before effect, which reads sheet.sheetTexture.
		this.sheet = unit.spriteAtlas;
		this.effect = sheet.sheetTexture;
		
		// owner is whichever of stand and opponent is not this unit: if stand is unit, owner is
		// opponent, otherwise stand; setPosition tests the projectile box against owner.box.
		owner = (gameState.stand == unit) ? gameState.opponent : gameState.stand;
		unit.airAttack = true;
		unit.facingRight = false;
	}

	@Override public void reset() {
	}

	@Override
	public void drawState3(float cx, float cy) {
		// hurtFrames are chosen by posX, and energy is set to 4 on every call, so drawing this
		// state also changes the unit.
		sprite = sheet.hurtFrames.frameFor(unit.posX, unit);
		unit.energy = 4;
		
		// Modes 1 to 6 shift x by hp times 6, 8, 20 or 24; mode 1 keeps width 106*hp and modes 2
		// to 6 use 212*hp, e.g. mode 3 with hp 1 and cx 100 draws at x 120, 212 wide.
		if (unit.mode == 1) {
			canvas.draw(cx + unit.hp * 6, cy - 11, 106 * unit.hp, 106, sprite);
		} else if (unit.mode == 2) {
			canvas.draw(cx + unit.hp * 8, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 3) {
			canvas.draw(cx + unit.hp * 20, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode >= 4 && unit.mode <= 6) {
			canvas.draw(cx + unit.hp * 24, cy - 11, 212 * unit.hp, 106, sprite);
			// Modes 4 to 6 set maxJumpHeight 72 and the fallback sets 15; modes 1 to 3 leave it as
			// it was.
			unit.maxJumpHeight = 72;
		} else {
			canvas.draw(cx, cy - 11, 106 * unit.hp, 106, sprite);
			unit.maxJumpHeight = 15;
		}
	}

	@Override
	public void drawState4(float cx, float cy) {
		// Unlike drawState3, mode 0 takes a shifted 212-wide draw here, and only modes outside 0
		// to 4 fall back to the plain 106-wide draw.
		sprite = sheet.shieldFrames.frameFor(unit.posX, unit);
		unit.energy = 2;
	
		if (unit.mode == 0) {
			canvas.draw(cx + unit.hp * 21, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 1) {
			canvas.draw(cx + unit.hp * 26, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 2) {
			canvas.draw(cx + unit.hp * 30, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 3) {
			canvas.draw(cx + unit.hp * 29, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 4) {
			canvas.draw(cx + unit.hp * 29, cy - 11, 212 * unit.hp, 106, sprite);
		} else {
			canvas.draw(cx, cy - 11, 106 * unit.hp, 106, sprite);
		}
	}

	@Override
	public void drawState5(float cx, float cy) {
		sprite = sheet.buffFrames.frameFor(unit.posX, unit);
		unit.energy = 3;
		
		// Modes 1 and 2 draw rotated by 90*hp with no x shift and set maxJumpHeight 60; modes 3 to
		// 6 draw shifted by 19, 21 or 20 times hp.
		if (unit.mode == 1) {
			canvas.drawRotated(cx, cy - 11, 212 * unit.hp, 106, 90 * unit.hp, sprite);
			unit.maxJumpHeight = 60f * 1;
		} else if (unit.mode == 2) {	
			canvas.drawRotated(cx, cy - 11, 212 * unit.hp, 106, 90 * unit.hp, sprite);
			unit.maxJumpHeight = 60f * 1;
		} else if (unit.mode == 3) {
			canvas.draw(cx + unit.hp * 19, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 4) {
			canvas.draw(cx + unit.hp * 21, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 5) {
			canvas.draw(cx + unit.hp * 20, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 6) {
			canvas.draw(cx + unit.hp * 20, cy - 11, 212 * unit.hp, 106, sprite);
		} else {
			canvas.draw(cx, cy - 11, 106 * unit.hp, 106, sprite);
		}
	}

	@Override
	public void drawState6(float cx, float cy) {
		sprite = sheet.flyFrames.frameFor(unit.posX, unit);
		
		unit.energy = 3;
		// Set before the mode test, so every mode writes energy 3 and maxJumpHeight 60.
		unit.maxJumpHeight =  60f * 1;

		if (unit.mode == 3) {
			canvas.draw(cx + unit.hp * 30, cy - 11, 212 * unit.hp, 106, sprite);
			// Mode 3 alone adds selectionRegion directly below the sprite: cy - 11 + 106 = cy +
			// 95, same x and size.
			canvas.draw(cx + unit.hp * 30, cy + 95, 212 * unit.hp, 106, sheet.selectionRegion);
		} else if (unit.mode == 4) {
			canvas.draw(cx + unit.hp * 32, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 5) {
			canvas.draw(cx + unit.hp * 15, cy - 11, 212 * unit.hp, 106, sprite);
		} else if (unit.mode == 6) {
			canvas.draw(cx + unit.hp * 14, cy - 11, 212 * unit.hp, 106, sprite);
		} else {
			canvas.draw(cx, cy - 11, 106 * unit.hp, 106, sprite);
		}
	}

	@Override public void drawState7(float cx, float cy) {
		sprite = sheet.throwFrames.frameFor(unit.posX, unit);
		
		// Modes 1 to 10 draw the throw sprite rotated; mode 2 adds cursorRegion hp*64 ahead of cx.
		if (unit.mode == 1) {
			canvas.drawRotated(cx, cy - 11, 212 * unit.hp, 106, 90 * unit.hp, sprite);
		} else if (unit.mode == 2) {
			canvas.drawRotated(cx, cy - 11, 212 * unit.hp, 106, 90 * unit.hp, sprite);
			canvas.draw(cx + unit.hp * 64, cy - 11, 106 * unit.hp, 106, sheet.cursorRegion);
		} else if (unit.mode >= 3 && unit.mode <= 10) {
			canvas.drawRotated(cx, cy - 11, 212 * unit.hp, 106, 90 * unit.hp, sprite);
			// For modes 3 to 10 the cursor moves a further mode*14*hp, e.g. mode 5 with hp 1 puts
			// it at cx + 64 + 70 = cx + 134.
			canvas.draw(cx + unit.hp * 64 + (unit.mode * 14 * unit.hp), cy - 11, 106 * unit.hp, 106, sheet.cursorRegion);
		} else {
			canvas.draw(cx, cy - 11, 106 * unit.hp, 106, sprite);
			// Only the fallback changes maxJumpHeight, setting it to 15.
			unit.maxJumpHeight = 15;
		}
	}

	@Override
	public void begin() {
		// Opens the canvas batch on effect; each call is paired with end.
		canvas.beginBatch(effect);
	}

	@Override
	public void drawState8(float cx, float cy) {
		// climbFrames here advance by totalTime, while drawGuard picks from the same frames by
		// gameState.speed.
		sprite = sheet.climbFrames.frameAtTime(unit.totalTime);
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override
	public void reload() {
		effect.dispose();
	}

	@Override public void end() {
		canvas.endBatch();
	}

	@Override public void drawGuard(float cx, float cy) {
		sprite = sheet.climbFrames.frameForSpeed(gameState.speed, unit);
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState10(float cx, float cy) {
		sprite = sheet.moveFrames.frameForSpeed(gameState.speed, unit);
		// The move frame sits hp*14 left of cx, the only leftward shift among these sprite draws.
		canvas.draw(cx - unit.hp * 14, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState11(float cx, float cy) {
		// A single static region with no animation, width scaled by hp; drawState14 and
		// drawState15 draw the same region.
		sprite = sheet.groundRegion;
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState12(float cx, float cy) {
		sprite = sheet.wallRegion;
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState13(float cx, float cy) {
		sprite = sheet.floorRegion;
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState14(float cx, float cy) {
		sprite = sheet.groundRegion;
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState15(float cx, float cy) {
		sprite = sheet.groundRegion;
		canvas.draw(cx, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawState16(float cx, float cy) {
		// Spike, bridge and port regions scale width by unit.damage instead of hp.
		sprite = sheet.spikeRegion;
		canvas.draw(cx, cy - 11, unit.damage * 106, 106, sprite);
	}

	@Override public void drawState17(float cx, float cy) {
		sprite = sheet.spikeRegion;
		canvas.draw(cx, cy - 11, unit.damage * 106, 106, sprite);
	}

	@Override public void drawState18(float cx, float cy) {
		sprite = sheet.bridgeRegion;
		canvas.draw(cx, cy - 11, unit.damage * 106, 106, sprite);
	}

	@Override public void drawIntro(float cx, float cy) {
		sprite = sheet.jumpFrames.frameAtTime(unit.totalTime);
		// jumpFrames by totalTime, shifted hp*15 ahead of cx.
		canvas.draw(cx + unit.hp * 15, cy - 11, unit.hp * 106, 106, sprite);
	}

	@Override public void drawScaled(float cx, float cy, float vy, float accel) {
		sprite = sheet.jumpFrames.frameAtTime(unit.totalTime);
		// Draws at (cx, cy) as given, with no -11 adjustment, passing vy*hp as width and accel as
		// height.
		canvas.draw(cx, cy, vy * unit.hp, accel, sprite);
	}

	@Override public void setPosition(float cx, float cy) {
		// cx and cy are not read; the method steps the unit according to spawnCount and mode.
		if (unit.spawnCount == 3) {
			unit.energy = 4;

			if (unit.mode == 1 || unit.mode == 2) {
				// x changes only while the game is neither paused nor grounded, and position and
				// box.position shift by the same amount so their x stay in step.
				if (!gameState.paused && !gameState.grounded) {
					unit.position.x += unit.hp;
					unit.box.position.x += unit.hp;
				}
			} else if (unit.mode == 3) {
				if (!gameState.paused && !gameState.grounded) {
					unit.position.x += unit.hp * 2;
					unit.box.position.x += unit.hp * 2;
				}
			} else if (unit.mode >= 4 && unit.mode <= 6) {
				// Modes 4 to 6 only set the jump height here and do not move the unit.
				unit.maxJumpHeight = 72;
			} else {
				unit.maxJumpHeight = 15;
			}
		} else if (unit.spawnCount == 4) {
			if (unit.mode == 0) {
				if (!gameState.paused && !gameState.grounded) {
					unit.position.x += unit.hp;
					unit.box.position.x += unit.hp;
				}
			} else if (unit.mode == 1) {
				if (!gameState.paused && !gameState.grounded) {
					unit.position.x += unit.hp;
					unit.box.position.x += unit.hp;
				}

				// Mode 1 also sets maxJumpHeight 72; mode 2 moves twice as far per call.
				unit.maxJumpHeight = 72;
			} else if (unit.mode == 2) {
				if (!gameState.paused && !gameState.grounded) {
					unit.position.x += unit.hp * 2;
					unit.box.position.x += unit.hp * 2;
				}
			}
		} else if (unit.spawnCount == 7) {
			// Paused calls set energy 3 and leave maxJumpHeight unchanged; unpaused calls set
			// energy 5 and maxJumpHeight 160.
			if (!gameState.paused) {
				unit.energy = 5;
				unit.maxJumpHeight = 160;
			} else {
				unit.energy = 3;
			}
		} else if (unit.spawnCount == 19) {
			// first frame: spawn the projectile in front of the unit
			if(unit.mode == 0) {
				// The projectile starts 101*hp ahead at the unit's y, e.g. position.x 200 with hp
				// 1 gives 301.
				unit.velocityX = unit.position.x + 101 * unit.hp;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 160;
				unit.gravity = 32;
				unit.maxJumpHeight = 15;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 1, 1);
				// Restarting stunFrames lets drawState19 play the stun effect from its first frame
				// for this projectile.
				sheet.stunFrames.restart();
			}
			
			state = unit.mode;
			// target and targetBody are read for every mode, so a mode 0 call must have created
			// them first.
			unit.targetBody.update(unit.target.direction);
			
			// While the animator runs, modes 8 and 9 raise direction to at least 0 and 2; once it
			// finishes, direction 0 calls updatePhase and direction 2 sets speed scale*hp/5 unless
			// countering.
			if (unit.mode > 0) {
				if (unit.targetBody.isFinished()) {
					if (unit.target.direction == 0) {
						unit.target.updatePhase(2, 0.03f);
					} else if (unit.target.direction == 2) {
						if (!unit.countering) {
							unit.target.setSpeed(Attacker.scale * unit.hp / 5f);
						}
					}
				} else {
					if (unit.mode == 8) {
						if (unit.target.direction < 0) {
							unit.target.direction = 0;
						}
					} else if (unit.mode == 9) {
						if (unit.target.direction < 2) {
							unit.target.direction = 2;
						}
					}
				}
			}

			if (unit.mode > 0 && unit.target != null) {
				unit.target.update(gameState.speed);
			
				// On contact with owner the projectile stops and countering is set; the isRunning
				// check starts skillTimer once instead of restarting it on each overlapping call.
				if (Collisions.rectIntersects(unit.target.box, owner.box)) {
					unit.countering = true;
					unit.target.setSpeed(0);
					
					if (!unit.skillTimer.isRunning()) {
						unit.skillTimer.start();
					}
				}
			}
		} else if (unit.spawnCount == 20) {
			// first frame: spawn the projectile in front of the unit
			if (unit.mode == 0) {
				// Same flow as spawnCount 19, spawning 109*hp ahead with maxJumpHeight 30 (240/8
				// in integer math) and restarting skillFrames instead of stunFrames.
				unit.velocityX = unit.position.x + 109 * unit.hp;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 160;
				unit.gravity = 32;
				unit.maxJumpHeight = 240 / 8;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
				sheet.skillFrames.restart();
			}
		
			state = unit.mode;
			unit.targetBody.update(unit.target.direction);
			
			if (unit.mode > 0) {
				if (unit.targetBody.isFinished()) {
					// After the animator finishes only direction 2 is handled; this branch has no
					// updatePhase step.
					if (unit.target.direction == 2) {
						if (!unit.countering) {
							unit.target.setSpeed(Attacker.scale * unit.hp / 5f);
						}
					}
				} else {
					if (unit.mode == 8) {
						if (unit.target.direction < 0) {
							unit.target.direction = 0;
						}
					} else if (unit.mode == 9) {
						if (unit.target.direction < 2) {
							unit.target.direction = 2;
						}
					}
				}
			}

			if (unit.mode > 0 && unit.target != null) {
				unit.target.update(gameState.speed);
			
				if (Collisions.rectIntersects(unit.target.box, owner.box)) {
					// Only mode 9 reacts to contact here; other modes pass through owner.
					if (unit.mode == 9) {
						unit.countering = true;
						unit.target.setSpeed(0);
						
						if (!unit.skillTimer.isRunning()) {
							unit.skillTimer.start();
						}
					}
				}
			}
		}
	}

	@Override public void drawWalkLeft(float cx, float cy) {
		sprite = sheet.fallFrames.frameAtTime(unit.totalTime);
		// Same frame and hp*12 shift as drawWalkRight; the width is -106 here and 106 there, and
		// neither uses hp.
		canvas.draw(cx + unit.hp * 12, cy - 11, -106, 106, sprite);
	}

	@Override public void drawWalkRight(float cx, float cy) {
		sprite = sheet.fallFrames.frameAtTime(unit.totalTime);
		canvas.draw(cx + unit.hp * 12, cy - 11, 106, 106, sprite);
	}

	@Override
	public void drawState21(float cx, float cy) {
		sprite = sheet.portRegion;
		canvas.draw(cx, cy - 11, unit.damage * 106, 106, sprite);
	}

	@Override
	public void drawBeam(float cx, float cy) {
		sprite = GameAssets.teleportGround;
		// Beam draws use -106 times damage, the opposite sign from the other damage-scaled draws,
		// and take their regions from GameAssets rather than the sheet.
		canvas.draw(cx, cy - 11, unit.damage * -106, 106, sprite);
	}
	
	@Override
	public void drawBeamFront(float cx, float cy) {
		sprite = GameAssets.teleportStand;
		canvas.draw(cx, cy - 11, unit.damage * -106, 106, sprite);
	}
	
	@Override
	public void drawSupportPortrait(float cx, float cy, float angle) {
		// angle scales only the width: 32 tall and angle*32 wide, while drawPortrait uses 64.
		canvas.draw(cx, cy, angle * 32, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawPortrait(float cx, float cy, float angle) {
		canvas.draw(cx, cy, angle * 64, 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawState20(float cx, float cy) {
		// Frames are drawn at 1.656 times their size, e.g. a 64-pixel frame becomes about 106;
		// mode 0 and an unfinished animator pick by posX.
		if (unit.mode == 0) {
			sprite = sheet.deathFrames.frameFor(unit.posX, unit);
			
			canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
		} else if (unit.targetBody.isFinished()) {
			// Once the animator has finished, only direction 2 draws, using frameAt(state).
			if (unit.target.direction == 2) {
				sprite = sheet.deathFrames.frameAt(state);
			
				canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
			}
		} else {
			sprite = sheet.deathFrames.frameFor(unit.posX, unit);
			
			if (unit.mode >= 1 && unit.mode <= 3) {
				canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
			} else if (unit.mode >= 4 && unit.mode <= 5) {
				canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
			} else if (unit.mode >= 7 && unit.mode <= 8) {
				canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
			} else if (unit.mode >= 9 && unit.mode <= 10) {
				canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
			} else {
				canvas.draw(cx, cy - 11, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
			}
		}
		
		// A direction 2 projectile that is not countering plays skillFrames once at target.x -
		// 32*hp, then loops attackFrames 424*hp wide; while countering, healFrames draw 120*hp
		// ahead of the target.
		if (unit.mode > 0 && unit.target != null) {
			if (unit.target.direction == 2 && !unit.countering) {
				TextureRegion skillFrame = sheet.skillFrames.advance(gameState.speed);
				
				if (!sheet.skillFrames.finished) {
					canvas.draw(unit.target.position.x - 32 * unit.hp, cy, skillFrame.width * 1.656f * unit.hp, skillFrame.height * 1.656f, skillFrame);
				} else {
					canvas.draw(unit.target.position.x - 32 * unit.hp, cy, 424 * unit.hp, 106, sheet.attackFrames.frameAtTime(unit.totalTime));
				}
			}
			
			TextureRegion healFrame = sheet.healFrames.frameAtTime(unit.totalTime);

			if (unit.countering) {
				canvas.draw(unit.target.position.x + 120 * unit.hp, cy, healFrame.width * 1.656f * unit.hp, healFrame.height * 1.656f, healFrame);
			}
		}
	}
	
	@Override
	public void drawIdle(float cx, float cy) {
		sprite = sheet.idleFrames.frameFor(unit.posX, unit);
		// Width scales by damage like the terrain regions, not by hp.
		canvas.draw(cx, cy - 11, 106 * unit.damage, 106, sprite);
	}

	@Override
	public void drawState19(float cx, float cy) {
		// Chooses frames as drawState20 does but from walkFrames, drawn at cy without -11, and the
		// finished case draws regardless of direction.
		if (unit.mode == 0) {
			sprite = sheet.walkFrames.frameFor(unit.posX, unit);
			
			canvas.draw(cx, cy, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
		} else if (unit.targetBody.isFinished()) {
			sprite = sheet.walkFrames.frameAt(state);
			
			canvas.draw(cx, cy, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
		} else {
			sprite = sheet.walkFrames.frameFor(unit.posX, unit);
			
			canvas.draw(cx, cy, sprite.width * 1.656f * unit.hp, sprite.height * 1.656f, sprite);
		}
		
		// Direction 0 plays stunFrames once at the target x, advancing by speed; direction 2 loops
		// castFrames 424*hp wide (106*4), shifted hp*47 left.
		if (unit.mode > 0 && unit.target != null) {
			if (unit.target.direction == 0) {
				if (!sheet.stunFrames.finished) {
					canvas.draw(unit.target.position.x, cy, 106 * unit.hp, 106, sheet.stunFrames.advance(gameState.speed));
				}
			} else if (unit.target.direction == 2) {
				canvas.draw(unit.target.position.x - unit.hp * 47, cy, 106 * 4 * unit.hp, 106, sheet.castFrames.frameAtTime(unit.totalTime));
			}
		}
	}
}
