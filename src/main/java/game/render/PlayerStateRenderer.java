/*
 * Draws one fighter's current state from its sprite sheet and also changes some of that fighter's
 * movement values while drawing. The constructor takes the sheet and its texture from the second
 * fighter and picks the owner among fighter.stand and fighter.opponent. begin opens a batch on the
 * sheet texture and end closes it. Most draw methods pick a region by posX, totalTime or the first
 * fighter's speed, then draw it at twice its pixel size with the width multiplied by player.hp or
 * player.damage. Several draw methods and setPosition write energy, maxJumpHeight, mode or
 * position on that fighter, so whichever runs last decides those values.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Animation;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class PlayerStateRenderer extends BaseRenderer {
    Canvas2 canvas;
    /**
     * Read for paused, grounded and speed, and for stand and opponent in the constructor; no
     * method here writes to it.
     */
    Fighter fighter;
    /**
     * The fighter being drawn. Its posX, totalTime, hp, damage and mode choose and size the
     * frames, and several methods write back to it.
     */
    Fighter2 player;
    Texture texture;
    /**
     * Scratch slot for the region each draw method picks. Every method that reads it assigns it
     * first, so nothing carries over between calls.
     */
    TextureRegion region;

    public PlayerStateRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {

        this.canvas = canvas;

        this.fighter = fighter;

        this.player = fighter2;

        // sheet is inherited, and texture is read from it on the next line, so this assignment has
        // to come first.
        this.sheet = fighter2.spriteAtlas;

        this.texture = sheet.sheetTexture;

        // If fighter2 is fighter.stand, owner is fighter.opponent; in every other case, including
        // when fighter2 is neither, owner is fighter.stand.
        owner = fighter2 ==  fighter.stand ?  fighter.opponent : fighter.stand;

        player.downed = true;

    }

    @Override
    public void drawIdle(float drawX, float drawY) {

        Animation animB = sheet.idleFrames;

        region = animB.getFrame(player.posX, player);

        // The width is the region width doubled, then multiplied by damage. A 64-pixel region with
        // damage 1 is drawn 128 wide, and with damage -1 at -128; the height is only doubled.
        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawState19(float drawX, float drawY) {

        Animation animB = sheet.walkFrames;

        region = animB.getFrame(player.posX, player);

        // Drawn with y reduced by 22, and the width scaled by hp instead of damage.
        canvas.draw(drawX, drawY - 22 , region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawState11(float drawX, float drawY) {
        // Same drawing as drawState14; drawState15 does the same.
        drawState14(drawX, drawY);

    }

    @Override
    public void drawWalkLeft(float drawX, float drawY) {

        region = sheet.castFrames.getLoopFrame(player.totalTime);

        // Draws the same looped frame as drawWalkRight, and only this negated width differs.
        // Neither method applies hp or damage.
        canvas.draw(drawX, drawY, - (region.width * 2), region.height * 2, region);

    }

    @Override
    public void drawState16(float drawX, float drawY) {

        // drawState16, 17 and 18 draw fixed sheet regions rather than animations, with the width
        // scaled by damage. drawState12 and 13 do the same with hp.
        region = sheet.spikeRegion;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawState17(float drawX, float drawY) {

        region = sheet.ropeRegion;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawState18(float drawX, float drawY) {

        region = sheet.bridgeRegion;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawState12(float drawX, float drawY) {

        region = sheet.wallRegion;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawWalkRight(float drawX, float drawY) {

         region = sheet.castFrames.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, region.width * 2, region.height * 2, region);

    }

    @Override
    public void drawState20(float drawX, float drawY) {

        Animation animB = sheet.deathFrames;

        region = animB.getFrame(player.posX, player);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

        // With mode 0 or 1, only the death frame is drawn. From 2 upward, skill frame mode - 2 is
        // drawn too: mode 3 shows frame 1, shifted hp * 96 in x and 32 in y, with width hp * 192.
        if (player.mode > 1) {

            canvas.draw(drawX + player.hp * 96, drawY + 32, player.hp * 192, 192, sheet.skillFrames.getFrameAt(player.mode - 2));


        }

    }

    @Override
    public void setPosition(float drawX, float drawY) {

        // drawX and drawY go unused. This method only advances move logic for spawnCount 6, 19 and
        // 20, and does nothing for any other value.
        float radius = 7f;

        if (player.spawnCount == 6) {
            player.updateSkill(4, 0.05f, 6);

        } else if (player.spawnCount == 19) {
            player.energy = 1;

            if (player.mode == 0) { player.maxJumpHeight = 40; }

            // Setting mode to 9 below takes it outside 0 to 8, so later calls with spawnCount 19
            // stop stepping.
            if (player.mode >= 0 && player.mode <= 8) {

                // step forward while the match runs, otherwise end the move
                if (!fighter.paused && !fighter.grounded) {

                    // Each call moves x by hp * 7: plus 7 with hp 1, minus 7 with hp -1.
                    // box.position gets the same offset so it stays aligned with position.
                    player.position.x += player.hp * radius;

                    player.box.position.x += player.hp * radius;

                } else {
                    player.mode = 9;
                }
            }

        } else if (player.spawnCount == 20) {
            player.energy = 2;
            player.maxJumpHeight = 128;

            // Passes the same 0.05f and 6 that updateSkill receives at spawnCount 6.
            player.updateSkillTimer(0.05f, 6);
        }
    }

    @Override
    public void drawState3(float drawX, float drawY) {

        Animation animB = sheet.hurtFrames;

        region = animB.getFrame(player.posX, player);

        // Drawing this state also sets energy to 2, a side effect of the draw call.
        player.energy = 2;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);
    }

    @Override
    public void drawState4(float drawX, float drawY) {

        region = sheet.fallFrames.getFrame(player.posX, player);

        player.energy = 3;

        player.maxJumpHeight = 64;

        // For mode 2 and above, stun frame 2 is drawn at hp * 128 by 128, with the fall frame
        // beside it, shifted hp * 64 in x. Below 2, mode itself is the stun frame index and the
        // fall frame is not drawn. drawState5 and drawState6 repeat this with jump and fly frames.
        if (player.mode >= 2) {

            canvas.draw(drawX, drawY, player.hp * 128, 128, sheet.stunFrames.getFrameAt(2));

            canvas.draw(drawX + player.hp * 64, drawY, region.width * 2 * player.hp, region.height * 2, region);

        } else {
            canvas.draw(drawX, drawY, player.hp * 128, 128, sheet.stunFrames.getFrameAt(player.mode));

        }

    }

    @Override
    public void drawGuard(float drawX, float drawY) {

        // The frame is chosen from the first fighter's speed, not from posX; drawState10 does the
        // same with throw frames.
        region = sheet.moveFrames.getSyncedFrame(fighter.speed, player);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawState5(float drawX, float drawY) {

        region = sheet.jumpFrames.getFrame(player.posX, player);

        player.energy = 3;

        player.maxJumpHeight = 64;

        if (player.mode >= 2) {

            canvas.draw(drawX, drawY, player.hp * 128, 128, sheet.stunFrames.getFrameAt(2));

            canvas.draw(drawX + player.hp * 64, drawY, region.width * 2 * player.hp, region.height * 2, region);

        } else {
            canvas.draw(drawX, drawY, player.hp * 128, 128, sheet.stunFrames.getFrameAt(player.mode));

        }

    }

    @Override
    public void drawBeam(float drawX, float drawY) {

        region = GameAssets.teleportGround;

        // Uses a shared region from GameAssets instead of the sheet; drawBeamFront does the same
        // with teleportStand.
        canvas.draw(drawX, drawY, GameAssets.teleportGround.width * 2 * player.damage, GameAssets.teleportGround.height * 2, region);

    }

    @Override
    public void begin() {
        canvas.beginBatch(texture);
    }

    @Override
    public void drawState8(float drawX, float drawY) {

        region = sheet.climbFrames.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawBeamFront(float drawX, float drawY) {

        region = GameAssets.teleportStand;

        canvas.draw(drawX, drawY, GameAssets.teleportStand.width * 2 * player.damage, GameAssets.teleportStand.height * 2, region);

    }

    @Override
    public void drawState6(float drawX, float drawY) {

        region = sheet.flyFrames.getFrame(player.posX, player);

        player.energy = 2;

        player.maxJumpHeight = 64;

        if (player.mode >= 2) {

            canvas.draw(drawX, drawY, player.hp * 128, 128, sheet.stunFrames.getFrameAt(2));

            canvas.draw(drawX + player.hp * 64, drawY, region.width * 2 * player.hp, region.height * 2, region);

        } else {
            canvas.draw(drawX, drawY, player.hp * 128, 128, sheet.stunFrames.getFrameAt(player.mode));

        }

    }

    @Override
    public void drawPortrait(float drawX, float drawY, float scale) {

        // Only the width takes scale and the height stays 64: scale 1 gives 64x64, and scale -1
        // gives a width of -64. drawSupportPortrait works the same way at 32.
        canvas.draw(drawX, drawY, 64 * scale,  64, sheet.backgroundRegion);

    }

    @Override
    public void drawSupportPortrait(float drawX, float drawY, float scale) {

        canvas.draw(drawX, drawY, 32 * scale,  32, sheet.backgroundRegion);

    }

    @Override
    public void drawState7(float drawX, float drawY) {

        region = sheet.swimFrames.getFrame(player.posX, player);

        player.energy = 3;

        // 32 is the smallest maxJumpHeight any method here sets; the others set 40, 64 or 128.
        player.maxJumpHeight = 32;

        canvas.draw(drawX, drawY + 32, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void reload() {
        // Releases the sheet texture through dispose; the texture field is not reassigned.
        texture.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawState10(float drawX, float drawY) {

        region = sheet.throwFrames.getSyncedFrame(fighter.speed, player);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void reset() { }

    @Override
    public void drawState13(float drawX, float drawY) {

        region = sheet.floorRegion;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawIntro(float drawX, float drawY) {

        region = sheet.attackFrames.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawScaled(float drawX, float drawY, float scaleX, float scaleY) {

        region = sheet.attackFrames.getLoopFrame(player.totalTime);

        // The caller's sizes replace the doubled region size, and only scaleX is multiplied by hp.
        canvas.draw(drawX, drawY, scaleX * player.hp, scaleY, region);

    }

    @Override
    public void drawState14(float drawX, float drawY) {

        region = sheet.groundRegion;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawState15(float drawX, float drawY) {
        drawState14(drawX, drawY);
    }

    @Override
    public void drawState21(float drawX, float drawY) {

        region = sheet.portRegion;

        // Fixed region with the width scaled by damage, like drawState16 to 18.
        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

}
