/*
 * Effect of type 1 placed at owner x minus facing times 60 and y minus 32, so facing 1 at (300,
 * 400) spawns at (240, 368).
 */
package game;

import android.graphics.Point;

import geometry.Vector2;

public class Shockwave extends SpawnerBase {
   public Fighter2 owner;

   public Shockwave(Fighter2 parent, int facing) {
      this.owner = parent;
      this.stateD = 1;
      this.facing = facing;
      Vector2 pos = parent.position;
      this.spawnPoint = new Point((int)pos.x - facing * 60, (int)pos.y - 32);
      this.state = 1;
   }

   @Override
   public void step() {
      if (!this.done) {
         this.update();
      }

   }
}
