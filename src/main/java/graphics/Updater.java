package graphics;

/** The per-frame hook GameActivity runs between a screen's update and present; it has nothing to do. */
public class Updater {
    public void update() {
    }
}
