/*
 * Clears focus only when the IME is reported not visible; otherwise nothing happens.
 */
package com.cyrovio.uikit.chat

import androidx.compose.ui.focus.FocusManager

suspend fun hideKeyboardUnlessImeVisible(
    imeVisible: Boolean,
    focusManager: FocusManager,
) {
    if (!imeVisible) focusManager.clearFocus()
}
