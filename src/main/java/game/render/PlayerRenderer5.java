/*
 * Draws one fighter from its sprite atlas and moves the projectile used by its two special
 * attacks. Most draw methods pick a frame from an atlas animation, keyed by entity.posX,
 * entity.totalTime or the level speed. They draw it at twice the frame size, with the width
 * multiplied by entity.hp or entity.damage. setPosition builds an Attacker and an Animator while
 * entity.mode is 0, and on later calls steers them and tests the Attacker box against the
 * opponent's box. It also copies entity.mode into state, which the walk and death draws use as a
 * frame index once the Animator is ready.
 */
package game.render;

import game.Attacker;
import game.Fighter2;
import game.GameAssets;
import game.Fighter;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class PlayerRenderer5 extends BaseRenderer {
	Canvas2 canvas;
	Fighter level;
	Fighter2 entity;
	Texture sprite;
	TextureRegion currentFrame;
	/**
	 * Holds the mode value copied in setPosition; drawState19 and drawState20 read it as a frame
	 * index once the Animator reports ready.
	 */
	int state;

	public PlayerRenderer5(Canvas2 canvas, Fighter level, Fighter2 entity) {
		this.canvas = canvas;
		this.level = level;
		this.entity = entity;
		// Stores the atlas in the inherited sheet field and keeps its texture, which begin binds
		// and reload disposes.
		sprite = (sheet = entity.spriteAtlas).sheetTexture;
		// the other fighter of the level is the opponent
		if (entity == level.getPlayerOne()) {
			owner = level.getPlayerTwo();
		} else {
			owner = level.getPlayerOne();
		}
		// wallHit starts true, so drawIntro shows the first move frame until something clears it.
		entity.downed = true;
		entity.wallHit = true;
		entity.facingRight = false;
	}

	@Override
	public void drawIdle(float px, float py) {
		currentFrame = sheet.idleFrames.getFrame(entity.posX, entity);
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState19(float px, float py) {
		// At mode 0 the projectile has not been built yet, so the walk frame follows entity.posX.
		if (entity.mode == 0) {
			currentFrame = sheet.walkFrames.getFrame(entity.posX, entity);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else if (entity.targetBody.isReady()) {
			// Once the Animator is ready, the frame comes from the mode stored in state.
			currentFrame = sheet.walkFrames.getFrameByIndex(state);
			// Modes 4 to 7 shift the sprite by 32 times entity.hp along x, so with hp of 1 it
			// moves 32 to the right.
			if (entity.mode >= 4 && entity.mode <= 7)
				canvas.draw(px + 32 * entity.hp, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2,
						currentFrame);
			else
				canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else {
			currentFrame = sheet.walkFrames.getFrame(entity.posX, entity);
			if (entity.mode >= 4 && entity.mode <= 7)
				canvas.draw(px + 32 * entity.hp, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2,
						currentFrame);
			else
				canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		}
		// Draws a 128 by 128 stun overlay at the projectile, width times entity.hp, when the
		// projectile exists and its direction is not negative.
		if (entity.mode > 0 && entity.target != null)
			if (entity.target.direction >= 0)
				canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128,
						sheet.stunFrames.getFrameAt(entity.totalTime));
	}

	@Override
	public void drawBeamFront(float px, float py) {
		// The teleport frames come from GameAssets rather than from the fighter's own atlas.
		currentFrame = GameAssets.teleportStand;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState21(float px, float py) {
		currentFrame = sheet.portRegion;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawBeam(float px, float py) {
		currentFrame = GameAssets.teleportGround;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState20(float px, float py) {
		if (entity.mode == 0) {
			currentFrame = sheet.deathFrames.getFrame(entity.posX, entity);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else if (entity.targetBody.isReady()) {
			currentFrame = sheet.deathFrames.getFrameByIndex(state);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else {
			currentFrame = sheet.deathFrames.getFrame(entity.posX, entity);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
			// Modes 6 to 10 add a skill frame at the projectile, indexed from zero, so mode 8
			// draws skillFrames index 2.
			if (entity.mode >= 6 && entity.mode <= 10) {
				canvas.draw(entity.target.position.x, entity.target.position.y,
						currentFrame.width * 2 * entity.hp, currentFrame.height * 2,
						sheet.skillFrames.getFrameByIndex(entity.mode - 6));
			}
		}
		// Directions 1 and 2 add a 256 by 256 heal overlay, timed by entity.totalTime.
		if (entity.mode > 0 && entity.target != null)
			if (entity.target.direction == 1 || entity.target.direction == 2)
				canvas.draw(entity.target.position.x, entity.target.position.y, 256 * entity.hp, 256,
						sheet.healFrames.getFrameAt(entity.totalTime));
	}

	@Override
	public void setPosition(float speed, float dt) {
		// spawnCount 19 launches the projectile 100 times hp ahead of the fighter; spawnCount 20
		// launches it with 160 added to y.
		if (entity.spawnCount == 19) {
			// At mode 0, 160 * 0.20f gives 32 for both values passed to Attacker, and
			// maxJumpHeight becomes 20. Later modes reuse these objects, so a call at mode 0 has
			// to come first.
			if (entity.mode == 0) {
				entity.velocityX = entity.position.x + 100 * entity.hp;
				entity.velocityY = entity.position.y - 4;
				entity.velocityZ = 160 * 0.20f;
				entity.gravity = 160 * 0.20f;
				entity.maxJumpHeight = 160 * 0.125f;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			state = entity.mode;
			
			// The Animator follows the projectile's direction on every call.
			entity.targetBody.setMode(entity.target.direction);
			
			if (entity.mode > 0 && entity.targetBody.isReady()) {
				// At direction 2 the horizontal speed becomes Attacker.scale times hp over 5. Once
				// countering is set, this assignment no longer runs.
				if (entity.target.direction == 2 && !entity.countering)
					entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
			}else if(entity.mode == 6){
				if (entity.target.direction < 2) {
					entity.target.direction = 2;
				}
			}
			
			if(entity.mode > 0 && entity.target != null){
				// Moves the projectile by the level speed, then tests its box against the opponent
				// chosen in the constructor.
				entity.target.updatePosition(level.speed);
				if(Collisions.rectIntersects(entity.target.box, owner.box)){
					if(entity.mode == 6){
						entity.countering = true;
						entity.target.setSpeedX(0);
						// The timer starts only once, even if the boxes overlap across many calls.
						if(!entity.skillTimer.isRunning())
							entity.skillTimer.start();
					}
				}
			}
			
		} else if (entity.spawnCount == 20) {
			if (entity.mode == 0) {
				// Here 160 * 1 gives 160 for both Attacker values, and 160 * 0.25f gives a
				// maxJumpHeight of 40.
				entity.velocityX = entity.position.x;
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
					// The y speed stays -10 until the projectile's y is at or below the fighter's
					// y, and then becomes 0.
					if(entity.target.position.y <= entity.position.y)
						entity.target.setSpeedY(0);
					else
						entity.target.setSpeedY(-10);
				}
			}else{
				// At mode 6 a negative direction is raised to 0; at mode 10 any direction below 2
				// becomes 2.
				if (entity.mode == 6) {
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
				if(Collisions.rectIntersects(entity.target.box, owner.box)){
					// At mode 10 a hit stops both axes and starts the skill timer once.
					if(entity.mode == 10){
						entity.countering = true;
						entity.target.setSpeedX(0);
						entity.target.setSpeedY(0);
						if(!entity.skillTimer.isRunning())
							entity.skillTimer.start();
					}
				}
			}
			
		}
	}

	@Override
	public void drawState3(float px, float py) {
		currentFrame = sheet.hurtFrames.getFrame(entity.posX, entity);
		// Each of these state draws also sets entity.energy: 3 here, 2 for the fall, jump and fly
		// draws, and 1 for swim.
		entity.energy = 3;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState4(float px, float py) {
		currentFrame = sheet.fallFrames.getFrame(entity.posX, entity);
		entity.energy = 2;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState5(float px, float py) {
		currentFrame = sheet.jumpFrames.getFrame(entity.posX, entity);
		entity.energy = 2;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState6(float px, float py) {
		currentFrame = sheet.flyFrames.getFrame(entity.posX, entity);
		entity.energy = 2;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState7(float px, float py) {
		currentFrame = sheet.swimFrames.getFrame(entity.posX, entity);
		entity.energy = 1;
		// Swim frames are drawn with y reduced by 24.
		canvas.draw(px, py - 24, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void begin() {
		// begin opens a canvas batch on the atlas texture, and end closes it, so the draw calls
		// fall between the two.
		canvas.beginBatch(sprite);
	}

	@Override
	public void drawState8(float px, float py) {
		currentFrame = sheet.climbFrames.getFrameAt(entity.totalTime);
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void reload() {
		sprite.dispose();
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float px, float py) {
		// This frame is picked from the level speed rather than from entity.posX.
		currentFrame = sheet.moveFrames.getTimedFrame(level.speed, entity);
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState10(float px, float py) {
		currentFrame = sheet.throwFrames.getTimedFrame(level.speed, entity);
		// Throw frames are drawn with y reduced by 10.
		canvas.draw(px, py - 10, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState11(float px, float py) {
		// Draws the same ground region as drawState14.
		drawState14(px, py);
	}

	@Override
	public void drawState12(float px, float py) {
		currentFrame = sheet.wallRegion;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState13(float px, float py) {
		currentFrame = sheet.floorRegion;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState14(float px, float py) {
		currentFrame = sheet.groundRegion;
		canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState15(float px, float py) {
		// Also draws the ground region through drawState14.
		drawState14(px, py);
	}

	@Override
	public void drawState16(float px, float py) {
		currentFrame = sheet.spikeRegion;
		// The spike, rope and cursor regions scale their width by entity.damage instead of
		// entity.hp.
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState17(float px, float py) {
		currentFrame = sheet.ropeRegion;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawState18(float px, float py) {
		currentFrame = sheet.cursorRegion;
		canvas.draw(px, py, currentFrame.width * 2 * entity.damage, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawIntro(float px, float py) {
		// While wallHit is true the first move frame is held; otherwise the attack frames run on
		// entity.totalTime.
		if (entity.wallHit) {
			currentFrame = sheet.moveFrames.getFrameByIndex(0);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		} else {
			currentFrame = sheet.attackFrames.getFrameAt(entity.totalTime);
			canvas.draw(px, py, currentFrame.width * 2 * entity.hp, currentFrame.height * 2, currentFrame);
		}
	}

	@Override
	public void drawScaled(float px, float py, float width, float height) {
		currentFrame = sheet.attackFrames.getFrameAt(entity.totalTime);
		// The caller supplies the size, and only the width is multiplied by entity.hp.
		canvas.draw(px, py, width * entity.hp, height, currentFrame);
	}

	@Override
	public void drawWalkLeft(float px, float py) {
		currentFrame = sheet.castFrames.getFrameAt(entity.totalTime);
		// The left draw passes a negated width and the right draw a positive one; both use cast
		// frames and ignore entity.hp.
		canvas.draw(px, py, -currentFrame.width * 2, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void drawWalkRight(float px, float py) {
		currentFrame = sheet.castFrames.getFrameAt(entity.totalTime);
		canvas.draw(px, py, currentFrame.width * 2, currentFrame.height * 2, currentFrame);
	}

	@Override
	public void reset() {
		// empty
	}

	@Override
	public void drawPortrait(float px, float py, float speed) {
		// The portrait is 64 high with its width times speed; the support portrait uses the same
		// region at 32.
		canvas.draw(px, py, 64 * speed, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float px, float py, float speed) {
		canvas.draw(px, py, 32 * speed, 32, sheet.backgroundRegion);
	}

}
