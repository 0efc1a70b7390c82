/*
 * Suspending action that reads the list state through ListIndexReader and hands the result to a
 * ScrollLoadCollector. The reader gets the list state and 5, and c_2.X turns it into the value
 * that is collected. Every other constructor value goes to the collector unchanged. invoke returns
 * Unit once collect returns. firstItemIndex is a separate static helper that reads an index from
 * the list state's visible items.
 */
package torrifen.groupui

// Mended: ActionRunner(listState, 5) is the list-index reading (the presenter of the same name
// has no such case).
import torrifen.groupui.ListIndexReader as ActionRunner
import androidx.compose.foundation.lazy.r_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.snapshots.o_2
import app.group.ui.ScrollLoadCollector
import kotlinx.coroutines.CoroutineScope

class CollectMembersFlow(
    val listState: r_2,
    val items: o_2,
    val loadingState: d1_2,
    val endReached: d1_2,
    val groupNo: String,
    val pageIndex: a1_2,
    val hasMore: d1_2,
    val page: Int,
    val keyword: String,
    val total: Int,
    val limit: Int
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(p1: CoroutineScope): Any {
        // Only listState reaches the reader; the remaining constructor values are used solely by
        // the collector below.
        val snapshot = androidx.compose.runtime.c_2.X(ActionRunner(listState, 5))
        snapshot.collect(
            ScrollLoadCollector(
                items,
                loadingState,
                endReached,
                groupNo,
                pageIndex,
                hasMore,
                page,
                keyword,
                total,
                limit
            )
        )
        return Unit
    }

    companion object {
        /**
         * Casts what q0 gives for visibleItemsInfo to a nullable m_2 and returns its index, so a
         * null result yields -1.
         */
        @JvmStatic
        fun firstItemIndex(state: r_2): Int =
            (kotlin.collections.s.q0(state.layoutInfo.visibleItemsInfo) as androidx.compose.foundation.lazy.m_2?)?.index ?: -1
    }
}
