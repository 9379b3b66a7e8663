/*
 * Draws one fighter's sprites for each animation state and, in setPosition, runs that fighter's
 * projectile move. The constructor takes the renderer, the stage Fighter and the Fighter2 to draw,
 * and pulls the sprite sheet and its texture from that fighter. It also sets owner, whose box the
 * projectile is tested against. Most draw calls put a region or animation frame into currentSprite
 * and draw it at twice its pixel size, with the width multiplied by entity.hp or entity.damage.
 * setPosition and drawState20 share entity.target, entity.targetBody and the state field, so
 * setPosition must spawn the projectile before drawState20 reads them. Several draw methods also
 * write entity.energy and entity.maxJumpHeight as a side effect.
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

public class BigPlayerState extends BaseRenderer {
    Canvas2 renderer;
    Fighter fighter;
    Fighter2 entity;
    Texture sprites;
    TextureRegion currentSprite;
    /**
     * Mode copied by setPosition; once targetBody has finished, drawState20 holds the stun frame
     * at this index.
     */
    int state;

    public BigPlayerState(Canvas2 canvas, Fighter stage, Fighter2 stand) {
        renderer = canvas;
        fighter = stage;
        entity = stand;
        sheet = stand.spriteAtlas;
        sprites = sheet.sheetTexture;
        // the other fighter on the stage
        if (entity == stage.stand) {
            owner = stage.opponent;
        }else owner = stage.stand;
        // Clears facingRight whichever fighter slot entity fills.
        entity.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y) {
        currentSprite = sheet.idleFrames.getFrame(entity.posX, entity);
        // Width is scaled by entity.damage here, as in the teleport and prop draws, while the
        // state draws use entity.hp.
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage, currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState19(float x, float y) {
        currentSprite = sheet.walkFrames.getFrame(entity.posX, entity);
        // Each state draw overwrites energy and maxJumpHeight, so whichever draw ran last decides
        // them.
        entity.energy = 14;
        entity.maxJumpHeight = 128;
        // Modes 14 to 19 draw at triple the usual scale, and from 16 on the first walk frame is
        // drawn underneath first. Mode 15 gives one 6x draw, mode 17 gives two draws, and mode 20
        // gives a single 2x draw.
        if (entity.mode >= 14 && entity.mode <= 19) {
            if (entity.mode >= 16){
                renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, sheet.walkFrames.getFrameAt(0));
            }
            renderer.draw(x,y,currentSprite.width * 6 * entity.hp,currentSprite.height * 6, currentSprite);
        }else {
            renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        currentSprite = GameAssets.teleportStand;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState21(float x, float y) {
        currentSprite = sheet.portRegion;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawBeam(float x, float y) {
        currentSprite = GameAssets.teleportGround;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState20(float x, float y) {
        // For directions 1 and 2 the overlay is a slide piece plus cursor and pinned pieces;
        // direction 3 plays the spark once, until deathFrames reports finished.
        if (entity.mode > 0) {
            if (entity.target != null) {
                if (entity.target.direction == 1 || entity.target.direction == 2){
                    float leftEdge = x + (entity.width + 8) * entity.hp;
                    float rightEdge = entity.target.position.x;

                    // stretch the slide piece between the fighter and the projectile
                    float centerX = (leftEdge + rightEdge) / 2;
                    // Example: x 100, entity.width 40, hp 1 and the projectile at 400 give
                    // leftEdge 148, centerX 274 and width 100 + 72 - 400 = -228.
                    float width = x + (entity.width + 32) * entity.hp - rightEdge;
                    renderer.draw(centerX,y,width,192, sheet.selectionRegion);

                    renderer.draw(x + (entity.width + 8) * entity.hp,y,128 * entity.hp,192, sheet.cursorRegion);
                    // The pinned piece is drawn at the projectile's x with a negated width of 64
                    // times hp.
                    renderer.draw(entity.target.position.x,y,-64 * entity.hp,192, sheet.pinnedRegion);
                } else if (entity.target.direction == 3) {
                    if (!sheet.deathFrames.finished) {
                        // Advances the spark by fighter.speed on each call; once finished it is
                        // skipped until setPosition resets it.
                        renderer.draw(x + (entity.width + 72) * entity.hp,y,256 * entity.hp,192, sheet.deathFrames.nextFrame(fighter.speed));
                    }
                }
            }
        }
        // The body frame follows entity.posX at mode 0 and while targetBody runs, then holds the
        // frame indexed by the saved state once it finishes.
        if (entity.mode == 0) {
            currentSprite = sheet.stunFrames.getFrame(entity.posX, entity);
            renderer.draw(x + 88 * entity.hp, y, currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
        }else {
            if (entity.targetBody.isFinished()) {
                currentSprite = sheet.stunFrames.getFrameAt(state);
                renderer.draw(x + 88 * entity.hp, y, currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
            }else {
                currentSprite = sheet.stunFrames.getFrame(entity.posX, entity);
                renderer.draw(x + 88 * entity.hp, y, currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // spawnCount selects the phase: 7 charges the skill through updateSkill, 20 runs the
        // projectile, and any other value does nothing.
        if (entity.spawnCount == 7) {
            entity.updateSkill(5, 0.03f, 4);
        } else if (entity.spawnCount == 20) {
            // first frame of the move: spawn the projectile in front of the fighter
            if (entity.mode == 0) {
                // The spawn point is 164 times hp past the fighter's x, at its y; these velocity
                // and gravity values also seed the Attacker.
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
                // Restarts the spark so drawState20 can replay it for this projectile.
                sheet.deathFrames.reset();
            }
            state = entity.mode;
            // Outside mode 0 this relies on the target and targetBody left by an earlier mode-0
            // call.
            entity.targetBody.update(entity.target.direction);
            if (entity.mode > 0) {
                // After the animator finishes, a direction-2 projectile gets horizontal speed
                // Attacker.scale times hp over 5, unless a counter has stopped it. Before that,
                // mode 18 lifts the direction to at least 2.
                if (entity.targetBody.isFinished()) {
                    if (entity.target.direction == 2 && !entity.countering) {
                        entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
                    }
                } else {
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
                    // On overlap with owner in mode 18 the projectile stops and the skill timer
                    // starts; the isRunning check keeps later overlapping frames from restarting
                    // it.
                    if (Collisions.rectIntersects(entity.target.box, owner.box)) {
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
    public void drawState3(float x, float y) {
        // The hurt frame is shifted 38 times hp along x; states 3 to 7 differ mainly in their
        // frames and in the energy and jump height they write.
        currentSprite = sheet.hurtFrames.getFrame(entity.posX, entity);
        entity.energy = 2;
        entity.maxJumpHeight = 24;
        renderer.draw(x + 38 * entity.hp,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState4(float x, float y) {
        currentSprite = sheet.fallFrames.getFrame(entity.posX, entity);
        entity.energy = 3;
        entity.maxJumpHeight = 24;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState5(float x, float y) {
        currentSprite = sheet.jumpFrames.getFrame(entity.posX, entity);
        entity.energy = 3;
        entity.maxJumpHeight = 24;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState6(float x, float y) {
        currentSprite = sheet.flyFrames.getFrame(entity.posX, entity);
        entity.energy = 3;
        entity.maxJumpHeight = 48;
        // The fly frame is shifted 60 times hp along x.
        renderer.draw(x + 60 * entity.hp,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState7(float x, float y) {
        currentSprite = sheet.swimFrames.getFrame(entity.posX, entity);
        entity.energy = 1;
        entity.maxJumpHeight = 24;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void begin() {
        // Opens a batch on the sheet texture; end closes it through renderer.endBatch.
        renderer.beginBatch(sprites);
    }

    @Override
    public void drawState8(float x, float y) {
        // All three branches draw the same climb frame. Only modes above 10 are wrapped back
        // first, so mode 11 becomes 3 before updateFrame reads the entity.
        if (entity.mode <= 2) {
            currentSprite = sheet.climbFrames.updateFrame(fighter.speed,entity);
            renderer.draw(x,y,192 * entity.hp,128, currentSprite);
        } else if (entity.mode > 10) {
            // loop the item animation back to mode 3
            entity.mode = 3;
            currentSprite = sheet.climbFrames.updateFrame(fighter.speed,entity);
            renderer.draw(x,y,192 * entity.hp,128, currentSprite);
        } else{
            currentSprite = sheet.climbFrames.updateFrame(fighter.speed,entity);
            renderer.draw(x,y,192 * entity.hp,128, currentSprite);
        }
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
        // The guard frame is shifted 14 times hp back along x.
        renderer.draw(x - 14 * entity.hp,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState10(float x, float y) {
        currentSprite = sheet.throwFrames.updateFrame(fighter.speed,entity);
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState11(float x, float y) {
        // States 11 and 15 reuse the ground region through drawState14.
        drawState14(x, y);
    }

    @Override
    public void drawState12(float x, float y) {
        currentSprite = sheet.wallRegion;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState13(float x, float y) {
        currentSprite = sheet.floorRegion;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState14(float x, float y) {
        currentSprite = sheet.groundRegion;
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState15(float x, float y) {
        drawState14(x, y);
    }

    @Override
    public void drawState16(float x, float y) {
        currentSprite = sheet.spikeRegion;
        // Props 16 to 18 scale width by damage rather than hp.
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState17(float x, float y) {
        currentSprite = sheet.ropeRegion;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawState18(float x, float y) {
        currentSprite = sheet.bridgeRegion;
        renderer.draw(x,y,currentSprite.width * 2 * entity.damage,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawIntro(float x, float y) {
        // Picks the attack frame by entity.totalTime; drawScaled shows the same frame at the
        // caller's size.
        currentSprite = sheet.attackFrames.getKeyFrame(entity.totalTime);
        renderer.draw(x,y,currentSprite.width * 2 * entity.hp,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        currentSprite = sheet.attackFrames.getKeyFrame(entity.totalTime);
        renderer.draw(x,y,w * entity.hp,h, currentSprite);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.totalTime);
        // Same cast frame as drawWalkRight, drawn with a negated width and no hp factor.
        renderer.draw(x,y,-(currentSprite.width * 2),currentSprite.height * 2, currentSprite);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        currentSprite = sheet.castFrames.getKeyFrame(entity.totalTime);
        renderer.draw(x,y,currentSprite.width * 2,currentSprite.height * 2, currentSprite);
    }

    @Override
    public void reset() {

    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Both portraits draw backgroundRegion, 64 or 32 units high, with width times scale.
        renderer.draw(x,y,64 * scale,64,sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        renderer.draw(x,y,32 * scale,32, sheet.backgroundRegion);
    }
}
