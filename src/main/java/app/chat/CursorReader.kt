package app.chat

import android.database.Cursor
import app.chat.util.ChatUtils

/** Reads a column of a database row by its name; a column the row lacks reads as null or 0. */
object CursorReader {
    /** The command syncer the IM sync hands offline commands to (SyncMsgCallback). */
    @JvmField
    val chatUtils: ChatUtils = ChatUtils()

    @JvmStatic
    fun getString(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0) null else cursor.getString(index)
    }

    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long {
        val index = cursor.getColumnIndex(column)
        return if (index < 0) 0L else cursor.getLong(index)
    }
}
