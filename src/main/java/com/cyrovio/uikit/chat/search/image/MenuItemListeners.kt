package com.cyrovio.uikit.chat.search.image

import app.channel.MenuItem2
import com.cyrovio.base.entity.PopupMenuItem

// The tap of a menu entry as the click listener ImageSearchLambda2's menu kinds call (null when the
// entry has no tap); clickListener and actionListener are the names of the two menu rows.
private fun MenuItem2.listener(): PopupMenuItem.IClick? = onClick?.let { tap ->
    object : PopupMenuItem.IClick {
        override fun onClick() = tap()
    }
}

val MenuItem2.clickListener: PopupMenuItem.IClick? get() = listener()

val MenuItem2.actionListener: PopupMenuItem.IClick? get() = listener()
