/*
 * Declares what a fighter renderer must implement: frame bracketing, atlas reload and swap,
 * portraits, a scaled draw, a per-tick position update and one draw method per fighter state at a
 * given position. Its concrete methods do no work of their own; each forwards to exactly one
 * abstract method. A subclass therefore implements only the abstract set, and the screens'
 * pose-numbered calls still reach it. The public fields are read and set directly from outside.
 */
package engine;

import game.Fighter2;
import game.render.SpriteAtlas;

/**
 * Draws one fighter. BattleScene2.createCharacter makes one per fighter, and the fight screens
 * call it by the fighter's state: begin, one state draw, end.
 */
public abstract class BaseRenderer {
    /** The fighter's sprite atlas, read by the screens for the fade frames. */
    public SpriteAtlas sheet;
    /** Size of one frame; 0 means the region's own size. */
    public int frameWidth, frameHeight;
    /** The other fighter, set by the match. */
    public Fighter2 owner;

    /**
     * Every draw of a fighter sits between begin and end, which the screens reach through
     * beginDraw and endDraw.
     */
    public abstract void begin();
    public abstract void end();
    public abstract void reload();
    /** Swaps the atlas after a transformation. */
    public abstract void reset();
    public abstract void drawPortrait(float x, float y, float scale);
    public abstract void drawSupportPortrait(float x, float y, float scale);
    /**
     * Unlike the state draws, this one takes a target width and height; drawPose20Scaled leads
     * here.
     */
    public abstract void drawScaled(float x, float y, float width, float height);
    /** Per-tick update at the fighter's position. */
    public abstract void setPosition(float x, float y);
    public abstract void drawIdle(float x, float y);
    public abstract void drawWalkLeft(float x, float y);
    public abstract void drawWalkRight(float x, float y);
    public abstract void drawState3(float x, float y);
    public abstract void drawState4(float x, float y);
    public abstract void drawState5(float x, float y);
    public abstract void drawState6(float x, float y);
    public abstract void drawState7(float x, float y);
    public abstract void drawState8(float x, float y);
    public abstract void drawGuard(float x, float y);
    public abstract void drawState10(float x, float y);
    public abstract void drawState11(float x, float y);
    public abstract void drawState12(float x, float y);
    public abstract void drawState13(float x, float y);
    public abstract void drawState14(float x, float y);
    public abstract void drawState15(float x, float y);
    public abstract void drawState16(float x, float y);
    public abstract void drawState17(float x, float y);
    public abstract void drawState18(float x, float y);
    public abstract void drawState19(float x, float y);
    public abstract void drawState20(float x, float y);
    public abstract void drawState21(float x, float y);
    public abstract void drawIntro(float x, float y);
    public abstract void drawBeam(float x, float y);
    public abstract void drawBeamFront(float x, float y);

    // The names BattleScreen and GameStateController call these by.
    public void beginDraw() { begin(); }
    public void endDraw() { end(); }
    /**
     * release forwards to reload and init to reset, so each of these pairs shares its behaviour
     * despite the different names.
     */
    public void release() { reload(); }
    public void init() { reset(); }
    public void drawPose20Scaled(float x, float y, float w, float h) { drawScaled(x, y, w, h); }
    /**
     * Poses 0, 1 and 2 map to idle and the two walks; from 3 to 21 pose N calls drawStateN, except
     * pose 9, which is drawGuard.
     */
    public void drawPose0(float x, float y) { drawIdle(x, y); }
    public void drawPose1(float x, float y) { drawWalkLeft(x, y); }
    public void drawPose2(float x, float y) { drawWalkRight(x, y); }
    public void drawPose3(float x, float y) { drawState3(x, y); }
    public void drawPose4(float x, float y) { drawState4(x, y); }
    public void drawPose5(float x, float y) { drawState5(x, y); }
    public void drawPose6(float x, float y) { drawState6(x, y); }
    public void drawPose7(float x, float y) { drawState7(x, y); }
    public void drawPose8(float x, float y) { drawState8(x, y); }
    public void drawPose9(float x, float y) { drawGuard(x, y); }
    public void drawPose10(float x, float y) { drawState10(x, y); }
    public void drawPose11(float x, float y) { drawState11(x, y); }
    public void drawPose12(float x, float y) { drawState12(x, y); }
    public void drawPose13(float x, float y) { drawState13(x, y); }
    public void drawPose14(float x, float y) { drawState14(x, y); }
    public void drawPose15(float x, float y) { drawState15(x, y); }
    public void drawPose16(float x, float y) { drawState16(x, y); }
    public void drawPose17(float x, float y) { drawState17(x, y); }
    public void drawPose18(float x, float y) { drawState18(x, y); }
    public void drawPose19(float x, float y) { drawState19(x, y); }
    /**
     * Pose 20 has two entries: this one draws the state at a position, drawPose20Scaled the scaled
     * draw.
     */
    public void drawPose20Mirror(float x, float y) { drawState20(x, y); }
    public void drawPose21(float x, float y) { drawState21(x, y); }
    /**
     * No pose 22 is forwarded; pose 23 is the intro.
     */
    public void drawPose23(float x, float y) { drawIntro(x, y); }
    /**
     * Both effect draws go to the beam pair, the second to its front variant.
     */
    public void drawEffect(float x, float y) { drawBeam(x, y); }
    public void drawEffectAlt(float x, float y) { drawBeamFront(x, y); }
}
