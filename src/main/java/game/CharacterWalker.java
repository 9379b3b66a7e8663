/*
 * Moves a caller's point through three phases around a Fighter2's position: walk, wait, then
 * chase. reset builds a view triangle around the fighter and picks a random wander point outside
 * it. update pins the point to the wander x and raises its y by 4 per tick until it passes the
 * wander y. It then waits 0.7 seconds on the tween timer, and after that steps the point 4 units
 * per tick toward the fighter on each axis. While chasing, detected and alerted report whether the
 * point lies within 20 units of the fighter. A tick is any update in which frameTimer has reached
 * 0.01 seconds.
 */
package game;

import android.graphics.Point;
import android.util.Log;

import geometry.Circle;
import geometry.Collisions;
import geometry.Matrix2D;
import graphics.Timer;

import java.util.Random;

public class CharacterWalker {

    Random random;
    /**
     * Its position and height are read in reset and on every update; the walker never moves it.
     */
    Fighter2 state;

    public boolean detected;
    public boolean alerted;
    /**
     * Lowered by 6.25 on every tick in all three phases.
     */
    float cooldown = 0;
    float frameTimer = 0;
    /**
     * Once true it stays true, because update then stops calling walkTowardWander, the only method
     * that changes it.
     */
    boolean waiting = false;
    /**
     * Set after 0.7 s of waiting and not cleared here, so every later update runs a chase step.
     */
    boolean chasing = false;
    /**
     * Reduced by 0.5 on each chase tick, with no lower bound.
     */
    public float speed = 12.0f;

    /**
     * Started when waiting begins and stopped once 0.7 s have elapsed.
     */
    Timer tween = new Timer();

    Matrix2D viewTriangle;
    Point wanderPoint;
    Point playerPoint;
    Point startPoint;


    public CharacterWalker(Random random, Fighter2 state) {
        this.random = random;
        this.state = state;
        this.reset();
    }

    // picks random points around the state until one lies outside the view triangle
    private void pickWanderPoint(Random random, Matrix2D view) {
        // The loop repeats while the drawn point lies inside the triangle whose three corners come
        // from the matrix's six fields taken in pairs, so it ends only with a point outside it.
        do {
            // The range width works out to 160, giving x in [position.x - 80, position.x + 80);
            // e.g. position.x 200 gives 120 to 279.
            int randX = (int) (state.position.x + 80 - (state.position.x - 80));
            randX = random.nextInt(randX);
            randX = randX + (int) (state.position.x - 80);
            // Likewise a height of 128, giving y in [position.y - 64, position.y + 64).
            int randY = (int) (state.position.y + 64 - (state.position.y - 64));
            randY = random.nextInt(randY);
            randY = randY + (int) (state.position.y - 64);
            wanderPoint = new Point(randX, randY);
        } while(Collisions.triangleContains(
                new Point((int)view.scaleX, (int)view.skewY),
                new Point((int)view.skewX, (int)view.scaleY),
                new Point((int)view.translateX, (int)view.translateY),
                wanderPoint
        ));
    }

    private void chase(float deltaTime, Point point) {
        Circle circle;
            frameTimer += deltaTime;
            // On each tick, each axis not already equal to playerPoint moves 4 units toward it.
            if (frameTimer >= 0.01) {
                int offset = 4;
                if (point.x != playerPoint.x) {
                    if (point.x > playerPoint.x) {
                        point.x -= offset;
                    }
                    else {
                        point.x += offset;
                    }
                }
                if (point.y != playerPoint.y) {
                    if (point.y > playerPoint.y) {
                        point.y -= offset;
                    }
                    else {
                        point.y += offset;
                    }
                }
                speed -= 0.5;
                frameTimer = 0;

                // Detection is tested after the step: a point inside the radius-20 circle around
                // the fighter sets both flags, and anything farther clears them.
                circle = new Circle(state.position.x, state.position.y, 20);
                if (Collisions.circleContainsPoint(circle, point.x, point.y)) {
                    detected = true;
                    alerted = true;
                }
                else {
                    detected = false;
                    alerted = false;
                }
                cooldown -= 6.25f;
            }
    }

    private void walkTowardWander(float deltaTime, Point point, Point destination) {
        frameTimer += deltaTime;
        if (frameTimer >= 0.01) {
            frameTimer = 0;

            // y grows by 4 per tick while at or below the destination y; the first tick past it
            // switches to waiting and starts the tween.
            if (point.y <= destination.y) {
                point.y += 4;
                waiting = false;
            }
            else {
                waiting = true;
                tween.start();
            }
            cooldown -= 6.25f;
        }
    }

    private void waitAtWander(float deltaTime) {
        frameTimer += deltaTime;
        if (frameTimer >= 0.01) {
            frameTimer = 0;
            cooldown -= 6.25f;
        }
    }

    public void reset() {
        // The six values are the triangle corners (x - 80, y - height / 2), (x, y + 84) and (x +
        // 80, y - height / 2) around the fighter's current position.
        this.viewTriangle =
                new Matrix2D(
                        state.position.x - 80, state.position.y - state.height / 2.0f,
                        state.position.x, state.position.y + 84,
                        state.position.x + 80, state.position.y - state.height / 2.0f
                );
        int randX = (int) (state.position.x + 80 - (state.position.x - 80));
        randX = random.nextInt(randX);
        randX = randX + (int) (state.position.x - 80);
        int randY = (int) (state.position.y + 64 - (state.position.y - 64));
        randY = random.nextInt(randY);
        randY = randY + (int) (state.position.y - 64);
        wanderPoint = new Point(randX, randY);
        // Repeats the same draw until the point lies outside viewTriangle, replacing the point
        // drawn just above.
        pickWanderPoint(random, viewTriangle);
        playerPoint = new Point((int) state.position.x, (int) state.position.y);
        Log.e("TAG", "point c = " + playerPoint);
        // Only the x is used, by update, to pin the walking point's x.
        startPoint = new Point(wanderPoint.x, 0);
    }

    public void update(float deltaTime, Point point) {
        // playerPoint follows the fighter's current position every frame, so chase steps toward
        // where the fighter is now.
        playerPoint.x = (int) state.position.x;
        playerPoint.y = (int) state.position.y;

        // While walking, the point's x is forced to the wander x before each step, so the walk
        // runs only along y.
        if (!waiting) {
            if (point.x != startPoint.x) {
                point.x = startPoint.x;
            }
            walkTowardWander(deltaTime, point, wanderPoint);
        }
        // The timer advances only while running, so the 0.7 s wait counts from when
        // walkTowardWander started it.
        if (tween.isRunning()) {
            tween.update(deltaTime);
        }
        if (waiting) {
            if (tween.getElapsed() >= 0.7) {
                chasing = true;
                tween.stop();
            }
            // Waiting ticks cooldown until the wait ends; the update in which the wait ends
            // already runs the first chase step.
            if (!chasing) {
                waitAtWander(deltaTime);
            }
        }
        if (chasing) {
            chase(deltaTime, point);
        }
    }
}
