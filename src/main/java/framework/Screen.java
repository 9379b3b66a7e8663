package framework;

/** One screen of the game. The host calls update, then present, once per frame on the GL thread. */
public abstract class Screen {
    /** The host, under both names the screens read it by. */
    protected final Engine game;
    protected final Engine engine;

    public Screen(Engine engine) {
        this.game = engine;
        this.engine = engine;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    /** The Back key; screens that handle it override this. */
    public void onBackPressed() {
    }
}
