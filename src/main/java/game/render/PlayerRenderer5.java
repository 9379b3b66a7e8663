package game.render;

import game.Attacker;
import game.Fighter;
import game.GameAssets;
import game.Level;
import geometry.Collisions;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Renderer for one fighter that also drives that fighter's projectile (entity.target) in
 * updateState. Most draws scale the frame by 2 and multiply the width by entity.hp or
 * entity.damage.
 */
public class PlayerRenderer5 extends BaseRenderer {

	public PlayerRenderer5(Canvas2 canvas, Level level, Fighter entity) {
		this.canvas = canvas;
		this.level = level;
		this.entity = entity;
		sprite = (assets = entity.assets).sprite;
		// the other fighter of the level is the opponent
		if (entity == level.getPlayerOne()) {
			otherLevel = level.getPlayerTwo();
		} else {
			otherLevel = level.getPlayerOne();
		}
		// The constructor sets these flags, so drawShrinking shows the still frame until
		// staticPose is cleared.
		entity.customRendered = true;
		entity.staticPose = true;
		entity.mirrored = false;
	}

	@Override
	public void drawStandingLeft(float px, float py) {
		currentFrame = assets.standingLeftAnim.getFrame(entity.posX, entity);
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawWalking(float px, float py) {
		if (entity.mode == 0) {
			currentFrame = assets.walkAnim.getFrame(entity.posX, entity);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else if (entity.targetBody.isReady()) {
			currentFrame = assets.walkAnim.getFrameByIndex(state);
			// Modes 4 to 7 shift the frame by 32 * hp in x: with hp = 1 it moves right by 32, with
			// hp = -1 left by 32.
			if (entity.mode >= 4 && entity.mode <= 7)
				canvas.draw(px + 32 * entity.hp, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2,
						currentFrame);
			else
				canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else {
			currentFrame = assets.walkAnim.getFrame(entity.posX, entity);
			if (entity.mode >= 4 && entity.mode <= 7)
				canvas.draw(px + 32 * entity.hp, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2,
						currentFrame);
			else
				canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		}
		// The effect is drawn at the projectile's position, not at px/py, and only while its
		// direction is 0 or above.
		if (entity.mode > 0 && entity.target != null)
			if (entity.target.direction >= 0)
				canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128,
						assets.effectAnim.getFrameAt(entity.totalTime));
	}

	@Override
	public void drawFloating(float px, float py) {
		currentFrame = GameAssets.teleportStand;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawRunning(float px, float py) {
		currentFrame = assets.runFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawSliding(float px, float py) {
		currentFrame = GameAssets.teleportGround;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawClimbing(float px, float py) {
		if (entity.mode == 0) {
			currentFrame = assets.climbAnim.getFrame(entity.posX, entity);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else if (entity.targetBody.isReady()) {
			currentFrame = assets.climbAnim.getFrameByIndex(state);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else {
			currentFrame = assets.climbAnim.getFrame(entity.posX, entity);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
			// Frame index is mode - 6, so modes 6 to 10 show burst frames 0 to 4.
			if (entity.mode >= 6 && entity.mode <= 10) {
				canvas.draw(entity.target.position.x, entity.target.position.y,
						currentFrame.width * 2 * entity.hp, currentFrame.height * 2,
						assets.burstAnim.getFrameByIndex(entity.mode - 6));
			}
		}
		if (entity.mode > 0 && entity.target != null)
			if (entity.target.direction == 1 || entity.target.direction == 2)
				canvas.draw(entity.target.position.x, entity.target.position.y, 256 * entity.hp, 256,
						assets.effect2Anim.getFrameAt(entity.totalTime));
	}

	@Override
	public void updateState(float speed, float dt) {
		// Only spawnCount 19 and 20 drive a projectile; any other value leaves the target
		// untouched.
		if (entity.spawnCount == 19) {
			// Target and targetBody are built only in mode 0. Every later mode reuses them, so
			// line 117 needs a non-null target once mode is above 0.
			if (entity.mode == 0) {
				// The launch point is 100 * hp from the fighter: x = 50 with hp = 1 gives 150,
				// with hp = -1 gives -50.
				entity.velocityX = entity.position.x + 100 * entity.hp;
				entity.velocityY = entity.position.y - 4;
				// 160 * 0.20 = 32 for both values; the jump height is 160 * 0.125 = 20.
				entity.velocityZ = 160 * 0.20f;
				entity.gravity = 160 * 0.20f;
				entity.maxJumpHeight = 160 * 0.125f;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			// state holds this update's mode. The draw methods use it as a frame index.
			state = entity.mode;
			
			// The body's mode is synced to the current direction before isReady() is checked.
			entity.targetBody.setMode(entity.target.direction);
			
			if (entity.mode > 0 && entity.targetBody.isReady()) {
				// Once countering is set, the horizontal speed is no longer reapplied, so a
				// stopped projectile stays stopped.
				if (entity.target.direction == 2 && !entity.countering)
					entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
			}else if(entity.mode == 6){
				if (entity.target.direction < 2) {
					entity.target.direction = 2;
				}
			}
			
			// The projectile moves before the overlap test, so the hit uses this update's
			// position.
			if(entity.mode > 0 && entity.target != null){
				entity.target.updatePosition(level.speed);
				if(Collisions.rectIntersects(entity.target.hitBox, otherLevel.hitBox)){
					if(entity.mode == 6){
						entity.countering = true;
						entity.target.setSpeedX(0);
						// The timer starts only once, so overlapping on later updates does not
						// restart it.
						if(!entity.skillTimer.isActive())
							entity.skillTimer.start();
					}
				}
			}
			
		} else if (entity.spawnCount == 20) {
			if (entity.mode == 0) {
				entity.velocityX = entity.position.x;
				// This projectile starts 160 units off the fighter in y, with values 160 and
				// height 160 * 0.25 = 40.
				entity.velocityY = entity.position.y + 160;
				entity.velocityZ = 160 * 1;
				entity.gravity = 160 * 1;
				entity.maxJumpHeight = 160 * 0.25f;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			state = entity.mode;
			
			entity.targetBody.setMode(entity.target.direction);
			
			if (entity.mode > 0 && entity.targetBody.isReady()) {
				if (entity.target.direction == 2 && !entity.countering){
					entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
					// Vertical motion stops once the projectile's y reaches or passes the
					// fighter's y; until then it moves at -10 per step.
					if(entity.target.position.y <= entity.position.y)
						entity.target.setSpeedY(0);
					else
						entity.target.setSpeedY(-10);
				}
			}else{
				if (entity.mode == 6) {
					// Mode 6 raises a negative direction to 0, and mode 10 raises it to at least
					// 2. Both apply only when the ready branch above was not taken.
					if (entity.target.direction < 0) {
						entity.target.direction = 0;
					}
				}
				if(entity.mode == 10){
					if (entity.target.direction < 2) {
						entity.target.direction = 2;
					}
				}
			}
			
			if(entity.mode > 0 && entity.target != null){
				entity.target.updatePosition(level.speed);
				if(Collisions.rectIntersects(entity.target.hitBox, otherLevel.hitBox)){
					if(entity.mode == 10){
						entity.countering = true;
						entity.target.setSpeedX(0);
						entity.target.setSpeedY(0);
						if(!entity.skillTimer.isActive())
							entity.skillTimer.start();
					}
				}
			}
			
		}
	}

	@Override
	public void drawFalling(float px, float py) {
		currentFrame = assets.fallAnim.getFrame(entity.posX, entity);
		// Drawing also writes entity.stance, so the pose drawn last decides the stance.
		entity.stance = 3;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawJumping(float px, float py) {
		currentFrame = assets.jumpAnim.getFrame(entity.posX, entity);
		entity.stance = 2;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawCrouching(float px, float py) {
		currentFrame = assets.crouchAnim.getFrame(entity.posX, entity);
		entity.stance = 2;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawBraking(float px, float py) {
		currentFrame = assets.brakeAnim.getFrame(entity.posX, entity);
		entity.stance = 2;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawSwimming(float px, float py) {
		currentFrame = assets.swimAnim.getFrame(entity.posX, entity);
		entity.stance = 1;
		canvas.draw(px, py - 24, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void release() {
		canvas.drawSprite(sprite);
	}

	@Override
	public void drawPowered(float px, float py) {
		currentFrame = assets.poweredAnim.getFrameAt(entity.totalTime);
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void dispose() {
		sprite.dispose();
	}

	@Override
	public void finish() {
		canvas.end();
	}

	@Override
	public void drawSmall(float px, float py) {
		currentFrame = assets.smallAnim.getTimedFrame(level.speed, entity);
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawSmallAlt(float px, float py) {
		currentFrame = assets.smallAltAnim.getTimedFrame(level.speed, entity);
		canvas.draw(px, py - 10, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawDead(float px, float py) {
		drawDefault(px, py);
	}

	@Override
	public void drawIdle(float px, float py) {
		currentFrame = assets.idleFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawLookUp(float px, float py) {
		currentFrame = assets.lookUpFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawDefault(float px, float py) {
		currentFrame = assets.defaultFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawDucked(float px, float py) {
		drawDefault(px, py);
	}

	@Override
	public void drawSpinLeft(float px, float py) {
		currentFrame = assets.spinLeftFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawSpinRight(float px, float py) {
		currentFrame = assets.spinRightFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawStarLeft(float px, float py) {
		currentFrame = assets.starLeftFrame;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawShrinking(float px, float py) {
		if (entity.staticPose) {
			currentFrame = assets.smallAnim.getFrameByIndex(0);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else {
			currentFrame = assets.shrinkAnim.getFrameAt(entity.totalTime);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		}
	}

	@Override
	public void drawScaled(float px, float py, float width, float height) {
		currentFrame = assets.shrinkAnim.getFrameAt(entity.totalTime);
		canvas.draw(px, py, width * entity.hp, height, currentFrame);
	}

	@Override
	public void drawMirroredLeft(float px, float py) {
		currentFrame = assets.mirrorAnim.getFrameAt(entity.totalTime);
		// The left version negates the width and ignores hp; the right version uses the same frame
		// unflipped.
		canvas.draw(px, py, -currentFrame.width * 2, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawMirroredRight(float px, float py) {
		currentFrame = assets.mirrorAnim.getFrameAt(entity.totalTime);
		canvas.draw(px, py, currentFrame.width * 2, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void noop() {
		// empty
	}

	@Override
	public void drawCoinLarge(float px, float py, float speed) {
		// Only the width scales with speed. The height stays 64, or 32 for the small coin.
		canvas.draw(px, py, 64 * speed, 64, assets.coinFrame);
	}

	@Override
	public void drawCoinSmall(float px, float py, float speed) {
		canvas.draw(px, py, 32 * speed, 32, assets.coinFrame);
	}

}
