/*
 * Draws one fighter body through a shared canvas, like the enemy view, but sizes come from the
 * chosen region itself: each draw uses twice the region's width and height, with the width also
 * multiplied by hp or damage. The constructor also sets wallHit, and while it holds, drawIntro
 * shows the first move frame. setPosition builds and steers a projectile with a 128*hp spawn
 * offset and uses mode 15 as its counter mode. drawState20 layers skill, heal, shield and buff
 * overlays around the body depending on mode. States 11 and 15 reuse drawState14.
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

public class PlayerStateView extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 body;
    Texture atlas;
    TextureRegion currentRegion;
    int lastMode;

    public PlayerStateView(Canvas2 canvas2, Fighter fighter2, Fighter2 body){
        // owner is chosen as in the enemy view: the target when this body is the fighter's
        // opponent, the opponent otherwise. It is the box the projectile is tested against.
        canvas=canvas2; fighter=fighter2; this.body=body;
        sheet=body.spriteAtlas; atlas=sheet.sheetTexture;
        if(body==fighter.getOpponent())
            owner=fighter.getTarget();
        else
            owner=fighter.getOpponent();
        body.downed=true;
        // wallHit being true makes drawIntro show the fixed first move frame instead of the
        // time-based attack frames.
        body.wallHit=true;
    }

    @Override
    public void drawIdle(float dx,float dy) {
        currentRegion=sheet.idleFrames.getStateFrame(body.posX,body);
        // Size reads currentRegion, so it must be assigned first; a 40x60 region with damage 1
        // draws as 80x120.
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState19(float dx,float dy) {
        currentRegion=sheet.walkFrames.getStateFrame(body.posX,body);
        // Energy is set to 4 on every walk draw, and mode 0 also sets the jump height to 100.
        body.energy=4;
        if(body.mode==0)
            body.maxJumpHeight=100;
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
        // Modes 3 to 8 draw a stun overlay indexed mode-3, so frames 0 to 5, shifted 98*hp on x
        // and 6 on y.
        if(body.mode>=3 && body.mode<=8){
            canvas.draw(dx+98*body.hp,dy+6,2*currentRegion.width*body.hp,2*currentRegion.height,sheet.stunFrames.getFrame(body.mode-3));
        }
    }

    @Override
    public void drawBeamFront(float dx,float dy) {
        currentRegion=GameAssets.teleportStand;
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState21(float dx,float dy) {
        currentRegion=sheet.portRegion;
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawBeam(float dx,float dy) {
        currentRegion=GameAssets.teleportGround;
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState20(float dx,float dy) {
        if(body.mode==0){
            currentRegion=sheet.deathFrames.getStateFrame(body.posX,body);
            canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
        }else{
            // Once the animator is ready the body stays on the lastMode frame, and modes 10 and
            // above draw skill frame 2 before the body.
            if(body.targetBody.isReady()){
                currentRegion=sheet.deathFrames.getFrame(lastMode);
                if(body.mode>=10)
                    canvas.draw(dx+18*body.hp,dy+32,256*body.hp,192,sheet.skillFrames.getFrame(2));
                canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
            }else{
                currentRegion=sheet.deathFrames.getStateFrame(body.posX,body);
                // Overlays drawn before the body come before it in the batch; modes 8 and 9 use
                // skill frames 0 and 1.
                if(body.mode>=8 && body.mode<=9)
                    canvas.draw(dx+18*body.hp,dy+32,256*body.hp,192,sheet.skillFrames.getFrame(body.mode-8));
                // Modes 10 to 15 draw skill frame 2 near the body and a heal frame indexed mode-10
                // (0 to 5) at the projectile's position.
                if(body.mode>=10 && body.mode<=15)
                {
                    canvas.draw(dx+18*body.hp,dy+32,256*body.hp,192,sheet.skillFrames.getFrame(2));
                    canvas.draw(body.target.position.x,body.target.position.y, 128*body.hp, 128, sheet.healFrames.getFrame(body.mode-10));
                }
                canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
                // Shield frames for modes 5 and 6 and buff frames for modes 6 to 9 are drawn after
                // the body; mode 6 gets both.
                if(body.mode>=5 && body.mode<=6)
                    canvas.draw(dx+18*body.hp,dy-64,192*body.hp,128,sheet.shieldFrames.getFrame(body.mode-5));
                if(body.mode>=6 && body.mode<=9)
                    canvas.draw(dx+18*body.hp,dy,256*body.hp,128,sheet.buffFrames.getFrame(body.mode-6));
            }
        }
        if(body.mode>0 && body.target!=null){
            // Heal frame 5 is shown at the projectile only for directions 0, 1 and 2.
            if (body.target.direction >= 0 && body.target.direction < 3) {
                canvas.draw(body.target.position.x, body.target.position.y, 128*body.hp, 128, sheet.healFrames.getFrame(5));
            }
        }
    }

    @Override
    public void setPosition(float dx,float dy) {
        // Runs only when spawnCount equals 20. In mode 0 the spawn is 128*hp ahead, so position.x
        // 200 with hp -1 gives 72, with velocityZ 64 and a jump height of 20.
        if(body.spawnCount==20){
            // the projectile is created on the first frame of the attack
            if(body.mode==0){
                body.velocityX=body.position.x+128*body.hp;
                body.velocityY=body.position.y;
                body.velocityZ=64;
                body.gravity=64;
                body.maxJumpHeight=20;
                body.target=new Attacker(body.velocityX, body.velocityY, body.velocityZ, body.gravity);
                body.targetBody=new Animator(body.target.direction,0,1);
            }
            // Saved for drawState20 before any mode branching, as the fixed frame index it uses
            // once the animator is ready.
            lastMode=body.mode;
            body.targetBody.setMode(body.target.direction);
            if(body.mode>0){
                if(body.targetBody.isReady()){
                    if(body.target.direction==2 &&!body.countering){
                        // The speed's sign follows hp; countering blocks this so a projectile
                        // stopped by a hit stays stopped.
                        body.target.setSpeedX(Attacker.scale*body.hp/5f);
                    }
                }else {
                    // Here mode 15 is the mode that forces the direction to 2 before the animator
                    // is ready.
                    if (body.mode ==15 && body.target.direction<2) {
                        body.target.direction=2;
                    }
                }
                if(body.mode>0 && body.target!=null){
                    // The projectile moves by fighter.speed first, then its box is tested against
                    // owner's box.
                    body.target.updatePosition(fighter.speed);
                    if(Collisions.rectIntersects(body.target.box, owner.box)){
                        // A hit in mode 15 stops the projectile, sets countering and starts the
                        // skill timer only if it is not already running.
                        if(body.mode ==15){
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
        currentRegion=sheet.hurtFrames.getStateFrame(body.posX,body);
        // Each hurt draw sets energy to 2, and each fall draw sets it to 1.
        body.energy=2;
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState4(float dx,float dy) {
        currentRegion=sheet.fallFrames.getStateFrame(body.posX,body);
        body.energy=1;
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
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
        atlas.dispose();
    }

    @Override
    public void drawIntro(float dx, float dy) {
        // While body.wallHit is true, which the constructor sets, the intro holds move frame 0
        // instead of following totalTime.
        if(body.wallHit)
            currentRegion=sheet.moveFrames.getFrame(0);
        else
            currentRegion=sheet.attackFrames.getFrameAt(body.totalTime);
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawPortrait(float dx,float dy,float sc) {
        canvas.draw(dx,dy,64*sc,64,sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float dx,float dy,float sc) {
        canvas.draw(dx,dy,32*sc,32,sheet.backgroundRegion);
    }

    @Override
    public void drawState5(float dx,float dy) {
        currentRegion=sheet.jumpFrames.getStateFrame(body.posX,body);
        // Energy is 3 on each jump draw, and the jump frame is shifted 120*hp along x.
        body.energy=3;
        if(body.mode==0)
            body.maxJumpHeight=100;
        canvas.draw(dx+120*body.hp,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState6(float dx, float dy) {
        currentRegion=sheet.flyFrames.getStateFrame(body.posX,body);
        body.energy=2;
        // Mode 2 draws the fly frame rotated by 90*hp, so hp -1 turns it by -90, shifted -8*hp on
        // x and 32 on y.
        if(body.mode==2)
            canvas.drawRotated(dx-8*body.hp,dy+32,2*currentRegion.width*body.hp,2*currentRegion.height,90*body.hp,currentRegion);
        else
            canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState7(float dx, float dy) {
        currentRegion=sheet.swimFrames.getStateFrame(body.posX,body);
        body.energy=2;
        if(body.mode==0)
            body.maxJumpHeight=60;
        // From mode 2 on the swim frame is shifted 16*hp on x; mode 0 also sets the jump height to
        // 60.
        if(body.mode>=2)
            canvas.draw(dx+16*body.hp,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
        else
            canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }


    @Override
    public void drawState8(float dx, float dy) {
        // The climb frame is picked from fighter.speed, not from the body's time.
        currentRegion=sheet.climbFrames.getMovingFrame(fighter.speed,body);
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawScaled(float dx, float dy, float ratio_y, float speed) {
        currentRegion=sheet.attackFrames.getFrameAt(body.totalTime);
        canvas.draw(dx,dy,ratio_y*body.hp,speed,currentRegion);
    }

    @Override
    public void drawWalkLeft(float dx, float dy) {
        currentRegion=sheet.castFrames.getFrameAt(body.totalTime);
        // Walking ignores hp; the left walk negates the doubled region width, and the right walk
        // uses it as is.
        canvas.draw(dx,dy,-2*currentRegion.width,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawWalkRight(float dx, float dy) {
        currentRegion=sheet.castFrames.getFrameAt(body.totalTime);
        canvas.draw(dx,dy,2*currentRegion.width,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawGuard(float dx, float dy) {
        currentRegion=sheet.moveFrames.getMovingFrame(fighter.speed,body);
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState10(float dx, float dy) {
        currentRegion=sheet.throwFrames.getMovingFrame(fighter.speed,body);
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState11(float dx, float dy) {
        // States 11 and 15 delegate to drawState14, so they draw the ground region and leave it in
        // currentRegion.
        drawState14(dx,dy);
    }

    @Override
    public void drawState15(float dx, float dy) {
        drawState14(dx,dy);
    }

    @Override
    public void drawState12(float dx, float dy) {
        currentRegion=sheet.wallRegion;
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState13(float dx, float dy) {
        currentRegion=sheet.floorRegion;
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState14(float dx, float dy) {
        currentRegion=sheet.groundRegion;
        canvas.draw(dx,dy,2*currentRegion.width*body.hp,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState17(float dx, float dy) {
        currentRegion=sheet.ropeRegion;
        // States 16 to 18 multiply the doubled width by body.damage rather than body.hp.
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState18(float dx, float dy) {
        currentRegion=sheet.bridgeRegion;
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }

    @Override
    public void drawState16(float dx, float dy) {
        currentRegion=sheet.spikeRegion;
        canvas.draw(dx,dy,2*currentRegion.width*body.damage,2*currentRegion.height,currentRegion);
    }
}
