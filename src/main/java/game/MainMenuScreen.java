/*
 * Runs the title and menu flow as one screen. update sends the pending touch events to the handler
 * that screenState picks, and present draws the sprites and then the text for that same state.
 * Each handler unprojects a touch into the shared pointer vector and hit-tests it against the Box
 * and Circle fields. It then changes screenState, selectedTournament, styleState or GameSettings,
 * or replaces the screen through engine.setScreen. Animations are stepper methods, called from the
 * drawing code, that move one field a fixed amount each time their accumulated delta passes 0.01
 * or 0.05 seconds. Dialogs are built inside Runnables passed to runOnUiThread, so they are created
 * on the Android UI thread.
 */
package game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.core.GameScreen;
import geometry.Box;
import geometry.Circle;
import geometry.Collisions;
import geometry.Vector2;
import graphics.TextureRegion;
import framework.AssetOpener;
import framework.Engine;
import framework.Input;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Menu screen driven by screenState: 0 intro title, 1 main menu, 2 the screen handled by
 * handlePracticeTouches, 3 mode selection, 4 daily login reward, 5 idle, 6 tutorial prompt, 7
 * tournament grid. update() routes touches by state and present() draws by state. Coordinates are
 * in the 480x320 space the camera unprojects touches into. Box arguments are the lower-left corner
 * followed by the size, as the helpButton drawing in present shows.
 */
public class MainMenuScreen extends GameScreen {

	Box multiplayerButton;
	/**
	 * Chooses between the two layouts of state 2. At 0 only the Discover and Send labels are
	 * drawn, and taps only play the click sound. Any other value draws the title sprites and gives
	 * the full menu handling, including multiplayerButton.
	 */
	int multiplayerMode = 0;

	/**
	 * Matches the 32 by 32 gear that drawTopBar draws centred on (21, 20). It is tested first in
	 * every menu handler, so it wins over any overlapping area.
	 */
	Circle settingsButton = new Circle(21, 20, 16);

	/**
	 * The three settings toggles sit on the rows drawStyleEditor uses: y 70 for sound effects, 110
	 * for music and 150 for visual effects. They are only tested while styleState is 1.
	 */
	Circle sfxToggle = new Circle(96, 70, 16);
	Circle musicToggle = new Circle(96, 110, 16);
	Circle vfxToggle = new Circle(98, 150, 18);

	/**
	 * Match the gamepad icon and upload icon that drawStyleEditor draws at (43, 188) and (83,
	 * 188).
	 */
	Circle gamepadToggle = new Circle(43, 188, 16);
	Circle uploadToggle = new Circle(83, 188, 16);

	/**
	 * State 6 hit areas under the Yes and No labels, which drawScreenText centres at x 200 and
	 * 280. The first spans x 184 to 216, so its centre is 200. The second spans x 267 to 292.
	 */
	Box signInButton = new Box(184, 125, 32, 30);
	Box signOutButton = new Box(267, 125, 25, 30);

	/**
	 * Style chooser areas inside the panel from drawStylePanel. The left card spans x 90 to 190
	 * and the right x 245 to 345, both at y 75 to 225. editButton is centred where EDIT is drawn.
	 */
	Box originalStyleButton = new Box(90, 75, 100, 150);
	Box gamepadStyleButton = new Box(245, 75, 100, 150);
	Circle editButton = new Circle(366, 220, 24);
	/**
	 * gamepadArea roughly covers the editor background, which is drawn 117 by 170 centred at (62,
	 * 130). styleCloseArea covers the chooser background exactly, x 90 to 390 and y 75 to 245.
	 * Taps outside them close the editor or the chooser.
	 */
	Box gamepadArea = new Box(12, 45, 117, 170);
	Box styleCloseArea = new Box(90, 75, 300, 170);

	/**
	 * Tournament grid hit areas, listed column by column. Indices 0 to 2 are the left column from
	 * top to bottom, 3 to 5 the middle and 6 to 8 the right. Example: index 0 spans x 15 to 145
	 * and y 175 to 245, centred on (80, 210) where present draws it.
	 */
	Box[] tournamentButtons = { new Box(15, 175, 130, 70),
			new Box(15, 95, 130, 70), new Box(15, 15, 130, 70),
			new Box(175, 175, 130, 70), new Box(175, 95, 130, 70),
			new Box(175, 15, 130, 70), new Box(335, 175, 130, 70),
			new Box(335, 95, 130, 70), new Box(335, 15, 130, 70) };

	/**
	 * Alpha shared by the intro title, the state 3 sprites and the state 3 text. fadeIn raises it
	 * toward 1 and pulseTitle swings it between 0.5 and 1. Menu entry points reset it to 0 so the
	 * fade restarts.
	 */
	float pulseAlpha = 0.0f;
	/**
	 * Signed step that pulseTitle adds every 0.05 seconds. The starting 0.05 is replaced by -0.025
	 * or +0.025 as soon as pulseAlpha reaches either bound.
	 */
	float pulseStep = 0.05f;
	/**
	 * Accumulator shared by most stepper methods, each of which resets it to 0 when it steps. Two
	 * steppers called in one frame therefore each see only the delta added since the last reset.
	 * At 60 frames per second the delta is about 0.0167, above the 0.01 threshold, so every 0.01
	 * stepper still moves once per frame.
	 */
	float timer = 0.0f;
	/**
	 * Separate accumulator for fadeIn, so a fade can run in the same frame as the shared-timer
	 * slides without resetting them.
	 */
	float fadeTimer = 0.0f;

	/**
	 * Centre y of the intro title. animateIntroY raises it by 1 per tick from 20 to introTargetY,
	 * which takes 130 ticks, and the first tap jumps it straight to the target. Stepping stops
	 * only on exact equality, so the start and the target must differ by a whole number of steps.
	 */
	float introY = 20.0f;
	float menuTitleX = 240.0f;
	float menuTitleY = 84.0f;
	/**
	 * Centre x of the sliding titles. practiceX moves right by 2 from 176 and normalMatchX moves
	 * left by 2 from 304, and both reach 240 after 32 ticks. Their steppers stop only on exact
	 * equality with 240, so any new start value must differ from 240 by a multiple of 2.
	 */
	float practiceX = 176.0f;
	float normalMatchX = 304.0f;
	float introTargetY = 150.0f;
	/**
	 * rewardHeight shrinks the current day's stamp by 5 per tick from 35 to 0, which is 7 ticks.
	 * menuBgHeight is subtracted from the reward panel's size: 100 gives a 220 by 71 panel and 0
	 * gives the full 320 by 171.
	 */
	int rewardHeight = 35;
	int menuBgHeight = 100;

	/**
	 * Set once the daily streak has been counted, so handleDailyReward counts it once per screen
	 * instance even though it runs every frame.
	 */
	boolean rewardChecked = false;
	/**
	 * Offsets added to the 180 by 100 tutorial prompt panel. animatePanel moves them by 12 and 7
	 * per tick, so starting from -120 and -70 the panel grows from 60 by 30 to full size in 10
	 * ticks and shrinks back the same way.
	 */
	float panelOffsetX = -120.0f;
	float panelOffsetY = -70.0f;

	/**
	 * True while the style chooser drawn by drawStylePanel is open inside the settings editor. It
	 * is only read while styleState is 1.
	 */
	private boolean styleSelectOpen = false;
	/**
	 * Seconds since the screen started. It is advanced at the end of update and used by
	 * drawBackground to pick the animation frame.
	 */
	private float elapsedTime = 0.0f;
	/**
	 * Size of the particle pool. updateParticles swaps each finished particle for a new one, so
	 * the list keeps this many.
	 */
	private int particleCount = 40;
	/**
	 * Set when the intro enters state 6. animatePanel clears it only when the panel has shrunk
	 * back to its starting offset, which holds handleSignInTouches until the closing animation
	 * ends.
	 */
	private boolean transitionPending = false;
	/**
	 * Set by a tap on either prompt answer, which makes animatePanel shrink the panel. It is a
	 * different flag from activity.signInPending.
	 */
	private boolean signInPending = false;
	/**
	 * Records which answer closed the prompt. True comes from the area under Yes and leads to the
	 * tutorial; false comes from No and leads to the daily reward or the mode menu.
	 */
	private boolean playAfterSignIn = false;
	/**
	 * True while the daily reward panel is closing after the tap. animateMenuBgWidth clears it
	 * when menuBgHeight is back at 100.
	 */
	private boolean rewardAnimating = false;
	/**
	 * Team or single choice, set on touch-down in the mode menu and passed to
	 * CharacterSelectScreen. Starting a tournament overwrites it from
	 * GameSettings.characterPremium.
	 */
	private boolean teamMode = false;
	/**
	 * Limits the stamp sound to a single play, when rewardHeight first reaches 0.
	 */
	private boolean rewardSoundPlayed = false;
	/**
	 * Set in the constructor when tournament mode is still unavailable and the count reaches 8.
	 * handleModeTouches then shows the unlock alert once and clears it.
	 */
	private boolean tournamentUnlockPending = false;

	/**
	 * Locked-tournament messages, indexed like tournamentButtons and stageUnlocked.
	 * handleTournamentSelect shows an entry when that stage's status is 0. Indices 0, 3 and 8 hold
	 * empty strings.
	 */
	private String[] tournamentLockedMessages = {
			"",
			"To unlock this mode purchase 16 or more characters and Win the Dragon Den's Tournament",
			"To unlock this mode purchase 24 or more characters and Win the Aftermath's Tournament",
			"",
			"To unlock this mode purchase 16 or more characters and Win the Dock's Tournament",
			"To unlock this mode purchase 24 or more characters and Win the Night Camp's Tournament",
			"To unlock this mode Win the War Zone's Tournament",
			"To unlock this mode Win the Forrest's Tournament", "" };

	/**
	 * Prize descriptions by the same index, shown when a stage's status is neither 0 nor 3.
	 */
	private String[] tournamentPrizeTexts = {
			"Prizes:\nFirst Place: Adds a new character\nSecond Place: 500 coins\nDifficulty: Easy\nSingle",
			"Prizes:\nFirst Place: Adds a new character\nSecond Place: 500 coins\nDifficulty: Easy\nSingle",
			"Prizes:\nFirst Place: Adds a new character\nSecond Place: 750 coins\nDifficulty: Easy\nTeam",
			"Prizes:\nFirst Place: Adds a new character\nSecond Place: 1000 coins\nDifficulty: Normal\nSingle",
			"Prizes:\nFirst Place: Adds a new character\nSecond Place: 1500 coins\nDifficulty: Normal\nSingle",
			"Prizes:\nFirst Place: Adds a new character\nSecond Place: 2000 coins\nDifficulty: Normal\nSingle",
			"Prizes:\nFirst Place: 7000 coins\nSecond Place: 2000 coins\nDifficulty: Normal\nTeam",
			"Prizes:\nFirst Place: 10000 coins\nSecond Place: 4000 coins\nDifficulty: Hard\nTeam",
			"Prizes:\nFirst Place: 400 coins\nSecond Place: 200 coins" };

	/**
	 * Slide offsets for the tournament title and grid, stepped by updateTitleSlide on its own
	 * slideTimer. tournamentOffsetY is subtracted from every grid y, so its starting 300 puts the
	 * grid below the screen: the top row at y 210 is drawn at -90.
	 */
	private float titleOffsetX = 0;
	private float titleOffsetY = 0;
	private float tournamentOffsetY = 300.0f;
	private float slideTimer = 0.0f;

	/**
	 * practiceOffset lifts the practice title by 4 per tick up to 72. modeLabelY lowers the Team
	 * and Single labels by 2 per tick from 36 to 0. Both take 18 ticks, so the labels and the
	 * title arrive together. Handlers reset both when the selection changes.
	 */
	int practiceOffset = 0;
	int modeLabelY = 36;
	/**
	 * Angle of the settings gear, changed per frame rather than per second by updateGearAngle.
	 */
	private float gearRotation = 0.0f;

	/**
	 * selectedTournament is the selected row in state 3: -1 for none, 6 after survivalButton, 7
	 * after normalMatchButton and 4 after practiceButton. The same values pick the layout in
	 * present and in drawScreenText.
	 */
	int screenState;
	int selectedTournament;
	/**
	 * 1 while the settings editor drawn by drawStyleEditor is open, 0 otherwise. The settings
	 * circle toggles it.
	 */
	int styleState;
	SecureRandom random;
	/**
	 * Reused for every touch to hold its unprojected position, so its value is only valid until
	 * the next event is read.
	 */
	Vector2 pointer;

	Box campaignButton;
	Box settingsButtonArea;
	Box tournamentButton;
	Box survivalButton;
	Box normalMatchButton;
	Box practiceButton;
	Box teamSurvivalButton;
	Box singleSurvivalButton;
	Box teamPracticeButton;
	Box singlePracticeButton;
	Box menuCancelArea;
	Box helpButton;
	Box singleplayerButton;
	Box creditsButton;
	Box signInToggleButton;
	Box leaderboardsButton;
	Box achievementsButton;

	private ArrayList particles;
	ArrayList creditLines;

	public MainMenuScreen(Engine aGame) {
		super(aGame);

		activity.coinCount = 0;

		// Starts at the intro title with no row selected and the settings editor closed.
		screenState = 0;
		selectedTournament = -1;
		styleState = 0;
		random = new SecureRandom();
		pointer = new Vector2();

		// Each Box takes its lower-left corner and then its size. For example, practiceButton
		// spans x 137 to 343 and y 25 to 80, so its centre (240, 52.5) sits under the practice
		// title once that title has slid to (240, 54).
		campaignButton = new Box(40, 137, 160, 64);
		settingsButtonArea = new Box(292, 110, 148, 66);
		tournamentButton = new Box(183, 241, 286, 58);
		survivalButton = new Box(137, 169, 206, 58);
		normalMatchButton = new Box(74, 97, 332, 58);
		practiceButton = new Box(137, 25, 206, 55);
		teamSurvivalButton = new Box(150, 97, 61, 55);
		singleSurvivalButton = new Box(262, 97, 75, 55);
		teamPracticeButton = new Box(150, 25, 61, 55);
		singlePracticeButton = new Box(262, 25, 75, 55);
		menuCancelArea = new Box(150, 10, 190, 228);
		helpButton = new Box(175, 190, 109, 54);
		singleplayerButton = new Box(137, 72, 308, 58);
		creditsButton = new Box(10, 270, 70, 40);
		signInToggleButton = new Box(384, 4, 96, 32);
		leaderboardsButton = new Box(408, 45, 32, 32);
		achievementsButton = new Box(444, 45, 32, 32);

		// Fills the pool with particleCount particles built with the extra 0.5f argument. Later
		// replacements in updateParticles use the one-argument constructor.
		particles = new ArrayList();
		for (int i = 0; i < particleCount; i++) {
			particles.add(new Projectile(random, 0.5f));
		}
		// creditLines must exist before loadCredits appends to it.
		creditLines = new ArrayList();
		loadCredits(activity.getPlatformHelper(), "credits.txt");

		// The count decides two things. With tournament mode unavailable, 8 or more queues the
		// unlock alert for handleModeTouches, and the constructor stops there without unlocking
		// any stage. Otherwise the count goes to unlockTournaments for its 16 and 24 thresholds.
		int wins = countWonTournaments();

		if (!GameSettings.tournamentAvailable) {
			if (wins >= 8) {
				tournamentUnlockPending = true;
			}
			return;
		}
		unlockTournaments(wins);
	}

	/**
	 * Lowers modeLabelY by 2 on each tick of the shared timer until it reaches 0, which takes 18
	 * ticks from 36. It is called from drawScreenText, so the labels move only while the text for
	 * a selected row is drawn. The stop needs exact equality, so modeLabelY must stay even.
	 */
	private float updateModeLabel(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (modeLabelY != 0)
				modeLabelY -= 2;
			timer = 0;
		}
		return modeLabelY;
	}

	/**
	 * Moves practiceX right by 2 per tick until it equals 240, which takes 32 ticks from 176. The
	 * returned value positions the singleplayer and survival titles; the practice title reads
	 * practiceX directly.
	 */
	private float animateSurvivalX(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (practiceX != 240.0f)
				practiceX += 2;
			timer = 0;
		}
		return practiceX;
	}

	/**
	 * Swings pulseAlpha between 0.5 and 1 in steps of 0.025 every 0.05 seconds of the shared
	 * timer. That is 20 steps each way, about one second per half swing. The bounds are tested
	 * with >= and <=, so float rounding cannot skip a turn.
	 */
	private float pulseTitle(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.05) {
			if (pulseAlpha >= 1.0f) {
				pulseStep = -0.025f;
			} else if (pulseAlpha <= 0.5f) {
				pulseStep = 0.025f;
			}
			pulseAlpha += pulseStep;
			timer = 0;
		}
		return pulseAlpha;
	}

	/**
	 * Shrinks rewardHeight by 5 per tick until 0, which takes 7 ticks from 35. Callers draw the
	 * current day's stamp at rewardHeight + 25, so it shrinks from 60 to 25 and then matches the
	 * earlier stamps.
	 */
	private float animateRewardWidth(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (rewardHeight != 0)
				rewardHeight -= 5;
			timer = 0;
		}
		return rewardHeight;
	}

	/**
	 * Opens the reward panel by lowering menuBgHeight by 10 per tick to 0. While rewardAnimating
	 * is set, it instead raises menuBgHeight back to 100 and then clears rewardAnimating. present
	 * draws the panel at 320 - h by 171 - h, so 100 gives 220 by 71.
	 */
	private float animateMenuBgWidth(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (menuBgHeight != 0 && rewardAnimating == false) {
				menuBgHeight -= 10;
			} else if (rewardAnimating == true && menuBgHeight != 100) {
				menuBgHeight += 10;
			}
			timer = 0; // reset timer
			if (menuBgHeight == 100) {
				rewardAnimating = false; // set rewardAnimating to false once
											// the animation is complete
			}
		}
		return menuBgHeight;
	}

	/**
	 * Moves normalMatchX left by 2 per tick until it equals 240, which takes 32 ticks from 304.
	 */
	private float animateTournamentX(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (normalMatchX != 240.0f)
				normalMatchX -= 2;
			timer = 0;
		}
		return normalMatchX;
	}

	/**
	 * With no answer pending, grows the offsets by 12 and 7 per tick until panelOffsetX is 0.
	 * After an answer, shrinks them back to -120 and -70. The growth step runs before the -120
	 * test, so on the first tick the panel has already left -120 and transitionPending survives
	 * until the shrink ends.
	 */
	private void animatePanel(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			timer = 0;
			if (panelOffsetX != 0.0f && !signInPending) {
				panelOffsetX += 12;
				panelOffsetY += 7;
			} else if (signInPending) {
				if (panelOffsetX != -120.0f) {
					panelOffsetX -= 12;
					panelOffsetY -= 7;
				}
			}
			if (panelOffsetX == -120.0f) {
				transitionPending = false;
				signInPending = false;
			}

		}
	}

	/**
	 * Raises introY by 1 per tick until it equals introTargetY, which takes 130 ticks from 20 to
	 * 150.
	 */
	private float animateIntroY(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (introY != introTargetY) {
				introY += 1;
			}
			timer = 0;
		}
		return introY;
	}

	/**
	 * Raises practiceOffset by 4 per tick until it reaches 72, which is 18 ticks. This lifts the
	 * practice title from y 54 to 126.
	 */
	private float animatePracticeY(float deltaTime) {
		timer += deltaTime;
		if (timer >= 0.01) {
			if (practiceOffset != 72) {
				practiceOffset += 4;
			}
			timer = 0;
		}
		return practiceOffset;
	}

	/**
	 * Every 0.05 seconds of fadeTimer, raises pulseAlpha by 0.025 when fast is true or by 0.05
	 * when false, then holds it at 1. From 0 with fast false that is 20 steps, about one second. A
	 * step that lands above 1 is pulled back to 1 on the next step.
	 */
	private float fadeIn(float deltaTime, boolean fast) {
		fadeTimer += deltaTime;
		if (fadeTimer >= 0.05) {
			if (pulseAlpha >= 1.0f) {
				pulseAlpha = 1.0f;
			} else if (fast) {
				pulseAlpha += 0.025f;
			} else {
				pulseAlpha += 0.05f;
			}
			fadeTimer = 0;
		}
		return pulseAlpha;
	}

	/**
	 * Draws the gear and the account buttons, then the settings editor on top. While
	 * activity.signInPending is true only the sign_in label shows. Otherwise sign_out shows, plus
	 * the leaderboard and achievement icons drawn near leaderboardsButton and achievementsButton.
	 */
	private void drawTopBar() {
		activity.frameTimer.drawRegion(21, 20, 32, 32,
				activity.input.findRegion("dark_circle_bg"));
		activity.frameTimer.drawRotated(21, 20, 32, 32, updateGearAngle(),
				activity.input.findRegion("settings"));

		if (activity.signInPending) {
			activity.frameTimer.drawRegion(432, 20, 96, 32,
					activity.input.findRegion("sign_in"));
		} else {
			activity.frameTimer.drawRegion(432, 20, 96, 32,
					activity.input.findRegion("sign_out"));
			activity.frameTimer.drawRegion(424, 58, 32, 32,
					activity.input.findRegion("leaderboards"));
			activity.frameTimer.drawRegion(460, 58, 32, 32,
					activity.input.findRegion("achievements"));

		}
		drawStyleEditor();
	}

	/**
	 * Adds 0.25 per frame while the editor is open. Once the editor closes, removes 2 per frame
	 * and clamps at 0, so a value of 1.5 ends at 0 rather than -0.5.
	 */
	private float updateGearAngle() {
		if (styleState == 1) {
			gearRotation += 0.25f;
		} else if (gearRotation != 0) {
			gearRotation -= 2.0f;
			if (gearRotation < 0.0f) {
				gearRotation = 0.0f;
			}
		}
		return gearRotation;
	}

	/**
	 * Draws the chooser on a 300 by 170 background centred at (240, 160), the same span as
	 * styleCloseArea. It previews the on-screen button layout on the left and the gamepad layout
	 * on the right.
	 */
	private void drawStylePanel() {
		activity.frameTimer.drawRegion(240, 160, 300, 170,
				activity.input.findRegion("dark_bg"));
		activity.frameTimer.drawRegion(133, 176, 32, 16,
				activity.input.findRegion("left_btn"));
		activity.frameTimer.drawRegion(157, 176, 16, 16,
				activity.input.findRegion("up_btn"));
		activity.frameTimer.drawRegion(181, 176, 32, 16,
				activity.input.findRegion("right_btn"));
		activity.frameTimer.drawRegion(133, 160, 32, 16,
				activity.input.findRegion("guard_btn"));
		activity.frameTimer.drawRegion(165, 160, 32, 16,
				activity.input.findRegion("charge_btn"));
		activity.frameTimer.drawRegion(197, 160, 32, 16,
				activity.input.findRegion("attack_btn"));
		activity.frameTimer.drawRegion(133, 144, 32, 16,
				activity.input.findRegion("ultimate_btn"));
		activity.frameTimer.drawRegion(165, 144, 32, 16,
				activity.input.findRegion("super_btn"));

		activity.frameTimer.drawRegion(280, 140, 40, 30,
				activity.input.findRegion("control_btns_dpad_t"));
		activity.frameTimer.drawRegion(360, 160, 20, 20,
				activity.input.findRegion("control_btns_b_t"));
		activity.frameTimer.drawRegion(340, 160, 16, 16,
				activity.input.findRegion("control_btns_charge_t"));
		activity.frameTimer.drawRegion(340, 140, 20, 20,
				activity.input.findRegion("control_btns_a_t"));
		activity.frameTimer.drawRegion(320, 160, 20, 20,
				activity.input.findRegion("control_btns_x_t"));
		activity.frameTimer.drawRegion(340, 180, 20, 20,
				activity.input.findRegion("control_btns_y_t"));

	}

	/**
	 * Volume is a divisor, as the music handler's 1 / musicVolume shows, so more bars mean a
	 * smaller value. 0 draws the mute mark, 6 one bar, 3 two bars and 1 all three; any other value
	 * draws no volume mark.
	 */
	private void drawStyleEditor() {
		if (styleState == 1) {
			activity.frameTimer.drawRegion(62, 130, 117, 170,
					activity.input.findRegion("dark_bg"));
			activity.frameTimer.drawRegion(43, 188, 31, 30,
					activity.input.findRegion("gamepad"));
			activity.frameTimer.drawRegion(83, 188, 38, 27,
					activity.input.findRegion("upload_icon"));
			activity.frameTimer.drawRegion(27, 70, 39, 27,
					activity.input.findRegion("sfx"));
			activity.frameTimer.drawRegion(38, 110, 60, 27,
					activity.input.findRegion("music"));
			activity.frameTimer.drawRegion(28, 150, 41, 27,
					activity.input.findRegion("vfx"));

			activity.frameTimer.drawRegion(91, 70, 21, 25,
					activity.input.findRegion("sound"));
			activity.frameTimer.drawRegion(91, 110, 21, 25,
					activity.input.findRegion("sound"));

			if (GameSettings.vfxEnabled) {
				activity.frameTimer.drawRegion(98, 150, 34, 18,
						activity.input.findRegion("toggle_on"));
			} else {
				activity.frameTimer.drawRegion(98, 150, 34, 18,
						activity.input.findRegion("toggle_off"));
			}

			if (GameSettings.sfxVolume == 0) {
				activity.frameTimer.drawRegion(107, 70, 9, 9,
						activity.input.findRegion("sound_mute"));
			} else if (GameSettings.sfxVolume == 6) {
				activity.frameTimer.drawRegion(104, 70, 3, 10,
						activity.input.findRegion("sound_low"));
			} else if (GameSettings.sfxVolume == 3) {
				activity.frameTimer.drawRegion(104, 70, 3, 10,
						activity.input.findRegion("sound_low"));
				activity.frameTimer.drawRegion(108, 70, 5, 16,
						activity.input.findRegion("sound_mid"));
			} else if (GameSettings.sfxVolume == 1) {
				activity.frameTimer.drawRegion(104, 70, 3, 10,
						activity.input.findRegion("sound_low"));
				activity.frameTimer.drawRegion(108, 70, 5, 16,
						activity.input.findRegion("sound_mid"));
				activity.frameTimer.drawRegion(113, 70, 6, 20,
						activity.input.findRegion("sound_high"));
			}

			if (GameSettings.musicVolume == 0) {
				activity.frameTimer.drawRegion(107, 110, 9, 9,
						activity.input.findRegion("sound_mute"));
			} else if (GameSettings.musicVolume == 6) {
				activity.frameTimer.drawRegion(104, 110, 3, 10,
						activity.input.findRegion("sound_low"));
			} else if (GameSettings.musicVolume == 3) {
				activity.frameTimer.drawRegion(104, 110, 3, 10,
						activity.input.findRegion("sound_low"));
				activity.frameTimer.drawRegion(108, 110, 5, 16,
						activity.input.findRegion("sound_mid"));
			} else if (GameSettings.musicVolume == 1) {
				activity.frameTimer.drawRegion(104, 110, 3, 10,
						activity.input.findRegion("sound_low"));
				activity.frameTimer.drawRegion(108, 110, 5, 16,
						activity.input.findRegion("sound_mid"));
				activity.frameTimer.drawRegion(113, 110, 6, 20,
						activity.input.findRegion("sound_high"));
			}

			// The chooser is drawn last, so it sits over the editor icons.
			if (styleSelectOpen)
				drawStylePanel();

		}
	}

	/**
	 * Text pass. present calls it after frameTimer.end(), so the labels sit on top of the sprites.
	 * Each font is ended before the next one starts.
	 */
	private void drawScreenText(float deltaTime) {
		switch (screenState) {
		case 1:
			GameAssets.font26.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			// The coin total at x 410 sits on the coin_bg strip that present draws at (430, 290).
			GameAssets.font26.drawTextCenteredY("" + GameSettings.totalCoins, 410, 290);
			GameAssets.font26.drawTextCenteredY("Credits", 10, 290);

			// The chooser labels sit on their hit areas; for example, EDIT is centred on
			// editButton at (366, 220).
			if (styleState == 1 && styleSelectOpen) {
				GameAssets.font26.drawCentered("Select A Style:", 240, 210);
				GameAssets.font26.drawCentered("Original", 165, 80);
				GameAssets.font26.drawCentered("GamePad", 315, 80);
				GameAssets.font26.drawCentered("EDIT", 366, 220);
			}
			GameAssets.font26.end();
			break;
		case 2:
			// Only the multiplayerMode 0 layout has text, and present draws no sprites for that
			// layout.
			if (multiplayerMode == 0) {
				GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font36.drawTextCenteredX("Discover", 180, 54);
				GameAssets.font36.drawTextCenteredX("Send", 300, 54);
				GameAssets.font36.end();
			}
			break;
		case 3:
			// Uses pulseAlpha so the text fades in with the sprites that present tints through
			// fadeIn.
			GameAssets.font26.setColor(1.0f, 1.0f, 1.0f, pulseAlpha);
			GameAssets.font26.drawTextCenteredY("" + GameSettings.totalCoins, 410, 290);
			GameAssets.font26.drawTextCenteredY("Credits", 10, 290);
			if (styleState == 1 && styleSelectOpen) {
				GameAssets.font26.drawCentered("Select A Style:", 240, 210);
				GameAssets.font26.drawCentered("Original", 165, 80);
				GameAssets.font26.drawCentered("GamePad", 315, 80);
				GameAssets.font26.drawCentered("EDIT", 366, 220);
			}
			GameAssets.font26.end();
			// The labels step down onto their row as modeLabelY falls from 36. For row 6 their y
			// goes from 162 to 126, the survival row; for rows 7 and 4 it goes from 90 to 54.
			if (selectedTournament == 6) {
				updateModeLabel(deltaTime);
				GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, pulseAlpha);
				GameAssets.font36.drawTextCenteredX("Team", 180, modeLabelY + 126);
				GameAssets.font36.drawTextCenteredX("Single", 300, modeLabelY + 126);
				GameAssets.font36.end();
			} else if (selectedTournament == 7) {
				updateModeLabel(deltaTime);
				GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, pulseAlpha);
				GameAssets.font36.drawTextCenteredX("Team", 180, modeLabelY + 54);
				GameAssets.font36.drawTextCenteredX("Single", 300, modeLabelY + 54);
				GameAssets.font36.end();
			} else if (selectedTournament == 4) {
				updateModeLabel(deltaTime);
				GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, pulseAlpha);
				GameAssets.font36.drawTextCenteredX("Team", 180, modeLabelY + 54);
				GameAssets.font36.drawTextCenteredX("Single", 300, modeLabelY + 54);
				GameAssets.font36.end();
			}
			break;
		case 4:
			// Shown only after the reward is paid and before the closing animation starts,
			// matching the panel drawn in present.
			if (GameSettings.initialized && !rewardAnimating) {
				GameAssets.font28.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font28.drawTextCenteredX("Daily Login Bonus", 240, 224);
				GameAssets.font28.drawTextCenteredX("Tap Screen", 240, 30);
				GameAssets.font28.end();

				GameAssets.font16.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				// Each day's coin amount sits under its slot. The slots run from x 122 to 354 in
				// steps of 58, as in present.
				GameAssets.font16.drawTextCenteredX("x" + GameSettings.scoreTier1, 122, 134);
				GameAssets.font16.drawTextCenteredX("x" + GameSettings.scoreTier2, 180, 134);
				GameAssets.font16.drawTextCenteredX("x" + GameSettings.scoreTier3, 238, 134);
				GameAssets.font16.drawTextCenteredX("x" + GameSettings.scoreTier4, 296, 134);
				GameAssets.font16.drawTextCenteredX("x" + GameSettings.scoreTier5, 354, 134);
				GameAssets.font16.end();

				GameAssets.font26.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font26.drawTextCenteredX("Day 1", 122, 112);
				GameAssets.font26.drawTextCenteredX("Day 2", 180, 112);
				GameAssets.font26.drawTextCenteredX("Day 3", 238, 112);
				GameAssets.font26.drawTextCenteredX("Day 4", 296, 112);
				GameAssets.font26.drawTextCenteredX("Day 5+", 354, 112);
				GameAssets.font26.end();
			}
			break;
		case 6:
			// The text waits until the panel has grown to full size with no answer pending,
			// matching the full-size branch in present.
			if (panelOffsetX == 0.0f && !signInPending) {
				GameAssets.font28.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font28.drawCentered("Start Tutorial", 240, 165);
				GameAssets.font28.drawCentered("Yes", 200, 125);
				GameAssets.font28.drawCentered("No", 280, 125);
				GameAssets.font28.end();
			}
			break;
		case 7:
			GameAssets.font16.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			// Only stages with a non-zero status get a name. Locked stages show only the lock icon
			// drawn in present.
			if (GameSettings.stageUnlocked[0] != 0) {
				GameAssets.font16.drawCentered("dragon den", 80,
						212 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 80,
						184 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[1] != 0) {
				GameAssets.font16.drawCentered("AfterMath", 80,
						132 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 80,
						104 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[2] != 0) {
				GameAssets.font16.drawCentered("Waterfall", 80,
						52 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 80,
						24 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[3] != 0) {
				GameAssets.font16.drawCentered("Docks", 240,
						212 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 240,
						184 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[4] != 0) {
				GameAssets.font16.drawCentered("Night camp", 240,
						132 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 240,
						104 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[5] != 0) {
				GameAssets.font16.drawCentered("Warzone", 240,
						52 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 240,
						24 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[6] != 0) {
				GameAssets.font16.drawCentered("Forrest", 400,
						212 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 400,
						184 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[7] != 0) {
				GameAssets.font16.drawCentered("Cliff-Waterfall", 400,
						132 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 400,
						104 - tournamentOffsetY);
			}
			if (GameSettings.stageUnlocked[8] != 0) {
				GameAssets.font16.drawCentered("Random", 400,
						52 - tournamentOffsetY);
				GameAssets.font16.drawCentered("tournament", 400,
						24 - tournamentOffsetY);
			}

			// A single end covers all nine names, since they share font16.
			GameAssets.font16.end();
			break;
		}
	}

	/**
	 * Builds a cancelable dialog with a Close button and a centred TextView that holds the message
	 * after a blank line. It constructs views, so every caller runs it inside a Runnable posted
	 * with runOnUiThread.
	 */
	private void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.appContext);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setPositiveButton("Close", null);
		TextView contentView = new TextView(activity);
		contentView.setText("\n" + message);
		contentView.setGravity(Gravity.CENTER);
		builder.setView(contentView);
		builder.show();
	}

	/**
	 * Advances every particle and swaps each finished one for a new particle at the end of the
	 * list. The i-- after remove makes the loop revisit the slot the next particle shifted into.
	 * size() is re-read each pass, so the appended particle is also advanced in this pass.
	 */
	private void updateParticles(float deltaTime) {
		for (int i = 0; i < particles.size(); i++) {
			((Projectile) particles.get(i)).update(deltaTime);
			if (((Projectile) particles.get(i)).finished) {
				particles.remove(i--);
				particles.add(new Projectile(random));
			}

		}
	}

	/**
	 * Each check moves one stage from status 0 to 1 when the stage just before it has status 3.
	 * Stages 1 and 4 also need a count of 16, stages 2 and 5 a count of 24, and stages 6 and 7
	 * nothing more. A new unlock sets 1, not 3, so one call never cascades: with stage 0 at 3 and
	 * a count of 20, stage 1 becomes 1 but stage 2 stays locked. Stages 0, 3 and 8 are never
	 * changed here.
	 */
	private void unlockTournaments(int wins) {

		if (GameSettings.stageUnlocked[1] == 0
				&& GameSettings.stageUnlocked[0] == 3 && wins >= 16) {
			GameSettings.setStageUnlocked(1, 1);

		}

		if (GameSettings.stageUnlocked[2] == 0
				&& GameSettings.stageUnlocked[1] == 3 && wins >= 24) {
			GameSettings.setStageUnlocked(2, 1);

		}

		if (GameSettings.stageUnlocked[4] == 0
				&& GameSettings.stageUnlocked[3] == 3 && wins >= 16) {
			GameSettings.setStageUnlocked(4, 1);

		}

		if (GameSettings.stageUnlocked[5] == 0
				&& GameSettings.stageUnlocked[4] == 3 && wins >= 24) {
			GameSettings.setStageUnlocked(5, 1);

		}

		if (GameSettings.stageUnlocked[6] == 0
				&& GameSettings.stageUnlocked[5] == 3) {
			GameSettings.setStageUnlocked(6, 1);

		}

		if (GameSettings.stageUnlocked[7] == 0
				&& GameSettings.stageUnlocked[6] == 3) {
			GameSettings.setStageUnlocked(7, 1);

		}

	}

	/**
	 * Handles the main menu, state 1. Touch-ups are matched against the menu buttons; touch-downs
	 * only clear the row selection.
	 */
	private void handleMenuTouches() {
		List events = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent touchEvent = (Input.TouchEvent) events.get(i);
			// type 1 is a touch up, type 0 a touch down
			if (touchEvent.type == 1) {
				pointer.set(touchEvent.x, touchEvent.y);
				activity.camera.unproject(pointer);

				// Tests run in a fixed priority: the settings circle first, then, while the editor
				// is open, only the editor's own controls. A tap over the open editor therefore
				// never reaches the menu buttons below it. Each handled tap returns, which drops
				// the rest of this already consumed batch.
				if (Collisions.circleContainsVector(settingsButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					if (styleState == 0) {
						styleState = 1;
					} else if (styleState == 1) {
						styleState = 0;
					}
					return;
				} else if (styleState == 1) {
					if (Collisions.circleContainsVector(sfxToggle, pointer)) {
						GameSettings.cycleSfxVolume();
						GameAssets.playSound(GameAssets.clickSound);
						return;
					} else if (Collisions.circleContainsVector(musicToggle,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						GameSettings.cycleMusicVolume();
						if (GameSettings.musicVolume == 0) {
							GameAssets.music.stop();
						} else {
							// musicVolume acts as a divisor: 1 plays at full volume, 3 at one
							// third and 6 at one sixth. 0 stops the music instead, so no division
							// by zero occurs.
							GameAssets.music.setVolume(1.0f / GameSettings.musicVolume);
							if (!GameAssets.music.isPlaying()) {
								GameAssets.music.play();
							}
						}
						return;
					} else if (Collisions.circleContainsVector(vfxToggle,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						GameSettings.toggleVfx(activity);
						return;
					} else if (Collisions.circleContainsVector(gamepadToggle,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						// Opens or closes the style chooser. The chooser stays inside the editor,
						// so styleState is left at 1.
						styleSelectOpen = !styleSelectOpen;
						return;
					} else if (Collisions.circleContainsVector(uploadToggle,
							pointer)) {
						if (!activity.signInPending) {
							GameAssets.playSound(GameAssets.clickSound);
						}
						activity.showSaves();
						return;
					} else if (styleSelectOpen) {
						if (Collisions.circleContainsVector(editButton, pointer)) {
							engine.setScreen(new ControlsScreen(engine));
							return;
						} else if (Collisions.rectContains(originalStyleButton,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							GameSettings.buttonLayout = 0;
							styleSelectOpen = false;
							styleState = 0;
							GameSettings.saveButtonSetting();
							return;
						} else if (Collisions.rectContains(gamepadStyleButton,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							GameSettings.buttonLayout = 1;
							styleSelectOpen = false;
							styleState = 0;
							GameSettings.saveButtonSetting();
							return;
						} else if (!Collisions.rectContains(styleCloseArea,
								pointer)) {
							styleSelectOpen = false;
							styleState = 0;
							return;
						}
					} else if (!Collisions.rectContains(gamepadArea, pointer)) {
						styleState = 0;
						return;
					}
				} else if (Collisions.rectContains(creditsButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);

					Runnable showCreditsMenu = new Runnable() {

						@Override
						public void run() {

							StringBuilder creditsString = new StringBuilder();
							// The loop starts at index 1, so the first line of credits.txt is left
							// out of the dialog.
							for (int i = 1; i < creditLines.size(); i++) {
								creditsString.append((String) creditLines.get(i));
								creditsString.append("\n");
							}
							// false means the dialog gets no Close button; showMessage still makes
							// it cancelable.
							showMessage("Credits", creditsString.toString(),
									false);

						}

					};

					activity.runOnUiThread(showCreditsMenu);
					return;
				} else if (Collisions.rectContains(signInToggleButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					if (activity.signInPending) {
						activity.requestSignIn();
					} else {
						activity.requestSignOut();
					}
					return;
				} else if (Collisions.rectContains(leaderboardsButton, pointer)) {
					// The click plays only when activity.signInPending is false, but the activity
					// method is called in either case.
					if (!activity.signInPending) {
						GameAssets.playSound(GameAssets.clickSound);
					}
					activity.showLeaderboards();
					return;
				} else if (Collisions.rectContains(achievementsButton, pointer)) {
					if (!activity.signInPending) {
						GameAssets.playSound(GameAssets.clickSound);
					}
					activity.showSnapshots();
					return;
				} else if (Collisions.rectContains(helpButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					// The music is stopped before the tutorial screen starts.
					if (GameAssets.music.isPlaying()) {
						GameAssets.music.stop();
					}
					engine.setScreen(new TutorialScreen(engine));
					return;
				} else if (Collisions.rectContains(singleplayerButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					// Resets the fade and the title slides so that state 3 animates in from the
					// start.
					pulseAlpha = 0;
					practiceX = 176.0f;
					normalMatchX = 304.0f;
					screenState = 3;
					return;
				}
			} else if (touchEvent.type == 0) {
				pointer.set(touchEvent.x, touchEvent.y);
				activity.camera.unproject(pointer);
				if (!Collisions.rectContains(menuCancelArea, pointer)) {
					selectedTournament = -1;
				}
			}
		}
	}

	/**
	 * Handles state 2, the same way in both branches: touch-ups are matched against buttons and
	 * touch-downs only clear the selection.
	 */
	private void handlePracticeTouches() {
		List events = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent touchEvent = (Input.TouchEvent) events.get(i);
			if (touchEvent.type == 1) {
				pointer.set(touchEvent.x, touchEvent.y);
				activity.camera.unproject(pointer);
				// With multiplayerMode 0, taps only play the click sound and change no state.
				if (multiplayerMode == 0) {
					if (Collisions.circleContainsVector(settingsButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
					}
					if (Collisions.rectContains(teamPracticeButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
					}
					if (Collisions.rectContains(singlePracticeButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
					}
				} else {
					if (Collisions.circleContainsVector(settingsButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						if (styleState == 0) {
							styleState = 1;
						} else if (styleState == 1) {
							styleState = 0;
						}
						return;
					} else if (styleState == 1) {
						if (Collisions.circleContainsVector(sfxToggle, pointer)) {
							GameSettings.cycleSfxVolume();
							GameAssets.playSound(GameAssets.clickSound);
							return;
						} else if (Collisions.circleContainsVector(musicToggle,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							GameSettings.cycleMusicVolume();
							if (GameSettings.musicVolume == 0) {
								GameAssets.music.stop();
							} else {
								GameAssets.music.setVolume(1.0f / GameSettings.musicVolume);
								if (!GameAssets.music.isPlaying()) {
									GameAssets.music.play();
								}
							}
							return;
						} else if (Collisions.circleContainsVector(vfxToggle,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							GameSettings.toggleVfx(activity);
							return;
						} else if (Collisions.circleContainsVector(gamepadToggle,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							styleSelectOpen = !styleSelectOpen;
							return;
						}else if (Collisions.circleContainsVector(uploadToggle,
								pointer)) {
							if (!activity.signInPending) {
								GameAssets.playSound(GameAssets.clickSound);
							}
							activity.showSaves();
							return;
						} else if (styleSelectOpen) {
							if (Collisions.circleContainsVector(editButton, pointer)) {
								engine.setScreen(new ControlsScreen(engine));
								return;
							} else if (Collisions.rectContains(originalStyleButton,
									pointer)) {
								GameAssets.playSound(GameAssets.clickSound);
								GameSettings.buttonLayout = 0;
								styleSelectOpen = false;
								styleState = 0;
								GameSettings.saveButtonSetting();
								return;
							} else if (Collisions.rectContains(gamepadStyleButton,
									pointer)) {
								GameAssets.playSound(GameAssets.clickSound);
								GameSettings.buttonLayout = 1;
								styleSelectOpen = false;
								styleState = 0;
								GameSettings.saveButtonSetting();
								return;
							} else if (!Collisions.rectContains(styleCloseArea,
									pointer)) {
								styleSelectOpen = false;
								styleState = 0;
								return;
							}
						} else if (!Collisions.rectContains(gamepadArea, pointer)) {
							styleState = 0;
							return;
						}
					} else if (Collisions.rectContains(creditsButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);

						Runnable showCreditsMenu = new Runnable() {

							@Override
							public void run() {

								StringBuilder creditsString = new StringBuilder();
								for (int i = 1; i < creditLines.size(); i++) {
									creditsString.append((String) creditLines.get(i));
									creditsString.append("\n");
								}
								showMessage("Credits", creditsString.toString(),
										false);

							}

						};

						activity.runOnUiThread(showCreditsMenu);
						return;
					} else if (Collisions.rectContains(signInToggleButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						if (activity.signInPending) {
							activity.requestSignIn();
						} else {
							activity.requestSignOut();
						}
						return;
					} else if (Collisions.rectContains(leaderboardsButton, pointer)) {
						if (!activity.signInPending) {
							GameAssets.playSound(GameAssets.clickSound);
						}
						activity.showLeaderboards();
						return;
					} else if (Collisions.rectContains(achievementsButton, pointer)) {
						if (!activity.signInPending) {
							GameAssets.playSound(GameAssets.clickSound);
						}
						activity.showSnapshots();
						return;
					} else if (Collisions.rectContains(helpButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						if (GameAssets.music.isPlaying()) {
							GameAssets.music.stop();
						}
						engine.setScreen(new TutorialScreen(engine));
						return;
					} else if (Collisions.rectContains(multiplayerButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						screenState = 2;
						return;
					} else if (Collisions.rectContains(singleplayerButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						screenState = 3;
						return;
					}
				}
			} else if (touchEvent.type == 0) {
				pointer.set(touchEvent.x, touchEvent.y);
				activity.camera.unproject(pointer);
				if (!Collisions.rectContains(menuCancelArea, pointer)) {
					selectedTournament = -1;
				}
			}
		}
	}

	/**
	 * Counts the streak once, and only if the last reward was not today, the calendar is not
	 * earlier than that reward, and the streak has not yet been counted. A reward exactly one day
	 * later extends the streak; any other gap restarts it at 1. The result is capped at 5.
	 * Example: a bonus of 5 claimed yesterday becomes 6 and is capped to 5; one claimed three days
	 * ago resets to 1.
	 */
	private void handleDailyReward() {
		if (!DateUtils.isToday(GameSettings.lastDailyDate)
				&& !activity.calendar.before(GameSettings.lastDailyDate)
				&& !rewardChecked) {
			if (DateUtils
					.isToday(GameSettings.lastDailyDate + DateUtils.DAY_IN_MILLIS)) {
				GameSettings.dailyBonus++;
			} else {
				GameSettings.dailyBonus = 1;
			}

			if (GameSettings.dailyBonus >= 6)
				GameSettings.dailyBonus = 5;

			// Stores this moment as the last claim and saves it together with the streak.
			GameSettings.lastDailyDate = activity.calendar.getTimeInMillis();
			GameSettings.saveDailyBonus();
			rewardChecked = true;
			GameAssets.playSound(GameAssets.menuOpenSound);
		}

		// Plays once, when the current day's stamp has finished shrinking.
		if (rewardHeight == 0 && rewardSoundPlayed == false) {
			GameAssets.playSound(GameAssets.stampSound);
			rewardSoundPlayed = true;
		}

		// Pays only when the panel is fully open (menuBgHeight 0), the streak has been counted and
		// initialized is still false. Setting initialized first keeps later frames from paying
		// again. dailyBonus values 1 to 5 pick scoreTier1 to scoreTier5.
		if (GameSettings.initialized == false && menuBgHeight == 0
				&& rewardChecked) {
			GameSettings.initialized = true;
			switch (GameSettings.dailyBonus) {
			case 1:
				GameSettings.addCoins(GameSettings.scoreTier1);
				break;
			case 2:
				GameSettings.addCoins(GameSettings.scoreTier2);
				break;
			case 3:
				GameSettings.addCoins(GameSettings.scoreTier3);
				break;
			case 4:
				GameSettings.addCoins(GameSettings.scoreTier4);
				break;
			case 5:
				GameSettings.addCoins(GameSettings.scoreTier5);
				break;
			}
			GameSettings.saveCoinsAndScore(3);
		}
		List touchEvents = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = (Input.TouchEvent) touchEvents.get(i);
			// A tap is ignored until the payout has happened; after that, a tap starts the closing
			// animation.
			if (event.type == 1) {
				if (GameSettings.initialized) {
					rewardAnimating = true;
					GameAssets.playSound(GameAssets.menuCloseSound);
				}
			}
		}

		// Moves to the mode menu once menuBgHeight is at 100 with no closing animation running,
		// and resets the fade.
		if (menuBgHeight == 100 && rewardAnimating == false) {
			screenState = 3;
			pulseAlpha = 0.0f;
			menuTitleX = 240.0f;
			menuTitleY = 84.0f;
		}
	}

	private void handleModeTouches() {
		// Posts the unlock alert on the first frame in state 3 after the constructor queued it,
		// then marks tournament mode unlocked in GameSettings. The flag is cleared at once, so the
		// alert is posted only once.
		if (tournamentUnlockPending) {
			Runnable tournamentsUnlocked = new Runnable() {

				@Override
				public void run() {
					showAlert("Tournaments Unlocked",
							"Congratulations!!\nYou have unlocked tournament mode");
				}

			};
			activity.runOnUiThread(tournamentsUnlocked);
			tournamentUnlockPending = false;
			GameSettings.unlockTournamentMode();
		}
		List events = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent touchEvent = (Input.TouchEvent) events.get(i);
			if (touchEvent.type == 1) {
				pointer.set(touchEvent.x, touchEvent.y);
				activity.camera.unproject(pointer);

				// With no row selected, every touch-up resets the practice lift and the label
				// offset, so the next selection animates from the start.
				if (selectedTournament == -1) {
					practiceOffset = 0;
					modeLabelY = 36;
				}

				if (Collisions.circleContainsVector(settingsButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					if (styleState == 0) {
						styleState = 1;
					} else if (styleState == 1) {
						styleState = 0;
					}
					return;
				} else if (styleState == 1) {
					if (Collisions.circleContainsVector(sfxToggle, pointer)) {
						GameSettings.cycleSfxVolume();
						GameAssets.playSound(GameAssets.clickSound);
						return;
					} else if (Collisions.circleContainsVector(musicToggle,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						GameSettings.cycleMusicVolume();
						if (GameSettings.musicVolume == 0) {
							GameAssets.music.stop();
						} else {
							GameAssets.music.setVolume(1.0f / GameSettings.musicVolume);
							if (!GameAssets.music.isPlaying()) {
								GameAssets.music.play();
							}
						}
						return;
					} else if (Collisions.circleContainsVector(vfxToggle,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						GameSettings.toggleVfx(activity);
						return;
					} else if (Collisions.circleContainsVector(gamepadToggle,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						styleSelectOpen = !styleSelectOpen;
						return;
					} else if (Collisions.circleContainsVector(uploadToggle,
							pointer)) {
						if (!activity.signInPending) {
							GameAssets.playSound(GameAssets.clickSound);
						}
						activity.showSaves();
						return;
					} else if (styleSelectOpen) {
						if (Collisions.circleContainsVector(editButton, pointer)) {
							engine.setScreen(new ControlsScreen(engine));
							return;
						} else if (Collisions.rectContains(originalStyleButton,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							GameSettings.buttonLayout = 0;
							styleSelectOpen = false;
							styleState = 0;
							GameSettings.saveButtonSetting();
							return;
						} else if (Collisions.rectContains(gamepadStyleButton,
								pointer)) {
							GameAssets.playSound(GameAssets.clickSound);
							GameSettings.buttonLayout = 1;
							styleSelectOpen = false;
							styleState = 0;
							GameSettings.saveButtonSetting();
							return;
						} else if (!Collisions.rectContains(styleCloseArea,
								pointer)) {
							styleSelectOpen = false;
							styleState = 0;
							return;
						}
					} else if (!Collisions.rectContains(gamepadArea, pointer)) {
						styleState = 0;
						return;
					}
				} else if (Collisions.rectContains(creditsButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);

					Runnable showCreditsMenu = new Runnable() {

						@Override
						public void run() {

							StringBuilder creditsString = new StringBuilder();
							for (int i = 1; i < creditLines.size(); i++) {
								creditsString.append((String) creditLines.get(i));
								creditsString.append("\n");
							}
							showMessage("Credits", creditsString.toString(),
									false);

						}

					};

					activity.runOnUiThread(showCreditsMenu);
					return;
				} else if (Collisions.rectContains(signInToggleButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					if (activity.signInPending) {
						activity.requestSignIn();
					} else {
						activity.requestSignOut();
					}
					return;
				} else if (Collisions.rectContains(leaderboardsButton, pointer)) {
					if (!activity.signInPending) {
						GameAssets.playSound(GameAssets.clickSound);
					}
					activity.showLeaderboards();
					return;
				} else if (Collisions.rectContains(achievementsButton, pointer)) {
					if (!activity.signInPending) {
						GameAssets.playSound(GameAssets.clickSound);
					}
					activity.showSnapshots();
					return;
				} else if (Collisions.rectContains(tournamentButton, pointer)) {
					GameAssets.playSound(GameAssets.clickSound);
					if (GameAssets.music.isPlaying()) {
						GameAssets.music.stop();
					}
					// State 7 is entered only when GameSettings.tournamentAvailable is true;
					// otherwise a locked alert is posted instead.
					if (GameSettings.tournamentAvailable) {
						screenState = 7;
						return;
					}
					Runnable tournamentModeLocked = new Runnable() {

						@Override
						public void run() {
							showAlert("Locked",
									"To unlock tournament mode please unlock 8 or more characters");
						}

					};
					activity.runOnUiThread(tournamentModeLocked);
					return;
				} else if (selectedTournament != 4 && selectedTournament != 7
						&& Collisions.rectContains(practiceButton, pointer)) {
					// A touch-up on practiceButton selects row 4, unless row 4 or 7 is already
					// selected; in those cases the sub-buttons below handle the tap.
					selectedTournament = 4;
					return;
				} else if (selectedTournament == 6) {
					// Both sub-buttons of a row open CharacterSelectScreen with the same mode
					// number: 1 for row 6, 0 for row 7 and 2 for row 4. The team or single choice
					// travels in teamMode, which the same tap's touch-down set, since down events
					// come before up events.
					if (Collisions.rectContains(teamSurvivalButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						engine.setScreen(new CharacterSelectScreen(engine, 1,
								teamMode));
						return;
					} else if (Collisions.rectContains(singleSurvivalButton,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						engine.setScreen(new CharacterSelectScreen(engine, 1,
								teamMode));
						return;
					}
				} else if (selectedTournament == 7) {
					if (Collisions.rectContains(teamPracticeButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						engine.setScreen(new CharacterSelectScreen(engine, 0,
								teamMode));
						return;
					} else if (Collisions.rectContains(singlePracticeButton,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						engine.setScreen(new CharacterSelectScreen(engine, 0,
								teamMode));
						return;
					}
				} else if (selectedTournament == 4) {
					if (Collisions.rectContains(teamPracticeButton, pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						engine.setScreen(new CharacterSelectScreen(engine, 2,
								teamMode));
						return;
					} else if (Collisions.rectContains(singlePracticeButton,
							pointer)) {
						GameAssets.playSound(GameAssets.clickSound);
						engine.setScreen(new CharacterSelectScreen(engine, 2,
								teamMode));
						return;
					}
				}
			} else if (touchEvent.type == 0) {
				pointer.set(touchEvent.x, touchEvent.y);
				activity.camera.unproject(pointer);
				// Touch-down changes the selection only while the editor is closed. Sub-buttons
				// are tested before row buttons because they overlap: teamPracticeButton (x 150 to
				// 211, y 25 to 80) lies inside practiceButton (x 137 to 343, y 25 to 80).
				if (styleState == 0) {
					// touching down on a mode opens it and picks team or single play
					if (selectedTournament == 6) {
						if (Collisions.rectContains(teamSurvivalButton, pointer)) {
							teamMode = true;
							return;
						} else if (Collisions.rectContains(singleSurvivalButton,
								pointer)) {
							teamMode = false;
							return;
						} else if (Collisions.rectContains(practiceButton,
								pointer)) {
							practiceOffset = 0;
							modeLabelY = 36;
							return;
						} else if (Collisions.rectContains(survivalButton,
								pointer)) {
							// Touching the survival row again while it is open closes it.
							selectedTournament = -1;
							return;
						}
					} else if (selectedTournament == 7) {
						if (Collisions.rectContains(teamPracticeButton, pointer)) {
							teamMode = true;
							return;
						} else if (Collisions.rectContains(singlePracticeButton,
								pointer)) {
							teamMode = false;
							return;
						} else if (Collisions.rectContains(survivalButton,
								pointer)) {
							// From rows 7 and 4, a touch on survivalButton switches straight to
							// row 6 with the offsets reset.
							selectedTournament = 6;
							practiceOffset = 0;
							modeLabelY = 36;
							return;
						} else if (Collisions.rectContains(normalMatchButton,
								pointer)) {
							selectedTournament = -1;
							return;
						}
					} else if (selectedTournament == 4) {
						if (Collisions.rectContains(teamPracticeButton, pointer)) {
							teamMode = true;
							return;
						} else if (Collisions.rectContains(singlePracticeButton,
								pointer)) {
							teamMode = false;
							return;
						} else if (Collisions.rectContains(survivalButton,
								pointer)) {
							selectedTournament = 6;
							practiceOffset = 0;
							modeLabelY = 36;
							return;
						} else if (Collisions.rectContains(normalMatchButton,
								pointer)) {
							selectedTournament = -1;
							return;
						}
					} else {
						if (Collisions.rectContains(survivalButton, pointer)) {
							selectedTournament = 6;
							practiceOffset = 0;
							modeLabelY = 36;
							return;
						} else if (Collisions.rectContains(normalMatchButton,
								pointer)) {
							selectedTournament = 7;
							practiceOffset = 0;
							modeLabelY = 36;
							return;
						} else if (Collisions.rectContains(practiceButton,
								pointer)) {
							practiceOffset = 0;
							modeLabelY = 36;
							return;
						}
					}
				}
				// Reached only when no branch above returned: a touch-down outside menuCancelArea
				// clears the selection.
				if (!Collisions.rectContains(menuCancelArea, pointer)) {
					selectedTournament = -1;
				}
			}
		}
	}

	private void handleSignInTouches() {
		List events = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {

			if (i > events.size() - 1)
				return;

			Input.TouchEvent touchEvent = (Input.TouchEvent) events.get(i);

			pointer.set(touchEvent.x, touchEvent.y);
			activity.camera.unproject(pointer);

			// A touch-up on either answer starts the closing animation, and playAfterSignIn
			// records which answer it was.
			if (touchEvent.type == 1) {
				if (Collisions.rectContains(signInButton, pointer)) {
					GameAssets.playSound(GameAssets.menuCloseSound);
					signInPending = true;
					playAfterSignIn = true;
				}
				if (Collisions.rectContains(signOutButton, pointer)) {
					GameAssets.playSound(GameAssets.menuCloseSound);
					signInPending = true;
					playAfterSignIn = false;
				}
			}
		}

		// transitionPending stays true from entering state 6 until animatePanel has shrunk the
		// panel back. This return therefore holds every frame before and during the closing
		// animation.
		if (transitionPending || signInPending) {
			return;
		}
		// The Yes path stops the music only when sound is enabled, and it leaves for
		// TutorialScreen before firstTime is cleared.
		if (playAfterSignIn) {
			if (GameSettings.soundEnabled) {
				GameAssets.music.stop();
			}
			engine.setScreen(new TutorialScreen(activity));
			return;
		}

		// The No path goes to the mode menu when today's reward was already claimed or the clock
		// reads earlier than the last claim, and to the daily reward otherwise. firstTime is then
		// cleared and saved, so the intro no longer offers the prompt.
		if (DateUtils.isToday(GameSettings.lastDailyDate)
				|| activity.calendar.before(GameSettings.lastDailyDate)) {
			screenState = 3;
			pulseAlpha = 0;
			menuTitleX = 240.0f;
			menuTitleY = 84.0f;
		} else {
			screenState = 4;
		}
		GameSettings.firstTime = false;
		GameSettings.saveFirstTime();

	}

	private void handleIntroTouches() {
		List touches = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();
		int lenght = touches.size();

		for (int j = 0; j < lenght; j++) {
			if (j > touches.size() - 1)
				break;
			Input.TouchEvent event = (Input.TouchEvent) touches.get(j);
			pointer.set(event.x, event.y);
			activity.camera.unproject(pointer);
			// A touch-up while the title is still climbing only snaps it to introTargetY, which
			// also switches present to the pulsing branch. The next touch-up moves on.
			if (event.type == 1) {
				if (introY != introTargetY) {
					introY = introTargetY;
				} else {
					GameAssets.playSound(GameAssets.clickSound);

					// A first run goes to the tutorial prompt, a pending daily reward goes to
					// state 4, and anything else goes to the main menu with its fade and slides
					// reset.
					if (GameSettings.firstTime) {
						screenState = 6;
						transitionPending = true;
						GameAssets.playSound(GameAssets.menuOpenSound);
					} else if (!DateUtils.isToday(GameSettings.lastDailyDate)
							&& !activity.calendar
									.before(GameSettings.lastDailyDate)) {
						screenState = 4;
					} else {
						screenState = 1;
						pulseAlpha = 0.0f;
						practiceX = 176.0f;
						normalMatchX = 304.0f;
					}
				}
			}
		}

	}

	private void handleTournamentSelect() {
		List touches = engine.getInput().getTouchEvents();
		engine.getInput().consumeTouchEvents();
		int lenght = touches.size();

		for (int j = 0; j < lenght; j++) {
			if (j > touches.size() - 1)
				break;
			Input.TouchEvent event = (Input.TouchEvent) touches.get(j);
			pointer.set(event.x, event.y);
			activity.camera.unproject(pointer);

			if (event.type == 1) {
				// The nine areas do not overlap, so a touch-up matches at most one. They are fixed
				// at the grid's final positions, so they respond even while tournamentOffsetY is
				// still sliding the drawn grid in.
				for (int i = 0; i < tournamentButtons.length; i++) {

					if (Collisions.rectContains(tournamentButtons[i], pointer)) {
						// Copied into a final local so the Runnables and click listeners can read
						// it after the loop has moved on.
						final int tournamentIndex = i;
						// Status 0 means locked. Status 3 means already won and shows a warning
						// with Close and Start. Any other value shows the prize text with Start
						// only.
						int status = GameSettings.stageUnlocked[tournamentIndex];
						if (status == 0) {
							Runnable tournamentLocked = new Runnable() {

								@Override
								public void run() {
									showAlert(
											"Tournament locked",
											tournamentLockedMessages[tournamentIndex]);
								}

							};
							activity.runOnUiThread(tournamentLocked);
						} else if (status == 3) {
							Runnable wonTournament = new Runnable() {

								@Override
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(activity.appContext);
									builder.setCancelable(true);
									builder.setTitle("Warning!");
									TextView warningText = new TextView(
											activity);
									warningText
											.setText("\nYou have already won this tournament replaying it won't give you anymore prizes");
									warningText.setGravity(Gravity.CENTER);
									builder.setView(warningText);
									builder.setNegativeButton("Close", null);
									builder.setPositiveButton(
											"Start Tournament",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface arg0,
														int arg1) {
													// Starting stores the index in
													// GameSettings.selectedIndex and reads teamMode from
													// characterPremium at that index, then opens
													// CharacterSelectScreen in mode 3.
													GameSettings.selectedIndex = tournamentIndex;
													teamMode = GameSettings.characterPremium[GameSettings.selectedIndex];

													engine.setScreen(new CharacterSelectScreen(
															engine, 3,
															teamMode));

												}
											});
									builder.show();
								}

							};
							activity.runOnUiThread(wonTournament);
						} else {
							Runnable startTournament = new Runnable() {

								@Override
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											activity.appContext);
									builder.setCancelable(true);
									builder.setTitle(GameSettings.stageNames[tournamentIndex] + " Tournament:");
									TextView warningText = new TextView(
											activity);
									warningText
											.setText("\n"
													+ tournamentPrizeTexts[tournamentIndex]);
									warningText.setGravity(Gravity.CENTER);
									builder.setView(warningText);
									builder.setPositiveButton(
											"Start Tournament",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface arg0,
														int arg1) {
													GameSettings.selectedIndex = tournamentIndex;
													teamMode = GameSettings.characterPremium[GameSettings.selectedIndex];

													engine.setScreen(new CharacterSelectScreen(
															engine, 3,
															teamMode));

												}
											});
									builder.show();
								}

							};

							activity.runOnUiThread(startTournament);
						}
					}
				}
			}
		}

	}

	/**
	 * Steps the tournament title and grid on slideTimer. Sliding in first raises titleOffsetY to
	 * 13, then moves titleOffsetX by 2 while it is below 85, ending at 86, and lowers
	 * tournamentOffsetY by 5 to 0 over 60 ticks. Sliding out reverses the order. The title y is
	 * 320 - (50 - titleOffsetY), so 270 at rest and 283 when slid in.
	 */
	private void updateTitleSlide(float deltaTime, boolean slideIn) {
		slideTimer += deltaTime;
		if (slideTimer >= 0.01) {
			slideTimer = 0;
			if (slideIn) {
				if (titleOffsetY < 13.0f) {
					titleOffsetY += 1;
				} else {
					if (titleOffsetX < 85.0f) {
						titleOffsetX += 2;
					}
					if (tournamentOffsetY > 0) {
						tournamentOffsetY -= 5;
					}
				}
			} else {
				if (titleOffsetX > 0) {
					titleOffsetX -= 2;
				} else {
					if (titleOffsetY > 0) {
						titleOffsetY -= 1;
					}
					if (tournamentOffsetY < 300.0f) {
						tournamentOffsetY += 5;
					}
				}
			}
		}
	}

	/**
	 * Counts non-blank saved rows, reading only the first getCount() minus
	 * GameAssets.buttons.length rows; with 30 rows and 8 buttons that would be rows 0 to 21. A
	 * non-numeric column 2 throws NumberFormatException. The finally block closes the cursor on
	 * every path, including the early return for an empty cursor.
	 */
	private int countWonTournaments() {
		Cursor cursor = activity.saveManager.query();
		try {
			int tournamentsEnd = cursor.getCount() - GameAssets.buttons.length;
			int tournamentsWon = 0;

			if (cursor.getCount() == 0) {
				return 0;
			}

			cursor.moveToFirst();

			while (cursor.getPosition() < tournamentsEnd) {

				String name = cursor.getString(1);
				int diff = Integer.parseInt(cursor.getString(2));

				if (!isBlankEntry(name, diff)) {
					tournamentsWon++;
				}

				cursor.moveToNext();
			}

			return tournamentsWon;
		} finally {
			cursor.close();
		}
	}

	/**
	 * A row is blank when its name column is null or its second value is zero.
	 */
	private boolean isBlankEntry(String name, int diff) {
		if (name == null) {
			return true;
		} else if (diff == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Drawn in its own batch with the intro background texture, before present enables blending.
	 * The frame is chosen by elapsedTime, which update advances.
	 */
	private void drawBackground() {
		TextureRegion currentFrame = GameAssets.introTilesTall
				.getFrame((elapsedTime));
		activity.frameTimer.beginBatch(GameAssets.introBackground);
		activity.frameTimer.drawRegion(240, 160, 480, 320, currentFrame);
		activity.frameTimer.endBatch();
	}

	/**
	 * Draws inside the sprite batch that present began. Each particle is a square with wobble as
	 * its width and height, spin as its rotation, and frame as the index into introStarAnim.
	 */
	private void drawParticles() {
		if (particles.size() > 0) {
			for (int i = 0; i < particles.size(); i++) {
				activity.frameTimer.drawRotated(
						((Projectile) particles.get(i)).position.x,
						((Projectile) particles.get(i)).position.y,
						((Projectile) particles.get(i)).wobble,
						((Projectile) particles.get(i)).wobble,
						((Projectile) particles.get(i)).spin,
						GameAssets.introStarAnim
								.getFrameAt(((Projectile) particles.get(i)).frame));

			}
		}
	}

	/**
	 * Reads lines into creditLines until readLine returns null; that null is dropped again. On an
	 * IOException the list keeps the lines read so far. Closing the BufferedReader also closes the
	 * asset stream.
	 */
	public void loadCredits(AssetOpener assets, String fileName) {
		InputStream in = null;
		BufferedReader reader = null;
		try {
			in = assets.open(fileName);
			reader = new BufferedReader(new InputStreamReader(in));
			do {

				creditLines.add(reader.readLine());

			} while (creditLines.get(creditLines.size() - 1) != null);
			creditLines.remove(creditLines.size() - 1);

		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e) {
				}
		}
	}

	/**
	 * The cancelable argument only decides whether a Close button is added; setCancelable(true) is
	 * applied in both cases. Callers run it on the UI thread through their Runnables.
	 */
	public void showMessage(String title, String message, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.appContext);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		if (cancelable) {
			builder.setPositiveButton("Close", null);
		}
		builder.show();
	}

	/**
	 * In states 2 and 3, back closes the innermost open layer first: the style chooser, then the
	 * editor, then the row selection. Only after that does it return to the main menu with the
	 * slides reset.
	 */
	@Override
	public void onBackPressed() {
		GameAssets.playSound(GameAssets.backClickSound);
		if (screenState == 3 || screenState == 2) {
			if (styleSelectOpen) {
				styleSelectOpen = false;
			} else if (styleState == 1) {
				styleState = 0;
			} else {

				if (selectedTournament != -1) {
					selectedTournament = -1;
				} else { // return to previous screen
					practiceX = 176.0f;
					normalMatchX = 304.0f;
					screenState = 1;

				}

			}

		} else if (screenState == 5) {
			// State 5 returns to the mode menu with the slides reset.
			practiceX = 176.0f;
			normalMatchX = 304.0f;
			screenState = 3;
		} else if (screenState <= 0) { // leave game
			Runnable displayExitDialog = new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setMessage("Are you sure you want to exit?")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											activity.finish();

										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();

				}
			};
			activity.runOnUiThread(displayExitDialog);
			return;
		} else {
			// Other states step down by one, for example 1 to 0, 4 to 3, 6 to 5 and 7 to 6.
			screenState--;
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void present(float deltaTime) {

		// Order matters here. The background is drawn in its own batch before blending is enabled,
		// and the sprite batch wraps the particles and the state's sprites. Blending is disabled
		// again after the text pass.
		GL10 gl = surface.getGL();
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);

		gl.glEnable(gl.GL_TEXTURE_2D);
		activity.camera.apply();

		drawBackground();
		gl.glEnable(gl.GL_BLEND);
		gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);

		if (screenState >= 0)
			activity.frameTimer.beginBatch(activity.input.texture);

		drawParticles();

		switch (screenState) {
		case 0:
			// While introY is below its target, the title fades in and climbs; once it arrives,
			// its alpha pulses.
			if (introTargetY > introY) {
				gl.glColor4f(1, 1, 1, fadeIn(deltaTime, true));
				activity.frameTimer.drawRegion(240, animateIntroY(deltaTime),
						320, 135, activity.input.findRegion("introtitle"));
			} else {
				gl.glColor4f(1, 1, 1, pulseTitle(deltaTime));
				activity.frameTimer.drawRegion(240, introY, 320, 135,
						activity.input.findRegion("introtitle"));
			}
			// Resets the GL color to opaque white after the title.
			gl.glColor4f(1, 1, 1, 1);
			break;
		case 1:
			activity.frameTimer.drawRegion(430, 290, 100, 24,
					activity.input.findRegion("coin_bg"));

			// The help title slides left with normalMatchX and the singleplayer title slides right
			// with practiceX, both toward x 240. Each sits at the y centre of its hit box, for
			// example helpButton's 190 + 54 / 2 = 217.
			activity.frameTimer.drawRegion(animateTournamentX(deltaTime),
					helpButton.position.y + helpButton.height / 2.0f, 109, 55,
					activity.input.findRegion("help_title"));
			activity.frameTimer.drawRegion(animateSurvivalX(deltaTime),
					singleplayerButton.position.y
							+ singleplayerButton.height / 2.0f, 308, 58,
					activity.input.findRegion("singleplayer_title"));

			drawTopBar();
			break;
		case 2:
			if (multiplayerMode != 0) {
				activity.frameTimer.drawRegion(430, 290, 100, 24,
						activity.input.findRegion("coin_bg"));
				activity.frameTimer.drawRegion(animateTournamentX(deltaTime),
						248, 286, 55, activity.input.findRegion("help_title"));
				activity.frameTimer.drawRegion(animateSurvivalX(deltaTime),
						160, 206, 58,
						activity.input.findRegion("survival_title"));

				activity.frameTimer.drawRegion(normalMatchX, 72, 332, 58,
						activity.input.findRegion("normal_match_title"));
				drawTopBar();
			}
			break;
		case 3:
			// The fade is applied through glColor4f. updateTitleSlide runs with slideIn false, so
			// returning from the tournament grid slides the title back into place.
			gl.glColor4f(1, 1, 1, fadeIn(deltaTime, false));
			updateTitleSlide(
					deltaTime,
					false);
			activity.frameTimer.drawRegion(430, 290, 100, 24,
					activity.input.findRegion("coin_bg"));
			// With no row selected, all four titles show and the tournament title follows the
			// slide offsets. A selected row hides the title where its Team and Single labels land;
			// for example, row 6 drops normal_match_title at y 126.
			if (selectedTournament == -1) {
				activity.frameTimer.drawRegion(animateTournamentX(deltaTime)
						- titleOffsetX, 320 - (50 - titleOffsetY), 286, 55,
						activity.input.findRegion("tournament_title"));
				activity.frameTimer.drawRegion(animateSurvivalX(deltaTime),
						198, 206, 58,
						activity.input.findRegion("survival_title"));
				activity.frameTimer.drawRegion(normalMatchX, 126, 332, 58,
						activity.input.findRegion("normal_match_title"));
				activity.frameTimer.drawRegion(practiceX, 54, 206, 55,
						activity.input.findRegion("practice_title"));
			} else if (selectedTournament == 6) {
				activity.frameTimer
						.drawRegion(animateTournamentX(deltaTime), 270, 286, 55,
								activity.input.findRegion("tournament_title"));
				activity.frameTimer.drawRegion(animateSurvivalX(deltaTime),
						198, 206, 58,
						activity.input.findRegion("survival_title"));
				activity.frameTimer.drawRegion(practiceX, 54, 206, 55,
						activity.input.findRegion("practice_title"));

			} else if (selectedTournament == 7) {
				activity.frameTimer.drawRegion(animateTournamentX(deltaTime),
						270, 286, 55,
						activity.input.findRegion("tournament_title"));
				activity.frameTimer.drawRegion(animateSurvivalX(deltaTime),
						198, 206, 58,
						activity.input.findRegion("survival_title"));
				activity.frameTimer.drawRegion(normalMatchX, 126, 332, 58,
						activity.input.findRegion("normal_match_title"));

			} else if (selectedTournament == 4) {
				activity.frameTimer.drawRegion(animateTournamentX(deltaTime),
						270, 286, 55,
						activity.input.findRegion("tournament_title"));
				activity.frameTimer.drawRegion(animateSurvivalX(deltaTime),
						198, 206, 58,
						activity.input.findRegion("survival_title"));

				activity.frameTimer.drawRegion(practiceX,
						animatePracticeY(deltaTime) + 54, 206, 55,
						activity.input.findRegion("practice_title"));

			}

			// The lock is drawn over the tournament title while tournament mode is unavailable.
			if (!GameSettings.tournamentAvailable) {
				activity.frameTimer.drawRegion(normalMatchX, 270, 20, 38, activity.input.findRegion("lock"));

			}

			drawTopBar();

			break;
		case 4:
			gl.glColor4f(1, 1, 1, 1);

			// After the payout and until the closing tap, the full panel with five slots is drawn.
			// Otherwise the panel opens or closes through animateMenuBgWidth.
			if (GameSettings.initialized && !rewardAnimating) {
				activity.frameTimer.drawRegion(240, 160, 320, 171,
						activity.input.findRegion("menu_bg"));
				activity.frameTimer.drawRegion(122, 159, 52, 68,
						activity.input.findRegion("dailyreward"));
				activity.frameTimer.drawRegion(180, 159, 52, 68,
						activity.input.findRegion("dailyreward"));
				activity.frameTimer.drawRegion(238, 159, 52, 68,
						activity.input.findRegion("dailyreward"));
				activity.frameTimer.drawRegion(296, 159, 52, 68,
						activity.input.findRegion("dailyreward"));
				activity.frameTimer.drawRegion(354, 159, 52, 68,
						activity.input.findRegion("dailyreward"));

				// Slots before the current day get a fixed 25 by 25 stamp, and the current day's
				// stamp shrinks through animateRewardWidth. dailyBonus 5, or any value outside 1
				// to 4, fills all five slots.
				if (GameSettings.dailyBonus == 1) {
					activity.frameTimer.drawRegion(132, 172,
							animateRewardWidth(deltaTime) + 25,
							rewardHeight + 25, activity.input.findRegion("got"));

				} else if (GameSettings.dailyBonus == 2) {
					activity.frameTimer.drawRegion(132, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(190, 172,
							animateRewardWidth(deltaTime) + 25,
							rewardHeight + 25, activity.input.findRegion("got"));

				} else if (GameSettings.dailyBonus == 3) {
					activity.frameTimer.drawRegion(132, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(190, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(248, 172,
							animateRewardWidth(deltaTime) + 25,
							rewardHeight + 25, activity.input.findRegion("got"));

				} else if (GameSettings.dailyBonus == 4) {
					activity.frameTimer.drawRegion(132, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(190, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(248, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(306, 172,
							animateRewardWidth(deltaTime) + 25,
							rewardHeight + 25, activity.input.findRegion("got"));

				} else {
					activity.frameTimer.drawRegion(132, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(190, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(248, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(306, 172, 25, 25,
							activity.input.findRegion("got"));
					activity.frameTimer.drawRegion(364, 172,
							animateRewardWidth(deltaTime) + 25,
							rewardHeight + 25, activity.input.findRegion("got"));

				}
			} else {
				activity.frameTimer.drawRegion(240, 160,
						320 - animateMenuBgWidth(deltaTime), 171 - menuBgHeight,
						activity.input.findRegion("menu_bg"));
			}
			break;
		case 5:
			break;
		case 6:
			// animatePanel runs before drawing. The panel is drawn at the full 180 by 100 once
			// panelOffsetX is 0 with no answer pending, and at the offset size otherwise.
			animatePanel(deltaTime);
			if (panelOffsetX == 0.0f && !signInPending) {
				activity.frameTimer.drawRegion(240, 160, 180, 100,
						activity.input.findRegion("menu_bg"));
			} else {
				activity.frameTimer.drawRegion(240, 160, panelOffsetX + 180,
						panelOffsetY + 100, activity.input.findRegion("menu_bg"));
			}
			break;
		case 7:
			// Grid cells are drawn at the centres of tournamentButtons, lowered by
			// tournamentOffsetY while they slide in, with a lock over each stage whose status is
			// 0.
			updateTitleSlide(deltaTime, true);
			activity.frameTimer.drawRegion(240 - titleOffsetX,
					320 - (50 - titleOffsetY), 286, 54,
					activity.input.findRegion("tournament_title"));
			activity.frameTimer.drawRegion(80, 210 - tournamentOffsetY, 130,
					70, GameAssets.buttons[0]);
			activity.frameTimer.drawRegion(80, 130 - tournamentOffsetY, 130,
					70, GameAssets.buttons[1]);
			activity.frameTimer.drawRegion(80, 50 - tournamentOffsetY, 130,
					70, GameAssets.buttons[2]);
			activity.frameTimer.drawRegion(240, 210 - tournamentOffsetY, 130,
					70, GameAssets.buttons[3]);
			activity.frameTimer.drawRegion(240, 130 - tournamentOffsetY, 130,
					70, GameAssets.buttons[4]);
			activity.frameTimer.drawRegion(240, 50 - tournamentOffsetY, 130,
					70, GameAssets.buttons[5]);
			activity.frameTimer.drawRegion(400, 210 - tournamentOffsetY, 130,
					70, GameAssets.buttons[6]);
			activity.frameTimer.drawRegion(400, 130 - tournamentOffsetY, 130,
					70, GameAssets.buttons[7]);
			activity.frameTimer.drawRegion(400, 50 - tournamentOffsetY, 130,
					70, GameAssets.buttons[0]);

			if (GameSettings.stageUnlocked[0] == 0) {
				activity.frameTimer.drawRegion(80, 210 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[1] == 0) {
				activity.frameTimer.drawRegion(80, 130 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[2] == 0) {
				activity.frameTimer.drawRegion(80, 50 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[3] == 0) {
				activity.frameTimer.drawRegion(240, 210 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[4] == 0) {
				activity.frameTimer.drawRegion(240, 130 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[5] == 0) {
				activity.frameTimer.drawRegion(240, 50 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[6] == 0) {
				activity.frameTimer.drawRegion(400, 210 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[7] == 0) {
				activity.frameTimer.drawRegion(400, 130 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}
			if (GameSettings.stageUnlocked[8] == 0) {
				activity.frameTimer.drawRegion(400, 50 - tournamentOffsetY, 20,
						38, activity.input.findRegion("lock"));
			}

			break;
		}
		if (screenState >= 0)
			activity.frameTimer.endBatch();

		drawScreenText(deltaTime);
		gl.glDisable(gl.GL_BLEND);
	}

	@Override
	public void update(float deltaTime) {
		
		// Restarts the menu music once it finishes.
		if (GameAssets.music.isFinished()) {
			GameAssets.playMusic(GameAssets.music);
		}
		// Particles advance in every state, before the state's handler reads input.
		updateParticles(deltaTime);
		switch (screenState) {
		case 0:
			handleIntroTouches();
			break;
		case 1:
			handleMenuTouches();
			break;
		case 2:
			handlePracticeTouches();
			break;
		case 3:
			handleModeTouches();
			break;
		case 4:
			handleDailyReward();
			break;
		case 5:
			break;
		case 6:
			handleSignInTouches();
			break;
		case 7:
			handleTournamentSelect();
			break;
		}
		// elapsedTime advances after the handler and sets the frame that drawBackground shows.
		elapsedTime += deltaTime;
	}

	@Override
	public void dispose() {
		
	}

}
