/*
 * Cuts one character's sprite sheet into per-action animations and single still regions. The
 * constructor loads the sheet once into the inherited atlas field, and every getter but getAtlas
 * builds new TextureRegion objects, plus a new array and Animation where it returns one, on each
 * call. Repeating a region in a frame array holds that picture for an extra step. The first two
 * numbers of each region step in 64s along rows that end at 1024, and the last two give the cell
 * size. Three getters return null, so callers must check for it.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

/******************************************************************************
 * Goku Level Implementation
 *****************************************************************************/
public class GokuSpriteLevel extends AssetProvider {

    /**
     * Creates a new images provider.
     *
     * @param activity Activity reference
     */
    public GokuSpriteLevel(GameActivity activity) {
        // The superclass constructor has to run before the inherited updater and atlas fields are
        // assigned.
        super(activity);
        this.updater = activity;
        // GL_NEAREST sampling keeps pixel edges hard when the sprites are scaled, instead of
        // blurring them.
        this.atlas = new Texture(activity, "goku_2.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getIdleFrames() {
        // The fourth and fifth cells are 96 wide, so the offsets jump by 96: 704+96=800 and
        // 800+96=896. The row then ends at 960+64=1024.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64),
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 96, 64),
                new TextureRegion(atlas, 800, 0, 96, 64),
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
        };
        return new Animation(0.03f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // Four 64-wide cells from the left edge of the second row, at y=64.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64),
                new TextureRegion(atlas, 192, 64, 64, 64)
        };
        return new Animation(0.03f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        // There are fifteen entries but only thirteen distinct cells, because 768 and 832 each
        // appear twice to hold those poses longer. After 960 at y=256 the sequence wraps to x=0 at
        // y=320.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 576, 256, 64, 64),
                new TextureRegion(atlas, 640, 256, 64, 64),
                new TextureRegion(atlas, 704, 256, 64, 64),
                new TextureRegion(atlas, 768, 256, 64, 64),
                new TextureRegion(atlas, 768, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 896, 256, 64, 64),
                new TextureRegion(atlas, 960, 256, 64, 64),
                new TextureRegion(atlas, 0, 320, 64, 64),
                new TextureRegion(atlas, 64, 320, 64, 64),
                new TextureRegion(atlas, 128, 320, 64, 64),
                new TextureRegion(atlas, 192, 320, 64, 64),
                new TextureRegion(atlas, 256, 320, 64, 64),
                new TextureRegion(atlas, 320, 320, 64, 64),
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // After the end of row y=320, the sequence goes down the last column (x=960, y=384 then
        // 448) and ends on the cell at 512,256.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 704, 320, 64, 64),
                new TextureRegion(atlas, 768, 320, 64, 64),
                new TextureRegion(atlas, 832, 320, 64, 64),
                new TextureRegion(atlas, 896, 320, 64, 64),
                new TextureRegion(atlas, 960, 320, 64, 64),
                new TextureRegion(atlas, 960, 384, 64, 64),
                new TextureRegion(atlas, 960, 448, 64, 64),
                new TextureRegion(atlas, 512, 256, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // x steps by 96 although each region is only 64 wide, so the 32 columns between the
        // regions are never sampled.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 192, 256, 64, 64),
                new TextureRegion(atlas, 288, 256, 64, 64),
                new TextureRegion(atlas, 384, 256, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // Six cells that wrap from the end of row y=192 (832 to 960) into the start of row y=256.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 832, 192, 64, 64),
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 960, 192, 64, 64),
                new TextureRegion(atlas, 0, 256, 64, 64),
                new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64),
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // The two 96-wide cells at 832 and 928 end exactly at 928+96=1024, so the last frame
        // continues at x=0 of row y=128.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64),
                new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64),
                new TextureRegion(atlas, 832, 64, 96, 64),
                new TextureRegion(atlas, 928, 64, 96, 64),
                new TextureRegion(atlas, 0, 128, 64, 64)
        };
        return new Animation(0.03f, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Five consecutive 64-wide cells on row y=64, from x=256 to 512.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64),
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
                new TextureRegion(atlas, 512, 64, 64, 64)
        };
        return new Animation(0.03f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Regions are 32 wide but x steps by 96, so each frame takes only the left third of a
        // 96-wide span.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256, 256, 32, 64),
                new TextureRegion(atlas, 352, 256, 32, 64),
                new TextureRegion(atlas, 448, 256, 32, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64)
        };
        // Only two frames, with the largest first Animation argument in this class (0.2f against
        // 0.03f to 0.12f elsewhere).
        return new Animation(0.2f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // No hurt animation is supplied, so callers receive null.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // All cells are 96 by 96 on the band starting at y=384. The sequence plays 0 to 480,
        // repeats 192 to 480, holds 576 twice, then loops 672, 768 and 864 three times, for 21
        // entries. The right edge of 864+96=960 stays clear of the x=960 cells used by
        // getFallFrames.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 384, 96, 96),
                new TextureRegion(atlas, 96, 384, 96, 96),
                new TextureRegion(atlas, 192, 384, 96, 96),
                new TextureRegion(atlas, 288, 384, 96, 96),
                new TextureRegion(atlas, 384, 384, 96, 96),
                new TextureRegion(atlas, 480, 384, 96, 96),
                new TextureRegion(atlas, 192, 384, 96, 96),
                new TextureRegion(atlas, 288, 384, 96, 96),
                new TextureRegion(atlas, 384, 384, 96, 96),
                new TextureRegion(atlas, 480, 384, 96, 96),
                new TextureRegion(atlas, 576, 384, 96, 96),
                new TextureRegion(atlas, 576, 384, 96, 96),
                new TextureRegion(atlas, 672, 384, 96, 96),
                new TextureRegion(atlas, 768, 384, 96, 96),
                new TextureRegion(atlas, 864, 384, 96, 96),
                new TextureRegion(atlas, 672, 384, 96, 96),
                new TextureRegion(atlas, 768, 384, 96, 96),
                new TextureRegion(atlas, 864, 384, 96, 96),
                new TextureRegion(atlas, 672, 384, 96, 96),
                new TextureRegion(atlas, 768, 384, 96, 96),
                new TextureRegion(atlas, 864, 384, 96, 96),
        };
        return new Animation(0.07f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Reuses the same four 96-wide cells as entries three to six of getDeathFrames, passing
        // 0.08f instead of 0.07f.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 192, 384, 96, 96),
                new TextureRegion(atlas, 288, 384, 96, 96),
                new TextureRegion(atlas, 384, 384, 96, 96),
                new TextureRegion(atlas, 480, 384, 96, 96),
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Nine cells along row y=128 from x=64 to 576. The still images below take the rest of
        // that row, from 640 to 960.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 64, 128, 64, 64),
                new TextureRegion(atlas, 128, 128, 64, 64),
                new TextureRegion(atlas, 192, 128, 64, 64),
                new TextureRegion(atlas, 256, 128, 64, 64),
                new TextureRegion(atlas, 320, 128, 64, 64),
                new TextureRegion(atlas, 384, 128, 64, 64),
                new TextureRegion(atlas, 448, 128, 64, 64),
                new TextureRegion(atlas, 512, 128, 64, 64),
                new TextureRegion(atlas, 576, 128, 64, 64),
        };
        return new Animation(0.03f, frames);
    }

    @Override
    public TextureRegion getStandImage() {
        // Each still-image getter returns a new 64 by 64 region, so comparing results from two
        // calls by reference never matches.
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 960, 128, 64, 64);
    }

    /******************************************************************************
     * Retrieves the sprite atlas texture.
     *
     * @return atlas
     *****************************************************************************/
    @Override
    public Texture getAtlas() {
        // Unlike the other getters, this returns the single texture created in the constructor,
        // and every region above refers to that same texture.
        return atlas;
    }

    @Override
    public TextureRegion getIconImage() {
        // Callers receive null because no icon region is defined.
        return null;
    }

    @Override
    public TextureRegion getTallImage() {
        // Callers receive null because no tall region is defined.
        return null;
    }

    @Override
    public Animation getPortraitFrames() {
        // Row y=0 is split three ways: this uses x 0 to 255, getEffectFrames uses 256 to 511, and
        // getIdleFrames uses 512 to 1023.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64),
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64)
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64)
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        // The cell at 640,320 sits between the marker cell and the first fall cell at 704 on the
        // same row.
        return new TextureRegion(atlas, 640, 320, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        // Six cells from the start of row y=192. getSparkFrames starts at 640 and getRunFrames at
        // 832 on that row.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 64, 192, 64, 64),
                new TextureRegion(atlas, 128, 192, 64, 64),
                new TextureRegion(atlas, 192, 192, 64, 64),
                new TextureRegion(atlas, 256, 192, 64, 64),
                new TextureRegion(atlas, 320, 192, 64, 64)
        };
        // Trail and the two 0.1f animations above pass the slowest values apart from
        // getSpecialFrames.
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // The cell at 768 fills six of the nine entries, and the sequence steps back to 704 at the
        // end.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64),
        };
        return new Animation(0.04f, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas, 384, 320, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // A half-width region: at 32 wide it ends at 480, where the cursor region starts.
        return new TextureRegion(atlas, 448, 320, 32, 64);
    }

    @Override
    public TextureRegion getCursorImage() {
        // Row y=320 is packed without gaps here: 384+64=448, 448+32=480 and 480+96=576. The marker
        // region starts at 576.
        return new TextureRegion(atlas, 480, 320, 96, 64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Ends at 640, where getGlowImage's cell begins.
        return new TextureRegion(atlas, 576, 320, 64, 64);
    }
}
