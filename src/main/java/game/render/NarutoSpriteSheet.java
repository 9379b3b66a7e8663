/*
 * Loads one atlas texture with nearest-neighbour filtering and cuts animations and single images
 * out of it as fixed pixel rectangles. Every getter builds new Animation or TextureRegion objects
 * on each call, and all of them point at the one texture field set in the constructor. Several
 * states reuse the same rectangles. Eight getters return null where no region is defined.
 */
package game.render;

import android.opengl.GLES20;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class NarutoSpriteSheet extends AssetProvider {
    /**
     * The single atlas that every region in this class points at. getAtlas returns this same
     * object rather than a copy, so anything done to it through that getter affects every
     * animation built here.
     */
    Texture texture;

    public NarutoSpriteSheet(GameActivity game) {
        super(game);
        // Stores the activity in the updater field inherited from AssetProvider, in addition to
        // passing it to super.
        this.updater = game;
        // GL_NEAREST is the sampling filter, so scaled-up pixels keep hard edges instead of being
        // blended. The texture must be loaded here because every getter below reads this field.
        texture = new Texture(game, "naruto.png", GLES20.GL_NEAREST);
    }

    // Regions are (x, y, width, height) within the atlas texture.
    @Override public Animation getIdleFrames() {
        // Row y=0 is shared by three getters: portrait uses x 0–192, effect uses x 256–704, and
        // idle uses these four 64-pixel cells at x 768–960, ending at x=1024. Each call allocates
        // a new Animation and new regions.
        return new Animation(0.04f,
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64)
        );
    }

    @Override public Animation getWalkFrames() {
        // Frames mix widths: the first two are 64 wide at y=192 and the rest are 128 wide. Row 320
        // gives x=768 and 896 (896+128=1024, the right edge), row 384 gives eight cells from 0 to
        // 896, and row 448 gives four cells from 0 to 384. The list then returns to (512,320) and
        // (640,320), the same two cells that end getSparkFrames, and its first two cells also
        // match spark's opening pair.
        return new Animation(0.07f,
                new TextureRegion(texture, 512, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 768, 320, 128, 64),
                new TextureRegion(texture, 896, 320, 128, 64),
                new TextureRegion(texture, 0, 384, 128, 64),
                new TextureRegion(texture, 128, 384, 128, 64),
                new TextureRegion(texture, 256, 384, 128, 64),
                new TextureRegion(texture, 384, 384, 128, 64),
                new TextureRegion(texture, 512, 384, 128, 64),
                new TextureRegion(texture, 640, 384, 128, 64),
                new TextureRegion(texture, 768, 384, 128, 64),
                new TextureRegion(texture, 896, 384, 128, 64),
                new TextureRegion(texture, 0, 448, 128, 64),
                new TextureRegion(texture, 128, 448, 128, 64),
                new TextureRegion(texture, 256, 448, 128, 64),
                new TextureRegion(texture, 384, 448, 128, 64),
                new TextureRegion(texture, 512, 320, 128, 64),
                new TextureRegion(texture, 640, 320, 128, 64)
        );
    }

    @Override public Animation getJumpFrames() {
        // Row y=64 holds jump at x 0–256, dash at x 320–640 and attack from x=704 on.
        return new Animation(0.04f,
                new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 64, 64),
                new TextureRegion(texture, 256, 64, 64, 64)
        );
    }

    @Override public Animation getDashFrames() {
        return new Animation(0.04f,
                new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 384, 64, 64, 64),
                new TextureRegion(texture, 448, 64, 64, 64),
                new TextureRegion(texture, 512, 64, 64, 64),
                new TextureRegion(texture, 576, 64, 64, 64),
                new TextureRegion(texture, 640, 64, 64, 64)
        );
    }

    @Override public Animation getAttackFrames() {
        // Attack runs off the end of row 64 after x=960 and continues on row 128 at x=0 and 64, so
        // its seven frames span two rows.
        return new Animation(0.04f,
                new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture, 960, 64, 64, 64),
                new TextureRegion(texture, 0, 128, 64, 64),
                new TextureRegion(texture, 64, 128, 64, 64)
        );
    }

    @Override public Animation getCrouchFrames() {
        // Eight cells from x=128 to 576 on row 128, following straight on from the attack frames.
        return new Animation(0.04f,
                new TextureRegion(texture, 128, 128, 64, 64),
                new TextureRegion(texture, 192, 128, 64, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64),
                new TextureRegion(texture, 512, 128, 64, 64),
                new TextureRegion(texture, 576, 128, 64, 64)
        );
    }

    @Override public Animation getRunFrames() {
        // Returns null, as do the fall, land, hurt and swim getters. Any caller asking for these
        // states receives no Animation and has to check before use.
        return null;
    }

    @Override public Animation getFallFrames() {
        return null;
    }

    @Override public Animation getLandFrames() {
        return null;
    }

    @Override public Animation getBlockFrames() {
        // Uses the same two cells, (256,192) and (320,192), as getDeathFrames.
        return new Animation(0.2f,
                new TextureRegion(texture, 256, 192, 64, 64),
                new TextureRegion(texture, 320, 192, 64, 64)
        );
    }

    @Override public Animation getDeathFrames() {
        // Alternates the two block cells three times, giving six frames from two images.
        return new Animation(0.2f,
                new TextureRegion(texture, 256, 192, 64, 64),
                new TextureRegion(texture, 320, 192, 64, 64),
                new TextureRegion(texture, 256, 192, 64, 64),
                new TextureRegion(texture, 320, 192, 64, 64),
                new TextureRegion(texture, 256, 192, 64, 64),
                new TextureRegion(texture, 320, 192, 64, 64)
        );
    }

    @Override public Animation getHurtFrames() {
        return null;
    }

    @Override public Animation getSpecialFrames() {
        // Cells at x=384 and 448 on row 192, between block's pair and the cells shared by walk and
        // spark.
        return new Animation(0.1f,
                new TextureRegion(texture, 384, 192, 64, 64),
                new TextureRegion(texture, 448, 192, 64, 64)
        );
    }

    @Override public Animation getSwimFrames() {
        return null;
    }

    @Override public Animation getTrailFrames() {
        // Row 192 starts with these four 64-wide cells at x 0–192.
        return new Animation(0.12f,
                new TextureRegion(texture, 0, 192, 64, 64),
                new TextureRegion(texture, 64, 192, 64, 64),
                new TextureRegion(texture, 128, 192, 64, 64),
                new TextureRegion(texture, 192, 192, 64, 64)
        );
    }

    @Override public Animation getSparkFrames() {
        // Nineteen frames in total: two 64-wide cells on row 192, then 128-wide cells at x=640,
        // 768 and 896 on that row, eight across row 256, and six on row 320. Row 320 ends at
        // 640+128=768, which is where walk's cells at 768 and 896 begin.
        return new Animation(0.07f,
                new TextureRegion(texture, 512, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 640, 192, 128, 64),
                new TextureRegion(texture, 768, 192, 128, 64),
                new TextureRegion(texture, 896, 192, 128, 64),
                new TextureRegion(texture, 0, 256, 128, 64),
                new TextureRegion(texture, 128, 256, 128, 64),
                new TextureRegion(texture, 256, 256, 128, 64),
                new TextureRegion(texture, 384, 256, 128, 64),
                new TextureRegion(texture, 512, 256, 128, 64),
                new TextureRegion(texture, 640, 256, 128, 64),
                new TextureRegion(texture, 768, 256, 128, 64),
                new TextureRegion(texture, 896, 256, 128, 64),
                new TextureRegion(texture, 0, 320, 128, 64),
                new TextureRegion(texture, 128, 320, 128, 64),
                new TextureRegion(texture, 256, 320, 128, 64),
                new TextureRegion(texture, 384, 320, 128, 64),
                new TextureRegion(texture, 512, 320, 128, 64),
                new TextureRegion(texture, 640, 320, 128, 64)
        );
    }

    @Override public Animation getPortraitFrames() {
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64)
        );
    }

    @Override public Animation getEffectFrames() {
        return new Animation(0.1f,
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64)
        );
    }

    @Override public Texture getAtlas() {
        return texture;
    }

    @Override public TextureRegion getStandImage(){
        // After crouch, the rest of row 128 holds single images: stand at 640, pose at 704, wide
        // at 768, side at 832, shadow at 896 and back at 960.
        return new TextureRegion(texture, 640, 128, 64, 64);
    }

    @Override public TextureRegion getPoseImage(){
        return new TextureRegion(texture, 704, 128, 64, 64);
    }

    @Override public TextureRegion getIconImage(){
        // Delegates to getWideImage, so icon, wide and tall all resolve to (768,128,64,64), and
        // changing that method changes all three. Each call still yields a new region.
        return getWideImage();
    }

    @Override public TextureRegion getWideImage(){
        return new TextureRegion(texture, 768, 128, 64, 64);
    }

    @Override public TextureRegion getTallImage(){
        return getWideImage();
    }

    @Override public TextureRegion getShadowImage(){
        return new TextureRegion(texture, 896, 128, 64, 64);
    }

    @Override public TextureRegion getSideImage(){
        return new TextureRegion(texture, 832, 128, 64, 64);
    }

    @Override public TextureRegion getFrontImage(){
        // Returns null, like getBadgeImage and getCursorImage, so callers must handle a missing
        // region.
        return null;
    }

    @Override public TextureRegion getBackImage(){
        return new TextureRegion(texture, 960, 128, 64, 64);
    }

    @Override public TextureRegion getBadgeImage(){
        return null;
    }

    @Override public TextureRegion getGlowImage(){
        // Glow and marker sit on row 448 at x=576 and 512, directly after walk's 128-wide cells
        // end at 384+128=512.
        return new TextureRegion(texture, 576, 448, 64, 64);
    }

    @Override public TextureRegion getMarkerImage(){
        return new TextureRegion(texture, 512, 448, 64, 64);
    }

    @Override public TextureRegion getCursorImage(){
        return null;
    }
}
