/*
 * Renders one lazy-list item as a message and marks it as continuous when the entry before it in
 * msgs comes from the same non-empty sender UID.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrovio.imsdk.entity.WKMsg

internal class ChatMultiForwardDetailItemContent(
    private val items: List<*>,
    private val msgs: List<WKMsg>,
    private val showDetailTime: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val msg = items[index] as WKMsg
        val previousMsg = msgs.getOrNull(index - 1)
        // For example, if index 3 and msgs[2] both have fromUID "u1", this is true; at index 0, or
        // with a null or empty UID, it is false.
        val isMsgContinuous =
            previousMsg != null &&
                !msg.fromUID.isNullOrEmpty() &&
                msg.fromUID == previousMsg.fromUID
        renderMessageItem(msg, showDetailTime, isMsgContinuous)
    }
}
