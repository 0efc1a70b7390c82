/*
 * Holds two callbacks, chosen by kind, that share the same fields under different meanings. Kind 0
 * starts a chat background list request and registers a channel info refresh listener. Any other
 * kind handles a tap on a date-picker day: it stores the day's key in content and dispatches a
 * channel click. isApiCalled is the background list for kind 0 and the activity otherwise.
 * onNavigate, isChatBgAvailable and content are handed both to the refresh listener and to the
 * tap.
 */
package com.cyrovio.advanced.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.channel.ChannelClickData
import chatmodel.ChannelSettingModel
import app.setting.ChatApiCallback
import chatmodel.ChatApiService
import app.sort.ConstantsHolder
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.search.date.DayCell

class ChatBgEffectLambda(
    @JvmField val isApiCalled: Any?,
    @JvmField val onNavigate: String,
    @JvmField val isChatBgAvailable: Byte,
    @JvmField val content: MutableState<String?>,
    @JvmField val kind: Int
) : (Any) -> Any {
    /**
     * Kind 0 ignores p1; every other kind requires a DayCell and throws ClassCastException on
     * anything else.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // Loads the background list and listens for channel info refreshes.
                val list = isApiCalled as SnapshotStateList<*>
                val model = ChannelSettingModel.instance
                // The callback given to the request is built around the same snapshot list, so
                // whatever it receives is tied to that list.
                val onLoaded = androidx.profileinstaller.c_2(list, 21)
                model.request(
                    WKBaseModel.createService(ChatApiService::class.java).getChatBgList(),
                    ChatApiCallback(onLoaded)
                )
                val channelManager = WKIM.getInstance().channelManager
                // The listener is registered under the fixed key "chat_bg_list_compose" and gets
                // the same three values the tap branch uses.
                channelManager.addOnRefreshChannelInfo(
                    "chat_bg_list_compose",
                    ChatBgChannelRefreshListener(onNavigate, isChatBgAvailable, content)
                )
                androidx.activity.compose.n_2(3)
            }

            else -> {
                val activity = isApiCalled as ComponentActivity?
                val day = p1 as DayCell
                // All three conditions must hold. For example, a day with count 0 or orderSeq 0,
                // or a null activity, does nothing and leaves content unchanged.
                if (day.count > 0L && day.orderSeq > 0L && activity != null) {
                    // content is updated before the click is dispatched.
                    content.value = day.label
                    val clickData = ChannelClickData(activity, onNavigate, isChatBgAvailable, day.orderSeq, false)
                    ConstantsHolder.instance.dispatch(clickData, "chat_show_chat_view")
                }
                Unit
            }
        }
    }
}

/** A day of the date picker under the names the tap above reads: its message count and its key. */
private val DayCell.count: Long get() = dayCount
private val DayCell.label: String get() = key
