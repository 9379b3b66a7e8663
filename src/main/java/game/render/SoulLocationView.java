/*
 * Supplies a one-frame animation showing the 840 by 320 area at the top-left of location_soul.png,
 * whose texture is loaded when the view is built.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SoulLocationView extends AbstractRenderer {

    public SoulLocationView(GameActivity core) {
        super(core);
        this.updater = core;
        // 9729 is GL_LINEAR filtering
        atlas = new Texture(core,
                "location_soul.png", 9729);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        // Each call allocates a new region and Animation over the same texture. With one frame,
        // the 0.10 duration never changes what is shown.
        TextureRegion[] frames = new TextureRegion[1];
        TextureRegion frame = new TextureRegion(atlas,
                0, 0,
                840, 320);
        frames[0] = frame;
        return new Animation(.10f, frames);
    }
}
