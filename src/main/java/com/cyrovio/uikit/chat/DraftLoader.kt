/*
 * Returns a channel's saved draft, or empty if none exists or the lookup throws.
 */
package com.cyrovio.uikit.chat

import com.cyrovio.imsdk.WKIM

internal fun loadDraft(channelId: String, channelType: Byte): String =
    runCatching {
        WKIM.getInstance().conversationManager
            .getMsgExtraWithChannel(channelId, channelType)?.draft
    }.getOrNull().orEmpty()
