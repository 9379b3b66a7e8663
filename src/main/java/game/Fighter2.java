/*
 * Holds one fighter's combat numbers: health, energy, stamina, a stock, a special gauge, stun and
 * guard countdowns, and tallies of hits and gains. Several fields named max* hold current amounts
 * that the damage and gain methods lower or raise, each clamped (energy 0–114, stock 0–4, special
 * 0–83, health at 0). Callers drive move, updateFrame, updateCharge, updateBurst and updateTimer
 * each frame with a time delta. takeDamage spends stamina first and passes any overflow to
 * applyDamage, which sets state 1 at zero health, and move only changes position while state is 0.
 */
package game;

import engine.BaseRenderer;
import engine.Entity;
import game.render.SpriteAtlas;
import game.render.Animator;
import graphics.Timer;

public class Fighter2 extends Entity implements graphics.Animation.Owner {
    public SpriteAtlas spriteAtlas;
    public SpriteAtlas secondaryAtlas;
    public SpriteAtlas tertiaryAtlas;
    public BaseRenderer hitbox;
    public int comboCount = 0;
    public Attacker target = null;
    public Animator targetBody = null;
    public Timer skillTimer = new Timer();
    public boolean skillReady = false;
    public boolean superActive = false;
    public boolean comboActive = false;
    public boolean stunned = false;
    public boolean canJump = true;
    public boolean canRevive = true;
    public int hitStreak = 0;
    public int blockCount = 0;
    public int evadeCount = 0;
    public boolean airAttack = false;
    public boolean dashing = false;
    public boolean landed = false;
    public boolean downed = false;
    public boolean wallHit = false;
    public boolean crouching = false;
    public boolean facingRight = true;
    public boolean skillActive = false;
    public float width;
    public float height;
    public float posX = 0.0F;
    public boolean invincible = false;
    public boolean dead = false;
    public int hitCount = 0;
    public boolean hurtLock = false;
    public boolean blocking = false;
    public int comboTimer = 0;
    public int energy = 0;
    public boolean countering = false;
    /**
     * Time accumulator shared by updateTimer and reduceSpecial; both add to it and reset it.
     */
    float hitDelta = 0.0F;
    public boolean rushing = false;
    public int spawnCount;
    public float knockX = 0.0F;
    public float knockY = 0.0F;
    public float knockZ = 0.0F;
    public float maxJumpHeight = 15.0F;
    public float totalTime = 0.0F;
    public float velocityX;
    public float velocityY;
    public float velocityZ;
    public float gravity;
    public int damage;
    public int state;
    /**
     * Current animation frame. updateSkill and updateSkillTimer compare it with 0 and with a
     * caller-given frame.
     */
    public int mode;

    /**
     * The frame the shared animations advance for this fighter; the game resets it to 0. A move's
     * animation state is comboTimer: 1 holds the reset frame until its pose (past idle and walk)
     * is drawn and starts it (2, playing), and running past the last frame ends it (3, holding
     * that frame); pause and resume set 4 and 2.
     */
    public int getAnimFrame() {
        if (comboTimer == 1 && spawnCount > 2) comboTimer = 2;
        return mode;
    }

    public void setAnimFrame(int frame) {
        // A frame lower than the held one means the animation has wrapped past its end (for
        // example mode 7 followed by frame 0), so playing (2) becomes holding (3).
        if (comboTimer == 2 && frame < mode) comboTimer = 3;
        // States 1 and 3 freeze the stored frame, so the wrapping frame that set 3 is never
        // stored.
        if (comboTimer != 3 && comboTimer != 1) mode = frame;
    }
    public float skillDelay = 0.1F;
    public int hp;
    /**
     * Set to 1 by updateState while the bob is still off the ground; cleared when it has landed.
     */
    private int attackPhase;
    int hitLeft;
    int hitRight;
    public int moveId;
    int stunValue = 0;
    int guardTimer = 0;
    boolean guarding = false;
    /**
     * Shared by updateCombo and updateBurst; both add delta to it and reset it.
     */
    float frameTimer = 0.0F;
    float jumpTimer = 0.0F;
    public float animTime = 0.0F;
    float recoverTimer = 0.0F;
    float stunTimer = 0.0F;
    float stunLimit = 0.0F;
    float guardCooldown = 0.0F;
    float burstGauge = 0.0F;
    float barOffset = 0.0F;
    float barSpeed = 0.0F;
    boolean bursting = false;
    int attackStep = 1;
    int nextStep = 3;
    boolean flying = false;
    boolean ready = true;
    boolean grounded = true;
    int maxHp;
    int maxEnergy;
    int maxStock;
    int maxStamina;
    int maxSpecial;
    /**
     * Starts at 12 and counts down to 0 through updateTimer.
     */
    int hitPoints = 12;
    int counterI = 0;
    /**
     * Call tallies; the combo* ones grow only while comboActive is set.
     */
    int reduceHpCalls = 0;
    int counterK = 0;
    int counterL = 0;
    int counterM = 0;
    int energyGains = 0;
    int damageHits = 0;
    int counterP = 0;
    int hitCalls = 0;
    int comboReduceHits = 0;
    int counterS = 0;
    int counterT = 0;
    int counterU = 0;
    int comboEnergyGains = 0;
    int comboDamageHits = 0;
    /** Match score and coin reward, filled in by the match's reset(). */
    public int score;
    public int coins;
    /** 1, 2 or 3 when a hit cut off move 7, 8 or 9; the controllers then reset that move. */
    public int pendingReset;
    /** x before a teleport. */
    public float previousX;
    /** Set on the active fighter to hold off a tag-team swap. */
    public boolean extraDelay;
    /** x at which the renderer draws the fighter's beam and effects. */
    public float effectOffset;
    public float hitCounterOffset;
    /** HUD bars filling up at the start of a fight. */
    public int displayedHealth, displayedEnergy, displayedTeleports;
    public float barTimer, teleportBarTimer;

    /**
     * Starts with 228 health, full energy (114), a stock of 4, full stamina (72) and an empty
     * special gauge.
     */
    public Fighter2(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.width = width;
        this.height = height;
        this.maxHp = 228;
        this.maxEnergy = 114;
        this.maxStock = 4;
        this.maxStamina = 72;
        this.maxSpecial = 0;
        this.setState(0);
        this.spawnCount = 0;
    }

    // Bobs the fighter up to 30 units and back down again.
    private void updateZoom() {
        // From barOffset 0 it rises 5 per call for six calls to 30, then falls 10 per call back to
        // 0 over three calls. The next call clears bursting, so the call after that starts rising
        // again. Exact 30 and 0 are reached because 5 and 10 add exactly in float.
        if (this.barOffset == 30.0F || this.bursting) {
            this.bursting = true;
            if (this.barOffset != 0.0F) {
                this.position.y -= 10.0F;
                this.barOffset -= 10.0F;
            } else {
                this.bursting = false;
            }
        } else {
            this.position.y += 5.0F;
            this.barOffset += 5.0F;
        }

    }

    public void updateState() {
        // The gauge is only above 60 after seven burst steps of 10. Beyond that, 16 marks the
        // fighter as still off the ground, and 17 with move 6 marks the landing, after which the
        // gauge restarts at 0.
        if (this.burstGauge <= 60.0F && !this.bursting) {
            this.spawnCount = 15;
        } else if (this.barOffset != 0.0F) {
            this.attackPhase = 1;
            this.spawnCount = 16;
        } else if (this.attackPhase == 1) {
            this.spawnCount = 17;
            this.setMoveId(6);
            this.flying = false;
            this.attackPhase = 0;
            this.burstGauge = 0.0F;
        }

    }

    public void setMoveId(int id) {
        this.moveId = id;
    }

    public void setAnimTime(float time) {
        this.animTime = time;
    }

    public void updateTimer(float delta) {
        this.hitDelta += delta;
        // The threshold is compared as a double; emptying all 12 hitPoints takes 12 such ticks.
        if (this.hitDelta >= 0.02D) {
            this.hitDelta = 0.0F;
            --this.hitPoints;
            if (this.hitPoints <= 0) {
                this.hitPoints = 0;
            }
        }

    }

    public void move(float delta, float speed) {
        // posX holds the time delta of the last call, not a coordinate.
        this.posX = delta;
        // State 1, set when health reaches 0, stops movement, stun recovery and guard decay;
        // totalTime still grows.
        if (this.getState() == 0) {
            // speed 3 gives 30 units per unit of delta, horizontally only.
            this.velocity.set(speed / 10.0F * 100.0F, 0.0F);
            this.position.translate(this.velocity.x * delta, 0.0F);
            this.box.position.setVector(this.position).subtract(this.box.width / 2.0F, this.box.height / 2.0F);
            // Moves 1, 15 and 5 use the wider Fighter.minX/defaultHeight limits. Every other move
            // uses minBound/maxBound, each inset by half the width so the whole body stays inside.
            if (this.moveId != 1 && this.moveId != 15 && this.moveId != 5) {
                if (this.position.x < Fighter.minBound + this.width / 2.0F) {
                    this.position.x = Fighter.minBound + this.width / 2.0F;
                }

                if (this.position.x > Fighter.maxBound - this.width / 2.0F) {
                    this.position.x = Fighter.maxBound - this.width / 2.0F;
                }
            } else {
                if (this.position.x < Fighter.minX + this.width / 2.0F) {
                    this.position.x = Fighter.minX + this.width / 2.0F;
                }

                if (this.position.x > Fighter.defaultHeight - this.width / 2.0F) {
                    this.position.x = Fighter.defaultHeight - this.width / 2.0F;
                }
            }

            // Re-centred so the box matches the clamped position.
            this.box.position.setVector(this.position).subtract(this.box.width / 2.0F, this.box.height / 2.0F);
            this.updateDamage(delta);
            this.updateGuard(delta);
        }

        this.totalTime += delta;
    }

    public void updateFrame(float delta) {
        // Stamina regenerates only below 72 and not while spawnCount is 9 or 10.
        if (this.maxStamina < 72) {
            // If spawnCount not in [9,10]
            if (this.spawnCount != 9 && this.spawnCount != 10) {
                this.updateCombo(delta);
            }
        } else {
            this.ready = true;
        }
    }

    public void updateCharge(float delta) {
        // The stock regenerates only while below 4.
        if (this.maxStock < 4) {
            this.updateJump(delta);
        }
    }

    public void updateGuard(float delta) {
        if (this.guarding) {
            this.guardCooldown += delta;
            // onHit sets 50, and each tick takes 4: 50, 46, … 2, -2. The thirteenth tick clamps to
            // 0 and ends guarding.
            if (this.guardCooldown >= 0.01) {
                this.guardTimer -= 4;
                if (this.guardTimer < 0) {
                    this.guardTimer = 0;
                    this.guarding = false;
                }

                this.guardCooldown = 0.0F;
            }
        }
    }

    public void updateDamage(float delta) {
        if (this.stunValue > 0) {
            // applyDamage sets a 0.6 delay. After it, stunValue drops by 2 each time recoverTimer
            // passes stunLimit, which halves each time (0.08, 0.04, 0.02…), so the drain speeds
            // up. An odd value such as 5 ends at -1.
            this.stunTimer -= delta;
            if (this.stunTimer <= 0.0F) {
                this.recoverTimer += delta;
                if (this.recoverTimer > this.stunLimit) {
                    if (this.stunValue > 0) {
                        this.stunValue -= 2;
                    }
                    this.stunLimit /= 2.0F;
                    this.recoverTimer = 0.0F;
                }
            }
        }
    }

    public int getAttackStep() {
        return this.attackStep;
    }

    public int getNextStep() {
        return this.nextStep;
    }

    public int getState() {
        return this.state;
    }

    // The names the fight screens read the state and move and advance the transform bar by.
    public int getDamage() { return getState(); }
    public void updateTransformBar(float delta) { updateTimer(delta); }
    public int characterId() { return getMoveId(); }

    public int getMoveId() {
        return this.moveId;
    }

    public float getAnimTime() {
        return this.animTime;
    }

    public void addEnergy(int delta) {
        ++this.energyGains;
        if (this.comboActive) {
            ++this.comboEnergyGains;
        }

        this.maxEnergy += delta;
        // Capped at 114.
        if (this.maxEnergy >= 114) {
            this.maxEnergy = 114;
        }
    }

    public void updateCombo(float delta) {
        this.frameTimer += delta;
        // One stamina point per second. ready turns true once stamina reaches 18, before it is
        // full.
        if (this.frameTimer > 1.0F) {
            ++this.maxStamina;
            this.frameTimer = 0.0F;
            if (this.maxStamina >= 18) {
                this.ready = true;
            }
        }
    }

    public void updateJump(float delta) {
        this.jumpTimer += delta;
        // One stock point per 15 time units; reduceHp resets this timer.
        if (this.jumpTimer > 15.0F) {
            ++this.maxStock;
            this.jumpTimer = 0.0F;
        }
    }

    public void addSpecial(int delta) {
        this.maxSpecial += delta;
        if (this.maxSpecial >= 83) {
            this.maxSpecial = 83;
        }
    }

    public void onHit() {
        ++this.hitCalls;
        this.guarding = true;
        this.guardTimer = 50;
    }

    public void updateSkill(int setStep, float delta, int expectedMode) {
        // At frame 0 the skill begins: it starts the timer if it is idle and keeps delta as
        // skillDelay. When the animation reaches expectedMode, the step moves to setStep and the
        // skill ends. updateSkillTimer does the same without touching the step.
        if (this.mode == 0) {
            this.skillActive = true;
            this.setStep(1);
            if (!this.skillTimer.isRunning()) {
                this.skillTimer.start();
            }

            this.skillDelay = delta;
        } else if (this.mode == expectedMode) {
            this.setStep(setStep);
            this.skillActive = false;
        }

    }

    public void updateSkillTimer(float delta, int expectedMode) {
        if (this.mode == 0) {
            this.skillActive = true;
            if (!this.skillTimer.isRunning()) {
                this.skillTimer.start();
            }

            this.skillDelay = delta;
        } else if (this.mode == expectedMode) {
            this.skillActive = false;
        }

    }

    public void consumeEnergy(int delta) {
        this.maxEnergy -= delta;
        if (this.maxEnergy <= 0) {
            this.maxEnergy = 0;
        }
    }

    public void takeDamage(int damage) {
        ++this.damageHits;
        if (this.comboActive) {
            ++this.comboDamageHits;
        }

        // Stamina absorbs damage first. With 72 stamina, 80 damage sends 8 to health, zeroes
        // stamina, clears ready and sets move 3. Damage equal to stamina still does all of that
        // and calls applyDamage(0), which restarts the stun timers.
        if (damage >= this.maxStamina) {
            this.applyDamage(damage - this.maxStamina);
            this.maxStamina = 0;
            this.ready = false;
            this.setMoveId(3);
        } else {
            this.maxStamina -= damage;
        }

    }

    public void applyDamage(int damage) {
        this.stunValue += damage;
        this.stunTimer = 0.6F;
        this.stunLimit = 0.08F;
        // The stun amount is capped at the health left before this hit.
        if (damage >= this.maxHp) {
            this.stunValue = this.maxHp;
        }

        this.maxHp -= damage;
        if (this.maxHp <= 0) {
            this.maxHp = 0;
            this.setState(1);
        }

        // Fires once per fighter: the first time health is 90 or less, it sets stunned and refills
        // energy to 114.
        if (this.canRevive && this.maxHp <= 90) {
            this.stunned = true;
            this.canRevive = false;
            this.maxEnergy = 114;
        }

    }

    public void reduceHp(int delta) {
        this.maxStock -= delta;
        ++this.reduceHpCalls;
        if (this.comboActive) {
            ++this.comboReduceHits;
        }

        // Restarting the regeneration timer means the stock only regrows after a full 15 units
        // with no further spending.
        this.jumpTimer = 0.0F;
        if (this.maxStock <= 0) {
            this.maxStock = 0;
        }
    }

    public void reduceSpecial(int delta, float dt) {
        this.hitDelta += dt;
        // Drains delta special points at most once per 0.2 of time accumulated in the shared
        // hitDelta.
        if (this.hitDelta >= 0.2) {
            this.hitDelta = 0.0F;
            this.maxSpecial -= delta;
            if (this.maxSpecial <= 0) {
                this.maxSpecial = 0;
            }
        }
    }

    public void updateBurst(float delta) {
        this.frameTimer += delta;
        // Every 0.1 of time, this shifts x left by damage * 10, takes one bob step and adds 10 to
        // the gauge. From 0 the gauge stops at 100 after ten steps.
        if (this.frameTimer >= 0.1 && this.burstGauge != 100.0F) {
            this.position.x -= (float)(this.damage * 10);
            this.updateZoom();
            this.burstGauge += 10.0F;
            this.box.position.setVector(this.position).subtract(this.box.width / 2.0F, this.box.height / 2.0F);
            this.frameTimer = 0.0F;
        }
    }

    public void setStep(int step) {
        this.attackStep = step;
    }

    public void setNextStep(int nextStep) {
        this.nextStep = nextStep;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Same as the four-argument constructor except that the caller chooses the starting health.
     */
    public Fighter2(float x, float y, float width, float height, int baseHp) {
        super(x, y, width, height);
        this.width = width;
        this.height = height;
        this.maxHp = baseHp;
        this.maxEnergy = 114;
        this.maxStock = 4;
        this.maxStamina = 72;
        this.maxSpecial = 0;
        this.setState(0);
        this.spawnCount = 0;
    }
}
