/*
 * Draws one fighter unit's sprites onto a Canvas2 batch. Each state-specific draw method picks a
 * frame or a fixed region from the unit's sprite sheet and scales a 128-pixel width by a per-unit
 * multiplier. Drawing runs between begin, which opens a batch on the sheet's texture, and end.
 * setPosition also drives the unit's two projectile skills (spawnCount 19 and 20): a mode 0 step
 * creates the Attacker and its Animator, and later steps move it and test it against the opposing
 * fighter. drawState19 and drawState20 then draw the unit together with that projectile, and
 * several other draw methods write back into the unit's energy.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

/**
 * Holds the unit, the fight it belongs to and the current sheet texture, so every draw call reuses
 * them without lookups; the image field only keeps the last region drawn.
 */
public class UnitRenderer2 extends BaseRenderer {
        Canvas2 canvas;
        Fighter level;
        Fighter2 unit;
        /**
         * Texture of the current sheet; begin opens batches on it, reload disposes it, and reset
         * replaces it when the unit switches atlas.
         */
        Texture frames;
        TextureRegion image;
        /**
         * Mode value stored by the last skill step in setPosition; drawState19 and drawState20
         * show the walk or death frame at this index while the projectile animator reports ready.
         */
        int lastState;


        /**
         * Binds the renderer to one unit, with owner set to the other fighter of the pair so
         * setPosition can collide the projectile against it.
         */
        public UnitRenderer2(Canvas2 cr, Fighter level, Fighter2 unit) {
                canvas = cr;
                this.level = level;
                this.unit = unit;
                // sheet has to be read before frames, since the texture comes from the sheet's
                // sheetTexture.
                sheet = unit.spriteAtlas;
                frames = sheet.sheetTexture;

                // If unit is level.stand the owner is level.opponent, otherwise level.stand, so
                // the projectile is tested against the unit's rival.
                if (unit == level.stand) {owner = level.opponent;} else {owner = level.stand;}

                unit.airAttack = true;
        }

        @Override
        public void drawIdle(float dx, float dy) {
                image = sheet.idleFrames.frameFor(unit.posX, unit);

                // Width is unit.damage times 128, so a multiplier of 1 gives 128 and -1 gives
                // -128; drawWalkLeft passes -128 directly where this method scales.
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }

        @Override
        public void drawState19(float dx, float dy) {


                // Mode 0 is the step that spawns the projectile, so the unit just plays its walk
                // animation.
                if (unit.mode == 0) {
                image = sheet.walkFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else if (unit.targetBody.isReady()){
                image = sheet.walkFrames.frameAt(lastState);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else {
                image = sheet.walkFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }


                // Draws the projectile at its own x but at the unit's y, so it moves only
                // horizontally on screen.
                if (unit.mode > 0 && unit.target != null) {
                final Attacker m = unit.target;
                 int dir = unit.target.direction;

                      if (dir < 0) {
                        // a negative direction draws nothing
                        } else if (dir == 0 || dir == 1) {
                        // Directions 0 and 1 animate through stunFrames by the projectile's phase;
                        // any direction of 2 or more shows the fixed selectionRegion.
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sheet.stunFrames.frameAt(m.phase));
                        } else {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sheet.selectionRegion);
                        }

                }
        }

        @Override
        public void drawBeamFront(float dx, float dy) {
                image = GameAssets.teleportStand;
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }

        @Override
        public void drawState21(float dx, float dy) {
                image = sheet.portRegion;
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }

        @Override
        public void drawBeam(float dx, float dy){
                image = GameAssets.teleportGround;
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }


        @Override
        public void drawState20(float dx, float dy) {
                if (unit.mode == 0) {
                image = sheet.deathFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else if (unit.targetBody.isReady()){
                image = sheet.deathFrames.frameAt(lastState);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else {
                image = sheet.deathFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }


                if (unit.mode > 0 && unit.target != null) {
                final Attacker m = unit.target;
                 int dir = unit.target.direction;

                      if (dir < 0) {
                        // a negative direction draws nothing
                        } else if (dir == 0 || dir == 1) {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sheet.skillFrames.frameAt(m.phase));
                        } else {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sheet.cursorRegion);
                        }

                }
        }

                /**
                 * Ignores dx and dy and only advances the skill selected by spawnCount; any other
                 * spawnCount value does nothing. target and targetBody are only created on a mode
                 * 0 step, so later steps rely on such a call having run first.
                 */
                @Override
                public void setPosition(float dx, float dy) {


                        if (unit.spawnCount == 19) {

                        // first step of the skill: spawn the projectile and its animator
                        if(unit.mode == 0) {
                                // Spawn point is 100 units ahead of the unit scaled by hp and 30
                                // above it; with hp -1 and position.x 500 the projectile starts at
                                // x 400.
                                unit.velocityX = unit.position.x + unit.hp * 100;
                                unit.velocityY = unit.position.y - 30;
                                unit.velocityZ = 32;
                                unit.gravity = 32;
                                unit.maxJumpHeight = 20;
                                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                                unit.targetBody = new Animator(unit.target.direction , 1, 1);
                        }

                        // Saves the mode so the draw methods can show that frame, then points the
                        // animator at the projectile's current direction.
                        lastState = unit.mode;
                        unit.targetBody.setMode(unit.target.direction);

                        if (unit.mode > 0) {

                        // Once ready, direction 0 advances the phase used for stunFrames, and
                        // direction 2 keeps the projectile moving at hp times Attacker.scale
                        // divided by 5 unless it has already hit the owner.
                        if (unit.targetBody.isReady()) {

                        int dir = unit.target.direction;

                        if(dir == 0) {

                        unit.target.updatePhase(4, 0.04f);

                        } else if (dir == 2 && !unit.countering) {

                        unit.target.setSpeedX(unit.hp * Attacker.scale / 5.0F);
                        }
                        }

                        else { int mode = unit.mode;

                        // While the animator is not ready, mode 5 raises a negative direction to 0
                        // and mode 6 raises any direction below 2 to 2, so later modes never move
                        // the projectile back to an earlier direction.
                        if (mode == 5) {

                              if (unit.target.direction < 0) {
                                unit.target.direction = 0;
                                }
                        }

                        if (mode == 6) {

                              if (unit.target.direction < 2) {
                                unit.target.direction = 2;
                                }
                        }



                        }}

                        // Movement runs every step with mode above 0, ready or not, using the
                        // fight's global speed.
                        if (unit.mode > 0 && unit.target != null) {


                        unit.target.updatePosition(level.speed);

                        // Only in mode 6 does touching the owner's box count as a hit: countering
                        // is set, which stops the speed reapply above, the projectile halts, and
                        // skillTimer starts once without being restarted on later overlapping
                        // steps.
                        if ((Collisions.rectIntersects(unit.target.box, owner.box)) && unit.mode == 6) {
                        unit.countering = true;
                        unit.target.setSpeedX(0);

                        if (!unit.skillTimer.isRunning()){unit.skillTimer.start();}

                        }

                        }

                        }

                        else if (unit.spawnCount == 20) {

                        // first step of the skill: spawn the projectile and its animator
                        if(unit.mode == 0) {
                                // Same flow as spawnCount 19 but with doubled velocityZ, gravity
                                // and maxJumpHeight (64, 64, 40 instead of 32, 32, 20).
                                unit.velocityX = unit.position.x + unit.hp * 100;
                                unit.velocityY = unit.position.y - 30;
                                unit.velocityZ = 64;
                                unit.gravity = 64;
                                unit.maxJumpHeight = 40;
                                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                                unit.targetBody = new Animator(unit.target.direction , 1, 1);
                        }

                        lastState = unit.mode;
                        unit.targetBody.setMode(unit.target.direction);

                        if (unit.mode > 0) {

                        if (unit.targetBody.isReady()) {

                        int dir = unit.target.direction;

                        if(dir == 0) {

                        unit.target.updatePhase(4, 0.04f);

                        } else if (dir == 2 && !unit.countering) {

                        unit.target.setSpeedX(unit.hp * Attacker.scale / 5.0F);
                        }
                        }

                        else { int mode = unit.mode;

                        // In this skill modes 3 and 4 play the roles that modes 5 and 6 play in
                        // spawnCount 19.
                        if (mode == 3) {

                              if (unit.target.direction < 0) {
                                unit.target.direction = 0;
                                }
                        }

                        if (mode == 4) {

                              if (unit.target.direction < 2) {
                                unit.target.direction = 2;
                                }
                        }



                        }}

                        if (unit.mode > 0 && unit.target != null) {


                        unit.target.updatePosition(level.speed);

                        // Hits count here only in mode 4.
                        if ((Collisions.rectIntersects(unit.target.box, owner.box)) && unit.mode == 4) {

                                unit.countering = true;
                                unit.target.setSpeedX(0);

                                if (!unit.skillTimer.isRunning()){unit.skillTimer.start();}

                        }

                        }

                        }

                }


        @Override
        public void drawState3(float dx, float dy) {
                image = sheet.hurtFrames.frameFor(unit.posX, unit);
                // Each of these draw calls also sets unit.energy for its state (3, 3, 4, 2, 2 for
                // drawState3 to drawState7), so the value follows whichever state was drawn last.
                unit.energy = 3;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState4(float dx, float dy) {
                image = sheet.fallFrames.frameFor(unit.posX, unit);
                unit.energy = 3;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState5(float dx, float dy) {
                image = sheet.jumpFrames.frameFor(unit.posX, unit);
                unit.energy = 4;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState6(float dx, float dy) {
                image = sheet.flyFrames.frameFor(unit.posX, unit);
                unit.energy = 2;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState7(float dx, float dy) {
                image = sheet.swimFrames.frameFor(unit.posX, unit);
                unit.energy = 2;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void begin() {
                // Must run before any draw call of a frame; it binds the batch to frames, which
                // reset may have replaced since the last batch.
                canvas.beginBatch(frames);
        }

        @Override
        public void drawState8(float dx, float dy) {
                // Picks the frame by the unit's elapsed totalTime rather than by position, so it
                // keeps animating while the unit stands still.
                image = sheet.climbFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void reload() {
                // Disposes the current sheet texture; begin would then batch on a disposed texture
                // until reset assigns a new one.
                frames.dispose();
        }

        @Override
        public void end() {

                canvas.endBatch();

        }

        @Override
        public void drawGuard(float dx, float dy) {
                // Frame choice follows the fight's global speed, so this animation runs faster or
                // slower with level.speed.
                image = sheet.attackFrames.frameForSpeed(level.speed, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState10(float dx, float dy) {
                image = sheet.throwFrames.frameForSpeed(level.speed, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState11(float dx, float dy) {
                // drawState11 and drawState14 both draw groundRegion; these static states use no
                // animation.
                image = sheet.groundRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState12(float dx, float dy) {
                image = sheet.wallRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState13(float dx, float dy) {
                image = sheet.floorRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState14(float dx, float dy) {
                image = sheet.groundRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState15(float dx, float dy) {
                image = sheet.pitRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawState16(float dx, float dy) {
                image = sheet.spikeRegion;
                // drawState16 to drawState18 scale width by unit.damage, like drawIdle, rather
                // than by unit.hp.
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }

        @Override
        public void drawState17(float dx, float dy) {
                image = sheet.ropeRegion;
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }

        @Override
        public void drawState18(float dx, float dy) {
                image = sheet.bridgeRegion;
                canvas.drawRegion(dx, dy, unit.damage * 128, 128.0F, image);
        }

        @Override
        public void drawIntro(float dx, float dy) {
                image = sheet.moveFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawScaled(float dx, float dy, float width, float height) {
                image = sheet.moveFrames.frameAtTime(unit.totalTime);
                // width is scaled by hp while height is used as given, so a negative hp mirrors
                // the image without changing its height.
                canvas.drawRegion(dx, dy, width * unit.hp, height, image);
        }

        @Override
        public void drawWalkLeft(float dx, float dy) {
                image = sheet.castFrames.frameAtTime(unit.totalTime);
                // Fixed -128 width mirrors the cast animation, independent of the unit's hp
                // multiplier.
                canvas.drawRegion(dx, dy, -128.0F, 128.0F, image);
        }

        @Override
        public void drawWalkRight(float dx, float dy) {
                image = sheet.castFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, 128.0F, 128.0F, image);
        }

        @Override
        public void reset() {

                // With a combo active the renderer and the unit both switch to secondaryAtlas,
                // including the batch texture. Otherwise only the unit's fields rotate: the
                // current atlas moves to secondaryAtlas and tertiaryAtlas becomes current, while
                // this renderer keeps drawing from its old sheet.
                if (unit.comboActive) {
                sheet = unit.secondaryAtlas;
                frames = sheet.sheetTexture;
                unit.spriteAtlas = unit.secondaryAtlas;

                } else {

                unit.secondaryAtlas = unit.spriteAtlas;
                unit.spriteAtlas = unit.tertiaryAtlas;

                }


        }

        @Override
        public void drawPortrait(float dx, float dy, float couplingLength) {
                // Portrait is a 64-pixel square whose width is scaled by couplingLength;
                // drawSupportPortrait draws the same region at 32 pixels.
                canvas.drawRegion(dx, dy, couplingLength * 64.0F, 64.0F, sheet.backgroundRegion);
        }

        @Override
        public void drawSupportPortrait(float dx, float dy, float couplingLength) {
                canvas.drawRegion(dx, dy, couplingLength * 32.0F, 32.0F, sheet.backgroundRegion);
        }

}
