package pushutil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.push.util.VivoPushException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

import util.PushPreferences;

/**
 * What the app's manifest must declare for the push client, by how it receives (set by the
 * manifest check), and its meta-data.
 */
public final class ManifestConfig {
    public static String[] components = new String[0];
    public static String[] permissions = new String[0];
    public static String[] services = new String[0];
    public static String[] receivers = new String[0];

    private ManifestConfig() {
    }

    public static void checkReceiver(String name, ComponentInfo[] declared, int appFlags) throws VivoPushException {
        checkComponent("receiver", name, declared, appFlags);
    }

    public static void checkService(String name, ComponentInfo[] declared, int appFlags) throws VivoPushException {
        checkComponent("service", name, declared, appFlags);
    }

    /** name must be declared and enabled; a system app's component must also be exported. */
    private static void checkComponent(String kind, String name, ComponentInfo[] declared, int appFlags)
            throws VivoPushException {
        for (ComponentInfo info : declared) {
            if (name.equals(info.name)) {
                if (!info.enabled) {
                    throw new VivoPushException(name + " module Push-SDK need is illegitmacy !");
                }
                if ((appFlags & ApplicationInfo.FLAG_SYSTEM) != 0 && !info.exported) {
                    throw new VivoPushException(name + " module Push-SDK need exported !");
                }
                return;
            }
        }
        throw new VivoPushException("AndroidManifest.xml中" + kind + "配置项错误：" + name);
    }

    /** The meta-data value key of pkg's application, or null. */
    public static Object getMetaValue(Context context, String pkg, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The push app id pkg declares ("com.vivo.push.app_id"), or null. */
    public static String getAppId(Context context, String pkg) {
        Object value = getMetaValue(context, pkg, "com.vivo.push.app_id");
        if (value == null) {
            value = getMetaValue(context, pkg, "app_id");
        }
        return value == null ? null : value.toString();
    }

    /** The app id the push service knows pkg by, sent along with reports about its messages; null when none. */
    public static String getRemoteAppId(Context context, String pkg) {
        return getAppId(context, pkg);
    }

    /**
     * The push service's RSA public key that signs the messages it delivers, as the client keeps it
     * (Base64 X.509 under "com.vivo.push.public_key" in the push preferences); null when none was kept
     * or it does not parse.
     */
    public static PublicKey getPublicKey(Context context) {
        PushPreferences.getInstance().init(context);
        String encoded = PushPreferences.getInstance().getString("com.vivo.push.public_key", null);
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
        } catch (Exception e) {
            PushLogger.error("ManifestConfig", "public key does not parse: " + e.getMessage());
            return null;
        }
    }

    /** The push SDK version pkg declares ("sdk_version"), or -1. */
    public static long getSdkVersion(Context context, String pkg) {
        Object value = getMetaValue(context, pkg, "sdk_version");
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * Makes sure the component className that handles action is enabled: it is looked up among the
     * app's receivers (or services) for action and enabled when it was switched off.
     */
    public static void ensureComponent(Context context, String action, String className, boolean receiver) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> found = receiver
                ? pm.queryBroadcastReceivers(intent, PackageManager.GET_DISABLED_COMPONENTS)
                : pm.queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS);
        if (found == null) {
            return;
        }
        for (ResolveInfo info : found) {
            ComponentInfo component = receiver ? info.activityInfo : info.serviceInfo;
            if (component != null && className.equals(component.name)) {
                ComponentName name = new ComponentName(context.getPackageName(), className);
                if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                    PushLogger.info("Utility", "enable " + className);
                }
                return;
            }
        }
    }
}
