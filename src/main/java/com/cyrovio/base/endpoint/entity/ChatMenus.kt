package com.cyrovio.base.endpoint.entity

import android.content.Context
import android.view.View
import app.sort.Callback
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg

// What the chat kit's endpoints are handed or hand back (ChatMenuHandler's cases).

/** "chat_show_choose_chat": what to forward once a chat is chosen, and who is told. */
open class ChooseChatMenu(@JvmField var payload: Any?, @JvmField var callback: Any?)

/** A channel's messages to sync from [startSeq], at most [limit]. */
class SyncChannelMsgMenu(
    @JvmField val channelID: String,
    @JvmField val channelType: Byte,
    @JvmField val startSeq: Long,
    @JvmField val limit: Int,
)

/** A pin or unpin of a message, told by the server. */
class PinnedEvent(@JvmField val id: String?, @JvmField val channelID: String?, @JvmField val channelType: Byte)

/** A view a module hands back (the function panel), or none. */
class ViewMenu(@JvmField val view: View?)

/** Whether a module's flag is on ("msg_config2"). */
class FlagMenu(@JvmField val flag: Boolean)

/** The click a module adds to a chat row ("msg_config*"). */
class DensityFillModifier(@JvmField val callback: Callback?)

/** "open_chat_bg": the chat background list of a channel. */
open class OpenChatBgMenu(@JvmField val context: Context, @JvmField val channelID: String, @JvmField val channelType: Byte)

/** "set_chat_bg_view": the background picker of a channel. */
class SetChatBgMenu(@JvmField val context: Context, @JvmField val channel: WKChannel)

/** "set_chat_bg": a background chosen for a channel. */
class ChatBgItemMenu(@JvmField val channelID: String, @JvmField val channelType: Byte, @JvmField val url: String?)

/** "other_login_view": the third-party sign-in entries of the login screen. */
class OtherLoginViewMenu(@JvmField val context: Context)

/** "show_msg_reaction" / "refresh_msg_reaction": the reactions of a message in its row. */
class ShowMsgReactionMenu(@JvmField val msg: WKMsg, @JvmField val parent: View?)

/** "show_msg_read_detail": who read a message. */
class ReadMsgDetailMenu(@JvmField val messageID: String, @JvmField val channelID: String, @JvmField val channelType: Byte)

/** "is_show_reaction": whether reactions are shown for a message. */
class CanReactionMenu(@JvmField val msg: WKMsg)

/** "read_msg": messages of a channel the user has read. */
class ReadMsgMenu(@JvmField val channelID: String, @JvmField val channelType: Byte, @JvmField val messageIDs: List<String>)

/** "wk_msg_reaction": an emoji reaction on a message. */
open class ReactionClickData(@JvmField val emoji: String, @JvmField val msg: WKMsg)
