/*
 * Draws one unit from its sprite atlas per state, and for the death state also draws a launched
 * attack stretching toward a target. setPosition drives that attack while unit.spawnCount is 20:
 * in mode 0 it builds unit.target and unit.targetBody and resets the heal animation. On later
 * calls it copies unit.mode into the field mode, steps the target, and stops it when its box meets
 * owner's box. drawState20 reads the same target, targetBody, mode and heal animation to draw the
 * attack, so a mode-0 setPosition call must come before later modes reach either method. reset()
 * swaps the unit between atlases, and several draw methods write unit.energy.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitRenderer3 extends BaseRenderer{
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 unit;
    Texture sheetTexture;
    TextureRegion currentRegion;
    /**
     * Copy of unit.mode taken in setPosition; drawState20 uses it as the death frame index once
     * targetBody is ready, so it holds the mode as of the last setPosition call.
     */
    int mode;


    public UnitRenderer3(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.unit = unit;
        sheet = unit.spriteAtlas;
        sheetTexture = sheet.sheetTexture;
        // owner is the unit's partner: fighter.opponent when unit is fighter.stand, otherwise
        // fighter.stand. setPosition tests the attack's box against owner's box.
        owner = unit == fighter.stand ? fighter.opponent : fighter.stand;
        unit.countering = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        currentRegion = sheet.idleFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawState19(float x, float y) {
        currentRegion = sheet.walkFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x + unit.hp * 30, y, 128 * unit.hp, 128, currentRegion);

        // Modes 2 to 7 overlay stun frame mode - 2, that is frames 0 to 5, offset 100 * hp on x
        // and 5 on y.
        if (unit.mode >= 2 && unit.mode <= 7)
            canvas.drawRegion(x + unit.hp * 100, y + 5, 128 * unit.hp, 128, sheet.stunFrames.getFrame(unit.mode - 2));

    }

    @Override
    public void drawBeamFront(float x, float y) {
        currentRegion = GameAssets.teleportStand;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawState21(float x, float y) {
        currentRegion = sheet.pinnedRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawBeam(float x, float y) {
        currentRegion = GameAssets.teleportGround;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawState20(float x, float y) {
        // Mode 0 draws the plain death animation. Any other mode reads unit.targetBody, which
        // setPosition creates.
        if (unit.mode == 0) {
            currentRegion = sheet.deathFrames.getFrame(unit.posX, unit);
            canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
        } else {
            if (unit.targetBody.isReady()) {
                // Once targetBody is ready, the frame comes from the cached field mode rather than
                // from the unit's own clock.
                currentRegion = sheet.deathFrames.getFrame(mode);
                canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
            } else {
                currentRegion = sheet.deathFrames.getFrame(unit.posX, unit);
                canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
                // Modes 3 to 10 each draw skill frame mode - 3 with their own offset. Mode 10, for
                // example, uses frame 7 placed 128 * hp ahead and 10 lower on y. Modes 1, 2 and
                // above 10 draw no overlay.
                if (unit.mode >= 3 && unit.mode <= 4) {
                    canvas.drawRegion(x - unit.hp * 22, y - 12, 128 * unit.hp, 128,
                             sheet.skillFrames.getFrame(unit.mode - 3));
                } else if (unit.mode >= 5 && unit.mode <= 6) {
                    canvas.drawRegion(x - unit.hp * 24, y - 14, 128 * unit.hp, 128,
                             sheet.skillFrames.getFrame(unit.mode - 3));
                } else if (unit.mode == 7) {
                    canvas.drawRegion(x - unit.hp * 22, y - 14, 128 * unit.hp, 128,
                             sheet.skillFrames.getFrame(unit.mode - 3));
                } else if (unit.mode == 8) {
                    canvas.drawRegion(x - unit.hp * 28, y - 22, 128 * unit.hp, 128,
                            sheet.skillFrames.getFrame(unit.mode - 3));
                } else if (unit.mode == 9) {
                    canvas.drawRegion(x - unit.hp * 22, y - 14, 128 * unit.hp, 128,
                            sheet.skillFrames.getFrame(unit.mode - 3));
                } else if (unit.mode == 10) {
                    canvas.drawRegion(x + unit.hp * 128, y - 10, 128 * unit.hp, 128,
                            sheet.skillFrames.getFrame(unit.mode - 3));
                }
            }
        }

        int direction;
        if (unit.mode > 0 && unit.target != null) {
            direction = unit.target.direction;
            // Directions 1 and 2 draw a ground strip between unit and target, a port piece just
            // past the unit and a front piece at the target. The strip's x is the midpoint of the
            // unit's centre and target.position.x plus 15 * hp, and its width is the gap from the
            // unit's far edge to the target. With x 100, width 64, hp 1 and target at 300, x is
            // (100 + 32 + 300) / 2 + 15 = 231 and the width is 100 + 64 - 300 = -136.
            if (direction == 1 || direction == 2) {
                canvas.drawRegion(
                        (x + unit.width/2 * unit.hp + unit.target.position.x) / 2 + 15 * unit.hp, y - 12,
                         x + unit.width * unit.hp - unit.target.position.x, 128, sheet.groundRegion);
                canvas.drawRegion(x + (unit.width + 30) * unit.hp, y - 12, 128 * unit.hp, 128, sheet.portRegion);
                canvas.drawRegion(unit.target.position.x + 20 * unit.hp, y - 12, 192 * unit.hp, 128, sheet.frontRegion);

            } else if (direction == 3) {
                // Direction 3 draws only while the heal animation runs. The strip uses the buff
                // frame at healFrames.frameIndex, so both pieces show the same step.
                if (!sheet.healFrames.finished) {
                    canvas.drawRegion(
                            (x + unit.width/2 * unit.hp + unit.target.position.x) / 2 + 15 * unit.hp, y - 12,
                            x + unit.width * unit.hp - unit.target.position.x, 128, sheet.buffFrames.getFrame(sheet.healFrames.frameIndex));
                    canvas.drawRegion(x + (unit.width + 30) * unit.hp, y - 12, 128 * unit.hp, 128,
                            sheet.healFrames.getGlobalFrame(fighter.speed));
                }
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // x and y are unused; spawnCount values other than 19 and 20 do nothing.
        if (unit.spawnCount == 19) {
                unit.energy = 4;
                if (unit.mode == 0) {
                    unit.maxJumpHeight = 120;
                }
        } else if (unit.spawnCount == 20) {
            if (unit.mode == 0) {
                // launch the chasing attack in front of the unit
                unit.velocityX = unit.position.x + unit.hp * 140;
                unit.velocityY = unit.position.y;
                unit.velocityZ = 84;
                unit.gravity = 32;
                unit.maxJumpHeight = 20;
                unit.target = new Attacker(unit.velocityX, unit.velocityY,
                        unit.velocityZ, unit.gravity);
                unit.targetBody = new Animator(unit.target.direction, 0, 1);
                // Restarting healFrames lets the direction-3 branch of drawState20 play it from
                // the start for each new attack.
                sheet.healFrames.reset();
            }

            // This line and the next run on every spawnCount-20 call, so target and targetBody
            // must already exist from a mode-0 call.
            mode = unit.mode;
            unit.targetBody.setMode(unit.target.direction);

            if (unit.mode > 0) {
                if (unit.targetBody.isReady()) {
                    // Once ready, a direction-2 attack has its speed set to Attacker.scale * hp /
                    // 5 on each call until airAttack is set; a negative hp flips the sign.
                    if (unit.target.direction == 2 && !unit.airAttack)
                        unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
                } else {
                    // In mode 11, before targetBody is ready, a direction below 2 is raised to 2,
                    // which lets the hit test below apply.
                    if (unit.mode == 11) {
                        if (unit.target.direction < 2)
                            unit.target.direction = 2;
                    }
                }
            }

            if (unit.mode > 0 && unit.target != null) {
                unit.target.updatePosition(fighter.speed);

                // A hit needs overlapping boxes and a direction of at least 2. It sets airAttack,
                // which stops the speed reassignment above on later calls, and sets the attack's
                // speed to zero; nothing in this class clears airAttack.
                if (Collisions.rectIntersects(unit.target.box, owner.box) &&
                        unit.target.direction >= 2) {
                    unit.airAttack = true;
                    unit.target.setSpeedX(0);
                    // The running check keeps repeated overlap frames from restarting the timer.
                    if (!unit.skillTimer.isRunning()) {
                        unit.skillTimer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        currentRegion = sheet.fallFrames.getFrame(unit.posX, unit);
        unit.energy = 3;
        // Modes 3 and 4 use the 192-wide draw, while energy becomes 3 whatever the mode.
        if (unit.mode == 3 || unit.mode == 4)
            canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);
        else
            canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState4(float x, float y) {
        currentRegion = sheet.hurtFrames.getFrame(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState5(float x, float y) {
        currentRegion = sheet.castFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState6(float x, float y) {
        currentRegion = sheet.jumpFrames.getFrame(unit.posX, unit);
        unit.energy = 4;
        // Modes 4 and 5 use the 192-wide draw; energy becomes 4 in every mode.
        if (unit.mode == 4 || unit.mode == 5)
            canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);
        else
            canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState7(float x, float y) {
        currentRegion = sheet.swimFrames.getFrame(unit.posX, unit);
        unit.energy = 3;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void begin() {
        canvas.beginBatch(sheetTexture);
    }

    @Override
    public void drawState8(float x, float y) {
        currentRegion = sheet.climbFrames.getFrame(unit.totalTime);
        // Climb frames, like guard frames, draw at 192 by 192, shifted -4 * hp on x and +28 on y.
        canvas.drawRegion(x - 4 * unit.hp, y + 28, 192 * unit.hp, 192, currentRegion);
    }

    @Override
    public void reload() {
        sheetTexture.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        currentRegion = sheet.moveFrames.getGlobalFrame(fighter.speed, unit);
        canvas.drawRegion(x - 4 * unit.hp, y + 28, 192 * unit.hp, 192, currentRegion);
    }

    @Override
    public void drawState10(float x, float y) {
        currentRegion = sheet.throwFrames.getGlobalFrame(fighter.speed, unit);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState11(float x, float y) {
        currentRegion = sheet.pitRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState12(float x, float y) {
        currentRegion = sheet.wallRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState13(float x, float y) {
        currentRegion = sheet.floorRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState14(float x, float y) {
        currentRegion = sheet.pitRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState15(float x, float y) {
        currentRegion = sheet.cursorRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState16(float x, float y) {
        currentRegion = sheet.spikeRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawState17(float x, float y) {
        currentRegion = sheet.ropeRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawState18(float x, float y) {
        currentRegion = sheet.bridgeRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawIntro(float x, float y) {
        currentRegion = sheet.attackFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY) {
        currentRegion = sheet.attackFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, scaleX * unit.hp, scaleY, currentRegion);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        // Both walk directions use shield frames and differ only in the sign of the fixed width.
        currentRegion = sheet.shieldFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, -128, 128, currentRegion);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        currentRegion = sheet.shieldFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128, 128, currentRegion);
    }

    @Override
    public void reset() {
        // With a combo active, the unit and this renderer both switch to secondaryAtlas, so the
        // next begin() binds that atlas's texture.
        if (unit.comboActive) {
            unit.spriteAtlas = unit.secondaryAtlas;
            sheet = unit.secondaryAtlas;
            sheetTexture = unit.secondaryAtlas.sheetTexture;
        } else {
            // Otherwise the current atlas is saved into secondaryAtlas before tertiaryAtlas
            // replaces it, so a later combo call restores it. sheet and sheetTexture stay as they
            // are here, so drawing keeps using the old atlas until the combo branch runs.
            unit.secondaryAtlas = unit.spriteAtlas;
            unit.spriteAtlas = unit.tertiaryAtlas;
        }
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Only the width follows scale; the portrait is offset 4 on y and the support portrait 2.
        canvas.drawRegion(x, y + 4, 64 * scale, 64, sheet.selectionRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.drawRegion(x, y + 2, 32 * scale, 32, sheet.selectionRegion);
    }
}
