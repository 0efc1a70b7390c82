package app.jobs;

import android.util.Log;

import com.xiaomi.push.service.XMPushService;

import java.lang.ref.WeakReference;

/**
 * The periodic "help ping" of another app: while the push service lives, sends message (the
 * app's ping request) for it; messageCache says whether the server may cache it.
 */
public final class PingJob implements Runnable {
    public Object message;
    public WeakReference<XMPushService> serviceReference;
    public boolean messageCache;

    @Override
    public void run() {
        XMPushService service = serviceReference == null ? null : serviceReference.get();
        if (service == null || message == null) {
            return;
        }
        Log.i("XMPushService", "aw_ping: send help app ping, cache " + messageCache);
        service.u(false);
    }
}
