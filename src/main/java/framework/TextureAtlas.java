package framework;

import android.content.Context;

import graphics.Texture;
import graphics.TextureRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named pixel rectangles on one page texture, read from a text file in the assets: the first line
 * names the page image, each further line is "name x y width height" (pixels, y down). Blank lines
 * and lines starting with # are skipped. Asking for a name the file lacks throws.
 */
public class TextureAtlas {
    public final Texture texture;
    private final Map<String, int[]> boxes = new HashMap<>();
    private final Map<String, TextureRegion> regions = new HashMap<>();

    public TextureAtlas(Context context, String fileName, int filter) {
        List<String[]> lines = readLines(context, fileName);
        texture = new Texture(context, lines.get(0)[0], filter);
        for (String[] line : lines.subList(1, lines.size())) {
            int[] box = parseBox(fileName, line);
            boxes.put(line[0], box);
            regions.put(line[0], new TextureRegion(texture, box[0], box[1], box[2], box[3]));
        }
    }

    /** The lines of an atlas file, split on spaces, without blank and # lines. */
    static List<String[]> readLines(Context context, String fileName) {
        List<String[]> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    lines.add(line.split("\\s+"));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read atlas " + fileName, e);
        }
        if (lines.isEmpty()) {
            throw new IllegalArgumentException("Atlas " + fileName + " names no page image");
        }
        return lines;
    }

    /** x, y, width, height of a "name x y width height" line. */
    static int[] parseBox(String fileName, String[] line) {
        if (line.length != 5) {
            throw new IllegalArgumentException("Atlas " + fileName + ": bad line " + String.join(" ", line));
        }
        int[] box = new int[4];
        for (int i = 0; i < 4; i++) {
            box[i] = Integer.parseInt(line[i + 1]);
        }
        return box;
    }

    private int[] box(String name) {
        int[] box = boxes.get(name);
        if (box == null) {
            throw new IllegalArgumentException("No region \"" + name + "\" in the atlas");
        }
        return box;
    }

    public TextureRegion getRegion(String name) {
        box(name);
        return regions.get(name);
    }

    public int getX(String name) {
        return box(name)[0];
    }

    public int getY(String name) {
        return box(name)[1];
    }

    public int getWidth(String name) {
        return box(name)[2];
    }

    public int getHeight(String name) {
        return box(name)[3];
    }

    /** Uploads the page again after the GL context was lost. */
    public void reload() {
        texture.reload();
    }

    // The names the callers use.
    public TextureRegion region(String name) { return getRegion(name); }
    public TextureRegion findRegion(String name) { return getRegion(name); }
    public TextureRegion getTexture(String name) { return getRegion(name); }
}
