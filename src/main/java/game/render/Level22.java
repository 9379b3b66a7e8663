package game.render;

import app.core.GameActivity;

/** Zoro's sprites, cut from zoro.png as CharacterAtlas3 cuts Kurama's. */
public class Level22 extends CharacterAtlas3 {

    public Level22(GameActivity activity) {
        super(activity, "zoro.png");
    }
}
