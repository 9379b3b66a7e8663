/*
 * Drives the game from a cold start with GameDriver and checks the result two ways: through object
 * state, and through the text the driver logs into one shared buffer. The offline run lands on the
 * main menu with the data store and character 1 present. A second start in the same process leaves
 * the coin count where it was. The online run goes through the sign-in screen before the game
 * holds its cloud clients.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravevo.animethelastbattleofthecosmos.gameLow.AnimeWar;

import game.GameSettings;
import game.MainMenuScreen;
import host.GameDriver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the splash, offline and online, into the game with its assets and first-run coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class LaunchTest {
    /**
     * Collects what every driver in the test prints, so later searches see the log of all starts
     * so far, not just the latest.
     */
    private final ByteArrayOutputStream b = new ByteArrayOutputStream();

    /** A new process: the game's statics start empty. */
    @Before
    public void freshProcess() {
        GameSettings.totalCoins = 0;
        GameSettings.characterVersion = 0;
    }

    @Test
    public void offlineGoesStraightToTheGameAndGrantsTheStartingCoinsOnce() {
        GameDriver d = new GameDriver(new PrintStream(b, true)).start(true);
        assertFalse(b.toString().contains("SignInActivity"));
        assertTrue(d.game instanceof AnimeWar);
        assertTrue(d.screen() instanceof MainMenuScreen);
        assertNotNull(d.game.dataStore);
        assertNotNull(d.game.saveManager.getCharacterById(1));
        assertEquals(5000, GameSettings.totalCoins);

        // The statics and stored preferences are not reset here, so this start is a second launch
        // of the same install; the count must stay at 5000, not grow to 10000.
        new GameDriver(new PrintStream(b, true)).start(true);
        assertEquals(5000, GameSettings.totalCoins);
        assertTrue(b.toString().contains("log activity: second time"));
    }

    @Test
    public void onlineSignsInThroughTheSignInScreen() {
        GameDriver d = new GameDriver(new PrintStream(b, true)).start(false);
        assertTrue(b.toString().contains("showing SignInActivity"));
        d.click("Sign in");
        assertTrue(d.game instanceof AnimeWar);
        assertFalse(d.game.signInPending);
        // These fields are read by reflection; non-null values show that completing sign-in wired
        // the clients into the game.
        assertNotNull(GameDriver.field(d.game, "snapshotStore"));
        assertNotNull(GameDriver.field(d.game, "leaderboardsClient"));
    }
}
