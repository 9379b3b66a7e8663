package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Draws each hero pose from fighter2's normalAnim atlas. Most poses are 128 high, with a width of
 * 128 times fighter2.hp or fighter2.damage.
 */
public class HeroActionSprite extends BaseRenderer {

    public HeroActionSprite (Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        assets = fighter2.normalAnim;
        atlas = assets.atlas;

        // other is fighter's opponent, unless fighter2 is that opponent, in which case other is
        // fighter's target.
        if (fighter2 == fighter.getOpponent()) other = fighter.getTarget();
        else other = fighter.getOpponent();

        // Both flags start set, so drawDefault and drawScaled show powerAnim frame 0 until wallHit
        // is cleared.
        fighter2.downed = true;
        fighter2.wallHit = true;
    }

    @Override public void drawHeavyAttack (float x, float y) {
        region = assets.heavyAttackAnim.getActionFrame(fighter2.posX, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    /**
     * Modes 4 to 12 pick spark frames 0 to 8. The spark is drawn one body width ahead, e.g. at x +
     * 128 when hp is 1.
     */
    @Override public void drawGuard (float x, float y) {
        region = assets.guardAnim.getActionFrame(fighter2.posX, fighter2);
        // maxJumpHeight changes only while mode is 0, so later guard frames leave it as it is.
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        fighter2.energy = 5;
        // Spark overlay in front of the fighter during the active frames
        if ((fighter2.mode >= 4) && (fighter2.mode <= 12))
            canvas.drawRegion(x + (128 * fighter2.hp), y, 128 * fighter2.hp, 128,
                assets.hitSparks.getFrame(fighter2.mode - 4));
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawTeleportStand (float x, float y) {
        region = GameAssets.teleportStand;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawTrail (float x, float y) {
        region = assets.trailRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawTeleportGround (float x, float y) {
        region = GameAssets.teleportGround;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawSpecialStrike (float x, float y) {
        region = assets.specialAnim.getActionFrame(fighter2.posX, fighter2);
        // As in drawGuard, maxJumpHeight is set only on mode 0.
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 180;
        fighter2.energy = 4;
        // Modes 4 to 9 draw a 320 by 320 frame shifted 96*hp forward, e.g. at x + 96 with a width
        // of 320 when hp is 1.
        if ((fighter2.mode >= 4) && (fighter2.mode <= 9))
            canvas.drawRegion(x + (96 * fighter2.hp), y, 320 * fighter2.hp, 320, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawHitEffects (float x, float y) {
    }

    @Override public void drawIdle (float x, float y) {
        region = assets.idleAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 1;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawWalk (float x, float y) {
        region = assets.walkAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 1;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawJump (float x, float y) {
        region = assets.jumpAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 4;
        // Mode 4 widens the jump frame to 192*hp. Every other mode uses 128*hp.
        if (fighter2.mode == 4)
            canvas.drawRegion(x, y, 192 * fighter2.hp, 128, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawBlock (float x, float y) {
        region = assets.blockAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 2;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawGuardHit (float x, float y) {
        region = assets.guardHitAnim.getActionFrame(fighter2.posX, fighter2);
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 70;
        fighter2.energy = 5;
        // Modes 4 to 8 draw a 256*hp wide frame shifted 90*hp, e.g. at x + 90 when hp is 1.
        if ((fighter2.mode >= 4) && (fighter2.mode <= 8))
            canvas.drawRegion(x + (90 * fighter2.hp), y, 256 * fighter2.hp, 128, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void begin () {
        canvas.begin(atlas);
    }

    @Override public void drawEffect (float x, float y) {
        region = assets.effectAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void end () {
        atlas.release();
    }

    @Override public void finish () {
        canvas.flush();
    }

    @Override public void drawPower (float x, float y) {
        // Power and special burst frames are timed by fighter.speed, not by fighter2's totalTime.
        region = assets.powerAnim.getTimedFrame(fighter.speed, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawSpecialBurst (float x, float y) {
        region = assets.specialBAnim.getTimedFrame(fighter.speed, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawStun (float x, float y) {
        region = assets.stunRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawCrouch (float x, float y) {
        region = assets.crouchRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawFall (float x, float y) {
        region = assets.fallRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawLand (float x, float y) {
        region = assets.stunRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawSwim (float x, float y) {
        region = assets.swimRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawHurt (float x, float y) {
        region = assets.hurtRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawDeath (float x, float y) {
        region = assets.deathRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawSpecialPose (float x, float y) {
        region = assets.specialPoseRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawDefault (float x, float y) {
        // While wallHit is set this shows a still frame. Otherwise defaultAnim loops on totalTime.
        if (fighter2.wallHit)
            region = assets.powerAnim.getFrame(0);
        else region = assets.defaultAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    /**
     * This picks the same frame as drawDefault, but the caller gives the size. Only w is scaled by
     * hp, e.g. w 64 with hp 2 gives 128.
     */
    @Override public void drawScaled (float x, float y, float w, float h) {
        if (fighter2.wallHit)
            region = assets.powerAnim.getFrame(0);
        else region = assets.defaultAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, w * fighter2.hp, h, region);
    }

    @Override public void drawFacingLeft (float x, float y) {
        region = assets.flippedAnim.getLoopFrame(fighter2.totalTime);
        // The width is a fixed -128. Unlike the other poses, it is not scaled by hp or damage.
        canvas.drawRegion(x, y, -128, 128, region);
    }

    @Override public void drawFacingRight (float x, float y) {
        region = assets.flippedAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128, 128, region);
    }

    @Override public void drawNothing () {
    }

    @Override public void drawShadow (float x, float y, float width) {
        // The shadow is 64 times width across and 64 high, e.g. width 1.5 gives 96.
        canvas.drawRegion(x, y, 64 * width, 64, assets.shadowRegion);
    }

    @Override public void drawSmallShadow (float x, float y, float width) {
        // This is half of drawShadow: 32 times width across and 32 high.
        canvas.drawRegion(x, y, 32 * width, 32, assets.shadowRegion);
    }
}
