/*
 * Renders one Fighter2 from its sprite atlas at fixed sizes, mostly 128 by 128 with the width
 * multiplied by actor.hp or actor.damage, rather than from each region's own size. Drawing happens
 * between begin and end, which open and close a Canvas2 batch on the atlas texture. Some states
 * widen, shift or rotate the sprite according to actor.mode, and several write actor.energy or
 * actor.maxJumpHeight while drawing. setPosition is empty, so this renderer neither creates nor
 * moves a projectile.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class ActorViewAlt extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    Texture holder;
    TextureRegion region;

    public ActorViewAlt(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = actor;

        sheet = actor.spriteAtlas;
        holder = sheet.sheetTexture;

        // owner is chosen the same way as in ActorView, but no method in this class reads it.
        if (actor == fighter.getOpponent()) {
            owner = fighter.getTarget();
        } else owner = fighter.getOpponent();

        // Creating the view sets the actor's airAttack flag as a side effect.
        actor.airAttack = true;
    }

    @Override
    public void begin() {
        canvas.beginBatch(holder);
    }

    @Override
    public void reload() {
        holder.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        region = sheet.moveFrames.getSpeedFrame(fighter.speed,actor);
        // The size is a fixed 128 square whatever the region's size; the width is multiplied by
        // actor.hp, so hp 1 gives 128 and hp -1 gives -128.
        canvas.draw(x,y,128*actor.hp,128, region);
    }

    @Override
    public void drawState10(float x, float y) {
        // Throw frames follow actor.totalTime here, not fighter speed.
        region = sheet.throwFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,actor.hp*128,128,region);
    }

    @Override
    public void drawState11(float x, float y) {
        // drawState11 and drawState14 both draw groundRegion, while drawState15 draws pitRegion.
        region = sheet.groundRegion;
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, actor.hp*128, 128, region);
    }

    @Override
    public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, actor.hp*128, 128, region);
    }

    @Override
    public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        // Spike, rope, bridge, idle and the teleport regions multiply the width by actor.damage.
        canvas.draw(x, y, actor.damage *128, 128, region);
    }

    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x,y,actor.damage*128,128, region);
    }

    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x,y,actor.damage*128,128, region);
    }

    @Override
    public void drawIntro(float x, float y) {
        region = sheet.attackFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,actor.hp*128,128, region);
    }

    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY) {
        region = sheet.attackFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,scaleX*actor.hp,scaleY,region);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getKeyFrame(actor.totalTime);
        // The negative width differs from drawWalkRight, and neither of them uses actor.hp.
        canvas.draw(x,y,-128,128, region);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,128,128,region);
    }

    @Override
    public void reset() {

    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        canvas.draw(x,y,64*scale,64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.draw(x,y,32*scale,32, sheet.backgroundRegion);
    }

    @Override
    public void drawState8(float x, float y) {
        region = sheet.climbFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x,y,128*actor.hp,128,region);
    }

    @Override
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getActorFrame(actor.posX, actor);
        // Hurt, fall, jump and swim all write energy 2 here; fly writes 1, and drawState19 and
        // drawState20 write 10.
        actor.energy = 2;
        canvas.draw(x,y,128*actor.hp,128,region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getActorFrame(actor.posX, actor);
        actor.energy = 2;
        // Modes 2 and 3 widen the fall sprite to 192 times hp.
        if (actor.mode == 2 || actor.mode == 3){
            canvas.draw(x,y,192*actor.hp,128,region);
        }else canvas.draw(x,y,128*actor.hp,128,region);
    }

    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getActorFrame(actor.posX, actor);
        actor.energy = 2;
        if (actor.mode == 2){
            // Mode 2 draws the jump sprite 192 wide, with 90*actor.hp passed as the rotation
            // argument.
            canvas.drawRotated(x,y,192*actor.hp,128,90*actor.hp, region);
        }else canvas.draw(x, y, actor.hp*128,128, region);
    }


    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getActorFrame(actor.posX, actor);
        canvas.draw(x,y,actor.damage*128,128, region);
    }

    @Override
    public void drawState19(float x, float y) {
        region = sheet.walkFrames.getActorFrame(actor.posX, actor);
        // Mode 0 sets maxJumpHeight to 160; modes up to 5 draw a 128 square, and higher modes a
        // 448 by 192 sprite offset 32 in y.
        if (actor.mode == 0) actor.maxJumpHeight = 160;
        actor.energy = 10;
        if (actor.mode <= 5){
            canvas.draw(x, y, 128*actor.hp,128,region);
        } else {
            canvas.draw(x, y + 32, 448*actor.hp,192,region);
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x,y,actor.damage*128,128,region);
    }

    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x,y,actor.damage*128,128,region);
    }

    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x,y,actor.damage*128,128,region);
    }

    @Override
    public void drawState20(float x, float y) {
        region = sheet.deathFrames.getActorFrame(actor.posX, actor);
        actor.energy = 10;
        if (actor.mode == 0) actor.maxJumpHeight = 100;
        // The death sprite is 128 by 256, offset 64 in y.
        canvas.draw(x,y + 64, 128*actor.hp,256,region);
        int setBackMode = 9;
        // From mode 9 on, stun frame mode - 9 is drawn 64*hp to the side with no upper mode limit;
        // mode 12 shows frame 3.
        if (actor.mode  >= setBackMode) {
            canvas.draw(x + 64*actor.hp, y, 128*actor.hp,256, sheet.stunFrames.getFrame(actor.mode - setBackMode));
        }
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getActorFrame(actor.posX, actor);
        actor.energy = 1;
        canvas.draw(x, y, 192*actor.hp,128, region);
    }

    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getActorFrame(actor.posX, actor);
        // Only mode 0 sets maxJumpHeight, here to 100.
        if (actor.mode == 0) actor.maxJumpHeight = 100;
        actor.energy = 2;
        // Modes 2 and 3 draw 320 wide shifted by 96*hp, mode 4 draws 192 wide, and the others 128;
        // all are offset by -6 in y.
        if (actor.mode == 2 || actor.mode == 3){
            canvas.draw(x + 96*actor.hp, y - 6, 320*actor.hp,128, region);
        }else if (actor.mode == 4 ){
            canvas.draw(x, y - 6, 192*actor.hp,128,region);
        }
        else canvas.draw(x, y - 6, 128*actor.hp,128, region);
    }

    @Override
    public void setPosition(float x, float y) {

    }
}
