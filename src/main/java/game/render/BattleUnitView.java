/*
 * Renders one Fighter2 through a set of per-state draw methods. Each picks a region from the
 * unit's sprite atlas or from GameAssets, and most store it in frame and draw it with a width
 * whose sign comes from the unit's hp or damage. begin and end wrap the drawing in a canvas batch
 * on the atlas texture. setPosition runs per-frame logic for two spawnCount values: a slide for 19
 * and, for 20, an Attacker that it creates, steers, moves and tests for overlap with the opposing
 * fighter. The draw methods and setPosition share state through the unit, because draw methods
 * store energy that setPosition later copies into mode, and through lastState, which setPosition
 * writes and drawState20 reads.
 */
package game.render;

import geometry.Collisions;
import geometry.Vector2;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Animation;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

/**
 * Draws one Fighter2 in each of its states. Many draw methods also write back to the unit (energy,
 * maxJumpHeight, and in drawState8 mode), so calling them changes unit state as well as drawing it.
 */
public class BattleUnitView extends BaseRenderer {
    /**
     * Target of every draw call here; draws only batch between begin and end.
     */
    Canvas2 canvas;
    Fighter game;
    Fighter2 unit;
    /**
     * The atlas sheet texture; begin batches against it and reload disposes it.
     */
    Texture overlay;
    /**
     * Region most recently chosen by a draw method; drawState20 draws this stored region after
     * choosing it, and the portrait methods leave it unchanged.
     */
    TextureRegion frame;
    /**
     * Mode recorded by setPosition just before the animator update, used by drawState20 as a
     * deathFrames index.
     */
    int lastState;

    public BattleUnitView(Canvas2 canvas, Fighter game, Fighter2 unit) {
        this.canvas = canvas;
        this.game = game;
        this.unit = unit;
        // sheet and overlay both come from the unit's atlas, so every region drawn here belongs to
        // the texture passed to beginBatch.
        overlay = (sheet = unit.spriteAtlas).sheetTexture;
        // owner becomes the fighter on the other side: if this unit is the game's opponent it is
        // the game's target, and otherwise it is the opponent. setPosition tests the attacker's
        // box against this fighter.
        owner = unit == game.getOpponent() ? game.getTarget() : game.getOpponent();
        unit.downed = true;
        // With wallHit set here, drawIntro picks wallBuffAnim over buffAnim until something clears
        // the flag.
        unit.wallHit = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        Animation idleAnim = sheet.idleFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = frame = idleAnim.frameFor(unit.posX, unit);
        // Width scales with the unit's sign value. For example 1 gives 128 and -1 gives -128, the
        // same negative-width form drawWalkLeft uses to mirror the sprite.
        canvas.draw(x, y, this.unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawState19(float x, float y) {
        Animation attackAnim = sheet.walkFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = attackAnim.frameFor(unit.posX, unit);
        frame = region;
        unit = this.unit;
        // This energy value is what setPosition copies back into mode when a mode 14–18 slide
        // stops.
        unit.energy = 18;
        // maxJumpHeight is only written in mode 0, so later modes keep whatever value was set on
        // entry.
        int mode = unit.mode;
        if (mode == 0) {
            unit.maxJumpHeight = 96.0F;
        }
        // Modes 7 to 10 draw a wider rotated body raised by 32, with the angle following hp. For
        // example hp 1 gives width 192 at 90 degrees and hp -1 gives -192 at -90.
        if (mode >= 7 && mode <= 10) {
            int hp = unit.hp;
            canvas.drawRotated(x, y + 32.0F, hp * 192, 128.0F, hp * 90.0F, region);
        } else {
            canvas.draw(x, y, unit.hp * 128, 128.0F, region);
        }

        // The skill overlay is drawn after the body so it sits on top. Modes 11 to 13 each show
        // one fixed skillFrames frame, and their offsets are mirrored by hp; for example mode 12
        // with hp -1 draws at x + 20.
        unit = this.unit;
        mode = unit.mode;
        if (mode == 11) {
            int hp = unit.hp;
            canvas.draw(x - hp * 10, y + 42.0F, hp * 128, 128.0F, sheet.skillFrames.frameAt(0));
            return;
        }
        if (mode == 12) {
            int hp = unit.hp;
            canvas.draw(x - hp * 20, y + 16.0F, hp * 128, 128.0F, sheet.skillFrames.frameAt(1));
            return;
        }
        if (mode == 13) {
            int hp = unit.hp;
            canvas.draw(x + hp * 50, y - 8.0F, hp * 128, 128.0F, sheet.skillFrames.frameAt(2));
            return;
        }
        // Modes 14 to 18 loop the skill frames 96 units ahead of the body, matching the slide that
        // setPosition applies in those same modes.
        if (mode >= 14 && mode <= 18) {
            int hp = unit.hp;
            canvas.draw(x + hp * 96, y - 10.0F, hp * 128, 128.0F, sheet.skillFrames.loopFrame(unit.totalTime));
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        TextureRegion region = frame = GameAssets.teleportStand;
        canvas.draw(x, y, unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawState21(float x, float y) {
        TextureRegion region = frame = sheet.portRegion;
        canvas.draw(x, y, unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawBeam(float x, float y) {
        TextureRegion region = frame = GameAssets.teleportGround;
        canvas.draw(x, y, unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawState20(float x, float y) {
        Fighter2 unit = this.unit;
        // Mode 0 plays the death animation driven by posX, with no extras.
        if (unit.mode == 0) {
            TextureRegion region = frame = sheet.deathFrames.frameFor(unit.posX, unit);
            canvas.draw(x, y, this.unit.hp * 192, 128.0F, region);
        } else if (unit.targetBody.changed()) {
            frame = sheet.deathFrames.frameAt(lastState);
            Fighter2 current = this.unit;
            // Modes 3 and above first draw the large 384 by 256 selection region, pulled back by
            // 52 per hp, so it lies behind the body drawn next.
            if (current.mode >= 3) {
                int hp = current.hp;
                canvas.draw(x - hp * 52, y + 40.0F, hp * 384, 256.0F, sheet.selectionRegion);
            }
            canvas.draw(x, y, this.unit.hp * 192, 128.0F, frame);
        } else {
            Animation castAnim = sheet.deathFrames;
            Fighter2 current = this.unit;
            frame = castAnim.frameFor(current.posX, current);
            current = this.unit;
            if (current.mode >= 3) {
                int hp = current.hp;
                canvas.draw(x - hp * 52, y + 40.0F, hp * 384, 256.0F, sheet.selectionRegion);
            }
            canvas.draw(x, y, this.unit.hp * 192, 128.0F, frame);
            current = this.unit;
            int mode = current.mode;
            // Modes 6 to 13 map to healFrames 0 to 7 at the attacker's position; for example mode
            // 9 gives frame 3.
            if (mode >= 6 && mode <= 13) {
                Vector2 position = current.target.position;
                canvas.draw(position.x, position.y, current.hp * 128, 128.0F, sheet.healFrames.frameAt(mode - 6));
            }
        }

        Fighter2 current = this.unit;
        // Attacker effects are chosen by direction: 2 draws the last heal frame and 3 draws the
        // projectile animation; any other direction draws nothing here.
        if (current.mode > 0) {
            Attacker attacker = current.target;
            if (attacker != null) {
                int direction = attacker.direction;
                if (direction == 2) {
                    Vector2 position = attacker.position;
                    canvas.draw(position.x, position.y, current.hp * 128, 128.0F, sheet.healFrames.frameAt(7));
                    return;
                }
                if (direction == 3) {
                    Animation projectileAnim = sheet.shieldFrames;
                    // The projectile is drawn only until its animation finishes. It is reset when
                    // setPosition sets up a new attacker in mode 0.
                    if (!projectileAnim.finished) {
                        Vector2 position = attacker.position;
                        canvas.draw(position.x, position.y, current.hp * 128, 128.0F, projectileAnim.frameAtTime(game.speed));
                    }
                }
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        Fighter2 unit = this.unit;
        int spawnCount = unit.spawnCount;
        // spawnCount 19 handles the slide, while 20 handles the attacker; other values do nothing.
        if (spawnCount == 19) {
            int mode = unit.mode;
            if (mode >= 14 && mode <= 18) {
                Fighter game = this.game;
                // While the game is neither paused nor grounded, the unit and its box move
                // together by 7 per hp on each call, so hp -1 moves 7 to the left. Moving both
                // keeps the collision box in step with the sprite.
                if (!game.paused && !game.grounded) {
                    Vector2 position = unit.position;
                    float currentX = position.x;
                    int hp = unit.hp;
                    position.x = currentX + hp * 7;
                    unit.box.position.x += (float) (hp * 7);
                    return;
                }
                // Once the slide can no longer continue, the mode becomes the energy value left by
                // the last draw method.
                unit.mode = unit.energy;
                return;
            }
        } else if (spawnCount == 20) {
            // On the first frame the unit places its attacker in front of itself
            if (unit.mode == 0) {
                Vector2 position = unit.position;
                // The spawn point is 160 per hp ahead at the unit's own height. For example, a
                // unit at x 100 with hp -1 spawns the attacker at x -60.
                unit.velocityX = position.x + unit.hp * 160;
                unit.velocityY = position.y;
                unit.velocityZ = 128.0F;
                unit.gravity = 128.0F;
                unit.maxJumpHeight = 128.0F;
                Fighter2 current;
                unit.target = new Attacker((current = this.unit).velocityX, current.velocityY, current.velocityZ, current.gravity);
                current = this.unit;
                // A new animator is built from the fresh attacker's direction, so later changed()
                // results only refer to this attacker.
                current.targetBody = new Animator(current.target.direction, 0, 1);
                // Rewinding the projectile here lets drawState20 show it again for the new attacker.
                sheet.shieldFrames.reset();
            }

            Fighter2 current = this.unit;
            // lastState must be taken before targetBody.update, because drawState20 holds this frame
            // while the animator reports a change.
            lastState = current.mode;
            current.targetBody.update(current.target.direction);
            current = this.unit;
            if (current.mode > 0) {
                // When the animator has just changed and the attacker faces direction 2, it gets a
                // horizontal speed of Attacker.scale times hp over 5. This is skipped once
                // countering is set.
                if (current.targetBody.changed()) {
                    Fighter2 owner = this.unit;
                    Attacker attacker = owner.target;
                    if (attacker.direction == 2 && !owner.countering) {
                        attacker.setSpeedX(Attacker.scale * owner.hp / 5.0F);
                    }
                } else {
                    // With no change reported, modes 12 and 13 raise the direction to at least 1
                    // and 2. They never lower it, so a higher direction is kept.
                    Fighter2 owner = this.unit;
                    int mode = owner.mode;
                    if (mode == 12) {
                        Attacker attacker = owner.target;
                        if (attacker.direction < 1) {
                            attacker.direction = 1;
                        }
                    } else if (mode == 13) {
                        Attacker attacker = owner.target;
                        if (attacker.direction < 2) {
                            attacker.direction = 2;
                        }
                    }
                }
            }

            Fighter2 owner = this.unit;
            if (owner.mode > 0) {
                Attacker attacker = owner.target;
                if (attacker != null) {
                    // The attacker is moved by game.speed before the overlap test, so the check
                    // uses its new position.
                    attacker.updatePosition(this.game.speed);
                    if (Collisions.overlaps(this.unit.target.box, this.owner.box)) {
                        Fighter2 hitter = this.unit;
                        // Only mode 13 reacts to a hit. It sets countering, which also stops the
                        // speed-up above, halts the attacker, and starts skillTimer only if it is
                        // not already running, so repeated overlaps do not restart it.
                        if (hitter.mode == 13) {
                            hitter.countering = true;
                            hitter.target.setSpeedX(0.0F);
                            if (!this.unit.skillTimer.isRunning()) {
                                this.unit.skillTimer.start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        Animation readyAnim = sheet.hurtFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = frame = readyAnim.frameFor(unit.posX, unit);
        unit = this.unit;
        // Energy values set by the draw methods (18, 4, 2, 1) become the unit's mode when a slide
        // ends in setPosition.
        unit.energy = 2;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState4(float x, float y) {
        // In mode 0 this and drawState6 set a lower maxJumpHeight of 35, while drawState7 sets 64
        // and drawState19 sets 96.
        Animation guardAnim = sheet.fallFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = frame = guardAnim.frameFor(unit.posX, unit);
        unit = this.unit;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 35.0F;
        }
        unit.energy = 2;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState5(float x, float y) {
        Animation skillAnim = sheet.jumpFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = frame = skillAnim.frameFor(unit.posX, unit);
        unit = this.unit;
        unit.energy = 4;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState6(float x, float y) {
        Animation chargeAnim = sheet.flyFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = frame = chargeAnim.frameFor(unit.posX, unit);
        unit = this.unit;
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 35.0F;
        }
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState7(float x, float y) {
        // The dash body is twice as wide and shifted by 64 per hp. For example hp 1 draws 256 wide
        // starting at x + 64.
        Animation dashAnim = sheet.swimFrames;
        Fighter2 unit = this.unit;
        TextureRegion region = frame = dashAnim.frameFor(unit.posX, unit);
        unit = this.unit;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 64.0F;
        }
        unit.energy = 1;
        int hp = unit.hp;
        canvas.draw(x + hp * 64, y, hp * 256, 128.0F, region);
    }

    @Override
    public void begin() {
        // Must be called before any draw method in a frame, and end must follow to flush the
        // batch.
        canvas.beginBatch(overlay);
    }

    @Override
    public void drawState8(float x, float y) {
        Fighter2 unit = this.unit;
        int mode = unit.mode;
        // Modes 0 and 1 pass straight to stateFrame.
        if (mode <= 1) {
            TextureRegion region = frame = sheet.climbFrames.stateFrame(game.speed, unit);
            canvas.draw(x, y, this.unit.hp * 128, 128.0F, region);
            return;
        }
        // Any mode above 8 is forced back to 2 before the frame is chosen. This writes to the
        // unit, so stateFrame only sees modes 2 to 8 here, and the unit keeps mode 2 afterwards.
        if (mode > 8) {
            unit.mode = 2;
        }
        TextureRegion region = frame = sheet.climbFrames.stateFrame(game.speed, unit);
        canvas.draw(x, y, this.unit.hp * 128, 128.0F, region);
    }

    @Override
    public void reload() {
        // Only the atlas texture is disposed; nothing here loads a replacement.
        overlay.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        TextureRegion region = frame = sheet.moveFrames.stateFrame(game.speed, unit);
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState10(float x, float y) {
        // This, drawGuard and drawState8 pick frames through stateFrame with game.speed and the
        // unit, unlike the posX-driven frameFor calls above.
        TextureRegion region = frame = sheet.throwFrames.stateFrame(game.speed, unit);
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState11(float x, float y) {
        TextureRegion region = frame = sheet.groundRegion;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState12(float x, float y) {
        TextureRegion region = frame = sheet.wallRegion;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState13(float x, float y) {
        TextureRegion region = frame = sheet.floorRegion;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState14(float x, float y) {
        // Uses the same groundRegion as drawState11.
        TextureRegion region = frame = sheet.groundRegion;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState15(float x, float y) {
        TextureRegion region = frame = sheet.pitRegion;
        canvas.draw(x, y, unit.hp * 128, 128.0F, region);
    }

    @Override
    public void drawState16(float x, float y) {
        TextureRegion region = frame = sheet.spikeRegion;
        // This and the next two static regions take their width sign from damage, while
        // drawState11 to 15 use hp.
        canvas.draw(x, y, unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawState17(float x, float y) {
        TextureRegion region = frame = sheet.ropeRegion;
        canvas.draw(x, y, unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawState18(float x, float y) {
        TextureRegion region = frame = sheet.bridgeRegion;
        canvas.draw(x, y, unit.damage * 128, 128.0F, region);
    }

    @Override
    public void drawIntro(float x, float y) {
        Fighter2 unit = this.unit;
        // The flag picks stunFrames over attackFrames, and both loop on the unit's totalTime.
        if (unit.wallHit) {
            frame = sheet.stunFrames.loopFrame(unit.totalTime);
        } else {
            frame = sheet.attackFrames.loopFrame(unit.totalTime);
        }
        canvas.draw(x, y, this.unit.hp * 128, 128.0F, frame);
    }

    @Override
    public void drawScaled(float x, float y, float width, float height) {
        // Only the width is mirrored by hp, and the height is taken as given.
        TextureRegion region = frame = sheet.attackFrames.loopFrame(unit.totalTime);
        canvas.draw(x, y, width * unit.hp, height, region);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        TextureRegion region = frame = sheet.castFrames.loopFrame(unit.totalTime);
        // A negative width mirrors the side animation. drawWalkRight draws the same frames with a
        // positive width.
        canvas.draw(x, y, -128.0F, 128.0F, region);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        TextureRegion region = frame = sheet.castFrames.loopFrame(unit.totalTime);
        // Fixed positive width, so unlike most draw methods here it ignores hp and damage.
        canvas.draw(x, y, 128.0F, 128.0F, region);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // The wide shadow is 96 high, against 32 for drawSupportPortrait. Only the width follows scale.
        canvas.draw(x, y, scale * 96.0F, 96.0F, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        // At scale 1 this draws a 32 by 32 square of the same background region.
        canvas.draw(x, y, scale * 32.0F, 32.0F, sheet.backgroundRegion);
    }
}
