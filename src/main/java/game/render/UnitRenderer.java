/*
 * Draws one unit of a two-unit fight onto a Canvas2 from the unit's sprite atlas, and also steers
 * a target object the unit spawns. Each draw method stores a TextureRegion from a frame set or a
 * fixed region into the shared sprite field, then draws it at (h, v), usually 128 high with the
 * width scaled by unit.hp or unit.damage. begin and end wrap the drawing in a batch on the atlas
 * texture. setPosition creates and moves the target and tests it against the opposing unit.
 * drawState20 then reads that target and lastState.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitRenderer extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture batch;
	TextureRegion sprite;
	/**
	 * Mode saved by setPosition, which drawState20 uses as a fixed deathFrames index once the
	 * target body is ready.
	 */
	int lastState;

	
	/**
	 * owner becomes level.opponent when unit is level.stand, and level.stand in every other case.
	 * Setting landed to true makes both walk methods start with castFrames.
	 */
	public UnitRenderer(Canvas2 canvas, Fighter level, Fighter2 unit) {
		this.canvas = canvas;
		this.fighter = level;
		this.unit = unit;
		sheet = unit.spriteAtlas;
		batch = sheet.sheetTexture;
		if (unit == level.stand)
			owner = level.opponent;
		else owner = level.stand;
		unit.airAttack = true;
		unit.landed = true;
	}
	
	
	@Override public void drawIdle(float h, float v) {
		sprite = sheet.idleFrames.getFrame(unit.posX, unit);
		// Width is unit.damage times 128, so a factor of 1 gives 128 and a factor of -1 gives
		// -128, the same width drawWalkLeft uses.
		canvas.draw(h, v, unit.damage * 128, 128, sprite);
	}
	
	
	@Override public void drawState19(float h, float v) {
		sprite = sheet.walkFrames.getFrame(unit.posX, unit);
		// This runs on every draw, so energy is 4 in this state and maxJumpHeight is forced to 120
		// while mode is 0.
		unit.energy = 4;
		if (unit.mode == 0) unit.maxJumpHeight = 120;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
		// Modes 4 through 9 add a skill frame at index mode minus 4, so mode 6 picks frame 2. It
		// is drawn hp*105 to the side and 10 higher on v.
		if (unit.mode >= 4 && unit.mode <= 9)
			canvas.draw(h + unit.hp * 105, v + 10, unit.hp * 128, 128, sheet.skillFrames.getFrameAt(unit.mode - 4));
	}
	
	
	@Override public void drawBeamFront(float h, float v) {
		sprite = GameAssets.teleportStand;
		canvas.draw(h, v, unit.damage * 128, 128, sprite);
	}
	
	
	@Override public void drawState21(float h, float v) {
		sprite = sheet.portRegion;
		canvas.draw(h, v, unit.damage * 128, 128, sprite);
	}
	
	
	@Override public void drawBeam(float h, float v) {
		sprite = GameAssets.teleportGround;
		canvas.draw(h, v, unit.damage * 128, 128, sprite);
	}
	
	
	@Override public void drawState20(float h, float v) {
		// Mode 0 animates by posX. A nonzero mode freezes on frame lastState once the target body
		// is ready, and animates otherwise.
		if (unit.mode == 0) {
			sprite = sheet.deathFrames.getFrame(unit.posX, unit);
			canvas.draw(h, v, unit.hp * 128, 128, sprite);
		}
		else if (unit.targetBody.isReady()) {
			sprite = sheet.deathFrames.getFrameAt(lastState);
			canvas.draw(h, v, unit.hp * 128, 128, sprite);
		}
		else {
			sprite = sheet.deathFrames.getFrame(unit.posX, unit);
			canvas.draw(h, v, unit.hp * 128, 128, sprite);
		}
		
		// Draw weapon
		if (unit.mode <= 0) return;
		Attacker p = unit.target;
		// No weapon is drawn without a target or when its direction is negative. The weapon sits
		// at the target's x and the unit's y, not at h and v.
		if (p == null || p.direction < 0) return;
		// Directions 0 and 1 draw the static selectionRegion. Any other nonnegative direction,
		// such as 2, loops healFrames by totalTime.
		if (p.direction != 0 && p.direction != 1) {
			canvas.draw(p.position.x, unit.position.y, unit.hp * 128, 128, sheet.healFrames.getLoopFrame(unit.totalTime));
		}
		else canvas.draw(p.position.x, unit.position.y, unit.hp * 128, 128, sheet.selectionRegion);
	}
	
	
	@Override public void setPosition(float h, float v) {
		// Acts only while spawnCount is exactly 20. h and v are not used.
		if (unit.spawnCount == 20) {
			// Create the target at the unit's position
			if (unit.mode == 0) {
				// The target starts hp*100 ahead of the unit: with hp 1 and x 50 it sits at 150,
				// with z 84 and gravity 32.
				unit.velocityX = unit.position.x + unit.hp * 100;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 84;
				unit.gravity = 32;
				unit.maxJumpHeight = 20;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 1, 1);
			}
			// Recorded on every qualifying call, whatever the mode.
			lastState = unit.mode;
			unit.targetBody.setMode(unit.target.direction);

			// Switch target direction
			if (unit.mode > 0) {
				if (unit.targetBody.isReady()) {
					// Once ready, a direction-0 target advances its phase, and a direction-2
					// target gets speed scale*hp/5 unless countering is set.
					if (unit.target.direction == 0)
						unit.target.updatePhase(1, 0.03f);
					else if (unit.target.direction == 2 && !unit.countering)
						unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
				}
				else {
					// Raise the target direction to the minimum for modes 4 and 5
					if (unit.mode == 4 && unit.target.direction < 0)
						unit.target.direction = 0;
					// Before the body is ready, mode 4 raises a negative direction to 0 and mode 5
					// raises any direction below 2 to 2, so 1 becomes 2.
					if (unit.mode == 5 && unit.target.direction < 2)
						unit.target.direction = 2;
				}
			}

			// Update target hitbox position
			if (unit.mode > 0 && unit.target != null) {
				unit.target.updatePosition(fighter.speed);
				// Only mode 5 reacts to an overlap. It stops the target and sets countering, which
				// keeps the branch above from restoring its speed. skillTimer starts only if it is
				// not already running.
				if (Collisions.rectIntersects(unit.target.box, owner.box)) {
					if (unit.mode == 5) {
						unit.countering = true;
						unit.target.setSpeedX(0);
						if (!unit.skillTimer.isRunning())
							unit.skillTimer.start();
					}
				}
			}
		}
	}
	
	
	@Override public void drawState3(float h, float v) {
		sprite = sheet.hurtFrames.getFrame(unit.posX, unit);
		// Hurt, fall and jump set energy to 2, while fly and swim set it to 3.
		unit.energy = 2;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}
	
	
	@Override public void drawState4(float h, float v) {
		sprite = sheet.fallFrames.getFrame(unit.posX, unit);
		unit.energy = 2;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}
	
	
	@Override public void drawState5(float h, float v) {
		sprite = sheet.jumpFrames.getFrame(unit.posX, unit);
		unit.energy = 2;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}
	
	
	@Override public void drawState6(float h, float v) {
		sprite = sheet.flyFrames.getFrame(unit.posX, unit);
		unit.energy = 3;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}
	
	
	@Override public void drawState7(float h, float v) {
		sprite = sheet.swimFrames.getFrame(unit.posX, unit);
		unit.energy = 3;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}
	
	
	@Override public void begin() {
		canvas.beginBatch(batch);
	}
	
	
	@Override public void drawState8(float h, float v) {
		sprite = sheet.climbFrames.getLoopFrame(unit.totalTime);
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}
	
	
	@Override public void reload() {
		// Disposes the atlas texture that begin binds.
		batch.dispose();
	}
	
	
	@Override public void end() {
		canvas.endBatch();
	}
	

	@Override
	public void drawGuard(float h, float v) {
		// Guard frames are picked by fighter.speed rather than posX. They are drawn 192 square and
		// moved 32 on v.
		sprite = sheet.moveFrames.getUnitFrame(fighter.speed, unit);
		canvas.draw(h, v + 32, unit.hp * 192, 192, sprite);
	}

	@Override
	public void drawState10(float h, float v) {
		sprite = sheet.throwFrames.getUnitFrame(fighter.speed, unit);
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}

	@Override
	public void drawState11(float h, float v) {
		sprite = sheet.groundRegion;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}

	@Override
	public void drawState12(float h, float v) {
		sprite = sheet.wallRegion;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}

	@Override
	public void drawState13(float h, float v) {
		sprite = sheet.floorRegion;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}

	@Override
	public void drawState14(float h, float v) {
		sprite = sheet.groundRegion;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}

	@Override
	public void drawState15(float h, float v) {
		sprite = sheet.pitRegion;
		canvas.draw(h, v, unit.hp * 128, 128, sprite);
	}

	@Override
	public void drawState16(float h, float v) {
		sprite = sheet.spikeRegion;
		canvas.draw(h, v, unit.damage * 128, 128, sprite);
	}

	@Override
	public void drawState17(float h, float v) {
		sprite = sheet.ropeRegion;
		canvas.draw(h, v, unit.damage * 128, 128, sprite);
	}

	@Override
	public void drawState18(float h, float v) {
		sprite = sheet.bridgeRegion;
		canvas.draw(h, v, unit.damage * 128, 128, sprite);	
	}

	@Override
	public void drawIntro(float h, float v) {
		sprite = sheet.attackFrames.getLoopFrame(unit.totalTime);
		canvas.draw(h, v, unit.hp * 128, 128, sprite);	
	}

	@Override
	public void drawScaled(float h, float v, float rx, float ry) {
		sprite = sheet.attackFrames.getLoopFrame(unit.totalTime);
		// Only the width is scaled by hp. ry is used as given.
		canvas.draw(h, v, unit.hp * rx, ry, sprite);
		
	}

	@Override
	public void drawWalkLeft(float h, float v) {
		if (unit.landed)
			sprite = sheet.castFrames.getLoopFrame(unit.totalTime);
		else sprite = sheet.stunFrames.getLoopFrame(unit.totalTime);
		// Width is fixed at -128, while drawWalkRight uses 128. Neither is scaled by hp.
		canvas.draw(h, v, -128, 128, sprite);
	}

	@Override
	public void drawWalkRight(float h, float v) {
		if (unit.landed)
			sprite = sheet.castFrames.getLoopFrame(unit.totalTime);
		else sprite = sheet.stunFrames.getLoopFrame(unit.totalTime);
		canvas.draw(h, v, 128, 128, sprite);
	}

	@Override public void reset() {
		
	}

	@Override
	public void drawPortrait(float h, float v, float f) {
		// The portrait is 64 high with its width scaled by f. The support portrait below uses 32.
		canvas.draw(h, v, 64 * f, 64, sheet.backgroundRegion);
	}


	@Override
	public void drawSupportPortrait(float h, float v, float f) {
		canvas.draw(h, v, 32 * f, 32, sheet.backgroundRegion);
	}
	
}
