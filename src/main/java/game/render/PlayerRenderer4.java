/*
 * Draws one fighter's sprites from a sprite sheet and, in several methods, also changes that
 * actor's state. The constructor takes the sheet and its texture from the actor and picks the
 * inherited owner from the fighter's opponent/target pair. A frame is drawn between begin and end,
 * which open a batch on the atlas texture and then close it. Each draw method picks a region from
 * an animation or a fixed sheet region, then draws it with a width scaled by actor.hp or
 * actor.damage. Many draw methods also write actor.energy or maxJumpHeight, so the state method
 * that gets called decides those values.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class PlayerRenderer4 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    Texture atlas;
    /**
     * Each draw method overwrites this before it draws, so no value carries from one call to the
     * next.
     */
    TextureRegion region;

    public PlayerRenderer4(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = actor;
        // sheet is not declared here, so it is an inherited field. It must be set before the next
        // line, which reads the texture from it.
        this.sheet = actor.spriteAtlas;
        this.atlas = sheet.sheetTexture;
        // If the actor is the fighter's opponent, owner becomes the fighter's target. For any
        // other actor, including a null one, owner becomes the opponent.
        if (actor == fighter.getOpponent()) {
            this.owner = fighter.getTarget();
        } else {
            this.owner = fighter.getOpponent();
        }
        actor.facingRight = false;
    }

    @Override
    public void drawIdle(float startX, float startY) {
        region = sheet.idleFrames.frameAt(actor.posX, actor);
        // Idle, the beam methods, drawState21 and drawState16 to drawState18 scale width by
        // actor.damage. The other state methods use actor.hp.
        canvas.draw(startX, startY, 128 * actor.damage, 128, region);
    }

    @Override
    public void drawState19(float startX, float startY) {
        region = sheet.walkFrames.frameAt(actor.posX, actor);
        // The width and x offset come from actor.mode. For example, with hp 1 and startX 100, mode
        // 3 draws 192 wide at 100, mode 8 draws 320 wide at 174, and mode 0 falls through to 128
        // wide at 100.
        if (actor.mode >= 2 && actor.mode <= 5) {
            canvas.draw(startX, startY, 192 * actor.hp, 128, region);
        } else if (actor.mode == 6 || actor.mode == 7 || actor.mode == 9 || actor.mode == 10) {
            canvas.draw(startX + 74 * actor.hp, startY, 192 * actor.hp, 128, region);
        } else if (actor.mode == 8) {
            canvas.draw(startX + 74 * actor.hp, startY, 320 * actor.hp, 128, region);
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
        // Modes 0, 1, 10 and 11 draw 128 wide, 7 lower. Modes 5 and 6 draw 192 wide, 12 lower.
        // Every other mode, such as 2 to 4 or 7 to 9, draws 192 wide at startY.
        if (actor.mode == 0 || actor.mode == 1 || actor.mode == 10 || actor.mode == 11) {
            canvas.draw(startX, startY - 7, 128 * actor.hp, 128, region);
        } else if (actor.mode >= 5 && actor.mode <= 6) {
            canvas.draw(startX, startY - 12, 192 * actor.hp, 128, region);
        } else {
            canvas.draw(startX, startY, 192 * actor.hp, 128, region);
        }
    }

    @Override
    public void setPosition(float startX, float startY) {
        // Ignores its arguments and only changes actor state. Nothing happens unless spawnCount is
        // 19 or 20.
        if (actor.spawnCount == 19) {
            actor.energy = 6;
            if (actor.mode == 0) {
                actor.maxJumpHeight = 130;
            }
            if (actor.mode == 6 || actor.mode == 7 || actor.mode == 9 || actor.mode == 10) {
                // The position and its box move by the same 7*hp, so the two stay lined up.
                if (!fighter.paused && !fighter.grounded) {
                    actor.position.x += 7 * actor.hp;
                    actor.box.position.x += 7 * actor.hp;
                } else if (actor.mode >= 9) {
                    actor.mode = 11;
                }
            }
        } else if (actor.spawnCount == 20) {
            actor.energy = 5;
            if (actor.mode == 0) {
                actor.maxJumpHeight = 64;
            }
        }
    }

    @Override
    public void drawState3(float startX, float startY) {
        region = sheet.hurtFrames.frameAt(actor.posX, actor);
        // Drawing this state resets energy to 1, which replaces any value setPosition wrote.
        actor.energy = 1;
        if (actor.mode == 2) {
            // In mode 2 the frame is rotated by 90*hp degrees and raised 31 to make up for the
            // turn.
            canvas.drawRotated(startX, startY + 31, 192 * actor.hp, 128, 90 * actor.hp, region);
        } else if (actor.mode == 1) {
            canvas.draw(startX, startY, 192 * actor.hp, 128, region);
        } else {
            canvas.draw(startX, startY - 1, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawState4(float startX, float startY) {
        region = sheet.fallFrames.frameAt(actor.posX, actor);
        actor.energy = 1;
        if (actor.mode == 1) {
            canvas.draw(startX, startY, 192 * actor.hp, 128, region);
        } else if (actor.mode == 2 || actor.mode == 3) {
            canvas.drawRotated(startX, startY + 32, 192 * actor.hp, 128, 90 * actor.hp, region);
        } else {
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawState5(float startX, float startY) {
        region = sheet.jumpFrames.frameAt(actor.posX, actor);
        actor.energy = 1;
        if (actor.mode == 1 || actor.mode == 2) {
            canvas.drawRotated(startX, startY + 32, 128 * actor.hp, 128, 90 * actor.hp, region);
        } else {
            canvas.draw(startX, startY, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawState6(float startX, float startY) {
        region = sheet.flyFrames.frameAt(actor.posX, actor);
        actor.energy = 1;
        if (actor.mode == 0) {
            // Only mode 0 sets maxJumpHeight. Later modes keep whatever value was set last.
            actor.maxJumpHeight = 100;
        }
        if (actor.mode == 1) {
            canvas.draw(startX, startY - 3, 256 * actor.hp, 128, region);
        } else if (actor.mode == 2 || actor.mode == 3) {
            canvas.draw(startX, startY - 3, 320 * actor.hp, 128, region);
        } else {
            canvas.draw(startX, startY - 3, 128 * actor.hp, 128, region);
        }
    }

    @Override
    public void drawState7(float startX, float startY) {
        region = sheet.swimFrames.frameAt(actor.posX, actor);
        actor.energy = 1;
        if (actor.mode == 0) {
            // In mode 0 the sprite is drawn rotated. Every other mode draws it upright, 192 wide
            // and 7 lower.
            actor.maxJumpHeight = 100;
            canvas.drawRotated(startX, startY + 32, 128 * actor.hp, 128, 90 * actor.hp, region);
        } else {
            canvas.draw(startX, startY - 7, 192 * actor.hp, 128, region);
        }
    }

    @Override
    public void begin() {
        // Binds the atlas texture for the batch. Draw calls belong between this and end.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float startX, float startY) {
        // Unlike the frameAt lookups above, the frame here is chosen from actor.totalTime.
        region = sheet.climbFrames.frameAtTime(actor.totalTime);
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
    }

    @Override
    public void reload() {
        // Releases the atlas texture that begin binds.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float startX, float startY) {
        // The frame comes from the fighter's speed, not from the actor's own position.
        region = sheet.moveFrames.frameFor(fighter.speed, actor);
        canvas.draw(startX, startY, 128 * actor.hp, 128, region);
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
        // Wall, floor and the matching ground state (drawState14) are drawn 5 lower. drawState11
        // uses the same ground region at startY.
        canvas.draw(startX, startY - 5, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState13(float startX, float startY) {
        region = sheet.floorRegion;
        canvas.draw(startX, startY - 5, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawState14(float startX, float startY) {
        region = sheet.groundRegion;
        canvas.draw(startX, startY - 5, 128 * actor.hp, 128, region);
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
        region = sheet.attackFrames.frameAtTime(actor.totalTime);
        canvas.draw(startX, startY - 5, 128 * actor.hp, 128, region);
    }

    @Override
    public void drawScaled(float startX, float startY, float scaleX, float height) {
        region = sheet.attackFrames.frameAtTime(actor.totalTime);
        // The caller sets the size, and the width is still multiplied by hp so it follows the same
        // scaling as the other hp-based draws.
        canvas.draw(startX, startY, scaleX * actor.hp, height, region);
    }

    @Override
    public void drawWalkLeft(float startX, float startY) {
        region = sheet.castFrames.frameAtTime(actor.totalTime);
        // Uses the same cast animation as drawWalkRight. Only the sign of the width differs, and
        // neither side is scaled by hp.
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
        // The portrait is 64 tall and its width is multiplied by scale. The support portrait below
        // is half that size.
        canvas.draw(startX, startY, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float startX, float startY, float scale) {
        canvas.draw(startX, startY, 32 * scale, 32, sheet.backgroundRegion);
    }

}
