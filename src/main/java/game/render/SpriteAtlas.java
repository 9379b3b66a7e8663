/*
 * Holds one sprite sheet texture together with the regions and animations cut from it, all as
 * public mutable fields. It has no logic of its own; nothing here fills the fields, and renderers
 * such as UnitSprite3 read them directly, so a field that is never set stays null.
 */
package game.render;

import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

public class SpriteAtlas
{
	/**
	 * The texture that UnitSprite3 binds in begin(), so every region drawn in one batch should
	 * come from this sheet.
	 */
	public Texture sheetTexture;
	public TextureRegion backgroundRegion;
	
	// actor sprites
	public Animation idleFrames;
	public Animation walkFrames;
	public Animation moveFrames;
	public Animation attackFrames;
	public Animation castFrames;
	public Animation hurtFrames;
	public Animation deathFrames;
	public Animation fallFrames;
	public Animation jumpFrames;
	public Animation flyFrames;
	public Animation swimFrames;
	public Animation climbFrames;
	public Animation throwFrames;
	
	public Animation skillFrames;
	public Animation healFrames;
	public Animation stunFrames;
	public Animation shieldFrames;
	public Animation buffFrames;
	/**
	 * Single-frame regions: static pieces of scenery, the cursor, the portrait background and the
	 * overlay for a pinned target.
	 */
	public TextureRegion selectionRegion;
	public TextureRegion cursorRegion;
	public TextureRegion wallRegion;
	public TextureRegion frontRegion;
	public TextureRegion floorRegion;
	public TextureRegion groundRegion;
	public TextureRegion pitRegion;
	public TextureRegion spikeRegion;
	public TextureRegion ropeRegion;
	public TextureRegion bridgeRegion;
	public TextureRegion portRegion;
	public TextureRegion pinnedRegion;
}
