/*
 * Draws a smaller fighter's sprites at fixed sizes, mostly 128 by 128 units with width times
 * entity.hp, and runs its projectile move in setPosition. The constructor takes the fighter's
 * sprite sheet and texture, chooses owner through getOpponent and getTarget, and sets downed and
 * wallHit. At spawnCount 20, setPosition spawns an Attacker and its Animator in mode 0, then moves
 * the projectile and stops it on contact with owner. drawState20 then draws the body from
 * deathFrames and the projectile from skillFrames or healFrames. Several draw methods also write
 * entity.energy, and drawState19 sets maxJumpHeight.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class SmallPlayerState extends BaseRenderer {
    Canvas2 renderer;
    Fighter fighter;
    Fighter2 entity;
    Texture sprites;
    TextureRegion currentSprite;
    /**
     * Mode saved by setPosition; once targetBody finishes, drawState20 holds the death frame at
     * this index.
     */
    int state;

    public SmallPlayerState(Canvas2 canvas, Fighter stage1, Fighter2 stand) {
        renderer = canvas;
        fighter = stage1;
        entity = stand;
        sheet = stand.spriteAtlas;
        sprites = sheet.sheetTexture;
        // the other fighter on the stage
        if (entity == stage1.getOpponent()) {
            owner = stage1.getTarget();
        }else owner = stage1.getOpponent();
        // Setting wallHit here makes drawIntro show the first move frame for as long as it stays
        // true.
        entity.downed = true;
        entity.wallHit = true;
        entity.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y) {
        currentSprite = sheet.idleFrames.getFrame(entity.posX, entity);
        renderer.draw(x,y,128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawState19(float x, float y) {
        currentSprite = sheet.walkFrames.getFrame(entity.posX, entity);
        entity.energy = 2;
        // maxJumpHeight is set only at mode 0, so other modes keep the last value.
        if (entity.mode == 0 ) {
            entity.maxJumpHeight = 160;
        }
        renderer.draw(x,y,128 * entity.hp, 128, currentSprite);
        // The overlay uses stun frame mode - 1, so mode 3 shows frame 2, drawn 165 times hp along
        // x and at y plus 8.
        if (entity.mode > 0) {
            renderer.draw(x + entity.hp * 165,y + 8,256 * entity.hp,192, sheet.stunFrames.getFrameAt(entity.mode - 1));
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        currentSprite = GameAssets.teleportStand;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawState21(float x, float y) {
        currentSprite = sheet.portRegion;
        renderer.draw(x,y,128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawBeam(float x, float y) {
        currentSprite = GameAssets.teleportGround;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawState20(float x, float y) {
        // The body frame follows entity.posX at mode 0 or while targetBody runs; after it
        // finishes, the frame at the saved state is held.
        if (entity.mode == 0) {
            currentSprite = sheet.deathFrames.getFrame(entity.posX, entity);
            renderer.draw(x,y,128 * entity.hp,128, currentSprite);
        }else {
            if (entity.targetBody.isFinished()) {
                currentSprite = sheet.deathFrames.getFrameAt(state);
                renderer.draw(x,y,128 * entity.hp,128, currentSprite);
            }else {
                currentSprite = sheet.deathFrames.getFrame(entity.posX, entity);
                renderer.draw(x,y,128 * entity.hp,128, currentSprite);
            }
        }
        if (entity.mode > 0) {
            if (entity.target != null) {
                // Direction 0 draws skill frame mode - 11, so mode 11 shows frame 0. Direction 1
                // or more draws a heal frame chosen by animTime, 256 high and at y plus 54.
                if (entity.target.direction == 0 ){
                    renderer.draw(entity.target.position.x, y - 10,128 * entity.hp, 128, sheet.skillFrames.getFrameAt(entity.mode - 11));
                } else if (entity.target.direction >= 1) {
                    renderer.draw(entity.target.position.x, y + 54,128 * entity.hp, 256, sheet.healFrames.getKeyFrame(entity.animTime));
                }
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // spawnCount 7 charges the skill through updateSkill, 20 runs the projectile, and any
        // other count does nothing.
        if (entity.spawnCount == 7) {
            entity.updateSkill(5, 0.05f, 5);
        } else if (entity.spawnCount == 20) {
            // first frame of the move: spawn the projectile in front of the fighter
            if (entity.mode == 0) {
                // The spawn point is 100 times hp past the fighter's x. velocityZ 50, gravity 128
                // and maxJumpHeight 40 are below BigPlayerState's 100, 192 and 64.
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
            state = entity.mode;
            // Outside mode 0 this relies on the target and targetBody from an earlier mode-0 call.
            entity.targetBody.update(entity.target.direction);
            if (entity.mode > 0) {
                // Once the animator finishes, a direction-2 projectile gains speed Attacker.scale
                // times hp over 5 unless countering. Before that, mode 11 clamps a negative
                // direction to 0 and mode 13 raises the direction to at least 2.
                if (entity.targetBody.isFinished()) {
                    if (entity.target.direction == 2 && !entity.countering) {
                        entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
                    }
                } else {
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
                    // Any mode from 11 up stops the projectile on contact with owner and starts
                    // the skill timer; the isRunning check keeps later overlapping frames from
                    // restarting it.
                    if (Collisions.rectIntersects(entity.target.box, owner.box)) {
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
    public void drawState3(float x, float y) {
        currentSprite = sheet.hurtFrames.getFrame(entity.posX, entity);
        entity.energy = 2;
        // States 3 to 6 draw 192 wide by 128 high and differ only in their frames and the energy
        // they set.
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState4(float x, float y) {
        currentSprite = sheet.fallFrames.getFrame(entity.posX, entity);
        entity.energy = 2;
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState5(float x, float y) {
        currentSprite = sheet.jumpFrames.getFrame(entity.posX, entity);
        entity.energy = 2;
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState6(float x, float y) {
        currentSprite = sheet.flyFrames.getFrame(entity.posX, entity);
        entity.energy = 5;
        renderer.draw(x,y,192 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState7(float x, float y) {
        currentSprite = sheet.swimFrames.getFrame(entity.posX, entity);
        entity.energy = 1;
        // The swim frame is drawn rotated by 90 times hp, with y shifted by -26 + 32, a net 6.
        renderer.drawRotated(x,y - 26 + 32,192 * entity.hp,128,90 * entity.hp, currentSprite);
    }

    @Override
    public void begin() {
        renderer.beginBatch(sprites);
    }

    @Override
    public void drawState8(float x, float y) {
        // The climb frame is picked by animTime rather than advanced by fighter.speed.
        currentSprite = sheet.climbFrames.getKeyFrame(entity.animTime);
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void reload() {
        // Disposes the texture that sheet.sheetTexture also references.
        sprites.dispose();
    }

    @Override
    public void end() {
        renderer.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        currentSprite = sheet.moveFrames.updateFrame(fighter.speed,entity);
        // The guard frame is drawn at y minus 10.
        renderer.draw(x,y -  10,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState10(float x, float y) {
        currentSprite = sheet.throwFrames.updateFrame(fighter.speed,entity);
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    /**
     * States 11 and 14 draw the same groundRegion, while 15 uses pitRegion.
     */
    @Override
    public void drawState11(float x, float y) {
        currentSprite = sheet.groundRegion;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState12(float x, float y) {
        currentSprite = sheet.wallRegion;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState13(float x, float y) {
        currentSprite = sheet.floorRegion;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState14(float x, float y) {
        currentSprite = sheet.groundRegion;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState15(float x, float y) {
        currentSprite = sheet.pitRegion;
        renderer.draw(x,y,128 * entity.hp,128, currentSprite);
    }

    @Override
    public void drawState16(float x, float y) {
        currentSprite = sheet.spikeRegion;
        // Props 16 to 18 scale width by damage rather than hp.
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawState17(float x, float y) {
        currentSprite = sheet.ropeRegion;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawState18(float x, float y) {
        currentSprite = sheet.bridgeRegion;
        renderer.draw(x,y,128 * entity.damage,128, currentSprite);
    }

    @Override
    public void drawIntro(float x, float y) {
        // The constructor sets wallHit, so the first move frame shows until wallHit is cleared;
        // after that the attack frame chosen by animTime is used.
        if (entity.wallHit) {
            currentSprite = sheet.moveFrames.getFrameAt(0);
            renderer.draw(x,y - 10,128 * entity.hp,128, currentSprite);
        } else {
            currentSprite = sheet.attackFrames.getKeyFrame(entity.animTime);
            renderer.draw(x,y,128 * entity.hp,128, currentSprite);
        }
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        currentSprite = sheet.attackFrames.getKeyFrame(entity.animTime);
        renderer.draw(x,y,w * entity.hp,h, currentSprite);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        currentSprite =sheet.castFrames.getKeyFrame(entity.animTime);
        // Cast frame with width -128, the negation of drawWalkRight's width, and no hp factor.
        renderer.draw(x,y,-128,128, currentSprite);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.animTime);
        renderer.draw(x,y,128,128, currentSprite);
    }

    @Override
    public void reset() {

    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Both portraits draw backgroundRegion, 64 or 32 units high, with width times scale.
        renderer.draw(x,y,64 * scale,64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        renderer.draw(x,y,32 * scale,32, sheet.backgroundRegion);
    }
}
