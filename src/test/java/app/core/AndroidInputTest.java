/*
 * Checks how AndroidInput buffers touches. The test dispatches MotionEvents to a plain View that
 * AndroidInput listens on, then reads what getTouchEvents hands over. Events come out in order,
 * and each batch is handed over only once. consumeTouchEvents drops what is buffered but leaves a
 * list that was already returned untouched.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import framework.Input.TouchEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidInputTest {
    private final View view = new View(RuntimeEnvironment.getApplication());
    /**
     * With the last two arguments at 1, the test expects positions back exactly as dispatched: 10
     * in, 10 out.
     */
    private final AndroidInput input = new AndroidInput(view.getContext(), view, 1, 1);

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position matter
        // here.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchesAreHandedOverOnceAsDownDraggedUp() {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        touch(MotionEvent.ACTION_MOVE, 30, 40);
        touch(MotionEvent.ACTION_UP, 50, 60);
        List<TouchEvent> events = input.getTouchEvents();
        assertEquals(3, events.size());
        // Each row holds type, x and y in dispatch order: 0 for the down, 2 for the move and 1 for
        // the up.
        int[][] expected = {{0, 10, 20}, {2, 30, 40}, {1, 50, 60}};
        for (int i = 0; i < 3; i++) {
            TouchEvent e = events.get(i);
            assertEquals(expected[i][0], e.type);
            assertEquals(expected[i][1], e.x);
            assertEquals(expected[i][2], e.y);
        }
        // An immediate second call returns nothing, which shows the events were handed over once.
        assertTrue(input.getTouchEvents().isEmpty());
    }

    @Test
    public void clearDropsTheBufferedEventsButNotTheListHandedOver() {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        List<TouchEvent> events = input.getTouchEvents();
        touch(MotionEvent.ACTION_UP, 10, 20);
        input.consumeTouchEvents();
        // The list returned earlier still holds its one down event, so consuming cleared the
        // buffer and not that list.
        assertEquals(1, events.size());
        assertTrue(input.getTouchEvents().isEmpty());
    }
}
