/*
 * Maps one sprite sheet onto the AssetProvider getters, turning fixed pixel rectangles of a single
 * texture into Animation sequences and single TextureRegion images. The constructor loads the
 * texture into atlas, and every getter then slices it on a grid of 64-pixel rows at y=0, 64, 128,
 * 192 and 256, with a few cells 96 or 128 pixels wide. Each call builds new Animation or
 * TextureRegion objects, and several getters return null instead.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class MidoriyaPose extends AssetProvider {

    public MidoriyaPose(GameActivity app) {
        super(app);
        // The updater is set to the same GameActivity that was handed to the superclass
        // constructor.
        this.updater = app;
        // Every getter reads atlas directly, so it must be assigned here before any of them is
        // called.
        this.atlas   = new Texture(app, "midorya.png", 9728);
    }

    /**
     * Idle takes the last four cells of row 0 (x=768, 832, 896, 960), ending at x=1024.
     */
    @Override public Animation   getIdleFrames()             { return new Animation(0.06f, new TextureRegion(atlas, 768, 0, 64, 64), new TextureRegion(atlas, 832, 0, 64, 64), new TextureRegion(atlas, 896, 0, 64, 64), new TextureRegion(atlas, 960, 0, 64, 64)); }
    /**
     * The still images fill row 128 from x=320, the cell right after the last crouch frame
     * (256+64), up to the back image at 640.
     */
    @Override public TextureRegion getStandImage()           { return new TextureRegion(atlas, 320, 128, 64, 64); }
    @Override public TextureRegion getPoseImage()            { return new TextureRegion(atlas, 384, 128, 64, 64); }
    @Override public TextureRegion getWideImage()            { return new TextureRegion(atlas, 448, 128, 64, 64); }
    @Override public TextureRegion getSideImage()            { return new TextureRegion(atlas, 512, 128, 64, 64); }
    @Override public TextureRegion getShadowImage()          { return new TextureRegion(atlas, 576, 128, 64, 64); }
    @Override public TextureRegion getBackImage()            { return new TextureRegion(atlas, 640, 128, 64, 64); }
    /**
     * Portrait uses the first four cells of row 0, x=0 to 192.
     */
    @Override public Animation getPortraitFrames()           { return new Animation(0.10f, new TextureRegion(atlas, 0, 0, 64, 64), new TextureRegion(atlas, 64, 0, 64, 64), new TextureRegion(atlas, 128, 0, 64, 64), new TextureRegion(atlas, 192, 0, 64, 64)); }
    /**
     * The eight effect cells run from x=256 to 704, between the portrait and idle frames.
     */
    @Override public Animation   getEffectFrames()           { return new Animation(0.10f, new TextureRegion(atlas, 256, 0, 64, 64), new TextureRegion(atlas, 320, 0, 64, 64), new TextureRegion(atlas, 384, 0, 64, 64), new TextureRegion(atlas, 448, 0, 64, 64), new TextureRegion(atlas, 512, 0, 64, 64), new TextureRegion(atlas, 576, 0, 64, 64), new TextureRegion(atlas, 640, 0, 64, 64), new TextureRegion(atlas, 704, 0, 64, 64)); }

    // LINHA 64: JUMP / DASH / ATTACK / CROUCH (Y=64)
    @Override public Animation   getJumpFrames()             { return new Animation(0.06f, new TextureRegion(atlas, 0, 64, 64, 64), new TextureRegion(atlas, 64, 64, 64, 64), new TextureRegion(atlas, 128, 64, 64, 64), new TextureRegion(atlas, 192, 64, 64, 64)); }
    /**
     * The widths are mixed and packed edge to edge: 256+64=320, 320+96=416, 416+96=512, then
     * 512+64=576 where attack begins, so resizing one cell shifts every neighbour on the row.
     */
    @Override public Animation   getDashFrames()             { return new Animation(0.06f, new TextureRegion(atlas, 256, 64, 64, 64), new TextureRegion(atlas, 320, 64, 96, 64), new TextureRegion(atlas, 416, 64, 96, 64), new TextureRegion(atlas, 512, 64, 64, 64)); }
    @Override public Animation   getAttackFrames()           { return new Animation(0.06f, new TextureRegion(atlas, 576, 64, 64, 64), new TextureRegion(atlas, 640, 64, 64, 64), new TextureRegion(atlas, 704, 64, 64, 64), new TextureRegion(atlas, 768, 64, 64, 64)); }
    /**
     * Crouch wraps across rows: three cells at the end of row 64 (832 to 960), then five at the
     * start of row 128 (0 to 256).
     */
    @Override public Animation   getCrouchFrames()           { return new Animation(0.06f, new TextureRegion(atlas, 832, 64, 64, 64), new TextureRegion(atlas, 896, 64, 64, 64), new TextureRegion(atlas, 960, 64, 64, 64), new TextureRegion(atlas, 0, 128, 64, 64), new TextureRegion(atlas, 64, 128, 64, 64), new TextureRegion(atlas, 128, 128, 64, 64), new TextureRegion(atlas, 192, 128, 64, 64), new TextureRegion(atlas, 256, 128, 64, 64)); }

    @Override public Animation   getWalkFrames()             { return new Animation(0.08f, new TextureRegion(atlas, 448, 192, 64, 64), new TextureRegion(atlas, 512, 192, 64, 64), new TextureRegion(atlas, 576, 192, 64, 64), new TextureRegion(atlas, 640, 192, 64, 64), new TextureRegion(atlas, 704, 192, 64, 64), new TextureRegion(atlas, 704, 192, 64, 64), new TextureRegion(atlas, 768, 192, 64, 64), new TextureRegion(atlas, 832, 192, 64, 64), new TextureRegion(atlas, 896, 192, 64, 64)); }
    /**
     * Block reads the same two cells as death; the two differ only in the float passed first.
     */
    @Override public Animation   getBlockFrames()            { return new Animation(0.20f, new TextureRegion(atlas, 64, 192, 64, 64), new TextureRegion(atlas, 128, 192, 64, 64)); }

    // LINHA 192: DEATH / EXTRAS / SPECIAL (Y=192)
    @Override public Animation   getDeathFrames()            { return new Animation(0.05f, new TextureRegion(atlas, 64, 192, 64, 64), new TextureRegion(atlas, 128, 192, 64, 64)); }
    /**
     * Special spans two rows, the last cell of row 128 (x=960) and the first of row 192 (x=0).
     */
    @Override public Animation   getSpecialFrames()             { return new Animation(0.08f, new TextureRegion(atlas, 960, 128, 64, 64), new TextureRegion(atlas, 0, 192, 64, 64)); }
    @Override public Animation   getSparkFrames()            { return new Animation(0.08f, new TextureRegion(atlas, 192, 192, 64, 64), new TextureRegion(atlas, 256, 192, 64, 64), new TextureRegion(atlas, 320, 192, 64, 64), new TextureRegion(atlas, 384, 192, 64, 64)); }

    // LINHA 256: WIDE / EXTRAS (Y=256)
    @Override public TextureRegion getMarkerImage()          { return new TextureRegion(atlas, 800, 256, 64, 64); }
    @Override public TextureRegion getGlowImage()            { return new TextureRegion(atlas, 864, 256, 64, 64); }
    /**
     * Front is 96 wide, ending at 800 where the marker starts; the glow then ends at 928.
     */
    @Override public TextureRegion getFrontImage()           { return new TextureRegion(atlas, 704, 256, 96, 64); }

    /**
     * Returns the shared atlas field itself, not a new texture.
     */
    @Override public Texture        getAtlas()               { return atlas; }
    /**
     * The fall cells are contiguous: 288+96=384, 384+128=512, 512+96=608, 608+96=704; run covers 0
     * to 288.
     */
    @Override public Animation      getFallFrames()          { return new Animation(0.12f, new TextureRegion(atlas, 288, 256, 96, 64), new TextureRegion(atlas, 384, 256, 128, 64), new TextureRegion(atlas, 512, 256, 96, 64), new TextureRegion(atlas, 608, 256, 96, 64)); }
    /**
     * This and the following getters up to trail return null, so a caller gets no frames or image
     * for them.
     */
    @Override public Animation      getLandFrames()          { return null; }
    @Override public Animation      getRunFrames()           { return new Animation(0.12f, new TextureRegion(atlas, 0, 256, 96, 64), new TextureRegion(atlas, 96, 256, 96, 64), new TextureRegion(atlas, 192, 256, 96, 64)); }
    @Override public Animation      getSwimFrames()          { return null; }
    @Override public Animation      getHurtFrames()          { return null; }
    @Override public TextureRegion  getBadgeImage()          { return null; }
    @Override public TextureRegion  getCursorImage()         { return null; }
    @Override public TextureRegion  getIconImage()           { return null; }
    @Override public TextureRegion  getTallImage()           { return null; }
    /**
     * Trail uses row 128 from x=704 to 896, following the back image at 640.
     */
    @Override public Animation getTrailFrames()        { return new Animation(0.12f, new TextureRegion(atlas, 704, 128, 64, 64), new TextureRegion(atlas, 768, 128, 64, 64), new TextureRegion(atlas, 832, 128, 64, 64), new TextureRegion(atlas, 896, 128, 64, 64)); }
}
