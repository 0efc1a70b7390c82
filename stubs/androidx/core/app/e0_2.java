// Stands in for NotificationCompat.Builder under its shrunk name e0_2, with its shrunk fields as
// properties: k priority, y visibility, D the notification, e title, f text, g content intent,
// h full-screen intent; c(flag, on) sets a notification flag, b(text) caps a text's length.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class e0_2 extends NotificationCompat.Builder {
    /** The notification being built (the builder's own, so settings made on it are kept). */
    public final Notification D;

    public e0_2(Context context, String channelId) {
        super(context, channelId);
        D = mNotification;
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public int getK() {
        return mPriority;
    }

    public void setK(int priority) {
        mPriority = priority;
    }

    public int getY() {
        return mVisibility;
    }

    public void setY(int visibility) {
        mVisibility = visibility;
    }

    public Notification getD() {
        return mNotification;
    }

    public CharSequence getE() {
        return mContentTitle;
    }

    public void setE(CharSequence title) {
        mContentTitle = title;
    }

    public CharSequence getF() {
        return mContentText;
    }

    public void setF(CharSequence text) {
        mContentText = text;
    }

    public PendingIntent getG() {
        return mContentIntent;
    }

    public void setG(PendingIntent intent) {
        mContentIntent = intent;
    }

    public PendingIntent getH() {
        return mFullScreenIntent;
    }

    public void setH(PendingIntent intent) {
        mFullScreenIntent = intent;
    }

    public void c(int flag, boolean on) {
        if (on) {
            mNotification.flags |= flag;
        } else {
            mNotification.flags &= ~flag;
        }
    }
}
