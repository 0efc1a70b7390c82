/*
 * Stores a value into one MutableState chosen by caseId, or, for case 0, registers a command
 * listener that writes into that same state.
 */
package com.cyrovio

import androidx.compose.runtime.MutableState
import com.cyrovio.base.ui.components.l8.L8RoadType
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.manager.CMDManager

class StateSetterLambda(
    val state: MutableState<Any?>,
    val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val cmdManager: CMDManager = WKIM.getInstance().cmdManager
                cmdManager.addCmdListener("l8app_friend_dot", FriendDotListener(state))
                return CmdListenerDisposable(cmdManager, 0)
            }
            // Cases 1 to 8 and the else branch cast p1 to L8RoadType or String, throwing
            // ClassCastException on any other type, and return Unit. Only case 0 returns the
            // disposable.
            1 -> state.value = p1 as L8RoadType
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> state.value = p1 as String
            7 -> state.value = p1 as String
            8 -> state.value = p1 as String
            else -> state.value = p1 as String
        }
        return Unit
    }
}
