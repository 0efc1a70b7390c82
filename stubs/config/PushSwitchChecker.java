// Stand-in for the vivo push SDK's check whether the app has push turned on (the vendor SDK is not
// served here): kept in the SDK's preferences, on unless the app turned it off.
package config;

import android.content.Context;

public final class PushSwitchChecker {
    private static volatile PushSwitchChecker instance;
    private final Context context;

    private PushSwitchChecker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushSwitchChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (PushSwitchChecker.class) {
                if (instance == null) {
                    instance = new PushSwitchChecker(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnablePush() {
        return context.getSharedPreferences("com.vivo.push_preferences", 0).getBoolean("push_enabled", true);
    }

    public void setEnablePush(boolean enabled) {
        context.getSharedPreferences("com.vivo.push_preferences", 0).edit().putBoolean("push_enabled", enabled).apply();
    }
}
