/*
 * Draws one fighter2 from its sprite sheet for each action state, with the same constructor, batch
 * bracketing, texture disposal and frame sources as HeroActionSprite. It differs in the sizes,
 * offsets and energy values per state, a rotated frame in drawState4, and frames looped on
 * totalTime in both branches of drawIntro and drawScaled. setPosition moves fighter2 and its box
 * forward during some modes when spawnCount is 6 or 19, and for spawnCount 19 it can also force
 * the mode forward.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class MonsterActionSprite extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 fighter2;
    /**
     * The sheet's texture, cached by the constructor; begin batches on it and reload disposes it.
     */
    Texture atlas;
    /**
     * The frame chosen by the last draw method that set it; each such method overwrites it before
     * drawing.
     */
    TextureRegion region;

    public MonsterActionSprite (Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        // sheet is inherited, and the texture is read from it next, so fighter2.spriteAtlas must
        // be non-null here.
        sheet = fighter2.spriteAtlas;
        atlas = sheet.sheetTexture;

        // If fighter2 is fighter's opponent, owner becomes fighter's target; otherwise it becomes
        // fighter's opponent.
        if (fighter2 == fighter.getOpponent()) owner = fighter.getTarget();
        else owner = fighter.getOpponent();
        
        // With wallHit set, drawIntro and drawScaled loop guardedAnim instead of defaultAnim
        // until the flag is cleared.
        fighter2.downed = true;
        // downed is set as well, though no method of this class reads it.
        fighter2.wallHit = true;
    }

    @Override public void drawIdle (float x, float y) {
        // Idle and the fixed beam, port, spike, rope and bridge draws scale width by damage; the
        // other states use hp.
        region = sheet.idleFrames.getActionFrame(fighter2.posX, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawState19 (float x, float y) {
        region = sheet.walkFrames.getActionFrame(fighter2.posX, fighter2);
        // Drawn 192 times hp wide and 26 units below y; unlike the hero's drawState19, it writes
        // no fighter2 field.
        canvas.drawRegion(x, y - 26, 192 * fighter2.hp, 128, region);
    }

    @Override public void drawBeamFront (float x, float y) {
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

    @Override public void drawState20 (float x, float y) {
        region = sheet.deathFrames.getActionFrame(fighter2.posX, fighter2);
        // energy becomes 3 on each call, and maxJumpHeight becomes 80 only on mode 0.
        fighter2.energy = 3;
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        // Here the fighter is drawn first, and the overlay for modes 3 to 5 uses skill frames 0 to
        // 2, shifted 96 times hp to the right.
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
        // Spark overlay in front of the fighter during the active frames
        if ((fighter2.mode >= 3) && (fighter2.mode <= 5))
            canvas.drawRegion(x + (96 * fighter2.hp), y, 128 * fighter2.hp, 128,
                sheet.skillFrames.getFrame(fighter2.mode - 3));
    }

    /**
     * Moves fighter2 rather than drawing it: spawnCount 6 and 19 each set energy and, on mode 0,
     * maxJumpHeight, then push fighter2's position and its box's position by the same step so the
     * two stay aligned; any other spawnCount does nothing.
     */
    @Override public void setPosition (float x, float y) {
        if (fighter2.spawnCount == 6) {
			if (fighter2.mode == 0) fighter2.maxJumpHeight = 35;
			fighter2.energy = 6;
			// Push the fighter forward during these frames
			if ((fighter2.mode == 3) || (fighter2.mode == 4))
				if (!fighter.paused && !fighter.grounded) {
					// Only modes 3 and 4 push, by 5 times hp per call, and only while fighter is
					// neither paused nor grounded; for example, hp 2 adds 10 to both x values.
					// Unlike the spawnCount 19 branch, there is no mode change when the push is
					// skipped.
					fighter2.position.x += 5 * fighter2.hp;
					fighter2.box.position.x += 5 * fighter2.hp;
				}
		} else if (fighter2.spawnCount == 19) {
			fighter2.energy = 15;
			if (fighter2.mode == 0) fighter2.maxJumpHeight = 35;
			// For modes 9 to 14, the push is 7 times hp per call while fighter is neither paused
			// nor grounded; otherwise mode is set to 15, which leaves that range.
			if ((fighter2.mode >= 9) && (fighter2.mode <= 14))
				if (!fighter.paused && !fighter.grounded) {
					fighter2.position.x += 7 * fighter2.hp;
					fighter2.box.position.x += 7 * fighter2.hp;
				} else fighter2.mode = 15;
		}
    }

    @Override public void drawState3 (float x, float y) {
        region = sheet.hurtFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 2;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState4 (float x, float y) {
        region = sheet.fallFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 3;
        // Modes 3 and 4 go through drawRotated with width 192 times hp and 90 times hp as the
        // extra argument; other modes use the plain 128 box.
        if ((fighter2.mode == 3) || (fighter2.mode == 4))
            canvas.drawRotated(x, y, 192 * fighter2.hp, 128, 90 * fighter2.hp, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState5 (float x, float y) {
        region = sheet.jumpFrames.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 3;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState6 (float x, float y) {
        region = sheet.flyFrames.getActionFrame(fighter2.posX, fighter2);
        // The width is 256 times hp in every mode, and no energy is written.
        canvas.drawRegion(x, y, 256 * fighter2.hp, 128, region);
    }

    @Override public void drawState7 (float x, float y) {
        region = sheet.swimFrames.getActionFrame(fighter2.posX, fighter2);
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        fighter2.energy = 9;
        // Modes up to 5 use the 128 box; from mode 6 the frame is 256 wide and shifted 64 times hp
        // right, so hp 1 with mode 6 draws at x + 64.
        if (fighter2.mode <= 5) canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
        else canvas.drawRegion(x + (64 * fighter2.hp), y, 256 * fighter2.hp, 128, region);
    }

    @Override public void begin () {
        canvas.beginBatch(atlas);
    }

    @Override public void drawState8 (float x, float y) {
        region = sheet.climbFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void reload () {
        atlas.dispose();
    }

    @Override public void end () {
        canvas.endBatch();
    }

    @Override public void drawGuard (float x, float y) {
        // Reads moveFrames where HeroActionSprite reads attackFrames; the timing comes from
        // fighter.speed.
        region = sheet.moveFrames.getTimedFrame(fighter.speed, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState10 (float x, float y) {
        region = sheet.throwFrames.getTimedFrame(fighter.speed, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawState11 (float x, float y) {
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
        // The bridge is drawn 12 units below y, while the other fixed regions sit at y.
        canvas.drawRegion(x, y - 12, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawIntro (float x, float y) {
        // Both branches loop on totalTime: attackFrames while wallHit is set, stunFrames after it
        // is cleared.
        if (fighter2.wallHit)
            region = sheet.attackFrames.getLoopFrame(fighter2.totalTime);
        else region = sheet.stunFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    /**
     * Same frame choice as drawIntro; the caller's w is scaled by hp, and h is used as given.
     */
    @Override public void drawScaled (float x, float y, float w, float h) {
        if (fighter2.wallHit)
            region = sheet.attackFrames.getLoopFrame(fighter2.totalTime);
        else region = sheet.stunFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, w * fighter2.hp, h, region);
    }

    @Override public void drawWalkLeft (float x, float y) {
        region = sheet.castFrames.getLoopFrame(fighter2.totalTime);
        // Same frame as drawWalkRight with the width sign flipped; neither scales by hp.
        canvas.drawRegion(x, y, -128, 128, region);
    }

    @Override public void drawWalkRight (float x, float y) {
        region = sheet.castFrames.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128, 128, region);
    }

    @Override public void reset () {
    }

    @Override public void drawPortrait (float x, float y, float width) {
        // The shadow is 64 times width across and 64 high. drawSupportPortrait uses 32.
        canvas.drawRegion(x, y, 64 * width, 64, sheet.backgroundRegion);
    }

    @Override public void drawSupportPortrait (float x, float y, float width) {
        // For example, width 2 gives 64 by 32, against 128 by 64 from drawPortrait.
        canvas.drawRegion(x, y, 32 * width, 32, sheet.backgroundRegion);
    }
}
