/*
 * Circle given by a center vector and a radius.
 */
package geometry;

public class Circle {
    public final Vector2 center;
    public float radius;

    public Circle(float x, float y, float radius) {
        this.center = new Vector2();
        this.center.set(x, y);
        this.radius = radius;
    }
}
