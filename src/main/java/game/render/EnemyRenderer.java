/*
 * Draws the enemy-side fighter from the sheet taken from player, with one method per animation
 * state, between begin and end, which open and close a canvas batch on that sheet's texture. Each
 * draw method picks a region, keeps it in region and draws it 128 units tall, with the width
 * multiplied by player.hp or player.damage. Several draw methods also write player state such as
 * energy, maxJumpHeight, the skill timer and targets, so drawing a state changes gameplay values
 * too. drawState19 drives an Attacker target that moves on each call and sets countering when it
 * overlaps owner.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class EnemyRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 player;
    Texture atlas;
    TextureRegion region;
    /**
     * Holds the mode seen on the latest drawState19 call, which is used as the walk frame index
     * while the target animation plays.
     */
    int lastMode;

    /**
     * The sheet and atlas come from player, not fighter. owner becomes fighter's target when
     * player is fighter's opponent, and fighter's opponent otherwise; drawState19 tests collisions
     * against owner's box.
     */
    public EnemyRenderer(Canvas2 canvas, Fighter fighter, Fighter2 player) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.player = player;
        sheet = player.spriteAtlas;
        atlas = sheet.sheetTexture;
        if (player == fighter.getOpponent()) owner = fighter.getTarget();
        else owner = fighter.getOpponent();

        player.airAttack = true;
    }

    @Override
    public void drawState8(float x, float y) {
        // Frame chosen by looping on player.totalTime; the width is 128 * hp, so hp 1 gives 128
        // and hp 2 gives 256.
        region = sheet.climbFrames.getLoopFrame(player.totalTime);
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getStateFrame(player.posX, player);
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawState19(float x, float y) {
        // Mode 0 builds a fresh Attacker 100 * hp units along x from the player, plus its
        // Animator. The update and branches below read player.target and player.targetBody, so
        // they rely on this setup having run. Example: position.x 50 and hp 1 put the target at x
        // 150.
        if (player.mode == 0) {
            player.velocityX = player.position.x + player.hp * 100;
            player.velocityY = player.position.y;
            player.velocityZ = 192;
            player.gravity = 32;
            player.maxJumpHeight = 20;
            player.target = new Attacker(player.velocityX, player.velocityY, player.velocityZ, player.gravity);
            player.targetBody = new Animator(player.target.direction, 0, 1);
        }
        lastMode = player.mode;
        player.targetBody.update(player.target.direction);
        if (player.mode > 0) {
            if (player.targetBody.isPlaying()) {
                region = sheet.walkFrames.getFrameAt(lastMode);
                // While the target's direction is 2 and the player is not countering, its x speed
                // is set to Attacker.scale * hp / 5, which is one fifth of the scale at hp 1.
                if (player.target.direction == 2 && !player.countering) player.target.setSpeedX(Attacker.scale * player.hp / 5f);
                canvas.draw(x, y, 128 * player.hp, 128, region);
            }            
            else {
                region = sheet.walkFrames.getStateFrame(player.posX, player);
                // In mode 8, a target with direction below 2 is forced to 2. This turns on the
                // speed update above on later calls and the stun draw below.
                if (player.mode == 8 && player.target.direction < 2) player.target.direction = 2;
                // This branch requires mode > 0, so only modes 1 to 3 reach the rotated draw,
                // which uses 1.5 times the width (192 at hp 1) and the angle argument 90 * hp.
                if (player.mode >= 0 && player.mode <= 3) canvas.drawRotated(x, y, 128 * 1.5f * player.hp, 128, 90 * player.hp, region);
                else canvas.draw(x, y, 128 * player.hp, 128, region);
            }
        }
        if (player.mode == 0) {
            region = sheet.walkFrames.getStateFrame(player.posX, player);
            canvas.drawRotated(x, y, 128 * 1.5f * player.hp, 128, 90 * player.hp, region);
        }
        if (player.mode > 0 && player.target != null) {
            // The target advances by fighter.speed on each call and is drawn with a stun frame
            // once its direction reaches 1.
            player.target.updatePosition(fighter.speed);
            if (player.target.direction >= 1)
                canvas.draw(player.target.position.x, player.target.position.y, 128 * 1.5f * player.hp, 128, sheet.stunFrames.getFrameAtTime(fighter.speed));
            // Touching owner in mode 8 stops the target. The skill timer starts only if it is not
            // already running, so frames that keep overlapping do not restart it.
            if (Collisions.overlaps(player.target.box, owner.box) && player.mode == 8) {
                player.countering = true;
                player.target.setSpeedX(0);
                if (!player.skillTimer.isRunning()) player.skillTimer.start();
            }
        }
    }

    @Override
    public void drawGuard(float x, float y) {
        region = sheet.moveFrames.getTimedFrame(fighter.speed, player);
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawState20(float x, float y) {
        region = sheet.deathFrames.getStateFrame(player.posX, player);
        // Along with drawing, this sets jump height 140 in mode 0, steps the skill timer with 0.05
        // and 11, and sets energy to 6 on every call.
        if (player.mode == 0) player.maxJumpHeight = 140;
        player.updateSkillTimer(0.05f, 11);
        player.energy = 6;
        if (player.mode >= 0 && player.mode <= 3) canvas.drawRotated(x, y, 128 * 1.5f * player.hp, 128, 90 * player.hp, region);
        else canvas.draw(x, y, 128 * player.hp, 128, region);
        // Modes 6 to 11 add a skill frame at index mode - 6, drawn at double size and shifted
        // right by 128 * hp; mode 8 shows frame 2.
        if (player.mode >= 6 && player.mode <= 11) canvas.draw(x + 128 * player.hp, y, 128 * 2 * player.hp, 128 * 2, sheet.skillFrames.getFrameAt(player.mode - 6));
    }

    @Override
    public void setPosition(float x, float y) {
        
    }

    @Override
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getStateFrame(player.posX, player);
        // Each of drawState3 to drawState7 sets player.energy, so the energy follows whichever of
        // these states was drawn last.
        player.energy = 2;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getStateFrame(player.posX, player);
        if (player.mode == 0) player.maxJumpHeight = 35;
        player.energy = 3;
        // Modes 2 to 6 widen the fall frame to 1.5 times, which is 192 at hp 1.
        if (player.mode >= 2 && player.mode <= 6) canvas.draw(x, y, 128 * 1.5f * player.hp, 128, region);
        else canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getStateFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getStateFrame(player.posX, player);
        player.energy = 1;
        // Only modes 2 and 3 take the rotated draw, with the angle argument 90 * hp.
        if (player.mode == 2 || player.mode == 3)
            canvas.drawRotated(x, y, 128 * 1.5f * player.hp, 128, 90 * player.hp, region);
        else canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getStateFrame(player.posX, player);
        if (player.mode == 0) player.maxJumpHeight = 40;
        player.energy = 4;
        canvas.draw(x, y, 128 * 1.5f * player.hp, 128, region);
    }

    @Override
    public void drawState10(float x, float y) {
        region = sheet.throwFrames.getTimedFrame(fighter.speed, player);
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState11(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawState16(float x, float y) {
        // The hazard regions here and in states 17 and 18 scale their width by player.damage
        // instead of hp.
        region = sheet.spikeRegion;
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x, y, 128 * player.damage, 128, region);
    }

    @Override
    public void drawIntro(float x, float y) {
        region = sheet.attackFrames.getLoopFrame(player.totalTime);
        canvas.draw(x, y, 128 * player.hp, 128, region);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        region = sheet.attackFrames.getLoopFrame(player.totalTime);
        canvas.draw(x, y, w * player.hp, h, region);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getLoopFrame(player.totalTime);
        // Uses width -128, where drawWalkRight uses 128; both loop the cast animation on totalTime
        // and ignore hp.
        canvas.draw(x, y, -128, 128, region);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getLoopFrame(player.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }

    @Override
    public void reset() {
        
    }

    @Override
    public void begin() {
        // Draw calls belong between begin and end so that they join this batch on the sheet
        // texture.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawPortrait(float x, float y, float length) {
        // Width scales with length, so length 0.5 gives 32 by 64; the support portrait below uses
        // half the height and length * 32 for the width.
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
