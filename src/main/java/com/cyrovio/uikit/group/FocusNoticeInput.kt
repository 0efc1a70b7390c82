/*
 * Requests focus on the given input and shows the soft keyboard only when editable; a null
 * keyboard controller just skips showing it.
 */
package com.cyrovio.uikit.group

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Focus + show keyboard when editable. */
internal fun focusNoticeInput(
    editable: Boolean,
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
) {
    if (editable) {
        focusRequester.requestFocus()
        keyboard?.show()
    }
}
