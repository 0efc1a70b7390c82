package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.graphics.Color

/** A viewer row as the room screen builds it: a badge for VIP viewers and the avatar colour as a Color. */
fun L8ViewerItem(id: String, name: String, hasBadge: Boolean, avatarColor: Color): L8ViewerItem =
    L8ViewerItem(id, name, hasBadge, avatarColor.value.toLong())
