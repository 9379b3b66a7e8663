/*
 * Draws one Fighter2 through a Canvas2 batch, with one override per state that picks a frame from
 * the actor's sprite atlas (or a shared GameAssets region) and draws it at double size. The width
 * of most draws is multiplied by a signed actor field, either hp or damage. The constructor picks
 * as owner whichever fighter of the match is not the actor, and setPosition tests the actor's
 * target box against that owner's box. Draw calls belong between begin, which starts a batch on
 * the atlas texture, and end. When spawnCount is 19, setPosition creates and moves the actor's
 * target and records savedMode, which drawState19 reads back. Several draw methods also write
 * actor.energy or advance the actor's skill state as a side effect of drawing.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import geometry.Vector2;
import graphics.Animation;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class ActorRenderer extends BaseRenderer {
   Canvas2 canvas;
   /**
    * Read for speed when choosing speed-driven frames and when moving the target, and used once in
    * the constructor to find the opposing fighter.
    */
   Fighter match;
   Fighter2 actor;
   Texture background;
   /**
    * Holds the last frame chosen; every draw method that picks a frame overwrites it before
    * drawing.
    */
   TextureRegion region;
   /**
    * Mode value copied in setPosition just before setMode runs, so it lags any mode change made
    * there by one call.
    */
   int savedMode;

   public ActorRenderer(Canvas2 canvas, Fighter match, Fighter2 actor) {
      this.canvas = canvas;
      this.match = match;
      this.actor = actor;
      // sheet and background both come from the actor's atlas; begin batches this texture and
      // reload disposes it.
      this.sheet = actor.spriteAtlas;
      this.background = this.sheet.sheetTexture;
      // owner is the other fighter: stand maps to opponent, and any actor that is not stand,
      // including one that is neither, maps to stand.
      if (actor == match.stand) {
         this.owner = match.opponent;
      } else {
         this.owner = match.stand;
      }

      // The renderer marks its actor as downed as soon as it is built.
      actor.downed = true;
   }

   @Override
   public void reset() {
   }

   @Override
   public void drawSupportPortrait(float x, float y, float scale) {
      // Only the width follows scale; the height stays 32, so scale 2 draws 64 by 32.
      this.canvas.drawRegion(x, y, scale * 32.0F, 32.0F, this.sheet.backgroundRegion);
   }

   @Override
   public void drawPortrait(float x, float y, float scale) {
      this.canvas.drawRegion(x, y, scale * 64.0F, 64.0F, this.sheet.backgroundRegion);
   }

   @Override
   public void drawState4(float x, float y) {
      Animation anim = this.sheet.fallFrames;
      Fighter2 fighter = this.actor;
      // The frame is chosen by frameAt from the actor's posX and the actor itself, and energy is
      // written on every draw, not once.
      this.region = anim.frameAt(fighter.posX, fighter);
      fighter = this.actor;
      fighter.energy = 3;
      // Width is hp times twice the frame width: with hp -1 and a 16-pixel frame it is -32, the
      // same sign drawWalkLeft uses for its negated width.
      this.canvas.drawRegion(x, y, (float)fighter.hp * this.region.width * 2.0F, this.region.height * 2.0F, this.region);
   }

   @Override
   public void drawState21(float x, float y) {
      TextureRegion frame = this.sheet.portRegion;
      this.region = frame;
      // This state scales width by damage instead of hp, as drawState16, 17, 18, drawIdle and the
      // two beam draws do.
      this.canvas.drawRegion(x, y, (float)this.actor.damage * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState20(float x, float y) {
      Animation anim = this.sheet.deathFrames;
      Fighter2 fighter = this.actor;
      this.region = anim.frameAt(fighter.posX, fighter);
      Canvas2 drawTarget = this.canvas;
      fighter = this.actor;
      // shift the frame sideways in the facing direction
      x += (float)(fighter.hp * 24);
      float facing = (float)fighter.hp;
      TextureRegion frame = this.region;
      drawTarget.drawRegion(x, y, facing * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState6(float x, float y) {
      Animation anim = this.sheet.flyFrames;
      Fighter2 fighter = this.actor;
      TextureRegion frame = anim.frameAt(fighter.posX, fighter);
      this.region = frame;
      fighter = this.actor;
      fighter.energy = 7;
      this.canvas.drawRegion(x, y, (float)fighter.hp * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawWalkLeft(float x, float y) {
      TextureRegion frame = this.sheet.castFrames.frameByTime(this.actor.totalTime);
      this.region = frame;
      // Width is always negated here, while drawWalkRight passes the same time-based cast frame
      // with a positive width.
      this.canvas.drawRegion(x, y, -(frame.width * 2.0F), frame.height * 2.0F, frame);
   }

   @Override
   public void begin() {
      this.canvas.beginBatch(this.background);
   }

   @Override
   public void drawState5(float x, float y) {
      Animation anim = this.sheet.jumpFrames;
      Fighter2 fighter = this.actor;
      this.region = anim.frameAt(fighter.posX, fighter);
      fighter = this.actor;
      fighter.energy = 3;
      this.canvas.drawRegion(x, y, (float)fighter.hp * this.region.width * 2.0F, this.region.height * 2.0F, this.region);
   }

   @Override
   public void drawState7(float x, float y) {
      Animation anim = this.sheet.swimFrames;
      Fighter2 fighter = this.actor;
      this.region = anim.frameAt(fighter.posX, fighter);
      fighter = this.actor;
      fighter.energy = 3;
      // updateSkill runs with fixed arguments each time this state is drawn, so its effect repeats
      // per drawn frame.
      fighter.updateSkill(5, 0.04F, 6);
      Canvas2 drawTarget = this.canvas;
      fighter = this.actor;
      // shift the frame sideways in the facing direction
      x += (float)(fighter.hp * 24);
      float facing = (float)fighter.hp;
      TextureRegion frame = this.region;
      drawTarget.drawRegion(x, y, facing * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState8(float x, float y) {
      TextureRegion frame = this.sheet.climbFrames.frameByTime(this.actor.totalTime);
      this.region = frame;
      this.canvas.drawRegion(x, y, frame.width * 2.0F * (float)this.actor.hp, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState10(float x, float y) {
      // The frame depends on the match speed rather than posX or elapsed time, as in drawGuard.
      TextureRegion frame = this.sheet.throwFrames.frameForSpeed(this.match.speed, this.actor);
      this.region = frame;
      this.canvas.drawRegion(x, y, frame.width * 2.0F * (float)this.actor.hp, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState16(float x, float y) {
      TextureRegion frame = this.sheet.spikeRegion;
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.damage * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState17(float x, float y) {
      TextureRegion frame = this.sheet.ropeRegion;
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.damage * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState19(float x, float y) {
      // Mode 0 animates the walk frames by posX; otherwise a ready targetBody freezes a single
      // frame at savedMode, and a targetBody that is not ready falls back to the posX animation.
      if (this.actor.mode == 0) {
         Fighter2 fighter = this.actor;
         this.region = this.sheet.walkFrames.frameAt(fighter.posX, fighter);
         Canvas2 drawTarget = this.canvas;
         fighter = this.actor;
         float facing = (float)fighter.hp;
         TextureRegion frame = this.region;
         drawTarget.drawRegion(x, y, facing * frame.width * 2.0F, frame.height * 2.0F, frame);
      } else if (this.actor.targetBody.isReady()) {
         // Uses the mode recorded before the latest setMode call as a frame index, so mode 8 would
         // select walk frame 8.
         this.region = this.sheet.walkFrames.frameAtIndex(this.savedMode);
         this.canvas.drawRegion(x, y, (float)this.actor.hp * this.region.width * 2.0F, this.region.height * 2.0F, this.region);
      } else {
         Animation anim = this.sheet.walkFrames;
         Fighter2 fighter = this.actor;
         this.region = anim.frameAt(fighter.posX, fighter);
         Canvas2 drawTarget = this.canvas;
         fighter = this.actor;
         float facing = (float)fighter.hp;
         TextureRegion frame = this.region;
         drawTarget.drawRegion(x, y, facing * frame.width * 2.0F, frame.height * 2.0F, frame);
      }

      // The stun overlay is drawn at the target's position, not at x and y, and only when mode is
      // positive and a target exists with direction 0 or more.
      Fighter2 fighter = this.actor;
      if (fighter.mode > 0) {
         Attacker attacker = fighter.target;
         if (attacker != null && attacker.direction >= 0) {
            Vector2 position = attacker.position;
            // Overlay size is fixed apart from the sign: hp 1 gives 256 by 128, and hp -1 gives
            // -256 by 128.
            this.canvas.drawRegion(position.x, position.y, (float)(256 * fighter.hp), 128.0F, this.sheet.stunFrames.frameByTime(fighter.totalTime));
         }
      }

   }

   @Override
   public void drawWalkRight(float x, float y) {
      TextureRegion frame = this.sheet.castFrames.frameByTime(this.actor.totalTime);
      this.region = frame;
      this.canvas.drawRegion(x, y, frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState15(float x, float y) {
      // drawState15 and drawState14 both draw the title frame.
      this.drawState11(x, y);
   }

   @Override
   public void drawScaled(float x, float y, float width, float height) {
      // The caller supplies the size; only the width is multiplied by hp, and the frame is not
      // doubled.
      TextureRegion frame = this.sheet.attackFrames.frameByTime(this.actor.totalTime);
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.hp * width, height, frame);
   }

   @Override
   public void drawIdle(float x, float y) {
      Animation anim = this.sheet.idleFrames;
      Fighter2 fighter = this.actor;
      TextureRegion frame = anim.frameAt(fighter.posX, fighter);
      this.region = frame;
      // Unlike the other animated states, idle scales its width by damage, so its mirroring
      // follows damage's sign.
      this.canvas.drawRegion(x, y, frame.width * 2.0F * (float)this.actor.damage, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState3(float x, float y) {
      Animation anim = this.sheet.hurtFrames;
      Fighter2 fighter = this.actor;
      this.region = anim.frameAt(fighter.posX, fighter);
      fighter = this.actor;
      fighter.energy = 2;
      this.canvas.drawRegion(x, y, (float)fighter.hp * this.region.width * 2.0F, this.region.height * 2.0F, this.region);
   }

   @Override
   public void drawIntro(float x, float y) {
      TextureRegion frame = this.sheet.attackFrames.frameByTime(this.actor.totalTime);
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.hp * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState18(float x, float y) {
      TextureRegion frame = this.sheet.bridgeRegion;
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.damage * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState12(float x, float y) {
      TextureRegion frame = this.sheet.wallRegion;
      this.region = frame;
      this.canvas.drawRegion(x, y, frame.width * 2.0F * (float)this.actor.hp, frame.height * 2.0F, frame);
   }

   @Override
   public void drawBeam(float x, float y) {
      // Both beam draws take their regions from GameAssets rather than the actor's atlas, so they
      // look the same for every fighter.
      TextureRegion frame = GameAssets.teleportGround;
      this.region = frame;
      this.canvas.drawRegion(x, y, frame.width * 2.0F * (float)this.actor.damage, frame.height * 2.0F, frame);
   }

   @Override
   public void drawBeamFront(float x, float y) {
      TextureRegion frame = GameAssets.teleportStand;
      this.region = frame;
      this.canvas.drawRegion(x, y, frame.width * 2.0F * (float)this.actor.damage, frame.height * 2.0F, frame);
   }

   @Override
   public void drawGuard(float x, float y) {
      TextureRegion frame = this.sheet.moveFrames.frameForSpeed(this.match.speed, this.actor);
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.hp * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState11(float x, float y) {
      TextureRegion frame = this.sheet.groundRegion;
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.hp * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void drawState14(float x, float y) {
      // Identical output to drawState11, and so to drawState15.
      this.drawState11(x, y);
   }

   @Override
   public void drawState13(float x, float y) {
      TextureRegion frame = this.sheet.floorRegion;
      this.region = frame;
      this.canvas.drawRegion(x, y, (float)this.actor.hp * frame.width * 2.0F, frame.height * 2.0F, frame);
   }

   @Override
   public void end() {
      this.canvas.endBatch();
   }

   @Override
   public void reload() {
      // begin draws this same background object, so call this after the last begin that
      // needs it.
      this.background.dispose();
   }

   /**
    * x and y are ignored; all positions come from the actor's own fields.
    */
   @Override
   public void setPosition(float x, float y) {
      Fighter2 fighter = this.actor;
      // Only phases 19 and 20 do anything; any other spawnCount leaves the actor unchanged.
      int phase = fighter.spawnCount;
      if (phase == 19) {
         // first step: place the target in front of the fighter and create its animator
         if (fighter.mode == 0) {
            Vector2 origin = fighter.position;
            // The target starts 100 units ahead along the sign of hp: from x 50, hp 1 gives 150
            // and hp -1 gives -50.
            fighter.velocityX = origin.x + (float)(fighter.hp * 100);
            fighter.velocityY = origin.y;
            fighter.velocityZ = 120.0F;
            fighter.gravity = 32.0F;
            fighter.maxJumpHeight = 20.0F;
            // The Attacker is built from the velocity and gravity values just set, and the
            // Animator starts from the new target's direction.
            fighter.target = new Attacker(fighter.velocityX, fighter.velocityY, fighter.velocityZ, fighter.gravity);
            fighter = this.actor;
            fighter.targetBody = new Animator(fighter.target.direction, 0, 1);
         }

         fighter = this.actor;
         // savedMode is stored before setMode runs, and drawState19 later uses it as the walk frame
         // index while targetBody is ready.
         this.savedMode = fighter.mode;
         // Must follow the savedMode copy above, because setMode is given the target's direction,
         // which the code below may then raise.
         fighter.targetBody.setMode(fighter.target.direction);
         fighter = this.actor;
         if (fighter.mode > 0) {
            if (fighter.targetBody.isReady()) {
               fighter = this.actor;
               Attacker attacker = fighter.target;
               // Direction 2 pushes the target with speed Attacker.scale times hp over 5, for
               // example scale 10 and hp -1 give -2, unless a counter has already stopped it.
               if (attacker.direction == 2 && !fighter.countering) {
                  attacker.setSpeedX(Attacker.scale * (float)fighter.hp / 5.0F);
               }
            } else {
               fighter = this.actor;
               int mode = fighter.mode;
               // These checks only raise direction, to at least 1 for mode 8 and at least 2 for
               // mode 10, and never lower it.
               if (mode == 8 && fighter.target.direction < 1) {
                  fighter.target.direction = 1;
               }

               if (mode == 10 && fighter.target.direction < 2) {
                  fighter.target.direction = 2;
               }
            }
         }

         fighter = this.actor;
         if (fighter.mode > 0 && fighter.target != null) {
            // The target moves by match speed before the overlap test, so the collision uses its
            // updated box.
            fighter.target.updatePosition(this.match.speed);
            if (Collisions.rectIntersects(this.actor.target.box, this.owner.box)) {
               fighter = this.actor;
               // On overlap in mode 10, countering is set and the target stops; countering then
               // keeps the direction-2 push above from restarting it.
               if (fighter.mode == 10) {
                  fighter.countering = true;
                  fighter.target.setSpeedX(0.0F);
                  // The skill timer is started only if it is not already running, so repeated
                  // overlaps do not restart it.
                  if (!this.actor.skillTimer.isRunning()) {
                     this.actor.skillTimer.start();
                     return;
                  }
               }
            }
         }

      } else if (phase == 20) {
         // Phase 20 sets energy and advances the skill timer with fixed values instead of moving
         // the target.
         fighter.energy = 6;
         fighter.updateSkillTimer(0.05F, 9);
      }
   }
}
