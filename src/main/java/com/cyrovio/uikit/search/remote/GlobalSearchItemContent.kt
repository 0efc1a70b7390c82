package com.cyrovio.uikit.search.remote

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The global search list's content type by index: contentType(items[index]). */
typealias GlobalSearchContentType = GlobalSearchItemContentType

/** The global search list's content type of every row: none. */
typealias GlobalSearchKeyFactory = GlobalSearchNoContentType

/**
 * One row of the global search results (LoginScreenLambda kind 8) as the lazy list invokes it:
 * the row that GlobalSearchRowContent draws for items[index].
 */
class GlobalSearchItemContent(
    items: List<*>,
    activity: ComponentActivity,
    context: Context,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val row = GlobalSearchRowContent(items, activity, context)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { row.invoke(scope, index) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
