/*
 * Runnable that updates the chat's observable message list in one of two ways, fixed by the
 * constructor that built it. Mode 0 replaces the list with a sorted conversion of the incoming
 * messages, clears the loading flag, sets atLatest and scrolls to the last row. Mode 1 appends
 * this channel's messages that are not in the list yet and applies the messages held in the shared
 * map. It then either trims the list or adds to the unread counter. Fields a mode does not use are
 * null, and run dereferences its own fields with !!, so each mode may read only the fields its
 * constructor set.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageListUpdater : Runnable {
    /**
     * Set only by the constructors: 0 selects the full replace and 1 the append.
     */
    private val mode: Int
    val messages: SnapshotStateList<ChatItem>
    val incoming: List<WKMsg>?
    val channelId: kotlin.String?
    val loginUid: kotlin.String
    val scope: CoroutineScope?
    val loading: MutableState<Boolean>?
    val atLatest: MutableState<Boolean>?
    val lazyListState: LazyListState?
    val state: kotlin.collections.HashMap<String, WKMsg>?
    val listState: State<Boolean>?
    val unreadCounter: MutableIntState?

    /** Replaces the whole list with the given messages, sorted. */
    constructor(
        messages: SnapshotStateList<ChatItem>,
        incoming: List<WKMsg>?,
        scope: CoroutineScope,
        loginUid: kotlin.String,
        loading: MutableState<Boolean>,
        atLatest: MutableState<Boolean>,
        lazyListState: LazyListState
    ) {
        mode = 0
        this.messages = messages
        this.incoming = incoming
        this.scope = scope
        this.loginUid = loginUid
        this.loading = loading
        this.atLatest = atLatest
        this.lazyListState = lazyListState
        channelId = null
        state = null
        listState = null
        unreadCounter = null
    }

    /** Appends new messages of this channel that are not in the list yet. */
    constructor(
        incoming: List<WKMsg>?,
        messages: SnapshotStateList<ChatItem>,
        channelId: kotlin.String,
        loginUid: kotlin.String,
        state: kotlin.collections.HashMap<String, WKMsg>,
        listState: State<Boolean>,
        unreadCounter: MutableIntState
    ) {
        mode = 1
        this.incoming = incoming
        this.messages = messages
        this.channelId = channelId
        this.loginUid = loginUid
        this.state = state
        this.listState = listState
        this.unreadCounter = unreadCounter
        scope = null
        loading = null
        atLatest = null
        lazyListState = null
    }

    override fun run() {
        when (mode) {
            0 -> {
                messages.clear()
                // A null incoming list counts as empty, so the list ends up cleared, loading is
                // set to false and no scroll is launched.
                val sorted = (incoming ?: emptyList()).sortedWith(androidx.compose.animation.v0_2(8))
                messages.addAll(sorted.map { ChatDetailScreenUtils.toChatItem(it, loginUid) })
                loading!!.value = false
                atLatest!!.value = true
                if (messages.isNotEmpty()) {
                    val target = lazyListState!!
                    // Scrolling is a suspend call, so it runs in the given scope; messages.size is
                    // read when the coroutine runs, not when it is launched.
                    scope!!.launch {
                        target.scrollToItem(messages.size - 1)
                    }
                }
            }
            else -> {
                val allChatItems = incoming
                var count = 0
                if (allChatItems != null) {
                    for (msg in allChatItems) {
                        if (msg.channelID == channelId) {
                            val chatItem = ChatDetailScreenUtils.toChatItem(msg, loginUid)
                            // The check covers items added earlier in this loop too, so a key
                            // repeated within incoming is added once; each check scans the whole
                            // list.
                            if (messages.none { it.key == chatItem.key }) {
                                messages.add(chatItem)
                                // Only messages whose ChatItem is not mine count toward the unread
                                // total.
                                if (!chatItem.mine) {
                                    count++
                                }
                            }
                        }
                    }
                }
                // This runs even when nothing was appended, applying the map's messages to the
                // list on every append pass.
                ChatDetailScreenUtils.replaceMessagesInList(state!!, messages, loginUid)
                if (ChatDetailScreenUtils.readDerivedBoolean(listState!!)) {
                    // keep at most 200 messages while following the bottom
                    while (messages.size > 200) {
                        // Drops items from the head, the earliest added; for example, 203 items
                        // lose their first 3.
                        messages.removeAt(0)
                    }
                } else if (count > 0) {
                    // This is reached only when the trim branch is not taken; for example, 2
                    // foreign messages arriving while the check is false add 2.
                    unreadCounter!!.intValue = unreadCounter.intValue + count
                }
            }
        }
    }
}
