package game.render;

import core.BaseRenderer;
import game.CommonSprites;
import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;
import graphics.TextureRegion;

/**
 * Variant renderer with a 128-unit frame and no y offset. sideTexture persists across calls and is
 * shared by every method that writes it.
 */
public class AltPieceRenderer extends BaseRenderer {
    private TextureRegion sideTexture;

    public AltPieceRenderer(Canvas2 cnvs, Fighter par, Fighter2 enti) {
        canvas = cnvs;
        fighter = par;
        entity = enti;
        assets = enti.normalAnim;
        background = assets.introBackground;

        // otherEntity is par.getTarget() when enti is the opponent, and par.getOpponent()
        // otherwise.
        if (enti == par.getOpponent()) {
            otherEntity = par.getTarget();
        } else {
            otherEntity = par.getOpponent();
        }

        // Building this renderer sets the entity's downed flag.
        enti.downed = true;
    }

    @Override
    public void drawFlagSlide(float x, float y) {
        currentSprite = assets.clickSound.getFrame(entity.posX, entity);
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawEnemyOrItem(float x, float y) {
        currentSprite = assets.backClickSound.getFrame(entity.posX, entity);

        // Mode n picks region n-1 of font28; for example, mode 3 uses region 2. For mode 0 or
        // below, the texture last stored in sideTexture by any method of this renderer is drawn
        // instead.
        if (entity.mode > 0) {
            sideTexture = assets.font28.getRegion(entity.mode-1);
        }

        // Mode 1 draws the side texture 192 wide at hp*96. Mode 15 draws it with a width of -192,
        // which reverses the direction it spans. Every other mode draws it 128 wide at hp*192. It
        // is drawn before the main sprite.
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

        canvas.draw(x, y, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawCastleFlagTop(float x, float y) {
        currentSprite = CommonSprites.teleportStand;
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawCastleTop(float x, float y) {
        currentSprite = assets.music;
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawCastleBottom(float x, float y) {
        currentSprite = CommonSprites.teleportFloor;
        canvas.draw(x, y, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawFlagpole(float x, float y) {
        // The main frame follows totalTime, while the side frame follows fighter.speed.
        currentSprite = assets.font16.getKeyFrame(entity.totalTime);
        sideTexture = assets.menuOpenSound.getFrame(fighter.speed, entity);

        // Only modes 0, 7 and 12 set maxJumpHeight. Any other mode keeps its previous value.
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
        canvas.draw(x + (offset + 64) * entity.hp, y + 32, entity.hp*192, 192, sideTexture);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawPlayerAction(float x, float y) {
        // spawnCount 19 and 20 run the skill timer with ids 14 and 15 respectively. Any other
        // spawnCount leaves the entity untouched.
        if (entity.spawnCount == 19) {

            entity.energy = 1;
            entity.updateSkillTimer(0.05f, 14);

            // At spawnCount 19, mode 0 also raises maxJumpHeight to 128.
            if (entity.mode == 0) {
                entity.maxJumpHeight = 128;
            }
        } else if (entity.spawnCount == 20) {

            entity.energy = 1;
            entity.updateSkillTimer(0.05f, 15);
        }
    }

    @Override
    public void drawPlayerJump(float x, float y) {
        currentSprite = assets.introStarAnim.getFrame(entity.posX, entity);
        entity.energy = 2;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawPlayerRun(float x, float y) {
        currentSprite = assets.chargeAnim.getFrame(entity.posX, entity);
        entity.energy = 2;
        canvas.draw(x, y, entity.hp*192, 128, currentSprite);
    }

    @Override
    public void drawPlayerSkid(float x, float y) {
        sideTexture = assets.idleAnim.getKeyFrame(entity.totalTime);
        currentSprite = assets.groundHitAnim.getFrame(entity.posX, entity);

        if (entity.mode == 0) {
            entity.maxJumpHeight = 40;
        }

        entity.energy = 3;
        // The main sprite is offset by hp*64. The idle frame is drawn after it, unlike
        // drawEnemyOrItem, where the side texture comes first.
        canvas.draw(x + entity.hp*64, y, entity.hp*192, 128, currentSprite);
        canvas.draw(x, y, entity.hp*128, 128, sideTexture);
    }

    @Override
    public void drawPlayerFall(float x, float y) {
        currentSprite = assets.dustAnim.getFrame(entity.posX, entity);
        sideTexture = assets.idleAnim.getKeyFrame(entity.totalTime);

        if (entity.mode == 0) {
            entity.maxJumpHeight = 40;
        }

        entity.energy = 3;
        canvas.draw(x + entity.hp*64, y, entity.hp*192, 128, currentSprite);
        canvas.draw(x, y, entity.hp*128, 128, sideTexture);
    }

    @Override
    public void drawPlayerBigRun(float x, float y) {
        currentSprite = assets.guardEffect1Anim.getFrame(entity.posX, entity);
        sideTexture = assets.idleAnim.getKeyFrame(entity.totalTime);

        if (entity.mode == 0) {
            entity.maxJumpHeight = 40;
        }

        entity.energy = 5;
        canvas.draw(x + entity.hp*64, y, entity.hp*128, 128, currentSprite);
        canvas.draw(x, y, entity.hp*128, 128, sideTexture);
    }

    @Override
    public void flushBatch() {
        canvas.drawBackground(background);
    }

    @Override
    public void drawItem(float x, float y) {
        currentSprite = assets.guardEffect2Anim.getKeyFrame(entity.totalTime);
        // The sprite is raised 32 units and rotated by hp * 90 degrees.
        canvas.drawRotated(x, y + 32, entity.hp * 192, 128, entity.hp * 90.0f, currentSprite);
    }

    @Override
    public void endBatch() {
        background.end();
    }

    @Override
    public void beginBatch() {
        canvas.begin();
    }

    @Override
    public void drawGoomba(float x, float y) {
        currentSprite = assets.introTilesMedium.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawKoopa(float x, float y) {
        currentSprite = assets.guardEffect3Anim.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawBrick(float x, float y) {
        currentSprite = assets.normalMatchTitle;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawQuestionBlock(float x, float y) {
        currentSprite = assets.teleportGround;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawCoin(float x, float y) {
        currentSprite = assets.vfxAnim;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawPipeTop(float x, float y) {
        currentSprite = assets.normalMatchTitle;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawPipe(float x, float y) {
        currentSprite = assets.transformEffectAnim;
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawFlower(float x, float y) {
        currentSprite = assets.lifeBar;
        canvas.draw(x, y, entity.damage*128, 128, currentSprite);
    }

    @Override
    public void drawStar(float x, float y) {
        currentSprite = assets.lightningAnim;
        canvas.draw(x, y, entity.damage*128, 128, currentSprite);
    }

    @Override
    public void drawFireball(float x, float y) {
        currentSprite = assets.tapAnim;
        canvas.draw(x, y, entity.damage*128, 128, currentSprite);
    }

    @Override
    public void drawMushroom(float x, float y) {
        currentSprite = assets.idleAnim.getKeyFrame(entity.totalTime);
        canvas.draw(x, y, entity.hp*128, 128, currentSprite);
    }

    @Override
    public void drawScaled(float x, float y, float sx, float sy) {
        currentSprite = assets.idleAnim.getKeyFrame(entity.totalTime);
        canvas.draw(x, y, sx*entity.hp, sy, currentSprite);
    }

    @Override
    public void drawFlippedLeft(float x, float y) {
        currentSprite = assets.menuCloseSound.getKeyFrame(entity.totalTime);
        // A fixed width of -128 is used, so hp has no effect on this sprite.
        canvas.draw(x, y, -128, 128, currentSprite);
    }

    @Override
    public void drawFlippedRight(float x, float y) {
        currentSprite = assets.menuCloseSound.getKeyFrame(entity.totalTime);
        canvas.draw(x, y, 128, 128, currentSprite);
    }

    @Override
    public void noop() {

    }

    @Override
    public void drawCloud(float x, float y, float s) {
        // A cloud is 64 tall and s*64 wide. The bush below is half that size.
        canvas.draw(x, y, s*2*32, 2*32, assets.introTilesWide);
    }

    @Override
    public void drawBush(float x, float y, float s) {
        canvas.draw(x, y, s*2*16, 2*16, assets.introTilesWide);
    }


}
