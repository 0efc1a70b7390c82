package com.cyrovio.login.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.entity.GlobalChannel
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.uikit.chat.search.image.openChatView
import com.cyrovio.uikit.fragment.openChat
import com.cyrovio.uikit.search.remote.ChannelItem
import com.cyrovio.uikit.search.remote.MessageItem
import com.cyrovio.uikit.search.remote.SectionTitle

/**
 * The rows of [SearchContent]'s result list, as the global search lists them: section titles,
 * channels (a tap opens the chat) and messages (a tap opens the chat at the message).
 */
fun LazyListScope.searchResultItems(results: SnapshotStateList<Any>, activity: ComponentActivity, context: Context) {
    items(results) { item ->
        when (item) {
            is GlobalChannel -> ChannelItem(item) { openChat(context, item.channel_id, item.channel_type) }
            is GlobalMessage -> MessageItem(item) { openChatView(activity, item) }
            is String -> SectionTitle(item)
        }
    }
}
