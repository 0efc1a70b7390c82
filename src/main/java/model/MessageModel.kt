package model

import android.util.Log
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.entity.WKSyncChannelMsg
import com.cyrovio.imsdk.entity.WKSyncChat
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack
import im.sync.ImSyncManager
import java.util.HashMap

/**
 * The IM calls the SDK's providers make over HTTP: the socket address, conversation and channel
 * message sync, and message edits. A failed sync hands the SDK null, so it keeps what it has.
 */
class MessageModel : WKBaseModel() {

    private val api: MessageApi get() = createService(MessageApi::class.java) // per call: WKBaseModel keeps one Retrofit per API root, so a changed root is followed

    /** Asks for the signed-in user's IM address; the answer is an Ipentity. */
    fun fetchSocketAddress(callback: ResultCallback) {
        request(api.getImAddress(AppConfig.getUid()), callback)
    }

    /** Conversation sync through the IM sync manager, which then syncs the offline CMDs (ImSyncManager). */
    fun syncConversation(lastMsgSeqs: String?, msgCount: Int, version: Long, listener: ISyncConversationChatBack?) {
        ImSyncManager.getInstance().syncConversation(lastMsgSeqs, msgCount, version, listener ?: ISyncConversationChatBack { })
    }

    /** One page of a channel's messages through the IM sync manager ([back] hears null on failure). */
    fun syncChannelMsgs(
        channelID: String?,
        channelType: Byte,
        startMsgSeq: Long,
        endMsgSeq: Long,
        limit: Int,
        pullMode: Int,
        back: ISyncChannelMsgBack?
    ) {
        ImSyncManager.getInstance().syncChannelMsgs(channelID, channelType, startMsgSeq, endMsgSeq, limit, pullMode, back ?: ISyncChannelMsgBack { })
    }

    /** Uploads an edit of the user's own message; the server tells both sides to sync extras. */
    fun editMessage(messageID: String?, messageSeq: Long, channelID: String?, channelType: Byte, contentEdit: String?) {
        val jsonObject: MutableMap<String, Any> = HashMap()
        jsonObject["message_id"] = messageID ?: ""
        jsonObject["message_seq"] = messageSeq
        jsonObject["channel_id"] = channelID ?: ""
        jsonObject["channel_type"] = channelType
        jsonObject["content_edit"] = contentEdit ?: ""
        request(api.editMessage(jsonObject), object : ResultCallback {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                Log.e(TAG, "message edit failed: $errCode $errMsg")
            }
        })
    }

    companion object {
        private const val TAG = "MessageModel"

        /** One shared model for all callers, created on first access. */
        val instance: MessageModel by lazy { MessageModel() }
    }
}
