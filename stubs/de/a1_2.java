// Stand-in for de.a1_2, the Xiaomi MiPush SDK's stored registration of the in-process channel
// (the vendor SDK is not served here): i = the stored info (d, e, f) or null, j = register again
// with it. There is no MiPush server here, so nothing is ever stored.
package de;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;

public class a1_2 {
    public String d;
    public String e;
    public String f;

    public static a1_2 i(Context context) {
        return null;
    }

    public static void j(Context context, String f, String d, String e) throws IOException, JSONException {
        Log.w("MiPush", "no push server; registration not renewed");
    }
}
