/*
 * Maps each character action in one sprite sheet to rectangles cut from a single atlas texture,
 * which the constructor loads once and every getter reads. Animation getters build an array of
 * TextureRegion rectangles, each given as x, y, width and height in atlas pixels. They wrap the
 * array in a new Animation with a per-action float and return it, while single-image getters
 * return one region. Regions lie on a 64-pixel grid read left to right and top to bottom. A
 * sequence that reaches the right edge at x 1024 continues at x 0 on the next 64-pixel row. Each
 * call allocates fresh objects, so callers that want to reuse a result must keep it.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Implements the AssetProvider getters against fixed coordinates, and every region reads the
 * inherited atlas field that the constructor assigns.
 */
public class Level1Map extends AssetProvider {

    public Level1Map(GameActivity activity) {
        super(activity);
        // The activity is both the base-class argument and the value of the inherited updater
        // field.
        this.updater = activity;
        // Loads the sheet once, and every region below references this texture, so a replacement
        // image must keep the same cell layout for the coordinates to stay valid.
        this.atlas = new Texture(activity, "luffy.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // Nineteen frames start at x 768 on row 576 and wrap through rows 640, 704 and 768 to end
        // at x 0 on row 832. Widths vary: a 256-wide frame covers four grid cells, so the next x
        // jumps by 256, e.g. 192 + 256 = 448 on row 640.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 768.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 832.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 960.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 640.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 64.0F, 640.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 192.0F, 640.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 448.0F, 640.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 704.0F, 640.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 704.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 704.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 704.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 704.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 768.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 768.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 384.0F, 768.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 640.0F, 768.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 768.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 832.0F, 64.0F, 64.0F)
        };
        // The float is handed to Animation with the frames, and walk shares 0.05 with idle, jump,
        // dash and spark.
        return new Animation(0.05F, frames);
    }

    @Override
    public Animation getRunFrames() {
        return null;
    }

    @Override
    public Animation getFallFrames() {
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
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the same texture reference the constructor stored, the one every region in this
        // class points into.
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // The last five cells of row 0, x 704 to 960, follow directly after the effect strip on
        // the same row.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 704.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 832.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 960.0F, 0.0F, 64.0F, 64.0F)
        };
        return new Animation(0.05F, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // Row 64 runs from x 0, and the three 128-wide frames at 192, 320 and 448 each step x by
        // 128 before 64-wide cells resume at 576 and 640, so the strip ends at 704, where dash
        // begins.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 0.0F, 64.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 64.0F, 64.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 64.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 192.0F, 64.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 320.0F, 64.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 448.0F, 64.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 576.0F, 64.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 640.0F, 64.0F, 64.0F, 64.0F)
        };
        return new Animation(0.05F, frames);
    }

    @Override
    public Animation getDashFrames() {
        // Starts at x 704 on row 64 and wraps after the 128-wide frame at 832 (832 + 128 = 960),
        // continuing at x 0 on row 128 and ending at 448 + 64 = 512.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 704.0F, 64.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 64.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 832.0F, 64.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 128.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 128.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 128.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 320.0F, 128.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 384.0F, 128.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 448.0F, 128.0F, 64.0F, 64.0F)
        };
        return new Animation(0.05F, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Picks up at x 512 on row 128 where dash ends. The 128-wide frames at 640, 768 and 896
        // fill the row to 1024, then row 192 runs from x 0 to 640.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 512.0F, 128.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 576.0F, 128.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 640.0F, 128.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 128.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 128.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 192.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 192.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 192.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 384.0F, 192.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 192.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 576.0F, 192.0F, 64.0F, 64.0F)
        };
        // Passes 0.03, a different value from the 0.05 used by walk, jump and dash.
        return new Animation(0.03F, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Twenty frames, the longest strip here, span rows 192 through 448. Twelve of them are 256
        // wide, so a full row holds four, e.g. row 256 at x 0, 256, 512 and 768, and the strip
        // ends at x 512 on row 448.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 640.0F, 192.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 704.0F, 192.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 832.0F, 192.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 256.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 256.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 256.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 256.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 320.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 320.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 320.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 320.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 320.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 384.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 384.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 384.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 384.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 448.0F, 256.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 448.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 384.0F, 448.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 448.0F, 448.0F, 64.0F, 64.0F)
        };
        // Passes 0.02, the smallest value among the animations in this class.
        return new Animation(0.02F, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // A single region at x 576 on row 576, between the end of spark (512 + 64 = 576) and
        // special at 640.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 576.0F, 576.0F, 64.0F, 64.0F)
        };
        return new Animation(0.12F, frames);
    }

    @Override
    public Animation getDeathFrames() {
        // Six 64-wide cells on row 832 from x 448 to 768. On the same row, x 0 holds walk's last
        // frame, and x 192 and 384 are the marker and glow images.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 448.0F, 832.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 832.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 576.0F, 832.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 640.0F, 832.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 704.0F, 832.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 832.0F, 64.0F, 64.0F)
        };
        return new Animation(0.1F, frames);
    }

    @Override
    public Animation getSpecialFrames() {
        // Two cells at x 640 and 704 on row 576, immediately before walk's first frame at 768.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 640.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 704.0F, 576.0F, 64.0F, 64.0F)
        };
        return new Animation(0.12F, frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        return null;
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    /**
     * Each call builds a new region over the cell at x 640 on row 448, next to the pose cell at
     * 576.
     */
    @Override
    public TextureRegion getIconImage() {
        return new TextureRegion(atlas, 640.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    /**
     * Stand, pose, icon, shadow and back occupy consecutive 64-pixel cells of row 448 at x 512,
     * 576, 640, 704 and 768, starting right where the crouch strip ends.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 512.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 576.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 640.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getTallImage() {
        return new TextureRegion(atlas, 640.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 704.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 704.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 768.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public Animation getPortraitFrames() {
        // The first three cells of row 0 at x 0, 64 and 128, with the effect frames continuing the
        // same row from x 192.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 0.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 64.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 0.0F, 64.0F, 64.0F)
        };
        // Passes 0.15, the same value as effect frames.
        return new Animation(0.15F, frames);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Marker and glow sit on row 832 at x 192 and 384, between walk's last frame at x 0 and
        // death at 448.
        return new TextureRegion(atlas, 192.0F, 832.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 384.0F, 832.0F, 64.0F, 64.0F);
    }

    @Override
    public Animation getEffectFrames() {
        // Eight cells along row 0 from x 192 to 640, and together with portrait and idle they fill
        // the whole 1024-pixel row.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 192.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 320.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 384.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 448.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 576.0F, 0.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 640.0F, 0.0F, 64.0F, 64.0F)
        };
        return new Animation(0.15F, frames);
    }

    @Override
    public Animation getTrailFrames() {
        // The last three cells of row 448, x 832, 896 and 960, after the back image at 768.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 832.0F, 448.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 448.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 960.0F, 448.0F, 64.0F, 64.0F)
        };
        return new Animation(0.12F, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Sixteen frames. Row 512 runs from 0 to 1024, with four 64-wide cells followed by six
        // 128-wide frames from x 256. Row 576 then continues from x 0 up to 576, where block's
        // single frame starts.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 0.0F, 512.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 64.0F, 512.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 512.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 192.0F, 512.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 256.0F, 512.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 384.0F, 512.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 512.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 640.0F, 512.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 768.0F, 512.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 896.0F, 512.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 0.0F, 576.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 128.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 192.0F, 576.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 320.0F, 576.0F, 128.0F, 64.0F),
            new TextureRegion(atlas, 448.0F, 576.0F, 64.0F, 64.0F),
            new TextureRegion(atlas, 512.0F, 576.0F, 64.0F, 64.0F)
        };
        // Passes 0.05, matching walk, and spark's frame count of sixteen is second only to crouch
        // and walk.
        return new Animation(0.05F, frames);
    }

}
