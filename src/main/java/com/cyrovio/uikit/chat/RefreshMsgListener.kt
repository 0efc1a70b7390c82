/*
 * Listens for message refreshes from the IM SDK for one chat. It forwards each usable update to
 * MsgUpdateTask on the main thread, together with the shared message list and cache.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IRefreshMsg
import task.MsgUpdateTask
import util.MainThread

internal class RefreshMsgListener(
    private val channelID: String,
    private val messages: SnapshotStateList<ChatMsgUi>,
    private val sourceKey: String,
    private val cache: HashMap<String, WKMsg>
) : IRefreshMsg {
    override fun onRefresh(msg: WKMsg?, force: Boolean) {
        // Messages from other channels are ignored, as is a null message.
        if (msg != null && msg.channelID == channelID) {
            val sourceClientNo = msg.clientMsgNO ?: ""
            val sourceMessageID = msg.messageID ?: ""
            // A message with neither a client number nor a message ID can't be matched to a list
            // item, so it is dropped. A null ID counts as "" here.
            if (sourceClientNo.isNotEmpty() || sourceMessageID.isNotEmpty()) {
                MainThread.post(
                    MsgUpdateTask(
                        sourceClientNo,
                        sourceMessageID,
                        messages,
                        msg,
                        sourceKey,
                        cache,
                        2
                    )
                )
            }
        }
    }
}
