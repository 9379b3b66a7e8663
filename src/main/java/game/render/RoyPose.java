/*
 * Supplies one character's sprites from a single atlas image. The constructor loads the texture
 * once into the inherited atlas field. Each getter then cuts fixed pixel rectangles from it,
 * either as one TextureRegion or as an Animation of regions that share one timing value. Every
 * call builds new region and animation objects rather than reusing earlier ones. Several getters
 * return null and two reuse the wide image, so callers must handle absent sprites.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class RoyPose extends AssetProvider {
  public RoyPose (GameActivity updater) {
    super(updater);
    // Assigns the updater and atlas fields, which are not declared in this class; every getter
    // reads atlas, so it must be set here before any of them runs.
    this.updater = updater;
    // 9728 = GL_NEAREST texture filtering
    atlas = new Texture(updater, "roy.png", 9728);
  }

  @Override
  public TextureRegion getIconImage () {
    // Reuses the wide cell at (384,192) rather than a separate icon cell.
    return getWideImage();
  }

  @Override
  public TextureRegion getStandImage () {
    // Rectangle arguments read as x, y, width, height in atlas pixels; the stand, pose, wide,
    // side, shadow and back cells all sit in row y=192 at 64-pixel steps from x=256 to x=576.
    return new TextureRegion(atlas, 256.0f, 192.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getPoseImage () {
    return new TextureRegion(atlas, 320.0f, 192.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getWideImage () {
    return new TextureRegion(atlas, 384.0f, 192.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getTallImage () {
    // Delegates to getWideImage, so changing that rectangle changes this result too.
    return getWideImage();
  }

  @Override
  public TextureRegion getShadowImage () {
    return new TextureRegion(atlas, 512.0f, 192.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getSideImage () {
    return new TextureRegion(atlas, 448.0f, 192.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getFrontImage () {
    // No front sprite is supplied; callers get null and must check before drawing.
    return null;
  }

  @Override
  public TextureRegion getBackImage () {
    return new TextureRegion(atlas, 576.0f, 192.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getBadgeImage () {
    // Returns null, like getFrontImage.
    return null;
  }

  @Override
  public TextureRegion getCursorImage () {
    // Returns null, like getFrontImage.
    return null;
  }

  @Override
  public TextureRegion getGlowImage () {
    // Sits at (896,320), just right of the two swim frames, which end at x=896.
    return new TextureRegion(atlas, 896.0f, 320.0f, 64.0f, 64.0f);
  }

  @Override
  public TextureRegion getMarkerImage () {
    // Same rectangle as the first portrait frame.
    return new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f);
  }

  @Override
  public Animation getPortraitFrames () {
    return new Animation(0.1f,
        new TextureRegion(atlas, 0.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 64.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 128.0f, 0.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getEffectFrames () {
    // Eight 64-pixel cells along row 0 from x=192 to x=640, continuing directly after the three
    // portrait frames.
    return new Animation(0.1f,
        new TextureRegion(atlas, 192.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 256.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 320.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 384.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 448.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 512.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 576.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 640.0f, 0.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getTrailFrames () {
    // The only animation timed at 0.12; its four cells follow the back image in row 192, from
    // x=640 to x=832.
    return new Animation(0.12f,
        new TextureRegion(atlas, 640.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 704.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 768.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 832.0f, 192.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getIdleFrames () {
    // Runs along row 0 to x=960, whose cell ends at 1024 (960+64), then takes its sixth frame from
    // the start of row 64.
    return new Animation(0.04f,
        new TextureRegion(atlas, 704.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 768.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 832.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 896.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 960.0f, 0.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 0.0f, 64.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getRunFrames () {
    // Three cells at the end of row 256, after the walk cells at 640 to 768.
    return new Animation(0.04f,
        new TextureRegion(atlas, 832.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 896.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 960.0f, 256.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getDashFrames () {
    // Frames are 96 wide, so x steps by 96: 448, 544, … 928, whose frame ends at 1024. The
    // sequence then resumes at x=0 on row 128 for five more frames, eleven in all.
    return new Animation(0.04f,
        new TextureRegion(atlas, 448.0f, 64.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 544.0f, 64.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 640.0f, 64.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 736.0f, 64.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 832.0f, 64.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 928.0f, 64.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 0.0f, 128.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 96.0f, 128.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 192.0f, 128.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 288.0f, 128.0f, 96.0f, 64.0f),
        new TextureRegion(atlas, 384.0f, 128.0f, 96.0f, 64.0f)
    );
  }

  @Override
  public Animation getJumpFrames () {
    // Six cells in row 64 from x=64 to x=384, ending where the dash frames start at 448 (384+64).
    return new Animation(0.04f,
        new TextureRegion(atlas, 64.0f, 64.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 128.0f, 64.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 192.0f, 64.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 256.0f, 64.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 320.0f, 64.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 384.0f, 64.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getAttackFrames () {
    // Seven cells in row 128 starting at 480, right after the last dash frame, which ends at
    // 384+96=480.
    return new Animation(0.04f,
        new TextureRegion(atlas, 480.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 544.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 608.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 672.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 736.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 800.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 864.0f, 128.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getBlockFrames () {
    // Two frames at the slower 0.10 timing, taken from the first two cells of row 256.
    return new Animation(0.10f,
        new TextureRegion(atlas, 0.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 64.0f, 256.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getLandFrames () {
    // Frames are 64 by 96, so this row spans y=320 to 416, which is why the death frames start at
    // y=416.
    return new Animation(0.04f,
        new TextureRegion(atlas, 384.0f, 320.0f, 64.0f, 96.0f),
        new TextureRegion(atlas, 448.0f, 320.0f, 64.0f, 96.0f),
        new TextureRegion(atlas, 512.0f, 320.0f, 64.0f, 96.0f),
        new TextureRegion(atlas, 576.0f, 320.0f, 64.0f, 96.0f)
    );
  }

  @Override
  public Animation getCrouchFrames () {
    // Begins with the last cell of row 128 and continues into row 192. The cell at (192,192) is
    // listed twice, so the final pose lasts two timing steps.
    return new Animation(0.04f,
        new TextureRegion(atlas, 928.0f, 128.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 0.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 64.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 128.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 192.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 192.0f, 192.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getDeathFrames () {
    // Sits directly under the land frames, at the same x positions 384 to 576.
    return new Animation(0.04f,
        new TextureRegion(atlas, 384.0f, 416.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 448.0f, 416.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 512.0f, 416.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 576.0f, 416.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getSparkFrames () {
    // Eight cells in row 256 from x=128 to 576, between the block frames and the walk frames.
    return new Animation(0.04f,
        new TextureRegion(atlas, 128.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 192.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 256.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 320.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 384.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 448.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 512.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 576.0f, 256.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getHurtFrames () {
    // Returns null; callers must handle a missing hurt animation.
    return null;
  }

  @Override
  public Animation getSwimFrames () {
    // Two 128-wide frames at x=640 and 768, covering up to x=896.
    return new Animation(0.04f,
        new TextureRegion(atlas, 640.0f, 320.0f, 128.0f, 64.0f),
        new TextureRegion(atlas, 768.0f, 320.0f, 128.0f, 64.0f)
    );
  }

  @Override
  public Animation getFallFrames () {
    // Tall 96 by 160 frames from x=0 to 288; the last ends at 384, where the land frames begin.
    return new Animation(0.04f,
        new TextureRegion(atlas, 0.0f, 320.0f, 96.0f, 160.0f),
        new TextureRegion(atlas, 96.0f, 320.0f, 96.0f, 160.0f),
        new TextureRegion(atlas, 192.0f, 320.0f, 96.0f, 160.0f),
        new TextureRegion(atlas, 288.0f, 320.0f, 96.0f, 160.0f)
    );
  }

  @Override
  public Animation getWalkFrames () {
    Texture texture = atlas;
    // The cell at (768,256) is repeated four times, so that pose fills four of the six steps.
    return new Animation(0.04f,
        new TextureRegion(texture, 640.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(texture, 704.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(texture, 768.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(texture, 768.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(texture, 768.0f, 256.0f, 64.0f, 64.0f),
        new TextureRegion(texture, 768.0f, 256.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Animation getSpecialFrames () {
    // The last two cells of row 192, at x=896 and 960, both at 0.10 timing.
    return new Animation(0.10f,
        new TextureRegion(atlas, 896.0f, 192.0f, 64.0f, 64.0f),
        new TextureRegion(atlas, 960.0f, 192.0f, 64.0f, 64.0f)
    );
  }

  @Override
  public Texture getAtlas () {
    // Exposes the atlas loaded in the constructor; the regions from every getter reference this
    // same texture.
    return atlas;
  }
}
