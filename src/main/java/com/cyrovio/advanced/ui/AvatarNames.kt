package com.cyrovio.advanced.ui

import com.cyrovio.base.ui.components.AvatarView

/** Shows the avatar of user [uid] (channel type [type]) under the name the read-member rows use. */
fun AvatarView.showUserAvatar(uid: String?, type: Byte) = showAvatar(uid, type)
