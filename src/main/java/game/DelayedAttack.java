/*
 * Builds a combat effect near the source fighter. The type passed in becomes stateD and selects a
 * random variant in stateE. A random spawn point is drawn around the source before state is set to
 * 1. step then runs the SpawnerBase update until done and copies the target's hp into facing.
 */
package game;

import android.graphics.Point;

import geometry.Collisions;
import geometry.Matrix2D;

import java.util.Random;

public class DelayedAttack extends SpawnerBase {
   Matrix2D bounds;
   public Fighter2 source;
   public Fighter2 target;
   private Random random;

   public DelayedAttack(Random rnd, Fighter2 src, Fighter2 tgt, int tp) {
      this.random = rnd;
      this.source = src;
      this.target = tgt;
      this.stateD = tp;
      this.initPosition();
   }

   /**
    * Types 2 and 7 get a variant from 0 to 2 and type 3 one from 0 to 3; any other type, such as
    * 6, keeps stateE as it was.
    */
   private void initPosition() {
      if (this.stateD == 2) {
         this.stateE = this.random.nextInt(3);
      } else if (this.stateD == 3) {
         this.stateE = this.random.nextInt(4);
      } else if (this.stateD == 7) {
         this.stateE = this.random.nextInt(3);
      }

      float x = this.source.position.x;
      float y = this.source.position.y;
      // For a source at (100, 200) the corners are (90, 190), (100, 210) and (120, 190).
      this.bounds = new Matrix2D(x - 10.0F, y - 10.0F, x, y + 10.0F, x + 20.0F, y - 10.0F);
      this.spawnPoint = this.randomFreePoint(this.random, this.bounds);
      this.state = 1;
   }

   // Picks a random point around the source that lies outside the given triangle.
   private Point randomFreePoint(Random rnd, Matrix2D bounds) {
      Point test;
      do {
         // For that source x falls in 90..109 and y in 190..209, and the draw repeats while the
         // point is inside the triangle.
         int px = rnd.nextInt((int)(this.source.position.x + 10.0F - (this.source.position.x - 10.0F))) + (int)(this.source.position.x - 10.0F);
         int py = rnd.nextInt((int)(this.source.position.y + 10.0F - (this.source.position.y - 10.0F))) + (int)(this.source.position.y - 10.0F);
         test = new Point(px, py);
      } while(Collisions.triangleContains(new Point((int)bounds.scaleX, (int)bounds.skewY), new Point((int)bounds.skewX, (int)bounds.scaleY), new Point((int)bounds.translateX, (int)bounds.translateY), test));

      return test;
   }

   @Override
   public void step() {
      if (!this.done) {
         this.update();
      }

      this.facing = this.target.hp;
   }
}
