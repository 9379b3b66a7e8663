package framework;

import java.util.List;

/** Touch input. Events come in on the UI thread and are read on the GL thread. */
public interface Input {
    /** One touch. type: 0 down, 1 up, 2 dragged; x and y in view pixels, y down. */
    public static class TouchEvent {
        public int type;
        public int x, y;
        public int pointer;
    }

    /** Hands over the events gathered since the last call; each event is handed over once. */
    List<TouchEvent> getTouchEvents();

    /** Drops the events still buffered; the list already handed over is left as it is. */
    void clearTouchEvents();

    default void consumeTouchEvents() { clearTouchEvents(); }
}
