// Stands in for the shrunk helpers that create a notification channel (API 26+): c builds the
// channel; r is the shrinker's API-level check before it and does nothing here.
package androidx.core.app;

import android.app.NotificationChannel;

public final class s {
    private s() {
    }

    public static void r() {
    }

    public static NotificationChannel c(int importance, String id, CharSequence name) {
        return new NotificationChannel(id, name, importance);
    }
}
