/*
 * Supplies a cliff waterfall background: it loads one texture in the constructor and builds from
 * it a four-frame animation with a frame time of 0.1.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class WaterfallStage
	extends AbstractRenderer {
	GameActivity context;
	Texture texture;
		
	public WaterfallStage(GameActivity activity) {
		super(activity);
		this.context = activity;
		this.texture = new Texture(activity, "location_cliffwaterfall.png", 9729);
	}
	
	@Override 
	public Texture getAtlas() {
		return texture;
	}
	
	@Override 
	public Animation getFrameSet() {
		// A new Animation is built on each call from 1000 by 320 strips stacked at y 0, 320, 640
		// and 960, which together span y 0 to 1280.
		return new Animation(0.1f,
			new TextureRegion(this.texture, 0f, 000f, 1000f, 320f),
			new TextureRegion(this.texture, 0f, 320f, 1000f, 320f),
			new TextureRegion(this.texture, 0f, 640f, 1000f, 320f),
			new TextureRegion(this.texture, 0f, 960f, 1000f, 320f));
	}
	
	
	
}
