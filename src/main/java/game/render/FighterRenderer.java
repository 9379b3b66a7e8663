/*
 * Draws a single fighter's sprites onto a Canvas2. Each state method picks a texture region from
 * the fighter's sprite atlas or from GameAssets, stores it in currentFrame, and draws it at 1.5
 * times its size, with the width also multiplied by unit.hp or unit.damage. The constructor binds
 * the atlas, picks owner from the battle, and sets the unit's downed and facing flags. begin and
 * end wrap the draws in a batch on the atlas sheet texture. Several draw methods also write to the
 * unit's energy, maxJumpHeight, mode and position, so calling them changes game state as well as
 * drawing.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Animation;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class FighterRenderer extends BaseRenderer {
    Canvas2 renderer;
    Fighter battle;
    Fighter2 unit;
    /**
     * The atlas sheet texture, set only in the constructor. begin binds it and reload disposes it.
     * Many methods declare a local named frame that hides this field.
     */
    Texture frame;
    /**
     * The last region drawn. Every draw method except the two portrait methods overwrites it.
     */
    TextureRegion currentFrame;

    public FighterRenderer(Canvas2 canvas, Fighter battle, Fighter2 unit) {
        renderer = canvas;
        this.battle = battle;
        this.unit = unit;
        frame = unit.spriteAtlas.sheetTexture;
        sheet = unit.spriteAtlas;
        // If unit is the battle's opponent, owner becomes the battle's target. Any other unit gets
        // the opponent as owner.
        if (unit == battle.getOpponent()) {
            owner = battle.getTarget();
        } else {
            owner = battle.getOpponent();
        }
        unit.downed = true;
        unit.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y) {
        Animation img = sheet.idleFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        // The width carries the damage factor and the height does not. A 32×40 region with damage
        // 1 draws at 48×60.
        renderer.draw(x, y, frame.width * 1.5f * unit.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState19(float x, float y) {
        Animation img = sheet.walkFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        // Modes up to 7 draw 18 units lower. Higher modes draw 16 units higher, so the two offsets
        // differ by 34.
        if (unit.mode <= 7) {
            renderer.draw(x, y - 18, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
        } else {
            renderer.draw(x, y + 16, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        TextureRegion state = GameAssets.teleportStand;
        currentFrame = state;
        renderer.draw(x, y, state.width * 1.5f * unit.damage, state.height * 1.5f, state);
    }

    @Override
    public void drawState21(float x, float y) {
        TextureRegion spark = sheet.portRegion;
        currentFrame = spark;
        renderer.draw(x, y, spark.width * 1.5f * unit.damage, spark.height * 1.5f, spark);
    }

    @Override
    public void drawBeam(float x, float y) {
        TextureRegion slam = GameAssets.teleportGround;
        currentFrame = slam;
        renderer.draw(x, y, slam.width * 1.5f * unit.damage, slam.height * 1.5f, slam);
    }

    @Override
    public void drawState20(float x, float y) {
        Animation img = sheet.deathFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void setPosition(float x, float y) {
        // Draws nothing. It tunes energy, the skill timer and the jump height for spawnCount 19 or
        // 20 only, and leaves any other unit unchanged.
        if (unit.spawnCount == 19) {
            unit.energy = 8;
            unit.updateSkillTimer(0.05f, 10);
            if (unit.mode == 0) {
                unit.maxJumpHeight = 100f;
            }
        } else if (unit.spawnCount == 20) {
            unit.energy = 4;
            unit.updateSkillTimer(0.05f, 9);
            if (unit.mode == 0) {
                unit.maxJumpHeight = 100f;
            } else if (unit.mode == 7) {
                unit.maxJumpHeight = 160f;
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        Animation img = sheet.hurtFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        // Energy is set again on every call, so it stays at 2 for as long as the hurt state is
        // drawn.
        unit.energy = 2;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState4(float x, float y) {
        Animation img = sheet.fallFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 2;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState5(float x, float y) {
        Animation img = sheet.jumpFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 4;
        if (unit.mode == 0) {
            // The jump height is changed only in mode 0. Other modes keep their earlier value.
            unit.maxJumpHeight = 40f;
        }
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState6(float x, float y) {
        Animation img = sheet.flyFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 8;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 50f;
        }

        // during modes 2..7 the unit is pushed forward unless the battle is paused or grounded
        if (unit.mode >= 2 && unit.mode <= 7) {
            // Switching to mode 8 takes the unit out of the 2..7 range, so the push stops on the
            // next call as well.
            if (battle.paused || battle.grounded) {
                unit.mode = 8;
            } else {
                // The body position and its box move by the same amount so they stay aligned. With
                // hp 1 each call adds 5, so the speed depends on how often this method is drawn.
                unit.position.x += unit.hp * 5;
                unit.box.position.x += unit.hp * 5;
            }
        }

        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState7(float x, float y) {
        Animation img = sheet.swimFrames;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 3;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 60f;
        }
        // Swim frames are drawn 24 units above y, with no mode check, unlike the walk state.
        renderer.draw(x, y + 24f, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void begin() {
        renderer.beginBatch(frame);
    }

    @Override
    public void drawState8(float x, float y) {
        // Climb frames are picked by unit.totalTime, not by posX as in the walk, hurt and jump
        // states.
        TextureRegion frame = sheet.climbFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState14(float x, float y) {
        TextureRegion image = sheet.groundRegion;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.hp, image.height * 1.5f, image);
    }

    @Override
    public void end() {
        renderer.endBatch();
    }

    @Override
    public void reload() {
        // Disposes the sheet texture that begin binds. Nothing in this class sets the field again.
        frame.dispose();
    }

    @Override
    public void drawGuard(float x, float y) {
        // The frame depends on battle.speed, so every fighter drawn against the same battle shares
        // the same frame timing.
        TextureRegion img = sheet.moveFrames.frameFor(battle.speed, unit);
        currentFrame = img;
        renderer.draw(x, y, img.width * 1.5f * unit.hp, img.height * 1.5f, img);
    }

    @Override
    public void drawState10(float x, float y) {
        TextureRegion img = sheet.throwFrames.frameFor(battle.speed, unit);
        currentFrame = img;
        renderer.draw(x, y, img.width * 1.5f * unit.hp, img.height * 1.5f, img);
    }

    @Override
    public void drawState11(float x, float y) {
        // Reuses the ground region from drawState14, and so does drawState15.
        drawState14(x, y);
    }

    @Override
    public void drawState12(float x, float y) {
        TextureRegion image = sheet.wallRegion;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.hp, image.height * 1.5f, image);
    }

    @Override
    public void drawState13(float x, float y) {
        TextureRegion image = sheet.floorRegion;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.hp, image.height * 1.5f, image);
    }

    @Override
    public void drawState15(float x, float y) {
        drawState14(x, y);
    }

    @Override
    public void drawState16(float x, float y) {
        TextureRegion image = sheet.spikeRegion;
        currentFrame = image;
        // Spike, rope and bridge regions scale their width by damage, while the wall, floor and
        // ground regions use hp.
        renderer.draw(x, y, image.width * 1.5f * unit.damage, image.height * 1.5f, image);
    }

    @Override
    public void drawState17(float x, float y) {
        TextureRegion image = sheet.ropeRegion;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.damage, image.height * 1.5f, image);
    }

    @Override
    public void drawState18(float x, float y) {
        TextureRegion image = sheet.bridgeRegion;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.damage, image.height * 1.5f, image);
    }

    @Override
    public void drawIntro(float x, float y) {
        TextureRegion frame = sheet.attackFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawScaled(float x, float y, float xScale, float yScale) {
        TextureRegion frame = sheet.attackFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        // The caller's xScale and yScale are used directly as the draw size, not the region's
        // size. Only xScale is multiplied by hp.
        renderer.draw(x, y, xScale * unit.hp, yScale, frame);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        TextureRegion frame = sheet.castFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        // Width is negated and not scaled by unit.hp, unlike drawWalkRight, which keeps it positive.
        renderer.draw(x, y, -frame.width * 1.5f, frame.height * 1.5f, frame);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        TextureRegion frame = sheet.castFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        // Same frame as drawWalkLeft, with a positive width and no hp factor, so the two differ
        // only in the sign of the width.
        renderer.draw(x, y, frame.width * 1.5f, frame.height * 1.5f, frame);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float s) {
        // Draws a 64-unit-high background tile with width s×64. For example, s equal to 0.5 gives
        // a width of 32. currentFrame is not updated.
        renderer.draw(x, y, s * 64f, 64f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float s) {
        // Half the size of drawPortrait: 32 high with width s×32, from the same background region.
        renderer.draw(x, y, s * 32f, 32f, sheet.backgroundRegion);
    }
}
