/*
 * Loads the page of messages after the newest one in the list once the collected last visible
 * index reaches the list's end. The fetch callback is turned into a suspension, and the results
 * are sorted, converted and filtered against existing keys. They are then inserted after the
 * message that was last when loading began. isLoading keeps loads from overlapping, and hasMore
 * stops further ones.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class NewerMessageLoader(
    private val messages: SnapshotStateList<ChatMsgUi>,
    private val channelId: String,
    private val channelType: Byte,
    private val hasMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val loginUid: String
) : FlowCollector<Int> {

    override suspend fun emit(lastVisibleIndex: Int) {
        loadNewerMessages(lastVisibleIndex)
    }

    suspend fun loadNewerMessages(lastVisibleIndex: Int) {
        // Loads only from the last two indexes: with 50 messages, index 47 returns early, while 48
        // or 49 starts a load.
        if (!hasMore.value ||
            isLoading.value ||
            messages.isEmpty() ||
            lastVisibleIndex < messages.size - 2
        ) {
            return
        }

        isLoading.value = true
        // Key and sequence are captured before suspending, so later changes to the list do not
        // move the anchor used below.
        val lastKey = messages.last().key
        val newestSeq = messages.last().orderSeq

        var fetched = suspendCancellableCoroutine<List<WKMsg>> { continuation ->
            val messageManager =
                WKIM.getInstance().msgManager
            messageManager.getOrSyncHistoryMessages(
                channelId,
                channelType,
                newestSeq,
                false,
                1,
                30,
                0L
            ) { result ->
                continuation.resume(result)
            }
        }.sortedWith(androidx.compose.animation.v0_2(6)).map { msg -> msg.toChatMsgUi(loginUid) }

        // Skip messages that are already in the list.
        val deduplicated = fetched.filter { newMsg ->
            messages.isEmpty() || messages.none { it.key == newMsg.key }
        }

        if (deduplicated.isNotEmpty()) {
            // If the anchor message is gone, indexOfFirst gives -1 and the page is appended.
            // Otherwise the page goes right after the anchor, ahead of any messages added after it
            // while loading.
            val index = messages.indexOfFirst { it.key == lastKey }
            val insertIndex = index + 1
            if (index >= 0 && insertIndex in 1..messages.size) {
                messages.addAll(insertIndex, deduplicated)
            } else {
                messages.addAll(deduplicated)
            }
            // A latestSeq of 0 skips the check and leaves hasMore true. With latestSeq 120, any
            // listed message at seq 120 or higher ends paging.
            val latestSeq =
                WKIM.getInstance().msgManager.getMaxOrderSeqWithChannel(channelId, channelType)
            // Stop paging once the newest stored message of the channel is in the list.
            if (latestSeq != 0L && messages.isNotEmpty()) {
                if (messages.any { it.orderSeq >= latestSeq }) {
                    hasMore.value = false
                }
            }
        } else {
            // An empty page after filtering ends paging, and nothing in this class sets hasMore
            // back to true.
            hasMore.value = false
        }
        isLoading.value = false
    }
}
