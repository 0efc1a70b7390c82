/*
 * Holds a notification id and a NotificationManager as a runnable task: run() cancels that
 * notification, and a() returns the same id to the c_2 base type.
 */
package app.jobs;

import android.app.NotificationManager;

public final class CancelNotificationTask extends com.xiaomi.push.c_2 {

    public final int notificationId;
    public final NotificationManager notificationManager;

    public CancelNotificationTask(int notificationId, NotificationManager notificationManager) {
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
    }

    @Override // com.xiaomi.push.c_2
    public final int a() {
        return this.notificationId;
    }

    @Override
    public final void run() {
        this.notificationManager.cancel(this.notificationId);
    }
}
