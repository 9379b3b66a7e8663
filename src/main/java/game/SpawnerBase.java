/*
 * Shared fields and state handling for the spawners, which subclasses drive from step.
 */
package game;

import android.graphics.Point;

public abstract class SpawnerBase {
    public int state = 0;
    public int stateA = 0;
    public int stateC = 0;
    public int stateD = 0;
    public int stateE = 0;
    public int facing;
    public boolean done = false;
    Point spawnPoint;
    /**
     * State 0 sets done; 3 drops to 0, so the next call sets done; 4 copies stateA into stateC.
     */
    public void update(){
        switch (state){
            case 0:
                done = true;
                break;
            case 3:
                state=0;
                break;
            case 4:
                stateC=stateA;
                break;
        }
    }
    public abstract void step();
}
