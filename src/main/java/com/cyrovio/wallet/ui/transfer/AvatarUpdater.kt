/*
 * Adapts a stored name and avatar style byte into a one-argument function that applies both to
 * whatever AvatarView it is given.
 */
package com.cyrovio.wallet.ui.transfer

import com.cyrovio.base.ui.components.AvatarView

class AvatarUpdater(
    private val name: String,
    private val avatarStyle: Byte
) : (AvatarView) -> Unit {
    override fun invoke(view: AvatarView) {
        val view2: AvatarView = view
        view2.setAvatar(
            name,
            avatarStyle
        )
    }
}
