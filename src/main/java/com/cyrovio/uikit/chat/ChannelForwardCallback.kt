/*
 * Forwards chat messages to picked channels and fills a member list, one class serving three
 * callback interfaces, with the meaning of value chosen by which callback runs. For a member-list
 * result, value is a SnapshotStateList and the members go to a ChatTask on the main thread. For a
 * selection, value is a ChooseChatActivity: the picked channels go to the pending listener held in
 * ForwardSessionHolder, which is then cleared, and the page closes. For a channel list, each
 * channel gets the content held in value, and location says whether that is one content or a list.
 */
package com.cyrovio.uikit.chat

import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder
import app.channel.ResultListener
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.entity.WKSendOptions
import com.cyrovio.imsdk.interfaces.IGetChannelMemberListResult
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import forward.ChannelSelectedListener
import app.chat.callback.ForwardSessionHolder
import app.chat.util.UiUtils

class ChannelForwardCallback(val value: Any?, val location: Int) :
    ResultListener, IGetChannelMemberListResult, ChannelSelectedListener {

    /** 成员列表结果：切到主线程更新列表 */
    override fun onResult(list: List<WKChannelMember>?, z: Boolean) {
        // value must be a SnapshotStateList here, or the cast throws. A null list is passed on to
        // ChatTask unchanged.
        @Suppress("UNCHECKED_CAST")
        val out = value as SnapshotStateList<WKChannelMember>
        UiUtils.runOnMainThread(ChatTask(out, list, 1))
    }

    /** 选中会话后逐个发送：location 0 发单条内容，否则发整组内容. */
    override fun onResult(list: ArrayList<*>) {
        // The chooser hands the picked channels over as a raw list.
        val result = list.filterIsInstance<WKChannel>()
        // Location 0 means value holds one WKMessageContent. Any other location means value holds
        // an ArrayList of them.
        if (location == 0) {
            val content = value as WKMessageContent
            if (result.isNotEmpty()) {
                for (ch in result) {
                    // Each channel gets new options, so one channel's receipt setting never
                    // carries over to the next send.
                    val options = WKSendOptions()
                    options.setting.receipt = ch.receipt
                    WKIM.getInstance().msgManager.sendWithOptions(content, ch, options)
                }
                // The toast shows only when at least one channel was sent to. An empty pick sends
                // nothing and shows nothing.
                Toast.makeText(AppContextHolder.instance.appContext, "已转发", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.TOP, 0, 400)
                }.show()
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val contents = value as ArrayList<WKMessageContent>
            if (result.isNotEmpty()) {
                // Every content goes to one channel before the next channel starts. For example, 2
                // channels and 3 contents make 6 sends.
                for (ch in result) for (c in contents) {
                    val options = WKSendOptions()
                    options.setting.receipt = ch.receipt
                    WKIM.getInstance().msgManager.sendWithOptions(c, ch, options)
                }
                Toast.makeText(AppContextHolder.instance.appContext, "已转发", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.TOP, 0, 400)
                }.show()
            }
        }
    }

    /** 把选中的会话交给等待中的回调，然后关闭选择页 */
    override fun onSelected(channels: ArrayList<WKChannel>, others: List<WKChannel>) {
        val activity = value as ChooseChatActivity
        val session = ForwardSessionHolder.instance
        val pending = session.pending
        // With no pending listener, nothing is delivered, but the page still closes.
        if (pending != null) {
            val listener = pending.target as ResultListener
            listener.onResult(channels)
            // Clearing after delivery stops a later selection from reaching the same listener
            // again.
            session.pending = null
        }
        activity.finish()
    }

}
