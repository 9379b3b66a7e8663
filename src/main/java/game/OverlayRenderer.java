/*
 * Draws the tutorial's screen overlay each frame on top of the game scene. The overlay has the
 * on-screen control buttons in one of two layouts, a pulse on the highlighted button with a tap
 * hint, tutorial text over dark backing bands, and the pause, confirm and combo-list panels.
 * draw() chooses what to show from TutorialController state (step, grounded, guarding, attacking).
 * It queues sprites on graphics.frameTimer, flushes them with endBatch, and only then draws text,
 * so the text sits over the sprites. Panel animations take game.speed as their per-frame delta and
 * share slideTimer. draw() resets a panel's offsets while that panel is not shown, so its slide
 * replays the next time it opens. Every screen x is shifted by camera.position.x - 240 so the
 * overlay moves with the camera.
 */
package game;

import app.core.GameActivity;
import app.core.RenderSurface;
import graphics.Canvas2;
import graphics.TextureRegion;
import gltext.FontRenderer;
import javax.microedition.khronos.opengles.GL10;

public class OverlayRenderer {
   RenderSurface assets;
   TutorialController game;
   FightSettings controls;
   /**
    * Supplies both the sprite batch (frameTimer) and the texture lookup (input.getRegion) that
    * every sprite draw below goes through.
    */
   GameActivity graphics;
   /**
    * Shared by slideDialog and slideMenu, so whichever of them runs accumulates into the same
    * timer.
    */
   float slideTimer = 0.0F;
   float elapsed = 0.0F;
   float menuOffsetX = -80.0F;
   /**
    * The panel offsets are added to a 300x170 size, so the panel starts at 200x90 and grows by 10
    * and 8 per step to full size after 10 steps.
    */
   float panelOffsetX = -100.0F;
   float panelOffsetY = -80.0F;
   /**
    * The dialog offsets are added to a 180x100 size, so the dialog starts at 300x170 and shrinks
    * by 12 and 7 per step to 180x100 after 10 steps.
    */
   float dialogOffsetX = 120.0F;
   float dialogY = 70.0F;
   public boolean visible = false;
   float fadeAlpha = 0.0F;
   int frameCount = 0;
   /**
    * Pulse size for the highlighted button, counting from 0 up to a cap of 8 and never lowered
    * after construction in this class.
    */
   float animFrame;

   float animTimer;

   /**
    * controls is read from game once here, so a later change to game.hud is not seen.
    */
   public OverlayRenderer(RenderSurface assets, TutorialController game, GameActivity graphics) {
      animFrame = 0.0F;
      animTimer = 0.0F;
      this.assets = assets;
      this.graphics = graphics;
      this.game = game;
      controls = game.hud;
   }

   /**
    * Advances the dialog shrink at most one step per call. Once the accumulated delta reaches
    * 0.01, the timer is zeroed, so any excess is dropped rather than carried over. Only
    * dialogOffsetX is tested, and dialogY stops with it because both take exactly 10 steps (120/12
    * and 70/7). The exact != 0 test only halts because 12 divides 120 evenly. With a step that
    * does not divide the start value, the offset would pass zero and keep decreasing.
    */
   private void slideDialog(float delta) {
      this.slideTimer += delta;
      if (this.slideTimer >= 0.01) {
         this.slideTimer = 0.0F;
         if (this.dialogOffsetX != 0.0F) {
            this.dialogOffsetX -= 12.0F;
            this.dialogY -= 7.0F;
         }
      }

   }

   /**
    * Raises animFrame by one each time 0.01 of delta has built up, capped at 8, and returns the
    * new value. Because animFrame is never reset here, a second highlighted button later in the
    * tutorial starts at the full pulse size of 8.
    */
   private float advanceAnimFrame(float delta) {
      this.animTimer += delta;
      if (this.animTimer >= 0.01) {
         if (this.animFrame < 8.0F) {
            ++this.animFrame;
         }

         this.animTimer = 0.0F;
      }

      return this.animFrame;
   }

   /**
    * Counterpart of slideDialog for the pause panel: -100 + 10 and -80 + 8 both reach 0 after
    * exactly 10 steps, which the exact != 0 test relies on. It shares slideTimer with slideDialog,
    * and draw() only calls one of the two in a given frame.
    */
   private void slideMenu(float delta) {
      this.slideTimer += delta;
      if (this.slideTimer >= 0.01) {
         this.slideTimer = 0.0F;
         if (this.panelOffsetX != 0.0F) {
            this.panelOffsetX += 10.0F;
            this.panelOffsetY += 8.0F;
         }
      }

   }

   /**
    * Draws the confirm dialog centred at the camera's x, at y 160. During the slide its size is
    * 180 + dialogOffsetX by 100 + dialogY, for example 300x170 on the first step and 288x163 on
    * the next, ending at 180x100.
    */
   private void drawDialog(float delta) {
      this.slideDialog(delta);
      if (this.dialogOffsetX != 0.0F) {
         this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F, 180.0F + this.dialogOffsetX, 100.0F + this.dialogY, this.graphics.input.getRegion("menu_bg"));
      } else {
         this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F, 180.0F, 100.0F, this.graphics.input.getRegion("menu_bg"));
      }

   }

   /**
    * Draws the text only after the dialog has finished shrinking, so it never shows over a
    * half-sized box. "Yes" and "No" are placed 40 units left and right of the centre.
    */
   private void drawConfirmDialog(float delta) {
      if (this.dialogOffsetX == 0.0F) {
         GameAssets.font30.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         GameAssets.font30.drawTextCenteredX("Are you sure?", 240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F);
         GameAssets.font30.drawTextCenteredX("Yes", 200.0F + (this.game.scene.camera.position.x - 240.0F), 125.0F);
         GameAssets.font30.drawTextCenteredX("No", 280.0F + (this.game.scene.camera.position.x - 240.0F), 125.0F);
         GameAssets.font30.endDraw();
      }

   }

   /**
    * Queues the control buttons for the given fighter, hiding each one until its
    * TutorialController flag is set. highlightedButton returns a code that picks which button
    * pulses: 1 left, 10 up, 2 right, 4 guard, 3 charge, 5 attack, 7 ultimate, 6 super. Positions
    * and scales come from GameSettings.
    */
   private void drawControls(Fighter2 fighter, float delta) {
      // The pause button is drawn in both layouts, centred on the camera at y 284.
      this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 284.0F, 32.0F, 32.0F, this.graphics.input.getRegion("pause_btn"));
      // layout 0 is the original button set, anything else the gamepad style
      if (GameSettings.buttonLayout == 0) {
         // A highlighted button is scaled by (64 + animFrame - 2) by (32 + animFrame - 2). With a
         // size setting of 1, it grows from 62x30 at frame 0 to 70x38 at frame 8, against the
         // unhighlighted 64x32.
         if (this.game.highlightedButton(fighter) == 1) {
            // The width argument calls advanceAnimFrame, and the height reads animFrame
            // afterwards. Java evaluates arguments left to right, so both dimensions use the same
            // updated frame.
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.leftBtnX, GameSettings.leftBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.leftBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.leftBtnSize, this.graphics.input.getRegion("left_btn"));
         } else {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 64.0F, GameSettings.leftBtnSize * 32.0F, this.graphics.input.getRegion("left_btn"));
         }

         if (this.game.highlightedButton(fighter) == 10) {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.upBtnX, GameSettings.upBtnY, (32.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.upBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.upBtnSize, this.graphics.input.getRegion("up_btn"));
         } else {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 32.0F, GameSettings.upBtnSize * 32.0F, this.graphics.input.getRegion("up_btn"));
         }

         if (this.game.highlightedButton(fighter) == 2) {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.rightBtnX, GameSettings.rightBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.rightBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.rightBtnSize, this.graphics.input.getRegion("right_btn"));
         } else {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 64.0F, GameSettings.rightBtnSize * 32.0F, this.graphics.input.getRegion("right_btn"));
         }

         // In the original layout the guard button also requires fighter.ready, in addition to the
         // tutorial flag.
         if (this.game.teleportDone && fighter.ready) {
            if (this.game.highlightedButton(fighter) == 4) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.guardBtnX, GameSettings.guardBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.guardBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.guardBtnSize, this.graphics.input.getRegion("guard_btn"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 64.0F, GameSettings.guardBtnSize * 32.0F, this.graphics.input.getRegion("guard_btn"));
            }
         }

         if (this.game.superSeen) {
            if (this.game.highlightedButton(fighter) == 3) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.chargeBtnX, GameSettings.chargeBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.chargeBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.chargeBtnSize, this.graphics.input.getRegion("charge_btn"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 64.0F, GameSettings.chargeBtnSize * 32.0F, this.graphics.input.getRegion("charge_btn"));
            }
         }

         if (this.game.guardBrokenSeen) {
            if (this.game.highlightedButton(fighter) == 5) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.attackBtnX, GameSettings.attackBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.attackBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.attackBtnSize, this.graphics.input.getRegion("attack_btn"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 64.0F, GameSettings.attackBtnSize * 32.0F, this.graphics.input.getRegion("attack_btn"));
            }
         }

         // Ultimate appears only once fighter.maxEnergy is at least 80, and super (below) once it
         // is at least 40. The gamepad layout does not check maxEnergy for its matching buttons.
         if (this.game.chargeSeen && fighter.maxEnergy >= 80) {
            if (this.game.highlightedButton(fighter) == 7) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.ultimateBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.ultimateBtnSize, this.graphics.input.getRegion("ultimate_btn"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, GameSettings.ultimateBtnSize * 64.0F, GameSettings.ultimateBtnSize * 32.0F, this.graphics.input.getRegion("ultimate_btn"));
            }
         }

         if (this.game.comboSeen && fighter.maxEnergy >= 40) {
            if (this.game.highlightedButton(fighter) == 6) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.superBtnX, GameSettings.superBtnY, (64.0F + (this.advanceAnimFrame(delta) - 2.0F)) * GameSettings.superBtnSize, (32.0F + (this.animFrame - 2.0F)) * GameSettings.superBtnSize, this.graphics.input.getRegion("super_btn"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.superBtnX, GameSettings.superBtnY, GameSettings.superBtnSize * 64.0F, GameSettings.superBtnSize * 32.0F, this.graphics.input.getRegion("super_btn"));
            }
         }
      } else {
         // The gamepad d-pad is one sprite, and highlighting swaps in the left, up or right
         // variant region instead of resizing. Any other code shows the "_t" region.
         if (this.game.highlightedButton(fighter) == 1) {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.dpadX, GameSettings.dpadY, 80.0F * GameSettings.dpadSize, 60.0F * GameSettings.dpadSize, this.graphics.input.getRegion("control_btns_dpad_left"));
         } else if (this.game.highlightedButton(fighter) == 10) {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.dpadX, GameSettings.dpadY, 80.0F * GameSettings.dpadSize, 60.0F * GameSettings.dpadSize, this.graphics.input.getRegion("control_btns_dpad_up"));
         } else if (this.game.highlightedButton(fighter) == 2) {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.dpadX, GameSettings.dpadY, 80.0F * GameSettings.dpadSize, 60.0F * GameSettings.dpadSize, this.graphics.input.getRegion("control_btns_dpad_right"));
         } else {
            this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.dpadX, GameSettings.dpadY, 80.0F * GameSettings.dpadSize, 60.0F * GameSettings.dpadSize, this.graphics.input.getRegion("control_btns_dpad_t"));
         }

         // Face buttons are arranged around gpadX/gpadY, with offsets scaled by gpadSize: B at +38
         // to the right, A 39 below, X 37 to the left, Y 37 above, and charge at the centre. A
         // highlighted button adds animFrame directly to its size rather than scaling it, so with
         // gpadSize 1 it grows from 40 to 48. It also swaps the "_t" region for the plain one.
         if (this.game.guardBrokenSeen) {
            if (this.game.highlightedButton(fighter) == 5) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + (GameSettings.gpadX + 38.0F * GameSettings.gpadSize), GameSettings.gpadY, 40.0F * GameSettings.gpadSize + this.advanceAnimFrame(delta), 40.0F * GameSettings.gpadSize + this.animFrame, this.graphics.input.getRegion("control_btns_b"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + (GameSettings.gpadX + 38.0F * GameSettings.gpadSize), GameSettings.gpadY, 40.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize, this.graphics.input.getRegion("control_btns_b_t"));
            }
         }

         if (this.game.superSeen) {
            if (this.game.highlightedButton(fighter) == 3) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.gpadX, GameSettings.gpadY, 32.0F * GameSettings.gpadSize + this.advanceAnimFrame(delta), 32.0F * GameSettings.gpadSize + this.animFrame, this.graphics.input.getRegion("control_btns_charge"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.gpadX, GameSettings.gpadY, 32.0F * GameSettings.gpadSize, 32.0F * GameSettings.gpadSize, this.graphics.input.getRegion("control_btns_charge_t"));
            }
         }

         // Unlike the original layout, the gamepad guard button needs only teleportDone and not
         // fighter.ready.
         if (this.game.teleportDone) {
            if (this.game.highlightedButton(fighter) == 4) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.gpadX, GameSettings.gpadY - 39.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize + this.advanceAnimFrame(delta), 40.0F * GameSettings.gpadSize + this.animFrame, this.graphics.input.getRegion("control_btns_a"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.gpadX, GameSettings.gpadY - 39.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize, this.graphics.input.getRegion("control_btns_a_t"));
            }
         }

         if (this.game.comboSeen) {
            if (this.game.highlightedButton(fighter) == 6) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + (GameSettings.gpadX - 37.0F * GameSettings.gpadSize), GameSettings.gpadY, 40.0F * GameSettings.gpadSize + this.advanceAnimFrame(delta), 40.0F * GameSettings.gpadSize + this.animFrame, this.graphics.input.getRegion("control_btns_x"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + (GameSettings.gpadX - 37.0F * GameSettings.gpadSize), GameSettings.gpadY, 40.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize, this.graphics.input.getRegion("control_btns_x_t"));
            }
         }

         if (this.game.chargeSeen) {
            if (this.game.highlightedButton(fighter) == 7) {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.gpadX, GameSettings.gpadY + 37.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize + this.advanceAnimFrame(delta), 40.0F * GameSettings.gpadSize + this.animFrame, this.graphics.input.getRegion("control_btns_y"));
            } else {
               this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + GameSettings.gpadX, GameSettings.gpadY + 37.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize, 40.0F * GameSettings.gpadSize, this.graphics.input.getRegion("control_btns_y_t"));
            }
         }
      }

      // The tap hint is picked from tapAnim by game.elapsed and drawn at 128x128. highlightX is
      // shifted by the camera offset, but highlightY is used as is.
      if (this.game.highlighting) {
         TextureRegion frame = GameAssets.tapAnim.frameAt(this.game.elapsed);
         Canvas2 canvas = this.graphics.frameTimer;
         TutorialController controller = this.game;
         float cameraX = controller.scene.camera.position.x;
         float halfWidth = 240.0F;
         canvas.drawSprite(cameraX - halfWidth + this.game.highlightX, controller.highlightY, 128.0F, 128.0F, frame);
      }

   }

   /**
    * The HUD always shows the controls for game.stand, with the delta passed through to the pulse
    * and slide timers.
    */
   private void drawHud(float delta) {
      this.drawControls(this.game.stand, delta);
   }

   /**
    * Draws the full 300x170 panel with no slide, the same size drawMenuPanel reaches at the end of
    * its animation.
    */
   private void drawMenuBackground() {
      this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F, 300.0F, 170.0F, this.graphics.input.getRegion("menu_bg"));
   }

   /**
    * Ends each font's batch before the next font starts, so font30 and font20 text never share one
    * draw call. Combo lines are placed 5 units left of their headings.
    */
   private void drawComboList() {
      GameAssets.font30.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      GameAssets.font30.drawTextCenteredX("Player Combo List:", 240.0F + (this.game.scene.camera.position.x - 240.0F), 210.0F);
      GameAssets.font30.endDraw();
      GameAssets.font20.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      GameAssets.font20.drawWrappedLine("Combo 1:", 100.0F + (this.game.scene.camera.position.x - 240.0F), 185.0F);
      GameAssets.font20.drawWrappedLine("Attack, Attack, Right, Attack, Attack", 95.0F + (this.game.scene.camera.position.x - 240.0F), 155.0F);
      GameAssets.font20.drawWrappedLine("Combo 2:", 100.0F + (this.game.scene.camera.position.x - 240.0F), 120.0F);
      GameAssets.font20.drawWrappedLine("Attack, Attack, Left, Attack, Attack", 95.0F + (this.game.scene.camera.position.x - 240.0F), 90.0F);
      GameAssets.font20.endDraw();
   }

   /**
    * Draws dark backing bands sized to the measured text width, behind the text that
    * drawOverlayText adds after the sprite batch is flushed. The strings measured here must match
    * the ones drawOverlayText prints, or the bands will not fit the lines.
    */
   private void drawTutorialText() {
      TutorialController controller;
      if (this.game.step == -3) {
         Canvas2 canvas = this.graphics.frameTimer;
         controller = this.game;
         // Each band sits 18 units above its text line (178 for text at 160, 148 for 130), and
         // each font36 band is 38 units tall.
         canvas.drawSprite(controller.scene.camera.position.x - 240.0F + 240.0F, 178.0F, GameAssets.font36.measureText("Welcome to"), 38.0F, this.graphics.input.getRegion("dark_bg"));
         this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 148.0F, GameAssets.font36.measureText("Anime: Battle of the Cosmos"), 38.0F, this.graphics.input.getRegion("dark_bg"));
      } else if (this.game.step == -2) {
         Canvas2 canvas = this.graphics.frameTimer;
         controller = this.game;
         canvas.drawSprite(controller.scene.camera.position.x - 240.0F + 240.0F, 178.0F, GameAssets.font36.measureText("Here we will explain"), 38.0F, this.graphics.input.getRegion("dark_bg"));
         this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 148.0F, GameAssets.font36.measureText("how to play the game"), 38.0F, this.graphics.input.getRegion("dark_bg"));
      } else if (this.game.step == -1) {
         Canvas2 canvas = this.graphics.frameTimer;
         controller = this.game;
         canvas.drawSprite(controller.scene.camera.position.x - 240.0F + 240.0F, 178.0F, GameAssets.font36.measureText("Tap to start the tutorial"), 38.0F, this.graphics.input.getRegion("dark_bg"));
      }

      // The title band is drawn only when the title measures more than 1 unit wide, so a title
      // with no visible width gets no band. The subtitle below follows the same rule.
      if (GameAssets.font20.measureText(this.game.titleText) > 1.0F) {
         Canvas2 canvas = this.graphics.frameTimer;
         controller = this.game;
         canvas.drawSprite(controller.scene.camera.position.x - 240.0F + 240.0F, 235.0F, GameAssets.font20.measureText(controller.titleText), 22.0F, this.graphics.input.getRegion("dark_bg"));
      }

      if (GameAssets.font20.measureText(this.game.subtitleText) > 1.0F) {
         Canvas2 canvas = this.graphics.frameTimer;
         controller = this.game;
         canvas.drawSprite(controller.scene.camera.position.x - 240.0F + 240.0F, 215.0F, GameAssets.font20.measureText(controller.subtitleText), 22.0F, this.graphics.input.getRegion("dark_bg"));
      }

      // The band behind "Tap To Continue" sits at y 50, 10 units above the prompt that
      // drawOverlayText prints at 40.
      if (this.game.waiting) {
         Canvas2 canvas = this.graphics.frameTimer;
         controller = this.game;
         canvas.drawSprite(controller.scene.camera.position.x - 240.0F + 240.0F, 50.0F, GameAssets.font20.measureText("Tap To Continue"), 22.0F, this.graphics.input.getRegion("dark_bg"));
      }

   }

   /**
    * At step -4 this replaces the HUD with a preview of both control styles on the full menu
    * panel. The original-style buttons are at half size on the left (x 133-213), and the gamepad
    * parts are on the right (x 280-360).
    */
   private void drawButtonLayout() {
      this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F, 300.0F, 170.0F, this.graphics.input.getRegion("menu_bg"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 366.0F, 220.0F, 24.0F, 24.0F, this.graphics.input.getRegion("settings"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 133.0F, 176.0F, 32.0F, 16.0F, this.graphics.input.getRegion("left_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 157.0F, 176.0F, 16.0F, 16.0F, this.graphics.input.getRegion("up_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 181.0F, 176.0F, 32.0F, 16.0F, this.graphics.input.getRegion("right_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 133.0F, 160.0F, 32.0F, 16.0F, this.graphics.input.getRegion("guard_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 165.0F, 160.0F, 32.0F, 16.0F, this.graphics.input.getRegion("charge_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 197.0F, 160.0F, 32.0F, 16.0F, this.graphics.input.getRegion("attack_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 133.0F, 144.0F, 32.0F, 16.0F, this.graphics.input.getRegion("ultimate_btn"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 165.0F, 144.0F, 32.0F, 16.0F, this.graphics.input.getRegion("super_btn"));
      // The gamepad preview keeps the in-game arrangement at about half scale: B to the right, A
      // below, X to the left, Y above, and charge at the centre.
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 280.0F, 140.0F, 40.0F, 30.0F, this.graphics.input.getRegion("control_btns_dpad_t"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 360.0F, 160.0F, 20.0F, 20.0F, this.graphics.input.getRegion("control_btns_b_t"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 340.0F, 160.0F, 16.0F, 16.0F, this.graphics.input.getRegion("control_btns_charge_t"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 340.0F, 140.0F, 20.0F, 20.0F, this.graphics.input.getRegion("control_btns_a_t"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 320.0F, 160.0F, 20.0F, 20.0F, this.graphics.input.getRegion("control_btns_x_t"));
      this.graphics.frameTimer.drawSprite(this.game.scene.camera.position.x - 240.0F + 340.0F, 180.0F, 20.0F, 20.0F, this.graphics.input.getRegion("control_btns_y_t"));
   }

   /**
    * The labels are centred at x 165 and 315, under the original and gamepad previews drawn by
    * drawButtonLayout.
    */
   private void drawStyleSelect() {
      GameAssets.font20.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      GameAssets.font20.drawTextCenteredX("Select A Style:", 240.0F + (this.game.scene.camera.position.x - 240.0F), 210.0F);
      GameAssets.font20.drawTextCenteredX("Original", 165.0F + (this.game.scene.camera.position.x - 240.0F), 80.0F);
      GameAssets.font20.drawTextCenteredX("GamePad", 315.0F + (this.game.scene.camera.position.x - 240.0F), 80.0F);
      GameAssets.font20.endDraw();
   }

   /**
    * Grows the pause panel through slideMenu, from 200x90 to the full 300x170.
    */
   private void drawMenuPanel(float delta) {
      this.slideMenu(delta);
      if (this.panelOffsetX != 0.0F) {
         this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F, 300.0F + this.panelOffsetX, 170.0F + this.panelOffsetY, this.graphics.input.getRegion("menu_bg"));
      } else {
         this.graphics.frameTimer.drawSprite(240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F, 300.0F, 170.0F, this.graphics.input.getRegion("menu_bg"));
      }

   }

   /**
    * Calls slideMenu a second time in the same frame, after drawMenuPanel. The shared timer
    * therefore receives game.speed twice per draw while the pause menu is open. The text appears
    * only once panelOffsetX reaches 0.
    */
   private void drawPauseMenu(float delta) {
      this.slideMenu(delta);
      if (this.panelOffsetX == 0.0F) {
         GameAssets.font30.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         GameAssets.font30.drawTextCenteredX("Pause Menu:", 240.0F + (this.game.scene.camera.position.x - 240.0F), 210.0F);
         GameAssets.font30.drawTextCenteredX("Player Combo List", 240.0F + (this.game.scene.camera.position.x - 240.0F), 165.0F);
         GameAssets.font30.drawTextCenteredX("Restart Tutorial", 240.0F + (this.game.scene.camera.position.x - 240.0F), 125.0F);
         GameAssets.font30.drawTextCenteredX("Return To Intro Screen", 240.0F + (this.game.scene.camera.position.x - 240.0F), 85.0F);
         GameAssets.font30.endDraw();
      }

   }

   /**
    * Prints the lines that match the bands from drawTutorialText: font36 intro text for steps -3
    * to -1, then title, subtitle and the tap prompt in font20.
    */
   private void drawOverlayText() {
      if (this.game.step == -3) {
         GameAssets.font36.beginDraw();
         GameAssets.font36.drawTextCenteredX("Welcome to", 240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F);
         GameAssets.font36.drawTextCenteredX("Anime: Battle of the Cosmos", 240.0F + (this.game.scene.camera.position.x - 240.0F), 130.0F);
         GameAssets.font36.endDraw();
      } else if (this.game.step == -2) {
         GameAssets.font36.beginDraw();
         GameAssets.font36.drawTextCenteredX("Here we will explain", 240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F);
         GameAssets.font36.drawTextCenteredX("how to play the game", 240.0F + (this.game.scene.camera.position.x - 240.0F), 130.0F);
         GameAssets.font36.endDraw();
      } else if (this.game.step == -1) {
         GameAssets.font36.beginDraw();
         GameAssets.font36.drawTextCenteredX("Tap to start the tutorial", 240.0F + (this.game.scene.camera.position.x - 240.0F), 160.0F);
         GameAssets.font36.endDraw();
      }

      // This one color applies to the title, subtitle and tap prompt, which all go into one font20
      // batch closed at the end of the method.
      GameAssets.font20.setColor(0.8862745F, 0.99215686F, 0.16078432F, 1.0F);
      FontRenderer titleFont = GameAssets.font20;
      TutorialController controller = this.game;
      titleFont.drawTextCenteredX(controller.titleText, 240.0F + (controller.scene.camera.position.x - 240.0F), 225.0F);
      FontRenderer textFont = GameAssets.font20;
      controller = this.game;
      textFont.drawTextCenteredX(controller.subtitleText, 240.0F + (controller.scene.camera.position.x - 240.0F), 205.0F);
      GameAssets.font20.measureText(this.game.titleText);
      if (this.game.waiting) {
         textFont = GameAssets.font20;
         controller = this.game;
         textFont.drawTextCenteredX("Tap To Continue", 240.0F + (controller.scene.camera.position.x - 240.0F), 40.0F);
      }

      GameAssets.font20.endDraw();
   }

   /**
    * Forwards the start of the overlay's lifetime to the scene's update.
    */
   public void onStart() {
      this.game.scene.update();
   }

   /**
    * Renders one frame. The scene comes first, then either the style preview or the HUD buttons,
    * then the panel backgrounds chosen by state. endBatch flushes all sprites before any text is
    * drawn, which keeps text above the sprites.
    */
   public void draw(GL10 gl) {
      this.game.scene.draw(gl);
      // Step -4 shows the style preview instead of the live controls. The later text pass adds its
      // labels through drawStyleSelect.
      if (this.game.step == -4) {
         this.drawButtonLayout();
      } else {
         this.drawHud(this.game.speed);
      }

      // Each branch that does not show a panel resets that panel's offsets to their starting
      // values. The next time the panel opens, its slide starts again from the beginning. The
      // attacking branch resets neither panel.
      if (!this.game.grounded) {
         if (this.panelOffsetX != -100.0F) {
            this.panelOffsetX = -100.0F;
            this.panelOffsetY = -80.0F;
         }

         this.drawTutorialText();
      } else if (this.game.guarding) {
         if (this.panelOffsetX != -100.0F) {
            this.panelOffsetX = -100.0F;
            this.panelOffsetY = -80.0F;
         }

         this.drawDialog(this.game.speed);
      } else if (this.game.attacking) {
         // The combo list uses a static background with no slide, so it needs no offset state.
         this.drawMenuBackground();
      } else {
         // Outside the confirm dialog, dialogOffsetX and dialogY go back to 120 and 70 so the
         // dialog shrinks again the next time it is shown.
         if (this.dialogOffsetX != 120.0F) {
            this.dialogOffsetX = 120.0F;
            this.dialogY = 70.0F;
         }

         this.drawMenuPanel(this.game.speed);
      }

      // Flushes the queued sprites so that the text drawn below lands on top of them.
      this.graphics.frameTimer.endBatch();
      // The text branches mirror the background branches above, so each panel gets the text that
      // belongs to it: confirm, combo list or pause menu. The tutorial text is used otherwise.
      if (this.game.grounded) {
         if (this.game.guarding) {
            this.drawConfirmDialog(this.game.speed);
         } else if (this.game.attacking) {
            this.drawComboList();
         } else {
            this.drawPauseMenu(this.game.speed);
         }
      } else {
         if (this.game.step == -4) {
            this.drawStyleSelect();
         }

         this.drawOverlayText();
      }
   }

   /**
    * Releases the scene when the overlay stops.
    */
   public void onStop() {
      this.game.scene.dispose();
   }
}
