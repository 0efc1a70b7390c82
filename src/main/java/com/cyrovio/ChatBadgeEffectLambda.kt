/*
 * Registers WKIM listeners inside a Compose DisposableEffect and returns the effect's result. Case
 * 0 wires conversation, deletion, connection and message listeners that all share one key. Any
 * other caseId wires a single channel-member listener. Each listener receives listAdapter, so
 * every callback writes into the same int state that the composable reads.
 */
package com.cyrovio

import androidx.camera.core.f0_2
import androidx.compose.animation.core.g0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import com.cyrovio.imsdk.WKIM
import app.group.ui.MemberRefreshListener

/**
 * DisposableEffect body that registers WKIM listeners, either for the app badge
 * or for the group blacklist.
 */
class ChatBadgeEffectLambda(
    val caseId: Int,
    val listAdapter: MutableIntState
) : Function1<DisposableEffectScope, Any?> {

    override fun invoke(p1: DisposableEffectScope): Any? {
        // Only 0 selects the badge path; every other caseId, not just 1, falls through to the
        // member listener.
        when (caseId) {
            0 -> {
                // The current conversations are read before any listener is added, so the state
                // holds a value before the first live update arrives.
                val convM = WKIM.getInstance().conversationManager
                val connM = WKIM.getInstance().connectionManager
                val msgM = WKIM.getInstance().msgManager

                // Seed from current state
                convM.getAll(f0_2(listAdapter, 24))

                // Live refresh
                convM.addOnRefreshMsgListListener("l8app_badge", ConversationRefreshListener(convM, listAdapter, 0))
                convM.addOnDeleteMsgListener("l8app_badge", ConversationDeleteListener(convM, listAdapter, 0))

                // Connection status
                connM.addOnConnectionStatusListener("l8app_badge", ConnectionStatusListener(convM, listAdapter))

                // Message refresh
                msgM.addOnRefreshMsgListener("l8app_badge", MsgRefreshListener(convM, listAdapter, 0))

                return g0_2(convM, connM, 11)
            }
            else -> {
                // The member listener is built with 0 and the shared state, and the returned value
                // is built from memMgr.
                val memMgr = WKIM.getInstance().channelMembersManager
                memMgr.addOnRefreshChannelMemberInfo("group_blacklist_compose",
                    MemberRefreshListener(0, listAdapter))
                return androidx.activity.compose.c_2(memMgr, 19)
            }
        }
    }
}
