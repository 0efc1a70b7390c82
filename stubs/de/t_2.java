// Stand-in for de.t_2, the Xiaomi MiPush SDK's online configuration (the vendor SDK is not served
// here): c = the instance for a context, f = a boolean item, b = an int item. With no push server
// to send configuration, every item reads as its default.
package de;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    private static t_2 instance;

    private final Map<Integer, Object> items = new HashMap<>();

    public static synchronized t_2 c(Context context) {
        if (instance == null) {
            instance = new t_2();
        }
        return instance;
    }

    public synchronized boolean f(int key, boolean defaultValue) {
        Object value = items.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int b(int key, int defaultValue) {
        Object value = items.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
