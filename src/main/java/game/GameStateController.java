/*
 * Runs the opponent fighter of a Fighter game as a frame-driven state machine. update advances the
 * timers, drains combo mode, then routes on the opponent's move id. Only when the move is none of
 * 14, 5, 6, 10, 3 or 13 does it dispatch a new state from the current attack type (empty
 * stateQueue) or run the handler chosen by state. Handlers return to idle through resetToIdle,
 * which sets state 1 so that resetState clears flags and the queue on a later frame. chargeTimer,
 * jumpTrigger, hitCount, pauseActive and comboDone carry information between frames, and trackTap
 * turns a quick repeated tap into a dash.
 */
package game;

import android.graphics.Point;

import geometry.Box;
import geometry.Collisions;
import graphics.Animation;
import graphics.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Most fighter data is read and written on game.getOpponent() and game.getTarget(); the fields
 * below hold the controller's own timers, counters, effect lists and input history.
 */
public class GameStateController {
    
    /** The game instance this controller operates on. */
    Fighter game;
    /** Queue of active states. */
    List stateQueue;
    /** State selector. */
    int state = 0;
    /** Action counter. */
    int actionCount = 0;
    /**
     * Holds the deltaTime of the most recent update call.
     */
    float elapsedTime = 0;
    /** Random number generator. */
    Random random;
    /**
     * Blocks startAttack while set. It is set when updateChargeJump plays a finisher or resetState
     * re-arms the chain, and cleared by startStateSix, by resetAttack, or when a running
     * chargeTimer reaches 0.6 s.
     */
    boolean jumpTrigger = false;
    /**
     * True once spawnEffects has created collectables. While true, update advances them through
     * updateEffects; otherwise removeDoneEffects empties both lists each frame. resetState and
     * startStateSix clear it.
     */
    public boolean comboDone = false;
    /**
     * Parallel to boundaryForce: point i is passed to walker i in updateEffects, so the two lists
     * must grow and shrink together.
     */
    public List<android.graphics.Point> trail = new ArrayList<>();
    public List<CharacterWalker> boundaryForce = new ArrayList<>();
    /**
     * Time and attack type of the last frame on which a nonzero attack type was seen; trackTap
     * compares against both.
     */
    private long lastTapTime;
    private int lastTapId;
    /**
     * Set by any frame with attack type 0, so a double tap counts only if the input was released
     * between taps.
     */
    private boolean oneTapDone = true;
    /**
     * While set, update skips dispatchState and runState until 150 ms have passed since
     * lastAcidTime, so the dash move is not replaced by another state during that time.
     */
    private boolean dashLocked = false;
    /**
     * Opponent x when state 13 or 14 began; the dash handlers measure travel from it.
     */
    private float playerX;
    /**
     * Result of the most recent trackTap. update runs handlers before trackTap, so handlers see
     * the previous frame's value.
     */
    private boolean doubleTap = false;
    /**
     * Millisecond timestamp of the last dash start, read by the 150 ms dashLocked check in update.
     */
    private long lastAcidTime;
    
    /**
     * Creates a GameStateController and initializes stateQueue.
     */
    public GameStateController(Fighter game) {
        
        // Random number generator.
        random = new Random();
        chargeTimer = new Timer();
        waitTime = new Timer();
        // Store reference to game.
        this.game = game;
        
        // Initialize stateQueue.
        stateQueue = new ArrayList();
        
        // The game must already hold its opponent, which starts on move 0 with knockZ at -80.
        game.getOpponent().setMoveId(0);
        game.getOpponent().knockZ = -80;
    }
    /**
     * Started by finishRound, resetAttack and resetState. update advances it and stops it at 0.6
     * s. While it runs, the next attack continues the step chain in updateChargeJump instead of
     * restarting at step 1, and the jump handlers read its elapsed time.
     */
    Timer chargeTimer;
    /**
     * Times waits on move 14. updateWaiting starts it lazily, compares it with the opponent's anim
     * time, and resets it when the wait ends.
     */
    Timer waitTime;

    /**
     * Starts state 10 for attack type 7 when at least 80 energy is available, matching the 80 that
     * launchWithForce80 spends. comboTimer 1 puts updateStateNine in its launch phase. With less
     * energy it returns to idle, and resetState then clears the queued 10.
     */
    private void onScore80(){
        if(game.getOpponent().maxEnergy >= 80){
            if(game.getOpponent().mode != 0){
                game.getOpponent().mode = 0;
            }

            game.getOpponent().comboTimer = 1;
            state = 10;

            game.getOpponent().grounded = false;
            return;
        }
        resetToIdle();
    }

    /**
     * Runs each frame the opponent is on move 14. The first call only starts waitTime, so timing
     * begins on the following frame. Once elapsed reaches the anim time, the move drops to 0 and
     * the queue becomes [1] with state 1, so the next runState call runs resetState.
     */
    private void updateWaiting(){
        if(!waitTime.isRunning()){
            waitTime.start();
            return;
        }

        if(waitTime.getElapsed() >= game.getOpponent().getAnimTime()){
            game.getOpponent().setMoveId(0);
            stateQueue.clear();
            stateQueue.add(1);
            resetToIdle();
            game.getOpponent().setAnimTime(0);
            waitTime.reset();
        }

        // Counter window, open only while spawnCount is 17 and attack type is 10. In that case the
        // wait ends this frame whatever happens. A teleport counter follows if the target's own
        // target box, grown by 5 on each side, touches the opponent, or canHit reports range 30,
        // provided maxStock is at least 1. Otherwise it is a plain return to idle.
        if(game.getOpponent().spawnCount == 17 && game.getAttackType() == 10){
            // Example: a box at (100, 50) sized 20 by 30 is tested as (95, 45) sized 30 by 40.
            if(game.getTarget().target != null && Collisions.rectIntersects(new Box(game.getTarget().target.box.position.x - 5, game.getTarget().target.box.position.y - 5, game.getTarget().target.box.width + 10, game.getTarget().target.box.height + 10), game.getOpponent().box) && game.getOpponent().maxStock >= 1){
                // Teleport to the far side of the target.
                game.getOpponent().setMoveId(0);
                game.getOpponent().spawnCount = 0;
                game.getOpponent().previousX = game.getOpponent().position.x;
                // hp acts as the facing sign here. With the target at x 200, box widths 40 and 30
                // and hp 1, the opponent lands at 200 + (20 + 15 + 5) = 240, clear of the target's
                // far side.
                game.getOpponent().position.x = game.getTarget().position.x + (game.getTarget().box.width / 2 + game.getOpponent().box.width / 2 + 5) * game.getOpponent().hp;
                game.getOpponent().spawnCount = 21;
                game.getOpponent().reduceHp(1);
                game.eventListener.onCounter();
                stateQueue.clear();
                stateQueue.add(1);
                resetToIdle();
                game.getOpponent().setAnimTime(0);
                waitTime.reset();
                return;
            }
            // Second test when the box check fails: canHit with range 30. A hit without stock
            // still ends the wait, only without the teleport.
            if(game.canHit(30, game.getTarget(), game.getOpponent())){
                if(game.getOpponent().maxStock >= 1){
                    game.getOpponent().setMoveId(0);
                    game.getOpponent().spawnCount = 0;
                    game.getOpponent().previousX = game.getOpponent().position.x;
                    game.getOpponent().position.x = game.getTarget().position.x + (game.getTarget().box.width / 2 + game.getOpponent().box.width / 2 + 5) * game.getOpponent().hp;
                    game.getOpponent().spawnCount = 21;
                    game.getOpponent().reduceHp(1);
                    game.eventListener.onCounter();
                    stateQueue.clear();
                    stateQueue.add(1);
                    resetToIdle();
                    game.getOpponent().setAnimTime(0);
                    waitTime.reset();
                    return;
                }
                game.getOpponent().setMoveId(0);
                stateQueue.clear();
                stateQueue.add(1);
                resetToIdle();
                game.getOpponent().setAnimTime(0);
                waitTime.reset();
                return;
            }
            game.getOpponent().setMoveId(0);
            stateQueue.clear();
            stateQueue.add(1);
            resetToIdle();
            game.getOpponent().setAnimTime(0);
            waitTime.reset();
        }
    }

    /**
     * Advances the attack step chain; startAttack calls it once per attack. With chargeTimer
     * stopped, the chain restarts at step 1; while it runs, steps 1 and 2 advance by one. At step
     * 3 the finisher is step 4 when nextStep is 1 and step 5 when it is 2. nextStep becomes 3, and
     * the timer stops and jumpTrigger is set whatever nextStep held. Example: three attacks, each
     * within 0.6 s of the last finish, give steps 1, 2, 3, and a fourth plays the finisher. Steps
     * above 3 stay unchanged.
     */
    private void updateChargeJump(){
        if(!chargeTimer.isRunning()){
            game.getOpponent().setStep(1);
        }else{
            if(game.getOpponent().getAttackStep() <= 2){
                game.getOpponent().setStep(game.getOpponent().getAttackStep() + 1);
            }else{
                if(game.getOpponent().getAttackStep() == 3){
                    if(game.getOpponent().getNextStep() == 1){
                        game.getOpponent().setStep(4);
                        game.getOpponent().setNextStep(3);
                    }else if(game.getOpponent().getNextStep() == 2){
                        game.getOpponent().setStep(5);
                        game.getOpponent().setNextStep(3);
                    }
                    chargeTimer.reset();
                    jumpTrigger = true;
                }
            }
        }
    }
    
    /**
     * Handles move 10, entered from resetState's spawnCount 17 branch with comboTimer 1. Phase 0
     * ends the move and returns to idle, phase 3 drops to 0 so the next frame ends it, and phases
     * 1 and 2 keep waiting.
     */
    private void updateMenuPick(){
        switch(game.getOpponent().comboTimer){
            case 0:
                game.getOpponent().setMoveId(0);
                stateQueue.clear();
                stateQueue.add(1);
                resetToIdle();
                break;
            case 3:
                resetPhase();
                break;
        }
    }
    
    /**
     * Reaction to the target's attack step while on move 13. Steps 1, 2, 3 and 6 start a timed
     * wait on move 14: 0.4 s for step 3 with nextStep 3, 0.6 s otherwise. Steps 4, 5 and 7 go to
     * move 5 with mode 0. Other steps change nothing.
     */
    private void handleCollision(){
        switch(this.game.getTarget().getAttackStep()){
            case 1:
                game.getOpponent().spawnCount = 11;
                game.getOpponent().setAnimTime(0.6f);
                game.getOpponent().setMoveId(14);
                // Resetting waitTime makes updateWaiting start a fresh wait on its next call,
                // measured against the anim time just set.
                waitTime.reset();
                break;
            case 2:
                game.getOpponent().spawnCount = 12;
                game.getOpponent().setAnimTime(0.6f);
                game.getOpponent().setMoveId(14);
                waitTime.reset();
                break;
            case 3:
                game.getOpponent().spawnCount = 13;
                if(this.game.getTarget().getNextStep() == 3){
                    game.getOpponent().setAnimTime(0.4f);
                }else{
                    game.getOpponent().setAnimTime(0.6f);
                }
                game.getOpponent().setMoveId(14);
                waitTime.reset();
                break;
            case 4:
            case 5:
            case 7:
                game.getOpponent().setMoveId(5);
                game.getOpponent().mode = 0;
                break;
            case 6:
                game.getOpponent().spawnCount = 13;
                game.getOpponent().setAnimTime(0.6f);
                game.getOpponent().setMoveId(14);
                waitTime.reset();
                break;
        }
    }
 
    /**
     * Removes pairs from the end using boundaryForce's size, so trail must be at least as long;
     * with the lists kept in step, both end empty. It runs every frame that comboDone is false.
     */
    private void removeDoneEffects(){
        for(int i = boundaryForce.size() - 1; i >= 0; i--){
            boundaryForce.remove(i);
            trail.remove(i);
        }
    }
    
    /**
     * A hit applies only when hitCount is between 1 and mode and the opponent is not
     * invincible. With skillActive, hits are limited to one per skillDelay, and skillTimer
     * restarts after each. nextStep then records attack type 1 or 2 so updateChargeJump can pick
     * the finisher; other types leave it unchanged.
     */
    private void processHitEffect(){
        if(game.getOpponent().hitCount > 0 && !game.getOpponent().invincible && game.getOpponent().hitCount <= game.getOpponent().mode){
            if(game.getOpponent().skillActive){
                if(game.getOpponent().skillTimer.getElapsed() >= game.getOpponent().skillDelay){
                    game.resolver.handleHit(game.getOpponent(), game.getTarget());
                    game.getOpponent().skillTimer.start();
                }
            }else{
                game.resolver.handleHit(game.getOpponent(), game.getTarget());
            }
        }
        
        // nextStep is written on every frame this phase runs, so the attack type held last before
        // finishRound decides which finisher updateChargeJump picks.
        if(game.getAttackType() == 1){
            game.getOpponent().setNextStep(1);
        }

        if(game.getAttackType() == 2){
            game.getOpponent().setNextStep(2);
        }
    }
    
    /**
     * Two paths. With hitLeft 0 and blocking set, for the first second the box hit lands only
     * while elapsed * 5 is within 0.1 above an even number. That is the first 0.02 s of every 0.4
     * s (0 to 0.02, 0.4 to 0.42, 0.8 to 0.82); other frames call game.setActive(false). After one
     * second a single final box hit is applied. Otherwise a special hit applies when hitCount
     * is 1..mode and the opponent is not invincible, limited to one per skillDelay while
     * skillActive.
     */
    private void updateHitOne(){
        if(game.getOpponent().hitLeft == 0){
            if(game.getOpponent().blocking){
                if(game.getOpponent().skillTimer.getElapsed() < 1){
                    game.getOpponent().setStep(6);
                    if((game.getOpponent().skillTimer.getElapsed() * 10 / 2) % 2 <= 0.1){
                        game.resolver.handleAreaHit(game.getOpponent().target.box, game.getOpponent(), game.getTarget());
                        return;
                    }
                    game.setActive(false);
                    return;
                }
                // This is the controller's hitCount, not the opponent's. The final area hit after
                // the first second therefore lands once, until resetState, resetAll or resetAllAlt
                // zero it.
                if(hitCount == 0){
                    game.getOpponent().setStep(7);
                    game.resolver.handleAreaHit(game.getOpponent().target.box, game.getOpponent(), game.getTarget());
                    hitCount ++;
                    game.getOpponent().target.direction = 3;
                    if(game.getOpponent().invincible && GameSettings.vfxEnabled){
                        game.pendingEffects.add(new RandomSpawner(new Random(), game.getTarget(), game.getOpponent()));
                    }
                }
            }
        }else if(game.getOpponent().hitCount > 0 && !game.getOpponent().invincible && game.getOpponent().hitCount <= game.getOpponent().mode){
            if(game.getOpponent().skillActive){
                game.getOpponent().setStep(6);
                if(game.getOpponent().skillTimer.getElapsed() >= game.getOpponent().skillDelay){
                    game.resolver.handleCounterHit(game.getOpponent(), game.getTarget());
                    game.getOpponent().skillTimer.start();
                }
            }else{
                game.getOpponent().setStep(7);
                game.resolver.handleCounterHit(game.getOpponent(), game.getTarget());
            }
        }
    }
    
    /**
     * Same logic as updateHitOne, keyed on hitRight instead of hitLeft. It serves state 10 (move
     * 9) while updateHitOne serves state 9 (move 8), with the same 0.02 s pulses and one final
     * area hit.
     */
    private void updateHitTwo(){
        if(game.getOpponent().hitRight == 0){
            if(game.getOpponent().blocking){
                if(game.getOpponent().skillTimer.getElapsed() < 1){
                    game.getOpponent().setStep(6);
                    if((game.getOpponent().skillTimer.getElapsed() * 10 / 2) % 2 <= 0.1){
                        game.resolver.handleAreaHit(game.getOpponent().target.box, game.getOpponent(), game.getTarget());
                        return;
                    }
                    game.setActive(false);
                    return;
                }
                if(hitCount == 0){
                    game.getOpponent().setStep(7);
                    game.resolver.handleAreaHit(game.getOpponent().target.box, game.getOpponent(), game.getTarget());
                    hitCount ++;
                    game.getOpponent().target.direction = 3;
                    if(game.getOpponent().invincible && GameSettings.vfxEnabled){
                        game.pendingEffects.add(new RandomSpawner(new Random(), game.getTarget(), game.getOpponent()));
                    }
                }
            }
        }else if(game.getOpponent().hitCount > 0 && !game.getOpponent().invincible && game.getOpponent().hitCount <= game.getOpponent().mode){
            if(game.getOpponent().skillActive){
                game.getOpponent().setStep(6);
                if(game.getOpponent().skillTimer.getElapsed() >= game.getOpponent().skillDelay){
                    game.resolver.handleCounterHit(game.getOpponent(), game.getTarget());
                    game.getOpponent().skillTimer.start();
                }
            }else{
                game.getOpponent().setStep(7);
                game.resolver.handleCounterHit(game.getOpponent(), game.getTarget());
            }
        }
    }
    
    /**
     * Called only when stateQueue is empty and no dash lock holds. It queues a number before
     * starting the action, so later frames go to runState instead of dispatching again. runState
     * switches on state; update reads the queued value only for its move 13 check. Other attack
     * types, including 0, queue nothing, so dispatch repeats next frame.
     */
    private void dispatchState(){
        switch(game.getAttackType()){
            case 1:
                stateQueue.add(3);
                startLeftJump();
                break;
            case 2:
                stateQueue.add(4);
                startRightJump();
                break;
            case 3:
                stateQueue.add(7);
                startCharge();
                break;
            case 4:
                stateQueue.add(8);
                checkSelectedState();
                break;  
            case 5:
                stateQueue.add(5);
                startAttack();
                break;
            case 6:
                // Example: type 6 with 30 energy queues 9, but startStateNine sets state 1, so the
                // next frame's resetState empties the queue again.
                stateQueue.add(9);
                startStateNine();
                break;
            case 7:
                stateQueue.add(10);
                onScore80();
                break;
            case 10:
                stateQueue.add(12);
                startStateTwelve();
                break;
        }
    }

    /**
     * hp holds the facing sign used by the teleport and dash formulas: 1 when the target is
     * strictly to the right, otherwise -1, so equal x faces left.
     */
    private void faceTowardTarget(){
        if(game.getTarget().position.x > game.getOpponent().position.x){
            game.getOpponent().hp = 1;
        }else{
            game.getOpponent().hp = -1;
        }
    }

    /**
     * The dash counter needs at least one stock; without it, the queued 12 is dropped through
     * resetToIdle.
     */
    private void startStateTwelve(){
        if(game.getOpponent().maxStock >= 1){
            state = 12;
            return;
        }
        resetToIdle();
    }

    /**
     * State 10 handler on move 9. This class sets comboTimer only to 0 or 1. While it stays 1,
     * launchWithForce80 runs on every frame, calling consumeEnergy(80) each time; phases 2 and 3
     * begin only once the value changes to 2 or 3.
     */
    private void updateStateNine(){
        game.getOpponent().setMoveId(9);

        switch(game.getOpponent().comboTimer){
            case 0:
                resetToIdle();
                break;
            case 1:
                launchWithForce80();
                break;
            case 2:
                updateHitTwo();
                break;
            case 3:
                resetAllAlt();
                break;
        }
    }

    /**
     * Maps state to its per-frame handler. Handler names do not follow the numbers: state 5 runs
     * updateStateSeven, 7 runs updateStateFour, 8 runs updateStateTwo and 10 runs updateStateNine.
     * States 2 and 6 have no case, so nothing runs for them here.
     */
    private void runState(){
        switch(state){
            case 0:
                resetTarget();
                break;
            case 1:
                resetState();
                break;
            case 3:
                updateJumpLeft();
                break;
            case 4:
                updateJumpRight();
                break;
            case 5:
                updateStateSeven();
                break;
            case 7:
                updateStateFour();
                break;
            case 8:
                updateStateTwo();
                break;
            case 9:
                updateSpecial();
                break;
            case 10:
                updateStateNine();
                break;
            case 12:
                updateDash();
                break;
            case 13:
                updateLeftFifteen();
                break;
            case 14:
                updateRightFifteen();
                break;
            case 11:
                updateEndCheck();
                break;
        }
    }

    /**
     * Phase 1 of state 5. Attack steps 1 to 5 become spawnCount 3 to 7 (step plus 2), and other
     * steps keep the old value. counterK goes up on every frame this phase runs, not once per
     * attack, and so does counterS in combo mode.
     */
    private void countJumpStep(){
        switch(game.getOpponent().getAttackStep()){
            case 1:
                game.getOpponent().spawnCount = 3;
                break;
            case 2:
                game.getOpponent().spawnCount = 4;
                break;
            case 3:
                game.getOpponent().spawnCount = 5;
                break;
            case 4:
                game.getOpponent().spawnCount = 6;
                break;
            case 5:
                game.getOpponent().spawnCount = 7;
                break;
        }

        game.getOpponent().counterK ++;

        if(game.getOpponent().comboActive){
            game.getOpponent().counterS ++;
        }
    }
  
    /**
     * Each call adds effectFrequency point and walker pairs, keeping the lists the same length. It
     * sets comboDone even when the count is 0.
     */
    private void spawnEffects(int effectFrequency) {
        for(int i = 0; i < effectFrequency; i++){
            Point p = new Point(0, 0);
            trail.add(p);

            CharacterWalker b = new CharacterWalker(random, game.getOpponent());
            boundaryForce.add(b);
        }

        comboDone = true;
    }

    /**
     * Phase 1 of state 9. The 40 energy spent matches the check in startStateNine. With hitLeft 0
     * it also sets blocking, which sends updateHitOne down its timed area-hit path; resetState
     * clears blocking.
     */
    private void launchWithForce40(){
        if(game.getOpponent().hitLeft == 0){
            game.getOpponent().spawnCount = 19;
            game.getOpponent().consumeEnergy(40);
            game.getOpponent().blocking = true;
        }else{
            game.getOpponent().spawnCount = 19;
            game.getOpponent().consumeEnergy(40);
        }
        game.eventListener.onSpecial();

        game.getOpponent().counterL ++;
        if(game.getOpponent().comboActive){
            game.getOpponent().counterT ++;
        }
    }
    
    /**
     * Counterpart for state 10. It spends the 80 energy checked by onScore80, and sets blocking
     * when hitRight is 0, for updateHitTwo.
     */
    private void launchWithForce80(){
        if(game.getOpponent().hitRight == 0){
            game.getOpponent().spawnCount = 20;
            game.getOpponent().consumeEnergy(80);
            game.getOpponent().blocking = true;
        }else{
            game.getOpponent().spawnCount = 20;
            game.getOpponent().consumeEnergy(80);
        }
        game.eventListener.onSpecial();

        game.getOpponent().counterM ++;
        if(game.getOpponent().comboActive){
            game.getOpponent().counterU ++;
        }
    }
    
    /**
     * State 9 handler on move 8, with the same phase layout as updateStateNine: 0 ends, 1
     * launches, 2 hits, 3 resets through resetAll.
     */
    private void updateSpecial(){
        game.getOpponent().setMoveId(8);

        switch(game.getOpponent().comboTimer){
            case 0:
                resetToIdle();
                return;
            case 1:
                launchWithForce40();
                break;
            case 2:
                updateHitOne();
                break;
            case 3:
                resetAll();
                break;
        }
    }
    
    /**
     * State 12 handler. It looks for a counter on this frame only, because the resetToIdle at the
     * end always runs and resetState follows next frame. A counter needs the target on move 7, 8
     * or 9 and the controller hitCount at 0. When the target's own target object exists, its box
     * is checked with range maxJumpHeight + 40; otherwise canHit uses the same range.
     */
    private void updateDash(){
        game.getOpponent().setMoveId(12);
        if(game.getTarget().getMoveId() == 7 || game.getTarget().getMoveId() == 8 || game.getTarget().getMoveId() == 9){
            if(game.getTarget().target != null){
                if(game.checkCollision(game.getTarget().maxJumpHeight + 40, game.getTarget().target.box, game.getOpponent().box) && hitCount == 0){
                    game.getOpponent().previousX = game.getOpponent().position.x;

                    // Push the target back from the stage edges to make room behind it.
                    if(game.getTarget().position.x + (game.getTarget().box.width / 2 + game.getOpponent().box.width + 5) * game.getOpponent().hp >= Fighter.maxBound){
                        // Example: target at 780, target box width 40, opponent box width 30 and
                        // hp 1 give 780 + 55 = 835; when that reaches maxBound, the target shifts
                        // left by the opponent's width.
                        game.getTarget().position.x -= game.getOpponent().width;
                        // Box positions are corners, so each box is re-centred on its moved
                        // position: centre minus half width and half height.
                        game.getTarget().box.position.set(game.getTarget().position).sub(game.getTarget().box.width / 2, game.getTarget().box.height / 2);

                        // The target's own target object moves with it, so its box stays aligned
                        // with the target.
                        game.getTarget().target.position.x -= game.getOpponent().width;
                        game.getTarget().target.box.position.set(game.getTarget().target.position).sub(game.getTarget().target.box.width / 2, game.getTarget().target.box.height / 2);
                    }

                    if(game.getTarget().position.x + (game.getTarget().box.width / 2 + game.getOpponent().box.width + 5) * game.getOpponent().hp <= Fighter.minBound){
                        game.getTarget().position.x += game.getOpponent().width;
                        game.getTarget().box.position.set(game.getTarget().position).sub(game.getTarget().box.width / 2, game.getTarget().box.height / 2);

                        game.getTarget().target.position.x += game.getOpponent().width;
                        game.getTarget().target.box.position.set(game.getTarget().target.position).sub(game.getTarget().target.box.width / 2, game.getTarget().target.box.height / 2);
                    }

                    // The opponent lands on the side opposite the sign of the target's hp.
                    // Example: target at 400 with hp 1 and box widths 40 and 30 gives 400 - (20 +
                    // 15 + 5) = 360.
                    game.getOpponent().position.x = game.getTarget().position.x - (game.getTarget().box.width / 2 + game.getOpponent().box.width / 2 + 5) * game.getTarget().hp;
                    game.getOpponent().box.position.set(game.getOpponent().position).sub(game.getOpponent().box.width / 2, game.getOpponent().box.height / 2);

                    game.getOpponent().reduceHp(1);
                    game.getOpponent().spawnCount = 21;

                    game.eventListener.onCounter();

                    // Blocks a second counter until a reset zeroes hitCount.
                    hitCount ++;
                }
            }else{
                // Same counter when the target has no target object; only the target itself is
                // tested and moved.
                if(game.canHit(game.getTarget().maxJumpHeight + 40, game.getTarget(), game.getOpponent()) && hitCount == 0){
                    game.getOpponent().previousX = game.getOpponent().position.x;

                    if(game.getTarget().position.x + (game.getTarget().box.width / 2 + game.getOpponent().box.width + 5) * game.getOpponent().hp >= Fighter.maxBound){
                        game.getTarget().position.x -= game.getOpponent().width;
                        game.getTarget().box.position.set(game.getTarget().position).sub(game.getTarget().box.width / 2, game.getTarget().box.height / 2);
                    }

                    if(game.getTarget().position.x + (game.getTarget().box.width / 2 + game.getOpponent().box.width + 5) * game.getOpponent().hp <= Fighter.minBound){
                        game.getTarget().position.x += game.getOpponent().width;
                        game.getTarget().box.position.set(game.getTarget().position).sub(game.getTarget().box.width / 2, game.getTarget().box.height / 2);
                    }

                    game.getOpponent().position.x = game.getTarget().position.x - (game.getTarget().box.width / 2 + game.getOpponent().box.width / 2 + 5) * game.getTarget().hp;
                    game.getOpponent().box.position.set(game.getOpponent().position).sub(game.getOpponent().box.width / 2, game.getOpponent().box.height / 2);

                    game.getOpponent().reduceHp(1);
                    game.getOpponent().spawnCount = 21;

                    game.eventListener.onCounter();

                    hitCount ++;
                }
            }
        }

        resetToIdle();
    }
    
    /**
     * State 11 handler, entered through startLanding and polled every frame until one branch
     * returns to idle. The same HUD effect flag as in startLanding picks the path. Outside combo
     * mode it waits for dashing with the effect, or for the lightning animation to finish without
     * it. It then turns combo mode on and cancels whichever target move 7, 8 or 9 is active.
     * Inside combo mode it waits for superActive, then turns combo mode off.
     */
    private void updateEndCheck(){
        boolean comboCheck = game.comboActive ? game.hud.player3HasEffect : game.hud.player1HasEffect;

        if(comboCheck){
            if(!game.getOpponent().comboActive){
                game.getOpponent().spawnCount = 23;
                if(game.getOpponent().dashing){
                    game.getOpponent().wallHit = false;
                    game.getOpponent().landed = false;
                    game.getOpponent().skillReady = false;
                    game.getOpponent().superActive = false;
                    game.getOpponent().comboActive = true;

                    game.scene.shadowRadius = 0;

                    game.landed = false;

                    if(game.getTarget().getMoveId() == 7){
                        game.inputHandler.cancelAttack();
                    } else if(game.getTarget().getMoveId() == 8){
                        game.inputHandler.cancelSpecial();
                    } else if(game.getTarget().getMoveId() == 9){
                        game.inputHandler.cancelSuper();
                    }

                    resetToIdle();
                }
            }else if(game.getOpponent().superActive){
                game.landed = false;
                game.getOpponent().comboActive = false;
                game.getOpponent().skillReady = false;
                game.getOpponent().superActive = false;
                game.scene.shadowRadius = 0;
                resetToIdle();
            }
        }else{
            if(!game.getOpponent().comboActive){
                Animation lightning = GameAssets.lightningAnim;
                if(lightning.finished){
                    // The shared animation is reset for its next use before combo mode starts.
                    lightning.reset();
                    game.getOpponent().skillReady = false;
                    game.getOpponent().superActive = false;
                    game.getOpponent().comboActive = true;

                    game.scene.shadowRadius = 0;

                    game.landed = false;

                    if(game.getTarget().getMoveId() == 7){
                        game.inputHandler.cancelAttack();
                    } else if(game.getTarget().getMoveId() == 8){
                        game.inputHandler.cancelSpecial();
                    } else if(game.getTarget().getMoveId() == 9){
                        game.inputHandler.cancelSuper();
                    }

                    resetToIdle();
                }
            }else if(game.getOpponent().superActive){
                game.landed = false;
                game.getOpponent().comboActive = false;
                game.getOpponent().skillReady = false;
                game.getOpponent().superActive = false;
                game.scene.shadowRadius = 0;
                resetToIdle();
            }
        }
    }
    
    /**
     * Controller-side counter, separate from the opponent's hitCount. It allows one final area hit
     * in updateHitOne/Two and one dash counter in updateDash, and is zeroed by resetState,
     * resetAll and resetAllAlt.
     */
    int hitCount = 0;    
    
    /**
     * State 5 handler on move 7. Phase 1 counts, phase 2 applies hits and phase 3 finishes;
     * finishRound sets comboTimer to 0, so the next frame returns to idle.
     */
    private void updateStateSeven(){
        game.getOpponent().setMoveId(7);

        switch(game.getOpponent().comboTimer){
            case 0:
                resetToIdle();
                break;
            case 1:
                countJumpStep();
                break;
            case 2:
                processHitEffect();
                break;
            case 3:
                finishRound();
                break;
        }
    }

    /**
     * State 7 handler on move 4; pauseActive ends it once the attack input is released. At 114
     * energy or more, a stunned opponent outside combo mode with canJump gains 1 special per
     * frame, and at 83 it sets finished so resetState starts the landing. Below 114 it spawns 10
     * collectables on the first frame and another 10 each time all are collected. Each collected
     * one adds 4 energy, so a full batch gives 40.
     */
    private void updateStateFour(){
        pauseActive = true;

        game.getOpponent().setMoveId(4);

        game.getOpponent().spawnCount = 8;

        if(game.getOpponent().maxEnergy >= 114){
            if(game.getOpponent().stunned){
                if(!game.getOpponent().comboActive){
                    if(game.getOpponent().canJump){
                        game.getOpponent().addSpecial(1);

                        if(game.getOpponent().maxSpecial >= 83){
                            finished = true;
                            game.getOpponent().canJump = false;
                            resetToIdle();
                            return;
                        }
                    }
                }
            }
        }else{
            if(actionCount == 0){
                spawnEffects(10);
                actionCount ++;
            }

            if(comboDone && trail.size() < 1){
                spawnEffects(10);
            }
        }
    }
    
    /**
     * Set when the charge reaches 83 special. resetState consumes it to queue state 11 and start
     * the landing, and the combo drain in update clears it.
     */
    boolean finished = false;
 
    /**
     * State 1 handler and the common return to idle; startStateThirteen and startStateFourteen
     * also call it before starting a dash.
     */
    private void resetState(){
        if(pauseActive){
            pauseActive = false;

            if(targetAngle != 0){
                targetAngle = 0;
            }
        }

        // A pending counter stance (spawnCount 17) becomes move 10 instead of idling. The queue is
        // emptied and state stays 1, but update routes move 10 to updateMenuPick, which comes back
        // here once comboTimer reaches 0.
        if(game.getOpponent().spawnCount == 17){
            stateQueue.clear();
            game.getOpponent().setMoveId(10);
            game.getOpponent().spawnCount = 18;

            game.getOpponent().comboTimer = 1;

            return;
        }

        // Step 3 with nextStep 3 goes back to step 1 and restarts chargeTimer with jumpTrigger
        // set, so attacks stay blocked until the timer reaches 0.6 s.
        if(game.getOpponent().getAttackStep() == 3){
            if(game.getOpponent().getNextStep() == 3){
                jumpTrigger = true;
                chargeTimer.start();

                game.getOpponent().setStep(1);
            }
        }

        if(game.getOpponent().mode != 0){
            game.getOpponent().mode = 0;
        }

        if(comboDone){
            comboDone = false;
        }

        if(game.getOpponent().blocking){
            game.getOpponent().blocking = false;
        }

        if(game.getOpponent().target != null){
            game.getOpponent().target = null;
        }

        if(game.getOpponent().targetBody != null){
            game.getOpponent().targetBody = null;
        }

        if(game.getOpponent().skillTimer.isRunning()){
            game.getOpponent().skillTimer.reset();
        }

        if(game.getOpponent().maxJumpHeight != 15){
            game.getOpponent().maxJumpHeight = 15;
        }

        if(game.getOpponent().skillActive){
            game.getOpponent().skillActive = false;
        }

        if(game.getOpponent().stunned){
            if(!game.getOpponent().comboActive){
                game.getOpponent().maxSpecial = 0;
            }
        }

        if(actionCount > 0){
            actionCount = 0;
        }

        if(hitCount > 0){
            hitCount = 0;
        }

        // Facing is recomputed after the cleanup, so every return to idle turns toward the target.
        faceTowardTarget();

        game.getOpponent().spawnCount = 0;

        game.getOpponent().setMoveId(0);

        // State 0 with an empty queue makes the next update dispatch from the current attack type.
        state = 0;

        stateQueue.clear();

        // A finished charge re-enters at state 11. The queue holds 11 and maxSpecial is topped to
        // 83 before startLanding sets the state.
        if(finished){
            stateQueue.add(11);

            game.getOpponent().maxSpecial = 83;

            startLanding();

            finished = false;
        }

        if(game.getOpponent().hurtLock){
            game.getOpponent().hurtLock = false;
        }
    }

    /**
     * Phase 3 of state 5. An invincible opponent takes no hit and the flag is used up; otherwise
     * the hit lands and facingRight picks the event. Restarting chargeTimer opens the 0.6 s window
     * in which the next attack continues the step chain, and comboTimer 0 ends the move next
     * frame.
     */
    private void finishRound(){

        if(!game.getOpponent().invincible){
            game.resolver.handleHit(game.getOpponent(), game.getTarget());
        }

        if(!game.getOpponent().invincible){
            if(game.getOpponent().facingRight){
                game.eventListener.onDodge();
            }else{
                game.eventListener.onHitHeavy();
            }
        }else{
            game.getOpponent().invincible = false;
        }

        game.getOpponent().maxJumpHeight = 15;

        game.getOpponent().hitCount = 0;

        if(game.getTarget().rushing){
            game.getTarget().rushing = false;
        }

        chargeTimer.start();

        game.getOpponent().comboTimer = 0;
        pauseActive = true;
    }

    /**
     * Used by updateMenuPick: phase 0 ends the move on the following frame.
     */
    private void resetPhase(){
        game.getOpponent().comboTimer = 0;
    }

    /**
     * State 13 handler, entered from startStateThirteen. The move runs at angle -100 until the
     * opponent is width * 1.5 + 240 from where it started or touches the target. pauseActive then
     * lets update return to idle once no attack is held. Example: width 40 stops after 300 units.
     */
    private void updateLeftFifteen() {

        game.getOpponent().setMoveId(15);
        game.getOpponent().spawnCount = 1;

        targetAngle = -100f;

        if (Math.abs(game.getOpponent().position.x - playerX) >= game.getOpponent().width * 1.5f + 240f ||
                Collisions.rectIntersects(game.getOpponent().box, game.getTarget().box)) {
            pauseActive = true;
        }
    }

    /**
     * Mirror of updateLeftFifteen for state 14, at angle 100 with spawnCount 2.
     */
    private void updateRightFifteen(){

        game.getOpponent().setMoveId(15);
        game.getOpponent().spawnCount = 2;

        targetAngle = 100f;

        if (Math.abs(game.getOpponent().position.x - playerX) >= game.getOpponent().width * 1.5f + 240f ||
                Collisions.rectIntersects(game.getOpponent().box, game.getTarget().box)) {
            pauseActive = true;
        }
    }

    /**
     * State 8 handler: holds move 2 until the attack input is released, through pauseActive.
     */
    private void updateStateTwo(){
        pauseActive = true;
        game.getOpponent().setMoveId(2);

        game.getOpponent().spawnCount = 9;
    }

    /**
     * Runs when the opponent is on move 3 and raises onRoundEnd. Both branches change the move, so
     * it runs once per entry. A target at step 7 sends the opponent to move 5, whose burst runs in
     * update. Otherwise a 2 second wait on move 14 begins, and updateWaiting starts its timer.
     */
    private void updateChargeRelease(){

        game.eventListener.onRoundEnd();

        if(game.getTarget().getAttackStep() == 7){
            game.getOpponent().setMoveId(5);

            game.getOpponent().mode = 0;
        }else{
            game.getOpponent().spawnCount = 10;
            game.getOpponent().setAnimTime(2);
            game.getOpponent().setMoveId(14);
        }
    }

    /**
     * Signed by side: negative for left states 3 and 13, positive for right states 4 and 14, with
     * 20 for jumps and 100 for dashes. resetState zeroes it only when pauseActive is set;
     * startStateSix zeroes it unconditionally.
     */
    float targetAngle = 0;
    /**
     * Set by states that should end on input release. update returns to idle when it is set and
     * the attack type is 0, and resetState clears it.
     */
    boolean pauseActive = false;

    /**
     * State 3 handler; doubleTap here comes from the previous frame's trackTap.
     */
    private void updateJumpLeft(){

        pauseActive = true;

        if (!doubleTap) {
            game.getOpponent().setMoveId(1);

            // A changed attack type requests idle, but the rest of this call still runs.
            if(game.getAttackType() != 1){
                resetToIdle();
            }

            // An elapsed time of exactly 0 takes the same path as one above 0.2 s.
            if(chargeTimer.getElapsed() == 0){
                targetAngle = -20;
                game.getOpponent().spawnCount = 1;
                return;
            }
            // Within 0.2 s, a pending nextStep 3 becomes 1, which updateChargeJump reads as
            // finisher step 4. Between 0 and 0.2 s with any other nextStep, nothing changes.
            if(chargeTimer.getElapsed() <= 0.2){
                if(game.getOpponent().getNextStep() == 3){
                    game.getOpponent().setNextStep(1);
                    return;
                }
            }else{
                targetAngle = -20;
                game.getOpponent().spawnCount = 1;
            }
        }else{
            // A double tap with at least 10 energy dashes instead: move 15, 10 energy spent, angle
            // -100, and dashLocked holds off the state handlers for 150 ms. With less energy the
            // frame does nothing.
            if(game.getOpponent().maxEnergy >= 10){
                game.getOpponent().setMoveId(15);
                game.getOpponent().spawnCount = 1;

                game.getOpponent().consumeEnergy(10);

                game.getOpponent().previousX = game.getOpponent().position.x;

                targetAngle = -100f;

                game.eventListener.onCounter();

                dashLocked = true;

                lastAcidTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Mirror of updateJumpLeft for state 4: attack type 2, angle 20 or 100, spawnCount 2, and a
     * pending nextStep 3 becomes 2, which gives finisher step 5.
     */
    private void updateJumpRight(){

        pauseActive = true;

        if (!doubleTap) {
            game.getOpponent().setMoveId(1);

            if(game.getAttackType() != 2){
                resetToIdle();
            }

            if(chargeTimer.getElapsed() == 0){
                targetAngle = 20;
                game.getOpponent().spawnCount = 2;
                return;
            }

            if(chargeTimer.getElapsed() <= 0.2){
                if(game.getOpponent().getNextStep() == 3){
                    game.getOpponent().setNextStep(2);
                    return;
                }
            }else{
                targetAngle = 20;
                game.getOpponent().spawnCount = 2;
            }
        }else{
            if(game.getOpponent().maxEnergy >= 10){
                game.getOpponent().setMoveId(15);
                game.getOpponent().spawnCount = 2;

                game.getOpponent().consumeEnergy(10);

                game.getOpponent().previousX = game.getOpponent().position.x;

                targetAngle = 100;

                game.eventListener.onCounter();

                dashLocked = true;

                lastAcidTime = System.currentTimeMillis();
            }
        }
    }
    
    /**
     * State 0 handler: sets move 0, and hp takes the value of damage in place of the facing sign.
     */
    private void resetTarget(){
        game.getOpponent().setMoveId(0);

        game.getOpponent().hp = game.getOpponent().damage;
    }

    /**
     * Attack type 5. While jumpTrigger is set, the attack is refused and resetState drops the
     * queued 5. Otherwise mode is cleared, phase 1 starts and the step chain advances before state
     * 5 takes over.
     */
    private void startAttack(){
        if(jumpTrigger){
            resetToIdle();
            return;
        }

        if(game.getOpponent().mode != 0){
            game.getOpponent().mode = 0;
        }

        game.getOpponent().comboTimer = 1;
        updateChargeJump();
        state = 5;
    }

    /**
     * Attack type 3: after the round-start event, state 7 runs updateStateFour from the next
     * frame.
     */
    private void startCharge(){
        state = 7;
        game.eventListener.onRoundStart();
    }

    /**
     * Only sets state 1. The cleanup itself runs when runState next sees state 1, so flags stay as
     * they are for the rest of the current update.
     */
    private void resetToIdle(){
        state = 1;
    }

    /**
     * Reached for attack type 4 and on every frame the opponent is rushing. State 8 needs ready;
     * otherwise it returns to idle.
     */
    private void checkSelectedState(){
        if(game.getOpponent().ready){
            state = 8;
            return;
        }

        resetToIdle();
    }

    /**
     * A single tap adds a leftward Shockwave; a double tap skips it, and updateJumpLeft then
     * dashes.
     */
    private void startLeftJump(){
        state = 3;
        if(!doubleTap){
            game.pendingEffects.add(new Shockwave(game.getOpponent(), -1));
        }
    }

    private void startRightJump(){
        state = 4;
        if(!doubleTap){
            game.pendingEffects.add(new Shockwave(game.getOpponent(), 1));
        }
    }
   
    /**
     * Entered from update when the opponent is on move 13 and the queue head is not 6. Making the
     * queue [6] sends later move-13 frames to handleCollision. pendingReset 1, 2 or 3 runs
     * resetAttack, resetAll or resetAllAlt once and is then cleared; other positive values are
     * only cleared.
     */
    private void startStateSix(){
        stateQueue.clear();

        stateQueue.add(6);

        state = 6;

        if(jumpTrigger){
            jumpTrigger = false;
        }

        if(targetAngle != 0){
            targetAngle = 0;
        }

        if(comboDone){
            comboDone = false;
        }

        if(game.getOpponent().pendingReset > 0){
            if(game.getOpponent().pendingReset == 1){
                resetAttack();
            }else if(game.getOpponent().pendingReset == 2){
                resetAll();
            }else if(game.getOpponent().pendingReset == 3){
                resetAllAlt();
            }
            game.getOpponent().pendingReset = 0;
        }
    }
    
    /**
     * Attack type 6. It needs the 40 energy that launchWithForce40 spends, enters phase 1 of state
     * 9 and marks the opponent grounded, unlike onScore80, which clears grounded.
     */
    private void startStateNine(){
        if(game.getOpponent().maxEnergy >= 40){

            if(game.getOpponent().mode != 0){
                game.getOpponent().mode = 0;
            }

            game.getOpponent().comboTimer = 1;
            state = 9;

            game.getOpponent().grounded = true;

            return;
        }

        resetToIdle();
    }

    /**
     * Sets state 11. The HUD special setting and game.comboActive decide which player's skin and
     * character build the hitbox and hit values. Outside combo the normal skin is used; in combo
     * the alternate skin is used and shadowRadius is measured.
     */
    private void startLanding(){

        state = 11;

        boolean comboCheck = game.comboActive ? game.hud.player3HasEffect : game.hud.player1HasEffect;

        if(comboCheck){
            if(!game.getOpponent().comboActive){

                game.getOpponent().hitbox.init();

                game.getOpponent().hitbox = (!game.comboActive) ? game.scene.createCharacter(game.getOpponent(), game.hud.player1Effect, game.hud.getCharacterP1()) : game.scene.createCharacter(game.getOpponent(), game.hud.player3Effect, game.hud.getCharacterP2());

                // hitLeft and hitRight set here decide whether launchWithForce40 and
                // launchWithForce80 turn on blocking, which they do when the value is 0.
                game.getOpponent().hitLeft = (!game.comboActive) ? game.hud.leftHit(game.hud.getCharacterP1(), game.hud.player1Effect) : game.hud.leftHit(game.hud.getCharacterP2(), game.hud.player3Effect);
                game.getOpponent().hitRight = (!game.comboActive) ? game.hud.rightHit(game.hud.getCharacterP1(), game.hud.player1Effect) : game.hud.rightHit(game.hud.getCharacterP2(), game.hud.player3Effect);

                game.getOpponent().dashing = false;

                game.getOpponent().skillReady = true;

                game.landed = true;

                // Move 11 with spawnCount 24 is set only on this path; the other branches leave
                // the move as it is.
                game.getOpponent().setMoveId(11);
                game.getOpponent().spawnCount = 24;

            } else {

                game.getOpponent().hitbox = (!game.comboActive) ? game.scene.createCharacter(game.getOpponent(), game.hud.getAltSkinP1(), game.hud.getCharacterP1()) : game.scene.createCharacter(game.getOpponent(), game.hud.getAltSkinP2(), game.hud.getCharacterP2());
                game.getOpponent().hitbox.init();
                game.getOpponent().dashing = true;
                game.getOpponent().wallHit = false;

                game.getOpponent().landed = false;

                game.getOpponent().skillReady = true;

                // Distance to the farther stage edge, in 16-unit steps.
                game.scene.shadowRadius = (int) Math.ceil((game.getOpponent().position.x - Fighter.minX) / 16f);

                // Example: minX 0, defaultHeight 480, x 100: ceil(100 / 16) = 7, but (480 - 100) /
                // 16 = 23.75 is larger, so the radius becomes 24.
                if(game.scene.shadowRadius < (Fighter.defaultHeight - game.getOpponent().position.x) / 16f){
                    game.scene.shadowRadius = (int) Math.ceil((Fighter.defaultHeight - game.getOpponent().position.x) / 16f);
                }

                game.landed = true;

                game.getOpponent().hitLeft = (!game.comboActive) ? game.hud.leftHit(game.hud.getCharacterP1(), game.hud.getAltSkinP1()) : game.hud.leftHit(game.hud.getCharacterP2(), game.hud.getAltSkinP2());
                game.getOpponent().hitRight = (!game.comboActive) ? game.hud.rightHit(game.hud.getCharacterP1(), game.hud.getAltSkinP1()) : game.hud.rightHit(game.hud.getCharacterP2(), game.hud.getAltSkinP2());
            }

        }else{
            if(!game.getOpponent().comboActive){
                game.getOpponent().skillReady = true;

                game.landed = true;

            }else{

                game.getOpponent().skillReady = true;

                // Same farther-edge radius as in the alternate-skin branch above.
                game.scene.shadowRadius = (int) Math.ceil((game.getOpponent().position.x - Fighter.minX) / 16f);

                if(game.scene.shadowRadius < (Fighter.defaultHeight - game.getOpponent().position.x) / 16f){
                    game.scene.shadowRadius = (int) Math.ceil((Fighter.defaultHeight - game.getOpponent().position.x) / 16f);
                }

                game.landed = true;
            }
        }
    }

    /**
     * Public hooks for reactions to the target's moves 7, 8 and 9, mapped to resetAttack, resetAll
     * and resetAllAlt.
     */
    public void reactToMoveSeven(){ resetAttack(); }
    public void reactToMoveEight(){ resetAll(); }
    public void reactToMoveNine(){ resetAllAlt(); }

    /**
     * Unlike resetAll, this keeps hitCount and the step; it restarts chargeTimer and clears
     * jumpTrigger.
     */
    public void resetAttack(){
        if(game.getTarget().rushing){
            game.getTarget().rushing = false;
        }

        game.getOpponent().maxJumpHeight = 15;

        game.getOpponent().invincible = false;

        chargeTimer.start();

        jumpTrigger = false;

        game.getOpponent().comboTimer = 0;
    }
    
    /**
     * Per-frame entry. Timers advance first, so handlers see this frame's time. Move-based routing
     * comes before the state machine and the idle-on-release check after it. trackTap comes last,
     * so handlers read the previous frame's doubleTap.
     */
    public void update(float deltaTime) {
       
        this.elapsedTime = deltaTime;

        if(chargeTimer.isRunning()){
            chargeTimer.update(deltaTime);

            // Example: finishRound starts the timer. After 0.6 s of updates it stops and
            // jumpTrigger clears, so the next attack restarts the chain at step 1.
            if(chargeTimer.getElapsed() >= 0.6){
                chargeTimer.reset();
                jumpTrigger = false;
            }
        }

        if(game.getOpponent().skillTimer.isRunning()){
            game.getOpponent().skillTimer.update(deltaTime);
        }

        if(waitTime.isRunning()){
            waitTime.update(deltaTime);
        }

        // Combo mode drains special by deltaTime every frame. When special reaches 0 with the
        // opponent on move 0, landing is forced into state 11, and finished is cleared so
        // resetState does not start it a second time.
        if(game.getOpponent().comboActive){
            game.getOpponent().reduceSpecial(1, deltaTime);

            if(game.getOpponent().maxSpecial == 0 && game.getOpponent().getMoveId() == 0){
                stateQueue.clear();

                stateQueue.add(11);

                startLanding();

                finished = false;
                game.getOpponent().stunned = false;
            }
        }

        // While the opponent is rushing, the queue is forced to [8] every frame, overriding any
        // dispatched state.
        if(game.getOpponent().rushing){

            stateQueue.clear();

            stateQueue.add(8);

            checkSelectedState();
        }

        // Moves 14, 5, 6, 10, 3 and 13 each get their own handling here, and the state machine
        // runs only for other moves.
        if(game.getOpponent().getMoveId() == 14){
            updateWaiting();
        }else if(game.getOpponent().getMoveId() == 5){

            // Move 5 advances its burst, and updateState may move on to 6. That same frame raises
            // onPause and queues a FollowSpawner, and the next frame turns move 6 into a 3 second
            // wait on move 14.
            game.getOpponent().updateBurst(deltaTime);

            game.getOpponent().updateState();

            if(game.getOpponent().getMoveId() == 6){
                game.eventListener.onPause();

                game.pendingEffects.add(new FollowSpawner(game.getOpponent()));
            }

        }else if(game.getOpponent().getMoveId() == 6){

            game.getOpponent().setAnimTime(3);
            game.getOpponent().setMoveId(14);

        }else if(game.getOpponent().getMoveId() == 10){
            updateMenuPick();
        }else if(game.getOpponent().getMoveId() == 3){
            updateChargeRelease();
        }else if (game.getOpponent().getMoveId() == 13){
            if (stateQueue.size() == 0) {
                startStateSix();
            }else {
                // The raw list holds boxed integers, so the head is cast back to Integer.
                int stopState = (Integer) stateQueue.get(0);
                if (stopState != 6) {
                    startStateSix();
                } else {
                    handleCollision();
                }
            }
        }else {
            if (!dashLocked) {
                if (stateQueue.size() == 0) {
                    dispatchState();
                } else {
                    runState();
                }
            } else {
                // Example: a dash at 1000 ms keeps the handlers off until a frame at 1150 ms or
                // later, and that frame only clears the lock.
                if (System.currentTimeMillis() - lastAcidTime >= 150) {
                    dashLocked = false;
                }
            }
        }

        // Runs after the handlers, so a state with pauseActive set goes back to idle on the first
        // frame with no attack held.
        if(game.getAttackType() == 0 && pauseActive){
            resetToIdle();
        }

        if(comboDone){
            updateEffects(deltaTime);
        }else{
            removeDoneEffects();
        }

        game.getOpponent().updateFrame(deltaTime);
        game.getOpponent().updateCharge(deltaTime);

        // Input detection
        if (game.getAttackType() != 0) {
            trackTap(game.getAttackType());
        } else {
            oneTapDone = true;
        }
    }
    
    /**
     * Each walker first moves with its paired point, then collected walkers are removed together
     * with their points. Each removal raises onSpecial and adds 4 energy, and i-- keeps the index
     * on the entry that slid into the freed slot.
     */
    private void updateEffects(float deltaTime){

        if(boundaryForce.size() > 0){

            for(int i = 0; i < boundaryForce.size(); i++){
                ((CharacterWalker) boundaryForce.get(i)).update(deltaTime, (Point) trail.get(i));
            }

            for(int i = 0; i < boundaryForce.size(); i++){
                if(((CharacterWalker) boundaryForce.get(i)).detected && ((CharacterWalker) boundaryForce.get(i)).alerted){

                    game.eventListener.onSpecial();

                    game.getOpponent().addEnergy(4);

                    boundaryForce.remove(i);

                    trail.remove(i--);
                }
            }
        }
    }
    
    /**
     * Full reset: clears target rushing, hit and invincibility state, the step, velocities, both
     * hitCounts and game activity. comboTimer 0 makes the state's handler return to idle on its
     * next frame.
     */
    public void resetAll(){
        if(game.getTarget().rushing){
            game.getTarget().rushing = false;
        }
        game.getOpponent().maxJumpHeight = 15;
        game.getOpponent().hitCount = 0;
        game.getOpponent().invincible = false;

        game.getOpponent().setStep(0);

        game.setActive(false);

        hitCount = 0;

        game.getOpponent().comboTimer = 0;

        game.getOpponent().velocityX = 0;
        game.getOpponent().velocityY = 0;
    } 
     
    /**
     * Same as resetAll, but it also clears skillActive and calls setActive(false) last instead of
     * mid-way.
     */
    public void resetAllAlt(){
        if(game.getTarget().rushing){
            game.getTarget().rushing = false;
        }
        game.getOpponent().maxJumpHeight = 15;
        game.getOpponent().hitCount = 0;
        game.getOpponent().invincible = false;
        game.getOpponent().skillActive = false;

        game.getOpponent().setStep(0);

        hitCount = 0;

        game.getOpponent().comboTimer = 0;

        game.getOpponent().velocityX = 0;
        game.getOpponent().velocityY = 0;

        game.setActive(false);
    }

    /**
     * A tap counts as double when the same attack type returns within 150 ms after a frame with no
     * attack. lastTapTime is refreshed on every held frame, so the 150 ms run from the last held
     * frame, not the first press. Example: type 1 held until 1000 ms, released, then pressed at
     * 1120 ms gives doubleTap. On the next held frame oneTapDone is false, so doubleTap lasts one
     * frame.
     */
    private void trackTap(int tapId) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTapTime <= 150 && tapId == lastTapId && oneTapDone) {
            doubleTap = true;
        } else {
            doubleTap = false;
        }
        lastTapTime = currentTime;
        lastTapId = tapId;
        oneTapDone = false;
    }

    /**
     * Public dash start for the left handler. resetState clears everything first; then the queue
     * gets 13 and state 13 runs updateLeftFifteen, which measures travel from the x recorded here.
     */
    public void startStateThirteen(){
        resetState();
        stateQueue.add(13);
        state = 13;
        playerX = game.getOpponent().position.x;
        game.eventListener.onCounter();
    }

    /**
     * Same as startStateThirteen, for state 14 and updateRightFifteen.
     */
    public void startStateFourteen(){
        resetState();
        stateQueue.add(14);
        state = 14;
        playerX = game.getOpponent().position.x;
        game.eventListener.onCounter();
    }
}
