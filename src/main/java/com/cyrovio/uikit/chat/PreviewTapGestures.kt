/*
 * Handles image-preview taps: a double tap toggles zoom through toggleZoom, and a single tap nulls
 * the shared preview URL state.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun toggleZoom(scale: MutableFloatState, offset: MutableState<Offset>) {
    // Any scale above 1, for example 3, resets to 1; a scale of 1 or less zooms to 2.5.
    if (scale.floatValue > 1f) {
        scale.floatValue = 1f
        // Clears the pan offset along with the scale reset.
        offset.value = Offset.Zero
    } else {
        scale.floatValue = 2.5f
    }
}

/** Double tap toggles the zoom, a single tap closes the image preview. */
internal suspend fun PointerInputScope.previewTapGestures(
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    previewImageUrl: MutableState<String?>,
) {
    detectTapGestures(
        onDoubleTap = { toggleZoom(scale, offset) },
        onTap = { previewImageUrl.value = null },
    )
}
