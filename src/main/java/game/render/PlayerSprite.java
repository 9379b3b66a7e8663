/*
 * Draws one fighter from its sprite atlas, with one method per visual state. Each method picks a
 * frame from an animation (keyed by the fighter's posX, its totalTime or the level's speed) or
 * from a fixed region, then draws it at twice its pixel size through the shared Canvas2. Several
 * state methods also write to the fighter: energy, maxJumpHeight and, in drawState19, its position
 * and mode. Drawing therefore changes game state and is not only visual. The begin and end methods
 * wrap the draws in a batch on the sheet's texture.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.GameAssets;
import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;

public class PlayerSprite extends BaseRenderer {
  Canvas2 renderer;
  Fighter level;
  Fighter2 player;
  Texture sheetRegion;
  /**
   * Holds the region drawn last, because every draw method overwrites it before use.
   */
  TextureRegion frame;

  public PlayerSprite(Canvas2 renderer, Fighter level, Fighter2 player) {
    this.renderer = renderer;
    this.level = level;
    this.player = player;

    // The atlas and its texture are cached once here; begin and reload use the cached texture.
    sheet = player.spriteAtlas;
    sheetRegion = sheet.sheetTexture;

    // The owner is the other side from the player: if the player is the level's opponent, the
    // owner is the level's target, otherwise it is the opponent.
    if (player == level.getOpponent()) {
      this.owner = level.getTarget();
    } else {
      this.owner = level.getOpponent();
    }

    // wallHit starts true, so drawIntro and drawScaled show the first move frame until something
    // clears it.
    player.downed = true;
    player.wallHit = true;
    player.facingRight = false;
  }

  @Override
  public void drawIdle(float x, float y) {
    frame = sheet.idleFrames.frameFor(player.posX, player);
    // The width is multiplied by player.damage here but by player.hp in most other states, so the
    // sign and size of that field set the horizontal extent.
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState19(float x, float y) {
    frame = sheet.walkFrames.frameFor(player.posX, player);
    player.energy = 13;

    // Mode 0 sets the jump ceiling to 60 for this state; drawState20 uses 140 instead.
    if (player.mode == 0) {
      player.maxJumpHeight = 60;
    }
    // While the move lasts the fighter is pushed forward, unless movement is blocked.
    if (player.mode >= 5 && player.mode <= 12) {
      // Position and box are shifted by the same amount so they stay aligned. With hp of -1, each
      // call moves both by -5. If the level is grounded or paused, mode jumps to 13, which leaves
      // the 5 to 12 range and stops the push.
      if (!level.grounded && !level.paused) {
        player.position.x = player.position.x + 5 * player.hp;
        player.box.position.x = player.box.position.x + 5 * player.hp;
      } else {
        player.mode = 13;
      }
    }
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawBeamFront(float x, float y) {
    frame = GameAssets.teleportStand;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState21(float x, float y) {
    frame = sheet.portRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawBeam(float x, float y) {
    frame = GameAssets.teleportGround;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState20(float x, float y) {
    frame = sheet.deathFrames.frameFor(player.posX, player);
    player.energy = 5;

    if (player.mode == 0) {
      player.maxJumpHeight = 140;
    }
    // The frame is offset by 74 * hp horizontally, so with hp of -1 it lands 74 units to the left.
    // It is also shifted 54 units up the y axis.
    renderer.draw(x + 74 * player.hp, y + 54, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void setPosition(float x, float y) {
  }

  @Override
  public void drawState3(float x, float y) {
    frame = sheet.hurtFrames.frameFor(player.posX, player);
    player.energy = 1;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState4(float x, float y) {
    frame = sheet.fallFrames.frameFor(player.posX, player);
    player.energy = 2;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState5(float x, float y) {
    frame = sheet.jumpFrames.frameFor(player.posX, player);
    player.energy = 2;
      // Jump, fly and swim frames are lifted by 32, 32 and 28 units, while the other states draw
      // at y itself.
      renderer.draw(x, y + 32, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState6(float x, float y) {
    frame = sheet.flyFrames.frameFor(player.posX, player);
    player.energy = 1;
    renderer.draw(x, y + 32, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState7(float x, float y) {
    frame = sheet.swimFrames.frameFor(player.posX, player);
    player.energy = 2;
    renderer.draw(x, y + 28, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void begin() {
    // Draw calls made between this and end are batched against the sheet's texture.
    renderer.beginBatch(sheetRegion);
  }

  @Override
  public void drawState8(float x, float y) {
    // The climb frame depends only on elapsed totalTime, not on posX, so it animates even when the
    // fighter stands still.
    frame = sheet.climbFrames.keyFrame(player.totalTime);
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void reload() {
    sheetRegion.reload();
  }

  @Override
  public void end() {
    renderer.endBatch();
  }

  @Override
  public void drawGuard(float x, float y) {
    // The guard and throw frames are chosen from the level's speed rather than from the fighter's
    // own position.
    frame = sheet.moveFrames.frameForSpeed(level.speed, player);
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState10(float x, float y) {
    frame = sheet.throwFrames.frameForSpeed(level.speed, player);
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState11(float x, float y) {
    // States 11 and 15 both reuse the ground region drawn by drawState14.
    drawState14(x, y);
  }

  @Override
  public void drawState12(float x, float y) {
    frame = sheet.wallRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState13(float x, float y) {
    frame = sheet.floorRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState14(float x, float y) {
    frame = sheet.groundRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState15(float x, float y) {
    drawState14(x, y);
  }

  @Override
  public void drawState16(float x, float y) {
    frame = sheet.spikeRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState17(float x, float y) {
    frame = sheet.ropeRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawState18(float x, float y) {
    frame = sheet.bridgeRegion;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawIntro(float x, float y) {
    if (player.wallHit) {
      frame = sheet.moveFrames.frameAt(0);
    } else {
      frame = sheet.attackFrames.keyFrame(player.totalTime);
    }
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawScaled(float x, float y, float width, float height) {
    if (player.wallHit) {
      frame = sheet.moveFrames.frameAt(0);
    } else {
      frame = sheet.attackFrames.keyFrame(player.totalTime);
    }
    // The caller's width and height are used as given, without the doubling that the other states
    // apply; only the width is multiplied by hp.
    renderer.draw(x, y, width * player.hp, height, frame);
  }

  @Override
  public void drawWalkLeft(float x, float y) {
    frame = sheet.castFrames.keyFrame(player.totalTime);
    // The two walk directions differ only in the sign of the width, and neither one depends on hp.
    renderer.draw(x, y, -2.0f * frame.width, 2.0f * frame.height, frame);
  }

  @Override
  public void drawWalkRight(float x, float y) {
    frame = sheet.castFrames.keyFrame(player.totalTime);
    renderer.draw(x, y, 2.0f * frame.width, 2.0f * frame.height, frame);
  }

  @Override
  public void reset() {
  }

  @Override
  public void drawPortrait(float x, float y, float scale) {
    // Scale affects only the width: with scale 1 the portrait is 64 by 64, and with scale -1 its
    // width is -64.
    renderer.draw(x, y, 32.0f * scale * 2.0f, 32.0f * 2.0f, sheet.backgroundRegion);
  }

  @Override
  public void drawSupportPortrait(float x, float y, float scale) {
    // The support portrait uses a 16-unit base, so with scale 1 it draws at 32 by 32.
    renderer.draw(x, y, 16.0f * scale * 2.0f, 16.0f * 2.0f, sheet.backgroundRegion);
  }
}
