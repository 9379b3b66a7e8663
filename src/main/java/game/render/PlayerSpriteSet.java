/*
 * Cuts one sprite sheet into the regions and animations that AssetProvider asks for. The
 * constructor loads the sheet once into a single Texture, and every getter then builds fresh
 * TextureRegion objects on that texture from fixed pixel rectangles given as x, y, width and
 * height. Animated getters wrap their regions in an Animation, and still-image getters return one
 * region. Several getters return null, so callers must check for it before drawing.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Sprite regions cut from katsuki.png.
 */
public class PlayerSpriteSet extends AssetProvider {
    /**
     * The one texture that every region and animation built here points into; getAtlas hands out
     * this same object.
     */
    Texture texture;

    /**
     * Passes the activity both to the AssetProvider constructor and into the inherited updater
     * field, then loads the sheet, so the texture exists before any getter can run.
     */
    public PlayerSpriteSet(GameActivity game) {
        super(game);
        this.updater = game;
        // 9728 = GL_NEAREST filtering
        this.texture = new Texture(game, "katsuki.png", 9728);
    }

    @Override
    public Animation getIdleFrames() {
        // Three 64x64 cells in a row along the top strip, stepping x by 64 from 640 to 768.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 640.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 704.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 768.0f, 0.0f, 64.0f, 64.0f)
        };
        // Each call builds a new array and a new Animation, so callers that want to reuse one
        // instance should cache the result rather than call again each frame.
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getWalkFrames() {
        // Cells run left to right and continue at x 0 on the next 64-pixel row, as in 960,192 then
        // 0,256. The three cells 960,192 / 0,256 / 64,256 appear twice in a row, at positions 4 to
        // 6 and 7 to 9, before the sequence moves on to 128 and 192, for 11 frames in all.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 768.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 832.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 896.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 960.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 0.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 64.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 960.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 0.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 64.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 128.0f, 256.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 192.0f, 256.0f, 64.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // These seven cells are 96 wide, so x steps by 96: 256, 352, 448 and so on up to 832.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 256.0f, 256.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 352.0f, 256.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 448.0f, 256.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 544.0f, 256.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 256.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 736.0f, 256.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 832.0f, 256.0f, 96.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        // Continues the top strip after the idle cells (832 to 960) and then wraps to x 0 and 64
        // at y 64.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 832.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 896.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 960.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 0.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 64.0f, 64.0f, 64.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // No fall animation is cut from this sheet; the caller receives null.
        return null;
    }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 128.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 192.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 256.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 320.0f, 64.0f, 64.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Widths change mid-sequence from 64 to 96, and each x is the previous x plus the previous
        // width, for example 512 + 64 = 576 and then 576 + 96 = 672. Code that draws these frames
        // must allow for regions of different widths within one animation.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 384.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 448.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 512.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 576.0f, 64.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 672.0f, 64.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 768.0f, 64.0f, 96.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Mixes 64, 128 and 96 widths. The 128-wide cell at x 64 ends at 192, which is where the
        // next 96-wide cell starts.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 864.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 928.0f, 64.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 0.0f, 128.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 64.0f, 128.0f, 128.0f, 64.0f),
            new TextureRegion(texture, 192.0f, 128.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 288.0f, 128.0f, 96.0f, 64.0f),
            new TextureRegion(texture, 384.0f, 128.0f, 96.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getBlockFrames() {
        // The same four cells as getDeathFrames, but passed 0.1f instead of 0.12f.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 256.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 320.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 384.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 448.0f, 192.0f, 64.0f, 64.0f)
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getHurtFrames() {
        // Returns null, so a hurt state has no animation from this sheet.
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Reuses the block cells at y 192 rather than separate art, differing from getBlockFrames
        // only in the 0.12f value.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 256.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 320.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 384.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 448.0f, 192.0f, 64.0f, 64.0f)
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Returns null; no swim frames come from this sheet.
        return null;
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 64.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 128.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 192.0f, 192.0f, 64.0f, 64.0f)
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Cell 640,192 fills positions 3 to 9 of the ten frames, so playback stays on that cell
        // for seven steps before ending on 704,192.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 512.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 576.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 640.0f, 192.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 704.0f, 192.0f, 64.0f, 64.0f)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getEffectFrames() {
        // Eight consecutive top-row cells from x 128 to 576, ending just before the idle cells at
        // 640.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 128.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 192.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 256.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 320.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 384.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 448.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 512.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 576.0f, 0.0f, 64.0f, 64.0f)
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getTrailFrames() {
        // Wraps from the end of row y 128 (864 and 928) to the first cell of row y 192.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 864.0f, 128.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 928.0f, 128.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 0.0f, 192.0f, 64.0f, 64.0f)
        };
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // Returns null; there is no landing animation here.
        return null;
    }

    @Override
    public Animation getPortraitFrames() {
        // The first two cells of the sheet, at the top-left corner.
        TextureRegion[] frames = new TextureRegion[] {
            new TextureRegion(texture, 0.0f, 0.0f, 64.0f, 64.0f),
            new TextureRegion(texture, 64.0f, 0.0f, 64.0f, 64.0f)
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getShadowImage() {
        // Single still cells are built as new regions on each call, like the animations above.
        return new TextureRegion(texture, 736.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Taken from row y 256, to the right of the run cells, which end at x 928.
        return new TextureRegion(texture, 928.0f, 256.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getStandImage() {
        // The still poses at 480, 544, 608 and 672 on row y 128 sit directly after the crouch
        // cells, which end at x 480.
        return new TextureRegion(texture, 480.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 544.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture, 608.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture, 672.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture, 800.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getGlowImage() {
        // The only region taken from row y 320.
        return new TextureRegion(texture, 0.0f, 320.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBadgeImage() {
        // This getter and the four still-image getters below it all return null, so callers need a
        // fallback for each of them.
        return null;
    }

    @Override
    public TextureRegion getIconImage() {
        return null;
    }

    @Override
    public TextureRegion getFrontImage() {
        return null;
    }

    @Override
    public TextureRegion getTallImage() {
        return null;
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the shared texture itself rather than a copy, so anything done to it affects
        // every region built in this class.
        return texture;
    }
}
