/*
 * Cuts animation sets and single images for one character out of a single sprite sheet that the
 * constructor loads. The constructor must run first: it stores the activity as the inherited
 * updater and creates the Texture that every region-building getter reads. Each animation getter
 * builds a new Animation from a literal list of TextureRegion rectangles plus a float that differs
 * per set. Each image getter returns a new region, so nothing is cached and repeated calls give
 * distinct objects. getAtlas hands out the shared texture itself.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SpriteLevel2 extends AssetProvider {
    /**
     * The one sheet behind every region this class creates. It is assigned once in the constructor
     * and returned by getAtlas, so reassigning it would change what every later getter call cuts
     * from.
     */
    Texture texture;

    /**
     * The activity serves both as the argument passed up to AssetProvider and as the value of the
     * inherited updater field.
     */
    public SpriteLevel2(final GameActivity activity) {
        super(activity);
        // updater is declared in AssetProvider and is assigned only after the superclass
        // constructor has returned, so from then on it holds this activity.
        updater = activity;
        // The int argument is passed to Texture unchanged. The texture must exist before any
        // getter is called, because those getters dereference this field when building regions.
        this.texture = new Texture(activity, "naruto_1.png", 9728);
    }

    @Override
    public Animation getIdleFrames() {
        // In these regions, each frame's first value is the previous one plus the third (768, 832,
        // 896, 960 with a step of 64), so the frames sit side by side along one row at second
        // value 0.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 768.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 832.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 896.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 960.0f, 0.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getWalkFrames() {
        // 24 frames. The first eight step by 96 (the third value) along row 320, from 256 to 928.
        // The sequence then wraps to 0 on row 384, which is 320 plus the fourth value 64. The pair
        // 672 and 768 plays three times before 864, and the list closes with 352 and 256 from the
        // first row.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 256.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 352.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 448.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 544.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 640.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 736.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 832.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 928.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 96.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 288.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 384.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 480.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 576.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 672.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 768.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 672.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 768.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 672.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 768.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 864.0f, 384.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 352.0f, 320.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 256.0f, 320.0f, 96.0f, 64.0f) });
    }

    @Override
    public Animation getRunFrames() {
        // Five frames on row 256, from 544 to 800. 544 is exactly where the spark set's last
        // region (480 + 64) ends. The first region here is also reused as the first death frame.
        return new Animation(0.12f, new TextureRegion[] { new TextureRegion(this.texture, 544.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 608.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 672.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 736.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 800.0f, 256.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getSwimFrames() {
        // Two frames on row 448 at 864 and 928. This starts at 768 + 96, right after the last land
        // frame.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 864.0f, 448.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 928.0f, 448.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getJumpFrames() {
        // Four frames at 0 to 192 on row 64. The dash set continues the same row from 256.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 0.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 64.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getFallFrames() {
        // Seven frames on row 448, each 96 wide, from 0 to 576. The land set continues this row at
        // 672, so the two sets share one strip.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 0.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 96.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 288.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 384.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 480.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 576.0f, 448.0f, 96.0f, 64.0f) });
    }

    @Override
    public Animation getLandFrames() {
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 672.0f, 448.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 768.0f, 448.0f, 96.0f, 64.0f) });
    }

    @Override
    public Animation getDashFrames() {
        // Six frames on row 64, from 256 to 576. The attack set picks up right after, at 640.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 256.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 320.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 384.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 448.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 512.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 576.0f, 64.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getAttackFrames() {
        // Seven frames: six on row 64, from 640 to 960, then a wrap to 0 on row 128 for the last
        // one.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 640.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 704.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 768.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 832.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 896.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 960.0f, 64.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 128.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Animation getCrouchFrames() {
        // Eight frames on row 128, from 64 to 512, starting just after the last attack frame at 0.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 64.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 256.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 320.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 384.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 448.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 512.0f, 128.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getBlockFrames() {
        // Two frames at 192 and 256 on row 192. These follow directly after the last trail frame
        // at 128.
        return new Animation(0.06f, new TextureRegion[] { new TextureRegion(this.texture, 192.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 256.0f, 192.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getSpecialFrames() {
        // Continues row 192 at 320 and 384. The spark set begins right after, at 448.
        return new Animation(0.06f, new TextureRegion[] { new TextureRegion(this.texture, 320.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 384.0f, 192.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getDeathFrames() {
        // 13 frames. It opens with the first run region (544, 256), then repeats the four portrait
        // regions (0 to 192 on row 0) three times. It uses the same float, 0.1, as the portrait
        // set.
        return new Animation(0.1f, new TextureRegion[] { new TextureRegion(this.texture, 544.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 0.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getPortraitFrames() {
        // The four leftmost regions of row 0. Changing them here does not change the death set,
        // which lists the same rectangles separately.
        return new Animation(0.1f, new TextureRegion[] { new TextureRegion(this.texture, 0.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 0.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getEffectFrames() {
        // Eight frames on row 0, from 256 to 704. The idle set resumes the row at 768.
        return new Animation(0.08f, new TextureRegion[] { new TextureRegion(this.texture, 256.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 320.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 384.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 448.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 512.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 576.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 640.0f, 0.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 704.0f, 0.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getTrailFrames() {
        // Starts at the last column of row 128 (960) and wraps to 0, 64 and 128 on row 192.
        return new Animation(0.12f, new TextureRegion[] { new TextureRegion(this.texture, 960.0f, 128.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 192.0f, 64.0f, 64.0f) });
    }

    @Override
    public Animation getSparkFrames() {
        // 17 frames crossing from row 192 (448 to 960) into row 256. The 13th region, at 192, is
        // 96 wide, so the next one starts at 288 instead of 256.
        return new Animation(0.04f, new TextureRegion[] { new TextureRegion(this.texture, 448.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 512.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 576.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 640.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 704.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 768.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 832.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 896.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 960.0f, 192.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 0.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 64.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 128.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 192.0f, 256.0f, 96.0f, 64.0f), new TextureRegion(this.texture, 288.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 352.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 416.0f, 256.0f, 64.0f, 64.0f), new TextureRegion(this.texture, 480.0f, 256.0f, 64.0f, 64.0f) });
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(this.texture, 704.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getTallImage() {
        // Delegates to getWideImage, so it returns a new region with the same rectangle (704,
        // 128). Any change to getWideImage changes this result too.
        return this.getWideImage();
    }

    @Override
    public TextureRegion getIconImage() {
        // Also delegates to getWideImage. The wide, tall and icon images therefore always share
        // one rectangle.
        return this.getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(this.texture, 576.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(this.texture, 640.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(this.texture, 768.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(this.texture, 896.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(this.texture, 928.0f, 256.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(this.texture, 832.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(this.texture, 960.0f, 384.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(this.texture, 128.0f, 320.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This is the only single image whose fourth value is 96 instead of 64.
        return new TextureRegion(this.texture, 896.0f, 256.0f, 64.0f, 96.0f);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the field reference itself, so the caller receives the same Texture object that
        // every region from this instance refers to.
        return this.texture;
    }

}
