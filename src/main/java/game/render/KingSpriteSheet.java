/*
 * Maps the poses and effects of one character onto fixed cells of a single atlas texture, which
 * the constructor loads, and returns them as Animation objects or single TextureRegion cells.
 * Every getter builds new regions over the same shared atlas field on each call, so nothing is
 * cached and each caller gets new objects. Frames are placed by hand as pixel offsets and sizes in
 * the atlas. Most cells are 64 pixels square, while the walk, swim, attack and crouch cells are 96
 * wide. Repeating an entry in a frame array holds that cell longer, since each Animation is built
 * with one timing value for its whole array.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

// A SpriteSheet for the King
public class KingSpriteSheet extends AssetProvider
{

    //=========================================
    public KingSpriteSheet(GameActivity updater)
    {
        // The activity is passed to the AssetProvider constructor first, because Java requires the
        // superclass call before this class touches any field.
        super(updater);

        // Both updater and atlas are inherited fields. The atlas must be set here because every
        // getter below reads it and none checks it for null.
        this.updater = updater;
        // 9728 is the GL_NEAREST texture filter
        atlas = new Texture(updater, "king.png", 9728);
    }

    //=========================================
    @Override
    public Animation getWalkFrames()
    {
        // Creates an individual TextureRegion for each frame
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,  0, 384, 96, 96),
                        new TextureRegion(atlas, 96, 384, 96, 96),
                        new TextureRegion(atlas, 192, 384, 96, 96),
                        new TextureRegion(atlas, 288, 384, 96, 96),
                        new TextureRegion(atlas, 384, 384, 96, 96),
                        new TextureRegion(atlas, 480, 384, 96, 96),
                        new TextureRegion(atlas,576,384,96,96),
                        new TextureRegion(atlas,576,384,96,96),
                        new TextureRegion(atlas,576,384,96,96),
                        new TextureRegion(atlas,576,384,96,96),
                        new TextureRegion(atlas,576,384,96,96)
                };

        // Constructs an animation from them
        Animation animation = new  Animation(0.06f, frames);

        // Returns the animation as a result
        return animation;
    }

    //run
    @Override
    public Animation getRunFrames()
    {
        // Run cells sit on the y 192 row and carry on directly from the spark cells, which end at
        // x 576 + 64 = 640.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,640,192,64,64),
                        new TextureRegion(atlas,704,192,64,64),
                        new TextureRegion(atlas,768,192,64,64),
                        new TextureRegion(atlas,832,192,64,64),
                        new TextureRegion(atlas,896,192,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //fall
    @Override
    public Animation getFallFrames()
    {
        // The first cell ends at 960 + 64 = 1024, so the sequence wraps to x 0 on the next 64
        // pixel row at y 256. The atlas must be at least 1024 pixels wide for these offsets to
        // stay inside it.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,960,192,64,64),
                        new TextureRegion(atlas,0,256,64,64),
                        new TextureRegion(atlas,64,256,64,64),
                        new TextureRegion(atlas,128,256,64,64),
                        new TextureRegion(atlas,192,256,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //land
    @Override
    public Animation getLandFrames()
    {
        // Land cells fill the y 256 row right after the fall cells, from x 256 to 640 in 64 pixel
        // steps.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,256,256,64,64),
                        new TextureRegion(atlas,320,256,64,64),
                        new TextureRegion(atlas,384,256,64,64),
                        new TextureRegion(atlas,448,256,64,64),
                        new TextureRegion(atlas,512,256,64,64),
                        new TextureRegion(atlas,576,256,64,64),
                        new TextureRegion(atlas,640,256,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    @Override
    public Animation getSwimFrames()
    {
        // Swim cells are 96 wide and 64 tall, so x steps by 96 from 0 to 576 and the last cell
        // ends at 672.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,0,320,96,64),
                        new TextureRegion(atlas,96,320,96,64),
                        new TextureRegion(atlas,192,320,96,64),
                        new TextureRegion(atlas,288,320,96,64),
                        new TextureRegion(atlas,384,320,96,64),
                        new TextureRegion(atlas,480,320,96,64),
                        new TextureRegion(atlas,576,320,96,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //hurt
    @Override
    public Animation getHurtFrames()
    {
        // Hurt frames start at x 672, exactly where the last swim cell (576 + 96) ends on the same
        // y 320 row.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,672,320,64,64),
                        new TextureRegion(atlas,736,320,64,64),
                        new TextureRegion(atlas,800,320,64,64),
                        new TextureRegion(atlas,864,320,64,64),
                        new TextureRegion(atlas,928,320,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }


    //=========================================
    @Override
    public TextureRegion getFrontImage()
    {
        // Returns null rather than a region, so any caller of getFrontImage must handle a missing
        // image.
        return null;
    }

    //=========================================
    @Override
    public TextureRegion getBackImage()
    {
        // Each single-cell getter wraps a new region around the shared atlas on every call, so
        // callers comparing regions by identity will see different objects.
        return new TextureRegion(atlas,  608, 128, 64,64);
    }

    //stand
    @Override
    public TextureRegion getStandImage()
    {
        // On the y 128 row the single images follow the crouch cells in 64 pixel steps: stand 288,
        // pose 352, wide 416, side 480, shadow 544, back 608.
        return new TextureRegion(atlas,  288, 128, 64,64);
    }

    //pose
    @Override
    public TextureRegion getPoseImage()
    {
        return new TextureRegion(atlas,352,128,64,64);
    }


    //=========================================
    @Override
    public TextureRegion getSideImage()
    {
        return new TextureRegion(atlas,  480, 128,64,64);
    }

    //=========================================
    @Override
    public TextureRegion getWideImage()
    {
        return new TextureRegion(atlas,  416, 128, 64,64);
    }

    //=========================================
    @Override
    public TextureRegion getTallImage()
    {
        // Tall and wide share one cell (416, 128) through getWideImage, so moving the wide cell
        // moves both.
        return getWideImage();
    }

    // Shadow
    @Override
    public TextureRegion getShadowImage()
    {
        return new TextureRegion(atlas,544,128,64,64);
    }

    //=========================================
    @Override
    public TextureRegion getIconImage()
    {
        // Icon also delegates to getWideImage, so three getters resolve to the same atlas cell.
        return getWideImage();
    }

    //=========================================
    @Override
    public TextureRegion getMarkerImage()
    {
        // The marker uses the same 0, 0 cell that opens the portrait animation.
        return new TextureRegion(atlas,  0, 0, 64, 64);
    }

    //=========================================
    @Override
    public TextureRegion getCursorImage()
    {
        // Null, like the front and badge images, so callers must allow for no cursor.
        return null;
    }

    //=========================================
    @Override
    public TextureRegion getGlowImage()
    {
        // Glow sits at y 448. The walk row's 96 pixel tall cells cover y 384 to 480 but end at x
        // 672, so the glow cell does not overlap them.
        return new TextureRegion(atlas,  672, 448,64,64);
    }

    //=========================================
    @Override
    public Texture getAtlas()
    {
        // Returns the field itself, the same Texture that every region in this class points into.
        return atlas;
    }

    //idle
    @Override
    public Animation getIdleFrames()
    {
        // Four distinct cells come first, then the 704 cell repeats. With eight entries, the last
        // pose fills five of the eight steps of the 0.04f animation.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,512,0,64,64),
                        new TextureRegion(atlas,576,0,64,64),
                        new TextureRegion(atlas,640,0,64,64),
                        new TextureRegion(atlas,704,0,64,64),
                        new TextureRegion(atlas,704,0,64,64),
                        new TextureRegion(atlas,704,0,64,64),
                        new TextureRegion(atlas,704,0,64,64),
                        new TextureRegion(atlas,704,0,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //jump
    @Override
    public Animation getJumpFrames()
    {
        // Same pattern as idle: cells from 768 to 960 in 64 pixel steps, and the 960 cell fills
        // five of the eight entries.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,768, 0,64,64),
                        new TextureRegion(atlas,832, 0,64,64),
                        new TextureRegion(atlas,896, 0,64,64),
                        new TextureRegion(atlas,960, 0,64,64),
                        new TextureRegion(atlas,960, 0,64,64),
                        new TextureRegion(atlas,960, 0,64,64),
                        new TextureRegion(atlas,960, 0,64,64),
                        new TextureRegion(atlas,960, 0,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //dash
    @Override
    public Animation getDashFrames()
    {
        // Dash holds its fourth cell for seven of ten entries, the longest end hold among the 64
        // pixel animations here (idle and jump hold five of eight).
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,0, 64,64,64),
                        new TextureRegion(atlas,64, 64,64,64),
                        new TextureRegion(atlas,128, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64),
                        new TextureRegion(atlas,192, 64,64,64)
                };
        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //attack
    @Override
    public Animation getAttackFrames()
    {
        // The first cell repeats five times before the sequence moves on, so this hold comes at
        // the start rather than the end. The 96 wide cells run from x 256 to 928 + 96 = 1024, the
        // full atlas width seen in the fall frames.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,352,64,96,64),
                        new TextureRegion(atlas,448,64,96,64),
                        new TextureRegion(atlas,544,64,96,64),
                        new TextureRegion(atlas,640,64,96,64),
                        new TextureRegion(atlas,736,64,96,64),
                        new TextureRegion(atlas,832,64,96,64),
                        new TextureRegion(atlas,928,64,96,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //crouch
    @Override
    public Animation getCrouchFrames()
    {
        // Opens with four copies of the first attack cell, then shows the 0 cell of the y 128 row
        // and alternates between its 96 and 192 cells three times, ending on 192.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,256,64,96,64),
                        new TextureRegion(atlas,0,128,96,64),
                        new TextureRegion(atlas,96,128,96,64),
                        new TextureRegion(atlas,192,128,96,64),
                        new TextureRegion(atlas,96,128,96,64),
                        new TextureRegion(atlas,192,128,96,64),
                        new TextureRegion(atlas,96,128,96,64),
                        new TextureRegion(atlas,192,128,96,64)
                };
        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //special
    @Override
    public Animation getSpecialFrames()
    {
        // A one-element array still yields an Animation, so callers can treat special like the
        // others. The 0.04f value has only this one frame to apply to.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,0,192,64,64)
                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //block
    @Override
    public Animation getBlockFrames()
    {
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,864,128,64,64),
                        new TextureRegion(atlas,928,128,64,64)
                };

        // Two cells at 0.12f, the slower timing also used by portrait, effect and trail.
        Animation animation = new Animation(0.12f,frames);
        return animation;
    }

    //death
    @Override
    public Animation getDeathFrames()
    {
        // Death uses x 672 to 928 on the y 384 row, starting where the last walk cell (576 + 96)
        // ends.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,672,384,64,64),
                        new TextureRegion(atlas,736,384,64,64),
                        new TextureRegion(atlas,800,384,64,64),
                        new TextureRegion(atlas,864,384,64,64),
                        new TextureRegion(atlas,928,384,64,64)

                };

        Animation animation = new Animation(0.04f,frames);
        return animation;
    }

    //portrait
    @Override
    public Animation getPortraitFrames()
    {
        // Row 0 is shared in x order: portrait 0 to 192, effect 256 to 448, idle 512 to 704, jump
        // 768 to 960, all in 64 pixel steps.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,0,0,64,64),
                        new TextureRegion(atlas,64,0,64,64),
                        new TextureRegion(atlas,128,0,64,64),
                        new TextureRegion(atlas,192,0,64,64)
                };

        Animation animation = new Animation(0.12f,frames);
        return animation;
    }

    //badge
    @Override
    public TextureRegion getBadgeImage()
    {
        // Returns null, so this sheet supplies no badge and callers must check for it.
        return null;
    }

    //effect
    @Override
    public Animation getEffectFrames()
    {
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,256,0,64,64),
                        new TextureRegion(atlas,320,0,64,64),
                        new TextureRegion(atlas,384,0,64,64),
                        new TextureRegion(atlas,448,0,64,64)

                };

        Animation animation = new Animation(0.12f,frames);
        return animation;
    }

    //trail
    @Override
    public Animation getTrailFrames()
    {
        // Trail cells at 672 to 800 on the y 128 row begin where the back image (608 + 64) ends,
        // and finish at 864, where the block cells begin.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,672,128,64,64),
                        new TextureRegion(atlas,736,128,64,64),
                        new TextureRegion(atlas,800,128,64,64)

                };

        Animation animation = new Animation(0.12f,frames);
        return animation;
    }

    //spark
    @Override
    public Animation getSparkFrames()
    {
        // Nine cells run from x 64 to 576 on the y 192 row, right after the single special cell at
        // 0. A trailing comma after the last entry is allowed in a Java array initializer.
        TextureRegion frames[] =
                {
                        new TextureRegion(atlas,64,192,64,64),
                        new TextureRegion(atlas,128,192,64,64),
                        new TextureRegion(atlas,192,192,64,64),
                        new TextureRegion(atlas,256,192,64,64),
                        new TextureRegion(atlas,320,192,64,64),
                        new TextureRegion(atlas,384,192,64,64),
                        new TextureRegion(atlas,448,192,64,64),
                        new TextureRegion(atlas,512,192,64,64),
                        new TextureRegion(atlas,576,192,64,64),
                };

        // Uses 0.06f, the same timing as the walk animation, slower than the 0.04f sets.
        Animation animation = new Animation(0.06f,frames);
        return animation;
    }

}
