// Stand-in for the vivo push SDK's key-value store (the vendor SDK is not served here): the SDK's
// preferences once init(context) was called, in memory before that.
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class PushPreferences {
    private static final PushPreferences instance = new PushPreferences();
    private final Map<String, Object> memory = new HashMap<>();
    private SharedPreferences preferences;

    public static PushPreferences getInstance() {
        return instance;
    }

    /**
     * Values put before init stay only in the memory map, which no read consults once preferences
     * is set, so they are not seen afterwards.
     */
    public synchronized void init(Context context) {
        preferences = context.getSharedPreferences("com.vivo.push.cache", 0);
    }

    public synchronized void putInt(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public synchronized void putLong(String key, long value) {
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public synchronized long getLong(long defaultValue, String key) {
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        }
        Object value = memory.get(key);
        // A value of another type under the key, such as an Integer from putInt, gives
        // defaultValue here.
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public synchronized void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public synchronized String getString(String key, String defaultValue) {
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        }
        Object value = memory.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        } else {
            memory.remove(key);
        }
    }
}
