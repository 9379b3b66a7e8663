/*
 * Draws one fighter unit from its sprite atlas through a single Canvas2 batch: begin binds the
 * atlas texture, the draw methods queue quads, and end sends them. Each draw method picks a frame
 * by looping time, by the unit's own clock on a shared animation, or as a fixed region, and draw
 * doubles its size. setPosition runs the logic for spawnCount 19 and 20, creating and moving a
 * thrown object held in unit.target and testing it against owner. drawState20 draws the result
 * using lastMode, which setPosition writes.
 */
package game.render;

import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Draws Toriko from his own atlas (toriko.png, built by TorikoStage). Like UnitRenderer5 it draws
 * every frame at twice its region size, so the 96- and 128-wide attack cells keep their
 * proportions, and its state 20 throws an attacker at the other fighter.
 */
public class TorikoRenderer extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture texture;
	TextureRegion region;
	/**
	 * Mode captured by setPosition on each spawnCount 20 pass; drawState20 shows it as a fixed
	 * frame index while the thrown object's animator is ready.
	 */
	int lastMode;

	public TorikoRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.unit = unit;
		sheet = unit.spriteAtlas;
		texture = sheet.sheetTexture;
		// owner is the body the thrown object is tested against in setPosition: the fighter's
		// target when this unit is the opponent, otherwise the opponent.
		if (unit == fighter.getOpponent()) {
			owner = fighter.getTarget();
		} else {
			owner = fighter.getOpponent();
		}
		unit.airAttack = true;
	}

	/** Draws region at twice its size, centred on x and y, with the width times facing. */
	private void draw(float x, float y, int facing, TextureRegion frame) {
		region = frame;
		// Width is doubled and signed by facing, and Canvas2 mirrors a negative width, so a
		// 96-wide cell with facing -1 is drawn 192 wide, flipped.
		canvas.drawSprite(x, y, frame.width * 2 * facing, frame.height * 2, frame);
	}

	@Override
	public void begin() {
		// Every draw between begin and end joins one batch bound to this atlas texture.
		canvas.beginBatch(texture);
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void reload() {
		texture.dispose();
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		canvas.drawSprite(x, y, scale * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float scale) {
		canvas.drawSprite(x, y, scale * 32, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		region = sheet.attackFrames.getKeyFrame(unit.totalTime);
		canvas.drawSprite(x, y, width * unit.hp, height, region);
	}

	@Override
	public void drawIdle(float x, float y) {
		// getFrame with an owner advances the unit's own clock on this shared animation by
		// unit.posX, so each unit keeps its own place in the loop.
		draw(x, y, unit.damage, sheet.idleFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		draw(x, y, -1, sheet.castFrames.getKeyFrame(unit.totalTime));
	}

	@Override
	public void drawWalkRight(float x, float y) {
		draw(x, y, 1, sheet.castFrames.getKeyFrame(unit.totalTime));
	}

	// States 3 to 7 are the five combo steps; energy is the frame on which each one hits.
	@Override
	public void drawState3(float x, float y) {
		unit.energy = 2;
		draw(x, y, unit.hp, sheet.hurtFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawState4(float x, float y) {
		unit.energy = 2;
		draw(x, y, unit.hp, sheet.fallFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawState5(float x, float y) {
		unit.energy = 3;
		draw(x, y, unit.hp, sheet.jumpFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawState6(float x, float y) {
		unit.energy = 5;
		draw(x, y, unit.hp, sheet.flyFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawState7(float x, float y) {
		unit.energy = 2;
		draw(x, y, unit.hp, sheet.swimFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawState8(float x, float y) {
		draw(x, y, unit.hp, sheet.climbFrames.getKeyFrame(unit.totalTime));
	}

	@Override
	public void drawGuard(float x, float y) {
		draw(x, y, unit.hp, sheet.moveFrames.getFrame(fighter.speed, unit));
	}

	@Override
	public void drawState10(float x, float y) {
		draw(x, y, unit.hp, sheet.throwFrames.getFrame(fighter.speed, unit));
	}

	@Override
	public void drawState11(float x, float y) {
		draw(x, y, unit.hp, sheet.groundRegion);
	}

	@Override
	public void drawState12(float x, float y) {
		draw(x, y, unit.hp, sheet.wallRegion);
	}

	@Override
	public void drawState13(float x, float y) {
		draw(x, y, unit.hp, sheet.floorRegion);
	}

	@Override
	public void drawState14(float x, float y) {
		draw(x, y, unit.hp, sheet.groundRegion);
	}

	@Override
	public void drawState15(float x, float y) {
		draw(x, y, unit.hp, sheet.pitRegion);
	}

	@Override
	public void drawState16(float x, float y) {
		draw(x, y, unit.damage, sheet.spikeRegion);
	}

	@Override
	public void drawState17(float x, float y) {
		draw(x, y, unit.damage, sheet.ropeRegion);
	}

	@Override
	public void drawState18(float x, float y) {
		draw(x, y, unit.damage, sheet.bridgeRegion);
	}

	@Override
	public void drawState19(float x, float y) {
		draw(x + unit.hp * 32, y, unit.hp, sheet.walkFrames.getFrame(unit.posX, unit));
	}

	@Override
	public void drawState20(float x, float y) {
		// The frozen pose needs a positive mode and a ready animator; getFrameAt clamps lastMode
		// to the animation's frame range.
		if (unit.mode > 0 && unit.targetBody != null && unit.targetBody.isReady()) {
			// While the thrown attacker is in flight, the pose stays on the mode setPosition
			// recorded.
			draw(x + unit.hp * 48, y, unit.hp, sheet.deathFrames.getFrameAt(lastMode));
		} else {
			draw(x + unit.hp * 48, y, unit.hp, sheet.deathFrames.getFrame(unit.posX, unit));
		}
		Attacker attack = unit.target;
		// The thrown object is drawn only while mode is positive and its direction is not
		// negative, 128 square, with the width signed by hp.
		if (unit.mode > 0 && attack != null && attack.direction >= 0) {
			canvas.drawSprite(attack.position.x, attack.position.y, 128 * unit.hp, 128,
					sheet.selectionRegion);
		}
	}

	@Override
	public void drawState21(float x, float y) {
		draw(x, y, unit.damage, sheet.portRegion);
	}

	@Override
	public void drawIntro(float x, float y) {
		draw(x, y, unit.hp, sheet.attackFrames.getKeyFrame(unit.totalTime));
	}

	@Override
	public void drawBeam(float x, float y) {
		draw(x, y, unit.damage, GameAssets.teleportGround);
	}

	@Override
	public void drawBeamFront(float x, float y) {
		draw(x, y, unit.damage, GameAssets.teleportStand);
	}

	@Override
	public void setPosition(float x, float y) {
		// spawnCount 19 and 20 are the only values with logic here; every other value leaves the
		// unit untouched.
		if (unit.spawnCount == 19) {
			unit.energy = 3;
			unit.updateSkillTimer(0.02f, 6);
			if (unit.mode == 0) {
				unit.maxJumpHeight = 128;
			}
		} else if (unit.spawnCount == 20) {
			// Mode 0 creates the thrown object and its animator, and later passes rely on both
			// existing. With position.x 200 and hp -1, it starts at x 100.
			if (unit.mode == 0) {
				// The attacker starts 100 in front of the fighter, 10 above it.
				unit.velocityX = unit.position.x + 100 * unit.hp;
				unit.velocityY = unit.position.y + 10;
				unit.velocityZ = 32;
				unit.gravity = 32;
				unit.maxJumpHeight = 50;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			// Recorded before the mode-dependent steps, so drawState20 freezes on this pass's
			// mode.
			lastMode = unit.mode;
			unit.targetBody.setMode(unit.target.direction);
			if (unit.mode > 0) {
				if (unit.targetBody.isReady()) {
					// Once the animator is ready and the object has direction 2, it gets
					// horizontal speed Attacker.scale × hp / 5, unless countering has already
					// stopped it.
					if (unit.target.direction == 2 && !unit.countering) {
						unit.target.setSpeedX(Attacker.scale * unit.hp / 5.0f);
					}
				} else if (unit.mode == 5 && unit.target.direction < 2) {
					unit.target.direction = 2;
				}
				unit.target.updatePosition(fighter.speed);
				// At mode 5, a hit on owner's box sets countering, which blocks the speed change
				// above; it also zeroes the speed and starts the skill timer if it is not already
				// running.
				if (unit.mode == 5 && Collisions.rectIntersects(unit.target.box, owner.box)) {
					unit.countering = true;
					unit.target.setSpeedX(0);
					if (!unit.skillTimer.isRunning()) {
						unit.skillTimer.start();
					}
				}
			}
		}
	}
}
