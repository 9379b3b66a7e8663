/*
 * Maps named character animations and still images onto fixed rectangles of a single texture atlas
 * loaded from cell.png. The constructor loads the atlas, and every getter afterwards cuts its
 * regions out of that same texture, so the getters depend on the constructor having set the atlas
 * first. Each call builds new Animation and TextureRegion objects instead of returning stored
 * ones, so callers that draw every frame may want to keep the result. Some getters delegate to
 * others and one returns null, so callers must handle shared frames and an absent animation.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class CellSpriteSheet extends AssetProvider {

    /**
     * The superclass is constructed first, then the activity is stored as updater, and only then
     * is the atlas texture created. All getters read atlas, so none of them may run before this
     * constructor finishes.
     */
    public CellSpriteSheet(GameActivity activity) {
        super(activity);
        updater = activity;
        // 9728 = nearest-neighbour texture filtering
        atlas = new Texture(activity, "cell.png", 9728);
    }


    @Override
    public Animation getAttackFrames() {
        // Four 64-square frames from the row at y 96, with x stepping by the frame width from 320
        // to 512, so each region starts where the previous one ends.
        return new Animation(0.04f,
                new TextureRegion(atlas, 320f, 96f, 64f, 64f),
                new TextureRegion(atlas, 384f, 96f, 64f, 64f),
                new TextureRegion(atlas, 448f, 96f, 64f, 64f),
                new TextureRegion(atlas, 512f, 96f, 64f, 64f));
    }

    @Override
    public Animation getCrouchFrames() {
        // Continues the same y 96 row straight after the attack frames, from x 576 to 896.
        return new Animation(0.04f,
                new TextureRegion(atlas, 576f, 96f, 64f, 64f),
                new TextureRegion(atlas, 640f, 96f, 64f, 64f),
                new TextureRegion(atlas, 704f, 96f, 64f, 64f),
                new TextureRegion(atlas, 768f, 96f, 64f, 64f),
                new TextureRegion(atlas, 832f, 96f, 64f, 64f),
                new TextureRegion(atlas, 896f, 96f, 64f, 64f));
    }

    @Override
    public Animation getBlockFrames() {
        // Shares the portrait animation, so editing getPortraitFrames also changes what the block
        // animation shows.
        return getPortraitFrames();
    }

    @Override
    public Animation getSpecialFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 576f, 160f, 64f, 64f),
                new TextureRegion(atlas, 640f, 160f, 64f, 64f));
    }

    @Override
    public Animation getWalkFrames() {
        // The region at x 448 is listed six times, so that one pose fills six of the fourteen
        // slots and is held six times as long as any other frame before the sequence moves on to x
        // 512.
        return new Animation(0.04f,
                new TextureRegion(atlas, 256f, 224f, 64f, 64f),
                new TextureRegion(atlas, 320f, 224f, 64f, 64f),
                new TextureRegion(atlas, 384f, 224f, 64f, 64f),
                new TextureRegion(atlas, 448f, 224f, 64f, 64f),
                new TextureRegion(atlas, 448f, 224f, 64f, 64f),
                new TextureRegion(atlas, 448f, 224f, 64f, 64f),
                new TextureRegion(atlas, 448f, 224f, 64f, 64f),
                new TextureRegion(atlas, 448f, 224f, 64f, 64f),
                new TextureRegion(atlas, 448f, 224f, 64f, 64f),
                new TextureRegion(atlas, 512f, 224f, 64f, 64f),
                new TextureRegion(atlas, 576f, 224f, 64f, 64f),
                new TextureRegion(atlas, 640f, 224f, 64f, 64f),
                new TextureRegion(atlas, 704f, 224f, 64f, 64f),
                new TextureRegion(atlas, 768f, 224f, 64f, 64f));
    }

    @Override
    public Animation getRunFrames() {
        // Uses 32-square frames at y 288, half the size of most others, so the x offsets step by
        // 32: 0, 32, 64, 96.
        return new Animation(0.1f,
                new TextureRegion(atlas, 0f, 288f, 32f, 32f),
                new TextureRegion(atlas, 32f, 288f, 32f, 32f),
                new TextureRegion(atlas, 64f, 288f, 32f, 32f),
                new TextureRegion(atlas, 96f, 288f, 32f, 32f));
    }

    @Override
    public Animation getJumpFrames() {
        // These 64-high frames start at y 32, so their bottom edge lands at 96, level with the
        // 96-high idle and portrait frames that start at y 0.
        return new Animation(0.04f,
                new TextureRegion(atlas, 640f, 32f, 64f, 64f),
                new TextureRegion(atlas, 704f, 32f, 64f, 64f),
                new TextureRegion(atlas, 768f, 32f, 64f, 64f),
                new TextureRegion(atlas, 832f, 32f, 64f, 64f));
    }

    @Override
    public Animation getFallFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 320f, 288f, 64f, 64f),
                new TextureRegion(atlas, 384f, 288f, 64f, 64f),
                new TextureRegion(atlas, 448f, 288f, 64f, 64f),
                new TextureRegion(atlas, 512f, 288f, 64f, 64f),
                new TextureRegion(atlas, 576f, 288f, 64f, 64f),
                new TextureRegion(atlas, 640f, 288f, 64f, 64f));
    }

    @Override
    public Animation getIdleFrames() {
        // Taller 64 by 96 frames from the top of the atlas, placed after the portrait frames at x
        // 448 to 576. The jump frames begin at x 640, where the last of these ends.
        return new Animation(0.04f,
                new TextureRegion(atlas, 448f, 0f, 64f, 96f),
                new TextureRegion(atlas, 512f, 0f, 64f, 96f),
                new TextureRegion(atlas, 576f, 0f, 64f, 96f));
    }

    @Override
    public Animation getPortraitFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 0f, 0f, 64f, 96f),
                new TextureRegion(atlas, 64f, 0f, 64f, 96f),
                new TextureRegion(atlas, 128f, 0f, 64f, 96f),
                new TextureRegion(atlas, 192f, 0f, 64f, 96f));
    }

    @Override
    public Animation getEffectFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 256f, 32f, 64f, 64f),
                new TextureRegion(atlas, 320f, 32f, 64f, 64f),
                new TextureRegion(atlas, 384f, 32f, 64f, 64f));
    }

    @Override
    public Animation getDashFrames() {
        // The sequence runs off the y 32 row after x 960 and continues at x 0 of the y 96 row, so
        // its seven frames do not lie on one row.
        return new Animation(0.04f,
                new TextureRegion(atlas, 896f, 32f, 64f, 64f),
                new TextureRegion(atlas, 960f, 32f, 64f, 64f),
                new TextureRegion(atlas, 0f, 96f, 64f, 64f),
                new TextureRegion(atlas, 64f, 96f, 64f, 64f),
                new TextureRegion(atlas, 128f, 96f, 64f, 64f),
                new TextureRegion(atlas, 192f, 96f, 64f, 64f),
                new TextureRegion(atlas, 256f, 96f, 64f, 64f));
    }

    @Override
    public Animation getHurtFrames() {
        // Returns null instead of an animation, so any caller must check for null before using the
        // result.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Uses the largest frames in this class, 96 square, at y 352, with x stepping by 96 from 0
        // to 384.
        return new Animation(0.1f,
                new TextureRegion(atlas, 0f, 352f, 96f, 96f),
                new TextureRegion(atlas, 96f, 352f, 96f, 96f),
                new TextureRegion(atlas, 192f, 352f, 96f, 96f),
                new TextureRegion(atlas, 288f, 352f, 96f, 96f),
                new TextureRegion(atlas, 384f, 352f, 96f, 96f));
    }

    @Override
    public Animation getLandFrames() {
        // x steps by 96 although the frames are 64 wide, and the 32-wide gap after each one holds
        // a swim frame. For example, the land frame at 704 ends at 768, where the first swim frame
        // begins, and that swim frame ends at 800, where the next land frame begins.
        return new Animation(0.04f,
                new TextureRegion(atlas, 704f, 288f, 64f, 64f),
                new TextureRegion(atlas, 800f, 288f, 64f, 64f),
                new TextureRegion(atlas, 896f, 288f, 64f, 64f));
    }

    @Override
    public Animation getSwimFrames() {
        // 32-wide frames interleaved with the land frames in the y 288 row: 768, 864 and 960 each
        // begin exactly where a land frame ends.
        return new Animation(0.04f,
                new TextureRegion(atlas, 768f, 288f, 32f, 64f),
                new TextureRegion(atlas, 864f, 288f, 32f, 64f),
                new TextureRegion(atlas, 960f, 288f, 32f, 64f));
    }

    @Override
    public Texture getAtlas() {
        // Hands out the atlas field itself, the same texture that every region in this class
        // points into.
        return atlas;
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 256f, 160f, 64f, 64f);
    }

    @Override
    public TextureRegion getStandImage() {
        // Sits at x 960 on the y 96 row, directly after the last crouch frame, which ends there.
        return new TextureRegion(atlas, 960f, 96f, 64f, 64f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 128f, 160f, 64f, 64f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 0f, 160f, 64f, 64f);
    }

    @Override
    public TextureRegion getIconImage() {
        // Icon and tall images both delegate to getWideImage, so all three return the same
        // rectangle at x 64, y 160.
        return getWideImage();
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 64f, 160f, 64f, 64f);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 192f, 160f, 64f, 64f);
    }

    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas, 128f, 288f, 64f, 64f);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 192f, 288f, 64f, 64f);
    }

    @Override
    public TextureRegion getCursorImage() {
        return new TextureRegion(atlas, 256f, 288f, 64f, 64f);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 832f, 224f, 64f, 64f);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 896f, 256f, 64f, 96f);
    }

    @Override
    public Animation getTrailFrames() {
        // Four frames on the y 160 row, from x 320 to 512, directly after the back image at 256.
        return new Animation(0.12f,
                new TextureRegion(atlas, 320f, 160f, 64f, 64f),
                new TextureRegion(atlas, 384f, 160f, 64f, 64f),
                new TextureRegion(atlas, 448f, 160f, 64f, 64f),
                new TextureRegion(atlas, 512f, 160f, 64f, 64f));
    }

    @Override
    public Animation getSparkFrames() {
        // Like the dash frames, this sequence wraps from x 960 at the end of the y 160 row to x 0
        // of the y 224 row, giving nine frames in all.
        return new Animation(0.04f,
                new TextureRegion(atlas, 704f, 160f, 64f, 64f),
                new TextureRegion(atlas, 768f, 160f, 64f, 64f),
                new TextureRegion(atlas, 832f, 160f, 64f, 64f),
                new TextureRegion(atlas, 896f, 160f, 64f, 64f),
                new TextureRegion(atlas, 960f, 160f, 64f, 64f),
                new TextureRegion(atlas, 0f, 224f, 64f, 64f),
                new TextureRegion(atlas, 64f, 224f, 64f, 64f),
                new TextureRegion(atlas, 128f, 224f, 64f, 64f),
                new TextureRegion(atlas, 192f, 224f, 64f, 64f));
    }
}
