// Stand-in for n7.d_2, Material's CircularRevealWidget.RevealInfo as the shrunk code names it:
// a = centerX, b = centerY, c = radius. Only the first commit's copy of CircularRevealHelper
// (androidx.camera.lifecycle.d_2) makes and reads these; toRevealInfo() hands one to Material.
package n7;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class d_2 {
    public static final float INVALID_RADIUS = Float.MAX_VALUE;

    public float a;
    public float b;
    public float c;

    public d_2(float centerX, float centerY, float radius) {
        a = centerX;
        b = centerY;
        c = radius;
    }

    public d_2(d_2 other) {
        this(other.a, other.b, other.c);
    }

    public boolean isInvalid() {
        return c == INVALID_RADIUS;
    }

    public CircularRevealWidget.RevealInfo toRevealInfo() {
        return new CircularRevealWidget.RevealInfo(a, b, c);
    }
}
