package graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * A GL texture decoded from a PNG in the assets. It is built on the GL thread; reload() uploads it
 * again after the GL context was lost, keeping this object, which the regions point at.
 */
public class Texture {
    private final Context context;
    private final String fileName;
    private final int filter;
    private final int[] id = new int[1];
    public int width;
    public int height;

    public Texture(Context context, String fileName, int filter) {
        this.context = context;
        this.fileName = fileName;
        this.filter = filter;
        load();
    }

    private void load() {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Could not load texture " + fileName, e);
        }
        if (bitmap == null) {
            throw new RuntimeException("Could not decode texture " + fileName);
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        GLES10.glGenTextures(1, id, 0);
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, id[0]);
        GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, filter);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, filter);
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, 0);
        bitmap.recycle();
    }

    /** Uploads the image again into a new GL texture, after the GL context was lost. */
    public void reload() {
        load();
    }

    /** Makes this the texture that the following draws use. */
    void use() {
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, id[0]);
    }

    public void dispose() {
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, 0);
        GLES10.glDeleteTextures(1, id, 0);
    }
}
