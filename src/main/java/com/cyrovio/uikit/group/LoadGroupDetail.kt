/*
 * Fills the group detail screen's compose state. The channel and the current user's membership are
 * read on IO, and the four switch flags come from channel fields. The first member page then
 * arrives through a callback that rebuilds the member list and appends placeholder entries.
 */
package com.cyrovio.uikit.group

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load channel + local members into compose state; the channel/member reads
 * run on IO.
 */
internal suspend fun loadGroupDetail(
    groupNo: String,
    groupChannel: MutableState<WKChannel?>,
    muteOn: MutableState<Boolean>,
    topOn: MutableState<Boolean>,
    saveOn: MutableState<Boolean>,
    showNickOn: MutableState<Boolean>,
    memberRole: MutableState<Int>,
    inGroupName: MutableState<String>,
    members: SnapshotStateList<WKChannelMember>,
) {
    val uid = AppConfig.currentUid()
    val (channel, member) = withContext(Dispatchers.IO) { loadChannelAndMember(groupNo, uid) }
    groupChannel.value = channel
    // Each flag is true only for a non-null channel whose field is exactly 1, so a missing channel
    // turns all four off.
    muteOn.value = channel != null && channel.mute == 1
    topOn.value = channel != null && channel.top == 1
    saveOn.value = channel != null && channel.save == 1
    showNickOn.value = channel != null && channel.showNick == 1
    val role = member?.role ?: 0
    // With no membership row, memberRole and inGroupName keep their previous values.
    if (member != null) {
        memberRole.value = role
        inGroupName.value = if (!TextUtils.isEmpty(member.memberRemark)) {
            member.memberRemark
        } else {
            member.memberName
        }
    }

    // First page of 20 members, no search key.
    WKIM.getInstance().channelMembersManager.getWithPageOrSearch(
        groupNo,
        2.toByte(),
        "",
        1,
        20,
    ) { list, _ ->
        members.clear()
        // 默认 19；有角色时 18，给 remove 占位留位置。
        val target = if (role != 0) 18 else 19
        // Example: role 2 with 30 returned members gives target 18, so 18 are copied, and the -1
        // and -2 placeholders bring the list to 20.
        if (list != null) {
            // role == 1 的成员排第一
            val n = minOf(list.size, target)
            var i = 0
            while (i < n) {
                val m = list[i]
                // Inserting at index 0 puts each role-1 member ahead of all others, so several
                // such members end up in reverse order.
                if (m.role == 1) members.add(0, m) else members.add(m)
                i++
            }
        }
        // 末尾 add 占位
        members.add(WKChannelMember().apply { memberUID = "-1" })
        // 末尾 remove 占位（仅有角色时）
        if (memberRole.value != 0) {
            members.add(WKChannelMember().apply { memberUID = "-2" })
        }
    }
}
