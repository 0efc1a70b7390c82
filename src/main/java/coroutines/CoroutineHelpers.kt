package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

/**
 * Starting a suspend block with a receiver, in the two steps the callers take: create the
 * coroutine without interception, then wrap it with the context's dispatcher.
 */
object CoroutineHelpers {
    /** [block] is a `suspend R.() -> T` lambda, seen untyped as (receiver, continuation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createUnintercepted(
        block: (Any?, Any?) -> Any?,
        receiver: Any?,
        completion: Continuation<Any?>
    ): Continuation<Unit> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> =
        continuation.interceptedContinuation()
}
