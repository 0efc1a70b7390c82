/*
 * Handles a tap on a contact. In direct mode it passes the channel id straight to onSelected.
 * Otherwise, for checkable items, it toggles the id in the shared selectedIds list. A toast
 * refuses the add when the id is blacklisted or the selection already holds maxCount ids.
 */
package com.cyrovio.uikit.contacts

import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList as o_2
import app.AppContextHolder

/** 点击联系人: 直接选择模式下回调, 否则切换选中状态 */
class SelectToggleAction(
    val directSelect: Boolean,
    val onSelected: Function1<String, Any>,
    val item: ContactItem,
    val selectedIds: o_2<String>,
    val isBlacklisted: Function1<String, Any>,
    val maxCount: Int,
) : () -> Unit {
    override fun invoke() {
        if (directSelect) {
            val channelId = item.channel.channelID
            onSelected(channelId)
        } else if (item.canCheck) {
            val channelId = item.channel.channelID
            // Removal is tested first, so an already selected id can always be deselected even if
            // it is now blacklisted or the limit is reached.
            if (selectedIds.contains(channelId)) {
                selectedIds.remove(channelId)
            } else if (isBlacklisted(channelId) as Boolean) {
                Toast
                    .makeText(
                        AppContextHolder.instance.getContext(),
                        "对方在群黑名单中,不能选择",
                        0,
                    ).apply {
                        setGravity(48, 0, 400)
                        show()
                    }
            } else if (maxCount != -1 && selectedIds.size >= maxCount) {
                val str = String.format("最多只能选择%d人", maxCount)
                Toast
                    .makeText(
                        AppContextHolder.instance.getContext(),
                        str,
                        0,
                    ).apply {
                        setGravity(48, 0, 400)
                        show()
                    }
            } else {
                selectedIds.add(channelId)
            }
        }
    }
}
