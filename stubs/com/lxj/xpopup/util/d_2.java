// Stand-in for an obfuscated XPopup keyboard helper (XPopup is not served here).
// a: the keyboard layout listeners registered per popup view id; a(window): the height the soft
// keyboard currently covers at the bottom of the window, 0 when it is hidden.
package com.lxj.xpopup.util;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class d_2 {
    public static final SparseArray<ViewTreeObserver.OnGlobalLayoutListener> a = new SparseArray<>();

    private d_2() {
    }

    public static int a(Window window) {
        View decor = window.getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, decor.getBottom() - visible.bottom);
    }
}
