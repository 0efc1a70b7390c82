/*
 * All four static fields refer to one shared Analytics object, and dispatch returns whatever its
 * invoke gives for obj and key.
 */
package app.sort;

import analytics.Analytics;

public abstract class ConstantsHolder {
    public static final Analytics lock = new Analytics();
    public static final Analytics endpoints = lock;
    public static final Analytics instance = lock;
    public static final Analytics analytics = lock;

    /** Calls the registry handler of key with obj. */
    public static Object dispatch(Object obj, String key) {
        return lock.invoke(obj, key);
    }
}
