/*
 * Draws one fighter's sprites onto a shared canvas, and in setPosition it advances that fighter's
 * movement and attack state. The constructor takes the unit's sprite sheet and texture and picks
 * the other player as owner. Each draw method picks a frame from the sheet or from GameAssets and
 * draws it at the given point, with a width mostly scaled by unit.hp or unit.damage. Draws belong
 * between begin, which opens a batch on the current texture, and end. reset can swap the sheet,
 * which also changes the texture that the next begin uses.
 */
package game.render;

import graphics.Canvas2;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class ActionRenderer extends BaseRenderer {
	Canvas2 canvas;
	Fighter world;
	Fighter2 unit;
	Texture texture;
	TextureRegion image;
	/**
	 * Holds the mode that setPosition copies under spawnCount 20, so drawState20 can pick a death
	 * frame while targetBody is active.
	 */
	int state;
	
	/**
	 * Partner is whichever player is not unit; setPosition tests the attack's hitbox against it.
	 */
	public ActionRenderer(Canvas2 canvas, Fighter world, Fighter2 unit) {
		this.canvas = canvas;
		this.world = world;
		this.unit = unit;
		
		//connections
		sheet = unit.spriteAtlas;
		texture = sheet.sheetTexture;
		// Owner becomes player two when unit is player one, and player one in every other case,
		// including when unit is neither player.
		if(unit == world.getPlayerOne()) owner = world.getPlayerTwo();
		else owner = world.getPlayerOne();
		
		// Both flags are set for every renderer built; wallHit makes drawIntro use the wall-hit
		// frames until something clears it.
		unit.downed = true;
		unit.wallHit = true;
	}
	
	@Override
	public void drawIdle(float x, float y) {
		image = sheet.idleFrames.getFrame(unit.posX, unit);
		// The width comes from damage, not hp, so damage 1 gives 128 and damage -1 gives -128.
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	@Override
	public void drawState19(float x, float y) {
		image = sheet.walkFrames.getFrame(unit.posX, unit);
		
		// Mode 11 adds one heal frame 0 offset by hp*64. Modes 12 and up add three heal frame 1
		// overlays at hp*64, 96 and 128. All of these need invincible, and all are drawn before
		// the body.
		if(unit.mode == 11) {
			if(unit.invincible) canvas.draw(x+unit.hp*64, y, unit.hp*192, 192.0F, sheet.healFrames.getFrameAt(0));
		} else if(unit.mode >= 12) {
			if(unit.invincible) {
				canvas.draw(x+unit.hp*64, y, unit.hp*192, 192.0F, sheet.healFrames.getFrameAt(1));
				canvas.draw(x+unit.hp*96, y, unit.hp*192, 192.0F, sheet.healFrames.getFrameAt(1));
				canvas.draw(x+unit.hp*128, y, unit.hp*192, 192.0F, sheet.healFrames.getFrameAt(1));
			}
		}
		canvas.draw(x, y, unit.hp*192, 128.0F, image);
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		image = GameAssets.teleportStand;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	@Override
	public void drawState21(float x, float y) {
		image = sheet.portRegion;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	@Override
	public void drawBeam(float x, float y) {
		image = GameAssets.teleportGround;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	
	/**
	 * RANGE_X is how far ahead of the unit a new spawnCount-20 attack starts. RADIUS is the slide
	 * per call under spawnCount 19.
	 */
	private final static int RANGE_X = 84, RADIUS = 5;
	@Override
	public void drawState20(float x, float y) {
		// Outside mode 0, an active targetBody shows the frame picked by state, which setPosition
		// copies from mode.
		if(unit.mode == 0) {
			image = sheet.deathFrames.getFrame(unit.posX, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else if(unit.targetBody.isActive()) {
			image = sheet.deathFrames.getFrameAt(state);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else {
			image = sheet.deathFrames.getFrame(unit.posX, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		}
		
		// The overlay is placed at the target's own position rather than at x, y, and it is
		// skipped while direction is below 1. It shows the shield when not invincible and the buff
		// otherwise, both timed by totalTime.
		if(unit.mode > 0 && unit.target != null) {
			if(unit.target.direction < 1) return;
			
			if(!unit.invincible) canvas.draw(unit.target.position.x, unit.target.position.y, unit.hp*128, 64.0F, sheet.shieldFrames.getKeyFrame(unit.totalTime));
			else canvas.draw(unit.target.position.x+unit.hp*64, unit.target.position.y+32.0F, unit.hp*256, 192.0F, sheet.buffFrames.getKeyFrame(unit.totalTime));
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		// Only spawnCount 6, 19 and 20 do anything here; any other value leaves the unit
		// untouched.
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
			// Energy was just set to 10, so pausing or grounding forces mode to 10 and the slide
			// is skipped for this call.
			if(world.paused || world.grounded) {
				unit.mode = unit.energy;
				return;
			}
			
			// The position and the box move by the same amount, so they stay aligned. With hp -1
			// each call moves both 5 to the left.
			unit.position.x += unit.hp*RADIUS;
			unit.box.position.x += unit.hp*RADIUS;
		} else if(unit.spawnCount == 20) {
			if(unit.mode == 0) {
				// Mode 0 builds a fresh attack RANGE_X ahead of the unit. For example, position.x
				// 100 with hp 1 gives velocityX 184. The velocity and gravity fields are reused as
				// the Attacker's constructor arguments.
				unit.velocityX = unit.position.x + unit.hp*RANGE_X;
				unit.velocityY = unit.position.y;
				unit.velocityZ = 128;
				unit.gravity = 64;
				unit.maxJumpHeight = 128;
				unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);	
				unit.targetBody = new Animator(unit.target.direction, 0, 1);
			}
			// The mode is captured before the target updates, so drawState20 shows the frame for
			// the mode this call ran under.
			state = unit.mode;
			// This relies on an earlier mode-0 call having created target and targetBody.
			unit.targetBody.update(unit.target.direction);
			
			if(unit.mode > 0) {
				if(unit.targetBody.isActive()) {
					// While targetBody is active, direction 2 without a counter sets the speed to
					// hp*scale/5. For example, hp 1 with scale 10 gives 2.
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
				
				// Only mode 11 counters. An overlap with the owner's box sets countering and stops
				// the attack. The timer starts only if it is idle, so repeated overlaps don't
				// restart it.
				if(Collisions.overlaps(unit.target.box, owner.box)) {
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
	public void drawState3(float x, float y) {
		image = sheet.hurtFrames.getFrame(unit.posX, unit);
		// Drawing this state also sets energy to 2 as a side effect.
		unit.energy = 2;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawState4(float x, float y) {
		image = sheet.fallFrames.getFrame(unit.posX, unit);
		if(unit.mode == 0) unit.maxJumpHeight = 35;
		unit.energy = 2;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawState5(float x, float y) {
		image = sheet.jumpFrames.getFrame(unit.posX, unit);
		unit.energy = 4;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawState6(float x, float y) {
		image = sheet.flyFrames.getFrame(unit.posX, unit);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
		// The skill overlay appears only in modes 7 through 10 and is drawn after the body.
		if(unit.mode >= 7 && unit.mode <= 10) canvas.draw(x+unit.hp*64, y+6.0F, unit.hp*64, 64.0F, sheet.skillFrames.getKeyFrame(unit.totalTime));
	}
	
	@Override
	public void drawState7(float x, float y) {
		image = sheet.swimFrames.getFrame(unit.posX, unit);
		if(unit.mode == 0) unit.maxJumpHeight = 64;
		unit.energy = 3;
		
		// Mode 1 shifts left by hp*34 at width 192. Every other mode, including negative ones,
		// falls to the default: shifted right by hp*64 at width 256.
		switch(unit.mode) {
			case 0: case 2: canvas.draw(x, y, unit.hp*128, 128.0F, image); break;
			case 1: canvas.draw(x-unit.hp*34, y, unit.hp*192, 128.0F, image); break;
			default: canvas.draw(x+unit.hp*64, y, unit.hp*256, 128.0F, image); break;
		} 
	}
	
	@Override
	public void begin() {
		// The batch opens on whatever texture holds at this call, so a reset that swapped it takes
		// effect from the next begin.
		canvas.beginBatch(texture);
	}
	@Override
	public void drawState8(float x, float y) {
		// The first two branches draw the same way. Only a mode above 3 differs: it first clamps
		// mode to 2.
		if(unit.mode <= 1) {
			image = sheet.climbFrames.getTimedFrame(world.speed, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else if(unit.mode <= 3) {
			image = sheet.climbFrames.getTimedFrame(world.speed, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		} else {
			unit.mode = 2;
			image = sheet.climbFrames.getTimedFrame(world.speed, unit);
			canvas.draw(x, y, unit.hp*128, 128.0F, image);
		}
	}
	@Override
	public void reload() {
		texture.dispose();
	}
	@Override
	public void end() {
		canvas.endBatch();
	}
	@Override
	public void drawGuard(float x, float y) {
		image = sheet.moveFrames.getTimedFrame(world.speed, unit);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawState10(float x, float y) {
		image = sheet.throwFrames.getTimedFrame(world.speed, unit);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawState11(float x, float y) {
		image = sheet.groundRegion;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawState12(float x, float y) {
		image = sheet.wallRegion;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawState13(float x, float y) {
		image = sheet.floorRegion;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawState14(float x, float y) {
		image = sheet.groundRegion;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawState15(float x, float y) {
		image = sheet.pitRegion;
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	
	@Override
	public void drawState16(float x, float y) {
		image = sheet.spikeRegion;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	@Override
	public void drawState17(float x, float y) {
		image = sheet.ropeRegion;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	@Override
	public void drawState18(float x, float y) {
		image = sheet.bridgeRegion;
		canvas.draw(x, y, unit.damage*128, 128.0F, image);
	}
	

	@Override
	public void drawIntro(float x, float y) {
		// unit.wallHit selects stun frames over attack frames.
		if(unit.wallHit) image = sheet.stunFrames.getKeyFrame(unit.totalTime);
		else image = sheet.attackFrames.getKeyFrame(unit.totalTime);
		canvas.draw(x, y, unit.hp*128, 128.0F, image);
	}
	@Override
	public void drawScaled(float x, float y, float w, float h) {
		image = sheet.attackFrames.getKeyFrame(unit.totalTime);
		// The caller's width is multiplied by hp, while the height is passed through unchanged.
		canvas.draw(x, y, w*unit.hp, h, image);
	}
	@Override
	public void drawWalkLeft(float x, float y) {
		image = sheet.castFrames.getKeyFrame(unit.totalTime);
		// This uses a fixed -128 width, the right-walk version uses +128, and neither depends on
		// hp.
		canvas.draw(x, y, -128.0F, 128.0F, image);
	}
	@Override
	public void drawWalkRight(float x, float y) {
		image = sheet.castFrames.getKeyFrame(unit.totalTime);
		canvas.draw(x, y, 128.0F, 128.0F, image);
	}
	@Override
	public void reset() {
		//switch to the hit sprites during a combo, else store the current ones and use the attack sprites
		if(unit.comboActive) {
			// During a combo, the secondary atlas becomes this renderer's sheet and texture and
			// the unit's spriteAtlas.
			sheet = unit.secondaryAtlas;
			texture = sheet.sheetTexture;
			unit.spriteAtlas = sheet;
		} else {
			// This branch leaves sheet and texture here unchanged. A later combo reset then picks
			// up the secondary atlas, which now holds the spriteAtlas saved here.
			unit.secondaryAtlas = unit.spriteAtlas;
			unit.spriteAtlas = unit.tertiaryAtlas;
		}
	}
	@Override
	public void drawPortrait(float x, float y, float value) {
		// Width is value*96 against a height of 96, so value 1 draws it square. Support portraits
		// use the same rule at 32.
		canvas.draw(x, y, value*96.0F, 96.0F, sheet.backgroundRegion);
	}
	
	@Override
	public void drawSupportPortrait(float x, float y, float value) {
		canvas.draw(x, y, value*32.0F, 32.0F, sheet.backgroundRegion);
	}
	
}
