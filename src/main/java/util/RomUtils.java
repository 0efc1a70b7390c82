package util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** Tells which vendor system the phone runs (EMUI: its version property is set), else by the maker's name. */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isRom(String name) {
        if ("EMUI".equals(name)) {
            return !TextUtils.isEmpty(property("ro.build.version.emui"));
        }
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    private static String property(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
