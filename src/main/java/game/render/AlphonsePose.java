/*
 * Supplies one character's sprite images and animations, all cut from a single texture atlas that
 * the constructor loads, so the constructor must run before any getter. Each rectangle is given as
 * x, y, width and height in atlas pixels. Every call builds new TextureRegion and Animation
 * objects rather than returning cached ones. Animations pair a frame array with a frame duration.
 * Several getters reuse the same atlas cells as another getter, and front, run, badge and cursor
 * return null, so callers must check those for null.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class AlphonsePose extends AssetProvider {
    public AlphonsePose(GameActivity m) {
        super(m);
        // The updater and atlas fields are not declared here, so they are inherited; updater ends
        // up pointing at the same GameActivity passed to the superclass.
        updater = m;
        // 9728 is GL_NEAREST filtering
        atlas = new Texture(m, "alphonse.png", 9728);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public TextureRegion getStandImage() {
        // The stand, pose and wide images are adjacent 64x96 cells on the row at y=192, at x=128,
        // 192 and 256.
        return new TextureRegion(atlas, 128f, 192f, 64f, 96f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 192f, 192f, 64f, 96f);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 256f, 192f, 64f, 96f);
    }

    @Override
    public TextureRegion getTallImage() {
        // Returns the same rectangle as the wide image, but as a separate new region object on
        // each call.
        return getWideImage();
    }

    @Override
    public TextureRegion getIconImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        // Shadow, side and back are 96x96 cells on the y=192 row: side spans 320–416, shadow
        // 416–512 and back 512–608.
        return new TextureRegion(atlas, 416f, 192f, 96f, 96f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 320f, 192f, 96f, 96f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 512f, 192f, 96f, 96f);
    }

    @Override
    public TextureRegion getFrontImage() {
        // No front image exists for this character; a caller that draws the result without
        // checking gets a null region.
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This 64x64 marker starts at the atlas origin, so it overlaps the top of the first
        // portrait frame.
        return new TextureRegion(atlas, 0f, 0f, 64f, 64f);
    }

    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 0f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 64f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 128f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 192f, 0f, 64f, 96f)
                };
        // The 0.10 frame duration is longer than the 0.04–0.05 used by most animations here, so
        // portrait frames change more slowly.
        return new Animation(0.10f, frames);
    }

    @Override
    public Animation getIdleFrames() {
        // Four 96-wide cells from x=640 step by 96; the last one ends at x=1024.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 640f, 0f, 96f, 96f),
                        new TextureRegion(atlas, 736f, 0f, 96f, 96f),
                        new TextureRegion(atlas, 832f, 0f, 96f, 96f),
                        new TextureRegion(atlas, 928f, 0f, 96f, 96f),
                };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // Hurt frames are 128 pixels tall, starting at y=384 and ending at y=512, taller than the
        // 96-pixel cells elsewhere.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 288f, 384f, 96f, 128f),
                        new TextureRegion(atlas, 384f, 384f, 96f, 128f),
                        new TextureRegion(atlas, 480f, 384f, 96f, 128f),
                        new TextureRegion(atlas, 576f, 384f, 96f, 128f)
                };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        // The walk sequence wraps rows: the first frame is the last cell of the y=192 row (x=928),
        // and the rest continue from x=0 on the y=288 row.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 928f, 192f, 96f, 96f),
                        new TextureRegion(atlas, 0f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 96f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 192f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 288f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 384f, 288f, 96f, 96f)
                };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 0f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 64f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 128f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 192f, 96f, 64f, 96f)
                };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 256f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 320f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 384f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 448f, 96f, 64f, 96f)
                };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Crouch also wraps, from x=800–928 on the y=96 row into x=0 and 64 on the y=192 row, just
        // before the stand image at x=128.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 800f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 864f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 928f, 96f, 64f, 96f),
                        new TextureRegion(atlas, 0f, 192f, 64f, 96f),
                        new TextureRegion(atlas, 64f, 192f, 64f, 96f)
                };
        return new Animation(0.04f, frames);
    }
    
    @Override
    public Animation getBlockFrames() {
        // With a single frame, the duration does not change which image is shown.
        TextureRegion[] frames = { new TextureRegion(atlas, 672f, 192f, 64f, 96f) };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getFallFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 480f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 576f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 672f, 288f, 96f, 96f),
                };
        // Fall ends on the cell at x=672, y=288, which swim also uses as its first frame.
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getLandFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 768f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 864f, 288f, 96f, 96f)
                };
        // At 0.12, landing has the longest frame duration in this class.
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Starts on the final fall cell, then wraps to the y=384 row at x=0, 96 and 192.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 672f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 0f, 384f, 96f, 96f),
                        new TextureRegion(atlas, 96f, 384f, 96f, 96f),
                        new TextureRegion(atlas, 192f, 384f, 96f, 96f)
                };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 512f, 96f, 96f, 96f),
                        new TextureRegion(atlas, 608f, 96f, 96f, 96f),
                        new TextureRegion(atlas, 704f, 96f, 96f, 96f)
                };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 736f, 192f, 96f, 96f),
                        new TextureRegion(atlas, 832f, 192f, 96f, 96f)
                };
        return new Animation(0.04f, frames);
    }
    
    @Override
    public Animation getRunFrames() {
        // Run has no frames here and returns null, unlike walk.
        return null;
    }
    
    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    @Override

    public Animation getTrailFrames() {
        // Both entries are the same cell, at x=608–672 between the back image and the block frame,
        // so the animation shows one image.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 608f, 192f, 64f, 96f),
                        new TextureRegion(atlas, 608f, 192f, 64f, 96f),
                };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Spark reuses the walk cells but replays two of them: the x-order is 928, 0, 96, 192,
        // 288, 192, 288, 384, giving eight frames from six distinct cells.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 928f, 192f, 96f, 96f),
                        new TextureRegion(atlas, 0f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 96f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 192f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 288f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 192f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 288f, 288f, 96f, 96f),
                        new TextureRegion(atlas, 384f, 288f, 96f, 96f)
                };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        // Effect frames continue the y=0 row after the portrait cells, from x=256 up to 576; the
        // next cell, at x=640, begins the idle frames.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 256f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 320f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 384f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 448f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 512f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 576f, 0f, 64f, 96f)
                };
        return new Animation(0.10f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // The same four regions and the same 0.10 duration as the portrait animation, so death and
        // portrait play identically.
        TextureRegion[] frames =
                {
                        new TextureRegion(atlas, 0f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 64f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 128f, 0f, 64f, 96f),
                        new TextureRegion(atlas, 192f, 0f, 64f, 96f)
                };
        return new Animation(0.10f, frames);
    }
    
    @Override
    public TextureRegion getGlowImage() {
        // The 64x64 glow sits at x=672, directly after the last hurt frame (576 + 96), and covers
        // only the upper half of that 128-tall row.
        return new TextureRegion(atlas, 672f, 384f, 64f, 64f);
    }

    @Override
    public TextureRegion getCursorImage() {
        // No cursor image is provided; this returns null like the front, run and badge getters.
        return null;
    }

}
