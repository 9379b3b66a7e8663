/*
 * Runs a two-against-two duel in which each side has one active and one benched fighter. stand and
 * target share spritesA, opponent and rest share spritesB, and the flags comboActive and blocked
 * pick which of each pair getOpponent() and getTarget() return. setSpeed stores the step time and
 * runs advancePhysics, then re-seats hitboxes, steps pending effects and applies difficulty rules.
 * advancePhysics moves the active pair, resolves their contact through CombatResolver, and walks a
 * benched fighter to an edge while its replacement enters, using wait timers and the countered and
 * enabled flags so each side runs one swap at a time. Each fighter's hp is set to 1 or -1 as a
 * side sign and damage to 1 or -1 as a facing sign, and the geometry methods multiply by them.
 */
package game;

import geometry.Box;
import geometry.Collisions;
import java.util.Random;

public class DuelMatch extends Fighter {

    /**
     * Written by reset: the scaled total of both stand/target fighters' scores plus the combo
     * bonus.
     */
    public int score;
    /**
     * score / 50 with integer division, set in reset; a score of 3549 gives 70.
     */
    public int rewardUnits;
    /**
     * Time added up while a benched fighter's state is 1 during a swap; stepPlayerA and
     * stepPlayerB both add to it and end their swap once it reaches 1. Both switchSides methods
     * zero it, but step and tryFlipLeft do not.
     */
    float pushDistance;
    float extraTimer = 0f;
    /**
     * Time the benched stand/target fighter has spent outside state 1; reaching 10 sets readyA,
     * which tryFlipLeft needs before it swaps.
     */
    float waitTimerA = 0f;
    boolean readyA = false;
    float extraDelay = 0f;
    /**
     * Same as waitTimerA for the benched opponent/rest fighter, feeding readyB and step.
     */
    float waitTimerB = 0f;
    boolean readyB = false;
    /**
     * Set by a stand/target swap: true when the incoming fighter was placed past minX, which also
     * makes stepPlayerA move the leaving fighter with velocity -20.
     */
    boolean enteringFromLeft = false;

    /**
     * Builds the four fighters from settings. On difficulty 1 the stand/target pair also gets a
     * per-fighter scale, otherwise the shorter constructor is used.
     */
    public DuelMatch(FightSettings settings) {
        this.hud = settings;

        flipped = true;

        // Create fighter A
        if (CharacterSelectScreen.difficulty == 1) {
            stand = new Fighter2(settings.spritesA, settings.getLevelA(),
                    this.hud.getXA(), this.hud.getYA(),
                    settings.getScaleA());
        } else {
            stand = new Fighter2(settings.spritesA, settings.getLevelA(),
                    this.hud.getXA(), this.hud.getYA());
        }

        // Create fighter B (same sprite sheet, different position/scale)
        if (CharacterSelectScreen.difficulty == 1) {
            target = new Fighter2(this.hud.spritesA, this.hud.getLevelB(),
                    this.hud.getXB(), this.hud.getYB(),
                    settings.getScaleB());
        } else {
            target = new Fighter2(this.hud.spritesA, this.hud.getLevelB(),
                    this.hud.getXB(), this.hud.getYB());
        }

        // Create opponent (enemy sprites)
        opponent = new Fighter2(this.hud.spritesB, this.hud.getLevelC(),
                this.hud.getXC(), this.hud.getYC());

        // Create rest fighter
        rest = new Fighter2(this.hud.spritesB, this.hud.getLevelD(),
                this.hud.getXD(), this.hud.getYD());

        // Cache HUD data
        frameIndex = this.hud.getFrameIndex();
        // hp works as a side sign, not health: 1 for stand and target, -1 for opponent and rest.
        // canHit and resolveCollision read it, so any cross-side pairing multiplies to -1. damage
        // starts with the same signs and is later overwritten by updateFacing.
        stand.hp = 1;
        opponent.hp = -1;
        stand.damage = 1;
        opponent.damage = -1;
        stand.hitLeft = settings.getHitLeftA();
        stand.hitRight = settings.getHitRightA();
        opponent.hitLeft = settings.getHitLeftB();
        opponent.hitRight = settings.getHitRightB();
        target.hp = 1;
        rest.hp = -1;
        target.damage = 1;
        rest.damage = -1;
        target.hitLeft = settings.getHitLeftC();
        target.hitRight = settings.getHitRightC();
        rest.hitLeft = settings.getHitLeftD();
        rest.hitRight = settings.getHitRightD();

        // Initialize logic components
        animator = new GameStateController(this);
        inputHandler = new EnemyBrain(this);
        resolver = new CombatResolver(this);

        // Wire event callbacks for sound effects
        eventListener = new EventListener() {
            @Override
            public void onRoundStart() {
                GameAssets.playSound(GameAssets.sounds[0]);
            }

            @Override
            public void onRoundEnd() {
                GameAssets.playSound(GameAssets.sounds[5]);
            }

            @Override
            public void onHitLight() {
                GameAssets.playSound(GameAssets.sounds[8]);
            }

            @Override
            public void onHitHeavy() {
                GameAssets.playSound(GameAssets.sounds[9]);
            }

            @Override
            public void onBlock() {
                GameAssets.playSound(GameAssets.sounds[6]);
            }

            @Override
            public void onDodge() {
                GameAssets.playSound(GameAssets.sounds[7]);
            }

            @Override
            public void onCounter() {
                GameAssets.playSound(GameAssets.sounds[11]);
            }

            @Override
            public void onCombo() {
                GameAssets.playSound(GameAssets.sounds[10]);
            }

            @Override
            public void onSpecial() {
                GameAssets.playSound(GameAssets.sounds[2]);
            }

            @Override
            public void onPause() {
                GameAssets.playSound(GameAssets.sounds[3]);
            }

            @Override
            public void onResume() {
                GameAssets.playSound(GameAssets.sounds[4]);
            }
        };

        // Wire state callbacks
        stateListener = new StateListener() {
            @Override
            public void onAttackStart() {
                state = 3;
            }

            @Override
            public void onAttackEnd() {
                state = 5;
            }

            @Override
            public void onJump() {
                state = 4;
            }

            @Override
            public void onLand() {
                state = 1;
            }

            @Override
            public void onGuard() {
                state = 10;
            }

            @Override
            public void onHurt() {
                state = 6;
            }

            @Override
            public void onKnockDown() {
                state = 2;
            }

            @Override
            public void onWin() {
                state = 0;
            }

            @Override
            public void onLose() {
                state = 7;
            }
        };
    }

    /**
     * Advances a stand/target swap while countered is set. A benched fighter outside state 1 is
     * put in move 15 and moved with velocity -20 or 20 by enteringFromLeft, and countered clears
     * once it is within one width of minX or of defaultHeight; with minX 0 and width 40 that is
     * when x drops below 40. The edge test runs before the move, so clearing lands one tick after
     * crossing.
     */
    private void stepPlayerA(float dt) {
        if (getInactivePlayer().getState() != 1) {
            getInactivePlayer().setMoveId(15);
            float velX;
            if (enteringFromLeft) {
                getInactivePlayer().spawnCount = 1;
                if (getInactivePlayer().position.x < minX
                        + getInactivePlayer().width) {
                    countered = false;
                }
                velX = -20f;
            } else {
                getInactivePlayer().spawnCount = 2;
                if (getInactivePlayer().position.x > defaultHeight
                        - getInactivePlayer().width) {
                    countered = false;
                }
                velX = 20f;
            }
            getInactivePlayer().move(dt, velX);
        } else {
            // The check comes before the add, so countered clears on the first tick that starts
            // with pushDistance at 1 or more; from 0 with dt 0.25 that is the fifth tick.
            if (pushDistance >= 1f) {
                countered = false;
            }
            pushDistance += dt;
        }
    }

    /**
     * Mirror of stepPlayerA for the opponent/rest side: recovering picks the direction and enabled
     * is the flag cleared at the edge or when pushDistance reaches 1. It shares pushDistance with
     * stepPlayerA.
     */
    private void stepPlayerB(float dt) {
        if (getInactiveOpponent().getState() != 1) {
            getInactiveOpponent().setMoveId(15);
            float velX;
            if (recovering) {
                getInactiveOpponent().spawnCount = 1;
                if (getInactiveOpponent().position.x < minX
                        + getInactiveOpponent().width) {
                    enabled = false;
                }
                velX = -20f;
            } else {
                getInactiveOpponent().spawnCount = 2;
                if (getInactiveOpponent().position.x > defaultHeight
                        - getInactiveOpponent().width) {
                    enabled = false;
                }
                velX = 20f;
            }
            getInactiveOpponent().move(dt, velX);
        } else {
            if (pushDistance >= 1f) {
                enabled = false;
            }
            pushDistance += dt;
        }
    }

    /**
     * readyA turns true only after the timer reaches 10, on the tick after, since adding and
     * setting are separate branches. With dt 1, ticks one to ten raise the timer to 10 with readyA
     * false and tick eleven sets it true. Any tick in state 1 restarts the wait.
     */
    private void updateWaitA(float dt) {
        if (getInactivePlayer().getState() != 1) {
            if (waitTimerA < 10f) {
                waitTimerA += dt;
                readyA = false;
            } else {
                readyA = true;
            }
        } else {
            readyA = false;
            waitTimerA = 0f;
        }

        // Checked last so an extraDelay on the active stand/target fighter overrides the branch
        // above and restarts the wait on every tick it holds.
        if (getOpponent().extraDelay) {
            readyA = false;
            waitTimerA = 0f;
        }
    }

    /**
     * Same timing as updateWaitA for the benched opponent/rest fighter, giving readyB to step;
     * extraDelay on the active opponent/rest fighter restarts it.
     */
    private void updateWaitB(float dt) {
        if (getInactiveOpponent().getState() != 1) {
            if (waitTimerB < 10f) {
                waitTimerB += dt;
                readyB = false;
            } else {
                readyB = true;
            }
        } else {
            readyB = false;
            waitTimerB = 0f;
        }

        if (getTarget().extraDelay) {
            readyB = false;
            waitTimerB = 0f;
        }
    }

    /**
     * Steps each pending effect not yet marked done; finished effects are left in the list and
     * skipped.
     */
    void updateEffects() {
        if (pendingEffects.size() > 0) {
            for (int i = 0; i < pendingEffects.size(); i++) {
                if (!pendingEffects.get(i).done) {
                    pendingEffects.get(i).step();
                }
            }
        }
    }

    /**
     * Each axis moves by 4 on its own coin flip: heads raises a value below 1 by 4, tails lowers a
     * value above 1 by 4, and otherwise it stays. From 0 a value can only reach 4 and return, so
     * after setActive(false) the offsets alternate between 0 and 4. A new Random is made on every
     * call.
     */
    public void wobbleOffsets() {
        Random rng = new Random();
        if (rng.nextInt(2) == 0) {
            if (velocityX < 1.0f) {
                velocityX += 4.0f;
            }
        } else if (velocityX > 1.0f) {
            velocityX -= 4.0f;
        }
        if (rng.nextInt(2) == 0) {
            if (velocityY < 1.0f) {
                velocityY += 4.0f;
            }
        } else if (velocityY > 1.0f) {
            velocityY -= 4.0f;
        }
    }

    /**
     * getOpponent and getInactivePlayer together always cover stand and target, so both are scored
     * whichever is active. Each fighter's score weights counterK by 200, reduceHpCalls by 270,
     * counterL by 400 and counterM by 700; counterK 2 with counterL 1 gives 800.
     */
    @Override
    public void reset() {
        // The pair's combined maxHp as a percentage of 456; two fighters at 228 give 100.
        float hpRatio = ((float) getOpponent().maxHp + getInactivePlayer().maxHp)
                / 456.0f * 100.0f;
        // frameIndex 2 adds 150 points to the ratio, 1 adds 50, any other value nothing.
        float modeBonus = frameIndex == 2 ? 150f : (frameIndex == 1 ? 50f : 0f);
        getOpponent().score = getOpponent().counterK * 200
                + getOpponent().reduceHpCalls * 270
                + getOpponent().counterL * 400
                + getOpponent().counterM * 700;
        getInactivePlayer().score = getInactivePlayer().counterK * 200
                + getInactivePlayer().reduceHpCalls * 270
                + getInactivePlayer().counterL * 400
                + getInactivePlayer().counterM * 700;
        // Worked example: hpRatio 100 with frameIndex 2 (bonus 150) gives a multiplier of (250/100
        // + 1) = 3.5. With a combined score of 1000 and hitCount 0 the score is 3500, and
        // rewardUnits is 70.
        score = (int) (((hpRatio + modeBonus) / 100.0f + 1.0f)
                * (getOpponent().score
                + getInactivePlayer().score
                + hitCount * 200));

        int diffVal = CharacterSelectScreen.difficulty;
        // Difficulties 1 and 3 bump GameSettings.reserved on every reset call, independent of the
        // score.
        if (diffVal == 1 || diffVal == 3) {
            GameSettings.reserved++;
        }

        rewardUnits = score / 50;
    }

    /**
     * Returns the state field, which the stateListener callbacks write.
     */
    @Override
    public int getAttackType() {
        return state;
    }

    /**
     * Only the active stand/target fighter gets state; any other fighter gets this object's own
     * timer field.
     */
    @Override
    public int getDamage(Fighter2 f) {
        return f == getOpponent() ? state : timer;
    }

    @Override
    public int getFrame() {
        return frameIndex;
    }

    /**
     * Returns the active stand/target fighter: target while comboActive is set, otherwise stand;
     * getInactivePlayer returns the other.
     */
    @Override
    public Fighter2 getOpponent() {
        return comboActive ? target : stand;
    }

    /**
     * Returns the active opponent/rest fighter: rest while blocked is set, otherwise opponent;
     * getInactiveOpponent returns the other.
     */
    @Override
    public Fighter2 getTarget() {
        return blocked ? rest : opponent;
    }

    /**
     * Each position is shifted half a width by its facing sign and multiplied by the other's sign,
     * so the sum is the gap between the two facing edges. With getOpponent at 100 facing right and
     * getTarget at 200 facing left, both width 40, that is 180 - 120 = 60, in range for any range
     * of 60 or more.
     */
    @Override
    public boolean isInRange(float range) {
        float dist1 = getOpponent().damage
                * (getTarget().position.x + getTarget().damage
                * (getTarget().width / 2.0f));
        float dist2 = getTarget().damage
                * (getOpponent().position.x + getOpponent().damage
                * (getOpponent().width / 2.0f));
        return dist1 + dist2 <= range;
    }

    /**
     * Widens boxA by padding on each side, keeping its y and height; x 10 width 20 with padding 5
     * becomes x 5 width 30.
     */
    @Override
    public boolean checkCollision(float padding, Box boxA, Box boxB) {
        return Collisions.rectIntersects(
                new Box(boxA.position.x - padding, boxA.position.y,
                        boxA.width + padding * 2.0f, boxA.height),
                boxB);
    }

    /**
     * Tests a probe box padding wide and as tall as the attacker's box, raised by half that
     * height, against the defender's box. An attacker with hp 1 probes from its box's right edge,
     * one with hp -1 from padding left of its left edge; the side sign, not facing, picks the
     * direction.
     */
    @Override
    public boolean canHit(float padding, Fighter2 attacker,
                          Fighter2 defender) {
        float offX = attacker.box.width;
        if (attacker.hp == -1) {
            offX = -padding;
        }
        return Collisions.rectIntersects(
                new Box(attacker.box.position.x + offX,
                        attacker.box.position.y - attacker.box.height / 2.0f,
                        padding, attacker.box.height),
                defender.box);
    }

    /**
     * Saves each active fighter's mode into comboCount and each effect's stateC into stateA, then
     * marks fighters with comboTimer 4 and effects with state 4. resume copies the saved values
     * back, so it must follow a pause. While jumping, advancePhysics and setSpeed move a fighter
     * only when the other's comboTimer is 4 and its own is not.
     */
    @Override
    public void pause() {
        getOpponent().comboCount = getOpponent().mode;
        getTarget().comboCount = getTarget().mode;
        getOpponent().comboTimer = 4;
        getTarget().comboTimer = 4;
        for (int i = 0; i < pendingEffects.size(); i++) {
            pendingEffects.get(i).stateA = pendingEffects.get(i).stateC;
            pendingEffects.get(i).state = 4;
        }
    }

    /**
     * Undoes pause; comboTimer 2 leaves neither fighter matching the value 4 that the jumping
     * branches test.
     */
    @Override
    public void resume() {
        getOpponent().mode = getOpponent().comboCount;
        getTarget().mode = getTarget().comboCount;
        getOpponent().comboTimer = 2;
        getTarget().comboTimer = 2;
        for (int i = 0; i < pendingEffects.size(); i++) {
            pendingEffects.get(i).stateC = pendingEffects.get(i).stateA;
            pendingEffects.get(i).state = 2;
        }
    }

    @Override
    public void setScene(BattleScene2 scene) {
        this.scene = scene;
    }

    /**
     * Swaps the opponent/rest side once updateWaitB has set readyB. Any call with readyB zeroes
     * waitTimerB; the swap also needs enabled clear, so no opponent/rest swap is running, and the
     * benched fighter outside state 1. The body matches switchSidesRight except that pushDistance
     * is not zeroed.
     */
    @Override
    public void step() {
        if (readyB) {
            waitTimerB = 0;
            if (!enabled && getInactiveOpponent().getState() != 1) {
                enabled = true;
                // blocked flips before anything reads getTarget, so from here getTarget is the
                // incoming fighter and getInactiveOpponent the leaving one.
                blocked = !blocked;
                // Points each active fighter's hitbox owner at its new foe.
                getOpponent().hitbox.owner = getTarget();
                getTarget().hitbox.owner = getOpponent();
                getTarget().dashing = true;
                getTarget().wallHit = false;
                getTarget().landed = false;
                // The incoming fighter starts one width beyond the edge nearer the leaving
                // fighter, with its box re-centred on it; recovering then sends the leaving
                // fighter toward that same edge in stepPlayerB.
                if (getInactiveOpponent().position.x
                        < getOpponent().position.x) {
                    getTarget().position.x = minX - getTarget().width;
                    getTarget().box.position
                            .setVector(getTarget().position)
                            .subtract(getTarget().box.width / 2.0f,
                                    getTarget().box.height / 2.0f);
                    inputHandler.startLeftAttack();
                    recovering = true;
                } else {
                    getTarget().position.x = defaultHeight + getTarget().width;
                    getTarget().box.position
                            .setVector(getTarget().position)
                            .subtract(getTarget().box.width / 2.0f,
                                    getTarget().box.height / 2.0f);
                    inputHandler.startRightAttack();
                    recovering = false;
                }
            }
        }
    }

    /**
     * Toggles one flag per call and keeps inputHandler.actionPool in step: turning a flag on adds
     * its value and turning it off removes one occurrence found by indexOf, so each removal relies
     * on the matching add having happened.
     */
    @Override
    public void setAnimation(int option) {
        switch (option) {
            case 0:
                // canAttack owns two values, 1 and 0, added and removed together.
                if (!canAttack) {
                    inputHandler.actionPool.add(1);
                    inputHandler.actionPool.add(0);
                    canAttack = true;
                } else {
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(1));
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(0));
                    canAttack = false;
                }
                break;
            // Clears both canJump and canGuard if either is set, dropping value 2; otherwise turns
            // on canJump alone.
            case 1:
                if (canGuard || canJump) {
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(2));
                    canJump = false;
                    canGuard = false;
                } else {
                    if (!inputHandler.actionPool.contains(2)) {
                        inputHandler.actionPool.add(2);
                    }
                    canJump = true;
                }
                break;
            // Value 2 follows canJump and is shared with option 1. From neither flag, option 2
            // sets both; repeated while both are set it drops only canGuard, leaving canJump and
            // value 2.
            case 2:
                if (canJump && canGuard) {
                    canGuard = false;
                } else {
                    if (!inputHandler.actionPool.contains(2)) {
                        inputHandler.actionPool.add(2);
                    }
                    canJump = true;
                    canGuard = true;
                }
                break;
            case 3:
                if (!stunned) {
                    stunned = true;
                    inputHandler.actionPool.add(8);
                } else {
                    stunned = false;
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(8));
                }
                break;
            // cornered has no pool value; it only toggles.
            case 4:
                if (!cornered) {
                    cornered = true;
                } else {
                    cornered = false;
                }
                break;
            case 5:
                if (!wonRound) {
                    wonRound = true;
                    inputHandler.actionPool.add(6);
                } else {
                    wonRound = false;
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(6));
                }
                break;
            case 6:
                if (!lostRound) {
                    lostRound = true;
                    inputHandler.actionPool.add(3);
                } else {
                    lostRound = false;
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(3));
                }
                break;
            case 7:
                if (!airborne) {
                    airborne = true;
                    inputHandler.actionPool.add(4);
                } else {
                    airborne = false;
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(4));
                }
                break;
            case 8:
                if (!dashing) {
                    dashing = true;
                    inputHandler.actionPool.add(5);
                } else {
                    dashing = false;
                    inputHandler.actionPool
                            .remove(inputHandler.actionPool.indexOf(5));
                }
                break;
            // finished likewise only toggles.
            case 9:
                finished = !finished;
                break;
        }
    }

    /**
     * dt goes into speed before advancePhysics, which reads speed for every move and update this
     * tick.
     */
    @Override
    public void setSpeed(float dt) {
        speed = dt;
        advancePhysics();
        // Hitboxes follow positions after movement. While jumping only the fighter advancePhysics
        // moved is re-seated; otherwise both are.
        if (jumping) {
            if (getOpponent().comboTimer == 4) {
                if (getTarget().comboTimer != 4) {
                    getTarget().hitbox.setPosition(getTarget().position.x,
                            getTarget().position.y);
                }
            } else if (getTarget().comboTimer == 4) {
                getOpponent().hitbox.setPosition(getOpponent().position.x,
                        getOpponent().position.y);
            }
        } else {
            getOpponent().hitbox.setPosition(getOpponent().position.x,
                    getOpponent().position.y);
            getTarget().hitbox.setPosition(getTarget().position.x,
                    getTarget().position.y);
        }
        updateEffects();
        // Every non-grounded path through advancePhysics ends by clearing invincible, so
        // wobbleOffsets runs only on ticks where grounded was set.
        if (invincible) {
            wobbleOffsets();
        }
        // On difficulty 2 an active fighter whose stunValue is 0 has maxHp forced to 228, half of
        // the 456 reset divides by.
        if (CharacterSelectScreen.difficulty == 2) {
            if (getOpponent().maxHp != 228 && getOpponent().stunValue == 0) {
                getOpponent().maxHp = 228;
            }
            if (getTarget().maxHp != 228 && getTarget().stunValue == 0) {
                getTarget().maxHp = 228;
            }
        }
    }

    /**
     * Sets invincible and, when turning it off, zeroes the wobble offsets so they restart from 0;
     * always returns true.
     */
    @Override
    public boolean setActive(boolean active) {
        invincible = active;
        if (!active) {
            velocityX = 0.0f;
            velocityY = 0.0f;
        }
        return true;
    }

    public Fighter2 getInactivePlayer() {
        return comboActive ? stand : target;
    }

    public Fighter2 getInactiveOpponent() {
        return blocked ? opponent : rest;
    }

    // The names BattleRenderer calls the benched fighters by.
    public Fighter2 playerSupport() { return getInactivePlayer(); }
    public Fighter2 enemySupport() { return getInactiveOpponent(); }

    /**
     * Overlap sets paused, zeroes inputHandler.targetX and takes midX as the mean of the two
     * facing edges, each position shifted half a width by its damage sign.
     */
    void resolveCollision() {
        float midX;
        if (Collisions.rectIntersects(getTarget().box, getOpponent().box)) {
            paused = true;
            if (inputHandler.targetX != 0.0f) {
                inputHandler.targetX = 0.0f;
            }
            midX = (getOpponent().position.x + getOpponent().width / 2.0f
                    * getOpponent().damage
                    + (getTarget().position.x
                    + getTarget().width / 2.0f * getTarget().damage))
                    / 2.0f;
            // A product of -1 means opposite sides; then each fighter in move 15 that is not dead
            // has its hit resolved by CombatResolver.
            if (getOpponent().hp * getTarget().hp == -1) {
                if (getOpponent().getMoveId() == 15 && !getOpponent().dead) {
                    resolver.handleAttack(getOpponent(), getTarget());
                }
                if (getTarget().getMoveId() == 15 && !getTarget().dead) {
                    resolver.handleAttack(getTarget(), getOpponent());
                }
            }
        } else {
            paused = false;
            midX = 0.0f;
        }
        // midX is 0 without overlap, and an overlap centred exactly on 0 is treated the same.
        // Fighters in move 1 or 15 are pushed so their edges meet at midX, using hp as side sign.
        // Example: 100 facing right and 130 facing left, width 40, give edges 120 and 110, midX
        // 115, new positions 95 and 135.
        if (midX != 0.0f) {
            if (getOpponent().getMoveId() == 1) {
                getOpponent().position.x = midX - getOpponent().width / 2.0f
                        * getOpponent().hp;
            }
            if (getTarget().getMoveId() == 1) {
                getTarget().position.x = midX - getTarget().width / 2.0f
                        * getTarget().hp;
            }
            if (getOpponent().getMoveId() == 15) {
                getOpponent().position.x = midX - getOpponent().width / 2.0f
                        * getOpponent().hp;
            }
            if (getTarget().getMoveId() == 15) {
                getTarget().position.x = midX - getTarget().width / 2.0f
                        * getTarget().hp;
            }
        }
    }

    /**
     * Sets damage as a facing sign: the fighter on the left gets 1, the one on the right -1; equal
     * x falls to the else branch, giving getOpponent -1.
     */
    void updateFacing() {
        if (getTarget().position.x > getOpponent().position.x) {
            getOpponent().damage = 1;
            getTarget().damage = -1;
        } else {
            getOpponent().damage = -1;
            getTarget().damage = 1;
        }
    }

    /**
     * Called from advancePhysics when the active stand/target fighter is in state 1 with move 6
     * and countered is clear. Setting countered keeps stepPlayerA running until the leaving
     * fighter reaches its edge or pushDistance reaches 1, and blocks tryFlipLeft meanwhile.
     */
    public void switchSidesLeft() {
        countered = true;
        // The flip has to come first. After it, getOpponent() is the incoming fighter and
        // getInactivePlayer() is the one leaving, whose hitCalls (combo) is carried over.
        comboActive = !comboActive;
        if (getOpponent().hitCalls < getInactivePlayer().hitCalls) {
            getOpponent().hitCalls = getInactivePlayer().hitCalls;
        }
        getOpponent().hitbox.owner = getTarget();
        getTarget().hitbox.owner = getOpponent();
        getOpponent().dashing = true;
        getOpponent().wallHit = false;
        getOpponent().landed = false;

        // When the leaving fighter is left of the active opponent/rest fighter, the incoming one
        // starts one width past minX and enteringFromLeft sends the leaving one left too;
        // otherwise both use the defaultHeight edge.
        if (getInactivePlayer().position.x < getTarget().position.x) {
            getOpponent().position.x = minX - getOpponent().width;
            getOpponent().box.position
                    .setVector(getOpponent().position)
                    .subtract(getOpponent().box.width / 2.0f,
                            getOpponent().box.height / 2.0f);
            animator.startStateFourteen();
            enteringFromLeft = true;
        } else {
            getOpponent().position.x = defaultHeight + getOpponent().width;
            getOpponent().box.position
                    .setVector(getOpponent().position)
                    .subtract(getOpponent().box.width / 2.0f,
                            getOpponent().box.height / 2.0f);
            animator.startStateThirteen();
            enteringFromLeft = false;
        }
        // Zeroed so stepPlayerA's state-1 timeout counts from this swap.
        pushDistance = 0.0f;
    }

    /**
     * Opponent/rest counterpart, called when that side's active fighter is in state 1 with move 6
     * and enabled is clear; setting enabled keeps stepPlayerB running. Unlike switchSidesLeft it
     * carries no hitCalls over.
     */
    public void switchSidesRight() {
        enabled = true;
        blocked = !blocked;
        getOpponent().hitbox.owner = getTarget();
        getTarget().hitbox.owner = getOpponent();
        getTarget().dashing = true;
        getTarget().wallHit = false;
        getTarget().landed = false;

        if (getInactiveOpponent().position.x < getOpponent().position.x) {
            getTarget().position.x = minX - getTarget().width;
            getTarget().box.position
                    .setVector(getTarget().position)
                    .subtract(getTarget().box.width / 2.0f,
                            getTarget().box.height / 2.0f);
            inputHandler.startLeftAttack();
            recovering = true;
        } else {
            getTarget().position.x = defaultHeight + getTarget().width;
            getTarget().box.position
                    .setVector(getTarget().position)
                    .subtract(getTarget().box.width / 2.0f,
                            getTarget().box.height / 2.0f);
            inputHandler.startRightAttack();
            recovering = false;
        }
        pushDistance = 0.0f;
    }

    /**
     * Timer-driven stand/target swap: any call with readyA zeroes waitTimerA, and the swap runs
     * only if countered is clear and the benched fighter is outside state 1. The swap matches
     * switchSidesLeft but leaves pushDistance unchanged.
     */
    public void tryFlipLeft() {
        if (readyA) {
            waitTimerA = 0;
            if (!countered && getInactivePlayer().getState() != 1) {
                countered = true;
                comboActive = !comboActive;
                if (getOpponent().hitCalls < getInactivePlayer().hitCalls) {
                    getOpponent().hitCalls = getInactivePlayer().hitCalls;
                }
                getOpponent().hitbox.owner = getTarget();
                getTarget().hitbox.owner = getOpponent();
                getOpponent().dashing = true;
                getOpponent().wallHit = false;
                getOpponent().landed = false;

                if (getInactivePlayer().position.x
                        < getTarget().position.x) {
                    getOpponent().position.x = minX - getOpponent().width;
                    getOpponent().box.position
                            .setVector(getOpponent().position)
                            .subtract(getOpponent().box.width / 2.0f,
                                    getOpponent().box.height / 2.0f);
                    animator.startStateFourteen();
                    enteringFromLeft = true;
                } else {
                    getOpponent().position.x = defaultHeight + getOpponent().width;
                    getOpponent().box.position
                            .setVector(getOpponent().position)
                            .subtract(getOpponent().box.width / 2.0f,
                                    getOpponent().box.height / 2.0f);
                    animator.startStateThirteen();
                    enteringFromLeft = false;
                }
            }
        }
    }

    /**
     * Grounded only clears facingRight. Otherwise, unless knockedDown holds without jumping or
     * landed, fighters are just moved: while jumping the one passing the comboTimer 4 test, while
     * landed each with skillReady and superActive, else both.
     */
    void advancePhysics() {
        if (!grounded) {
            if (!knockedDown || jumping || landed) {
                if (jumping) {
                    if (getOpponent().comboTimer == 4) {
                        if (getTarget().comboTimer != 4) {
                            inputHandler.update(speed);
                            getTarget().move(speed, inputHandler.speed);
                        }
                    } else if (getTarget().comboTimer == 4) {
                        animator.update(speed);
                        getOpponent().move(speed, animator.targetAngle);
                    }
                } else if (landed) {
                    // Both checks can pass in one tick, moving both fighters, and each stops its
                    // foe's target before moving.
                    if (getOpponent().skillReady && getOpponent().superActive) {
                        if (getTarget().target != null) {
                            getTarget().target.stop();
                        }
                        animator.update(speed);
                        getOpponent().move(speed, animator.targetAngle);
                    }
                    if (getTarget().skillReady && getTarget().superActive) {
                        if (getOpponent().target != null) {
                            getOpponent().target.stop();
                        }
                        inputHandler.update(speed);
                        getTarget().move(speed, inputHandler.speed);
                    }
                } else {
                    getOpponent().move(speed, animator.targetAngle);
                    getTarget().move(speed, inputHandler.speed);
                }
            } else {
                // knockedDown without jumping or landed: both fighters move, then the first
                // matching state case wins. A side with both fighters in state 1 advances its
                // active one and sets frameCount to 1; a lone active fighter in state 1 advances
                // unless in move 6, which starts its side's swap if none is running.
                getOpponent().move(speed, animator.targetAngle);
                getTarget().move(speed, inputHandler.speed);

                if (getOpponent().state == 1 && getInactivePlayer().state == 1) {
                    if (getOpponent().getMoveId() != 6) {
                        getOpponent().updateBurst(speed);
                    }
                    getOpponent().updateState();
                    invincible = false;
                    frameCount = 1;
                } else if (getTarget().state == 1 && getInactiveOpponent().state == 1) {
                    if (getTarget().getMoveId() != 6) {
                        getTarget().updateBurst(speed);
                    }
                    getTarget().updateState();
                    invincible = false;
                    frameCount = 1;
                } else if (getOpponent().state == 1) {
                    if (getOpponent().getMoveId() != 6) {
                        getOpponent().updateBurst(speed);
                        getOpponent().updateState();
                    } else if (!countered) {
                        switchSidesLeft();
                    }
                    invincible = false;
                } else if (getTarget().state == 1) {
                    if (getTarget().getMoveId() != 6) {
                        getTarget().updateBurst(speed);
                        getTarget().updateState();
                    } else if (!enabled) {
                        switchSidesRight();
                    }
                    invincible = false;
                } else {
                    // Normal play: the controllers update, updateFacing sets the damage signs
                    // resolveCollision reads, then running swaps advance.
                    inputHandler.update(speed);
                    animator.update(speed);
                    updateFacing();
                    resolveCollision();

                    if (countered) {
                        stepPlayerA(speed);
                    }
                    if (enabled) {
                        stepPlayerB(speed);
                    }

                    // Wait timers tick after the swap steps, which may have just cleared countered
                    // or enabled.
                    updateWaitA(speed);
                    updateWaitB(speed);

                    // hitCount only ever grows to match the highest hitCalls (combo) seen, and reset
                    // scores it at 200 each.
                    if (getOpponent().hitCalls > hitCount) {
                        hitCount = getOpponent().hitCalls;
                    }
                }
            }
            // Reached by every non-grounded branch, which is why setSpeed sees invincible false
            // afterwards.
            invincible = false;
            facingRight = true;
        } else {
            facingRight = false;
        }
    }
}
