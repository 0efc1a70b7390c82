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

    /** Posted on the main thread by changed(); null for the static helper use. */
    private final Runnable listener;

    private o_2() {
        this.listener = null;
    }

    /** A change notice whose changed() posts listener on the main thread (DispatchRunnable type 3). */
    public o_2(Runnable listener) {
        this.listener = listener;
    }

    public void changed() {
        if (listener != null) {
            i.post(listener);
        }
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
