package game.render;

import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

/**
 * Draws one entity's level pieces from that entity's normalAnim atlas. Many draw calls also write
 * back onto the entity (energy, maxJumpHeight, skill timer), so the order and count of draws per
 * frame change game state.
 */
public class LevelRenderer extends BaseRenderer {
	
	public LevelRenderer (Canvas2 renderer, Fighter level, Fighter2 entity) {
		this.renderer = renderer;
		levelAssets = level;
		this.entity = entity;
		assets = entity.normalAnim;
		sprites = assets.atlas;
		// This is a reference comparison. otherEntity becomes whichever of the level's opponent
		// and target is not this entity.
		if (entity == level.getOpponent()) {
			otherEntity = level.getTarget();
		} else {
			otherEntity = level.getOpponent();
		}
		entity.airAttack = true;
	}
	
	@Override
	public void beginBatch () {
		renderer.flush();
	}

	@Override
	public void flushBatch() {
		renderer.bind(sprites);
	}

	@Override
	public void endBatch() {
		sprites.release();
	}
	
	@Override
	public void noop() {
		
	}

	@Override
	public void drawPlayerAction (float x, float y) {
		// Nothing happens unless spawnCount is exactly 19.
		if (entity.spawnCount == 19) {
			// While mode is 0, a fresh Attacker and Animator replace the old ones on every call.
			// The Attacker starts 120 * hp along x; for example, position.x 300 with hp 1 gives
			// 420.
			if (entity.mode == 0) {
				entity.velocityX = entity.position.x + (120 * entity.hp);
				entity.velocityY = entity.position.y;
				entity.velocityZ = 128.0f;
				entity.gravity = 32.0f;
				entity.maxJumpHeight = 20.0f;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			// state keeps this call's mode for frameForState in drawEnemyOrItem.
			state = entity.mode;
			// target and targetBody are read here in every mode but are only assigned while mode
			// is 0. Mode 0 must therefore have run at least once first.
			entity.targetBody.update(entity.target.direction);
			if (entity.mode > 0) {
				if (!entity.targetBody.isFinished()) {
					// In mode 9, direction is raised to at least 2 while the body animation is
					// still running.
					if (entity.mode == 9) {
						if (entity.target.direction < 2) {
							entity.target.direction = 2;
						}
					}
				} else if (entity.target.direction == 2 && !entity.countering) {
					// With hp 1 the speed is a fifth of Attacker.scale. Once countering is set,
					// this speed is no longer applied.
					entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0f);
				}
			}
			if (entity.mode > 0 && entity.target != null) {
				entity.target.updatePosition(levelAssets.speed);
				if (Collisions.rectIntersects(entity.target.hitbox, otherEntity.hitbox)) {
					if (entity.mode == 9) {
						// Setting countering blocks the speed assignment above, so after a mode 9
						// hit the attacker stays at speed 0.
						entity.countering = true;
						entity.target.setSpeedX(0.0f);
						if (!entity.skillTimer.isExpired()) {
							entity.skillTimer.start();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Tile widths scale with entity.hp (some draws use entity.damage instead), while heights stay
	 * fixed at 128.
	 */
	@Override
	public void drawBrick (float x, float y) {
		currentSprite = assets.blockImage;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawQuestionBlock (float x, float y) {
		currentSprite = assets.questionBlockImage;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawPipe (float x, float y) {
		currentSprite = assets.pipeImage;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawPipeTop (float x, float y) {
		currentSprite = assets.blockImage;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawGoomba (float x, float y) {
		currentSprite = assets.goombaAnim.advanceFrame(levelAssets.speed, entity);
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawKoopa (float x, float y) {
		currentSprite = assets.koopaAnim.advanceFrame(levelAssets.speed, entity);
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawCoin (float x, float y) {
		currentSprite = assets.coinImage;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawFlagpole (float x, float y) {
		currentSprite = assets.flagpoleAnim.frameFor(entity.posX, entity);
		if (entity.mode == 0) {
			entity.maxJumpHeight = 160.0f;
		}
		entity.energy = 3;
		// This runs once per call, so timer progress follows how often the flagpole is drawn.
		entity.updateSkillTimer(0.05f, 8);
		renderer.drawRegion(x, y + 14.0f, 320 * entity.hp, 192.0f, currentSprite);
	}
	
	@Override
	public void drawSpecialEffect (float x, float y) {
		currentSprite = assets.specialAnim.frameFor(entity.posX, entity);
		renderer.drawRegion(x, y, 192 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawMushroom (float x, float y) {
		currentSprite = assets.mushroomAnim.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawFireball (float x, float y) {
		currentSprite = assets.fireballImage;
		renderer.drawRegion(x, y, 192 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawItem (float x, float y) {
		currentSprite = assets.itemAnim.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawStar (float x, float y) {
		currentSprite = assets.starImage;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawFlower (float x, float y) {
		currentSprite = assets.flowerImage;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawEnemyOrItem (float x, float y) {
		if (entity.mode == 0) {
			currentSprite = assets.enemyAnim.frameFor(entity.posX, entity);
			renderer.drawRegion(x + 64 * entity.hp, y, 256 * entity.hp, 128.0f, currentSprite);
		} else {
			// This reads targetBody, which only exists after a mode 0 call of drawPlayerAction.
			if (entity.targetBody.isFinished()) {
				currentSprite = assets.enemyAnim.frameForState(state);
				renderer.drawRegion(x + 64 * entity.hp, y, 256 * entity.hp, 128.0f, currentSprite);
			} else {
				currentSprite = assets.enemyAnim.frameFor(entity.posX, entity);
				renderer.drawRegion(x + 64 * entity.hp, y, 256 * entity.hp, 128.0f, currentSprite);
			}
		}
		if (entity.mode > 0 && entity.target != null) {
			// The attack image is drawn at the attacker's own position, not at x and y.
			if (entity.target.direction >= 1) {
				renderer.drawRegion(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128.0f, assets.attackImage);
			}
		}
	}
	
	@Override
	public void drawCastleTop (float x, float y) {
		currentSprite = assets.castleTopImage;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawCastleBottom (float x, float y) {
		currentSprite = GameAssets.teleportGround;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawCastleFlagTop (float x, float y) {
		currentSprite = GameAssets.teleportStand;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawScaled (float x, float y, float dimenX, float dimenY) {
		currentSprite = assets.mushroomAnim.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, dimenX * entity.hp, dimenY, currentSprite);
	}
	
	@Override
	public void drawFlippedLeft (float x, float y) {
		currentSprite = assets.flippedAnim.frameAt(entity.totalTime);
		// Uses a fixed width of -128 where the right-hand variant uses 128, and neither width
		// scales with hp.
		renderer.drawRegion(x, y, -128f, 128.0f, currentSprite);
	}
	
	@Override
	public void drawFlippedRight (float x, float y) {
		currentSprite = assets.flippedAnim.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, 128f, 128.0f, currentSprite);
	}
	
	@Override
	public void drawCloud (float x, float y, float dimen) {
		renderer.drawRegion(x, y, dimen * 64.0f, 64.0f, assets.updater);
	}
	
	@Override
	public void drawBush (float x, float y, float dimen) {
		renderer.drawRegion(x, y, dimen * 32.0f, 32.0f, assets.updater);
	}
	
	@Override
	public void drawPlayerJump (float x, float y) {
		currentSprite = assets.jumpAnim.frameFor(entity.posX, entity);
		entity.energy = 2;
		// Modes 2 and 3 draw the wider 192 frame; all other modes use 128.
		if ((entity.mode >= 2) && (entity.mode <= 3)) {
			renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
		} else {
			renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
		}
	}

	@Override
	public void drawPlayerRun (float x, float y) {
		currentSprite = assets.runAnim.frameFor(entity.posX, entity);
		if (entity.mode == 0) {
			entity.maxJumpHeight = 35.0f;
		}
		entity.energy = 3;
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawPlayerSkid (float x, float y) {
		currentSprite = assets.skidAnim.frameFor(entity.posX, entity);
		entity.energy = 3;
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawPlayerFall (float x, float y) {
		currentSprite = assets.fallAnim.frameFor(entity.posX, entity);
		entity.energy = 1;
		if ((entity.mode == 2) || (entity.mode == 3)) {
			// Modes 2 and 3 also rotate the frame by 90 * hp.
			renderer.drawRotatedRegion(x, y, 192 * entity.hp, 128.0f, 90.0f * entity.hp, currentSprite);
		} else {
			renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
		}
	}
	
	@Override
	public void drawPlayerBigRun (float x, float y) {
		currentSprite = assets.bigRunAnim.frameFor(entity.posX, entity);
		if (entity.mode == 0) {
			entity.maxJumpHeight = 40.0f;
		}
		entity.energy = 4;
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}

}
