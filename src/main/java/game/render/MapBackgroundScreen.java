/*
 * Loads a single texture atlas when constructed and hands it, along with a 20-frame animation cut
 * from it, to the renderer base class. getFrameSet builds a new Animation and new regions on every
 * call. Every region points at the one atlas Texture.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class MapBackgroundScreen extends AbstractRenderer
{
 public MapBackgroundScreen(GameActivity activity)
 {
     super(activity);
     // The activity is stored again in the inherited updater field, besides being passed to the
     // super constructor.
     updater = activity;
     // 9729 = GL_LINEAR filtering
     atlas = new Texture(activity, "location_lucy.png", 9729);
 }
	
    @Override
    public Texture getAtlas()
    {
    	// Returns the Texture loaded once in the constructor, not a copy, so it is the same
    	// texture the regions from getFrameSet sample.
    	return atlas;
    }

    // 20 frames of 506x320, laid out row by row in a 4-column sheet
    @Override
    public Animation getFrameSet()
    {
        // Frame i starts at x = (i % 4) * 506 and y = (i / 4) * 320. For example, frame 6 starts
        // at (1012, 320). The last frame ends at (2024, 1600), so the atlas must be at least that
        // large. Each call allocates 21 new objects.
        return new Animation(0.1f, new TextureRegion[] {
                                   new TextureRegion( atlas,           0, 0, 506, 320),
						       	   new TextureRegion( atlas, 506, 0, 506, 320),
						       	   new TextureRegion( atlas, 1012, 0, 506, 320),
						       	   new TextureRegion( atlas, 1518, 0, 506, 320),
						       	   new TextureRegion( atlas, 0, 320, 506, 320),
						       	   new TextureRegion( atlas, 506, 320, 506, 320),
						       	   new TextureRegion( atlas, 1012, 320, 506, 320),
						       	   new TextureRegion( atlas, 1518, 320, 506, 320),
						       	   new TextureRegion( atlas, 0, 640, 506, 320),
						       	   new TextureRegion( atlas, 506, 640, 506, 320),
						       	   new TextureRegion( atlas, 1012, 640, 506, 320),
						       	   new TextureRegion( atlas, 1518, 640, 506, 320),
						       	   new TextureRegion( atlas, 0, 960, 506, 320),
						       	   new TextureRegion( atlas, 506, 960, 506, 320),
						       	   new TextureRegion( atlas, 1012, 960, 506, 320),
						       	   new TextureRegion( atlas, 1518, 960, 506, 320),
						       	   new TextureRegion( atlas, 0, 1280, 506, 320),
						       	   new TextureRegion( atlas, 506, 1280, 506, 320),
						       	   new TextureRegion( atlas, 1012, 1280, 506, 320),
						       	   new TextureRegion( atlas, 1518, 1280, 506, 320)});
    } 
}
