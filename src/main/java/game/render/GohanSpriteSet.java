/*
 * Supplies every animation and still image for one character by cutting rectangles out of a single
 * sprite-sheet texture, loaded once in the constructor and kept in the inherited atlas field. Each
 * getter builds new TextureRegion objects from hard-coded x, y, width and height values and either
 * returns one directly or wraps several in an Animation together with a timing float. The atlas
 * must be assigned before any getter runs. Callers get fresh objects on every call, so any reuse
 * across frames has to happen on their side.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Most cells are 64x64 on a grid stepping by 64, so x runs from 0 to 960 and a row ends at x=1024.
 * Death frames use 96x96 cells, spark frames use 96x64, and hurt and cursor use 32x64.
 */
public class GohanSpriteSet extends AssetProvider {
    /**
     * Holds the same GameActivity that is handed to the superclass constructor.
     */
    GameActivity activity;

    public GohanSpriteSet(GameActivity updater) {

        super(updater);
        this.activity = updater;
        // GL_NEAREST samples the closest texel with no blending, so scaled sprites keep hard pixel
        // edges and pixels from neighbouring cells are not mixed in.
        atlas = new Texture(updater, "gohan_1.png", GLES20.GL_NEAREST);
    }

    /**
     * Builds 13 frames. The first twelve come from row y=256, from x=576 through x=960, and the
     * last wraps to the start of the next row at (0,320).
     */
    @Override
    public Animation getWalkFrames() {

        TextureRegion front1 = new TextureRegion(atlas,576, 256,64,64);
        TextureRegion front2 = new TextureRegion(atlas,640, 256,64,64);
        TextureRegion front3 = new TextureRegion(atlas,704, 256,64,64);
        TextureRegion down1 = new TextureRegion(atlas,704, 256,64,64);
        TextureRegion down2 = new TextureRegion(atlas,704, 256,64,64);
        TextureRegion up = new TextureRegion(atlas,704, 256,64,64);
        TextureRegion left = new TextureRegion(atlas,704, 256,64,64);
        TextureRegion right = new TextureRegion(atlas,704, 256,64,64);
        TextureRegion walk3 = new TextureRegion(atlas,768, 256,64,64);
        TextureRegion ahead1 = new TextureRegion(atlas,832, 256,64,64);
        TextureRegion ahead2 = new TextureRegion(atlas,896, 256,64,64);
        TextureRegion ahead3 = new TextureRegion(atlas,960, 256,64,64);
        TextureRegion down = new TextureRegion(atlas,0,320,64,64);

        return new Animation(
                0.07f,
                front1, front2, front3, down1, down2, up, left, right, walk3, ahead1, ahead2, ahead3, down
        );
    }

    /**
     * Four frames fill x=64 to 319 on row y=320, directly after the walk animation's last cell at
     * x=0.
     */
    @Override
    public Animation getRunFrames() {

        TextureRegion run2 = new TextureRegion(atlas,64,320,64,64);
        TextureRegion run3 = new TextureRegion(atlas,128,320,64,64);
        TextureRegion run4 = new TextureRegion(atlas,192,320,64,64);
        TextureRegion run5 = new TextureRegion(atlas,256,320,64,64);

        return new Animation(
                0.1f,
                run2, run3, run4, run5
        );
    }

    /**
     * Frames begin at x=544, just past the 64-wide glow cell at x=480 on the same row, and end at
     * x=799.
     */
    @Override
    public Animation getFallFrames() {

        TextureRegion fall1 = new TextureRegion(atlas,544,320,64,64);
        TextureRegion fall2 = new TextureRegion(atlas,608,320,64,64);
        TextureRegion fall3 = new TextureRegion(atlas,672,320,64,64);
        TextureRegion fall4 = new TextureRegion(atlas,736,320,64,64);

        return new Animation(
                0.1f,
                fall1, fall2, fall3, fall4
        );
    }

    /**
     * The first three frames finish row y=320 at x=800, 864 and 928. The last three sit directly
     * below them on row y=384, so the animation forms a 3x2 block.
     */
    @Override
    public Animation getLandFrames() {

        TextureRegion land1 = new TextureRegion(atlas,800,320,64,64);
        TextureRegion land2 = new TextureRegion(atlas,864,320,64,64);
        TextureRegion land3 = new TextureRegion(atlas,928,320,64,64);
        TextureRegion land4 = new TextureRegion(atlas,800,384,64,64);
        TextureRegion land5 = new TextureRegion(atlas,864,384,64,64);
        TextureRegion land6 = new TextureRegion(atlas,928,384,64,64);

        return new Animation(
                0.1f,
                land1, land2, land3, land4, land5, land6
        );
    }

    /**
     * Swim frames step by 96 while staying 64 wide. The 32-pixel gaps at x=832 and x=928 hold the
     * hurt frames, so row y=448 is packed as 768 swim, 832 hurt, 864 swim, 928 hurt, 960 swim.
     */
    @Override
    public Animation getSwimFrames() {

        TextureRegion swim1 = new TextureRegion(atlas,768,448,64,64);
        TextureRegion swim2 = new TextureRegion(atlas,864,448,64,64);
        TextureRegion swim3 = new TextureRegion(atlas,960,448,64,64);

        return new Animation(
                0.1f,
                swim1, swim2, swim3
        );
    }

    /**
     * Each frame is only 32 wide, which matches the gaps left between the swim cells on row y=448.
     */
    @Override
    public Animation getHurtFrames() {

        TextureRegion hurt1 = new TextureRegion(atlas,832,448,32,64);
        TextureRegion hurt2 = new TextureRegion(atlas,928,448,32,64);
        TextureRegion hurt3 = new TextureRegion(atlas,928,448,32,64);

        return new Animation(
                0.1f,
                hurt1, hurt2, hurt3
        );
    }

    /**
     * Returns the shared texture itself, not a copy. Every region built by this class points into
     * it.
     */
    @Override
    public Texture getAtlas() {
        return atlas;
    }

    /**
     * Takes five consecutive cells on the top row, x=512 through 768, and passes 0.04f, the same
     * value used by the jump, dash, attack and crouch sets.
     */
    @Override
    public Animation getIdleFrames() {

        TextureRegion idle1 = new TextureRegion(atlas,512,0,64,64);
        TextureRegion idle2 = new TextureRegion(atlas,576,0,64,64);
        TextureRegion idle3 = new TextureRegion(atlas,640,0,64,64);
        TextureRegion idle4 = new TextureRegion(atlas,704,0,64,64);
        TextureRegion idle5 = new TextureRegion(atlas,768,0,64,64);

        return new Animation(
                0.04f,
                idle1, idle2, idle3, idle4, idle5
        );
    }

    @Override
    public Animation getJumpFrames() {

        TextureRegion jump1 = new TextureRegion(atlas,832,0,64,64);
        TextureRegion jump2 = new TextureRegion(atlas,896,0,64,64);
        TextureRegion jump3 = new TextureRegion(atlas,960,0,64,64);
        // Jump runs off the end of row 0 at x=960 and continues at x=0 of row y=64.
        TextureRegion jump4 = new TextureRegion(atlas,0,64,64,64);
        TextureRegion jump5 = new TextureRegion(atlas,64,64,64,64);
        TextureRegion jump6 = new TextureRegion(atlas,128,64,64,64);
        TextureRegion jump7 = new TextureRegion(atlas,192,64,64,64);

        return new Animation(
                0.04f,
                jump1, jump2, jump3, jump4, jump5, jump6, jump7
        );
    }

    /**
     * Seven cells on row y=64, from x=256 to 640, continue directly where the jump frames stop.
     */
    @Override
    public Animation getDashFrames() {

        TextureRegion dash1 = new TextureRegion(atlas,256,64,64,64);
        TextureRegion dash2 = new TextureRegion(atlas,320,64,64,64);
        TextureRegion dash3 = new TextureRegion(atlas,384,64,64,64);
        TextureRegion dash4 = new TextureRegion(atlas,448,64,64,64);
        TextureRegion dash5 = new TextureRegion(atlas,512,64,64,64);
        TextureRegion dash6 = new TextureRegion(atlas,576,64,64,64);
        TextureRegion dash7 = new TextureRegion(atlas,640,64,64,64);

        return new Animation(
                0.04f,
                dash1, dash2, dash3, dash4, dash5, dash6, dash7
        );
    }

    @Override
    public Animation getAttackFrames() {

        TextureRegion attack1 = new TextureRegion(atlas,704,64,64,64);
        TextureRegion attack2 = new TextureRegion(atlas,768,64,64,64);
        TextureRegion attack3 = new TextureRegion(atlas,832,64,64,64);
        TextureRegion attack4 = new TextureRegion(atlas,896,64,64,64);
        TextureRegion attack5 = new TextureRegion(atlas,960,64,64,64);
        // Attack wraps from x=960 on row y=64 to x=0 on row y=128. The region at (0,128) appears
        // twice in a row, so that cell is shown for two frame slots.
        TextureRegion attack6 = new TextureRegion(atlas,0,128,64,64);
        TextureRegion attack7 = new TextureRegion(atlas,0,128,64,64);
        TextureRegion attack8 = new TextureRegion(atlas,64,128,64,64);

        return new Animation(
                0.04f,
                attack1, attack2, attack3, attack4, attack5, attack6, attack7, attack8
        );
    }

    /**
     * Six cells on row y=128, from x=128 to 448, begin just past the last attack cell at x=64.
     */
    @Override
    public Animation getCrouchFrames() {

        TextureRegion crouch1 = new TextureRegion(atlas,128,128,64,64);
        TextureRegion crouch2 = new TextureRegion(atlas,192,128,64,64);
        TextureRegion crouch3 = new TextureRegion(atlas,256,128,64,64);
        TextureRegion crouch4 = new TextureRegion(atlas,320,128,64,64);
        TextureRegion crouch5 = new TextureRegion(atlas,384,128,64,64);
        TextureRegion crouch6 = new TextureRegion(atlas,448,128,64,64);

        return new Animation(
                0.04f,
                crouch1, crouch2, crouch3, crouch4, crouch5, crouch6
        );
    }

    /**
     * Two frames with the slowest timing value passed in this class, 0.2f.
     */
    @Override
    public Animation getBlockFrames() {

        TextureRegion block1 = new TextureRegion(atlas,256,192,64,64);
        TextureRegion block2 = new TextureRegion(atlas,320,192,64,64);

        return new Animation(
                0.2f,
                block1, block2
        );
    }

    /**
     * Eight 96x96 frames on row y=384 cover x=0 to 671. The last two both use x=576, so the final
     * pose fills two slots. The land frames start at x=800 on the same row and do not overlap
     * them.
     */
    @Override
    public Animation getDeathFrames() {

        TextureRegion death1 = new TextureRegion(atlas,0,384,96,96);
        TextureRegion death2 = new TextureRegion(atlas,96,384,96,96);
        TextureRegion death3 = new TextureRegion(atlas,192,384,96,96);
        TextureRegion death4 = new TextureRegion(atlas,288,384,96,96);
        TextureRegion death5 = new TextureRegion(atlas,384,384,96,96);
        TextureRegion death6 = new TextureRegion(atlas,480,384,96,96);
        TextureRegion death7 = new TextureRegion(atlas,576,384,96,96);
        TextureRegion death8 = new TextureRegion(atlas,576,384,96,96);

        return new Animation(
                0.05f,
                death1, death2, death3, death4, death5, death6, death7, death8
        );
    }

    /**
     * Takes the two cells at x=128 and 192 on row y=192. The spark frames start at x=384 on that
     * row.
     */
    @Override
    public Animation getSpecialFrames() {

        TextureRegion special1 = new TextureRegion(atlas,128,192,64,64);
        TextureRegion special2 = new TextureRegion(atlas,192,192,64,64);

        return new Animation(
                0.1f,
                special1, special2
        );
    }

    //====== OTHER TEXTURES ======

    @Override
    public TextureRegion getIconImage() {
        // Delegates to getWideImage, so the icon is the same cell at (640,128), returned as a
        // fresh region.
        return getWideImage();
    }

    /**
     * Stand, pose, wide, side and shadow occupy x=512 through 768 on row y=128, continuing after
     * the crouch frames.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    /**
     * Returns the same cell as getWideImage and getIconImage.
     */
    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 832, 128, 64, 64);
    }

    /**
     * Uses the first four cells of the top row. The first of these, (0,0), is also the cell
     * returned by getMarkerImage.
     */
    @Override
    public Animation getPortraitFrames() {

        TextureRegion front1 = new TextureRegion(atlas,0, 0,64,64);
        TextureRegion front2 = new TextureRegion(atlas,64, 0,64,64);
        TextureRegion front3 = new TextureRegion(atlas,128, 0,64,64);
        TextureRegion down1 = new TextureRegion(atlas,192, 0,64,64);

        return new Animation(
                0.1f,
                front1, front2, front3, down1
        );
    }

    /**
     * Takes the cells from x=256 to 448 on row y=0, which sit between the portrait and idle cells.
     */
    @Override
    public Animation getEffectFrames() {

        TextureRegion effect1 = new TextureRegion(atlas,256, 0,64,64);
        TextureRegion effect2 = new TextureRegion(atlas,320, 0,64,64);
        TextureRegion effect3 = new TextureRegion(atlas,384, 0,64,64);
        TextureRegion effect4 = new TextureRegion(atlas,448, 0,64,64);

        return new Animation(
                0.1f,
                effect1, effect2, effect3, effect4
        );
    }

    /**
     * This cell covers x=480 to 543 on row y=320, between the cursor cell and the fall frames.
     */
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 480, 320, 64, 64);
    }

    /**
     * Wraps from x=896 and 960 on row y=128 to x=0 and 64 on row y=192, and uses the timing value
     * 0.12f.
     */
    @Override
    public Animation getTrailFrames() {

        TextureRegion trail1 = new TextureRegion(atlas,896, 128,64,64);
        TextureRegion trail2 = new TextureRegion(atlas,960, 128,64,64);
        TextureRegion trail3 = new TextureRegion(atlas,0, 192,64,64);
        TextureRegion trail4 = new TextureRegion(atlas,64, 192,64,64);

        return new Animation(
                0.12f,
                trail1, trail2, trail3, trail4
        );
    }

    @Override
    public Animation getSparkFrames() {

        // Spark cells are 96 wide, so six of them cover x=384 to 959 on row y=192.
        TextureRegion spark1 = new TextureRegion(atlas,384, 192,96,64);
        TextureRegion spark2 = new TextureRegion(atlas,480, 192,96,64);
        TextureRegion spark3 = new TextureRegion(atlas,576, 192,96,64);
        TextureRegion spark4 = new TextureRegion(atlas,672, 192,96,64);
        TextureRegion spark5 = new TextureRegion(atlas,768, 192,96,64);
        TextureRegion spark6 = new TextureRegion(atlas,864, 192,96,64);
        // Continues on row y=256 at x=0. These 96-wide cells at x=0 to 383 end before the walk
        // frames start at x=576.
        TextureRegion spark7 = new TextureRegion(atlas,0, 256,96,64);
        TextureRegion spark8 = new TextureRegion(atlas,96, 256,96,64);
        TextureRegion spark9 = new TextureRegion(atlas,192, 256,96,64);
        TextureRegion spark10 = new TextureRegion(atlas,288, 256,96,64);
        // Frames 11 through 14 alternate between the cells at x=192 and x=288. Together with
        // frames 9 and 10, this plays that pair three times in a row.
        TextureRegion spark11 = new TextureRegion(atlas,192, 256,96,64);
        TextureRegion spark12 = new TextureRegion(atlas,288, 256,96,64);
        TextureRegion spark13 = new TextureRegion(atlas,192, 256,96,64);
        TextureRegion spark14 = new TextureRegion(atlas,288, 256,96,64);
        // The sequence ends at x=384 and then x=480, with the x=480 cell repeated, so the final
        // cell fills two slots of the 17.
        TextureRegion spark15 = new TextureRegion(atlas,384, 256,96,64);
        TextureRegion spark16 = new TextureRegion(atlas,480, 256,96,64);
        TextureRegion spark17 = new TextureRegion(atlas,480, 256,96,64);

        return new Animation(
                0.04f,
                spark1, spark2, spark3, spark4, spark5, spark6,
                spark7, spark8, spark9, spark10, spark11, spark12, spark13, spark14, spark15, spark16, spark17
        );
    }

    /**
     * Front and badge take x=320 and 384 on row y=320, after the run frames.
     */
    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas, 320, 320, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 384, 320, 64, 64);
    }

    /**
     * Only 32 wide, covering x=448 to 479, which leaves room for the glow cell at x=480.
     */
    @Override
    public TextureRegion getCursorImage() {
        return new TextureRegion(atlas, 448, 320, 32, 64);
    }

    /**
     * Same region as the first portrait frame, (0,0) at 64x64.
     */
    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 0, 0, 64, 64);
    }
}
