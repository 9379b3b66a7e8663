package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import view.BaseRenderer;

/**
 * Draws one fighter per state. Many draw methods also write fighter fields (energy, maxJumpHeight,
 * position) on every call, so calling one changes game state, not just the picture.
 */
public class PlayerAnimator extends BaseRenderer
{
    public PlayerAnimator(Canvas2 renderer,Fighter gameState,Fighter2 fighterState)
    {
        canvas = renderer;
        state = gameState;
        fighter = fighterState;
        assets = fighterState.normalAnim;
        effect = assets.atlas;
        // Compared by reference: partner is whichever of opponent or target is not this fighter.
        if(fighterState==gameState.getOpponent())
        {
            partner = gameState.getTarget();
        }
        else
        {
            partner = gameState.getOpponent();
        }
        // With wallHit set here, drawFinal shows wallHitImage rather than timed frames for as long
        // as the flag stays true.
        fighterState.downed = true;
        fighterState.wallHit = true;
    }


    @Override
    public void onIdle()
    {

    }

    @Override
    public void drawStand(float x,float y)
    {
        // The width multiplier carries a sign, as in drawSlideLeft (-128) and drawSlideRight
        // (128), so a multiplier of -1 gives a width of -128 with the same frame.
        frame = assets.standAnim.g(fighter.posX,fighter);
        canvas.d(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawHit(float x,float y)
    {
        frame = assets.hitAnim.g(fighter.posX,fighter);
        canvas.d(x,y,fighter.hp*128,128,frame);
        fighter.energy = 3;
        // maxJumpHeight is written only in mode 0. Hit sets 160, fall and dash set 70, and the
        // attacks set 35.
        if(fighter.mode==0)fighter.maxJumpHeight = 160;
        if(fighter.mode>=5&&fighter.mode<=10)
        {
            // A frame 64 wide with hp 1 is drawn 128 wide. The height is doubled too.
            canvas.d(x,y,frame.width*2*fighter.hp,frame.height*2,frame);
        }
        else if(fighter.mode==11)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,frame.height*2,frame);
        }
        else
        {
            canvas.d(x,y,frame.width*2*fighter.hp,frame.height*2,frame);
        }
        // Modes 5 to 10 each add a slash effect on top of the frame, and modes 9 and 10 both use
        // index 4. The effect is 192 square, and its x offset hp*128 takes the sign of hp.
        if(fighter.mode==5)
        {
            // This local shadows the effect field. playEffect and stopEffect still use the field
            // set in the constructor.
            TextureRegion effect = assets.slashEffects.h(0);
            canvas.d(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==6)
        {
            TextureRegion effect = assets.slashEffects.h(1);
            canvas.d(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==7)
        {
            TextureRegion effect = assets.slashEffects.h(2);
            canvas.d(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==8)
        {
            TextureRegion effect = assets.slashEffects.h(3);
            canvas.d(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==9)
        {
            TextureRegion effect = assets.slashEffects.h(4);
            canvas.d(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
        else if(fighter.mode==10)
        {
            TextureRegion effect = assets.slashEffects.h(4);
            canvas.d(x+fighter.hp*128,y+32,fighter.hp*192,192,effect);
        }
    }

    @Override
    public void drawGuard(float x,float y)
    {
        // Guard and jump use the shared GameAssets teleport frames, not this fighter's assets.
        frame = GameAssets.teleportStand;
        canvas.d(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawCrouch(float x,float y)
    {
        frame = assets.crouchImage;
        canvas.d(x,y,fighter.damage*128,128,frame);
    }


    @Override
    public void drawJump(float x,float y)
    {
        frame = GameAssets.teleportGround;
        canvas.d(x,y,fighter.damage*128,128,frame);
    }


    @Override
    public void drawFall(float x,float y)
    {
        // Draws nothing. It only updates state, and only on calls where spawnCount is exactly 20.
        if(fighter.spawnCount==20)
        {
            fighter.energy = 5;

            if(fighter.mode==0)
            {
                fighter.maxJumpHeight = 70;
            }

            // Moves 5 units per call in the direction given by the sign of hp, and only while the
            // game is neither paused nor grounded.
            if(fighter.mode>=5&&fighter.mode<=9&&(!state.paused)&&(!state.grounded))
            {
                // position and body.position get the same step so they stay in line.
                fighter.position.x+=5*fighter.hp;
                fighter.body.position.x+=5*fighter.hp;
            }
        }
    }

    @Override
    public void drawDash(float x,float y)
    {
        frame = assets.dashAnim.g(fighter.posX,fighter);
        fighter.energy = 5;
        if(fighter.mode==0)fighter.maxJumpHeight = 70;
        // Modes 2 to 9 draw 256 wide and mode 1 draws 192 wide. Every other mode uses 128.
        if(fighter.mode>=2&&fighter.mode<=4)
        {
            canvas.d(x,y,256*fighter.hp,128,frame);
        }
        else if(fighter.mode>=5&&fighter.mode<=9)
        {
            // moves the fighter forward in its facing direction while the game runs
            if((!state.paused)&&(!state.grounded))
            {
                // position and body.position get the same step so they stay in line.
                fighter.position.x+=5*fighter.hp;
                fighter.body.position.x+=5*fighter.hp;
            }
            canvas.d(x,y,256*fighter.hp,128,frame);
        }
        else if(fighter.mode==1)
        {
            canvas.b(x,y,192*fighter.hp,128,-90,frame);
        }
        else
        {
            canvas.d(x,y,128*fighter.hp,128,frame);
        }
    }


    @Override
    public void drawAttackLight(float x,float y)
    {
        frame = assets.attackLightAnim.g(fighter.posX,fighter);
        fighter.energy = 2;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;
        if(fighter.mode==2||fighter.mode==3)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==4)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.d(x,y, frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawAttackHeavy(float x,float y)
    {
        frame = assets.attackHeavyAnim.g(fighter.posX,fighter);
        fighter.energy = 2;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;

        if(fighter.mode==2)
        {
            // The effect is drawn before the frame, at y+64, and takes its width from the current
            // attack frame.
            canvas.d(x,y+64,frame.width*2*fighter.hp,128,assets.heavyEffectImage);
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode>=3&&fighter.mode<=5)
        {
            // A shift of 2*hp follows the fighter's sign, so hp -1 moves it by +2.
            canvas.d(x-2*fighter.hp,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawAttackSpecial(float x,float y)
    {
        frame = assets.attackSpecialAnim.g(fighter.posX,fighter);
        fighter.energy = 2;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;
        if(fighter.mode==2||fighter.mode==1)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==3)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawAttackAir(float x,float y)
    {
        frame = assets.attackAirAnim.g(fighter.posX,fighter);
        fighter.energy = 4;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;

        if(fighter.mode>=4&&fighter.mode<=7)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==3)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void drawAttackBack(float x,float y)
    {
        frame = assets.attackBackAnim.g(fighter.posX,fighter);
        fighter.energy = 3;
        if(fighter.mode==0)fighter.maxJumpHeight = 35;

        if(fighter.mode==3||fighter.mode==5)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else if(fighter.mode==4)
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
        else
        {
            canvas.d(x,y,frame.width*2*fighter.hp,128,frame);
        }
    }

    @Override
    public void playEffect()
    {
        canvas.a(effect);
    }

    @Override
    public void drawGrab(float x,float y)
    {
        // Grab is picked by the fighter's totalTime, while throw and pushed use the shared
        // state.speed.
        frame = assets.grabAnim.e(fighter.totalTime,fighter);
        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void stopEffect()
    {
        effect.b();
    }

    @Override
    public void finishDraw()
    {
        canvas.e();
    }

    @Override
    public void drawThrow(float x,float y)
    {
        frame = assets.throwFrames.e(state.speed,fighter);
        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawPushed(float x,float y)
    {
        frame = assets.pushedFrames.e(state.speed,fighter);
        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawKnockdown(float x,float y)
    {
        frame = assets.knockdownImage;
        canvas.d(x,y,fighter.hp*128,128,frame);
    }


    @Override
    public void drawDizzy(float x,float y)
    {
        frame = assets.dizzyImage;
        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawStun(float x,float y)
    {
        frame = assets.stunImage;
        canvas.d(x,y,fighter.hp*128,128,frame);
    }


    @Override
    public void drawFaint(float x,float y)
    {
        frame = assets.knockdownImage;
        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawSpecialOne(float x,float y)
    {
        frame = assets.specialImage;
        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawBlock(float x,float y)
    {
        frame = assets.blockImage;
        canvas.d(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawRecover(float x,float y)
    {
        frame = assets.recoverImage;
        canvas.d(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawWin(float x,float y)
    {
        frame = assets.winImage;
        canvas.d(x,y,fighter.damage*128,128,frame);
    }

    @Override
    public void drawFinal(float x,float y)
    {
        if(fighter.wallHit)
        {
            frame = assets.wallHitImage;
        }
        else
        {
            frame = assets.timedFrames.c(fighter.totalTime);
        }

        canvas.d(x,y,fighter.hp*128,128,frame);
    }

    @Override
    public void drawScaled(float x,float y,float w,float h)
    {
        frame = assets.timedFrames.c(fighter.totalTime);
        canvas.d(x,y,w*fighter.hp,h,frame);
    }

    @Override
    public void drawSlideLeft(float x,float y)
    {
        frame = assets.slideFrames.c(fighter.totalTime);
        canvas.d(x,y,-128,128,frame);
    }

    @Override
    public void drawSlideRight(float x,float y)
    {
        frame = assets.slideFrames.c(fighter.totalTime);
        canvas.d(x,y,128,128,frame);
    }

    @Override
    public void drawShadow(float x,float y, float scale)
    {
        // Only the width scales. The height stays 64, or 32 for the small shadow.
        canvas.d(x,y,64*scale,64.0f,assets.updater);
    }

    @Override
    public void drawSmallShadow(float x,float y, float scale)
    {
        canvas.d(x,y,32*scale,32.0f,assets.updater);
    }
}
