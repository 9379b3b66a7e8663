/*
 * Draws one fighter body through a shared canvas. For each state callback it picks a frame from
 * the body's sprite sheet, keeps it in currentRegion and draws it at a fixed size in units of 128,
 * with the width multiplied by body.hp or body.damage. Several draw methods also write tuning
 * values such as energy and maxJumpHeight back onto the body every time they run. setPosition runs
 * a projectile: when spawnCount is 20 and mode is 0 it builds an Attacker and its Animator, and on
 * later modes it moves the projectile, tests it against owner's box and records lastMode for
 * drawState20. begin opens the batch on the atlas texture and end closes it, so draw calls belong
 * between them.
 */
package game.render;

import geometry.Collisions;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class EnemyStateView extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 body;
    Texture atlas;
    /**
     * Region chosen by the most recent draw call; every draw method overwrites it before drawing.
     */
    TextureRegion currentRegion;
    /**
     * Mode captured by setPosition on each call where spawnCount is 20; drawState20 uses it as a
     * fixed death-frame index once targetBody reports ready.
     */
    int lastMode;

    /**
     * Takes the sheet and its texture from the body, so the atlas batched in begin is the one the
     * frames come from. owner becomes fighter.getTarget() when this body is the fighter's
     * opponent, and fighter.getOpponent() otherwise; setPosition tests the projectile against
     * owner.box.
     */
    public EnemyStateView(Canvas2 canvas2, Fighter fighter2, Fighter2 body){
        canvas=canvas2; fighter=fighter2; this.body=body;
        sheet=body.spriteAtlas; atlas=sheet.sheetTexture;
        if(body==fighter.getOpponent())
            owner=fighter.getTarget();
        else
            owner=fighter.getOpponent();
        body.downed=true;
    }

    @Override
    public void drawIdle(float dx,float dy) {
        currentRegion=sheet.idleFrames.getStateFrame(body.posX,body);
        // Width is 128 times body.damage, so a multiplier of 1 gives 128 and 2 gives 256, while
        // the height stays 128.
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }

    @Override
    public void drawState19(float dx,float dy) {
        currentRegion=sheet.walkFrames.getStateFrame(body.posX,body);
        // Only mode 0 resets the jump height and energy, so these values are set once at the start
        // of the state and not again on later modes.
        if(body.mode==0){
            body.maxJumpHeight=300;
            body.energy=6;
        }
        // Modes 5 through 11 use a wide 448 frame shifted by 160*hp; with hp 1 it is drawn at
        // dx+160, and with hp -1 at dx-160 with width -448.
        if(body.mode>=5 && body.mode<=11)
            canvas.draw(dx+160*body.hp,dy,448*body.hp,128,currentRegion);
        else
            canvas.draw(dx, dy, body.hp*128, 128, currentRegion);
    }

    @Override
    public void drawBeamFront(float dx, float dy) {
        currentRegion=GameAssets.teleportStand;
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }

    @Override
    public void drawState21(float dx, float dy) {
        currentRegion=sheet.portRegion;
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }

    @Override
    public void drawBeam(float dx, float dy) {
        currentRegion=GameAssets.teleportGround;
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }

    @Override
    public void drawState20(float dx, float dy) {
        // Death frames are drawn 256x192 and raised by 32. In mode 0 the frame follows the state.
        // On later modes the frame stays on lastMode while targetBody is ready, and follows the
        // state otherwise.
        if(body.mode==0){
            currentRegion=sheet.deathFrames.getStateFrame(body.posX,body);
            canvas.draw(dx,dy+32,256*body.hp,192,currentRegion);
        }else{
            if(body.targetBody.isReady()){
                currentRegion=sheet.deathFrames.getFrame(lastMode);
                canvas.draw(dx,dy+32,256*body.hp,192,currentRegion);
            }else{
                currentRegion=sheet.deathFrames.getStateFrame(body.posX,body);
                canvas.draw(dx,dy+32,256*body.hp,192,currentRegion);
            }
        }
        // Overlays a time-based skill frame at the projectile's own position whenever it exists
        // and its direction is zero or more.
        if(body.mode>0 && body.target!=null){
            if (body.target.direction >= 0) {
                canvas.draw(body.target.position.x, body.target.position.y, 192*body.hp, 128, sheet.skillFrames.getFrameAt(body.totalTime));
            }
        }
    }

    @Override
    public void setPosition(float dx,float dy) {
        // Acts only when spawnCount equals 20; every other count leaves the body and projectile
        // untouched.
        if(body.spawnCount==20){
            // the projectile is created on the first frame of the attack
            if(body.mode==0){
                // Spawn point is 100*hp ahead of the body on x; with position.x 50 and hp 1 this
                // is 150, and with hp -1 it is -50. The values are kept in the body's fields and
                // then passed to the Attacker.
                body.velocityX=body.position.x+100*body.hp;
                body.velocityY=body.position.y;
                body.velocityZ=192;
                body.gravity=64;
                body.maxJumpHeight=40;
                body.target=new Attacker(body.velocityX, body.velocityY, body.velocityZ, body.gravity);
                body.targetBody=new Animator(body.target.direction,0,1);
            }
            // Recorded before any branching so drawState20 can freeze on the mode that was current
            // when the animator became ready.
            lastMode=body.mode;
            // Keeps the animator's mode in step with the projectile direction on every call,
            // including calls right after creation.
            body.targetBody.setMode(body.target.direction);
            if(body.mode>0){
                if(body.targetBody.isReady()){
                    // Speed is set to Attacker.scale*hp/5, so its sign follows hp. The countering
                    // check keeps this from restarting a projectile that was stopped on a hit.
                    if(body.target.direction==2 &&!body.countering){
                        body.target.setSpeedX(Attacker.scale*body.hp/5f);
                    }
                }else {
                    // Before the animator is ready, mode 7 forces a direction below 2 up to 2.
                    if (body.mode ==7 && body.target.direction<2) {
                        body.target.direction=2;
                    }
                }
                if(body.mode>0 && body.target!=null){
                    // The projectile moves by fighter.speed, and only then is its box tested, so
                    // the hit check uses the updated position.
                    body.target.updatePosition(fighter.speed);
                    if(Collisions.rectIntersects(body.target.box, owner.box)){
                        // On a hit in mode 7 the projectile is stopped and marked as countering.
                        // The skill timer is started only if it is not already running, so
                        // repeated overlapping frames do not restart it.
                        if(body.mode ==7){
                            body.countering=true;
                            body.target.setSpeedX(0);
                            if(!body.skillTimer.isRunning()){
                                body.skillTimer.start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float dx,float dy) {
        // Energy is forced to 1 on every hurt draw; modes 1 to 3 use a 192-wide frame.
        currentRegion=sheet.hurtFrames.getStateFrame(body.posX,body);
        body.energy=1;
        if(body.mode>=1&& body.mode<=3)
            canvas.draw(dx,dy,192*body.hp,128,currentRegion);
        else
            canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState4(float dx,float dy) {
        // Only mode 1 of the fall state uses the 192-wide frame.
        currentRegion=sheet.fallFrames.getStateFrame(body.posX,body);
        body.energy=1;
        if(body.mode==1)
            canvas.draw(dx,dy,192*body.hp,128,currentRegion);
        else
            canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void begin() {
        canvas.beginBatch(atlas);
    }

    @Override
    public void reset() {

    }

    @Override
    public void reload() {
        // Disposes the atlas texture that came from the sheet in the constructor.
        atlas.dispose();
    }

    @Override
    public void drawIntro(float dx, float dy) {
        // Unlike most states, the frame is chosen from body.totalTime rather than from posX and
        // the body's state.
        currentRegion=sheet.attackFrames.getFrameAt(body.totalTime);
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawPortrait(float dx,float dy,float sc) {
        // Portrait width scales with sc while the height stays 64; drawSupportPortrait uses the
        // same region at half that size.
        canvas.draw(dx,dy,64*sc,64,sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float dx,float dy,float sc) {
        canvas.draw(dx,dy,32*sc,32,sheet.backgroundRegion);
    }

    @Override
    public void drawState5(float dx,float dy) {
        currentRegion=sheet.jumpFrames.getStateFrame(body.posX,body);
        body.energy=1;
        canvas.draw(dx,dy,body.hp*128,128,currentRegion);
    }

    @Override
    public void drawState6(float dx, float dy) {
        currentRegion=sheet.flyFrames.getStateFrame(body.posX,body);
        body.energy=4;
        canvas.draw(dx,dy,192*body.hp,128,currentRegion);
    }

    @Override
    public void drawState7(float dx, float dy) {
        currentRegion=sheet.swimFrames.getStateFrame(body.posX,body);
        if(body.mode==0){
            body.maxJumpHeight=35;
        }
        // Modes 4 to 7 add a stun overlay indexed mode-4, so frames 0 to 3, offset 42*hp on x and
        // 32 on y.
        if(body.mode>=4 && body.mode<=7){
            canvas.draw(dx,dy,192*body.hp,128,currentRegion);
            canvas.draw(dx+42*body.hp,dy+32,192*body.hp,128,sheet.stunFrames.getFrame(body.mode-4));
        }
        else
            canvas.draw(dx,dy,body.hp*128,128,currentRegion);
    }


    @Override
    public void drawState8(float dx, float dy) {
        currentRegion=sheet.climbFrames.getFrameAt(body.totalTime);
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawScaled(float dx, float dy, float ratio_y, float speed) {
        currentRegion=sheet.attackFrames.getFrameAt(body.totalTime);
        // The caller supplies the size: ratio_y times hp is the width and speed is the height.
        canvas.draw(dx,dy,ratio_y*body.hp,speed,currentRegion);
    }

    @Override
    public void drawWalkLeft(float dx, float dy) {
        currentRegion=sheet.castFrames.getFrameAt(body.totalTime);
        // Walking ignores hp; the left walk passes width -128 where the right walk passes 128,
        // with the same time-based cast frame.
        canvas.draw(dx,dy,-128,128,currentRegion);
    }

    @Override
    public void drawWalkRight(float dx, float dy) {
        currentRegion=sheet.castFrames.getFrameAt(body.totalTime);
        canvas.draw(dx,dy,128,128,currentRegion);
    }

    @Override
    public void drawGuard(float dx, float dy) {
        // The frame is picked from fighter.speed instead of the body's own posX.
        currentRegion=sheet.moveFrames.getMovingFrame(fighter.speed,body);
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState10(float dx, float dy) {
        currentRegion=sheet.throwFrames.getMovingFrame(fighter.speed,body);
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState11(float dx, float dy) {
        // drawState11 and drawState14 draw the same ground region.
        currentRegion=sheet.groundRegion;
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState12(float dx, float dy) {
        currentRegion=sheet.wallRegion;
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState13(float dx, float dy) {
        currentRegion=sheet.floorRegion;
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState14(float dx, float dy) {
        currentRegion=sheet.groundRegion;
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState15(float dx, float dy) {
        currentRegion=sheet.pitRegion;
        canvas.draw(dx,dy,128*body.hp,128,currentRegion);
    }

    @Override
    public void drawState16(float dx, float dy) {
        // States 16 to 18 scale the width by body.damage instead of body.hp.
        currentRegion=sheet.spikeRegion;
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }

    @Override
    public void drawState17(float dx, float dy) {
        currentRegion=sheet.ropeRegion;
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }

    @Override
    public void drawState18(float dx, float dy) {
        currentRegion=sheet.bridgeRegion;
        canvas.draw(dx,dy,128*body.damage,128,currentRegion);
    }
}
