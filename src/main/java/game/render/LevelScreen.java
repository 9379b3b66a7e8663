/*
 * Supplies animation frames and single images to the AssetProvider base class, all cut from one
 * texture that the constructor loads into the atlas field. Each animation getter builds a fresh
 * TextureRegion array over that atlas and wraps it in an Animation with a fixed float argument.
 * Each image getter returns one new region. Some getters reuse another getter's result, and
 * several return null, so callers must handle null.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LevelScreen extends AssetProvider {

    /**
     * The super(activity) call must come first, as Java requires. The same activity is then also
     * stored in the inherited updater field. The atlas is created once per instance, and every
     * region built by the getters below refers to that one Texture.
     */
    public LevelScreen(GameActivity activity) {
        super(activity);
        this.updater = activity;
        // 9728 = GL_NEAREST
        atlas = new Texture(activity, "yusuke.png", 9728);
    }


    @Override
    public Animation getIdleFrames() {
        // Each call creates new regions and a new Animation; nothing is cached. The first
        // coordinate steps by 64 from 768 to 960, then restarts at 0 with the second coordinate
        // raised from 0 to 64. So this run of frames continues straight after the effect frames
        // (256 to 704 at 0) and the portrait frames (0 to 192 at 0).
        TextureRegion [] frames = {
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64),
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64)
        };
        // The 25f literal makes this float division, so the value is 0.04. Writing 1 / 25 would be
        // integer division and pass 0.
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        // These regions are 96 by 64, unlike the 64 by 64 idle frames. The sequence runs from 192
        // to 864 at 384, then from 0 to 288 at 448.
        TextureRegion [] frames = {
                new TextureRegion(atlas, 192, 384, 96, 64),
                new TextureRegion(atlas, 288, 384, 96, 64),
                new TextureRegion(atlas, 384, 384, 96, 64),
                new TextureRegion(atlas, 480, 384, 96, 64),
                new TextureRegion(atlas, 576, 384, 96, 64),
                new TextureRegion(atlas, 672, 384, 96, 64),
                new TextureRegion(atlas, 768, 384, 96, 64),
                new TextureRegion(atlas, 864, 384, 96, 64),
                new TextureRegion(atlas, 0, 448, 96, 64),
                new TextureRegion(atlas, 96, 448, 96, 64),
                new TextureRegion(atlas, 192, 448, 96, 64),
                new TextureRegion(atlas, 288, 448, 96, 64),
                new TextureRegion(atlas, 288, 384, 96, 64),
                new TextureRegion(atlas, 192, 384, 96, 64)
        };
        // The last two entries repeat the regions at 288 and 192 on row 384, so the list ends back
        // on its second and first frames.
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        TextureRegion [] frames = {
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64),
                new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
                new TextureRegion(atlas, 512, 64, 64, 64)
        };
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // The dash regions continue the 64-row straight after the last jump region, which ends at
        // 512.
        TextureRegion [] frames = {
                new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64),
                new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64),
                new TextureRegion(atlas, 832, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64)
        };
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // The trailing comma after the last element is legal in a Java array initializer and adds
        // no element, so this array holds 13 regions.
        TextureRegion [] frames = {
                new TextureRegion(atlas, 0, 128, 96, 64),
                new TextureRegion(atlas, 96, 128, 96, 64),
                new TextureRegion(atlas, 192, 128, 96, 64),
                new TextureRegion(atlas, 288, 128, 96, 64),
                new TextureRegion(atlas, 384, 128, 96, 64),
                new TextureRegion(atlas, 480, 128, 96, 64),
                new TextureRegion(atlas, 576, 128, 96, 64),
                new TextureRegion(atlas, 672, 128, 96, 64),
                new TextureRegion(atlas, 768, 128, 96, 64),
                new TextureRegion(atlas, 864, 128, 96, 64),
                new TextureRegion(atlas, 0, 192, 96, 64),
                new TextureRegion(atlas, 96, 192, 96, 64),
                new TextureRegion(atlas, 192, 192, 96, 64),
        };
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // The crouch regions pick up on row 192 at 288, right after the attack frames end at 192
        // on that row.
        TextureRegion [] frames = {
                new TextureRegion(atlas, 288, 192, 96, 64),
                new TextureRegion(atlas, 384, 192, 96, 64),
                new TextureRegion(atlas, 480, 192, 96, 64),
                new TextureRegion(atlas, 576, 192, 96, 64),
                new TextureRegion(atlas, 672, 192, 96, 64),
                new TextureRegion(atlas, 768, 192, 96, 64),
                new TextureRegion(atlas, 864, 192, 96, 64)
        };
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        TextureRegion [] frames = {
                new TextureRegion(atlas, 576, 256, 64, 64),
                new TextureRegion(atlas, 640, 256, 64, 64)
        };
        // Blocking passes 0.12f, the same value used for the special and trail frames, instead of
        // the 0.04 used by most other animations.
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // This returns a new Animation over the same four regions as getPortraitFrames, including
        // its 0.1 value.
        return getPortraitFrames();
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion [] frames = {
                new TextureRegion(atlas, 704, 256, 64, 64),
                new TextureRegion(atlas, 768, 256, 64, 64)
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // This returns null, as do getHurtFrames, getLandFrames, getSwimFrames, getFrontImage,
        // getBadgeImage and getCursorImage, so any caller must check for null before use.
        return null;
    }

    @Override
    public Animation getHurtFrames() {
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
    public Animation getRunFrames() {
        // Run frames are 128 wide, so the two regions cover 384 to 640 on row 448. getGlowImage
        // starts at 640 on that row.
        TextureRegion [] frames = {
                new TextureRegion(atlas, 384, 448, 128, 64),
                new TextureRegion(atlas, 512, 448, 128, 64)
        };
        return new Animation(1 / 25f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        // The icon image and getTallImage both delegate to getWideImage, so all three yield a
        // region at 64, 256 of size 64 by 64.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 960, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 64, 256, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 192, 256, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 128, 256, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 256, 256, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This region has the same four numbers as the first portrait frame, so the marker matches
        // that frame.
        return new TextureRegion(atlas, 0, 0, 64, 64);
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
    public Animation getPortraitFrames() {
        TextureRegion [] frames = {
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64)
        };
        // The 10f literal makes this float division, giving 0.1.
        return new Animation(1 / 10f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion [] frames = {
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64),
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64)
        };
        return new Animation(1 / 10f, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 640, 448, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        TextureRegion [] frames = {
                new TextureRegion(atlas, 320, 256, 64, 64),
                new TextureRegion(atlas, 384, 256, 64, 64),
                new TextureRegion(atlas, 448, 256, 64, 64),
                new TextureRegion(atlas, 512, 256, 64, 64)
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // The first two regions sit at 832 and 928 on row 256; 928 plus 96 reaches 1024. The
        // sequence then restarts at 0 on row 320 and ends at 96 on row 384, where the walk frames
        // begin at 192.
        TextureRegion [] frames = {
                new TextureRegion(atlas, 832, 256, 96, 64),
                new TextureRegion(atlas, 928, 256, 96, 64),
                new TextureRegion(atlas, 0, 320, 96, 64),
                new TextureRegion(atlas, 96, 320, 96, 64),
                new TextureRegion(atlas, 192, 320, 96, 64),
                new TextureRegion(atlas, 288, 320, 96, 64),
                new TextureRegion(atlas, 384, 320, 96, 64),
                new TextureRegion(atlas, 480, 320, 96, 64),
                new TextureRegion(atlas, 576, 320, 96, 64),
                new TextureRegion(atlas, 672, 320, 96, 64),
                new TextureRegion(atlas, 768, 320, 96, 64),
                new TextureRegion(atlas, 864, 320, 96, 64),
                new TextureRegion(atlas, 0, 384, 96, 64),
                new TextureRegion(atlas, 96, 384, 96, 64)

        };
        return new Animation(1 / 25f, frames);
    }

    @Override
    public Texture getAtlas() {
        // This returns the atlas field itself, the same object on every call, unlike the region
        // getters, which build new objects each time.
        return atlas;
    }
}
