/*
 * Supplies the sprite frames for one character, all cut from a single texture loaded in the
 * constructor. Each animation getter builds an array of rectangular regions from that texture and
 * wraps it in an Animation with a fixed numeric argument. Each single-image getter returns either
 * one region or null. Every region shares the one texture held in the field, which getAtlas also
 * returns. Each call builds new region and Animation objects, so repeated calls give distinct
 * instances over the same pixels.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LevelScene extends AssetProvider {
    /**
     * Assigned once in the constructor and read by every getter, so every region this class
     * returns refers to this same texture.
     */
    Texture texture;

    /**
     * Loads the texture before any getter can be called, since every getter reads the field.
     */
    public LevelScene(GameActivity parent) {
        super(parent);
        // Sets the inherited updater field to the same activity that was passed to the superclass
        // constructor.
        updater = parent;
        // 9728 == GL_NEAREST
        texture = new Texture(parent, "natsu.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // Taking the arguments as x, y, width and height, each region starts where the previous
        // one ends. The regions at 0 and 64 are 64 wide, and those from 128 to 896 are 128 wide.
        // 896 plus 128 reaches 1024, so the row wraps to x 0 at y 384, one 64-pixel row below 320.
        TextureRegion[] w = {
            new TextureRegion(texture, 0, 320, 64, 64),
            new TextureRegion(texture, 64, 320, 64, 64),
            new TextureRegion(texture, 128, 320, 128, 64),
            new TextureRegion(texture, 256, 320, 128, 64),
            new TextureRegion(texture, 384, 320, 128, 64),
            new TextureRegion(texture, 512, 320, 128, 64),
            new TextureRegion(texture, 640, 320, 128, 64),
            new TextureRegion(texture, 768, 320, 128, 64),
            new TextureRegion(texture, 896, 320, 128, 64),
            new TextureRegion(texture, 0, 384, 128, 64),
            new TextureRegion(texture, 128, 384, 128, 64)
        };
        // This set has eleven frames. It passes 0.08f as the first Animation argument, as the
        // death, special and spark sets do, while most other sets pass 0.06f.
        return new Animation(0.08f, w);
    }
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
     * Returns the field itself, so callers get the very texture that every region built here
     * refers to.
     */
    @Override
    public Texture getAtlas() {
        return texture;
    }
    
    /**
     * Three 64-square frames on the y 0 row, starting at x 704, directly after the effect frames
     * end there (640 + 64).
     */
    @Override
    public Animation getIdleFrames() {
        TextureRegion[] w = {
            new TextureRegion(texture, 704, 0, 64, 64),
            new TextureRegion(texture, 768, 0, 64, 64),
            new TextureRegion(texture, 832, 0, 64, 64)
        };
        return new Animation(0.06f, w);
    }
    @Override
    public Animation getJumpFrames() {
        // The first two frames finish the top row at 960 + 64 = 1024, and the last two continue
        // from the start of the y 64 row.
        TextureRegion[] w = {
            new TextureRegion(texture, 896, 0, 64, 64),
            new TextureRegion(texture, 960, 0, 64, 64),
            new TextureRegion(texture, 0, 64, 64, 64),
            new TextureRegion(texture, 64, 64, 64, 64)
        };
        return new Animation(0.06f, w);
    }
    @Override
    public Animation getDashFrames() {
        TextureRegion[] w = {
            new TextureRegion(texture, 128, 64, 64, 64),
            new TextureRegion(texture, 192, 64, 64, 64),
            new TextureRegion(texture, 256, 64, 64, 64),
            new TextureRegion(texture, 320, 64, 64, 64)
        };
        return new Animation(0.06f, w);
    }
    @Override
    public Animation getAttackFrames() {
        // Widths vary between 64, 96 and 128, but the positions still chain. 640 + 64 = 704, 704 +
        // 96 = 800 and 800 + 96 = 896. Then 896 + 128 wraps to 0 on the y 128 row, where 0 + 128 =
        // 128 and 128 + 96 = 224.
        TextureRegion[] w = {
            new TextureRegion(texture, 384, 64, 64, 64),
            new TextureRegion(texture, 448, 64, 64, 64),
            new TextureRegion(texture, 512, 64, 64, 64),
            new TextureRegion(texture, 576, 64, 64, 64),
            new TextureRegion(texture, 640, 64, 64, 64),
            new TextureRegion(texture, 704, 64, 96, 64),
            new TextureRegion(texture, 800, 64, 96, 64),
            new TextureRegion(texture, 896, 64, 128, 64),
            new TextureRegion(texture, 0, 128, 128, 64),
            new TextureRegion(texture, 128, 128, 96, 64),
            new TextureRegion(texture, 224, 128, 64, 64),
            new TextureRegion(texture, 288, 128, 64, 64)
        };
        return new Animation(0.06f, w);
    }
    @Override
    public Animation getCrouchFrames() {
        // Continues the y 128 row where the attack frames stop (288 + 64 = 352). After 864 + 128 =
        // 992 it wraps to the y 192 row, and it ends at 256 + 96 = 352, where the stand image
        // begins.
        TextureRegion[] w = {
            new TextureRegion(texture, 352, 128, 64, 64),
            new TextureRegion(texture, 416, 128, 64, 64),
            new TextureRegion(texture, 480, 128, 64, 64),
            new TextureRegion(texture, 544, 128, 64, 64),
            new TextureRegion(texture, 608, 128, 64, 64),
            new TextureRegion(texture, 672, 128, 96, 64),
            new TextureRegion(texture, 768, 128, 96, 64),
            new TextureRegion(texture, 864, 128, 128, 64),
            new TextureRegion(texture, 0, 192, 128, 64),
            new TextureRegion(texture, 128, 192, 128, 64),
            new TextureRegion(texture, 256, 192, 96, 64)
        };
        return new Animation(0.06f, w);
    }
    @Override
    public Animation getBlockFrames() {
        TextureRegion[] w = {
            new TextureRegion(texture, 64, 256, 64, 64),
            new TextureRegion(texture, 128, 256, 64, 64),
            new TextureRegion(texture, 192, 256, 64, 64)
        };
        // Passes 0.2f, the largest value given to any Animation here. Its three frames sit on the
        // y 256 row, after the special set's last frame at x 0.
        return new Animation(0.2f, w);
    }
    @Override
    public Animation getDeathFrames() {
        // Eight 64-square frames on the y 384 row from x 384 to 832, placed right after the marker
        // (256) and glow (320) regions.
        TextureRegion[] w = {
            new TextureRegion(texture, 384, 384, 64, 64),
            new TextureRegion(texture, 448, 384, 64, 64),
            new TextureRegion(texture, 512, 384, 64, 64),
            new TextureRegion(texture, 576, 384, 64, 64),
            new TextureRegion(texture, 640, 384, 64, 64),
            new TextureRegion(texture, 704, 384, 64, 64),
            new TextureRegion(texture, 768, 384, 64, 64),
            new TextureRegion(texture, 832, 384, 64, 64)
        };
        return new Animation(0.08f, w);
    }
    @Override
    public Animation getSpecialFrames() {
        // Two frames that straddle a row break: x 928 on the y 192 row and x 0 on the y 256 row.
        TextureRegion[] w = {
            new TextureRegion(texture, 928, 192, 64, 64),
            new TextureRegion(texture, 0, 256, 64, 64)
        };
        return new Animation(0.08f, w);
    }

    @Override
    public TextureRegion getIconImage() {
        return null;
    }
    /**
     * Builds a new region on every call. The y 192 row holds stand, pose, wide, side and shadow at
     * 352, 416, 480, 544 and 608, with back at 672.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(texture, 352, 192, 64, 64);
    }
    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 416, 192, 64, 64);
    }
    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture, 480, 192, 64, 64);
    }
    @Override
    public TextureRegion getTallImage() {
        return null;
    }
    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(texture, 608, 192, 64, 64);
    }
    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture, 544, 192, 64, 64);
    }
    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture, 672, 192, 64, 64);
    }
    @Override
    public TextureRegion getFrontImage() {
        return null;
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
    public TextureRegion getMarkerImage() {
        return new TextureRegion(texture, 256, 384, 64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        // The four top-left regions on the y 0 row, x 0 through 192; the effect frames continue
        // from 256.
        TextureRegion[] w = {
            new TextureRegion(texture, 0, 0, 64, 64),
            new TextureRegion(texture, 64, 0, 64, 64),
            new TextureRegion(texture, 128, 0, 64, 64),
            new TextureRegion(texture, 192, 0, 64, 64)
        };
        return new Animation(0.1f, w);
    }
    @Override
    public Animation getEffectFrames() {
        TextureRegion[] w = {
            new TextureRegion(texture, 256, 0, 64, 64),
            new TextureRegion(texture, 320, 0, 64, 64),
            new TextureRegion(texture, 384, 0, 64, 64),
            new TextureRegion(texture, 448, 0, 64, 64),
            new TextureRegion(texture, 512, 0, 64, 64),
            new TextureRegion(texture, 576, 0, 64, 64),
            new TextureRegion(texture, 640, 0, 64, 64)
        };
        return new Animation(0.1f, w);
    }
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(texture, 320, 384, 64, 64);
    }
    @Override
    public Animation getTrailFrames() {
        // Fills the y 192 row from 736 to 864, after the back image at 672, which leaves 928 for
        // the first special frame.
        TextureRegion[] w = {
            new TextureRegion(texture, 736, 192, 64, 64),
            new TextureRegion(texture, 800, 192, 64, 64),
            new TextureRegion(texture, 864, 192, 64, 64)
        };
        return new Animation(0.12f, w);
    }
    @Override
    public Animation getSparkFrames() {
        // Follows the block frames on the y 256 row, starting at 256. It has three 128-wide frames
        // from 448 to 704, then a 96-wide frame at 832, and a final 64-wide frame ending at 992.
        TextureRegion[] w = {
            new TextureRegion(texture, 256, 256, 64, 64),
            new TextureRegion(texture, 320, 256, 64, 64),
            new TextureRegion(texture, 384, 256, 64, 64),
            new TextureRegion(texture, 448, 256, 128, 64),
            new TextureRegion(texture, 576, 256, 128, 64),
            new TextureRegion(texture, 704, 256, 128, 64),
            new TextureRegion(texture, 832, 256, 96, 64),
            new TextureRegion(texture, 928, 256, 64, 64)
        };
        return new Animation(0.08f, w);
    }
}
