/*
 * Draws one Fighter2 character from its sprite atlas onto a Canvas2 in a 128-unit cell, with one
 * draw method per state, and in setPosition drives an Attacker target that the character spawns.
 * Each draw method stores its chosen TextureRegion in the shared region field and passes it to
 * canvas.drawRegion. The width is scaled by entity.hp or entity.damage. begin and end open and
 * close a batch bound to holder, and the draw calls are made between them. setPosition copies
 * entity.mode into currentMode, which drawState19 and drawState20 use as a fixed frame index while
 * targetBody is active. reset can swap the atlas that later draws read.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Animation;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class EntityRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 entity;
    Texture holder;
    TextureRegion region;
    /**
     * Copy of entity.mode taken on each setPosition call for spawnCount 19 or 20. It stays 0 until
     * such a call happens.
     */
    int currentMode;

    public EntityRenderer(Canvas2 canvas, Fighter fighter, Fighter2 character) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.entity = character;
        // sheet and holder are taken from the character's current atlas here. reset may later
        // replace both, and begin then binds whichever texture holder holds.
        this.sheet = character.spriteAtlas;
        this.holder = sheet.sheetTexture;
        // owner is the other of the fighter's two characters: fighter.opponent when this character
        // is fighter.stand, otherwise fighter.stand. setPosition tests the target's box against
        // owner.box.
        this.owner = character == fighter.stand ? fighter.opponent : fighter.stand;
    }

    @Override
    public void drawIdle(float X, float Y) {
        region = sheet.idleFrames.stateFrame(entity.posX, entity);
        // The width is 128 times entity.damage, as in the beam, port, spike, rope and bridge
        // draws. Most other states multiply by entity.hp instead.
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawState19(float X, float Y) {
        // In mode 0 the walk animation follows entity.posX. In any other mode, while targetBody is
        // active, the frame is pinned to currentMode; once targetBody is inactive it goes back to
        // stateFrame.
        if (entity.mode == 0) {
            region = sheet.walkFrames.stateFrame(entity.posX, entity);
            canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
        } else {
            if (entity.targetBody.isActive()) {
                region = sheet.walkFrames.frameAt(currentMode);
                canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
            } else {
                region = sheet.walkFrames.stateFrame(entity.posX, entity);
                canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
            }
        }

        // The overlays sit at the target's x but use the body's Y. A stun frame is drawn while
        // stunFrames is unfinished and direction is at least 0. At direction 2 the skill loop is
        // drawn as well, on top of the stun frame, because 2 also passes the first test.
        if (entity.mode > 0 && entity.target != null) {
            if (entity.target.direction >= 0) {
                Animation tex = sheet.stunFrames;
                if (!tex.finished) {
                    canvas.drawRegion(entity.target.position.x, Y, 128 * entity.hp, 128, tex.keyFrame(entity.posX));
                }
            }
            if (entity.target.direction == 2) {
                canvas.drawRegion(entity.target.position.x, Y, 128 * entity.hp, 128, sheet.skillFrames.loopFrame(entity.totalTime));
            }
        }
    }

    @Override
    public void drawBeamFront(float X, float Y) {
        region = GameAssets.teleportStand;
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawState21(float X, float Y) {
        region = sheet.portRegion;
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawBeam(float X, float Y) {
        region = GameAssets.teleportGround;
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawState20(float X, float Y) {
        if (entity.mode == 0) {
            region = sheet.deathFrames.stateFrame(entity.posX, entity);
            canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
        } else {
            if (entity.targetBody.isActive()) {
                region = sheet.deathFrames.frameAt(currentMode);
                canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
            } else {
                region = sheet.deathFrames.stateFrame(entity.posX, entity);
                canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);

                // Heal overlay: modes 3 to 8 map to heal frames 0 to 5, offset by (-22 * hp, -12),
                // so mode 5 shows frame 2. Mode 9 shows frame 6 with the larger offset (-24 * hp,
                // -14).
                if (entity.mode >= 3 && entity.mode < 9) {
                    canvas.drawRegion(X - 22 * entity.hp, Y - 12, 128 * entity.hp, 128, sheet.healFrames.frameAt(entity.mode - 3));
                } else if (entity.mode == 9) {
                    canvas.drawRegion(X - 24 * entity.hp, Y - 14, 128 * entity.hp, 128, sheet.healFrames.frameAt(entity.mode - 3));
                }
            }
        }

        if (entity.mode > 0 && entity.target != null) {
            if (entity.target.direction == 1 || entity.target.direction == 2) {
                // Draws a stretched span between the body and the target. With X=100, width=64,
                // hp=1 and a target at x=300, the span is placed at (100+32+300)/2 = 216 with
                // width 100+64-300 = -136. selectionRegion is drawn at the body's far edge and
                // pinnedRegion at the target.
                canvas.drawRegion((X + entity.width / 2f * entity.hp + entity.target.position.x) / 2, Y + 5, X + entity.width * entity.hp - entity.target.position.x, 128, sheet.cursorRegion);
                canvas.drawRegion(X + entity.width * entity.hp, Y + 5, 128 * entity.hp, 128, sheet.selectionRegion);
                canvas.drawRegion(entity.target.position.x, Y + 5, 128 * entity.hp, 128, sheet.pinnedRegion);
            } else if (entity.target.direction == 3) {
                // At direction 3 the span is drawn with the buff frame that matches the shield
                // animation's frameIndex. The shield frame is keyed by fighter.speed. Both are
                // skipped once shieldFrames has finished.
                Animation sh = sheet.shieldFrames;
                if (!sh.finished) {
                    canvas.drawRegion((X + entity.width / 2f * entity.hp + entity.target.position.x) / 2, Y + 5, X + entity.width * entity.hp - entity.target.position.x, 128, sheet.buffFrames.frameAt(sh.frameIndex));
                    canvas.drawRegion(X + entity.width * entity.hp, Y + 5, 128 * entity.hp, 128, sheet.shieldFrames.keyFrame(fighter.speed));
                }
            }
        }
    }

    @Override
    public void setPosition(float X, float Y) {
        // X and Y are not used. spawnCount 19 and 20 each run a target sequence, 4 refreshes the
        // skill, and any other value does nothing.
        if (entity.spawnCount == 19) {
            // Mode 0 builds a new Attacker 101 * hp ahead of the body and an Animator starting
            // from the target's direction. The values used to build them are also stored back on
            // the entity.
            if (entity.mode == 0) {
                entity.velocityX = entity.position.x + 101 * entity.hp;
                entity.velocityY = entity.position.y;
                entity.velocityZ = 68;
                entity.gravity = 32;
                entity.maxJumpHeight = 20;
                entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
                entity.targetBody = new Animator(entity.target.direction, 1, 1);
                // Restarting here makes the stun overlay in drawState19 start from its first frame
                // for each new target.
                sheet.stunFrames.restart();
            }

            // currentMode is the frame index that drawState19 and drawState20 use while targetBody is
            // active.
            currentMode = entity.mode;
            // targetBody is advanced with the target's current direction on every call, before the
            // mode checks below read isActive.
            entity.targetBody.update(entity.target.direction);

            // While targetBody is active, direction 0 advances the target's phase. Direction 2
            // pushes the target at Attacker.scale * hp / 5 until countering is set. Once
            // targetBody is inactive, modes 2 and 3 only raise direction, to 0 and 2: mode 3 with
            // direction 1 becomes 2, and a direction already at or above the goal is left as it
            // is.
            if (entity.mode > 0) {
                if (entity.targetBody.isActive()) {
                    if (entity.target.direction == 0) {
                        entity.target.updatePhase(3, 0.03f);
                    }
                    if (entity.target.direction == 2 && !entity.countering) {
                        entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
                    }
                } else {
                    if (entity.mode == 2 && entity.target.direction < 0) {
                        entity.target.direction = 0;
                    }
                    if (entity.mode == 3 && entity.target.direction < 2) {
                        entity.target.direction = 2;
                    }
                }
            }

            // After moving by fighter.speed, a target at direction 2 or above that overlaps
            // owner's box sets countering and zeroes its x speed. It also starts skillTimer, but
            // only if the timer is not already running. From then on, countering blocks the speed
            // push above.
            if (entity.mode > 0 && entity.target != null) {
                entity.target.updatePosition(fighter.speed);
                if (Collisions.rectIntersects(entity.target.box, owner.box)) {
                    if (entity.target.direction >= 2) {
                        entity.countering = true;
                        entity.target.setSpeedX(0f);
                        if (!entity.skillTimer.isRunning()) {
                            entity.skillTimer.start();
                        }
                    }
                }
            }

        } else if (entity.spawnCount == 20) {
            // Same sequence as spawnCount 19, but built with 64 instead of 68 and
            // Animator(direction, 0, 1), and it restarts shieldFrames. While active there is no
            // phase update. When inactive, modes 1, 10 and 11 raise direction to 0, 1 and 2
            // respectively.
            if (entity.mode == 0) {
                entity.velocityX = entity.position.x + 101 * entity.hp;
                entity.velocityY = entity.position.y;
                entity.velocityZ = 64;
                entity.gravity = 32;
                entity.maxJumpHeight = 20;
                entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
                entity.targetBody = new Animator(entity.target.direction, 0, 1);
                sheet.shieldFrames.restart();
            }

            currentMode = entity.mode;
            entity.targetBody.update(entity.target.direction);

            if (entity.mode > 0) {
                if (entity.targetBody.isActive()) {
                    if (entity.target.direction == 2 && !entity.countering) {
                        entity.target.setSpeedX(Attacker.scale * entity.hp / 5f);
                    }
                } else {
                    if (entity.mode == 1 && entity.target.direction < 0) {
                        entity.target.direction = 0;
                    }
                    if (entity.mode == 10 && entity.target.direction < 1) {
                        entity.target.direction = 1;
                    }
                    if (entity.mode == 11 && entity.target.direction < 2) {
                        entity.target.direction = 2;
                    }
                }
            }

            if (entity.mode > 0 && entity.target != null) {
                entity.target.updatePosition(fighter.speed);
                if (Collisions.rectIntersects(entity.target.box, owner.box)) {
                    if (entity.target.direction >= 2) {
                        entity.countering = true;
                        entity.target.setSpeedX(0f);
                        if (!entity.skillTimer.isRunning()) {
                            entity.skillTimer.start();
                        }
                    }
                }
            }

        } else if (entity.spawnCount == 4) {
            // energy is reset to 2 and updateSkill runs on every call while spawnCount is 4.
            entity.energy = 2;
            entity.updateSkill(2, 0.04f, 6);
        }
    }

    @Override
    public void drawState3(float X, float Y) {
        region = sheet.hurtFrames.stateFrame(entity.posX, entity);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState4(float X, float Y) {
        region = sheet.fallFrames.stateFrame(entity.posX, entity);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState5(float X, float Y) {
        region = sheet.jumpFrames.stateFrame(entity.posX, entity);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState6(float X, float Y) {
        region = sheet.flyFrames.stateFrame(entity.posX, entity);
        // Drawing this state also writes entity.energy = 4, and drawState7 does the same.
        entity.energy = 4;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState7(float X, float Y) {
        region = sheet.swimFrames.stateFrame(entity.posX, entity);
        entity.energy = 4;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void begin() {
        canvas.beginBatch(holder);
    }

    @Override
    public void drawState8(float X, float Y) {
        // Frames come from entity.totalTime through loopFrame rather than from posX through
        // stateFrame.
        region = sheet.climbFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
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
    public void drawGuard(float X, float Y) {
        // The frame depends on the shared fighter.speed as well as the entity, and drawState10
        // does the same with throwFrames.
        region = sheet.moveFrames.frameFor(fighter.speed, entity);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState10(float X, float Y) {
        region = sheet.throwFrames.frameFor(fighter.speed, entity);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState11(float X, float Y) {
        region = sheet.groundRegion;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState12(float X, float Y) {
        region = sheet.wallRegion;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState13(float X, float Y) {
        region = sheet.floorRegion;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState14(float X, float Y) {
        // Uses the same region as drawState11.
        region = sheet.groundRegion;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState15(float X, float Y) {
        region = sheet.pitRegion;
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawState16(float X, float Y) {
        region = sheet.spikeRegion;
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawState17(float X, float Y) {
        region = sheet.ropeRegion;
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawState18(float X, float Y) {
        region = sheet.bridgeRegion;
        canvas.drawRegion(X, Y, 128 * entity.damage, 128, region);
    }

    @Override
    public void drawIntro(float X, float Y) {
        region = sheet.attackFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, 128 * entity.hp, 128, region);
    }

    @Override
    public void drawScaled(float X, float Y, float width, float height) {
        region = sheet.attackFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, width * entity.hp, height, region);
    }

    @Override
    public void drawWalkLeft(float X, float Y) {
        region = sheet.castFrames.loopFrame(entity.totalTime);
        // The width is a fixed -128, against 128 in drawWalkRight, and is not multiplied by hp or
        // damage.
        canvas.drawRegion(X, Y, -128, 128, region);
    }

    @Override
    public void drawWalkRight(float X, float Y) {
        region = sheet.castFrames.loopFrame(entity.totalTime);
        canvas.drawRegion(X, Y, 128, 128, region);
    }

    @Override
    public void reset() {
        // With comboActive set, the renderer and the entity both switch to secondaryAtlas and
        // holder is rebound. Otherwise only the entity changes: the current atlas is saved as
        // secondary, tertiary becomes current, and mode is set to 3. sheet is left alone, so draws
        // keep using the old atlas until a later reset runs with comboActive set.
        if (entity.comboActive) {
            sheet = entity.secondaryAtlas;
            holder = sheet.sheetTexture;
            entity.spriteAtlas = sheet;
        } else {
            entity.secondaryAtlas = entity.spriteAtlas;
            entity.spriteAtlas = entity.tertiaryAtlas;
            entity.mode = 3;
        }
    }

    @Override
    public void drawPortrait(float X, float Y, float scale) {
        // The portrait is offset by 3 * scale and is 64 * scale wide at a fixed height of 64. The
        // support portrait uses 2 * scale, 32 * scale and 32.
        canvas.drawRegion(3 * scale + X, Y, 64 * scale, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float X, float Y, float scale) {
        canvas.drawRegion(2 * scale + X, Y, 32 * scale, 32, sheet.backgroundRegion);
    }
}
