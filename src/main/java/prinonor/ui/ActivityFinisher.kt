/*
 * Finishes the given pinned message list activity when it is invoked as a no-argument function.
 */
package prinonor.ui

import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity

/**
 * Lambda: () -> Unit
 * Calls activity.finish()
 */
class ActivityFinisher(
    private val activity: PinnedMessageListComposeActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
