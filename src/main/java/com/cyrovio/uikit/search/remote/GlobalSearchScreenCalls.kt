package com.cyrovio.uikit.search.remote

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.ui.components.AvatarView

/** The global search list's first visible row (GlobalSearchActionLambda kind 0, read by the screen's scroll effect). */
object `GlobalSearchScreenKt$GlobalSearchScreen$3$1` {
    @JvmStatic
    fun firstVisibleItemIndex(listState: LazyListState): Int = listState.firstVisibleItemIndex
}

/** Shows a search result's channel avatar by its id and type (RowViewBinder). */
fun AvatarView.setChannel(channelId: String, channelType: Byte) = showAvatar(channelId, channelType)
