package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg

// The message list's runnables and helpers under the other names the chat files use.

/** Puts a sent (or re-sent) message into the list: [ChatUpdateRunnable] mode 2. */
typealias v0_2 = ChatUpdateRunnable

/** Appends a batch of new messages of the channel: [MessageListUpdater]'s second job. */
typealias NewMsgTask = MessageListUpdater

/** A message of the IM SDK as a list item of the chat screen. */
fun WKMsg.toChatMsgUi(loginUid: String): ChatMsgUi = ChatDetailScreenUtils.toChatItem(this, loginUid)

/** New messages that arrived while the chat is open: their read receipts go out at once. */
object ChatMsgSync {
    @JvmStatic
    fun syncNewMsgs(list: List<WKMsg>?, channelId: String, channelType: Byte, loginUid: String) {
        ChatDetailScreenUtils.sendReadReceipts(list, channelId, channelType, loginUid)
    }
}

/** What the newer-message loader needs for one last visible index. */
class LastVisibleIndexParams(
    val lastVisibleIndex: Int,
    val channelId: String,
    val channelType: Byte,
    val canLoadNewer: MutableState<Boolean>,
    val loadingNewer: MutableState<Boolean>,
    val snapshotList: SnapshotStateList<ChatMsgUi>,
    val loginUid: String,
)

/** What the older-message loader needs for one first visible index. */
class FirstVisibleIndexParams(
    val firstVisibleIndex: Int,
    val snapshotList: SnapshotStateList<ChatMsgUi>,
    val listState: LazyListState,
    val olderEnabled: MutableState<Boolean>,
    val canLoadMore: MutableState<Boolean>,
    val loadingMore: MutableState<Boolean>,
    val channelId: String,
    val channelType: Byte,
    val loginUid: String,
)
