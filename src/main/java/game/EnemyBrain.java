/*
 * Runs a computer-controlled fighter one frame at a time, through `update(delta)`. Each frame it
 * first advances its timers. The body's current move id can then take over (timed waits, hurt,
 * recovery, reset reactions). Otherwise the brain either picks a new action or runs the current
 * one. Picking happens only while `actionQueue` is empty: a decider chosen by difficulty and AI
 * level queues one entry and sets the integer `state`, and `dispatchState` then calls the matching
 * routine every frame. Most routines finish through `setIdle`, which sets state 1, so the next
 * dispatch runs `resetToIdle`; that clears the queue and reopens picking. All effects go through
 * the shared `Fighter`: `getTarget()` is the body being driven, and `getOpponent()` supplies
 * positions, moves and facing.
 */
package game;

import android.graphics.Point;

import geometry.Collisions;
import graphics.Timer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * State ids used by `dispatchState`: 0 stand, 1 return to idle, 3 and 4 walk back or forward to
 * `targetX`, 5 combo, 7 charge, 8 guard, 10 strike move, 11 slam move, 12 finisher, 13 counter
 * teleport, 14 and 15 one-frame dashes, 16 and 17 distance-limited dashes. States 2, 6 and 9 run
 * nothing.
 */
public class EnemyBrain {

    /**
     * Shared by every decision draw and handed to each clone walker.
     */
    SecureRandom random;
    /**
     * Opens a 0.6 second window after a combo ends. While it runs, `startCombo` continues the
     * attack step chain instead of restarting at 1. `update` resets it and clears `hitPending`
     * once the window has passed.
     */
    Timer dashTimer;
    /**
     * Measures time spent in move 14. `updateWaitState` starts it on its first call and compares
     * it with the body's anim time.
     */
    Timer cooldownTimer;
    /**
     * Guard length: `blockChoice` is drawn as 0, 1 or 2 when a guard starts, and `update` idles
     * the brain once `blockTimer` reaches it, unless the body is rushing.
     */
    Timer blockTimer;
    float blockChoice;
    /**
     * Current routine id, read by `dispatchState` and `checkInterrupt`.
     */
    int state;
    Fighter match;
    /**
     * Non-zero once `runCharge` has spawned its first clone wave; `resetToIdle` zeroes it so the
     * next charge spawns again.
     */
    int stateCounter;
    /**
     * Signed horizontal speed: negative values go toward smaller x, as in `walkBack` and the left
     * dashes. Zeroed by `resetToIdle` and `handleReset`.
     */
    float speed;
    float lastDelta;
    /**
     * Set while walking, while guarding at level 0 and after a finished combo; `resetToIdle`
     * clears it.
     */
    boolean moveLocked;
    /**
     * Goal x for `walkBack` and `walkForward`. `walkBack` treats 0 as no goal and stops at once.
     */
    float targetX;
    /**
     * True while the combo chain is closed; `startCombo` then idles. Set by `updateFollowUp` at
     * step 3 and by `resetToIdle`; cleared by `endCombo` and when `dashTimer` expires.
     */
    boolean hitPending;
    /**
     * When `scripted` is set, level-zero decisions skip random picks. They run `approachScripted`
     * only if `scriptedMove` is also set.
     */
    public boolean scripted;
    public boolean scriptedMove;
    /**
     * `clones` and `clonePoints` are index-paired: every add and remove touches both lists at the
     * same index. `hasClones` keeps them updating; while it is false, `update` empties both.
     */
    public boolean hasClones;
    public List<android.graphics.Point> clonePoints;
    public List<CharacterWalker> clones;
    /**
     * Last picked action. The level-zero, default and pool deciders keep it while `waitTimer` is
     * non-zero, so the same action repeats.
     */
    int actionIndex;
    /**
     * Counts final area hits of a strike or slam. The final hit fires only while it is 0;
     * `endStrikeMove` and `endSlamMove` reset it.
     */
    int comboCount;
    /**
     * Set when a full charge has filled special to 83; the next `resetToIdle` turns it into a
     * finisher through `beginLeap`.
     */
    boolean pendingRound;
    /**
     * Repeat counter, decremented by each `resetToIdle`. While it is non-zero, deciders reuse
     * `actionIndex`, and combo picks keep their `nextStep`.
     */
    int waitTimer;
    /**
     * Action ids for `decideFromPool`. It must hold `Integer`s and never be empty, because
     * `nextInt` needs a positive bound.
     */
    public ArrayList actionPool;
    /**
     * Energy level at which `runCharge` stops, capped at 114 by `startCharge`.
     */
    float targetProgress;
    /**
     * Acts as a busy marker: `update` picks a new action only when it is empty, and otherwise
     * dispatches `state`. Entries mirror the chosen state id; only a head of 6 is ever read, by
     * the move-13 branch.
     */
    List actionQueue;
    /**
     * Start x of a distance-limited dash, measured by `dashLeft` and `dashRight`.
     */
    private float savedX;

    /**
     * Starts in stand state with the body in move 0 and a pool holding only 7, so difficulty 2
     * picks stand until more ids are added.
     */
    public EnemyBrain(Fighter fighter) {
        random = new SecureRandom();
        dashTimer = new Timer();
        cooldownTimer = new Timer();
        blockTimer = new Timer();
        blockChoice = 0.0F;
        state = 0;
        stateCounter = 0;
        speed = 0.0F;
        lastDelta = 0.0F;
        moveLocked = false;
        hitPending = false;
        scripted = false;
        scriptedMove = false;
        hasClones = false;
        clonePoints = new ArrayList();
        clones = new ArrayList();
        comboCount = 0;
        pendingRound = false;
        waitTimer = 0;
        actionPool = new ArrayList();
        match = fighter;
        actionQueue = new ArrayList();
        fighter.getTarget().setMoveId(0);
        fighter.getTarget().knockZ = 560.0f;
        actionPool.add(Integer.valueOf(7));
    }

    /**
     * One-frame dashes cost 10 energy, so with less than 10 the brain idles instead. State 15 runs
     * `dashLeftOnce`.
     */
    private void trySpecialAbove() {
        if (match.getTarget().maxEnergy >= 10) {
            state = 15;
        } else {
            setIdle();
        }
    }

    /**
     * State 14 runs `dashRightOnce`, under the same 10-energy rule.
     */
    private void trySpecialBelow() {
        if (match.getTarget().maxEnergy >= 10) {
            state = 14;
        } else {
            setIdle();
        }
    }

    private void setIdle() {
        state = 1;
    }

    /**
     * Guarding needs the body's `guarding` flag; without it the idle state leads to a fresh
     * decision on a later frame.
     */
    private void tryGuard() {
        if (match.getTarget().guarding) {
            state = 8;
        } else {
            setIdle();
        }
    }

    /**
     * Sets a walk goal `distance` left of the body's left edge, never closer than the opponent's
     * right edge. Example: body x 500, width 40, opponent x 300, width 40. Callers pass 500 - (300
     * + 40 + 5) = 155, so `targetX` is 500 - 20 - 155 = 325, which is above the clamp of 320.
     */
    private void retreatBack(float distance) {
        state = 3;
        match.pendingEffects.add(new Shockwave(match.getTarget(), -1));
        targetX = match.getTarget().position.x - match.getTarget().width / 2.0f - distance;
        if (targetX <= match.getOpponent().position.x + match.getOpponent().width / 2.0f) {
            targetX = match.getOpponent().position.x + match.getOpponent().width / 2.0f;
        }

    }

    /**
     * Goal to the right: the left edge plus `distance`, capped at `Fighter.defaultHeight` minus
     * half the width minus 10. Example: body x 100, width 40, opponent x 300, width 40. Callers
     * pass (300 - 40 + 5) - 100 = 165, giving `targetX` 100 - 20 + 165 = 245.
     */
    private void advanceForward(float distance) {
        state = 4;
        match.pendingEffects.add(new Shockwave(match.getTarget(), 1));
        targetX = match.getTarget().position.x - match.getTarget().width / 2.0f + distance;
        if (targetX > Fighter.defaultHeight - match.getTarget().width / 2.0f - 10.0f) {
            targetX = Fighter.defaultHeight - match.getTarget().width / 2.0f - 10.0f;
        }

    }

    private void enterStand() {
        state = 0;
    }

    /**
     * Runs in move 13 while the queue is empty or its head isn't 6. It queues 6 and parks in state
     * 6, so the next frame's move-13 branch calls `applyOpponentStep` instead. `pendingReset` 1, 2
     * or 3 picks the end routine for the interrupted move; other positive values are just cleared,
     * and zero or below leaves it untouched.
     */
    private void handleReset() {
        actionQueue.clear();
        actionQueue.add(Integer.valueOf(6));
        state = 6;

        if (speed != 0.0f) {
            speed = 0.0f;
        }

        if (hasClones) {
            hasClones = false;
        }

        if (match.getTarget().pendingReset <= 0) {
            return;
        }

        if (match.getTarget().pendingReset == 1) {
            endCombo();
        } else if (match.getTarget().pendingReset == 2) {
            endStrikeMove();
        } else if (match.getTarget().pendingReset == 3) {
            endSlamMove();
        }

        match.getTarget().pendingReset = 0;
    }

    /**
     * Needs 40 energy, paid later in `startStrikeMove`. `comboTimer` 1 makes the next
     * `runStrikeMove` frame run the start step; this class itself only ever sets `comboTimer` to 0
     * or 1.
     */
    private void tryHeavyStrike() {
        if (match.getTarget().maxEnergy >= 40) {
            if (match.getTarget().mode != 0) {
                match.getTarget().mode = 0;
            }

            match.getTarget().comboTimer = 1;
            state = 10;
            match.getTarget().grounded = true;
        } else {
            setIdle();
        }
    }

    /**
     * A counter teleport needs `maxStock` of at least 1; both teleport paths then call
     * `reduceHp(1)`.
     */
    private void tryCounter() {
        if (match.getTarget().maxStock >= 1) {
            state = 13;
        } else {
            setIdle();
        }
    }

    /**
     * Enters state 12 (`runFinisher`) and prepares the finisher. `match.blocked` selects the
     * secondary HUD slot (player4 effect and secondary level) instead of the primary one. With an
     * effect armed and no combo active, it builds the body's hitbox and hit reach from that
     * effect. With a combo active it uses the alternate effect and starts a dash. Without an armed
     * effect it only sets the ready flags and, during a combo, the shadow radius.
     */
    private void beginLeap() {
        state = 12;
        boolean armed;
        if (!match.blocked) {
            armed = match.hud.player2HasEffect;
        } else {
            armed = match.hud.player4HasEffect;
        }

        if (armed) {
            if (!match.getTarget().comboActive) {
                match.getTarget().hitbox.reset();
                if (!match.blocked) {
                    match.getTarget().hitbox = match.scene.createCharacter(match.getTarget(), match.hud.player2Effect, match.hud.getPrimaryLevel());
                    match.getTarget().hitLeft = match.hud.computeLeft(match.hud.getPrimaryLevel(), match.hud.player2Effect);
                    match.getTarget().hitRight = match.hud.computeRight(match.hud.getPrimaryLevel(), match.hud.player2Effect);
                } else {
                    match.getTarget().hitbox = match.scene.createCharacter(match.getTarget(), match.hud.player4Effect, match.hud.getSecondaryLevel());
                    match.getTarget().hitLeft = match.hud.computeLeft(match.hud.getSecondaryLevel(), match.hud.player4Effect);
                    match.getTarget().hitRight = match.hud.computeRight(match.hud.getSecondaryLevel(), match.hud.player4Effect);
                }

                match.getTarget().dashing = false;
                match.getTarget().skillReady = true;
                match.landed = true;
                match.getTarget().setMoveId(11);
                match.getTarget().spawnCount = 24;
            } else {
                if (!match.blocked) {
                    match.getTarget().hitbox = match.scene.createCharacter(match.getTarget(), match.hud.getPrimaryAlternate(), match.hud.getPrimaryLevel());
                } else {
                    match.getTarget().hitbox = match.scene.createCharacter(match.getTarget(), match.hud.getSecondaryAlternate(), match.hud.getSecondaryLevel());
                }

                match.getTarget().hitbox.reset();
                match.getTarget().dashing = true;
                match.getTarget().wallHit = false;
                match.getTarget().landed = false;
                match.getTarget().skillReady = true;
                // Steps of 16 units towards the farther arena edge
                match.scene.shadowRadius = (int) Math.ceil((match.getTarget().position.x - Fighter.minX) / 16.0f);
                // Example with `minX` 0 and `defaultHeight` 800 at x 300: the left side gives
                // ceil(18.75) = 19. The right side's 31.25 is larger, so the radius becomes
                // ceil(31.25) = 32.
                if (match.scene.shadowRadius < (Fighter.defaultHeight - match.getTarget().position.x) / 16.0f) {
                    match.scene.shadowRadius = (int) Math.ceil((Fighter.defaultHeight - match.getTarget().position.x) / 16.0f);
                }

                match.landed = true;
                if (!match.blocked) {
                    match.getTarget().hitLeft = match.hud.computeLeft(match.hud.getPrimaryLevel(), match.hud.getPrimaryAlternate());
                    match.getTarget().hitRight = match.hud.computeRight(match.hud.getPrimaryLevel(), match.hud.getPrimaryAlternate());
                } else {
                    match.getTarget().hitLeft = match.hud.computeLeft(match.hud.getSecondaryLevel(), match.hud.getSecondaryAlternate());
                    match.getTarget().hitRight = match.hud.computeRight(match.hud.getSecondaryLevel(), match.hud.getSecondaryAlternate());
                }
            }
        } else if (!match.getTarget().comboActive) {
            match.getTarget().skillReady = true;
            match.landed = true;
        } else {
            match.getTarget().skillReady = true;
            match.scene.shadowRadius = (int) Math.ceil((match.getTarget().position.x - Fighter.minX) / 16.0f);
            if (match.scene.shadowRadius < (Fighter.defaultHeight - match.getTarget().position.x) / 16.0f) {
                match.scene.shadowRadius = (int) Math.ceil((Fighter.defaultHeight - match.getTarget().position.x) / 16.0f);
            }

            match.landed = true;
        }

    }

    /**
     * Same setup as `tryHeavyStrike`, but it needs 80 energy, leaves the body ungrounded and
     * enters state 11.
     */
    private void trySlam() {
        if (match.getTarget().maxEnergy >= 80) {
            if (match.getTarget().mode != 0) {
                match.getTarget().mode = 0;
            }

            match.getTarget().comboTimer = 1;
            state = 11;
            match.getTarget().grounded = false;
        } else {
            setIdle();
        }
    }

    /**
     * Runs each frame while the body is in move 14. The first call only starts `cooldownTimer`,
     * which `update` then advances. Once the elapsed time reaches the body's anim time, the body
     * returns to move 0 and the queue holds 1, so the next dispatch runs `resetToIdle`. While
     * `spawnCount` is 17 and the opponent is within reach 30, a counter teleport may fire instead:
     * at difficulty 2 only when cornered, otherwise whenever stock is at least 1.
     */
    private void updateWaitState() {
        if (!cooldownTimer.isRunning()) {
            cooldownTimer.start();
            return;
        }

        if (cooldownTimer.getElapsed() >= match.getTarget().getAnimTime()) {
            match.getTarget().setMoveId(0);
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(1));
            setIdle();
            match.getTarget().setAnimTime(0.0f);
            cooldownTimer.reset();
        }

        if (match.getTarget().spawnCount != 17) {
            return;
        }
        if (match.canHit(30.0f, match.getOpponent(), match.getTarget())) {
            if (CharacterSelectScreen.difficulty == 2) {
                if (match.cornered && match.getTarget().maxStock >= 1) {
                    match.getTarget().setMoveId(0);
                    match.getTarget().spawnCount = 0;
                    // Example: opponent at x 400, box widths 40 and 30, hp (facing) 1 gives 400 +
                    // (20 + 15 + 5) = 440. Needs maxStock of at least 1, and reduceHp(1) is
                    // called.
                    match.getTarget().previousX = match.getTarget().position.x;
                    // Reappear on the opponent's other side
                    match.getTarget().position.x = match.getOpponent().position.x + (match.getOpponent().box.width / 2.0f + match.getTarget().box.width / 2.0f + 5.0f) * match.getTarget().hp;
                    match.getTarget().spawnCount = 21;
                    match.getTarget().reduceHp(1);
                    match.eventListener.onCounter();
                    actionQueue.clear();
                    actionQueue.add(Integer.valueOf(1));
                    setIdle();
                    match.getTarget().setAnimTime(0.0f);
                    cooldownTimer.reset();
                }
            } else if (match.getTarget().maxStock >= 1) {
                match.getTarget().setMoveId(0);
                match.getTarget().spawnCount = 0;
                match.getTarget().previousX = match.getTarget().position.x;
                match.getTarget().position.x = match.getOpponent().position.x + (match.getOpponent().box.width / 2.0f + match.getTarget().box.width / 2.0f + 5.0f) * match.getTarget().hp;
                match.getTarget().spawnCount = 21;
                match.getTarget().reduceHp(1);
                match.eventListener.onCounter();
                actionQueue.clear();
                actionQueue.add(Integer.valueOf(1));
                setIdle();
                match.getTarget().setAnimTime(0.0f);
                cooldownTimer.reset();
            }
        } else if (cooldownTimer.getElapsed() >= match.getTarget().getAnimTime()) {
            match.getTarget().setMoveId(0);
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(1));
            setIdle();
            match.getTarget().setAnimTime(0.0f);
            cooldownTimer.reset();
        }

    }

    /**
     * Advances the attack step for a new combo. Inside the `dashTimer` window, steps run 1 to 2 to
     * 3. At 3, `nextStep` 1 or 2 picks finisher step 4 or 5 and resets `nextStep` to 3; with
     * `nextStep` 3 the step stays 3. Either way the window then closes and `hitPending` blocks
     * further combos. Outside the window the chain restarts at step 1. Example: step 2 with the
     * timer running becomes 3.
     */
    private void updateFollowUp() {
        if (dashTimer.isRunning()) {
            if (match.getTarget().getAttackStep() <= 2) {
                match.getTarget().setStep(match.getTarget().getAttackStep() + 1);
            } else if (match.getTarget().getAttackStep() == 3) {
                if (match.getTarget().getNextStep() == 1) {
                    match.getTarget().setStep(4);
                    match.getTarget().setNextStep(3);
                } else if (match.getTarget().getNextStep() == 2) {
                    match.getTarget().setStep(5);
                    match.getTarget().setNextStep(3);
                }

                dashTimer.reset();
                hitPending = true;
            }
        } else {
            match.getTarget().setStep(1);
        }

    }

    /**
     * Move 10, entered from `resetToIdle` when `spawnCount` was 17, lasts until `comboTimer` is 0.
     * It then queues 1 for a return to idle. A value of 3 is cut to 0 so the next frame takes that
     * exit; other values wait.
     */
    private void updateRecovery() {
        switch (match.getTarget().comboTimer) {
        case 0:
            match.getTarget().setMoveId(0);
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(1));
            setIdle();
            break;
        case 3:
            clearComboTimer();
            break;
        }

    }

    /**
     * Steps outside 1 to 7 change nothing, so the body stays in move 13 and this repeats each
     * frame.
     */
    private void applyOpponentStep() {
        applyStep(match.getOpponent().getAttackStep());
    }

    /**
     * Empties both clone lists from the end, keeping them index-paired.
     */
    private void removeFinishedClones() {
        for (int i = clones.size() - 1; i >= 0; --i) {
            clones.remove(i);
            clonePoints.remove(i);
        }

    }

    /**
     * Deals combo hits while `hitCount` is between 1 and `mode` and the body isn't invincible.
     * With a skill active, hits are throttled to one per `skillDelay`: each hit restarts
     * `skillTimer`, which `update` advances. Without a skill, a hit resolves every frame.
     */
    private void updateStrikeFrame() {
        if (match.getTarget().hitCount > 0 && !match.getTarget().invincible && match.getTarget().hitCount <= match.getTarget().mode) {
            if (match.getTarget().skillActive) {
                if (match.getTarget().skillTimer.getElapsed() >= match.getTarget().skillDelay) {
                    match.resolver.handleHit(match.getTarget(), match.getOpponent());
                    match.getTarget().skillTimer.start();
                }
            } else {
                match.resolver.handleHit(match.getTarget(), match.getOpponent());
            }

        }
    }

    /**
     * Body of a strike move, keyed on `hitLeft`. With `hitLeft` 0 it is an area attack that needs
     * `blocking`: pulsed area hits during the first second of `skillTimer` (step 6), then one
     * final area hit (step 7) gated by `comboCount`. Any other `hitLeft` gives counter hits,
     * throttled by `skillDelay` while a skill is active.
     */
    private void updateStrikeGround() {
        if (match.getTarget().hitLeft == 0) {
            if (!match.getTarget().blocking) {
                return;
            }

            if (match.getTarget().skillTimer.getElapsed() < 1.0f) {
                match.getTarget().setStep(6);
                // Alternates between hitting and pausing during the first second
                if (match.getTarget().skillTimer.getElapsed() * 10.0f / 2.0f % 2.0f <= 0.1) {
                    match.resolver.handleAreaHit(match.getTarget().target.box, match.getTarget(), match.getOpponent());
                } else {
                    match.setActive(false);
                }
            } else if (comboCount == 0) {
                match.getTarget().setStep(7);
                match.resolver.handleAreaHit(match.getTarget().target.box, match.getTarget(), match.getOpponent());
                ++comboCount;
                match.getTarget().target.direction = 3;
                if (match.getTarget().invincible && GameSettings.vfxEnabled) {
                    match.pendingEffects.add(new RandomSpawner(new Random(), match.getOpponent(), match.getTarget()));
                }
            }
        } else if (match.getTarget().hitCount > 0 && !match.getTarget().invincible && match.getTarget().hitCount <= match.getTarget().mode) {
            if (match.getTarget().skillActive) {
                match.getTarget().setStep(6);
                if (match.getTarget().skillTimer.getElapsed() >= match.getTarget().skillDelay) {
                    match.resolver.handleCounterHit(match.getTarget(), match.getOpponent());
                    match.getTarget().skillTimer.start();
                }
            } else {
                match.getTarget().setStep(7);
                match.resolver.handleCounterHit(match.getTarget(), match.getOpponent());
            }
        }

    }

    /**
     * Same flow as `updateStrikeGround` for the slam move, keyed on `hitRight` instead of
     * `hitLeft`.
     */
    private void updateStrikeAir() {
        if (match.getTarget().hitRight == 0) {
            if (!match.getTarget().blocking) {
                return;
            }

            if (match.getTarget().skillTimer.getElapsed() < 1.0f) {
                match.getTarget().setStep(6);
                // Same pulse windows: 0 to 0.02, 0.4 to 0.42 and 0.8 to 0.82 seconds.
                if (match.getTarget().skillTimer.getElapsed() * 10.0f / 2.0f % 2.0f <= 0.1) {
                    match.resolver.handleAreaHit(match.getTarget().target.box, match.getTarget(), match.getOpponent());
                } else {
                    match.setActive(false);
                }
            } else if (comboCount == 0) {
                match.getTarget().setStep(7);
                match.resolver.handleAreaHit(match.getTarget().target.box, match.getTarget(), match.getOpponent());
                ++comboCount;
                match.getTarget().target.direction = 3;
                if (match.getTarget().invincible && GameSettings.vfxEnabled) {
                    match.pendingEffects.add(new RandomSpawner(new Random(), match.getOpponent(), match.getTarget()));
                }
            }
        } else if (match.getTarget().hitCount > 0 && !match.getTarget().invincible && match.getTarget().hitCount <= match.getTarget().mode) {
            if (match.getTarget().skillActive) {
                match.getTarget().setStep(6);
                if (match.getTarget().skillTimer.getElapsed() >= match.getTarget().skillDelay) {
                    match.resolver.handleCounterHit(match.getTarget(), match.getOpponent());
                    match.getTarget().skillTimer.start();
                }
            } else {
                match.getTarget().setStep(7);
                match.resolver.handleCounterHit(match.getTarget(), match.getOpponent());
            }
        }

    }

    /**
     * `hp` holds the facing sign used as a multiplier in placement math: -1 when the body is right
     * of the opponent, otherwise 1, including at equal x.
     */
    private void faceTarget() {
        if (match.getTarget().position.x > match.getOpponent().position.x) {
            match.getTarget().hp = -1;
        } else {
            match.getTarget().hp = 1;
        }

    }

    /**
     * At AI level 2, `checkInterrupt` may first turn a walk or charge into state 1, so the switch
     * then runs `resetToIdle` in the same frame.
     */
    private void dispatchState() {
        if (match.getAiLevel() == 2) {
            checkInterrupt();
        }

        switch (state) {
        case 0:
            stand();
            break;
        case 1:
            resetToIdle();
            break;
        // These states run nothing, and with the queue non-empty no new decision is made until
        // another path changes the state or clears the queue.
        case 2:
        case 6:
        case 9:
        default:
            break;
        case 3:
            walkBack();
            break;
        case 4:
            walkForward();
            break;
        case 5:
            runCombo();
            break;
        case 7:
            runCharge();
            break;
        case 8:
            runGuard();
            break;
        case 10:
            runStrikeMove();
            break;
        case 11:
            runSlamMove();
            break;
        case 12:
            runFinisher();
            break;
        case 13:
            runCounter();
            break;
        case 14:
            dashRightOnce();
            break;
        case 15:
            dashLeftOnce();
            break;
        case 16:
            dashLeft();
            break;
        case 17:
            dashRight();
            break;
        }

    }

    /**
     * Maps attack step 1 to 5 onto `spawnCount` 3 to 7 (step + 2); other steps keep the current
     * value. Runs on the combo's first frame, when `comboTimer` is 1.
     */
    private void setPostureFromLevel() {
        switch (match.getTarget().getAttackStep()) {
        case 1:
            match.getTarget().spawnCount = 3;
            break;
        case 2:
            match.getTarget().spawnCount = 4;
            break;
        case 3:
            match.getTarget().spawnCount = 5;
            break;
        case 4:
            match.getTarget().spawnCount = 6;
            break;
        case 5:
            match.getTarget().spawnCount = 7;
        }

    }

    /**
     * Adds `count` walkers, each with a fresh point at (0, 0) at the same index, all sharing this
     * brain's random. `onRoundStart` fires once per wave.
     */
    private void spawnClones(int count) {
        match.eventListener.onRoundStart();

        for (int i = 0; i < count; ++i) {
            Point point = new Point(0, 0);
            clonePoints.add(point);
            CharacterWalker clone = new CharacterWalker(random, match.getTarget());
            clones.add(clone);
        }

        hasClones = true;
    }

    /**
     * Move 7, stepped by `comboTimer`: 1 sets `spawnCount` from the attack step, 2 deals hits, 3
     * finishes, 0 idles. `finishCombo` sets it to 0, so the frame after a finish goes idle unless
     * something else sets it first.
     */
    private void runCombo() {
        match.getTarget().setMoveId(7);
        switch (match.getTarget().comboTimer) {
        case 0:
            setIdle();
            break;
        case 1:
            setPostureFromLevel();
            break;
        case 2:
            updateStrikeFrame();
            break;
        case 3:
            finishCombo();
        }

    }

    /**
     * Turns the opponent's attack step into a reaction. Steps 1, 2, 3 and 6 start a timed move-14
     * wait with `spawnCount` 11, 12, 13 and 13; `cooldownTimer` is reset so `updateWaitState`
     * starts it fresh. Steps 4, 5 and 7 switch to move 5 with `mode` 0. Step 3 waits 0.4 instead
     * of 0.6 when the opponent's `nextStep` is 3.
     */
    private void applyStep(int step) {
        switch (step) {
        case 1:
            match.getTarget().spawnCount = 11;
            match.getTarget().setAnimTime(0.6f);
            match.getTarget().setMoveId(14);
            cooldownTimer.reset();
            break;
        case 2:
            match.getTarget().spawnCount = 12;
            match.getTarget().setAnimTime(0.6f);
            match.getTarget().setMoveId(14);
            cooldownTimer.reset();
            break;
        case 3:
            match.getTarget().spawnCount = 13;
            if (match.getOpponent().getNextStep() == 3) {
                match.getTarget().setAnimTime(0.4f);
            } else {
                match.getTarget().setAnimTime(0.6f);
            }

            match.getTarget().setMoveId(14);
            cooldownTimer.reset();
            break;
        case 4:
            match.getTarget().setMoveId(5);
            match.getTarget().mode = 0;
            break;
        case 5:
            match.getTarget().setMoveId(5);
            match.getTarget().mode = 0;
            break;
        case 6:
            match.getTarget().spawnCount = 13;
            match.getTarget().setAnimTime(0.6f);
            match.getTarget().setMoveId(14);
            cooldownTimer.reset();
            break;
        case 7:
            match.getTarget().setMoveId(5);
            match.getTarget().mode = 0;
        }

    }

    /**
     * At 114 energy, with the body stunned, not in a combo and able to jump (and, at difficulty 2,
     * with `match.finished`), special grows through `addSpecial(1)` each frame until it reaches
     * 83. `pendingRound` then makes the next `resetToIdle` start the finisher. Below 114 it spawns
     * 10 clones on the first frame, and another 10 each time a wave is used up, until energy
     * reaches `targetProgress`.
     */
    private void runCharge() {
        if (match.getTarget().maxEnergy >= 114) {
            if (CharacterSelectScreen.difficulty == 2) {
                if (!match.getTarget().stunned || match.getTarget().comboActive || !match.getTarget().canJump || !match.finished) {
                    setIdle();
                    return;
                }

                match.getTarget().addSpecial(1);
                if (match.getTarget().maxSpecial >= 83) {
                    pendingRound = true;
                    match.getTarget().canJump = false;
                    setIdle();
                }
            } else {
                if (!match.getTarget().stunned || match.getTarget().comboActive || !match.getTarget().canJump) {
                    setIdle();
                    return;
                }

                match.getTarget().addSpecial(1);
                if (match.getTarget().maxSpecial >= 83) {
                    pendingRound = true;
                    match.getTarget().canJump = false;
                    setIdle();
                }
            }
        } else {
            match.getTarget().setMoveId(4);
            match.getTarget().spawnCount = 8;
            if (match.getTarget().maxEnergy < targetProgress) {
                if (stateCounter == 0) {
                    spawnClones(10);
                    ++stateCounter;
                }

                // A new wave comes only after every point of the last wave is gone.
                if (hasClones && clonePoints.size() < 1) {
                    spawnClones(10);
                }
            } else {
                setIdle();
            }
        }

    }

    /**
     * Runs at `comboTimer` 1: pays 40 energy and sets `spawnCount` 19. The area variant (`hitLeft`
     * 0) also sets `countering`.
     */
    private void startStrikeMove() {
        if (match.getTarget().hitLeft == 0) {
            match.getTarget().spawnCount = 19;
            match.getTarget().consumeEnergy(40);
            match.getTarget().countering = true;
        } else {
            match.getTarget().spawnCount = 19;
            match.getTarget().consumeEnergy(40);
        }

        match.eventListener.onSpecial();
    }

    /**
     * At 40 energy or less it charges 40 first, so exactly 40 charges rather than strikes; above
     * 40 it strikes.
     */
    private void chooseStrikeMove() {
        if (match.getTarget().maxEnergy <= 40) {
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(7));
            startCharge(40.0f);
        } else {
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(10));
            tryHeavyStrike();
        }

    }

    /**
     * Pays 80 energy. The area variant (`hitRight` 0) also creates the body's `Attacker` from its
     * velocities and gravity when none exists; `updateStrikeAir` reads its box.
     */
    private void startSlamMove() {
        if (match.getTarget().hitRight == 0) {
            match.getTarget().spawnCount = 20;
            match.getTarget().consumeEnergy(80);
            match.getTarget().countering = true;
            if (match.getTarget().target == null) {
                match.getTarget().target = new Attacker(match.getTarget().velocityX, match.getTarget().velocityY, match.getTarget().velocityZ, match.getTarget().gravity);
            }
        } else {
            match.getTarget().spawnCount = 20;
            match.getTarget().consumeEnergy(80);
        }

        match.eventListener.onSpecial();
    }

    /**
     * At 80 energy or less it charges 70 first; above 80 it slams.
     */
    private void chooseSlamMove() {
        if (match.getTarget().maxEnergy <= 80) {
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(7));
            startCharge(70.0f);
        } else {
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(11));
            trySlam();
        }

    }

    /**
     * Runs only while stunned with special at most 83, and charges to one below 114: energy 100
     * gives an amount of 13 and a goal of 113. Otherwise nothing is queued and a later frame
     * decides again.
     */
    private void tryCharge() {
        if (match.getTarget().stunned && match.getTarget().maxSpecial <= 83) {
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(7));
            startCharge(114 - (match.getTarget().maxEnergy + 1));
        }

    }

    /**
     * Only walks (3, 4) and charges (7) can be cut short. Triggers: the opponent's move 7 within
     * its reach, move 8 or 9 from an opponent facing the other way, or being within range 15.
     */
    private void checkInterrupt() {
        if (state != 7 && state != 3 && state != 4) {
            return;
        }

        if (match.getOpponent().getMoveId() == 7 && match.canHit(match.getOpponent().maxJumpHeight, match.getOpponent(), match.getTarget())) {
            setIdle();
        } else if ((match.getOpponent().getMoveId() == 8 || match.getOpponent().getMoveId() == 9) && match.getOpponent().hp != match.getTarget().hp) {
            setIdle();
        } else {
            if (match.isInRange(15.0f)) {
                setIdle();
            }

        }
    }

    /**
     * One-frame dash: pays 10 energy, saves `previousX`, sets speed -100 and goes idle at once, so
     * `resetToIdle` zeroes speed on the next dispatch.
     */
    private void dashLeftOnce() {
        match.getTarget().setMoveId(15);
        match.getTarget().spawnCount = 1;
        match.getTarget().consumeEnergy(10);
        match.getTarget().previousX = match.getTarget().position.x;
        speed = -100.0f;
        match.eventListener.onCounter();
        setIdle();
    }

    /**
     * Move 8, stepped by `comboTimer`: 1 starts and pays, 2 runs the strike body, 3 ends it, 0
     * idles.
     */
    private void runStrikeMove() {
        match.getTarget().setMoveId(8);
        switch (match.getTarget().comboTimer) {
        case 0:
            setIdle();
            break;
        case 1:
            startStrikeMove();
            break;
        case 2:
            updateStrikeGround();
            break;
        case 3:
            endStrikeMove();
        }

    }

    /**
     * Mirror of `dashLeftOnce`, with speed 100 and `spawnCount` 2.
     */
    private void dashRightOnce() {
        match.getTarget().setMoveId(15);
        match.getTarget().spawnCount = 2;
        match.getTarget().consumeEnergy(10);
        match.getTarget().previousX = match.getTarget().position.x;
        speed = 100.0f;
        match.eventListener.onCounter();
        setIdle();
    }

    /**
     * Teleports behind an attacking opponent (move 7, 8 or 9) and ends idle whether or not it
     * lands. With the opponent's target present, reach is checked against that target's box;
     * otherwise `canHit` is used on the opponent. Reach is the opponent's `maxJumpHeight` plus 40.
     */
    private void runCounter() {
        match.getTarget().setMoveId(12);
        if (match.getOpponent().getMoveId() != 7 && match.getOpponent().getMoveId() != 8 && match.getOpponent().getMoveId() != 9) {
            setIdle();
            return;
        }

        if (match.getOpponent().target != null) {
            if (match.checkCollision(match.getOpponent().maxJumpHeight + 40.0f, match.getOpponent().target.box, match.getTarget().box)) {
                match.getTarget().previousX = match.getTarget().position.x;
                // Push the opponent away from the arena edges to make room behind it
                if (match.getOpponent().position.x + (match.getOpponent().box.width / 2.0f + match.getTarget().box.width + 5.0f) * match.getTarget().hp >= Fighter.maxBound) {
                    match.getOpponent().position.x -= match.getTarget().width;
                    match.getOpponent().box.position.set(match.getOpponent().position).sub(match.getOpponent().box.width / 2.0f, match.getOpponent().box.height / 2.0f);
                    match.getOpponent().target.position.x -= match.getTarget().width;
                    match.getOpponent().target.box.position.set(match.getOpponent().target.position).offset(match.getOpponent().target.box.width / 2.0f, match.getOpponent().target.box.height / 2.0f);
                }

                // Same probe against `minBound`, using the body's full box width. With the body
                // facing -1, opponent x 400 and widths 40 and 30, it tests 400 - 55 = 345. A shift
                // moves the opponent, and its target, by the body's width and rebuilds their
                // boxes.
                if (match.getOpponent().position.x + (match.getOpponent().box.width / 2.0f + match.getTarget().box.width + 5.0f) * match.getTarget().hp <= Fighter.minBound) {
                    match.getOpponent().position.x += match.getTarget().width;
                    match.getOpponent().box.position.set(match.getOpponent().position).sub(match.getOpponent().box.width / 2.0f, match.getOpponent().box.height / 2.0f);
                    match.getOpponent().target.position.x += match.getTarget().width;
                    match.getOpponent().target.box.position.set(match.getOpponent().target.position).offset(match.getOpponent().target.box.width / 2.0f, match.getOpponent().target.box.height / 2.0f);
                }

                // Lands behind the opponent relative to the opponent's own facing. Opponent x 400
                // facing 1, with box widths 40 and 30, gives 400 - (20 + 15 + 5) = 360.
                match.getTarget().position.x = match.getOpponent().position.x - (match.getOpponent().box.width / 2.0f + match.getTarget().box.width / 2.0f + 5.0f) * match.getOpponent().hp;
                match.getTarget().box.position.set(match.getTarget().position).sub(match.getTarget().box.width / 2.0f, match.getTarget().box.height / 2.0f);
                match.getTarget().spawnCount = 21;
                match.eventListener.onCounter();
                match.getTarget().reduceHp(1);
            }
        } else if (match.canHit(match.getOpponent().maxJumpHeight + 40.0f, match.getOpponent(), match.getTarget())) {
            // Without an opponent target, only the opponent's own position and box are shifted.
            match.getTarget().previousX = match.getTarget().position.x;
            if (match.getOpponent().position.x + (match.getOpponent().box.width / 2.0f + match.getTarget().box.width + 5.0f) * match.getTarget().hp >= Fighter.maxBound) {
                match.getOpponent().position.x -= match.getTarget().width;
                match.getOpponent().box.position.set(match.getOpponent().position).sub(match.getOpponent().box.width / 2.0f, match.getOpponent().box.height / 2.0f);
            }

            if (match.getOpponent().position.x + (match.getOpponent().box.width / 2.0f + match.getTarget().box.width + 5.0f) * match.getTarget().hp <= Fighter.minBound) {
                match.getOpponent().position.x += match.getTarget().width;
                match.getOpponent().box.position.set(match.getOpponent().position).sub(match.getOpponent().box.width / 2.0f, match.getOpponent().box.height / 2.0f);
            }

            match.getTarget().position.x = match.getOpponent().position.x - (match.getOpponent().box.width / 2.0f + match.getTarget().box.width / 2.0f + 5.0f) * match.getOpponent().hp;
            match.getTarget().box.position.set(match.getTarget().position).sub(match.getTarget().box.width / 2.0f, match.getTarget().box.height / 2.0f);
            match.getTarget().spawnCount = 21;
            match.eventListener.onCounter();
            match.getTarget().reduceHp(1);
        }

        setIdle();
    }

    /**
     * The return-to-idle step run through state 1. A `spawnCount` of 17 instead enters move 10
     * recovery and returns early. Otherwise it closes a chain ending at step 3 with `nextStep` 3,
     * counts down `waitTimer`, and clears movement and move flags. It then faces the opponent and
     * sets state 0 with an empty queue, so the next frame makes a fresh decision. A pending round
     * overrides this with the finisher.
     */
    private void resetToIdle() {
        if (match.getTarget().spawnCount == 17) {
            actionQueue.clear();
            match.getTarget().setMoveId(10);
            match.getTarget().spawnCount = 18;
            match.getTarget().comboTimer = 1;
            return;
        }

        // This closes the chain: `hitPending` blocks combos until the new `dashTimer` window
        // passes 0.6 s.
        if (match.getTarget().getAttackStep() == 3 && match.getTarget().getNextStep() == 3) {
            hitPending = true;
            dashTimer.start();
            match.getTarget().setStep(1);
        }

        if (waitTimer != 0) {
            --waitTimer;
        }

        if (match.getTarget().mode != 0) {
            match.getTarget().mode = 0;
        }

        actionQueue.clear();
        if (match.getTarget().spawnCount != 0) {
            match.getTarget().spawnCount = 0;
        }

        match.getTarget().setMoveId(0);
        if (hasClones) {
            hasClones = false;
        }

        if (match.getTarget().blocking) {
            match.getTarget().blocking = false;
        }

        if (match.getTarget().target != null) {
            match.getTarget().target = null;
        }

        // Special built up while stunned is dropped unless a combo is active.
        if (match.getTarget().stunned && !match.getTarget().comboActive) {
            match.getTarget().maxSpecial = 0;
        }

        if (match.getTarget().targetBody != null) {
            match.getTarget().targetBody = null;
        }

        if (match.getTarget().skillTimer.isRunning()) {
            match.getTarget().skillTimer.reset();
        }

        if (match.getTarget().maxJumpHeight != 15.0f) {
            match.getTarget().maxJumpHeight = 15.0f;
        }

        if (stateCounter > 0) {
            stateCounter = 0;
        }

        faceTarget();
        state = 0;
        moveLocked = false;
        if (speed != 0.0f) {
            speed = 0.0f;
        }

        // Set by `runCharge` at 83 special; `maxSpecial` is set back to 83 before the finisher
        // starts.
        if (pendingRound) {
            actionQueue.add(Integer.valueOf(12));
            match.getTarget().maxSpecial = 83;
            beginLeap();
            pendingRound = false;
        }

    }

    /**
     * Two phases. Outside a combo it waits for the dash (player2HasEffect) or for lightningAnim to
     * finish, then turns comboActive on. Inside a combo it waits for superActive, then turns
     * everything off. Both phases end in idle.
     */
    private void runFinisher() {

        if (match.hud.player2HasEffect) {
            if (!match.getTarget().comboActive) {
                match.getTarget().spawnCount = 23;
                if (!match.getTarget().dashing) {
                    return;
                }

                match.getTarget().wallHit = false;
                match.getTarget().landed = false;
                match.getTarget().skillReady = false;
                match.getTarget().superActive = false;
                match.getTarget().comboActive = true;
                // Clears the radius that `beginLeap` computed.
                match.scene.shadowRadius = 0;
                match.landed = false;
                // The animator reacts to the opponent's move at the moment the combo starts.
                if (match.getOpponent().getMoveId() == 7) {
                    match.animator.reactToMoveSeven();
                } else if (match.getOpponent().getMoveId() == 8) {
                    match.animator.reactToMoveEight();
                } else if (match.getOpponent().getMoveId() == 9) {
                    match.animator.reactToMoveNine();
                }

                setIdle();
            } else {
                if (!match.getTarget().superActive) {
                    return;
                }

                match.landed = false;
                match.getTarget().comboActive = false;
                match.getTarget().skillReady = false;
                match.getTarget().superActive = false;
                match.scene.shadowRadius = 0;
                setIdle();
            }
        } else if (!match.getTarget().comboActive) {
            if (!GameAssets.lightningAnim.finished) {
                return;
            }

            GameAssets.lightningAnim.reset();
            match.getTarget().skillReady = false;
            match.getTarget().superActive = false;
            match.getTarget().comboActive = true;
            match.scene.shadowRadius = 0;
            match.landed = false;
            if (match.getOpponent().getMoveId() == 7) {
                match.animator.reactToMoveSeven();
            } else if (match.getOpponent().getMoveId() == 8) {
                match.animator.reactToMoveEight();
            } else if (match.getOpponent().getMoveId() == 9) {
                match.animator.reactToMoveNine();
            }

            setIdle();
        } else {
            if (!match.getTarget().superActive) {
                return;
            }

            match.landed = false;
            match.getTarget().comboActive = false;
            match.getTarget().skillReady = false;
            match.getTarget().superActive = false;
            match.scene.shadowRadius = 0;
            setIdle();
        }

    }

    /**
     * Final combo frame (`comboTimer` 3). Unless invincible, it lands the last hit and fires
     * `onDodge` or `onHitHeavy` depending on `facingRight`; an invincible body only loses
     * invincibility. Starting `dashTimer` opens the 0.6 s window in which the next `startCombo`
     * continues the step chain.
     */
    private void finishCombo() {
        if (!match.getTarget().invincible) {
            match.resolver.handleHit(match.getTarget(), match.getOpponent());
        }

        if (!match.getTarget().invincible) {
            if (match.getTarget().facingRight) {
                match.eventListener.onDodge();
            } else {
                match.eventListener.onHitHeavy();
            }
        } else {
            match.getTarget().invincible = false;
        }

        match.getTarget().maxJumpHeight = 15.0f;
        match.getTarget().hitCount = 0;
        if (match.getOpponent().rushing) {
            match.getOpponent().rushing = false;
        }

        dashTimer.start();
        match.getTarget().comboTimer = 0;
        moveLocked = true;
    }

    /**
     * Outside range 15 it walks toward the opponent. Within 1 unit of the opponent's x nothing is
     * queued, so a later frame decides again. In range it combos with `waitTimer` 3 and `nextStep`
     * 3.
     */
    private void approachScripted() {
        if (!match.isInRange(15.0f)) {
            if (match.getTarget().position.x - match.getOpponent().position.x > 1.0f) {
                actionQueue.clear();
                actionQueue.add(Integer.valueOf(3));
                retreatBack(match.getTarget().position.x - (match.getOpponent().position.x + match.getOpponent().width + 5.0f));
            } else if (match.getTarget().position.x - match.getOpponent().position.x < -1.0f) {
                actionQueue.clear();
                actionQueue.add(Integer.valueOf(4));
                advanceForward((match.getOpponent().position.x - match.getOpponent().width + 5.0f) - match.getTarget().position.x);
            }

        } else {
            if (waitTimer == 0) {
                waitTimer = 3;
                match.getTarget().setNextStep(3);
            }

            actionQueue.clear();
            actionQueue.add(Integer.valueOf(5));
            startCombo();
        }
    }

    private void clearComboTimer() {
        match.getTarget().comboTimer = 0;
    }

    /**
     * Move 9 counterpart of `runStrikeMove`, using the slam start, air body and slam end.
     */
    private void runSlamMove() {
        match.getTarget().setMoveId(9);
        switch (match.getTarget().comboTimer) {
        case 0:
            setIdle();
            break;
        case 1:
            startSlamMove();
            break;
        case 2:
            updateStrikeAir();
            break;
        case 3:
            endSlamMove();
        }

    }

    /**
     * Advances every clone with its paired point. It then removes each clone that is both detected
     * and alerted, firing `onSpecial` and passing 4 to `addEnergy`. Decrementing `i` after a
     * removal re-checks the element that slid into that index.
     */
    private void updateClones(float delta) {
        if (clones.size() > 0) {
            for (int i = 0; i < clones.size(); ++i) {
                ((CharacterWalker) clones.get(i)).update(delta, (Point) clonePoints.get(i));
            }

            for (int i = 0; i < clones.size(); ++i) {
                if (((CharacterWalker) clones.get(i)).detected && ((CharacterWalker) clones.get(i)).alerted) {
                    match.eventListener.onSpecial();
                    match.getTarget().addEnergy(4);
                    clones.remove(i);
                    clonePoints.remove(i--);
                }
            }
        }

    }

    /**
     * Distance-limited dash from `startLeftAttack`. Runs each frame until the body has moved width
     * * 1.5 + 240 from `savedX` or its box meets the opponent's. Example: width 40 stops it after
     * 300 units.
     */
    private void dashLeft() {
        match.getTarget().setMoveId(15);
        match.getTarget().spawnCount = 1;
        speed = -100.0f;
        if (Math.abs(match.getTarget().position.x - savedX) >= match.getTarget().width * 1.5f + 240.0f || Collisions.rectIntersects(match.getTarget().box, match.getOpponent().box)) {
            setIdle();
        }

    }

    /**
     * Mirror of `dashLeft`, with speed 100 and `spawnCount` 2.
     */
    private void dashRight() {
        match.getTarget().setMoveId(15);
        match.getTarget().spawnCount = 2;
        speed = 100.0f;
        if (Math.abs(match.getTarget().position.x - savedX) >= match.getTarget().width * 1.5f + 240.0f || Collisions.rectIntersects(match.getTarget().box, match.getOpponent().box)) {
            setIdle();
        }

    }

    /**
     * At AI level 0 this method gives the guard no exit; `update`'s `blockTimer` check can end it.
     * At other levels the guard also drops as soon as the opponent leaves moves 7, 8 and 9.
     */
    private void runGuard() {
        if (match.getAiLevel() == 0) {
            moveLocked = true;
            match.getTarget().setMoveId(2);
            match.getTarget().spawnCount = 9;
        } else if (match.getOpponent().getMoveId() != 7 && match.getOpponent().getMoveId() != 8 && match.getOpponent().getMoveId() != 9) {
            setIdle();
        } else {
            match.getTarget().setMoveId(2);
            match.getTarget().spawnCount = 9;
        }

    }

    /**
     * Runs while the body is in move 3, firing `onRoundEnd` on each such frame. When the
     * opponent's attack step is 7 the body switches to move 5; otherwise it waits 2 seconds in
     * move 14.
     */
    private void handleHurt() {
        match.eventListener.onRoundEnd();
        if (match.getOpponent().getAttackStep() == 7) {
            match.getTarget().setMoveId(5);
            match.getTarget().mode = 0;
        } else {
            match.getTarget().spawnCount = 10;
            match.getTarget().setAnimTime(2.0f);
            match.getTarget().setMoveId(14);
        }

    }

    /**
     * Walks left until x reaches `targetX`. The goal check comes before the speed code, so the
     * final frame still sets speed, which `resetToIdle` later zeroes. While `dashTimer`'s elapsed
     * time is above 0 and at most 0.2, speed is left alone and `nextStep` 3 becomes 1.
     */
    private void walkBack() {
        moveLocked = true;
        if (match.getTarget().position.x <= targetX || targetX == 0.0f) {
            targetX = 0.0f;
            setIdle();
        }

        if (dashTimer.getElapsed() == 0.0f) {
            speed = -20.0f;
            match.getTarget().spawnCount = 1;
        } else if (dashTimer.getElapsed() <= 0.2) {
            if (match.getTarget().getNextStep() == 3) {
                match.getTarget().setNextStep(1);
            }

        } else {
            speed = -20.0f;
            match.getTarget().spawnCount = 1;
        }
    }

    /**
     * Like `approachScripted`, but in range it sets `waitTimer` 4 and a random `nextStep` of 1 or
     * 2. The default decider keeps the pick, so up to four combos run in a row.
     */
    private void approach() {
        if (!match.isInRange(15.0f)) {
            if (match.getTarget().position.x - match.getOpponent().position.x > 1.0f) {
                actionQueue.clear();
                actionQueue.add(Integer.valueOf(3));
                retreatBack(match.getTarget().position.x - (match.getOpponent().position.x + match.getOpponent().width + 5.0f));
            } else if (match.getTarget().position.x - match.getOpponent().position.x < -1.0f) {
                actionQueue.clear();
                actionQueue.add(Integer.valueOf(4));
                advanceForward((match.getOpponent().position.x - match.getOpponent().width + 5.0f) - match.getTarget().position.x);
            }

        } else {
            if (waitTimer == 0) {
                waitTimer = 4;
                match.getTarget().setNextStep(random.nextInt(2) + 1);
            }

            actionQueue.clear();
            actionQueue.add(Integer.valueOf(5));
            startCombo();
        }
    }

    /**
     * Mirror of `walkBack` to the right. Here 0 isn't a stop marker, and `nextStep` 3 becomes 2.
     */
    private void walkForward() {
        moveLocked = true;
        if (match.getTarget().position.x >= targetX) {
            targetX = 0.0f;
            setIdle();
        }

        if (dashTimer.getElapsed() == 0.0f) {
            speed = 20.0f;
            match.getTarget().spawnCount = 2;
        } else if (dashTimer.getElapsed() <= 0.2) {
            if (match.getTarget().getNextStep() == 3) {
                match.getTarget().setNextStep(2);
            }

        } else {
            speed = 20.0f;
            match.getTarget().spawnCount = 2;
        }
    }

    /**
     * Restores the default facing kept in damage, then idles. The next frame's resetToIdle faces
     * the opponent again.
     */
    private void stand() {
        match.getTarget().setMoveId(0);
        match.getTarget().hp = match.getTarget().damage;
        setIdle();
    }

    /**
     * Level-zero picker: draws one of nine actions, 0 to 8, when `waitTimer` is 0, and otherwise
     * repeats `actionIndex`. Each pick queues its state id and sets `state`, except 8
     * (`match.step()`), which queues nothing, so the next frame decides again.
     */
    private void decideLevelZero(SecureRandom rng) {
        if (!scripted) {
            if (waitTimer == 0) {
                actionIndex = rng.nextInt(9);
            }

            switch (actionIndex) {
            case 0:
                actionQueue.add(Integer.valueOf(3));
                retreatBack(match.getTarget().position.x - (match.getOpponent().position.x + match.getOpponent().width + 5.0f));
                return;
            case 1:
                actionQueue.add(Integer.valueOf(4));
                advanceForward(150.0f);
                return;
            case 2:
                if (waitTimer == 0) {
                    // A combo pick repeats 1 to 3 times, with a random `nextStep` of 1 or 2
                    // choosing the finisher step.
                    waitTimer = rng.nextInt(3) + 1;
                    match.getTarget().setNextStep(rng.nextInt(2) + 1);
                }

                actionQueue.add(Integer.valueOf(5));
                startCombo();
                return;
            case 3:
                actionQueue.add(Integer.valueOf(7));
                // Charges 30 to 79 energy above the current level, capped at 114.
                startCharge(rng.nextInt(50) + 30);
                return;
            case 4:
                actionQueue.add(Integer.valueOf(10));
                tryHeavyStrike();
                return;
            case 5:
                actionQueue.add(Integer.valueOf(11));
                trySlam();
                return;
            case 6:
                if (!blockTimer.isRunning()) {
                    // The guard lasts 0, 1 or 2 on `blockTimer`; a timer already running keeps its
                    // earlier draw.
                    blockChoice = rng.nextInt(3);
                    blockTimer.start();
                }

                actionQueue.add(Integer.valueOf(8));
                tryGuard();
                return;
            case 7:
                actionQueue.add(Integer.valueOf(0));
                enterStand();
                return;
            case 8:
                match.step();
                return;
            case 9:
                actionQueue.add(Integer.valueOf(13));
                tryCounter();
            default:
                return;
            }
        } else if (scriptedMove) {
            approachScripted();
        }
    }

    /**
     * Reactive picker, drawn fresh on every call. In order of priority, it: dodges or guards an
     * opponent's move 7 in reach; counters, guards or dodges moves 8 and 9 from an opponent facing
     * the other way; combos within range 15; otherwise takes a random action. Dodges use the
     * one-frame dashes away from the opponent, and fall back to a counter (or, for moves 8 and 9,
     * a guard) when the edge ahead is nearer than 64.
     */
    private void decideLevelTwo(SecureRandom rng) {
        if (!match.flipped) {
            actionIndex = rng.nextInt(5);
        } else {
            actionIndex = rng.nextInt(6);
        }

        // Being stunned outside a combo forces the charge pick, but only if none of the branches
        // above acts first.
        if (match.getTarget().stunned && !match.getTarget().comboActive) {
            actionIndex = 4;
        }

        if (match.getOpponent().getMoveId() == 7 && match.canHit(match.getOpponent().maxJumpHeight, match.getOpponent(), match.getTarget())) {
            if (match.getTarget().guarding) {
                actionQueue.add(8);
                tryGuard();
            } else if (match.getTarget().hp == -1) {
                if ((Fighter.defaultHeight - (match.getTarget().position.x + match.getTarget().box.width / 2.0f) < 64.0f)) {
                    actionQueue.add(13);
                    tryCounter();
                } else {
                    actionQueue.add(14);
                    trySpecialBelow();
                }
            } else if ((match.getTarget().position.x - match.getTarget().box.width / 2.0f - Fighter.minX < 64.0f)) {
                actionQueue.add(13);
                tryCounter();
            } else {
                actionQueue.add(15);
                trySpecialAbove();
            }
        } else if ((match.getOpponent().getMoveId() == 8 || match.getOpponent().getMoveId() == 9) && match.getOpponent().hp != match.getTarget().hp) {
            if (match.getTarget().maxStock >= 1) {
                // Counters only near the opponent's last hit, when its `mode` is at least
                // `hitCount` - 1; otherwise nothing is queued this frame.
                if (match.getOpponent().mode >= match.getOpponent().hitCount - 1) {
                    actionQueue.add(13);
                    tryCounter();
                }
            } else if (match.getOpponent().target != null) {
                actionQueue.add(8);
                tryGuard();
            } else if (match.canHit(match.getOpponent().maxJumpHeight, match.getOpponent(), match.getTarget())) {
                if (match.getTarget().hp == -1) {
                    if ((Fighter.defaultHeight - (match.getTarget().position.x + match.getTarget().box.width / 2.0f) < 64.0f) || match.getTarget().maxEnergy < 10) {
                        actionQueue.add(8);
                        tryGuard();
                    } else {
                        actionQueue.add(14);
                        trySpecialBelow();
                    }
                } else if ((match.getTarget().position.x - match.getTarget().box.width / 2.0f - Fighter.minX < 64.0f) || match.getTarget().maxEnergy < 10) {
                    actionQueue.add(8);
                    tryGuard();
                } else {
                    actionQueue.add(15);
                    trySpecialAbove();
                }
            }
        } else if (match.isInRange(15.0f)) {
            if (match.getTarget().getAttackStep() == 1) {
                match.getTarget().setNextStep(rng.nextInt(2) + 1);
            }

            if (match.getOpponent().getMoveId() != 6 && match.getOpponent().getMoveId() != 5) {
                actionQueue.add(Integer.valueOf(5));
                startCombo();
            }
        } else {
            switch (actionIndex) {
            case 0:
                // `nextInt` needs a positive bound, hence the check; energy 100 gives an amount of
                // 10 to 23.
                if (match.getTarget().maxEnergy < 114) {
                    actionQueue.add(7);
                    startCharge(rng.nextInt(114 - match.getTarget().maxEnergy) + 10);
                }
                break;
            case 1:
                if (match.getTarget().position.x - match.getOpponent().position.x > 1.0f) {
                    actionQueue.add(3);
                    retreatBack(match.getTarget().position.x - (match.getOpponent().position.x + match.getOpponent().width + 5.0f));
                } else if (match.getTarget().position.x - match.getOpponent().position.x < -1.0f) {
                    actionQueue.add(4);
                    advanceForward((match.getOpponent().position.x - match.getOpponent().width + 5.0f) - match.getTarget().position.x);
                }
                break;
            case 2:
                actionQueue.add(10);
                tryHeavyStrike();
                break;
            case 3:
                actionQueue.add(11);
                trySlam();
                break;
            case 4:
                if (!match.getTarget().comboActive) {
                    tryCharge();
                }
                break;
            case 5:
                match.step();
            }

        }
    }

    /**
     * Default picker: draws 2 to 6 (2 to 7 when flipped) when `waitTimer` is 0. An attacking
     * opponent overrides the pick with a counter or guard (0 or 1), and being stunned outside a
     * combo overrides both with a charge.
     */
    private void decideDefault(SecureRandom rng) {
        if (waitTimer == 0) {
            if (!match.flipped) {
                actionIndex = rng.nextInt(5) + 2;
            } else {
                actionIndex = rng.nextInt(6) + 2;
            }
        }

        if (match.getOpponent().getMoveId() == 7 || match.getOpponent().getMoveId() == 8 || match.getOpponent().getMoveId() == 9) {
            actionIndex = rng.nextInt(2);
        }

        if (match.getTarget().stunned && !match.getTarget().comboActive) {
            actionIndex = 6;
        }

        switch (actionIndex) {
        case 0:
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(13));
            tryCounter();
            break;
        case 1:
            if (!blockTimer.isRunning()) {
                blockChoice = rng.nextInt(3);
                blockTimer.start();
            }

            actionQueue.clear();
            actionQueue.add(Integer.valueOf(8));
            tryGuard();
            break;
        case 2:
        case 4:
            approach();
            break;
        case 3:
            chooseSlamMove();
            break;
        case 5:
            chooseStrikeMove();
            break;
        case 6:
            if (!match.getTarget().comboActive) {
                tryCharge();
            }
            break;
        case 7:
            match.step();
        }

    }

    /**
     * Difficulty-2 picker for any AI level: draws from `actionPool` when `waitTimer` is 0. Ids 0
     * to 7 map to the same actions as level zero's table, and 8 is a counter here.
     */
    private void decideFromPool(SecureRandom rng) {
        if (waitTimer == 0) {
            actionIndex = ((Integer) actionPool.get(rng.nextInt(actionPool.size()))).intValue();
        }

        switch (actionIndex) {
        case 0:
            actionQueue.add(Integer.valueOf(3));
            retreatBack(match.getTarget().position.x - (match.getOpponent().position.x + match.getOpponent().width + 5.0f));
            break;
        case 1:
            actionQueue.add(Integer.valueOf(4));
            advanceForward(150.0f);
            break;
        case 2:
            if (waitTimer == 0) {
                // Without the full-combo toggle (canGuard), a combo repeats 1 to 2 times, with the
                // finisher selector fixed at 3.
                if (match.canGuard) {
                    waitTimer = rng.nextInt(3) + 1;
                    match.getTarget().setNextStep(rng.nextInt(2) + 1);
                } else {
                    waitTimer = rng.nextInt(2) + 1;
                    match.getTarget().setNextStep(3);
                }
            }

            actionQueue.add(Integer.valueOf(5));
            startCombo();
            break;
        case 3:
            actionQueue.add(Integer.valueOf(7));
            startCharge(rng.nextInt(50) + 30);
            break;
        case 4:
            actionQueue.add(Integer.valueOf(10));
            tryHeavyStrike();
            break;
        case 5:
            actionQueue.add(Integer.valueOf(11));
            trySlam();
            break;
        case 6:
            if (!blockTimer.isRunning()) {
                blockChoice = rng.nextInt(3);
                blockTimer.start();
            }

            actionQueue.add(Integer.valueOf(8));
            tryGuard();
            break;
        case 7:
            actionQueue.add(Integer.valueOf(0));
            enterStand();
            break;
        case 8:
            actionQueue.add(Integer.valueOf(13));
            tryCounter();
        }

    }

    /**
     * `hitPending` means the chain is closed, so the pick falls back to idle. Otherwise
     * `comboTimer` 1 starts `runCombo`, and `updateFollowUp` picks the attack step before state 5
     * takes over.
     */
    private void startCombo() {
        if (hitPending) {
            setIdle();
        } else {
            if (match.getTarget().mode != 0) {
                match.getTarget().mode = 0;
            }

            match.getTarget().comboTimer = 1;
            updateFollowUp();
            state = 5;
        }

    }

    /**
     * Enters the charge state with an energy goal: energy 90 plus amount 40 gives 130, stored as
     * 114.
     */
    private void startCharge(float amount) {
        state = 7;
        // The charge target never goes past 114
        targetProgress = match.getTarget().maxEnergy + amount;
        if (targetProgress > 114.0f) {
            targetProgress = 114.0f;
        }

    }

    /**
     * External trigger for the distance-limited left dash. `resetToIdle` runs first so flags and
     * speed start clear, and `savedX` fixes the point `dashLeft` measures from.
     */
    public void startLeftAttack() {
        resetToIdle();
        actionQueue.add(16);
        state = 16;
        savedX = match.getTarget().position.x;
        match.eventListener.onCounter();
    }

    /**
     * Mirror of `startLeftAttack`, entering state 17.
     */
    public void startRightAttack() {
        resetToIdle();
        actionQueue.add(17);
        state = 17;
        savedX = match.getTarget().position.x;
        match.eventListener.onCounter();
    }

    public void cancelAttack() { endCombo(); }
    public void cancelSpecial() { endStrikeMove(); }
    public void cancelSuper() { endSlamMove(); }

    /**
     * Closes an interrupted combo. Unlike `finishCombo`, it deals no hit, clears invincibility
     * unconditionally and reopens the chain by clearing `hitPending`; `dashTimer` starts the 0.6 s
     * follow-up window.
     */
    public void endCombo() {
        if (match.getOpponent().rushing) {
            match.getOpponent().rushing = false;
        }

        match.getTarget().maxJumpHeight = 15.0f;
        match.getTarget().invincible = false;
        dashTimer.start();
        hitPending = false;
        match.getTarget().comboTimer = 0;
    }

    /**
     * Ends a strike: resets hits and step, re-arms the one-time final area hit with `comboCount`
     * 0, stops the body's velocity and calls `setActive(false)`.
     */
    public void endStrikeMove() {
        if (match.getOpponent().rushing) {
            match.getOpponent().rushing = false;
        }

        match.getTarget().maxJumpHeight = 15.0f;
        match.getTarget().hitCount = 0;
        match.getTarget().invincible = false;
        match.getTarget().setStep(0);
        comboCount = 0;
        match.getTarget().comboTimer = 0;
        match.getTarget().velocityX = 0.0f;
        match.getTarget().velocityY = 0.0f;
        match.setActive(false);
    }

    /**
     * Per-frame entry point. Timers advance first, so later checks see this frame's time. The
     * body's move id then picks the path, and the first match wins: 14 wait, 5 burst, 6 to a timed
     * wait, 3 hurt, 10 recovery, 13 reset. Any other move decides when the queue is empty, or
     * dispatches the state otherwise. Clone upkeep and the body's frame and charge updates run
     * last, every frame.
     */
    public void update(float delta) {
        lastDelta = delta;
        if (dashTimer.isRunning()) {
            dashTimer.update(delta);
            // After 0.6 s the follow-up window closes and combos reopen.
            if (dashTimer.getElapsed() >= 0.6) {
                dashTimer.reset();
                hitPending = false;
            }
        }

        if (match.getTarget().skillTimer.isRunning()) {
            match.getTarget().skillTimer.update(delta);
        }

        if (cooldownTimer.isRunning()) {
            cooldownTimer.update(delta);
        }

        // During a combo, special drains with delta. Once it is empty while the body is in move 0,
        // `beginLeap` starts the finisher's closing phase and `stunned` is cleared.
        if (match.getTarget().comboActive) {
            match.getTarget().reduceSpecial(1, delta);
            if (match.getTarget().maxSpecial == 0 && match.getTarget().getMoveId() == 0) {
                actionQueue.clear();
                actionQueue.add(Integer.valueOf(12));
                beginLeap();
                pendingRound = false;
                match.getTarget().stunned = false;
            }
        }

        if (blockTimer.isRunning()) {
            blockTimer.update(delta);
            // A rushing body keeps guarding past its drawn time.
            if (!match.getTarget().rushing && blockTimer.getElapsed() >= blockChoice) {
                blockTimer.reset();
                setIdle();
            }
        }

        // At level 2 a rushing body is sent to guard each frame, replacing any queued action.
        if (match.getAiLevel() == 2 && match.getTarget().rushing) {
            actionQueue.clear();
            actionQueue.add(Integer.valueOf(8));
            tryGuard();
        }

        if (match.getTarget().getMoveId() == 14) {
            updateWaitState();
        } else if (match.getTarget().getMoveId() == 5) {
            match.getTarget().updateBurst(delta);
            match.getTarget().updateState();
            // `updateState` may move the body from 5 to 6 this frame; the pause and follow effect
            // fire then, and the next frame's move-6 branch sets up the wait.
            if (match.getTarget().getMoveId() == 6) {
                match.eventListener.onPause();
                match.pendingEffects.add(new FollowSpawner(match.getTarget()));
            }
        } else if (match.getTarget().getMoveId() == 6) {
            // The move-6 wait is 3 s at level 0 and 1 s otherwise.
            if (match.getAiLevel() == 0) {
                match.getTarget().setAnimTime(3.0f);
            } else {
                match.getTarget().setAnimTime(1.0f);
            }

            match.getTarget().setMoveId(14);
        } else if (match.getTarget().getMoveId() == 3) {
            handleHurt();
        } else if (match.getTarget().getMoveId() == 10) {
            updateRecovery();
        } else if (match.getTarget().getMoveId() == 13) {
            // A head of 6 means `handleReset` has already run for this move 13.
            if (actionQueue.size() == 0) {
                handleReset();
            } else if (((Integer) actionQueue.get(0)).intValue() == 6) {
                applyOpponentStep();
            } else {
                handleReset();
            }
        } else if (actionQueue.size() == 0) {
            // Difficulty 2 always uses the action pool; otherwise the AI level picks the decider.
            if (CharacterSelectScreen.difficulty != 2) {
                if (match.getAiLevel() == 0) {
                    decideLevelZero(random);
                } else if (match.getAiLevel() == 2) {
                    decideLevelTwo(random);
                } else {
                    decideDefault(random);
                }
            } else {
                decideFromPool(random);
            }
        } else {
            dispatchState();
        }

        // Once `hasClones` has been cleared by `resetToIdle` or `handleReset`, both clone lists
        // are emptied.
        if (hasClones) {
            updateClones(delta);
        } else {
            removeFinishedClones();
        }

        match.getTarget().updateFrame(delta);
        match.getTarget().updateCharge(delta);
    }

    /**
     * Same steps as `endStrikeMove`, used as the slam's end routine.
     */
    public void endSlamMove() {
        if (match.getOpponent().rushing) {
            match.getOpponent().rushing = false;
        }

        match.getTarget().maxJumpHeight = 15.0f;
        match.getTarget().hitCount = 0;
        match.getTarget().invincible = false;
        match.getTarget().setStep(0);
        comboCount = 0;
        match.getTarget().comboTimer = 0;
        match.getTarget().velocityX = 0.0f;
        match.getTarget().velocityY = 0.0f;
        match.setActive(false);
    }
}
