/*
 * Supplies the body of a lazy list for one search result by passing two blocks to c_2.b in order,
 * each wrapped by a_2 with its own key. The first block is SearchResultFunction with all the
 * constructor values. The second is the fixed hint row of UserItemRenderer kind 2, colored from
 * userData.
 */
package com.cyrovio.uikit.user

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.a_2
import com.cyrovio.uikit.search.remote.SearchResultFunction
import app.theme.ThemeColors

class UserListContent(
    private val index: Int,
    private val context: Context,
    // The card's states (name, short number, sex), read by SearchResultFunction as it casts them.
    private val query: MutableState<Any?>,
    private val searching: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val keyword: String,
    private val userData: ThemeColors,
    private val isSelf: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        c_2.b(
            scope, null,
            a_2(-1184700244, SearchResultFunction(index, context, query, searching, expanded, keyword, userData, isSelf), true),
            3
        )
        // userData is a ThemeColors, which matches the cast in UserItemRenderer's branch for other
        // kinds.
        c_2.b(scope, null, a_2(2133537429, UserItemRenderer(userData, 2), true), 3)
    }
}
