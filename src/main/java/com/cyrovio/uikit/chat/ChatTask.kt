/*
 * Runnable that does one of two UI jobs chosen by mode: mode 0 passes a message to the chat
 * activity's advancedUi callback, and any other mode refills an observable member list.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.entity.WKMsg

class ChatTask(
    val first: Any?,
    val second: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // first must be a ChatDetailActivity and second a WKMsg, or the casts throw; a null
            // advancedUi makes this a no-op.
            0 -> {
                val activity = first as ChatDetailActivity
                val msg = second as WKMsg
                activity.advancedUi?.invoke(msg)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val memberList = first as SnapshotStateList<WKChannelMember>
                @Suppress("UNCHECKED_CAST")
                val members = second as List<WKChannelMember>?
                memberList.clear()
                if (members != null) {
                    // everyone except the logged-in user
                    memberList.addAll(members.filter { it.memberUID != AppConfig.getUid() })
                }
            }
        }
    }
}
