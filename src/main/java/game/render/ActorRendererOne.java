/*
 * Draws one actor's poses onto a Canvas2 from the actor's sprite atlas, held in sheet. Each pose
 * method picks a TextureRegion, stores it in image and draws it at the given x, y. The region is a
 * frame chosen by posX, totalTime or fighter.speed, or a fixed sheet region. Width is mostly 128
 * times actor.hp or actor.damage, with height 128. Several poses also write actor.energy, and at
 * mode 0 actor.maxJumpHeight, so drawing changes the actor's state. begin and end bracket a batch
 * on the sheet's texture.
 */
package game.render;

import graphics.Canvas2;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

/**
 * Draw methods take only a position; all sizing comes from the actor's hp, damage and mode fields
 * at the moment of the call.
 */
public class ActorRendererOne extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 actor;
	Texture graphics;
	/**
	 * Overwritten by each draw method just before it is drawn, so no method relies on a value left
	 * by an earlier call.
	 */
	TextureRegion image;
	
	public ActorRendererOne(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
		this.canvas = canvas; this.fighter = fighter; this.actor = actor;
		sheet = actor.spriteAtlas; graphics = sheet.sheetTexture;
		// owner is the other of the fighter's two references: the target when this actor is the
		// fighter's opponent, otherwise the opponent.
		if (actor == fighter.getOpponent()) owner = fighter.getTarget();
		else owner = fighter.getOpponent();
	}

	@Override
	public void drawIdle(float x, float y) {
		image = sheet.idleFrames.frameFor(actor.posX, actor);
		// Scaled by damage rather than hp, like the beam, port, spike, rope and bridge poses.
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState19(float x, float y) {
		image = sheet.walkFrames.frameFor(actor.posX, actor);
		// Each call sets energy and, only at mode 0, maxJumpHeight, so these values follow
		// whichever pose was drawn last.
		actor.energy = 6;
		if (actor.mode == 0) actor.maxJumpHeight = 100;
		// The stun layer is drawn first, 32 higher on y, so the main frame is drawn over it.
		if (actor.mode >= 3) {
			canvas.draw(x, y+32, 128 * actor.hp, 128, sheet.stunFrames.frameAt(actor.totalTime));
		}
		canvas.draw(x, y, 128 * actor.hp, 128, image);
		// From mode 5 upward a skill frame is added to the right, indexed from mode 5; with hp 1
		// and mode 6 it is frame 1 at x + 128.
		if (actor.mode >= 5) canvas.draw(x+128*actor.hp, y, 128*actor.hp, 128, sheet.skillFrames.frameAtIndex(actor.mode-5));
	}

	@Override
	public void drawBeamFront(float x, float y) {
		image = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState21(float x, float y) {
		image = sheet.portRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawBeam(float x, float y) {
		image = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState20(float x, float y) {
		image = sheet.deathFrames.frameFor(actor.posX, actor);
		actor.energy = 14;
		if (actor.mode == 0) actor.maxJumpHeight = 300;
		// Size grows with mode: up to 6 it is 160 by 160; 7 to 9 is 256 by 224 shifted left 48·hp;
		// 10 to 13 is 352 wide shifted right 48·hp; 14 and above is 512 wide shifted right 96·hp.
		if (actor.mode <= 6) canvas.draw(x, y+16, 160 * actor.hp, 160, image);
		else if (actor.mode <= 9) canvas.draw(x-48*actor.hp, y+26, 256 * actor.hp, 224, image);
		else if (actor.mode <= 13) canvas.draw(x+48*actor.hp, y+26, 352 * actor.hp, 224, image);
		else canvas.draw(x+96*actor.hp, y+26, 512 * actor.hp, 224, image);
	}

	@Override
	public void setPosition(float x, float y) {
	}

	@Override
	public void drawState3(float x, float y) {
		image = sheet.hurtFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState4(float x, float y) {
		image = sheet.fallFrames.frameFor(actor.posX, actor);
		actor.energy = 3;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState5(float x, float y) {
		image = sheet.jumpFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState6(float x, float y) {
		image = sheet.flyFrames.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState7(float x, float y) {
		image = sheet.swimFrames.frameFor(actor.posX, actor);
		actor.energy = 7;
		// From mode 6 the frame widens to 192 and moves right by 40·hp; below that it stays 128
		// wide.
		if (actor.mode >= 6) {
			canvas.draw(x+40*actor.hp, y, 192 * actor.hp, 128, image);
		} else {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		}
	}

	@Override
	public void begin() {
		// begin and end wrap the batch on graphics, the sheet texture captured in the constructor.
		canvas.beginBatch(graphics);
	}

	@Override
	public void drawState8(float x, float y) {
		// Animated from fighter.speed instead of posX, as are the guard and throw poses.
		image = sheet.climbFrames.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void reload() {
		// Disposes graphics, the same texture that begin passes to the batch.
		graphics.dispose();
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float x, float y) {
		image = sheet.moveFrames.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState10(float x, float y) {
		image = sheet.throwFrames.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState11(float x, float y) {
		image = sheet.groundRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState12(float x, float y) {
		image = sheet.wallRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState13(float x, float y) {
		image = sheet.floorRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState14(float x, float y) {
		image = sheet.groundRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState15(float x, float y) {
		image = sheet.pitRegion;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawState16(float x, float y) {
		image = sheet.spikeRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState17(float x, float y) {
		image = sheet.ropeRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawState18(float x, float y) {
		image = sheet.bridgeRegion;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawIntro(float x, float y) {
		// drawIntro and drawScaled share the attack animation timed by totalTime; drawScaled takes
		// width from scale·hp and height from the caller.
		image = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawScaled(float x, float y, float scale, float height) {
		image = sheet.attackFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, scale * actor.hp, height, image);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		image = sheet.castFrames.frameAt(actor.totalTime);
		// Width is the constant ±128 and ignores hp, unlike most poses.
		canvas.draw(x, y, -128, 128, image);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		image = sheet.castFrames.frameAt(actor.totalTime);
		canvas.draw(x, y, 128, 128, image);
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Portrait is 64 high with width scale·64; the support portrait below uses half of each.
		canvas.draw(x, y, scale * 64, 64, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float scale) {
		canvas.draw(x, y, scale * 32, 32, sheet.backgroundRegion);
	}

}
