/*
 * Holds the point where a new subpath starts.
 */
package motion;

public final class MovePoint {
    public float pointX;
    public float pointY;
}
