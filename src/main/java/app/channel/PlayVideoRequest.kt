package app.channel

import android.app.Activity
import android.view.View

/**
 * A video message tapped in a chat, handed to the "play_video" endpoint: the screen, the thumbnail
 * the player opens from, the video (a local file or its URL) and the chat it was sent in.
 */
class PlayVideoRequest(
    @JvmField val activity: Activity,
    @JvmField val view: View,
    @JvmField val videoPath: String,
    @JvmField val channelId: String,
)
