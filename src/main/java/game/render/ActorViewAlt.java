package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import render.BaseRenderer;

/**
 * Draws an actor in fixed 128-pixel-tall boxes. Most states use a width of 128 times actor.hp.
 * Spike, rope, bridge, block, port and teleport use actor.damage instead.
 */
public class ActorViewAlt extends BaseRenderer {

    /**
     * The opponent is whichever of the fighter's two references the actor is not. If actor is
     * fighter.getOpponent(), fighter.getTarget() is used.
     */
    public ActorViewAlt(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = actor;

        atlas = actor.normalAnim;
        holder = atlas.sheetTexture;

        if (actor == fighter.getOpponent()) {
            opponent = fighter.getTarget();
        } else opponent = fighter.getOpponent();

        // Constructing this view sets actor.airAttack as a side effect.
        actor.airAttack = true;
    }

    @Override
    public void begin() {
        canvas.begin(holder);
    }

    @Override
    public void end() {
        // This only flushes the sheet texture. The canvas opened in begin() stays open until
        // flush() calls canvas.end().
        holder.flush();
    }

    @Override
    public void flush() {
        canvas.end();
    }

    @Override
    public void drawMove(float x, float y) {
        region = atlas.moveFrames.getSpeedFrame(fighter.speed,actor);
        // The width scales with hp: hp 1 gives a 128-wide box and hp 2 gives 256.
        canvas.draw(x,y,128*actor.hp,128, region);
    }

    @Override
    public void drawThrow(float x, float y) {
        region = atlas.throwFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,actor.hp*128,128,region);
    }

    @Override
    public void drawGround(float x, float y) {
        region = atlas.groundRegion;
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawWall(float x, float y) {
        region = atlas.wallRegion;
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawFloor(float x, float y) {
        region = atlas.floorRegion;
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawGroundTile(float x, float y) {
        region = atlas.groundRegion;
        canvas.draw(x, y, actor.hp*128, 128, region);
    }

    @Override
    public void drawPit(float x, float y) {
        region = atlas.pitRegion;
        canvas.draw(x, y, actor.hp*128, 128, region);
    }

    @Override
    public void drawSpike(float x, float y) {
        region = atlas.spikeRegion;
        canvas.draw(x, y, actor.damage *128, 128, region);
    }

    @Override
    public void drawRope(float x, float y) {
        region = atlas.ropeRegion;
        canvas.draw(x,y,actor.damage*128,128, region);
    }

    @Override
    public void drawBridge(float x, float y) {
        region = atlas.bridgeRegion;
        canvas.draw(x,y,actor.damage*128,128, region);
    }

    @Override
    public void drawDash(float x, float y) {
        region = atlas.attackFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY) {
        region = atlas.attackFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,scaleX*actor.hp,scaleY,region);
    }

    @Override
    public void drawFlipped(float x, float y) {
        region = atlas.castFrames.getKeyFrame(actor.totalTime);
        // The negative width differs from drawNormal, and neither of them uses actor.hp.
        canvas.draw(x,y,-128,128, region);
    }

    @Override
    public void drawNormal(float x, float y) {
        region = atlas.castFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,128,128,region);
    }

    @Override
    public void drawNothing() {

    }

    @Override
    public void drawOrb(float x, float y, float scale) {
        canvas.draw(x,y,64*scale,64, atlas.backgroundRegion);
    }

    @Override
    public void drawSmallOrb(float x, float y, float scale) {
        canvas.draw(x,y,32*scale,32, atlas.backgroundRegion);
    }

    @Override
    public void drawClimb(float x, float y) {
        region = atlas.climbFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,128*actor.hp,128,region);
    }

    @Override
    public void drawHurt(float x, float y) {
        region = atlas.hurtFrames.getActorFrame(actor.posX, actor);
        // Each draw of this state overwrites actor.energy, so the value left on the actor comes
        // from the last state drawn.
        actor.energy = 2;
        canvas.draw(x,y,128*actor.hp,128,region);
    }

    @Override
    public void drawFall(float x, float y) {
        region = atlas.fallFrames.getActorFrame(actor.posX, actor);
        actor.energy = 2;
        // Modes 2 and 3 get a 192-wide box; every other mode gets 128.
        if (actor.mode == 2 || actor.mode == 3){
            canvas.draw(x,y,192*actor.hp,128,region);
        }else canvas.draw(x,y,128*actor.hp,128,region);
    }

    @Override
    public void drawJump(float x, float y) {
        region = atlas.jumpFrames.getActorFrame(actor.posX, actor);
        actor.energy = 2;
        if (actor.mode == 2){
            // The rotation follows hp: hp 1 gives 90 and hp -1 gives -90.
            canvas.drawRotated(x,y,192*actor.hp,128,90*actor.hp, region);
        }else canvas.draw(x, y, actor.hp*128,128, region);
    }


    @Override
    public void drawBlock(float x, float y) {
        region = atlas.idleFrames.getActorFrame(actor.posX, actor);
        canvas.draw(x,y,actor.damage*128,128, region);
    }

    @Override
    public void drawEffectB(float x, float y) {
        region = atlas.walkFrames.getActorFrame(actor.posX, actor);
        // Only mode 0 resets maxJumpHeight here; other modes keep their current value.
        if (actor.mode == 0) actor.maxJumpHeight = 160;
        actor.energy = 10;
        // Modes above 5 switch to a 448 by 192 box drawn 32 higher on y.
        if (actor.mode <= 5){
            canvas.draw(x, y, 128*actor.hp,128,region);
        } else {
            canvas.draw(x, y + 32, 448*actor.hp,192,region);
        }
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x,y,actor.damage*128,128,region);
    }

    @Override
    public void drawPort(float x, float y) {
        region = atlas.portRegion;
        canvas.draw(x,y,actor.damage*128,128,region);
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x,y,actor.damage*128,128,region);
    }

    @Override
    public void drawCharge(float x, float y) {
        region = atlas.deathFrames.getActorFrame(actor.posX, actor);
        actor.energy = 10;
        if (actor.mode == 0) actor.maxJumpHeight = 100;
        canvas.draw(x,y + 64, 128*actor.hp,256,region);
        // From mode 9 on, a stun overlay is added at frame mode - 9, so mode 12 shows frame 3. No
        // upper mode limit applies here.
        int setBackMode = 9;
        if (actor.mode  >= setBackMode) {
            // The overlay is offset by 64*hp, so its side follows the sign of hp.
            canvas.draw(x + 64*actor.hp, y, 128*actor.hp,256, atlas.stunFrames.getFrame(actor.mode - setBackMode));
        }
    }

    @Override
    public void drawFly(float x, float y) {
        region = atlas.flyFrames.getActorFrame(actor.posX, actor);
        actor.energy = 1;
        canvas.draw(x, y, 192*actor.hp,128, region);
    }

    @Override
    public void drawSwim(float x, float y) {
        region = atlas.swimFrames.getActorFrame(actor.posX, actor);
        if (actor.mode == 0) actor.maxJumpHeight = 100;
        actor.energy = 2;
        if (actor.mode == 2 || actor.mode == 3){
            // Modes 2 and 3 shift right by 96*hp and widen to 320, and mode 4 widens to 192. Every
            // swim frame is drawn 6 lower on y.
            canvas.draw(x + 96*actor.hp, y - 6, 320*actor.hp,128, region);
        }else if (actor.mode == 4 ){
            canvas.draw(x, y - 6, 192*actor.hp,128,region);
        }
        else canvas.draw(x, y - 6, 128*actor.hp,128, region);
    }

    @Override
    public void drawAttack(float x, float y) {

    }
}
