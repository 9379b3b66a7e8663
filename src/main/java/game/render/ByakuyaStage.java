/*
 * Maps one sprite sheet, loaded in the constructor, to the animations and still images an
 * AssetProvider exposes. Each getter cuts fixed pixel rectangles (x, y, width, height) out of the
 * shared atlas field into TextureRegion objects. Animation getters wrap those regions in an
 * Animation together with a float that varies by state. Nothing is cached: every call allocates
 * new regions and, for animations, a new Animation, so callers wanting one instance should keep
 * the result.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Frames follow the sheet in reading order. Row y=0 holds portrait, effect and idle, and jump's
 * first two 96-wide cells (768, 864) before it wraps to y=64, where dash continues from x=384. Row
 * y=128 holds attack and crouch's first cell at 864, with crouch wrapping to y=192. The rest of
 * y=192 holds the stills and trail's first cell at 960.
 */
public class ByakuyaStage extends AssetProvider {
    public ByakuyaStage(GameActivity activity) {
        super(activity);
        // The same activity also goes to the superclass constructor; updater and atlas are
        // inherited from AssetProvider, since neither is declared here.
        updater = activity;

        // 9728 = GL_NEAREST
        atlas = new Texture(activity, "byakuya.png", 9728);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getPortraitFrames() {
        // Coordinates are atlas pixels; the two portrait cells sit at the left of row y=0, ahead
        // of the effect cell at x=128.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 0, 0, 64, 64),
            new TextureRegion(atlas, 64, 0, 64, 64)
        };
        // 0.100f is shared with run, fall, special and effect, while idle, walk, jump, dash,
        // attack, crouch and spark pass 0.030f.
        return new Animation(0.100f, frames);
    }

    @Override
    public Animation getIdleFrames() {
        // Six 96x64 cells stepping by 96 from x=192, ending at 672+96=768, where the jump frames
        // begin.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 192, 0, 96, 64),
            new TextureRegion(atlas, 288, 0, 96, 64),
            new TextureRegion(atlas, 384, 0, 96, 64),
            new TextureRegion(atlas, 480, 0, 96, 64),
            new TextureRegion(atlas, 576, 0, 96, 64),
            new TextureRegion(atlas, 672, 0, 96, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        // Fourteen 64x64 cells along row y=416, from x=0 to 832; the run row ends at 320+96=416,
        // so this row starts directly below it.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 0, 416, 64, 64),
            new TextureRegion(atlas, 64, 416, 64, 64),
            new TextureRegion(atlas, 128, 416, 64, 64),
            new TextureRegion(atlas, 192, 416, 64, 64),
            new TextureRegion(atlas, 256, 416, 64, 64),
            new TextureRegion(atlas, 320, 416, 64, 64),
            new TextureRegion(atlas, 384, 416, 64, 64),
            new TextureRegion(atlas, 448, 416, 64, 64),
            new TextureRegion(atlas, 512, 416, 64, 64),
            new TextureRegion(atlas, 576, 416, 64, 64),
            new TextureRegion(atlas, 640, 416, 64, 64),
            new TextureRegion(atlas, 704, 416, 64, 64),
            new TextureRegion(atlas, 768, 416, 64, 64),
            new TextureRegion(atlas, 832, 416, 64, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // The largest cells in the class, 128x96, six across row y=320 up to x=768.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 0, 320, 128, 96),
            new TextureRegion(atlas, 128, 320, 128, 96),
            new TextureRegion(atlas, 256, 320, 128, 96),
            new TextureRegion(atlas, 384, 320, 128, 96),
            new TextureRegion(atlas, 512, 320, 128, 96),
            new TextureRegion(atlas, 640, 320, 128, 96)
        };
        return new Animation(0.100f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // The first two cells finish row y=0 (864+96=960), and the other four continue on row y=64
        // from x=0, so frame order crosses a row boundary.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 768, 0, 96, 64),
            new TextureRegion(atlas, 864, 0, 96, 64),
            new TextureRegion(atlas, 0, 64, 96, 64),
            new TextureRegion(atlas, 96, 64, 96, 64),
            new TextureRegion(atlas, 192, 64, 96, 64),
            new TextureRegion(atlas, 288, 64, 96, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // The third entry repeats the cell at x=640, so that image appears in two of the three
        // frames.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 576, 256, 64, 64),
            new TextureRegion(atlas, 640, 256, 64, 64),
            new TextureRegion(atlas, 640, 256, 64, 64)
        };
        return new Animation(0.100f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // Land cells are 64x128, twice the usual height, spanning y=288 to 416 to the right of the
        // run row.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 832, 288, 64, 128),
            new TextureRegion(atlas, 896, 288, 64, 128),
            new TextureRegion(atlas, 960, 288, 64, 128)
        };
        return new Animation(0.050f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Continues row y=64 right after the last jump cell (288+96=384), with six cells up to
        // x=864.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 384, 64, 96, 64),
            new TextureRegion(atlas, 480, 64, 96, 64),
            new TextureRegion(atlas, 576, 64, 96, 64),
            new TextureRegion(atlas, 672, 64, 96, 64),
            new TextureRegion(atlas, 768, 64, 96, 64),
            new TextureRegion(atlas, 864, 64, 96, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Cells at x=192 and 256 on row y=256, after the last trail cell; 0.200f is the largest
        // value passed to Animation in this class.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 192, 256, 64, 64),
            new TextureRegion(atlas, 256, 256, 64, 64)
        };
        return new Animation(0.200f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Nine 96x64 cells filling row y=128 from x=0 to 768; the slot at 864 belongs to crouch.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 0, 128, 96, 64),
            new TextureRegion(atlas, 96, 128, 96, 64),
            new TextureRegion(atlas, 192, 128, 96, 64),
            new TextureRegion(atlas, 288, 128, 96, 64),
            new TextureRegion(atlas, 384, 128, 96, 64),
            new TextureRegion(atlas, 480, 128, 96, 64),
            new TextureRegion(atlas, 576, 128, 96, 64),
            new TextureRegion(atlas, 672, 128, 96, 64),
            new TextureRegion(atlas, 768, 128, 96, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Starts at the last cell of row y=128 (x=864), then wraps to row y=192 for six more,
        // ending at 480+96=576, where the stand image begins.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 864, 128, 96, 64),
            new TextureRegion(atlas, 0, 192, 96, 64),
            new TextureRegion(atlas, 96, 192, 96, 64),
            new TextureRegion(atlas, 192, 192, 96, 64),
            new TextureRegion(atlas, 288, 192, 96, 64),
            new TextureRegion(atlas, 384, 192, 96, 64),
            new TextureRegion(atlas, 480, 192, 96, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // No frames are defined for this state, so the method returns null and callers must check
        // before use.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Sixteen 64x64 cells along row y=480, from x=0 to 960; this reaches x=1024, the rightmost
        // edge any region here uses.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 0, 480, 64, 64),
            new TextureRegion(atlas, 64, 480, 64, 64),
            new TextureRegion(atlas, 128, 480, 64, 64),
            new TextureRegion(atlas, 192, 480, 64, 64),
            new TextureRegion(atlas, 256, 480, 64, 64),
            new TextureRegion(atlas, 320, 480, 64, 64),
            new TextureRegion(atlas, 384, 480, 64, 64),
            new TextureRegion(atlas, 448, 480, 64, 64),
            new TextureRegion(atlas, 512, 480, 64, 64),
            new TextureRegion(atlas, 576, 480, 64, 64),
            new TextureRegion(atlas, 640, 480, 64, 64),
            new TextureRegion(atlas, 704, 480, 64, 64),
            new TextureRegion(atlas, 768, 480, 64, 64),
            new TextureRegion(atlas, 832, 480, 64, 64),
            new TextureRegion(atlas, 896, 480, 64, 64),
            new TextureRegion(atlas, 960, 480, 64, 64),
        };
        return new Animation(0.060f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 320, 256, 64, 64),
            new TextureRegion(atlas, 384, 256, 64, 64),
            new TextureRegion(atlas, 448, 256, 64, 64)
        };
        return new Animation(0.100f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        // A single-region Animation, so the cell at (128, 0) shows as a still.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 128, 0, 64, 64)
        };
        return new Animation(0.100f, frames);
    }

    @Override
    public Animation getTrailFrames() {
        // Begins at the last cell of row y=192 (x=960), then wraps to the first three cells of row
        // y=256.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 960, 192, 64, 64),
            new TextureRegion(atlas, 0, 256, 64, 64),
            new TextureRegion(atlas, 64, 256, 64, 64),
            new TextureRegion(atlas, 128, 256, 64, 64)
        };
        return new Animation(0.120f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // All seven entries point at the same cell at (512, 256), so the result shows one image
        // for seven frames.
        TextureRegion[] frames = new TextureRegion[]{
            new TextureRegion(atlas, 512, 256, 64, 64),
            new TextureRegion(atlas, 512, 256, 64, 64),
            new TextureRegion(atlas, 512, 256, 64, 64),
            new TextureRegion(atlas, 512, 256, 64, 64),
            new TextureRegion(atlas, 512, 256, 64, 64),
            new TextureRegion(atlas, 512, 256, 64, 64),
            new TextureRegion(atlas, 512, 256, 64, 64)
        };
        return new Animation(0.030f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Returns null like getHurtFrames; no swim regions are cut from the atlas.
        return null;
    }

    @Override
    public TextureRegion getIconImage() {
        // Delegates to getWideImage, so icon, wide and tall all yield the cell at (704, 192), each
        // as a new region.
        return getWideImage();
    }

    @Override
    public TextureRegion getFrontImage() {
        // Returns null, as do getBadgeImage and getCursorImage, so callers must handle a missing
        // image.
        return null;
    }

    @Override
    public TextureRegion getGlowImage() {
        // Glow and marker are the only regions on row y=544, directly below the death row, which
        // ends at 480+64=544.
        return new TextureRegion(atlas, 0, 544, 64, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        // The stills share row y=192 with crouch and trail: stand 576, pose 640, wide 704, side
        // 768, shadow 832 and back 896, each 64x64.
        return new TextureRegion(atlas, 832, 192, 64, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 64, 544, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 704, 192, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // Returns the same 64x64 cell as getWideImage rather than a taller region.
        return getWideImage();
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 768, 192, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 896, 192, 64, 64);
    }
}
