package game.render;

import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class MobSpriteRenderer extends BaseRenderer
{
    /**
     * Takes its sprites and atlas from the entity's normalAnim; the partner is the lane fighter
     * other than this entity.
     */
    public MobSpriteRenderer(Canvas2 canvas_, Fighter lane, Fighter2 object)
    {
        this.canvas = canvas_;
        this.game = lane;
        this.entity = object;
        this.assets = entity.normalAnim;
        this.frame = assets.atlas;

        // The partner is whichever fighter of the lane this entity is not.
        if(object == lane.getOpponent())
        {
            partner = lane.getTarget();
        }
        else
        {
            partner = lane.getOpponent();
        }

        // Both flags are set on creation. drawCharge reads wallHit, so it shows effectAnim frame 0
        // until something clears the flag.
        entity.downed = true;
        entity.wallHit = true;
    }

    @Override
    public void drawStand(float x, float y)
    {
        currentSprite = assets.standAnim.getFrame(entity.posX, entity);
        // Width here scales by entity.damage, not entity.hp. For example, damage 2 gives 256 while
        // the height stays 128.
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawRun(float x, float y)
    {
        // Mode 0 picks frames by position. A nonzero mode needs targetBody, which updateSpecial
        // creates under spawnCount 19 or 20.
        if(entity.mode == 0)
        {
            currentSprite = assets.runAnim.getFrame(entity.posX, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else if(entity.targetBody.isReady())
        {
            // state is copied from entity.mode in updateSpecial, so the frame index follows the
            // mode of the last update.
            currentSprite = assets.runAnim.getFrameAt(state);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else
        {
            currentSprite = assets.runAnim.getFrame(entity.posX, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }

        if(entity.mode > 0)
        {
            if(entity.target != null)
            if(entity.target.direction == 2)
            {
                // Drawn at the target's x but this sprite's y, timed by the opponent's totalTime
                // rather than the entity's.
                canvas.draw(entity.target.position.x, y, 128 * entity.hp, 128, assets.flashAnim.getLoopFrame(game.getOpponent().totalTime));
            }
        }
    }

    @Override
    public void drawTeleportStand(float x, float y)
    {
        currentSprite = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawPose(float x, float y)
    {
        currentSprite = assets.poseImage;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawTeleportGround(float x, float y)
    {
        currentSprite = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawJump(float x, float y)
    {
        if(entity.mode == 0)
        {
            currentSprite = assets.jumpAnim.getFrame(entity.posX, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else if(entity.targetBody.isReady())
        {
            currentSprite = assets.jumpAnim.getFrameAt(state);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else
        {
            currentSprite = assets.jumpAnim.getFrame(entity.posX, entity);

            // Modes 1 to 5 map to shellFrames 0 to 4, so mode 3 uses index 2. Both blocks read
            // entity.target without a null check, so it must be set.
            if(entity.mode >= 1 && entity.mode <= 5)
            {
                canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128, assets.shellFrames.getFrameAt(entity.mode - 1));
            }

            // Modes 6 to 8 all reuse the last shell frame, index 4.
            if(entity.mode >= 6 && entity.mode <= 8)
            {
                canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128, assets.shellFrames.getFrameAt(4));
            }

            // The shell is drawn before the entity sprite in this branch.
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }


        // For direction 1 or 2, shell frame 4 is drawn again at the target after the branch above.
        if(entity.mode > 0)
        {
            if(entity.target != null)
            if(entity.target.direction == 1 || entity.target.direction == 2)
            {
                canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128, assets.shellFrames.getFrameAt(4));
            }
        }
    }

    @Override
    public void updateSpecial(float x, float y)
    {
        // spawnCount 6 and 7 differ only in energy and the updateSkill arguments. In mode 0 both
        // also cap maxJumpHeight at 64.
        if(entity.spawnCount == 6)
        {
            if(entity.mode == 0)
            {
                entity.maxJumpHeight = 64;
            }

            entity.energy = 3;
            entity.updateSkill(4, 0.1f, 8);
        }
        else if(entity.spawnCount == 7)
        {
            if(entity.mode == 0)
            {
                entity.maxJumpHeight = 64;
            }

            entity.energy = 2;
            entity.updateSkill(5, 0.1f, 5);
        }
        else if(entity.spawnCount == 19)
        {
            if(entity.mode == 0)
            {
                // Spawn the projectile in front of the entity.
                entity.velocityX = entity.position.x + entity.hp * 100;
                entity.velocityY = entity.position.y;
                entity.velocityZ = 128;
                entity.gravity = 128;

                entity.maxJumpHeight = 20;

                entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
                entity.targetBody = new Animator(entity.target.direction, 0, 1);
            }

            // Assigned on every update so drawRun and drawJump index frames by the current mode.
            state = entity.mode;
            
            // The direction is pushed to targetBody before the checks below change it. A raised
            // direction reaches targetBody on the next update.
            entity.targetBody.setMode(entity.target.direction);

            if(entity.mode > 0)
            {
                if(entity.targetBody.isReady())
                {
                    if(entity.target.direction == 2)
                    {
                        if(!entity.countering)
                        {
                            // Speed is a fifth of BASE_SPEED, signed by hp. Once countering is set
                            // this is skipped, so the zero speed set on a hit stays.
                            entity.target.setSpeedX(Attacker.BASE_SPEED * entity.hp / 5.0f);
                        }
                    }
                }
                else
                {
                    if(entity.mode == 10)
                    {
                        // Direction is only ever raised to 2 here, never lowered.
                        if(entity.target.direction < 2)
                        {
                            entity.target.direction = 2;
                        }
                    }
                }
            }

            if(entity.mode > 0)
            {
                if(entity.target != null)
                {
                    // The target moves first and the overlap is tested after, so the hit check
                    // sees this update's position.
                    entity.target.updatePosition(game.speed);

                    // Stop the projectile once it hits the partner.
                    if(Collisions.rectIntersects(entity.target.body, partner.state))
                    {
                        // Under spawnCount 19 only mode 10 stops the projectile. Other modes pass
                        // through the partner.
                        if(entity.mode == 10)
                        {
                            entity.countering = true;
                            entity.target.setSpeedX(0);

                            // The timer starts only if it is not already active, so repeated
                            // overlaps do not restart it.
                            if(!entity.skillTimer.isActive())
                            {
                                entity.skillTimer.start();
                            }

                            return;
                        }
                    }
                }
            }
        }
        else if(entity.spawnCount == 20)
        {
            if(entity.mode == 0)
            {
                // Spawn the projectile above the entity.
                entity.velocityX = entity.position.x;
                entity.velocityY = entity.position.y + 128;
                entity.velocityZ = 128;
                entity.gravity = 128;

                entity.maxJumpHeight = 40;

                entity.target = new Attacker(entity.velocityX, entity.velocityY, entity.velocityZ, entity.gravity);
                entity.targetBody = new Animator(entity.target.direction, 0, 1);
            }

            state = entity.mode;
            
            entity.targetBody.setMode(entity.target.direction);

            if(entity.mode > 0)
            {
                if(entity.targetBody.isReady())
                {
                    if(entity.target.direction == 2)
                    {
                        if(!entity.countering)
                        {
                            entity.target.setSpeedX(Attacker.BASE_SPEED * entity.hp / 5.0f);
                        }
                    }
                }
                else
                {
                    // Each mode raises direction to a floor of its own: 0 in mode 1, 1 in mode 9,
                    // 2 in mode 10.
                    if(entity.mode == 1)
                    {
                        if(entity.target.direction < 0)
                        {
                            entity.target.direction = 0;
                        }
                    }

                    if(entity.mode == 9)
                    {
                        if(entity.target.direction < 1)
                        {
                            entity.target.direction = 1;
                        }
                    }

                    if(entity.mode == 10)
                    {
                        if(entity.target.direction < 2)
                        {
                            entity.target.direction = 2;
                        }
                    }

                    // Move the projectile forward and up, then recenter its body.
                    if(entity.mode >= 6 && entity.mode <= 8)
                    {
                        // Runs only while targetBody is not ready, on top of the updatePosition
                        // below.
                        float h = game.speed;
                        
                        // 34 / 0.04 is 850, so a speed of 0.02 moves the target 17 units along x,
                        // signed by hp, and 14 units down in y.
                        entity.target.position.x += h * 34 / 0.04f * entity.hp;
                        entity.target.position.y -= h * 28 / 0.04f;
                        // The body is re-centred on the target's position by subtracting half its
                        // width and height.
                        entity.target.body.position.setVector(entity.target.position).subtract(entity.target.body.width / 2, entity.target.body.height / 2);
                    }
                }
            }

            if(entity.mode > 0)
            {
                if(entity.target != null)
                {
                    entity.target.updatePosition(game.speed);

                    // Stop the projectile once it hits the partner.
                    if(Collisions.rectIntersects(entity.target.body, partner.state))
                    {
                        // Under spawnCount 20, modes 9 and above stop the projectile, unlike the
                        // mode-10-only rule of spawnCount 19.
                        if(entity.mode >= 9)
                        {
                            entity.countering = true;
                            entity.target.setSpeedX(0);

                            if(!entity.skillTimer.isActive())
                            {
                                entity.skillTimer.start();
                            }

                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawFall(float x, float y)
    {
    	currentSprite = assets.fallAnim.getFrame(entity.posX, entity);
        // Drawing this pose also sets energy to 3 as a side effect. drawBlock and drawCrouch do
        // the same.
        entity.energy = 3;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawBlock(float x, float y)
    {
    	currentSprite = assets.blockAnim.getFrame(entity.posX, entity);
        entity.energy = 3;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawCrouch(float x, float y)
    {
        currentSprite = assets.crouchAnim.getFrame(entity.posX, entity);
        entity.energy = 3;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawFire(float x, float y)
    {
    	currentSprite = assets.fireAnim.getFrame(entity.posX, entity);

        // Modes 5 to 8 map to dashFrames 0 to 3, drawn 48 units ahead signed by hp. For example,
        // mode 7 with hp 1 draws index 2 at x + 48.
        if(entity.mode >= 5 && entity.mode <= 8)
        {
            canvas.draw(x + 48 * entity.hp, y, 128 * entity.hp, 128, assets.dashFrames.getFrameAt(entity.mode - 5));
        }

        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawLand(float x, float y)
    {
        currentSprite = assets.landAnim.getFrame(entity.posX, entity);
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void begin()
    {
    	canvas.begin(frame);
    }

    @Override
    public void drawDying(float x, float y)
    {
        // Modes up to 1 draw at normal size. Modes 2 and 3 draw at double size raised by 64.
        // Higher modes switch to the looping death animation at double size.
        if(entity.mode <= 3)
        {
            // nextFrame advances by game.speed, so calling this more than once per update steps
            // the animation further.
            currentSprite = assets.glowAnim.nextFrame(game.speed, entity);

            if(entity.mode <= 1)
            {
                canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
            }
            else
            {
                canvas.draw(x, y + 64, 128 * entity.hp * 2, 128 * 2, currentSprite);
            }
        }
        else
        {
            currentSprite = assets.deathAnim.getLoopFrame(entity.totalTime);
            canvas.draw(x, y + 64, 128 * entity.hp * 2, 128 * 2, currentSprite);
        }
    }

    @Override
    public void release()
    {
    	frame.release();
    }

    @Override
    public void end()
    {
    	canvas.end();
    }

    @Override
    public void drawEffect(float x, float y)
    {
            currentSprite = assets.effectAnim.nextFrame(game.speed, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawSpawn(float x, float y)
    {
            currentSprite = assets.spawnAnim.nextFrame(game.speed, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawTall(float x, float y)
    {
        currentSprite = assets.tallImage;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawShadow(float x, float y)
    {
    	currentSprite = assets.shadowImage;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawGlow(float x, float y)
    {
    	 currentSprite = assets.glowImage;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawTallAlt(float x, float y)
    {
    	 currentSprite = assets.tallImage;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawBadge(float x, float y)
    {
        currentSprite = assets.badgeImage;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawFront(float x, float y)
    {
        currentSprite = assets.frontImage;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawIcon(float x, float y)
    {
        currentSprite = assets.iconImage;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawBack(float x, float y)
    {
        currentSprite = assets.backImage;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawCharge(float x, float y)
    {
        if(entity.wallHit)
        {
            currentSprite = assets.effectAnim.getFrameAt(0);
        }
        else
        {
            currentSprite = assets.chargeAnim.getLoopFrame(entity.totalTime);
        }
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawChargeScaled(float x, float y, float w, float h)
    {
        currentSprite = assets.chargeAnim.getLoopFrame(entity.totalTime);
        // Only the width takes hp; the height is used as given.
        canvas.draw(x, y, w * entity.hp, h, currentSprite);
    }

    @Override
    public void drawOverlayLeft(float x, float y)
    {
        currentSprite = assets.overlayAnim.getLoopFrame(entity.totalTime);
        // Fixed widths of -128 and 128 ignore hp, unlike the other draws.
        canvas.draw(x, y, -128, 128, currentSprite);
    }

    @Override
    public void drawOverlayRight(float x, float y)
    {
        currentSprite = assets.overlayAnim.getLoopFrame(entity.totalTime);
        canvas.draw(x, y, 128, 128, currentSprite);
    }

    @Override
    public void refresh()
    {

    }

    @Override
    public void drawMarkerLarge(float x, float y, float r)
    {
        // r scales only the width; the height stays 64, and 32 in drawMarkerSmall.
        canvas.draw(x, y, r * 64, 64, assets.updater);
    }

    @Override
    public void drawMarkerSmall(float x, float y, float r)
    {
        canvas.draw(x, y, r * 32, 32, assets.updater);
    }
}
