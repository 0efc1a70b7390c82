// Stand-in for com.xiaomi.push.f, where the shrinker merged two small things (the vendor SDK is not
// served here): the Xiaomi MiPush SDK's job scheduler (a(context) = the process's one, d(delay,
// job) runs a job after delay seconds on its thread, e(job, period, delay) every period seconds) and a holder whose d is the view an
// accessibility page action scrolls (ViewPager2's page provider).
package com.xiaomi.push;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class f {
    private static volatile f scheduler;

    public final Object d;
    private ScheduledExecutorService executor;

    public f(Object d) {
        this.d = d;
    }

    public static f a(Context context) {
        if (scheduler == null) {
            synchronized (f.class) {
                if (scheduler == null) {
                    f created = new f(null);
                    created.executor = Executors.newSingleThreadScheduledExecutor();
                    scheduler = created;
                }
            }
        }
        return scheduler;
    }

    public void d(int delaySeconds, Runnable job) {
        executor.schedule(job, delaySeconds, TimeUnit.SECONDS);
    }

    public void e(Runnable job, int periodSeconds, int delaySeconds) {
        executor.scheduleAtFixedRate(job, delaySeconds, periodSeconds, TimeUnit.SECONDS);
    }
}
