/*
 * Draws one fighter entity for each animation state by choosing a region from the entity's sprite
 * sheet and sending it to a shared canvas batch, which begin and end open and close. Most draws
 * scale width by the entity's hp field; some use its damage field instead. setPosition advances
 * per-frame logic for spawnCount 19 (pushing the entity forward) and 20 (launching an Attacker,
 * syncing an Animator to it and testing it against the opposing fighter). drawState20 reads
 * targetBody and lastMode, which only that spawnCount 20 path sets, so it relies on setPosition
 * having run first.
 */
package game.render;

import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import geometry.Vector2;
import graphics.Canvas2;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class UnitRenderer8 extends BaseRenderer {
   Canvas2 canvas;
   Texture graphicsHolder;
   /**
    * Holds the region chosen by the most recent state draw; the two portrait draws leave it
    * unchanged.
    */
   TextureRegion currentSprite;

   Fighter fighter;
   Fighter2 entity;
   /**
    * Copied from entity.mode on every spawnCount 20 update; once targetBody is finished,
    * drawState20 uses it as a fixed death-frame index.
    */
   int lastMode;

   @Override
   public void begin() {
      // Opens a batch on the sheet texture, so it must come before any draw and be paired with
      // end.
      this.canvas.beginBatch(this.graphicsHolder);
   }

   public UnitRenderer8(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
      this.canvas = canvas;
      this.fighter = fighter;
      this.entity = entity;
      // The sheet and its texture are read once here, so a later change to entity.spriteAtlas is
      // not seen by this renderer.
      this.sheet = entity.spriteAtlas;
      this.graphicsHolder = this.sheet.sheetTexture;
      // Track whichever fighter is not the one being rendered
      if (entity == fighter.getOpponent()) {
         this.owner = fighter.getTarget();
      } else {
         this.owner = fighter.getOpponent();
      }

      // Both flags are set on construction; with downed true, drawIntro and drawScaled show
      // moveFrames frame 0 until the flag is cleared elsewhere.
      entity.wallHit = true;
      entity.downed = true;
   }

   @Override
   public void reset() {
   }

   @Override
   public void reload() {
      // Disposes the texture taken from the sheet in the constructor; the field keeps pointing at
      // it.
      this.graphicsHolder.dispose();
   }

   @Override
   public void end() {
      this.canvas.endBatch();
   }

   @Override
   public void drawGuard(float x, float y) {
      // Unlike the keyFrame and frameFor lookups used elsewhere, this frame comes from stepFrame
      // with the fighter's speed. Width is 128 times hp, so an hp of -1 gives -128, the same
      // negative width drawWalkLeft uses.
      TextureRegion sprite = this.sheet.moveFrames.stepFrame(this.fighter.speed, this.entity);
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState10(float x, float y) {
      TextureRegion sprite = this.sheet.throwFrames.stepFrame(this.fighter.speed, this.entity);
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState11(float x, float y) {
      // States 11 and 14 draw the same groundRegion.
      TextureRegion sprite = this.sheet.groundRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState12(float x, float y) {
      TextureRegion sprite = this.sheet.wallRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState13(float x, float y) {
      TextureRegion sprite = this.sheet.floorRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState14(float x, float y) {
      TextureRegion sprite = this.sheet.groundRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState15(float x, float y) {
      TextureRegion sprite = this.sheet.pitRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState16(float x, float y) {
      TextureRegion sprite = this.sheet.spikeRegion;
      this.currentSprite = sprite;
      // This draw and those for states 17, 18 and 21, idle and both beams scale width by
      // entity.damage rather than hp.
      this.canvas.draw(x, y, (float)(128 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawState17(float x, float y) {
      TextureRegion sprite = this.sheet.ropeRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawState18(float x, float y) {
      TextureRegion sprite = this.sheet.bridgeRegion;
      this.currentSprite = sprite;
      // The bridge is 192 wide per unit of damage, e.g. damage 1 gives 192.
      this.canvas.draw(x, y, (float)(192 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawIntro(float x, float y) {
      Fighter2 ent = this.entity;
      // A downed entity shows a still frame; otherwise the attack animation is sampled at the
      // entity's total time.
      if (ent.downed) {
         this.currentSprite = this.sheet.moveFrames.frameAt(0);
      } else {
         this.currentSprite = this.sheet.attackFrames.keyFrame(ent.totalTime);
      }

      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, this.currentSprite);
   }

   @Override
   public void drawScaled(float x, float y, float scaleX, float height) {
      Fighter2 ent = this.entity;
      if (ent.downed) {
         this.currentSprite = this.sheet.moveFrames.frameAt(0);
      } else {
         this.currentSprite = this.sheet.attackFrames.keyFrame(ent.totalTime);
      }

      // The caller's scaleX is multiplied by hp, but height is used exactly as passed.
      this.canvas.draw(x, y, scaleX * (float)this.entity.hp, height, this.currentSprite);
   }

   @Override
   public void drawWalkLeft(float x, float y) {
      TextureRegion sprite = this.sheet.castFrames.keyFrame(this.entity.totalTime);
      this.currentSprite = sprite;
      // Left and right differ only in the sign of the width, fixed at -128 and 128 regardless of
      // hp.
      this.canvas.draw(x, y, -128.0F, 128.0F, sprite);
   }

   @Override
   public void drawWalkRight(float x, float y) {
      TextureRegion sprite = this.sheet.castFrames.keyFrame(this.entity.totalTime);
      this.currentSprite = sprite;
      this.canvas.draw(x, y, 128.0F, 128.0F, sprite);
   }

   @Override
   public void drawBeamFront(float x, float y) {
      TextureRegion sprite = GameAssets.teleportStand;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawState21(float x, float y) {
      TextureRegion sprite = this.sheet.portRegion;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawState8(float x, float y) {
      TextureRegion sprite = this.sheet.climbFrames.keyFrame(this.entity.totalTime);
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawPortrait(float x, float y, float scale) {
      // Scale changes only the width; the portrait is 64 high and the support portrait 32.
      this.canvas.draw(x, y, 64.0F * scale, 64.0F, this.sheet.backgroundRegion);
   }

   @Override
   public void drawSupportPortrait(float x, float y, float scale) {
      this.canvas.draw(x, y, 32.0F * scale, 32.0F, this.sheet.backgroundRegion);
   }

   @Override
   public void drawIdle(float x, float y) {
      // The idle frame is picked from the entity's posX through frameFor.
      TextureRegion sprite = this.sheet.idleFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawBeam(float x, float y) {
      TextureRegion sprite = GameAssets.teleportGround;
      this.currentSprite = sprite;
      this.canvas.draw(x, y, (float)(128 * this.entity.damage), 128.0F, sprite);
   }

   @Override
   public void drawState19(float x, float y) {
      TextureRegion sprite = this.sheet.walkFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      Fighter2 ent = this.entity;
      // Modes 4 and 5 draw 192 wide per hp unit, other modes 128; both are 192 tall and raised 32.
      if (ent.mode >= 4 && ent.mode <= 5) {
         this.canvas.draw(x, y + 32.0F, (float)(192 * ent.hp), 192.0F, sprite);
      } else {
         this.canvas.draw(x, y + 32.0F, (float)(128 * ent.hp), 192.0F, sprite);
      }
   }

   @Override
   public void drawState20(float x, float y) {
      // In mode 0 the death frame follows posX and no link is drawn below.
      if (this.entity.mode == 0) {
         TextureRegion sprite = this.sheet.deathFrames.frameFor(this.entity.posX, this.entity);
         this.currentSprite = sprite;
         this.canvas.draw(x, y + 32.0F, (float)(128 * this.entity.hp), 192.0F, sprite);
      } else {
         TextureRegion sprite;
         // After targetBody finishes, the frame stays at lastMode instead of following posX.
         if (this.entity.targetBody.isFinished()) {
            sprite = this.sheet.deathFrames.frameAt(this.lastMode);
            this.currentSprite = sprite;
            this.canvas.draw(x, y + 32.0F, (float)(128 * this.entity.hp), 192.0F, sprite);
         } else {
            sprite = this.sheet.deathFrames.frameFor(this.entity.posX, this.entity);
            this.currentSprite = sprite;
            this.canvas.draw(x, y + 32.0F, (float)(128 * this.entity.hp), 192.0F, sprite);
            int mode = this.entity.mode;
            // Modes 6 to 10 overlay stunFrames frame mode - 6, placed 30 units past the entity
            // width times hp: mode 8, x 100, width 50, hp 1 gives frame 2 at x 180.
            if (mode >= 6 && mode <= 10) {
               this.canvas.draw(x + (30.0F + this.entity.width) * (float)this.entity.hp, y, (float)(128 * this.entity.hp), 128.0F, this.sheet.stunFrames.frameAt(mode - 6));
            }
         }
      }

      // The link is drawn only while the attacker exists and its direction is at least 1.
      if (this.entity.mode > 0) {
         Attacker attacker = this.entity.target;
         if (attacker != null && attacker.direction >= 1) {
            // Stretch the link between the fighter and the projectile
            float midX = x + this.entity.width / 2.0F * (float)this.entity.hp;
            Vector2 targetPos = this.entity.target.position;
            // The selection strip is centred between midX and the target x, and its width runs
            // from the entity's far edge to the target: x 100, width 50, hp 1, target 300 gives
            // centre 212.5 and width -150.
            this.canvas.draw((midX + targetPos.x) / 2.0F, y, x + this.entity.width * (float)this.entity.hp - targetPos.x, 128.0F, this.sheet.selectionRegion);
            this.canvas.draw(x + (30.0F + this.entity.width) * (float)this.entity.hp, y, (float)(128 * this.entity.hp), 128.0F, this.sheet.cursorRegion);
            this.canvas.draw(this.entity.target.position.x, y, (float)(128 * this.entity.hp), 128.0F, this.sheet.pinnedRegion);
         }
      }

   }

   @Override
   public void setPosition(float x, float y) {
      // Only spawnCount 19 and 20 take part; any other value leaves the entity untouched.
      if (this.entity.spawnCount == 19) {
         this.entity.energy = 6;
         int mode = this.entity.mode;
         if (mode == 0) {
            this.entity.maxJumpHeight = 35.0F;
         }

         if (mode >= 4 && mode <= 5) {
            // A paused or grounded fighter moves the entity to mode 6 and skips the push for this
            // update.
            if (this.fighter.paused || this.fighter.grounded) {
               this.entity.mode = 6;
               return;
            }

            Fighter2 mover = this.entity;
            // Position and collision box move together by 20 per hp unit, so the box stays aligned
            // with the sprite; hp -1 subtracts 20 from both.
            mover.position.x += (float)(mover.hp * 20);
            mover = this.entity;
            mover.box.position.x += (float)(mover.hp * 20);
            return;
         }
      } else if (this.entity.spawnCount == 20) {
         if (this.entity.mode == 0) {
            // Each update in mode 0 stores the launch values (x 140 per hp ahead, same y, 84 and
            // 32) and rebuilds the Attacker and its Animator from them.
            this.entity.velocityX = this.entity.position.x + (float)(140 * this.entity.hp);
            this.entity.velocityY = this.entity.position.y;
            this.entity.velocityZ = 84.0F;
            this.entity.gravity = 32.0F;
            this.entity.maxJumpHeight = 20.0F;
            Fighter2 spawner = this.entity;
            spawner.target = new Attacker(spawner.velocityX, spawner.velocityY, spawner.velocityZ, spawner.gravity);
            this.entity.targetBody = new Animator(this.entity.target.direction, 0, 1);
         }

         Fighter2 ent = this.entity;
         // Recorded before the sync, so drawState20 can reuse this mode as a frame index once the
         // animation finishes.
         this.lastMode = ent.mode;
         ent.targetBody.sync(ent.target.direction);
         if (this.entity.targetBody.isFinished()) {
            ent = this.entity;
            Attacker attacker = ent.target;
            // When the animation is done, an attacker in direction 2 is given speed scale * hp / 5
            // unless countering is set; with hp 1 that is scale / 5.
            if (attacker.direction == 2 && !ent.countering) {
               attacker.setSpeed(Attacker.scale * ent.hp / 5.0F);
            }
         } else {
            ent = this.entity;
            // While the animation runs, mode 6 lifts a negative direction to 0 and mode 11 raises
            // any direction below 2 to 2.
            if (ent.mode == 6) {
               Attacker attacker = ent.target;
               if (attacker.direction < 0) {
                  attacker.direction = 0;
               }
            } else if (ent.mode == 11) {
               Attacker attacker = ent.target;
               if (attacker.direction < 2) {
                  attacker.direction = 2;
               }
            }
         }

         ent = this.entity;
         // The attacker advances by the fighter's speed only outside mode 0, and is then tested
         // against the owner's box, the fighter chosen in the constructor.
         if (ent.mode > 0) {
            Attacker attacker = ent.target;
            if (attacker != null) {
               attacker.update(this.fighter.speed);
               if (Collisions.rectIntersects(this.entity.target.box, this.owner.box)) {
                  ent = this.entity;
                  // Only mode 11 reacts to the hit: countering blocks the speed reset above, the
                  // attacker stops, and the skill timer starts if it is not already running.
                  if (ent.mode == 11) {
                     ent.countering = true;
                     ent.target.setSpeed(0.0F);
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
      TextureRegion sprite = this.sheet.hurtFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      Fighter2 ent = this.entity;
      // Mode 0 resets maxJumpHeight to 35, as drawState4 and drawState7 also do.
      if (ent.mode == 0) {
         ent.maxJumpHeight = 35.0F;
      }

      // Energy is set to 2 on every draw of this state.
      this.entity.energy = 2;
      if (this.entity.mode == 0) {
         this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
      } else {
         // Any mode other than 0 draws 192 wide per hp unit.
         this.canvas.draw(x, y, (float)(192 * this.entity.hp), 128.0F, sprite);
      }

   }

   @Override
   public void drawState4(float x, float y) {
      TextureRegion sprite = this.sheet.fallFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      Fighter2 ent = this.entity;
      if (ent.mode == 0) {
         ent.maxJumpHeight = 35.0F;
      }

      this.entity.energy = 2;
      // Only modes 2 and 3 use the 192-wide draw here.
      if (this.entity.mode != 2 && this.entity.mode != 3) {
         this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
      } else {
         this.canvas.draw(x, y, (float)(192 * this.entity.hp), 128.0F, sprite);
      }

   }

   @Override
   public void drawState5(float x, float y) {
      TextureRegion sprite = this.sheet.jumpFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      // Energy becomes 2, as in states 3, 4 and 6.
      this.entity.energy = 2;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState6(float x, float y) {
      TextureRegion sprite = this.sheet.flyFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      this.entity.energy = 2;
      this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
   }

   @Override
   public void drawState7(float x, float y) {
      TextureRegion sprite = this.sheet.swimFrames.frameFor(this.entity.posX, this.entity);
      this.currentSprite = sprite;
      Fighter2 ent = this.entity;
      if (ent.mode == 0) {
         ent.maxJumpHeight = 35.0F;
      }

      // Energy is 3 here; modes 3 to 5 draw 192 wide per hp unit, the others 128.
      this.entity.energy = 3;
      if (this.entity.mode >= 3 && this.entity.mode <= 5) {
         this.canvas.draw(x, y, (float)(192 * this.entity.hp), 128.0F, sprite);
      } else {
         this.canvas.draw(x, y, (float)(128 * this.entity.hp), 128.0F, sprite);
      }

   }
}
