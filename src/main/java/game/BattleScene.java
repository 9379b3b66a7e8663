/*
 * Runs one two-fighter battle in which the fighter named stand is the left side and opponent is
 * the right side. The constructor builds both fighters from FightSettings, sets their side and
 * facing signs, and attaches the left fighter's controller (animator), the right fighter's
 * controller (inputHandler), the combat resolver and two listeners. Each frame, setSpeed runs the
 * movement pass, which also fixes facing and resolves body contact. It then moves the hitboxes,
 * steps pending effects and applies screen shake. pause and resume are meant as a pair: pause
 * saves each fighter's mode and resume restores it. reset turns the counters gathered during the
 * fight into score and coins.
 */
package game;

import geometry.Box;
import geometry.Collisions;
import java.util.Random;

public class BattleScene extends Fighter {
    public BattleScene (FightSettings hud) {
        // Captured so that the anonymous StateListener below can write this scene's state field.
        final BattleScene fight = this;
        this.hud = hud;

        // Only on difficulty 1 is the left fighter also given the mode from the settings.
        this.stand = CharacterSelectScreen.difficulty == 1 ? new Fighter2(hud.spritesA, hud.getLeftX(), this.hud.getLeftY(), this.hud.getLeftHp(), hud.getLeftMode()) : new Fighter2(hud.spritesA, hud.getLeftX(), this.hud.getLeftY(), this.hud.getLeftHp());
        this.opponent = new Fighter2(this.hud.spritesB, this.hud.getRightX(), this.hud.getRightY(), this.hud.getRightHp());

        frameIndex = hud.getLevel();

        // Here hp is a fixed side marker, not health: 1 for the left fighter and -1 for the right.
        // canHit and resolveOverlap read it as a sign.
        this.stand.hp = 1;
        this.opponent.hp = -1;

        // damage is the facing sign (1 or -1), and updateFacing rewrites it every movement pass.
        // This line only sets the starting pair, with the left fighter facing right.
        this.stand.damage = 1;
        this.opponent.damage = -1;

        this.stand.hitLeft = hud.getLeftHitLeft();
        this.stand.hitRight = hud.getLeftHitRight();
        this.opponent.hitLeft = hud.getRightHitLeft();
        this.opponent.hitRight = hud.getRightHitRight();

        // As updateMovement shows, animator.targetAngle steers the left fighter and
        // inputHandler.speed steers the right one.
        animator = new GameStateController(this);
        inputHandler = new EnemyBrain(this);
        resolver = new CombatResolver(this);

        // Each event plays one fixed entry of GameAssets.sounds, chosen by index.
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

        // Each callback stores a state code, which getAttackType returns and getDamage returns for
        // the left fighter.
        stateListener = new StateListener() {

            @Override
            public void onAttackStart() {
                fight.state = 3;
            }

            @Override
            public void onAttackEnd() {
                fight.state = 5;
            }

            @Override
            public void onJump() {
                fight.state = 4;
            }

            @Override
            public void onLand() {
                fight.state = 1;
            }

            @Override
            public void onGuard() {
                fight.state = 10;
            }

            @Override
            public void onHurt() {
                fight.state = 6;
            }

            @Override
            public void onKnockDown() {
                fight.state = 2;
            }

            @Override
            public void onWin() {
                fight.state = 0;
            }

            @Override
            public void onLose() {
                fight.state = 7;
            }
        };
    }

    @Override
    public void step() {

    }

    // Computes the final score from hits, remaining health and level bonus.
    @Override
    public void reset() {
        // Example: counterK 2, reduceHpCalls 1, counterL 0, counterM 1 and hitCount 3 give a base
        // of 400+270+0+700+600 = 1970. With maxHp 228 (100) and frameIndex 2 (+150), the
        // multiplier is 1 + 250/100 = 3.5, so the score is 6895 after the int cast truncates.
        this.stand.score = (int) ((this.stand.counterK * 200 + this.stand.reduceHpCalls * 270 + this.stand.counterL * 400 + this.stand.counterM * 700 + hitCount * 200) * (1 + ((float) ((this.stand.maxHp / 228f * 100 + (frameIndex == 2 ? 150 : frameIndex == 1 ? 50 : 0))) / 100f)));
        // The counter goes up on every call on these difficulties, so calling reset twice counts
        // twice.
        if (CharacterSelectScreen.difficulty == 1 || CharacterSelectScreen.difficulty == 3)
            GameSettings.reserved += 1;
        // Integer division, so a score of 6895 gives 137 coins.
        this.stand.coins = this.stand.score / 50;
    }

    @Override
    public int getAttackType() {
        return state;
    }

    @Override
    public int getDamage(Fighter2 opponent) {
        // The left fighter gets the current state code, and any other fighter gets timer.
        if (opponent == this.stand) {
            return state;
        } else {
            return timer;
        }
    }

    @Override
    public int getFrame() {
        return frameIndex;
    }

    @Override
    public Fighter2 getOpponent() {
        // Returns the left fighter, and getTarget returns the right one. setSpeed reaches the two
        // hitboxes through these.
        return this.stand;
    }

    @Override
    public Fighter2 getTarget() {
        return this.opponent;
    }

    @Override
    public boolean isInRange(float range) {
        // Signed gap that stays positive whichever way the pair faces. With the left fighter at x
        // 100, width 40, facing right, and the right fighter at x 200, width 60: 200 - 30 - 100 -
        // 20 = 50. Swapping their places and signs gives 50 again.
        return (this.stand.damage * (this.opponent.position.x + (this.opponent.damage * this.opponent.width / 2f)) + this.opponent.damage * (this.stand.position.x + (this.stand.damage * this.stand.width / 2f)) <= range);
    }

    @Override
    public boolean checkCollision(float distance, Box a, Box b) {
        // Widens a by distance on both sides before testing. For example, x 10, width 20 and
        // distance 5 become x 5, width 30.
        return Collisions.rectIntersects(new Box(a.position.x - distance, a.position.y, a.width + distance * 2, a.height), b);
    }

    @Override
    public boolean canHit(float range, Fighter2 attacker, Fighter2 target) {
        // The reach box has width range and sits on the side given by the attacker's hp marker:
        // left of the box for -1, past the right edge otherwise. It also sits half a box height
        // lower in y.
        return Collisions.rectIntersects(new Box(attacker.box.position.x + (attacker.hp == -1 ? -range : attacker.box.width), attacker.box.position.y - (attacker.box.height / 2.0f), range, attacker.box.height), target.box);
    }

    @Override
    public void pause() {
        // Saves mode into comboCount so that resume can put it back. Calling resume without a
        // prior pause restores whatever comboCount held before. comboTimer 4 is the value that
        // updateMovement and setSpeed test to hold a fighter still.
        this.stand.comboCount = this.stand.mode;
        this.opponent.comboCount = this.opponent.mode;
        this.stand.comboTimer = 4;
        this.opponent.comboTimer = 4;
        // Each effect saves stateC into stateA and is set to state 4. resume copies the value back
        // the other way.
        for (SpawnerBase pendingEffect : pendingEffects) {
            pendingEffect.stateA = pendingEffect.stateC;
            pendingEffect.state = 4;
        }
    }

    @Override
    public void resume() {
        // Mirrors pause: mode comes back from comboCount, and comboTimer 2 clears the hold value
        // 4.
        this.stand.mode = this.stand.comboCount;
        this.opponent.mode = this.opponent.comboCount;
        this.stand.comboTimer = 2;
        this.opponent.comboTimer = 2;
        for (SpawnerBase pendingEffect : pendingEffects) {
            pendingEffect.stateC = pendingEffect.stateA;
            pendingEffect.state = 2;
        }
    }

    @Override
    public void setScene(BattleScene2 scene) {
        this.scene = scene;
    }

    // Toggles an option and keeps the enemy's action pool in sync with it.
    @Override
    public void setAnimation(int x) {
        // Toggles one flag per case. The "on" branch adds an action code to the enemy's pool, and
        // the "off" branch removes one occurrence, found by indexOf.
        switch (x) {
            case 0: {
                if (!canAttack) {
                    inputHandler.actionPool.add(1);
                    inputHandler.actionPool.add(0);
                    canAttack = true;
                } else {
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(1));
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(0));
                    canAttack = false;
                }
                break;
            }
            case 1: {
                // Cases 1 and 2 share action 2. The contains check keeps it in the pool only once,
                // and turning guard on (case 2) also turns jump on.
                if (!canGuard && !canJump) {
                    if (!inputHandler.actionPool.contains(2)) {
                        inputHandler.actionPool.add(2);
                    }
                    canJump = true;
                } else {
                    // Clears both flags, so calling case 2 and then case 1 leaves neither jump nor
                    // guard.
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(2));
                    canJump = false;
                    canGuard = false;
                }
                break;
            }
            case 2: {
                // With both flags already true, only canGuard is cleared, leaving action 2 in the
                // pool and canJump set.
                if (!canJump || !canGuard) {
                    if (!inputHandler.actionPool.contains(2)) {
                        inputHandler.actionPool.add(2);
                    }
                    canJump = true;
                    canGuard = true;
                } else {
                    canGuard = false;
                }
                break;
            }
            case 3: {
                if (!stunned) {
                    stunned = true;
                    inputHandler.actionPool.add(8);
                } else {
                    stunned = false;
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(8));
                }
                break;
            }
            case 4: {
                // Unlike the other cases, this toggle and case 9 change no action in the pool.
                if (!cornered) {
                    cornered = true;
                } else {
                    cornered = false;
                }
                break;
            }
            case 5: {
                if (!wonRound) {
                    wonRound = true;
                    inputHandler.actionPool.add(6);
                } else {
                    wonRound = false;
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(6));
                }
                break;
            }
            case 6: {
                if (!lostRound) {
                    lostRound = true;
                    inputHandler.actionPool.add(3);
                } else {
                    lostRound = false;
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(3));
                }
                break;
            }
            case 7: {
                if (!airborne) {
                    airborne = true;
                    inputHandler.actionPool.add(4);
                } else {
                    airborne = false;
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(4));
                }
                break;
            }
            case 8: {
                if (!dashing) {
                    dashing = true;
                    inputHandler.actionPool.add(5);
                } else {
                    dashing = false;
                    inputHandler.actionPool.remove(inputHandler.actionPool.indexOf(5));
                }
                break;
            }
            case 9: {
                finished = !finished;
                break;
            }
        }
    }

    @Override
    public void setSpeed(float dt) {
        speed = dt;
        // Movement runs first, so the hitbox moves below use this frame's positions.
        updateMovement();
        // While jumping, a hitbox follows its fighter only when exactly one fighter has comboTimer
        // 4, and then it is the other fighter's hitbox that moves. If both or neither are held,
        // neither hitbox is updated.
        if (jumping) {
            if (this.stand.comboTimer == 4) {
                if (this.opponent.comboTimer != 4) {
                    this.getTarget().hitbox.setPosition(this.opponent.position.x, this.opponent.position.y);
                }
            } else if (this.opponent.comboTimer == 4) {
                this.getOpponent().hitbox.setPosition(this.stand.position.x, this.stand.position.y);
            }
        } else {
            this.getOpponent().hitbox.setPosition(this.stand.position.x, this.stand.position.y);
            this.getTarget().hitbox.setPosition(this.opponent.position.x, this.opponent.position.y);
        }
        updateEffects();
        // updateMovement clears invincible whenever grounded is false. Shake therefore only runs
        // on frames where grounded is true after setActive(true).
        if (invincible) {
            shakeScreen();
        }
        // On difficulty 2, maxHp returns to 228 as soon as the fighter's stunValue reaches 0.
        if (CharacterSelectScreen.difficulty == 2) {
            if (this.stand.maxHp != 228 && this.stand.stunValue == 0) {
                this.stand.maxHp = 228;
            }
            if (this.opponent.maxHp != 228 && this.opponent.stunValue == 0) {
                this.opponent.maxHp = 228;
            }
        }
    }

    @Override
    public boolean setActive(boolean flag) {
        // Turning the flag off also zeroes the shake offsets, so shakeScreen starts from 0 again
        // next time. The method returns true in every case.
        this.invincible = flag;
        if (!flag) {
            velocityX = 0.0f;
            velocityY = 0.0f;
        }
        return true;
    }

    void resolveOverlap() {
        float overlap = 0;

        // Body contact pauses the scene and clears the enemy's targetX.
        if (Collisions.rectIntersects(this.opponent.box, this.stand.box)) {
            paused = true;
            if (inputHandler.targetX != 0.0f)
                inputHandler.targetX = 0.0f;
            // Midpoint of the two front edges. For example, a left fighter at 100, width 40,
            // facing 1 gives 120, and a right fighter at 130, width 60, facing -1 gives 100, so
            // the midpoint is 110.
            overlap = ((this.stand.position.x + (this.stand.width / 2.0f) * this.stand.damage) + (this.opponent.position.x + (this.opponent.width / 2.0f) * this.opponent.damage)) / 2.0f;
            // Holds while the side markers keep their constructor values of 1 and -1. A fighter in
            // move 15 that is not dead lands its attack on the other through the resolver.
            if (this.stand.hp * this.opponent.hp == -1) {
                if (this.stand.getMoveId() == 15 && !this.stand.dead) {
                    resolver.handleAttack(this.stand, this.opponent);
                }
                if (this.opponent.getMoveId() == 15 && !this.opponent.dead) {
                    resolver.handleAttack(this.opponent, this.stand);
                }
            }
        } else paused = false;


        // 0 also means no contact, so a real midpoint of exactly 0 skips the push. Fighters in
        // move 1 or 15 are placed either side of the midpoint by their side marker. With midpoint
        // 110, the left fighter (width 40) goes to 90 and the right fighter (width 60) to 140.
        if (overlap != 0) {
            if (this.stand.getMoveId() == 1) {
                this.stand.position.x = overlap - (this.stand.width / 2.0f) * this.stand.hp;
            }
            if (this.opponent.getMoveId() == 1) {
                this.opponent.position.x = overlap - (this.opponent.width / 2.0f) * this.opponent.hp;
            }
            if (this.stand.getMoveId() == 15) {
                this.stand.position.x = overlap - (this.stand.width / 2.0f) * this.stand.hp;
            }
            if (this.opponent.getMoveId() == 15) {
                this.opponent.position.x = overlap - (this.opponent.width / 2.0f) * this.opponent.hp;
            }
        }
    }

    void updateFacing() {
        // Equal x falls to the else branch, which turns the left fighter to face left.
        if (this.opponent.position.x > this.stand.position.x) {
            this.stand.damage = 1;
            this.opponent.damage = -1;
        } else {
            this.stand.damage = -1;
            this.opponent.damage = 1;
        }
    }

    void updateMovement() {
        // Nothing moves while grounded is true; only facingRight changes.
        if (!this.grounded) {
            if (knockedDown && !jumping && !landed) {
                // Normal play happens only when both fighters are in state 0. updateFacing must
                // run before resolveOverlap because the midpoint uses the facing signs.
                if (this.opponent.state == 0 && this.stand.state == 0) {
                    this.opponent.move(speed, inputHandler.speed);
                    inputHandler.update(speed);
                    this.stand.move(speed, animator.targetAngle);
                    animator.update(speed);
                    this.updateFacing();
                    this.resolveOverlap();
                    // hitCount keeps the highest hitCalls (combo) seen so far. reset scores it at 200
                    // each.
                    if (this.stand.hitCalls > hitCount) {
                        hitCount = this.stand.hitCalls;
                    }
                } else if (this.stand.state == 1) {
                    this.stand.move(speed, animator.targetAngle);
                    this.opponent.move(speed, inputHandler.speed);
                    if (this.stand.getMoveId() != 6)
                        this.stand.updateBurst(speed);
                    this.stand.updateState();
                    invincible = false;
                    frameCount = 1;
                } else if (this.opponent.state == 1) {
                    this.stand.move(speed, animator.targetAngle);
                    this.opponent.move(speed, inputHandler.speed);
                    if (this.opponent.getMoveId() != 6)
                        this.opponent.updateBurst(speed);
                    this.opponent.updateState();
                    invincible = false;
                    frameCount = 1;
                }
            } else if (jumping) {
                if (this.stand.comboTimer == 4) {
                    if (this.opponent.comboTimer != 4) {
                        inputHandler.update(speed);
                        this.opponent.move(speed, inputHandler.speed);
                    }
                } else if (this.opponent.comboTimer == 4) {
                    animator.update(speed);
                    this.stand.move(speed, animator.targetAngle);
                }
            } else if (landed) {
                if (this.stand.skillReady && this.stand.superActive) {
                    if(this.opponent.target!=null)
                    this.opponent.target.start();
                animator.update(speed);
                this.stand.move(speed, animator.targetAngle);
            }
                if (this.opponent.skillReady && this.opponent.superActive) {
                    if (this.stand.target != null)
                        this.stand.target.start();
                    inputHandler.update(speed);
                    this.opponent.move(speed, inputHandler.speed);
                }
            } else {
                this.stand.move(speed, animator.targetAngle);
                this.opponent.move(speed, inputHandler.speed);
            }
            // Runs after every branch while grounded is false, which is why setSpeed's shake check
            // only passes when grounded.
            invincible = false;
            facingRight = true;
        } else {
        facingRight = false;
    }
    }

    void updateEffects() {
        if (pendingEffects.size() > 0) {
            // Reads size on every pass, so an effect appended to the list during a step is reached
            // in the same loop. Effects marked done stay in the list and are skipped.
            for (int i = 0; i < pendingEffects.size(); i++) {
                if (!pendingEffects.get(i).done) {
                    pendingEffects.get(i).step();
                }
            }
        }

    }

    // Randomly nudges the shake offsets in steps of 4.
    public void shakeScreen() {
        Random random = new Random();
        // Each axis rises by 4 only when below 1 and falls by 4 only when above 1. Starting from 0
        // it therefore moves between 0 and 4, for example 0, then 4, then back to 0.
        if (random.nextInt(2) == 0) {
            if (velocityX < 1) {
                velocityX += 4;
            }
        } else {
            if (velocityX > 1) {
                velocityX -= 4;
            }
        }
        if (random.nextInt(2) == 0) {
            if (velocityY < 1) {
                velocityY += 4;
            }
        } else {
            if (velocityY > 1) {
                velocityY -= 4;
            }
        }
    }
}
