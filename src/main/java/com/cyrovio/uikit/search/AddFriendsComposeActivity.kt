package com.cyrovio.uikit.search

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class AddFriendsComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content uses mode 0 here; MailListComposeActivity passes mode 1.
        val content = SearchActivityContent(this, 0)
        setL8Content(androidx.compose.runtime.internal.a_2(1500156791, content, true))
    }
}
