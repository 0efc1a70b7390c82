package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.focus.FocusRequester

/** Focuses the PIN input once the effect runs. */
internal suspend fun requestPinInputFocus(focusRequester: FocusRequester) {
    // requestFocus throws if the requester is not attached to a focusable yet.
    focusRequester.requestFocus()
}
