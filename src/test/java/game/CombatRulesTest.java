package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hits, guards and knock-outs on matches built from a FightSettings as LevelScreen2 builds them. */
@RunWith(RobolectricTestRunner.class)
public class CombatRulesTest {
    private FightSettings settings;

    @Before
    public void normalMatch() {
        CharacterSelectScreen.difficulty = 0;
        settings = new FightSettings();
        settings.setStageIndex(2); // hard tier
    }

    /** Walks the enemy (x 360) to x 180, inside the player's reach (player at 120, 64 wide). */
    private static void closeIn(Fighter2 enemy) {
        enemy.move(1f, -18f);
        assertEquals(180f, enemy.position.x, 1e-3);
    }

    @Test
    public void hitLowersHealthOnlyInReachAndGuardTakesItOnStamina() {
        BattleScene match = new BattleScene(settings);
        Fighter2 player = match.getOpponent(), enemy = match.getTarget();

        match.resolver.handleHit(player, enemy);
        assertEquals("out of reach", 228, enemy.maxHp);
        closeIn(enemy);
        match.resolver.handleHit(player, enemy);
        assertEquals(223, enemy.maxHp);
        assertEquals("hit reaction", 13, enemy.getMoveId());

        // The player presses guard (input 4); the controller takes two frames to raise it.
        match.stateListener.onJump();
        match.animator.update(1 / 60f);
        match.animator.update(1 / 60f);
        assertEquals(2, player.getMoveId());
        match.resolver.handleHit(enemy, player);
        assertEquals(228, player.maxHp);
        assertEquals(72 - 5, player.maxStamina);
    }

    @Test
    public void knockOutEndsTheMatchAndResetScoresIt() {
        BattleScene match = new BattleScene(settings);
        Fighter2 player = match.getOpponent(), enemy = match.getTarget();
        match.knockedDown = true; // the intro is over
        match.speed = 1 / 60f;
        closeIn(enemy);

        for (int i = 0; i < 5; i++) match.resolver.handleCounterHit(player, enemy); // 40 each
        match.updateMovement();
        assertEquals("28 hp left", 0, match.frameCount);
        assertEquals("combo kept", 5, match.hitCount);

        match.resolver.handleCounterHit(player, enemy);
        assertEquals("knocked out", 1, enemy.getState());
        match.updateMovement();
        assertEquals(1, match.frameCount);

        match.reset();
        // 5-hit combo at 200, times 1 + (100% health + 150 for hard) / 100
        assertEquals(3500, player.score);
        assertEquals(70, player.coins);
    }

    @Test
    public void actionsThePlayerUsedCountInTheScore() {
        BattleScene match = new BattleScene(settings);
        Fighter2 player = match.getOpponent();
        // The player presses attack (input 5); the controller starts it on the next frame. The
        // results screen lists it under "Attacks Used", beside teleports, supers and ultimates.
        match.stateListener.onAttackEnd();
        match.animator.update(1 / 60f);
        match.animator.update(1 / 60f);

        match.reset();
        assertTrue("score " + player.score, player.score > 0);
        assertEquals(player.score / 50, player.coins);
    }

    @Test
    public void teamMatchEndsWhenBothOfASideAreOutAndResetScoresIt() {
        DuelMatch match = new DuelMatch(settings);
        Fighter2 player = match.getOpponent(), enemy = match.getTarget();
        match.knockedDown = true;
        match.speed = 1 / 60f;
        closeIn(enemy);

        for (int i = 0; i < 5; i++) match.resolver.handleCounterHit(player, enemy);
        match.advancePhysics();
        assertEquals(5, match.hitCount);
        match.resolver.handleCounterHit(player, enemy);
        assertEquals(1, enemy.getState());
        match.advancePhysics();
        assertEquals("partner still standing", 0, match.frameCount);

        match.getInactiveOpponent().applyDamage(228);
        match.advancePhysics();
        assertEquals(1, match.frameCount);

        match.reset();
        // both player fighters at full health: 100%, +150 for hard
        assertEquals(3500, match.score);
        assertEquals(70, match.rewardUnits);
    }

    @Test
    public void aDashThatMeetsALiveFighterLandsInBothMatchKinds() {
        // The CPU's dash (move 15) reaching the player lands: it marks the hit and staggers him.
        BattleScene single = new BattleScene(settings);
        closeIn(single.getTarget());
        single.getTarget().setMoveId(15);
        single.resolveOverlap();
        assertTrue("1v1 dash landed", single.getTarget().dead);
        assertEquals(13, single.getOpponent().getMoveId());

        DuelMatch team = new DuelMatch(settings);
        closeIn(team.getTarget());
        team.getTarget().setMoveId(15);
        team.resolveCollision();
        assertTrue("team dash landed", team.getTarget().dead);
        assertEquals(13, team.getOpponent().getMoveId());
    }

    @Test
    public void theCpusSingleDashLeftSpendsItsEnergyOnce() {
        // The CPU's one-off dash (state 15) costs 10 energy and then returns the CPU to idle.
        BattleScene match = new BattleScene(settings);
        match.getTarget().maxEnergy = 100;
        match.inputHandler.actionQueue.add(15);
        match.inputHandler.state = 15;
        match.inputHandler.update(1 / 60f);
        match.inputHandler.update(1 / 60f);
        assertEquals(90, match.getTarget().maxEnergy);
    }
}
