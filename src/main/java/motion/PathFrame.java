/*
 * Holds one keyframe: its scaled time position and ordered segment objects.
 */
package motion;

import java.util.ArrayList;

public final class PathFrame {
    public float position;
    public ArrayList segments;
}
