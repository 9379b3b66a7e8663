/*
 * Draws one Fighter2 entity onto a Canvas2 from the entity's sprite atlas, with one method per
 * animation state. It uses a 106-pixel base size and shifts most sprites 16 units from the given
 * y. begin binds the atlas texture for a batch and end closes it, with draw calls made in between.
 * Many state methods branch on entity.mode to choose a wider or taller draw, or a draw rotated by
 * 90 degrees, and several write entity.energy and entity.maxJumpHeight while drawing. setPosition
 * moves the entity and its box on each call in one airborne mode.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.GameAssets;
import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;

public class PieceRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 entity;
    Texture background;
    TextureRegion currentSprite;

    /**
     * Caches the atlas and its texture for begin. It then sets owner: if the entity is the
     * fighter's stand, owner is the fighter's opponent, otherwise it is the stand. Constructing
     * the renderer also sets the entity's airAttack flag.
     */
    public PieceRenderer(Canvas2 cnvs, Fighter par, Fighter2 enti) {
        canvas = cnvs;
        fighter = par;
        entity = enti;
        sheet = enti.spriteAtlas;
        background = sheet.sheetTexture;

        if (enti == par.stand) {
            owner = par.opponent;
        } else {
            owner = par.stand;
        }

        enti.airAttack = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        currentSprite = sheet.idleFrames.getFrame(entity.posX, entity);
        // Most draws here use y − 16 and a 106 by 106 size. Like drawBeamFront, drawBeam,
        // drawState21 and drawState16 to drawState18, this one scales the width by damage instead
        // of hp.
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState19(float x, float y) {
        currentSprite = sheet.walkFrames.getFrame(entity.posX, entity);
        // Energy becomes 11 and maxJumpHeight becomes 50 on every call, whatever the mode.
        entity.energy = 5 + 6;
        entity.maxJumpHeight = 50.0f;

        // Rotated draws use y − 16 + 32, which is y + 16. They are 150 by 106 and turned hp × 90
        // degrees, so facing also flips the rotation.
        if (entity.mode == 0 || entity.mode == 16) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else if (entity.mode == 9) {
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 106, 150.0f, currentSprite);
        } else if (entity.mode == 10) {
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 150, 150.0f, currentSprite);
        } else if (entity.mode == 11 || entity.mode == 14) {
            // 212 is twice the 106 base width.
            canvas.draw(x, y - 16.0f, entity.hp * 212, 106.0f, currentSprite);
        } else if (entity.mode == 12) {
            // Example with hp = 1: the main sprite spans x + 18 to x + 124, and the half-width
            // selection region starts at x + 114, at y − 60. With hp = −1 both offsets go left of
            // x.
            canvas.draw(x + entity.hp * 18, y - 16.0f,
                entity.hp * 106, 106.0f, currentSprite);
            canvas.draw(x + entity.hp * 114, y - 16.0f - 44.0f,
                entity.hp * 53, 106.0f, sheet.selectionRegion);
        } else if (entity.mode == 13) {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
            // With hp = 1 the cursor region starts at x + 106, where the main sprite ends, and is
            // drawn at y − 52.
            canvas.draw(x + entity.hp * 106, y - 52.0f,
                entity.hp * 106, 106.0f, sheet.cursorRegion);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        currentSprite = GameAssets.teleportStand;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState21(float x, float y) {
        currentSprite = sheet.portRegion;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawBeam(float x, float y) {
        currentSprite = GameAssets.teleportGround;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState20(float x, float y) {
        currentSprite = sheet.deathFrames.getFrame(entity.posX, entity);
        // Energy becomes 6 and maxJumpHeight becomes 50 on every call.
        entity.energy = 3+3;
        entity.maxJumpHeight = 50.0f;

        if (entity.mode == 13) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else if (entity.mode == 2 || entity.mode == 3) {
            canvas.draw(x, y - 16.0f, entity.hp * 212, 106.0f, currentSprite);
        } else if (entity.mode == 6) {
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 212, 150.0f, currentSprite);
        } else if (entity.mode == 7) {
            // 318 is three times the 106 base width.
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 318, 150.0f, currentSprite);
        } else if (entity.mode > 7 && entity.mode < 11) {
            canvas.draw(x, y - 16.0f, entity.hp * 150,
                106.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // Both position.x and box.position.x get the same step so the body stays aligned with the
        // entity. The step is applied once per call: hp = 1 adds 10 and hp = −1 subtracts 10. It
        // only runs while the fighter is neither paused nor grounded, and the x and y arguments
        // are not used.
        if (entity.spawnCount == 20 && entity.mode == 4) {
            if (!fighter.paused && !fighter.grounded) {
                // push the entity and its body forward in its facing direction
                entity.position.x += entity.hp * 10;
                entity.box.position.x += (float) (entity.hp * 10);
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        currentSprite = sheet.hurtFrames.getFrame(entity.posX, entity);
        entity.energy = 2;

        // The double-width range is modes 2 to 5 inclusive, while drawState4 rotates only modes 2
        // to 4.
        if (entity.mode > 1 && entity.mode <= 5) {
            canvas.draw(x, y - 16.0f, entity.hp * 212, 106.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawState4(float x, float y) {
        currentSprite = sheet.fallFrames.getFrame(entity.posX, entity);
        entity.energy = 2+1;

        if (entity.mode > 1 && entity.mode < 5) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawState5(float x, float y) {
        currentSprite = sheet.jumpFrames.getFrame(entity.posX, entity);
        entity.energy = 2;

        // Only mode 2 uses the rotated draw here.
        if (entity.mode == 2) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawState6(float x, float y) {
        currentSprite = sheet.flyFrames.getFrame(entity.posX, entity);
        entity.energy = 2+1+1;

        // Mode 3 is rotated, modes 4 and 5 are drawn double width, and every other mode uses the
        // plain 106 draw.
        if (entity.mode == 3) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else if (entity.mode > 3 && entity.mode < 6) {
            canvas.draw(x, y - 16.0f, entity.hp * 212, 106.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawState7(float x, float y) {
        currentSprite = sheet.swimFrames.getFrame(entity.posX, entity);
        entity.energy = 2+1+1;

        // Modes below 2 are rotated and modes 3 to 5 are drawn 150 by 150; mode 2 and modes 6 and
        // up fall through to the plain draw.
        if (entity.mode < 2) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else if (entity.mode > 2 && entity.mode < 6) {
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 150,
                150.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void begin() {
        // Must precede any draw call; end closes the batch that this opens on the atlas texture.
        canvas.beginBatch(background);
    }

    @Override
    public void drawState8(float x, float y) {
        currentSprite = sheet.climbFrames.getKeyFrame(entity.totalTime);
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void reload() {
        // Disposes the texture that begin binds; background is not reassigned here.
        background.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        // Uses the same climbFrames animation as drawState8, but timed by the fighter's speed
        // instead of the entity's totalTime.
        currentSprite = sheet.climbFrames.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState10(float x, float y) {
        currentSprite = sheet.throwFrames.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState11(float x, float y) {
        // drawState11 and drawState14 draw the same groundRegion.
        currentSprite = sheet.groundRegion;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState12(float x, float y) {
        currentSprite = sheet.wallRegion;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState13(float x, float y) {
        currentSprite = sheet.floorRegion;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState14(float x, float y) {
        currentSprite = sheet.groundRegion;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState15(float x, float y) {
        currentSprite = sheet.pitRegion;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState16(float x, float y) {
        currentSprite = sheet.spikeRegion;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState17(float x, float y) {
        currentSprite = sheet.ropeRegion;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawState18(float x, float y) {
        currentSprite = sheet.bridgeRegion;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawIntro(float x, float y) {
        currentSprite = sheet.attackFrames.getKeyFrame(entity.totalTime);
        // The height here is 110 instead of the usual 106.
        canvas.draw(x, y - 16.0f, entity.hp * 106, 110.0f, currentSprite);
    }

    @Override
    public void drawScaled(float x, float y, float sx, float sy) {
        currentSprite = sheet.attackFrames.getKeyFrame(entity.totalTime);
        // Unlike the other draws, this one applies no 16-unit y shift, and only the caller's width
        // gets the hp factor.
        canvas.draw(x, y, sx * entity.hp, sy, currentSprite);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.totalTime);
        // drawWalkLeft and drawWalkRight differ only in the sign of the fixed width, and neither
        // uses hp.
        canvas.draw(x, y - 16.0f, -106.0f, 106.0f, currentSprite);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.totalTime);
        canvas.draw(x, y - 16.0f, 106.0f, 106.0f, currentSprite);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float x, float y, float s) {
        // With s = 1 the portrait is 64 by 64 at y − 1, while drawSupportPortrait draws the same
        // region 32 by 32 at y.
        canvas.draw(x, y - 1.0f, s * 2.0f * 32.0f, 2.0f * 32.0f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float s) {
        canvas.draw(x, y, s * 2.0f * 16.0f, 2.0f * 16.0f, sheet.backgroundRegion);
    }
}
