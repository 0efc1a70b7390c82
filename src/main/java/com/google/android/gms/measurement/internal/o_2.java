package com.google.android.gms.measurement.internal;

import app.net.call.CallExecutor;
import app.net.call.CallHandle;
import app.net.call.u_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;

/**
 * The app's fast-fallback connector (moved into this package by the shrinker): it connects several
 * call plans at once, each on its own task (CallExecutor); f = the plans still connecting, g = the
 * results in the order they came. A plan taken out of f before its result comes is given up: its
 * result is dropped.
 */
public final class o_2 {

    public final TaskRunner a;
    public final CopyOnWriteArrayList<CallHandle> f = new CopyOnWriteArrayList<>();
    public final LinkedBlockingDeque<u_2> g = new LinkedBlockingDeque<>();

    public o_2(TaskRunner taskRunner) {
        this.a = taskRunner;
    }

    /** Starts connecting the plan on a new queue of the task runner. */
    public void c(CallHandle plan) {
        f.add(plan);
        a.newQueue().schedule(new CallExecutor("connect " + plan, plan, this), 0L);
    }

    /**
     * The next connect result, waiting up to timeoutMillis; null when none came in time. Its plan
     * is no longer counted as connecting.
     */
    public u_2 d(long timeoutMillis) throws InterruptedException {
        u_2 result = g.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        if (result != null) {
            f.remove(result.a);
        }
        return result;
    }
}
