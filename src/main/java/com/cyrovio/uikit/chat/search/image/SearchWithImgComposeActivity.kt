/*
 * Reads the channel id and type from the launching intent and shows SearchWithImgScreen for that
 * channel. It passes a callback that finishes this activity.
 */
package com.cyrovio.uikit.chat.search.image

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.cyrovio.base.base.L8ComposeActivity

@StabilityInferred(parameters = 0)
class SearchWithImgComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelID = intent.getStringExtra("channel_id") ?: ""
        // A missing type extra defaults to 1.
        val channelType = intent.getByteExtra("channel_type", 1)
        setL8Content {
            SearchWithImgScreen(
                channelID,
                channelType,
                FinishActivityAction(this@SearchWithImgComposeActivity)
            )
        }
    }
}
