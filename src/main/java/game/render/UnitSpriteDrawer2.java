package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import renderer.BaseRenderer;

public class UnitSpriteDrawer2 extends BaseRenderer {

    public UnitSpriteDrawer2(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.unit = unit;
        background = (assets = unit.normalAnim).introBackground;
        // other is whichever side of the fighter the unit is not: the target when the unit is the
        // opponent, otherwise the opponent.
        other = unit == fighter.getOpponent() ? fighter.getTarget() : fighter.getOpponent();
        // Constructing the drawer marks the unit downed as a side effect.
        unit.downed = true;
    }

    @Override
    public void drawWindup(float x, float y) {
        // region keeps the last main sprite drawn. The overlay draws at 42, 70, 124, 160, 200 and
        // 225 leave it unchanged.
        canvas.draw(x, y, unit.damage * 128, 128, region = (assets.clickSound).frameFor(unit.posX, unit));
    }

    @Override
    public void drawMain(float x, float y) {
        if (unit.mode == 0) {
            canvas.draw(x, y, unit.hp * 128, 128, region = assets.backClickSound.frameFor(unit.posX, unit));
        } else {
            // frameAt(lastMode) holds the frame picked by the last drawThrow call instead of
            // following posX.
            if (unit.targetBody.isReady()) {
                canvas.draw(x, y, unit.hp * 128, 128, region = assets.backClickSound.frameAt(lastMode));
            } else {
                canvas.draw(x, y, unit.hp * 128, 128, region = (assets.backClickSound).frameFor(unit.posX, unit));
            }
        }
        if (unit.mode > 0) {
            Attacker target = unit.target;
            if (target != null && target.direction >= 1) {
                // Drawn at the target's x but the unit's y, at twice the main sprite's width.
                canvas.draw(target.position.x, y, unit.hp * 256, 128, assets.font36.keyFrame(unit.totalTime));
            }
        }
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = GameAssets.teleportStand);
    }

    @Override
    public void drawMusic(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = assets.music);
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = GameAssets.teleportGround);
    }

    @Override
    public void drawSpecial(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = (assets.menuOpenSound).frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            // Jump height is set only on the mode 0 call, while energy is written on every call.
            unit.maxJumpHeight = 200;
        }
        unit.energy = 2;
        // Modes 2 to 5 map to overlay frames 0 to 3.
        if (unit.mode >= 2 && unit.mode <= 5) {
            canvas.draw(x + unit.hp * 160, y + 96, unit.hp * 192, 320, assets.font16.frameAt(unit.mode - 2));
        }
    }

    @Override
    public void drawThrow(float x, float y) {
        // Only runs while spawnCount is exactly 19. Mode 0 builds a new target, and later modes
        // steer it, so a later mode with no earlier mode 0 pass has no target or targetBody from
        // here.
        if (unit.spawnCount == 19) {
            if (unit.mode == 0) {
                // The launch point is 100 units ahead along unit.hp, e.g. position.x 300 and hp 1
                // give 400.
                unit.velocityX = unit.position.x + unit.hp * 100;
                unit.velocityY = unit.position.y;
                unit.velocityZ = 200;
                unit.gravity = 32;
                unit.maxJumpHeight = 20;
                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                unit.targetBody = new TileState(unit.target.direction, 0, 1);
            }
            // Recorded before this call changes anything. drawMain reads it for the held frame, so
            // drawMain shows the mode last seen here.
            lastMode = unit.mode;
            // Keeps targetBody's mode in step with the target's direction on every call, including
            // right after creation.
            unit.targetBody.setMode(unit.target.direction);
            if (unit.mode > 0) {
                if (unit.targetBody.isReady()) {
                    // Countering blocks this, so once a hit has stopped the target, this branch
                    // never restarts it.
                    if (unit.target.direction == 2 && !unit.countering) {
                        // For example, a scale of 10 and hp 1 give a speed of 2.
                        unit.target.setSpeedX(Attacker.scale * unit.hp / 5f);
                    }
                } else {
                    if (unit.mode == 6) {
                        // Mode 6 before the body is ready raises the direction to at least 2 and
                        // never lowers it.
                        if (unit.target.direction < 2) {
                            unit.target.direction = 2;
                        }
                    }
                }
            }
            if (unit.mode > 0 && unit.target != null) {
                unit.target.updatePosition(fighter.speed);
                // A mode 6 hit on the other side's body stops the target, sets countering and
                // starts the skill timer only if it is not already running.
                if (Collisions.rectIntersects(unit.target.hitbox, other.body)) {
                    if (unit.mode == 6) {
                        unit.countering = true;
                        unit.target.setSpeedX(0);
                        if (!unit.skillTimer.isActive()) {
                            unit.skillTimer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawStrike(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.introStarAnim.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 50;
        }
        unit.energy = 3;
        // Modes 3 to 5 map to frames 0 to 2. This overlay's width is a fixed 128 and is not scaled
        // by hp.
        if (unit.mode >= 3 && unit.mode <= 5) {
            canvas.draw(x + unit.hp * 50, y, 128, 128, assets.font28.frameAt(unit.mode - 3));
        }
    }

    @Override
    public void drawBlow(float x, float y) {
        canvas.draw(x + unit.hp * 36, y - 26, unit.hp * 128, 128, region = assets.chargeAnim.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 35;
        }
        unit.energy = 2;
    }

    @Override
    public void drawGuardBreak(float x, float y) {
        canvas.draw(x + unit.hp * 32, y, unit.hp * 192, 128, region = assets.groundHitAnim.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 50;
        }
        unit.energy = 6;
    }

    @Override
    public void drawRush(float x, float y) {
        canvas.draw(x, y - 8, unit.hp * 128, 128, region = assets.dustAnim.frameFor(unit.posX, unit));
        unit.energy = 2;
    }

    @Override
    public void drawBurst(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.guardEffect1Anim.frameFor(unit.posX, unit));
        if (unit.mode == 0) {
            unit.maxJumpHeight = 100;
        }
        unit.energy = 2;
        if (unit.mode >= 2 && unit.mode <= 5) {
            canvas.draw(x + unit.hp * 80, y + 32, unit.hp * 128, 192, assets.font30.frameAt(unit.mode - 2));
        }
    }

    @Override
    public void drawGuard(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.guardEffect2Anim.keyFrame(unit.totalTime));
    }

    @Override
    public void drawSlide(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.introTilesMedium.frameForSpeed(fighter.speed, unit));
    }

    @Override
    public void drawRoll(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.rollAnim.frameForSpeed(fighter.speed, unit));
    }

    @Override
    public void drawTitle(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.normalMatchTitle);
    }

    @Override
    public void drawGround(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.teleportGround);
    }

    @Override
    public void drawOverlay(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.vfxAnim);
    }

    @Override
    public void skip() {
    }

    @Override
    public void drawTile(float x, float y, float w) {
        // Tile width grows with w, e.g. w 3 gives 192. drawTileSmall uses 32 per unit.
        canvas.draw(x, y, w * 64, 64, assets.introTilesWide);
    }

    @Override
    public void dispose() {
        // Only the background is released here. The sprite regions are left alone.
        background.dispose();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void drawBackground() {
        canvas.drawBackground(background);
    }

    @Override
    public void drawMatchTitle(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.normalMatchTitle);
    }

    @Override
    public void drawTileSmall(float x, float y, float w) {
        canvas.draw(x, y, w * 32, 32, assets.introTilesWide);
    }

    @Override
    public void drawTransform(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.transformEffectAnim);
    }

    @Override
    public void drawLifeBar(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = assets.lifeBar);
    }

    @Override
    public void drawLightning(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = assets.lightningAnim);
    }

    @Override
    public void drawTap(float x, float y) {
        canvas.draw(x, y, unit.damage * 128, 128, region = assets.tapAnim);
    }

    @Override
    public void drawFlash(float x, float y) {
        canvas.draw(x, y, unit.hp * 128, 128, region = assets.introTilesTall.keyFrame(unit.totalTime));
    }

    @Override
    public void drawScaled(float x, float y, float width, float height) {
        canvas.draw(x, y, unit.hp * width, height, region = assets.introTilesTall.keyFrame(unit.totalTime));
    }

    @Override
    public void drawFlipped(float x, float y) {
        // The width is fixed at -128 whatever unit.hp is. drawMirrored uses a fixed 128.
        canvas.draw(x, y, -128, 128, region = assets.introTilesLow.keyFrame(unit.totalTime));
    }

    @Override
    public void drawMirrored(float x, float y) {
        canvas.draw(x, y, 128, 128, region = assets.introTilesLow.keyFrame(unit.totalTime));
    }
}
