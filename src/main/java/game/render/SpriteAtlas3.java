/*
 * Supplies one character's sprites by cutting fixed pixel rectangles out of a single texture
 * loaded once in the constructor. Each getter reads the shared atlas field and builds new
 * TextureRegion objects on every call. Animated states get those regions, in order, wrapped in a
 * new Animation with a fixed float as its first argument. Regions are given as x, y, width,
 * height, as the x steps matching each width show. Several getters return null, so callers must
 * check before drawing, and the constructor must finish first because every region is cut from
 * atlas.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Declares no fields of its own: updater and atlas are inherited from AssetProvider, and every
 * getter below depends on atlas having been set.
 */
public class SpriteAtlas3 extends AssetProvider {

    public SpriteAtlas3(GameActivity updater) {
        super(updater);
        // Stores the activity in the inherited field, then loads the one texture that all getters
        // share instead of each loading its own.
        this.updater = updater;
        // 9728 == GL_NEAREST
        this.atlas = new Texture(updater, "rukia.png", 9728);
    }

    /**
     * Returns 18 frames of two sizes. First come seven 64x64 cells along y=384, from x=96 to 480
     * in steps of 64. Then come eleven 288x128 cells in a three-wide grid whose rows start at
     * y=448, 576, 704 and 832, with the last row holding only two cells (x 0 and 288).
     */
    @Override
    public Animation getWalkFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 96, 384, 64, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 160, 384, 64, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 224, 384, 64, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 288, 384, 64, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 352, 384, 64, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 416, 384, 64, 64);
        TextureRegion frame7 = new TextureRegion(atlas, 480, 384, 64, 64);
        // Frame size changes here from 64x64 to 288x128. The grid's x values 0, 288 and 576 step
        // by the 288 width, and its rows step by the 128 height.
        TextureRegion ataque1 = new TextureRegion(atlas, 0, 448, 288, 128);
        TextureRegion ataque2 = new TextureRegion(atlas, 288, 448, 288, 128);
        TextureRegion ataque3 = new TextureRegion(atlas, 576, 448, 288, 128);
        TextureRegion ataque4 = new TextureRegion(atlas, 0, 576, 288, 128);
        TextureRegion ataque5 = new TextureRegion(atlas, 288, 576, 288, 128);
        TextureRegion ataque6 = new TextureRegion(atlas, 576, 576, 288, 128);
        TextureRegion ataque7 = new TextureRegion(atlas, 0, 704, 288, 128);
        TextureRegion ataque8 = new TextureRegion(atlas, 288, 704, 288, 128);
        TextureRegion ataque9 = new TextureRegion(atlas, 576, 704, 288, 128);
        TextureRegion ataque10 = new TextureRegion(atlas, 0, 832, 288, 128);
        TextureRegion ataque11 = new TextureRegion(atlas, 288, 832, 288, 128);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6, frame7, ataque1, ataque2, ataque3, ataque4, ataque5, ataque6, ataque7, ataque8, ataque9, ataque10, ataque11};
        // One 0.07f value covers all 18 frames, the same value getSparkFrames uses.
        return new Animation(0.07f, frames);
    }

    /**
     * Four 96x96 cells along y=864 (x 576 to 864), then two cells at y=960 that are only 88 tall.
     * Since 960 + 88 = 1048, those two stop eight pixels short of a full 96 row.
     */
    @Override
    public Animation getRunFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 576, 864, 96, 96);
        TextureRegion frame2 = new TextureRegion(atlas, 672, 864, 96, 96);
        TextureRegion frame3 = new TextureRegion(atlas, 768, 864, 96, 96);
        TextureRegion frame4 = new TextureRegion(atlas, 864, 864, 96, 96);
        TextureRegion frame5 = new TextureRegion(atlas, 768, 960, 96, 88);
        TextureRegion frame6 = new TextureRegion(atlas, 864, 960, 96, 88);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6};
        return new Animation(0.05f, frames);
    }

    /**
     * Fall, land, swim and hurt all return null, so a caller asking for these states gets no
     * animation and must handle null.
     */
    @Override
    public Animation getFallFrames() {
        return null;
    }

    @Override
    public Animation getLandFrames() {
        return null;
    }

    @Override
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    /**
     * Hands callers the same Texture instance that every region here is cut from.
     */
    @Override
    public Texture getAtlas() {
        return atlas;
    }

    /**
     * The row wraps: three 96x64 cells at y=0 (x 704, 800, 896) end at x=992, so the next three
     * continue at x 0, 96 and 192 on the row below, y=64.
     */
    @Override
    public Animation getIdleFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 704, 0, 96, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 800, 0, 96, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 896, 0, 96, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 0, 64, 96, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 96, 64, 96, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 192, 64, 96, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6};
        return new Animation(0.05f, frames);
    }

    /**
     * Picks up row y=64 where the idle frames stopped, with seven 96x64 cells from x=288 to 864 in
     * steps of 96.
     */
    @Override
    public Animation getJumpFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 288, 64, 96, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 384, 64, 96, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 480, 64, 96, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 576, 64, 96, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 672, 64, 96, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 768, 64, 96, 64);
        TextureRegion frame7 = new TextureRegion(atlas, 864, 64, 96, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6, frame7};
        return new Animation(0.05f, frames);
    }

    /**
     * Seven 96x64 cells on row y=128, from x=0 to 576.
     */
    @Override
    public Animation getDashFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 0, 128, 96, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 96, 128, 96, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 192, 128, 96, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 288, 128, 96, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 384, 128, 96, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 480, 128, 96, 64);
        TextureRegion frame7 = new TextureRegion(atlas, 576, 128, 96, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6, frame7};
        return new Animation(0.05f, frames);
    }

    /**
     * Continues row y=128 at x 672 to 864, then wraps to y=192 starting at x=96 rather than 0. The
     * cell at (0,192) is the one getFrontImage returns.
     */
    @Override
    public Animation getAttackFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 672, 128, 96, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 768, 128, 96, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 864, 128, 96, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 96, 192, 96, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 192, 192, 96, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 288, 192, 96, 64);
        TextureRegion frame7 = new TextureRegion(atlas, 384, 192, 96, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6, frame7};
        return new Animation(0.05f, frames);
    }

    /**
     * Five 96x64 cells on y=192 from x=480 to 864, then one more wrapped to (0,256).
     */
    @Override
    public Animation getCrouchFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 480, 192, 96, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 576, 192, 96, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 672, 192, 96, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 768, 192, 96, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 864, 192, 96, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 0, 256, 96, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6};
        return new Animation(0.05f, frames);
    }

    /**
     * A single 64x64 cell at (736,256), wrapped in a one-frame Animation so it has the same return
     * type as the moving states.
     */
    @Override
    public Animation getBlockFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 736, 256, 64, 64);
        TextureRegion[] frames = {frame1};
        return new Animation(0.12f, frames);
    }

    /**
     * Five 128x96 cells along y=960, from x=0 to 512 in steps of 128.
     */
    @Override
    public Animation getDeathFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 0, 960, 128, 96);
        TextureRegion frame2 = new TextureRegion(atlas, 128, 960, 128, 96);
        TextureRegion frame3 = new TextureRegion(atlas, 256, 960, 128, 96);
        TextureRegion frame4 = new TextureRegion(atlas, 384, 960, 128, 96);
        TextureRegion frame5 = new TextureRegion(atlas, 512, 960, 128, 96);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5};
        return new Animation(0.12f, frames);
    }

    /**
     * Two 64x64 cells at y=256, x 800 and 864, directly right of the block cell.
     */
    @Override
    public Animation getSpecialFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 800, 256, 64, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 864, 256, 64, 64);
        TextureRegion[] frames = {frame1, frame2};
        return new Animation(0.12f, frames);
    }

    /**
     * Icon, tall, badge and cursor images return null, so callers must check before drawing them.
     */
    @Override
    public TextureRegion getIconImage() {
        return null;
    }

    /**
     * Stand, pose, wide, side, shadow and back are adjacent 64x64 cells on y=256 at x 96, 160,
     * 224, 288, 352 and 416. Note that side takes 288, before shadow at 352.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 96, 256, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 160, 256, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 224, 256, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return null;
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 352, 256, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 288, 256, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 416, 256, 64, 64);
    }

    /**
     * Three 64x64 cells at the start of row y=0 (x 0, 64, 128); the effect frames continue the
     * same row from x=192.
     */
    @Override
    public Animation getPortraitFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 0, 0, 64, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 64, 0, 64, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 128, 0, 64, 64);
        TextureRegion[] frames = {frame1, frame2, frame3};
        return new Animation(0.10f, frames);
    }

    /**
     * Eight 64x64 cells on y=0 from x=192 to 640. The last ends at x=704, where the idle frames
     * begin.
     */
    @Override
    public Animation getEffectFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 192, 0, 64, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 256, 0, 64, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 320, 0, 64, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 384, 0, 64, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 448, 0, 64, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 512, 0, 64, 64);
        TextureRegion frame7 = new TextureRegion(atlas, 576, 0, 64, 64);
        TextureRegion frame8 = new TextureRegion(atlas, 640, 0, 64, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8};
        return new Animation(0.10f, frames);
    }

    /**
     * The 64x64 cell at (544,384) sits right after the seventh walk frame, which spans x 480 to
     * 544.
     */
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 544, 384, 64, 64);
    }

    /**
     * Four 64x64 cells on y=256 from x=480 to 672. The last ends at x=736, where the block cell
     * starts.
     */
    @Override
    public Animation getTrailFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 480, 256, 64, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 544, 256, 64, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 608, 256, 64, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 672, 256, 64, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4};
        return new Animation(0.12f, frames);
    }

    /**
     * Ten 96x64 cells run across y=320 from x=0 to 864. Frames 11 to 14 then repeat the last two
     * cells, so the pair at x=768 and 864 plays three times in a row.
     */
    @Override
    public Animation getSparkFrames() {
        TextureRegion frame1 = new TextureRegion(atlas, 0, 320, 96, 64);
        TextureRegion frame2 = new TextureRegion(atlas, 96, 320, 96, 64);
        TextureRegion frame3 = new TextureRegion(atlas, 192, 320, 96, 64);
        TextureRegion frame4 = new TextureRegion(atlas, 288, 320, 96, 64);
        TextureRegion frame5 = new TextureRegion(atlas, 384, 320, 96, 64);
        TextureRegion frame6 = new TextureRegion(atlas, 480, 320, 96, 64);
        TextureRegion frame7 = new TextureRegion(atlas, 576, 320, 96, 64);
        TextureRegion frame8 = new TextureRegion(atlas, 672, 320, 96, 64);
        TextureRegion frame9 = new TextureRegion(atlas, 768, 320, 96, 64);
        TextureRegion frame10 = new TextureRegion(atlas, 864, 320, 96, 64);
        TextureRegion frame11 = new TextureRegion(atlas, 768, 320, 96, 64);
        TextureRegion frame12 = new TextureRegion(atlas, 864, 320, 96, 64);
        TextureRegion frame13 = new TextureRegion(atlas, 768, 320, 96, 64);
        TextureRegion frame14 = new TextureRegion(atlas, 864, 320, 96, 64);
        // The closing frame drops to row y=384 at x=0, just left of the first walk frame at x=96.
        TextureRegion frame15 = new TextureRegion(atlas, 0, 384, 96, 64);
        TextureRegion[] frames = {frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10, frame11, frame12, frame13, frame14, frame15};
        return new Animation(0.07f, frames);
    }

    /**
     * The 96x64 cell at (0,192) that getAttackFrames skips when it wraps onto that row.
     */
    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas, 0, 192, 96, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    /**
     * The 64x64 cell at (608,384), next to the glow cell on the same row.
     */
    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 608, 384, 64, 64);
    }

}
