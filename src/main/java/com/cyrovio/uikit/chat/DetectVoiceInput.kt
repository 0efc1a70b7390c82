/*
 * Converts the 120dp cancel distance to pixels once, then runs voiceGesture for each press, so
 * every hold-to-record gesture is tracked on its own.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

/** 按住录音手势，上滑超过 120dp 视为将取消。 */
private suspend fun PointerInputScope.detectVoiceInput(
    onVoiceStart: () -> Unit,
    onVoiceCancelArm: (Boolean) -> Unit,
    onVoiceEnd: (Boolean) -> Unit,
) {
    val cancelThresholdPx = 120 * density
    awaitEachGesture {
        voiceGesture(onVoiceStart, cancelThresholdPx, onVoiceCancelArm, onVoiceEnd)
    }
}
