/*
 * Supplies one character's sprite art by cutting rectangles out of a single texture that the
 * constructor creates. Every getter builds new TextureRegion objects on each call, and all of them
 * point into that shared texture. The animation getters wrap an ordered array of regions in a
 * graphics.Animation, together with a float that is set per animation. In most arrays each
 * region's first value equals the previous region's first value plus its third value, so changing
 * one frame's third value shifts every later frame. Several getters return null, and a few image
 * getters reuse another getter's rectangle.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Concrete AssetProvider whose overrides hard-code every rectangle against the one texture held in
 * the texture field.
 */
public class SanjiLevel extends AssetProvider {
    /**
     * Assigned only in the constructor; getAtlas returns it and every region built here references
     * it, so replacing it affects all frames at once.
     */
    Texture texture;
    public SanjiLevel(GameActivity context) {
        super(context);
        // Stores the context in the inherited updater field in addition to passing it to the
        // superclass constructor.
        this.updater = context;
        // Created in the constructor so that it is set before any getter reads it; the integer
        // argument is passed through unchanged.
        this.texture = new Texture(context, "sanji.png", 9728);
    }

    /**
     * Fourteen frames in two groups: seven whose second value is 384, then seven whose second
     * value is 448.
     */
    @Override
    public Animation getWalkFrames() {
        // First group offsets are 288, 352, 416, 544, 672, 736 and 800; the third and fourth
        // frames advance by 128 because their third value is 64 * 2. The seventh and eighth frames
        // pass 64 * 1.5F, a float 96.0, as their last value. Second group offsets are 0, 192, 288,
        // 384, 480, 576 and 640.
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 288 * 1, 384 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 288 * 1 + 64 * 1, 384 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 288 * 1 + 64 * 2, 384 * 1, 64 * 2, 64 * 1),
                new TextureRegion(this.texture, 288 * 1 + 64 * 4, 384 * 1, 64 * 2, 64 * 1),
                new TextureRegion(this.texture, 288 * 1 + 64 * 6, 384 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 288 * 1 + 64 * 7, 384 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 288 * 1 + 64 * 8, 384 * 1, 64 * 2, 64 * 1.5F),
                new TextureRegion(this.texture, 0, 448 * 1, 192 * 1, 64 * 1.5F),
                new TextureRegion(this.texture, 192 * 1, 448 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 192 * 1 + 96 * 1, 448 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 192 * 1 + 192 * 1, 448 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 192 * 1 + 192 * 1 + 96 * 1, 448 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 192 * 1 + 192 * 2, 448 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 192 * 1 + 192 * 2 + 64 * 1, 448 * 1, 96 * 1, 64 * 1)
        };
        // 0.07F is shared by all fourteen frames; getSparkFrames is the only other getter using
        // this value.
        return new graphics.Animation(0.07F, regions);
    }

    /**
     * Returns null, as do getFallFrames, getLandFrames, getSwimFrames, getHurtFrames and
     * getDeathFrames, so a caller receives no Animation from any of these.
     */
    @Override
    public Animation getRunFrames() {
        return null;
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
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    /**
     * Returns the same Texture instance the regions are built on.
     */
    @Override
    public Texture getAtlas() {
        return this.texture;
    }

    /**
     * Three frames with second value 0 starting at 768 (768, 832, 896), then four with second
     * value 64 starting at 0 (0, 128, 256, 384). The second group ends at 448, which is where
     * getJumpFrames starts with the same second value.
     */
    @Override
    public Animation getIdleFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 768 * 1, 0 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 768 * 1 + 64 * 1, 0 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 768 * 1 + 64 * 2, 0 * 1, 64 * 2, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1, 64 * 1, 128 * 1, 64 * 1),
                new TextureRegion(this.texture, 128 * 1, 64 * 1, 128 * 1, 64 * 1),
                new TextureRegion(this.texture, 128 * 1 + 128 * 1, 64 * 1, 128 * 1, 64 * 1),
                new TextureRegion(this.texture, 128 * 1 + 256 * 1, 64 * 1, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.05F, regions);
    }

    /**
     * Continues at second value 64 from 448: offsets 448, 512, 576, 672, 768, 864, 928. Frames
     * three to five advance by 96 because their third value is 96.
     */
    @Override
    public Animation getJumpFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 448 * 1, 64 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 448 * 1 + 64 * 1, 64 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 448 * 1 + 64 * 2, 64 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 448 * 1 + 64 * 2 + 96 * 1, 64 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 448 * 1 + 64 * 2 + 96 * 2, 64 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 448 * 1 + 64 * 2 + 96 * 3, 64 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 448 * 1 + 64 * 2 + 96 * 3 + 64 * 1, 64 * 1, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.05F, regions);
    }

    /**
     * Seven frames with second value 128 starting at 0; the 64 * 0 * 1 term is zero, giving
     * offsets 0, 64, 128, 224, 288, 352, 416.
     */
    @Override
    public Animation getDashFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 64 * 0 * 1, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1 + 64 * 1, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1 + 64 * 2, 128 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1 + 64 * 2 + 96 * 1, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1 + 64 * 2 + 96 * 1 + 64 * 1, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1 + 64 * 2 + 96 * 1 + 64 * 2, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 64 * 0 * 1 + 64 * 2 + 96 * 1 + 64 * 3, 128 * 1, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.05F, regions);
    }

    /**
     * Starts at 480 with second value 128 (480, 544, 608, 672, 768, 896). The last two frames
     * switch to second value 192 at offsets 0 and 64, so this one animation draws from two bands
     * of the texture.
     */
    @Override
    public Animation getAttackFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 480 * 1, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 480 * 1 + 64 * 1, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 480 * 1 + 64 * 2, 128 * 1, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 480 * 1 + 64 * 3, 128 * 1, 96 * 1, 64 * 1),
                new TextureRegion(this.texture, 480 * 1 + 64 * 3 + 96 * 1, 128 * 1, 64 * 2, 64 * 1),
                new TextureRegion(this.texture, 480 * 1 + 64 * 3 + 96 * 1 + 64 * 2, 128 * 1, 64 * 2, 64 * 1),
                new TextureRegion(this.texture, 0, 64 * 3, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 0 + 64 * 1, 64 * 3, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.05F, regions);
    }

    /**
     * Starts at 128 with second value 192, right after getAttackFrames' last frame at 64. The
     * first six frames use 64 * 1.5F (96.0) as their third value, and frames four to six also use
     * it as their fourth value. Offsets run 128, 224, 320, 416, 512, 608, then 704 and 768 for the
     * two frames whose third value is 64.
     */
    @Override
    public Animation getCrouchFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 128 * 1, 64 * 3, 64 * 1.5F, 64 * 1),
                new TextureRegion(this.texture, 128 * 1 + 96 * 1, 64 * 3, 64 * 1.5F, 64 * 1),
                new TextureRegion(this.texture, 128 * 1 + 96 * 1 + 96 * 1, 64 * 3, 64 * 1.5F, 64 * 1),
                new TextureRegion(this.texture, 128 * 1 + 96 * 3, 64 * 3, 64 * 1.5F, 64 * 1.5F),
                new TextureRegion(this.texture, 128 * 1 + 96 * 4, 64 * 3, 64 * 1.5F, 64 * 1.5F),
                new TextureRegion(this.texture, 128 * 1 + 96 * 5, 64 * 3, 64 * 1.5F, 64 * 1.5F),
                new TextureRegion(this.texture, 128 * 1 + 96 * 6, 64 * 3, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 128 * 1 + 96 * 6 + 64 * 1, 64 * 3, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.05F, regions);
    }

    /**
     * Two frames with second value 256, at offsets 160 * 2 = 320 and 320 * 2 + 64 = 704. They are
     * paired with 0.2F, the largest float any animation here uses.
     */
    @Override
    public Animation getBlockFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 160 * 2, 64 * 4, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 320 * 2 + 64 * 1, 64 * 4, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.2F, regions);
    }

    @Override
    public Animation getDeathFrames() {
        return null;
    }

    /**
     * Two frames with second value 256, at 768 and 832, paired with 0.1F.
     */
    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 384 * 2, 64 * 4, 64 * 1, 64 * 1),
                new TextureRegion(this.texture, 384 * 2 + 64 * 1, 64 * 4, 64 * 1, 64 * 1)
        };
        return new graphics.Animation(0.1F, regions);
    }

    /**
     * Returns a fresh object with the same rectangle as getWideImage, so editing getWideImage
     * changes both the icon and getTallImage.
     */
    @Override
    public TextureRegion getIconImage() {
        return this.getWideImage();
    }

    /**
     * Stand, pose and wide images share second value 192, at offsets 832, 896 and 960, each with
     * 64 as both last values.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(this.texture, 416 * 2, 96 * 2, 32 * 2, 32 * 2);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(this.texture, 448 * 2, 96 * 2, 32 * 2, 32 * 2);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(this.texture, 480 * 2, 96 * 2, 32 * 2, 32 * 2);
    }

    @Override
    public TextureRegion getTallImage() {
        return this.getWideImage();
    }

    /**
     * Delegates to getSideImage, so the shadow and the side image use one rectangle at 0, 256.
     */
    @Override
    public TextureRegion getShadowImage() {
        return this.getSideImage();
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(this.texture, 0, 128 * 2, 32 * 2, 32 * 2);
    }

    /**
     * Directly follows the side image, at 64, 256.
     */
    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(this.texture, 32 * 2, 128 * 2, 32 * 2, 32 * 2);
    }

    /**
     * Four frames with second value 0, at 0, 64, 128 and 192, each built from 32 * 2 values.
     */
    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 0, 0, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2, 0, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 + 32 * 2, 0, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 + 32 * 2 + 32 * 2, 0, 32 * 2, 32 * 2)
        };
        return new graphics.Animation(0.1F, regions);
    }

    /**
     * Eight frames with second value 0, from 256 to 704 in steps of 64; they end at 768, where
     * getIdleFrames begins.
     */
    @Override
    public Animation getEffectFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 128 * 2, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2 * 2, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2 * 3, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2 * 4, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2 * 5, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2 * 6, 0 * 1, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 128 * 2 + 32 * 2 * 7, 0 * 1, 32 * 2, 32 * 2)
        };
        return new graphics.Animation(0.1F, regions);
    }

    /**
     * Uses the literals 736 and 448 rather than products; 736 is where the last frame of the
     * second walk group (640 plus 96) ends.
     */
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(this.texture, 736, 448, 32 * 2, 32 * 2);
    }

    /**
     * Three frames with second value 256, at 128, 192 and 256; the last ends at 320, the first
     * block frame's offset.
     */
    @Override
    public Animation getTrailFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 64 * 2, 128 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 64 * 2 + 32 * 2, 128 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 64 * 2 + 32 * 2 + 32 * 2, 128 * 2, 32 * 2, 32 * 2)
        };
        return new graphics.Animation(0.12F, regions);
    }

    /**
     * Seventeen frames taken from several bands: one at 896 with second value 256, and eight from
     * 0 to 448 with second value 320. Two more have second value 288, at 512 and 576, and three
     * have second value 320, at 672, 800 and 896. The last three have second value 384, at 0, 128
     * and 192. Third and fourth values vary per frame, so each entry keeps its own sizes.
     */
    @Override
    public Animation getSparkFrames() {
        TextureRegion[] regions = {
                new TextureRegion(this.texture, 896 * 1, 128 * 2, 96 * 1, 32 * 2),
                new TextureRegion(this.texture, 0, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 * 2, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 * 3, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 * 4, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 * 5, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 * 6, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 32 * 2 * 7, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 512, 144 * 2, 32 * 2, 48 * 2),
                new TextureRegion(this.texture, 576, 144 * 2, 48 * 2, 48 * 2),
                new TextureRegion(this.texture, 672, 160 * 2, 64 * 2, 32 * 2),
                new TextureRegion(this.texture, 800, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 896, 160 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 0, 192 * 2, 64 * 2, 32 * 2),
                new TextureRegion(this.texture, 128, 192 * 2, 32 * 2, 32 * 2),
                new TextureRegion(this.texture, 192, 192 * 2, 48 * 2, 32 * 2)
        };
        return new graphics.Animation(0.07F, regions);
    }

    /**
     * Uses a third value of 16 * 2 = 32, half the 64 used by the other single images.
     */
    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(this.texture, 864 * 1, 160 * 2, 16 * 2, 32 * 2);
    }

    /**
     * Shares getWideImage's first value, 960, but uses second value 320.
     */
    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(this.texture, 480 * 2, 160 * 2, 32 * 2, 32 * 2);
    }

    /**
     * No rectangle is defined for the cursor; callers receive null.
     */
    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    /**
     * Offset 464 * 2 = 928 with second value 384.
     */
    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(this.texture, 464 * 2, 192 * 2, 32 * 2, 32 * 2);
    }
}
