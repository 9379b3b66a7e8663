package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import view.BaseRenderer;

/**
 * Draws fighter2 in each state using regions from its normalAnim pose. Several states also write
 * energy and maxJumpHeight on fighter2 while drawing.
 */
public class UnitRenderer9 extends BaseRenderer {

	public UnitRenderer9(Canvas2 canvas, Fighter fighter, Fighter2 fighter2) {
		this.canvas = canvas;
		this.fighter = fighter;
		this.fighter2 = fighter2;
		// The texture is the pose's own atlas, so bind and dispose act on the shared atlas.
		texture = (pose = fighter2.normalAnim).atlas;
		// other becomes the target when fighter2 is the opponent, and the opponent otherwise.
		if (fighter2 == fighter.getOpponent()) {
			other = fighter.getTarget();
		} else {
			other = fighter.getOpponent();
		}
		fighter2.airAttack = true;
	}

	@Override
	public void drawBlock(float x, float y) {
		region = pose.blockFrames.getFrame(fighter2.posX, fighter2);
		// Width is damage × 128 here, while most other states scale by hp.
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawCharge(float x, float y) {
		region = pose.chargeFrames.getFrame(fighter2.posX, fighter2);
		
		// maxJumpHeight is written only at mode 0, but energy is reset on every draw.
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 128;
		}

		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		// The effect starts at mode 3, and mode - 3 maps that to effect frame 0. With hp = 1, it
		// sits 104 to the right and 8 up.
		if (mode >= 3) {
			canvas.draw(x +fighter2.hp *104, y + 8, fighter2.hp * 128, 128, pose.chargeEffect.regionAt(mode - 3));
		}
	}

	@Override
	public void drawTeleportStand(float x, float y) {
		region = GameAssets.teleportStand;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawTeleport(float x, float y) {
		region = pose.teleportRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawTeleportGround(float x, float y) {
		region = GameAssets.teleportGround;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawBurst(float x, float y) {
		region = pose.burstFrames.getFrame(fighter2.posX, fighter2);
		
		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 192;
		}

		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		// The overlay is larger than the body (192 × 256). It appears from mode 2, offset by hp ×
		// 160 and 40.
		if (mode >= 2) {
			canvas.draw(x +fighter2.hp *160, y + 40, fighter2.hp * 192, 256, pose.burstEffect.regionAt(mode - 2));
		}
	}

	@Override
	public void drawNone(float x, float y) {}

	@Override
	public void finish() {}

	@Override
	public void drawGuard(float x, float y) {
		region = pose.guardFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 1;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawHurt(float x, float y) {
		region = pose.hurtFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawKnockdown(float x, float y) {
		region = pose.knockdownFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawDash(float x, float y) {
		region = pose.dashFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		if (mode >= 2) {
			// The guard effect is drawn from mode 2 onward, 14 × hp across and 56 up.
			canvas.draw(x + fighter2.hp * 14, y + 56, fighter2.hp * 128, 128, pose.guardEffect.regionAt(mode - 2));
		}
	}

	@Override
	public void drawJump(float x, float y) {
		region = pose.jumpFrames.getFrame(fighter2.posX, fighter2);

		if (fighter2.mode == 0) {
			fighter2.maxJumpHeight = 64;
		}
		fighter2.energy = 3;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
		int mode = fighter2.mode;

		if (mode >= 2) {
			// The dust overlay shares y with the body and shifts only horizontally.
			canvas.draw(x+ fighter2.hp * 96, y, fighter2.hp * 128, 128, pose.dustEffect.regionAt(mode - 2));
		}
	}

	@Override
	public void drawDust(float x, float y, float scale) {
		// Width here comes from the caller's scale, not from hp.
		canvas.draw(x, y, scale * 64, 64, pose.dustRegion);
	}

	@Override
	public void drawSpark(float x, float y, float scale) {
		canvas.draw(x, y, scale * 32, 32, pose.dustRegion);
	}

	@Override
	public void bind() {
		canvas.bind(texture);
	}

	@Override
	public void drawPortrait(float x, float y) {
		TextureRegion p = region = pose.portraitSet.getFrameAt(fighter2.totalTime);
		// The portrait is 192 wide and shifted left by hp × 24 to center it.
		canvas.draw(x - fighter2.hp * 24, y, fighter2.hp * 192, 128, p);
	}

	@Override
	public void dispose() {
		// This releases the pose's atlas. Any other user of that pose loses it too.
		texture.dispose();
	}

	@Override
	public void flush() {
		canvas.flush();
	}

	@Override
	public void drawSprite(float x, float y) {
		// The frame is chosen by fighter.speed, not fighter2's state.
		region = pose.spriteSet.getFrameFor(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawWalkPose(float x, float y) {
		TextureRegion p = region = pose.poseSet.getFrameFor(fighter.speed, fighter2);
		canvas.draw(x, y, fighter2.hp * 128, 128, p);
	}

	@Override
	public void drawIdle(float x, float y) {
		region = pose.idleRegion;

		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawCrouch(float x, float y) {
		region = pose.crouchRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawWalk(float x, float y) {
		region = pose.walkRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawRun(float x, float y) {
		region = pose.idleRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawDeath(float x, float y) {
		region = pose.runRegion;
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawHurtRegion(float x, float y) {
		region = pose.hurtRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawKnockedDown(float x, float y) {
		region = pose.deathRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawLand(float x, float y) {
		region = pose.landRegion;
		canvas.draw(x, y, fighter2.damage * 128, 128, region);
	}

	@Override
	public void drawEffect(float x, float y) {
		region = pose.effectSet.getFrameAt(fighter2.totalTime);
		canvas.draw(x, y, fighter2.hp * 128, 128, region);
	}

	@Override
	public void drawEffectScaled(float x, float y, float width, float height) {
		region = pose.effectSet.getFrameAt(fighter2.totalTime);
		canvas.draw(x, y, width * fighter2.hp, height, region);
	}

	@Override
	public void drawFlashLeft(float x, float y) {
		TextureRegion p = region = pose.flashSet.getFrameAt(fighter2.totalTime);
		// Flashes ignore hp. Left passes a fixed -128 width and right a fixed 128.
		canvas.draw(x, y, -128f, 128, p);
	}

	@Override
	public void drawFlashRight(float x, float y) {
		TextureRegion p = region = pose.flashSet.getFrameAt(fighter2.totalTime);
		canvas.draw(x, y, 128, 128, p);
	}
}
