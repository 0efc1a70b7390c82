package com.cyrovio.uikit.chat.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.entity.GlobalMessage

/** The record search's composables under the name the result rows call them by. */
object SearchUiComposables {
    /** The found messages in compiled form (the caller's composer); a tap hands the message on. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SearchResultList(results: List<Any?>, onSelect: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            androidx.compose.foundation.layout.Column {
                for (message in results) {
                    GlobalMessageItem(message as GlobalMessage) { (onSelect as (Any?) -> Any?)(message) }
                }
            }
        }

    /**
     * The chat's search shortcuts (by date, member, image) in compiled form, shown while the query
     * is blank; a tap hands the ChatMenu to [onClick] (ChatViewHandler opens its screen).
     */
    @JvmStatic
    fun BlankQueryContent(items: List<*>, onClick: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            MessageRecordRows(items.filterIsInstance<channel.ChatMenu>()) { onClick(it) }
        }

    /**
     * A found message: the chat's avatar and name over the matched text (SearchUiComposables.kt).
     * The click action may answer a value (the rows pass the app's shared action class), which is
     * dropped.
     */
    @Composable
    fun GlobalMessageItem(message: GlobalMessage, onClick: () -> Any?) =
        com.cyrovio.uikit.chat.search.GlobalMessageItem(message) { onClick() }

    /**
     * One page of the chat's record search for the query (SearchUiComposables.kt's
     * requestGlobalSearch), under the names the search effects pass their states by: once a reply
     * for the current query is kept, [noDataState] tells whether the results are empty.
     */
    fun requestGlobalSearch(
        channelId: String,
        channelType: Byte,
        contentTypes: List<Int>,
        queryState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        canLoadMoreState: MutableState<Boolean>,
        pageState: MutableIntState,
        results: SnapshotStateList<GlobalMessage>,
        noDataState: MutableState<Boolean>,
        reset: Boolean,
    ) = com.cyrovio.uikit.chat.search.requestGlobalSearch(
        channelId, channelType, contentTypes, queryState, loadingState, canLoadMoreState, pageState, results,
        AnsweredState(results, noDataState), reset,
    )

    /** The search's "a reply was kept" flag, turned into the no-data flag of the results it filled. */
    private class AnsweredState(
        private val results: List<*>,
        private val noData: MutableState<Boolean>,
    ) : MutableState<Boolean> {
        override var value: Boolean = false
            set(answered) {
                field = answered
                if (answered) noData.value = results.isEmpty()
            }

        override fun component1(): Boolean = value

        override fun component2(): (Boolean) -> Unit = { value = it }
    }
}
