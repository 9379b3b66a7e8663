/*
 * Cuts the hiei.png atlas, loaded with nearest filtering, into the animations and single images an
 * AssetProvider hands out, measuring every region in 64-pixel units. Each getter builds new
 * Animation and TextureRegion objects on every call, so repeated calls give distinct objects over
 * the same shared atlas. The sheet is packed edge to edge: row 0 holds portrait, effect, idle and
 * glow cells, and 96-pixel rows for dash, attack and crouch sit below. Death, icon and tall reuse
 * other getters. Hurt, front, badge and cursor return null, so callers must check before drawing.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class HieiMapLayout extends AssetProvider
{
  /**
   * Every getter reads atlas, so it is assigned here before any region is cut; nearest filtering
   * keeps neighbouring 64-pixel cells from blending into each other when scaled.
   */
  public HieiMapLayout(GameActivity updater)
  {
    super(updater);
    this.updater = updater;
    // 9728 = GL_NEAREST
    atlas = new Texture(updater, "hiei.png", 9728);
  }
  @Override
  public Animation getWalkFrames()
  {
    // 064f is a decimal float literal, so unit is 64.0, not octal 52; the twelve walk cells run
    // from x 192 to 896 on y 480, ending at x 960.
    final float unit = 064f;
    return new Animation(0.04f, new TextureRegion(atlas, 3 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 4 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 5 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 6 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 7 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 8 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 9 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 10 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 11 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 12 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 13 * unit, 7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 14 * unit, 7.5f * unit, unit, unit));
  }
  @Override
  public Animation getRunFrames()
  {
    // Run cells are 128 pixels square, two units, so x advances two units per frame (0, 128, ...
    // 768) on y 544, and the 128-pixel height ends at y 672 where the fall row begins.
    final float unit = 064f, d = 128f;
    return new Animation(0.04f, new TextureRegion(atlas,  0 * unit,  8.5f * unit, d, d),
                                new TextureRegion(atlas, 2 * unit,  8.5f * unit, d, d),
                                new TextureRegion(atlas, 4 * unit,  8.5f * unit, d, d),
                                new TextureRegion(atlas, 6 * unit,  8.5f * unit, d, d),
                                new TextureRegion(atlas, 8 * unit,  8.5f * unit, d, d),
                                new TextureRegion(atlas, 10 * unit,  8.5f * unit, d, d),
                                new TextureRegion(atlas, 12 * unit,  8.5f * unit, d, d));
  }
  @Override
  public Animation getFallFrames()
  {
    // 64 px is one unit wide, ending where the land cells start. The two frames sit one row apart,
    // at y 672 and 736.
    final float unit = 064f, w = unit;
    return new Animation(0.06f, new TextureRegion(atlas,   0 * unit,  10.5f * unit, w, unit),
                                new TextureRegion(atlas,   0 * unit,  11.5f * unit, w, unit));
  }
  @Override
  public Animation getLandFrames()
  {
    // Land cells are half a unit wide, x 64 to 96 at y 672 and 736, so they stop exactly where the
    // swim cells begin.
    final float unit = 064f;
    return new Animation(0.04f, new TextureRegion(atlas,   1 * unit,  10.5f * unit, unit / 2f, unit),
                                new TextureRegion(atlas,   1 * unit,  11.5f * unit, unit / 2f, unit));
  }
  @Override
  public Animation getSwimFrames()
  {
    // Swim starts at 1.5 units, x 96, right after the 32-pixel land cells, and spans x 96 to 160
    // on the same two rows.
    final float unit = 064f;
    return new Animation(0.04f, new TextureRegion(atlas,   1.5f * unit,  10.5f * unit, unit, unit),
                                new TextureRegion(atlas,   1.5f * unit,  11.5f * unit, unit, unit));
  }
  /**
   * Returns null, so whatever draws the hurt state gets no animation from this provider.
   */
  @Override
  public Animation getHurtFrames()
  {
    return null;
  }

  @Override
  public Texture getAtlas()
  {
    return atlas;
  }

  /**
   * Idle cells are 96 by 64; the first two sit at x 768 and 864 on y 0, after the effect cells,
   * then the row wraps so the last three start at x 0, 96 and 192 on y 64.
   */
  @Override
  public Animation getIdleFrames()
  {
    final float unit = 064f, d = unit * 1.5f;
    return new Animation(0.04f, new TextureRegion(atlas, 12f * unit,  0f * unit, d, unit),
                                new TextureRegion(atlas, 13.5f * unit,  0f * unit, d, unit),
                                new TextureRegion(atlas, 0f * unit,  1f * unit, d, unit),
                                new TextureRegion(atlas, 1.5f * unit,  1f * unit, d, unit),
                                new TextureRegion(atlas, 3f * unit,  1f * unit, d, unit));
  }
  @Override
  public Animation getJumpFrames()
  {
    // Jump continues the y 64 row where idle stops: idle's last cell ends at 192 + 96 = 288, the
    // first jump x, and seven 96-pixel steps reach x 864.
    final float unit = 064f, d2 = unit * 1.5f;
    return new Animation(0.04f, new TextureRegion(atlas, 4.5f * unit,  1f * unit, d2, unit),
                                new TextureRegion(atlas, 6f * unit,  1f * unit, d2, unit),
                                new TextureRegion(atlas, 7.5f * unit,  1f * unit, d2, unit),
                                new TextureRegion(atlas, 9f * unit,  1f * unit, d2, unit),
                                new TextureRegion(atlas, 10.5f * unit,  1f * unit, d2, unit),
                                new TextureRegion(atlas, 12f * unit,  1f * unit, d2, unit),
                                new TextureRegion(atlas, 13.5f * unit,  1f * unit, d2, unit));
  }
  @Override
  public Animation getDashFrames()
  {
    // Dash, attack and crouch use 96-pixel squares, so their rows start at y 128, then 224 (3.5
    // units) and 320 (5 units); dash fills x 0 to 672 on the first.
    final float unit = 064f, d2 = unit * 1.5f;
    return new Animation(0.04f, new TextureRegion(atlas,         0.f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,    1.5f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,    3.0f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,    4.5f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,    6.0f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,    7.5f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,    9.0f * unit,  2.f * unit, d2, d2));
  }
  @Override
  public Animation getAttackFrames()
  {
    // The first three frames finish the y 128 row at x 672, 768 and 864, then seven more wrap to x
    // 0 through 576 on y 224.
    final float unit = 064f, d2 = unit * 1.5f;
    return new Animation(0.04f, new TextureRegion(atlas,         10.5f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,         12.0f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,         13.5f * unit,  2.f * unit, d2, d2),
                                new TextureRegion(atlas,          0.0f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,    1.5f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,    3.0f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,    4.5f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,    6.0f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,    7.5f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,    9.0f * unit,  3.5f * unit, d2, d2));
  }
  @Override
  public Animation getCrouchFrames()
  {
    // Crouch picks up the y 224 row at x 672 after attack, then wraps to y 320 for eight cells
    // ending at 672 + 96 = 768, where the block cells start.
    final float unit = 064f, d2 = unit * 1.5f;
    return new Animation(0.04f, new TextureRegion(atlas,        10.5f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,        12.0f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,        13.5f * unit,  3.5f * unit, d2, d2),
                                new TextureRegion(atlas,         0.0f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,    1.5f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,    3.0f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,    4.5f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,    6.0f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,    7.5f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,    9.0f * unit,  5.0f * unit, d2, d2),
                                new TextureRegion(atlas,   10.5f * unit,  5.0f * unit, d2, d2));
  }
  @Override
  public Animation getBlockFrames()
  {
    // Block cells are 64 wide and 96 tall from x 768 on y 320; the first and last regions are each
    // listed twice, so those poses hold for two steps of the 0.12f timing while the middle two
    // show for one.
    final float unit = 064f, w = unit, h = unit * 1.5f;
    return new Animation(0.12f, new TextureRegion(atlas, 12f * unit,  5f * unit, w, h),
                                new TextureRegion(atlas, 12f * unit,  5f * unit, w, h),
                                new TextureRegion(atlas, 13f * unit,  5f * unit, w, h),
                                new TextureRegion(atlas, 14f * unit,  5f * unit, w, h),
                                new TextureRegion(atlas, 15f * unit,  5f * unit, w, h),
                                new TextureRegion(atlas, 15f * unit,  5f * unit, w, h));
  }
  /**
   * Shares the portrait regions and timing, so editing getPortraitFrames changes the death
   * animation too.
   */
  @Override
  public Animation getDeathFrames()
  {
    return getPortraitFrames();
  }
  @Override
  public Animation getSpecialFrames()
  {
    // Special uses the cells at x 640 and 704 on y 416, the row just below the 96-tall rows (320 +
    // 96 = 416).
    final float unit = 064f;
    return new Animation(0.12f, new TextureRegion(atlas,    10f * unit,  6.5f * unit, unit, unit),
                                new TextureRegion(atlas,    11f * unit,  6.5f * unit, unit, unit));
  }
  /**
   * Gives the same region as getWideImage, x 128 on y 416; getTallImage does the same.
   */
  @Override
  public TextureRegion getIconImage()
  {
    return getWideImage();
  }
  @Override
  public TextureRegion getStandImage()
  {
    // The y 416 row holds single images one unit apart: stand at x 0, pose 64, wide 128, side 192,
    // shadow 256, back 320, then the trail, special and spark cells further right.
    final float unit = 064f;
    return new TextureRegion(atlas, 0f, 6.5f * unit, unit, unit);
  }
  @Override
  public TextureRegion getPoseImage()
  {
    final float unit = 064f;
    return new TextureRegion(atlas, unit, 6.5f * unit, unit, unit);
  }
  @Override
  public TextureRegion getWideImage()
  {
    final float unit = 064f;
    return new TextureRegion(atlas, 2f * unit, 6.5f * unit, unit, unit);
  }
  @Override
  public TextureRegion getTallImage()
  {
    return getWideImage();
  }
  /**
   * Returns null; no front image is cut from this atlas.
   */
  @Override
  public TextureRegion getFrontImage()
  {
    return null;
  }
  @Override
  public TextureRegion getShadowImage()
  {
    final float unit = 064f;
    return new TextureRegion(atlas, 4f * unit, 6.5f * unit, unit, unit);
  }
  @Override
  public TextureRegion getSideImage()
  {
    final float unit = 064f;
    return new TextureRegion(atlas, 3f * unit, 6.5f * unit, unit, unit);
  }
  @Override
  public TextureRegion getBackImage()
  {
    final float unit = 064f;
    return new TextureRegion(atlas, 5 * unit, 6.5f * unit, unit, unit);
  }
  /**
   * Portrait frames are the first four cells of row 0, x 0 to 192; getDeathFrames returns this
   * same set.
   */
  @Override
  public Animation getPortraitFrames()
  {
    final float unit = 064f;
    return new Animation(0.12f, new TextureRegion(atlas, 0f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas, 1f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas, 2f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas, 3f * unit,  0f * unit, unit, unit));
  }
  @Override
  public Animation getEffectFrames()
  {
    // Effect takes the next eight cells of row 0, x 256 through 704, stopping at x 768 where the
    // idle cells begin.
    final float unit = 064f;
    return new Animation(0.12f, new TextureRegion(atlas,  4f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas,  5f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas,  6f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas,  7f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas,  8f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas,  9f * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas, 10 * unit,  0f * unit, unit, unit),
                                new TextureRegion(atlas, 11 * unit,  0f * unit, unit, unit));
  }
  @Override
  public TextureRegion getGlowImage()
  {
    // Glow is the last cell of row 0 at x 960, just past where the second idle cell ends (864 +
    // 96).
    final float unit = 064f;
    return new TextureRegion(atlas, 15 * unit,  0f * unit, unit, unit);
  }

  /**
   * Returns null, like the hurt, front and cursor getters.
   */
  @Override
  public TextureRegion getBadgeImage()
  {
    return null;
  }

  @Override
  public Animation getTrailFrames()
  {
    // Trail runs x 384 to 576 on y 416, between the back image and the special cells.
    final float unit = 064f;
    return new Animation(0.12f, new TextureRegion(atlas, 6f * unit, 6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 7f * unit, 6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 8f * unit, 6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 9f * unit, 6.5f * unit, unit, unit));
  }

  @Override
  public Animation getSparkFrames()
  {
    // The 13 regions begin with four cells at x 768 to 960 on y 416, wrap to x 0, 64 and 128 on y
    // 480, then alternate the 64 and 128 cells three more times, so the animation ends flickering
    // between those two; walk cells start at x 192 on that row.
    final float unit = 064f;
    return new Animation(0.04f, new TextureRegion(atlas, 12f * unit,  6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 13f * unit,  6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 14f * unit,  6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 15f * unit,  6.5f * unit, unit, unit),
                                new TextureRegion(atlas, 0f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 1f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 2f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 1f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 2f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 1f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 2f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 1f * unit,  7.5f * unit, unit, unit),
                                new TextureRegion(atlas, 2f * unit,  7.5f * unit, unit, unit));
  }

  /**
   * Returns null; callers get no cursor image from this provider.
   */
  @Override
  public TextureRegion getCursorImage()
  {
    return null;
  }

  @Override
  public TextureRegion getMarkerImage()
  {
    // The marker is the same 64-pixel cell at the atlas origin as the first portrait frame.
    final float unit= 064f;
    return new TextureRegion(atlas, 0f, 0f, unit, unit);
  }
}
