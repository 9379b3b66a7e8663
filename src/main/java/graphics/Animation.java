package graphics;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A list of frames shown frameDuration seconds each. Frames are looked up by index (clamped), by a
 * time that loops (stateless), by this animation's own clock (advanced by a delta, stopping on the
 * last frame with finished set), or by a clock kept per owner, since one animation is shared by
 * both fighters and by all effects.
 */
public class Animation {
    public final TextureRegion[] frames;
    public final float frameDuration;
    /** Set when the own clock has run past the last frame. */
    public boolean finished;
    /** The frame the own clock is on. */
    public int frameIndex;
    private float stateTime;
    /** Per owner: seconds into the current frame, and that frame. */
    private final Map<Object, float[]> clocks = new WeakHashMap<>();

    /** An owner whose current frame lives in the owner, where the game reads and resets it. */
    public interface Owner {
        int getAnimFrame();

        void setAnimFrame(int frame);
    }

    public Animation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** The frame at index, clamped to the first and last frame. */
    public TextureRegion getFrameAt(int index) {
        return frames[Math.max(0, Math.min(index, frames.length - 1))];
    }

    /** The frame shown stateTime seconds after the start, looping. */
    public TextureRegion getKeyFrame(float stateTime) {
        return frames[(int) (stateTime / frameDuration) % frames.length];
    }

    /** Advances the own clock by delta and returns its frame; stops on the last one, setting finished. */
    public TextureRegion nextFrame(float delta) {
        stateTime += delta;
        frameIndex = (int) (stateTime / frameDuration);
        if (frameIndex >= frames.length) {
            frameIndex = frames.length - 1;
            finished = true;
        }
        return frames[frameIndex];
    }

    /** Advances the owner's clock by delta and returns its frame, looping. */
    public TextureRegion getFrame(float delta, Object owner) {
        float[] clock = clocks.get(owner);
        if (clock == null) {
            clock = new float[2];
            clocks.put(owner, clock);
        }
        // A frame set from outside (reset to 0 when a move starts) restarts the clock there.
        if (owner instanceof Owner && ((Owner) owner).getAnimFrame() != (int) clock[1]) {
            clock[1] = ((Owner) owner).getAnimFrame();
            clock[0] = 0;
        }
        clock[0] += delta;
        int steps = (int) (clock[0] / frameDuration);
        clock[0] -= steps * frameDuration;
        if (steps > 0) {
            clock[1] = Math.max(0, (int) clock[1] + steps) % frames.length;
            if (owner instanceof Owner) {
                ((Owner) owner).setAnimFrame((int) clock[1]);
            }
        }
        return getFrameAt((int) clock[1]);
    }

    /** Rewinds the own clock. */
    public void reset() {
        stateTime = 0;
        frameIndex = 0;
        finished = false;
    }
}
