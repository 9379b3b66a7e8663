/*
 * Plain holder for the six coefficients of a 2D affine transform: two scale, two skew and two
 * translation terms. All are public and mutable, and no operations are defined here.
 */
package geometry;

public class Matrix2D {
    public float scaleX;
    public float skewY;
    public float skewX;
    public float scaleY;
    public float translateX;
    public float translateY;

    public Matrix2D(float scaleX, float skewY, float skewX, float scaleY, float translateX, float translateY) {
        this.scaleX = scaleX;
        this.skewY = skewY;
        this.skewX = skewX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }
}
