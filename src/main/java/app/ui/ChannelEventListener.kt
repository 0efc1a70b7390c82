package app.ui

import com.cyrovio.base.common.ChannelCloseListener
import com.cyrovio.base.entity.ChannelInfoEntity
import com.cyrovio.base.ui.components.SwitchView

/**
 * A channel's events as one chat's callbacks take them: its info loaded from the server (the
 * [ChannelCloseListener] answer, under this name) and its chat password switch toggled.
 */
interface ChannelEventListener : ChannelCloseListener {
    fun onChannelInfoLoaded(i: Int, s: String?, channelInfoEntity: ChannelInfoEntity?)

    fun onChatPwdToggled(switchView: SwitchView, z: Boolean)

    override fun onChannelInfo(code: Int, msg: String?, entity: ChannelInfoEntity?) {
        onChannelInfoLoaded(code, msg, entity)
    }
}
