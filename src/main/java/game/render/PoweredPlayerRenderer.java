/*
 * Draws one powered-up fighter from a sprite sheet and also changes the actor's state while
 * drawing. The constructor sets up the same sheet, atlas and owner as the other player renderer,
 * and also sets the actor's downed and wallHit flags. begin and end put the draw calls inside one
 * batch on the atlas texture. Each state method chooses a region, often by actor.mode, and scales
 * the width by hp or damage. Many also write energy or maxJumpHeight on the actor. drawIntro
 * checks the wallHit flag that the constructor sets.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class PoweredPlayerRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    Texture atlas;
    TextureRegion region;

    public PoweredPlayerRenderer(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = actor;
        this.sheet = actor.spriteAtlas;
        this.atlas = sheet.sheetTexture;
        if (actor == fighter.getOpponent()) {
            this.owner = fighter.getTarget();
        } else {
            this.owner = fighter.getOpponent();
        }
        // Both flags are set to true when the renderer is built. drawIntro therefore draws the
        // fixed frame until some other code clears wallHit.
        actor.downed = true;
        actor.wallHit = true;
    }

    @Override
    public void drawIdle(float startX, float startY) {
        region = sheet.idleFrames.frameAt(actor.posX, actor);
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawState19(float startX, float startY) {
        region = sheet.walkFrames.frameAt(actor.posX, actor);
        // Modes 5 to 7 draw 192 wide and modes 8 and 9 draw 256 wide. All the other modes draw 128
        // wide, and none of them add an x offset.
        if (actor.mode >= 5 && actor.mode <= 7) {
            canvas.draw(startX, startY, 192 * actor.hp, 128, region);
        } else if (actor.mode == 8 || actor.mode == 9) {
            canvas.draw(startX, startY, 256 * actor.hp, 128, region);
        } else {
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawBeamFront(float startX, float startY) {
        region = GameAssets.teleportStand;
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawState21(float startX, float startY) {
        region = sheet.portRegion;
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawBeam(float startX, float startY) {
        region = GameAssets.teleportGround;
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawState20(float startX, float startY) {
        region = sheet.deathFrames.frameAt(actor.posX, actor);
        // Sets energy to 3 and, in mode 0, maxJumpHeight to 80 before drawing.
        actor.energy = 3;
        if (actor.mode == 0) {
            actor.maxJumpHeight = 80;
        }
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        // Modes 3 to 7 overlay a stun icon 96*hp to the side, indexed from 0. For example, mode 5
        // draws iconAt(2).
        if (actor.mode >= 3 && actor.mode <= 7) {
            canvas.draw(startX + 96 * actor.hp, startY, 128 * actor.hp, 128, sheet.stunFrames.iconAt(actor.mode - 3));
        }
    }

    @Override
    public void setPosition(float startX, float startY) {
        // Reacts only to spawnCount 19. Unlike the other renderer there is no case for 20, and no
        // mode is ever changed to 11.
        if (actor.spawnCount == 19) {
            actor.energy = 8;
            if (actor.mode == 0) {
                actor.maxJumpHeight = 50;
            }
            if (actor.mode >= 5 && actor.mode <= 7) {
                // The shift is applied only while the fighter is neither paused nor grounded.
                // Position and box move together by 7*hp.
                if (!fighter.paused && !fighter.grounded) {
                    actor.position.x += 7 * actor.hp;
                    actor.box.position.x += 7 * actor.hp;
                }
            }
        }
    }

    @Override
    public void drawState3(float startX, float startY) {
        region = sheet.hurtFrames.frameAt(actor.posX, actor);
        actor.energy = 3;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState4(float startX, float startY) {
        region = sheet.fallFrames.frameAt(actor.posX, actor);
        // Each state method sets its own energy: 3 for hurt, 2 for fall and 4 for jump, fly and
        // swim. So the value depends on the last state that was drawn.
        actor.energy = 2;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState5(float startX, float startY) {
        region = sheet.jumpFrames.frameAt(actor.posX, actor);
        actor.energy = 4;
        if (actor.mode == 3 || actor.mode == 4) {
            canvas.draw(startX, startY, 192 * actor.hp, 128, region);
        } else {
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawState6(float startX, float startY) {
        region = sheet.flyFrames.frameAt(actor.posX, actor);
        actor.energy = 4;
        if (actor.mode == 3 || actor.mode == 4) {
            // The wider frame in modes 3 and 4 is moved 52*hp along x. The jump state draws the
            // same width without moving it.
            canvas.draw(startX + 52 * actor.hp, startY, 192 * actor.hp, 128, region);
        } else {
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawState7(float startX, float startY) {
        region = sheet.swimFrames.frameAt(actor.posX, actor);
        actor.energy = 4;
        if (actor.mode == 4) {
            // Modes 4 and 5 draw a second region over the frame, offset by 64 on y. Mode 4 uses
            // the cursor region and mode 5 the pinned region.
            canvas.draw(startX, startY, 256 * actor.hp, 128, region);
            canvas.draw(startX, startY + 64, 256 * actor.hp, 128, sheet.cursorRegion);
        } else if (actor.mode == 5) {
            canvas.draw(startX, startY, 256 * actor.hp, 128, region);
            canvas.draw(startX, startY + 64, 256 * actor.hp, 128, sheet.pinnedRegion);
        } else {
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void begin() {
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float startX, float startY) {
        region = sheet.climbFrames.frameAtTime(actor.totalTime);
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void reload() {
        // Releases the texture that begin binds for the batch.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float startX, float startY) {
        region = sheet.moveFrames.frameFor(fighter.speed, actor);
        // The guard frame is shifted by -22*hp, the same shift drawIntro uses for its fixed
        // wall-hit frame.
        canvas.draw(startX - 22 * actor.hp, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState10(float startX, float startY) {
        region = sheet.throwFrames.frameFor(fighter.speed, actor);
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState11(float startX, float startY) {
        region = sheet.groundRegion;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState12(float startX, float startY) {
        region = sheet.wallRegion;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState13(float startX, float startY) {
        region = sheet.floorRegion;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState14(float startX, float startY) {
        region = sheet.groundRegion;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState15(float startX, float startY) {
        region = sheet.pitRegion;
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState16(float startX, float startY) {
        region = sheet.spikeRegion;
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawState17(float startX, float startY) {
        region = sheet.ropeRegion;
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawState18(float startX, float startY) {
        region = sheet.bridgeRegion;
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawIntro(float startX, float startY) {
        // a wall-hit actor blocks with a fixed, shifted frame
        if (actor.wallHit) {
            region = sheet.selectionRegion;
            canvas.draw(startX - 22 * actor.hp, startY, 128 * actor.hp, 128, region);
        } else {
            region = sheet.attackFrames.frameAtTime(actor.totalTime);
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawScaled(float startX, float startY, float scaleX, float height) {
        region = sheet.attackFrames.frameAtTime(actor.totalTime);
        // The caller's scaleX is still multiplied by hp, so a negative hp flips the sign of the
        // width.
        canvas.draw(startX, startY, scaleX * actor.hp, height, region);
    }

    @Override
    public void drawWalkLeft(float startX, float startY) {
        region = sheet.castFrames.frameAtTime(actor.totalTime);
        // Same cast frame as drawWalkRight, with only the width sign reversed and no hp factor.
        canvas.draw(startX, startY, -128, 128, region);
    }

    @Override
    public void drawWalkRight(float startX, float startY) {
        region = sheet.castFrames.frameAtTime(actor.totalTime);
        canvas.draw(startX, startY, 128, 128, region);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float startX, float startY, float scale) {
        // Shifted by -2*scale on x and -1 on y compared with the other renderer's portrait. The
        // support portrait below has no shift.
        canvas.draw(startX - 2 * scale, startY - 1, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float startX, float startY, float scale) {
        canvas.draw(startX, startY, 32 * scale, 32, sheet.backgroundRegion);
    }

}
