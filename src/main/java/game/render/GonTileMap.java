/*
 * Describes one character sprite sheet, gon.png, by cutting it into mostly 64-pixel cells and
 * handing them out through the AssetProvider overrides, either as Animation sequences or as single
 * TextureRegion images. The constructor must run first because it loads the atlas texture that
 * every getter slices. Each getter builds fresh regions, and a fresh Animation where one is
 * returned, on every call instead of caching them. Several sequences share rows of the sheet, one
 * cell is shared by two sequences, and nine of the getters return null instead of frames.
 */
package game.render;

import static android.opengl.GLES20.GL_NEAREST;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class GonTileMap extends AssetProvider {
    public GonTileMap(GameActivity root) {
        super(root);
        this.updater = root;
        // GL_NEAREST, the OpenGL nearest-neighbour filtering constant, is passed here, while the
        // location background uses GL_LINEAR.
        atlas = new Texture(root, "gon.png", GL_NEAREST);
    }


    /**
     * Walk has 19 frames across two rows. The first eight start 512 pixels in on row y=192 (x 512
     * to 960), since x 0 to 448 of that row goes to getSparkFrames. Row y=256 mixes widths: four
     * 96-wide cells at x 256, 352, 448 and 544, between 64-wide cells at 0 to 192 and at 640, 704
     * and 768.
     */
    @Override
    public Animation getWalkFrames() {
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,0 + 512, 192, 64, 64),
                        new TextureRegion(atlas,64 + 512, 192, 64, 64),
                        new TextureRegion(atlas,128 + 512, 192, 64, 64),
                        new TextureRegion(atlas,192 + 512, 192, 64, 64),
                        new TextureRegion(atlas,256 + 512, 192, 64, 64),
                        new TextureRegion(atlas,320 + 512, 192, 64, 64),
                        new TextureRegion(atlas,384 + 512, 192, 64, 64),
                        new TextureRegion(atlas,448 + 512, 192, 64, 64),

                        // 2nd row
                        new TextureRegion(atlas,0, 256, 64, 64),
                        new TextureRegion(atlas,64, 256, 64, 64),
                        new TextureRegion(atlas,128, 256, 64, 64),
                        new TextureRegion(atlas,192, 256, 64, 64),
                        new TextureRegion(atlas,256, 256, 96, 64),
                        new TextureRegion(atlas,352, 256, 96, 64),
                        new TextureRegion(atlas,448, 256, 96, 64),
                        new TextureRegion(atlas,544, 256, 96, 64),
                        new TextureRegion(atlas,640, 256, 64, 64),
                        new TextureRegion(atlas,704, 256, 64, 64),
                        new TextureRegion(atlas,768, 256, 64, 64),
                };

        return new Animation(0.070f, frameSet);
    }


    /**
     * Run, fall, land, swim and hurt have no frames on this sheet and return null, so any caller
     * of these five must check for null before drawing.
     */
    @Override
    public Animation getRunFrames() {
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


    /**
     * Returns the same texture that every region in this class is cut from.
     */
    @Override
    public Texture getAtlas() {
        return atlas;
    }


    /**
     * Idle loops three cells on row 0 at x 768, 832 and 896; x 0 to 192 of that row holds the
     * portrait and 256 to 704 the effect frames.
     */
    @Override
    public Animation getIdleFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas, 768, 0, 64, 64),
                        new TextureRegion(atlas, 832, 0, 64, 64),
                        new TextureRegion(atlas, 896, 0, 64, 64),
                };

        return new Animation(0.040f, frameSet);
    }


    /**
     * Jump wraps from the last cell of row 0 (x 960) to the start of row 64 and ends at x 320,
     * which is also the first frame of getDashFrames.
     */
    @Override
    public Animation getJumpFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas,960, 0, 64, 64),
                        new TextureRegion(atlas,0, 64, 64, 64),
                        new TextureRegion(atlas,64, 64, 64, 64),
                        new TextureRegion(atlas,128, 64, 64, 64),
                        new TextureRegion(atlas,192, 64, 64, 64),
                        new TextureRegion(atlas,256, 64, 64, 64),
                        new TextureRegion(atlas,320, 64, 64, 64),
                };

        return new Animation(0.040f, frameSet);
    }


    @Override
    public Animation getDashFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas,320, 64, 64, 64),
                        new TextureRegion(atlas,384, 64, 64, 64),
                        new TextureRegion(atlas,448, 64, 64, 64),
                        new TextureRegion(atlas,512, 64, 64, 64),
                        new TextureRegion(atlas,576, 64, 64, 64),
                };

        return new Animation(0.040f, frameSet);
    }


    /**
     * Attack runs x 640 to 896 on row 64, then wraps to x 0 to 128 on row 128, giving five plus
     * three frames.
     */
    @Override
    public Animation getAttackFrames() {
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,640, 64, 64, 64),
                        new TextureRegion(atlas,704, 64, 64, 64),
                        new TextureRegion(atlas,768, 64, 64, 64),
                        new TextureRegion(atlas,832, 64, 64, 64),
                        new TextureRegion(atlas,896, 64, 64, 64),

                        // 2nd row
                        new TextureRegion(atlas,0, 128, 64, 64),
                        new TextureRegion(atlas,64, 128, 64, 64),
                        new TextureRegion(atlas,128, 128, 64, 64),
                };

        return new Animation(0.040f, frameSet);
    }


    /**
     * Crouch continues row 128 from x 192 to 704, the nine cells right after the attack frames.
     */
    @Override
    public Animation getCrouchFrames() {
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,192, 128, 64, 64),
                        new TextureRegion(atlas,256, 128, 64, 64),
                        new TextureRegion(atlas,320, 128, 64, 64),
                        new TextureRegion(atlas,384, 128, 64, 64),
                        new TextureRegion(atlas,448, 128, 64, 64),
                        new TextureRegion(atlas,512, 128, 64, 64),
                        new TextureRegion(atlas,576, 128, 64, 64),
                        new TextureRegion(atlas,640, 128, 64, 64),
                        new TextureRegion(atlas,704, 128, 64, 64),
                };

        return new Animation(0.040f, frameSet);
    }


    /**
     * Block alternates two cells at x 832 and 896 on row 256, after the walk cells end at 768. Its
     * 0.150f is the largest Animation value in this class.
     */
    @Override
    public Animation getBlockFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas,832, 256, 64, 64),
                        new TextureRegion(atlas,896, 256, 64, 64),
                };

        return new Animation(0.150f, frameSet);
    }


    /**
     * Death plays the pair at x 832 and 896 on row 320 twice, then moves on to x 960 and to row
     * 384 x 0 to 192, nine frames in all. The repeat comes from listing the same coordinates
     * again, not from any setting.
     */
    @Override
    public Animation getDeathFrames() {
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,832, 320, 64, 64),
                        new TextureRegion(atlas,896, 320, 64, 64),
                        new TextureRegion(atlas,832, 320, 64, 64),
                        new TextureRegion(atlas,896, 320, 64, 64),
                        new TextureRegion(atlas,960, 320, 64, 64),

                        // 2nd row
                        new TextureRegion(atlas,0, 384, 64, 64),
                        new TextureRegion(atlas,64, 384, 64, 64),
                        new TextureRegion(atlas,128, 384, 64, 64),
                        new TextureRegion(atlas,192, 384, 64, 64),
                };

        return new Animation(0.100f, frameSet);
    }


    /**
     * A one-frame Animation from the last cell of row 256, so it can only ever yield that one
     * region.
     */
    @Override
    public Animation getSpecialFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas,960, 256, 64, 64),
                };

        return new Animation(0.050f, frameSet);
    }


    /**
     * Portrait uses the first four cells of row 0.
     */
    @Override
    public Animation getPortraitFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas,0, 0, 64, 64),
                        new TextureRegion(atlas,64, 0, 64, 64),
                        new TextureRegion(atlas,128, 0, 64, 64),
                        new TextureRegion(atlas,192, 0, 64, 64),
                };

        return new Animation(0.100f, frameSet);
    }


    @Override
    public Animation getEffectFrames() {
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,256, 0, 64, 64),
                        new TextureRegion(atlas,320, 0, 64, 64),
                        new TextureRegion(atlas,384, 0, 64, 64),
                        new TextureRegion(atlas,448, 0, 64, 64),
                        new TextureRegion(atlas,512, 0, 64, 64),
                        new TextureRegion(atlas,576, 0, 64, 64),
                        new TextureRegion(atlas,640, 0, 64, 64),
                        new TextureRegion(atlas,704, 0, 64, 64),
                };

        return new Animation(0.100f, frameSet);
    }


    /**
     * The stills stand, pose, wide, side, shadow, back and marker sit on row 320 at x 0, 64, 128,
     * 192, 256, 320 and 384, each returned as a new region per call.
     */
    @Override
    public TextureRegion getStandImage() {
        return new TextureRegion(atlas,0, 320, 64, 64);
    }


    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas,64, 320, 64, 64);
    }


    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas,128, 320, 64, 64);
    }


    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas,192, 320, 64, 64);
    }


    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas,256, 320, 64, 64);
    }


    /**
     * Front sits at x 704, apart from the other stills, since x 448 to 640 of row 320 holds the
     * trail frames.
     */
    @Override
    public TextureRegion getFrontImage() {
        return new TextureRegion(atlas,704, 320, 64, 64);
    }


    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas,320, 320, 64, 64);
    }


    /**
     * Glow takes x 768, the cell between front and the death frames at 832.
     */
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas,768, 320, 64, 64);
    }


    /**
     * Trail is four cells on row 320 at x 448 to 640, between marker and front.
     */
    @Override
    public Animation getTrailFrames() {
        TextureRegion[] frameSet =
                {
                        new TextureRegion(atlas,448, 320, 64, 64),
                        new TextureRegion(atlas,512, 320, 64, 64),
                        new TextureRegion(atlas,576, 320, 64, 64),
                        new TextureRegion(atlas,640, 320, 64, 64),
                };

        return new Animation(0.050f, frameSet);
    }


    /**
     * Sparks start at x 768 on row 128, right after crouch, and wrap to row 192 up to x 448, where
     * the walk frames take the rest of that row.
     */
    @Override
    public Animation getSparkFrames() {
        TextureRegion[] frameSet =
                {
                        // 1st row
                        new TextureRegion(atlas,768, 128, 64, 64),
                        new TextureRegion(atlas,832, 128, 64, 64),
                        new TextureRegion(atlas,896, 128, 64, 64),
                        new TextureRegion(atlas,960, 128, 64, 64),

                        // 2nd row
                        new TextureRegion(atlas,0, 192, 64, 64),
                        new TextureRegion(atlas,64, 192, 64, 64),
                        new TextureRegion(atlas,128, 192, 64, 64),
                        new TextureRegion(atlas,192, 192, 64, 64),
                        new TextureRegion(atlas,256, 192, 64, 64),
                        new TextureRegion(atlas,320, 192, 64, 64),
                        new TextureRegion(atlas,384, 192, 64, 64),
                        new TextureRegion(atlas,448, 192, 64, 64),
                };

        return new Animation(0.070f, frameSet);
    }


    @Override
    public TextureRegion getMarkerImage() {
        return new TextureRegion(atlas,384, 320, 64, 64);
    }


    /**
     * Cursor, badge, icon and tall have no region on this sheet and return null.
     */
    @Override
    public TextureRegion getCursorImage() {
        return null;
    }


    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }


    @Override
    public TextureRegion getIconImage() {
        return null;
    }


    @Override
    public TextureRegion getTallImage() {
        return null;
    }

}
