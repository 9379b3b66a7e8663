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

    // The names the callers use: an int is an index, a float alone a looping time (the own clock
    // for advance/frameAtSpeed), a float and an owner the owner's clock.
    public void restart() { reset(); }
    public void endFrame() { reset(); }
    public TextureRegion frameAt(int index) { return getFrameAt(index); }
    public TextureRegion getFrame(int index) { return getFrameAt(index); }
    public TextureRegion get(int index) { return getFrameAt(index); }
    public TextureRegion regionAt(int index) { return getFrameAt(index); }
    public TextureRegion frameAtIndex(int index) { return getFrameAt(index); }
    public TextureRegion region(int index) { return getFrameAt(index); }
    public TextureRegion getRegion(int index) { return getFrameAt(index); }
    public TextureRegion getFrameByIndex(int index) { return getFrameAt(index); }
    public TextureRegion frame(int index) { return getFrameAt(index); }
    public TextureRegion frameByIndex(int index) { return getFrameAt(index); }
    public TextureRegion frameForMode(int index) { return getFrameAt(index); }
    public TextureRegion iconAt(int index) { return getFrameAt(index); }
    public TextureRegion frameForState(int index) { return getFrameAt(index); }
    public TextureRegion frameAtMode(int index) { return getFrameAt(index); }
    public TextureRegion frameAt(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getFrameAt(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion regionAt(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion keyFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion loopFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion frameFor(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getFrameAtTime(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion frameAtTime(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getLoopFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion cycleRegion(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion regionAtTime(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion frameByTime(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getFrameByTime(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getRegion(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion loopedFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getLoopedFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getTimedFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion getGlobalFrame(float stateTime) { return getKeyFrame(stateTime); }
    public TextureRegion advance(float delta) { return nextFrame(delta); }
    public TextureRegion frameAtSpeed(float delta) { return nextFrame(delta); }
    public TextureRegion update(float delta) { return nextFrame(delta); }
    public TextureRegion frameFor(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion frameAt(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getStateFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getActionFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getTimedFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion stateFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion frameForSpeed(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getActorFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion frameForPosition(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion frameAtPosition(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getKeyFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getEffectFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion regionFor(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion frameAtSpeed(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion updateFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion stepFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion keyFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion nextFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getFrameForSpeed(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion e(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getFrameAtSpeed(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion update(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getSpeedFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion frameForTime(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getMovingFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion advance(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getFrameAt(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getSyncedFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getMoveFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getGlobalFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getFrameFor(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion step(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion advanceFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion regionForSpeed(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getUnitFrame(float delta, Object owner) { return getFrame(delta, owner); }
    public TextureRegion getSpeedRegion(float delta, Object owner) { return getFrame(delta, owner); }
}
