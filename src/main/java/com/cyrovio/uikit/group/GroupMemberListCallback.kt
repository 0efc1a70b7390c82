/*
 * Receives one page of channel members from the IM SDK, filters it, and writes the result into
 * shared Compose state: the member list, the next page number, the has-more flag and the loading
 * flag. The loading flag is cleared on every path.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.interfaces.IGetChannelMemberListResult

/** Adds a loaded page of members, leaving out the current user and, in list mode 2, members with a role. */
class GroupMemberListCallback(
    val page: Int,
    val refresh: Boolean,
    val members: SnapshotStateList<WKChannelMember>,
    val nextPage: Int,
    val loading: d1_2,
    val myUid: String?,
    val listMode: Int,
    val pageState: a1_2,
    val hasMore: d1_2
) : IGetChannelMemberListResult {
    override fun onResult(list: List<WKChannelMember?>?, success: Boolean) {
        // A failed first page does not stop here: a null list counts as empty, so a refresh then
        // clears the members.
        if (page != 0 && !success) {
            loading.value = false
            return
        }
        val source: Iterable<WKChannelMember?> = list ?: emptyList()
        val filtered = ArrayList<WKChannelMember>()
        for (item in source) {
            // A null entry in the page throws here.
            val member = item!!
            val memberUID = member.memberUID
            // && binds tighter than ||, so the current user is always dropped and the role check
            // only applies in list mode 2.
            if (myUid == memberUID || listMode == 2 && member.role != 0) {
                continue
            }
            filtered.add(member)
        }
        if (refresh) {
            members.clear()
            members.addAll(filtered)
        } else {
            members.addAll(filtered)
        }
        pageState.intValue = nextPage
        // Uses the unfiltered page size: 20 returned items mean more may follow even if filtering
        // kept fewer, and 19 ends paging.
        hasMore.value = (list?.size ?: 0) >= 20
        loading.value = false
    }
}
