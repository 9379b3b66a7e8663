package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import renderer.BaseRenderer;

/**
 * Enemy variant of the entity renderer. Most poses also write energy and, for non-negative modes,
 * maxJumpHeight as side effects.
 */
public class EnemySprite extends BaseRenderer {
  public EnemySprite(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
    this.canvas = canvas;
    this.fighter = fighter;
    this.entity = entity;
    this.atlas = entity.normalAnim;
    this.holder = atlas.sheetTexture;
    // otherEntity is whichever of the fighter's opponent and target this entity is not.
    if (entity == fighter.getOpponent()) {
      otherEntity = fighter.getTarget();
    } else {
      otherEntity = fighter.getOpponent();
    }
    entity.airAttack = true;
  }

  @Override
  public void drawFlagSlide(float f, float g) {
    TextureRegion t = atlas.idleFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.damage, 128.0f, t);
  }

  @Override
  public void drawEnemyOrItem(float f, float g) {
    TextureRegion t = atlas.walkFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // energy is set on every call, while maxJumpHeight is set only for mode 0 and above.
    entity.energy = 4;
    if (entity.mode >= 0) {
      entity.maxJumpHeight = 50.0f;
    }
    // Modes 4 and 5 are shifted by 10*hp. Modes 6 to 10 are also widened to 192*hp. Every other
    // mode, including negative ones, uses the plain 128 box.
    if (entity.mode >= 4 && entity.mode <= 5) {
      canvas.draw(f+10*entity.hp, g, 128*entity.hp, 128, t);
    } else if (entity.mode >= 6 && entity.mode <= 10) {
      canvas.draw(f+10*entity.hp, g, 192*entity.hp, 128, t);
    } else {
      canvas.draw(f, g, 128*entity.hp, 128.0f, t);
    }
  }

  @Override
  public void drawCastleFlagTop(float f, float g) {
    TextureRegion t = GameAssets.teleportStand;
    currentSprite = t;
    // The width is negated here and in drawCastleBottom but not in drawCastleTop.
    canvas.draw(f, g, -128 * entity.damage, 128.0f, t);
  }

  @Override
  public void drawCastleTop(float f, float g) {
    TextureRegion t = atlas.portRegion;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.damage, 128, t);
  }

  @Override
  public void drawCastleBottom(float f, float g) {
    TextureRegion t = GameAssets.teleportGround;
    currentSprite = t;
    canvas.draw(f, g, -128 * entity.damage, 128, t);
  }

  @Override
  public void drawFlagpole(float f, float g) {
    TextureRegion t = atlas.deathFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 8;
    if (entity.mode >= 0) {
      entity.maxJumpHeight = 80.0f;
    }
    // Modes 8 to 12 are drawn rotated, with the angle following hp. With hp=1 this is 45 degrees;
    // with hp=-1 it is -45.
    if (entity.mode >= 8 && entity.mode <= 12) {
      canvas.drawRotated(f+32*entity.hp, g, 128*entity.hp, 192f, 45f*entity.hp, t);
    } else {
      canvas.draw(
        f,
        g,
        128 * entity.hp,
        128,
        t
      );
    }
  }

  @Override
  public void drawPlayerAction(float f, float g) {
    // Only spawnCount 7 has an effect, and nothing is drawn. The fighter's canMove picks between
    // the high setting (energy 4, height 200) and the low one (energy 3, height 30).
    if (entity.spawnCount == 7) {
      if (!fighter.canMove) {
        entity.energy = 4;
        if (entity.mode >= 0) {
          entity.maxJumpHeight = 200.0f;
        }
      } else {
        if (entity.mode >= 0) {
          entity.maxJumpHeight = 30.0f;
        }
        entity.energy = 3;
      }
    }
  }

  @Override
  public void drawPlayerJump(float f, float g) {
    TextureRegion t = atlas.hurtFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 1;
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
  }

  @Override
  public void drawPlayerRun(float f, float g) {
    TextureRegion t = atlas.fallFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 2;
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
  }

  @Override
  public void drawPlayerSkid(float f, float g) {
    TextureRegion t = atlas.jumpFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 1;
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
  }

  @Override
  public void drawPlayerFall(float f, float g) {
    TextureRegion t = atlas.flyFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 4;
    if (entity.mode >= 0) {
      entity.maxJumpHeight = 30.0f;
    }
    // Only modes 4 and 5 widen the frame to 192*hp. There is no x offset in either branch.
    if (entity.mode >= 4 && entity.mode <= 5) {
      canvas.draw(
        f,
        g,
        192 * entity.hp,
        128,
        t
      );
    } else {
      canvas.draw(
        f,
        g,
        128 * entity.hp,
        128,
        t
      );
    }
  }

  @Override
  public void drawPlayerBigRun(float f, float g) {
    TextureRegion t = atlas.swimFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // Each mode band sets its own offset and width. Mode 4 with hp=1 and f=0 draws at x=160 with
    // width 384. The default is a 32*hp shift at width 128.
    if (entity.mode >= 2 && entity.mode <= 3) {
      canvas.draw(f+64*entity.hp, g, 192*entity.hp, 128, t);
    } else if (entity.mode == 4) {
      canvas.draw(f+160*entity.hp, g, 384*entity.hp, 128, t);
    } else if (entity.mode == 5) {
      // Mode 5 is the only band that also changes maxJumpHeight, and it does so on every call.
      entity.maxJumpHeight = 15.0f;
      canvas.draw(f+64*entity.hp, g, 192*entity.hp, 128, t);
    } else {
      canvas.draw(f+32*entity.hp, g, 128*entity.hp, 128, t);
    }
  }

  @Override
  public void flushBatch() {
    // Flushes using holder, which is the sheet texture of the atlas fixed at construction. noop
    // never swaps it here.
    canvas.flush(holder);
  }

  @Override
  public void drawItem(float f, float g) {
    TextureRegion t = atlas.climbFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void endBatch() {
    holder.end();
  }

  @Override
  public void beginBatch() {
    canvas.begin();
  }

  @Override
  public void drawGoomba(float f, float g) {
    TextureRegion t = atlas.moveFrames.regionFor(
      fighter.speed, entity
    );
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawKoopa(float f, float g) {
    TextureRegion t = atlas.throwFrames.regionFor(
      fighter.speed, entity
    );
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawBrick(float f, float g) {
    TextureRegion t = atlas.groundRegion;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawQuestionBlock(float f, float g) {
    TextureRegion t = atlas.wallRegion;
    currentSprite = t;
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
  }

  @Override
  public void drawCoin(float f, float g) {
    TextureRegion t = atlas.floorRegion;
    currentSprite = t;
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
  }

  @Override
  public void drawPipeTop(float f, float g) {
    TextureRegion t = atlas.groundRegion;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawPipe(float f, float g) {
    TextureRegion t = atlas.groundRegion;
    currentSprite = t;
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
  }

  @Override
  public void drawFlower(float f, float g) {
    TextureRegion t = atlas.ropeRegion;
    currentSprite = t;
    canvas.draw(
      f,
      g,
      128 * entity.damage,
      128,
      t
    );
  }

  @Override
  public void drawStar(float f, float g) {
    TextureRegion t = atlas.ropeRegion;
    currentSprite = t;
    canvas.draw(
      f,
      g,
      128 * entity.damage,
      128,
      t
    );
  }

  @Override
  public void drawFireball(float f, float g) {
    TextureRegion t = atlas.bridgeRegion;
    currentSprite = t;
    canvas.draw(
      f,
      g,
      128 * entity.damage,
      128,
      t
    );
  }

  @Override
  public void drawMushroom(float f, float g) {
    TextureRegion t = atlas.attackFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawScaled(float f, float g, float x, float y) {
    TextureRegion t = atlas.attackFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, x * entity.hp, y, t);
  }

  @Override
  public void drawFlippedRight(float f, float g) {
    TextureRegion t = atlas.castFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, 128, 128, t);
  }

  @Override
  public void noop() {
    
  }

  @Override
  public void drawFlippedLeft(float f, float g) {
    TextureRegion t = atlas.castFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, -128, 128, t);
  }

  @Override
  public void drawCloud(float f, float g, float scale) {
    canvas.draw(f, g, scale * 64, 64, atlas.backgroundRegion);
  }

  @Override
  public void drawBush(float f, float g, float scale) {
    canvas.draw(f, g, scale * 32, 32, atlas.backgroundRegion);
  }
}
