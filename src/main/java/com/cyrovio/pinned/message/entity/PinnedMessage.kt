/*
 * Mutable record for one pinned message. Every field starts as an empty string or zero until it is
 * assigned.
 */
package com.cyrovio.pinned.message.entity

class PinnedMessage {
    var message_id: String = ""
    var message_seq: Long = 0L
    var channel_id: String = ""
    var channel_type: Int = 0
    var created_at: String = ""
    var updated_at: String = ""
    var is_deleted: Int = 0
    var version: Long = 0L
}
