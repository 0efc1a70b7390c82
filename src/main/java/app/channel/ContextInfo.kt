package app.channel

import android.content.Context
import com.cyrovio.base.endpoint.entity.OpenChatBgMenu

/**
 * The "open_chat_bg" request as the group screens build it: channel type first, then the context
 * and the channel id (the endpoint reads it as [OpenChatBgMenu]).
 */
class ContextInfo(channelType: Byte, context: Context, channelID: String) :
    OpenChatBgMenu(context, channelID, channelType)
