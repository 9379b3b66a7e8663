/*
 * Supplies every sprite sequence and still image for one character from a single atlas,
 * ichigo_1.png, which the constructor loads once. Each getter cuts TextureRegions out of that
 * shared atlas field. Getters for sequences then wrap their regions in an Animation, each with its
 * own float value. Nothing is cached: every call builds fresh region objects and a fresh
 * Animation, so callers that draw every frame should keep what they get back. Two getters return
 * null, so code using this provider must allow for missing hurt frames and a missing cursor image.
 */
package game.render;

import android.opengl.GLES20;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class IchigoStage extends AssetProvider {
    public IchigoStage(GameActivity calling_activity) {
        super(calling_activity);
        updater = calling_activity;
        // GL_NEAREST samples the closest texel instead of blending neighbours, which keeps the
        // pixel-aligned frames hard-edged. The atlas must be assigned here, before any getter
        // runs, since every getter reads it.
        atlas = new Texture(calling_activity, "ichigo_1.png", GLES20.GL_NEAREST);
    }

    @Override
    public Animation getWalkFrames() {
        // The regions are listed in play order. The first seven step along row 320 in 64-pixel
        // steps, then the sequence wraps to row 384. Each next x equals the previous x plus its
        // width (64 + 128 = 192, 192 + 128 = 320), so the four numbers read as x, y, width and
        // height, and the 128-wide cells sit side by side without gaps.
        TextureRegion[] walkFrames = {
                new TextureRegion(atlas, 576, 320, 64, 64),
                new TextureRegion(atlas, 640, 320, 64, 64),
                new TextureRegion(atlas, 704, 320, 64, 64),
                new TextureRegion(atlas, 768, 320, 64, 64),
                new TextureRegion(atlas, 832, 320, 64, 64),
                new TextureRegion(atlas, 896, 320, 64, 64),
                new TextureRegion(atlas, 960, 320, 64, 64),

                new TextureRegion(atlas, 0, 384, 64, 64),
                new TextureRegion(atlas, 64, 384, 128, 64),
                new TextureRegion(atlas, 192, 384, 128, 64),
                new TextureRegion(atlas, 320, 384, 128, 64),
                new TextureRegion(atlas, 448, 384, 64, 64),
                new TextureRegion(atlas, 512, 384, 64, 64),
        };
        // Walk passes 0.06f with its thirteen regions; run below passes half that, 0.03f.
        return new Animation(0.06f, walkFrames);
    }
    @Override
    public Animation getRunFrames() {
        // Run has only two frames, on row 192 at x 160 and 224.
        TextureRegion[] runFrames = {
                new TextureRegion(atlas, 160, 192, 64, 64),
                new TextureRegion(atlas, 224, 192, 64, 64),
        };
        return new Animation(0.03f, runFrames);
    }
    @Override
    public Animation getFallFrames() {
        // Fall frames are 96 square and sit right after walk's row-384 cells, which end at x 576.
        TextureRegion[] fallFrames = {
                new TextureRegion(atlas, 576, 384, 96, 96),
                new TextureRegion(atlas, 672, 384, 96, 96),
        };
        return new Animation(0.06f, fallFrames);
    }
    @Override
    public Animation getLandFrames() {
        // Land frames are 96 by 128, taller than the 64-high rows around them. They cover y 384 up
        // to 512, where the death row begins.
        TextureRegion[] landFrames = {
                new TextureRegion(atlas, 768, 384, 96, 128),
                new TextureRegion(atlas, 864, 384, 96, 128),
        };
        return new Animation(0.06f, landFrames);
    }
    @Override
    public Animation getSwimFrames() {
        // Swim takes the first eight 64-wide cells of row 640, the lowest row used here.
        TextureRegion[] swimFrames = {
                new TextureRegion(atlas, 0, 640, 64, 64),
                new TextureRegion(atlas, 64, 640, 64, 64),
                new TextureRegion(atlas, 128, 640, 64, 64),
                new TextureRegion(atlas, 192, 640, 64, 64),
                new TextureRegion(atlas, 256, 640, 64, 64),
                new TextureRegion(atlas, 320, 640, 64, 64),
                new TextureRegion(atlas, 384, 640, 64, 64),
                new TextureRegion(atlas, 448, 640, 64, 64),
        };
        return new Animation(0.06f, swimFrames);
    }
    @Override
    public Animation getHurtFrames() {
        // Returns null instead of an Animation, so any caller that plays hurt frames must check
        // for null first.
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the same Texture that every region in this class refers to.
        return atlas;
    }
    @Override
    public Animation getIdleFrames() {
        // Idle starts near the right end of row 0 at x 768; the 96-wide cell at 896 ends at 992,
        // and the sequence continues on row 64.
        TextureRegion[] idleFrames = {
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64),
                new TextureRegion(atlas, 896, 0, 96, 64),
                new TextureRegion(atlas, 0, 64, 96, 64),
                new TextureRegion(atlas, 96, 64, 64, 64),
                new TextureRegion(atlas, 160, 64, 64, 64),
        };
        return new Animation(0.04f, idleFrames);
    }
    @Override
    public Animation getJumpFrames() {
        TextureRegion[] jumpFrames = {
                new TextureRegion(atlas, 224, 64, 96, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 128, 64),
                new TextureRegion(atlas, 512, 64, 96, 64),
                new TextureRegion(atlas, 608, 64, 64, 64),
                new TextureRegion(atlas, 672, 64, 96, 64),
        };
        return new Animation(0.04f, jumpFrames);
    }
    @Override
    public Animation getDashFrames() {
        // Dash continues row 64 from x 896 and wraps to row 128. It skips x 256 to 384, which the
        // badge image occupies.
        TextureRegion[] dashFrames = {
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 960, 64, 64, 64),
                new TextureRegion(atlas, 0, 128, 128, 64),
                new TextureRegion(atlas, 128, 128, 128, 64),
                new TextureRegion(atlas, 384, 128, 64, 64),
                new TextureRegion(atlas, 448, 128, 64, 64),
        };
        return new Animation(0.04f, dashFrames);
    }
    @Override
    public Animation getAttackFrames() {
        // Attack mixes 96- and 64-wide frames. It fills row 128 up to 928 + 96 = 1024, then wraps
        // onto row 192.
        TextureRegion[] attackFrames = {
                new TextureRegion(atlas, 512, 128, 96, 64),
                new TextureRegion(atlas, 608, 128, 96, 64),
                new TextureRegion(atlas, 704, 128, 96, 64),
                new TextureRegion(atlas, 800, 128, 64, 64),
                new TextureRegion(atlas, 864, 128, 64, 64),
                new TextureRegion(atlas, 928, 128, 96, 64),
                new TextureRegion(atlas, 0, 192, 96, 64),
                new TextureRegion(atlas, 96, 192, 64, 64),
        };
        return new Animation(0.08f, attackFrames);
    }
    @Override
    public Animation getCrouchFrames() {
        // Crouch continues row 192 right after the run frames (160 + 2 × 64 = 288) and stops at
        // 800, where the stand image sits.
        TextureRegion[] crouchFrames = {
                new TextureRegion(atlas, 288, 192, 64, 64),
                new TextureRegion(atlas, 352, 192, 64, 64),
                new TextureRegion(atlas, 416, 192, 128, 64),
                new TextureRegion(atlas, 544, 192, 128, 64),
                new TextureRegion(atlas, 672, 192, 128, 64),
        };
        return new Animation(0.04f, crouchFrames);
    }
    @Override
    public Animation getBlockFrames() {
        TextureRegion[] blockFrames = {
                new TextureRegion(atlas, 448, 256, 96, 64),
                new TextureRegion(atlas, 544, 256, 96, 64),
        };
        // Block passes 0.1f, the same value as portrait; only trail passes more.
        return new Animation(0.1f, blockFrames);
    }
    @Override
    public Animation getDeathFrames() {
        // Death runs row 512 from x 0 to 640, then replays x 256 to 640 before going on to 768 and
        // 896 and across all of row 576, twenty regions in all.
        TextureRegion[] deathFrames = {
                new TextureRegion(atlas, 0, 512, 128, 64),
                new TextureRegion(atlas, 128, 512, 128, 64),
                new TextureRegion(atlas, 256, 512, 128, 64),
                new TextureRegion(atlas, 384, 512, 128, 64),
                new TextureRegion(atlas, 512, 512, 128, 64),
                new TextureRegion(atlas, 640, 512, 128, 64),
                new TextureRegion(atlas, 256, 512, 128, 64),
                new TextureRegion(atlas, 384, 512, 128, 64),
                new TextureRegion(atlas, 512, 512, 128, 64),
                new TextureRegion(atlas, 640, 512, 128, 64),
                new TextureRegion(atlas, 768, 512, 128, 64),
                new TextureRegion(atlas, 896, 512, 128, 64),
                new TextureRegion(atlas, 0, 576, 128, 64),
                new TextureRegion(atlas, 128, 576, 128, 64),
                new TextureRegion(atlas, 256, 576, 128, 64),
                new TextureRegion(atlas, 384, 576, 128, 64),
                new TextureRegion(atlas, 512, 576, 128, 64),
                new TextureRegion(atlas, 640, 576, 128, 64),
                new TextureRegion(atlas, 768, 576, 128, 64),
                new TextureRegion(atlas, 896, 576, 128, 64),
        };
        return new Animation(0.06f, deathFrames);
    }
    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] specialFrames = {
                new TextureRegion(atlas, 640, 256, 64, 64),
                new TextureRegion(atlas, 704, 256, 64, 64),
        };
        return new Animation(0.08f, specialFrames);
    }
    @Override
    public TextureRegion getIconImage() {
        // Icon, stand, pose and wide images each take one 64-square cell on row 192, at x 640,
        // 800, 864 and 928.
        return new TextureRegion(atlas, 640, 192, 64, 64);
    }
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 800, 192, 64, 64);
    }
    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 864, 192, 64, 64);
    }
    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 928, 192, 64, 64);
    }
    @Override
    public TextureRegion getTallImage() {
        // Returns the wide image, so tall and wide resolve to the same cell at x 928, y 192.
        return getWideImage();
    }
    @Override
    public TextureRegion getShadowImage() {
        // Side, shadow and back images fill x 0, 64 and 128 of row 256, just before the trail
        // frames at 192.
        return new TextureRegion(atlas, 64, 256, 64, 64);
    }
    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 128, 256, 64, 64);
    }
    @Override
    public Animation getPortraitFrames() {
        // Portrait frames are the first four cells of row 0; effect frames take the next eight,
        // from x 256 to 704.
        TextureRegion[] portraitFrames = {
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
        };
        return new Animation(0.1f, portraitFrames);
    }
    @Override
    public Animation getEffectFrames() {
        TextureRegion[] effectFrames = {
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64),
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64),
        };
        return new Animation(0.06f, effectFrames);
    }
    @Override
    public TextureRegion getGlowImage() {
        // Marker and glow occupy x 0 and 64 of row 448, below the 64-high cells of row 384.
        return new TextureRegion(atlas, 64, 448, 64, 64);
    }
    @Override
    public TextureRegion getFrontImage() {
        // The front image is a 128-wide cell at x 768 on row 64, between the jump and dash frames.
        return new TextureRegion(atlas, 768, 64, 128, 64);
    }
    @Override
    public Animation getTrailFrames() {
        TextureRegion[] trailFrames = {
                new TextureRegion(atlas, 192, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 320, 256, 64, 64),
                new TextureRegion(atlas, 384, 256, 64, 64),
        };
        // Trail passes 0.12f, the largest value in this class.
        return new Animation(0.12f, trailFrames);
    }
    @Override
    public Animation getSparkFrames() {
        // Spark frames wrap from row 256 to row 320 and end at 480 + 96 = 576, where the walk
        // frames begin.
        TextureRegion[] sparkFrames = {
                new TextureRegion(atlas, 768, 256, 96, 64),
                new TextureRegion(atlas, 864, 256, 96, 64),
                new TextureRegion(atlas, 0, 320, 96, 64),
                new TextureRegion(atlas, 96, 320, 128, 64),
                new TextureRegion(atlas, 224, 320, 128, 64),
                new TextureRegion(atlas, 352, 320, 64, 64),
                new TextureRegion(atlas, 416, 320, 64, 64),
                new TextureRegion(atlas, 480, 320, 96, 64),
        };
        return new Animation(0.04f, sparkFrames);
    }
    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 0, 448, 64, 64);
    }
    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 256, 128, 128, 64);
    }
    @Override
    public TextureRegion getCursorImage() {
        // Returns null, so callers must handle a missing cursor image.
        return null;
    }
}
