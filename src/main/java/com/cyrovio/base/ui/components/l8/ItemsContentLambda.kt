/*
 * Draws one row of a chat list: given a row index, it reads that entry from the supplied items and
 * draws it as a message bubble. Before drawing, it works out a dirty mask from the caller's
 * changed bits and the composer's answers about the scope and the index. When that mask passes the
 * skip check, it draws nothing.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2 as ComposerImpl

class ItemsContentLambda(
    private val items: List<*>,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        var dirty = changed
        // Bits 0x6 belong to the scope. They are only filled in when the caller left both clear,
        // giving 0x4 or 0x2 from the composer's answer.
        if ((changed and 0x6) == 0) dirty = dirty or (
            if (((composer as ComposerImpl)).g(
                    scope
                )
            ) 0x4 else 0x2
            )
        // Bits 0x30 belong to the index in the same way, giving 0x20 or 0x10. Neither step adds
        // 0x80, so the skip check below can only pass when the caller set 0x80. For example,
        // changed 0x80 with both answers false gives 0x92, which matches the check.
        if ((changed and 0x30) == 0) dirty = dirty or (((composer as ComposerImpl)).e(
            index
        ).let { if (it) 0x20 else 0x10 })
        // Skip the item when neither scope nor index changed
        if ((dirty and 0x93) == 0x92 && ((composer as ComposerImpl)).D()) {
            (composer as ComposerImpl).R()
        } else {
            // Every item must be a ChatMessage. Any other type throws a cast exception, and an
            // index outside the list throws as well.
            val msg = items[index] as ChatMessage
            (composer as ComposerImpl).X(383616523)
            // Messages with isMe set go on the right and all others on the left, with no reply
            // text and no long-press handler.
            ComposeComponents.drawMessageBubble(
                content = msg.content,
                source = msg.senderName,
                side = if (msg.isMe) L8MessageBubbleSide.Right else L8MessageBubbleSide.Left,
                replyText = null,
                onLongPress = null,
                composer = (composer as ComposerImpl),
                changed = 0
            )
            (composer as ComposerImpl).q(false)
        }
    }
}
