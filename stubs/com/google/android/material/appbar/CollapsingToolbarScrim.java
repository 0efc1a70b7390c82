// Hands on CollapsingToolbarLayout's package-private setScrimAlpha, which the app's scrim animator
// (app.anim.AnimationUpdater kind 1, a copy of the layout's own) calls from outside the package.
package com.google.android.material.appbar;

public final class CollapsingToolbarScrim {
    private CollapsingToolbarScrim() {
    }

    public static void setScrimAlpha(CollapsingToolbarLayout layout, int alpha) {
        layout.setScrimAlpha(alpha);
    }
}
