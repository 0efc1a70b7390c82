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
import retrofit2.http.PUT

/** The message calls of [ImSync]. Map bodies without wildcards, as Retrofit takes them. */
@JvmSuppressWildcards
interface ImSyncApi {
    /** Body [{message_id, message_seq, channel_id, channel_type}]: deletes these messages for the user. */
    @POST("message/delete")
    fun deleteMsgs(@Body body: List<Map<String, Any>>): Observable<CommonResponse>

    /** Body {channel_id, channel_type, message_seq}: the user's history of the channel ends at that seq (0 = now). */
    @POST("message/offset")
    fun clearChannel(@Body body: Map<String, Any>): Observable<CommonResponse>

    /**
     * Body {message_id, channel_id, channel_type, client_msg_no}: withdraws the user's message; the
     * server marks it revoked and tells the channel's members with the CMD "messageRevoke".
     */
    @POST("message/revoke")
    fun revoke(@Body body: Map<String, Any>): Observable<CommonResponse>

    /** Body {channel_id, channel_type}: the user's unread count of the channel goes to 0. */
    @PUT("conversation/clearUnread")
    fun clearUnread(@Body body: Map<String, Any>): Observable<CommonResponse>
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
     * Withdraws a message the user sent (the chat screen has already taken it off its list); the
     * server's "messageRevoke" CMD then marks it revoked on every member's device.
     */
    fun revokeMsg(messageID: String, channelID: String, channelType: Byte, clientMsgNo: String) {
        val body = mapOf<String, Any>(
            "message_id" to messageID,
            "channel_id" to channelID,
            "channel_type" to channelType,
            "client_msg_no" to clientMsgNo,
        )
        request(createService(ImSyncApi::class.java).revoke(body), object : ResultCallback {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                Log.e(TAG, "revoke failed: $errCode $errMsg")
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

    /**
     * A chat was opened: its unread count is cleared on this device and on the server, so the
     * conversation list and the user's other devices stop showing it; [callback] (may be null)
     * hears the server's reply.
     */
    fun ar_msg_set_typing(channelID: String, channelType: Byte, callback: ResultCallback?) {
        WKIM.getInstance().conversationManager.updateRedDot(channelID, channelType, 0)
        val body = mapOf<String, Any>("channel_id" to channelID, "channel_type" to channelType)
        request(createService(ImSyncApi::class.java).clearUnread(body), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                callback?.onFailure(errCode, errMsg)
            }
        })
    }

    /** A chat was opened: its channel info (name, avatar, settings) is fetched fresh from the server. */
    fun ar_prefetchRoomInfo(channelID: String, channelType: Byte) {
        WKIM.getInstance().channelManager.fetchChannelInfo(channelID, channelType)
    }

    /** The reminders (mentions, unread notices) of an opened chat are done. */
    fun markRemindersDone(reminderIds: List<Long>) {
        doneReminders(reminderIds)
    }

    companion object {
        private const val TAG = "ImSync"

        @JvmField
        val instance = ImSync()

        /** The same instance under the name the chat screen's session effect uses. */
        @JvmStatic
        val manager: ImSync get() = instance
    }
}
