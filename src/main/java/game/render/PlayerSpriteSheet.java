/*
 * Maps one sprite-sheet texture into named animations and still images for a player. The
 * constructor loads the sheet once, and every getter slices it into TextureRegion rectangles given
 * as x, y, width and height in pixels. Most cells are 64 by 64 on a grid whose rows start at y 0,
 * 64, 128, 192, 256, 320 and 384, and some frames are 96 or 128 wide. Getters build new regions,
 * and for animations a new Animation, on each call rather than caching them. Four animation
 * getters return null, so callers of the AssetProvider methods must check for it.
 */
package game.render;

import android.opengl.GLES10;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class PlayerSpriteSheet extends AssetProvider {
    /**
     * The single sheet that every getter slices; it is set once in the constructor and returned as
     * it is by getAtlas.
     */
    Texture texture;

    public PlayerSpriteSheet(GameActivity activity) {
        super(activity);
        // Sets the updater field inherited from AssetProvider to the same activity already passed
        // to super.
        this.updater = activity;
        // Loads the sheet eagerly and passes GL_NEAREST, the OpenGL nearest-texel filter mode, so
        // scaled pixel art is sampled without blending neighbouring texels.
        this.texture = new Texture(activity,"sasuke.png", GLES10.GL_NEAREST);
    }

    @Override
    public Animation getIdleFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[6];

        // The idle sequence starts at x 768 in the top row and wraps. After x 960, the last
        // 64-wide cell, ending at 1024, it continues at x 0 and 64 of the next row, y 64.
        textureFrames[0] = new TextureRegion(texture, 768, 0, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 832, 0, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 896, 0, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 960, 0, 64, 64);
        textureFrames[4] = new TextureRegion(texture, 0, 64, 64, 64);
        textureFrames[5] = new TextureRegion(texture, 64, 64, 64, 64);

        // Each getter pairs its frames with its own float for Animation; idle uses 0.04, as do
        // jump, dash, attack and crouch.
        return new Animation(0.04f, textureFrames);
    }

    @Override
    public Animation getWalkFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[10];
        // Walk fills ten slots but uses only six distinct cells along row y 320: x 0, 64, 128,
        // 192, 256 and 320.
        textureFrames[0] = new TextureRegion(texture, 0, 320, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 64, 320, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 128, 320, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 192, 320, 64, 64);
        // Slot 4 repeats the cell of slot 3 at x 192, so that pose is shown for two slots in a
        // row.
        textureFrames[4] = new TextureRegion(texture, 192, 320, 64, 64);
        textureFrames[5] = new TextureRegion(texture, 128, 320, 64, 64);
        // Slots 5 through 7 all use x 128, holding that cell for three consecutive slots before
        // moving on to x 256 and 320.
        textureFrames[6] = new TextureRegion(texture, 128, 320, 64, 64);
        textureFrames[7] = new TextureRegion(texture, 128, 320, 64, 64);
        textureFrames[8] = new TextureRegion(texture, 256, 320, 64, 64);
        textureFrames[9] = new TextureRegion(texture, 320, 320, 64, 64);
        return new Animation(0.09f, textureFrames);
    }

    @Override
    public Animation getRunFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[5];

        // Run continues along row y 320 from x 384, right after the last walk cell at x 320, and
        // covers x 384 to 703.
        textureFrames[0] = new TextureRegion(texture, 384, 320, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 448, 320, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 512, 320, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 576, 320, 64, 64);
        textureFrames[4] = new TextureRegion(texture, 640, 320, 64, 64);

        return new Animation(0.05f, textureFrames);
    }

    @Override
    public Animation getJumpFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[5];

        // Jump occupies row y 64 from x 128, directly after the two idle cells that wrapped into
        // this row.
        textureFrames[0] = new TextureRegion(texture, 128, 64, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 192, 64, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 256, 64, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 320, 64, 64, 64);
        textureFrames[4] = new TextureRegion(texture, 384, 64, 64, 64);

        return new Animation(0.04f, textureFrames);
    }

    @Override
    public Animation getFallFrames() {
        // Returns null rather than an Animation; any caller must handle null here, and likewise
        // for land, swim and hurt.
        return null;
    }

    @Override
    public Animation getLandFrames() {
        return null;
    }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[8];

        // Dash continues row y 64 from x 448, right after the last jump cell at x 384.
        textureFrames[0] = new TextureRegion(texture, 448, 64, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 512, 64, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 576, 64, 64, 64);
        // Frames 3 and 4 are 96 wide, so each next x advances by 96: 640 + 96 = 736 and 736 + 96 =
        // 832, where 64-wide cells resume up to 1024.
        textureFrames[3] = new TextureRegion(texture, 640, 64, 96, 64);
        textureFrames[4] = new TextureRegion(texture, 736, 64, 96, 64);
        textureFrames[5] = new TextureRegion(texture, 832, 64, 64, 64);
        textureFrames[6] = new TextureRegion(texture, 896, 64, 64, 64);
        textureFrames[7] = new TextureRegion(texture, 960, 64, 64, 64);

        return new Animation(0.04f, textureFrames);
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[6];

        textureFrames[0] = new TextureRegion(texture, 0, 128, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 64, 128, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 128, 128, 64, 64);
        // Frames 3 and 4 are 128 wide, so x steps from 192 to 320 to 448 before the last 64-wide
        // cell.
        textureFrames[3] = new TextureRegion(texture, 192, 128, 128, 64);
        textureFrames[4] = new TextureRegion(texture, 320, 128, 128, 64);
        textureFrames[5] = new TextureRegion(texture, 448, 128, 64, 64);
        return new Animation(0.04f, textureFrames);
    }

    @Override
    public Animation getCrouchFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[6];
        textureFrames[0] = new TextureRegion(texture, 512, 128, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 576, 128, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 640, 128, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 704, 128, 64, 64);
        // The final two crouch frames are 128 wide. Frame 4 spans x 768 to 895 at y 128, and frame
        // 5 starts the next row at x 0, y 192.
        textureFrames[4] = new TextureRegion(texture, 768, 128, 128, 64);
        textureFrames[5] = new TextureRegion(texture, 0, 192, 128, 64);

        return new Animation(0.04f, textureFrames);
    }

    @Override
    public Animation getBlockFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[2];
        // Block uses the last two cells of row y 192, x 896 and 960, and has the largest Animation
        // float in this class, 0.2.
        textureFrames[0] = new TextureRegion(texture, 896, 192, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 960, 192, 64, 64);

        return new Animation(0.2f, textureFrames);
    }

    @Override
    public Animation getDeathFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[5];

        // Death starts at x 832 in row y 320, the same cell that getCursorImage returns, and wraps
        // to x 0 and 64 of row y 384.
        textureFrames[0] = new TextureRegion(texture, 832, 320, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 896, 320, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 960, 320, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 0, 384, 64, 64);
        textureFrames[4] = new TextureRegion(texture, 64, 384, 64, 64);

        return new Animation(0.10f, textureFrames);
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[2];
        textureFrames[0] = new TextureRegion(texture, 0, 256, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 64, 256, 64, 64);

        return new Animation(0.1f, textureFrames);
    }

    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[4];
        // Portrait takes the first four cells of the top row, x 0 to 255, ahead of the effect
        // cells that begin at x 256.
        textureFrames[0] = new TextureRegion(texture, 0, 0, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 64, 0, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 128, 0, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 192, 0, 64, 64);
        return new Animation(0.1f, textureFrames);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[8];
        textureFrames[0] = new TextureRegion(texture, 256, 0, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 320, 0, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 384, 0, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 448, 0, 64, 64);
        textureFrames[4] = new TextureRegion(texture, 512, 0, 64, 64);
        textureFrames[5] = new TextureRegion(texture, 576, 0, 64, 64);
        textureFrames[6] = new TextureRegion(texture, 640, 0, 64, 64);
        textureFrames[7] = new TextureRegion(texture, 704, 0, 64, 64);
        return new Animation(0.1f, textureFrames);
    }

    @Override
    public Animation getTrailFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[4];
        // Trail frames sit at x 640 to 895 in row y 192, right after the back-image cell at x 576.
        textureFrames[0] = new TextureRegion(texture, 640, 192, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 704, 192, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 768, 192, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 832, 192, 64, 64);
        return new Animation(0.12f, textureFrames);
    }

    @Override
    public Animation getSparkFrames() {
        TextureRegion[] textureFrames;
        textureFrames = new TextureRegion[10];
        textureFrames[0] = new TextureRegion(texture, 128, 256, 64, 64);
        textureFrames[1] = new TextureRegion(texture, 192, 256, 64, 64);
        textureFrames[2] = new TextureRegion(texture, 256, 256, 64, 64);
        textureFrames[3] = new TextureRegion(texture, 320, 256, 64, 64);
        textureFrames[4] = new TextureRegion(texture, 384, 256, 64, 64);
        // Spark frame widths grow from 64 to 96 to 128, so each x adds the previous width: 448 +
        // 96 = 544, 640 + 96 = 736, 736 + 128 = 864. The last frame ends at 992.
        textureFrames[5] = new TextureRegion(texture, 448, 256, 96, 64);
        textureFrames[6] = new TextureRegion(texture, 544, 256, 96, 64);
        textureFrames[7] = new TextureRegion(texture, 640, 256, 96, 64);
        textureFrames[8] = new TextureRegion(texture, 736, 256, 128, 64);
        textureFrames[9] = new TextureRegion(texture, 864, 256, 128, 64);

        return new Animation(0.05f, textureFrames);
    }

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
        // Returns the same field every getter slices, so callers get the very object the regions
        // refer to.
        return texture;
    }

    @Override
    public TextureRegion getStandImage() {
        // Still images are built fresh on each call from single cells. Most of them lie in row y
        // 192 between x 128 and 639.
        TextureRegion frame0 = new TextureRegion(texture, 256, 192, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getPoseImage() {
        TextureRegion frame0 = new TextureRegion(texture, 320, 192, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getTallImage() {
        TextureRegion frame0 = new TextureRegion(texture, 384, 192, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getWideImage() {
        // Uses the same cell as getTallImage (384, 192).
        return getTallImage();
    }

    @Override
    public TextureRegion getBackImage() {
        TextureRegion frame0 = new TextureRegion(texture, 576, 192, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getSideImage() {
        TextureRegion frame0 = new TextureRegion(texture, 448, 192, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getGlowImage() {
        // Glow and the marker image at x 704 fill the gap in row y 320 between the last run frame
        // at x 640 and the first death frame at x 832.
        TextureRegion frame = new TextureRegion(texture, 768, 320, 64, 64);
        return frame;
    }

    @Override
    public TextureRegion getFrontImage() {
        // The front image is 128 wide at x 896, y 128, and ends at 1024, directly after the span
        // of crouch frame 4.
        TextureRegion frame0 = new TextureRegion(texture, 896, 128, 128, 64);
        return frame0;
    }

    @Override
    public TextureRegion getShadowImage() {
        TextureRegion frame0 = new TextureRegion(texture, 512, 192, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getBadgeImage() {
        TextureRegion frame0 = new TextureRegion(texture, 128, 192, 128, 64);
        return frame0;
    }

    @Override
    public TextureRegion getIconImage() {
        // Uses the same cell as getTallImage.
        TextureRegion frame0 = getTallImage();
        return frame0;
    }

    @Override
    public TextureRegion getCursorImage() {
        // Shares its cell with death frame 0, so both show identical pixels.
        TextureRegion frame0 = new TextureRegion(texture, 832, 320, 64, 64);
        return frame0;
    }

    @Override
    public TextureRegion getMarkerImage() {
        TextureRegion frame0 = new TextureRegion(texture, 704, 320, 64, 64);
        return frame0;
    }
}
