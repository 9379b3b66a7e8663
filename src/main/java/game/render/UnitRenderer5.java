package game.render;

import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import engine.BaseRenderer;
import graphics.Canvas2;
import graphics.TextureRegion;

/**
 * Draws one Fighter2 unit from its sprite sheet and runs its attack steps against the other
 * fighter in the world.
 */
public class UnitRenderer5 extends BaseRenderer {
	Canvas2 renderer;
	Fighter world;
	Fighter2 unit;
	Texture holder;
	TextureRegion currentSprite;
	int lastState;

	
	public UnitRenderer5(Canvas2 c, Fighter world, Fighter2 unit) {
		this.renderer = c;
		this.world = world;
		this.unit = unit;
		this.sheet = unit.spriteAtlas;
		this.holder = sheet.sheetTexture;
		// Reference comparison: the opponent is whichever of world.getOpponent() and
		// world.getTarget() is not this unit. A unit matching neither gets world.getOpponent().
		if (unit == world.getOpponent()) {
			owner = world.getTarget();
		} else {
			owner = world.getOpponent();
		}
		// wallHit starts true, so drawIntro draws the fixed frame moveFrames.h(0) until wallHit is
		// cleared.
		unit.downed = true;
		unit.wallHit = true;
	}

	@Override
	public void drawState3(float x, float y) {
		TextureRegion texture = currentSprite = sheet.hurtFrames.getFrame(unit.posX, unit);
		unit.energy = 2;
		// Frames are drawn at twice their size, with width times unit.hp: a 16-wide frame with hp
		// of 1 gives 32.
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState4(float x, float y) {
		TextureRegion texture = currentSprite = sheet.fallFrames.getFrame(unit.posX, unit);
		unit.energy = 2;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState5(float x, float y) {
		TextureRegion texture = currentSprite = sheet.jumpFrames.getFrame(unit.posX, unit);
		unit.energy = 3;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState6(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.flyFrames.getFrame(unit.posX, unit);
		unit.energy = 5;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState7(float x, float y) {
		TextureRegion texture = currentSprite = sheet.swimFrames.getFrame(unit.posX, unit);
		unit.energy = 2;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void begin() {
		renderer.beginBatch(holder);
	}

	@Override
	public void drawState8(float x, float y) {
		TextureRegion texture = currentSprite = sheet.climbFrames.getKeyFrame(unit.totalTime);
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void reload() {
		holder.dispose();
	}

	@Override
	public void end() {
		renderer.endBatch();
	}

	
	@Override
	public void drawGuard(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.moveFrames.e(world.speed, unit);
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState10(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.throwFrames.e(world.speed, unit);
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);	
	}

	@Override
	public void drawState11(float x, float y) {
		drawState14(x, y);
	}

	@Override
	public void drawState12(float x, float y) {
		TextureRegion texture = currentSprite = sheet.wallRegion;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState13(float x, float y) {
		TextureRegion texture = currentSprite = sheet.floorRegion;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState14(float x, float y) {
		TextureRegion texture = currentSprite = sheet.groundRegion;
		renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawState15(float x, float y) {
		drawState14(x, y);
	}

	@Override
	public void drawState16(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.spikeRegion;
		// This group scales width by unit.damage rather than unit.hp.
		renderer.drawSprite(x, y, texture.width * 2 * unit.damage, texture.height*2, texture);
	}

	@Override
	public void drawState17(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.ropeRegion;
		renderer.drawSprite(x, y, texture.width * 2 * unit.damage, texture.height*2, texture);
	}

	@Override
	public void drawState18(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.bridgeRegion;
		renderer.drawSprite(x, y, texture.width * 2 * unit.damage, texture.height*2, texture);
	}

	@Override
	public void drawIntro(float x, float y) {
		if (unit.wallHit) {
		final TextureRegion texture = currentSprite = sheet.moveFrames.getFrameAt(0);
			renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
		} else {
			final TextureRegion texture = currentSprite = sheet.attackFrames.getKeyFrame(unit.totalTime);
			renderer.drawSprite(x, y, texture.width * 2 * unit.hp, texture.height*2, texture);
		}
	}

	@Override
	public void drawScaled(float x, float y, float x1, float y1) {
		TextureRegion texture = currentSprite = sheet.attackFrames.getKeyFrame(unit.totalTime);
		renderer.drawSprite(x, y, x1 * unit.hp, y1, texture);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.castFrames.getKeyFrame(unit.totalTime);
		// The width is negated here; drawWalkRight draws the same frame with positive width.
		renderer.drawSprite(x, y, -texture.width * 2, texture.height*2, texture);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		final TextureRegion texture = currentSprite = sheet.castFrames.getKeyFrame(unit.totalTime);
		renderer.drawSprite(x, y, texture.width * 2, texture.height*2, texture);
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void drawPortrait(float x, float y, float frame) {
		// Width grows with frame: frame 0.5 gives 0.5 * 64 = 32, while height stays 64.
		renderer.drawSprite(x, y, frame* 32 * 2, 32 * 2, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float frame) {
		// This is half the scale of drawPortrait: frame 1 gives 32 by 32.
		renderer.drawSprite(x, y, frame* 16 * 2, 16 * 2, sheet.backgroundRegion);		
	}

	@Override
	public void drawIdle(float x, float y) {
		TextureRegion texture = currentSprite = sheet.idleFrames.getFrame(unit.posX, unit);
		renderer.drawSprite(x, y, texture.width * 2 * unit.damage, texture.height*2, texture);
	}

	@Override
	public void drawState19(float x, float y) {
		TextureRegion texture = currentSprite = sheet.walkFrames.getFrame(unit.posX, unit);
		// drawn shifted in the facing direction
		renderer.drawSprite(x + unit.hp * 32, y, texture.width * 2 * unit.hp, texture.height*2, texture);
	}

	@Override
	public void drawBeamFront(float x, float y) {
		TextureRegion texture = currentSprite = GameAssets.teleportStand;
		renderer.drawSprite(x, y, unit.damage * (texture.width * 2), texture.height*2, texture);
	}

	@Override
	public void drawState21(float x, float y) {
		TextureRegion texture = currentSprite = sheet.portRegion;
		renderer.drawSprite(x, y, texture.width * 2 * unit.damage, texture.height*2, texture);
	}

	@Override
	public void drawBeam(float x, float y) {
		TextureRegion texture = currentSprite = GameAssets.teleportGround;
		renderer.drawSprite(x, y, unit.damage * (texture.width * 2), texture.height*2, texture);
	}

	@Override
	public void drawState20(float x, float y) {
		TextureRegion texture;
		
		if (unit.mode == 0) {
			texture = currentSprite = sheet.deathFrames.getFrame(unit.posX, unit);
			renderer.drawSprite(x + unit.hp * 48, y, texture.width * 2 * unit.hp, texture.height*2, texture);
		} else {
			// After the first step, a ready targetBody shows the frame for lastState, the
			// mode setPosition recorded before advancing targetBody.
			if (unit.targetBody.a()) {
				texture = currentSprite = sheet.deathFrames.getFrameAt(lastState);
				renderer.drawSprite(x + unit.hp * 48, y, texture.width * 2 * unit.hp, texture.height*2, texture);
			} else {
				texture = currentSprite = sheet.deathFrames.getFrame(unit.posX, unit);
				renderer.drawSprite(x + unit.hp * 48, y, texture.width * 2 * unit.hp, texture.height*2, texture);
			}

		}

		if (unit.mode > 0) {
			Attacker attack = unit.target;
			// The overlay follows the attack's position, not x and y. It is skipped while target is
			// null or its direction is negative.
			if (attack != null && attack.direction >= 0) {
				renderer.drawSprite(attack.position.x, attack.position.y, 128 * unit.hp, 128, sheet.selectionRegion);
			}
		}

		
	}	
	
	@Override
	public void setPosition(float x, float y) {
		if (unit.spawnCount == 0x13) {
			unit.energy = 3;
			unit.updateSkillTimer(0.02f, 6);
			// maxJumpHeight is set only on the first step.
			if (unit.mode == 0) {
				unit.maxJumpHeight = 128;
			}
		} else if (unit.spawnCount == 0x14) {
			// first frame: spawn the attack in front of the unit
			if (unit.mode == 0) {
				unit.velocityX = unit.position.x + (100 * unit.hp);
				unit.velocityY = unit.position.y + 10;
				unit.velocityZ = 32;
				unit.gravity = 32;
				unit.maxJumpHeight = 50;
				// target and targetBody are created only here, when mode is 0. Later steps use both,
				// so this branch must first run with mode 0. With hp 1 and position.x 200, velocityX
				// is 300.
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}

			// This is recorded before targetBody advances. drawState20 uses it to pick the frame
			// while targetBody is ready.
			lastState = unit.mode;
			unit.targetBody.b(unit.target.direction);

			if (unit.mode > 0) {
				if (unit.targetBody.a()) {
					// Once the attack has hit, countering stops this call from replacing the
					// setSpeedX(0) below.
					if (unit.target.direction == 0x02 && !unit.countering) {
						unit.target.setSpeedX(Attacker.scale * unit.hp / 5.0f);
					}
				} else {
					// At mode 5, if the animation is unfinished and direction is below 2, it is
					// forced to 2.
					if (unit.mode == 5 && unit.target.direction < 0x02)
						unit.target.direction = 2;
				}
			}


			if (unit.mode > 0 && unit.target != null) {
				unit.target.updatePosition(world.speed);
				if (Collisions.rectIntersects(unit.target.box, owner.box)) {
					// Only mode 5 registers a hit: countering is set, setSpeedX gets 0, and
					// skillTimer.e() runs only when skillTimer.b() is false.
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
}
