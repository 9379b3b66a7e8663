/*
 * Pins how Animation picks frames: clamped by index, looping by time, and stopping as finished
 * when advanced.
 */
package graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    // Frames are never drawn here, so they need no texture behind them.
    private final TextureRegion[] frames = {null, null, null, null};
    private final Animation animation = new Animation(0.1f, frames);

    @Test
    public void indexIsClampedToTheFrames() {
        // An index below 0 gives frame 0 and one past the end gives the last.
        assertSame(frames[0], animation.getFrameAt(-2));
        assertSame(frames[2], animation.getFrameAt(2));
        assertSame(frames[3], animation.getFrameAt(9));
    }

    @Test
    public void timeLoopsOverTheFrames() {
        // At 0.1 s a frame, 0.25 s gives index 2; 0.55 s gives 5, which wraps over the 4 frames to
        // 1.
        assertSame(frames[2], animation.getKeyFrame(0.25f));
        assertSame(frames[1], animation.getKeyFrame(0.55f));
    }

    @Test
    public void advancingStopsOnTheLastFrameAsFinished() {
        // Three steps of 0.1 reach 0.3 s, the last frame's start, and leave the animation
        // unfinished.
        for (int i = 0; i < 3; i++) {
            animation.nextFrame(0.1f);
        }
        assertFalse(animation.finished);
        assertSame(frames[3], animation.nextFrame(0.15f));
        assertTrue(animation.finished);
        // reset clears finished and the elapsed time, so 0.05 s lands on frame 0 again.
        animation.reset();
        assertSame(frames[0], animation.nextFrame(0.05f));
    }
}
