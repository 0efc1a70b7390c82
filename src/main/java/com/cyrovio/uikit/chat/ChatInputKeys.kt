package com.cyrovio.uikit.chat

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import input.InputEvent

/** The chat input's keys: Back leaves the input (its focus is cleared); any other key goes on to the field. */
fun handleChatInputKey(focusManager: FocusManager, event: InputEvent): Boolean {
    if (event.key == Key.Back && event.type == KeyEventType.KeyUp) {
        focusManager.clearFocus()
        return true
    }
    return false
}
