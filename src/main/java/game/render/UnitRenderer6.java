package game.render;

import game.Fighter;
import game.Fighter2;
import graphics.Canvas2;

/**
 * Draws Saber from her own atlas (saber.png, built by LevelLayout2). Her 64-pixel sheet is drawn
 * the way TorikoRenderer draws Toriko's: every frame at twice its region size.
 */
public class UnitRenderer6 extends TorikoRenderer {
	public UnitRenderer6(Canvas2 canvas, Fighter fighter, Fighter2 unit) {
		super(canvas, fighter, unit);
	}
}
