package graphics;

import app.core.RenderSurface;
import geometry.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * A 2D camera over a world of viewWidth by viewHeight, y up; position is the centre of the view.
 * It is built before the view has a size, so it reads the size when it is used.
 */
public class Camera {
    private final RenderSurface surface;
    public final float viewWidth, viewHeight;
    public final Vector2 position;

    public Camera(RenderSurface surface, float viewWidth, float viewHeight) {
        this.surface = surface;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.position = new Vector2(viewWidth / 2, viewHeight / 2);
    }

    /** Sets the viewport to the whole view and the projection to the world rectangle seen. */
    public void apply() {
        GL10 gl = surface.getGl();
        gl.glViewport(0, 0, surface.getWidth(), surface.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(position.x - viewWidth / 2, position.x + viewWidth / 2,
                position.y - viewHeight / 2, position.y + viewHeight / 2, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /** Turns a point in view pixels (y down) into world coordinates, in place. */
    public void unproject(Vector2 touch) {
        touch.x = touch.x / surface.getWidth() * viewWidth + position.x - viewWidth / 2;
        touch.y = (1 - touch.y / surface.getHeight()) * viewHeight + position.y - viewHeight / 2;
    }

    // The names the screens use.
    public void update() { apply(); }
    public void begin() { apply(); }
    public void applyViewport() { apply(); }
    public void toWorld(Vector2 touch) { unproject(touch); }
}
