// Stand-in for com.xiaomi.push.w3_2, a holder of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): a_4 = the application context the SDK was set up with, K() = whether the device runs MIUI
// (read from the system property MIUI sets).
package com.xiaomi.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

public final class w3_2 {
    public static Context a_4;

    private w3_2() {
    }

    @SuppressLint("PrivateApi")
    public static boolean K() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object name = properties.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.name", "");
            return !TextUtils.isEmpty((String) name);
        } catch (Exception e) {
            return false;
        }
    }
}
