/*
 * Loads one texture atlas from "mob.png" and cuts it into fixed rectangles, which the overridden
 * accessors return as single TextureRegion images or as Animation sequences. Each getter builds
 * new TextureRegion objects on every call, and the animation getters also build a new Animation,
 * so nothing is cached between calls. Most cells are 64x64 on a 64-pixel grid; run and attack use
 * 96x96 cells on their own rows. Several sequences list one cell more than once so that it fills
 * several animation slots. Some getters return null, so callers must check the result before
 * drawing it.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class MobSpriteSheet extends AssetProvider {
    /**
     * Every region built below points into this one texture, so it must be loaded before any
     * getter runs; the constructor does this.
     */
    Texture texture;

    public MobSpriteSheet(GameActivity game) {
        super(game);
        // Stores the same activity passed to super in the inherited updater field.
        this.updater = game;
        // GL_NEAREST filtering samples the nearest texel without blending, so the pixel edges of
        // the sprite cells stay sharp when they are scaled.
        texture = new Texture(game,"mob.png",GLES20.GL_NEAREST);
    }

    @Override
    public Texture getAtlas() { return texture; }

    @Override
    public Animation getPortraitFrames() {
        // The first four 64x64 cells of the top row (x = 0, 64, 128, 192 at y = 0).
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,0,0,64, 64),
                        new TextureRegion(texture,64,0,64, 64),
                        new TextureRegion(texture,128,0,64, 64),
                        new TextureRegion(texture,192,0,64, 64)
                };
        return new Animation(0.12f,frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Alternates between the two cells at x = 0 and x = 64 on the y = 288 row, five times
        // each, giving 10 entries that flicker between two images.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,0,288,64, 64),
                        new TextureRegion(texture,64,288,64, 64),
                        new TextureRegion(texture,0,288,64, 64),
                        new TextureRegion(texture,64,288,64, 64),
                        new TextureRegion(texture,0,288,64, 64),
                        new TextureRegion(texture,64,288,64, 64),
                        new TextureRegion(texture,0,288,64, 64),
                        new TextureRegion(texture,64,288,64, 64),
                        new TextureRegion(texture,0,288,64, 64),
                        new TextureRegion(texture,64,288,64, 64)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getEffectFrames() {
        // Eight cells on the top row from x = 256 to x = 704, starting where the four portrait
        // cells end (4 × 64 = 256).
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,256,0,64, 64),
                        new TextureRegion(texture,320,0,64, 64),
                        new TextureRegion(texture,384,0,64, 64),
                        new TextureRegion(texture,448,0,64, 64),
                        new TextureRegion(texture,512,0,64, 64),
                        new TextureRegion(texture,576,0,64, 64),
                        new TextureRegion(texture,640,0,64, 64),
                        new TextureRegion(texture,704,0,64, 64)
                };
        return new Animation(0.12f,frames);
    }

    @Override
    public Animation getIdleFrames() {
        // The first four cells of the y = 224 row; the later cells of this row serve as the single
        // images further down.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,0,224,64, 64),
                        new TextureRegion(texture,64,224,64, 64),
                        new TextureRegion(texture,128,224,64, 64),
                        new TextureRegion(texture,192,224,64, 64),
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getWalkFrames() {
        // The four cells at x = 128, 192, 256 and 320 on the y = 288 row, listed twice, so one
        // Animation plays two walk cycles (8 entries).
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,128,288,64, 64),
                        new TextureRegion(texture,192,288,64, 64),
                        new TextureRegion(texture,256,288,64, 64),
                        new TextureRegion(texture,320,288,64, 64),
                        new TextureRegion(texture,128,288,64, 64),
                        new TextureRegion(texture,192,288,64, 64),
                        new TextureRegion(texture,256,288,64, 64),
                        new TextureRegion(texture,320,288,64, 64)
                };
        return new Animation(0.06f,frames);
    }

    @Override
    public Animation getRunFrames() {
        // Larger 96x96 cells at y = 352, stepped by 96: x = 0, 96, ... 480, so the last cell ends
        // at x = 576.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,0,352,96, 96),
                        new TextureRegion(texture,96,352,96, 96),
                        new TextureRegion(texture,192,352,96, 96),
                        new TextureRegion(texture,288,352,96, 96),
                        new TextureRegion(texture,384,352,96, 96),
                        new TextureRegion(texture,480,352,96, 96)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getDashFrames() {
        // The cell at x = 768 is listed four times, so it fills the first four slots. The sequence
        // then steps to 832, 896 and 960 and ends at x = 0 on the next row (y = 64), just after
        // 960 + 64 = 1024.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,768,0,64, 64),
                        new TextureRegion(texture,768,0,64, 64),
                        new TextureRegion(texture,768,0,64, 64),
                        new TextureRegion(texture,768,0,64, 64),
                        new TextureRegion(texture,832,0,64, 64),
                        new TextureRegion(texture,896,0,64, 64),
                        new TextureRegion(texture,960,0,64, 64),
                        new TextureRegion(texture,0,64,64, 64)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Eight 96x96 cells at y = 128, x = 0 to 672. They span y = 128 to 224, which is exactly
        // where the y = 224 row of 64x64 cells begins, so the two sizes do not overlap.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,0,128,96, 96),
                        new TextureRegion(texture,96,128,96, 96),
                        new TextureRegion(texture,192,128,96, 96),
                        new TextureRegion(texture,288,128,96, 96),
                        new TextureRegion(texture,384,128,96, 96),
                        new TextureRegion(texture,480,128,96, 96),
                        new TextureRegion(texture,576,128,96, 96),
                        new TextureRegion(texture,672,128,96, 96)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getJumpFrames() {
        // The cell at x = 64, y = 64 fills the first four slots, then five cells follow from x =
        // 128 to x = 384 on the same row.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,64,64,64, 64),
                        new TextureRegion(texture,64,64,64, 64),
                        new TextureRegion(texture,64,64,64, 64),
                        new TextureRegion(texture,64,64,64, 64),
                        new TextureRegion(texture,128,64,64, 64),
                        new TextureRegion(texture,192,64,64, 64),
                        new TextureRegion(texture,256,64,64, 64),
                        new TextureRegion(texture,320,64,64, 64),
                        new TextureRegion(texture,384,64,64, 64)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Continues the y = 64 row after the jump cells. The cell at x = 448 fills the first four
        // slots, then seven cells follow from x = 512 to x = 896, 11 entries in all.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,448,64,64, 64),
                        new TextureRegion(texture,448,64,64, 64),
                        new TextureRegion(texture,448,64,64, 64),
                        new TextureRegion(texture,448,64,64, 64),
                        new TextureRegion(texture,512,64,64, 64),
                        new TextureRegion(texture,576,64,64, 64),
                        new TextureRegion(texture,640,64,64, 64),
                        new TextureRegion(texture,704,64,64, 64),
                        new TextureRegion(texture,768,64,64, 64),
                        new TextureRegion(texture,832,64,64, 64),
                        new TextureRegion(texture,896,64,64, 64)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Only two cells, at x = 832 and 896 on the y = 224 row.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,832,224,64, 64),
                        new TextureRegion(texture,896,224,64, 64)
                };
        return new Animation(0.12f,frames);
    }

    @Override
    public Animation getFallFrames() {
        // Four cells on the y = 288 row from x = 384 to 576, between the walk cells and the death
        // cells.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,384,288,64, 64),
                        new TextureRegion(texture,448,288,64, 64),
                        new TextureRegion(texture,512,288,64, 64),
                        new TextureRegion(texture,576,288,64, 64)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getDeathFrames() {
        // The last six cells of the y = 288 row, x = 640 to 960.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,640,288,64, 64),
                        new TextureRegion(texture,704,288,64, 64),
                        new TextureRegion(texture,768,288,64, 64),
                        new TextureRegion(texture,832,288,64, 64),
                        new TextureRegion(texture,896,288,64, 64),
                        new TextureRegion(texture,960,288,64, 64)
                };
        return new Animation(0.12f,frames);
    }

    @Override
    public TextureRegion getPoseImage() {
        // Single cells on the y = 224 row, after the four idle frames: pose is at x = 320 and
        // stand is at x = 256.
        return new TextureRegion(texture,320,224,64, 64);
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(texture,256,224,64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture,384,224,64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // Delegates to getWideImage, so tall and wide return equal but separate regions of the
        // cell at x = 384, y = 224.
        return getWideImage();
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture,448,224,64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture,576,224,64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        // No front image is defined, so this returns null.
        return null;
    }

    @Override
    public TextureRegion getIconImage() {
        // Also reuses the wide cell, so icon, tall and wide all show the same image.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(texture,512,224,64, 64);
    }

    @Override
    public Animation getSpecialFrames() {
        // An Animation with a single entry, the cell at x = 960, y = 224, so it always shows that
        // one image.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,960,224,64, 64)
                };
        return new Animation(0.04f,frames);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Same cell as the first portrait frame (x = 0, y = 0), returned as a new, separate
        // region.
        return new TextureRegion(texture,0,0,64, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        // The cell at the far end of the y = 64 row, after the crouch cells, which end at x = 896.
        return new TextureRegion(texture,960,64,64, 64);
    }

    @Override
    public TextureRegion getCursorImage() {
        // Cursor and badge images are not provided and return null.
        return null;
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public Animation getTrailFrames() {
        // Three cells at x = 640, 704 and 768 on the y = 224 row, between the back image at x =
        // 576 and the block cells at x = 832.
        TextureRegion[] frames = new TextureRegion[]
                {
                        new TextureRegion(texture,640,224,64, 64),
                        new TextureRegion(texture,704,224,64, 64),
                        new TextureRegion(texture,768,224,64, 64)
                };
        return new Animation(0.12f,frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Swim, land and hurt return null instead of an Animation, so a caller that plays these
        // states needs its own fallback.
        return null;
    }

    @Override
    public Animation getLandFrames() {
        return null;
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }
}
