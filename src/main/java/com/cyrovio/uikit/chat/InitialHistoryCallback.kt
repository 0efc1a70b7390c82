package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IGetOrSyncHistoryMsgBack
import kotlinx.coroutines.CoroutineScope
import util.MainThread

/**
 * The first page of a chat's history (asked for by the session effect when the chat opens): the
 * shown messages' read receipts go out, and on the main thread the list is replaced by the page,
 * loading ends, the list counts as at the latest message and scrolls to it. A full page (30) means
 * older messages may follow.
 */
class InitialHistoryCallback(
    private val channelId: String,
    private val channelType: Byte,
    private val loginUid: String,
    private val messageList: SnapshotStateList<ChatMsgUi>,
    private val coroutineScope: CoroutineScope,
    private val pendingMessages: HashMap<String, WKMsg>,
    private val hasMoreState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val loadingState: MutableState<Boolean>,
    private val atLatestState: MutableState<Boolean>,
) : IGetOrSyncHistoryMsgBack {

    override fun onResult(list: List<*>?) {
        val page = list?.filterIsInstance<WKMsg>() ?: emptyList()
        ChatDetailScreenUtils.sendReadReceipts(page, channelId, channelType, loginUid)
        MainThread.post {
            hasMoreState.value = page.size >= 30
            MessageListUpdater(messageList, page, coroutineScope, loginUid, loadingState, atLatestState, listState).run()
            // Messages refreshed while the page was on its way replace their items.
            ChatDetailScreenUtils.replaceMessagesInList(pendingMessages, messageList, loginUid)
        }
    }

    override fun onSyncing() {
        MainThread.post { loadingState.value = true }
    }
}
