package game.render;

import app.core.GameActivity;

/** Gajeel's sprites, cut from gajeel.png as CharacterAtlas3 cuts Kurama's. */
public class GajeelSprites extends CharacterAtlas3 {

    public GajeelSprites(GameActivity activity) {
        super(activity, "gajeel.png");
    }
}
