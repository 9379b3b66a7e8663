package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import geometry.Vector2;
import renderer.BaseRenderer;
import graphics.Canvas2;

/**
 * Draws one fighter through the shared canvas. Several draw methods also write energy, jump height
 * or timers on the fighter, so skipping a draw call or calling one twice changes game state.
 */
public class ActorDrawer extends BaseRenderer {

	public ActorDrawer(Canvas2 ctx, Fighter owner, Fighter2 subject) {
		canvas = ctx;
		fighter = owner;
		def = subject.normalAnim;
		layer = def.baseLayer;
		actor = subject;
		
		{
			// The fighter that is not the subject: the owner's target when the subject is the
			// owner's opponent, otherwise the opponent. updateSpecial tests hits against it.
			Fighter2 opposing;
			if (subject == owner.opponent()) {
				opposing = owner.target();
			} else {
				opposing = owner.opponent();
			}
			other = opposing;
		}
		
		subject.hasRenderer = true;
	}
	
	@Override
	public void drawPunch(float x, float y) {
		// Setting energy here means the value depends on which draw method ran last for this
		// fighter.
		currentFrame = def.punchAnim.frameFor(actor.posX, actor);
		actor.energy = 3;
		// Width is actor.hp times 128, so both the sign and the size of hp decide the drawn width.
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	} 
	
	@Override
	public void drawKick(float x, float y) {
		currentFrame = def.kickAnim.frameFor(actor.posX, actor);
		actor.energy = 4;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawSweep(float x, float y) {
		currentFrame = def.sweepAnim.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawThrow(float x, float y) {
		currentFrame = def.throwAnim.frameFor(actor.posX, actor);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawJumpAttack(float x, float y) {
		currentFrame = def.jumpAttackAnim.frameFor(actor.posX, actor);
		if (actor.mode == 0) {
			actor.maxJumpHeight = 35;
		}
		actor.energy = 4;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void beginLayer() {
		canvas.setLayer(layer);
	}
	
	@Override
	public void drawTaunt(float x, float y) {
		currentFrame = def.tauntAnim.frameAtTime(actor.totalTime);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void resetLayer() {
		layer.reset();
	}
	
	@Override
	public void endLayer() {
		canvas.flush();
	}
	
	@Override
	public void drawWalk(float x, float y) {
		currentFrame = def.walkAnim.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawRun(float x, float y) {
		currentFrame = def.runAnim.frameForSpeed(fighter.speed, actor);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawGuard(float x, float y) {
		currentFrame = def.guardFrame;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawCrouch(float x, float y) {
		currentFrame = def.crouchFrame;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawVictory(float x, float y) {
		currentFrame = def.victoryFrame;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawGuardHold(float x, float y) {
		currentFrame = def.guardFrame;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}

	@Override
	public void drawDefeat(float x, float y) {
		currentFrame = def.defeatFrame;
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawKnockdown(float x, float y) {
		currentFrame = def.knockdownFrame;
		// The hit and lying poses scale the width by damage, not hp.
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawStagger(float x, float y) {
		currentFrame = def.staggerFrame;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawLyingDown(float x, float y) {
		currentFrame = def.lyingFrame;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawIdle(float x, float y) {
		currentFrame = def.idleAnim.frameAtTime(actor.totalTime);
		canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
	}
	
	@Override
	public void drawIdleScaled(float x, float y, float sw, float sh) {
		currentFrame = def.idleAnim.frameAtTime(actor.totalTime);
		canvas.draw(x, y, actor.hp * sw, sh, currentFrame);
	}
	
	@Override
	public void drawEffectLeft(float x, float y) {
		currentFrame = def.effectAnim.frameAtTime(actor.totalTime);
		// The only difference from drawEffectRight is the negative width.
		canvas.draw(x, y, -128, 128, currentFrame);
	}
	
	@Override
	public void drawEffectRight(float x, float y) {
		currentFrame = def.effectAnim.frameAtTime(actor.totalTime);
		canvas.draw(x, y, 128, 128, currentFrame);
	}
	
	@Override
	public void drawHidden() {}
	
	@Override
	public void drawShadowLarge(float x, float y, float addX) {
		canvas.draw(x, y, addX * 64, 64, def.shadow);
	}
	
	@Override
	public void drawShadowSmall(float x, float y, float addX) {
		canvas.draw(x, y, addX * 32, 32, def.shadow);
	}
	
	@Override
	public void drawHurt(float x, float y) {
		currentFrame = def.hurtAnim.frameFor(actor.posX, actor);
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawSuperJump(float x, float y) {
		currentFrame = def.superJumpAnim.frameFor(actor.posX, actor);
		actor.energy = 7;
		
		if (actor.mode == 0) {
			actor.maxJumpHeight = 80;
		}
		
		int mode = actor.mode;
		// Modes 7 to 10 map to effect frames 0 to 3, so mode 9 shows frame 2.
		if (mode >= 7 && mode <= 10) {
			canvas.draw(x, y, actor.hp * 320, 320, def.superJumpEffect.frameAt(mode - 7));
		}
		
		// The fighter frame is issued after the effect frame.
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawTeleportStand(float x, float y) {
		currentFrame = GameAssets.teleportStand;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawDizzy(float x, float y) {
		currentFrame = def.dizzyFrame;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}

	@Override
	public void drawTeleportGround(float x, float y) {
		currentFrame = GameAssets.teleportGround;
		canvas.draw(x, y, actor.damage * 128, 128, currentFrame);
	}
	
	@Override
	public void drawSpecial(float x, float y) {
		if (actor.mode == 0) {
			currentFrame = def.specialAnim.frameFor(actor.posX, actor);
			canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
		} else {
			if (actor.targetBody.isActive()) {
				currentFrame = def.specialAnim.frameAt(mode);
				canvas.draw(x, y, actor.hp * 128, 128, currentFrame);
			} else {
				currentFrame = def.specialAnim.frameFor(actor.posX, actor);
				canvas.draw(x, y, actor.hp * 128, 128, currentFrame); 
				
				if (actor.mode == 8) {
					canvas.draw(actor.target.position.x, y, actor.hp * 128, 128, def.specialFlash);
				}
			}
		}
		
		int mode = actor.mode;
		if (mode > 0 && actor.target != null) {
			int direction = actor.target.direction;
			if (direction == 2) {
				// While countering, the timer is forced to full and the projectile is not drawn.
				if (actor.countering) {
					actor.skillTimer.setProgress(1);
				} else {
					canvas.draw(actor.target.position.x, y, actor.hp * 128, 128, def.projectileAnim.frameAtTime(actor.totalTime));
				}
			} else if (direction == 3) {
				// Modes 10 to 17 map to impact frames 0 to 7. The frame is drawn 48 units lower
				// and larger than the fighter.
				if (mode >= 10 && mode <= 17) {
					canvas.draw(actor.target.position.x, y + 48, actor.hp * 384, 320, def.impactAnim.frameAt(mode - 10));
				}
			}
		}
	}
	
	@Override
	public void updateSpecial(float x, float y) {
		// Only spawn counts 6 and 20 do anything. Any other value leaves the fighter unchanged.
		int i = actor.spawnCount;
		if (i == 6) {
			if (actor.mode == 0) {
				actor.maxJumpHeight = 35;
			}
			
			actor.energy = 2;
			actor.updateSkill(4, 0.05f, 6);
		} else if (i == 20) {
			// spawn the projectile on the first frame of the move
			if (actor.mode == 0) {
				Vector2 p = actor.position;
				// The spawn point is 100 units from the fighter along hp. With x = 200 and hp = 1
				// it lands at 300.
				actor.velocityX = p.x + actor.hp * 100;
				actor.velocityY = p.y;
				actor.velocityZ = 32;
				actor.gravity = 32;
				actor.maxJumpHeight = 20;
				
				actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
				actor.targetBody =  new TileState(actor.target.direction, 0, 1);
			}
			
			mode = actor.mode;
			actor.targetBody.setMode(actor.target.direction);
			
			if (actor.mode > 0) {
				if (actor.targetBody.isActive()) {
					if (actor.target.direction == 2 && !actor.countering) {
						// Speed is the attacker scale times hp over 5. With a scale of 10 and hp
						// of -1 this gives -2.
						actor.target.setSpeedX((Attacker.scale * actor.hp) / 5f);
					}
				} else {
					if (actor.mode == 9) {
						// In mode 9 with the body inactive, directions below 2 are raised to 2,
						// which is the projectile branch in drawSpecial.
						if (actor.target.direction < 2) {
							actor.target.direction = 2;
						}
					}
				}
			}
			
			if (actor.mode > 0 && actor.target != null) {
				actor.target.updatePosition(fighter.speed);
				// A hit against the other fighter only counts in mode 9. It halts the attacker and
				// sets countering.
				if (Collisions.rectIntersects(actor.target.bounds, other.state)) {
					if (actor.mode == 9) {
						actor.countering = true;
						actor.target.setSpeedX(0f);
						// Starts the timer only if it is not already running, so repeated hits do
						// not restart it.
						if (!actor.skillTimer.isRunning()) {
							actor.skillTimer.start();
						}
					}
				}
			}
		}
	}
	
}
