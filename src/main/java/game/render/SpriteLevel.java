/*
 * Cuts the sprite atlas loaded from "kakashi.png" into rectangular regions and groups some of them
 * into Animation objects for an AssetProvider. The constructor loads the texture into the
 * inherited atlas field and stores the activity as updater. Every getter then reads that field and
 * builds new TextureRegion objects on each call, so nothing is cached and repeated calls return
 * separate objects over the same texture. Most cells are 64 by 64 on a 64-pixel grid, with 96- and
 * 128-wide cells in the jump, attack, crouch and spark sequences, and six getters return null.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Animation frames and still images cut from the "kakashi.png" sprite atlas.
 */

public class SpriteLevel extends AssetProvider {

    /**
     * The texture is created here, once per instance, so every getter below depends on
     * construction having finished before it builds regions from atlas.
     */
    public SpriteLevel(GameActivity activity) { super(activity);
        updater = activity;
        // 9728 = GL_NEAREST texture filtering
        atlas = new Texture(activity, "kakashi.png", 9728);
    }

    /**
     * Hands out the shared texture itself rather than a region, so callers see the same object the
     * frame getters cut from.
     */
    @Override
    public Texture getAtlas() {
        return atlas;
    }

    /**
     * Row 0 of the atlas is split between portrait, effect and idle frames; idle takes the last
     * two 64-wide cells at x 896 and 960, then continues at x 0 one row down (y 64) for five more
     * cells, seven frames in all.
     */
    @Override
    public Animation getIdleFrames(){
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 896,0, 64, 64),
            new TextureRegion(atlas, 960, 0, 64, 64),
            new TextureRegion(atlas, 0,64, 64, 64),
            new TextureRegion(atlas, 64, 64, 64, 64),
            new TextureRegion(atlas, 128,64, 64, 64),
            new TextureRegion(atlas, 192,64, 64, 64),
            new TextureRegion(atlas, 256,64, 64, 64),
        };
        Animation animation = new Animation(.05f, frames);
        return animation;
    }

    /**
     * Ten slots over seven distinct cells on row y 384: slots 2 to 4 and 5 to 7 name the same
     * cells (x 576, 640, 704), so that run of three plays twice before the sequence moves on to x
     * 768, 832 and 896.
     */
    @Override
    public Animation getWalkFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 512.0f, 384.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 576.0f, 384.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 640.0f, 384.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 704.0f, 384.0f, 64.0f, 64.0f), //4
            new TextureRegion(atlas, 576.0f, 384.0f, 64.0f, 64.0f), //5
            new TextureRegion(atlas, 640.0f, 384.0f, 64.0f, 64.0f), //6
            new TextureRegion(atlas, 704.0f, 384.0f, 64.0f, 64.0f), //7
            new TextureRegion(atlas, 768.0f, 384.0f, 64.0f, 64.0f), //8
            new TextureRegion(atlas, 832.0f, 384.0f, 64.0f, 64.0f), //9
            new TextureRegion(atlas, 896.0f, 384.0f, 64.0f, 64.0f), //10

        };
        Animation animation = new Animation(0.04f, frames);
        return animation;
    }

    /**
     * Six consecutive 64-wide cells from x 0 to x 320 on row 0, ending just before the first
     * effect cell at x 384.
     */
    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 64.0f, 0.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 128.0f, 0.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 192.0f, 0.0f, 64.0f, 64.0f), //4
            new TextureRegion(atlas, 256.0f, 0.0f, 64.0f, 64.0f), //5
            new TextureRegion(atlas, 320.0f, 0.0f, 64.0f, 64.0f)
        };
        return new Animation(0.1f, frames);
    }

    /**
     * The still images on row y 256 sit side by side at 64-pixel steps: stand 256, pose 320, wide
     * 384, side 448, shadow 512, back 576, right after the last crouch cell, which ends at x 256.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 256.0f, 256.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 320.0f, 256.0f, 64.0f, 64.0f);
    }

    /**
     * Delegates to getWideImage, so it yields a new region over the same cell (384, 256) rather
     * than a cell of its own.
     */
    @Override
    public TextureRegion getIconImage() { return getWideImage(); }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 384.0f, 256.0f, 64.0f, 64.0f);
    }

    /**
     * Same delegation as getIconImage: a fresh region over cell (384, 256) on each call.
     */
    @Override
    public TextureRegion getTallImage() { return getWideImage(); }


    /**
     * No region is provided; callers receive null and have to handle it themselves.
     */
    @Override
    public TextureRegion getBadgeImage() { return null; }

    /**
     * Returns null, like getBadgeImage and getCursorImage.
     */
    @Override
    public TextureRegion getFrontImage() {
        return null;
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 512.0f, 256.0f, 64.0f, 64.0f);
    }

    /**
     * Glow and marker use cells x 192 and 256 on row y 448, between the last run cell at x 128 and
     * the first fall cell at x 320.
     */
    @Override
    public TextureRegion getGlowImage() { return new TextureRegion(atlas, 192.0f, 448.0f, 64.0f, 64.0f); }

    /**
     * Returns null; no cell of the atlas is assigned to it.
     */
    @Override
    public TextureRegion getCursorImage() { return null; }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 448.0f, 256.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 576.0f, 256.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 256.0f, 448.0f, 64.0f, 64.0f);
    }

    /**
     * Continues row 0 where the portrait frames stop: eight cells from x 384 to x 832, leaving x
     * 896 and 960 to the idle frames.
     */
    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 384.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 448.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 512.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 576.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 640.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 704.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 768.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 832.0f, 0.0f, 64.0f, 64.0f),
        };
        Animation animation = new Animation(0.1f, frames);
        return animation;
    }

    /**
     * Four cells on row y 256 from x 640 to 832, after the back image at x 576 and before the two
     * block cells at x 896 and 960.
     */
    @Override
    public Animation getTrailFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 640.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 704.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 768.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(atlas, 832.0f, 256.0f, 64.0f, 64.0f)
        };
        return new Animation(0.12f, frames);
    }

    /**
     * Three cells at x 0, 64 and 128 on row y 448, played with the short 0.04f value also used for
     * walking.
     */
    @Override
    public Animation getRunFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 0.0f, 448.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 64.0f, 448.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 128.0f, 448.0f, 64.0f, 64.0f), //3
        };
        Animation animation = new Animation(0.04f, frames);
        return animation;
    }

    /**
     * The first three cells are 64 wide; the last two are 96 wide, so x steps 320, 384, 448 by 64,
     * then 512 to 608 by 96, ending at 704, where the dash cells begin.
     */
    @Override
    public Animation getJumpFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 320.0f, 64.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 384.0f, 64.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 448.0f, 64.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 512.0f, 64.0f, 96.0f, 64.0f), //4
            new TextureRegion(atlas, 608.0f, 64.0f,  96.0f, 64.0f)
        };
        return new Animation(0.05f, frames);
    }

    /**
     * Five 64-wide cells from x 704 to 960 on row y 64, directly after the two wide jump cells.
     */
    @Override
    public Animation getDashFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 704.0f, 64.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 768.0f, 64.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 832.0f, 64.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 896.0f, 64.0f, 64.0f, 64.0f), //4
            new TextureRegion(atlas, 960.0f, 64.0f, 64.0f, 64.0f)
        };
        return new Animation(0.05f, frames);
    }

    /**
     * Each frame is 128 by 64: eight cells fill row y 128 from x 0 to 896, and the last two wrap
     * to x 0 and 128 on row y 192.
     */
    @Override
    public Animation getAttackFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 0.0f, 128.0f, 128.0f, 64.0f), //1
            new TextureRegion(atlas, 128.0f, 128.0f, 128.0f, 64.0f),  //2
            new TextureRegion(atlas, 256.0f, 128.0f, 128.0f, 64.0f), //3
            new TextureRegion(atlas, 384.0f, 128.0f, 128.0f, 64.0f), //4
            new TextureRegion(atlas, 512.0f, 128.0f, 128.0f, 64.0f), //5
            new TextureRegion(atlas, 640.0f, 128.0f, 128.0f, 64.0f), //6
            new TextureRegion(atlas, 768.0f, 128.0f, 128.0f, 64.0f),  //7
            new TextureRegion(atlas, 896.0f, 128.0f, 128.0f, 64.0f), //8
            new TextureRegion(atlas, 0.0f, 192.0f, 128.0f, 64.0f), //9
            new TextureRegion(atlas, 128.0f, 192.0f, 128.0f, 64.0f)
        };
        return new Animation(0.05f, frames);
    }

    /**
     * Starts at x 256 on row y 192, right after the last attack cell; six 64-wide cells, then
     * 128-wide cells at 640, 768 and 896, wrapping to x 0 and 128 on row y 256, where the final
     * cell fills the last three slots so it stays on screen for three frame steps.
     */
    @Override
    public Animation getCrouchFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 256.0f, 192.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 320.0f, 192.0f, 64.0f, 64.0f),  //2
            new TextureRegion(atlas, 384.0f, 192.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 448.0f, 192.0f,  64.0f, 64.0f), //4
            new TextureRegion(atlas, 512.0f, 192.0f, 64.0f, 64.0f), //5
            new TextureRegion(atlas, 576.0f, 192.0f, 64.0f, 64.0f), //6
            new TextureRegion(atlas, 640.0f, 192.0f, 128.0f, 64.0f),  //7
            new TextureRegion(atlas, 768.0f, 192.0f, 128.0f, 64.0f), //8
            new TextureRegion(atlas, 896.0f, 192.0f, 128.0f, 64.0f), //9
            new TextureRegion(atlas, 0.0f, 256.0f, 128.0f, 64.0f), //10
            new TextureRegion(atlas, 128.0f, 256.0f, 128.0f, 64.0f),
            new TextureRegion(atlas, 128.0f, 256.0f, 128.0f, 64.0f),
            new TextureRegion(atlas, 128.0f, 256.0f, 128.0f, 64.0f)
        };
        return new Animation(0.05f, frames);
    }

    /**
     * Two cells at x 896 and 960 on row y 256, with the largest value passed to Animation in this
     * class, 0.2f.
     */
    @Override
    public Animation getBlockFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 896.0f, 256.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 960.0f, 256.0f, 64.0f, 64.0f) //2
        };
        Animation animation = new Animation(0.2f, frames);
        return animation;
    }

    /**
     * The cell at (320, 448) fills the first six of eight slots, so it takes up three quarters of
     * the sequence before the last two cells at x 384 and 448 play.
     */
    @Override
    public Animation getFallFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f),  //4
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f),  //5
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f),  //6
            new TextureRegion(atlas, 384.0f, 448.0f, 64.0f, 64.0f),  //7
            new TextureRegion(atlas, 448.0f, 448.0f, 64.0f, 64.0f),
        };
        return new Animation(0.10f, frames);
    }

    /**
     * Reuses the three fall cells at x 320, 384 and 448 on row y 448 but with each shown once,
     * then adds x 512 and 576 for five frames.
     */
    @Override
    public Animation getDeathFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 320.0f, 448.0f, 64.0f, 64.0f), //1
            new TextureRegion(atlas, 384.0f, 448.0f, 64.0f, 64.0f), //2
            new TextureRegion(atlas, 448.0f, 448.0f, 64.0f, 64.0f), //3
            new TextureRegion(atlas, 512.0f, 448.0f, 64.0f, 64.0f), //4
            new TextureRegion(atlas, 576.0f, 448.0f, 64.0f, 64.0f),
        };
        return new Animation(0.1f, frames);
    }

    /**
     * Returns null, as do getLandFrames and getHurtFrames; no frames are cut for it.
     */
    @Override
    public Animation getSwimFrames() {
        return null;
    }

    /**
     * Returns null; callers get no Animation here.
     */
    @Override
    public Animation getLandFrames() { return null; }

    /**
     * Returns null, the same as getSwimFrames.
     */
    @Override
    public Animation getHurtFrames() { return null; }

    /**
     * Cells are 96 by 64: x starts at 64 and steps by 96 to 928 on row y 320 (frames 1 to 10),
     * then wraps to x 0 on row y 384. Frames 10 and 11 alternate three times, making nineteen
     * slots before frames 12 onward run from x 96 to 384.
     */
    @Override
    public Animation getSparkFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 64.0f,   320.0f, 96.0f, 64.0f), //1
            new TextureRegion(atlas, 160.0f,  320.0f, 96.0f, 64.0f), //2
            new TextureRegion(atlas, 256.0f,  320.0f, 96.0f, 64.0f), //3
            new TextureRegion(atlas, 352.0f,  320.0f, 96.0f, 64.0f), //4
            new TextureRegion(atlas, 448.0f,  320.0f, 96.0f, 64.0f), //5
            new TextureRegion(atlas, 544.0f,  320.0f, 96.0f, 64.0f), //6
            new TextureRegion(atlas, 640.0f,  320.0f, 96.0f, 64.0f), //7
            new TextureRegion(atlas, 736.0f,  320.0f, 96.0f, 64.0f), //8
            new TextureRegion(atlas, 832.0f,  320.0f, 96.0f, 64.0f), //9
            new TextureRegion(atlas, 928.0f,  320.0f, 96.0f, 64.0f), //10
            new TextureRegion(atlas, 0.0f,    384.0f, 96.0f, 64.0f), //11
            new TextureRegion(atlas, 928.0f,  320.0f, 96.0f, 64.0f), //10
            new TextureRegion(atlas, 0.0f,    384.0f, 96.0f, 64.0f), //11
            new TextureRegion(atlas, 928.0f,  320.0f, 96.0f, 64.0f), //10
            new TextureRegion(atlas, 0.0f,    384.0f, 96.0f, 64.0f), //11
            new TextureRegion(atlas, 96.0f,   384.0f, 96.0f, 64.0f), //12
            new TextureRegion(atlas, 192.0f,  384.0f, 96.0f, 64.0f), //13
            new TextureRegion(atlas, 288.0f,  384.0f, 96.0f, 64.0f), //14
            new TextureRegion(atlas, 384.0f,  384.0f, 96.0f, 64.0f),

        };
        return new Animation(0.05f, frames);
    }

    /**
     * A single-frame Animation over cell (0, 320), the 64-wide cell just before the first spark
     * cell at x 64.
     */
    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(atlas, 0.0f, 320.0f, 64.0f, 64.0f)
        };
        return new Animation(0.10f, frames);
    }

}
