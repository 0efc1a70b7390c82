package com.cyrovio.pinned.message.db

import app.AppContextHolder
import com.cyrovio.pinned.message.entity.PinnedMessage
import pinneddb.PinnedMessageMapper

/**
 * The pinned messages kept in the signed-in user's database (table pinned_message, which the
 * pinned-message sync fills).
 */
class PinnedMessageDB private constructor() {

    /**
     * The channel's pinned messages that are not deleted, oldest first (by message_seq). An empty
     * list when the table can't be read.
     */
    fun queryWithChannel(channelId: String, channelType: Byte): List<PinnedMessage> {
        val list = ArrayList<PinnedMessage>()
        val cursor = try {
            AppContextHolder.instance.getDatabase().query(
                "pinned_message",
                null,
                "channel_id=? and channel_type=? and is_deleted=0",
                arrayOf(channelId, channelType.toString()),
                null,
                null,
                "message_seq ASC",
            )
        } catch (e: Exception) {
            return list
        }
        cursor.use {
            while (it.moveToNext()) {
                list.add(PinnedMessageMapper.fromCursor(it))
            }
        }
        return list
    }

    companion object {
        private val instance = PinnedMessageDB()

        @JvmStatic
        fun getInstance(): PinnedMessageDB = instance
    }
}
