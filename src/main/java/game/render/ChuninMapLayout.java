/*
 * Loads the chunin location image with linear filtering and hands it out both as the atlas and as
 * a one-frame animation over its top-left 588 by 320 pixels.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class ChuninMapLayout extends AbstractRenderer
{
  public ChuninMapLayout(GameActivity updater)
  {
    super(updater);
    this.updater = updater;
    // 9729 = GL_LINEAR
    atlas = new Texture(updater, "location_chunin.png", 9729);
  }
  @Override
  public Texture getAtlas()
  {
    return atlas;
  }
  @Override
  public Animation getFrameSet()
  {
    final float w = 588, h = 320;
    return new Animation(0.1f, new TextureRegion(atlas,
                                            0f, 0f, w, h));
  }
}
