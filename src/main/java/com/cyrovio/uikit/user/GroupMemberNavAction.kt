/*
 * Maps an integer kind to one group-settings destination and runs it when the object is invoked as
 * a no-argument function. Kind 0 wraps the context and group id in a ContextInfo and hands it to
 * ConstantsHolder.dispatch under the key "open_chat_bg". Kinds 1 and 2 open
 * ChooseNormalMembersComposeActivity, kind 3 opens GroupBlacklistComposeActivity, and any other
 * value, negatives included, opens OutGroupMembersComposeActivity.
 */
package com.cyrovio.uikit.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.channel.ContextInfo
import com.cyrovio.groupmanage.ui.ChooseNormalMembersComposeActivity
import com.cyrovio.groupmanage.ui.GroupBlacklistComposeActivity
import com.cyrovio.groupmanage.ui.OutGroupMembersComposeActivity
import app.sort.ConstantsHolder

/**
 * 群设置导航 lambda。
 * invoke()：按 kind 打开聊天背景设置或启动对应 Compose Activity。
 */
class GroupMemberNavAction(
    val context: Context,
    val kind: Int,
    val groupId: String,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val info = ContextInfo(1.toByte(), context, groupId)
                ConstantsHolder.dispatch(info, "open_chat_bg")
            }
            // Same target as kind 2; only the "type" extra differs (1 here, 0 there), so the
            // receiving screen tells the two modes apart by that value alone.
            1 -> {
                val intent = Intent(context, ChooseNormalMembersComposeActivity::class.java)
                intent.putExtra("groupId", groupId)
                intent.putExtra("type", 1)
                // Starting an activity from a non-Activity context such as the application context
                // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws; an Activity context keeps
                // the new screen in its current task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            2 -> {
                val intent = Intent(context, ChooseNormalMembersComposeActivity::class.java)
                intent.putExtra("groupId", groupId)
                intent.putExtra("type", 0)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            3 -> {
                val intent = Intent(context, GroupBlacklistComposeActivity::class.java)
                intent.putExtra("groupId", groupId)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent(context, OutGroupMembersComposeActivity::class.java)
                intent.putExtra("groupId", groupId)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }
}
