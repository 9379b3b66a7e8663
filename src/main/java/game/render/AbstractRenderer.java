/*
 * Abstract base for renderers: subclasses supply the texture atlas and the animation frame set
 * they draw from.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;

public abstract class AbstractRenderer {
    GameActivity updater;
    Texture atlas;

    public AbstractRenderer(GameActivity updater) {
    }

    public abstract Texture getAtlas();
    public abstract Animation getFrameSet();
}
