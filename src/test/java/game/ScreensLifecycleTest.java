package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.GameActivity;
import framework.Screen;
import gl.GLStandIn;
import host.GameDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class ScreensLifecycleTest {
    private GameDriver d;

    /**
     * Every screen, made as the game makes it and driven by GameActivity's frames, runs, pauses
     * (onDrawFrame in the Paused state), resumes (onSurfaceCreated) and is disposed (by the next
     * setScreen, the last by onDrawFrame in the Finished state) without error.
     */
    @Test
    public void everyScreenRunsPausesResumesAndDisposes() throws Exception {
        GameSettings.characterVersion = 0; // a new install: the settings are statics that outlive a test
        d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        d.button("positive");
        GameActivity game = d.game;
        List<Supplier<Screen>> menus = List.of(() -> new MainMenuScreen(game),
                () -> new ControlsScreen(game), () -> new TutorialScreen(game),
                () -> new CharacterSelectScreen(game, 0, false));
        for (Supplier<Screen> make : menus) {
            Screen s = make.get();
            game.setScreen(s);
            d.frames(0.2f);
            assertSame(s, d.screen());
            pauseAndResume(game);
        }
        for (boolean team : new boolean[] {false, true}) {
            CharacterSelectScreen.teamMode = team;
            game.setScreen(new LevelScreen2(game, 3, fight(team)));
            pauseAndResume(game);
            d.frames(2.3f);
            assertEquals(team ? LevelScreen.class : LevelScreen3.class, d.screen().getClass());
            pauseAndResume(game);
            d.frames(0.3f);
        }
        setState(game, "Finished");
        d.frame();
    }

    private static FightSettings fight(boolean team) {
        FightSettings f = new FightSettings();
        f.setPlayerCharacter(FightSettings.CharacterGroup.NARUTO);
        f.setOpponentCharacter(FightSettings.CharacterGroup.ICHIGO);
        if (team) {
            f.setPlayerTeammate(FightSettings.CharacterGroup.GOKU);
            f.setOpponentTeammate(FightSettings.CharacterGroup.LUFFY);
        }
        f.setPortraitType(FightSettings.PortraitType.DRAGONDEN);
        f.setStageIndex(0);
        return f;
    }

    /** As GLSurfaceView's thread sees a pause: one frame in the Paused state, then a new surface. */
    private void pauseAndResume(GameActivity game) throws Exception {
        setState(game, "Paused");
        d.frame();
        game.onSurfaceCreated(GLStandIn.create(), null);
        d.frames(0.1f);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setState(GameActivity game, String state) throws Exception {
        Field f = GameActivity.class.getDeclaredField("state");
        f.setAccessible(true);
        f.set(game, Enum.valueOf((Class) f.getType(), state));
    }
}
