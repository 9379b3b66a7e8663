/*
 * Loads one texture atlas with linear filtering for a location backdrop and hands out that atlas
 * plus an eight-frame animation cut from it.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class PortBackdrop extends AbstractRenderer
{
	public PortBackdrop(GameActivity main) {
		super(main);
		updater = main;
		// 9729 = GL_LINEAR
		atlas = new Texture(main, "location_abandoned_port.png", 9729);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public Animation getFrameSet() {
		// Cells are 480x320 in two columns and four rows, read left to right and then down, so the
		// frame at column c and row r starts at (480*c, 320*r); the fifth frame, for example,
		// starts at (0, 640). Each call builds new regions and a new Animation at 0.1 per frame.
		TextureRegion[] frames = {
				new TextureRegion(atlas, 0, 0, 480, 320),
				new TextureRegion(atlas, 480, 0, 480, 320),
				new TextureRegion(atlas, 0, 320, 480, 320),
				new TextureRegion(atlas, 480, 320, 480, 320),
				new TextureRegion(atlas, 0, 640, 480, 320),
				new TextureRegion(atlas, 480, 640, 480, 320),
				new TextureRegion(atlas, 0, 960, 480, 320),
				new TextureRegion(atlas, 480, 960, 480, 320)
		};
		return new Animation(0.1f, frames);
	}
}
