package game.render;

import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

/**
 * Most draw methods size the region as player.hp or player.damage times 128 wide and 128 high. For
 * example, hp 2 draws 256 × 128.
 */
public class PlayerRenderer2 extends BaseRenderer {

    public PlayerRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 player) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.player = player;
        // Sprites and texture are taken once here, and only syncFrame replaces them later.
        sprites = player.normalAnim;
        texture = sprites.sheetTexture;
        // This is a reference comparison. When this player is the fighter's opponent, the target
        // is fighter.getTarget(); otherwise it is the opponent.
        if(player == fighter.getOpponent())
            target = fighter.getTarget();
        else
            target = fighter.getOpponent();
        // Building the renderer sets player.airAttack as a side effect.
        player.airAttack = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        region = sprites.hurtFrames.getKeyFrame(player.posX, player);
        // Drawing writes player.energy: idle sets 2, walk, slide and climb set 3, and dash sets 4.
        // The last state drawn decides the value.
        player.energy = 2;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawRun(float x, float y) {
        region = sprites.idleFrames.getKeyFrame(player.posX, player);
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawWalk(float x, float y) {
        region = sprites.fallFrames.getKeyFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawJump(float x, float y) {
        region = sprites.walkFrames.getKeyFrame(player.posX, player);
        // Modes 0 and 1 draw 128 per hp, and every other mode doubles that. For example, hp 1
        // gives 256 instead of 128.
        if(player.mode==0 || player.mode==1)
             canvas.draw(x, y, player.hp * 128, 128, region);
        else
             canvas.draw(x, y, player.hp * 256, 128, region);
    }

    @Override
    public void drawSlide(float x, float y) {
        region = sprites.jumpFrames.getKeyFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawAttack(float x, float y) {
        region = sprites.portRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawDash(float x, float y) {
        region = sprites.flyFrames.getKeyFrame(player.posX, player);
        player.energy = 4;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawBlock(float x, float y) {
        // throwFrames is read by player.speed here, but by fighter.stateTime in drawSwim.
        region = sprites.throwFrames.getFrame(player.speed);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawCrouch(float x, float y) {
        // Crouch and hurt draw fixed GameAssets regions, so syncFrame does not change what they
        // show.
        region = GameAssets.teleportStand;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawClimb(float x, float y) {
        region = sprites.swimFrames.getKeyFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawSwim(float x, float y) {
        region = sprites.throwFrames.getFrameAt(fighter.stateTime, player);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawLadder(float x, float y) {
        region = sprites.climbFrames.getFrameAt(fighter.stateTime, player);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawHurt(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawFall(float x, float y) {
        region = sprites.deathFrames.getKeyFrame(player.posX, player);
        if(player.mode==0 || player.mode==1)
            canvas.draw(x, y, player.hp * 128, 128, region);
        else
            canvas.draw(x, y, player.hp * 256, 128, region);
    }

    @Override
    public void drawSpecial(float x, float y) {
        region = sprites.groundRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawStand(float x, float y) {
        // This draws the same region as drawSpecial.
        region = sprites.groundRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawRest(float x, float y) {
        region = sprites.wallRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawHead(float x, float y) {
        region = sprites.floorRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawHit(float x, float y) {
        region = sprites.pitRegion;
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawSpin(float x, float y) {
        region = sprites.spikeRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawRunAlt(float x, float y) {
        region = sprites.ropeRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawRunBack(float x, float y) {
        region = sprites.bridgeRegion;
        canvas.draw(x, y, player.damage * 128, 128, region);
    }

    @Override
    public void drawSprint(float x, float y) {
        region = sprites.attackFrames.getFrame(player.speed);
        canvas.draw(x, y, player.hp * 128, 128, region);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float value) {
        region = sprites.attackFrames.getFrame(player.speed);
        // Width is scale × hp and height is value as passed. For example, scale 64 with hp 2 gives
        // 128 wide.
        canvas.draw(x, y, scale*player.hp, value, region);
    }

    @Override
    public void drawFlipLeft(float x, float y) {
        region = sprites.castFrames.getFrame(player.speed);
        // This is identical to drawFlipRight except for the negative width.
        canvas.draw(x, y, -128, 128, region);
    }

    @Override
    public void drawFlipRight(float x, float y) {
        region = sprites.castFrames.getFrame(player.speed);
        canvas.draw(x, y, 128, 128, region);
    }

    @Override
    public void endFrame() {
        canvas.end();
    }

    @Override
    public void release() {
        // Releases the texture of the current sprite set, which syncFrame may have replaced since
        // construction.
        texture.release();
    }

    @Override
    public void dispose() {
        canvas.unbind(texture);
    }

    // Swaps the player's active sprite set between the normal and hit sets
    @Override
    public void syncFrame() {
        if(player.comboActive) {
            // normalAnim is overwritten as well, so after this branch both fields refer to the hit
            // set.
            sprites = player.hitAnim;
            texture = sprites.sheetTexture;
            player.normalAnim = sprites;
        } else {
            // hitAnim must take normalAnim before normalAnim is overwritten, or it would get
            // attackAnim. This branch leaves sprites and texture unchanged.
            player.hitAnim = player.normalAnim;
            player.normalAnim = player.attackAnim;
        }
    }

    @Override
    public void updateAbility(float x, float y) {
        // Only spawnCount 19 and 20 have any effect; any other value leaves the player untouched.
        if(player.spawnCount == 19) {
            player.energy = 14;
            if(player.mode == 0)
                player.maxJumpHeight = 50f;
            // In modes 11 to 15 while airborne and unpaused, position and speed grow by hp × 3 on
            // every call. For example, hp 2 adds 6 each time, and spawnCount 20 uses × 5.
            if((player.mode >= 11 && player.mode <= 15) && !fighter.paused && !fighter.grounded) {
                player.position.x += player.hp * 3;
                player.body.speed.x += player.hp * 3;
            }
        } else if(player.spawnCount == 20) {
            player.energy = 14;
            if(player.mode == 0)
                player.maxJumpHeight = 70;
            if((player.mode >= 11 && player.mode <= 15) && !fighter.paused && !fighter.grounded) {
                player.position.x += player.hp * 5;
                player.body.speed.x += player.hp * 5;
            }
        }
    }

    @Override
    public void drawEffect(float x, float y, float scale) {
        // Only the width scales and the height stays 64, so scale 1.5 gives 96 × 64.
        // drawSmallEffect does the same at 32.
        canvas.draw(x, y, 64 * scale, 64, sprites.backgroundRegion);
    }

    @Override
    public void drawSmallEffect(float x, float y, float scale) {
        canvas.draw(x, y, 32 * scale, 32, sprites.backgroundRegion);
    }
}
