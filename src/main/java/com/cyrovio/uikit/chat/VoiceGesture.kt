/*
 * Tracks one press. It reports start on the first down and recomputes the cancel flag from upward
 * travel on each event. The loop stops when the pointer lifts or the change is consumed, then the
 * final flag is reported.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** 按住录音手势：onVoiceCancelArm 回传上滑是否超过 cancelThresholdPx，松手或事件结束时 onVoiceEnd 回传最终状态。 */
internal suspend fun AwaitPointerEventScope.voiceGesture(
    onVoiceStart: () -> Unit,
    cancelThresholdPx: Float,
    onVoiceCancelArm: (Boolean) -> Unit,
    onVoiceEnd: (Boolean) -> Unit,
) {
    val down = awaitFirstDown()
    val startY = down.position.y
    onVoiceStart()
    var cancel = false
    var event = awaitPointerEvent()
    while (true) {
        val ch = event.changes.firstOrNull() ?: break
        // e.g. start y 800, now 450, threshold 315 gives a travel of 350, so cancel is true.
        cancel = (startY - ch.position.y) > cancelThresholdPx
        onVoiceCancelArm(cancel)
        if (ch.isConsumed || !ch.pressed) break
        event = awaitPointerEvent()
    }
    onVoiceEnd(cancel)
}
