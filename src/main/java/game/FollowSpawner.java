/*
 * Spawner fixed at its owner's position when built; each step runs the base update until done and
 * copies owner.hp into facing.
 */
package game;

import android.graphics.Point;

public class FollowSpawner extends SpawnerBase{
    public Fighter2 owner;
    public FollowSpawner(Fighter2 fighter2){
        owner = fighter2;
        stateD = 0;
        spawnPoint = new Point((int)owner.position.x, (int)owner.position.y);
        state = 1;
    }
    @Override
    public void step() {
        if (!done) super.update();
        facing = owner.hp;
    }
}
