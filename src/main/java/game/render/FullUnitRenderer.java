package game.render;

import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

/**
 * Draws one unit from its current animation set and also runs its per-frame state for spawn counts
 * 19 and 20. Most sprite widths are multiplied by unit.hp or unit.damage, so every such width
 * follows those fields.
 */
public class FullUnitRenderer extends BaseRenderer
{
	public FullUnitRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.unit = unit;
		this.atlas = unit.normalAnim;
		this.sheet = this.atlas.sheetTexture;
		// other is whichever of the fighter's opponent and target this unit is not; updateState
		// tests the Attacker hitbox against its body.
		this.other = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
		this.unit.airAttack = true;
		this.unit.landed = true;
		this.height = 192;
		this.width = 192;
	}
	
	@Override public void drawIdleFacing(float ox, float oy)
	{
		this.region = this.atlas.idleFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawShielded(float ox, float oy)
	{
		this.region = this.atlas.walkFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox - this.unit.hp * 32, oy - 4.0f, this.unit.hp * 192, 128.0f, this.region);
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
		// Mode 0 plays the animation. Once targetBody is done, the frame is held at lastState, the
		// mode recorded by updateState.
		if (this.unit.mode == 0)
		{
			this.region = this.atlas.deathFrames.frameFor(this.unit.posX, this.unit);
			this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
		}

		else if (this.unit.targetBody.isDone())
		{
			this.region = this.atlas.deathFrames.regionAt(this.lastState);
			this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
		}

		else
		{
			this.region = this.atlas.deathFrames.frameFor(this.unit.posX, this.unit);
			this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
			// Modes 2 to 7 add an overlay, mapped to healFrames 0 to 5.
			if (this.unit.mode >= 2 && this.unit.mode < 8) this.canvas.drawTexture(ox - this.unit.hp * 32, oy - 28.0f, this.unit.hp * 128, 128.0f, this.atlas.healFrames.regionAt(this.unit.mode - 2));
		}

		if (this.unit.mode > 0 && this.unit.target != null)
		{
			switch (this.unit.target.direction)
			{
				case 1:
				case 2:
					// Centred between the unit's middle and the target x and stretched across the
					// gap. With ox 100, width 64, hp 1 and target x 20: x = (100 + 32 + 20) / 2 =
					// 76, width = 100 + 64 - 20 = 144.
					this.canvas.drawTexture(((ox + this.unit.width / 2.0f * this.unit.hp + this.unit.target.position.x) / 2.0f), oy - 20.0f, ox + this.unit.width * this.unit.hp - this.unit.target.position.x, 128.0f, this.atlas.cursorRegion);
					this.canvas.drawTexture(ox + (this.unit.width - 15.0f) * this.unit.hp, oy - 20.0f, this.unit.hp * 128, 128.0f, this.atlas.selectionRegion);
					this.canvas.drawTexture(this.unit.target.position.x, oy - 20.0f, this.unit.hp * 64, 128.0f, this.atlas.pinnedRegion);
					break;

				case 3:
					// Direction 3 draws only while shieldFrames is not paused; other directions
					// draw nothing here.
					if (!this.atlas.shieldFrames.paused)
					{
						this.canvas.drawTexture(((ox + this.unit.width / 2.0f * this.unit.hp + this.unit.target.position.x) / 2.0f), oy - 20.0f, ox + this.unit.width * this.unit.hp - this.unit.target.position.x, 128.0f, this.atlas.buffFrames.regionAt(this.atlas.shieldFrames.index));
						this.canvas.drawTexture(ox + (this.unit.width - 15.0f) * this.unit.hp, oy - 20.0f, this.unit.hp * 128, 128.0f, this.atlas.shieldFrames.frameAtSpeed(this.fighter.speed));
					}

					break;
			}
		}
	}

	@Override public void updateState(float ox, float oy)
	{
		if (this.unit.spawnCount == 19)
		{
			this.unit.energy = 14;
			switch (this.unit.mode)
			{
				case 0:
					this.unit.maxJumpHeight = 35.0f;
					break;

				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
					// While the fighter can neither move nor is grounded, position and body centre
					// shift by 10 * hp together so they stay aligned; otherwise mode 14 ends the
					// push.
					if (!this.fighter.canMove && !this.fighter.grounded) { this.unit.position.x += 10 * this.unit.hp; this.unit.body.center.x += 10 * this.unit.hp; }
					else this.unit.mode = 14;

					break;
			}
		}

		else if (this.unit.spawnCount == 20)
		{
			if (this.unit.mode == 0)
			{
				// Mode 0 creates the Attacker and its Animator. velocityX is a point 100 * hp from
				// the unit's x, and maxJumpHeight is 1120 / 56 = 20.
				this.unit.velocityX = this.unit.position.x + this.unit.hp * 100;
				this.unit.velocityY = this.unit.position.y;
				this.unit.velocityZ = 64.0f;
				this.unit.gravity = 32.0f;
				this.unit.maxJumpHeight = 1120 / 56.0f;
				this.unit.target = new Attacker(this.unit.velocityX, this.unit.velocityY, this.unit.velocityZ, this.unit.gravity);
				this.unit.targetBody = new Animator(this.unit.target.direction, 0, 1);
				this.atlas.shieldFrames.endFrame();
			}

			// Recorded on every update at this spawn count so drawAttackingWithHealth can hold on
			// it once targetBody is done.
			this.lastState = this.unit.mode;
			// Needs target and targetBody to exist already, and only the mode 0 branch above
			// creates them.
			this.unit.targetBody.setMode(this.unit.target.direction);
			if (this.unit.mode > 0)
			{
				// After the animator is done, direction 2 moves at Attacker.scale * hp / 5 unless
				// countering. Before that, mode 9 raises direction 0 or 1 to 2.
				if (this.unit.targetBody.isDone()) { if (this.unit.target.direction == 2 && !this.unit.countering) this.unit.target.setSpeedX(Attacker.scale * this.unit.hp / 5.0f); }
				else if (this.unit.mode == 9 && this.unit.target.direction < 2) this.unit.target.direction = 2;
			}

			if (this.unit.mode > 0 && this.unit.target != null)
			{
				this.unit.target.updatePosition(this.fighter.speed);
				// In mode 9, a hit on the other unit's body sets countering and stops the
				// Attacker. The isRunning check keeps skillTimer from restarting on later frames.
				if (Collisions.rectIntersects(this.unit.target.hitbox, this.other.body))
					if (this.unit.mode == 9)
					{
						this.unit.countering = true;
						this.unit.target.setSpeedX(0);
						if (!this.unit.skillTimer.isRunning()) { this.unit.skillTimer.start(); }
					}
			}
		}
	}

	@Override public void drawWalking(float ox, float oy)
	{
		this.region = this.atlas.hurtFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawRunning(float ox, float oy)
	{
		this.region = this.atlas.fallFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 4;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawDying(float ox, float oy)
	{
		this.region = this.atlas.jumpFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 4;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawCasting(float ox, float oy)
	{
		this.region = this.atlas.flyFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 3;
		switch (this.unit.mode)
		{
			case 0:
				this.unit.maxJumpHeight = 64.0f;
				break;

			case 3:
			case 4:
			case 5:
			case 6:
				// Modes 3 to 6 draw stunFrames 0 to 3 offset by 64 * hp, before the body frame.
				this.canvas.drawTexture(ox + this.unit.hp * 64, oy, this.unit.hp * 128, 128.0f, this.atlas.stunFrames.regionAt(this.unit.mode - 3));
				break;
		}

		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawHurt(float ox, float oy)
	{
		this.region = this.atlas.swimFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawPending()
	{
		// Binds the current atlas's sheet. endFrame unbinds it and stopAnimation releases it.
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
		// 32 * 6 = 192 on both axes, shifted 32 on y.
		this.canvas.drawTexture(ox, oy + 32.0f, this.unit.hp * 32 * 6, 32 * 6, this.region);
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
		// landed, set true in the constructor, picks landedFrames over castFrames.
		if (this.unit.landed) this.region = this.atlas.landedFrames.frameAt(this.unit.totalTime);
		else this.region = this.atlas.castFrames.frameAt(this.unit.totalTime);
		// Same as drawFlipRight except for the negative width.
		this.canvas.drawTexture(ox, oy, -128.0f, 128.0f, this.region);
	}

	@Override public void drawFlipRight(float ox, float oy)
	{
		if (this.unit.landed) this.region = this.atlas.landedFrames.frameAt(this.unit.totalTime);
		else this.region = this.atlas.castFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, 128.0f, 128.0f, this.region);
	}

	@Override public void advanceFrame()
	{
		// Without a combo the unit's slots rotate: hitAnim takes normalAnim and normalAnim takes
		// attackAnim, while this renderer keeps its atlas. With a combo it switches to hitAnim and
		// reloads sheet so drawPending binds the matching texture.
		if (!this.unit.comboActive)
		{
			this.unit.hitAnim = this.unit.normalAnim;
			this.unit.normalAnim = this.unit.attackAnim;
		}

		else { this.atlas = this.unit.hitAnim; this.sheet = this.atlas.sheetTexture; this.unit.normalAnim = this.atlas; }
	}

	@Override public void drawTileWide(float ox, float oy, float size)
	{
		this.canvas.drawTexture(ox, oy, size * 64.0f, 64.0f, this.atlas.backgroundRegion);
	}

	@Override public void drawTileSmall(float ox, float oy, float size)
	{
		this.canvas.drawTexture(ox, oy, size * 32.0f, 32.0f, this.atlas.backgroundRegion);
	}

}
