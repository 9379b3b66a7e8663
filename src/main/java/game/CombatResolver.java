/*
 * Resolves a contact between an attacking Fighter2 (player1) and a defending Fighter2 (player2)
 * through four handlers that differ in how contact is tested and how damage is sized. Each handler
 * first checks reach through the owning Fighter's canHit, or box overlap for area hits, and skips
 * defenders whose move id is 5, 6 or 10 or whose spawnCount is 17. A defender in move 2 takes the
 * rush branch, which raises onResume and queues a DirectionalSpawner. Move 12 gets no reaction.
 * Any other move is sent to move 13 with onBlock or onHitLight and a DelayedAttack. Effects are
 * queued on the owner's pendingEffects and events go to its eventListener.
 */
package game;

import android.util.Log;

import geometry.Box;
import geometry.Collisions;

import graphics.Timer;

import java.util.Random;

public class CombatResolver {
   Timer engine;
   /**
    * Owner whose canHit, eventListener, pendingEffects and setActive the handlers go through; it
    * is set once in the constructor.
    */
   Fighter fighter;

   public CombatResolver(Fighter parent) {
      this.fighter = parent;
      this.engine = new Timer();
   }

   /**
    * Damage used by handleHit: attack steps up to 3 give 5 and later steps give 10, and an active
    * combo doubles either, so step 4 with comboActive returns 20.
    */
   private int getHitDelay(Fighter2 kid) {
      if (kid.getAttackStep() <= 3) {
         return kid.comboActive ? 10 : 5;
      } else {
         return kid.comboActive ? 20 : 10;
      }
   }

   /**
    * Damage used by area and counter hits: attack step 6 deals 0 whatever else holds; otherwise a
    * grounded attacker gives 40 (50 in a combo) and an airborne one gives 60 (75 in a combo).
    */
   private int getKnockback(Fighter2 kid) {
      if (kid.getAttackStep() == 6) {
         return 0;
      } else if (kid.grounded) {
         return kid.comboActive ? 50 : 40;
      } else {
         return kid.comboActive ? 75 : 60;
      }
   }

   /**
    * Reach used by handleCounterHit: a maxJumpHeight of 0 falls back to 480, while any other
    * value, such as 120, is returned as it is.
    */
   public float getMaxNearEnemy(Fighter2 kid) {
      return kid.maxJumpHeight == 0.0F ? 480.0F : kid.maxJumpHeight;
   }

   /**
    * Deals no damage: on contact it sets player1.dead, restarts player1's attackStep at 1, then
    * reacts on player2's side according to player2's move.
    */
   public void handleAttack(Fighter2 player1, Fighter2 player2) {
      if (this.fighter.canHit(player1.maxJumpHeight, player1, player2)) {
         if (player2.getMoveId() != 5 && player2.getMoveId() != 6 && player2.getMoveId() != 10 && player2.spawnCount != 17) {
            player1.dead = true;
            player1.attackStep = 1;
            // In move 2 player2 keeps its move and only has rushing set.
            if (player2.getMoveId() == 2) {
               player2.rushing = true;
               this.fighter.eventListener.onResume();
               if (GameSettings.vfxEnabled) {
                  this.fighter.pendingEffects.add(new DirectionalSpawner(new Random(), player2, player1));
               }
            } else if (player2.getMoveId() != 12) {
               this.fighter.eventListener.onBlock();
               if (GameSettings.vfxEnabled) {
                  this.fighter.pendingEffects.add(new DelayedAttack(new Random(), player2, player1, 2));
               }

               // pendingReset is read from moves 7, 8 and 9 (1, 2, 3) before setMoveId(13) overwrites
               // the move.
               if (player2.getMoveId() == 7) {
                  player2.pendingReset = 1;
               } else if (player2.getMoveId() == 8) {
                  player2.pendingReset = 2;
               } else if (player2.getMoveId() == 9) {
                  player2.pendingReset = 3;
               }

               player2.setMoveId(13);
            }
         }
      }
   }

   /**
    * Same filter as handleAttack. When it fails, only player1.hitCalls (its combo) is cleared.
    */
   public void handleHit(Fighter2 player1, Fighter2 player2) {
      // A defender in move 12 passes this test and then does nothing, so in that case
      // player1.hitCalls is left as it was.
      if (this.fighter.canHit(player1.maxJumpHeight, player1, player2) && player2.getMoveId() != 5 && player2.getMoveId() != 6 && player2.getMoveId() != 10 && player2.spawnCount != 17) {
         if (player2.getMoveId() != 2) {
            if (player2.getMoveId() != 12) {
               // A skill attack deals no damage and leaves player1's invincible flag unchanged.
               if (!player1.skillActive) {
                  player2.applyDamage(this.getHitDelay(player1));
                  player1.invincible = true;
               }

               // The attacker's facing picks the event and effect variant: facing right gives
               // onBlock with DelayedAttack type 2, and facing left gives onHitLight with type 3.
               if (player1.facingRight) {
                  this.fighter.eventListener.onBlock();
                  if (GameSettings.vfxEnabled) {
                     this.fighter.pendingEffects.add(new DelayedAttack(new Random(), player2, player1, 2));
                  }
               } else {
                  this.fighter.eventListener.onHitLight();
                  if (GameSettings.vfxEnabled) {
                     this.fighter.pendingEffects.add(new DelayedAttack(new Random(), player2, player1, 3));
                  }
               }

               player1.onHit();
               player2.hitCalls = 0;
               if (player2.getMoveId() == 7) {
                  player2.pendingReset = 1;
               } else if (player2.getMoveId() == 8) {
                  player2.pendingReset = 2;
               } else if (player2.getMoveId() == 9) {
                  player2.pendingReset = 3;
               }

               player2.setMoveId(13);
            }
         } else {
            // Against move 2, damage goes through takeDamage instead of applyDamage, and a skill
            // attack sets player2.rushing in place of dealing damage; both combo counters are then
            // cleared.
            if (!player1.skillActive) {
               player2.takeDamage(this.getHitDelay(player1));
               player1.invincible = true;
            } else {
               player2.rushing = true;
            }

            this.fighter.eventListener.onResume();
            player1.hitCalls = 0;
            player2.hitCalls = 0;
            if (GameSettings.vfxEnabled) {
               this.fighter.pendingEffects.add(new DirectionalSpawner(new Random(), player2, player1));
            }
         }
      } else {
         player1.hitCalls = 0;
      }

   }

   /**
    * The hit test is rectangle overlap against player2.box rather than canHit, and the damage
    * comes from getKnockback.
    */
   public void handleAreaHit(Box hitBox, Fighter2 player1, Fighter2 player2) {
      if (Collisions.rectIntersects(hitBox, player2.box) && player2.getMoveId() != 5 && player2.getMoveId() != 6 && player2.getMoveId() != 10 && player2.spawnCount != 17) {
         if (player2.getMoveId() == 2) {
            player2.takeDamage(this.getKnockback(player1));
            this.fighter.eventListener.onResume();
            player1.hitCalls = 0;
            player2.hitCalls = 0;
            if (!player1.skillActive) {
               player1.invincible = true;
            }

            // Unlike handleHit, rushing is set here even when damage was dealt.
            player2.rushing = true;
            if (GameSettings.vfxEnabled) {
               this.fighter.pendingEffects.add(new DirectionalSpawner(new Random(), player2, player1));
            }
         } else if (player2.getMoveId() != 12) {
            // Any move other than 2 and 12 takes knockback damage with no skill check and gets a
            // type 6 DelayedAttack.
            player2.applyDamage(this.getKnockback(player1));
            this.fighter.eventListener.onBlock();
            player1.onHit();
            player2.hitCalls = 0;
            if (!player1.skillActive) {
               player1.invincible = true;
            }

            player2.setMoveId(13);
            if (GameSettings.vfxEnabled) {
               this.fighter.pendingEffects.add(new DelayedAttack(new Random(), player2, player1, 6));
            }

            // Only this branch of the four handlers switches the owning Fighter active.
            this.fighter.setActive(true);
            Log.i("TAGi", "player2_2.setState(Player.STATE_RECEIVING_HIT); called");
         }
      } else {
         player1.hitCalls = 0;
      }

   }

   /**
    * Works like handleHit, but reach comes from getMaxNearEnemy, so an attacker with maxJumpHeight
    * 0 still reaches 480, and damage comes from getKnockback whatever skillActive is.
    */
   public void handleCounterHit(Fighter2 player1, Fighter2 player2) {
      if (this.fighter.canHit(this.getMaxNearEnemy(player1), player1, player2) && player2.getMoveId() != 5 && player2.getMoveId() != 6 && player2.getMoveId() != 10 && player2.spawnCount != 17) {
         Log.i("TAG4", "maxNearEnemy(receivingHitPlayer) = " + this.getMaxNearEnemy(player1));
         if (player2.getMoveId() != 2) {
            if (player2.getMoveId() != 12) {
               player1.onHit();
               player2.hitCalls = 0;
               player2.applyDamage(this.getKnockback(player1));
               // Facing right gives onBlock with DelayedAttack type 7, where handleHit uses type
               // 2.
               if (player1.facingRight) {
                  this.fighter.eventListener.onBlock();
                  if (GameSettings.vfxEnabled) {
                     this.fighter.pendingEffects.add(new DelayedAttack(new Random(), player2, player1, 7));
                  }
               } else {
                  this.fighter.eventListener.onHitLight();
                  if (GameSettings.vfxEnabled) {
                     this.fighter.pendingEffects.add(new DelayedAttack(new Random(), player2, player1, 3));
                  }
               }

               if (!player1.skillActive) {
                  player1.invincible = true;
               }

               player2.setMoveId(13);
               Log.i("TAGi", "player2_2.setState(Player.STATE_RECEIVING_HIT); called");
            }
         } else {
            // In the rush case damage is always dealt here, and rushing is set only for a skill
            // attack.
            player2.takeDamage(this.getKnockback(player1));
            this.fighter.eventListener.onResume();
            player1.hitCalls = 0;
            player2.hitCalls = 0;
            if (!player1.skillActive) {
               player1.invincible = true;
            } else {
               player2.rushing = true;
            }

            if (GameSettings.vfxEnabled) {
               this.fighter.pendingEffects.add(new DirectionalSpawner(new Random(), player2, player1));
            }
         }
      } else {
         player1.hitCalls = 0;
      }

   }
}
