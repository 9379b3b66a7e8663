/*
 * Plays through the real menus at fixed points on a 480 by 320 screen to check character select.
 * It covers choosing fighters, stage and tier, buying locked items with coins, and the fight those
 * choices lead to. Each test starts from a new install and a scripted walk from the first dialog
 * into the mode menu. After Start, each test reads the loading screen's stage and board, runs
 * frames until the fight is up, and checks which sprite sheets the fighters were built from.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static host.GameDriver.field;

import android.preference.PreferenceManager;

import game.render.SpriteAtlas;
import host.GameDriver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Character select through the real menus: choose, buy, start, and the fight that follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class CharacterSelectScreenTest {
    /**
     * The driver for the current test, rebuilt by start() before each one.
     */
    GameDriver d;

    /** A new install each time: the settings are statics that outlive a test. */
    @Before
    public void start() {
        // Coins and other settings are statics that outlive a test in the same process, so the
        // install state is reset before the driver starts.
        GameDriver.newInstall();
        d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        // Each string is one driver command; a "wait 1" step sits between taps so that each screen
        // is up before the next tap lands.
        for (String line : new String[] {"button positive", "wait 1", "tap 240 160", "wait 1", "tap 240 160",
                "wait 1", "tap 279 140", "wait 1", "tap 240 160", "wait 1"}) {
            d.run(line);
        }
    }

    private void menu(float rowY, float boxX, float boxY) {
        // Two touches on the row, one frame for its options to appear, then two touches on the
        // chosen box.
        d.touch(0, 240, rowY);
        d.touch(1, 240, rowY);
        d.frames(1);
        d.touch(0, boxX, boxY);
        d.touch(1, boxX, boxY);
    }

    private static String sheet(SpriteAtlas atlas) throws Exception {
        // The sheet texture's private file name shows which character image an atlas was built
        // from.
        return (String) field(atlas.sheetTexture, "fileName");
    }

    private static String[] row(GameDriver d, int id) {
        // Reads the row straight from the database. After a purchase, column 2 reads "1", and
        // column 4 holds the form flags, such as "1 0".
        android.database.Cursor c = d.game.saveManager.getReadableDatabase()
                .rawQuery("select * from CharactersStatus where _id = ?", new String[] {"" + id});
        c.moveToFirst();
        String[] row = {c.getString(2), c.getString(4)};
        c.close();
        return row;
    }

    @Test
    public void teamMatchFightsWithTheChosenPairOnTheChosenTier() throws Exception {
        menu(126, 180, 52); // Normal match, Team
        assertTrue(d.screen() instanceof CharacterSelectScreen);
        d.tap(446, 236); // P2
        d.tap(36, 188);  // Ichigo
        d.tap(415, 36);  // Next
        d.tap(66, 207);  // Dragon Den
        d.tap(415, 140); // Hard
        d.tap(415, 36);  // Start
        LevelScreen2 loading = (LevelScreen2) d.screen();
        assertEquals(3, loading.stage);
        assertEquals(FightSettings.PortraitType.DRAGONDEN, loading.board.getStageTexture());

        // Runs long enough for the loading screen to give way to the fight screen.
        d.frames(2.5f);
        Fighter match = (Fighter) field(d.screen(), "state");
        assertEquals("naruto.png", sheet(match.stand.spriteAtlas));
        assertEquals("ichigo.png", sheet(match.target.spriteAtlas));
        assertEquals("the hard tier", 2, match.frameIndex);
    }

    @Test
    public void purchasesUnlockWhatTheCoinsCoverAndSurvivalFightsWithThem() throws Exception {
        menu(198, 299, 124); // Survival, Single
        // Set after entering the screen, so every purchase below draws on exactly 3000: 1500 for
        // the character leaves 1500, the 1000 form leaves 500, and the 500 stage leaves 0.
        GameSettings.totalCoins = 3000;
        d.tap(84, 236);  // Sasuke, locked
        d.tap(415, 84);  // Buy: 1500
        assertEquals(1500, GameSettings.totalCoins);
        // The purchase also writes the new count to the preferences straight away.
        assertEquals(1500, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getLong("total coins", -1));
        assertEquals("1", row(d, 2)[0]);
        assertEquals("1 0", row(d, 2)[1]);
        d.tap(36, 236);  // Naruto
        d.tap(461, 160); // his second form, locked
        d.tap(415, 84);  // Buy: 1000
        assertEquals(500, GameSettings.totalCoins);
        // Buying the second form flips its flag, turning "1 0 0 0 0" into "1 1 0 0 0".
        assertEquals("1 1 0 0 0", row(d, 1)[1]);

        // At 1500 this character costs more than the 500 left, so the buy is refused: the coins
        // stay and the row stays locked.
        d.tap(132, 236); // Kakashi: 1500 is more than the coins
        d.tap(415, 84);
        assertEquals(500, GameSettings.totalCoins);
        assertEquals("0", row(d, 3)[0]);
        d.tap(415, 36);  // Next stays shut on a locked character
        assertTrue(d.screen() instanceof CharacterSelectScreen);

        d.tap(36, 236);  // Naruto
        d.tap(461, 160); // the bought form
        d.tap(415, 36);  // Next
        d.tap(174, 207); // Abandoned Place, locked
        d.tap(415, 84);  // Buy: 500
        assertEquals(0, GameSettings.totalCoins);
        // The bought stage's row, id 101, lives in the same table as the characters, and its flag
        // turns to 1.
        assertEquals("1", row(d, 101)[0]);
        d.tap(415, 36);  // Start
        LevelScreen2 loading = (LevelScreen2) d.screen();
        assertEquals(4, loading.stage);
        assertEquals(FightSettings.PortraitType.ABANDONEDPLACE, loading.board.getStageTexture());

        d.frames(2.5f);
        Fighter match = (Fighter) field(d.screen(), "level");
        // The sheet with the _1 suffix shows the fighter was built from the bought second form.
        assertEquals("naruto_1.png", sheet(match.getOpponent().spriteAtlas));
    }

    @Test
    public void tournamentPutsThePlayerFirstAndBackLeaves() throws Exception {
        // Unlocking before the first tap lets the tournament entry open.
        GameSettings.unlockTournament();
        d.tap(326, 270); // Tournament
        d.tap(80, 210);  // Dragon Den tournament
        d.button("positive");
        assertTrue(d.screen() instanceof CharacterSelectScreen);
        // Back from select leaves for the main menu, so the script below walks the menus again to
        // return.
        d.back();
        assertTrue(d.screen() instanceof MainMenuScreen);
        for (String line : new String[] {"tap 240 160", "wait 1", "tap 240 160", "wait 1", "tap 291 101",
                "wait 1", "tap 326 270", "wait 1", "tap 80 210"}) {
            d.run(line); // title, main menu, single player, tournament, Dragon Den
        }
        d.button("positive");
        d.tap(36, 188);  // Ichigo
        d.tap(415, 36);  // Start
        LevelScreen2 loading = (LevelScreen2) d.screen();
        assertEquals(7, loading.stage);
        // The board holds eight entries, and the chosen character comes first.
        assertEquals(8, loading.board.roster.size());
        assertEquals(FightSettings.CharacterGroup.ICHIGO, loading.board.roster.get(0).characterId);

        // A longer run than in the other tests before the fight is checked.
        d.frames(4.5f);
        Fighter match = (Fighter) field(d.screen(), "level");
        assertEquals("ichigo.png", sheet(match.getOpponent().spriteAtlas));
    }
}
