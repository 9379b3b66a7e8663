/*
 * Draws one Fighter2 actor onto a Canvas2 from the actor's sprite atlas, and also steps a
 * projectile that the actor can launch. Each draw method picks a region, stores it in the region
 * field, and draws it with a width of actor.hp or actor.damage times a base size, so a negative
 * value gives a negative width. setPosition moves the projectile (actor.target and
 * actor.targetBody) and can rewrite actor.mode and actor.countering, which drawState19 then reads
 * to choose frames and overlays. Draw calls belong between begin and end, which open and close a
 * batch on the holder texture; reset can swap the atlas.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class ActorRenderer3 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    /**
     * Texture of the current atlas. begin batches with it, reload disposes it, and reset may
     * replace it.
     */
    Texture holder;
    /**
     * Last region picked. Every draw method overwrites it before drawing, so it carries nothing
     * from one call to the next.
     */
    TextureRegion region;
    int lastMode;

    /**
     * Counts the extra charge passes of spawn type 20. A mode 0 step in setPosition sets it back
     * to 0, and it stops rising at 3.
     */
    int stepCount = 0;

    public ActorRenderer3(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        this.canvas = canvas;

        this.fighter = fighter;
        this.actor = actor;
        this.sheet = actor.spriteAtlas;
        this.holder = sheet.sheetTexture;

        // owner is the other side from the actor: the fighter's target when the actor is the
        // fighter's opponent, otherwise the fighter's opponent. setPosition tests the projectile
        // against owner's box.
        if (actor == fighter.getOpponent()) {
            owner = fighter.getTarget();
        } else {
            owner = fighter.getOpponent();
        }

        // These three flags are set for every actor this renderer is built for. With wallHit true,
        // drawIntro draws the wall-hit effect.
        actor.countering = true;
        actor.wallHit = true;
        actor.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y) {
        // The frame is chosen by actor.posX. With damage 1 the width is 128; with damage -1 it is
        // -128.
        this.region = sheet.idleFrames.getFrame(actor.posX, actor);
        canvas.draw(x, y, actor.damage * 128, 128, region);
    }

    @Override
    public void drawState19(float x, float y) {

    // Mode 0 draws a plain walk frame. For any other mode, an active projectile body switches to
    // the time-based climb frames at double width.
    if (actor.mode == 0) {
        region = sheet.walkFrames.getFrame(actor.posX, actor);

        canvas.draw(x, y, actor.hp * 128, 128, region);

    } else if (actor.targetBody.isActive()) {

        // This reads actor.targetBody, which setPosition creates on a mode 0 step, so it must
        // exist before a non-zero mode is drawn.
        region = sheet.climbFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x, y, actor.hp * 256, 128, region);

    } else {

        region = sheet.walkFrames.getFrame(actor.posX, actor);

            // Mode 0 is handled above, so only mode 1 reaches this branch. With hp = -1 it draws
            // at x - 21 with width -128.
            if (actor.mode >= 0 && actor.mode <= 1) {
                    canvas.draw(x + actor.hp * 21, y, actor.hp * 128, 128, region);

            } else if (actor.mode >= 2 && actor.mode <= 5) {
                // modes 2 to 5 draw a charge frame under the fighter
                if (actor.mode == 2) {
                    // Mode 2 uses skill frame 0 at x + hp*64, y + 80. Modes 3 to 5 use skill
                    // frames 1 to 3 at y + 128. The body is drawn after the skill frame, on top of
                    // it.
                    canvas.draw(x + actor.hp * 64, y + 80, actor.hp * 64, 128, sheet.skillFrames.getFrameAt(actor.mode - 2));
                } else {
                    canvas.draw(x, y + 128, actor.hp * 64, 128, sheet.skillFrames.getFrameAt(actor.mode - 2));
                }
                canvas.draw(x, y, actor.hp * 64, 128, region);


            } else if (actor.mode == 6) {

                    // The front overlay goes first, so the body frame drawn next covers it.
                    canvas.draw(x + actor.hp * 42, y + 52, actor.hp * 128, 128, sheet.frontRegion);
                    canvas.draw(x + actor.hp * 16, y, actor.hp * 128, 128, region);

            } else if (actor.mode == 7) {

                canvas.draw(x + actor.hp * 48, y + 20, actor.hp * 128, 128, sheet.cursorRegion);
                canvas.draw(x + actor.hp * 12, y, actor.hp * 128, 128, region);

            } else if (actor.mode == 8) {

                // Here the body goes first and the pinned region second, on top, 52 lower and 152
                // wide.
                canvas.draw(x - actor.hp * 5, y, actor.hp * 128, 128, region);
                canvas.draw(x + actor.hp * 14, y - 52, actor.hp * 152, 128, sheet.pinnedRegion);

            } else if (actor.mode >= 9 && actor.mode <= 10) {

            canvas.draw(x, y, actor.hp * 256, 128, region);


            } else if (actor.mode == 11) {

                canvas.draw(x + actor.hp * 10, y, actor.hp * 128, 128, region);

            } else {

                canvas.draw(x, y, actor.hp * 128, 128, region);

            }

    }

    // Once the projectile exists and its direction is positive, its heal animation is drawn at the
    // projectile's x but the actor's y, rotated by 90 * hp. Spawn type 20 draws it at 512x256,
    // twice the 256x128 used otherwise.
    if (actor.mode > 0) {

        if (actor.target != null) {

            if (actor.target.direction > 0) {

                Attacker atk = actor.target;

            if (actor.spawnCount == 20) {
                    canvas.drawRotated(atk.position.x, y, 512, 256, 90 * actor.hp, sheet.healFrames.getKeyFrame(actor.totalTime));
                } else {
                    canvas.drawRotated(atk.position.x, y, 256, 128, 90 * actor.hp, sheet.healFrames.getKeyFrame(actor.totalTime));
                }

            }

        }

    }

    }

    @Override
    public void drawBeamFront(float x, float y) {
        // This region comes from the shared GameAssets, not from the actor's atlas, so reset does
        // not change it.
        this.region = GameAssets.teleportStand;
        // The width is damage * -128, opposite in sign to drawState21.
        canvas.draw(x, y, actor.damage * -128, 128, region);
    }

    @Override
    public void drawState21 (float x, float y) {
        this.region = sheet.portRegion;
        canvas.draw(x, y, actor.damage * 128, 128, region);
    }

    @Override
    public void drawBeam (float x, float y) {
        // This uses the same negative damage width as drawBeamFront.
        this.region = GameAssets.teleportGround;
        canvas.draw(x, y, actor.damage * -128, 128, region);
    }

    @Override
    public void drawState20 (float x, float y) {
        // The frame is picked by mode and drawn first, so drawState19 paints over it.
        this.region = sheet.deathFrames.getFrameAt(actor.mode);
        canvas.draw(x, y, actor.hp * 128, 128, region);

        drawState19(x, y);

    }

    @Override
    public void setPosition(float x, float y) {

        // only spawn types 19 and 20 fire a projectile
        if (actor.spawnCount == 19 || actor.spawnCount == 20) {

            // Mode 0 launches the projectile. It starts 101 units ahead in the hp direction, so
            // position.x 300 with hp -1 gives velocityX 199. A new projectile and body are built
            // on every step while the mode stays 0.
            if (actor.mode == 0) {

                actor.velocityX = actor.position.x + actor.hp * 101;
                actor.velocityY = actor.position.y;

                if (actor.spawnCount == 20) {
                    actor.velocityZ = 180;
                } else {
                    actor.velocityZ  = 64;
                }


                actor.gravity = 64;

                stepCount = 0;
                // Clearing countering lets the direction 2 speed change below take effect. A
                // collision in modes 9 and up sets it again.
                actor.countering = false;

                actor.target = new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
                actor.targetBody = new Animator(actor.target.direction, 0, 1);
            }

            lastMode = actor.mode;

            // actor.target and actor.targetBody are read with no null check here, so a mode 0 step
            // or other setup must create them before the first non-zero mode.
            actor.targetBody.update(actor.target.direction);

            if (actor.mode > 0) {



                if (actor.targetBody.isActive()) {

                    if (actor.target.direction == 2 && !actor.countering) {
                        // Speed is Attacker.scale * hp / 5, so hp -1 gives -scale/5 and sends the
                        // projectile the other way.
                        actor.target.setSpeed(Attacker.scale * actor.hp / 5.0F);
                    }


                } else {

                    // While the body is inactive, each mode range sets a floor on the projectile's
                    // direction: 0 for modes 0 to 1, 1 for mode 7, 2 for modes 9 to 10. A larger
                    // direction is left unchanged.
                    if (actor.mode >= 0 && actor.mode <= 1) {
                        if (actor.target.direction < 0) { actor.target.direction = 0; }
                    } else if (actor.mode >= 2 && actor.mode <= 5) {

                        // spawn type 20 repeats the charge up to three times
                        if (actor.mode == 5) {
                            // For spawn type 20, mode 5 drops back to 3 while stepCount goes 0, 1,
                            // 2, 3, so the charge plays three extra times. After that, or for type
                            // 19, mode 5 stays.
                            if (stepCount < 3) {
                                if (actor.spawnCount == 20) {
                                    actor.mode = 3;
                                    stepCount++;
                                }
                            }
                        }

                    } else if (actor.mode == 7) {
                        if (actor.target.direction < 1) { actor.target.direction = 1; }
                    } else if (actor.mode >= 9 && actor.mode <= 10) {
                        if (actor.target.direction < 2) { actor.target.direction = 2; }
                    }

                }
            }

            if (actor.mode > 0) {
                if (actor.target != null) {
                    // The projectile moves by the fighter's speed, not the actor's.
                    actor.target.update(fighter.speed);

                    // In modes 9 and up, touching owner stops the projectile and starts
                    // skillTimer. The isRunning check keeps each further frame of overlap from
                    // restarting it.
                    if (Collisions.rectIntersects(actor.target.box, owner.box)) {

                        if (actor.mode >= 9) {
                            actor.countering = true;

                            actor.target.setSpeed(0);

                            if (!actor.skillTimer.isRunning()) {
                                actor.skillTimer.start();
                            }
                        }

                    }
                }
            }

        }


    }

    @Override
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getFrame(actor.posX, actor);

        // Each call sets energy to 2 as a side effect, before any frame is drawn. Modes 0 to 3
        // each have their own x offset, and mode 3 also doubles the width.
        actor.energy = 2;

        if (actor.mode == 0) {

            canvas.draw(x + actor.hp * 6, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 1) {

            canvas.draw(x + actor.hp * 3, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 2) {

            canvas.draw(x + actor.hp * 10, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 3) {

            canvas.draw(x - actor.hp * 16, y, actor.hp * 256, 128, region);
            return;

        }

        canvas.draw(x, y, actor.hp * 128, 128, region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getFrame(actor.posX, actor);

        // This sets energy to 1, unlike drawState3, drawState6 and drawState7, which set it to 2.
        actor.energy = 1;

        if (actor.mode == 0) {

            canvas.draw(x - actor.hp * 6, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 1) {

            canvas.draw(x + actor.hp * 20, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 2) {

            canvas.draw(x - actor.hp * 14, y, actor.hp * 128, 128, region);
            return;

        }  else if (actor.mode == 3) {

            canvas.draw(x + actor.hp * 5, y, actor.hp * 128, 128, region);
            return;

        }   else if (actor.mode == 4) {

            canvas.draw(x + actor.hp * 22, y, actor.hp * 128, 128, region);
            return;

        }

        canvas.draw(x, y, actor.hp * 128, 128, region);

    }

    @Override
    public void drawState5(float x, float y) {
        // This shares drawState3's frames and offsets, and also sets energy to 2.
        drawState3(x, y);
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getFrame(actor.posX, actor);

        actor.energy = 2;

        // Modes 0 to 4 each shift by their own multiple of hp. Any other mode draws unshifted.
        if (actor.mode == 0) {

            canvas.draw(x - actor.hp * 7, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 1) {

            canvas.draw(x + actor.hp * 17, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 2) {

            canvas.draw(x + actor.hp * 16, y, actor.hp * 128, 128, region);
            return;

        }  else if (actor.mode == 3) {

            canvas.draw(x - actor.hp * 14, y, actor.hp * 128, 128, region);
            return;

        }  else if (actor.mode == 4) {

            canvas.draw(x + actor.hp * 2, y, actor.hp * 128, 128, region);
            return;

        }

        canvas.draw(x, y, actor.hp * 128, 128, region);

    }

    @Override
    public void drawState7(float x, float y) {
        this.region = sheet.swimFrames.getFrame(actor.posX, actor);

        actor.energy = 2;

        // Mode 0 falls through to the unshifted draw. Modes 2 and 3 double the width, and modes 4
        // to 8 share one offset.
        if (actor.mode == 1) {

            canvas.draw(x - actor.hp * 4, y, actor.hp * 128, 128, region);
            return;

        } else if (actor.mode == 2) {

            canvas.draw(x + actor.hp * 18, y, actor.hp * 256, 128, region);
            return;

        }   else if (actor.mode == 3) {

        canvas.draw(x + actor.hp * 16, y, actor.hp * 256, 128, region);
        return;

        }   else if (actor.mode >= 4 && actor.mode <= 8) {

            canvas.draw(x - actor.hp * 13, y, actor.hp * 128, 128, region);
            return;

        }

        canvas.draw(x, y, actor.hp * 128, 128, region);

    }

    @Override
    public void begin() {
        // The batch uses whatever holder holds now, so a begin after reset in combo mode binds the
        // secondary atlas texture.
        canvas.beginBatch(holder);
    }

    @Override
    public void drawState8(float x, float y) {
        this.region = sheet.climbFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x, y, actor.hp * 256, 128, region);
    }

    @Override
    public void reload() {
        // Only the texture is disposed here. holder and sheet keep pointing at the same objects.
        this.holder.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        // Unlike most draws, the frame is picked by fighter.speed. The 192 size and 32 lift match
        // drawIntro's wall-hit frame.
        region = sheet.moveFrames.getActorFrame(fighter.speed, actor);

        canvas.draw(x, y + 32, actor.hp * 192, 192, region);

    }

    @Override
    public void drawState10(float x, float y) {
        region = sheet.throwFrames.getActorFrame(fighter.speed, actor);

        canvas.draw(x - actor.hp * 14, y, actor.hp * 128, 128, region);

    }

    @Override
    public void drawState11(float x, float y) {
        this.region = sheet.groundRegion;
        canvas.draw(x, y, actor.hp * 128, 128, region);
    }

    @Override
    public void drawState12(float x, float y) {
        this.region = sheet.wallRegion;
        canvas.draw(actor.hp * 11 + x, y, actor.hp * 128, 128, region);
    }

    @Override
    public void drawState13(float x, float y) {
        this.region = sheet.floorRegion;
        canvas.draw(actor.hp * 11 + x, y, actor.hp * 128, 128, region);
    }

    @Override
    public void drawState14(float x, float y) {
        this.region = sheet.groundRegion;
        canvas.draw(x, y, actor.hp * 128, 128, region);
    }

    @Override
    public void drawState15(float x, float y) {
        this.region = sheet.groundRegion;
        canvas.draw(actor.hp * 11 + x, y, actor.hp * 128, 128, region);
    }

    @Override
    public void drawState16(float x, float y) {
        this.region = sheet.spikeRegion;
        canvas.draw(x, y, actor.damage * 128, 128, region);
    }

    @Override
    public void drawState17(float x, float y) {
        this.region = sheet.spikeRegion;
        canvas.draw(x, y, actor.damage * 128, 128, region);
    }

    @Override
    public void drawState18(float x, float y) {
        this.region = sheet.bridgeRegion;
        canvas.draw(x, y, actor.damage * 128, 128, region);
    }

    @Override
    public void drawIntro(float x, float y) {

        // The constructor sets wallHit to true, so stun frames are drawn until something clears
        // it; otherwise attack frames are drawn.
        if (actor.wallHit) {
                region = sheet.stunFrames.getKeyFrame(actor.totalTime);
                canvas.draw(x, y + 32, actor.hp * 192, 192, region);
        } else {
            region = sheet.attackFrames.getKeyFrame(actor.totalTime);

            canvas.draw(x + actor.hp * 15, y, actor.hp * 128, 128, region);
        }

    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        region = sheet.attackFrames.getKeyFrame(actor.totalTime);

        // The caller's width is multiplied by hp, but the height is used as given.
        canvas.draw(x, y, w * actor.hp, h, region);

    }

    @Override
    public void drawWalkLeft(float x, float y) {
        this.region = sheet.castFrames.getKeyFrame(actor.totalTime);
        // The width is always -128 whatever hp is; only the offset follows hp. drawWalkRight is
        // the same with +128.
        canvas.draw(actor.hp * 12 + x, y, 128 * -1, 128, region);

    }

    @Override
    public void drawWalkRight(float x, float y) {
        this.region = sheet.castFrames.getKeyFrame(actor.totalTime);
        canvas.draw(actor.hp * 12 + x, y, 128 * 1, 128, region);

    }

    @Override
    public void reset() {
        // In combo mode the renderer switches its own sheet and holder to the secondary atlas and
        // writes that atlas back to the actor. Otherwise the actor's atlases rotate (secondary
        // takes the current one, current takes tertiary) while this renderer keeps drawing from
        // its old sheet.
        if (actor.comboActive) {
            sheet = actor.secondaryAtlas;
            holder = sheet.sheetTexture;

            actor.spriteAtlas = actor.secondaryAtlas;
        } else {
            actor.secondaryAtlas = actor.spriteAtlas;
            actor.spriteAtlas = actor.tertiaryAtlas;
        }
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Only the width follows scale; the height stays 64. drawSupportPortrait does the same at
        // 32.
        this.canvas.draw(x, y, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        this.canvas.draw(x, y, 32 * scale, 32, sheet.backgroundRegion);
    }
}
