package com.cyrovio.uikit.chat.search

import androidx.compose.runtime.Composable
import com.cyrovio.base.entity.GlobalMessage

/** The record search's composables under the name the result rows call them by. */
object SearchUiComposables {
    /**
     * A found message: the chat's avatar and name over the matched text (SearchUiComposables.kt).
     * The click action may answer a value (the rows pass the app's shared action class), which is
     * dropped.
     */
    @Composable
    fun GlobalMessageItem(message: GlobalMessage, onClick: () -> Any?) =
        com.cyrovio.uikit.chat.search.GlobalMessageItem(message) { onClick() }
}
