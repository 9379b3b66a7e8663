package game.render;

import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

/**
 * Variant whose updateState only sets energy and jump height and pushes the unit. It never creates
 * an Attacker.
 */
public class BasicUnitRenderer extends BaseRenderer
{
	public BasicUnitRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.unit = unit;
		this.atlas = unit.normalAnim;
		this.sheet = this.atlas.sheetTexture;
		// other is whichever of the fighter's opponent and target this unit is not. This class
		// stores it but never reads it.
		this.other = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
		this.unit.airAttack = true;
	}
	
	@Override public void drawIdleFacing(float ox, float oy)
	{
		this.region = this.atlas.idleFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawShielded(float ox, float oy)
	{
		this.region = this.atlas.walkFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
		// Only modes 2 to 8 get the overlay, mapped to stunFrames 0 to 6 and placed 160 * hp from
		// ox.
		if (this.unit.mode < 2 || this.unit.mode > 8) return;
		this.canvas.drawTexture(this.unit.hp * 160 + ox, oy, this.unit.hp * 192, 128.0f, this.atlas.stunFrames.regionAt(this.unit.mode - 2));
	}

	@Override public void drawMarkerStatic(float ox, float oy)
	{
		this.region = GameAssets.teleportStand;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawUnitPortrait(float ox, float oy)
	{
		this.region = this.atlas.portRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawSelectionRing(float ox, float oy)
	{
		this.region = GameAssets.teleportGround;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawAttackingWithHealth(float ox, float oy)
	{
		this.region = this.atlas.deathFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void updateState(float ox, float oy)
	{
		// Spawn count 19 gives energy 2 and, in mode 0, jump height 200. Spawn count 20 gives
		// energy 5 and, in mode 0, jump height 50.
		if (this.unit.spawnCount == 19)
		{
			this.unit.energy = 2;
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
					// Modes 3 to 8 shift position and body centre by 5 * hp together on each
					// update while the fighter can neither move nor is grounded. The inner break
					// skips the change to mode 9.
					if (!this.fighter.canMove && !this.fighter.grounded) { this.unit.position.x += this.unit.hp * 5; this.unit.body.center.x += this.unit.hp * 5; break; }
					this.unit.mode = 9; break;
			}
		}
	}

	@Override public void drawWalking(float ox, float oy)
	{
		this.region = this.atlas.hurtFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 1;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawRunning(float ox, float oy)
	{
		this.region = this.atlas.fallFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawDying(float ox, float oy)
	{
		this.region = this.atlas.jumpFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawCasting(float ox, float oy)
	{
		this.region = this.atlas.flyFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 3;
		// Modes 3 to 5 widen the same region to 192 * hp.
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

	@Override public void drawHurt(float ox, float oy)
	{
		this.region = this.atlas.swimFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 3;
		// Width depends on mode: mode 3 gives 256 * hp, modes 4 to 6 give 192 * hp, and all others
		// give 128 * hp.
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

	@Override public void drawPending()
	{
		// Binds the sheet chosen at construction. endFrame unbinds it and stopAnimation releases
		// it.
		this.canvas.bind(this.sheet);
	}

	@Override public void drawBuffed(float ox, float oy)
	{
		this.region = this.atlas.climbFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void stopAnimation()
	{
		this.sheet.release();
	}

	@Override public void endFrame()
	{
		this.canvas.unbind();
	}

	@Override public void drawBadge(float ox, float oy)
	{
		this.region = this.atlas.attackFrames.frameForSpeed(this.fighter.speed, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128, this.region);
	}

	@Override public void drawOverlay(float ox, float oy)
	{
		this.region = this.atlas.throwFrames.frameForSpeed(this.fighter.speed, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawShadow(float ox, float oy)
	{
		this.region = this.atlas.groundRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawBurning(float ox, float oy)
	{
		this.region = this.atlas.wallRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawFrozen(float ox, float oy)
	{
		this.region = this.atlas.floorRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawShadowAlt(float ox, float oy)
	{
		this.region = this.atlas.groundRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawPoisoned(float ox, float oy)
	{
		this.region = this.atlas.pitRegion;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawSideA(float ox, float oy)
	{
		this.region = this.atlas.spikeRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawSideB(float ox, float oy)
	{
		this.region = this.atlas.ropeRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawSideC(float ox, float oy)
	{
		this.region = this.atlas.bridgeRegion;
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawSpinning(float ox, float oy)
	{
		this.region = this.atlas.spinFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawScaled(float ox, float oy, float width, float height)
	{
		this.region = this.atlas.spinFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, width * this.unit.hp, height, this.region);
	}

	@Override public void drawFlipLeft(float ox, float oy)
	{
		this.region = this.atlas.castFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, -128.0f, 128.0f, this.region);
	}

	@Override public void drawFlipRight(float ox, float oy)
	{
		this.region = this.atlas.castFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, 128.0f, 128.0f, this.region);
	}

	/**
	 * Empty, so atlas and sheet keep the values taken from normalAnim at construction.
	 */
	@Override public void advanceFrame()
	{
	}

	@Override public void drawTileWide(float ox, float oy, float size)
	{
		// Offset 4 on y compared with drawTileSmall.
		this.canvas.drawTexture(ox, oy - 4, size * 64.0f, 64.0f, this.atlas.backgroundRegion);
	}

	@Override public void drawTileSmall(float ox, float oy, float size)
	{
		this.canvas.drawTexture(ox, oy, size * 32.0f, 32.0f, this.atlas.backgroundRegion);
	}

}
