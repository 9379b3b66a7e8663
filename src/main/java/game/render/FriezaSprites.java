/*
 * Supplies one character's sprite animations and still images, each cut as a rectangle from a
 * single texture that the constructor loads once into the inherited atlas field. Each animation
 * getter builds a new Animation from a fixed list of cells and a timing value, and each image
 * getter builds a new TextureRegion. So every call returns fresh objects over the same texture.
 * Some image getters delegate to one another, and several getters return null, so callers must
 * check for null before drawing.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Every region refers to atlas. Because atlas is assigned only after super returns, nothing in
 * this class can build a region until the constructor has finished.
 */
public class FriezaSprites extends AssetProvider {

    public FriezaSprites(GameActivity updater) {
        super(updater);
        this.updater = updater;
        // 9728 is GL_NEAREST
        this.atlas = new Texture(updater, "frieza.png", 9728);
    }

    @Override
    public Animation getIdleFrames() {
        // Cells sit on a grid of 64-pixel steps. The grid runs left to right and wraps to the next
        // 64-pixel row after x=960, so these eight frames run from (640, 0) through (960, 0) and
        // continue at (0, 64) and (64, 64).
        return new Animation(0.05f, new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64),
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64),
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64)
        );
    }

    @Override
    public Animation getJumpFrames() {
        // These jump cells pick up on row 64 right after the last idle cell, at x=128 through
        // x=512.
        return new Animation(0.03f, new TextureRegion(atlas, 128, 64, 64, 64),
                new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
                new TextureRegion(atlas, 512, 64, 64, 64)
        );
    }

    @Override
    public Animation getDashFrames() {
        return new Animation(0.06f, new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64),
                new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64)
        );
    }

    @Override
    public Animation getAttackFrames() {
        // These attack frames wrap the same way, going from (960, 64) to (0, 128).
        return new Animation(0.03f, new TextureRegion(atlas, 832, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 960, 64, 64, 64),
                new TextureRegion(atlas, 0, 128, 64, 64),
                new TextureRegion(atlas, 64, 128, 64, 64),
                new TextureRegion(atlas, 128, 128, 64, 64),
                new TextureRegion(atlas, 192, 128, 64, 64)
        );
    }

    @Override
    public Animation getCrouchFrames() {
        return new Animation(0.035f, new TextureRegion(atlas, 256, 128, 64, 64),
                new TextureRegion(atlas, 320, 128, 64, 64),
                new TextureRegion(atlas, 384, 128, 64, 64),
                new TextureRegion(atlas, 448, 128, 64, 64),
                new TextureRegion(atlas, 512, 128, 64, 64),
                new TextureRegion(atlas, 576, 128, 64, 64)
        );
    }

    @Override
    public Animation getBlockFrames() {
        // Two cells with the largest timing value in the class, 0.2f.
        return new Animation(0.2f, new TextureRegion(atlas, 256, 192, 64, 64),
                new TextureRegion(atlas, 320, 192, 64, 64)
        );
    }

    @Override
    public Animation getHurtFrames() {
        // No hurt animation is defined, so this returns null and callers must handle its absence.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        return new Animation(0.1f, new TextureRegion(atlas, 384, 320, 64, 64),
                new TextureRegion(atlas, 448, 320, 64, 64),
                new TextureRegion(atlas, 512, 320, 64, 64),
                new TextureRegion(atlas, 576, 320, 64, 64),
                new TextureRegion(atlas, 640, 320, 64, 64)
        );
    }

    @Override
    public Animation getSpecialFrames() {
        // A single-frame animation, so it shows one still cell at (384, 192).
        return new Animation(0.1f, new TextureRegion(atlas, 384, 192, 64, 64)
        );
    }

    @Override
    public Animation getWalkFrames() {
        // The cell at (256, 256) is listed four times in a row. It therefore fills four of the
        // eleven frame slots back to back.
        return new Animation(0.05f, new TextureRegion(atlas, 960, 192, 64, 64),
                new TextureRegion(atlas, 0, 256, 64, 64),
                new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64),
                new TextureRegion(atlas, 192, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 320, 256, 64, 64),
                new TextureRegion(atlas, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getRunFrames() {
        return new Animation(0.1f, new TextureRegion(atlas, 448, 256, 64, 64),
                new TextureRegion(atlas, 512, 256, 64, 64),
                new TextureRegion(atlas, 576, 256, 64, 64),
                new TextureRegion(atlas, 640, 256, 64, 64),
                new TextureRegion(atlas, 704, 256, 64, 64)
        );
    }

    @Override
    public Animation getSwimFrames() {
        // Returns null, as getHurtFrames does, so swimming has no animation to draw.
        return null;
    }

    @Override
    public Animation getFallFrames() {
        // The first two frames are 128 by 128 and the last two are 128 by 32 strips stacked at
        // y=320 and y=352. Frame size changes partway through, so drawing code must not assume
        // square or uniform frames.
        return new Animation(0.1f, new TextureRegion(atlas, 0, 320, 128, 128),
                new TextureRegion(atlas, 128, 320, 128, 128),
                new TextureRegion(atlas, 256, 320, 128, 32),
                new TextureRegion(atlas, 256, 352, 128, 32)
        );
    }

    @Override
    public Animation getLandFrames() {
        // Returns null, so there is no landing animation to draw.
        return null;
    }

    @Override
    public Animation getPortraitFrames() {
        // The portrait frames take the first six cells of row 0, x=0 to x=320. The effect cells at
        // x=384 to x=576 follow them, then the idle cells from x=640.
        return new Animation(0.1f, new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64)
        );
    }

    @Override
    public Animation getEffectFrames() {
        return new Animation(0.1f, new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64)
        );
    }

    @Override
    public Animation getTrailFrames() {
        // These trail cells take row 192 from x=0 to x=192, just before the two block cells at
        // x=256 and x=320.
        return new Animation(0.12f, new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 64, 192, 64, 64),
                new TextureRegion(atlas, 128, 192, 64, 64),
                new TextureRegion(atlas, 192, 192, 64, 64)
        );
    }

    @Override
    public Animation getSparkFrames() {
        return new Animation(0.05f, new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64),
                new TextureRegion(atlas, 640, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getIconImage() {
        // The icon, tall and wide getters all resolve to the cell at (768, 128). Each call still
        // builds a separate region object.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getFrontImage() {
        // This is the same cell as the last frame of getRunFrames, (704, 256).
        return new TextureRegion(atlas, 704, 256, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 960, 128, 64, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 832, 256, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // This region matches the fourth frame of getFallFrames, a 128 by 32 strip at (256, 352).
        return new TextureRegion(atlas, 256, 352, 128, 32);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This cell, (768, 256), lies directly after the run frames on row 256.
        return new TextureRegion(atlas, 768, 256, 64, 64);
    }

    @Override
    public TextureRegion getCursorImage() {
        // No cursor image is defined, so this returns null and callers must handle that.
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the single Texture instance that every region from this class refers to, not a
        // copy.
        return atlas;
    }

}
