/*
 * Draws each frame of a two-fighter battle inside a 480 by 320 camera view, along with the touch
 * controls, life bars, hit effects, and the pause, banner and results overlays drawn over it.
 * draw() is the per-frame entry. Until stage.knockedDown is set, it plays the round intro:
 * entrance poses, life bars filling up, then the Ready and Go titles, whose end sets knockedDown.
 * After that, draw() follows the fighters with the camera and draws their current poses. The
 * public drawPlayingScreen, drawPauseOverlay, drawDialogState, drawDeathBanner, drawWinScreen,
 * drawMenuState and drawHudLayer methods are not called from draw(); each one draws a single
 * overlay layer from stage flags and moves this object's animation fields. Most sliding and
 * growing animations advance in fixed steps: a timer collects stage.speed on each call, and once
 * it reaches 0.01 one step is taken and the timer is cleared.
 */
package game;

import app.core.GameActivity;
import app.core.RenderSurface;
import graphics.Camera;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fields read here but not declared here, such as scene, game, stage, view, camera and
 * shadowRadius, and the method createCharacter, come from BattleScene2 or its ancestors. A
 * position written as camera.position.x - 240 + x turns an x of 0..480 within the view into a
 * world x, so x 240 is the view's centre and x 0 its left edge; y values are used as given.
 */
public class BattleScreen extends BattleScene2 {
	// Read and set by LevelScreen3: results panel shown, pause-menu close requested and finished,
	// next button held, results page, watch-ad button shown.
	public boolean resultsShown, menuClosing, menuClosed, nextPressed, adAvailable;
	/**
	 * drawNextMenu and drawResultsScreen read this: 0 is the score page with a Next button, 1 the
	 * high score and coins page with an optional Watch Ad button, and any other value the smaller
	 * Continue or Restart and Return menu.
	 */
	public int resultsPage;
	/**
	 * Offsets that move toward a resting value in fixed steps and stop on an exact comparison.
	 * bannerOffset 80 keeps the combo banner 80 units below its place, and 0 shows it in place.
	 * titleOffset grows by 1 per tick from -80 to 0, so titles start 80 units smaller than full
	 * size. menuX and menuY rise from -100 and -80 by 10 and 8, both reaching 0 after 10 ticks, so
	 * the pause menu grows from 200 by 90 to 300 by 170. settingsX and settingsY fall from 120 and
	 * 70 by 12 and 7, also reaching 0 after 10 ticks.
	 */
	float bannerOffset = 80, titleOffset = -80, menuX = -100, menuY = -80, settingsX = 120, settingsY = 70;
	/**
	 * winX and winY step by 20 and 12 from -300 and -180 and both hit 0 after 15 ticks, so the
	 * results box grows from 120 by 60 to 420 by 240. lockOffset falls by 5 from 35 to 0 in 7
	 * ticks, shrinking the got icon from 60 to 25 units square. animFrame is the button press
	 * step, from 0 to 8.
	 */
	float winX = -300, winY = -180, lockOffset = 35, animFrame;
	/**
	 * Each of these collects stage.speed. timer is shared by updateMenuScale, shrinkMenuTimer,
	 * updatePauseMenuSlide, the win and lose titles and drawReadyGo, and each of them adds to it.
	 * The titles count their 2, 4, 1.6 and 2.6 limits from whatever value timer holds when they
	 * begin.
	 */
	float timer, introTimer, slideTimer, titleTimer, animTimer, cameraTimer, lockTimer, circleTimer;
	/**
	 * Copies of both fighters' mode, taken on each fight frame in draw(). While stage.grounded is
	 * set, draw() writes them back, so mode, which also picks the shield frame for spawnCount 24,
	 * holds still.
	 */
	int savedMode1, savedMode2;
	float p1Width, p2Width, p1Height, p2Height;
	
	/**
	 * hitbox for each player is built here from the HUD's character and costume choice. update()
	 * rebuilds it the same way if it has been dropped.
	 */
	public BattleScreen(RenderSurface scene, BattleScene stage, GameActivity game) {
		this.scene = scene;
		this.game = game;
		this.stage = stage;
		view = stage.hud;
		// A 480 by 320 view. Every view-relative coordinate in this class subtracts half its
		// width, 240, from camera.position.x to find the left edge.
		camera = new Camera(scene, 480, 320);
		p1Width = view.player1Width();
		p2Width = view.player2Width();
		p1Height = view.player1Height();
		p2Height = view.player2Height();
		// Fighter.minX and Fighter.defaultHeight are used as the view's left and right world x:
		// updateCamera sets them to camera.position.x minus and plus 240, and drawDeathCircle
		// measures against them. These starting values match a view covering x 0 to 480.
		Fighter.minX = 0;
		Fighter.defaultHeight = 480;
		stage.player1().hitbox = createCharacter(stage.player1(), stage.hud.player1Character(), stage.hud.player1Costume());
		stage.player2().hitbox = createCharacter(stage.player2(), stage.hud.player2Character(), stage.hud.player2Costume());
	}
	
	// Keeps the camera centred between both fighters, clamped to the stage bounds.
	private void updateCamera() {
		// The camera moves only when it is off the fighters' midpoint and the fighters are close
		// enough to both fit. Their gap must be under 480 minus half of each width minus a margin
		// of 20. With widths 60 and 80 the limit is 480 - 30 - 40 - 20 = 390, so fighters 400
		// apart leave the camera, the clamp and Fighter.minX where they are that frame.
		if(camera.position.x != (stage.player1().position.x + stage.player2().position.x) / 2 &&
				Math.abs(stage.player1().position.x - stage.player2().position.x) < 480 - stage.player1().width / 2f - stage.player2().width / 2f - 20) {
			// Far from the midpoint, moveCameraTowards runs three times. Each call adds
			// stage.speed to cameraTimer and steps one unit only once the total reaches 0.01. At a
			// speed of 0.016 all three calls step, so the camera gains 3 units per frame. At 0.004
			// the timer needs three calls to pass 0.01, so the camera gains about 1 unit per
			// frame.
			if(Math.abs((stage.player1().position.x + stage.player2().position.x) / 2 - camera.position.x) > 10) {
				moveCameraTowards(stage.speed, (stage.player1().position.x + stage.player2().position.x) / 2);
				moveCameraTowards(stage.speed, (stage.player1().position.x + stage.player2().position.x) / 2);
				moveCameraTowards(stage.speed, (stage.player1().position.x + stage.player2().position.x) / 2);
			}else{
				// Within 10 units it jumps straight to the midpoint, which makes the != test above
				// false on the next frame if the fighters stay put.
				camera.position.x = (stage.player1().position.x + stage.player2().position.x) / 2;
			}
			
			// Keeps the 480-wide view inside Fighter.minBound..maxBound. With minBound 0, a camera
			// at x 200 is pushed to 240, so the view spans 0..480. If both tests apply, the second
			// assignment is the one that stays.
			if(camera.position.x - 240 < Fighter.minBound) camera.position.x = Fighter.minBound + 240;
			if(camera.position.x + 240 > Fighter.maxBound) camera.position.x = Fighter.maxBound - 240;
			// Publishes the clamped view edges; drawDeathCircle tests the circle's size against
			// them.
			Fighter.minX = camera.position.x - 240;
			Fighter.defaultHeight = camera.position.x + 240;
		}
		camera.update();
	}
	
	/**
	 * Runs only before the round starts, and the fighter poses are drawn here instead of by the
	 * sprite passes. Nothing advances while stage.grounded is set.
	 */
	private void updateRoundIntro(float speed) {
		if(!stage.grounded) {
			introTimer += speed;
			// While player 1's knockZ is left of position.x, pose 2 is drawn at knockZ instead of
			// position.x. With airAttack set, knockZ moves 3 units per frame, so going from 100 to
			// 160 takes 20 frames. Without airAttack, knockZ jumps to position.x and this stage
			// lasts one frame.
			if(stage.player1().knockZ < stage.player1().position.x) {
				stage.player1().hitbox.beginDraw();
				stage.player1().hitbox.drawPose2(stage.player1().knockZ, stage.player1().position.y);
				stage.player1().hitbox.endDraw();
				if(stage.player1().airAttack) stage.player1().knockZ+=3;
				else stage.player1().knockZ = stage.player1().position.x;
			}else if(stage.player1().dashing) {
				// Once player 1's entrance pose has been shown, it stands in pose 0, and its
				// landed, wallHit and mode are cleared on every intro frame.
				stage.player1().hitbox.beginDraw();
				stage.player1().hitbox.drawPose0(stage.player1().position.x, stage.player1().position.y);
				stage.player1().hitbox.endDraw();
				stage.player1().landed = false;
				stage.player1().wallHit = false;
				stage.player1().mode = 0;
			}else{
				// Before the entrance pose, a downed fighter without airAttack stands in pose 0
				// while it waits for introTimer.
				if(stage.player1().downed && !stage.player1().airAttack) {
					stage.player1().hitbox.beginDraw();
					stage.player1().hitbox.drawPose0(stage.player1().position.x, stage.player1().position.y);
					stage.player1().hitbox.endDraw();
				}
				// introTimer adds stage.speed on each unpaused intro frame, so this waits until
				// the speeds add up past 1. Pose 23 is then drawn once and dashing is set, which
				// moves the next frame into the branch above.
				if(!stage.player1().airAttack && introTimer > 1) {
					stage.player1().downed = false;
					stage.player1().hitbox.beginDraw();
					stage.player1().hitbox.drawPose23(stage.player1().position.x, stage.player1().position.y);
					stage.player1().hitbox.endDraw();
					// Drawing the intro pose marks it shown; the entrance and the round wait for it.
					stage.player1().dashing = true;
				}else if(stage.player1().airAttack){
					// With airAttack set there is no wait: pose 23 is drawn and dashing is set on
					// the first frame this branch is reached.
					stage.player1().hitbox.beginDraw();
					stage.player1().hitbox.drawPose23(stage.player1().position.x, stage.player1().position.y);
					stage.player1().hitbox.endDraw();
					stage.player1().dashing = true;
				}
			}
			// Player 2 stands in pose 0 while player 1's entrance is still running, so both
			// fighters are on screen.
			if(stage.player2().downed && !stage.player1().dashing) {
				stage.player2().hitbox.beginDraw();
				stage.player2().hitbox.drawPose0(stage.player2().position.x, stage.player2().position.y);
				stage.player2().hitbox.endDraw();
			}
			// Player 2's entrance starts only after player 1's dashing is set, so the two
			// entrances run one after the other.
			if(stage.player1().dashing) {
				// Mirror of player 1: knockZ starts right of position.x and moves left 3 units per
				// frame with airAttack, or jumps to position.x without it.
				if(stage.player2().knockZ > stage.player2().position.x) {
					stage.player2().hitbox.beginDraw();
					stage.player2().hitbox.drawPose1(stage.player2().knockZ, stage.player2().position.y);
					stage.player2().hitbox.endDraw();
					if(stage.player2().airAttack) stage.player2().knockZ-=3;
					else stage.player2().knockZ = stage.player2().position.x;
				}else if(stage.player2().dashing) {
					stage.player2().hitbox.beginDraw();
					stage.player2().hitbox.drawPose0(stage.player2().position.x, stage.player2().position.y);
					stage.player2().hitbox.endDraw();
					// This zeroes introTimer in the same frame, before draw reaches drawReadyGo.
					// The Ready/Go titles only play on frames where introTimer is exactly 0.
					introTimer = 0;
					stage.player2().landed = false;
					stage.player2().wallHit = false;
					stage.player2().mode = 0;
				}else {
					// Unlike player 1 there is no introTimer wait: pose 23 is drawn and dashing is
					// set as soon as player 2's knockZ has reached position.x.
					stage.player2().downed = false;
					stage.player2().hitbox.beginDraw();
					stage.player2().hitbox.drawPose23(stage.player2().position.x, stage.player2().position.y);
					stage.player2().hitbox.endDraw();
					stage.player2().dashing = true;
				}
			}
		}
	}
	
	/**
	 * Fills one fighter's displayed bars during the round intro. Each 0.01 tick adds 2 health
	 * points while below maxHp and 1 energy point up to 114, so a maxHp of 150 fills in 75 ticks.
	 * Teleport points are added one per 0.4 of collected speed, up to 4.
	 */
	private void updateIntroBars(Fighter2 fighter, float speed) {
		// The timers only grow while stage.grounded is clear, so a pause holds the bars where they
		// are.
		if(!stage.grounded) {
			fighter.barTimer += speed;
			fighter.teleportBarTimer += speed;
		}
		if(fighter.barTimer >= 0.01) {
			fighter.barTimer = 0;
			if(fighter.displayedHealth < fighter.maxHp) fighter.displayedHealth += 2;
			if(fighter.displayedEnergy < 114) fighter.displayedEnergy++;
		}
		if(fighter.teleportBarTimer >= 0.4) {
			fighter.teleportBarTimer = 0;
			if(fighter.displayedTeleports < 4) fighter.displayedTeleports++;
		}
	}
	
	/**
	 * Draws the backgrounds of the pause panels; drawPauseOverlay draws their text. Both choose
	 * the panel by the same flags: guarding for the quit confirmation, attacking for the combo
	 * list, hurt for the CPU settings, and otherwise the pause menu.
	 */
	public void drawPlayingScreen() {
		drawPlayerControls(stage.speed);
		if(stage.guarding) {
			// Resetting the pause menu's size while another panel is shown makes it grow again
			// from 200 by 90 when the player returns to it.
			if(menuX != -100) {
				menuX = -100;
				menuY = -80;
			}
			drawSettingsMenu(stage.speed);
		}else{
			if(stage.attacking) {
				drawComboListBackground();
			}else if(stage.hurt) { 
				drawCpuSettingsBackground();
			}else{
				// In the same way, showing the pause menu resets the confirmation box so it
				// shrinks in again the next time it opens.
				if(settingsX != 120) {
					settingsX = 120;	
					settingsY = 70;
				}
				drawPauseMenuBackground(stage.speed);
			}
		}
		// drawComboBanner with win true pins bannerOffset at 0, so the banner appears in place
		// without sliding.
		if(stage.active) {
			drawComboBanner(stage.speed, true);
		}
	}
	
	/**
	 * Each text panel waits until its background has finished animating: drawConfirmQuit until
	 * settingsX is 0, and drawPauseMenu until menuX is 0 and no close is under way.
	 */
	public void drawPauseOverlay() {
		if(stage.guarding) {
			if(menuX != -100) {
				menuX = -100;
				menuY = -80;
			}
			drawConfirmQuit();
		}else{
			if(stage.attacking) {
				drawComboList();
			}else if(stage.hurt) {
				drawCpuSettings();
			}else{
				if(settingsX != 120) {
					settingsX = 120;
					settingsY = 70;
				}
				drawPauseMenu();
			}
		}
		// The mission text is drawn when stage.active is set, matching the banner that
		// drawPlayingScreen draws under the same flag.
		if(stage.active) {
			drawMissionText();
		}
	}
	
	public void drawDialogState() {
		drawPlayerControls(stage.speed);
		// Skips the banner only when it is fully lowered (bannerOffset 80) and stage.canMove is
		// clear. While it is sliding in either direction, drawComboBanner keeps animating it.
		if(!stage.canMove && bannerOffset == 80) return;
		drawComboBanner(stage.speed, false);
	}
	
	/**
	 * Grows the results box one step per 0.01 tick on the shared timer; see winX for the sizes.
	 * Once winX reaches 0 it stays there.
	 */
	private void updateMenuScale(float speed) {
		timer += speed;
		if(timer >= 0.01) {
			timer = 0;
			if(winX != 0) {
				winX += 20;
				winY += 12;	
			}
		}
	}
	
	private void drawNextMenu(float speed) {
		updateMenuScale(speed);
		// Darkens the whole 480 by 320 view behind the results box.
		game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 480, 320, game.input.region("dark_bg"));
		// While the box is growing, it is drawn at its current size and no buttons appear.
		if(winX != 0) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, winX + 420, winY + 240, game.input.region("menu_bg"));
		}else{
			if(resultsPage == 0) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 420, 240, game.input.region("menu_bg"));
				// The Next button is drawn 5 units further right while nextPressed is set, which
				// shows the press.
				if(!nextPressed) game.frameTimer.drawRegion(camera.position.x - 240 + 440, 38, 35, 40, game.input.region("next_btn"));
				else game.frameTimer.drawRegion(camera.position.x - 240 + 440 + 5, 38, 35, 40, game.input.region("next_btn"));
			}else if(resultsPage == 1) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 420, 240, game.input.region("menu_bg"));
				// The ad button sits beside the Watch Ad text that drawResultsScreen writes on
				// this page.
				if(adAvailable) game.frameTimer.drawRegion(camera.position.x - 240 + 280, 160, 48, 48, game.input.region("watch_ad"));
				if(!nextPressed) game.frameTimer.drawRegion(camera.position.x - 240 + 440, 38, 35, 40, game.input.region("next_btn"));
				else game.frameTimer.drawRegion(camera.position.x - 240 + 440 + 5, 38, 35, 40, game.input.region("next_btn"));
			}else{
				// Any other page uses a smaller box with no Next button.
				game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 380, 170, game.input.region("menu_bg"));
			}
		}
	}

	/**
	 * Draws player 1 in the pose chosen by spawnCount, at its position, between the hitbox's
	 * beginDraw and endDraw.
	 */
	private void drawPlayer1Sprite() {
		// When target is set, it is paused while stage.grounded holds and resumed otherwise, on
		// every frame.
		if(stage.player1().target != null) {
			if(stage.grounded) {
				stage.player1().target.pause();
			}else {
				stage.player1().target.resume();
			}
		}
		stage.player1().hitbox.beginDraw();
		// Cases 0 to 19 call the pose method with the same number; the cases below add extra
		// drawing or side effects.
		switch(stage.player1().spawnCount) {
		case 0:
			stage.player1().hitbox.drawPose0(stage.player1().position.x, stage.player1().position.y);
			break;
		case 1:
			stage.player1().hitbox.drawPose1(stage.player1().position.x, stage.player1().position.y);
			break;
		case 2:
			stage.player1().hitbox.drawPose2(stage.player1().position.x, stage.player1().position.y);
			break;
		case 3:
			stage.player1().hitbox.drawPose3(stage.player1().position.x, stage.player1().position.y);
			break;
		case 4:
			stage.player1().hitbox.drawPose4(stage.player1().position.x, stage.player1().position.y);
			break;
		case 5:
			stage.player1().hitbox.drawPose5(stage.player1().position.x, stage.player1().position.y);
			break;
		case 6:
			stage.player1().hitbox.drawPose6(stage.player1().position.x, stage.player1().position.y);
			break;
		case 7:
			stage.player1().hitbox.drawPose7(stage.player1().position.x, stage.player1().position.y);
			break;
		case 8:
			stage.player1().hitbox.drawPose8(stage.player1().position.x, stage.player1().position.y);
			break;
		case 9:
			stage.player1().hitbox.drawPose9(stage.player1().position.x, stage.player1().position.y);
			break;
		case 10:
			stage.player1().hitbox.drawPose10(stage.player1().position.x, stage.player1().position.y);
			break;
		case 11:
			stage.player1().hitbox.drawPose11(stage.player1().position.x, stage.player1().position.y);
			break;
		case 12:
			stage.player1().hitbox.drawPose12(stage.player1().position.x, stage.player1().position.y);
			break;
		case 13:
			stage.player1().hitbox.drawPose13(stage.player1().position.x, stage.player1().position.y);
			break;
		case 14:
			stage.player1().hitbox.drawPose14(stage.player1().position.x, stage.player1().position.y);
			break;
		case 15:
			stage.player1().hitbox.drawPose15(stage.player1().position.x, stage.player1().position.y);
			break;
		case 16:
			stage.player1().hitbox.drawPose16(stage.player1().position.x, stage.player1().position.y);
			break;
		case 17:
			stage.player1().hitbox.drawPose17(stage.player1().position.x, stage.player1().position.y);
			break;
		case 18:
			stage.player1().hitbox.drawPose18(stage.player1().position.x, stage.player1().position.y);
			break;
		case 19:
			stage.player1().hitbox.drawPose19(stage.player1().position.x, stage.player1().position.y);
			break;
		case 20:
			// Pose 20 is drawn twice for player 1, once scaled by 2 and once mirrored; player 2
			// draws only the mirrored one.
			stage.player1().hitbox.drawPose20Scaled(stage.player1().position.x, stage.player1().position.y, 2, 2);
			stage.player1().hitbox.drawPose20Mirror(stage.player1().position.x, stage.player1().position.y);
			break;
		case 21:
			// Character 15 shows pose 0 in place of pose 21. The break leaves the switch, and the
			// effect check after the switch still runs.
			if(stage.player1().characterId() == 15) {
				stage.player1().hitbox.drawPose0(stage.player1().position.x, stage.player1().position.y);
				break;
			}
			stage.player1().hitbox.drawPose21(stage.player1().position.x, stage.player1().position.y);
			break;
		case 23:
			stage.player1().hitbox.drawPose23(stage.player1().position.x, stage.player1().position.y);
			// Drawing pose 23 sets dashing, the same mark that updateRoundIntro uses.
			stage.player1().dashing = true;
			break;
		case 24:
			// The shield frame is picked by mode, which draw() holds at savedMode1 while paused.
			// Its width is multiplied by hp, so that field sets both its scale and its sign.
			TextureRegion superPose = stage.player1().hitbox.sheet.shieldFrames.regionAt(stage.player1().mode);
			// With no hitbox frame size, the region is drawn at twice its own size. Otherwise it
			// is drawn at the hitbox frame size, moved down by half of what frameHeight falls
			// short of 124; with frameHeight 100 that is 12 units lower.
			if(stage.player1().hitbox.frameWidth == 0) {
				game.frameTimer.drawRegion(stage.player1().position.x, stage.player1().position.y, superPose.width * 2 * stage.player1().hp, 
						superPose.height * 2, superPose);
			}else{
				game.frameTimer.drawRegion(stage.player1().position.x, stage.player1().position.y - (124 - stage.player1().hitbox.frameHeight) / 2, stage.player1().hitbox.frameWidth * stage.player1().hp, 
						stage.player1().hitbox.frameHeight, superPose);
			}
			break;
		// spawnCount 22 and any value not listed above fall here and show pose 0.
		default:
			stage.player1().hitbox.drawPose0(stage.player1().position.x, stage.player1().position.y);
			break;
		}
		// Only crouching fighters in pose 21 get the effect drawn in this pass, after the body,
		// and all three character branches make the same call. drawCharacterShadows draws the
		// non-crouching case.
		if(stage.player1().spawnCount == 21) {
			if(stage.player1().characterId() == 12) {
				if(stage.player1().crouching) {
					stage.player1().hitbox.drawEffect(stage.player1().effectOffset, stage.player1().position.y);
				}
			}else if(stage.player1().characterId() == 15) {
				if(stage.player1().crouching) {
					stage.player1().hitbox.drawEffect(stage.player1().effectOffset, stage.player1().position.y);
				}
			}else{
				if(stage.player1().crouching) {
					stage.player1().hitbox.drawEffect(stage.player1().effectOffset, stage.player1().position.y);
				}
			}
		}
		stage.player1().hitbox.endDraw();
	}

	/**
	 * Same as drawPlayer1Sprite for player 2, with three differences: the sprite may be dimmed
	 * through the GL context, pose 20 draws only its mirrored form, and pose 21 has no character
	 * 15 case.
	 */
	private void drawPlayer2Sprite(GL10 context) {
		if(stage.player2().target != null) {
			if(!stage.grounded) {
				stage.player2().target.resume();
			}else {
				stage.player2().target.pause();
			}
		}
		stage.player2().hitbox.beginDraw();
		// Same fighter on both sides: dim the second one.
		if(stage.hud.player2Costume() == stage.hud.player1Costume() && stage.hud.player1Character() == stage.hud.player2Character()) {
			// Sets the current colour to 0.65 grey; it stays in effect for the rest of this method
			// until the reset at the end.
			context.glColor4f(0.65f, 0.65f, 0.65f, 1);
		}
		switch(stage.player2().spawnCount) {
		case 0:
			stage.player2().hitbox.drawPose0(stage.player2().position.x, stage.player2().position.y);
			break;
		case 1:
			stage.player2().hitbox.drawPose1(stage.player2().position.x, stage.player2().position.y);
			break;
		case 2:
			stage.player2().hitbox.drawPose2(stage.player2().position.x, stage.player2().position.y);
			break;
		case 3:
			stage.player2().hitbox.drawPose3(stage.player2().position.x, stage.player2().position.y);
			break;
		case 4:
			stage.player2().hitbox.drawPose4(stage.player2().position.x, stage.player2().position.y);
			break;
		case 5:
			stage.player2().hitbox.drawPose5(stage.player2().position.x, stage.player2().position.y);
			break;
		case 6:
			stage.player2().hitbox.drawPose6(stage.player2().position.x, stage.player2().position.y);
			break;
		case 7:
			stage.player2().hitbox.drawPose7(stage.player2().position.x, stage.player2().position.y);
			break;
		case 8:
			stage.player2().hitbox.drawPose8(stage.player2().position.x, stage.player2().position.y);
			break;
		case 9:
			stage.player2().hitbox.drawPose9(stage.player2().position.x, stage.player2().position.y);
			break;
		case 10:
			stage.player2().hitbox.drawPose10(stage.player2().position.x, stage.player2().position.y);
			break;
		case 11:
			stage.player2().hitbox.drawPose11(stage.player2().position.x, stage.player2().position.y);
			break;
		case 12:
			stage.player2().hitbox.drawPose12(stage.player2().position.x, stage.player2().position.y);
			break;
		case 13:
			stage.player2().hitbox.drawPose13(stage.player2().position.x, stage.player2().position.y);
			break;
		case 14:
			stage.player2().hitbox.drawPose14(stage.player2().position.x, stage.player2().position.y);
			break;
		case 15:
			stage.player2().hitbox.drawPose15(stage.player2().position.x, stage.player2().position.y);
			break;
		case 16:
			stage.player2().hitbox.drawPose16(stage.player2().position.x, stage.player2().position.y);
			break;
		case 17:
			stage.player2().hitbox.drawPose17(stage.player2().position.x, stage.player2().position.y);
			break;
		case 18:
			stage.player2().hitbox.drawPose18(stage.player2().position.x, stage.player2().position.y);
			break;
		case 19:
			stage.player2().hitbox.drawPose19(stage.player2().position.x, stage.player2().position.y);
			break;
		case 20:
			stage.player2().hitbox.drawPose20Mirror(stage.player2().position.x, stage.player2().position.y);
			break;
		case 21:
			stage.player2().hitbox.drawPose21(stage.player2().position.x, stage.player2().position.y);
			break;
		case 23:
			stage.player2().hitbox.drawPose23(stage.player2().position.x, stage.player2().position.y);
			stage.player2().dashing = true;
			break;
		case 24:
			TextureRegion superPose = stage.player2().hitbox.sheet.shieldFrames.regionAt(stage.player2().mode);
			if(stage.player2().hitbox.frameWidth == 0) {
				game.frameTimer.drawRegion(stage.player2().position.x, stage.player2().position.y, superPose.width * 2 * stage.player2().hp, 
						superPose.height * 2, superPose);
			}else{
				game.frameTimer.drawRegion(stage.player2().position.x, stage.player2().position.y - (124 - stage.player2().hitbox.frameHeight) / 2, stage.player2().hitbox.frameWidth * stage.player2().hp, 
						stage.player2().hitbox.frameHeight, superPose);
			}
			break;
		default:
			stage.player2().hitbox.drawPose0(stage.player2().position.x, stage.player2().position.y);
			break;
		}
		if(stage.player2().spawnCount == 21) {
			if(stage.player2().characterId() == 12) {
				if(stage.player2().crouching) {
					stage.player2().hitbox.drawEffect(stage.player2().effectOffset, stage.player2().position.y);
				}
			}else if(stage.player2().characterId() == 15) {
				if(stage.player2().crouching) {
					stage.player2().hitbox.drawEffect(stage.player2().effectOffset, stage.player2().position.y);
				}
			}else{
				if(stage.player2().crouching) {
					stage.player2().hitbox.drawEffect(stage.player2().effectOffset, stage.player2().position.y);
				}
			}
		}
		stage.player2().hitbox.endDraw();
		// Resets the colour to white so the effects and HUD drawn after this pass are not dimmed.
		context.glColor4f(1, 1, 1, 1);
	}
	
	// Grows the dark circle until it covers the view, or shrinks it back once the transformation is running.
	private void drawDeathCircle(Fighter2 death, float speed) {
		// The circle is drawn only on frames where a 0.01 tick completes, and each tick changes
		// its diameter by 32 units.
		circleTimer += speed;
		if(circleTimer >= 0.01) {
			circleTimer = 0;
			// Growing: once the circle's half width, shadowRadius * 16, is past the fighter's
			// distance to both view edges, superActive is set and draw() stops calling this
			// method. With the fighter at x 300 and the view at 200..680, the distances are 100
			// and 380, so it needs shadowRadius 24, since 24 * 16 = 384.
			if(!death.comboActive) {
				game.frameTimer.beginBatch(game.input.texture);
				game.frameTimer.drawRegion(death.position.x, death.position.y, shadowRadius * 32, shadowRadius * 32, game.input.region("dark_circle_bg"));
				game.frameTimer.endBatch();
				if(shadowRadius * 32 / 2 > death.position.x - Fighter.minX && shadowRadius * 32 / 2 > Fighter.defaultHeight - death.position.x) {
					death.superActive = true;
				}
				shadowRadius++;
			}else{
				game.frameTimer.beginBatch(game.input.texture);
				game.frameTimer.drawRegion(death.position.x, death.position.y, shadowRadius * 32, shadowRadius * 32, game.input.region("dark_circle_bg"));
				game.frameTimer.endBatch();
				// Shrinking while comboActive: shadowRadius drops by one per tick, and superActive
				// is set once it reaches 0 or below.
				if(shadowRadius <= 0) {
					death.superActive = true;
				}else{
					shadowRadius--;
				}
			}
		}
	}
	
	private void drawStageBackground() {
		// The background animation frame is picked by player 1's totalTime.
		final TextureRegion region = stage.effects.animation.frameAt(stage.player1().totalTime);
		game.frameTimer.beginBatch(stage.effects.texture);
		// Drawn in world units, 840 wide and centred at 240 plus velocityX, so it does not follow
		// the camera; velocityX and velocityY shift it.
		game.frameTimer.drawRegion(240 + stage.velocityX, stage.velocityY + 160, 840, 320, region);
		game.frameTimer.endBatch();
	}
	
	private void drawPlayerControls(float speed) {
		drawControlButtons(stage.player1(), speed);
	}
	
	private void drawControlButtons(Fighter2 fighter, float speed) {
		// The pause button sits at the top centre of the view in both layouts.
		game.frameTimer.drawRegion(camera.position.x - 240 + 240, 284, 32, 32, game.input.region("pause_btn"));
		// Layout 0 draws each action as its own button, using the GameSettings position and size.
		// Any other layout uses a d-pad image plus face buttons. The value of inputAction picks
		// the button drawn pressed: 1 left_btn, 10 up_btn, 2 right_btn, 4 guard_btn, 3 charge_btn,
		// 5 attack_btn, 7 ultimate_btn, 6 super_btn.
		if(GameSettings.buttonLayout == 0) {
			if(stage.inputAction(fighter) == 1) {
				// A pressed button grows with animFrame: it becomes (animFrame - 2 + 64) by
				// (animFrame - 2 + 32), times the button's size. With leftBtnSize 1.5 and
				// animFrame 8 that is 105 by 57 instead of 96 by 48, and at animFrame 0 it starts
				// 2 units smaller. advanceAnimFrame is called for the width, and the height reuses
				// the value it stored.
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.leftBtnX, GameSettings.leftBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.leftBtnSize,
						(animFrame - 2 + 32) * GameSettings.leftBtnSize, game.input.region("left_btn"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 64,
						GameSettings.leftBtnSize * 32, game.input.region("left_btn"));
			}
			if(stage.inputAction(fighter) == 10) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.upBtnX, GameSettings.upBtnY, (advanceAnimFrame(speed) - 2 + 32) * GameSettings.upBtnSize,
						(animFrame - 2 + 32) * GameSettings.upBtnSize, game.input.region("up_btn"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 32,
						GameSettings.upBtnSize * 32, game.input.region("up_btn"));
			}
			if(stage.inputAction(fighter) == 2) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.rightBtnX, GameSettings.rightBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.rightBtnSize,
						(animFrame - 2 + 32) * GameSettings.rightBtnSize, game.input.region("right_btn"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 64,
						GameSettings.rightBtnSize * 32, game.input.region("right_btn"));
			}
			// The guard button appears only while the fighter's guarding flag is set.
			if(fighter.guarding) {
				if(stage.inputAction(fighter) == 4) {
					game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.guardBtnX, GameSettings.guardBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.guardBtnSize,
							(animFrame - 2 + 32) * GameSettings.guardBtnSize, game.input.region("guard_btn"));	
				}else{
					game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 64,
							GameSettings.guardBtnSize * 32, game.input.region("guard_btn"));
				}
			}
			if(stage.inputAction(fighter) == 3) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.chargeBtnX, GameSettings.chargeBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.chargeBtnSize,
						(animFrame - 2 + 32) * GameSettings.chargeBtnSize, game.input.region("charge_btn"));	
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 64,
						GameSettings.chargeBtnSize * 32, game.input.region("charge_btn"));
			}
			if(stage.inputAction(fighter) == 5) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.attackBtnX, GameSettings.attackBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.attackBtnSize,
						(animFrame - 2 + 32) * GameSettings.attackBtnSize, game.input.region("attack_btn"));	
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 64,
						GameSettings.attackBtnSize * 32, game.input.region("attack_btn"));
			}
			// The ultimate button needs maxEnergy of at least 80 and the super button at least 40.
			// The other layout draws its face buttons without these checks.
			if(fighter.maxEnergy >= 80) {								
				if(stage.inputAction(fighter) == 7) {
					game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.ultimateBtnSize,
							(animFrame - 2 + 32) * GameSettings.ultimateBtnSize, game.input.region("ultimate_btn"));	
				}else{
					game.frameTimer.drawRegion(GameSettings.ultimateBtnX + (camera.position.x - 240), GameSettings.ultimateBtnY, GameSettings.ultimateBtnSize * 64,
							GameSettings.ultimateBtnSize * 32, game.input.region("ultimate_btn"));
				}
			}
			if(fighter.maxEnergy >= 40) {
				if(stage.inputAction(fighter) == 6) {
					game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.superBtnX, GameSettings.superBtnY, (advanceAnimFrame(speed) - 2 + 64) * GameSettings.superBtnSize,
							(animFrame - 2 + 32) * GameSettings.superBtnSize, game.input.region("super_btn"));	
				}else{
					game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.superBtnX, GameSettings.superBtnY, 64 * GameSettings.superBtnSize,
							GameSettings.superBtnSize * 32, game.input.region("super_btn"));
				}
			}
		}else{
			// One d-pad image is drawn, chosen by the pressed direction, or control_btns_dpad_t
			// when none is pressed.
			if(stage.inputAction(fighter) == 1) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, game.input.region("control_btns_dpad_left"));
			}else if(stage.inputAction(fighter) == 10) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, game.input.region("control_btns_dpad_up"));
			}else if(stage.inputAction(fighter) == 2) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, game.input.region("control_btns_dpad_right"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, game.input.region("control_btns_dpad_t"));
			}
			if(stage.inputAction(fighter) == 5) {
				// Face buttons sit around gpadX and gpadY at offsets of 38, -39, -37 and 37 times
				// gpadSize. A pressed one grows in width and height by animFrame units, without
				// the size factor, so with gpadSize 1 a 40-unit button becomes 48 at animFrame 8.
				game.frameTimer.drawRegion(camera.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38), GameSettings.gpadY, GameSettings.gpadSize * 40 + advanceAnimFrame(speed), GameSettings.gpadSize * 40 + animFrame, game.input.region("control_btns_b"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38), GameSettings.gpadY, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, game.input.region("control_btns_b_t"));
			}
			if(stage.inputAction(fighter) == 3) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 32 + advanceAnimFrame(speed), GameSettings.gpadSize * 32 + animFrame, game.input.region("control_btns_charge"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 32, GameSettings.gpadSize * 32, game.input.region("control_btns_charge_t"));
			}
			if(stage.inputAction(fighter) == 4) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize, GameSettings.gpadSize * 40 + advanceAnimFrame(speed), GameSettings.gpadSize * 40 + animFrame, game.input.region("control_btns_a"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, game.input.region("control_btns_a_t"));
			}
			if(stage.inputAction(fighter) == 6) {
				game.frameTimer.drawRegion(camera.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37), GameSettings.gpadY, GameSettings.gpadSize * 40 + advanceAnimFrame(speed), GameSettings.gpadSize * 40 + animFrame, game.input.region("control_btns_x"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37), GameSettings.gpadY, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, game.input.region("control_btns_x_t"));
			}
			if(stage.inputAction(fighter) == 7) {
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize, GameSettings.gpadSize * 40 + advanceAnimFrame(speed), GameSettings.gpadSize * 40 + animFrame, game.input.region("control_btns_y"));
			}else{
				game.frameTimer.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, game.input.region("control_btns_y_t"));
			}
		}
	}
	
	private void drawMissionText() {
		GameAssets.font20.setColor(1, 1, 1, 1);
		// The mission number is attackStep plus one, so step 0 reads Mission 1. All three lines
		// sit bannerOffset below their place and slide with the banner.
		GameAssets.font20.drawText("Mission " + (stage.attackStep + 1) + ":", camera.position.x - 240 + 158, 52 - bannerOffset);
		GameAssets.font20.endFont();
		
		GameAssets.font16.setColor(1, 1, 1, 1);
		GameAssets.font16.drawNamedText(stage.label, camera.position.x - 240 + 240, 30 - bannerOffset, 23);
		GameAssets.font16.endFont();
		
		GameAssets.font20.setColor(0.796f, 0.7882f, 0, 1);
		// comboCount is shown with a leading plus, inside the white box that drawComboBanner draws
		// at x 294.
		GameAssets.font20.drawCentered("+" + stage.comboCount, camera.position.x - 240 + 294, 52 - bannerOffset);
		GameAssets.font20.endFont();
	}
	
	private void updateLoseTitle(float speed) {
		// Shows thats_enough_title until timer passes 2, then you_lose_title until 4, then sets
		// resultsShown, after which drawMenuState draws the results menu instead. titleOffset
		// keeps growing across both titles, so the second title starts at whatever size the first
		// reached.
		timer += speed;
		updateBannerOffset(speed);
		if(timer <= 2) game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, titleOffset + 393, titleOffset + 73, game.input.region("thats_enough_title"));
		else if(timer <= 4) game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, titleOffset + 256, titleOffset + 65, game.input.region("you_lose_title"));
		else resultsShown = true;
	}
	
	private void updateBannerOffset(float speed) {
		// Grows titleOffset by 1 per 0.01 tick until it reaches 0.
		titleTimer += speed;
		if(titleTimer >= 0.01) {
			if(titleOffset != 0) titleOffset++;
			titleTimer = 0;
		}
	}
	
	private void shrinkMenuTimer(float speed) {
		// Shrinks the confirmation box one step per 0.01 tick on the shared timer until settingsX
		// reaches 0.
		timer += speed;
		if(timer >= 0.01) {
			timer = 0;
			if(settingsX != 0) {
				settingsX -= 12;
				settingsY -= 7;
			}	
		}
	}
	
	private void updateWinTitle(float speed) {
		// Same timing as updateLoseTitle, with you_win_title in the second phase.
		timer += speed;
		updateBannerOffset(speed);
		if(timer <= 2) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, titleOffset + 393, titleOffset + 73, game.input.region("thats_enough_title"));
		}else if(timer <= 4) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, titleOffset + 232, titleOffset + 63, game.input.region("you_win_title"));
		}else{
			resultsShown = true;
		}
	}
	
	public void drawDeathBanner() {
		// Same early return as drawDialogState: the text is skipped only once the banner is fully
		// lowered and movement is off.
		if(!stage.canMove && bannerOffset == 80) return;
		drawMissionText();
	}
	
	private void drawComboBanner(float speed, boolean win) {
		// With win false the banner slides through updateBannerSlide, which also clears
		// stage.canMove after a hold.
		if(!win) updateBannerSlide(speed);
		else bannerOffset = 0;
		game.frameTimer.drawRegion(camera.position.x - 240 + 240, 61 - bannerOffset, 173, 24, game.input.region("dark_bg"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 240, 40 - bannerOffset, 173, 66, game.input.region("dark_bg"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 294, 62 - bannerOffset, 48, 20, game.input.region("white_bg"));
		// While stage.dirty is set, the got icon is drawn once the banner has fully risen, or at
		// any offset after canMove is cleared. lockOffset only advances on frames where the icon
		// is drawn.
		if(stage.dirty) {
			if(bannerOffset == 0 || !stage.canMove) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 323, 49 - bannerOffset, updateLockOffset(speed) + 25, lockOffset + 25, game.input.region("got"));
			}
		}
	}
	
	public void drawWinScreen() {
		// resultsShown is set by the title sequence. The results are drawn first so the mission
		// text lands on top.
		if(resultsShown) {
			drawResultsScreen(stage.speed);
		}
		if(!stage.canMove && bannerOffset == 80) return;
		drawMissionText();
	}
	
	private void drawResultsScreen(float speed) {
		float combo = 0;
		// Text appears only after the results box has finished growing (winX 0), so it is not
		// drawn over a half-grown box.
		if(winX == 0) {
			if(resultsPage == 0) {
				GameAssets.font36.setColor(1, 1, 1, 1);
				GameAssets.font36.drawText("Score:", camera.position.x - 240 + 69, 239);
				GameAssets.font36.drawText("" + stage.player1().score, camera.position.x - 240 + 156, 239);
				GameAssets.font36.drawText("Coins:", camera.position.x - 240 + 250, 239);
				GameAssets.font36.drawText("" + stage.player1().coins, camera.position.x - 240 + 336, 239);
				GameAssets.font36.endFont();
				GameAssets.font20.setColor(1, 1, 1, 1);
				GameAssets.font20.drawText("Health:", camera.position.x - 240 + 41, 213);
				// Health is shown as a share of 228: maxHp 171 shows 75%, and Rank Bonus adds 100
				// to show 175%. The int casts drop any fraction.
				float percentHp = stage.player1().maxHp / 228f * 100;
				GameAssets.font20.drawRight((int)percentHp + "%", camera.position.x - 240 + 430, 213);
				GameAssets.font20.drawText("Teleport Used:", camera.position.x - 240 + 41, 191);
				GameAssets.font20.drawRight("" + stage.player1().reduceHpCalls, camera.position.x - 240 + 430, 191);
				GameAssets.font20.drawText("Attacks Used:", camera.position.x - 240 + 41, 169);
				GameAssets.font20.drawRight("" + stage.player1().counterK, camera.position.x - 240 + 430, 169);
				GameAssets.font20.drawText("Super Attacks Used:", camera.position.x - 240 + 41, 147);
				GameAssets.font20.drawRight("" + stage.player1().counterL, camera.position.x - 240 + 430, 147);
				GameAssets.font20.drawText("Ultimate Used:", camera.position.x - 240 + 41, 125);
				GameAssets.font20.drawRight("" + stage.player1().counterM, camera.position.x - 240 + 430, 125);
				GameAssets.font20.drawText("Highest Combo:", camera.position.x - 240 + 41, 103);
				GameAssets.font20.drawRight("" + stage.hitCount, camera.position.x - 240 + 430, 103);
				GameAssets.font20.drawText("Rank Bonus:", camera.position.x - 240 + 41, 81);
				GameAssets.font20.drawRight((int)(percentHp + 100) + "%", camera.position.x - 240 + 430, 81);
				GameAssets.font20.drawText("Difficulty Bonus:", camera.position.x - 240 + 41, 59);
				// The difficulty bonus is 3 for frameIndex 2, 1 for frameIndex 1 and 0 otherwise.
				// Because it is a float, it prints as x3.0, x1.0 or x0.0.
				if(stage.frameIndex == 2) combo = 3;
				else if(stage.frameIndex == 1) combo = 1;
				GameAssets.font20.drawRight("x" + combo, camera.position.x - 240 + 430, 59);
				GameAssets.font20.endFont();
			}else if(resultsPage == 1) {
				GameAssets.font36.setColor(1, 1, 1, 1);
				GameAssets.font36.drawText("High Score:", camera.position.x - 240 + 57, 200);
				GameAssets.font36.drawText("" + GameSettings.highScore, camera.position.x - 240 + 137, 160);
				GameAssets.font36.drawText("Total Coins:", camera.position.x - 240 + 57, 100);
				GameAssets.font36.drawText("" + GameSettings.totalCoins, camera.position.x - 240 + 137, 60);
				if(adAvailable) {
					GameAssets.font36.drawText("Watch Ad", camera.position.x - 240 + 310, 140);
					GameAssets.font36.drawText("+100 Coins", camera.position.x - 240 + 290, 110);
				}
				GameAssets.font36.endFont();
			}else{
				GameAssets.font36.setColor(1, 1, 1, 1);
				// In mode 1, Continue appears only when player 2's state is 1 (KO). Mode 3 always
				// shows Continue, and every other mode offers Restart Match.
				if(CharacterSelectScreen.difficulty == 1) {
					if(stage.player2().getState() == 1) GameAssets.font36.drawCentered("Continue", camera.position.x - 240 + 240, 175);
				}else if(CharacterSelectScreen.difficulty == 3) {
					GameAssets.font36.drawCentered("Continue", camera.position.x - 240 + 240, 175);
				}else GameAssets.font36.drawCentered("Restart Match", camera.position.x - 240 + 240, 175);
				GameAssets.font36.drawCentered("Return To Character Select", camera.position.x - 240 + 240, 110);
				GameAssets.font36.endFont();
			}
		}
	}
	
	public void drawHudLayer() {
		drawHitCounter();
	}
	
	private void drawHitCounter() {
		// Shown only while player 1's hitCalls is above 0. One hit reads Hit; more read Hits!,
		// placed 5 units higher.
		if(stage.player1().hitCalls > 0) {
			GameAssets.font30.setColor(1, 0.97f, 0, 1);
			if(stage.player1().hitCalls == 1) {
				GameAssets.font30.drawText("Hit", camera.position.x - 240 + 90, 175);
			}else{
				GameAssets.font30.drawText("Hits!", camera.position.x - 240 + 90, 180);
			}
			GameAssets.font30.endFont();
			// The green channel drops by 0.03 per hit, so the count turns from yellow toward red:
			// 10 hits give 0.7 and 30 hits give 0.1.
			GameAssets.font28.setColor(1, 1 - stage.player1().hitCalls / 100f * 3, 0, 1);
			// The number moves with hitCounterOffset; an offset of 0 puts it at y 170.
			GameAssets.font28.drawRight("" + stage.player1().hitCalls, camera.position.x - 240 + 85, 320 - (stage.player1().hitCounterOffset + 150));
			GameAssets.font28.endFont();
		}
	}
	
	private void drawComboListBackground() {
		game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 300, 170, game.input.region("menu_bg"));
	}
	
	private void drawComboList() {
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCentered("Player Combo List:", camera.position.x - 240 + 240, 210);
		GameAssets.font30.endFont();
		GameAssets.font20.setColor(1, 1, 1, 1);
		GameAssets.font20.drawText("Combo 1:", camera.position.x - 240 + 100, 185);
		GameAssets.font20.drawText("Attack, Attack, Right, Attack, Attack", camera.position.x - 240 + 95, 155);
		GameAssets.font20.drawText("Combo 2:", camera.position.x - 240 + 100, 120);
		GameAssets.font20.drawText("Attack, Attack, Left, Attack, Attack", camera.position.x - 240 + 95, 90);
		GameAssets.font20.endFont();
	}
	
	private void drawCpuSettingsBackground() {
		game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 350, 170, game.input.region("menu_bg"));
	}
	
	private void drawCpuSettings() {
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCentered("CPU Settings:", camera.position.x - 240 + 240, 210);
		GameAssets.font30.endFont();
		GameAssets.font20.setColor(1, 1, 1, 1);
		GameAssets.font20.drawText("Move", camera.position.x - 240 + 70, 183);
		// Each value is the on or off state of one stage flag, through onOffText. The pairs are
		// Move with canAttack, Attack with canJump, Full Combo with canGuard, Teleport with
		// stunned, Rebound Teleport with cornered, Guard with wonRound, Charge with lostRound,
		// Super Attack with airborne, Ultimate Attack with dashing, and Transform with finished.
		GameAssets.font20.drawRight("" + onOffText(stage.canAttack), camera.position.x - 240 + 235, 183);
		GameAssets.font20.drawText("Attack", camera.position.x - 240 + 70, 158);
		GameAssets.font20.drawRight("" + onOffText(stage.canJump), camera.position.x - 240 + 235, 158);
		GameAssets.font20.drawText("Full Combo", camera.position.x - 240 + 70, 133);
		GameAssets.font20.drawRight("" + onOffText(stage.canGuard), camera.position.x - 240 + 235, 133);
		GameAssets.font20.drawText("Teleport", camera.position.x - 240 + 70, 108);
		GameAssets.font20.drawRight("" + onOffText(stage.stunned), camera.position.x - 240 + 235, 108);
		GameAssets.font20.drawText("Rebound Teleport", camera.position.x - 240 + 70, 83);
		GameAssets.font20.drawRight("" + onOffText(stage.cornered), camera.position.x - 240 + 235, 83);
		GameAssets.font20.drawText("Guard", camera.position.x - 240 + 245, 183);
		GameAssets.font20.drawRight("" + onOffText(stage.wonRound), camera.position.x - 240 + 410, 183);
		GameAssets.font20.drawText("Charge", camera.position.x - 240 + 245, 158);
		GameAssets.font20.drawRight("" + onOffText(stage.lostRound), camera.position.x - 240 + 410, 158);
		GameAssets.font20.drawText("Super Attack", camera.position.x - 240 + 245, 133);
		GameAssets.font20.drawRight("" + onOffText(stage.airborne), camera.position.x - 240 + 410, 133);
		GameAssets.font20.drawText("Ultimate Attack", camera.position.x - 240 + 245, 108);
		GameAssets.font20.drawRight("" + onOffText(stage.dashing), camera.position.x - 240 + 410, 108);
		GameAssets.font20.drawText("Transform", camera.position.x - 240 + 245, 83);
		GameAssets.font20.drawRight("" + onOffText(stage.finished), camera.position.x - 240 + 410, 83);
		GameAssets.font20.endFont();
	}
	
	private void drawBalls() {
		// Draws every clone from inputHandler and every boundaryForce entry from animator as a
		// rotated chatic_ball, using each entry's speed as its size and its cooldown as the angle.
		if(stage.inputHandler.clones.size() > 0 || stage.animator.boundaryForce.size() > 0) {
			for(int i = 0; i < stage.inputHandler.clones.size(); i++) {
				// Positions come from parallel lists at the same index, so clonePoints must be at
				// least as long as clones, and trail at least as long as boundaryForce.
				game.frameTimer.drawRotated(stage.inputHandler.clonePoints.get(i).x, stage.inputHandler.clonePoints.get(i).y, stage.inputHandler.clones.get(i).speed,
						stage.inputHandler.clones.get(i).speed, stage.inputHandler.clones.get(i).cooldown, game.input.region("chatic_ball"));
			}
			for(int i = 0; i < stage.animator.boundaryForce.size(); i++) {
				game.frameTimer.drawRotated(stage.animator.trail.get(i).x, stage.animator.trail.get(i).y, stage.animator.boundaryForce.get(i).speed,
						stage.animator.boundaryForce.get(i).speed, stage.animator.boundaryForce.get(i).cooldown, game.input.region("chatic_ball"));
			}
		}
	}
	
	private void drawAttackEffects() {
		// Steps every live queued effect and draws those whose stateD is 2 to 7, binding that
		// family's texture for each one. Effects with stateD 0 or 1 are stepped here but drawn by
		// drawAttackPortraits.
		if(stage.pendingEffects.size() > 0) {
			for (int i = 0; i < stage.pendingEffects.size(); ++i) {
				if (stage.pendingEffects.get(i).done) {
					// Removing an entry shifts the rest down, so i is decreased to look at the
					// same index again. drawAttackPortraits prunes the list the same way.
					stage.pendingEffects.remove(i--);
				} else {
					// step() is called only here in this class, and draw() skips this method while
					// GameSettings.vfxEnabled is off.
					stage.pendingEffects.get(i).step();

					// stateD picks the effect family and texture. Punch (2), sword (3), guard hit
					// (4) and super punch (7) use effectTextures 0, 2, 0 and 1 and choose a
					// variant by stateE; 6 is a single super hit on texture 1. A stateE with no
					// case draws nothing but still opens and closes a batch.
					if (stage.pendingEffects.get(i).stateD == 2) {
						game.frameTimer.beginBatch(game.sound.effectTextures[0]);
						switch (stage.pendingEffects.get(i).stateE) {
							case 0:
								TextureRegion pose = game.sound.effect("vfxpunch1").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose.width * stage.pendingEffects.get(i).facing, pose.height, pose);
								break;
							case 1:
								TextureRegion pose1 = game.sound.effect("vfxpunch2").frameFor(stage.speed, stage.pendingEffects.get(i));
								// This variant is drawn with a negated width, so it faces the
								// opposite way to the others for the same facing.
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, -pose1.width * stage.pendingEffects.get(i).facing, pose1.height, pose1);
								break;
							case 2:
								TextureRegion pose2 = game.sound.effect("vfxpunch3").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose2.width * stage.pendingEffects.get(i).facing, pose2.height, pose2);
								break;
						}
						game.frameTimer.endBatch();
					} else if (stage.pendingEffects.get(i).stateD == 3) {
						game.frameTimer.beginBatch(game.sound.effectTextures[2]);
						switch (stage.pendingEffects.get(i).stateE) {
							case 0:
								TextureRegion pose3 = game.sound.effect("vfxsword1").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose3.width * stage.pendingEffects.get(i).facing, pose3.height, pose3);
								break;
							case 1:
								TextureRegion pose4 = game.sound.effect("vfxsword2").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y - 20, pose4.width * stage.pendingEffects.get(i).facing, pose4.height, pose4);
								break;
							case 2:
								TextureRegion pose5 = game.sound.effect("vfxsword3").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose5.width * stage.pendingEffects.get(i).facing, pose5.height, pose5);
								break;
							case 3:
								TextureRegion pose6 = game.sound.effect("vfxsword4").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose6.width * stage.pendingEffects.get(i).facing, pose6.height, pose6);
								break;
						}
						game.frameTimer.endBatch();
					} else if (stage.pendingEffects.get(i).stateD == 4) {
						game.frameTimer.beginBatch(game.sound.effectTextures[0]);
						switch (stage.pendingEffects.get(i).stateE) {
							case 0:
								TextureRegion pose7 = game.sound.effect("vfxguardhit1").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose7.width * stage.pendingEffects.get(i).facing, pose7.height, pose7);
								break;
							case 1:
								TextureRegion pose8 = game.sound.effect("vfxguardhit2").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose8.width * stage.pendingEffects.get(i).facing, pose8.height, pose8);
								break;
						}
						game.frameTimer.endBatch();
					} else if (stage.pendingEffects.get(i).stateD == 6) {
						game.frameTimer.beginBatch(game.sound.effectTextures[1]);
						TextureRegion superHitPose = game.sound.effect("vfxsuperhit").frameFor(stage.speed, stage.pendingEffects.get(i));
						game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, superHitPose.width * stage.pendingEffects.get(i).facing, superHitPose.height, superHitPose);
						game.frameTimer.endBatch();
					} else if (stage.pendingEffects.get(i).stateD == 7) {
						game.frameTimer.beginBatch(game.sound.effectTextures[1]);
						switch (stage.pendingEffects.get(i).stateE) {
							case 0:
								TextureRegion pose10 = game.sound.effect("vfxsuperpunch1").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose10.width * stage.pendingEffects.get(i).facing, pose10.height, pose10);
								break;
							case 1:
								TextureRegion pose11 = game.sound.effect("vfxsuperpunch2").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose11.width * stage.pendingEffects.get(i).facing, pose11.height, pose11);
								break;
							case 2:
								TextureRegion pose12 = game.sound.effect("vfxsuperpunch3").frameFor(stage.speed, stage.pendingEffects.get(i));
								game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, pose12.width * stage.pendingEffects.get(i).facing, pose12.height, pose12);
								break;
						}
						game.frameTimer.endBatch();
					} else if (stage.pendingEffects.get(i).stateD == 5) {
						// stateD 5 binds the texture of the frame itself and draws it at 1.25
						// times its size, without mirroring by facing.
						TextureRegion vfxPose = GameAssets.vfxAnim.frameFor(stage.speed, stage.pendingEffects.get(i));
						game.frameTimer.beginBatch(vfxPose.texture);
						game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y, vfxPose.width * 1.25f, vfxPose.height * 1.25f, vfxPose);
						game.frameTimer.endBatch();
					}
				}
			}
		}
	}
	
	/**
	 * Moves one frame per 0.01 tick, up to 8. draw resets it to 0 when no input is held.
	 */
	private float advanceAnimFrame(float speed) {
		animTimer += speed;
		if(animTimer >= 0.01) {
			if(animFrame < 8) animFrame++;
			animTimer = 0;
		}
		return animFrame;
	}
	
	private void drawAttackPortraits() {
		// spawnCount 8 draws the charge animation under the fighter at a fixed y of 94, whatever
		// the fighter's height.
		if(stage.player1().spawnCount == 8) {
			TextureRegion chargePose = GameAssets.chargeAnim.frameAt(stage.player1().totalTime);
			game.frameTimer.drawRegion(stage.player1().position.x, 94, 192, 128, chargePose);
		}
		if(stage.player2().spawnCount == 8) {
			TextureRegion chargePose = GameAssets.chargeAnim.frameAt(stage.player2().totalTime);
			game.frameTimer.drawRegion(stage.player2().position.x, 94, 192, 128, chargePose);
		}
		// The transformation effect is skipped for a fighter whose HUD entry has its own effect.
		if(!stage.hud.player1HasEffect) {
			if(stage.player1().comboActive) {
				if(stage.player1().spawnCount == 17) {
					// In spawnCount 17 the effect is turned 90 degrees and placed 48 units below
					// position.y.
					game.frameTimer.drawRotated(stage.player1().position.x, stage.player1().position.y - 48, stage.hud.player1Width() / 2, stage.hud.player1Height() / 2, 90, GameAssets.transformEffectAnim.frameAt(stage.player1().totalTime));
				}else{
					game.frameTimer.drawRegion(stage.player1().position.x, stage.player1().position.y - stage.hud.player1Height() / 8, stage.hud.player1Width() / 2,
							stage.hud.player1Height() / 2, GameAssets.transformEffectAnim.frameAt(stage.player1().totalTime));
				}
			}
			// GameAssets.lightningAnim is one object used for both fighters, so its finished flag
			// and frameIndex are shared between them.
			if(stage.player1().superActive && !GameAssets.lightningAnim.finished && !stage.player1().comboActive) {
				TextureRegion lightning = GameAssets.lightningAnim.nextFrame(stage.speed);
				game.frameTimer.drawRegion(stage.player1().position.x, 190, lightning.width * 1.5f, lightning.height * 1.5f, lightning);
				// Dust runs one frame behind the lightning (frameIndex - 1) and is drawn twice: 96
				// units to each side, with the right copy mirrored by its negative width.
				if(GameAssets.lightningAnim.frameIndex > 0) {
					TextureRegion dustPose = GameAssets.dustAnim.frameAtIndex(GameAssets.lightningAnim.frameIndex - 1);
					game.frameTimer.drawRegion(stage.player1().position.x - 96, 74, 256, 128, dustPose);
					game.frameTimer.drawRegion(stage.player1().position.x + 96, 74, -256, 128, dustPose);
				}
			}
		}
		if(!stage.hud.player2HasEffect) {
			if(stage.player2().comboActive) {
				if(stage.player2().spawnCount == 17) {
					game.frameTimer.drawRotated(stage.player2().position.x, stage.player2().position.y - 48, stage.hud.player2Width() / 2, stage.hud.player2Height() / 2, 90, GameAssets.transformEffectAnim.frameAt(stage.player2().totalTime));
				}else{
					game.frameTimer.drawRegion(stage.player2().position.x, stage.player2().position.y - stage.hud.player2Height() / 8, stage.hud.player2Width() / 2,
							stage.hud.player2Height() / 2, GameAssets.transformEffectAnim.frameAt(stage.player2().totalTime));
				}
			}
			if(stage.player2().superActive && !GameAssets.lightningAnim.finished && !stage.player2().comboActive) {
				TextureRegion lightning = GameAssets.lightningAnim.nextFrame(stage.speed);
				game.frameTimer.drawRegion(stage.player2().position.x, 190, lightning.width * 1.5f, lightning.height * 1.5f, lightning);
				if(GameAssets.lightningAnim.frameIndex > 0) {
					TextureRegion dustPose = GameAssets.dustAnim.frameAtIndex(GameAssets.lightningAnim.frameIndex - 1);
					game.frameTimer.drawRegion(stage.player2().position.x - 96, 74, 256, 128, dustPose);
					game.frameTimer.drawRegion(stage.player2().position.x + 96, 74, -256, 128, dustPose);
				}
			}	
		}
		// Ground hit (stateD 0) and dust (stateD 1) effects are drawn here in the shared batch,
		// with width scaled by facing so they mirror with it.
		if(stage.pendingEffects.size() > 0) {
			for(int i = 0; i < stage.pendingEffects.size(); i++) {
				if(stage.pendingEffects.get(i).done) {
					stage.pendingEffects.remove(i--);
				}else{
					if(stage.pendingEffects.get(i).stateD == 0) {
						TextureRegion pose = GameAssets.groundHitAnim.frameFor(stage.speed, stage.pendingEffects.get(i));
						game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y,
								stage.pendingEffects.get(i).facing * 256, 128, pose);
					}else if(stage.pendingEffects.get(i).stateD == 1) {
						TextureRegion pose = GameAssets.dustAnim.frameFor(stage.speed, stage.pendingEffects.get(i));
						game.frameTimer.drawRegion(stage.pendingEffects.get(i).spawnPoint.x, stage.pendingEffects.get(i).spawnPoint.y,
								stage.pendingEffects.get(i).facing * 96, 64, pose);
					}
				}
			}
		}
	}
	
	/**
	 * Block effects follow maxStamina: up to 24 uses the ground hit, up to 48 guard effect 2,
	 * and anything above guard effect 1.
	 */
	private void drawCharacterShadows() {
		// The block effect is shifted by hp * 15 and drawn hp * 72 wide, so the sign of hp sets
		// which side it sits on and whether it is flipped. With maxStamina 30 it uses
		// guardEffect2Anim.
		if(stage.player1().spawnCount == 9) {
			TextureRegion blockEffect;
			if(stage.player1().maxStamina <= 24) blockEffect = GameAssets.groundHitAnim.frameAt(stage.player1().totalTime);
			else if(stage.player1().maxStamina <= 48) blockEffect = GameAssets.guardEffect2Anim.frameAt(stage.player1().totalTime);
			else blockEffect = GameAssets.guardEffect1Anim.frameAt(stage.player1().totalTime);
			game.frameTimer.drawRegion(stage.player1().hp * 15 + stage.player1().position.x, stage.player1().position.y + 13,
					stage.player1().hp * 72, 120, blockEffect);
		}
		// This is the other half of the pose 21 effect: non-crouching fighters get it here, under
		// the sprite pass. Characters 12 and 15 use drawEffect, and all others use drawEffectAlt.
		if(stage.player1().spawnCount == 21) {
			if(stage.player1().characterId() == 12) {
				if(!stage.player1().crouching) stage.player1().hitbox.drawEffect(stage.player1().effectOffset, stage.player1().position.y);
			}else if(stage.player1().characterId() == 15) {
				if(!stage.player1().crouching) stage.player1().hitbox.drawEffect(stage.player1().effectOffset, stage.player1().position.y);
			}else{
				if(!stage.player1().crouching) stage.player1().hitbox.drawEffectAlt(stage.player1().effectOffset, stage.player1().position.y);
			}
		}
		if(stage.player2().spawnCount == 9) {
			TextureRegion blockEffect;
			if(stage.player2().maxStamina <= 24) blockEffect = GameAssets.groundHitAnim.frameAt(stage.player2().totalTime);
			else if(stage.player2().maxStamina <= 48) blockEffect = GameAssets.guardEffect2Anim.frameAt(stage.player2().totalTime);
			else blockEffect = GameAssets.guardEffect1Anim.frameAt(stage.player2().totalTime);
			game.frameTimer.drawRegion(stage.player2().position.x + stage.player2().hp * 15, stage.player2().position.y + 13,
					stage.player2().hp * 72, 120, blockEffect);
		}
		if(stage.player2().spawnCount == 21) {
			if(stage.player2().characterId() == 12) {
				if(!stage.player2().crouching) stage.player2().hitbox.drawEffect(stage.player2().effectOffset, stage.player2().position.y);
			}else if(stage.player2().characterId() == 15) {
				if(!stage.player2().crouching) stage.player2().hitbox.drawEffect(stage.player2().effectOffset, stage.player2().position.y);
			}else{
				if(!stage.player2().crouching) stage.player2().hitbox.drawEffectAlt(stage.player2().effectOffset, stage.player2().position.y);
			}
		}
	}
	
	/**
	 * Moves the camera one unit toward x per 0.01 tick; when the camera is already at x, neither
	 * branch runs.
	 */
	private void moveCameraTowards(float speed, float x) {
		cameraTimer += speed;
		if(cameraTimer >= 0.01) {
			if(camera.position.x < x) camera.position.x++;
			if(camera.position.x > x) camera.position.x--;
			cameraTimer = 0;
		}
	}
	
	private float updateBannerSlide(float speed) {
		// From 80, the banner rises 2 per tick while stage.canMove is set and reaches 0 after 40
		// ticks. The timer is not cleared while it rests at 0, so once more than 3 has gathered,
		// canMove is cleared. The banner then drops 5 per tick back to 80 in 16 ticks.
		slideTimer += speed;
		float elapsed = slideTimer;
		if(elapsed >= 0.01) {
			// The checks for 0 and 80 here and in the callers need these steps to land on those
			// values exactly, which they do when moving from 80 by 2 and from 0 by 5.
			if(bannerOffset > 0 && stage.canMove) bannerOffset -= 2;
			if(bannerOffset < 80 && !stage.canMove) bannerOffset += 5;
			if(bannerOffset == 0) {
				if(stage.canMove) {
					if(elapsed > 3) stage.canMove = false;
				}else{
					slideTimer = 0;
				}	
			}else{
				slideTimer = 0;
			}
		}
		return bannerOffset;
	}
	
	private float updateLockOffset(float speed) {
		// Shrinks lockOffset by 5 per 0.01 tick until it reaches 0, and returns the new value for
		// the got icon's width.
		lockTimer += speed;
		if(lockTimer >= 0.01) {
			if(lockOffset != 0) lockOffset -= 5;
			lockTimer = 0;
		}
		return lockOffset;
	}
	
	private String onOffText(boolean in) {
		return in ? "on" : "off";
	}
	
	private void drawReadyGo(float speed) {
		// Runs only on intro frames where introTimer is 0, which updateRoundIntro arranges once
		// player 2 is standing.
		if(introTimer == 0) {
			timer += speed;
			updateBannerOffset(speed);
			// ready_title shows until timer passes 1.6, and go_title until 2.6, both growing with
			// titleOffset.
			if(timer <= 1.6f) game.frameTimer.drawRegion(240, 160, titleOffset + 192, titleOffset + 62, game.input.region("ready_title"));
			else if(timer <= 2.6f) game.frameTimer.drawRegion(240, 160, titleOffset + 99, titleOffset + 57, game.input.region("go_title"));
			else{
				timer = 0;
				// Setting knockedDown ends the intro. From the next frame, draw() follows the
				// fighters with the camera, draws their poses and full life bars, and returns
				// before reaching this method.
				stage.knockedDown = true;
				stage.player1().downed = false;
				stage.player1().landed = false;
				stage.player1().wallHit = false;
				stage.player2().downed = false;
				stage.player2().landed = false;
				stage.player2().wallHit = false;
				// Resets the title size for the later win or lose titles; timer is cleared above
				// for the same reason.
				titleOffset = -80;
			}
		}
	}
	
	/**
	 * A state of 1 (KO) on player 1 plays the losing titles, and on player 2 the winning titles.
	 * After that the results menu takes over.
	 */
	public void drawMenuState() {		
		// Both checks are made, so when both fighters are in state 1, both title sequences run in
		// the same frame on the shared timer.
		if(!resultsShown) {
			if(stage.player1().getState() == 1) updateLoseTitle(stage.speed);
			if(stage.player2().getState() == 1) updateWinTitle(stage.speed);
		}else drawNextMenu(stage.speed);
		if(!stage.canMove && bannerOffset == 80) return;
		drawComboBanner(stage.speed, false);
	}
	
	private void drawSettingsMenu(float speed) {
		// drawConfirmQuit shows its text only once this shrink has brought settingsX to 0.
		shrinkMenuTimer(speed);
		if(settingsX != 0) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, settingsX + 180, settingsY + 100, game.input.region("menu_bg"));
		}else{
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 180, 100, game.input.region("menu_bg"));	
		}
	}
	
	private void updatePauseMenuSlide(float speed) {
		// Opening grows the pause menu by 10 and 8 per tick until menuX is 0. Once menuClosing is
		// set, it shrinks back by the same steps.
		timer += speed;
		if(timer >= 0.01) {
			timer = 0;
			if(menuX != 0 && !menuClosing) {
				menuX += 10;
				menuY += 8;
			}else if(menuClosing && menuX != -100) {
				menuX -= 10;
				menuY -= 8;
			}
			// Reaching -100 clears menuClosing and sets menuClosed, which the caller can read.
			if(menuX == -100) {
				menuClosing = false;
				menuClosed = true;
			}
		}
	}
	
	private void drawConfirmQuit() {
		if(settingsX != 0) return;
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCentered("Are you sure?", camera.position.x - 240 + 240, 160);
		GameAssets.font30.drawCentered("Yes", camera.position.x - 240 + 200, 125);
		GameAssets.font30.drawCentered("No", camera.position.x - 240 + 280, 125);
		GameAssets.font30.endFont();
	}
	
	private void drawPauseMenuBackground(float speed) {
		updatePauseMenuSlide(speed);
		// menuClosing keeps the animated size in use even while menuX is still 0, on the first
		// frame of a close.
		if(menuX != 0 || menuClosing) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, menuX + 300, menuY + 170, game.input.region("menu_bg"));
		}else{
			game.frameTimer.drawRegion(camera.position.x - 240 + 240, 160, 300, 170, game.input.region("menu_bg"));
		}
	}
	
	private void drawPauseMenu() {
		// The text is hidden while the menu is growing or closing.
		if(menuX != 0 || menuClosing) return;
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCentered("Pause Menu:", camera.position.x - 240 + 240, 210);
		GameAssets.font30.drawCentered("Player Combo List", camera.position.x - 240 + 240, 165);
		// The middle item depends on CharacterSelectScreen.difficulty: 0 offers Restart Match, 2
		// offers Cpu Settings, and any other value offers neither.
		if(CharacterSelectScreen.difficulty == 0) {
			GameAssets.font30.drawCentered("Restart Match", camera.position.x - 240 + 240, 125);
		}else if(CharacterSelectScreen.difficulty == 2) {
			GameAssets.font30.drawCentered("Cpu Settings", camera.position.x - 240 + 240, 125);
		}
		GameAssets.font30.drawCentered("Return To Character Select", camera.position.x - 240 + 240, 85);
		GameAssets.font30.endFont();
	}
	
	// Life bars while the round intro fills them up.
	private void drawIntroLifebars() {
		// Player 1's intro fill advances just before its bars are drawn, and player 2's does the
		// same further down.
		updateIntroBars(stage.player1(), stage.speed);
		game.frameTimer.drawRegion(camera.position.x - 240 + 118, 280, 206, 64, game.input.region("lifebar"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 197.5f - 34, 264, 13, 8, GameAssets.lifeBar);
		game.frameTimer.drawRegion(camera.position.x - 240 + 92, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 108, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 124, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 140, 280, 24, 24, game.input.region("lifebar_teleport"));
		// The batch is closed around the portrait, which the hitbox draws between its own
		// beginDraw and endDraw, and then reopened on game.input.texture for the bar points.
		game.frameTimer.endBatch();
		stage.player1().hitbox.beginDraw();
		stage.player1().hitbox.drawPortrait(camera.position.x - 240 + 48, 284, 1);
		stage.player1().hitbox.endDraw();
		game.frameTimer.beginBatch(game.input.texture);
		// Each point is 13 by 12 and placed one unit right of the last, so column n of 114 stands
		// for one health point. Above 114, green fills the first overflow columns and yellow the
		// rest: displayedHealth 150 gives overflow 36, green 0..35 and yellow 36..113. The loops
		// use !=, so displayedHealth must stay within 0..228, and displayedEnergy and
		// displayedTeleports at 0 or more.
		int overflow = stage.player1().displayedHealth - 114;
		if(stage.player1().displayedHealth > 114) {
			for(int n = overflow; n != 114; n++) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_yellow_point"));
			}
			for(int n = 0; n != overflow; n++) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_green_point"));
			}
		}else{
			for(int n = 0; n != stage.player1().displayedHealth; n++) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_yellow_point"));
			}
		}
		for(int n = 0; n != stage.player1().displayedEnergy; n++) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 87 + n, 268, 13, 12, game.input.region("lifebar_blue_point"));
		}
		// Teleport points are 16 apart, matching the four lifebar_teleport frames drawn 16 apart
		// above.
		for(int n = 0; n != stage.player1().displayedTeleports; n++) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 91 + n * 16, 284, 9, 9, game.input.region("lifebar_teleport_point"));
		}
		updateIntroBars(stage.player2(), stage.speed);
		game.frameTimer.drawMirrored(360 + (camera.position.x - 240), 280, 206, 64, -1, game.input.region("lifebar"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 391 - 80, 264, -13, 8, GameAssets.lifeBar);
		game.frameTimer.drawMirrored(341 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.drawMirrored(357 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.drawMirrored(373 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.drawMirrored(389 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.endBatch();
		stage.player2().hitbox.beginDraw();
		stage.player2().hitbox.drawPortrait(camera.position.x - 240 + 431, 284, -1);
		stage.player2().hitbox.endDraw();
		game.frameTimer.beginBatch(game.input.texture);
		// Player 2's bar mirrors player 1's: columns count leftward from view x 386, and green
		// takes the overflow columns nearest 386. At exactly 114, the first branch draws 114
		// yellow and no green.
		int overflow2 = stage.player2().displayedHealth - 114;
		if(stage.player2().displayedHealth >= 114) {
			for(int n = 0; n != 114 - overflow2; n++) {
				game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - overflow2 - n, 300, 13, 12, -1, game.input.region("lifebar_yellow_point"));
			}
			for(int n = 0; n != stage.player2().displayedHealth - 114; n++) {
				game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_green_point"));
			}
		}else{
			for(int n = 0; n != stage.player2().displayedHealth; n++) {
				game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_yellow_point"));
			}
		}
		for(int n = 0; n != stage.player2().displayedEnergy; n++) {
			game.frameTimer.drawMirrored(camera.position.x - 240 + 391 - n, 268, 13, 12, -1, game.input.region("lifebar_blue_point"));
		}
		for(int n = 0; n != stage.player2().displayedTeleports; n++) {
			game.frameTimer.drawMirrored(camera.position.x - 240 + 390 - n * 16, 284, 9, 9, -1, game.input.region("lifebar_teleport_point"));
		}
	}
	
	// Life bars during the fight: green marks health above 114 points, red the damage just taken.
	private void drawLifebars() {
		game.frameTimer.drawRegion(camera.position.x - 240 + 118, 280, 206, 64, game.input.region("lifebar"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 197.5f - 34, 264, 13, 8, GameAssets.lifeBar);
		game.frameTimer.drawRegion(camera.position.x - 240 + 92, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 108, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 124, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 140, 280, 24, 24, game.input.region("lifebar_teleport"));
		game.frameTimer.endBatch();
		stage.player1().hitbox.beginDraw();
		stage.player1().hitbox.drawPortrait(camera.position.x - 240 + 48, 284, 1);
		stage.player1().hitbox.endDraw();
		game.frameTimer.beginBatch(game.input.texture);
		// stunValue is drawn as red just past the current health. redOverflow is how far health
		// plus damage runs beyond the 114 columns, and redVisible is the part that still fits.
		// With maxHp 100 and stunValue 30, redOverflow is 16, redVisible is 14, and red covers
		// columns 100..113.
		int redOverflow = stage.player1().stunValue + stage.player1().maxHp - 114;
		int redVisible = stage.player1().stunValue - redOverflow;
		// These loops also compare with !=, so maxHp must stay within 0..228, and maxEnergy,
		// maxSpecial and maxStock at 0 or more.
		if(stage.player1().maxHp >= 114) {
			int greenCount = stage.player1().maxHp - 114;
			for(int n = 0; n != 114 - greenCount; n++) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92 + greenCount + n, 300, 13, 12, game.input.region("lifebar_yellow_point"));
			}
			if(stage.player1().stunValue > 0) {
				for(int n = 0; n < redOverflow; n++) {
					game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_red_point"));
				}
			}
			// Green is drawn after the red overflow and covers it up to column greenCount. With
			// maxHp 150 and stunValue 20, red spans 0..55 and only 36..55 stays visible.
			for(int n = 0; n != stage.player1().maxHp - 114; n++) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_green_point"));
			}
		}else{
			if(stage.player1().stunValue > 0) {
				// When health plus damage fits inside 114 columns, all of the damage is shown
				// right after health. Otherwise only redVisible columns fit before the end.
				if(stage.player1().stunValue + stage.player1().maxHp <= 114) {
					for(int n = stage.player1().maxHp; n < stage.player1().stunValue + stage.player1().maxHp; n++) {
						game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_red_point"));
					}
				}else{
					for(int n = stage.player1().maxHp; n < stage.player1().maxHp + redVisible; n++) {
						game.frameTimer.drawRegion(n + (camera.position.x - 240 + 92), 300, 13, 12, game.input.region("lifebar_red_point"));
					}
				}
			}
			for(int n = 0; n != stage.player1().maxHp; n++) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_yellow_point"));
			}
			// The damage past column 113 wraps to the left end and is drawn over the yellow for
			// redOverflow columns; with maxHp 100 and stunValue 30, that is columns 0..15.
			if(stage.player1().stunValue + stage.player1().maxHp > 114 && stage.player1().stunValue > 0) {
				for(int n = 0; n < redOverflow; n++) {
					game.frameTimer.drawRegion(camera.position.x - 240 + 92 + n, 300, 13, 12, game.input.region("lifebar_red_point"));
				}
			}
		}
		// While stunned and hitPoints is not 0, updateTransformBar runs each frame, and the bar is
		// drawn at y 256 plus hitPoints, so its height follows hitPoints.
		if(stage.player1().stunned && stage.player1().hitPoints != 0) {
			stage.player1().updateTransformBar(stage.speed);
			game.frameTimer.drawRegion(camera.position.x - 240 + 138, stage.player1().hitPoints + 256, 106, 13, game.input.region("transfrombar"));
		}
		for(int n = 0; n != stage.player1().maxEnergy; n++) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 87 + n, 268, 13, 12, game.input.region("lifebar_blue_point"));
		}
		// The special bar shows while stunned or comboActive: a mirrored cap at x 92, then
		// maxSpecial points from x 101. At hitPoints 0, the transform bar sits at y 256 and
		// updateTransformBar is not called.
		if(stage.player1().stunned || stage.player1().comboActive) {
			if(stage.player1().maxSpecial > 0) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 92, 256, -13, 12, game.input.region("lifebar_blue_point"));
				for(int n = 0; n != stage.player1().maxSpecial; n++) {
					game.frameTimer.drawRegion(camera.position.x - 240 + 92 + 9 + n, 256, 13, 12, game.input.region("lifebar_blue_point"));
				}
			}
			if(stage.player1().hitPoints == 0) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 138, stage.player1().hitPoints + 256, 106, 13, game.input.region("transfrombar"));
			}
		}
		// maxStock teleport points, 16 apart, as in the intro bars.
		for(int n = 0; n != stage.player1().maxStock; n++) {
			game.frameTimer.drawRegion(camera.position.x - 240 + 91 + n * 16, 284, 9, 9, game.input.region("lifebar_teleport_point"));
		}
		// Player 2's side mirrors player 1's, measured leftward from x 386 for health and from 391
		// for energy.
		game.frameTimer.drawMirrored(360 + (camera.position.x - 240), 280, 206, 64, -1, game.input.region("lifebar"));
		game.frameTimer.drawRegion(camera.position.x - 240 + 391 - 80, 264, -13, 8, GameAssets.lifeBar);
		game.frameTimer.drawMirrored(341 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.drawMirrored(357 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.drawMirrored(373 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.drawMirrored(389 + (camera.position.x - 240), 280, 24, 24, -1, game.input.region("lifebar_teleport"));
		game.frameTimer.endBatch();
		stage.player2().hitbox.beginDraw();
		stage.player2().hitbox.drawPortrait(camera.position.x - 240 + 431, 284, -1);
		stage.player2().hitbox.endDraw();
		game.frameTimer.beginBatch(game.input.texture);
		int redOverflow2 = stage.player2().stunValue + stage.player2().maxHp - 114;
		int redVisible2 = stage.player2().stunValue - redOverflow2;
		if(stage.player2().maxHp >= 114) {
			int greenCount = stage.player2().maxHp - 114;
			for(int n = 0; n != 114 - greenCount; n++) {
				game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - greenCount - n, 300, 13, 12, -1, game.input.region("lifebar_yellow_point"));
			}
			if(stage.player2().stunValue > 0) {
				for(int n = 0; n < redOverflow2; n++) {
					game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_red_point"));
				}
			}
			for(int n = 0; n != stage.player2().maxHp - 114; n++) {
				game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_green_point"));
			}
		}else{
			if(stage.player2().stunValue > 0) {
				if(stage.player2().stunValue + stage.player2().maxHp <= 114) {
					for(int n = stage.player2().maxHp; n < stage.player2().stunValue + stage.player2().maxHp; n++) {
						game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_red_point"));
					}
				}else{
					for(int n = stage.player2().maxHp; n < stage.player2().maxHp + redVisible2; n++) {
						game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_red_point"));
					}
				}
			}
			for(int n = 0; n != stage.player2().maxHp; n++) {
				game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_yellow_point"));
			}
			if(stage.player2().stunValue > 0) {
				for(int n = 0; n < redOverflow2; n++) {
					game.frameTimer.drawMirrored(camera.position.x - 240 + 386 - n, 300, 13, 12, -1, game.input.region("lifebar_red_point"));
				}
			}
		}
		// Player 2's transform bar uses x 342 instead of 138.
		if(stage.player2().stunned && stage.player2().hitPoints != 0) {
			stage.player2().updateTransformBar(stage.speed);
			game.frameTimer.drawRegion(camera.position.x - 240 + 342, stage.player2().hitPoints + 256, 106, 13, game.input.region("transfrombar"));
		}
		for(int n = 0; n != stage.player2().maxEnergy; n++) {
			game.frameTimer.drawMirrored(camera.position.x - 240 + 391 - n, 268, 13, 12, -1, game.input.region("lifebar_blue_point"));
		}
		if(stage.player2().stunned || stage.player2().comboActive) {
			// Player 2's special bar grows leftward: a cap at 388, then points from 379 downward,
			// each drawn with a negative width.
			if(stage.player2().maxSpecial > 0) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 388, 256, 13, 12, game.input.region("lifebar_blue_point"));
				for(int n = 0; n != stage.player2().maxSpecial; n++) {
					game.frameTimer.drawRegion(camera.position.x - 240 + 388 - 9 - n, 256, -13, 12,
							game.input.region("lifebar_blue_point"));
				}
			}
			if(stage.player2().hitPoints == 0) {
				game.frameTimer.drawRegion(camera.position.x - 240 + 342, stage.player2().hitPoints + 256, 106, 13, game.input.region("transfrombar"));
			}
		}
		for(int n = 0; n != stage.player2().maxStock; n++) {
			game.frameTimer.drawMirrored(camera.position.x - 240 + 390 - n * 16, 284, 9, 9, -1, game.input.region("lifebar_teleport_point"));
		}
	}
	
	/**
	 * Frees the stage effect atlas and both hitboxes. update() restores the atlas textures and
	 * rebuilds a hitbox only if it is null.
	 */
	@Override
	public void dispose() {
		stage.effects.texture.dispose();
		stage.player1().hitbox.release();
		stage.player2().hitbox.release();
	}
	
	// LevelScreen3 calls the scene lifecycle by these names.
	public void onDraw(GL10 gl) { draw(gl); }
	public void onPause() { update(); }
	public void onRelease() { dispose(); }
	
	@Override
	public void draw(GL10 context) {
		// The camera follows the fighters only after the intro; during the intro it is not moved.
		if(stage.knockedDown) {
			updateCamera();
		}
		if(stage.getAttackType() == 0) {
			animFrame = 0;
		}
		drawStageBackground();
		// While one fighter has skillReady, the other fighter is drawn first, then the dark circle
		// around the user, then the user on top, so the circle covers the opponent but not the
		// user.
		if(stage.knockedDown) {
			if(stage.player1().skillReady) {
				drawPlayer2Sprite(context);
				if(!stage.player1().superActive) {
					// drawDeathCircle animates the circle until it sets superActive; after that,
					// the circle is drawn every frame at its final shadowRadius.
					drawDeathCircle(stage.player1(), stage.speed);
				}else{
					game.frameTimer.beginBatch(game.input.texture);
					// Once superActive is set, the circle is drawn at 48 units per step instead of
					// 32. With the same shadowRadius it is 1.5 times wider than it was while
					// growing.
					game.frameTimer.drawRegion(stage.player1().position.x, stage.player1().position.y, shadowRadius * 48, shadowRadius * 48, game.input.region("dark_circle_bg"));
					game.frameTimer.endBatch();
				}
				drawPlayer1Sprite();
			}else if(stage.player2().skillReady) {
				drawPlayer1Sprite();
				if(!stage.player2().superActive) {
					drawDeathCircle(stage.player2(), stage.speed);
				}else{
					game.frameTimer.beginBatch(game.input.texture);
					game.frameTimer.drawRegion(stage.player2().position.x, stage.player2().position.y, shadowRadius * 48, shadowRadius * 48, game.input.region("dark_circle_bg"));
					game.frameTimer.endBatch();
				}
				drawPlayer2Sprite(context);
			}else{
				drawPlayer1Sprite();
				drawPlayer2Sprite(context);
			}
		}else{
			// During the intro, updateRoundIntro draws the poses itself, and the pose switch in
			// the sprite methods is not used.
			updateRoundIntro(stage.speed);
		}
		// Effects with stateD 2 to 7 are drawn, and the effect queue is stepped, only when
		// GameSettings.vfxEnabled is set.
		if(GameSettings.vfxEnabled) {
			drawAttackEffects();
		}
		// The shadow, ball and portrait passes below draw from game.input.texture, so it is bound
		// again after the stage and effect textures.
		game.frameTimer.beginBatch(game.input.texture);
		drawCharacterShadows();
		drawBalls();
		drawAttackPortraits();
		if(stage.knockedDown) {
			drawLifebars();
		}else{
			drawIntroLifebars();
		}
		// While paused the pose frames are held at their saved values.
		if(stage.grounded) {
			stage.player1().mode = savedMode1;
			stage.player2().mode = savedMode2;
			return;
		}
		// Fight frames save mode and return here, so drawReadyGo runs only during the intro.
		if(stage.knockedDown) {
			savedMode1 = stage.player1().mode;
			savedMode2 = stage.player2().mode;
			return;
		}
		drawReadyGo(stage.speed);
	}
	
	@Override
	public void update() {
		// Reloads the stage effect atlas, both sprite atlases, and, when the HUD flags it, each
		// fighter's tertiary atlas.
		stage.effects.texture.reload();
		stage.player1().spriteAtlas.sheetTexture.reload();
		if(view.player1HasEffect) {
			stage.player1().tertiaryAtlas.sheetTexture.reload();
		}
		stage.player2().spriteAtlas.sheetTexture.reload();
		if(view.player2HasEffect) {
			stage.player2().tertiaryAtlas.sheetTexture.reload();
		}
		// A null hitbox is built again from the HUD's character and costume choices, and landed
		// and wallHit are cleared along with it.
		if(stage.player1().hitbox == null) {
			stage.player1().hitbox = createCharacter(stage.player1(), stage.hud.player1Character(), stage.hud.player1Costume());
			stage.player1().wallHit = false;
			stage.player1().landed = false;
		}
		if(stage.player2().hitbox == null) {
			stage.player2().hitbox = createCharacter(stage.player2(), stage.hud.player2Character(), stage.hud.player2Costume());
			stage.player2().wallHit = false;
			stage.player2().landed = false;
		}
	}

}
