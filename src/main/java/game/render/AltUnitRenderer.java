package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import renderer.BaseRenderer;

/**
 * Variant renderer with the same pose layout, but with wider attack and move frames, its own
 * energy values, and a dash in place of a launched attack. Its atlas is fixed at construction
 * because syncState does nothing.
 */
public class AltUnitRenderer extends BaseRenderer {

    public AltUnitRenderer(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.unit = unit;
        atlas = unit.normalAnim;
        sheetTexture = atlas.sheetTexture;
        // other is whichever of getOpponent and getTarget the unit is not.
        other = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
        // Every new instance marks the unit as drawn by this renderer and clears altSwitched.
        unit.altRendered = true;
        unit.altSwitched = false;
    }

    @Override
    public void drawBlock(float x, float y) {
        currentRegion = atlas.idleFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawCharge(float x, float y) {
        currentRegion = atlas.walkFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawShieldSprite(float x, float y) {
        currentRegion = GameAssets.teleportStand;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawHurt(float x, float y) {
        currentRegion = atlas.pinnedRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawDefeatSprite(float x, float y) {
        currentRegion = GameAssets.teleportGround;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawAttackSequence(float x, float y) {
        currentRegion = atlas.deathFrames.getFrame(unit.posX, unit);
        canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);

        // The stun overlay covers modes 2 to 5, which select frames 0 to 3, placed 96 * hp ahead.
        if (unit.mode >= 2 && unit.mode <= 5)
            canvas.drawRegion(x + unit.hp * 96, y, 128 * unit.hp,
                    128, atlas.stunFrames.getFrame(unit.mode - 2));
    }

    @Override
    public void updateAttackState(float x, float y) {
        // Step 19 handles the dash; step 20 handles the jump height and the movement step.
        if (unit.spawnCount == 19) {
                unit.energy = 9;
                if (unit.mode == 0)
                    unit.jumpHeight = 35;

                // dash forward unless the fight stops movement
                if (unit.mode >= 2 && unit.mode <= 8) {
                    if (fighter.canMove || fighter.grounded) {
                        // Mode 9 lies outside 2 to 8, so once switched this branch stops running.
                        // Until then each call nudges the unit forward.
                        unit.mode = 9;
                    } else {
                        // Body and hitbox move by the same 8 * hp so they stay aligned. With hp =
                        // 1, each call shifts both 8 px right.
                        unit.position.x += unit.hp * 8;
                        unit.hitbox.position.x += unit.hp * 8;
                    }
                }

        } else if (unit.spawnCount == 20) {
            unit.energy = 2;
            if (unit.mode == 0)
                unit.jumpHeight = 100;
            unit.move(0.05f, 5);
        }
    }

    @Override
    public void drawWalk(float x, float y) {
        currentRegion = atlas.fallFrames.getFrame(unit.posX, unit);
        // As in the other poses, drawing here sets unit.energy, so the last pose drawn decides its
        // value.
        unit.energy = 1;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawRun(float x, float y) {
        currentRegion = atlas.hurtFrames.getFrame(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawCast(float x, float y) {
        currentRegion = atlas.castFrames.getFrame(unit.posX, unit);
        unit.energy = 1;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawJump(float x, float y) {
        currentRegion = atlas.jumpFrames.getFrame(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(x, y, 192 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawGuardPose(float x, float y) {
        currentRegion = atlas.swimFrames.getFrame(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void recycle() {
        // syncState is empty, so this always binds the sheet taken in the constructor.
        canvas.setTexture(sheetTexture);
    }

    @Override
    public void drawProjectile(float x, float y) {
        currentRegion = atlas.climbFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void dispose() {
        sheetTexture.dispose();
    }

    @Override
    public void flush() {
        canvas.flush();
    }

    @Override
    public void drawMagic(float x, float y) {
        currentRegion = atlas.moveFrames.getGlobalFrame(fighter.speed, unit);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawSpecial(float x, float y) {
        currentRegion = atlas.throwFrames.getGlobalFrame(fighter.speed, unit);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawSkillPose(float x, float y) {
        currentRegion = atlas.pitRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawIdlePose(float x, float y) {
        currentRegion = atlas.wallRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawHitFrame(float x, float y) {
        currentRegion = atlas.floorRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawHealPose(float x, float y) {
        currentRegion = atlas.pitRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawStun(float x, float y) {
        currentRegion = atlas.stunRegion;
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawSwim(float x, float y) {
        currentRegion = atlas.spikeRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawSleep(float x, float y) {
        currentRegion = atlas.ropeRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawDrown(float x, float y) {
        currentRegion = atlas.bridgeRegion;
        canvas.drawRegion(x, y, 128 * unit.damage, 128, currentRegion);
    }

    @Override
    public void drawAura(float x, float y) {
        currentRegion = atlas.auraFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128 * unit.hp, 128, currentRegion);
    }

    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY) {
        currentRegion = atlas.auraFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, scaleX * unit.hp, scaleY, currentRegion);
    }

    @Override
    public void drawShieldLeft(float x, float y) {
        currentRegion = atlas.shieldFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, -128, 128, currentRegion);
    }

    @Override
    public void drawShieldRight(float x, float y) {
        currentRegion = atlas.shieldFrames.getFrame(unit.totalTime);
        canvas.drawRegion(x, y, 128, 128, currentRegion);
    }

    /**
     * Leaves the atlas and the unit's animations unchanged, so this renderer never switches
     * sheets.
     */
    @Override
    public void syncState() {
    }

    @Override
    public void drawSmallBadge(float x, float y, float scale) {
        // Unlike UnitRenderer3, badges are drawn at y with no vertical offset.
        canvas.drawRegion(x, y, 64 * scale, 64, atlas.selectionRegion);
    }

    @Override
    public void drawTinyBadge(float x, float y, float scale) {
        canvas.drawRegion(x, y, 32 * scale, 32, atlas.selectionRegion);
    }
}
