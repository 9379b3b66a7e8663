/*
 * Draws one unit from its sprite atlas and drives an Attacker that the unit spawns during one of
 * its moves. Each draw method picks a region from an animation or a fixed region of the atlas,
 * stores it in region and sends it to the shared canvas. Draw calls belong between begin, which
 * opens a batch on the atlas texture, and end. Several draw methods also write unit fields such as
 * energy and maxJumpHeight, so drawing changes game state. setPosition moves the spawned Attacker,
 * steers it by unit.mode and tests it against the owner picked in the constructor.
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

public class UnitSpriteDrawer2 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 unit;
    Texture background;
    /**
     * Last region drawn by a method that assigns it; overlay, heal and portrait draws leave it
     * unchanged.
     */
    TextureRegion region;
    /**
     * Copy of unit.mode taken in setPosition; drawState19 uses it as a fixed walk frame index.
     */
    int lastMode;


    public UnitSpriteDrawer2(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.unit = unit;
        // The atlas texture is kept so that begin can batch on it and reload can dispose it.
        background = (sheet = unit.spriteAtlas).sheetTexture;
        // owner is the other side of the fighter pair: if unit is the fighter's opponent, owner is
        // the fighter's target, otherwise its opponent; setPosition tests collisions against
        // owner.box.
        owner = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
        unit.downed = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        // Width scales by unit.damage here, whereas most states scale by unit.hp.
        canvas.draw(x, y, unit.damage * 128, 128, region = (sheet.idleFrames).frameFor(unit.posX, unit));
    }

    @Override
    public void drawState19(float x, float y) {
        // Mode 0 animates by posX; in later modes the walk frame freezes at lastMode while
        // targetBody is ready.
        if (unit.mode == 0) {
            canvas.draw(x, y, unit.hp * 128, 128, region = sheet.walkFrames.frameFor(unit.posX, unit));
        } else {
            if (unit.targetBody.isReady()) {
                canvas.draw(x, y, unit.hp * 128, 128, region = sheet.walkFrames.frameAt(lastMode));
            } else {
                canvas.draw(x, y, unit.hp * 128, 128, region = (sheet.walkFrames).frameFor(unit.posX, unit));
            }
        }
        if (unit.mode > 0) {
            Attacker target = unit.target;
            // The heal effect is drawn at the Attacker's x, not at the unit's, and only once its
            // direction reaches 1.
            if (target != null && target.direction >= 1) {
                canvas.draw(target.position.x, y, unit.hp * 256, 128, sheet.healFrames.keyFrame(unit.totalTime));
            }
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = GameAssets.teleportStand);
    }

    @Override
    public void drawState21(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = sheet.portRegion);
    }

    @Override
    public void drawBeam(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = GameAssets.teleportGround);
    }

    @Override
    public void drawState20(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = (sheet.deathFrames).frameFor(unit.posX, unit));
        // Drawing this state also sets jump height (only in mode 0) and energy on every call.
        if (unit.mode == 0) {
            unit.maxJumpHeight = 200;
        }
        unit.energy = 2;
        if (unit.mode >= 2 && unit.mode <= 5) {
            // Modes 2 to 5 map to shield frames 0 to 3, so mode 4 shows frame 2, offset right by
            // hp*160 and up by 96.
            canvas.draw(x + unit.hp * 160, y + 96, unit.hp * 192, 320, sheet.shieldFrames.frameAt(unit.mode - 2));
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // Nothing happens unless spawnCount is exactly 19.
        if (unit.spawnCount == 19) {
            // Mode 0 builds a new Attacker 100 units ahead along hp; with position.x 50 and hp 1,
            // velocityX is 150, and with hp -1 it is -50. Later modes read the target and
            // targetBody created here.
            if (unit.mode == 0) {
                unit.velocityX = unit.position.x + unit.hp * 100;
                unit.velocityY = unit.position.y;
                unit.velocityZ = 200;
                unit.gravity = 32;
                unit.maxJumpHeight = 20;
                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                unit.targetBody = new Animator(unit.target.direction, 0, 1);
            }
            lastMode = unit.mode;
            // targetBody follows the Attacker's direction on every call, so a direction change
            // below shows on the next call.
            unit.targetBody.setMode(unit.target.direction);
            if (unit.mode > 0) {
                if (unit.targetBody.isReady()) {
                    // While targetBody is ready and the Attacker's direction is 2, it gets a
                    // horizontal speed of Attacker.scale*hp/5 unless a counter already stopped it.
                    if (unit.target.direction == 2 && !unit.countering) {
                        unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
                    }
                } else {
                    // In mode 6, while targetBody is not ready, a direction below 2 is raised to
                    // 2.
                    if (unit.mode == 6) {
                        if (unit.target.direction < 2) {
                            unit.target.direction = 2;
                        }
                    }
                }
            }
            if (unit.mode > 0 && unit.target != null) {
                unit.target.updatePosition(fighter.speed);
                if (Collisions.rectIntersects(unit.target.box, owner.box)) {
                    if (unit.mode == 6) {
                        unit.countering = true;
                        unit.target.setSpeedX(0);
                        if (!unit.skillTimer.isRunning()) {
                            unit.skillTimer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.hurtFrames.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 50;
        }
        unit.energy = 3;
        if (unit.mode >= 3 && unit.mode <= 5) {
            // Modes 3 to 5 map to stun frames 0 to 2.
            canvas.draw(x + unit.hp * 50, y, 128, 128, sheet.stunFrames.frameAt(unit.mode - 3));
        }
    }

    @Override
    public void drawState4(float x, float y) {
        // The fall frame is shifted by hp*36 across and 26 down.
        canvas.draw(x + unit.hp * 36, y - 26, unit.hp * 128, 128, region = sheet.fallFrames.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 35;
        }
        unit.energy = 2;
    }

    @Override
    public void drawState5(float x, float y) {
        canvas.draw(x + unit.hp * 32, y, unit.hp * 192, 128, region = sheet.jumpFrames.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 50;
        }
        unit.energy = 6;
    }

    @Override
    public void drawState6(float x, float y) {
        canvas.draw(x, y - 8, unit.hp * 128, 128, region = sheet.flyFrames.frameFor(unit.posX, unit));
        unit.energy = 2;
    }

    @Override
    public void drawState7(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.swimFrames.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 100;
        }
        unit.energy = 2;
        if (unit.mode >= 2 && unit.mode <= 5) {
            // Modes 2 to 5 map to skill frames 0 to 3.
            canvas.draw(x + unit.hp * 80, y + 32, unit.hp * 128, 192, sheet.skillFrames.frameAt(unit.mode - 2));
        }
    }

    @Override
    public void drawState8(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.climbFrames.keyFrame(unit.totalTime));
    }

    @Override
    public void drawGuard(float x, float y) {
        // The frame is chosen from fighter.speed instead of posX.
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.moveFrames.frameForSpeed(fighter.speed, unit));
    }

    @Override
    public void drawState10(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.throwFrames.frameForSpeed(fighter.speed, unit));
    }

    @Override
    public void drawState11(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.groundRegion);
    }

    @Override
    public void drawState12(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.wallRegion);
    }

    @Override
    public void drawState13(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.floorRegion);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float w) {
        canvas.draw(x, y, w * 64, 64, sheet.backgroundRegion);
    }

    @Override
    public void reload() {
        // Releases the texture that begin batches on.
        background.dispose();
    }

    @Override
    public void end() {
        // Closes the batch opened by begin.
        canvas.endBatch();
    }

    @Override
    public void begin() {
        // Opens the batch on the atlas texture; draw calls go after this.
        canvas.beginBatch(background);
    }

    @Override
    public void drawState14(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.groundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float w) {
        canvas.draw(x, y, w * 32, 32, sheet.backgroundRegion);
    }

    @Override
    public void drawState15(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.pitRegion);
    }

    @Override
    public void drawState16(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = sheet.spikeRegion);
    }

    @Override
    public void drawState17(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = sheet.ropeRegion);
    }

    @Override
    public void drawState18(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = sheet.bridgeRegion);
    }

    @Override
    public void drawIntro(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = sheet.attackFrames.keyFrame(unit.totalTime));
    }

    @Override
    public void drawScaled(float x, float y, float width, float height) {
        // The caller's width is multiplied by hp, so hp sets the sign of the drawn width.
        canvas.draw(x, y, unit.hp * width, height, region = sheet.attackFrames.keyFrame(unit.totalTime));
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        // Same frames as drawWalkRight, but with a width of -128 in place of 128.
        canvas.draw(x, y, -128, 128, region = sheet.castFrames.keyFrame(unit.totalTime));
    }

    @Override
    public void drawWalkRight(float x, float y) {
        canvas.draw(x, y, 128, 128, region = sheet.castFrames.keyFrame(unit.totalTime));
    }
}
