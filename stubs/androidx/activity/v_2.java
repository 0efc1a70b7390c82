// Stands in for the edge-to-edge setup below API 26 under its shrunk name v_2 (EdgeToEdgeApi23,
// or EdgeToEdgeApi21 before API 23).
package androidx.activity;

import android.os.Build;

public final class v_2 extends v0_2 {
    public v_2() {
        super(Build.VERSION.SDK_INT >= 23 ? new EdgeToEdgeApi23() : new EdgeToEdgeApi21());
    }
}
