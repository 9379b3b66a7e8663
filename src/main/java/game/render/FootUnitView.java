/*
 * Draws one fighter entity on the shared Canvas2, one BaseRenderer callback per state, using
 * frames and regions from the entity's sprite sheet. Each draw call first stores its chosen region
 * in currentSprite, then draws it. Width is mostly scaled by entity.hp, and some callbacks use
 * entity.damage instead. Several callbacks also write entity.energy and, when entity.mode is 0,
 * entity.maxJumpHeight, so drawing changes game state. begin and end bracket a canvas batch on the
 * sheet texture, and setPosition advances the skill timer only for spawnCount 19.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import graphics.Animation;
import graphics.Canvas2;
import game.GameAssets;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

/**
 * The sheet and owner fields this class assigns are not declared here, so they come from
 * BaseRenderer.
 */
public class FootUnitView extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 entity;
    /**
     * Texture of the sprite sheet: begin binds it to the canvas batch and reload disposes it.
     */
    Texture atlas;
    /**
     * Holds the region chosen by the latest draw call; each draw method overwrites it before
     * drawing.
     */
    TextureRegion currentSprite;

    public FootUnitView(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.entity = entity;

        // sheet has to be assigned before atlas, because atlas is read from it; a null spriteAtlas
        // throws here.
        this.sheet = entity.spriteAtlas;
        this.atlas = sheet.sheetTexture;

        // owner is the fighter's target when this entity is the fighter's opponent, and the
        // opponent otherwise; the comparison is by reference.
        if (entity == fighter.getOpponent()) {
            this.owner = fighter.getTarget();
        } else {
            this.owner = fighter.getOpponent();
        }

        // Only airAttack is set here; landed keeps whatever value it had.
        entity.airAttack = true;
    }

    @Override
    public void drawIdle(float drawX, float drawY) {
        Animation flagSlideAnim = sheet.idleFrames;
        // The frame is picked from entity.posX together with the entity, not from totalTime as
        // drawState8 and drawIntro do.
        currentSprite = flagSlideAnim.frameAt(entity.posX, entity);
        // Width uses entity.damage rather than hp, as do drawBeamFront, drawState21, drawBeam and
        // drawState16 to drawState18.
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState19(float drawX, float drawY) {
        final Animation enemyAnim = sheet.walkFrames;
        final Fighter2 entity = this.entity;
        final int action = entity.mode;
        currentSprite = enemyAnim.frameAt(entity.posX, entity);
        // Mode 8 shifts the sprite further along x. With hp 1 it starts at drawX + 82 instead of
        // drawX + 64, 256 wide in both cases; with hp -1 both the shift and the width turn
        // negative.
        if (action == 8) {
            canvas.drawRegion(drawX + entity.hp * 82, drawY, entity.hp * 256, 128, currentSprite);
        } else {
            canvas.drawRegion(drawX + entity.hp * 64, drawY, entity.hp * 256, 128, currentSprite);
        }
    }

    @Override
    public void drawBeamFront(float drawX, float drawY) {
        // Both teleport sprites come from GameAssets, not from this entity's sheet.
        currentSprite = GameAssets.teleportStand;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState21(float drawX, float drawY) {
        currentSprite = sheet.portRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawBeam(float drawX, float drawY) {
        currentSprite = GameAssets.teleportGround;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState20(float drawX, float drawY) {
        final Animation flagAnim = sheet.deathFrames;
        currentSprite = flagAnim.frameAt(entity.posX, entity);
        // Every draw of this state sets energy to 2, and while mode is 0 it also sets
        // maxJumpHeight to 180.
        entity.energy = 2;
        if (entity.mode == 0) {
            entity.maxJumpHeight = 180f;
        }
        // Drawn larger than the usual 128 box: with hp 1 the region starts at (drawX + 96, drawY +
        // 32) and is 320 by 192.
        canvas.drawRegion(drawX + entity.hp * 96, drawY + 32f, entity.hp * 320, 192f, currentSprite);
    }

    @Override
    public void setPosition(float drawX, float drawY) {
        // Only spawnCount 19 has an effect here. It uses a shorter timer step (0.05, 5) than the
        // mounted view (0.15, 10).
        if (entity.spawnCount == 19) {
            entity.energy = 2;
            if (entity.mode == 0) {
                entity.maxJumpHeight = 120f;
            }
            entity.updateSkillTimer(0.05f, 5);
        }
    }

    @Override
    public void drawState3(float drawX, float drawY) {
        Animation punchAnim = sheet.hurtFrames;
        currentSprite = punchAnim.frameAt(entity.posX, entity);
        // Sets energy to 1 before drawing; drawState6 writes 3 and drawState20 writes 2, so the
        // last of these states drawn decides the value.
        entity.energy = 1;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState4(float drawX, float drawY) {
        Animation kickAnim = sheet.fallFrames;
        currentSprite = kickAnim.frameAt(entity.posX, entity);
        // drawState4, drawState5 and drawState6 all set maxJumpHeight to 35 in mode 0; drawState7
        // sets 80.
        if (entity.mode == 0) {
            entity.maxJumpHeight = 35f;
        }
        entity.energy = 1;
        // Same layout as drawState5: with hp 1 the region is placed at (drawX + 32, drawY + 64)
        // and is 192 by 256.
        canvas.drawRegion(drawX + entity.hp * 32, drawY + 64f, entity.hp * 192, 256f, currentSprite);
    }

    @Override
    public void drawState5(float drawX, float drawY) {
        Animation guardAnim = sheet.jumpFrames;
        currentSprite = guardAnim.frameAt(entity.posX, entity);
        if (entity.mode == 0) {
            entity.maxJumpHeight = 35f;
        }
        entity.energy = 1;
        canvas.drawRegion(drawX + entity.hp * 32, drawY + 64f, entity.hp * 192, 256f, currentSprite);
    }

    @Override
    public void drawState6(float drawX, float drawY) {
        Animation dashAnim = sheet.flyFrames;
        currentSprite = dashAnim.frameAt(entity.posX, entity);
        if (entity.mode == 0) {
            entity.maxJumpHeight = 35f;
        }
        // This state writes energy 3, where the neighbouring states write 1.
        entity.energy = 3;
        canvas.drawRegion(drawX + entity.hp * 32, drawY, entity.hp * 192, 128f, currentSprite);
    }

    @Override
    public void drawState7(float drawX, float drawY) {
        Animation specialAnim = sheet.swimFrames;
        currentSprite = specialAnim.frameAt(entity.posX, entity);
        if (entity.mode == 0) {
            entity.maxJumpHeight = 80f;
        }
        entity.energy = 1;
        // With hp 1 the sprite is drawn at drawX + 64, 256 wide and 128 high.
        canvas.drawRegion(drawX + entity.hp * 64, drawY, entity.hp * 256, 128f, currentSprite);
    }

    @Override
    public void begin() {
        // Opens a canvas batch on the sheet texture; end closes it with canvas.endBatch.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float drawX, float drawY) {
        Animation collectibleSpriteSheet = sheet.climbFrames;
        // Timed only by entity.totalTime, unlike the posX-based frames above.
        currentSprite = collectibleSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void reload() {
        // Disposes the texture taken from the sheet in the constructor; the field itself is not
        // reassigned.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float drawX, float drawY) {
        Animation goombaSpriteSheet = sheet.moveFrames;
        // The frame advances with the owning Fighter's speed, not with a clock on the entity.
        currentSprite = goombaSpriteSheet.frameAtSpeed(fighter.speed, entity);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState10(float drawX, float drawY) {
        Animation koopaSpriteSheet = sheet.throwFrames;
        currentSprite = koopaSpriteSheet.frameAtSpeed(fighter.speed, entity);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState11(float drawX, float drawY) {
        // drawState11 and drawState14 both draw groundRegion.
        currentSprite = sheet.groundRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState12(float drawX, float drawY) {
        currentSprite = sheet.wallRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState13(float drawX, float drawY) {
        currentSprite = sheet.floorRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState14(float drawX, float drawY) {
        currentSprite = sheet.groundRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState15(float drawX, float drawY) {
        currentSprite = sheet.pitRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState16(float drawX, float drawY) {
        currentSprite = sheet.spikeRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState17(float drawX, float drawY) {
        currentSprite = sheet.ropeRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState18(float drawX, float drawY) {
        currentSprite = sheet.bridgeRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawIntro(float drawX, float drawY) {
        Animation mushroomSpriteSheet = sheet.attackFrames;
        currentSprite = mushroomSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawScaled(float drawX, float drawY, float cx, float cy) {
        Animation mushroomSpriteSheet = sheet.attackFrames;
        currentSprite = mushroomSpriteSheet.frameAt(entity.totalTime);
        // Same as drawIntro but sized by the caller: the width is cx scaled by hp, and the height
        // is cy unscaled.
        canvas.drawRegion(drawX, drawY, entity.hp * cx, cy, currentSprite);
    }

    @Override
    public void drawWalkLeft(float drawX, float drawY) {
        Animation fallAnim = sheet.castFrames;
        currentSprite = fallAnim.frameAt(entity.totalTime);
        // The width is a fixed -128, not scaled by hp; drawWalkRight makes the same call with
        // +128.
        canvas.drawRegion(drawX, drawY, -128f, 128f, currentSprite);
    }


    @Override
    public void drawWalkRight(float drawX, float drawY) {
        Animation fallAnim = sheet.castFrames;
        currentSprite = fallAnim.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, 128f, 128f, currentSprite);
    }

    /**
     * Left empty; currentSprite is overwritten by the next draw, so nothing needs clearing.
     */
    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float drawX, float drawY, float scaleX) {
        // Draws backgroundRegion 64 high with the caller's scaleX on the width;
        // drawSupportPortrait draws it 32 high.
        canvas.drawRegion(drawX, drawY, scaleX * 64f, 64f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float drawX, float drawY, float scaleX) {
        canvas.drawRegion(drawX, drawY, scaleX * 32f, 32f, sheet.backgroundRegion);
    }
}
