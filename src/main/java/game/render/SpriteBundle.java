/*
 * Mutable pair of one texture and one animation, both starting null.
 */
package game.render;

import graphics.Animation;
import graphics.Texture;

public class SpriteBundle {
	public Texture texture;
	public Animation animation;
}
