// Stand-in for the vivo push SDK's notification helper (the vendor SDK is not served here):
// init(context) fetches the system NotificationManager once.
package util;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public static volatile NotificationManager notificationManager;

    private NotificationHelper() {
    }

    public static void init(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
}
