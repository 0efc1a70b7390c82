// Stands in for androidx.media3.exoplayer.analytics.v_2, where the shrinker put CameraX's timeout step
// of DeferrableSurfaces.surfaceListWithTimeout: a Resolver whose future gets the result of [input], or
// fails with a TimeoutException (and cancels input) when input is not done within [timeoutMillis].
package androidx.media3.exoplayer.analytics

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class v_2(
    val timeoutMillis: Long,
    val input: ListenableFuture<*>,
    val scheduler: ScheduledExecutorService,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val timeout = scheduler.schedule({
            if (!input.isDone) {
                completer.setException(TimeoutException("Cannot complete surfaceList within $timeoutMillis"))
                input.cancel(true)
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        input.addListener({
            timeout.cancel(false)
            try {
                completer.set(input.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.setCancelled()
            }
        }, Runnable::run)
        completer.addCancellationListener({
            input.cancel(true)
            timeout.cancel(false)
        }, Runnable::run)
        return "surfaceListWithTimeout[$timeoutMillis]"
    }
}
