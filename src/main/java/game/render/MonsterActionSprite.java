package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Draws each monster pose from fighter2's normalAnim atlas. Some poses also move fighter2 or
 * change its mode.
 */
public class MonsterActionSprite extends BaseRenderer {

    public MonsterActionSprite (Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        assets = fighter2.normalAnim;
        atlas = assets.atlas;

        // other is fighter's opponent, unless fighter2 is that opponent, in which case other is
        // fighter's target.
        if (fighter2 == fighter.getOpponent()) other = fighter.getTarget();
        else other = fighter.getOpponent();
        
        // With wallHit set, drawDefault and drawScaled loop guardedAnim instead of defaultAnim
        // until the flag is cleared.
        fighter2.downed = true;
        fighter2.wallHit = true;
    }

    @Override public void drawHeavyAttack (float x, float y) {
        region = assets.heavyAttackAnim.getActionFrame(fighter2.posX, fighter2);
        canvas.drawRegion(x, y, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawGuard (float x, float y) {
        region = assets.guardAnim.getActionFrame(fighter2.posX, fighter2);
        // The guard frame is raised 26 and drawn 192*hp wide.
        canvas.drawRegion(x, y - 26, 192 * fighter2.hp, 128, region);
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
        fighter2.energy = 3;
        // maxJumpHeight is set only on mode 0.
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        // The body is drawn first, then the spark for modes 3 to 5, using frames 0 to 2. The spark
        // is placed at x + 96*hp, e.g. x + 96 when hp is 1.
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
        // Spark overlay in front of the fighter during the active frames
        if ((fighter2.mode >= 3) && (fighter2.mode <= 5))
            canvas.drawRegion(x + (96 * fighter2.hp), y, 128 * fighter2.hp, 128,
                assets.hitSparks.getFrame(fighter2.mode - 3));
    }

    /**
     * Draws nothing. It only updates fighter2 when spawnCount is 6 or 19, and every other count
     * leaves fighter2 unchanged.
     */
    @Override public void drawHitEffects (float x, float y) {
        if (fighter2.spawnCount == 6) {
			if (fighter2.mode == 0) fighter2.maxJumpHeight = 35;
			fighter2.energy = 6;
			// Push the fighter forward during these frames
			if ((fighter2.mode == 3) || (fighter2.mode == 4))
				if (!fighter.paused && !fighter.grounded) {
					// position and body.position move by the same amount to stay in step. With hp
					// 1 that is 5 units per call in modes 3 and 4.
					fighter2.position.x += 5 * fighter2.hp;
					fighter2.body.position.x += 5 * fighter2.hp;
				}
		} else if (fighter2.spawnCount == 19) {
			fighter2.energy = 15;
			if (fighter2.mode == 0) fighter2.maxJumpHeight = 35;
			// The else belongs to the inner if. In modes 9 to 14, a paused or grounded fighter
			// jumps to mode 15 instead of moving 7*hp.
			if ((fighter2.mode >= 9) && (fighter2.mode <= 14))
				if (!fighter.paused && !fighter.grounded) {
					fighter2.position.x += 7 * fighter2.hp;
					fighter2.body.position.x += 7 * fighter2.hp;
				} else fighter2.mode = 15;
		}
    }

    @Override public void drawIdle (float x, float y) {
        region = assets.idleAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 2;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawWalk (float x, float y) {
        region = assets.walkAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 3;
        // Modes 3 and 4 draw a 192*hp wide frame rotated by 90*hp, e.g. 90 when hp is 1.
        if ((fighter2.mode == 3) || (fighter2.mode == 4))
            canvas.drawRotated(x, y, 192 * fighter2.hp, 128, 90 * fighter2.hp, region);
        else canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawJump (float x, float y) {
        region = assets.jumpAnim.getActionFrame(fighter2.posX, fighter2);
        fighter2.energy = 3;
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawBlock (float x, float y) {
        region = assets.blockAnim.getActionFrame(fighter2.posX, fighter2);
        // The block frame is 256*hp wide and has no offset.
        canvas.drawRegion(x, y, 256 * fighter2.hp, 128, region);
    }

    @Override public void drawGuardHit (float x, float y) {
        region = assets.guardHitAnim.getActionFrame(fighter2.posX, fighter2);
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        fighter2.energy = 9;
        // Up to mode 5 the frame is 128*hp wide. Later modes are 256*hp wide and shifted 64*hp
        // forward.
        if (fighter2.mode <= 5) canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
        else canvas.drawRegion(x + (64 * fighter2.hp), y, 256 * fighter2.hp, 128, region);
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
        // The special pose is raised 12 and scaled by damage rather than hp.
        canvas.drawRegion(x, y - 12, 128 * fighter2.damage, 128, region);
    }

    @Override public void drawDefault (float x, float y) {
        // guardedAnim loops on totalTime while wallHit is set.
        if (fighter2.wallHit)
            region = assets.guardedAnim.getLoopFrame(fighter2.totalTime);
        else region = assets.defaultAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128 * fighter2.hp, 128, region);
    }

    @Override public void drawScaled (float x, float y, float w, float h) {
        if (fighter2.wallHit)
            region = assets.guardedAnim.getLoopFrame(fighter2.totalTime);
        else region = assets.defaultAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, w * fighter2.hp, h, region);
    }

    @Override public void drawFacingLeft (float x, float y) {
        region = assets.flippedAnim.getLoopFrame(fighter2.totalTime);
        // The width is a fixed -128 and is not scaled by hp or damage.
        canvas.drawRegion(x, y, -128, 128, region);
    }

    @Override public void drawFacingRight (float x, float y) {
        region = assets.flippedAnim.getLoopFrame(fighter2.totalTime);
        canvas.drawRegion(x, y, 128, 128, region);
    }

    @Override public void drawNothing () {
    }

    @Override public void drawShadow (float x, float y, float width) {
        // The shadow is 64 times width across and 64 high. drawSmallShadow uses 32.
        canvas.drawRegion(x, y, 64 * width, 64, assets.shadowRegion);
    }

    @Override public void drawSmallShadow (float x, float y, float width) {
        canvas.drawRegion(x, y, 32 * width, 32, assets.shadowRegion);
    }
}
