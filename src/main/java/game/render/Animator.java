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

    /**
     * Modes 0 and 2 each check their own flag; other modes are never ready.
     */
    public boolean isReady() {
        return (mode == 0 && flagA == 1) || (mode == 2 && flagB == 1);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
