/*
 * Draws one Fighter2 entity from its spriteAtlas onto a Canvas2 and moves the projectile that two
 * of its moves launch. Each draw method picks a region or animation frame for one state and draws
 * it at a width scaled by entity.hp or entity.damage. setPosition builds and advances
 * entity.target and targetBody, and records savedMode; drawState19 and drawState20 read all three.
 * Draw calls are meant to sit between begin and end, which open and close a batch on the atlas
 * texture.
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

public class EntitySpriteRenderer extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 entity;
	Texture background;
	/**
	 * Set by most draw methods just before drawing, so it only holds the region used by the last
	 * draw.
	 */
	TextureRegion currentFrame;
	/**
	 * A copy of entity.mode, taken on each setPosition call where spawnCount is 19 or 20.
	 */
	int savedMode;

	/**
	 * Reads sheet from entity.spriteAtlas and background from that sheet, so the atlas must be
	 * present here. It also sets entity.airAttack to true.
	 */
	public EntitySpriteRenderer(Canvas2 gfx, Fighter fighter, Fighter2 entity)
	{
		this.canvas = gfx;
		this.fighter = fighter;
		this.entity = entity;
		this.sheet = entity.spriteAtlas;
		this.background = this.sheet.sheetTexture;
		// If the entity is the fighter's opponent, owner becomes fighter.getTarget(); otherwise it
		// becomes the opponent. setPosition tests the projectile against owner.box.
		if (entity == fighter.getOpponent())
		{
			owner = fighter.getTarget();
		}
		else
		{
			owner = fighter.getOpponent();
		}
		entity.airAttack = true;
	}

	@Override
	public void drawIdle(float x, float y)
	{
		// The idle frame is picked from entity.posX. Its width scales with entity.damage, as in
		// the teleport, port, spike, rope and bridge draws; most other draws use entity.hp.
		currentFrame = sheet.idleFrames.getFrame(entity.posX, entity);
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState19(float x, float y)
	{
		// Mode 0 uses the wider 192 draw; once targetBody is ready, the frame follows savedMode,
		// which setPosition records.
		if (entity.mode == 0)
		{
			currentFrame = sheet.walkFrames.getFrame(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 192, 128.0F, currentFrame);
		}
		else if (entity.targetBody.isReady())
		{
			currentFrame = sheet.walkFrames.frameForMode(savedMode);
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
		else
		{
			currentFrame = sheet.walkFrames.getFrame(entity.posX, entity);
			if (entity.mode == 2)
			{
				canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
			}
			else
			{
				canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
			}
		}
		// This overlay is drawn at the projectile's own position rather than at x, y, and only
		// while its direction is 2. Its frame follows the opponent's totalTime, not the entity's.
		if (entity.mode > 0)
		{
			Attacker target = entity.target;
			if (target != null)
			{
				if (target.direction == 2)
				{
					canvas.draw(target.position.x, target.position.y, entity.hp * 128, 128.0F,
							sheet.stunFrames.frameAt(fighter.getOpponent().totalTime));
				}
			}
		}
	}

	@Override
	public void drawBeamFront(float x, float y)
	{
		currentFrame = GameAssets.teleportStand;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState21(float x, float y)
	{
		currentFrame = sheet.portRegion;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawBeam(float x, float y)
	{
		currentFrame = GameAssets.teleportGround;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState20(float x, float y)
	{
		if (entity.mode == 0)
		{
			currentFrame = sheet.deathFrames.getFrame(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 192, 128.0F, currentFrame);
		}
		else if (entity.targetBody.isReady())
		{
			currentFrame = sheet.deathFrames.frameForMode(savedMode);
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
		else
		{
			currentFrame = sheet.deathFrames.getFrame(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
		// Uses the same overlay rule as drawState19, but draws at the wider 192 width with the
		// mode 1 skill frame.
		if (entity.mode > 0)
		{
			Attacker target = entity.target;
			if (target != null)
			{
				if (target.direction == 2)
				{
					canvas.draw(target.position.x, target.position.y, entity.hp * 192, 128.0F,
							sheet.skillFrames.frameForMode(1));
				}
			}
		}
	}

	/**
	 * Does work only when spawnCount is 19 or 20; any other value leaves the entity as it is. The
	 * two branches differ in velocityZ, 48 against 112, and in the rule for setting speed.
	 */
	@Override
	public void setPosition(float x, float y)
	{
		if (entity.spawnCount == 19)
		{
			// first frame of the move: create the projectile in front of the entity
			if (entity.mode == 0)
			{
				// The spawn x is 100 units times hp from the entity. For example, position.x of
				// 400 gives 500 with hp 1 and 300 with hp -1.
				entity.velocityX = entity.position.x + entity.hp * 100;
				entity.velocityY = entity.position.y - 12;
				entity.velocityZ = 48;
				entity.gravity = 32;
				entity.maxJumpHeight = 30;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			// This runs on every call, not only on spawn, so the draw methods see this call's
			// mode.
			savedMode = entity.mode;
			// Runs for nonzero modes as well, so target and targetBody must already exist from an
			// earlier mode 0 call.
			entity.targetBody.setMode(entity.target.direction);
			if (entity.mode > 0)
			{
				if (entity.targetBody.isReady())
				{
					if (!entity.countering)
					{
						// Speed is Attacker.scale times hp over 5; for example, a scale of 10 and
						// hp of -1 give -2.
						entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
					}
				}
				else if (entity.mode == 2)
				{
					// Before the body is ready, mode 2 raises the direction to 2, which also turns
					// on the overlay in drawState19.
					if (entity.target.direction < 2)
					{
						entity.target.direction = 2;
					}
				}
			}
			if (entity.mode > 0)
			{
				if (entity.target != null)
				{
					entity.target.updatePosition(fighter.speed);
					// stop the projectile once it reaches the other fighter
					if (Collisions.rectIntersects(entity.target.box, owner.box))
					{
						// Setting countering stops the speed assignment above on later calls, so
						// the projectile stays stopped.
						entity.countering = true;
						entity.target.setSpeedX(0);
						// The timer is reset only when it is not running, so repeated overlaps
						// keep one timer going.
						if (!entity.skillTimer.isRunning())
						{
							entity.skillTimer.reset();
						}
					}
				}
			}
		}
		else if (entity.spawnCount == 20)
		{
			// first frame of the move: create the projectile in front of the entity
			if (entity.mode == 0)
			{
				entity.velocityX = entity.position.x + entity.hp * 100;
				entity.velocityY = entity.position.y - 12;
				entity.velocityZ = 112;
				entity.gravity = 32;
				entity.maxJumpHeight = 30;
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new Animator(entity.target.direction, 0, 1);
			}
			savedMode = entity.mode;
			entity.targetBody.setMode(entity.target.direction);
			if (entity.mode > 0)
			{
				if (entity.targetBody.isReady())
				{
					// Unlike the spawnCount 19 branch, speed is set only once direction is 2.
					if (entity.target.direction == 2 && !entity.countering)
					{
						entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
					}
				}
				else if (entity.mode == 4)
				{
					// Here mode 4, not mode 2, raises the direction before the body is ready.
					if (entity.target.direction < 2)
					{
						entity.target.direction = 2;
					}
				}
			}
			if (entity.mode > 0)
			{
				if (entity.target != null)
				{
					entity.target.updatePosition(fighter.speed);
					// stop the projectile once it reaches the other fighter
					if (Collisions.rectIntersects(entity.target.box, owner.box))
					{
						entity.countering = true;
						entity.target.setSpeedX(0);
						if (!entity.skillTimer.isRunning())
						{
							entity.skillTimer.reset();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState3(float x, float y)
	{
		currentFrame = sheet.hurtFrames.getFrame(entity.posX, entity);
		// drawState3 through drawState7 also write entity.energy while drawing, so a skipped draw
		// leaves energy at its old value.
		entity.energy = 1;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState4(float x, float y)
	{
		currentFrame = sheet.fallFrames.getFrame(entity.posX, entity);
		entity.energy = 2;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState5(float x, float y)
	{
		currentFrame = sheet.jumpFrames.getFrame(entity.posX, entity);
		entity.energy = 1;
		if (entity.mode == 1 || entity.mode == 2)
		{
			canvas.draw(x, y, entity.hp * 192, 128.0F, currentFrame);
		}
		else
		{
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
	}

	@Override
	public void drawState6(float x, float y)
	{
		currentFrame = sheet.flyFrames.getFrame(entity.posX, entity);
		entity.energy = 1;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState7(float x, float y)
	{
		currentFrame = sheet.swimFrames.getFrame(entity.posX, entity);
		entity.energy = 4;
		if (entity.mode == 5 || entity.mode == 6)
		{
			// Modes 5 and 6 draw 7 units further along y than the other modes.
			canvas.draw(x, y + 7.0F, entity.hp * 128, 128.0F, currentFrame);
		}
		else
		{
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
	}

	@Override
	public void begin()
	{
		// Opens a batch bound to the atlas texture; every canvas.draw here expects to be called
		// inside it.
		canvas.beginBatch(background);
	}

	@Override
	public void drawState8(float x, float y)
	{
		currentFrame = sheet.climbFrames.frameAt(entity.totalTime);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void reload()
	{
		// Disposes the atlas texture held in background; nothing in this method creates a new one.
		background.dispose();
	}

	@Override
	public void end()
	{
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float x, float y)
	{
		// This frame and the throw frame are picked from fighter.speed rather than from posX or
		// totalTime.
		currentFrame = sheet.moveFrames.frameFor(fighter.speed, entity);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState10(float x, float y)
	{
		currentFrame = sheet.throwFrames.frameFor(fighter.speed, entity);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState11(float x, float y)
	{
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState12(float x, float y)
	{
		currentFrame = sheet.wallRegion;
		// The wall, floor and ground variants in drawState12 to drawState14 draw 5 units less in y
		// than drawState11.
		canvas.draw(x, y - 5.0F, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState13(float x, float y)
	{
		currentFrame = sheet.floorRegion;
		canvas.draw(x, y - 5.0F, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState14(float x, float y)
	{
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y - 5.0F, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState15(float x, float y)
	{
		currentFrame = sheet.pitRegion;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState16(float x, float y)
	{
		currentFrame = sheet.spikeRegion;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState17(float x, float y)
	{
		currentFrame = sheet.ropeRegion;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawState18(float x, float y)
	{
		currentFrame = sheet.bridgeRegion;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawIntro(float x, float y)
	{
		currentFrame = sheet.attackFrames.frameAt(entity.totalTime);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	/**
	 * Does nothing, so savedMode and currentFrame keep their values across a reset.
	 */
	@Override
	public void reset()
	{
	}

	@Override
	public void drawScaled(float x, float y, float w, float h)
	{
		currentFrame = sheet.attackFrames.frameAt(entity.totalTime);
		// The caller supplies the size, and the width is still multiplied by hp, as in the
		// fixed-size draws.
		canvas.draw(x, y, w * entity.hp, h, currentFrame);
	}

	@Override
	public void drawWalkLeft(float x, float y)
	{
		currentFrame = sheet.castFrames.frameAt(entity.totalTime);
		// The left and right walks use the same cast frame and differ only in the sign of the
		// width, -128 against 128.
		canvas.draw(x, y, -128.0F, 128.0F, currentFrame);
	}

	@Override
	public void drawWalkRight(float x, float y)
	{
		currentFrame = sheet.castFrames.frameAt(entity.totalTime);
		canvas.draw(x, y, 128.0F, 128.0F, currentFrame);
	}

	@Override
	public void drawPortrait(float x, float y, float w)
	{
		// Tiles are 64 units per unit of w; drawSupportPortrait uses 32.
		canvas.draw(x, y, w * 64.0F, 64.0F, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float w)
	{
		// For example, w of 2 gives a 64 by 32 draw of the background region, half the size that
		// drawPortrait would draw.
		canvas.draw(x, y, w * 32.0F, 32.0F, sheet.backgroundRegion);
	}
}
