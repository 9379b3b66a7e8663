package graphics;

/** A stopwatch driven by the frame time: start, update(delta) while running, read the seconds. */
public class Timer {
    private boolean running;
    private float elapsed;

    public void start() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    /** Adds delta seconds while running. */
    public void update(float delta) {
        if (running) {
            elapsed += delta;
        }
    }

    public float getElapsed() {
        return elapsed;
    }

    /** Stops and zeroes, so the next start counts from 0. */
    public void reset() {
        running = false;
        elapsed = 0;
    }

    public void stop() {
        reset();
    }
}
