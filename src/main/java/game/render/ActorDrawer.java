/*
 * Draws one fighter, the subject, from its sprite atlas onto a Canvas2, and steps that fighter's
 * target object along. Each draw method picks a frame, stores it in currentFrame and draws it in a
 * 128-unit box whose width is scaled by actor.hp or actor.damage. Draw calls belong between
 * begin() and end(), which batch on the atlas texture. Many draw methods also write fighter state
 * (energy, maxJumpHeight, skillTimer). With spawnCount 20, setPosition creates and moves the
 * target and tests it against the opposing fighter chosen in the constructor.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import geometry.Vector2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import graphics.Canvas2;

public class ActorDrawer extends BaseRenderer {
	Canvas2 canvas;
	/**
	 * Owner fighter whose speed drives the speed-based frames and the target's movement.
	 */
	Fighter fighter;
	/**
	 * The drawn fighter; its fields are read for frames and also written by many draw methods.
	 */
	Fighter2 actor;
	Texture layer;
	TextureRegion currentFrame;
	/**
	 * Copy of actor.mode taken on the spawnCount 20 path of setPosition; drawState20 reads this
	 * field, not its later local, when the target body is active.
	 */
	int mode;

	public ActorDrawer(Canvas2 ctx, Fighter owner, Fighter2 subject) {
		canvas = ctx;
		fighter = owner;
		// sheet must be set before layer, which reads its texture from it.
		sheet = subject.spriteAtlas;
		layer = sheet.sheetTexture;
		actor = subject;
		
		{
			// The fighter that is not the subject: the owner's target when the subject is the
			// owner's opponent, otherwise the opponent. setPosition tests hits against it.
			Fighter2 opposing;
			if (subject == owner.opponent()) {
				opposing = owner.target();
			} else {
				opposing = owner.opponent();
			}
			this.owner = opposing;
		}
		
		// Every construction marks the subject with airAttack.
		subject.airAttack = true;
	}
	
	@Override
	public void drawState3(float x, float y) {
		// Width is hp times 128, so hp 2 gives 256 and a negative hp gives a negative width, as in
		// drawWalkLeft.
		currentFrame = sheet.hurtFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	} 
	
	@Override
	public void drawState4(float x, float y) {
		// Each numbered state sets a fixed energy: 3, 4, 2 and 4 for states 3, 4, 5 and 7; state 6
		// leaves it unchanged.
		currentFrame = sheet.fallFrames.frameFor(actor.posX, actor);
		actor.energy = 4;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState5(float x, float y) {
		currentFrame = sheet.jumpFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState6(float x, float y) {
		currentFrame = sheet.flyFrames.frameFor(actor.posX, actor);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState7(float x, float y) {
		currentFrame = sheet.swimFrames.frameFor(actor.posX, actor);
		if (actor.mode == 0) {
			// maxJumpHeight is changed only in mode 0; other modes keep their value.
			actor.maxJumpHeight = 35;
		}
		actor.energy = 4;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void begin() {
		canvas.beginBatch(layer);
	}
	
	@Override
	public void drawState8(float x, float y) {
		// Climb, intro and scaled frames are chosen by elapsed time, not by position.
		currentFrame = sheet.climbFrames.frameAtTime(actor.totalTime);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void reload() {
		layer.dispose();
	}
	
	@Override
	public void end() {
		canvas.endBatch();
	}
	
	@Override
	public void drawGuard(float x, float y) {
		// Uses the owner's speed, not the subject's.
		currentFrame = sheet.moveFrames.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState10(float x, float y) {
		currentFrame = sheet.throwFrames.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState11(float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState12(float x, float y) {
		currentFrame = sheet.wallRegion;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState13(float x, float y) {
		currentFrame = sheet.floorRegion;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState14(float x, float y) {
		currentFrame = sheet.groundRegion;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}

	@Override
	public void drawState15(float x, float y) {
		currentFrame = sheet.pitRegion;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState16(float x, float y) {
		currentFrame = sheet.spikeRegion;
		// These states scale width by damage instead of hp.
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState17(float x, float y) {
		currentFrame = sheet.ropeRegion;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState18(float x, float y) {
		currentFrame = sheet.bridgeRegion;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		currentFrame = sheet.attackFrames.frameAtTime(actor.totalTime);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawScaled(float x, float y, float sw, float sh) {
		currentFrame = sheet.attackFrames.frameAtTime(actor.totalTime);
		// sw replaces the 128 multiplier and sh the height; for example hp 1, sw 64, sh 96 draws
		// 64 by 96.
		canvas.draw(x, y, actor.hp * sw, sh, currentFrame);
	}
	
	@Override
	public void drawWalkLeft(float x, float y) {
		currentFrame = sheet.castFrames.frameAtTime(actor.totalTime);
		// The only difference from drawWalkRight is the negative width.
		canvas.draw(x, y, -128, 128, currentFrame);
	}
	
	@Override
	public void drawWalkRight(float x, float y) {
		currentFrame = sheet.castFrames.frameAtTime(actor.totalTime);
		canvas.draw(x, y, 128, 128, currentFrame);
	}
	
	@Override
	public void reset() {}
	
	@Override
	public void drawPortrait(float x, float y, float addX) {
		// Width is addX times 64 with height 64; the support portrait uses 32.
		canvas.draw(x, y, addX * 64, 64, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float addX) {
		canvas.draw(x, y, addX * 32, 32, sheet.backgroundRegion);
	}
	
	@Override
	public void drawIdle(float x, float y) {
		currentFrame = sheet.idleFrames.frameFor(actor.posX, actor);
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState19(float x, float y) {
		currentFrame = sheet.walkFrames.frameFor(actor.posX, actor);
		actor.energy = 7;
		
		if (actor.mode == 0) {
			actor.maxJumpHeight = 80;
		}
		
		// Modes 7 to 10 map to stun frames 0 to 3, so mode 9 draws frame 2. This 320 box is drawn
		// before the walk frame, which is drawn after it.
		int mode = actor.mode;
		if (mode >= 7 && mode <= 10) {
			canvas.draw(x, y, actor.hp * 320, 320, sheet.stunFrames.frameAt(mode - 7));
		}
		
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		currentFrame = GameAssets.teleportStand;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState21(float x, float y) {
		currentFrame = sheet.portRegion;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}

	@Override
	public void drawBeam(float x, float y) {
		currentFrame = GameAssets.teleportGround;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawState20(float x, float y) {
		if (actor.mode == 0) {
			currentFrame = sheet.deathFrames.frameFor(actor.posX, actor);
			canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
		} else {
			// In a nonzero mode, an active target body chooses the death frame by the saved field
			// mode rather than by position.
			if (actor.targetBody.isActive()) {
				currentFrame = sheet.deathFrames.frameAt(mode);
				canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
			} else {
				currentFrame = sheet.deathFrames.frameFor(actor.posX, actor);
				canvas.draw(x, y, actor.hp * 128, 128, currentFrame); 
				
				if (actor.mode == 8) {
					canvas.draw(actor.target.position.x, y, actor.hp * 128, 128, sheet.selectionRegion);
				}
			}
		}
		
		int mode = actor.mode;
		// Overlays need a positive mode and an existing target; direction 2 and 3 choose skill and
		// heal effects.
		if (mode > 0 && actor.target != null) {
			int direction = actor.target.direction;
			if (direction == 2) {
				// While countering, the timer is started and the skill frame is skipped.
				if (actor.countering) {
					actor.skillTimer.start();
				} else {
					canvas.draw(actor.target.position.x, y, actor.hp * 128, 128, sheet.skillFrames.frameAtTime(actor.totalTime));
				}
			} else if (direction == 3) {
				// Modes 10 to 17 map to heal frames 0 to 7, so mode 12 draws frame 2, offset 48 up
				// in a 384 by 320 box.
				if (mode >= 10 && mode <= 17) {
					canvas.draw(actor.target.position.x, y + 48, actor.hp * 384, 320, sheet.healFrames.frameAt(mode - 10));
				}
			}
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		int i = actor.spawnCount;
		if (i == 6) {
			if (actor.mode == 0) {
				actor.maxJumpHeight = 35;
			}
			
			actor.energy = 2;
			// Applies fixed skill values 4, 0.05f and 6 on spawnCount 6.
			actor.updateSkill(4, 0.05f, 6);
		} else if (i == 20) {
			// spawn the projectile on the first frame of the move
			if (actor.mode == 0) {
				Vector2 p = actor.position;
				// For position x 50 and hp -1, velocityX becomes -50; these four values build the
				// new target.
				actor.velocityX = p.x + actor.hp * 100;
				actor.velocityY = p.y;
				actor.velocityZ = 32;
				actor.gravity = 32;
				actor.maxJumpHeight = 20;
				
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				// The target body starts from the target's direction; later calls in nonzero modes
				// rely on target and targetBody created here.
				actor.targetBody =  new Animator(actor.target.direction, 0, 1);
			}
			
			mode = actor.mode;
			// Keeps the body's mode in step with the target's direction on every call.
			actor.targetBody.setMode(actor.target.direction);
			
			if (actor.mode > 0) {
				if (actor.targetBody.isActive()) {
					if (actor.target.direction == 2 && !actor.countering) {
						// For scale 10 and hp 1 the speed is 2; countering stops this from being
						// set again.
						actor.target.setSpeedX((Attacker.scale * actor.hp) / 5f);
					}
				} else {
					if (actor.mode == 9) {
						// In mode 9 with the body inactive, directions below 2 are raised to 2,
						// which is the projectile branch in drawState20.
						if (actor.target.direction < 2) {
							actor.target.direction = 2;
						}
					}
				}
			}
			
			if (actor.mode > 0 && actor.target != null) {
				// The target moves by the owner's speed, then its box is tested against the
				// opposing fighter's box.
				actor.target.updatePosition(fighter.speed);
				if (Collisions.rectIntersects(actor.target.box, owner.box)) {
					if (actor.mode == 9) {
						// A mode 9 hit freezes the target and sets countering, which drawState20
						// reads to start the timer instead of drawing the skill frame.
						actor.countering = true;
						actor.target.setSpeedX(0f);
						// The running check keeps repeated hits from restarting the timer.
						if (!actor.skillTimer.isRunning()) {
							actor.skillTimer.start();
						}
					}
				}
			}
		}
	}
	
}
