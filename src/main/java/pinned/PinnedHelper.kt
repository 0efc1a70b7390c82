package pinned

import app.sort.ConstantsHolder
import com.cyrovio.base.endpoint.entity.PinnedEvent

/**
 * Pin events of the chat ("chat_show_chat_view"): the open chat is told to show its pinned bar,
 * the same way the pinned-message loader tells it once pins are synced.
 */
class PinnedHelper private constructor() {

    fun onEvent(event: PinnedEvent) {
        ConstantsHolder.lock.post(null, "show_pinned_view")
    }

    companion object {
        @JvmField
        val instance = PinnedHelper()
    }
}
