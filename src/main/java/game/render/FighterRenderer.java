package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Animation;
import graphics.Canvas2;
import graphics.TextureRegion;
import render.BaseRenderer;

public class FighterRenderer extends BaseRenderer {

    /**
     * Picks the unit's target as the other side: when the unit is the battle's opponent it aims at
     * battle.getTarget(), otherwise at the opponent. Also leaves the unit downed and facing left.
     */
    public FighterRenderer(Canvas2 canvas, Fighter battle, Fighter2 unit) {
        renderer = canvas;
        this.battle = battle;
        this.unit = unit;
        // This atlas is the same one unit.normalAnim holds, so release() disposes the unit's
        // animation atlas too.
        frame = unit.normalAnim.atlas;
        assets = unit.normalAnim;
        if (unit == battle.getOpponent()) {
            target = battle.getTarget();
        } else {
            target = battle.getOpponent();
        }
        unit.downed = true;
        unit.facingRight = false;
    }

    @Override
    public void drawWalk(float x, float y) {
        Animation img = assets.walkAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        // Width is scaled by unit.damage and height is not. With damage 1, a 32x40 frame draws
        // 48x60; with damage 2 it draws 96x60.
        renderer.draw(x, y, frame.width * 1.5f * unit.damage, frame.height * 1.5f, frame);
    }

    @Override
    public void drawRun(float x, float y) {
        Animation img = assets.runAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        // Modes up to 7 draw 18 lower and later modes 16 higher, so crossing from mode 7 to 8
        // shifts the sprite by 34.
        if (unit.mode <= 7) {
            renderer.draw(x, y - 18, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
        } else {
            renderer.draw(x, y + 16, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
        }
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        TextureRegion state = GameAssets.teleportStand;
        currentFrame = state;
        renderer.draw(x, y, state.width * 1.5f * unit.damage, state.height * 1.5f, state);
    }

    @Override
    public void drawTrail(float x, float y) {
        TextureRegion spark = assets.trailAnim;
        currentFrame = spark;
        renderer.draw(x, y, spark.width * 1.5f * unit.damage, spark.height * 1.5f, spark);
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        TextureRegion slam = GameAssets.teleportGround;
        currentFrame = slam;
        renderer.draw(x, y, slam.width * 1.5f * unit.damage, slam.height * 1.5f, slam);
    }

    @Override
    public void drawSwim(float x, float y) {
        Animation img = assets.swimAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void updateEffects(float x, float y) {
        // Only spawnCount 19 and 20 change anything here. Mode 0 gets height 100 in both cases,
        // and mode 7 gets 160 only at 20.
        if (unit.spawnCount == 19) {
            unit.energy = 8;
            unit.updateSkillTimer(0.05f, 10);
            if (unit.mode == 0) {
                unit.maxJumpHeight = 100f;
            }
        } else if (unit.spawnCount == 20) {
            unit.energy = 4;
            unit.updateSkillTimer(0.05f, 9);
            if (unit.mode == 0) {
                unit.maxJumpHeight = 100f;
            } else if (unit.mode == 7) {
                unit.maxJumpHeight = 160f;
            }
        }
    }

    @Override
    public void drawAttack(float x, float y) {
        Animation img = assets.attackAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        // These draw calls also set energy (2, 4, 8 or 3), so skipping a draw leaves the previous
        // value in place.
        unit.energy = 2;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawGuard(float x, float y) {
        Animation img = assets.guardAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 2;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawHit(float x, float y) {
        Animation img = assets.hitAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 4;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 40f;
        }
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawSpecial(float x, float y) {
        Animation img = assets.specialAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 8;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 50f;
        }

        // during modes 2..7 the unit is pushed forward unless the battle is paused or grounded
        if (unit.mode >= 2 && unit.mode <= 7) {
            if (battle.paused || battle.grounded) {
                // Mode 8 is outside 2..7, so once forced here, later calls skip the push entirely.
                unit.mode = 8;
            } else {
                // Applied on every call, so the push grows with the call rate. With hp 2, position
                // and speed each gain 10 per call.
                unit.position.x += unit.hp * 5;
                unit.fighter.speed.x += unit.hp * 5;
            }
        }

        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawJump(float x, float y) {
        Animation img = assets.jumpAnim;
        TextureRegion frame = img.getFrame(unit.posX, unit);
        currentFrame = frame;
        unit.energy = 3;
        if (unit.mode == 0) {
            unit.maxJumpHeight = 60f;
        }
        renderer.draw(x, y + 24f, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawCurrentFrame() {
        // Must run before any draw in a frame, and flush() ends it.
        renderer.begin(frame);
    }

    @Override
    public void drawCharge(float x, float y) {
        TextureRegion frame = assets.chargeFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawIdle(float x, float y) {
        TextureRegion image = assets.idleImage;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.hp, image.height * 1.5f, image);
    }

    @Override
    public void flush() {
        renderer.end();
    }

    @Override
    public void release() {
        frame.dispose();
    }

    @Override
    public void drawDust(float x, float y) {
        // Frame choice follows battle.speed rather than unit.totalTime.
        TextureRegion img = assets.dustFrames.frameFor(battle.speed, unit);
        currentFrame = img;
        renderer.draw(x, y, img.width * 1.5f * unit.hp, img.height * 1.5f, img);
    }

    @Override
    public void drawLightning(float x, float y) {
        TextureRegion img = assets.lightningFrames.frameFor(battle.speed, unit);
        currentFrame = img;
        renderer.draw(x, y, img.width * 1.5f * unit.hp, img.height * 1.5f, img);
    }

    @Override
    public void drawStand(float x, float y) {
        drawIdle(x, y);
    }

    @Override
    public void drawWide(float x, float y) {
        TextureRegion image = assets.wideImage;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.hp, image.height * 1.5f, image);
    }

    @Override
    public void drawTall(float x, float y) {
        TextureRegion image = assets.tallImage;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.hp, image.height * 1.5f, image);
    }

    @Override
    public void drawCrouch(float x, float y) {
        drawIdle(x, y);
    }

    @Override
    public void drawGlow(float x, float y) {
        TextureRegion image = assets.glowImage;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.damage, image.height * 1.5f, image);
    }

    @Override
    public void drawSide(float x, float y) {
        TextureRegion image = assets.sideImage;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.damage, image.height * 1.5f, image);
    }

    @Override
    public void drawBack(float x, float y) {
        TextureRegion image = assets.backImage;
        currentFrame = image;
        renderer.draw(x, y, image.width * 1.5f * unit.damage, image.height * 1.5f, image);
    }

    @Override
    public void drawDash(float x, float y) {
        TextureRegion frame = assets.dashFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f * unit.hp, frame.height * 1.5f, frame);
    }

    @Override
    public void drawScaled(float x, float y, float xScale, float yScale) {
        TextureRegion frame = assets.dashFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        // xScale and yScale are the drawn size itself, not a multiplier of the frame size. Only
        // the width picks up unit.hp.
        renderer.draw(x, y, xScale * unit.hp, yScale, frame);
    }

    @Override
    public void drawMirrored(float x, float y) {
        TextureRegion frame = assets.crouchFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        // Width is negated and not scaled by unit.hp, unlike drawNormal, which keeps it positive.
        renderer.draw(x, y, -frame.width * 1.5f, frame.height * 1.5f, frame);
    }

    @Override
    public void drawNormal(float x, float y) {
        TextureRegion frame = assets.crouchFrames.frameAt(unit.totalTime);
        currentFrame = frame;
        renderer.draw(x, y, frame.width * 1.5f, frame.height * 1.5f, frame);
    }

    @Override
    public void drawNone() {
    }

    @Override
    public void drawShadow(float x, float y, float s) {
        // s scales only the width, so height stays 64. The shadow does not update currentFrame.
        renderer.draw(x, y, s * 64f, 64f, assets.shadowImage);
    }

    @Override
    public void drawSmallShadow(float x, float y, float s) {
        renderer.draw(x, y, s * 32f, 32f, assets.shadowImage);
    }
}
