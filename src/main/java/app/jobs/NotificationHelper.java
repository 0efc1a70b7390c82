package app.jobs;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The push notifications the service has shown, newest last: each app package's notification id,
 * title and description, so they can be cleared by id, by package or by title.
 */
public final class NotificationHelper {
    /** One shown notification. */
    public static final class Shown {
        public final String packageName;
        public final int id;
        public final String title;
        public final String description;

        public Shown(String packageName, int id, String title, String description) {
            this.packageName = packageName;
            this.id = id;
            this.title = title;
            this.description = description;
        }
    }

    public static final LinkedList<Shown> notifications = new LinkedList<>();

    private NotificationHelper() {
    }

    public static void shown(String packageName, int id, String title, String description) {
        synchronized (notifications) {
            notifications.add(new Shown(packageName, id, title, description));
        }
    }

    /** Clears the package's notification id, or all of the package's when id is -1. */
    public static void clearNotifications(Context context, int id, String packageName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (notifications) {
            for (Iterator<Shown> it = notifications.iterator(); it.hasNext(); ) {
                Shown shown = it.next();
                if (TextUtils.equals(shown.packageName, packageName) && (id == -1 || shown.id == id)) {
                    if (manager != null) {
                        manager.cancel(shown.id);
                    }
                    it.remove();
                }
            }
        }
    }

    /** Clears the package's notifications with this title and description. */
    public static void clearNotificationsByTitle(Context context, String packageName, String title, String description) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (notifications) {
            for (Iterator<Shown> it = notifications.iterator(); it.hasNext(); ) {
                Shown shown = it.next();
                if (TextUtils.equals(shown.packageName, packageName) && TextUtils.equals(shown.title, title)
                        && TextUtils.equals(shown.description, description)) {
                    if (manager != null) {
                        manager.cancel(shown.id);
                    }
                    it.remove();
                }
            }
        }
    }
}
