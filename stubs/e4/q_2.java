// Stands in for androidx.core's InputContentInfoCompat under its shrunk name q_2: b = its implementation (o2.g_2).
package e4;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class q_2 {
    public final o2.g_2 b;

    public q_2(InputContentInfoCompat info) {
        this.b = new o2.g_2(info);
    }
}
