package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Animation;
import graphics.Canvas2;
import view.BaseRenderer;

public class UnitSpriteRenderer2 extends BaseRenderer {
	
	public UnitSpriteRenderer2(Canvas2 renderer, Fighter battle, Fighter2 unit) {
		this.renderer = renderer;
		this.battle = battle;
		this.unit = unit;

		assets = unit.normalAnim;
		fallbackTexture = assets.atlas;

		// The partner is whichever fighter this unit is not. If the unit is the opponent, the
		// partner is the target; otherwise it is the opponent.
		if (unit == battle.getOpponent()) {
			partner = battle.getTarget();
		} else {
			partner = battle.getOpponent();
		}
		// This is set once, when the renderer is built, not per frame.
		unit.airAttack = true;
	}
	
	@Override
	public void drawAttack(float transX, float transY) {
		Animation anim = assets.attackAnim;
		currentTexture = anim.getFrame(unit.posX, unit);
		unit.energy = 3;

		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawBlock(float transX, float transY) {
		Animation anim = assets.blockAnim;
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 35f;
		}
		unit.energy = 3;

		renderer.draw(transX, transY, 192 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawDash(float transX, float transY) {
		Animation anim = assets.dashAnim;
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 35f;
		}
		unit.energy = 3;

		renderer.draw(transX, transY, 192 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawJump(float transX, float transY) {
		Animation anim = assets.jumpAnim;		
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 110f;
		}
		unit.energy = 7;

		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);

		// The burst overlay appears only in modes 6 to 8, which map to burst frames 0 to 2.
		if (unit.mode >= 6 && unit.mode <= 8) {
			renderer.draw(transX + 128 * unit.hp,
					transY + 32f, 192 * unit.hp, 192f,
					assets.burstAnim.getFrameAt(unit.mode - 6));
		}
	}

	@Override
	public void drawLand(float transX, float transY) {
		Animation anim = assets.landAnim;
		currentTexture = anim.getFrame(unit.posX, unit);
		if (unit.mode == 0) {
			unit.maxJumpHeight = 100f;
		}
		unit.energy = 3;

		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
		
		// The spark overlay appears only in modes 3 to 5, which map to spark frames 0 to 2.
		if (unit.mode >= 3 && unit.mode <= 5) {
			renderer.draw(transX + 128 * unit.hp, transY,
					128 * unit.hp, 128f,
					assets.hurtSparkAnim.getFrameAt(unit.mode - 3));
		}		
	}

	@Override
	public void begin() {
		renderer.begin(fallbackTexture);
	}

	@Override
	public void drawKo(float transX, float transY) {
		// This advances the animation by battle.speed instead of picking a frame from posX.
		currentTexture = assets.koAnim.updateFrame(battle.speed, unit);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void dispose() {
		// Only the atlas is disposed here, and the shared GameAssets textures are not touched.
		fallbackTexture.dispose();
	}

	@Override
	public void end() {
		renderer.end();
	}

	@Override
	public void drawPunch(float transX, float transY) {
		currentTexture = assets.punchAnim.updateFrame(battle.speed, unit);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawSpin(float transX, float transY) {
		currentTexture = assets.spinAnim.updateFrame(battle.speed, unit);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawIdle(float transX, float transY) {
		currentTexture = assets.idleImage;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawWalk(float transX, float transY) {
		currentTexture = assets.walkImage;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}
	
	@Override
	public void drawRun(float transX, float transY) {
		currentTexture = assets.runImage;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawRest(float transX, float transY) {
		currentTexture = assets.idleImage;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawJumpFrame(float transX, float transY) {
		currentTexture = assets.jumpImage;
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}

	@Override
	public void drawFall(float transX, float transY) {
		currentTexture = assets.fallImage;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawLandFrame(float transX, float transY) {
		currentTexture = assets.landImage;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawHurt(float transX, float transY) {
		currentTexture = assets.hurtImage;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawSlide(float transX, float transY) {
		currentTexture = assets.slideAnim.getKeyFrame(unit.totalTime);
		renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
	}
	
	@Override
	public void drawSlideScaled(float transX, float transY, float w, float h) {
		currentTexture = assets.slideAnim.getKeyFrame(unit.totalTime);
		renderer.draw(transX, transY, w * unit.hp, h, currentTexture);
	}

	@Override
	public void drawRollLeft(float transX, float transY) {
		currentTexture = assets.rollAnim.getKeyFrame(unit.totalTime);
		// The width here is a fixed -128 and does not depend on hp, unlike most draws.
		renderer.draw(transX ,transY ,
				-128f, 128f, currentTexture);
	}

	@Override
	public void drawRollRight(float transX, float transY) {
		currentTexture = assets.rollAnim.getKeyFrame(unit.totalTime);
		renderer.draw(transX, transY,
				128f, 128f, currentTexture);
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawLargeMarker(float transX, float transY, float w) {
		renderer.draw(transX, transY, 64f * w, 64f, assets.updater);
	}

	@Override
	public void drawSmallMarker(float transX, float transY, float h) {
		renderer.draw(transX, transY, 32f * h, 32f, assets.updater);
	}

	@Override
	public void drawStagger(float transX, float transY) {
		currentTexture = assets.staggerAnim.getFrame(unit.posX, unit);
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawSpecial(float transX, float transY) {
		currentTexture = assets.specialAnim.getFrame(unit.posX, unit);
		// Energy is 11 for special, 7 for jump and 3 for the other timed moves.
		unit.energy = 11;
		// Like the other timed moves, maxJumpHeight is written only in mode 0.
		if (unit.mode == 0) {
			unit.maxJumpHeight = 100f;
		}
		// The sprite is 192 tall, so it is lifted 32 to stay aligned with the 128-tall sprites.
		renderer.draw(transX, transY + 32f, 192 * unit.hp, 192f, currentTexture);
	}

	@Override
	public void drawTeleportStand(float transX, float transY) {
		currentTexture = GameAssets.teleportStand;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawKnockdown(float transX, float transY) {
		currentTexture = assets.knockdownImage;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawTeleportGround(float transX, float transY) {
		currentTexture = GameAssets.teleportGround;
		renderer.draw(transX, transY, 128 * unit.damage, 128f, currentTexture);
	}

	@Override
	public void drawStun(float transX, float transY) {
		// Mode 0 follows posX. Later modes use the frameStep frame once targetBody is ready, and
		// targetBody must already exist by then.
		if (unit.mode == 0) {
			currentTexture = assets.stunAnim.getFrame(unit.posX, unit);
			renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
		} else if (unit.targetBody.isReady()) {
			currentTexture = assets.stunAnim.getFrameAt(frameStep);
			renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
			if (unit.mode >= 6) {
				renderer.draw(transX + 64 * unit.hp, transY, 128 * unit.hp, 128f, assets.hitSpark);
			}
		} else {
			currentTexture = assets.stunAnim.getFrame(unit.posX, unit);
			renderer.draw(transX, transY, 128 * unit.hp, 128f, currentTexture);
			if (unit.mode >= 6) {
				renderer.draw(transX + 64 * unit.hp, transY, 128 * unit.hp, 128f, assets.hitSpark);
			}
		}
		
		// The overlay is drawn at the attacker's x position, not at transX.
		if (unit.mode > 0 && unit.target != null) {
			Attacker attacker = unit.target;
			
			if (attacker.direction == 2) {
				renderer.draw(attacker.position.x, transY - 30f, 128f * unit.hp, 128f, assets.counterImage);
			} else if (attacker.direction == 3) {
				// Guard sparks cover modes 8 to 13, which map to frames 0 to 5.
				if (unit.mode >= 8 && unit.mode <= 13) {
					renderer.draw(attacker.position.x, transY - 30f, 128f * unit.hp, 128f, assets.guardSparkAnim.getFrameAt(unit.mode - 8));
				}
			}
		}
	}

	@Override
	public void updateProjectile(float transX, float transY) {
		// Nothing happens unless spawnCount is exactly 20.
		if (unit.spawnCount == 20) {
			// spawn the projectile in front of the unit on the first step
			if (unit.mode == 0) {
				// The spawn point is 100 units ahead, scaled by hp. For example, position.x 50
				// with hp 1 gives 150, and with hp -1 gives -50.
				unit.velocityX = unit.position.x + 100 * unit.hp;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 32f;
				unit.gravity = 32f;
				unit.maxJumpHeight = 20f;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new TileState(unit.target.direction, 0, 1);
			}
			// drawStun reads this value to choose a fixed stun frame once targetBody is ready.
			frameStep = unit.mode;
			unit.targetBody.setMode(unit.target.direction);

			if (unit.mode > 0) {
				if (unit.targetBody.isReady()) {
					// Once countering is set, the projectile is no longer sped up here, so the
					// stop at line 321 holds.
					if (unit.target.direction == 2 && !unit.countering) {
						// The horizontal speed is one fifth of Attacker.scale times hp. For
						// example, a scale of 10 with hp 1 gives 2.
						unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
					}
				} else if (unit.mode == 7) {
					// In mode 7, directions 0 and 1 are raised to 2. Higher directions are left
					// unchanged.
					if (unit.target.direction < 2) {
						unit.target.direction = 2;
					}
				}
			}

			if (unit.mode > 0 && unit.target != null) {
				unit.target.updatePosition(battle.speed);
				if (Collisions.rectIntersects(unit.target.hitbox,
						partner.hitbox)) {
					if (unit.mode == 7) {
						unit.countering = true;
						unit.target.setSpeedX(0f);
						// The timer is started only if it is not already running, so repeated
						// overlaps do not restart it.
						if (!unit.skillTimer.isRunning()) {
							unit.skillTimer.start();
						}
					}
				}
			}
		}
	}
}
