package game.render;

import app.core.GameActivity;

/** Juvia's sprites, cut from juvia.png as CharacterAtlas3 cuts Kurama's. */
public class JuviaPose extends CharacterAtlas3 {

    public JuviaPose(GameActivity activity) {
        super(activity, "juvia.png");
    }
}
