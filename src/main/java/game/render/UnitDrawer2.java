/*
 * Draws one fighter's sprites and tiles into a Canvas2 batch from the sheet taken from
 * player.spriteAtlas, with one method per drawing state. Most widths are multiplied by player.hp,
 * some tiles by player.damage, while heights stay fixed. Several draw methods also write player
 * state such as energy and maxJumpHeight. setPosition spawns and moves the player's skill
 * projectile and stores savedMode, which drawState19 and drawState20 read back. begin and end
 * bracket a batch on the current texture, which reset can swap together with the sheet.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class UnitDrawer2 extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 player;
	Texture texture;
	TextureRegion region;
	/**
	 * Player mode recorded on each setPosition pass for spawnCount 19 or 20; drawState19 and
	 * drawState20 show frameAt(savedMode) while targetBody reports ready.
	 */
	int savedMode;

	
	public UnitDrawer2(Canvas2 canvas, Fighter fighter, Fighter2 player) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.player = player;
		this.sheet = player.spriteAtlas;
		texture = sheet.sheetTexture;
		// owner is the other side of the fight: when player is the fighter's opponent it is the
		// fighter's target, otherwise the opponent; setPosition tests projectile hits against
		// owner.box.
		if (player == fighter.getOpponent()) {
			owner = fighter.getTarget();
		} else {
			owner = fighter.getOpponent();
		}
		
		// landed starts true, so drawWalkLeft and drawWalkRight use shieldFrames until something
		// clears it.
		player.airAttack = true;
		player.landed = true;
		player.facingRight = false;
	}
	
	/**
	 * Walking sheet: mode 0 animates by posX, a ready targetBody freezes the frame at savedMode,
	 * and otherwise posX is used again, with every switch branch drawing the same size. Size is
	 * the region doubled with width times hp, so a 64 by 48 region at hp 1 gives 128 by 96, and at
	 * hp -1 a width of -128.
	 */
	@Override
	public void drawState19 (float dx, float dy) {
		if (player.mode == 0) {
			region = sheet.walkFrames.frameFor(player.posX, player);
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else if (player.targetBody.isReady()) {
			region = sheet.walkFrames.frameAt(savedMode); 
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else {
			region = sheet.walkFrames.frameFor(player.posX, player);
			switch (player.mode) {
			case 0: case 1: case 2: case 7:
				canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
				break;
			case 3:
			case 4:
				canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
				break;
			default:
				canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
			}
		}
		// Skill projectile, animated on the opponent's clock
		if (player.mode > 0 && player.target != null && player.target.direction >= 0) {
			canvas.draw(player.target.position.x, player.target.position.y, 
					player.hp * 192, 192F, 
					sheet.skillFrames.frameAtTime(fighter.getOpponent().totalTime));
		}
	}
	
	/**
	 * Same frame selection as drawState19 over deathFrames, with modes 8 to 10 sharing the default
	 * size; the projectile here is drawn hp times 192 wide and 256 high from healFrames.
	 */
	@Override
	public void drawState20 (float dx, float dy) {
		if (player.mode == 0) {
			region = sheet.deathFrames.frameFor(player.posX, player);
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else if (player.targetBody.isReady()) {
			region = sheet.deathFrames.frameAt(savedMode);
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else {
			region = sheet.deathFrames.frameFor(player.posX, player);
			switch (player.mode) {
			case 8: case 9: case 10:
				canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
				break;
			default:
				canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
			}
		}
		// Skill projectile, animated on this player's clock
		if (player.mode > 0 && player.target != null && player.target.direction >= 0) {
			canvas.draw(player.target.position.x, player.target.position.y, 
					player.hp * 192, 256F, 
					sheet.healFrames.frameAtTime(player.totalTime));
		}
	}
	
	/**
	 * Jump frames by posX; also sets energy to 3 and, in mode 0, maxJumpHeight to 50. Modes 2 and
	 * 3 draw 256 wide, mode 3 adding cursorRegion at dy plus 64; other modes draw 128 wide.
	 */
	@Override
	public void drawState5 (float dx, float dy) {
		region = sheet.jumpFrames.frameFor(player.posX, player);
		player.energy = 3;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		
		if (player.mode == 2) {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
		} else if (player.mode == 3) {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
			canvas.draw(dx, dy + 64F, player.hp * 256, 128F, sheet.cursorRegion);
		} else {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		}
	}
	
	@Override
	public void drawState6 (float dx, float dy) {
		region = sheet.flyFrames.frameFor(player.posX, player);
		player.energy = 3;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		// Modes 3 and 4 overlay stunFrames frame mode minus 3, so index 0 or 1, on the 128 wide
		// body; mode 7 is 128 wide and other modes 192.
		if (player.mode != 3 && player.mode != 4) {
			if (player.mode == 7) {
				canvas.draw(dx, dy, player.hp * 128, 128F, region);
			} else {
				canvas.draw(dx, dy, player.hp * 192, 128F, region);
			}
		} else {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
			canvas.draw(dx, dy, player.hp * 128, 128F, sheet.stunFrames.frameAt(player.mode - 3));
		}
	}

	@Override
	public void drawState7 (float dx, float dy) {
		region = sheet.swimFrames.frameFor(player.posX, player);
		player.energy = 3;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		if (player.mode == 0 || player.mode == 1) {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		} else if (player.mode == 4) {
			// Mode 4 draws 256 wide but shifted by hp times 16, so at hp 1 the x moves from dx to
			// dx minus 16.
			canvas.draw(dx - player.hp * 16, dy, player.hp * 256, 128F, region);
		} else {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
		}
	}

	
	// Drawn the same as the ground tile
	@Override
	public void drawState14 (float dx, float dy) {
		drawState11(dx, dy);
	}
	/**
	 * Tile methods draw one fixed sheet region at 128 by 128 with width scaled by hp; drawState16,
	 * 17, 18, 21, drawIdle and the beam methods scale by player.damage instead.
	 */
	@Override
	public void drawState13 (float dx, float dy) {
		region = sheet.floorRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}
	@Override
	public void drawState11 (float dx, float dy) {
		region = sheet.groundRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}

	@Override
	public void drawState15 (float dx, float dy) {
		region = sheet.pitRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}

	@Override
	public void drawState12 (float dx, float dy) {
		region = sheet.wallRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}

	@Override
	public void drawState16 (float dx, float dy) {
		region = sheet.spikeRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawState17 (float dx, float dy) {
		region = sheet.ropeRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	/**
	 * Climb and attack frames are picked by player.totalTime rather than posX.
	 */
	@Override
	public void drawState8 (float dx, float dy) {
		region = sheet.climbFrames.frameAtTime(player.totalTime);
		canvas.draw(dx, dy, player.hp * 192, 128F, region);
	}

	@Override
	public void drawState18 (float dx, float dy) {
		region = sheet.bridgeRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}
	
	@Override
	public void drawIntro (float dx, float dy) {
		region = sheet.attackFrames.frameAtTime(player.totalTime);
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}
	
	/**
	 * Width is sign times hp and height is count, both supplied by the caller.
	 */
	@Override
	public void drawScaled (float dx, float dy, float sign, float count) {
		region = sheet.attackFrames.frameAtTime(player.totalTime);
		canvas.draw(dx, dy, sign * player.hp, count, region);
	}
	
	/**
	 * Width is a fixed -128 here and 128 in drawWalkRight, independent of hp; landed picks
	 * shieldFrames, otherwise castFrames.
	 */
	@Override
	public void drawWalkLeft (float dx, float dy) {
		if (player.landed) {
			region = sheet.shieldFrames.frameAtTime(player.totalTime);
		} else {
			region = sheet.castFrames.frameAtTime(player.totalTime);
		}
		canvas.draw(dx, dy, -128F, 128F, region);
	}
	
	@Override
	public void drawWalkRight (float dx, float dy) {
		if (player.landed) {
			region = sheet.shieldFrames.frameAtTime(player.totalTime);
		} else {
			region = sheet.castFrames.frameAtTime(player.totalTime);
		}
		canvas.draw(dx, dy, 128F, 128F, region);
	}
	
	/**
	 * parallax scales only the width; the support portrait is 32 high, while the portrait is 64
	 * high and drawn at dy minus 4.
	 */
	@Override
	public void drawSupportPortrait (float dx, float dy, float parallax) {
		canvas.draw(dx, dy, parallax * 32F, 32F, sheet.backgroundRegion);
	}
	
	@Override
	public void drawPortrait (float dx, float dy, float parallax) {
		canvas.draw(dx, dy - 4F, parallax * 64F, 64F, sheet.backgroundRegion);
	}

	/**
	 * Uses the texture field at call time, so after reset switches atlases the next batch binds
	 * the new texture; end must follow each begin.
	 */
	@Override
	public void begin () {
		canvas.beginBatch(texture);
	}

	@Override
	public void reload () {
		texture.dispose();
	}
	@Override
	public void end () {
		canvas.endBatch();
	}

	/**
	 * Guard and throw frames follow fighter.speed, not the player's posX or clock.
	 */
	@Override
	public void drawGuard (float dx, float dy) {
		region = sheet.moveFrames.frameForSpeed(fighter.speed, player);
		canvas.draw(dx, dy, player.hp * 256, 128F, region);
	}

	@Override
	public void drawState10 (float dx, float dy) {
		region = sheet.throwFrames.frameForSpeed(fighter.speed, player);
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}
	
	// Spawns and moves the skill projectile, and stops it when it hits the opponent
	@Override
	public void setPosition (float dx, float dy) {
		// Only spawnCount 19 and 20 act, and any other value leaves the projectile untouched. The
		// two branches differ in velocityZ 120 or 140, gravity 32 or 64, maxJumpHeight 20 or 40,
		// and counter mode 5 or 10.
		int ticker = player.spawnCount;
		if (ticker == 19) {
			// Mode 0 spawns a new projectile 100 units from position.x scaled by hp, so x 200 with
			// hp -1 gives velocityX 100, plus a fresh Animator from its direction; later modes
			// reuse both, so a mode 0 pass must come first.
			if (player.mode == 0) {
				player.velocityX = player.position.x + player.hp * 100;
				player.velocityY = player.position.y;
				player.velocityZ = 120F;
				player.gravity = 32F;
				player.maxJumpHeight = 20F;
				player.target = new Attacker(player.velocityX, player.velocityY, 
						player.velocityZ, player.gravity);
				player.targetBody = new Animator(player.target.direction, 0, 1);
				
			}
			// Recorded before the mode checks so the draw methods freeze on this pass's mode.
			savedMode = player.mode;
			player.targetBody.setMode(player.target.direction);
			if (player.mode > 0) {
				if (player.targetBody.isReady()) {
					// Once the animator is ready and the direction is 2, speed becomes
					// Attacker.scale times hp over 5; countering blocks this, so a projectile
					// stopped on a hit stays stopped.
					if (player.target.direction == 2 && !player.countering) {
						player.target.setSpeedX(Attacker.scale * player.hp / 5F);
					}
				} else if (player.mode == 5) {
					// Before the animator is ready, the counter mode raises direction to at least
					// 2.
					if (player.target.direction < 2) {
						player.target.direction = 2;
					}
				}
			}
			if (player.mode > 0 && player.target != null) {
				player.target.updatePosition(fighter.speed);
				// On overlap with owner.box in the counter mode, countering is set, speed drops to
				// 0 and skillTimer starts; a timer already running is left alone.
				if (Collisions.rectIntersects(player.target.box, owner.box)) {
					if (player.mode == 5) {
						player.countering = true;
						player.target.setSpeedX(0F);
						if (!player.skillTimer.isRunning()) {
							player.skillTimer.start();
							return;
						}
					}
				}
			}
		} else if (ticker == 20) {
			if (player.mode == 0) {
				player.velocityX = player.position.x + player.hp * 100;
				player.velocityY = player.position.y;
				player.velocityZ = 140F;
				player.gravity = 64F;
				player.maxJumpHeight = 40F;
				player.target = new Attacker(player.velocityX, player.velocityY, 
						player.velocityZ, player.gravity);
				player.targetBody = new Animator(player.target.direction, 0, 1);
				
			}
			savedMode = player.mode;
			player.targetBody.setMode(player.target.direction);
			if (player.mode > 0) {
				if (player.targetBody.isReady()) {
					if (player.target.direction == 2 && !player.countering) {
						player.target.setSpeedX(Attacker.scale * player.hp / 5F);
					}
				} else if (player.mode == 10) {
					if (player.target.direction < 2) {
						player.target.direction = 2;
					}
				}
			}
			if (player.mode > 0 && player.target != null) {
				player.target.updatePosition(fighter.speed);
				if (Collisions.rectIntersects(player.target.box, owner.box)) {
					if (player.mode == 10) {
						player.countering = true;
						player.target.setSpeedX(0F);
						if (!player.skillTimer.isRunning()) {
							player.skillTimer.start();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawIdle (float dx, float dy) {
		region = sheet.idleFrames.frameFor(player.posX, player);
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawBeamFront (float dx, float dy) {
		region = GameAssets.teleportStand;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawBeam (float dx, float dy) {
		region = GameAssets.teleportGround;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawState21 (float dx, float dy) {
		region = sheet.portRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}
	
	// Switches to the hit animation set during a combo, otherwise to the attack set
	@Override
	public void reset () {
		// During a combo, sheet and texture move to secondaryAtlas at once; otherwise only the
		// player's atlas fields rotate, with secondary taking the current and tertiary becoming
		// current, while this drawer keeps its sheet and texture.
		if (player.comboActive) {
			sheet = player.secondaryAtlas;
			texture = sheet.sheetTexture;
			player.spriteAtlas = player.secondaryAtlas;
		} else {
			player.secondaryAtlas = player.spriteAtlas;
			player.spriteAtlas = player.tertiaryAtlas;
		}
	}
	/**
	 * Hurt frames with energy set to 2; modes 2 and 3 draw 192 wide and other modes 128.
	 */
	@Override
	public void drawState3 (float dx, float dy) { 
		region = sheet.hurtFrames.frameFor(player.posX, player);
		player.energy = 2;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		
		if (player.mode != 2 && player.mode != 3) {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		} else {
			canvas.draw(dx, dy, player.hp * 192, 128F, region);
		}
	}
	@Override
	public void drawState4 (float dx, float dy) { 
		region = sheet.fallFrames.frameFor(player.posX, player);
		player.energy = 2;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		
		// Mode 0 draws at dy plus 32 with hp times 90 as the rotation argument; mode 2 adds
		// selectionRegion offset by hp times 20 and 16; modes 3 and 5 draw 192 wide.
		if (player.mode == 0) {
			canvas.drawRotated(dx, dy + 32F, 
					player.hp * 192, 128F, 
					player.hp * 90F, region);
		} else if (player.mode == 2) {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
			canvas.draw(dx + player.hp * 20, dy + 16F, 
					player.hp * 256, 128F, sheet.selectionRegion);
		} else if (player.mode == 3 || player.mode == 5) {
			canvas.draw(dx, dy, player.hp * 192, 128F, region);
		} else {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		}
	}
}
