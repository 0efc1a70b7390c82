/*
 * Handles command messages. For the friendRequest key only, it stores a true new-friend dot flag
 * in app preferences and then posts a task built from the dot state to the main thread.
 */
package com.cyrovio

import android.content.SharedPreferences
import androidx.camera.camera2.internal.compat.s
import androidx.compose.runtime.d1_2
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.interfaces.ICMDListener
import util.MainThreadUtils

class FriendRequestListener(@JvmField val friendDotState: d1_2?) : ICMDListener {
    override fun onMsg(wkcmd: WKCMD?) {
        // A null message also returns here, because the safe call yields null.
        if (wkcmd?.cmdKey != "friendRequest") {
            return
        }
        // Persist the new-friend badge flag before updating the state.
        val config = AppConfigStore.getInstance()
        val editor: SharedPreferences.Editor = config.editor
        editor.putBoolean("l8_new_friend_dot", true)
        editor.apply()
        MainThreadUtils.runOnMainThread(s(this.friendDotState, 24))
    }
}
