/*
 * Draws a Fighter2 character with the same state methods as EntityRenderer, but sizes most frames
 * at twice the region's own width and height instead of a fixed 128 cell. entity.hp or
 * entity.damage multiplies the width. Several draw methods also write entity.energy and
 * entity.maxJumpHeight each time they run, so drawing a state changes those values. setPosition
 * and reset are empty, so no target is driven, and this class never replaces sheet or holder.
 * begin and end bracket the draws in a batch on holder.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class ScaledEntityRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 entity;
    Texture holder;
    TextureRegion region;

    public ScaledEntityRenderer(Canvas2 canvas, Fighter fighter, Fighter2 character) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.entity = character;
        this.sheet = character.spriteAtlas;
        this.holder = sheet.sheetTexture;
        this.owner = character == fighter.stand ? fighter.opponent : fighter.stand;
        // Building this renderer also marks the character as downed.
        this.entity.downed = true;
    }

    @Override
    public void drawIdle(float X, float Y) {
        region = sheet.idleFrames.stateFrame(entity.posX, entity);
        // Size is twice the region's size: a 40 by 50 region with damage 1 is drawn 80 by 100.
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawState19(float X, float Y) {
        // Drawing this state sets energy to 9 and maxJumpHeight to 96.
        region = sheet.walkFrames.stateFrame(entity.posX, entity);
        entity.energy = 9;
        entity.maxJumpHeight = 96.0F;

        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);

        // Render stun effects
        if (entity.mode >= 8 && entity.mode <= 10) {
            canvas.drawRegion(128 * entity.hp + X, Y, 256 * entity.hp, 128, sheet.stunFrames.frameAt(entity.mode - 8));
        }
    }

    @Override
    public void drawBeamFront(float X, float Y) {
        region = GameAssets.teleportStand;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawState21(float X, float Y) {
        region = sheet.portRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawBeam(float X, float Y) {
        region = GameAssets.teleportGround;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawState20(float X, float Y) {
        region = sheet.deathFrames.stateFrame(entity.posX, entity);
        entity.energy = 7;
        entity.maxJumpHeight = 96.0F;

        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);

        // Render special effects
        if (entity.mode >= 6 && entity.mode <= 15) {
            canvas.drawRegion(X, Y + 64, 256 * entity.hp, 256, sheet.skillFrames.frameAt(entity.mode - 6));
        }
    }

    @Override
    public void setPosition(float X, float Y) {

    }

    @Override
    public void drawState3(float X, float Y) {
        region = sheet.hurtFrames.stateFrame(entity.posX, entity);
        entity.energy = 3;

        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState4(float X, float Y) {
        region = sheet.fallFrames.stateFrame(entity.posX, entity);
        entity.energy = 2;

        // The x offset of 48 is multiplied by hp, as the width is.
        canvas.drawRegion(X + 48 * entity.hp, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState5(float X, float Y) {
        region = sheet.jumpFrames.stateFrame(entity.posX, entity);
        entity.energy = 5;

        // The jump frame is drawn 8 units lower in Y than the given position.
        canvas.drawRegion(X, Y - 8, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState6(float X, float Y) {
        region = sheet.flyFrames.stateFrame(entity.posX, entity);
        entity.energy = 5;
        entity.maxJumpHeight = 40.0F;

        // The offset of 64 * hp moves with the sign and size of hp.
        canvas.drawRegion(X + 64 * entity.hp, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState7(float X, float Y) {
        region = sheet.swimFrames.stateFrame(entity.posX, entity);
        entity.energy = 3;

        // Modes 3 to 5 draw the frame rotated by 90 * hp. Every other mode draws it unrotated.
        if (entity.mode >= 3 && entity.mode <= 5) {
            canvas.drawRotated(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, 90f * entity.hp, region);
        } else {
            canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
        }
    }

    @Override
    public void begin() {
        canvas.beginBatch(holder);
    }

    @Override
    public void drawState8(float X, float Y) {
        region = sheet.climbFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void reload() {
        holder.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float X, float Y) {
        region = sheet.moveFrames.frameFor(fighter.speed, entity);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState10(float X, float Y) {
        region = sheet.throwFrames.frameFor(fighter.speed, entity);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState11(float X, float Y) {
        // drawState11 and drawState15 both delegate here, so all three states draw groundRegion at
        // the same size.
        drawState14(X, Y);
    }

    @Override
    public void drawState12(float X, float Y) {
        region = sheet.wallRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState13(float X, float Y) {
        region = sheet.floorRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState14(float X, float Y) {
        region = sheet.groundRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawState15(float X, float Y) {
        drawState14(X, Y);
    }

    @Override
    public void drawState16(float X, float Y) {
        region = sheet.spikeRegion;
        // Like the beam and port draws, spike, rope and bridge multiply the width by damage rather
        // than hp.
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawState17(float X, float Y) {
        region = sheet.ropeRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawState18(float X, float Y) {
        region = sheet.bridgeRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawIntro(float X, float Y) {
        region = sheet.attackFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawScaled(float X, float Y, float width, float height) {
        region = sheet.attackFrames.loopFrame(entity.totalTime);
        // drawScaled uses the caller's width and height as given, not doubled, and applies only hp
        // to the width.
        canvas.drawRegion(X, Y, width * entity.hp, height, region);
    }

    @Override
    public void drawWalkLeft(float X, float Y) {
        region = sheet.castFrames.loopFrame(entity.totalTime);
        // The walk frames are doubled but not multiplied by hp; walking left negates the width.
        canvas.drawRegion(X, Y, -(region.width * 2.0F), region.height * 2.0F, region);
    }

    @Override
    public void drawWalkRight(float X, float Y) {
        region = sheet.castFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, region.width * 2.0F, region.height * 2.0F, region);
    }

    @Override
    public void reset() {

    }

    @Override
    public void drawPortrait(float X, float Y, float scale) {
        // Unlike EntityRenderer, the portraits have no x offset. They are drawn at 64 * scale by
        // 64, and the support portrait at 32 * scale by 32.
        canvas.drawRegion(X, Y, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float X, float Y, float scale) {
        canvas.drawRegion(X, Y, 32 * scale, 32, sheet.backgroundRegion);
    }
}
