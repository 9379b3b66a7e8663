package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static host.GameDriver.field;
import static host.GameDriver.setField;

import android.content.SharedPreferences;

import host.GameDriver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Survival rounds and the tournament bracket from the start: each fight is won by one lethal hit
 * on the CPU, then the game's own results pages, LevelScreen2 and the next fight follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class SurvivalTournamentTest {
    private GameDriver d;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /** A new install each time: the settings are statics that outlive a test. */
    @Before
    public void start() {
        GameDriver.newInstall();
        d = new GameDriver(new PrintStream(log, true)).start(true);
        run("button positive", "wait 1", "tap 240 160", "wait 1", "tap 240 160", "wait 1",
                "tap 279 140", "wait 1", "tap 240 160", "wait 1");
    }

    private void run(String... lines) {
        for (String l : lines) d.run(l);
    }

    private String screenName() {
        return d.screen().getClass().getSimpleName();
    }

    /** Frames until the fight screen shows, at most ten seconds. */
    private Fighter nextFight() throws Exception {
        for (int i = 0; i < 600 && !screenName().equals("LevelScreen3"); i++) d.frame();
        assertEquals("LevelScreen3", screenName());
        return (Fighter) field(d.screen(), "level");
    }

    /**
     * Starts the round, knocks the CPU out and pages the results to the last page. The fight
     * opens paused: the pause button twice resumes it.
     */
    private void winRound(Fighter m) throws Exception {
        endRound(m, m.getTarget());
    }

    /** As winRound, but the lethal hit lands on the given fighter (the player to lose). */
    private void endRound(Fighter m, Fighter2 loser) throws Exception {
        run("tap 240 284", "wait 1", "tap 240 284");
        for (int i = 0; i < 600 && !m.knockedDown; i++) d.frame();
        assertTrue("the round starts", m.knockedDown);
        // One lethal hit; landing hits in a real fight is FightTest's part.
        loser.applyDamage(loser.maxHp);
        d.frames(0.1f);
        assertEquals("knock-out", 1, m.frameCount);
        Object hud = field(d.screen(), "hud");
        for (int i = 0; i < 600 && !(Boolean) field(hud, "resultsShown"); i++) d.frame();
        run("tap 440 30", "tap 440 30");
        assertEquals("last results page", 2, field(hud, "resultsPage"));
    }

    @Test
    public void survivalNextRoundCarriesHealthAndCountsWins() throws Exception {
        // Survival, Single; Next, Dragon Den, Easy, Start.
        run("down 240 198", "up 240 198", "wait 1", "down 299 124", "up 299 124", "wait 1",
                "tap 415 36", "tap 66 207", "tap 415 220", "tap 415 36");
        assertEquals(4, ((LevelScreen2) d.screen()).stage);
        Fighter first = nextFight();
        first.getOpponent().maxHp = 150; // the player took damage
        winRound(first);
        assertEquals("one win", 1, GameSettings.reserved);
        int hp = first.getOpponent().maxHp;
        // The next CPU is drawn from the pools; one pool of one character keeps it the same.
        first.hud.pools.clear();
        first.hud.pools.add(new FightSettings.PlayerPool(0, FightSettings.CharacterGroup.NARUTO));
        run("tap 240 175");
        assertEquals("next round", 5, ((LevelScreen2) d.screen()).stage);
        Fighter second = nextFight();
        assertEquals("health carried", hp, second.getOpponent().maxHp);
        assertEquals("a new CPU at full health", 228, second.getTarget().maxHp);
        winRound(second);
        assertEquals("two wins", 2, GameSettings.reserved);
    }

    /** Tournament, then the Random cell (first place 400 coins), Start Tournament: the bracket. */
    private LevelScreen2 enterBracket() throws Exception {
        GameSettings.unlockTournament();
        run("down 326 270", "up 326 270", "wait 2", "tap 400 50", "button positive");
        // The CPU cards are shuffled with the screen's random; a fixed one keeps them the same.
        setField(d.screen(), "random", new java.security.SecureRandom() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        run("tap 415 36");
        LevelScreen2 bracket = (LevelScreen2) d.screen();
        assertEquals("bracket", 7, bracket.stage);
        return bracket;
    }

    @Test
    public void tournamentBracketToFirstPlacePrize() throws Exception {
        LevelScreen2 bracket = enterBracket();
        FightSettings.RosterEntry me = bracket.board.roster.get(0);
        for (int round = 0; round < 3; round++) {
            float x = me.body().position.x;
            winRound(nextFight());
            assertEquals(round + 1, GameSettings.reserved);
            run("tap 240 175");
            assertEquals("bracket advance", 8, ((LevelScreen2) d.screen()).stage);
            assertTrue("round won", me.isWinner(round));
            if (round < 2) {
                nextFight();
                assertTrue("the card moved on", me.body().position.x > x);
            }
        }
        for (int i = 0; i < 600 && !log.toString().contains("dialog: First Place!"); i++) d.frame();
        assertTrue(log.toString(), log.toString().contains("dialog: First Place!"));
        long coins = GameSettings.totalCoins;
        run("button positive", "wait 0.2");
        assertEquals("first prize", coins + GameSettings.characterCosts[8], GameSettings.totalCoins);
        SharedPreferences prefs = (SharedPreferences) field(GameSettings.class, "prefs");
        assertEquals("stage status saved", 3, prefs.getInt("Random", 0));
        assertEquals("coins saved", GameSettings.totalCoins, prefs.getLong("total coins", 0));
        assertEquals("MainMenuScreen", screenName());
    }

    @Test
    public void lostFinalSlidesTheRightFinalistToTheCentre() throws Exception {
        // When the right-hand finalist wins the final, its card ends in the centre slot at x 208.
        LevelScreen2 bracket = enterBracket();
        winRound(nextFight());
        run("tap 240 175");
        winRound(nextFight());
        run("tap 240 175");
        Fighter last = nextFight();
        endRound(last, last.getOpponent()); // the player loses the final
        run("tap 240 175");
        FightSettings.RosterEntry winner = bracket.board.roster.get(4);
        for (int i = 5; i < 8; i++) {
            if (bracket.board.roster.get(i).isWinner(1)) winner = bracket.board.roster.get(i);
        }
        for (int i = 0; i < 600 && !log.toString().contains("dialog: Second Place"); i++) d.frame();
        assertTrue(log.toString(), log.toString().contains("dialog: Second Place"));
        assertEquals("in the centre slot", 207, winner.body().position.x, 1.5f);
        assertEquals("full size", 64, winner.body().width, 0);
    }
}
