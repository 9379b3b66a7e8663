/*
 * Moves an entity at speeds scaled by a shared factor, keeps its x between two stage limits read
 * from Fighter, and counts it through numbered phases on a timer. The phase timer only advances
 * inside updatePosition, so updatePhase sees time pass only while updatePosition is also being
 * called with active false. When the phase count passes its limit, the timer stops, direction
 * becomes 1 and the count restarts at 0.
 */
package game;

import android.util.Log;
import engine.Entity;
import graphics.Timer;

public class Attacker extends Entity {
    /**
     * Shared by every instance: a speedX of 3 gives 3 / 10 * 100 = 30 units per unit of delta.
     */
    public static float scale = 100.0F;
    public float speedX = 0.0F;
    public float speedY = 0.0F;
    public int direction = -1;
    public int phase = 0;
    Timer phaseTimer = new Timer();
    public boolean active = false;


    public Attacker(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.direction = -1;
    }

    public void updatePhase(int delta, float dt) {
        if (this.phaseTimer.getElapsed() == 0.0F) {
            this.phaseTimer.start();
        }

        Log.i("TAG34", "CurrentPhase = " + this.phase);
        // Time allowed per phase: delta 4 and dt 2.0 give 0.5 each, while a delta of 0 uses dt
        // whole and avoids dividing by zero.
        float limit = delta != 0 ? dt / (float)delta : dt;
        if (this.phaseTimer.getElapsed() >= limit) {
            this.phaseTimer.reset();
            ++this.phase;
            // With delta 4, the run ends once phase reaches 5.
            if (delta < this.phase) {
                this.phaseTimer.stop();
                this.direction = 1;
                this.phase = 0;
            }
        }

    }

    public void start() {
        if (!this.active) {
            this.active = true;
        }

    }

    public void stop() {
        if (this.active) {
            this.active = false;
        }

    }

    // The names BattleScreen calls start and stop by.
    public void pause() { start(); }
    public void setSpeed(float speed) { setSpeedX(speed); }
    public void update(float delta) { updatePosition(delta); }
    public void resume() { stop(); }

    public void setSpeedX(float speed) {
        this.speedX = speed;
    }

    public void setSpeedY(float speed) {
        this.speedY = speed;
    }

    public void updatePosition(float delta) {
        // Motion and the phase timer advance only while active is false, so start (and pause,
        // which calls it) freezes the entity.
        if (!this.active) {
            this.velocity.set(this.speedX / 10.0F * scale, this.speedY / 10.0F * scale);
            this.position.translate(this.velocity.x * delta, this.velocity.y * delta);
            if (this.phaseTimer.isRunning()) {
                this.phaseTimer.update(delta);
            }
        }

        // The box is centred here before the clamps below, so after a clamp it keeps the unclamped
        // position until the next call.
        this.box.position.setVector(this.position).subtract(this.box.width / 2.0F, this.box.height / 2.0F);
        if (this.position.x < Fighter.minX) {
            this.position.x = Fighter.minX;
            this.direction = -1;
        }

        if (this.position.x > Fighter.defaultHeight) {
            this.position.x = Fighter.defaultHeight;
            this.direction = -1;
        }

    }
}
