package com.cyrovio.wallet.ui

import androidx.activity.OnBackPressedCallback
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannel

/** Shows the avatar of [channel] on the given view as channel type 1. */
internal fun channelAvatarUpdater(channel: WKChannel): (AvatarView) -> Unit = {
    it.showAvatar(channel.channelID, 1)
}

/** Shows the avatar of [channelId] on the given view as channel type 1. */
internal fun channelIdAvatarUpdater(channelId: String): (AvatarView) -> Unit = { view ->
    view.showAvatar(channelId, 1)
}

/** Back handler of [activity]: leaves for the main page. */
internal fun walletForbiddenBackHandler(
    activity: WalletForbiddenComposeActivity,
): OnBackPressedCallback.() -> Unit = {
    activity.navigateToMainPage()
}
