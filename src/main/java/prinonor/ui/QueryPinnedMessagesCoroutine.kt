/*
 * Reads a channel's non-deleted pinned_message rows, ordered by message_seq ascending, on the
 * calling thread and returns them as a list. The channel ID and type are read from the activity on
 * each call, so the result follows the activity's current values.
 */
package prinonor.ui

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.cyrovio.pinned.message.entity.PinnedMessage
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity

import pinneddb.PinnedMessageMapper
import appcontext.AppContextHolder

/**
 * Lambda: () -> List<PinnedMessage>
 * Queries pinned_message table synchronously
 */
class QueryPinnedMessagesCoroutine(
    private val activity: PinnedMessageListComposeActivity
) : Function0<List<PinnedMessage>> {

    override fun invoke(): List<PinnedMessage> {
        val channelId = activity.channelId
        val channelType = activity.channelType
        val results = arrayListOf<PinnedMessage>()
        val database: SQLiteDatabase? = AppContextHolder.sharedState().secondary
        var cursor: Cursor? = null
        // A null database or a failed query returns an empty list rather than throwing.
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
            // The finally block closes the cursor even if mapping a row throws, and that exception
            // still reaches the caller.
            try {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    results.add(PinnedMessageMapper.fromCursor(cursor))
                    cursor.moveToNext()
                }
            } finally {
                cursor.close()
            }
        }
        return results
    }
}
