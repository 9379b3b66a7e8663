/*
 * Draws one actor's sprite for each state the base renderer dispatches to. Each method picks a
 * frame from the actor's sprite sheet or from a shared asset and draws it on the canvas at the
 * given position. Many draw methods also write into the actor, setting energy or maxJumpHeight, so
 * drawing changes actor state. setPosition runs an update chosen by spawnCount; for value 20 it
 * builds and advances a target object and starts the skill timer when that object meets the
 * owner's box. lastState carries a mode from setPosition to drawState20, and begin and end open
 * and close a canvas batch on the sheet texture.
 */
package game.render;

import graphics.Texture;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;

public class PlayerRenderer extends BaseRenderer {
	Canvas2 canvas;
	Fighter world;
	Fighter2 actor;
	Texture frameSet;
	TextureRegion currentFrame;
	/**
	 * Copy of actor.mode taken in setPosition for spawnCount 20; drawState20 uses it as a fixed
	 * frame index once the target body has finished.
	 */
	int lastState;

	/**
	 * Caches the actor's atlas and its texture. owner is set to the other fighter: if actor is the
	 * world's opponent, owner is the target, otherwise the opponent. wallHit starts true, so
	 * drawIntro picks stun frames while it stays set.
	 */
	public PlayerRenderer(Canvas2 dibujo, Fighter mundo, Fighter2 actor) {
		this.canvas = dibujo;
		this.world = mundo;
		this.actor = actor;
		sheet = actor.spriteAtlas;
		frameSet = sheet.sheetTexture;
		owner = (actor == mundo.getOpponent () ? mundo.getTarget () : mundo.getOpponent ());

		actor.downed = true;
		actor.wallHit = true;
	}
	@Override
	public void drawIdle (float x, float y) {
		currentFrame = sheet.idleFrames.getFrame (actor.posX, actor);
		// Width is 128 times actor.damage; a factor of -1 yields -128, the same width drawWalkLeft
		// passes directly.
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawState19 (float x, float y) {
		currentFrame = sheet.walkFrames.getFrame (actor.posX, actor);
		// This state draws 256 wide, twice the usual 128, still scaled by hp.
		canvas.draw (x, y, actor.hp * 256, 128, currentFrame);
	}
	@Override
	public void drawBeamFront (float x, float y) {
		currentFrame = GameAssets.teleportStand;
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawState21 (float x, float y) {
		currentFrame = sheet.portRegion;
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawBeam (float x, float y) {
		currentFrame = GameAssets.teleportGround;
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawState20 (float x, float y) {
		// Mode 0 plays death frames normally; in other modes, once targetBody is finished, the
		// frame is held at index lastState.
		if (actor.mode == 0) {
			currentFrame = sheet.deathFrames.getFrame (actor.posX, actor);
			canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
		} else {
			if (actor.targetBody.isFinished()) {
				currentFrame = sheet.deathFrames.getFrameAt(lastState);
				canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
			} else {
				currentFrame = sheet.deathFrames.getFrame (actor.posX, actor);
				canvas.draw (x, y, actor.hp * 128, 128, currentFrame);

				// Heal frames are indexed by mode - 2, so modes 2 to 8 map to frames 0 to 6; mode
				// 5 draws heal frame 3 at the target's position.
				if (actor.mode >= 2 && actor.mode <= 8)
					canvas.draw (actor.target.position.x, actor.target.position.y,
					actor.hp * 128, 128, sheet.healFrames.getFrameAt(actor.mode - 2));
				if (actor.mode >= 9 && actor.mode <= 11) {
					canvas.draw (actor.target.position.x, actor.target.position.y,
					actor.hp * 256, 128, sheet.shieldFrames.frameFor (actor.totalTime));
				}
			}
		}

		// The phase overlay is drawn after the actor's own frame and is skipped while no target
		// exists.
		if (actor.mode > 0 && actor.target != null) {
			if (actor.target.phase == 2) {
				canvas.draw (actor.target.position.x, actor.target.position.y,
				actor.hp * 256, 128, sheet.shieldFrames.frameFor (actor.totalTime));
			} else if (actor.target.phase == 3) {
				// buffFrames advances by world.speed on every call and is no longer drawn once
				// finished; setPosition restarts it when a new target is built.
				TextureRegion texture = sheet.buffFrames.update (world.speed);
				if (!sheet.buffFrames.finished) {
					canvas.draw (actor.target.position.x, actor.target.position.y,
							texture.width * 2 * actor.hp, texture.height * 2, texture);
				}
			}
		}
	}
	@Override
	public void setPosition (float x, float y) {
		// spawnCount selects the update: 7 and 19 set energy and skill values, 20 drives the
		// target object, and any other value does nothing.
		if (actor.spawnCount == 7) {
			actor.energy = 1;
			actor.updateSkill (5, 0.02f, 4);
			if (actor.mode == 0)
				actor.maxJumpHeight = 96;
		} else if (actor.spawnCount == 19) {
			actor.energy = 5;
			actor.updateSkillTimer (0.02f, 7);

			if (actor.mode == 0) {
				actor.maxJumpHeight = 96;
			}
		} else if (actor.spawnCount == 20) {
			if (actor.mode == 0) {
				
				// Si no hay animación
				actor.velocityX = actor.position.x - (actor.hp * 17);
				actor.velocityY = actor.position.y + 70;
				actor.velocityZ = 192;
				actor.gravity = 128;
				actor.maxJumpHeight = 40;
				actor.target = new Attacker (actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator (actor.target.phase, 0, 1);
				sheet.buffFrames.restart();
			}
			// Saved before targetBody is updated, so drawState20 can hold on this mode's frame.
			lastState = actor.mode;
			actor.targetBody.update (actor.target.phase);

			if (actor.mode > 0) {
				if (actor.targetBody.isFinished()) {
					// After the body finishes, a phase-2 target that is not countered moves at hp
					// * Attacker.scale / 5.
					if (actor.target.phase == 2 && !actor.countering)
						actor.target.setSpeedX ((float)actor.hp * Attacker.scale / 5);
				} else {
					// These checks only raise phase and never lower it: mode 2 lifts it to at
					// least 0, mode 8 to at least 1, mode 12 to at least 2.
					if (actor.mode == 2 && actor.target.phase < 0)
						actor.target.phase = 0;
					if (actor.mode == 8 && actor.target.phase < 1)
						actor.target.phase = 1;
					if (actor.mode == 12 && actor.target.phase < 2)
						actor.target.phase = 2;

					// Durante los pasos 9 a 11 el golpe avanza y baja
					if (actor.mode >= 9 && actor.mode <= 11) {
						float dt = world.speed;
						// Each step moves the target 675 units per unit of speed along hp and 600
						// down; at speed 0.02 that is 13.5 and 12. The box then copies the
						// target's position, shifted by half its width and height.
						actor.target.position.x += dt * 27 / 0.04f * actor.hp;
						actor.target.position.y -= dt * 24 / 0.04f;
						actor.target.box.position.set (actor.target.position).shift (actor.target.box.width / 2, actor.target.box.height / 2);
					}
				}
			}

			// Se aplican los ataques al enemigo
			if (actor.mode > 0 && actor.target != null) {
				actor.target.updatePosition (world.speed);

				// Only modes 12 and above count a hit. On overlap the target stops, countering is
				// set, which also blocks the phase-2 speed set above, and the skill timer starts
				// if it is not already running.
				if (Collisions.overlaps (actor.target.box, this.owner.box) && actor.mode >= 12) {
					actor.countering = true;
					actor.target.setSpeedX (0);

					if (!actor.skillTimer.isRunning()) {
						actor.skillTimer.start();
					}
				}
			}
		}
	}
	@Override
	public void drawState3 (float x, float y) {
		currentFrame = sheet.hurtFrames.getFrame (actor.posX, actor);
		// Energy is written as a side effect of drawing; each draw state sets its own value.
		actor.energy = 2;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState4 (float x, float y) {
		currentFrame = sheet.fallFrames.getFrame (actor.posX, actor);
		actor.energy = 1;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState5 (float x, float y) {
		currentFrame = sheet.jumpFrames.getFrame (actor.posX, actor);
		// Jumping caps maxJumpHeight at 35, but only in mode 0.
		if (actor.mode == 0)
			actor.maxJumpHeight = 35;
		actor.energy = 3;
		canvas.draw (x, y, actor.hp * 192, 128, currentFrame);
	}
	@Override
	public void drawState6 (float x, float y) {
		currentFrame = sheet.flyFrames.getFrame (actor.posX, actor);
		actor.energy = 2;
		if (actor.mode == 0)
			actor.maxJumpHeight = 128;
		canvas.draw (x, y, actor.hp * 448, 128, currentFrame);
	}
	@Override
	public void drawState7 (float x, float y) {
		currentFrame = sheet.swimFrames.getFrame (actor.posX, actor);
		// Modes 1 to 4 add skill frame mode - 1, placed 64 * hp ahead of the actor and drawn
		// before the actor's frame.
		if (actor.mode >= 1 && actor.mode <= 4) {
			canvas.draw (x + actor.hp * 64, y, actor.hp * 192, 128, sheet.skillFrames.getFrameAt (actor.mode - 1));
		}
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void begin () {
		canvas.beginBatch (frameSet);
	}
	@Override
	public void drawState8 (float x, float y) {
		// When mode exceeds 3 it is reset to 2; both branches then advance climbFrames in the same
		// way.
		if (actor.mode <= 1) {
			currentFrame = sheet.climbFrames.nextFrame (world.speed, actor);
			canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
		} else {
			if (actor.mode > 3) {
				actor.mode = 2;
			}
			currentFrame = sheet.climbFrames.nextFrame (world.speed, actor);
			canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
		}
	}
	@Override
	public void reload () {
		// Frees the texture that the constructor cached and begin binds.
		frameSet.dispose();
	}
	@Override
	public void end () {
		canvas.endBatch();
	}
	@Override
	public void drawGuard (float x, float y) {
		currentFrame = sheet.moveFrames.nextFrame (world.speed, actor);
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState10 (float x, float y) {
		currentFrame = sheet.throwFrames.nextFrame (world.speed, actor);
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState11 (float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState12 (float x, float y) {
		currentFrame = sheet.wallRegion;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState13 (float x, float y) {
		currentFrame = sheet.floorRegion;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState14 (float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState15 (float x, float y) {
		currentFrame = sheet.pitRegion;
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawState16 (float x, float y) {
		currentFrame = sheet.spikeRegion;
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawState17 (float x, float y) {
		currentFrame = sheet.ropeRegion;
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawState18 (float x, float y) {
		currentFrame = sheet.bridgeRegion;
		canvas.draw (x, y, actor.damage * 128, 128, currentFrame);
	}
	@Override
	public void drawIntro (float x, float y) {
		// Stun frames are chosen while wallHit is true, attack frames otherwise, both timed by
		// totalTime.
		if (actor.wallHit)
			currentFrame = sheet.stunFrames.frameFor (actor.totalTime);
		else
			currentFrame = sheet.attackFrames.frameFor (actor.totalTime);
		canvas.draw (x, y, actor.hp * 128, 128, currentFrame);
	}
	@Override
	public void drawScaled (float x, float y, float w, float h) {
		currentFrame = sheet.attackFrames.frameFor (actor.totalTime);
		// The caller's width is multiplied by hp, while height is used as given.
		canvas.draw (x, y, w * actor.hp, h, currentFrame);
	}
	@Override
	public void drawWalkLeft (float x, float y) {
		currentFrame = sheet.castFrames.frameFor (actor.totalTime);
		// Uses a fixed width of -128, whatever hp is; drawWalkRight uses +128.
		canvas.draw (x, y, -128, 128, currentFrame);
	}
	@Override
	public void drawWalkRight (float x, float y) {
		currentFrame = sheet.castFrames.frameFor (actor.totalTime);
		canvas.draw (x, y, 128, 128, currentFrame);
	}
	@Override
	public void reset () {}
	@Override
	public void drawPortrait (float x, float y, float per) {
		// Width scales with per; per 0.5 gives 48 wide, drawn 4 units below y.
		canvas.draw (x, y - 4, 96 * per, 96, sheet.backgroundRegion);
	}
	@Override
	public void drawSupportPortrait (float x, float y, float per) {
		// Same background region at 32 square, scaled by per, with no vertical offset.
		canvas.draw (x, y, 32 * per, 32, sheet.backgroundRegion);
	}
}
