// Stands in for the edge-to-edge setup of androidx.activity (EdgeToEdgeImpl) under its shrunk name:
// f = setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark),
// b = adjustLayoutInDisplayCutoutMode(window). z, y_2, x_2, w_2 and v_2 are the versions for
// API 30+, 29, 28, 26 and older.
package androidx.activity;

import android.view.View;
import android.view.Window;

public abstract class v0_2 {
    private final EdgeToEdgeImpl impl;

    v0_2(EdgeToEdgeImpl impl) {
        this.impl = impl;
    }

    public final void f(t0_2 statusBarStyle, t0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        impl.setUp(statusBarStyle.style, navigationBarStyle.style, window, view, statusBarIsDark, navigationBarIsDark);
    }

    public final void b(Window window) {
        impl.adjustLayoutInDisplayCutoutMode(window);
    }
}
