// Stand-in for util.AppInfoUtil, the vivo push SDK's package info reads (the vendor SDK is not
// served here): a meta-data value of a package, the push app id the app declares.
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    /** The meta-data value name of package pkg, or null. */
    public static Object getMetaValue(Context context, String pkg, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The push app id that package pkg declares (meta-data com.vivo.push.app_id), or null. */
    public static String getAppId(Context context, String pkg) {
        Object value = getMetaValue(context, pkg, "com.vivo.push.app_id");
        return value == null ? null : value.toString();
    }
}
