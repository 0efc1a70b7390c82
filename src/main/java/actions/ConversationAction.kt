package actions

import android.content.Intent
import android.provider.MediaStore
import app.AppContextHolder
import conversation.ConversationContext

/**
 * What the chat screen does once a permission was granted, by [kind]: 18 opens the system album to
 * pick pictures and videos to send (the lock screen is not asked for on the way back).
 */
class ConversationAction(val conversationContext: ConversationContext, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> {
                AppContextHolder.instance.openSystemAlbum = true
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/* video/*"
                conversationContext.startActivityForResult(intent, REQUEST_ALBUM)
            }
        }
    }

    companion object {
        const val REQUEST_ALBUM = 18
    }
}
