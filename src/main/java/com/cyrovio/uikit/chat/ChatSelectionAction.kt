package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import task.ExecutorTask
import app.channel.SetChatBgData

/**
 * Runs the multi-select action: mode 0 forwards, any other mode deletes. Both paths end by leaving
 * selection mode and emptying the selection. Mode 8 (built with a chat choice) is the chat
 * picker's row tap: it selects or unselects that chat.
 */
internal class ChatSelectionAction(
    private val selectedList: SnapshotStateList<String>,
    private val mode: Int,
    private val messageList: SnapshotStateList<ChatMsgUi>,
    private val selectedState: MutableState<Boolean>
) : () -> Unit {

    /** The chat picker row's choice (mode 8). */
    private var choice: ChatChoice? = null

    /** Mode 8: toggles [choice]'s channel ID in [selectedList]; the message list and flag are not used. */
    constructor(choice: ChatChoice, selectedList: SnapshotStateList<String>, mode: Int) :
        this(selectedList, mode, mutableStateListOf(), mutableStateOf(false)) {
        this.choice = choice
    }

    override fun invoke() {
        when (mode) {
            // select or unselect one chat of the picker; a disabled chat can't be chosen
            8 -> {
                val picked = choice ?: return
                if (picked.disabled) return
                val id = picked.channel.channelID
                if (selectedList.contains(id)) selectedList.remove(id) else selectedList.add(id)
            }

            // forward the selected messages
            0 -> {
                val contents = ArrayList<WKMessageContent>()
                selectedList.forEach { messageKey ->
                    val msgUi = messageList.firstOrNull { it.key == messageKey } ?: return@forEach
                    val msg = WKIM.getInstance().msgManager.getWithClientMsgNO(msgUi.clientMsgNo)
                    // Content from remoteExtra takes precedence over the base content. Messages
                    // with neither, or not found locally, are skipped.
                    val content = msg?.remoteExtra?.contentEditMsgModel ?: msg?.baseContentMsgModel
                    if (content != null) contents.add(content)
                }
                // Nothing is posted when no selected key resolves to content, but the selection is
                // still cleared below.
                if (contents.isNotEmpty()) {
                    ConstantsHolder.lock.post(
                        SetChatBgData().apply {
                            callback = ExecutorTask(ChannelForwardCallback(contents, 2), 1)
                            messages = ArrayList(contents)
                        },
                        "chat_show_choose_chat"
                    )
                }
                selectedState.value = false
                selectedList.clear()
            }

            // delete the selected messages
            else -> {
                // Keys with no matching item in messageList are skipped.
                selectedList.toList().forEach { messageKey ->
                    val msgUi = messageList.firstOrNull { it.key == messageKey } ?: return@forEach
                    // An item without a client message number is removed from the list only, not
                    // from the message store (nor on the server, "str_delete_msg").
                    if (msgUi.clientMsgNo.isNotEmpty()) {
                        ConstantsHolder.lock.invoke(WKIM.getInstance().msgManager.getWithClientMsgNO(msgUi.clientMsgNo), "str_delete_msg")
                    }
                    messageList.removeAll { it.key == messageKey }
                }
                selectedState.value = false
                selectedList.clear()
            }
        }
    }
}

/** The selection bar actions under the name the chat body uses. */
internal typealias SelectionAction = ChatSelectionAction
