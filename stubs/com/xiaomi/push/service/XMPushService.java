// Stand-in for the Xiaomi MiPush SDK's connection service (the vendor SDK is not served here).
// There is no MiPush server to connect to from this host, so the service holds no connection and
// every request on it is dropped. Members are those the first commit calls, under its names:
// u, v counters; c_6 the region; p send bytes for a package; h disconnect with a reason;
// i unbind a channel (kick); m re-bind a channel; q reconnect; h (field) the time of the last ping,
// q (field) the tiny-data processors, u ping the server, k run a packet job; k (field) the
// connection to the push server (none until one is opened), y() whether it is connected.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class XMPushService extends Service {
    private static final String TAG = "XMPushService";

    public static int u;
    public static int v;

    public String c_6 = "";
    public long h;
    public final java.util.List<com.xiaomi.push.f3_2> q = new java.util.ArrayList<>();
    public com.xiaomi.push.z1_2 k;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void p(String packageName, byte[] data, boolean fromClient) {
        Log.w(TAG, "no push connection; dropped " + (data == null ? 0 : data.length) + " bytes for " + packageName);
    }

    public void h(int reason, Exception cause) {
        Log.w(TAG, "disconnect, reason " + reason, cause);
    }

    public void i(int reason, String chid, String userId, String message, String type) {
        Log.w(TAG, "unbind chid=" + chid + " reason=" + reason + " " + message);
    }

    public void m(Object channel) {
    }

    public void q(boolean force) {
    }

    public void u(boolean force) {
        h = System.currentTimeMillis();
        Log.w(TAG, "no push connection; ping not sent");
    }

    public boolean y() {
        return k != null && k.i == 0;
    }

    public void k(Runnable job) {
        job.run();
    }
}
