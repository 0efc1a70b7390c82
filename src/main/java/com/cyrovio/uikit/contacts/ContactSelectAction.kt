/*
 * Serves two roles chosen by mode. With mode 0 it hands the uid back with RESULT_OK under the
 * extra "uid", closes the activity and returns Unit. With any other mode it answers whether uid is
 * blacklisted in the group named by activity.groupId. SelectToggleAction casts its isBlacklisted
 * result to Boolean, so every non-zero path must return a Boolean.
 */
package com.cyrovio.uikit.contacts

import android.app.Activity
import android.content.Intent
import com.cyrovio.imsdk.WKIM
import manager.GroupMemberManager

/**
 * mode 0: 返回所选 uid 并关闭页面;
 * 其他: 判断该 uid 是否在当前群的黑名单中。
 */
class ContactSelectAction(
    val activity: ChooseContactsActivity,
    val mode: Int,
) : Function1<String, Any> {
    override fun invoke(uid: String): Any {
        return when (mode) {
            0 -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("uid", uid),
                )
                activity.finish()
                Unit
            }
            else -> {
                val groupId = activity.groupId
                if (!groupId.isNullOrEmpty()) {
                    synchronized(GroupMemberManager::class.java) {
                        if (GroupMemberManager.instance == null) {
                            GroupMemberManager.instance = GroupMemberManager()
                        }
                    }
                    // A lookup failure is printed and treated as not blacklisted, so the contact
                    // stays selectable.
                    try {
                        val member = WKIM.getInstance().channelMembersManager
                            .getMember(activity.groupId, 2.toByte(), uid)
                        // status 2 表示在群黑名单中
                        member != null && 2 == member.status
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
