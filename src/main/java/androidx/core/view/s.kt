package androidx.core.view

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.fragment.ConversationListContent2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's lifecycle observers that the shrinker merged under this name, told apart by kind
 * (LoginScreenLambda adds them to their owner and the matching g0_2 takes them off again):
 * 2: the chat list on each ON_RESUME: the connection status (first) read afresh from the IM
 *    connection manager and the conversations reloaded into the list's flow (second);
 * 3: on each ON_RESUME the refresh counter (first) is bumped, so what is keyed on it reloads; the
 *    state (second) is the screen's own and is left as it is.
 */
class s(private val first: Any?, private val second: Any?, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        when (kind) {
            2 -> {
                val im = WKIM.getInstance()
                (first as MutableIntState).intValue = im.connectionManager.connectionStatus
                @Suppress("UNCHECKED_CAST")
                ConversationListContent2.loadConversations(im.conversationManager, second as MutableStateFlow<Any?>)
            }
            else -> {
                val counter = first as MutableIntState
                counter.intValue = counter.intValue + 1
            }
        }
    }
}
