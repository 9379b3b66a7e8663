package game.render;

import base.BaseRenderer;
import game.CommonAssets;
import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;

public class PlayerSprite extends BaseRenderer {

  /**
   * The opponent is whichever of level's two fighters this player is not. The flags set below
   * start the fighter downed, wall-hit and facing left.
   */
  public PlayerSprite(Canvas2 renderer, Fighter level, Fighter2 player) {
    this.renderer = renderer;
    this.level = level;
    this.player = player;

    assets = player.normalAnim;
    sheetRegion = assets.introBackground;

    if (player == level.getOpponent()) {
      this.opponent = level.getTarget();
    } else {
      this.opponent = level.getOpponent();
    }

    player.downed = true;
    player.wallHit = true;
    player.facingRight = false;
  }

  @Override
  public void drawClickSound(float x, float y) {
    frame = assets.clickSound.frameFor(player.posX, player);
    // Frames are drawn at twice their size. The width multiplier (damage here, hp elsewhere) can
    // flip the frame when negative, as with the explicit -2.0f at 227.
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawBackClickSound(float x, float y) {
    frame = assets.backClickSound.frameFor(player.posX, player);
    player.energy = 13;

    // The jump height is only reset when mode is 0, so a move already under way keeps its value.
    if (player.mode == 0) {
      player.maxJumpHeight = 60;
    }
    // While the move lasts the fighter is pushed forward, unless movement is blocked.
    if (player.mode >= 5 && player.mode <= 12) {
      if (!level.frozen && !level.paused) {
        // The forward push uses player.hp as its sign, the same factor that scales frame width, so
        // the step and the drawn frame move the same way.
        player.position.x = player.position.x + 5 * player.hp;
        player.hitBox.position.x = player.hitBox.position.x + 5 * player.hp;
      } else {
        // Mode 13 lies outside 5..12, so once movement is frozen or paused the push stops on every
        // later call, not just this one.
        player.mode = 13;
      }
    }
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTeleportStand(float x, float y) {
    frame = CommonAssets.teleportStand;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawMusic(float x, float y) {
    frame = assets.music;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTeleportGround(float x, float y) {
    frame = CommonAssets.teleportGround;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawMenuOpenSound(float x, float y) {
    frame = assets.menuOpenSound.frameFor(player.posX, player);
    player.energy = 5;

    if (player.mode == 0) {
      player.maxJumpHeight = 140;
    }
    // The 74-unit horizontal offset follows player.hp's sign, so it mirrors with the frame. The
    // 54-unit vertical offset does not.
    renderer.draw(x + 74 * player.hp, y + 54, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawBlank(float x, float y) {
  }

  @Override
  public void drawIntroStar(float x, float y) {
    frame = assets.introStarAnim.frameFor(player.posX, player);
    player.energy = 1;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawCharge(float x, float y) {
    frame = assets.chargeAnim.frameFor(player.posX, player);
    player.energy = 2;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawGroundHit(float x, float y) {
    frame = assets.groundHitAnim.frameFor(player.posX, player);
    player.energy = 2;
      renderer.draw(x, y + 32, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawDust(float x, float y) {
    frame = assets.dustAnim.frameFor(player.posX, player);
    player.energy = 1;
    renderer.draw(x, y + 32, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawGuardEffect1(float x, float y) {
    frame = assets.guardEffect1Anim.frameFor(player.posX, player);
    player.energy = 2;
    renderer.draw(x, y + 28, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  /**
   * The renderer.begin() here must be paired with endBatch() before a new batch starts.
   */
  @Override
  public void beginBatch() {
    renderer.begin(sheetRegion);
  }

  @Override
  public void drawGuardEffect2(float x, float y) {
    frame = assets.guardEffect2Anim.keyFrame(player.totalTime);
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void reloadSheet() {
    sheetRegion.reload();
  }

  @Override
  public void endBatch() {
    renderer.end();
  }

  @Override
  public void drawIntroTilesMedium(float x, float y) {
    frame = assets.introTilesMedium.frameForSpeed(level.speed, player);
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawGuardEffect3(float x, float y) {
    frame = assets.guardEffect3Anim.frameForSpeed(level.speed, player);
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTitleVariant(float x, float y) {
    // This has the same output as drawMatchTitle, and so does drawTitleDuplicate.
    drawMatchTitle(x, y);
  }

  @Override
  public void drawSheetTeleportGround(float x, float y) {
    frame = assets.teleportGround;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawVfx(float x, float y) {
    frame = assets.vfxAnim;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawMatchTitle(float x, float y) {
    frame = assets.normalMatchTitle;
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTitleDuplicate(float x, float y) {
    drawMatchTitle(x, y);
  }

  @Override
  public void drawLifeBar(float x, float y) {
    frame = assets.lifeBar;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawLightning(float x, float y) {
    frame = assets.lightningAnim;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTap(float x, float y) {
    frame = assets.tapAnim;
    renderer.draw(x, y, 2.0f * frame.width * player.damage, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTile(float x, float y) {
    // wallHit is set true in the constructor, so this shows the still first medium tile until that
    // flag is cleared.
    if (player.wallHit) {
      frame = assets.introTilesMedium.frameAt(0);
    } else {
      frame = assets.introTilesTall.keyFrame(player.totalTime);
    }
    renderer.draw(x, y, 2.0f * frame.width * player.hp, 2.0f * frame.height, frame);
  }

  @Override
  public void drawTileSized(float x, float y, float width, float height) {
    if (player.wallHit) {
      frame = assets.introTilesMedium.frameAt(0);
    } else {
      frame = assets.introTilesTall.keyFrame(player.totalTime);
    }
    renderer.draw(x, y, width * player.hp, height, frame);
  }

  @Override
  public void drawIntroTilesFlipped(float x, float y) {
    frame = assets.introTilesLow.keyFrame(player.totalTime);
    renderer.draw(x, y, -2.0f * frame.width, 2.0f * frame.height, frame);
  }

  @Override
  public void drawIntroTiles(float x, float y) {
    frame = assets.introTilesLow.keyFrame(player.totalTime);
    renderer.draw(x, y, 2.0f * frame.width, 2.0f * frame.height, frame);
  }

  @Override
  public void refresh() {
  }

  @Override
  public void drawWideTileLarge(float x, float y, float scale) {
    // The base tile is 32 units, so a scale of 1 gives a 64×64 draw. Only the width follows scale.
    renderer.draw(x, y, 32.0f * scale * 2.0f, 32.0f * 2.0f, assets.introTilesWide);
  }

  @Override
  public void drawWideTileSmall(float x, float y, float scale) {
    // This is the same as the large tile at 16 units, so a scale of 1 draws 32×32.
    renderer.draw(x, y, 16.0f * scale * 2.0f, 16.0f * 2.0f, assets.introTilesWide);
  }
}
