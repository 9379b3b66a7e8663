/*
 * Draws one fighter's poses from its sprite sheet onto a Canvas2, and in setPosition steps a small
 * state machine that spawns and moves a projectile Attacker. The constructor caches the canvas,
 * both fighters, the sheet and its texture, and picks the owner whose box the projectile is tested
 * against. Each draw method picks a region, stores it in frame and draws it. Most poses use fixed
 * 128, 192 or 256 wide boxes scaled by actor.hp or actor.damage. Several also write actor.energy
 * and maxJumpHeight as a side effect. setPosition creates target and targetBody at spawn count 19
 * in mode 0 and records lastMode, which drawState19 and its shield overlay read back.
 */
package game.render;

import graphics.Texture;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import geometry.Vector2;
import graphics.Canvas2;
import graphics.TextureRegion;

/**
 * A variant that draws most poses in fixed 128-unit boxes whatever the frame size, adds
 * mode-dependent overlays, and spawns and steers an Attacker from setPosition.
 */
public class AltPlayerSkinRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    Texture atlas;
    /**
     * Region drawn by the most recent pose method; every pose that picks a frame overwrites it
     * before drawing.
     */
    TextureRegion frame;
    /**
     * Mode recorded on each spawn-count-19 call of setPosition; it stays 0 until the first such
     * call.
     */
    int lastMode;

    public AltPlayerSkinRenderer(Canvas2 canvas, Fighter fighter, Fighter2 faceFighter) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = faceFighter;
        this.sheet = actor.spriteAtlas;
        this.atlas = sheet.sheetTexture;
        // The owner is normally the opponent, but when the face fighter is that opponent it
        // switches to getTarget(), so the projectile is never tested against the actor it belongs
        // to.
        Fighter2 target = fighter.getOpponent();
        if (faceFighter == target) {
            target = fighter.getTarget();
        } else {
            target = fighter.getOpponent();
        }
        this.owner = target;
        // Starting flags. wallHit true makes drawIntro and drawScaled begin on attackFrames.
        actor.downed = true;
        actor.wallHit = true;
        actor.facingRight = false;
    }

    @Override
    public void drawIdle(float xPos, float yPos) {
        TextureRegion frame = sheet.idleFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // The frame's own pixel size is ignored: width is 128 times damage and height is fixed at
        // 128.
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawState19(float xPos, float yPos) {
        int mode = actor.mode;
        // Mode 0 always uses the walk frame for the actor's position, lifted 32 and drawn at twice
        // its pixel size with hp scaling the width.
        if (mode == 0) {
            TextureRegion frame = sheet.walkFrames.getActionFrame(actor.posX, actor);
            this.frame = frame;
            canvas.draw(xPos, yPos + 32, frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        } else if (actor.targetBody.isReady()) {
            // frame follows the mode stored by the last spawn update
            TextureRegion frame = sheet.walkFrames.getFrameAt(lastMode);
            this.frame = frame;
            // Since mode is nonzero here, only modes 1 to 5 get the 32-unit lift. Mode 7, for
            // example, draws at yPos.
            if (actor.mode >= 0 && actor.mode <= 5) {
                canvas.draw(xPos, yPos + 32, frame.width * 2f * actor.hp,
                        frame.height * 2f, frame);
            } else {
                canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                        frame.height * 2f, frame);
            }
        } else {
            TextureRegion frame = sheet.walkFrames.getActionFrame(actor.posX, actor);
            this.frame = frame;
            mode = actor.mode;
            // Same lift rule as the ready branch: modes 0 to 5 are raised 32 and every other mode
            // sits at yPos.
            if (mode >= 0 && mode <= 5) {
                canvas.draw(xPos, yPos + 32, frame.width * 2f * actor.hp,
                        frame.height * 2f, frame);
            } else {
                canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                        frame.height * 2f, frame);
            }
            mode = actor.mode;
            // These overlays appear only while targetBody is not ready. Both use a 192 by 64 box
            // 96 above the pose: mode 9 gets the pinned region and mode 10 the first heal frame.
            if (mode == 9) {
                canvas.draw(xPos, yPos + 96, 192 * actor.hp,
                        64f, sheet.pinnedRegion);
            } else if (mode == 10) {
                canvas.draw(xPos, yPos + 96, 192 * actor.hp,
                        64f, sheet.healFrames.getFrameAt(0));
            }
        }
        // For any positive mode, the shield animation is drawn at the projectile's own position,
        // not at xPos and yPos. It is clocked by the opponent's totalTime and skipped when there
        // is no target or its direction is negative.
        if (actor.mode > 0) {
            Attacker ball = actor.target;
            if (ball != null && ball.direction >= 0) {
                TextureRegion frame =
                        sheet.shieldFrames
                                .getKeyFrame(fighter.getOpponent().totalTime);
                canvas.draw(ball.position.x, ball.position.y,
                        192 * actor.hp,
                        320f, frame);
            }
        }
    }

    @Override
    public void drawBeamFront(float xPos, float yPos) {
        // Beam and port poses scale their 128 box by damage rather than hp.
        this.frame = GameAssets.teleportStand;
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawState21(float xPos, float yPos) {
        TextureRegion frame = sheet.portRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawBeam(float xPos, float yPos) {
        this.frame = GameAssets.teleportGround;
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawState20(float xPos, float yPos) {
        TextureRegion frame = sheet.deathFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // Drawing the death pose also writes energy 2, and in mode 0 sets maxJumpHeight to 160.
        actor.energy = 2;
        if (actor.mode == 0) {
            actor.maxJumpHeight = 160f;
        }
        canvas.draw(xPos, yPos, 128 * actor.hp,
                frame.height * 2f, frame);
        int mode = actor.mode;
        // Modes 2 to 12 add a 320 by 320 climb overlay 64 above. The index is mode minus 2, so
        // mode 2 shows frame 0 and mode 12 shows frame 10.
        if (mode >= 2 && mode <= 12) {
            TextureRegion frame2 = sheet.climbFrames.getFrameAt(mode - 2);
            canvas.draw(xPos, yPos + 64, 320 * actor.hp,
                    320f, frame2);
        }
    }

    @Override
    public void setPosition(float x, float y){
        // setPosition acts only at spawn counts 6 and 19; every other count does nothing.
        if (actor.spawnCount == 6) {
            // Count 6 only sets energy 3 and updates the skill; no projectile work happens.
            actor.energy = 3;
            actor.updateSkill(4, 0.03f, 4);
        } else if (actor.spawnCount == 19){
            // Mode 0 respawns the projectile 100·hp from actor.position on x, with 192 and 320 as
            // its last two constructor values. For example, hp −1 places it 100 units to the left.
            if (actor.mode == 0) {
                Vector2 start = actor.position;
                actor.velocityX = start.x + 100 * actor.hp;
                actor.velocityY = start.y;
                actor.velocityZ = 192f;
                actor.gravity = 320f;
                actor.maxJumpHeight = 40f;
                actor.target =
                        new Attacker(actor.velocityX,
                                actor.velocityY,
                                actor.velocityZ, actor.gravity);
                // targetBody is built from the new attacker's direction. Each later count-19 call
                // in mode 0 replaces both objects.
                actor.targetBody =
                        new Animator(actor.target.direction, 0, 1);
            }
            // lastMode is read by drawState19 as the frame index once targetBody reports
            // ready.
            lastMode = actor.mode;
           // Runs for every mode at count 19 and keeps targetBody's mode in step with the
           // attacker's current direction.
           actor.targetBody.setMode(actor.target.direction);
            if (actor.mode > 0) {
                if (!actor.targetBody.isReady()) {
                    // Before the body is ready, mode 10 raises direction to at least 1 and mode 11
                    // to at least 2. A higher direction is left alone and nothing here lowers it.
                    if (actor.mode == 10) {
                        Attacker ball1 = actor.target;
                        if (ball1.direction < 1) {
                            ball1.direction = 1;
                        }
                    } else if (actor.mode == 11) {
                        Attacker ball1 = actor.target;
                        if (ball1.direction < 2) {
                            ball1.direction = 2;
                        }
                    }
                } else if (actor.target.direction == 2
                && !actor.countering) {
                    actor.target.setSpeedX(
                            Attacker.scale * actor.hp / 5f);
                }
            }
            if (actor.mode > 0) {
                Attacker target = actor.target;
                if (target != null) {
                    // The projectile is advanced by the fighter's speed first, so the overlap test
                    // uses its new box against the owner's.
                    target.updatePosition(
                            fighter.speed);
                    if(Collisions.rectIntersects(
                            actor.target.box,
                            owner.box)) {
                        // Only mode 11 reacts to an overlap. It sets countering, zeroes x speed
                        // and starts skillTimer unless it is already running, so repeated hits do
                        // not restart it.
                        if (actor.mode == 11) {
                            actor.countering = true;
                            actor.target.setSpeedX(0f);
                            if (!actor.skillTimer.isRunning()) {
                                actor.skillTimer.start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawState3(float xPos, float yPos) {
        TextureRegion frame = sheet.hurtFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // Hurt, fall, jump, fly and swim poses all cap maxJumpHeight at 50 in mode 0. Energy is 2
        // for hurt and fall and 3 for the rest.
        actor.energy = 2;
        if (actor.mode == 0) {
            actor.maxJumpHeight = 50f;
        }
        // Modes 2 and 3 widen the box to 192; every other mode stays at 128.
        if (actor.mode == 2 || actor.mode == 3){
            canvas.draw(xPos, yPos, 192 * actor.hp,
                    128f, frame);
        } else {
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, frame);
        }
    }

    @Override
    public void drawState4(float xPos, float yPos) {
        TextureRegion frame = sheet.fallFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        if (actor.mode == 0) {
            actor.maxJumpHeight = 50f;
        }
        // Mode 0 draws the fall frame rotated by hp·90, lifted 32. Mode 2 adds the selection
        // region shifted 20·hp across and 16 up. Modes 3 and 5 use 192, and the rest use 128.
        if (actor.mode == 0) {
            canvas.drawRotated(xPos, yPos + 32,
                    192 * actor.hp,
                    128f, actor.hp * 90f,
                    frame);
        } else if (actor.mode == 2) {
            canvas.draw(xPos, yPos, 256 * actor.hp,
                    128f, frame);
            canvas.draw(xPos + actor.hp * 20,
                    yPos + 16, 256 * actor.hp,
                    128f, sheet.selectionRegion);
        } else if (actor.mode == 3 || actor.mode == 5){
            canvas.draw(xPos, yPos, 192 * actor.hp,
                    128f, frame);
        } else {
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, frame);
        }
    }

    @Override
    public void drawState5(float xPos, float yPos) {
        TextureRegion frame = sheet.jumpFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 3;
        if (actor.mode == 0) {
            actor.maxJumpHeight = 50f;
        }
        // Mode 2 returns after the wide frame so that the cursor overlay is only added for mode 3.
        if (actor.mode == 2) {
            canvas.draw(xPos, yPos, 256 * actor.hp,
                    128f, frame);
            return;
        }

        if (actor.mode == 3) {
            canvas.draw(xPos, yPos, 256 * actor.hp,
                    128f, frame);
            canvas.draw(xPos, yPos + 64,
                    256 * actor.hp,
                    128f, sheet.cursorRegion);
        } else {
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, frame);
        }
    }

    @Override
    public void drawState6(float xPos, float yPos) {
        TextureRegion frame = sheet.flyFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 3;
        if (actor.mode == 0) {
            actor.maxJumpHeight = 50f;
        }
        // Modes 3 and 4 stack skill frame 0 or 1 (mode minus 3) over the body in the same box.
        // Mode 7 draws a plain 128 box, and every other mode uses 192.
        if (actor.mode == 3 || actor.mode == 4) {
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, frame);
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, sheet.skillFrames.getFrameAt(actor.mode - 3));
        } else if (actor.mode == 7) {
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, frame);
        } else {
            canvas.draw(xPos, yPos, 192 * actor.hp,
                    128f, frame);
        }
    }

    @Override
    public void drawState7(float xPos, float yPos) {
        TextureRegion frame = sheet.swimFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;

        actor.energy = 3;

        if (actor.mode == 0) {
            actor.maxJumpHeight = 50f;
        }
        // Modes 0 and 1 use 128. Mode 4 shifts its 256 box back by 16·hp, and any other mode draws
        // 256 at xPos.
        if (actor.mode == 0 || actor.mode == 1) {
            canvas.draw(xPos, yPos, 128 * actor.hp,
                    128f, frame);
        } else if(actor.mode == 4){
            canvas.draw(xPos - actor.hp * 16, yPos,
                        256 * actor.hp,
                        128f, frame);
        } else {
            canvas.draw(xPos, yPos, 256 * actor.hp,
                    128f, frame);
        }
    }

    @Override
    public void begin() {
        // Draws made between begin and end go into one batch bound to the sheet texture.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float xPos, float yPos) {
        // Uses getKeyFrame on the actor's totalTime rather than getActionFrame on posX.
        TextureRegion frame = sheet.attackFrames.getKeyFrame(actor.totalTime);
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void reload() {
        // Disposes the sheet texture cached in atlas by the constructor.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float xPos, float yPos) {
        // The frame comes from getTimedFrame with the fighter's speed, not the actor's own
        // position or clock.
        TextureRegion frame = sheet.moveFrames.getTimedFrame(fighter.speed, actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, 192 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState10(float xPos, float yPos) {
        TextureRegion frame = sheet.throwFrames.getTimedFrame(fighter.speed, actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState11(float xPos, float yPos) {
        // Static terrain regions share the 128 box scaled by hp. States 11 and 14 both show
        // groundRegion.
        TextureRegion frame = sheet.groundRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState12(float xPos, float yPos) {
        TextureRegion frame = sheet.wallRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState13(float xPos, float yPos) {
        TextureRegion frame = sheet.floorRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState14(float xPos, float yPos) {
        TextureRegion frame = sheet.groundRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState15(float xPos, float yPos) {
        TextureRegion frame = sheet.pitRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawState16(float xPos, float yPos) {
        TextureRegion frame = sheet.spikeRegion;
        this.frame = frame;
        // States 16 to 18 scale width by damage instead of hp.
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawState17(float xPos, float yPos) {
        TextureRegion frame = sheet.ropeRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawState18(float xPos, float yPos) {
        TextureRegion frame = sheet.bridgeRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, 128 * actor.damage,
                128f, frame);
    }

    @Override
    public void drawIntro(float xPos, float yPos) {
        // wallHit, set true by the constructor, selects attackFrames; otherwise stunFrames is
        // used. Both are timed by totalTime.
        if (actor.wallHit) {
            frame =
                    sheet.attackFrames.getKeyFrame(actor.totalTime);
        } else {
            frame =
                    sheet.stunFrames.getKeyFrame(actor.totalTime);
        }
        canvas.draw(xPos, yPos, 128 * actor.hp,
                128f, frame);
    }

    @Override
    public void drawScaled(float xPos, float yPos, float scaleX, float scaleY) {
        // Uses the same frame choice as drawIntro, but the caller's scaleX (times hp) and scaleY
        // replace the 128 box.
        if (actor.wallHit) {
            frame =
                    sheet.attackFrames.getKeyFrame(actor.totalTime);
        } else {
            frame =
                    sheet.stunFrames.getKeyFrame(actor.totalTime);
        }
        canvas.draw(xPos, yPos, scaleX * actor.hp,
                scaleY, frame);
    }

    @Override
    public void drawWalkLeft(float xPos, float yPos) {
        TextureRegion frame = sheet.castFrames.getKeyFrame(actor.totalTime);
        this.frame = frame;
        // The only difference from drawWalkRight is the negated width. Neither walk pose scales by
        // hp or damage.
        canvas.draw(xPos, yPos, -(128f),
                128f, frame);
    }

    @Override
    public void drawWalkRight(float xPos, float yPos) {
        TextureRegion frame = sheet.castFrames.getKeyFrame(actor.totalTime);
        this.frame = frame;
        canvas.draw(xPos, yPos, 128f,
                128f, frame);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float xPos, float yPos, float scaleX) {
        // Portraits ignore the actor's scaling and draw backgroundRegion 64 high, with width set
        // by the caller's scaleX. The support portrait does the same at 32.
        canvas.draw(xPos, yPos, scaleX * 64f, 64f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float xPos, float yPos, float scaleX) {
        canvas.draw(xPos, yPos, scaleX * 32f, 32f, sheet.backgroundRegion);
    }
}
