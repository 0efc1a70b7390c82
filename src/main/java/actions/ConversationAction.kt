package actions

import app.AppContextHolder
import app.image.PickerHolder
import app.jobs.TaggedHolder
import app.picker.PickerSession
import com.cyrovio.base.glide.ChooseMimeType
import conversation.ConversationContext

/**
 * What the chat screen does once a permission was granted, by [kind]: 18 opens the album picker to
 * pick pictures and videos to send (the lock screen is not asked for on the way back); what is
 * picked goes to the chat through the picker session's holder, which sends each item.
 */
class ConversationAction(val conversationContext: ConversationContext, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> {
                AppContextHolder.instance.openSystemAlbum = true
                PickerHolder.instance.openPicker(
                    conversationContext, 9, true, ChooseMimeType.all, true, true,
                    TaggedHolder(PickerSession(conversationContext), REQUEST_ALBUM),
                )
            }
        }
    }

    companion object {
        const val REQUEST_ALBUM = 18
    }
}
