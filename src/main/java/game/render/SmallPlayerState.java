package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import base.BaseRenderer;

/**
 * Renders one fighter at fixed 128- or 192-unit sizes. Most draw widths are multiplied by
 * entity.hp or entity.damage, so the sign and size of that field carry into the drawn width.
 * Several draw calls also write fighter state such as energy and maxJumpHeight, so drawing is not
 * side-effect free.
 */
public class SmallPlayerState extends BaseRenderer {
    public SmallPlayerState(Canvas2 canvas, Fighter stage1, Fighter2 stand) {
        renderer = canvas;
        fighter = stage1;
        entity = stand;
        assets = stand.normalAnim;
        sprites = assets.atlas;
        // the other fighter on the stage
        if (entity == stage1.getOpponent()) {
            otherEntity = stage1.getTarget();
        }else otherEntity = stage1.getOpponent();
        // These writes go to the shared fighter. Because wallHit starts true, drawMushroom shows
        // goomba frame 0 until something clears it.
        entity.downed = true;
        entity.wallHit = true;
        entity.facingRight = false;
    }

    @Override
    public void drawSlide(float x, float y) {
        currentSprite = assets.slideAnim.getFrame(entity.posX, entity);
        renderer.draw(x,y,128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawEnemy(float x, float y) {
        currentSprite = assets.enemyAnim.getFrame(entity.posX, entity);
        entity.energy = 2;
        if (entity.mode == 0 ) {
            entity.maxJumpHeight = 160;
        }
        renderer.draw(x,y,128 * entity.hp, 128, currentSprite);
        if (entity.mode > 0) {
            // Spark frame is mode - 1, so mode 1 shows frame 0. It is offset 165 * hp from x.
            renderer.draw(x + entity.hp * 165,y + 8,256 * entity.hp,192, assets.sparkAnim.getFrameAt(entity.mode - 1));
        }
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        currentSprite = GameAssets.teleportStand;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawDowned(float x, float y) {
        currentSprite = assets.downedFrame;
        renderer.draw(x,y,128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        currentSprite = GameAssets.teleportGround;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawFlagpole(float x, float y) {
        if (entity.mode == 0) {
            currentSprite = assets.flagpoleAnim.getFrame(entity.posX, entity);
            renderer.draw(x,y,128 * entity.hp,128, currentSprite);
        }else {
            if (entity.targetBody.isFinished()) {
                currentSprite = assets.flagpoleAnim.getFrameAt(state);
                renderer.draw(x,y,128 * entity.hp,128, currentSprite);
            }else {
                currentSprite = assets.flagpoleAnim.getFrame(entity.posX, entity);
                renderer.draw(x,y,128 * entity.hp,128, currentSprite);
            }
        }
        if (entity.mode > 0) {
            if (entity.target != null) {
                if (entity.target.direction == 0 ){
                    // Attack frame is mode - 11, so mode 11 shows frame 0 and mode 12 shows frame
                    // 1.
                    renderer.draw(entity.target.position.x, y - 10,128 * entity.hp, 128, assets.attackAnim.getFrameAt(entity.mode - 11));
                } else if (entity.target.direction >= 1) {
                    renderer.draw(entity.target.position.x, y + 54,128 * entity.hp, 256, assets.comboEffectAnim.getKeyFrame(entity.animTime));
                }
            }
        }
    }

    @Override
    public void updateSpecial(float x, float y) {
        // Only spawnCount 7 and 20 do anything here. When mode is not 0, target and targetBody
        // must already exist from an earlier mode-0 pass, because they are used before any null
        // check.
        if (entity.spawnCount == 7) {
            entity.updateSkill(5, 0.05f, 5);
        } else if (entity.spawnCount == 20) {
            // first frame of the move: spawn the projectile in front of the fighter
            if (entity.mode == 0) {
                // The spawn point is stored in velocityX/velocityY before being passed to
                // Attacker, e.g. position.x 300 with hp 1 gives x 400.
                entity.velocityX = entity.position.x + 100 * entity.hp;
                entity.velocityY = entity.position.y;
                entity.velocityZ = 50f;
                entity.gravity = 128f;
                entity.maxJumpHeight = 40f;
                entity.target = new Attacker(
                        entity.velocityX,
                        entity.velocityY,
                        entity.velocityZ,
                        entity.gravity
                );
                entity.targetBody = new Animator(entity.target.direction, 0, 1);
            }
            // Stores the mode so drawFlagpole can hold flagpoleAnim frame `state` once targetBody
            // has finished.
            state = entity.mode;
            entity.targetBody.update(entity.target.direction);
            if (entity.mode > 0) {
                if (entity.targetBody.isFinished()) {
                    if (entity.target.direction == 2 && !entity.countering) {
                        // Re-launches the projectile at Attacker.scale * hp / 5, but not while
                        // countering. That flag is set on a hit, so a stopped projectile stays
                        // stopped.
                        entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
                    }
                } else {
                    // While targetBody is still running, mode 11 keeps direction at least 0 and
                    // mode 13 keeps it at least 2.
                    if (entity.mode == 11) {
                        if (entity.target.direction < 0) {
                            entity.target.direction = 0;
                        }
                    }
                    if (entity.mode == 13) {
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
                        // Only modes 11 and up react to a hit. They stop the projectile and start
                        // skillTimer once; a running timer is never restarted.
                        if (entity.mode >= 11) {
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
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawRun(float x, float y) {
        currentSprite = assets.runAnim.getFrame(entity.posX, entity);
        entity.energy = 2;
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawSkid(float x, float y) {
        currentSprite = assets.skidAnim.getFrame(entity.posX, entity);
        entity.energy = 2;
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawFall(float x, float y) {
        currentSprite = assets.fallAnim.getFrame(entity.posX, entity);
        entity.energy = 5;
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawBigRun(float x, float y) {
        currentSprite = assets.bigRunAnim.getFrame(entity.posX, entity);
        entity.energy = 1;
        // The net y offset is +6. The rotation passed is 90 * hp.
        renderer.drawRotated(x,y - 26 + 32,192 * entity.hp,128,90 * entity.hp, currentSprite);
    }

    @Override
    public void begin() {
        renderer.begin(sprites);
    }

    @Override
    public void drawItem(float x, float y) {
        currentSprite = assets.itemAnim.getKeyFrame(entity.animTime);
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    /**
     * The atlas is the one owned by stand.normalAnim. Disposing it affects every renderer built
     * from the same assets.
     */
    @Override
    public void dispose() {
        sprites.dispose();
    }

    @Override
    public void end() {
        renderer.end();
    }

    @Override
    public void drawGoomba(float x, float y) {
        // Advances by fighter.speed instead of reading the frame from posX.
        currentSprite = assets.goombaAnim.updateFrame(fighter.speed,entity);
        renderer.draw(x,y -  10,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawKoopa(float x, float y) {
        currentSprite = assets.koopaAnim.updateFrame(fighter.speed,entity);
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawBlock(float x, float y) {
        currentSprite = assets.tile;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawQuestionBlock(float x, float y) {
        currentSprite = assets.questionBlock;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawCoin(float x, float y) {
        currentSprite = assets.coin;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawTile(float x, float y) {
        currentSprite = assets.tile;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawPipe(float x, float y) {
        currentSprite = assets.pipe;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawFlower(float x, float y) {
        currentSprite = assets.flower;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawStar(float x, float y) {
        currentSprite = assets.star;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawFireball(float x, float y) {
        currentSprite = assets.fireball;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawMushroom(float x, float y) {
        if (entity.wallHit) {
            currentSprite = assets.goombaAnim.getFrameAt(0);
            renderer.draw(x,y - 10,128 * entity.hp,128, currentSprite);
        } else {
            currentSprite = assets.mushroom.getKeyFrame(entity.animTime);
            renderer.draw(x,y,128 * entity.hp,128, currentSprite);
        }
    }

    @Override
    public void drawMushroomSized(float x, float y, float w, float h) {
        currentSprite = assets.mushroom.getKeyFrame(entity.animTime);
        renderer.draw(x,y,w * entity.hp,h, currentSprite);
    }

    @Override
    public void drawFlippedLeft(float x, float y) {
        currentSprite =assets.flippedAnim.getKeyFrame(entity.animTime);
        // The fixed negative width is not scaled by hp.
        renderer.draw(x,y,-128,128, currentSprite);
    }

    @Override
    public void drawFlippedRight(float x, float y) {
        currentSprite = assets.flippedAnim.getKeyFrame(entity.animTime);
        renderer.draw(x,y,128,128, currentSprite);
    }

    @Override
    public void idle() {

    }

    @Override
    public void drawIcon(float x, float y, float scale) {
        renderer.draw(x,y,64 * scale,64, assets.updater);
    }

    @Override
    public void drawSmallIcon(float x, float y, float scale) {
        renderer.draw(x,y,32 * scale,32, assets.updater);
    }
}
