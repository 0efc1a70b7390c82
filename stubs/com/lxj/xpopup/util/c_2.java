// Stand-in for an obfuscated XPopup keyboard listener (XPopup is not served here): on each layout
// pass of the window it re-reads the keyboard height into height[0]. owner is the popup-side
// holder the caller registers it for.
package com.lxj.xpopup.util;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class c_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Window window;
    private final int[] height;
    public final Object owner;

    public c_2(Window window, int[] height, Object owner) {
        this.window = window;
        this.height = height;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        height[0] = d_2.a(window);
    }
}
