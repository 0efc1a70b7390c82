package msgkit

/** A reaction offered on messages: its key (sent to the server) and the raw animation that shows it. */
data class ReactionEmoji(val key: String, val resourceID: Int)
