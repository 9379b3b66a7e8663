package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import view.BaseRenderer;

/**
 * Sizes each region at twice its own pixel size rather than a fixed 128, with width multiplied by
 * hp or damage.
 */
public class ScaledEntityRenderer extends BaseRenderer {
    public ScaledEntityRenderer(Canvas2 canvas, Fighter fighter, Fighter2 character) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.entity = character;
        this.atlas = character.normalAnim;
        this.holder = atlas.sheetTexture;
        this.opponent = character == fighter.stand ? fighter.opponent : fighter.stand;
        // Building this renderer marks the entity as downed.
        this.entity.downed = true;
    }

    @Override
    public void drawIdle(float X, float Y) {
        region = atlas.idleFrames.stateFrame(entity.posX, entity);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawBody(float X, float Y) {
        // Drawing writes energy and maxJumpHeight, so those values depend on which draw method ran
        // last.
        region = atlas.walkFrames.stateFrame(entity.posX, entity);
        entity.energy = 9;
        entity.maxJumpHeight = 96.0F;

        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);

        // Render stun effects
        if (entity.mode >= 8 && entity.mode <= 10) {
            // Modes 8..10 show stun frames 0..2 next to the body, offset by 128*hp.
            canvas.drawRegion(128 * entity.hp + X, Y, 256 * entity.hp, 128, atlas.stunFrames.frameAt(entity.mode - 8));
        }
    }

    @Override
    public void drawTeleportStand(float X, float Y) {
        region = GameAssets.teleportStand;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawPortrait(float X, float Y) {
        region = atlas.portRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawTeleportGround(float X, float Y) {
        region = GameAssets.teleportGround;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawSpecial(float X, float Y) {
        region = atlas.deathFrames.stateFrame(entity.posX, entity);
        entity.energy = 7;
        entity.maxJumpHeight = 96.0F;

        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);

        // Render special effects
        if (entity.mode >= 6 && entity.mode <= 15) {
            // Modes 6..15 map to skill frames 0..9, drawn 64 units lower.
            canvas.drawRegion(X, Y + 64, 256 * entity.hp, 256, atlas.skillFrames.frameAt(entity.mode - 6));
        }
    }

    /**
     * No per-frame logic: this renderer never spawns a target, so currentMode and countering are
     * left alone.
     */
    @Override
    public void update(float X, float Y) {

    }

    @Override
    public void drawHurt(float X, float Y) {
        region = atlas.hurtFrames.stateFrame(entity.posX, entity);
        entity.energy = 3;

        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawFall(float X, float Y) {
        region = atlas.fallFrames.stateFrame(entity.posX, entity);
        entity.energy = 2;

        // Falling frames are shifted 48*hp along x.
        canvas.drawRegion(X + 48 * entity.hp, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawJump(float X, float Y) {
        region = atlas.jumpFrames.stateFrame(entity.posX, entity);
        entity.energy = 5;

        // Jump frames are drawn 8 units lower.
        canvas.drawRegion(X, Y - 8, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawFly(float X, float Y) {
        region = atlas.flyFrames.stateFrame(entity.posX, entity);
        entity.energy = 5;
        // Flying lowers maxJumpHeight to 40, while drawBody and drawSpecial set it back to 96.
        entity.maxJumpHeight = 40.0F;

        canvas.drawRegion(X + 64 * entity.hp, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawSwim(float X, float Y) {
        region = atlas.swimFrames.stateFrame(entity.posX, entity);
        entity.energy = 3;

        // Modes 3..5 rotate the swim frame 90 degrees, with the direction taken from hp's sign.
        if (entity.mode >= 3 && entity.mode <= 5) {
            canvas.drawRotated(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, 90f * entity.hp, region);
        } else {
            canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
        }
    }

    @Override
    public void flushBatch() {
        canvas.useSheet(holder);
    }

    @Override
    public void drawClimb(float X, float Y) {
        region = atlas.climbFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void endBatch() {
        holder.release();
    }

    @Override
    public void beginBatch() {
        canvas.prepare();
    }

    @Override
    public void drawMove(float X, float Y) {
        region = atlas.moveFrames.frameFor(fighter.speed, entity);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawThrow(float X, float Y) {
        region = atlas.throwFrames.frameFor(fighter.speed, entity);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawGround(float X, float Y) {
        // Ground and pit both draw the ground region via drawGroundEdge.
        drawGroundEdge(X, Y);
    }

    @Override
    public void drawWall(float X, float Y) {
        region = atlas.wallRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawFloor(float X, float Y) {
        region = atlas.floorRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawGroundEdge(float X, float Y) {
        region = atlas.groundRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawPit(float X, float Y) {
        drawGroundEdge(X, Y);
    }

    @Override
    public void drawSpike(float X, float Y) {
        region = atlas.spikeRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawRope(float X, float Y) {
        region = atlas.ropeRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawBridge(float X, float Y) {
        region = atlas.bridgeRegion;
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.damage, region.height * 2.0F, region);
    }

    @Override
    public void drawAttack(float X, float Y) {
        region = atlas.attackFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, region.width * 2.0F * entity.hp, region.height * 2.0F, region);
    }

    @Override
    public void drawSized(float X, float Y, float width, float height) {
        region = atlas.attackFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, width * entity.hp, height, region);
    }

    @Override
    public void drawFlippedLeft(float X, float Y) {
        region = atlas.castFrames.loopFrame(entity.totalTime);
        // The flipped width ignores hp, so the facing comes from the method alone.
        canvas.drawRegion(X, Y, -(region.width * 2.0F), region.height * 2.0F, region);
    }

    @Override
    public void drawFlippedRight(float X, float Y) {
        region = atlas.castFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, region.width * 2.0F, region.height * 2.0F, region);
    }

    @Override
    public void switchAtlas() {

    }

    @Override
    public void drawCloud(float X, float Y, float scale) {
        // Unlike EntityRenderer, clouds and bushes get no x offset scaled by scale.
        canvas.drawRegion(X, Y, 64 * scale, 64, atlas.backgroundRegion);
    }

    @Override
    public void drawBush(float X, float Y, float scale) {
        canvas.drawRegion(X, Y, 32 * scale, 32, atlas.backgroundRegion);
    }
}
