package model

import android.util.Log
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.entity.WKSyncChannelMsg
import com.cyrovio.imsdk.entity.WKSyncChat
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack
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

    fun syncConversation(lastMsgSeqs: String?, msgCount: Int, version: Long, listener: ISyncConversationChatBack?) {
        val jsonObject: MutableMap<String, Any> = HashMap()
        jsonObject["version"] = version
        jsonObject["last_msg_seqs"] = lastMsgSeqs ?: ""
        jsonObject["msg_count"] = msgCount
        request(api.syncConversation(jsonObject), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                listener?.onBack(data as? WKSyncChat)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                Log.e(TAG, "conversation sync failed: $errCode $errMsg")
                listener?.onBack(null)
            }
        })
    }

    fun syncChannelMsgs(
        channelID: String?,
        channelType: Byte,
        startMsgSeq: Long,
        endMsgSeq: Long,
        limit: Int,
        pullMode: Int,
        back: ISyncChannelMsgBack?
    ) {
        val jsonObject: MutableMap<String, Any> = HashMap()
        jsonObject["channel_id"] = channelID ?: ""
        jsonObject["channel_type"] = channelType
        jsonObject["start_message_seq"] = startMsgSeq
        jsonObject["end_message_seq"] = endMsgSeq
        jsonObject["limit"] = limit
        jsonObject["pull_mode"] = pullMode
        request(api.syncChannelMsgs(jsonObject), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                back?.onBack(data as? WKSyncChannelMsg)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                Log.e(TAG, "channel sync failed: $errCode $errMsg")
                back?.onBack(null)
            }
        })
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
