/*
 * Supplies the graphics for the night camp location. The constructor loads one texture with linear
 * filtering, which smooths the image when it is scaled. getAtlas hands back that same texture, and
 * getFrameSet cuts eight equally sized regions from it into an Animation.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class NightCampLayout extends AbstractRenderer {
	
	public NightCampLayout(GameActivity activity) {
		super(activity);
		updater = activity;
		atlas = new Texture(activity, "location_night_camp.png", GL10.GL_LINEAR);
	}
	
	
	@Override
	public Texture getAtlas() {
		return atlas;
	}
	
	@Override
	public Animation getFrameSet() {
		// Builds a new Animation on each call from eight 480-by-320 regions: the offsets step 0,
		// 480, 960, 1440, first at 0 and then at 320.
		Animation frameSet = new Animation(0.1f,
			new TextureRegion(atlas, 0, 0, 480, 320),
			new TextureRegion(atlas, 480, 0, 480, 320),
			new TextureRegion(atlas, 960, 0, 480, 320),
			new TextureRegion(atlas, 1440, 0, 480, 320),
			new TextureRegion(atlas, 0, 320, 480, 320),
			new TextureRegion(atlas, 480, 320, 480, 320),
			new TextureRegion(atlas, 960, 320, 480, 320),
			new TextureRegion(atlas, 1440, 320, 480, 320)
		);
		return frameSet;
	}
}
