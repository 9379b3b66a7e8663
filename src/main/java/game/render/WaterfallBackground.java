package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

/**
 * The waterfall stage backdrop from location_waterfall.png: four 1000x320 bands stacked at y 0,
 * 320, 640 and 960, laid out like the cliff waterfall stage.
 */
public class WaterfallBackground
	extends AbstractRenderer {

	public WaterfallBackground(GameActivity activity) {
		super(activity);
		this.updater = activity;
		this.atlas = new Texture(activity, "location_waterfall.png", 9729);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public Animation getFrameSet() {
		return new Animation(0.1f,
			new TextureRegion(this.atlas, 0f, 0f, 1000f, 320f),
			new TextureRegion(this.atlas, 0f, 320f, 1000f, 320f),
			new TextureRegion(this.atlas, 0f, 640f, 1000f, 320f),
			new TextureRegion(this.atlas, 0f, 960f, 1000f, 320f));
	}
}
