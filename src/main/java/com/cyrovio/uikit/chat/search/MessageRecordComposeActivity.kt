/*
 * Reads the channel id and type from the launching intent and shows MessageRecordContent for that
 * channel, passing itself as the activity.
 */
package com.cyrovio.uikit.chat.search

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.cyrovio.base.base.L8ComposeActivity

@StabilityInferred(parameters = 0)
class MessageRecordComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty id rather than null.
        val channelID = intent.getStringExtra("channel_id") ?: ""
        // A missing channel type defaults to 1.
        val channelType = intent.getByteExtra("channel_type", 1)
        setL8Content {
            MessageRecordContent(channelID, channelType, activity = this)
        }
    }
}
