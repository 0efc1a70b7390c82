// Stands in for kotlinx.coroutines.internal names under their shrunk names: d_2 = the scope class
// (ContextScope, reached as CoroutineScope), b_2.i = resumeCancellableWith.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias d_2 = CoroutineScope

object b_2 {
    @JvmStatic
    fun <T> i(result: Result<T>, continuation: Continuation<T>) {
        B2Bridge.resumeCancellable(continuation, result)
    }
}
