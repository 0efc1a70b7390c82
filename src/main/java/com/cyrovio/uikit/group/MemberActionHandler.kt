/*
 * Opens a screen for a tapped group member. Without search it calls
 * MultiTypeHandler.openUserDetailInGroup with the member uid. With search it starts
 * SearchWithMemberComposeActivity for that member in this channel.
 */
package com.cyrovio.uikit.group

import android.content.Context
import android.content.Intent
import com.cyrovio.uikit.chat.search.member.SearchWithMemberComposeActivity
import com.cyrovio.uikit.user.UserDetailComposeActivity
import app.push2.MultiTypeHandler

class MemberActionHandler(
    @JvmField val item: GroupMemberItem,
    @JvmField val showSearch: Boolean,
    @JvmField val context: Context,
    @JvmField val channelId: String,
    @JvmField val flags: Byte,
) : () -> Unit {
    override fun invoke() {
        val member = item.member
        if (!showSearch) {
            val companion = UserDetailComposeActivity.Companion
            // channelId is passed as the group only when flags is exactly 2. Any other flag value
            // sends an empty group id.
            val groupId = if (flags != 2.toByte()) "" else channelId
            MultiTypeHandler.openUserDetailInGroup(context, member.memberUID, groupId)
        } else {
            val companion2 = SearchWithMemberComposeActivity.Companion
            val memberUID = member.memberUID
            val intent = Intent(context, SearchWithMemberComposeActivity::class.java)
            // The channel and member are passed under the exact extra keys "channelID" and
            // "fromUID".
            intent.putExtra("channelID", channelId)
            intent.putExtra("fromUID", memberUID)
            context.startActivity(intent)
        }
    }
}
