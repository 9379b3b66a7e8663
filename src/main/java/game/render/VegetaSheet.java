/*
 * Cuts one texture atlas, loaded once in the constructor, into fixed rectangles and returns them
 * either as single TextureRegion images or as Animation sequences. Each getter builds new regions
 * on every call from literal coordinates, and the only state they share is the atlas field. The
 * sheet is packed in reading order. Each sequence begins where the previous one ends, mostly on a
 * 64-unit grid that wraps from x 960 back to x 0 on the next row. Widening or moving one rectangle
 * therefore shifts the positions its neighbours expect.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * ============================================================================
 *  FILENAME : VegetaSheet.java
 *  TYPE     : Class
 *  PATH     : game/render/VegetaSheet.java
 *  PACKAGE  : game.render
 *
 *  DESCRIPTION:
 *    Vegeta Sheet Implementation. Defines animation frames mapping specific 
 *    rectangular coordinates from vegeta_1.png for graphics.Animation to cycle.
 * ============================================================================
 */
public class VegetaSheet extends AssetProvider {

    /**
     * super(updater) runs first, then both inherited fields are set here; atlas must be assigned
     * before any getter runs, since every region is built from it.
     */
    public VegetaSheet(GameActivity updater) {
        super(updater);
        this.updater = updater;
        // GL_NEAREST makes OpenGL ES sample the single closest texel instead of blending
        // neighbouring ones, so scaled frames keep hard edges rather than being smoothed.
        this.atlas = new Texture(updater, "vegeta_1.png", android.opengl.GLES20.GL_NEAREST);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    /**
     * Icon, like the tall image below, delegates to getWideImage, so all three return the same
     * 544,128 cell and change together.
     */
    @Override
    public TextureRegion getIconImage() {      return getWideImage(); }

    /**
     * The static images sit on row y 128 right after the crouch sequence ends at x 416, stepping
     * by 64; side at 608 lies before shadow at 672 in the sheet, although it is declared after it.
     */
    @Override public TextureRegion getStandImage() { return new TextureRegion(atlas, 416f, 128f, 64f, 64f); }
    @Override public TextureRegion getPoseImage() { return new TextureRegion(atlas, 480f, 128f, 64f, 64f); }
    @Override public TextureRegion getWideImage() { return new TextureRegion(atlas, 544f, 128f, 64f, 64f); }
    @Override public TextureRegion getTallImage() { return getWideImage(); }
    @Override public TextureRegion getShadowImage() { return new TextureRegion(atlas, 672f, 128f, 64f, 64f); }
    @Override public TextureRegion getSideImage() { return new TextureRegion(atlas, 608f, 128f, 64f, 64f); }
    @Override public TextureRegion getBackImage() { return new TextureRegion(atlas, 736f, 128f, 64f, 64f); }
    /**
     * Front is 96 wide, so badge starts at 800 + 96 = 896 and cursor takes 960; marker then wraps
     * to x 0 on row 320, with glow beside it at 64.
     */
    @Override public TextureRegion getFrontImage() { return new TextureRegion(atlas, 800f, 256f, 96f, 64f); } 
    @Override public TextureRegion getBadgeImage() { return new TextureRegion(atlas, 896f, 256f, 64f, 64f); } 
    @Override public TextureRegion getCursorImage() { return new TextureRegion(atlas, 960f, 256f, 64f, 64f); } 
    @Override public TextureRegion getMarkerImage() { return new TextureRegion(atlas, 0f, 320f, 64f, 64f); } 
    @Override public TextureRegion getGlowImage() { return new TextureRegion(atlas, 64f, 320f, 64f, 64f); } 

    @Override
    public Animation getIdleFrames() {
        // Idle is five 64-square cells on row 0, from x 512 to 768, directly after the effect
        // cells, which end at 448 + 64 = 512.
        return new Animation(0.05f, new TextureRegion(atlas, 512, 0, 64, 64), new TextureRegion(atlas, 576, 0, 64, 64),
                new TextureRegion(atlas, 640, 0, 64, 64), new TextureRegion(atlas, 704, 0, 64, 64),
                new TextureRegion(atlas, 768, 0, 64, 64));
    }

    @Override
    public Animation getWalkFrames() {
        // Walk runs from 640 to 960 on row 192, then wraps to x 0, 64 and 128 on row 256, nine
        // frames in all.
        return new Animation(0.07f, new TextureRegion(atlas, 640, 192, 64, 64), new TextureRegion(atlas, 704, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64), new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64), new TextureRegion(atlas, 960, 192, 64, 64),
                new TextureRegion(atlas, 0, 256, 64, 64), new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64));
    }

    @Override
    public Animation getRunFrames() {
        return new Animation(0.1f, new TextureRegion(atlas, 192, 256, 64, 64), new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 320, 256, 64, 64), new TextureRegion(atlas, 384, 256, 64, 64),
                new TextureRegion(atlas, 448, 256, 64, 64), new TextureRegion(atlas, 512, 256, 64, 64));
    }

    /**
     * Returns null rather than an Animation, so a caller asking this sheet for swim frames gets
     * nothing to play and has to allow for that.
     */
    @Override public Animation getSwimFrames() { return null; }

    @Override
    public Animation getJumpFrames() {
        // Jump uses the last three cells of row 0 and the first two of row 64.
        return new Animation(0.04f, new TextureRegion(atlas, 832, 0, 64, 64), new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64), new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64));
    }

    @Override
    public Animation getFallFrames() {
        // The two fall frames are wider, 96 and 128, so together they cover x 576 to 800, which is
        // where front begins.
        return new Animation(0.1f, new TextureRegion(atlas, 576, 256, 96, 64), new TextureRegion(atlas, 672, 256, 128, 64));
    }

    @Override
    public Animation getLandFrames() {
        // Land sits on row 416, which is 320 plus the 96-unit height of the death cells above it.
        return new Animation(0.1f, new TextureRegion(atlas, 0, 416, 64, 64), new TextureRegion(atlas, 64, 416, 64, 64),
                new TextureRegion(atlas, 128, 416, 64, 64), new TextureRegion(atlas, 192, 416, 64, 64));
    }

    @Override
    public Animation getDashFrames() {
        // Dash takes six cells on row 64 starting at x 128, right after the last jump cell at 64.
        return new Animation(0.06f, new TextureRegion(atlas, 128, 64, 64, 64), new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64), new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64), new TextureRegion(atlas, 448, 64, 64, 64));
    }

    @Override
    public Animation getAttackFrames() {
        // Attack continues row 64 with seven cells from 512 to 896, leaving 960 for the first
        // crouch frame.
        return new Animation(0.05f, new TextureRegion(atlas, 512, 64, 64, 64), new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64), new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64), new TextureRegion(atlas, 832, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64));
    }

    /**
     * Like swim, hurt returns null instead of an Animation.
     */
    @Override public Animation getHurtFrames() { return null; }

    @Override
    public Animation getCrouchFrames() {
        // Crouch wraps from 960 on row 64 to row 128. Its fourth frame is 96 wide, so the next
        // frame starts at 128 + 96 = 224, and every later cell on that row is offset by 32 from
        // the 64 grid.
        return new Animation(0.05f, new TextureRegion(atlas, 960, 64, 64, 64), new TextureRegion(atlas, 0, 128, 64, 64),
                new TextureRegion(atlas, 64, 128, 64, 64), new TextureRegion(atlas, 128, 128, 96, 64),
                new TextureRegion(atlas, 224, 128, 64, 64), new TextureRegion(atlas, 288, 128, 64, 64),
                new TextureRegion(atlas, 352, 128, 64, 64));
    }

    /**
     * A single-frame Animation, using the cell right after the trail's last frame at 0,192.
     */
    @Override public Animation getBlockFrames() { return new Animation(0.2f, new TextureRegion(atlas, 64, 192, 64, 64)); }

    @Override
    public Animation getDeathFrames() {
        // Eleven 96-square frames: 128 and 224, then the four from 320 to 608 listed twice, then
        // 704, so that middle run plays two times before the final frame.
        return new Animation(0.08f, new TextureRegion(atlas, 128, 320, 96, 96), new TextureRegion(atlas, 224, 320, 96, 96),
                new TextureRegion(atlas, 320, 320, 96, 96), new TextureRegion(atlas, 416, 320, 96, 96),
                new TextureRegion(atlas, 512, 320, 96, 96), new TextureRegion(atlas, 608, 320, 96, 96),
                new TextureRegion(atlas, 320, 320, 96, 96), new TextureRegion(atlas, 416, 320, 96, 96),
                new TextureRegion(atlas, 512, 320, 96, 96), new TextureRegion(atlas, 608, 320, 96, 96),
                new TextureRegion(atlas, 704, 320, 96, 96));
    }

    @Override
    public Animation getSpecialFrames() {
        // Two cells at 128 and 192 on row 192, between block and spark.
        return new Animation(0.1f, new TextureRegion(atlas, 128, 192, 64, 64), new TextureRegion(atlas, 192, 192, 64, 64));
    }

    @Override
    public Animation getPortraitFrames() {
        // Portrait opens the sheet with four cells at the top left, starting at 0,0.
        return new Animation(0.1f, new TextureRegion(atlas, 0, 0, 64, 64), new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64), new TextureRegion(atlas, 192, 0, 64, 64));
    }

    @Override
    public Animation getEffectFrames() {
        // Effect follows portrait on row 0, from 256 to 448.
        return new Animation(0.1f, new TextureRegion(atlas, 256, 0, 64, 64), new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64), new TextureRegion(atlas, 448, 0, 64, 64));
    }

    @Override
    public Animation getTrailFrames() {
        // Trail continues row 128 after back at 736, with frames at 800, 864 and 928, then wraps
        // to 0,192.
        return new Animation(0.12f, new TextureRegion(atlas, 800, 128, 64, 64), new TextureRegion(atlas, 864, 128, 64, 64),
                new TextureRegion(atlas, 928, 128, 64, 64), new TextureRegion(atlas, 0, 192, 64, 64));
    }

    @Override
    public Animation getSparkFrames() {
        // The cell at 512,192 is listed six times in a row, so it fills six of the eleven steps
        // before the final 576 frame.
        return new Animation(0.04f, new TextureRegion(atlas, 256, 192, 64, 64), new TextureRegion(atlas, 320, 192, 64, 64),
                new TextureRegion(atlas, 384, 192, 64, 64), new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64), new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64), new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64), new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64));
    }
}
