package request

import androidx.core.util.Consumer

/**
 * Shared state of the font requests: the consumers waiting for the result of a request still in
 * flight, by the request's key. A later request for the same key joins the waiting list instead
 * of loading again; ConsumerDispatcher (kind 2) takes the list out under [lock] and hands each the
 * result.
 */
object RequestWorker {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingReplies = HashMap<String, ArrayList<Consumer<RequestResult>>>()
}
