/*
 * EnemySprite draws one fighter entity for whichever animation state the caller selects, taking a
 * TextureRegion from the entity's sprite atlas (or the shared teleport regions in GameAssets),
 * storing it in currentSprite and drawing it on the canvas at (f, g). Most widths are 128 scaled
 * by entity.hp, while a few states scale by entity.damage instead. Several draw methods also write
 * gameplay fields on the entity (energy, maxJumpHeight) according to entity.mode, so calling a
 * draw method changes the entity as well as the screen. begin opens a canvas batch on the atlas
 * texture and end closes it.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class EnemySprite extends BaseRenderer {
  Canvas2 canvas;
  Fighter fighter;
  Fighter2 entity;
  Texture holder;
  TextureRegion currentSprite;

  /**
   * Takes sheet and holder from entity.spriteAtlas once, here; reset in this class is empty, so
   * later changes to entity.spriteAtlas are not picked up by this renderer.
   */
  public EnemySprite(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
    this.canvas = canvas;
    this.fighter = fighter;
    this.entity = entity;
    this.sheet = entity.spriteAtlas;
    this.holder = sheet.sheetTexture;
    // When the drawn entity is the fighter's opponent, owner becomes the fighter's target; for any
    // other entity it becomes the opponent.
    if (entity == fighter.getOpponent()) {
      owner = fighter.getTarget();
    } else {
      owner = fighter.getOpponent();
    }
    entity.airAttack = true;
  }

  @Override
  public void drawIdle(float f, float g) {
    TextureRegion t = sheet.idleFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // Idle width scales by entity.damage rather than entity.hp.
    canvas.draw(f, g, 128 * entity.damage, 128.0f, t);
  }

  @Override
  public void drawState19(float f, float g) {
    TextureRegion t = sheet.walkFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // Each call sets energy to 4; maxJumpHeight is only written when mode is non-negative.
    entity.energy = 4;
    if (entity.mode >= 0) {
      entity.maxJumpHeight = 50.0f;
    }
    // Modes 4–5 shift x by 10*hp at the normal width, and modes 6–10 also widen to 192*hp; for
    // example, hp 1 and mode 7 draw at f+10 with width 192.
    if (entity.mode >= 4 && entity.mode <= 5) {
      canvas.draw(f+10*entity.hp, g, 128*entity.hp, 128, t);
    } else if (entity.mode >= 6 && entity.mode <= 10) {
      canvas.draw(f+10*entity.hp, g, 192*entity.hp, 128, t);
    } else {
      canvas.draw(f, g, 128*entity.hp, 128.0f, t);
    }
  }

  @Override
  public void drawBeamFront(float f, float g) {
    TextureRegion t = GameAssets.teleportStand;
    currentSprite = t;
    // The width is negated here and in drawBeam but not in drawState21.
    canvas.draw(f, g, -128 * entity.damage, 128.0f, t);
  }

  @Override
  public void drawState21(float f, float g) {
    TextureRegion t = sheet.portRegion;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.damage, 128, t);
  }

  @Override
  public void drawBeam(float f, float g) {
    TextureRegion t = GameAssets.teleportGround;
    currentSprite = t;
    canvas.draw(f, g, -128 * entity.damage, 128, t);
  }

  @Override
  public void drawState20(float f, float g) {
    TextureRegion t = sheet.deathFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // Sets energy 8 on every call, and maxJumpHeight 80 for non-negative modes.
    entity.energy = 8;
    if (entity.mode >= 0) {
      entity.maxJumpHeight = 80.0f;
    }
    // Modes 8–12 draw rotated by 45*hp, shifted by 32*hp and 192 tall; with hp 1 that is a 45
    // degree turn at f+32.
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
  public void setPosition(float f, float g) {
    // Ignores f and g and acts only when spawnCount is 7: a fighter that cannot move gets energy 4
    // and maxJumpHeight 200, otherwise energy 3 and maxJumpHeight 30, the height again only for
    // non-negative mode.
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
  public void drawState3(float f, float g) {
    TextureRegion t = sheet.hurtFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // The hurt, fall and jump states set energy to 1, 2 and 1 respectively before drawing.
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
  public void drawState4(float f, float g) {
    TextureRegion t = sheet.fallFrames.frameFor(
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
  public void drawState5(float f, float g) {
    TextureRegion t = sheet.jumpFrames.frameFor(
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
  public void drawState6(float f, float g) {
    TextureRegion t = sheet.flyFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 4;
    if (entity.mode >= 0) {
      entity.maxJumpHeight = 30.0f;
    }
    // Modes 4–5 widen to 192*hp without any x offset.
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
  public void drawState7(float f, float g) {
    TextureRegion t = sheet.swimFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // The x offset grows with width: modes 2–3 use 64*hp at width 192, mode 4 uses 160*hp at width
    // 384, and other modes use 32*hp at width 128.
    if (entity.mode >= 2 && entity.mode <= 3) {
      canvas.draw(f+64*entity.hp, g, 192*entity.hp, 128, t);
    } else if (entity.mode == 4) {
      canvas.draw(f+160*entity.hp, g, 384*entity.hp, 128, t);
    } else if (entity.mode == 5) {
      // Only mode 5 writes maxJumpHeight here, setting it to 15.
      entity.maxJumpHeight = 15.0f;
      canvas.draw(f+64*entity.hp, g, 192*entity.hp, 128, t);
    } else {
      canvas.draw(f+32*entity.hp, g, 128*entity.hp, 128, t);
    }
  }

  @Override
  public void begin() {
    canvas.beginBatch(holder);
  }

  @Override
  public void drawState8(float f, float g) {
    // Climb frames cycle by entity.totalTime rather than being picked by posX.
    TextureRegion t = sheet.climbFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void reload() {
    holder.dispose();
  }

  @Override
  public void end() {
    canvas.endBatch();
  }

  @Override
  public void drawGuard(float f, float g) {
    // The frame comes from the fighter's speed, not the entity's.
    TextureRegion t = sheet.moveFrames.regionFor(
      fighter.speed, entity
    );
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState10(float f, float g) {
    TextureRegion t = sheet.throwFrames.regionFor(
      fighter.speed, entity
    );
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState11(float f, float g) {
    TextureRegion t = sheet.groundRegion;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState12(float f, float g) {
    TextureRegion t = sheet.wallRegion;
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
  public void drawState13(float f, float g) {
    TextureRegion t = sheet.floorRegion;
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
  public void drawState14(float f, float g) {
    // States 11, 14 and 15 all draw groundRegion.
    TextureRegion t = sheet.groundRegion;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState15(float f, float g) {
    TextureRegion t = sheet.groundRegion;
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
  public void drawState16(float f, float g) {
    // States 16 and 17 both draw ropeRegion, with widths scaled by damage.
    TextureRegion t = sheet.ropeRegion;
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
  public void drawState17(float f, float g) {
    TextureRegion t = sheet.ropeRegion;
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
  public void drawState18(float f, float g) {
    TextureRegion t = sheet.bridgeRegion;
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
  public void drawIntro(float f, float g) {
    TextureRegion t = sheet.attackFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawScaled(float f, float g, float x, float y) {
    TextureRegion t = sheet.attackFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    // The caller's width is multiplied by hp; the height y is used unchanged.
    canvas.draw(f, g, x * entity.hp, y, t);
  }

  @Override
  public void drawWalkRight(float f, float g) {
    TextureRegion t = sheet.castFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    // Width is a fixed 128, not scaled by hp; drawWalkLeft passes -128 instead.
    canvas.draw(f, g, 128, 128, t);
  }

  @Override
  public void reset() {
    
  }

  @Override
  public void drawWalkLeft(float f, float g) {
    TextureRegion t = sheet.castFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, -128, 128, t);
  }

  @Override
  public void drawPortrait(float f, float g, float scale) {
    // Only the width takes scale; the height stays 64 (32 for the support portrait).
    canvas.draw(f, g, scale * 64, 64, sheet.backgroundRegion);
  }

  @Override
  public void drawSupportPortrait(float f, float g, float scale) {
    canvas.draw(f, g, scale * 32, 32, sheet.backgroundRegion);
  }
}
