/*
 * Launches the game twice against the same database and preferences to check that seeding the
 * roster depends on a stored version number. A new install gets every row and stores version 6. A
 * save stored at version 5 that lacks rows 68 to 70 gets just those rows back, and the earlier
 * batches are not applied again.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CharacterDatabaseTest {
    @Test
    public void rosterIsSeededOncePerVersion() {
        GameSettings.characterVersion = 0; // a new install
        GameActivity game = MissionListTest.launchGame();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The count covers the whole table, which holds characters and stages side by side: 70
        // plus 12 makes 82.
        assertEquals("70 characters and 12 stages", 82, game.saveManager.queryAll().getCount());
        // Ichigo starts with 4 skins; the version 1 batch gives him a fifth.
        assertEquals(5, game.saveManager.getCharacterById(8).getTransformationCount());
        assertEquals("1 0 0 0 0", game.saveManager.getCharacterById(8).getTransformations());
        assertEquals(6, prefs.getInt("user available character version", -1));

        // A save from version 5 lacks the version 5 characters; the next start adds only those.
        game.saveManager.getWritableDatabase().delete("CharactersStatus", "_id >= 68 AND _id <= 70", null);
        prefs.edit().putInt("user available character version", 5).commit();
        game = MissionListTest.launchGame();
        assertEquals(82, game.saveManager.queryAll().getCount());
        assertNotNull(game.saveManager.getCharacterByName("Jiren"));
        // The transformations are unchanged, so the restart ran only the missing batch.
        assertEquals("1 0 0 0 0", game.saveManager.getCharacterById(8).getTransformations());
        assertEquals(6, prefs.getInt("user available character version", -1));
    }
}
