package api

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKConversationMsgExtra
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The conversation extra of the signed-in user (reading position and draft), kept on the server. */
interface ConversationExtraService {
    /** Body {channel_id, channel_type, browse_to, keep_message_seq, keep_offset_y, draft}; reply {version}. */
    @POST("conversation/extra/update")
    fun updateExtra(@Body body: MutableMap<String, Any>): Observable<Map<String, Any>>
}

/**
 * Saves a conversation's extra when the chat is left: where the user read to, the position to come
 * back to and the unsent draft. The server's new version is stored with it in the local
 * conversation extra, which the conversation list reads the draft from.
 */
class ConversationApi private constructor() : WKBaseModel() {

    fun updateExtra(
        channelId: String,
        channelType: Byte,
        browseTo: Long,
        keepMessageSeq: Long,
        keepOffsetY: Int,
        draft: String,
    ) {
        val body: MutableMap<String, Any> = HashMap()
        body["channel_id"] = channelId
        body["channel_type"] = channelType
        body["browse_to"] = browseTo
        body["keep_message_seq"] = keepMessageSeq
        body["keep_offset_y"] = keepOffsetY
        body["draft"] = draft
        request(createService(ConversationExtraService::class.java).updateExtra(body), object : ResultCallback {
            override fun onSuccess(result: Any) {
                val extra = WKConversationMsgExtra()
                extra.channelID = channelId
                extra.channelType = channelType
                extra.browseTo = browseTo
                extra.keepMessageSeq = keepMessageSeq
                extra.keepOffsetY = keepOffsetY
                extra.draft = draft
                extra.draftUpdatedAt = System.currentTimeMillis() / 1000
                extra.version = ((result as? Map<*, *>)?.get("version") as? Number)?.toLong() ?: 0L
                WKIM.getInstance().conversationManager.updateMsgExtra(extra)
            }

            // A failed save keeps the previous extra; the next exit of the chat saves again.
            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    companion object {
        @JvmStatic
        val instance: ConversationApi = ConversationApi()
    }
}
