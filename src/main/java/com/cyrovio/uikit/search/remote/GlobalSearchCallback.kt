package com.cyrovio.uikit.search.remote

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.entity.GlobalSearch

/**
 * The answer to one global search page (loadData): SearchResultFunction's search mode, whose
 * arguments come in the same order, under the name loadData calls. A refresh replaces the results
 * with the rows found (contacts, groups, the search-users row, chat records, each section under its
 * title); a further page adds its messages. An answer for a keyword the user has since changed is
 * dropped.
 */
@Suppress("UNCHECKED_CAST")
fun GlobalSearchCallback(
    keyword: String,
    refresh: Boolean,
    results: SnapshotStateList<Any>,
    nextPage: Int,
    loading: MutableState<Boolean>,
    query: MutableState<String>,
    page: MutableIntState,
    hasMore: MutableState<Boolean>,
): (Short, String?, GlobalSearch?) -> Unit {
    val answer = SearchResultFunction(
        keyword, refresh, results, nextPage, loading as MutableState<Any?>, query as MutableState<Any?>, page,
        hasMore as MutableState<Any?>,
    )
    return { code, msg, result -> answer(code, msg, result) }
}
