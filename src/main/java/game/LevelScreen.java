/*
 * Runs one battle screen as a small state machine kept in nextState: update() chooses the input
 * and simulation step for the current state, and present() draws the scene plus the layers for
 * that state. The constructor builds the touch boxes and control circles from GameSettings and
 * ties a BattleRenderer to the shared DuelMatch. It loads mission data only when difficulty is 0.
 * During the round, touches go to the match's stateListener, and the home button pauses. The pause
 * handler then settles resume, retry and exit through flags shared with the match and the
 * renderer. When the match's frameCount reaches 1, results are saved and submitted once, and
 * touches step through the result pages until Retry or ExitLevel hands control to another screen.
 */
package game;

import app.core.GameScreen;
import com.dravevo.animethelastbattleofthecosmos.gameLow.R;
import framework.Engine;
import framework.Input;
import game.render.CharacterFactory;
import geometry.Box;
import geometry.Circle;
import geometry.Collisions;
import geometry.Vector2;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Extends GameScreen, from which surface, activity and engine are inherited. It overrides update,
 * present, pause, resume, dispose and onBackPressed.
 */
public class LevelScreen extends GameScreen
{
    // Program state
    private static final int DetermineTargetLocation = 0;
    /**
     * update() and present() both switch on these values. present() draws the controls only for
     * values below FightingPause, that is for DetermineTargetLocation and FightingRound.
     */
    private static final int FightingRound = 1;
    private static final int FightingPause = 2;
    private static final int EndOfMatch = 3;
    private static final int Retry = 4;
    private static final int ExitLevel = 5;

    /**
     * Left at its default of 0 (DetermineTargetLocation) until the first tick moves it to
     * FightingRound. update() and present() both switch on it.
     */
    int nextState;                      // Program state
    private boolean firstFrame = true;
    /**
     * The retry button sets 1 and the exit button sets 2, and the confirm button reads it. Nothing
     * in this class sets it back to 0, so the last choice stays in force until another button
     * overwrites it.
     */
    private int pendingAction = 0;  // 0:None 1:Retry 2:Exit level

    // Touch region rectangles
    private final Box homeButton;     // Opens and closes the pause menu
    private final Box upgradeButton;  // Upgrade
    private final Box bootButton;     // Retry (asks first)
    private final Box menuButton;     // Exit the level (asks first)
    private final Box retryButton;    // Confirms the pending action
    private final Box pauseButton;    // Cancels the pending action
    private final Box startButton;    // Advances the result screens
    private final Box helpButton;     // Help screen button
    private final Box levelButton;    // Continues after the match
    private final Box backButton;     // Leaves the level after the match
    /**
     * Filled in the constructor only when difficulty is 2, with ten boxes. The list index of a hit
     * box (0 to 9) goes to state.setAnimation, so the order matters: 0 to 4 are the column at x
     * 200 and 5 to 9 the column at x 380.
     */
    ArrayList touchTargets = new ArrayList();     // Winner choice targets (difficulty 2)
    // Touch regions
    private final Circle dialCircle;  // Dial control
    /**
     * One shared instance for every event. Each handler overwrites it with the raw event position
     * and unprojects it through the camera before any hit test, so its value is only meaningful
     * within the handling of one event.
     */
    Vector2 touchPoint;            // Convert touch event into view coordinates
    // Game controls
    private Circle leftWheelArea;
    private Circle centerWheelArea;
    private Circle rightWheelArea;
    private Circle lowerLeftArea;
    private Circle lowerCenterArea;
    private Circle lowerRightArea;
    private Circle upperLeftArea;
    private Circle upperRightArea;
    /**
     * Passed to the renderer's constructor and also handed the renderer through setScene. The menu
     * flags grounded, attacking, guarding, hurt and facingRight that this screen reads and writes
     * all live on it.
     */
    private DuelMatch state;        // The current game state
    private BattleRenderer renderer;        // Renders the different aspects of the game to the screen

    /**
     * Every piece of state below is built here, before the first update() tick moves nextState
     * from its default 0 to FightingRound.
     */
    LevelScreen(Engine game, DuelMatch gameState) {
        super(game);

        //Ensure all games start with two coins.
        activity.coinCount = 2;

        // These boxes are tested against unprojected touch points, so their numbers are in the
        // camera's view coordinates, not raw screen pixels.
        homeButton = new Box(224, 268, 32, 32);
        upgradeButton = new Box(145, 165, 186, 30);
        bootButton = new Box(162, 125, 156, 30);
        menuButton = new Box(94, 85, 292, 30);
        retryButton = new Box(184, 125, 32, 30);
        pauseButton = new Box(267, 125, 25, 30);
        dialCircle = new Circle(35, 284, 70);
        startButton = new Box(423, 17, 40, 35);
        helpButton = new Box(256, 100, 128, 80);
        levelButton = new Box(146, 157, 188, 36);
        backButton = new Box(63, 92, 354, 36);
        touchPoint = new Vector2();

        // Layout 0 places each of the eight circles at its own saved position, with radius size
        // times 28 (20 for the up button); the super and ultimate circles are raised by 5. Any
        // other layout derives them from a d-pad anchor and a button-pad anchor. For example, with
        // dpadSize 1 the left circle sits at (dpadX-26, dpadY-15) with radius 30, and the
        // horizontal 26 does not scale with dpadSize.
        if(GameSettings.buttonLayout==0) {
            leftWheelArea = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize*28);
            centerWheelArea = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize*20);
            rightWheelArea = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize*28);
            lowerLeftArea = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize*28);
            lowerCenterArea = new Circle(GameSettings.chargeBtnX,GameSettings.chargeBtnY, GameSettings.chargeBtnSize*28);
            lowerRightArea = new Circle(GameSettings.attackBtnX,GameSettings.attackBtnY, GameSettings.attackBtnSize*28);
            upperLeftArea = new Circle(GameSettings.superBtnX, GameSettings.superBtnY+5, GameSettings.superBtnSize*28);
            upperRightArea = new Circle(GameSettings.ultimateBtnX,GameSettings.ultimateBtnY+5, GameSettings.ultimateBtnSize*28);
        } else {
            // D-Pad buttons
            leftWheelArea = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - (15*GameSettings.dpadSize), (30*GameSettings.dpadSize));
            centerWheelArea = new Circle(GameSettings.dpadX, GameSettings.dpadY + (15*GameSettings.dpadSize), (20*GameSettings.dpadSize));
            rightWheelArea = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - (15*GameSettings.dpadSize), (30*GameSettings.dpadSize));

            // B, A, X, Y buttons
            lowerRightArea = new Circle(GameSettings.gpadX+(38*GameSettings.gpadSize), GameSettings.gpadY + (0*GameSettings.gpadSize), (20*GameSettings.gpadSize));
            // With gpadSize 1, the four face circles sit at the anchor, 39 below it, 37 left of it
            // and 37 above it, and the first one 38 to the right; each has radius 20.
            lowerCenterArea = new Circle((GameSettings.gpadX+(0*GameSettings.gpadSize)), GameSettings.gpadY + (0*GameSettings.gpadSize), (20*GameSettings.gpadSize));
            lowerLeftArea = new Circle((GameSettings.gpadX+(0*GameSettings.gpadSize)), GameSettings.gpadY - (39*GameSettings.gpadSize), (20*GameSettings.gpadSize));
            upperLeftArea = new Circle((GameSettings.gpadX-(37*GameSettings.gpadSize)), GameSettings.gpadY + (0*GameSettings.gpadSize), (20*GameSettings.gpadSize));
            upperRightArea = new Circle((GameSettings.gpadX+(0*GameSettings.gpadSize)), GameSettings.gpadY+(37*GameSettings.gpadSize), (20*GameSettings.gpadSize));
        }


        // Two columns of five 30 by 20 boxes, with y stepping down by 25 from 183: 183, 158, 133,
        // 108, 83.
        if(CharacterSelectScreen.difficulty==2) {
            for(int i=0;i<5;i++) {
                touchTargets.add(new Box(200, 183-(i*25), 30, 20));
            }
            for(int i=0;i<5;i++) {
                touchTargets.add(new Box(380, 183-(i*25), 30, 20));
            }
        }

        //Init state
        this.state = gameState;


        renderer = new BattleRenderer(surface, gameState, this.activity);
        // Both the renderer and the match now refer to each other, so later calls on either see
        // the same match.
        state.setScene(renderer);

        // Mission tracking turns on only for difficulty 0 while the current mission is below
        // maxMissionNum. attackStep, label and comboCount then hold the mission, its text and its
        // reward, which updateFrame checks and pays out at the end of the match. Otherwise active
        // and canMove are cleared, so the end-of-match mission check is skipped.
        int nextMission = activity.dataStore.getCurrentMission(gameState.frameIndex);
        if( (nextMission < activity.dataStore.maxMissionNum) && (CharacterSelectScreen.difficulty==0) ) {
            //If mission not complete, continue
            gameState.attackStep = activity.dataStore.getCurrentMission(gameState.frameIndex);
            gameState.label = activity.dataStore.getDescription(gameState.frameIndex);
            gameState.comboCount = activity.dataStore.getReward(gameState.frameIndex);
        } else {
            //Mission completed or other game mode.
            gameState.active = false;
            gameState.canMove = false;
        }

        // runOnUiThread runs trackLevelStart on the Android main thread, whatever thread builds
        // this screen.
        Runnable r3 = new Runnable() {
            public void run() {
                activity.adHelper.trackLevelStart(activity);
            }
        };
        activity.runOnUiThread(r3);

        // The music is indexed by CharacterFactory.stage, and the same entry is stopped or paused
        // later. The stage must therefore stay the same while this screen is live, or a different
        // track would be stopped.
        GameAssets.playMusic(GameAssets.battleMusic[CharacterFactory.stage]);
    }

    /**
     * Each draw helper forwards to one renderer call. Phase 1 is the results, phase 2 the pause
     * menu and phase 3 the round. present() calls the Back form before the frame timer's batch
     * ends and the Front form after the controls.
     */
    private void drawPhase1Back() {
        renderer.drawResultsBack();
    }

    private void drawPhase1Front() {
        renderer.drawResultsFront();
    }

    private void drawPhase2Back() {
        renderer.drawPauseBack();
    }

    private void drawPhase2Front() {
        renderer.drawPauseFront();
    }

    private void drawPhase3Back() {
        renderer.drawPlayBack();
    }

    private void drawPhase3Front() {
        renderer.drawPlayFront();
    }

    /**
     * Reached from the ExitLevel state. It sets the static LevelScreen2.active flag before
     * replacing this screen. Difficulty 1 opens LevelScreen2 with (1, 1), difficulty 3 returns to
     * MainMenuScreen, and every other difficulty opens LevelScreen2 with (1, 0).
     */
    private void switchScreen() {
        LevelScreen2.active=true;

        if(CharacterSelectScreen.difficulty==1) {
            engine.setScreen(new LevelScreen2(engine, 1, 1, CharacterSelectScreen.teamMode));
        } else if(CharacterSelectScreen.difficulty==3){
            engine.setScreen(new MainMenuScreen(engine));
        } else {
            engine.setScreen(new LevelScreen2(engine, 1, 0, CharacterSelectScreen.teamMode));
        }
    }

    /**
     * Reached from the Retry state. It stops the stage music only when sound is enabled, then
     * hands the match's hud to LevelScreen2 in mode 3.
     */
    private void exitToMenu() {

        if(GameSettings.soundEnabled) {
            GameAssets.battleMusic[CharacterFactory.stage].stop();
        }
        engine.setScreen(new LevelScreen2(engine, 3, state.hud));
    }

    /**
     * Runs each tick while nextState is FightingPause. Only touch-up events are handled, and every
     * test below uses the same point, so one tap can trigger several branches.
     */
    private void handleTouchPlaying() {
        List touchEvents = engine.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = (Input.TouchEvent) touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.camera.unproject(touchPoint);

            if (event.type == 1) { // Touch up
                    // A set sub-view flag (attacking, guarding or hurt) is cleared together with
                    // grounded, and grounded is tested between the first clear and the others.
                    // From the upgrade view (attacking), grounded is already false at that test,
                    // so the tap only backs out. From a confirm dialog (guarding), grounded is
                    // still true, so menuClosing is set as well as guarding being cleared.
                    if(Collisions.rectContains(homeButton, touchPoint)) {
                        GameAssets.playSound(GameAssets.menuCloseSound);
                        //Close all menus
                        if(state.attacking==true) {
                            state.attacking=false;
                            state.grounded=false;
                            state.facingRight=true;
                        }
                        if(state.grounded) {
                            renderer.menuClosing = true; // Toggle pause status
                        }
                        if(state.guarding==true) {
                            state.guarding=false;
                            state.grounded=false;
                            state.facingRight=true;
                        }
                        if(state.hurt==true) {
                            state.hurt=false;
                            state.grounded=false;
                            state.facingRight=true;
                        }
                    }

                // This is the confirm step opened by the retry or exit button. Confirming maps
                // pendingAction 1 to Retry and 2 to ExitLevel after stopping the music; 0 does
                // nothing. Cancel clears guarding alone.
                if(state.guarding==true ||state.hurt==true) {
                    if(Collisions.rectContains(retryButton, touchPoint)) {
                        GameAssets.playSound(GameAssets.clickSound);
                        if(pendingAction==1) {
                            nextState=Retry;
                        }
                        if(pendingAction==2) {
                            if(GameSettings.soundEnabled) {
                                GameAssets.battleMusic[CharacterFactory.stage].stop();
                            }
                            nextState=ExitLevel;
                        }

                    }

                    if(Collisions.rectContains(pauseButton, touchPoint)) {
                        GameAssets.playSound(GameAssets.clickSound);
                        state.guarding=false;
                    }
                }
                else {
                    // Upgrade button
                    if(state.guarding==false && state.hurt==false) {
                        // Which branch runs was chosen before this event's buttons were tested. A
                        // flag set here therefore does not open the confirm branch until the next
                        // event.
                        if(Collisions.rectContains(upgradeButton, touchPoint)) {
                            GameAssets.playSound(GameAssets.clickSound);
                            state.attacking = true;
                        }

                        // Retry is not offered on difficulties 1 and 3. On difficulty 2 it sets
                        // hurt, which enables the winner targets below; otherwise it sets
                        // guarding. Both record pendingAction 1.
                        if(CharacterSelectScreen.difficulty!=1 && CharacterSelectScreen.difficulty!=3) {
                            // Retry button
                            if(Collisions.rectContains(bootButton, touchPoint)) {
                                GameAssets.playSound(GameAssets.clickSound);
                                if(CharacterSelectScreen.difficulty==2) {
                                    state.hurt=true;
                                } else {
                                    state.guarding=true;
                                }
                                pendingAction = 1;
                            }
                        }

                        // The exit button opens the same guarding confirm step with pendingAction
                        // 2, on every difficulty.
                        if(Collisions.rectContains(menuButton, touchPoint) ){
                            GameAssets.playSound(GameAssets.clickSound);
                            state.guarding=true;
                            pendingAction = 2;
                        }
                    }
                }

                // This runs after the buttons within the same event, so the tap that sets hurt is
                // also tested against the targets. Each hit box passes its list index to
                // setAnimation.
                if(state.hurt==true) {
                    for(int index=0;index<touchTargets.size();index++) {
                        if(Collisions.rectContains( ((Box) touchTargets.get(index)), touchPoint ) ) {
                            state.setAnimation(index);
                        }
                    }
                }
            }
        }

        // menuClosed is set outside this class once the close started through menuClosing is done.
        // It is cleared here so the resume happens once: the match resumes and the round state
        // returns.
        if(renderer.menuClosed == true) {
            renderer.menuClosed=false;
            state.grounded=false;
            state.facingRight=true;
            state.resume();
            nextState=FightingRound;
        }
    }

    /**
     * Called only from the DetermineTargetLocation case, so it runs on the first update() tick.
     */
    private void resetToReady() {
        nextState = FightingRound; // Change program state to the fighting round
    }

    /**
     * Runs each tick during FightingRound. Input is handled first, then the elapsed time goes to
     * the match, then the end-of-match work is done once the match reports frameCount 1.
     */
    private void updateFrame(float deltaTime) {

        List touchEvents = engine.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = (Input.TouchEvent) touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.camera.unproject(touchPoint);

            // Every touch-up reaches onWin, before the home test. The home button then pauses the
            // match and returns at once, which skips the remaining events and the setSpeed call
            // for this tick.
            if (event.type == 1) { // Touch up
                state.stateListener.onWin();

                if(Collisions.rectContains(homeButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.menuOpenSound);
                    state.grounded=true;
                    state.pause();
                    nextState=FightingPause;
                    return;
                }
            }
            else {
                // Any event other than touch-up lands here. A hit on the dial calls tryFlipLeft
                // and returns, with the same skipping as the pause. The eight control circles are
                // tested independently, so a point inside two overlapping circles fires both
                // callbacks.
                if(Collisions.circleContainsVector(dialCircle, touchPoint) ) {
                    state.tryFlipLeft();
                    return;
                }

                if(Collisions.circleContainsVector(leftWheelArea, touchPoint) ) {
                    state.stateListener.onLand();
                }
                if(Collisions.circleContainsVector(centerWheelArea, touchPoint) ) {
                    state.stateListener.onGuard();
                }
                if(Collisions.circleContainsVector(rightWheelArea, touchPoint) ) {
                    state.stateListener.onKnockDown();

                }
                if(Collisions.circleContainsVector(lowerLeftArea, touchPoint) ) {
                    state.stateListener.onJump();
                }

                if(Collisions.circleContainsVector(lowerCenterArea, touchPoint) ) {
                    state.stateListener.onAttackStart();
                }

                if(Collisions.circleContainsVector(lowerRightArea, touchPoint) ) {
                    state.stateListener.onAttackEnd();
                }

                if(Collisions.circleContainsVector(upperRightArea, touchPoint) ) {
                    state.stateListener.onLose();
                }

                if(Collisions.circleContainsVector(upperLeftArea, touchPoint) ) {
                    state.stateListener.onHurt();
                }

            }
        }

        // The same call keeps running during EndOfMatch until the renderer reports resultShown.
        state.setSpeed(deltaTime);

        // updateFrame runs only in FightingRound, and this block moves nextState to EndOfMatch, so
        // the scoring, saving and submissions below run once per match.
        if(state.frameCount==1) {
            nextState=EndOfMatch;
            state.reset();

            //Match was just finished
            if(state.active) {
                //Mission Mode
                state.dirty = activity.dataStore.isMissionMet(state.attackStep, state.getOpponent(), state.hitCount);

                if(!state.dirty) {
                    state.dirty = activity.dataStore.isMissionMet(state.attackStep, state.getInactivePlayer(), state.hitCount);
                }

                state.canMove = state.dirty;

                if(state.dirty) {
                    state.rewardUnits += state.comboCount;
                }
            }

            // The high score, the coins earned this match and their save run on every match end,
            // before the mission progress is saved.
            GameSettings.updateHighScore(state.score);
            GameSettings.addCoins(state.rewardUnits);
            GameSettings.saveCoinsAndScore(2);

            // The mission advances and is saved only when the check above passed.
            if(state.dirty) {
                activity.dataStore.advanceMission(state.frameIndex);
                GameSettings.saveMissionProgress(state.frameIndex);
            }

            // The two maxHp values are summed, divided by 456 and scaled to a percent. A sum of
            // exactly 456 gives 100 and passes the equality test below. A sum of 45 gives about
            // 9.87, which passes the test of 10 or less.
            float playerHealthPercent = ((state.getOpponent().maxHp + state.getInactivePlayer().maxHp)/456.0f)*100.0f;

            if(playerHealthPercent==100) {
                // frameIndex 0, 1 or any other value picks one of three title strings; the same
                // three-way choice repeats below.
                if(state.frameIndex == 0) {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox9));
                } else if (state.frameIndex == 1) {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_falco9));
                } else {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_wolf9));
                }
            }

            if(playerHealthPercent<=10 && state.getOpponent().getState()==0) {
                if(state.frameIndex == 0) {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox8));
                } else if (state.frameIndex == 1) {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_falco8));
                } else {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_wolf8));
                }
            }

            // The tiers add up. A score of 25000 sets the first two titles, 30000 or more sets all
            // three, and below 5000 sets none.
            if(state.getOpponent().score >= 30000) {
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox5));
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_falco5));
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_wolf5));
            } else if(state.getOpponent().score >= 20000) {
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox5));
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_falco5));
            } else if(state.getOpponent().score >= 5000) {
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox5));
            }

            // Integer division: a coins value of 125 submits 12, and any value below 10 gives 0
            // and is not submitted.
            if(state.getOpponent().coins/10 > 0) {
                activity.submitScore(activity.getResources().getString(R.string.l_fox1), state.getOpponent().coins/10);
                activity.submitScore(activity.getResources().getString(R.string.l_falco1), state.getOpponent().coins/10);
                activity.submitScore(activity.getResources().getString(R.string.l_wolf1), state.getOpponent().coins/10);
            }
            // Each leaderboard value is submitted only when positive, so a zero or negative value
            // is never sent.
            if(state.getOpponent().score > 0) {
                activity.submitScore(activity.getResources().getString(R.string.l_total), state.getOpponent().score);
            }
            if(state.hitCount > 0) {
                activity.submitScore(activity.getResources().getString(R.string.l_fox3), state.hitCount);
            }
            if(state.getOpponent().damageHits > 0) {
                activity.submitScore(activity.getResources().getString(R.string.l_fox4), state.getOpponent().damageHits);
            }

            if(state.hitCount >= 40 ) {
                activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox6));
            }

            // An opponent state of 0 submits a fixed value of 1.
            if(state.getOpponent().getState()==0) {
                activity.submitScore(activity.getResources().getString(R.string.l_perfection1), 1);
            }

            // Difficulty 1 submits two achievements per frameIndex, one with the opponent's score
            // and one with GameSettings.reserved, and grants one more title when reserved is 10 or
            // more. Difficulty 0 submits one, and other difficulties submit none here.
            if(CharacterSelectScreen.difficulty==1) {
                if(state.frameIndex == 0) {
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_fox1), state.getOpponent().score);
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_fox4), GameSettings.reserved);
                } else if(state.frameIndex == 1) {
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_falco1), state.getOpponent().score);
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_falco4), GameSettings.reserved);
                } else {
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_wolf1), state.getOpponent().score);
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_wolf4), GameSettings.reserved);
                }

                if(GameSettings.reserved>=10) {
                    activity.setSnapshotTitle(activity.getResources().getString(R.string.ach_fox3));
                }
            } else if(CharacterSelectScreen.difficulty==0) {
                if(state.frameIndex==0) {
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_fox2), state.getOpponent().score);
                } else if(state.frameIndex==1) {
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_falco2), state.getOpponent().score);
                } else {
                    activity.submitAchievement(activity.getResources().getString(R.string.ach_wolf2), state.getOpponent().score);
                }


            }
        }
    }

    /**
     * Runs during EndOfMatch once the results are showing. resultPage steps 0, 1, 2, and page 2
     * is the tally screen.
     */
    private void handleTouchPaused() {

        List touchEvents = engine.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            Input.TouchEvent event = (Input.TouchEvent) touchEvents.get(i);
            if(event.type == 1) { // Touch up
                // Clearing nextPressed on release means the renderer sees it true only between the
                // start button's touch-down and the next touch-up.
                if(renderer.nextPressed==true) {
                    renderer.nextPressed=false;
                }
            } else if(event.type == 0) { // Touch down

                {
                    // Only touch-down events are converted to view coordinates. Touch-ups only
                    // clear nextPressed.
                    touchPoint.set(event.x, event.y);
                    activity.camera.unproject(touchPoint);
                }

                //Tutorial Screen
                if(renderer.showWatchAd==true && Collisions.rectContains(helpButton, touchPoint)) {
                    if(renderer.resultPage==1) {
                        Runnable fightingChallengeTask = new Runnable() {
                            public void run() {
                                activity.adHelper.trackLevelSkip(activity);
                            }
                        };
                        activity.runOnUiThread(fightingChallengeTask);
                    }
                    return;
                }

                // Pages 0 and 1 respond only to the start button. Moving from page 0 returns at
                // once. Moving from page 1 to page 2 does not return, so later touch-downs in the
                // same batch are tested against the tally buttons.
                if(renderer.resultPage!=2) {
                    if(Collisions.rectContains(startButton, touchPoint)) {
                        //Ready button be pressed
                        renderer.nextPressed = true;
                        GameAssets.playSound(GameAssets.clickSound);
                        if(renderer.resultPage==0) {
                            renderer.resultPage = 1;
                            return;
                        } else if(renderer.resultPage==1) {
                            renderer.resultPage = 2;

                            Runnable fightingEasyTask = new Runnable() {
                                public void run() {
                                    activity.adHelper.trackLevelRetry(activity);
                                }
                            };
                            activity.runOnUiThread(fightingEasyTask);

                        }
                    }
                } else {

                    //Tally Score screen
                    if(CharacterSelectScreen.difficulty==1) {
                        // Difficulty 1 continues only when the target's state is 1. The two
                        // fighters' maxHp values are copied into the hud before it is handed to
                        // LevelScreen2 in mode 5.
                        if (Collisions.rectContains(levelButton, touchPoint) && state.getTarget().getState() == 1) {
                            if(GameSettings.soundEnabled) {
                                GameAssets.battleMusic[CharacterFactory.stage].stop();
                            }

                            state.hud.setFirstHealth(state.stand.maxHp);
                            state.hud.setSecondHealth(state.target.maxHp);
                            engine.setScreen(new LevelScreen2(engine, 5, state.hud));
                        }
                    } else if(CharacterSelectScreen.difficulty==3){
                        // Difficulty 3 always moves on to mode 8 and records the outcome on roster
                        // entry 0. The entry gets reserved minus one (reserved 4 passes 3) and
                        // whether the target's state is 1.
                        if (Collisions.rectContains(levelButton, touchPoint)) {
                            if(state.getTarget().getState() == 1) {
                                if(GameSettings.soundEnabled) {
                                    GameAssets.battleMusic[CharacterFactory.stage].stop();
                                }
                                int reserved = GameSettings.reserved-1;

                                ((FightSettings.RosterEntry) state.hud.roster.get(0)).setResult(reserved, true);

                                engine.setScreen(new LevelScreen2(engine, 8, state.hud));
                            } else {
                                if(GameSettings.soundEnabled) {
                                    GameAssets.battleMusic[CharacterFactory.stage].stop();
                                }
                                int reserved = GameSettings.reserved-1;

                                ((FightSettings.RosterEntry) state.hud.roster.get(0)).setResult(reserved, false);

                                engine.setScreen(new LevelScreen2(engine, 8, state.hud));
                            }
                        }
                    } else {
                        // Other difficulties go to Retry, which update() turns into exitToMenu().
                        if (Collisions.rectContains(levelButton, touchPoint)) {
                            GameAssets.playSound(GameAssets.clickSound);
                            nextState = Retry;
                        }
                    }
                    //Leave the level
                    if (Collisions.rectContains(backButton, touchPoint)) {
                        GameAssets.playSound(GameAssets.clickSound);
                        if(GameSettings.soundEnabled) {
                            GameAssets.battleMusic[CharacterFactory.stage].stop();
                        }
                        nextState = ExitLevel;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(nextState==FightingPause) {
            GameAssets.playSound(GameAssets.menuCloseSound);
            if(state.attacking==true) {
                state.attacking=false;
                state.grounded=false;
                state.facingRight=true;
            }
            if(state.grounded) {
                renderer.menuClosing = true; // Toggle pause status
            }
            if(state.guarding==true) {
                state.guarding=false;
                state.grounded=false;
                state.facingRight=true;
            }
            if(state.hurt==true) {
                state.hurt=false;
                state.grounded=true;
                state.facingRight=false;
            }

            // The match may have ended while paused
            if(state.frameCount==1) {
                nextState=EndOfMatch;
            }
        }
        if(renderer.resultShown == false) {

            // The second block runs whenever the results are not shown. During the round grounded
            // is false, so a press pauses the match the same way the home button does.
            if(state.attacking==true) {
                state.attacking=false;
                state.grounded=true;
                state.facingRight=false;
            }

            if(!state.grounded) {
                GameAssets.playSound(GameAssets.menuOpenSound);
                state.grounded=true;
                state.pause();
                nextState=FightingPause;
            }
            if(state.guarding==true) {
                state.guarding=false;
                state.grounded=true;
                state.facingRight=false;
            }
            if(state.hurt==true) {
                state.hurt=false;
                state.grounded=true;
                state.facingRight=false;
            }
        }
    }

    @Override
    public void resume() {
        renderer.resume();
        if(renderer.resultShown == false) {
            state.grounded=true;
            state.facingRight=false;
        }
    }

    @Override
    public void pause() {
        // Only a running round is paused, so a return from the background lands in the pause menu.
        // Other states keep their value.
        if(nextState==FightingRound) {
            state.grounded = true;
            state.pause();
            nextState = FightingPause;
        }
        if(renderer.resultShown == false) {
            state.grounded=true;
            state.facingRight=false;
        }
        if(GameSettings.soundEnabled) {
            GameAssets.battleMusic[CharacterFactory.stage].pause();
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = surface.getGL();

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Enable alpha blending
        gl.glEnable(GL10.GL_BLEND);
        // Standard alpha blending: each pixel becomes source times source alpha plus destination
        // times one minus source alpha. It is enabled before drawing so translucent sprites mix
        // with what is already drawn.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        renderer.drawScene(gl);

        switch(nextState) {
            case FightingPause:
                drawPhase2Back();
                break;
            case EndOfMatch:
                drawPhase1Back();
                break;
            case FightingRound:
                drawPhase3Back();
                break;
            default:
                break;
        }

        activity.frameTimer.endBatch();

        // Only states 0 and 1 are below FightingPause, so the controls are hidden in the pause
        // menu and on the results.
        if(nextState<FightingPause) {
            renderer.drawControls();
        }

        switch(nextState) {
            case FightingPause:
                drawPhase2Front();
                break;
            case EndOfMatch:
                drawPhase1Front();
                break;
            case FightingRound:
                drawPhase3Front();
                break;
            default:
                break;
        }

        // Disable blending
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }

    @Override
    public void update(float deltaTime) {
        switch (nextState) {
            case DetermineTargetLocation:
                resetToReady();
                break;
            case FightingRound:
                updateFrame(deltaTime);
                break;
            case EndOfMatch:
                // The match keeps advancing until the renderer reports resultShown; only after
                // that do touches drive the result pages.
                if(!renderer.resultShown) {
                    state.setSpeed(deltaTime);
                } else {
                    handleTouchPaused();
                }
                break;
            case FightingPause:
                handleTouchPlaying();
                break;
            case Retry:
                exitToMenu();
                break;
            case ExitLevel:
                switchScreen();
                break;
        }
    }
}
