// Stands in for androidx.compose.foundation.lazy.grid.y_2, a shrunk name under which the Xiaomi MiPush
// SDK's per-process service settings were merged (the vendor SDK is not served here): c(context) the
// one holder, made on first use over the app context, with the settings kept in the preferences
// "mipush_extra".
package androidx.compose.foundation.lazy.grid;

import android.content.Context;
import android.content.SharedPreferences;

public final class y_2 {
    private static volatile y_2 instance;

    public final Context context;
    public final SharedPreferences preferences;

    private y_2(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    public static y_2 c(Context context) {
        if (instance == null) {
            synchronized (y_2.class) {
                if (instance == null) {
                    instance = new y_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }
}
