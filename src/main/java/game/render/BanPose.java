/*
 * Maps each named animation and still image of one character to rectangles cut from a single
 * sprite sheet, which the constructor loads once. Each animation getter builds a new TextureRegion
 * array and wraps it in a new Animation on every call, so a caller that keeps the result avoids
 * allocating it again. Several getters return null, and three image getters resolve to the same
 * cell, so every coordinate here has to match the sheet's layout.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class BanPose extends AssetProvider {
    /**
     * The one sheet that every region in this class is cut from; getAtlas returns this same field.
     */
    Texture texture;

    public BanPose(GameActivity game) {
        super(game);
        // updater comes from AssetProvider and is set to the same game object that was passed to
        // super.
        this.updater = game;
        // 9728 = GL_NEAREST filtering
        this.texture = new Texture(game, "ban.png", 9728);
    }

    @Override
    public Animation getPortraitFrames() {
        // Most cells are 64 by 64 on a grid; this cycle takes the first four cells of row y=0, at
        // x=0 through 192.
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 0, 0, 64, 64), new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64), new TextureRegion(texture, 192, 0, 64, 64)};
        // The first argument, 0.12f, is three times the 0.04f passed by the idle, jump, walk and
        // several other cycles.
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getIdleFrames() {
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 64, 64), new TextureRegion(texture, 768, 0, 64, 64), new TextureRegion(texture, 832, 0, 64, 64)};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // The sequence wraps: after the last two cells of row 0 (x=896 and 960, which end at
        // x=1024) it continues at x=0 of the next row, y=64.
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 896, 0, 64, 64), new TextureRegion(texture, 960, 0, 64, 64), new TextureRegion(texture, 0, 64, 64, 64)};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getFallFrames() { return null; }

    @Override
    public Animation getRunFrames() { return null; }

    @Override
    public Animation getWalkFrames() {
        // Walk cells are 96 wide, so ten fit per row (x=0 to 864). Frames 0 to 9 take row y=320,
        // and frames 10 to 19 take row y=384.
        TextureRegion[] frames = new TextureRegion[20];
        frames[0] = new TextureRegion(texture, 0, 320, 96, 64);
        frames[1] = new TextureRegion(texture, 96, 320, 96, 64);
        frames[2] = new TextureRegion(texture, 192, 320, 96, 64);
        frames[3] = new TextureRegion(texture, 288, 320, 96, 64);
        frames[4] = new TextureRegion(texture, 384, 320, 96, 64);
        frames[5] = new TextureRegion(texture, 480, 320, 96, 64);
        frames[6] = new TextureRegion(texture, 576, 320, 96, 64);
        frames[7] = new TextureRegion(texture, 672, 320, 96, 64);
        frames[8] = new TextureRegion(texture, 768, 320, 96, 64);
        frames[9] = new TextureRegion(texture, 864, 320, 96, 64);
        frames[10] = new TextureRegion(texture, 0, 384, 96, 64);
        frames[11] = new TextureRegion(texture, 96, 384, 96, 64);
        frames[12] = new TextureRegion(texture, 192, 384, 96, 64);
        frames[13] = new TextureRegion(texture, 288, 384, 96, 64);
        frames[14] = new TextureRegion(texture, 384, 384, 96, 64);
        frames[15] = new TextureRegion(texture, 480, 384, 96, 64);
        frames[16] = new TextureRegion(texture, 576, 384, 96, 64);
        frames[17] = new TextureRegion(texture, 672, 384, 96, 64);
        frames[18] = new TextureRegion(texture, 768, 384, 96, 64);
        frames[19] = new TextureRegion(texture, 864, 384, 96, 64);
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSwimFrames() { return null; }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 64, 64, 64, 64), new TextureRegion(texture, 128, 64, 64, 64), new TextureRegion(texture, 192, 64, 64, 64), new TextureRegion(texture, 256, 64, 64, 64)};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 320, 64, 64, 64), new TextureRegion(texture, 384, 64, 64, 64), new TextureRegion(texture, 448, 64, 64, 64), new TextureRegion(texture, 512, 64, 64, 64)};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Widths change mid-sequence: four 96-wide cells at x=576 to 864 end at x=960. A 64-wide
        // cell at x=960 and one at the start of row y=128 then finish the crouch.
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 576, 64, 96, 64), new TextureRegion(texture, 672, 64, 96, 64), new TextureRegion(texture, 768, 64, 96, 64), new TextureRegion(texture, 864, 64, 96, 64), new TextureRegion(texture, 960, 64, 64, 64), new TextureRegion(texture, 0, 128, 64, 64)};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getLandFrames() { return null; }

    @Override
    public Animation getBlockFrames() {
        // Row y=128 is tightly packed: stand, pose, wide, side, shadow and back sit at x=64 to
        // 384, trail at 448 to 576, these block frames at 640 to 832, and special at 896 and 960.
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 640, 128, 64, 64), new TextureRegion(texture, 704, 128, 64, 64), new TextureRegion(texture, 768, 128, 64, 64), new TextureRegion(texture, 832, 128, 64, 64)};
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getHurtFrames()  {return null; }

    @Override
    public Animation getDeathFrames() {
        // Death uses the first four cells of row y=448, and the glow image sits directly after
        // them at x=256.
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 0, 448, 64, 64), new TextureRegion(texture, 64, 448, 64, 64), new TextureRegion(texture, 128, 448, 64, 64), new TextureRegion(texture, 192, 448, 64, 64)};
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 896, 128, 64, 64), new TextureRegion(texture, 960, 128, 64, 64)};
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        // Effect frames fill row 0 between the end of the portrait cycle (x=256) and the start of
        // the idle cycle (x=640).
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 256, 0, 64, 64), new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64)};
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Spark cells are 128 by 128 and span y=192 to 320, where the walk rows begin; the six
        // cells reach x=768.
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 0, 192, 128, 128), new TextureRegion(texture, 128, 192, 128, 128), new TextureRegion(texture, 256, 192, 128, 128), new TextureRegion(texture, 384, 192, 128, 128), new TextureRegion(texture, 512, 192, 128, 128), new TextureRegion(texture, 640, 192, 128, 128)};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getTrailFrames() {
        TextureRegion[] frames = new TextureRegion[]{new TextureRegion(texture, 448, 128, 64, 64), new TextureRegion(texture, 512, 128, 64, 64), new TextureRegion(texture, 576, 128, 64, 64)};
        return new Animation(0.12f, frames);
    }

    @Override
    public TextureRegion getIconImage() { return getWideImage(); }

    @Override
    public TextureRegion getBadgeImage() {
        // No badge exists for this character; callers receive null.
        return null;
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture, 384, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() { return null; }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(texture, 64, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 128, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture, 256, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture, 192, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() { return getWideImage(); }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(texture, 320, 128, 64, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(texture, 256, 448, 64, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Uses the same cell as the first portrait frame, (0,0).
        return new TextureRegion(texture, 0, 0, 64, 64);
    }

    @Override
    public Texture getAtlas() {
        // Returns the field itself, which is the sheet loaded in the constructor.
        return texture;
    }
}
