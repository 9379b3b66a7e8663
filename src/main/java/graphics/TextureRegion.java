package graphics;

/** A pixel rectangle on a texture; x and y are its top-left corner, y grows down the image. */
public class TextureRegion {
    public final Texture texture;
    public float width, height;
    /** Texture coordinates of the corners, for the batcher. */
    final float u1, v1, u2, v2;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
        this.u1 = x / texture.width;
        this.v1 = y / texture.height;
        this.u2 = u1 + width / texture.width;
        this.v2 = v1 + height / texture.height;
    }
}
