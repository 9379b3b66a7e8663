/*
 * Draws a Fighter2 through a Canvas2 with state callbacks, and for two moves also runs a
 * projectile. On mode 0 of spawnCount 19 or 20, setPosition builds an Attacker and its Animator.
 * On later modes it moves the Attacker, advances its phase or speed, and checks its box against
 * the owner's box. drawState19 and drawState20 draw the body and then the Attacker at its own
 * position, with frames picked from its direction and phase. Mode 0 must come before any later
 * mode of those moves, because the later steps read target and targetBody without building them.
 * Draw calls belong between begin and end, which open and close a batch on the atlas texture.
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

public class PlayerRenderer7 extends BaseRenderer{
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 fighter2;
    Texture holder;
    TextureRegion region;
    /**
     * Copy of mode taken in setPosition. drawState19 and drawState20 use it as a frame index while
     * targetBody reports ready, so it only changes when setPosition next runs.
     */
    int stateIndex;

     
    public PlayerRenderer7(Canvas2 c, Fighter mainObj, Fighter2 o){
        this.canvas=c;
        this.fighter=mainObj;
        this.fighter2=o;
        this.sheet=o.spriteAtlas;
        this.holder=this.sheet.sheetTexture;
        // owner becomes mainObj.opponent when o is mainObj.stand, otherwise mainObj.stand;
        // setPosition tests the projectile against this owner's box.
        this.owner=(o==mainObj.stand)?mainObj.opponent:mainObj.stand;
        
        // Both flags are forced on at construction; with landed true the walk methods use cast
        // frames instead of stun frames until other code clears it.
        o.airAttack=true;
        o.landed=true;
    }
    
    @Override
    public void drawIdle(float x, float y){
        this.region=this.sheet.idleFrames.getFrame(this.fighter2.posX,this.fighter2);
        // Width is scaled by damage here, while most state methods below scale by hp.
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
      
    @Override
    public void drawState19(float x, float y){
        //Idle body
        if(this.fighter2.mode==0){
            this.region=this.sheet.walkFrames.getFrame(this.fighter2.posX,this.fighter2);
            this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            // While targetBody reports ready, the body freezes on the walk frame numbered by
            // stateIndex; otherwise it follows posX, as on mode 0.
            if(this.fighter2.targetBody.isReady()){
                this.region=this.sheet.walkFrames.getFrameAt(this.stateIndex);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }else{
                this.region=this.sheet.walkFrames.getFrame(this.fighter2.posX,this.fighter2);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }
            
        }
        //Target
        if(this.fighter2.mode>0&&this.fighter2.target!=null){
            // A negative direction returns before drawing anything more, so only the body shows.
            // Directions 0 and 1 draw the skill frame for the current phase, and any higher
            // direction holds skill frame 4.
            Attacker target=this.fighter2.target;
            if(target.direction<0){
                return;
                
            }else if((target.direction==0)||(target.direction==1)){
                // Drawn at the Attacker's own position instead of x and y, but still sized by this
                // Fighter2's hp, so its width takes the same sign as the body's.
                this.canvas.drawRegion(target.position.x,target.position.y, 128*this.fighter2.hp,128,this.sheet.skillFrames.getFrameAt(target.phase));
                
            }else{
                this.canvas.drawRegion(target.position.x,target.position.y, 128*this.fighter2.hp,128,this.sheet.skillFrames.getFrameAt(4));
                
            }
            
        }
        
    }
    
    @Override
    public void drawBeamFront(float x, float y){
        this.region=GameAssets.teleportStand;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawState21(float x, float y){
        this.region=this.sheet.portRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawBeam(float x, float y){
        this.region=GameAssets.teleportGround;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawState20(float x, float y){
        //Idle body
        if(this.fighter2.mode==0){
            this.region=this.sheet.deathFrames.getFrame(this.fighter2.posX,this.fighter2);
            this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            // Same body logic as drawState19, using death frames instead of walk frames.
            if(this.fighter2.targetBody.isReady()){
                this.region=this.sheet.deathFrames.getFrameAt(this.stateIndex);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }else{
                this.region=this.sheet.deathFrames.getFrame(this.fighter2.posX,this.fighter2);
                this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
                
            }
            
        }
        //Target
        if(this.fighter2.mode>0&&this.fighter2.target!=null){
            Attacker target=this.fighter2.target;
            if(target.direction<0){
                return;
                
            }else if((target.direction==0)||(target.direction==1)){
                // Directions 0 and 1 use the heal frame for the phase, 128 wide at phase 0 and 256
                // wide after that. Higher directions draw shield frames by totalTime at width 256.
                if(target.phase==0){
                    this.canvas.drawRegion(target.position.x,target.position.y, 128*this.fighter2.hp,128,this.sheet.healFrames.getFrameAt(target.phase));
                    
                }else{
                    this.canvas.drawRegion(target.position.x,target.position.y, 256*this.fighter2.hp,128,this.sheet.healFrames.getFrameAt(target.phase));
                    
                }
                
            }else{
                this.canvas.drawRegion(target.position.x,target.position.y, 256*this.fighter2.hp,128,this.sheet.shieldFrames.getFrameAtTime(this.fighter2.totalTime));
                
            }
        
        }
    }
    
    @Override
    public void setPosition(float x, float y){
        // x and y are unused. spawnCount 19 and 20 run the same steps with different numbers, and
        // any other spawnCount does nothing.
        if(this.fighter2.spawnCount==19){
            // Spawn the projectile on the first step of the move
            if(this.fighter2.mode==0){
                float ratio=100;
                // The start point is 100*hp along x from the body: position.x 50 gives 150 with hp
                // 1 and -50 with hp -1. These fields then feed the Attacker constructor.
                this.fighter2.velocityX=this.fighter2.position.x+ratio*this.fighter2.hp;
                this.fighter2.velocityY=this.fighter2.position.y+3;
                this.fighter2.velocityZ=24;
                this.fighter2.gravity=32;
                this.fighter2.maxJumpHeight=20;
                // Every mode 0 call replaces target and targetBody with new objects, dropping any
                // earlier projectile.
                this.fighter2.target=new Attacker(this.fighter2.velocityX,this.fighter2.velocityY,this.fighter2.velocityZ,this.fighter2.gravity);
                this.fighter2.targetBody=new Animator(this.fighter2.target.direction,1,1);
                
            }
            
            this.stateIndex=this.fighter2.mode;
            // Runs on every call, keeping the Animator's mode in step with the Attacker's
            // direction, which the steps below may raise.
            this.fighter2.targetBody.setMode(this.fighter2.target.direction);
            
            if(this.fighter2.mode>0){
                // Once ready, direction 0 advances the phase through updatePhase(4, 0.08f).
                // Direction 2 sets the x speed to hp*Attacker.scale/5, which is skipped while
                // countering, so a stopped projectile stays stopped.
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
                        // Before the Animator is ready, mode 3 lifts a negative direction to 0 and
                        // mode 4 raises any direction below 2 to 2. Both only raise, so a
                        // direction is never lowered here.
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
                // Moves the projectile by the main Fighter's speed on each call; the box test
                // below only acts in mode 4.
                this.fighter2.target.updatePosition(fighter.speed);
                if(Collisions.rectIntersects(this.fighter2.target.box,this.owner.box)){
                    // On contact in mode 4, countering is set, which blocks the speed change above
                    // on later calls, and the speed drops to 0. The skill timer starts only if it
                    // is not already running. Nothing in this class sets countering back to false.
                    if(this.fighter2.mode==4){
                        Attacker target=this.fighter2.target;
                        this.fighter2.countering=true;
                        target.setSpeedX(0);
                        if(!this.fighter2.skillTimer.isRunning()){
                            this.fighter2.skillTimer.start();          
                            
                        }
                    }
                }
                
            }
            
        }else  if(this.fighter2.spawnCount==20){
            // Same sequence as spawnCount 19, with these differences: the start y is not offset,
            // velocityZ is 140, gravity is 64 and maxJumpHeight is 40. The phase is stepped by
            // updatePhase(3, 0.03f). Each mode threshold is one lower, so mode 2 lifts the
            // direction to 0, and mode 3 sets 2 and handles contact.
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
                if(Collisions.rectIntersects(this.fighter2.target.box,this.owner.box)){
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
    public void drawState3(float x, float y){
        this.region=this.sheet.hurtFrames.getFrame(this.fighter2.posX,this.fighter2);
        // Sets energy to 4. In modes 3 and 4 the body is drawn 30*hp along x: x+30 with hp 1 and
        // x-30 with hp -1.
        this.fighter2.energy=4;      
        if(this.fighter2.mode==3||this.fighter2.mode==4){
            this.canvas.drawRegion(x+30*this.fighter2.hp,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            this.canvas.drawRegion(x, y, 128*this.fighter2.hp,128,this.region);
            
        }
        
    }
    
    @Override
    public void drawState4(float x, float y){
        this.region=this.sheet.fallFrames.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=3;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
    
    }
    
    @Override
    public void drawState5(float x, float y){
        this.region=this.sheet.jumpFrames.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=1;
        // Sets energy to 1. Modes 1 and 2 shift the body by 12*hp along x; other modes draw at x.
        if(this.fighter2.mode==1||this.fighter2.mode==2){
            this.canvas.drawRegion(x+12*this.fighter2.hp,y, 128*this.fighter2.hp,128,this.region);
            
        }else{
            this.canvas.drawRegion(x, y, 128*this.fighter2.hp,128,this.region);
            
        }
        
    }
    
    @Override
    public void drawState6(float x, float y){
        this.region=this.sheet.flyFrames.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=1;
        this.canvas.drawRegion(x ,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState7(float x, float y){
        this.region=this.sheet.swimFrames.getFrame(this.fighter2.posX,this.fighter2);
        this.fighter2.energy=3;  
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void begin(){
        // Opens the batch on the atlas texture; every draw method assumes this came first, and end
        // must close it.
        this.canvas.beginBatch(this.holder);
        
    }
    
    @Override
    public void drawState8(float x, float y){
        this.region=this.sheet.climbFrames.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void reload(){
        // Frees the sheet's texture, the same one begin binds.
        this.holder.dispose();
    
    }
    
    @Override
    public void end(){
        this.canvas.endBatch();  
        
    }
    
    @Override
    public void drawGuard(float x, float y){
        // The frame follows the main Fighter's speed. The sprite is offset by 12 in y and drawn
        // twice as wide and 1.5 times as tall, which is 256*hp by 192.
        this.region=this.sheet.moveFrames.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        this.canvas.drawRegion(x,y+12, 128*this.fighter2.hp*2,128*1.5f,this.region);
        
    }
    
    @Override
    public void drawState10(float x, float y){
        this.region=this.sheet.throwFrames.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState11(float x, float y){
        // Static sheet regions: states 11 and 14 share the ground region, and states 16 to 18
        // scale by damage instead of hp.
        this.region=this.sheet.groundRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState12(float x, float y){
        this.region=this.sheet.wallRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState13(float x, float y){
        this.region=this.sheet.floorRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState14(float x, float y){
        this.region=this.sheet.groundRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState15(float x, float y){
        this.region=this.sheet.pitRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState16(float x, float y){
        this.region=this.sheet.spikeRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawState17(float x, float y){
        this.region=this.sheet.ropeRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawState18(float x, float y){
        this.region=this.sheet.bridgeRegion;
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawIntro(float x, float y){
        // Always the timed attack animation; no flag swaps in a fixed frame here.
        this.region=this.sheet.attackFrames.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }

    @Override
    public void drawScaled(float x, float y, float sx, float sy){
        this.region=this.sheet.attackFrames.getFrameAtTime(this.fighter2.totalTime);
        // Only the width is scaled by hp; height sy is used as given.
        this.canvas.drawRegion(x,y, sx*this.fighter2.hp,sy,this.region);
        
    }
    
    @Override
    public void drawWalkLeft(float x, float y){
        // landed picks cast frames, otherwise stun frames, both timed by totalTime. The width is
        // fixed at -128 here and 128 in drawWalkRight, so hp plays no part.
        if(this.fighter2.landed){
            this.region=this.sheet.castFrames.getFrameAtTime(this.fighter2.totalTime);
            
        }else{
            this.region=this.sheet.stunFrames.getFrameAtTime(this.fighter2.totalTime);
            
        }
        this.canvas.drawRegion(x,y, -128,128,this.region);
        
    }
    
    @Override
    public void drawWalkRight(float x, float y){
        if(this.fighter2.landed){
            this.region=this.sheet.castFrames.getFrameAtTime(this.fighter2.totalTime);
            
        }else{
            this.region=this.sheet.stunFrames.getFrameAtTime(this.fighter2.totalTime);
            
        }
        
        this.canvas.drawRegion(x,y, 128,128,this.region);
        
    }
    
    @Override
    public void reset(){
        
    }
    
    @Override
    public void drawPortrait(float x, float y, float value){
        // The portrait is offset by -4 in y and the support portrait by -2. Their sides are 64 and
        // 32, with the width scaled by value.
        this.canvas.drawRegion(x,y-4 ,64*value,64,this.sheet.backgroundRegion);
        
    }
    
    @Override
    public void drawSupportPortrait(float x, float y, float value){
        this.canvas.drawRegion(x,y-2,32*value,32,this.sheet.backgroundRegion);
        
    }
    
}
