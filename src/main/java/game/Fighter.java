/*
 * Abstract base for a fighter that holds the public flags, velocities and shared bounds subclasses
 * work with. It declares abstract hooks for speed, animation, hit tests and the opponent/target
 * pair, and defines listener interfaces for combat events and body state. CombatResolver works
 * through one of these: canHit tests reach, eventListener receives onBlock, onHitLight and
 * onResume, pendingEffects receives queued effects, and setActive is called after area hits. The
 * short alias accessors forward to the abstract getters, so a subclass implements each lookup once
 * and every alias follows it.
 */
package game;

import geometry.Box;

import game.render.SpriteBundle;

import java.util.ArrayList;
import java.util.List;

public abstract class Fighter {
    public Fighter2 opponent;
    public Fighter2 stand;
    public Fighter2 target;
    public Fighter2 rest;
    public CombatResolver resolver;
    public EventListener eventListener;
    public StateListener stateListener;
    public BattleScene2 scene;
    public FightSettings hud;
    public float speed = 0.0F;
    public int state = 0;
    public int timer = 0;
    public boolean grounded = false;
    public boolean guarding = false;
    public boolean attacking = false;
    public boolean hurt = false;
    public boolean knockedDown = false;
    public boolean facingRight = true;
    public boolean paused = false;
    public boolean jumping = false;
    public boolean landed = false;
   /**
    * 480 is also the reach CombatResolver.getMaxNearEnemy falls back to when maxJumpHeight is 0.
    */
   public static float defaultHeight = 480.0F;
    /**
     * These bounds are static, so all fighters share them and a change applies to every instance.
     */
    public static float minBound = -180.0F;
    public static float maxBound = 660.0F;
    public static float minX = 0.0F;
    /**
     * CombatResolver adds DelayedAttack and DirectionalSpawner entries only while
     * GameSettings.vfxEnabled is set.
     */
    public List<SpawnerBase> pendingEffects = new ArrayList<>();
    SpriteBundle effects;
    int hitCount = 0;
    boolean comboActive = false;
    boolean blocked = false;
    public int frameCount;
    public boolean visible = false;
    public boolean enabled = false;
    boolean countered = false;
    boolean recovering = false;
    int frameIndex;
    GameStateController animator;
    public float velocityX = 0.0F;
    public float velocityY = 0.0F;
    boolean invincible = false;
    public boolean canMove = true;
    boolean dirty = false;
    boolean active = true;
    int attackStep = 0;
    String label = "";
    int comboCount = 0;
    boolean flipped = false;
    boolean canJump = false;
    boolean canGuard = false;
    boolean canAttack = false;
    boolean wonRound = false;
    boolean lostRound = false;
    boolean stunned = false;
    boolean cornered = false;
    boolean airborne = false;
    boolean dashing = false;
    boolean finished = false;
    EnemyBrain inputHandler;

    public abstract int getAttackType();

    public abstract int getDamage(Fighter2 fighter);

    /**
     * Both forward to getDamage, so overriding getDamage changes all three results.
     */
    public int inputAction(Fighter2 fighter) { return getDamage(fighter); }
    public int highlightedButton(Fighter2 fighter) { return getDamage(fighter); }

    public abstract boolean isInRange(float distance);

    public abstract void setSpeed(float speed);

    public abstract void setAnimation(int animation);

    public abstract void setScene(BattleScene2 scene);

    public abstract boolean checkCollision(float range, Box attackBox, Box targetBox);

    /**
     * CombatResolver passes either player1's maxJumpHeight or the getMaxNearEnemy value as range,
     * with the attacker first and the defender second.
     */
    public abstract boolean canHit(float range, Fighter2 attacker, Fighter2 defender);

    public abstract Fighter2 getOpponent();

    public abstract Fighter2 getTarget();

    // The names the renderers call the accessors by.
    public Fighter2 player1() { return getOpponent(); }
    public Fighter2 opponent() { return getOpponent(); }
    public Fighter2 target() { return getTarget(); }
    public Fighter2 player2() { return getTarget(); }
    public Fighter2 player() { return getOpponent(); }
    public Fighter2 enemy() { return getTarget(); }
    public Fighter2 getPlayerOne() { return getOpponent(); }
    public Fighter2 getPlayerTwo() { return getTarget(); }

    public abstract int getFrame();

    /**
     * Returns whatever getFrame returns; no separate level is stored.
     */
    public int getAiLevel() { return getFrame(); }

    public abstract void reset();

    public abstract void step();

    /**
     * CombatResolver.handleAreaHit calls this with true after sending a defender to move 13 and
     * ignores the result.
     */
    public abstract boolean setActive(boolean active);

    public abstract void pause();

    public abstract void resume();

    /**
     * Of these events, CombatResolver raises onBlock, onHitLight and onResume.
     */
    public interface EventListener {
        void onRoundStart();

        void onRoundEnd();

        void onHitLight();

        void onHitHeavy();

        void onBlock();

        void onDodge();

        void onCounter();

        void onCombo();

        void onSpecial();

        void onPause();

        void onResume();
    }

    public interface StateListener {
        void onJump();

        void onLand();

        void onGuard();

        void onAttackStart();

        void onAttackEnd();

        void onHurt();

        void onKnockDown();

        void onWin();

        void onLose();
    }
}
