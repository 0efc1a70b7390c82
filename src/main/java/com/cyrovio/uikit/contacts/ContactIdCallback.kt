package com.cyrovio.uikit.contacts

/**
 * Hands a picked channel id on to a callback that takes the contact: the picker's rows report ids,
 * the screen's callbacks want the row's ContactItem. An id with no contact gives null.
 */
class ContactIdCallback(
    private val items: List<ContactItem>,
    private val callback: (ContactItem) -> Any,
) : (String) -> Any {
    override fun invoke(channelId: String): Any {
        val item = items.firstOrNull { it.channel.channelID == channelId } ?: return false
        return callback(item)
    }
}
