/*
 * Callback that sends chat messages: every content chosen in the multi-select flow, and a contact
 * card for a uid returned by an activity result.
 */
package com.cyrovio.uikit.chat

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import chooser.MultiSelectCallback
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import com.cyrovio.uikit.chat.msgmodel.WKCardContent

/**
 * Sends each content picked in the multi-select flow, and sends a card message for the uid returned
 * in an activity result.
 */
internal class ShareTargetHandler(
    private val activity: ChatDetailActivity,
) :
    ActivityResultCallback<ActivityResult>,
    MultiSelectCallback {
    /**
     * Contents are sent one by one in list order; an element that is not a WKMessageContent throws
     * and stops the loop after the earlier sends.
     */
    override fun onContentsSelected(list: ArrayList<Any?>, contents: List<Any?>) {
        for (o in (contents as List<*>)) {
            val next = o as WKMessageContent
            activity.sendMessage(next)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // -1 is RESULT_OK; a cancelled result or a missing intent sends nothing.
        if (result.resultCode == -1 && result.data != null) {
            val data = result.data!!
            val uid = data.getStringExtra("uid")
            if (uid != null) {
                // A null or empty uid ends the callback without sending.
                if (uid.length == 0) {
                    return
                }
                val channel = com.google.protobuf.f0_2.p(uid, 1.toByte())
                if (channel != null) {
                    val card = WKCardContent()
                    card.name = channel.channelName
                    card.uid = channel.channelID
                    val remoteExtraMap = channel.remoteExtraMap
                    // vercode is copied only when the extra map exists and holds a String under
                    // that key.
                    val vercode: Any? = if (remoteExtraMap == null) null else remoteExtraMap.get("vercode")
                    if (vercode is String) {
                        card.vercode = vercode
                    }
                    activity.sendMessage(card)
                    return
                }
                return
            }
        }
    }
}

/** The chat screen's result and share callback under the name the chat activity uses. */
internal typealias ShareTipsActivityResultHolder = ShareTargetHandler
