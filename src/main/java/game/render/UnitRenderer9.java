/*
 * Draws one fighter's states through a Canvas2 by choosing a TextureRegion from the sprite sheet
 * on fighter2 and drawing it at the given x, y. Width is usually fighter2.hp or fighter2.damage
 * times 128, and height is a fixed 128. Several draw methods also write fields on fighter2, such
 * as energy and maxJumpHeight, so drawing a state changes that fighter's values. begin and end
 * open and close a canvas batch on the sheet's texture. The region field always holds the region
 * chosen by the latest draw call.
 */
package game.render;

import graphics.Texture;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class UnitRenderer9 extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	Texture texture;
	/**
	 * Overwritten by every draw method except the portrait, setPosition, reset and batch methods.
	 */
	TextureRegion region;


	/**
	 * The sheet and owner fields are inherited from BaseRenderer. If fighter2 is fighter's
	 * opponent, owner becomes fighter's target; otherwise owner is fighter's opponent.
	 * Construction also sets fighter2.airAttack to true.
	 */
	public UnitRenderer9(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		// Caches the sheet and its texture in one expression. A null fighter2.spriteAtlas throws
		// here.
		texture = (sheet = fighter2.spriteAtlas).sheetTexture;
		if (fighter2 == fighter.getOpponent()) {
			owner = fighter.getTarget();
		} else {
			owner = fighter.getOpponent();
		}
		fighter2.airAttack = true;
	}

	@Override
	public void drawIdle(float x, float y) {
		// The frame is picked from fighter2.posX. The width comes from damage, not hp, so damage 1
		// gives 128 and damage 0 gives 0.
		region = sheet.idleFrames.getFrame(fighter2.posX, fighter2);
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState19(float x, float y) {
		region = sheet.walkFrames.getFrame(fighter2.posX, fighter2);
		
		// maxJumpHeight is set only while mode is 0. energy is set to 3 on every call.
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 128;
		}

		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		// The overlay starts at mode 3 and reads index mode-3, so mode 3 gives index 0 and mode 5
		// gives index 2. With hp 1, the overlay is drawn at x+104, y+8.
		if (mode >= 3) {
			canvas.draw(x +fighter2.hp *104, y + 8, fighter2.hp * 128, 128, sheet.shieldFrames.regionAt(mode - 3));
		}
	}

	@Override
	public void drawBeamFront(float x, float y) {
		region = GameAssets.teleportStand;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState21(float x, float y) {
		region = sheet.portRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawBeam(float x, float y) {
		region = GameAssets.teleportGround;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState20(float x, float y) {
		region = sheet.deathFrames.getFrame(fighter2.posX, fighter2);
		
		if (fighter2.mode == 0) {
			// Same pattern as drawState19, but with maxJumpHeight 192 and energy 2.
			fighter2.maxJumpHeight = 192;
		}

		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		if (mode >= 2) {
			// The overlay starts at mode 2, index mode-2. It is larger, hp*192 by 256, and sits at
			// x+hp*160, y+40.
			canvas.draw(x +fighter2.hp *160, y + 40, fighter2.hp * 192, 256, sheet.fallFrames.regionAt(mode - 2));
		}
	}

	@Override
	public void setPosition(float x, float y) {}

	@Override
	public void reset() {}

	@Override
	public void drawState3(float x, float y) {
		region = sheet.stunFrames.getFrame(fighter2.posX, fighter2);
		// drawState3, 4 and 5 each set energy to a fixed value of 1, 3 or 2 before drawing.
		fighter2.energy = 1;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState4(float x, float y) {
		region = sheet.hurtFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState5(float x, float y) {
		region = sheet.skillFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState6(float x, float y) {
		region = sheet.flyFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		if (mode >= 2) {
			// From mode 2 on, a heal region at index mode-2 is drawn at x+hp*14, y+56.
			canvas.draw(x + fighter2.hp * 14, y + 56, fighter2.hp * 128, 128, sheet.healFrames.regionAt(mode - 2));
		}
	}

	@Override
	public void drawState7(float x, float y) {
		region = sheet.jumpFrames.getFrame(fighter2.posX, fighter2);

		if (fighter2.mode == 0) {
			// maxJumpHeight 64. The overlay below keeps the same y and shifts x by hp*96.
			fighter2.maxJumpHeight = 64;
		}
		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		if (mode >= 2) {
			canvas.draw(x+ fighter2.hp * 96, y, fighter2.hp * 128, 128, sheet.swimFrames.regionAt(mode - 2));
		}
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Width is scale*64 and height is a fixed 64. The support portrait uses the same region at
		// half size, 32.
		canvas.draw(x, y, scale * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float scale) {
		canvas.draw(x, y, scale * 32, 32, sheet.backgroundRegion);
	}

	@Override
	public void begin() {
		canvas.beginBatch(texture);
	}

	@Override
	public void drawState8(float x, float y) {
		// Picks the frame by totalTime instead of posX. It draws 192 wide and shifts left by
		// hp*24, so with hp 1 the image spans x-24 to x+168.
		TextureRegion p = region = sheet.climbFrames.getFrameAt(fighter2.totalTime);
		canvas.draw(x - fighter2.hp * 24, y, fighter2.hp * 192, 128, p);
	}

	@Override
	public void reload() {
		// Disposes the texture cached by the constructor.
		texture.dispose();
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float x, float y) {
		// The frame is chosen from the first fighter's speed, not fighter2's.
		region = sheet.moveFrames.getFrameFor(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState10(float x, float y) {
		TextureRegion p = region = sheet.throwFrames.getFrameFor(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp * 128, 128, p);
	}

	@Override
	public void drawState11(float x, float y) {
		// drawState11 and drawState14 draw the same groundRegion.
		region = sheet.groundRegion;

		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState12(float x, float y) {
		region = sheet.wallRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState13(float x, float y) {
		region = sheet.floorRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState14(float x, float y) {
		region = sheet.groundRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState15(float x, float y) {
		region = sheet.pitRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawState16(float x, float y) {
		region = sheet.spikeRegion;
		// drawState16, 17 and 18 scale width by damage rather than hp.
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState17(float x, float y) {
		region = sheet.ropeRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawState18(float x, float y) {
		region = sheet.bridgeRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawIntro(float x, float y) {
		region = sheet.attackFrames.getFrameAt(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		region = sheet.attackFrames.getFrameAt(fighter2.totalTime);
		// Uses the caller's width times hp, and the caller's height unchanged.
		canvas.draw(x, y, width * fighter2.hp, height, region);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		TextureRegion p = region = sheet.castFrames.getFrameAt(fighter2.totalTime);
		// Fixed width -128 that ignores hp; drawWalkRight uses +128 with the same frames.
		canvas.draw(x, y, -128f, 128, p);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		TextureRegion p = region = sheet.castFrames.getFrameAt(fighter2.totalTime);
		canvas.draw(x, y, 128, 128, p);
	}
}
