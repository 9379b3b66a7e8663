/*
 * Holds vertex and index data in native-order direct buffers and hands them to GL10 client-side
 * arrays. Callers fill the data with setVertices and setIndices, call bind to point GL at the
 * interleaved attributes, call draw one or more times, then call unbind to switch the arrays off
 * again.
 */
package gltext;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertex and index arrays in direct buffers for GL10 client-side drawing. A vertex is x, y, then
 * r, g, b, a if hasColor, then u, v if hasTexCoords, then nx, ny, nz if hasNormals.
 */
public class Mesh {
    final GL10 gl;
    final boolean hasColor, hasTexCoords, hasNormals;
    final int vertexSize;
    final FloatBuffer vertices;
    final ShortBuffer indices;

    public Mesh(GL10 gl, int maxVertices, int maxIndices, boolean hasColor, boolean hasTexCoords, boolean hasNormals) {
        this.gl = gl;
        this.hasColor = hasColor;
        this.hasTexCoords = hasTexCoords;
        this.hasNormals = hasNormals;
        // Stride in bytes: with color and texture coordinates but no normals it is (2 + 4 + 2) × 4
        // = 32.
        this.vertexSize = (2 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0) + (hasNormals ? 3 : 0)) * 4;
        // Capacity is in bytes, since vertexSize already counts bytes; maxVertices 100 at 32 bytes
        // gives 3200 bytes, or 800 floats.
        this.vertices = ByteBuffer.allocateDirect(maxVertices * vertexSize).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.indices = ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    /** Copies count floats from vertices[offset]. */
    public void setVertices(float[] vertices, int offset, int count) {
        this.vertices.clear();
        // Clearing before put and flipping after limits the buffer to the new data; more floats
        // than the capacity throw BufferOverflowException.
        this.vertices.put(vertices, offset, count);
        this.vertices.flip();
    }

    public void setIndices(short[] indices, int offset, int count) {
        this.indices.clear();
        this.indices.put(indices, offset, count);
        this.indices.flip();
    }

    public void bind() {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // position is counted in floats and picks where each attribute starts, while the stride is
        // in bytes, so every attribute steps by one whole vertex.
        vertices.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
        int position = 2;
        if (hasColor) {
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            vertices.position(position);
            gl.glColorPointer(4, GL10.GL_FLOAT, vertexSize, vertices);
            position += 4;
        }
        if (hasTexCoords) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            vertices.position(position);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
            position += 2;
        }
        if (hasNormals) {
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            vertices.position(position);
            // Normals start after color and texture coordinates and take no size argument, always
            // three floats.
            gl.glNormalPointer(GL10.GL_FLOAT, vertexSize, vertices);
        }
    }

    /** Draws numIndices indices from offset in the given primitive mode. */
    public void draw(int primitiveType, int offset, int numIndices) {
        // offset counts indices, not bytes.
        indices.position(offset);
        gl.glDrawElements(primitiveType, numIndices, GL10.GL_UNSIGNED_SHORT, indices);
    }

    public void unbind() {
        if (hasColor) {
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        }
        if (hasTexCoords) {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }
        if (hasNormals) {
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        }
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
