/*
 * Draws one character's current frame onto a batched canvas, using the sprite sheet that fighter2
 * holds. The constructor picks the sheet and its texture. begin opens a batch on that texture,
 * each draw method emits one quad, and end closes the batch. Most draw methods store the region
 * they used in currentFrame, and several also write energy or maxJumpHeight on fighter2, so
 * drawing changes game state that other code may read later. Animated states choose frames by
 * fighter2.posX, fighter.speed or fighter2.totalTime, depending on the method.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

/**
 * Draws a fighter's current pose from its asset provider.
 */
public class TileRenderer extends BaseRenderer {
	Canvas2 canvas;
	Fighter fighter;
	Fighter2 fighter2;
	Texture texture;
	/**
	 * Region drawn most recently. Every frame-drawing method sets it, except the two portrait
	 * methods.
	 */
	TextureRegion currentFrame;

	/**
	 * The owner depends on which character is drawn. With stand A, drawing A sets owner to
	 * fighter.opponent, and drawing any other character sets owner to A. Construction also marks
	 * fighter2 as downed.
	 */
	public TileRenderer(Canvas2 canvas, Fighter style, Fighter2 character) {
		this.canvas = canvas;
		this.fighter = style;
		this.fighter2 = character;
		
		// Find appropriate assets
		this.sheet = fighter2.spriteAtlas;
		this.texture = sheet.sheetTexture;
		Fighter2 stand = fighter.stand;
		if (fighter2 == stand) {
			owner = fighter.opponent;
		} else {
			owner = stand;
		}
		fighter2.downed = true;
	}

	@Override
	public void drawState3(float x, float y) {
		TextureRegion frame = currentFrame = sheet.hurtFrames.getFrame(fighter2.posX, fighter2);
		// Drawing this state writes energy 3. States 4 to 7 and 20 write 2, and state 19 writes 5,
		// so energy follows whichever state was drawn last.
		fighter2.energy = 3;
		// Doubles the frame in both directions and multiplies the width by fighter2.hp. A 64x64
		// frame is drawn 128 high.
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState4(float x, float y) {
		TextureRegion frame = currentFrame = sheet.fallFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState5(float x, float y) {
		TextureRegion frame = currentFrame = sheet.jumpFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState6(float x, float y) {
		TextureRegion frame = currentFrame = sheet.flyFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState7(float x, float y) {
		TextureRegion frame = currentFrame = sheet.swimFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void begin() {
		// Every draw call must come between this begin and end, since they share the batch opened
		// on the sheet texture.
		canvas.beginBatch(texture);
	}

	@Override
	public void drawState8(float x, float y) {
		// A mode above 4 wraps back to 2 (5 becomes 2), modes 2 to 4 are kept, and modes 0 and 1
		// are not touched. In every case the frame comes from climbFrames, timed by fighter.speed.
		if (fighter2.mode > 1) {
			// Past the last stand step the cycle wraps back to step 2
			if (fighter2.mode > 4) {
				fighter2.mode = 2;
			}
		} else {
			TextureRegion frame = currentFrame = sheet.climbFrames.getTimedFrame(fighter.speed, fighter2);
			canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
			return;
		}
		TextureRegion frame = currentFrame = sheet.climbFrames.getTimedFrame(fighter.speed, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void reload() {
		// Only the sheet texture is reloaded here. Regions taken from GameAssets are not.
		texture.reload();
	}

	@Override
	public void end() {
		canvas.endBatch();
	}

	@Override
	public void drawGuard(float x, float y) {
		TextureRegion frame = currentFrame = sheet.moveFrames.getTimedFrame(fighter.speed, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}
	
	@Override
	public void drawState10(float x, float y) {
		TextureRegion frame = currentFrame = sheet.throwFrames.getTimedFrame(fighter.speed, fighter2);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState11(float x, float y) {
		// Draws the same ground region as state 14, as state 15 does.
		drawState14(x, y);
	}

	@Override
	public void drawState12(float x, float y) {
		// Still regions from the sheet, with no animation timing.
		TextureRegion frame = currentFrame = sheet.wallRegion;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState13(float x, float y) {
		TextureRegion frame = currentFrame = sheet.floorRegion;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState14(float x, float y) {
		TextureRegion frame = currentFrame = sheet.groundRegion;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawState15(float x, float y) {
		drawState14(x, y);
	}

	@Override
	public void drawState16(float x, float y) {
		TextureRegion frame = currentFrame = sheet.spikeRegion;
		// States 16 to 18 multiply the width by fighter2.damage instead of hp.
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}

	@Override
	public void drawState17(float x, float y) {
		TextureRegion frame = currentFrame = sheet.ropeRegion;
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}

	@Override
	public void drawState18(float x, float y) {
		TextureRegion frame = currentFrame = sheet.bridgeRegion;
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}

	@Override
	public void drawIntro(float x, float y) {
		// Picks attack frames by fighter2.totalTime. drawScaled uses the caller's size instead of
		// doubling, but still multiplies the width by hp.
		TextureRegion frame = currentFrame = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		TextureRegion frame = currentFrame = sheet.attackFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, width * fighter2.hp, height, frame);
	}

	@Override
	public void drawWalkLeft(float x, float y) {
		TextureRegion frame = currentFrame = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		// Mirrors by passing a negative width, so a 64-wide frame becomes -128. No hp factor is
		// applied. drawWalkRight passes the same size as a positive width.
		canvas.draw(x, y, -1 * frame.width * 2f, frame.height * 2f, frame);
	}

	@Override
	public void drawWalkRight(float x, float y) {
		TextureRegion frame = currentFrame = sheet.castFrames.getKeyFrame(fighter2.totalTime);
		canvas.draw(x, y, frame.width * 2f, frame.height * 2f, frame);
	}

	@Override
	public void reset() {
	}

	@Override
	public void drawPortrait(float x, float y, float w) {
		// Draws 64*w by 64 here and 32*w by 32 in drawSupportPortrait. Neither method updates
		// currentFrame.
		canvas.draw(x, y, 64f * w, 64f, sheet.backgroundRegion);
	}

	@Override
	public void drawSupportPortrait(float x, float y, float w) {
		canvas.draw(x, y, 32f * w, 32f, sheet.backgroundRegion);
	}
	
	@Override
	public void drawIdle(float x, float y) {
		TextureRegion frame = currentFrame = sheet.idleFrames.getFrame(fighter2.posX, fighter2);
		// Idle frames are chosen by posX, like the other getFrame states, but the width is
		// multiplied by damage rather than hp.
		canvas.draw(x, y, frame.width * 2f * fighter2.damage, frame.height * 2f, frame);
	}
	
	@Override
	public void drawState19(float x, float y) {
		TextureRegion frame = currentFrame = sheet.walkFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 5;
		// Also sets maxJumpHeight to 96, which state 20 replaces with 128, so the value follows
		// whichever of the two was drawn last.
		fighter2.maxJumpHeight = 96f;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}
	
	@Override
	public void drawBeamFront(float x, float y) {
		// The teleport regions come from GameAssets rather than this character's sheet.
		TextureRegion teleportStand = GameAssets.teleportStand;
		currentFrame = teleportStand;
		canvas.draw(x, y, teleportStand.width * 2f * fighter2.damage, teleportStand.height * 2f, teleportStand);
	}
	
	@Override
	public void drawState21(float x, float y) {
		// The port region comes from the character's own sheet, unlike the two teleport regions.
		TextureRegion trailImage = sheet.portRegion;
		currentFrame = trailImage;
		canvas.draw(x, y, trailImage.width * 2f * fighter2.damage, trailImage.height * 2f, trailImage);
	}
	
	@Override
	public void drawBeam(float x, float y) {
		TextureRegion teleportGround = GameAssets.teleportGround;
		currentFrame = teleportGround;
		canvas.draw(x, y, teleportGround.width * 2f * fighter2.damage, teleportGround.height * 2f, teleportGround);
	}
	
	@Override
	public void drawState20(float x, float y) {
		TextureRegion frame = currentFrame = sheet.deathFrames.getFrame(fighter2.posX, fighter2);
		fighter2.energy = 2;
		fighter2.maxJumpHeight = 128f;
		canvas.draw(x, y, frame.width * 2f * fighter2.hp, frame.height * 2f, frame);
	}
	
	/**
	 * Does nothing. Every draw method takes its position as x and y arguments instead.
	 */
	@Override
	public void setPosition(float x, float y) {
		
	}
}
