/*
 * Picks a spawn point in the square from 10 below to 9 above the player's position on each axis,
 * redrawing while Collisions.triangleContains reports it inside a fixed triangle around that
 * position. Construction sets stateD to 5, stateE to 0, the triangle, the point and state 1; step
 * only runs the base update until done.
 */
package game;

import android.graphics.Point;

import geometry.Collisions;
import geometry.Matrix2D;

import java.util.Random;

public class RandomSpawner extends SpawnerBase{
    private Random                  random;
    public Fighter2   player;
    public Fighter2         opponent;
    Matrix2D spawnArea;
    public RandomSpawner(Random random, Fighter2 player, Fighter2 opponent){
        this.random = random;
        this.player = player;
        this.opponent = opponent;
        this.stateD = 5;
        initSpawn();
    }
    private void initSpawn(){
        stateE = 0;
        // With position (100, 50) the corners are (90, 40), (100, 60) and (120, 40).
        spawnArea = new Matrix2D(player.position.x-10,player.position.y-10,
                                 player.position.x,player.position.y+10,
                                 player.position.x+20,player.position.y-10);
        spawnPoint = pickSpawnPoint(random,spawnArea);
        state = 1;
    }
    private Point pickSpawnPoint(Random random, Matrix2D area){
        Point result;
        do {
            // The bound is the float difference cast to int, normally 20, so x runs from
            // position.x - 10 to + 9; y below is drawn the same way.
            int x = random.nextInt((int) ((player.position.x + 10) - (player.position.x - 10)));
            x = x + (int) (player.position.x - 10);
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
    }
}
