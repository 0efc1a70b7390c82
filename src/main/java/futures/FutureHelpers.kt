package futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Futures made from a value. */
object FutureHelpers {
    /** A future that is already done with value. */
    @JvmStatic
    fun <V> immediate(value: V): ListenableFuture<V> = Futures.immediateFuture(value)
}
