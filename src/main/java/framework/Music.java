package framework;

/** A streamed piece of music; it can be played again after stop(). */
public interface Music {
    void play();

    void stop();

    void pause();

    void setLooping(boolean looping);

    void setVolume(float volume);

    boolean isPlaying();

    /** True when stopped or played to its end. */
    boolean isFinished();
}
