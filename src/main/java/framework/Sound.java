package framework;

/** A short sound effect held in memory. */
public interface Sound {
    void play(float volume);
}
