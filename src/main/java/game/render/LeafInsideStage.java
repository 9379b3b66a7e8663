/*
 * Loads one background image and exposes a single wide strip of it as a one-frame Animation.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LeafInsideStage extends AbstractRenderer {
    public LeafInsideStage(GameActivity calling_activity) {
        super(calling_activity);
        updater = calling_activity;
        // GL_LINEAR blends neighbouring texels, which smooths the image when it is scaled.
        atlas = new Texture(calling_activity, "location_leaf_inside.png", GLES20.GL_LINEAR);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        // A single region, 1022 by 320, starting at y 160. Each call builds a new one.
        TextureRegion[] frameSet = { new TextureRegion(atlas, 0, 160, 1022, 320) };
        return new Animation(0.1f, frameSet);
    }
}
