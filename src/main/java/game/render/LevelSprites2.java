/*
 * Cuts one sprite sheet, loaded once in the constructor, into fixed rectangles and hands them out
 * as animations and single images through the AssetProvider getters it overrides. Every region
 * here refers to the same atlas field, so every getter depends on the constructor having set it,
 * and getAtlas returns that shared texture. Each getter builds a fresh array, fresh regions and,
 * for animations, a fresh Animation on every call, and nothing is cached. Three image getters
 * return null instead of a region.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Sheet layout as read from the coordinates: cells sit on a 64-pixel grid with rows at y = 0, 64,
 * 128, 192, 256, 320 and 448. Row 320 holds 128-pixel cells, so it spans 320 to 447 and the next
 * row starts at 448. The right-most cells end at x = 1024 (960 + 64, or 896 + 128).
 */
public class LevelSprites2 extends AssetProvider {

    /**
     * atlas and updater are inherited fields assigned only after super(activity) returns, so code
     * run inside the superclass constructor sees neither of them set by this class. The third
     * Texture argument is passed through unchanged.
     */
    public LevelSprites2(GameActivity activity) {
        super(activity);
        this.updater = activity;
        this.atlas = new Texture(activity, "jiren.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // Frames run left to right along row 256 from x = 64 to 896, but repeats stretch some
        // poses. 128 and 192 alternate before the run continues, 704, 768 and 832 each fill two
        // slots, and 896 fills the last four, giving 23 entries in all. Each repeat takes its own
        // slot, so removing one changes the frame count, not the order.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 64.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 192.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 192.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 256.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 320.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 384.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 448.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 512.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 576.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 640.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 704.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 704.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 768.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 768.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 832.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 832.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 256.0F, 64.0F, 64.0F)
        };
        // Each getter passes its own float with its frames; across this class it ranges from 0.03
        // (idle, jump, dash, attack, crouch) to 0.12 (death, trail).
        return new Animation(0.04F, frames);
    }

    @Override
    public Animation getRunFrames() {
        // The first two cells are 64 pixels and the last three are 128, so the frame size changes
        // mid-animation. The 128 cell at x = 256 is listed twice, and the one at x = 128 covers x
        // 128 to 255 and y 320 to 447.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 0.0F, 320.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 64.0F, 320.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 320.0F, 128.0F, 128.0F),
                new TextureRegion(this.atlas, 256.0F, 320.0F, 128.0F, 128.0F),
                new TextureRegion(this.atlas, 256.0F, 320.0F, 128.0F, 128.0F)
        };
        return new Animation(0.07F, frames);
    }

    @Override
    public Animation getFallFrames() {
        // One 128-pixel cell at (896, 320), the last slot of the large-cell row, so this Animation
        // always holds a single frame.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 896.0F, 320.0F, 128.0F, 128.0F)
        };
        return new Animation(0.07F, frames);
    }

    @Override
    public Animation getLandFrames() {
        // Row 448 begins here, directly below the 128-pixel cells of row 320; land, swim and hurt
        // use its cells from x = 0 to 640 in order.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 0.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 64.0F, 448.0F, 64.0F, 64.0F)
        };
        return new Animation(0.04F, frames);
    }

    @Override
    public Animation getSwimFrames() {
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 128.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 192.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 256.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 320.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 384.0F, 448.0F, 64.0F, 64.0F)
        };
        return new Animation(0.04F, frames);
    }

    @Override
    public Animation getHurtFrames() {
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 448.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 512.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 576.0F, 448.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 640.0F, 448.0F, 64.0F, 64.0F)
        };
        return new Animation(0.04F, frames);
    }

    @Override
    public Texture getAtlas() {
        // Returns the same Texture instance that every region in this class points at, not a copy.
        return this.atlas;
    }

    @Override
    public Animation getIdleFrames() {
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 512.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 576.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 640.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 704.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 768.0F, 0.0F, 64.0F, 64.0F)
        };
        return new Animation(0.03F, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // Jump follows idle on row 0 starting at x = 832, and once 960 + 64 reaches the 1024 edge
        // it continues at x = 0 on row 64.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 832.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 960.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 0.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 64.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 64.0F, 64.0F, 64.0F)
        };
        return new Animation(0.03F, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Dash continues row 64 right after the last jump cell at x = 128, and attack picks up at
        // 576 where dash ends.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 192.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 256.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 320.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 384.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 448.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 512.0F, 64.0F, 64.0F, 64.0F)
        };
        return new Animation(0.03F, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // The cell at x = 896 appears four times before the last frame at 960, so that pose fills
        // four of the ten slots.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 576.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 640.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 704.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 768.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 832.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 960.0F, 64.0F, 64.0F, 64.0F)
        };
        return new Animation(0.03F, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Nine cells span row 128 from x = 0 to 512; the rest of that row, 576 to 960, holds the
        // single images below and the first trail frame.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 0.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 64.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 192.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 256.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 320.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 384.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 448.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 512.0F, 128.0F, 64.0F, 64.0F)
        };
        return new Animation(0.03F, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Uses the 128-pixel cells at x = 384 to 768 on row 320, sharing that row with the run and
        // fall cells.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 384.0F, 320.0F, 128.0F, 128.0F),
                new TextureRegion(this.atlas, 512.0F, 320.0F, 128.0F, 128.0F),
                new TextureRegion(this.atlas, 640.0F, 320.0F, 128.0F, 128.0F),
                new TextureRegion(this.atlas, 768.0F, 320.0F, 128.0F, 128.0F)
        };
        return new Animation(0.1F, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // Plays the tail of the walk row backwards, 896 down to 704 on row 256, and ends on cell
        // (0, 0), the same cell used by getMarkerImage and by the first portrait frame.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 896.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 832.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 768.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 704.0F, 256.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 0.0F, 0.0F, 64.0F, 64.0F)
        };
        return new Animation(0.12F, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        // Two cells on row 192, between the last trail frame at x = 128 and the first spark frame
        // at x = 320.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 192.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 256.0F, 192.0F, 64.0F, 64.0F)
        };
        return new Animation(0.08F, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Returns null rather than a region, as getBadgeImage and getCursorImage also do; callers
        // of these three must handle null.
        return null;
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(this.atlas, 768.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(this.atlas, 640.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(this.atlas, 704.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getTallImage() {
        // Same cell as getWideImage, (704, 128); the two results are separate objects, so
        // comparing them by reference gives false.
        return new TextureRegion(this.atlas, 704.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(this.atlas, 832.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(this.atlas, 896.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(this.atlas, 576.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getIconImage() {
        // Same cell as getPoseImage, (640, 128), built as a new region on each call.
        return new TextureRegion(this.atlas, 640.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(this.atlas, 0.0F, 0.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 0.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 64.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 192.0F, 0.0F, 64.0F, 64.0F)
        };
        return new Animation(0.1F, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 256.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 320.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 384.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 448.0F, 0.0F, 64.0F, 64.0F)
        };
        return new Animation(0.1F, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        // The last cell of row 256, right after the walk frames end at x = 896.
        return new TextureRegion(this.atlas, 960.0F, 256.0F, 64.0F, 64.0F);
    }

    @Override
    public Animation getTrailFrames() {
        // Starts at the last cell of row 128, (960, 128), then wraps to x = 0 on row 192 for the
        // other three frames.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 960.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 0.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 64.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 128.0F, 192.0F, 64.0F, 64.0F)
        };
        return new Animation(0.12F, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Eleven cells run along row 192 from x = 320 to 960; the twelfth wraps to (0, 256), the
        // cell just left of where the walk frames start.
        TextureRegion[] frames = new TextureRegion[]{
                new TextureRegion(this.atlas, 320.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 384.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 448.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 512.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 576.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 640.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 704.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 768.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 832.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 896.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 960.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(this.atlas, 0.0F, 256.0F, 64.0F, 64.0F)
        };
        return new Animation(0.04F, frames);
    }

}
