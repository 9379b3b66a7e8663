/*
 * Draws one fighter from its sprite atlas in the same way as MonsterRenderer, but with its own
 * sizes, offsets and energy values per state. The constructor binds the atlas and its texture,
 * picks as owner the level's opponent or target that is not this entity, and clears facingRight.
 * setPosition runs skill logic only for spawnCount 20. It creates the projectile and its Animator
 * in mode 0, and in later modes steers and moves it and checks it against the owner. drawState20
 * reads the target, targetBody and state written there to choose frames, a skill overlay and a
 * cursor. begin and end bracket a batch bound to the atlas texture.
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

public class PlayerRenderer3
	extends BaseRenderer {
	Canvas2 renderer;
	Fighter level;
	Fighter2 entity;
	Texture texture;
	TextureRegion currentFrame;
	/**
	 * Holds the mode copied by setPosition for skill 20; drawState20 uses it as the death frame
	 * index when targetBody reports a change.
	 */
	int state;

	
	public PlayerRenderer3(Canvas2 canvas, Fighter level, Fighter2 entity) {
		this.renderer = canvas;
		this.level = level;
		this.entity = entity;
		this.sheet = entity.spriteAtlas;
		this.texture = this.sheet.sheetTexture;
		if (entity == level.getOpponent()) {
			this.owner = level.getTarget();
		} else {
			this.owner = level.getOpponent();
		}
		// facingRight is cleared at construction whichever side the entity is on.
		entity.facingRight = false;
	}
	
	@Override 
	public void drawIdle(float x, float y) {
		Animation animation = this.sheet.idleFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState19(float x, float y) {
		Animation animation = this.sheet.walkFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		// Every walk draw sets energy to 4; maxJumpHeight is set to 256 only in mode 0.
		this.entity.energy = 4;
		if (this.entity.mode == 0) {
			this.entity.maxJumpHeight = 256.0f;
		}
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
		int mode = this.entity.mode;
		// Modes 4 to 8 add a stun overlay at stunFrames index mode - 4 (mode 4 gives frame 0, mode
		// 8 gives frame 4). It is drawn 150 units ahead in the hp direction at y + 9, sized 256 by
		// 192.
		if ((mode >= 4) && (mode <= 8)) {
			int direction = this.entity.hp;
			this.renderer.draw(x + direction * 150, y + 9.0f, direction * 256, 192.0f, this.sheet.stunFrames.frameAt(mode - 4));
		}
	}
	
	@Override 
	public void drawBeamFront(float x, float y) {
		this.currentFrame = GameAssets.teleportStand;
		// Unlike MonsterRenderer, the beam regions use the positive damage factor.
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState21(float x, float y) {
		this.currentFrame = this.sheet.portRegion;
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawBeam(float x, float y) {
		this.currentFrame = GameAssets.teleportGround;
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState20(float x, float y) {
		// Mode 0 draws only a time-chosen death frame. Higher modes also draw a skill overlay
		// (index mode - 4, 192 by 448) before the body sprite.
		if (this.entity.mode == 0) {
			this.currentFrame = this.sheet.deathFrames.frameFor(this.entity.posX, this.entity);
			this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
		} else {
			if (this.entity.targetBody.hasChanged()) {
				// On a direction change, the body frame index is the copied mode, and the overlay
				// is drawn whatever the mode.
				this.currentFrame = this.sheet.deathFrames.frameAt(this.state);
				this.renderer.draw(x, y, this.entity.hp * 192, 448.0f, this.sheet.skillFrames.frameAt(this.entity.mode - 4));
				this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
			} else {
				Animation animation = this.sheet.deathFrames;
				Fighter2 fighter = this.entity;
				this.currentFrame = animation.frameFor(fighter.posX, fighter);
				// Without a change, the overlay appears only from mode 4 upward; for example, mode
				// 6 shows skill frame 2.
				if (this.entity.mode >= 4) {
					this.renderer.draw(x, y, this.entity.hp * 192, 448.0f, this.sheet.skillFrames.frameAt(this.entity.mode - 4));
				}
				this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
			}
		}
		if (this.entity.mode > 0) {
			Attacker attacker = this.entity.target;
			if (attacker != null) {
				// The cursor needs a direction of at least 1 here, and is drawn at hp * 192 by
				// 144.
				if (attacker.direction >= 1) {
					this.renderer.draw(attacker.position.x, this.entity.position.y, this.entity.hp * 192, 144.0f, this.sheet.cursorRegion);
				}
			}
		}
	}
	
	@Override 
	public void setPosition(float x, float y) {
		// The x and y arguments are unused; only spawnCount 20 does anything.
		if (this.entity.spawnCount == 20) {
			if (this.entity.mode == 0) {
				// While mode is 0, each call rebuilds the projectile hp * 140 ahead (x 500 with hp
				// 1 gives 640) at the same y, with z 192 and gravity 32.
				this.entity.velocityX = this.entity.position.x + ((float) this.entity.hp * 140);
				this.entity.velocityY = this.entity.position.y;
				this.entity.velocityZ = 192.0f;
				this.entity.gravity = 32.0f;
				this.entity.maxJumpHeight = 20.0f;
				Fighter2 fighter = this.entity;
				fighter.target = new Attacker(fighter.velocityX, fighter.velocityY, fighter.velocityZ, fighter.gravity);
				this.entity.targetBody = new Animator(this.entity.target.direction, 0, 1);
			}
			this.state = this.entity.mode;
			this.entity.targetBody.update(this.entity.target.direction);
			if (this.entity.mode > 0) {
				if (this.entity.targetBody.hasChanged()) {
					// The speed is applied only when the direction is exactly 2 and the entity is
					// not countering.
					if ((this.entity.target.direction == 2) && (!this.entity.countering)) {
						Attacker attacker = this.entity.target;
						attacker.setSpeedX(Attacker.scale * this.entity.hp / 5f);
					}
				} else {
					// With no change, mode 3 raises a negative direction to 0, and mode 9 raises
					// anything below 2 to 2.
					if (this.entity.mode == 3) {
						if (this.entity.target.direction < 0) {
							this.entity.target.direction = 0;
						}
					}
					if (this.entity.mode == 9) {
						if (this.entity.target.direction < 2) {
							this.entity.target.direction = 2;
						}
					}
				}
			}
			if (this.entity.mode > 0) {
				Attacker attacker = this.entity.target;
				if (attacker != null) {
					attacker.updatePosition(this.level.speed);
					if (Collisions.rectIntersects(this.entity.target.box, this.owner.box)) {
						// Here only mode 9 reacts to a hit, by countering, stopping the projectile
						// and starting skillTimer once.
						if (this.entity.mode == 9) {
							this.entity.countering = true;
							this.entity.target.setSpeedX(0);
							if (!this.entity.skillTimer.isRunning()) {
								this.entity.skillTimer.start();
							}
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
		this.entity.energy = 2;
		// The hurt frame is drawn at width 192 with energy 2.
		this.renderer.draw(x, y, this.entity.hp * 192, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState4(float x, float y) {
		Animation animation = this.sheet.fallFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		// maxJumpHeight is set to 30 only in mode 0. The fall frame is drawn 10 below y at width
		// 256.
		if (this.entity.mode == 0) {
			this.entity.maxJumpHeight = 30;
		}
		this.entity.energy = 2;
		this.renderer.draw(x, y - ((float) 10), this.entity.hp * 256, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState5(float x, float y) {
		Animation animation = this.sheet.jumpFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.entity.energy = 1;
		// The jump frame is drawn 22 below y at width 256 with energy 1.
		this.renderer.draw(x, y - ((float) 22), this.entity.hp * 256, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState6(float x, float y) {
		Animation animation = this.sheet.flyFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.entity.energy = 2;
		// Mode 0 draws at width 128; any other mode draws at 192.
		if (this.entity.mode == 0) {
			this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
		} else {
			this.renderer.draw(x, y, this.entity.hp * 192, 128, this.currentFrame);
		}
	}
	
	@Override 
	public void drawState7(float x, float y) {
		Animation animation = this.sheet.swimFrames;
		Fighter2 fighter = this.entity;
		this.currentFrame = animation.frameFor(fighter.posX, fighter);
		this.entity.energy = 2;
		// Only in mode 2 is the selection overlay drawn, at y + 64 and before the body sprite.
		if (this.entity.mode == 2) {
			this.renderer.draw(x, y + 64.0f, this.entity.hp * 192, 128, this.sheet.selectionRegion);
		}
		this.renderer.draw(x, y, this.entity.hp * 192, 128, this.currentFrame);
	}
	
	@Override 
	public void begin() {
		this.renderer.beginBatch(this.texture);
	}
	
	@Override 
	public void drawState8(float x, float y) {
		this.currentFrame = this.sheet.climbFrames.loopFrame(this.entity.totalTime);
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void reload() {
		this.texture.dispose();
	}
	
	@Override 
	public void end() {
		this.renderer.endBatch();
	}
	
	@Override 
	public void drawGuard(float x, float y) {
		this.currentFrame = this.sheet.moveFrames.advance(this.level.speed, this.entity);
		// The guard frame is the only one drawn 192 tall; the width stays at hp * 128.
		this.renderer.draw(x, y, this.entity.hp * 128, 192, this.currentFrame);
	}
	
	@Override 
	public void drawState10(float x, float y) {
		this.currentFrame = this.sheet.throwFrames.advance(this.level.speed, this.entity);
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState11(float x, float y) {
		this.currentFrame = this.sheet.groundRegion;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState12(float x, float y) {
		this.currentFrame = this.sheet.wallRegion;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState13(float x, float y) {
		this.currentFrame = this.sheet.floorRegion;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState14(float x, float y) {
		this.currentFrame = this.sheet.groundRegion;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState15(float x, float y) {
		// This state uses pitRegion, and drawState17 uses ropeRegion, where MonsterRenderer uses
		// other regions.
		this.currentFrame = this.sheet.pitRegion;
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState16(float x, float y) {
		this.currentFrame = this.sheet.spikeRegion;
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState17(float x, float y) {
		this.currentFrame = this.sheet.ropeRegion;
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawState18(float x, float y) {
		this.currentFrame = this.sheet.bridgeRegion;
		this.renderer.draw(x, y, this.entity.damage * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawIntro(float x, float y) {
		this.currentFrame = this.sheet.attackFrames.loopFrame(this.entity.totalTime);
		this.renderer.draw(x, y, this.entity.hp * 128, 128, this.currentFrame);
	}
	
	@Override 
	public void drawScaled(float x, float y, float width, float height) {
		this.currentFrame = this.sheet.attackFrames.loopFrame(this.entity.totalTime);
		this.renderer.draw(x, y, width * ((float) this.entity.hp), height, this.currentFrame);
	}
	
	@Override 
	public void drawWalkLeft(float x, float y) {
		this.currentFrame = this.sheet.castFrames.loopFrame(this.entity.totalTime);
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
		// Unlike MonsterRenderer, the portrait has no y offset and leaves currentFrame unchanged.
		this.renderer.draw(x, y, scale * 64, 64, this.sheet.backgroundRegion);
	}
	
	@Override 
	public void drawSupportPortrait(float x, float y, float scale) {
		this.renderer.draw(x, y, scale * 32, 32, this.sheet.backgroundRegion);
	}
	
	
}
