/*
 * Draws one fighter by picking a frame or fixed region from its sprite sheet for the state being
 * drawn, and steps that fighter's special moves forward in setPosition. Callers wrap draw calls in
 * begin and end, which open and close a batch on the sheet's texture. setPosition and drawState19
 * share the fighter's target, its targetBody animator and the modeCache field. Several draw
 * methods also write fighter.energy or fighter.maxJumpHeight each time they run.
 */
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
 * Draws one fighter from its own assets and, through setPosition, also moves it and sets its
 * move state. Several draw methods set hitStrength or attackPower, so those values change only
 * while the matching state is drawn.
 */
public class AnimatedSprite extends BaseRenderer {
	Canvas2 renderer;
	Fighter level;
	Fighter2 fighter;
	Texture atlas;
	/**
	 * Region picked by the most recent draw call; each draw overwrites it, so it carries nothing
	 * from one state to the next.
	 */
	TextureRegion image;
	/**
	 * Copy of fighter.mode that setPosition takes before the target animator updates; drawState19
	 * uses it as the walk frame index while that animator holds.
	 */
	int modeCache;
	
	public AnimatedSprite(Canvas2 renderer, Fighter level, Fighter2 fighter) {
		this.renderer = renderer;
		this.level = level;
		this.fighter = fighter;
		// sheet must be assigned before atlas, because atlas is read from it.
		this.sheet = fighter.spriteAtlas;
		this.atlas = sheet.sheetTexture;
		// The opponent is whichever of the two fighters this one is not
		if (fighter == level.getPlayerOne()) {
			owner = level.getPlayerTwo();
		} else {
			owner = level.getPlayerOne();
		}
		// Each new renderer clears facingRight, whatever value the fighter had before.
		fighter.facingRight = false;
	}
	
	@Override
	public void drawIdle(float x, float y) {
		image = sheet.idleFrames.getFrame(fighter.posX, fighter); 
		// Width is scaled by hitFacing, so its sign follows the direction of the hit rather than
		// the fighter's facing. drawWalkLeft passes a fixed -128 for the opposite side.
		renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawState19(float x, float y) {
		// At mode 0 the walk frames follow posX; after that, the frame saved in modeCache is held
		// while targetBody holds, and otherwise the frames follow posX again.
		if (fighter.mode == 0) {
                image = sheet.walkFrames.getFrame(fighter.posX, fighter);
                renderer.draw(x, y, 128 * fighter.hp, 128, image);
            } else {
                if (fighter.targetBody.isHolding()) {
                    image = sheet.walkFrames.getFrameAt(modeCache);
                    renderer.draw(x, y, 128 * fighter.hp, 128, image);
                } else {
                    image = sheet.walkFrames.getFrame(fighter.posX, fighter);
                    renderer.draw(x, y, 128 * fighter.hp, 128, image);
                }
            }
            // The spawned target is drawn at its own x but at the fighter's y. Directions 0 to 2
            // loop the skill frames at half width (64). Direction 3 shows heal frame mode - 5, so
            // mode 5 shows heal frame 0.
            if (fighter.mode > 0) {
                if (fighter.target != null) {
                    if (fighter.target.direction >= 0 && fighter.target.direction <= 2) {
                        renderer.draw(fighter.target.position.x, y, 64 * fighter.hp, 128, sheet.skillFrames.getLoopFrame(fighter.totalTime));
                    } else if (fighter.target.direction == 3) {
                        renderer.draw(fighter.target.position.x, y, 128 * fighter.hp, 128, sheet.healFrames.getFrameAt(fighter.mode - 5));
                    }
                }
            }
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		image = GameAssets.teleportStand;
        renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawState21(float x, float y) {
		image = sheet.portRegion;
        renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawBeam(float x, float y) {
		image = GameAssets.teleportGround;
        renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawState20(float x, float y) {
		// Death frames are drawn twice as wide (256) as the standard 128.
		image = sheet.deathFrames.getFrame(fighter.posX, fighter);
        renderer.draw(x, y, 256 * fighter.hp, 128, image);
	}
	
	@Override
	public void setPosition(float x, float y) {
		// spawnCount picks the move being stepped: 4, 19 and 20 each have a branch, and any other
		// value leaves the fighter unchanged.
		if (fighter.spawnCount == 4) {
			// Dash: moves forward on frames 3-4 unless the level stops it
			if (fighter.mode >= 3 && fighter.mode <= 4) {
				// A grounded or paused level ends the dash by setting mode to 5. Otherwise
				// position and box move together so collisions match the sprite, e.g. hp of 1
				// moves both +5 per call and -1 moves both -5.
				if (level.grounded == true || level.paused == true) {
					fighter.mode = 5;
				} else {
					fighter.position.x += 5 * fighter.hp;
                    fighter.box.position.x += 5 * fighter.hp;
				}
			}
		} else if (fighter.spawnCount == 19) {
			if (fighter.mode == 0) {
				// At mode 0 a new Attacker is created 48 * hp ahead at the fighter's height, along
				// with a new Animator on its direction. For example, position.x 100 and hp 1 give
				// velocityX 148.
				fighter.velocityX = fighter.position.x + 48 * fighter.hp;
				fighter.velocityY = fighter.position.y;
				fighter.velocityZ = 32; fighter.gravity = 32; fighter.maxJumpHeight =20;
				fighter.target = new Attacker(fighter.velocityX, fighter.velocityY, fighter.velocityZ, fighter.gravity);
				fighter.targetBody = new Animator(fighter.target.direction, 0, 1);
			}
			// drawState19 shows this cached frame while the animator holds, so this
			// method must run before that draw in each tick.
			modeCache = fighter.mode;
			// This line reads target and targetBody without a mode check, so the mode-0 branch
			// must have run since this move began.
			fighter.targetBody.update(fighter.target.direction);
			if (fighter.mode > 0) {
				if (fighter.targetBody.isHolding()) {
					// Projectile
					if (fighter.target.direction == 2 && fighter.countering == false) {
						// While holding at direction 2 and not countering, the speed becomes
						// Attacker.scale * hp / 5, e.g. a fifth of scale when hp is 1.
						fighter.target.setSpeed(Attacker.scale * fighter.hp / 5.0F);
					}
				} else if (fighter.mode == 5) {
					// At mode 5 without a hold, directions 0 and 1 are raised to 2, so a later
					// holding tick can apply the speed above.
					if (fighter.target.direction < 2) {
						fighter.target.direction = 2;
					}
				}
			}
			if (fighter.mode > 0 && fighter.target != null) {
				fighter.target.update(level.speed);
				// On overlap with the opponent's box at mode 5 or higher, countering stops the
				// target and turns off the speed set above. skillTimer starts only when it is not
				// already running, so repeated overlaps do not restart it.
				if (Collisions.overlaps(fighter.target.box, owner.box)) {
					if (fighter.mode >= 5) {
						fighter.countering = true; fighter.target.setSpeed(0.0F);
						if (!fighter.skillTimer.isRunning()) {
							fighter.skillTimer.start();
						}
					}
				}
			}
		} else if (fighter.spawnCount == 20) {
			// Rush: repeats frames 4-5 while moving forward until the level stops it
			fighter.energy = 6;
			if (fighter.mode == 0) {
				fighter.maxJumpHeight = 35;
			}
			// Mode 5 is set back to 4 after each 7 * hp step, so the rush keeps moving until a
			// grounded or paused level sets mode to 6.
			if (fighter.mode >=4 && fighter.mode <= 5) {
				if (level.grounded == true || level.paused == true) {
					fighter.mode = 6;
				} else {
					fighter.position.x += 7 * fighter.hp;
                    fighter.box.position.x += 7 * fighter.hp;
                    if (fighter.mode == 5) {
                        fighter.mode = 4;
                    }
				}
			}
		}
	}
	
	@Override
	public void drawState3(float x, float y) {
		image = sheet.hurtFrames.getFrame(fighter.posX, fighter);
        fighter.energy = 3;
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState4(float x, float y) {
		image = sheet.fallFrames.getFrame(fighter.posX, fighter);
        fighter.energy = 3;
        renderer.draw(x, y, 256 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState5(float x, float y) {
		image = sheet.jumpFrames.getFrame(fighter.posX, fighter);
        // maxJumpHeight is reset to 20 only at mode 0, while energy is written on every draw of
        // this state.
        if (fighter.mode == 0) { fighter.maxJumpHeight = 20; }
        fighter.energy = 4;
        renderer.draw(x, y, 256 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState6(float x, float y) {
		image = sheet.flyFrames.getFrame(fighter.posX, fighter);
        if (fighter.mode == 0) { fighter.maxJumpHeight = 20; }
        fighter.energy = 3;
        // During modes 3 and 4 the stun loop is drawn at 192 square before the fly frame, so both
        // appear in the same batch.
        if (fighter.mode >= 3 && fighter.mode <= 4) {
            renderer.draw(x, y, 192 * fighter.hp, 192, sheet.stunFrames.getLoopFrame(fighter.totalTime));
        }
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState7(float x, float y) {
		image = sheet.swimFrames.getFrame(fighter.posX, fighter);
        if (fighter.mode == 0) { fighter.maxJumpHeight = 20; }
        fighter.energy = 4;
        renderer.draw(x, y, 192 * fighter.hp, 128, image);
	}
	
	@Override
	public void begin() {
		// Must be paired with end; draw calls made between them go into a batch on atlas.
		renderer.beginBatch(atlas);
	}
	
	@Override
	public void drawState8(float x, float y) {
		image = sheet.climbFrames.getLoopFrame(fighter.totalTime);
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void reload() {
		// Only disposes the texture; the atlas field keeps the same reference afterwards.
		atlas.dispose();
	}
	
	@Override
	public void end() {
		renderer.endBatch();
	}
	
	@Override
	public void drawGuard(float x, float y) {
		// Frames come from level.speed through getSyncedFrame, rather than from posX or totalTime.
		image = sheet.moveFrames.getSyncedFrame(level.speed, fighter);
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState10(float x, float y) {
		image = sheet.throwFrames.getSyncedFrame(level.speed, fighter);
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState11(float x, float y) {
		image = sheet.groundRegion;
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState12(float x, float y) {
		image = sheet.wallRegion;
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState13(float x, float y) {
		image = sheet.floorRegion;
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState14(float x, float y) {
		// Draws the same groundRegion as drawState11.
		image = sheet.groundRegion;
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState15(float x, float y) {
		image = sheet.pitRegion;
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawState16(float x, float y) {
		image = sheet.spikeRegion;
        // Width is scaled by damage rather than hp, as in drawIdle and the two beam states.
        renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawState17(float x, float y) {
		image = sheet.ropeRegion;
        renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawState18(float x, float y) {
		image = sheet.bridgeRegion;
        renderer.draw(x, y, 128 * fighter.damage, 128, image);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		image = sheet.attackFrames.getLoopFrame(fighter.totalTime);
        renderer.draw(x, y, 128 * fighter.hp, 128, image);
	}
	
	@Override
	public void drawScaled(float x, float y, float w, float h) {
		image = sheet.attackFrames.getLoopFrame(fighter.totalTime);
        // The caller's width is multiplied by hp, while the height is used exactly as given.
        renderer.draw(x, y, w * fighter.hp, h, image);
	}
	
	@Override
	public void drawWalkLeft(float x, float y) {
		// Both walk methods loop the cast frames, and neither scales by hp; only the sign of the
		// width differs from drawWalkRight.
		image = sheet.castFrames.getLoopFrame(fighter.totalTime);
        renderer.draw(x, y, -128, 128, image);
	}
	
	@Override
	public void drawWalkRight(float x, float y) {
		image = sheet.castFrames.getLoopFrame(fighter.totalTime);
        renderer.draw(x, y, 128, 128, image);
	}
	
	@Override
	public void reset() {
	}
	
	@Override
	public void drawPortrait(float x, float y, float s) {
		// Shifted left by 3 * s and drawn 64 * s wide and 64 high, e.g. s = 2 starts at x - 6 and
		// spans 128.
		renderer.draw(x - (s * 3), y, (s * 64), 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float s) {
		// Half the width factor and height of drawPortrait, with no left shift.
		renderer.draw(x, y, (s * 32), 32, sheet.backgroundRegion);
	}
}
