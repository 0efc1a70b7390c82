/*
 * Applies one global-search reply to the list and the state holders that the search screen shares.
 * It first ends loading and then drops any reply whose query no longer matches the current text. A
 * non-200 code shows the server message and changes nothing else. A success either replaces the
 * results and restarts paging when reset is set, or appends a page.
 */
package com.cyrovio.uikit.chat.search

import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearch

class SearchResultHandler(
    val expectedQuery: String,
    val reset: Boolean,
    val results: SnapshotStateList<GlobalMessage>,
    val next: Int,
    val loadingState: MutableState<Boolean>,
    val queryState: MutableState<String>,
    val pageState: MutableIntState,
    val noDataState: MutableState<Boolean>,
    val hasLoadMoreState: MutableState<Boolean>,
) : (Short, String?, GlobalSearch?) -> Unit {
    override fun invoke(code: Short, msg: String?, rsp: GlobalSearch?) {
        // Loading is cleared before any early return, so stale and failed replies also end it.
        loadingState.value = false

        // Responses for a query that is no longer current are ignored.
        if (expectedQuery != queryState.value) return

        if (code.toInt() != 200) {
            if (!msg.isNullOrEmpty()) {
                val toast = Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT)
                // The toast sits at the top of the screen, 400 pixels down.
                toast.setGravity(Gravity.TOP, 0, 400)
                toast.show()
            }
            return
        }

        // A null reply, a null list or an exception while reading it all give an empty list.
        val messages = runCatching { rsp?.messages }.getOrNull().orEmpty()
        // After a reset the page is 1. For example, 0 messages set noData to true and stop paging,
        // while 20 messages leave paging open.
        if (reset) {
            results.clear()
            results.addAll(messages)
            pageState.intValue = 1
            noDataState.value = messages.isEmpty()
            hasLoadMoreState.value = messages.isNotEmpty()
        } else if (messages.isNotEmpty()) {
            results.addAll(messages)
            pageState.intValue = next
        } else {
            hasLoadMoreState.value = false
        }
    }
}
