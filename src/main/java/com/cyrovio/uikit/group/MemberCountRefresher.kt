/*
 * Loads the member count on Dispatchers.IO, then writes it to memberCount on the caller's context.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshMemberCount(
    channelID: String,
    channelType: Byte,
    memberCount: MutableIntState,
) {
    val count = withContext(Dispatchers.IO) {
        loadMemberCount(channelID, channelType)
    }
    memberCount.intValue = count
}
