// Stand-in for the Xiaomi MiPush SDK's connection service (the vendor SDK is not served here).
// There is no MiPush server to connect to from this host, so the service holds no connection and
// every request on it is dropped. Members are those the first commit calls, under its names:
// u, v counters; c_6 the region; p send bytes for a package; h disconnect with a reason;
// i unbind a channel (kick); m re-bind a channel; q reconnect; h (field) the time of the last ping,
// q (field) the tiny-data processors, u ping the server, k run a packet job; k (field) the
// connection to the push server (none until one is opened), y() whether it is connected; w / l / t
// run, schedule and cancel a job on the service's job thread; d the connectivity receiver it
// registers; f checks a packet an app sends; n closes a channel's logins; o sends an app's
// registration; E() no network (falldown mode), A() restarts the ping alarm, B() whether a ping is
// due, z() reacts to a network change; m the packet handler and l the channel-open notifier.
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
    public android.content.BroadcastReceiver d;
    private android.os.Handler jobs;
    /** The service's packet handler (its delegate is this service). */
    public final androidx.lifecycle.r1 m = new androidx.lifecycle.r1(0, this);
    /** Tells an app that its channel opened or failed (its delegate is the channel callback). */
    public final androidx.lifecycle.r1 l = new androidx.lifecycle.r1(0, new app.callbacks.IntCallback(0));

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

    private synchronized android.os.Handler jobs() {
        if (jobs == null) {
            android.os.HandlerThread thread = new android.os.HandlerThread("XMPushService-jobs");
            thread.start();
            jobs = new android.os.Handler(thread.getLooper());
        }
        return jobs;
    }

    public void w(Runnable job) {
        jobs().post(job);
    }

    public void l(Runnable job, long delayMs) {
        jobs().postDelayed(job, delayMs);
    }

    public void t(Runnable job) {
        jobs().removeCallbacks(job);
    }

    /** The packet an app sends on its channel login, or null when the login has no session. */
    public com.xiaomi.push.k2_2 f(com.xiaomi.push.k2_2 packet, String packageName, String session) {
        if (packet == null || android.text.TextUtils.isEmpty(session)) {
            Log.w(TAG, "drop a packet of " + packageName + ": no session");
            return null;
        }
        return packet;
    }

    public void n(String chid, int reason) {
        i(reason, chid, null, "the channel is closed", null);
    }

    public void o(String packageName, byte[] payload) {
        p(packageName, payload, true);
    }

    public boolean E() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    public void A() {
        t(pingJob);
        l(pingJob, PING_INTERVAL_MS);
    }

    public boolean B() {
        return y() && System.currentTimeMillis() - h >= PING_INTERVAL_MS;
    }

    public void z() {
        if (!E() && !y()) {
            q(true);
        }
    }

    private static final long PING_INTERVAL_MS = 5 * 60 * 1000L;

    private final Runnable pingJob = new Runnable() {
        @Override
        public void run() {
            if (B()) {
                u(false);
            }
            l(this, PING_INTERVAL_MS);
        }
    };

    public boolean y() {
        return k != null && k.i == 0;
    }

    public void k(Runnable job) {
        job.run();
    }
}
