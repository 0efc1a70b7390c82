package pushcheck;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/** What a package declares for the push service: the actions its components receive. */
public final class FlagIconHolder {
    private FlagIconHolder() {
    }

    /** Whether a receiver or service of pkg is declared for action. */
    public static boolean hasAction(Context context, String pkg, String action) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(action);
        intent.setPackage(pkg);
        try {
            List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, 576);
            if (receivers != null && !receivers.isEmpty()) {
                return true;
            }
            List<ResolveInfo> services = pm.queryIntentServices(intent, 576);
            return services != null && !services.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /** The app's ApplicationInfo flags (system app or not decides what its components must export). */
    public static int getProcessTag(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info == null ? 0 : info.flags;
    }
}
