/*
 * Draws one player's current animation frame or still region onto a Canvas2, with one method per
 * drawing state; begin and end open and close a batch around those draw calls. The sprite sheet
 * comes from the player's spriteAtlas at construction, and reset can switch it to the player's
 * secondaryAtlas. Depending on the method, the frame is chosen from player.posX, player.totalTime
 * or fighter.speed, and the drawn width is 128 scaled by player.hp or player.damage. Several draw
 * methods, and setPosition, also write back to the player's energy, maxJumpHeight and position
 * fields.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class PlayerRenderer2 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 player;
    /**
     * Texture passed to beginBatch; the constructor and the comboActive branch of reset keep it
     * matched to the current sheet.
     */
    Texture texture;
    /**
     * Holds the last region picked by any draw method; each draw overwrites it before use, so it
     * carries nothing between calls.
     */
    TextureRegion region;

    /**
     * If player is the fighter's opponent, owner becomes the fighter's target; in every other case
     * owner is the opponent. Constructing the renderer also sets the player's airAttack to true.
     */
    public PlayerRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 player) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.player = player;
        sheet = player.spriteAtlas;
        texture = sheet.sheetTexture;
        if(player == fighter.getOpponent())
            owner = fighter.getTarget();
        else
            owner = fighter.getOpponent();
        player.airAttack = true;
    }

    @Override
    public void drawState3(float x, float y) {
        // The frame is picked from posX rather than elapsed time. Energy is set to 2 before
        // drawing here; drawState4, 5 and 7 set it to 3, and drawState6 sets it to 4.
        region = sheet.hurtFrames.getKeyFrame(player.posX, player);
        player.energy = 2;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getKeyFrame(player.posX, player);
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getKeyFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState19(float x, float y) {
        region = sheet.walkFrames.getKeyFrame(player.posX, player);
        // Modes 0 and 1 draw at 128 * hp wide, and any other mode doubles that; for example, hp 1
        // gives 256.
        if(player.mode==0 || player.mode==1)
             canvas.draw(x, y, player.hp * 128, 128, region);
        else
             canvas.draw(x, y, player.hp * 256, 128, region);
    }

    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getKeyFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getKeyFrame(player.posX, player);
        player.energy = 4;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState8(float x, float y) {
        // Driven by totalTime through getFrame, unlike the posX-driven states.
        region = sheet.throwFrames.getFrame(player.totalTime);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawBeamFront(float x, float y) {
        // Takes a shared region from GameAssets instead of the player's sheet, so reset does not
        // change what is drawn here.
        region = GameAssets.teleportStand;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getKeyFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState10(float x, float y) {
        // The frame is chosen from the fighter's speed, not the player's, with the player passed
        // along.
        region = sheet.throwFrames.getFrameAt(fighter.speed, player);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawGuard(float x, float y) {
        region = sheet.climbFrames.getFrameAt(fighter.speed, player);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawState20(float x, float y) {
        region = sheet.deathFrames.getKeyFrame(player.posX, player);
        // Same width rule as drawState19: 128 * hp for modes 0 and 1, 256 * hp otherwise.
        if(player.mode==0 || player.mode==1)
            canvas.draw(x, y, player.hp * 128, 128, region);
        else
            canvas.draw(x, y, player.hp * 256, 128, region);
    }

    @Override
    public void drawState11(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState14(float x, float y) {
        // Draws the same groundRegion with the same arguments as drawState11.
        region = sheet.groundRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawIntro(float x, float y) {
        region = sheet.attackFrames.getFrame(player.totalTime);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float value) {
        region = sheet.attackFrames.getFrame(player.totalTime);
        // Width is scale * hp and height is the value argument, unlike the fixed 128 height used
        // by the other draws.
        canvas.draw(x, y, scale*player.hp, value, region);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getFrame(player.totalTime);
        // Left and right differ only in the sign of the width, -128 here and 128 in drawWalkRight;
        // neither is scaled by hp.
        canvas.draw(x, y, -128, 128, region);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getFrame(player.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void reload() {
        // Only disposes the current texture and assigns no replacement, so the field keeps that
        // same object until reset's comboActive branch assigns a new one.
        texture.dispose();
    }

    @Override
    public void begin() {
        // beginBatch receives whatever the texture field holds when begin runs, so a later reset
        // changes only what the next begin passes.
        canvas.beginBatch(texture);
    }

    // Swaps the player's active sprite set between the normal and hit sets
    @Override
    public void reset() {
        // Example: with spriteAtlas A and tertiaryAtlas T, a reset without comboActive saves A as
        // secondaryAtlas and makes T the spriteAtlas, but leaves this renderer's sheet and texture
        // unchanged. A later reset with comboActive restores A as sheet, as the texture source and
        // as spriteAtlas.
        if(player.comboActive) {
            sheet = player.secondaryAtlas;
            texture = sheet.sheetTexture;
            player.spriteAtlas = sheet;
        } else {
            player.secondaryAtlas = player.spriteAtlas;
            player.spriteAtlas = player.tertiaryAtlas;
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // The x and y arguments are unused; only spawnCount 19 and 20 have an effect, and any
        // other value leaves the player untouched.
        if(player.spawnCount == 19) {
            player.energy = 14;
            if(player.mode == 0)
                player.maxJumpHeight = 50f;
            // For modes 11 to 15, while the fighter is neither paused nor grounded, position and
            // box move together by 3 * hp on each call; for example, hp 2 moves both by 6.
            if((player.mode >= 11 && player.mode <= 15) && !fighter.paused && !fighter.grounded) {
                player.position.x += player.hp * 3;
                player.box.position.x += player.hp * 3;
            }
        } else if(player.spawnCount == 20) {
            player.energy = 14;
            if(player.mode == 0)
                player.maxJumpHeight = 70;
            // Same as the 19 branch, but with a jump height of 70 and a shift of 5 * hp.
            if((player.mode >= 11 && player.mode <= 15) && !fighter.paused && !fighter.grounded) {
                player.position.x += player.hp * 5;
                player.box.position.x += player.hp * 5;
            }
        }
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // The portrait is 64 * scale wide and 64 high; the support portrait below halves both base
        // sizes to 32.
        canvas.draw(x, y, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.draw(x, y, 32 * scale, 32, sheet.backgroundRegion);
    }
}
