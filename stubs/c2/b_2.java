// Stands in for c2.b_2, the shrunk ContextCompat: b_2.a = getColor(context, id).
package c2;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
