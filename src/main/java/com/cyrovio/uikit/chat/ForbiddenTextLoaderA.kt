/*
 * Writes fetchForbiddenText's result for this channel and user into the state, storing an empty
 * string for null.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState

internal suspend fun loadForbiddenText(
    channelType: Byte,
    channelId: String,
    loginUID: String,
    forbiddenText: MutableState<String>,
) {
    forbiddenText.value = fetchForbiddenText(channelType, channelId, loginUID) ?: "" // no restriction: no text
}
