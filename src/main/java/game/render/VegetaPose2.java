/*
 * Maps one sprite sheet onto the animations and still images that the AssetProvider overrides ask
 * for. The constructor loads the sheet once into the inherited atlas field, and every getter then
 * cuts cells from that same texture, so the constructor must have run before any getter is used.
 * Each call builds new Animation and TextureRegion objects rather than caching them. Most cells
 * are 64 by 64 on a grid whose x steps by 64 and wraps to x 0 on the next row down. The swim,
 * hurt, badge and cursor getters return null.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class VegetaPose2 extends AssetProvider {

    /**
     * Besides handing the activity to the superclass, the constructor also stores it in the
     * inherited updater field, then loads the texture that every getter reads.
     */
    public VegetaPose2(GameActivity activity) {
        super(activity);

        this.updater = activity;

        // 9728 = GL_NEAREST texture filtering
        atlas = new Texture(activity, "vegeta_2.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // Nine frames: six from row y 192 running from x 640 to 960, then the row wraps to x 0 at
        // y 256 for three more, ending at x 128.
        return new Animation(0.07f,
                new TextureRegion(atlas, 640, 192, 64, 64), // 0
                new TextureRegion(atlas, 704, 192, 64, 64), // 1
                new TextureRegion(atlas, 768, 192, 64, 64), // 2
                new TextureRegion(atlas, 832, 192, 64, 64), // 3
                new TextureRegion(atlas, 896, 192, 64, 64), // 4
                new TextureRegion(atlas, 960, 192, 64, 64), // 5
                new TextureRegion(atlas, 0, 256, 64, 64), // 6
                new TextureRegion(atlas, 64, 256, 64, 64), // 7
                new TextureRegion(atlas, 128, 256, 64, 64) // 8
        );
    }

    @Override
    public Animation getRunFrames() {
        // Starts at x 192 on row y 256, right after the last walk cell at x 128, and takes six
        // cells up to x 512.
        return new Animation(0.1f,
                new TextureRegion(atlas, 192, 256, 64, 64), // 0
                new TextureRegion(atlas, 256, 256, 64, 64), // 1
                new TextureRegion(atlas, 320, 256, 64, 64), // 2
                new TextureRegion(atlas, 384, 256, 64, 64), // 3
                new TextureRegion(atlas, 448, 256, 64, 64), // 4
                new TextureRegion(atlas, 512, 256, 64, 64) // 5
        );
    }

    @Override
    public Animation getFallFrames() {
        // Takes the four cells from x 640 to 832 on row y 256, just after the front image cell at
        // x 576.
        return new Animation(0.03f,
                new TextureRegion(atlas, 640, 256, 64, 64), // 0
                new TextureRegion(atlas, 704, 256, 64, 64), // 1
                new TextureRegion(atlas, 768, 256, 64, 64), // 2
                new TextureRegion(atlas, 832, 256, 64, 64) // 3
        );
    }

    @Override
    public Animation getLandFrames() {
        // These are the only frames on row y 416, which lies directly below the 96-pixel-tall
        // death row at y 320 (320 + 96 = 416).
        return new Animation(0.1f,
                new TextureRegion(atlas, 0, 416, 64, 64), // 0
                new TextureRegion(atlas, 64, 416, 64, 64), // 1
                new TextureRegion(atlas, 128, 416, 64, 64), // 2
                new TextureRegion(atlas, 192, 416, 64, 64) // 3
        );
    }

    /**
     * Swim and hurt both return null, so any caller of these two must handle a null Animation.
     */
    @Override
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the field itself, the same texture every region built by this class points into.
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Row y 0 is split four ways: portrait uses x 0 to 192, effect x 256 to 448, idle x 512 to
        // 768, and jump starts at x 832.
        return new Animation(0.05f,
                new TextureRegion(atlas, 512, 0, 64, 64), // 0
                new TextureRegion(atlas, 576, 0, 64, 64), // 1
                new TextureRegion(atlas, 640, 0, 64, 64), // 2
                new TextureRegion(atlas, 704, 0, 64, 64), // 3
                new TextureRegion(atlas, 768, 0, 64, 64) // 4
        );
    }

    @Override
    public Animation getJumpFrames() {
        // Three cells at the end of row y 0 (832, 896, 960) plus two at the start of row y 64 (0,
        // 64).
        return new Animation(0.04f,
                new TextureRegion(atlas, 832, 0, 64, 64), // 0
                new TextureRegion(atlas, 896, 0, 64, 64), // 1
                new TextureRegion(atlas, 960, 0, 64, 64), // 2
                new TextureRegion(atlas, 0, 64, 64, 64), // 3
                new TextureRegion(atlas, 64, 64, 64, 64) // 4
        );
    }

    @Override
    public Animation getDashFrames() {
        // Dash takes x 128 to 448 on row y 64 and attack continues from 512 to 896, leaving x 960
        // for the first crouch frame.
        return new Animation(0.06f,
                new TextureRegion(atlas, 128, 64, 64, 64), // 0
                new TextureRegion(atlas, 192, 64, 64, 64), // 1
                new TextureRegion(atlas, 256, 64, 64, 64), // 2
                new TextureRegion(atlas, 320, 64, 64, 64), // 3
                new TextureRegion(atlas, 384, 64, 64, 64), // 4
                new TextureRegion(atlas, 448, 64, 64, 64) // 5
        );
    }

    @Override
    public Animation getAttackFrames() {
        return new Animation(0.05f,
                new TextureRegion(atlas, 512, 64, 64, 64), // 0
                new TextureRegion(atlas, 576, 64, 64, 64), // 1
                new TextureRegion(atlas, 640, 64, 64, 64), // 2
                new TextureRegion(atlas, 704, 64, 64, 64), // 3
                new TextureRegion(atlas, 768, 64, 64, 64), // 4
                new TextureRegion(atlas, 832, 64, 64, 64), // 5
                new TextureRegion(atlas, 896, 64, 64, 64) // 6
        );
    }

    @Override
    public Animation getCrouchFrames() {
        // Frame 3 is 96 pixels wide, so the next cell starts at 128 + 96 = 224 rather than 192.
        // Every later cell on row y 128 is therefore 32 off the 64-pixel grid: stand at 352, pose
        // 416, wide 480.
        return new Animation(0.05f,
                new TextureRegion(atlas, 960, 64, 64, 64), // 0
                new TextureRegion(atlas, 0, 128, 64, 64), // 1
                new TextureRegion(atlas, 64, 128, 64, 64), // 2
                new TextureRegion(atlas, 128, 128, 96, 64), // 3
                new TextureRegion(atlas, 224, 128, 64, 64), // 4
                new TextureRegion(atlas, 288, 128, 64, 64) // 5
        );
    }

    @Override
    public Animation getBlockFrames() {
        // A single region at (64, 192), so this animation shows one still cell whatever its
        // timing.
        return new Animation(0.2f,
                new TextureRegion(atlas, 64, 192, 64, 64) // 0
        );
    }

    @Override
    public Animation getDeathFrames() {
        // Cells here are 96 by 96 and step by 96 along row y 320, from x 128 to 608. After those
        // six, frames 6 to 9 replay x 320 to 608 and frame 10 adds the cell at x 704, for eleven
        // frames in all.
        return new Animation(0.08f,
                new TextureRegion(atlas, 128, 320, 96, 96), // 0
                new TextureRegion(atlas, 224, 320, 96, 96), // 1
                new TextureRegion(atlas, 320, 320, 96, 96), // 2
                new TextureRegion(atlas, 416, 320, 96, 96), // 3
                new TextureRegion(atlas, 512, 320, 96, 96), // 4
                new TextureRegion(atlas, 608, 320, 96, 96), // 5
                new TextureRegion(atlas, 320, 320, 96, 96), // 320,320,96,96
                new TextureRegion(atlas, 416, 320, 96, 96), // 416,320,96,96
                new TextureRegion(atlas, 512, 320, 96, 96), // 512,320,96,96
                new TextureRegion(atlas, 608, 320, 96, 96), // 608,320,96,96
                new TextureRegion(atlas, 704, 320, 96, 96) // 704,320,96,96
        );
    }

    @Override
    public Animation getSpecialFrames() {
        // The two cells between the block cell at x 64 and the first spark cell at x 256 on row y
        // 192.
        return new Animation(0.1f,
                new TextureRegion(atlas, 128, 192, 64, 64), // 0
                new TextureRegion(atlas, 192, 192, 64, 64) // 1
        );
    }

    @Override
    public TextureRegion getIconImage() {
        // Icon and tall both delegate to getWideImage, so all three return a new region over the
        // same cell at (480, 128).
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 352, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 416, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        // Shadow, side and back sit at x 672, 608 and 736 on row y 128. These x values keep the
        // 32-pixel offset that follows the wide crouch frame.
        return new TextureRegion(atlas, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 608, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 736, 128, 64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 0, 0, 64, 64), // 0
                new TextureRegion(atlas, 64, 0, 64, 64), // 1
                new TextureRegion(atlas, 128, 0, 64, 64), // 2
                new TextureRegion(atlas, 192, 0, 64, 64) // 3
        );
    }

    @Override
    public Animation getEffectFrames() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 256, 0, 64, 64), // 0
                new TextureRegion(atlas, 320, 0, 64, 64), // 1
                new TextureRegion(atlas, 384, 0, 64, 64), // 2
                new TextureRegion(atlas, 448, 0, 64, 64) // 3
        );
    }

    @Override
    public TextureRegion getGlowImage() {
        // Glow at (64, 320) and marker at (0, 320) are 64-pixel cells on the same row as the
        // 96-pixel death cells, which start after them at x 128.
        return new TextureRegion(atlas, 64, 320, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        // The last three cells of row y 128 (800 to 928) plus the first cell of row y 192.
        return new Animation(0.12f,
                new TextureRegion(atlas, 800, 128, 64, 64), // 0
                new TextureRegion(atlas, 864, 128, 64, 64), // 1
                new TextureRegion(atlas, 928, 128, 64, 64), // 2
                new TextureRegion(atlas, 0, 192, 64, 64) // 3
        );
    }

    @Override
    public Animation getSparkFrames() {
        // The cell at x 512 is listed six times, as frames 4 to 9, so it stays on screen for six
        // consecutive frame slots. Only then does the animation move to the final cell at x 576.
        return new Animation(0.04f,
                new TextureRegion(atlas, 256, 192, 64, 64), // 0
                new TextureRegion(atlas, 320, 192, 64, 64), // 1
                new TextureRegion(atlas, 384, 192, 64, 64), // 2
                new TextureRegion(atlas, 448, 192, 64, 64), // 3
                new TextureRegion(atlas, 512, 192, 64, 64), // 4
                new TextureRegion(atlas, 512, 192, 64, 64), // 5
                new TextureRegion(atlas, 512, 192, 64, 64), // 6
                new TextureRegion(atlas, 512, 192, 64, 64), // 7
                new TextureRegion(atlas, 512, 192, 64, 64), // 8
                new TextureRegion(atlas, 512, 192, 64, 64), // 9
                new TextureRegion(atlas, 576, 192, 64, 64) // 10
        );
    }

    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas, 576, 256, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // Badge and cursor return null, so callers must check for a missing image before drawing.
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 0, 320, 64, 64);
    }

}
