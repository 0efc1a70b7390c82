// Stands in for top.zibin.luban.io.a_2, a shrunk name that the code casts to in more than one role:
// a pool of reusable objects (androidx.core Pools.Pool: acquire, release; Glide's job pool, the
// digest holders) and the datatransport WorkScheduler that schedules uploads (u = schedule with
// force). Its camera-side uses (a field d, o(...)) are not here.
package top.zibin.luban.io;

import androidx.core.util.Pools;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public interface a_2 extends Pools.Pool<Object>, WorkScheduler {
    default void u(TransportContext transportContext, int attemptNumber, boolean force) {
        schedule(transportContext, attemptNumber, force);
    }
}
