/*
 * Receives one page of channel members and merges it into Compose state. A page is applied only
 * when loadMode is 0 or the result grants manager permission; otherwise only the loading flag is
 * cleared. An accepted page drops the current user and filters by role. It then replaces or
 * extends the members list and sets the total count, hasMore and loading.
 */
package app.group.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.interfaces.IGetChannelMemberListResult

class MemberListResultCallback(
    val loadMode: Int,
    val clearBeforeAdd: Boolean,
    val members: SnapshotStateList<WKChannelMember>,
    val total: Int,
    val loading: MutableState<Boolean>,
    val selfUid: String?,
    val roleFilter: Int,
    val roleFilterCode: Int,
    val countState: MutableIntState,
    val hasMore: MutableState<Boolean>,
) : IGetChannelMemberListResult {
    override fun onResult(channelMembers: List<WKChannelMember>?, hasManagerPermission: Boolean) {
        if (loadMode == 0 || hasManagerPermission) {
            val source = channelMembers ?: emptyList()
            val filtered = ArrayList<WKChannelMember>()
            for (m in source) {
                if (selfUid == m.memberUID) continue
                val role = m.role
                val keep =
                    when (roleFilter) {
                        0 -> role == 0
                        1 -> roleFilterCode != 2 || role == 0
                        else -> true
                    }
                if (keep) filtered.add(m)
            }
            if (clearBeforeAdd) {
                members.clear()
                members.addAll(filtered)
            } else {
                members.addAll(filtered)
            }
            countState.intValue = total
            // A full page of 20 means more members may follow
            hasMore.value = (channelMembers?.size ?: 0) >= 20
            loading.value = false
            return
        }
        loading.value = false
    }
}
