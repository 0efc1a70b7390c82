// Stands in for androidx.core.view.i1_2, the shrunk ViewCompat: a = its per-view map,
// k = performReceiveContent.
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public final class i1_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private i1_2() {
    }

    public static ContentInfoCompat k(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
