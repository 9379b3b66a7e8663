package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.GameDriver;

/**
 * The first-run tutorial played with the on-screen controls (layout 0 at its default places):
 * each scripted step must move on from the player's own touches, and the last one must save the
 * tutorial as seen and open the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class TutorialJobTest {
    private GameDriver d;
    private TutorialController t;

    @Test
    public void stepsAdvanceOnThePlayersTouchesToTheEndWhichMarksTheTutorialSeen() {
        GameSettings.firstTime = true;        // as a new install starts
        GameSettings.buttonLayout = 0;
        d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        d.run("button positive");             // consent dialog
        d.game.setScreen(new TutorialScreen(d.game));   // as the menu's Help / first-run Yes do
        d.frame();
        t = ((TutorialScreen) d.screen()).tutorial;
        assertTrue("it opens on its pause menu", t.grounded);
        d.tap(240, 284);                      // pause button: play
        d.tap(160, 150);                      // control style: Original
        at(-3);
        for (int i = 0; i < 3; i++) d.tap(240, 160);   // welcome texts
        hold(164, 18, 1, 1.5f);               // right
        hold(46, 18, 2, 1.5f);                // left
        d.tap(164, 18);                       // double tap right: dash
        d.frame();
        hold(164, 18, 3, 0.5f);
        for (int i = 0; i < 180 && t.getTarget().getMoveId() != 7; i++) d.frame();
        hold(105, 18, 4, 0.2f);               // up as the CPU strikes: teleport
        hold(288, 18, 5, 1f);                 // guard
        d.tap(240, 160);
        hold(438, 18, 7, 0.2f);               // attack
        for (int i = 0; i < 12 && t.step == 7; i++) {
            press(438, 18, 8, 0.1f);          // attack again: combo
            d.frames(0.1f);
        }
        at(8);
        waitFor(9, 1.5f);
        d.tap(240, 160);
        hold(438, 80, 11, 0.2f);              // super
        waitFor(12, 1.5f);
        d.tap(240, 160);
        hold(363, 18, 14, 8f);                // charge to full
        hold(363, 80, 15, 0.2f);              // ultimate
        d.tap(240, 160);                      // health drained, energy filled
        d.frames(1);
        hold(363, 18, 17, 6f);                // charge the transform bar
        for (int i = 0; i < 3; i++) d.tap(240, 160);
        at(20);
        d.tap(35, 284);                       // player icon: tag switch
        at(21);
        d.tap(240, 160);

        assertTrue(d.screen() instanceof MainMenuScreen);
        assertFalse(GameSettings.firstTime);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(d.game)
                .getBoolean("First Time", true));
    }

    /** Holds a control until the tutorial reaches step (at most seconds), then lets go. */
    private void press(float x, float y, int step, float seconds) {
        d.touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < seconds * 60 && t.step < step; i++) d.frame();
        d.frame();
        d.touch(MotionEvent.ACTION_UP, x, y);
    }

    private void hold(float x, float y, int step, float seconds) {
        press(x, y, step, seconds);
        at(step);
    }

    private void waitFor(int step, float seconds) {
        for (int i = 0; i < seconds * 60 && t.step < step; i++) d.frame();
        at(step);
    }

    private void at(int step) {
        assertEquals("stopped at \"" + t.titleText + "\"", step, t.step);
    }
}
