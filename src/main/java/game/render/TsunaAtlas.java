/*
 * Supplies one character's animation sequences and still images, all cut from a single texture
 * that the constructor loads. Each AssetProvider override builds new TextureRegion objects over
 * that texture from fixed numbers. For sequences, it wraps the regions in an Animation along with
 * a per-sequence float. Nothing is cached, so every call allocates fresh regions and animations.
 * Several sequence getters return null, and three image getters resolve to the same region, so
 * callers must cope with both.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Sets the inherited atlas and updater fields rather than declaring its own, and every getter
 * reads atlas.
 */
public class TsunaAtlas extends AssetProvider
{

    /**
     * Hands the activity to the parent and also stores it as updater, then loads the texture. The
     * texture must be assigned before any getter runs, because each getter passes atlas straight
     * into TextureRegion.
     */
    public TsunaAtlas (GameActivity act)
    {
        super (act);
        updater = act;

        // 9728 is GL_NEAREST texture filtering
        atlas = new Texture (act, "tsuna.png", 9728);
    }

    @Override
    public Animation getWalkFrames ()
    {
        // The ten walk regions run along a band, with the first value stepping by 96. After 864 it
        // wraps to 0 while the second value moves from 704 to 800, so (864,704) is followed by
        // (0,800).
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 768, 704, 96, 96),
                new TextureRegion (atlas, 864, 704, 96, 96),
                new TextureRegion (atlas, 0, 800, 96, 96),
                new TextureRegion (atlas, 96, 800, 96, 96),
                new TextureRegion (atlas, 192, 800, 96, 96),
                new TextureRegion (atlas, 288, 800, 96, 96),
                new TextureRegion (atlas, 384, 800, 96, 96),
                new TextureRegion (atlas, 480, 800, 96, 96),
                new TextureRegion (atlas, 576, 800, 96, 96),
                new TextureRegion (atlas, 672, 800, 96, 96),
            };

        // Walk, run, fall, land, attack, crouch and spark all pass 0.04f as the first Animation
        // argument. Death and trail use 0.06f, and block, special, portrait and effect use 0.1f.
        return new Animation (0.04f, frames);
    }

    @Override
    public Animation getJumpFrames ()
    {
        // Returns null. Jump, hurt, dash, swim and idle all have no sequence in this atlas,
        // so callers must handle a null Animation.
        return null;
    }

    @Override
    public Animation getHurtFrames ()
    {
        return null;
    }

    @Override
    public Animation getDashFrames ()
    {
        return null;
    }

    @Override
    public Animation getSwimFrames ()
    {
        return null;
    }

    @Override
    public Animation getIdleFrames ()
    {
        return null;
    }

    @Override
    public Texture getAtlas ()
    {
        // Returns the same Texture instance that every region in this class is built on.
        return atlas;
    }

    @Override
    public Animation getRunFrames ()
    {
        // Run picks up on the 0 band where the effect frames stop: the last effect region starts
        // at 704 and spans 64, so run begins at 768. It then wraps from 864 to 0 on the 96 band.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 768, 0, 96, 96),
                new TextureRegion (atlas, 864, 0, 96, 96),
                new TextureRegion (atlas, 0, 96, 96, 96),
                new TextureRegion (atlas, 96, 96, 96, 96),
                new TextureRegion (atlas, 192, 96, 96, 96),
            };

        return new Animation (0.04f, frames);
    }

    @Override
    public Animation getFallFrames ()
    {
        // Fall continues on the 96 band right after run's last region at 192, stepping by 96 up to
        // 768.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 288, 96, 96, 96),
                new TextureRegion (atlas, 384, 96, 96, 96),
                new TextureRegion (atlas, 480, 96, 96, 96),
                new TextureRegion (atlas, 576, 96, 96, 96),
                new TextureRegion (atlas, 672, 96, 96, 96),
                new TextureRegion (atlas, 768, 96, 96, 96),
            };

        return new Animation (0.04f, frames);
    }

    @Override
    public Animation getLandFrames ()
    {
        // Land starts at 864 on the 96 band. The next slot at 960 on that band holds the special
        // frame, so the second land frame wraps to (0,192).
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 864, 96, 96, 96),
                new TextureRegion (atlas, 0, 192, 96, 96),
                new TextureRegion (atlas, 96, 192, 96, 96),
                new TextureRegion (atlas, 192, 192, 96, 96),
                new TextureRegion (atlas, 288, 192, 96, 96),
                new TextureRegion (atlas, 384, 192, 96, 96),
                new TextureRegion (atlas, 480, 192, 96, 96),
            };

        return new Animation (0.04f, frames);
    }

    @Override
    public Animation getAttackFrames ()
    {
        // Attack regions use 64 and 128 as their last two values instead of the 96 and 96 used for
        // walk and run. Each first value is the previous one plus 64, from 0 to 640 on the 288
        // band. The 128 extent ends at 416, where the crouch band begins, and block fills the 288
        // band from 704 onward.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 0, 288, 64, 128),
                new TextureRegion (atlas, 64, 288, 64, 128),
                new TextureRegion (atlas, 128, 288, 64, 128),
                new TextureRegion (atlas, 192, 288, 64, 128),
                new TextureRegion (atlas, 256, 288, 64, 128),
                new TextureRegion (atlas, 320, 288, 64, 128),
                new TextureRegion (atlas, 384, 288, 64, 128),
                new TextureRegion (atlas, 448, 288, 64, 128),
                new TextureRegion (atlas, 512, 288, 64, 128),
                new TextureRegion (atlas, 576, 288, 64, 128),
                new TextureRegion (atlas, 640, 288, 64, 128),
            };

        return new Animation (0.04f, frames);
    }

    @Override
    public Animation getCrouchFrames ()
    {
        // Thirteen crouch regions step by 128 and wrap from 896 on the 416 band to 0 on the 512
        // band. Only the last one uses 64 as its third value, so the trail frames can start right
        // after it at 576.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 0, 416, 128, 96),
                new TextureRegion (atlas, 128, 416, 128, 96),
                new TextureRegion (atlas, 256, 416, 128, 96),
                new TextureRegion (atlas, 384, 416, 128, 96),
                new TextureRegion (atlas, 512, 416, 128, 96),
                new TextureRegion (atlas, 640, 416, 128, 96),
                new TextureRegion (atlas, 768, 416, 128, 96),
                new TextureRegion (atlas, 896, 416, 128, 96),
                new TextureRegion (atlas, 0, 512, 128, 96),
                new TextureRegion (atlas, 128, 512, 128, 96),
                new TextureRegion (atlas, 256, 512, 128, 96),
                new TextureRegion (atlas, 384, 512, 128, 96),
                new TextureRegion (atlas, 512, 512, 64, 96),
            };

        return new Animation (0.04f, frames);
    }

    @Override
    public Animation getBlockFrames ()
    {
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 704, 288, 64, 96),
                new TextureRegion (atlas, 768, 288, 64, 96),
                new TextureRegion (atlas, 832, 288, 64, 96),
                new TextureRegion (atlas, 896, 288, 64, 96),
                new TextureRegion (atlas, 960, 288, 64, 96),
            };

        return new Animation (0.1f, frames);
    }

    @Override
    public Animation getDeathFrames ()
    {
        // Death mixes 64, 96 and 128 as the third value, so its regions are not on a uniform grid.
        // Each first value is the previous first value plus the previous third value: for example,
        // 0+64=64, 64+96=160, and 160+128=288.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 768, 800, 64, 96),
                new TextureRegion (atlas, 832, 800, 64, 96),
                new TextureRegion (atlas, 896, 800, 64, 96),
                new TextureRegion (atlas, 960, 800, 64, 96),
                new TextureRegion (atlas, 0, 896, 64, 96),
                new TextureRegion (atlas, 64, 896, 96, 96),
                new TextureRegion (atlas, 160, 896, 128, 96),
                new TextureRegion (atlas, 288, 896, 128, 96),
                new TextureRegion (atlas, 416, 896, 128, 96),
                new TextureRegion (atlas, 544, 896, 128, 96),
                new TextureRegion (atlas, 672, 896, 128, 96),
                new TextureRegion (atlas, 800, 896, 64, 96),
                new TextureRegion (atlas, 864, 896, 64, 96),
            };

        return new Animation (0.06f, frames);
    }

    @Override
    public Animation getSpecialFrames ()
    {
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 960, 96, 64, 96),
            };

        return new Animation (0.1f, frames);
    }

    /**
     * Delegates to getWideImage, so the icon, tall and wide images all resolve to the region at
     * (736,192), each as a separate new object per call.
     */
    @Override
    public TextureRegion getIconImage ()
    {
        return getWideImage ();
    }

    @Override
    public TextureRegion getStandImage ()
    {
        // The still images share the 192 band, with first values 608, 672, 736, 800 and 864
        // stepping by 64. getBackImage then sits at 928 with 96 as its third value, ending at
        // 1024.
        return new TextureRegion (atlas, 608, 192, 64, 96);
    }

    @Override
    public TextureRegion getPoseImage ()
    {
        return new TextureRegion (atlas, 672, 192, 64, 96);
    }

    @Override
    public TextureRegion getWideImage ()
    {
        return new TextureRegion (atlas, 736, 192, 64, 96);
    }

    @Override
    public TextureRegion getTallImage ()
    {
        return getWideImage ();
    }

    @Override
    public TextureRegion getShadowImage ()
    {
        return new TextureRegion (atlas, 864, 192, 64, 96);
    }

    @Override
    public TextureRegion getSideImage ()
    {
        return new TextureRegion (atlas, 800, 192, 64, 96);
    }

    @Override
    public TextureRegion getBackImage ()
    {
        return new TextureRegion (atlas, 928, 192, 96, 96);
    }

    @Override
    public Animation getPortraitFrames ()
    {
        // Portrait takes the first six 64-step slots of the 0 band, from 0 to 320. The effect
        // frames continue directly from 384.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 0, 0, 64, 96),
                new TextureRegion (atlas, 64, 0, 64, 96),
                new TextureRegion (atlas, 128, 0, 64, 96),
                new TextureRegion (atlas, 192, 0, 64, 96),
                new TextureRegion (atlas, 256, 0, 64, 96),
                new TextureRegion (atlas, 320, 0, 64, 96),
            };

        return new Animation (0.1f, frames);
    }

    @Override
    public Animation getEffectFrames ()
    {
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 384, 0, 64, 96),
                new TextureRegion (atlas, 448, 0, 64, 96),
                new TextureRegion (atlas, 512, 0, 64, 96),
                new TextureRegion (atlas, 576, 0, 64, 96),
                new TextureRegion (atlas, 640, 0, 64, 96),
                new TextureRegion (atlas, 704, 0, 64, 96),
            };

        return new Animation (0.1f, frames);
    }

    @Override
    public TextureRegion getGlowImage ()
    {
        // Sits at the end of the 0 band, after run's second region at 864 plus 96, and uses 64 for
        // both of its last two values.
        return new TextureRegion (atlas, 960, 0, 64, 64);
    }

    @Override
    public Animation getTrailFrames ()
    {
        // Trail continues the 512 band after crouch's narrower last region, stepping by 64 from
        // 576 to 960.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 576, 512, 64, 96),
                new TextureRegion (atlas, 640, 512, 64, 96),
                new TextureRegion (atlas, 704, 512, 64, 96),
                new TextureRegion (atlas, 768, 512, 64, 96),
                new TextureRegion (atlas, 832, 512, 64, 96),
                new TextureRegion (atlas, 896, 512, 64, 96),
                new TextureRegion (atlas, 960, 512, 64, 96),
            };

        return new Animation (0.06f, frames);
    }

    @Override
    public Animation getSparkFrames ()
    {
        // Spark has twenty entries but only fourteen distinct regions. After the first ten, the
        // triple (896,608), (0,704), (128,704) appears twice more before the sequence moves on
        // through 256 to 640 on the 704 band. Changing one of those three coordinates therefore
        // means editing each of its three copies.
        TextureRegion[] frames = new TextureRegion[]
            {
                new TextureRegion (atlas, 0, 608, 128, 96),
                new TextureRegion (atlas, 128, 608, 128, 96),
                new TextureRegion (atlas, 256, 608, 128, 96),
                new TextureRegion (atlas, 384, 608, 128, 96),
                new TextureRegion (atlas, 512, 608, 128, 96),
                new TextureRegion (atlas, 640, 608, 128, 96),
                new TextureRegion (atlas, 768, 608, 128, 96),
                new TextureRegion (atlas, 896, 608, 128, 96),
                new TextureRegion (atlas, 0, 704, 128, 96),
                new TextureRegion (atlas, 128, 704, 128, 96),
                new TextureRegion (atlas, 896, 608, 128, 96),
                new TextureRegion (atlas, 0, 704, 128, 96),
                new TextureRegion (atlas, 128, 704, 128, 96),
                new TextureRegion (atlas, 896, 608, 128, 96),
                new TextureRegion (atlas, 0, 704, 128, 96),
                new TextureRegion (atlas, 128, 704, 128, 96),
                new TextureRegion (atlas, 256, 704, 128, 96),
                new TextureRegion (atlas, 384, 704, 128, 96),
                new TextureRegion (atlas, 512, 704, 128, 96),
                new TextureRegion (atlas, 640, 704, 128, 96),
            };

        return new Animation (0.04f, frames);
    }

    @Override
    public TextureRegion getFrontImage ()
    {
        // Fills the 704 band after the first two walk regions, which end at 864 plus 96, giving
        // 960.
        return new TextureRegion (atlas, 960, 704, 64, 96);
    }

    @Override
    public TextureRegion getBadgeImage ()
    {
        // Badge and cursor close the 896 band after death's last region: 864+64 gives 928, then
        // 928+64 gives 992 for the cursor, whose third value of 32 ends at 1024.
        return new TextureRegion (atlas, 928, 896, 64, 96);
    }

    @Override
    public TextureRegion getCursorImage ()
    {
        return new TextureRegion (atlas, 992, 896, 32, 96);
    }

    @Override
    public TextureRegion getMarkerImage ()
    {
        // Uses the (0,0) origin that the first portrait frame also uses, with 64 rather than 96 as
        // its last value.
        return new TextureRegion (atlas, 0, 0, 64, 64);
    }
}
