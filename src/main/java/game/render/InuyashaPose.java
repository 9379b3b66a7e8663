/*
 * Serves one character's sprites from a single texture, loaded once in the constructor into the
 * inherited atlas field. Each animation getter cuts a fixed run of equal-size regions out of that
 * atlas and wraps them in a new Animation. Each image getter returns one region the same way.
 * Nothing is cached: every call allocates fresh TextureRegion and Animation objects, but all of
 * them point at the same atlas. Several getters return null instead of frames, so callers of the
 * AssetProvider methods must handle a missing animation or image.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class InuyashaPose extends AssetProvider {

    /**
     * The activity is passed to the superclass and also kept in the inherited updater field. The
     * atlas is then loaded from the activity.
     */
    public InuyashaPose(GameActivity context) {
        super(context);
        updater = context;

        // atlas is assigned only here, so every getter depends on the constructor having
        // completed. The filename and the numeric argument are passed to Texture unchanged.
        atlas = new Texture(context, "inuyasha.png", 9728);
    }

    /**
     * Idle frames are the last four 64-wide cells of the top row plus the first cell of the next
     * row. The frames are handed to Animation with 0.05, a value between the 0.04 used for jump
     * and the 0.1 used for walk.
     */
    @Override
    public Animation getIdleFrames() {
        // Copies the field into a local once, so the five constructor calls below read one
        // reference; the other animation getters follow the same pattern.
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 768, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 832, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 896, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 960, 0, 64, 64);
        // The row wraps here. After the cell at x=960, y=0 (ending at 1024), the next frame starts
        // at x=0 one row down at y=64.
        TextureRegion f5 = new TextureRegion(atlas, 0, 64, 64, 64);
        TextureRegion[] frames = {f1, f2, f3, f4, f5};
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 384, 256, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 480, 256, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 576, 256, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 672, 256, 96, 64);
        TextureRegion f5 = new TextureRegion(atlas, 768, 256, 96, 64);
        TextureRegion[] frames = {f1, f2, f3, f4, f5};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getRunFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 0, 320, 288, 64);
        TextureRegion f2 = new TextureRegion(atlas, 0, 384, 288, 64);
        TextureRegion f3 = new TextureRegion(atlas, 0, 448, 288, 64);
        TextureRegion[] frames = {f1, f2, f3};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 64, 64, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 128, 64, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 192, 64, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 256, 64, 64, 64);
        TextureRegion[] frames = {f1, f2, f3, f4};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getFallFrames() {
        return null;
    }

    @Override
    public Animation getLandFrames() {
        return null;
    }

    @Override
    public Animation getDashFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 320, 64, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 416, 64, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 512, 64, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 608, 64, 96, 64);
        TextureRegion[] frames = {f1, f2, f3, f4};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 704, 64, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 800, 64, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 896, 64, 96, 64);
        // Wraps like idle. The cell at x=896 ends at 992, so the fourth frame moves to x=0 on the
        // y=128 row.
        TextureRegion f4 = new TextureRegion(atlas, 0, 128, 96, 64);
        TextureRegion[] frames = {f1, f2, f3, f4};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Animation getCrouchFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 96, 128, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 192, 128, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 288, 128, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 384, 128, 96, 64);
        TextureRegion f5 = new TextureRegion(atlas, 480, 128, 96, 64);
        TextureRegion f6 = new TextureRegion(atlas, 576, 128, 96, 64);
        TextureRegion f7 = new TextureRegion(atlas, 672, 128, 96, 64);
        TextureRegion[] frames = {f1, f2, f3, f4, f5, f6, f7};
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 544, 192, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 608, 192, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 672, 192, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 736, 192, 64, 64);
        TextureRegion[] frames = {f1, f2, f3, f4};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 352, 320, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 416, 320, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 480, 320, 64, 64);
        TextureRegion[] frames = {f1, f2, f3};
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 480, 192, 64, 64);
        TextureRegion[] frames = {f1};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getPortraitFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 0, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 64, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 128, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 192, 0, 64, 64);
        TextureRegion[] frames = {f1, f2, f3, f4};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 256, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 320, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 384, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 448, 0, 64, 64);
        TextureRegion f5 = new TextureRegion(atlas, 512, 0, 64, 64);
        TextureRegion f6 = new TextureRegion(atlas, 576, 0, 64, 64);
        TextureRegion f7 = new TextureRegion(atlas, 640, 0, 64, 64);
        TextureRegion f8 = new TextureRegion(atlas, 704, 0, 64, 64);
        TextureRegion[] frames = {f1, f2, f3, f4, f5, f6, f7, f8};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getTrailFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 160, 192, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 224, 192, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 288, 192, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 352, 192, 64, 64);
        TextureRegion f5 = new TextureRegion(atlas, 416, 192, 64, 64);
        TextureRegion[] frames = {f1, f2, f3, f4, f5};
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        final Texture atlas = this.atlas;
        TextureRegion f1 = new TextureRegion(atlas, 800, 192, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 896, 192, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 0, 256, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 96, 256, 96, 64);
        TextureRegion f5 = new TextureRegion(atlas, 192, 256, 96, 64);
        // The region at x=192, y=256 appears three times in a row (f5, f6, f7). That cell
        // therefore fills three consecutive frame slots of the eight.
        TextureRegion f6 = new TextureRegion(atlas, 192, 256, 96, 64);
        TextureRegion f7 = new TextureRegion(atlas, 192, 256, 96, 64);
        TextureRegion f8 = new TextureRegion(atlas, 288, 256, 96, 64);
        TextureRegion[] frames = {f1, f2, f3, f4, f5, f6, f7, f8};
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        return this.getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas, 288, 320, 64, 96);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 960, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return this.getWideImage();
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 64, 192, 96, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 864, 256, 64, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 928, 256, 64, 64);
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
    public Texture getAtlas() {
        return atlas;
    }

}
