package com.cyrovio.security.ui

import com.cyrovio.base.ui.components.AvatarView

/** Shows the avatar of channel [uid] of [type] (the name the security rows call it by). */
fun AvatarView.bindUid(uid: String?, type: Byte) = showAvatar(uid, type)
