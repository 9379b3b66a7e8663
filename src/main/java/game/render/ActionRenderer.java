package game.render;

import graphics.Canvas2;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import renderer.BaseRenderer;

public class ActionRenderer extends BaseRenderer {
	
	/**
	 * Partner is whichever player is not unit; updateState tests the attack's hitbox against it.
	 */
	public ActionRenderer(Canvas2 canvas, Fighter world, Fighter2 unit) {
		this.canvas = canvas;
		this.world = world;
		this.unit = unit;
		
		//connections
		sprites = unit.normalAnim;
		sheet = sprites.sheet;
		if(unit == world.getPlayerOne()) partner = world.getPlayerTwo();
		else partner = world.getPlayerOne();
		
		// Both flags are set for every renderer built; wallHit makes drawOverlay use the wall-hit
		// frames until something clears it.
		unit.downed = true;
		unit.wallHit = true;
	}
	
	@Override
	public void drawWalk(float x, float y) {
		image = sprites.walk.getFrame(unit.posX, unit);
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	@Override
	public void drawAttack(float x, float y) {
		image = sprites.attack.getFrame(unit.posX, unit);
		
		// Effects are drawn before the body, so the body sprite sits on top. Mode 11 adds one
		// effect and modes 12 and up add three, all shown only while invincible.
		if(unit.mode == 11) {
			if(unit.invincible) canvas.draw(x+unit.hp*64, y, unit.hp*192, 192.0F, sprites.attackEffect.getFrameAt(0));
		} else if(unit.mode >= 12) {
			if(unit.invincible) {
				canvas.draw(x+unit.hp*64, y, unit.hp*192, 192.0F, sprites.attackEffect.getFrameAt(1));
				canvas.draw(x+unit.hp*96, y, unit.hp*192, 192.0F, sprites.attackEffect.getFrameAt(1));
				canvas.draw(x+unit.hp*128, y, unit.hp*192, 192.0F, sprites.attackEffect.getFrameAt(1));
			}
		}
		canvas.draw(x, y, unit.hp*192, 128.0F, image);
	}
	
	@Override
	public void drawGuard(float x, float y) {
		image = GameAssets.teleportStand;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	@Override
	public void drawHurt(float x, float y) {
		image = sprites.hurt;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	@Override
	public void drawBlock(float x, float y) {
		image = GameAssets.teleportGround;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	private final static int RANGE_X = 84, RADIUS = 5;
	@Override
	public void drawCast(float x, float y) {
		// Outside mode 0, an active targetBody shows the frame picked by state, which updateState
		// copies from mode.
		if(unit.mode == 0) {
			image = sprites.cast.getFrame(unit.posX, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else if(unit.targetBody.isActive()) {
			image = sprites.cast.getFrameAt(state);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else {
			image = sprites.cast.getFrame(unit.posX, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		}
		
		if(unit.mode > 0 && unit.target != null) {
			// The cast effect is skipped while the target's direction is below 1.
			if(unit.target.direction < 1) return;
			
			if(!unit.invincible) canvas.draw(unit.target.position.x, unit.target.position.y, unit.hp*128, 64.0F, sprites.castEffect.getKeyFrame(unit.animTime));
			else canvas.draw(unit.target.position.x+unit.hp*64, unit.target.position.y+32.0F, unit.hp*256, 192.0F, sprites.castInvincibleEffect.getKeyFrame(unit.animTime));
		}
	}
	
	@Override
	public void updateState(float x, float y) {
		if(unit.spawnCount == 6) {
			unit.energy = 7;
			unit.updateSkill(4, 0.02F, 10);
			if(unit.mode == 0) unit.maxJumpHeight = 35;
		} else if(unit.spawnCount == 19) {
			unit.energy = 10;
			
			unit.updateSkillTimer(0.02F, 14);
			if(unit.mode == 0) unit.maxJumpHeight = 64;
			
			//slide forward in modes 5-10, unless the world is paused or grounded
			if(unit.mode < 5 || unit.mode > 10) return;
			if(world.paused || world.grounded) {
				unit.mode = unit.energy;
				return;
			}
			
			// The body and the hitbox move together so collisions stay matched to the sprite. With
			// hp 1 that is 5 units per update.
			unit.position.x += unit.hp*RADIUS;
			unit.hitbox.position.x += unit.hp*RADIUS;
		} else if(unit.spawnCount == 20) {
			if(unit.mode == 0) {
				// Mode 0 places the target RANGE_X ahead. For position.x 100 and hp 1 it lands at
				// 184.
				unit.velocityX = unit.position.x + unit.hp*RANGE_X;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 128;
				unit.gravity = 64;
				unit.maxJumpHeight = 128;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);	
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			state = unit.mode;
			unit.targetBody.update(unit.target.direction);
			
			if(unit.mode > 0) {
				// Direction is raised to a floor only while targetBody is inactive: at least 1 in
				// mode 10 and at least 2 in mode 11.
				if(unit.targetBody.isActive()) {
					// Once countering is set, the target keeps the zero speed from the counter.
					if(unit.target.direction == 2 && !unit.countering) unit.target.setSpeed(unit.hp*unit.target.scale/5);
				} else if(unit.mode == 10) {
					if(unit.target.direction < 1) unit.target.direction = 1;
				} else if(unit.mode == 11) {
					if(unit.target.direction < 2) unit.target.direction = 2;
				}
			}
			
			//update the attack and check for counters
			if(unit.mode > 0 && unit.target != null) {
				unit.target.update(world.speed);
				
				if(Collisions.overlaps(unit.target.hitbox, partner.hitbox)) {
					// Only mode 11 counters on overlap with the partner. The timer is started
					// once, so repeated overlaps do not restart it.
					if(unit.mode == 11) {
						unit.countering = true;
						unit.target.setSpeed(0);
						
						if(!unit.skillTimer.isRunning()) unit.skillTimer.start();
					}
				}
			}
		}
	}
	
	@Override
	public void drawSkillOne(float x, float y) {
		image = sprites.skillOne.getFrame(unit.posX, unit);
		// The drawSkill methods also write unit.energy, so calling them changes state.
		unit.energy = 2;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawSkillTwo(float x, float y) {
		image = sprites.skillTwo.getFrame(unit.posX, unit);
		if(unit.mode == 0) unit.maxJumpHeight = 35;
		unit.energy = 2;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawSkillThree(float x, float y) {
		image = sprites.skillThree.getFrame(unit.posX, unit);
		unit.energy = 4;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawRecover(float x, float y) {
		image = sprites.recover.getFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
		if(unit.mode >= 7 && unit.mode <= 10) canvas.draw(x+unit.hp*64, y+6.0F, unit.hp*64, 64.0F, sprites.recoverEffect.getKeyFrame(unit.animTime));
	}
	
	@Override
	public void drawJump(float x, float y) {
		image = sprites.jump.getFrame(unit.posX, unit);
		if(unit.mode == 0) unit.maxJumpHeight = 64;
		unit.energy = 3;
		
		// Modes 0 and 2 draw at normal size, mode 1 shifts back 34, and every other mode is drawn
		// wider and shifted forward 64.
		switch(unit.mode) {
			case 0: case 2: canvas.draw(x, y, unit.hp*128, 128.0F, image); break;
			case 1: canvas.draw(x-unit.hp*34, y, unit.hp*192, 128.0F, image); break;
			default: canvas.draw(x+unit.hp*64, y, unit.hp*256, 128.0F, image); break;
		} 
	}
	
	@Override
	public void finishFrame() {
		canvas.apply(sheet);
	}
	@Override
	public void drawDeath(float x, float y) {
		if(unit.mode <= 1) {
			image = sprites.death.getTimedFrame(world.speed, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else if(unit.mode <= 3) {
			image = sprites.death.getTimedFrame(world.speed, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else {
			// Modes above 3 are forced to 2 before the frame lookup, so later calls take the
			// second branch.
			unit.mode = 2;
			image = sprites.death.getTimedFrame(world.speed, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		}
	}
	@Override
	public void release() {
		sheet.release();
	}
	@Override
	public void flush() {
		canvas.flush();
	}
	@Override
	public void drawFall(float x, float y) {
		image = sprites.fall.getTimedFrame(world.speed, unit);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawHit(float x, float y) {
		image = sprites.hit.getTimedFrame(world.speed, unit);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawStun(float x, float y) {
		image = sprites.stun;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawDown(float x, float y) {
		image = sprites.down;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawRise(float x, float y) {
		image = sprites.rise;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawDie(float x, float y) {
		image = sprites.stun;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawPose(float x, float y) {
		image = sprites.pose;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawMoveUp(float x, float y) {
		image = sprites.moveUp;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	@Override
	public void drawMoveDown(float x, float y) {
		image = sprites.moveDown;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	@Override
	public void drawMoveSide(float x, float y) {
		image = sprites.moveSide;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	

	@Override
	public void drawOverlay(float x, float y) {
		if(unit.wallHit) image = sprites.wallHitOverlay.getKeyFrame(unit.animTime);
		else image = sprites.overlay.getKeyFrame(unit.animTime);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawScaled(float x, float y, float w, float h) {
		image = sprites.overlay.getKeyFrame(unit.animTime);
		canvas.draw(x, y, w*unit.hp, h, image);
	}
	@Override
	public void drawMirrorLeft(float x, float y) {
		image = sprites.mirror.getKeyFrame(unit.animTime);
		// The negative width draws the mirror frame flipped.
		canvas.draw(x, y, -128.0F, 128.0F, image);
	}
	@Override
	public void drawMirrorRight(float x, float y) {
		image = sprites.mirror.getKeyFrame(unit.animTime);
		canvas.draw(x, y, 128.0F, 128.0F, image);
	}
	@Override
	public void swapAssets() {
		//switch to the hit sprites during a combo, else store the current ones and use the attack sprites
		if(unit.comboActive) {
			// Only the combo branch changes this renderer's sprites and sheet. The other branch
			// swaps unit's fields, and this renderer keeps its current sprites.
			sprites = unit.hitAnim;
			sheet = sprites.sheet;
			unit.normalAnim = sprites;
		} else {
			unit.hitAnim = unit.normalAnim;
			unit.normalAnim = unit.attackAnim;
		}
	}
	@Override
	public void drawBar(float x, float y, float value) {
		// Width grows with value. For example, 0.5 gives 48 of the full 96.
		canvas.draw(x, y, value*96.0F, 96.0F, sprites.bar);
	}
	
	@Override
	public void drawBarThin(float x, float y, float value) {
		canvas.draw(x, y, value*32.0F, 32.0F, sprites.bar);
	}
	
}
