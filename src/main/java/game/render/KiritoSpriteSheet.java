/*
 * Supplies the animations and still images for one character by cutting fixed rectangles out of
 * one Texture created in the constructor. Each getter that returns regions builds new
 * TextureRegion objects on every call, and all of them share that one atlas. Most cells are 64 by
 * 64, with x offsets that step by 64 along rows at y 0, 64, 128, 192 and 256. The cells in the
 * walk, attack and spark sequences are 96 wide and step by 96 instead. Two still-image getters
 * reuse the rectangle from getWideImage rather than cutting their own.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class KiritoSpriteSheet extends AssetProvider {

    /**
     * Every region below is cut from the atlas assigned here, so this must complete before any
     * getter is called; updater is stored on the instance as well as passed to the superclass.
     */
    public KiritoSpriteSheet(GameActivity updater) {
        super(updater);
        this.updater = updater;
        this.atlas = new Texture(updater, "kirito_1.png",
            9728);
    }

    @Override
    public Animation getIdleFrames() {
        // Three adjacent 64-wide cells in the y 64 row at x 0, 64 and 128, so frame n starts at 64
        // * n.
        TextureRegion f1 = new TextureRegion(atlas, 0, 64, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 64,64,64,64);
        return new Animation(0.04f, f1, f2, new TextureRegion(atlas, 128, 64, 64, 64));
    }

    @Override
    public Animation getWalkFrames() {
        // Four 96-wide cells at x 512, 608, 704 and 800, each 96 past the last; f5 and the final
        // frame repeat the cells at 704 and 800, so the six-frame order is 512, 608, 704, 800,
        // 704, 800.
        TextureRegion f1 = new TextureRegion(atlas, 512, 192, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 608, 192, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 704, 192, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 800, 192, 96, 64);
        TextureRegion f5 = new TextureRegion(atlas, 704, 192, 96, 64);
        return new Animation(0.07f, f1, f2, f3, f4, f5, new TextureRegion(atlas, 800, 192, 96, 64));
    }

    @Override
    public Animation getRunFrames() {
        // After x 960 on the y 192 row, the sequence continues at x 0 and 64 on the y 256 row.
        TextureRegion f1 = new TextureRegion(atlas,896, 192, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas,960, 192, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas,0, 256, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas,64, 256, 64, 64);
        return new Animation(0.07f, f1, f2, f3, f4);
    }

    @Override
    public Animation getJumpFrames() {
        // Continues the y 64 row right after the idle cells, at x 192, 256 and 320.
        TextureRegion f1 = new TextureRegion(atlas, 192, 64, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 256, 64, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 320, 64, 64, 64);
        return new Animation(0.04f, f1, f2, f3);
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
    public Animation getDashFrames() {
        // Continues the same y 64 row at x 384 through 576, directly after the jump cells.
        TextureRegion f1 = new TextureRegion(atlas, 384, 64, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 448, 64, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 512, 64, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 576, 64, 64, 64);
        return new Animation(0.04f, f1, f2, f3, f4);
    }

    @Override
    public Animation getSwimFrames() {
        return null;
    }

    @Override
    public Animation getAttackFrames() {
        // 96-wide cells at x 640, 736, 832 and 928, starting just after the last dash cell (576 +
        // 64 = 640).
        TextureRegion f1 = new TextureRegion(atlas, 640, 64, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 736, 64, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 832, 64, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 928, 64, 96, 64);
        return new Animation(0.04f, f1, f2, f3, f4);
    }

    @Override
    public Animation getCrouchFrames() {
        // Five 64-wide cells at the start of the y 128 row, x 0 through 256.
        TextureRegion f1 = new TextureRegion(atlas,0, 128, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas,64, 128, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas,128, 128, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas,192, 128, 64, 64);
        TextureRegion f5 = new TextureRegion(atlas,256, 128, 64, 64);
        return new Animation(0.04f, f1, f2, f3, f4, f5);
    }

    @Override
    public Animation getBlockFrames() {
        // Uses the first two cells of the y 192 row; the 0.2f given here is five times the 0.04f
        // used by most action sequences.
        TextureRegion f1 = new TextureRegion(atlas, 0, 192, 64, 64);
        TextureRegion f2= new TextureRegion(atlas,64, 192, 64, 64);
        return new Animation(0.2f, f1, f2);
    }

    @Override
    public Animation getHurtFrames() {
        return null;
    }

    @Override
    public Animation getDeathFrames() {
        // Eleven frames: seven come from the y 256 row (x 192 to 576), then four from the y 0 row
        // at x 0 to 192. Those last four are the same rectangles as the first four portrait
        // frames, and the one at x 0 also matches the marker image.
        TextureRegion f1 = new TextureRegion(atlas, 192, 256, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 256, 256, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas,320, 256, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas,384, 256, 64, 64);
        TextureRegion f5 = new TextureRegion(atlas,448, 256, 64, 64);
        TextureRegion f6 = new TextureRegion(atlas, 512, 256, 64, 64);
        TextureRegion f7 = new TextureRegion(atlas,576, 256, 64, 64);
        TextureRegion f8 = new TextureRegion(atlas,0, 0, 64, 64);
        TextureRegion f9= new TextureRegion(atlas,64, 0, 64, 64);
        TextureRegion f10= new TextureRegion(atlas,128, 0, 64, 64);
        TextureRegion f11 = new TextureRegion(atlas,192, 0, 64, 64);
        return new Animation(0.05f, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11);
    }

    @Override
    public Animation getSpecialFrames() {
        // A one-frame Animation at x 960 on the y 128 row, the cell right after the last trail
        // frame at 896.
        return new Animation(0.1f, new TextureRegion(atlas,960, 128, 64, 64));
    }

    @Override
    public TextureRegion getIconImage() {
        // Delegates to getWideImage, so the icon, tall and wide images all use the rectangle at x
        // 448, y 128.
        return getWideImage();
    }

    @Override
    public TextureRegion getMarkerImage() {
        // Same rectangle as the first portrait frame and the eighth death frame.
        return new TextureRegion(atlas,0, 0, 64, 64);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getBadgeImage() {
        return null;
    }

    // Static Kirito sprite images without animation
    @Override
    public TextureRegion getStandImage() {
        // The still images take consecutive 64-wide cells of the y 128 row after the crouch cells:
        // stand 320, pose 384, wide 448, side 512, shadow 576, back 640.
        return new TextureRegion(atlas, 320, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas, 384, 128, 64, 64);
    }

    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(atlas, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getFrontImage() {
        return null;
    }

    @Override
    public Animation getPortraitFrames() {
        // Eight cells covering x 0 to 448 of the y 0 row; the effect frames below take the rest of
        // that row, from 512 to 960.
        TextureRegion f1 = new TextureRegion(atlas, 0, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 64, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 128, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 192, 0, 64, 64);
        TextureRegion f5 = new TextureRegion(atlas, 256, 0, 64, 64);
        TextureRegion f6 = new TextureRegion(atlas, 320, 0, 64, 64);
        TextureRegion f7 = new TextureRegion(atlas,384, 0, 64, 64);
        TextureRegion f8 = new TextureRegion(atlas,448, 0, 64, 64);
        return new Animation(0.1f, f1, f2, f3, f4, f5, f6, f7, f8);
    }

    @Override
    public Animation getEffectFrames() {
        TextureRegion f1 = new TextureRegion(atlas, 512, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 576, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 640, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 704, 0, 64, 64);
        TextureRegion f5 = new TextureRegion(atlas, 768, 0, 64, 64);
        TextureRegion f6 = new TextureRegion(atlas, 832, 0, 64, 64);
        TextureRegion f7 = new TextureRegion(atlas,896, 0, 64, 64);
        TextureRegion f8 = new TextureRegion(atlas,960, 0, 64, 64);
        return new Animation(0.1f, f1, f2, f3, f4, f5, f6, f7, f8);
    }

    @Override
    public TextureRegion getGlowImage() {
        // Sits at x 128 on the y 256 row, between the run cells that end at x 64 and the death
        // cells that start at 192.
        return new TextureRegion(atlas, 128, 256, 64, 64);
    }

    @Override
    public Animation getTrailFrames() {
        // Four cells from x 704 to 896 on the y 128 row, following the back image at 640.
        TextureRegion f1 = new TextureRegion(atlas, 704, 128, 64, 64);
        TextureRegion f2 = new TextureRegion(atlas, 768, 128, 64, 64);
        TextureRegion f3 = new TextureRegion(atlas, 832, 128, 64, 64);
        TextureRegion f4 = new TextureRegion(atlas, 896, 128, 64, 64);
        return new Animation(0.12f, f1, f2, f3, f4);
    }

    @Override
    public Animation getSparkFrames() {
        // Four 96-wide cells at x 128, 224, 320 and 416 on the y 192 row end at 512, where the
        // walk cells begin. After them, the cells at 320 and 416 alternate. The eleven frames run
        // 128, 224, 320, 416, 320, 416, 320, 416, 320, 416, 416.
        TextureRegion f1 = new TextureRegion(atlas, 128, 192, 96, 64);
        TextureRegion f2 = new TextureRegion(atlas, 224, 192, 96, 64);
        TextureRegion f3 = new TextureRegion(atlas, 320, 192, 96, 64);
        TextureRegion f4 = new TextureRegion(atlas, 416, 192, 96, 64);
        TextureRegion f5 = new TextureRegion(atlas, 320, 192, 96, 64);
        TextureRegion f6 = new TextureRegion(atlas, 416, 192, 96, 64);
        TextureRegion f7 = new TextureRegion(atlas, 320, 192, 96, 64);
        TextureRegion f8 = new TextureRegion(atlas, 416, 192, 96, 64);
        TextureRegion f9 = new TextureRegion(atlas, 320, 192, 96, 64);
        TextureRegion f10 = new TextureRegion(atlas, 416, 192, 96, 64);
        return new Animation(0.04f, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, new TextureRegion(atlas, 416, 192, 96, 64));
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }
}
