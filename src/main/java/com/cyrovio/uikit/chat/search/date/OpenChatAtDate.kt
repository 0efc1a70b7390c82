package com.cyrovio.uikit.chat.search.date

import androidx.activity.ComponentActivity
import app.channel.ChannelClickData
import endpoint.EndpointManager

/**
 * Opens the chat at the first message of a picked day: the chat view is shown through the
 * "chat_show_chat_view" endpoint at the day's order seq, as the image search opens a result.
 */
fun openChatAtDate(activity: ComponentActivity?, channelId: String, channelType: Byte, day: DayCell) {
    // Does nothing without an activity.
    activity ?: return
    val channelModel = ChannelClickData(activity, channelId, channelType, day.orderSeq, false)
    EndpointManager.dispatch(channelModel, "chat_show_chat_view")
}
