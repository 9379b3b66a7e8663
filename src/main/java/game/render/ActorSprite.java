/*
 * Draws one actor of a Fighter pair onto a Canvas2, one callback per state, using frames from the
 * actor's sprite atlas. Each callback picks a frame, most often from actor.posX or a timer, and
 * scales its width by actor.hp or actor.damage. setPosition also advances two skills (spawnCount
 * 19 and 20). When mode is 0 it creates actor.target and actor.targetBody, and on later calls it
 * moves them. drawState19 and drawState20 read those fields whenever mode is above 0, so a mode 0
 * setPosition call has to come before them. begin and end bracket every draw in a batch bound to
 * the atlas texture.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

/**
 * The BaseRenderer callbacks are implemented against a single actor. Several of them also write
 * game fields such as energy, maxJumpHeight or skill state while drawing, so calling them has side
 * effects beyond drawing.
 */
public class ActorSprite  extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    /**
     * This actor's atlas supplies every sprite. fighter only supplies stand, opponent, speed and
     * timing.
     */
    Fighter2 actor;
    Texture holder;
    TextureRegion region;
    /**
     * Holds actor.mode as setPosition last saw it for skills 19 and 20. While targetBody is
     * active, it is used as a fixed frame index.
     */
    int lastMode;

    public ActorSprite(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        super();
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = actor;
        this.sheet = actor.spriteAtlas;
        this.holder = sheet.sheetTexture;
        // This is a reference comparison. If actor is fighter.stand, owner is the opponent;
        // otherwise owner is fighter.stand, even when actor is neither of them. Only setPosition's
        // collision checks read owner.
        owner = actor == fighter.stand ? fighter.opponent : fighter.stand;
    }

    @Override
    public void drawIdle(float renderX, float renderY) {
        // Width here comes from actor.damage, not hp. drawBeamFront, drawState21, drawBeam and
        // drawState16 to 18 do the same.
        region = sheet.idleFrames.getFrame(actor.posX, actor);
        canvas.draw(renderX, renderY, actor.damage * 128, 128.0f, region);
    }

    @Override
    public void drawState19(float renderX, float renderY) {
        if (actor.mode == 0){
            region = sheet.walkFrames.getFrame(actor.posX, actor);
            canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
        } else {
            if (actor.targetBody.isActive()) {
                // While the target body is active, the frame stays fixed at lastMode, which
                // setPosition recorded. setPosition must therefore run before this draw, or the
                // frame lags one update behind.
                region = sheet.walkFrames.getFrameAt(lastMode);
                canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
            } else {
                region = sheet.walkFrames.getFrame(actor.posX, actor);
                // Modes 4 and 5 double the width. Modes 6 and 7 also double it and shift it right
                // by 24 * hp, so with hp 1 and mode 6 the frame starts at renderX + 24 with width
                // 256.
                if (actor.mode >= 4 && actor.mode <= 5) canvas.draw(renderX , renderY , actor.hp * 256, 128.0f, region);
                else if (actor.mode >= 6 && actor.mode <= 7) canvas.draw(renderX + actor.hp * 24, renderY , actor.hp * 256, 128.0f, region);
                else canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
            }
        }

        // the projectile itself, drawn at its own position
        if (actor.mode > 0 && actor.target != null){
            // The extra sprite is drawn only for direction 2, at the target's x but at the actor's
            // renderY. It loops stunFrames on fighter.stand's clock rather than the actor's.
            if (actor.target.direction == 2){
                canvas.draw(actor.target.position.x, renderY , actor.hp * 128, 128.0f, sheet.stunFrames.getLoopFrame(fighter.stand.totalTime));
            }
        }

    }

    @Override
    public void drawBeamFront(float renderX, float renderY) {
        region = GameAssets.teleportStand;
        canvas.draw(renderX, renderY, actor.damage * 128, 128.0f, region);
    }

    @Override
    public void drawState21(float renderX, float renderY) {
        region = sheet.portRegion;
        canvas.draw(renderX, renderY, actor.damage * 128, 128.0f, region);
    }

    @Override
    public void drawBeam(float renderX, float renderY) {
        region = GameAssets.teleportGround;
        canvas.draw(renderX, renderY, actor.damage * 128, 128.0f, region);
    }

    @Override
    public void drawState20(float renderX, float renderY) {
        if (actor.mode == 0){
            region = sheet.deathFrames.getFrame(actor.posX, actor);
            canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
        } else if (actor.targetBody.isActive()) {
            region = sheet.deathFrames.getFrameAt(lastMode);
            canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
        } else {
            region = sheet.deathFrames.getFrame(actor.posX, actor);
            canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
            // Modes 3 to 8 map to skill frames 0 to 5 (for example, mode 5 gives frame 2), drawn
            // 22 * hp left and 12 lower. Modes 9 to 14 hold frame 6. Mode 15 uses frame 7, further
            // right and 192 high.
            if (actor.mode >= 3 && actor.mode < 9){
                TextureRegion wave = sheet.skillFrames.getFrameAt(actor.mode - 3);
                canvas.draw(renderX - actor.hp * 22, renderY - 12.0f, actor.hp * 128, 128.0f, wave);
            } else if (actor.mode >= 9 && actor.mode <= 14){
                TextureRegion wave = sheet.skillFrames.getFrameAt(6);
                canvas.draw(renderX - actor.hp * 24, renderY - 14.0f, actor.hp * 128, 128.0f, wave);
            } else if (actor.mode == 15) {
                TextureRegion wave = sheet.skillFrames.getFrameAt(7);
                canvas.draw(renderX + actor.hp * 94, renderY + 2.0f, actor.hp * 128, 192.0f, wave);
            }
        }

        // chain stretched between the actor's hand and the target
        if (actor.mode > 0 && actor.target != null){
            switch (actor.target.direction){
                case 1:
                case 2:
                    // x is the midpoint of the actor's centre and the target's x, and the width is
                    // the actor's right edge minus the target's x. With renderX 100, width 40, hp
                    // 1 and target x 300, x = (100 + 20 + 300) / 2 = 210 and width = 140 - 300 =
                    // -160.
                    canvas.draw((renderX + actor.width * 0.5f * actor.hp  + actor.target.position.x) * 0.5f, renderY, (renderX + actor.width * actor.hp) - actor.target.position.x, 128.0f, sheet.selectionRegion);
                    // The cursor sprite sits 30 * hp past the actor's far edge. The pinned sprite
                    // sits at the target's x.
                    canvas.draw(renderX + (actor.width + 30) * actor.hp, renderY , actor.hp * 128, 128.0f, sheet.cursorRegion);
                    canvas.draw(actor.target.position.x, renderY , actor.hp * 128, 128.0f, sheet.pinnedRegion);
                    break;
                case 3:
                    // The arm is drawn only until armAnimation finishes. setPosition resets it
                    // when the spawnCount 20 skill starts in mode 0.
                    if (!sheet.healFrames.finished) {
                        // healFrames.frameIndex indexes shieldFrames, so the stretched piece and
                        // the timed frame beside it advance in step. This piece also sits 10 * hp
                        // further right than in cases 1 and 2.
                        canvas.draw((renderX + actor.width * 0.5f * actor.hp  + actor.target.position.x) * 0.5f + 10 * actor.hp, renderY, (renderX + actor.width * actor.hp) - actor.target.position.x, 128.0f, sheet.shieldFrames.getFrameAt(sheet.healFrames.frameIndex));
                        canvas.draw(renderX + (actor.width + 30) * actor.hp, renderY , actor.hp * 128, 128.0f, sheet.healFrames.getTimedFrame(fighter.speed));
                    }
                    break;
            }
        }
    }

    @Override
    public void setPosition(float renderX, float renderY) {
        // For spawnCount 5, energy and updateSkill are set again on every call. spawnCount values
        // other than 5, 19 and 20 leave setPosition doing nothing.
        if (actor.spawnCount == 5){
            actor.energy = 2;
            actor.updateSkill(3, 0.03f, 6);
        } else if (actor.spawnCount == 19) {
            if (actor.mode == 0) {
                // The launch starts 100 * hp ahead of the actor, so position.x 50 with hp 1 gives
                // 150. The vertical speed is 84, gravity is 32 and maxJumpHeight is 20. These
                // values are stored on the actor and then handed to the new target.
                float x = actor.position.x + 100 * actor.hp;
                float y = actor.position.y ;
                float speedY = 84.0f;
                float gravity = 4 * 8.0f;
                float h = 20;
                actor.velocityX = x;
                actor.velocityY = y;
                actor.velocityZ = speedY;
                actor.gravity = gravity;
                actor.maxJumpHeight = h;

                actor.target =  new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
                // The animator starts from the target's initial direction. It is rebuilt each time
                // a mode 0 call starts the skill again.
                actor.targetBody = new Animator(actor.target.direction, 0, 1);
            }
            // Recorded on every call before the update. drawState19 therefore freezes on the mode
            // from the latest setPosition while the body is active.
            this.lastMode = actor.mode;
            // This reads actor.target and actor.targetBody, so it relies on the mode 0 branch
            // having created them earlier.
            actor.targetBody.update(actor.target.direction);
            if (actor.mode > 0){
                if (actor.targetBody.isActive()){
                    if (actor.target.direction == 2){
                        // While the body is active and direction is 2, the horizontal speed is
                        // reapplied on each call as Attacker.scale * hp / 5, which flips sign with
                        // hp. Once countering is set, it stays at whatever the hit left it.
                        if (!actor.countering) actor.target.setSpeedX(Attacker.scale * actor.hp / 5.0f);
                    }
                } else {
                    // Once the body is no longer active, reaching mode 8 forces direction up to 2.
                    // That switches on the extra sprite in drawState19 and the speed update above.
                    if (actor.mode == 8 && actor.target.direction < 2){
                        actor.target.direction = 2;
                    }
                }
            }
            if (actor.mode > 0 && actor.target != null){
                // The target advances by fighter.speed on every call while mode is above 0.
                actor.target.updatePosition(fighter.speed);
                // stop the projectile once it reaches the opponent
                if (Collisions.rectIntersects(actor.target.box, owner.box) && actor.mode == 8){
                    actor.countering = true;
                    actor.target.setSpeedX(0);
                    if (!actor.skillTimer.isRunning()) actor.skillTimer.start();
                }

            }
        } else if (actor.spawnCount == 20) {
            if (actor.mode == 0) {
                // This matches skill 19 except that it starts 140 * hp ahead. It also resets
                // healFrames so that drawState20's case 3 plays its arm frames from the start.
                float x = actor.position.x + 140 * actor.hp;
                float y = actor.position.y ;
                float speedY = 84.0f;
                float gravity = 4 * 8.0f;
                float h = 20;
                actor.velocityX = x;
                actor.velocityY = y;
                actor.velocityZ = speedY;
                actor.gravity = gravity;
                actor.maxJumpHeight = h;

                actor.target =  new Attacker(actor.velocityX, actor.velocityY, actor.velocityZ, actor.gravity);
                actor.targetBody = new Animator(actor.target.direction, 0, 1);
                sheet.healFrames.reset();
            }
            this.lastMode = actor.mode;
            actor.targetBody.update(actor.target.direction);
            if (actor.mode > 0){
                if (actor.targetBody.isActive()){
                    if (actor.target.direction == 2){
                        if (!actor.countering) actor.target.setSpeedX(Attacker.scale * actor.hp / 5.0f);
                    }
                } else {
                    // Skill 20 forces direction 2 at mode 16 instead of mode 8.
                    if (actor.mode == 16 && actor.target.direction < 2){
                        actor.target.direction = 2;
                    }
                }
            }
            if (actor.mode > 0 && actor.target != null){
                actor.target.updatePosition(fighter.speed);
                // Unlike skill 19, the hit test here depends on direction being at least 2, not on
                // mode.
                if (Collisions.rectIntersects(actor.target.box, owner.box) && actor.target.direction >= 2){
                    actor.countering = true;
                    actor.target.setSpeedX(0);
                    if (!actor.skillTimer.isRunning()) {
                        actor.skillTimer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float renderX, float renderY) {
        region = sheet.hurtFrames.getFrame(actor.posX, actor);
        // energy is rewritten to 3 on every draw of this state. Modes 3 and 4 widen the frame to
        // 192 * hp.
        actor.energy =3;
        if (actor.mode == 3 || actor.mode == 4) {
            canvas.draw(renderX , renderY , actor.hp * 192, 128.0f, region);
        } else {
            canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
        }
    }

    @Override
    public void drawState4(float renderX, float renderY) {
        region = sheet.fallFrames.getFrame(actor.posX, actor);
        actor.energy =3;
        canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState5(float renderX, float renderY) {
        region = sheet.jumpFrames.getFrame(actor.posX, actor);
        // maxJumpHeight is set to 30 only at mode 0. updateSkill and energy 5 are applied on every
        // draw.
        if (actor.mode == 0){
            actor.maxJumpHeight = 30;
        }
        actor.updateSkill(3, 0.08f, 8);
        actor.energy =5;
        if (actor.mode == 5 || actor.mode == 6 || actor.mode == 7) {
            canvas.draw(renderX , renderY , actor.hp * 192, 128.0f, region);
        } else {
            canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
        }
    }

    @Override
    public void drawState6(float renderX, float renderY) {
        region = sheet.flyFrames.getFrame(actor.posX, actor);
        actor.energy =4;
        // Modes 4, 9 and 10 draw at 192 * hp, modes 5 to 8 at 256 * hp, and every other mode at
        // 128 * hp.
        if (actor.mode == 4 || actor.mode == 9 || actor.mode == 10) {
            canvas.draw(renderX, renderY, actor.hp * 192, 128.0f, region);
        } else if  (actor.mode >= 5 && actor.mode <= 8){
            canvas.draw(renderX, renderY, actor.hp * 256, 128.0f, region);
        } else {
            canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
        }
    }

    @Override
    public void drawState7(float renderX, float renderY) {
        region = sheet.swimFrames.getFrame(actor.posX, actor);
        actor.energy =3;
        // Only mode 6 widens this frame to 192 * hp.
        if (actor.mode == 6) {
            canvas.draw(renderX , renderY , actor.hp * 192, 128.0f, region);
        } else {
            canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
        }
    }

    @Override
    public void begin() {
        // Every canvas.draw in this class is expected to fall between begin and end, with the
        // atlas texture bound.
        canvas.beginBatch(holder);
    }

    @Override
    public void drawState8(float renderX, float renderY) {
        region = sheet.climbFrames.getLoopFrame(actor.totalTime);
        canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
    }

    @Override
    public void reload() {
        // Disposes the atlas texture cached in the constructor. holder is not replaced here, so
        // begin keeps binding the same object.
        holder.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float renderX, float renderY) {
        region = sheet.moveFrames.getSpeedFrame(fighter.speed, actor);
        // The frame is chosen by fighter.speed and drawn 32 higher than renderY, at 256 * hp wide
        // and 192 high.
        canvas.draw(renderX , renderY + 32 , actor.hp * 256, 192.0f, region);
    }

    @Override
    public void drawState10(float renderX, float renderY) {
        region = sheet.throwFrames.getSpeedFrame(fighter.speed, actor);
        canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState11(float renderX, float renderY) {
        // States 11 and 14 draw the same ground region.
        region = sheet.groundRegion;
        canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState12(float renderX, float renderY) {
        region = sheet.wallRegion;
        canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState13(float renderX, float renderY) {
        region = sheet.floorRegion;
        canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState14(float renderX, float renderY) {
        region = sheet.groundRegion;
        canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState15(float renderX, float renderY) {
        region = sheet.pitRegion;
        canvas.draw(renderX , renderY , actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawState16(float renderX, float renderY) {
        region = sheet.spikeRegion;
        canvas.draw(renderX, renderY, actor.damage * 128, 128.0f, region);
    }

    @Override
    public void drawState17(float renderX, float renderY) {
        region = sheet.ropeRegion;
        canvas.draw(renderX, renderY, actor.damage * 128, 128.0f, region);
    }

    @Override
    public void drawState18(float renderX, float renderY) {
        region = sheet.bridgeRegion;
        // The bridge is 192 * damage wide, compared with 128 * damage for the spike and rope
        // regions.
        canvas.draw(renderX, renderY, actor.damage * 192, 128.0f, region);
    }

    @Override
    public void drawIntro(float renderX, float renderY) {
        region = sheet.attackFrames.getLoopFrame(actor.totalTime);
        canvas.draw(renderX, renderY, actor.hp * 128, 128.0f, region);
    }

    @Override
    public void drawScaled(float renderX, float renderY, float width, float height) {
        region = sheet.attackFrames.getLoopFrame(actor.totalTime);
        // The caller's width is multiplied by hp, while the height is used exactly as passed.
        canvas.draw(renderX, renderY, width * actor.hp, height, region);
    }

    @Override
    public void drawWalkLeft(float renderX, float renderY) {
        region = sheet.castFrames.getLoopFrame(actor.totalTime);
        // Intro poses ignore hp. Widths are fixed at -128 here and 128 in drawWalkRight.
        canvas.draw(renderX, renderY, -128.0f, 128.0f, region);
    }

    @Override
    public void drawWalkRight(float renderX, float renderY) {
        region = sheet.castFrames.getLoopFrame(actor.totalTime);
        canvas.draw(renderX, renderY, 128.0f, 128.0f, region);
    }

    @Override
    public void reset() {
        // Does nothing, so frame timers and lastMode carry across whatever calls reset.
        return;
    }

    @Override
    public void drawPortrait(float renderX, float renderY, float decrease) {
        // Draws the main portrait at 64 high with its width scaled by decrease, 3 below renderY.
        // drawSupportPortrait uses 32 high and 2 below.
        canvas.draw(renderX, renderY - 3, decrease * 64.0f, 64.0f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float renderX, float renderY, float decrease) {
        canvas.draw(renderX, renderY - 2, decrease * 32.0f, 32.0f, sheet.backgroundRegion);
    }
}
