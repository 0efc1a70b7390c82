/*
 * Moves focus to the search field and then shows the software keyboard; a null keyboard controller
 * leaves only the focus change.
 */
package com.cyrovio.uikit.search.remote

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

class GlobalSearchFocusRequest(
    private val focusRequester: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
) {
    fun requestFocus() {
        // Throws unless focusRequester is attached to a composable through a focus modifier.
        focusRequester.requestFocus()
        keyboard?.show()
    }
}
