// Stand-in for util.SecurityKeys, the vivo push SDK's key and IV of the intent check that the push
// service handed to the client (the vendor SDK is not served here): key, iv = the stored bytes (null
// when none; util.DefaultKeys is used then), kept Base64 in the client's preferences.
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public final class SecurityKeys {
    private static volatile SecurityKeys instance;

    public Object key;
    public Object iv;

    private SecurityKeys(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.vivo.push_preferences", Context.MODE_PRIVATE);
        key = decode(prefs.getString("security_key", null));
        iv = decode(prefs.getString("security_iv", null));
    }

    public static SecurityKeys getInstance(Context context) {
        if (instance == null) {
            synchronized (SecurityKeys.class) {
                if (instance == null) {
                    instance = new SecurityKeys(context);
                }
            }
        }
        return instance;
    }

    private static byte[] decode(String value) {
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }
}
