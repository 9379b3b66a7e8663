package game.render;

import app.core.GameActivity;

/** Gokudera's sprites, cut from gokudera.png as CharacterAtlas3 cuts Kurama's. */
public class SpriteSheetLayout extends CharacterAtlas3 {

    public SpriteSheetLayout(GameActivity activity) {
        super(activity, "gokudera.png");
    }
}
