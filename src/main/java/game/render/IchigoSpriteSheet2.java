/*
 * Supplies the animations and still images for one character by cutting rectangles out of a single
 * texture atlas loaded from ichigo.png. The constructor loads the atlas once into the inherited
 * atlas field. Each getter then builds TextureRegion rectangles (x, y, width, height in pixels)
 * over that shared texture; for animations it also wraps them in an Animation with a per-frame
 * timing value. Nothing is cached, so every call allocates new regions and a new Animation, and
 * callers that poll often should keep the result.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Most rectangles sit on a 64-pixel grid whose x values step 0, 64, up to 960, so the rightmost
 * regions end at x=1024. The 128-wide regions span two cells, and the 96-pixel death row starting
 * at y=384 leaves the grid.
 */
public class IchigoSpriteSheet2 extends AssetProvider {

    public IchigoSpriteSheet2(GameActivity loader){
        super(loader);
        // updater is assigned before the Texture is built because the Texture constructor receives
        // updater as its first argument.
        this.updater = loader;
        // GL_NEAREST selects nearest-neighbour sampling, so scaled sprites keep hard pixel edges
        // instead of being blurred.
        atlas = new Texture(updater,"ichigo.png", GLES20.GL_NEAREST);

    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // The idle sequence takes the last four cells of row y=0 (x 768 to 960), then wraps to row
        // y=64, where the frame at x=0 is two cells (128 px) wide and the next starts at x=128.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 768,0,64,64),
                new TextureRegion(atlas, 832,0,64, 64),
                new TextureRegion(atlas, 896,0,64, 64),
                new TextureRegion(atlas, 960,0,64, 64),
                new TextureRegion(atlas, 0,64,128, 64),
                new TextureRegion(atlas, 128,64,64, 64),
        };
        // 1/25f is float division because of the f suffix and yields 0.04; without it, 1/25 would
        // be integer division and give 0.
        return new Animation(1/25f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        // The drawn walk frames run from x=704 to the end of row y=256 (x=960), then continue on
        // row y=320 from x=0 to x=384.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0,0,0,0),
                new TextureRegion(atlas, 0,0,0,0),
                new TextureRegion(atlas, 0,0,0,0),
                new TextureRegion(atlas, 704,256,64,64),
                new TextureRegion(atlas, 768,256,64,64),
                new TextureRegion(atlas, 832,256,64,64),
                new TextureRegion(atlas, 896,256,64,64),
                new TextureRegion(atlas, 960,256,64,64),
                new TextureRegion(atlas, 0,320,64, 64),
                new TextureRegion(atlas, 64,320,64, 64),
                new TextureRegion(atlas, 128,320,64, 64),
                new TextureRegion(atlas, 192,320,64, 64),
                new TextureRegion(atlas, 256,320,64, 64),
                new TextureRegion(atlas, 320,320,64, 64),
                new TextureRegion(atlas, 384,320,64, 64),
                new TextureRegion(atlas, 0,0,0, 0),
                new TextureRegion(atlas, 0,0,0, 0),
                new TextureRegion(atlas, 0,0,0, 0),
        };
        return new Animation(1/25f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // These 32-wide regions start at 416, 480, 544 and 608, so they cover the right halves of
        // the cells at 384, 448, 512 and 576 on row y=192. The spark frames use the left halves of
        // those same cells.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 416,192,32, 64),
                new TextureRegion(atlas, 480,192,32, 64),
                new TextureRegion(atlas, 544,192,32, 64),
                new TextureRegion(atlas, 608,192,32, 64),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256,64,64, 64),
                new TextureRegion(atlas, 320,64,128, 64),
                new TextureRegion(atlas, 448,64,64, 64),
                new TextureRegion(atlas, 512,64,64, 64),
                new TextureRegion(atlas, 576,64,64, 64),
        };
        return new Animation(1/25f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Delegates to getIdleFrames, so the dash gets the same rectangles and timing but as a
        // separate Animation instance.
        return getIdleFrames();
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640,64,64, 64),
                new TextureRegion(atlas, 704,64,64, 64),
                new TextureRegion(atlas, 768,64,64, 64),
                new TextureRegion(atlas, 832,64,64, 64),
                new TextureRegion(atlas, 896,64,64, 64),
                new TextureRegion(atlas, 960,64,64, 64),
        };
        return new Animation(1/25f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // The first crouch rectangle (960,64) is the same cell as the last attack frame. The
        // sequence then wraps to row y=128 and stops at x=576, just before the still images that
        // begin at x=640.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 960,64,64,64),
                new TextureRegion(atlas, 0,128,64, 64),
                new TextureRegion(atlas, 64,128,128, 64),
                new TextureRegion(atlas, 192,128,128, 64),
                new TextureRegion(atlas, 320,128,64, 64),
                new TextureRegion(atlas, 384,128,64, 64),
                new TextureRegion(atlas, 448,128,64, 64),
                new TextureRegion(atlas, 512,128,64, 64),
                new TextureRegion(atlas, 576,128,64, 64),
        };
        return new Animation(1/25f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Both rectangles are the same 128-wide regions that appear inside getSparkFrames (832,192
        // and 0,256).
        TextureRegion[] frames = {
                new TextureRegion(atlas, 832,192,128,64),
                new TextureRegion(atlas, 0,256,128, 64),
        };
        return new Animation(1/10f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0,384,96, 96),
                new TextureRegion(atlas, 96,384,96, 96),
                new TextureRegion(atlas, 192,384,96, 96),
                new TextureRegion(atlas, 288,384,96, 96),
                new TextureRegion(atlas, 384,384,96, 96),
                new TextureRegion(atlas, 480,384,96, 96),
                new TextureRegion(atlas, 576,384,96, 96),
        };
        // Death frames are 96x96 and step 96 px along y=384, so the seven frames cover x 0 to 672.
        return new Animation(0.07f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 512,320,64, 64),
                new TextureRegion(atlas, 576,320,64, 64),
        };
        return new Animation(1/10f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        return null;
    }

    /**
     * The still images fill the rest of row y=128 after the crouch frames: stand 640, pose 704,
     * wide 768, side 832, shadow 896, back 960.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 640,128,64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 704,128,64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 768,128,64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // Returns a new region over the same rectangle as getWideImage, so tall and wide draw
        // identically.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 896,128,64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 832,128,64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 960,128,64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0,0,64, 64),
                new TextureRegion(atlas, 64,0,64, 64),
                new TextureRegion(atlas, 128,0,64, 64),
                new TextureRegion(atlas, 192,0,64, 64),
        };
        // 1f/10f evaluates to 0.1, the same value as 1/10f used elsewhere.
        return new Animation(1f/10f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256,0,64,64),
                new TextureRegion(atlas, 320,0,64, 64),
                new TextureRegion(atlas, 384,0,64, 64),
                new TextureRegion(atlas, 448,0,64, 64),
                new TextureRegion(atlas, 512,0,64, 64),
                new TextureRegion(atlas, 576,0,64, 64),
                new TextureRegion(atlas, 640,0,64, 64),
                new TextureRegion(atlas, 704,0,64, 64),
        };
        return new Animation(1f/10f, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 640,320,64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0,192,64,64),
                new TextureRegion(atlas, 64,192,64, 64),
                new TextureRegion(atlas, 128,192,64, 64),
                new TextureRegion(atlas, 192,192,64, 64),
        };
        // Trail frames are the first four cells of row y=192, ending at x=256 where the spark
        // frames start.
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // The spark sequence walks the whole of row y=192 (mixing 64-, 32- and 128-wide regions),
        // then wraps to row y=256 up to x=192.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256,192,64,64),
                new TextureRegion(atlas, 320,192,64, 64),
                new TextureRegion(atlas, 384,192,32, 64),
                new TextureRegion(atlas, 448,192,32, 64),
                new TextureRegion(atlas, 512,192,32, 64),
                new TextureRegion(atlas, 576,192,32, 64),
                new TextureRegion(atlas, 640,192,64, 64),
                new TextureRegion(atlas, 704,192,64, 64),
                new TextureRegion(atlas, 768,192,64, 64),
                new TextureRegion(atlas, 832,192,128, 64),
                new TextureRegion(atlas, 0,256,128, 64),
                new TextureRegion(atlas, 128,256,64, 64),
                new TextureRegion(atlas, 192,256,64, 64),
        };
        return new Animation(1/25f, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Front, badge and cursor occupy row y=256 at x 256, 320 and 384, right after the spark
        // frames end.
        return new TextureRegion(atlas, 256,256,64,64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 320,256,64,64);
    }

    @Override
    public TextureRegion getCursorImage() {
        return new TextureRegion(atlas, 384,256,64,64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // The marker sits at x=448 on row y=320, between the last walk frame (384) and the special
        // frames (512).
        return new TextureRegion(atlas, 448,320,64,64);
    }

    @Override
    public Animation getFallFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 448,256,128, 64),
                new TextureRegion(atlas, 576,256,128, 64),
        };
        // The two 128-wide fall frames cover x 448 to 704 on row y=256, ending exactly where the
        // walk frames start.
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // The single landing frame is the same rectangle as the first death frame.
        TextureRegion[] frames = {

                new TextureRegion(atlas, 0,384,96, 96),
        };
        return new Animation(1/10f, frames);
    }
}
