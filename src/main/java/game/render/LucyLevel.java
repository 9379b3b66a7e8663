/*
 * Supplies the sprite animations and single images for one character, all cut from one texture
 * loaded from lucy.png. The constructor loads that texture once into atlas. Each region getter
 * then wraps rectangles of it in new TextureRegion objects on every call, and the animation
 * getters group those into an Animation whose first argument is a float. The regions sit on a
 * grid: mostly 64-by-64 cells on rows 0 and 352, and 96-pixel-tall cells on rows 64, 160 and 256.
 * Several getters return null instead, so callers must check before drawing.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LucyLevel extends AssetProvider {

    /**
     * super(context) must run first, as Java requires. updater is then pointed at the same
     * GameActivity, and the texture is loaded with GLES20.GL_NEAREST, the OpenGL nearest-neighbour
     * filter constant. Because atlas is assigned only after super returns, code running inside the
     * superclass constructor cannot yet see this texture.
     */
    public LucyLevel(GameActivity context) {
        super(context);
        updater = context;
        this.atlas = new Texture(context, "lucy.png", GLES20.GL_NEAREST);
    }

    /**
     * Repeats the region at x 64 nine times before three distinct ones, so that first pose fills
     * nine of twelve entries. The x offsets then step by the 64 width (128, 192, 256), and the row
     * continues at 320 with the landing frames.
     */
    @Override
    public Animation getWalkFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 128.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 192.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 256.0f, 416.0f, 64.0f, 64.0f));
    }

    /**
     * Seven 128-by-96 regions cross the row at y 64 in steps of 128, from x 0 to 768. The next
     * slot, 896, is taken by the first jump frame.
     */
    @Override
    public Animation getIdleFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 0.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 128.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 256.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 384.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 768.0f, 64.0f, 128.0f, 96.0f));
    }

    /**
     * Starts in the last slot of the y 64 row, then wraps to y 160, which is 64 plus the 96 row
     * height. Five more frames follow, ending at x 512, and the dash frames begin where these end,
     * at 640.
     */
    @Override
    public Animation getJumpFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 896.0f, 64.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 160.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 128.0f, 160.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 256.0f, 160.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 384.0f, 160.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 160.0f, 128.0f, 96.0f));
    }

    /**
     * Shares its first four and last two regions with getRunFrames. Two cells from the y 352 row,
     * at 704 and 768, are inserted between them, giving eight entries.
     */
    @Override
    public Animation getFallFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 640.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 704.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 768.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 704.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 768.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 896.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 960.0f, 0.0f, 64.0f, 64.0f));
    }

    /**
     * Six consecutive 64-pixel cells run from x 640 to 960 on the top row, right after the effect
     * frames that end at 576 plus 64.
     */
    @Override
    public Animation getRunFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 640.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 704.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 768.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 896.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 960.0f, 0.0f, 64.0f, 64.0f));
    }

    /**
     * The 96-by-96 regions step by 96 from x 320 to 704, so the last one ends at 800, where the
     * swim strips start.
     */
    @Override
    public Animation getLandFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 320.0f, 416.0f, 96.0f, 96.0f),
                new TextureRegion(atlas, 416.0f, 416.0f, 96.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 416.0f, 96.0f, 96.0f),
                new TextureRegion(atlas, 608.0f, 416.0f, 96.0f, 96.0f),
                new TextureRegion(atlas, 704.0f, 416.0f, 96.0f, 96.0f));
    }

    /**
     * Holds the region at x 640 for seven of eleven entries, then runs 768 to 960. The x 704 slot
     * is skipped, so the sequence jumps by 128 once.
     */
    @Override
    public Animation getDashFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 768.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 832.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 896.0f, 160.0f, 64.0f, 96.0f),
                new TextureRegion(atlas, 960.0f, 160.0f, 64.0f, 96.0f));
    }

    /**
     * Two 128-by-32 strips stacked at y 416 and 448 together fill one 64-pixel-tall band, next to
     * the glow image at x 928.
     */
    @Override
    public Animation getSwimFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 800.0f, 416.0f, 128.0f, 32.0f),
                new TextureRegion(atlas, 800.0f, 448.0f, 128.0f, 32.0f));
    }

    /**
     * Continues the y 256 row after the attack frames: x 512 repeated seven times, then 640 and
     * 768, nine entries in all.
     */
    @Override
    public Animation getCrouchFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 512.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 640.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 768.0f, 256.0f, 128.0f, 96.0f));
    }

    /**
     * A single region, the same cell at 640, 352 that getDeathFrames repeats. It passes 0.1f
     * instead of the 0.05f most animations use.
     */
    @Override
    public Animation getBlockFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 640.0f, 352.0f, 64.0f, 64.0f));
    }

    /**
     * Holds the cell at x 0 for seven entries, then adds three cells at 128, 256 and 384. The last
     * ends at 512, where the crouch frames start on the same row.
     */
    @Override
    public Animation getAttackFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 128.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 256.0f, 256.0f, 128.0f, 96.0f),
                new TextureRegion(atlas, 384.0f, 256.0f, 128.0f, 96.0f));
    }

    /**
     * Five copies of the block cell with 0.1f, so every entry shows the same image.
     */
    @Override
    public Animation getDeathFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 640.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 640.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 640.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 640.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 640.0f, 352.0f, 64.0f, 64.0f));
    }

    /**
     * Returns null rather than an Animation, as do getIconImage, getCursorImage, getTallImage,
     * getFrontImage and getBadgeImage, so any caller of these must handle null.
     */
    @Override
    public Animation getHurtFrames() {
        return null;
    }

    /**
     * Unlike the other non-null getters, returns the one shared Texture rather than building a new
     * object per call.
     */
    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public TextureRegion getIconImage() {
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    /**
     * Same cell as the first portrait frame, at 0, 0.
     */
    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f);
    }

    /**
     * The stand, pose, wide, side, shadow and back images fill the first six 64-pixel cells of row
     * 352, at x 0, 64, 128, 192, 256 and 320 respectively.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 0.0f, 352.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 64.0f, 352.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 128.0f, 352.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getTallImage() {
        return null;
    }

    @Override
    public TextureRegion getFrontImage() {
        return null;
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 320.0f, 352.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 192.0f, 352.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 256.0f, 352.0f, 64.0f, 64.0f);
    }

    /**
     * Sits at x 928 on the y 416 row, immediately right of the 128-wide swim strips that start at
     * 800.
     */
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 928.0f, 416.0f, 64.0f, 64.0f);
    }

    /**
     * The first four cells of the top row; the first is also the marker image.
     */
    @Override
    public Animation getPortraitFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 64.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 128.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 192.0f, 0.0f, 64.0f, 64.0f));
    }

    /**
     * Six cells from x 256 to 576 on the top row, continuing after the portrait frames.
     */
    @Override
    public Animation getEffectFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 256.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 320.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 384.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 448.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 512.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 576.0f, 0.0f, 64.0f, 64.0f));
    }

    /**
     * Two cells at x 512 and 576 on row 352, passing 0.12f, the same value as getTrailFrames.
     */
    @Override
    public Animation getSpecialFrames() {
        return new Animation(0.12f,
                new TextureRegion(atlas, 512.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 576.0f, 352.0f, 64.0f, 64.0f));
    }

    /**
     * Seventeen entries: the cell at 832 repeated nine times, then 896 and 960 to finish row 352.
     * It then wraps to x 0 on row 416 and holds that cell for the last six.
     */
    @Override
    public Animation getSparkFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 832.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 896.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 960.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 0.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 0.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 0.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 0.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 0.0f, 416.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 0.0f, 416.0f, 64.0f, 64.0f));
    }

    /**
     * Cells at 384 and 448 on row 352, between the back image at 320 and the special frames at
     * 512.
     */
    @Override
    public Animation getTrailFrames() {
        return new Animation(0.12f,
                new TextureRegion(atlas, 384.0f, 352.0f, 64.0f, 64.0f),
                new TextureRegion(atlas, 448.0f, 352.0f, 64.0f, 64.0f));
    }

}
