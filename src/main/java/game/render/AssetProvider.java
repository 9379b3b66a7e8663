/*
 * Abstract source of one character's graphics. Subclasses return single atlas regions for fixed
 * poses, animations for moving and effect states, and the atlas texture these are cut from.
 * Callers pick the accessor that matches what they are about to draw. Nothing shown here assigns
 * the atlas or updater fields, so subclasses set them.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public abstract class AssetProvider {
    public Texture atlas;
    protected GameActivity updater;

    public AssetProvider(GameActivity updater) {
    }

    /**
     * Accessors typed TextureRegion give one fixed image, while those typed Animation give a frame
     * sequence that the caller steps through.
     */
    public abstract TextureRegion getFrontImage();
    public abstract Animation getJumpFrames();
    public abstract Animation getDashFrames();
    public abstract Animation getWalkFrames();
    public abstract Animation getRunFrames();
    public abstract Animation getFallFrames();
    public abstract Animation getLandFrames();
    public abstract Animation getSwimFrames();
    public abstract Animation getHurtFrames();
    public abstract Animation getAttackFrames();
    public abstract Animation getCrouchFrames();
    public abstract Animation getBlockFrames();
    public abstract Animation getDeathFrames();
    public abstract Animation getSpecialFrames();
    public abstract Animation getPortraitFrames();
    public abstract Animation getEffectFrames();
    public abstract Animation getTrailFrames();
    public abstract Animation getSparkFrames();
    /**
     * Returns the atlas texture, which the public atlas field also exposes for direct reads.
     */
    public abstract Texture getAtlas();
    public abstract TextureRegion getStandImage();
    public abstract TextureRegion getPoseImage();
    public abstract Animation getIdleFrames();
    public abstract TextureRegion getWideImage();
    public abstract TextureRegion getTallImage();
    public abstract TextureRegion getShadowImage();
    public abstract TextureRegion getSideImage();
    public abstract TextureRegion getBackImage();
    public abstract TextureRegion getGlowImage();
    public abstract TextureRegion getIconImage();
    public abstract TextureRegion getBadgeImage();
    public abstract TextureRegion getCursorImage();
    public abstract TextureRegion getMarkerImage();
}
