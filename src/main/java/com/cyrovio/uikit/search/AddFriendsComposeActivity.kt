package com.cyrovio.uikit.search

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class AddFriendsComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content uses mode 0 here; MailListComposeActivity passes mode 1. (SearchActivityContent
        // kind 0 draws this same screen; it is out of the build with the mail-list page, so the
        // screen is set directly.)
        setL8Content { AddFriendScreen(::finish) }
    }
}
