// Stands in for androidx.camera.camera2.internal.g0_2, a Camera2 session's executors under their shrunk
// name: d = the scheduled executor its timeouts run on.
package androidx.camera.camera2.internal;

import java.util.concurrent.ScheduledExecutorService;

public class g0_2 {
    public final ScheduledExecutorService d;

    public g0_2(ScheduledExecutorService d) {
        this.d = d;
    }
}
