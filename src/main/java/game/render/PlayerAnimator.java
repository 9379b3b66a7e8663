/*
 * Draws one fighter's sprites from its sprite atlas onto a canvas, with one method for each
 * animation or pose, and picks each frame from the fighter's timing fields or from the game-wide
 * speed. Several draw methods also write gameplay fields on the fighter, such as energy,
 * maxJumpHeight and position, so calling them changes game state as well as the picture. Drawing
 * is meant to sit between begin, which starts a batch on the atlas texture, and end. The
 * constructor links the renderer to the other fighter through owner and sets two flags on its own
 * fighter.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class PlayerAnimator extends BaseRenderer
{
    /**
     * Target of every draw call and of the batch that begin and end open and close.
     */
    Canvas2 canvas;
    /**
     * Game-wide state read for paused, grounded and speed, and used in the constructor to find the
     * other fighter.
     */
    Fighter state;
    /**
     * Supplies frame timing and the hp and damage multipliers for width, and receives the energy,
     * maxJumpHeight and position values written by the draw methods.
     */
    Fighter2 fighter;
    /**
     * Atlas texture that begin binds for batching and that reload disposes.
     */
    Texture effect;
    /**
     * Last region chosen; each draw method overwrites it before it draws.
     */
    TextureRegion frame;

    public PlayerAnimator(Canvas2 renderer,Fighter gameState,Fighter2 fighterState)
    {
        canvas = renderer;
        state = gameState;
        fighter = fighterState;
        // sheet is inherited, not declared here, and has to be set before the next line reads its
        // texture.
        sheet = fighterState.spriteAtlas;
        effect = sheet.sheetTexture;
        // owner becomes the other fighter: if this fighter is the opponent, owner is the target,
        // otherwise it is the opponent.
        if(fighterState==gameState.getOpponent())
        {
            owner = gameState.getTarget();
        }
        else
        {
            owner = gameState.getOpponent();
        }
        // Both flags start true; while wallHit stays true, drawIntro shows pinnedRegion instead of
        // the attack animation.
        fighterState.downed = true;
        fighterState.wallHit = true;
    }


    @Override
    public void reset()
    {

    }

    @Override
    public void drawIdle(float x,float y)
    {
        // The frame is picked by posX, and the width is scaled by damage, so damage 1 draws 128
        // wide and damage -1 draws -128.
        frame = sheet.idleFrames.getFrame(fighter.posX,fighter);
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawState19(float x,float y)
    {
        frame = sheet.walkFrames.getFrame(fighter.posX,fighter);
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
        // Each call sets energy to 3, and in mode 0 it also sets maxJumpHeight to 160, so drawing
        // this state changes these values.
        fighter.energy = 3;
        if(fighter.mode==0)fighter.maxJumpHeight = 160;
        // These branches draw at twice the frame size with the width scaled by hp; a 48x64 frame
        // with hp 1 comes out as 96x128.
        if(fighter.mode>=5&&fighter.mode<=10)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,frame.height*2,frame);
        }
        else if(fighter.mode==11)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,frame.height*2,frame);
        }
        else
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,frame.height*2,frame);
        }
        // Modes 5 to 10 add a stun overlay 192 square, placed hp*128 across and 32 up from the
        // sprite; modes 5 to 9 use stunFrames index 0 to 4, and mode 10 also uses index 4.
        if(fighter.mode==5)
        {
            TextureRegion effect = sheet.stunFrames.getFrameAt(0);
            canvas.drawSprite(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==6)
        {
            TextureRegion effect = sheet.stunFrames.getFrameAt(1);
            canvas.drawSprite(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==7)
        {
            TextureRegion effect = sheet.stunFrames.getFrameAt(2);
            canvas.drawSprite(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==8)
        {
            TextureRegion effect = sheet.stunFrames.getFrameAt(3);
            canvas.drawSprite(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==9)
        {
            TextureRegion effect = sheet.stunFrames.getFrameAt(4);
            canvas.drawSprite(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==10)
        {
            TextureRegion effect = sheet.stunFrames.getFrameAt(4);
            canvas.drawSprite(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
    }

    @Override
    public void drawBeamFront(float x,float y)
    {
        // Region shared through GameAssets rather than taken from this fighter's sheet.
        frame = GameAssets.teleportStand;
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawState21(float x,float y)
    {
        frame = sheet.portRegion;
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }


    @Override
    public void drawBeam(float x,float y)
    {
        frame = GameAssets.teleportGround;
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }


    @Override
    public void setPosition(float x,float y)
    {
        // Acts only when spawnCount is exactly 20; any other value leaves everything unchanged.
        if(fighter.spawnCount==20)
        {
            fighter.energy = 5;

            if(fighter.mode==0)
            {
                fighter.maxJumpHeight = 70;
            }

            if(fighter.mode>=5&&fighter.mode<=9&&(!state.paused)&&(!state.grounded))
            {
                // Position and box move by the same 5*hp so the box stays lined up; with hp -1
                // both move 5 units toward negative x.
                fighter.position.x+=5*fighter.hp;
                fighter.box.position.x+=5*fighter.hp;
            }
        }
    }

    @Override
    public void drawState20(float x,float y)
    {
        // Width depends on mode: modes 2 to 9 draw at 256*hp, mode 1 at 192*hp with an extra -90
        // argument, and any other mode at 128*hp.
        frame = sheet.deathFrames.getFrame(fighter.posX,fighter);
        fighter.energy = 5;
        if(fighter.mode==0)fighter.maxJumpHeight = 70;
        if(fighter.mode>=2&&fighter.mode<=4)
        {
            canvas.drawSprite(x,y,256*fighter.hp,128,frame);
        }
        else if(fighter.mode>=5&&fighter.mode<=9)
        {
            // moves the fighter forward in its facing direction while the game runs
            if((!state.paused)&&(!state.grounded))
            {
                // The box is moved together with the position so the two stay in step.
                fighter.position.x+=5*fighter.hp;
                fighter.box.position.x+=5*fighter.hp;
            }
            canvas.drawSprite(x,y,256*fighter.hp,128,frame);
        }
        else if(fighter.mode==1)
        {
            canvas.drawSprite(x,y,192*fighter.hp,128,-90,frame);
        }
        else
        {
            canvas.drawSprite(x,y,128*fighter.hp,128,frame);
        }
    }


    @Override
    public void drawState3(float x,float y)
    {
        // Like the other mode-based states, this sets energy and, in mode 0 only, maxJumpHeight
        // before it draws.
        frame = sheet.hurtFrames.getFrame(fighter.posX,fighter);
        fighter.energy = 2;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;
        if(fighter.mode==2||fighter.mode==3)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==4)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.drawSprite(x,y, frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawState4(float x,float y)
    {
        frame = sheet.fallFrames.getFrame(fighter.posX,fighter);
        fighter.energy = 2;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;

        if(fighter.mode==2)
        {
            // cursorRegion is drawn 64 above the sprite before the frame, so in the batch the
            // frame is drawn after it.
            canvas.drawSprite(x,y+64,frame.width*2*fighter.hp,128,sheet.cursorRegion);
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode>=3&&fighter.mode<=5)
        {
            // Modes 3 to 5 shift the sprite by 2*hp along x, in the same direction hp gives the
            // width.
            canvas.drawSprite(x-2*fighter.hp,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawState5(float x,float y)
    {
        // Jump frames are picked by posX; energy is set to 2 and, in mode 0, the jump height to
        // 35.
        frame = sheet.jumpFrames.getFrame(fighter.posX,fighter);
        fighter.energy = 2;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;
        if(fighter.mode==2||fighter.mode==1)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==3)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawState6(float x,float y)
    {
        frame = sheet.flyFrames.getFrame(fighter.posX,fighter);
        // This state sets energy to 4, unlike the 2 set by the hurt, fall and jump states.
        fighter.energy = 4;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;

        if(fighter.mode>=4&&fighter.mode<=7)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==3)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawState7(float x,float y)
    {
        // Swim frames; energy 3, and the jump height is set to 35 in mode 0.
        frame = sheet.swimFrames.getFrame(fighter.posX,fighter);
        fighter.energy = 3;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;

        if(fighter.mode==3||fighter.mode==5)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==4)
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.drawSprite(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void begin()
    {
        // Has to come before any draw call; it binds the texture taken from the sheet in the
        // constructor.
        canvas.beginBatch(effect);
    }

    @Override
    public void drawState8(float x,float y)
    {
        // Climb frames are picked from totalTime rather than posX.
        frame = sheet.climbFrames.e(fighter.totalTime,fighter);
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void reload()
    {
        // Disposes the same texture object that begin binds.
        effect.dispose();
    }

    @Override
    public void end()
    {
        // Closes the batch opened by begin; draws after this call fall outside the batch.
        canvas.endBatch();
    }

    @Override
    public void drawGuard(float x,float y)
    {
        // The frame depends on the game-wide speed, so both fighters animate in step when they
        // share this state.
        frame = sheet.moveFrames.e(state.speed,fighter);
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawState10(float x,float y)
    {
        frame = sheet.throwFrames.e(state.speed,fighter);
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawState11(float x,float y)
    {
        // Static regions with no animation; drawState14 uses the same groundRegion as this method.
        frame = sheet.groundRegion;
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }


    @Override
    public void drawState12(float x,float y)
    {
        frame = sheet.wallRegion;
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawState13(float x,float y)
    {
        frame = sheet.floorRegion;
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }


    @Override
    public void drawState14(float x,float y)
    {
        frame = sheet.groundRegion;
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawState15(float x,float y)
    {
        frame = sheet.pitRegion;
        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawState16(float x,float y)
    {
        // drawState16 to drawState18 scale the width by damage, while drawState11 to drawState15
        // scale it by hp.
        frame = sheet.spikeRegion;
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawState17(float x,float y)
    {
        frame = sheet.ropeRegion;
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawState18(float x,float y)
    {
        frame = sheet.bridgeRegion;
        canvas.drawSprite(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawIntro(float x,float y)
    {
        // wallHit was set true in the constructor, so pinnedRegion is shown until that flag is
        // cleared.
        if(fighter.wallHit)
        {
            frame = sheet.pinnedRegion;
        }
        else
        {
            frame = sheet.attackFrames.getKeyFrame(fighter.totalTime);
        }

        canvas.drawSprite(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawScaled(float x,float y,float w,float h)
    {
        frame = sheet.attackFrames.getKeyFrame(fighter.totalTime);
        // Only the width is multiplied by hp; the height is used as passed in.
        canvas.drawSprite(x,y,w*fighter.hp,h,frame);
    }

    @Override
    public void drawWalkLeft(float x,float y)
    {
        frame = sheet.castFrames.getKeyFrame(fighter.totalTime);
        // Fixed width of -128 that ignores hp; drawWalkRight uses +128 with the same cast frames.
        canvas.drawSprite(x,y,-128,128,frame);
    }

    @Override
    public void drawWalkRight(float x,float y)
    {
        frame = sheet.castFrames.getKeyFrame(fighter.totalTime);
        canvas.drawSprite(x,y,128,128,frame);
    }

    @Override
    public void drawPortrait(float x,float y, float scale)
    {
        // Width is 64 times scale and height stays at 64; the support portrait uses 32 in the same
        // way.
        canvas.drawSprite(x,y,64*scale,64.0f,sheet.backgroundRegion);
    }

    @Override
    public void drawSupportPortrait(float x,float y, float scale)
    {
        canvas.drawSprite(x,y,32*scale,32.0f,sheet.backgroundRegion);
    }
}
