// Stand-in for com.xiaomi.push.a3_2, the statistics of the Xiaomi MiPush SDK's push service (the
// vendor SDK is not served here): a = the one collector; b = the service is in fallback mode (its
// host queries go to the push server's own host); a() a new event stamped with the time; d(event)
// records it (kept in memory and logged).
package com.xiaomi.push;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a3_2 {
    public static final a3_2 a = new a3_2();

    public volatile boolean b;

    private final List<fi> events = new ArrayList<>();

    private a3_2() {
    }

    public fi a() {
        fi event = new fi();
        event.time = System.currentTimeMillis();
        return event;
    }

    public void d(fi event) {
        synchronized (events) {
            events.add(event);
        }
        Log.i("MiPush", "stat " + event);
    }
}
