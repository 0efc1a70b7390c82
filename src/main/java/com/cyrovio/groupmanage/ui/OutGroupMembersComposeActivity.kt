package com.cyrovio.groupmanage.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Compose-backed host for [OutGroupMembersContent].
 *
 * The activity reads the `groupId` intent extra and delegates every piece of UI
 * to [setL8Content].
 */
class OutGroupMembersComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields an empty groupId rather than null.
        val groupId = intent.getStringExtra("groupId").orEmpty()
        setL8Content {
            OutGroupMembersContent(groupId = groupId)
        }
    }
}
