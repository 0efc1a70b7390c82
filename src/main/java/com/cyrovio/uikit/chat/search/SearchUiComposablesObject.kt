package com.cyrovio.uikit.chat.search

import androidx.compose.runtime.Composable
import com.cyrovio.base.entity.GlobalMessage

/** The record search's composables under the name the result rows call them by. */
object SearchUiComposables {
    /** A found message: the chat's avatar and name over the matched text (SearchUiComposables.kt). */
    @Composable
    fun GlobalMessageItem(message: GlobalMessage, onClick: () -> Unit) =
        com.cyrovio.uikit.chat.search.GlobalMessageItem(message, onClick)
}
