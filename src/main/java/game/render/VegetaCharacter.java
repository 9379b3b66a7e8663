/*
 * Supplies one character's sprites by cutting 64 by 64 pixel cells from a single texture,
 * vegeta.png, which the constructor loads into the inherited atlas field. Each animation getter
 * reads cells left to right across the sheet, wrapping after x 960 to x 0 of the next 64-pixel
 * row, and hands them to an Animation with a per-action float. Each still-image getter returns one
 * cell. Nothing is cached, so every call allocates new regions over the same texture, and four
 * getters return null.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class VegetaCharacter extends AssetProvider {

    /**
     * Passes the game object both to the superclass and to the inherited updater field. It then
     * creates the atlas, which is set only here and which every getter below reads.
     */
    public VegetaCharacter(GameActivity game) {
        super(game);
        this.updater = game;
        // 9728 = GL_NEAREST filtering
        atlas = new Texture(game,"vegeta.png",9728);
    }


    @Override
    public Animation getIdleFrames() {
        // Cells x 512 to 768 on row y 0. That row is shared without overlap by the portrait (x 0
        // to 192), the effect (256 to 448), idle, and the start of the jump (832 on).
        TextureRegion[] frames = {
                new TextureRegion(atlas,512,0,64,64),
                new TextureRegion(atlas,576,0,64,64),
                new TextureRegion(atlas,640,0,64,64),
                new TextureRegion(atlas,704,0,64,64),
                new TextureRegion(atlas,768,0,64,64)
        };
        return new Animation(0.05f,frames);
    }


    @Override
    public Animation getWalkFrames() {
        // Starts at x 768 on row y 192 and wraps after x 960: the frames are 768, 832, 896, 960,
        // then 0 and 64 on row y 256.
        TextureRegion[] frames = {
                new TextureRegion(atlas,768,192,64,64),
                new TextureRegion(atlas,832,192,64,64),
                new TextureRegion(atlas,896,192,64,64),
                new TextureRegion(atlas,960,192,64,64),
                new TextureRegion(atlas,0,256,64,64),
                new TextureRegion(atlas,64,256,64,64)
        };
        return new Animation(0.07f,frames);
    }


    @Override
    public Animation getRunFrames() {
        // The last cell, (384, 256), is also what getFrontImage returns.
        TextureRegion[] frames = {
                new TextureRegion(atlas,128,256,64,64),
                new TextureRegion(atlas,192,256,64,64),
                new TextureRegion(atlas,256,256,64,64),
                new TextureRegion(atlas,320,256,64,64),
                new TextureRegion(atlas,384,256,64,64)
        };
        return new Animation(0.1f,frames);
    }


    @Override
    public Animation getJumpFrames() {
        // Seven frames: x 832 to 960 at the end of row 0, then x 0 to 192 on row y 64.
        TextureRegion[] frames = {
                new TextureRegion(atlas,832,0,64,64),
                new TextureRegion(atlas,896,0,64,64),
                new TextureRegion(atlas,960,0,64,64),
                new TextureRegion(atlas,0,64,64,64),
                new TextureRegion(atlas,64,64,64,64),
                new TextureRegion(atlas,128,64,64,64),
                new TextureRegion(atlas,192,64,64,64)
        };
        return new Animation(0.04f,frames);
    }

    @Override
    public Animation getSwimFrames() {
        // Returns null, so callers must cope with no swim sequence; getLandFrames, getHurtFrames
        // and getCursorImage do the same.
        return null;
    }


    @Override
    public Animation getFallFrames() {
        // Row y 256 from x 448 to 768, right after the run cells. Its fifth cell, (704, 256), is
        // also returned by getBadgeImage.
        TextureRegion[] frames = {
                new TextureRegion(atlas,448,256,64,64),
                new TextureRegion(atlas,512,256,64,64),
                new TextureRegion(atlas,576,256,64,64),
                new TextureRegion(atlas,640,256,64,64),
                new TextureRegion(atlas,704,256,64,64),
                new TextureRegion(atlas,768,256,64,64)
        };
        return new Animation(0.1f,frames);
    }


    @Override
    public Animation getLandFrames() {
        return null;
    }


    @Override
    public Animation getDashFrames() {
        // Row y 64 from x 256 to 640, continuing just after the jump's last cell at x 192.
        TextureRegion[] frames = {
                new TextureRegion(atlas,256,64,64,64),
                new TextureRegion(atlas,320,64,64,64),
                new TextureRegion(atlas,384,64,64,64),
                new TextureRegion(atlas,448,64,64,64),
                new TextureRegion(atlas,512,64,64,64),
                new TextureRegion(atlas,576,64,64,64),
                new TextureRegion(atlas,640,64,64,64)
        };
        return new Animation(0.06f,frames);
    }


    @Override
    public Animation getAttackFrames() {
        // Five cells from x 704 to 960 on row y 64, plus (0, 128) after the wrap.
        TextureRegion[] frames = {
                new TextureRegion(atlas,704,64,64,64),
                new TextureRegion(atlas,768,64,64,64),
                new TextureRegion(atlas,832,64,64,64),
                new TextureRegion(atlas,896,64,64,64),
                new TextureRegion(atlas,960,64,64,64),
                new TextureRegion(atlas,0,128,64,64)
        };
        return new Animation(0.05f,frames);
    }


    @Override
    public Animation getHurtFrames() {
        return null;
    }


    @Override
    public Animation getCrouchFrames() {
        // Follows the attack on row y 128, x 64 to 384.
        TextureRegion[] frames = {
                new TextureRegion(atlas,64,128,64,64),
                new TextureRegion(atlas,128,128,64,64),
                new TextureRegion(atlas,192,128,64,64),
                new TextureRegion(atlas,256,128,64,64),
                new TextureRegion(atlas,320,128,64,64),
                new TextureRegion(atlas,384,128,64,64)
        };
        return new Animation(0.05f,frames);
    }


    @Override
    public Animation getBlockFrames() {
        // Holds the single cell (64, 192) yet is still returned as an Animation, like the
        // multi-frame actions.
        TextureRegion[] frames = {
                new TextureRegion(atlas,64,192,64,64)
        };
        return new Animation(0.2f,frames);
    }


    @Override
    public Animation getDeathFrames() {
        // Row y 320, x 0 to 192, the lowest row any getter here reads.
        TextureRegion[] frames = {
                new TextureRegion(atlas,0,320,64,64),
                new TextureRegion(atlas,64,320,64,64),
                new TextureRegion(atlas,128,320,64,64),
                new TextureRegion(atlas,192,320,64,64)
        };
        return new Animation(0.1f,frames);
    }


    @Override
    public Animation getSpecialFrames() {
        // x 128 to 256 on row y 192, between the block cell and the spark cells.
        TextureRegion[] frames = {
                new TextureRegion(atlas,128,192,64,64),
                new TextureRegion(atlas,192,192,64,64),
                new TextureRegion(atlas,256,192,64,64)
        };
        return new Animation(0.1f,frames);
    }


    @Override
    public TextureRegion getIconImage() {
        // Delegates to getWideImage, so icon, wide and tall all show cell (576, 128), though each
        // call yields a new region.
        return getWideImage();
    }


    @Override
    public TextureRegion getPoseImage() {
        // Row y 128 from x 448 to 768 holds the stills after the crouch cells, in the order stand,
        // pose, wide, side, shadow and back.
        return new TextureRegion(atlas,512,128,64,64);
    }


    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas,448,128,64,64);
    }


    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas,576,128,64,64);
    }


    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }


    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas,640,128,64,64);
    }


    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas,384,256,64,64);
    }


    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas,768,128,64,64);
    }


    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas,704,128,64,64);
    }


    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas,0,0,64,64),
                new TextureRegion(atlas,64,0,64,64),
                new TextureRegion(atlas,128,0,64,64),
                new TextureRegion(atlas,192,0,64,64)
        };
        return new Animation(0.1f,frames);
    }


    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frames = {
                new TextureRegion(atlas,256,0,64,64),
                new TextureRegion(atlas,320,0,64,64),
                new TextureRegion(atlas,384,0,64,64),
                new TextureRegion(atlas,448,0,64,64)
        };
        return new Animation(0.1f,frames);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the one texture loaded in the constructor, which every region from the other
        // getters points into.
        return atlas;
    }

    @Override
    public TextureRegion getGlowImage() {
        // Glow (x 896) and marker (x 832) sit at the end of row y 256, after the fall cells.
        return new TextureRegion(atlas,896,256,64,64);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas,832,256,64,64);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas,704,256,64,64);
    }

    @Override
    public Animation getTrailFrames() {
        // Starts at x 832 on row y 128, after the back image, and wraps to (0, 192), just before
        // the block cell.
        TextureRegion[] frames = {
                new TextureRegion(atlas,832,128,64,64),
                new TextureRegion(atlas,896,128,64,64),
                new TextureRegion(atlas,960,128,64,64),
                new TextureRegion(atlas,0,192,64,64)
        };
        return new Animation(0.12f,frames);
    }

    @Override
    public Animation getSparkFrames() {
        // Seven cells from x 320 to 704 on row y 192, ending right before the walk's first cell at
        // x 768.
        TextureRegion[] frames = {
                new TextureRegion(atlas,320,192,64,64),
                new TextureRegion(atlas,384,192,64,64),
                new TextureRegion(atlas,448,192,64,64),
                new TextureRegion(atlas,512,192,64,64),
                new TextureRegion(atlas,576,192,64,64),
                new TextureRegion(atlas,640,192,64,64),
                new TextureRegion(atlas,704,192,64,64)
        };
        return new Animation(0.04f,frames);
    }
}
