package com.cyrovio.uikit.search.remote

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.entity.GlobalSearch

/**
 * The answer to one global search page (loadData). A refresh replaces the results with the
 * sections found (contacts, groups, chat records, each under its title); a further page adds its
 * messages only. An answer for a keyword the user has since changed is dropped. A full page (20
 * messages, the size asked for) means there may be more.
 */
class GlobalSearchCallback(
    private val keyword: String,
    private val refresh: Boolean,
    private val results: SnapshotStateList<Any>,
    private val nextPage: Int,
    private val loading: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val page: MutableIntState,
    private val hasMore: MutableState<Boolean>,
) : (Short, String?, GlobalSearch?) -> Unit {

    override fun invoke(code: Short, msg: String?, result: GlobalSearch?) {
        loading.value = false
        if (keyword != query.value || code.toInt() != 200 || result == null) {
            return
        }
        if (refresh) {
            results.clear()
            if (result.friends.isNotEmpty()) {
                results.add("联系人")
                results.addAll(result.friends)
            }
            if (result.groups.isNotEmpty()) {
                results.add("群聊")
                results.addAll(result.groups)
            }
            if (result.messages.isNotEmpty()) {
                results.add("聊天记录")
            }
        }
        results.addAll(result.messages)
        page.intValue = nextPage
        hasMore.value = result.messages.size >= PAGE_SIZE
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
