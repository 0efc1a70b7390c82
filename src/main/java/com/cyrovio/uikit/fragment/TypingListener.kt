package com.cyrovio.uikit.fragment

import android.text.TextUtils
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.protobuf.f0_2
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.interfaces.ICMDListener
import util.MainThreadUtils

/**
 * Handles "typing" commands and passes the channel and sender name to MainThreadUtils together
 * with the shared typingState list.
 */
// The chat list hands in its typing map ("channelID_channelType" -> (name, seconds)), which
// TypingTimeOut fills: the state was declared as a list of TypingItem, which nothing builds.
internal class TypingListener(private val typingState: SnapshotStateMap<Any?, Any?>) : ICMDListener {
    override fun onMsg(cmd: WKCMD?) {
        if (cmd != null && cmd.cmdKey == "typing") {
            val messageObject = cmd.paramJsonObject
            if (messageObject != null) {
                var channelId = messageObject.optString("channel_id")
                var channelType = messageObject.optInt("channel_type").toByte()
                var fromUid = cmd.paramJsonObject.optString("from_uid")
                var fromName = cmd.paramJsonObject.optString("from_name")
                // Commands without a channel id, and those sent by the current user, are dropped.
                if (channelId.length > 0 && fromUid != AppConfig.getUid()) {
                    // With no sent name, the channel looked up for the uid with type 1 supplies
                    // its remark, or its name when the remark is empty. If neither exists, the uid
                    // itself becomes the name.
                    if (fromName.length == 0) {
                        val channelFor = f0_2.p(fromUid, 1)
                        if (channelFor != null) {
                            val channelName =
                                if (TextUtils.isEmpty(channelFor.channelRemark)) channelFor.channelName else channelFor.channelRemark
                            if (channelName != null) {
                                fromUid = channelName
                            }
                        }
                        fromName = fromUid
                    }
                    // Mended: this called removeFromMainThread, which only drops a runnable
                    // already queued, so the entry was never put and no typing text showed.
                    MainThreadUtils.runOnMainThread(
                        TypingTimeOut(
                            typingState,
                            channelId,
                            channelType,
                            fromName
                        )
                    )
                }
            }
        }
    }
}
