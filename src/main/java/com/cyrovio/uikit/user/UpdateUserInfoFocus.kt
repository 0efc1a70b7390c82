package com.cyrovio.uikit.user

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

// Focuses the input field and shows the soft keyboard.
internal fun focusUpdateInfo(
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?
) {
    // Focus is requested first; a null keyboard controller just skips showing the keyboard.
    focusRequester.requestFocus()
    keyboard?.show()
}
