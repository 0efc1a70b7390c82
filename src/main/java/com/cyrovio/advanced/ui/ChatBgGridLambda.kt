/*
 * Fills lazy containers from the isSearching snapshot list, with the layout chosen by phase. Phase
 * 0 adds grid items sized to the list, with content type and item content built from the list and
 * the remaining fields. Any other phase reads each element as a MonthSection and adds a header
 * item and a grid item for it to a lazy list. context, onSearch, type and searchText are passed
 * through to the item content unchanged.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.o
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.uikit.chat.search.date.MonthSection
import com.cyrovio.uikit.chat.search.date.SearchWithDateItem
import com.cyrovio.uikit.chat.search.date.SearchWithDateLambda2

class ChatBgGridLambda(
    @JvmField val isSearching: SnapshotStateList<*>,
    @JvmField val context: Context,
    @JvmField val onSearch: String,
    @JvmField val type: Byte,
    @JvmField val searchText: MutableState<String?>,
    @JvmField val phase: Int
) : (Any) -> Any {

    /**
     * p1 must be a LazyGridScope for phase 0 and a LazyListScope otherwise; a mismatch throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any): Any {
        return when (phase) {
            0 -> {
                val scope = p1 as LazyGridScope
                val contentTypeOf =
                    `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$1`.INSTANCE
                val list = isSearching
                // The size is read once here, so the item count passed below is fixed for this
                // call.
                val size = list.size
                // Content type and item content both capture the same list object, so they look up
                // the same elements the size counts.
                val contentType =
                    `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$4`(
                        contentTypeOf,
                        list
                    )
                val itemContent =
                    `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$5`(
                        list,
                        context,
                        onSearch,
                        type,
                        searchText
                    )
                val content = composableLambdaInstance(699646206, true, itemContent)
                (scope as androidx.compose.foundation.lazy.grid.h_2).o(size, null, contentType, content)
                Unit
            }

            else -> {
                // This throws unless context is a ComponentActivity; each month's grid content
                // receives the cast activity.
                val activity = context as ComponentActivity
                val scope = p1 as LazyListScope
                // Each section adds a header item and a grid item.
                for (item in isSearching) {
                    // Every element must be a MonthSection; any other type throws here, after
                    // earlier sections have already been added.
                    val section = item as MonthSection
                    // Header and grid keys share the month title but differ in prefix. A title T
                    // gives "h_T" and "g_T", so the two items of one month never share a key.
                    val headerKey = "h_${section.month}"
                    val header = SearchWithDateLambda2(section, 0)
                    androidx.compose.foundation.lazy.c_2.b(
                        scope,
                        headerKey,
                        composableLambdaInstance(357768167, true, header),
                        2
                    )
                    val gridKey = "g_${section.month}"
                    // Only the grid content receives the activity and the passthrough fields; the
                    // header content gets only the section.
                    val grid = SearchWithDateItem(section, activity, onSearch, type, searchText)
                    androidx.compose.foundation.lazy.c_2.b(
                        scope,
                        gridKey,
                        composableLambdaInstance(793525022, true, grid),
                        2
                    )
                }
                Unit
            }
        }
    }
}

/** A month's key part: its title, one per month ("2024年5月"). */
private val MonthSection.month: String get() = title
