package game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import framework.MultiAtlas;
import game.CharacterSelectScreen;
import game.ControlsScreen;
import game.GameAssets;
import game.GameSettings;
import game.LevelScreen2;
import game.MainMenuScreen;
import game.TutorialScreen;
import host.GameDriver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The menu jobs through the real start: intro and prompts, settings, controls editor, modes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class MenuJobsTest {
    GameDriver d;
    SharedPreferences prefs;
    long now;

    /** A new install: the settings are statics that outlive a test. */
    @Before
    public void newInstall() {
        GameDriver.newInstall();
        GameSettings.initialized = false;
        GameSettings.sfxVolume = 6;
        GameSettings.musicVolume = 6;
        GameSettings.vfxEnabled = true;
        GameSettings.buttonLayout = 0;
        GameSettings.resetButtonLayout();
        // The framework's clock (DateUtils.isToday) starts at 1970 here; the game's Calendar
        // reads the real one.
        now = System.currentTimeMillis();
        SystemClock.setCurrentTimeMillis(now);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void start() {
        d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        d.button("positive"); // consent
    }

    /** A returning player who took today's bonus: the intro leads to the main menu. */
    private void startSeen() {
        prefs.edit().putBoolean("First Time", false).putLong("Date", now).commit();
        start();
        intro();
    }

    /** Two taps on the intro: the first stops the rising title, the second goes on. */
    private void intro() {
        d.tap(240, 160);
        d.tap(240, 160);
    }

    private int state() {
        return (Integer) GameDriver.field(d.screen(), "screenState");
    }

    /** Title, message and the text view a dialog of the menu shows. */
    private static String dialogText() {
        AlertDialog a = (AlertDialog) ShadowDialog.getLatestDialog();
        if (a == null || !a.isShowing()) return "";
        ShadowAlertDialog s = shadowOf(a);
        View v = s.getView();
        return s.getTitle() + "|" + s.getMessage() + "|" + (v instanceof TextView ? ((TextView) v).getText() : "");
    }

    @Test
    public void firstRunNoThenDailyStreakThenExit() throws Exception {
        prefs.edit().putLong("Date", now - DateUtils.DAY_IN_MILLIS).putInt("Daily bonus", 2).commit();
        start();
        intro();
        assertEquals(6, state());
        d.frames(0.5f);
        d.tap(279, 140); // No
        d.frames(1);
        assertFalse(prefs.getBoolean("First Time", true));
        assertEquals(4, state());
        d.frames(1.5f);
        assertEquals(5000 + 800, GameSettings.totalCoins); // day 3 of the streak
        assertEquals(5800, prefs.getLong("total coins", 0));
        assertEquals(3, prefs.getInt("Daily bonus", 0));
        assertTrue(DateUtils.isToday(prefs.getLong("Date", 0)));
        d.tap(240, 160);
        d.frames(1.5f);
        assertEquals(3, state());
        d.back();
        d.back();
        assertEquals(0, state());
        d.back();
        assertTrue(dialogText().contains("Are you sure you want to exit?"));
        d.button("positive");
        assertTrue(d.game.isFinishing());
    }

    @Test
    public void yesOnTheFirstRunPromptStartsTheTutorial() throws Exception {
        start();
        intro();
        d.frames(0.5f);
        d.tap(200, 140); // Yes
        d.frames(0.5f);
        assertTrue(d.screen() instanceof TutorialScreen);
        assertTrue(prefs.getBoolean("First Time", true)); // the tutorial's end marks it seen
    }

    @Test
    public void settingsPanelChangesAreSaved() throws Exception {
        startSeen();
        assertEquals(1, state());
        assertTrue(GameAssets.music.isPlaying());
        d.tap(21, 20); // gear
        d.tap(96, 70); // sfx 6 -> 3
        d.tap(96, 110); // music 6 -> 3 -> 1 -> 0
        d.tap(96, 110);
        d.tap(96, 110);
        d.frames(0.2f);
        assertFalse(GameAssets.music.isPlaying());
        MultiAtlas vfx = d.game.sound;
        d.tap(98, 150); // vfx off
        assertFalse(prefs.getBoolean("vfx enabled", true));
        d.tap(98, 150); // on: the atlases load again
        assertNotSame(vfx, d.game.sound);
        d.tap(43, 188); // control style
        d.tap(295, 150); // GamePad
        assertEquals(3f, prefs.getFloat("sfx volume", 0), 0);
        assertEquals(0f, prefs.getFloat("music volume", 6), 0);
        assertTrue(prefs.getBoolean("vfx enabled", false));
        assertEquals(1, prefs.getInt("Btns Set", 0));
    }

    @Test
    public void controlsEditorMovesResizesResetsAndSaves() throws Exception {
        editorWithTheLeftButtonMoved();
        assertTrue(d.screen() instanceof ControlsScreen);
        d.tap(152, 148); // zoom in, beside the moved button
        assertEquals(1.2f, GameSettings.leftBtnSize, 0.001f);
        d.tap(224, 268); // menu
        d.tap(240, 160); // Reset
        assertEquals(46, GameSettings.leftBtnX, 0);
        d.tap(224, 268); // menu closed
        d.touch(0, 105, 18); // the up button
        d.touch(2, 200, 150);
        d.touch(1, 200, 150);
        d.tap(224, 268);
        d.tap(240, 120); // Done
        assertTrue(d.screen() instanceof LevelScreen2);
        assertEquals(200, prefs.getFloat("upBtnX", 0), 0);
        assertEquals(150, prefs.getFloat("upBtnY", 0), 0);
        assertEquals(46, prefs.getFloat("leftBtnX", 0), 0);
        assertEquals(1, prefs.getFloat("leftBtnsize", 0), 0);
        d.frames(0.5f);
        assertTrue(d.screen() instanceof MainMenuScreen);
    }

    @Test
    public void controlsEditorButtonsArePickedWhereDrawnAfterAReset() throws Exception {
        // After Reset, a dragged button is picked at its reset place again, not at the old spot.
        editorWithTheLeftButtonMoved();
        d.tap(224, 268); // menu
        d.tap(240, 160); // Reset
        d.tap(224, 268); // menu closed
        d.touch(0, GameSettings.leftBtnX, GameSettings.leftBtnY); // drawn back at 46, 18
        d.touch(2, 200, 150);
        d.touch(1, 200, 150);
        assertEquals(200, GameSettings.leftBtnX, 0);
        assertEquals(150, GameSettings.leftBtnY, 0);
    }

    /** Opens the controls editor from the menu's settings and drags the left button to 120, 100. */
    private void editorWithTheLeftButtonMoved() {
        startSeen();
        d.tap(21, 20);
        d.tap(43, 188);
        d.tap(366, 220); // EDIT
        d.tap(240, 160); // past the instructions
        d.touch(0, 46, 18); // the left button
        d.touch(2, 120, 100);
        d.touch(1, 120, 100);
    }

    @Test
    public void modesReachCharacterSelectAndTournamentsUnlockAtEightCharacters() throws Exception {
        startSeen();
        d.tap(291, 101); // Singleplayer
        d.tap(326, 270); // Tournament
        assertTrue(dialogText().contains("unlock 8 or more characters"));
        d.button("positive");
        d.tap(240, 198); // Survival
        d.tap(180, 124); // Team
        assertTrue(d.screen() instanceof CharacterSelectScreen);
        assertEquals(1, CharacterSelectScreen.difficulty);
        assertTrue(CharacterSelectScreen.teamMode);
        for (int id = 2; id <= 6; id++) d.game.saveManager.updateUnlocked("" + id, 1); // as bought
        d.back();
        intro();
        d.tap(291, 101);
        d.frame();
        assertTrue(dialogText().contains("You have unlocked tournament mode"));
        assertTrue(prefs.getBoolean("tournament available", false));
        d.button("positive");
        d.tap(240, 52); // Practice
        d.tap(299, 52); // Single
        assertEquals(2, CharacterSelectScreen.difficulty);
        assertFalse(CharacterSelectScreen.teamMode);
        d.back();
        intro();
        d.tap(291, 101);
        d.tap(326, 270); // Tournament
        assertEquals(7, state());
        d.tap(80, 210); // Dragon Den
        assertTrue(dialogText().contains("Dragon Den Tournament:"));
        d.button("positive");
        assertTrue(d.screen() instanceof CharacterSelectScreen);
        assertEquals(3, CharacterSelectScreen.difficulty);
        assertFalse(CharacterSelectScreen.teamMode);
    }
}
