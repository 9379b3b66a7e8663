package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.SharedSprites;
import geometry.Collisions;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Draws one fighter's sprites and drives its projectile; most draw widths are 128 or 192 per unit
 * of entity.hp or entity.damage.
 */
public class EntitySpriteRenderer extends BaseRenderer
{
	public EntitySpriteRenderer(Canvas2 gfx, Fighter fighter, Fighter2 entity)
	{
		this.canvas = gfx;
		this.fighter = fighter;
		this.entity = entity;
		this.assets = entity.normalAnim;
		this.background = this.assets.introBackground;
		// other is whichever of the opponent or the target is not this entity; the projectile's
		// hitbox is tested against it.
		if (entity == fighter.getOpponent())
		{
			other = fighter.getTarget();
		}
		else
		{
			other = fighter.getOpponent();
		}
		// Set once per renderer; nothing here clears it.
		entity.airAttack = true;
	}

	@Override
	public void drawIdle(float x, float y)
	{
		currentFrame = assets.clickSound.getFrame(entity.posX, entity);
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawMove(float x, float y)
	{
		// Mode 0 uses the wider 192 draw; once targetBody is ready, the frame follows savedMode,
		// which updateProjectile records.
		if (entity.mode == 0)
		{
			currentFrame = assets.backClickSound.getFrame(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 192, 128.0F, currentFrame);
		}
		else if (entity.targetBody.isReady())
		{
			currentFrame = assets.backClickSound.frameForMode(savedMode);
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
		else
		{
			currentFrame = assets.backClickSound.getFrame(entity.posX, entity);
			if (entity.mode == 2)
			{
				canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
			}
			else
			{
				canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
			}
		}
		// The overlay is drawn at the projectile's position, not at x/y, and only while its
		// direction is 2.
		if (entity.mode > 0)
		{
			Attacker target = entity.target;
			if (target != null)
			{
				if (target.direction == 2)
				{
					canvas.draw(target.position.x, target.position.y, entity.hp * 128, 128.0F,
							assets.font28.frameAt(fighter.getOpponent().totalTime));
				}
			}
		}
	}

	@Override
	public void drawTeleportStand(float x, float y)
	{
		currentFrame = SharedSprites.teleportStand;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawFlash(float x, float y)
	{
		currentFrame = assets.music;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTeleportGround(float x, float y)
	{
		currentFrame = SharedSprites.teleportGround;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawJump(float x, float y)
	{
		if (entity.mode == 0)
		{
			currentFrame = assets.menuOpenSound.getFrame(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 192, 128.0F, currentFrame);
		}
		else if (entity.targetBody.isReady())
		{
			currentFrame = assets.menuOpenSound.frameForMode(savedMode);
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
		else
		{
			currentFrame = assets.menuOpenSound.getFrame(entity.posX, entity);
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
		if (entity.mode > 0)
		{
			Attacker target = entity.target;
			if (target != null)
			{
				if (target.direction == 2)
				{
					canvas.draw(target.position.x, target.position.y, entity.hp * 192, 128.0F,
							assets.font16.frameForMode(1));
				}
			}
		}
	}

	@Override
	public void updateProjectile(float x, float y)
	{
		// Spawn counts 19 and 20 run the same steps with different numbers: 48 or 112 for
		// velocityZ, a direction-2 check before pushing, and forcing direction 2 in mode 2 or in
		// mode 4. Other counts do nothing.
		if (entity.spawnCount == 19)
		{
			// first frame of the move: create the projectile in front of the entity
			if (entity.mode == 0)
			{
				// Spawn point 100 units per hp ahead and 12 up, e.g. x 400 and hp 1 give 500.
				entity.velocityX = entity.position.x + entity.hp * 100;
				entity.velocityY = entity.position.y - 12;
				entity.velocityZ = 48;
				entity.gravity = 32;
				entity.maxJumpHeight = 30;
				// A projectile is built only in mode 0, so any later mode needs target and
				// targetBody from an earlier call, or setMode below fails on null.
				entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
				entity.targetBody = new TileState(entity.target.direction, 0, 1);
			}
			// Stored before the branches so the draw methods pick their frame from the mode of the
			// last update.
			savedMode = entity.mode;
			entity.targetBody.setMode(entity.target.direction);
			if (entity.mode > 0)
			{
				if (entity.targetBody.isReady())
				{
					// Once countering is set on a hit, the push is never applied again, so the
					// projectile stays stopped.
					if (!entity.countering)
					{
						// Speed is Attacker.scale * hp / 5, e.g. scale 10 and hp 1 give 2.
						entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
					}
				}
				else if (entity.mode == 2)
				{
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
					if (Collisions.rectIntersects(entity.target.hitbox, other.hitbox))
					{
						entity.countering = true;
						entity.target.setSpeedX(0);
						// The timer restarts only while it is still running; an expired timer is
						// left as it is.
						if (!entity.skillTimer.isExpired())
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
				entity.targetBody = new TileState(entity.target.direction, 0, 1);
			}
			savedMode = entity.mode;
			entity.targetBody.setMode(entity.target.direction);
			if (entity.mode > 0)
			{
				if (entity.targetBody.isReady())
				{
					if (entity.target.direction == 2 && !entity.countering)
					{
						entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0F);
					}
				}
				else if (entity.mode == 4)
				{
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
					if (Collisions.rectIntersects(entity.target.hitbox, other.hitbox))
					{
						entity.countering = true;
						entity.target.setSpeedX(0);
						if (!entity.skillTimer.isExpired())
						{
							entity.skillTimer.reset();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawStar(float x, float y)
	{
		currentFrame = assets.introStarAnim.getFrame(entity.posX, entity);
		// Each effect sets entity.energy as it is drawn: 1, 2 for charge, 4 for the first guard
		// effect.
		entity.energy = 1;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawCharge(float x, float y)
	{
		currentFrame = assets.chargeAnim.getFrame(entity.posX, entity);
		entity.energy = 2;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawGroundHit(float x, float y)
	{
		currentFrame = assets.groundHitAnim.getFrame(entity.posX, entity);
		entity.energy = 1;
		// Modes 1 and 2 use the wider 192 draw.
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
	public void drawDust(float x, float y)
	{
		currentFrame = assets.dustAnim.getFrame(entity.posX, entity);
		entity.energy = 1;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawGuardEffect1(float x, float y)
	{
		currentFrame = assets.guardEffect1Anim.getFrame(entity.posX, entity);
		entity.energy = 4;
		// Modes 5 and 6 draw 7 units lower on y.
		if (entity.mode == 5 || entity.mode == 6)
		{
			canvas.draw(x, y + 7.0F, entity.hp * 128, 128.0F, currentFrame);
		}
		else
		{
			canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
		}
	}

	@Override
	public void flush()
	{
		canvas.setBackground(background);
	}

	@Override
	public void drawGuardEffect2(float x, float y)
	{
		currentFrame = assets.guardEffect2Anim.frameAt(entity.totalTime);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void reset()
	{
		background.reset();
	}

	@Override
	public void drawEmpty()
	{
		canvas.flush();
	}

	@Override
	public void drawTilesMedium(float x, float y)
	{
		// This frame depends on fighter.speed, not on entity.posX or totalTime.
		currentFrame = assets.introTilesMedium.frameFor(fighter.speed, entity);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawGuardEffect3(float x, float y)
	{
		currentFrame = assets.guardEffect3Anim.frameFor(fighter.speed, entity);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTitle(float x, float y)
	{
		currentFrame = assets.normalMatchTitle;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTeleportGroundOffset(float x, float y)
	{
		currentFrame = assets.teleportGround;
		canvas.draw(x, y - 5.0F, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawVfx(float x, float y)
	{
		currentFrame = assets.vfxAnim;
		canvas.draw(x, y - 5.0F, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTitleOffset(float x, float y)
	{
		currentFrame = assets.normalMatchTitle;
		canvas.draw(x, y - 5.0F, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTransform(float x, float y)
	{
		currentFrame = assets.transformEffectAnim;
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawLifeBar(float x, float y)
	{
		currentFrame = assets.lifeBar;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawLightning(float x, float y)
	{
		currentFrame = assets.lightningAnim;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTap(float x, float y)
	{
		currentFrame = assets.tapAnim;
		canvas.draw(x, y, entity.damage * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawTilesTall(float x, float y)
	{
		currentFrame = assets.introTilesTall.frameAt(entity.totalTime);
		canvas.draw(x, y, entity.hp * 128, 128.0F, currentFrame);
	}

	@Override
	public void drawNothing()
	{
	}

	@Override
	public void drawTilesTallScaled(float x, float y, float w, float h)
	{
		currentFrame = assets.introTilesTall.frameAt(entity.totalTime);
		// The caller's width is scaled by entity.hp; the height is used as given.
		canvas.draw(x, y, w * entity.hp, h, currentFrame);
	}

	@Override
	public void drawTilesLowFlipped(float x, float y)
	{
		currentFrame = assets.introTilesLow.frameAt(entity.totalTime);
		// A negative width draws the same frame flipped.
		canvas.draw(x, y, -128.0F, 128.0F, currentFrame);
	}

	@Override
	public void drawTilesLow(float x, float y)
	{
		currentFrame = assets.introTilesLow.frameAt(entity.totalTime);
		canvas.draw(x, y, 128.0F, 128.0F, currentFrame);
	}

	@Override
	public void drawTilesWide(float x, float y, float w)
	{
		// Tiles are 64 units per unit of w; drawTilesWideSmall uses 32.
		canvas.draw(x, y, w * 64.0F, 64.0F, assets.introTilesWide);
	}

	@Override
	public void drawTilesWideSmall(float x, float y, float w)
	{
		canvas.draw(x, y, w * 32.0F, 32.0F, assets.introTilesWide);
	}
}
