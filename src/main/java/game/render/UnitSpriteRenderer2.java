/*
 * Draws one unit's sprite into a Canvas2 batch: each state method picks a region from the unit's
 * sprite sheet and draws it at the given translation, mostly 128 high and 128 times unit.hp or
 * unit.damage wide. Several animated states also write into the unit, setting energy and, while
 * mode is 0, maxJumpHeight. setPosition drives the unit's target Attacker: it builds the Attacker
 * and its Animator, moves it by battle.speed and tests its box against owner's box. Draw calls sit
 * between begin and end, which open and close the batch on the sheet texture.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Animation;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitSpriteRenderer2 extends BaseRenderer {
	Canvas2 renderer;
	Fighter battle;
	Fighter2 unit;
	Texture fallbackTexture;
	TextureRegion currentTexture;
	/**
	 * Copied from unit.mode in setPosition and read by drawState20 to pick a fixed death frame
	 * once the target's Animator is ready.
	 */
	int frameStep;

	
	public UnitSpriteRenderer2(Canvas2 renderer, Fighter battle, Fighter2 unit) {
		this.renderer = renderer;
		this.battle = battle;
		this.unit = unit;

		sheet = unit.spriteAtlas;
		fallbackTexture = sheet.sheetTexture;

		// owner is whichever of the battle's opponent and target is not this unit; setPosition
		// tests hits against owner.box.
		if (unit == battle.getOpponent()) {
			owner = battle.getTarget();
		} else {
			owner = battle.getOpponent();
		}
		// Set on every unit given this renderer, before any draw.
		unit.airAttack = true;
	}
	
	@Override
	public void drawState3(float transX, float transY) {
		Animation anim = sheet.hurtFrames;
		// getFrame is keyed on unit.posX with the unit passed in, unlike the updateFrame states,
		// which advance by battle.speed.
		currentTexture = anim.getFrame(unit.posX, unit);
		// Rewritten on every draw of this state, so the value holds only while the state keeps
		// being drawn.
		unit.energy = 3;

		// With hp 1 the sprite is 128 wide; with hp -1 the width is -128, the same width
		// drawWalkLeft uses.
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState4(float transX, float transY) {
		Animation anim = sheet.fallFrames;
		currentTexture = anim.getFrame(unit.posX, unit);
		// Written only while mode is 0, so once mode moves on this draw leaves maxJumpHeight as it
		// is.
		if (unit.mode == 0) {
			unit.maxJumpHeight = 35f;
		}
		unit.energy = 3;

		renderer.draw(transX, transY, 192 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState5(float transX, float transY) {
		Animation anim = sheet.jumpFrames;
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 35f;
		}
		unit.energy = 3;

		renderer.draw(transX, transY, 192 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState6(float transX, float transY) {
		Animation anim = sheet.flyFrames;		
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 110f;
		}
		unit.energy = 7;

		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);

		// Modes 6 to 8 map to stun frames 0 to 2; mode 7 draws frame 1, 192 square, one body width
		// across and 32 along y.
		if (unit.mode >= 6 && unit.mode <= 8) {
			renderer.draw(transX + 128 * unit.hp,
					transY + 32f, 192 * unit.hp, 192f,
					sheet.stunFrames.getFrameAt(unit.mode - 6));
		}
	}

	@Override
	public void drawState7(float transX, float transY) {
		Animation anim = sheet.swimFrames;
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 100f;
		}
		unit.energy = 3;

		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
		
		// Modes 3 to 5 map to skill frames 0 to 2; mode 4 draws frame 1 one body width beside the
		// body.
		if (unit.mode >= 3 && unit.mode <= 5) {
			renderer.draw(transX + 128 * unit.hp, transY,
					128 * unit.hp, 128f,
					sheet.skillFrames.getFrameAt(unit.mode - 3));
		}		
	}

	@Override
	public void begin() {
		// end must follow the draws to close this batch.
		renderer.beginBatch(fallbackTexture);
	}

	@Override
	public void drawState8(float transX, float transY) {
		// Advanced by battle.speed, so this animation follows the battle clock rather than posX.
		currentTexture = sheet.climbFrames.updateFrame(battle.speed, unit);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void reload() {
		// Disposes the same texture that begin binds.
		fallbackTexture.dispose();
	}

	@Override
	public void end() {
		renderer.endBatch();
	}

	@Override
	public void drawGuard(float transX, float transY) {
		currentTexture = sheet.moveFrames.updateFrame(battle.speed, unit);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState10(float transX, float transY) {
		currentTexture = sheet.throwFrames.updateFrame(battle.speed, unit);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState11(float transX, float transY) {
		currentTexture = sheet.groundRegion;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState12(float transX, float transY) {
		currentTexture = sheet.wallRegion;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}
	
	@Override
	public void drawState13(float transX, float transY) {
		currentTexture = sheet.floorRegion;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState14(float transX, float transY) {
		currentTexture = sheet.groundRegion;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState15(float transX, float transY) {
		currentTexture = sheet.pitRegion;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawState16(float transX, float transY) {
		currentTexture = sheet.spikeRegion;
		// These static regions scale their width by unit.damage rather than unit.hp.
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawState17(float transX, float transY) {
		currentTexture = sheet.ropeRegion;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawState18(float transX, float transY) {
		currentTexture = sheet.bridgeRegion;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawIntro(float transX, float transY) {
		// The frame is chosen by unit.totalTime, the same frame drawScaled picks.
		currentTexture = sheet.attackFrames.getKeyFrame(unit.totalTime);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}
	
	@Override
	public void drawScaled(float transX, float transY, float w, float h) {
		currentTexture = sheet.attackFrames.getKeyFrame(unit.totalTime);
		// Caller-supplied size; only the width is multiplied by unit.hp.
		renderer.draw(transX, transY, w * unit.hp, h, currentTexture);
	}

	@Override
	public void drawWalkLeft(float transX, float transY) {
		currentTexture = sheet.castFrames.getKeyFrame(unit.totalTime);
		// Fixed width of -128, independent of hp, against 128 in drawWalkRight.
		renderer.draw(transX ,transY ,
				-128f, 128f, currentTexture);
	}

	@Override
	public void drawWalkRight(float transX, float transY) {
		currentTexture = sheet.castFrames.getKeyFrame(unit.totalTime);
		renderer.draw(transX, transY,
				128f, 128f, currentTexture);
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawPortrait(float transX, float transY, float w) {
		// Both portraits use backgroundRegion, 64 high here and 32 in the support portrait, each
		// width scaled by the caller's factor.
		renderer.draw(transX, transY, 64f * w, 64f, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float transX, float transY, float h) {
		renderer.draw(transX, transY, 32f * h, 32f, sheet.backgroundRegion);
	}

	@Override
	public void drawIdle(float transX, float transY) {
		currentTexture = sheet.idleFrames.getFrame(unit.posX, unit);
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawState19(float transX, float transY) {
		currentTexture = sheet.walkFrames.getFrame(unit.posX, unit);
		unit.energy = 11;
		if (unit.mode == 0) {
			unit.maxJumpHeight = 100f;
		}
		// Drawn 192 square and shifted 32 on y; energy is set to 11 here, against 3 or 7 in the
		// other animated states.
		renderer.draw(transX, transY + 32f, 192 * unit.hp, 192f, currentTexture);
	}

	@Override
	public void drawBeamFront(float transX, float transY) {
		// Taken from GameAssets rather than this unit's sheet.
		currentTexture = GameAssets.teleportStand;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawState21(float transX, float transY) {
		currentTexture = sheet.portRegion;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawBeam(float transX, float transY) {
		currentTexture = GameAssets.teleportGround;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawState20(float transX, float transY) {
		// Mode 0 uses the posX-keyed death frame; a ready Animator switches to the frame fixed by
		// frameStep; otherwise posX again, and in both later cases mode 6 or more adds
		// selectionRegion half a body width across.
		if (unit.mode == 0) {
			currentTexture = sheet.deathFrames.getFrame(unit.posX, unit);
			renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
		} else if (unit.targetBody.isReady()) {
			currentTexture = sheet.deathFrames.getFrameAt(frameStep);
			renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
			if (unit.mode >= 6) {
				renderer.draw(transX + 64 * unit.hp, transY, 128 * unit.hp, 128f, sheet.selectionRegion);
			}
		} else {
			currentTexture = sheet.deathFrames.getFrame(unit.posX, unit);
			renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
			if (unit.mode >= 6) {
				renderer.draw(transX + 64 * unit.hp, transY, 128 * unit.hp, 128f, sheet.selectionRegion);
			}
		}
		
		// Drawn at the attacker's x and 30 less than transY: the cursor for direction 2, and for
		// direction 3 only modes 8 to 13, mapping to heal frames 0 to 5, so mode 10 gives frame 2.
		if (unit.mode > 0 && unit.target != null) {
			Attacker attacker = unit.target;
			
			if (attacker.direction == 2) {
				renderer.draw(attacker.position.x, transY - 30f, 128f * unit.hp, 128f, sheet.cursorRegion);
			} else if (attacker.direction == 3) {
				if (unit.mode >= 8 && unit.mode <= 13) {
					renderer.draw(attacker.position.x, transY - 30f, 128f * unit.hp, 128f, sheet.healFrames.getFrameAt(unit.mode - 8));
				}
			}
		}
	}

	@Override
	public void setPosition(float transX, float transY) {
		// Runs only when spawnCount equals 20; any other count leaves the unit and its target
		// untouched.
		if (unit.spawnCount == 20) {
			// spawn the projectile in front of the unit on the first step
			if (unit.mode == 0) {
				// The start point is 100 times hp along x from the unit, so x 50 with hp 1 gives
				// 150.
				unit.velocityX = unit.position.x + 100 * unit.hp;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 32f;
				unit.gravity = 32f;
				unit.maxJumpHeight = 20f;
				// The new Attacker takes the start values, and its Animator is built from the
				// Attacker's direction.
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			// frameStep follows mode on every step that reaches here, for drawState20 to read.
			frameStep = unit.mode;
			unit.targetBody.setMode(unit.target.direction);

			// A ready Animator with direction 2 and no counter sets x speed to
			// Attacker.scale*hp/5; if not ready and mode is 7, a direction below 2 is raised to 2.
			if (unit.mode > 0) {
				if (unit.targetBody.isReady()) {
					if (unit.target.direction == 2 && !unit.countering) {
						unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
					}
				} else if (unit.mode == 7) {
					if (unit.target.direction < 2) {
						unit.target.direction = 2;
					}
				}
			}

			if (unit.mode > 0 && unit.target != null) {
				unit.target.updatePosition(battle.speed);
				// On overlap in mode 7 the unit starts countering, which also blocks the speed set
				// above; the Attacker stops on x, and skillTimer starts only if not already
				// running, so repeated hits don't restart it.
				if (Collisions.rectIntersects(unit.target.box,
						owner.box)) {
					if (unit.mode == 7) {
						unit.countering = true;
						unit.target.setSpeedX(0f);
						if (!unit.skillTimer.isRunning()) {
							unit.skillTimer.start();
						}
					}
				}
			}
		}
	}
}
