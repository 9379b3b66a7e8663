/*
 * Draws one fighter entity's sprite for each of its states from the entity's sprite sheet, and in
 * setPosition advances that entity's per-spawn skill data, including a projectile it builds and
 * moves. The constructor binds the canvas, lane and entity, caches the sheet texture for begin's
 * batch, and picks the lane's other fighter as the partner that projectile collisions test
 * against. Draw calls are meant to sit between begin, which opens a canvas batch on that texture,
 * and end, which closes it. setPosition copies entity.mode into state and creates the target and
 * targetBody that drawState19 and drawState20 read when mode is nonzero.
 */
package game.render;

import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;

public class MobSpriteRenderer extends BaseRenderer
{
    Canvas2 canvas;
    Fighter game;
    Fighter2 entity;
    Texture frame;
    TextureRegion currentSprite;
    /**
     * Holds entity.mode as of the last setPosition call under spawnCount 19 or 20, and is 0 until
     * then. drawState19 and drawState20 use it as a frame index.
     */
    int state;

    public MobSpriteRenderer(Canvas2 canvas_, Fighter lane, Fighter2 object)
    {
        this.canvas = canvas_;
        this.game = lane;
        this.entity = object;
        // The sheet comes from the entity, so each renderer draws from its own entity's atlas.
        this.sheet = entity.spriteAtlas;
        // Cached so begin can batch on this texture and reload can dispose it.
        this.frame = sheet.sheetTexture;

        // The partner is whichever fighter of the lane this entity is not.
        if(object == lane.getOpponent())
        {
            owner = lane.getTarget();
        }
        else
        {
            owner = lane.getOpponent();
        }

        // Both flags are set on creation. drawIntro reads wallHit, so it shows effectAnim frame 0
        // until something clears the flag.
        entity.downed = true;
        entity.wallHit = true;
    }

    @Override
    public void drawIdle(float x, float y)
    {
        // Width here is scaled by entity.damage, not entity.hp as in most states; with damage 1
        // the sprite is 128 by 128, with 2 it is 256 wide.
        currentSprite = sheet.idleFrames.getFrame(entity.posX, entity);
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawState19(float x, float y)
    {
        // Mode 0 picks frames by position. A nonzero mode needs targetBody, which setPosition
        // creates under spawnCount 19 or 20.
        if(entity.mode == 0)
        {
            currentSprite = sheet.walkFrames.getFrame(entity.posX, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else if(entity.targetBody.isReady())
        {
            // state is copied from entity.mode in setPosition, so the frame index follows the
            // mode of the last update.
            currentSprite = sheet.walkFrames.getFrameAt(state);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else
        {
            currentSprite = sheet.walkFrames.getFrame(entity.posX, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }

        // The heal overlay is placed at the target's x but this entity's y, and is timed by the
        // opponent's totalTime rather than this entity's.
        if(entity.mode > 0)
        {
            if(entity.target != null)
            if(entity.target.direction == 2)
            {
                canvas.draw(entity.target.position.x, y, 128 * entity.hp, 128, sheet.healFrames.getLoopFrame(game.getOpponent().totalTime));
            }
        }
    }

    @Override
    public void drawBeamFront(float x, float y)
    {
        // Uses a region shared through GameAssets rather than one from this entity's sheet, as
        // drawBeam does.
        currentSprite = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawState21(float x, float y)
    {
        currentSprite = sheet.portRegion;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawBeam(float x, float y)
    {
        currentSprite = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawState20(float x, float y)
    {
        // Same frame choice as drawState19, but with the death frames.
        if(entity.mode == 0)
        {
            currentSprite = sheet.deathFrames.getFrame(entity.posX, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else if(entity.targetBody.isReady())
        {
            currentSprite = sheet.deathFrames.getFrameAt(state);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }
        else
        {
            currentSprite = sheet.deathFrames.getFrame(entity.posX, entity);

            if(entity.mode >= 1 && entity.mode <= 5)
            {
                canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128, sheet.shieldFrames.getFrameAt(entity.mode - 1));
            }

            // Modes 6 to 8 hold the last shield frame, index 4.
            if(entity.mode >= 6 && entity.mode <= 8)
            {
                canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128, sheet.shieldFrames.getFrameAt(4));
            }

            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
        }


        if(entity.mode > 0)
        {
            // Once the target's direction is 1 or 2, shield frame 4 is drawn at the target's
            // position after the entity sprite, whatever the animator's state.
            if(entity.target != null)
            if(entity.target.direction == 1 || entity.target.direction == 2)
            {
                canvas.draw(entity.target.position.x, entity.target.position.y, 128 * entity.hp, 128, sheet.shieldFrames.getFrameAt(4));
            }
        }
    }

    @Override
    public void setPosition(float x, float y)
    {
        // For spawn 6 and 7, energy and updateSkill are reapplied on every call, and maxJumpHeight
        // is set only while mode is 0.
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

            // Assigned on every update so drawState19 and drawState20 index frames by the current mode.
            state = entity.mode;
            
            // The direction raised below reaches the animator only through this call, so a change
            // made late in one update takes effect in the next.
            entity.targetBody.setMode(entity.target.direction);

            if(entity.mode > 0)
            {
                if(entity.targetBody.isReady())
                {
                    if(entity.target.direction == 2)
                    {
                        // Skipped once countering is set by the hit branch below, so after a
                        // mode-10 hit the speed that was zeroed stays zero until countering is
                        // cleared.
                        if(!entity.countering)
                        {
                            // The speed is one fifth of Attacker.scale per unit of hp, so hp 2
                            // gives two fifths.
                            entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0f);
                        }
                    }
                }
                else
                {
                    // While the animator is not ready at mode 10, direction is raised to at least
                    // 2, which on a later call enables the speed step above and the heal overlay
                    // in drawState19.
                    if(entity.mode == 10)
                    {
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
                    // Moves the projectile by game.speed after this call has set its speed and
                    // direction.
                    entity.target.updatePosition(game.speed);

                    // Stop the projectile once it hits the partner.
                    if(Collisions.rectIntersects(entity.target.box, owner.box))
                    {
                        // Here only mode 10 stops on contact; spawn 20 stops at any mode from 9
                        // up.
                        if(entity.mode == 10)
                        {
                            entity.countering = true;
                            entity.target.setSpeedX(0);

                            if(!entity.skillTimer.isRunning())
                            {
                                // Started only if not already running, so repeated contact on
                                // later calls does not restart the timer.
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

                // Spawn 20 places the projectile 128 above the entity instead of in front, and
                // uses a jump cap of 40 instead of 20.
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
                            entity.target.setSpeedX(Attacker.scale * entity.hp / 5.0f);
                        }
                    }
                }
                else
                {
                    // Each step raises direction to a floor and never lowers it: mode 1 to at
                    // least 0, mode 9 to at least 1, mode 10 to at least 2.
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
                        // Example: with game.speed 0.02 and hp 1, x grows by 0.02 * 34 / 0.04 = 17
                        // and y falls by 0.02 * 28 / 0.04 = 14 on each call. Only x follows hp's
                        // sign.
                        float h = game.speed;
                        
                        entity.target.position.x += h * 34 / 0.04f * entity.hp;
                        entity.target.position.y -= h * 28 / 0.04f;
                        // The box is placed so that its centre sits on the new position: its
                        // corner is set to the position minus half its width and height.
                        entity.target.box.position.setVector(entity.target.position).subtract(entity.target.box.width / 2, entity.target.box.height / 2);
                    }
                }
            }

            if(entity.mode > 0)
            {
                if(entity.target != null)
                {
                    entity.target.updatePosition(game.speed);

                    // Stop the projectile once it hits the partner.
                    if(Collisions.rectIntersects(entity.target.box, owner.box))
                    {
                        // Unlike spawn 19, any mode from 9 up counters on contact.
                        if(entity.mode >= 9)
                        {
                            entity.countering = true;
                            entity.target.setSpeedX(0);

                            if(!entity.skillTimer.isRunning())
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
    public void drawState3(float x, float y)
    {
    	currentSprite = sheet.hurtFrames.getFrame(entity.posX, entity);
        // Drawing this pose also sets energy to 3 as a side effect. drawState4 and drawState5 do
        // the same.
        entity.energy = 3;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState4(float x, float y)
    {
    	currentSprite = sheet.fallFrames.getFrame(entity.posX, entity);
        entity.energy = 3;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState5(float x, float y)
    {
        currentSprite = sheet.jumpFrames.getFrame(entity.posX, entity);
        entity.energy = 3;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState6(float x, float y)
    {
    	currentSprite = sheet.flyFrames.getFrame(entity.posX, entity);

        // Modes 5 to 8 add a stun overlay 48 units ahead of the entity, scaled by hp, using stun
        // frames 0 to 3. So mode 7 shows frame 2. It is drawn before the fly sprite.
        if(entity.mode >= 5 && entity.mode <= 8)
        {
            canvas.draw(x + 48 * entity.hp, y, 128 * entity.hp, 128, sheet.stunFrames.getFrameAt(entity.mode - 5));
        }

        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState7(float x, float y)
    {
        currentSprite = sheet.swimFrames.getFrame(entity.posX, entity);
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void begin()
    {
    	canvas.beginBatch(frame);
    }

    @Override
    public void drawState8(float x, float y)
    {
        // Modes up to 3 step the climb frames by game.speed. Modes 0 and 1 draw at normal size.
        // Modes 2 and 3 draw twice the size, 64 higher.
        if(entity.mode <= 3)
        {
            currentSprite = sheet.climbFrames.nextFrame(game.speed, entity);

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
            // Modes above 3 loop the skill frames by the entity's totalTime at the same doubled
            // size and offset.
            currentSprite = sheet.skillFrames.getLoopFrame(entity.totalTime);
            canvas.draw(x, y + 64, 128 * entity.hp * 2, 128 * 2, currentSprite);
        }
    }

    @Override
    public void reload()
    {
    	// Disposes the sheet texture that begin batches on.
    	frame.dispose();
    }

    @Override
    public void end()
    {
    	canvas.endBatch();
    }

    @Override
    public void drawGuard(float x, float y)
    {
            // Advances the move frames by game.speed, where most states pick a frame from posX.
            currentSprite = sheet.moveFrames.nextFrame(game.speed, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState10(float x, float y)
    {
            currentSprite = sheet.throwFrames.nextFrame(game.speed, entity);
            canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState11(float x, float y)
    {
        // drawState14 draws this same ground region.
        currentSprite = sheet.groundRegion;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState12(float x, float y)
    {
    	currentSprite = sheet.wallRegion;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState13(float x, float y)
    {
    	 currentSprite = sheet.floorRegion;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState14(float x, float y)
    {
    	 currentSprite = sheet.groundRegion;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState15(float x, float y)
    {
        currentSprite = sheet.pitRegion;
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawState16(float x, float y)
    {
        currentSprite = sheet.spikeRegion;
        // Here and in drawState17 and drawState18 the width follows entity.damage, not entity.hp.
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawState17(float x, float y)
    {
        currentSprite = sheet.ropeRegion;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawState18(float x, float y)
    {
        currentSprite = sheet.bridgeRegion;
        canvas.draw(x, y, 128 * entity.damage, 128, currentSprite);
    }

    @Override
    public void drawIntro(float x, float y)
    {
        // wallHit is true from the constructor, so this shows the first move frame until the flag
        // is cleared. After that it loops the attack frames.
        if(entity.wallHit)
        {
            currentSprite = sheet.moveFrames.getFrameAt(0);
        }
        else
        {
            currentSprite = sheet.attackFrames.getLoopFrame(entity.totalTime);
        }
        canvas.draw(x, y, 128 * entity.hp, 128, currentSprite);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h)
    {
        currentSprite = sheet.attackFrames.getLoopFrame(entity.totalTime);
        // The caller's width is multiplied by hp; the height is used as given.
        canvas.draw(x, y, w * entity.hp, h, currentSprite);
    }

    @Override
    public void drawWalkLeft(float x, float y)
    {
        currentSprite = sheet.castFrames.getLoopFrame(entity.totalTime);
        // Fixed widths: -128 here and 128 in drawWalkRight, with no hp factor, so facing comes
        // only from which method is called.
        canvas.draw(x, y, -128, 128, currentSprite);
    }

    @Override
    public void drawWalkRight(float x, float y)
    {
        currentSprite = sheet.castFrames.getLoopFrame(entity.totalTime);
        canvas.draw(x, y, 128, 128, currentSprite);
    }

    @Override
    public void reset()
    {

    }

    @Override
    public void drawPortrait(float x, float y, float r)
    {
        // r scales only the width; the height stays 64, and 32 in drawSupportPortrait.
        canvas.draw(x, y, r * 64, 64, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float r)
    {
        canvas.draw(x, y, r * 32, 32, sheet.backgroundRegion);
    }
}
