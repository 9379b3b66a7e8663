package game.render;

import game.Fighter;
import game.Fighter2;
import graphics.Animation;
import graphics.Canvas2;
import game.GameAssets;
import view.BaseRenderer;

/**
 * Same role as MountedUnitView for a unit without landed or a target box. Its attack frames are
 * larger and shifted by hp-scaled offsets.
 */
public class FootUnitView extends BaseRenderer {
    public FootUnitView(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.entity = entity;

        this.assets = entity.normalAnim;
        this.atlas = assets.atlas;

        // otherEntity is the side this entity is not, chosen as in MountedUnitView.
        if (entity == fighter.getOpponent()) {
            this.otherEntity = fighter.getTarget();
        } else {
            this.otherEntity = fighter.getOpponent();
        }

        // landed is not set here, and flipped draws always use the fall animation.
        entity.airAttack = true;
    }

    @Override
    public void drawFlagSlide(float drawX, float drawY) {
        Animation flagSlideAnim = assets.flagSlide;
        currentSprite = flagSlideAnim.frameAt(entity.posX, entity);
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawEnemyOrItem(float drawX, float drawY) {
        final Animation enemyAnim = assets.enemyOrItem;
        final Fighter2 entity = this.entity;
        final int action = entity.mode;
        currentSprite = enemyAnim.frameAt(entity.posX, entity);
        // The sprite is 256 wide and shifted 64 * hp, or 82 * hp in mode 8. For example, hp -1 at
        // drawX 500 gives x 418 in mode 8.
        if (action == 8) {
            canvas.drawRegion(drawX + entity.hp * 82, drawY, entity.hp * 256, 128, currentSprite);
        } else {
            canvas.drawRegion(drawX + entity.hp * 64, drawY, entity.hp * 256, 128, currentSprite);
        }
    }

    @Override
    public void drawCastleFlagTop(float drawX, float drawY) {
        currentSprite = GameAssets.teleportStand;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawCastleTop(float drawX, float drawY) {
        currentSprite = assets.castleTop;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawCastleBottom(float drawX, float drawY) {
        currentSprite = GameAssets.teleportGround;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawFlagpole(float drawX, float drawY) {
        final Animation flagAnim = assets.flagpole;
        currentSprite = flagAnim.frameAt(entity.posX, entity);
        // Sets energy 2 and, only at mode 0, reach 180. The frame is 320 by 192, drawn 96 * hp
        // ahead and 32 down.
        entity.energy = 2;
        if (entity.mode == 0) {
            entity.attackReach = 180f;
        }
        canvas.drawRegion(drawX + entity.hp * 96, drawY + 32f, entity.hp * 320, 192f, currentSprite);
    }

    @Override
    public void drawPlayerAction(float drawX, float drawY) {
        // Only moveId 19 has an effect here. It uses a shorter timer step (0.05, 5) than the
        // mounted view (0.15, 10).
        if (entity.moveId == 19) {
            entity.energy = 2;
            if (entity.mode == 0) {
                entity.attackReach = 120f;
            }
            entity.updateSkillTimer(0.05f, 5);
        }
    }

    @Override
    public void drawPlayerJump(float drawX, float drawY) {
        Animation punchAnim = assets.punch;
        currentSprite = punchAnim.frameAt(entity.posX, entity);
        entity.energy = 1;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawPlayerRun(float drawX, float drawY) {
        Animation kickAnim = assets.kick;
        currentSprite = kickAnim.frameAt(entity.posX, entity);
        // Reach is written only at mode 0, so a later mode keeps whatever value it holds.
        if (entity.mode == 0) {
            entity.attackReach = 35f;
        }
        entity.energy = 1;
        // Run and skid share a 192 by 256 frame, offset 32 * hp and 64 down.
        canvas.drawRegion(drawX + entity.hp * 32, drawY + 64f, entity.hp * 192, 256f, currentSprite);
    }

    @Override
    public void drawPlayerSkid(float drawX, float drawY) {
        Animation guardAnim = assets.guard;
        currentSprite = guardAnim.frameAt(entity.posX, entity);
        if (entity.mode == 0) {
            entity.attackReach = 35f;
        }
        entity.energy = 1;
        canvas.drawRegion(drawX + entity.hp * 32, drawY + 64f, entity.hp * 192, 256f, currentSprite);
    }

    @Override
    public void drawPlayerFall(float drawX, float drawY) {
        Animation dashAnim = assets.dash;
        currentSprite = dashAnim.frameAt(entity.posX, entity);
        if (entity.mode == 0) {
            entity.attackReach = 35f;
        }
        entity.energy = 3;
        // The dash frame is 192 by 128 with the same 32 * hp offset, but no vertical shift.
        canvas.drawRegion(drawX + entity.hp * 32, drawY, entity.hp * 192, 128f, currentSprite);
    }

    @Override
    public void drawPlayerBigRun(float drawX, float drawY) {
        Animation specialAnim = assets.special;
        currentSprite = specialAnim.frameAt(entity.posX, entity);
        if (entity.mode == 0) {
            entity.attackReach = 80f;
        }
        entity.energy = 1;
        // The special frame is 256 wide, so it shifts 64 * hp to stay centred on the 128-wide
        // body.
        canvas.drawRegion(drawX + entity.hp * 64, drawY, entity.hp * 256, 128f, currentSprite);
    }

    @Override
    public void flushBatch() {
        canvas.bind(atlas);
    }

    @Override
    public void drawItem(float drawX, float drawY) {
        Animation collectibleSpriteSheet = assets.collectible;
        currentSprite = collectibleSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void endBatch() {
        atlas.end();
    }

    @Override
    public void beginBatch() {
        canvas.begin();
    }

    @Override
    public void drawGoomba(float drawX, float drawY) {
        Animation goombaSpriteSheet = assets.rise;
        // Uses the rise animation advanced by fighter speed, not death frames as in the mounted
        // view.
        currentSprite = goombaSpriteSheet.frameAtSpeed(fighter.speed, entity);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawKoopa(float drawX, float drawY) {
        Animation koopaSpriteSheet = assets.hitEffect;
        currentSprite = koopaSpriteSheet.frameAtSpeed(fighter.speed, entity);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawBrick(float drawX, float drawY) {
        currentSprite = assets.brick;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawQuestionBlock(float drawX, float drawY) {
        currentSprite = assets.chargeWave;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawCoin(float drawX, float drawY) {
        currentSprite = assets.trail;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawPipeTop(float drawX, float drawY) {
        currentSprite = assets.brick;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawPipe(float drawX, float drawY) {
        currentSprite = assets.lightning;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawFlower(float drawX, float drawY) {
        currentSprite = assets.flower;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawStar(float drawX, float drawY) {
        currentSprite = assets.glow;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawFireball(float drawX, float drawY) {
        currentSprite = assets.portrait;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawMushroom(float drawX, float drawY) {
        Animation mushroomSpriteSheet = assets.death;
        currentSprite = mushroomSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawScaled(float drawX, float drawY, float cx, float cy) {
        Animation mushroomSpriteSheet = assets.death;
        currentSprite = mushroomSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * cx, cy, currentSprite);
    }

    @Override
    public void drawFlippedLeft(float drawX, float drawY) {
        Animation fallAnim = assets.fall;
        currentSprite = fallAnim.frameAt(entity.totalTime);
        // The width is fixed at -128, so this sprite is mirrored regardless of hp.
        canvas.drawRegion(drawX, drawY, -128f, 128f, currentSprite);
    }


    @Override
    public void drawFlippedRight(float drawX, float drawY) {
        Animation fallAnim = assets.fall;
        currentSprite = fallAnim.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, 128f, 128f, currentSprite);
    }

    @Override
    public void noop() {
    }

    @Override
    public void drawCloud(float drawX, float drawY, float scaleX) {
        // Clouds are not shifted up here, unlike the mounted view.
        canvas.drawRegion(drawX, drawY, scaleX * 64f, 64f, assets.updater);
    }

    @Override
    public void drawBush(float drawX, float drawY, float scaleX) {
        canvas.drawRegion(drawX, drawY, scaleX * 32f, 32f, assets.updater);
    }
}
