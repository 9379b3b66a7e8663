/*
 * Loads a location background sheet and cuts it into eight 480 by 320 frames in two rows of four.
 * getFrameSet plays these frames in row-major order as one animation, and getAtlas returns the
 * same texture.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class DragonDenAtlas extends AbstractRenderer {

    public DragonDenAtlas(GameActivity render) {
        super(render);
        updater = render;
        // Linear filtering blends neighbouring texels, so the background scales smoothly instead
        // of looking blocky.
        atlas = new Texture(render, "location_dragon_den.png",GL10.GL_LINEAR);
    }
    @Override
    public Texture getAtlas(){
        return atlas;
    }
    @Override
    public Animation getFrameSet(){

        final TextureRegion[] dragon_den = new TextureRegion[8];
        // Frame i sits at column i mod 4 and row i / 4; for example, frame 6 is at x 2*480 = 960,
        // y 320.
        dragon_den[0] = new TextureRegion(atlas,0*480,0, 480, 320);
        dragon_den[1] = new TextureRegion(atlas,1*480,0, 480, 320);
        dragon_den[2] = new TextureRegion(atlas,2*480,0, 480, 320);
        dragon_den[3] = new TextureRegion(atlas,3*480,0, 480, 320);
        dragon_den[4] = new TextureRegion(atlas, 0*480,320, 480, 320);
        dragon_den[5] = new TextureRegion(atlas, 1*480,320, 480, 320);
        dragon_den[6] = new TextureRegion(atlas, 2*480,320, 480, 320);
        dragon_den[7] = new TextureRegion(atlas, 3*480,320, 480, 320);

        return new Animation(0.1f, dragon_den);
    }
}
