/*
 * Fetches the group's current member UIDs on IO, then starts ChooseContactsActivity with them, the
 * group id, isIncludeUids false and type 1.
 */
package com.cyrovio.uikit.group

import android.content.Context
import android.content.Intent
import com.cyrovio.uikit.contacts.ChooseContactsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 跳到 ChooseContactsActivity：先在 IO 拉当前成员 UID 字符串塞进 unSelectUids。
 * 群详情用 type=1。
 */
internal suspend fun openChooseContacts(context: Context, groupNo: String) {
    val unSelectUids = withContext(Dispatchers.IO) { loadUnselectedUids(groupNo) }
    // This runs only after withContext returns, back on the caller's dispatcher.
    context.startActivity(
        Intent(context, ChooseContactsActivity::class.java).apply {
            putExtra("unSelectUids", unSelectUids)
            putExtra("isIncludeUids", false)
            putExtra("groupId", groupNo)
            putExtra("type", 1)
        },
    )
}
