/*
 * Drives the whole app from a new install with GameDriver scripts: taps and down/up presses at
 * coordinates on the 480x320 landscape screen, and waits in seconds of frames. It then reads and
 * sets the match's private fields by reflection. Each fight call builds a fresh driver, passes the
 * consent dialog and opening screens, and picks a mode and Single or Team. On the select screen it
 * fixes the random so the CPU's pick is the same on every run. Once the fight opens, startRound
 * resumes it and waits for the intro. The tests cover movement, guard and tag switch, the pause
 * menu, the practice CPU settings, knock-out scoring with its saved preferences and mission
 * progress, and a super launched after a slow frame.
 */
package game.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static host.GameDriver.field;
import static host.GameDriver.setField;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.SharedPreferences;
import framework.Screen;
import game.FightSettings.CharacterGroup;
import game.Fighter;
import game.Fighter2;
import game.GameSettings;
import host.GameDriver;

/**
 * The fight jobs from the start: a 2v2 and a 1v1 fight against the CPU, the pause menu, the
 * practice CPU settings and the match end. The CPU picks the first shown character, so every run
 * meets the same fighter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class FightTest {
    /**
     * Each test rebuilds this driver through fight or its own start, and the helpers reach it
     * here.
     */
    private GameDriver d;

    private void run(String... lines) {
        for (String l : lines) d.run(l);
    }

    /** From the start to a fight: mode row (x, y), then Single or Team, character select, Start. */
    private Fighter fight(int rowX, int rowY, boolean team) throws Exception {
        // The offline path: the driver starts signed out of nothing and goes straight to the
        // consent dialog.
        return fight(rowX, rowY, team, false);
    }

    /** Online, the stand-in sign-in screen comes first and is answered Sign in. */
    private Fighter fight(int rowX, int rowY, boolean team, boolean online) throws Exception {
        // Score and mission tiers are statics left by earlier tests. Zeroing them makes the
        // mission checked later the first line of each tier, and makes the scores start from
        // nothing.
        GameDriver.newInstall();                // a new install each time
        GameSettings.highScore = 0;
        GameSettings.missionsEasy = GameSettings.missionsNormal = GameSettings.missionsHard = 0;
        // Online passes false to start, which puts the sign-in screen ahead of the consent dialog.
        d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(!online);
        if (online) d.click("Sign in");
        // The coordinate pairs before the mode row walk the opening screens to the main menu. Team
        // then presses 180 52 and Single 299 52, and 415 36 moves on to character select.
        run("button positive", "wait 2", "tap 240 160", "wait 1", "tap 240 160", "wait 2",
                "tap 279 140", "wait 2", "tap 240 160", "wait 2",
                "down " + rowX + " " + rowY, "up " + rowX + " " + rowY, "wait 1",
                team ? "down 180 52" : "down 299 52", team ? "up 180 52" : "up 299 52", "wait 2",
                "tap 415 36", "wait 1");
        // This must be set after the select screen is shown and before Start, because it replaces
        // a field of the screen showing at that moment.
        setField(d.screen(), "random", new SecureRandom() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        // This 415 36 is Start. Four seconds of frames let the fight screen load before its match
        // is read.
        run("tap 415 36", "wait 4");
        return match();
    }

    private Fighter match() throws Exception {
        Screen s = d.screen();
        // The match object sits in a field whose name depends on the screen class: "state" on
        // LevelScreen, "level" on the others.
        return (Fighter) field(s, s.getClass().getSimpleName().equals("LevelScreen") ? "state" : "level");
    }

    /** The fight opens paused: the pause button twice resumes it; then the intro plays out. */
    private Fighter startRound(Fighter m) {
        run("tap 240 284", "wait 1", "tap 240 284");
        // knockedDown is the flag that turns true when the intro ends. The wait is capped at 600
        // frames, ten seconds at 60 per second.
        for (int i = 0; i < 600 && !m.knockedDown; i++) d.frame();
        assertTrue("the round starts", m.knockedDown);
        return m;
    }

    @Test
    public void teamFightMovesGuardsAndSwitches() throws Exception {
        Fighter m = startRound(fight(240, 126, true));
        Object player = m.getOpponent();
        float x = ((geometry.Vector2) field(player, "position")).x;
        // Holds the right control for 0.3 s.
        run("down 164 18", "wait 0.3", "up 164 18", "wait 0.3");
        assertTrue("right moves", ((geometry.Vector2) field(player, "position")).x > x);
        run("down 288 18", "wait 0.2");
        // While guard is held, spawnCount reads 9.
        assertEquals("guard", 9, field(player, "spawnCount"));
        run("up 288 18", "wait 0.3");
        // Setting readyA lets the tap on the player icon at 35 284 switch fighters without
        // waiting.
        setField(m, "readyA", true);
        run("tap 35 284");
        assertNotSame("the partner tags in", player, m.getOpponent());
    }

    @Test
    public void pauseMenuComboListRestartAndQuit() throws Exception {
        Fighter m = fight(240, 126, false);
        Screen first = d.screen();
        // The pause menu's panels show in the match's flags: attacking for the combo list,
        // guarding for the restart confirm, and hurt for the CPU settings.
        run("tap 240 284", "wait 0.5", "tap 238 180");
        assertTrue("combo list", (Boolean) field(m, "attacking"));
        run("tap 240 284", "tap 240 140");
        assertFalse((Boolean) field(m, "attacking"));
        assertTrue("restart asks", (Boolean) field(m, "guarding"));
        run("tap 279 140");
        assertFalse("No closes the confirm", (Boolean) field(m, "guarding"));
        // Restart again, then Yes at 200 140. A new screen object proves the fight was rebuilt.
        run("tap 240 140", "tap 200 140", "wait 4");
        assertEquals("LevelScreen3", d.screen().getClass().getSimpleName());
        assertNotSame("restarted", first, d.screen());
        // Quit at 240 100 and confirm, which leads back to character select.
        run("tap 240 284", "wait 0.5", "tap 240 100", "tap 200 140", "wait 1");
        assertEquals("CharacterSelectScreen", d.screen().getClass().getSimpleName());
    }

    @Test
    public void practiceCpuSettingsChangeTheCpuActions() throws Exception {
        Fighter m = fight(240, 52, false);
        // The pool is copied because the field returns the live list. Comparing that list with
        // itself would always be equal even after the toggle changes it.
        ArrayList<?> pool = new ArrayList<>((java.util.List<?>) field(field(m, "inputHandler"), "actionPool"));
        run("tap 240 284", "wait 0.5", "tap 240 140");
        assertTrue("the CPU settings open", (Boolean) field(m, "hurt"));
        run("tap 225 193");
        assertNotEquals("Move toggled", pool, field(field(m, "inputHandler"), "actionPool"));
    }

    @Test
    public void knockOutScoresReportsAndShowsResults() throws Exception {
        // Played online, so the leaderboard submission checked below takes place.
        Fighter m = startRound(fight(240, 126, false, true));
        long coins = GameSettings.totalCoins;
        // With both fighters at 1 hp, whichever hit lands first ends the round. The test only
        // needs a knock-out, not a particular winner.
        setField(m.getTarget(), "maxHp", 1);  // the first hit either way knocks out
        setField(m.getOpponent(), "maxHp", 1);
        // A combo of 5 meets the first mission of each tier.
        setField(m, "hitCount", 5);           // the first mission: a combo of 5 or more
        // Up to 60 walk-and-attack cycles, stopping as soon as frameCount turns 1.
        for (int i = 0; i < 60 && m.frameCount != 1; i++) {
            run("down 164 18", "wait 0.2", "up 164 18", "tap 438 18", "wait 0.2");   // walk in, attack
        }
        assertEquals("knock-out", 1, m.frameCount);
        Object hud = field(d.screen(), "hud");
        for (int i = 0; i < 600 && !(Boolean) field(hud, "resultsShown"); i++) d.frame();
        assertTrue("coins", GameSettings.totalCoins > coins);
        SharedPreferences prefs = (SharedPreferences) field(GameSettings.class, "prefs");
        assertEquals("coins saved", GameSettings.totalCoins, prefs.getLong("total coins", 0));
        assertTrue("high score saved", prefs.getLong("high score", 0) > 0);
        // frameIndex 0, 1 or 2 selects the key for this fight's tier. One met mission saves
        // progress 1 there.
        String tier = new String[] {"missionsEasy", "missionsNormal", "missionsHard"}[(Integer) field(m, "frameIndex")];
        assertEquals("mission met, progress saved for the tier", 1, prefs.getInt(tier, 0));
        // Leaderboard scores are kept in a SharedPreferences file named with the achievements
        // client's key. The player's score must appear among its values as a long.
        Object achievements = field(d.game, "snapshotsClient");
        SharedPreferences games = d.game.getSharedPreferences(
                "gms_stub_games_" + field(achievements, "key"), android.content.Context.MODE_PRIVATE);
        assertTrue("score sent to the tier's leaderboard", games.getAll().containsValue(
                (long) (Integer) field(m.getOpponent(), "score")));
        // Two taps at the top right page through to the last results page, and 240 110 leaves to
        // character select.
        run("tap 440 30", "tap 440 30");
        assertEquals("last results page", 2, field(hud, "resultsPage"));
        run("tap 240 110", "wait 1");
        assertEquals("CharacterSelectScreen", d.screen().getClass().getSimpleName());
    }

    @Test
    public void aKnockOutWithTheMissionUnmetPaysNoMissionReward() throws Exception {
        // Without the first mission's combo of 5 the coins are only the score's, 1 per 50.
        Fighter m = startRound(fight(240, 126, false));
        // Only the score pays here, at 1 coin per 50 points: a score of 3500 adds 70 coins.
        long coins = GameSettings.totalCoins;
        setField(m.getTarget(), "maxHp", 1);
        setField(m.getOpponent(), "maxHp", 1);
        for (int i = 0; i < 60 && m.frameCount != 1; i++) {
            run("down 164 18", "wait 0.2", "up 164 18", "tap 438 18", "wait 0.2");
        }
        assertEquals("knock-out", 1, m.frameCount);
        // A second later the fight screen is still showing.
        run("wait 1");
        assertEquals("LevelScreen3", d.screen().getClass().getSimpleName());
        // dirty stays false when the mission was not met.
        assertFalse("mission unmet", (Boolean) field(m, "dirty"));
        assertEquals(coins + (Integer) field(m.getOpponent(), "score") / 50, GameSettings.totalCoins);
    }

    /**
     * The player's super resets Minato's move frame and launches on the next update, where his
     * renderer builds the attacker from that frame: a slow frame in between must not skip it.
     */
    @Test
    public void aSuperAfterASlowFrameStillBuildsMinatosAttacker() throws Exception {
        // A new install's character version, since the settings are statics that survive earlier
        // tests.
        GameSettings.characterVersion = 0;
        d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        d.button("positive");
        Fighter m = startRound((Fighter) field(d.fight(CharacterGroup.MINATO, CharacterGroup.NARUTO), "level"));
        Fighter2 player = m.getOpponent();
        // Full energy, so the super can be paid for.
        setField(player, "maxEnergy", 100);
        // State 7 is the super.
        setField(m, "state", 7);                // the super, as its button sets it
        // Sleeping 300 ms makes the next frame's time step large, which is the slow frame between
        // the reset and the launch.
        Thread.sleep(300);
        d.frame();
        d.frame();
        // A spawnCount of 20 and a built target show that the super launched and its attacker
        // exists.
        assertEquals(20, player.spawnCount);
        assertNotNull("the attacker", player.target);
    }
}
