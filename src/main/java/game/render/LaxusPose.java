/*
 * Supplies one character's sprite frames, all cut from a single sheet that is loaded once when the
 * object is built. The constructor loads "laxus.png" into one Texture. Each getter then takes
 * fixed pixel rectangles from that texture, and either wraps several of them in an Animation with
 * a float timing value or returns a single TextureRegion. The getters build new Animation and
 * TextureRegion objects on every call instead of caching them, so a caller that asks every frame
 * allocates every frame. Several getters return null, so callers must check before using a result
 * from this provider.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

/**
 * Every override reads from the one texture field, so the sheet layout below is the only
 * per-character data.
 */
public class LaxusPose extends AssetProvider {
    /**
     * Holds the same activity that was passed to the superclass constructor.
     */
    GameActivity assets;
    /**
     * Every region returned by the getters is cut from this one texture, so it must stay loaded as
     * long as any returned frame is drawn.
     */
    Texture texture;
    public LaxusPose(GameActivity activity) {
        super(activity);
        assets =activity;
        // GL_NEAREST is OpenGL's nearest-neighbour filter constant, which keeps pixel edges sharp
        // when sprites are scaled instead of blending neighbouring texels.
        texture=new Texture(activity, "laxus.png", GL10.GL_NEAREST);
    }
    
    @Override
    public Texture getAtlas() { return texture; }
    
    @Override
    public Animation getIdleFrames() {
        // The four idle frames mix widths of 64, 96, 96 and 64, so drawing code cannot assume that
        // every frame in an animation has the same size.
        return new Animation(0.06f, new TextureRegion[] {new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 96, 64), new TextureRegion(texture, 800, 0, 96, 64), new TextureRegion(texture, 896, 0, 64, 64), });
    }
    
    @Override
    public Animation getDeathFrames() {
        // 0.8f/10 evaluates to 0.08f. Across the nine frames on row 576 that adds up to 0.72 if
        // the value is a per-frame time.
        return new Animation(0.8f/10, new TextureRegion[] {new TextureRegion(texture, 0, 576, 64, 64), new TextureRegion(texture, 64, 576, 64, 64), new TextureRegion(texture, 128, 576, 64, 64), new TextureRegion(texture, 192, 576, 64, 64), new TextureRegion(texture, 256, 576, 64, 64), new TextureRegion(texture, 320, 576, 64, 64), new TextureRegion(texture, 384, 576, 64, 64), new TextureRegion(texture, 448, 576, 64, 64), new TextureRegion(texture, 512, 576, 64, 64), });
    }
    
    @Override
    public Animation getPortraitFrames() {
        // Four 64-wide cells at the left of row 0. The idle, effect and jump frames continue along
        // the same row.
        return new Animation(0.1f, new TextureRegion[] {new TextureRegion(texture, 0, 0, 64, 64), new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64), new TextureRegion(texture, 192, 0, 64, 64), });
    }
    
    @Override
    public Animation getEffectFrames() {
        return new Animation(0.1f, new TextureRegion[] {new TextureRegion(texture, 256, 0, 64, 64), new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64), });
    }
    
    @Override
    public TextureRegion getGlowImage() {
        // A single static region, not an Animation, so it has no timing value.
        return new TextureRegion(texture, 736, 512, 64, 64);
    }
    
    @Override
    public Animation getTrailFrames() {
        // A one-frame Animation, which shows a still image through the animated interface.
        return new Animation(0.12f, new TextureRegion[] {new TextureRegion(texture, 64, 192, 64, 64), });
    }
    
    @Override
    public Animation getSparkFrames() {
        // Fifteen frames whose widths run 64 five times, then 224 seven times, then 64 three
        // times. The wide frames wrap across rows 192, 256 and 320 of the sheet.
        return new Animation(0.05f, new TextureRegion[] {new TextureRegion(texture, 384, 192, 64, 64), new TextureRegion(texture, 448, 192, 64, 64), new TextureRegion(texture, 512, 192, 64, 64), new TextureRegion(texture, 576, 192, 64, 64), new TextureRegion(texture, 640, 192, 64, 64), new TextureRegion(texture, 704, 192, 224, 64), new TextureRegion(texture, 0, 256, 224, 64), new TextureRegion(texture, 224, 256, 224, 64), new TextureRegion(texture, 448, 256, 224, 64), new TextureRegion(texture, 672, 256, 224, 64), new TextureRegion(texture, 0, 320, 224, 64), new TextureRegion(texture, 224, 320, 224, 64), new TextureRegion(texture, 448, 320, 64, 64), new TextureRegion(texture, 512, 320, 64, 64), new TextureRegion(texture, 576, 320, 64, 64), });
    }
    
    @Override
    public Animation getJumpFrames() {
        return new Animation(0.06f, new TextureRegion[] {new TextureRegion(texture, 960, 0, 64, 64), new TextureRegion(texture, 0, 64, 96, 64), new TextureRegion(texture, 96, 64, 64, 64), new TextureRegion(texture, 160, 64, 64, 64), });
    }
    
    @Override
    public Animation getWalkFrames() {
        // Walking uses larger 128 by 96 cells, eleven of them, and 0.5f/10, which is 0.05f. The
        // last three cells start at y 416 instead of 384.
        return new Animation(0.5f/10, new TextureRegion[] {new TextureRegion(texture, 640, 320, 128, 96), new TextureRegion(texture, 768, 320, 128, 96), new TextureRegion(texture, 896, 320, 128, 96), new TextureRegion(texture, 0, 384, 128, 96), new TextureRegion(texture, 128, 384, 128, 96), new TextureRegion(texture, 256, 384, 128, 96), new TextureRegion(texture, 384, 384, 128, 96), new TextureRegion(texture, 512, 384, 128, 96), new TextureRegion(texture, 640, 416, 128, 96), new TextureRegion(texture, 768, 416, 128, 96), new TextureRegion(texture, 896, 416, 128, 96), });
    }
    
    @Override
    public Animation getRunFrames() {
        return new Animation(0.5f/10, new TextureRegion[] {new TextureRegion(texture, 0, 480, 96, 64), new TextureRegion(texture, 96, 480, 96, 64), new TextureRegion(texture, 192, 480, 96, 64), });
    }
    
    @Override
    public Animation getFallFrames() {
        return new Animation(0.5f/10, new TextureRegion[] {new TextureRegion(texture, 288, 480, 96, 64), new TextureRegion(texture, 384, 480, 96, 64), new TextureRegion(texture, 480, 480, 96, 64), new TextureRegion(texture, 576, 512, 96, 64), });
    }
    
    @Override
    public Animation getLandFrames() {
        // No landing animation exists for this character, so null is returned and callers must
        // fall back to something else.
        return null;
    }
    
    @Override
    public Animation getDashFrames() {
        return new Animation(0.06f, new TextureRegion[] {new TextureRegion(texture, 224, 64, 64, 64), new TextureRegion(texture, 288, 64, 64, 64), new TextureRegion(texture, 352, 64, 64, 64), new TextureRegion(texture, 416, 64, 64, 64), });
    }
    
    @Override
    public Animation getAttackFrames() {
        return new Animation(0.06f, new TextureRegion[] {new TextureRegion(texture, 480, 64, 96, 64), new TextureRegion(texture, 576, 64, 96, 64), new TextureRegion(texture, 672, 64, 96, 64), new TextureRegion(texture, 768, 64, 96, 64), new TextureRegion(texture, 864, 64, 96, 64), new TextureRegion(texture, 0, 128, 96, 64), new TextureRegion(texture, 96, 128, 96, 64), new TextureRegion(texture, 192, 128, 96, 64), });
    }
    
    @Override
    public Animation getSwimFrames() {
        // No swimming frames, so null is returned.
        return null;
    }
    
    @Override
    public Animation getCrouchFrames() {
        // The cell at 544,128 is listed four times in a row, which holds that pose for four frame
        // slots: 4 × 0.06 = 0.24 if the value is per frame.
        return new Animation(0.06f, new TextureRegion[] {new TextureRegion(texture, 288, 128, 64, 64), new TextureRegion(texture, 352, 128, 64, 64), new TextureRegion(texture, 416, 128, 64, 64), new TextureRegion(texture, 480, 128, 64, 64), new TextureRegion(texture, 544, 128, 96, 64), new TextureRegion(texture, 544, 128, 96, 64), new TextureRegion(texture, 544, 128, 96, 64), new TextureRegion(texture, 544, 128, 96, 64), new TextureRegion(texture, 640, 128, 64, 64), });
    }
    
    @Override
    public Animation getBlockFrames() {
        return new Animation(0.1f, new TextureRegion[] {new TextureRegion(texture, 192, 192, 64, 64), new TextureRegion(texture, 256, 192, 64, 64), new TextureRegion(texture, 320, 192, 64, 64), });
    }
    
    @Override
    public Animation getHurtFrames() {
        // No hurt animation, so null is returned.
        return null;
    }
    
    @Override
    public Animation getSpecialFrames() {
        // A single-frame Animation, like the trail frames.
        return new Animation(0.1f, new TextureRegion[] {new TextureRegion(texture, 128, 192, 64, 64), });
    }
    
    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture, 0, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture, 896, 128, 64, 64);
    }
    
    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(texture, 960, 128, 64, 64);
    }
    
    @Override
    public TextureRegion getTallImage() {
        // No tall image exists, so null is returned.
        return null;
    }
    
    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture, 832, 128, 64, 64);
    }
    
    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 768, 128, 64, 64);
    }
    
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(texture, 704, 128, 64, 64);
    }
    
    @Override
    public TextureRegion getFrontImage() {
        // The front, icon, badge and cursor images all return null for this character.
        return null;
    }
    
    @Override
    public TextureRegion getIconImage() {
        return null;
    }
    
    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }
    
    @Override
    public TextureRegion getCursorImage() {
        return null;
    }
    
    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(texture, 672, 512, 64, 64);
    }
}
