/*
 * Runs an on-screen editor where the player drags and resizes the touch controls over a static
 * preview of the two lifebars, then saves the arrangement. update() routes touches by screenState:
 * in state 1 any release leaves the instruction text for the editor. In state 2,
 * handleGameTouches() selects a control on press, resizes it with the two zoom circles, moves it
 * on drag, and handles the Reset and Done menu on release. Edits go straight into GameSettings
 * fields, and the Circle hit areas are kept in step by hand, either per case or through
 * placeButtonCircles(). present() reads those same GameSettings values each frame, so a move shows
 * on the next draw.
 */
package game;

import app.core.GameScreen;
import geometry.Circle;
import geometry.Collisions;
import geometry.Vector2;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import framework.Engine;
import framework.Input;

public class ControlsScreen extends GameScreen {
	/**
	 * Hit area for the settings icon that present() draws at (240, 284); its radius of 48 reaches
	 * well past the 32-pixel sprite. A press on it clears the selection, and a release toggles the
	 * menu.
	 */
	private Circle menuButton = new Circle(224, 268, 48);
	
	/**
	 * 1 means the instruction text and 2 means the editor. Both update() and present() branch on this
	 * value, and nothing here sets it back to 1.
	 */
	int screenState = 1;
	/**
	 * 0 means nothing is selected. 1 to 8 pick single buttons in layout 0, 9 picks the whole dpad
	 * and 10 the whole five-button group in layout 1. Drag and zoom both switch on this value, and
	 * 0 matches no case, so they do nothing.
	 */
	private int selectedButton = 0;
	private boolean menuOpen = false;
	/**
	 * Last drag position in world coordinates, copied from touchPoint before the drag switch.
	 */
	private float touchX = 0, touchY = 0;
	/**
	 * Where the magnifier sprite is drawn. The starting values (0, 12) are restored by Reset.
	 */
	private float magnifyX = 0, magnifyY = 12;
	/**
	 * Set by the first press on any control and cleared only by Reset, so the magnifier stays
	 * visible after the finger lifts.
	 */
	private boolean magnifying = false;
	/**
	 * True from a press on a zoom circle until the next release. While it is set, drag events are
	 * ignored, so a finger sliding off a zoom circle does not move the selected control.
	 */
	private boolean zooming = false;
	/**
	 * One vector reused for every event and converted in place by camera.toWorld, so it holds only
	 * the current event's point.
	 */
	private Vector2 touchPoint = new Vector2();
	
	/**
	 * Hit areas for the controls. Their centres follow the layout chosen at construction, and both
	 * the drag cases and placeButtonCircles() move them.
	 */
	private Circle leftBtn, upBtn, rightBtn;
	private Circle guardBtn, chargeBtn, attackBtn, superBtn, ultimateBtn;
	/**
	 * The two resize circles start near the origin and only move beside a control once it has been
	 * dragged.
	 */
	private Circle zoomInBtn, zoomOutBtn;
	/**
	 * Placed at the same points where present() draws the "Done" and "Reset" labels.
	 */
	private Circle menuExitBtn;
	private Circle menuResetBtn;
	
	/**
	 * Captured once from buttonLayout. present() picks a layout by this copy, and Done writes it back
	 * before saving.
	 */
	private int mode;

	/**
	 * Builds the hit areas for the layout stored at entry. In layout 0 each radius is its size
	 * times 16, so a size of 1.5 gives a radius of 24. These radii are set only here; resizing
	 * later changes the drawn sprite, not the circle.
	 */
	ControlsScreen(Engine app){
		super(app);
		
		if(GameSettings.buttonLayout == 0){
			leftBtn = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize*16);
			upBtn = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize*16);
			rightBtn = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize*16);
			guardBtn = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize*16);
			chargeBtn = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize*16);
			attackBtn = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize*16);
			superBtn = new Circle(GameSettings.superBtnX, GameSettings.superBtnY, GameSettings.superBtnSize*16);
			ultimateBtn = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, GameSettings.ultimateBtnSize*16);
		}else{
			// Dpad circles sit at fixed offsets with fixed radii, so dpadSize never moves them.
			// That is why zoom case 9 needs no call to placeButtonCircles().
			leftBtn = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - 15, 25);
			upBtn = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15, 20);
			rightBtn = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - 15, 25);
			
			// This group's offsets scale with gpadSize, as drawn: drag case 10 repeats these offsets.
			attackBtn = new Circle(GameSettings.gpadX + 38 * GameSettings.gpadSize, GameSettings.gpadY, 20);
			chargeBtn = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20);
			guardBtn = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize, 20);
			superBtn = new Circle(GameSettings.gpadX - 37 * GameSettings.gpadSize, GameSettings.gpadY, 20);
			ultimateBtn = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize, 20);
		}
		
		mode = GameSettings.buttonLayout;
		
		// A 16-radius circle at (0, 0) next to one at (0, 24) overlaps, so before any drag the
		// later zoom-in test wins in the shared region.
		zoomInBtn = new Circle(0, 0, 16);
		zoomOutBtn = new Circle(0, 24, 16);
		
		menuExitBtn = new Circle(240, 120, 30);
		menuResetBtn = new Circle(240, 160, 30);
	}
	
	@Override
	public void onBackPressed() {		
		menuOpen = !menuOpen;
	}
	
	/**
	 * Draws a fixed preview of both lifebars with no game state behind it, so the player can see
	 * what the moved controls might cover.
	 */
	private void drawLifebar(){
		//draw lifebar
		activity.frameTimer.drawTexture(118, 280, 206, 64, activity.input.getTexture("lifebar"));
		activity.frameTimer.drawTexture(92, 280, 24, 24, activity.input.getTexture("lifebar_teleport"));
		activity.frameTimer.drawTexture(108, 280, 24, 24, activity.input.getTexture("lifebar_teleport"));
		activity.frameTimer.drawTexture(124, 280, 24, 24, activity.input.getTexture("lifebar_teleport"));
		activity.frameTimer.drawTexture(140, 280, 24, 24, activity.input.getTexture("lifebar_teleport"));
		
		//draw the green and blue points
		for(int i = 0; i != 114; ++i){
			activity.frameTimer.drawTexture(92 + i, 300, 13, 12, activity.input.getTexture("lifebar_green_point"));
		}
		for(int i = 0; i != 114; ++i){
			activity.frameTimer.drawTexture(87 + i, 268, 13, 12, activity.input.getTexture("lifebar_blue_point"));
		}
		
		// Four teleport points spaced 16 apart, at x 91, 107, 123 and 139.
		for(int i = 0; i != 4; ++i) {
			activity.frameTimer.drawTexture(91 + i * 16, 284, 9, 9, activity.input.getTexture("lifebar_teleport_point"));
		}
		
		//next bar
		activity.frameTimer.drawTintedTexture(360, 280, 206, 64, 0xFFFFFFFF, activity.input.getTexture("lifebar"));
		activity.frameTimer.drawTintedTexture(341, 280, 24, 24, 0xFFFFFFFF, activity.input.getTexture("lifebar_teleport"));
		activity.frameTimer.drawTintedTexture(357, 280, 24, 24, 0xFFFFFFFF, activity.input.getTexture("lifebar_teleport"));
		activity.frameTimer.drawTintedTexture(373, 280, 24, 24, 0xFFFFFFFF, activity.input.getTexture("lifebar_teleport"));
		activity.frameTimer.drawTintedTexture(389, 280, 24, 24, 0xFFFFFFFF, activity.input.getTexture("lifebar_teleport"));

		//draw the green and blue points
		for(int i = 0; i != 114; ++i){
			activity.frameTimer.drawTintedTexture(386 - i, 300, 13, 12, 0xFFFFFFFF, activity.input.getTexture("lifebar_green_point"));
		}
		for(int i = 0; i != 114; ++i){
			activity.frameTimer.drawTintedTexture(391 - i, 268, 13, 12, 0xFFFFFFFF, activity.input.getTexture("lifebar_blue_point"));
		}
		
		for(int i = 0; i != 4; ++i) {
			activity.frameTimer.drawTintedTexture(390 - i * 16, 284, 9, 9, 0xFFFFFFFF, activity.input.getTexture("lifebar_teleport_point"));
		}
	}
	
	/**
	 * Moves every hit-area centre back onto the GameSettings coordinates for the current mode.
	 * Radii are left alone. Callers use it after Reset changes the stored layout, and after
	 * gpadSize changes the group offsets.
	 */
	private void placeButtonCircles(){
		if(mode == 0){
			leftBtn.center.set(GameSettings.leftBtnX, GameSettings.leftBtnY);
			upBtn.center.set(GameSettings.upBtnX, GameSettings.upBtnY);
			rightBtn.center.set(GameSettings.rightBtnX, GameSettings.rightBtnY);
			guardBtn.center.set(GameSettings.guardBtnX, GameSettings.guardBtnY);
			chargeBtn.center.set(GameSettings.chargeBtnX, GameSettings.chargeBtnY);
			attackBtn.center.set(GameSettings.attackBtnX, GameSettings.attackBtnY);
			superBtn.center.set(GameSettings.superBtnX, GameSettings.superBtnY);
			ultimateBtn.center.set(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY);
		}else{
			leftBtn.center.set(GameSettings.dpadX - 26, GameSettings.dpadY - 15);
			upBtn.center.set(GameSettings.dpadX, GameSettings.dpadY + 15);
			rightBtn.center.set(GameSettings.dpadX + 26, GameSettings.dpadY - 15);
			attackBtn.center.set(GameSettings.gpadX + 38 * GameSettings.gpadSize, GameSettings.gpadY);
			chargeBtn.center.set(GameSettings.gpadX, GameSettings.gpadY);
			guardBtn.center.set(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize);
			superBtn.center.set(GameSettings.gpadX - 37 * GameSettings.gpadSize, GameSettings.gpadY);
			ultimateBtn.center.set(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize);
		}
	}
	
	/**
	 * Consumes the queued touches and switches to the editor on the first release. The converted
	 * point is not used here.
	 */
	private void handleTutorialTouches(){
		List events = game.getInput().getTouchEvents();
		game.getInput().clearTouchEvents();
		
		final int len = events.size();
		for(int i = 0; i < len; ++i){
			Input.TouchEvent event = (Input.TouchEvent)events.get(i);
			this.touchPoint.set(event.x, event.y);
			activity.camera.toWorld(this.touchPoint);
			
			// touch released
			if(event.type == 1){
				this.screenState = 2;
			}
		}
	}
	
	/**
	 * Handles one frame's touches in the editor. Each event is handled as a release, a press or a
	 * drag by its type, and any action that ends in return stops the rest of this call's events.
	 */
	private void handleGameTouches(){
		List events = game.getInput().getTouchEvents();
		game.getInput().clearTouchEvents();
		
		final int len = events.size();
		for(int i = 0; i < len; ++i){
			Input.TouchEvent event = (Input.TouchEvent)events.get(i);
			this.touchPoint.set(event.x, event.y);
			activity.camera.toWorld(this.touchPoint);
			
			//process the menu clicks (touch released)
			if(event.type == 1){
				// Any release ends a zoom gesture, so the next drag can move the selected control
				// again.
				this.zooming = false;

				// The menu button is tested before the menu items, so a release on it always
				// toggles the menu, even while the menu is open.
				if(Collisions.circleContainsVector(this.menuButton, this.touchPoint)){
					GameAssets.playSound(GameAssets.clickSound);
					this.menuOpen = !this.menuOpen;
					return;
				}
				
				if(this.menuOpen){
					if(Collisions.circleContainsVector(this.menuExitBtn, this.touchPoint)){
						GameAssets.playSound(GameAssets.clickSound);
						// Writes the layout captured at construction back before saving, then
						// leaves for the level screen. This is the only path in this class that
						// saves the layout.
						GameSettings.buttonLayout = mode;
						GameSettings.saveButtonLayout();
						game.setScreen(new LevelScreen2(game, 0));
						return;
					}
					if(Collisions.circleContainsVector(this.menuResetBtn, this.touchPoint)){
						GameAssets.playSound(GameAssets.clickSound);
						// After the stored layout is reset, the hit areas are moved to match it
						// and the selection and magnifier are cleared. Sizes are not reapplied to
						// the circles here.
						GameSettings.resetButtonLayout();
						this.placeButtonCircles();
						this.selectedButton = 0;
						this.magnifyX = 0;
						this.magnifyY = 12;
						this.magnifying = false;
						return;
					}
				}
			}
			
			// touch pressed: select a button or resize the selected one
			if(event.type == 0){				
				// Pressing the settings icon deselects, so a drag that starts there moves nothing.
				if(Collisions.circleContainsVector(this.menuButton, this.touchPoint)){
					selectedButton = 0;
					return;
				}
								
				// Controls are tested in a fixed order and the first hit wins, so where two
				// circles overlap the one checked earlier is selected. In layout 1, any dpad
				// circle selects 9 and any group circle selects 10. This branch reads
				// GameSettings.buttonLayout rather than mode.
				if(Collisions.circleContainsVector(this.leftBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 9;
					}else{
						selectedButton = 1;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.upBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 9;
					}else{
						selectedButton = 2;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.rightBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 9;
					}else{
						selectedButton = 3;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.guardBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 10;
					}else{
						selectedButton = 4;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.chargeBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 10;
					}else{
						selectedButton = 5;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.attackBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 10;
					}else{
						selectedButton = 6;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.superBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 10;
					}else{
						selectedButton = 7;
					}
					magnifying = true;
					return;
				}
				if(Collisions.circleContainsVector(this.ultimateBtn, this.touchPoint)){
					if(GameSettings.buttonLayout == 1){
						selectedButton = 10;
					}else{
						selectedButton = 8;
					}
					magnifying = true;
					return;
				}
				// Zoom circles are tested after every control, so a control lying over a zoom
				// circle takes the press instead.
				if(Collisions.circleContainsVector(this.zoomInBtn, this.touchPoint)){
					this.zooming = true;
					
					// Each size grows by 0.2 only while it is below 2, so the last step can pass
					// 2: a size of 1.9 becomes about 2.1 and then stops.
					switch(this.selectedButton){
						case 1:			
							if(GameSettings.leftBtnSize < 2){
								GameSettings.leftBtnSize += 0.2;
							}
							break;
						case 2:
							if(GameSettings.upBtnSize < 2){
								GameSettings.upBtnSize += 0.2;
							}
							break;
						case 3:
							if(GameSettings.rightBtnSize < 2){
								GameSettings.rightBtnSize += 0.2;
							}
							break;
						case 4:
							if(GameSettings.guardBtnSize < 2){
								GameSettings.guardBtnSize += 0.2;
							}
							break;
						case 5:
							if(GameSettings.chargeBtnSize < 2){
								GameSettings.chargeBtnSize += 0.2;
							}
							break;
						case 6:
							if(GameSettings.attackBtnSize < 2){
								GameSettings.attackBtnSize += 0.2;
							}
							break;
						case 7:
							if(GameSettings.superBtnSize < 2){
								GameSettings.superBtnSize += 0.2;
							}
							break;
						case 8:
							if(GameSettings.ultimateBtnSize < 2){
								GameSettings.ultimateBtnSize += 0.2;
							}
							break;
						case 9:
							if(GameSettings.dpadSize < 2){
								GameSettings.dpadSize += 0.2;
							}
							break;
						case 10:
							if(GameSettings.gpadSize < 2){
								// Only the group needs its circles moved after a resize, because
								// its offsets are multiplied by gpadSize. With gpadSize 1.0 to
								// 1.2, guard moves from 39 to 46.8 below gpadY.
								GameSettings.gpadSize += 0.2;
								this.placeButtonCircles();
							}
							break;
						default:
							break;
					}
					return;
				}
				if(Collisions.circleContainsVector(this.zoomOutBtn, this.touchPoint)){
					this.zooming = true;
					
					// Each size shrinks by 0.2 only while it is above 0.6, so 0.7 becomes about
					// 0.5 and then stops.
					switch(this.selectedButton){
						case 1:			
							if(GameSettings.leftBtnSize > 0.6){
								GameSettings.leftBtnSize -= 0.2;
							}
							break;
						case 2:
							if(GameSettings.upBtnSize > 0.6){
								GameSettings.upBtnSize -= 0.2;
							}
							break;
						case 3:
							if(GameSettings.rightBtnSize > 0.6){
								GameSettings.rightBtnSize -= 0.2;
							}
							break;
						case 4:
							if(GameSettings.guardBtnSize > 0.6){
								GameSettings.guardBtnSize -= 0.2;
							}
							break;
						case 5:
							if(GameSettings.chargeBtnSize > 0.6){
								GameSettings.chargeBtnSize -= 0.2;
							}
							break;
						case 6:
							if(GameSettings.attackBtnSize > 0.6){
								GameSettings.attackBtnSize -= 0.2;
							}
							break;
						case 7:
							if(GameSettings.superBtnSize > 0.6){
								GameSettings.superBtnSize -= 0.2;
							}
							break;
						case 8:
							if(GameSettings.ultimateBtnSize > 0.6){
								GameSettings.ultimateBtnSize -= 0.2;
							}
							break;
						case 9:
							if(GameSettings.dpadSize > 0.6){
								GameSettings.dpadSize -= 0.2;
							}
							break;
						case 10:
							if(GameSettings.gpadSize > 0.6){
								GameSettings.gpadSize -= 0.2;
								this.placeButtonCircles();
							}
							break;
						default:
							break;
					}
					return;
				}
			}
			
			// touch dragged: move the selected button
			if(event.type == 2 && !this.zooming && !this.menuOpen && !this.menuOpen){
				//switch button
				this.touchX = this.touchPoint.x;
				this.touchY = this.touchPoint.y;
				
				// The selected control's stored position jumps to the finger, so the control's
				// centre follows the touch rather than keeping the grab offset. For example,
				// dragging attack to (300, 100) puts the magnifier at (332, 132), zoom-in at (332,
				// 148) and zoom-out at (332, 116).
				switch(this.selectedButton){
					case 1:
						GameSettings.leftBtnX = this.touchX;
						GameSettings.leftBtnY = this.touchY;
						
						this.magnifyX = GameSettings.leftBtnX + 32;
						this.magnifyY = GameSettings.leftBtnY + 32;
												
						leftBtn.center.set(GameSettings.leftBtnX, GameSettings.leftBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						
						break;
					case 2:
						GameSettings.upBtnX = this.touchX;
						GameSettings.upBtnY = this.touchY;
						
						this.magnifyX = GameSettings.upBtnX + 32;
						this.magnifyY = GameSettings.upBtnY + 32;
						
						upBtn.center.set(GameSettings.upBtnX, GameSettings.upBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					case 3:
						GameSettings.rightBtnX = this.touchX;
						GameSettings.rightBtnY = this.touchY;
						
						this.magnifyX = GameSettings.rightBtnX + 32;
						this.magnifyY = GameSettings.rightBtnY + 32;
						
						rightBtn.center.set(GameSettings.rightBtnX, GameSettings.rightBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					case 4:
						GameSettings.guardBtnX = this.touchX;
						GameSettings.guardBtnY = this.touchY;
						
						this.magnifyX = GameSettings.guardBtnX + 32;
						this.magnifyY = GameSettings.guardBtnY + 32;
						
						guardBtn.center.set(GameSettings.guardBtnX, GameSettings.guardBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					case 5:
						GameSettings.chargeBtnX = this.touchX;
						GameSettings.chargeBtnY = this.touchY;
						
						this.magnifyX = GameSettings.chargeBtnX + 32;
						this.magnifyY = GameSettings.chargeBtnY + 32;
						
						chargeBtn.center.set(GameSettings.chargeBtnX, GameSettings.chargeBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					case 6:
						GameSettings.attackBtnX = this.touchX;
						GameSettings.attackBtnY = this.touchY;
						
						this.magnifyX = GameSettings.attackBtnX + 32;
						this.magnifyY = GameSettings.attackBtnY + 32;
						
						attackBtn.center.set(GameSettings.attackBtnX, GameSettings.attackBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					case 7:
						GameSettings.superBtnX = this.touchX;
						GameSettings.superBtnY = this.touchY;
						
						this.magnifyX = GameSettings.superBtnX + 32;
						this.magnifyY = GameSettings.superBtnY + 32;
						
						superBtn.center.set(GameSettings.superBtnX, GameSettings.superBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					case 8:
						GameSettings.ultimateBtnX = this.touchX;
						GameSettings.ultimateBtnY = this.touchY;
						
						this.magnifyX = GameSettings.ultimateBtnX + 32;
						this.magnifyY = GameSettings.ultimateBtnY + 32;
						
						ultimateBtn.center.set(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 16);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 16);
						break;
					// Moving the dpad shifts all three of its circles by the same fixed offsets.
					// The magnifier sits 48 units away and the zoom circles 24 units from it,
					// farther than for single buttons.
					case 9:
						GameSettings.dpadX = this.touchX;
						GameSettings.dpadY = this.touchY;
						
						this.magnifyX = GameSettings.dpadX + 48;
						this.magnifyY = GameSettings.dpadY + 48;
						
						leftBtn.center.set(GameSettings.dpadX - 26, GameSettings.dpadY - 15);
						upBtn.center.set(GameSettings.dpadX, GameSettings.dpadY + 15);
						rightBtn.center.set(GameSettings.dpadX + 26, GameSettings.dpadY - 15);
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 24);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 24);
						
						break;
					// Repeats the scaled group offsets from the constructor so the circles keep
					// matching the drawn sprites after the move.
					case 10:
						GameSettings.gpadX = this.touchX;
						GameSettings.gpadY = this.touchY;
						
						this.magnifyX = GameSettings.gpadX + 48;
						this.magnifyY = GameSettings.gpadY + 48;
						
						attackBtn.center.set(GameSettings.gpadX + 38 * GameSettings.gpadSize, GameSettings.gpadY);
						chargeBtn.center.set(GameSettings.gpadX, GameSettings.gpadY);
						guardBtn.center.set(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize);
						superBtn.center.set(GameSettings.gpadX - 37 * GameSettings.gpadSize, GameSettings.gpadY);
						ultimateBtn.center.set(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize);
						
						zoomInBtn.center.set(this.magnifyX, this.magnifyY + 24);
						zoomOutBtn.center.set(this.magnifyX, this.magnifyY - 24);
						
						
						break;
				}
			}
		}
	}
	
	@Override
	public void present(float deltaTime) {	
		// Each frame clears the screen, applies the camera, and enables texturing with standard
		// alpha blending before any sprites are batched.
		GL10 gl = surface.getGL();
		gl.glClear (GL10.GL_COLOR_BUFFER_BIT);
		activity.camera.apply();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		//draws sprites
		if(screenState == 2){
			activity.frameTimer.beginBatch(activity.input.texture);
			this.drawLifebar();
	
			activity.frameTimer.drawTexture(240, 284, 32, 32, activity.input.getTexture("settings"));
			
			// The layout follows mode, the value captured at construction, so a stored layout
			// changed by Reset shows only after the screen is rebuilt.
			if(mode == 0){
				// Layout 0 sprites are 64 by 32 times their size (the up button is 32 by 32), so a
				// size of 1.5 draws the left button at 96 by 48.
				activity.frameTimer.drawTexture(GameSettings.leftBtnX, GameSettings.leftBtnY, 64 * GameSettings.leftBtnSize, 32 * GameSettings.leftBtnSize, activity.input.getTexture("left_btn"));
				activity.frameTimer.drawTexture(GameSettings.upBtnX, GameSettings.upBtnY, 32 * GameSettings.upBtnSize, 32 * GameSettings.upBtnSize, activity.input.getTexture("up_btn"));
				activity.frameTimer.drawTexture(GameSettings.rightBtnX, GameSettings.rightBtnY, 64 * GameSettings.rightBtnSize, 32 * GameSettings.rightBtnSize, activity.input.getTexture("right_btn"));
				
				activity.frameTimer.drawTexture(GameSettings.guardBtnX, GameSettings.guardBtnY, 64 * GameSettings.guardBtnSize, 32 * GameSettings.guardBtnSize, activity.input.getTexture("guard_btn"));
				activity.frameTimer.drawTexture(GameSettings.chargeBtnX, GameSettings.chargeBtnY, 64 * GameSettings.chargeBtnSize, 32 * GameSettings.chargeBtnSize, activity.input.getTexture("charge_btn"));
				activity.frameTimer.drawTexture(GameSettings.attackBtnX, GameSettings.attackBtnY, 64 * GameSettings.attackBtnSize, 32 * GameSettings.attackBtnSize, activity.input.getTexture("attack_btn"));
				activity.frameTimer.drawTexture(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, 64 * GameSettings.ultimateBtnSize, 32 * GameSettings.ultimateBtnSize, activity.input.getTexture("ultimate_btn"));
				activity.frameTimer.drawTexture(GameSettings.superBtnX, GameSettings.superBtnY, 64 * GameSettings.superBtnSize, 32 * GameSettings.superBtnSize, activity.input.getTexture("super_btn"));
			}else if(mode == 1){
				// Layout 1 sprites use the same gpadSize offsets as the hit areas, so what is
				// drawn and what is touched stay aligned.
				activity.frameTimer.drawTexture(GameSettings.dpadX, GameSettings.dpadY, 80 * GameSettings.dpadSize, 60 * GameSettings.dpadSize, activity.input.getTexture("control_btns_dpad_t"));
				activity.frameTimer.drawTexture(GameSettings.gpadX + 38 * GameSettings.gpadSize, GameSettings.gpadY, 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, activity.input.getTexture("control_btns_b_t"));
				activity.frameTimer.drawTexture(GameSettings.gpadX, GameSettings.gpadY, 32 * GameSettings.gpadSize, 32 * GameSettings.gpadSize, activity.input.getTexture("control_btns_charge_t"));
				activity.frameTimer.drawTexture(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, activity.input.getTexture("control_btns_a_t"));
				activity.frameTimer.drawTexture(GameSettings.gpadX - 37 * GameSettings.gpadSize, GameSettings.gpadY, 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, activity.input.getTexture("control_btns_x_t"));
				activity.frameTimer.drawTexture(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, activity.input.getTexture("control_btns_y_t"));
			}
				
			if(this.magnifying){
				activity.frameTimer.drawTexture(this.magnifyX, magnifyY, 20, 48, activity.input.getTexture("magnify"));
			}
			
			// The menu background is drawn inside the sprite batch, and the text labels are drawn
			// after endBatch so they appear on top of it.
			if(this.menuOpen){
				activity.frameTimer.drawTexture(240, 150, 126, 100, activity.input.getTexture("menu_bg"));
			}
			
			activity.frameTimer.endBatch();
		}
		
		switch(screenState){
			case 1:
				// The same lines are drawn twice, black in the 40 font under white in the 36 font,
				// so the white text keeps a dark edge over any background.
				GameAssets.font40.setColor(0, 0, 0, 1);
				GameAssets.font40.drawTextCenteredX("Tap and drag the button", 240, 180);
				GameAssets.font40.drawTextCenteredX("  you wish to replace  ", 240, 140);
				GameAssets.font40.end();
				
				GameAssets.font36.setColor(1, 1, 1, 1);
				GameAssets.font36.drawTextCenteredX("Tap and drag the button", 240, 180);
				GameAssets.font36.drawTextCenteredX("  you wish to replace  ", 240, 140);
				GameAssets.font36.end();
				
				GameAssets.font26.setColor(1, 1, 1, 1);
				GameAssets.font26.drawLabel("Tap to continue", 240, 30);
				GameAssets.font26.end();
				break;
			case 2:
				// The labels match the positions of menuResetBtn and menuExitBtn.
				if(menuOpen){
					GameAssets.font26.begin();
					GameAssets.font26.drawLabel("Reset", 240, 160);
					GameAssets.font26.drawLabel("Done", 240, 120);
					GameAssets.font26.end();
				}
				break;
		}
	}

	@Override
	public void update(float deltaTime) {
		// Touch handling is split by the same state value that present() uses. Only the tutorial
		// handler moves from state 1 to 2, and nothing here returns to 1.
		switch(this.screenState){
			case 1:
				this.handleTutorialTouches();
				break;
			case 2:
				this.handleGameTouches();
				break;
		}
	}

	@Override
	public void dispose() {
	}
	
	
	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

}
