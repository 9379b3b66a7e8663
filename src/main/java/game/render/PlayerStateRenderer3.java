/*
 * Draws one fighter's states from its sprite atlas and, for spawn counts 19 and 20, creates and
 * steers an Attacker placed ahead of the fighter. In mode 0, setPosition builds game.target and
 * game.targetBody. Each later call records the mode in savedMode, tracks the target's direction
 * and moves the target; when the target overlaps owner's box, it sets countering, zeroes the
 * target's speed and starts skillTimer. drawState19 and drawState20 read that shared state: they
 * freeze on the savedMode frame while targetBody is ready, add overlays by mode, and draw pieces
 * between the fighter and the target by target.direction. Widths are scaled by game.damage
 * throughout.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import graphics.Canvas2;

public class PlayerStateRenderer3 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 game;
    Texture graphics;
    TextureRegion region;
    /**
     * The mode is recorded on every spawn count 19 or 20 update. drawState19 and drawState20 use
     * it as a frame index while targetBody is ready.
     */
    int savedMode;

   
    public PlayerStateRenderer3(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.game = fighter2;
        this.sheet = fighter2.spriteAtlas;
        this.graphics = sheet.sheetTexture;
        // owner is the fighter's opponent when the game object is its stand, and the stand
        // otherwise; setPosition tests the target's box against owner.box.
        this.owner = fighter2 == fighter.stand ? fighter.opponent : fighter.stand;
        fighter2.wallHit = true;
        fighter2.downed = true;
    }

    @Override public void drawIdle(float x, float y) {
        region = sheet.idleFrames.frameForPosition(game.posX, game);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawIntro(float x, float y) {
        if (game.downed) region = sheet.moveFrames.frameAt(0);
        else region = sheet.attackFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState11(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState3(float x, float y) {
        region = sheet.hurtFrames.frameForPosition(game.posX, game);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState4(float x, float y) {
        region = sheet.fallFrames.frameForPosition(game.posX, game);
        // Energy is set to 3 here. Modes 3 and 4 widen the fall frame to 192, e.g. damage 1 gives
        // 192 instead of 128.
        game.energy = 3;
        
        if (game.mode == 3 || game.mode == 4) {
            canvas.draw(x, y, 192 * game.damage, 128, region);
        } else {
            canvas.draw(x, y, 128 * game.damage, 128, region);
        }
    }

    @Override public void drawState5(float x, float y) {
        region = sheet.jumpFrames.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, -128, 128, region);
    }

    @Override public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }

    @Override public void drawState6(float x, float y) {
        region = sheet.flyFrames.frameForPosition(game.posX, game);
        // Energy is set to 4 here, and modes 4 and 5 widen the fly frame to 192 * damage.
        game.energy = 4;
        if (game.mode == 4 || game.mode == 5) {
            canvas.draw(x, y, 192 * game.damage, 128, region);
        } else {
            canvas.draw(x, y, 128 * game.damage, 128, region);
        }
    }

    @Override public void drawState7(float x, float y) {
        region = sheet.swimFrames.frameForPosition(game.posX, game);
        game.energy = 3;
        canvas.draw(x, y, 128 * game.damage, 128, region);


    }

    @Override public void drawState19(float x, float y) {
        // Mode 0 is the plain walk. Any other mode reads targetBody, which must already exist from
        // a mode-0 setPosition call.
        if (game.mode == 0) {
            region = sheet.walkFrames.frameForPosition(game.posX, game);
            canvas.draw(x, y, 128 * game.damage, 128, region);
        } else if (game.targetBody.isReady()) {
            // While the target animator is ready, the frame is frozen at the mode saved by the
            // last setPosition.
            region = sheet.walkFrames.frameAt(savedMode);
            canvas.draw(x, y, 128 * game.damage, 128, region);
        } else {
            region = sheet.walkFrames.frameForPosition(game.posX, game);
            canvas.draw(x, y, 128 * game.damage, 128, region);

            // The stun overlay index is mode - 3: modes 3-4 give frames 0-1, 5-6 give 2-3, 7-9
            // give 4-6 and mode 10 gives 7, each range with its own offset. Modes 1, 2 and
            // anything above 10 get no overlay.
            if (game.mode >= 3 && game.mode <= 4) {
                canvas.draw(x - 22 * game.damage, y - 12, 128 * game.damage, 128, sheet.stunFrames.frameAt(game.mode - 3));
            }

            else if (game.mode >= 5 && game.mode <= 6) {
                canvas.draw(x - 24 * game.damage, y - 14, 128 * game.damage, 128, sheet.stunFrames.frameAt(game.mode - 3));
            }

            else if (game.mode >= 7 && game.mode <= 9) {
                canvas.draw(x - 22 * game.damage, y - 14, 128 * game.damage, 128, sheet.stunFrames.frameAt(game.mode - 3));
            }

            else if (game.mode == 10) {
                // Mode 10 places the overlay 128 * damage to the right of x instead of shifting it
                // left.
                canvas.draw(x + 128 * game.damage, y - 10, 128 * game.damage, 128, sheet.stunFrames.frameAt(game.mode - 3));
            }
        }

        if (game.mode > 0 && game.target != null) {
            switch (game.target.direction) {
                case 1:
                case 2 :
                    // The front region starts midway between the fighter's centre and the target,
                    // plus 10 * damage, and spans from the target to the fighter's far edge. E.g.
                    // x 100, width 40, damage 1 and target at 300 give a start of (100 + 20 + 300)
                    // / 2 + 10 = 220 and a width of 100 + 40 - 300 = -160.
                    canvas.draw((x + (game.width / 2) * game.damage + game.target.position.x) / 2 + 10 * game.damage, y - 12, x + game.width * game.damage - game.target.position.x, 128, sheet.frontRegion);
                    // The cursor sits 30 * damage past the fighter's far edge, and the pinned
                    // region is drawn at the target's x.
                    canvas.draw(x + (game.width + 30) * game.damage, y - 12, 128 * game.damage, 128, sheet.cursorRegion);
                    canvas.draw(game.target.position.x, y - 12, 128 * game.damage, 128, sheet.pinnedRegion);
                    break;
                case 3 :
                    // Direction 3 draws only until skillFrames finishes. The heal frame uses the
                    // skill index read before nextFrame advances it by fighter.speed, so drawing
                    // this state also steps the skill animation.
                    if (!sheet.skillFrames.finished) {
                        canvas.draw((x + (game.width / 2) * game.damage + game.target.position.x) / 2 + 10 * game.damage, y - 12, x + game.width * game.damage - game.target.position.x, 128, sheet.healFrames.frameAt(sheet.skillFrames.frameIndex));
                        canvas.draw(x + (game.width + 30) * game.damage, y - 12, 128 * game.damage, 128, sheet.skillFrames.nextFrame(fighter.speed));
                    } break;
            }
        }
    }

    @Override public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState20(float x, float y) {
        if (game.mode == 0) {
            region = sheet.deathFrames.frameForPosition(game.posX, game);
            canvas.draw(x, y, 128 * game.damage, 128, region);
        } else if (game.targetBody.isReady()) { 
            region = sheet.deathFrames.frameAt(savedMode);
            canvas.draw(x, y, 128 * game.damage, 128, region);
        } else {
            region = sheet.deathFrames.frameForPosition(game.posX, game);
            // Mode 4 draws the death frame 256 wide; modes 5 to 7 do the same and also shift it
            // right by 44 * damage.
            if (game.mode == 4) {
                canvas.draw(x, y, 256 * game.damage, 128, region);
            } else if (game.mode >= 5 && game.mode <= 7) {
                canvas.draw(x + 44 * game.damage, y, 256 * game.damage, 128, region);
            } else canvas.draw(x, y, 128 * game.damage, 128, region);
        }

        if (game.mode > 0 && game.target != null) {
            switch (game.target.direction) {
                case 2 :
                    // The shield animation is timed by the stand's totalTime, not this game
                    // object's.
                    canvas.draw(game.target.position.x, y, 128 * game.damage, 128, sheet.shieldFrames.frameAtTime(fighter.stand.totalTime));
                    break;
            }
        }
    }

    @Override public void drawGuard(float x, float y) {
        // Guard frames are drawn at twice the region's own size and moved vertically by mode.
        // Modes 4-14 use y - 4, 15-16 use y + 8, above 16 use y + 32, and 3 or less leave y
        // unchanged. E.g. a 40x50 region at damage 1 becomes 80x100.
        region = sheet.moveFrames.stepFrame(fighter.speed, game);
        if (game.mode > 3 && game.mode <= 14) {
            canvas.draw(x, y - 4, 2 * region.width * game.damage, 2 * region.height, region);
        } else if (game.mode > 14 && game.mode <= 16) {
            canvas.draw(x, y + 8, 2 * region.width * game.damage, 2 * region.height, region);
        } else if (game.mode > 16) {
            canvas.draw(x, y + 32, 2 * region.width * game.damage, 2 * region.height, region);
        } else {
            canvas.draw(x, y, 2 * region.width * game.damage, 2 * region.height, region);
        }

    }

    @Override public void drawState10(float x, float y) {
        region = sheet.throwFrames.stepFrame(fighter.speed, game);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawState8(float x, float y) {
        region = sheet.climbFrames.frameAtTime(game.totalTime);
        // Climb frames are drawn at twice the region size and 32 units higher.
        canvas.draw(x, y + 32, region.width * 2 * game.damage, region.height * 2, region);
    }

    @Override public void drawScaled(float x, float y, float w, float h) {
        // Unlike drawIntro, there is no downed check here; attackFrames always play by time.
        region = sheet.attackFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, w * game.damage, h, region);
    }

    @Override public void setPosition(float w, float h) {
        if (game.spawnCount == 19) {
            // Mode 0 rebuilds the target on every call: it is placed 100 * damage from position.x
            // at the same y, with 84 and 32 as its other two arguments, and gets a fresh animator.
            // E.g. position.x 200 with damage 1 puts it at 300.
            if (game.mode == 0) {
                game.velocityX = game.position.x + 100 * game.damage;
                game.velocityY = game.position.y;
                game.velocityZ = 84;
                game.gravity = 32;
                game.maxJumpHeight = 20;
                game.target = new Attacker(game.velocityX, game.velocityY, game.velocityZ, game.gravity);
                game.targetBody = new Animator(game.target.direction, 0, 1);
            }

            // These lines run on every call after the mode-0 setup, so game.target and targetBody
            // must already exist.
            savedMode = game.mode;
            game.targetBody.track(game.target.direction);

            if (game.mode > 0) {
                if (game.targetBody.isReady()) {
                    switch (game.target.direction) {
                        case 2 :
                            // Once contact sets countering, this check stops the target's motion
                            // from restarting. Speed is Attacker.scale * damage / 5, so a negative
                            // damage gives a negative speed.
                            if (!game.countering) {
                                game.target.setSpeedX(Attacker.scale * game.damage / 5.0f);
                            }
                        break;
                    }
                } else if (game.mode == 8 && game.target.direction < 2){
                    // In mode 8, a target whose direction is below 2 is forced to direction 2.
                    game.target.direction = 2;
                }

                if (game.target != null) {
                    game.target.updatePosition(fighter.speed);
                    // Contact with owner's box counts only in mode 8: the target stops, and the
                    // isRunning check starts skillTimer only if it is not already running.
                    if (Collisions.rectIntersects(game.target.box, owner.box)) {
                        if (game.mode == 8) {
                            game.countering = true;
                            game.target.setSpeedX(0);
                            if (!game.skillTimer.isRunning()) {
                                game.skillTimer.start();
                            }
                        }
                    }
                }
            }
        }

        else if (game.spawnCount == 20) {

            // This is the same setup as spawn count 19 but 140 * damage away. skillFrames restarts
            // so the direction-3 heal overlay in drawState19 begins from its first frame.
            if (game.mode == 0) {
                game.velocityX = game.position.x + 140 * game.damage;
                game.velocityY = game.position.y;
                game.velocityZ = 84;
                game.gravity = 32;
                game.maxJumpHeight = 20;
                game.target = new Attacker(game.velocityX, game.velocityY, game.velocityZ, game.gravity);
                game.targetBody = new Animator(game.target.direction, 0, 1);
                sheet.skillFrames.restart();
            }

            savedMode = game.mode;
            game.targetBody.track(game.target.direction);

            if (game.mode > 0 ) {
                if (game.targetBody.isReady()) {
                    switch (game.target.direction) {
                        case 2 :
                            if (!game.countering) game.target.setSpeedX(Attacker.scale * game.damage / 5.0f);
                            break;
                    }
                } else if (game.mode == 11 && game.target.direction < 2){
                    game.target.direction = 2;
                }

                if (game.target != null) {
                    game.target.updatePosition(fighter.speed);
                    if (Collisions.rectIntersects(game.target.box, owner.box)) {
                        // Contact stops the target whenever its direction is 2 or more, rather
                        // than only in one mode as for spawn count 19.
                        if (game.target.direction >= 2) {
                            game.countering = true;
                            game.target.setSpeedX(0);
                            if (!game.skillTimer.isRunning()) {
                                game.skillTimer.start();
                            }
                        }
                        
                    }
                }
            }
        }
    }

    @Override public void begin() { canvas.beginBatch(graphics); }
    @Override public void reset() {}
    @Override public void reload() { graphics.dispose(); }
    @Override public void end() { canvas.endBatch(); }
    /**
     * The portrait is drawn at x - 6 * damage and y + 3; the support portrait uses smaller offsets
     * and half the size.
     */
    @Override public void drawPortrait(float x, float y, float s) { canvas.draw(x - 6 * game.damage, y + 3, 64 * s, 64, sheet.backgroundRegion); }
    @Override public void drawSupportPortrait(float x, float y, float s) { canvas.draw(x - 3 * game.damage, y + 2, 32 * s, 32, sheet.backgroundRegion); }
}
