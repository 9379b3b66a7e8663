/*
 * Draws one fighter, fighter2, onto a Canvas2 using regions from fighter2's sprite atlas, with one
 * BaseRenderer callback per animation or tile state. Each draw call stores its chosen region in
 * the shared texture field and draws it at (x, y), with width scaled by fighter2.hp or
 * fighter2.damage and height fixed. Animated states pick frames from fighter2.posX or
 * fighter.speed. Several callbacks also write energy, maxJumpHeight or skill timing back into
 * fighter2. begin opens a batch on the atlas texture and end closes it, so draw calls go between
 * them.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitSprite2 extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 fighter2;
    /**
     * Atlas texture that begin batches on and reload disposes.
     */
    Texture holder;
    TextureRegion texture;


    /**
     * fighter2 and its spriteAtlas must be non-null, and so must fighter, since its opponent is
     * read here.
     */
    public UnitSprite2(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.fighter2 = fighter2;
        sheet = fighter2.spriteAtlas;
        holder = sheet.sheetTexture;

        // the other side is whichever fighter this sprite is not drawing
        if (fighter2 == fighter.getOpponent())
            owner = fighter.getTarget();
        else owner = fighter.getOpponent();

        // Building the sprite also switches fighter2.airAttack on, whatever it was before.
        fighter2.airAttack = true;
    }

    @Override
    public void begin() {
        canvas.beginBatch(holder);
    }

    @Override
    public void reload() {
        // holder is not reassigned here after disposal.
        holder.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawIdle(float x, float y) {
        // Width uses damage rather than hp, so damage 1 gives a 128-pixel draw.
        texture = sheet.idleFrames.keyFrame(fighter2.posX, fighter2);
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawState19(float x, float y) {
        texture = sheet.walkFrames.keyFrame(fighter2.posX, fighter2);
        // Drawing this state sets energy to 15 and, in mode 0, maxJumpHeight to 80, on every frame
        // it is drawn.
        fighter2.energy = 15;
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 80;
        // The 384-square heal overlay is drawn before the body, so the body lands on top. Modes 11
        // and 12 show region 0, and modes 13 to 16 map to regions 1 to 4; mode 14 gives region 2.
        if (fighter2.mode >= 11 && fighter2.mode <= 12) {
            canvas.draw(x - 32 * fighter2.hp, y + 84, 384 * fighter2.hp, 384, sheet.healFrames.region(0));
        } else if (fighter2.mode >= 13 && fighter2.mode <= 16)
            canvas.draw(x - 32 * fighter2.hp, y + 84, 384 * fighter2.hp, 384, sheet.healFrames.region(fighter2.mode - 12));
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawGuard(float x, float y) {
        // Guard, throw and climb pick frames with frameFor using fighter.speed, not fighter2.posX.
        texture = sheet.moveFrames.frameFor(fighter.speed, fighter2);
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState10(float x, float y) {
        texture = sheet.throwFrames.frameFor(fighter.speed, fighter2);
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState11(float x, float y) {
        // Tile states draw one fixed region with no animation; states 11 and 14 both use
        // groundRegion.
        texture = sheet.groundRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }


    @Override
    public void drawState12(float x, float y) {
        texture = sheet.wallRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState13(float x, float y) {
        texture = sheet.floorRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState14(float x, float y) {
        texture = sheet.groundRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState15(float x, float y) {
        texture = sheet.pitRegion;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }


    @Override
    public void drawState16(float x, float y) {
        texture = sheet.spikeRegion;
        // States 16, 17, 18 and 21 scale by damage instead of hp. With hp 1 and damage 2 these
        // draw 256 wide while the others draw 128.
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawState17(float x, float y) {
        texture = sheet.ropeRegion;
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawState18(float x, float y) {
        texture = sheet.bridgeRegion;
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawState8(float x, float y) {
        texture = sheet.climbFrames.frameFor(fighter.speed, fighter2);
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawIntro(float x, float y) {
        // attackFrames is indexed directly by mode, not by time.
        texture = sheet.attackFrames.frame(fighter2.mode);
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        texture = sheet.attackFrames.frame(fighter2.mode);
        // Only the width is multiplied by hp. For example, w 64, h 32 and hp -1 give a -64 by 32
        // draw.
        canvas.draw(x, y, w * fighter2.hp, h, texture);
    }

    @Override
    public void drawWalkLeft(float x, float y) {
        texture = sheet.castFrames.frame(fighter2.mode);
        // The -128 width is the only difference from drawWalkRight.
        canvas.draw(x, y, -128, 128, texture);

    }

    @Override
    public void drawWalkRight(float x, float y) {
        texture = sheet.castFrames.frame(fighter2.mode);
        canvas.draw(x, y, 128, 128, texture);

    }

    @Override
    public void reset() {

    }

    @Override
    public void drawState21(float x, float y) {
        texture = sheet.portRegion;
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawBeamFront(float x, float y) {
        // Beam frames come from the static GameAssets regions, not this fighter's atlas.
        texture = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawBeam(float x, float y) {
        texture = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * fighter2.damage, 128, texture);

    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // scale multiplies only the width; the height stays at 64 here and 32 for the support
        // portrait.
        canvas.draw(x, y, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.draw(x, y, 32 * scale, 32, sheet.backgroundRegion);
    }

    @Override
    public void drawState20(float x, float y) {
        texture = sheet.deathFrames.keyFrame(fighter2.posX, fighter2);
        // Modes 4 and up add a shield overlay from region mode minus 4, drawn before the body;
        // mode 6 gives region 2. Mode 0 raises the body by 10 and every other mode by 20.
        if (fighter2.mode >= 4) {
            canvas.draw(x - 16 * fighter2.hp, y + 128, 384 * fighter2.hp, 384, sheet.shieldFrames.region(fighter2.mode - 4));
        }
        if (fighter2.mode == 0) {
            canvas.draw(x, y + 10, 128 * fighter2.hp, 128, texture);
        } else if (fighter2.mode == 1) {
            canvas.draw(x, y + 20, 128 * fighter2.hp, 128, texture);
        } else canvas.draw(x, y + 20, 128 * fighter2.hp, 128, texture);

    }


    @Override
    public void setPosition(float x, float y) {
        // x and y are unused. At spawn count 6 this sets energy 3, jump height 50 and calls
        // updateSkill(4, 0.08f, 6). At 20 it sets energy 4, sets jump height 120 only in mode 0,
        // and calls updateSkillTimer. Other counts change nothing.
        if (fighter2.spawnCount == 6) {
            fighter2.energy = 3;
            fighter2.maxJumpHeight = 50;
            fighter2.updateSkill(4, 0.08f, 6);
        } else if (fighter2.spawnCount == 20) {
            fighter2.energy = 4;
            if (fighter2.mode == 0) fighter2.maxJumpHeight = 120;
            fighter2.updateSkillTimer(0.05f, 12);
        }
    }

    @Override
    public void drawState3(float x, float y) {
        texture = sheet.hurtFrames.keyFrame(fighter2.posX, fighter2);
        // Hurt, fall and jump states set energy to 1, 4 and 3 as a side effect of drawing.
        fighter2.energy = 1;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState4(float x, float y) {
        texture = sheet.fallFrames.keyFrame(fighter2.posX, fighter2);
        fighter2.energy = 4;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState5(float x, float y) {
        texture = sheet.jumpFrames.keyFrame(fighter2.posX, fighter2);
        fighter2.energy = 3;
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }

    @Override
    public void drawState6(float x, float y) {
        texture = sheet.flyFrames.keyFrame(fighter2.posX, fighter2);
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);
        // The stun overlay is drawn after the body, so it sits on top. Modes 3 to 6 map to regions
        // 0 to 3, shifted right by 15 times hp.
        if (fighter2.mode >= 3 && fighter2.mode <= 6)
            canvas.draw(x + 15 * fighter2.hp, y, 192 * fighter2.hp, 128, sheet.stunFrames.region(fighter2.mode - 3));
    }

    @Override
    public void drawState7(float x, float y) {
        texture = sheet.swimFrames.keyFrame(fighter2.posX, fighter2);
        // Same layout as drawState19 but with energy 17 and jump height 50. Modes 13 to 16 show
        // skillFrames region 0, and modes 17 to 20 map to regions 1 to 4.
        fighter2.energy = 17;
        if (fighter2.mode == 0) fighter2.maxJumpHeight = 50;
        if (fighter2.mode >= 13 && fighter2.mode <= 16) {
            canvas.draw(x - 32 * fighter2.hp, y + 84, 384 * fighter2.hp, 384, sheet.skillFrames.region(0));
        } else if (fighter2.mode >= 17 && fighter2.mode <= 20)
            canvas.draw(x - 32 * fighter2.hp, y + 84, 384 * fighter2.hp, 384, sheet.skillFrames.region(fighter2.mode - 16));
        canvas.draw(x, y, 128 * fighter2.hp, 128, texture);

    }


}
