/*
 * Exercises sign-in, the achievement and leaderboard screens, credits and cloud saves through taps
 * at fixed points on a 480 by 320 landscape screen. Each test starts online through start(), which
 * answers the splash's sign-in prompt with a chosen button. start() then jumps the menu's state
 * straight to the menu. shown() and started() read back what the game put up: the text of the
 * activity it started last, and how often the log reports the games-screen activity starting. The
 * save tests also open the snapshot store directly, to read what the game wrote or to stage a
 * conflict between two handles on one save.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static host.GameDriver.field;
import static host.GameDriver.setField;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import game.GameSettings;
import host.GameDriver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 and 6: sign-in and its screens from the main menu, and cloud saves with a conflict. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class PlayGamesTest {
    /**
     * The log sink shared by the driver and started(); JUnit makes a new test instance per test,
     * so each test searches only its own log.
     */
    private final ByteArrayOutputStream b = new ByteArrayOutputStream();

    /** A new process: the game's statics start empty. */
    @Before
    public void freshProcess() {
        GameSettings.totalCoins = 0;
        GameSettings.characterVersion = 0;
    }
    /**
     * Set by start(); every helper below reads it and needs start() to have run.
     */
    private GameDriver d;

    /** Starts online, answers the splash's sign-in screen and skips the intro to the main menu. */
    private void start(String answer) throws Exception {
        d = new GameDriver(new PrintStream(b, true)).start(false);
        d.click(answer);
        // Writing the private field avoids waiting out frames; every tap coordinate that follows
        // assumes the menu layout of this state.
        setField(d.screen(), "screenState", 1);
    }

    /** All text the activity the game started shows. */
    private String shown() {
        // The driver keeps the activity the game last started in its private "pending" field; its
        // decor view is the root of all the views it shows.
        Activity a = (Activity) field(d, "pending");
        StringBuilder s = new StringBuilder();
        text(a.getWindow().getDecorView(), s);
        return s.toString();
    }

    /**
     * A depth-first walk that appends each TextView's text plus a newline, so a contains() check
     * matches one label whole.
     */
    private static void text(View v, StringBuilder s) {
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), s);
    }

    private int started() {
        // Splitting with limit -1 keeps trailing empty pieces, so a log ending in the marker still
        // counts: one occurrence gives two pieces, hence the minus 1.
        return b.toString().split("activity started: Z0.GamesScreenActivity", -1).length - 1;
    }

    @Test
    public void signInFromTheMenuOpensTheGamesScreensAndSignOutClosesThem() throws Exception {
        // Cancelling leaves the game signed out, so the achievements tap must start nothing, and a
        // title set now must not show up later.
        start("Cancel");
        assertTrue(d.game.signInPending);
        d.game.setSnapshotTitle("ach_signed_out");
        d.tap(460, 61); // achievements
        assertEquals(0, started());

        // The same button signs in here and signs out further down.
        d.tap(432, 20); // sign in
        d.click("Sign in");
        assertFalse(d.game.signInPending);
        assertNotNull(field(d.game, "snapshotsClient"));
        d.game.setSnapshotTitle("ach_win");
        d.game.submitAchievement("board_score", 1234);
        d.tap(424, 61); // leaderboards
        // started() counts over the whole log, so the achievements screen below brings the total
        // to 2, not 1.
        assertEquals(1, started());
        assertTrue(shown().contains("board_score: 1234"));
        d.click("Close");
        d.tap(460, 61);
        assertEquals(2, started());
        assertTrue(shown().contains("ach_win: unlocked"));
        assertFalse(shown().contains("ach_signed_out"));
        d.click("Close");

        d.tap(432, 20); // sign out
        assertTrue(d.game.signInPending);
        assertNull(field(d.game, "snapshotsClient"));
        assertNull(GoogleSignIn.getLastSignedInAccount(d.game));
        // While signed out the leaderboards tap starts nothing, so the count stays at 2.
        d.tap(424, 61);
        assertEquals(2, started());

        d.tap(45, 290); // credits
        AlertDialog credits = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Credits", shadowOf(credits).getTitle().toString());
        assertTrue("the file's lines after its title, and no more",
                shadowOf(credits).getMessage().toString().endsWith("Thanks for playing\n"));
    }

    @Test
    public void aSaveStoresTheGameAndLoadingItBackRestoresIt() throws Exception {
        start("Sign in");
        d.tap(21, 20); // settings gear
        d.tap(83, 188); // upload
        // The frame after choosing lets the upload finish before the game's chosen save name is
        // read back.
        d.click("New save");
        d.frame();
        String name = (String) field(d.game, "currentSaveName");
        // Opens the store for the same signed-in account, so the test reads the very save the game
        // just wrote.
        Z0.p_2 store = Z0.d_2.d(d.game, GoogleSignIn.getLastSignedInAccount(d.game));
        g1.a_2 saved = (g1.a_2) ((Z0.p_2.a_2) store.open(name, false).m()).b();
        assertEquals("Coins: 5000", saved.H().getDescription());
        JSONObject json = new JSONObject(new String(saved.u0().D()));
        assertEquals(5000, json.getLong("total coins"));
        // The saved array must hold as many entries as the character table has rows.
        assertEquals(d.game.saveManager.queryAll().getCount(),
                json.getJSONArray("All Characters Data").length());
        saved.close();

        // Three values are changed before loading: coins, a control position and one character's
        // transformations. Each must come back from the save.
        GameSettings.totalCoins = 1;
        float leftX = GameSettings.leftBtnX;
        GameSettings.leftBtnX = 1;
        d.game.saveManager.updateUnlockedTrans("1", "1 1 1 1 1");
        d.tap(83, 188);
        // The upload screen lists the save under its description, "Coins: 5000"; picking it loads
        // that save.
        d.click("Coins: 5000");
        d.frame();
        assertEquals(5000, GameSettings.totalCoins);
        assertEquals("the controls too, past the keys read first", leftX, GameSettings.leftBtnX, 0);
        // The load replaces the "1 1 1 1 1" written above with the saved "1 0 0 0 0".
        assertEquals("1 0 0 0 0", d.game.saveManager.getCharacterById(1).getTransformations());
    }

    /**
     * Both helpers work on one save named "shared", so a test can hold two handles to it at once.
     */
    private static g1.a_2 open(Z0.p_2 store) {
        return (g1.a_2) ((Z0.p_2.a_2) store.open("shared", true).m()).b();
    }

    private static void commit(Z0.p_2 store, g1.a_2 s, int coins) throws Exception {
        // A minimal body with the keys the game reads, and a "Coins: N" description, so the listed
        // versions can be told apart by that label.
        s.u0().M(("{\"sound enabled\":true,\"high score\":0,\"total coins\":" + coins
                + ",\"All Characters Data\":[]}").getBytes());
        store.commitAndClose(s, new g1.g_2.a_2().c("Coins: " + coins).a());
    }

    @Test
    public void aConflictIsResolvedThroughTheChoiceScreen() throws Exception {
        start("Sign in");
        // Another device wrote the save after this one opened it.
        Z0.p_2 store = Z0.d_2.d(d.game, GoogleSignIn.getLastSignedInAccount(d.game));
        // The stale handle is opened first, then a second handle commits 888. Committing 999
        // through the stale handle afterwards leaves two competing versions.
        g1.a_2 stale = open(store);
        commit(store, open(store), 888);
        commit(store, stale, 999);

        d.tap(21, 20);
        d.tap(83, 188);
        // Choosing the listed save now meets the conflict, so the game shows the choice screen
        // with both versions.
        d.click("Coins: 888");
        d.frame();
        assertTrue(b.toString().contains("showing SelectSnapshotActivity"));
        assertTrue(shown().contains("Coins: 888"));
        d.click("Coins: 999");
        d.frame();
        // Picking 999 on the choice screen settles the conflict in favour of that version, and the
        // game loads its coins.
        assertEquals(999, GameSettings.totalCoins);
        assertFalse(((Z0.p_2.a_2) store.open("shared", false).m()).c());
    }
}
