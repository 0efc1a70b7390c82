/*
 * Handles the server reply to accepting a friend request. A code of 200, or a message containing
 * "token" in any case, marks the entry as added: its status becomes 1, it is passed to a0_2.B, and
 * the matching user_contact row gets is_friend = 1. A result task then runs on the main thread.
 * Any other reply shows a toast near the top of the screen.
 */
package com.cyrovio.uikit.contacts

import android.content.ContentValues
import android.view.Gravity
import android.widget.Toast
import com.cyrovio.base.entity.NewFriendEntity
import com.xiaomi.push.a0_2
import core.AppGlobals
import app.net.api.ErrorCallback
import sync.ContactSync
import util.ThreadUtils as UiUtils

class AddFriendCallback(val entry: NewFriendEntity, val activity: NewFriendsComposeActivity) : ErrorCallback {

    override fun notifyError(code: Int, msg: String?) {
        val entry1 = entry
        val activity1 = activity
        if (code == 200) {
            // Only the 200 path starts a contact sync. The token path skips it and posts result 2
            // instead of 1.
            ContactSync.instance.sync(null)
            entry1.status = 1
            a0_2.B(entry1)

            // 更新联系人表
            val whereArgs = arrayOf(entry1.apply_uid)
            val values = ContentValues()
            values.put("is_friend", 1)
            AppGlobals.instance.database().update("user_contact", values, "uid=?", whereArgs)

            UiUtils.runOnMainThread(AddFriendResultTask(activity1, 1))
            return
        }

        // 消息中含有 token 时同样按已成为好友处理
        if (msg?.contains("token", ignoreCase = true) == true) {
            entry1.status = 1
            a0_2.B(entry1)

            // 更新联系人表
            val whereArgs = arrayOf(entry1.apply_uid)
            val values = ContentValues()
            values.put("is_friend", 1)
            AppGlobals.instance.database().update("user_contact", values, "uid=?", whereArgs)

            UiUtils.runOnMainThread(AddFriendResultTask(activity1, 2))
            return
        }

        val text = if (msg.isNullOrBlank()) "操作失败" else msg
        val toast = Toast.makeText(AppGlobals.instance.context(), text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
}
