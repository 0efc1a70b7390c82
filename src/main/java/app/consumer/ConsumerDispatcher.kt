/*
 * Routes a result to one of three destinations, chosen by kind. Kind 0 forwards the result
 * unchanged to the wrapped consumer. Kind 1 passes a RequestResult to target's u. Any other kind
 * treats target as a String key into RequestWorker.pendingReplies and hands the result to every
 * consumer queued under it. The no-argument constructor builds kind 0 with a null target, so
 * target must be assigned before accept runs.
 */
package app.consumer

import androidx.core.util.Consumer
import com.xiaomi.push.m0_2
import java.util.ArrayList
import request.RequestResult
import request.RequestWorker

class ConsumerDispatcher(var target: Any?, val kind: Int) : Consumer<Any?> {

    constructor() : this(null, PENDING)

    override fun accept(result: Any?) {
        when (kind) {
            PENDING -> {
                // A null target fails here with the message below rather than later.
                val consumer = target as Consumer<Any?>? ?: throw NullPointerException("Listener is not set.")
                consumer.accept(result)
            }

            DELIVERED -> {
                // A null result is replaced by RequestResult(-3), so u never receives null.
                val result2 = (result as RequestResult?) ?: RequestResult(-3)
                (target as m0_2).u(result2)
            }

            else -> {
                val result2 = result as RequestResult?
                var consumers: ArrayList<Consumer<Any?>>?
                synchronized(RequestWorker.lock) {
                    // The lookup and removal happen together under the lock, so a later dispatch
                    // for the same key finds nothing and returns. The consumers run only after the
                    // lock is released.
                    consumers = RequestWorker.pendingReplies[target as String] as ArrayList<Consumer<Any?>>?
                    if (consumers == null)
                        return
                    RequestWorker.pendingReplies.remove(target as String)
                }
                for (consumer in consumers!!) {
                    consumer.accept(result2)
                }
            }
        }
    }

   companion object {
        private const val PENDING = 0
        private const val DELIVERED = 1

    }
}
