/*
 * Receives messages inserted while sending, ignores null ones and those from other channels, and
 * hands each match, clientMsgNo and the message list to v0_2 through UiUtils.runOnMainThread.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.ISendMsgCallBackListener
import app.chat.util.UiUtils

class ChannelMsgInsertListener(private val messages: SnapshotStateList<ChatMsgUi>, private val channelId: String, private val clientMsgNo: String) : ISendMsgCallBackListener {
    override fun onInsertMsg(msg: WKMsg?) {
        if (msg == null || msg.channelID != channelId) return
        UiUtils.runOnMainThread(v0_2(msg, clientMsgNo, messages))
    }
}
