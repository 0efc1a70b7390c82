package com.cyrovio.uikit.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.conflate

/**
 * Chat-route conversation refresh: on each (conflated) refresh signal, walks the conversations
 * and fetches channel info for those not yet handled.
 */
internal suspend fun chatRouteRefresh(
    refreshFlow: SharedFlow<Long>,
    convos: SnapshotStateList<WKUIConversationMsg>,
    fetchedChannels: MutableSet<String>,
) {
    // conflate drops signals that arrive while a pass runs, so only the latest starts the next
    // walk; the Long value is unused.
    refreshFlow.conflate().collect {
        convos.forEach { convo ->
            val key = "${convo.channelID}/${convo.channelType}"
            // fetchedChannels keeps a channel from being fetched more than once.
            if (!convo.isKnownContent() && fetchedChannels.add(key)) {
                WKIM.getInstance().channelManager.fetchChannelInfo(convo.channelID, convo.channelType.toInt())
                // The key here uses '/', unlike the '_' key used for typing lookups.
                WKIM.getInstance().conversationManager.addToUpdateConversationList(key)
            }
        }
    }
}
