/*
 * Draws the mounted variant of a fighter entity on the shared Canvas2 from its sprite sheet, with
 * one callback per state, and runs a target-box mechanic when spawnCount is 20. In that case
 * setPosition creates an Attacker target and an Animator while mode is 0. On later calls it moves
 * the target, stops it on contact with owner's box and copies entity.mode into action. drawState20
 * then reads target, targetBody and action to draw the bars and pick a frame. Many callbacks also
 * write energy, maxJumpHeight or dashing, so drawing has side effects, and begin and end bracket a
 * canvas batch on the sheet texture.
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

/**
 * Shares its constructor pattern, batch handling and most plain region draws with FootUnitView. It
 * differs in states 19, 20, 3, 5 and 7, in setPosition, in the walk frames and in the portrait
 * offset.
 */
public class MountedUnitView extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 entity;
    Texture atlas;
    TextureRegion currentSprite;
    /**
     * Stores the last entity.mode copied by the spawnCount 20 branch of setPosition; drawState20
     * uses it as a frame index. It stays 0 until that branch runs.
     */
    int action;

    public MountedUnitView(Canvas2 canvas, Fighter fighter, Fighter2 entity) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.entity = entity;

        this.sheet = entity.spriteAtlas;
        this.atlas = sheet.sheetTexture;

        // otherEntity is whichever side this entity is not: the target when this entity is the
        // opponent, otherwise the opponent. setPosition tests the target box against its
        // body.
        if (entity == fighter.getOpponent()) {
            this.owner = fighter.getTarget();
        } else {
            this.owner = fighter.getOpponent();
        }

        // Unlike FootUnitView, this view also sets landed, so drawWalkLeft and drawWalkRight
        // pick the rise animation rather than fall.
        entity.airAttack = true;
        entity.landed = true;
    }

    @Override
    public void drawIdle(float drawX, float drawY) {
        Animation flagSlideAnim = sheet.idleFrames;
        final Fighter2 entity = this.entity;
        currentSprite = flagSlideAnim.frameAt(entity.posX, entity);
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState19(float drawX, float drawY) {
        final Animation enemyAnim = sheet.walkFrames;
        final Fighter2 entity = this.entity;
        final int action = entity.mode;
        currentSprite = enemyAnim.frameAt(entity.posX, entity);
        if (action == 5) {
            // Modes 5 and 6 draw skill frame action - 5, that is frame 0 or 1. With hp 1 it is
            // placed at (drawX + 106, drawY + 10), 192 or 256 wide and 192 high.
            canvas.drawRegion(drawX + entity.hp * 106, drawY + 10f, entity.hp * 192, 192, sheet.skillFrames.frameByIndex(action - 5));
        } else if (action == 6) {
            canvas.drawRegion(drawX + entity.hp * 106, drawY + 10f, entity.hp * 256, 192, sheet.skillFrames.frameByIndex(action - 5));
        } else if (action >= 7 && action <= 10) {
            Animation fireAnim = sheet.moveFrames;
            // Modes 7 to 10 draw a 512-wide moveFrames overlay at drawX + 268 with hp 1, timed by
            // totalTime; any other mode draws no overlay.
            canvas.drawRegion(drawX + entity.hp * 268, drawY + 10f, entity.hp * 512, 192, fireAnim.frameAt(entity.totalTime));
        }
        // The base sprite is drawn for every mode, after any overlay.
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawBeamFront(float drawX, float drawY) {
        currentSprite = GameAssets.teleportStand;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState21(float drawX, float drawY) {
        currentSprite = sheet.portRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawBeam(float drawX, float drawY) {
        currentSprite = GameAssets.teleportGround;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState20(float drawX, float drawY) {
        final Fighter2 entity = this.entity;
        final Animation flagAnim = sheet.deathFrames;
        if (entity.mode > 0) {
            final Attacker target = entity.target;
            // The bars appear only while a target box exists with direction 1 or more;
            // setPosition sets direction to 2.
            if (target != null && target.direction >= 1) {
                // The selection bar is centred between drawX + hp*260 and the target's x, and its
                // width is the gap from the target's x to drawX + hp*130. For example, drawX 500,
                // hp -1 and target x 100 give x = (500 - 260 + 100) / 2 = 170 and width = 500 -
                // 130 - 100 = 270.
                canvas.drawRegion((drawX + entity.hp * 260 + target.position.x) / 2f, drawY - 1f, drawX + entity.hp * 130 - target.position.x, 128, sheet.selectionRegion);
                // The cursor sits at drawX + hp*130, the same point the bar width is measured
                // from.
                canvas.drawRegion(drawX + entity.hp * 130, drawY - 1f, entity.hp * 192, 128, sheet.cursorRegion);
            }
        }
        // Mode 0 and an inactive targetBody both use the posX-driven frame; only an active
        // targetBody shows the fixed frame at index action. For any mode above 0, targetBody must
        // already exist, and only the spawnCount 20, mode 0 step of setPosition creates it here.
        if (entity.mode == 0) {
            currentSprite = flagAnim.frameAt(entity.posX, entity);
            canvas.drawRegion(drawX, drawY,  entity.hp * 128, 128, currentSprite);
        } else if (entity.targetBody.isActive()) {
            currentSprite = flagAnim.frameByIndex(action);
            canvas.drawRegion(drawX, drawY,  entity.hp * 128, 128, currentSprite);
        } else {
            currentSprite = flagAnim.frameAt(entity.posX, entity);
            canvas.drawRegion(drawX, drawY,  entity.hp * 128, 128, currentSprite);
        }
    }

    @Override
    public void setPosition(float drawX, float drawY) {
        Fighter2 entity = this.entity;
        // spawnCount picks one of three behaviours; any other value leaves the entity unchanged.
        if (entity.spawnCount == 6) {
            entity.energy = 1;
            if (entity.mode == 0) {
                entity.maxJumpHeight =  50f;
            }
            // In modes 3 and 4 the entity drifts hp*15 per call (15 to the right with hp 1) while
            // the fighter can neither move nor is grounded. position and box move by the same
            // amount so they stay aligned. Otherwise mode jumps straight to 5.
            if (entity.mode == 3 || entity.mode == 4) {
                if (!fighter.canMove && !fighter.grounded) {
                    entity.position.x = entity.position.x + entity.hp * 15;
                    entity.box.position.x = entity.box.position.x + entity.hp * 15;
                } else {
                    entity.mode = 5;
                }
            }
        } else if (entity.spawnCount == 19) {
            entity.energy = 5;
            // maxJumpHeight depends on the mode: 5 gives 128, 6 gives 256 and 7 gives 500. Any
            // other mode keeps the previous value, while energy is set to 5 in every mode.
            if (entity.mode == 5) {
                entity.maxJumpHeight = 128f;
            } else if (entity.mode == 6) {
                entity.maxJumpHeight = 256f;
            } else if (entity.mode == 7) {
                entity.maxJumpHeight = 500f;
            }
            entity.updateSkillTimer(0.15f, 10);
        } else if (entity.spawnCount == 20) {
            final Fighter fighter = this.fighter;
            final Fighter2 fighter2 = this.entity;

            // First frame: place the target box in front of the entity
            if (fighter2.mode == 0) {
                // velocityX, velocityY, velocityZ and gravity hold the Attacker's four constructor
                // arguments. With hp 1 the target starts 100 past position.x with 3 added to y,
                // and uses 64 and 32. This runs on every call while mode stays 0, replacing target
                // and targetBody each time.
                fighter2.velocityX = fighter2.position.x + (fighter2.hp * 100);
                fighter2.velocityY = fighter2.position.y + 3f;
                fighter2.velocityZ = 64f;
                fighter2.gravity = 32f;
                fighter2.maxJumpHeight = 20f;
                fighter2.target = new Attacker(fighter2.velocityX, fighter2.velocityY, fighter2.velocityZ, fighter2.gravity);
                // targetBody starts from the new target's direction; each later call passes it the
                // current direction through update.
                fighter2.targetBody = new Animator(fighter2.target.direction, 0, 1);
            }

            // Move the target box and stop it when it hits the other entity
            if (fighter2.mode > 0 && fighter2.target != null) {
                fighter2.target.updatePosition(fighter.speed);
                // Contact is tested against owner's box, the other side chosen in the constructor.
                if (Collisions.rectIntersects(fighter2.target.box, owner.box)) {
                    // Only mode 5 reacts to contact. It sets countering, zeroes the target's x
                    // speed and starts the skill timer only if it is not already running.
                    if (fighter2.mode == 5) {
                        fighter2.countering = true;
                        fighter2.target.setSpeedX(0f);
                        if (!entity.skillTimer.isRunning()) {
                            fighter2.skillTimer.start();
                        }
                    }
                }
            }

            // drawState20 reads action to choose the flagpole frame.
            action = fighter2.mode;
            // This runs for every mode, so target must be non-null by this point; in mode 0 it was
            // just created.
            fighter2.targetBody.update(fighter2.target.direction);

            if (fighter2.mode > 0) {
                if (fighter2.targetBody.isActive()) {
                    if (fighter2.target.direction == 2 && !fighter2.countering) {
                        // While targetBody is active and direction is 2, the target gets x speed
                        // Attacker.scale * hp / 5 (scale / 5 with hp 1). countering skips this, so
                        // a target stopped on contact stays stopped.
                        fighter2.target.setSpeedX(Attacker.scale * fighter2.hp / 5f);
                    }
                } else if (fighter2.mode == 5 && fighter2.target.direction < 2) {
                    // With targetBody inactive in mode 5, direction is raised to 2, and the next
                    // call passes 2 into targetBody.update.
                    fighter2.target.direction = 2;
                }
            }
        }
    }

    @Override
    public void drawState3(float drawX, float drawY) {
        Animation punchAnim = sheet.hurtFrames;
        currentSprite = punchAnim.frameAt(entity.posX, entity);
        // This hurt state sets energy to 3, where FootUnitView sets 1.
        entity.energy = 3;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState4(float drawX, float drawY) {
        Animation kickAnim = sheet.fallFrames;
        currentSprite = kickAnim.frameAt(entity.posX, entity);
        entity.energy = 1;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState5(float drawX, float drawY) {
        Animation guardAnim = sheet.jumpFrames;
        currentSprite = guardAnim.frameAt(entity.posX, entity);
        entity.energy = 2;
        // Modes 1 and 2 shift the sprite hp*12 along x; all other modes draw at drawX.
        if (entity.mode == 1 || entity.mode == 2) {
            canvas.drawRegion(drawX + entity.hp * 12, drawY, entity.hp * 128, 128, currentSprite);
        } else {
            canvas.drawRegion(drawX, drawY,  entity.hp * 128, 128, currentSprite);
        }
    }

    @Override
    public void drawState6(float drawX, float drawY) {
        Animation dashAnim = sheet.flyFrames;
        currentSprite = dashAnim.frameAt(entity.posX, entity);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState7(float drawX, float drawY) {
        Animation specialAnim = sheet.swimFrames;
        currentSprite = specialAnim.frameAt(entity.posX, entity);
        entity.energy = 3;
        // updateSkill runs on every draw of this state, after energy is set to 3.
        entity.updateSkill(5, 0.06f, 8);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void begin() {
        canvas.beginBatch(atlas);
    }

    @Override
    public void drawState8(float drawX, float drawY) {
        Animation collectibleSpriteSheet = sheet.climbFrames;
        currentSprite = collectibleSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void reload() {
        // Disposes the sheet texture that begin binds; the field is not reassigned.
        atlas.dispose();
    }

    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float drawX, float drawY) {
        Animation enemySpriteSheet = sheet.attackFrames;
        currentSprite = enemySpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
        // dashing is set after the draw on every call, and nothing in this class clears it.
        entity.dashing = true;
    }

    @Override
    public void drawState10(float drawX, float drawY) {
        // The frame advances with the owning Fighter's speed.
        currentSprite = sheet.throwFrames.frameAtSpeed(fighter.speed, entity);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState11(float drawX, float drawY) {
        // drawState11 and drawState14 both draw groundRegion.
        currentSprite = sheet.groundRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState12(float drawX, float drawY) {
        currentSprite = sheet.wallRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState13(float drawX, float drawY) {
        currentSprite = sheet.floorRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState14(float drawX, float drawY) {
        currentSprite = sheet.groundRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

        @Override
    public void drawState15(float drawX, float drawY) {
        currentSprite = sheet.pitRegion;
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawState16(float drawX, float drawY) {
        currentSprite = sheet.spikeRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState17(float drawX, float drawY) {
        currentSprite = sheet.ropeRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawState18(float drawX, float drawY) {
        currentSprite = sheet.bridgeRegion;
        canvas.drawRegion(drawX, drawY, entity.damage * 128, 128, currentSprite);
    }

    @Override
    public void drawIntro(float drawX, float drawY) {
        Animation mushroomSpriteSheet = sheet.attackFrames;
        currentSprite = mushroomSpriteSheet.frameAt(entity.totalTime);
        canvas.drawRegion(drawX, drawY, entity.hp * 128, 128, currentSprite);
    }

    @Override
    public void drawScaled(float drawX, float drawY, float cx, float cy) {
        Animation mushroomSpriteSheet = sheet.attackFrames;
        currentSprite = mushroomSpriteSheet.frameAt(entity.totalTime);
        // Like drawIntro, but the width is cx scaled by hp and the height is cy unscaled.
        canvas.drawRegion(drawX, drawY, entity.hp * cx, cy, currentSprite);
    }

    @Override
    public void drawWalkLeft(float drawX, float drawY) {
        final Fighter2 entity = this.entity;
        // The constructor sets landed to true, so castFrames is shown while that holds and
        // stunFrames otherwise. The width is a fixed -128 whatever hp is.
        if (entity.landed) {
            currentSprite = sheet.castFrames.frameAt(entity.totalTime);
        } else {
            currentSprite = sheet.stunFrames.frameAt(entity.totalTime);
        }
        canvas.drawRegion(drawX, drawY, -128f, 128f, currentSprite);
    }


    @Override
    public void drawWalkRight(float drawX, float drawY) {
        final Fighter2 entity = this.entity;
        // Same frame choice as drawWalkLeft; only the sign of the width differs.
        if (entity.landed) {
            currentSprite = sheet.castFrames.frameAt(entity.totalTime);
        } else {
            currentSprite = sheet.stunFrames.frameAt(entity.totalTime);
        }
        canvas.drawRegion(drawX, drawY, 128f, 128f, currentSprite);
    }

    @Override
    public void reset() {
    }

    @Override
    public void drawPortrait(float drawX, float drawY, float scaleX) {
        // The main portrait is shifted 4 down the y axis, unlike drawSupportPortrait.
        canvas.drawRegion(drawX, drawY - 4, scaleX * 64f, 64f, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float drawX, float drawY, float scaleX) {
        canvas.drawRegion(drawX, drawY, scaleX * 32f, 32f, sheet.backgroundRegion);
    }
}
