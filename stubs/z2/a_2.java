// Stand-in for z2.a_2, where the shrinker merged the lookup-table interpolators of
// androidx.interpolator.view.animation into one class picked by an id. The first commit builds
// only id 1, the FastOutSlowIn curve its popup animators use.
package z2;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class a_2 implements Interpolator {
    private final Interpolator curve;

    public a_2(int id) {
        if (id != 1) {
            throw new IllegalArgumentException("unknown interpolator id " + id);
        }
        curve = new FastOutSlowInInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
