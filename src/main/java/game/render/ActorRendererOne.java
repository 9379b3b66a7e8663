package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import render.BaseRenderer;

/**
 * Draws one actor's poses as 128-high frames whose width is scaled by actor.hp or actor.damage.
 * Many draw methods also write actor.energy, and some write maxJumpHeight, so drawing a pose
 * changes actor state.
 */
public class ActorRendererOne extends BaseRenderer {
	
	public ActorRendererOne(Canvas2 canvas, Fighter fighter, Fighter2 actor) {
		this.canvas = canvas; this.fighter = fighter; this.actor = actor;
		assets = actor.normalAnim; graphics = assets.holder;
		// other is the fighter on the far side. It is the target when this actor is the opponent,
		// otherwise the opponent.
		if (actor == fighter.getOpponent()) other = fighter.getTarget();
		else other = fighter.getOpponent();
	}

	@Override
	public void drawWalk(float x, float y) {
		// Walk, attack, special, guard, hurt, dash, jump and counter pick their frame from
		// actor.posX.
		image = assets.walk.frameFor(actor.posX, actor);
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawAttack(float x, float y) {
		image = assets.attack.frameFor(actor.posX, actor);
		// energy is rewritten on every call, so it always holds the value of the pose drawn last.
		actor.energy = 6;
		// maxJumpHeight is only written while mode is 0.
		if (actor.mode == 0) actor.maxJumpHeight = 100;
		if (actor.mode >= 3) {
			// From mode 3 the trail is drawn 32 units lower and before the body frame, which keeps
			// that draw order.
			canvas.draw(x, y+32, 128 * actor.hp, 128, assets.trail.frameAt(actor.totalTime));
		}
		canvas.draw(x, y, 128 * actor.hp, 128, image);
		// The burst sits one scaled frame-width ahead and uses frame mode-5. Mode 5 shows frame 0
		// and mode 7 shows frame 2.
		if (actor.mode >= 5) canvas.draw(x+128*actor.hp, y, 128*actor.hp, 128, assets.burst.frameAtIndex(actor.mode-5));
	}

	@Override
	public void drawTeleportStand(float x, float y) {
		image = GameAssets.teleportStand;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawDown(float x, float y) {
		image = assets.down;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawTeleportGround(float x, float y) {
		image = GameAssets.teleportGround;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawSpecial(float x, float y) {
		image = assets.special.frameFor(actor.posX, actor);
		actor.energy = 14;
		if (actor.mode == 0) actor.maxJumpHeight = 300;
		// The frame grows with mode: up to 6 it is 160x160; 7–9 is 256x224; 10–13 is 352x224;
		// above that it is 512x224. The x offset changes with each band.
		if (actor.mode <= 6) canvas.draw(x, y+16, 160 * actor.hp, 160, image);
		else if (actor.mode <= 9) canvas.draw(x-48*actor.hp, y+26, 256 * actor.hp, 224, image);
		else if (actor.mode <= 13) canvas.draw(x+48*actor.hp, y+26, 352 * actor.hp, 224, image);
		else canvas.draw(x+96*actor.hp, y+26, 512 * actor.hp, 224, image);
	}

	@Override
	public void drawEmpty(float x, float y) {
	}

	@Override
	public void drawGuard(float x, float y) {
		image = assets.guard.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawHurt(float x, float y) {
		image = assets.hurt.frameFor(actor.posX, actor);
		actor.energy = 3;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawDash(float x, float y) {
		image = assets.dash.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawJump(float x, float y) {
		image = assets.jump.frameFor(actor.posX, actor);
		actor.energy = 2;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawCounter(float x, float y) {
		image = assets.counter.frameFor(actor.posX, actor);
		actor.energy = 7;
		// From mode 6 the counter frame is 192 wide and shifted 40*hp along x.
		if (actor.mode >= 6) {
			canvas.draw(x+40*actor.hp, y, 192 * actor.hp, 128, image);
		} else {
			canvas.draw(x, y, 128 * actor.hp, 128, image);
		}
	}

	@Override
	public void begin() {
		// begin must run before any draw call. It opens the canvas with graphics.
		canvas.begin(graphics);
	}

	@Override
	public void drawCharge(float x, float y) {
		// Charge, shield and block choose frames from fighter.speed, not from actor.posX.
		image = assets.charge.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void finish() {
		// finish ends graphics directly rather than going through the canvas.
		graphics.end();
	}

	@Override
	public void flush() {
		canvas.flush();
	}

	@Override
	public void drawShield(float x, float y) {
		image = assets.shield.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawBlock(float x, float y) {
		image = assets.block.frameForTime(fighter.speed, actor);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawBack(float x, float y) {
		image = assets.back;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawFront(float x, float y) {
		image = assets.front;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawBackSide(float x, float y) {
		image = assets.backSide;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawBackPose(float x, float y) {
		image = assets.back;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawPortrait(float x, float y) {
		image = assets.portrait;
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawFall(float x, float y) {
		image = assets.fall;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawLand(float x, float y) {
		image = assets.land;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawSwim(float x, float y) {
		image = assets.swim;
		canvas.draw(x, y, 128 * actor.damage, 128, image);
	}

	@Override
	public void drawRun(float x, float y) {
		image = assets.run.frameAt(actor.totalTime);
		canvas.draw(x, y, 128 * actor.hp, 128, image);
	}

	@Override
	public void drawScaled(float x, float y, float scale, float height) {
		image = assets.run.frameAt(actor.totalTime);
		canvas.draw(x, y, scale * actor.hp, height, image);
	}

	@Override
	public void drawMirrorLeft(float x, float y) {
		image = assets.mirror.frameAt(actor.totalTime);
		// The mirror methods ignore actor.hp. Width is fixed at -128 for left and 128 for right.
		canvas.draw(x, y, -128, 128, image);
	}

	@Override
	public void drawMirrorRight(float x, float y) {
		image = assets.mirror.frameAt(actor.totalTime);
		canvas.draw(x, y, 128, 128, image);
	}

	@Override
	public void skip() {
	}

	@Override
	public void drawShadow(float x, float y, float scale) {
		canvas.draw(x, y, scale * 64, 64, assets.groundShadow);
	}

	@Override
	public void drawGlow(float x, float y, float scale) {
		// Glow reuses groundShadow at half the shadow size: 32 against 64.
		canvas.draw(x, y, scale * 32, 32, assets.groundShadow);
	}

}
