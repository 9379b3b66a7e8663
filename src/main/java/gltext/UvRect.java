/*
 * Turns a pixel rectangle in a texture into normalized coordinates. With x 32 and width 16 in a
 * 256-wide texture, u1 is 0.125 and u2 is 0.1875.
 */
package gltext;

class UvRect {
    public float u1;
    public float v1;
    public float u2;
    public float v2;

    public UvRect(float textureWidth, float textureHeight, float x, float y, float width, float height) {
        this.u1 = x / textureWidth;
        this.v1 = y / textureHeight;
        this.u2 = this.u1 + width / textureWidth;
        this.v2 = this.v1 + height / textureHeight;
    }
}
