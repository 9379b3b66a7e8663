/*
 * Cuts named poses and animations out of one sprite atlas that the constructor loads, so the
 * constructor must run before any getter reads the atlas field. Each getter builds new
 * TextureRegion rectangles (x, y, width, height) over that shared atlas on every call, and wraps
 * multi-frame sequences in an Animation with a fixed per-frame duration. The regions tile each
 * atlas row end to end, so one pose's frames begin where the previous pose's frames end. Hurt,
 * swim, fall, land, front, badge and cursor return null, so callers must check for it.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Frame layout for kurapika.png.
 *
 * Getters without a matching frame in the sheet return null.
 */
public class KurapikaSpriteSheet extends AssetProvider{

    public KurapikaSpriteSheet(GameActivity activity)
    {
        // The activity goes to the superclass and is also kept in the inherited updater field.
        super(activity);
        this.updater = activity;
        // The atlas is assigned only here; every region below refers to this same texture object.
        atlas = new Texture(activity, "kurapika.png", 9728);
    }

    @Override
    public Texture getAtlas()
    {
        // Returns the stored instance, not a copy, so it is the same texture the regions sample.
        return atlas;
    }

        //Generate a set of idle assets.
    @Override
   public Animation getIdleFrames()
    {
        // Idle wraps across two rows: three tiles end row y=0 (x=832, 896, 960) and two tiles
        // start row y=64.
        int frameWidth = 64;
        int frameHeight = 64;
        int y = 0;
        float frameDuration = 0.05f;

        TextureRegion one = new TextureRegion(this.atlas, 832, y, frameWidth, frameHeight);
        TextureRegion two = new TextureRegion(this.atlas, 896, y, frameWidth, frameHeight);
        TextureRegion three = new TextureRegion(this.atlas, 960, y, frameWidth, frameHeight);
        // Moves to the next row, so y becomes 64 for the last two frames at x=0 and x=64.
        y += frameHeight;
        TextureRegion four = new TextureRegion(this.atlas, 0, y, frameWidth, frameHeight);
        TextureRegion five = new TextureRegion(this.atlas, 64, y, frameWidth, frameHeight);

        TextureRegion[] frames = {one,two,three,four,five};
        Animation attack = new Animation(frameDuration, frames);

        return attack;
    }
    
    @Override
    public TextureRegion getStandImage()
    {
        // Follows the crouch frames on row y=128, which end at 448+96=544.
        return new TextureRegion(this.atlas, 544, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage()
    {
        // This is the next tile after the stand image, at 544+64=608.
        return new TextureRegion(this.atlas, 608, 128, 64, 64);
    }

    @Override
    public Animation getWalkFrames()
    {
        // Row y=448, 64×128, entire row uses 64px frame-width pitch.
        // The frame at x=576 is repeated so the last pose is held.
        int w = 64, h = 128, y = 448;

        // Nine distinct tiles (x=0..512) are followed by x=576 six times, 15 frames in all. At
        // 0.05 per frame, the held pose lasts 6×0.05=0.3 of a 0.75 cycle.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas,   0, y, w, h),
            new TextureRegion(this.atlas,  64, y, w, h),
            new TextureRegion(this.atlas, 128, y, w, h),
            new TextureRegion(this.atlas, 192, y, w, h),
            new TextureRegion(this.atlas, 256, y, w, h),
            new TextureRegion(this.atlas, 320, y, w, h),
            new TextureRegion(this.atlas, 384, y, w, h),
            new TextureRegion(this.atlas, 448, y, w, h),
            new TextureRegion(this.atlas, 512, y, w, h),
            new TextureRegion(this.atlas, 576, y, w, h),
            new TextureRegion(this.atlas, 576, y, w, h),
            new TextureRegion(this.atlas, 576, y, w, h),
            new TextureRegion(this.atlas, 576, y, w, h),
            new TextureRegion(this.atlas, 576, y, w, h),
            new TextureRegion(this.atlas, 576, y, w, h),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getRunFrames()
    {
        // Row y=448, taller container (64×128).
        // x=640,704,768,832,896,960 — pitch 64.
        int w = 64, h = 128, y = 448;

        // Run continues row y=448 at x=640, where walk's last tile (576+64) ends. Both use the
        // 128-pixel height, so this row reaches y=576, where the death row starts.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 640, y, w, h),
            new TextureRegion(this.atlas, 704, y, w, h),
            new TextureRegion(this.atlas, 768, y, w, h),
            new TextureRegion(this.atlas, 832, y, w, h),
            new TextureRegion(this.atlas, 896, y, w, h),
            new TextureRegion(this.atlas, 960, y, w, h),
        };
        // Six frames at 0.1 each give a 0.6 cycle, slower per frame than walk.
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getJumpFrames()
    {
        // Row y=64: mixed sprite widths.
        int y = 64, h = 64;
        // Each x is the previous x plus the previous width: 128+64=192, 192+64=256, 256+96=352.
        // The row continues at 448 with the dash frames, after idle used x=0 and x=64.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 128, y, 64, h),
            new TextureRegion(this.atlas, 192, y, 64, h),
            new TextureRegion(this.atlas, 256, y, 96, h),
            new TextureRegion(this.atlas, 352, y, 96, h),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getDashFrames()
    {
        // Row y=64: 5 frames with varying widths (64-96px).
        int y = 64, h = 64;
        // Offsets chain as 448, 512, 576 (96 wide) to 672, then 736. The last frame ends at 800,
        // where the attack frames start.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 448, y, 64, h),
            new TextureRegion(this.atlas, 512, y, 64, h),
            new TextureRegion(this.atlas, 576, y, 96, h),
            new TextureRegion(this.atlas, 672, y, 64, h),
            new TextureRegion(this.atlas, 736, y, 64, h),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getCrouchFrames()
    {
        // Row y=128: variable widths up to 160px.
        int y = 128, h = 64;
        // Two 160-wide frames span 128 to 448, and the 96-wide frame ends at 544, where the stand
        // image begins.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas,   0, y, 64, h),
            new TextureRegion(this.atlas,  64, y, 64, h),
            new TextureRegion(this.atlas, 128, y, 160, h),
            new TextureRegion(this.atlas, 288, y, 160, h),
            new TextureRegion(this.atlas, 448, y, 96, h),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getAttackFrames()
    {
        // Row y=64: two 96px wide frames.
        int y = 64, h = 64;
        // These close row y=64 at 800 and 896, ending at x=992.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 800, y, 96, h),
            new TextureRegion(this.atlas, 896, y, 96, h),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getBlockFrames()
    {
        // Row y=192: 2 frames, pitch 64.
        int y = 192, size = 64;
        // Takes the third and fourth tiles of row y=192, after the two trail tiles at x=0 and
        // x=64.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 128, y, size, size),
            new TextureRegion(this.atlas, 192, y, size, size),
        };
        // 0.2 per frame makes this two-frame cycle last 0.4.
        return new Animation(0.2f, frames);
    }

    @Override
    public Animation getHurtFrames()   { return null; }

    @Override
    public Animation getSwimFrames() { return null; }

    @Override
    public Animation getFallFrames() { return null; }

    @Override
    public Animation getLandFrames() { return null; }

    @Override
    public Animation getDeathFrames()
    {
        // Row y=576: 64×64 pitch.
        int y = 576, size = 64;
        // Six tiles from x=0 to x=320; glow (384) and marker (448) follow on the same row.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas,   0, y, size, size),
            new TextureRegion(this.atlas,  64, y, size, size),
            new TextureRegion(this.atlas, 128, y, size, size),
            new TextureRegion(this.atlas, 192, y, size, size),
            new TextureRegion(this.atlas, 256, y, size, size),
            new TextureRegion(this.atlas, 320, y, size, size),
        };
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getPortraitFrames()
    {
        // Row y=0: 5 frames, pitch 64px.
        int y = 0, size = 64;
        // Starts row y=0; the effect frames continue from x=320.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas,   0, y, size, size),
            new TextureRegion(this.atlas,  64, y, size, size),
            new TextureRegion(this.atlas, 128, y, size, size),
            new TextureRegion(this.atlas, 192, y, size, size),
            new TextureRegion(this.atlas, 256, y, size, size),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public Animation getEffectFrames()
    {
        // Row y=0 continued: 8 frames, pitch 64px.
        int y = 0, size = 64;
        // Eight tiles from x=320 to x=768, ending at 832, where the idle frames start.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 320, y, size, size),
            new TextureRegion(this.atlas, 384, y, size, size),
            new TextureRegion(this.atlas, 448, y, size, size),
            new TextureRegion(this.atlas, 512, y, size, size),
            new TextureRegion(this.atlas, 576, y, size, size),
            new TextureRegion(this.atlas, 640, y, size, size),
            new TextureRegion(this.atlas, 704, y, size, size),
            new TextureRegion(this.atlas, 768, y, size, size),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getGlowImage()
    {
        // Row y=576, x=384
        return new TextureRegion(this.atlas, 384, 576, 64, 64);
    }

    @Override
    public Animation getTrailFrames()
    {
        // Last tile of row y=128, then the first two tiles of row y=192.
        TextureRegion standShot = new TextureRegion(this.atlas, 928, 128, 64, 64);
        TextureRegion[] frames = {
            standShot,
            new TextureRegion(this.atlas,  0, 192, 64, 64),
            new TextureRegion(this.atlas, 64, 192, 64, 64),
        };
        // Three frames at 0.12 each give a 0.36 cycle.
        return new Animation(0.12f, frames);
    }

    @Override
    public Animation getSparkFrames()
    {
        // Row y=192: 6 frames at x=384–704, pitch 64px.
        // Row y=256: 4 large frames (224×96).
        // Row y=352: 4 more large frames (224×96).
        int y768 = 192, y1024 = 256, y1408 = 352;
        // Frame sizes change from 64×64 to 224×96 partway through, so code drawing this animation
        // must not assume one region size.
        TextureRegion[] frames = {
            new TextureRegion(this.atlas,   384, y768, 64, 64),
            new TextureRegion(this.atlas,   448, y768, 64, 64),
            new TextureRegion(this.atlas,   512, y768, 64, 64),
            new TextureRegion(this.atlas,   576, y768, 64, 64),
            new TextureRegion(this.atlas,   640, y768, 64, 64),
            new TextureRegion(this.atlas,   704, y768, 64, 64),
            new TextureRegion(this.atlas,     0, y1024, 224, 96),
            new TextureRegion(this.atlas,   224, y1024, 224, 96),
            new TextureRegion(this.atlas,   448, y1024, 224, 96),
            new TextureRegion(this.atlas,   672, y1024, 224, 96),
            new TextureRegion(this.atlas,     0, y1408, 224, 96),
            new TextureRegion(this.atlas,   224, y1408, 224, 96),
            new TextureRegion(this.atlas,   448, y1408, 224, 96),
            new TextureRegion(this.atlas,   672, y1408, 224, 96),
        };
        // Fourteen frames at 0.05 each give a 0.7 cycle.
        return new Animation(0.05f, frames);
    }

    @Override
    public Animation getSpecialFrames()
    {
        // Row y=192: 2 frames
        int y = 192, size = 64;
        TextureRegion[] frames = {
            new TextureRegion(this.atlas, 256, y, size, size),
            new TextureRegion(this.atlas, 320, y, size, size),
        };
        return new Animation(0.1f, frames);
    }

    @Override
    public TextureRegion getWideImage()
    {
        // (x=672, y=128, 64×64)
        return new TextureRegion(this.atlas, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage()
    {
        // Same frame as getWideImage() (x=672, y=128).
        return getWideImage();
    }

    @Override
    public TextureRegion getIconImage()
    {
        // Same frame as getWideImage() (x=672, y=128).
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage()
    {
        // (x=800, y=128, 64×64)
        return new TextureRegion(this.atlas, 800, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage()
    {
        // (x=736, y=128, 64×64)
        return new TextureRegion(this.atlas, 736, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage()
    {
        // (x=864, y=128, 64×64)
        return new TextureRegion(this.atlas, 864, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage()
    {
        // Null here, as for the badge and cursor images, so callers must handle a missing region.
        return null;
    }

    @Override
    public TextureRegion getBadgeImage()
    {
        return null;
    }
    @Override
    public TextureRegion getCursorImage()
    {
        return null;
    }
    @Override
    public TextureRegion getMarkerImage()
    {
        // (x=448, y=576, 64×64)
        return new TextureRegion(this.atlas, 448, 576, 64, 64);
    }
}
