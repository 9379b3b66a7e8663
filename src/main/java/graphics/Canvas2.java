package graphics;

import app.core.RenderSurface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Batches sprites of one texture and draws them with one call: beginBatch(texture), draws,
 * endBatch(). Draws are centred on (x, y); a negative width mirrors, a negative height flips.
 * It is built before GL exists, so it takes GL from the surface when it draws.
 */
public class Canvas2 {
    private final RenderSurface surface;
    private final int maxSprites;
    private final float[] vertices;
    private final FloatBuffer vertexBuffer;
    private final ShortBuffer indexBuffer;
    private int count;

    public Canvas2(RenderSurface surface, int maxSprites) {
        this.surface = surface;
        this.maxSprites = maxSprites;
        this.vertices = new float[maxSprites * 16];
        this.vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        short[] indices = new short[maxSprites * 6];
        for (int i = 0, v = 0; i < indices.length; i += 6, v += 4) {
            indices[i] = (short) v;
            indices[i + 1] = (short) (v + 1);
            indices[i + 2] = (short) (v + 2);
            indices[i + 3] = (short) (v + 2);
            indices[i + 4] = (short) (v + 3);
            indices[i + 5] = (short) v;
        }
        this.indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).flip();
    }

    /** Starts a batch on this texture. */
    public void beginBatch(Texture texture) {
        texture.use();
        count = 0;
    }

    /** Draws the sprites gathered since beginBatch. */
    public void endBatch() {
        if (count == 0) {
            return;
        }
        GL10 gl = surface.getGl();
        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, count * 16).flip();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertexBuffer.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        vertexBuffer.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        indexBuffer.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, count * 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        count = 0;
    }

    /** Draws region centred on (x, y), width by height. */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float hw = width / 2, hh = height / 2;
        quad(x - hw, y - hh, x + hw, y - hh, x + hw, y + hh, x - hw, y + hh, region);
    }

    /** Draws region centred on (x, y), turned angle degrees counter-clockwise. */
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        float hw = width / 2, hh = height / 2;
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        quad(x - hw * cos + hh * sin, y - hw * sin - hh * cos,
                x + hw * cos + hh * sin, y + hw * sin - hh * cos,
                x + hw * cos - hh * sin, y + hw * sin + hh * cos,
                x - hw * cos - hh * sin, y - hw * sin + hh * cos, region);
    }

    /** Draws region centred on (x, y) with its width multiplied by flipX (-1 mirrors). */
    public void drawFlipped(float x, float y, float width, float height, int flipX, TextureRegion region) {
        drawSprite(x, y, width * flipX, height, region);
    }

    /** Corners from bottom-left counter-clockwise; the region's top row goes at the top. */
    private void quad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, TextureRegion r) {
        // The providers leave the images a character lacks null and the renderers draw them all
        // the same: such a draw shows nothing.
        if (r == null) {
            return;
        }
        if (count == maxSprites) {
            endBatch();
        }
        int i = count * 16;
        float[] v = vertices;
        v[i] = x1; v[i + 1] = y1; v[i + 2] = r.u1; v[i + 3] = r.v2;
        v[i + 4] = x2; v[i + 5] = y2; v[i + 6] = r.u2; v[i + 7] = r.v2;
        v[i + 8] = x3; v[i + 9] = y3; v[i + 10] = r.u2; v[i + 11] = r.v1;
        v[i + 12] = x4; v[i + 13] = y4; v[i + 14] = r.u1; v[i + 15] = r.v1;
        count++;
    }

    // The names the callers use.
    public void draw(float x, float y, float width, float height, TextureRegion region) { drawSprite(x, y, width, height, region); }
    public void drawRegion(float x, float y, float width, float height, TextureRegion region) { drawSprite(x, y, width, height, region); }
    public void drawTexture(float x, float y, float width, float height, TextureRegion region) { drawSprite(x, y, width, height, region); }
    public void drawRotated(float x, float y, float width, float height, float angle, TextureRegion region) { drawSprite(x, y, width, height, angle, region); }
    public void drawRotatedSprite(float x, float y, float width, float height, float angle, TextureRegion region) { drawSprite(x, y, width, height, angle, region); }
    public void drawRegionRotated(float x, float y, float width, float height, float angle, TextureRegion region) { drawSprite(x, y, width, height, angle, region); }
    public void drawRotatedRegion(float x, float y, float width, float height, float angle, TextureRegion region) { drawSprite(x, y, width, height, angle, region); }
    public void drawMirrored(float x, float y, float width, float height, int flipX, TextureRegion region) { drawFlipped(x, y, width, height, flipX, region); }
    public void drawTintedTexture(float x, float y, float width, float height, int flipX, TextureRegion region) { drawFlipped(x, y, width, height, flipX, region); }
}
