/*
 * Loads the page of messages before the oldest one in the list once the collected first visible
 * index reaches the top, then keeps the viewport on the message that was first. It shares the
 * fetch, sort, convert and key-filter steps with the newer-message loader but prepends instead.
 * isLoading keeps loads from overlapping, and hasMore stops paging once it is finished.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class OlderMessageLoader(
    private val messages: SnapshotStateList<ChatMsgUi>,
    private val listState: LazyListState,
    private val isEnabled: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val channelId: String,
    private val channelType: Byte,
    private val loginUid: String
) : FlowCollector<Int> {

    override suspend fun emit(first: Int) {
        loadOlderMessages(first)
    }

    suspend fun loadOlderMessages(firstVisibleIndex: Int) {
        // Runs only at index 0 or 1, and only once at least 30 messages (one full page) are
        // loaded, which also guarantees messages.first() below has an element.
        if (!isEnabled.value ||
            firstVisibleIndex > 1 ||
            !hasMore.value ||
            isLoading.value ||
            messages.size < 30
        ) {
            return
        }

        isLoading.value = true
        val oldestSeq = messages.first().orderSeq

        // Flag 0 and the oldest sequence as the start ask for the page before it, 30 messages at
        // most.
        val fetched = suspendCancellableCoroutine<List<WKMsg>> { continuation ->
            val messageManager =
                WKIM.getInstance().msgManager
            messageManager.getOrSyncHistoryMessages(
                channelId,
                channelType,
                oldestSeq,
                false,
                0,
                30,
                0L
            ) { result ->
                continuation.resume(result)
            }
        }.sortedWith(androidx.compose.animation.v0_2(5)).map { msg -> msg.toChatMsgUi(loginUid) }

        // Skip messages that are already in the list.
        val deduplicated = fetched.filter { newMsg ->
            messages.isEmpty() || messages.none { it.key == newMsg.key }
        }
        // An empty filtered page ends paging for this loader, and nothing here sets hasMore back
        // to true.
        if (deduplicated.isEmpty()) {
            hasMore.value = false
        } else {
            // After prepending, the former first message sits at index deduplicated.size, so 30
            // new messages put it at 30, and scrolling there keeps it in view.
            messages.addAll(0, deduplicated)
            listState.scrollToItem(deduplicated.size)
        }
        isLoading.value = false
    }
}
