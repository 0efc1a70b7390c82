/*
 * Runs one of two group actions, chosen by the mode fixed at construction. Mode 0 shows a red
 * confirmation sheet whose confirm action is an ExitGroupAction for groupNo carrying the payload
 * callback. Any other mode starts GroupNoticeComposeActivity with groupNo and the payload notice
 * as extras.
 */
package com.cyrovio.uikit.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cyrovio.droid.R
import app.chat.util.BottomSheetDialogs

/**
 * [mode] 0 asks to delete and leave the group, calling [payload] afterwards;
 * any other mode opens the notice editor with [payload] as the old notice.
 */
class GroupActionCallback(
    @JvmField val context: Context,
    @JvmField val groupNo: String,
    @JvmField val payload: Any?,
    @JvmField val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // A payload that is not a no-argument function throws ClassCastException here, and
                // the String cast below fails the same way.
                val onExited = payload as () -> Unit
                BottomSheetDialogs.showConfirmDialog(context, "删除并退出", "退出后将不再接收此群聊消息", true, "",
                    "删除并退出", context.getColor(R.color.red), ExitGroupAction(groupNo, onExited))
                return Unit
            }
            else -> {
                val oldNotice = payload as String
                val intent = Intent(context, GroupNoticeComposeActivity::class.java)
                intent.putExtra("groupNo", groupNo)
                intent.putExtra("oldNotice", oldNotice)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // An Activity context keeps the new screen in its own task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return Unit
            }
        }
    }

}
