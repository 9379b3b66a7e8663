/*
 * Draws one unit from its atlas with per-state methods like the basic renderer, but with 192-sized
 * frames and an Attacker it drives at spawnCount 20. In mode 0, setPosition builds the Attacker
 * and an Animator. On later calls it updates the Attacker with fighter.speed, tests its box
 * against owner's box, and on contact in mode 9 sets countering and starts skillTimer. drawState20
 * then reads target, targetBody and lastState to draw death frames and the overlays between unit
 * and target. begin and end bracket the draws, and reset moves the unit's atlases around depending
 * on comboActive.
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

public class FullUnitRenderer extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture texture;
	TextureRegion region;
	/**
	 * This is the mode that setPosition last recorded at spawnCount 20; drawState20 holds its
	 * frame once targetBody is done.
	 */
	int lastState;

	public FullUnitRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.unit = unit;
		this.sheet = unit.spriteAtlas;
		this.texture = this.sheet.sheetTexture;
		// other is whichever of the fighter's opponent and target this unit is not; setPosition
		// tests the Attacker hitbox against its body.
		this.owner = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
		// Because landed starts true, the walk methods use moveFrames until something clears it.
		// frameHeight and frameWidth are inherited fields.
		this.unit.airAttack = true;
		this.unit.landed = true;
		this.frameHeight = 192;
		this.frameWidth = 192;
	}
	
	@Override public void drawIdle(float ox, float oy)
	{
		this.region = this.sheet.idleFrames.frameFor(this.unit.posX, this.unit);
		this.canvas.drawTexture(ox, oy, this.unit.damage * 128, 128.0f, this.region);
	}

	@Override public void drawState19(float ox, float oy)
	{
		this.region = this.sheet.walkFrames.frameFor(this.unit.posX, this.unit);
		// With hp 1 and ox 100 the frame spans x 68 to 260, so the 192-wide frame sticks out 32 on
		// each side of a 128-wide slot.
		this.canvas.drawTexture(ox - this.unit.hp * 32, oy - 4.0f, this.unit.hp * 192, 128.0f, this.region);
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
		// Mode 0 plays the animation. Once targetBody is done, the frame is held at lastState, the
		// mode recorded by setPosition.
		if (this.unit.mode == 0)
		{
			this.region = this.sheet.deathFrames.frameFor(this.unit.posX, this.unit);
			this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
		}

		else if (this.unit.targetBody.isDone())
		{
			this.region = this.sheet.deathFrames.regionAt(this.lastState);
			this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
		}

		else
		{
			this.region = this.sheet.deathFrames.frameFor(this.unit.posX, this.unit);
			this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
			// Unlike the basic renderer, the upper bound is exclusive, so only modes 2 to 7 draw a
			// heal frame, at index mode - 2.
			if (this.unit.mode >= 2 && this.unit.mode < 8) this.canvas.drawTexture(ox - this.unit.hp * 32, oy - 28.0f, this.unit.hp * 128, 128.0f, this.sheet.healFrames.regionAt(this.unit.mode - 2));
		}

		// target is null until setPosition has run mode 0 at spawnCount 20, so this check keeps
		// these overlays from being drawn before then.
		if (this.unit.mode > 0 && this.unit.target != null)
		{
			switch (this.unit.target.direction)
			{
				case 1:
				case 2:
					// The cursor is centred between the unit's middle and the target's x, and its
					// width is the gap from the unit's right edge to the target. With ox 100,
					// width 40, hp 1 and target x 300, it is drawn at x 210 with width -160, the
					// selection at x 125 and the pin at x 300.
					this.canvas.drawTexture(((ox + this.unit.width / 2.0f * this.unit.hp + this.unit.target.position.x) / 2.0f), oy - 20.0f, ox + this.unit.width * this.unit.hp - this.unit.target.position.x, 128.0f, this.sheet.cursorRegion);
					this.canvas.drawTexture(ox + (this.unit.width - 15.0f) * this.unit.hp, oy - 20.0f, this.unit.hp * 128, 128.0f, this.sheet.selectionRegion);
					this.canvas.drawTexture(this.unit.target.position.x, oy - 20.0f, this.unit.hp * 64, 128.0f, this.sheet.pinnedRegion);
					break;

				case 3:
					// Direction 3 draws only while shieldFrames is unfinished. The buff frame uses
					// the shield's frameIndex so the two animate in step. Other directions draw
					// nothing.
					if (!this.sheet.shieldFrames.finished)
					{
						this.canvas.drawTexture(((ox + this.unit.width / 2.0f * this.unit.hp + this.unit.target.position.x) / 2.0f), oy - 20.0f, ox + this.unit.width * this.unit.hp - this.unit.target.position.x, 128.0f, this.sheet.buffFrames.regionAt(this.sheet.shieldFrames.frameIndex));
						this.canvas.drawTexture(ox + (this.unit.width - 15.0f) * this.unit.hp, oy - 20.0f, this.unit.hp * 128, 128.0f, this.sheet.shieldFrames.frameAtSpeed(this.fighter.speed));
					}

					break;
			}
		}
	}

	@Override public void setPosition(float ox, float oy)
	{
		if (this.unit.spawnCount == 19)
		{
			// At spawnCount 19, modes 8 to 13 push the unit and its box by 10*hp while the fighter
			// can neither move nor is grounded. Otherwise they jump to mode 14, which ends the
			// pushing.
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
					if (!this.fighter.canMove && !this.fighter.grounded) { this.unit.position.x += 10 * this.unit.hp; this.unit.box.position.x += 10 * this.unit.hp; }
					else this.unit.mode = 14;

					break;
			}
		}

		else if (this.unit.spawnCount == 20)
		{
			if (this.unit.mode == 0)
			{
				// The Attacker starts 100*hp ahead of the unit's x and at its y, and maxJumpHeight
				// becomes 1120 / 56 = 20. This branch runs on every call while the mode is 0, so
				// the Attacker and Animator are replaced each time.
				this.unit.velocityX = this.unit.position.x + this.unit.hp * 100;
				this.unit.velocityY = this.unit.position.y;
				this.unit.velocityZ = 64.0f;
				this.unit.gravity = 32.0f;
				this.unit.maxJumpHeight = 1120 / 56.0f;
				this.unit.target = new Attacker(this.unit.velocityX, this.unit.velocityY, this.unit.velocityZ, this.unit.gravity);
				this.unit.targetBody = new Animator(this.unit.target.direction, 0, 1);
				this.sheet.shieldFrames.endFrame();
			}

			// Recorded on every update at this spawn count so drawState20 can hold on
			// it once targetBody is done.
			this.lastState = this.unit.mode;
			// This needs target and targetBody to exist, so mode 0 must have run at least once
			// before.
			this.unit.targetBody.setMode(this.unit.target.direction);
			if (this.unit.mode > 0)
			{
				// Once targetBody is done, a direction-2 target gets speed Attacker.scale*hp/5
				// unless the unit is countering. Before that, mode 9 raises a direction below 2 to
				// 2.
				if (this.unit.targetBody.isDone()) { if (this.unit.target.direction == 2 && !this.unit.countering) this.unit.target.setSpeedX(Attacker.scale * this.unit.hp / 5.0f); }
				else if (this.unit.mode == 9 && this.unit.target.direction < 2) this.unit.target.direction = 2;
			}

			if (this.unit.mode > 0 && this.unit.target != null)
			{
				this.unit.target.updatePosition(this.fighter.speed);
				// Contact in mode 9 stops the target and sets countering, which then blocks the
				// speed reset above. The isRunning check starts skillTimer once instead of
				// restarting it on every call.
				if (Collisions.rectIntersects(this.unit.target.box, this.owner.box))
					if (this.unit.mode == 9)
					{
						this.unit.countering = true;
						this.unit.target.setSpeedX(0);
						if (!this.unit.skillTimer.isRunning()) { this.unit.skillTimer.start(); }
					}
			}
		}
	}

	@Override public void drawState3(float ox, float oy)
	{
		this.region = this.sheet.hurtFrames.frameFor(this.unit.posX, this.unit);
		// The energy values in drawState3 to drawState7 differ from those in BasicUnitRenderer.
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState4(float ox, float oy)
	{
		this.region = this.sheet.fallFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 4;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState5(float ox, float oy)
	{
		this.region = this.sheet.jumpFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 4;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState6(float ox, float oy)
	{
		this.region = this.sheet.flyFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 3;
		// Mode 0 sets maxJumpHeight and draws no overlay. Modes 3 to 6 draw a stun frame at index
		// mode - 3 first, so the main frame drawn after the switch lands on top of it.
		switch (this.unit.mode)
		{
			case 0:
				this.unit.maxJumpHeight = 64.0f;
				break;

			case 3:
			case 4:
			case 5:
			case 6:
				this.canvas.drawTexture(ox + this.unit.hp * 64, oy, this.unit.hp * 128, 128.0f, this.sheet.stunFrames.regionAt(this.unit.mode - 3));
				break;
		}

		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawState7(float ox, float oy)
	{
		this.region = this.sheet.swimFrames.frameFor(this.unit.posX, this.unit);
		this.unit.energy = 2;
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void begin()
	{
		this.canvas.beginBatch(this.texture);
	}

	@Override public void drawState8(float ox, float oy)
	{
		this.region = this.sheet.climbFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void reload()
	{
		this.texture.dispose();
	}

	@Override public void end()
	{
		this.canvas.endBatch();
	}

	@Override public void drawGuard(float ox, float oy)
	{
		this.region = this.sheet.attackFrames.frameForSpeed(this.fighter.speed, this.unit);
		// The guard frame is drawn 192 by 192 (32 * 6), shifted by 32 on y, with width scaled by
		// hp.
		this.canvas.drawTexture(ox, oy + 32.0f, this.unit.hp * 32 * 6, 32 * 6, this.region);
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
		// drawIntro and drawScaled here use skillFrames instead of attackFrames.
		this.region = this.sheet.skillFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, this.unit.hp * 128, 128.0f, this.region);
	}

	@Override public void drawScaled(float ox, float oy, float frameWidth, float frameHeight)
	{
		this.region = this.sheet.skillFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, frameWidth * this.unit.hp, frameHeight, this.region);
	}

	@Override public void drawWalkLeft(float ox, float oy)
	{
		// The landed flag picks moveFrames over castFrames.
		if (this.unit.landed) this.region = this.sheet.moveFrames.frameAt(this.unit.totalTime);
		else this.region = this.sheet.castFrames.frameAt(this.unit.totalTime);
		// Same as drawWalkRight except for the negative width.
		this.canvas.drawTexture(ox, oy, -128.0f, 128.0f, this.region);
	}

	@Override public void drawWalkRight(float ox, float oy)
	{
		if (this.unit.landed) this.region = this.sheet.moveFrames.frameAt(this.unit.totalTime);
		else this.region = this.sheet.castFrames.frameAt(this.unit.totalTime);
		this.canvas.drawTexture(ox, oy, 128.0f, 128.0f, this.region);
	}

	@Override public void reset()
	{
		// Without a combo the unit's slots rotate: hitAnim takes normalAnim and normalAnim takes
		// attackAnim, while this renderer keeps its atlas. With a combo it switches to hitAnim and
		// reloads sheet so begin binds the matching texture.
		if (!this.unit.comboActive)
		{
			// Order matters here: secondaryAtlas must copy spriteAtlas before spriteAtlas is
			// overwritten, or the current atlas is lost. sheet and texture are left unchanged, so
			// this renderer keeps drawing from its previous atlas.
			this.unit.secondaryAtlas = this.unit.spriteAtlas;
			this.unit.spriteAtlas = this.unit.tertiaryAtlas;
		}

		else { this.sheet = this.unit.secondaryAtlas; this.texture = this.sheet.sheetTexture; this.unit.spriteAtlas = this.sheet; }
	}

	@Override public void drawPortrait(float ox, float oy, float size)
	{
		this.canvas.drawTexture(ox, oy, size * 64.0f, 64.0f, this.sheet.backgroundRegion);
	}

	/**
	 * Half the size of drawPortrait.
	 */
	@Override public void drawSupportPortrait(float ox, float oy, float size)
	{
		this.canvas.drawTexture(ox, oy, size * 32.0f, 32.0f, this.sheet.backgroundRegion);
	}

}
