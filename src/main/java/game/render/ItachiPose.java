/*
 * Cuts one character's sprite sheet into the still images and frame sequences that an
 * AssetProvider must supply. The constructor loads a single texture into the field texture. Every
 * getter then builds new TextureRegion and Animation objects over that texture on each call, so
 * nothing is cached between calls. Most cells sit on a 64-pixel grid, and a sequence that reaches
 * x=960, the sixteenth cell, continues at x=0 of the next 64-pixel row. Getters that have no art
 * here return null, and a few delegate to getWideImage.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

/**
 * Character sprite set backed by the "itachi.png" atlas.
 */
public class ItachiPose extends AssetProvider {
    /**
     * Single atlas loaded in the constructor; every region created below refers to it, and
     * getAtlas hands out this same object.
     */
    Texture texture;
    
    public ItachiPose(GameActivity context) {
        super(context);
        this.updater = context;
        // Atlas uses nearest-neighbour filtering
        this.texture = new Texture(context, "itachi.png", GL10.GL_NEAREST);
    }
    
    @Override
    public TextureRegion getIconImage() {
        // Shares the cell at (128,192) with getWideImage and getTallImage, though each call still
        // builds a new TextureRegion.
        return getWideImage();
    }
    
    @Override
    public Texture getAtlas() {
        return texture;
    }
    
    @Override
    public Animation getPortraitFrames() {
        // Three cells from the left of the top row, at x=0, 64 and 128 with y=0.
        TextureRegion img1 = new TextureRegion(texture, 0, 0, 64, 64);
        TextureRegion img2 = new TextureRegion(texture, 64, 0, 64, 64);
        TextureRegion img3 = new TextureRegion(texture, 128, 0, 64, 64);
        return new Animation(0.1f, img1, img2, img3);
    }
    
    @Override
    public Animation getEffectFrames() {
        // Eight consecutive cells along the top row from x=192 to x=640, directly after the
        // portrait frames.
        TextureRegion e1 = new TextureRegion(texture, 192, 0, 64, 64);
        TextureRegion e2 = new TextureRegion(texture, 256, 0, 64, 64);
        TextureRegion e3 = new TextureRegion(texture, 320, 0, 64, 64);
        TextureRegion e4 = new TextureRegion(texture, 384, 0, 64, 64);
        TextureRegion e5 = new TextureRegion(texture, 448, 0, 64, 64);
        TextureRegion e6 = new TextureRegion(texture, 512, 0, 64, 64);
        TextureRegion e7 = new TextureRegion(texture, 576, 0, 64, 64);
        TextureRegion e8 = new TextureRegion(texture, 640, 0, 64, 64);
        return new Animation(0.1f, e1, e2, e3, e4, e5, e6, e7, e8);
    }
    
    @Override
    public Animation getSparkFrames() {
        // Four cells at the end of row y=192, from x=768 to 960, after which the sequence wraps to
        // the start of row y=256.
        TextureRegion s1 = new TextureRegion(texture, 768, 192, 64, 64);
        TextureRegion s2 = new TextureRegion(texture, 832, 192, 64, 64);
        TextureRegion s3 = new TextureRegion(texture, 896, 192, 64, 64);
        TextureRegion s4 = new TextureRegion(texture, 960, 192, 64, 64);
        
        // The final frame is repeated so the animation holds on it
        TextureRegion sp1 = new TextureRegion(texture, 0, 256, 64, 64);
        // Each of sp2 to sp8 is a separate TextureRegion over the same cell (64,256), so seven of
        // the twelve frames show one image.
        TextureRegion sp2 = new TextureRegion(texture, 64, 256, 64, 64);
        TextureRegion sp3 = new TextureRegion(texture, 64, 256, 64, 64);
        TextureRegion sp4 = new TextureRegion(texture, 64, 256, 64, 64);
        TextureRegion sp5 = new TextureRegion(texture, 64, 256, 64, 64);
        TextureRegion sp6 = new TextureRegion(texture, 64, 256, 64, 64);
        TextureRegion sp7 = new TextureRegion(texture, 64, 256, 64, 64);
        TextureRegion sp8 = new TextureRegion(texture, 64, 256, 64, 64);
        
        // Twelve regions in order: four from row y=192, then eight from row y=256.
        return new Animation(0.05f, s1, s2, s3, s4, sp1, sp2, sp3, sp4, sp5, sp6, sp7, sp8);
    }
    
    @Override
    public Animation getWalkFrames() {
        // Frame sizes grow as the sequence runs: one 64x64 cell, six 160x160, three 256x224, four
        // 384x224 and two 512x224, with rows at y=320, 480, 704, 928 and 1152 packed edge to edge.
        // The 512-wide pair at y=1152 spans x=0 to 1024, the full width any region here uses.
        TextureRegion w1 = new TextureRegion(texture, 128, 256, 64, 64);
        TextureRegion w2 = new TextureRegion(texture, 0, 320, 160, 160);
        TextureRegion w3 = new TextureRegion(texture, 160, 320, 160, 160);
        TextureRegion w4 = new TextureRegion(texture, 320, 320, 160, 160);
        TextureRegion w5 = new TextureRegion(texture, 480, 320, 160, 160);
        TextureRegion w6 = new TextureRegion(texture, 640, 320, 160, 160);
        TextureRegion w7 = new TextureRegion(texture, 800, 320, 160, 160);
        TextureRegion w8 = new TextureRegion(texture, 0, 480, 256, 224);
        TextureRegion w9 = new TextureRegion(texture, 256, 480, 256, 224);
        TextureRegion w10 = new TextureRegion(texture, 512, 480, 256, 224);
        TextureRegion w11 = new TextureRegion(texture, 0, 704, 384, 224);
        TextureRegion w12 = new TextureRegion(texture, 384, 704, 384, 224);
        TextureRegion w13 = new TextureRegion(texture, 0, 928, 384, 224);
        TextureRegion w14 = new TextureRegion(texture, 384, 928, 384, 224);
        TextureRegion w15 = new TextureRegion(texture, 0, 1152, 512, 224);
        TextureRegion w16 = new TextureRegion(texture, 512, 1152, 512, 224);
        return new Animation(0.04f, w1, w2, w3, w4, w5, w6, w7, w8,
                w9, w10, w11, w12, w13, w14, w15, w16);
    }
    
    @Override
    public Animation getRunFrames() {
        // Row y=256 again, from x=192 to 384, following the walk's first cell at x=128.
        TextureRegion r1 = new TextureRegion(texture, 192, 256, 64, 64);
        TextureRegion r2 = new TextureRegion(texture, 256, 256, 64, 64);
        TextureRegion r3 = new TextureRegion(texture, 320, 256, 64, 64);
        TextureRegion r4 = new TextureRegion(texture, 384, 256, 64, 64);
        return new Animation(0.08f, r1, r2, r3, r4);
    }
    
    @Override
    public Animation getFallFrames() {
        // Seven cells continuing along row y=256 from x=448 to 832.
        TextureRegion f1 = new TextureRegion(texture, 448, 256, 64, 64);
        TextureRegion f2 = new TextureRegion(texture, 512, 256, 64, 64);
        TextureRegion f3 = new TextureRegion(texture, 576, 256, 64, 64);
        TextureRegion f4 = new TextureRegion(texture, 640, 256, 64, 64);
        TextureRegion f5 = new TextureRegion(texture, 704, 256, 64, 64);
        TextureRegion f6 = new TextureRegion(texture, 768, 256, 64, 64);
        TextureRegion f7 = new TextureRegion(texture, 832, 256, 64, 64);
        return new Animation(0.05f, f1, f2, f3, f4, f5, f6, f7);
    }
    
    @Override
    public Animation getAttackFrames() {
        // Top row again, from x=704 to 896, after the eight effect cells.
        TextureRegion a1 = new TextureRegion(texture, 704, 0, 64, 64);
        TextureRegion a2 = new TextureRegion(texture, 768, 0, 64, 64);
        TextureRegion a3 = new TextureRegion(texture, 832, 0, 64, 64);
        TextureRegion a4 = new TextureRegion(texture, 896, 0, 64, 64);
        return new Animation(0.05f, a1, a2, a3, a4);
    }
    
    @Override
    public Animation getBlockFrames() {
        // Two cells on row y=192, between the trail cells (x=320 to 448) and the special cells
        // (x=640 to 704).
        TextureRegion b1 = new TextureRegion(texture, 512, 192, 64, 64);
        TextureRegion b2 = new TextureRegion(texture, 576, 192, 64, 64);
        return new Animation(0.2f, b1, b2);
    }
    
    @Override
    public Animation getDashFrames() {
        // Row y=64, from x=320 to 576, right after the last jump cell.
        TextureRegion d1 = new TextureRegion(texture, 320, 64, 64, 64);
        TextureRegion d2 = new TextureRegion(texture, 384, 64, 64, 64);
        TextureRegion d3 = new TextureRegion(texture, 448, 64, 64, 64);
        TextureRegion d4 = new TextureRegion(texture, 512, 64, 64, 64);
        TextureRegion d5 = new TextureRegion(texture, 576, 64, 64, 64);
        return new Animation(0.05f, d1, d2, d3, d4, d5);
    }
    
    @Override
    public Animation getJumpFrames() {
        // Starts in the last top-row cell at x=960, then wraps to x=0 of row y=64 and runs on to
        // x=256.
        TextureRegion j1 = new TextureRegion(texture, 960, 0, 64, 64);
        TextureRegion j2 = new TextureRegion(texture, 0, 64, 64, 64);
        TextureRegion j3 = new TextureRegion(texture, 64, 64, 64, 64);
        TextureRegion j4 = new TextureRegion(texture, 128, 64, 64, 64);
        TextureRegion j5 = new TextureRegion(texture, 192, 64, 64, 64);
        TextureRegion j6 = new TextureRegion(texture, 256, 64, 64, 64);
        return new Animation(0.05f, j1, j2, j3, j4, j5, j6);
    }
    
    @Override
    public Animation getHurtFrames() {
        // No hurt sequence is cut from this atlas, so callers receive null.
        return null;
    }
    
    @Override
    public Animation getSpecialFrames() {
        TextureRegion sp1 = new TextureRegion(texture, 640, 192, 64, 64);
        TextureRegion sp2 = new TextureRegion(texture, 704, 192, 64, 64);
        return new Animation(0.1f, sp1, sp2);
    }
    
    @Override
    public Animation getDeathFrames() {
        // Row y=1408 lies below the walk rows, which end at y=1152+224=1376; these eight cells run
        // from x=0 to 448.
        TextureRegion d1 = new TextureRegion(texture, 0, 1408, 64, 64);
        TextureRegion d2 = new TextureRegion(texture, 64, 1408, 64, 64);
        TextureRegion d3 = new TextureRegion(texture, 128, 1408, 64, 64);
        TextureRegion d4 = new TextureRegion(texture, 192, 1408, 64, 64);
        TextureRegion d5 = new TextureRegion(texture, 256, 1408, 64, 64);
        TextureRegion d6 = new TextureRegion(texture, 320, 1408, 64, 64);
        TextureRegion d7 = new TextureRegion(texture, 384, 1408, 64, 64);
        TextureRegion d8 = new TextureRegion(texture, 448, 1408, 64, 64);
        
        return new Animation(0.05f, d1, d2, d3, d4, d5, d6, d7, d8);
    }
    
    @Override
    public TextureRegion getStandImage() {
        // The first cells of row y=192 hold the still images: stand at x=0, pose at x=64 and wide
        // at x=128.
        return new TextureRegion(texture, 0, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(texture, 64, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getWideImage() {
        return new TextureRegion(texture, 128, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getTallImage() {
        return getWideImage();
    }
    
    @Override
    public TextureRegion getShadowImage() {
        // Shadow and getSideImage cut the same cell (192,192) but return distinct objects.
        return new TextureRegion(texture, 192, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(texture, 192, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(texture, 256, 192, 64, 64);
    }
    
    @Override
    public TextureRegion getFrontImage() {
        // Front, badge and cursor images have no cell here and return null.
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
        // Marker and glow sit on row y=1408, just after the eight death cells that occupy x=0 to
        // 448.
        return new TextureRegion(texture, 576, 1408, 64, 64);
    }
    
    @Override
    public TextureRegion getGlowImage() {
        return new TextureRegion(texture, 512, 1408, 64, 64);
    }
    
    @Override
    public Animation getTrailFrames() {
        // Three cells on row y=192, from x=320 to 448, after the back image.
        TextureRegion t1 = new TextureRegion(texture, 320, 192, 64, 64);
        TextureRegion t2 = new TextureRegion(texture, 384, 192, 64, 64);
        TextureRegion t3 = new TextureRegion(texture, 448, 192, 64, 64);
        return new Animation(0.12f, t1, t2, t3);
    }
    
    @Override
    public Animation getCrouchFrames() {
        // Starts in the last cell of row y=64 and wraps to row y=128 for five more 64x64 cells. It
        // then switches to seven 96-wide cells starting at x=320 and stepping by 96, the last
        // ending at x=992.
        TextureRegion c1 = new TextureRegion(texture, 960, 64, 64, 64);
        TextureRegion c2 = new TextureRegion(texture, 0, 128, 64, 64);
        TextureRegion c3 = new TextureRegion(texture, 64, 128, 64, 64);
        TextureRegion c4 = new TextureRegion(texture, 128, 128, 64, 64);
        TextureRegion c5 = new TextureRegion(texture, 192, 128, 64, 64);
        TextureRegion c6 = new TextureRegion(texture, 256, 128, 64, 64);
        
        TextureRegion c7 = new TextureRegion(texture, 320, 128, 96, 64);
        TextureRegion c8 = new TextureRegion(texture, 416, 128, 96, 64);
        TextureRegion c9 = new TextureRegion(texture, 512, 128, 96, 64);
        TextureRegion c10 = new TextureRegion(texture, 608, 128, 96, 64);
        TextureRegion c11 = new TextureRegion(texture, 704, 128, 96, 64);
        TextureRegion c12 = new TextureRegion(texture, 800, 128, 96, 64);
        TextureRegion c13 = new TextureRegion(texture, 896, 128, 96, 64);
        
        // Thirteen regions are passed with 0.035, the smallest first argument any sequence here
        // uses.
        return new Animation(0.035f,
                c1,
                c2, c3, c4, c5, c6,
                c7, c8, c9, c10, c11, c12, c13);
    }
    
    @Override
    public Animation getLandFrames() {
        // No land or swim frames are cut here, so both getters return null.
        return null;
    }
    
    @Override
    public Animation getSwimFrames() {
        return null;
    }
    
    @Override
    public Animation getIdleFrames() {
        // Row y=64, from x=640 to 896, after the dash cells and before the crouch's first cell at
        // x=960.
        TextureRegion i1 = new TextureRegion(texture, 640, 64, 64, 64);
        TextureRegion i2 = new TextureRegion(texture, 704, 64, 64, 64);
        TextureRegion i3 = new TextureRegion(texture, 768, 64, 64, 64);
        TextureRegion i4 = new TextureRegion(texture, 832, 64, 64, 64);
        TextureRegion i5 = new TextureRegion(texture, 896, 64, 64, 64);
        return new Animation(0.05f, i1, i2, i3, i4, i5);
    }
}
