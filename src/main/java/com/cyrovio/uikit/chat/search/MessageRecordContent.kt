package com.cyrovio.uikit.chat.search

import android.app.Activity
import androidx.compose.runtime.Composable

/** The content of the chat-record search page: the search screen, closing the activity on back. */
@Composable
fun MessageRecordContent(channelID: String, channelType: Byte, activity: Activity) {
    MessageRecordScreen(channelID, channelType, onBack = { activity.finish() })
}
