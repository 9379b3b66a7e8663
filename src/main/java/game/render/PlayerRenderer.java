package game.render;

import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;

public class PlayerRenderer extends BaseRenderer {
	public PlayerRenderer(Canvas2 dibujo, Fighter mundo, Fighter2 actor) {
		this.canvas = dibujo;
		this.world = mundo;
		this.actor = actor;
		sprites = actor.sprites;
		frameSet = sprites.frameSet;
		// Compares by reference: the opponent is whichever fighter this actor is not. If the actor
		// is neither, the first fighter is used.
		otherActor = (actor == mundo.getFirstFighter () ? mundo.getSecondFighter () : mundo.getFirstFighter ());

		// altPose makes drawPose use the alternate frames for as long as the flag stays set.
		actor.hasRenderer = true;
		actor.altPose = true;
	}
	@Override
	public void drawWalkDown (float x, float y) {
		currentFrame = sprites.walkDown.getFrame (actor.stateTime, actor);
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawWalkUp (float x, float y) {
		currentFrame = sprites.walkUp.getFrame (actor.stateTime, actor);
		canvas.draw (x, y, actor.direction * 256, 128, currentFrame);
	}
	@Override
	public void drawIdle (float x, float y) {
		currentFrame = GameAssets.idle;
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawSkid (float x, float y) {
		currentFrame = sprites.skid;
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawCrouch (float x, float y) {
		currentFrame = GameAssets.crouch;
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawAttack (float x, float y) {
		if (actor.step == 0) {
			currentFrame = sprites.attack.getFrame (actor.stateTime, actor);
			canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
		} else {
			if (actor.animator.isFinished()) {
				// Freezes on the frame recorded in updateState instead of advancing with
				// stateTime.
				currentFrame = sprites.attack.getFrameAt(lastState);
				canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
			} else {
				currentFrame = sprites.attack.getFrame (actor.stateTime, actor);
				canvas.draw (x, y, actor.direction * 128, 128, currentFrame);

				// Steps 2 to 8 map to effect frames 0 to 6.
				if (actor.step >= 2 && actor.step <= 8)
					canvas.draw (actor.attack.position.x, actor.attack.position.y,
					actor.direction * 128, 128, sprites.attackEffect.getFrameAt(actor.step - 2));
				if (actor.step >= 9 && actor.step <= 11) {
					canvas.draw (actor.attack.position.x, actor.attack.position.y,
					actor.direction * 256, 128, sprites.slash.frameFor (actor.frame));
				}
			}
		}

		if (actor.step > 0 && actor.attack != null) {
			if (actor.attack.phase == 2) {
				canvas.draw (actor.attack.position.x, actor.attack.position.y,
				actor.direction * 256, 128, sprites.slash.frameFor (actor.frame));
			} else if (actor.attack.phase == 3) {
				TextureRegion texture = sprites.comboEffect.update (world.delta);
				// The effect is drawn at twice its texture size until it finishes, then nothing is
				// drawn.
				if (!sprites.comboEffect.finished) {
					canvas.draw (actor.attack.position.x, actor.attack.position.y,
							texture.width * 2 * actor.direction, texture.height * 2, texture);
				}
			}
		}
	}
	@Override
	public void updateState (float x, float y) {
		if (actor.state == 7) {
			actor.stance = 1;
			actor.playAnimation (5, 0.02f, 4);
			if (actor.step == 0)
				actor.heightOffset = 96;
		} else if (actor.state == 19) {
			actor.stance = 5;
			actor.playAnimationLoop (0.02f, 7);

			if (actor.step == 0) {
				actor.heightOffset = 96;
			}
		} else if (actor.state == 20) {
			// Setup runs only when the state starts at step 0. A fresh Attacker and Animator
			// replace the previous ones, and comboEffect restarts so phase 3 plays from its first
			// frame.
			if (actor.step == 0) {
				
				// Si no hay animación
				actor.attackX = actor.position.x - (actor.direction * 17);
				actor.attackY = actor.position.y + 70;
				actor.attackWidth = 192;
				actor.attackHeight = 128;
				actor.heightOffset = 40;
				actor.attack = new Attacker (actor.attackX, actor.attackY, actor.attackWidth, actor.attackHeight);
				actor.animator = new Animator (actor.attack.phase, 0, 1);
				sprites.comboEffect.restart();
			}
			// Stored before the animator updates. Once the animator is finished, drawAttack holds
			// the attack frame at this step.
			lastState = actor.step;
			actor.animator.update (actor.attack.phase);

			if (actor.step > 0) {
				if (actor.animator.isFinished()) {
					// After the animation ends in phase 2 with no hit, the attack drifts at one
					// fifth of max speed in the facing direction.
					if (actor.attack.phase == 2 && !actor.hitLanded)
						actor.attack.setSpeed ((float)actor.direction * Attacker.maxSpeed / 5);
				} else {
					// Each check only raises the phase and never lowers it. Step 2 gives phase 0,
					// step 8 phase 1 and step 12 phase 2.
					if (actor.step == 2 && actor.attack.phase < 0)
						actor.attack.phase = 0;
					if (actor.step == 8 && actor.attack.phase < 1)
						actor.attack.phase = 1;
					if (actor.step == 12 && actor.attack.phase < 2)
						actor.attack.phase = 2;

					// Durante los pasos 9 a 11 el golpe avanza y baja
					if (actor.step >= 9 && actor.step <= 11) {
						float dt = world.delta;
						// Speeds are scaled to a 0.04 s frame. At dt = 0.04 the attack moves 27 px
						// forward and 24 px down, which is 675 and 600 px/s.
						actor.attack.position.x += dt * 27 / 0.04f * actor.direction;
						actor.attack.position.y -= dt * 24 / 0.04f;
						// Keeps the bounds on the moved attack so the overlap test below sees its
						// current spot.
						actor.attack.bounds.position.set (actor.attack.position).shift (actor.attack.bounds.width / 2, actor.attack.bounds.height / 2);
					}
				}
			}

			// Se aplican los ataques al enemigo
			if (actor.step > 0 && actor.attack != null) {
				actor.attack.update (world.delta);

				// A hit counts only from step 12, when the phase becomes 2. Setting hitLanded also
				// stops the forward push that otherwise starts once the animation finishes.
				if (Collisions.overlaps (actor.attack.bounds, this.otherActor.bounds) && actor.step >= 12) {
					actor.hitLanded = true;
					actor.attack.setSpeed (0);

					if (!actor.hitEffect.isRunning()) {
						actor.hitEffect.start();
					}
				}
			}
		}
	}
	@Override
	public void drawJump (float x, float y) {
		currentFrame = sprites.jump.getFrame (actor.stateTime, actor);
		actor.stance = 2;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawFall (float x, float y) {
		currentFrame = sprites.fall.getFrame (actor.stateTime, actor);
		actor.stance = 1;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawDuck (float x, float y) {
		currentFrame = sprites.duck.getFrame (actor.stateTime, actor);
		if (actor.step == 0)
			actor.heightOffset = 35;
		actor.stance = 3;
		canvas.draw (x, y, actor.direction * 192, 128, currentFrame);
	}
	@Override
	public void drawClimb (float x, float y) {
		currentFrame = sprites.climb.getFrame (actor.stateTime, actor);
		actor.stance = 2;
		if (actor.step == 0)
			actor.heightOffset = 128;
		canvas.draw (x, y, actor.direction * 448, 128, currentFrame);
	}
	@Override
	public void drawThrow (float x, float y) {
		currentFrame = sprites.throwing.getFrame (actor.stateTime, actor);
		if (actor.step >= 1 && actor.step <= 4) {
			// Steps 1 to 4 map to effect frames 0 to 3, offset 64 px toward the facing side. It is
			// drawn before the body, so the body appears on top.
			canvas.draw (x + actor.direction * 64, y, actor.direction * 192, 128, sprites.throwEffect.getFrameAt (actor.step - 1));
		}
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void release () {
		canvas.release (frameSet);
	}
	@Override
	public void drawHurt (float x, float y) {
		if (actor.step <= 1) {
			currentFrame = sprites.hurt.nextFrame (world.delta, actor);
			canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
		} else {
			if (actor.step > 3) {
				// Steps above 3 are sent back to 2, so the hurt sequence keeps cycling through
				// steps 2 and 3.
				actor.step = 2;
			}
			currentFrame = sprites.hurt.nextFrame (world.delta, actor);
			canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
		}
	}
	@Override
	public void reset () {
		frameSet.reset();
	}
	@Override
	public void finish () {
		canvas.finish();
	}
	@Override
	public void drawDead (float x, float y) {
		currentFrame = sprites.dead.nextFrame (world.delta, actor);
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawSwim (float x, float y) {
		currentFrame = sprites.swim.nextFrame (world.delta, actor);
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawSpin (float x, float y) {
		currentFrame = sprites.spin;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawBlink (float x, float y) {
		currentFrame = sprites.blink;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawFlash (float x, float y) {
		currentFrame = sprites.flash;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawStunned (float x, float y) {
		currentFrame = sprites.spin;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawFloat (float x, float y) {
		currentFrame = sprites.floating;
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawRun (float x, float y) {
		currentFrame = sprites.run;
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawSlide (float x, float y) {
		currentFrame = sprites.slide;
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawPush (float x, float y) {
		currentFrame = sprites.push;
		canvas.draw (x, y, actor.walkDirection * 128, 128, currentFrame);
	}
	@Override
	public void drawPose (float x, float y) {
		if (actor.altPose)
			currentFrame = sprites.altPose.frameFor (actor.frame);
		else
			currentFrame = sprites.pose.frameFor (actor.frame);
		canvas.draw (x, y, actor.direction * 128, 128, currentFrame);
	}
	@Override
	public void drawScaled (float x, float y, float w, float h) {
		currentFrame = sprites.pose.frameFor (actor.frame);
		canvas.draw (x, y, w * actor.direction, h, currentFrame);
	}
	@Override
	public void drawLeft (float x, float y) {
		currentFrame = sprites.side.frameFor (actor.frame);
		canvas.draw (x, y, -128, 128, currentFrame);
	}
	@Override
	public void drawRight (float x, float y) {
		currentFrame = sprites.side.frameFor (actor.frame);
		canvas.draw (x, y, 128, 128, currentFrame);
	}
	@Override
	public void noop () {}
	@Override
	public void drawBarHalf (float x, float y, float per) {
		// Width scales with per, so per 0.5 gives 48 px. It sits 4 px higher than the full bar.
		canvas.draw (x, y - 4, 96 * per, 96, sprites.bar);
	}
	@Override
	public void drawBar (float x, float y, float per) {
		canvas.draw (x, y, 32 * per, 32, sprites.bar);
	}
}
