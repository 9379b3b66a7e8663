/*
 * Supplies one location's background as a twelve-frame Animation cut from the
 * location_abandoned_place.png atlas. The atlas is loaded once in the constructor and sliced again
 * on every getFrameSet call.
 */
package game.render;

import static android.opengl.GLES20.GL_LINEAR;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class AbandonedPlaceTileMap extends AbstractRenderer {

    public AbandonedPlaceTileMap(GameActivity root) {
        super(root);
        this.updater = root;
        // GL_LINEAR, the OpenGL linear filtering constant, is handed to Texture for this
        // background.
        atlas = new Texture(root, "location_abandoned_place.png", GL_LINEAR);
    }


    @Override
    public Texture getAtlas() {
        return atlas;
    }


    @Override
    public Animation getFrameSet() {
        // The regions tile a 4 by 3 grid of 480x320 cells in row-major order: x steps through 0,
        // 480, 960 and 1440, and y through 0, 320 and 640, so the frames cover the atlas from
        // (0,0) to (1920,960).
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,0, 0, 480, 320),
                        new TextureRegion(atlas,480, 0, 480, 320),
                        new TextureRegion(atlas,960, 0, 480, 320),
                        new TextureRegion(atlas,1440, 0, 480, 320),

                        // 2nd row
                        new TextureRegion(atlas,0, 320, 480, 320),
                        new TextureRegion(atlas,480, 320, 480, 320),
                        new TextureRegion(atlas,960, 320, 480, 320),
                        new TextureRegion(atlas,1440, 320, 480, 320),

                        // 3rd row
                        new TextureRegion(atlas,0, 640, 480, 320),
                        new TextureRegion(atlas,480, 640, 480, 320),
                        new TextureRegion(atlas,960, 640, 480, 320),
                        new TextureRegion(atlas,1440, 640, 480, 320),
                };

        // Each call builds a new region array and a new Animation, so fetching again returns a
        // separate object rather than the one already in use.
        return new Animation(0.100f, frameSet);
    }

}
