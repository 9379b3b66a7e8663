/*
 * Overrides the AssetProvider animation and still-image getters with fixed rectangles cut from one
 * texture, obito.png, which the constructor loads. Each animation getter builds TextureRegions
 * from that atlas at hard-coded x, y, width and height values and wraps them in a new Animation,
 * whose first argument is a per-action float. Each still-image getter returns one region or null.
 * Nothing is cached: every call allocates new region objects. The atlas set in the constructor is
 * the only state the getters share, so it must be assigned before any of them run.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Regions read as x, y, width, height. Row tops sit at y = 0, 64, 128, 192, 256, 320, 384 and 448,
 * and no region reaches past x = 1024. Actions share rows and sit edge to edge, so moving or
 * resizing one cell can overlap its neighbour.
 */
public class ObitoSpriteLayout extends AssetProvider {

    public ObitoSpriteLayout(GameActivity activity){
        // Java requires the superclass constructor to run first. The atlas is assigned right after
        // it, and every getter below reads that field.
        super(activity);
        this.updater = activity;
        // 9728 is GL_NEAREST
        this.atlas = new Texture(activity, "obito.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // Walk cells step right by their 64-pixel width along row y = 256, from x = 0 through 320.
        // The cell at 320 ends at x = 384, which is where the run cells begin.
        TextureRegion walk1 = new TextureRegion(atlas, 0f, 256f, 64f, 64f);
        TextureRegion walk2 = new TextureRegion(atlas, 64f, 256f, 64f, 64f);
        TextureRegion walk3 = new TextureRegion(atlas, 128f, 256f, 64f, 64f);
        TextureRegion walk4 = new TextureRegion(atlas, 192f, 256f, 64f, 64f);
        TextureRegion walk5 = new TextureRegion(atlas, 256f, 256f, 64f, 64f);
        TextureRegion walk6 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        // walk6 through walk16 all cut the cell at x = 320, so that pose fills 11 of the 18
        // frames. walk17 and walk18 then step back through x = 192 and 128.
        TextureRegion walk7 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk8 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk9 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk10 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk11 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk12 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk13 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk14 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk15 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk16 = new TextureRegion(atlas, 320f, 256f, 64f, 64f);
        TextureRegion walk17 = new TextureRegion(atlas, 192f, 256f, 64f, 64f);
        TextureRegion walk18 = new TextureRegion(atlas, 128f, 256f, 64f, 64f);
        TextureRegion[] frames = {walk1, walk2, walk3, walk4, walk5, walk6, walk7, walk8, walk9,
            walk10, walk11, walk12, walk13, walk14, walk15, walk16, walk17, walk18};
        // Each call builds 18 new regions and a new Animation. The array order is the frame order
        // handed to Animation.
        return new Animation( 0.06f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // The two 96-wide cells sit at x = 384 and 480 on row 256 and end at 576, where the
        // 128-wide land cells start.
        TextureRegion run1 = new TextureRegion(atlas, 384f, 256f, 96f, 64f);
        TextureRegion run2 = new TextureRegion(atlas, 480f, 256f, 96f, 64f);
        TextureRegion[] frames = {run1, run2};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // Four 128 by 64 cells form a 2 by 2 block covering x 0–256 and y 384–512, read left to
        // right and then down. The death cells fill the rest of those two rows from x = 256.
        TextureRegion fall1 = new TextureRegion(atlas, 0f, 384f, 128f, 64f);
        TextureRegion fall2 = new TextureRegion(atlas, 128f, 384f, 128f, 64f);
        TextureRegion fall3 = new TextureRegion(atlas, 0f, 448f, 128f, 64f);
        TextureRegion fall4 = new TextureRegion(atlas, 128f, 448f, 128f, 64f);
        TextureRegion[] frames = {fall1, fall2, fall3, fall4};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // Land cells are 96 tall, so they span y 256–352 and reach into row 320. The hurt cells on
        // that row end at 480 + 96 = 576, exactly where land1 starts, and land3 ends at x = 960
        // beside the swim column.
        TextureRegion land1 = new TextureRegion(atlas, 576f, 256f, 128f, 96f);
        TextureRegion land2 = new TextureRegion(atlas, 704f, 256f, 128f, 96f);
        TextureRegion land3 = new TextureRegion(atlas, 832f, 256f, 128f, 96f);
        TextureRegion[] frames = {land1, land2, land3};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // swim1 to swim4 run along row 192 from x = 768 to 1024. swim5 and swim6 then turn down
        // the column at x = 960 to y = 256 and 320.
        TextureRegion swim1 = new TextureRegion(atlas, 768f, 192f, 64f, 64f);
        TextureRegion swim2 = new TextureRegion(atlas, 832f, 192f, 64f, 64f);
        TextureRegion swim3 = new TextureRegion(atlas, 896f, 192f, 64f, 64f);
        TextureRegion swim4 = new TextureRegion(atlas, 960f, 192f, 64f, 64f);
        TextureRegion swim5 = new TextureRegion(atlas, 960f, 256f, 64f, 64f);
        TextureRegion swim6 = new TextureRegion(atlas, 960f,320f, 64f, 64f);
        TextureRegion[] frames = {swim1, swim2, swim3, swim4, swim5, swim6};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // Six 96-wide cells tile row 320 from x = 0 to 576.
        TextureRegion hurt1 = new TextureRegion(atlas, 0f, 320f, 96f, 64f);
        TextureRegion hurt2 = new TextureRegion(atlas, 96f, 320f, 96f, 64f);
        TextureRegion hurt3 = new TextureRegion(atlas, 192f, 320f, 96f, 64f);
        TextureRegion hurt4 = new TextureRegion(atlas, 288f, 320f, 96f, 64f);
        TextureRegion hurt5 = new TextureRegion(atlas, 384f, 320f, 96f, 64f);
        TextureRegion hurt6 = new TextureRegion(atlas, 480f, 320f, 96f, 64f);
        TextureRegion[] frames = {hurt1, hurt2, hurt3, hurt4, hurt5, hurt6};
        return new Animation(0.04f, frames);
    }

    @Override
    public Texture getAtlas() {
        // Returns the texture loaded in the constructor, the same object every region here is cut
        // from.
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Idle covers row 0 from x = 512 to 832, and the jump cells continue from 832.
        TextureRegion idle1 = new TextureRegion(atlas, 512f, 0f, 64f, 64f);
        TextureRegion idle2 = new TextureRegion(atlas, 576f, 0f, 64f, 64f);
        TextureRegion idle3 = new TextureRegion(atlas, 640f, 0f, 64f, 64f);
        TextureRegion idle4 = new TextureRegion(atlas, 704f, 0f, 64f, 64f);
        TextureRegion idle5 = new TextureRegion(atlas, 768f, 0f, 64f, 64f);
        TextureRegion[] frames = {idle1, idle2, idle3, idle4, idle5};
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getJumpFrames() {
            TextureRegion jump1 = new TextureRegion(atlas, 832f, 0f, 64f, 64f);
            TextureRegion jump2 = new TextureRegion(atlas, 896f, 0f, 64f,64f );
            TextureRegion[] frames = {jump1, jump2};
            return new Animation(0.06f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Dash cells are the widest here, at 160 pixels. Starting at x = 0, 160, up to 640, they
        // end at 800, where attack1 continues row 64.
        TextureRegion dash1 = new TextureRegion(atlas, 0f, 64f, 160f, 64f);
        TextureRegion dash2 = new TextureRegion(atlas, 160f, 64f, 160f, 64f);
        TextureRegion dash3 = new TextureRegion(atlas, 320f, 64f, 160f, 64f);
        TextureRegion dash4 = new TextureRegion(atlas, 480f, 64f, 160f, 64f);
        TextureRegion dash5 = new TextureRegion(atlas, 640f, 64f, 160f, 64f);
        TextureRegion[] frames = {dash1, dash2, dash3, dash4, dash5};
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion attack1 = new TextureRegion(atlas, 800f, 64f, 96f, 64f);
        TextureRegion attack2 = new TextureRegion(atlas, 896f, 64f, 96f, 64f);
        // attack3 wraps to row 128 at x = 0 because row 64 has room for only two 96-wide cells
        // after the dash run (896 + 96 = 992).
        TextureRegion attack3 = new TextureRegion(atlas, 0f, 128f, 96f, 64f);
        TextureRegion attack4 = new TextureRegion(atlas, 96f, 128f, 96f, 64f);
        TextureRegion[] frames = {attack1, attack2, attack3, attack4};
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // The 128-wide crouch cells start at x = 192, where attack4 ends, and reach 704, where the
        // stand image sits.
        TextureRegion crouch1 = new TextureRegion(atlas, 192f, 128f, 128f, 64f);
        TextureRegion crouch2 = new TextureRegion(atlas, 320f, 128f, 128f, 64f);
        TextureRegion crouch3 = new TextureRegion(atlas, 448f, 128f, 128f, 64f);
        TextureRegion crouch4 = new TextureRegion(atlas, 576f, 128f, 128f, 64f);
        TextureRegion[] frames = {crouch1, crouch2, crouch3, crouch4};
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Block cells follow the two trail cells on row 192 from x = 128, and the single special
        // cell comes next at 320.
        TextureRegion block1 = new TextureRegion(atlas, 128f, 192f, 64f, 64f);
        TextureRegion block2 = new TextureRegion(atlas, 192f, 192f, 64f, 64f);
        TextureRegion block3 = new TextureRegion(atlas, 256f, 192f, 64f, 64f);
        TextureRegion[] frames = {block1, block2, block3};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // death1 to death12 run along row 384 from x = 256 to 1024. death13 and death14 wrap to
        // row 448 at x = 256, beside fall3 and fall4.
        TextureRegion death1 = new TextureRegion(atlas, 256f, 384f, 64f, 64f);
        TextureRegion death2 = new TextureRegion(atlas, 320f, 384f, 64f, 64f);
        TextureRegion death3 = new TextureRegion(atlas, 384f, 384f, 64f, 64f);
        TextureRegion death4 = new TextureRegion(atlas, 448f, 384f, 64f, 64f);
        TextureRegion death5 = new TextureRegion(atlas, 512f, 384f, 64f, 64f);
        TextureRegion death6 = new TextureRegion(atlas, 576f, 384f, 64f, 64f);
        TextureRegion death7 = new TextureRegion(atlas, 640f, 384f, 64f, 64f);
        TextureRegion death8 = new TextureRegion(atlas, 704f, 384f, 64f, 64f);
        TextureRegion death9 = new TextureRegion(atlas, 768f, 384f, 64f, 64f);
        TextureRegion death10 = new TextureRegion(atlas, 832f, 384f, 64f, 64f);
        TextureRegion death11 = new TextureRegion(atlas, 896f, 384f, 64f, 64f);
        TextureRegion death12 = new TextureRegion(atlas, 960f, 384f, 64f, 64f);
        TextureRegion death13 = new TextureRegion(atlas, 256f, 448f, 64f, 64f);
        TextureRegion death14 = new TextureRegion(atlas, 320f, 448f, 64f, 64f);
        TextureRegion[] frames = {death1, death2, death3, death4, death5, death6, death7, death8, death9,
                death10, death11, death12, death13, death14};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        // With a single region, this Animation holds one frame.
        TextureRegion special1 = new TextureRegion(atlas, 320f, 192f, 64f, 64f);
        TextureRegion[] frames = {special1};
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        // Delegates to getWideImage, so the icon is a new region on the cell at (832, 128), the
        // same cell getTallImage returns.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 704f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 768f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 832f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 896f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Returns null, as do getBadgeImage and getCursorImage, so callers must check the result
        // before drawing.
        return null;
    }

    @Override
    public TextureRegion getSideImage() {
        // Cuts the same cell at (896, 128) as getShadowImage, but as a separate region object.
        return new TextureRegion(atlas, 896f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 960f, 128f, 64f, 64f);
    }

    @Override
    public Animation getPortraitFrames() {
        // On row 0, portrait covers x 0–256, followed by effect at 256–512, idle at 512–832, jump
        // at 832–960 and the glow cell at 960–1024.
        TextureRegion portrait1 = new TextureRegion(atlas, 0f, 0f, 64f, 64f);
        TextureRegion portrait2 = new TextureRegion(atlas, 64f, 0f, 64f, 64f);
        TextureRegion portrait3 = new TextureRegion(atlas, 128f, 0f, 64f, 64f);
        TextureRegion portrait4 = new TextureRegion(atlas, 192f, 0f, 64f, 64f);
        TextureRegion[] frames = {portrait1, portrait2, portrait3, portrait4};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion effect1 = new TextureRegion(atlas, 256f, 0f, 64f, 64f);
        TextureRegion effect2 = new TextureRegion(atlas, 320f, 0f, 64f, 64f);
        TextureRegion effect3 = new TextureRegion(atlas, 384f, 0f, 64f, 64f);
        TextureRegion effect4 = new TextureRegion(atlas, 448f, 0f, 64f, 64f);
        TextureRegion[] frames = {effect1, effect2, effect3, effect4};
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 960f, 0f, 64f, 64f);
    }

    @Override
    public Animation getTrailFrames() {
        // The two trail cells occupy x 0–128 on row 192, ahead of the block cells.
        TextureRegion trail1 = new TextureRegion(atlas, 0f, 192f, 64f, 64f);
        TextureRegion trail2 = new TextureRegion(atlas, 64f, 192f, 64f, 64f);
        TextureRegion[] frames = {trail1, trail2};
        return new Animation(0.1f, frames);

    }

    @Override
    public Animation getSparkFrames() {
        TextureRegion spark1 = new TextureRegion(atlas, 384f, 192f, 64f, 64f);
        TextureRegion spark2 = new TextureRegion(atlas, 448f, 192f, 64f, 64f);
        TextureRegion spark3 = new TextureRegion(atlas, 512f, 192f, 64f, 64f);
        TextureRegion spark4 = new TextureRegion(atlas, 576f, 192f, 64f, 64f);
        TextureRegion spark5 = new TextureRegion(atlas, 640f, 192f, 64f, 64f);
        // After spark1 to spark5 step from x = 384 to 640, spark6 to spark9 alternate between 576
        // and 640 before spark10 moves to 704. The ten frames therefore visit 384, 448, 512, 576,
        // 640, 576, 640, 576, 640 and 704.
        TextureRegion spark6 = new TextureRegion(atlas, 576f, 192f, 64f, 64f);
        TextureRegion spark7 = new TextureRegion(atlas, 640f, 192f, 64f, 64f);
        TextureRegion spark8 = new TextureRegion(atlas, 576f, 192f, 64f, 64f);
        TextureRegion spark9 = new TextureRegion(atlas, 640f, 192f, 64f, 64f);
        TextureRegion spark10 = new TextureRegion(atlas, 704f, 192f,64f,64f );

        TextureRegion[] frames = {spark1, spark2, spark3, spark4, spark5, spark6,
            spark7,spark8,spark9, spark10};
        return new Animation(0.05f, frames);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Cuts the same cell at (0, 0) as portrait1, as a new region.
        return new TextureRegion(atlas, 0f, 0f, 64f, 64f);
    }
    
}
