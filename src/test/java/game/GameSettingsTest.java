/*
 * Checks that GameSettings keeps its values in the default SharedPreferences and reads them back.
 * The test resets the statics to new-process values and loads. It then changes coins, high score,
 * volumes, button layout, d-pad size, mission progress, a stage status and the tournament flag
 * through GameSettings' own calls. It reads each stored key directly, then resets the statics
 * again and reloads, so the second half can only pass if load restores every value from the
 * preferences.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {
    /** The values a new process starts with. */
    private static void freshState() {
        // GameSettings holds statics that outlive a test in the same process, so each one this
        // test checks is set back before each load.
        GameSettings.totalCoins = 0;
        GameSettings.highScore = 0;
        GameSettings.sfxVolume = 6;
        GameSettings.musicVolume = 6;
        GameSettings.buttonLayout = 0;
        GameSettings.dpadSize = 1;
        GameSettings.missionsNormal = 0;
        // Only index 2 is reset because it is the only stage this test writes; the asserts tie it
        // to the "Waterfall" key.
        GameSettings.stageUnlocked[2] = 0;
        GameSettings.tournamentAvailable = false;
    }

    @Test
    public void coinsAndSettingsAreKeptInThePreferences() {
        Context context = RuntimeEnvironment.getApplication();
        freshState();
        // Loading before any change means the save calls below start from what the preferences
        // held.
        GameSettings.load(context);
        GameSettings.addCoins(750);           // end of a match
        GameSettings.updateHighScore(4900);
        GameSettings.saveCoinsAndScore(2);
        GameSettings.cycleSfxVolume();        // settings menu: 6 -> 3
        GameSettings.cycleMusicVolume();      // 6 -> 3 -> 1
        GameSettings.cycleMusicVolume();
        GameSettings.buttonLayout = 1;        // controls screen
        GameSettings.dpadSize = 1.5f;
        GameSettings.saveButtonLayout();
        GameSettings.missionsNormal = 3;
        GameSettings.saveMissionProgress(1);
        GameSettings.setStageUnlocked(2, 3);  // tournament won on Waterfall
        GameSettings.unlockTournament();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Each read uses -1 as its default, so a key that was never written fails the assert
        // instead of matching a zero.
        assertEquals(750, prefs.getLong("total coins", -1));
        assertEquals(4900, prefs.getLong("high score", -1));
        assertEquals(3f, prefs.getFloat("sfx volume", -1), 0);
        assertEquals(1f, prefs.getFloat("music volume", -1), 0);
        assertEquals(1, prefs.getInt("Btns Set", -1));
        assertEquals(1.5f, prefs.getFloat("dpadSize", -1), 0);
        assertEquals(3, prefs.getInt("missionsNormal", -1));
        assertEquals(3, prefs.getInt("Waterfall", -1));
        assertTrue(prefs.getBoolean("tournament available", false));

        // Resetting the statics before this load proves the values below come from the
        // preferences, not from the first half's leftovers.
        freshState();
        GameSettings.load(context);
        assertEquals(750, GameSettings.totalCoins);
        assertEquals(4900, GameSettings.highScore);
        assertEquals(3f, GameSettings.sfxVolume, 0);
        assertEquals(1f, GameSettings.musicVolume, 0);
        assertEquals(1, GameSettings.buttonLayout);
        assertEquals(1.5f, GameSettings.dpadSize, 0);
        assertEquals(3, GameSettings.missionsNormal);
        assertEquals(3, GameSettings.stageUnlocked[2]);
        assertTrue(GameSettings.tournamentAvailable);
    }
}
