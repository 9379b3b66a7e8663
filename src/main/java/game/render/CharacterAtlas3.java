/*
 * Cuts a character sheet texture into fixed 64-pixel cells and hands them out as looping
 * animations and single regions. frames walks rightward from a start cell along one row, and cell
 * turns a column and row into pixel coordinates on atlas. Each getter builds new regions and a new
 * Animation on every call, so two callers never share that animation's own clock or its per-owner
 * clocks. Subclasses reuse every cut and only name a different sheet file.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Kurama's sprites, cut from kurama.png in 64 by 64 cells on a 1024 by 1024 sheet: one row per
 * animation (rows 0 to 13 and 15; portrait, effect and trail share row 14), single images in
 * row 13 from column 2. The marker image is the first portrait frame, as in the sibling sheets.
 */
public class CharacterAtlas3 extends AssetProvider {

    /**
     * Public entry for the Kurama sheet, through the same constructor the subclasses use.
     */
    public CharacterAtlas3(GameActivity activity) {
        this(activity, "kurama.png");
    }

    /** The same cuts from another character's sheet (GajeelSprites, JuviaPose, Level22, SpriteSheetLayout). */
    protected CharacterAtlas3(GameActivity activity, String sheet) {
        super(activity);
        // updater and atlas are inherited fields; the texture is loaded once here, and every
        // region cut below points into it.
        updater = activity;
        // 9728 is GL_NEAREST
        atlas = new Texture(activity, sheet, 9728);
    }

    /**
     * Takes count cells from (col, row) through (col + count - 1, row) with no wrap to the next
     * row, so col + count must stay within the sheet's 16 columns.
     */
    private Animation frames(float duration, int col, int row, int count) {
        TextureRegion[] frames = new TextureRegion[count];
        for (int i = 0; i < count; i++) {
            frames[i] = cell(col + i, row);
        }
        return new Animation(duration, frames);
    }

    private TextureRegion cell(int col, int row) {
        // For example, cell(5, 13) starts at x 320, y 832 and is 64 pixels square.
        return new TextureRegion(atlas, col * 64, row * 64, 64, 64);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        return frames(0.04f, 0, 0, 4);
    }

    @Override
    public Animation getWalkFrames() {
        // Sixteen cells fill row 1 edge to edge, the last starting at x 960 and ending at 1024;
        // one loop lasts 16 × 0.07 = 1.12 seconds.
        return frames(0.07f, 0, 1, 16);
    }

    @Override
    public Animation getJumpFrames() {
        return frames(0.04f, 0, 2, 5);
    }

    @Override
    public Animation getDashFrames() {
        return frames(0.04f, 0, 3, 5);
    }

    @Override
    public Animation getRunFrames() {
        return frames(0.04f, 0, 4, 8);
    }

    @Override
    public Animation getFallFrames() {
        return frames(0.04f, 0, 5, 8);
    }

    @Override
    public Animation getLandFrames() {
        return frames(0.04f, 0, 6, 8);
    }

    @Override
    public Animation getSwimFrames() {
        return frames(0.1f, 0, 7, 8);
    }

    @Override
    public Animation getHurtFrames() {
        return frames(0.1f, 0, 8, 8);
    }

    @Override
    public Animation getAttackFrames() {
        return frames(0.04f, 0, 9, 6);
    }

    @Override
    public Animation getCrouchFrames() {
        return frames(0.04f, 0, 10, 6);
    }

    @Override
    public Animation getBlockFrames() {
        return frames(0.2f, 0, 11, 2);
    }

    @Override
    public Animation getDeathFrames() {
        return frames(0.1f, 0, 12, 6);
    }

    @Override
    public Animation getSpecialFrames() {
        return frames(0.1f, 0, 13, 2);
    }

    @Override
    public Animation getPortraitFrames() {
        return frames(0.1f, 0, 14, 4);
    }

    @Override
    public Animation getEffectFrames() {
        // Row 14 is split by column: portrait takes 0 to 3, effect 4 to 11 and trail 12 to 15.
        return frames(0.1f, 4, 14, 8);
    }

    @Override
    public Animation getTrailFrames() {
        return frames(0.12f, 12, 14, 4);
    }

    @Override
    public Animation getSparkFrames() {
        return frames(0.05f, 0, 15, 8);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return cell(0, 14);
    }

    @Override
    public TextureRegion getStandImage() {
        // Single images start at column 2 because the special animation holds columns 0 and 1 of
        // row 13.
        return cell(2, 13);
    }

    @Override
    public TextureRegion getPoseImage() {
        return cell(3, 13);
    }

    @Override
    public TextureRegion getWideImage() {
        return cell(4, 13);
    }

    @Override
    public TextureRegion getSideImage() {
        return cell(5, 13);
    }

    @Override
    public TextureRegion getShadowImage() {
        return cell(6, 13);
    }

    @Override
    public TextureRegion getBackImage() {
        return cell(7, 13);
    }

    @Override
    public TextureRegion getGlowImage() {
        return cell(8, 13);
    }

    @Override
    public TextureRegion getTallImage() {
        return cell(9, 13);
    }

    @Override
    public TextureRegion getIconImage() {
        return cell(10, 13);
    }

    @Override
    public TextureRegion getFrontImage() {
        return cell(11, 13);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return cell(12, 13);
    }

    @Override
    public TextureRegion getCursorImage() {
        return cell(13, 13);
    }
}
