package com.cyrovio.uikit.chat.search.member

import android.content.Context
import android.view.View
import com.cyrovio.base.ui.components.AvatarView
import com.google.protobuf.f0_2

/**
 * Makes the avatar view of a member found by search: [uid] is the member, [name] the name shown
 * while the channel is not yet known. Style 1 is the 40dp list avatar.
 */
class UserDetailCallback(
    private val uid: String,
    private val name: String,
    private val style: Int,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val view = AvatarView(context)
        if (style == 1) view.c(40.0f, 20.0f) else view.c(48.0f, 24.0f)
        val channel = f0_2.p(uid, 1.toByte())
        if (channel != null && !channel.channelID.isNullOrEmpty()) {
            view.d(channel, false)
        } else {
            view.e(uid, 1.toByte())
        }
        view.contentDescription = name
        return view
    }
}
