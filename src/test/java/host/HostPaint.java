package host;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * The text measures a device's font engine gives and Robolectric's legacy graphics leaves at 0,
 * scaled from the text size as a sans-serif face: without them the game's FontRenderer finds no
 * glyph cell and loads no font.
 */
@Implements(Paint.class)
public class HostPaint extends ShadowPaint {
    @Implementation
    protected float getFontMetrics(Paint.FontMetrics metrics) {
        float size = getTextSize();
        if (metrics != null) {
            metrics.top = -1.06f * size;
            metrics.ascent = -0.93f * size;
            metrics.descent = 0.24f * size;
            metrics.bottom = 0.27f * size;
            metrics.leading = 0;
        }
        return 1.17f * size;
    }

    @Implementation
    protected int getTextWidths(char[] text, int index, int count, float[] widths) {
        for (int i = 0; i < count; i++) widths[i] = 0.6f * getTextSize();
        return count;
    }
}
