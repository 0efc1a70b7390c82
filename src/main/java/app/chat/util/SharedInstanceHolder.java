/*
 * Process-wide static slots: an m0_2 built at class load, an activity list and a current activity.
 */
package app.chat.util;

public abstract class SharedInstanceHolder {
    public static final com.xiaomi.push.m0_2 instance = new com.xiaomi.push.m0_2(11);
    public static final java.util.ArrayList<android.app.Activity> activities = new java.util.ArrayList<>();
    public static android.app.Activity currentActivity;
}
