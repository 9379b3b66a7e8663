/*
 * Draws one Fighter2 entity onto a Canvas2 from the entity's sprite atlas, with one method per
 * animation state and a 128-pixel base size. A caller opens a batch with begin, which binds the
 * atlas texture, then makes draw calls, then closes the batch with end. Most draw methods pick a
 * region from an atlas animation, keyed by entity.posX, entity.totalTime or the fighter's speed.
 * They scale the width by entity.hp or entity.damage. Several also write entity.energy or
 * entity.maxJumpHeight, so drawing changes game state, and currentSprite and sideTexture are
 * fields that the draw calls overwrite.
 */
package game.render;

import graphics.Texture;
import engine.BaseRenderer;
import game.GameAssets;
import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;
import graphics.TextureRegion;

/**
 * The inherited sheet and owner fields are filled in by the constructor, and every draw method
 * reads its regions from sheet.
 */
public class AltPieceRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 entity;
    Texture background;
    TextureRegion currentSprite;

    /**
     * A second region layered with currentSprite in the multi-sprite states. It persists between
     * calls, so when drawState19 runs with mode 0 it draws whatever region the most recent
     * assigning call left here.
     */
    private TextureRegion sideTexture;

    /**
     * Caches the atlas and its texture for begin. It then picks owner: if the entity is the
     * fighter's opponent, owner is the fighter's target, otherwise it is the opponent.
     * Constructing the renderer also sets the entity's downed flag.
     */
    public AltPieceRenderer(Canvas2 cnvs, Fighter par, Fighter2 enti) {
        canvas = cnvs;
        fighter = par;
        entity = enti;
        sheet = enti.spriteAtlas;
        background = sheet.sheetTexture;

        if (enti == par.getOpponent()) {
            owner = par.getTarget();
        } else {
            owner = par.getOpponent();
        }

        enti.downed = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        // The width here is scaled by entity.damage rather than entity.hp, as in drawBeamFront,
        // drawBeam, drawState21 and drawState16 to drawState18.
        currentSprite = sheet.idleFrames.getFrame(entity.posX, entity);
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState19(float x, float y) {
        currentSprite = sheet.walkFrames.getFrame(entity.posX, entity);

        // The skill region index is mode minus one, so mode 1 uses region 0 and mode 15 uses
        // region 14.
        if (entity.mode > 0) {
            sideTexture = sheet.skillFrames.getRegion(entity.mode-1);
        }

        // With hp = 1, mode 1 draws the side region at x + 96 with width 192. Mode 15 uses the
        // same anchor with width −192, and any other mode draws at x + 192 with width 128. With hp
        // = −1, every offset lands on the other side of x.
        switch (entity.mode) {
            case 1:
                canvas.draw(x + entity.hp * 96, y, entity.hp * 192, 128, sideTexture);
                break;
            case 15:
                canvas.draw(x + entity.hp * 96, y, entity.hp * -192, 128, sideTexture);
                break;
            default:
                canvas.draw(x + entity.hp * 192, y, entity.hp * 128, 128, sideTexture);
                break;
        }

        // The main sprite is drawn after the side region, using the same hp-scaled width as the
        // default branch.
        canvas.draw(x, y, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawBeamFront(float x, float y) {
        currentSprite = GameAssets.teleportStand;
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState21(float x, float y) {
        currentSprite = sheet.portRegion;
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawBeam(float x, float y) {
        currentSprite = GameAssets.teleportGround;
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState20(float x, float y) {
        currentSprite = sheet.deathFrames.getKeyFrame(entity.totalTime);
        // The main frame follows the entity's own totalTime, while the side frame follows the
        // fighter's speed, so the two can animate at different rates.
        sideTexture = sheet.deathFrames.getFrame(fighter.speed, entity);

        // Modes other than 0, 7 and 12 leave maxJumpHeight at whatever value it last held.
        switch (entity.mode) {
            case 0:
                entity.maxJumpHeight = 128;
                break;
            case 7:
                entity.maxJumpHeight = 256;
                break;
            case 12:
                entity.maxJumpHeight = 320;
                break;
        }

        // the side sprite moves further out as the mode advances
        float offset = entity.mode * 15;
        // For example, mode 7 with hp = 1 gives offset 105, so the side sprite goes to x + 169 at
        // y + 32. Mode 12 puts it at x + 244, and hp = −1 mirrors these to x − 169 and x − 244.
        canvas.draw(x + (offset + 64) * entity.hp, y + 32, entity.hp*192, 192, sideTexture);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void setPosition(float x, float y) {
        // Nothing is drawn here; only spawnCount values 19 and 20 have an effect. Both set energy
        // to 1 and call updateSkillTimer with 0.05 and then 14 or 15. Only 19 also resets
        // maxJumpHeight, and only in mode 0.
        if (entity.spawnCount == 19) {

            entity.energy = 1;
            entity.updateSkillTimer(0.05f, 14);

            if (entity.mode == 0) {
                entity.maxJumpHeight = 128;
            }
        } else if (entity.spawnCount == 20) {

            entity.energy = 1;
            entity.updateSkillTimer(0.05f, 15);
        }
    }

    @Override
    public void drawState3(float x, float y) {
        currentSprite = sheet.hurtFrames.getFrame(entity.posX, entity);
        // Energy is written on every draw: 2 here and in drawState4, 3 in drawState5 and
        // drawState6, and 5 in drawState7.
        entity.energy = 2;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState4(float x, float y) {
        currentSprite = sheet.fallFrames.getFrame(entity.posX, entity);
        entity.energy = 2;
        canvas.draw(x, y, entity.hp*192, 128, currentSprite);
    }

    @Override
    public void drawState5(float x, float y) {
        sideTexture = sheet.attackFrames.getKeyFrame(entity.totalTime);
        currentSprite = sheet.stunFrames.getFrame(entity.posX, entity);

        // Only mode 0 forces maxJumpHeight to 40; other modes keep the previous value.
        if (entity.mode == 0) {
            entity.maxJumpHeight = 40;
        }

        entity.energy = 3;
        // The main sprite is offset by hp*64. The idle frame is drawn after it, unlike
        // drawState19, where the side texture comes first.
        canvas.draw(x + entity.hp*64, y, entity.hp*192, 128, currentSprite);
        canvas.draw(x, y, entity.hp*128, 128, sideTexture);
    }

    @Override
    public void drawState6(float x, float y) {
        currentSprite = sheet.flyFrames.getFrame(entity.posX, entity);
        sideTexture = sheet.attackFrames.getKeyFrame(entity.totalTime);

        if (entity.mode == 0) {
            entity.maxJumpHeight = 40;
        }

        entity.energy = 3;
        canvas.draw(x + entity.hp*64, y, entity.hp*192, 128, currentSprite);
        canvas.draw(x, y, entity.hp*128, 128, sideTexture);
    }

    @Override
    public void drawState7(float x, float y) {
        currentSprite = sheet.swimFrames.getFrame(entity.posX, entity);
        sideTexture = sheet.attackFrames.getKeyFrame(entity.totalTime);

        if (entity.mode == 0) {
            entity.maxJumpHeight = 40;
        }

        entity.energy = 5;
        // This differs from drawState5 and drawState6 in two ways: the main sprite is 128 wide
        // instead of 192, and energy becomes 5.
        canvas.draw(x + entity.hp*64, y, entity.hp*128, 128, currentSprite);
        canvas.draw(x, y, entity.hp*128, 128, sideTexture);
    }

    @Override
    public void begin() {
        // Must be called before any draw method so that its draws go into a batch on the atlas
        // texture; end closes the batch.
        canvas.beginBatch(background);
    }

    @Override
    public void drawState8(float x, float y) {
        currentSprite = sheet.climbFrames.getKeyFrame(entity.totalTime);
        // The rotation follows facing: hp = 1 gives 90 degrees and hp = −1 gives −90, drawn 32
        // units above the given y.
        canvas.drawRotated(x, y + 32, entity.hp * 192, 128, entity.hp * 90.0f, currentSprite);
    }

    @Override
    public void reload() {
        // Disposes the same texture that begin binds; background is not reassigned here.
        background.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        // Chooses the frame from the fighter's speed via getFrameAtSpeed rather than from the
        // entity's position or time.
        currentSprite = sheet.moveFrames.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState10(float x, float y) {
        currentSprite = sheet.throwFrames.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState11(float x, float y) {
        // drawState11 and drawState14 draw the same groundRegion.
        currentSprite = sheet.groundRegion;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState12(float x, float y) {
        currentSprite = sheet.wallRegion;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState13(float x, float y) {
        currentSprite = sheet.floorRegion;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState14(float x, float y) {
        currentSprite = sheet.groundRegion;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState15(float x, float y) {
        currentSprite = sheet.pitRegion;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawState16(float x, float y) {
        currentSprite = sheet.spikeRegion;
        canvas.draw(x, y, entity.damage*128, 128, currentSprite);
    }

    @Override
    public void drawState17(float x, float y) {
        currentSprite = sheet.ropeRegion;
        canvas.draw(x, y, entity.damage*128, 128, currentSprite);
    }

    @Override
    public void drawState18(float x, float y) {
        currentSprite = sheet.bridgeRegion;
        canvas.draw(x, y, entity.damage*128, 128, currentSprite);
    }

    @Override
    public void drawIntro(float x, float y) {
        currentSprite = sheet.attackFrames.getKeyFrame(entity.totalTime);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawScaled(float x, float y, float sx, float sy) {
        currentSprite = sheet.attackFrames.getKeyFrame(entity.totalTime);
        // The caller supplies both sizes, and only the width gets the hp factor.
        canvas.draw(x, y, sx*entity.hp, sy, currentSprite);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.totalTime);
        // drawWalkLeft and drawWalkRight differ only in the sign of the fixed width, and neither
        // uses hp.
        canvas.draw(x, y, -128, 128, currentSprite);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.totalTime);
        canvas.draw(x, y, 128, 128, currentSprite);
    }

    @Override
    public void reset() {

    }

    @Override
    public void drawPortrait(float x, float y, float s) {
        // With s = 1 the portrait is 64 by 64, while drawSupportPortrait gives 32 by 32 from the
        // same region.
        canvas.draw(x, y, s*2*32, 2*32, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float s) {
        canvas.draw(x, y, s*2*16, 2*16, sheet.backgroundRegion);
    }


}
