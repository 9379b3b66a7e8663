package graphics;

/** Caps the frame rate by sleeping away what is left of each frame. */
public class FrameLimiter {
    private static long frameStart = System.nanoTime();

    public static void limitFrameRate(int fps) {
        long frame = 1000000000L / fps;
        long left = frame - (System.nanoTime() - frameStart);
        if (left > 0) {
            try {
                Thread.sleep(left / 1000000L, (int) (left % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        frameStart = System.nanoTime();
    }
}
