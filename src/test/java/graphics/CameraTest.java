/*
 * Checks that unproject maps view pixels to world coordinates with the y axis flipped.
 */
package graphics;

import static org.junit.Assert.assertEquals;

import android.opengl.GLSurfaceView;

import app.core.RenderSurface;
import geometry.Vector2;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void unprojectTakesViewCornersToWorldCorners() throws Exception {
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 960, 640);
        // RenderSurface's constructor is not public, so it is opened by reflection.
        Constructor<RenderSurface> make = RenderSurface.class.getDeclaredConstructor(GLSurfaceView.class);
        make.setAccessible(true);
        // The 960x640 view is twice the 480x320 viewport; with the camera centred at x=400, the
        // world spans 160 to 640 across.
        Camera camera = new Camera(make.newInstance(view), 480, 320);
        camera.position.x = 400;

        Vector2 topLeft = new Vector2(0, 0);
        camera.unproject(topLeft);
        // The view's top edge maps to world y=320 and its bottom to 0, so pixel y grows downward
        // while world y grows upward.
        assertEquals(160, topLeft.x, 1e-3);
        assertEquals(320, topLeft.y, 1e-3);
        Vector2 bottomRight = new Vector2(960, 640);
        camera.unproject(bottomRight);
        assertEquals(640, bottomRight.x, 1e-3);
        assertEquals(0, bottomRight.y, 1e-3);
    }
}
