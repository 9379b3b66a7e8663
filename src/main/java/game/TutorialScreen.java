/*
 * Hosts the scripted tutorial: it builds a TutorialController with a fixed character line-up and
 * loaded sprite atlases, turns touches into controller state each frame, and draws the overlay
 * renderer. Each touch down goes to whichever layer is active, the pause menu and its confirm box,
 * the layout picker at step -4, or the on-screen fight buttons, and the pause box is checked after
 * that unless a branch returned early. Button presses write a state code into the controller; a
 * touch up resets it to 0 and may turn a pending empty tap into an advance request, and then
 * advanceStep runs. Once the step passes finalStep the first-run flag is saved as false and the
 * main menu replaces this screen.
 */
package game;

import android.util.Log;

import app.core.GameScreen;
import framework.Engine;
import framework.Input;
import game.render.CharacterFactory;
import game.render.DragonDenAtlas;
import game.render.SpriteBundle;
import geometry.Box;
import geometry.Circle;
import geometry.Collisions;
import geometry.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class TutorialScreen extends GameScreen {
    OverlayRenderer       scene;
    /**
     * Built by placeButtons and null until then, which on a first run is only after the step -4
     * picker.
     */
    Circle                leftButton, upButton, rightButton, guardButton, chargeButton, attackButton, superButton, ultimateButton;
    Box                   pauseButton        = new Box(224f, 268f, 32f, 32f);
    /**
     * Set to 1 or 2 by the second or third pause option; on confirm, 1 opens a new tutorial screen
     * and 2 leaves to the main menu.
     */
    int                   selectedOption     = 0;
    /**
     * Boxes are in world coordinates and compared with touches after camera.toWorld; the first
     * three are pause options, confirm and cancel belong to the box the second and third options
     * open, and the style boxes form the layout picker.
     */
    Box                   firstOptionButton  = new Box(145f, 165f, 186f, 30f);
    Box                   secondOptionButton = new Box(162f, 125f, 156f, 30f);
    Box                   thirdOptionButton  = new Box(94f, 85f, 292f, 30f);
    Box                   confirmButton      = new Box(184f, 125f, 32f, 30f);
    Box                   cancelButton       = new Box(267f, 125f, 25f, 30f);
    Box                   styleOneButton     = new Box(90f, 75f, 145f, 150f);
    Box                   styleTwoButton     = new Box(245f, 75f, 145f, 150f);
    /**
     * Centred on the same point step 20 highlights, with radius 70.
     */
    private Circle        playerIconButton   = new Circle(35f, 284f, 70f);
    Vector2               touchPoint;
    TutorialController    tutorial;

    public TutorialScreen(Engine engine) {
        super(engine);
        this.activity.coinCount = 2;
        touchPoint = new Vector2();
        CharacterFactory fac = new CharacterFactory();
        // Fixed characters and stage 0 for the tutorial, whatever the player picks elsewhere.
        FightSettings p = new FightSettings();
        p.setPlayerCharacter(FightSettings.CharacterGroup.NARUTO);
        p.setOpponentCharacter(FightSettings.CharacterGroup.ICHIGO);
        p.setOpponentTeammate(FightSettings.CharacterGroup.ICHIGO);
        p.setPlayerTeammate(FightSettings.CharacterGroup.NARUTO);
        p.setPortraitType(FightSettings.PortraitType.DRAGONDEN);
        p.setStageIndex(0);
        tutorial = new TutorialController(p);
        CharacterFactory.setStage(0);
        // Each of the four fighters gets a sprite atlas from its id and palette, plus a tertiary
        // atlas only when its effect flag is set.
        tutorial.effects = fac.fillPortrait(new DragonDenAtlas(activity), new SpriteBundle());
        tutorial.stand.spriteAtlas = activity.adManager.createCharacter(p.getPlayerFrontId(), p.getPlayerFrontPalette(), activity);
        if (p.player1HasEffect) {
            tutorial.stand.tertiaryAtlas = activity.adManager.createCharacter(p.getPlayerFrontId(), p.player1Effect, activity);
        }
        tutorial.opponent.spriteAtlas = activity.adManager.createCharacter(p.getPlayerBackId(), p.getPlayerBackPalette(), activity);
        if (p.player2HasEffect) {
            tutorial.opponent.tertiaryAtlas = activity.adManager.createCharacter(p.getPlayerBackId(), p.player2Effect, activity);
        }
        tutorial.target.spriteAtlas = activity.adManager.createCharacter(p.getOpponentFrontId(), p.getOpponentFrontPalette(), activity);
        if (p.player3HasEffect) {
            tutorial.target.tertiaryAtlas = activity.adManager.createCharacter(p.getOpponentFrontId(), p.player3Effect, activity);
        }
        tutorial.rest.spriteAtlas = activity.adManager.createCharacter(p.getOpponentBackId(), p.getOpponentBackPalette(), activity);
        if (p.player4HasEffect) {
            tutorial.rest.tertiaryAtlas = activity.adManager.createCharacter(p.getOpponentBackId(), p.player4Effect, activity);
        }
        // present draws the overlay renderer; the battle renderer is handed to the controller.
        scene = new OverlayRenderer(surface, tutorial, activity);
        tutorial.setScene(new BattleRenderer(surface, tutorial, activity));
        GameAssets.playMusic(GameAssets.battleMusic[CharacterFactory.stage]);
        // On a first run the layout is not yet known, so the buttons are placed after the picker
        // at step -4.
        if (!GameSettings.firstTime) {
            placeButtons();
        }
    }

    private void placeButtons() {
        // Layout 0 takes each button's position and size from settings, with a radius of size
        // times 28 (times 20 for up) and super and ultimate raised by 5; a left size of 1.5 gives
        // radius 42. Other layouts use fixed radii at fixed offsets from the d-pad and action pad,
        // the same offsets the controller highlights.
        if (GameSettings.buttonLayout == 0) {
            leftButton = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 28f);
            upButton = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 20f);
            rightButton = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 28f);
            guardButton = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 28f);
            chargeButton = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 28f);
            attackButton = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 28f);
            superButton = new Circle(GameSettings.superBtnX, GameSettings.superBtnY + 5, GameSettings.superBtnSize * 28f);
            ultimateButton = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5, GameSettings.ultimateBtnSize * 28f);
        } else {
            leftButton = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - 15, 30f);
            upButton = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15, 20f);
            rightButton = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - 15, 30f);
            guardButton = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39, 20f);
            chargeButton = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20f);
            attackButton = new Circle(GameSettings.gpadX + 38, GameSettings.gpadY, 20f);
            superButton = new Circle(GameSettings.gpadX - 37, GameSettings.gpadY, 20f);
            ultimateButton = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37, 20f);
        }
    }

    @Override
    public void onBackPressed() {
        if (!scene.visible) {
            if (tutorial.attacking) {
                tutorial.attacking = false;
                tutorial.grounded = true;
                tutorial.facingRight = false;
            }
            if (tutorial.grounded) {
                tutorial.grounded = false;
                tutorial.facingRight = true;
            } else {
                tutorial.grounded = true;
            }
            if (tutorial.guarding) {
                tutorial.guarding = false;
                tutorial.grounded = true;
                tutorial.facingRight = false;
            }
        }
    }

    @Override
    public void pause() {
        // Unless the overlay is visible, sets the same flags the pause menu uses, so play comes
        // back paused; the overlay scene is stopped either way.
        if (!scene.visible){
            tutorial.grounded = true;
            tutorial.facingRight = false;
        }
        scene.onStop();
    }

    @Override
    public void resume() {
        // Same flag setting as pause, so returning lands in the pause menu.
        if (!scene.visible) {
            tutorial.grounded = true;
            tutorial.facingRight = false;
        }
        if (GameSettings.soundEnabled) {
            GameAssets.battleMusic[CharacterFactory.stage].play();
        }
    }

    @Override
    public void present(float deltaTime) {
        // Clears the colour buffer, starts the camera, draws the overlay with standard alpha
        // blending, then turns texturing and blending off again.
        final GL10 gl = surface.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        activity.camera.begin();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        scene.draw(gl);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {
        scene.onStop();
    }

    @Override
    public void update(float deltaTime) {
        // Events are taken and cleared up front, so each is handled only once.
        List<Input.TouchEvent> touchEvents = engine.getInput().getTouchEvents();
        engine.getInput().clearTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            // The size is rechecked on every pass; if the list is now shorter than the index the
            // method returns without calling advanceStep this frame.
            if (i > touchEvents.size() - 1) {
                return;
            }
            Input.TouchEvent event = touchEvents.get(i);
            // 0: touch down, 1: touch up
            if (event.type == 0) {
                touchPoint.set(event.x, event.y);
                activity.camera.toWorld(touchPoint);
                // grounded marks the pause menu; inside it, guarding marks the confirm box opened
                // by the second or third option.
                if (tutorial.grounded) {
                    if (!tutorial.guarding) {
                        if (Collisions.rectContains(firstOptionButton, touchPoint)) {
                            tutorial.attacking = true;
                        }
                        if (Collisions.rectContains(secondOptionButton, touchPoint)){
                            tutorial.guarding = true;
                            selectedOption = 1;
                        }
                        if (Collisions.rectContains(thirdOptionButton, touchPoint)){
                            tutorial.guarding = true;
                            selectedOption = 2;
                        }
                    }else{
                        if(Collisions.rectContains(confirmButton, touchPoint)){
                            // Both confirm actions stop the battle music first when sound is on;
                            // option 2 also records the tutorial as seen before leaving.
                            if(selectedOption == 1){
                                if(GameSettings.soundEnabled){
                                    GameAssets.battleMusic[CharacterFactory.stage].stop();
                                }
                                engine.setScreen(new TutorialScreen(engine));
                            }
                            if(selectedOption == 2){
                                if(GameSettings.soundEnabled){
                                    GameAssets.battleMusic[CharacterFactory.stage].stop();
                                }
                                GameSettings.firstTime = false;
                                GameSettings.saveFirstTime();
                                engine.setScreen(new MainMenuScreen(activity));
                            }
                        }
                        if(Collisions.rectContains(cancelButton, touchPoint)){
                            tutorial.guarding = false;
                        }
                    }
                } else {
                    // At step -4 only the two layout boxes react; a pick saves the layout, builds
                    // the buttons and moves to step -3, and the return skips the rest of the
                    // events, the pause box and this frame's advanceStep.
                    if (tutorial.step == -4) {
                        if (Collisions.rectContains(styleOneButton, touchPoint)) {
                            GameSettings.buttonLayout = 0;
                            GameSettings.saveButtonLayout();
                            placeButtons();
                            tutorial.step++;
                            return;
                        }
                        if (Collisions.rectContains(styleTwoButton, touchPoint)) {
                            GameSettings.buttonLayout = 1;
                            GameSettings.saveButtonLayout();
                            placeButtons();
                            tutorial.step++;
                            return;
                        }
                    } else {
                        // An icon tap is used up here even before step 19, and the return skips
                        // the pause box and advanceStep for this frame.
                        if(Collisions.circleContainsVector(playerIconButton, touchPoint)){
                            if(tutorial.step > 18) tutorial.tryFlipLeft();
                            return;
                        }
                        // Each unlocked button writes its code (left 1, right 2, up 10 and so on);
                        // the checks run in order, so where circles overlap the last match wins,
                        // and a locked button leaves state unchanged.
                        if (Collisions.circleContainsVector(leftButton, touchPoint)) {
                            tutorial.state = 1;
                        }
                        if (Collisions.circleContainsVector(upButton, touchPoint)) {
                            tutorial.state = 10;
                        }
                        if (Collisions.circleContainsVector(rightButton, touchPoint)) {
                            tutorial.state = 2;
                        }
                        if (Collisions.circleContainsVector(guardButton, touchPoint)) {
                            if (tutorial.teleportDone) tutorial.state = 4;
                        }
                        if (Collisions.circleContainsVector(chargeButton, touchPoint)) {
                            if (tutorial.superSeen) tutorial.state = 3;
                        }
                        if (Collisions.circleContainsVector(attackButton, touchPoint)) {
                            if (tutorial.guardBrokenSeen) tutorial.state = 5;
                        }
                        if (Collisions.circleContainsVector(ultimateButton, touchPoint)) {
                            if (tutorial.chargeSeen) tutorial.state = 7;
                        }
                        if (Collisions.circleContainsVector(superButton, touchPoint)) {
                            if (tutorial.comboSeen) tutorial.state = 6;
                        }
                        // A touch down that leaves state at 0, with no unlocked button hit and
                        // none still held, marks a pending tap, so an empty-screen tap advances
                        // message steps on release.
                        if (tutorial.state == 0) {
                            tutorial.hintPending = true;
                        }
                    }
                }
                // The pause box is checked in every mode. Clearing attacking returns to the pause
                // menu (the grounded check flips it back to true); clearing guarding closes it.
                if (Collisions.rectContains(pauseButton, touchPoint)) {
                    Log.i("TAG2", "pauseBtnPressed");
                    if (tutorial.attacking) {
                        tutorial.attacking = false;
                        tutorial.grounded = false;
                        tutorial.facingRight = true;
                    }
                    if (tutorial.grounded) {
                        tutorial.grounded = false;
                        tutorial.facingRight = true;
                    } else {
                        tutorial.grounded = true;
                    }
                    if (tutorial.guarding) {
                        tutorial.guarding = false;
                        tutorial.grounded = false;
                        tutorial.facingRight = true;
                    }
                }
            } else if (event.type == 1) {
                // Any touch up clears the state code, even while another finger is still on a
                // button.
                tutorial.state = 0;
                if (tutorial.hintPending) {
                    tutorial.advanceRequested = true;
                    tutorial.hintPending = false;
                }
            }
        }
        // Runs after all events, so a press and a release in the same frame set and clear state
        // before the controller reads it.
        tutorial.advanceStep(deltaTime);
        // finalStep is 21, so this fires on the frame step reaches 22; the first-run flag is saved
        // as false, as the quit option also does.
        if (tutorial.step > tutorial.finalStep) {
            GameSettings.firstTime = false;
            GameSettings.saveFirstTime();
            engine.setScreen(new MainMenuScreen(activity));
        }
    }
}
