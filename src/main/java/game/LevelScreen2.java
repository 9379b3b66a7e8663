/*
 * Runs an interstitial screen whose update() acts on the stage number. Stages 0 and 1 pass
 * straight on to the main menu or character selection, while stages 3 to 8 build the next fight
 * scene once, wait on the timer and then hand that scene on. In stages 7 and 8, present() draws an
 * eight-slot bracket from board.roster, and in stage 8 update() first animates the round named by
 * GameSettings.reserved through the slide methods, which share moveTimer, moveStep and moveIndex.
 * A lost or finished bracket ends in showResult(), which parks the screen at stage 9 until the
 * dialog button pays out and sets stage 0.
 */
package game;

import game.render.CharacterFactory;

import framework.Engine;
import app.core.GameScreen;
import geometry.Collisions;
import geometry.Vector2;
import graphics.TextureRegion;
import graphics.Timer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

public class LevelScreen2 extends GameScreen {

    /**
     * Built when CharacterSelectScreen.teamMode is false and passed to LevelScreen3; only its
     * stand and opponent get atlases.
     */
    BattleScene roundScreen;
    /**
     * Built in team mode instead and passed to LevelScreen; its four fighters stand, opponent,
     * target and rest are fed from board's player 1 to 4 textures.
     */
    DuelMatch finalScreen;
    /**
     * Selects the branch in update() and the layout in present(): 7 and 8 show the bracket, and 9,
     * set by showResult(), matches no update branch, so the screen idles while the dialog is open.
     */
    public int stage = 0;
    /**
     * Read only in stage 1, where values 0 to 3 go to CharacterSelectScreen unchanged; any other
     * value leaves update() doing nothing but counting time.
     */
    public int subMode = 0;
    public boolean hardMode = false;
    public static boolean active;
    /**
     * Measures the delay before each hand-over; it advances only where update() calls
     * timer.update(delta), which stages 3 to 8 do.
     */
    Timer timer = new Timer();

    /**
     * Fight settings plus the eight-entry bracket roster; the first two constructors leave it
     * null, so they only suit stages that never read it, such as 0 and 1.
     */
    public FightSettings board;

    /**
     * Leaves board null and starts the timer only when stage is 1; for other stages resume() is
     * what starts it.
     */
    public LevelScreen2(Engine game, int stage) {
        super(game);
        this.stage = stage;
        if (stage == 1) {
            timer.start();
        }
    }

    /**
     * Same as the two-argument form, but also records the character-select mode and difficulty
     * that stage 1 forwards.
     */
    public LevelScreen2(Engine game, int stage, int subMode, boolean hardMode) {
        super(game);
        this.stage = stage;
        this.subMode = subMode;
        this.hardMode = hardMode;
        if (stage == 1) {
            timer.start();
        }
    }

    /**
     * Used for the fight stages; the timer starts here only for stage 3, so for stages 4 to 8 it
     * is started by resume().
     */
    public LevelScreen2(Engine game, int stage, FightSettings board) {
        super(game);
        this.stage = stage;
        this.board = board;
        if (stage == 3) {
            timer.start();
        }
    }

    /**
     * Seconds since the ball angle last changed; zeroed on each step, so any time beyond 0.01 s is
     * dropped.
     */
    float blinkTimer = 0;
    /**
     * Rotation value passed to drawRotatedSprite for every ball; it only ever decreases, by 6.25
     * per step, and is never wrapped.
     */
    float ballOffset = 0;

    /**
     * Runs once per present() call and steps at most once, so the spin rate follows the frame
     * rate: at 60 frames per second each frame lasts about 0.0167 s, passes the 0.01 test, and the
     * angle falls by roughly 375 per second.
     */
    private void updateBallOffset(float delta) {
        blinkTimer += delta;
        if (blinkTimer > 0.01) {
            blinkTimer = 0;
            ballOffset = ballOffset - 6.25f;
        }
    }

    int slot = 0;
    /**
     * Counts completed setups; the setup blocks in update() run only while it is 0, so scenes,
     * atlases and roster placement are built once per screen.
     */
    int setupCount = 0;
    /**
     * Source for the value passed to CharacterFactory and for random opponents drawn from a pool.
     */
    SecureRandom random = new SecureRandom();

    @Override
    public void present(float delta) {
        GL10 gl = surface.getGL();
        // The backdrop is drawn before blending is enabled, and blending is disabled again at the
        // end, so only the later sprites are alpha-blended over it.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        activity.camera.apply();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        drawBackdrop();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


        // Every stage other than 7 and 8, including the idle stage 9, shows five spinning balls in
        // a row centred on the screen at x = 168, 204, 240, 276 and 312.
        if (stage != 7 && stage != 8) {
            updateBallOffset(delta);
            activity.frameTimer.beginBatch(activity.input.texture);
            for (int i = 0; i < 5; i++) {
                // Each ball uses the same ballOffset, so all five turn in step.
                activity.frameTimer.drawRotatedSprite(168 + (i * 36), 160, 24, 24, ballOffset, activity.input.findRegion("chatic_ball"));
            }
            activity.frameTimer.endBatch();
        } else {
            updateBallOffset(delta);

            activity.frameTimer.beginBatch(activity.input.texture);

            // Eight first-round slots in two columns of four: i 0 to 3 go to x = 35 and i 4 to 7
            // to x = 445, each row 72 lower from y = 268, so i = 5 lands at (445, 196).
            for (int i = 0; i < 8; i++) {
                int x = 35;
                int row = i;
                if (i > 3) {
                    x = 445;
                    row = i - 4;
                }
                activity.frameTimer.drawSprite(x, 268 - (row * 72), 48, 48, activity.input.findRegion("white_bg"));
            }

            // Four second-round slots, two per side at x = 97 and x = 384, at y = 232 and y = 88.
            for (int i = 0; i < 4; i++) {
                int x = 97;
                int row = i;
                if (i > 1) {
                    x = 384;
                    row = i - 2;
                }
                activity.frameTimer.drawSprite(x, 232 - (row * 144), 48, 48, activity.input.findRegion("white_bg"));
            }
            // Centre row: two 48-pixel finalist slots either side of the 64-pixel winner slot at
            // the screen centre (240, 160).
            activity.frameTimer.drawSprite(159, 160, 48, 48, activity.input.findRegion("white_bg"));
            activity.frameTimer.drawSprite(240, 160, 64, 64, activity.input.findRegion("white_bg"));
            activity.frameTimer.drawSprite(322, 160, 48, 48, activity.input.findRegion("white_bg"));

            // Roster bodies are offset by half their size to give the centre that drawSprite
            // takes; entries after index 3 sit in the right column and get a negative width, which
            // mirrors them horizontally.
            for (int i = 0; i < board.roster.size(); i++) {

                int flip = 1;
                if (i > 3)
                    flip = -1;
                activity.frameTimer.drawSprite(board.roster.get(i).body().position.x + (board.roster.get(i).body().width / 2), board.roster.get(i).body().position.y + (board.roster.get(i).body().height / 2), board.roster.get(i).body().width * flip, board.roster.get(i).body().height, board.roster.get(i).sprite.getFrame(time));
            }
            // Four small balls along the bottom edge at x = 349, 385, 421 and 457.
            for (int i = 0; i < 4; i++) {
                activity.frameTimer.drawRotatedSprite(349 + (i * 36), 14, 22, 22, ballOffset, activity.input.findRegion("chatic_ball"));
            }
            activity.frameTimer.endBatch();

            // GameSettings.reserved counts from 0 and the label counts from 1.
            int round = GameSettings.reserved + 1;
            GameAssets.font40.setColor(1, 1, 1, 1);
            GameAssets.font40.drawTextCenteredX(("Round " + round), 240, 270);
            GameAssets.font40.end();

        }

        // Blending is switched off so the next frame's backdrop is again drawn without it.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void resume() {
        // Pairs with pause(); for stages 4 to 8 this is also the only place the timer is started.
        timer.start();
    }

    /**
     * Total seconds seen by update(); used as the animation clock for the backdrop frames and the
     * roster sprites.
     */
    float time = 0;

    @Override
    public void update(float delta) {
        time += delta;
        // Stages 0 and 1 switch screens on the first update without touching the timer or board.
        if (stage == 0) {
            engine.setScreen(new MainMenuScreen(engine));
        } else if (stage == 1) {
            if (subMode == 0) {
                engine.setScreen(new CharacterSelectScreen(engine, 0, hardMode));
            } else if (subMode == 1) {
                engine.setScreen(new CharacterSelectScreen(engine, 1, hardMode));
            } else if (subMode == 2) {
                engine.setScreen(new CharacterSelectScreen(engine, 2, hardMode));
            } else if (subMode == 3) {
                engine.setScreen(new CharacterSelectScreen(engine, 3, hardMode));
            }
        } else if (stage == 3) {
            // Stage 3 builds the scene from board's current character choices unchanged.
            timer.update(delta);
            if (setupCount == 0) {
                // nextInt(3) yields 0, 1 or 2 with equal chance; this happens before the scene is
                // created.
                CharacterFactory.setStage(random.nextInt(3));
                if (!CharacterSelectScreen.teamMode) {
                    // Single mode: background plus both fighters' atlases; a tertiaryAtlas is made
                    // only when board flags an effect for that player, otherwise the field keeps
                    // whatever BattleScene set.
                    roundScreen = new BattleScene(board);
                    roundScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    roundScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        roundScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    roundScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        roundScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                } else {
                    // Team mode gives the DuelMatch the same treatment for all four fighters,
                    // players 1 to 4 mapping to stand, opponent, target and rest.
                    finalScreen = new DuelMatch(board);
                    finalScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    finalScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        finalScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    finalScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        finalScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                    // Players 3 and 4 exist only in team mode, so their textures are only
                    // requested here.
                    finalScreen.target.spriteAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.getPlayer3AltTexture(), activity);
                    if (board.player3HasEffect)
                        finalScreen.target.tertiaryAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.player3Effect, activity);
                    finalScreen.rest.spriteAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.getPlayer4AltTexture(), activity);
                    if (board.player4HasEffect)
                        finalScreen.rest.tertiaryAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.player4Effect, activity);
                }
                setupCount++;
            }

            // Checked on every update after setup; once two seconds have run the prepared scene is
            // handed on, to LevelScreen in team mode and LevelScreen3 otherwise.
            if (timer.getElapsed() >= 2) {
                if (CharacterSelectScreen.teamMode) {
                    engine.setScreen(new LevelScreen(engine, finalScreen));
                } else {
                    engine.setScreen(new LevelScreen3(engine, roundScreen));
                }
            }
        } else if (stage == 5) {
            // Stage 5 draws a random opponent before building the scene; the rest matches stage 3.
            timer.update(delta);
            if (setupCount == 0) {
                CharacterFactory.setStage(random.nextInt(3));

                if (!CharacterSelectScreen.teamMode) {
                    FightSettings.PlayerPool pi1 = board.pickPool();
                    // A character id is chosen uniformly from the pool's list and paired with the
                    // pool's skin; an empty list makes nextInt throw IllegalArgumentException.
                    board.setCharacter(pi1.characterIds.get(random.nextInt(pi1.characterIds.size())));
                    board.setSkin(pi1.skin);

                    roundScreen = new BattleScene(board);
                    roundScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    roundScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        roundScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    roundScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        roundScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                } else {
                    FightSettings.PlayerPool pi1 = board.pickPool();
                    board.setCharacter(pi1.characterIds.get(random.nextInt(pi1.characterIds.size())));
                    board.setSkin(pi1.skin);
                    // In team mode a second, separately picked pool supplies the alt character and
                    // skin, so the two can come from different pools.
                    FightSettings.PlayerPool pi2 = board.pickPool();
                    board.setAltCharacter(pi2.characterIds.get(random.nextInt(pi2.characterIds.size())));
                    board.setAltSkin(pi2.skin);

                        finalScreen = new DuelMatch(board);
                        finalScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                        finalScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                        if (board.player1HasEffect)
                            finalScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                        finalScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                        if (board.player2HasEffect)
                            finalScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                        finalScreen.target.spriteAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.getPlayer3AltTexture(), activity);
                        if (board.player3HasEffect)
                            finalScreen.target.tertiaryAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.player3Effect, activity);
                        finalScreen.rest.spriteAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.getPlayer4AltTexture(), activity);
                        if (board.player4HasEffect)
                            finalScreen.rest.tertiaryAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.player4Effect, activity);
                }
                setupCount++;
            }

            if (timer.getElapsed() >= 2) {
                if (CharacterSelectScreen.teamMode) {
                    engine.setScreen(new LevelScreen(engine, finalScreen));
                } else {
                    engine.setScreen(new LevelScreen3(engine, roundScreen));
                }
            }

        } else if (stage == 4) {
            // Stage 4 prepares exactly as stage 5, with a random opponent from board.pickPool().
            timer.update(delta);
            if (setupCount == 0) {
                CharacterFactory.setStage(random.nextInt(3));

                if (!CharacterSelectScreen.teamMode) {
                    FightSettings.PlayerPool pi1 = board.pickPool();
                    board.setCharacter(pi1.characterIds.get(random.nextInt(pi1.characterIds.size())));
                    board.setSkin(pi1.skin);

                    roundScreen = new BattleScene(board);
                    roundScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    roundScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        roundScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    roundScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        roundScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                } else {
                    FightSettings.PlayerPool pi1 = board.pickPool();
                    board.setCharacter(pi1.characterIds.get(random.nextInt(pi1.characterIds.size())));
                    board.setSkin(pi1.skin);
                    FightSettings.PlayerPool pi2 = board.pickPool();
                    board.setAltCharacter(pi2.characterIds.get(random.nextInt(pi2.characterIds.size())));
                    board.setAltSkin(pi2.skin);

                        finalScreen = new DuelMatch(board);
                        finalScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                        finalScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                        if (board.player1HasEffect)
                            finalScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                        finalScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                        if (board.player2HasEffect)
                            finalScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                        finalScreen.target.spriteAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.getPlayer3AltTexture(), activity);
                        if (board.player3HasEffect)
                            finalScreen.target.tertiaryAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.player3Effect, activity);
                        finalScreen.rest.spriteAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.getPlayer4AltTexture(), activity);
                        if (board.player4HasEffect)
                            finalScreen.rest.tertiaryAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.player4Effect, activity);
                }
                setupCount++;
            }

            if (timer.getElapsed() >= 2) {
                if (CharacterSelectScreen.teamMode) {
                    engine.setScreen(new LevelScreen(engine, finalScreen));
                } else {
                    engine.setScreen(new LevelScreen3(engine, roundScreen));
                }
            }

        } else if (stage == 6) {
            // Stage 6 prepares exactly as stage 3, using board's current choices.
            timer.update(delta);
            if (setupCount == 0) {
                CharacterFactory.setStage(random.nextInt(3));

                if (!CharacterSelectScreen.teamMode) {
                    roundScreen = new BattleScene(board);
                    roundScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    roundScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        roundScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    roundScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        roundScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                } else {
                    finalScreen = new DuelMatch(board);
                    finalScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    finalScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        finalScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    finalScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        finalScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                    finalScreen.target.spriteAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.getPlayer3AltTexture(), activity);
                    if (board.player3HasEffect)
                        finalScreen.target.tertiaryAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.player3Effect, activity);
                    finalScreen.rest.spriteAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.getPlayer4AltTexture(), activity);
                    if (board.player4HasEffect)
                        finalScreen.rest.tertiaryAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.player4Effect, activity);
                }
                setupCount++;
            }

            if (timer.getElapsed() >= 2) {
                if (CharacterSelectScreen.teamMode) {
                    engine.setScreen(new LevelScreen(engine, finalScreen));
                } else {
                    engine.setScreen(new LevelScreen3(engine, roundScreen));
                }
            }
        } else if (stage == 7) {
            timer.update(delta);
            if (setupCount == 0) {
                CharacterFactory.setStage(random.nextInt(3));

                // Lays the roster over the first-round slots drawn by present(): place() gets the
                // slot centre less 24 in both axes, so i = 5 gives (421, 172) for the slot centred
                // at (445, 196).
                for (int i = 0; i < board.roster.size(); i++) {
                    int x = 35;
                    int row = i;
                    if (i > 3) {
                        x = 445;
                        row = i - 4;
                    }
                    // Row 0 lands at y = 244 and row 3 at y = 28, the same rows the slots use.
                    board.roster.get(i).place(x - 24, 244 - (row * 72), 48, 48);
                }

                if (!CharacterSelectScreen.teamMode) {
                    // When GameSettings.reserved is 0 the opponent comes from roster entry 1,
                    // otherwise from entry 0.
                    int index = 0;
                    if (GameSettings.reserved == 0) {
                        index = 1;
                    }
                    board.setCharacter(board.roster.get(index).characterId);
                    board.setSkin(board.roster.get(index).skin);
                    roundScreen = new BattleScene(board);
                    roundScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    roundScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        roundScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    roundScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        roundScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                } else {
                    // Team mode takes the same roster entry and also copies its alt character and
                    // skin.
                    int index = 0;
                    if (GameSettings.reserved == 0) {
                        index = 1;
                    }
                    board.setCharacter(board.roster.get(index).characterId);
                    board.setSkin(board.roster.get(index).skin);
                    board.setAltCharacter(board.roster.get(index).altCharacterId);
                    board.setAltSkin(board.roster.get(index).altSkin);
                    finalScreen = new DuelMatch(board);
                    finalScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    finalScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        finalScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    finalScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        finalScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                    finalScreen.target.spriteAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.getPlayer3AltTexture(), activity);
                    if (board.player3HasEffect)
                        finalScreen.target.tertiaryAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.player3Effect, activity);
                    finalScreen.rest.spriteAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.getPlayer4AltTexture(), activity);
                    if (board.player4HasEffect)
                        finalScreen.rest.tertiaryAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.player4Effect, activity);
                }
                setupCount++;
            }

            // Stage 7 keeps the bracket on screen for four seconds, where the other fight stages
            // wait two.
            if (timer.getElapsed() >= 4) {
                if (CharacterSelectScreen.teamMode) {
                    engine.setScreen(new LevelScreen(engine, finalScreen));
                } else {
                    engine.setScreen(new LevelScreen3(engine, roundScreen));
                }
            }

        } else if (stage == 8) {
            timer.update(delta);
            if (setupCount == 0) {
                CharacterFactory.setStage(random.nextInt(3));

                // Sets the round flags for the pairs about to be shown and loads the next opponent
                // into board, so the scene built below uses that opponent.
                placeBoardCards();
                // Each run of the animation starts from the first pair.
                moveIndex = 0;

                if (!CharacterSelectScreen.teamMode) {
                    roundScreen = new BattleScene(board);
                    roundScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    roundScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        roundScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    roundScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        roundScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);

                } else {
                    finalScreen = new DuelMatch(board);
                    finalScreen.effects = activity.adManager.createBackground(board.getStageTexture(), activity);
                    finalScreen.stand.spriteAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.getPlayer1AltTexture(), activity);
                    if (board.player1HasEffect)
                        finalScreen.stand.tertiaryAtlas = activity.adManager.createBound(board.getPlayer1Texture(), board.player1Effect, activity);
                    finalScreen.opponent.spriteAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.getPlayer2AltTexture(), activity);
                    if (board.player2HasEffect)
                        finalScreen.opponent.tertiaryAtlas = activity.adManager.createBound(board.getPlayer2Texture(), board.player2Effect, activity);
                    finalScreen.target.spriteAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.getPlayer3AltTexture(), activity);
                    if (board.player3HasEffect)
                        finalScreen.target.tertiaryAtlas = activity.adManager.createBound(board.getPlayer3Texture(), board.player3Effect, activity);
                    finalScreen.rest.spriteAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.getPlayer4AltTexture(), activity);
                    if (board.player4HasEffect)
                        finalScreen.rest.tertiaryAtlas = activity.adManager.createBound(board.getPlayer4Texture(), board.player4Effect, activity);
                }
                setupCount++;
            }

            // From here on, GameSettings.reserved says which bracket round is animated. Each branch
            // plays its pair animations in moveIndex order, and each animation advances moveIndex
            // when it finishes.
            if (timer.getElapsed() >= 1) {
                // Round 0: the four first-round pairs (0,1), (2,3), (4,5) and (6,7) slide in turn
                // at 2 pixels per step.
                if (GameSettings.reserved == 1) {
                    // moveTimer gathers frame time; a slide method acts only once it passes 0.01 s
                    // and then zeroes it, so at most one step happens per update.
                    moveTimer += delta;
                    if (moveIndex == 0) {
                        slidePairVertical(0, board.roster.get(0), board.roster.get(1), 2);
                    }
                    // These checks are not chained with else, so when a slide finishes and raises
                    // moveIndex the next pair's call runs in the same update, but it does nothing
                    // because moveTimer was just zeroed.
                    if (moveIndex == 1) {
                        slidePairVertical(0, board.roster.get(2), board.roster.get(3), 2);
                    }
                    if (moveIndex == 2) {
                        slidePairVertical(0, board.roster.get(4), board.roster.get(5), 2);
                    }
                    if (moveIndex == 3) {
                        slidePairVertical(0, board.roster.get(6), board.roster.get(7), 2);
                    }

                    // After all four pairs (moveIndex 4) and at least two seconds, entry 0's
                    // round-0 result decides between the next fight and the loss dialog.
                    if (moveIndex == 4 && timer.getElapsed() >= 2) {
                        if (!hasLostRound(0)) {
                            if (CharacterSelectScreen.teamMode) {
                                engine.setScreen(new LevelScreen(engine, finalScreen));
                            } else {
                                engine.setScreen(new LevelScreen3(engine, roundScreen));
                            }
                        } else {
                            showResult(0);
                        }
                    }
                } else if (GameSettings.reserved == 2) {
                    moveTimer += delta;
                    if (moveIndex == 0) {
                        // Round 1: the round-0 winners of each half are found again on every
                        // update from the stored flags and slide at 4 pixels per step.
                        FightSettings.RosterEntry level1Winner1 = selectRevealed(0, board.roster.get(0), board.roster.get(1));
                        FightSettings.RosterEntry level1Winner2 = selectRevealed(0, board.roster.get(2), board.roster.get(3));
                        slidePairVertical(1, level1Winner1, level1Winner2, 4);
                    }

                    if (moveIndex == 1) {
                        FightSettings.RosterEntry level1Winner3 = selectRevealed(0, board.roster.get(4), board.roster.get(5));
                        FightSettings.RosterEntry level1Winner4 = selectRevealed(0, board.roster.get(6), board.roster.get(7));
                        slidePairVertical(1, level1Winner3, level1Winner4, 4);
                    }

                    // Once both halves are done, entry 0's round-1 result decides as in round 0.
                    if (moveIndex == 2 && timer.getElapsed() >= 2) {
                        if (!hasLostRound(1)) {
                            if (CharacterSelectScreen.teamMode) {
                                engine.setScreen(new LevelScreen(engine, finalScreen));
                            } else {
                                engine.setScreen(new LevelScreen3(engine, roundScreen));
                            }
                        } else {
                            showResult(1);
                        }

                    }
                } else if (GameSettings.reserved == 3) {
                    moveTimer += delta;
                    if (moveIndex == 0) {
                        // Final: chaining selectRevealed through rounds 0 and 1 yields one
                        // finalist per half, and both slide horizontally toward the centre.
                        FightSettings.RosterEntry leagueStage1Winner1 = selectRevealed(0, board.roster.get(0), board.roster.get(1));
                        FightSettings.RosterEntry leagueStage1Winner2 = selectRevealed(0, board.roster.get(2), board.roster.get(3));
                        FightSettings.RosterEntry leagueFinalists1 = selectRevealed(1, leagueStage1Winner1, leagueStage1Winner2);
                        FightSettings.RosterEntry leagueStage1Winner3 = selectRevealed(0, board.roster.get(4), board.roster.get(5));
                        FightSettings.RosterEntry leagueStage1Winner4 = selectRevealed(0, board.roster.get(6), board.roster.get(7));
                        FightSettings.RosterEntry leagueFinalists2 = selectRevealed(1, leagueStage1Winner3, leagueStage1Winner4);
                        slidePairHorizontal(2, leagueFinalists1, leagueFinalists2, 4);
                    }

                    // After the final the result dialog is shown whatever the outcome, with no
                    // further fight.
                    if (moveIndex == 1 && timer.getElapsed() >= 2) {
                        showResult(2);
                    }
                }
            }

        }
    }

    /**
     * Draws the current backdrop frame as one 480 by 320 sprite centred on the screen, in its own
     * batch.
     */
    private void drawBackdrop() {
        TextureRegion background = GameAssets.introTilesTall.getFrame(time);
        activity.frameTimer.beginBatch(GameAssets.introBackground);
        activity.frameTimer.drawSprite(240, 160, 480, 320, background);
        activity.frameTimer.endBatch();
    }

    /**
     * Picks the dialog text from the round and entry 0's result; rounds 0 and 1 only reach here
     * through hasLostRound(), so they get the losing text.
     */
    private void showResult(int round) {
        final String title;
        final String buttonLabel;
        final TextView message = new TextView(activity);
        String dialogText;

        // Round 2 with entry 0 holding the final gives first place; the prize itself is paid later
        // by unlockCharacter().
        if (round == 2 && board.roster.get(0).isWinner(round)) {
            title = "First Place!";
            buttonLabel = "Get Prize";
            dialogText = "\nCongratulations you won";

            // The new-character text appears only for selectedIndex below 6 whose unlock level is
            // not yet 3; otherwise the plain win text stays.
            if (GameSettings.selectedIndex < 6) {
                if (GameSettings.stageUnlocked[GameSettings.selectedIndex] != 3) {
                    dialogText = "\nCongratulations a new character have become available";
                }
            }
            message.setText(dialogText);

        } else if (round == 2 && !board.roster.get(0).isWinner(round)) {
            // Round 2 with entry 0 not holding the final gives second place, still with a prize
            // button.
            title = "Second Place";
            buttonLabel = "Get Prize";
            message.setText("\nCongratulations you won second place");
        } else {
            title = "You Lost";
            message.setText("\nYou lost better luck next time");
            buttonLabel = "Close";
        }

        // Centres the text inside the TextView that becomes the dialog body.
        message.setGravity(Gravity.CENTER);

        final String titleText = title;
        final String buttonText = buttonLabel;
        final TextView dialogMessage = message;
        // Android dialogs are shown from the UI thread, so the chosen strings and view are handed
        // over in a Runnable.
        Runnable showDialogRunnable = new Runnable() {

            @Override
            public void run() {
                LevelScreen2.this.showDialog(titleText, dialogMessage, buttonText);
            }
        };

        activity.runOnUiThread(showDialogRunnable);
        // Stage 9 matches no update() branch, so the animation and hand-over stop while the dialog
        // is up, and present() falls back to the ball view.
        stage = 9;
    }

    /**
     * Returns left when left holds the round and right otherwise, so right is returned even when
     * neither flag is set.
     */
    private FightSettings.RosterEntry selectRevealed(int round, FightSettings.RosterEntry left, FightSettings.RosterEntry right) {
        if (left.isWinner(round)) {
            return left;
        }
        return right;
    }

    /**
     * Entry 0's card decides the outcome; a round counts as lost whenever its flag for that round
     * is not set.
     */
    private boolean hasLostRound(int round) {
        return !board.roster.get(0).isWinner(round);
    }

    /**
     * Shuffling the list [false, true] gives the two entries opposite values in random order, so
     * exactly one of them receives true for that round.
     */
    private void assignRandomPair(int round, FightSettings.RosterEntry left, FightSettings.RosterEntry right) {
        ArrayList<Boolean> choices = new ArrayList<>();
        choices.add(false);
        choices.add(true);
        Collections.shuffle(choices);
        left.setSide(round, choices.get(0));
        right.setSide(round, choices.get(1));
    }

    /**
     * Round 0: entry 1 gets the opposite of entry 0's round-0 result, the other three pairs are
     * drawn at random, and the winner of pair (2,3) is loaded into board.
     */
    private void placeBoardCards() {
        if (GameSettings.reserved == 1) {
            if (board.roster.get(0).isWinner(0)) {
                board.roster.get(1).setSide(0, false);
            } else {
                board.roster.get(1).setSide(0, true);
            }

            // i from 1 to 3 covers pairs (2,3), (4,5) and (6,7); pair (0,1) was settled above.
            for (int i = 1; i < 4; i++) {
                assignRandomPair(0, board.roster.get(i * 2), board.roster.get((i * 2) + 1));
            }

            // The winner of pair (2,3) meets the winner of pair (0,1) in round 1, so it becomes
            // the next fight's character; alt fields are copied only in team mode.
            if (board.roster.get(2).isWinner(0)) {
                board.setCharacter(board.roster.get(2).characterId);
                board.setSkin(board.roster.get(2).skin);
                if (CharacterSelectScreen.teamMode) {
                    board.setAltCharacter(board.roster.get(2).altCharacterId);
                    board.setAltSkin(board.roster.get(2).altSkin);
                }
            } else {
                board.setCharacter(board.roster.get(3).characterId);
                board.setSkin(board.roster.get(3).skin);
                if (CharacterSelectScreen.teamMode) {
                    board.setAltCharacter(board.roster.get(3).altCharacterId);
                    board.setAltSkin(board.roster.get(3).altSkin);
                }
            }
        } else if (GameSettings.reserved == 2) {
            // Round 1: the round-0 winner of pair (2,3) gets the opposite of entry 0's round-1
            // result, the right half's two round-0 winners are drawn at random, and whichever
            // holds round 1 becomes the next fight's character.
            if (board.roster.get(0).isWinner(1)) {
                selectRevealed(0, board.roster.get(2), board.roster.get(3)).setSide(1, false);
            } else {
                selectRevealed(0, board.roster.get(2), board.roster.get(3)).setSide(1, true);
            }

            FightSettings.RosterEntry level1Winner1 = selectRevealed(0, board.roster.get(4), board.roster.get(5));
            FightSettings.RosterEntry level1Winner2 = selectRevealed(0, board.roster.get(6), board.roster.get(7));
            assignRandomPair(1, level1Winner1, level1Winner2);

            if (level1Winner1.isWinner(1)) {
                board.setCharacter(level1Winner1.characterId);
                board.setSkin(level1Winner1.skin);
                if (CharacterSelectScreen.teamMode) {
                    board.setAltCharacter(level1Winner1.altCharacterId);
                    board.setAltSkin(level1Winner1.altSkin);
                }
            } else {
                board.setCharacter(level1Winner2.characterId);
                board.setSkin(level1Winner2.skin);
                if (CharacterSelectScreen.teamMode) {
                    board.setAltCharacter(level1Winner2.altCharacterId);
                    board.setAltSkin(level1Winner2.altSkin);
                }
            }
        }
    }

    /**
     * Runs on the UI thread through the Runnable from showResult(). The dialog is cancelable, so
     * dismissing it with back or an outside touch skips the button handler: no prize is paid and
     * stage stays 9.
     */
    private void showDialog(String title, TextView message, String buttonLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.appContext);
        builder.setCancelable(true);
        builder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The prize is settled before stage returns to 0, after which the next update()
                // opens the main menu.
                unlockCharacter();
                stage = 0;
            }
        });
        builder.setTitle(title);
        builder.setView(message);
        builder.show();
    }

    /**
     * Pays at most one prize, decided by entry 0's round-2 flag and the unlock level at
     * GameSettings.selectedIndex, whatever round the dialog came from.
     */
    private void unlockCharacter() {
        int prize = 0;

        // Not holding round 2 pays characterScores only when the level is 2 or more, and the level
        // is then written as 2.
        if (!board.roster.get(0).isWinner(2) && GameSettings.stageUnlocked[GameSettings.selectedIndex] >= 2) {
            prize = GameSettings.characterScores[GameSettings.selectedIndex];
            GameSettings.setStageUnlocked(GameSettings.selectedIndex, 2);
        } else if (board.roster.get(0).isWinner(2) && GameSettings.stageUnlocked[GameSettings.selectedIndex] != 3) {
            prize = GameSettings.characterCosts[GameSettings.selectedIndex];
            GameSettings.setStageUnlocked(GameSettings.selectedIndex, 3);
        }

        // Coins are added and saved only for a non-zero prize.
        if (prize != 0) {
            GameSettings.addCoins(prize);
            GameSettings.saveCoinsAndScore(3);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on this transition screen; handleBackPress would only call this again.
    }

    @Override
    public void pause() {
        // Pairs with resume(), which starts the timer again.
        timer.stop();
    }

    @Override
    public void dispose() {
        // Stops the timer when the screen is disposed, as pause() does.
        timer.stop();
    }

    /**
     * Frame time gathered since the last slide step, added to in update() and zeroed by each step.
     */
    private float moveTimer = 0;
    /**
     * Phase 0 to 4 of the slide now running; shared by both slide methods and reset to 0 when one
     * finishes.
     */
    private int moveStep = 0;
    /**
     * Horizontal distance a winner moves inward; at speed 2 it carries a first-round winner from x
     * = 11 to x = 73, the corner of the second-round slot.
     */
    private float reach = 62;
    /**
     * Which pair or match stage 8 animates next; each finished slide adds one, and update() reads
     * it to choose the next call or the outcome check.
     */
    private int moveIndex = 0;
    Vector2 cardLink = new Vector2();

    // Steps two cards together, apart, together again, then moves the round winner onward; true once finished.
    private boolean slidePairVertical(int round, final FightSettings.RosterEntry left, final FightSettings.RosterEntry right, int speed) {
        // Both cards must start at their homePosition; they then move in whole multiples of speed,
        // which lets the equality tests in phases 1 and 3 land exactly back home.
        if (moveTimer > 0.01f) {
            moveTimer = 0;
            switch (moveStep) {
                case 0:
                    // Phase 0: left moves down and right moves up until the hitboxes touch, then
                    // the listener of the scene built in setup plays the block event.
                    if (!Collisions.rectIntersects(left.hitbox, right.hitbox)) {
                        left.body().position.y -= speed;
                        right.body().position.y += speed;
                    } else {

                        if (!CharacterSelectScreen.teamMode) {
                            roundScreen.eventListener.onBlock();
                        } else {
                            finalScreen.eventListener.onBlock();
                        }

                        moveStep++;
                    }
                    break;

                case 1:

                    // Phase 1: each card steps back to its home y, and the phase ends only when
                    // both are exactly home.
                    if (left.body().position.y != left.homePosition.y) {
                        left.body().position.y += speed;
                    }

                    if (right.body().position.y != right.homePosition.y) {
                        right.body().position.y -= speed;
                    }

                    if (left.body().position.y == left.homePosition.y && right.body().position.y == right.homePosition.y) {
                        moveStep++;
                    }

                    break;

                case 2:

                    // Phase 2 repeats phase 0 but fires the light-hit event.
                    if (!Collisions.rectIntersects(left.hitbox, right.hitbox)) {
                        left.body().position.y -= speed;
                        right.body().position.y += speed;
                    } else {

                        if (!CharacterSelectScreen.teamMode) {
                            roundScreen.eventListener.onHitLight();
                        } else {
                            finalScreen.eventListener.onHitLight();
                        }

                        moveStep++;
                    }

                    break;

                case 3:


                    // Phase 3: the loser returns home while the winner moves reach inward,
                    // rightward for homes left of x = 240 and leftward otherwise, then halfway
                    // along the gap between the two homes. For homes (11, 244) and (11, 172) at
                    // speed 2 the winner ends at (73, 208), the corner of the slot centred at (97,
                    // 232).
                    if (left.isWinner(round)) {
                        if (right.body().position.y != right.homePosition.y) {
                            right.body().position.y -= speed;
                        }

                        if (left.homePosition.x < 240) {
                            if (left.body().position.x < left.homePosition.x + reach) {
                                left.body().position.x += speed;
                            } else {

                                // The gap is the vertical distance between the two homes, 72 for a
                                // first-round pair, so the winner stops 36 below its home.
                                float targetSpace = Math.abs(left.homePosition.y - right.homePosition.y);

                                if (left.body().position.y > left.homePosition.y - targetSpace / 2) {
                                    left.body().position.y -= speed;
                                } else {
                                    moveStep++;
                                }
                            }
                        } else {
                            if (left.body().position.x > left.homePosition.x - reach) {
                                left.body().position.x -= speed;
                            } else {

                                float targetSpace = Math.abs(left.homePosition.y - right.homePosition.y);

                                if (left.body().position.y > left.homePosition.y - targetSpace / 2) {
                                    left.body().position.y -= speed;
                                } else {
                                    moveStep++;
                                }
                            }
                        }
                    } else {
                        // When right wins, it climbs by half the gap instead, reaching the same
                        // midpoint from below.
                        if (left.body().position.y != left.homePosition.y) {
                            left.body().position.y += speed;
                        }

                        if (right.homePosition.x < 240) {
                            if (right.body().position.x < right.homePosition.x + reach) {
                                right.body().position.x += speed;
                            } else {

                                float targetSpace = Math.abs(right.homePosition.y - left.homePosition.y);

                                if (right.body().position.y < right.homePosition.y + targetSpace / 2) {
                                    right.body().position.y += speed;
                                } else {
                                    moveStep++;
                                }
                            }
                        } else {
                            if (right.body().position.x > right.homePosition.x - reach) {
                                right.body().position.x -= speed;
                            } else {

                                float targetSpace = Math.abs(right.homePosition.y - left.homePosition.y);

                                if (right.body().position.y < right.homePosition.y + targetSpace / 2) {
                                    right.body().position.y += speed;
                                } else {
                                    moveStep++;
                                }
                            }
                        }
                    }

                    break;

                case 4:

                    // Phase 4: the finishing positions become the new homes, so the next round's
                    // slide starts and returns there; then the next pair is selected.
                    left.homePosition.x = left.body().position.x;
                    left.homePosition.y = left.body().position.y;
                    right.homePosition.x = right.body().position.x;
                    right.homePosition.y = right.body().position.y;

                    moveIndex++;
                    moveStep = 0;
                    return true;

            }
        }
        return false;
    }

    // Final match: the winner grows and moves to the centre spot; true once finished.
    private boolean slidePairHorizontal(int round, final FightSettings.RosterEntry left, final FightSettings.RosterEntry right, int speed) {
        // Same phase scheme as the vertical slide but along x, with no listener events in phases 0
        // and 2.
        if (moveTimer > 0.01f) {
            moveTimer = 0;
            switch (moveStep) {
                case 0:
                    if (!Collisions.rectIntersects(left.hitbox, right.hitbox)) {
                        left.body().position.x += speed;
                        right.body().position.x -= speed;
                    } else {

                        moveStep++;
                    }
                    break;

                case 1:

                    if (left.body().position.x != left.homePosition.x) {
                        left.body().position.x -= speed;
                    }

                    if (right.body().position.x != right.homePosition.x) {
                        right.body().position.x += speed;
                    }

                    if (left.body().position.x == left.homePosition.x && right.body().position.x == right.homePosition.x) {
                        moveStep++;
                    }

                    break;

                case 2:

                    if (!Collisions.rectIntersects(left.hitbox, right.hitbox)) {
                        left.body().position.x += speed;
                        right.body().position.x -= speed;
                    } else {

                        moveStep++;
                    }

                    break;

                case 3:


                    // Phase 3: the loser goes back home while the winner moves to x 208 and y 128;
                    // these are 240 and 160 less 32, the corner of the 64-pixel centre slot.
                    if (left.isWinner(round)) {
                        if (right.body().position.x != right.homePosition.x) {
                            right.body().position.x += speed;
                        }

                        if (left.body().position.x < 208) {
                            left.body().position.x += speed;
                        }

                        if (left.body().position.y > 128) {
                            left.body().position.y -= speed;
                        }

                        // The winner grows by 2 per step in both axes until its width reaches 64,
                        // the size of the centre slot.
                        if (left.body().width < 64) {
                            left.body().width += 2;
                            left.body().height += 2;
                        }

                        // The end test checks the winner's x and width and the loser's x; y is not
                        // part of it.
                        if (left.body().position.x >= 208 && left.body().width >= 64 && right.body().position.x == right.homePosition.x) {
                            moveStep++;
                        }

                    } else {
                        // When right wins, it mirrors the same moves from the other side, with the
                        // loser on the left returning home.
                        if (left.body().position.x != left.homePosition.x) {
                            left.body().position.x -= speed;
                        }

                        if (right.body().position.x > 208) {
                            right.body().position.x -= speed;
                        }

                        if (right.body().position.y > 128) {
                            right.body().position.y -= speed;
                        }

                        if (right.body().width < 64) {
                            right.body().width += 2;
                            right.body().height += 2;
                        }

                        if (right.body().position.x <= 208 && right.body().width >= 64 && left.body().position.x == left.homePosition.x) {
                            moveStep++;
                        }

                    }

                    break;

                case 4:

                    // Phase 4 stores the finishing positions as homes and advances moveIndex,
                    // which lets update() show the result.
                    left.homePosition.x = left.body().position.x;
                    left.homePosition.y = left.body().position.y;
                    right.homePosition.x = right.body().position.x;
                    right.homePosition.y = right.body().position.y;

                    moveIndex++;
                    moveStep = 0;
                    return true;

            }
        }
        return false;
    }

}
