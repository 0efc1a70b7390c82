/*
 * Opens member detail from a displayed name, or shows a toast when no uid is found.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import app.push2.MultiTypeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.AppContextHolder

/** 打开成员详情：按名字在 IO 线程反查 uid 后路由；找不到时提示。 */
suspend fun openMemberDetail(
    context: android.content.Context,
    channelId: String, channelType: Byte,
    name: String,
) {
    // The lookup reads the member list, so it runs on IO; the function resumes on the caller's
    // context afterwards.
    val uid = withContext(Dispatchers.IO) {
        findMemberUid(channelId = channelId, channelType = channelType, name = name)
    }
    // An empty uid is treated like a missing one.
    if (uid != null && uid.isNotEmpty())
        MultiTypeHandler.openUserDetailWithUid(context, uid)
    else {
        val toast = Toast.makeText(
            AppContextHolder.instance.getContext(), "找不到该成员",
            Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
}
