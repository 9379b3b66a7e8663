/*
 * Draws one fighter's states through a Canvas2 batch bound to that fighter's sheet texture, so
 * begin must come before the draw calls and end after them. Each draw method picks a fixed region
 * or an animation frame from the inherited sheet and draws it with a width multiplied by entity.hp
 * or entity.damage. setPosition drives a secondary Attacker at spawn count 19 and tests it against
 * the other fighter chosen in the constructor. Several draw methods also write entity fields such
 * as energy and maxJumpHeight, so drawing changes fighter state as well.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class LevelRenderer extends BaseRenderer {
	Canvas2 renderer;
	Fighter levelAssets;
	Fighter2 entity;
	Texture sprites;
	TextureRegion currentSprite;
	/**
	 * Holds 0 until setPosition first runs with spawn count 19.
	 */
	int state;
	
	public LevelRenderer (Canvas2 renderer, Fighter level, Fighter2 entity) {
		this.renderer = renderer;
		levelAssets = level;
		this.entity = entity;
		// sheet and owner are inherited fields; sprites refers to the very texture object the
		// sheet holds.
		sheet = entity.spriteAtlas;
		sprites = sheet.sheetTexture;
		// owner becomes the other side: if this entity is the level's opponent, owner is the
		// target, otherwise it is the opponent; setPosition collides against owner's box.
		if (entity == level.getOpponent()) {
			owner = level.getTarget();
		} else {
			owner = level.getOpponent();
		}
		entity.airAttack = true;
	}
	
	@Override
	public void end () {
		renderer.endBatch();
	}

	@Override
	public void begin() {
		renderer.beginBatch(sprites);
	}

	@Override
	public void reload() {
		// Disposes the same texture object the sheet holds, since sprites was taken from
		// sheet.sheetTexture.
		sprites.dispose();
	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void setPosition (float x, float y) {
		// Only spawn count 19 does any work here; the x and y arguments are not read.
		if (entity.spawnCount == 19) {
			if (entity.mode == 0) {
				// The Attacker starts 120 units along x per unit of hp from the entity: position.x
				// 300 with hp 1 gives 420, and with hp -1 gives 180.
				entity.velocityX = entity.position.x + (120 * entity.hp);
				entity.velocityY = entity.position.y;
				entity.velocityZ = 128.0f;
				entity.gravity = 32.0f;
				entity.maxJumpHeight = 20.0f;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			// state keeps this call's mode for frameForState in drawState19.
			state = entity.mode;
			// The animator advances with the target's direction on every call at spawn count 19,
			// before any mode check.
			entity.targetBody.update(entity.target.direction);
			if (entity.mode > 0) {
				if (!entity.targetBody.isFinished()) {
					// While the animator runs, mode 9 raises direction to at least 2: 0 or 1
					// becomes 2, and 3 stays 3.
					if (entity.mode == 9) {
						if (entity.target.direction < 2) {
							entity.target.direction = 2;
						}
					}
				} else if (entity.target.direction == 2 && !entity.countering) {
					entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0f);
				}
			}
			if (entity.mode > 0 && entity.target != null) {
				entity.target.updatePosition(levelAssets.speed);
				// Overlap with owner's box in mode 9 stops the target and sets countering, which
				// also keeps the branch above from giving it speed again; the isRunning check
				// keeps repeated overlaps from restarting skillTimer.
				if (Collisions.rectIntersects(entity.target.box, owner.box)) {
					if (entity.mode == 9) {
						entity.countering = true;
						entity.target.setSpeedX(0.0f);
						if (!entity.skillTimer.isRunning()) {
							entity.skillTimer.start();
						}
					}
				}
			}
		}
	}
	
	@Override
	public void drawState11 (float x, float y) {
		// States 11 and 14 draw the same ground region; width is 128 scaled by hp and height stays
		// 128.
		currentSprite = sheet.groundRegion;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState12 (float x, float y) {
		currentSprite = sheet.wallRegion;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState15 (float x, float y) {
		currentSprite = sheet.pitRegion;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState14 (float x, float y) {
		currentSprite = sheet.groundRegion;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawGuard (float x, float y) {
		// Unlike the frameFor and frameAt callers, this advances moveFrames by the level's speed
		// on each draw.
		currentSprite = sheet.moveFrames.advanceFrame(levelAssets.speed, entity);
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState10 (float x, float y) {
		currentSprite = sheet.throwFrames.advanceFrame(levelAssets.speed, entity);
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState13 (float x, float y) {
		currentSprite = sheet.floorRegion;
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState20 (float x, float y) {
		// Besides drawing, this sets energy to 3, ticks the skill timer with 0.05f and 8, and in
		// mode 0 sets maxJumpHeight to 160; the sprite is 320x192 and raised 14 above y.
		currentSprite = sheet.deathFrames.frameFor(entity.posX, entity);
		if (entity.mode == 0) {
			entity.maxJumpHeight = 160.0f;
		}
		entity.energy = 3;
		entity.updateSkillTimer(0.05f, 8);
		renderer.drawRegion(x, y + 14.0f, 320 * entity.hp, 192.0f, currentSprite);
	}
	
	@Override
	public void drawIdle (float x, float y) {
		currentSprite = sheet.idleFrames.frameFor(entity.posX, entity);
		// Width scales with damage, not hp, as in drawState16, 17, 18, 21 and both beam methods.
		renderer.drawRegion(x, y, 192 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawIntro (float x, float y) {
		currentSprite = sheet.attackFrames.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState18 (float x, float y) {
		currentSprite = sheet.bridgeRegion;
		renderer.drawRegion(x, y, 192 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState8 (float x, float y) {
		currentSprite = sheet.climbFrames.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState17 (float x, float y) {
		currentSprite = sheet.ropeRegion;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState16 (float x, float y) {
		currentSprite = sheet.spikeRegion;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState19 (float x, float y) {
		if (entity.mode == 0) {
			currentSprite = sheet.walkFrames.frameFor(entity.posX, entity);
			// Both branches offset x by 64*hp and draw 256*hp wide: hp 1 draws from x+64 with
			// width 256, hp -1 from x-64 with width -256.
			renderer.drawRegion(x + 64 * entity.hp, y, 256 * entity.hp, 128.0f, currentSprite);
		} else {
			// This reads targetBody, which only exists after a mode 0 call of setPosition.
			if (entity.targetBody.isFinished()) {
				// Once the animator has finished, this shows the frame for the mode saved by
				// setPosition.
				currentSprite = sheet.walkFrames.frameForState(state);
				renderer.drawRegion(x + 64 * entity.hp, y, 256 * entity.hp, 128.0f, currentSprite);
			} else {
				currentSprite = sheet.walkFrames.frameFor(entity.posX, entity);
				renderer.drawRegion(x + 64 * entity.hp, y, 256 * entity.hp, 128.0f, currentSprite);
			}
		}
		if (entity.mode > 0 && entity.target != null) {
			// The selection marker is drawn at the target's own position, not at x and y, once its
			// direction reaches 1.
			if (entity.target.direction >= 1) {
				renderer.drawRegion(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128.0f, sheet.selectionRegion);
			}
		}
	}
	
	@Override
	public void drawState21 (float x, float y) {
		currentSprite = sheet.portRegion;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawBeam (float x, float y) {
		// Both beam methods take their regions from GameAssets rather than from this fighter's
		// sheet.
		currentSprite = GameAssets.teleportGround;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawBeamFront (float x, float y) {
		currentSprite = GameAssets.teleportStand;
		renderer.drawRegion(x, y, 128 * entity.damage, 128.0f, currentSprite);
	}
	
	@Override
	public void drawScaled (float x, float y, float dimenX, float dimenY) {
		currentSprite = sheet.attackFrames.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, dimenX * entity.hp, dimenY, currentSprite);
	}
	
	@Override
	public void drawWalkLeft (float x, float y) {
		currentSprite = sheet.castFrames.frameAt(entity.totalTime);
		// Width is fixed at -128 regardless of hp, whereas drawWalkRight passes +128.
		renderer.drawRegion(x, y, -128f, 128.0f, currentSprite);
	}
	
	@Override
	public void drawWalkRight (float x, float y) {
		currentSprite = sheet.castFrames.frameAt(entity.totalTime);
		renderer.drawRegion(x, y, 128f, 128.0f, currentSprite);
	}
	
	@Override
	public void drawPortrait (float x, float y, float dimen) {
		// Height stays 64 while width is dimen times 64; the support portrait uses 32 for both.
		renderer.drawRegion(x, y, dimen * 64.0f, 64.0f, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait (float x, float y, float dimen) {
		renderer.drawRegion(x, y, dimen * 32.0f, 32.0f, sheet.backgroundRegion);
	}
	
	@Override
	public void drawState3 (float x, float y) {
		currentSprite = sheet.hurtFrames.frameFor(entity.posX, entity);
		entity.energy = 2;
		// Modes 2 and 3 widen the hurt frame to 192; any other mode uses 128. Energy is set to 2
		// on every draw.
		if ((entity.mode >= 2) && (entity.mode <= 3)) {
			renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
		} else {
			renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
		}
	}

	@Override
	public void drawState4 (float x, float y) {
		currentSprite = sheet.fallFrames.frameFor(entity.posX, entity);
		if (entity.mode == 0) {
			// In mode 0 this sets maxJumpHeight to 35, compared with 40 in drawState7 and 160 in
			// drawState20.
			entity.maxJumpHeight = 35.0f;
		}
		entity.energy = 3;
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState5 (float x, float y) {
		currentSprite = sheet.jumpFrames.frameFor(entity.posX, entity);
		entity.energy = 3;
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}
	
	@Override
	public void drawState6 (float x, float y) {
		currentSprite = sheet.flyFrames.frameFor(entity.posX, entity);
		entity.energy = 1;
		if ((entity.mode == 2) || (entity.mode == 3)) {
			// Modes 2 and 3 draw rotated by 90 times hp, giving -90 when hp is -1.
			renderer.drawRotatedRegion(x, y, 192 * entity.hp, 128.0f, 90.0f * entity.hp, currentSprite);
		} else {
			renderer.drawRegion(x, y, 128 * entity.hp, 128.0f, currentSprite);
		}
	}
	
	@Override
	public void drawState7 (float x, float y) {
		currentSprite = sheet.swimFrames.frameFor(entity.posX, entity);
		if (entity.mode == 0) {
			entity.maxJumpHeight = 40.0f;
		}
		// Energy is written on every draw of these states: 1 in state 6, 2 in state 3, 3 in states
		// 4, 5 and 20, and 4 here.
		entity.energy = 4;
		renderer.drawRegion(x, y, 192 * entity.hp, 128.0f, currentSprite);
	}

}
