/*
 * Serves one character's graphics from a single packed image. The constructor loads that image
 * into one Texture, and every getter cuts fixed pixel rectangles out of it. Animation getters pass
 * an ordered list of TextureRegion cells to a new Animation, with a per-method float as the first
 * argument. Image getters return a single region, and two of them delegate to getWideImage.
 * Nothing is cached, so each call builds new regions over the shared atlas. Sequences run left to
 * right and wrap to the next row, so each getter's coordinates mostly pick up where the previous
 * strip ended.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * Fills in AssetProvider's getters for the atlas loaded here; atlas and updater are inherited
 * fields assigned in the constructor.
 */
public class IchigoSpriteSheet extends AssetProvider
{
 public IchigoSpriteSheet (GameActivity activity)
 {
  super(activity);
  // Stores the activity a second time in the inherited updater field, after the superclass
  // constructor has already received it.
  this.updater = activity;
  // 9728 = GL_NEAREST filtering
  atlas = new Texture(activity, "ichigo_4.png", 9728);
 }

 @Override
 public Animation getPortraitFrames()
 {
  float animationSpeed = 0.06f;

  // Four 64x64 cells across the top row at x = 0, 64, 128, 192; the first cell is also returned
  // alone by getMarkerImage.
  TextureRegion frame1 = new TextureRegion(atlas, 0, 0, 64, 64);
  TextureRegion frame2 = new TextureRegion(atlas, 64, 0, 64, 64);
  TextureRegion frame3 = new TextureRegion(atlas, 128, 0, 64, 64);
  TextureRegion frame4 = new TextureRegion(atlas, 192, 0, 64, 64);

  return new Animation(animationSpeed, frame1, frame2, frame3, frame4);
 }

 @Override
 public Animation getEffectFrames()
 {
  float animationSpeed = 0.12f;

  // Continues the top row where the portrait ends: eight 64x64 cells from x=256 to x=704, filling
  // the row up to x=768, where getIdleFrames starts.
  TextureRegion frame1 = new TextureRegion(atlas, 256, 0, 64, 64);
  TextureRegion frame2 = new TextureRegion(atlas, 320, 0, 64, 64);
  TextureRegion frame3 = new TextureRegion(atlas, 384, 0, 64, 64);
  TextureRegion frame4 = new TextureRegion(atlas, 448, 0, 64, 64);
  TextureRegion frame5 = new TextureRegion(atlas, 512, 0, 64, 64);
  TextureRegion frame6 = new TextureRegion(atlas, 576, 0, 64, 64);
  TextureRegion frame7 = new TextureRegion(atlas, 640, 0, 64, 64);
  TextureRegion frame8 = new TextureRegion(atlas, 704, 0, 64, 64);

  return new Animation(animationSpeed, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8);
 }

 @Override
 public Texture getAtlas()
 {
  // Returns the one Texture that every region in this class points into, so regions built by
  // different calls share it.
  return atlas;
 }

 @Override
 public Animation getSparkFrames()
 {
  // Nine cells on row y=416 from x=416 to 928, ending at 992, then eleven more on row y=480 from
  // x=0. The start at 416 follows the two special frames at 288 and 352.
  TextureRegion sp_1 = new TextureRegion(atlas, 416, 416, 64, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 480, 416, 64, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 544, 416, 64, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 608, 416, 64, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 672, 416, 64, 64);
  TextureRegion sp_6 = new TextureRegion(atlas, 736, 416, 64, 64);
  TextureRegion sp_7 = new TextureRegion(atlas, 800, 416, 64, 64);
  TextureRegion sp_8 = new TextureRegion(atlas, 864, 416, 64, 64);
  TextureRegion sp_9 = new TextureRegion(atlas, 928, 416, 64, 64);
  TextureRegion sp_10 = new TextureRegion(atlas, 0, 480, 64, 64);
  TextureRegion sp_11 = new TextureRegion(atlas, 64, 480, 64, 64);
  TextureRegion sp_12 = new TextureRegion(atlas, 128, 480, 64, 64);
  TextureRegion sp_13 = new TextureRegion(atlas, 192, 480, 64, 64);
  TextureRegion sp_14 = new TextureRegion(atlas, 256, 480, 64, 64);
  TextureRegion sp_15 = new TextureRegion(atlas, 320, 480, 64, 64);
  // sp_15 to sp_17 share the region at (320, 480), so that image shows for three consecutive
  // frames before the sequence moves on to x=384.
  TextureRegion sp_16 = new TextureRegion(atlas, 320, 480, 64, 64);
  TextureRegion sp_17 = new TextureRegion(atlas, 320, 480, 64, 64);
  TextureRegion sp_18 = new TextureRegion(atlas, 384, 480, 64, 64);
  TextureRegion sp_19 = new TextureRegion(atlas, 448, 480, 64, 64);
  TextureRegion sp_20 = new TextureRegion(atlas, 512, 480, 64, 64);
  // The last two frames reuse the regions of sp_1 and sp_2, so the 22-frame sequence ends on its
  // opening images.
  TextureRegion sp_21 = new TextureRegion(atlas, 416, 416, 64, 64);
  TextureRegion sp_22 = new TextureRegion(atlas, 480, 416, 64, 64);

  float animationSpeed = 0.04f;

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7, sp_8, sp_9, sp_10, sp_11, sp_12, sp_13, sp_14, sp_15, sp_16, sp_17, sp_18, sp_19, sp_20, sp_21, sp_22);
 }

 @Override
 public Animation getTrailFrames()
 {
  // Four 64x64 cells on row y=352 starting at x=384, right after the six single images at x = 0 to
  // 320 on that row (stand, pose, wide, side, shadow, back).
  TextureRegion frame1 = new TextureRegion(atlas, 384, 352, 64, 64);
  TextureRegion frame2 = new TextureRegion(atlas, 448, 352, 64, 64);
  TextureRegion frame3 = new TextureRegion(atlas, 512, 352, 64, 64);
  TextureRegion frame4 = new TextureRegion(atlas, 576, 352, 64, 64);

  float animationSpeed = 0.12f;

  return new Animation(animationSpeed, frame1, frame2, frame3, frame4);
 }

 @Override
 public Animation getWalkFrames() {
  float animationSpeed = 0.04f;

  // Cells are 128x96, with y given in 32-pixel units. Each 96-pixel row is three units, so the
  // rows sit at 17, 20 and 23 (y = 544, 640, 736), each holding up to eight cells from x=0 to 896.
  TextureRegion frame1 = new TextureRegion(atlas, 0 * 128, 17 * 32, 128, 96);
  TextureRegion frame2 = new TextureRegion(atlas, 1 * 128, 17 * 32, 128, 96);
  TextureRegion frame3 = new TextureRegion(atlas, 2 * 128, 17 * 32, 128, 96);
  TextureRegion frame4 = new TextureRegion(atlas, 3 * 128, 17 * 32, 128, 96);
  TextureRegion frame5 = new TextureRegion(atlas, 4 * 128, 17 * 32, 128, 96);
  TextureRegion frame6 = new TextureRegion(atlas, 5 * 128, 17 * 32, 128, 96);
  TextureRegion frame7 = new TextureRegion(atlas, 6 * 128, 17 * 32, 128, 96);
  TextureRegion frame8 = new TextureRegion(atlas, 7 * 128, 17 * 32, 128, 96);
  TextureRegion frame9 = new TextureRegion(atlas, 0 * 128, 20 * 32, 128, 96);
  TextureRegion frame10 = new TextureRegion(atlas, 1 * 128, 20 * 32, 128, 96);
  TextureRegion frame11 = new TextureRegion(atlas, 2 * 128, 20 * 32, 128, 96);
  TextureRegion frame12 = new TextureRegion(atlas, 3 * 128, 20 * 32, 128, 96);
  TextureRegion frame13 = new TextureRegion(atlas, 4 * 128, 20 * 32, 128, 96);
  TextureRegion frame14 = new TextureRegion(atlas, 5 * 128, 20 * 32, 128, 96);
  TextureRegion frame15 = new TextureRegion(atlas, 6 * 128, 20 * 32, 128, 96);
  TextureRegion frame16 = new TextureRegion(atlas, 7 * 128, 20 * 32, 128, 96);
  // The third row stops at 6 * 128 = 768, giving 8 + 8 + 7 = 23 frames; the space it leaves from x
  // = 896 is used by getFrontImage, getCursorImage and getBadgeImage.
  TextureRegion frame17 = new TextureRegion(atlas, 0 * 128, 23 * 32, 128, 96);
  TextureRegion frame18 = new TextureRegion(atlas, 1 * 128, 23 * 32, 128, 96);
  TextureRegion frame19 = new TextureRegion(atlas, 2 * 128, 23 * 32, 128, 96);
  TextureRegion frame20 = new TextureRegion(atlas, 3 * 128, 23 * 32, 128, 96);
  TextureRegion frame21 = new TextureRegion(atlas, 4 * 128, 23 * 32, 128, 96);
  TextureRegion frame22 = new TextureRegion(atlas, 5 * 128, 23 * 32, 128, 96);
  TextureRegion frame23 = new TextureRegion(atlas, 6 * 128, 23 * 32, 128, 96);

  return new Animation(animationSpeed, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8,
   frame9, frame10, frame11, frame12, frame13, frame14, frame15, frame16,
   frame17, frame18, frame19, frame20, frame21, frame22, frame23);
 }

 @Override
 public Animation getRunFrames() {
  float animationSpeed = 0.04f;

  // Row 26 * 32 = 832 is the next 96-pixel row after the last walk row (736 + 96 = 832); its three
  // cells sit at x = 0, 128 and 256.
  TextureRegion frame1 = new TextureRegion(atlas, 0, 26 * 32, 128, 96);
  TextureRegion frame2 = new TextureRegion(atlas, 1 * 128, 26 * 32, 128, 96);
  TextureRegion frame3 = new TextureRegion(atlas, 2 * 128, 26 * 32, 128, 96);

  return new Animation(animationSpeed, frame1, frame2, frame3);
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
 public Animation getDeathFrames()
 {
  float animationSpeed = 0.06f;

  // A grid of 64x64 cells starting at x=384 on rows y = 832, 896 and 960. The first two rows hold
  // ten cells each (x up to 960) and the last holds nine, 29 in all, leaving (960, 960) for
  // getGlowImage.
  TextureRegion sp_1 = new TextureRegion(atlas, 384, 832, 64, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 448, 832, 64, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 512, 832, 64, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 576, 832, 64, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 640, 832, 64, 64);
  TextureRegion sp_6 = new TextureRegion(atlas, 704, 832, 64, 64);
  TextureRegion sp_7 = new TextureRegion(atlas, 768, 832, 64, 64);
  TextureRegion sp_8 = new TextureRegion(atlas, 832, 832, 64, 64);
  TextureRegion sp_9 = new TextureRegion(atlas, 896, 832, 64, 64);
  TextureRegion sp_10 = new TextureRegion(atlas, 960, 832, 64, 64);
  TextureRegion sp_11 = new TextureRegion(atlas, 384, 896, 64, 64);
  TextureRegion sp_12 = new TextureRegion(atlas, 448, 896, 64, 64);
  TextureRegion sp_13 = new TextureRegion(atlas, 512, 896, 64, 64);
  TextureRegion sp_14 = new TextureRegion(atlas, 576, 896, 64, 64);
  TextureRegion sp_15 = new TextureRegion(atlas, 640, 896, 64, 64);
  TextureRegion sp_16 = new TextureRegion(atlas, 704, 896, 64, 64);
  TextureRegion sp_17 = new TextureRegion(atlas, 768, 896, 64, 64);
  TextureRegion sp_18 = new TextureRegion(atlas, 832, 896, 64, 64);
  TextureRegion sp_19 = new TextureRegion(atlas, 896, 896, 64, 64);
  TextureRegion sp_20 = new TextureRegion(atlas, 960, 896, 64, 64);
  TextureRegion sp_21 = new TextureRegion(atlas, 384, 960, 64, 64);
  TextureRegion sp_22 = new TextureRegion(atlas, 448, 960, 64, 64);
  TextureRegion sp_23 = new TextureRegion(atlas, 512, 960, 64, 64);
  TextureRegion sp_24 = new TextureRegion(atlas, 576, 960, 64, 64);
  TextureRegion sp_25 = new TextureRegion(atlas, 640, 960, 64, 64);
  TextureRegion sp_26 = new TextureRegion(atlas, 704, 960, 64, 64);
  TextureRegion sp_27 = new TextureRegion(atlas, 768, 960, 64, 64);
  TextureRegion sp_28 = new TextureRegion(atlas, 832, 960, 64, 64);
  TextureRegion sp_29 = new TextureRegion(atlas, 896, 960, 64, 64);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7, sp_8, sp_9, sp_10, sp_11, sp_12, sp_13, sp_14,
   sp_15, sp_16, sp_17, sp_18, sp_19, sp_20, sp_21, sp_22, sp_23, sp_24, sp_25, sp_26, sp_27, sp_28, sp_29);
 }

 @Override
 public Animation getIdleFrames()
 {
  float animationSpeed = 0.04f;

  // 96x64 cells start at x=768 on the top row, right after the effect frames. After the cell at
  // 864, the sequence continues at x=0 on row y=64, giving 2 + 5 = 7 frames that end at 384 + 96 =
  // 480.
  TextureRegion sp_1 = new TextureRegion(atlas, 768, 0, 96, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 864, 0, 96, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 0, 64, 96, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 96, 64, 96, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 192, 64, 96, 64);
  TextureRegion sp_6 = new TextureRegion(atlas, 288, 64, 96, 64);
  TextureRegion sp_7 = new TextureRegion(atlas, 384, 64, 96, 64);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7);
 }

 @Override
 public Animation getJumpFrames()
 {
  float animationSpeed = 0.04f;

  // 128x64 cells continue row y=64 from x=480, where idle ends: 480, 608, 736 and 864 (ending at
  // 992), then x = 0, 128 and 256 on row y=128.
  TextureRegion sp_1 = new TextureRegion(atlas, 480, 64, 128, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 608, 64, 128, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 736, 64, 128, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 864, 64, 128, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 0, 128, 128, 64);
  TextureRegion sp_6 = new TextureRegion(atlas, 128, 128, 128, 64);
  TextureRegion sp_7 = new TextureRegion(atlas, 256, 128, 128, 64);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7);
 }

 @Override
 public Animation getDashFrames()
 {
  float animationSpeed = 0.04f;

  // 96x64 cells pick up at x=384 on row y=128, after the jump frames end (256 + 128), and run to
  // 768 + 96 = 864, where the attack frames begin.
  TextureRegion sp_1 = new TextureRegion(atlas, 384, 128, 96, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 480, 128, 96, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 576, 128, 96, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 672, 128, 96, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 768, 128, 96, 64);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5);
 }

 @Override
 public Animation getAttackFrames()
 {
  float animationSpeed = 0.04f;

  // The first 128x64 cell sits at the end of row y=128; the other seven fill row y=192 from x=0 to
  // 768.
  TextureRegion sp_1 = new TextureRegion(atlas, 864, 128, 128, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 0, 192, 128, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 128, 192, 128, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 256, 192, 128, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 384, 192, 128, 64);
  TextureRegion sp_6 = new TextureRegion(atlas, 512, 192, 128, 64);
  TextureRegion sp_7 = new TextureRegion(atlas, 640, 192, 128, 64);
  TextureRegion sp_8 = new TextureRegion(atlas, 768, 192, 128, 64);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7, sp_8);
 }

 @Override
 public Animation getCrouchFrames()
 {
  float animationSpeed = 0.04f;

  // Eight 96x96 cells on row y=256; being 96 tall, they reach down to y=352, the row used by the
  // single images and trail frames.
  TextureRegion sp_1 = new TextureRegion(atlas, 0, 256, 96, 96);
  TextureRegion sp_2 = new TextureRegion(atlas, 96, 256, 96, 96);
  TextureRegion sp_3 = new TextureRegion(atlas, 192, 256, 96, 96);
  TextureRegion sp_4 = new TextureRegion(atlas, 288, 256, 96, 96);
  TextureRegion sp_5 = new TextureRegion(atlas, 384, 256, 96, 96);
  TextureRegion sp_6 = new TextureRegion(atlas, 480, 256, 96, 96);
  TextureRegion sp_7 = new TextureRegion(atlas, 576, 256, 96, 96);
  TextureRegion sp_8 = new TextureRegion(atlas, 672, 256, 96, 96);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7, sp_8);
 }

 @Override
 public Animation getBlockFrames()
 {
  float animationSpeed = 0.06f;

  // 96x64 cells run from x=640 on row y=352, then x = 0, 96 and 192 on row y=416. Repeated regions
  // (928, 0 and 96 twice each, 192 three times) keep an image on screen for several of the 12
  // frames, so only seven distinct cells are shown.
  TextureRegion sp_1 = new TextureRegion(atlas, 640, 352, 96, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 736, 352, 96, 64);
  TextureRegion sp_3 = new TextureRegion(atlas, 832, 352, 96, 64);
  TextureRegion sp_4 = new TextureRegion(atlas, 928, 352, 96, 64);
  TextureRegion sp_5 = new TextureRegion(atlas, 928, 352, 96, 64);
  TextureRegion sp_6 = new TextureRegion(atlas, 0, 416, 96, 64);
  TextureRegion sp_7 = new TextureRegion(atlas, 0, 416, 96, 64);
  TextureRegion sp_8 = new TextureRegion(atlas, 96, 416, 96, 64);
  TextureRegion sp_9 = new TextureRegion(atlas, 96, 416, 96, 64);
  TextureRegion sp_10 = new TextureRegion(atlas, 192, 416, 96, 64);
  TextureRegion sp_11 = new TextureRegion(atlas, 192, 416, 96, 64);
  TextureRegion sp_12 = new TextureRegion(atlas, 192, 416, 96, 64);

  return new Animation(animationSpeed, sp_1, sp_2, sp_3, sp_4, sp_5, sp_6, sp_7, sp_8, sp_9, sp_10, sp_11, sp_12);
 }

 @Override
 public Animation getSpecialFrames()
 {
  float animationSpeed = 0.12f;

  // Two 64x64 cells at x=288 and 352 on row y=416, between the last block cell (192 + 96 = 288)
  // and the first spark cell at 416.
  TextureRegion sp_1 = new TextureRegion(atlas, 288, 416, 64, 64);
  TextureRegion sp_2 = new TextureRegion(atlas, 352, 416, 64, 64);

  return new Animation(animationSpeed, sp_1, sp_2);
 }

 @Override
 public TextureRegion getIconImage()
 {
  // Delegates to getWideImage, so the icon is a fresh region over the same (128, 352) cell, and
  // changing that method changes this one too.
  return getWideImage();
 }

 @Override
 public TextureRegion getStandImage()
 {
  return new TextureRegion(atlas, 0, 352, 64, 64);
 }

 @Override
 public TextureRegion getPoseImage()
 {
  return new TextureRegion(atlas, 64, 352, 64, 64);
 }

 @Override
 public TextureRegion getWideImage()
 {
  return new TextureRegion(atlas, 128, 352, 64, 64);
 }

 @Override
 public TextureRegion getTallImage()
 {
  // Same delegation as getIconImage: tall, icon and wide all return the (128, 352) cell.
  return getWideImage();
 }

 @Override
 public TextureRegion getSideImage()
 {
  return new TextureRegion(atlas, 192, 352, 64, 64);
 }

 @Override
 public TextureRegion getFrontImage()
 {
  // Origin (28 * 32, 23 * 32) = (896, 736), where the seven-cell third walk row ends. The region
  // is 64x96, and getCursorImage uses the same origin with half the width.
  return new TextureRegion(atlas, 28 * 32, 23 * 32, 64, 96);
 }

 @Override
 public TextureRegion getBackImage()
 {
  return new TextureRegion(atlas, 320, 352, 64, 64);
 }

 @Override
 public TextureRegion getBadgeImage()
 {
  // A 32x96 strip at (960, 736), directly right of the 64-wide front region, which ends at x=960.
  return new TextureRegion(atlas, 30 * 32, 23 * 32, 32, 96);
 }

 @Override
 public TextureRegion getShadowImage()
 {
  return new TextureRegion(atlas, 256, 352, 64, 64);
 }

 @Override
 public TextureRegion getCursorImage()
 {
  // Same origin as getFrontImage but only 32 wide, so it covers the left half of that region.
  return new TextureRegion(atlas, 28 * 32, 23 * 32, 32, 96);
 }

 @Override
 public TextureRegion getMarkerImage()
 {
  // Same rectangle as the first portrait frame.
  return new TextureRegion(atlas, 0, 0, 64, 64);
 }

 @Override
 public TextureRegion getGlowImage()
 {
  // The 64x64 cell at (960, 960), right after the last death frame at (896, 960).
  return new TextureRegion(atlas, 960, 960, 64, 64);
 }
}
