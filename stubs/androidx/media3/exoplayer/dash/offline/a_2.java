// Stands in for androidx.media3.exoplayer.dash.offline.a_2, the direct executor (Runnable::run)
// the ad-services measurement code (androidx.privacysandbox ads-adservices, not served) hands to
// the platform MeasurementManager: each task runs on the calling thread.
package androidx.media3.exoplayer.dash.offline;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
