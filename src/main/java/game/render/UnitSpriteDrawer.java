/*
 * Draws one combat unit's sprites from the atlas of unit.spriteAtlas, and in setPosition also
 * moves the unit or a projectile it spawns. Each draw method picks a frame by the unit's posX, the
 * fighter's speed or the unit's totalTime, stores it in region and draws it, mostly multiplying
 * the width by unit.hp or unit.damage. begin opens a batch on the atlas texture and end closes it,
 * so draw calls belong between them. setPosition creates unit.target and unit.targetBody and saves
 * lastMode, and drawState20 reads all three.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import graphics.Canvas2;
import geometry.Collisions;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import engine.BaseRenderer;

public class UnitSpriteDrawer extends BaseRenderer
{
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 unit;
	Texture atlas;
	/**
	 * Scratch slot for the frame being drawn; each draw method overwrites it before use, so it
	 * carries nothing between calls.
	 */
	TextureRegion region;
	/**
	 * unit.mode as saved by setPosition in its spawnCount 20 branch; drawState20 uses it to pick
	 * the death frame while targetBody is ready.
	 */
	int lastMode;

	/**
	 * Takes the sheet and its texture from the unit, so every frame drawn here comes from that one
	 * atlas.
	 */
	public UnitSpriteDrawer(Canvas2 c, Fighter snapshot, Fighter2 unit)
	{
		this.canvas = c;
		this.fighter = snapshot;
		this.unit = unit;
		this.sheet = unit.spriteAtlas;
		this.atlas = sheet.sheetTexture;

		// The opponent is whichever side this unit is not
		if(unit == fighter.getOpponent())
			this.owner = fighter.getTarget();
		else
			this.owner = fighter.getOpponent();
		
		// Building a drawer changes the shared unit: it is marked crouching at once.
		unit.crouching = true;
	}
	
	@Override
	public void drawIdle(float position, float delta) 
	{
		region = sheet.idleFrames.frameAt(unit.posX, unit);
		canvas.draw(position, delta, 128 * unit.damage, 128, region);
	}

	@Override
	public void drawState19(float positionX, float positionY)
	{
		// The width is the frame's own width doubled, times unit.hp: a 40-pixel frame with hp 1
		// draws 80 wide, with hp -1 draws -80.
		region = sheet.walkFrames.frameAt(unit.posX, unit);

		int mode = unit.mode;
		if(mode >= 4 && mode <= 9)
			canvas.draw(positionX, positionY, region.width * 2 * unit.hp, region.height * 2, region);
		else if(mode >= 9 && mode <= 12)
			canvas.draw(positionX, positionY, region.width * 2 * unit.hp, region.height * 2, region);
		else
			canvas.draw(positionX, positionY, region.width * 2 * unit.hp, region.height * 2, region);
	}	
	
	@Override
	public void drawBeamFront(float positionX, float positionY)
	{
		// Frame follows the fighter's speed, not the unit's position.
		region = sheet.skillFrames.frameAtSpeed(fighter.speed, unit);
		canvas.draw(positionX, positionY, 128 * unit.damage, 128, region);
	}

	@Override
	public void drawState21(float positionX, float positionY) 
	{
		region = sheet.portRegion;
		canvas.draw(positionX, positionY, 128 * unit.damage, 128, region);
	}

	@Override
	public void drawBeam(float positionX, float positionY)
	{
		region = sheet.skillFrames.frameAtSpeed(fighter.speed, unit);
		canvas.draw(positionX, positionY, 128 * unit.damage, 128, region);
	}	
	
	@Override
	public void drawState20(float positionX, float positionY)
	{
		// Mode 0 draws a posX frame 192 wide; any other mode reads unit.targetBody, which
		// setPosition creates when spawnCount is 20 and mode is 0.
		if(unit.mode == 0)
		{
			region = sheet.deathFrames.frameAt(unit.posX, unit);
			canvas.draw(positionX, positionY, 192 * unit.hp, 128, region);
		}
		else if(unit.targetBody.isReady() )
		{
			// While the projectile's animator is ready, the frame comes from lastMode instead of
			// posX.
			region = sheet.deathFrames.frameAtMode(lastMode);
			// Modes 11 to 12 and 16 to 18 draw at the owner's x with y raised by 110; modes 13 to
			// 15 do the same but rotated by -90 times hp degrees.
			if(unit.mode >= 11 && unit.mode <= 12)
				canvas.draw(owner.position.x, positionY + 110, region.width * 2 * unit.hp, region.height * 2, region);
			else if(unit.mode >= 13 && unit.mode <= 15)
				canvas.drawRotated(owner.position.x, positionY + 110, region.width * 2 * unit.hp, region.height * 2, -90 * unit.hp, region);
			else if(unit.mode >= 16 && unit.mode <= 18)
				canvas.draw(owner.position.x, positionY + 110, region.width * 2 * unit.hp, region.height * 2, region);
			else
				canvas.draw(positionX, positionY, region.width * 2 * unit.hp, region.height * 2, region);
		}
		else
		{
			region = sheet.deathFrames.frameAt(unit.posX, unit);
			if(unit.mode >= 11 && unit.mode <= 12)
				canvas.draw(owner.position.x, positionY + 110, region.width * 2 * unit.hp, region.height * 2, region);
			else if(unit.mode >= 13 && unit.mode <= 15)
				canvas.drawRotated(owner.position.x, positionY + 110, region.width * 2 * unit.hp, region.height * 2, -90 * unit.hp, region);
			else if(unit.mode >= 16 && unit.mode <= 18)
				canvas.draw(owner.position.x, positionY + 110, region.width * 2 * unit.hp, region.height * 2, region);
			else
				canvas.draw(positionX, positionY, region.width * 2 * unit.hp, region.height * 2, region);
		}
		
		// A stun overlay follows the projectile while its direction is not negative and the unit
		// is not countering.
		if(unit.mode > 0)
		{
			if(unit.target != null)
				if(unit.target.direction >= 0 && !unit.countering)
					canvas.draw(unit.target.position.x, unit.target.position.y, 128 * unit.hp, 128, sheet.stunFrames.frameAtTime(unit.totalTime));
		}
	}

	@Override
	public void setPosition(float positionX, float positionY) 
	{
		if(unit.spawnCount == 19)
		{
			// Energy is reset to 10 on every call for this spawn kind.
			unit.energy = 10;
			
			if(unit.mode == 0)			
				unit.maxJumpHeight = 35;
			
			// In modes 4 and 5 the unit and its hit box both move 5 times hp in x per call while
			// the fighter is airborne and not paused, so the box stays on the sprite; otherwise
			// the mode drops to 10.
			if(unit.mode >= 4 && unit.mode <= 5)
			{
				if(!fighter.paused && !fighter.grounded)
				{
					unit.position.x += 5 * unit.hp;
					unit.box.position.x += 5 * unit.hp;
				}
				else
					unit.mode = 10;
			}
		}
		else if(unit.spawnCount == 20)
		{
			if(unit.mode == 0)
			{
				// The velocity fields hold the spawn point, 32 to the right of the unit and at its
				// y, then feed the Attacker's constructor; each call in mode 0 builds a new
				// projectile.
				unit.velocityX = unit.position.x + 32;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 32;
				unit.gravity = 32;
				unit.maxJumpHeight = 40;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
				unit.targetBody = new Animator(unit.target.direction, 1, 1);
			}
			
			lastMode = unit.mode;
			unit.targetBody.setMode(unit.target.direction);
			if(unit.mode > 0)
			{
				// A ready projectile with direction 0 gets x speed Attacker.scale times hp divided
				// by 5, unless the unit is countering.
				if(unit.targetBody.isReady())
				{
					if(unit.target.direction == 0 && !unit.countering)
						unit.target.setSpeedX(Attacker.scale * unit.hp / 5);
				}
				else
				{
					// Mode 5 lifts a negative direction to 0 so it can still launch and hit.
					if(unit.mode == 5)
						if(unit.target.direction < 0)
							unit.target.direction = 0;
					
					// Mode 15 runs a counter: direction at least 2, countering set, the skill
					// timer started once, and then a phase keyed to the opponent's skill timer.
					if(unit.mode == 15)
					{
						if(unit.target.direction < 2)
							unit.target.direction = 2;
						
						unit.countering = true;
						
						if(!unit.skillTimer.isRunning())
							unit.skillTimer.start();

						if(fighter.getOpponent().skillTimer.getElapsed() < 1)
						{
							unit.setStep(6);
							// In the first second hits land in pulses: an elapsed time of 0.4
							// gives 4 / 2 % 2 = 0, a hit; 0.3 gives 1.5, none.
							if((fighter.getOpponent().skillTimer.getElapsed() * 10) / 2 % 2 <= 0.1)
								fighter.resolver.handleAreaHit(unit.target.box, unit, owner);
						}
						else
						{
							// After a second, one final hit at step 7; turning direction to 3
							// keeps it from firing again.
							if(unit.target.direction == 2)
							{
								unit.target.direction = 3;
								unit.setStep(7);
								fighter.resolver.handleAreaHit(unit.target.box, unit, owner);
							}
						}
					}					
				}
			}
			
			if(unit.mode > 0)
			{
				if(unit.target != null)
				{
					// The projectile moves by the fighter's speed before the overlap test, so the
					// hit uses this call's position.
					unit.target.updatePosition(fighter.speed);
					if(Collisions.rectIntersects(unit.target.box, owner.box))
					{
						// In mode 5 only a projectile still at direction 0 deals damage; setting
						// direction 1 and speed 0 stops it, so later overlaps deal none.
						if(unit.mode == 5)
						{
							if(unit.target.direction == 0)
							{
								unit.setStep(6);
								fighter.resolver.handleAreaHit(unit.target.box, unit, owner);
							}
							
							unit.target.direction = 1;
							unit.target.setSpeedX(0);
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState3(float positionX, float positionY) 
	{
		region = sheet.hurtFrames.frameAt(unit.posX, unit);
		// Drawing also sets energy, here 1; in modes 1 and 2 the frame is 192 wide instead of 128.
		unit.energy = 1;

		int mode = unit.mode;
		if(mode >= 1 && mode <= 2)
			canvas.draw(positionX, positionY, 192 * unit.hp, 128, region);
		else
			canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState4(float positionX, float positionY)
	{
		region = sheet.fallFrames.frameAt(unit.posX, unit);
		// Sets energy 3; modes 3 and 4 use the wider 192 frame.
		unit.energy = 3;

		int mode = unit.mode;
		if(mode >= 3 && mode <= 4)
			canvas.draw(positionX, positionY, 192 * unit.hp, 128, region);
		else
			canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState5(float positionX, float positionY)
	{
		region = sheet.jumpFrames.frameAt(unit.posX, unit);
		// Sets energy 1; modes 1 and 2 use the wider 192 frame.
		unit.energy = 1;

		int mode = unit.mode;
		if(mode >= 1 && mode <= 2)
			canvas.draw(positionX, positionY, 192 * unit.hp, 128, region);
		else
			canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState6(float positionX, float positionY)
	{
		region = sheet.flyFrames.frameAt(unit.posX, unit);
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}	
	
	@Override
	public void drawState7(float positionX, float positionY)
	{
		region = sheet.swimFrames.frameAt(unit.posX, unit);
		// Sets energy 2; any mode above 0 draws 192 wide, rotated 90 times hp degrees.
		unit.energy = 2;
		if(unit.mode > 0)
			canvas.drawRotated(positionX, positionY, 192 * unit.hp, 128, 90 * unit.hp, region);
		else
			canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}	

	@Override
	public void begin()
	{
		// Starts a batch on the atlas texture.
		canvas.beginBatch(atlas);
	}
	
	@Override
	public void drawState8(float positionX, float positionY)
	{
		region = sheet.climbFrames.frameAtSpeed(fighter.speed, unit);
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void reset() {}

	@Override
	public void reload()
	{
		// Releases the atlas texture that begin batches on.
		atlas.dispose();
	}

	@Override
	public void end()
	{
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float positionX, float positionY) {

		region = sheet.moveFrames.frameAtSpeed(fighter.speed, unit);

		int mode = unit.mode;
		// Modes 2 to 5 shift the sprite left by 8 times hp and down by 32; with hp 1 that is x
		// minus 8.
		if(mode >= 2 && mode <= 5)
			canvas.draw(positionX - unit.hp * 8, positionY - 32, 128 * unit.hp, 128, region);
		else
			canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);

		// Any mode above 1 lays pinnedRegion over the move frame.
		if(unit.mode > 1)
			canvas.draw(positionX, positionY, 128 * unit.hp, 128, sheet.pinnedRegion);
	}

	@Override
	public void drawState10(float positionX, float positionY)
	{
		region = sheet.throwFrames.frameAtSpeed(fighter.speed, unit);
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState11(float positionX, float positionY)
	{
		// Fixed regions like this one need no animation timing; only the scale factor varies.
		region = sheet.groundRegion;
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState12(float positionX, float positionY)
	{
		region = sheet.wallRegion;
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState13(float positionX, float positionY)
	{
		region = sheet.floorRegion;
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState14(float positionX, float positionY)
	{
		region = sheet.groundRegion;
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState15(float positionX, float positionY)
	{
		region = sheet.pitRegion;
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}

	@Override
	public void drawState16(float positionX, float positionY)
	{
		region = sheet.spikeRegion;
		// Spike, rope and bridge scale by damage rather than hp.
		canvas.draw(positionX, positionY, 128 * unit.damage, 128, region);
	}

	@Override
	public void drawState17(float positionX, float positionY)
	{
		region = sheet.ropeRegion;
		canvas.draw(positionX, positionY, 128 * unit.damage, 128, region);
	}	
	
	@Override
	public void drawState18(float positionX, float positionY)
	{
		region = sheet.bridgeRegion;
		canvas.draw(positionX, positionY, 128 * unit.damage, 128, region);
	}

	@Override
	public void drawIntro(float positionX, float positionY)
	{
		region = sheet.attackFrames.frameAtTime(unit.totalTime);
		canvas.draw(positionX, positionY, 128 * unit.hp, 128, region);
	}	
	
	@Override
	public void drawScaled(float positionX, float positionY, float scaleX, float scaleY)
	{
		region = sheet.attackFrames.frameAtTime(unit.totalTime);
		// The caller's x scale is multiplied by hp; y scale is used as given.
		canvas.draw(positionX, positionY, scaleX * unit.hp, scaleY, region);
	}	
	
	@Override
	public void drawWalkLeft(float positionX, float positionY)
	{
		region = sheet.castFrames.frameAtTime(unit.totalTime);
		// A fixed width of -128 here against 128 in drawWalkRight; hp plays no part.
		canvas.draw(positionX, positionY, -128, 128, region);
	}	
	
	@Override
	public void drawWalkRight(float positionX, float positionY)
	{
		region = sheet.castFrames.frameAtTime(unit.totalTime);
		canvas.draw(positionX, positionY, 128, 128, region);
	}		

	@Override
	public void drawPortrait(float positionX, float positionY, float scale)
	{
		// Portraits scale only the width, 64 here and 32 for support.
		canvas.draw(positionX, positionY, 64 * scale, 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float positionX, float positionY, float scale)
	{
		canvas.draw(positionX, positionY, 32 * scale, 32, sheet.backgroundRegion);
	}
}
