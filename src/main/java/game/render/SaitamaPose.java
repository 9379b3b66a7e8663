/*
 * Supplies a character's animations and still images, all cut from one texture that the
 * constructor loads into atlas and that every getter reads. Each animation getter builds a new
 * Animation from a frame-time value and an ordered list of regions, and each still-image getter
 * builds a single region. Several getters return null instead, so the caller decides how to handle
 * an absent animation or image.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SaitamaPose extends AssetProvider {
    /**
     * Passes the activity up to AssetProvider, also stores it in updater, then loads the single
     * texture that every region below is cut from.
     */
    public SaitamaPose(GameActivity updater) {
        super(updater);
        this.updater = updater;
        atlas = new Texture(updater, "saitama.png", 9728);
    }

    @Override
    public Animation getIdleFrames() {
        // Reading the four numbers as x, y, width and height, the six frames run 832, 896, 960 on
        // the top row, then restart at x 0 on the y 64 row.
        return new Animation(
                0.06f,
                new TextureRegion(atlas, 832, 0, 64, 64),
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64)
        );
    }

    @Override
    public Animation getSwimFrames(){
        // Returns null rather than an Animation, so a caller must check the result before using
        // it.
        return null;
    }

    @Override
    public Animation getPortraitFrames() {
        return new Animation(
                0.1f,
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
                new TextureRegion(atlas, 256, 0, 64, 64)
        );
    }

    @Override
    public Animation getWalkFrames() {
        // Frames sit end to end with differing widths: 0 plus 96 gives 96, and 96 plus 128 gives
        // 224. The region at 224 is listed five times in a row, filling five of the nine slots
        // before the last one at 288.
        return new Animation(0.08f,
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 0, 256, 96, 64),
                new TextureRegion(atlas, 96, 256, 128, 64),
                new TextureRegion(atlas, 224, 256, 64, 64),
                new TextureRegion(atlas, 224, 256, 64, 64),
                new TextureRegion(atlas, 224, 256, 64, 64),
                new TextureRegion(atlas, 224, 256, 64, 64),
                new TextureRegion(atlas, 224, 256, 64, 64),
                new TextureRegion(atlas, 288, 256, 64, 64)
        );
    }

    @Override
    public Animation getRunFrames() {
        // Frames are 320 wide and 128 tall, three to a row: x goes 0, 320, 640 at y 320, then 0
        // and 320 at y 448.
        return new Animation(0.08f,
                new TextureRegion(atlas, 0, 320, 320, 128),
                new TextureRegion(atlas, 320, 320, 320, 128),
                new TextureRegion(atlas, 640, 320, 320, 128),
                new TextureRegion(atlas, 0, 448, 320, 128),
                new TextureRegion(atlas, 320, 448, 320, 128)
        );
    }

    @Override
    public Animation getJumpFrames() {
        return new Animation(0.06f,
                new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
                new TextureRegion(atlas, 512, 64, 64, 64),
                new TextureRegion(atlas, 576, 64, 64, 64)
        );
    }

    @Override
    public Animation getFallFrames() {
        // Sits on the y 448 row from x 640, just past the last run frame, which ends at 320 plus
        // 320.
        return new Animation(0.08f,
                new TextureRegion(atlas, 640, 448, 64, 128),
                new TextureRegion(atlas, 704, 448, 64, 128),
                new TextureRegion(atlas, 768, 448, 64, 128),
                new TextureRegion(atlas, 832, 448, 64, 128),
                new TextureRegion(atlas, 896, 448, 64, 128)
        );
    }

    @Override
    public Animation getLandFrames() {
        // Also returns null, like getSwimFrames.
        return null;
    }

    @Override
    public Animation getSpecialFrames() {
        return new Animation(0.08f,
                new TextureRegion(atlas, 128, 192, 64, 64),
                new TextureRegion(atlas, 192, 192, 64, 64),
                new TextureRegion(atlas, 256, 192, 64, 64)
        );
    }

    @Override
    public Animation getDashFrames() {
        // The middle frame is 96 wide, so the third starts at 704 plus 96, which is 800.
        return new Animation(0.06f,
                new TextureRegion(atlas, 640, 64, 64, 64),
                new TextureRegion(atlas, 704, 64, 96, 64),
                new TextureRegion(atlas, 800, 64, 64, 64)
        );
    }

    @Override
    public Animation getAttackFrames() {
        return new Animation(0.06f,
                new TextureRegion(atlas, 864, 64, 64, 64),
                new TextureRegion(atlas, 928, 64, 96, 64)
        );
    }

    @Override
    public Animation getBlockFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 320, 192, 64, 64),
                new TextureRegion(atlas, 384, 192, 64, 64)
        );
    }

    @Override
    public Animation getHurtFrames() {
        // Also returns null.
        return null;
    }

    @Override
    public Animation getCrouchFrames() {
        // Mixed widths packed end to end on the y 128 row: 128 plus 128 gives 256, then three
        // 96-wide frames start at 256, 352 and 448, and the last at 544.
        return new Animation(0.06f,
                new TextureRegion(atlas, 0, 128, 64, 64),
                new TextureRegion(atlas, 64, 128, 64, 64),
                new TextureRegion(atlas, 128, 128, 128, 64),
                new TextureRegion(atlas, 256, 128, 96, 64),
                new TextureRegion(atlas, 352, 128, 96, 64),
                new TextureRegion(atlas, 448, 128, 96, 64),
                new TextureRegion(atlas, 544, 128, 64, 64)
        );
    }

    @Override
    public Animation getTrailFrames() {
        return new Animation(0.12f,
                new TextureRegion(atlas, 0, 192, 64, 64), new TextureRegion(atlas, 64, 192, 64, 64)
        );
    }

    @Override
    public Animation getDeathFrames() {
        // The only frames on the y 576 row, below the 128-tall run and fall frames that span 448
        // to 576.
        return new Animation(0.1f,
                new TextureRegion(atlas, 0, 576, 64, 64),
                new TextureRegion(atlas, 64, 576, 64, 64),
                new TextureRegion(atlas, 128, 576, 64, 64)
        );
    }

    @Override
    public Animation getSparkFrames() {
        // The 96-wide region at 736 follows 640 plus 96 and repeats five times, taking five of the
        // ten slots; the closing frame at 832 starts where it ends.
        return new Animation(0.08f,
                new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64),
                new TextureRegion(atlas, 640, 192, 96, 64),
                new TextureRegion(atlas, 736, 192, 96, 64),
                new TextureRegion(atlas, 736, 192, 96, 64),
                new TextureRegion(atlas, 736, 192, 96, 64),
                new TextureRegion(atlas, 736, 192, 96, 64),
                new TextureRegion(atlas, 736, 192, 96, 64),
                new TextureRegion(atlas, 832, 192, 64, 64)
        );
    }

    @Override
    public Animation getEffectFrames() {
        // Continues the top row from x 320, right after the five portrait frames that span 0 to
        // 320.
        return new Animation(0.1f,
                new TextureRegion(atlas, 320, 0, 64,64),
                new TextureRegion(atlas, 384, 0, 64,64),
                new TextureRegion(atlas, 448, 0, 64,64),
                new TextureRegion(atlas, 512, 0, 64,64),
                new TextureRegion(atlas, 576, 0, 64,64),
                new TextureRegion(atlas, 640, 0, 64,64),
                new TextureRegion(atlas, 704, 0, 64,64),
                new TextureRegion(atlas, 768, 0, 64,64)
        );
    }

    @Override
    public TextureRegion getSideImage() {
        // Each still image is one 64-square region; with those at 608, 672, 736, 864 and 928 it
        // fills the y 128 row after the crouch frames end at 608.
        return new TextureRegion(atlas, 800, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Returns null, as several image getters here do, so callers must handle an absent region.
        return null;
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 928, 128, 64, 64);
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 608, 128, 64, 64);
    }

    @Override
    public TextureRegion getIconImage() {
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Marker and glow sit at 352 and 416 on the y 256 row, after the last walk frame at 288.
        return new TextureRegion(atlas, 352, 256, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 736, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return null;
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 416, 256, 64, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 864, 128, 64, 64);
    }

    @Override
    public Texture getAtlas() {
        // Returns the same texture object every region above references.
        return atlas;
    }
}
