package chat

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.manager.ChannelManager

/**
 * The chats' cached person channels. remove(uid) forgets the one cached for that user, so the next
 * read comes from storage, and tells the screens that show it.
 */
class ChatCache private constructor() {
    fun remove(uid: String) {
        ChannelManager.notifyOnMainThread(WKIM.getInstance().channelManager, uid, 1)
    }

    companion object {
        @JvmField
        val instance = ChatCache()
    }
}
