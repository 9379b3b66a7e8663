/*
 * Turns fixed pixel rectangles of one texture atlas into the animations and single images that the
 * AssetProvider accessors hand out. The constructor loads the atlas once. Every getter cuts its
 * regions from that same shared texture. Each call builds new TextureRegion objects and, for
 * animations, a new Animation, so repeated calls return equal but distinct objects. getHurtFrames
 * returns null, so a caller asking for the hurt animation has to cope with having none.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Most cells are 64-pixel squares on rows at y = 0, 64, 128, 192, 256, 320 and 384. Wider or
 * taller frames take up several cells of one row, so changing any size here means checking its
 * neighbours on that row.
 */
public class TorikoStage extends AssetProvider {
    /**
     * super(updater) has to run first, as Java requires. The updater is then stored and used again
     * as the loading context for the one atlas that every getter reads.
     */
    public TorikoStage(GameActivity updater) {
        super(updater);
        this.updater = updater;
        // 9728 is GL_NEAREST filtering
        this.atlas = new Texture(updater, "toriko.png", 9728);
    }
    @Override
    public Animation getWalkFrames() {
        // The same frame time applies to every entry, so a repeated region just holds longer.
        // x=672 appears five times out of twelve: at 0.04 s that is 0.2 s of a 0.48 s cycle, and
        // x=800 holds for 0.12 s.
        TextureRegion[] walkFrames = {
                new TextureRegion(atlas, 608, 256, 64, 64),
                new TextureRegion(atlas, 672, 256, 64, 64),
                new TextureRegion(atlas, 672, 256, 64, 64),
                new TextureRegion(atlas, 672, 256, 64, 64),
                new TextureRegion(atlas, 672, 256, 64, 64),
                new TextureRegion(atlas, 672, 256, 64, 64),
                new TextureRegion(atlas, 736, 256, 64, 64),
                new TextureRegion(atlas, 800, 256, 64, 64),
                new TextureRegion(atlas, 800, 256, 64, 64),
                new TextureRegion(atlas, 800, 256, 64, 64),
                new TextureRegion(atlas, 864, 256, 64, 64),
                new TextureRegion(atlas, 928, 256, 64, 64)
        };
        return new Animation(0.04f, walkFrames);
    }

    @Override
    public Animation getRunFrames() {
        // Each run frame is 128x64, two cells wide, so x steps by 128 from 0 to 256 on row 416.
        TextureRegion[] runFrames = {
                new TextureRegion(atlas, 0, 416, 128, 64),
                new TextureRegion(atlas, 128, 416, 128, 64),
                new TextureRegion(atlas, 256, 416, 128, 64)
        };
        return new Animation(0.07f, runFrames);
    }

    @Override
    public Animation getJumpFrames() {
        // After x=960, whose cell ends at 1024, the sequence carries on at x=0 of the next
        // 64-pixel row. Keep that wrap if you reorder or add frames.
        TextureRegion[] jumpFrames = {
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64),
                new TextureRegion(atlas, 192, 64, 64, 64)
        };
        return new Animation(0.04f, jumpFrames);
    }

    @Override
    public Animation getFallFrames() {
        // Fall frames are 96 wide and step by 96 from 384. The last one ends at 960, which leaves
        // the 960 cell free for getGlowImage.
        TextureRegion[] fallFrames = {
                new TextureRegion(atlas, 384, 320, 96, 64),
                new TextureRegion(atlas, 480, 320, 96, 64),
                new TextureRegion(atlas, 576, 320, 96, 64),
                new TextureRegion(atlas, 672, 320, 96, 64),
                new TextureRegion(atlas, 768, 320, 96, 64),
                new TextureRegion(atlas, 864, 320, 96, 64)
        };
        return new Animation(0.07f, fallFrames);
    }

    @Override
    public Animation getLandFrames() {
        // Landing frames are only 32 pixels tall, so they draw shorter than the 64-pixel poses.
        // Row 384 from 384 to 896 belongs to them.
        TextureRegion[] landFrames = {
                new TextureRegion(atlas, 384, 384, 128, 32),
                new TextureRegion(atlas, 512, 384, 128, 32),
                new TextureRegion(atlas, 640, 384, 128, 32),
                new TextureRegion(atlas, 768, 384, 128, 32)
        };
        return new Animation(0.07f, landFrames);
    }

    @Override
    public Animation getDashFrames() {
        // Dash uses 96-wide frames on row 64, starting at 256 and ending at 640, where the attack
        // frames begin.
        TextureRegion[] dashFrames = {
                new TextureRegion(atlas, 256, 64, 96, 64),
                new TextureRegion(atlas, 352, 64, 96, 64),
                new TextureRegion(atlas, 448, 64, 96, 64),
                new TextureRegion(atlas, 544, 64, 96, 64)
        };
        return new Animation(0.06f, dashFrames);
    }

    @Override
    public Animation getSwimFrames() {
        // Swim frames are 64x96, taller than most poses.
        TextureRegion[] swimFrames = {
                new TextureRegion(atlas, 256, 320, 64, 96),
                new TextureRegion(atlas, 320, 320, 64, 96)
        };
        return new Animation(0.07f, swimFrames);
    }

    @Override
    public Animation getAttackFrames() {
        // Attack runs from x=640 to 928 on row 64 (928+96 = 1024), then wraps to x=0 on row 128
        // for the last four frames. At 0.05 s the eight frames last 0.4 s.
        TextureRegion[] attackFrames = {
                new TextureRegion(atlas, 640, 64, 96, 64),
                new TextureRegion(atlas, 736, 64, 96, 64),
                new TextureRegion(atlas, 832, 64, 96, 64),
                new TextureRegion(atlas, 928, 64, 96, 64),
                new TextureRegion(atlas, 0, 128, 96, 64),
                new TextureRegion(atlas, 96, 128, 96, 64),
                new TextureRegion(atlas, 192, 128, 96, 64),
                new TextureRegion(atlas, 288, 128, 96, 64)
        };
        return new Animation(0.05f, attackFrames);
    }

    @Override
    public Animation getCrouchFrames() {
        // The pair at x=800 and 864 plays twice before moving on to 928. The final frame wraps to
        // x=0 on row 192. Twelve frames at 0.05 s make 0.6 s.
        TextureRegion[] crouchFrames = {
                new TextureRegion(atlas, 416, 128, 64, 64),
                new TextureRegion(atlas, 480, 128, 64, 64),
                new TextureRegion(atlas, 544, 128, 64, 64),
                new TextureRegion(atlas, 608, 128, 64, 64),
                new TextureRegion(atlas, 672, 128, 64, 64),
                new TextureRegion(atlas, 736, 128, 64, 64),
                new TextureRegion(atlas, 800, 128, 64, 64),
                new TextureRegion(atlas, 864, 128, 64, 64),
                new TextureRegion(atlas, 800, 128, 64, 64),
                new TextureRegion(atlas, 864, 128, 64, 64),
                new TextureRegion(atlas, 928, 128, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64)
        };
        return new Animation(0.05f, crouchFrames);
    }

    @Override
    public Animation getBlockFrames() {
        // At 0.2 s per frame the three block poses take 0.6 s.
        TextureRegion[] blockFrames = {
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64)
        };
        return new Animation(0.2f, blockFrames);
    }

    @Override
    public Animation getHurtFrames() {
        // No hurt animation is defined, and null is returned instead of an Animation.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Death reuses the three block regions, then repeats x=896 three more times. Six frames at
        // 0.2 s give 1.2 s, and the last pose is held for 0.8 s of it.
        TextureRegion[] deathFrames = {
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64)
        };
        return new Animation(0.2f, deathFrames);
    }

    @Override
    public Animation getSpecialFrames() {
        // Two 64x64 frames at 0.1 s give a 0.2 s cycle.
        TextureRegion[] specialFrames = {
                new TextureRegion(atlas, 640, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64)
        };
        return new Animation(0.1f, specialFrames);
    }

    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] portraitFrames = {
                new TextureRegion(atlas, 0, 320, 64, 96),
                new TextureRegion(atlas, 64, 320, 64, 96),
                new TextureRegion(atlas, 128, 320, 64, 96),
                new TextureRegion(atlas, 192, 320, 64, 96)
        };
        return new Animation(0.1f, portraitFrames);
    }

    @Override
    public Animation getTrailFrames() {
        // Trail frames sit on row 192 from 448 to 576, between getBackImage and getSpecialFrames.
        TextureRegion[] trailFrames = {
                new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64)
        };
        return new Animation(0.12f, trailFrames);
    }

    @Override
    public Animation getEffectFrames() {
        // Effect frames fill row 0 from x=64 to 512. x=0 is left to getFrontImage and
        // getMarkerImage, and 576 onward to idle and jump.
        TextureRegion[] effectFrames = {
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64)
        };
        return new Animation(0.1f, effectFrames);
    }

    @Override
    public Animation getSparkFrames() {
        // Frame widths vary here: three 64-wide, three 96-wide, then two 64-wide. Even so, x runs
        // contiguously from 0 to 608, so anything that draws at the region's size changes width
        // partway through the 0.32 s cycle.
        TextureRegion[] sparkFrames = {
                new TextureRegion(atlas, 0, 256, 64, 64),
                new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64),
                new TextureRegion(atlas, 192, 256, 96, 64),
                new TextureRegion(atlas, 288, 256, 96, 64),
                new TextureRegion(atlas, 384, 256, 96, 64),
                new TextureRegion(atlas, 480, 256, 64, 64),
                new TextureRegion(atlas, 544, 256, 64, 64)
        };
        return new Animation(0.04f, sparkFrames);
    }

    @Override
    public Animation getIdleFrames() {
        // Five idle frames on row 0 from 576 to 832 at 0.05 s give a 0.25 s loop.
        TextureRegion[] idlerames = {
                new TextureRegion(atlas, 576, 0, 64, 64),
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64),
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64)
        };
        return new Animation(0.05f, idlerames);
    }

    @Override
    public TextureRegion getIconImage() {
        // Icon and tall images both delegate to getWideImage, so editing that one rectangle
        // changes all three.
        return getWideImage();
    }

    @Override
    public TextureRegion getFrontImage() {
        // getMarkerImage returns this same 0,0 cell.
        return new TextureRegion(atlas, 0, 0, 64, 64);
    }

    @Override
    public TextureRegion getStandImage() {
        // Single poses fill row 192 from x=64 to 384, one 64-pixel cell each.
        return new TextureRegion(atlas, 64, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 128, 192, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        // Sits in the 960 cell of row 320, just right of the last fall frame.
        return new TextureRegion(atlas, 960, 320, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 0, 0, 64, 64);
    }

    @Override
    public TextureRegion getCursorImage() {
        // Cursor and badge take the last two cells of row 384, after the landing frames end at
        // 896.
        return new TextureRegion(atlas, 960, 384, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 896, 384, 64, 64);
    }

    @Override
    public Texture getAtlas() {
        // Returns the field itself, the same Texture every region above points into, not a copy.
        return atlas;
    }
}
