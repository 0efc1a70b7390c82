package event

import android.app.Activity
import android.view.View

/**
 * A video tapped in a chat, posted under "play_video": the screen it was tapped on, the view the
 * player opens from, the video's url and its cover.
 */
data class PlayVideoEvent(val activity: Activity, val view: View?, val videoUrl: String, val coverUrl: String)
