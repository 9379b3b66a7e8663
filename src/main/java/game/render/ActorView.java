/*
 * Renders one Fighter2 from its sprite atlas inside a Canvas2 batch that begin opens and end
 * closes, with one method per drawn state, and in its spawnCount 19 and 20 cases it also drives a
 * projectile. Most draw methods take a region or animation frame from sheet and draw it at 1.5
 * times the region size, with the width also multiplied by actor.hp or actor.damage. setPosition
 * creates and advances actor.target and actor.targetBody, tests the target against owner, and
 * records lastMode, which drawState19 and drawState20 read to hold their frame. Several draw
 * methods also write actor fields such as energy and maxJumpHeight, so drawing changes actor
 * state.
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

public class ActorView extends BaseRenderer{
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    /**
     * Texture of the atlas, the one that begin batches against and reload disposes.
     */
    Texture holder;
    /**
     * Most draw methods overwrite this before drawing, so it carries nothing between calls.
     */
    TextureRegion region;
    /**
     * Value of actor.mode at the latest setPosition call that took the spawnCount 19 or 20 branch;
     * it stays 0 until such a call.
     */
    int lastMode;

    public ActorView(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = actor;

        // sheet and owner are fields inherited from BaseRenderer; the atlas supplies the texture
        // and most regions drawn below.
        sheet = actor.spriteAtlas;
        holder = sheet.sheetTexture;

        // owner is the fighter other than actor: if actor is the opponent, the target is taken,
        // otherwise the opponent, and setPosition tests the projectile against owner.box.
        if (actor == fighter.getOpponent()) {
            owner = fighter.getTarget();
        } else owner = fighter.getOpponent();

        // Creating the view writes this flag on the actor as a side effect.
        actor.downed = true;

    }

    @Override
    public void begin() {
        canvas.beginBatch(holder);
    }

    @Override
    public void reload() {
        // Releases the atlas texture that begin batches against.
        holder.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        // The frame is chosen from the fighter's speed, not elapsed time. The size is 1.5 times
        // the region, with the width also multiplied by actor.hp: a 64 by 48 region with hp 1 is
        // drawn 96 by 72, and with hp -1 the width becomes -96.
        region = sheet.moveFrames.getSpeedFrame(fighter.speed, actor);
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawState10(float x, float y) {
        region = sheet.throwFrames.getSpeedFrame(fighter.speed, actor);
        canvas.draw(x, y, (region.width * 1.5f)*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawState11(float x, float y) {
        // Ground and pit both delegate to drawState14, so all three render groundRegion.
        drawState14(x, y);
    }

    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawState15(float x, float y) {
        drawState14(x, y);
    }

    @Override
    public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        // Spike, rope and bridge multiply the width by actor.damage instead of actor.hp.
        canvas.draw(x, y, region.width *1.5f*actor.damage,region.height *1.5f, region);
    }

    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x,y,region.width *1.5f*actor.damage,region.height *1.5f, region);
    }

    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x,y,region.width *1.5f*actor.damage,region.height *1.5f, region);
    }

    @Override
    public void drawIntro(float x, float y) {
        // The frame follows actor.totalTime, so the attack animation advances with the actor's
        // elapsed time.
        region = sheet.attackFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY) {
        region = sheet.attackFrames.getKeyFrame(actor.totalTime);
        // scaleX and scaleY are used as the drawn size directly, not multiplied by the region
        // size; only the width is multiplied by actor.hp.
        canvas.draw(x,y,scaleX*actor.hp,scaleY,region);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getKeyFrame(actor.totalTime);
        // Left uses the negated width of right; neither multiplies by actor.hp.
        canvas.draw(x, y, -(region.width *1.5f), region.height *1.5f, region);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getKeyFrame(actor.totalTime);
        canvas.draw(x, y, region.width *1.5f, region.height *1.5f, region);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Portraits use a fixed base of 64, or 32 for the support portrait, and scale affects only
        // the width.
        canvas.draw(x, y, 64* scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.draw(x, y, 32* scale, 32, sheet.backgroundRegion);
    }

    @Override
    public void drawState8(float x, float y) {
        region = sheet.climbFrames.getKeyFrame(actor.totalTime);
        // Offset by 24 in y, the same offset drawState20 uses.
        canvas.draw(x, y + 24, region.width *1.5f*actor.hp,region.height *1.5f,region);
    }

    @Override
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getActorFrame(actor.posX, actor);
        // Drawing writes actor.energy: hurt sets 2, fall 3, jump 5, fly 2 and swim 10.
        actor.energy = 2;
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f,region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getActorFrame(actor.posX, actor);
        actor.energy = 3;
        canvas.draw(x,y, region.width *1.5f*actor.hp,region.height *1.5f,region);
    }

    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getActorFrame(actor.posX, actor);
        actor.energy = 5;
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f,region);
    }

    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getActorFrame(actor.posX, actor);
        canvas.draw(x, y, region.width *1.5f*actor.damage,region.height *1.5f, region);
    }

    @Override
    public void drawState19(float x, float y) {
        // Mode 0 animates normally. While the projectile body is active, the frame is held at
        // lastMode, the mode recorded by the last setPosition call.
        if (actor.mode == 0){
            region = sheet.walkFrames.getActorFrame(actor.posX, actor);
            canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
        } else if (actor.targetBody.isActive()){
            region = sheet.walkFrames.getFrame(lastMode);
            canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
        }else {
            region = sheet.walkFrames.getActorFrame(actor.posX, actor);
            canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
        }
        // The overlay sits at the target's position: direction 0 draws selectionRegion, any
        // positive direction the skill animation, and a negative direction draws nothing; the
        // width is 256 times actor.hp.
        if (actor.mode > 0 && actor.target != null){
            if (actor.target.direction == 0){
                canvas.draw(actor.target.position.x, actor.target.position.y, 256*actor.hp, 128, sheet.selectionRegion);
            } else if (actor.target.direction >= 0){
                canvas.draw(actor.target.position.x, actor.target.position.y, 256*actor.hp, 128,sheet.skillFrames.getKeyFrame(actor.totalTime));
            }
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x,y,region.width *1.5f*actor.damage,region.height *1.5f,region);
    }

    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, region.width *1.5f*actor.damage,region.height *1.5f, region);
    }

    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x,y,region.width *1.5f*actor.damage,region.height *1.5f,region);
    }

    @Override
    public void drawState20(float x, float y) {
        if (actor.mode == 0){
            region = sheet.deathFrames.getActorFrame(actor.posX, actor);
            canvas.draw(x, y+24, region.width *1.5f*actor.hp,region.height *1.5f, region);
        } else if (actor.targetBody.isActive()){
            region = sheet.deathFrames.getFrame(lastMode);
            canvas.draw(x, y+24, region.width *1.5f*actor.hp,region.height *1.5f, region);
        }else {
            region = sheet.deathFrames.getActorFrame(actor.posX, actor);
            canvas.draw(x, y+24, region.width *1.5f*actor.hp,region.height *1.5f, region);
        }
        if (actor.mode > 0 && actor.target != null){
            // Unlike drawState19, direction 0 here already draws the heal or shield overlay, 320
            // times actor.hp wide.
            if (actor.target.direction >= 0){
                // The heal animation plays until finished, then the shield loop takes over.
                // setPosition restarts healFrames when it creates a spawnCount 20 projectile.
                if (!sheet.healFrames.finished){
                    canvas.draw(actor.target.position.x, actor.target.position.y, 320*actor.hp, 192, sheet.healFrames.getFrameAt(actor.posX));
                }else {
                    canvas.draw(actor.target.position.x, actor.target.position.y, 320*actor.hp, 192, sheet.shieldFrames.getKeyFrame(actor.totalTime));
                }
            }
        }
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getActorFrame(actor.posX, actor);
        actor.energy = 2;
        canvas.draw(x, y, region.width *1.5f*actor.hp,region.height *1.5f, region);
    }

    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getActorFrame(actor.posX, actor);
        // maxJumpHeight is set only for modes 0, 15 and 20; other modes leave it as it was.
        if (actor.mode == 0) actor.maxJumpHeight = 128;
        else if (actor.mode == 15) actor.maxJumpHeight = 256;
        else if (actor.mode == 20) actor.maxJumpHeight = 295;
        // alpha shifts the stun overlay sideways by mode: mode 14 gives (14-10)*7.5 = 30, so it is
        // drawn at x + 94*hp.
        float alpha = (actor.mode - 10)*7.5f;
        actor.energy = 10;
        canvas.draw(x, y, region.width*1.5f*actor.hp,region.height*1.5f, region);
        int setBackMode = 10;
        // Only modes 10 to 19 draw a stun frame, index mode - 10: mode 14 shows frame 4, and mode
        // 20 shows none even though alpha is computed.
        if (actor.mode  >= setBackMode && actor.mode <= 19) {
            canvas.draw(x + (64+alpha) * actor.hp, y, 256 * actor.hp, 128, sheet.stunFrames.getFrame(actor.mode - setBackMode));
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // On the first frame the projectile is created; afterwards it is moved and checked against the opponent
        if (actor.spawnCount == 19){
            // target and targetBody are created only while mode is 0, so calls with a higher mode
            // depend on an earlier mode-0 call having set them.
            if (actor.mode == 0){
                // The projectile starts 100 units ahead along actor.hp: position.x 200 with hp 1
                // gives 300, and with hp -1 it gives 100.
                actor.velocityX = actor.position.x + 100*actor.hp;
                actor.velocityY = actor.position.y;
                actor.velocityZ = 160;
                actor.gravity = 32;
                actor.maxJumpHeight = 20;
                actor.target = new Attacker(actor.velocityX,actor.velocityY,actor.velocityZ,actor.gravity);
                actor.targetBody = new Animator(actor.target.direction,0,1);
            }
            // lastMode is stored on every call, because drawState19 and drawState20 freeze their
            // frame on it while targetBody is active.
            lastMode = actor.mode;
            actor.targetBody.update(actor.target.direction);
            if (actor.mode > 0){
                // While the body is active, a direction-2 target that has not hit is pushed at
                // scale*hp/5; scale 10 with hp 1 gives speed 2.
                if (actor.targetBody.isActive()){
                    if (actor.target.direction == 2 && actor.countering == false){
                        actor.target.setSpeedX(actor.target.scale * actor.hp/5f);
                    }
                } else {
                    // Once the body is inactive, mode 5 lifts a negative direction to 0 and mode 6
                    // lifts any direction below 2 to 2.
                    if (actor.mode == 5 && actor.target.direction < 0){
                        actor.target.direction = 0;
                    }
                    if (actor.mode == 6 && actor.target.direction < 2){
                        actor.target.direction = 2;
                    }
                }
            }
            if (actor.mode > 0){
                if (actor.target != null){
                    actor.target.updatePosition(fighter.speed);
                    // Only mode 6 reacts to hitting owner: the projectile stops, countering is set
                    // so the push above is skipped, and skillTimer is started only if it is not
                    // already running.
                    if (Collisions.rectIntersects(actor.target.box, owner.box)){
                        if (actor.mode == 6){
                            actor.countering = true;
                            actor.target.setSpeedX(0);
                            if (actor.skillTimer.isRunning() == false){
                                actor.skillTimer.start();
                            }
                        }
                    }
                }
            }
        } else if (actor.spawnCount == 20){
            // Same setup as spawnCount 19, but with 24 added to y, velocityZ 240 instead of 160,
            // and the heal animation restarted for drawState20.
            if (actor.mode == 0){
                actor.velocityX = actor.position.x + 100*actor.hp;
                actor.velocityY = actor.position.y + 24;
                actor.velocityZ = 240;
                actor.gravity = 32;
                actor.maxJumpHeight = 20;
                actor.target = new Attacker(actor.velocityX,actor.velocityY,actor.velocityZ,actor.gravity);
                actor.targetBody = new Animator(actor.target.direction,0,1);
                sheet.healFrames.restart();
            }
            lastMode = actor.mode;
            actor.targetBody.update(actor.target.direction);
            if (actor.mode > 0){
                if (actor.targetBody.isActive()){
                    if (actor.target.direction == 2 && actor.countering == false){
                        actor.target.setSpeedX(actor.target.scale * actor.hp/5f);
                    }
                } else {
                    // Here only mode 20 lifts the direction to 2; there is no mode 5 case.
                    if (actor.mode == 20 && actor.target.direction < 2){
                        actor.target.direction = 2;
                    }
                }
            }
            if (actor.mode > 0){
                if (actor.target != null){
                    actor.target.updatePosition(fighter.speed);
                    if (Collisions.rectIntersects(actor.target.box, owner.box)){
                        // Mode 20 takes the role that mode 6 has in the spawnCount 19 branch.
                        if (actor.mode == 20){
                            actor.countering = true;
                            actor.target.setSpeedX(0);
                            if (actor.skillTimer.isRunning() == false){
                                actor.skillTimer.start();
                            }
                        }
                    }
                }
            }
        }
    }
}
