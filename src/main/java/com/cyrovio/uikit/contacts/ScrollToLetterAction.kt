package com.cyrovio.uikit.contacts

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on a letter of the picker's index: scrolls the list to the first row of that letter. A
 * letter with no row leaves the list where it is.
 */
class ScrollToLetterAction(
    private val groups: Map<String, *>,
    private val letter: String,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        val index = groups[letter] as Int? ?: return
        scope.launch { listState.scrollToItem(index) }
    }
}
