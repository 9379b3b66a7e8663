package game.render;

import graphics.Canvas2;
import geometry.Collisions;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

/**
 * Draws one fighter from its own assets and, through updateSpecialMove, also moves it and sets its
 * move state. Several draw methods set hitStrength or attackPower, so those values change only
 * while the matching state is drawn.
 */
public class AnimatedSprite extends BaseRenderer {
	Canvas2 renderer;
	Fighter level;
	Fighter2 fighter;
	Texture atlas;
	TextureRegion image;
	int modeCache;

	
	public AnimatedSprite(Canvas2 renderer, Fighter level, Fighter2 fighter) {
		this.renderer = renderer;
		this.level = level;
		this.fighter = fighter;
		this.sheet = fighter.spriteAtlas;
		this.atlas = sheet.sheetTexture;
		// The opponent is whichever of the two fighters this one is not
		if (fighter == level.getPlayerOne()) {
			owner = level.getPlayerTwo();
		} else {
			owner = level.getPlayerOne();
		}
		fighter.needsRenderer = false;
	}
	
	@Override
	public void drawIdle(float x, float y) {
		image = sheet.idleFrames.getFrame(fighter.stateTime, fighter); 
		// Width is scaled by hitFacing, so its sign follows the direction of the hit rather than
		// the fighter's facing. drawPreviewLeft passes a fixed -128 for the opposite side.
		renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawState19(float x, float y) {
		if (fighter.frame == 0) {
                image = sheet.walkFrames.getFrame(fighter.stateTime, fighter);
                renderer.draw(x, y, 128 * fighter.facing, 128, image);
            } else {
                if (fighter.projectileAnimator.isHolding()) {
                    image = sheet.walkFrames.getFrameAt(modeCache);
                    renderer.draw(x, y, 128 * fighter.facing, 128, image);
                } else {
                    image = sheet.walkFrames.getFrame(fighter.stateTime, fighter);
                    renderer.draw(x, y, 128 * fighter.facing, 128, image);
                }
            }
            if (fighter.frame > 0) {
                if (fighter.projectile != null) {
                    if (fighter.projectile.state >= 0 && fighter.projectile.state <= 2) {
                        // The projectile uses its own x position but the fighter's y, so it is
                        // drawn level with the fighter.
                        renderer.draw(fighter.projectile.position.x, y, 64 * fighter.facing, 128, sheet.skillFrames.getLoopFrame(fighter.effectTime));
                    } else if (fighter.projectile.state == 3) {
                        // The burst starts at frame 5, so its frame index is the fighter frame
                        // minus 5. For example, fighter frame 7 shows burst frame 2.
                        renderer.draw(fighter.projectile.position.x, y, 128 * fighter.facing, 128, sheet.healFrames.getFrameAt(fighter.frame - 5));
                    }
                }
            }
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		image = GameAssets.teleportStand;
        renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawState21(float x, float y) {
		image = sheet.portRegion;
        renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawBeam(float x, float y) {
		image = GameAssets.teleportGround;
        renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawState20(float x, float y) {
		image = sheet.deathFrames.getFrame(fighter.stateTime, fighter);
        renderer.draw(x, y, 256 * fighter.facing, 128, image);
	}
	
	@Override
	public void setPosition(float x, float y) {
		if (fighter.move == 4) {
			// Dash: moves forward on frames 3-4 unless the level stops it
			if (fighter.frame >= 3 && fighter.frame <= 4) {
				if (level.roundOver == true || level.paused == true) {
					// Jumping to frame 5 skips the rest of the dash, so the fighter stops moving
					// once the round ends or the game pauses.
					fighter.frame = 5;
				} else {
					fighter.position.x += 5 * fighter.facing;
                    fighter.hitbox.position.x += 5 * fighter.facing;
				}
			}
		} else if (fighter.move == 19) {
			if (fighter.frame == 0) {
				// The projectile spawns 48 units ahead of the fighter, at the fighter's height,
				// with a new animator for that projectile.
				fighter.projectileX = fighter.position.x + 48 * fighter.facing;
				fighter.projectileY = fighter.position.y;
				fighter.projectileWidth = 32; fighter.projectileHeight = 32; fighter.attackPower =20;
				fighter.projectile = new Attacker(fighter.projectileX, fighter.projectileY, fighter.projectileWidth, fighter.projectileHeight);
				fighter.projectileAnimator = new Animator(fighter.projectile.state, 0, 1);
			}
			// drawProjectileAttack shows this cached frame while the animator holds, so this
			// method must run before that draw in each tick.
			modeCache = fighter.frame;
			fighter.projectileAnimator.update(fighter.projectile.state);
			if (fighter.frame > 0) {
				if (fighter.projectileAnimator.isHolding()) {
					// Projectile
					if (fighter.projectile.state == 2 && fighter.projectileHit == false) {
						// The projectile moves at one fifth of the base speed, and the sign of
						// facing sets its direction. The speed is set only while it has not hit.
						fighter.projectile.setSpeed(Attacker.baseSpeed * fighter.facing / 5.0F);
					}
				} else if (fighter.frame == 5) {
					// By frame 5 the projectile is moved up to state 2. A later state, such as the
					// burst state 3, is left unchanged.
					if (fighter.projectile.state < 2) {
						fighter.projectile.state = 2;
					}
				}
			}
			if (fighter.frame > 0 && fighter.projectile != null) {
				fighter.projectile.update(level.time);
				if (Collisions.overlaps(fighter.projectile.hitbox, owner.hitbox)) {
					// Overlaps before frame 5 are ignored. On a hit the projectile stops, and the
					// effect starts only if it is not already playing, so a lasting overlap does
					// not restart it every tick.
					if (fighter.frame >= 5) {
						fighter.projectileHit = true; fighter.projectile.setSpeed(0.0F);
						if (!fighter.hitEffect.isPlaying()) {
							fighter.hitEffect.play();
						}
					}
				}
			}
		} else if (fighter.move == 20) {
			// Rush: repeats frames 4-5 while moving forward until the level stops it
			fighter.hitStrength = 6;
			if (fighter.frame == 0) {
				fighter.attackPower = 35;
			}
			if (fighter.frame >=4 && fighter.frame <= 5) {
				if (level.roundOver == true || level.paused == true) {
					fighter.frame = 6;
				} else {
					fighter.position.x += 7 * fighter.facing;
                    fighter.hitbox.position.x += 7 * fighter.facing;
                    // Setting frame 5 back to 4 keeps the rush looping. It ends only through the
                    // frame 6 exit above.
                    if (fighter.frame == 5) {
                        fighter.frame = 4;
                    }
				}
			}
		}
	}
	
	@Override
	public void drawState3(float x, float y) {
		image = sheet.hurtFrames.getFrame(fighter.stateTime, fighter);
        fighter.hitStrength = 3;
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState4(float x, float y) {
		image = sheet.fallFrames.getFrame(fighter.stateTime, fighter);
        fighter.hitStrength = 3;
        renderer.draw(x, y, 256 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState5(float x, float y) {
		image = sheet.jumpFrames.getFrame(fighter.stateTime, fighter);
        // Power is set only on frame 0, once at the start of the move. hitStrength is set on every
        // draw.
        if (fighter.frame == 0) { fighter.attackPower = 20; }
        fighter.hitStrength = 4;
        renderer.draw(x, y, 256 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState6(float x, float y) {
		image = sheet.flyFrames.getFrame(fighter.stateTime, fighter);
        if (fighter.frame == 0) { fighter.attackPower = 20; }
        fighter.hitStrength = 3;
        if (fighter.frame >= 3 && fighter.frame <= 4) {
            renderer.draw(x, y, 192 * fighter.facing, 192, sheet.stunFrames.getLoopFrame(fighter.effectTime));
        }
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState7(float x, float y) {
		image = sheet.swimFrames.getFrame(fighter.stateTime, fighter);
        if (fighter.frame == 0) { fighter.attackPower = 20; }
        fighter.hitStrength = 4;
        renderer.draw(x, y, 192 * fighter.facing, 128, image);
	}
	
	@Override
	public void begin() {
		renderer.begin(atlas);
	}
	
	@Override
	public void drawState8(float x, float y) {
		image = sheet.climbFrames.getLoopFrame(fighter.effectTime);
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void reload() {
		// This disposes the atlas held by the fighter's assets, since the field refers to that
		// same object.
		atlas.dispose();
	}
	
	@Override
	public void end() {
		renderer.end();
	}
	
	@Override
	public void drawGuard(float x, float y) {
		// Walk frames follow level.time, while most other states use stateTime or effectTime.
		image = sheet.moveFrames.getSyncedFrame(level.time, fighter);
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState10(float x, float y) {
		image = sheet.throwFrames.getSyncedFrame(level.time, fighter);
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState11(float x, float y) {
		image = sheet.groundRegion;
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState12(float x, float y) {
		image = sheet.wallRegion;
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState13(float x, float y) {
		image = sheet.floorRegion;
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState14(float x, float y) {
		image = sheet.groundRegion;
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState15(float x, float y) {
		image = sheet.pitRegion;
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawState16(float x, float y) {
		image = sheet.spikeRegion;
        renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawState17(float x, float y) {
		image = sheet.ropeRegion;
        renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawState18(float x, float y) {
		image = sheet.bridgeRegion;
        renderer.draw(x, y, 128 * fighter.hitFacing, 128, image);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		image = sheet.attackFrames.getLoopFrame(fighter.effectTime);
        renderer.draw(x, y, 128 * fighter.facing, 128, image);
	}
	
	@Override
	public void drawScaled(float x, float y, float w, float h) {
		image = sheet.attackFrames.getLoopFrame(fighter.effectTime);
        renderer.draw(x, y, w * fighter.facing, h, image);
	}
	
	@Override
	public void drawWalkLeft(float x, float y) {
		image = sheet.castFrames.getLoopFrame(fighter.effectTime);
        renderer.draw(x, y, -128, 128, image);
	}
	
	@Override
	public void drawWalkRight(float x, float y) {
		image = sheet.castFrames.getLoopFrame(fighter.effectTime);
        renderer.draw(x, y, 128, 128, image);
	}
	
	@Override
	public void reset() {
	}
	
	@Override
	public void drawPortrait(float x, float y, float s) {
		// For example, s = 2 gives a 128-wide shadow shifted 6 units left of x.
		renderer.draw(x - (s * 3), y, (s * 64), 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float s) {
		renderer.draw(x, y, (s * 32), 32, sheet.backgroundRegion);
	}
}
