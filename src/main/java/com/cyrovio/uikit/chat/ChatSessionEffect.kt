/*
 * Starts a chat session for one channel as a DisposableEffect body. It calls the typing and
 * room-info sync calls, marks the channel's pending reminders of type 1 as done, requests the
 * first history page, and registers new-message, refresh and send listeners. The history callback,
 * the new-message listener and the refresh listener share one callbackMap that is created fresh on
 * each run. The list and paging states are handed on to them. The result is built from the message
 * manager, the listener key and the channel id.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.WKIM
import com.cyrovio.security.ui.ChannelEventCallback
import imsync.ImSync
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only inputs; each invoke builds new listener and callback objects from these fields.
 */
class ChatSessionEffect(
    private val channelId: String,
    private val channelType: Byte,
    private val startSeq: Long,
    private val loginUid: String,
    private val messageList: SnapshotStateList<ChatMsgUi>,
    private val coroutineScope: CoroutineScope,
    private val hasMoreState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val loadingState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val inputState: State<Boolean>,
    private val stateHolder: androidx.compose.runtime.a1_2
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val messageManager = WKIM.getInstance().msgManager
        val callbackMap = hashMapOf<String, com.cyrovio.imsdk.entity.WKMsg>()
        val syncManager = ImSync.manager
        syncManager.ar_msg_set_typing(channelId, channelType, ChannelEventCallback(2))
        syncManager.ar_prefetchRoomInfo(channelId, channelType)
        // Any exception from the reminder lookup or from marking is swallowed, so history loading
        // and listener registration still run. A null list, or no reminder with done == 0, skips
        // the marking call.
        runCatching {
            val reminders = WKIM.getInstance().reminderManager.getRemindersWithType(channelId, channelType, 1)
            val reminderIds = reminders?.filter {
                it.done == 0
            }?.map {
                it.reminderID
            }
            if (!reminderIds.isNullOrEmpty()) {
                ImSync.manager.markRemindersDone(reminderIds)
            }
        }
        // Passes 1 when startSeq is 0, the flag NewerMessageLoader uses, and 0 otherwise, the flag
        // OlderMessageLoader uses. The page size of 30 matches both loaders and the older loader's
        // minimum list size.
        messageManager.getOrSyncHistoryMessages(
            channelId,
            channelType,
            0L,
            false,
            if (startSeq != 0L) 0 else 1,
            30,
            startSeq,
            InitialHistoryCallback(
                channelId,
                channelType,
                loginUid,
                messageList,
                coroutineScope,
                callbackMap,
                hasMoreState,
                listState,
                loadingState,
                pendingState
            )
        )

        // The new-message listener is added under this prefixed key, while the refresh and send
        // listeners use the bare channelId; both values are passed into the result built below.
        val listenerKey = "compose_chat_$channelId"
        messageManager.addOnNewMsgListener(
            listenerKey,
            ChannelMsgListener(
                channelId,
                channelType,
                loginUid,
                messageList,
                callbackMap,
                inputState,
                stateHolder
            )
        )
        messageManager.addOnRefreshMsgListener(
            channelId,
            RefreshMsgListener(channelId, messageList, loginUid, callbackMap)
        )
        messageManager.addOnSendMsgCallback(channelId, ChannelMsgInsertListener(messageList, channelId, loginUid))
        val disposable = androidx.compose.animation.c_2(
            messageManager,
            6,
            listenerKey,
            channelId
        )
        return disposable
    }
}

/** The session effect under the name the chat screen uses. */
typealias MessageLoadEffect = ChatSessionEffect
