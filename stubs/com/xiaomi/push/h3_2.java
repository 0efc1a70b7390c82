// Stand-in for com.xiaomi.push.h3_2, a device helper of the Xiaomi MiPush SDK (the vendor SDK is not
// served here): e = the device is charging, read from the sticky battery broadcast.
package com.xiaomi.push;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class h3_2 {
    private h3_2() {
    }

    public static boolean e(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
