package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;
import render.BaseRenderer;

/**
 * Same poses as the 128-wide renderer, but the default frame is 96 wide, and some modes widen it
 * to 128 or 160. drawEmpty draws nothing; it runs the projectile spawn, movement and hit logic.
 */
public class ActorRendererTwo extends BaseRenderer {
	
	public ActorRendererTwo(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
		this.canvas = canvas; this.fighter = fighter; this.actor = actor;
		assets = actor.normalAnim; graphics = assets.holder;
		if (actor == fighter.getOpponent()) other = fighter.getTarget();
		else other = fighter.getOpponent();
		// wallHit starts true, so drawRun shows the wallHit image until something clears it.
		actor.downed = true; actor.wallHit = true;
	}

	@Override
	public void drawWalk(float x, float y) {
		image = assets.walk.frameFor(actor.posX, actor);
		if (actor.mode == 1 || actor.mode == 2) {
			// In modes 1 and 2 the frame is rotated by 90*hp, and damage scales the second size
			// argument instead of the first.
			canvas.drawRotated(x, y, 96, 128 * actor.damage, 90*actor.hp, image);
		} else canvas.draw(x, y, 96 * actor.damage, 128, image);
	}

	@Override
	public void drawAttack(float x, float y) {
		TextureRegion trail = assets.trail.frameAt(actor.totalTime);
		if (actor.mode == 0) {
			image = assets.attack.frameFor(actor.posX, actor);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		} else if (actor.targetBody.isReady()) {
			// When targetBody is ready, the attack frame is held at lastMode, which drawEmpty
			// records. In this file targetBody is only created in drawEmpty, at spawnCount 19 with
			// mode 0.
			image = assets.attack.frameAtIndex(lastMode);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		} else {
			image = assets.attack.frameFor(actor.posX, actor);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		}
		if (actor.mode > 0) {
			// The trail follows the projectile's position, not x and y. It is drawn only while a
			// target exists and its direction is non-negative.
			if (actor.target != null && actor.target.direction >= 0) {
				canvas.draw(actor.target.position.x, actor.target.position.y,
					96 * actor.hp, 128, trail);
			}
		}
	}

	@Override
	public void drawTeleportStand(float x, float y) {
		image = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawDown(float x, float y) {
		image = assets.down;
		canvas.draw(x, y, 96 * actor.damage, 128, image);
	}

	@Override
	public void drawTeleportGround(float x, float y) {
		image = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawSpecial(float x, float y) {
		image = assets.special.frameFor(actor.posX, actor);
		actor.energy = 11;
		if (actor.mode == 0) actor.maxJumpHeight = 35;
		if (actor.mode >= 5 && actor.mode <= 11) {
			// For modes 5–11, the mode jumps to 11 if the fighter can move or is grounded.
			// Otherwise position and hitbox both move 5*hp, which keeps the hitbox under the
			// sprite.
			if (fighter.canMove || fighter.grounded) actor.mode = 11;
			else {
				actor.position.x += 5 * actor.hp;
				actor.hitbox.position.x += 5 * actor.hp;
			}
			canvas.drawRotated(x, y-16, 96 * actor.hp, 128, 90 * actor.hp, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawEmpty(float x, float y) {
		// spawnCount 19 sets up and updates the projectile, and 20 runs the slide. Any other value
		// does nothing.
		if (actor.spawnCount == 19) {
			// first frame: create the projectile in front of the actor
			if (actor.mode == 0) {
				// These fields hold a spawn point, not a speed: 128*hp ahead of the actor. For
				// example, x 200 with hp 1 gives 328.
				actor.velocityX = actor.position.x + 128*actor.hp;
				actor.velocityY = actor.position.y;
				// This chained assignment sets both velocityZ and gravity to 64.
				actor.velocityZ = actor.gravity = 64; actor.maxJumpHeight = 20;
				actor.target = new Attacker(actor.velocityX, actor.velocityY,
					actor.velocityZ, actor.gravity);
				actor.targetBody = new TileState(actor.target.direction, 0, 1);
			}
			// lastMode is saved on every spawnCount-19 pass for drawAttack to read.
			lastMode = actor.mode;
			// The mode is synced from the projectile's direction before isReady is checked.
			actor.targetBody.setMode(actor.target.direction);
			if (actor.mode > 0) {
				if (actor.targetBody.isReady()) {
					if (actor.target.direction == 2 && !actor.countering) {
						// Horizontal speed is Attacker.scale*hp/5. It is applied only for
						// direction 2 and only when not countering.
						actor.target.setSpeedX(Attacker.scale * actor.hp / 5.0f);
					}
				} else {
					// Before the body is ready, mode 4 raises a direction below 2 to 2.
					if (actor.mode == 4 && actor.target.direction < 2) actor.target.direction = 2;
				}
			}
			if (actor.mode > 0) {
				if (actor.target != null) {
					actor.target.updatePosition(fighter.speed);
					// Hits are tested only against the other fighter's hitbox.
					if (Collisions.rectIntersects(actor.target.hitbox, other.hitbox)) {
						// A mode-4 hit freezes the projectile and sets countering. The skill timer
						// is activated only if it is not already active.
						if (actor.mode == 4) {
							actor.countering = true;
							actor.target.setSpeedX(0);
							actor.target.setSpeedY(0);
							if (!actor.skillTimer.isActive()) actor.skillTimer.activate();
							else return;
						}
					}
				}
			}
		} else if (actor.spawnCount == 20) {
			if (actor.mode >= 5 && actor.mode <= 11) {
				// The mode takes whatever energy the last drawn pose wrote: for example 11 after
				// drawSpecial, or 3 after drawGuard.
				if (fighter.canMove || fighter.grounded) actor.mode = actor.energy;
				else {
					actor.position.x += 5 * actor.hp;
					actor.hitbox.position.x += 5 * actor.hp;
				}
			}
		}
	}

	@Override
	public void drawGuard(float x, float y) {
		image = assets.guard.frameFor(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode == 3) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawHurt(float x, float y) {
		image = assets.hurt.frameFor(actor.posX, actor);
		actor.energy = 4;
		if (actor.mode == 3 || actor.mode == 5 || actor.mode == 6) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else if (actor.mode == 4) {
			canvas.draw(x, y, 160 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawDash(float x, float y) {
		image = assets.dash.frameFor(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode == 3 || actor.mode == 4) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawJump(float x, float y) {
		image = assets.jump.frameFor(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode == 1) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else if (actor.mode == 2) {
			canvas.draw(x, y-7, 96 * actor.hp, 128, image);
		} else if (actor.mode == 3) {
			// In jump mode 3 the shadow is drawn 32 lower and before the body.
			canvas.draw(x, y+32, 128 * actor.hp, 128, assets.shadow);
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawCounter(float x, float y) {
		image = assets.counter.frameFor(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode == 1 || actor.mode == 2) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else if (actor.mode == 3 || actor.mode == 4) {
			canvas.draw(x, y, 160 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void begin() {
		canvas.begin(graphics);
	}

	@Override
	public void drawCharge(float x, float y) {
		image = assets.charge.frameAt(actor.totalTime);
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void finish() {
		graphics.end();
	}

	@Override
	public void flush() {
		canvas.flush();
	}

	@Override
	public void drawShield(float x, float y) {
		image = assets.shield.frameForTime(fighter.speed, actor);
		// The shield frame is shifted 10*hp along x.
		canvas.draw(x+10*actor.hp, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawBlock(float x, float y) {
		image = assets.block.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawBack(float x, float y) {
		// drawBack and drawPortrait both reuse drawBackPose, so changing it changes all three.
		drawBackPose(x, y);
	}

	@Override
	public void drawFront(float x, float y) {
		image = assets.front;
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawBackSide(float x, float y) {
		image = assets.backSide;
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawBackPose(float x, float y) {
		image = assets.back;
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawPortrait(float x, float y) {
		drawBackPose(x, y);
	}

	@Override
	public void drawFall(float x, float y) {
		image = assets.fall;
		canvas.drawRotated(x, y, 96 * actor.damage, 128, 90 * actor.hp, image);
	}

	@Override
	public void drawLand(float x, float y) {
		image = assets.land;
		canvas.drawRotated(x, y, 96 * actor.damage, 128, 90 * actor.hp, image);
	}

	@Override
	public void drawSwim(float x, float y) {
		image = assets.swim;
		// The swim width is 96*0.7 = 67.2 times damage, raised 32 units and rotated.
		canvas.drawRotated(x, y-32, 96 * 0.7f * actor.damage, 128, 90 * actor.hp, image);
	}

	@Override
	public void drawRun(float x, float y) {
		if (actor.wallHit) {
			image = assets.wallHit;
			canvas.draw(x+10*actor.hp, y, 96 * actor.hp, 128, image);
		} else {
			image = assets.run.frameAt(actor.totalTime);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		}
	}

	@Override
	public void drawScaled(float x, float y, float scale, float height) {
		image = assets.run.frameAt(actor.totalTime);
		canvas.draw(x, y, scale * actor.hp, height, image);
	}

	@Override
	public void drawMirrorLeft(float x, float y) {
		image = assets.mirror.frameAt(actor.totalTime);
		// The mirror widths are fixed at -96 and 96 and ignore hp.
		canvas.draw(x, y, -96, 128, image);
	}

	@Override
	public void drawMirrorRight(float x, float y) {
		image = assets.mirror.frameAt(actor.totalTime);
		canvas.draw(x, y, 96, 128, image);
	}

	@Override
	public void skip() {
	}

	@Override
	public void drawShadow(float x, float y, float scale) {
		canvas.draw(x, y, scale * 64, 64, assets.groundShadow);
	}

	@Override
	public void drawGlow(float x, float y, float scale) {
		canvas.draw(x, y, scale * 32, 32, assets.groundShadow);
	}

}
