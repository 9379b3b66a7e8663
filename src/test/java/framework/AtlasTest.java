/*
 * Loads atlases from the test assets and checks lookups by name. A single atlas gives a region's
 * size and rejects an unknown name. A multi-file effect atlas groups frames into one animation per
 * name, taken from the file that holds them.
 */
package framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import graphics.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void atlasReadsNamedRectanglesAndRefusesAMissingName() {
        TextureAtlas atlas = new TextureAtlas(context, "atlas.txt", 9729);
        // Width and height come from the named rectangle in the atlas file: 206 wide and 64 high.
        assertEquals(206, atlas.getRegion("lifebar").width, 0);
        assertEquals(64, atlas.getHeight("lifebar"));
        assertThrows(IllegalArgumentException.class, () -> atlas.getRegion("no_such_region"));
    }

    @Test
    public void effectAtlasesGroupFramesByNameInFileOrder() {
        MultiAtlas atlas = new MultiAtlas(context, 9729, "vfx_atlas_0.txt", "vfx_atlas_1.txt", "vfx_atlas_2.txt");
        // This effect lives in the second file, so it is the first animation at index 1, and all
        // eight frames point at that file's texture.
        Animation superHit = atlas.effect("vfxsuperhit");
        assertSame(superHit, atlas.animations[1].get(0));
        assertEquals(8, superHit.frames.length);
        assertSame(atlas.effectTextures[1], superHit.frames[7].texture);
        // An unknown name throws instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> atlas.effect("no_such_effect"));
    }
}
