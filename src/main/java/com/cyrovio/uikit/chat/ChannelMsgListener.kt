/*
 * Takes new-message batches from the IM SDK for one chat and sends each batch down two paths: a
 * NewMsgTask posted via MainThread.post, and ChatMsgSync.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.INewMsgListener
import util.MainThread

internal class ChannelMsgListener(
    private val channelID: String,
    private val channelType: Byte,
    private val sourceKey: String,
    private val messages: SnapshotStateList<ChatMsgUi>,
    private val cache: HashMap<String, WKMsg>,
    private val state: androidx.compose.runtime.State<Boolean>,
    private val scope: androidx.compose.runtime.a1_2
) : INewMsgListener {
    override fun newMsg(list: List<WKMsg>?) {
        MainThread.post(NewMsgTask(list, messages, channelID, sourceKey, cache, state, scope))
        // Only this call filters by channelID; the posted task gets the whole batch, and a null
        // batch reaches both as null.
        ChatMsgSync.syncNewMsgs(list?.filter { it.channelID == channelID }, channelID, channelType, sourceKey)
    }
}
