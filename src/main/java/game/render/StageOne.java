/*
 * Supplies one character's animations and still images, all cut as rectangles (x, y, width, height
 * in pixels) from a single atlas texture loaded in the constructor. Each getter builds fresh
 * TextureRegion objects on every call and, for animations, wraps them with a per-sequence float in
 * a new Animation, so nothing is cached and only the Texture is shared. The constructor must
 * finish before any getter runs, since every region refers to the texture field. Several getters
 * share cells: icon and tall images delegate to the wide image, and the portrait sequence reuses
 * cells that the marker and other sequences also use.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Most cells are 64 by 64; the hurt frames are 32 wide and the death frames 96 by 96. Sequences
 * run left to right and wrap from x 960 to x 0 of the next row.
 */
public class StageOne extends AssetProvider {
    /**
     * The one atlas behind every region returned here; it is assigned only in the constructor.
     */
    Texture texture;

    public StageOne(GameActivity activity) {
        super(activity);
        // Runs after the superclass constructor returns, so nothing that constructor does can see
        // this assignment.
        this.updater = activity;
        // 9728 is the GL_NEAREST texture filter
        texture = new Texture(activity, "gohan_2.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // The cell at 960,192 fills seven of the nine slots, then the sequence wraps to the first
        // two cells of row 256.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64),

        };
        return new Animation(0.07f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // Four adjacent cells on row 256, x 128 to 320, following on from the two walk cells at x
        // 0 and 64.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 128, 256, 64, 64),
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 64, 64),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // Starts at 448 because x 384 on row 256 is the front image; the three cells end just
        // before the glow cell at 640.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 448, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 576, 256, 64, 64),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // Land cells run from x 288 to 608 on row 416; the first starts exactly where the last
        // death cell ends (192 plus 96 is 288).
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 288, 416, 64, 64),
                new TextureRegion(texture, 352, 416, 64, 64),
                new TextureRegion(texture, 416, 416, 64, 64),
                new TextureRegion(texture, 480, 416, 64, 64),
                new TextureRegion(texture, 544, 416, 64, 64),
                new TextureRegion(texture, 608, 416, 64, 64),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Swim cells step by 96 but are only 64 wide, leaving 32-pixel gaps at 736, 832 and 928
        // that the hurt frames fill; widening either set would make them overlap.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 672, 416, 64, 64),
                new TextureRegion(texture, 768, 416, 64, 64),
                new TextureRegion(texture, 864, 416, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // Each 32-wide cell sits in a gap between swim cells, for example 736 to 768 between the
        // swim cells at 672 and 768.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 736, 416, 32, 64),
                new TextureRegion(texture, 832, 416, 32, 64),
                new TextureRegion(texture, 928, 416, 32, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Texture getAtlas() {
        // Returns the field itself, the same Texture instance every region draws from.
        return texture;
    }

    @Override
    public Animation getIdleFrames() {
        // Row 0 from x 512 to 768, directly after the effect cells at 256 to 448.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64),
                new TextureRegion(texture, 768, 0, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // After three cells at the end of row 0 the sequence wraps to x 0 on row 64, giving seven
        // frames.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64),
                new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Row 64 from x 256 to 576, picking up after jump ends at 192.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 256, 64, 64, 64),
                new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 384, 64, 64, 64),
                new TextureRegion(texture, 448, 64, 64, 64),
                new TextureRegion(texture, 512, 64, 64, 64),
                new TextureRegion(texture, 576, 64, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // The last cell, 960,64, is listed twice, so the sequence ends on two copies of that pose.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 640, 64, 64, 64),
                new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture, 960, 64, 64, 64),
                new TextureRegion(texture, 960, 64, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // The first cell, 0,128, appears twice, so eight entries cover seven distinct cells ending
        // at 384.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 0, 128, 64, 64),
                new TextureRegion(texture, 0, 128, 64, 64),
                new TextureRegion(texture, 64, 128, 64, 64),
                new TextureRegion(texture, 128, 128, 64, 64),
                new TextureRegion(texture, 192, 128, 64, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Starts at x 64 because x 0 on row 192 is the last trail cell.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 64, 192, 64, 64),
                new TextureRegion(texture, 128, 192, 64, 64),
                new TextureRegion(texture, 192, 192, 64, 64),
                new TextureRegion(texture, 256, 192, 64, 64),
        };
        return new Animation(0.2f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // After the first six 96-wide cells, the four at x 192 to 480 come twice more, so that
        // group appears three times; then come 576 to 864 and three cells on row 416, 21 entries
        // in all. Row 416 follows directly because 320 plus 96 is 416.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 0, 320, 96, 96),
                new TextureRegion(texture, 96, 320, 96, 96),
                new TextureRegion(texture, 192, 320, 96, 96),
                new TextureRegion(texture, 288, 320, 96, 96),
                new TextureRegion(texture, 384, 320, 96, 96),
                new TextureRegion(texture, 480, 320, 96, 96),
                new TextureRegion(texture, 192, 320, 96, 96),
                new TextureRegion(texture, 288, 320, 96, 96),
                new TextureRegion(texture, 384, 320, 96, 96),
                new TextureRegion(texture, 480, 320, 96, 96),
                new TextureRegion(texture, 192, 320, 96, 96),
                new TextureRegion(texture, 288, 320, 96, 96),
                new TextureRegion(texture, 384, 320, 96, 96),
                new TextureRegion(texture, 480, 320, 96, 96),
                new TextureRegion(texture, 576, 320, 96, 96),
                new TextureRegion(texture, 672, 320, 96, 96),
                new TextureRegion(texture, 768, 320, 96, 96),
                new TextureRegion(texture, 864, 320, 96, 96),
                new TextureRegion(texture, 0, 416, 96, 96),
                new TextureRegion(texture, 96, 416, 96, 96),
                new TextureRegion(texture, 192, 416, 96, 96),

        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        // Two cells on row 192, at 320 and 384, between the block and spark cells.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 320, 192, 64, 64),
                new TextureRegion(texture, 384, 192, 64, 64),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        // Delegates to getWideImage, so the icon follows that cell and each call still builds a
        // new region.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        // The stills on row 128 run from 448 to 768, after the crouch cells and before the trail
        // cells.
        return new TextureRegion(texture, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // Same cell as the icon, taken from getWideImage.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(texture, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture, 768, 128, 64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        // Twelve entries in a fixed mixed order drawn from row 256 at x 704 to 896 and row 0 at x
        // 0 to 192; the cell at 0,0 is also the marker image, so moving it changes both.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 704, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 896, 256, 64, 64),
                new TextureRegion(texture, 704, 256, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 832, 256, 64, 64),
                new TextureRegion(texture, 896, 256, 64, 64),
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 832, 256, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        // Row 0 from x 256 to 448, right after the four row-0 cells the portrait uses.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        // At 640 on row 256, between the fall cells and the portrait cells that begin at 704.
        return new TextureRegion(texture, 640, 256, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        // Continues row 128 after the back image at 768, then wraps to 0,192.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 832, 128, 64, 64),
                new TextureRegion(texture, 896, 128, 64, 64),
                new TextureRegion(texture, 960, 128, 64, 64),
                new TextureRegion(texture, 0, 192, 64, 64),
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // The cell at 576,192 is listed six times in a row, so 13 entries cover eight distinct
        // cells from 448 to 896.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(texture, 448, 192, 64, 64),
                new TextureRegion(texture, 512, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 640, 192, 64, 64),
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64),
                new TextureRegion(texture, 832, 192, 64, 64),
                new TextureRegion(texture, 896, 192, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Fills x 384 on row 256, the cell between the run and fall cells.
        return new TextureRegion(texture, 384, 256, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // Returns null rather than a region, so any caller must check for null before drawing it.
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        // Also null, so callers need the same check here.
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Same rectangle as the portrait frame at 0,0, built as a separate region object.
        return new TextureRegion(texture, 0, 0, 64, 64);
    }
}
