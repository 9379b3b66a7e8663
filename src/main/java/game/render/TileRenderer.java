package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import view.BaseRenderer;

/**
 * Draws a fighter's current pose from its asset provider.
 */
public class TileRenderer extends BaseRenderer {

	/**
	 * When this character is the fighter's stand, the opponent is the fighter's opponent;
	 * otherwise the opponent is the stand. downed is set true as the last step.
	 */
	public TileRenderer(Canvas2 canvas, Fighter style, Fighter2 character) {
		this.canvas = canvas;
		this.fighter = style;
		this.fighter2 = character;
		
		// Find appropriate assets
		this.assets = fighter2.normalAnim;
		this.texture = assets.atlas;
		Fighter2 stand = fighter.stand;
		if (fighter2 == stand) {
			opponent = fighter.opponent;
		} else {
			opponent = stand;
		}
		fighter2.downed = true;
	}

	@Override
	public void drawCrouch(float x, float y) {
		// getFrame indexes by posX, getTimedFrame by the fighter's speed and getKeyFrame by
		// totalTime, so swapping them changes which frame shows. Drawing also writes energy = 3,
		// so calling a draw method changes fighter state. Width is doubled and multiplied by hp: a
		// 96-pixel frame at hp 1 is drawn 192 wide.
		TextureRegion frame = currentFrame = assets.crouchFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 3;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawBlock(float x, float y) {
		TextureRegion frame = currentFrame = assets.blockFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawDeath(float x, float y) {
		TextureRegion frame = currentFrame = assets.deathFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawSpecial(float x, float y) {
		TextureRegion frame = currentFrame = assets.specialFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawIcon(float x, float y) {
		TextureRegion frame = currentFrame = assets.iconFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void begin() {
		// The canvas is started with the atlas captured at construction, and reload refreshes that
		// same texture.
		canvas.begin(texture);
	}

	@Override
	public void drawStand(float x, float y) {
		// Both branches draw the same timed frame. Only a mode above 1 is checked, and a mode
		// above 4 is reset to 2 before drawing.
		if (fighter2.mode > 1) {
			// Past the last stand step the cycle wraps back to step 2
			if (fighter2.mode > 4) {
				fighter2.mode = 2;
			}
		} else {
			TextureRegion frame = currentFrame = assets.standFrames.getTimedFrame(fighter.speed, fighter2);
			canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
			return;
		}
		TextureRegion frame = currentFrame = assets.standFrames.getTimedFrame(fighter.speed, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void reload() {
		texture.reload();
	}

	@Override
	public void end() {
		canvas.end();
	}

	@Override
	public void drawJump(float x, float y) {
		TextureRegion frame = currentFrame = assets.jumpFrames.getTimedFrame(fighter.speed, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}
	
	@Override
	public void drawPose(float x, float y) {
		TextureRegion frame = currentFrame = assets.poseFrames.getTimedFrame(fighter.speed, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawSideStep(float x, float y) {
		// Side step and side turn both show the side still image.
		drawSide(x, y);
	}

	@Override
	public void drawTall(float x, float y) {
		TextureRegion frame = currentFrame = assets.tallImage;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawShadow(float x, float y) {
		TextureRegion frame = currentFrame = assets.shadowImage;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawSide(float x, float y) {
		TextureRegion frame = currentFrame = assets.sideImage;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawSideTurn(float x, float y) {
		drawSide(x, y);
	}

	@Override
	public void drawEffect(float x, float y) {
		TextureRegion frame = currentFrame = assets.effectImage;
		// Effect, portrait, glow, spark, trail and teleport images scale width by damage instead
		// of hp.
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}

	@Override
	public void drawPortrait(float x, float y) {
		TextureRegion frame = currentFrame = assets.portraitImage;
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}

	@Override
	public void drawGlow(float x, float y) {
		TextureRegion frame = currentFrame = assets.glowImage;
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}

	@Override
	public void drawDash(float x, float y) {
		TextureRegion frame = currentFrame = assets.dashFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawDashScaled(float x, float y, float width, float height) {
		TextureRegion frame = currentFrame = assets.dashFrames.getKeyFrame(fighter2.totalTime);
		// Uses the caller's size instead of the frame's, with width still multiplied by hp.
		canvas.draw(x, y, width * fighter2.hp, height, frame);
	}

	@Override
	public void drawAttackMirrored(float x, float y) {
		TextureRegion frame = currentFrame = assets.attackFrames.getKeyFrame(fighter2.totalTime);
		// Width is negated and not multiplied by hp, so a 128-pixel frame is drawn at -256.
		canvas.draw(x, y, -1 * frame.width * 2f, frame.height * 2f, frame);
	}

	@Override
	public void drawAttack(float x, float y) {
		TextureRegion frame = currentFrame = assets.attackFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, frame.width * 2f, frame.height * 2f, frame);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void drawLargeMarker(float x, float y, float w) {
		// Markers do not update currentFrame. Width scales with w: w 1.5 gives 96 by 64.
		canvas.draw(x, y, 64f * w, 64f, assets.updater);
	}

	@Override
	public void drawSmallMarker(float x, float y, float w) {
		canvas.draw(x, y, 32f * w, 32f, assets.updater);
	}
	
	@Override
	public void drawSpark(float x, float y) {
		TextureRegion frame = currentFrame = assets.sparkFrames.getFrame(fighter2.posX, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}
	
	@Override
	public void drawFront(float x, float y) {
		TextureRegion frame = currentFrame = assets.frontFrames.getFrame(fighter2.posX, fighter2);
		// Besides energy, this sets maxJumpHeight to 96, while drawBadge sets 128, so whichever
		// was drawn last decides the value.
		fighter2.energy = 5;
		fighter2.maxJumpHeight = 96f;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}
	
	@Override
	public void drawTeleportStand(float x, float y) {
		// Teleport regions come from GameAssets rather than this fighter's assets.
		TextureRegion teleportStand = GameAssets.teleportStand;
		currentFrame = teleportStand;
		canvas.draw(x, y, teleportStand.width * 2f * fighter2.damage, teleportStand.height * 2f, teleportStand);
	}
	
	@Override
	public void drawTrail(float x, float y) {
		TextureRegion trailImage = assets.trailImage;
		currentFrame = trailImage;
		canvas.draw(x, y, trailImage.width * 2f * fighter2.damage, trailImage.height * 2f, trailImage);
	}
	
	@Override
	public void drawTeleportGround(float x, float y) {
		TextureRegion teleportGround = GameAssets.teleportGround;
		currentFrame = teleportGround;
		canvas.draw(x, y, teleportGround.width * 2f * fighter2.damage, teleportGround.height * 2f, teleportGround);
	}
	
	@Override
	public void drawBadge(float x, float y) {
		TextureRegion frame = currentFrame = assets.badgeFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		fighter2.maxJumpHeight = 128f;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}
	
	@Override
	public void drawIntro(float x, float y) {
		
	}
}
