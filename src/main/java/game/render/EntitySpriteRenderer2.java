/*
 * Draws one character's sprites from its sheet onto a Canvas2, with one method per state that
 * picks a region and draws it. Most draws double the region's size, and the width is also
 * multiplied by character.hp, or by character.damage in some states. setPosition builds and moves
 * the character's target object for spawnCount 19 or 20 and records lastMode, which drawState19
 * and drawState20 then read, so in a step setPosition should run before those draws. Draw calls
 * belong between begin, which opens a batch on the atlas texture, and end. Several draw methods
 * also write character fields such as energy and maxJumpHeight, so drawing changes the character's
 * state.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class EntitySpriteRenderer2 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 character;
    Texture atlas;
    TextureRegion frame;
    /**
     * Mode value saved by setPosition on each spawnCount 19 or 20 step; drawState19 and
     * drawState20 use it as a fixed frame index once targetBody is ready.
     */
    int lastMode;

    public EntitySpriteRenderer2(Canvas2 canvas, Fighter fighter, Fighter2 character) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.character = character;
        sheet = character.spriteAtlas;
        // atlas is the sheet's texture, the one begin binds for batching and reload disposes.
        atlas = sheet.sheetTexture;
        // The opponent is whichever of the two fighters is not this character
        Fighter2 opp = fighter.stand;
        // owner's box is what setPosition tests the moving target against.
        if (character == opp) owner = fighter.opponent;
        else owner = opp;
        // Both flags start set, so drawIntro shows the still first walk frame rather than the idle
        // loop until something clears wallHit.
        character.downed = true;
        character.wallHit = true;
    }

    @Override
    public void drawIdle(float x, float y) {
        // The frame is chosen from posX and the character; a 32x48 region is drawn 64*damage wide
        // by 96 high.
        frame = sheet.idleFrames.frameFor(character.posX, character);
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawState19(float x, float y) {
        // At mode 0, or while targetBody is not ready, the walk frames animate from posX; once
        // ready, the frame stays at lastMode.
        if (character.mode == 0) frame = sheet.walkFrames.frameFor(character.posX, character);
        else if (character.targetBody.isReady()) frame = sheet.walkFrames.frameAt(lastMode);
        else frame = sheet.walkFrames.frameFor(character.posX, character);
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
        // The shield overlay follows the target's own position and only shows when its direction
        // is 0 or 2; its frame is mode-1, so mode 1 shows frame 0.
        if (character.mode > 0 && character.target != null) {
            if (character.target.direction == 0 || character.target.direction == 2) {
                canvas.draw(character.target.position.x, character.target.position.y,
                        192 * character.hp, 128, sheet.shieldFrames.frameAt(character.mode - 1));
            }
        }
    }

    @Override
    public void drawBeamFront(float x, float y) {
        // Uses a region shared through GameAssets rather than one from this character's sheet.
        frame = GameAssets.teleportStand;
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawState21(float x, float y) {
        frame = sheet.portRegion;
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawBeam(float x, float y) {
        frame = GameAssets.teleportGround;
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawState20(float x, float y) {
        // Same frame choice as drawState19 but on deathFrames, drawn three times size and raised
        // by 64.
        if (character.mode == 0) frame = sheet.deathFrames.frameFor(character.posX, character);
        else if (character.targetBody.isReady()) frame = sheet.deathFrames.frameAt(lastMode);
        else frame = sheet.deathFrames.frameFor(character.posX, character);
        canvas.draw(x, y + 64, frame.width * 3 * character.hp, frame.height * 3, frame);
        // The walk frame index follows mode but is capped at 8: mode 5 draws frame 5, mode 12
        // draws frame 8.
        if (character.mode < 8) canvas.draw(x, y, 128 * character.hp, 128, sheet.walkFrames.frameAt(character.mode));
        else canvas.draw(x, y, 128 * character.hp, 128, sheet.walkFrames.frameAt(8));
        // Buff overlay frames are offset by 6, so mode 8 draws frame 2, at the target's position.
        if (character.mode > 0 && character.target != null && character.target.direction >= 0) {
            canvas.draw(character.target.position.x, character.target.position.y,
                    128 * character.hp, 256, sheet.buffFrames.frameAt(character.mode - 6));
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // Spawns the projectile on the first step, moves it and stops it once it reaches the opponent
        if (character.spawnCount == 19) {
            // Mode 0 is the first step: the target is placed 100 units ahead along hp, so x 300
            // with hp 1 gives 400 and with hp -1 gives 200. The values go through the velocity
            // fields into the constructor, and the new Animator starts on the target's direction.
            if (character.mode == 0) {
                character.velocityX = character.position.x + character.hp * 100;
                character.velocityY = character.position.y;
                character.velocityZ = 120;
                character.gravity = 32;
                character.maxJumpHeight = 20;
                character.target = new Attacker(character.velocityX, character.velocityY, character.velocityZ, character.gravity);
                character.targetBody = new Animator(character.target.direction, 0, 1);
            }
            // Recorded before the target moves, so this step's draws freeze on the mode of this
            // step.
            lastMode = character.mode;
            // Keeps the animator in step with the target's direction on every call.
            character.targetBody.setMode(character.target.direction);
            if (character.mode > 0) {
                // Once the animator is ready, a target facing direction 2 moves at
                // Attacker.scale*hp/5 unless a counter already stopped it.
                if (character.targetBody.isReady()) {
                    if (character.target.direction == 2 && !character.countering) {
                        character.target.setSpeedX(Attacker.scale * character.hp / 5.0F);
                    }
                } else {
                    // While not ready, mode 1 raises a negative direction to 0 and mode 7 raises
                    // any direction below 2 to 2.
                    if (character.mode == 1) {
                        if (character.target.direction < 0) character.target.direction = 0;
                    } else if (character.mode == 7) {
                        if (character.target.direction < 2) character.target.direction = 2;
                    }
                }
            }
            if (character.mode > 0 && character.target != null) {
                // The target advances with the fighter's speed; touching the owner only counts at
                // mode 7, which marks countering, zeroes horizontal speed and starts skillTimer if
                // it is not already running.
                character.target.updatePosition(fighter.speed);
                if (Collisions.rectIntersects(character.target.box, owner.box)
                        && character.mode == 7) {
                    character.countering = true;
                    character.target.setSpeedX(0);
                    if (!character.skillTimer.isRunning()) {
                        character.skillTimer.start();
                    }
                }
            }
        } else if (character.spawnCount == 20) {
            // Same flow as spawnCount 19, but spawned 144 units ahead (x 300, hp 1 gives 444),
            // with maxJumpHeight 40 and the direction steps at modes 6 and 10.
            if (character.mode == 0) {
                character.velocityX = character.position.x + character.hp * 144;
                character.velocityY = character.position.y;
                character.velocityZ = 120;
                character.gravity = 32;
                character.maxJumpHeight = 40;
                character.target = new Attacker(character.velocityX, character.velocityY, character.velocityZ, character.gravity);
                character.targetBody = new Animator(character.target.direction, 0, 1);
            }
            lastMode = character.mode;
            character.targetBody.setMode(character.target.direction);
            if (character.mode > 0) {
                if (character.targetBody.isReady()) {
                    if (character.target.direction == 2 && !character.countering) {
                        character.target.setSpeedX(Attacker.scale * character.hp / 5.0F);
                    }
                } else {
                    if (character.mode == 6) {
                        if (character.target.direction < 0) character.target.direction = 0;
                    } else if (character.mode == 10) {
                        if (character.target.direction < 2) character.target.direction = 2;
                    }
                }
            }
            if (character.mode > 0 && character.target != null) {
                character.target.updatePosition(fighter.speed);
                if (Collisions.rectIntersects(character.target.box, owner.box)
                        && character.mode == 10) {
                    character.countering = true;
                    character.target.setSpeedX(0);
                    if (!character.skillTimer.isRunning()) {
                        character.skillTimer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float x, float y) {
        frame = sheet.hurtFrames.frameFor(character.posX, character);
        // Mode 0 resets energy to 6 and the offset in maxJumpHeight to 64.
        if (character.mode == 0) {
            character.energy = 6;
            character.maxJumpHeight = 64;
        }
        // From mode 3 a stun overlay, frame mode-3, is drawn 64*hp ahead of x; the body is drawn
        // after it so it covers the overlap.
        if (character.mode >= 3) {
            canvas.draw(x + 64 * character.hp, y, frame.width * 2 * character.hp, frame.height * 2, sheet.stunFrames.frameAt(character.mode - 3));
        }
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState4(float x, float y) {
        frame = sheet.fallFrames.frameFor(character.posX, character);
        // Same reset and overlay order as drawState3, with skill frames as the overlay.
        if (character.mode == 0) {
            character.energy = 6;
            character.maxJumpHeight = 64;
        }
        if (character.mode >= 3) {
            canvas.draw(x + 64 * character.hp, y, frame.width * 2 * character.hp, frame.height * 2, sheet.skillFrames.frameAt(character.mode - 3));
        }
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState5(float x, float y) {
        frame = sheet.jumpFrames.frameFor(character.posX, character);
        // Same reset and overlay order as drawState3, with heal frames as the overlay.
        if (character.mode == 0) {
            character.energy = 6;
            character.maxJumpHeight = 64;
        }
        if (character.mode >= 3) {
            canvas.draw(x + 64 * character.hp, y, frame.width * 2 * character.hp, frame.height * 2, sheet.healFrames.frameAt(character.mode - 3));
        }
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState6(float x, float y) {
        frame = sheet.flyFrames.frameFor(character.posX, character);
        // Mode 0 sets energy 5 and the shot's starting offset of 96.
        if (character.mode == 0) {
            character.energy = 5;
            character.maxJumpHeight = 96;
        }
        // Modes 0 to 2 show hurt frames 0 to 2; later modes hold frame 3 and also draw the shot.
        if (character.mode < 3) canvas.draw(x, y, 128 * character.hp, 128, sheet.hurtFrames.frameAt(character.mode));
        else {
            // The shot travels forward from the fighter while it is drawn
            character.maxJumpHeight += character.posX * 192;
            canvas.draw(x, y, 128 * character.hp, 128, sheet.hurtFrames.frameAt(3));
            // The offset grows on every call while mode is at least 3: from 96 with posX 0.1 it
            // becomes 115.2, and the shot is drawn at x + 67.2*hp.
            canvas.draw(x + (character.maxJumpHeight - 48) * character.hp, y,
                    frame.width * 2 * character.hp, frame.height * 2, frame);
        }
    }

    @Override
    public void drawState7(float x, float y) {
        frame = sheet.swimFrames.frameFor(character.posX, character);
        // Same pattern as drawState6, starting from 64 and adding 256 per unit of posX, with fall
        // frames as the body.
        if (character.mode == 0) {
            character.energy = 5;
            character.maxJumpHeight = 64;
        }
        if (character.mode < 3) canvas.draw(x, y, 128 * character.hp, 128, sheet.fallFrames.frameAt(character.mode));
        else {
            character.maxJumpHeight += character.posX * 256;
            canvas.draw(x, y, 128 * character.hp, 128, sheet.fallFrames.frameAt(3));
            canvas.draw(x + (character.maxJumpHeight - 48) * character.hp, y,
                    frame.width * 2 * character.hp, frame.height * 2, frame);
        }
    }

    @Override
    public void begin() {
        // Draws go into this batch until end, all from the one atlas texture.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float x, float y) {
        // Loops on total elapsed time, not on posX as most states do.
        frame = sheet.climbFrames.loopedFrame(character.totalTime);
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void reload() {
        // Releases the sheet's atlas texture.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y) {
        // Frame chosen from the fighter's speed rather than from this character's posX.
        frame = sheet.moveFrames.frameForSpeed(fighter.speed, character);
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState10(float x, float y) {
        frame = sheet.throwFrames.frameForSpeed(fighter.speed, character);
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState11(float x, float y) {
        // Shares the ground region drawn by drawState14.
        drawState14(x, y);
    }

    @Override
    public void drawState12(float x, float y) {
        frame = sheet.wallRegion;
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState13(float x, float y) {
        frame = sheet.floorRegion;
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState14(float x, float y) {
        frame = sheet.groundRegion;
        canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
    }

    @Override
    public void drawState15(float x, float y) {
        // Shares the ground region drawn by drawState14.
        drawState14(x, y);
    }

    @Override
    public void drawState16(float x, float y) {
        frame = sheet.spikeRegion;
        // Like drawState17 and drawState18, scales the width by damage instead of hp.
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawState17(float x, float y) {
        frame = sheet.ropeRegion;
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawState18(float x, float y) {
        frame = sheet.bridgeRegion;
        canvas.draw(x, y, frame.width * 2 * character.damage, frame.height * 2, frame);
    }

    @Override
    public void drawIntro(float x, float y) {
        // wallHit starts set, so the first move frame stays still until wallHit is cleared; after
        // that the attack frames loop over time.
        if (character.wallHit) {
            frame = sheet.moveFrames.frameAt(0);
            canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
        } else {
            frame = sheet.attackFrames.loopedFrame(character.totalTime);
            canvas.draw(x, y, frame.width * 2 * character.hp, frame.height * 2, frame);
        }
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        frame = sheet.attackFrames.loopedFrame(character.totalTime);
        // The caller gives the size, and only the width is multiplied by hp.
        canvas.draw(x, y, w * character.hp, h, frame);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        frame = sheet.castFrames.loopedFrame(character.totalTime);
        // A negative width mirrors the frame, so the facing comes from the method called and not
        // from hp.
        canvas.draw(x, y, -(frame.width * 2), frame.height * 2, frame);
    }

    @Override
    public void drawWalkRight(float x, float y) {
        frame = sheet.castFrames.loopedFrame(character.totalTime);
        canvas.draw(x, y, frame.width * 2, frame.height * 2, frame);
    }

    @Override
    public void reset() {}

    @Override
    public void drawPortrait(float x, float y, float s) {
        // The portrait is 64*s wide by 64 high; drawSupportPortrait draws the same region at half
        // that size.
        canvas.draw(x, y, 64 * s, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float s) {
        canvas.draw(x, y, 32 * s, 32, sheet.backgroundRegion);
    }
}
