/*
 * Writes fetchForbiddenText's result into the nullable state unchanged, so null stays null, unlike
 * loadForbiddenText.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState

internal suspend fun refreshForbiddenText(
    channelType: Byte,
    channelId: String,
    loginUID: String,
    forbiddenText: MutableState<String?>,
) {
    forbiddenText.value = fetchForbiddenText(channelType, channelId, loginUID)
}
