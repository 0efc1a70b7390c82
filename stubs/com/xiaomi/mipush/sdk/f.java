// Stands in for datatransport's WorkInitializer under the shrunk name f (it sits in this package):
// a = its executor, b = the event store, c = the work scheduler, d = the synchronization guard.
package com.xiaomi.mipush.sdk;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class f {
    public final Executor a;
    public final w5.d_2 b;
    public final top.zibin.luban.io.a_2 c;
    public final SynchronizationGuard d;

    public f(Executor executor, w5.d_2 store, top.zibin.luban.io.a_2 scheduler, SynchronizationGuard guard) {
        this.a = executor;
        this.b = store;
        this.c = scheduler;
        this.d = guard;
    }
}
