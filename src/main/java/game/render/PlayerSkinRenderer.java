/*
 * Draws a fighter's poses from its sprite sheet at twice each region's pixel size, with width
 * multiplied by actor.hp or actor.damage. The constructor caches the canvas, fighters, sheet and
 * texture. It picks the owner as fighter.stand, or fighter.opponent when the face fighter is the
 * stand itself. Each draw method stores its region in frame before drawing, and several poses also
 * write actor.energy or maxJumpHeight. setPosition and reset do nothing, and draws are batched on
 * the atlas texture between begin and end.
 */
package game.render;

import graphics.Texture;
import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;

public class PlayerSkinRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 actor;
    Texture atlas;
    /**
     * Region drawn by the most recent pose method; it is overwritten on every pose draw.
     */
    TextureRegion frame;

    public PlayerSkinRenderer(Canvas2 canvas, Fighter fighter, Fighter2 faceFighter) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = faceFighter;
        this.sheet = actor.spriteAtlas;
        this.atlas = sheet.sheetTexture;
        // Chooses the owner so that it is never the face fighter itself, unless stand and opponent
        // are the same object.
        Fighter2 target = fighter.stand;
        if (faceFighter == target)
            target =  fighter.opponent;
        this.owner = target;
        // wallHit true makes drawIntro start on the still first move frame.
        actor.downed = true;
        actor.wallHit = true;
    }

    @Override
    public void drawIdle(float xPos, float yPos) {
        TextureRegion frame = sheet.idleFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // Size follows the region. For example, a 40 by 60 region draws 80·damage wide and 120
        // high.
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState19(float xPos, float yPos) {
        TextureRegion frame = sheet.walkFrames.getActionFrame(actor.posX, actor);
        this.frame = frame;
        // Each draw of this pose sets energy 2 and maxJumpHeight 128. The width is negated
        // relative to the other hp-scaled poses, and the pose is lifted 64.
        actor.energy = 2;
        actor.maxJumpHeight = 128f;
        canvas.draw(xPos, yPos + 64,
               -frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawBeamFront(float xPos, float yPos) {
        this.frame = GameAssets.teleportStand;
        // Teleport and port poses scale width by damage instead of hp.
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState21(float xPos, float yPos) {
        TextureRegion frame = sheet.portRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawBeam(float xPos, float yPos) {
        this.frame = GameAssets.teleportGround;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState20(float xPos, float yPos) {
        TextureRegion frame = sheet.deathFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // The death pose writes energy 13 and maxJumpHeight 30 on every draw.
        actor.energy = 13;
        actor.maxJumpHeight = 30f;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void setPosition(float x, float y){

    }

    @Override
    public void drawState3(float xPos, float yPos) {
        TextureRegion frame = sheet.hurtFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // Energy written per pose: hurt 2, fall 1, jump 2, fly 2, swim 2.
        actor.energy = 2;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState4(float xPos, float yPos) {
        TextureRegion frame = sheet.fallFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 1;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState5(float xPos, float yPos) {
        TextureRegion frame = sheet.jumpFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState6(float xPos, float yPos) {
        TextureRegion frame = sheet.flyFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState7(float xPos, float yPos) {
        TextureRegion frame = sheet.swimFrames.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        // Modes 4 and above shift the swim frame by 32·hp. For example, hp 1 moves it 32 units
        // right.
        if (actor.mode >= 4) {
            canvas.draw(xPos + actor.hp * 32, yPos,
                    frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        } else {
            canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        }
    }

    @Override
    public void begin() {
        // Draws between begin and end share one batch bound to the sheet texture.
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float xPos, float yPos) {
        // This state animates climbFrames on totalTime rather than on the actor's position.
        TextureRegion frame = sheet.climbFrames.getKeyFrame(actor.totalTime);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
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
        // The frame is chosen from the fighter's speed through getTimedFrame.
        TextureRegion frame = sheet.moveFrames.getTimedFrame(fighter.speed, actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState10(float xPos, float yPos) {
        TextureRegion frame = sheet.throwFrames.getTimedFrame(fighter.speed, actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState11(float xPos, float yPos) {
        // States 11 and 15 delegate to drawState14, so all three draw groundRegion at the same
        // size.
        drawState14(xPos, yPos);
    }

    @Override
    public void drawState12(float xPos, float yPos) {
        TextureRegion frame = sheet.wallRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState13(float xPos, float yPos) {
        TextureRegion frame = sheet.floorRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState14(float xPos, float yPos) {
        TextureRegion frame = sheet.groundRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState15(float xPos, float yPos) {
        drawState14(xPos, yPos);
    }

    @Override
    public void drawState16(float xPos, float yPos) {
        TextureRegion frame = sheet.spikeRegion;
        this.frame = frame;
        // States 16 to 18 scale width by damage rather than hp.
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState17(float xPos, float yPos) {
        TextureRegion frame = sheet.ropeRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawState18(float xPos, float yPos) {
        TextureRegion frame = sheet.bridgeRegion;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawIntro(float xPos, float yPos) {
        // While wallHit is true (the constructor's setting), the first move frame is shown as a
        // still. Otherwise the attack animation plays on totalTime.
        if (actor.wallHit) {
            TextureRegion frame =
                    sheet.moveFrames.getFrameAt(0);
            this.frame = frame;
            canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        } else {
            TextureRegion frame =
                    sheet.attackFrames.getKeyFrame(actor.totalTime);
            this.frame = frame;
            canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        }
    }

    @Override
    public void drawScaled(float xPos, float yPos, float scaleX, float scaleY) {
        // Always uses attackFrames whatever wallHit is. The caller's scaleX (times hp) and scaleY
        // replace the region size.
        frame =
                sheet.attackFrames.getKeyFrame(actor.totalTime);
        canvas.draw(xPos, yPos, scaleX * actor.hp,
                scaleY, frame);
    }

    @Override
    public void drawWalkLeft(float xPos, float yPos) {
        TextureRegion frame = sheet.castFrames.getKeyFrame(actor.totalTime);
        this.frame = frame;
        // Walk poses ignore hp; the left pose only negates the doubled width.
        canvas.draw(xPos, yPos, -(frame.width * 2f),
                frame.height * 2f, frame);
    }

    @Override
    public void drawWalkRight(float xPos, float yPos) {
        TextureRegion frame = sheet.castFrames.getKeyFrame(actor.totalTime);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f,
                frame.height * 2f, frame);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float xPos, float yPos, float scaleX) {
        // Portraits draw backgroundRegion 64 high (32 for support), with width set by the caller's
        // scaleX alone.
        canvas.draw(xPos, yPos, scaleX * 64f, 64f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float xPos, float yPos, float scaleX) {
        canvas.draw(xPos, yPos, scaleX * 32f, 32f, sheet.backgroundRegion);
    }
}
