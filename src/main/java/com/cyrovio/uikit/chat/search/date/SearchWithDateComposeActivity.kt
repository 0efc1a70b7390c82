/*
 * Starts the date-search screen: reads channel_id (empty if absent) and channel_type (2 if absent)
 * from the intent and passes them, with the activity, to SearchWithDateLambda.
 */
package com.cyrovio.uikit.chat.search.date

import android.os.Bundle
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cyrovio.base.base.L8ComposeActivity

class SearchWithDateComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val channelId = intent.getStringExtra("channel_id") ?: ""
        val channelType = intent.getByteExtra("channel_type", 2)

        setL8Content(composableLambdaInstance(-1241876391, true, SearchWithDateLambda(channelId, channelType, this)))
    }
}
