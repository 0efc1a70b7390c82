package app.jobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.service.XMPushService;

/**
 * Tells the push service of network changes (kind 0), so it reconnects once the network is back.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final XMPushService service;
    public final int kind;

    public ConnectivityReceiver(XMPushService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.z();
    }
}
