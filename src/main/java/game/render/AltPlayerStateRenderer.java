package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import view.BaseRenderer;
import gfx.Canvas2;

/**
 * Unlike PlayerStateRenderer3, updateAction creates no Attacker and moves the fighter itself.
 */
public class AltPlayerStateRenderer extends BaseRenderer {

    public AltPlayerStateRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.game = fighter2;
        this.skin = fighter2.normalAnim;
        this.graphics = skin.graphics;
        // If fighter2 is the opponent, other is the target; otherwise other is the opponent.
        this.other = (fighter2 == fighter.getOpponent()) ? fighter.getTarget() : fighter.getOpponent();
        this.game.wallHit = true;
        this.game.downed = true;
        this.game.facingRight = false;
    }

    @Override public void drawPoseAnimation(float x, float y) {
        region = skin.poseAnim.frameForPosition(game.posX, game);
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    /**
     * While downed, both idle and scaled drawing show projectile frame 0.
     */
    @Override public void drawIdle(float x, float y) {
        if (game.downed) region = skin.projectileAnim.frameAt(0);
        else region = skin.idleAnim.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawPose1(float x, float y) {
        region = skin.pose1;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawPose2(float x, float y) {
        region = skin.pose2;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawPose3(float x, float y) {
        region = skin.pose3;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawPose4(float x, float y) {
        region = skin.pose1;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawPose5(float x, float y) {
        region = skin.pose5;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawPose6(float x, float y) {
        region = skin.pose6;
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    @Override public void drawPose7(float x, float y) {
        region = skin.pose7;
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    @Override public void drawPose8(float x, float y) {
        region = skin.pose8;
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    @Override public void drawStillPose(float x, float y) {
        region = skin.stillPose;
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    /**
     * Run, jump, fall, land and guard each set game.energy while drawing (1, 2, 2, 5, 2).
     */
    @Override public void drawRun(float x, float y) {
        region = skin.runAnim.frameForPosition(game.posX, game);
        game.energy = 1;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawJump(float x, float y) {
        region = skin.jumpAnim.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawFall(float x, float y) {
        region = skin.fallAnim.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawBackDash(float x, float y) {
        region = skin.dashAnim.frameAtTime(game.totalTime);
        canvas.draw(x, y, -128, 128, region);
    }

    @Override public void drawForwardDash(float x, float y) {
        region = skin.dashAnim.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }

    @Override public void drawLand(float x, float y) {
        region = skin.landAnim.frameForPosition(game.posX, game);
        game.energy = 5;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawGuard(float x, float y) {
        region = skin.guardAnim.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawAttack(float x, float y) {
        region = skin.attackAnim.frameForPosition(game.posX, game);
        // Attack frames are always drawn 1.5 times wide.
        canvas.draw(x, y, 192 * game.damage, 128, region);
    }

    @Override public void drawDeathFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    @Override public void drawDeathBack(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * game.poseFacing, 128, region);
    }

    @Override public void drawClimb(float x, float y) {
        region = skin.climbAnim.frameForPosition(game.posX, game);

        // Only mode 7 widens the climb frame.
        if (game.mode == 7) {
            canvas.draw(x, y, 192 * game.damage, 128, region);
        } else {
            canvas.draw(x, y, 128 * game.damage, 128, region);
        }
    }

    @Override public void drawProjectile(float x, float y) {
        region = skin.projectileAnim.stepFrame(fighter.speed, game);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawCharge(float x, float y) {
        region = skin.chargeAnim.stepFrame(fighter.speed, game);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawHurt(float x, float y) {
        region = skin.hurtAnim.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawScaled(float x, float y, float w, float h) {
        if (game.downed) region = skin.projectileAnim.frameAt(0);
        else region = skin.idleAnim.frameAtTime(game.totalTime);
        canvas.draw(x, y, w * game.damage, h, region);
    }

    @Override public void updateAction(float w, float h) {

        if (game.spawnCount == 19) {
            game.energy = 7;
            if (game.mode == 0) game.maxJumpHeight = 35;
            if (game.mode >= 0 && game.mode <= 6) {
                // While the fighter cannot move and is airborne, it drifts 3 * damage per call in
                // modes 0 to 6. Position and body origin move together so the body stays on the
                // fighter.
                if (!fighter.canMove && !fighter.grounded) {
                    game.position.x += 3 * game.damage;
                    game.body.origin.x += 3 * game.damage;
                }
            }
        }

        else if (game.spawnCount == 20) {
            game.energy = 9;
            if (game.mode == 0) game.maxJumpHeight = 35;

            // Modes 2 to 8 push the fighter 7 * damage per call while it can neither move nor
            // stand; 10 calls at damage 1 move it 70. When it can move or is grounded, mode jumps
            // to 9, which leaves the range, so the pushing stops.
            if (game.mode >= 2 && game.mode <= 8) {
                if (!fighter.canMove && !fighter.grounded) {
                    game.position.x += 7 * game.damage;
                    game.body.origin.x += 7 * game.damage;
                } else game.mode = 9;
            }
        }
    }

    @Override public void flushBatch() { canvas.flush(graphics); }
    @Override public void releaseBatch() { graphics.release(); }
    @Override public void endBatch() { canvas.end(); }
    @Override public void drawShadowLeft(float x, float y, float s) { canvas.draw(x, y, 64 * s, 64, skin.shadowRegion); }
    @Override public void drawShadowRight(float x, float y, float s) { canvas.draw(x, y, 32 * s, 32, skin.shadowRegion); }

    // Switches back to the saved skin, or saves the current skin and switches to the alternate one.
    @Override public void restoreFrame() {
        // Only this branch updates the skin and graphics this renderer draws with.
        if (game.landed) {
            skin = game.hitAnim;
            graphics = skin.graphics;
            game.normalAnim = game.hitAnim;
        } else {
            // hitAnim must take normalAnim before normalAnim is overwritten, or the saved skin is
            // lost. This branch leaves skin and graphics unchanged.
            game.hitAnim = game.normalAnim;
            game.normalAnim = game.attackAnim;
        }
    }
}
