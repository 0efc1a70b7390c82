package com.cyrovio.uikit.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The contacts route's friends listener (ConversationListCallback's notifyError): loadFriends. */
object `ContactsScreenKt$ContactsRoute$1$1` {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun forwardFriendsUpdate(friends: MutableState<*>, code: Int, message: String?) =
        loadFriends(friends as MutableState<List<WKChannel>>, code, message ?: "")
}

/** The side letter bar's scroll (ContactsActionCallback kind 0): launched as a coroutine, scrollContactIntoView. */
@Suppress("UNUSED_PARAMETER")
class `ContactsScreenKt$ContactsScreen$2$2$2$1$1$1$1$1`(
    private val listState: LazyListState,
    private val index: Int,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = { scrollContactIntoView(listState, index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as (Any?, Any?) -> Any?)(scope, continuation)
}

/** A friend's badge chip, for code that holds a composer by hand (FriendContent kind 1). */
internal object FriendBadgeViews {
    @JvmStatic
    fun FriendBadgeChip(spec: FriendBadgeSpec, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FriendBadgeChip(spec) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/**
 * Whether the conversation's channel is known locally, with a name to show; one that is not is
 * fetched from the server (chatRouteRefresh).
 */
internal fun WKUIConversationMsg.isKnownContent(): Boolean {
    val channel = wkChannel ?: return false
    return !channel.channelName.isNullOrEmpty() || !channel.channelRemark.isNullOrEmpty()
}
