/*
 * Draws one fighter of a battle scene from its sprite atlas and drives the projectile or effect
 * that the fighter launches. The constructor stores the canvas, scene and unit, takes the atlas
 * texture and picks the opponent as owner. Each draw method chooses a frame from the unit's
 * current animation and draws it at twice its pixel size, with the width scaled by unit.hp or
 * unit.damage. Several draw methods also write energy and maxJumpHeight on the unit. setPosition
 * creates and moves the launched Attacker, and drawState20 draws it from the state that
 * setPosition leaves behind; draws belong between begin() and end().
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

public class UnitView extends BaseRenderer {
    Canvas2 painter;
    Fighter battle;
    Fighter2 unit;
    Texture sound;
    TextureRegion sprite;
    int state;

    /**
     * The owner is the fighter that setPosition tests the launched Attacker against for a hit. The
     * constructor also sets downed on the given unit.
     */
    public UnitView(Canvas2 canvas, Fighter scene, Fighter2 player) {
        painter = canvas;
        battle = scene;
        unit = player;
        sheet = player.spriteAtlas;
        sound = sheet.sheetTexture;
        // The target is whichever fighter of the scene is not this unit
        if (player == scene.getOpponent()) {
            owner = scene.getTarget();
        } else {
            owner = scene.getOpponent();
        }
        player.downed = true;
    }
    @Override
    public void drawIdle(float x, float y) {
        // Like the other fixed-size draws, this doubles the frame and multiplies the width by the
        // unit's factor: a 40-pixel frame with damage 1 becomes 80 by 2 times its height.
        sprite = sheet.idleFrames.frameFor(unit.posX, unit);
        painter.draw(x, y, 2 * sprite.width * unit.damage, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState19(float x, float y) {
        // Besides drawing, this sets energy to 4 and, only in mode 0, maxJumpHeight to 192.
        sprite = sheet.walkFrames.frameFor(unit.posX, unit);
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 192;
        }
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
        // Modes 3 to 6 add a buff overlay, using frame index mode minus 3 (0 to 3). It is drawn
        // 192 times hp to the right and 32 units higher, at 192 by 256.
        if (unit.mode >= 3 && unit.mode <= 6) {
            painter.draw(x + unit.hp * 192,
                y + 32.0F,
                unit.hp * 192, 256.0F,
                sheet.buffFrames.frameAt(unit.mode - 3));
        }
    }
    @Override
    public void drawBeamFront(float x, float y) {
        sprite = GameAssets.teleportStand;
        painter.draw(x, y, unit.damage * 2 * sprite.width, 2 * sprite.height, sprite);
    }  
    @Override
    public void drawState21(float x, float y) {
        sprite = sheet.portRegion;
        painter.draw(x, y, 2 * sprite.width * unit.damage, 2 * sprite.height, sprite);
    }
    @Override
    public void drawBeam(float x, float y) {
        sprite = GameAssets.teleportGround;
        painter.draw(x, y, unit.damage * 2 * sprite.width, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState20(float x, float y) {
        // Mode 0, or a targetBody that is not ready, animates by the unit's posX. A ready
        // targetBody instead shows the death frame indexed by state, the mode saved by
        // setPosition.
        if (unit.mode == 0) {
            sprite = sheet.deathFrames.frameFor(unit.posX, unit);
            painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
        } else if (unit.targetBody.isReady()) {
            sprite = sheet.deathFrames.frameAt(state);
            painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
        } else {
            sprite = sheet.deathFrames.frameFor(unit.posX, unit);
            painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
        }
        if (unit.mode > 0 && unit.target != null) {
            // The effect follows the Attacker's position at 192 square, with hp scaling the width.
            // Directions 0 to 2 play skill frames at battle speed until they finish and then heal
            // frames by totalTime. Direction 3 plays shield frames; other directions draw nothing.
            if (unit.target.direction >= 0 && unit.target.direction <= 2) {
                if (!sheet.skillFrames.finished) {
                    painter.draw(unit.target.position.x, unit.target.position.y,
                        unit.hp * 192, 192.0F,
                        sheet.skillFrames.frameAtSpeed(battle.speed));
                } else {
                    painter.draw(unit.target.position.x, unit.target.position.y,
                        unit.hp * 192, 192.0F,
                        sheet.healFrames.frameAtTime(unit.totalTime));
                }
            } else if (unit.target.direction == 3) {
                painter.draw(unit.target.position.x, unit.target.position.y,
                    unit.hp * 192, 192.0F,
                    sheet.shieldFrames.frameAtSpeed(battle.speed));
            }
        }
    }  
    @Override
    public void setPosition(float deltaX, float deltaY) {
        // Everything here runs only while spawnCount is exactly 20; other counts leave the
        // Attacker untouched.
        if (unit.spawnCount == 20) {
            if (unit.mode == 0) {
                // In mode 0 a fresh Attacker is placed 100 times hp ahead of the unit. For
                // example, x 300 with hp 1 gives 400 at the unit's y. Its skill and shield
                // animations restart so drawState20 plays them from the first frame.
                unit.velocityX = unit.position.x + unit.hp * 100;
                unit.velocityY = unit.position.y;
                unit.velocityZ = 120;
                unit.gravity = 192;
                unit.maxJumpHeight = 20.0F;
                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                unit.targetBody = new Animator(unit.target.direction, 0, 1);
                sheet.skillFrames.reset();
                sheet.shieldFrames.reset();
            }
            // Saves the mode for drawState20's frame choice and syncs the animator with the
            // Attacker's direction before any change below.
            state = unit.mode;
            unit.targetBody.setMode(unit.target.direction);
            if (unit.mode > 0) {
                if (unit.targetBody.isReady()) {
                    // Once ready, an Attacker moving in direction 2 gets a speed of Attacker.scale
                    // times hp divided by 5, but not while countering. In mode 3, an Attacker that
                    // is not ready and faces below 2 is switched to 2.
                    if (unit.target.direction == 2 && !unit.countering) {
                        unit.target.setSpeedX(Attacker.scale * unit.hp / 5.0F);
                    }
                } else if (unit.mode == 3 && unit.target.direction < 2) {
                    unit.target.direction = 2;
                }
            }
            if (unit.mode > 0 && unit.target != null) {
                unit.target.updatePosition(battle.speed);
                // In mode 3, a hit on the owner's box sets countering, which blocks the speed
                // above from being set again. It also stops the Attacker and starts skillTimer
                // once, leaving a running timer untouched.
                if (Collisions.rectIntersects(unit.target.box, owner.box)) {
                    if (unit.mode == 3) {
                        unit.countering = true;
                        unit.target.setSpeedX(0.0F);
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
        // The hurt, fall, jump, fly and swim draws share a pattern: hurt sets energy 1 and the
        // other four set 2. In mode 0 each caps maxJumpHeight at 30.
        sprite = sheet.hurtFrames.frameFor(unit.posX, unit);
        unit.energy = 1;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 30.0F;
        }
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState4(float x, float y) {
        sprite = sheet.fallFrames.frameFor(unit.posX, unit);
        unit.energy = 2;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 30.0F;
        }
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState5(float x, float y) {
        sprite = sheet.jumpFrames.frameFor(unit.posX, unit);
        unit.energy = 2;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 30.0F;
        }
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }  
    @Override
    public void drawState6(float x, float y) {
        sprite = sheet.flyFrames.frameFor(unit.posX, unit);
        unit.energy = 2;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 30.0F;
        }
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState7(float x, float y) {
        sprite = sheet.swimFrames.frameFor(unit.posX, unit);
        unit.energy = 2;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 30.0F;
        }
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void begin() {
        // Opens a batch on the atlas texture, which every draw call is expected to fall within.
        painter.beginBatch(sound);
    }
    @Override
    public void drawState8(float x, float y) {
        // Climb, intro, scaled and cast frames animate by the unit's totalTime, not by posX or
        // battle speed.
        sprite = sheet.climbFrames.frameAtTime(unit.totalTime);
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void reload() {
        // Disposes the atlas texture that begin() binds for batches.
        sound.dispose();
    }
    @Override
    public void end() {
        painter.endBatch();
    }
    @Override
    public void drawGuard(float x, float y) {
        // Guard and state 10 frames advance with the scene's speed and the unit through
        // frameForSpeed.
        sprite = sheet.moveFrames.frameForSpeed(battle.speed, unit);
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState10(float x, float y) {
        sprite = sheet.throwFrames.frameForSpeed(battle.speed, unit);
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState11(float x, float y) {
        // State 11 reuses the ground region from drawState14, as does state 15.
        drawState14(x, y);
    }
    @Override
    public void drawState12(float x, float y) {
        sprite = sheet.wallRegion;
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState13(float x, float y) {
        sprite = sheet.floorRegion;
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState14(float x, float y) {
        sprite = sheet.groundRegion;
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState15(float x, float y) {
        drawState14(x, y);
    }
    @Override
    public void drawState16(float x, float y) {
        // States 16 to 18, like the teleport and port draws, scale width by damage, not hp.
        sprite = sheet.spikeRegion;
        painter.draw(x, y, 2 * sprite.width * unit.damage, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState17(float x, float y) {
        sprite = sheet.ropeRegion;
        painter.draw(x, y, 2 * sprite.width * unit.damage, 2 * sprite.height, sprite);
    }
    @Override
    public void drawState18(float x, float y) {
        sprite = sheet.bridgeRegion;
        painter.draw(x, y, 2 * sprite.width * unit.damage, 2 * sprite.height, sprite);
    }   
    @Override
    public void drawIntro(float x, float y) {
        sprite = sheet.attackFrames.frameAtTime(unit.totalTime);
        painter.draw(x, y, 2 * sprite.width * unit.hp, 2 * sprite.height, sprite);
    }
    @Override
    public void drawScaled(float x, float y, float width, float height) {
        sprite = sheet.attackFrames.frameAtTime(unit.totalTime);
        painter.draw(x, y, width * unit.hp, height, sprite);
    }
    @Override
    public void drawWalkLeft(float x, float y) {
        sprite = sheet.castFrames.frameAtTime(unit.totalTime);
        // Left and right cast draws differ only in the sign of the width: -2 here, +2 in
        // drawWalkRight.
        painter.draw(x, y, -2 * sprite.width, 2 * sprite.height, sprite);
    }
    @Override
    public void drawWalkRight(float x, float y) {
        sprite = sheet.castFrames.frameAtTime(unit.totalTime);
        painter.draw(x, y, 2 * sprite.width, 2 * sprite.height, sprite);
    }
    @Override
    public void reset() {}
    @Override
    public void drawPortrait(float x, float y, float normalY) {
        // The portrait is a 64-unit square whose width is multiplied by normalY. The support
        // portrait draws the same region at 32.
        painter.draw(x, y, normalY * 64.0F,
            64.0F, sheet.backgroundRegion);
    }
    @Override
    public void drawSupportPortrait(float x, float y, float normalY) {
        painter.draw(x, y, normalY * 32.0F,
            32.0F, sheet.backgroundRegion);
    }
}
