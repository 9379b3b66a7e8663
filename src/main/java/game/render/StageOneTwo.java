/*
 * Supplies one character's sprite animations and still images by cutting rectangles out of a
 * single atlas texture loaded in the constructor. Each getter builds new TextureRegion objects
 * over that shared atlas. Animation getters wrap the array in an Animation with their own number:
 * 1/25, 1/50, 1/10, 0.06, 0.08 or 0.12. Cells are mostly 64 pixels square and run left to right,
 * then down by 64-pixel rows; some sequences use 96- or 128-pixel-wide cells. The constructor must
 * run first because every getter reads the atlas field it sets, and three getters return null
 * instead of an image or animation.
 */
package game.render;

import javax.microedition.khronos.opengles.GL10;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class StageOneTwo extends AssetProvider {
    /**
     * Sets the inherited atlas field and assigns updater again after the superclass constructor
     * received the same object. GL10.GL_NEAREST is the OpenGL nearest-neighbour filter constant,
     * passed to Texture together with the asset name.
     */
    public StageOneTwo(GameActivity updater) {
        super(updater);
        this.updater = updater;
        atlas = new Texture(updater, "naruto_3.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getWalkFrames() {
        // The four numbers read as left, top, width and height. These cells are 96 wide on row
        // y=320, so they start at 64, 160, 256 and so on up to 640. Listing a region twice repeats
        // that cell: the 448/544 pair alternates four times, and the cell at 640 fills the last 4
        // of the 18 slots.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 64, 320, 96, 64),
                new TextureRegion(atlas, 64, 320, 96, 64),
                new TextureRegion(atlas, 160, 320, 96, 64),
                new TextureRegion(atlas, 160, 320, 96, 64),
                new TextureRegion(atlas, 256, 320, 96, 64),
                new TextureRegion(atlas, 352, 320, 96, 64),
                new TextureRegion(atlas, 448, 320, 96, 64),
                new TextureRegion(atlas, 544, 320, 96, 64),
                new TextureRegion(atlas, 448, 320, 96, 64),
                new TextureRegion(atlas, 544, 320, 96, 64),
                new TextureRegion(atlas, 448, 320, 96, 64),
                new TextureRegion(atlas, 544, 320, 96, 64),
                new TextureRegion(atlas, 448, 320, 96, 64),
                new TextureRegion(atlas, 544, 320, 96, 64),
                new TextureRegion(atlas, 640, 320, 96, 64),
                new TextureRegion(atlas, 640, 320, 96, 64),
                new TextureRegion(atlas, 640, 320, 96, 64),
                new TextureRegion(atlas, 640, 320, 96, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public Animation getRunFrames() {
        // Starts at x=736, which is 640+96, directly after the last 96-wide walk cell on the same
        // row.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 736, 320, 64, 64),
                new TextureRegion(atlas, 800, 320, 64, 64),
                new TextureRegion(atlas, 864, 320, 64, 64),
                new TextureRegion(atlas, 928, 320, 64, 64),
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // Starts at x=192 because the 192x128 front image occupies x 0–191 across y 384–511.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 192, 384, 64, 64),
                new TextureRegion(atlas, 256, 384, 64, 64),
                new TextureRegion(atlas, 320, 384, 64, 64),
                new TextureRegion(atlas, 384, 384, 64, 64),
                new TextureRegion(atlas, 448, 384, 64, 64),
                new TextureRegion(atlas, 512, 384, 64, 64),
                new TextureRegion(atlas, 576, 384, 64, 64),
                new TextureRegion(atlas, 640, 384, 64, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public Animation getLandFrames() {
        // Continues row y=448 after the glow cell at 576, covering x 640 to 832.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640, 448, 64, 64),
                new TextureRegion(atlas, 704, 448, 64, 64),
                new TextureRegion(atlas, 768, 448, 64, 64),
                new TextureRegion(atlas, 832, 448, 64, 64),
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Not one contiguous run: the first cell sits at the end of row y=384, then three cells
        // follow at 384–512 on y=448, and the last two at 896 and 960 come after the landing
        // cells.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 704, 384, 64, 64),
                new TextureRegion(atlas, 384, 448, 64, 64),
                new TextureRegion(atlas, 448, 448, 64, 64),
                new TextureRegion(atlas, 512, 448, 64, 64),
                new TextureRegion(atlas, 896, 448, 64, 64),
                new TextureRegion(atlas, 960, 448, 64, 64),
        };
        // The number here is 1/50 = 0.02, half the 1/25 used by most other sequences.
        return new Animation(1f / 50, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // No hurt animation is supplied, so callers receive null rather than an Animation.
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Every region created by this class points at this one Texture instance.
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Row y=0 layout: portrait cells at 0–192, effect cells at 256–576, these idle cells at
        // 640–832, then the first jump cells.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64),
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // After x=960 the sequence continues at x=0 one row down (y=64), which matches the row
        // wrap of the 64-pixel grid.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
                new TextureRegion(atlas, 512, 64, 64, 64),
                new TextureRegion(atlas, 576, 64, 64, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Also wraps rows: six cells at y=64 ending at 960, then the seventh at 0 on y=128.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640, 64, 64, 64),
                new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64),
                new TextureRegion(atlas, 832, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 960, 64, 64, 64),
                new TextureRegion(atlas, 0, 128, 64, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Uses 128-pixel-wide cells, so the lefts step by 128: 64, 192, 320. The next free x on
        // row 128 is 448, where the stand image begins.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 64, 128, 128, 64),
                new TextureRegion(atlas, 192, 128, 128, 64),
                new TextureRegion(atlas, 320, 128, 128, 64),
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // The cell at 768 is listed twice, so the final frame is held for two of the ten slots.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256, 192, 64, 64),
                new TextureRegion(atlas, 320, 192, 64, 64),
                new TextureRegion(atlas, 384, 192, 64, 64),
                new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64),
                new TextureRegion(atlas, 640, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // Like the fall frames, the run starts at x=192 on y=448 to skip the front image, after
        // four cells at 768–960 on y=384.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 768, 384, 64, 64),
                new TextureRegion(atlas, 832, 384, 64, 64),
                new TextureRegion(atlas, 896, 384, 64, 64),
                new TextureRegion(atlas, 960, 384, 64, 64),
                new TextureRegion(atlas, 192, 448, 64, 64),
                new TextureRegion(atlas, 256, 448, 64, 64),
                new TextureRegion(atlas, 320, 448, 64, 64),
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 64, 192, 64, 64),
                new TextureRegion(atlas, 128, 192, 64, 64),
                new TextureRegion(atlas, 192, 192, 64, 64),
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        // Returns the same cell as getWideImage (576,128), but as a new region object on each
        // call.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // Also delegates to getWideImage, so icon, tall and wide images all show the same cell.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 768, 128, 64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        // Each call builds a new array and a new Animation, so separate callers never share one
        // instance.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
        };
        // 1f / 10 evaluates to 0.1.
        return new Animation(1f / 10, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64),
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 576, 448, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 832, 128, 64, 64),
                new TextureRegion(atlas, 896, 128, 64, 64),
                new TextureRegion(atlas, 960, 128, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Widths vary: after the 64-wide cell at 192, four 96-wide cells follow at 256, 352, 448
        // and 544, and 544+96=640 returns to 64-wide cells. The cell at 832 is repeated five times
        // to hold it, and the last entry wraps to 0 on row y=320.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 960, 192, 64, 64),
                new TextureRegion(atlas, 0, 256, 64, 64),
                new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64),
                new TextureRegion(atlas, 192, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 96, 64),
                new TextureRegion(atlas, 352, 256, 96, 64),
                new TextureRegion(atlas, 448, 256, 96, 64),
                new TextureRegion(atlas, 544, 256, 96, 64),
                new TextureRegion(atlas, 640, 256, 64, 64),
                new TextureRegion(atlas, 704, 256, 64, 64),
                new TextureRegion(atlas, 768, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 896, 256, 64, 64),
                new TextureRegion(atlas, 960, 256, 64, 64),
                new TextureRegion(atlas, 0, 320, 64, 64),
        };
        return new Animation(1f / 25, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        // A single 192x128 region spanning three columns and two rows, which is why the sequences
        // on rows 384 and 448 begin at x=192.
        return new TextureRegion(atlas, 0, 384, 192, 128);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // No badge image is supplied, so callers receive null.
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        // No cursor image is supplied, so callers receive null.
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This 64x96 region overlaps the first portrait cell (0,0) and the top 32 pixels of the
        // jump cell at (0,64), because it is 96 pixels tall on a 64-pixel grid.
        return new TextureRegion(atlas, 0, 0, 64, 96);
    }
}
