package game.render;

import core.BaseRenderer;
import game.CommonSprites;
import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;

/**
 * Renderer tied to one entity. Every sprite is drawn 16 units below the given y in a 106-unit
 * frame. Its width is scaled by entity.hp, or by entity.damage in some methods, so the sign and
 * size of the drawn width follow that field. Several draw methods also write to the entity, so
 * calling them changes its state as well as drawing it.
 */
public class PieceRenderer extends BaseRenderer {
    public PieceRenderer(Canvas2 cnvs, Fighter par, Fighter2 enti) {
        canvas = cnvs;
        fighter = par;
        entity = enti;
        assets = enti.normalAnim;
        background = assets.introBackground;

        // otherEntity is whichever of par.stand and par.opponent is not enti. If enti is neither
        // of them, par.stand is used.
        if (enti == par.stand) {
            otherEntity = par.opponent;
        } else {
            otherEntity = par.stand;
        }

        // Building this renderer marks the entity with airAttack as a side effect.
        enti.airAttack = true;
    }

    @Override
    public void drawFlagSlide(float x, float y) {
        currentSprite = assets.clickSound.getFrame(entity.posX, entity);
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawEnemyOrItem(float x, float y) {
        currentSprite = assets.backClickSound.getFrame(entity.posX, entity);
        // Drawing resets energy to 11 and maxJumpHeight to 50 on every call, so a value set
        // elsewhere only lasts until the next frame.
        entity.energy = 5 + 6;
        entity.maxJumpHeight = 50.0f;

        // Modes 0 and 16 draw in a taller slot. The y offset of -16 + 32 puts the sprite 16 units
        // above y, and it is rotated by hp * 90, which is 90 degrees when hp is 1.
        if (entity.mode == 0 || entity.mode == 16) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else if (entity.mode == 9) {
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 106, 150.0f, currentSprite);
        } else if (entity.mode == 10) {
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 150, 150.0f, currentSprite);
        } else if (entity.mode == 11 || entity.mode == 14) {
            canvas.draw(x, y - 16.0f, entity.hp * 212, 106.0f, currentSprite);
        } else if (entity.mode == 12) {
            // Mode 12 draws two parts. With hp = 1 the main sprite spans x+18 to x+124. The extra
            // frame is half width (53), starts at x+114 and sits a further 44 units lower.
            canvas.draw(x + entity.hp * 18, y - 16.0f,
                entity.hp * 106, 106.0f, currentSprite);
            canvas.draw(x + entity.hp * 114, y - 16.0f - 44.0f,
                entity.hp * 53, 106.0f, assets.extraFrame);
        } else if (entity.mode == 13) {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
            // Mode 13 starts the second sprite at x + hp*106, the right edge of the first, and
            // draws it at y-52, which is 36 units below the first.
            canvas.draw(x + entity.hp * 106, y - 52.0f,
                entity.hp * 106, 106.0f, assets.stampSound);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawCastleFlagTop(float x, float y) {
        currentSprite = CommonSprites.teleportStand;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawCastleTop(float x, float y) {
        currentSprite = assets.music;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawCastleBottom(float x, float y) {
        currentSprite = CommonSprites.teleportFloor;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawFlagpole(float x, float y) {
        currentSprite = assets.menuOpenSound.getFrame(entity.posX, entity);
        // energy is reset to 6 on each call.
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
            canvas.draw(x, y - 16.0f + 32.0f, entity.hp * 318, 150.0f, currentSprite);
        } else if (entity.mode > 7 && entity.mode < 11) {
            canvas.draw(x, y - 16.0f, entity.hp * 150,
                106.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawPlayerAction(float x, float y) {
        // The push applies only when spawnCount is 20 and mode is 4, and only while the fighter is
        // neither paused nor grounded.
        if (entity.spawnCount == 20 && entity.mode == 4) {
            if (!fighter.paused && !fighter.grounded) {
                // push the entity and its body forward in its facing direction
                entity.position.x += entity.hp * 10;
                entity.body.position.x += (float) (entity.hp * 10);
            }
        }
    }

    @Override
    public void drawPlayerJump(float x, float y) {
        currentSprite = assets.introStarAnim.getFrame(entity.posX, entity);
        entity.energy = 2;

        // Modes 2 to 5 use a double-width frame of 212 (2 × 106).
        if (entity.mode > 1 && entity.mode <= 5) {
            canvas.draw(x, y - 16.0f, entity.hp * 212, 106.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawPlayerRun(float x, float y) {
        currentSprite = assets.chargeAnim.getFrame(entity.posX, entity);
        entity.energy = 2+1;

        if (entity.mode > 1 && entity.mode < 5) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawPlayerSkid(float x, float y) {
        currentSprite = assets.groundHitAnim.getFrame(entity.posX, entity);
        entity.energy = 2;

        if (entity.mode == 2) {
            canvas.drawRotated(x, y - 16.0f + 32.0f, entity.hp * 150,
                106.0f, entity.hp * 90.0f, currentSprite);
        } else {
            canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
        }
    }

    @Override
    public void drawPlayerFall(float x, float y) {
        currentSprite = assets.dustAnim.getFrame(entity.posX, entity);
        entity.energy = 2+1+1;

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
    public void drawPlayerBigRun(float x, float y) {
        currentSprite = assets.guardEffect1Anim.getFrame(entity.posX, entity);
        entity.energy = 2+1+1;

        // Every mode below 2, including negative values, is rotated. Mode 2 falls through to the
        // plain draw.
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
    public void flushBatch() {
        // The background is drawn here. beginBatch opens the canvas, while endBatch ends the
        // background.
        canvas.drawBackground(background);
    }

    @Override
    public void drawItem(float x, float y) {
        // This frame is chosen by elapsed totalTime rather than by posX.
        currentSprite = assets.guardEffect2Anim.getKeyFrame(entity.totalTime);
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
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
        // The frame is chosen from the fighter's speed, not the entity's.
        currentSprite = assets.guardEffect2Anim.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawKoopa(float x, float y) {
        currentSprite = assets.guardEffect3Anim.getFrameAtSpeed(fighter.speed, entity);
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawBrick(float x, float y) {
        currentSprite = assets.normalMatchTitle;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawQuestionBlock(float x, float y) {
        currentSprite = assets.teleportGround;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawCoin(float x, float y) {
        currentSprite = assets.vfxAnim;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawPipeTop(float x, float y) {
        currentSprite = assets.normalMatchTitle;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawPipe(float x, float y) {
        currentSprite = assets.transformEffectAnim;
        canvas.draw(x, y - 16.0f, entity.hp * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawFlower(float x, float y) {
        currentSprite = assets.lifeBar;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawStar(float x, float y) {
        currentSprite = assets.lightningAnim;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawFireball(float x, float y) {
        currentSprite = assets.tapAnim;
        canvas.draw(x, y - 16.0f, entity.damage * 106, 106.0f, currentSprite);
    }

    @Override
    public void drawMushroom(float x, float y) {
        currentSprite = assets.idleAnim.getKeyFrame(entity.totalTime);
        // This sprite is 110 units tall, 4 more than the usual 106.
        canvas.draw(x, y - 16.0f, entity.hp * 106, 110.0f, currentSprite);
    }

    @Override
    public void drawScaled(float x, float y, float sx, float sy) {
        currentSprite = assets.idleAnim.getKeyFrame(entity.totalTime);
        // Unlike the other methods, there is no 16-unit y offset here, and only the width is
        // scaled by hp.
        canvas.draw(x, y, sx * entity.hp, sy, currentSprite);
    }

    @Override
    public void drawFlippedLeft(float x, float y) {
        currentSprite = assets.menuCloseSound.getKeyFrame(entity.totalTime);
        // A fixed width of -106 is used, so hp has no effect here. The sprite always faces the way
        // set by this sign.
        canvas.draw(x, y - 16.0f, -106.0f, 106.0f, currentSprite);
    }

    @Override
    public void drawFlippedRight(float x, float y) {
        currentSprite = assets.menuCloseSound.getKeyFrame(entity.totalTime);
        canvas.draw(x, y - 16.0f, 106.0f, 106.0f, currentSprite);
    }

    @Override
    public void noop() {
    }

    @Override
    public void drawCloud(float x, float y, float s) {
        // A cloud is 64 tall and s*64 wide, nudged 1 unit down. For example, s = 3 gives a width
        // of 192.
        canvas.draw(x, y - 1.0f, s * 2.0f * 32.0f, 2.0f * 32.0f, assets.introTilesWide);
    }

    @Override
    public void drawBush(float x, float y, float s) {
        // A bush is half the size of a cloud: 32 tall and s*32 wide.
        canvas.draw(x, y, s * 2.0f * 16.0f, 2.0f * 16.0f, assets.introTilesWide);
    }
}
