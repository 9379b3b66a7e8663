/*
 * Draws one fighter's animation frames into a shared Canvas2 batch and steers the projectile that
 * fighter launches. Each draw method picks a frame set for one state and draws it at twice its
 * pixel size, with the width multiplied by player.hp or player.damage. Several draw methods also
 * write player fields such as energy and maxJumpHeight, so drawing changes player state as well as
 * reading it. setPosition creates and moves player.target and player.targetBody, and drawState20
 * later draws that same projectile using them and lastState. begin opens the batch on the atlas
 * texture, so it must come before any draw, and end closes it afterwards.
 */
package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;

public class PlayerStateDrawer extends BaseRenderer
{
	Canvas2 batch;
	Fighter level;
	Fighter2 player;
	Texture effect;
	/**
	 * Frame chosen by the most recent draw call; every draw method sets it before using it, so no
	 * value carries over between calls.
	 */
	TextureRegion currentFrame;
	/**
	 * Player mode saved by setPosition; drawState20 uses it to hold one fixed death frame while
	 * the projectile animator is ready.
	 */
	int lastState;

	/** Basic initialiser */
    public PlayerStateDrawer(Canvas2 batch, Fighter level, Fighter2 player)
    {
        super();
        this.batch = batch;
        this.level = level;
        this.player = player;
        sheet = player.spriteAtlas;
        effect = sheet.sheetTexture;
        // Owner is whichever of stand and opponent is not this player, and setPosition tests the
        // projectile against the owner's box.
        owner = (level.stand == player)? level.opponent:level.stand;
        // These flags are forced on creation; with wallHit true, drawIntro shows the first move
        // frame instead of the attack animation.
        player.downed = true;
        player.wallHit = true;
        player.facingRight = false;
    }

    @Override
    public void drawIdle(float x, float y)
    {
        // A 32 by 48 frame with damage 1 is drawn 64 by 96; the damage factor changes only the
        // width.
        currentFrame = sheet.idleFrames.getFrame(player.posX, player);
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState19( float x, float y )
    {
        currentFrame = sheet.walkFrames.getFrame(player.posX, player);
        // Each state writes its own energy value: 3 here and in falling and flying, 2 when hurt, 1
        // when jumping and 4 when swimming.
        player.energy = 3;
        player.maxJumpHeight = 96;
        // From mode 3 upward a stun overlay is drawn first, so the body frame drawn afterwards
        // lands on top of it; mode 4 uses stun frame 1.
        if (player.mode >= 3)
        {
            batch.draw(x + player.hp * 96, y + 20, player.hp * 192, 256, sheet.stunFrames.getFrameAt(player.mode-3));
        }
        batch.draw(x, y + 20, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawBeamFront( float x, float y )
    {
        currentFrame = GameAssets.teleportStand;
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState21(float x, float y)
    {
        currentFrame = sheet.portRegion;
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawBeam( float x, float y )
    {
        currentFrame = GameAssets.teleportGround;
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState20(float x, float y)
    {
        // Mode 0 and an animator that is not ready both follow posX, while a ready animator
        // freezes on the frame given by lastState.
        if (player.mode == 0)
        {
            currentFrame = sheet.deathFrames.getFrame(player.posX, player);
            batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
        }
        else if (player.targetBody.isReady())
        {
            currentFrame = sheet.deathFrames.getFrameAt(lastState);
            batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
        }
        else
        {
            currentFrame = sheet.deathFrames.getFrame(player.posX, player);
            batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
        }
        // The projectile is drawn at its own position rather than at x and y: direction 0 shows
        // skill frame mode-1, a positive direction shows the time-based heal animation, and a
        // negative direction draws nothing.
        if (player.mode > 0 && player.target != null)
        {
            if (player.target.direction == 0)
            {
                batch.draw(player.target.position.x, player.target.position.y, 256 * player.hp, 256, sheet.skillFrames.getFrameAt(player.mode-1));
            }
            else if (player.target.direction > 0)
            {
                batch.draw(player.target.position.x, player.target.position.y, 256 * player.hp, 256, sheet.healFrames.getFrameByTime(player.totalTime));
            }
        }
    }

    @Override
    public void drawState3(float x, float y)
    {
        currentFrame = sheet.hurtFrames.getFrame(player.posX, player);
        player.energy = 2;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState4(float x, float y)
    {
        currentFrame = sheet.fallFrames.getFrame(player.posX, player);
        player.energy = 3;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState5(float x, float y)
    {
        currentFrame = sheet.jumpFrames.getFrame(player.posX, player);
        player.energy = 1;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState6(float x, float y)
    {
        currentFrame = sheet.flyFrames.getFrame(player.posX, player);
        player.energy = 3;
        player.maxJumpHeight = 48;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState7(float x, float y)
    {
        currentFrame = sheet.swimFrames.getFrame(player.posX, player);
        player.energy = 4;
        player.maxJumpHeight = 32;
        batch.draw(x, y + 24,2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void begin( )
    {
        batch.beginBatch(effect);
    }

    @Override
    public void drawState8(float x, float y)
    {
        // Climbing follows totalTime rather than posX, so it keeps animating while the player
        // stands still.
        currentFrame = sheet.climbFrames.getFrameByTime(player.totalTime);
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void reload( )
    {
        // Disposes the atlas texture that begin binds for the batch.
        effect.dispose();
    }

    @Override
    public void end( )
    {
        batch.endBatch();
    }

    @Override
    public void setPosition(float x, float y)
    {
        // All the work happens only when spawnCount is exactly 20, and the x and y arguments are
        // not used.
        if (player.spawnCount == 20)
        {
            // set up the projectile above the player when the move starts
            if (player.mode == 0)
            {
                player.velocityX = player.position.x;
                player.velocityY = player.position.y + 256.0F;
                player.velocityZ = 128.0F;
                player.gravity = 128.0F;
                player.maxJumpHeight = 20;
                player.target = new Attacker(player.velocityX, player.velocityY, player.velocityZ, player.gravity);
                player.targetBody = new Animator(player.target.direction, 0, 1);
            }
            // Saved on every pass so that drawState20 can pick its frozen frame.
            lastState = player.mode;
            // The animator is set to the target's direction before isReady is checked below, so
            // readiness reflects the current direction.
            player.targetBody.setState(player.target.direction);
            if (player.mode > 0)
            {
                if (player.targetBody.isReady())
                {
                    // Once countering is set after a hit, this branch stops giving the projectile
                    // speed again; hp -1 gives a speed of -scale/5.
                    if (player.target.direction == 2 && !player.countering)
                    {
                        player.target.setSpeedX(Attacker.scale * player.hp / 5.0F);
                    }
                }
                else
                {
                    // While the animator is not ready, each mode raises the direction to its own
                    // minimum: 0 for mode 1, 1 for mode 6 and 2 for mode 7.
                    if (player.mode == 1)
                    {
                        if (player.target.direction < 0)
                        {
                            player.target.direction = 0;
                        }
                    }
                    else if (player.mode == 6)
                    {
                        if (player.target.direction < 1)
                        {
                            player.target.direction = 1;
                        }
                        final float rate = level.speed;
                        // With speed 0.02 the projectile moves 64*hp horizontally and 96 units
                        // down on each pass.
                        player.target.position.x += rate * 128.0F / 0.04F * player.hp;
                        player.target.position.y -= 192.0F * rate / 0.04F;
                        // The box corner is placed half its width and height from the new centre,
                        // so the hitbox follows the moved projectile.
                        player.target.box.position.setVector(player.target.position).subtract(player.target.box.width/2.0F, player.target.box.height/2.0F);
                    }
                    else if (player.mode == 7)
                    {
                        if (player.target.direction < 2)
                        {
                            player.target.direction = 2;
                        }
                    }
                }
            }
            if (player.mode > 0 && player.target != null)
            {
                player.target.updatePosition(level.speed);
                // The position is advanced by level.speed before the overlap test, so the test
                // uses this pass's position.
                if (Collisions.rectIntersects(player.target.box, owner.box))
                {
                    // From mode 6 upward a hit stops the projectile, marks the player as
                    // countering, and starts skillTimer only if it is not already running.
                    if (player.mode >= 6)
                    {
                        player.countering = true;
                        player.target.setSpeedX(0);
                        if (!player.skillTimer.isRunning()) player.skillTimer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawGuard( float x, float y )
    {
        // stepFrame advances by level.speed instead of reading a position; the draw is shifted
        // left 28*hp so the guard pose lines up.
        currentFrame = sheet.moveFrames.stepFrame(level.speed, player);
        batch.draw(x - 28 * player.hp, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState10( float x, float y )
    {
        currentFrame = sheet.throwFrames.stepFrame(level.speed, player);
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState11( float x, float y )
    {
        // States 11 and 15 reuse the ground region of state 14.
        drawState14(x, y);
    }

    @Override
    public void drawState12( float x, float y )
    {
        currentFrame = sheet.wallRegion;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState13( float x, float y )
    {
        currentFrame = sheet.floorRegion;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState14( float x, float y )
    {
        currentFrame = sheet.groundRegion;
        batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState15( float x, float y )
    {
        drawState14(x, y);
    }

    @Override
    public void drawState16( float x, float y )
    {
        currentFrame = sheet.spikeRegion;
        // States 16 to 18 scale the width by damage rather than hp, as the idle and beam draws do.
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState17( float x, float y )
    {
        currentFrame = sheet.ropeRegion;
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawState18( float x, float y )
    {
        currentFrame = sheet.bridgeRegion;
        batch.draw(x, y, 2.0F*currentFrame.width*player.damage, 2.0F*currentFrame.height, currentFrame);
    }

    @Override
    public void drawIntro( float x, float y )
    {
        // wallHit chooses between a still first move frame and the time-driven attack animation.
        if (player.wallHit)
        {
            currentFrame = sheet.moveFrames.getFrameAt(0);
            batch.draw(x - 28 * player.hp, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
        }
        else
        {
            currentFrame = sheet.attackFrames.getFrameByTime(player.totalTime);
            batch.draw(x, y, 2.0F*currentFrame.width*player.hp, 2.0F*currentFrame.height, currentFrame);
        }
    }

    @Override
    public void drawScaled( float x, float y, float w, float h )
    {
        currentFrame = sheet.attackFrames.getFrameByTime(player.totalTime);
        // The caller gives the size; only the width is multiplied by hp.
        batch.draw(x, y, w * player.hp, h, currentFrame);
    }

    @Override
    public void drawWalkLeft( float x, float y )
    {
        currentFrame = sheet.castFrames.getFrameByTime(player.totalTime);
        // The width is negated and hp is not used, so the facing here is fixed by the method
        // rather than by player fields.
        batch.draw(x, y, -(2.0F * currentFrame.width), 2.0F * currentFrame.height, currentFrame);
    }

    @Override
    public void drawWalkRight( float x, float y )
    {
        currentFrame = sheet.castFrames.getFrameByTime(player.totalTime);
        batch.draw(x, y, 2.0F * currentFrame.width, 2.0F * currentFrame.height, currentFrame);
    }

    @Override
    public void reset( )
    {

    }

    @Override
    public void drawPortrait(float x, float y, float scale)
    {
        // The portrait is 64 units high and its width is 64 times scale; the support portrait
        // below is the same at half size.
        batch.draw(x, y, 64.0F * scale, 64.0F, sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x, float y, float scale)
    {
        batch.draw(x, y, 32.0F * scale, 32.0F, sheet.backgroundRegion);
    }

}
