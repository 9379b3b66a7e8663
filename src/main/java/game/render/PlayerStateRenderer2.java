/*
 * Draws one fighter's sprite for each animation state from that fighter's sprite sheet. Through
 * setPosition, it also moves the fighter and a projectile it launches on each call. Draw calls
 * belong between begin and end, which open and close a canvas batch on the sheet's texture.
 * Several draw methods store a value in player.energy, and setPosition copies it into player.mode
 * when the level is paused or grounded, so the last drawn state picks the fallback mode.
 * setPosition also saves the mode in lastState, which drawState20 uses to hold the death animation
 * on one frame while the projectile animator runs.
 */
package game.render;

import game.GameAssets;
import game.Fighter;
import game.Fighter2;
import game.Attacker;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class PlayerStateRenderer2 extends BaseRenderer {
    Canvas2 canvas;
    Fighter level;
    Fighter2 player;
    /**
     * Texture behind the whole sprite sheet; begin batches on it and reload disposes it.
     */
    Texture controller;
    /**
     * Region picked by the latest draw method; every draw method except the portraits sets it
     * before drawing.
     */
    TextureRegion frame;
    /**
     * Mode saved by the last setPosition call; drawState20 uses it as a fixed frame index into the
     * death frames.
     */
    int lastState;

    public PlayerStateRenderer2(Canvas2 g, Fighter level, Fighter2 player) {
        canvas = g;
        this.level = level;
        this.player = player;
        sheet = player.spriteAtlas;
        controller = sheet.sheetTexture;
        // owner is the fighter on the other side: if this player is the level's opponent, owner is
        // the level's target, otherwise it is the opponent. setPosition tests the projectile's box
        // against owner's box.
        if (player == level.getOpponent()) {
            owner = level.getTarget();
        } else {
            owner = level.getOpponent();
        }

        // Both flags start true; while wallHit stays true, drawIntro shows the first move frame
        // instead of the attack animation.
        player.downed = true;
        player.wallHit = true;
    }

    @Override
    public void drawIdle(float centerX, float centerY) {
        frame = sheet.idleFrames.getFrame(player.posX, player);
        // Sprites are drawn at 1.5 times the frame size, with only the width multiplied by
        // player.damage or player.hp.
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState19(float centerX, float centerY) {
        frame = sheet.walkFrames.getFrame(player.posX, player);
        // Stores 15 as the mode that setPosition falls back to when the level is paused or
        // grounded; y is shifted by -12 for this state.
        player.energy = 15;
        canvas.draw(centerX, centerY - 12, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawBeamFront(float centerX, float centerY) {
        frame = GameAssets.teleportStand;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState21(float centerX, float centerY) {
        frame = sheet.portRegion;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawBeam(float centerX, float centerY) {
        frame = GameAssets.teleportGround;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState20(float centerX, float centerY) {
        // Mode 0 always animates; in later modes, while the projectile animator is active, the
        // frame is pinned at index lastState, so the sprite holds still until the animator stops.
        if (player.mode == 0) {
            frame = sheet.deathFrames.getFrame(player.posX, player);
            canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
        } else {
            if (player.targetBody.isActive()) {
                frame = sheet.deathFrames.getFrameAt(lastState);
                canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
            } else {
                frame = sheet.deathFrames.getFrame(player.posX, player);
                canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
            }
        }

        // The overlay grows with the projectile's direction: 0 or more draws the selection region,
        // and 1 or more also draws the cursor and pinned regions.
        if (player.mode > 0 && player.target != null) {
            if (player.target.direction >= 0) {
                canvas.draw(centerX - 90 * player.hp, centerY, 128 * player.hp, 192, sheet.selectionRegion);
            }

            if (player.target.direction >= 1) {
                // The cursor is centered halfway between centerX + 250*hp and the projectile's x,
                // and it is as wide as the gap from the projectile's x to centerX + 130*hp. For
                // example, centerX 100, hp 1 and projectile x 150 give a center of (350+150)/2 =
                // 250 and a width of 230-150 = 80.
                canvas.draw((centerX + 250 * player.hp + player.target.position.x) / 2, centerY, centerX + 130 * player.hp - player.target.position.x, 192, sheet.cursorRegion);
                canvas.draw(centerX + 130 * player.hp, centerY, 128 * player.hp, 192, sheet.pinnedRegion);
            }
        }
    }

    @Override
    public void setPosition(float centerX, float centerY) {
        // spawnCount chooses the behaviour; any value other than 5, 19 or 20 leaves the player
        // untouched.
        if (player.spawnCount == 5) {
            if (player.mode >= 2 && player.mode <= 4) {
                // move the player and its bounds forward unless the match is halted
                if (!level.paused && !level.grounded) {
                    // Position and collision box move by the same hp*5 per call so the box stays
                    // aligned with the sprite; hp 1 gives +5 and hp -1 gives -5.
                    player.position.x += player.hp * 5;
                    player.box.position.x += (float) (player.hp * 5);
                } else {
                    // When halted, mode falls back to the value the last draw method stored in
                    // energy.
                    player.mode = player.energy;
                }
            }
        } else if (player.spawnCount == 19) {
            if (player.mode == 0) {
                // Mode 0 caps jump height at 40; the projectile branch uses 20.
                player.maxJumpHeight = 40f;
            }
            if (player.mode >= 6 && player.mode <= 14) {
                if (!level.paused && !level.grounded) {
                    // Same advance as spawnCount 5, but 7 units per call across modes 6 to 14.
                    player.position.x += player.hp * 7;
                    player.box.position.x += (float) (player.hp * 7);
                } else {
                    player.mode = player.energy;
                }
            }
        } else if (player.spawnCount == 20) {
            // spawn the projectile in front of the player
            if (player.mode == 0) {
                // Mode 0 builds a new projectile 100*hp units ahead of the player at the same y (x
                // 200 with hp -1 gives 100), with a fresh animator starting from its direction;
                // any earlier projectile is replaced.
                player.velocityX = player.position.x + player.hp * 100;
                player.velocityY = player.position.y;
                player.velocityZ = 64f;
                player.gravity = 64f;
                player.maxJumpHeight = 20f;
                player.target = new Attacker(player.velocityX, player.velocityY, player.velocityZ, player.gravity);
                player.targetBody = new Animator(player.target.direction, 0, 1);
            }
            // Saved on every call so drawState20 can freeze the death frame at the current mode.
            lastState = player.mode;
            player.targetBody.update(player.target.direction);
            if (player.targetBody.isActive()) {
                // While the animator runs, a projectile in direction 2 is given speed
                // Attacker.scale*hp/5 until countering is set.
                if (player.target.direction == 2 && !player.countering) {
                    player.target.setSpeedX(Attacker.scale * player.hp / 5.0f);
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
                player.target.updatePosition(level.speed);
                // stop the projectile once it reaches the opponent
                if (Collisions.overlaps(player.target.box, owner.box) && player.mode == 6) {
                    player.countering = true;
                    player.target.setSpeedX(0.0f);
                    if (!player.skillTimer.isRunning()) {
                        player.skillTimer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float centerX, float centerY) {
        frame = sheet.stunFrames.getFrame(player.posX, player);
        // Each of these state draws stores its own fallback mode in energy for setPosition: 2
        // here, then 3, 4, 4 and 6.
        player.energy = 2;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState4(float centerX, float centerY) {
        frame = sheet.skillFrames.getFrame(player.posX, player);
        player.energy = 3;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState5(float centerX, float centerY) {
        frame = sheet.healFrames.getFrame(player.posX, player);
        player.energy = 4;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState6(float centerX, float centerY) {
        frame = sheet.flyFrames.getFrame(player.posX, player);
        player.energy = 4;
        // Shifted by +32 on y for this state.
        canvas.draw(centerX, centerY + 32, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState7(float centerX, float centerY) {
        frame = sheet.swimFrames.getFrame(player.posX, player);
        player.energy = 6;
        // Shifted 32*hp on x, so the offset takes the same sign as the movement in setPosition.
        canvas.draw(centerX + 32 * player.hp, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void begin() {
        // Opens a batch on the sheet texture; draw calls belong between this and end.
        canvas.beginBatch(controller);
    }

    @Override
    public void drawState8(float centerX, float centerY) {
        // Animated by the player's total time rather than by posX.
        frame = sheet.climbFrames.getKeyFrame(player.totalTime);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void reload() {
        // Disposes the same texture that begin batches on.
        controller.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float centerX, float centerY) {
        // Frame is chosen from the level's speed rather than from posX.
        frame = sheet.moveFrames.getFrameForSpeed(level.speed, player);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState10(float centerX, float centerY) {
        frame = sheet.throwFrames.getFrameForSpeed(level.speed, player);
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState11(float centerX, float centerY) {
        // States 11 and 15 both reuse the ground region of state 14.
        drawState14(centerX, centerY);
    }

    @Override
    public void drawState12(float centerX, float centerY) {
        frame = sheet.wallRegion;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState13(float centerX, float centerY) {
        frame = sheet.floorRegion;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState14(float centerX, float centerY) {
        frame = sheet.groundRegion;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState15(float centerX, float centerY) {
        drawState14(centerX, centerY);
    }

    @Override
    public void drawState16(float centerX, float centerY) {
        frame = sheet.spikeRegion;
        // Spike, rope and bridge regions scale their width by damage, not hp.
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState17(float centerX, float centerY) {
        frame = sheet.ropeRegion;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawState18(float centerX, float centerY) {
        frame = sheet.bridgeRegion;
        canvas.draw(centerX, centerY, frame.width * 1.5f * player.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawIntro(float centerX, float centerY) {
        if (player.wallHit) {
            frame = sheet.moveFrames.getFrameAt(0);
            canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
        } else {
            frame = sheet.attackFrames.getKeyFrame(player.totalTime);
            canvas.draw(centerX, centerY, frame.width * 1.5f * player.hp, frame.height * 1.5f, frame);
        }
    }

    @Override
    public void drawScaled(float centerX, float centerY, float scaledSizeX, float sizeY) {
        frame = sheet.attackFrames.getKeyFrame(player.totalTime);
        // The caller supplies the size; only the width is multiplied by hp.
        canvas.draw(centerX, centerY, scaledSizeX * player.hp, sizeY, frame);
    }

    @Override
    public void drawWalkLeft(float centerX, float centerY) {
        frame = sheet.castFrames.getKeyFrame(player.totalTime);
        // Walk left and walk right draw the same cast frame and differ only in the sign of the
        // width; neither applies hp.
        canvas.draw(centerX, centerY, -frame.width * 1.5f, frame.height * 1.5f, frame);

    }

    @Override
    public void drawWalkRight(float centerX, float centerY) {
        frame = sheet.castFrames.getKeyFrame(player.totalTime);
        canvas.draw(centerX, centerY, frame.width * 1.5f, frame.height * 1.5f, frame);

    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float centerX, float centerY, float scaledSizeX) {
        // The portrait is 64 high with a width of scaledSizeX*64; the support portrait below uses
        // 32 in both places.
        canvas.draw(centerX, centerY, scaledSizeX * 64, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float centerX, float centerY, float scaledSizeX) {
        canvas.draw(centerX, centerY, scaledSizeX * 32, 32, sheet.backgroundRegion);
    }
}
