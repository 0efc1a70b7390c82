package imsync

import android.util.Log
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack
import io.reactivex.rxjava3.core.Observable
import model.MessageModel
import retrofit2.http.Body
import retrofit2.http.POST

/** The message calls of [ImSync]. */
interface ImSyncApi {
    /** Body [{message_id, message_seq, channel_id, channel_type}]: deletes these messages for the user. */
    @POST("message/delete")
    fun deleteMsgs(@Body body: List<Map<String, Any>>): Observable<CommonResponse>

    /** Body {channel_id, channel_type, message_seq}: the user's history of the channel ends at that seq (0 = now). */
    @POST("message/offset")
    fun clearChannel(@Body body: Map<String, Any>): Observable<CommonResponse>
}

/** Keeps the local messages in step with the server: deletes and channel syncs. */
class ImSync private constructor() : WKBaseModel() {

    /**
     * Deletes the messages on this device at once and tells the server, so they stay deleted on
     * the user's other devices. Messages not yet sent (no message id) are only deleted here.
     */
    fun deleteMsgs(msgs: List<WKMsg>) {
        val body = ArrayList<Map<String, Any>>()
        for (msg in msgs) {
            WKIM.getInstance().msgManager.deleteWithClientMsgNO(msg.clientMsgNO)
            if (msg.messageID.isNotEmpty()) {
                body.add(
                    mapOf(
                        "message_id" to msg.messageID,
                        "message_seq" to msg.messageSeq,
                        "channel_id" to msg.channelID,
                        "channel_type" to msg.channelType,
                    )
                )
            }
        }
        if (body.isEmpty()) {
            return
        }
        request(createService(ImSyncApi::class.java).deleteMsgs(body), object : ResultCallback {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                Log.e(TAG, "delete failed: $errCode $errMsg")
            }
        })
    }

    /**
     * Fetches the channel's messages from [startSeq] on, at most [limit] (a withdrawn message comes
     * back with its revoke flag); [back] gets the server's page, or null when the call failed.
     */
    fun syncOfflineChannelMsg(channelID: String, channelType: Byte, startSeq: Long, limit: Int, back: ISyncChannelMsgBack) {
        MessageModel.instance.syncChannelMsgs(channelID, channelType, startSeq, 0L, limit, 1, back)
    }

    /**
     * Clears the channel's history for the user on the server, so a later sync does not bring the
     * messages back; [callback] (may be null) hears the reply.
     */
    fun clearChannel(channelID: String, channelType: Byte, callback: ResultCallback?) {
        val body = mapOf<String, Any>("channel_id" to channelID, "channel_type" to channelType, "message_seq" to 0)
        request(createService(ImSyncApi::class.java).clearChannel(body), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                Log.e(TAG, "clear failed: $errCode $errMsg")
                callback?.onFailure(errCode, errMsg)
            }
        })
    }

    /** Marks the reminders (mentions, unread notices) as done in the local store. */
    fun doneReminders(reminderIds: List<Long>) {
        WKIM.getInstance().reminderManager.done(reminderIds)
    }

    companion object {
        private const val TAG = "ImSync"

        @JvmField
        val instance = ImSync()
    }
}
