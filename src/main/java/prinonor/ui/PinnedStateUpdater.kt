package prinonor.ui

import androidx.compose.runtime.MutableState

import com.cyrovio.pinned.message.entity.PinnedMessage
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity

/**
 * Loads the pinned messages and updates the title and list states.
 */
class PinnedStateUpdater(
    private val activity: PinnedMessageListComposeActivity,
    private val titleState: MutableState<String>,
    // Mended: the rows are the screen's date headers and pinned-message rows (List<Any>), as
    // loadPinnedMessages gives them.
    private val listState: MutableState<List<Any>>
) {

    suspend operator fun invoke() {
        val result = activity.loadPinnedMessages()
        // A null result leaves both states unchanged; otherwise the title is set before the list.
        result?.let { (title, pinned) ->
            titleState.value = title
            listState.value = pinned
        }
    }
}
