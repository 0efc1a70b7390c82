/*
 * Reads channelID, channelType and searchMessage from the launching intent. It hands them,
 * together with the activity itself, to MemberListContent as the screen content.
 */
package com.cyrovio.uikit.group

import android.os.Bundle
import androidx.compose.runtime.internal.a_2
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Compose screen listing all members of a channel.
 */
class AllMembersComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to defaults: channelType becomes 2 and searchMessage becomes
        // false.
        val channelID = intent.getStringExtra("channelID") ?: ""
        val channelType = intent.getByteExtra("channelType", 2.toByte())
        val searchMessage = intent.getBooleanExtra("searchMessage", false)

        setL8Content(
            a_2(
                2014327332,
                MemberListContent(channelID, channelType, searchMessage, this),
                true,
            ),
        )
    }
}
