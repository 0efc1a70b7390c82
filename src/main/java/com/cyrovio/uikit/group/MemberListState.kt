/*
 * Turns a page of channel members into GroupMemberItem entries carrying online status and two
 * last-seen strings, and writes them into aliasMap. When aliasList is true the page replaces the
 * list; otherwise it is appended. Three state holders are updated afterwards.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.d1_2
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.enity.OnlineUser
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import app.chat.util.TimeUtils

class MemberListState(
    @JvmField val pageCount: List<WKChannelMember>,
    @JvmField val aliasList: Boolean,
    @JvmField val aliasMap: androidx.compose.runtime.snapshots.o_2,
    @JvmField val initialDelay: Int,
    @JvmField val uidSet: androidx.compose.runtime.a1_2,
    @JvmField val remoteSearch: d1_2,
    @JvmField val visibilityState: d1_2,
) {
    fun updateMembers(onlineUsers: List<OnlineUser>?) {
        val onlineList = onlineUsers ?: emptyList()
        val newMembers = aliasMap

        // Build GroupMemberItem list with online status
        val items = ArrayList<GroupMemberItem>(pageCount.size)
        for (member in pageCount) {
            // Each member does a linear search. If onlineUsers holds a uid twice, only the first
            // entry counts. Members with no match get online 0 and two empty strings.
            val onlineUser = onlineList.firstOrNull { it.uid == member.memberUID }
            val isOnline = onlineUser?.online ?: 0
            val lastSeenFormatted = onlineUser?.let {
                TimeUtils.dateFormatter.formatLastSeen(it.last_offline)
            } ?: ""
            val isoDate = onlineUser?.let {
                val ts = it.last_offline
                // A last_offline of 0 or below scales to under 100 and yields an empty string.
                if (ts * 1000L < 100) return@let ""
                val now = Date()
                val formatYear = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now)
                val lastYear = TimeUtils.dateFormatter.formatYear(ts * 1000L)
                // Compares the text before the first '-' of today's date with that of formatYear's
                // result. A different year gives the full date; the same year gives month, day and
                // time.
                if (!formatYear.split("-")[0].equals(lastYear.split("-")[0], ignoreCase = true)) {
                    TimeUtils.dateFormatter.formatFullDate(ts * 1000L)
                } else {
                    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(ts * 1000L))
                }
            } ?: ""
            items.add(GroupMemberItem(member, isOnline, lastSeenFormatted, isoDate))
        }

        if (aliasList) {
            newMembers.clear()
            newMembers.addAll(items)
        } else {
            newMembers.addAll(items)
        }
        uidSet.intValue = initialDelay
        // 50 or more members on the page set remoteSearch to true; 49 sets it to false.
        remoteSearch.value = pageCount.size >= 50
        visibilityState.value = false
    }
}
