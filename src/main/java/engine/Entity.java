package engine;

import geometry.Box;
import geometry.Vector2;

/** Something in the fight: its centre, its velocity and its collision box (lower-left corner and size). */
public class Entity {
    public final Vector2 position;
    public final Vector2 velocity;
    public final Box box;

    public Entity(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.velocity = new Vector2();
        this.box = new Box(x - width / 2, y - height / 2, width, height);
    }
}
