/*
 * Cuts every sprite sequence and still image for one character out of a single atlas texture,
 * which the constructor loads once and stores in the texture field. Each getter returns either a
 * TextureRegion or an Animation built over an array of regions from that texture. Nothing except
 * the texture is cached, so every call builds new region objects and arrays. Six getters return
 * null instead of a region or animation, so anything that reads from this provider has to handle
 * null. The constructor must finish before any getter runs, because every region refers to the
 * texture field.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * The Class TileLevel.
 */
public class TileLevel extends AssetProvider {
    /**
     * Single atlas shared by every region built below; it is assigned only in the constructor, so
     * getters called before construction completes would wrap a null texture.
     */
    Texture texture;

    /**
     * Instantiates a new tile level.
     *
     * @param game the game
     */
    public TileLevel(GameActivity game) {
        super(game);
        // Sets the inherited updater to the same game object that is passed to the superclass
        // constructor.
        this.updater = game;
        // Loads the atlas image once per instance; the integer is forwarded to Texture unchanged
        // and is not read anywhere else in this class.
        texture = new Texture(game, "minato.png", 9728); // GL_NEAREST
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getAtlas()
     */
    @Override
    public Texture getAtlas() {
        // Returns the same texture object on every call, unlike the getters below, which allocate
        // new regions each time.
        return texture;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getIdleFrames()
     */
    @Override
    public Animation getIdleFrames() {
        // The four numbers step so that each region begins where the previous one ends: 768 plus
        // width 64 gives 832, and 832 plus width 96 gives 928. The last region ends at 928 + 96 =
        // 1024, the widest extent any row here reaches.
        final TextureRegion [] animation = {
            new TextureRegion(texture, 768f, 0f, 64f, 64f),
            new TextureRegion(texture, 832f, 0f, 96f, 64f),
            new TextureRegion(texture, 928f, 0f, 96f, 64f),
      };
      // A fresh Animation is returned per call, so callers that keep per-animation state do not
      // share it with other callers.
      return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getPortraitFrames()
     */
    @Override
    public Animation getPortraitFrames() {
        // Four 64-wide regions on the first row, from 0 to 256; the effect sequence starts exactly
        // where this one ends.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 0f, 0f, 64f, 64f),
              new TextureRegion(texture, 64f, 0f, 64f, 64f),
              new TextureRegion(texture, 128f, 0f, 64f, 64f),
              new TextureRegion(texture, 192f, 0f, 64f, 64f),
        };
        return new Animation(0.1f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getEffectFrames()
     */
    @Override
    public Animation getEffectFrames() {
        // Eight consecutive 64-wide regions from 256 to 768 on the first row. The idle sequence
        // begins at 768, right after the last of these.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 256f, 0f, 64f, 64f),
              new TextureRegion(texture, 320f, 0f, 64f, 64f),
              new TextureRegion(texture, 384f, 0f, 64f, 64f),
              new TextureRegion(texture, 448f, 0f, 64f, 64f),
              new TextureRegion(texture, 512f, 0f, 64f, 64f),
              new TextureRegion(texture, 576f, 0f, 64f, 64f),
              new TextureRegion(texture, 640f, 0f, 64f, 64f),
              new TextureRegion(texture, 704f, 0f, 64f, 64f),
        };
        return new Animation(0.1f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getGlowImage()
     */
    @Override
    public TextureRegion getGlowImage() {
        // Shares the row at 384 with the fall and death sequences; it sits between the fall
        // sequence's last region at 0 and the death sequence's first at 128.
        return new TextureRegion(texture, 64f, 384f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getTrailFrames()
     */
    @Override
    public Animation getTrailFrames() {
        // Wraps across rows: 960 + 64 reaches the 1024 edge, so the third region restarts at 0 on
        // the next row (128 + 64 = 192).
        final TextureRegion [] animation = {
              new TextureRegion(texture, 896f, 128f, 64f, 64f),
              new TextureRegion(texture, 960f, 128f, 64f, 64f),
              new TextureRegion(texture, 0f, 192f, 64f, 64f),
              new TextureRegion(texture, 64f, 192f, 64f, 64f),
        };
        return new Animation(0.12f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getSparkFrames()
     */
    @Override
    public Animation getSparkFrames() {
        // Thirteen frames, but only nine distinct regions. The regions at 640 and 704 on row 192
        // alternate three times (frames 5 to 10), and the last three regions are the same
        // rectangles that appear again as frames 14 to 16 of the walk sequence.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 384f, 192f, 64f, 64f),
              new TextureRegion(texture, 448f, 192f, 64f, 64f),
              new TextureRegion(texture, 512f, 192f, 64f, 64f),
              new TextureRegion(texture, 576f, 192f, 64f, 64f),
              new TextureRegion(texture, 640f, 192f, 64f, 64f),
              new TextureRegion(texture, 704f, 192f, 64f, 64f),
              new TextureRegion(texture, 640f, 192f, 64f, 64f),
              new TextureRegion(texture, 704f, 192f, 64f, 64f),
              new TextureRegion(texture, 640f, 192f, 64f, 64f),
              new TextureRegion(texture, 704f, 192f, 64f, 64f),
              new TextureRegion(texture, 768f, 192f, 96f, 64f),
              new TextureRegion(texture, 864f, 192f, 96f, 64f),
              new TextureRegion(texture, 0f, 256f, 96f, 64f),
        };
        return new Animation(0.07f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getSpecialFrames()
     */
    @Override
    public Animation getSpecialFrames() {
        // Two regions on row 192, placed between the block sequence (128, 192) and the spark
        // sequence (384 onward).
        final TextureRegion [] animation = {
              new TextureRegion(texture, 256f, 192f, 64f, 64f),
              new TextureRegion(texture, 320f, 192f, 64f, 64f),
        };
        return new Animation(0.12f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getStandImage()
     */
    @Override
    public TextureRegion getStandImage() {
        // Starts at 512 on row 128, directly after the crouch sequence's last region (416 + 96 =
        // 512).
        return new TextureRegion(texture, 512f, 128f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getPoseImage()
     */
    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 576f, 128f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getBadgeImage()
     */
    @Override
    public TextureRegion getBadgeImage() {
        // Always null; callers get no badge region from this provider.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getJumpFrames()
     */
    @Override
    public Animation getJumpFrames() {
        // Seven frames across row 64; the two 96-wide frames at 192 and 288 make the row end at
        // 512, where the dash sequence begins.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 0f, 64f, 64f, 64f),
              new TextureRegion(texture, 64f, 64f, 64f, 64f),
              new TextureRegion(texture, 128f, 64f, 64f, 64f),
              new TextureRegion(texture, 192f, 64f, 96f, 64f),
              new TextureRegion(texture, 288f, 64f, 96f, 64f),
              new TextureRegion(texture, 384f, 64f, 64f, 64f),
              new TextureRegion(texture, 448f, 64f, 64f, 64f),
        };
        return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getDashFrames()
     */
    @Override
    public Animation getDashFrames() {
        // Continues row 64 from 512, with two 96-wide frames, and ends at 832 + 64 = 896, where
        // the attack sequence starts.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 512f, 64f, 64f, 64f),
              new TextureRegion(texture, 576f, 64f, 96f, 64f),
              new TextureRegion(texture, 672f, 64f, 96f, 64f),
              new TextureRegion(texture, 768f, 64f, 64f, 64f),
              new TextureRegion(texture, 832f, 64f, 64f, 64f),
        };
        return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getAttackFrames()
     */
    @Override
    public Animation getAttackFrames() {
        // Wraps from the end of row 64 (960 + 64 = 1024) to the start of row 128 for its third
        // frame.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 896f, 64f, 64f, 64f),
              new TextureRegion(texture, 960f, 64f, 64f, 64f),
              new TextureRegion(texture, 0f, 128f, 64f, 64f),
        };
        return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getCrouchFrames()
     */
    @Override
    public Animation getCrouchFrames() {
        // Begins at 64 on row 128, right after the attack sequence's last region at 0, and uses
        // four 96-wide frames that end at 416 + 96 = 512.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 64f, 128f, 64f, 64f),
              new TextureRegion(texture, 128f, 128f, 96f, 64f),
              new TextureRegion(texture, 224f, 128f, 96f, 64f),
              new TextureRegion(texture, 320f, 128f, 96f, 64f),
              new TextureRegion(texture, 416f, 128f, 96f, 64f),
        };
        return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getBlockFrames()
     */
    @Override
    public Animation getBlockFrames() {
        // Two regions at the start of row 192 (128 and 192), just before the special sequence at
        // 256.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 128f, 192f, 64f, 64f),
              new TextureRegion(texture, 192f, 192f, 64f, 64f),
        };
        return new Animation(0.12f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getWalkFrames()
     */
    @Override
    public Animation getWalkFrames() {
        // Twenty frames. The first thirteen walk across row 256 from 192 and wrap to row 320 (864
        // + 96 = 960, then 0 on row 320). Frames 14 to 16 reuse the last three spark regions,
        // frames 17 to 19 reuse the three land regions, and the final frame is the same 64-wide
        // rectangle as the first portrait frame. Changing coordinates in any of those other
        // getters does not change the copies made here.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 192f, 256f, 96f, 64f),
              new TextureRegion(texture, 288f, 256f, 96f, 64f),
              new TextureRegion(texture, 384f, 256f, 96f, 64f),
              new TextureRegion(texture, 480f, 256f, 96f, 64f),
              new TextureRegion(texture, 576f, 256f, 96f, 64f),
              new TextureRegion(texture, 672f, 256f, 96f, 64f),
              new TextureRegion(texture, 768f, 256f, 96f, 64f),
              new TextureRegion(texture, 864f, 256f, 96f, 64f),
              new TextureRegion(texture, 0f, 320f, 96f, 64f),
              new TextureRegion(texture, 96f, 320f, 96f, 64f),
              new TextureRegion(texture, 192f, 320f, 96f, 64f),
              new TextureRegion(texture, 288f, 320f, 96f, 64f),
              new TextureRegion(texture, 384f, 320f, 96f, 64f),
              new TextureRegion(texture, 768f, 192f, 96f, 64f),
              new TextureRegion(texture, 864f, 192f, 96f, 64f),
              new TextureRegion(texture, 0f, 256f, 96f, 64f),
              new TextureRegion(texture, 0f, 320f, 96f, 64f),
              new TextureRegion(texture, 96f, 320f, 96f, 64f),
              new TextureRegion(texture, 192f, 320f, 96f, 64f),
              new TextureRegion(texture, 0f, 0f, 64f, 64f),
        };
        return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getRunFrames()
     */
    @Override
    public Animation getRunFrames() {
        // Six 64-wide frames on row 320 starting at 480, which is where the thirteenth walk region
        // ends (384 + 96).
        final TextureRegion [] animation = {
              new TextureRegion(texture, 480f, 320f, 64f, 64f),
              new TextureRegion(texture, 544f, 320f, 64f, 64f),
              new TextureRegion(texture, 608f, 320f, 64f, 64f),
              new TextureRegion(texture, 672f, 320f, 64f, 64f),
              new TextureRegion(texture, 736f, 320f, 64f, 64f),
              new TextureRegion(texture, 800f, 320f, 64f, 64f),
        };
        return new Animation(0.1f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getFallFrames()
     */
    @Override
    public Animation getFallFrames() {
        // Picks up at 864 on row 320, after the run sequence's end (800 + 64), and wraps to 0 on
        // row 384 for its third frame.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 864f, 320f, 64f, 64f),
              new TextureRegion(texture, 928f, 320f, 64f, 64f),
              new TextureRegion(texture, 0f, 384f, 64f, 64f),
        };
        return new Animation(0.05f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getLandFrames()
     */
    @Override
    public Animation getLandFrames() {
        // The same three 96-wide rectangles as walk frames 9 to 11 (0, 96 and 192 on row 320),
        // built here as separate region objects.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 0f, 320f, 96f, 64f),
              new TextureRegion(texture, 96f, 320f, 96f, 64f),
              new TextureRegion(texture, 192f, 320f, 96f, 64f),
        };
        return new Animation(0.07f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getHurtFrames()
     */
    @Override
    public Animation getHurtFrames() {
        // Always null; there is no hurt sequence to play from this provider.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getDeathFrames()
     */
    @Override
    public Animation getDeathFrames() {
        // Fifteen frames: fourteen across row 384 from 128 to 960, then 0 on row 448. The second
        // frame's rectangle (192, 384) is the same one the front image returns.
        final TextureRegion [] animation = {
              new TextureRegion(texture, 128f, 384f, 64f, 64f),
              new TextureRegion(texture, 192f, 384f, 64f, 64f),
              new TextureRegion(texture, 256f, 384f, 64f, 64f),
              new TextureRegion(texture, 320f, 384f, 64f, 64f),
              new TextureRegion(texture, 384f, 384f, 64f, 64f),
              new TextureRegion(texture, 448f, 384f, 64f, 64f),
              new TextureRegion(texture, 512f, 384f, 64f, 64f),
              new TextureRegion(texture, 576f, 384f, 64f, 64f),
              new TextureRegion(texture, 640f, 384f, 64f, 64f),
              new TextureRegion(texture, 704f, 384f, 64f, 64f),
              new TextureRegion(texture, 768f, 384f, 64f, 64f),
              new TextureRegion(texture, 832f, 384f, 64f, 64f),
              new TextureRegion(texture, 896f, 384f, 64f, 64f),
              new TextureRegion(texture, 960f, 384f, 64f, 64f),
              new TextureRegion(texture, 0f, 448f, 64f, 64f),
        };
        return new Animation(0.07f, animation);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getSwimFrames()
     */
    @Override
    public Animation getSwimFrames() {
        // Always null, like the hurt sequence.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getIconImage()
     */
    @Override
    public TextureRegion getIconImage() {
        // Always null; no icon region is provided.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getSideImage()
     */
    @Override
    public TextureRegion getSideImage() {
        // On row 128 at 704, between the wide image (640) and the shadow image (768).
        return new TextureRegion(texture, 704f, 128f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getBackImage()
     */
    @Override
    public TextureRegion getBackImage() {
        // On row 128 at 832, between the shadow image (768) and the first trail frame (896).
        return new TextureRegion(texture, 832f, 128f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getFrontImage()
     */
    @Override
    public TextureRegion getFrontImage() {
        // Same rectangle as the second death frame, returned here as its own region object.
        return new TextureRegion(texture, 192f, 384f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getWideImage()
     */
    @Override
    public TextureRegion getWideImage() {
        // On row 128 at 640, directly after the pose image at 576.
        return new TextureRegion(texture, 640f, 128f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getTallImage()
     */
    @Override
    public TextureRegion getTallImage() {
        // Always null; no tall region exists in this atlas mapping.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getShadowImage()
     */
    @Override
    public TextureRegion getShadowImage() {
        // On row 128 at 768, filling the slot between the side image and the back image.
        return new TextureRegion(texture, 768f, 128f, 64f, 64f);
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getCursorImage()
     */
    @Override
    public TextureRegion getCursorImage() {
        // Always null; callers get no cursor region.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see game.render.AssetProvider#getMarkerImage()
     */
    @Override
    public TextureRegion getMarkerImage() {
        // Sits on row 448 at 64, just after the death sequence's last region at 0.
        return new TextureRegion(texture, 64f, 448f, 64f, 64f);
    }
}
