// Stand-in for ca.c_2, Material's MathUtils (com.google.android.material.math) as the shrunk code
// calls it: t = distanceToFurthestCorner of a point in a view's own bounds (0, 0, width, height).
package ca;

import com.google.android.material.math.MathUtils;

public final class c_2 {
    private c_2() {
    }

    public static float t(float pointX, float pointY, int width, int height) {
        return MathUtils.distanceToFurthestCorner(pointX, pointY, 0f, 0f, width, height);
    }

    public static float t(float pointX, float pointY, float width, float height) {
        return MathUtils.distanceToFurthestCorner(pointX, pointY, 0f, 0f, width, height);
    }
}
