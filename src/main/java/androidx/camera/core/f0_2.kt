package androidx.camera.core

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import app.chat.util.MessageListener
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.imsdk.interfaces.IAllConversations

/**
 * App callbacks the shrinker merged into one class; [id] picks the case:
 * - 24: the conversations as the IM SDK returns them (IAllConversations) -> their unread counts
 *   summed into the home tab's badge state ([target] a MutableIntState);
 * - 25: the agreement dialog of the launcher screen (MessageListener, [target] that activity):
 *   agree (1) stores show_agreement_dialog=false and starts the screen again, which then routes on
 *   (login, profile or home); disagree (0) closes it.
 */
class f0_2(val target: Any, val id: Int) : IAllConversations, MessageListener {

    @Suppress("RAWTYPES")
    override fun onResult(list: List<*>?) {
        // id 24
        var unread = 0
        list?.forEach { if (it is WKUIConversationMsg) unread += it.unreadCount }
        (target as MutableIntState).intValue = unread
    }

    override fun onClick(index: Int) {
        // id 25
        val activity = target as Activity
        if (index == 1) {
            AppConfigStore.getInstance().prefs.edit().putBoolean("show_agreement_dialog", false).apply()
            activity.recreate()
        } else {
            activity.finish()
        }
    }
}
