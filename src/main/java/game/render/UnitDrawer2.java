package game.render;

import base.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class UnitDrawer2 extends BaseRenderer {
	
	/**
	 * The opponent is whichever of the fighter's target and opponent is not this player. Building
	 * the drawer also sets airAttack, landed and facingRight on the player.
	 */
	public UnitDrawer2(Canvas2 canvas, Fighter fighter, Fighter2 player) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.player = player;
		this.atlas = player.normalAnim;
		texture = atlas.sheetTexture;
		if (player == fighter.getOpponent()) {
			opponent = fighter.getTarget();
		} else {
			opponent = fighter.getOpponent();
		}
		
		player.airAttack = true;
		player.landed = true;
		player.facingRight = false;
	}
	
	@Override
	public void drawWalk (float dx, float dy) {
		if (player.mode == 0) {
			region = atlas.walkFrames.frameFor(player.posX, player);
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else if (player.targetBody.isReady()) {
			// savedMode is written by updateSkill, so this shows a fixed frame chosen at the last
			// skill update instead of the walk cycle.
			region = atlas.walkFrames.frameAt(savedMode); 
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else {
			region = atlas.walkFrames.frameFor(player.posX, player);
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
					atlas.skillFrames.frameAtTime(fighter.getOpponent().totalTime));
		}
	}
	
	@Override
	public void drawHeavyWalk (float dx, float dy) {
		if (player.mode == 0) {
			region = atlas.heavyWalkFrames.frameFor(player.posX, player);
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else if (player.targetBody.isReady()) {
			region = atlas.heavyWalkFrames.frameAt(savedMode);
			canvas.draw(dx, dy, region.width * 2F * player.hp, region.height * 2F, region);
		} else {
			region = atlas.heavyWalkFrames.frameFor(player.posX, player);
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
					atlas.heavySkillFrames.frameAtTime(player.totalTime));
		}
	}
	
	@Override
	public void drawJump (float dx, float dy) {
		region = atlas.jumpFrames.frameFor(player.posX, player);
		// Drawing writes player state: energy becomes 3 on every call, and mode 0 also resets
		// maxJumpHeight to 50.
		player.energy = 3;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		
		if (player.mode == 2) {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
		} else if (player.mode == 3) {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
			canvas.draw(dx, dy + 64F, player.hp * 256, 128F, atlas.cursorRegion);
		} else {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		}
	}
	
	@Override
	public void drawFly (float dx, float dy) {
		region = atlas.flyFrames.frameFor(player.posX, player);
		player.energy = 3;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		if (player.mode != 3 && player.mode != 4) {
			if (player.mode == 7) {
				canvas.draw(dx, dy, player.hp * 128, 128F, region);
			} else {
				canvas.draw(dx, dy, player.hp * 192, 128F, region);
			}
		} else {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
			// Modes 3 and 4 overlay stun frames 0 and 1.
			canvas.draw(dx, dy, player.hp * 128, 128F, atlas.stunFrames.frameAt(player.mode - 3));
		}
	}

	@Override
	public void drawSwim (float dx, float dy) {
		region = atlas.swimFrames.frameFor(player.posX, player);
		player.energy = 3;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		if (player.mode == 0 || player.mode == 1) {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		} else if (player.mode == 4) {
			// Mode 4 draws twice as wide and starts hp * 16 to the left of dx.
			canvas.draw(dx - player.hp * 16, dy, player.hp * 256, 128F, region);
		} else {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
		}
	}

	
	// Drawn the same as the ground tile
	@Override
	public void drawPlatform (float dx, float dy) {
		drawGround(dx, dy);
	}
	@Override
	public void drawFloor (float dx, float dy) {
		region = atlas.floorRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}
	@Override
	public void drawGround (float dx, float dy) {
		region = atlas.groundRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}

	@Override
	public void drawPit (float dx, float dy) {
		region = atlas.pitRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}

	@Override
	public void drawWall (float dx, float dy) {
		region = atlas.wallRegion;
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}

	@Override
	public void drawSpike (float dx, float dy) {
		region = atlas.spikeRegion;
		// Spike, rope, bridge, idle and port tiles take their width from player.damage, not
		// player.hp.
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawRope (float dx, float dy) {
		region = atlas.ropeRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawClimb (float dx, float dy) {
		region = atlas.climbFrames.frameAtTime(player.totalTime);
		canvas.draw(dx, dy, player.hp * 192, 128F, region);
	}

	@Override
	public void drawBridge (float dx, float dy) {
		region = atlas.bridgeRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}
	
	@Override
	public void drawAttack (float dx, float dy) {
		region = atlas.attackFrames.frameAtTime(player.totalTime);
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}
	
	@Override
	public void drawAttackScaled (float dx, float dy, float sign, float count) {
		region = atlas.attackFrames.frameAtTime(player.totalTime);
		canvas.draw(dx, dy, sign * player.hp, count, region);
	}
	
	@Override
	public void drawCastLeft (float dx, float dy) {
		if (player.landed) {
			region = atlas.shieldFrames.frameAtTime(player.totalTime);
		} else {
			region = atlas.castFrames.frameAtTime(player.totalTime);
		}
		// Only the width sign differs from drawCastRight; landed picks the shield frames over the
		// cast frames.
		canvas.draw(dx, dy, -128F, 128F, region);
	}
	
	@Override
	public void drawCastRight (float dx, float dy) {
		if (player.landed) {
			region = atlas.shieldFrames.frameAtTime(player.totalTime);
		} else {
			region = atlas.castFrames.frameAtTime(player.totalTime);
		}
		canvas.draw(dx, dy, 128F, 128F, region);
	}
	
	@Override
	public void drawBackgroundSmall (float dx, float dy, float parallax) {
		canvas.draw(dx, dy, parallax * 32F, 32F, atlas.backgroundRegion);
	}
	
	@Override
	public void drawBackgroundLarge (float dx, float dy, float parallax) {
		// Twice the small background's size, shifted 4 in y from dy.
		canvas.draw(dx, dy - 4F, parallax * 64F, 64F, atlas.backgroundRegion);
	}

	@Override
	public void begin () {
		canvas.begin(texture);
	}

	@Override
	public void dispose () {
		// Disposes only the texture held now; after swapAnimation during a combo that is the hit
		// set's sheet.
		texture.dispose();
	}
	@Override
	public void end () {
		canvas.end();
	}

	@Override
	public void drawMove (float dx, float dy) {
		// Move and throw frames follow fighter.speed, not the player's own values.
		region = atlas.moveFrames.frameForSpeed(fighter.speed, player);
		canvas.draw(dx, dy, player.hp * 256, 128F, region);
	}

	@Override
	public void drawThrow (float dx, float dy) {
		region = atlas.throwFrames.frameForSpeed(fighter.speed, player);
		canvas.draw(dx, dy, player.hp * 128, 128F, region);
	}
	
	// Spawns and moves the skill projectile, and stops it when it hits the opponent
	@Override
	public void updateSkill (float dx, float dy) {
		// Only spawnCount 19 and 20 do anything here; any other value leaves the projectile
		// untouched. Both branches run the same steps with different launch values.
		int ticker = player.spawnCount;
		// Mode 0 launches a new Attacker and TileState. With position.x 300 and hp 1, velocityX is
		// 400, launched with velocityZ 120 and gravity 32.
		if (ticker == 19) {
			if (player.mode == 0) {
				player.velocityX = player.position.x + player.hp * 100;
				player.velocityY = player.position.y;
				player.velocityZ = 120F;
				player.gravity = 32F;
				player.maxJumpHeight = 20F;
				player.target = new Attacker(player.velocityX, player.velocityY, 
						player.velocityZ, player.gravity);
				player.targetBody = new TileState(player.target.direction, 0, 1);
				
			}
			// drawWalk and drawHeavyWalk read this mode to pick a fixed frame once targetBody is
			// ready.
			savedMode = player.mode;
			// targetBody takes its mode from this call's direction before isReady is checked.
			player.targetBody.setMode(player.target.direction);
			if (player.mode > 0) {
				if (player.targetBody.isReady()) {
					if (player.target.direction == 2 && !player.countering) {
						// Speed is set only while not countering, so after a hit it stays at 0.
						player.target.setSpeedX(Attacker.scale * player.hp / 5F);
					}
				} else if (player.mode == 5) {
					// In mode 5 an unready projectile has its direction raised to at least 2.
					if (player.target.direction < 2) {
						player.target.direction = 2;
					}
				}
			}
			if (player.mode > 0 && player.target != null) {
				// Position moves before the hit test, so the collision uses this frame's position.
				player.target.updatePosition(fighter.speed);
				if (Collisions.rectIntersects(player.target.hitbox, opponent.hitbox)) {
					if (player.mode == 5) {
						// A hit in mode 5 sets countering, stops the projectile and advances
						// skillTimer once per call until it is done.
						player.countering = true;
						player.target.setSpeedX(0F);
						if (!player.skillTimer.isDone()) {
							player.skillTimer.advance();
							return;
						}
					}
				}
			}
		} else if (ticker == 20) {
			// Same steps as spawnCount 19, with velocityZ 140, gravity 64 and maxJumpHeight 40;
			// mode 10 takes the place of mode 5.
			if (player.mode == 0) {
				player.velocityX = player.position.x + player.hp * 100;
				player.velocityY = player.position.y;
				player.velocityZ = 140F;
				player.gravity = 64F;
				player.maxJumpHeight = 40F;
				player.target = new Attacker(player.velocityX, player.velocityY, 
						player.velocityZ, player.gravity);
				player.targetBody = new TileState(player.target.direction, 0, 1);
				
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
				if (Collisions.rectIntersects(player.target.hitbox, opponent.hitbox)) {
					if (player.mode == 10) {
						player.countering = true;
						player.target.setSpeedX(0F);
						if (!player.skillTimer.isDone()) {
							player.skillTimer.advance();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawIdle (float dx, float dy) {
		region = atlas.idleFrames.frameFor(player.posX, player);
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawTeleportStand (float dx, float dy) {
		region = GameAssets.teleportStand;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawTeleportGround (float dx, float dy) {
		region = GameAssets.teleportGround;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}

	@Override
	public void drawPort (float dx, float dy) {
		region = atlas.portRegion;
		canvas.draw(dx, dy, player.damage * 128, 128F, region);
	}
	
	// Switches to the hit animation set during a combo, otherwise to the attack set
	@Override
	public void swapAnimation () {
		if (player.comboActive) {
			atlas = player.hitAnim;
			texture = atlas.sheetTexture;
			player.normalAnim = player.hitAnim;
		} else {
			// Outside a combo only the player's fields rotate: hitAnim keeps the old normalAnim
			// and normalAnim becomes attackAnim. This drawer keeps its current atlas and texture.
			player.hitAnim = player.normalAnim;
			player.normalAnim = player.attackAnim;
		}
	}
	@Override
	public void drawHurt (float dx, float dy) { 
		region = atlas.hurtFrames.frameFor(player.posX, player);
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
	public void drawFall (float dx, float dy) { 
		region = atlas.fallFrames.frameFor(player.posX, player);
		player.energy = 2;
		
		if (player.mode == 0) {
			player.maxJumpHeight = 50F;
		}
		
		if (player.mode == 0) {
			// Mode 0 draws with a rotation of hp * 90, offset 32 in y from dy.
			canvas.drawRotated(dx, dy + 32F, 
					player.hp * 192, 128F, 
					player.hp * 90F, region);
		} else if (player.mode == 2) {
			canvas.draw(dx, dy, player.hp * 256, 128F, region);
			// Mode 2 overlays selectionRegion offset by hp * 20 in x and 16 in y.
			canvas.draw(dx + player.hp * 20, dy + 16F, 
					player.hp * 256, 128F, atlas.selectionRegion);
		} else if (player.mode == 3 || player.mode == 5) {
			canvas.draw(dx, dy, player.hp * 192, 128F, region);
		} else {
			canvas.draw(dx, dy, player.hp * 128, 128F, region);
		}
	}
}
