package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas;
import renderer.BaseRenderer;

public class PlayerRenderer7 extends BaseRenderer{

     
    public PlayerRenderer7(Canvas c, Fighter mainObj, Fighter2 o){
        this.canvas=c;
        this.fighter=mainObj;
        this.fighter2=o;
        this.assets=o.normalAnim;
        this.holder=this.assets.introBackground;
        // The opponent is whichever of mainObj.stand and mainObj.opponent is not o. When o is
        // mainObj.stand it is mainObj.opponent, otherwise it is mainObj.stand.
        this.opponent=(o==mainObj.stand)?mainObj.opponent:mainObj.stand;
        
        // Both flags are set on o when the renderer is built. With landed true, the smoke methods
        // pick landingSmokeAnim until something clears it.
        o.airAttack=true;
        o.landed=true;
    }
    
    @Override
    public void drawHurt(float x, float y){
        this.region=this.assets.clickSound.getFrame(this.fighter2.posX,this.fighter2);
        // This method, together with the teleport, stunned, hit and knockdown methods, scales
        // width by damage rather than hp.
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
      
    @Override
    public void drawSpecial(float x, float y){
        //Idle body
        if(this.fighter2.mode==0){
            this.region=this.assets.specialAnim.getFrame(this.fighter2.posX,this.fighter2);
            // Width is 128 times hp, so the sign and size of hp set facing and horizontal scale.
            // The smoke methods show a negative width used for the mirrored side.
            this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            // With mode above 0, targetBody must already exist. A ready body shows the frame at
            // stateIndex, otherwise the frame chosen from posX.
            if(this.fighter2.targetBody.isReady()){
                this.region=this.assets.specialAnim.getFrameAt(this.stateIndex);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }else{
                this.region=this.assets.specialAnim.getFrame(this.fighter2.posX,this.fighter2);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }
            
        }
        //Target
        if(this.fighter2.mode>0&&this.fighter2.target!=null){
            Attacker target=this.fighter2.target;
            // A negative direction draws no target. Directions 0 and 1 take the frame at
            // target.phase, and any larger direction shows projectileAnim frame 4.
            if(target.direction<0){
                return;
                
            }else if((target.direction==0)||(target.direction==1)){
                this.canvas.drawRegion(target.position.x,target.position.y, 128*this.fighter2.hp,128,this.assets.projectileAnim.getFrameAt(target.phase));
                
            }else{
                this.canvas.drawRegion(target.position.x,target.position.y, 128*this.fighter2.hp,128,this.assets.projectileAnim.getFrameAt(4));
                
            }
            
        }
        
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
        //Idle body
        if(this.fighter2.mode==0){
            this.region=this.assets.superAnim.getFrame(this.fighter2.posX,this.fighter2);
            this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            if(this.fighter2.targetBody.isReady()){
                this.region=this.assets.superAnim.getFrameAt(this.stateIndex);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }else{
                this.region=this.assets.superAnim.getFrame(this.fighter2.posX,this.fighter2);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }
            
        }
        //Target
        if(this.fighter2.mode>0&&this.fighter2.target!=null){
            Attacker target=this.fighter2.target;
            if(target.direction<0){
                return;
                
            }else if((target.direction==0)||(target.direction==1)){
                // Phase 0 is drawn 128 wide and later phases 256 wide. Directions above 1 switch
                // to trailAnim, timed by totalTime.
                if(target.phase==0){
                    this.canvas.drawRegion(target.position.x,target.position.y, 128*this.fighter2.hp,128,this.assets.impactAnim.getFrameAt(target.phase));
                    
                }else{
                    this.canvas.drawRegion(target.position.x,target.position.y, 256*this.fighter2.hp,128,this.assets.impactAnim.getFrameAt(target.phase));
                    
                }
                
            }else{
                this.canvas.drawRegion(target.position.x,target.position.y, 256*this.fighter2.hp,128,this.assets.trailAnim.getFrameAtTime(this.fighter2.totalTime));
                
            }
        
        }
    }
    
    /**
     * This acts only when spawnCount is 19 or 20, and any other value leaves the target alone.
     * Both branches keep one order: at mode 0 build target and targetBody, then copy mode into
     * stateIndex, then sync targetBody to target.direction, then steer, then move and test the
     * hit.
     */
    @Override
    public void updateProjectile(float x, float y){
        if(this.fighter2.spawnCount==19){
            // Spawn the projectile on the first step of the move
            if(this.fighter2.mode==0){
                float ratio=100;
                // The spawn point is 100 units ahead along the sign of hp. With position.x 50, hp
                // 1 gives 150 and hp -1 gives -50.
                this.fighter2.velocityX=this.fighter2.position.x+ratio*this.fighter2.hp;
                this.fighter2.velocityY=this.fighter2.position.y+3;
                this.fighter2.velocityZ=24;
                this.fighter2.gravity=32;
                this.fighter2.maxJumpHeight=20;
                this.fighter2.target=new Attacker(this.fighter2.velocityX,this.fighter2.velocityY,this.fighter2.velocityZ,this.fighter2.gravity);
                this.fighter2.targetBody=new Animator(this.fighter2.target.direction,1,1);
                
            }
            
            // drawSpecial and drawSuper use stateIndex as the frame index once targetBody is
            // ready, so it is refreshed from mode on every step.
            this.stateIndex=this.fighter2.mode;
            // When mode is above 0 this reads targetBody and target, which are built by an earlier
            // call at mode 0. Reaching this at mode 1 or higher without one fails here.
            this.fighter2.targetBody.setMode(this.fighter2.target.direction);
            
            if(this.fighter2.mode>0){
                if(this.fighter2.targetBody.isReady()){
                    Attacker target=this.fighter2.target;
                    if(target.direction==0){
                        target.updatePhase(4,0.08f);
                        
                    }else if(target.direction==2&&(!this.fighter2.countering)){
                        target.setSpeedX(this.fighter2.hp*Attacker.scale/5f);
                        
                    }
                }else{
                    //Direction state
                    if(this.fighter2.mode==3){
                        Attacker target=this.fighter2.target;
                        if(target.direction<0){
                            target.direction=0;
                        
                        }
                    }
                    if(this.fighter2.mode==4){
                        Attacker target=this.fighter2.target;
                        if(target.direction<2){
                            target.direction=2;
                        
                        }
                    }
                    
                }
                    
            }
            //Control movement losing target
            if(this.fighter2.mode>0&&this.fighter2.target!=null){
                // The target moves at the main fighter's speed, not at fighter2's.
                this.fighter2.target.updatePosition(fighter.speed);
                if(Collisions.rectIntersects(this.fighter2.target.hitbox,this.opponent.hurtbox)){
                    if(this.fighter2.mode==4){
                        Attacker target=this.fighter2.target;
                        this.fighter2.countering=true;
                        target.setSpeedX(0);
                        // The timer starts only when idle, so a target that overlaps the hurtbox
                        // for several steps does not restart it.
                        if(!this.fighter2.skillTimer.isRunning()){
                            this.fighter2.skillTimer.start();          
                            
                        }
                    }
                }
                
            }
            
        }else  if(this.fighter2.spawnCount==20){
            // spawnCount 20 repeats the flow of 19 with its own spawn values and no +3 on y. Each
            // direction and counter rule fires one mode earlier: 2 and 3 instead of 3 and 4.
            if(this.fighter2.mode==0){
                float ratio=100f;
                this.fighter2.velocityX=this.fighter2.position.x+ratio*this.fighter2.hp;
                this.fighter2.velocityY=this.fighter2.position.y;
                this.fighter2.velocityZ=140;
                this.fighter2.gravity=64f;
                this.fighter2.maxJumpHeight=40;
                this.fighter2.target=new Attacker(this.fighter2.velocityX,this.fighter2.velocityY,this.fighter2.velocityZ,this.fighter2.gravity);
                this.fighter2.targetBody=new Animator(this.fighter2.target.direction,1,1);
                
            }
            
            this.stateIndex=this.fighter2.mode;
            this.fighter2.targetBody.setMode(this.fighter2.target.direction);
            
            if(this.fighter2.mode>0){
                if(this.fighter2.targetBody.isReady()){
                    Attacker target=this.fighter2.target;
                    if(target.direction==0){
                        target.updatePhase(3,0.03f);
                        
                    }else if(target.direction==2&&(!this.fighter2.countering)){
                        target.setSpeedX(this.fighter2.hp*Attacker.scale/5f);
                        
                    }
                }else{
                    //Direction state
                    if(this.fighter2.mode==2){
                        Attacker target=this.fighter2.target;
                        if(target.direction<0){
                            target.direction=0;
                        
                        }
                    }
                    if(this.fighter2.mode==3){
                        Attacker target=this.fighter2.target;
                        if(target.direction<2){
                            target.direction=2;
                        
                        }
                    }
                    
                }
                    
            }
            //Control movement losing target
            if(this.fighter2.mode>0&&this.fighter2.target!=null){
                this.fighter2.target.updatePosition(fighter.speed);
                if(Collisions.rectIntersects(this.fighter2.target.hitbox,this.opponent.hurtbox)){
                    if(this.fighter2.mode==3){
                        Attacker target=this.fighter2.target;
                        this.fighter2.countering=true;
                        target.setSpeedX(0);
                        if(!this.fighter2.skillTimer.isRunning()){
                            this.fighter2.skillTimer.start();          
                            
                        }
                    }
                }
                
            }   
        }
        
    }
    
    @Override
    public void drawPunch(float x, float y){
        this.region=this.assets.punchAnim.getFrame(this.fighter2.posX,this.fighter2);
        // Drawing also writes energy, so each draw method leaves its own value behind. The draw
        // method that runs last in a step decides the value.
        this.fighter2.energy=4;      
        if(this.fighter2.mode==3||this.fighter2.mode==4){
            // In modes 3 and 4 the sprite shifts 30 units along the sign of hp. For example, x 200
            // with hp -1 draws at 170.
            this.canvas.drawRegion(x+30*this.fighter2.hp,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            this.canvas.drawRegion(x, y, 128*this.fighter2.hp,128,this.region);
            
        }
        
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
        this.fighter2.energy=1;
        if(this.fighter2.mode==1||this.fighter2.mode==2){
            // Modes 1 and 2 shift 12 units in the same way.
            this.canvas.drawRegion(x+12*this.fighter2.hp,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            this.canvas.drawRegion(x, y, 128*this.fighter2.hp,128,this.region);
            
        }
        
    }
    
    @Override
    public void drawLowKick(float x, float y){
        this.region=this.assets.lowKickAnim.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=1;
        this.canvas.drawRegion(x ,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawJumpKick(float x, float y){
        this.region=this.assets.jumpKickAnim.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=3;  
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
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
        // This releases the same introBackground that clearScreen draws with, so clearScreen must
        // not run after it.
        this.holder.release();
    
    }
    
    @Override
    public void flush(){
        this.canvas.flush();  
        
    }
    
    @Override
    public void drawIntro(float x, float y){
        this.region=this.assets.introAnim.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        // The intro is drawn twice as wide and 1.5 times as tall, which is 256 by 192 at hp 1, and
        // offset by 12 in y.
        this.canvas.drawRegion(x,y+12, 128*this.fighter2.hp*2,128*1.5f,this.region);
        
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
        this.region=this.assets.guardAnim.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }

    @Override
    public void drawGuardScaled(float x, float y, float sx, float sy){
        this.region=this.assets.guardAnim.getFrameAtTime(this.fighter2.totalTime);
        // Only sx follows hp; sy is used as given.
        this.canvas.drawRegion(x,y, sx*this.fighter2.hp,sy,this.region);
        
    }
    
    @Override
    public void drawSmokeLeft(float x, float y){
        if(this.fighter2.landed){
            this.region=this.assets.landingSmokeAnim.getFrameAtTime(this.fighter2.totalTime);
            
        }else{
            this.region=this.assets.smokeAnim.getFrameAtTime(this.fighter2.totalTime);
            
        }
        // Smoke width is fixed at 128, negative for the left side, and ignores hp. The landed flag
        // picks the landing smoke set.
        this.canvas.drawRegion(x,y, -128,128,this.region);
        
    }
    
    @Override
    public void drawSmokeRight(float x, float y){
        if(this.fighter2.landed){
            this.region=this.assets.landingSmokeAnim.getFrameAtTime(this.fighter2.totalTime);
            
        }else{
            this.region=this.assets.smokeAnim.getFrameAtTime(this.fighter2.totalTime);
            
        }
        
        this.canvas.drawRegion(x,y, 128,128,this.region);
        
    }
    
    @Override
    public void update(){
        
    }
    
    @Override
    public void drawShadowLarge(float x, float y, float value){
        // The shadow width scales with value while the height stays 64, drawn at y minus 4. The
        // small shadow is 32 high at y minus 2.
        this.canvas.drawRegion(x,y-4 ,64*value,64,this.assets.shadow);
        
    }
    
    @Override
    public void drawShadowSmall(float x, float y, float value){
        this.canvas.drawRegion(x,y-2,32*value,32,this.assets.shadow);
        
    }
    
}
