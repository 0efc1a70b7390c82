package futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Futures that are already done. */
object CompletedFutures {
    /** Done with a null value: for a camera control call that has nothing to do. */
    @JvmField
    val EMPTY: ListenableFuture<Void?> = Futures.immediateFuture(null)
}
