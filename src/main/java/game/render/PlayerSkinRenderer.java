package game.render;

import engine.BaseRenderer;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;

/**
 * Draws one fighter's poses from its normalAnim set at twice the frame size. Heavy attack,
 * teleports, hit-upper, knockdown, run and down multiply the width by actor.damage; the rest use
 * actor.hp, so the sign of that value mirrors the sprite.
 */
public class PlayerSkinRenderer extends BaseRenderer {

    public PlayerSkinRenderer(Canvas2 canvas, Fighter fighter, Fighter2 faceFighter) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.actor = faceFighter;
        this.assets = actor.normalAnim;
        this.atlas = assets.atlas;
        // The opponent is fighter.stand unless the drawn fighter is that very one, in which case
        // it falls back to fighter.opponent.
        Fighter2 target = fighter.stand;
        if (faceFighter == target)
            target =  fighter.opponent;
        this.opponent = target;
        // Both flags start true. drawFall reads wallHit, so a fresh renderer draws the
        // guard-effect frame there until wallHit is cleared.
        actor.downState = true;
        actor.wallHit = true;
    }

    @Override
    public void drawHeavyAttack(float xPos, float yPos) {
        TextureRegion frame = assets.heavyAttack.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawSpecialAttack(float xPos, float yPos) {
        TextureRegion frame = assets.specialAnim.getActionFrame(actor.posX, actor);
        this.frame = frame;
        // Energy and jump height are overwritten on every draw call, not once per move.
        actor.energy = 2;
        actor.maxJumpHeight = 128f;
        // The width is negated on top of hp, so this pose mirrors opposite to the others for the
        // same hp. For example, a 40-wide frame with hp 1 gives width -80. It is also lifted 64
        // units.
        canvas.draw(xPos, yPos + 64,
               -frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawTeleportStand(float xPos, float yPos) {
        this.frame = GameAssets.teleportStand;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawHitUpper(float xPos, float yPos) {
        TextureRegion frame = assets.hitUpper;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawTeleportGround(float xPos, float yPos) {
        this.frame = GameAssets.teleportGround;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawUltimate(float xPos, float yPos) {
        TextureRegion frame = assets.ultimate.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        // The ultimate sets energy to 13 and jump height to 30 on each frame it is drawn.
        actor.energy = 13;
        actor.maxJumpHeight = 30f;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void updateSpawn(float x, float y){

    }

    @Override
    public void drawLightAttack(float xPos, float yPos) {
        TextureRegion frame = assets.lightAttack.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawMediumAttack(float xPos, float yPos) {
        TextureRegion frame = assets.mediumAttack.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 1;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawHeavyStance(float xPos, float yPos) {
        TextureRegion frame = assets.heavyStance.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawCharge(float xPos, float yPos) {
        TextureRegion frame = assets.charge.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawSpecial(float xPos, float yPos) {
        TextureRegion frame = assets.special.getActionFrame(actor.posX,
                actor);
        this.frame = frame;
        actor.energy = 2;
        // From mode 4 upward, x shifts by hp*32. With hp -1, the sprite moves 32 to the left.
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
    public void flush() {
        // Opens the canvas batch on this atlas; draw calls must come before end() closes it.
        canvas.begin(atlas);
    }

    @Override
    public void drawGuard(float xPos, float yPos) {
        TextureRegion frame = assets.guard.getKeyFrame(actor.totalTime);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void dispose() {
        // The atlas is the one held by actor.normalAnim, so anything else drawing from that asset
        // set loses it too.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.end();
    }

    @Override
    public void drawGuardEffect(float xPos, float yPos) {
        // Guard effects advance by fighter.speed rather than actor.totalTime.
        TextureRegion frame = assets.guardEffect.getTimedFrame(fighter.speed, actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawGuardEffect2(float xPos, float yPos) {
        TextureRegion frame = assets.guardEffect2.getTimedFrame(fighter.speed, actor);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawHurt(float xPos, float yPos) {
        drawIdle(xPos, yPos);
    }

    @Override
    public void drawBlock(float xPos, float yPos) {
        TextureRegion frame = assets.block;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawBlockHeavy(float xPos, float yPos) {
        TextureRegion frame = assets.blockHeavy;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawIdle(float xPos, float yPos) {
        TextureRegion frame = assets.idle;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                frame.height * 2f, frame);
    }

    @Override
    public void drawIdleAlt(float xPos, float yPos) {
        drawIdle(xPos, yPos);
    }

    @Override
    public void drawKnockdown(float xPos, float yPos) {
        TextureRegion frame = assets.knockdown;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawRun(float xPos, float yPos) {
        TextureRegion frame = assets.run;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawDown(float xPos, float yPos) {
        TextureRegion frame = assets.fall;
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f * actor.damage,
                frame.height * 2f, frame);
    }

    @Override
    public void drawFall(float xPos, float yPos) {
        // With wallHit set, the first guard-effect frame is held still; otherwise the stance
        // animates by totalTime.
        if (actor.wallHit) {
            TextureRegion frame =
                    assets.guardEffect.getFrameAt(0);
            this.frame = frame;
            canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        } else {
            TextureRegion frame =
                    assets.stance.getKeyFrame(actor.totalTime);
            this.frame = frame;
            canvas.draw(xPos, yPos, frame.width * 2f * actor.hp,
                    frame.height * 2f, frame);
        }
    }

    @Override
    public void drawScaled(float xPos, float yPos, float scaleX, float scaleY) {
        // The caller gives the final size; only the width is multiplied by hp, and the frame's own
        // size is ignored.
        frame =
                assets.stance.getKeyFrame(actor.totalTime);
        canvas.draw(xPos, yPos, scaleX * actor.hp,
                scaleY, frame);
    }

    @Override
    public void drawRearPose(float xPos, float yPos) {
        TextureRegion frame = assets.rearPose.getKeyFrame(actor.totalTime);
        this.frame = frame;
        // The width is negated without hp, so the rear pose is always mirrored; drawFront uses the
        // same frames unmirrored.
        canvas.draw(xPos, yPos, -(frame.width * 2f),
                frame.height * 2f, frame);
    }

    @Override
    public void drawFront(float xPos, float yPos) {
        TextureRegion frame = assets.rearPose.getKeyFrame(actor.totalTime);
        this.frame = frame;
        canvas.draw(xPos, yPos, frame.width * 2f,
                frame.height * 2f, frame);
    }

    @Override
    public void noop() {
    }

    @Override
    public void drawBackdrop(float xPos, float yPos, float scaleX) {
        // Backdrop and shadow draw assets.updater in a fixed square of 64 and 32, stretched by
        // scaleX. They leave this.frame unchanged.
        canvas.draw(xPos, yPos, scaleX * 64f, 64f, assets.updater);
    }

    @Override
    public void drawShadow(float xPos, float yPos, float scaleX) {
        canvas.draw(xPos, yPos, scaleX * 32f, 32f, assets.updater);
    }
}
