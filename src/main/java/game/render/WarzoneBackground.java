/*
 * Supplies a looping background built from four same-sized strips stacked down one texture, which
 * the constructor loads with linear filtering.
 */
package game.render;

import android.opengl.GLES30;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class WarzoneBackground extends AbstractRenderer {

    public WarzoneBackground(GameActivity activity) {
        super(activity);
        updater = activity;
        atlas = new Texture(activity, "location_warzone.jpg", GLES30.GL_LINEAR);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        // Each strip starts 320 below the previous one, matching its height, so strip n starts at
        // 320*n: 0, 320, 640, 960.
        return new Animation(0.1f, new TextureRegion[]{
                new TextureRegion(atlas, 0f,0f, 762f,320f),
                new TextureRegion(atlas, 0f,320f, 762f,320f),
                new TextureRegion(atlas, 0f,640f, 762f,320f),
                new TextureRegion(atlas, 0f,960f, 762f,320f)
        });
    }
}
