@file:JvmName("NewFriendsComposeKt")

package com.cyrovio.uikit.contacts

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.advanced.ui.ChannelViewFactory
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.imsdk.entity.WKChannel

/**
 * The channel's avatar, a native avatar View of [size] dp (as FriendAdapter in NewFriendsComposeKt.kt
 * draws it), in the compiled form its callers use, with the composer and changed flags passed by
 * hand (ContactsSectionHeader, SwitchingLambda).
 */
fun ChannelAvatar(channel: WKChannel, size: Int, composer: Composer?, changed: Int) =
    renderIn(composer) {
        val factory = remember(channel) { ChannelViewFactory(size, channel, 3) }
        AndroidView(factory = factory, modifier = Modifier.size(size.dp))
    }
