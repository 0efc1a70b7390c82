/*
 * Builds side effects and list content for the group detail screens, picking the work by kind and
 * casting the two constructor values to whatever that kind needs. Kind 0 fills a lazy list with
 * member rows backed by the members and selected lists. Kind 1 registers a channel refresh
 * listener and a lifecycle observer that share one state. Kind 2 registers an exit handler in the
 * method registry, and any other kind asks that registry for a view and wraps it in a FrameLayout.
 * Kinds 1 and 2 return an object built from what they registered.
 */
package com.cyrovio.uikit.group

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.chat.ListenerDisposer
import param.ChannelViewParam as ViewRequest
import app.sort.ConstantsHolder as MethodRegistry

/**
 * The meaning of first, second and the invoke argument depends on kind, and a wrong pairing fails
 * with ClassCastException at the casts.
 */
class GroupDetailEffect(val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Member rows of the delete screen, keyed by member id
                val members = first as SnapshotStateList<WKChannelMember>
                val selected = second as SnapshotStateList<WKChannelMember>
                val scope = arg as LazyListScope
                // Mapper kind 2 turns each member into its memberUID, so rows are keyed by member
                // id rather than by position.
                val keyMapper = GroupMemberMapper(2)
                val contentType = SearchResultsNullKeyLambda
                // The count is read once here, while the key, content type and row lambdas keep
                // the members list and look entries up when the list calls them.
                val count = members.size
                val keys = SearchResultsItemKeyLambda(
                    keyMapper as (WKChannelMember) -> Any,
                    members
                )
                val contentTypes = SearchResultsContentTypeLambda(
                    contentType,
                    members
                )
                val itemContent = SearchResultsItemContentLambda(
                    members,
                    selected
                )
                scope.items(
                    count,
                    keys as (Int) -> Any,
                    contentTypes,
                    { itemContent.invoke(this, it) }
                )
                return Unit
            }
            1 -> {
                // Refreshes the channel on info changes and lifecycle events until disposed
                val owner = first as LifecycleOwner
                val channelState = second as d1_2
                val channelManager = WKIM.getInstance().channelManager
                // The listener is added under a fixed key and updates channelState, the same state
                // the lifecycle observer below is given.
                channelManager.addOnRefreshChannelInfo("group_detail_compose", ChannelRefreshListener(channelState, 0))
                val observer = GroupDetailLifecycleObserver(channelState)
                owner.lifecycle.addObserver(observer)
                return androidx.compose.animation.c_2(channelManager, 8, owner, observer)
            }
            2 -> {
                // Closes the screen when this group is exited elsewhere
                val channelId = first as String
                val context = second as Context
                // The key differs for each channel: channel "g1" gives "group_detail_exit_g1", and
                // the returned ListenerDisposer receives the same key.
                val key = "group_detail_exit_" + channelId
                val callback = GroupExitCallback(channelId, context)
                MethodRegistry.instance.register(key, "wk_exit_chat", 0, callback)
                return ListenerDisposer(key, 1)
            }
            else -> {
                val methodKey = first as String?
                val value = second as String?
                val context = arg as Context
                val layout = FrameLayout(context)
                try {
                    // A null value is sent as an empty string, and any exception from the lookup
                    // or the call is swallowed below.
                    val result = MethodRegistry.instance.invoke(ViewRequest(value.orEmpty(), 2.toByte(), layout), methodKey)
                    val view = result as? View
                    // Android does not allow adding a view that already has a parent, so an
                    // attached view or a non-View result leaves the container empty.
                    if (view != null && view.parent == null) {
                        layout.addView(view)
                    }
                } catch (e: Throwable) {
                    // A missing or failing provider leaves the container empty
                }
                // The FrameLayout is returned even when empty, so the caller receives a view in
                // every case.
                return layout
            }
        }
    }
}
