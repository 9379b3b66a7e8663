/*
 * Draws one Fighter2 through a Canvas2. Each state callback picks a texture region and draws it at
 * the point the caller gives. Several of those callbacks, and setPosition, also write move values
 * such as maxJumpHeight and energy back into the same Fighter2. The constructor takes the sprite
 * atlas from the Fighter2 and picks the other fighter as owner. Draw calls belong between begin,
 * which opens a batch on the atlas texture, and end; reload disposes that texture. Most widths are
 * 128 times the Fighter2's hp or damage field, so those fields set both the size and the sign of
 * the drawn width.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Canvas2;
import graphics.TextureRegion;
import graphics.Texture;
import engine.BaseRenderer;

public class CreatureRenderer extends BaseRenderer{
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 fighter2;
    /**
     * Atlas texture taken from the sheet in the constructor; begin batches on it and reload
     * disposes it.
     */
    Texture holder;
    /**
     * Last body region chosen; every draw method overwrites it before drawing, so it carries
     * nothing from one call to the next.
     */
    TextureRegion region;

    /**
     * Overlay frame from the heal, stun or skill strip, drawn over region at the unshifted point
     * in the two-layer states.
     */
    private TextureRegion frame;
    
    public CreatureRenderer(Canvas2 c, Fighter mainObj, Fighter2 o){
        this.canvas=c;
        this.fighter=mainObj;
        this.fighter2=o;
        // sheet and owner are inherited from BaseRenderer and set here; holder refers to the
        // sheet's own texture object so begin and reload reach it directly.
        this.sheet=o.spriteAtlas;
        this.holder=this.sheet.sheetTexture;
        // If o is mainObj's opponent, owner becomes mainObj's target; for any other o it becomes
        // mainObj's opponent.
        this.owner=(o==mainObj.getOpponent())?mainObj.getTarget():mainObj.getOpponent();
        
        // Both flags are forced on whenever a renderer is built. With wallHit true, drawIntro and
        // drawScaled show moveFrames frame 0 instead of the timed attack animation until other
        // code clears it.
        o.downed=true;
        o.wallHit=true;
        
    }
    
    @Override
    public void drawIdle(float x, float y){
        // The frame follows the Fighter2's posX rather than time, and the width uses damage, not
        // hp as in most state methods.
        this.region=this.sheet.idleFrames.getFrame(this.fighter2.posX,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.damage,128,this.region);
        
    }
    
    @Override
    public void drawState19(float x, float y){
        // Draws two layers: the walk region shifted forward and widened to 192, then the heal
        // frame chosen by mode on top at x.
        this.region=this.sheet.walkFrames.getFrame(this.fighter2.posX,this.fighter2);
        // Clamp to the last effect frame
        if(this.fighter2.mode>this.sheet.healFrames.frames.length-1){
            this.frame=this.sheet.healFrames.getFrameAt(this.sheet.healFrames.frames.length-1);
            
        }else{
            this.frame=this.sheet.healFrames.getFrameAt(this.fighter2.mode);
            
        }
        // maxJumpHeight is set only on mode 0, so later modes keep 128 unless other code changes
        // it; energy below is rewritten on every call.
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=128f;
            
        }
        this.fighter2.energy=4;
        // With hp 1 the walk region spans x+64 to x+256 while the overlay spans x to x+128; with
        // hp -1 both the offset and the width flip sign.
        this.canvas.drawRegion(x+64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
    }
    
    @Override
    public void drawBeamFront(float x, float y){
        // Uses a shared GameAssets region, not one from this Fighter2's sheet, unlike drawState21
        // below.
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
        // Same two-layer form as drawState19, using death and stun frames, but the body's offset
        // grows by 15 per mode step.
        this.region=this.sheet.deathFrames.getFrame(this.fighter2.posX,this.fighter2);
        // Modes past the last stun index keep drawing the last stun frame, so the overlay holds
        // still while mode keeps counting.
        if(this.fighter2.mode>this.sheet.stunFrames.frames.length-1){
            this.frame=this.sheet.stunFrames.getFrameAt(this.sheet.stunFrames.frames.length-1);
            
        }else{
            this.frame=this.sheet.stunFrames.getFrameAt(this.fighter2.mode);
            
        }
        float ratio=15f;
        // Offset is (15*mode+64)*hp; mode 4 with hp 1 gives x+124, while mode 0 gives x+64 like
        // the other two-layer states.
        this.canvas.drawRegion(x+(ratio*this.fighter2.mode+64)*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
    }
    
    @Override
    public void setPosition(float x,float y){
        // x and y are unused; only spawnCount 20 does anything. maxJumpHeight changes at modes 0,
        // 7 and 12 and keeps its last value between them, so mode 3 still has 128 and mode 9 has
        // 256.
        if(this.fighter2.spawnCount==20){
            if(this.fighter2.mode==0){
                this.fighter2.maxJumpHeight=128;
                
            }else if(this.fighter2.mode==7){
                this.fighter2.maxJumpHeight=256;
                
            }else if(this.fighter2.mode==12){
                this.fighter2.maxJumpHeight=320;
                
            }
            // Runs on every call while spawnCount is 20, not only on the listed modes, and energy
            // is reset to 1 each time.
            this.fighter2.updateSkillTimer(0.05f,16);
            this.fighter2.energy=1;
            
        }
    }
    
    @Override
    public void drawState3(float x, float y){
        this.region=this.sheet.hurtFrames.getFrame(this.fighter2.posX,this.fighter2);
        // Each state method stores its own energy value on every draw: 2 here, 3 for drawState4
        // and drawState5, 1 for drawState6, and 4 for drawState7 and drawState19.
        this.fighter2.energy=2;
        this.canvas.drawRegion(x, y, 128*this.fighter2.hp,128,this.region);
        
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
        // drawState5, drawState6 and drawState7 share the skill strip for their overlay and clamp
        // mode the same way. They differ in body strip, energy and the maxJumpHeight set on mode 0
        // (35, 40, 40).
        if(this.fighter2.mode>this.sheet.skillFrames.frames.length-1){
            this.frame=this.sheet.skillFrames.getFrameAt(this.sheet.skillFrames.frames.length-1);
            
        }else{
            this.frame=this.sheet.skillFrames.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=35;
            
        }
        this.fighter2.energy=3;
        this.canvas.drawRegion(x+64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
        
    }
    
    @Override
    public void drawState6(float x, float y){
        this.region=this.sheet.flyFrames.getFrame(this.fighter2.posX,this.fighter2);
        if(this.fighter2.mode>this.sheet.skillFrames.frames.length-1){
            this.frame=this.sheet.skillFrames.getFrameAt(this.sheet.skillFrames.frames.length-1);
            
        }else{
            this.frame=this.sheet.skillFrames.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=40;
            
        }
        this.fighter2.energy=1;
        this.canvas.drawRegion(x +64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
        
    }
    
    @Override
    public void drawState7(float x, float y){
        this.region=this.sheet.swimFrames.getFrame(this.fighter2.posX,this.fighter2);
        if(this.fighter2.mode>this.sheet.skillFrames.frames.length-1){
            this.frame=this.sheet.skillFrames.getFrameAt(this.sheet.skillFrames.frames.length-1);
            
        }else{
            this.frame=this.sheet.skillFrames.getFrameAt(this.fighter2.mode);
            
        }
        if(this.fighter2.mode==0){
            this.fighter2.maxJumpHeight=40;
            
        }
        this.fighter2.energy=4;
        this.canvas.drawRegion(x+64*this.fighter2.hp,y, 192*this.fighter2.hp,128,this.region);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.frame);
        
        
    }
    
    @Override
    public void begin(){
        // Opens a batch on the atlas texture; the draw methods rely on this call coming first and
        // on end following the last draw.
        this.canvas.beginBatch(this.holder);
        
    }
    @Override
    public void drawState8(float x, float y){
        // Climb frames advance with the Fighter2's totalTime rather than its posX.
        this.region=this.sheet.climbFrames.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    @Override
    public void reload(){
        // Frees the atlas texture that begin binds, which is the same object the Fighter2's sheet
        // holds.
        this.holder.dispose();
    
    }
    
    @Override
    public void end(){
        this.canvas.endBatch();    
    }
    
    @Override
    public void drawGuard(float x, float y){
        // Frame choice follows the main Fighter's speed, not the Fighter2's; drawState10 does the
        // same with throw frames.
        this.region=this.sheet.moveFrames.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState10(float x, float y){
        this.region=this.sheet.throwFrames.getFrameAtSpeed(this.fighter.speed,this.fighter2);
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }
    
    @Override
    public void drawState11(float x, float y){
        // Static regions from the sheet with no animation; drawState11 and drawState14 draw the
        // same ground region.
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
        // States 16 to 18 scale width by damage, while states 11 to 15 use hp.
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
        // wallHit is set true in the constructor, so this shows the first move frame until some
        // other code clears it.
        if(this.fighter2.wallHit){
            this.region=this.sheet.moveFrames.getFrameAt(0);
            
        }else{
            this.region=this.sheet.attackFrames.getFrameAtTime(this.fighter2.totalTime);
            
        }
        this.canvas.drawRegion(x,y, 128*this.fighter2.hp,128,this.region);
        
    }

    @Override
    public void drawScaled(float x, float y, float sx, float sy){
        if(this.fighter2.wallHit){
            this.region=this.sheet.moveFrames.getFrameAt(0);
            
        }else{
            this.region=this.sheet.attackFrames.getFrameAtTime(this.fighter2.totalTime);
            
        }
        
        // Only the width is scaled by hp; height sy is used as given, unlike the fixed 128 in
        // drawIntro.
        this.canvas.drawRegion(x,y, sx*this.fighter2.hp,sy,this.region);
        
    }
    
    @Override
    public void drawWalkLeft(float x, float y){
        this.region=this.sheet.castFrames.getFrameAtTime(this.fighter2.totalTime);
        // The left and right walks differ only in the sign of the width, and both ignore hp and
        // damage.
        this.canvas.drawRegion(x,y, -128,128,this.region);

    }
    
    @Override
    public void drawWalkRight(float x, float y){
        this.region=this.sheet.castFrames.getFrameAtTime(this.fighter2.totalTime);
        this.canvas.drawRegion(x,y, 128,128,this.region);
        
    }
    
    @Override
    public void reset(){
        
    }
    
    @Override
    public void drawPortrait(float x, float y, float value){
        // The portrait is a square of side 64, scaled in width by value; drawSupportPortrait uses
        // side 32.
        this.canvas.drawRegion(x,y,64*value,64,this.sheet.backgroundRegion);
        
    }
    
    @Override
    public void drawSupportPortrait(float x, float y, float value){
        this.canvas.drawRegion(x,y,32*value,32,this.sheet.backgroundRegion);
        
    }
    
}
