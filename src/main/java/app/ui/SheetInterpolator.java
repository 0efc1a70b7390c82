package app.ui;

import android.view.animation.PathInterpolator;

/**
 * The sheet's open curve: a quick start easing out slowly (cubic bezier 0.23, 1, 0.32, 1).
 */
public final class SheetInterpolator extends PathInterpolator {
    public SheetInterpolator() {
        super(0.23f, 1.0f, 0.32f, 1.0f);
    }
}
