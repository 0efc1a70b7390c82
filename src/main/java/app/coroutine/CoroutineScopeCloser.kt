/*
 * Wraps a coroutine context as a scope whose close() cancels that context, so it works with use
 * blocks.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeCloser(val context: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override val coroutineContext get() = context

    override fun close() {
        context.cancel()
    }
}
