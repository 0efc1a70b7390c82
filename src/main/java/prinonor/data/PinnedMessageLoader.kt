/*
 * Loads a channel's pinned messages for display. It reads the channel's non-deleted rows from the
 * pinned_message table in the shared secondary database, fetches the matching messages by ID
 * through the IM message manager, drops deleted ones, sorts them, and posts the list to the
 * callback on the main thread. The callback gets a list on every path, and that list is empty when
 * pins are hidden, there is no database, the query fails or nothing matches.
 */
package prinonor.data

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.compose.animation.v0_2

import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.pinned.message.entity.PinnedMessage

import pinned.PinnedMessageCallback

import app.chat.util.UiUtils
import app.chat.util.UiUtils2

import app.misc.MiscUtils
import pinneddb.PinnedMessageMapper
import appcontext.AppContextHolder

class PinnedMessageLoader(
    private val channelType: Int,
    private val channelId: String,
    private val callback: PinnedMessageCallback
) {
    /** Builds the loader and loads at once, as the pinned bar's reloads call it (PinnedLoader). */
    constructor(channelType: Byte, channelID: String, callback: PinnedMessageCallback) :
        this(channelType.toInt(), channelID, callback) {
        // Only this constructor loads on creation, so code that uses the primary constructor must
        // call load itself.
        load()
    }

    /** Loads the channel's pinned messages and hands them to the callback on the main thread. */
    fun load() {
        val allMessages = arrayListOf<WKMsg>()
        // For channel type 2 with the stored hide flag equal to 1, the empty list goes straight to
        // the callback and no query runs; any other type or flag value goes on to the query.
        if (channelType == 2
            && AppConfigStore.get().getInt(MiscUtils.hidePinMessageKey(channelId, channelType.toByte())) == 1
        ) {
            UiUtils.runOnMainThread { callback.onLoaded(allMessages) }
            return
        }
        val results = arrayListOf<PinnedMessage>()
        // A null secondary database leaves cursor null, so results stay empty and the callback
        // receives an empty list.
        val database: SQLiteDatabase? = AppContextHolder.sharedState().secondary
        var cursor: Cursor? = null
        if (database != null) {
            try {
                cursor = database.query(
                    "pinned_message",
                    null,
                    "channel_id=? and channel_type=? and is_deleted=0",
                    arrayOf(channelId, channelType.toString()),
                    null,
                    null,
                    "message_seq ASC"
                )
            } catch (e: Exception) {
                // a failed query leaves the result empty
            }
        }
        if (cursor != null) {
            // On an empty cursor isAfterLast is already true, so the loop adds nothing.
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                results.add(PinnedMessageMapper.fromCursor(cursor))
                cursor.moveToNext()
            }
            cursor.close()
        }
        if (UiUtils2.isNotEmpty(results)) {
            val messageIds = arrayListOf<String>()
            for (pm in results) {
                messageIds.add(pm.message_id)
            }
            val msgsDb = WKIM.getInstance().msgManager.getWithMessageIDs(messageIds)
            if (UiUtils2.isNotEmpty(msgsDb)) {
                // A message is kept unless isDeleted is 1 or its remote extra marks it mutually
                // deleted; a null remoteExtra counts as not deleted.
                msgsDb!!.sortedWith(v0_2(13)).forEach { msg ->
                    if (msg.isDeleted != 1 && (msg.remoteExtra == null || msg.remoteExtra.isMutualDeleted != 1)) {
                        allMessages.add(msg)
                    }
                }
            }
            if (UiUtils2.isNotEmpty(allMessages)) {
                allMessages.sortWith(v0_2(14))
            }
        }
        UiUtils.runOnMainThread { callback.onLoaded(allMessages) }
    }
}
