package com.cyrovio.groupmanage.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Compose-backed host for [ForbiddenWitchGroupMemberContent].
 *
 * Intent extras (`groupNo`, `memberUID`) are read in [onCreate] and passed to the
 * content.
 */
class ForbiddenWitchGroupMemberComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read intent extras.
        val groupNo = intent.getStringExtra("groupNo").orEmpty()
        // Missing extras become empty strings, so the content never receives null ids.
        val memberUID = intent.getStringExtra("memberUID").orEmpty()

        setL8Content {
            ForbiddenWitchGroupMemberContent(groupNo = groupNo, memberUID = memberUID)
        }
    }
}
