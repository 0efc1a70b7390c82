/*
 * One class serves two callbacks, and its three fields change type with the method called. invoke
 * reads them as the message list, a scope, and the list state, then scrolls to a message found by
 * clientMsgNo. handleClick reads them as a SearchHit, a mention callback, and a Context, then
 * routes by the hit's kind. An instance built for one use fails the casts of the other.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.act.WKWebViewActivity
import app.sort.Callback
import app.chat.util.UiUtils

/**
 * 链接/邮箱/电话/@ 点击回调，以及按 clientMsgNo 定位消息.
 */
class LinkClickHandler(
    val state: Any?,
    val onMention: Any?,
    val context: Any?
) : Callback {

    /** 按 clientMsgNo 找到消息下标后在主线程滚动过去 */
    override fun invoke(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = state as SnapshotStateList<ChatMsgUi>
        val scope = onMention as kotlinx.coroutines.y_2
        val listState = context as androidx.compose.foundation.lazy.r_2
        val name = o as? String
        // A null or empty id, or no matching message, does nothing. The result is always null.
        if (name != null && name.isNotEmpty()) {
            val idx = list.indexOfFirst { it.clientMsgNo == name }
            if (idx >= 0) UiUtils.runOnMainThread(ChatScrollToBottomTask(scope, listState, idx))
        }
        return null
    }

    /** 多类型链接识别分发：url→内置网页 / mention→联系人 / email→邮件 / phone→拨号 */
    fun handleClick(it: androidx.compose.ui.text.m_2) {
        val hit = state as SearchHit
        @Suppress("UNCHECKED_CAST")
        val onMention = this.onMention as (String) -> Unit
        val ctx = this.context as Context
        var v = hit.value
        when (hit.kind) {
            "url" -> {
                if (!v.startsWith("http", true)) v = "http://" + v
                // Failures to open the page are swallowed without any message.
                try {
                    ctx.startActivity(Intent(ctx, WKWebViewActivity::class.java).putExtra("url", v))
                } catch (_: Throwable) {
                }
            }
            "email" -> {
                ChatComposables.startIntent(ctx, "android.intent.action.SENDTO", "mailto:$v")
            }
            "phone" -> {
                ChatComposables.startIntent(ctx, "android.intent.action.DIAL", "tel:$v")
            }
            "mention" -> {
                val name = v
                // Mentions of everyone, in either spelling, are not passed on. Kinds other than
                // the four listed do nothing.
                if (name != "所有人" && name != "All") onMention(name)
            }
        }
    }
}
