/*
 * Axis-aligned rectangle given by its minimum corner plus width and height.
 */
package geometry;

public class Box {
    public final Vector2 position;
    public float width;
    public float height;

    public Box(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
    }
}
