package game.render;

import base.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class FighterPoseRenderer extends BaseRenderer {

    public FighterPoseRenderer(Canvas2 canvas, Fighter stage, Fighter2 unit) {
        this.canvas = canvas;
        this.stage = stage;
        this.unit = unit;

        sprites = unit.normalAnim;
        atlas = sprites.sheet;

        // fallback is whichever of the stage's two fighters is not this unit
        if (unit == stage.getOpponent()) {
            fallback = stage.getTarget();
        } else {
            fallback = stage.getOpponent();
        }
    }

    @Override
    public void drawAttack(float i, float i2) {
        frame = sprites.attackAnim.frameAtPosition(unit.posX, unit);
        // Width scales with unit.damage here, as in the teleport, idle-attack and step poses,
        // while most other poses use unit.hp.
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);

    }

    @Override
    public void drawSpecial(float i, float i2) {
        frame = sprites.specialAnim.frameAtPosition(unit.posX, unit);
        // Every call rewrites unit.energy before drawing, and maxJumpHeight changes only in mode
        // 0, so drawing this pose also changes unit state.
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 160;
        }
        if (unit.mode == 3 || unit.mode == 4) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

        // effect overlay for modes 4 to 8
        if (unit.mode >= 4 && unit.mode <= 8) {
            // Modes 4 to 8 pick effect frames 0 to 4. With hp 1 the overlay is 640 wide and 256
            // high, drawn 32 to the right of i.
            canvas.drawRegion(i + 32 * unit.hp, i2, 640 * unit.hp, 256, sprites.specialEffectAnim.frameAt(unit.mode - 4));
        }
    }

    @Override
    public void drawTeleportStand(float i, float i2) {
        frame = GameAssets.teleportStand;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawIdleAttack(float i, float i2) {
        frame = sprites.idleAttackFrame;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawTeleportGround(float i, float i2) {
        frame = GameAssets.teleportGround;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawSecondAttack(float i, float i2) {
        frame = sprites.secondAttackAnim.frameAtPosition(unit.posX, unit);
        // These writes match the special pose, but mode 0 sets the jump height to 45 instead of
        // 160.
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 45;
        }
        if (unit.mode == 1) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else if (unit.mode == 2) {
            canvas.drawRegion(i + 0, i2, 256 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

        // effect overlay for modes 3 to 7
        if (unit.mode >= 3 && unit.mode <= 7) {
            // Modes 3 to 7 pick effect frames 0 to 4. With hp 1 the overlay is 128 wide and 256
            // high, drawn 80 to the right of i.
            canvas.drawRegion(i + 80 * unit.hp, i2, 128 * unit.hp, 256, sprites.secondAttackEffectAnim.frameAt(unit.mode - 3));
        }
    }

    @Override
    public void startSkill(float i, float i2) {
        // This does nothing unless spawnCount is exactly 7. In mode 0 the jump height and energy
        // are written before updateSkill runs.
        if (unit.spawnCount == 7) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 35;
                unit.energy = 3;
            }
            unit.updateSkill(5, 0.06f, 6);
        }
    }

    @Override
    public void drawStand(float i, float i2) {
        frame = sprites.standAnim.frameAtPosition(unit.posX, unit);
        unit.energy = 3;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawCrouch(float i, float i2) {
        frame = sprites.crouchAnim.frameAtPosition(unit.posX, unit);
        unit.energy = 2;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawCrouchAttack(float i, float i2) {
        frame = sprites.crouchAttackAnim.frameAtPosition(unit.posX, unit);
        unit.energy = 1;
        if (unit.mode == 1) {
            // In mode 1 the frame is rotated by 90 times hp and drawn 32 lower. Other modes draw
            // it unrotated at 128 wide.
            canvas.drawRegionRotated(i + 0, i2 + 32, 192 * unit.hp, 128, 90 * unit.hp, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }
    }

    @Override
    public void drawExtra(float i, float i2) {
        frame = sprites.extraAnim.frameAtPosition(unit.posX, unit);
        unit.energy = 3;
        if (unit.mode == 1) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

    }

    @Override
    public void drawSecondExtra(float i, float i2) {
        frame = sprites.secondExtraAnim.frameAtPosition(unit.posX, unit);
        // Mode 2 gives a width of 256, modes 3 to 5 give 192 and any other mode 128, each times
        // hp.
        if (unit.mode == 2) {
            canvas.drawRegion(i + 0, i2, 256 * unit.hp, 128, frame);
        } else if (unit.mode == 3 || unit.mode == 4 || unit.mode == 5) {
            canvas.drawRegion(i + 0, i2, 192 * unit.hp, 128, frame);
        } else {
            canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
        }

    }

    @Override
    public void bindSheet() {
        canvas.setSheet(atlas);
    }

    @Override
    public void drawFinal(float i, float i2) {
        // The frame is picked by elapsed time rather than by position.
        frame = sprites.finalAnim.frameAtTime(unit.totalTime);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void releaseSheet() {
        // atlas is the same object as unit.normalAnim.sheet, so this release also applies to the
        // sheet reached through unit.normalAnim.
        atlas.release();
    }

    @Override
    public void shake() {
        canvas.shake();
    }

    @Override
    public void drawWalkBack(float i, float i2) {
        // The frame comes from stage.speed, not from the unit's position as in the attack poses.
        frame = sprites.walkBackAnim.frameAtSpeed(stage.speed, unit);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawAdvance(float i, float i2) {
        frame = sprites.advanceAnim.frameAtSpeed(stage.speed, unit);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);

    }

    @Override
    public void drawForwardJump(float i, float i2) {
        frame = sprites.jumpFrame;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawBackJump(float i, float i2) {
        frame = sprites.backJumpFrame;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawWalk2(float i, float i2) {
        frame = sprites.walkFrame2;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawJump(float i, float i2) {
        frame = sprites.jumpFrame;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawWalk1(float i, float i2) {
        frame = sprites.walkFrame1;
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawStepFront(float i, float i2) {
        frame = sprites.stepFrontFrame;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawStepBack(float i, float i2) {
        frame = sprites.stepBackFrame;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawWalk3(float i, float i2) {
        frame = sprites.walkFrame3;
        canvas.drawRegion(i + 0, i2, 128 * unit.damage, 128, frame);
    }

    @Override
    public void drawIdle(float i, float i2) {
        frame = sprites.idleAnim.frameAtTime(unit.totalTime);
        canvas.drawRegion(i + 0, i2, 128 * unit.hp, 128, frame);
    }

    @Override
    public void drawIdleScaled(float i, float i2, float i3, float i4) {
        frame = sprites.idleAnim.frameAtTime(unit.totalTime);
        // The caller supplies the width and height, and only the width is multiplied by hp.
        canvas.drawRegion(i + 0, i2, i3 * unit.hp, i4, frame);
    }

    @Override
    public void drawAltIdleFlipped(float i, float i2) {
        frame = sprites.altIdleAnim.frameAtTime(unit.totalTime);
        // Only the sign of the width differs from drawAltIdle, and neither method scales by
        // unit.hp.
        canvas.drawRegion(i - 0, i2, -128, 128, frame);
    }

    @Override
    public void drawAltIdle(float i, float i2) {
        frame = sprites.altIdleAnim.frameAtTime(unit.totalTime);
        canvas.drawRegion(i + 0, i2, +128, 128, frame);
    }

    @Override
    public void drawBackground() {
    }

    @Override
    public void drawShadow(float i, float i2, float i3) {
        // The shadow sits 4 above i2 and is 64 wide per unit of i3. It leaves the frame field
        // untouched.
        canvas.drawRegion(i + 0, i2 - 4, i3 * 64, 64, sprites.shadowFrame);
    }

    @Override
    public void drawSmallShadow(float i, float i2, float i3) {
        canvas.drawRegion(i + 0, i2, i3 * 32, 32, sprites.shadowFrame);
    }

}
