/*
 * Sends one message content to every channel the picker returns, then shows an is_forward notice
 * on the activity's root view.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.channel.ResultListener
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import com.cyrovio.wallet.ui.redpacket.RedPacketClickListener2
import notice.NoticeBar

class ForwardResultCallback(
    val message: WKMessageContent,
    val context: Context,
) : ResultListener {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: ArrayList<*>) {
        // An empty selection returns at once, so no message is sent and no notice is shown.
        if (result.isEmpty()) return
        val channels = result as ArrayList<WKChannel>
        for (channel in channels) {
            WKIM.getInstance().getMsgManager().send(message, channel)
        }
        // context must be an Activity with a content view; otherwise the cast or the !! throws,
        // but only after every message was already sent.
        val rootView = (context as Activity)
            .findViewById<View>(android.R.id.content)!!
            .rootView
        val notice = NoticeBar.make(rootView as ViewGroup, context.getString(R.string.is_forward))
        notice.setCallback(RedPacketClickListener2(2))
        notice.show()
    }
}
