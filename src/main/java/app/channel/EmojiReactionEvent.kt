package app.channel

import com.cyrovio.imsdk.entity.WKMsg

/**
 * A reaction picked on a message's long-press menu, sent on the message bus under
 * "wk_msg_reaction": the message it goes to and the emoji.
 */
data class EmojiReactionEvent(val msg: WKMsg, val emoji: String)
