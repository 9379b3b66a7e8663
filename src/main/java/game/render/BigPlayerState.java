package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import base.BaseRenderer;

/**
 * Renders one fighter at twice each sprite's own pixel size. Widths are multiplied by entity.hp or
 * entity.damage. Draw calls also overwrite energy and maxJumpHeight, so the last state drawn each
 * frame decides those values.
 */
public class BigPlayerState extends BaseRenderer {
    public BigPlayerState(Canvas2 canvas, Fighter stage, Fighter2 stand) {
        renderer = canvas;
        fighter = stage;
        entity = stand;
        assets = stand.normalAnim;
        sprites = assets.atlas;
        // the other fighter on the stage
        if (entity == stage.stand) {
            otherEntity = stage.opponent;
        }else otherEntity = stage.stand;
        // Unlike the small state, this leaves downed and wallHit as they were.
        entity.facingRight = false;
    }

    @Override
    public void drawSlide(float x, float y) {
        currentSprite = assets.slideAnim.getFrame(entity.posX, entity);
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage, currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawEnemy(float x, float y) {
        currentSprite = assets.enemyAnim.getFrame(entity.posX, entity);
        entity.energy = 14;
        entity.maxJumpHeight = 128;
        // Modes 14–19 draw the current frame at 6x. Modes 16–19 first draw enemy frame 0 at 2x.
        if (entity.mode >= 14 && entity.mode <= 19) {
            if (entity.mode >= 16){
                renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, assets.enemyAnim.getFrameAt(0));
            }
            renderer.draw(x,y,currentSprite.width * 6 * entity.hp,currentSprite.height * 6, currentSprite);
        }else {
            renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
        }
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        currentSprite = GameAssets.teleportStand;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawDowned(float x, float y) {
        currentSprite = assets.downedFrame;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        currentSprite = GameAssets.teleportGround;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawFlagpole(float x, float y) {
        if (entity.mode > 0) {
            if (entity.target != null) {
                if (entity.target.direction == 1 || entity.target.direction == 2){
                    float leftEdge = x + (entity.width + 8) * entity.hp;
                    float rightEdge = entity.target.position.x;

                    // stretch the slide piece between the fighter and the projectile
                    float centerX = (leftEdge + rightEdge) / 2;
                    // The slide piece is centered between the pole top at x + (width + 8) * hp and
                    // the projectile. Its width uses a 32 offset, e.g. x 100, width 40, hp 1,
                    // projectile at 400 gives centerX 274 and width -228.
                    float width = x + (entity.width + 32) * entity.hp - rightEdge;
                    renderer.draw(centerX,y,width,192, assets.flagSlide);

                    renderer.draw(x + (entity.width + 8) * entity.hp,y,128 * entity.hp,192, assets.flagpoleTop);
                    renderer.draw(entity.target.position.x,y,-64 * entity.hp,192, assets.flagpoleBase);
                } else if (entity.target.direction == 3) {
                    // The spark plays once per launch because sparkAnim is reset when the
                    // projectile spawns. After it finishes, nothing is drawn for direction 3.
                    if (!assets.sparkAnim.finished) {
                        renderer.draw(x + (entity.width + 72) * entity.hp,y,256 * entity.hp,192, assets.sparkAnim.nextFrame(fighter.speed));
                    }
                }
            }
        }
        // The pole body is drawn after the slide and spark pieces and sits 88 * hp ahead of x.
        if (entity.mode == 0) {
            currentSprite = assets.flagpoleAnim.getFrame(entity.posX, entity);
            renderer.draw(x + 88 * entity.hp, y, currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
        }else {
            if (entity.targetBody.isFinished()) {
                currentSprite = assets.flagpoleAnim.getFrameAt(state);
                renderer.draw(x + 88 * entity.hp, y, currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
            }else {
                currentSprite = assets.flagpoleAnim.getFrame(entity.posX, entity);
                renderer.draw(x + 88 * entity.hp, y, currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
            }
        }
    }

    @Override
    public void updateSpecial(float x, float y) {
        // Only spawnCount 7 and 20 do anything here. When mode is not 0, target and targetBody
        // must already exist from an earlier mode-0 pass.
        if (entity.spawnCount == 7) {
            entity.updateSkill(5, 0.03f, 4);
        } else if (entity.spawnCount == 20) {
            // first frame of the move: spawn the projectile in front of the fighter
            if (entity.mode == 0) {
                // Spawn x is 164 * hp ahead, e.g. position.x 300 with hp 1 gives 464.
                entity.velocityX = entity.position.x + 164 * entity.hp;
                entity.velocityY = entity.position.y;
                entity.velocityZ = 100f;
                entity.gravity = 192f;
                entity.maxJumpHeight = 64f;
                entity.target = new Attacker(
                        entity.velocityX,
                        entity.velocityY,
                        entity.velocityZ,
                        entity.gravity
                );
                entity.targetBody = new Animator(entity.target.direction, 0, 1);
                // Restarts the spark so drawFlagpole can replay it for this projectile.
                assets.sparkAnim.reset();
            }
            state = entity.mode;
            entity.targetBody.update(entity.target.direction);
            if (entity.mode > 0) {
                if (entity.targetBody.isFinished()) {
                    if (entity.target.direction == 2 && !entity.countering) {
                        entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
                    }
                } else {
                    // Here only mode 18 forces direction to at least 2 while targetBody runs.
                    if (entity.mode == 18) {
                        if (entity.target.direction < 2) {
                            entity.target.direction = 2;
                        }
                    }
                }
            }
            if (entity.mode > 0) {
                if (entity.target != null) {
                    entity.target.updatePosition(fighter.speed);
                    if (Collisions.rectIntersects(entity.target.bounds, otherEntity.bounds)) {
                        // Only mode 18 reacts to a hit. It stops the projectile, sets countering
                        // so line 433 won't re-launch it, and starts skillTimer once.
                        if (entity.mode == 18) {
                            entity.countering = true;
                            entity.target.setSpeedX(0f);
                            if (!entity.skillTimer.isRunning()) {
                                entity.skillTimer.start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawJump(float x, float y) {
        currentSprite = assets.jumpAnim.getFrame(entity.posX, entity);
        entity.energy = 2;
        entity.maxJumpHeight = 24;
        // Jump and fall sprites are shifted 38 * hp and 60 * hp from x.
        renderer.draw(x + 38 * entity.hp,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawRun(float x, float y) {
        currentSprite = assets.runAnim.getFrame(entity.posX, entity);
        entity.energy = 3;
        entity.maxJumpHeight = 24;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawSkid(float x, float y) {
        currentSprite = assets.skidAnim.getFrame(entity.posX, entity);
        entity.energy = 3;
        entity.maxJumpHeight = 24;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawFall(float x, float y) {
        currentSprite = assets.fallAnim.getFrame(entity.posX, entity);
        entity.energy = 3;
        entity.maxJumpHeight = 48;
        renderer.draw(x + 60 * entity.hp,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawBigRun(float x, float y) {
        currentSprite = assets.bigRunAnim.getFrame(entity.posX, entity);
        entity.energy = 1;
        entity.maxJumpHeight = 24;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void begin() {
        renderer.begin(sprites);
    }

    @Override
    public void drawItem(float x, float y) {
        // All branches draw the same way. Above 10, mode is written back to 3 before the frame is
        // chosen.
        if (entity.mode <= 2) {
            currentSprite = assets.itemAnim.updateFrame(fighter.speed,entity);
            renderer.draw(x,y,192 * entity.hp,128, currentSprite);
        } else if (entity.mode > 10) {
            // loop the item animation back to mode 3
            entity.mode = 3;
            currentSprite = assets.itemAnim.updateFrame(fighter.speed,entity);
            renderer.draw(x,y,192 * entity.hp,128, currentSprite);
        } else{
            currentSprite = assets.itemAnim.updateFrame(fighter.speed,entity);
            renderer.draw(x,y,192 * entity.hp,128, currentSprite);
        }
    }

    @Override
    public void dispose() {
        // The atlas is shared with anything else built from stand.normalAnim.
        sprites.dispose();
    }

    @Override
    public void end() {
        renderer.end();
    }

    @Override
    public void drawGoomba(float x, float y) {
        currentSprite = assets.goombaAnim.updateFrame(fighter.speed,entity);
        // Shifted back 14 * hp to line up with the other sprites.
        renderer.draw(x - 14 * entity.hp,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawKoopa(float x, float y) {
        currentSprite = assets.koopaAnim.updateFrame(fighter.speed,entity);
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawBlock(float x, float y) {
        // Block and pipe both reuse the tile sprite, so currentSprite ends as the tile.
        drawTile(x, y);
    }

    @Override
    public void drawQuestionBlock(float x, float y) {
        currentSprite = assets.questionBlock;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawCoin(float x, float y) {
        currentSprite = assets.coin;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawTile(float x, float y) {
        currentSprite = assets.tile;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawPipe(float x, float y) {
        drawTile(x, y);
    }

    @Override
    public void drawFlower(float x, float y) {
        currentSprite = assets.flower;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawStar(float x, float y) {
        currentSprite = assets.star;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawFireball(float x, float y) {
        currentSprite = assets.fireball;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawMushroom(float x, float y) {
        currentSprite = assets.mushroom.getKeyFrame(entity.animTime);
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawMushroomSized(float x, float y, float w, float h) {
        currentSprite = assets.mushroom.getKeyFrame(entity.animTime);
        renderer.draw(x,y,w * entity.hp,h, currentSprite);
    }

    @Override
    public void drawFlippedLeft(float x, float y) {
        currentSprite = assets.flippedAnim.getKeyFrame(entity.animTime);
        // Flipped frames ignore hp; only the negative width mirrors them.
        renderer.draw(x,y,-(currentSprite.width * 2),currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawFlippedRight(float x, float y) {
        currentSprite = assets.flippedAnim.getKeyFrame(entity.animTime);
        renderer.draw(x,y,currentSprite.width * 2,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void idle() {

    }

    @Override
    public void drawIcon(float x, float y, float scale) {
        renderer.draw(x,y,64 * scale,64,assets.updater);
    }

    @Override
    public void drawSmallIcon(float x, float y, float scale) {
        renderer.draw(x,y,32 * scale,32, assets.updater);
    }
}
