package com.cyrovio.uikit.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/** Clears the current focus whenever the user taps. */
internal suspend fun PointerInputScope.clearFocus(focusManager: FocusManager) {
    // A drag past touch slop is not a tap, so scrolling keeps focus.
    detectTapGestures(onTap = { focusManager.clearFocus() })
}
