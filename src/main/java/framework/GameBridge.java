package framework;

/** Makes sounds and music from asset files. */
public interface GameBridge {
    Sound newSound(String fileName);

    Music newMusic(String fileName);
}
