package com.cyrovio.groupmanage.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Compose-backed host for [GroupBlacklistContent].
 *
 * [onCreate] reads `intent.getStringExtra("groupId")`, then delegates to [setL8Content].
 */
class GroupBlacklistComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing groupId extra is passed on as an empty string, never null.
        val groupId = intent.getStringExtra("groupId").orEmpty()
        setL8Content {
            GroupBlacklistContent(groupId = groupId)
        }
    }
}
