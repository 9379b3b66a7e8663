/*
 * Draws the player-side fighter from player's sprite sheet at twice each region's pixel size, with
 * the width also multiplied by player.hp or player.damage. States 6, 7, 19 and 20 draw two layers:
 * the body frame shifted right, and an overlay frame chosen by player.mode and clamped to the
 * overlay animation's last frame. Several draw methods, and setPosition, also write player.energy,
 * maxJumpHeight or the skill timer. setPosition picks what to change from player.spawnCount. begin
 * and end open and close a canvas batch on the sheet texture.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class PlayerRenderer6 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 player;
    Texture atlas;
    TextureRegion region;

    /**
     * Overlay frame from the latest clamped mode lookup, shared by states 6, 7, 19 and 20.
     */
    private TextureRegion frame;

    /**
     * owner is fighter.opponent when player is fighter's stand, and the stand otherwise;
     * player.downed is set true on creation.
     */
    public PlayerRenderer6(Canvas2 canvas, Fighter fighter, Fighter2 player) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.player = player;
        final Fighter2 stand = fighter.stand;
        sheet = player.spriteAtlas;
        atlas = sheet.sheetTexture;
        if (player == stand) owner = fighter.opponent;
        else owner = stand;

        player.downed = true;
    }

    @Override
    public void drawState8(float x, float y) {
        region = sheet.climbFrames.getLoopFrame(player.totalTime);
        // The size comes from the region itself: a 40 by 60 region at hp 1 draws 80 by 120.
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getStateFrame(player.posX, player);
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState19(float x, float y) {
        region = sheet.walkFrames.getStateFrame(player.posX, player);
        final int run = player.mode;
        // A mode past the last index is clamped. With 6 skill frames, mode 9 shows frame 5 and
        // mode 3 shows frame 3.
        if (run > sheet.skillFrames.frames.length - 1) frame = sheet.skillFrames.getFrameAt(sheet.skillFrames.frames.length - 1);
        else frame = sheet.skillFrames.getFrameAt(run);
        // The body is drawn 64 * hp to the right of x, and the overlay frame is drawn second at x
        // itself.
        canvas.draw(x + player.hp * 64, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void drawGuard(float x, float y) {
        region = sheet.moveFrames.getTimedFrame(fighter.speed, player);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState20(float x, float y) {
        region = sheet.deathFrames.getStateFrame(player.posX, player);
        final int hurt = player.mode;
        if (hurt > sheet.skillFrames.frames.length - 1) frame = sheet.skillFrames.getFrameAt(sheet.skillFrames.frames.length - 1);
        else frame = sheet.skillFrames.getFrameAt(hurt);
        // The body offset grows with mode: mode 4 at hp 1 puts it 64 + 60 = 124 units right.
        canvas.draw(x + (64 + hurt * 15) * player.hp, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void setPosition(float x, float y) {
        // only actions 19 and 20 change the jump height and skill timer here
        final int action = player.spawnCount;
        // The action comes from spawnCount; the x and y arguments are not used.
        if (action == 19) {
            player.energy = 2;
            player.updateSkillTimer(0.05f, 5);
            if (player.mode == 0) player.maxJumpHeight = 128;
        } else if (action == 20) {
            final int mode = player.mode;
            // Jump height by mode: 0 gives 128, 7 gives 256, 12 gives 320, and other modes leave
            // it unchanged.
            if (mode == 0) player.maxJumpHeight = 128;
            else if (mode == 7) player.maxJumpHeight = 256;
            else if (mode == 12) player.maxJumpHeight = 320;
            player.energy = 2;
            player.updateSkillTimer(0.05f, 9);
        }
    }

    @Override
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getStateFrame(player.posX, player);
        // The hurt, fall and jump states each set energy to 1 on every draw.
        player.energy = 1;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getStateFrame(player.posX, player);
        player.energy = 1;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getStateFrame(player.posX, player);
        player.energy = 1;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getStateFrame(player.posX, player);
        final int spec = player.mode;
        // Same clamping as state 19 but against stunFrames, so high modes repeat the last stun
        // frame.
        if (spec > sheet.stunFrames.frames.length - 1) frame = sheet.stunFrames.getFrameAt(sheet.stunFrames.frames.length - 1);
        else frame = sheet.stunFrames.getFrameAt(spec);
        // Only mode 0 sets jump height 40 and energy 2; other modes leave both as they were.
        if (player.mode == 0) {
            player.maxJumpHeight = 40;
            player.energy = 2;
        }
        canvas.draw(x + player.hp * 64, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getStateFrame(player.posX, player);
        final int atk = player.mode;
        if (atk > sheet.skillFrames.frames.length - 1) frame = sheet.skillFrames.getFrameAt(sheet.skillFrames.frames.length - 1);
        else frame = sheet.skillFrames.getFrameAt(atk);
        // Mode 0 sets jump height 40 as state 6 does, but sets energy to 4.
        if (player.mode == 0) {
            player.maxJumpHeight = 40;
            player.energy = 4;
        }
        canvas.draw(x + player.hp * 64, y, player.hp * 2 * region.width, 2 * region.height, region);
        canvas.draw(x, y, player.hp * 2 * frame.width, 2 * frame.height, frame);
    }

    @Override
    public void drawState10(float x, float y) {
        // Frame chosen by fighter.speed rather than by the player's own time.
        region = sheet.throwFrames.getTimedFrame(fighter.speed, player);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState11(float x, float y) {
        // States 11 and 15 delegate here, so all three draw groundRegion.
        drawState14(x, y);
    }

    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState15(float x, float y) {
        drawState14(x, y);
    }

    @Override
    public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        // The hazard regions of states 16 to 18 scale their width by player.damage rather than hp.
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x, y, player.damage * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawIntro(float x, float y) {
        region = sheet.attackFrames.getLoopFrame(player.totalTime);
        canvas.draw(x, y, player.hp * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        region = sheet.attackFrames.getLoopFrame(player.totalTime);
        // The caller's w and h are used as given, with only the width multiplied by hp, so the
        // region's own size plays no part.
        canvas.draw(x, y, w * player.hp, h, region);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getLoopFrame(player.totalTime);
        // Uses a negative width, the counterpart of drawWalkRight; neither method uses hp.
        canvas.draw(x, y, -2 * region.width, 2 * region.height, region);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getLoopFrame(player.totalTime);
        canvas.draw(x, y, 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void reset() {

    }

    @Override
    public void begin() {
        // Draws must fall between begin and end to join the batch bound to the sheet texture.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawPortrait(float x, float y, float length) {
        // Width is length * 64 at height 64, so length 0.5 gives 32 by 64; the support portrait
        // uses half that scale.
        canvas.draw(x, y, length * 64, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float length) {
        canvas.draw(x, y, length * 32, 32, sheet.backgroundRegion);
    }

    @Override
    public void reload() {
        // Disposes the sheet texture that begin batches on.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }
}
