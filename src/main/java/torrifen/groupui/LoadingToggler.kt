/*
 * Suspending action that starts loading a member page. It sets the loading flag to true, then
 * calls GroupMemberScreens.loadMembersPage. That call receives the group number, the state
 * holders, the paging values, the keyword, total and limit, and a final true.
 */
package torrifen.groupui

import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.snapshots.o_2
import app.group.ui.GroupMemberScreens
import kotlinx.coroutines.CoroutineScope

class LoadingToggler(
    val loading: d1_2,
    val groupNo: String,
    val pageState: d1_2,
    val pageIndex: a1_2,
    val hasMore: d1_2,
    val pageSize: Int,
    val items: o_2,
    val keyword: String,
    val total: Int,
    val limit: Int
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(p1: CoroutineScope): Any {
        // The flag is set before the call, so it is already true when loadMembersPage, which also
        // receives it, runs.
        loading.value = true
        // The argument order differs from the constructor: pageState comes before loading here.
        GroupMemberScreens.loadMembersPage(
            groupNo,
            pageState,
            loading,
            pageIndex,
            hasMore,
            pageSize,
            items,
            keyword,
            total,
            limit,
            true
        )
        return Unit
    }
}
