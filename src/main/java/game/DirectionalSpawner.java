/*
 * Picks a spawn point beside the player, on a side set by the sign of player.hp, and redraws while
 * Collisions.triangleContains reports it inside a triangle built from the same position and hp.
 * Construction sets stateD, and initSpawn then fills stateE, the triangle, the point and state 1.
 * step runs the base update until done and copies opponent.hp into facing on every call.
 */
package game;

import android.graphics.Point;

import geometry.Collisions;
import geometry.Matrix2D;

import java.util.Random;

public class DirectionalSpawner extends SpawnerBase{
    private Random                  random;
    public Fighter2   player;
    public Fighter2         opponent;
    Matrix2D spawnArea;

    public DirectionalSpawner(Random random, Fighter2 player, Fighter2 opponent){
        this.random = random;
        this.player = player;
        this.opponent = opponent;
        this.stateD = 4;
        initSpawn();
    }
    private void initSpawn(){
        stateE = random.nextInt(2);
        // With position (100, 50) and hp 1 the corners are (110, 40), (110, 60) and (130, 40).
        spawnArea = new Matrix2D((player.position.x + (10 * player.hp)),player.position.y-10,
                (player.position.x+(10*player.hp)),player.position.y+10,
                (player.position.x + (30 * player.hp)),player.position.y-10);
        spawnPoint = pickSpawnPoint(random,spawnArea);
        state = 1;
    }
    private Point pickSpawnPoint(Random random, Matrix2D area){
        Point result;
        do {
            int x = 0;
            // hp > 0 gives x from position.x + 10 to + 29, otherwise from position.x - 30 to - 11.
            if(player.hp > 0) {
                x = random.nextInt(20) + (int)(player.position.x +10);
            }else{
                x = random.nextInt(20) + (int)(player.position.x -30);
            }
            int y = random.nextInt((int) ((player.position.y + 10) - (player.position.y - 10)));
            y = y + (int) (player.position.y - 10);
            result = new Point(x, y);
        }while(Collisions.triangleContains(new Point((int)area.scaleX, (int)area.skewY), new Point((int)area.skewX, (int)area.scaleY), new Point((int)area.translateX,(int) area.translateY),result));
        return result;
    }
    @Override
    public void step() {
        if (!done){
            super.update();
        }
        facing = opponent.hp;
    }
}
