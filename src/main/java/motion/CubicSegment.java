/*
 * Holds two control points and an end point of one cubic Bézier piece.
 */
package motion;

public final class CubicSegment {
    public float controlX1;
    public float controlX2;
    public float controlY1;
    public float controlY2;
    public float endX;
    public float endY;
}
