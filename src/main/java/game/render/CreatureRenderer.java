package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas;
import graphics.TextureRegion;
import renderer.BaseRenderer;

public class CreatureRenderer extends BaseRenderer{
    /**
     * This holds the effect frame drawn beside the body frame in region. Every method that uses it
     * assigns it again.
     */
    private TextureRegion frame;
    
    public CreatureRenderer(Canvas c, Fighter mainObj, Fighter2 o){
        this.canvas=c;
        this.fighter=mainObj;
        this.fighter2=o;
        this.assets=o.normalAnim;
        this.holder=this.assets.introBackground;
        // The opponent is getTarget() when o is mainObj.getOpponent(), otherwise it is
        // getOpponent().
        this.opponent=(o==mainObj.getOpponent())?mainObj.getTarget():mainObj.getOpponent();
        
        // wallHit starts true, so both guard methods show introAnim frame 0 instead of the timed
        // guard animation until it is cleared.
        o.downed=true;
        o.wallHit=true;
        
    }
    
    @Override
    public void drawHurt(float x, float y){
        this.region=this.assets.clickSound.getFrame(this.fighter2.posX,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawSpecial(float x, float y){
        this.region=this.assets.specialAnim.getFrame(this.fighter2.posX,this.fighter2);
        // Clamp to the last effect frame
        if(this.fighter2.mode>this.assets.impactAnim.frames.length-1){
            // With 6 frames, mode 9 gives index 5, while mode 3 stays 3.
            this.frame=this.assets.impactAnim.getFrameAt(this.assets.impactAnim.frames.length-1);
            
        }else{
            this.frame=this.assets.impactAnim.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            // At mode 0 the special also sets maxJumpHeight to 128, and later modes leave it as it
            // is.
            this.fighter2.maxJumpHeight=128f;
            
        }
        this.fighter2.energy=4;
        // The body is drawn 192 wide and 64 units ahead along the sign of hp, and the effect frame
        // is drawn at x, 128 wide. At x 100 with hp 1 the body starts at 164.
        this.canvas.drawRegion(x+64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
    }
    
    @Override
    public void drawTeleportStand(float x, float y){
        this.region=GameAssets.teleportStand;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawStunned(float x, float y){
        this.region=this.assets.music;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawTeleportGround(float x, float y){
        this.region=GameAssets.teleportGround;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawSuper(float x, float y){
        this.region=this.assets.superAnim.getFrame(this.fighter2.posX,this.fighter2);
        // This is the same clamp, measured against the frames of trailAnim.
        if(this.fighter2.mode>this.assets.trailAnim.frames.length-1){
            this.frame=this.assets.trailAnim.getFrameAt(this.assets.trailAnim.frames.length-1);
            
        }else{
            this.frame=this.assets.trailAnim.getFrameAt(this.fighter2.mode);
            
        }
        float ratio=15f;
        // The body moves 15 units further out per mode. Mode 4 with hp 1 gives x+124, and with hp
        // -1 gives x-124.
        this.canvas.drawRegion(x+(ratio*this.fighter2.mode+64)*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
    }
    
    @Override
    public void updateProjectile(float x,float y){
        // This acts only when spawnCount is 20. maxJumpHeight changes only at modes 0, 7 and 12
        // and keeps its value between them. The skill timer is updated and energy set to 1 on
        // every such call.
        if(this.fighter2.spawnCount==20){
            if(this.fighter2.mode==0){
                this.fighter2.maxJumpHeight=128;
                
            }else if(this.fighter2.mode==7){
                this.fighter2.maxJumpHeight=256;
                
            }else if(this.fighter2.mode==12){
                this.fighter2.maxJumpHeight=320;
                
            }
            this.fighter2.updateSkillTimer(0.05f,16);
            this.fighter2.energy=1;
            
        }
    }
    
    @Override
    public void drawPunch(float x, float y){
        this.region=this.assets.punchAnim.getFrame(this.fighter2.posX,this.fighter2);
        // Draw methods write energy as a side effect, so the value left behind is that of the last
        // draw that ran.
        this.fighter2.energy=2;
        this.canvas.drawRegion(x, y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawKick(float x, float y){
        this.region=this.assets.kickAnim.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=3;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawLowPunch(float x, float y){
        this.region=this.assets.lowPunchAnim.getFrame(this.fighter2.posX,this.fighter2);
        // The low punch, low kick and jump kick all clamp mode against projectileAnim. They set
        // maxJumpHeight only at mode 0, to 35, 40 and 40.
        if(this.fighter2.mode>this.assets.projectileAnim.frames.length-1){
            this.frame=this.assets.projectileAnim.getFrameAt(this.assets.projectileAnim.frames.length-1);
            
        }else{
            this.frame=this.assets.projectileAnim.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=35;
            
        }
        this.fighter2.energy=3;
        this.canvas.drawRegion(x+64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
        
    }
    
    @Override
    public void drawLowKick(float x, float y){
        this.region=this.assets.lowKickAnim.getFrame(this.fighter2.posX,this.fighter2);
        if(this.fighter2.mode>this.assets.projectileAnim.frames.length-1){
            this.frame=this.assets.projectileAnim.getFrameAt(this.assets.projectileAnim.frames.length-1);
            
        }else{
            this.frame=this.assets.projectileAnim.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=40;
            
        }
        this.fighter2.energy=1;
        this.canvas.drawRegion(x +64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
        
    }
    
    @Override
    public void drawJumpKick(float x, float y){
        this.region=this.assets.jumpKickAnim.getFrame(this.fighter2.posX,this.fighter2);
        if(this.fighter2.mode>this.assets.projectileAnim.frames.length-1){
            this.frame=this.assets.projectileAnim.getFrameAt(this.assets.projectileAnim.frames.length-1);
            
        }else{
            this.frame=this.assets.projectileAnim.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=40;
            
        }
        this.fighter2.energy=4;
        this.canvas.drawRegion(x+64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
        
    }
    
    @Override
    public void clearScreen(){
        this.canvas.clear(this.holder);
        
    }
    @Override
    public void drawTaunt(float x, float y){
        this.region=this.assets.tauntAnim.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    @Override
    public void dispose(){
        // This releases the introBackground that clearScreen draws with, so clearScreen must not
        // run after it.
        this.holder.release();
    
    }
    
    @Override
    public void flush(){
        this.canvas.flush();    
    }
    
    @Override
    public void drawIntro(float x, float y){
        this.region=this.assets.introAnim.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawWin(float x, float y){
        this.region=this.assets.winAnim.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawCrouch(float x, float y){
        this.region=this.assets.crouchFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    @Override
    public void drawJump(float x, float y){
        this.region=this.assets.jumpFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
     
    }
    
    @Override
    public void drawFall(float x, float y){
        this.region=this.assets.fallFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawCrouchGuard(float x, float y){
        this.region=this.assets.crouchFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawBlock(float x, float y){
        this.region=this.assets.blockFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawHitHigh(float x, float y){
        this.region=this.assets.hitHighFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawHitLow(float x, float y){
        this.region=this.assets.hitLowFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawKnockdown(float x, float y){
        this.region=this.assets.knockdownFrame;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawGuard(float x, float y){
        // While wallHit is true the guard shows the first intro frame, whatever totalTime is.
        if(this.fighter2.wallHit){
            this.region=this.assets.introAnim.getFrameAt(0);
            
        }else{
            this.region=this.assets.guardAnim.getFrameAtTime(this.fighter2.totalTime);
            
        }
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }

    @Override
    public void drawGuardScaled(float x, float y, float sx, float sy){
        if(this.fighter2.wallHit){
            this.region=this.assets.introAnim.getFrameAt(0);
            
        }else{
            this.region=this.assets.guardAnim.getFrameAtTime(this.fighter2.totalTime);
            
        }
        
        // Only sx follows hp; sy is used as given.
        this.canvas.drawRegion(x,y, sx*this.fighter2.hp,sy,this.region);
        
    }
    
    @Override
    public void drawSmokeLeft(float x, float y){
        this.region=this.assets.smokeAnim.getFrameAtTime(this.fighter2.totalTime);
        // Smoke ignores hp, and the left side uses a fixed width of -128.
        this.canvas.drawRegion(x,y, -128,128,this.region);

    }
    
    @Override
    public void drawSmokeRight(float x, float y){
        this.region=this.assets.smokeAnim.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128,128,this.region);
        
    }
    
    @Override
    public void update(){
        
    }
    
    @Override
    public void drawShadowLarge(float x, float y, float value){
        this.canvas.drawRegion(x,y,64*value,64,this.assets.shadow);
        
    }
    
    @Override
    public void drawShadowSmall(float x, float y, float value){
        this.canvas.drawRegion(x,y,32*value,32,this.assets.shadow);
        
    }
    
}
