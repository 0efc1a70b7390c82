// Stand-in for de.d_2, the Xiaomi MiPush SDK's service job that sends one packet (the vendor SDK
// is not served here). With no push connection on this host, running it only logs.
package de;

import android.util.Log;

import com.xiaomi.push.service.XMPushService;

public class d_2 implements Runnable {
    public final XMPushService service;
    public final Object packet;
    public final int type;

    public d_2(XMPushService service, Object packet, int type) {
        this.service = service;
        this.packet = packet;
        this.type = type;
    }

    @Override
    public void run() {
        Log.w("MiPush", "no push connection; packet of job type " + type + " not sent");
    }
}
