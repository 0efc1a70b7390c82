// Stand-in for of.g_2, where the shrinker merged small library helpers: k = compose Offset(x, y)
// and j = DpSize(width, height), both in packed form; t = ViewBindings.findChildViewById with
// the id first; b = the cached Icons.Filled.Download vector; I = the cast SDK's reading of an
// Integer-to-Integer map stored in a Bundle under a key.
package of;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    /** Icons.Filled.Download, built once by its first user. */
    public static ImageVector b;

    private g_2() {
    }

    private static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static long k(float x, float y) {
        return packFloats(x, y);
    }

    public static long j(float width, float height) {
        return packFloats(width, height);
    }

    /** The first view with the id inside the root's children, or null (the root itself is not matched). */
    public static View t(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Keys and values of the Bundle under key, parsed as ints; null when absent. */
    public static Map<Integer, Integer> I(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        Bundle map = bundle.getBundle(key);
        if (map == null) {
            return null;
        }
        HashMap<Integer, Integer> result = new HashMap<>();
        for (String entry : map.keySet()) {
            try {
                result.put(Integer.valueOf(entry), map.getInt(entry));
            } catch (NumberFormatException ignored) {
                // Keys that are not numbers are skipped.
            }
        }
        return result;
    }
}
