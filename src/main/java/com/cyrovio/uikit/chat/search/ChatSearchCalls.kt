package com.cyrovio.uikit.chat.search

import androidx.compose.runtime.MutableState

/**
 * The record search page's text field edits (ChatSearchContent's onValueChange): the typed text
 * becomes the query. Kind 2 is the one the page builds.
 */
class AmountFieldContent(private val query: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        query.value = text as String
    }
}

/** The record search page's "取消" tap (kind 1): runs the page's cancel action. */
class CallbackAdapter(private val onCancel: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
