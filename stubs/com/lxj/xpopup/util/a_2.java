// Stand-in for an obfuscated XPopup screen-size helper (XPopup is not served here).
// o(context): the screen height in pixels.
package com.lxj.xpopup.util;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static int o(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
