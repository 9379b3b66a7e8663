/*
 * Checks that character atlases hold exactly what their providers give, and that a running fight's
 * renderers accept every call. The first test wraps CharacterFactory to catch the provider used
 * for each group and skin. It then compares the sorted keys of all non-null values the provider's
 * abstract getters return with those of all non-null public SpriteAtlas fields. key() names
 * textures by identity and regions by texture plus u/v corners, so matching keys mean the same
 * texture and rectangle, not merely equal objects. The second test reaches the fight scene's
 * private createCharacter by reflection and drives the player's renderer through all abstract
 * BaseRenderer methods.
 */
package game.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.GameDriver.field;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.GameActivity;
import engine.BaseRenderer;
import framework.Screen;
import game.FightSettings.CharacterGroup;
import game.Fighter;
import game.Fighter2;
import game.GameSettings;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import host.GameDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = host.HostPaint.class)
public class CharacterRenderTest {

    /**
     * Clears characterVersion, launches offline and presses the positive button of the first
     * dialog.
     */
    private static GameDriver start() {
        GameSettings.characterVersion = 0; // a new install: the settings are statics that outlive a test
        GameDriver d = new GameDriver(new PrintStream(new ByteArrayOutputStream(), true)).start(true);
        d.button("positive");
        return d;
    }

    /**
     * Every character and skin gets an atlas on its loaded sheet holding each image and animation
     * its provider gives (a getter that returns null leaves its field null).
     */
    @Test
    public void everyCharacterAndSkinGetsItsProvidersAtlas() throws Exception {
        GameActivity game = start().game;
        // A one-element array gives the anonymous subclass a slot it can write, since a captured
        // local must be effectively final; used[0] holds the provider of the latest fill and is
        // read right after each createCharacter.
        AssetProvider[] used = new AssetProvider[1];
        // Records the provider handed to each fill, then fills as the base factory does.
        CharacterFactory factory = new CharacterFactory() {
            @Override
            public SpriteAtlas fillCharacter(AssetProvider provider, SpriteAtlas player) {
                used[0] = provider;
                return super.fillCharacter(provider, player);
            }
        };
        for (CharacterGroup group : CharacterGroup.values()) {
            // Each group is tried once per skin, from 0 up to its own skins count.
            for (int skin = 0; skin < group.skins; skin++) {
                String which = group + " skin " + skin;
                SpriteAtlas atlas = factory.createCharacter(group, skin, game);
                assertNotNull(which, atlas);
                assertNotNull(which, atlas.sheetTexture);
                List<String> given = new ArrayList<>(), held = new ArrayList<>();
                // Only the abstract methods, the getters a provider must supply, are invoked, each
                // with no arguments, on the provider just recorded.
                for (Method m : AssetProvider.class.getDeclaredMethods()) {
                    if (Modifier.isAbstract(m.getModifiers())) add(given, m.invoke(used[0]));
                }
                // getFields gives the public fields, inherited ones included, so every public
                // atlas field must be matched by something the provider gave.
                for (Field f : SpriteAtlas.class.getFields()) add(held, f.get(atlas));
                // Sorting makes the check independent of method and field order; duplicates still
                // count, so a region given twice must be held twice.
                Collections.sort(given);
                Collections.sort(held);
                assertEquals(which, given, held);
                // Each skin's sheet is released before the next is loaded.
                atlas.sheetTexture.dispose();
            }
        }
    }

    /**
     * Null values are left out on both sides, so a getter returning null matches a field left
     * null.
     */
    private static void add(List<String> keys, Object value) throws Exception {
        if (value != null) keys.add(key(value));
    }

    /** What a value shows: the texture, a region's rectangle on it, an animation's frames. */
    private static String key(Object v) throws Exception {
        // Keyed by identity, two separate textures never match even if they hold the same image.
        if (v instanceof Texture) return "texture " + System.identityHashCode(v);
        if (v instanceof Animation) {
            // An animation's key is its frame duration followed by each frame's region key in
            // order, so the same frames at another speed or order do not match.
            StringBuilder s = new StringBuilder("animation " + ((Animation) v).frameDuration);
            for (TextureRegion r : ((Animation) v).frames) s.append(' ').append(key(r));
            return s.toString();
        }
        // Anything not a texture or animation is taken as a region; another type fails the test
        // with a ClassCastException.
        StringBuilder s = new StringBuilder("region " + System.identityHashCode(((TextureRegion) v).texture));
        // The corners are private, so they are read reflectively.
        for (String name : new String[] {"u1", "v1", "u2", "v2"}) {
            Field f = TextureRegion.class.getDeclaredField(name);
            f.setAccessible(true);
            s.append(' ').append(f.get(v));
        }
        return s.toString();
    }

    /**
     * In a running one-on-one fight the scene builds a renderer for every character and skin, and
     * the player's renderer takes all 33 calls its callers make.
     */
    @Test
    public void aRunningFightsRendererTakesEveryCallAndEveryCharacterGetsOne() throws Exception {
        GameDriver d = start();
        Screen level = d.fight(CharacterGroup.NARUTO, CharacterGroup.ICHIGO);
        // fight() lets the loading screen run long enough that the fight screen has replaced it.
        assertEquals("LevelScreen3", level.getClass().getSimpleName());
        // The scene sits in the level's hud field; its stage holds the fighter whose player1 owns
        // the renderer in hitbox.
        Object scene = field(level, "hud");
        Fighter2 player = ((Fighter) field(scene, "stage")).player1();
        BaseRenderer renderer = player.hitbox;

        // createCharacter is private on the scene class, so it is looked up by name and opened.
        Method create = Class.forName("game.BattleScene2").getDeclaredMethod("createCharacter",
                Fighter2.class, int.class, CharacterGroup.class);
        create.setAccessible(true);
        for (CharacterGroup group : CharacterGroup.values()) {
            for (int skin = 0; skin < group.skins; skin++) {
                assertTrue(group + " skin " + skin, create.invoke(scene, player, skin, group) instanceof BaseRenderer);
            }
        }

        List<Method> calls = new ArrayList<>();
        for (Method m : BaseRenderer.class.getDeclaredMethods()) {
            if (Modifier.isAbstract(m.getModifiers())) calls.add(m);
        }
        // The count pins the set: adding or removing an abstract method fails here.
        assertEquals(33, calls.size());
        // begin, the draws and the update, end; then the atlas swap and the release.
        List<String> order = Arrays.asList("begin", "*", "end", "reset", "reload");
        // Names in the list sort by their index and all others by 1, the "*" slot, so every draw
        // falls between begin (0) and end (2), then reset (3) and reload (4); the sort is stable,
        // so draws keep the order getDeclaredMethods returned.
        calls.sort(Comparator.comparingInt(m -> order.contains(m.getName()) ? order.indexOf(m.getName()) : 1));
        for (Method m : calls) {
            Object[] args = new Object[m.getParameterCount()];
            float[] values = {240, 100, 1, 64};
            // Arguments are filled by position from the four values, so each call assumes at most
            // four parameters that accept a boxed Float.
            for (int i = 0; i < args.length; i++) args[i] = values[i];
            m.invoke(renderer, args);
            // A game frame runs after end, before reset and reload.
            if (m.getName().equals("end")) d.frame();
        }
    }
}
