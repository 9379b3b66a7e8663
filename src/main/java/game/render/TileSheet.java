/*
 * Cuts one sprite-sheet texture into animation sequences and single still images for a character.
 * The constructor loads the texture once into the inherited atlas field, and every getter then
 * slices regions out of that same texture. Each call builds new TextureRegion and Animation
 * objects instead of caching them, so callers that want to reuse a sequence should keep the
 * returned object. Four getters return null for states with no artwork, and a few reuse another
 * getter's regions.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/*
AssetProvider for Genos character
 */
public class TileSheet extends AssetProvider {

    /**
     * Neither updater nor atlas is declared in this class, so both are fields of the superclass.
     * Every getter below reads atlas, so it must be assigned here.
     */
    public TileSheet(GameActivity gameActivity) {
        super(gameActivity);
        this.updater = gameActivity;
        // 9728 = GL_NEAREST texture filter
        this.atlas = new Texture(gameActivity, "genos.png", 9728);
    }

    @Override
    public Animation getIdleFrames() {
        // The first row of 64-pixel cells is shared in order: portrait frames at 0 to 192, effect
        // frames at 256 to 576, these idle frames at 640 to 832, and the first two jump frames at
        // 896 and 960.
        TextureRegion[] idle_frames = {
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64),
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64),
        };

        // The first argument differs between sequences (0.03 up to 0.2 in this class), so each
        // state is tuned separately.
        return new Animation(0.05f, idle_frames);
    }

    @Override
    public Animation getWalkFrames() {
        // The nine walk frames run off the end of one row at 960 and carry on at 0 on the next row
        // (second coordinate 256), so their order follows the sheet's reading order.
        TextureRegion[] walk_frames = {
                new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 960, 192, 64, 64),

                new TextureRegion(atlas, 0, 256, 64, 64),
                new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64),
                new TextureRegion(atlas, 192, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 320, 256, 64, 64),
        };

        return new Animation(0.1f, walk_frames);
    }

    @Override
    public Animation getRunFrames() {
        // Run frames are not 64-pixel squares. They are 96 and then 128 wide, and both are 96
        // tall, so code that places them should size by the region.
        TextureRegion[] run_frames = {
                new TextureRegion(atlas, 0, 320, 96, 96),
                new TextureRegion(atlas, 96, 320, 128, 96),
        };

        return new Animation(0.1f, run_frames);
    }

    @Override
    public Animation getJumpFrames() {
        // Like walk, this sequence wraps: three cells after 960 it continues at 0, 64 and 128 on
        // the row at 64.
        TextureRegion[] jump_frames = {
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64),
        };

        return new Animation(0.03f, jump_frames);
    }

    @Override
    public Animation getFallFrames() {
        // Each fall frame is 256 wide and 96 tall, four times the width of the usual cell.
        TextureRegion[] fall_frames = {
                new TextureRegion(atlas, 224, 320, 256, 96),
                new TextureRegion(atlas, 480, 320, 256, 96),
        };

        return new Animation(0.1f, fall_frames);
    }

    @Override
    public Animation getLandFrames() {
        // There is no landing sequence, and callers get null rather than an empty Animation, so
        // they must check before using the result.
        return null;
    }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] dash_frames = {
                new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
        };

        return new Animation(0.06f, dash_frames);
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion[] attack_frames = {
                new TextureRegion(atlas, 512, 64, 64, 64),
                new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64),
                new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64),
                new TextureRegion(atlas, 832, 64, 64, 64),
        };

        return new Animation(0.03f, attack_frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] special_frames = {
                new TextureRegion(atlas, 320, 192, 64, 64),
                new TextureRegion(atlas, 384, 192, 64, 64),
        };

        return new Animation(0.1f, special_frames);
    }

    @Override
    public Animation getBlockFrames() {
        TextureRegion[] block_frames = {
                new TextureRegion(atlas, 128, 192, 64, 64),
                new TextureRegion(atlas, 192, 192, 64, 64),
                new TextureRegion(atlas, 256, 192, 64, 64),
        };

        return new Animation(0.2f, block_frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Ten crouch frames span two rows: 896 and 960 on the row at 64, then 0 to 448 on the row
        // at 128.
        TextureRegion[] crouch_frames = {
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 960, 64, 64, 64),
                new TextureRegion(atlas, 0, 128, 64, 64),
                new TextureRegion(atlas, 64, 128, 64, 64),
                new TextureRegion(atlas, 128, 128, 64, 64),
                new TextureRegion(atlas, 192, 128, 64, 64),
                new TextureRegion(atlas, 256, 128, 64, 64),
                new TextureRegion(atlas, 320, 128, 64, 64),
                new TextureRegion(atlas, 384, 128, 64, 64),
                new TextureRegion(atlas, 448, 128, 64, 64),
        };

        return new Animation(0.035f, crouch_frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Returns null, so a caller that asks for swimming must handle the missing sequence.
        return null;
    }

    @Override
    public Animation getHurtFrames() {
        // Returns null in the same way as the landing and swimming getters.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Both death regions are the same cells as the second and third attack frames (576 and 640
        // on the row at 64), so the sheet has no separate death artwork.
        TextureRegion[] death_frames = {
                new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64),
        };

        return new Animation(0.1f,  death_frames);
    }

    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] portrait_frames = {
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
        };

        return new Animation(0.1f, portrait_frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] effect_frames = {
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64),
        };

        return new Animation(0.1f, effect_frames);
    }

    @Override
    public Animation getTrailFrames() {
        TextureRegion[] trail_frames = {
                new TextureRegion(atlas, 896, 128, 64, 64),
                new TextureRegion(atlas, 960, 128, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 64, 192, 64, 64),
        };

        return new Animation(0.12f, trail_frames);
    }

    @Override
    public Animation getSparkFrames() {
        // The last cell, 768 on the row at 192, appears six times. The sequence therefore holds
        // that pose for six of its eleven steps after five distinct frames.
        TextureRegion[] spark_frames = {
                new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64),
                new TextureRegion(atlas, 640, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
        };

        return new Animation(0.1f, spark_frames);
    }

    @Override
    public TextureRegion getStandImage() {
        // The still images on the row at 128 step by 64: stand 512, pose 576, wide 640, side 704,
        // shadow 768, back 832.
        return new TextureRegion(atlas, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // Calls the wide getter, so the tall image is a fresh region over the same cell as the
        // wide image.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        // The front image is 96 wide, so the cells after it on this row start at 480 (badge), 544
        // (marker) and 608 (glow), each 64 past the last.
        return new TextureRegion(atlas, 384, 256, 96, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 608, 256, 64, 64);
    }

    @Override
    public TextureRegion getIconImage() {
        // Also calls the wide getter, so icon, tall and wide all show the same cell.
        return getWideImage();
    }

    @Override
    public TextureRegion getCursorImage() {
        // No cursor image exists in this sheet, so callers get null.
        return null;
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 480, 256, 64, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 544, 256, 64, 64);
    }

    @Override
    public Texture getAtlas() {
        // Returns the texture loaded in the constructor, the same instance that every region from
        // this class refers to.
        return atlas;
    }
}
