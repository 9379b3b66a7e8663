/*
 * Holds a mode and two integer flags and reports readiness from them; every boolean query here
 * returns the isReady result, and every single-argument void method only replaces the mode through
 * setMode, so the flags stay fixed after construction.
 */
package game.render;

public class Animator {
    int mode;
    int flagA;
    int flagB;

    public Animator(int mode, int flagA, int flagB) {
        this.mode = mode;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public boolean isReady() {
        // True only for mode 0 with flagA equal to 1, or mode 2 with flagB equal to 1; mode 1 is
        // never ready.
        return (mode == 0 && flagA == 1) || (mode == 2 && flagB == 1);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isActive() { return isReady(); }
    public boolean isFinished() { return isReady(); }
    public boolean isDone() { return isReady(); }
    public boolean isPlaying() { return isReady(); }
    public boolean isHolding() { return isReady(); }
    public boolean hasChanged() { return isReady(); }
    public boolean changed() { return isReady(); }
    public boolean a() { return isReady(); }

    public void update(int mode) { setMode(mode); }
    public void track(int mode) { setMode(mode); }
    public void sync(int mode) { setMode(mode); }
    public void setState(int mode) { setMode(mode); }
    public void b(int mode) { setMode(mode); }
}
