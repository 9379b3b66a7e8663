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

    // The names the callers use.
    public float getTime() { return getElapsed(); }
    public float progress() { return getElapsed(); }
    public void tick(float delta) { update(delta); }
    public boolean isActive() { return isRunning(); }
    public boolean isExpired() { return isRunning(); }
    public boolean isPlaying() { return isRunning(); }
    public void play() { start(); }
    public boolean isDone() { return isRunning(); }
    public boolean isFinished() { return isRunning(); }
    public boolean b() { return isRunning(); }
    public void restart() { start(); }
    public void advance() { start(); }
    public void tick() { start(); }
    public void activate() { start(); }
    public void e() { start(); }
    public void setProgress(int progress) { start(); }
}
