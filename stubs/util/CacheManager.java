// Stand-in for the vivo push SDK's cache holder (the vendor SDK is not served here): the
// application context its caches ("com.vivo.push.cache" preferences) live in.
package util;

import android.content.Context;

public final class CacheManager {
    private static volatile CacheManager instance;
    public final Context context;

    private CacheManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }
}
