/*
 * Renders one frame of a duel and its overlay screens into a 480 by 320 camera view, drawing
 * sprites through game.frameTimer batches and text through the GameAssets fonts. draw is the
 * per-frame entry: it draws the stage background, the fighters in an order that depends on which
 * one has skillReady, the hit effects, overlays, projectiles and either the intro HUD or the full
 * HUD, and then runs the start countdown or saves and restores fighter modes. Before
 * hud.knockedDown is set, updateDashAnimation plays the entrances and updateStartCountdown plays
 * the banners that end by setting it. The public Back and Front methods draw the pause, play and
 * result layers, sprites first and text second, and each pair tests the same flags so both show
 * the same screen. Nearly every animation adds dt to a timer and takes one fixed step once that
 * timer reaches 0.01, and tickTimer is shared by the countdown, the win and lose banners and three
 * menu animations.
 */
package game;

import app.core.GameActivity;
import app.core.RenderSurface;
import graphics.Camera;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

// Draws a DuelMatch: stage, fighters, effects, HUD, menus and result screens.
public class BattleRenderer extends BattleScene2 {
	// Read and set by LevelScreen: results panel shown, pause-menu close requested and finished,
	// next button held, results page, watch-ad button shown.
	public boolean resultShown, menuClosing, menuClosed, nextPressed, showWatchAd;
	/**
	 * 0 shows the score page, 1 the high score and coins page, and any other value the Continue or
	 * Restart page, in both drawResultMenu and drawStatsScreen.
	 */
	public int resultPage;
	/**
	 * slideOffset runs from 80, banner hidden below, to 0, fully shown, in steps of 2.
	 * bannerOffset is added to the banner sizes and climbs by 1 per tick from -80, so a banner
	 * reaches full size after 80 ticks. menuSlideX and menuSlideY rest at -100 and -80 when closed
	 * and move by 10 and 8 per tick, so both reach 0 on the same tenth tick.
	 */
	float slideOffset = 80.0f, bannerOffset = -80.0f, menuSlideX = -100.0f, menuSlideY = -80.0f;
	/**
	 * The start values are chosen so each animation lands exactly on 0, which the == and != tests
	 * depend on: 120 and 70 fall by 12 and 7 in 10 ticks, -300 and -180 rise by 20 and 12 in 15
	 * ticks, and 35 falls by 5 in 7 ticks. A new start value or step must keep that divisibility,
	 * or the animation never stops.
	 */
	float panelWidthOffset = 120.0f, panelHeightOffset = 70.0f, growWidth = -300.0f, growHeight = -180.0f, gotOffset = 35.0f;
	/**
	 * Each timer collects dt for one animation and is cleared when that animation takes a step;
	 * buttonFrame is the pressed-button growth from 0 to 8, cleared in draw when the attack type
	 * is 0.
	 */
	float buttonFrame, tickTimer, phaseTimer, slideTimer, bannerTimer, shadowTimer, buttonTimer, panTimer, gotTimer;
	/**
	 * Fighter modes copied on each frame of play and written back on each paused frame.
	 */
	int savedModeA, savedModeB;
	float widthOne, widthTwo, heightOne, heightTwo;

	/**
	 * stage and hud are both set to the same DuelMatch, so mission fields read through stage and
	 * fight fields read through hud come from one object; view is its hud member, which supplies
	 * the character ids, bounds and sizes.
	 */
	public BattleRenderer(RenderSurface scene, DuelMatch duel, GameActivity target) {
		this.scene = scene;
		this.game = target;
		this.stage = duel;
		this.hud = duel;
		this.view = duel.hud;

		// The view is 480 by 320 units, so camera.position.x - 240 is its left edge; every HUD
		// position is written as that edge plus an offset so the HUD stays fixed on screen while
		// the camera pans.
		this.camera = new Camera(scene, 480.0f, 320f);

		this.widthOne = view.firstWidth();
		this.widthTwo = view.secondWidth();

		this.heightOne = view.firstHeight();
		this.heightTwo = view.secondHeight();

		// Fighter.minX and Fighter.defaultHeight hold the left and right edges of the visible
		// view; 0 and 480 are the edges of a view centred at x 240, and updateCamera rewrites both
		// whenever it follows the fighters. updateShadow reads them to decide when its circle
		// covers the view.
		Fighter.minX = 0.0f;
		Fighter.defaultHeight = 480.0f;

		// Each of the four fighters gets its sprite renderer here; dispose rebuilds any that is
		// null.
		duel.stand.hitbox = createCharacter(duel.stand, duel.hud.firstId(), duel.hud.firstBounds());
		duel.opponent.hitbox = createCharacter(duel.opponent, duel.hud.secondId(), duel.hud.secondBounds());
		duel.target.hitbox = createCharacter(duel.target, duel.hud.thirdId(), duel.hud.thirdBounds());
		duel.rest.hitbox = createCharacter(duel.rest, duel.hud.fourthId(), duel.hud.fourthBounds());
	}

	// updateStartCountdown waits in place, then unlocks movement after the ready/go banner finishes.
	private void updateStartCountdown(float dt) {
		// During the entrances updateDashAnimation has already added dt to phaseTimer earlier in
		// the same draw call, so this returns at once. Once both entrances are done it adds dt and
		// then sets phaseTimer back to 0 on every frame, so from then on this check passes on each
		// frame.
		if (phaseTimer != 0.0f) return;

		this.tickTimer += dt;
		tickBackgroundScroll(dt);

		// Timeline of tickTimer: up to 1.6 s the ready banner, up to 2.6 s the go banner, and
		// after that the match starts. Sizes are the full size plus bannerOffset, so on the first
		// tick the ready banner is 192 - 80 = 112 wide and it grows 1 unit per tick.
		if (this.tickTimer <= 1.6f) {
			game.frameTimer.drawSprite(240.0f, 160.0f, bannerOffset + 192.0f, bannerOffset + 62.0f,
					game.input.getRegion("ready_title"));
			return;
		}

		if (this.tickTimer <= 2.6f) {
			game.frameTimer.drawSprite(240.0f, 160.0f, bannerOffset + 99.0f, bannerOffset + 57.0f,
					game.input.getRegion("go_title"));
			return;
		}

		// tickTimer is shared with the win and lose banners and the menu animations, so it is
		// cleared here for them to start from 0.
		this.tickTimer = 0.0f;
		// Setting knockedDown switches draw to camera follow, fighter drawing and the full HUD
		// from the next frame on.
		hud.knockedDown = true;
		hud.player().downed = false;
		hud.player().landed = false;
		hud.player().wallHit = false;
		hud.enemy().downed = false;
		hud.enemy().landed = false;
		hud.enemy().wallHit = false;
		// Putting bannerOffset back to -80 makes the later win or lose banners grow in from the
		// same small size.
		bannerOffset = -80.0f;
	}

	// drawHudFull renders the HUD of both teams once the match has started.
	private void drawHudFull() {
		// Player side, at the left of the screen: the bar frame, a small GameAssets.lifeBar sprite
		// and four lifebar_teleport slots 16 units apart.
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 118.f, 280.0f, 206.0f, 64.0f,
				game.input.getRegion("lifebar"));

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 197.5f - 34.f, 264.0f, 13f, 8.0f,
				GameAssets.lifeBar);

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 108f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 124f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 140f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));

		// The portrait goes through the fighter's own renderer between its begin and end, so the
		// shared batch is ended first and begun again on game.input.texture afterwards; the same
		// pattern surrounds each portrait below.
		game.frameTimer.endBatch();

		hud.player().hitbox.begin();
		hud.player().hitbox.drawPortrait(camera.position.x - 240.0f + 48.0f, 284.0f, 1.0f);
		hud.player().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		// The bar holds 114 one-unit points starting at x 92. extraCount is how far health plus
		// stun overflow those 114 points, and extraDelta works out to the room left after maxHp,
		// 114 - maxHp. With maxHp 100 and stunValue 20, extraCount is 6 and extraDelta 14.
		int extraCount = hud.player().stunValue + hud.player().maxHp - 114;
		int extraDelta = hud.player().stunValue - extraCount;

		// Above 114 the health wraps into a second layer: yellow fills points maxHp - 114 to 113
		// and green covers 0 to maxHp - 115. With maxHp 150, lifeOffset is 36, so yellow fills 36
		// to 113 and green 0 to 35.
		if (hud.player().maxHp >= 114) {
			int lifeOffset = hud.player().maxHp - 114;
			for (int i = 0; i != 114 - lifeOffset; i++) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + lifeOffset + i, 300.0f, 13f, 12f,
						game.input.getRegion("lifebar_yellow_point"));
			}

			// Red is drawn from point 0 and green is drawn over it afterwards, so the visible red
			// runs from maxHp - 114 up to stunValue + maxHp - 115. With maxHp 150 and stunValue
			// 10, red covers 0 to 45 and stays visible from 36 to 45.
			if (hud.player().stunValue > 0) {
				for (int i = 0; i < extraCount; i++) {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
							game.input.getRegion("lifebar_red_point"));
				}
			}

			for (int i = 0; i != hud.player().maxHp - 114; i++) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
							game.input.getRegion("lifebar_green_point"));

			}

		} else {
			// Below 114, red is drawn first from maxHp onward and yellow 0 to maxHp - 1 comes
			// after, so the red shows just past the health. When the sum fits, red covers
			// stunValue points; otherwise it stops at point 113 by using extraDelta. With maxHp
			// 100 and stunValue 20, red fills 100 to 113.
			if (hud.player().stunValue > 0) {
				if (hud.player().stunValue + hud.player().maxHp <= 114) {
					for (int i = hud.player().maxHp; i < hud.player().stunValue + hud.player().maxHp; i++) {
						game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
								game.input.getRegion("lifebar_red_point"));
					}
				} else {

					for (int i = hud.player().maxHp; i < hud.player().maxHp + extraDelta; i++) {
						game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
								game.input.getRegion("lifebar_red_point"));
					}
				}
			}

			for (int i = 0; i != hud.player().maxHp; i++) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
							game.input.getRegion("lifebar_yellow_point"));
			}

			// The overflow of health plus stun wraps to the left and is drawn over the yellow;
			// with maxHp 100 and stunValue 20, red covers points 0 to 5.
			if (hud.player().stunValue + hud.player().maxHp > 114) {
				if (hud.player().stunValue > 0) {
					for (int i = 0; i < extraCount; i++) {
						game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
								game.input.getRegion("lifebar_red_point"));
					}
				}
			}

		}

		// The bar's y is 256 plus hitPoints, read after updateTransformBar has been called with
		// hud.speed; when hitPoints is 0 the bar is drawn at 256 by the stunned-or-combo branch
		// below instead.
		if (hud.player().stunned && hud.player().hitPoints != 0) {
			hud.player().updateTransformBar(hud.speed);

			game.frameTimer.drawSprite(camera.position.x - 240.0f + 138f, hud.player().hitPoints + 256, 106f,
						13.0f,
						game.input.getRegion("transfrombar"));
		}

		// One blue point per unit of maxEnergy, starting at x 87 on the row at y 268.
		for (int i = 0; i != hud.player().maxEnergy; i++) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 87f + i, 268.0f, 13f, 12f,
					game.input.getRegion("lifebar_blue_point"));
		}

		// The first special point at x 92 has width -13, so it is drawn mirrored; the rest start 9
		// units further at x 101, one per unit of maxSpecial.
		if (hud.player().stunned || hud.player().comboActive) {
			if (hud.player().maxSpecial > 0) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f, 256.0f, -13f, 12f,
						game.input.getRegion("lifebar_blue_point"));
				for (int i = 0; i != hud.player().maxSpecial; i++) {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + 9 + i, 256.0f, 13f, 12f,
							game.input.getRegion("lifebar_blue_point"));
				}
			}

			if (hud.player().hitPoints == 0) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 138f, hud.player().hitPoints + 256, 106f,
						13.0f,
						game.input.getRegion("transfrombar"));
			}
		}

		// One dot per unit of maxStock, 16 units apart, sitting on the four lifebar_teleport slots
		// drawn above.
		for (int i = 0; i != hud.player().maxStock; i++) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 91 + i * 16, 284.0f, 9.0f, 9.0f, game.input.getRegion("lifebar_teleport_point"));
		}

		// Support portrait frame at x 22, y 250; the support rings below are centred on the same
		// point.
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 22.0f, 250.0f, 36.0f, 36.0f, game.input.getRegion("supportbar"));
		game.frameTimer.endBatch();

		hud.playerSupport().hitbox.begin();
		hud.playerSupport().hitbox.drawSupportPortrait(camera.position.x - 240.0f + 22.0f, 250.0f, 1.0f);
		hud.playerSupport().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		// When getDamage() returns 1 the rings are skipped, and two dark bars at 45 and -45
		// degrees draw a cross over the support portrait.
		if (hud.playerSupport().getDamage() != 1) {

			// Support health is measured against 228 units, so greenArc runs from 0 to 94 steps,
			// and the ring switches from green to yellow points once health is half or less, 114
			// units.
			float supportHp = hud.playerSupport().maxHp / 228.0f;

			int greenArc = (int) (94.0f * supportHp);
			TextureRegion supportRegion = supportHp > 0.5 ? game.input.getRegion("supportbar_greenpoint")
					: game.input.getRegion("supportbar_yellowpoint");

			// A ring step is 2.8125 degrees, so 128 steps make a full turn. The point ((cos*28 +
			// 44)/2, sin*28/2) lies on a circle of radius 14 around x 22, y 250, and each step
			// draws a 5 by 1 dash turned to its angle. The green arc counts down from step 111:
			// full health gives greenArc 94 and steps 111 to 19, and half health gives 47 and
			// steps 111 to 66.
			for (int i = 111; i > 112 - greenArc; i--) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 22.0f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
						supportRegion);

			}

			// Blue steps start at -14 and end at blueArc - 17; full energy, 114, gives blueArc 30
			// and steps -14 to 13, about -39 to 37 degrees on the right side of the ring.
			int blueArc = (int) (hud.playerSupport().maxEnergy / 114.0f * 30.0f);
			for (int i = -14; i < blueArc - 16; i++) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 22.0f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
							game.input.getRegion("supportbar_bluepoint"));

			}

			// The dark inner ring, radius 9 with 18-unit dashes, hides the steps from waitTimerA /
			// 10 * 128 up to 127. With waitTimerA 5 it covers steps 64 to 127, the lower half; at
			// 10 or more nothing is hidden.
			if (hud.waitTimerA / 10.0f < 1.0f) {
				for (int i = (int) (hud.waitTimerA / 10.0f * 128.0f); i < 128; i++) {
					float angle = i * 2.8125f;
					double angleRad = angle * Math.PI / 180.0;
					float radius0 = 22.0f;
					float radius1 = 18.0f;
					float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
					float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

					game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 18.0f, 1.0f, angle,
							game.input.getRegion("dark_bg"));
				}
			}

		} else {
				game.frameTimer.drawRotated(camera.position.x - 240.0f + 22.0f, 250.0f, 36.0f, 8.0f, 45.0f,
						game.input.getRegion("dark_bg"));
				game.frameTimer.drawRotated(camera.position.x - 240.0f + 22.0f, 250.0f, 36.0f, 8.0f, -45.0f,
						game.input.getRegion("dark_bg"));
		}

		// Enemy side, at the right of the screen: drawFlipped with -1 mirrors the frame and the
		// points, and x offsets count leftwards from 386 for health and 391 for energy.
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 360.0f, 280.0f, 206.0f, 64.0f, -1,
				game.input.getRegion("lifebar"));

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 391f - 80f, 264.0f, -13f, 8.0f, GameAssets.lifeBar);

		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 341f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 357f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 373f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 389f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));

		game.frameTimer.endBatch();

		hud.enemy().hitbox.begin();
		hud.enemy().hitbox.drawPortrait(camera.position.x - 240.0f + 431.0f, 284.0f, -1.0f);
		hud.enemy().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		// Same arithmetic as the player's bar; only the drawing direction is mirrored.
		int enemyExtra = hud.enemy().stunValue + hud.enemy().maxHp - 114;
		int enemyExtraDelta = hud.enemy().stunValue - enemyExtra;

		if (hud.enemy().maxHp >= 114) {

			for (int i = 0; i != 114 - (hud.enemy().maxHp - 114); i++) {
				game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - (hud.enemy().maxHp - 114) - i, 300.0f, 13f,
						12f, -1, game.input.getRegion("lifebar_yellow_point"));
			}

			if (hud.enemy().stunValue > 0) {
				for (int i = 0; i < enemyExtra; i++) {
					game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
							game.input.getRegion("lifebar_red_point"));
				}
			}

			for (int i = 0; i != hud.enemy().maxHp - 114; i++) {
				game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
						game.input.getRegion("lifebar_green_point"));
			}

		} else {
			if (hud.enemy().stunValue > 0) {
				if (hud.enemy().stunValue + hud.enemy().maxHp <= 114) {
					for (int i = hud.enemy().maxHp; i < hud.enemy().stunValue + hud.enemy().maxHp; i++) {
						game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
								game.input.getRegion("lifebar_red_point"));
					}
				} else {

					for (int i = hud.enemy().maxHp; i < hud.enemy().maxHp + enemyExtraDelta; i++) {
						game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
								game.input.getRegion("lifebar_red_point"));
					}
				}
			}

			for (int i = 0; i != hud.enemy().maxHp; i++) {
				game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
						game.input.getRegion("lifebar_yellow_point"));

			}

			// When health plus stun fits in 114, enemyExtra is 0 or below and this loop draws
			// nothing.
			if (hud.enemy().stunValue > 0) {
				for (int i = 0; i < enemyExtra; i++) {
					game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
							game.input.getRegion("lifebar_red_point"));
				}
			}
		}

		// Enemy transform bar at x 342, following the same y rule as the player's.
		if (hud.enemy().stunned && hud.enemy().hitPoints != 0) {
			hud.enemy().updateTransformBar(hud.speed);
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 342f, hud.enemy().hitPoints + 256, 106f, 13.0f,
							game.input.getRegion("transfrombar"));
		}

		for (int i = 0; i != hud.enemy().maxEnergy; i++) {
			game.frameTimer.drawFlipped(camera.position.x - 240.0f + 391f - i, 268.0f, 13f, 12f, -1,
					game.input.getRegion("lifebar_blue_point"));
		}

		if (hud.enemy().stunned || hud.enemy().comboActive) {
			if (hud.enemy().maxSpecial > 0) {
				// The enemy's first special point at x 388 uses a positive width and the rest use
				// -13 while moving left from x 379, mirroring the player's row.
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 388f, 256.0f, 13f, 12f,
						game.input.getRegion("lifebar_blue_point"));
				for (int i = 0; i != hud.enemy().maxSpecial; i++) {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + 388f - 9 - i, 256.0f, -13f, 12f,
							game.input.getRegion("lifebar_blue_point"));
				}
			}

			if (hud.enemy().hitPoints == 0) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 342f, hud.enemy().hitPoints + 256, 106f,
							13.0f,
							game.input.getRegion("transfrombar"));
			}
		}

		// Stock dots move left from x 390 in steps of 16.
		for (int i = 0; i != hud.enemy().maxStock; i++) {
			game.frameTimer.drawFlipped(camera.position.x - 240.0f + 390 - i * 16, 284.0f, 9.0f, 9.0f, -1, game.input.getRegion("lifebar_teleport_point"));
		}

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 456f, 250.0f, -36.0f, 36.0f, game.input.getRegion("supportbar"));
		game.frameTimer.endBatch();

		hud.enemySupport().hitbox.begin();
		hud.enemySupport().hitbox.drawSupportPortrait(camera.position.x - 240.0f + 456f, 250.0f, -1.0f);
		hud.enemySupport().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		if (hud.enemySupport().getDamage() != 1) {

			float secondSupportHp = hud.enemySupport().maxHp / 228.0f;

			int greenArc = (int) (94.0f * secondSupportHp);
			TextureRegion secondSupportRegion = secondSupportHp > 0.5 ? game.input.getRegion("supportbar_greenpoint")
					: game.input.getRegion("supportbar_yellowpoint");

			// Enemy rings use the same geometry around x 456. Green grows upward from step 80 (225
			// degrees), blue downward from step 78, and the dark ring starts at step 64 (180
			// degrees) and covers all 128 steps when waitTimerB is 0.
			for (int i = 80; i < greenArc + 80; i++) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 456f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
						secondSupportRegion);

			}

			// The enemy blue arc counts down from step 78 to 80 - blueArc, so full energy gives
			// steps 78 to 50.
			int blueArc = (int) (hud.enemySupport().maxEnergy / 114.0f * 30.0f);
			for (int i = 78; i > 79 - blueArc; i--) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 456f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
						game.input.getRegion("supportbar_bluepoint"));
			}

			if (hud.waitTimerB / 10.0f < 1.0f) {
				int darkArc = (int) (hud.waitTimerB / 10.0f * 128.0f);

				for (int i = 64; i < 192 - darkArc; i++) {
					float angle = i * 2.8125f;
					double angleRad = angle * Math.PI / 180.0;
					float radius0 = 456f;
					float radius1 = 18.0f;
					float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
					float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

					game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 18.0f, 1.0f, angle,
							game.input.getRegion("dark_bg"));
				}
			}
		} else {
			game.frameTimer.drawRotated(camera.position.x - 240.0f + 456f, 250.0f, 36.0f, 8.0f, 45.0f,
					game.input.getRegion("dark_bg"));
			game.frameTimer.drawRotated(camera.position.x - 240.0f + 456f, 250.0f, 36.0f, 8.0f, -45.0f,
					game.input.getRegion("dark_bg"));
		}



	}

	// drawHudBasic renders the HUD during the intro, filling the meters up step by step.
	private void drawHudBasic() {
		// The intro HUD shows displayedHealth, displayedEnergy and displayedTeleports in place of maxHp, maxEnergy
		// and maxStock. updateMeters fills these up each frame just before each character is
		// drawn.
		updateMeters(hud.player(), hud.speed);
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 118.f, 280.0f, 206.0f, 64.0f,
				game.input.getRegion("lifebar"));

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 197.5f - 34.f, 264.0f, 13f, 8.0f,
				GameAssets.lifeBar);

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 108f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 124f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 140f, 280.0f, 24, 24,
				game.input.getRegion("lifebar_teleport"));

		game.frameTimer.endBatch();

		hud.player().hitbox.begin();
		hud.player().hitbox.drawPortrait(camera.position.x - 240.0f + 48.0f, 284.0f, 1.0f);
		hud.player().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		// The intro bar reads displayedHealth, which updateMeters raises towards maxHp, instead of
		// maxHp; stun is not drawn here.
		int extraPoints = hud.player().displayedHealth - 114;

		if (hud.player().displayedHealth > 114) {
			// Same two-layer layout as the full HUD: with displayedHealth 150, green covers points 0 to
			// 35 and yellow 36 to 113.
			for (int i = extraPoints; i != 114; i++) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
						game.input.getRegion("lifebar_yellow_point"));
			}

			for (int i = 0; i != extraPoints; i++) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
						game.input.getRegion("lifebar_green_point"));
			}

		} else {

			for (int i = 0; i != hud.player().displayedHealth; i++) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 92f + i, 300.0f, 13f, 12f,
						game.input.getRegion("lifebar_yellow_point"));
			}

		}

		// Energy and teleport dots appear as displayedEnergy and displayedTeleports rise, so these
		// bars visibly fill during the entrances.
		for (int i = 0; i != hud.player().displayedEnergy; i++) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 87f + i, 268.0f, 13f, 12f,
					game.input.getRegion("lifebar_blue_point"));
		}
		for (int i = 0; i != hud.player().displayedTeleports; i++) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 91 + i * 16, 284.0f, 9.0f, 9.0f, game.input.getRegion("lifebar_teleport_point"));
		}

		// The support's counters are advanced just before its ring reads them, as for each main
		// fighter.
		updateMeters(hud.playerSupport(), hud.speed);
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 22.0f, 250.0f, 36.0f, 36.0f, game.input.getRegion("supportbar"));
		game.frameTimer.endBatch();

		hud.playerSupport().hitbox.begin();
		hud.playerSupport().hitbox.drawSupportPortrait(camera.position.x - 240.0f + 22.0f, 250.0f, 1.0f);
		hud.playerSupport().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		if (hud.playerSupport().getDamage() != 1) {

			float supportHp = hud.playerSupport().displayedHealth / 228.0f;

			int greenArc = (int) (94.0f * supportHp);
			TextureRegion supportRegion = supportHp > 0.5 ? game.input.getRegion("supportbar_greenpoint")
					: game.input.getRegion("supportbar_yellowpoint");

			for (int i = 111; i > 112 - greenArc; i--) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 22.0f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
						supportRegion);

			}

			int blueArc = (int) (hud.playerSupport().displayedEnergy / 114.0f * 30.0f);
			for (int i = -14; i < blueArc - 16; i++) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 22.0f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
						game.input.getRegion("supportbar_bluepoint"));

			}

			// The dark inner ring appears only after both support counters are full, 228 health
			// and 114 energy. fillUltimateMeter then raises extraTimer, and the ring grows from
			// step 128 downward: extraTimer 5 gives darkArc 64 and steps 128 to 65, and 10 gives
			// all 128 steps.
			if (hud.playerSupport().displayedHealth >= 228) {
				if (hud.playerSupport().displayedEnergy >= 114) {
					fillUltimateMeter(hud.speed);

					int darkArc = (int) ((hud.extraTimer / 10.0f) * 128.0f);

					for (int i = 128; i > 128 - darkArc; i--) {
						float angle = i * 2.8125f;
						double angleRad = angle * Math.PI / 180.0;
						float radius0 = 22.0f;
						float radius1 = 18.0f;
						float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
						float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

						game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 18.0f, 1.0f, angle,
								game.input.getRegion("dark_bg"));
					}
				}
			}
		} else {
			game.frameTimer.drawRotated(camera.position.x - 240.0f + 22.0f, 250.0f, 36.0f, 8.0f, 45.0f,
					game.input.getRegion("dark_bg"));
			game.frameTimer.drawRotated(camera.position.x - 240.0f + 22.0f, 250.0f, 36.0f, 8.0f, -45.0f,
					game.input.getRegion("dark_bg"));
		}

		// updateMeters runs on the enemy before any enemy bar is drawn, so this frame's fill is
		// already shown.
		updateMeters(hud.enemy(), hud.speed);
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 360.0f, 280.0f, 206.0f, 64.0f, -1,
				game.input.getRegion("lifebar"));

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 391f - 80f, 264.0f, -13f, 8.0f, GameAssets.lifeBar);

		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 341f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 357f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 373f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));
		game.frameTimer.drawFlipped(camera.position.x - 240.0f + 389f, 280.0f, 24, 24, -1, game.input.getRegion("lifebar_teleport"));

		game.frameTimer.endBatch();

		hud.enemy().hitbox.begin();
		hud.enemy().hitbox.drawPortrait(camera.position.x - 240.0f + 431.0f, 284.0f, -1.0f);
		hud.enemy().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		// At displayedHealth of exactly 114, the yellow loop draws all 114 points and the green
		// loop none.
		int enemyExtraDelay = hud.enemy().displayedHealth - 114;

		if (hud.enemy().displayedHealth >= 114) {

			for (int i = 0; i != 114 - enemyExtraDelay; i++) {
				game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - enemyExtraDelay - i, 300.0f, 13f, 12f,
						-1, game.input.getRegion("lifebar_yellow_point"));
			}

			for (int i = 0; i != hud.enemy().displayedHealth - 114; i++) {
				game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
						game.input.getRegion("lifebar_green_point"));
			}

		} else {
			for (int i = 0; i != hud.enemy().displayedHealth; i++) {
				game.frameTimer.drawFlipped(camera.position.x - 240.0f + 386f - i, 300.0f, 13f, 12f, -1,
						game.input.getRegion("lifebar_yellow_point"));
			}
		}

		for (int i = 0; i != hud.enemy().displayedEnergy; i++) {
			game.frameTimer.drawFlipped(camera.position.x - 240.0f + 391f - i, 268.0f, 13f, 12f, -1,
					game.input.getRegion("lifebar_blue_point"));
		}

		for (int i = 0; i != hud.enemy().displayedTeleports; i++) {
			game.frameTimer.drawFlipped(camera.position.x - 240.0f + 390 - i * 16, 284.0f, 9.0f, 9.0f, -1, game.input.getRegion("lifebar_teleport_point"));
		}

		updateMeters(hud.enemySupport(), hud.speed);
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 456f, 250.0f, -36.0f, 36.0f, game.input.getRegion("supportbar"));
		game.frameTimer.endBatch();

		hud.enemySupport().hitbox.begin();
		hud.enemySupport().hitbox.drawSupportPortrait(camera.position.x - 240.0f + 456f, 250.0f, -1.0f);
		hud.enemySupport().hitbox.end();

		game.frameTimer.beginBatch(game.input.texture);

		if (hud.enemySupport().getDamage() != 1) {

			float secondSupportHp = hud.enemySupport().displayedHealth / 228.0f;

			int greenArc = (int) (94.0f * secondSupportHp);
			TextureRegion secondSupportRegion = secondSupportHp > 0.5 ? game.input.getRegion("supportbar_greenpoint")
					: game.input.getRegion("supportbar_yellowpoint");

			for (int i = 80; i < greenArc + 80; i++) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 456f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 5.0f, 1.0f, angle,
						secondSupportRegion);

			}

			int blueArc = (int) (hud.enemySupport().displayedEnergy / 114.0f * 30.0f);
			for (int i = 78; i > 79 - blueArc; i--) {
				float angle = i * 2.8125f;
				double angleRad = angle * Math.PI / 180.0;
				float radius0 = 456f;
				float radius1 = 28.0f;
				float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
				float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

				game.frameTimer.drawRotated(pointX + (camera.position.x - 240.0f), pointY + 250.0f, 5.0f, 1.0f, angle,
						game.input.getRegion("supportbar_bluepoint"));
			}

			// Enemy counterpart of the ring above: fillSuperMeter raises waitTimerB and the ring
			// grows upward from step 64, so waitTimerB 10 draws steps 64 to 191. The full HUD
			// hides steps 64 to 191 - darkArc, so the same value 10 hides nothing there.
			if (hud.enemySupport().displayedHealth >= 228) {
				if (hud.enemySupport().displayedEnergy >= 114) {
					fillSuperMeter(hud.speed);

					int darkArc = (int) ((hud.waitTimerB / 10.0f) * 128.0f);

					for (int i = 64; i < darkArc + 64; i++) {
						float angle = i * 2.8125f;
						double angleRad = angle * Math.PI / 180.0;
						float radius0 = 456f;
						float radius1 = 18.0f;
						float pointX = ((float) Math.cos(angleRad) * radius1 + radius0 + radius0) / 2.0f;
						float pointY = ((float) Math.sin(angleRad) * radius1) / 2.0f;

						game.frameTimer.drawRotated(camera.position.x - 240.0f + pointX, pointY + 250.0f, 18.0f, 1.0f, angle,
								game.input.getRegion("dark_bg"));
					}
				}
			}
		} else {
			game.frameTimer.drawRotated(camera.position.x - 240.0f + 456f, 250.0f, 36.0f, 8.0f, 45.0f,
					game.input.getRegion("dark_bg"));
			game.frameTimer.drawRotated(camera.position.x - 240.0f + 456f, 250.0f, 36.0f, 8.0f, -45.0f,
					game.input.getRegion("dark_bg"));
		}
	}

	// updateLoseMessage plays the lose banner sequence and waits for the results overlay.
	private void updateLoseMessage(float dt) {
		// Shares tickTimer with the countdown, which cleared it, and with the menu animations that
		// use it after resultShown is set.
		this.tickTimer += dt;
		tickBackgroundScroll(dt);

		// Timeline of tickTimer: up to 2 s thats_enough_title, up to 4 s you_lose_title, after
		// that resultShown. Both banners use the full size plus bannerOffset, which
		// tickBackgroundScroll keeps raising towards 0.
		if (this.tickTimer <= 2.0f) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, bannerOffset + 393.0f,
					bannerOffset + 73.0f, game.input.getRegion("thats_enough_title"));
			return;
		}

		if (this.tickTimer <= 4.0f) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, bannerOffset + 256.0f,
					bannerOffset + 65.0f, game.input.getRegion("you_lose_title"));
			return;
		}

		// From the next frame drawResultsBack stops calling this and draws the result panel, and
		// drawResultsFront draws its text.
		resultShown = true;
	}

	// drawMissionBanner renders the mission banner background and the optional got stamp.
	private void drawMissionBanner(float dt, boolean atRest) {
		// The pause layer passes atRest true, which pins the banner fully shown; the play and
		// result layers let updateBannerSlide move it.
		if (!atRest) {
			updateBannerSlide(dt);
		} else {
			slideOffset = 0.0f;
		}

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 61f - slideOffset, 173f, 24f,
				game.input.getRegion("dark_bg"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 40f - slideOffset, 173f, 66f,
				game.input.getRegion("dark_bg"));
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 294.0f, 62f - slideOffset, 48,
				20.0f, game.input.getRegion("white_bg"));

		// The got stamp shows while stage.dirty is set, once the banner is fully in or whenever
		// canMove is clear. updateGotOffset is only called while the stamp is drawn, so its shrink
		// from 60 to 25 units only advances then.
		if (stage.dirty) {
			if (slideOffset == 0.0f || !stage.canMove) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 323.0f, 49f - slideOffset,
						updateGotOffset(dt) + 25f, gotOffset + 25, game.input.getRegion("got"));
			}
		}
	}

	// drawMissionText draws mission number, mission label and combo reward over the banner.
	private void drawMissionText() {
		GameAssets.font20.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// attackStep counts from 0, so the first mission is shown as Mission 1; all three texts
		// move down with slideOffset together with the banner.
		GameAssets.font20.drawText("Mission " + (stage.attackStep + 1) + ":", camera.position.x - 240.0f + 158.0f, 52f - slideOffset);
		GameAssets.font20.finish();

		GameAssets.font16.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// drawWrapped receives 23 as its wrap limit, centred at x 240.
		GameAssets.font16.drawWrapped(stage.label, camera.position.x - 240.0f + 240.0f, 30f - slideOffset, 23);
		GameAssets.font16.finish();

		GameAssets.font20.setColor(0.796f, 0.7882f, 0.0f, 1.0f);
		GameAssets.font20.drawCentered("+" + stage.comboCount, camera.position.x - 240.0f + 294.0f, 52f - slideOffset);
		GameAssets.font20.finish();
	}

	// drawMenuBackground draws the pause menu background and its open/close slide.
	private void drawMenuBackground(float dt) {
		updateMenuSlide(dt);

		// The panel is full size, 300 by 170, only when fully open and not closing; otherwise the
		// slide offsets shrink it, down to 200 by 90 when closed.
		if (menuSlideX == 0.0f && !menuClosing) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240f, 160.0f, 300.0f, 170.0f, game.input.getRegion("menu_bg"));
		} else {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240f, 160.0f, menuSlideX + 300.0f, menuSlideY + 170.0f,
					game.input.getRegion("menu_bg"));
		}
	}

	// drawPauseMenu draws the main pause options such as restart, CPU settings and return.
	private void drawPauseMenu() {
		// Text appears only once the panel is fully open, so it is never drawn over a panel that
		// is still sliding.
		if (menuSlideX == 0.0f && !menuClosing) {
			GameAssets.font30.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			GameAssets.font30.drawCentered("Pause Menu:", camera.position.x - 240.0f + 240f, 210f);
			GameAssets.font30.drawCentered("Player Combo List", camera.position.x - 240.0f + 240f, 165f);

			// The third row depends on the difficulty: 0 shows Restart Match, 2 shows Cpu
			// Settings, and any other value leaves the row empty.
			if (CharacterSelectScreen.difficulty == 0) {
				GameAssets.font30.drawCentered("Restart Match", camera.position.x - 240.0f + 240f, 125f);
			} else if (CharacterSelectScreen.difficulty == 2) {
				GameAssets.font30.drawCentered("Cpu Settings", camera.position.x - 240.0f + 240f, 125f);
			}

			GameAssets.font30.drawCentered("Return To Character Select", camera.position.x - 240.0f + 240f, 85f);
			GameAssets.font30.finish();
		}
	}

	//--------------draw-fighter---------------

	// drawFighter draws a fighter with the sprite of its current state.
	private void drawFighter(Fighter2 slot) {
		// When slot.target exists, it gets start() while hud.grounded is set and stop() otherwise,
		// each time this fighter is drawn.
		if (slot.target != null) {
			if (hud.grounded) {
				slot.target.start();
			} else {
				slot.target.stop();
			}
		}

		// Every state is drawn between hitbox.begin and hitbox.end; spawnCount picks the sprite,
		// and any value without a case, 22 included, falls back to idle.
		slot.hitbox.begin();

		switch (slot.spawnCount) {
			case 0:
				slot.hitbox.drawIdle(slot.position.x, slot.position.y);
				break;

			case 1:
				slot.hitbox.drawWalkLeft(slot.position.x, slot.position.y);
				break;

			case 2:
				slot.hitbox.drawWalkRight(slot.position.x, slot.position.y);
				break;

			case 3:
				slot.hitbox.drawState3(slot.position.x, slot.position.y);
				break;

			case 4:
				slot.hitbox.drawState4(slot.position.x, slot.position.y);
				break;

			case 5:
				slot.hitbox.drawState5(slot.position.x, slot.position.y);
				break;

			case 6:
				slot.hitbox.drawState6(slot.position.x, slot.position.y);
				break;

			case 7:
				slot.hitbox.drawState7(slot.position.x, slot.position.y);
				break;

			case 8:
				slot.hitbox.drawState8(slot.position.x, slot.position.y);
				break;

			case 9:
				slot.hitbox.drawGuard(slot.position.x, slot.position.y);
				break;

			case 10:
				slot.hitbox.drawState10(slot.position.x, slot.position.y);
				break;

			case 11:
				slot.hitbox.drawState11(slot.position.x, slot.position.y);
				break;

			case 12:
				slot.hitbox.drawState12(slot.position.x, slot.position.y);
				break;

			case 13:
				slot.hitbox.drawState13(slot.position.x, slot.position.y);
				break;

			case 14:
				slot.hitbox.drawState14(slot.position.x, slot.position.y);
				break;

			case 15:
				slot.hitbox.drawState15(slot.position.x, slot.position.y);
				break;

			case 16:
				slot.hitbox.drawState16(slot.position.x, slot.position.y);
				break;

			case 17:
				slot.hitbox.drawState17(slot.position.x, slot.position.y);
				break;

			case 18:
				slot.hitbox.drawState18(slot.position.x, slot.position.y);
				break;

			case 19:
				slot.hitbox.drawState19(slot.position.x, slot.position.y);
				break;

			case 20:
				// State 20 draws an extra copy scaled by 2 before the state's own sprite.
				slot.hitbox.drawScaled(slot.position.x, slot.position.y, 2.0f, 2.0f);
				slot.hitbox.drawState20(slot.position.x, slot.position.y);
				break;

			case 21:
				// State 21 with move 15 draws the idle sprite instead of the state 21 sprite.
				if (slot.getMoveId() == 15) {
					slot.hitbox.drawIdle(slot.position.x, slot.position.y);
				} else {
					slot.hitbox.drawState21(slot.position.x, slot.position.y);
				}

				break;

			case 23:
				// Drawing the intro marks the fighter as dashing, the same flag
				// updateDashAnimation sets after an entrance.
				slot.hitbox.drawIntro(slot.position.x, slot.position.y);
				slot.dashing = true;
				break;

			case 24:
				// State 24 takes a shield frame by slot.mode and multiplies its width by slot.hp.
				// With frameWidth 0 the raw region is drawn at double size.
				TextureRegion fadingRegion = slot.hitbox.sheet.shieldFrames.getFrame(slot.mode);

				if (slot.hitbox.frameWidth == 0) {
					game.frameTimer.drawSprite(slot.position.x, slot.position.y,
							(fadingRegion.width) * 2.0f * slot.hp, fadingRegion.height * 2.0f, fadingRegion);
				} else {
					// The y shift lowers a frame by half its height difference from 124, so
					// frameHeight 100 moves it down 12 units.
					game.frameTimer.drawSprite(slot.position.x, slot.position.y - (124 - slot.hitbox.frameHeight) / 2,
							slot.hitbox.frameWidth * slot.hp, slot.hitbox.frameHeight, fadingRegion);
				}

				break;

			default:
				slot.hitbox.drawIdle(slot.position.x, slot.position.y);
				break;

		}

		// Beams drawn here, inside the renderer's begin and end, are those of a crouching fighter;
		// drawFighterOverlays draws them for a fighter that is not crouching, on top of everything
		// else. All three move branches make the same call here.
		if (slot.spawnCount == 21) {
			if (slot.getMoveId() == 12) {
				if (slot.crouching) {
					slot.hitbox.drawBeam(slot.effectOffset, slot.position.y);
				}
			} else if (slot.getMoveId() == 15) {
				if (slot.crouching) {
					slot.hitbox.drawBeam(slot.effectOffset, slot.position.y);
				}
			} else {
				if (slot.crouching) {
					slot.hitbox.drawBeam(slot.effectOffset, slot.position.y);
				}
			}
		}

		slot.hitbox.end();
	}

	// GL version mirrors drawFighter but can apply the duplicate-character desaturation path.
	private void drawFighterGl(GL10 gl, Fighter2 slot) {
		if (slot.target != null) {
			if (hud.grounded) {
				slot.target.start();
			} else {
				slot.target.stop();
			}
		}

		slot.hitbox.begin();

		// When the second character has the same id and bounds, compared with ==, as the first or
		// the third, the colour is set to 65 percent grey before drawing, so that copy looks
		// darker.
		if (hud.hud.secondBounds() == hud.hud.firstBounds()
				&& hud.hud.firstId() == hud.hud.secondId()
				|| hud.hud.secondBounds() == hud.hud.thirdBounds()
				&& hud.hud.thirdId() == hud.hud.secondId()) {
			gl.glColor4f(0.65f, 0.65f, 0.65f, 1.0f);
		}

		switch (slot.spawnCount) {
			case 0:
				slot.hitbox.drawIdle(slot.position.x, slot.position.y);
				break;

			case 1:
				slot.hitbox.drawWalkLeft(slot.position.x, slot.position.y);
				break;

			case 2:
				slot.hitbox.drawWalkRight(slot.position.x, slot.position.y);
				break;

			case 3:
				slot.hitbox.drawState3(slot.position.x, slot.position.y);
				break;

			case 4:
				slot.hitbox.drawState4(slot.position.x, slot.position.y);
				break;

			case 5:
				slot.hitbox.drawState5(slot.position.x, slot.position.y);
				break;

			case 6:
				slot.hitbox.drawState6(slot.position.x, slot.position.y);
				break;

			case 7:
				slot.hitbox.drawState7(slot.position.x, slot.position.y);
				break;

			case 8:
				slot.hitbox.drawState8(slot.position.x, slot.position.y);
				break;

			case 9:
				slot.hitbox.drawGuard(slot.position.x, slot.position.y);
				break;

			case 10:
				slot.hitbox.drawState10(slot.position.x, slot.position.y);
				break;

			case 11:
				slot.hitbox.drawState11(slot.position.x, slot.position.y);
				break;

			case 12:
				slot.hitbox.drawState12(slot.position.x, slot.position.y);
				break;

			case 13:
				slot.hitbox.drawState13(slot.position.x, slot.position.y);
				break;

			case 14:
				slot.hitbox.drawState14(slot.position.x, slot.position.y);
				break;

			case 15:
				slot.hitbox.drawState15(slot.position.x, slot.position.y);
				break;

			case 16:
				slot.hitbox.drawState16(slot.position.x, slot.position.y);
				break;

			case 17:
				slot.hitbox.drawState17(slot.position.x, slot.position.y);
				break;

			case 18:
				slot.hitbox.drawState18(slot.position.x, slot.position.y);
				break;

			case 19:
				slot.hitbox.drawState19(slot.position.x, slot.position.y);
				break;

			// Unlike drawFighter, state 20 draws no scaled copy here and state 21 always draws its
			// own sprite whatever the move id.
			case 20:
				slot.hitbox.drawState20(slot.position.x, slot.position.y);
				break;

			case 21:
				slot.hitbox.drawState21(slot.position.x, slot.position.y);
				break;

			case 23:
				slot.hitbox.drawIntro(slot.position.x, slot.position.y);
				slot.dashing = true;
				break;

			case 24:
				TextureRegion fadingRegion = slot.hitbox.sheet.shieldFrames.getFrame(slot.mode);

				if (slot.hitbox.frameWidth == 0) {
					game.frameTimer.drawSprite(slot.position.x, slot.position.y,
							(fadingRegion.width) * 2.0f * slot.hp, fadingRegion.height * 2.0f, fadingRegion);
				} else {
					game.frameTimer.drawSprite(slot.position.x, slot.position.y - (124 - slot.hitbox.frameHeight) / 2,
							slot.hitbox.frameWidth * slot.hp, slot.hitbox.frameHeight, fadingRegion);
				}

				break;

			default:
				slot.hitbox.drawIdle(slot.position.x, slot.position.y);
				break;

		}



		if (slot.spawnCount == 21) {
			if (slot.getMoveId() == 12) {
				if (slot.crouching) {
					slot.hitbox.drawBeam(slot.effectOffset, slot.position.y);
				}
			} else if (slot.getMoveId() == 15) {
				if (slot.crouching) {
					slot.hitbox.drawBeam(slot.effectOffset, slot.position.y);
				}
			} else {
				if (slot.crouching) {
					slot.hitbox.drawBeam(slot.effectOffset, slot.position.y);
				}
			}
		}

		slot.hitbox.end();

		// The colour is put back to white so the draws that follow in the frame are not tinted.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}


	// drawFighterOverlays draws the guard effects and front beams on top of both fighters.
	private void drawFighterOverlays() {
		// The guard effect for state 9 is picked by maxStamina: 24 or less gives guardEffect3Anim,
		// 25 to 48 guardEffect2Anim, and above that guardEffect1Anim. It is placed 15 units ahead
		// and drawn 72 wide, both multiplied by hp.
		if (hud.player().spawnCount == 9) {
			TextureRegion guardEffect = hud.player().maxStamina <= 24 ? GameAssets.guardEffect3Anim.getKeyFrame(hud.player().totalTime)
					: hud.player().maxStamina <= 48 ? GameAssets.guardEffect2Anim.getKeyFrame(hud.player().totalTime)
							: GameAssets.guardEffect1Anim.getKeyFrame(hud.player().totalTime);

				game.frameTimer.drawSprite(hud.player().position.x + hud.player().hp * 15, hud.player().position.y + 13.0f,
						hud.player().hp * 72, 120.0f, guardEffect);

		}

		// For a fighter that is not crouching, moves 12 and 15 draw the back beam on top and every
		// other move draws drawBeamFront.
		if (hud.player().spawnCount == 21) {
			if (hud.player().getMoveId() == 12) {
				if (!hud.player().crouching) {
					hud.player().hitbox.drawBeam(hud.player().effectOffset, hud.player().position.y);
				}
			} else if (hud.player().getMoveId() == 15) {
				if (!hud.player().crouching) {
					hud.player().hitbox.drawBeam(hud.player().effectOffset, hud.player().position.y);
				}
			} else {
				if (!hud.player().crouching) {
					hud.player().hitbox.drawBeamFront(hud.player().effectOffset, hud.player().position.y);
				}
			}
		}

		if (hud.enemy().spawnCount == 9) {
			TextureRegion guardEffect = hud.enemy().maxStamina <= 24 ? GameAssets.guardEffect3Anim.getKeyFrame(hud.enemy().totalTime)
					: hud.enemy().maxStamina <= 48 ? GameAssets.guardEffect2Anim.getKeyFrame(hud.enemy().totalTime)
						: GameAssets.guardEffect1Anim.getKeyFrame(hud.enemy().totalTime);

			game.frameTimer.drawSprite(hud.enemy().position.x + hud.enemy().hp * 15, hud.enemy().position.y + 13.0f,
					hud.enemy().hp * 72, 120.0f, guardEffect);

		}

		if (hud.enemy().spawnCount == 21) {
			if (hud.enemy().getMoveId() == 12) {
				if (!hud.enemy().crouching) {
					hud.enemy().hitbox.drawBeam(hud.enemy().effectOffset, hud.enemy().position.y);
				}
			} else if (hud.enemy().getMoveId() == 15) {
				if (!hud.enemy().crouching) {
					hud.enemy().hitbox.drawBeam(hud.enemy().effectOffset, hud.enemy().position.y);
				}
			} else {
				if (!hud.enemy().crouching) {
					hud.enemy().hitbox.drawBeamFront(hud.enemy().effectOffset, hud.enemy().position.y);
				}
			}
		}
	}

	// drawResultMenu dims the screen and draws the result panel of the current page.
	private void drawResultMenu(float dt) {
		// The grow animation is advanced before drawing, so the first frame already shows one
		// step.
		tickMenuAnimation(dt);

		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, 480.0f, 320.0f,
				game.input.getRegion("dark_bg"));

		// While the panel grows only the bare panel is drawn, and the page content is skipped.
		if (growWidth != 0.0f) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, growWidth + 420.0f,
					growHeight + 240.0f, game.input.getRegion("menu_bg"));
			return;
		}

		if (resultPage == 0) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, 420.0f, 240.0f,
					game.input.getRegion("menu_bg"));

			// The next button is drawn 5 units further right while nextPressed is set, as press
			// feedback.
			if (!nextPressed) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 440.0f, 38.0f, 35.0f, 40.0f,
						game.input.getRegion("next_btn"));
				return;
			}

			game.frameTimer.drawSprite(camera.position.x - 240.0f + 440.0f + 5.0f, 38.0f, 35.0f, 40.0f,
					game.input.getRegion("next_btn"));
			return;
		}

		if (resultPage == 1) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, 420.0f, 240.0f,
					game.input.getRegion("menu_bg"));

			// The watch_ad icon at x 280 lines up with the Watch Ad text that drawStatsScreen
			// writes when showWatchAd is set.
			if (showWatchAd) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 280.0f, 160.0f, 48.0f, 48.0f,
						game.input.getRegion("watch_ad"));
			}

			if (!nextPressed) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + 440.0f, 38.0f, 35.0f, 40.0f,
						game.input.getRegion("next_btn"));
				return;
			}

			game.frameTimer.drawSprite(camera.position.x - 240.0f + 440.0f + 5.0f, 38.0f, 35.0f, 40.0f,
					game.input.getRegion("next_btn"));
			return;
		}

		// Any page other than 0 and 1 uses a smaller 380 by 170 panel for the Continue or Restart
		// choice.
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, 380.0f, 170.0f,
				game.input.getRegion("menu_bg"));
	}

	// drawStatsScreen draws the text of the current result page.
	private void drawStatsScreen(float dt) {
		float difficultyBonus = 0.0f;

		// Text waits for growWidth to reach 0, the same test drawResultMenu uses, so nothing is
		// written on a panel that is still growing.
		if (growWidth == 0.0f) {
			if (resultPage == 0) {
				GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font36.drawText("Score:", camera.position.x - 240.0f + 69.0f, 239.0f);
				GameAssets.font36.drawText("" + hud.score, camera.position.x - 240.0f + 156.0f, 239.0f);
				GameAssets.font36.drawText("Coins:", camera.position.x - 240.0f + 250.0f, 239.0f);
				GameAssets.font36.drawText("" + hud.rewardUnits, camera.position.x - 240.0f + 336.0f, 239.0f);
				GameAssets.font36.finish();

				GameAssets.font20.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font20.drawText("Health:", camera.position.x - 240.0f + 41.0f, 213.0f);
				// The percentage adds the player's and the support's maxHp over 456, two full
				// 228-unit bars. With 114 and 228 it is 342 / 456, shown as 75%.
				float healthPercent = ((float) hud.player().maxHp + hud.playerSupport().maxHp) / 456.0f * 100.0f;
				GameAssets.font20.drawRightAligned((int) healthPercent + "%", camera.position.x - 240.0f + 430.0f, 213.0f);
				GameAssets.font20.drawText("Teleport Used:", camera.position.x - 240.0f + 41.0f, 191.0f);
				GameAssets.font20.drawRightAligned("" + (hud.player().reduceHpCalls + hud.playerSupport().reduceHpCalls),
						camera.position.x - 240.0f + 430.0f, 191.0f);
				GameAssets.font20.drawText("Attacks Used:", camera.position.x - 240.0f + 41.0f, 169.0f);
				GameAssets.font20.drawRightAligned("" + (hud.player().counterK + hud.playerSupport().counterK),
						camera.position.x - 240.0f + 430.0f, 169.0f);
				GameAssets.font20.drawText("Super Attacks Used:", camera.position.x - 240.0f + 41.0f, 147.0f);
				GameAssets.font20.drawRightAligned("" + (hud.player().counterL + hud.playerSupport().counterL),
						camera.position.x - 240.0f + 430.0f, 147.0f);
				GameAssets.font20.drawText("Ultimate Used:", camera.position.x - 240.0f + 41.0f, 125.0f);
				GameAssets.font20.drawRightAligned("" + (hud.player().counterM + hud.playerSupport().counterM),
						camera.position.x - 240.0f + 430.0f, 125.0f);
				GameAssets.font20.drawText("Highest Combo:", camera.position.x - 240.0f + 41.0f, 103.0f);
				GameAssets.font20.drawRightAligned("" + hud.hitCount, camera.position.x - 240.0f + 430.0f, 103.0f);
				GameAssets.font20.drawText("Rank Bonus:", camera.position.x - 240.0f + 41.0f, 81.0f);
				// Rank Bonus is the same percentage plus 100, so the 75% example shows 175%.
				GameAssets.font20.drawRightAligned((int) (healthPercent + 100.0f) + "%", camera.position.x - 240.0f + 430.0f, 81.0f);
				GameAssets.font20.drawText("Difficulty Bonus:", camera.position.x - 240.0f + 41.0f, 59.0f);

				// hud.frameIndex 2 gives x3.0, 1 gives x1.0, anything else x0.0. Concatenating a
				// float prints the ".0".
				if (hud.frameIndex == 2) {
					difficultyBonus = 3.0f;
				} else if (hud.frameIndex == 1) {
					difficultyBonus = 1.0f;
				}

				GameAssets.font20.drawRightAligned("x" + difficultyBonus, camera.position.x - 240.0f + 430.0f, 59.0f);
				GameAssets.font20.finish();
				return;
			}

			if (resultPage == 1) {
				GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				GameAssets.font36.drawText("High Score:", camera.position.x - 240.0f + 57.0f, 200.0f);
				GameAssets.font36.drawText("" + GameSettings.highScore, camera.position.x - 240.0f + 137.0f, 160.0f);
				GameAssets.font36.drawText("Total Coins:", camera.position.x - 240.0f + 57.0f, 100.0f);
				GameAssets.font36.drawText("" + GameSettings.totalCoins, camera.position.x - 240.0f + 137.0f, 60.0f);

				if (showWatchAd) {
					GameAssets.font36.drawText("Watch Ad", camera.position.x - 240.0f + 310.0f, 140.0f);
					GameAssets.font36.drawText("+100 Coins", camera.position.x - 240.0f + 290.0f, 110.0f);
				}

				GameAssets.font36.finish();
				return;
			}

			GameAssets.font36.setColor(1.0f, 1.0f, 1.0f, 1.0f);

			// With difficulty 1, Continue shows only when the enemy's state is 1, the case in
			// which drawResultsBack plays the win banner. Difficulty 3 always shows Continue, and
			// any other difficulty shows Restart Match.
			if (CharacterSelectScreen.difficulty == 1) {
				if (stage.enemy().getState() == 1) {
					GameAssets.font36.drawCentered("Continue", camera.position.x - 240.0f + 240.0f, 175.0f);
				}
			} else if (CharacterSelectScreen.difficulty == 3) {
				GameAssets.font36.drawCentered("Continue", camera.position.x - 240.0f + 240.0f, 175.0f);
			} else {
				GameAssets.font36.drawCentered("Restart Match", camera.position.x - 240.0f + 240.0f, 175.0f);
			}

			GameAssets.font36.drawCentered("Return To Character Select", camera.position.x - 240.0f + 240.0f, 110.0f);
			GameAssets.font36.finish();
		}
	}

	// updateShadow grows the dark circle around a fighter until it covers the view, or shrinks it back.
	private void updateShadow(Fighter2 slot, float dt) {
		// Takes at most one step per call once shadowTimer reaches 0.01, and each step draws the
		// circle at shadowRadius * 32 units around the fighter, so it changes by 32 units per
		// step. On calls where the timer has not filled, no circle is drawn.
		shadowTimer += dt;

		if (shadowTimer >= 0.01) {
			shadowTimer = 0.0f;

			// Without an active combo the circle grows; with one it shrinks back and sets superActive
			// once shadowRadius is 1 or less.
			if (!slot.comboActive) {
				game.frameTimer.beginBatch(game.input.texture);
				game.frameTimer.drawSprite(slot.position.x, slot.position.y, shadowRadius * 32, shadowRadius * 32,
						game.input.getRegion("dark_circle_bg"));
				game.frameTimer.endBatch();

				// Sets superActive once the circle's radius, shadowRadius * 16, exceeds the distance to
				// both view edges, so the circle covers the visible width. For a fighter in the
				// middle of a 480-wide view, the radius must pass 240, which happens at
				// shadowRadius 16.
				if (shadowRadius * 32 / 2 > slot.position.x - Fighter.minX
						&& shadowRadius * 32 / 2 > Fighter.defaultHeight - slot.position.x) {
					slot.superActive = true;
				}

				// shadowRadius is raised after the coverage test, so the test uses the size just
				// drawn.
				shadowRadius++;
				return;
			}

			// With a combo active the circle shrinks one step per tick; superActive is set once it
			// reaches 1 or less, and shadowRadius stays at that value.
			game.frameTimer.beginBatch(game.input.texture);
			game.frameTimer.drawSprite(slot.position.x, slot.position.y, shadowRadius * 32, shadowRadius * 32,
					game.input.getRegion("dark_circle_bg"));
			game.frameTimer.endBatch();

			if (shadowRadius <= 1) {
				slot.superActive = true;
				return;
			}

			shadowRadius--;
		}
	}

	// drawEffects draws the charge and transform auras, the teleport effect and the hit effects.
	private void drawEffects() {
		// Charge aura for state 8 at a fixed height of y 94, keyed to the fighter's totalTime.
		if (hud.player().spawnCount == 8) {
			TextureRegion aura = GameAssets.chargeAnim.getKeyFrame(hud.player().totalTime);
			game.frameTimer.drawSprite(hud.player().position.x, 94.0f, 192.0f, 128.0f, aura);
		}

		if (hud.enemy().spawnCount == 8) {
			TextureRegion aura = GameAssets.chargeAnim.getKeyFrame(hud.enemy().totalTime);
			game.frameTimer.drawSprite(hud.enemy().position.x, 94.0f, 192.0f, 128.0f, aura);
		}

		// The player's transform and teleport effects are skipped entirely while view's
		// player1HasEffect flag is set.
		if (!hud.hud.player1HasEffect) {
			if (hud.player().comboActive) {
				if (hud.player().spawnCount == 17) {
					// State 17 turns the transform effect 90 degrees and places it 48 units below
					// position.y; other states place it an eighth of the character height below,
					// at half the character's size.
					game.frameTimer.drawRotated(hud.player().position.x, hud.player().position.y - 48.0f,
							hud.hud.firstWidth() / 2, hud.hud.firstHeight() / 2, 90.0f,
							GameAssets.transformEffectAnim.getKeyFrame(hud.player().totalTime));
				} else {
					game.frameTimer.drawSprite(hud.player().position.x,
							hud.player().position.y - hud.hud.firstHeight() / 8,
							hud.hud.firstWidth() / 2, hud.hud.firstHeight() / 2,
							GameAssets.transformEffectAnim.getKeyFrame(hud.player().totalTime));
				}
			}

			// The teleport effect is drawn while the fighter is superActive, not in a combo, and the
			// shared GameAssets.lightningAnim animation has not finished.
			if (hud.player().superActive && !GameAssets.lightningAnim.finished && !hud.player().comboActive) {
				// nextFrame advances the shared lightningAnim by hud.speed; if both sides qualify
				// in one frame it is advanced twice, once by each block.
				TextureRegion teleportFrame = GameAssets.lightningAnim.nextFrame(hud.speed);
				game.frameTimer.drawSprite(hud.player().position.x, 190.0f, teleportFrame.width * 1.5f,
						teleportFrame.height * 1.5f, teleportFrame);

				if (GameAssets.lightningAnim.frameIndex > 0) {
					// The side dust uses the frame one behind the lightning frame and is drawn
					// twice, 96 units to either side, the right copy mirrored by its negative
					// width.
					TextureRegion sideFrame = GameAssets.dustAnim.getFrame(GameAssets.lightningAnim.frameIndex - 1);
					game.frameTimer.drawSprite(hud.player().position.x - 96.0f, 74.0f, 256.0f, 128.0f, sideFrame);
					game.frameTimer.drawSprite(hud.player().position.x + 96.0f, 74.0f, -256.0f, 128.0f, sideFrame);
				}
			}
		}

		if (!hud.hud.player2HasEffect) {
			if (hud.enemy().comboActive) {
				if (hud.enemy().spawnCount == 17) {
					game.frameTimer.drawRotated(hud.enemy().position.x, hud.enemy().position.y - 48.0f,
							hud.hud.secondWidth() / 2, hud.hud.secondHeight() / 2, 90.0f,
							GameAssets.transformEffectAnim.getKeyFrame(hud.enemy().totalTime));
				} else {
					game.frameTimer.drawSprite(hud.enemy().position.x,
							hud.enemy().position.y - hud.hud.secondHeight() / 8,
							hud.hud.secondWidth() / 2, hud.hud.secondHeight() / 2,
							GameAssets.transformEffectAnim.getKeyFrame(hud.enemy().totalTime));
				}
			}

			if (hud.enemy().superActive && !GameAssets.lightningAnim.finished && !hud.enemy().comboActive) {
				TextureRegion teleportFrame = GameAssets.lightningAnim.nextFrame(hud.speed);
				game.frameTimer.drawSprite(hud.enemy().position.x, 190.0f, teleportFrame.width * 1.5f,
						teleportFrame.height * 1.5f, teleportFrame);

				if (GameAssets.lightningAnim.frameIndex > 0) {
					TextureRegion sideFrame = GameAssets.dustAnim.getFrame(GameAssets.lightningAnim.frameIndex - 1);
					game.frameTimer.drawSprite(hud.enemy().position.x - 96.0f, 74.0f, 256.0f, 128.0f, sideFrame);
					game.frameTimer.drawSprite(hud.enemy().position.x + 96.0f, 74.0f, -256.0f, 128.0f, sideFrame);
				}
			}
		}

		if (hud.pendingEffects.size() > 0) {
			// Finished entries are removed with i-- so the entry that moves into index i is not
			// skipped. Only stateD 0 and 1 are drawn here, in the batch draw opened on
			// game.input.texture; the other states are drawn by drawEffectsFrame.
			for (int i = 0; i < hud.pendingEffects.size(); i++) {
				if (hud.pendingEffects.get(i).done) {
					hud.pendingEffects.remove(i--);
				} else if (hud.pendingEffects.get(i).stateD == 0) {
					TextureRegion effectFrame = GameAssets.groundHitAnim.getEffectFrame(hud.speed, hud.pendingEffects.get(i));
					game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
							hud.pendingEffects.get(i).facing * 256, 128.0f, effectFrame);
				} else if (hud.pendingEffects.get(i).stateD == 1) {
					TextureRegion effectFrame = GameAssets.dustAnim.getEffectFrame(hud.speed, hud.pendingEffects.get(i));
					game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
							hud.pendingEffects.get(i).facing * 96, 64.0f, effectFrame);
				}
			}
		}
	}

	// drawEffectsFrame updates the hit effects and draws the punch, sword, guard and super sparks.
	private void drawEffectsFrame() {
		// draw calls this only while GameSettings.vfxEnabled is set, and before it opens the
		// overlay batch, since each spark type here begins its own texture batch.
		if (hud.pendingEffects.size() > 0) {
			for (int i = 0; i < hud.pendingEffects.size(); i++) {
				if (hud.pendingEffects.get(i).done) {
					hud.pendingEffects.remove(i--);
				} else {
					// Each live effect is updated here before it is drawn; drawEffects draws
					// states 0 and 1 without calling update.
					hud.pendingEffects.get(i).update();

					if (hud.pendingEffects.get(i).stateD == 2) {
						// Punch sparks use effectTextures[0] and pick their animation by stateE; a
						// variant without a branch draws nothing inside an empty batch.
						game.frameTimer.beginBatch(game.sound.effectTextures[0]);
						int variant = hud.pendingEffects.get(i).stateE;

						if (variant == 0) {
							TextureRegion region = game.sound.getAnimation("vfxpunch1").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 1) {
							TextureRegion region = game.sound.getAnimation("vfxpunch2").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							// The second punch is mirrored against the other two by negating its
							// width.
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									-region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 2) {
							TextureRegion region = game.sound.getAnimation("vfxpunch3").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						}

						game.frameTimer.endBatch();
					} else if (hud.pendingEffects.get(i).stateD == 3) {
						game.frameTimer.beginBatch(game.sound.effectTextures[2]);
						int variant = hud.pendingEffects.get(i).stateE;

						if (variant == 0) {
							TextureRegion region = game.sound.getAnimation("vfxsword1").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 1) {
							TextureRegion region = game.sound.getAnimation("vfxsword2").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							// The second sword spark is drawn 20 units below the spawn point.
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y - 20,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 2) {
							TextureRegion region = game.sound.getAnimation("vfxsword3").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 3) {
							TextureRegion region = game.sound.getAnimation("vfxsword4").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						}

						game.frameTimer.endBatch();
					} else if (hud.pendingEffects.get(i).stateD == 4) {
						game.frameTimer.beginBatch(game.sound.effectTextures[0]);
						int variant = hud.pendingEffects.get(i).stateE;

						if (variant == 0) {
							TextureRegion region = game.sound.getAnimation("vfxguardhit1").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 1) {
							TextureRegion region = game.sound.getAnimation("vfxguardhit2").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						}

						game.frameTimer.endBatch();
					} else if (hud.pendingEffects.get(i).stateD == 6) {
						game.frameTimer.beginBatch(game.sound.effectTextures[1]);
						TextureRegion region = game.sound.getAnimation("vfxsuperhit").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
						game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
								region.width * hud.pendingEffects.get(i).facing, region.height, region);
						game.frameTimer.endBatch();
					} else if (hud.pendingEffects.get(i).stateD == 7) {
						game.frameTimer.beginBatch(game.sound.effectTextures[1]);
						int variant = hud.pendingEffects.get(i).stateE;

						if (variant == 0) {
							TextureRegion region = game.sound.getAnimation("vfxsuperpunch1").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 1) {
							TextureRegion region = game.sound.getAnimation("vfxsuperpunch2").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						} else if (variant == 2) {
							TextureRegion region = game.sound.getAnimation("vfxsuperpunch3").getEffectFrame(hud.speed, hud.pendingEffects.get(i));
							game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
									region.width * hud.pendingEffects.get(i).facing, region.height, region);
						}

						game.frameTimer.endBatch();
					} else if (hud.pendingEffects.get(i).stateD == 5) {
						// stateD 5 is drawn at 1.25 times its region size, in a batch begun on
						// that region's own texture.
						TextureRegion region = GameAssets.vfxAnim.getEffectFrame(hud.speed, hud.pendingEffects.get(i));
						game.frameTimer.beginBatch(region.texture);
						game.frameTimer.drawSprite(hud.pendingEffects.get(i).spawnPoint.x, hud.pendingEffects.get(i).spawnPoint.y,
								region.width * 1.25f, region.height * 1.25f, region);
						game.frameTimer.endBatch();
					}
				}
			}
		}
	}

	// updateWinMessage plays the win banner sequence and waits for the results overlay.
	private void updateWinMessage(float dt) {
		// drawResultsBack calls this when the enemy's state is 1 and updateLoseMessage when the
		// player's state is 1; if both are 1 in one frame, both add dt to tickTimer.
		this.tickTimer += dt;
		tickBackgroundScroll(dt);

		// Same timeline as the lose banner, with you_win_title shown from 2 to 4 s.
		if (this.tickTimer <= 2.0f) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, bannerOffset + 393.0f,
					bannerOffset + 73.0f, game.input.getRegion("thats_enough_title"));
			return;
		}

		if (this.tickTimer <= 4.0f) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 160.0f, bannerOffset + 232.0f,
					bannerOffset + 63.0f, game.input.getRegion("you_win_title"));
			return;
		}

		resultShown = true;
	}

	// tickMenuAnimation grows the result panel while growWidth is not zero.
	private void tickMenuAnimation(float dt) {
		// The win or lose banner leaves tickTimer above 4 s, so the first call takes a step and
		// clears it.
		this.tickTimer += dt;

		if (this.tickTimer >= 0.01) {
			this.tickTimer = 0.0f;

			// -300 and -180 reach 0 together after 15 steps of 20 and 12 units, so the panel grows
			// from 120 by 60 to 420 by 240.
			if (growWidth != 0.0f) {
				growWidth += 20.0f;
				growHeight += 12.0f;
			}
		}
	}

	// updateCamera follows both fighters and clamps the view inside the stage limits.
	private void updateCamera() {
		// The camera follows the midpoint only while the fighters are closer than 480 minus half
		// of each width minus 20, so both fit with a margin; further apart, it stays where it is.
		// With two 60-wide fighters the limit is 400 units.
		if (camera.position.x != (hud.player().position.x + hud.enemy().position.x) / 2.0f
				&& Math.abs(hud.player().position.x - hud.enemy().position.x)
						< 480.0f - hud.player().width / 2.0f - hud.enemy().width / 2.0f - 20.0f) {
			// Each panCameraTo call adds dt to panTimer, so three calls per frame can take up to
			// three 1-unit steps: with dt 0.016 the camera moves 3 units per frame. Within 10
			// units it snaps to the midpoint.
			if (Math.abs((hud.player().position.x + hud.enemy().position.x) / 2.0f - camera.position.x) > 10.0f) {
				panCameraTo(hud.speed, (hud.player().position.x + hud.enemy().position.x) / 2.0f);
				panCameraTo(hud.speed, (hud.player().position.x + hud.enemy().position.x) / 2.0f);
				panCameraTo(hud.speed, (hud.player().position.x + hud.enemy().position.x) / 2.0f);
			} else {
				camera.position.x = (hud.player().position.x + hud.enemy().position.x) / 2.0f;
			}

			// Clamp after panning so the 480-wide view never shows past minBound or maxBound.
			if (camera.position.x - 240.0f < Fighter.minBound) {
				camera.position.x = Fighter.minBound + 240.0f;
			}

			if (camera.position.x + 240.0f > Fighter.maxBound) {
				camera.position.x = Fighter.maxBound - 240.0f;
			}

			// Publishing the clamped edges lets updateShadow measure against the view actually
			// shown.
			Fighter.minX = camera.position.x - 240.0f;
			Fighter.defaultHeight = camera.position.x + 240.0f;
		}

		// apply runs every frame, even when the camera did not move.
		camera.apply();
	}

	// tickBackgroundScroll moves bannerOffset towards zero so the banners grow to full size.
	private void tickBackgroundScroll(float dt) {
		// bannerOffset rises 1 per tick; from -80 it reaches 0 after 80 ticks and stays there
		// until a caller resets it.
		bannerTimer += dt;

		if (bannerTimer >= 0.01) {
			if (bannerOffset != 0.0f) {
				bannerOffset += 1.0f;
			}
			bannerTimer = 0.0f;
		}
	}


	// tickPanelSlide shrinks the confirmation panel down to its normal size.
	private void tickPanelSlide(float dt) {
		// Shares tickTimer with updateMenuSlide; drawPauseBack draws only one of the two panels
		// per frame, so only one of them adds dt.
		this.tickTimer += dt;

		if (this.tickTimer >= 0.01) {
			this.tickTimer = 0.0f;

			// 10 ticks bring 120 and 70 to 0 together, shrinking the panel from 300 by 170 to 180
			// by 100.
			if (panelWidthOffset != 0.0f) {
				panelWidthOffset -= 12.0f;
				panelHeightOffset -= 7.0f;
			}
		}
	}

	// updateMeters fills the shown health, energy and teleport counters during the intro.
	private void updateMeters(Fighter2 slot, float dt) {
		// While grounded (paused) is set the timers stay frozen, so the meters stop filling.
		if (!hud.grounded) {
			slot.barTimer += dt;
			slot.teleportBarTimer += dt;
		}

		if (slot.barTimer >= 0.01) {
			slot.barTimer = 0.0f;

			// Health rises by 2 per tick and stops once it is not below maxHp, so from 0 an odd
			// maxHp ends 1 above it: maxHp 113 stops at 114. Energy rises by 1 per tick up to 114,
			// and teleports by 1 every 0.4 s up to 4.
			if (slot.displayedHealth < slot.maxHp) {
				slot.displayedHealth += 2;
			}

			if (slot.displayedEnergy < 114) {
				slot.displayedEnergy++;
			}
		}

		if (slot.teleportBarTimer >= 0.4) {
			slot.teleportBarTimer = 0.0f;

			if (slot.displayedTeleports < 4) {
				slot.displayedTeleports++;
			}

		}
	}

	// fillUltimateMeter grows extraTimer, used by the player support's dark arc, up to 10.
	private void fillUltimateMeter(float dt) {
		// While paused the timer stays frozen.
		if (!hud.grounded) {
			// Rises 5 units per second of dt, so from 0 it takes 2 seconds to reach the cap of 10.
			hud.extraTimer += dt * 5.0f;

			if (hud.extraTimer > 10.0f) {
				hud.extraTimer = 10.0f;
			}
		}
	}

	// fillSuperMeter grows waitTimerB, used by the enemy support's dark arc, up to 10.
	private void fillSuperMeter(float dt) {
		// While paused the timer stays frozen.
		if (!hud.grounded) {
			hud.waitTimerB += dt * 5.0f;

			if (hud.waitTimerB > 10.0f) {
				hud.waitTimerB = 10.0f;
			}
		}
	}

	// nextButtonFrame advances the small pressed-button feedback animation.
	private float nextButtonFrame(float dt) {
		// The pressed button grows by one step per tick, up to 8.
		this.buttonTimer += dt;

		// Grows one step per tick up to 8; drawControls adds it to the pressed button's size, so a
		// pressed 64 by 32 button grows from 62 by 30 to 70 by 38 before scaling.
		if (this.buttonTimer >= 0.01) {
			if (this.buttonFrame < 8.0f) {
				this.buttonFrame++;
			}
			this.buttonTimer = 0.0f;
		}

		return this.buttonFrame;
	}

	// panCameraTo smoothly pans camera.x toward the next target instead of snapping.
	private void panCameraTo(float dt, float targetX) {
		// The camera moves one unit per tick.
		this.panTimer += dt;

		// One unit per step towards targetX; when the camera is less than a unit away the second
		// test undoes the first, so it stops within a unit, and updateCamera snaps it once it is
		// within 10.
		if (this.panTimer >= 0.01) {
			if (camera.position.x < targetX) {
				camera.position.x += 1.0f;
			}

			if (camera.position.x > targetX) {
				camera.position.x -= 1.0f;
			}

			this.panTimer = 0.0f;
		}
	}

	// updateBannerSlide slides the mission banner in while canMove is set and out again afterwards.
	private float updateBannerSlide(float dt) {
		// Once fully shown, the banner stays for three seconds before canMove is cleared.
		this.slideTimer += dt;

		// slideTimer is cleared on every tick while the banner moves, and only keeps adding up
		// once the banner is fully shown with canMove set. Sliding in or out by 2 per tick takes
		// 40 ticks.
		if (this.slideTimer >= 0.01) {
			if (slideOffset > 0.0f) {
				if (stage.canMove) {
					slideOffset -= 2.0f;
				}
			}

			if (slideOffset < 80.0f) {
				if (!stage.canMove) {
					slideOffset += 2.0f;
				}
			}

			if (slideOffset == 0.0f) {
				if (stage.canMove) {
					if (this.slideTimer > 3.0f) {
						stage.canMove = false;
					}
				} else {
					this.slideTimer = 0.0f;
				}
			} else {
				this.slideTimer = 0.0f;
			}
		}

		return slideOffset;
	}

	// updateGotOffset shrinks the "got" stamp down to its normal size.
	private float updateGotOffset(float dt) {
		// From 35 in steps of 5 the offset reaches 0 after 7 ticks, so the stamp shrinks from 60
		// by 60 to 25 by 25.
		this.gotTimer += dt;

		if (this.gotTimer >= 0.01) {
			if (gotOffset != 0) {
				gotOffset -= 5;
			}
			this.gotTimer = 0.0f;
		}

		return gotOffset;
	}

	// onOffText converts a boolean into the label shown by the CPU settings.
	private String onOffText(boolean enabled) {
		if (enabled) {
			return "on";
		}

		return "off";
	}

	// updateMenuSlide animates the pause/menu panel opening and closing.
	private void updateMenuSlide(float dt) {
		// Shares tickTimer with tickPanelSlide; only one of the two runs in a given pause frame.
		this.tickTimer += dt;

		if (this.tickTimer >= 0.01) {
			this.tickTimer = 0.0f;

			// Opening runs until menuSlideX reaches 0 and closing until it is back at -100, 10
			// ticks each way. After closing ends, the next tick starts opening again if the menu
			// is still drawn, since -100 is not 0 and menuClosing is now clear.
			if (menuSlideX != 0.0f && !menuClosing) {
				menuSlideX += 10.0f;
				menuSlideY += 8.0f;
			} else if (menuClosing && menuSlideX != -100.0f) {
				menuSlideX -= 10.0f;
				menuSlideY -= 8.0f;
			}

			if (menuSlideX == -100.0f) {
				menuClosing = false;
				menuClosed = true;
			}
		}
	}

	// drawPanel draws the confirmation dialog background at its current size.
	private void drawPanel(float dt) {
		tickPanelSlide(dt);

		// The panel's settled size is 180 by 100; while shrinking it is larger by the remaining
		// offsets.
		if (panelWidthOffset != 0.0f) {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240f, 160.0f, 180.0f + panelWidthOffset,
					100.0f + panelHeightOffset, game.input.getRegion("menu_bg"));
		} else {
			game.frameTimer.drawSprite(camera.position.x - 240.0f + 240f, 160.0f, 180.0f, 100.0f,
					game.input.getRegion("menu_bg"));
		}
	}

	// drawConfirmDialog draws the yes/no confirmation prompt.
	private void drawConfirmDialog() {
		// The prompt waits for the panel to settle at 180 by 100.
		if (panelWidthOffset == 0.0f) {
			GameAssets.font30.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			GameAssets.font30.drawCentered("Are you sure?", camera.position.x - 240.0f + 240f, 160f);
			GameAssets.font30.drawCentered("Yes", camera.position.x - 240.0f + 200f, 125f);
			GameAssets.font30.drawCentered("No", camera.position.x - 240.0f + 280f, 125f);
			GameAssets.font30.finish();
		}
	}

	// drawBackground draws the stage art behind both fighters.
	private void drawBackground() {
		// The stage art is keyed to the player's totalTime and drawn 840 wide around x velocityX +
		// 240, so with velocityX 0 it spans x -180 to 660, 180 units past each side of a view from
		// 0 to 480.
		TextureRegion backgroundSprite = hud.effects.animation.getKeyFrame(hud.player().totalTime);
		game.frameTimer.beginBatch(hud.effects.texture);
		game.frameTimer.drawSprite(hud.velocityX + 240.0f, hud.velocityY + 160.0f, 840.0f, 320.0f,
				backgroundSprite);

		game.frameTimer.endBatch();
	}

	// drawControls renders the touch buttons, enlarging the one that is pressed.
	private void drawControls(Fighter2 slot, float dt) {
		// The pause button is always drawn at the top centre of the view, in both layouts.
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240.0f, 284.0f, 32f, 32.0f,
				game.input.getRegion("pause_btn"));

		// GameSettings.buttonLayout 0 selects the separate touch buttons; any other value selects
		// the d-pad and four-button pad.
		if (GameSettings.buttonLayout == 0) {

			// getDamage(slot) returns one code per frame, so at most one button is drawn pressed
			// and nextButtonFrame advances once per frame: 1 left, 10 up, 2 right, 4 guard, 3
			// charge, 5 attack, 7 ultimate, 6 super. The height reads buttonFrame after the
			// width's call has advanced it.
			if (hud.getDamage(slot) == 1) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.leftBtnX,
						GameSettings.leftBtnY, (nextButtonFrame(dt) - 2.0f + 64.0f)
								* GameSettings.leftBtnSize,
						(buttonFrame - 2.0f + 32f) * GameSettings.leftBtnSize,
						game.input.getRegion("left_btn"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.leftBtnX,
						GameSettings.leftBtnY, 64f * GameSettings.leftBtnSize,
						32f * GameSettings.leftBtnSize, game.input.getRegion("left_btn"));
			}

			if (hud.getDamage(slot) == 10) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.upBtnX, GameSettings.upBtnY,
						(nextButtonFrame(dt) - 2.0f + 32f) * GameSettings.upBtnSize,
						(buttonFrame - 2.0f + 32f) * GameSettings.upBtnSize,
						game.input.getRegion("up_btn"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.upBtnX, GameSettings.upBtnY,
						32f * GameSettings.upBtnSize, 32f * GameSettings.upBtnSize,
						game.input.getRegion("up_btn"));
			}

			if (hud.getDamage(slot) == 2) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.rightBtnX,
						GameSettings.rightBtnY, (nextButtonFrame(dt) - 2.0f + 64.0f)
								* GameSettings.rightBtnSize,
						(buttonFrame - 2.0f + 32f) * GameSettings.rightBtnSize,
						game.input.getRegion("right_btn"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.rightBtnX,
						GameSettings.rightBtnY, 64f * GameSettings.rightBtnSize,
						32f * GameSettings.rightBtnSize, game.input.getRegion("right_btn"));
			}

			// The guard button appears only while slot.guarding is set.
			if (slot.guarding) {
				if (hud.getDamage(slot) == 4) {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.guardBtnX,
							GameSettings.guardBtnY,
							(nextButtonFrame(dt) - 2.0f + 64.0f) * GameSettings.guardBtnSize,
							(buttonFrame - 2.0f + 32f) * GameSettings.guardBtnSize,
							game.input.getRegion("guard_btn"));
				} else {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.guardBtnX,
							GameSettings.guardBtnY, 64f * GameSettings.guardBtnSize,
							32f * GameSettings.guardBtnSize, game.input.getRegion("guard_btn"));
				}
			}

			if (hud.getDamage(slot) == 3) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.chargeBtnX,
						GameSettings.chargeBtnY,
						(nextButtonFrame(dt) - 2.0f + 64.0f) * GameSettings.chargeBtnSize,
						(buttonFrame - 2.0f + 32f) * GameSettings.chargeBtnSize,
						game.input.getRegion("charge_btn"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.chargeBtnX,
						GameSettings.chargeBtnY, 64f * GameSettings.chargeBtnSize,
						32f * GameSettings.chargeBtnSize, game.input.getRegion("charge_btn"));
			}

			if (hud.getDamage(slot) == 5) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.attackBtnX,
						GameSettings.attackBtnY,
						(nextButtonFrame(dt) - 2.0f + 64.0f) * GameSettings.attackBtnSize,
						(buttonFrame - 2.0f + 32f) * GameSettings.attackBtnSize,
						game.input.getRegion("attack_btn"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.attackBtnX,
						GameSettings.attackBtnY, 64f * GameSettings.attackBtnSize,
						32f * GameSettings.attackBtnSize, game.input.getRegion("attack_btn"));
			}

			// The ultimate button appears only at 80 energy or more, and the super button at 40 or
			// more.
			if (slot.maxEnergy >= 80) {
				if (hud.getDamage(slot) == 7) {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.ultimateBtnX,
							GameSettings.ultimateBtnY,
							(nextButtonFrame(dt) - 2.0f + 64.0f) * GameSettings.ultimateBtnSize,
							(buttonFrame - 2.0f + 32f) * GameSettings.ultimateBtnSize,
							game.input.getRegion("ultimate_btn"));
				} else {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.ultimateBtnX,
							GameSettings.ultimateBtnY, 64f * GameSettings.ultimateBtnSize,
							32f * GameSettings.ultimateBtnSize, game.input.getRegion("ultimate_btn"));
				}
			}

			if (slot.maxEnergy >= 40) {
				if (hud.getDamage(slot) == 6) {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.superBtnX,
							GameSettings.superBtnY,
							(nextButtonFrame(dt) - 2.0f + 64.0f) * GameSettings.superBtnSize,
							(buttonFrame - 2.0f + 32f) * GameSettings.superBtnSize,
							game.input.getRegion("super_btn"));
				} else {
					game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.superBtnX,
							GameSettings.superBtnY, 64f * GameSettings.superBtnSize,
							32f * GameSettings.superBtnSize, game.input.getRegion("super_btn"));
				}
			}
		} else {
			// In the pad layout the d-pad is one sprite whose region shows the pressed direction,
			// and codes 1, 10 and 2 do not grow it. Each face button swaps its _t region for the
			// pressed one and grows by buttonFrame units, not scaled by gpadSize.
			if (hud.getDamage(slot) == 1) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.dpadX, GameSettings.dpadY,
						80f * GameSettings.dpadSize, 60f * GameSettings.dpadSize,
						game.input.getRegion("control_btns_dpad_left"));
			} else if (hud.getDamage(slot) == 10) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.dpadX, GameSettings.dpadY,
						80f * GameSettings.dpadSize, 60f * GameSettings.dpadSize,
						game.input.getRegion("control_btns_dpad_up"));
			} else if (hud.getDamage(slot) == 2) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.dpadX, GameSettings.dpadY,
						80f * GameSettings.dpadSize, 60f * GameSettings.dpadSize,
						game.input.getRegion("control_btns_dpad_right"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.dpadX, GameSettings.dpadY,
						80f * GameSettings.dpadSize, 60f * GameSettings.dpadSize,
						game.input.getRegion("control_btns_dpad_t"));
			}

			// The face buttons sit around gpadX, gpadY: b 38 units right, a 39 below, x 37 left
			// and y 37 above, each multiplied by gpadSize, with charge at the centre.
			if (hud.getDamage(slot) == 5) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f
						+ (GameSettings.gpadX + GameSettings.gpadSize * 38.0f), GameSettings.gpadY,
						40f * GameSettings.gpadSize + nextButtonFrame(dt),
						40f * GameSettings.gpadSize + buttonFrame, game.input.getRegion("control_btns_b"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f
						+ (GameSettings.gpadX + GameSettings.gpadSize * 38.0f), GameSettings.gpadY,
						40f * GameSettings.gpadSize, 40f * GameSettings.gpadSize,
						game.input.getRegion("control_btns_b_t"));
			}

			if (hud.getDamage(slot) == 3) {
				game.frameTimer.drawSprite(
						camera.position.x - 240.0f + GameSettings.gpadX,
						GameSettings.gpadY,
						32f * GameSettings.gpadSize + nextButtonFrame(dt),
						32f * GameSettings.gpadSize + buttonFrame,
						game.input.getRegion("control_btns_charge"));
			} else {
				game.frameTimer.drawSprite(
						camera.position.x - 240.0f + GameSettings.gpadX,
						GameSettings.gpadY,
						32f * GameSettings.gpadSize,
						32f * GameSettings.gpadSize,
						game.input.getRegion("control_btns_charge_t"));
			}

			if (hud.getDamage(slot) == 4) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.gpadX, GameSettings.gpadY
						- 39.0f * GameSettings.gpadSize, 40f * GameSettings.gpadSize
						+ nextButtonFrame(dt), 40f * GameSettings.gpadSize + buttonFrame,
						game.input.getRegion("control_btns_a"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.gpadX, GameSettings.gpadY
						- 39.0f * GameSettings.gpadSize, 40f * GameSettings.gpadSize,
						40f * GameSettings.gpadSize, game.input.getRegion("control_btns_a_t"));
			}

			if (hud.getDamage(slot) == 6) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f
						+ (GameSettings.gpadX - GameSettings.gpadSize * 37.0f), GameSettings.gpadY,
						40f * GameSettings.gpadSize + nextButtonFrame(dt),
						40f * GameSettings.gpadSize + buttonFrame, game.input.getRegion("control_btns_x"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f
						+ (GameSettings.gpadX - GameSettings.gpadSize * 37.0f), GameSettings.gpadY,
						40f * GameSettings.gpadSize, 40f * GameSettings.gpadSize,
						game.input.getRegion("control_btns_x_t"));
			}

			if (hud.getDamage(slot) == 7) {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.gpadX, GameSettings.gpadY
						+ 37.0f * GameSettings.gpadSize, 40f * GameSettings.gpadSize
						+ nextButtonFrame(dt), 40f * GameSettings.gpadSize + buttonFrame,
						game.input.getRegion("control_btns_y"));
			} else {
				game.frameTimer.drawSprite(camera.position.x - 240.0f + GameSettings.gpadX, GameSettings.gpadY
						+ 37.0f * GameSettings.gpadSize, 40f * GameSettings.gpadSize,
						40f * GameSettings.gpadSize, game.input.getRegion("control_btns_y_t"));
			}
		}
	}

	// drawPlayerControls draws touch controls only for local player input.
	private void drawPlayerControls(float dt) {
		drawControls(hud.player(), dt);
	}

	// drawSmallMenuBackground draws the background of the CPU settings menu.
	private void drawSmallMenuBackground() {
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240f, 160.0f, 350.0f, 170.0f, game.input.getRegion("menu_bg"));
	}

	// drawCpuSettings draws the CPU toggles.
	private void drawCpuSettings() {
		GameAssets.font30.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GameAssets.font30.drawCentered("CPU Settings:", camera.position.x - 240.0f + 240f, 210f);
		GameAssets.font30.finish();

		GameAssets.font20.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GameAssets.font20.drawText("Move", camera.position.x - 240.0f + 70f, 183f);
		// Each row's on or off text comes from the hud flag passed on that row; the left column
		// spans x 70 to 235 and the right 245 to 410, with rows 25 units apart from y 183.
		GameAssets.font20.drawRightAligned(onOffText(hud.canAttack), camera.position.x - 240.0f + 235f, 183f);
		GameAssets.font20.drawText("Attack", camera.position.x - 240.0f + 70f, 158f);
		GameAssets.font20.drawRightAligned(onOffText(hud.canJump), camera.position.x - 240.0f + 235f, 158f);
		GameAssets.font20.drawText("Full Combo", camera.position.x - 240.0f + 70f, 133f);
		GameAssets.font20.drawRightAligned(onOffText(hud.canGuard), camera.position.x - 240.0f + 235f, 133f);
		GameAssets.font20.drawText("Teleport", camera.position.x - 240.0f + 70f, 108f);
		GameAssets.font20.drawRightAligned(onOffText(hud.stunned), camera.position.x - 240.0f + 235f, 108f);
		GameAssets.font20.drawText("Rebound Teleport", camera.position.x - 240.0f + 70f, 83f);
		GameAssets.font20.drawRightAligned(onOffText(hud.cornered), camera.position.x - 240.0f + 235f, 83f);
		GameAssets.font20.drawText("Guard", camera.position.x - 240.0f + 245f, 183f);
		GameAssets.font20.drawRightAligned(onOffText(hud.wonRound), camera.position.x - 240.0f + 410f, 183f);
		GameAssets.font20.drawText("Charge", camera.position.x - 240.0f + 245f, 158f);
		GameAssets.font20.drawRightAligned(onOffText(hud.lostRound), camera.position.x - 240.0f + 410f, 158f);
		GameAssets.font20.drawText("Super Attack", camera.position.x - 240.0f + 245f, 133f);
		GameAssets.font20.drawRightAligned(onOffText(hud.airborne), camera.position.x - 240.0f + 410f, 133f);
		GameAssets.font20.drawText("Ultimate Attack", camera.position.x - 240.0f + 245f, 108f);
		GameAssets.font20.drawRightAligned(onOffText(hud.dashing), camera.position.x - 240.0f + 410f, 108f);
		GameAssets.font20.drawText("Transform", camera.position.x - 240.0f + 245f, 83f);
		GameAssets.font20.drawRightAligned(onOffText(hud.finished), camera.position.x - 240.0f + 410f, 83f);
		GameAssets.font20.finish();
	}

	// drawProjectiles draws every walker of both sides as a chatic ball.
	private void drawProjectiles() {
		// The points list must have an entry for every walker index, so each points list has to be at
		// least as long as its walkers list. Each walker is drawn as a square of speed units,
		// turned by its cooldown value.
		if (hud.animator.boundaryForce.size() > 0 || hud.inputHandler.clones.size() > 0) {
			// The two sources use separate position lists, animator.trail for
			// animator.boundaryForce and inputHandler.clonePoints for inputHandler.clones, all
			// drawn in the batch draw opened on game.input.texture.
			for (int i = 0; i < hud.animator.boundaryForce.size(); i++) {
				game.frameTimer.drawRotated(hud.animator.trail.get(i).x,
						hud.animator.trail.get(i).y,
								hud.animator.boundaryForce.get(i).speed,
								hud.animator.boundaryForce.get(i).speed,
								hud.animator.boundaryForce.get(i).cooldown,
								game.input.getRegion("chatic_ball"));
			}

			for (int i = 0; i < hud.inputHandler.clones.size(); i++) {
				game.frameTimer.drawRotated(hud.inputHandler.clonePoints.get(i).x,
						hud.inputHandler.clonePoints.get(i).y,
								hud.inputHandler.clones.get(i).speed,
								hud.inputHandler.clones.get(i).speed,
								hud.inputHandler.clones.get(i).cooldown,
								game.input.getRegion("chatic_ball"));
			}
		}
	}

	// drawComboCounter renders the hit counter while a combo is active.
	private void drawComboCounter() {
		// The counter shows while hitCalls is above 0, with Hit for one hit and Hits! for more.
		if (hud.player().hitCalls > 0) {
			GameAssets.font30.setColor(1.0f, 0.97f, 0.0f, 1.0f);

			if (hud.player().hitCalls == 1) {
				GameAssets.font30.drawText("Hit", camera.position.x - 240.0f + 90f, 175f);
			} else {
				GameAssets.font30.drawText("Hits!", camera.position.x - 240.0f + 90f, 180f);
			}

			GameAssets.font30.finish();

			// Green falls by 0.03 per hit, fading the number from yellow towards red: 10 hits
			// gives 0.7, and from 34 hits it is 0 or below.
			GameAssets.font90.setColor(1.0f, 1.0f
					- (hud.player().hitCalls / 100.0f * 3.0f), 0.0f, 1.0f);
			// The number's y works out to 170 - hitCounterOffset.
			GameAssets.font90.drawRightAligned("" + hud.player().hitCalls, camera.position.x - 240.0f + 85f,
					320 - (hud.player().hitCounterOffset + 150));
			GameAssets.font90.finish();
		}
	}

	// drawDialogBackground draws the background of the combo list.
	private void drawDialogBackground() {
		game.frameTimer.drawSprite(camera.position.x - 240.0f + 240f, 160.0f, 300.0f, 170.0f, game.input.getRegion("menu_bg"));
	}

	// drawComboList shows the player's combo inputs.
	private void drawComboList() {
		GameAssets.font30.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GameAssets.font30.drawCentered("Player Combo List:", camera.position.x - 240.0f + 240f, 210f);
		GameAssets.font30.finish();

		GameAssets.font20.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GameAssets.font20.drawText("Combo 1:", camera.position.x - 240.0f + 100f, 185f);
		GameAssets.font20.drawText("Attack, Attack, Right, Attack, Attack",
				camera.position.x - 240.0f + 95f, 155f);
		GameAssets.font20.drawText("Combo 2:", camera.position.x - 240.0f + 100f, 120f);
		GameAssets.font20.drawText("Attack, Attack, Left, Attack, Attack",
				camera.position.x - 240.0f + 95f, 90f);
		GameAssets.font20.finish();
	}

	// updateDashAnimation plays both fighters' entrance before the match starts.
	private void updateDashAnimation(float dt) {
		// Frozen while grounded (paused) is set: nothing is drawn and phaseTimer stops.
		if (hud.grounded) {
			return;
		}

		// phaseTimer counts time since the entrances began; for a player without airAttack the
		// intro is held until it passes 1 s.
		phaseTimer += dt;

		// The player walks in from knockZ to position.x, moving 3 units per frame when
		// airAttack is set and jumping straight there otherwise.
		if (hud.player().knockZ < hud.player().position.x) {
			// knockZ is the walk-in x: the player walks from the left until knockZ reaches
			// position.x, and the enemy from the right until its knockZ falls to its position.x.
			hud.player().hitbox.begin();
			hud.player().hitbox.drawWalkRight(hud.player().knockZ, hud.player().position.y);
			hud.player().hitbox.end();

			if (hud.player().airAttack) {
				hud.player().knockZ += 3.0f;
			} else {
				hud.player().knockZ = hud.player().position.x;
			}
		} else if (!hud.player().dashing) {
			// Without airAttack the player is drawn idle while downed and the intro plays once
			// phaseTimer passes 1 s; with airAttack the intro plays on arrival. Both paths set
			// dashing, after which the player is drawn idle with wallHit, landed and mode cleared.
			if (hud.player().downed) {
				if (!hud.player().airAttack) {
					hud.player().hitbox.begin();
					hud.player().hitbox.drawIdle(hud.player().position.x, hud.player().position.y);
					hud.player().hitbox.end();
				}
			}

			if (!hud.player().airAttack) {
				if (phaseTimer > 1.0f) {
					hud.player().downed = false;
					hud.player().hitbox.begin();
					hud.player().hitbox.drawIntro(hud.player().position.x, hud.player().position.y);
					hud.player().hitbox.end();
					hud.player().dashing = true;
				}
			} else if (hud.player().airAttack) {
				hud.player().hitbox.begin();
				hud.player().hitbox.drawIntro(hud.player().position.x, hud.player().position.y);
				hud.player().hitbox.end();
				hud.player().dashing = true;
			}
		} else {
			hud.player().hitbox.begin();
			hud.player().hitbox.drawIdle(hud.player().position.x, hud.player().position.y);
			hud.player().hitbox.end();

			hud.player().wallHit = false;
			hud.player().landed = false;
			hud.player().mode = 0;
		}

		// The enemy stands idle while downed until the player's entrance is done, and only then
		// starts its own.
		if (hud.enemy().downed) {
			if (!hud.player().dashing) {
				hud.enemy().hitbox.begin();
				hud.enemy().hitbox.drawIdle(hud.enemy().position.x, hud.enemy().position.y);
				hud.enemy().hitbox.end();
			}
		}

		if (hud.player().dashing) {
			if (hud.enemy().knockZ > hud.enemy().position.x) {
				hud.enemy().hitbox.begin();
				hud.enemy().hitbox.drawWalkLeft(hud.enemy().knockZ, hud.enemy().position.y);
				hud.enemy().hitbox.end();

				if (hud.enemy().airAttack) {
					hud.enemy().knockZ -= 3.0f;
				} else {
					hud.enemy().knockZ = hud.enemy().position.x;
				}
			} else {
				// The enemy's intro has no 1 s hold; it plays as soon as the enemy reaches
				// position.x.
				if (!hud.enemy().dashing) {
					hud.enemy().downed = false;
					hud.enemy().hitbox.begin();
					hud.enemy().hitbox.drawIntro(hud.enemy().position.x, hud.enemy().position.y);
					hud.enemy().hitbox.end();
					hud.enemy().dashing = true;
				} else {
					hud.enemy().hitbox.begin();
					hud.enemy().hitbox.drawIdle(hud.enemy().position.x, hud.enemy().position.y);
					hud.enemy().hitbox.end();

					// Resetting phaseTimer on the frame the enemy finishes its entrance is what
					// starts the countdown. draw calls this method before updateStartCountdown,
					// and that method does nothing unless phaseTimer is exactly 0.
					phaseTimer = 0.0f;
					hud.enemy().wallHit = false;
					hud.enemy().landed = false;
					hud.enemy().mode = 0;
				}
			}
		}
	}

	// drawPauseBack draws the controls, the background of the open menu and the mission banner.
	public void drawPauseBack() {
		drawPlayerControls(hud.speed);

		// The screen is chosen by flags: guarding for the confirm prompt, attacking for the combo
		// list, hurt for the CPU settings, and the pause menu otherwise. drawPauseFront tests the
		// same flags in the same order and repeats the same resets, so both layers show the same
		// screen.
		if (hud.guarding) {
			// Putting the menu slide back to closed while the prompt is up makes the pause menu
			// slide open again when it returns.
			if (menuSlideX != -100.0f) {
				menuSlideX = -100.0f;
				menuSlideY = -80.0f;
			}

			drawPanel(hud.speed);
		} else if (hud.attacking) {
			drawDialogBackground();
		} else if (hud.hurt) {
			drawSmallMenuBackground();
		} else {
			// Restoring 120 and 70 makes the confirm panel shrink in again the next time it opens.
			if (panelWidthOffset != 120.0f) {
				panelWidthOffset = 120.0f;
				panelHeightOffset = 70.0f;
			}

			drawMenuBackground(hud.speed);
		}

		// The banner is pinned fully shown during pause, with stage.speed driving its got stamp.
		if (stage.active) {
			drawMissionBanner(stage.speed, true);
		}
	}

	// drawPauseFront draws the text of the open menu and the mission text.
	public void drawPauseFront() {
		if (hud.guarding) {
			if (menuSlideX != -100.0f) {
				menuSlideX = -100.0f;
				menuSlideY = -80.0f;
			}

			drawConfirmDialog();
		} else if (hud.attacking) {
			drawComboList();
		} else if (hud.hurt) {
			drawCpuSettings();
		} else {
			if (panelWidthOffset != 120.0f) {
				panelWidthOffset = 120.0f;
				panelHeightOffset = 70.0f;
			}

			drawPauseMenu();
		}

		if (stage.active) {
			drawMissionText();
		}
	}

	// drawPlayBack draws the controls and, unless it has slid away, the mission banner.
	public void drawPlayBack() {
		drawPlayerControls(stage.speed);

		// Once canMove is clear and the banner has slid back to 80, nothing is drawn;
		// updateBannerSlide is not called then, so the banner stays hidden until canMove is set
		// again.
		if (!stage.canMove) {
			if (slideOffset == 80.0f) {
				return;
			}
		}

		drawMissionBanner(stage.speed, false);
	}

	// drawPlayFront draws the mission text unless the banner has slid away.
	public void drawPlayFront() {
		// Same test as drawPlayBack, so the text and the banner disappear together.
		if (!stage.canMove) {
			if (slideOffset == 80.0f) {
				return;
			}
		}

		drawMissionText();
	}

	// drawResultsBack draws the win/lose banners, then the result panel, and the mission banner.
	public void drawResultsBack() {
		// Until resultShown is set the banners play: the player's state 1 gives the lose sequence
		// and the enemy's state 1 the win sequence.
		if (!resultShown) {
			if (hud.player().getState() == 1) {
				updateLoseMessage(hud.speed);
			}

			if (hud.enemy().getState() == 1) {
				updateWinMessage(hud.speed);
			}
		} else {
			drawResultMenu(hud.speed);
		}

		if (!stage.canMove) {
			if (slideOffset == 80.0f) {
				return;
			}
		}

		drawMissionBanner(stage.speed, false);
	}

	// drawResultsFront draws the result text and the mission text.
	public void drawResultsFront() {
		// drawStatsScreen also waits for the panel to finish growing before writing anything.
		if (resultShown) {
			drawStatsScreen(stage.speed);
		}

		if (!stage.canMove) {
			if (slideOffset == 80.0f) {
				return;
			}
		}

		drawMissionText();
	}

	// drawControls draws the hit counter.
	public void drawControls() {
		// This public overload takes no arguments and draws only the combo counter; the private
		// drawControls with a fighter and dt draws the touch buttons.
		drawComboCounter();
	}

	/**
	 * Reloads the stage texture and every fighter's sprite sheet, plus each tertiary sheet whose
	 * HasEffect flag on view is set; dispose releases the same set under the same flags.
	 */
	@Override
	public void update() {
		hud.effects.texture.reload();
		hud.stand.spriteAtlas.sheetTexture.reload();

		if (view.player1HasEffect) {
			hud.stand.tertiaryAtlas.sheetTexture.reload();
		}

		hud.opponent.spriteAtlas.sheetTexture.reload();

		if (view.player2HasEffect) {
			hud.opponent.tertiaryAtlas.sheetTexture.reload();
		}

		hud.target.spriteAtlas.sheetTexture.reload();

		if (view.player3HasEffect) {
			hud.target.tertiaryAtlas.sheetTexture.reload();
		}

		hud.rest.spriteAtlas.sheetTexture.reload();

		if (view.player4HasEffect) {
			hud.rest.tertiaryAtlas.sheetTexture.reload();
		}
	}

	// LevelScreen calls the scene lifecycle by these names.
	public void resume() { update(); }
	/**
	 * Forwards to draw, so both names run the same frame.
	 */
	public void drawScene(GL10 gl) { draw(gl); }

	@Override
	public void draw(GL10 gl) {
		// The camera follows the fighters only after the countdown has set knockedDown; during the
		// entrances it stays where it is.
		if (hud.knockedDown) {
			updateCamera();
		}

		// Clearing buttonFrame while the attack type is 0 makes the next pressed button grow again
		// from 0.
		if (hud.getAttackType() == 0) {
			buttonFrame = 0.0f;
		}

		drawBackground();

		// When the player has skillReady the enemy is drawn first, then the dark circle, then the
		// player on top of it; when the enemy has it the player goes first and the enemy last.
		// Otherwise each support whose countered or enabled flag is set is drawn behind both
		// fighters.
		if (hud.knockedDown) {
			if (hud.player().skillReady) {
				drawFighterGl(gl, hud.enemy());

				if (!hud.player().superActive) {
					updateShadow(hud.player(), hud.speed);
				} else {
					// Once superActive, the circle is drawn at 48 units per step of shadowRadius, half
					// again the size used while it grew.
					game.frameTimer.beginBatch(game.input.texture);
					game.frameTimer.drawSprite(hud.player().position.x, hud.player().position.y, shadowRadius * 48,
							shadowRadius * 48, game.input.getRegion("dark_circle_bg"));
					game.frameTimer.endBatch();
				}

				drawFighter(hud.player());
			} else if (hud.enemy().skillReady) {
				drawFighter(hud.player());

				if (!hud.enemy().superActive) {
					updateShadow(hud.enemy(), hud.speed);
				} else {
					game.frameTimer.beginBatch(game.input.texture);
					game.frameTimer.drawSprite(hud.enemy().position.x, hud.enemy().position.y, shadowRadius * 48,
							shadowRadius * 48, game.input.getRegion("dark_circle_bg"));
					game.frameTimer.endBatch();
				}

				drawFighterGl(gl, hud.enemy());
			} else {
				if (hud.countered) {
					drawFighter(hud.playerSupport());
				}

				if (hud.enabled) {
					drawFighter(hud.enemySupport());
				}

				drawFighter(hud.player());
				drawFighterGl(gl, hud.enemy());
			}
		} else {
			updateDashAnimation(hud.speed);
		}

		// Effect updates and the separately batched sparks come before the overlay batch, so they
		// sit under the overlays and the HUD.
		if (GameSettings.vfxEnabled) {
			drawEffectsFrame();
		}

		// One batch on game.input.texture serves the overlays, projectiles, effects and HUD; the
		// HUD methods end and reopen it around each portrait.
		game.frameTimer.beginBatch(game.input.texture);
		drawFighterOverlays();
		drawProjectiles();
		drawEffects();

		// The intro HUD fills its meters during the entrances and countdown; the full HUD shows
		// live values once knockedDown is set.
		if (hud.knockedDown) {
			drawHudFull();
		} else {
			drawHudBasic();
		}

		// While grounded (paused) is set, the modes saved during play are written back each frame so both
		// fighters keep their mode. During play they are saved every frame.
		if (hud.grounded) {
			hud.player().mode = savedModeA;
			hud.enemy().mode = savedModeB;
		} else if (hud.knockedDown) {
			savedModeA = hud.player().mode;
			savedModeB = hud.enemy().mode;
		} else {
			// The countdown runs only before the match starts and never while paused, since the
			// grounded branch is tested first.
			updateStartCountdown(hud.speed);
		}
	}

	@Override
	public void dispose() {
		// Dispose the textures; fighters whose sprite renderer is missing get a new one.
		hud.effects.texture.dispose();
		hud.stand.spriteAtlas.sheetTexture.dispose();

		if (view.player1HasEffect) {
			hud.stand.tertiaryAtlas.sheetTexture.dispose();
		}

		hud.opponent.spriteAtlas.sheetTexture.dispose();

		if (view.player2HasEffect) {
			hud.opponent.tertiaryAtlas.sheetTexture.dispose();
		}

		// A rebuilt renderer comes with wallHit and landed cleared, the same flags
		// updateStartCountdown clears; the stand and opponent sheets are disposed before these
		// renderers are rebuilt.
		if (hud.stand.hitbox == null) {
			hud.stand.hitbox = createCharacter(hud.stand, hud.hud.firstId(), hud.hud.firstBounds());
			hud.stand.wallHit = false;
			hud.stand.landed = false;
		}

		if (hud.opponent.hitbox == null) {
			hud.opponent.hitbox = createCharacter(hud.opponent, hud.hud.secondId(), hud.hud.secondBounds());
			hud.opponent.wallHit = false;
			hud.opponent.landed = false;
		}

		hud.target.spriteAtlas.sheetTexture.dispose();

		if (view.player3HasEffect) {
			hud.target.tertiaryAtlas.sheetTexture.dispose();
		}

		hud.rest.spriteAtlas.sheetTexture.dispose();

		if (view.player4HasEffect) {
			hud.rest.tertiaryAtlas.sheetTexture.dispose();
		}

		if (hud.target.hitbox == null) {
			hud.target.hitbox = createCharacter(hud.target, hud.hud.thirdId(), hud.hud.thirdBounds());
			hud.target.wallHit = false;
			hud.target.landed = false;
		}

		if (hud.rest.hitbox == null) {
			hud.rest.hitbox = createCharacter(hud.rest, hud.hud.fourthId(), hud.hud.fourthBounds());
			hud.rest.wallHit = false;
			hud.rest.landed = false;
		}
	}
}
