package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.GameActivity;
import com.dravevo.animethelastbattleofthecosmos.gameLow.AnimeWar;
import gl.GLStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MissionListTest {
    /** Starts the game activity and its first GL surface, which loads the roster and missions. */
    static GameActivity launchGame() {
        // Gives every media source a 1000 ms duration and no preparation delay, so Robolectric's
        // MediaPlayer shadow can prepare the game's sounds instead of rejecting an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameActivity game = Robolectric.buildActivity(AnimeWar.class).setup().get();
        game.onSurfaceCreated(GLStandIn.create(), null);
        return game;
    }

    @Test
    public void shippedMissionsAreJudgedPerTierWithTheTierReward() {
        MissionList missions = launchGame().dataStore;
        assertEquals("lines in missions.txt", 12, missions.maxMissionNum);
        // These counters are line indices. getCurrentMission(tier) returns the line picked here,
        // as the trailing comments show.
        GameSettings.missionsEasy = 0;   // COMBO MORE 5 50
        GameSettings.missionsNormal = 1; // HEALTH MORE 40 60
        GameSettings.missionsHard = 2;   // ACTION TELEPORT MORE 2 70
        assertEquals("Achieve a combo of 5 or more", missions.getDescription(0));
        assertEquals(50, missions.getReward(0));
        assertEquals(90, missions.getReward(1));
        assertEquals(140, missions.getReward(2));

        // A fresh FightSettings gives a player at full health, 228 hp.
        Fighter2 player = new BattleScene(new FightSettings()).getOpponent();
        int easy = missions.getCurrentMission(0), normal = missions.getCurrentMission(1),
                hard = missions.getCurrentMission(2);
        assertTrue(missions.isMissionMet(easy, player, 5));
        assertFalse(missions.isMissionMet(easy, player, 4));
        // Full health passes HEALTH MORE 40, and the combo argument is not used. After 150 damage
        // the player has 78 of 228 left, about 34%, so the check fails.
        assertTrue(missions.isMissionMet(normal, player, 0));
        player.applyDamage(150); // 78 of 228 left, under 40%
        assertFalse(missions.isMissionMet(normal, player, 0));
        // One reduceHp call counts one teleport. ACTION TELEPORT MORE 2 needs two, so it only
        // passes after the second call.
        player.reduceHp(1); // a teleport spends a stock
        assertFalse(missions.isMissionMet(hard, player, 0));
        player.reduceHp(1);
        assertTrue(missions.isMissionMet(hard, player, 0));

        missions.incrementProgress(0);
        assertEquals("next easy line", 60, missions.getReward(0));
    }
}
