package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import render.BaseRenderer;

/**
 * Renderer for a Fighter2 that draws from player.normalAnim. Most widths are multiplied by
 * player.hp or player.damage, so the sign and size of the sprite follow those fields. Heights are
 * always twice the region height.
 */
public class PlayerRenderer6 extends BaseRenderer {
    /**
     * Holds the trail frame chosen in the current draw call. Each draw call overwrites it, so it
     * is never read across calls.
     */
    private TextureRegion frame;

    /**
     * The opponent is whichever of fighter.stand and fighter.opponent is not this player. When
     * player is fighter.stand, fighter.opponent is used; otherwise fighter.stand is used.
     */
    public PlayerRenderer6(Canvas2 canvas, Fighter fighter, Fighter2 player) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.player = player;
        final Fighter2 stand = fighter.stand;
        animations = player.normalAnim;
        atlas = animations.atlas;
        if (player == stand) opponent = fighter.opponent;
        else opponent = stand;

        // Every construction marks the player as downed.
        player.downed = true;
    }

    @Override
    public void drawStand(float x, float y) {
        // Example: a 32x48 region at hp 1 is drawn 64 wide and 96 tall.
        region = animations.standAnim.getLoopFrame(player.totalTime);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawWalk(float x, float y) {
        region = animations.walkAnim.getStateFrame(player.posX, player);
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawRun(float x, float y) {
        region = animations.runAnim.getStateFrame(player.posX, player);
        final int run = player.mode;
        // The mode picks the trail frame and is capped at the last index. Example: with 4 trail
        // frames, mode 6 uses frame 3.
        if (run > animations.trailAnim.frames.length - 1) frame = animations.trailAnim.getFrameAt(animations.trailAnim.frames.length - 1);
        else frame = animations.trailAnim.getFrameAt(run);
        // The body is drawn 64 * hp to the side of the trail, and the trail is drawn at x.
        canvas.draw(x + player.hp * 64, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void drawJump(float x, float y) {
        region = animations.jumpAnim.getTimedFrame(fighter.speed, player);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawFall(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawLand(float x, float y) {
        region = animations.landRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawSwim(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawHurt(float x, float y) {
        region = animations.hurtAnim.getStateFrame(player.posX, player);
        final int hurt = player.mode;
        if (hurt > animations.trailAnim.frames.length - 1) frame = animations.trailAnim.getFrameAt(animations.trailAnim.frames.length - 1);
        else frame = animations.trailAnim.getFrameAt(hurt);
        // The body offset grows by 15 per mode step. Example: mode 2 at hp 1 puts it at x + 94.
        canvas.draw(x + (64 + hurt * 15) * player.hp, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void updateAction(float x, float y) {
        // only actions 19 and 20 change the jump height and skill timer here
        final int action = player.action;
        // This runs only when mode is 0, so a jump height set while another mode is active stays
        // as it was.
        if (action == 19) {
            player.energy = 2;
            player.updateSkillTimer(0.05f, 5);
            if (player.mode == 0) player.maxJumpHeight = 128;
        } else if (action == 20) {
            final int mode = player.mode;
            // Only modes 0, 7 and 12 set a jump height. Any other mode leaves maxJumpHeight
            // unchanged.
            if (mode == 0) player.maxJumpHeight = 128;
            else if (mode == 7) player.maxJumpHeight = 256;
            else if (mode == 12) player.maxJumpHeight = 320;
            player.energy = 2;
            player.updateSkillTimer(0.05f, 9);
        }
    }

    @Override
    public void drawCrouch(float x, float y) {
        region = animations.crouchAnim.getStateFrame(player.posX, player);
        // Energy is reassigned on every draw call, not once per state entry.
        player.energy = 1;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawBlock(float x, float y) {
        region = animations.blockAnim.getStateFrame(player.posX, player);
        player.energy = 1;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawDeath(float x, float y) {
        region = animations.deathAnim.getStateFrame(player.posX, player);
        player.energy = 1;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawSpecial(float x, float y) {
        region = animations.specialAnim.getStateFrame(player.posX, player);
        final int spec = player.mode;
        if (spec > animations.specialTrailAnim.frames.length - 1) frame = animations.specialTrailAnim.getFrameAt(animations.specialTrailAnim.frames.length - 1);
        else frame = animations.specialTrailAnim.getFrameAt(spec);
        // The jump height and energy are set only while mode is 0, which is when the special
        // starts.
        if (player.mode == 0) {
            player.maxJumpHeight = 40;
            player.energy = 2;
        }
        canvas.draw(x + player.hp * 64, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void drawAttack(float x, float y) {
        region = animations.attackAnim.getStateFrame(player.posX, player);
        final int atk = player.mode;
        if (atk > animations.trailAnim.frames.length - 1) frame = animations.trailAnim.getFrameAt(animations.trailAnim.frames.length - 1);
        else frame = animations.trailAnim.getFrameAt(atk);
        // This matches drawSpecial except that energy is 4 instead of 2.
        if (player.mode == 0) {
            player.maxJumpHeight = 40;
            player.energy = 4;
        }
        canvas.draw(x + player.hp * 64, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void drawPose(float x, float y) {
        region = animations.poseAnim.getTimedFrame(fighter.speed, player);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    /**
     * Both side variants draw the plain side region.
     */
    @Override
    public void drawSideAlt(float x, float y) {
        drawSide(x, y);
    }

    @Override
    public void drawTall(float x, float y) {
        region = animations.tallRegion;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawShadow(float x, float y) {
        region = animations.shadowRegion;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawSide(float x, float y) {
        region = animations.sideRegion;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawSideMirror(float x, float y) {
        drawSide(x, y);
    }

    @Override
    public void drawBack(float x, float y) {
        region = animations.backRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawEffect(float x, float y) {
        region = animations.effectRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawGlow(float x, float y) {
        region = animations.glowRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawIcon(float x, float y) {
        region = animations.iconAnim.getLoopFrame(player.totalTime);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        region = animations.iconAnim.getLoopFrame(player.totalTime);
        // Only the caller's width is scaled by hp. The height is passed through unchanged.
        canvas.draw(x, y, w * player.hp, h, region);
    }

    @Override
    public void drawMirroredLeft(float x, float y) {
        region = animations.mirrorAnim.getLoopFrame(player.totalTime);
        // The negative width does not depend on hp, unlike the other draw calls.
        canvas.draw(x, y, -2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawMirroredRight(float x, float y) {
        region = animations.mirrorAnim.getLoopFrame(player.totalTime);
        canvas.draw(x, y, 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void begin() {
        // Every begin must be paired with end(), because the canvas is started with this
        // renderer's atlas.
        canvas.begin(atlas);
    }

    @Override
    public void drawBar(float x, float y, float length) {
        // Example: a length of 0.5 gives a bar 32 wide and 64 tall.
        canvas.draw(x, y, length * 64, 64, animations.barRegion);
    }

    @Override
    public void drawSmallBar(float x, float y, float length) {
        canvas.draw(x, y, length * 32, 32, animations.barRegion);
    }

    @Override
    public void release() {
        // This disposes the same texture that animations.atlas refers to. begin() must not be
        // called after release().
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.end();
    }
}
