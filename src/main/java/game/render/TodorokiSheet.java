package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

// Sprite regions and animations cut from the todoroki.png atlas.
public class TodorokiSheet extends AssetProvider {

    /**
     * The activity is passed both to the superclass and to the texture loader, and is also stored
     * as the updater, so one object serves all three roles.
     */
    public TodorokiSheet(GameActivity activity) {
        super(activity);
        this.updater = activity;
        // GL_NEAREST picks the single closest texel when the texture is scaled, which keeps
        // pixel-art edges hard. With blended filtering, colour from neighbouring cells could bleed
        // in at the edges of these tightly packed 64-pixel cells.
        this.atlas = new Texture(activity, "todoroki.png", GL10.GL_NEAREST);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }
    @Override
    public TextureRegion getMarkerImage() {
        // This is the same cell as the first portrait frame, (0,0), returned as a single still
        // image.
        return new TextureRegion(atlas, 0, 0, 64, 64);
    }
    @Override
    public TextureRegion getFrontImage() {
        // Front, tall, icon, cursor and badge images, and the hurt animation, all return null, so
        // any caller of these getters has to handle a missing image.
        return null;
    }
    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 256, 128, 64, 64);
    }
    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 128, 128, 64, 64);
    }
    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 64, 128, 64, 64);
    }
    @Override
    public TextureRegion getTallImage() {
        return null;
    }
    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 0, 128, 64, 64);
    }
    @Override
    public TextureRegion getIconImage() {
        return null;
    }
    @Override
    public TextureRegion getStandImage() {
        // Cell (960,64) is the last column of the second row, directly after the crouch cells at
        // 704 through 896.
        return new TextureRegion(atlas, 960, 64, 64, 64);
    }
    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 192, 128, 64, 64);
    }
    @Override
    public TextureRegion getCursorImage() {
        return null;
    }
    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 384, 192, 64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        // Two frames at 0.10f, taken from the first two cells of the top row, the same cells the
        // marker image starts from.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 0, 64, 64),
                new TextureRegion(atlas, 64, 0, 64, 64)
        };
        return new Animation(0.10f, frames);
    }

    @Override
    public Animation getIdleFrames() {
        // Idle frames are the four cells from x=640 to x=832 on the top row, spaced 64 apart with
        // a 0.06f value.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640, 0, 64, 64),
                new TextureRegion(atlas, 704, 0, 64, 64),
                new TextureRegion(atlas, 768, 0, 64, 64),
                new TextureRegion(atlas, 832, 0, 64, 64)
        };
        return new Animation(0.06f, frames);
    }


    @Override
    public Animation getJumpFrames() {
        // The sequence wraps rows: 896 and 960 on row 0, then 0, 64 and 128 on row 64, so the five
        // frames stay in reading order across the line break.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 896, 0, 64, 64),
                new TextureRegion(atlas, 960, 0, 64, 64),
                new TextureRegion(atlas, 0, 64, 64, 64),
                new TextureRegion(atlas, 64, 64, 64, 64),
                new TextureRegion(atlas, 128, 64, 64, 64)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getDashFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 192, 64, 64, 64),
                new TextureRegion(atlas, 256, 64, 64, 64),
                new TextureRegion(atlas, 320, 64, 64, 64)
        };
        return new Animation(0.06f, frames);
    }


    @Override
    public Animation getAttackFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 384, 64, 64, 64),
                new TextureRegion(atlas, 448, 64, 64, 64),
                new TextureRegion(atlas, 512, 64, 64, 64),
                new TextureRegion(atlas, 576, 64, 64, 64),
                new TextureRegion(atlas, 640, 64, 64, 64)
        };
        return new Animation(0.06f, frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // After four distinct cells, (896,64) fills nine of the twelve slots, so the animation
        // dwells on that last pose. Removing the copies would shorten that pause.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 704, 64, 64, 64),
                new TextureRegion(atlas, 768, 64, 64, 64),
                new TextureRegion(atlas, 832, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),  // Repeated frame
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64),
                new TextureRegion(atlas, 896, 64, 64, 64)
        };
        return new Animation(0.06f, frames);
    }


    // Frames are 96x64
    @Override
    public Animation getBlockFrames() {
        // Block cells are 96 wide, so the second frame starts at 640+96=736. The next region used
        // on this row, the spark cell at 832, begins exactly where it ends, at 736+96=832.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 640, 128, 96, 64),
                new TextureRegion(atlas, 736, 128, 96, 64)
        };
        return new Animation(0.20f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 448, 192, 64, 64),
                new TextureRegion(atlas, 512, 192, 64, 64),
                new TextureRegion(atlas, 576, 192, 64, 64),
                new TextureRegion(atlas, 640, 192, 64, 64),
                new TextureRegion(atlas, 704, 192, 64, 64),
                new TextureRegion(atlas, 768, 192, 64, 64),
                new TextureRegion(atlas, 832, 192, 64, 64)
        };
        return new Animation(0.05f, frames);
    }
    @Override
    public Animation getHurtFrames() {
        return null;
    }
    @Override
    public Animation getSpecialFrames() {
        // Two frames from (512,128) and (576,128) at 0.08f. They sit between the trail cells,
        // which end at 448, and the wide block cells, which start at 640.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 512, 128, 64, 64),
                new TextureRegion(atlas, 576, 128, 64, 64)
        };
        return new Animation(0.08f, frames);
    }
    @Override
    public Animation getEffectFrames() {
        // Eight consecutive cells on row 0, from x=128 to x=576. They fill the gap between the
        // portrait cells and the idle cells at 640.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 128, 0, 64, 64),
                new TextureRegion(atlas, 192, 0, 64, 64),
                new TextureRegion(atlas, 256, 0, 64, 64),
                new TextureRegion(atlas, 320, 0, 64, 64),
                new TextureRegion(atlas, 384, 0, 64, 64),
                new TextureRegion(atlas, 448, 0, 64, 64),
                new TextureRegion(atlas, 512, 0, 64, 64),
                new TextureRegion(atlas, 576, 0, 64, 64)
        };
        return new Animation(0.10f, frames);
    }
    @Override
    public Animation getTrailFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas, 320, 128, 64, 64),
                new TextureRegion(atlas, 384, 128, 64, 64),
                new TextureRegion(atlas, 448, 128, 64, 64)
        };
        return new Animation(0.12f, frames);
    }
    @Override
    public Animation getSparkFrames() {
        // Three cells at the end of row 128 wrap to (0,192), which then repeats for seven of the
        // ten slots, so the final frame lingers much longer than the first three.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 832, 128, 64, 64),
                new TextureRegion(atlas, 896, 128, 64, 64),
                new TextureRegion(atlas, 960, 128, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64),
                new TextureRegion(atlas, 0, 192, 64, 64)
        };
        return new Animation(0.05f, frames);
    }


    @Override
    public Animation getWalkFrames() {
        // The last cell, (320,192), appears three times at the end of the seven-frame list,
        // holding the closing pose before the sequence starts again.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 64, 192, 64, 64),
                new TextureRegion(atlas, 128, 192, 64, 64),
                new TextureRegion(atlas, 192, 192, 64, 64),
                new TextureRegion(atlas, 256, 192, 64, 64),
                new TextureRegion(atlas, 320, 192, 64, 64),
                new TextureRegion(atlas, 320, 192, 64, 64),
                new TextureRegion(atlas, 320, 192, 64, 64)
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getRunFrames() {
        // The frames wrap from the end of row 192 (896, 960) to the first cell of row 256.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 896, 192, 64, 64),
                new TextureRegion(atlas, 960, 192, 64, 64),
                new TextureRegion(atlas, 0, 256, 64, 64)
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getFallFrames() {
        // Ten cells in a row from x=64 to x=640 at y=256, each at 0.08f.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 64, 256, 64, 64),
                new TextureRegion(atlas, 128, 256, 64, 64),
                new TextureRegion(atlas, 192, 256, 64, 64),
                new TextureRegion(atlas, 256, 256, 64, 64),
                new TextureRegion(atlas, 320, 256, 64, 64),
                new TextureRegion(atlas, 384, 256, 64, 64),
                new TextureRegion(atlas, 448, 256, 64, 64),
                new TextureRegion(atlas, 512, 256, 64, 64),
                new TextureRegion(atlas, 576, 256, 64, 64),
                new TextureRegion(atlas, 640, 256, 64, 64)
        };
        return new Animation(0.08f, frames);
    }

    @Override
    public Animation getLandFrames() {
        // The sequence continues along row 256 from 704 to 960, then wraps to x=0 and x=64 of row
        // 320 for its last two frames.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 704, 256, 64, 64),
                new TextureRegion(atlas, 768, 256, 64, 64),
                new TextureRegion(atlas, 832, 256, 64, 64),
                new TextureRegion(atlas, 896, 256, 64, 64),
                new TextureRegion(atlas, 960, 256, 64, 64),
                new TextureRegion(atlas, 0, 320, 64, 64),
                new TextureRegion(atlas, 64, 320, 64, 64)
        };
        return new Animation(0.08f, frames);
    }

    // Frames are 96x128
    @Override
    public Animation getSwimFrames() {
        // Swim cells are 96 by 128, starting at y=384, which is two 64-pixel rows below row 320.
        // The five frames step by 96, from x=0 to x=384, so the strip ends at 384+96=480.
        TextureRegion[] frames = {
                new TextureRegion(atlas, 0, 384, 96, 128),
                new TextureRegion(atlas, 96, 384, 96, 128),
                new TextureRegion(atlas, 192, 384, 96, 128),
                new TextureRegion(atlas, 288, 384, 96, 128),
                new TextureRegion(atlas, 384, 384, 96, 128)
        };
        return new Animation(0.08f, frames);
    }
}
