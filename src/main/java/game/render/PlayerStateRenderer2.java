package game.render;

import game.CommonFrames;
import game.Fighter;
import game.Fighter2;
import game.Projectile;
import geometry.Collisions;
import graphics.Canvas2;
import rendering.BaseRenderer;

/**
 * Draws a Fighter2 player's state frames at 1.5 times their size. The horizontal size is
 * multiplied by player.hp or player.damage, so the sign of that value decides which way the frame
 * faces.
 */
public class PlayerStateRenderer2 extends BaseRenderer {

    public PlayerStateRenderer2(Canvas2 g, Fighter level, Fighter2 player) {
        canvas = g;
        this.level = level;
        this.player = player;
        assets = player.normalAnim;
        controller = assets.introBackground;
        // The target is whichever of the level's opponent and target is not this player.
        if (player == level.getOpponent()) {
            target = level.getTarget();
        } else {
            target = level.getOpponent();
        }

        // wallHit starts set, so drawMushroom shows the fixed first frame of introTilesMedium
        // until the flag is cleared.
        player.downed = true;
        player.wallHit = true;
    }

    @Override
    public void drawFlagSlide(float centerX, float centerY) {
        frame = assets.clickSound.getFrame(player.posX, player);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawEnemyOrItem(float centerX, float centerY) {
        frame = assets.backClickSound.getFrame(player.posX, player);
        // The energy value stored here is what drawFlagSlide2 copies into player.mode when
        // movement stops for a pause or game over.
        player.energy = 15;
        canvas.draw(centerX, centerY - 12, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawCastleFlagTop(float centerX, float centerY) {
        frame = CommonFrames.teleportStand;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawCastleTop(float centerX, float centerY) {
        frame = assets.music;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawCastleBottom(float centerX, float centerY) {
        frame = CommonFrames.teleportGround;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawFlagpole(float centerX, float centerY) {
        if (player.mode == 0) {
            frame = assets.menuOpenSound.getFrame(player.posX, player);
            canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
        } else {
            if (player.targetBody.isActive()) {
                frame = assets.menuOpenSound.getFrameAt(lastState);
                canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
            } else {
                frame = assets.menuOpenSound.getFrame(player.posX, player);
                canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
            }
        }

        // Overlays depend on the projectile's direction. Direction 0 or more draws the left piece;
        // 1 or more also draws the stretched middle piece and the right piece.
        if (player.mode > 0 && player.target != null) {
            if (player.target.direction >= 0) {
                canvas.draw(centerX - 90 * player.hp, centerY, 128 * player.hp, 192, assets.menuCloseSound);
            }

            if (player.target.direction >= 1) {
                // The middle piece spans from the right piece to the projectile. For example,
                // centerX 100, hp 1 and target x 200 give center (100+250+200)/2 = 275 and width
                // 100+130-200 = 30.
                canvas.draw((centerX + 250 * player.hp + player.target.position.x) / 2, centerY, centerX + 130 * player.hp - player.target.position.x, 192, assets.font20);
                canvas.draw(centerX + 130 * player.hp, centerY, 128 * player.hp, 192, assets.stampSound);
            }
        }
    }

    @Override
    public void drawFlagSlide2(float centerX, float centerY) {
        // Action 5 moves 5 units per call in modes 2 to 4. Action 19 moves 7 units per call in
        // modes 6 to 14. The bounds move by the same amount so the collision box stays on the
        // player.
        if (player.action == 5) {
            if (player.mode >= 2 && player.mode <= 4) {
                // move the player and its bounds forward unless the match is halted
                if (!level.paused && !level.gameOver) {
                    player.position.x += player.hp * 5;
                    player.bounds.position.x += (float) (player.hp * 5);
                } else {
                    // When halted, the mode falls back to the energy value set by the last draw
                    // method.
                    player.mode = player.energy;
                }
            }
        } else if (player.action == 19) {
            if (player.mode == 0) {
                player.actionDelay = 40f;
            }
            if (player.mode >= 6 && player.mode <= 14) {
                if (!level.paused && !level.gameOver) {
                    player.position.x += player.hp * 7;
                    player.bounds.position.x += (float) (player.hp * 7);
                } else {
                    player.mode = player.energy;
                }
            }
        } else if (player.action == 20) {
            // spawn the projectile in front of the player
            if (player.mode == 0) {
                // The projectile is 64 by 64 and starts 100 units ahead along hp, for example x +
                // 100 when hp is 1.
                player.projectileX = player.position.x + player.hp * 100;
                player.projectileY = player.position.y;
                player.projectileWidth = 64f;
                player.projectileHeight = 64f;
                player.actionDelay = 20f;
                player.target = new Projectile(player.projectileX, player.projectileY, player.projectileWidth, player.projectileHeight);
                player.targetBody = new PhaseTracker(player.target.direction, 0, 1);
            }
            // drawFlagpole reads this to hold the frame while targetBody is active.
            lastState = player.mode;
            player.targetBody.update(player.target.direction);
            if (player.targetBody.isActive()) {
                // Once projectileHit is set, this no longer restores the velocity that a hit set
                // to zero.
                if (player.target.direction == 2 && !player.projectileHit) {
                    player.target.setVelocity(Projectile.maxSpeed * player.hp / 5.0f);
                }
            } else if (player.mode == 5) {
                if (player.target.direction < 0) {
                    player.target.direction = 0;
                }
            } else if (player.mode == 6) {
                if (player.target.direction < 2) {
                    player.target.direction = 2;
                }
            }
            if (player.mode > 0 && player.target != null) {
                player.target.update(level.speed);
                // stop the projectile once it reaches the opponent
                if (Collisions.overlaps(player.target.bounds, target.bounds) && player.mode == 6) {
                    player.projectileHit = true;
                    player.target.setVelocity(0.0f);
                    if (!player.hitEffect.isRunning()) {
                        player.hitEffect.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawPlayerJump(float centerX, float centerY) {
        frame = assets.introStarAnim.getFrame(player.posX, player);
        player.energy = 2;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawPlayerRun(float centerX, float centerY) {
        frame = assets.chargeAnim.getFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawPlayerSkid(float centerX, float centerY) {
        frame = assets.groundHitAnim.getFrame(player.posX, player);
        player.energy = 4;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawPlayerFall(float centerX, float centerY) {
        frame = assets.dustAnim.getFrame(player.posX, player);
        player.energy = 4;
        canvas.draw(centerX, centerY + 32, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawPlayerBigRun(float centerX, float centerY) {
        frame = assets.guardEffect1Anim.getFrame(player.posX, player);
        player.energy = 6;
        canvas.draw(centerX + 32 * player.hp, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    /**
     * The controller bound here is released in endBatch.
     */
    @Override
    public void flushBatch() {
        canvas.bind(controller);
    }

    @Override
    public void drawItem(float centerX, float centerY) {
        frame = assets.guardEffect2Anim.getKeyFrame(player.totalTime);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void endBatch() {
        controller.unbind();
    }

    @Override
    public void beginBatch() {
        canvas.flush();
    }

    @Override
    public void drawGoomba(float centerX, float centerY) {
        frame = assets.introTilesMedium.getFrameForSpeed(level.speed, player);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawKoopa(float centerX, float centerY) {
        frame = assets.guardEffect3Anim.getFrameForSpeed(level.speed, player);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawBrick(float centerX, float centerY) {
        // Bricks and pipes share the normalMatchTitle frame through drawPipeTop.
        drawPipeTop(centerX, centerY);
    }

    @Override
    public void drawQuestionBlock(float centerX, float centerY) {
        frame = assets.blockFrame;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawCoin(float centerX, float centerY) {
        frame = assets.vfxAnim;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawPipeTop(float centerX, float centerY) {
        frame = assets.normalMatchTitle;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawPipe(float centerX, float centerY) {
        drawPipeTop(centerX, centerY);
    }

    @Override
    public void drawFlower(float centerX, float centerY) {
        frame = assets.lifeBar;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawStar(float centerX, float centerY) {
        frame = assets.lightningAnim;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawFireball(float centerX, float centerY) {
        frame = assets.tapAnim;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawMushroom(float centerX, float centerY) {
        if (player.wallHit) {
            frame = assets.introTilesMedium.getFrameAt(0);
            canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
        } else {
            frame = assets.introTilesTall.getKeyFrame(player.totalTime);
            canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
        }
    }

    @Override
    public void drawScaled(float centerX, float centerY, float scaledSizeX, float sizeY) {
        frame = assets.introTilesTall.getKeyFrame(player.totalTime);
        // Only the width follows hp; the height is used as given.
        canvas.draw(centerX, centerY, scaledSizeX * player.hp, sizeY, frame);
    }

    @Override
    public void drawFlippedLeft(float centerX, float centerY) {
        frame = assets.introTilesLow.getKeyFrame(player.totalTime);
        // This ignores hp, so the facing is fixed by the method rather than by the player. It
        // draws at a negative width, while drawFlippedRight uses a positive one.
        canvas.draw(centerX, centerY, -frame.width * 1.5f, frame.height * 1.5f, frame);

    }

    @Override
    public void drawFlippedRight(float centerX, float centerY) {
        frame = assets.introTilesLow.getKeyFrame(player.totalTime);
        canvas.draw(centerX, centerY, frame.width * 1.5f, frame.height * 1.5f, frame);

    }

    @Override
    public void noop() {
    }

    @Override
    public void drawCloud(float centerX, float centerY, float scaledSizeX) {
        // scaledSizeX counts 64-unit tiles: 3 gives a 192 by 64 cloud. Bushes use 32-unit tiles.
        canvas.draw(centerX, centerY, scaledSizeX * 64, 64, assets.introTilesWide);
    }

    @Override
    public void drawBush(float centerX, float centerY, float scaledSizeX) {
        canvas.draw(centerX, centerY, scaledSizeX * 32, 32, assets.introTilesWide);
    }
}
