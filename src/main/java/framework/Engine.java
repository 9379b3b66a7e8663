package framework;

/** The host of the game: hands out the input and switches screens. GameActivity implements it. */
public interface Engine {
    Input getRenderer();

    /** The name the screens use for {@link #getRenderer()}. */
    default Input getInput() { return getRenderer(); }

    void setScreen(Screen screen);

    Screen getStartScreen();
}
