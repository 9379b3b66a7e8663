/*
 * Draws one fighter's sprite for each state through a shared Canvas2. Each draw method picks a
 * TextureRegion from the current atlas in sheet and draws it 128 wide and 128 high, multiplied by
 * hp or damage so that the sign mirrors the sprite. begin opens a batch on holder and end closes
 * it, and the draw calls are made between them. setPosition runs a projectile move: a
 * spawnCount-19 tick in mode 0 builds target and targetBody, and later ticks advance them and test
 * them against owner's box. drawState19 reads that state and savedMode to draw the cast frame and
 * the projectile, and reset switches atlases according to comboActive.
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

public class HeroRenderer extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	/**
	 * Texture of the atlas in sheet, which begin binds; reset replaces it together with sheet, and
	 * reload disposes it.
	 */
	Texture holder;
	/**
	 * Scratch slot that every draw method overwrites with the region it is about to draw; no value
	 * is carried from one call to the next.
	 */
	TextureRegion region;
	/**
	 * Copy of fighter2.mode taken on each spawnCount-19 tick; drawState19 uses it as a walkFrames
	 * index while targetBody is active.
	 */
	int savedMode;

	public HeroRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2)
	{
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		
		// sheet and holder come from the same atlas here, and reset keeps them paired whenever it
		// switches sheet.
		sheet = fighter2.spriteAtlas;
		holder = sheet.sheetTexture;
		// The opponent is whichever of fighter.stand and fighter.opponent this fighter2 is not.
		// setPosition tests the projectile against its hitbox.
		if (fighter2 == fighter.stand) owner = fighter.opponent;
		else owner = fighter.stand;
		
		// Set once at construction; nothing in this class clears it.
		fighter2.airAttack = true;
	}
	
	@Override
	public void drawState3(float sx, float sy)
	{
		region = sheet.hurtFrames.getStateFrame(fighter2.posX, fighter2);
		// Drawing also writes energy, with a different value per state (3, 4, 3, 2, 3 for
		// drawState3 to drawState7), so energy ends up matching whichever of these states drew
		// last.
		fighter2.energy = 3;
		// Width is hp * 128. For example, hp 1 gives 128 and hp -1 gives -128, the same width
		// drawWalkLeft passes.
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState4(float sx, float sy)
	{
		region = sheet.fallFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 4;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState5(float sx, float sy)
	{
		region = sheet.jumpFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState6(float sx, float sy)
	{
		region = sheet.flyFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState7(float sx, float sy)
	{
		region = sheet.swimFrames.getStateFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void begin()
	{
		canvas.beginBatch(holder);
	}

	@Override
	public void drawState8(float sx, float sy)
	{
		// Unlike the getStateFrame calls, this frame depends only on elapsed totalTime.
		region = sheet.climbFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void reload()
	{
		holder.dispose();
	}

	@Override
	public void end()
	{
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float sx, float sy)
	{
		// The frame comes from the other fighter's speed rather than from time, as it does in
		// drawState10.
		region = sheet.moveFrames.getMoveFrame(fighter.speed, fighter2);
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState10(float sx, float sy)
	{
		region = sheet.throwFrames.getMoveFrame(fighter.speed, fighter2);
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState11(float sx, float sy)
	{
		region = sheet.groundRegion;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState12(float sx, float sy)
	{
		region = sheet.wallRegion;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState13(float sx, float sy)
	{
		region = sheet.floorRegion;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState14(float sx, float sy)
	{
		// Draws the same groundRegion as drawState11.
		region = sheet.groundRegion;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState15(float sx, float sy)
	{
		region = sheet.pitRegion;
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawState16(float sx, float sy)
	{
		region = sheet.spikeRegion;
		// drawState16 to drawState18, drawIdle, drawBeamFront, drawState21 and drawBeam take width
		// and facing from damage instead of hp; for example, damage -1 gives -128.
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawState17(float sx, float sy)
	{
		region = sheet.ropeRegion;
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawState18(float sx, float sy)
	{
		region = sheet.bridgeRegion;
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawIntro(float sx, float sy)
	{
		region = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
	}

	@Override
	public void drawScaled(float sx, float sy, float sx2, float sy2)
	{
		region = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		// The caller supplies the base size; only the width takes hp's sign, so sx2 64 with hp -1
		// draws -64 wide.
		canvas.draw(sx, sy, sx2 * fighter2.hp, sy2, region);
	}

	@Override
	public void drawWalkLeft(float sx, float sy)
	{
		region = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		// The width is fixed at -128 whatever hp is, so this always draws mirrored, while
		// drawWalkRight always draws unmirrored.
		canvas.draw(sx, sy, -128f, 128f, region);
	}

	@Override
	public void drawWalkRight(float sx, float sy)
	{
		region = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(sx, sy, 128f, 128f, region);
	}

	@Override
	public void reset()
	{
		// With comboActive, sheet, holder and spriteAtlas all move to secondaryAtlas. Otherwise
		// the fighter's atlases rotate (secondary takes the current one, and spriteAtlas takes
		// tertiaryAtlas), but this renderer's sheet and holder stay as they were.
		if (fighter2.comboActive)
		{
			sheet = fighter2.secondaryAtlas;
			holder = sheet.sheetTexture;
			fighter2.spriteAtlas = fighter2.secondaryAtlas;
		}
		else
		{
			fighter2.secondaryAtlas = fighter2.spriteAtlas;
			fighter2.spriteAtlas = fighter2.tertiaryAtlas;
		}
	}

	@Override
	public void drawPortrait(float sx, float sy, float sx2)
	{
		// The portrait is a 64-unit square scaled by sx2 and drawn 6 below sy; drawSupportPortrait
		// uses 32 units and a shift of 2.
		canvas.draw(sx, sy - 6, sx2 * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float sx, float sy, float sx2)
	{
		canvas.draw(sx, sy - 2, sx2 * 32, 32, sheet.backgroundRegion);
	}

	@Override
	public void drawIdle(float sx, float sy)
	{
		region = sheet.idleFrames.getStateFrame(fighter2.posX, fighter2);
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawState19(float sx, float sy)
	{
		// When mode is not 0, this reads targetBody, which setPosition creates on a mode 0 tick.
		// While targetBody is active, the cast frame stays on savedMode.
		if (fighter2.mode == 0)
		{
			region = sheet.walkFrames.getStateFrame(fighter2.posX, fighter2);
			canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
		}
		else if (fighter2.targetBody.isActive())
		{
			region = sheet.walkFrames.getFrame(savedMode);
			canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
		}
		else
		{
			region = sheet.walkFrames.getStateFrame(fighter2.posX, fighter2);
			canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
		}
		
		if (fighter2.mode > 0)
		{
			// The projectile is drawn at its own position, not at sx and sy, and only once target
			// exists with a direction of 0 or more.
			if (fighter2.target == null) return;
			if (fighter2.target.direction < 0) return;
			
			// Directions 0 and 1 animate stunFrames by the target's phase, and any higher
			// direction draws the fixed selectionRegion.
			if (fighter2.target.direction == 0 || fighter2.target.direction == 1)
			{
				canvas.draw(fighter2.target.position.x, fighter2.target.position.y, fighter2.hp * 128, 128f, sheet.stunFrames.getFrame(fighter2.target.phase));
			}
			else canvas.draw(fighter2.target.position.x, fighter2.target.position.y, fighter2.hp * 128, 128f, sheet.selectionRegion);
		}
	}

	@Override
	public void drawBeamFront(float sx, float sy)
	{
		region = GameAssets.teleportStand;
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawState21(float sx, float sy)
	{
		region = sheet.portRegion;
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawBeam(float sx, float sy)
	{
		region = GameAssets.teleportGround;
		canvas.draw(sx, sy, fighter2.damage * 128, 128f, region);
	}

	@Override
	public void drawState20(float sx, float sy)
	{
		region = sheet.deathFrames.getStateFrame(fighter2.posX, fighter2);
		canvas.draw(sx, sy, fighter2.hp * 128, 128f, region);
		// Modes 5 to 8 add a skill overlay 140*hp ahead and 15 up, using frame mode-5 (0 to 3).
		// Modes 5 and 6 draw it 192 tall and modes 7 and 8 draw it 64 tall; for example, mode 7
		// with hp -1 draws frame 2 at sx-140, -192 wide.
		if (fighter2.mode >= 5 && fighter2.mode <= 8)
		{
			if (fighter2.mode == 5 || fighter2.mode == 6)
			canvas.draw(sx + fighter2.hp * 140, sy + 15, fighter2.hp * 192, 192f, sheet.skillFrames.getFrame(fighter2.mode - 5));
			else canvas.draw(sx + fighter2.hp * 140, sy + 15, fighter2.hp * 192, 64f, sheet.skillFrames.getFrame(fighter2.mode - 5));
		}
	}
	
	@Override
	public void setPosition(float sx, float sy)
	{
		// Only spawnCount 19 (projectile logic) and 20 (post-move settings) do anything here.
		if (fighter2.spawnCount == 19)
		{
			// First frame of the move: create the projectile in front of the fighter
			if (fighter2.mode == 0)
			{
				// The spawn point is 100 ahead in the facing direction and 3 up; for example,
				// position.x 200 with hp -1 gives 100. The velocity fields hold these constructor
				// arguments for Attacker.
				fighter2.velocityX = fighter2.position.x + fighter2.hp * 100;
				fighter2.velocityY = fighter2.position.y + 3;
				fighter2.velocityZ = 48;
				fighter2.gravity = 32;
				fighter2.maxJumpHeight = 20;
				
				fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
				fighter2.targetBody = new Animator(fighter2.target.direction, 1, 1);
			}
			
			// Kept so drawState19 can hold the cast frame chosen on this tick.
			savedMode = fighter2.mode;
			// target and targetBody are read on every spawnCount-19 tick, so a mode-0 tick must
			// have created them first.
			fighter2.targetBody.update(fighter2.target.direction);
			
			if (fighter2.mode > 0)
			{
				if (fighter2.targetBody.isActive())
				{
					// While the animator is active, direction 0 advances the projectile's phase,
					// and direction 2 pushes it at scale*hp/5 (for hp -1, -scale/5) until
					// countering is set.
					if (fighter2.target.direction == 0) fighter2.target.updatePhase(4, 0.04f);
					else if (fighter2.target.direction == 2 && ! fighter2.countering) fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5f);
				}
				else
				{
					// Once the animator goes inactive, mode 5 lifts a negative direction to 0 and
					// mode 6 lifts any direction below 2 to 2.
					if (fighter2.mode == 5 && fighter2.target.direction < 0) fighter2.target.direction = 0;
					if (fighter2.mode == 6 && fighter2.target.direction < 2) fighter2.target.direction = 2;
				}
			}
			
			if (fighter2.mode > 0)
			{
				if (fighter2.target != null)
				{
					// The projectile moves by the other fighter's speed before the overlap test,
					// so the hit is judged on the new position.
					fighter2.target.updatePosition(fighter.speed);
					
					if (Collisions.rectIntersects(fighter2.target.box, owner.box))
					{
						// Only mode 6 reacts to a hit. It sets countering, which stops the push
						// above, zeroes the speed, and starts skillTimer only if it is not already
						// running.
						if (fighter2.mode == 6)
						{
							fighter2.countering = true;
							fighter2.target.setSpeedX(0f);
							if (! fighter2.skillTimer.isRunning()) fighter2.skillTimer.start();
						}
					}
				}
			}
		}
		else if (fighter2.spawnCount == 20)
		{
			// In mode 0 this raises maxJumpHeight from the 20 set at spawn to 120.
			fighter2.energy = 5;
			if (fighter2.mode == 0) fighter2.maxJumpHeight = 120;
		}
	}
}
