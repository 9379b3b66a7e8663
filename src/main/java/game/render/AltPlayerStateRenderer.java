/*
 * Draws one fighter's current state from its sprite atlas onto a shared canvas and, for spawn
 * counts 19 and 20, nudges that fighter sideways on each update. Each draw method picks a frame
 * region by position, elapsed time, a fixed index or a speed step, stores it in region, and draws
 * it. Most draws are 128 high and 128 or 192 wide, scaled by game.hp or game.damage. Several draw
 * methods also write game.energy as a side effect. begin() starts a canvas batch on the atlas
 * texture and end() closes it. reset() swaps atlases on the shared game object, and setPosition
 * moves game.position and game.box together.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import graphics.Canvas2;

/**
 * Unlike PlayerStateRenderer3, setPosition creates no Attacker and moves the fighter itself.
 */
public class AltPlayerStateRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 game;
    Texture graphics;
    TextureRegion region;

    /**
     * sheet and graphics are copied from the game object here and are reassigned in this class
     * only by reset(). owner is the fighter's target when the game object is that fighter's
     * opponent, and the opponent otherwise. Because downed is set true here, drawIntro and
     * drawScaled hold moveFrames frame 0 until downed is cleared.
     */
    public AltPlayerStateRenderer(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.game = fighter2;
        this.sheet = fighter2.spriteAtlas;
        this.graphics = sheet.sheetTexture;
        this.owner = (fighter2 == fighter.getOpponent()) ? fighter.getTarget() : fighter.getOpponent();
        this.game.wallHit = true;
        this.game.downed = true;
        this.game.facingRight = false;
    }

    @Override public void drawIdle(float x, float y) {
        // The frame is picked from game.posX rather than from elapsed time; the width is scaled by
        // damage, e.g. damage 2 gives 256.
        region = sheet.idleFrames.frameForPosition(game.posX, game);
        canvas.draw(x, y, 128 * game.damage, 128, region);
    }

    @Override public void drawIntro(float x, float y) {
        // While downed is true the first moveFrames frame is held; otherwise attackFrames play by
        // game.totalTime.
        if (game.downed) region = sheet.moveFrames.frameAt(0);
        else region = sheet.attackFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState11(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, 128 * game.hp, 128, region);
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
        // drawState3 through drawState7 set game.energy to 1, 2, 2, 5 and 2 as they draw, so the
        // value left after a frame depends on which of them ran last.
        game.energy = 1;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState4(float x, float y) {
        region = sheet.fallFrames.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState5(float x, float y) {
        region = sheet.jumpFrames.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.frameAtTime(game.totalTime);
        // The only difference from drawWalkRight is the width of -128 instead of 128; both walk
        // directions use castFrames by time.
        canvas.draw(x, y, -128, 128, region);
    }

    @Override public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }

    @Override public void drawState6(float x, float y) {
        region = sheet.flyFrames.frameForPosition(game.posX, game);
        game.energy = 5;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState7(float x, float y) {
        region = sheet.swimFrames.frameForPosition(game.posX, game);
        game.energy = 2;
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState19(float x, float y) {
        region = sheet.walkFrames.frameForPosition(game.posX, game);
        // This state is 192 wide scaled by hp, e.g. hp 1 gives 192 against the 128 of most states.
        canvas.draw(x, y, 192 * game.hp, 128, region);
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
        region = sheet.deathFrames.frameForPosition(game.posX, game);

        // Only mode 7 gets the wider 192 draw; every other mode uses 128.
        if (game.mode == 7) {
            canvas.draw(x, y, 192 * game.hp, 128, region);
        } else {
            canvas.draw(x, y, 128 * game.hp, 128, region);
        }
    }

    @Override public void drawGuard(float x, float y) {
        // stepFrame advances by the fighter's speed, unlike the time-driven or position-driven
        // frames above.
        region = sheet.attackFrames.stepFrame(fighter.speed, game);
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState10(float x, float y) {
        region = sheet.throwFrames.stepFrame(fighter.speed, game);
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawState8(float x, float y) {
        region = sheet.climbFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, 128 * game.hp, 128, region);
    }

    @Override public void drawScaled(float x, float y, float w, float h) {
        // Follows the same frame choice as drawIntro, but with caller-supplied w and h; only w is
        // scaled by hp.
        if (game.downed) region = sheet.moveFrames.frameAt(0);
        else region = sheet.attackFrames.frameAtTime(game.totalTime);
        canvas.draw(x, y, w * game.hp, h, region);
    }

    @Override public void setPosition(float w, float h) {

        // At spawn count 19, energy is set to 7. In modes 0 to 6, a fighter that cannot move and
        // is not grounded drifts 3 * hp per call, e.g. hp 1 over 10 calls moves 30 units.
        if (game.spawnCount == 19) {
            game.energy = 7;
            if (game.mode == 0) game.maxJumpHeight = 35;
            if (game.mode >= 0 && game.mode <= 6) {
                if (!fighter.canMove && !fighter.grounded) {
                    game.position.x += 3 * game.hp;
                    // position and box are shifted by the same amount so the collision box stays
                    // aligned with position.
                    game.box.position.x += 3 * game.hp;
                }
            }
        }

        else if (game.spawnCount == 20) {
            // At spawn count 20, the fighter drifts 7 * hp per call in modes 2 to 8. Once the
            // fighter can move or is grounded, mode becomes 9, which is outside that range, so
            // later calls stop drifting. Mode 0 only gets the jump height, since it lies outside 2
            // to 8.
            game.energy = 9;
            if (game.mode == 0) game.maxJumpHeight = 35;

            if (game.mode >= 2 && game.mode <= 8) {
                if (!fighter.canMove && !fighter.grounded) {
                    game.position.x += 7 * game.hp;
                    game.box.position.x += 7 * game.hp;
                } else game.mode = 9;
            }
        }
    }

    @Override public void begin() { canvas.beginBatch(graphics); }
    @Override public void reload() { graphics.dispose(); }
    @Override public void end() { canvas.endBatch(); }
    /**
     * Portraits use the atlas backgroundRegion, 64 square for the main portrait and 32 for the
     * support one, with the width scaled by s.
     */
    @Override public void drawPortrait(float x, float y, float s) { canvas.draw(x, y, 64 * s, 64, sheet.backgroundRegion); }
    @Override public void drawSupportPortrait(float x, float y, float s) { canvas.draw(x, y, 32 * s, 32, sheet.backgroundRegion); }

    // Switches back to the saved skin, or saves the current skin and switches to the alternate one.
    @Override public void reset() {
        // Only this branch reassigns sheet and graphics, so drawing switches to the secondary
        // atlas at once. The other branch changes only the game's atlas fields, and this renderer
        // keeps drawing from its current sheet.
        if (game.comboActive) {
            sheet = game.secondaryAtlas;
            graphics = sheet.sheetTexture;
            game.spriteAtlas = game.secondaryAtlas;
        } else {
            game.secondaryAtlas = game.spriteAtlas;
            game.spriteAtlas = game.tertiaryAtlas;
        }
    }
}
