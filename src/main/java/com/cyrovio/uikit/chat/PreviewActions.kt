package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** A tap anywhere on the full-screen image preview closes it (the tap's position does not matter). */
fun clearPreviewImage(previewUrl: MutableState<String?>, tapAt: Offset) {
    previewUrl.value = null
}
