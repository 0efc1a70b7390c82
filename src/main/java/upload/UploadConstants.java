/*
 * Keeps one process-wide value, built lazily under synchronized initialization by ServiceFactory
 * code 18.
 */
package upload;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import redpacket.ServiceFactory;

/**
 * 上传构造
 */
public final class UploadConstants {
    public static final Object LOCK = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(18));

}
