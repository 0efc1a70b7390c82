package app.futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * The results of [futures] (each a ListenableFuture) as one list, in their order, once all are done.
 * With [allMustSucceed] the first failure fails the list (and cancels the rest); otherwise a failed
 * or cancelled future gives null in its place. Cancelling the list cancels the futures. The futures'
 * outcomes are read on [executor].
 */
class CircleLetterUpdater private constructor(
    futures: List<Any?>,
    allMustSucceed: Boolean,
    executor: Executor,
    private val result: ResolvableFuture<List<Any?>>,
) : ListenableFuture<List<Any?>> by result {

    constructor(futures: List<Any?>, allMustSucceed: Boolean, executor: Executor) :
        this(futures, allMustSucceed, executor, ResolvableFuture.create())

    init {
        val inputs = futures.map { it as ListenableFuture<*> }
        val values = arrayOfNulls<Any?>(inputs.size)
        val remaining = AtomicInteger(inputs.size)
        if (inputs.isEmpty()) {
            result.set(emptyList())
        }
        result.addListener({
            if (result.isCancelled) {
                inputs.forEach { it.cancel(true) }
            }
        }, Runnable::run)
        inputs.forEachIndexed { index, input ->
            input.addListener({
                try {
                    values[index] = input.get()
                } catch (e: ExecutionException) {
                    if (allMustSucceed) {
                        result.setException(e.cause ?: e)
                        inputs.forEach { it.cancel(true) }
                    }
                } catch (e: CancellationException) {
                    if (allMustSucceed) {
                        result.cancel(false)
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    result.set(values.toList())
                }
            }, executor)
        }
    }
}
