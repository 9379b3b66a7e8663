/*
 * Supplies a fixed set of animations and single images for one character, all cut as regions from
 * one texture that the constructor loads once. Each getter builds a new Animation or TextureRegion
 * from hard-coded numbers on every call, so callers that keep the result avoid repeated
 * allocation. The constructor must run first, since every getter reads the inherited atlas field
 * that it sets. One getter returns null, and one returns another getter's result instead of its
 * own region.
 */
package game.render;

import android.opengl.GLES30;
import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class ForestLevel2 extends AssetProvider {

    /**
     * Sets the inherited updater and atlas fields from the given activity. The nearest-neighbour
     * filter constant keeps texels unblended when the texture is drawn scaled.
     */
    public ForestLevel2(GameActivity activity) {
        super(activity);
        updater = activity;
        atlas = new Texture(activity, "ichigo_3.png", GLES30.GL_NEAREST);
    }

    @Override
    public Animation getWalkFrames() {
        // Fifteen regions. The four-region run starting at 704 on row 320 plays twice, then its
        // first three regions repeat before two closing regions, the last of which is on row 384.
        // Because every frame is listed explicitly, changing a repeated region means editing each
        // copy.
        return new Animation(0.04f, new TextureRegion[]{
                new TextureRegion(atlas, 576f,320f, 64f,64f),
                new TextureRegion(atlas, 640f,320f, 64f,64f),
                new TextureRegion(atlas, 704f,320f, 64f,64f),
                new TextureRegion(atlas, 768f,320f, 64f,64f),
                new TextureRegion(atlas, 832f,320f, 64f,64f),
                new TextureRegion(atlas, 896f,320f, 64f,64f),
                new TextureRegion(atlas, 704f,320f, 64f,64f),
                new TextureRegion(atlas, 768f,320f, 64f,64f),
                new TextureRegion(atlas, 832f,320f, 64f,64f),
                new TextureRegion(atlas, 896f,320f, 64f,64f),
                new TextureRegion(atlas, 704f,320f, 64f,64f),
                new TextureRegion(atlas, 768f,320f, 64f,64f),
                new TextureRegion(atlas, 832f,320f, 64f,64f),
                new TextureRegion(atlas, 960f,320f, 64f,64f),
                new TextureRegion(atlas, 0f,384f, 64f,64f)
        });
    }

    @Override
    public Animation getRunFrames() {
        // Only two regions of equal size, so the sequence alternates between them.
        return new Animation(0.03f, new TextureRegion[]{
                new TextureRegion(atlas, 384f,576f, 96f,160f),
                new TextureRegion(atlas, 480f,576f, 96f,160f)
        });
    }

    @Override
    public Animation getFallFrames() {
        // Thirteen regions. The last four alternate between the regions at 352 and 448 on row 480,
        // so that pair appears twice at the end.
        return new Animation(0.06f, new TextureRegion[]{
                new TextureRegion(atlas, 448f,384f, 96f,96f),
                new TextureRegion(atlas, 544f,384f, 96f,96f),
                new TextureRegion(atlas, 640f,384f, 96f,96f),
                new TextureRegion(atlas, 736f,384f, 96f,96f),
                new TextureRegion(atlas, 832f,384f, 96f,96f),
                new TextureRegion(atlas, 928f,384f, 96f,96f),
                new TextureRegion(atlas, 64f,480f, 96f,96f),
                new TextureRegion(atlas, 160f,480f, 96f,96f),
                new TextureRegion(atlas, 256f,480f, 96f,96f),
                new TextureRegion(atlas, 352f,480f, 96f,96f),
                new TextureRegion(atlas, 448f,480f, 96f,96f),
                new TextureRegion(atlas, 352f,480f, 96f,96f),
                new TextureRegion(atlas, 448f,480f, 96f,96f)
        });
    }

    @Override
    public Animation getLandFrames() {
        // Has a single region, so only this region can ever be shown, whatever the timing.
        return new Animation(0.06f, new TextureRegion[]{
                new TextureRegion(atlas, 480f,352f, 96f,32f)
        });
    }

    @Override
    public Animation getSwimFrames() {
        return new Animation(0.06f, new TextureRegion[]{
                new TextureRegion(atlas, 160f,192f, 64f,64f),
                new TextureRegion(atlas, 224f,192f, 64f,64f)
        });
    }

    @Override
    public Animation getHurtFrames() {
        // Returns null rather than an Animation, so any caller must check for null before using
        // hurt frames.
        return null;
    }

    @Override
    public Texture getAtlas() {
        // Returns the same Texture instance that every region in this class is built on.
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Six regions whose widths mix 64 and 96, wrapping from row 0 onto row 64, so the frames
        // are not all the same size.
        return new Animation(0.04f, new TextureRegion[]{
                new TextureRegion(atlas, 768f,0f, 64f,64f),
                new TextureRegion(atlas, 832f,0f, 64f,64f),
                new TextureRegion(atlas, 896f,0f, 96f,64f),
                new TextureRegion(atlas, 0f,64f, 96f,64f),
                new TextureRegion(atlas, 96f,64f, 64f,64f),
                new TextureRegion(atlas, 160f,64f, 64f,64f)
        });
    }

    @Override
    public Animation getJumpFrames() {
        // Six regions on row 64, laid end to end with no gaps. Each region starts where the
        // previous one ends: 224+96=320, 320+64=384, 384+128=512, and so on.
        return new Animation(0.04f, new TextureRegion[]{
                new TextureRegion(atlas, 224f,64f, 96f,64f),
                new TextureRegion(atlas, 320f,64f, 64f,64f),
                new TextureRegion(atlas, 384f,64f, 128f,64f),
                new TextureRegion(atlas, 512f,64f, 96f,64f),
                new TextureRegion(atlas, 608f,64f, 64f,64f),
                new TextureRegion(atlas, 672f,64f, 96f,64f)
        });
    }

    @Override
    public Animation getDashFrames() {
        // Starts at 896 on row 64 and continues on row 128. The jump from 256 to 384 on row 128
        // skips exactly the 128-wide region that getBadgeImage uses.
        return new Animation(0.04f, new TextureRegion[]{
                new TextureRegion(atlas, 896f,64f, 64f,64f),
                new TextureRegion(atlas, 960f,64f, 64f,64f),
                new TextureRegion(atlas, 0f,128f, 128f,64f),
                new TextureRegion(atlas, 128f,128f, 128f,64f),
                new TextureRegion(atlas, 384f,128f, 64f,64f),
                new TextureRegion(atlas, 448f,128f, 64f,64f)
        });
    }

    @Override
    public Animation getAttackFrames() {
        // Eight adjacent regions running from 512 on row 128 onto row 192. Each start equals the
        // previous start plus its width, for example 512+96=608.
        return new Animation(0.08f, new TextureRegion[]{
                new TextureRegion(atlas, 512f,128f, 96f,64f),
                new TextureRegion(atlas, 608f,128f, 96f,64f),
                new TextureRegion(atlas, 704f,128f, 96f,64f),
                new TextureRegion(atlas, 800f,128f, 64f,64f),
                new TextureRegion(atlas, 864f,128f, 64f,64f),
                new TextureRegion(atlas, 928f,128f, 96f,64f),
                new TextureRegion(atlas, 0f,192f, 96f,64f),
                new TextureRegion(atlas, 96f,192f, 64f,64f)
        });
    }

    @Override
    public Animation getCrouchFrames() {
        // The first two regions are 64 wide and the last three are 128 wide.
        return new Animation(0.04f, new TextureRegion[]{
                new TextureRegion(atlas, 288f,192f, 64f,64f),
                new TextureRegion(atlas, 352f,192f, 64f,64f),
                new TextureRegion(atlas, 416f,192f, 128f,64f),
                new TextureRegion(atlas, 544f,192f, 128f,64f),
                new TextureRegion(atlas, 672f,192f, 128f,64f)
        });
    }

    @Override
    public Animation getBlockFrames() {
        // Four 64-wide regions starting at 448 on row 256, directly after the trail frames, which
        // end at 384+64=448.
        return new Animation(0.1f, new TextureRegion[]{
                new TextureRegion(atlas, 448f,256f, 64f,64f),
                new TextureRegion(atlas, 512f,256f, 64f,64f),
                new TextureRegion(atlas, 576f,256f, 64f,64f),
                new TextureRegion(atlas, 640f,256f, 64f,64f)
        });
    }

    @Override
    public Animation getDeathFrames() {
        // Thirteen regions. The four from 928 on row 512 through 192 on row 576 are listed twice,
        // and the sequence ends on 288 at row 576.
        return new Animation(0.06f, new TextureRegion[]{
                new TextureRegion(atlas, 544f,512f, 96f,64f),
                new TextureRegion(atlas, 640f,512f, 96f,64f),
                new TextureRegion(atlas, 736f,512f, 96f,64f),
                new TextureRegion(atlas, 832f,512f, 96f,64f),
                new TextureRegion(atlas, 928f,512f, 96f,64f),
                new TextureRegion(atlas, 0f,576f, 96f,64f),
                new TextureRegion(atlas, 96f,576f, 96f,64f),
                new TextureRegion(atlas, 192f,576f, 96f,64f),
                new TextureRegion(atlas, 928f,512f, 96f,64f),
                new TextureRegion(atlas, 0f,576f, 96f,64f),
                new TextureRegion(atlas, 96f,576f, 96f,64f),
                new TextureRegion(atlas, 192f,576f, 96f,64f),
                new TextureRegion(atlas, 288f,576f, 96f,64f)
        });
    }

    @Override
    public Animation getSpecialFrames() {
        // Continues row 256 after the block frames, which end at 640+64=704.
        return new Animation(0.08f, new TextureRegion[]{
                new TextureRegion(atlas, 704f,256f, 64f,64f),
                new TextureRegion(atlas, 768f,256f, 64f,64f)
        });
    }

    @Override
    public TextureRegion getIconImage() {
        return new TextureRegion(atlas, 640f,192f, 64f,64f);
    }

    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas, 800f,192f, 64f,64f);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 864f,192f, 64f,64f);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 928f,192f, 64f,64f);
    }

    @Override
    public TextureRegion getTallImage() {
        // Returns the wide image's region, so both getters yield equal but separate region
        // objects.
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        // The side, shadow and back images sit at 0, 64 and 128 on row 256, just before the trail
        // frames.
        return new TextureRegion(atlas, 64f,256f, 64f,64f);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 0f,256f, 64f,64f);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 128f,256f, 64f,64f);
    }

    @Override
    public Animation getPortraitFrames() {
        // Four 64-wide regions at the left end of row 0. The effect frames continue the row from
        // 256.
        return new Animation(0.1f, new TextureRegion[]{
                new TextureRegion(atlas, 0f,0f, 64f,64f),
                new TextureRegion(atlas, 64f,0f, 64f,64f),
                new TextureRegion(atlas, 128f,0f, 64f,64f),
                new TextureRegion(atlas, 192f,0f, 64f,64f)
        });
    }

    @Override
    public Animation getEffectFrames() {
        // Eight regions continuing row 0 from 256 up to 704. The idle frames start right after
        // them at 768.
        return new Animation(0.06f, new TextureRegion[]{
                new TextureRegion(atlas, 256f,0f, 64f,64f),
                new TextureRegion(atlas, 320f,0f, 64f,64f),
                new TextureRegion(atlas, 384f,0f, 64f,64f),
                new TextureRegion(atlas, 448f,0f, 64f,64f),
                new TextureRegion(atlas, 512f,0f, 64f,64f),
                new TextureRegion(atlas, 576f,0f, 64f,64f),
                new TextureRegion(atlas, 640f,0f, 64f,64f),
                new TextureRegion(atlas, 704f,0f, 64f,64f)
        });
    }

    @Override
    public TextureRegion getGlowImage() {
        // Uses the same numbers as getMarkerImage, so changing one without the other makes the two
        // images differ.
        return new TextureRegion(atlas, 0f,448f, 64f,64f);
    }

    @Override
    public Animation getTrailFrames() {
        // Four regions continuing row 256 from 192 to 384, after the side, shadow and back images.
        return new Animation(0.12f, new TextureRegion[]{
                new TextureRegion(atlas, 192f,256f, 64f,64f),
                new TextureRegion(atlas, 256f,256f, 64f,64f),
                new TextureRegion(atlas, 320f,256f, 64f,64f),
                new TextureRegion(atlas, 384f,256f, 64f,64f)
        });
    }

    @Override
    public Animation getSparkFrames() {
        // Thirteen regions. The three 128-wide regions on row 384 play twice, then seven 96-wide
        // regions run from 832 on row 256 onto row 320.
        return new Animation(0.04f, new TextureRegion[]{
                new TextureRegion(atlas, 64f,384f, 128f,96f),
                new TextureRegion(atlas, 192f,384f, 128f,96f),
                new TextureRegion(atlas, 320f,384f, 128f,96f),
                new TextureRegion(atlas, 64f,384f, 128f,96f),
                new TextureRegion(atlas, 192f,384f, 128f,96f),
                new TextureRegion(atlas, 320f,384f, 128f,96f),
                new TextureRegion(atlas, 832f,256f, 96f,64f),
                new TextureRegion(atlas, 928f,256f, 96f,64f),
                new TextureRegion(atlas, 0f,320f, 96f,64f),
                new TextureRegion(atlas, 96f,320f, 96f,64f),
                new TextureRegion(atlas, 192f,320f, 96f,64f),
                new TextureRegion(atlas, 288f,320f, 96f,64f),
                new TextureRegion(atlas, 384f,320f, 96f,64f)
        });
    }

    @Override
    public TextureRegion getFrontImage() {
        // Fills the 128-wide gap on row 64 between the last jump region, which ends at 672+96=768,
        // and the first dash region at 896.
        return new TextureRegion(atlas, 768f,64f, 128f,64f);
    }

    @Override
    public TextureRegion getBadgeImage() {
        return new TextureRegion(atlas, 256f,128f, 128f,64f);
    }

    @Override
    public TextureRegion getCursorImage() {
        // Has the same 96 by 32 size as the single land frame, but at 480 on row 320 instead of
        // row 352.
        return new TextureRegion(atlas, 480f,320f, 96f,32f);
    }

    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas, 0f,448f, 64f,64f);
    }
}
