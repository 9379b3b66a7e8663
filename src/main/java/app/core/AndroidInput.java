package app.core;

import android.view.MotionEvent;
import android.view.View;

import framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the view's touches into {@link Input.TouchEvent}s. They are gathered on the UI thread and
 * handed over on the GL thread, so the buffer is guarded by a lock.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    private final float scaleX, scaleY;
    private List<TouchEvent> buffer = new ArrayList<>();

    public AndroidInput(android.content.Context context, View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        int type;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            type = 0;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            type = 1;
        } else if (action == MotionEvent.ACTION_MOVE) {
            type = 2;
        } else {
            return true;
        }
        synchronized (this) {
            // A move reports every pointer; a down or up only the one that changed.
            int first = type == 2 ? 0 : event.getActionIndex();
            int last = type == 2 ? event.getPointerCount() - 1 : first;
            for (int i = first; i <= last; i++) {
                TouchEvent touch = new TouchEvent();
                touch.type = type;
                touch.x = (int) (event.getX(i) * scaleX);
                touch.y = (int) (event.getY(i) * scaleY);
                touch.pointer = event.getPointerId(i);
                buffer.add(touch);
            }
        }
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = buffer;
        buffer = new ArrayList<>();
        return events;
    }

    @Override
    public synchronized void clearTouchEvents() {
        buffer.clear();
    }
}
