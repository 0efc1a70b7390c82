package pinned.message

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.AppContextHolder
import app.net.api.ResultCallback
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.pinned.message.entity.SyncPinnedMsg
import prinonor.data.PinnedMessageLoader
import zenbetia.PinnedLoader

/**
 * The answer of message/pinned/sync: stores the changed pins of the channel (newer versions replace
 * older rows) and their messages, then loads the channel's pins from the database into [loader].
 * A failed sync still loads what is stored.
 */
class SyncPinnedCallback(val mode: Byte, val channelId: String, val loader: PinnedLoader) : ResultCallback {
    override fun onSuccess(data: Any?) {
        val result = data as SyncPinnedMsg
        val database = AppContextHolder.instance.f().secondary
        if (database != null) {
            database.beginTransaction()
            try {
                for (pinned in result.pinned_messages) {
                    val values = ContentValues()
                    values.put("message_id", pinned.message_id)
                    values.put("message_seq", pinned.message_seq)
                    values.put("channel_id", pinned.channel_id)
                    values.put("channel_type", pinned.channel_type)
                    values.put("created_at", pinned.created_at)
                    values.put("updated_at", pinned.updated_at)
                    values.put("is_deleted", pinned.is_deleted)
                    values.put("version", pinned.version)
                    database.insertWithOnConflict("pinned_message", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        val msgManager = WKIM.getInstance().msgManager
        val messages = ArrayList<WKMsg>()
        for (recent in result.messages) {
            messages.add(msgManager.fromSyncRecent(recent))
        }
        // Messages already stored keep their row; only the missing ones are added.
        val stored = msgManager.getWithMessageIDs(ArrayList(messages.map { it.messageID }))
        val storedIds = stored?.map { it.messageID }?.toSet() ?: emptySet()
        msgManager.saveMsgs(messages.filter { it.messageID !in storedIds })
        load()
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        load()
    }

    private fun load() {
        PinnedMessageLoader(mode.toInt(), channelId, loader).load()
    }
}
