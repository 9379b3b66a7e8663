/*
 * Renders one fighter by picking, for each pose callback, a TextureRegion from the fighter's
 * sprite sheet and drawing it on a Canvas2 at the given coordinates. Depending on the pose, the
 * frame is chosen by the unit's position, by its total time, by the stage's speed, or is a fixed
 * region. Several pose methods also write energy and maxJumpHeight on the unit, so drawing changes
 * fighter state. begin opens a batch on the sheet's texture and end closes it. The frame field is
 * shared and overwritten by each draw.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class FighterPoseRenderer extends BaseRenderer {
    Canvas2 canvas;
    /**
     * Supplies the opponent and target used to pick owner, and the speed that drives the guard and
     * throw animations.
     */
    Fighter stage;
    /**
     * The fighter being drawn; its mode, hp and damage set frame sizes, and some draws write its
     * energy and maxJumpHeight.
     */
    Fighter2 unit;
    Texture atlas;
    /**
     * Last region chosen; each drawing method except the portrait ones assigns it just before
     * drawing, so it carries nothing between calls.
     */
    TextureRegion frame;

    public FighterPoseRenderer(Canvas2 canvas, Fighter stage, Fighter2 unit) {
        this.canvas = canvas;
        this.stage = stage;
        this.unit = unit;

        // sheet must be set first because the atlas texture is read from it.
        sheet = unit.spriteAtlas;
        atlas = sheet.sheetTexture;

        // fallback is whichever of the stage's two fighters is not this unit
        if (unit == stage.getOpponent()) {
            owner = stage.getTarget();
        } else {
            // Also reached when unit is neither of the stage's fighters, so owner then becomes the
            // opponent.
            owner = stage.getOpponent();
        }
    }

    @Override
    public void drawIdle(float i, float i2) {
        // Sized by unit.damage rather than unit.hp, as are drawBeamFront, drawBeam, drawState21
        // and drawState16 to drawState18.
        frame = sheet.idleFrames.frameAtPosition(unit.posX, unit);
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);

    }

    @Override
    public void drawState19(float i, float i2) {
        frame = sheet.walkFrames.frameAtPosition(unit.posX, unit);
        // Each walk draw sets energy to 4, while maxJumpHeight is set to 160 only in mode 0.
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 160;
        }
        // Modes 3 and 4 draw a wider base frame: with hp 1 the width is 192 instead of 128.
        if (unit.mode == 3 || unit.mode == 4) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

        // effect overlay for modes 4 to 8
        if (unit.mode >= 4 && unit.mode <= 8) {
            // The overlay index is mode minus 4, so mode 6 draws stunFrames.frameAt(2) offset
            // 32*hp to the right, 640*hp wide and 256 tall; mode 4 gets both the wide base and the
            // overlay.
            canvas.drawRegion(i + 32 * unit.hp, i2, 640 * unit.hp, 256, sheet.stunFrames.frameAt(unit.mode - 4));
        }
    }

    @Override
    public void drawBeamFront(float i, float i2) {
        frame = GameAssets.teleportStand;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawState21(float i, float i2) {
        frame = sheet.portRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawBeam(float i, float i2) {
        frame = GameAssets.teleportGround;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawState20(float i, float i2) {
        frame = sheet.deathFrames.frameAtPosition(unit.posX, unit);
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 45;
        }
        // Width steps by mode: with hp 1, mode 1 gives 192, mode 2 gives 256, and any other mode
        // gives 128.
        if (unit.mode == 1) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else if (unit.mode == 2) {
            canvas.drawRegion(i + 0, i2, 256 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

        // effect overlay for modes 3 to 7
        if (unit.mode >= 3 && unit.mode <= 7) {
            // Mode 5 picks skillFrames.frameAt(2), shifted right by 80*hp; modes 3 to 7 fall
            // outside the widened cases above, so their base frame stays 128*hp wide.
            canvas.drawRegion(i + 80 * unit.hp, i2, 128 * unit.hp, 256, sheet.skillFrames.frameAt(unit.mode - 3));
        }
    }

    @Override
    public void setPosition(float i, float i2) {
        // Both coordinates are ignored; the method acts only when spawnCount is exactly 7, then
        // always calls updateSkill, while the jump height and energy reset apply only in mode 0.
        if (unit.spawnCount == 7) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 35;
                unit.energy = 3;
            }
            unit.updateSkill(5, 0.06f, 6);
        }
    }

    @Override
    public void drawState3(float i, float i2) {
        frame = sheet.hurtFrames.frameAtPosition(unit.posX, unit);
        unit.energy = 3;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState4(float i, float i2) {
        frame = sheet.fallFrames.frameAtPosition(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState5(float i, float i2) {
        frame = sheet.jumpFrames.frameAtPosition(unit.posX, unit);
        unit.energy = 1;
        if (unit.mode == 1) {
            // In mode 1 the jump frame is drawn through drawRegionRotated with 90*hp as the
            // rotation argument and y shifted by 32.
            canvas.drawRegionRotated(i + 0, i2 + 32, 192 * unit.hp, 128, 90 * unit.hp, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }
    }

    @Override
    public void drawState6(float i, float i2) {
        frame = sheet.flyFrames.frameAtPosition(unit.posX, unit);
        unit.energy = 3;
        if (unit.mode == 1) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

    }

    @Override
    public void drawState7(float i, float i2) {
        frame = sheet.swimFrames.frameAtPosition(unit.posX, unit);
        // Mode 2 is widest at 256*hp, modes 3 to 5 use 192*hp, and every other mode 128*hp; unlike
        // the other animated states, this one leaves energy untouched.
        if (unit.mode == 2) {
            canvas.drawRegion(i + 0, i2, 256 * unit.hp, 128, frame);
        } else if (unit.mode == 3 || unit.mode == 4 || unit.mode == 5) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

    }

    @Override
    public void begin() {
        // Opens a canvas batch on the atlas texture read from the sheet in the constructor.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float i, float i2) {
        // Climb frames advance with unit.totalTime rather than position, as do the intro, scaled
        // and walk-direction draws.
        frame = sheet.climbFrames.frameAtTime(unit.totalTime);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void reload() {
        // Frees the atlas texture; the sheet and atlas fields keep their references.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float i, float i2) {
        // Guard and throw frames are picked from the stage's speed, not from the unit's own
        // position.
        frame = sheet.moveFrames.frameAtSpeed(stage.speed, unit);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState10(float i, float i2) {
        frame = sheet.throwFrames.frameAtSpeed(stage.speed, unit);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);

    }

    @Override
    public void drawState11(float i, float i2) {
        frame = sheet.groundRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState12(float i, float i2) {
        frame = sheet.wallRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState13(float i, float i2) {
        frame = sheet.floorRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState14(float i, float i2) {
        // Draws the same groundRegion as drawState11.
        frame = sheet.groundRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState15(float i, float i2) {
        frame = sheet.pitRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawState16(float i, float i2) {
        frame = sheet.spikeRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawState17(float i, float i2) {
        frame = sheet.ropeRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawState18(float i, float i2) {
        frame = sheet.bridgeRegion;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawIntro(float i, float i2) {
        frame = sheet.attackFrames.frameAtTime(unit.totalTime);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawScaled(float i, float i2, float i3, float i4) {
        frame = sheet.attackFrames.frameAtTime(unit.totalTime);
        // The caller supplies the size; only the width is multiplied by unit.hp, and the height i4
        // is used as given.
        canvas.drawRegion(i + 0, i2, i3 * unit.hp, i4, frame);
    }

    @Override
    public void drawWalkLeft(float i, float i2) {
        frame = sheet.castFrames.frameAtTime(unit.totalTime);
        // Only the sign of the width differs from drawWalkRight, and neither method scales by
        // unit.hp.
        canvas.drawRegion(i - 0, i2, -128, 128, frame);
    }

    @Override
    public void drawWalkRight(float i, float i2) {
        frame = sheet.castFrames.frameAtTime(unit.totalTime);
        canvas.drawRegion(i + 0, i2, +128, 128, frame);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float i, float i2, float i3) {
        // Width is i3*64 at a fixed height of 64, with y reduced by 4; with i3 of 1 the background
        // region is drawn 64 by 64.
        canvas.drawRegion(i + 0, i2 - 4, i3 * 64, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float i, float i2, float i3) {
        // Same background region at half the portrait size, 32 tall, and without the y shift.
        canvas.drawRegion(i + 0, i2, i3 * 32, 32, sheet.backgroundRegion);
    }

}
