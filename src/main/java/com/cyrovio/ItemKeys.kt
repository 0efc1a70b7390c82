package com.cyrovio

import com.cyrovio.base.entity.GlobalMessage

/**
 * Key selectors of lazy lists, (index, item) -> key, told apart by [kind].
 * 16: the member-search results (GlobalMessage), keyed by the message id, or by the client message
 * number for a message the server has not numbered yet.
 */
class ItemKeys(private val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any {
        return when (kind) {
            16 -> {
                val message = item as GlobalMessage
                message.message_id.ifEmpty { message.client_msg_no }
            }
            else -> throw IllegalArgumentException("no item key of kind $kind")
        }
    }
}
