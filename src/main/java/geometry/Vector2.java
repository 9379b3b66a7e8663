/*
 * Mutable 2D vector. Each mutator changes this instance in place and returns it, so calls can be
 * chained. The distance methods return squared distances, which Collisions compares against a
 * squared radius without taking a root.
 */
package geometry;

public class Vector2 {
    public static float DEG_TO_RAD = 0.017453294F;
    public float x;
    public float y;

    /**
     * Leaves x and y at zero.
     */
    public Vector2() {
    }

    public Vector2 translate(float dx, float dy) {
        this.x += dx;
        this.y += dy;
        return this;
    }

    public Vector2 addVector(Vector2 other) {
        this.x += other.x;
        this.y += other.y;
        return this;
    }

    public float distanceSquared(float x, float y) {
        float dx = this.x - x;
        float dy = this.y - y;
        // From (0, 0) to (3, 4) this gives 9 + 16 = 25, not 5.
        return dx * dx + dy * dy;
    }

    public float distanceSquaredTo(Vector2 other) {
        float dx = this.x - other.x;
        float dy = this.y - other.y;
        return dx * dx + dy * dy;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 setVector(Vector2 other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    public Vector2 subtract(float dx, float dy) {
        this.x -= dx;
        this.y -= dy;
        return this;
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // The names the callers use.
    public Vector2 set(Vector2 other) { return setVector(other); }
    public Vector2 sub(float dx, float dy) { return subtract(dx, dy); }
    public Vector2 offset(float dx, float dy) { return subtract(dx, dy); }
    public Vector2 shift(float dx, float dy) { return subtract(dx, dy); }
    public Vector2 add(float dx, float dy) { return translate(dx, dy); }
}
