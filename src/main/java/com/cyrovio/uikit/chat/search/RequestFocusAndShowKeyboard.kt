/*
 * Moves focus to the requester's target and then shows the soft keyboard; a null controller skips
 * only the keyboard step.
 */
package com.cyrovio.uikit.chat.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
) {
    focusRequester.requestFocus()
    keyboard?.show()
}
