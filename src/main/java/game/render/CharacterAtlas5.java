/*
 * Serves one character's sprite sheet, loaded once in the constructor, as the animations and still
 * images that the AssetProvider overrides ask for. Each getter builds new TextureRegion objects,
 * and a new Animation where one is returned, over the shared atlas on every call, so holding the
 * result avoids rebuilding it. Multi-frame sets are cut from one row, with the offset advancing by
 * the frame's width, and the still images fill the gaps between those sets.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class CharacterAtlas5 extends AssetProvider {

    /**
     * Hands the activity to the superclass, keeps it as updater as well, then loads the sheet;
     * every getter reads atlas, so none may run before this finishes.
     */
    public CharacterAtlas5(GameActivity activity) {
        super(activity);
        updater = activity;
        // 9728 = GL_NEAREST texture filtering
        atlas = new Texture(activity, "ryuuzaki.png", 9728);
    }

    @Override
    public Animation getWalkFrames() {
        // Eight cells 128 wide on row 288 at offsets 0, 128, … 896, so the last one ends at 1024,
        // the same edge the idle row reaches.
        TextureRegion r1 = new TextureRegion(atlas, 0, 288, 128, 64);
        TextureRegion r2 = new TextureRegion(atlas, 128, 288, 128, 64);
        TextureRegion r3 = new TextureRegion(atlas, 256, 288, 128, 64);
        TextureRegion r4 = new TextureRegion(atlas, 384, 288, 128, 64);
        TextureRegion r5 = new TextureRegion(atlas, 512, 288, 128, 64);
        TextureRegion r6 = new TextureRegion(atlas, 640, 288, 128, 64);
        TextureRegion r7 = new TextureRegion(atlas, 768, 288, 128, 64);
        TextureRegion r8 = new TextureRegion(atlas, 896, 288, 128, 64);

        return new Animation(0.04f, r1, r2, r3, r4, r5, r6, r7, r8);
    }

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

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getIdleFrames() {
        // Idle takes the right end of row 0, offsets 768 to 960, after the portrait cells (0–192)
        // and the effect cells (256–704) on that row.
        TextureRegion r1 = new TextureRegion(atlas, 768, 0, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 832, 0, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 896, 0, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 960, 0, 64, 64);

        return new Animation(0.04f, r1, r2, r3, r4);
    }

    @Override
    public Animation getJumpFrames() {
        // Row 64 is shared: jump uses offsets 0–192, attack continues at 256–704, and crouch
        // starts at 768.
        TextureRegion r1 = new TextureRegion(atlas, 0, 64, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 64, 64, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 128, 64, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 192, 64, 64, 64);

        return new Animation(0.04f, r1, r2, r3, r4);
    }

    @Override
    public Animation getDashFrames() {
        // Five dash cells at 0–256 on row 416; the front image sits in the next cell, at 320.
        TextureRegion r1 = new TextureRegion(atlas, 0, 416, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 64, 416, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 128, 416, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 192, 416, 64, 64);
        TextureRegion r5 = new TextureRegion(atlas, 256, 416, 64, 64);

        return new Animation(0.04f, r1, r2, r3, r4, r5);
    }

    @Override
    public Animation getAttackFrames() {
        TextureRegion r1 = new TextureRegion(atlas, 256, 64, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 320, 64, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 384, 64, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 448, 64, 64, 64);
        TextureRegion r5 = new TextureRegion(atlas, 512, 64, 64, 64);
        TextureRegion r6 = new TextureRegion(atlas, 576, 64, 64, 64);
        TextureRegion r7 = new TextureRegion(atlas, 640, 64, 64, 64);
        TextureRegion r8 = new TextureRegion(atlas, 704, 64, 64, 64);

        return new Animation(0.04f, r1, r2, r3, r4, r5, r6, r7, r8);
    }

    @Override
    public Animation getCrouchFrames() {
        // Crouch cells are 96 wide, so after 768 and 864 a further step to 960 would end at 1056,
        // past the 1024 edge. The sequence therefore resumes at offset 0 of row 128.
        TextureRegion r1 = new TextureRegion(atlas, 768, 64, 96, 64);
        TextureRegion r2 = new TextureRegion(atlas, 864, 64, 96, 64);
        TextureRegion r3 = new TextureRegion(atlas, 0, 128, 96, 64);
        TextureRegion r4 = new TextureRegion(atlas, 96, 128, 96, 64);
        TextureRegion r5 = new TextureRegion(atlas, 192, 128, 96, 64);

        return new Animation(0.04f, r1, r2, r3, r4, r5);
    }

    @Override
    public Animation getBlockFrames() {
        // One region wrapped in an Animation, so callers that expect an Animation for every action
        // still get one here.
        TextureRegion r1 = new TextureRegion(atlas, 864, 128, 64, 64);

        return new Animation(0.1f, r1);
    }

    @Override
    public Animation getDeathFrames() {
        // Twelve cells across row 352 at offsets 0–704; the glow image takes the next cell, at
        // 768.
        TextureRegion r1 = new TextureRegion(atlas, 0, 352, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 64, 352, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 128, 352, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 192, 352, 64, 64);
        TextureRegion r5 = new TextureRegion(atlas, 256, 352, 64, 64);
        TextureRegion r6 = new TextureRegion(atlas, 320, 352, 64, 64);
        TextureRegion r7 = new TextureRegion(atlas, 384, 352, 64, 64);
        TextureRegion r8 = new TextureRegion(atlas, 448, 352, 64, 64);
        TextureRegion r9 = new TextureRegion(atlas, 512, 352, 64, 64);
        TextureRegion r10 = new TextureRegion(atlas, 576, 352, 64, 64);
        TextureRegion r11 = new TextureRegion(atlas, 640, 352, 64, 64);
        TextureRegion r12 = new TextureRegion(atlas, 704, 352, 64, 64);

        // Uses 0.1f like the portrait, effect, trail and special sets, where walk, idle, jump,
        // dash, attack, crouch and spark use 0.04f.
        return new Animation(0.1f, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12);
    }

    @Override
    public Animation getSpecialFrames() {
        // The first cell ends row 128 at 928. The second starts row 192 at offset 0, just before
        // the spark cells that begin at 64.
        TextureRegion r1 = new TextureRegion(atlas, 928, 128, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 0, 192, 64, 64);

        return new Animation(0.1f, r1, r2);
    }

    @Override
    public TextureRegion getIconImage() {
        // Icon and tall images both return getWideImage, so all three show the cell at 416,128,
        // and moving that cell moves all three.
        return getWideImage();
    }

    @Override
    public TextureRegion getStandImage() {
        // Row 128 after the crouch cells holds stills in 64-wide steps: stand 288, pose 352, wide
        // 416, shadow 480 and back 544, with trail from 608.
        return new TextureRegion(atlas, 288, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 352, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 416, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 544, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        // Taken from the dash row, directly after the fifth dash cell (256 + 64 = 320).
        return new TextureRegion(atlas, 320, 416, 64, 64);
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
        // Same cell as the first portrait frame at 0,0, built as a separate region object.
        return new TextureRegion(atlas, 0, 0, 64, 64);
    }

    @Override
    public Animation getPortraitFrames() {
        // Four portrait cells at offsets 0–192 on row 0; the effect set picks up at 256 on the
        // same row.
        TextureRegion r1 = new TextureRegion(atlas, 0, 0, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 64, 0, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 128, 0, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 192, 0, 64, 64);

        return new Animation(0.1f, r1, r2, r3, r4);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion r1 = new TextureRegion(atlas, 256, 0, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 320, 0, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 384, 0, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 448, 0, 64, 64);
        TextureRegion r5 = new TextureRegion(atlas, 512, 0, 64, 64);
        TextureRegion r6 = new TextureRegion(atlas, 576, 0, 64, 64);
        TextureRegion r7 = new TextureRegion(atlas, 640, 0, 64, 64);
        TextureRegion r8 = new TextureRegion(atlas, 704, 0, 64, 64);

        return new Animation(0.10f, r1, r2, r3, r4, r5, r6, r7, r8);
    }

    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(atlas, 768, 352, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        // Four cells at 608–800 on row 128, between the back image at 544 and the block cell at
        // 864.
        TextureRegion r1 = new TextureRegion(atlas, 608, 128, 64, 64);
        TextureRegion r2 = new TextureRegion(atlas, 672, 128, 64, 64);
        TextureRegion r3 = new TextureRegion(atlas, 736, 128, 64, 64);
        TextureRegion r4 = new TextureRegion(atlas, 800, 128, 64, 64);

        return new Animation(0.10f, r1, r2, r3, r4);
    }

    @Override
    public Animation getSparkFrames() {
        // Spark cells are 96 by 96, starting at offset 64 on row 192, so they reach row 288, where
        // the walk cells begin.
        TextureRegion r1 = new TextureRegion(atlas, 64, 192, 96, 96);
        TextureRegion r2 = new TextureRegion(atlas, 160, 192, 96, 96);
        TextureRegion r3 = new TextureRegion(atlas, 256, 192, 96, 96);
        TextureRegion r4 = new TextureRegion(atlas, 352, 192, 96, 96);
        TextureRegion r5 = new TextureRegion(atlas, 448, 192, 96, 96);
        TextureRegion r6 = new TextureRegion(atlas, 544, 192, 96, 96);
        TextureRegion r7 = new TextureRegion(atlas, 640, 192, 96, 96);
        // r8 and r9 reuse the regions of r3 and r2, so the sequence runs through cells 1 to 7 and
        // then steps back through 3 and 2 instead of jumping straight to the start.
        TextureRegion r8 = new TextureRegion(atlas, 256, 192, 96, 96);
        TextureRegion r9 = new TextureRegion(atlas, 160, 192, 96, 96);

        // Nine frames, two of them repeated, all at 0.04f.
        return new Animation(0.04f, r1, r2, r3, r4, r5, r6, r7, r8, r9);
    }

}
