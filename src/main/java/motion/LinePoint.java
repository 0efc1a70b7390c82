/*
 * Holds the target point of one straight-line segment.
 */
package motion;

public final class LinePoint {
    public float pointX;
    public float pointY;
}
