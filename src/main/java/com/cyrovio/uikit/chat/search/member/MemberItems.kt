package com.cyrovio.uikit.chat.search.member

import androidx.compose.runtime.Composer
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.ui.components.l8.renderIn

/** The member search's rows in compiled form, as the switch classes call them with their composer. */
object MemberItems {
    /** [MemberSearchItem]: the message found, the local uid, channel id and type, and its click. */
    @JvmStatic
    fun MemberItem(
        message: GlobalMessage, localUid: String, localChannelId: String, localChannelType: String,
        onClick: () -> Unit, composer: Composer, changed: Int,
    ) = renderIn(composer) { MemberSearchItem(message, localUid, localChannelId, localChannelType, onClick) }
}
