/*
 * Draws one fighter from its sprite atlas. Each draw method picks a region or animation frame for
 * one state and passes it to the shared canvas, with the width multiplied by the entity's hp or
 * damage field, so that field sets the width's sign and size. The constructor binds the atlas and
 * its texture, and picks as owner whichever of the level's opponent and target is not this entity.
 * setPosition runs skill logic keyed on spawnCount and writes the target, targetBody and state
 * that drawState19 later reads. begin and end bracket a batch bound to the atlas texture.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Animation;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class MonsterRenderer
	extends BaseRenderer {
	Canvas2 renderer;
	Fighter level;
	Fighter2 entity;
	Texture texture;
	/**
	 * Holds the region picked by the most recent draw method that sets it; each such draw
	 * overwrites it.
	 */
	TextureRegion currentFrame;
	/**
	 * Holds the entity's mode as copied by setPosition for skill 19; drawState19 uses it as the
	 * walk frame index when targetBody reports a change.
	 */
	int state;
	
	public MonsterRenderer(Canvas2 canvas, Fighter level, Fighter2 entity) {
		this.renderer = canvas;
		this.level = level;
		this.entity = entity;
		this.sheet = entity.spriteAtlas;
		this.texture = this.sheet.sheetTexture;
		// The owner is the other participant: the level's target if this entity is the opponent,
		// otherwise the opponent. The skill logic tests hits against owner.box and pushes
		// owner.position.
		if (entity == level.getOpponent()) {
			this.owner = level.getTarget();
		} else {
			this.owner = level.getOpponent();
		}
	}
	
	@Override 
	public void drawIdle(float x, float y) {
		Animation animation = this.sheet.idleFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		// The width factor here is damage rather than hp: damage 1 gives width 128, and damage -1
		// gives -128.
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState19(float x, float y) {
		// Mode 0 draws a plain walk frame. Higher modes pick the frame by whether targetBody
		// reports a direction change.
		if (this.entity.mode == 0) {
			this.currentFrame = this.sheet.walkFrames.frameFor(this.entity.posX, this.entity);
			this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
		} else {
			// Unlike in PlayerRenderer3, the projectile's speed is set here during drawing as well
			// as in setPosition when the direction changes.
			if (this.entity.targetBody.hasChanged()) {
				// On a change, the frame index is the mode copied in setPosition rather than a
				// time-based frame; for example, mode 3 shows walk frame 3.
				this.currentFrame = this.sheet.walkFrames.frameAt(this.state);
				if (!this.entity.countering) {
					// The speed is Attacker.scale * hp / 5, so its sign follows hp. It is skipped
					// while countering, which keeps the zero speed set on a hit.
					this.entity.target.setSpeedX(Attacker.scale * this.entity.hp / 5f);
				}
				this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
			} else {
				this.currentFrame = this.sheet.walkFrames.frameFor(this.entity.posX, this.entity);
				// In mode 3 the direction is raised to at least 2: a direction of 0 or 1 becomes
				// 2, and higher values stay as they are.
				if (this.entity.mode == 3) {
					if (this.entity.target.direction < 2) {
						this.entity.target.direction = 2;
					}
				}
				this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
			}
		}
		// The cursor is drawn at the projectile's x but the entity's y, at half width (hp * 64),
		// when a target exists and its direction is zero or more.
		if (this.entity.mode > 0) {
			Attacker attacker = this.entity.target;
			if (attacker != null) {
				if (attacker.direction >= 0) {
					this.renderer.draw(attacker.position.x, this.entity.position.y, this.entity.hp * 64, 128, this.sheet.cursorRegion);
				}
			}
		}
	}
	
	@Override 
	public void drawBeamFront(float x, float y) {
		this.currentFrame = GameAssets.teleportStand;
		// The damage factor is negated here, so damage 1 draws at width -128, the opposite sign
		// from drawIdle.
		this.renderer.draw(x, y, this.entity.damage * -128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState21(float x, float y) {
		this.currentFrame = this.sheet.portRegion;
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawBeam(float x, float y) {
		this.currentFrame = GameAssets.teleportGround;
		this.renderer.draw(x, y, this.entity.damage * -128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState20(float x, float y) {
		// The frame is chosen from posX, and its width depends on mode: modes 4, 7 to 10 and 12
		// draw at 192; modes 5, 6 and 11 draw at 256 and shift x by hp * 16; all other modes keep
		// 128. For example, mode 5 with hp 1 draws at x + 16, width 256.
		Animation animation = this.sheet.deathFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		int mode = this.entity.mode;
		if (mode == 4) {
			this.renderer.draw(x, y, this.entity.hp * 192, 128, this.currentFrame);
		} else if ((mode == 5) || (mode == 6)) {
			this.renderer.draw(x + ((float) this.entity.hp * 16), y, this.entity.hp * 256, 128, this.currentFrame);
		} else if ((mode >= 7) && (mode <= 10)) {
			this.renderer.draw(x, y, this.entity.hp * 192, 128, this.currentFrame);
		} else if (mode == 11) {
			this.renderer.draw(x + ((float) this.entity.hp * 16), y, this.entity.hp * 256, 128, this.currentFrame);
		} else {
			if (mode == 12) {
				this.renderer.draw(x, y, this.entity.hp * 192, 128, this.currentFrame);
			} else {
				this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
			}
		}
	}
	
	@Override 
	public void setPosition(float x, float y) {
		// The x and y arguments are not used. The skill branch comes from spawnCount: 7, 19 and 20
		// change entity or owner state, and any other value does nothing.
		int skillId = this.entity.spawnCount;
		if (skillId == 7) {
			// Skill 7 sets energy 4 and maxJumpHeight 160 while the level's canMove is false.
			// Otherwise it sets energy 3 and leaves maxJumpHeight untouched.
			if (!this.level.canMove) {
				this.entity.energy = 4;
				this.entity.maxJumpHeight = 160;
			} else {
				this.entity.energy = 3;
			}
		} else if (skillId == 19) {
			// Mode 0 builds a new projectile on every call while the mode stays 0. It starts hp *
			// 64 ahead on x (x 300 with hp -1 gives 236) at the same y, with z 28 and gravity 32,
			// and gets a fresh Animator seeded with its direction.
			if (this.entity.mode == 0) {
				this.entity.velocityX = this.entity.position.x + ((float) this.entity.hp * 64);
				this.entity.velocityY = this.entity.position.y;
				this.entity.velocityZ = 28.0f;
				this.entity.gravity = 32.0f;
				this.entity.maxJumpHeight = 20.0f;
				Fighter2 fighter = this.entity;
				fighter.target = new Attacker(fighter.velocityX, fighter.velocityY, fighter.velocityZ, fighter.gravity);
				this.entity.targetBody = new Animator(this.entity.target.direction, 0, 1);
			}
			this.state = this.entity.mode;
			// The Animator is updated with the current direction before hasChanged is queried,
			// both below and in drawState19.
			this.entity.targetBody.update(this.entity.target.direction);
			if (this.entity.mode > 0) {
				// This repeats drawState19's steering, so the speed and the mode-3 direction floor
				// are applied here as well as while drawing.
				if (this.entity.targetBody.hasChanged()) {
					if (!this.entity.countering) {
						this.entity.target.setSpeedX(Attacker.scale * this.entity.hp / 5f);
					}
				} else {
					if (this.entity.mode == 3) {
						if (this.entity.target.direction < 2) {
							this.entity.target.direction = 2;
						}
					}
				}
			}
			if (this.entity.mode > 0) {
				Attacker attacker = this.entity.target;
				if (attacker != null) {
					// The projectile moves by the level's speed, and then its box is tested
					// against the owner's box.
					attacker.updatePosition(this.level.speed);
					if (Collisions.rectIntersects(this.entity.target.box, this.owner.box)) {
						// Only mode 3 reacts to a hit: it marks countering, stops the projectile
						// and starts skillTimer. A timer that is already running is not restarted.
						if (this.entity.mode == 3) {
							this.entity.countering = true;
							this.entity.target.setSpeedX(0);
							if (!this.entity.skillTimer.isRunning()) {
								this.entity.skillTimer.start();
							}
						}
					}
				}
			}
		} else if (skillId == 20) {
			// Skill 20 acts only when the entity is within 128 units of the owner on x, both ends
			// inclusive; for example, a gap of 128 qualifies and 129 does not.
			if (this.entity.position.x - this.owner.position.x >= -128) {
				if (this.entity.position.x - this.owner.position.x <= 128) {
					this.entity.energy = 10;
					int mode = this.entity.mode;
					if (mode == 0) {
						// maxJumpHeight is set to 96 only in mode 0, while energy is set to 10 for
						// every mode in range.
						this.entity.maxJumpHeight = 96;
					}
					// Mode 5 moves to step 6 and sets the owner's move to 13. Modes 7 and 8 push
					// the owner by hp * 2 per call, and mode 9 by hp * 3; with hp 1, mode 9 lowers
					// the owner's x by 3.
					if (mode == 5) {
						this.entity.setStep(6);
						this.owner.setMoveId(13);
					} else {
						if (mode != 7 && mode != 8) {
							if (mode == 9) {
								this.owner.position.x -= this.entity.hp * 3;
							}
						} else {
							this.owner.position.x -= this.entity.hp * 2;
						}
					}
				}
			}
		}
	}
	
	@Override 
	public void drawState3(float x, float y) {
		Animation animation = this.sheet.hurtFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		// Several draw methods also write energy: 1 here, 3 in drawState4, 4 in drawState5 and 1
		// in drawState6.
		this.entity.energy = 1;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState4(float x, float y) {
		Animation animation = this.sheet.fallFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.entity.energy = 3;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState5(float x, float y) {
		Animation animation = this.sheet.jumpFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.entity.energy = 4;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState6(float x, float y) {
		Animation animation = this.sheet.flyFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.entity.energy = 1;
		int mode = this.entity.mode;
		// Any non-negative mode sets maxJumpHeight to 50.
		if (mode >= 0) {
			this.entity.maxJumpHeight = 50;
		}
		// Modes 1 to 3 draw at double width (256 * hp); other modes use 128.
		if ((mode >= 1) && (mode <= 3)) {
			this.renderer.draw(x, y, this.entity.hp * 256, 128, this.currentFrame);
		} else {
			this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
		}
	}
	
	@Override 
	public void drawState7(float x, float y) {
		Animation animation = this.sheet.swimFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
		int mode = this.entity.mode;
		if ((mode >= 2) && (mode <= 9)) {
			// The effect is placed half a sprite ahead plus 14 per mode step, both scaled by hp.
			// For example, x 100, hp 1 and mode 3 give 100 + 64 + 42 = 206.
			float effectX = (this.entity.hp * 64 + x) + (mode * 14 * this.entity.hp);
			this.renderer.draw(effectX, y, this.entity.hp * 64, 128, this.sheet.selectionRegion);
		}
	}
	
	@Override 
	public void begin() {
		this.renderer.beginBatch(this.texture);
	}
	
	@Override 
	public void drawState8(float x, float y) {
		// This frame is chosen by looping over the entity's totalTime rather than by posX.
		this.currentFrame = this.sheet.climbFrames.loopFrame(this.entity.totalTime);
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void reload() {
		// Disposes the atlas texture that begin binds.
		this.texture.dispose();
	}
	
	@Override 
	public void end() {
		this.renderer.endBatch();
	}
	
	@Override 
	public void drawGuard(float x, float y) {
		// The animation is advanced by the level's speed; drawState10 does the same with
		// throwFrames.
		this.currentFrame = this.sheet.moveFrames.advance(this.level.speed, this.entity);
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState10(float x, float y) {
		this.currentFrame = this.sheet.throwFrames.advance(this.level.speed, this.entity);
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState11(float x, float y) {
		this.currentFrame = this.sheet.groundRegion;
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState12(float x, float y) {
		this.currentFrame = this.sheet.wallRegion;
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState13(float x, float y) {
		this.currentFrame = this.sheet.floorRegion;
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState14(float x, float y) {
		// groundRegion is also used by drawState11 and drawState15.
		this.currentFrame = this.sheet.groundRegion;
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState15(float x, float y) {
		this.currentFrame = this.sheet.groundRegion;
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState16(float x, float y) {
		this.currentFrame = this.sheet.spikeRegion;
		// The spike and bridge states scale their width by damage, not hp.
		this.renderer.draw(x, y, 128 * this.entity.damage, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState17(float x, float y) {
		this.currentFrame = this.sheet.spikeRegion;
		this.renderer.draw(x, y, 128 * this.entity.damage, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState18(float x, float y) {
		this.currentFrame = this.sheet.bridgeRegion;
		this.renderer.draw(x, y, 128 * this.entity.damage, 128, this.currentFrame);
	}
	
	@Override 
	public void drawIntro(float x, float y) {
		this.currentFrame = this.sheet.attackFrames.loopFrame(this.entity.totalTime);
		this.renderer.draw(x, y, 128 * this.entity.hp, 128, this.currentFrame);
	}
	
	@Override 
	public void drawScaled(float x, float y, float width, float height) {
		this.currentFrame = this.sheet.attackFrames.loopFrame(this.entity.totalTime);
		// The caller's width is multiplied by hp, while the height is passed through unscaled.
		this.renderer.draw(x, y, width * ((float) this.entity.hp), height, this.currentFrame);
	}
	
	@Override 
	public void drawWalkLeft(float x, float y) {
		this.currentFrame = this.sheet.castFrames.loopFrame(this.entity.totalTime);
		// This width is fixed at -128 and ignores hp; drawWalkRight uses +128.
		this.renderer.draw(x, y, -128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawWalkRight(float x, float y) {
		this.currentFrame = this.sheet.castFrames.loopFrame(this.entity.totalTime);
		this.renderer.draw(x, y, 128, 128, this.currentFrame);
	}
	
	@Override 
	public void reset() {
		// nothing
	}
	
	@Override 
	public void drawPortrait(float x, float y, float scale) {
		this.currentFrame = this.sheet.backgroundRegion;
		// The shadow is shifted by -4 in y and also becomes currentFrame; drawSupportPortrait does
		// neither.
		this.renderer.draw(x, y - ((float) 4), scale * 64, 64, this.currentFrame);
	}
	
	@Override 
	public void drawSupportPortrait(float x, float y, float scale) {
		// This draws at half the size of drawPortrait: scale 2 gives width 64 and height 32.
		this.renderer.draw(x, y, scale * 32, 32, this.sheet.backgroundRegion);
	}
	
	
}
