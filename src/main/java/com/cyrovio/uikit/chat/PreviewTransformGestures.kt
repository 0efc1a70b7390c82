package com.cyrovio.uikit.chat

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private fun PointerInputScope.onTransformGesture(
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    pan: Offset,
    zoom: Float,
) {
    // Scale stays within 1x to 5x.
    scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 5f)
    if (scale.floatValue <= 1f) {
        // At 1x the image is recentred.
        offset.value = Offset.Zero
    } else {
        // Pan limit is half the extra scaled size, e.g. width 1000 at 2x gives ±500.
        val maxX = (scale.floatValue - 1f) * size.width / 2f
        val maxY = (scale.floatValue - 1f) * size.height / 2f
        val x = (offset.value.x + pan.x).coerceIn(-maxX, maxX)
        val y = (offset.value.y + pan.y).coerceIn(-maxY, maxY)
        offset.value = Offset(x, y)
    }
}

/**
 * One transform step of the image preview, called with the gesture's centroid, pan, zoom and
 * rotation; the centroid and rotation are not used.
 */
internal fun applyPreviewTransform(
    scope: PointerInputScope,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    centroid: Offset,
    pan: Offset,
    zoom: Float,
    rotation: Float,
) = scope.onTransformGesture(scale, offset, pan, zoom)

/** Pinch zoom and pan for the image preview. */
internal suspend fun PointerInputScope.previewTransformGestures(
    scale: MutableFloatState,
    offset: MutableState<Offset>,
) {
    detectTransformGestures { _, pan, zoom, _ ->
        onTransformGesture(scale, offset, pan, zoom)
    }
}
