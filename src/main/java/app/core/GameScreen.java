/*
 * Gives screens typed access to the hosting activity and its render surface, both fixed at
 * construction.
 */
package app.core;

import framework.Engine;
import framework.Screen;

public abstract class GameScreen extends Screen {
    protected final GameActivity activity;
    protected final RenderSurface surface;

    public GameScreen(Engine activity) {
        super(activity);
        // Throws ClassCastException unless the engine passed in is a GameActivity.
        this.activity = (GameActivity) activity;
        this.surface = this.activity.getSurface();
    }
}
