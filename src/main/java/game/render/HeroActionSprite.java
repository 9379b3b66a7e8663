/*
 * Draws one fighter2 from its sprite sheet, with one method per action state, through a Canvas2
 * batch. The constructor caches the sheet and its texture, chooses owner from fighter's opponent
 * or target, and sets fighter2's downed and wallHit flags. begin and end open and close a batch on
 * that cached texture around the draws, and reload disposes it. Animated states pick a frame from
 * fighter2's posX or totalTime or from fighter.speed, and some also write fighter2.energy and
 * maxJumpHeight. Fixed states draw one region, and nearly every draw is 128 high with its width
 * scaled by hp or damage.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class HeroActionSprite extends BaseRenderer {
    /**
     * Every draw in this class goes through this canvas, between begin and end.
     */
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 fighter2;
    /**
     * The sheet's texture, cached once by the constructor; begin batches on it and reload disposes
     * it.
     */
    Texture atlas;
    /**
     * The frame picked by the last draw method that set it; each such method overwrites it before
     * drawing, so no state carries between calls.
     */
    TextureRegion region;

    public HeroActionSprite (Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        // sheet is inherited, and the texture cached next is read from it, so fighter2.spriteAtlas
        // must be non-null when this runs.
        sheet = fighter2.spriteAtlas;
        atlas = sheet.sheetTexture;

        // If fighter2 is fighter's opponent, owner becomes fighter's target; any other fighter2
        // gets fighter's opponent.
        if (fighter2 == fighter.getOpponent()) owner = fighter.getTarget();
        else owner = fighter.getOpponent();

        // Both flags start set, so drawIntro and drawScaled show powerAnim frame 0 until wallHit
        // is cleared.
        fighter2.downed = true;
        // downed is set as well, though no method of this class reads it.
        fighter2.wallHit = true;
    }

    @Override public void drawIdle (float x, float y) {
        // The idle frame depends on posX, and its width uses damage, as do the beam, port, spike,
        // rope and bridge draws; the other states use hp.
        region = sheet.idleFrames.getActionFrame(fighter2.posX, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawState19 (float x, float y) {
        region = sheet.walkFrames.getActionFrame(fighter2.posX, fighter2);
        // maxJumpHeight is written only on mode 0, so it keeps 80 through the later modes, while
        // energy is rewritten to 5 on every call.
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        fighter2.energy = 5;
        // Spark overlay in front of the fighter during the active frames
        if ((fighter2.mode >= 4) && (fighter2.mode <= 12))
            canvas.drawRegion(x + (128 * fighter2.hp), y, 128 * fighter2.hp, 128,
                sheet.skillFrames.getFrame(fighter2.mode - 4));
        // The overlay for modes 4 to 12 uses skill frame mode minus 4, so mode 4 gives frame 0 and
        // mode 12 gives frame 8, one full width (128 times hp) to the right; the fighter frame is
        // drawn after it.
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawBeamFront (float x, float y) {
        // Takes a shared region from GameAssets rather than from the sheet.
        region = GameAssets.teleportStand;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawState21 (float x, float y) {
        region = sheet.portRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawBeam (float x, float y) {
        region = GameAssets.teleportGround;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    /**
     * Uses the death frames, with a different size for the middle modes.
     */
    @Override public void drawState20 (float x, float y) {
        region = sheet.deathFrames.getActionFrame(fighter2.posX, fighter2);
        // As in drawState19, maxJumpHeight is set only on mode 0.
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 180;
        fighter2.energy = 4;
        // Modes 4 to 9 draw the frame 320 by 320, shifted 96 times hp to the right; for example,
        // hp 1 gives width 320 at x + 96. Other modes use the plain 128 box.
        if ((fighter2.mode >= 4) && (fighter2.mode <= 9))
            canvas.drawRegion(x + (96 * fighter2.hp), y, 320 * fighter2.hp, 320, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    /**
     * Empty here; MonsterActionSprite uses this hook to move fighter2.
     */
    @Override public void setPosition (float x, float y) {
    }

    /**
     * drawState3 and drawState4 differ only in the frame set they read; both set energy to 1.
     */
    @Override public void drawState3 (float x, float y) {
        region = sheet.hurtFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 1;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState4 (float x, float y) {
        region = sheet.fallFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 1;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState5 (float x, float y) {
        region = sheet.jumpFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 4;
        // Only mode 4 widens the frame, to 192 times hp, against the usual 128, with x unchanged.
        if (fighter2.mode == 4)
            canvas.drawRegion(x, y, 192 * fighter2.hp, 128, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState6 (float x, float y) {
        region = sheet.flyFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 2;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState7 (float x, float y) {
        region = sheet.swimFrames.getActionFrame(fighter2.posX, fighter2);
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 70;
        fighter2.energy = 5;
        // Modes 4 to 8 draw 256 wide and shift 90 times hp to the right; for example, hp 1 puts a
        // 256-wide frame at x + 90.
        if ((fighter2.mode >= 4) && (fighter2.mode <= 8))
            canvas.drawRegion(x + (90 * fighter2.hp), y, 256 * fighter2.hp, 128, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void begin () {
        // Opens the batch on the cached texture; end closes it.
        canvas.beginBatch(atlas);
    }

    @Override public void drawState8 (float x, float y) {
        // The frame loops on totalTime instead of posX, and no fighter2 field is written.
        region = sheet.climbFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void reload () {
        // Only disposes the texture; atlas keeps the same reference.
        atlas.dispose();
    }

    @Override public void end () {
        canvas.endBatch();
    }

    @Override public void drawGuard (float x, float y) {
        // Frame timing comes from speed on fighter, the first constructor argument, rather than
        // from fighter2.
        region = sheet.attackFrames.getTimedFrame(fighter.speed, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState10 (float x, float y) {
        region = sheet.throwFrames.getTimedFrame(fighter.speed, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState11 (float x, float y) {
        // drawState11 and drawState14 draw the same groundRegion at the same size.
        region = sheet.groundRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState12 (float x, float y) {
        region = sheet.wallRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState13 (float x, float y) {
        region = sheet.floorRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState14 (float x, float y) {
        region = sheet.groundRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState15 (float x, float y) {
        region = sheet.pitRegion;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    /**
     * drawState16 to drawState18 scale width by damage rather than hp.
     */
    @Override public void drawState16 (float x, float y) {
        region = sheet.spikeRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawState17 (float x, float y) {
        region = sheet.ropeRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawState18 (float x, float y) {
        region = sheet.bridgeRegion;
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawIntro (float x, float y) {
        // While wallHit is set the still frame 0 of attackFrames is shown; once it is cleared,
        // stunFrames loop on totalTime.
        if (fighter2.wallHit)
            region = sheet.attackFrames.getFrame(0);
        else region = sheet.stunFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    /**
     * This picks the same frame as drawIntro, but the caller gives the size. Only w is scaled by
     * hp, e.g. w 64 with hp 2 gives 128.
     */
    @Override public void drawScaled (float x, float y, float w, float h) {
        if (fighter2.wallHit)
            region = sheet.attackFrames.getFrame(0);
        else region = sheet.stunFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, w * fighter2.hp, h, region);
    }

    @Override public void drawWalkLeft (float x, float y) {
        region = sheet.castFrames.getLoopFrame(fighter2.totalTime);
        // This is the same frame as drawWalkRight, with only the sign of the width different (-128
        // against 128); neither scales by hp.
        canvas.drawRegion(x, y, -128, 128, region);
    }

    @Override public void drawWalkRight (float x, float y) {
        region = sheet.castFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128, 128, region);
    }

    @Override public void reset () {
    }

    @Override public void drawPortrait (float x, float y, float width) {
        // Draws backgroundRegion directly and leaves region unchanged; for example, width 1.5
        // gives 96 by 64.
        canvas.drawRegion(x, y, 64 * width, 64, sheet.backgroundRegion);
    }

    @Override public void drawSupportPortrait (float x, float y, float width) {
        // This is half of drawPortrait: 32 times width across and 32 high.
        canvas.drawRegion(x, y, 32 * width, 32, sheet.backgroundRegion);
    }
}
