/*
 * Runs one battle level as a phase-driven screen: the constructor places touch zones for the
 * chosen button layout, creates a BattleScreen hud tied to the level and loads mission data, and
 * then update and present both branch on phase. Phase 0 becomes 1 at once. In phase 1 touches feed
 * the level's stateListener and the level is stepped, and in 2 touches drive the pause menu. In 3
 * the level keeps stepping until hud.resultsShown and then result-page touches are read, while 4
 * and 5 hand off to another screen. The level's boolean flags (attacking, guarding, hurt,
 * grounded, facingRight) and the hud flags (menuClosing, menuClosed, resultsShown, resultsPage,
 * nextPressed) are the shared state these handlers read and write, and reaching frameCount 1
 * during play saves coins, score and mission progress and submits leaderboard scores and
 * achievements.
 */
package game;

import app.core.GameScreen;
import geometry.Box;
import geometry.Circle;
import geometry.Collisions;
import geometry.Vector2;
import game.render.CharacterFactory;
import framework.Engine;
import framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LevelScreen3 extends GameScreen {
    /**
     * Starts at 0 by Java default, so the first update only calls setPhaseReady; values 1 to 5
     * select what update and present do.
     */
    int phase;
    /**
     * Level state driven by this screen; its flags open and close menu sub-states, and its
     * stateListener receives every in-play touch.
     */
    private Fighter level;
    /**
     * Built in the constructor from the same level and registered back on it with setScene; it
     * draws every layer and holds the result-screen flags read here.
     */
    private BattleScreen hud;

    LevelScreen3(Engine engine, BattleScene level) {
        super(engine);
        activity.coinCount = 2;

        // One vector is reused for every touch event; each event overwrites it, and camera.toWorld
        // converts it in place before any hit test.
        touchPoint = new Vector2();
        // Layout 0 puts every button at its own saved position with radius size times 28, except
        // the up button at size times 20; for example, leftBtnSize 1.5 gives a radius of 42. Any
        // other layout value builds the two-pad arrangement below.
        if (GameSettings.buttonLayout == 0) {
            leftArea = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 28.0f);
            centerArea = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 20.0f);
            rightArea = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 28.0f);
            aboveArea = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 28.0f);
            middleArea = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 28.0f);
            belowArea = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 28.0f);
            // The super and ultimate circles sit 5 units higher in y than their saved values,
            // unlike the other six.
            lowerLeftArea = new Circle(GameSettings.superBtnX, 5.0f + GameSettings.superBtnY, GameSettings.superBtnSize * 28.0f);
            upperRightArea = new Circle(GameSettings.ultimateBtnX, 5.0f + GameSettings.ultimateBtnY, GameSettings.ultimateBtnSize * 28.0f);
        } else {
            // Left and right share one row, 26 units either side of dpadX and dpadSize times 15
            // lower in y, with the up circle the same distance higher; with dpadX 60, dpadY 60 and
            // dpadSize 1 they land at (34, 45), (86, 45) and (60, 75), with radii 30, 30 and 20.
            leftArea = new Circle(GameSettings.dpadX - 26.0f, GameSettings.dpadY - (GameSettings.dpadSize * 15.0f), GameSettings.dpadSize * 30.0f);
            centerArea = new Circle(GameSettings.dpadX, GameSettings.dpadY + (GameSettings.dpadSize * 15.0f), GameSettings.dpadSize * 20.0f);
            rightArea = new Circle(GameSettings.dpadX + 26.0f, GameSettings.dpadY - (GameSettings.dpadSize * 15.0f), GameSettings.dpadSize * 30.0f);
            // Around the gpad point, which middleArea takes, belowArea is offset by size times 38
            // in +x, lowerLeftArea by 37 in -x, aboveArea by 39 in -y and upperRightArea by 37 in
            // +y, all with radius size times 20.
            belowArea = new Circle(GameSettings.gpadX + (GameSettings.gpadSize * 38.0f), GameSettings.gpadY, GameSettings.gpadSize * 20.0f);
            middleArea = new Circle(GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 20.0f);
            aboveArea = new Circle(GameSettings.gpadX, GameSettings.gpadY - (GameSettings.gpadSize * 39.0f), GameSettings.gpadSize * 20.0f);
            lowerLeftArea = new Circle(GameSettings.gpadX - (GameSettings.gpadSize * 37.0f), GameSettings.gpadY, GameSettings.gpadSize * 20.0f);
            upperRightArea = new Circle(GameSettings.gpadX, GameSettings.gpadY + (GameSettings.gpadSize * 37.0f), GameSettings.gpadSize * 20.0f);
        }
        // Difficulty 2 adds ten boxes in two columns at x 200 and x 380, each column at y 183,
        // 158, 133, 108 and 83; indexes 0 to 4 are the first column and 5 to 9 the second, and
        // that index is what handleGameTouches passes to setAnimation. At other difficulties the
        // list stays empty.
        if (CharacterSelectScreen.difficulty == 2) {
            int i;
            for (i = 0; i < 5; i++) {
                extraButtons.add(new Box(200.0f, 183 - (i * 25), 30.0f, 20.0f));
            }
            for (i = 0; i < 5; i++) {
                extraButtons.add(new Box(380.0f, 183 - (i * 25), 30.0f, 20.0f));
            }
        }
        // The hud is created from this level and then set as its scene, so hud must exist before
        // setScene is called.
        this.level = level;
        hud = new BattleScreen(surface, level, activity);
        this.level.setScene(hud);
        // Mission data is loaded only at difficulty 0 while the stored mission for this frameIndex
        // is below maxMissionNum; with maxMissionNum 10, a current mission of 10 skips it. The
        // else branch clears active, which later stops updateFrame from checking the mission at
        // all.
        int currentMission = activity.dataStore.getCurrentMission(this.level.frameIndex);
        MissionList missionList = activity.dataStore;
        if (currentMission < missionList.maxMissionNum && CharacterSelectScreen.difficulty == 0) {
            // attackStep keeps the mission, label its description and comboCount its reward;
            // updateFrame later passes attackStep to isMissionComplete and adds comboCount to the
            // opponent's coins.
            this.level.attackStep = missionList.getCurrentMission(this.level.frameIndex);
            this.level.label = missionList.getDescription(this.level.frameIndex);
            this.level.comboCount = missionList.getReward(this.level.frameIndex);
        } else {
            this.level.active = false;
            this.level.canMove = false;
        }

        // Level-start tracking goes through runOnUiThread, so adHelper is called on the Android UI
        // thread.
        Runnable trackStart = new Runnable() {
            @Override
            public void run() {
                activity.adHelper.trackLevelStart(activity);
            }
        };
        activity.runOnUiThread(trackStart);

        // The same stage index picks the track in every later stop and pause of battleMusic.
        GameAssets.playMusic(GameAssets.battleMusic[CharacterFactory.stage]);
    }

    /**
     * These field initializers run after super(engine) and before the constructor body, so the
     * boxes and extraButtons already exist when the constructor fills the list. Every box is
     * hit-tested against world coordinates from camera.toWorld.
     */
    private Box backButton = new Box(224.0f, 268.0f, 32.0f, 32.0f);
    private Box continueButton = new Box(145.0f, 165.0f, 186.0f, 30.0f);
    private Box retryButton = new Box(162.0f, 125.0f, 156.0f, 30.0f);
    private Box quitButton = new Box(94.0f, 85.0f, 292.0f, 30.0f);
    private Box hintButton = new Box(184.0f, 125.0f, 32.0f, 30.0f);
    private Box closeButton = new Box(267.0f, 125.0f, 25.0f, 30.0f);
    private Box pauseButton = new Box(423.0f, 17.0f, 40.0f, 35.0f);
    /**
     * Tested only while hud.adAvailable, and only on result pages.
     */
    private Box menuArea = new Box(256.0f, 100.0f, 128.0f, 80.0f);
    private Box nextButton = new Box(146.0f, 157.0f, 188.0f, 36.0f);
    private Box skipButton = new Box(63.0f, 92.0f, 354.0f, 36.0f);
    /**
     * Raw list of Box that holds ten entries at difficulty 2 and none otherwise, so the hurt-state
     * loop in handleGameTouches does nothing at other difficulties.
     */
    ArrayList extraButtons = new ArrayList();
    Vector2 touchPoint;
    private Circle leftArea;
    private Circle centerArea;
    private Circle rightArea;
    private Circle aboveArea;
    private Circle middleArea;
    private Circle upperRightArea;
    private Circle lowerLeftArea;
    private Circle belowArea;
    /**
     * Remembers which pause-menu choice opened the confirm panel: 1 from retryButton, 2 from
     * quitButton, and 0 when none has been made; hintButton reads it to pick phase 4 or 5.
     */
    private int selectedOption = 0;

    /**
     * Each of these six helpers forwards to one hud draw call; present uses drawLeftLayer and
     * drawRightLayer in phase 1, drawMiddleLayer and drawTopLayer in phase 2, and drawBackLayer
     * and drawFrontLayer in phase 3.
     */
    private void drawBackLayer() {
        hud.drawMenuState();
    }

    private void drawFrontLayer() {
        hud.drawWinScreen();
    }

    private void drawMiddleLayer() {
        hud.drawPlayingScreen();
    }

    private void drawTopLayer() {
        hud.drawPauseOverlay();
    }

    private void drawLeftLayer() {
        hud.drawDialogState();
    }

    private void drawRightLayer() {
        hud.drawDeathBanner();
    }

    /**
     * LevelScreen2.active is set before any branch, including the main-menu branch at difficulty
     * 3.
     */
    private void openNextScreen() {
        LevelScreen2.active = true;
        // Reached in phase 5, after a quit confirmed through hintButton or the skip button on
        // result page 2. Difficulty 1 reopens LevelScreen2 with 1 as second argument, difficulty 3
        // goes to MainMenuScreen, and any other difficulty uses 0.
        if (CharacterSelectScreen.difficulty == 1) {
            game.setScreen(new LevelScreen2(game, 1, 1, CharacterSelectScreen.teamMode));
        } else if (CharacterSelectScreen.difficulty == 3) {
            game.setScreen(new MainMenuScreen(game));
        } else {
            game.setScreen(new LevelScreen2(game, 1, 0, CharacterSelectScreen.teamMode));
        }
    }

    /**
     * Reached in phase 4, from a confirmed retry or from the next button at difficulties other
     * than 1 and 3. Music is stopped only when sound is on, as at every other stop here, before
     * LevelScreen2 opens with 3 and level.hud.
     */
    private void exitToMenu() {
        if (GameSettings.soundEnabled) {
            GameAssets.battleMusic[CharacterFactory.stage].stop();
        }
        game.setScreen(new LevelScreen2(game, 3, this.level.hud));
    }

    private void handleGameTouches() {
        // Handles the pause menu in phase 2. Every event is converted to world coordinates, but
        // only type 1 events are tested against buttons.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = (TouchEvent) touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.camera.toWorld(touchPoint);
            if (event.type != 1) {
                continue;
            }
            if (Collisions.rectContains(backButton, touchPoint)) {
                GameAssets.playSound(GameAssets.menuCloseSound);
                // Each open sub-state is closed the same way: its flag is cleared, grounded is set
                // false and facingRight is set true.
                if (this.level.attacking) {
                    this.level.attacking = false;
                    this.level.grounded = false;
                    this.level.facingRight = true;
                }
                // Order matters here. Clearing attacking also clears grounded, so menuClosing is
                // set only when attacking was not set. Guarding or hurt being set does not stop
                // it, because those branches run after this check.
                if (this.level.grounded) {
                    this.hud.menuClosing = true;
                }
                if (this.level.guarding) {
                    this.level.guarding = false;
                    this.level.grounded = false;
                    this.level.facingRight = true;
                }
                if (this.level.hurt) {
                    this.level.hurt = false;
                    this.level.grounded = false;
                    this.level.facingRight = true;
                }
            }
            // Checked after the back-button block with the same point, so it sees any flags that
            // block just cleared. While guarding or hurt is set only the confirm-panel buttons
            // respond; otherwise the main menu buttons do.
            if (this.level.guarding || this.level.hurt) {
                // Confirms the remembered choice: selectedOption 1 sets phase 4 for exitToMenu, 2
                // stops the music and sets phase 5 for openNextScreen, and 0 only plays the click.
                if (Collisions.rectContains(hintButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    if (this.selectedOption == 1) {
                        this.phase = 4;
                    }
                    if (this.selectedOption == 2) {
                        if (GameSettings.soundEnabled) {
                            GameAssets.battleMusic[CharacterFactory.stage].stop();
                        }
                        this.phase = 5;
                    }
                }
                // Clears guarding only, so a panel opened with hurt stays open.
                if (Collisions.rectContains(closeButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    this.level.guarding = false;
                }
            } else {
                // Sets attacking, which the back button and onBackPressed later clear.
                if (Collisions.rectContains(continueButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    this.level.attacking = true;
                }
                // Retry is not offered at difficulty 1 or 3; at 2 it opens the hurt panel with
                // extraButtons, elsewhere the guarding panel, and both record choice 1.
                if (!(CharacterSelectScreen.difficulty == 1 || CharacterSelectScreen.difficulty == 3) && Collisions.rectContains(retryButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    if (CharacterSelectScreen.difficulty == 2) {
                        this.level.hurt = true;
                    } else {
                        this.level.guarding = true;
                    }

                    this.selectedOption = 1;
                }
                // Quit opens the guarding panel with choice 2 at every difficulty.
                if (Collisions.rectContains(quitButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    this.level.guarding = true;
                    this.selectedOption = 2;
                }
            }
            // Tested last, so the same touch that set hurt through retryButton is also tested
            // against the extra boxes. Every matching box calls setAnimation with its index; a
            // touch in the box at x 380, y 158 passes 6.
            if (this.level.hurt) {
                for (int i2 = 0; i2 < this.extraButtons.size(); i2++) {
                    if (Collisions.rectContains((Box) this.extraButtons.get(i2), touchPoint)) {
                        this.level.setAnimation(i2);
                    }
                }
            }
        }
        // Checked once per update after all events, even when there were none. The flag is
        // consumed here, the level resumes and play continues in phase 1.
        if (this.hud.menuClosed) {
            this.hud.menuClosed = false;
            this.level.grounded = false;
            this.level.facingRight = true;
            this.level.resume();
            this.phase = 1;
        }
    }

    private void setPhaseReady() {
        this.phase = 1;
    }

    private void updateFrame(float delta) {
        // Runs play in phase 1. Type 1 events call onWin and are then checked against the back
        // button; every other type is tested against all eight circles, and because each circle is
        // tested on its own, a point inside overlapping zones fires each matching listener in the
        // order below.
        List<TouchEvent> list = game.getInput().getTouchEvents();
        int touch = list.size();
        for (int i = 0; i < touch; i++) {
            TouchEvent touchEvent = (TouchEvent) list.get(i);
            touchPoint.set(touchEvent.x, touchEvent.y);
            activity.camera.toWorld(touchPoint);
            if (touchEvent.type == 1) {
                this.level.stateListener.onWin();
                // Opening the pause menu returns at once, so later events in this batch and this
                // update's level step are skipped.
                if (Collisions.rectContains(backButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.menuOpenSound);
                    this.level.grounded = true;
                    this.level.pause();
                    this.phase = 2;
                    return;
                }
            } else {
                if (Collisions.circleContainsVector(leftArea, touchPoint)) {
                    this.level.stateListener.onLand();
                }
                if (Collisions.circleContainsVector(centerArea, touchPoint)) {
                    this.level.stateListener.onGuard();
                }
                if (Collisions.circleContainsVector(rightArea, touchPoint)) {
                    this.level.stateListener.onKnockDown();
                }
                if (Collisions.circleContainsVector(aboveArea, touchPoint)) {
                    this.level.stateListener.onJump();
                }
                if (Collisions.circleContainsVector(middleArea, touchPoint)) {
                    this.level.stateListener.onAttackStart();
                }
                if (Collisions.circleContainsVector(belowArea, touchPoint)) {
                    this.level.stateListener.onAttackEnd();
                }
                if (Collisions.circleContainsVector(upperRightArea, touchPoint)) {
                    this.level.stateListener.onLose();
                }
                if (Collisions.circleContainsVector(lowerLeftArea, touchPoint)) {
                    this.level.stateListener.onHurt();
                }
            }
        }
        // The level is stepped after touches are dispatched. frameCount 1 right after a step ends
        // play, moves to phase 3 and resets the level, and update does not call updateFrame in
        // phase 3.
        this.level.setSpeed(delta);
        if (this.level.frameCount == 1) {
            this.phase = 3;
            this.level.reset();
            // The mission reward applies only when the constructor set a mission up and the mission
            // is complete. It is added to the opponent's coins before addCoins below, so the saved
            // total includes it.
            if (this.level.active) {
                // isMissionComplete checks attackStep against the opponent and hitCount; the
                // result goes to both dirty and canMove.
                Fighter fighter = this.level;
                fighter.dirty = activity.dataStore.isMissionComplete(fighter.attackStep, fighter.getOpponent(), this.level.hitCount);
                fighter.canMove = fighter.dirty;
                if (fighter.dirty) {
                    fighter.getOpponent().coins += this.level.comboCount;
                }
            }
            GameSettings.updateHighScore(this.level.getOpponent().score);
            GameSettings.addCoins(this.level.getOpponent().coins);
            GameSettings.saveCoinsAndScore(2);
            // A completed mission unlocks stage frameIndex and saves that progress.
            if (this.level.dirty) {
                activity.dataStore.setStageUnlocked(this.level.frameIndex);
                GameSettings.saveMissionProgress(this.level.frameIndex);
            }
            // maxHp is expressed as a percentage of 228. maxHp 228 gives exactly 100 and takes the
            // branch below, 22 gives about 9.6 and meets the low check when the opponent state is
            // 0, and values above 228 exceed 100 and match neither.
            float currentHealth = (((float) this.level.getOpponent().maxHp) / 228.0f) * 100.0f;
            if (100.0f == currentHealth) {
                // Each title picks one resource by frameIndex: 0, 1, or any other value.
                if (this.level.frameIndex == 0) {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558456));
                } else if (this.level.frameIndex == 1) {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558457));
                } else {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558458));
                }
            }
            if (currentHealth <= 10.0f && this.level.getOpponent().getState() == 0) {
                if (this.level.frameIndex == 0) {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558439));
                } else if (this.level.frameIndex == 1) {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558440));
                } else {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558441));
                }
            }
            // Score tiers are cumulative: 30000 or more makes three calls, 20000 to 29999 the
            // first two, and 5000 to 19999 only the first; a score of 25000 makes two calls.
            if (this.level.getOpponent().score >= 30000) {
                activity.setSnapshotTitle(activity.getResources().getString(2131558447));
                activity.setSnapshotTitle(activity.getResources().getString(2131558448));
                activity.setSnapshotTitle(activity.getResources().getString(2131558449));
            } else if (this.level.getOpponent().score >= 20000) {
                activity.setSnapshotTitle(activity.getResources().getString(2131558447));
                activity.setSnapshotTitle(activity.getResources().getString(2131558448));
            } else if (this.level.getOpponent().score >= 5000) {
                activity.setSnapshotTitle(activity.getResources().getString(2131558447));
            }
            // Integer division, so fewer than 10 coins submits nothing; 47 coins submits 4 to each
            // of three boards.
            if (this.level.getOpponent().coins / 10 > 0) {
                activity.submitScore(activity.getResources().getString(2131558436), this.level.getOpponent().coins / 10);
                activity.submitScore(activity.getResources().getString(2131558437), this.level.getOpponent().coins / 10);
                activity.submitScore(activity.getResources().getString(2131558438), this.level.getOpponent().coins / 10);
            }
            // Each remaining score is submitted only when positive; opponent state 0 submits a
            // flat 1.
            if (this.level.getOpponent().score > 0) {
                activity.submitScore(activity.getResources().getString(2131558446), this.level.getOpponent().score);
            }
            if (this.level.hitCount > 0) {
                activity.submitScore(activity.getResources().getString(2131558450), this.level.hitCount);
            }
            if (this.level.getOpponent().damageHits > 0) {
                activity.submitScore(activity.getResources().getString(2131558442), this.level.getOpponent().damageHits);
            }
            if (this.level.hitCount >= 40) {
                activity.setSnapshotTitle(activity.getResources().getString(2131558444));
            }
            if (this.level.getOpponent().getState() == 0) {
                activity.submitScore(activity.getResources().getString(2131558459), 1);
            }
            // Difficulty 1 submits the score and GameSettings.reserved to a per-frameIndex pair,
            // with an extra title at reserved 10 or more; difficulty 0 submits the score only;
            // other difficulties submit no achievements.
            if (CharacterSelectScreen.difficulty == 1) {
                if (this.level.frameIndex == 0) {
                    activity.submitAchievement(activity.getResources().getString(2131558519), this.level.getOpponent().score);
                    activity.submitAchievement(activity.getResources().getString(2131558522), GameSettings.reserved);
                } else if (this.level.frameIndex == 1) {
                    activity.submitAchievement(activity.getResources().getString(2131558521), this.level.getOpponent().score);
                    activity.submitAchievement(activity.getResources().getString(2131558524), GameSettings.reserved);
                } else {
                    activity.submitAchievement(activity.getResources().getString(2131558520), this.level.getOpponent().score);
                    activity.submitAchievement(activity.getResources().getString(2131558523), GameSettings.reserved);
                }
                if (GameSettings.reserved >= 10) {
                    activity.setSnapshotTitle(activity.getResources().getString(2131558455));
                }
            } else if (CharacterSelectScreen.difficulty == 0) {
                if (this.level.frameIndex == 0) {
                    activity.submitAchievement(activity.getResources().getString(2131558516), this.level.getOpponent().score);
                } else if (this.level.frameIndex == 1) {
                    activity.submitAchievement(activity.getResources().getString(2131558518), this.level.getOpponent().score);
                } else {
                    activity.submitAchievement(activity.getResources().getString(2131558517), this.level.getOpponent().score);
                }
            }
        }
    }

    /**
     * Type 1 events only release nextPressed, and type 0 events are hit-tested. Other types are
     * ignored.
     */
    private void handlePausedTouches() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = (TouchEvent) touchEvents.get(i);

            // Type 1 events skip the coordinate conversion, since they only release nextPressed.
            if (event.type == 1) {
                if (this.hud.nextPressed) {
                    this.hud.nextPressed = false;
                }
            } else if (event.type != 0) {
                continue;
            } else {
                touchPoint.set(event.x, event.y);
                activity.camera.toWorld(touchPoint);
                // A touch on the visible menu area ends this update's events. At resultsPage
                // 1 it also posts a skip event.
                if (this.hud.adAvailable && Collisions.rectContains(menuArea, touchPoint)) {
                    if (this.hud.resultsPage == 1) {
                        Runnable skipTask = new Runnable() {
                            @Override
                            public void run() {
                                activity.adHelper.trackLevelSkip(activity);
                            }
                        };
                        activity.runOnUiThread(skipTask);
                        return;
                    }
                    return;
                }
                // At resultsPage 2 the next button depends on difficulty. The skip button is tested
                // after it for every difficulty, with the same touch.
                if (this.hud.resultsPage == 2) {
                    // At difficulty 1, next acts only when the target's state is 1, refilling
                    // level.hud health to the opponent's maxHp before LevelScreen2 opens with 5.
                    if (CharacterSelectScreen.difficulty == 1) {
                        if (Collisions.rectContains(nextButton, touchPoint) && this.level.getTarget().getState() == 1) {
                            if (GameSettings.soundEnabled) {
                                GameAssets.battleMusic[CharacterFactory.stage].stop();
                            }
                            this.level.hud.setHealth(this.level.getOpponent().maxHp);
                            game.setScreen(new LevelScreen2(game, 5, this.level.hud));
                        }
                    } else if (CharacterSelectScreen.difficulty == 3) {
                        if (Collisions.rectContains(nextButton, touchPoint)) {
                            if (this.level.getTarget().getState() == 1) {
                                if (GameSettings.soundEnabled) {
                                    GameAssets.battleMusic[CharacterFactory.stage].stop();
                                }
                                ((FightSettings.RosterEntry) this.level.hud.roster.get(0)).setSelected(GameSettings.reserved - 1, true);
                                game.setScreen(new LevelScreen2(game, 8, this.level.hud));
                            } else {
                                if (GameSettings.soundEnabled) {
                                    GameAssets.battleMusic[CharacterFactory.stage].stop();
                                }
                                ((FightSettings.RosterEntry) this.level.hud.roster.get(0)).setSelected(GameSettings.reserved - 1, false);
                                game.setScreen(new LevelScreen2(game, 8, this.level.hud));
                            }
                        }
                    } else if (Collisions.rectContains(nextButton, touchPoint)) {
                        GameAssets.playSound(GameAssets.clickSound);
                        this.phase = 4;
                    }
                    // Sets phase 5, so the following update calls openNextScreen.
                    if (Collisions.rectContains(skipButton, touchPoint)) {
                        GameAssets.playSound(GameAssets.clickSound);
                        if (GameSettings.soundEnabled) {
                            GameAssets.battleMusic[CharacterFactory.stage].stop();
                        }
                        this.phase = 5;
                    }
                } else if (Collisions.rectContains(pauseButton, touchPoint)) {
                    this.hud.nextPressed = true;
                    GameAssets.playSound(GameAssets.clickSound);
                    // The pause button steps resultsPage from 0 to 1 and then to 2. The retry event
                    // is posted only on the 1-to-2 step.
                    if (this.hud.resultsPage == 0) {
                        this.hud.resultsPage = 1;
                        // The 0-to-1 step returns and drops the rest of this batch; the 1-to-2
                        // step does not, so later events in the same batch are tested against the
                        // page 2 buttons.
                        return;
                    } else if (this.hud.resultsPage == 1) {
                        this.hud.resultsPage = 2;
                        Runnable retryTask = new Runnable() {
                            @Override
                            public void run() {
                                activity.adHelper.trackLevelRetry(activity);
                            }
                        };
                        activity.runOnUiThread(retryTask);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In phase 2 this mirrors the back button in handleGameTouches, except that closing hurt
        // sets grounded true and facingRight false, and a finished level (frameCount 1) moves to
        // phase 3.
        if (this.phase == 2) {
            GameAssets.playSound(GameAssets.menuCloseSound);
            if (this.level.attacking) {
                this.level.attacking = false;
                this.level.grounded = false;
                this.level.facingRight = true;
            }
            if (this.level.grounded) {
                this.hud.menuClosing = true;
            }
            if (this.level.guarding) {
                this.level.guarding = false;
                this.level.grounded = false;
                this.level.facingRight = true;
            }
            if (this.level.hurt) {
                this.level.hurt = false;
                this.level.grounded = true;
                this.level.facingRight = false;
            }
            if (this.level.frameCount == 1) {
                this.phase = 3;
            }
        }
        // Runs in every phase while results are not shown, including right after the block above.
        // For example, with attacking set in phase 2 the first block clears it and sets grounded
        // false, so this block finds grounded false and pauses again, staying in phase 2.
        if (!this.hud.resultsShown) {
            if (this.level.attacking) {
                this.level.attacking = false;
                this.level.grounded = true;
                this.level.facingRight = false;
            }
            if (!this.level.grounded) {
                GameAssets.playSound(GameAssets.menuOpenSound);
                this.level.grounded = true;
                this.level.pause();
                this.phase = 2;
            }
            if (this.level.guarding) {
                this.level.guarding = false;
                this.level.grounded = true;
                this.level.facingRight = false;
            }
            if (this.level.hurt) {
                this.level.hurt = false;
                this.level.grounded = true;
                this.level.facingRight = false;
            }
        }
    }

    @Override
    public void resume() {
        this.hud.onPause();
        // hud.onPause runs on every resume. The flags are reset only while no results are shown.
        if (!this.hud.resultsShown) {
            this.level.grounded = true;
            this.level.facingRight = false;
        }
    }

    @Override
    public void pause() {
        // Only live play is paused and moved to phase 2, so the screen returns on the pause menu;
        // the music is paused rather than stopped.
        if (this.phase == 1) {
            this.level.grounded = true;
            this.level.pause();
            this.phase = 2;
        }
        if (!this.hud.resultsShown) {
            this.level.grounded = true;
            this.level.facingRight = false;
        }
        if (GameSettings.soundEnabled) {
            GameAssets.battleMusic[CharacterFactory.stage].pause();
        }
    }

    @Override
    public void dispose() {
        this.hud.onRelease();
    }

    @Override
    public void present(float delta) {
        GL10 gl = this.surface.getGL();
        gl.glClear(16384);
        gl.glEnable(3553);
        gl.glEnable(3042);
        gl.glBlendFunc(770, 771);
        this.hud.onDraw(gl);
        LevelScreen3 levelScreen = this;
        switch (this.phase) {
            case 1:
                levelScreen.drawLeftLayer();
                break;
            case 2:
                levelScreen.drawMiddleLayer();
                break;
            case 3:
                levelScreen.drawBackLayer();
                break;
        }
        this.activity.frameTimer.endBatch();
        if (this.phase < 2) {
            this.hud.drawHudLayer();
        }
        switch (this.phase) {
            case 1:
                levelScreen.drawRightLayer();
                break;
            case 2:
                levelScreen.drawTopLayer();
                break;
            case 3:
                levelScreen.drawFrontLayer();
                break;
        }
        gl.glDisable(3042);
    }

    /**
     * Phase drives every update. 0 moves straight to 1 on the first update, 1 runs play through
     * updateFrame, and 2 reads pause-menu touches. 3 keeps stepping the level until resultsShown is
     * set, then reads result-screen touches. 4 and 5 replace this screen, and any other value does
     * nothing.
     */
    @Override
    public void update(float delta) {
        switch (this.phase) {
            case 0:
                setPhaseReady();
                break;
            case 1:
                updateFrame(delta);
                break;
            case 2:
                handleGameTouches();
                break;
            case 3:
                // In phase 3 the level keeps stepping, but this branch does not repeat the
                // frameCount check from updateFrame, so saving and submitting are not redone here.
                if (!this.hud.resultsShown) {
                    this.level.setSpeed(delta);
                } else {
                    handlePausedTouches();
                }
                break;
            case 4:
                exitToMenu();
                break;
            case 5:
                openNextScreen();
                break;
            default:
        }
    }
}
