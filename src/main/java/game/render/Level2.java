/*
 * Supplies every sprite animation and still image for one character from a single sheet texture,
 * which the constructor loads once and all getters share. Most getters cut TextureRegions out of
 * that sheet by pixel rectangle, mostly on a 64-pixel grid written as column * 64 and row * 64,
 * and animated sets are wrapped in an Animation with a fixed float rate; a few getters return
 * null. Nothing is cached, so each call builds new region objects over the same Texture, and
 * getters may be called in any order once construction is done.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class Level2 extends AssetProvider {

   /**
    * Hands the activity to the superclass and also assigns it to the inherited updater field, then
    * loads the sheet into atlas; every region getter below reads atlas.
    */
   public Level2(GameActivity updater) {
      super(updater);
      this.updater = updater;
       // 9728 is the GL_NEAREST texture filter
       this.atlas = new Texture(updater, "naruto_2.png", 9728);
       }

   @Override
   public Animation getWalkFrames() {
      // Fifteen cells across row 5: x runs 0, 64, … 896 at y = 320, so the set covers x 0 to 959.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 0 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 1 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 2 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 3 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 4 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 5 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 6 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 7 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 8 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 9 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 10 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 11 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 13 * 64, 5 * 64, 64, 64),
              new TextureRegion(atlas, 14 * 64, 5 * 64, 64, 64),
      };
      return new Animation(0.04f, frames);
   }

   @Override
   public Animation getRunFrames() {
      // Quarters of the single cell at column 15, row 4 (x 960, y 256), cut as 32x32 pieces in the
      // order top-left, top-right, bottom-left, bottom-right.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 15 * 64, 4 * 64, 32, 32),
              new TextureRegion(atlas, 15 * 64 + 32, 4 * 64, 32, 32),
              new TextureRegion(atlas, 15 * 64, 4 * 64 + 32, 32, 32),
              new TextureRegion(atlas, 15 * 64 + 32, 4 * 64 + 32, 32, 32),
      };
      return new Animation(0.12f, frames);
   }

   @Override
   public Animation getFallFrames() {
       // Frames are 96 pixels square, so the second one starts at 1 * 96 = 96 and sits directly
       // beside the first; both start at y = 384 and reach down to y = 479, which is into row 7.
       TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 0 * 64, 6 * 64, 96, 96),
              new TextureRegion(atlas, 1 * 96, 6 * 64, 96, 96),
      };
      return new Animation(0.04f, frames);
   }

   @Override
   public Animation getLandFrames() {
       // Only the lower half of row 7 is used: y = 7 * 64 + 32 = 480 with height 32, over columns
       // 0 to 2.
       TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 0 * 64, 7 * 64 + 32, 64, 32),
              new TextureRegion(atlas, 1 * 64, 7 * 64 + 32, 64, 32),
              new TextureRegion(atlas, 2 * 64, 7 * 64 + 32, 64, 32),
      };
      return new Animation(0.04f, frames);
   }

   @Override
   public Animation getSwimFrames() {
      // Each frame is two cells wide (128), so x steps by 128: 192, 320, 448; the 96-pixel height
      // runs from y 384 into the top half of row 7.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 3 * 64, 6 * 64, 128, 96),
              new TextureRegion(atlas, 5 * 64, 6 * 64, 128, 96),
              new TextureRegion(atlas, 7 * 64, 6 * 64, 128, 96),
      };
      return new Animation(0.12f, frames);
   }

   @Override
   public Animation getHurtFrames() {
      // Two adjacent cells in row 6, at x 704 and 768.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 11 * 64, 6 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 6 * 64, 64, 64),
      };
      return new Animation(0.12f, frames);
   }

   @Override
   public Texture getAtlas() {
      // The same Texture instance the region getters cut from.
      return atlas;
   }

   @Override
   public Animation getIdleFrames() {
      // Row 0, columns 10 to 13.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 10 * 64, 0 * 64, 64, 64),
              new TextureRegion(atlas, 11 * 64, 0 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 0 * 64, 64, 64),
              new TextureRegion(atlas, 13 * 64, 0 * 64, 64, 64),
      };
      return new Animation(0.04f, frames);
   }

   @Override
   public Animation getJumpFrames() {
       // The sequence runs off the end of row 0 (columns 14 and 15) and continues at columns 0 to
       // 2 of row 1, so the sheet is read as 16 columns wide, x 0 to 1023.
       TextureRegion[] frames = new TextureRegion[]{
               new TextureRegion(atlas, 14 * 64, 0 * 64, 64, 64),
               new TextureRegion(atlas, 15 * 64, 0 * 64, 64, 64),
               new TextureRegion(atlas, 0 * 64, 1 * 64, 64, 64),
               new TextureRegion(atlas, 1 * 64, 1 * 64, 64, 64),
               new TextureRegion(atlas, 2 * 64, 1 * 64, 64, 64),
      };
      return new Animation(0.04f, frames);
   }        

   @Override
   public Animation getDashFrames() {      
       TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 3 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 4 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 5 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 6 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 7 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 8 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 9 * 64, 1 * 64, 64, 64),
      };
      return new Animation(0.04f, frames);
   }

   @Override
   public Animation getAttackFrames() {
      // Twelve entries over nine distinct cells: row 1 columns 10 to 15, then row 2 columns 0 to
      // 2, with column 1 of row 2 listed four times so that pose fills four frame slots in a row.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 10 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 11 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 13 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 14 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 15 * 64, 1 * 64, 64, 64),
              new TextureRegion(atlas, 0 * 64, 2 * 64, 64, 64),
              new TextureRegion(atlas, 1 * 64, 2 * 64, 64, 64),
              new TextureRegion(atlas, 1 * 64, 2 * 64, 64, 64),
              new TextureRegion(atlas, 1 * 64, 2 * 64, 64, 64),
              new TextureRegion(atlas, 1 * 64, 2 * 64, 64, 64),
              new TextureRegion(atlas, 2 * 64, 2 * 64, 64, 64),
      };
      return new Animation(0.04f, frames);
   }

   @Override
   public Animation getCrouchFrames() {
       // Frames differ in width (64, 96, 64, 128, 128) and each starts where the previous one
       // ends: 192 + 64 = 256, 256 + 96 = 352, 352 + 64 = 416, 416 + 128 = 544, which is why some
       // x values carry a +32 offset.
       TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 3 * 64, 2 * 64, 64, 64),
              new TextureRegion(atlas, 4 * 64, 2 * 64, 96, 64),
              new TextureRegion(atlas, 5 * 64 + 32, 2 * 64, 64, 64),
              new TextureRegion(atlas, 6 * 64 + 32, 2 * 64, 128, 64),
              new TextureRegion(atlas, 8 * 64 + 32, 2 * 64, 128, 64),
      };
      Animation anim = new Animation(0.08f, frames);
      return anim;
   }

   @Override
   public Animation getBlockFrames() {
      // Row 3, columns 9 to 12, with column 12 listed twice so the last pose takes two frame
      // slots.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 9 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 11 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 3 * 64, 64, 64),     
      };
      return new Animation(0.12f, frames);
   }

   @Override
   public Animation getDeathFrames() {
      // Ten frames: row 6 columns 13 to 15, row 7 columns 11 to 15, then the row 3 cells at
      // columns 10 and 9, the same cells the block frames use, taken in reverse order.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 13 * 64, 6 * 64, 64, 64),
              new TextureRegion(atlas, 14 * 64, 6 * 64, 64, 64),
              new TextureRegion(atlas, 15 * 64, 6 * 64, 64, 64),
              new TextureRegion(atlas, 11 * 64, 7 * 64, 64, 64),
              new TextureRegion(atlas, 12 * 64, 7 * 64, 64, 64),
              new TextureRegion(atlas, 13 * 64, 7 * 64, 64, 64),
              new TextureRegion(atlas, 14 * 64, 7 * 64, 64, 64),
              new TextureRegion(atlas, 15 * 64, 7 * 64, 64, 64),
              new TextureRegion(atlas, 10 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 9 * 64, 3 * 64, 64, 64),
      };
      return new Animation(0.1f, frames);
   }

   @Override
   public Animation getSpecialFrames() {
       // Row 3, columns 5 to 8.
       TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 5 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 6 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 7 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 8 * 64, 3 * 64, 64, 64),
      };
      return new Animation(0.06f, frames);
   }

   @Override
   public TextureRegion getIconImage() {
      // Delegates to getWideImage, so it yields a new region over the same rectangle, x 800, y
      // 128.
      return getWideImage();
   }

   @Override
   public TextureRegion getStandImage() {
      // The single images in row 2 sit at half-cell offsets: stand at x 672, then pose at 736,
      // wide at 800, side at 864 and shadow at 928, each 64 wide and side by side.
      return new TextureRegion(atlas, 10 * 64 + 32, 2 * 64, 64, 64);
   }

   @Override
   public TextureRegion getPoseImage() {
      return new TextureRegion(atlas, 11 * 64 + 32, 2 * 64, 64, 64);
   }

   @Override
   public TextureRegion getWideImage() {
      return new TextureRegion(atlas, 12 * 64 + 32, 2 * 64, 64, 64);
   }

   @Override
   public TextureRegion getTallImage() {
      // Also delegates to getWideImage, so icon, tall and wide all cover the same pixels.
      return getWideImage();
   }

   @Override
   public TextureRegion getFrontImage() {
      // Returns null, as do getBadgeImage and getCursorImage, so callers must check for null
      // before drawing.
      return null;
   }

   @Override
   public TextureRegion getBackImage() {
      // Row 3, column 0.
      return new TextureRegion(atlas, 0 * 64, 3 * 64, 64, 64);
   }

   @Override
   public TextureRegion getSideImage() {
      return new TextureRegion(atlas, 13 * 64 + 32, 2 * 64, 64, 64);
   }

   @Override
   public TextureRegion getShadowImage() {
      return new TextureRegion(atlas, 14 * 64 + 32, 2 * 64, 64, 64);
   }  
     
   @Override
   public TextureRegion getGlowImage() {
      // Column 15 of row 5, at x 960, y 320, the cell just after the last walk frame at column 14.
      return new TextureRegion(atlas, 15 * 64, 5 * 64, 64, 64);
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
      // A 64x96 rectangle at the origin covers column 0 of row 0 and the top half of row 1, so it
      // shares pixels with the first portrait frame and the third jump frame.
      return new TextureRegion(atlas, 0 * 64, 0 * 64, 64, 96);
   }

   @Override
   public Animation getPortraitFrames() {
      // Row 0, columns 0 to 3.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 0 * 64, 0 * 64, 64, 64),
              new TextureRegion(atlas, 1 * 64, 0 * 64, 64, 64),
              new TextureRegion(atlas, 2 * 64, 0 * 64, 64, 64),
              new TextureRegion(atlas, 3 * 64, 0 * 64, 64, 64),
      };
      return new Animation(0.10f, frames);
   }
   
   @Override
   public Animation getEffectFrames() {
       // Row 0, columns 4 to 9, between the portrait cells and the idle cells.
       TextureRegion[] frames = new TextureRegion[]{
             new TextureRegion(atlas, 4 * 64, 0 * 64, 64, 64),
             new TextureRegion(atlas, 5 * 64, 0 * 64, 64, 64),
             new TextureRegion(atlas, 6 * 64, 0 * 64, 64, 64),
             new TextureRegion(atlas, 7 * 64, 0 * 64, 64, 64),
             new TextureRegion(atlas, 8 * 64, 0 * 64, 64, 64),
             new TextureRegion(atlas, 9 * 64, 0 * 64, 64, 64),
      };
      return new Animation(0.08f, frames);               
   }

   @Override
   public Animation getTrailFrames() {
       // Row 3, columns 1 to 4.
       TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 1 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 2 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 3 * 64, 3 * 64, 64, 64),
              new TextureRegion(atlas, 4 * 64, 3 * 64, 64, 64),
      };
      return new Animation(0.12f, frames);               
   }

   @Override
   public Animation getSparkFrames() {
      // Seventeen 96x64 entries. The first two lie in row 3 at x 832 and 928 (832 + 96). The rest
      // lie in row 4 at x = k * 96 with k running 0,1,2,3,4,5,3,4,5,6,7,6,7,8,9, so the k 3 to 5
      // run and the k 6 to 7 run each play twice. The largest x is 9 * 96 = 864, ending at 960,
      // where the run frames begin.
      TextureRegion[] frames = new TextureRegion[]{
              new TextureRegion(atlas, 13 * 64, 3 * 64, 96, 64),
              new TextureRegion(atlas, 14 * 64 + 32, 3 * 64, 96, 64),
              new TextureRegion(atlas, 0 * 64, 4 * 64, 96, 64),
              new TextureRegion(atlas, 1 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 2 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 3 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 4 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 5 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 3 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 4 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 5 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 6 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 7 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 6 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 7 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 8 * 96, 4 * 64, 96, 64),
              new TextureRegion(atlas, 9 * 96, 4 * 64, 96, 64),
      };
      return new Animation(0.04f, frames);               
   }

}
