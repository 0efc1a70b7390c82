/*
 * Updates one user's online flag from "onlineStatus" commands whose uid matches. Null commands,
 * other keys and commands without parameters leave the flag unchanged.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.interfaces.ICMDListener

internal class OnlineStatusListener(private val onlineState: MutableState<Boolean>, private val uid: String) :
    ICMDListener {
    override fun onMsg(cmd: WKCMD?) {
        var messageObject =
            if (cmd == null) {
                null
            } else {
                cmd.paramJsonObject
            }
        if ((if (cmd != null) {
                cmd.cmdKey
            } else {
                null
            }) == "onlineStatus" &&
            messageObject != null &&
            messageObject.optString("uid") == this.uid
        ) {
            // Only device_flag 1 is applied. An online value of 1 sets true, and any other value
            // sets false, including a missing one read as 0.
            if (messageObject.optInt("device_flag") == 1) {
                this.onlineState.value = messageObject.optInt("online") == 1
            }
        }
    }
}
