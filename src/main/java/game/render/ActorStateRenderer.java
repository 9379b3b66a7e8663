package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import rendering.BaseRenderer;

/**
 * Draws one fighter's states. Several draw methods also write actor fields (energy, maxJumpHeight)
 * before drawing, so calling one changes actor state as well as the picture.
 */
public class ActorStateRenderer extends BaseRenderer{

    public ActorStateRenderer(Canvas2 canvas, Fighter state, Fighter2 actor) {
        this.canvas = canvas;
        this.state = state;
        this.actor = actor;
        // spriteSheets and resource are fixed here from actor.normalAnim. clear and release act on
        // this atlas, not on any later sheet.
        resource = (spriteSheets = actor.normalAnim).atlas;
        // the other fighter of the match
        otherActor = state.stand == actor?state.opponent:state.stand;
        // Because wallHit starts true, drawPortrait uses the fixed frame from spriteSheets.c.h(0)
        // until something clears the flag.
        actor.downed = true;
        actor.wallHit = true;
        actor.facingRight = false;
    }

    @Override
    public void drawWalk(float x, float y) {
        currentFrame = spriteSheets.v.g(actor.posX,actor);
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawRun(float x, float y) {
        currentFrame = spriteSheets.w.g(actor.posX,actor);
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        currentFrame = GameAssets.teleportStand;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawTrail(float x, float y) {
        currentFrame = spriteSheets.u;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        currentFrame = GameAssets.teleportGround;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawSpecial(float x, float y) {
        currentFrame = spriteSheets.x.g(actor.posX,actor);
        // These values are rewritten on every call, so they hold only while this state is being
        // drawn.
        actor.energy = 6;
        actor.maxJumpHeight = 192;
        // The branch picks the draw offset by mode. Below 5 and at 5 or 6 the frame is raised by
        // 64. Above 6 it keeps y. With hp = 1 and x = 100, mode 5 draws at x 62, and mode 6 and
        // above at x 170.
        if(actor.mode<5) {
            canvas.d(
                    x, y + 64,
                    2f * currentFrame.e * actor.hp,
                    2f * currentFrame.f,
                    currentFrame
            );
        }else if(actor.mode==5) {
            canvas.d(
                    x - 38 * actor.hp, y + 64,
                    2f * currentFrame.e * actor.hp,
                    2f * currentFrame.f,
                    currentFrame
            );
        }else if(actor.mode==6) {
            canvas.d(
                    x + 70 * actor.hp, y + 64,
                    2f * currentFrame.e * actor.hp,
                    2f * currentFrame.f,
                    currentFrame
            );
        }else {
            canvas.d(
                    x + 70 * actor.hp, y,
                    2f * currentFrame.e * actor.hp,
                    2f * currentFrame.f,
                    currentFrame
            );
        }
    }

    @Override
    public void updateEffects(float x, float y) {
        // Only spawnCount 6, 9 and 19 do anything. Other counts leave the actor unchanged.
        if (actor.spawnCount == 6) {
            actor.updateSkill( 4, .05f, 5 );
        }else if(actor.spawnCount==9){
            if(otherActor.invincible){
                // Resetting mode to 0 here means that at spawnCount 19 the actor gets
                // maxJumpHeight 40 and falls outside the forward-move range.
                actor.mode = 0;
            }
        }else if (actor.spawnCount == 19) {
            actor.energy = 4;
            if ( actor.mode == 0 ) {
                actor.maxJumpHeight = 40;
            }
            // moves the actor forward during these frames, otherwise skips to the last one
            if (actor.mode >= 4 && actor.mode <= 13) {
                if(!state.paused && !state.grounded) {
                    // position and body.center move by the same amount so they stay aligned. With
                    // hp = 1 each call adds 7.
                    actor.position.x += 7 * actor.hp;
                    actor.body.center.x += 7 * actor.hp;
                }else {
                    // Mode 13 is still inside the 4 to 13 range, so later calls at this count
                    // check paused and grounded again.
                    actor.mode = 13;
                }
            }
        }
    }

    @Override
    public void drawAttack(float x, float y) {
        currentFrame = spriteSheets.f.g(actor.posX,actor);
        actor.energy = 2;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawAttack2(float x, float y) {
        currentFrame = spriteSheets.g.g(actor.posX,actor);
        actor.energy = 3;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawAttack3(float x, float y) {
        currentFrame = spriteSheets.h.g(actor.posX,actor);
        actor.energy = 3;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawHurt(float x, float y) {
        currentFrame = spriteSheets.i.g(actor.posX,actor);
        actor.energy = 1;
        actor.maxJumpHeight = 32;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawKnockback(float x, float y) {
        currentFrame = spriteSheets.j.g(actor.posX,actor);
        actor.energy = 1;
        actor.maxJumpHeight = 64;
        // The frame is shifted by 32 times hp. With hp = 1, x 100 draws at 132.
        canvas.d(
                x+32*actor.hp, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void clear() {
        canvas.a(resource);
    }

    @Override
    public void drawEffect(float x, float y) {
        currentFrame = spriteSheets.k.c(actor.totalTime);
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void release() {resource.b();}

    @Override
    public void endFrame() {canvas.e();}

    @Override
    public void drawGuard(float x, float y) {
        // Guard frames follow state.speed rather than actor.posX.
        currentFrame = spriteSheets.c.e(state.speed,actor);
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawGuardEffect(float x, float y) {
        currentFrame = spriteSheets.l.e(state.speed,actor);
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawCrouch(float x, float y) {
        // Crouch and block share the idle frame, so changing drawIdle changes all three.
        drawIdle(x,y);
    }

    @Override
    public void drawDash(float x, float y) {
        currentFrame = spriteSheets.n;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawJump(float x, float y) {
        currentFrame = spriteSheets.o;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawIdle(float x, float y) {
        currentFrame = spriteSheets.p;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.hp,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawBlock(float x, float y) {
        drawIdle(x,y);
    }

    @Override
    public void drawSide(float x, float y) {
        currentFrame = spriteSheets.s;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawBack(float x, float y) {
        currentFrame = spriteSheets.r;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawFront(float x, float y) {
        currentFrame = spriteSheets.t;
        canvas.d(
                x, y,
                2f*currentFrame.e * actor.damage,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawPortrait(float x, float y) {
        if(actor.wallHit) {
            currentFrame = spriteSheets.c.h(0);
            canvas.d(
                    x, y,
                    2f * currentFrame.e * actor.hp,
                    2f * currentFrame.f,
                    currentFrame
            );
        } else {
            // Frames here are chosen by actor.totalTime, not by position.
            currentFrame = spriteSheets.d.c(actor.totalTime);
            canvas.d(
                    x, y,
                    2f * currentFrame.e * actor.hp,
                    2f * currentFrame.f,
                    currentFrame
            );
        }
    }

    @Override
    public void drawScaled(float x, float y, float width, float heigth) {
        // The caller gives the size. Only the width is multiplied by hp.
        currentFrame = spriteSheets.d.c(actor.totalTime);
        canvas.d(
                x, y,
                width * actor.hp,
                heigth,
                currentFrame
        );
    }

    @Override
    public void drawFlipped(float x, float y) {
        // This matches drawIcon except that the width is negated and hp is not applied.
        currentFrame = spriteSheets.e.c(actor.totalTime);
        canvas.d(
                x, y,
                -2f*currentFrame.e,
                2f*currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawIcon(float x, float y) {
        currentFrame = spriteSheets.e.c(actor.totalTime);
        canvas.d(
                x, y,
                2f* currentFrame.e,
                2f* currentFrame.f,
                currentFrame
        );
    }

    @Override
    public void drawNothing() {
    }

    @Override
    public void drawShadow(float x, float y, float shadowSize) {
        // The width scales with shadowSize while the height stays 64. A size of 0.5 gives 32 by
        // 64. drawGlow does the same with a base of 32.
        canvas.d(
                x, y,
                64*shadowSize,
                64,
                spriteSheets.updater
        );
    }

    @Override
    public void drawGlow(float x, float y, float glowSize) {
        canvas.d(
                x, y,
                32*glowSize,
                32,
                spriteSheets.updater
        );
    }
}
