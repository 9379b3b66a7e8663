/*
 * Draws one Fighter2 unit through a Canvas2 batch that is bound to its atlas texture. Each draw
 * call picks a TextureRegion from the unit's sprite sheet and scales its width by the unit's hp or
 * damage field. begin must come before any draw call and end after the last one, because they open
 * and close that batch. setPosition drives the unit's projected target: it creates the target,
 * moves it, and tests it against the opposing fighter's box. drawState20 reads that same target
 * and lastState, so it depends on setPosition having run.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class UnitSprite extends BaseRenderer {
	@Override
	public void begin() {
		renderer.beginBatch(this.effect);
	}

	/**
	 * owner is whichever of level.stand and level.opponent this unit is not, and setPosition tests
	 * the target's box against owner.box. If the unit is neither of them, owner falls back to
	 * level.stand.
	 */
	public UnitSprite(Canvas2 renderer,Fighter level,Fighter2 unit) {
		this.renderer = renderer;
		this.level = level;
		this.unit = unit;
		this.sheet = unit.spriteAtlas;
		this.effect = sheet.sheetTexture;
		if (unit == level.stand)this.owner = level.opponent;
		else this.owner = level.stand;
		// Both flags start true, so drawWalkLeft and drawWalkRight pick castFrames until landed
		// becomes false.
		unit.airAttack = true;
		unit.landed = true;
	}

	@Override
	public void drawIdle(float x, float y) {
		texture = sheet.idleFrames.frameAt(unit.posX ,unit);
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawState19(float x, float y) {
		texture = sheet.walkFrames.frameAt(unit.posX ,unit);
		// energy is set to 4 on every walk draw. In mode 0 the jump ceiling also returns to 120,
		// which setPosition lowers to 20 when it spawns a target.
		unit.energy = 4;
		if (unit.mode==0)unit.maxJumpHeight = 120;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);

		// Modes 4 to 9 add a skill overlay 100 per hp unit along x and 10 along y. Mode 4 shows
		// skill frame 0 and mode 9 shows frame 5.
		if (unit.mode >= 4 && unit.mode <= 9)
			renderer.drawRegion(x + unit.hp * 100, y + 10, unit.hp * 128, 128, sheet.skillFrames.frameAt(unit.mode - 4));
	}

	@Override
	public void drawBeamFront(float x, float y) {
		texture = GameAssets.teleportStand;
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawState21(float x, float y) {
		texture = sheet.portRegion;
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawBeam(float x, float y) {
		texture = GameAssets.teleportGround;
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawState20(float x, float y) {
		// Mode 0 animates death from posX. In other modes the frame freezes at index lastState
		// once targetBody is ready, so a last mode of 7 shows death frame 7.
		if (unit.mode == 0) {
			texture = sheet.deathFrames.frameAt(unit.posX ,unit);
			renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
		} else {
			if (unit.targetBody.isReady()) {
				texture = sheet.deathFrames.frameAt(lastState);
				renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
			} else {
				texture = sheet.deathFrames.frameAt(unit.posX ,unit);
				renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
			}
		}
		
		if (unit.mode > 0) {
			if (unit.target != null) {
				// Mode 6 draws healFrames 0 and mode 7 draws healFrames 1, both offset by (30 +
				// width) times hp. The mode 7 overlay is 256 wide instead of 192.
				if (unit.mode == 6) {
					float hitEffectOffset = 30 + unit.width;
					renderer.drawRegion(x + hitEffectOffset * unit.hp, y, unit.hp * 192, 128, sheet.healFrames.frameAt(0));
				}
				if (unit.mode == 7) {
					float hitEffectOffset = 30 + unit.width;
					renderer.drawRegion(x + hitEffectOffset * unit.hp, y, unit.hp * 256, 128, sheet.healFrames.frameAt(1));
				}
				// When the target's direction is 1 or more, a selection strip is drawn between
				// unit and target. With x=100, width=40, hp=1 and a target at x=300, the strip
				// centre is (100+300+20)/2=210 and its width is 140-300=-160.
				if (unit.target.direction >= 1) {
					float xi = unit.width * unit.hp / 2;
					renderer.drawRegion((x + unit.target.position.x + xi) / 2, y, (x + unit.width * unit.hp) - unit.target.position.x, 128,
							sheet.selectionRegion);
					float hitEffect = 30 + unit.width;
					renderer.drawRegion(x + hitEffect * unit.hp, y, unit.hp * 192, 128, sheet.cursorRegion);
					renderer.drawRegion(unit.target.position.x, y, unit.hp * 128, 128, sheet.pinnedRegion);
				}
			}
		}
	}

	/**
	 * Holds the mode seen by the last setPosition call that passed the spawnCount check;
	 * drawState20 uses it as a frame index.
	 */
	private int lastState;

	@Override
	public void setPosition(float x, float y) {
		// All target logic runs only when spawnCount equals 0x14; any other value leaves the unit
		// untouched.
		if(unit.spawnCount == 0x14) {
			// Each qualifying call in mode 0 rebuilds the target 160 per hp unit ahead of the
			// unit, with a new Animator on its direction. velocityY, velocityZ and gravity are
			// reused as the constructor arguments.
			if (unit.mode==0) {
				unit.posX = unit.position.x + (unit.hp * 160);
				unit.velocityY = unit.position.y;
				unit.velocityZ = 84;
				unit.gravity = 32;
				unit.maxJumpHeight = 20;
				unit.target = new Attacker(unit.posX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			
			lastState = unit.mode;
			
			// A mode 0 call must come first, so that target and targetBody exist before this line
			// runs.
			unit.targetBody.setMode(unit.target.direction);
			
			if (unit.mode > 0) {
				
				// While the animator is not ready, mode 8 raises direction to at least 2. Once it
				// is ready, direction 2 sets horizontal speed to scale times hp over 5 unless the
				// unit is countering.
				if (!unit.targetBody.isReady()) {
					if (unit.mode == 8) {
						if (unit.target.direction < 2)
							unit.target.direction = 2;
					}
				} else {
					if (unit.target.direction == 2) {
						if(!unit.countering)
							unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
					}
				}
			}
			
			if (unit.mode > 0) {
				if (unit.target != null) {
					// The target moves by level.speed. In mode 8, touching the owner's box stops
					// it and sets countering, which stops the speed line above from reapplying
					// speed. skillTimer starts only if it is not already running.
					unit.target.updatePosition(level.speed);
					if(Collisions.rectIntersects(unit.target.box, owner.box)) {
						if (unit.mode == 8) {
							unit.countering = true;
							unit.target.setSpeedX(0);
							if(!unit.skillTimer.isRunning()) {
								unit.skillTimer.start();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState3(float x, float y) {
		texture = sheet.hurtFrames.frameAt(unit.posX,unit);
		unit.energy = 2;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState4(float x, float y) {
		texture = sheet.fallFrames.frameAt(unit.posX ,unit);
		unit.energy = 2;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState5(float x, float y) {
		texture = sheet.jumpFrames.frameAt(unit.posX ,unit);
		unit.energy = 2;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState6(float x, float y) {
		texture = sheet.flyFrames.frameAt(unit.posX ,unit);
		unit.energy = 3;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState7(float x, float y) {
		texture = sheet.swimFrames.frameAt(unit.posX ,unit);
		unit.energy = 3;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState8(float x, float y) {
		// Climb frames, like intro and attack frames, are indexed by totalTime rather than posX.
		texture = sheet.climbFrames.frameAt(unit.totalTime);
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawGuard(float x, float y) {
		// Guard frames are 192 by 192 and drawn with a 32 offset on y, unlike the 128 frames used
		// elsewhere.
		texture = sheet.moveFrames.frameAt(level.speed,unit);
		renderer.drawRegion(x, y +32, unit.hp * 192, 192, texture);
	}

	@Override
	public void drawState10(float x, float y) {
		texture = sheet.throwFrames.frameAt(level.speed,unit);
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState11(float x, float y) {
		texture = sheet.groundRegion;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}
	
	@Override
	public void drawState12(float x, float y) {
		texture = sheet.wallRegion;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState13(float x, float y) {
		texture = sheet.floorRegion;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState14(float x, float y) {
		texture = sheet.groundRegion;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState15(float x, float y) {
		texture = sheet.pitRegion;
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	@Override
	public void drawState16(float x, float y) {
		// States 16 to 18, idle, state 21 and both teleport draws scale width by damage rather
		// than hp.
		texture = sheet.spikeRegion;
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawState17(float x, float y) {
		texture = sheet.ropeRegion;
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawState18(float x, float y) {
		texture = sheet.bridgeRegion;
		renderer.drawRegion(x, y, unit.damage * 128, 128, texture);
	}

	@Override
	public void drawIntro(float x, float y) {
		texture = sheet.attackFrames.frameAt(unit.totalTime);
		renderer.drawRegion(x, y, unit.hp * 128, 128, texture);
	}

	/**
	 * The caller supplies the base width f, which is multiplied by hp, while the height g is used
	 * directly.
	 */
	@Override
	public void drawScaled(float x, float y, float f, float g) {
		texture = sheet.attackFrames.frameAt(unit.totalTime);
		renderer.drawRegion(x, y, f * unit.hp, g, texture);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		// Width is fixed at -128 here and 128 in drawWalkRight, ignoring hp. Frames come from
		// castFrames while landed and from stunFrames otherwise.
		if (unit.landed) {
			texture = sheet.castFrames.frameAt(unit.totalTime);
		}else {
			texture = sheet.stunFrames.frameAt(unit.totalTime);
		}
		renderer.drawRegion(x, y, -128, 128, texture);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		if (unit.landed) {
			texture = sheet.castFrames.frameAt(unit.totalTime);
		}else {
			texture = sheet.stunFrames.frameAt(unit.totalTime);
		}
		renderer.drawRegion(x, y, 128, 128, texture);
	}

	@Override
	public void drawPortrait(float x, float y,float scale) {
        // The portrait is 64 high and 64 times scale wide, offset -6 on y. The support portrait is
        // half that size with a -3 offset.
        renderer.drawRegion(x,y - 6,64f * scale,64,sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y,float scale) {
        renderer.drawRegion(x,y - 3,32f * scale,32,sheet.backgroundRegion);
	}

	@Override
	public void reset() {
	    
	}

	@Override
	public void end() {
		renderer.endBatch();		
	}

	/**
	 * Disposes the atlas texture that begin hands to the batch.
	 */
	@Override
	public void reload() {
		effect.dispose();
	}
	
	private Canvas2 renderer;
	
	private Texture effect;
	
	private TextureRegion texture;

	private Fighter level;

	private Fighter2 unit;
}
