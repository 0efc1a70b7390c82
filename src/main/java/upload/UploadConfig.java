/*
 * Holds values that ServiceFactory builds lazily: code 12 once per process under synchronized lazy
 * mode, and codes 13, 14 and 16 per instance, each created on first access.
 */
package upload;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import redpacket.ServiceFactory;

public final class UploadConfig {
    public static final Object LOCK = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(12));
    public final Lazy uploadDispatcher = LazyKt.lazy(new ServiceFactory(13));
    public final Lazy uploadExecutor = LazyKt.lazy(new ServiceFactory(14));
    public final Lazy uploadScheduler;

    public UploadConfig() {
        LazyKt.lazy(new ServiceFactory(15));
        uploadScheduler = LazyKt.lazy(new ServiceFactory(16));
    }

}
