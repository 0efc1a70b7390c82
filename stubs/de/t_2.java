// Stand-in for de.t_2, the Xiaomi MiPush SDK's online configuration (the vendor SDK is not served
// here): c = the instance for a context, f = a boolean item, b = an int item. With no push server
// to send configuration, every item reads as its default. getInstance / getIntValue are the same
// reads under the names the awake code uses; listeners = those told of a change (none comes).
package de;

import android.content.Context;

public class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public final java.util.List<Object> listeners = new java.util.ArrayList<>();

    public static t_2 c(Context context) {
        return INSTANCE;
    }

    public static t_2 getInstance(Context context) {
        return c(context);
    }

    public int getIntValue(int key, int defaultValue) {
        return b(key, defaultValue);
    }

    public boolean f(int key, boolean defaultValue) {
        return defaultValue;
    }

    public int b(int key, int defaultValue) {
        return defaultValue;
    }
}
