package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import renderer.BaseRenderer;

public class SpriteRenderer extends BaseRenderer {

	public SpriteRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		this.game = fighter2.normalAnim;
		graphics = game.graphics;
		// The target is whichever fighter this one is not
		if(fighter2 == fighter.getOpponent()) {
			target = fighter.getTarget();
		} else {
			target = fighter.getOpponent();
		}
	}

	@Override
	public void drawRecoil(float x, float y) {
		region = game.recoilAnimation.getFrame(fighter2.posX, fighter2);
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawThrowSpecial(float x, float y) {
		if (fighter2.mode == 0) {
			region = game.throwAnimation.getFrame(fighter2.posX, fighter2);
			canvas.draw(x, y, fighter2.hp * 128, 128, region);
		} else {
			if (fighter2.targetBody.isActive()) {
				// moveMode is written only in updateSpecial, so this frame is the mode recorded by
				// the last update.
				region = game.throwAnimation.getFrameAt(moveMode);
				canvas.draw(x, y, fighter2.hp * 128, 128, region);
			} else {
				region = game.throwAnimation.getFrame(fighter2.posX, fighter2);
				// Effects drawn behind the body
				if (fighter2.mode >= 2) {
					// Modes 4 to 9 add the front throw effect. In modes 4 to 6 it is drawn
					// together with a charge frame.
					if(fighter2.mode >= 4 && fighter2.mode <= 9) {
						canvas.draw(x + fighter2.hp * 48, y + 24, fighter2.hp * 128, 128, game.throwFrontEffect);
					}
					if(fighter2.mode <= 6) {						
						// Modes 2 to 6 map to charge frames 0 to 4; for example, mode 5 shows
						// frame 3.
						canvas.draw(x + fighter2.hp * 48, y + 24, fighter2.hp * 128, 128, game.chargeEffect.getFrameAt(fighter2.mode - 2));
					}
					if(fighter2.mode >= 8 && fighter2.mode <= 12) {
						// Modes 8 to 12 reuse charge frames 0 to 4; for example, mode 12 shows
						// frame 4.
						canvas.draw(x + fighter2.hp * 48, y + 24, fighter2.hp * 128, 128, game.chargeEffect.getFrameAt(fighter2.mode - 8));
					}
				}
				// Mode 12 uses a 192-wide frame where the other modes use 128.
				if (fighter2.mode != 12) {
					canvas.draw(x, y, fighter2.hp * 128, 128, region);
				} else {
					canvas.draw(x, y, fighter2.hp * 192, 128, region);
				}
				// Effects drawn over the body
				if (fighter2.mode >= 2) {
					// These mirror the layer behind the body, with the sign of the offsets
					// reversed. With hp 1 the layer behind sits at x + 48, y + 24 and this one at
					// x - 48, y - 24.
					if(fighter2.mode >= 4 && fighter2.mode <= 9) {
						canvas.draw(x - fighter2.hp * 48, y - 24, fighter2.hp * 128, 128, game.throwBackEffect);
					}
					if(fighter2.mode <= 6) {						
						canvas.draw(x - fighter2.hp * 48, y - 24, fighter2.hp * 128, 128, game.chargeEffect.getFrameAt(fighter2.mode - 2));
					}
					if(fighter2.mode >= 8 && fighter2.mode <= 12) {
						canvas.draw(x - fighter2.hp * 48, y - 24, fighter2.hp * 128, 128, game.chargeEffect.getFrameAt(fighter2.mode - 8));
					}
				}
			}
		}
		// The projectile is drawn at its own position, apart from the body, once its direction
		// reaches 1.
		if (fighter2.mode > 0) {
			if (fighter2.target != null) {
				if (fighter2.target.direction >= 1) {
					canvas.draw(fighter2.target.position.x, fighter2.target.position.y, fighter2.hp * 128, 128, game.throwProjectileAnimation.getKeyFrame(fighter2.totalTime));
				}
			}
		}
	}

	@Override
	public void drawTeleportStand(float x, float y) {
		region = GameAssets.teleportStand;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawDizzy(float x, float y) {
		region = game.dizzyRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawTeleportGround(float x, float y) {
		region = GameAssets.teleportGround;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawBeamSpecial(float x, float y) {
		if (fighter2.mode == 0) {
			region = game.beamAnimation.getFrame(fighter2.posX, fighter2);
			canvas.draw(x, y, fighter2.hp * 192, 128, region);
		} else {
			if (fighter2.targetBody.isActive()) {
				region = game.beamAnimation.getFrameAt(moveMode);
				canvas.draw(x, y, fighter2.hp * 192, 128, region);
			} else {
				region = game.beamAnimation.getFrame(fighter2.posX, fighter2);
				canvas.draw(x, y, fighter2.hp * 192, 128, region);
				if(fighter2.mode >= 14 && fighter2.mode <= 20) {
					// Modes 14 to 20 map to beam charge frames 0 to 6, drawn 150 * hp ahead of x.
					canvas.draw(x + fighter2.hp * 150, y - 12, fighter2.hp * 192, 128, game.beamChargeEffect.getFrameAt(fighter2.mode - 14));
				}
			}
		}
		if (fighter2.mode > 0) {
			if (fighter2.target != null) {
				if (fighter2.target.direction >= 1) {
					// The beam projectile takes its x from the projectile and its y from the
					// fighter, 12 above y.
					canvas.draw(fighter2.target.position.x, y - 12, fighter2.hp * 192, 128, game.beamProjectileAnimation.getKeyFrame(fighter2.totalTime));
				}
			}
		}
	}

	@Override
	public void updateSpecial(float x, float y) {
		// Move 19 and move 20 follow the same steps. Only the spawn values, the modes that raise
		// direction and the counter mode differ.
		if (fighter2.spawnCount == 19) {
			// Create the projectile while the move is in its first state
			if (fighter2.mode == 0) {
				fighter2.velocityX = fighter2.position.x;
				fighter2.velocityY = fighter2.position.y + 70;
				fighter2.velocityZ = 100;
				fighter2.gravity = 30;
				fighter2.maxJumpHeight = 20;
				fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
				fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
			}
			moveMode = fighter2.mode;
			fighter2.targetBody.update(fighter2.target.direction);
			if (fighter2.mode > 0) {
				if (fighter2.targetBody.isActive()) {
					if (fighter2.target.direction == 2 && !fighter2.countering) {
						// Once countering is set on a hit, this push stops, so the speed set to 0
						// below is not undone.
						fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5);
					}
				} else {
					if (fighter2.mode == 4) {
						// Each branch only raises direction to a floor (0, 1 or 2); it never
						// lowers it.
						if (fighter2.target.direction < 0) {
							fighter2.target.direction = 0;
						}
					} else if (fighter2.mode == 12) {
						if (fighter2.target.direction < 1) {
							fighter2.target.direction = 1;
						}
						// The position is moved directly rather than through a speed. With speed
						// 0.04 that is 64 * hp in x and 75 in y per call.
						fighter2.target.position.x += fighter.speed * 64 / 0.04f * fighter2.hp;
						fighter2.target.position.y -= 75 * fighter.speed / 0.04f;
						// The hitbox is recentred on the moved position (position minus half its
						// size), because the direct move above bypasses updatePosition.
						fighter2.target.hitbox.position.setVector(fighter2.target.position).subtract(fighter2.target.hitbox.width / 2, fighter2.target.hitbox.height / 2);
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
					if (Collisions.rectIntersects(fighter2.target.hitbox, target.bounds)) {
						if (fighter2.mode == 13) {
							fighter2.countering = true;
							fighter2.target.setSpeedX(0);
							// The timer is started only once, even if the hit repeats on later
							// updates.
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
				// The beam projectile spawns 150 * hp ahead of the fighter, the same offset its
				// charge effect is drawn at.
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
					if (Collisions.rectIntersects(fighter2.target.hitbox, target.bounds)) {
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
	public void drawLightAttack(float x, float y) {
		region = game.lightAttackAnimation.getFrame(fighter2.posX, fighter2);
		// Drawing this move also sets fighter2.energy (2 light or lunge, 3 medium, 4 heavy), so
		// energy follows the last draw call.
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawLungeAttack(float x, float y) {
		region = game.lungeAnimation.getFrame(fighter2.posX, fighter2);
		if (fighter2.mode == 0) {
			// Set only on the first state of the move.
			fighter2.maxJumpHeight = 35;
		}
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawMediumAttack(float x, float y) {
		region = game.mediumAttackAnimation.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawHeavyAttack(float x, float y) {
		region = game.heavyAttackAnimation.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 4;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawHeavyLungeAttack(float x, float y) {
		region = game.heavyLungeAnimation.getFrame(fighter2.posX, fighter2);
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 25;
		}
		fighter2.energy = 4;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void beginDraw() {
		canvas.begin(graphics);
	}

	@Override
	public void drawIdle(float x, float y) {
		region = game.idleAnimation.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void updateGraphics() {
		graphics.update();
	}

	@Override
	public void endDraw() {
		canvas.end();
	}

	@Override
	public void drawCharge(float x, float y) {
		region = game.chargeAnimation.step(fighter.speed, fighter2);
		// Modes 0 to 4 index charge frames directly, drawn before the body so the body covers
		// them.
		if (fighter2.mode <= 4) {
			canvas.draw(x, y, fighter2.hp * 128, 128, game.chargeEffect.getFrameAt(fighter2.mode));
		}
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawWalk(float x, float y) {
		region = game.walkAnimation.step(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawJump(float x, float y) {
		region = game.jumpRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawRise(float x, float y) {
		region = game.riseRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawFall(float x, float y) {
		region = game.fallRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawJumpLand(float x, float y) {
		region = game.jumpRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawBlock(float x, float y) {
		region = game.blockRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawHit(float x, float y) {
		region = game.hitRegion;
		// Hit, knockdown, lose, recoil, dizzy and teleport scale width by fighter2.damage instead
		// of fighter2.hp.
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawKnockdown(float x, float y) {
		region = game.knockdownRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawLose(float x, float y) {
		region = game.loseRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawWin(float x, float y) {
		region = game.winAnimation.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawWinScaled(float x, float y, float width, float height) {
		region = game.winAnimation.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * width, height, region);
	}

	@Override
	public void drawIntroFlipped(float x, float y) {
		region = game.introAnimation.getKeyFrame(fighter2.totalTime);
		// Same as drawIntro but with width -128, and it ignores hp.
		canvas.draw(x, y, -128, 128, region);
	}

	@Override
	public void drawIntro(float x, float y) {
		region = game.introAnimation.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, 128, 128, region);
	}

	@Override
	public void drawHidden() {
	}

	@Override
	public void drawHealthBar(float x, float y, float width) {
		// The bar is shifted left by 6 * hp, with width * 64 as its length.
		canvas.draw(x - fighter2.hp * 6, y, width * 64, 64, game.barRegion);
	}

	@Override
	public void drawEnergyBar(float x, float y, float length) {
		canvas.draw(x, y, length * 32, 32, game.barRegion);
	}
}
