package game.render;

import drawing.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class UnitDrawer3 extends BaseRenderer {
    
    public UnitDrawer3(Canvas2 canvas, Fighter battle, Fighter2 unit) {
        this.canvas = canvas;
        this.battle = battle;
        this.unit = unit;
        this.assets = unit.normalAnim;
        this.overlay = assets.introBackground;
        // The target is whichever fighter of the battle is not this unit
        this.target = battle.stand == unit ? battle.opponent : battle.stand;
        // With wallHit set true here, drawWeapon and drawScaled show the still frame 0 of
        // introTilesMedium. This class never sets wallHit back to false.
        unit.downed = true;
        unit.wallHit = true;
        defaultWidth = 100;
        defaultHeight = 100;
    }

    @Override
    public void drawStand(float cx, float cy) {
        // The width follows unit.damage here, not unit.hp. The height stays fixed at 100, so
        // damage 1.5 gives a 150 by 100 frame.
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = assets.clickSound.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawMove(float cx, float cy) {
        // The width grows with hp while the height stays 100. With hp 2 the body is 300 wide and
        // the glyphs start 140 to the right.
        float scaleX = unit.hp * 150;
        float scaleY = 100;
        image = assets.backClickSound.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
        // Modes 1 and 2 map to frames 0 and 1 of each font strip. The glyphs sit 10 below the body
        // line, at cy - 2.
        if (unit.mode >= 1 && unit.mode <= 2) {
            int superMode = 1;
            canvas.draw(cx + unit.hp * 70, cy - 12 + 10, unit.hp * 50, scaleY, assets.font28.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 100, cy - 12 + 10, unit.hp * 50, scaleY, assets.font16.getFrameAt(unit.mode - superMode));
        }
        // Modes 3 and 4 also map to frames 0 and 1, but each glyph pair is drawn twice: 5 below
        // and 5 above the body line.
        if (unit.mode >= 3 && unit.mode <= 4) {
            int superMode = 3;
            canvas.draw(cx + unit.hp * 70, cy - 12 + 5, unit.hp * 50, scaleY, assets.font28.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 90, cy - 12 + 5, unit.hp * 50, scaleY, assets.font16.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 70, cy - 12 - 5, unit.hp * 50, scaleY, assets.font28.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 100, cy - 12 - 5, unit.hp * 50, scaleY, assets.font16.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawGuard(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = GameAssets.teleportStand;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawHurt(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = assets.music;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawDown(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = GameAssets.teleportGround;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawSkill(float cx, float cy) {
        float scaleX = unit.hp * 200;
        float scaleY = 100;
        image = assets.menuOpenSound.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
        // Modes 8 and 9 map to frames 0 and 1. Modes 10 and 11 do the same below, only with wider
        // offsets.
        if (unit.mode >= 8 && unit.mode <= 9) {
            int superMode = 8;
            canvas.draw(cx + unit.hp * 220, cy - 12 + 30, unit.hp * 150, scaleY, assets.font30.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 180, cy - 12 - 10, unit.hp * 150, scaleY, assets.font36.getFrameAt(unit.mode - superMode));
        }
        if (unit.mode >= 10 && unit.mode <= 11) {
            int superMode = 10;
            canvas.draw(cx + unit.hp * 240, cy - 12 + 20, unit.hp * 150, scaleY, assets.font30.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 200, cy - 12 - 20, unit.hp * 150, scaleY, assets.font36.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void updateState(float dx, float dy) {
        // Per-move setup on the first frame, then movement while the move is active
        if (unit.spawnCount == 3) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 50;
                unit.energy = 2;
            }
        } else
        if (unit.spawnCount == 4) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 70;
                unit.energy = 4;
            }
            if (unit.mode >= 1 && unit.mode <= 2) {
                // Both unit.speed.x and unit.state.speed.x get the same increment, so they stay in
                // step. The increment adds up on every call while the mode lasts: with hp 1, three
                // calls add 15.
                if (!battle.paused && !battle.grounded) {
                    unit.speed.x += unit.hp * 5;
                    unit.state.speed.x += unit.hp * 5;
                }
            }
        } else
        if (unit.spawnCount == 6) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 25;
                unit.energy = 8;
            }
            if (unit.mode >= 4 && unit.mode <= 6) {
                if (!battle.paused && !battle.grounded) {
                    unit.speed.x += unit.hp * 7;
                    unit.state.speed.x += unit.hp * 7;
                }
            }
        } else 
        if (unit.spawnCount == 7) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 60;
                unit.energy = 2;
            }
            // This call runs on every update, not only in mode 0.
            unit.updateSkill(5, 0.06f, 7);
        } else
        if (unit.spawnCount == 19) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 120;
                unit.energy = 1;
            }
            // This runs on every update, whatever the mode.
            unit.updateSkillTimer(0.1f, 5);
        } else
        if (unit.spawnCount == 20) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 240;
                unit.energy = 8;
            }
            unit.updateSkillTimer(0.05f, 12);
        }
    }

    @Override
    public void drawCharge(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.introStarAnim.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
        // The frame index is mode - 2 with no upper bound, so mode 5 picks frame 3. font28 needs a
        // frame for the highest mode reached here.
        if (unit.mode >= 2) {
            int superMode = 2;
            canvas.draw(cx + unit.hp * 25, cy - 12, unit.hp * 50, scaleY, assets.font28.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawPull(float cx, float cy) {
        float scaleX = unit.hp * 150;
        float scaleY = 100;
        image = assets.chargeAnim.getFrame(unit.posX, unit);
        // The body is shifted left by hp * 30 while the glyph sits hp * 35 to the right, so with
        // hp 1 they are 65 apart.
        canvas.draw(cx - unit.hp * 30, cy - 12, scaleX, scaleY, image);
        // The frame index is mode - 4 with no upper bound. For example, mode 6 picks frame 2.
        if (unit.mode >= 4) {
            int superMode = 4;
            canvas.draw(cx + unit.hp * 35, cy - 12, unit.hp * 50, scaleY, assets.font28.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawPush(float cx, float cy) {
        float scaleX = unit.hp * 150;
        float scaleY = 100;
        image = assets.groundHitAnim.getFrame(unit.posX, unit);
        canvas.draw(cx - unit.hp * 50, cy - 12, scaleX, scaleY, image);
        // The frame index is mode - 5 with no upper bound. For example, mode 7 picks frame 2.
        if (unit.mode >= 5) {
            int superMode = 5;
            canvas.draw(cx + unit.hp * 25, cy - 12, unit.hp * 50, scaleY, assets.font28.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawBack(float cx, float cy) {
        float scaleX = unit.hp * 250;
        float scaleY = 100;
        image = assets.dustAnim.getFrame(unit.posX, unit);
        canvas.draw(cx - unit.hp * 80, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawForward(float cx, float cy) {
        float scaleX = unit.hp * 200;
        float scaleY = 100;
        image = assets.guardEffect1Anim.getFrame(unit.posX, unit);
        canvas.draw(cx + unit.hp * 40, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void commit() {
        // The overlay is the introBackground fetched in the constructor. release() calls release
        // on the same object.
        canvas.setOverlay(overlay);
    }

    @Override
    public void drawIdle(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.guardEffect2Anim.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void release() {
        overlay.release();
    }

    @Override
    public void finish() {
        canvas.end();
    }

    @Override
    public void drawCast(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        // This frame is chosen from the battle speed, not from posX or totalTime like the other
        // animations.
        image = assets.introTilesMedium.getFrameForSpeed(battle.speed, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawFlinch(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.guardEffect3Anim.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawDefend(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.normalMatchTitle;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawFall(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.fallFrame;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawRecover(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.vfxAnim;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawBlock(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.normalMatchTitle;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawRun(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = assets.transformEffectAnim;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawJump(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = assets.lifeBar;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawLand(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = assets.lightningAnim;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawFloat(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = assets.tapAnim;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawWeapon(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        if (unit.wallHit == true) {
            image = assets.introTilesMedium.getFrameAt(0);
        } else {
            image = assets.introTilesTall.getKeyFrame(unit.totalTime);
        }
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawScaled(float cx, float cy, float hp, float damage) {
        // The caller's hp is multiplied by unit.hp with no factor of 100, and the caller's damage
        // is used as the height directly. For example, hp 2 with unit.hp 1.5 gives a width of 3.
        float scaleX = hp * unit.hp;
        float scaleY = damage;
        if (unit.wallHit == true) {
            image = assets.introTilesMedium.getFrameAt(0);
        } else {
            image = assets.introTilesTall.getKeyFrame(unit.totalTime);
        }
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawMirrored(float cx, float cy) {
        // This differs from drawFacingRight only in the sign of the width.
        float scaleX = -100;
        float scaleY = 100;
        image = assets.introTilesLow.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawShadow(float cx, float cy, float hp) {
        // Shadows are drawn at cy itself, not 12 above it like the body frames.
        float scaleX = hp * 50;
        float scaleY = 50;
        canvas.draw(cx, cy, scaleX, scaleY, assets.introTilesWide);
    }

    @Override
    public void drawSmallShadow(float cx, float cy, float hp) {
        float scaleX = hp * 25;
        float scaleY = 25;
        canvas.draw(cx, cy, scaleX, scaleY, assets.introTilesWide);
    }

    @Override
    public void drawFacingRight(float cx, float cy) {
        float scaleX = 100;
        float scaleY = 100;
        image = assets.introTilesLow.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }
}
