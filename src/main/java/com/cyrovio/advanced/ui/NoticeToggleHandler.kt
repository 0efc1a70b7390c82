/*
 * Handles a switch change for one channel notice. It sets the shared MutableState to the new value
 * first, so the switch moves at once, then saves the flag under a key picked by kind.
 */
package com.cyrovio.advanced.ui

import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.entity.WKChannelExtras

// kind: 0 截屏提醒，1 撤回提醒，其它为入群提醒
class NoticeToggleHandler(
    private val state: MutableState<Boolean>,
    private val channelId: String,
    private val channelType: Byte,
    private val enabled: Boolean,
    private val kind: Int
) : (Boolean) -> Unit {

    override operator fun invoke(value: Boolean) {
        // Any kind other than 0 or 1 falls to the join-group key, so the kind 2 passed by
        // NoticeSettings lands there.
        when(kind){
            0 ->{
                state.value = value
                saveChannelExtraFlag(channelId, channelType, enabled, "screenshot", value, ToggleClickAction(value, this.state, 1))
            }
            1 ->{
                state.value = value
                saveChannelExtraFlag(channelId, channelType, enabled, WKChannelExtras.revokeRemind, value, ToggleClickAction(value, this.state, 2))
            }
            else ->{
                state.value = value
                saveChannelExtraFlag(channelId, channelType, enabled, "join_group_remind", value, ToggleClickAction(value, this.state, 0))
            }
        }

    }
}
