package androidx.compose.foundation.lazy.staggeredgrid;

import android.os.Handler;
import android.os.Looper;

/**
 * Small static helpers of the app that the shrinker moved into this package.
 * a: whether a module switch value counts as on (TSApplication gates each optional module on
 * a(projectConfig.d(name))); i: the main-thread handler UiUtils posts to.
 */
public final class o_2 {
    /** The main-thread handler (UiUtils.runOnUiThread / removeCallbacks). */
    public static final Handler i = new Handler(Looper.getMainLooper());

    private o_2() {
    }

    /**
     * A switch value is on when it is Boolean true, a non-zero number, the text "true"/"1", or any
     * other non-null value (a module object that was found).
     */
    public static boolean a(Object value) {
        if (value == null) return false;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        if (value instanceof CharSequence) {
            String text = value.toString().trim();
            return text.equalsIgnoreCase("true") || text.equals("1");
        }
        return true;
    }
}
