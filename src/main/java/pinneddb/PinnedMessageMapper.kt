package pinneddb

import android.database.Cursor
import com.cyrovio.pinned.message.entity.PinnedMessage

/** Reads a row of the pinned_message table into a [PinnedMessage]. */
object PinnedMessageMapper {
    /** The row the cursor stands on; a column the query left out keeps the entity's default. */
    @JvmStatic
    fun fromCursor(cursor: Cursor): PinnedMessage {
        val entity = PinnedMessage()
        cursor.string("message_id")?.let { entity.message_id = it }
        cursor.long("message_seq")?.let { entity.message_seq = it }
        cursor.string("channel_id")?.let { entity.channel_id = it }
        cursor.long("channel_type")?.let { entity.channel_type = it.toInt() }
        cursor.string("created_at")?.let { entity.created_at = it }
        cursor.string("updated_at")?.let { entity.updated_at = it }
        cursor.long("is_deleted")?.let { entity.is_deleted = it.toInt() }
        cursor.long("version")?.let { entity.version = it }
        return entity
    }

    /** The same reading, under the name the sync's version lookup uses. */
    @JvmStatic
    fun cursorToPMEntity(cursor: Cursor): PinnedMessage = fromCursor(cursor)

    private fun Cursor.string(column: String): String? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getString(index)
    }

    private fun Cursor.long(column: String): Long? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getLong(index)
    }
}
