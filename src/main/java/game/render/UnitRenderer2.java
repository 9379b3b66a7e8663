package game.render;

import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class UnitRenderer2 extends BaseRenderer {

        /**
         * partner is whichever of level.stand and level.opponent is not this unit. A unit that is
         * neither gets level.stand.
         */
        public UnitRenderer2(Canvas2 cr, Fighter level, Fighter2 unit) {
                canvas = cr;
                this.level = level;
                this.unit = unit;
                sprites = unit.normalAnim;
                frames = sprites.sheetTexture;

                if (unit == level.stand) {partner = level.opponent;} else {partner = level.stand;}

                // Constructing this renderer always sets airAttack on the unit.
                unit.airAttack = true;
        }

        @Override
        public void drawIdle(float dx, float dy) {
                image = sprites.idleFrames.frameFor(unit.posX, unit);

                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }

        @Override
        public void drawWalk(float dx, float dy) {


                // Mode 0 and a not-ready targetBody pick the frame by posX. A ready targetBody
                // instead shows the frame at lastState.
                if (unit.mode == 0) {
                image = sprites.walkFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else if (unit.targetBody.isReady()){
                image = sprites.walkFrames.frameAt(lastState);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else {
                image = sprites.walkFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }


                // The projectile overlay is drawn at the target's x but the unit's y. A negative
                // direction hides it, 0 or 1 animates it by phase, and any higher direction shows
                // a fixed region.
                if (unit.mode > 0 && unit.target != null) {
                final Attacker m = unit.target;
                 int dir = unit.target.direction;

                      if (dir < 0) {
                        // a negative direction draws nothing
                        } else if (dir == 0 || dir == 1) {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sprites.stunFrames.frameAt(m.phase));
                        } else {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sprites.selectionRegion);
                        }

                }
        }

        @Override
        public void drawTeleportStand(float dx, float dy) {
                image = GameAssets.teleportStand;
                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }

        @Override
        public void drawPort(float dx, float dy) {
                image = sprites.portRegion;
                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }

        @Override
        public void drawTeleportGround(float dx, float dy){
                image = GameAssets.teleportGround;
                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }


        /**
         * Same frame and overlay rules as drawWalk, with death, skill and cursor regions.
         */
        @Override
        public void drawDeath(float dx, float dy) {
                if (unit.mode == 0) {
                image = sprites.deathFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else if (unit.targetBody.isReady()){
                image = sprites.deathFrames.frameAt(lastState);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }

                else {
                image = sprites.deathFrames.frameFor(unit.posX, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
                }


                if (unit.mode > 0 && unit.target != null) {
                final Attacker m = unit.target;
                 int dir = unit.target.direction;

                      if (dir < 0) {
                        // a negative direction draws nothing
                        } else if (dir == 0 || dir == 1) {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sprites.skillFrames.frameAt(m.phase));
                        } else {
                        canvas.drawRegion(m.position.x, unit.position.y, unit.hp * 128, 128.0F, sprites.cursorRegion);
                        }

                }
        }

                /**
                 * Advances the skill projectile for spawnCount 19 or 20. A mode of 0 must come
                 * first, because it creates unit.target and unit.targetBody, and every later mode
                 * reads them.
                 */
                @Override
                public void updateAttack(float dx, float dy) {


                        if (unit.spawnCount == 19) {

                        // first step of the skill: spawn the projectile and its animator
                        if(unit.mode == 0) {
                                // The spawn point sits hp * 100 ahead of the unit and 30 above it.
                                // For example, x = 200 and hp = 1 gives velocityX = 300.
                                unit.velocityX = unit.position.x + unit.hp * 100;
                                unit.velocityY = unit.position.y - 30;
                                unit.velocityZ = 32;
                                unit.gravity = 32;
                                unit.maxJumpHeight = 20;
                                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                                unit.targetBody = new Animator(unit.target.direction , 1, 1);
                        }

                        // lastState holds the mode of this step. drawWalk and drawDeath use it to
                        // pick a fixed frame while targetBody is ready.
                        lastState = unit.mode;
                        // The animator follows the projectile direction, which the mode checks
                        // below may raise on this same step.
                        unit.targetBody.setMode(unit.target.direction);

                        if (unit.mode > 0) {

                        if (unit.targetBody.isReady()) {

                        int dir = unit.target.direction;

                        if(dir == 0) {

                        unit.target.updatePhase(4, 0.04f);

                        } else if (dir == 2 && !unit.countering) {

                        // Only while not countering. Once a hit sets countering, this no longer
                        // restores the speed that was zeroed below.
                        unit.target.setSpeedX(unit.hp * Attacker.scale / 5.0F);
                        }
                        }

                        else { int mode = unit.mode;

                        // Mode 5 raises a negative direction to 0, and mode 6 raises any direction
                        // below 2 to 2. Directions already higher are kept.
                        if (mode == 5) {

                              if (unit.target.direction < 0) {
                                unit.target.direction = 0;
                                }
                        }

                        if (mode == 6) {

                              if (unit.target.direction < 2) {
                                unit.target.direction = 2;
                                }
                        }



                        }}

                        if (unit.mode > 0 && unit.target != null) {


                        unit.target.updatePosition(level.speed);

                        // Contact with the partner counts only in mode 6. It sets countering,
                        // stops the projectile, and advances skillTimer at most to expiry.
                        if ((Collisions.rectIntersects(unit.target.hitbox, partner.hitbox)) && unit.mode == 6) {
                        unit.countering = true;
                        unit.target.setSpeedX(0);

                        if (!unit.skillTimer.isExpired()){unit.skillTimer.advance();}

                        }

                        }

                        }

                        else if (unit.spawnCount == 20) {

                        // first step of the skill: spawn the projectile and its animator
                        if(unit.mode == 0) {
                                // Same as the spawnCount 19 path, but with 64/64/40 instead of
                                // 32/32/20. The modes that set direction and test contact are 3
                                // and 4 here, not 5 and 6.
                                unit.velocityX = unit.position.x + unit.hp * 100;
                                unit.velocityY = unit.position.y - 30;
                                unit.velocityZ = 64;
                                unit.gravity = 64;
                                unit.maxJumpHeight = 40;
                                unit.target = new Attacker(unit.velocityX, unit.velocityY, unit.velocityZ, unit.gravity);
                                unit.targetBody = new Animator(unit.target.direction , 1, 1);
                        }

                        lastState = unit.mode;
                        unit.targetBody.setMode(unit.target.direction);

                        if (unit.mode > 0) {

                        if (unit.targetBody.isReady()) {

                        int dir = unit.target.direction;

                        if(dir == 0) {

                        unit.target.updatePhase(4, 0.04f);

                        } else if (dir == 2 && !unit.countering) {

                        unit.target.setSpeedX(unit.hp * Attacker.scale / 5.0F);
                        }
                        }

                        else { int mode = unit.mode;

                        if (mode == 3) {

                              if (unit.target.direction < 0) {
                                unit.target.direction = 0;
                                }
                        }

                        if (mode == 4) {

                              if (unit.target.direction < 2) {
                                unit.target.direction = 2;
                                }
                        }



                        }}

                        if (unit.mode > 0 && unit.target != null) {


                        unit.target.updatePosition(level.speed);

                        // In this path, contact counts only in mode 4.
                        if ((Collisions.rectIntersects(unit.target.hitbox, partner.hitbox)) && unit.mode == 4) {

                                unit.countering = true;
                                unit.target.setSpeedX(0);

                                if (!unit.skillTimer.isExpired()){unit.skillTimer.advance();}

                        }

                        }

                        }

                }


        @Override
        public void drawHurt(float dx, float dy) {
                image = sprites.hurtFrames.frameFor(unit.posX, unit);
                // The hurt, fall, jump, fly and swim draws write drawState before drawing: 3, 3,
                // 4, 2 and 2.
                unit.drawState = 3;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawFall(float dx, float dy) {
                image = sprites.fallFrames.frameFor(unit.posX, unit);
                unit.drawState = 3;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawJump(float dx, float dy) {
                image = sprites.jumpFrames.frameFor(unit.posX, unit);
                unit.drawState = 4;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawFly(float dx, float dy) {
                image = sprites.flyFrames.frameFor(unit.posX, unit);
                unit.drawState = 2;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawSwim(float dx, float dy) {
                image = sprites.swimFrames.frameFor(unit.posX, unit);
                unit.drawState = 2;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        /**
         * Binds the current sheet. It must run before the draw calls, and end releases the same
         * sheet.
         */
        @Override
        public void begin() {
                canvas.bind(frames);
        }

        @Override
        public void drawClimb(float dx, float dy) {
                image = sprites.climbFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void end() {
                frames.release();
        }

        @Override
        public void finish() {

                canvas.restore();

        }

        /**
         * The attack and throw frames follow level.speed rather than posX or time.
         */
        @Override
        public void drawAttack(float dx, float dy) {
                image = sprites.attackFrames.frameForSpeed(level.speed, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawThrow(float dx, float dy) {
                image = sprites.throwFrames.frameForSpeed(level.speed, unit);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawGround(float dx, float dy) {
                image = sprites.groundRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawWall(float dx, float dy) {
                image = sprites.wallRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawFloor(float dx, float dy) {
                image = sprites.floorRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawGroundDefault(float dx, float dy) {
                image = sprites.groundRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawPit(float dx, float dy) {
                image = sprites.pitRegion;
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawSpike(float dx, float dy) {
                image = sprites.spikeRegion;
                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }

        @Override
        public void drawRope(float dx, float dy) {
                image = sprites.ropeRegion;
                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }

        @Override
        public void drawBridge(float dx, float dy) {
                image = sprites.bridgeRegion;
                canvas.drawRegion(dx, dy, unit.drawScale * 128, 128.0F, image);
        }

        @Override
        public void drawAttackAnimated(float dx, float dy) {
                image = sprites.loopFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, unit.hp * 128, 128.0F, image);
        }

        @Override
        public void drawAttackScaled(float dx, float dy, float width, float height) {
                image = sprites.loopFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, width * unit.hp, height, image);
        }

        /**
         * Fixed width of -128, unlike drawCast's 128. Neither is scaled by hp or drawScale.
         */
        @Override
        public void drawCastFlipped(float dx, float dy) {
                image = sprites.castFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, -128.0F, 128.0F, image);
        }

        @Override
        public void drawCast(float dx, float dy) {
                image = sprites.castFrames.frameAtTime(unit.totalTime);
                canvas.drawRegion(dx, dy, 128.0F, 128.0F, image);
        }

        /**
         * With comboActive, drawing switches to hitAnim and normalAnim follows it. Otherwise
         * hitAnim takes normalAnim before normalAnim is reset to cachedAnim, and sprites and
         * frames are left unchanged.
         */
        @Override
        public void cycleAnimations() {

                if (unit.comboActive) {
                sprites = unit.hitAnim;
                frames = sprites.sheetTexture;
                unit.normalAnim = unit.hitAnim;

                } else {

                unit.hitAnim = unit.normalAnim;
                unit.normalAnim = unit.cachedAnim;

                }


        }

        /**
         * Width is couplingLength tiles of 64. For example, 3 gives 192 by 64. drawSmallTile uses
         * 32.
         */
        @Override
        public void drawTile(float dx, float dy, float couplingLength) {
                canvas.drawRegion(dx, dy, couplingLength * 64.0F, 64.0F, sprites.backgroundRegion);
        }

        @Override
        public void drawSmallTile(float dx, float dy, float couplingLength) {
                canvas.drawRegion(dx, dy, couplingLength * 32.0F, 32.0F, sprites.backgroundRegion);
        }

}
