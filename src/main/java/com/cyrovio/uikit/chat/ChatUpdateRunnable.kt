/*
 * Runs one UI state change, with its type chosen by mode. Both constructors store their arguments
 * in the untyped fields source and target, and run casts them back by mode. The first constructor
 * therefore needs mode 0 or 1. Mode 0/1 clears the text and resets the progress only while the
 * text still equals key, so a newer value set in between survives. Mode 2 replaces a message by
 * its clientMsgNO, skips items whose key is already present, appends the rest, and trims the list
 * to 200 items from the oldest end.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg

/**
 * mode 0/1：key 仍是当前值时清空并把进度归零；mode 2：把消息替换或追加到列表.
 */
class ChatUpdateRunnable : Runnable {
    val key: String
    val source: Any
    val target: Any
    val mode: Int

    /** mode 0/1: (key, clipboardText, imagePath, mode) → key 匹配时清空并归零 */
    constructor(key: String, clipboardText: MutableState<String?>, imagePath: MutableFloatState, mode: Int) {
        this.mode = mode
        this.key = key
        source = clipboardText
        target = imagePath
    }

    /** mode 2: (incoming, clientMsgNo, list) → 按 clientMsgNo 替换，否则追加（最多保留 200 条） */
    constructor(incoming: WKMsg, clientMsgNo: String, list: SnapshotStateList<ChatMsgUi>) {
        this.mode = 2
        source = incoming
        this.key = clientMsgNo
        target = list
    }

    override fun run() {
        when (mode) {
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val clipboardText = source as MutableState<String?>
                val imagePath = target as MutableFloatState
                // Stale clears do nothing. For example, with key "a" and a current value of "b",
                // both states are left alone.
                if (clipboardText.value == key) {
                    clipboardText.value = null
                    imagePath.floatValue = 0f
                }
            }
            else -> {
                val incoming = source as WKMsg
                val clientMsgNo = key
                @Suppress("UNCHECKED_CAST")
                val list = target as SnapshotStateList<ChatMsgUi>
                // The item is built with the passed clientMsgNo, but the lookup below uses the
                // message's own clientMsgNO.
                val item = ChatDetailScreenUtils.toChatItem(incoming, clientMsgNo)
                val n = incoming.clientMsgNO ?: ""
                if (n.isNotEmpty()) {
                    val idx = list.indexOfFirst { it.clientMsgNo == n }
                    if (idx >= 0) {
                        list[idx] = item
                        return
                    }
                }
                // With no clientMsgNo match, an item whose key is already shown is dropped, not
                // added twice.
                if (list.isNotEmpty() && list.any { it.key == item.key }) return
                list.add(item)
                // After adding a 201st item, index 0, the oldest, is removed, which leaves 200.
                while (list.size > 200) list.removeAt(0)
            }
        }
    }
}
