package app.channel

import com.cyrovio.base.endpoint.entity.ReactionClickData
import com.cyrovio.imsdk.entity.WKMsg

/**
 * A reaction picked on a message's long-press menu, sent on the message bus under
 * "wk_msg_reaction": the message it goes to and the emoji (the data that key's handler reads).
 */
class EmojiReactionEvent(msg: WKMsg, emoji: String) : ReactionClickData(emoji, msg)
