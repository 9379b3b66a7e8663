/*
 * Draws one fighter's sprites into a Canvas2 batch. Each state method picks a region from the
 * unit's sprite atlas and draws it at the given centre, with a width scaled by unit.hp or
 * unit.damage and a fixed height of 100. Some methods also layer extra effect frames, chosen by
 * unit.mode. A frame must open with begin, which binds the atlas texture, and close with end.
 * setPosition handles per-move setup and shifts the unit and its box together.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;

public class UnitDrawer3 extends BaseRenderer {
    Canvas2 canvas;
    Fighter battle;
    Fighter2 unit;
    Texture overlay;
    /**
     * Scratch region shared by the draw methods; each one overwrites it, so it only holds the last
     * region chosen.
     */
    TextureRegion image;

    
    /**
     * The unit must be non-null and carry a spriteAtlas, because sheet and overlay are read from
     * it at once. sheet, owner, frameWidth and frameHeight are inherited from BaseRenderer.
     */
    public UnitDrawer3(Canvas2 canvas, Fighter battle, Fighter2 unit) {
        this.canvas = canvas;
        this.battle = battle;
        this.unit = unit;
        this.sheet = unit.spriteAtlas;
        this.overlay = sheet.sheetTexture;
        // The target is whichever fighter of the battle is not this unit
        this.owner = battle.stand == unit ? battle.opponent : battle.stand;
        // wallHit starts true, so drawIntro and drawScaled show the first move frame until that
        // flag is cleared.
        unit.downed = true;
        unit.wallHit = true;
        frameWidth = 100;
        frameHeight = 100;
    }

    @Override
    public void drawIdle(float cx, float cy) {
        // Width here follows damage rather than hp, e.g. damage 1.5 gives 150 by 100; every body
        // sprite in this class sits 12 below cy.
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = sheet.idleFrames.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState19(float cx, float cy) {
        float scaleX = unit.hp * 150;
        float scaleY = 100;
        image = sheet.walkFrames.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
        // Modes 1 and 2 map to effect frame 0 and 1 (mode minus 1), each drawn once 10 above the
        // body; any other mode draws only the body.
        if (unit.mode >= 1 && unit.mode <= 2) {
            int superMode = 1;
            canvas.draw(cx + unit.hp * 70, cy - 12 + 10, unit.hp * 50, scaleY, sheet.stunFrames.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 100, cy - 12 + 10, unit.hp * 50, scaleY, sheet.skillFrames.getFrameAt(unit.mode - superMode));
        }
        // Modes 3 and 4 also map to frames 0 and 1, but each pair is drawn twice, at cy-7 and
        // cy-17. For example, hp 1 and mode 4 put frame 1 at x+70 and x+100.
        if (unit.mode >= 3 && unit.mode <= 4) {
            int superMode = 3;
            canvas.draw(cx + unit.hp * 70, cy - 12 + 5, unit.hp * 50, scaleY, sheet.stunFrames.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 100, cy - 12 + 5, unit.hp * 50, scaleY, sheet.skillFrames.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 70, cy - 12 - 5, unit.hp * 50, scaleY, sheet.stunFrames.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 100, cy - 12 - 5, unit.hp * 50, scaleY, sheet.skillFrames.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawBeamFront(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = GameAssets.teleportStand;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState21(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = sheet.portRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawBeam(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = GameAssets.teleportGround;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState20(float cx, float cy) {
        float scaleX = unit.hp * 200;
        float scaleY = 100;
        image = sheet.deathFrames.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
        // Modes 8 and 9, and then 10 and 11, each pick heal and shield frames 0 and 1; the second
        // range spreads the overlays further out and further apart vertically.
        if (unit.mode >= 8 && unit.mode <= 9) {
            int superMode = 8;
            canvas.draw(cx + unit.hp * 220, cy - 12 + 30, unit.hp * 150, scaleY, sheet.healFrames.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 180, cy - 12 - 10, unit.hp * 150, scaleY, sheet.shieldFrames.getFrameAt(unit.mode - superMode));
        }
        if (unit.mode >= 10 && unit.mode <= 11) {
            int superMode = 10;
            canvas.draw(cx + unit.hp * 240, cy - 12 + 20, unit.hp * 150, scaleY, sheet.healFrames.getFrameAt(unit.mode - superMode));
            canvas.draw(cx + unit.hp * 200, cy - 12 - 20, unit.hp * 150, scaleY, sheet.shieldFrames.getFrameAt(unit.mode - superMode));
        }
    }

    /**
     * dx and dy are ignored; the move is chosen by spawnCount, and spawnCount values not listed
     * here do nothing.
     */
    @Override
    public void setPosition(float dx, float dy) {
        // Per-move setup on the first frame, then movement while the move is active
        if (unit.spawnCount == 3) {
            // Jump height and energy are set only while mode is 0, so they are written once per
            // move and left alone once the mode advances.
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
                // Movement is skipped while the battle is paused or grounded. position and box
                // move by the same amount so the hitbox stays on the sprite; e.g. hp 2 in mode 1
                // adds 10 per call.
                if (!battle.paused && !battle.grounded) {
                    unit.position.x += unit.hp * 5;
                    unit.box.position.x += unit.hp * 5;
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
                    unit.position.x += unit.hp * 7;
                    unit.box.position.x += unit.hp * 7;
                }
            }
        } else 
        if (unit.spawnCount == 7) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 60;
                unit.energy = 2;
            }
            // Unlike the moves above, this runs on every call whatever the mode.
            unit.updateSkill(5, 0.06f, 7);
        } else
        if (unit.spawnCount == 19) {
            if (unit.mode == 0) {
                unit.maxJumpHeight = 120;
                unit.energy = 1;
            }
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
    public void drawState3(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = sheet.hurtFrames.getFrame(unit.posX, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
        // Frame index is mode minus 2, so mode 2 gives frame 0, mode 3 gives frame 1, and so on,
        // with no upper bound checked here.
        if (unit.mode >= 2) {
            int superMode = 2;
            canvas.draw(cx + unit.hp * 25, cy - 12, unit.hp * 50, scaleY, sheet.stunFrames.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawState4(float cx, float cy) {
        float scaleX = unit.hp * 150;
        float scaleY = 100;
        image = sheet.fallFrames.getFrame(unit.posX, unit);
        // The 150-wide fall frame is drawn hp*30 left of cx; jump and fly use larger left shifts,
        // while swim shifts right.
        canvas.draw(cx - unit.hp * 30, cy - 12, scaleX, scaleY, image);
        if (unit.mode >= 4) {
            int superMode = 4;
            canvas.draw(cx + unit.hp * 35, cy - 12, unit.hp * 50, scaleY, sheet.stunFrames.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawState5(float cx, float cy) {
        float scaleX = unit.hp * 150;
        float scaleY = 100;
        image = sheet.jumpFrames.getFrame(unit.posX, unit);
        canvas.draw(cx - unit.hp * 50, cy - 12, scaleX, scaleY, image);
        if (unit.mode >= 5) {
            int superMode = 5;
            canvas.draw(cx + unit.hp * 25, cy - 12, unit.hp * 50, scaleY, sheet.stunFrames.getFrameAt(unit.mode - superMode));
        }
    }

    @Override
    public void drawState6(float cx, float cy) {
        float scaleX = unit.hp * 250;
        float scaleY = 100;
        image = sheet.flyFrames.getFrame(unit.posX, unit);
        canvas.draw(cx - unit.hp * 80, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState7(float cx, float cy) {
        float scaleX = unit.hp * 200;
        float scaleY = 100;
        image = sheet.swimFrames.getFrame(unit.posX, unit);
        canvas.draw(cx + unit.hp * 40, cy - 12, scaleX, scaleY, image);
    }

    /**
     * Opens the batch on the atlas texture; every draw call of a frame belongs between this and
     * end.
     */
    @Override
    public void begin() {
        canvas.beginBatch(overlay);
    }

    @Override
    public void drawState8(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        // Climb and throw are timed by totalTime, while most other animations take their frame
        // from posX.
        image = sheet.climbFrames.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void reload() {
        // Releases the texture taken from the atlas in the constructor, the same one begin binds.
        overlay.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        // Guard animation speed follows the battle's speed instead of the unit's own timers.
        image = sheet.moveFrames.getFrameForSpeed(battle.speed, unit);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState10(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = sheet.throwFrames.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState11(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        // States 11 and 14 draw the same ground region.
        image = sheet.groundRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState12(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = sheet.wallRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState13(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = sheet.floorRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState14(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = sheet.groundRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState15(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        image = sheet.pitRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState16(float cx, float cy) {
        // States 16 to 18 scale width by damage, while 11 to 15 use hp.
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = sheet.spikeRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState17(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = sheet.ropeRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawState18(float cx, float cy) {
        float scaleX = unit.damage * 100;
        float scaleY = 100;
        image = sheet.bridgeRegion;
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawIntro(float cx, float cy) {
        float scaleX = unit.hp * 100;
        float scaleY = 100;
        // With wallHit still true from the constructor, this shows frame 0 of the move animation;
        // otherwise it shows the attack animation.
        if (unit.wallHit == true) {
            image = sheet.moveFrames.getFrameAt(0);
        } else {
            image = sheet.attackFrames.getKeyFrame(unit.totalTime);
        }
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawScaled(float cx, float cy, float hp, float damage) {
        // Both sizes come from the caller: width is the hp argument times unit.hp, and height is
        // the damage argument. For example, 50 with unit.hp 2 gives a width of 100, and damage 80
        // gives a height of 80.
        float scaleX = hp * unit.hp;
        float scaleY = damage;
        if (unit.wallHit == true) {
            image = sheet.moveFrames.getFrameAt(0);
        } else {
            image = sheet.attackFrames.getKeyFrame(unit.totalTime);
        }
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    @Override
    public void drawWalkLeft(float cx, float cy) {
        // Same cast animation as drawWalkRight; only the sign of the fixed width differs, and it
        // is not scaled by hp.
        float scaleX = -100;
        float scaleY = 100;
        image = sheet.castFrames.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }

    /**
     * Nothing is kept between frames that needs clearing, so this does no work.
     */
    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float cx, float cy, float hp) {
        // Portraits sit at cy with no 12 shift and use the background region; hp 1 gives 50 by 50
        // here and 25 by 25 in drawSupportPortrait.
        float scaleX = hp * 50;
        float scaleY = 50;
        canvas.draw(cx, cy, scaleX, scaleY, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float cx, float cy, float hp) {
        float scaleX = hp * 25;
        float scaleY = 25;
        canvas.draw(cx, cy, scaleX, scaleY, sheet.backgroundRegion);
    }

    @Override
    public void drawWalkRight(float cx, float cy) {
        float scaleX = 100;
        float scaleY = 100;
        image = sheet.castFrames.getKeyFrame(unit.totalTime);
        canvas.draw(cx, cy - 12, scaleX, scaleY, image);
    }
}
