/*
 * Collects textured quads in a float array and draws them through one Mesh as indexed triangles.
 * The index table is built once in the constructor because every quad uses the same pattern. clear
 * starts a batch, addQuad appends four vertices, and flush uploads the pending vertices and draws
 * them. When the array is full, addQuad flushes and starts over on its own.
 */
package gltext;

import javax.microedition.khronos.opengles.GL10;

public class SpriteBatch {
    GL10 gl;
    /**
     * Each quad takes 16 floats: four vertices, each an x, y, u and v.
     */
    float[] vertices;
    Mesh mesh;
    /**
     * Index of the next free float; after each addQuad it equals quadCount times 16.
     */
    int vertexOffset;
    int maxQuads;
    int quadCount;

    public SpriteBatch(GL10 gl, int maxQuads) {
        this.gl = gl;
        this.vertices = new float[maxQuads * 16];
        // Sized for maxQuads quads: four vertices and six indices per quad.
        this.mesh = new Mesh(gl, maxQuads * 4, maxQuads * 6, false, true, false);
        this.vertexOffset = 0;
        this.maxQuads = maxQuads;
        this.quadCount = 0;
        short[] indices = new short[maxQuads * 6];
        int index = 0;

        // Two triangles per quad: (0, 1, 2) and (2, 3, 0)
        for(int vertex = 0; index < indices.length; vertex = (short)(vertex + 4)) {
            // For the second quad, vertex is 4 and the indices are 4, 5, 6, 6, 7, 4.
            indices[index] = (short)vertex;
            indices[index + 1] = (short)(vertex + 1);
            indices[index + 2] = (short)(vertex + 2);
            indices[index + 3] = (short)(vertex + 2);
            indices[index + 4] = (short)(vertex + 3);
            indices[index + 5] = (short)vertex;
            index += 6;
        }

        this.mesh.setIndices(indices, 0, indices.length);
    }

    public void clear() {
        this.quadCount = 0;
        this.vertexOffset = 0;
    }

    public void addQuad(float x, float y, float width, float height, UvRect uv) {
        // A full batch is drawn first, then refilled from the start, so the earlier quads are
        // already on screen.
        if (this.quadCount == this.maxQuads) {
            this.flush();
            this.quadCount = 0;
            this.vertexOffset = 0;
        }

        // x and y give the quad's center. With x 10 and width 4, left is 8 and right is 12.
        float halfWidth = width / 2.0F;
        float halfHeight = height / 2.0F;
        float left = x - halfWidth;
        float bottom = y - halfHeight;
        float right = x + halfWidth;
        float top = y + halfHeight;
        float[] buffer = this.vertices;
        int offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        // Vertices are written bottom-left, bottom-right, top-right, top-left, with bottom
        // vertices taking v2 and top vertices v1.
        buffer[offset] = left;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = bottom;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.u1;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.v2;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = right;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = bottom;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.u2;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.v2;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = right;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = top;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.u2;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.v1;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = left;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = top;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.u1;
        buffer = this.vertices;
        offset = this.vertexOffset;
        this.vertexOffset = offset + 1;
        buffer[offset] = uv.v1;
        ++this.quadCount;
    }

    public void flush() {
        // An empty batch draws nothing.
        if (this.quadCount > 0) {
            // flush leaves quadCount and vertexOffset as they are, so a second flush redraws the
            // same quads until clear resets them.
            this.mesh.setVertices(this.vertices, 0, this.vertexOffset);
            this.mesh.bind();
            // Six indices per quad cover its two triangles.
            this.mesh.draw(4, 0, this.quadCount * 6);
            this.mesh.unbind();
        }
    }
}
