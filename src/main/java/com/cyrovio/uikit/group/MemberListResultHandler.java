package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;

import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.interfaces.IGetChannelMemberListResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import users.UserInfoLoader;

/**
 * Receives one page of channel members and updates the shared list state. A failure on a later
 * page only clears the loading flag, and an empty page ends paging. Otherwise the member UIDs are
 * collected and user info is loaded, with the rest handed to MemberListState along with all the
 * shared state.
 */
public final class MemberListResultHandler implements IGetChannelMemberListResult {
    public final int page;
    public final boolean refresh;
    public final androidx.compose.runtime.snapshots.SnapshotStateList members;
    public final int pageIndex;
    public final MutableState loading;
    public final androidx.compose.runtime.MutableIntState pageState;
    public final MutableState hasMore;

    public MemberListResultHandler(int page, boolean refresh, androidx.compose.runtime.snapshots.SnapshotStateList members, int pageIndex, MutableState loading, androidx.compose.runtime.MutableIntState pageState, MutableState hasMore) {
        this.page = page;
        this.refresh = refresh;
        this.members = members;
        this.pageIndex = pageIndex;
        this.loading = loading;
        this.pageState = pageState;
        this.hasMore = hasMore;
    }

    @Override
    public final void onResult(List list, boolean success) {
        MutableState loading = this.loading;
        // A failure on page 0 gets no special handling and falls through to the checks below. For
        // example, a null list there clears the members on refresh and sets hasMore to false.
        if (this.page != 0 && !success) {
            loading.setValue(Boolean.FALSE);
            return;
        }
        List result = list == null ? EmptyList.INSTANCE : list;
        if (result.isEmpty()) {
            if (this.refresh) {
                this.members.clear();
            }
            // pageState records pageIndex even though no rows came back.
            this.pageState.setIntValue(this.pageIndex);
            this.hasMore.setValue(Boolean.FALSE);
            loading.setValue(Boolean.FALSE);
            return;
        }
        // Collects one memberUID per member in result order, duplicates included.
        ArrayList uids = new ArrayList(kotlin.collections.t_2.Q(result, 10));
        for (Object member : result) {
            uids.add(((WKChannelMember) member).memberUID);
        }
        UserInfoLoader.INSTANCE.loadUsers(uids, new MemberListState(result, this.refresh, this.members, this.pageIndex, this.pageState, this.hasMore, loading));
    }
}
