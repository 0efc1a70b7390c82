package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState

/** Loads the forbidden text for the current channel and login and stores it in [forbiddenText]. */
internal suspend fun loadForbiddenText(
    channelType: Byte,
    channelId: String,
    loginUid: String,
    forbiddenText: MutableState<String?>,
) {
    // Replaces the previous value outright, so nothing from an earlier channel or login remains.
    forbiddenText.value = ChatDetailScreenUtils.computeForbiddenText(channelType, channelId, loginUid)
}
