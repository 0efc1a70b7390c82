package com.cyrovio.uikit.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The contacts route's answer to a friends sync (ConversationListCallback's notifyError): whatever
 * the code, the friends (channel type 1, followed, status 1) are read again into the route's state.
 */
object `ContactsScreenKt$ContactsRoute$1$1` {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun forwardFriendsUpdate(friends: MutableState<*>, code: Int, message: String?) {
        (friends as MutableState<Any?>).value =
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1) ?: emptyList<Any>()
    }
}

/** The side letter bar's scroll (ContactsActionCallback kind 0): launched as a coroutine, it scrolls the list to [index]. */
@Suppress("UNUSED_PARAMETER")
class `ContactsScreenKt$ContactsScreen$2$2$2$1$1$1$1$1`(
    private val listState: LazyListState,
    private val index: Int,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = { listState.scrollToItem(index) }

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
