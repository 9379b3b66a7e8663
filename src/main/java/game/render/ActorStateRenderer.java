/*
 * Draws one fighter of a match from its sprite atlas onto a Canvas2, usually at twice the region's
 * size, choosing the frame set by which draw method the caller invokes. Most draw methods store
 * the chosen region in currentFrame and multiply its drawn width by actor.hp or actor.damage.
 * Several of them also write actor fields such as energy and maxJumpHeight while drawing, and
 * setPosition moves the actor and its box, so drawing and movement share the actor's state.
 * Callers open a batch on the sheet texture with begin before drawing and close it with end;
 * reload disposes that texture.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class ActorStateRenderer extends BaseRenderer{
    Canvas2 canvas;
    Fighter state;
    Fighter2 actor;
    /**
     * The atlas's sheet texture: begin batches on it and reload disposes it.
     */
    Texture resource;
    /**
     * Holds the last region drawn; each draw method overwrites it before use, so no value carries
     * between calls.
     */
    TextureRegion currentFrame;

    public ActorStateRenderer(Canvas2 canvas, Fighter state, Fighter2 actor) {
        this.canvas = canvas;
        this.state = state;
        this.actor = actor;
        // The chained assignment also sets sheet, which every draw method except the three that
        // use GameAssets regions reads its frames from.
        resource = (sheet = actor.spriteAtlas).sheetTexture;
        // the other fighter of the match
        owner = state.stand == actor?state.opponent:state.stand;
        // Because wallHit starts true, drawIntro uses the fixed frame from spriteSheets.c.h(0)
        // until something clears the flag.
        actor.downed = true;
        actor.wallHit = true;
        // Together with the two flags above, this sets the actor's starting state as soon as a
        // renderer is built for it.
        actor.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y) {
        // The frame comes from idleFrames, chosen by actor.posX and the actor. Width is scaled by
        // damage, not hp: a 40 by 50 region with damage 1 draws 80 by 100.
        currentFrame = sheet.idleFrames.getFrame(actor.posX,actor);
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState19(float x, float y) {
        // Unlike drawIdle, this scales the width by actor.hp.
        currentFrame = sheet.walkFrames.getFrame(actor.posX,actor);
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawBeamFront(float x, float y) {
        // The region comes from the shared GameAssets rather than this actor's sheet.
        currentFrame = GameAssets.teleportStand;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState21(float x, float y) {
        currentFrame = sheet.portRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawBeam(float x, float y) {
        currentFrame = GameAssets.teleportGround;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState20(float x, float y) {
        currentFrame = sheet.deathFrames.getFrame(actor.posX,actor);
        // Each draw in this state resets energy to 6 and maxJumpHeight to 192, so other code's
        // changes to them last only until the next frame.
        actor.energy = 6;
        actor.maxJumpHeight = 192;
        // Mode picks the offset. Below 5, the sprite is raised by 64. Mode 5 also shifts it left
        // by 38*hp and mode 6 right by 70*hp. Above 6, it shifts right by 70*hp with no lift. With
        // x 100 and hp 1, mode 5 draws at 62 and mode 6 at 170.
        if(actor.mode<5) {
            canvas.drawSprite(
                    x, y + 64,
                    2f * currentFrame.width * actor.hp,
                    2f * currentFrame.height,
                    currentFrame
            );
        }else if(actor.mode==5) {
            canvas.drawSprite(
                    x - 38 * actor.hp, y + 64,
                    2f * currentFrame.width * actor.hp,
                    2f * currentFrame.height,
                    currentFrame
            );
        }else if(actor.mode==6) {
            canvas.drawSprite(
                    x + 70 * actor.hp, y + 64,
                    2f * currentFrame.width * actor.hp,
                    2f * currentFrame.height,
                    currentFrame
            );
        }else {
            canvas.drawSprite(
                    x + 70 * actor.hp, y,
                    2f * currentFrame.width * actor.hp,
                    2f * currentFrame.height,
                    currentFrame
            );
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // The x and y arguments are ignored; the branch depends only on spawnCount, and other
        // values do nothing.
        if (actor.spawnCount == 6) {
            actor.updateSkill( 4, .05f, 5 );
        }else if(actor.spawnCount==9){
            // At spawnCount 9, an invincible opponent sends mode back to 0.
            if(owner.invincible){
                actor.mode = 0;
            }
        }else if (actor.spawnCount == 19) {
            actor.energy = 4;
            if ( actor.mode == 0 ) {
                // The lower jump height applies only in mode 0; other modes keep whatever value a
                // draw method last set.
                actor.maxJumpHeight = 40;
            }
            // moves the actor forward during these frames, otherwise skips to the last one
            if (actor.mode >= 4 && actor.mode <= 13) {
                if(!state.paused && !state.grounded) {
                    // At hp 1 each call moves 7 units. The box moves by the same amount so it
                    // stays aligned with position.
                    actor.position.x += 7 * actor.hp;
                    actor.box.position.x += 7 * actor.hp;
                }else {
                    // Mode 13 is the top of the range, so the next call no longer moves the actor.
                    actor.mode = 13;
                }
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        currentFrame = sheet.hurtFrames.getFrame(actor.posX,actor);
        // Hurt sets energy 2, while fall and jump below set 3.
        actor.energy = 2;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState4(float x, float y) {
        currentFrame = sheet.fallFrames.getFrame(actor.posX,actor);
        actor.energy = 3;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState5(float x, float y) {
        currentFrame = sheet.jumpFrames.getFrame(actor.posX,actor);
        actor.energy = 3;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState6(float x, float y) {
        currentFrame = sheet.flyFrames.getFrame(actor.posX,actor);
        actor.energy = 1;
        // Fly and swim both set energy 1 but use different jump heights: 32 here, 64 in swim.
        actor.maxJumpHeight = 32;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState7(float x, float y) {
        // Swim also shifts the sprite right by 32*hp, for example 32 units when hp is 1.
        currentFrame = sheet.swimFrames.getFrame(actor.posX,actor);
        actor.energy = 1;
        actor.maxJumpHeight = 64;
        canvas.drawSprite(
                x+32*actor.hp, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void begin() {
        // Draw calls must come between this and end, so all sprites are batched against the sheet
        // texture.
        canvas.beginBatch(resource);
    }

    @Override
    public void drawState8(float x, float y) {
        // Climb frames are chosen by actor.totalTime, so they advance with time rather than with
        // posX.
        currentFrame = sheet.climbFrames.getKeyFrame(actor.totalTime);
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void reload() {resource.dispose();}

    @Override
    public void end() {canvas.endBatch();}

    @Override
    public void drawGuard(float x, float y) {
        // The frame is picked by e from the match's speed and the actor, not from actor.posX.
        currentFrame = sheet.moveFrames.e(state.speed,actor);
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState10(float x, float y) {
        // Chosen the same way as drawGuard, from state.speed.
        currentFrame = sheet.throwFrames.e(state.speed,actor);
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState11(float x, float y) {
        // Crouch and block share the idle frame, so changing drawState14 changes all three.
        drawState14(x,y);
    }

    @Override
    public void drawState12(float x, float y) {
        currentFrame = sheet.wallRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState13(float x, float y) {
        currentFrame = sheet.floorRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState14(float x, float y) {
        currentFrame = sheet.groundRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.hp,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState15(float x, float y) {
        // Draws the same groundRegion as drawState14 and drawState11.
        drawState14(x,y);
    }

    @Override
    public void drawState16(float x, float y) {
        // Like drawState17 and drawState18, this static region is scaled by damage rather than hp.
        currentFrame = sheet.spikeRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState17(float x, float y) {
        currentFrame = sheet.ropeRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawState18(float x, float y) {
        currentFrame = sheet.bridgeRegion;
        canvas.drawSprite(
                x, y,
                2f*currentFrame.width * actor.damage,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawIntro(float x, float y) {
        // While wallHit is set, the intro draws the first move frame. Once it is cleared, the
        // intro animates the attack frames by totalTime.
        if(actor.wallHit) {
            currentFrame = sheet.moveFrames.getFrameAt(0);
            canvas.drawSprite(
                    x, y,
                    2f * currentFrame.width * actor.hp,
                    2f * currentFrame.height,
                    currentFrame
            );
        } else {
            currentFrame = sheet.attackFrames.getKeyFrame(actor.totalTime);
            canvas.drawSprite(
                    x, y,
                    2f * currentFrame.width * actor.hp,
                    2f * currentFrame.height,
                    currentFrame
            );
        }
    }

    @Override
    public void drawScaled(float x, float y, float width, float heigth) {
        // The caller's width and height are used as given, without doubling, and only the width is
        // multiplied by hp. A width of 50 with hp 1 draws 50 wide.
        currentFrame = sheet.attackFrames.getKeyFrame(actor.totalTime);
        canvas.drawSprite(
                x, y,
                width * actor.hp,
                heigth,
                currentFrame
        );
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        // This matches drawWalkRight except that the width is negated and hp is not applied.
        currentFrame = sheet.castFrames.getKeyFrame(actor.totalTime);
        canvas.drawSprite(
                x, y,
                -2f*currentFrame.width,
                2f*currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void drawWalkRight(float x, float y) {
        // The width is doubled but not multiplied by hp.
        currentFrame = sheet.castFrames.getKeyFrame(actor.totalTime);
        canvas.drawSprite(
                x, y,
                2f* currentFrame.width,
                2f* currentFrame.height,
                currentFrame
        );
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float shadowSize) {
        // The width scales with shadowSize while the height stays 64. A size of 0.5 gives 32 by
        // 64. drawSupportPortrait does the same with a base of 32.
        canvas.drawSprite(
                x, y,
                64*shadowSize,
                64,
                sheet.backgroundRegion
        );
    }

    @Override
    public void drawSupportPortrait(float x, float y, float glowSize) {
        // A glowSize of 2 gives a 64 by 32 sprite.
        canvas.drawSprite(
                x, y,
                32*glowSize,
                32,
                sheet.backgroundRegion
        );
    }
}
