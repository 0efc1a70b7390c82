/*
 * Flow collector that decides when to page in more members. Each emitted number is compared with
 * the item list size. When more pages exist, no load is running and the number is within three of
 * the end, it calls GroupMemberScreens.loadMembersPage with every captured value and false as the
 * last argument.
 */
package app.group.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollLoadCollector implements FlowCollector {

    public final SnapshotStateList items;
    public final MutableState hasMore;
    public final MutableState loading;
    public final String groupNo;
    public final MutableIntState pageState;
    public final MutableState refreshFlag;
    public final int pageSize;
    public final String keyword;
    public final int currentPage;
    public final int limit;

    public ScrollLoadCollector(SnapshotStateList items, MutableState hasMore,
                               MutableState loading, String groupNo, MutableIntState pageState,
                               MutableState refreshFlag, int pageSize, String keyword,
                               int currentPage, int limit) {
        this.items = items;
        this.hasMore = hasMore;
        this.loading = loading;
        this.groupNo = groupNo;
        this.pageState = pageState;
        this.refreshFlag = refreshFlag;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.currentPage = currentPage;
        this.limit = limit;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int lastIndex = ((Number) value).intValue();
        // For example, with 20 items the threshold is 17, so 17 to 19 trigger a load and 16 does
        // not. An empty list never triggers, even though its threshold of minus 3 would let any
        // index pass.
        if (((boolean) hasMore.getValue())
                && !((boolean) loading.getValue())
                && !items.isEmpty()
                && lastIndex >= this.items.size() - 3) {
            // 触底加载下一页
            GroupMemberScreens.loadMembersPage(groupNo, loading, hasMore,
                    pageState, refreshFlag, pageSize, items, keyword,
                    currentPage, limit, false);
        }
        return Unit.INSTANCE;
    }
}
