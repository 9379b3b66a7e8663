/*
 * Holds this actor's attack state in the actor's own fields and reads it back when drawing. The
 * constructor picks owner and sets the downed and wallHit flags. At spawnCount 19, setPosition
 * creates an Attacker and an Animator, steers the Attacker, moves it, and checks it against
 * owner's box. drawState19 then draws the Attacker's trail and a held stun frame. The pose methods
 * write actor.energy, which setPosition at spawnCount 20 copies into mode, so the pose drawn last
 * decides the next mode.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

/**
 * Same poses as the 128-wide renderer, but the default frame is 96 wide, and some modes widen it
 * to 128 or 160. setPosition draws nothing; it runs the projectile spawn, movement and hit logic.
 */
public class ActorRendererTwo extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 actor;
	Texture graphics;
	TextureRegion image;
	/**
	 * Mode saved on each spawnCount-19 pass; it is 0 until the first one.
	 */
	int lastMode;
	
	public ActorRendererTwo(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
		this.canvas = canvas; this.fighter = fighter; this.actor = actor;
		sheet = actor.spriteAtlas; graphics = sheet.sheetTexture;
		// owner is the box the Attacker is tested against in setPosition.
		if (actor == fighter.getOpponent()) owner = fighter.getTarget();
		else owner = fighter.getOpponent();
		// wallHit starts true, so drawIntro shows the wallHit image until something clears it.
		actor.downed = true; actor.wallHit = true;
	}

	@Override
	public void drawIdle(float x, float y) {
		image = sheet.idleFrames.frameFor(actor.posX, actor);
		// Modes 1 and 2 use drawRotated with an angle of 90·hp, passing 96 and 128·damage in the
		// opposite order to the unrotated branch.
		if (actor.mode == 1 || actor.mode == 2) {
			canvas.drawRotated(x, y, 96, 128 * actor.damage, 90*actor.hp, image);
		} else canvas.draw(x, y, 96 * actor.damage, 128, image);
	}

	@Override
	public void drawState19(float x, float y) {
		// The trail frame is chosen on every call but drawn only in the mode > 0 case below.
		TextureRegion trail = sheet.walkFrames.frameAt(actor.totalTime);
		if (actor.mode == 0) {
			image = sheet.stunFrames.frameFor(actor.posX, actor);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		} else if (actor.targetBody.isReady()) {
			// When targetBody is ready, the attack frame is held at lastMode, which setPosition
			// records. In this file targetBody is only created in setPosition, at spawnCount 19 with
			// mode 0.
			image = sheet.stunFrames.frameAtIndex(lastMode);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		} else {
			image = sheet.stunFrames.frameFor(actor.posX, actor);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		}
		if (actor.mode > 0) {
			// The trail is drawn at the Attacker's own position, not at x, y, and only while its
			// direction is non-negative.
			if (actor.target != null && actor.target.direction >= 0) {
				canvas.draw(actor.target.position.x, actor.target.position.y,
					96 * actor.hp, 128, trail);
			}
		}
	}

	@Override
	public void drawBeamFront(float x, float y) {
		image = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState21(float x, float y) {
		image = sheet.portRegion;
		canvas.draw(x, y, 96 * actor.damage, 128, image);
	}

	@Override
	public void drawBeam(float x, float y) {
		image = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState20(float x, float y) {
		image = sheet.deathFrames.frameFor(actor.posX, actor);
		actor.energy = 11;
		// At mode 0 the jump cap is 35, much lower than the value the spawn code writes.
		if (actor.mode == 0) actor.maxJumpHeight = 35;
		if (actor.mode >= 5 && actor.mode <= 11) {
			// Modes 5 to 11: once the fighter can move or is grounded, mode jumps to 11, still
			// inside this range. Otherwise position and box both shift 5·hp per call, so they stay
			// aligned; with hp 1 that is +5 each.
			if (fighter.canMove || fighter.grounded) actor.mode = 11;
			else {
				actor.position.x += 5 * actor.hp;
				actor.box.position.x += 5 * actor.hp;
			}
			canvas.drawRotated(x, y-16, 96 * actor.hp, 128, 90 * actor.hp, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void setPosition(float x, float y) {
		if (actor.spawnCount == 19) {
			// first frame: create the projectile in front of the actor
			if (actor.mode == 0) {
				// velocityX and velocityY hold the spawn point, 128·hp ahead of the actor; at x
				// 200 with hp 1 it is 328. velocityZ and gravity are both 64.
				actor.velocityX = actor.position.x + 128*actor.hp;
				actor.velocityY = actor.position.y;
				actor.velocityZ = actor.gravity = 64; actor.maxJumpHeight = 20;
				actor.target = new Attacker(actor.velocityX, actor.velocityY,
					actor.velocityZ, actor.gravity);
				actor.targetBody = new Animator(actor.target.direction, 0, 1);
			}
			// lastMode is saved on every spawnCount-19 pass for drawState19 to read.
			lastMode = actor.mode;
			// The animator's mode is synced with the Attacker's direction on every pass, not only
			// at creation.
			actor.targetBody.setMode(actor.target.direction);
			if (actor.mode > 0) {
				if (actor.targetBody.isReady()) {
					// A ready animator with direction 2 launches the Attacker at
					// Attacker.scale·hp/5; countering blocks this after a hit.
					if (actor.target.direction == 2 && !actor.countering) {
						actor.target.setSpeedX(Attacker.scale * actor.hp / 5.0f);
					}
				} else {
					// Before the animator is ready, mode 4 forces direction up to 2, so the launch
					// above can happen once it becomes ready.
					if (actor.mode == 4 && actor.target.direction < 2) actor.target.direction = 2;
				}
			}
			if (actor.mode > 0) {
				if (actor.target != null) {
					// The Attacker advances by fighter.speed before the overlap test against
					// owner's box.
					actor.target.updatePosition(fighter.speed);
					if (Collisions.rectIntersects(actor.target.box, owner.box)) {
						if (actor.mode == 4) {
							// A mode-4 hit marks countering, stops the Attacker and starts
							// skillTimer only if it is not already running.
							actor.countering = true;
							actor.target.setSpeedX(0);
							actor.target.setSpeedY(0);
							if (!actor.skillTimer.isRunning()) actor.skillTimer.start();
							else return;
						}
					}
				}
			}
		} else if (actor.spawnCount == 20) {
			if (actor.mode >= 5 && actor.mode <= 11) {
				// The mode takes whatever energy the last drawn pose wrote: for example 11 after
				// drawState20, or 3 after drawState3.
				if (fighter.canMove || fighter.grounded) actor.mode = actor.energy;
				else {
					// Same push as drawState20 while the fighter can neither move nor is grounded.
					actor.position.x += 5 * actor.hp;
					actor.box.position.x += 5 * actor.hp;
				}
			}
		}
	}

	@Override
	public void drawState3(float x, float y) {
		image = sheet.hurtFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		// Mode 3 widens the hurt frame to 128; other modes keep 96.
		if (actor.mode == 3) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState4(float x, float y) {
		image = sheet.fallFrames.frameFor(actor.posX, actor);
		actor.energy = 4;
		// Widths: modes 3, 5 and 6 get 128, mode 4 gets 160, the rest 96.
		if (actor.mode == 3 || actor.mode == 5 || actor.mode == 6) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else if (actor.mode == 4) {
			canvas.draw(x, y, 160 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState5(float x, float y) {
		image = sheet.jumpFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode == 3 || actor.mode == 4) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState6(float x, float y) {
		image = sheet.flyFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		if (actor.mode == 1) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else if (actor.mode == 2) {
			// Mode 2 lowers the frame by 7. Mode 3 first draws cursorRegion 32 higher, then the
			// frame over it.
			canvas.draw(x, y-7, 96 * actor.hp, 128, image);
		} else if (actor.mode == 3) {
			canvas.draw(x, y+32, 128 * actor.hp, 128, sheet.cursorRegion);
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState7(float x, float y) {
		image = sheet.swimFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		// Modes 1 and 2 widen to 128, modes 3 and 4 to 160.
		if (actor.mode == 1 || actor.mode == 2) {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		} else if (actor.mode == 3 || actor.mode == 4) {
			canvas.draw(x, y, 160 * actor.hp, 128, image);
		} else canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void begin() {
		canvas.beginBatch(graphics);
	}

	@Override
	public void drawState8(float x, float y) {
		// Climb frames are timed by totalTime here rather than by fighter.speed.
		image = sheet.climbFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 96 * actor.hp, 128, image);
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
		image = sheet.moveFrames.frameForTime(fighter.speed, actor);
		// Guard is nudged 10·hp in the facing sign of hp.
		canvas.draw(x+10*actor.hp, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState10(float x, float y) {
		image = sheet.throwFrames.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState11(float x, float y) {
		// drawState11 and drawState15 both reuse drawState14, so changing it changes all three.
		drawState14(x, y);
	}

	@Override
	public void drawState12(float x, float y) {
		image = sheet.wallRegion;
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState13(float x, float y) {
		image = sheet.floorRegion;
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState14(float x, float y) {
		image = sheet.groundRegion;
		canvas.draw(x, y, 96 * actor.hp, 128, image);
	}

	@Override
	public void drawState15(float x, float y) {
		drawState14(x, y);
	}

	@Override
	public void drawState16(float x, float y) {
		image = sheet.spikeRegion;
		// Spike and rope are drawn rotated by 90·hp at width 96·damage.
		canvas.drawRotated(x, y, 96 * actor.damage, 128, 90 * actor.hp, image);
	}

	@Override
	public void drawState17(float x, float y) {
		image = sheet.ropeRegion;
		canvas.drawRotated(x, y, 96 * actor.damage, 128, 90 * actor.hp, image);
	}

	@Override
	public void drawState18(float x, float y) {
		image = sheet.bridgeRegion;
		// Bridge is narrowed to 96·0.7 = 67.2 times damage and drawn 32 lower.
		canvas.drawRotated(x, y-32, 96 * 0.7f * actor.damage, 128, 90 * actor.hp, image);
	}

	@Override
	public void drawIntro(float x, float y) {
		// While wallHit is set, pitRegion is shown offset 10·hp instead of the attack animation.
		if (actor.wallHit) {
			image = sheet.pitRegion;
			canvas.draw(x+10*actor.hp, y, 96 * actor.hp, 128, image);
		} else {
			image = sheet.attackFrames.frameAt(actor.totalTime);
			canvas.draw(x, y, 96 * actor.hp, 128, image);
		}
	}

	@Override
	public void drawScaled(float x, float y, float scale, float height) {
		image = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, scale * actor.hp, height, image);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		image = sheet.castFrames.frameAt(actor.totalTime);
		// Constant width ±96 ignores hp.
		canvas.draw(x, y, -96, 128, image);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		image = sheet.castFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 96, 128, image);
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Portrait is 64 high at width scale·64; the support portrait is half of each.
		canvas.draw(x, y, scale * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float scale) {
		canvas.draw(x, y, scale * 32, 32, sheet.backgroundRegion);
	}

}
