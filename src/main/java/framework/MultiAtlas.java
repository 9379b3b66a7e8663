package framework;

import android.content.Context;

import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Effect animations from several atlas files, one page texture each. A file has the format of
 * {@link TextureAtlas}; the lines of one name are the frames of one animation, in order.
 * animations[i] lists file i's animations in the order their names first appear.
 */
public class MultiAtlas {
    /** Seconds each effect frame is shown. */
    static final float FRAME_DURATION = 0.05f;
    public final ArrayList[] animations;
    public final Texture[] effectTextures;
    private final Map<String, Animation> byName = new HashMap<>();

    public MultiAtlas(Context context, int filter, String... fileNames) {
        animations = new ArrayList[fileNames.length];
        effectTextures = new Texture[fileNames.length];
        for (int i = 0; i < fileNames.length; i++) {
            List<String[]> lines = TextureAtlas.readLines(context, fileNames[i]);
            effectTextures[i] = new Texture(context, lines.get(0)[0], filter);
            Map<String, List<TextureRegion>> frames = new LinkedHashMap<>();
            for (String[] line : lines.subList(1, lines.size())) {
                int[] box = TextureAtlas.parseBox(fileNames[i], line);
                if (!frames.containsKey(line[0])) {
                    frames.put(line[0], new ArrayList<>());
                }
                frames.get(line[0]).add(new TextureRegion(effectTextures[i], box[0], box[1], box[2], box[3]));
            }
            animations[i] = new ArrayList<Animation>();
            for (Map.Entry<String, List<TextureRegion>> entry : frames.entrySet()) {
                Animation animation = new Animation(FRAME_DURATION, entry.getValue().toArray(new TextureRegion[0]));
                animations[i].add(animation);
                byName.put(entry.getKey(), animation);
            }
        }
    }

    /** The named animation of any of the files; a name none has throws. */
    public Animation effect(String name) {
        Animation animation = byName.get(name);
        if (animation == null) {
            throw new IllegalArgumentException("No effect \"" + name + "\" in the effect atlases");
        }
        return animation;
    }

    public void reload() {
        for (Texture texture : effectTextures) {
            texture.reload();
        }
    }

    public void dispose() {
        for (Texture texture : effectTextures) {
            texture.dispose();
        }
    }

    // The name the callers use.
    public Animation getAnimation(String name) { return effect(name); }
}
