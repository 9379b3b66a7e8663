package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import geometry.Collisions;
import graphics.Canvas2;
import renderer.BaseRenderer;

public class UnitRenderer7 extends BaseRenderer{
    
    public UnitRenderer7(Canvas2 cv, Fighter fc, Fighter2 ship){
        this.canvas = cv;
        this.fighter = fc;
        this.unit = ship;
        this.atlas = ship.atlas;
        this.holder = atlas.holder;
        // Picks whichever of the fighter's opponent and target is not this unit, so collisions in
        // drawPlayerAction test the unit against the other side.
        if (ship == fc.getOpponent()){this.other = fc.getTarget();}else{this.other = fc.getOpponent();}
        // Every unit marks itself downed as soon as a renderer is built for it.
        this.unit.downed = true;
    }
    @Override
    public void drawFlagSlide(float x, float y) {
        // Sprite widths scale with unit.damage here and with unit.hp in the unit and skill
        // sprites; heights stay fixed.
        region = atlas.flagSlideAnimation.getFrame(unit.posX, unit);
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawEnemyOrItem(float x, float y) {
        if(unit.mode == 0){
        region = atlas.enemyAnimation.getFrame(unit.posX, unit);
        canvas.draw(x, y, 128 * unit.hp, 128, region);
        }else{
            if(unit.targetBody.isReady()){
                // While the target body is ready, the frame is frozen on savedMode, the mode
                // recorded by the last drawPlayerAction call.
                region = atlas.enemyAnimation.getFrameAt(savedMode);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
            }else{
                region = atlas.enemyAnimation.getFrame(unit.posX, unit);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
                if (unit.mode == 6){
                    canvas.draw(x + 34*unit.hp, y, 64*unit.hp, 64, atlas.chainAnimation.getFrameAt(0));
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
                    canvas.draw(unit.target.position.x - 24*k*unit.hp, unit.target.position.y, 64*unit.hp, 64, atlas.chainAnimation.getFrameAt(2));
                }
                // Frame 1 anchors the chain at the unit and frame 3 at the target.
                canvas.draw(x + 34*unit.hp, y, 64*unit.hp, 64, atlas.chainAnimation.getFrameAt(1));
                canvas.draw(unit.target.position.x, y, 64*unit.hp, 64, atlas.chainAnimation.getFrameAt(3));
            }
        }
    }
    @Override
    public void drawCastleFlagTop(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawCastleTop(float x, float y) {
        region = atlas.castleTop;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawCastleBottom(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawFlagpole(float x, float y) {
        if(unit.mode > 0){
            if(unit.targetBody.isReady()){
                region = atlas.flagpoleAnimation.getFrameAt(savedMode);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
            }else{
                region = atlas.flagpoleAnimation.getFrame(unit.posX, unit);
                canvas.draw(x, y, 128 * unit.hp, 128, region);
                if ((unit.mode >= 3) && (unit.mode < 9)){
                    // Modes 3 to 8 map to charge frames 0 to 5.
                    canvas.draw(x - 26*unit.hp, y - 14, 128*unit.hp, 128, atlas.chargeAnimation.getFrameAt(unit.mode - 3));
                }
            }
        }
        if(unit.mode == 0){
            region = atlas.flagpoleAnimation.getFrame(unit.posX, unit);
            canvas.draw(x, y, 128 * unit.hp, 128, region);
        }
        if (unit.mode > 0){
            Attacker a = unit.target;
            if(a == null){return;}
            if(a.direction == 1 || a.direction == 2){
                // beam stretched from the unit to its target
                canvas.draw((x + unit.width / 2.0F * unit.hp + a.position.x) / 2 + 15*unit.hp, y, x + unit.width * unit.hp - a.position.x, 128, atlas.beamMiddle);
                canvas.draw(x + (unit.width + 10)*unit.hp + 10*unit.hp, y, 128*unit.hp, 128, atlas.beamStart);
                canvas.draw(unit.target.position.x, y, 128*unit.hp, 128, atlas.beamEnd);
            }else if(a.direction == 3){
                // Direction 3 draws only until the pulse animation finishes. It restarts only when
                // drawPlayerAction resets it for spawnCount 20 in mode 0.
                if(!atlas.pulseAnimation.finished){
                    canvas.draw((x + unit.width / 2.0F * unit.hp + a.position.x) / 2 + 15*unit.hp, y, x + unit.width * unit.hp - a.position.x, 128, atlas.pulseBeamAnimation.getFrameAt(atlas.pulseAnimation.frameIndex));
                    // nextFrame advances the pulse animation, so every call moves it forward by
                    // fighter.speed.
                    canvas.draw(x + (unit.width + 10)*unit.hp + 10*unit.hp, y, 128*unit.hp, 128, atlas.pulseAnimation.nextFrame(fighter.speed));
                }
            }
        }
    }
    
    @Override
    public void drawPlayerAction(float x, float y) {
        // spawnCount 19 and 20 run the same sequence with different launch values. The projectile
        // starts 100 (times hp) ahead of the unit for 19 and 140 for 20.
        if(this.unit.spawnCount == 19){
            // the projectile is created on the first frame of the skill
            if(this.unit.mode == 0){
                this.unit.velocityX = this.unit.position.x + 100*this.unit.hp;
                this.unit.velocityY = this.unit.position.y;
                this.unit.velocityZ = 48;
                this.unit.gravity = 48;
                this.unit.maxJumpHeight = 20;
                this.unit.target = new Attacker(this.unit.velocityX, this.unit.velocityY, this.unit.velocityZ, this.unit.gravity);
                this.unit.targetBody = new TileState(this.unit.target.direction, 0, 1);
            }
            // Recorded before any mode branch so that the draw methods can freeze on it once the
            // target body is ready.
            this.savedMode = this.unit.mode;
            this.unit.targetBody.setMode(this.unit.target.direction);
            if(this.unit.mode > 0){
                if(this.unit.targetBody.isReady()){
                    if(this.unit.target.direction == 2){
                        // Once countering is set, the ready branch no longer pushes the projectile
                        // forward, so the stop applied on a hit holds.
                        if(!this.unit.countering){this.unit.target.setSpeedX(Attacker.scale * this.unit.hp / 5.0F);}
                    }
                }else{
                    if(this.unit.mode == 6){
                        // Directions are clamped before updatePosition, so the projectile moves
                        // with the corrected direction this frame.
                        if(this.unit.target.direction < 0){this.unit.target.direction = 0;}
                    }else if(this.unit.mode == 7){
                        if(this.unit.target.direction < 2){this.unit.target.direction = 2;}
                    }
                }
                if(this.unit.target != null){
                    this.unit.target.updatePosition(this.fighter.speed);
                    // On a hit in mode 7, the projectile stops and the skill timer starts once.
                    // Later hits leave a running timer alone.
                    if(Collisions.rectIntersects(this.unit.target.hitbox, this.other.hitbox)){
                        if (this.unit.mode == 7){
                            this.unit.countering = true;
                            this.unit.target.setSpeedX(0);
                            if(!this.unit.skillTimer.isRunning()){this.unit.skillTimer.start();}
                        }
                    }
                }
            }
        }else if(this.unit.spawnCount == 20){
            if(this.unit.mode == 0){
                this.unit.velocityX = this.unit.position.x + 140*this.unit.hp;
                this.unit.velocityY = this.unit.position.y;
                this.unit.velocityZ = 84;
                this.unit.gravity = 32;
                this.unit.maxJumpHeight = 20;
                this.unit.target = new Attacker(this.unit.velocityX, this.unit.velocityY, this.unit.velocityZ, this.unit.gravity);
                this.unit.targetBody = new TileState(this.unit.target.direction, 0, 1);
                this.atlas.pulseAnimation.reset();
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
                    if(Collisions.rectIntersects(this.unit.target.hitbox, this.other.hitbox)){
                        // Same hit handling as spawnCount 19, keyed to mode 9.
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
    public void drawPlayerJump(float x, float y) {
        region = atlas.jumpAnimation.getFrame(unit.posX, unit);
        // Jump, item and mushroom sprites are 192 high and drawn 32 above y.
        canvas.draw(x, y + 32, 128 * unit.hp, 192, region);
    }
    @Override
    public void drawPlayerRun(float x, float y) {
        region = atlas.runAnimation.getFrame(unit.posX, unit);
        // The run, skid, fall and big-run draws also set energy, and in mode 0 maxJumpHeight.
        // These values change only when those draws run.
        unit.energy = 2;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawPlayerSkid(float x, float y) {
        region = atlas.skidAnimation.getFrame(unit.posX, unit);
        if(unit.mode == 0){unit.maxJumpHeight = 35;}
        unit.energy = 4;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawPlayerFall(float x, float y) {
        region = atlas.fallAnimation.getFrame(unit.posX, unit);
        if(unit.mode == 0){unit.maxJumpHeight = 35;}
        unit.energy = 2;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    
    @Override
    public void drawPlayerBigRun(float x, float y) {
        region = atlas.bigRunAnimation.getFrame(unit.posX, unit);
        if(unit.mode == 0){unit.maxJumpHeight = 35;}
        unit.energy = 2;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void flushBatch() {
        // Flushing and ending go through holder, while beginBatch opens the canvas.
        this.canvas.flush(this.holder);
    }
    @Override
    public void drawItem(float x, float y) {
        region = atlas.itemAnimation.getKeyFrame(unit.totalTime);
        canvas.draw(x, y + 32, 128 * unit.hp, 192, region);
    }
    @Override
    public void endBatch() {
        this.holder.end();
    }
    @Override
    public void beginBatch() {
        this.canvas.begin();
    }
    @Override
    public void drawGoomba(float x, float y) {
        region = atlas.goombaAnimation.getFrameForSpeed(fighter.speed, unit);
        canvas.draw(x, y + 32, 192 * unit.hp, 192, region);
    }
    @Override
    public void drawKoopa(float x, float y) {
        region = atlas.koopaAnimation.getFrameForSpeed(fighter.speed, unit);
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawBrick(float x, float y) {
        region = atlas.brick;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawQuestionBlock(float x, float y) {
        region = atlas.questionBlock;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawCoin(float x, float y) {
        region = atlas.coin;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawPipeTop(float x, float y) {
        region = atlas.brick;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawPipe(float x, float y) {
        region = atlas.pipe;
        canvas.draw(x, y, 128 * unit.hp, 128, region);
    }
    @Override
    public void drawFlower(float x, float y) {
        region = atlas.flower;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawStar(float x, float y) {
        region = atlas.star;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawFireball(float x, float y) {
        region = atlas.fireball;
        canvas.draw(x, y, 128 * unit.damage, 128, region);
    }
    @Override
    public void drawMushroom(float x, float y) {
        region = atlas.mushroomAnimation.getKeyFrame(unit.totalTime);
        canvas.draw(x, y + 32, 128 * unit.hp, 192, region);
    }
    @Override
    public void drawScaled(float x, float y, float width, float height) {
        region = atlas.mushroomAnimation.getKeyFrame(unit.totalTime);
        canvas.draw(x, y + 32, width * unit.hp, height, region);
    }
    @Override
    public void drawFlippedLeft(float x, float y) {
        region = atlas.flippedAnimation.getKeyFrame(unit.totalTime);
        // This width is not scaled by hp; drawFlippedRight differs only in its sign.
        canvas.draw(x, y, -128, 128, region);
    }
    @Override
    public void drawFlippedRight(float x, float y) {
        region = atlas.flippedAnimation.getKeyFrame(unit.totalTime);
        canvas.draw(x, y, 128, 128, region);
    }
    @Override
    public void noop() {}
    @Override
    public void drawCloud(float x, float y, float scale) {
        canvas.draw(x, y, 64 * scale, 64, atlas.decoration);
    }
    @Override
    public void drawBush(float x, float y, float scale) {
        canvas.draw(x, y, 32 * scale, 32, atlas.decoration);
    }
}
