package model

/**
 * A row of the pinned-message list: a date line over the messages of that day, or a pinned
 * message. [key] keeps each row apart in the lazy list.
 */
sealed class PinnedListItem {
    abstract val key: String
}

/** A centred line of text: the day ("MM-dd", or the full date in another year). */
class TextItem(val text: String) : PinnedListItem() {
    /** The day shown, as the list screen names it. */
    val date: String get() = text

    override val key: String get() = "date_$text"
}

/**
 * A pinned message: the sender's name (empty outside groups), the text shown, and the client
 * message number handed back when the row is tapped.
 */
class MessageItem(
    val sender: String,
    val content: String,
    val clientMsgNO: String,
) : PinnedListItem() {
    override val key: String get() = clientMsgNO

    /** The message handed back when the row is tapped (its client message number). */
    val messageId: String get() = clientMsgNO
}
