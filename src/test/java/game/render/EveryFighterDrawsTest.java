/*
 * For every character group and skin, builds a renderer as the running fight's scene builds it and
 * drives it through every draw state. Each state runs for up to 90 frames, first with the flags
 * the constructor set, then again with wallHit and downed cleared; portraits, reset and reload
 * come after. Every renderer call goes through call(), which invokes by name and turns any
 * exception into an entry keyed by exception type and the first game.render stack frame. Identical
 * faults from many characters therefore collapse into one report line, and the test fails with the
 * sorted report if any entry exists.
 */
package game.render;

import static org.junit.Assert.assertEquals;
import static host.GameDriver.field;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import engine.BaseRenderer;
import game.FightSettings.CharacterGroup;
import game.Fighter;
import game.Fighter2;
import game.GameSettings;
import host.GameDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class EveryFighterDrawsTest {

    /** The state draws, in the order of the spawnCount they are drawn at (22 is not one). */
    private static final String[] STATES = {"drawIdle", "drawWalkLeft", "drawWalkRight", "drawState3", "drawState4",
            "drawState5", "drawState6", "drawState7", "drawState8", "drawGuard", "drawState10", "drawState11",
            "drawState12", "drawState13", "drawState14", "drawState15", "drawState16", "drawState17", "drawState18",
            "drawState19", "drawState20", "drawState21", null, "drawIntro"};

    /**
     * In a running fight every character and skin, built as the scene builds it, draws each state
     * through its animation (update then draw, frame by frame from the state's start), its
     * portraits and its beams, then swaps and releases its atlas; every fault is listed and
     * fails the test.
     */
    @Test
    public void everyFighterDrawsEveryState() throws Exception {
        // Same start as a new install: characterVersion cleared, launched offline, first dialog
        // accepted.
        GameSettings.characterVersion = 0;
        GameDriver d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        d.button("positive");
        assertEquals("LevelScreen3", d.fight(CharacterGroup.NARUTO, CharacterGroup.ICHIGO).getClass().getSimpleName());
        Object scene = field(d.screen(), "hud");
        // The player's fighter hosts every character in turn; its fields are reset before each
        // build so nothing carries over from the last one.
        Fighter2 unit = ((Fighter) field(scene, "stage")).player1();
        Method create = Class.forName("game.BattleScene2").getDeclaredMethod("createCharacter",
                Fighter2.class, int.class, CharacterGroup.class);
        create.setAccessible(true);

        Map<String, String> failures = new TreeMap<>();
        for (CharacterGroup group : CharacterGroup.values()) {
            for (int skin = 0; skin < group.skins; skin++) {
                // All three atlas fields point at the same new atlas, so a renderer reading any of
                // them gets this character's sheet.
                SpriteAtlas atlas = d.game.adManager.createBound(group, skin, d.game);
                unit.spriteAtlas = unit.secondaryAtlas = unit.tertiaryAtlas = atlas;
                unit.target = null;
                unit.targetBody = null;
                unit.spawnCount = 0;
                unit.mode = 0;
                BaseRenderer r = (BaseRenderer) create.invoke(scene, unit, skin, group);
                String who = group + " " + skin + " " + r.getClass().getSimpleName();
                // As built (the intro flags the constructor sets), then as the fight start clears them.
                for (int state = 0; state < 2 * STATES.length; state++) {
                    // Cleared once, at the start of the second pass.
                    if (state == STATES.length) unit.wallHit = unit.downed = false;
                    int s = state % STATES.length;
                    if (STATES[s] == null) continue;
                    // The state index is the spawnCount the renderer draws at; mode, comboTimer
                    // and posX get the same values before each state so every state starts alike.
                    unit.spawnCount = s;
                    unit.mode = 0;
                    unit.comboTimer = 1;
                    unit.posX = 1 / 60f;
                    // Up to 90 frames, 1.5 seconds at 60 per second, with totalTime advancing one
                    // frame's worth each time.
                    for (int frame = 0; frame < 90; frame++) {
                        unit.totalTime += 1 / 60f;
                        // A failing setPosition ends this state before begin, so no begin is left
                        // without its end.
                        if (!call(failures, who, r, "setPosition", 240, 100)) break;
                        r.begin();
                        // State 20 also draws scaled first, and state 21 draws the beam and its
                        // front after the state; once one call fails the rest are skipped, end
                        // still runs, then only this state stops.
                        boolean ok = s != 20 || call(failures, who, r, "drawScaled", 240, 100, 2, 2);
                        ok = ok && call(failures, who, r, STATES[s], 240, 100);
                        ok = ok && (s != 21 || call(failures, who, r, "drawBeam", 300, 100)
                                && call(failures, who, r, "drawBeamFront", 300, 100));
                        r.end();
                        if (!ok) break;
                    }
                }
                // Portraits are drawn at the idle state.
                unit.spawnCount = 0;
                r.begin();
                call(failures, who, r, "drawPortrait", 48, 284, 1);
                call(failures, who, r, "drawSupportPortrait", 48, 250, 1);
                r.end();
                // reset and reload run even when draws failed, so their faults are listed too.
                call(failures, who, r, "reset");
                call(failures, who, r, "reload");
                d.frame();
            }
        }
        // The TreeMap lists faults sorted by where they occurred.
        StringBuilder report = new StringBuilder();
        for (Map.Entry<String, String> e : failures.entrySet()) {
            report.append(e.getKey()).append(" <- ").append(e.getValue()).append('\n');
        }
        // The report is the failure message; no entries means the test passes.
        assertEquals(report.toString(), 0, failures.size());
    }

    /** Calls one renderer method; a fault is recorded under its place in the code. */
    private static boolean call(Map<String, String> failures, String who, BaseRenderer r, String name, float... args) {
        try {
            // Every argument is typed float, so getMethod finds only a public method of that name
            // taking that many floats.
            Class<?>[] types = new Class<?>[args.length];
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                types[i] = float.class;
                values[i] = args[i];
            }
            BaseRenderer.class.getMethod(name, types).invoke(r, values);
            return true;
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            // The first stack frame is the fallback, but the first frame in game.render is
            // preferred, so a fault deep in a library is placed at the renderer line that led to
            // it.
            StackTraceElement at = t.getStackTrace().length > 0 ? t.getStackTrace()[0] : null;
            for (StackTraceElement s : t.getStackTrace()) {
                if (s.getClassName().startsWith("game.render.")) {
                    at = s;
                    break;
                }
            }
            // For example "NullPointerException at Foo.java:57"; with no stack frames the
            // throwable's own text is used.
            String where = at == null ? t.toString() : t.getClass().getSimpleName() + " at " + at.getFileName() + ":" + at.getLineNumber();
            // A second fault at the same place appends "who name" after "; " unless that text is
            // already there, so two skins failing at one line give one entry naming both.
            failures.merge(where, who + " " + name, (a, b) -> a.contains(b) ? a : a + "; " + b);
            return false;
        } catch (ReflectiveOperationException e) {
            // A missing method or failed lookup is a fault of the test itself and aborts it
            // instead of being listed.
            throw new AssertionError(e);
        }
    }
}
