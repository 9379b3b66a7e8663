package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Animation;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Draws one Fighter2 from its animation set at twice the region size. Width is multiplied by
 * player.hp or player.damage, so those fields set both size and side. A negative width draws
 * mirrored, which drawRecoilMirrored relies on.
 */
public class PlayerStateRenderer extends BaseRenderer {

    public PlayerStateRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {

        this.canvas = canvas;

        this.fighter = fighter;

        this.player = fighter2;

        this.anim = fighter2.normalAnim;

        // release() disposes this texture, which anim.atlas still references.
        this.texture = anim.atlas;

        // Picks the other of the two: if this player is fighter.stand, the opponent is
        // fighter.opponent; otherwise it is fighter.stand.
        opponent = fighter2 ==  fighter.stand ?  fighter.opponent : fighter.stand;

        // Constructing the renderer changes player state, not just drawing setup.
        player.downed = true;

    }

    @Override
    public void drawAttack(float drawX, float drawY) {

        Animation animB = anim.attackAnim;

        region = animB.getFrame(player.posX, player);

        // Example: a 96x64 frame with damage 1 is drawn 192x128, and with -1 the width becomes
        // -192.
        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawCrouch(float drawX, float drawY) {

        Animation animB = anim.crouchAnim;

        region = animB.getFrame(player.posX, player);

        // Crouch frames are drawn 22 units below the given position.
        canvas.draw(drawX, drawY - 22 , region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawDefault(float drawX, float drawY) {
        drawStand(drawX, drawY);

    }

    @Override
    public void drawRecoilMirrored(float drawX, float drawY) {

        // Picks a looping frame from elapsed time, unlike the posX-driven frames of the move
        // animations.
        region = anim.recoilAnim.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, - (region.width * 2), region.height * 2, region);

    }

    @Override
    public void drawLaunch(float drawX, float drawY) {

        region = anim.launchImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawLand(float drawX, float drawY) {

        region = anim.landImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawBounce(float drawX, float drawY) {

        region = anim.bounceImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

    @Override
    public void drawGuard(float drawX, float drawY) {

        region = anim.guardImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawRecoil(float drawX, float drawY) {

         region = anim.recoilAnim.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, region.width * 2, region.height * 2, region);

    }

    @Override
    public void drawSpecial(float drawX, float drawY) {

        Animation animB = anim.specialAnim;

        region = animB.getFrame(player.posX, player);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

        // The effect frame index is mode - 2, so mode 2 shows frame 0 and mode 3 shows frame 1.
        // The effect is shifted by hp * 96, half of its 192 width.
        if (player.mode > 1) {

            canvas.draw(drawX + player.hp * 96, drawY + 32, player.hp * 192, 192, anim.effectAnim.getFrameAt(player.mode - 2));


        }

    }

    @Override
    public void onSpawn(float drawX, float drawY) {

        // Step size per trigger. With hp = -1 the player moves 7 units toward negative x.
        float radius = 7f;

        // Only spawn counts 6, 19 and 20 act; every other count does nothing.
        if (player.spawnCount == 6) {
            player.updateSkill(4, 0.05f, 6);

        } else if (player.spawnCount == 19) {
            player.energy = 1;

            if (player.mode == 0) { player.maxJumpHeight = 40; }

            if (player.mode >= 0 && player.mode <= 8) {

                // step forward while the match runs, otherwise end the move
                if (!fighter.paused && !fighter.grounded) {

                    player.position.x += player.hp * radius;

                    // The body moves by the same amount so it stays aligned with position.
                    player.body.position.x += player.hp * radius;

                } else {
                    // 9 is outside 0..8, so later calls at count 19 skip this block.
                    player.mode = 9;
                }
            }

        } else if (player.spawnCount == 20) {
            player.energy = 2;
            player.maxJumpHeight = 128;

            player.updateSkillTimer(0.05f, 6);
        }
    }

    @Override
    public void drawPunch(float drawX, float drawY) {

        Animation animB = anim.punchAnim;

        region = animB.getFrame(player.posX, player);

        // Drawing also writes player.energy, so which draw method runs each frame changes game
        // state.
        player.energy = 2;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);
    }

    @Override
    public void drawThrow(float drawX, float drawY) {

        region = anim.throwAnim.getFrame(player.posX, player);

        player.energy = 3;

        player.maxJumpHeight = 64;

        // From mode 2 up, the charge frame stays at index 2 and the move frame is drawn too,
        // offset by hp * 64. Below 2, only the charge frame for the current mode is drawn.
        if (player.mode >= 2) {

            canvas.draw(drawX, drawY, player.hp * 128, 128, anim.chargeAnim.getFrameAt(2));

            canvas.draw(drawX + player.hp * 64, drawY, region.width * 2 * player.hp, region.height * 2, region);

        } else {
            canvas.draw(drawX, drawY, player.hp * 128, 128, anim.chargeAnim.getFrameAt(player.mode));

        }

    }

    @Override
    public void drawKnockdown(float drawX, float drawY) {

        // The frame is chosen from fighter.speed rather than from time or position.
        region = anim.knockAnim.getSyncedFrame(fighter.speed, player);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawKick(float drawX, float drawY) {

        region = anim.kickAnim.getFrame(player.posX, player);

        player.energy = 3;

        player.maxJumpHeight = 64;

        if (player.mode >= 2) {

            canvas.draw(drawX, drawY, player.hp * 128, 128, anim.chargeAnim.getFrameAt(2));

            canvas.draw(drawX + player.hp * 64, drawY, region.width * 2 * player.hp, region.height * 2, region);

        } else {
            canvas.draw(drawX, drawY, player.hp * 128, 128, anim.chargeAnim.getFrameAt(player.mode));

        }

    }

    @Override
    public void drawTeleportGround(float drawX, float drawY) {

        region = GameAssets.teleportGround;

        // This region comes from GameAssets, not from this fighter's animation set.
        canvas.draw(drawX, drawY, GameAssets.teleportGround.width * 2 * player.damage, GameAssets.teleportGround.height * 2, region);

    }

    @Override
    public void bindTexture() {
        canvas.begin(texture);
    }

    @Override
    public void drawBlock(float drawX, float drawY) {

        region = anim.blockAnim.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawTeleportStand(float drawX, float drawY) {

        region = GameAssets.teleportStand;

        canvas.draw(drawX, drawY, GameAssets.teleportStand.width * 2 * player.damage, GameAssets.teleportStand.height * 2, region);

    }

    @Override
    public void drawSweep(float drawX, float drawY) {

        region = anim.sweepAnim.getFrame(player.posX, player);

        player.energy = 2;

        player.maxJumpHeight = 64;

        if (player.mode >= 2) {

            canvas.draw(drawX, drawY, player.hp * 128, 128, anim.chargeAnim.getFrameAt(2));

            canvas.draw(drawX + player.hp * 64, drawY, region.width * 2 * player.hp, region.height * 2, region);

        } else {
            canvas.draw(drawX, drawY, player.hp * 128, 128, anim.chargeAnim.getFrameAt(player.mode));

        }

    }

    @Override
    public void drawShadow(float drawX, float drawY, float scale) {

        // Width scales with scale but height stays 64. The small shadow uses the same region at
        // half size.
        canvas.draw(drawX, drawY, 64 * scale,  64, anim.updater);

    }

    @Override
    public void drawSmallShadow(float drawX, float drawY, float scale) {

        canvas.draw(drawX, drawY, 32 * scale,  32, anim.updater);

    }

    @Override
    public void drawJumpKick(float drawX, float drawY) {

        region = anim.jumpKickAnim.getFrame(player.posX, player);

        player.energy = 3;

        player.maxJumpHeight = 32;

        // Drawn 32 units above the given position.
        canvas.draw(drawX, drawY + 32, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void release() {
        texture.dispose();
    }

    @Override
    public void finish() {
        canvas.end();
    }

    @Override
    public void drawStun(float drawX, float drawY) {

        region = anim.stunAnim.getSyncedFrame(fighter.speed, player);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void clear() { }

    @Override
    public void drawHit(float drawX, float drawY) {

        region = anim.hitImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawHurt(float drawX, float drawY) {

        region = anim.hurtAnim.getLoopFrame(player.totalTime);

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawHurtScaled(float drawX, float drawY, float scaleX, float scaleY) {

        region = anim.hurtAnim.getLoopFrame(player.totalTime);

        // scaleX and scaleY are final sizes, not factors of the region size. Only the width takes
        // hp.
        canvas.draw(drawX, drawY, scaleX * player.hp, scaleY, region);

    }

    @Override
    public void drawStand(float drawX, float drawY) {

        region = anim.standImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.hp, region.height * 2, region);

    }

    @Override
    public void drawFallback(float drawX, float drawY) {
        drawStand(drawX, drawY);
    }

    @Override
    public void drawDash(float drawX, float drawY) {

        region = anim.dashImage;

        canvas.draw(drawX, drawY, region.width * 2 * player.damage, region.height * 2, region);

    }

}
