/*
 * Draws one unit of a fighter from the sprite sheet on the unit's atlas. Each state method picks a
 * frame region, stores it in lastRegion, and draws it at offsets from startX and baseY. Widths and
 * x offsets are mostly multiplied by unit.hp, and some by unit.damage. Several methods also write
 * to unit fields such as energy, maxJumpHeight, mode and position while they draw. begin opens a
 * canvas batch bound to the atlas texture and end closes it.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class CharacterView extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture atlas;
	/**
	 * Holds the region picked by the most recent draw method. The portrait methods and
	 * drawBeamFront's mirror are the exceptions: the portraits do not set it.
	 */
	TextureRegion lastRegion;

	public CharacterView(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.unit = unit;
		this.sheet = unit.spriteAtlas;
		this.atlas = unit.spriteAtlas.sheetTexture;
		// owner becomes fighter.opponent when this unit is fighter.stand, and fighter.stand
		// otherwise.
		this.owner = (unit == fighter.stand) ? fighter.opponent : fighter.stand;
        this.unit.width = 128;
		this.unit.height = 128;
		this.unit.airAttack = true;
	}

	@Override
	public void drawIdle(float startX, float baseY) {
		lastRegion = sheet.idleFrames.frameAt(unit.posX, unit);
		// Mode 0 draws a 192-wide frame at startX. Every other mode moves it right by 48*hp and
		// narrows it to 128*damage: with hp 1 and startX 100, it draws at x 148.
		if (unit.mode == 0) {
			canvas.drawRegion(startX, baseY + 32, 192 * unit.damage, 192, lastRegion);
		} else {
			canvas.drawRegion(startX + 48 * unit.hp, baseY + 32, 128 * unit.damage, 192, lastRegion);
		}
	}

	@Override
	public void drawState19(float startX, float baseY) {
		lastRegion = sheet.walkFrames.frameAt(unit.posX, unit);
		canvas.drawRegion(startX, baseY, 192 * unit.hp, 128, lastRegion);
		// Modes 2 to 10 add a stun overlay after the walk frame, in three groups of three, each
		// with its own x and y offset. Mode 6 falls in the second group, so it uses stunFrames
		// index 1 at startX+200*hp. Other modes draw no overlay.
		if (unit.mode >= 2 && unit.mode <= 4) {
			canvas.drawRegion(startX + 180 * unit.hp, baseY + 10, 192 * unit.hp, 128, sheet.stunFrames.get(unit.mode - 2));
		} else if (unit.mode >= 5 && unit.mode <= 7) {
			canvas.drawRegion(startX + 200 * unit.hp, baseY, 192 * unit.hp, 128, sheet.stunFrames.get(unit.mode - 5));
		} else if (unit.mode >= 8 && unit.mode <= 10) {
			canvas.drawRegion(startX + 190 * unit.hp, baseY - 10, 192 * unit.hp, 128, sheet.stunFrames.get(unit.mode - 8));
		}
	}

	@Override
	public void drawBeamFront(float startX, float baseY) {
		lastRegion = GameAssets.teleportStand;
		// The width is negative and scaled by damage, unlike the hp-scaled widths in most other
		// methods.
		canvas.drawRegion(startX, baseY, -128 * unit.damage, 128, lastRegion);
	}

	@Override
	public void drawState21(float startX, float baseY) {
		lastRegion = sheet.portRegion;
		canvas.drawRegion(startX, baseY + 32, 192 * unit.damage, 192, lastRegion);
	}

	@Override
	public void drawBeam(float startX, float baseY) {
		lastRegion = GameAssets.teleportGround;
		canvas.drawRegion(startX, baseY, -128 * unit.damage, 128, lastRegion);
	}

	@Override
	public void drawState20(float startX, float baseY) {
		lastRegion = sheet.deathFrames.frameAt(unit.posX, unit);
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
		// Skill overlays come in groups of four, and mode minus the group start gives the index 0
		// to 3. Mode 19 draws skillFrames index 1 at startX+240*hp. Modes outside 14 to 25 draw
		// only the death frame.
		if (unit.mode >= 14 && unit.mode <= 17) {
			canvas.drawRegion(startX + 220 * unit.hp, baseY + 32, 256 * unit.hp, 256, sheet.skillFrames.get(unit.mode - 14));
		} else if (unit.mode >= 18 && unit.mode <= 21) {
			canvas.drawRegion(startX + 240 * unit.hp, baseY + 32, 256 * unit.hp, 256, sheet.skillFrames.get(unit.mode - 18));
		} else if (unit.mode >= 22 && unit.mode <= 25) {
			canvas.drawRegion(startX + 230 * unit.hp, baseY + 32, 256 * unit.hp, 256, sheet.skillFrames.get(unit.mode - 22));
		}
	}

	@Override
	public void setPosition(float xUnused, float yUnused) {
		if (unit.spawnCount == 5) {
			if (unit.mode == 0) {
				unit.energy = 8;
				unit.maxJumpHeight = 128;
			}
			if (unit.mode >= 7 && unit.mode <= 11) {
				// maxJumpHeight grows by 15 per mode step, so mode 9 gives 128+135 = 263.
				unit.maxJumpHeight = 128 + (unit.mode * 15);
			}
		} else if (unit.spawnCount == 6) {
			if (unit.mode >= 6 && unit.mode <= 8) {
				// slide forward while running, otherwise skip to the last frame
				if (!fighter.paused && !fighter.grounded) {
					unit.position.x += 7 * unit.hp;
					// The box moves by the same 7*hp as the position, so both stay aligned.
					unit.box.position.x += 7 * unit.hp;
				} else {
					unit.mode = 8;
				}
			}
		} else if (unit.spawnCount == 19) {
			if (unit.mode == 0) {
				unit.maxJumpHeight = 200;
				unit.energy = 2;
			}
			// Unlike the mode 0 setup above, this timer call runs on every call while spawnCount
			// is 19.
			unit.updateSkillTimer(0.08f, 10);
		} else if (unit.spawnCount == 20) {
			if (unit.mode == 0) {
				unit.maxJumpHeight = 300;
				unit.energy = 14;
			}
			// This runs every call while spawnCount is 20, with a shorter step and a larger count
			// than the spawnCount 19 branch.
			unit.updateSkillTimer(0.05f, 25);
		}
	}

	@Override
	public void drawState3(float startX, float baseY) {
		lastRegion = sheet.hurtFrames.frameAt(unit.posX, unit);
		// energy and maxJumpHeight are set only when mode is 0, so later modes keep whatever
		// values are there.
		if (unit.mode == 0) {
			unit.energy = 4;
			unit.maxJumpHeight = 64;
		}
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState4(float startX, float baseY) {
		lastRegion = sheet.fallFrames.frameAt(unit.posX, unit);
		if (unit.mode == 0) {
			unit.energy = 5;
			unit.maxJumpHeight = 128;
		}
		// Modes 0 to 4 draw a tall 128x256 frame raised by 64. Later modes draw a wide 256x192
		// frame at the usual baseY+32.
		if (unit.mode >= 0 && unit.mode <= 4) {
			canvas.drawRegion(startX + 38 * unit.hp, baseY + 64, 128 * unit.hp, 256, lastRegion);
		} else {
			canvas.drawRegion(startX + 38 * unit.hp, baseY + 32, 256 * unit.hp, 192, lastRegion);
		}
	}

	@Override
	public void drawState5(float startX, float baseY) {
		lastRegion = sheet.jumpFrames.frameAt(unit.posX, unit);
		// For modes 7 to 11 the selection region is drawn before the jump frame, shifted by
		// mode*20*hp: mode 10 sits 200*hp right of startX.
		if (unit.mode >= 7 && unit.mode <= 11) {
			canvas.drawRegion(startX + (unit.mode * 20) * unit.hp, baseY + 32, 128 * unit.hp, 128, sheet.selectionRegion);
		}
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState6(float startX, float baseY) {
		lastRegion = sheet.flyFrames.frameAt(unit.posX, unit);
		// energy is reset to 6 on every call, whatever the mode.
		unit.energy = 6;
		if (unit.mode >= 0 && unit.mode <= 3) {
			canvas.drawRegion(startX, baseY + 64, 256 * unit.hp, 256, lastRegion);
		} else if (unit.mode == 4) {
			canvas.drawRegion(startX, baseY + 32, 256 * unit.hp, 192, lastRegion);
		} else if (unit.mode == 5) {
			// Mode 5 shifts left by 56*hp. Modes 6 and above all use the same 114*hp right shift.
			canvas.drawRegion(startX - (56 * unit.hp), baseY + 32, 256 * unit.hp, 192, lastRegion);
		} else if (unit.mode >= 6 && unit.mode <= 8) {
			canvas.drawRegion(startX + (114 * unit.hp), baseY + 32, 256 * unit.hp, 192, lastRegion);
		} else {
			canvas.drawRegion(startX + (114 * unit.hp), baseY + 32, 256 * unit.hp, 192, lastRegion);
		}
	}

	@Override
	public void drawState7(float startX, float baseY) {
		lastRegion = sheet.swimFrames.frameAt(unit.posX, unit);
		unit.energy = 5;
		// These two values are overwritten on every call, not only at mode 0 as in drawState3 and
		// drawState4.
		unit.maxJumpHeight = 64;
		if (unit.mode >= 0 && unit.mode <= 3) {
			canvas.drawRegion(startX, baseY + 64, 256 * unit.hp, 256, lastRegion);
		} else if (unit.mode == 4) {
			canvas.drawRegion(startX + 66 * unit.hp, baseY + 64, 192 * unit.hp, 256, lastRegion);
		} else {
			canvas.drawRegion(startX + (98 * unit.hp), baseY + 64, 192 * unit.hp, 256, lastRegion);
		}
	}

	@Override
	public void begin() {
		canvas.beginBatch(atlas);
	}

	@Override
	public void drawState8(float startX, float baseY) {
		// The frame here is chosen from unit.totalTime via regionAt, not from posX via frameAt as
		// in the earlier state methods.
		lastRegion = sheet.climbFrames.regionAt(unit.totalTime);
		canvas.drawRegion(startX - (11 * unit.hp), baseY + 32, 256 * unit.hp, 192, lastRegion);
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawPortrait(float startX, float baseY, float percent) {
		// The width scales with percent and the height stays 64, so percent 0.5 draws a 32x64
		// strip.
		canvas.drawRegion(startX, baseY, 64 * percent, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawGuard(float startX, float baseY) {
		// The frame is chosen from the fighter's speed rather than from unit time or position.
		lastRegion = sheet.moveFrames.frameFor(fighter.speed, unit);
		canvas.drawRegion(startX, baseY + 32, 128 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawWalkLeft(float startX, float baseY) {
		lastRegion = sheet.castFrames.regionAt(unit.totalTime);
		// The width here is a fixed -128, not scaled by hp. drawWalkRight uses +128.
		canvas.drawRegion(startX, baseY + 32, -128, 192, lastRegion);
	}

	@Override
	public void drawState11(float startX, float baseY) {
		lastRegion = sheet.groundRegion;
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState12(float startX, float baseY) {
		lastRegion = sheet.wallRegion;
		canvas.drawRegion(startX, baseY + 32, 128 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState13(float startX, float baseY) {
		lastRegion = sheet.floorRegion;
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState14(float startX, float baseY) {
		lastRegion = sheet.groundRegion;
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState15(float startX, float baseY) {
		lastRegion = sheet.groundRegion;
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawState16(float startX, float baseY) {
		lastRegion = sheet.healFrames.regionAt(unit.totalTime);
		// This width is scaled by damage; drawState17 below does the same.
		canvas.drawRegion(startX, baseY + 64, 192 * unit.damage, 256, lastRegion);
	}

	@Override
	public void drawState17(float startX, float baseY) {
		lastRegion = sheet.shieldFrames.regionAt(unit.totalTime);
		canvas.drawRegion(startX, baseY + 64, 192 * unit.damage, 256, lastRegion);
	}

	@Override
	public void drawState18(float startX, float baseY) {
		lastRegion = sheet.bridgeRegion;
		canvas.drawRegion(startX, baseY + 32, 192 * unit.damage, 192, lastRegion);
	}

	@Override
	public void drawIntro(float startX, float baseY) {
		lastRegion = sheet.attackFrames.regionAt(unit.totalTime);
		canvas.drawRegion(startX, baseY + 32, 192 * unit.hp, 192, lastRegion);
	}

	@Override
	public void reset() {}

	@Override
	public void drawState10(float startX, float baseY) {
		lastRegion = sheet.throwFrames.frameFor(fighter.speed, unit);
		canvas.drawRegion(startX - 11 * unit.hp, baseY + 32, 256 * unit.hp, 192, lastRegion);
	}

	@Override
	public void drawSupportPortrait(float startX, float baseY, float percent) {
		// Same as drawPortrait at half size: 32*percent wide and 32 high.
		canvas.drawRegion(startX, baseY, 32 * percent, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawScaled(float startX, float baseY, float width, float height) {
		lastRegion = sheet.attackFrames.regionAt(unit.totalTime);
		// The caller's width is still multiplied by hp, but the height is used exactly as given.
		canvas.drawRegion(startX, baseY, width * unit.hp, height, lastRegion);
	}

	@Override
	public void drawWalkRight(float startX, float baseY) {
		lastRegion = sheet.castFrames.regionAt(unit.totalTime);
		canvas.drawRegion(startX, baseY + 32, 128, 192, lastRegion);
	}

	@Override
	public void reload() {
		// This disposes the texture taken from unit.spriteAtlas in the constructor, and the atlas
		// field keeps pointing at it.
		atlas.dispose();
	}
}
