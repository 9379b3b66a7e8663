/*
 * Draws one unit on a Canvas2, with one method per state. Each draw method picks a TextureRegion,
 * either a frame from the unit's atlas or a fixed region, and draws it at the given origin with
 * height 128 and a width scaled by unit.hp or unit.damage. begin binds the atlas texture for a
 * batch and end closes it, so the draw calls belong between them. setPosition and drawState3 to
 * drawState7 also write unit state (energy, maxJumpHeight, mode, position), so drawing here
 * changes the unit as well.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

/**
 * Variant whose setPosition only sets energy and jump height and pushes the unit. It never creates
 * an Attacker.
 */
public class BasicUnitRenderer extends BaseRenderer
{
	/**
	 * The unit supplies the atlas and all per-state values. The fighter supplies speed and the
	 * canMove and grounded flags read by setPosition.
	 */
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture texture;
	/**
	 * Each draw method overwrites region before drawing, so it only ever holds the frame drawn
	 * most recently.
	 */
	TextureRegion region;

	public BasicUnitRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.unit = unit;
		// sheet and owner are inherited fields. The texture is taken from the atlas once, here,
		// for begin and reload to use, and this class never reassigns sheet.
		this.sheet = unit.spriteAtlas;
		this.texture = this.sheet.sheetTexture;
		// If the unit is the fighter's opponent, owner becomes the fighter's target; otherwise it
		// becomes the opponent.
		this.owner = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
		this.unit.airAttack = true;
	}
	
	@Override public void drawIdle(float ox, float oy)
	{
		this.region = this.sheet.idleFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawState19(float ox, float oy)
	{
		this.region = this.sheet.walkFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
		// The overlay is drawn only for modes 2 through 8, and regionAt(mode - 2) maps them to
		// indices 0 to 6. For example, with hp 1 and ox 10 the overlay starts at x 170 with width
		// 192.
		if (this.unit.mode < 2 || this.unit.mode > 8) return;
		this.canvas.drawTexture(this.unit.hp * 160 + ox, oy, this.unit.hp * 192, 128.0f, this.sheet.stunFrames.regionAt(this.unit.mode - 2));
	}

	@Override public void drawBeamFront(float ox, float oy)
	{
		this.region = GameAssets.teleportStand;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawState21(float ox, float oy)
	{
		this.region = this.sheet.portRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawBeam(float ox, float oy)
	{
		this.region = GameAssets.teleportGround;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawState20(float ox, float oy)
	{
		this.region = this.sheet.deathFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void setPosition(float ox, float oy)
	{
		// Only spawnCount 19 and 20 do anything; any other value leaves the unit untouched. ox and
		// oy are not read.
		if (this.unit.spawnCount == 19)
		{
			this.unit.energy = 2;
			// Only mode 0 changes the jump height here; every other mode just gets energy 2.
			switch (this.unit.mode)
			{
				case 0:
					this.unit.maxJumpHeight = 200.0f;
					break;
			}
		}

		else if (this.unit.spawnCount == 20)
		{
			this.unit.energy = 5;
			switch (this.unit.mode)
			{
				case 0:
					this.unit.maxJumpHeight = 50.0f;
					break;

				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					// For modes 3 to 8, while the fighter can neither move nor is grounded, the
					// unit and its box shift together by hp*5 on each call. With hp 2 that is 10
					// per call. Otherwise the mode jumps to 9, which is outside 3 to 8, so the
					// pushing stops.
					if (!this.fighter.canMove && !this.fighter.grounded) { this.unit.position.x += this.unit.hp * 5; this.unit.box.position.x += this.unit.hp * 5; break; }
					this.unit.mode = 9; break;
			}
		}
	}

	@Override public void drawState3(float ox, float oy)
	{
		this.region = this.sheet.hurtFrames.frameFor(this.unit.posX, this.unit);
		// drawState3 to drawState7 each set energy, so energy reflects the last of these states
		// that was drawn.
		this.unit.energy = 1;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState4(float ox, float oy)
	{
		this.region = this.sheet.fallFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState5(float ox, float oy)
	{
		this.region = this.sheet.jumpFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState6(float ox, float oy)
	{
		this.region = this.sheet.flyFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 3;
		// Modes 3 to 5 widen the frame to hp*192; every other mode keeps hp*128.
		switch (this.unit.mode)
		{
			case 3:
			case 4:
			case 5:
				this.canvas.drawTexture(ox, oy, this.unit.hp * 192, 128.0f, this.region);
				break;

			default:
				this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
				break;
		}
	}

	@Override public void drawState7(float ox, float oy)
	{
		this.region = this.sheet.swimFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 3;
		// Mode 3 is the widest at hp*256, modes 4 to 6 use hp*192, and all others use hp*128.
		switch (this.unit.mode)
		{
			case 3:
				this.canvas.drawTexture(ox, oy, this.unit.hp * 256, 128.0f, this.region);
				break;

			case 4:
			case 5:
			case 6:
				this.canvas.drawTexture(ox, oy, this.unit.hp * 192, 128.0f, this.region);
				break;

			default:
				this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
				break;
		}
	}

	@Override public void begin()
	{
		this.canvas.beginBatch(this.texture);
	}

	@Override public void drawState8(float ox, float oy)
	{
		// This frame is chosen from unit.totalTime alone, not from posX as in the state draws
		// above. drawGuard and drawState10 instead step their frames with fighter.speed.
		this.region = this.sheet.climbFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void reload()
	{
		// Frees the texture captured in the constructor.
		this.texture.dispose();
	}

	@Override public void end()
	{
		this.canvas.endBatch();
	}

	@Override public void drawGuard(float ox, float oy)
	{
		this.region = this.sheet.attackFrames.frameForSpeed(this.fighter.speed, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128, this.region);
	}

	@Override public void drawState10(float ox, float oy)
	{
		this.region = this.sheet.throwFrames.frameForSpeed(this.fighter.speed, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState11(float ox, float oy)
	{
		this.region = this.sheet.groundRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState12(float ox, float oy)
	{
		this.region = this.sheet.wallRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState13(float ox, float oy)
	{
		this.region = this.sheet.floorRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState14(float ox, float oy)
	{
		// This draws the same groundRegion as drawState11.
		this.region = this.sheet.groundRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState15(float ox, float oy)
	{
		this.region = this.sheet.pitRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState16(float ox, float oy)
	{
		// drawState16 to drawState18, like drawIdle and the beam draws, scale width by damage
		// instead of hp.
		this.region = this.sheet.spikeRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawState17(float ox, float oy)
	{
		this.region = this.sheet.ropeRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawState18(float ox, float oy)
	{
		this.region = this.sheet.bridgeRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawIntro(float ox, float oy)
	{
		this.region = this.sheet.attackFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawScaled(float ox, float oy, float width, float height)
	{
		this.region = this.sheet.attackFrames.frameAt(this.unit.totalTime);
		// The caller supplies the size; only the width is multiplied by hp.
		this.canvas.drawTexture(ox, oy, width * this.unit.hp, height, this.region);
	}

	@Override public void drawWalkLeft(float ox, float oy)
	{
		this.region = this.sheet.castFrames.frameAt(this.unit.totalTime);
		// The width is fixed and ignores hp; the negative value mirrors the frame drawn by
		// drawWalkRight.
		this.canvas.drawTexture(ox, oy, -128.0f, 128.0f, this.region);
	}

	@Override public void drawWalkRight(float ox, float oy)
	{
		this.region = this.sheet.castFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, 128.0f, 128.0f, this.region);
	}

	/**
	 * Does nothing, because this renderer keeps one atlas for its whole life.
	 */
	@Override public void reset()
	{
	}

	@Override public void drawPortrait(float ox, float oy, float size)
	{
		// Offset 4 on y compared with drawSupportPortrait.
		this.canvas.drawTexture(ox, oy - 4, size * 64.0f, 64.0f, this.sheet.backgroundRegion);
	}

	@Override public void drawSupportPortrait(float ox, float oy, float size)
	{
		// Half the size of drawPortrait (32 instead of 64) and drawn without the y offset.
		this.canvas.drawTexture(ox, oy, size * 32.0f, 32.0f, this.sheet.backgroundRegion);
	}

}
