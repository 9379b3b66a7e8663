/*
 * Supplies a character's sprite animations and still images, each cut by pixel x, y, width and
 * height from one texture atlas that the constructor loads. The constructor has to run before any
 * getter, because every region reads the atlas it assigns. Sequence getters wrap their regions in
 * a new Animation with a per-sequence float. Image getters return a single region, some by
 * delegating to another getter, and several getters of both kinds return null.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 *  A low-level graphical utility used to store the actor's animation and image data.
 */
public class AsunaTileMap extends AssetProvider {
  
  /**
   * The updater and atlas fields are not declared in this class, so they come from AssetProvider.
   * The atlas is assigned once here, and every later getter shares it.
   */
  public AsunaTileMap(GameActivity activity) {
    super(activity);
    // The activity is passed to super and is also kept as the updater.
    updater = activity;
    // 9728 = GL_NEAREST filtering
    atlas = new Texture(activity, "asuna.png", 9728);
  }

  @Override
  public Animation getWalkFrames() {
    // Six 96-wide frames step x by 96 from 544 to 928. Since 928 + 96 reaches 1024, the last frame
    // wraps to x = 0 one 64-pixel row lower, at y = 320. Each call builds a new Animation and new
    // regions, and nothing is cached.
    return new Animation(0.07f, new TextureRegion[] {
      new TextureRegion(atlas, 544f, 256f, 96f, 64f),
      new TextureRegion(atlas, 640f, 256f, 96f, 64f),
      new TextureRegion(atlas, 736f, 256f, 96f, 64f),
      new TextureRegion(atlas, 832f, 256f, 96f, 64f),
      new TextureRegion(atlas, 928f, 256f, 96f, 64f),
      new TextureRegion(atlas, 0f, 320f, 96f, 64f)});
  }

  @Override
  public Animation getRunFrames() {
    // The run, fall, land, swim and hurt sequences all return null, so callers must check for null
    // before using them.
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
    // Returns the same Texture instance the constructor loaded, not a copy.
    return atlas;
  }
  @Override
  public Animation getIdleFrames() {
    // Idle frames are 64 by 64 and step x by 64 along the row at y = 64. Jump and dash continue
    // along the same row right after them.
    return new Animation(0.04f, new TextureRegion[] {
      new TextureRegion(atlas, 0f, 64f, 64f, 64f),
      new TextureRegion(atlas, 64f, 64f, 64f, 64f),
      new TextureRegion(atlas, 128f, 64f, 64f, 64f),
      new TextureRegion(atlas, 192f, 64f, 64f, 64f),
      new TextureRegion(atlas, 256f, 64f, 64f, 64f)});
  }

  @Override
  public Animation getJumpFrames() {
    return new Animation(0.04f, new TextureRegion[] {
      new TextureRegion(atlas, 320f, 64f, 64f, 64f),
      new TextureRegion(atlas, 384f, 64f, 64f, 64f),
      new TextureRegion(atlas, 448f, 64f, 64f, 64f),
      new TextureRegion(atlas, 512f, 64f, 64f, 64f),
      new TextureRegion(atlas, 576f, 64f, 64f, 64f),
      new TextureRegion(atlas, 640f, 64f, 64f, 64f)});
  }

  @Override
  public Animation getDashFrames() {
    // The last frame wraps to (0, 128) because 960 + 64 reaches 1024, the same rule the walk
    // sequence uses.
    return new Animation(0.04f, new TextureRegion[] {
      new TextureRegion(atlas, 704f, 64f, 64f, 64f),
      new TextureRegion(atlas, 768f, 64f, 64f, 64f),
      new TextureRegion(atlas, 832f, 64f, 64f, 64f),
      new TextureRegion(atlas, 896f, 64f, 64f, 64f),
      new TextureRegion(atlas, 960f, 64f, 64f, 64f),
      new TextureRegion(atlas, 0f, 128f, 64f, 64f)});
  }

  @Override
  public Animation getAttackFrames() {
    // Attack and crouch share the row at y = 128 with 96-wide frames. Attack ends at 352 + 96 =
    // 448, which is where crouch begins.
    return new Animation(0.04f, new TextureRegion[] {
      new TextureRegion(atlas, 64f, 128f, 96f, 64f),
      new TextureRegion(atlas, 160f, 128f, 96f, 64f),
      new TextureRegion(atlas, 256f, 128f, 96f, 64f),
      new TextureRegion(atlas, 352f, 128f, 96f, 64f)});
  }

  @Override
  public Animation getCrouchFrames() {
    return new Animation(0.04f, new TextureRegion[] {
      new TextureRegion(atlas, 448f, 128f, 96f, 64f),
      new TextureRegion(atlas, 544f, 128f, 96f, 64f),
      new TextureRegion(atlas, 640f, 128f, 96f, 64f),
      new TextureRegion(atlas, 736f, 128f, 96f, 64f),
      new TextureRegion(atlas, 832f, 128f, 96f, 64f)});
  }

  @Override
  public Animation getBlockFrames() {
    // This sequence has only one frame, at (832, 192).
    return new Animation(0.2f, new TextureRegion[] {
      new TextureRegion(atlas, 832f, 192f, 64f, 64f)});
  }

  @Override
  public Animation getDeathFrames() {
    // The 16 frames run from x = 160 at y = 320 up to 928. They then wrap to y = 384 for three
    // more frames, since 928 + 64 = 992 and the next 64-wide frame would pass 1024.
    return new Animation(0.05f, new TextureRegion[] {
      new TextureRegion(atlas, 160f, 320f, 64f, 64f),
      new TextureRegion(atlas, 224f, 320f, 64f, 64f),
      new TextureRegion(atlas, 288f, 320f, 64f, 64f),
      new TextureRegion(atlas, 352f, 320f, 64f, 64f),
      new TextureRegion(atlas, 416f, 320f, 64f, 64f),
      new TextureRegion(atlas, 480f, 320f, 64f, 64f),
      new TextureRegion(atlas, 544f, 320f, 64f, 64f),
      new TextureRegion(atlas, 608f, 320f, 64f, 64f),
      new TextureRegion(atlas, 672f, 320f, 64f, 64f),
      new TextureRegion(atlas, 736f, 320f, 64f, 64f),
      new TextureRegion(atlas, 800f, 320f, 64f, 64f),
      new TextureRegion(atlas, 864f, 320f, 64f, 64f),
      new TextureRegion(atlas, 928f, 320f, 64f, 64f),
      new TextureRegion(atlas, 0f, 384f, 64f, 64f),
      new TextureRegion(atlas, 64f, 384f, 64f, 64f),
      new TextureRegion(atlas, 128f, 384f, 64f, 64f)});
  }

  @Override
  public Animation getSpecialFrames() {
    return new Animation(0.1f, new TextureRegion[] {
      new TextureRegion(atlas, 640f, 192f, 64f, 64f),
      new TextureRegion(atlas, 704f, 192f, 64f, 64f),
      new TextureRegion(atlas, 768f, 192f, 64f, 64f)});
  }

  @Override
  public TextureRegion getIconImage() {
    // Returns the same region as getWideImage, at (64, 192), and getTallImage does the same.
    return getWideImage();
  }

  @Override
  public TextureRegion getStandImage() {
    // This is the 64-wide cell at x = 928 that follows the last crouch frame on row 128.
    return new TextureRegion(atlas, 928f, 128f, 64f, 64f);
  }

  @Override
  public TextureRegion getPoseImage() {
    return new TextureRegion(atlas, 0f, 192f, 64f, 64f);
  }

  @Override
  public TextureRegion getWideImage() {
    return new TextureRegion(atlas, 64f, 192f, 64f, 64f);
  }

  @Override
  public TextureRegion getTallImage() {
    return getWideImage();
  }

  @Override
  public TextureRegion getShadowImage() {
    return new TextureRegion(atlas, 192f, 192f, 64f, 64f);
  }

  @Override
  public TextureRegion getSideImage() {
    return new TextureRegion(atlas, 128f, 192f, 64f, 64f);
  }

  @Override
  public TextureRegion getBackImage() {
    return new TextureRegion(atlas, 256f, 192f, 64f, 64f);
  }

  @Override
  public TextureRegion getFrontImage() {
    // Returns null, so a front view is not available from this provider.
    return null;
  }

  @Override
  public Animation getPortraitFrames() {
    // Eight frames fill the first half of row 0, from x = 0 to 448. The effect sequence uses the
    // other half, from 512 to 960.
    return new Animation(0.1f, new TextureRegion[] {
      new TextureRegion(atlas, 0f, 0f, 64f, 64f),
      new TextureRegion(atlas, 64f, 0f, 64f, 64f),
      new TextureRegion(atlas, 128f, 0f, 64f, 64f),
      new TextureRegion(atlas, 192f, 0f, 64f, 64f),
      new TextureRegion(atlas, 256f, 0f, 64f, 64f),
      new TextureRegion(atlas, 320f, 0f, 64f, 64f),
      new TextureRegion(atlas, 384f, 0f, 64f, 64f),
      new TextureRegion(atlas, 448f, 0f, 64f, 64f)});
  }

  @Override
  public Animation getEffectFrames() {
    return new Animation(0.1f, new TextureRegion[] {
      new TextureRegion(atlas, 512f, 0f, 64f, 64f),
      new TextureRegion(atlas, 576f, 0f, 64f, 64f),
      new TextureRegion(atlas, 640f, 0f, 64f, 64f),
      new TextureRegion(atlas, 704f, 0f, 64f, 64f),
      new TextureRegion(atlas, 768f, 0f, 64f, 64f),
      new TextureRegion(atlas, 832f, 0f, 64f, 64f),
      new TextureRegion(atlas, 896f, 0f, 64f, 64f),
      new TextureRegion(atlas, 960f, 0f, 64f, 64f)});
  }

  @Override
  public TextureRegion getBadgeImage() {
    // Both the badge and cursor getters return null.
    return null;
  }

  @Override
  public TextureRegion getCursorImage() {
    return null;
  }

  @Override
  public TextureRegion getMarkerImage() {
    // Covers the same pixels as the first portrait frame, at (0, 0).
    return new TextureRegion(atlas, 0f, 0f, 64f, 64f);
  }

  @Override
  public TextureRegion getGlowImage() {
    // This cell at (96, 320) lies between the end of the walk row at 0 + 96 and the first death
    // frame at 160.
    return new TextureRegion(atlas, 96f, 320f, 64f, 64f);
  }

  @Override
  public Animation getTrailFrames() {
    return new Animation(0.12f, new TextureRegion[] {
      new TextureRegion(atlas, 320f, 192f, 64f, 64f),
      new TextureRegion(atlas, 384f, 192f, 64f, 64f),
      new TextureRegion(atlas, 448f, 192f, 64f, 64f)});
  }

  @Override
  public Animation getSparkFrames() {
    // Most frames are 64 wide, but the one at x = 320 is 96 wide, so the next frame starts at 416.
    // The frames wrap from (960, 192) to row 256, and the last frame ends at 480 + 64 = 544, where
    // the walk sequence begins.
    return new Animation(0.03f, new TextureRegion[] {
      new TextureRegion(atlas, 896f, 192f, 64f, 64f),
      new TextureRegion(atlas, 960f, 192f, 64f, 64f),
      new TextureRegion(atlas, 0f, 256f, 64f, 64f),
      new TextureRegion(atlas, 64f, 256f, 64f, 64f),
      new TextureRegion(atlas, 128f, 256f, 64f, 64f),
      new TextureRegion(atlas, 192f, 256f, 64f, 64f),
      new TextureRegion(atlas, 256f, 256f, 64f, 64f),
      new TextureRegion(atlas, 320f, 256f, 96f, 64f),
      new TextureRegion(atlas, 416f, 256f, 64f, 64f),
      new TextureRegion(atlas, 480f, 256f, 64f, 64f)});
  }
}
