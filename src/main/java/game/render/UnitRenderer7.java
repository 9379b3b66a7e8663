/*
 * Draws one unit on a shared canvas, drawing with a batch bound to the unit's sprite sheet texture
 * between begin and end. Each draw method picks a region from the sheet or from GameAssets and
 * draws it at the given position, with the width multiplied by unit.hp or unit.damage. For two
 * skills, chosen by unit.spawnCount 19 or 20, setPosition creates, steers and moves a target
 * object stored on the unit, and stops it when it overlaps the owner's box. drawState19 and
 * drawState20 then read that same target, targetBody and savedMode to draw chain or beam effects,
 * so setPosition must run before them in each frame.
 */
package game.render;

import graphics.TextureRegion;
import graphics.Texture;
import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import engine.BaseRenderer;

public class UnitRenderer7 extends BaseRenderer{
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 unit;
    Texture holder;
    TextureRegion region;
    /**
     * Copy of unit.mode taken in setPosition; while targetBody is ready, drawState19 and
     * drawState20 use it as a fixed frame index.
     */
    int savedMode;

    
    public UnitRenderer7(Canvas2 cv, Fighter fc, Fighter2 ship){
        this.canvas = cv;
        this.fighter = fc;
        this.unit = ship;
        this.sheet = ship.spriteAtlas;
        this.holder = sheet.sheetTexture;
        // Chooses the owner as the side of the fighter that is not this unit: if the unit is the
        // opponent, the owner is the fighter's target, otherwise the opponent.
        if (ship == fc.getOpponent()){this.owner = fc.getTarget();}else{this.owner = fc.getOpponent();}
        this.unit.downed = true;
    }
    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getFrame(unit.posX, unit);
        // Idle, beam and portal regions scale their width by unit.damage, while most states scale
        // it by unit.hp.
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawState19(float x, float y) {
        // Mode 0 plays the walk animation. In later modes a ready targetBody freezes the frame at
        // savedMode; otherwise the walk frames keep animating, with a stun overlay in mode 6.
        if(unit.mode == 0){
        region = sheet.walkFrames.getFrame(unit.posX, unit);
        canvas.draw(x, y, 128 * unit.hp, 128, region);
        }else{
            // targetBody is the Animator that setPosition builds in mode 0, so mode 0 must pass
            // through setPosition before this branch can run.
            if(unit.targetBody.isReady()){
                region = sheet.walkFrames.getFrameAt(savedMode);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
            }else{
                region = sheet.walkFrames.getFrame(unit.posX, unit);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
                if (unit.mode == 6){
                    canvas.draw(x + 34*unit.hp, y, 64*unit.hp, 64, sheet.stunFrames.getFrameAt(0));
                }
            }
        }
        if (unit.mode > 0){
            Attacker a = unit.target;
            if(a == null){return;}
            if(a.direction >= 1){
                // chain links every 24 units between the unit and its target
                int viewRange = (int)Math.abs(a.position.x - unit.position.x) / 24;
                for(int k = 1; k < viewRange; k++){
                    canvas.draw(unit.target.position.x - 24*k*unit.hp, unit.target.position.y, 64*unit.hp, 64, sheet.stunFrames.getFrameAt(2));
                }
                // Stun frame 1 goes at the unit end and frame 3 at the target end, bracketing the
                // links.
                canvas.draw(x + 34*unit.hp, y, 64*unit.hp, 64, sheet.stunFrames.getFrameAt(1));
                canvas.draw(unit.target.position.x, y, 64*unit.hp, 64, sheet.stunFrames.getFrameAt(3));
            }
        }
    }
    @Override
    public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawState20(float x, float y) {
        if(unit.mode > 0){
            if(unit.targetBody.isReady()){
                region = sheet.deathFrames.getFrameAt(savedMode);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
            }else{
                region = sheet.deathFrames.getFrame(unit.posX, unit);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
                // Modes 3 to 8 map to skill frames 0 to 5 through mode - 3.
                if ((unit.mode >= 3) && (unit.mode < 9)){
                    canvas.draw(x - 26*unit.hp, y - 14, 128*unit.hp, 128, sheet.skillFrames.getFrameAt(unit.mode - 3));
                }
            }
        }
        // Checked after the mode > 0 block, so each frame draws exactly one death frame for modes
        // 0 and above.
        if(unit.mode == 0){
            region = sheet.deathFrames.getFrame(unit.posX, unit);
            canvas.draw(x, y, 128 * unit.hp, 128, region);
        }
        if (unit.mode > 0){
            Attacker a = unit.target;
            if(a == null){return;}
            if(a.direction == 1 || a.direction == 2){
                // beam stretched from the unit to its target
                canvas.draw((x + unit.width / 2.0F * unit.hp + a.position.x) / 2 + 15*unit.hp, y, x + unit.width * unit.hp - a.position.x, 128, sheet.selectionRegion);
                canvas.draw(x + (unit.width + 10)*unit.hp + 10*unit.hp, y, 128*unit.hp, 128, sheet.cursorRegion);
                canvas.draw(unit.target.position.x, y, 128*unit.hp, 128, sheet.pinnedRegion);
            }else if(a.direction == 3){
                // The effect stops once healFrames is finished; setPosition resets it whenever a
                // spawnCount 20 skill starts in mode 0.
                if(!sheet.healFrames.finished){
                    // healFrames.frameIndex is read before nextFrame is called on the next line,
                    // so the shield is drawn on the heal animation's index from before that call.
                    canvas.draw((x + unit.width / 2.0F * unit.hp + a.position.x) / 2 + 15*unit.hp, y, x + unit.width * unit.hp - a.position.x, 128, sheet.shieldFrames.getFrameAt(sheet.healFrames.frameIndex));
                    canvas.draw(x + (unit.width + 10)*unit.hp + 10*unit.hp, y, 128*unit.hp, 128, sheet.healFrames.nextFrame(fighter.speed));
                }
            }
        }
    }
    
    @Override
    public void setPosition(float x, float y) {
        // spawnCount picks one of two skills that share the same steps: launch in mode 0, then
        // steer, move and check for contact in later modes.
        if(this.unit.spawnCount == 19){
            // the projectile is created on the first frame of the skill
            if(this.unit.mode == 0){
                // The launch point is 100*hp ahead on x at the unit's height. The velocity,
                // gravity and jump values go into the new target object.
                this.unit.velocityX = this.unit.position.x + 100*this.unit.hp;
                this.unit.velocityY = this.unit.position.y;
                this.unit.velocityZ = 48;
                this.unit.gravity = 48;
                this.unit.maxJumpHeight = 20;
                this.unit.target = new Attacker(this.unit.velocityX, this.unit.velocityY, this.unit.velocityZ, this.unit.gravity);
                this.unit.targetBody = new Animator(this.unit.target.direction, 0, 1);
            }
            // Stored every call, not only when targetBody is ready, so a frozen frame shows the
            // mode from the most recent update.
            this.savedMode = this.unit.mode;
            this.unit.targetBody.setMode(this.unit.target.direction);
            if(this.unit.mode > 0){
                if(this.unit.targetBody.isReady()){
                    if(this.unit.target.direction == 2){
                        // The countering flag, set on contact below, stops this line from giving
                        // the target its speed again after it has been halted.
                        if(!this.unit.countering){this.unit.target.setSpeedX(Attacker.scale * this.unit.hp / 5.0F);}
                    }
                }else{
                    if(this.unit.mode == 6){
                        // Mode 6 raises a negative direction to 0, and mode 7 raises it to at
                        // least 2, which is the direction that gets forward speed once the body is
                        // ready.
                        if(this.unit.target.direction < 0){this.unit.target.direction = 0;}
                    }else if(this.unit.mode == 7){
                        if(this.unit.target.direction < 2){this.unit.target.direction = 2;}
                    }
                }
                if(this.unit.target != null){
                    // The target moves by fighter.speed each call before the overlap test, so
                    // contact is checked against its new box.
                    this.unit.target.updatePosition(this.fighter.speed);
                    if(Collisions.rectIntersects(this.unit.target.box, this.owner.box)){
                        if (this.unit.mode == 7){
                            this.unit.countering = true;
                            this.unit.target.setSpeedX(0);
                            // The isRunning check keeps repeated overlaps from restarting a timer
                            // that is already running.
                            if(!this.unit.skillTimer.isRunning()){this.unit.skillTimer.start();}
                        }
                    }
                }
            }
        }else if(this.unit.spawnCount == 20){
            if(this.unit.mode == 0){
                // The second skill launches further ahead (140*hp) with a higher velocityZ of 84
                // and a lower gravity of 32.
                this.unit.velocityX = this.unit.position.x + 140*this.unit.hp;
                this.unit.velocityY = this.unit.position.y;
                this.unit.velocityZ = 84;
                this.unit.gravity = 32;
                this.unit.maxJumpHeight = 20;
                this.unit.target = new Attacker(this.unit.velocityX, this.unit.velocityY, this.unit.velocityZ, this.unit.gravity);
                this.unit.targetBody = new Animator(this.unit.target.direction, 0, 1);
                // Rewinding healFrames here lets the direction 3 effect in drawState20 play from
                // its first frame on every cast.
                this.sheet.healFrames.reset();
            }
            this.savedMode = this.unit.mode;
            this.unit.targetBody.setMode(this.unit.target.direction);
            if(this.unit.mode > 0){
                if(this.unit.targetBody.isReady()){
                    if(this.unit.target.direction == 2){
                        if(!this.unit.countering){this.unit.target.setSpeedX(Attacker.scale * this.unit.hp / 5.0F);}
                    }
                }else{
                    if(this.unit.mode == 9){
                        if(this.unit.target.direction < 2){this.unit.target.direction = 2;}
                    }
                }
                if(this.unit.target != null){
                    this.unit.target.updatePosition(this.fighter.speed);
                    if(Collisions.rectIntersects(this.unit.target.box, this.owner.box)){
                        // In this skill only mode 9 stops the target and starts the skill timer on
                        // contact.
                        if(this.unit.mode == 9){
                            this.unit.countering = true;
                            this.unit.target.setSpeedX(0);
                            if(!this.unit.skillTimer.isRunning()){this.unit.skillTimer.start();}
                        }
                    }
                }
            }
        }
    }
    @Override 
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getFrame(unit.posX, unit);
        // Taller states use a height of 192 and draw 32 above y; drawGuard also widens to 192*hp.
        canvas.draw(x, y + 32, 128 * unit.hp, 192, region);
    }
    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getFrame(unit.posX, unit);
        // Several draw methods also write unit state: energy is set to 2 or 4, and in mode 0
        // maxJumpHeight is set to 35, so these calls have effects beyond drawing.
        unit.energy = 2;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getFrame(unit.posX, unit);
        if(unit.mode == 0){unit.maxJumpHeight = 35;}
        unit.energy = 4;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getFrame(unit.posX, unit);
        if(unit.mode == 0){unit.maxJumpHeight = 35;}
        unit.energy = 2;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    
    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getFrame(unit.posX, unit);
        if(unit.mode == 0){unit.maxJumpHeight = 35;}
        unit.energy = 2;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void begin() {
        this.canvas.beginBatch(this.holder);
    }
    @Override
    public void drawState8(float x, float y) {
        // Time-based states take key frames from unit.totalTime instead of unit.posX.
        region = sheet.climbFrames.getKeyFrame(unit.totalTime);
        canvas.draw(x, y + 32, 128 * unit.hp, 192, region);
    }
    @Override
    public void reload() {
        // Disposes the sheet texture that begin binds to the batch.
        this.holder.dispose();
    }
    @Override
    public void end() {
        this.canvas.endBatch();
    }
    @Override
    public void drawGuard(float x, float y) {
        // The guard and throw frames are chosen from fighter.speed and the unit, not from posX.
        region = sheet.moveFrames.getFrameForSpeed(fighter.speed, unit);
        canvas.draw(x, y + 32, 192 * unit.hp, 192, region);
    }
    @Override
    public void drawState10(float x, float y) {
        region = sheet.throwFrames.getFrameForSpeed(fighter.speed, unit);
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState11(float x, float y) {
        // States 11 and 14 draw the same ground region.
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawIntro(float x, float y) {
        region = sheet.attackFrames.getKeyFrame(unit.totalTime);
        canvas.draw(x, y + 32, 128 * unit.hp, 192, region);
    }
    @Override
    public void drawScaled(float x, float y, float width, float height) {
        region = sheet.attackFrames.getKeyFrame(unit.totalTime);
        canvas.draw(x, y + 32, width * unit.hp, height, region);
    }
    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getKeyFrame(unit.totalTime);
        // Differs from drawWalkRight only in the sign of the width; neither direction is scaled by
        // hp.
        canvas.draw(x, y, -128, 128, region);
    }
    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getKeyFrame(unit.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }
    @Override
    public void reset() {}
    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Portraits scale only the width; the height stays fixed at 64, or 32 for the support
        // portrait.
        canvas.draw(x, y, 64 * scale, 64, sheet.backgroundRegion);
    }
    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.draw(x, y, 32 * scale, 32, sheet.backgroundRegion);
    }
}
