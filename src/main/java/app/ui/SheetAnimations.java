package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** The sheet's curves: it opens with SheetInterpolator and closes speeding up as it leaves (cubic bezier 0.6, 0, 0.8, 1). */
public final class SheetAnimations {
    public static final Interpolator closeInterpolator = new PathInterpolator(0.6f, 0.0f, 0.8f, 1.0f);

    private SheetAnimations() {
    }
}
