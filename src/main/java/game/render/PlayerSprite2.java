/*
 * PlayerSprite2 draws a fighter entity per animation state from its sprite atlas, like a per-state
 * renderer, and adds a projectile-style target tied to spawnCount 19 and 20. setPosition creates
 * an Attacker target and an Animator targetBody when mode is 0, then on every call copies mode
 * into state, syncs the animator to the target's direction, moves the target and, on contact with
 * the owner's box, marks the entity as countering, stops the target and starts skillTimer.
 * drawState19 and drawState20 read that shared state: they choose the body frame from state once
 * targetBody is ready and draw overlays stretched between the entity and the target's position.
 * reset swaps between the entity's secondary and tertiary atlases depending on comboActive.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Animation;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class PlayerSprite2 extends BaseRenderer {
  Canvas2 canvas;
  Fighter fighter;
  Fighter2 entity;
  Texture holder;
  TextureRegion currentSprite;

  /**
   * Copy of entity.mode made by setPosition; the draw methods use it as a frame index, so they see
   * the mode from the last setPosition call.
   */
  private int state;

  public PlayerSprite2(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
    this.canvas = canvas;
    this.fighter = fighter;
    this.entity = entity;
    this.sheet = entity.spriteAtlas;
    this.holder = sheet.sheetTexture;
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
    canvas.draw(f, g, 128 * entity.damage, 128.0f, t);
  }

  @Override
  public void drawState19(float f, float g) {
    // Mode 0 and a targetBody that is not yet ready both pick the frame by posX; only a ready
    // targetBody uses the frame indexed by state.
    if (entity.mode == 0) {
      TextureRegion t = sheet.walkFrames.frameFor(
        entity.posX, entity
      );
      currentSprite = t;
      canvas.draw(f, g, 128 * entity.hp, 128.0f, t);
    } else if (entity.targetBody.isReady()) {
      TextureRegion t = sheet.walkFrames.frameAt(state);
      currentSprite = t;
      canvas.draw(f, g, 128 * entity.hp, 128.0f, t);
    } else {
      TextureRegion t = sheet.walkFrames.frameFor(
        entity.posX, entity
      );
      currentSprite = t;
      canvas.draw(f, g, 128 * entity.hp, 128.0f, t);
    }
    // Overlays need mode above 0 and a target; directions 1 and 2 draw a cursor stretched toward
    // the target, a selection mark near the entity's right edge and a pin at the target's x. For
    // example, f 100, width 64, hp 1 and target x 300 give cursor x (100+32+300)/2+5 = 221 and
    // width 100+64-300 = -136.
    if (entity.mode > 0 && entity.target != null) {
      switch (entity.target.direction) {
      case 1:
      case 2:
        canvas.draw((f + entity.width / 2 * entity.hp + entity.target.position.x) / 2 + 5 * entity.hp, g - 16, f + entity.width * entity.hp - entity.target.position.x, 128.0f, sheet.cursorRegion);
        canvas.draw(f + (entity.width - 30) * entity.hp, g - 16, 128 * entity.hp, 128.0f, sheet.selectionRegion);
        canvas.draw(entity.target.position.x, g - 16, 64 * entity.hp, 128.0f, sheet.pinnedRegion);
        break;
      case 3:
        // Direction 3 draws the buff animation only until it finishes, timed by the fighter's
        // speed; other directions draw no overlay.
        Animation ani = sheet.buffFrames;
        if (!ani.finished) {
          canvas.draw(f + (entity.width - 30) * entity.hp, g - 16, 192 * entity.hp, 128.0f, ani.regionAtTime(fighter.speed));
        }
        break;
      }
    }
  }

  @Override
  public void drawBeamFront(float f, float g) {
    TextureRegion t = GameAssets.teleportStand;
    currentSprite = t;
    canvas.draw(f, g, 128 * entity.damage, 128, t);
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
    canvas.draw(f, g, 128 * entity.damage, 128, t);
  }

  @Override
  public void drawState20(float f, float g) {
    if (entity.mode == 0) {
      TextureRegion t = sheet.deathFrames.frameFor(
        entity.posX, entity
      );
      currentSprite = t;
      canvas.draw(f, g, 128 * entity.hp, 128, t);
    } else if (entity.targetBody.isReady()) {
      TextureRegion t = sheet.deathFrames.frameAt(state);
      currentSprite = t;
      canvas.draw(f, g, 128 * entity.hp, 128, t);
    } else {
      TextureRegion t = sheet.deathFrames.frameFor(
        entity.posX, entity
      );
      currentSprite = t;
      canvas.draw(f, g, 128 * entity.hp, 128, t);
      if (entity.mode >= 1 && entity.mode < 7) {
        // Modes 1 to 6 map to skill frames 0 to 5, drawn only in the branch where targetBody is
        // not ready.
        TextureRegion i = sheet.skillFrames.frameAt(entity.mode - 1);
        canvas.draw(f - 32*entity.hp, g - 28, 128*entity.hp, 128, i);
      }
    }
    if (entity.mode > 0 && entity.target != null) {
      switch (entity.target.direction) {
      case 1:
      case 2:
        // The stun overlay splits across frames: frame 1 is stretched toward the target, frame 0
        // sits at the entity and frame 2 at the target's x.
        canvas.draw(
          (
            f + entity.width / 2 * entity.hp + entity.target.position.x
          ) / 2 + 5 * entity.hp,
          g - 16,
          f + entity.width * entity.hp - entity.target.position.x,
          128.0f,
          sheet.stunFrames.frameAt(1)
        );
        canvas.draw(f + (entity.width - 15) * entity.hp, g - 16, 128 * entity.hp, 128.0f, sheet.stunFrames.frameAt(0));
        canvas.draw(entity.target.position.x, g - 16, 64 * entity.hp, 128.0f, sheet.stunFrames.frameAt(2));
        break;
      case 3:
        // The shield frame follows healFrames.frameIndex, so the stretched shield and the heal
        // animation stay on the same frame; this x has no 5*hp offset.
        Animation ani = sheet.healFrames;
        if (!ani.finished) {
          canvas.draw(
            (
              f + entity.width / 2 * entity.hp + entity.target.position.x
            ) / 2,
            g - 16,
            f + entity.width * entity.hp - entity.target.position.x,
            128.0f,
            sheet.shieldFrames.frameAt(ani.frameIndex)
          );
          canvas.draw(f + (entity.width - 15) * entity.hp, g - 16, 128 * entity.hp, 128.0f, sheet.healFrames.regionAtTime(fighter.speed));
        }
        break;
      }
    }
  }

  @Override
  public void setPosition(float f, float g) {
    // Mode 0 sets up a new target ahead of the entity: position.x 200 with hp 1 puts it at x 300,
    // with the values passed through the velocity fields into the Attacker constructor.
    if (entity.spawnCount == 19) {
      if (entity.mode == 0) {
        entity.velocityX = entity.position.x + (entity.hp * 100);
        entity.velocityY = entity.position.y;
        entity.velocityZ = 84.0f; 
        entity.gravity = 32.0f;
        entity.maxJumpHeight = 20.0f;
        entity.target = new Attacker(
          entity.velocityX,
          entity.velocityY,
          entity.velocityZ,
          entity.gravity
        );
        entity.targetBody = new Animator(
          entity.target.direction,
          0, 1
        );
        // Restarting buffFrames makes the direction 3 overlay in drawState19 play from its first
        // frame for each new target.
        sheet.buffFrames.restart();
      }
      state = entity.mode;
      // The animator follows the target's direction before readiness is checked below.
      entity.targetBody.setMode(entity.target.direction);
      if (entity.mode > 0) {
        if (entity.targetBody.isReady()) {
          // Speed is set only in direction 2 and while not countering, so a target stopped by a
          // counter is not set moving again.
          if (entity.target.direction == 2 && !entity.countering) {
            entity.target.setSpeedX(entity.hp * Attacker.scale / 5.0f);
          }
        } else if (entity.mode == 5 && entity.target.direction < 2) {
          entity.target.direction = 2;
        }
      }
      if (entity.mode > 0 && entity.target != null) {
        entity.target.updatePosition(fighter.speed);
        // Contact with the owner only matters in mode 5; skillTimer is started once and left
        // running on later hits.
        if (Collisions.rectIntersects(entity.target.box, owner.box)) {
          if (entity.mode == 5) {
            entity.countering = true;
            entity.target.setSpeedX(0);
            if (!entity.skillTimer.isRunning()) {
              entity.skillTimer.start();
            }
          }
        }
      }
    } else if (entity.spawnCount == 20) {
      if (entity.mode == 0) {
        entity.velocityX = entity.position.x + (entity.hp * 100);
        entity.velocityY = entity.position.y;
        entity.velocityZ = 84.0f; 
        entity.gravity = 32.0f;
        entity.maxJumpHeight = 20.0f;
        entity.target = new Attacker(
          entity.velocityX,
          entity.velocityY,
          entity.velocityZ,
          entity.gravity
        );
        entity.targetBody = new Animator(
          entity.target.direction,
          0, 1
        );
        sheet.healFrames.restart();
      }
      state = entity.mode;
      entity.targetBody.setMode(entity.target.direction);
      if (entity.mode > 0) {
        if (entity.targetBody.isReady()) {
          if (entity.target.direction == 2 && !entity.countering) {
            entity.target.setSpeedX(entity.hp * Attacker.scale / 5.0f);
          }
        } else if (entity.mode == 8 && entity.target.direction < 2) {
          entity.target.direction = 2;
        }
      }
      if (entity.mode > 0 && entity.target != null) {
        entity.target.updatePosition(fighter.speed);
        if (Collisions.rectIntersects(entity.target.box, owner.box)) {
          if (entity.mode == 8) {
            entity.countering = true;
            entity.target.setSpeedX(0);
            if (!entity.skillTimer.isRunning()) {
              entity.skillTimer.start();
            }
          }
        }
      }
    }
  }

  @Override
  public void drawState3(float f, float g) {
    TextureRegion t = sheet.hurtFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    // The hurt, fall, jump, fly and swim states set energy to 2, 3, 2, 2 and 2.
    entity.energy = 2;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState4(float f, float g) {
    TextureRegion t = sheet.fallFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 3;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState5(float f, float g) {
    TextureRegion t = sheet.jumpFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 2;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState6(float f, float g) {
    TextureRegion t = sheet.flyFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 2;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void drawState7(float f, float g) {
    TextureRegion t = sheet.swimFrames.frameFor(
      entity.posX, entity
    );
    currentSprite = t;
    entity.energy = 2;
    canvas.draw(f, g, 128 * entity.hp, 128, t);
  }

  @Override
  public void begin() {
    canvas.beginBatch(holder);
  }

  @Override
  public void drawState8(float f, float g) {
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
    TextureRegion t = sheet.moveFrames.regionFor(
      fighter.speed, entity
    );
    currentSprite = t;
    // Guard is drawn 32 higher in g and as a 192-sized square scaled by hp.
    canvas.draw(f, g + 32.0f, 192 * entity.hp, 192, t);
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
    canvas.draw(
      f,
      g,
      128 * entity.hp,
      128,
      t
    );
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
  public void drawState15(float f, float g) {
    // States 15 and 16 draw pitRegion and spikeRegion here rather than ground and rope.
    TextureRegion t = sheet.pitRegion;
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
    TextureRegion t = sheet.spikeRegion;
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
    canvas.draw(f, g, x * entity.hp, y, t);
  }

  @Override
  public void drawWalkRight(float f, float g) {
    TextureRegion t = sheet.castFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, 128, 128, t);
  }

  @Override
  public void reset() {
    // With comboActive, the secondary atlas becomes current for both the entity and this
    // renderer's sheet and holder. Otherwise the current atlas is saved as secondary and the
    // entity switches to the tertiary one, while sheet and holder keep the old atlas until a later
    // reset runs with comboActive.
    if (entity.comboActive) {
      SpriteAtlas a = entity.secondaryAtlas;
      sheet = a;
      holder = a.sheetTexture;
      entity.spriteAtlas = a;
    } else {
      entity.secondaryAtlas = entity.spriteAtlas;
      entity.spriteAtlas = entity.tertiaryAtlas;
    }
  }

  @Override
  public void drawWalkLeft(float f, float g) {
    TextureRegion t = sheet.castFrames.cycleRegion(entity.totalTime);
    currentSprite = t;
    canvas.draw(f, g, -128, 128, t);
  }

  @Override
  public void drawPortrait(float f, float g, float scale) {
    // Portrait is drawn 2 units lower in g than the given position.
    canvas.draw(f, g - 2, scale * 64, 64, sheet.backgroundRegion);
  }

  @Override
  public void drawSupportPortrait(float f, float g, float scale) {
    canvas.draw(f, g, scale * 32, 32, sheet.backgroundRegion);
  }
}
