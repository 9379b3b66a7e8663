/*
 * Cuts one sprite sheet, loaded once in the constructor into the shared `atlas` texture, into the
 * animations and still images that AssetProvider's overridden getters hand out. Each animation
 * getter builds a fresh Animation from its own frame time (SPEED) and an ordered list of
 * TextureRegions, each given as horizontal offset, vertical offset, width and height in atlas
 * pixels. The still-image getters return a single fresh region. Every region refers to the same
 * `atlas` instance, so the regions share one texture and one filtering mode, and getAtlas hands
 * out that same texture.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class TileMapLevel extends AssetProvider {

    /**
     * Hands the activity to AssetProvider and also stores it in the inherited `updater` field,
     * which is then passed to the Texture so the sheet is loaded in that activity's context;
     * because `atlas` is assigned here, every getter below can rely on it being set.
     */
    public TileMapLevel(GameActivity updater) {
        super(updater);
        this.updater = updater;
        // 9728 = GL_NEAREST filtering
        atlas = new Texture(this.updater, "goku.png", 9728);
    }

    @Override
    public Animation getIdleFrames() {
        // Frame time for this sequence; each getter defines its own SPEED, so sequences play at
        // different rates, from 0.03 for jump and attack to 0.2 for block.
        final float SPEED = 0.05f;
        final int W = 64;
        final int H = 64;
        // Five 64x64 frames read left to right along the top strip, from x = 640 to x = 896 in
        // steps of 64.
        return new Animation(SPEED,
            new TextureRegion(atlas, 640, 0, W, H),
            new TextureRegion(atlas, 704, 0, W, H),
            new TextureRegion(atlas, 768, 0, W, H),
            new TextureRegion(atlas, 832, 0, W, H),
            new TextureRegion(atlas, 896, 0, W, H)
        );
    }
    @Override
    public Animation getWalkFrames() {
        final float SPEED = 0.04f;
        final int W = 64;
        final int H = 64;
        // Fifteen entries, but the region at (640, 192) fills six of them in a row and (896, 192)
        // fills two, so those poses take more slots than the others: 6 of 15 entries show the
        // (640, 192) pose before the sequence moves on to x = 704.
        return new Animation(SPEED,
                new TextureRegion(atlas, 448, 192, W, H),
                new TextureRegion(atlas, 512, 192, W, H),
                new TextureRegion(atlas, 576, 192, W, H),
                new TextureRegion(atlas, 640, 192, W, H),
                new TextureRegion(atlas, 640, 192, W, H),
                new TextureRegion(atlas, 640, 192, W, H),
                new TextureRegion(atlas, 640, 192, W, H),
                new TextureRegion(atlas, 640, 192, W, H),
                new TextureRegion(atlas, 640, 192, W, H),
                new TextureRegion(atlas, 704, 192, W, H),
                new TextureRegion(atlas, 768, 192, W, H),
                new TextureRegion(atlas, 832, 192, W, H),
                new TextureRegion(atlas, 896, 192, W, H),
                new TextureRegion(atlas, 896, 192, W, H),
                new TextureRegion(atlas, 960, 192, W, H)
        );
    }
    @Override
    public Animation getJumpFrames() {
        final float SPEED = 0.03f;
        final int W = 64;
        final int H = 64;
        // Starts at the last 64-pixel column of the top strip (x = 960) and continues at x = 0 of
        // the next strip (y = 64), so the sequence reads across the strip boundary; this implies
        // the sheet is at least 1024 pixels wide.
        return new Animation(SPEED,
                new TextureRegion(atlas, 960, 0, W, H),
                new TextureRegion(atlas, 0, 64, W, H),
                new TextureRegion(atlas, 64, 64, W, H),
                new TextureRegion(atlas, 128, 64, W, H),
                new TextureRegion(atlas, 192, 64, W, H),
                new TextureRegion(atlas, 256, 64, W, H),
                new TextureRegion(atlas, 320, 64, W, H)
        );
    }
    @Override
    public Animation getDashFrames() {
        final float SPEED = 0.06f;
        final int W = 64;
        final int H = 64;
        // Four consecutive 64x64 cells on the y = 64 strip, x = 384 to 576, followed by attack's
        // cells from x = 640 on the same strip.
        return new Animation(SPEED,
                new TextureRegion(atlas, 384, 64, W, H),
                new TextureRegion(atlas, 448, 64, W, H),
                new TextureRegion(atlas, 512, 64, W, H),
                new TextureRegion(atlas, 576, 64, W, H)
        );
    }
    @Override
    public Animation getAttackFrames() {
        final float SPEED = 0.03f;
        final int W = 64;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 640, 64, W, H),
                new TextureRegion(atlas, 704, 64, W, H),
                new TextureRegion(atlas, 768, 64, W, H),
                new TextureRegion(atlas, 832, 64, W, H),
                new TextureRegion(atlas, 896, 64, W, H),
                new TextureRegion(atlas, 960, 64, W, H)
        );
    }
    @Override
    public Animation getBlockFrames() {
        // Two frames with the longest frame time here (0.2), read from cells just left of the
        // special frames on the y = 192 strip.
        final float SPEED = 0.2f;
        final int W = 64;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 192, 192, W, H),
                new TextureRegion(atlas, 256, 192, W, H)
        );
    }
    @Override
    public Animation getHurtFrames() {
        final float SPEED = 0.04f;
        // Frames are only 32 pixels wide, but their offsets step by 96 (288, 384, 480, 576), so
        // each region takes a narrow slice and skips the 64 pixels between slices.
        final int W = 32;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 288, 384, W, H),
                new TextureRegion(atlas, 384, 384, W, H),
                new TextureRegion(atlas, 480, 384, W, H),
                new TextureRegion(atlas, 576, 384, W, H)
        );
    }
    @Override
    public Animation getCrouchFrames() {
        final float SPEED = 0.035f;
        final int W = 64;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 0, 128, W, H),
                new TextureRegion(atlas, 64, 128, W, H),
                new TextureRegion(atlas, 128, 128, W, H),
                new TextureRegion(atlas, 192, 128, W, H),
                new TextureRegion(atlas, 256, 128, W, H),
                new TextureRegion(atlas, 320, 128, W, H),
                new TextureRegion(atlas, 384, 128, W, H),
                new TextureRegion(atlas, 448, 128, W, H)
        );
    }
    @Override
    public Animation getDeathFrames() {
        final float SPEED = 0.1f;
        final int W = 64;
        final int H = 64;
        // Offsets on this strip start at 224, half a cell past the 64-pixel grid, so frames here
        // are aligned to 32 rather than 64; land continues the same half-cell alignment from x =
        // 608.
        return new Animation(SPEED,
                new TextureRegion(atlas, 224, 320, W, H),
                new TextureRegion(atlas, 288, 320, W, H),
                new TextureRegion(atlas, 352, 320, W, H),
                new TextureRegion(atlas, 416, 320, W, H),
                new TextureRegion(atlas, 480, 320, W, H),
                new TextureRegion(atlas, 544, 320, W, H)
        );
    }
    /**
     * Two frames at x = 320 and x = 384 of the y = 192 strip, sitting between the block cells and
     * the start of the walk cells.
     */
    @Override
    public Animation getSpecialFrames() {
        final float SPEED = 0.1f;
        final int W = 64;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 320, 192, W, H),
                new TextureRegion(atlas, 384, 192, W, H)
        );
    }
    @Override
    public Animation getPortraitFrames() {
        final float SPEED = 0.1f;
        final int W = 64;
        final int H = 64;
        // Four cells along the top strip, x = 128 to 320, followed directly by the effect cells at
        // x = 384.
        return new Animation(SPEED,
                new TextureRegion(atlas, 128, 0, W, H),
                new TextureRegion(atlas, 192, 0, W, H),
                new TextureRegion(atlas, 256, 0, W, H),
                new TextureRegion(atlas, 320, 0, W, H)
        );
    }
    @Override
    public Animation getEffectFrames() {
        final float SPEED = 0.1f;
        final int W = 64;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 384, 0, W, H),
                new TextureRegion(atlas, 448, 0, W, H),
                new TextureRegion(atlas, 512, 0, W, H),
                new TextureRegion(atlas, 576, 0, W, H)
        );
    }
    @Override
    public Animation getFallFrames() {
        final float SPEED = 0.1f;
        final int W = 64;
        final int H = 64;
        // Two 64x64 cells at x = 768 and 832 on the y = 256 strip, to the right of the run cells
        // that end at x = 704.
        return new Animation(SPEED,
                new TextureRegion(atlas, 768, 256, W, H),
                new TextureRegion(atlas, 832, 256, W, H)
        );
    }
    @Override
    public Animation getRunFrames() {
        final float SPEED = 0.05f;
        final int W = 64;
        final int H = 64;
        return new Animation(SPEED,
                new TextureRegion(atlas, 512, 256, W, H),
                new TextureRegion(atlas, 576, 256, W, H),
                new TextureRegion(atlas, 640, 256, W, H),
                new TextureRegion(atlas, 704, 256, W, H)
        );
    }
    @Override
    public Animation getLandFrames() {
        final float SPEED = 0.1f;
        final int W = 64;
        final int H = 64;
        // Seven frames: six on the y = 320 strip from x = 608 to 928, then wraps to x = 0 of the y
        // = 384 strip for the last frame.
        return new Animation(SPEED,
                new TextureRegion(atlas, 608, 320, W, H),
                new TextureRegion(atlas, 672, 320, W, H),
                new TextureRegion(atlas, 736, 320, W, H),
                new TextureRegion(atlas, 800, 320, W, H),
                new TextureRegion(atlas, 864, 320, W, H),
                new TextureRegion(atlas, 928, 320, W, H),
                new TextureRegion(atlas, 0, 384, W, H)
        );
    }
    @Override
    public Animation getTrailFrames() {
        final float SPEED = 0.12f;
        final int W = 64;
        final int H = 64;
        // Like jump, crosses a strip boundary: the first frame is the last column (x = 960) of the
        // y = 128 strip and the rest come from the start of the y = 192 strip.
        return new Animation(SPEED,
                new TextureRegion(atlas, 960, 128, W, H),
                new TextureRegion(atlas, 0, 192, W, H),
                new TextureRegion(atlas, 64, 192, W, H),
                new TextureRegion(atlas, 128, 192, W, H)
        );
    }
    @Override
    public Animation getSparkFrames() {
        final float SPEED = 0.04f;
        final int W = 64;
        final int H = 64;
        // Five cells from the left edge of the y = 256 strip, x = 0 to 256, in steps of 64.
        return new Animation(SPEED,
                new TextureRegion(atlas, 0, 256, W, H),
                new TextureRegion(atlas, 64, 256, W, H),
                new TextureRegion(atlas, 128, 256, W, H),
                new TextureRegion(atlas, 192, 256, W, H),
                new TextureRegion(atlas, 256, 256, W, H)
        );
    }
    @Override
    public Animation getSwimFrames() {
        final float SPEED = 0.04f;
        final int W = 64;
        final int H = 64;
        // Reuses the hurt-row layout on the y = 384 strip, offset by 64 to the left of each hurt
        // frame: 224 versus 288, and so on, each 64 wide.
        return new Animation(SPEED,
                new TextureRegion(atlas, 224, 384, W, H),
                new TextureRegion(atlas, 320, 384, W, H),
                new TextureRegion(atlas, 416, 384, W, H),
                new TextureRegion(atlas, 512, 384, W, H)
        );
    }

    @Override
    public TextureRegion getIconImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 640, 128, W, H);
    }
    @Override
    public TextureRegion getStandImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 512, 128, W, H);
    }

    @Override
    public TextureRegion getSideImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 768, 128, W, H);
    }
    @Override
    public TextureRegion getBackImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 896, 128, W, H);
    }

    @Override
    public TextureRegion getPoseImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 576, 128, W, H);
    }
    @Override
    public TextureRegion getTallImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 704, 128, W, H);
    }
    @Override
    public TextureRegion getWideImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 640, 128, W, H);
    }
    @Override
    public TextureRegion getGlowImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 960, 256, W, H);
    }
    @Override
    public TextureRegion getShadowImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 832, 128, W, H);
    }
    @Override
    public TextureRegion getFrontImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 64, 384, W, H);
    }
    @Override
    public TextureRegion getBadgeImage() {
        final int W = 32;
        final int H = 64;
        return new TextureRegion(atlas, 128, 384, W, H);
    }
    @Override
    public TextureRegion getMarkerImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 0, 320, W, H);
    }
    @Override
    public TextureRegion getCursorImage() {
        final int W = 64;
        final int H = 64;
        return new TextureRegion(atlas, 160, 384, W, H);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

}
