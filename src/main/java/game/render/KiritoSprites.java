/*
 * Defines which parts of one character texture atlas make up the character's animations and still
 * images, and supplies them through the AssetProvider methods. The constructor loads the atlas and
 * stores the activity as updater. After that, each getter cuts new TextureRegion objects out of
 * the atlas on every call, so repeated calls return new objects over the same pixels. Most cells
 * are 64 by 64 and sit in rows that run to x 960 and then continue at x 0 on the next row, 64
 * pixels lower. Several getters return null instead of a region or an animation.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Every getter reads the atlas field, so the constructor must load it before any getter is called.
 */
public class KiritoSprites extends AssetProvider {
    public KiritoSprites(GameActivity activity) {
        super(activity);
        this.updater = activity;
        // Loads the atlas file through the activity, passing the number 9728 along with the file
        // name.
        atlas = new Texture(activity, "kirito.png", 9728);
    }

    @Override
    public graphics.Animation getWalkFrames() {
        // The first two frames are at x 800 and 896 on row 192. After them, eight frames alternate
        // between (0,256) and (96,256). All ten are 96 wide, unlike the 64-wide cells used
        // elsewhere.
        TextureRegion[] keyframes = {
            new TextureRegion(atlas, 800, 192, 96, 64),
            new TextureRegion(atlas, 896, 192, 96, 64),
            new TextureRegion(atlas, 0, 256, 96, 64),
            new TextureRegion(atlas, 96, 256, 96, 64),
            new TextureRegion(atlas, 0, 256, 96, 64),
            new TextureRegion(atlas, 96, 256, 96, 64),
            new TextureRegion(atlas, 0, 256, 96, 64),
            new TextureRegion(atlas, 96, 256, 96, 64),
            new TextureRegion(atlas, 0, 256, 96, 64),
            new TextureRegion(atlas, 96, 256, 96, 64),                             
        };
        // Uses .07f, while most other sets pass .04f and the block, portrait and effect sets pass
        // .1f or .2f.
        return new Animation(.07f, keyframes);
    }

    @Override
    public Animation getRunFrames() {
        // This method and the other four that follow return null, so a caller must handle a null
        // animation for run, fall, land, swim and hurt.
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
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Shows the row wrap: four frames run along row 0 from x 768 to 960, and the fifth
        // continues at (0,64).
        TextureRegion[] frames = {
            new TextureRegion(atlas, 768, 0, 64, 64), 
            new TextureRegion(atlas, 832, 0, 64, 64), 
            new TextureRegion(atlas, 896, 0, 64, 64), 
            new TextureRegion(atlas, 960, 0, 64, 64), 
            new TextureRegion(atlas, 0, 64, 64, 64)           
        };
        return new Animation(.04f, frames);
    }

    @Override
    public Animation getJumpFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 64, 64, 64, 64), 
            new TextureRegion(atlas, 128, 64, 64, 64), 
            new TextureRegion(atlas, 192, 64, 64, 64), 
            new TextureRegion(atlas, 256, 64, 64, 64)           
        };
        return new Animation(.04f, frames);
    }
    
    @Override
    public graphics.Animation getDashFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 320, 64, 64, 64), 
            new TextureRegion(atlas, 384, 64, 64, 64), 
            new TextureRegion(atlas, 448, 64, 64, 64)           
        };
        return new Animation(.04f, frames);
    }

    @Override
    public graphics.Animation getAttackFrames() {
        // There are nine frames. Eight run along row 64 from x 512 to 960, and the ninth wraps to
        // (0,128).
        TextureRegion[] frames = {
            new TextureRegion(atlas, 512, 64, 64, 64), 
            new TextureRegion(atlas, 576, 64, 64, 64), 
            new TextureRegion(atlas, 640, 64, 64, 64), 
            new TextureRegion(atlas, 704, 64, 64, 64),   
            new TextureRegion(atlas, 768, 64, 64, 64), 
            new TextureRegion(atlas, 832, 64, 64, 64),
            new TextureRegion(atlas, 896, 64, 64, 64),    
            new TextureRegion(atlas, 960, 64, 64, 64), 
            new TextureRegion(atlas, 0, 128, 64, 64)    
        };
        return new Animation(.04f, frames);
    }

    @Override
    public graphics.Animation getCrouchFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 64, 128, 64, 64), 
            new TextureRegion(atlas, 128, 128, 64, 64), 
            new TextureRegion(atlas, 192, 128, 64, 64), 
            new TextureRegion(atlas, 256, 128, 64, 64), 
            new TextureRegion(atlas, 320, 128, 64, 64)           
        };
        return new Animation(.04f, frames);
    }

    @Override
    public graphics.Animation getBlockFrames() {
        // There are two block frames, and .2f is the largest value passed to any Animation in this
        // file.
        TextureRegion[] frames = {
            new TextureRegion(atlas, 64, 192, 64, 64),
            new TextureRegion(atlas, 128, 192, 64, 64)                                
        };
        return new Animation(.2f, frames);
    }

    @Override
    public Animation getDeathFrames() {
        TextureRegion[] frames = { 
            new TextureRegion(atlas, 256, 256, 64, 64), 
            new TextureRegion(atlas, 320, 256, 64, 64), 
            new TextureRegion(atlas, 384, 256, 64, 64),
            new TextureRegion(atlas, 448, 256, 64, 64),      
            new TextureRegion(atlas, 512, 256, 64, 64) 
        };
        return new Animation(.05f, frames); 
    }

    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 192, 192, 64, 64),                            
        };
        // A single frame at (192,192), so the animation only ever shows that one cell.
        return new Animation(.1f, frames);
    }

    @Override
    public TextureRegion getIconImage() {
        // The icon image is the same wide image region, rebuilt on each call.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 384, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Returns null, as getBadgeImage and getCursorImage do, so callers get no image for front,
        // badge or cursor.
        return null;
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        // The tall image reuses the wide image at (512,128) instead of having its own cell.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }
    
    @Override
    public graphics.Animation getPortraitFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 0, 0, 64, 64), 
            new TextureRegion(atlas, 64, 0, 64, 64), 
            new TextureRegion(atlas, 128, 0, 64, 64), 
            new TextureRegion(atlas, 192, 0, 64, 64)              
        };
        return new Animation(.1f, frames);
    }

    @Override
    public graphics.Animation getEffectFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 256, 0, 64, 64), 
            new TextureRegion(atlas, 320, 0, 64, 64),
            new TextureRegion(atlas, 384, 0, 64, 64),                        
            new TextureRegion(atlas, 448, 0, 64, 64), 
            new TextureRegion(atlas, 512, 0, 64, 64),
            new TextureRegion(atlas, 576, 0, 64, 64),
            new TextureRegion(atlas, 640, 0, 64, 64),                        
            new TextureRegion(atlas, 704, 0, 64, 64)       
        };
        return new Animation(.1f, frames);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This is the same cell, (0,0), as the first portrait frame.
        return new TextureRegion(atlas, 0, 0, 64, 64);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 192, 256, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        // Four frames run along row 128 from x 768 to 960, and the fifth wraps to (0,192).
        TextureRegion[] frames = {
            new TextureRegion(atlas, 768, 128, 64, 64), 
            new TextureRegion(atlas, 832, 128, 64, 64), 
            new TextureRegion(atlas, 896, 128, 64, 64), 
            new TextureRegion(atlas, 960, 128, 64, 64), 
            new TextureRegion(atlas, 0, 192, 64, 64)              
        };
        return new Animation(.12f, frames);
    }

    @Override
    public Animation getSparkFrames() {
        TextureRegion[] frames = {
            new TextureRegion(atlas, 256, 192, 64, 64), 
            new TextureRegion(atlas, 320, 192, 64, 64),
            new TextureRegion(atlas, 384, 192, 64, 64),    
            new TextureRegion(atlas, 448, 192, 64, 64), 
            new TextureRegion(atlas, 512, 192, 64, 64),
            new TextureRegion(atlas, 576, 192, 64, 64),
            new TextureRegion(atlas, 640, 192, 64, 64),    
            new TextureRegion(atlas, 704, 192, 96, 64)                                
        };
        return new Animation(.04f, frames);
    }
}
