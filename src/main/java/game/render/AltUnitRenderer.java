/*
 * Draws one unit from its sprite atlas for each state the base renderer asks for, picking either
 * an animation frame or a fixed region and drawing it at the given point on the shared Canvas2.
 * Frames come from one of three clocks: unit.posX together with the unit, unit.totalTime, or
 * fighter.speed through getGlobalFrame. Drawn widths are multiplied by unit.hp or unit.damage,
 * while heights stay fixed. Several draw methods, and setPosition, also write unit fields such as
 * energy, mode and position, so calling them changes the unit as well as the screen. begin() and
 * end() open and close a canvas batch on the atlas texture.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class AltUnitRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 unit;
    Texture sheetTexture;
    /**
     * Holds the region last picked by a draw method; every method that reads it assigns it first,
     * so no value carries over between calls.
     */
    TextureRegion currentRegion;

    public AltUnitRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.unit = unit;
        sheet = unit.spriteAtlas;
        sheetTexture = sheet.sheetTexture;
        // owner is the other side of the pair: when unit is the fighter's opponent it becomes the
        // fighter's target, otherwise the fighter's opponent.
        owner = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
        // Every new instance sets the unit's intro flags.
        unit.downed = true;
        unit.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y) {
        currentRegion = sheet.idleFrames.getFrame(unit.posX, unit);
        // The 128 width is multiplied by unit.damage. For example, damage 2 gives a 256-wide draw,
        // while the height stays 128.
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawState19(float x, float y) {
        currentRegion = sheet.walkFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);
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
        currentRegion = sheet.deathFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);

        // Modes 2 to 5 add a stun overlay using stun frame mode - 2, so mode 4 gives frame 2. It
        // is placed 96 * hp along x from the death frame. Other modes draw only the death frame.
        if (unit.mode >= 2 && unit.mode <= 5)
            canvas.drawRegion(x + unit.hp * 96, y, 128 * unit.hp,
                    128, sheet.stunFrames.getFrame(unit.mode - 2));
    }

    @Override
    public void setPosition(float x, float y) {
        // x and y are ignored. The method only changes unit state, and only when spawnCount is 19
        // or 20.
        if (unit.spawnCount == 19) {
                unit.energy = 9;
                if (unit.mode == 0)
                    unit.maxJumpHeight = 35;

                // dash forward unless the fight stops movement
                if (unit.mode >= 2 && unit.mode <= 8) {
                    if (fighter.canMove || fighter.grounded) {
                        unit.mode = 9;
                    } else {
                        // position and its box move together by 8 * hp per call, so the box keeps
                        // the same offset from position; with hp 1, ten calls move both by 80.
                        unit.position.x += unit.hp * 8;
                        unit.box.position.x += unit.hp * 8;
                    }
                }

        } else if (unit.spawnCount == 20) {
            unit.energy = 2;
            if (unit.mode == 0)
                unit.maxJumpHeight = 100;
            // updateSkillTimer runs on every call while spawnCount is 20, not just the first.
            unit.updateSkillTimer(0.05f, 5);
        }
    }

    @Override
    public void drawState3(float x, float y) {
        currentRegion = sheet.fallFrames.getFrame(unit.posX, unit);
        // These draw methods also set unit.energy, so its value depends on which state was drawn
        // last: 1 here and in drawState5, 2 in drawState4, drawState6 and drawState7.
        unit.energy = 1;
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
        unit.energy = 1;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState6(float x, float y) {
        currentRegion = sheet.jumpFrames.getFrame(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawState7(float x, float y) {
        currentRegion = sheet.swimFrames.getFrame(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void begin() {
        // Opens a batch on the atlas texture; end() closes it.
        canvas.beginBatch(sheetTexture);
    }

    @Override
    public void drawState8(float x, float y) {
        // Climb frames are picked by unit.totalTime alone, unlike the posX-based states above.
        currentRegion = sheet.climbFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void reload() {
        // Disposes the atlas texture that begin() passes to the canvas.
        sheetTexture.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        // getGlobalFrame takes fighter.speed as its clock together with the unit.
        currentRegion = sheet.moveFrames.getGlobalFrame(fighter.speed, unit);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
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
        currentRegion = sheet.castFrames.getFrame(unit.totalTime);
        // Left and right share the cast frames and differ only in the sign of the width, -128
        // against 128. Neither is scaled by hp.
        canvas.drawRegion(x, y, -128, 128, currentRegion);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        currentRegion = sheet.castFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128, 128, currentRegion);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Only the width follows scale; the height stays 64, and the support portrait below uses
        // 32 for both.
        canvas.drawRegion(x, y, 64 * scale, 64, sheet.selectionRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.drawRegion(x, y, 32 * scale, 32, sheet.selectionRegion);
    }
}
