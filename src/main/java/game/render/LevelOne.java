/*
 * Supplies a sprite set cut from one atlas texture. The constructor loads the image once, and each
 * getter cuts fixed pixel rectangles from it, returning either a single TextureRegion or an array
 * of regions wrapped in an Animation with its own timing value. Each call builds new region and
 * Animation objects, so callers that keep the result avoid allocating again. Seven getters return
 * null instead of art, so callers must cope with a missing animation or image. Frames mostly sit
 * in 64-pixel-tall rows: each next x is the previous x plus the previous width, and a row wraps to
 * x=0 once it reaches x=1024.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class LevelOne extends AssetProvider {
    public LevelOne(GameActivity activity) {
        super(activity);
        // The atlas is assigned here, after the super call and before any getter runs. Every
        // region below reads this field, so the getters depend on this assignment having happened
        // first.
        atlas = new Texture(activity, "toshiro.png", 9728);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Idle frames start near the end of row y=0 and wrap onto the next row. For example,
        // 896+128=1024 is the row's right edge, so the fourth frame starts at (0,64).
        TextureRegion[] frames = {
                new TextureRegion(atlas, 768f, 0f, 64f, 64f),
                new TextureRegion(atlas, 832f, 0f, 64f, 64f),
                new TextureRegion(atlas, 896f, 0f, 128f, 64f),
                new TextureRegion(atlas, 0f, 64f, 128f, 64f),
                new TextureRegion(atlas, 128f, 64f, 96f, 64f),
                new TextureRegion(atlas, 224f, 64f, 64f, 64f)
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // The jump frames jump from 416+96=512 to 608 on row y=64. The 96-pixel gap between them
        // is the rectangle getFrontImage returns.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 288f, 64f, 64f, 64f),
                new TextureRegion(atlas, 352f, 64f, 64f, 64f),
                new TextureRegion(atlas, 416f, 64f, 96f, 64f),
                new TextureRegion(atlas, 608f, 64f, 96f, 64f),
                new TextureRegion(atlas, 704f, 64f, 96f, 64f),
                new TextureRegion(atlas, 800f, 64f, 96f, 64f)
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // A null here means no fall animation; anything that plays it has to check for null first.
        return null;
    }

    @Override
    public Animation getWalkFrames() {
        // Walk repeats the regions at (0,384) and (128,384). The sequence therefore plays them
        // twice, 0,128,0,128, before moving on to 256. Ten frames use 0.06 each.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 480f, 320f, 64f, 64f),
                new TextureRegion(atlas, 544f, 320f, 96f, 64f),
                new TextureRegion(atlas, 640f, 320f, 128f, 64f),
                new TextureRegion(atlas, 768f, 320f, 128f, 64f),
                new TextureRegion(atlas, 896f, 320f, 128f, 64f),
                new TextureRegion(atlas, 0f, 384f, 128f, 64f),
                new TextureRegion(atlas, 128f, 384f, 128f, 64f),
                new TextureRegion(atlas, 0f, 384f, 128f, 64f),
                new TextureRegion(atlas, 128f, 384f, 128f, 64f),
                new TextureRegion(atlas, 256f, 384f, 128f, 64f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // These frames are 96×96, unlike the 64-pixel rows around them. They span x 384 to 864 and
        // y 384 to 480, so they reach down into the y=448 row.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 384f, 384f, 96f, 96f),
                new TextureRegion(atlas, 480f, 384f, 96f, 96f),
                new TextureRegion(atlas, 576f, 384f, 96f, 96f),
                new TextureRegion(atlas, 672f, 384f, 96f, 96f),
                new TextureRegion(atlas, 768f, 384f, 96f, 96f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Dash continues where jump ended on row y=64 (800+96=896), then wraps to row y=128.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 896f, 64f, 64f, 64f),
                new TextureRegion(atlas, 0f, 128f, 128f, 64f),
                new TextureRegion(atlas, 128f, 128f, 128f, 64f),
                new TextureRegion(atlas, 256f, 128f, 96f, 64f),
                new TextureRegion(atlas, 352f, 128f, 96f, 64f),
                new TextureRegion(atlas, 448f, 128f, 64f, 64f)
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Attack follows dash on row y=128 (448+64=512) and wraps to row y=192. Its last frame
        // ends at 448, which is exactly where crouch starts.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 512f, 128f, 64f, 64f),
                new TextureRegion(atlas, 576f, 128f, 64f, 64f),
                new TextureRegion(atlas, 640f, 128f, 64f, 64f),
                new TextureRegion(atlas, 704f, 128f, 64f, 64f),
                new TextureRegion(atlas, 768f, 128f, 64f, 64f),
                new TextureRegion(atlas, 832f, 128f, 128f, 64f),
                new TextureRegion(atlas, 0f, 192f, 128f, 64f),
                new TextureRegion(atlas, 128f, 192f, 128f, 64f),
                new TextureRegion(atlas, 256f, 192f, 128f, 64f),
                new TextureRegion(atlas, 384f, 192f, 64f, 64f)
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 448f, 192f, 64f, 64f),
                new TextureRegion(atlas, 512f, 192f, 64f, 64f),
                new TextureRegion(atlas, 576f, 192f, 96f, 64f),
                new TextureRegion(atlas, 672f, 192f, 128f, 64f),
                new TextureRegion(atlas, 800f, 192f, 96f, 64f),
                new TextureRegion(atlas, 896f, 192f, 64f, 64f)
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Block uses only two frames, so its larger 0.12 timing value is the one thing setting its
        // pace.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 704f, 256f, 64f, 64f),
                new TextureRegion(atlas, 768f, 256f, 64f, 64f)
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Death frames on row y=448 run from x 0 to 384, then skip to 864. The skipped span, x 384
        // to 864, is the width the 96-pixel-tall run frames cover down to y=480.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0f, 448f, 64f, 64f),
                new TextureRegion(atlas, 64f, 448f, 64f, 64f),
                new TextureRegion(atlas, 128f, 448f, 64f, 64f),
                new TextureRegion(atlas, 192f, 448f, 64f, 64f),
                new TextureRegion(atlas, 256f, 448f, 64f, 64f),
                new TextureRegion(atlas, 320f, 448f, 64f, 64f),
                new TextureRegion(atlas, 864f, 448f, 64f, 64f),
                new TextureRegion(atlas, 928f, 448f, 64f, 64f)
        };
        return new Animation(0.10f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 576f, 256f, 64f, 64f),
                new TextureRegion(atlas, 640f, 256f, 64f, 64f)
        };
        return new Animation(0.09f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getLandFrames() {
        return null;
    }

    @Override
    public TextureRegion getIconImage() {
        return null;
    }

    @Override
    public TextureRegion getStandImage() {
        // This single frame sits at 960 on row y=192, right after the last crouch frame
        // (896+64=960).
        return new TextureRegion(atlas, 960f, 192f, 64f, 64f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 0f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 64f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getTallImage() {
        return null;
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 192f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 128f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 256f, 256f, 64f, 64f);
    }

    @Override
    public Animation getPortraitFrames() {
        // Portrait uses the first four 64-pixel cells of row y=0. Effect frames continue from
        // x=256, and idle starts at 768 after them.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0f, 0f, 64f, 64f),
                new TextureRegion(atlas, 64f, 0f, 64f, 64f),
                new TextureRegion(atlas, 128f, 0f, 64f, 64f),
                new TextureRegion(atlas, 192f, 0f, 64f, 64f)
        };
        return new Animation(0.10f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256f, 0f, 64f, 64f),
                new TextureRegion(atlas, 320f, 0f, 64f, 64f),
                new TextureRegion(atlas, 384f, 0f, 64f, 64f),
                new TextureRegion(atlas, 448f, 0f, 64f, 64f),
                new TextureRegion(atlas, 512f, 0f, 64f, 64f),
                new TextureRegion(atlas, 576f, 0f, 64f, 64f),
                new TextureRegion(atlas, 640f, 0f, 64f, 64f),
                new TextureRegion(atlas, 704f, 0f, 64f, 64f)
        };
        return new Animation(0.10f, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 928f, 384f, 64f, 64f);
    }

    @Override
    public Animation getTrailFrames() {
        // Trail takes four cells on row y=256 from x=320 to 576. Special (576, 640) and block
        // (704, 768) follow on the same row.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 320f, 256f, 64f, 64f),
                new TextureRegion(atlas, 384f, 256f, 64f, 64f),
                new TextureRegion(atlas, 448f, 256f, 64f, 64f),
                new TextureRegion(atlas, 512f, 256f, 64f, 64f)
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Spark wraps from row y=256 to row y=320. Each of its three wider regions appears twice
        // in a row, so each of those regions stays on screen for two 0.04 steps.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 832f, 256f, 64f, 64f),
                new TextureRegion(atlas, 896f, 256f, 64f, 64f),
                new TextureRegion(atlas, 960f, 256f, 64f, 64f),
                new TextureRegion(atlas, 0f, 320f, 64f, 64f),
                new TextureRegion(atlas, 64f, 320f, 128f, 64f),
                new TextureRegion(atlas, 64f, 320f, 128f, 64f),
                new TextureRegion(atlas, 192f, 320f, 128f, 64f),
                new TextureRegion(atlas, 192f, 320f, 128f, 64f),
                new TextureRegion(atlas, 320f, 320f, 96f, 64f),
                new TextureRegion(atlas, 320f, 320f, 96f, 64f),
                new TextureRegion(atlas, 416f, 320f, 64f, 64f)
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        // This region is the 96-pixel gap between the jump frames at 416 and 608 on row y=64.
        return new TextureRegion(atlas, 512f, 64f, 96f, 64f);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // This is the same rectangle as the first death frame at (0,448), but it is a separate new
        // object.
        return new TextureRegion(atlas, 0f, 448f, 64f, 64f);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // The marker at 864 and the glow at 928 share row y=384, to the right of the run frames,
        // which end at 768+96=864.
        return new TextureRegion(atlas, 864f, 384f, 64f, 64f);
    }

}
