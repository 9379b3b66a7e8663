/*
 * Supplies the forest level's background: the constructor loads the atlas texture and keeps the
 * activity as updater, and getFrameSet cuts that atlas into an animation.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class ForestLevel extends AbstractRenderer {

	public ForestLevel(GameActivity context) {
		super(context);
		this.updater = context;
		atlas = new Texture(context, "location_forest.png", 9729);
	}
	
	@Override
	public Texture getAtlas() { return atlas; }
	@Override
	public Animation getFrameSet() {
		// Eight 480 by 320 cells in a 4 by 2 grid, with x stepping 0, 480, 960, 1440 along row y 0
		// and then along row y 320; each call builds new regions and a new Animation.
		TextureRegion[] arr = {
				new TextureRegion(atlas, 0F, 0F, 480F, 320F),
				new TextureRegion(atlas, 480F, 0F, 480F, 320F),
				new TextureRegion(atlas, 960F, 0F, 480F, 320F),
				new TextureRegion(atlas, 1440F, 0F, 480F, 320F),
				new TextureRegion(atlas, 0F, 320F, 480F, 320F),
				new TextureRegion(atlas, 480F, 320F, 480F, 320F),
				new TextureRegion(atlas, 960F, 320F, 480F, 320F),
				new TextureRegion(atlas, 1440F, 320F, 480F, 320F)
		};
		return new Animation(0.1F, arr);
	}
}
